/*
 * Receives Amazon in-app purchasing callbacks and passes their results on to the AmazonIAPManager
 * and to the purchase helper. Successful user-data, purchase and purchase-update responses store
 * the user id and marketplace on the manager. Purchase and update receipts then go to
 * handleReceipt along with the user data. Product data is copied into a map and handed to the
 * helper's queryInventorySuccessful. Purchase updates arrive in pages, and each successful page
 * that reports more asks for the next one, which comes back into onPurchaseUpdatesResponse until
 * hasMore is false.
 */
package com.zenrarel.SlotMachine.amazon;

import android.util.Log;

import com.amazon.device.iap.PurchasingService;
import com.amazon.device.iap.model.Product;
import com.amazon.device.iap.model.ProductDataResponse;
import com.amazon.device.iap.model.PurchaseResponse;
import com.amazon.device.iap.model.PurchaseUpdatesResponse;
import com.amazon.device.iap.model.Receipt;
import com.amazon.device.iap.model.UserDataResponse;
import com.zenrarel.SlotMachine.inAppPurchaseManager.InAppPurchaseHelperInterface;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * This is your implementation of the Purchasing Listener
 */
public class PurchasingListener implements com.amazon.device.iap.PurchasingListener {

    /**
     * Log tag shared by every callback in this listener.
     */
    private static final String TAG = "AmazonIAP";
    /**
     * Manager that receives the user id and marketplace, each receipt to process, and the SKU of a
     * failed purchase.
     */
    private final AmazonIAPManager iapManager;
    /**
     * Helper that receives the product map once a product data request succeeds.
     */
    private InAppPurchaseHelperInterface purchaseHelperInterface;

    /**
     * Both collaborators come from the caller; the constructor does no other work.
     */
    public PurchasingListener(AmazonIAPManager iapManager, InAppPurchaseHelperInterface purchaseHelperInterface) {
        this.iapManager = iapManager;
        this.purchaseHelperInterface = purchaseHelperInterface;
    }

    @Override
    public void onUserDataResponse(UserDataResponse response) {

        Log.d(TAG, "onGetUserDataResponse: requestId (" + response.getRequestId()
                + ") userIdRequestStatus: "
                + response.getRequestStatus() + ")");

        final UserDataResponse.RequestStatus status = response.getRequestStatus();

        // The switch has no default, so a status outside the listed cases is only logged by the
        // line above.
        switch (status) {
            case SUCCESSFUL:

                Log.d(TAG, "onUserDataResponse: get user id (" + response.getUserData().getUserId()
                        + ", marketplace (" + response.getUserData().getMarketplace()
                        + ") ");


                // On success the user id and marketplace are both taken from the same UserData and
                // stored together on the manager.
                iapManager.setAmazonUserId(response.getUserData().getUserId(),
                        response.getUserData().getMarketplace());

                break;
            case FAILED:
            case NOT_SUPPORTED:
                Log.d(TAG, "onUserDataResponse failed, status code is " + status);
                // Failure or lack of support passes nulls for both values, so the manager's stored
                // user is cleared rather than left at a previous value.
                iapManager.setAmazonUserId(null, null);
                break;
        }
    }

    @Override
    public void onProductDataResponse(ProductDataResponse response) {
        final ProductDataResponse.RequestStatus status = response.getRequestStatus();
        Log.d(TAG, "onProductDataResponse: RequestStatus (" + status + ")");
        switch (status) {
            case SUCCESSFUL:
                Log.d(TAG, "onProductDataResponse: successful.  The item data map in this response includes the valid SKUs");

                Log.d(TAG, "onProductDataResponse: " + response.getUnavailableSkus().size() + " unavailable skus");


                // Each product is copied key by key into a new HashMap, and that map is what the
                // helper receives. Unavailable SKUs are only counted in the log above and are not
                // passed on.
                HashMap<String, Product> products = new HashMap<>();

                for (String sku : response.getProductData().keySet()) {
                    products.put(sku, response.getProductData().get(sku));
                }

                purchaseHelperInterface.queryInventorySuccessful(products);
                break;

            case FAILED:
            case NOT_SUPPORTED:
                // No retry is made here; the helper is not called for this status.
                Log.d(TAG, "onProductDataResponse: failed, should retry request");
                break;
        }
    }

    @Override
    public void onPurchaseResponse(PurchaseResponse response) {
        // The request id, user id and status are read once up front and are used only for the log
        // line below.
        final String requestId = response.getRequestId().toString();
        final String userId = response.getUserData().getUserId();
        final PurchaseResponse.RequestStatus status = response.getRequestStatus();
        Log.d(TAG, "onPurchaseResponse: requestId (" + requestId + ") userId (" + userId + ") purchaseRequestStatus (" + status + ")");
        switch (status) {
            case SUCCESSFUL:
                final Receipt receipt = response.getReceipt();

                // The user id is stored before the receipt is handled, so the manager already
                // holds it when handleReceipt runs.
                iapManager.setAmazonUserId(response.getUserData().getUserId(),
                        response.getUserData().getMarketplace());
                Log.d(TAG, "onPurchaseResponse: receipt json:" + receipt.toJSON());
                // The receipt is passed together with the response's UserData, the same object the
                // user id was just read from.
                iapManager.handleReceipt(receipt,response.getUserData());

                break;
            case ALREADY_PURCHASED:
                // This status is only logged; nothing is passed to the manager.
                Log.d(TAG, "onPurchaseResponse: already purchased, should never get here for a consumable.");
                break;
            case INVALID_SKU:
                // The developer specified an invalid sku in the request. (onProductDataResponse should have disabled buy button)
                Log.d(TAG, "onPurchaseResponse: invalid SKU!  onProductDataResponse should have disabled buy button already.");

                final Set<String> unavailableSkus = new HashSet<String>();
                unavailableSkus.add(response.getReceipt().getSku());
                break;
            case FAILED:
            case NOT_SUPPORTED:
                Log.d(TAG, "onPurchaseResponse: failed so remove purchase request from local storage");

                // The failed purchase is reported to the manager by the SKU read from the
                // response's receipt.
                iapManager.purchaseFailed(response.getReceipt().getSku());
                break;
        }
    }

    @Override
    public void onPurchaseUpdatesResponse(final PurchaseUpdatesResponse response) {
        Log.d(TAG, "onPurchaseUpdatesResponse: requestId (" + response.getRequestId()
                + ") purchaseUpdatesResponseStatus ("
                + response.getRequestStatus()
                + ") userId (" + response.getUserData().getUserId() + ")");
        final PurchaseUpdatesResponse.RequestStatus status = response.getRequestStatus();
        switch (status) {
            case SUCCESSFUL:

                // Each successful page stores the user id again before its receipts are handled.
                iapManager.setAmazonUserId(response.getUserData().getUserId(),
                        response.getUserData().getMarketplace());

                // Receipts are handed to the manager one by one, in the order the response lists
                // them.
                for (final Receipt receipt : response.getReceipts()) {
                    iapManager.handleReceipt(receipt,response.getUserData());
                }

                // Ensure we've processed all pages of purchase updates for this user
                if (response.hasMore()) {
                    // Reset is false, so the service continues after the page already delivered
                    // rather than starting over. The next page arrives through this same method,
                    // and the loop repeats until hasMore is false.
                    PurchasingService.getPurchaseUpdates(false);
                }

                break;
            case FAILED:
            case NOT_SUPPORTED:
                // A failed page is only logged and does not request further pages.
                Log.d(TAG, "onProductDataResponse: failed, should retry request");
                break;
        }
    }
}
