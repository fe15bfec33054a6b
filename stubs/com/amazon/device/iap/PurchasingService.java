// Stand-in for the Amazon Appstore in-app purchasing SDK (com.amazon.device.iap.PurchasingService):
// there is no Amazon store here, so every request is answered NOT_SUPPORTED through the registered
// listener (posted to the main thread): no user, no products, no receipts, and nothing is ever
// bought. The served SDK cannot load under Robolectric (see PurchasingListener).
package com.amazon.device.iap;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amazon.device.iap.model.FulfillmentResult;
import com.amazon.device.iap.model.ProductDataResponse;
import com.amazon.device.iap.model.PurchaseResponse;
import com.amazon.device.iap.model.PurchaseUpdatesResponse;
import com.amazon.device.iap.model.UserData;
import com.amazon.device.iap.model.UserDataResponse;

import java.util.Set;

public final class PurchasingService {

    private static PurchasingListener listener;
    private static int lastRequestId;

    private PurchasingService() {
    }

    /**
     * Ignores context and keeps only the latest listener; each answer goes to whichever listener
     * is registered when it runs.
     */
    public static void registerListener(Context context, PurchasingListener purchasingListener) {
        listener = purchasingListener;
    }

    /**
     * Returns nothing, where the Appstore SDK returns a RequestId; here the id is only inside the
     * response, a decimal string counted from 1.
     */
    public static void getUserData() {
        final String requestId = nextRequestId();
        answer(new Runnable() {
            @Override
            public void run() {
                listener.onUserDataResponse(new UserDataResponse(requestId,
                        UserDataResponse.RequestStatus.NOT_SUPPORTED, new UserData(null, null)));
            }
        });
    }

    public static void getProductData(Set<String> skus) {
        final String requestId = nextRequestId();
        answer(new Runnable() {
            @Override
            public void run() {
                listener.onProductDataResponse(new ProductDataResponse(requestId,
                        ProductDataResponse.RequestStatus.NOT_SUPPORTED));
            }
        });
    }

    public static void getPurchaseUpdates(boolean reset) {
        final String requestId = nextRequestId();
        answer(new Runnable() {
            @Override
            public void run() {
                listener.onPurchaseUpdatesResponse(new PurchaseUpdatesResponse(requestId,
                        PurchaseUpdatesResponse.RequestStatus.NOT_SUPPORTED, new UserData(null, null)));
            }
        });
    }

    public static void purchase(String sku) {
        final String requestId = nextRequestId();
        answer(new Runnable() {
            @Override
            public void run() {
                listener.onPurchaseResponse(new PurchaseResponse(requestId,
                        PurchaseResponse.RequestStatus.NOT_SUPPORTED, new UserData(null, null)));
            }
        });
    }

    public static void notifyFulfillment(String receiptId, FulfillmentResult result) {
        // nothing was bought, so there is nothing to fulfil
    }

    private static synchronized String nextRequestId() {
        return String.valueOf(++lastRequestId);
    }

    /**
     * If no listener is set when the post runs, the answer is dropped and never retried.
     */
    private static void answer(final Runnable response) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    response.run();
                }
            }
        });
    }
}
