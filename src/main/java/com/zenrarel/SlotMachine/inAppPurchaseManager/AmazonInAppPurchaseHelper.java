/*
 * Process-wide helper, created on first use. initAmazonInAppPurchaseHelper must run before
 * purchaseCoinPack. It registers one PurchasingListener tied to a new AmazonIAPManager and to the
 * callback interface, then sends the user, purchase-update and product-data requests, whose
 * answers reach that listener asynchronously.
 */
package com.zenrarel.SlotMachine.inAppPurchaseManager;

import android.content.Context;
import android.util.Log;

import com.amazon.device.iap.PurchasingService;
import com.zenrarel.SlotMachine.amazon.AmazonIAPManager;
import com.zenrarel.SlotMachine.amazon.PurchasingListener;
import com.zenrarel.SlotMachine.util.InAppPurchase.InAppItemsDetails;

import java.util.HashSet;

/**
 * Billing through the Amazon Appstore for the Amazon build: registers the purchasing listener,
 * asks for the user, the pending purchases and the coin pack prices, and starts a coin pack
 * purchase. Results come back through PurchasingListener; nothing is paid out until the store
 * reports a purchase.
 */
public class AmazonInAppPurchaseHelper {

    private static final String TAG = "AmazonInAppPurchase";
    private static AmazonInAppPurchaseHelper mInstance;

    private AmazonIAPManager mAmazonIAPManager;
    private InAppPurchaseHelperInterface mInAppPurchaseHelper;

    private AmazonInAppPurchaseHelper() {
    }

    public static synchronized AmazonInAppPurchaseHelper getInstance() {
        if (mInstance == null) {
            mInstance = new AmazonInAppPurchaseHelper();
        }
        return mInstance;
    }

    public void initAmazonInAppPurchaseHelper(Context context, InAppPurchaseHelperInterface inAppPurchaseHelper) {
        mInAppPurchaseHelper = inAppPurchaseHelper;
        mAmazonIAPManager = new AmazonIAPManager(context);
        // Registered before the requests below, so their responses have a listener to reach.
        PurchasingService.registerListener(context.getApplicationContext(), new PurchasingListener(mAmazonIAPManager, inAppPurchaseHelper));

        // The screen is told a price query is under way before the requests go out.
        mInAppPurchaseHelper.queryInventoryStarted();
        PurchasingService.getUserData();
        // false asks the store for purchase updates since the last such call, not the full
        // history.
        PurchasingService.getPurchaseUpdates(false);
        // A HashSet is passed, so duplicate skus in the list are sent once.
        PurchasingService.getProductData(new HashSet<>(InAppItemsDetails.getSkuList(context)));
    }

    public void purchaseCoinPack(String sku) {
        Log.d(TAG, "purchase requested: " + sku);
        // If init has not run, purchaseStarted is skipped but the purchase request is still sent.
        if (mInAppPurchaseHelper != null) {
            mInAppPurchaseHelper.purchaseStarted();
        }
        PurchasingService.purchase(sku);
    }
}
