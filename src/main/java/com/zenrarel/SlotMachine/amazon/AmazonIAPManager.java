/*
 * Turns Amazon in-app purchase receipts for coin packs into coins in the player's profile.
 * handleReceipt passes only consumable receipts to handleConsumablePurchase. That method stores
 * the receipt and user in mReceipt and mUserData, shows a loading screen and starts verification.
 * Sandbox builds verify through AmazonRVSTask with a direct HTTP GET, and production builds go
 * through NetworkManagerHelper with a response callback. Both paths then read the stored fields
 * and call grantConsumablePurchase, which adds the pack's coin value, refreshes the coin views,
 * persists the game data and notifies fulfillment. setAmazonUserId must run first, because
 * granting reads the marketplace from userIapData.
 */
package com.zenrarel.SlotMachine.amazon;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.amazon.device.iap.PurchasingService;
import com.amazon.device.iap.model.FulfillmentResult;
import com.amazon.device.iap.model.Receipt;
import com.amazon.device.iap.model.UserData;
import com.android.volley.VolleyError;
import com.zenrarel.SlotMachine.BaseActivity;
import com.zenrarel.SlotMachine.BuildConstants;
import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.dialogmanager.coinstore.CoinStoreManager;
import com.zenrarel.SlotMachine.dialogmanager.emporium.EmporiumUI;
import com.zenrarel.SlotMachine.dialogmanager.powerups.PowerupsManager;
import com.zenrarel.SlotMachine.splashscreen.MainSplashScreen;
import com.zenrarel.SlotMachine.util.HttpRequestResponseInterface;
import com.zenrarel.SlotMachine.util.LoadingScreenActivity;
import com.zenrarel.SlotMachine.util.UserProfile;
import com.zenrarel.SlotMachine.util.Utils;
import com.zenrarel.SlotMachine.util.network.NetworkManagerHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class AmazonIAPManager {

    private static final String TAG = "SampleIAPManager";
    /**
     * mReceipt and mUserData hold the purchase that is being verified. They are set in
     * handleConsumablePurchase, read by the verification callbacks and cleared at the end of
     * grantConsumablePurchase. A second receipt that arrives before verification ends replaces
     * them.
     */
    private Receipt mReceipt = null;
    private UserData mUserData = null;
    private static final String RVS_TAG = "AmazonRVS";

    private static final String CONSUMED = "CONSUMED";
    private static final String REMAINING = "REMAINING";
    private final Context context;
    private HttpRequestResponseInterface mRequestResponseInterface;
    /**
     * userIapData is null when there is no current user. If it is still null when a purchase is
     * granted, the marketplace lookup throws, and the outer catch in grantConsumablePurchase only
     * logs it.
     */
    private UserIAPData userIapData;

    /**
     * Runs the sandbox verification request on a background thread; params[0] is the complete
     * verification URL. On HTTP 200 the JSON body is parsed and the stored receipt is either
     * re-notified as fulfilled or granted. Other status codes only log and toast, and network
     * exceptions post the dismissal of the loading screen and a retry toast.
     */
    public class AmazonRVSTask extends  AsyncTask<String, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(String... params) {
            try {
                Log.d(RVS_TAG, "Open HTTPConnection To Amazon RVS");
                URL url = new URL(params[0]);
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                // getResponseCode sends the GET and blocks until the status line arrives, so this
                // has to stay off the main thread.
                int responseCodeFromGETReq = urlConnection.getResponseCode();
                Log.d(RVS_TAG, "Amazon RVS Response Code: " + responseCodeFromGETReq);
                if(responseCodeFromGETReq == 200) {
                    // The lines are joined without separators, which still gives valid JSON text
                    // for the parser below.
                    BufferedReader br = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
                    StringBuffer sb = new StringBuffer();
                    String responseLine = null;
                    while ((responseLine = br.readLine()) != null) {
                        sb.append(responseLine);
                    }
                    br.close();
                    Log.d(RVS_TAG, "Amazon RVS Response: " + sb.toString());

                    //Now process
                    try {
                        JSONObject response = new JSONObject(sb.toString());
                        // getString throws JSONException when receiptId, productType or productId
                        // is missing, so the receipt is then neither granted nor notified. optLong
                        // and optBoolean fall back to 0 and false when a field is absent.
                        final String output = "receiptId: " + response.getString("receiptId")
                                + "\nproductType:" + response.getString("productType")
                                + "\nproductId:" + response.getString("productId")
                                + "\npurchaseDate:" + response.optLong("purchaseDate")
                                + "\ncancelDate:" + response.optLong("cancelDate")
                                + "\ntestTransaction:" + response.optBoolean("testTransaction");
                        Log.d(RVS_TAG, "Amazon Receipt Verification Successful: " + output);
                        // The decision uses the stored mReceipt and mUserData, not the receiptId
                        // parsed from the response.
                        if (receiptAlreadyFulfilled(mReceipt.getReceiptId(), mUserData)) {
                            Log.d(RVS_TAG, "Receipt Fulfilled Already");
                            PurchasingService.notifyFulfillment(mReceipt.getReceiptId(), FulfillmentResult.FULFILLED);
                        } else {
                            grantConsumablePurchase(mReceipt, mUserData);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {

                    // Every non-200 status gives the same toast to the user; only the logged text
                    // tells the cases apart.
                    switch (responseCodeFromGETReq) {
                        case 400:
                            Log.d(RVS_TAG, "Amazon RVS Error: Invalid receiptID");
                            Toast.makeText(context, "Error in Receipt Verification", Toast.LENGTH_SHORT).show();
                            break;
                        case 496:
                            Log.d(RVS_TAG, "Amazon RVS Error: Invalid developerSecret");
                            Toast.makeText(context, "Error in Receipt Verification", Toast.LENGTH_SHORT).show();
                            break;
                        case 497:
                            Log.d(RVS_TAG, "Amazon RVS Error: Invalid userId");
                            Toast.makeText(context, "Error in Receipt Verification", Toast.LENGTH_SHORT).show();
                            break;
                        case 500:
                            Log.d(RVS_TAG, "Amazon RVS Error: Internal Server Error");
                            Toast.makeText(context, "Error in Receipt Verification", Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            Log.d(RVS_TAG, "Amazon RVS Error: Undefined Response Code From Amazon RVS");
                            Toast.makeText(context, "Error in Receipt Verification", Toast.LENGTH_SHORT).show();
                            break;
                    }
                }

            } catch (MalformedURLException e) {
                Log.d(RVS_TAG, "Exception: " + e.getMessage());
                e.printStackTrace();
                // The catch blocks post their UI work through MainSplashScreen.UIHandler because
                // doInBackground does not run on the main thread.
                MainSplashScreen.UIHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        LoadingScreenActivity.dismissLoadingActivity();
                        Toast.makeText(context, "Sorry! Your Purchase Couldn't Be Verified Successfully! Please Try Again!", Toast.LENGTH_LONG).show();
                    }
                });
            } catch (IOException e) {
                Log.d(RVS_TAG, "Exception: " + e.getMessage());
                e.printStackTrace();
                MainSplashScreen.UIHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        LoadingScreenActivity.dismissLoadingActivity();
                        Toast.makeText(context, "Sorry! Your Purchase Couldn't Be Verified Successfully! Please Try Again!", Toast.LENGTH_LONG).show();
                    }
                });
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }

    /**
     * The context is used for toasts, SKU lookup, coin values and persisting game data.
     */
    public AmazonIAPManager(Context context) {
        this.context = context;
    }

    /**
     * Sets the current Amazon user.
     *
     * @param amazonUserId      The Amazon User ID for the current user.
     * @param amazonMarketplace The Amazon Marketplace for the current user.
     */
    public void setAmazonUserId(final String amazonUserId, final String amazonMarketplace) {

        // Always clear the user from the manager when the user is null.
        if (amazonUserId == null) {
            // Clearing the data on a null id means a later grant cannot use a stale user's
            // marketplace.
            if (userIapData != null) {
                userIapData = null;
            }
            return;
        }

        // If user data exists, check to see if the amazon user id changed.
        if (userIapData != null && amazonUserId.equals(userIapData.getAmazonUserId())) {
            // Same user, don't reload the data.
            return;
        }

        // This is a new user for the app, load their data.
        userIapData = reloadUserData(amazonUserId, amazonMarketplace);
    }

    /**
     * Creates the user's IAP data for the given user and marketplace.
     *
     * @param amazonUserId      The Amazon User ID for the current user.
     * @param amazonMarketplace The Amazon Marketplace for the current user.
     */
    private UserIAPData reloadUserData(final String amazonUserId, final String amazonMarketplace) {
        // Builds a new UserIAPData from the two given values every time the user id changes. A
        // user id that has not changed keeps the old object even if the marketplace differs.
        return new UserIAPData(amazonUserId, amazonMarketplace);
    }

    /**
     * Handles a purchase reciept for a consumable purchase.
     *
     * @param receipt  The reciept of the consumable purchase.
     * @param userData The user who made the consumable purchase.
     */
    public void handleConsumablePurchase(final Receipt receipt, final UserData userData) {
        // These are stored before verification starts because the asynchronous callbacks read the
        // fields, not these parameters.
        mReceipt = receipt;
        mUserData = userData;

        try {
            // A canceled receipt only produces a toast; no fulfillment result is sent for it.
            if (receipt.isCanceled()) {
                // A canceled receipt cannot be fulfilled.
                revokeConsumablePurchase(receipt, userData);
            } else {
                /* Need to verify with Amazon RVS to check if purchase is valid */
                LoadingScreenActivity.showLoadingScreenActivity(BaseActivity.getmBaseActivity(), "Verifying Your Purchase\nPlease Wait!!", false, 5000);
                // Verification is asynchronous in both builds, so this returns before any coins
                // are granted, and the loading screen stays up until a callback dismisses it.
                verifyReceiptFromYourService(receipt.getReceiptId(), userData);
            }
        } catch (final Throwable e) {
            // Any Throwable while checking the receipt or starting verification ends in this retry
            // toast.
            showMessage(context, "Purchase cannot be completed, please retry");
        }
    }

    /**
     * Handles a purchase receipt; only consumable purchases are processed.
     *
     * @param receipt  The receipt of the purchase.
     * @param userData The user who made the consumable purchase.
     */
    public void handleReceipt(final Receipt receipt, final UserData userData) {
        // Entitlement and subscription receipts fall to the default branch and are ignored.
        switch (receipt.getProductType()) {
            case CONSUMABLE:
                handleConsumablePurchase(receipt, userData);
                break;
            default:
                break;
        }
    }

    /**
     * Grants the user a consumable purchase.
     *
     * @param receipt  The reciept of the consumable purchase.
     * @param userData The user who made the consumable purchase.
     */
    private void grantConsumablePurchase(final Receipt receipt, final UserData userData) {
        try {
            createPurchase(receipt.getReceiptId(), userData.getUserId());

            // fromSku matches only SKUs of the current edition (pro or regular). A SKU from the
            // other edition, or an unknown one, gives null, and Amazon is told the item is
            // UNAVAILABLE.
            InAppSKUDetails details = InAppSKUDetails
                    .fromSku(receipt.getSku(), userIapData.getAmazonMarketplace(), context);

            if (details == null) {
                Log.w(TAG, "The SKU [" + receipt.getSku() + "] in the receipt is not valid anymore ");
                PurchasingService.notifyFulfillment(receipt.getReceiptId(), FulfillmentResult.UNAVAILABLE);
                return;
            } else {
                try {
                    final long amtPurchased;
                    // Example: with existing = 1500 and a pack worth 1000, the profile is set to
                    // 2500 and the toast shows 1000.
                    long existing = UserProfile.getCoins();

                    if (details != null) {
                        // This comes from the configured coin pack list and is 0 when the SKU is
                        // not found there; the flow still continues to FULFILLED.
                        final long coinsPurchasedAmt = InAppSKUDetails.getCoinValueFromSKU(details, context);
                        amtPurchased = coinsPurchasedAmt;
                        UserProfile.setCoins(existing + coinsPurchasedAmt);
                        CoinStoreManager.updateCoinsView();
                        PowerupsManager.updateCoinsTextView();
                        EmporiumUI.updateCoinsTextViewFromOutside();
                        // The game data is persisted before notifying fulfillment. If persisting
                        // throws, the inner catch skips notifyFulfillment, so Amazon is not told
                        // the coins were delivered.
                        Utils.persistGameData(context);

                        PurchasingService.notifyFulfillment(receipt.getReceiptId(), FulfillmentResult.FULFILLED);
                        // The success toast and the dismissal happen only while the loading screen
                        // is still open; otherwise the grant completes silently.
                        if(LoadingScreenActivity.loadingScreenActivity != null &&
                                !LoadingScreenActivity.loadingScreenActivity.isFinishing()) {
                            // The UI work is posted because this method can run on the AsyncTask's
                            // background thread.
                            MainSplashScreen.UIHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    LoadingScreenActivity.dismissLoadingActivity();
                                    // The message is built as string1, then the amount, then
                                    // string2.
                                    Toast.makeText(BaseActivity.getmBaseActivity(), BaseActivity.getmBaseActivity().getResources()
                                            .getString(R.string.coinstore_purchase_successful_string1) +
                                            amtPurchased
                                            + BaseActivity.getmBaseActivity().getResources()
                                            .getString(R.string.coinstore_purchase_successful_string2), Toast.LENGTH_LONG).show();
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    // An exception from the coin update is printed, and execution falls through to
                    // the log line and to clearing the stored receipt.
                    e.printStackTrace();
                }
                Log.i(TAG, "Successfuly update purchase from PAID->FULFILLED for receipt id " + receipt.getReceiptId());
            }
        } catch (final Throwable e) {
            Log.e(TAG, "Failed to grant consumable purchase, with error " + e.getMessage());
        }
        // Clearing the fields makes any later verification callback a no-op through the mReceipt
        // null check.
        mReceipt = null;
        mUserData = null;
    }

    /**
     * Tells the user that a canceled consumable purchase cannot be completed.
     *
     * @param receipt  The consumable purchase.
     * @param userData The user who made the purchase.
     */
    private void revokeConsumablePurchase(final Receipt receipt, final UserData userData) {
        // The receipt and user are not used; the user only sees the message.
        showMessage(context, "Purchase cannot be completed, please retry later.");
    }

    private void verifyReceiptFromYourService(final String receiptId, final UserData userData) {
        // The callback for production verification. A JSON response only toasts when it lacks
        // "receiptID". A string response of exactly "Success" leads to fulfillment, and any other
        // string leads to a toast. A network error dismisses the loading screen.
        mRequestResponseInterface = new HttpRequestResponseInterface() {
            @Override
            public void responseReceived(JSONObject jobject) {
                if(!jobject.has("receiptID") ) {
                    Toast.makeText(context, "Sorry! Your Purchase Couldn't Be Verified Successfully! Please Try Again!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void responseReceived(String responseFromServer) {
                if(!responseFromServer.equals("Success")) {
                    Toast.makeText(context, "Sorry! Your Purchase Couldn't Be Verified Successfully! Please Try Again!", Toast.LENGTH_LONG).show();
                } else {
                    // Verified: fulfill unless this receipt was already fulfilled
                    if (mReceipt != null) {
                        if (receiptAlreadyFulfilled(mReceipt.getReceiptId(), mUserData)) {
                            Log.d(RVS_TAG, "Receipt Fulfilled Already");
                            PurchasingService.notifyFulfillment(mReceipt.getReceiptId(), FulfillmentResult.FULFILLED);
                        } else{
                            grantConsumablePurchase(mReceipt, mUserData);
                        }
                    }
                }
            }

            @Override
            public void handleNetworkError(VolleyError error) {
                // Only this failure path dismisses the loading screen itself.
                LoadingScreenActivity.dismissLoadingActivity();
                Toast.makeText(context, "Sorry! Your Purchase Couldn't Be Verified Successfully! Please Try Again!", Toast.LENGTH_LONG).show();
                Log.d(RVS_TAG, "Verification Unsuccessful due to: " + error.getMessage());
            }

            @Override
            public void requestInProgress(String text) { }

            @Override
            public void imageResponseReceived(Bitmap bm, String url) {
            }

            @Override
            public void imageResponseReceived(Bitmap bm) {
            }
        };

        Log.d(RVS_TAG, "Receipt Verification Started");

        // rvsURL is only built and used in sandbox builds; in production builds it stays null.
        String rvsURL = null;

        // BuildConstants.RVS_BUILD selects the verification path. Sandbox builds use AmazonRVSTask
        // with a URL carrying the user id and receipt id, and production builds use
        // NetworkManagerHelper with mRequestResponseInterface.
        if (BuildConstants.RVS_BUILD == BuildConstants.AMAZON_RVS_BUILD.SANDBOX) {
            rvsURL  = "http://localhost:8081/RVSSandbox/version/1.0/verifyReceiptId/developer/sandbox/user/" + userData.getUserId() + "/receiptId/" + receiptId;
        } else if (BuildConstants.RVS_BUILD == BuildConstants.AMAZON_RVS_BUILD.PRODUCTION){
            new NetworkManagerHelper(mRequestResponseInterface, context).verifyReceiptFromAmazonRVS(receiptId, userData.getUserId());
        }

        if (BuildConstants.RVS_BUILD == BuildConstants.AMAZON_RVS_BUILD.SANDBOX) {
            Log.d(RVS_TAG, "RVS URL:" + rvsURL);
            new AmazonRVSTask().execute(rvsURL);
        }
    }

    /**
     * Show purchase failed message
     */
    public void purchaseFailed(final String sku) {
        // The sku argument is not used; the same message is shown for every product.
        showMessage(context, "Purchase failed!");
    }

    /**
     * Shows a message to the user.
     *
     * @param context From where the method is called.
     * @param message The message to be shown.
     */
    public void showMessage(final Context context, final String message) {
        // Uses the context passed in, which can differ from the manager's own context field.
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    private void createPurchase(String receiptId, String userId){
        //TODO create a purchase
    }

    /**
     * The result decides between re-sending FULFILLED for an earlier receipt and granting coins
     * again.
     */
    private boolean receiptAlreadyFulfilled(String receiptId, UserData userData){
        return false;
    }


}
