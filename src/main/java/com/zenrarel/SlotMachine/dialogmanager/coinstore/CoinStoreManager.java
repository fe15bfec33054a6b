/*
 * Builds and shows the full-screen coin store dialog: it inflates the layout, shows the player's
 * coin balance, starts the purchase helper for the build's market with a callback object, fills
 * the pack list through CoinStoreListAdapter, wires the close and free-coins buttons, and adds a
 * banner ad for non-pro users outside multiplayer. The callback from
 * initInAppPurchaseHelperInterface receives store query results, writes store prices into the
 * config coin packs, consumes owned packs, dismisses the loading screen and rebuilds the list.
 * displayCoinStore must run before any callback arrives, since the callbacks use mContext, mHelper
 * and the list view it sets. The balance view is static so updateCoinsView can refresh it without
 * a reference to this manager.
 */
package com.zenrarel.SlotMachine.dialogmanager.coinstore;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.amazon.device.iap.model.Product;
import com.zenrarel.SlotMachine.BaseActivity;
import com.zenrarel.SlotMachine.BuildConstants;
import com.zenrarel.SlotMachine.ConfigSingleton;
import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.dialogmanager.DialogManager;
import com.zenrarel.SlotMachine.dialogmanager.customAlertDialog.CustomAlertDialog;
import com.zenrarel.SlotMachine.inAppPurchaseManager.AmazonInAppPurchaseHelper;
import com.zenrarel.SlotMachine.inAppPurchaseManager.InAppPurchaseHelperInterface;
import com.zenrarel.SlotMachine.inAppPurchaseManager.InAppPurchaseManager;
import com.zenrarel.SlotMachine.machine.SlotsMultiPlayerManager;
import com.zenrarel.SlotMachine.util.CustomAudioManager;
import com.zenrarel.SlotMachine.util.InAppPurchase.IabHelper;
import com.zenrarel.SlotMachine.util.InAppPurchase.InAppItemsDetails;
import com.zenrarel.SlotMachine.util.InAppPurchase.Inventory;
import com.zenrarel.SlotMachine.util.LoadingScreenActivity;
import com.zenrarel.SlotMachine.util.UserProfile;
import com.zenrarel.SlotMachine.util.Utils;
import com.zenrarel.SlotMachine.util.gooogleAnalytics.AnalyticsManager;
import com.zenrarel.SlotMachine.util.views.CustomButton;
import com.zenrarel.SlotMachine.util.views.CustomTextView;
import com.zenrarel.library.adlibrary_dev.AdLibrary;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class CoinStoreManager {

    Dialog mCoinStoreDialog;
    /**
     * Static, so it points at the view of the most recently built store dialog, even after that
     * dialog is closed.
     */
    static CustomTextView mCoinValueTextView;
    ListView mCoinPacksListView;
    ImageView mCloseCoinStoreButton;
    CustomButton mFreeCoinsButton;
    Dialog mFreeCoinsDialog;
    CustomButton mCoinPackPurchaseButton;
    RelativeLayout mAdRelativeLayout;
    View mFakeView;
    Context mContext;
    /**
     * Set only on non-Amazon builds; the close button disposes it and sets it back to null.
     */
    IabHelper mHelper = null;
    InAppPurchaseHelperInterface mInAppPurchaseHelper;
    /**
     * Shared between the delayed check started in queryInventoryStarted and the success callbacks
     * that set it once results arrive.
     */
    boolean isPricesRetrieved = false;

    public Dialog displayCoinStore(final Context context) {
        mContext = context;

        // The callback object is built first because both helper init calls below receive it.
        mInAppPurchaseHelper = initInAppPurchaseHelperInterface();

        mCoinStoreDialog = new Dialog(mContext, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);

        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

        View view = layoutInflater.inflate(R.layout.coin_store_layout, null, false);

        mCoinStoreDialog.setContentView(view);

        mCoinValueTextView = (CustomTextView) view.findViewById(R.id.coin_store_coins_text_view);
        mFreeCoinsButton = (CustomButton) view.findViewById(R.id.free_coins_button);
        mCloseCoinStoreButton = (ImageView) view.findViewById(R.id.close_free_coins_pop_up_button);
        mCoinPacksListView = (ListView) view.findViewById(R.id.coins_store_coins_listview);
        mAdRelativeLayout = (RelativeLayout) view.findViewById(R.id.ad_relative_layout);

        mCoinValueTextView.setText(UserProfile.getCoins() + "");

        if (BuildConstants.BUILT_FOR_MARKET == BuildConstants.MARKET.AMAZON) {
            AmazonInAppPurchaseHelper.getInstance().initAmazonInAppPurchaseHelper(mContext, mInAppPurchaseHelper);
        } else {
            mHelper = InAppPurchaseManager.getInstance().initInAppPurchaseManager(mContext, mInAppPurchaseHelper);
        }

        // Fills the list right away with the config prices; the query callbacks rebuild it once
        // store prices come in.
        populateCoinStoreList();


        mCloseCoinStoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                if (mCoinStoreDialog != null) {
                    mCoinStoreDialog.dismiss();
                    // Disposing the helper ends the purchase session for this store; the null
                    // check covers Amazon builds, where it is never set.
                    if (mHelper != null) {
                        mHelper.dispose();
                    }
                    mHelper = null;
                }

                // Only non-pro users can have had a banner set up, so only then is the ad library
                // paused.
                if (!Utils.getisPro() && mAdRelativeLayout != null) {
                    AdLibrary.getInstance().onPause();
                }
            }
        });
        mFreeCoinsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // While a multiplayer tournament runs, the player must confirm quitting before the
                // free coins popup opens.
                if (SlotsMultiPlayerManager.getInstance().isMultiPlayerCurrentlyRunning()) {
                    showQuitTournamentDialog(context);
                } else {
                    AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameFreeCoins, AnalyticsManager.kClickedPositionKey, AnalyticsManager.kFreeCoinsPositionCoinsPack);
                    CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                    // A failure while building or showing the popup is printed and the store stays
                    // open.
                    try {
                        mFreeCoinsDialog = DialogManager.getInstance().getFreeCoinsPopUp(mContext);
                        mFreeCoinsDialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        if (Utils.getisPro()){
            removeAdLayout();
        }

        // A pro user already has the ad area hidden above; a non-pro user in multiplayer keeps the
        // area visible but gets no banner.
        if (!SlotsMultiPlayerManager.getInstance().isMultiPlayerCurrentlyRunning() &&
                !Utils.getisPro()){
            setupAd();
        }
        return mCoinStoreDialog;
    }

    public void populateCoinStoreList() {
        // A new adapter each time rereads the config pack list, which is how updated prices reach
        // the rows.
        CoinStoreListAdapter coinStoreListAdapter = new CoinStoreListAdapter(mContext);

        mCoinPacksListView.setAdapter(coinStoreListAdapter);

    }

    public InAppPurchaseHelperInterface initInAppPurchaseHelperInterface() {
        mInAppPurchaseHelper = new InAppPurchaseHelperInterface() {
            @Override
            public void queryInventoryStarted() {

                // new Handler() binds to the calling thread's Looper, so queryInventoryStarted
                // must be called on a thread that has one.
                Handler delayHandler = new Handler();

                // Reset at the start of every query, so a late check from an earlier query cannot
                // treat old results as current.
                isPricesRetrieved = false;

                // Show the loading screen only if prices haven't arrived shortly after the query starts
                delayHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isPricesRetrieved) {
                            LoadingScreenActivity.showLoadingScreenActivity(BaseActivity.getmBaseActivity(), "Retrieving Prices!\nPlease Wait", true, 5000);
                        }
                    }
                }, 500);
            }

            @Override
            public void queryInventorySuccessful(Inventory inventory) {

                // Check for delivery of Coins
                for (int i = 0; i < InAppItemsDetails.getSkuList(mContext).size(); i++) {
                    // Each SKU the inventory reports as owned is consumed with a null listener, so
                    // nothing here reacts to the consume result; this path relies on mHelper from
                    // the non-Amazon branch.
                    if (inventory.hasPurchase(InAppItemsDetails.getSkuList(mContext).get(i))) {
                        mHelper.consumeAsync(inventory.
                                getPurchase(InAppItemsDetails.getSkuList(mContext).get(i)), null);
                    }
                }

                isPricesRetrieved = true;

                LoadingScreenActivity.dismissLoadingActivity();
                populateCoinStoreList();
            }

            @Override
            public void queryInventorySuccessful(Bundle inventory) {
                Log.d("InAppPurchase", "InAppPurchase query Successful");
                if (inventory == null) {
                    return;
                }
                // A missing RESPONSE_CODE defaults to 0 and is treated as success; any other code
                // leaves prices unchanged but still dismisses the loading screen and rebuilds the
                // list.
                int response = inventory.getInt("RESPONSE_CODE", 0);

                //Check for Response Code
                if (response == 0) {

                    try {
                        // Get package details list from Bundle
                        ArrayList<String> responseDetailsList = inventory.getStringArrayList("DETAILS_LIST");

                        ArrayList<ConfigSingleton.Coinpack> coinpackDetails = ConfigSingleton.getInstance().getmCoinPacksArrayList();

                        // Iterate response details list
                        for (String responseData : responseDetailsList) {
                            JSONObject productData = new JSONObject(responseData);
                            String skuId = productData.getString("productId");
                            String price = productData.getString("price");

                            // Match Data from StringList and Coinpack Details from Config to get price from SKU id
                            for (int j = 0; j < coinpackDetails.size(); j++) {
                                if (coinpackDetails.get(j).getmInApp_PackId().equals(skuId)) {
                                    coinpackDetails.get(j).setmPrice(price);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                isPricesRetrieved = true;

                LoadingScreenActivity.dismissLoadingActivity();
                populateCoinStoreList();
            }

            @Override
            public void queryInventorySuccessful(HashMap<String, Product> inventory) {

                Log.d("InAppPurchase", "Amazon IAP Query SKU successful");

                ArrayList<ConfigSingleton.Coinpack> coinpackDetails = ConfigSingleton.getInstance().getmCoinPacksArrayList();
                // The map is keyed by SKU; each product's getSku is matched against the pack ids
                // the same way as in the Bundle variant, and an empty or null map leaves all
                // prices unchanged.
                if (inventory != null && inventory.size() > 0) {
                    Set<String> skuIdSet = inventory.keySet();
                    for (String skuId : skuIdSet) {
                        Product product = inventory.get(skuId);

                        // Match Data from SKU details and Coinpack Details from Config to get price from SKU id
                        for (int j = 0; j < coinpackDetails.size(); j++) {
                            if (coinpackDetails.get(j).getmInApp_PackId().equals(product.getSku())) {
                                coinpackDetails.get(j).setmPrice(product.getPrice());
                            }
                        }
                    }
                }
                LoadingScreenActivity.dismissLoadingActivity();
                populateCoinStoreList();
            }

            @Override
            public void purchaseStarted() {

            }

            @Override
            public void purchaseSuccessful() {
            }
        };
        return mInAppPurchaseHelper;
    }


    private void removeAdLayout() {
        mAdRelativeLayout.setVisibility(View.GONE);
    }


    public void setupAd() {

        // Unlocked ads hide the area; otherwise any earlier banner is removed before a new one is
        // added, so repeated calls keep a single banner.
        if (!UserProfile.isAdsUnlocked()) {
            if (mAdRelativeLayout != null) {
                mAdRelativeLayout.removeAllViews();
                // The two branches differ only in the first boolean passed to getBannerAds; in
                // both, mContext must be an Activity for the cast to work.
                if (BuildConstants.buildType == 2) {
                    mAdRelativeLayout.addView(AdLibrary.getInstance().getBannerAds((Activity) mContext, false, false));
                }else{
                    mAdRelativeLayout.addView(AdLibrary.getInstance().getBannerAds((Activity) mContext, true, false));
                }
            }
        } else {
            removeAdLayout();
        }

    }
    public static void updateCoinsView() {

        // Null until a store dialog has been built; post queues the update on the view's UI
        // thread, so callers on other threads can use this.
        if (mCoinValueTextView != null) {

            mCoinValueTextView.post(new Runnable() {
                @Override
                public void run() {
                    mCoinValueTextView.setText(UserProfile.getCoins() + "");
                }
            });

        }
    }

    private void showQuitTournamentDialog(Context context) {
        CustomAlertDialog customAlertDialog = new CustomAlertDialog(context);

        String alertDialogMessage = context.getResources().getString(R.string.settings_dialog_quit_tournament_message);

        Drawable icon;
        String dialogTitle;

        // Title and icon follow the pro flag, matching the paid or free app icon.
        if (Utils.getisPro()) {
            dialogTitle = "SlotMachine Pro";
            icon = context.getResources().getDrawable(R.drawable.slots_icon_paid);
        } else {
            dialogTitle = "SlotMachine";
            icon = context.getResources().getDrawable(R.drawable.slots_icon_free);
        }

        customAlertDialog.setTitle(dialogTitle);
        customAlertDialog.setIcon(icon);
        customAlertDialog.setMessageText(alertDialogMessage);

        // The dialog is created before the button listeners are set because both listeners capture
        // mDialog to dismiss it.
        final AlertDialog mDialog = customAlertDialog.createAlertDialog();


        // Yes sends the same analytics event and opens the same free coins popup as the store's
        // free-coins button does outside multiplayer, then closes this prompt.
        customAlertDialog.setPositiveButton("Yes", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //OnClickListener of Yes Button

                AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameFreeCoins, AnalyticsManager.kClickedPositionKey, AnalyticsManager.kFreeCoinsPositionCoinsPack);
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                try {
                    mFreeCoinsDialog = DialogManager.getInstance().getFreeCoinsPopUp(mContext);
                    mFreeCoinsDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mDialog.dismiss();
            }
        });

        customAlertDialog.setNegativeButton("No", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //OnClickListener of No Button
                mDialog.dismiss();
            }
        });

        mDialog.show();
    }

}
