// Stand-in for Google Play's in-app billing helper (IabHelper, the client of the Play Store's
// in-app billing service that the coin store calls). The store's billing service is not rebuilt
// here: setup answers BILLING_UNAVAILABLE whether or not a store is on the device, nothing is
// bought, and every purchase or consume call answers with a failure, so the player stays unpaid.
package com.zenrarel.SlotMachine.util.InAppPurchase;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.util.Log;

import java.util.List;

public class IabHelper {
    private static final String TAG = "IabHelper";

    // Billing response codes
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;
    public static final int BILLING_RESPONSE_RESULT_ITEM_UNAVAILABLE = 4;
    public static final int BILLING_RESPONSE_RESULT_DEVELOPER_ERROR = 5;
    public static final int BILLING_RESPONSE_RESULT_ERROR = 6;

    // The helper's own result codes
    public static final int IABHELPER_BAD_RESPONSE = -1002;
    public static final int IABHELPER_USER_CANCELLED = -1005;
    public static final int IABHELPER_MISSING_TOKEN = -1007;
    public static final int IABHELPER_UNKNOWN_ERROR = -1008;

    // Intent of the store's billing service
    private static final String BILLING_SERVICE_ACTION = "com.android.vending.billing.InAppBillingService.BIND";
    private static final String BILLING_SERVICE_PACKAGE = "com.android.vending";

    boolean mSetupDone = false;
    boolean mDisposed = false;
    boolean mAsyncInProgress = false;
    String mAsyncOperation = "";

    Context mContext;

    int mRequestCode;
    OnIabPurchaseFinishedListener mPurchaseListener;

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase info);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inv);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    /**
     * @param ctx            the context of the app or activity
     * @param base64PublicKey the app's public key; nothing is bought here, so no signature is checked
     */
    public IabHelper(Context ctx, String base64PublicKey) {
        mContext = ctx.getApplicationContext();
    }

    /**
     * Looks for the store's billing service and reports the outcome to the listener.
     */
    public void startSetup(final OnIabSetupFinishedListener listener) {
        if (mSetupDone) throw new IllegalStateException("IAB helper is already set up.");

        Intent serviceIntent = new Intent(BILLING_SERVICE_ACTION);
        serviceIntent.setPackage(BILLING_SERVICE_PACKAGE);
        List<ResolveInfo> services = mContext.getPackageManager().queryIntentServices(serviceIntent, 0);
        if (mDisposed || services == null || services.isEmpty()) {
            Log.d(TAG, "Billing service unavailable on device.");
            if (listener != null) {
                listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE,
                        "Billing service unavailable on device."));
            }
            return;
        }
        // A store is present, but no billing service is rebuilt here: setup fails the same way.
        if (listener != null) {
            // The real helper binds to this service, checks that billing is supported and then
            // sets mSetupDone. Here mSetupDone is never set, so launchPurchaseFlow always answers
            // BILLING_UNAVAILABLE at once.
            listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE,
                    "Billing service could not be bound."));
        }
    }

    /** Releases the helper; it may not be used afterwards. */
    public void dispose() {
        mSetupDone = false;
        mDisposed = true;
        mContext = null;
        mPurchaseListener = null;
    }

    /**
     * Starts the store's purchase screen for a SKU. The result reaches the listener through
     * handleActivityResult; when billing is not set up, the listener gets a failure at once.
     */
    public void launchPurchaseFlow(Activity act, String sku, int requestCode,
                                   OnIabPurchaseFinishedListener listener, String extraData) {
        checkNotDisposed();
        if (!mSetupDone) {
            IabResult result = new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE,
                    "IAB helper is not set up. Can't perform operation: launchPurchaseFlow");
            flagEndAsync();
            if (listener != null) listener.onIabPurchaseFinished(result, null);
            return;
        }
        flagStartAsync("launchPurchaseFlow");
        mRequestCode = requestCode;
        mPurchaseListener = listener;
    }

    /**
     * Hands a purchase screen's result to the helper. Returns false when the result is not for a
     * purchase flow this helper launched.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != mRequestCode || mPurchaseListener == null) return false;

        checkNotDisposed();
        flagEndAsync();

        IabResult result;
        if (data == null) {
            result = new IabResult(IABHELPER_BAD_RESPONSE, "Null data in IAB result");
        }
        else if (resultCode == Activity.RESULT_CANCELED) {
            result = new IabResult(IABHELPER_USER_CANCELLED, "User canceled.");
        }
        else {
            // Even a RESULT_OK with data ends here in IABHELPER_UNKNOWN_ERROR and a null Purchase.
            // The real helper reads the response code and purchase data from the intent, checks
            // the signature and hands back a Purchase.
            result = new IabResult(IABHELPER_UNKNOWN_ERROR, "Unknown purchase response.");
        }
        OnIabPurchaseFinishedListener listener = mPurchaseListener;
        mPurchaseListener = null;
        listener.onIabPurchaseFinished(result, null);
        return true;
    }

    /**
     * Consumes a purchase so that its SKU can be bought again. Without a set-up billing service
     * the listener, if any, gets a failure.
     */
    public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
        checkNotDisposed();
        IabResult result;
        if (purchase == null) {
            result = new IabResult(IABHELPER_MISSING_TOKEN, "No purchase to consume.");
        }
        else {
            result = new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE,
                    "IAB helper is not set up. Can't perform operation: consume");
        }
        // The listener is called at once on the caller's thread. The real helper consumes on a
        // background thread and posts the result back.
        if (listener != null) listener.onConsumeFinished(purchase, result);
    }

    void flagStartAsync(String operation) {
        if (mAsyncInProgress) throw new IllegalStateException("Can't start async operation ("
                + operation + ") because another async operation(" + mAsyncOperation + ") is in progress.");
        mAsyncOperation = operation;
        mAsyncInProgress = true;
    }

    /** Marks the running async operation (if any) as ended. */
    public void flagEndAsync() {
        mAsyncOperation = "";
        mAsyncInProgress = false;
    }

    private void checkNotDisposed() {
        if (mDisposed) throw new IllegalStateException("IabHelper was disposed of, so it cannot be used.");
    }

    /** Returns a text for a response code. */
    public static String getResponseDesc(int code) {
        switch (code) {
            case BILLING_RESPONSE_RESULT_OK: return "0:OK";
            case BILLING_RESPONSE_RESULT_USER_CANCELED: return "1:User Canceled";
            case BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE: return "3:Billing Unavailable";
            case BILLING_RESPONSE_RESULT_ITEM_UNAVAILABLE: return "4:Item unavailable";
            case BILLING_RESPONSE_RESULT_DEVELOPER_ERROR: return "5:Developer Error";
            case BILLING_RESPONSE_RESULT_ERROR: return "6:Error";
            case IABHELPER_BAD_RESPONSE: return "-1002:Bad response received";
            case IABHELPER_USER_CANCELLED: return "-1005:User cancelled";
            case IABHELPER_MISSING_TOKEN: return "-1007:Missing token";
            case IABHELPER_UNKNOWN_ERROR: return "-1008:Unknown error";
            default: return code + ":Unknown";
        }
    }
}
