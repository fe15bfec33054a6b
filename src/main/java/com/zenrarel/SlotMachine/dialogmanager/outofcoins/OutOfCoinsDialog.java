/*
 * Builds a full-screen out-of-coins dialog that offers two real-money coin packs, a link to the
 * coin store and, when an ad is loaded, a rewarded video. getOutOfCoinsDialog stores the views in
 * fields and calls updateViews to show pack values and prices from the config coin-pack list. It
 * then wires the click handlers and starts the billing helper for the market chosen at build time,
 * passing the callback from initInAppPurchaseHelperInterface. When the store answers a price
 * query, that callback writes the fetched prices into the coin-pack list and calls updateViews
 * again, so updateViews relies on the view fields being set by getOutOfCoinsDialog first.
 * Positions 2 and 4 of both the coin-pack list and the SKU list back the two offers.
 */
package com.zenrarel.SlotMachine.dialogmanager.outofcoins;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.amazon.device.iap.model.Product;
import com.zenrarel.SlotMachine.BuildConstants;
import com.zenrarel.SlotMachine.ConfigSingleton;
import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.dialogmanager.DialogManager;
import com.zenrarel.SlotMachine.inAppPurchaseManager.AmazonInAppPurchaseHelper;
import com.zenrarel.SlotMachine.inAppPurchaseManager.InAppPurchaseHelperInterface;
import com.zenrarel.SlotMachine.inAppPurchaseManager.InAppPurchaseManager;
import com.zenrarel.SlotMachine.util.CustomAudioManager;
import com.zenrarel.SlotMachine.util.InAppPurchase.IabHelper;
import com.zenrarel.SlotMachine.util.InAppPurchase.IabResult;
import com.zenrarel.SlotMachine.util.InAppPurchase.InAppItemsDetails;
import com.zenrarel.SlotMachine.util.InAppPurchase.Inventory;
import com.zenrarel.SlotMachine.util.InAppPurchase.Purchase;
import com.zenrarel.SlotMachine.util.gooogleAnalytics.AnalyticsManager;
import com.zenrarel.SlotMachine.util.views.CustomTextView;
import com.example.titas.rewardedvideolibrary.RewardedVideo;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class is responsible for getting the Out of Coins Dialog and also managing all the
 * In-App purchase events done in the same Dialog
 */
public class OutOfCoinsDialog {
    /**
     * Context of the last getOutOfCoinsDialog call. The click handlers and billing callbacks use
     * it for SKU lookup, purchases and toasts.
     */
    Context mContext;
    /**
     * Value and price labels for the two offers: pack 1 shows coin-pack entry 2 and pack 2 shows
     * entry 4.
     */
    CustomTextView coinsPack1OriginalValueTextView;
    CustomTextView coinsPack1OfferValueTextView;
    CustomTextView coinsPack1PriceValueTextView;
    CustomTextView coinsPack2OriginalValueTextView;
    CustomTextView coinsPack2OfferValueTextView;
    CustomTextView coinsPack2PriceValueTextView;

    RelativeLayout firstOfferRelativeLayout;
    RelativeLayout secondOfferRelativeLayout;
    RelativeLayout storeRelativeLayout;
    /**
     * Hidden by updateViews when the matching pack has no sale on.
     */
    ImageView strikeOutImageView1;
    ImageView strikeOutImageView2;
    RelativeLayout mVideoRewardLayout;
    ImageView mVideoRewardReelImageView;

    /**
     * variable to manage the inAppPurchases
     */
    InAppPurchaseHelperInterface mInAppPurchaseHelper;

    // Google Play in-app billing helper
    IabHelper mHelper;

    /**
     * Created the first time an ad is found loaded, then reused by every dialog this instance
     * builds.
     */
    RewardedVideo.RewardedVideoViewed mRewardedVideoInterface;

    /**
     * Sets mContext and the view fields before anything else, because updateViews and the billing
     * callbacks read them. Calling it again rebinds those fields to the new dialog's views.
     */
    public Dialog getOutOfCoinsDialog(Context context) {
        mContext = context;

        final Dialog mOutofCoinsDialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View layout = inflater.inflate(R.layout.out_of_coins_popup, null, false);
        mOutofCoinsDialog.setContentView(layout);

        firstOfferRelativeLayout = (RelativeLayout) layout.findViewById(R.id.out_of_coins_first_offer_relative_layout);
        secondOfferRelativeLayout = (RelativeLayout) layout.findViewById(R.id.out_of_coins_second_offer_relative_layout);
        storeRelativeLayout = (RelativeLayout) layout.findViewById(R.id.out_of_coins_visit_store_button);
        coinsPack1OriginalValueTextView = (CustomTextView) layout.findViewById(R.id.coin_pack1_original_value_text_view);
        coinsPack1OfferValueTextView = (CustomTextView) layout.findViewById(R.id.coin_pack1_offer_value_text_view);
        coinsPack1PriceValueTextView = (CustomTextView) layout.findViewById(R.id.coin_pack1_price_textview);
        coinsPack2OriginalValueTextView = (CustomTextView) layout.findViewById(R.id.coin_pack2_original_value_text_view);
        coinsPack2OfferValueTextView = (CustomTextView) layout.findViewById(R.id.coin_pack2_offer_value_text_view);
        coinsPack2PriceValueTextView = (CustomTextView) layout.findViewById(R.id.coin_pack2_price_textview);
        strikeOutImageView1 = (ImageView) layout.findViewById(R.id.strike_out_imageview1);
        strikeOutImageView2 = (ImageView) layout.findViewById(R.id.strike_out_imageview2);
        ImageView close_dialog_imageView = (ImageView) layout.findViewById(R.id.ImgInfoScreenCloseButton);
        mVideoRewardLayout = (RelativeLayout) layout.findViewById(R.id.video_reward_layout);
        mVideoRewardReelImageView = (ImageView) layout.findViewById(R.id.video_reward);

        // Shows the prices the coin-pack list holds now. The billing query started below may
        // replace them and refresh these views later.
        updateViews();

        new IabHelper.OnIabPurchaseFinishedListener() {
            @Override
            public void onIabPurchaseFinished(IabResult result, Purchase info) {
                try {
                    if (mOutofCoinsDialog != null && mOutofCoinsDialog.isShowing()) {
                        mOutofCoinsDialog.dismiss();
                    }
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        firstOfferRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);

                // The market is fixed at build time. Entry 2 of the SKU list is bought for the
                // first offer, matching the coin-pack entry 2 that updateViews displays, so both
                // lists must keep those positions in step.
                if (BuildConstants.BUILT_FOR_MARKET == BuildConstants.MARKET.AMAZON) {
                    AmazonInAppPurchaseHelper.getInstance().purchaseCoinPack(InAppItemsDetails.getSkuList(mContext).get(2));

                } else if (BuildConstants.BUILT_FOR_MARKET == BuildConstants.MARKET.PLAYSTORE) {
                    InAppPurchaseManager.getInstance().purchaseCoinPack(InAppItemsDetails.getSkuList(mContext).get(2), mContext);
                }
            }
        });

        // Same flow as the first offer, but using position 4 of the SKU list.
        secondOfferRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                if (BuildConstants.BUILT_FOR_MARKET == BuildConstants.MARKET.AMAZON) {
                    AmazonInAppPurchaseHelper.getInstance().purchaseCoinPack(InAppItemsDetails.getSkuList(mContext).get(4));
                } else if (BuildConstants.BUILT_FOR_MARKET == BuildConstants.MARKET.PLAYSTORE) {
                    InAppPurchaseManager.getInstance().purchaseCoinPack(InAppItemsDetails.getSkuList(mContext).get(4), mContext);
                }
            }
        });

        storeRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameCoinsPack , AnalyticsManager.kClickedPositionKey,AnalyticsManager.kCoinsPackPositionOutOfCoins);
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                // The store dialog is shown before this one is dismissed. A null result only skips
                // showing it, and the dismiss below still runs.
                Dialog coinsStoreDialog = DialogManager.getInstance().getCoinStoreDialog(context);
                if (coinsStoreDialog != null) {
                    coinsStoreDialog.show();
                }
                try {
                    if (mOutofCoinsDialog != null && mOutofCoinsDialog.isShowing()) {
                        mOutofCoinsDialog.dismiss();
                    }
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The callback is built before the helper starts, since the helper reports price queries
        // to it.
        mInAppPurchaseHelper = initInAppPurchaseHelperInterface();

        // Only the Amazon build goes to the Amazon helper. Every other market value takes the
        // Google Play path, whose helper is kept in mHelper so that the close button can dispose
        // it.
        if (BuildConstants.BUILT_FOR_MARKET == BuildConstants.MARKET.AMAZON) {
            AmazonInAppPurchaseHelper.getInstance().initAmazonInAppPurchaseHelper(mContext, mInAppPurchaseHelper);
        } else {
            mHelper = InAppPurchaseManager.getInstance().initInAppPurchaseManager(mContext, mInAppPurchaseHelper);
        }

        close_dialog_imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                // The billing helper is disposed only when the dialog was showing. Otherwise
                // tapping close does nothing.
                if (mOutofCoinsDialog != null && mOutofCoinsDialog.isShowing()) {
                    mOutofCoinsDialog.dismiss();
                    if (mHelper != null)
                        mHelper.dispose();
                    mHelper = null;
                }
            }
        });

        // This checks whether the OUT_OF_COINS unit is loaded, and the click handler below shows
        // that same unit.
        if (RewardedVideo.getInstance().isAdLoaded(RewardedVideo.RewardedVideoUnit.OUT_OF_COINS)) {
            // Kept in a field, so one callback object serves every dialog built by this instance.
            if (mRewardedVideoInterface == null) {
                mRewardedVideoInterface = new RewardedVideo.RewardedVideoViewed() {
                    @Override
                    public void awardWinnings() {

                    }

                    @Override
                    public void adNotLoaded() {

                    }
                };
            }

            // Tapping shows the OUT_OF_COINS ad with the stored callback and logs the tap to
            // analytics.
            mVideoRewardLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    RewardedVideo.getInstance().showVideoRewardedAds(mContext, RewardedVideo.RewardedVideoUnit.OUT_OF_COINS, mRewardedVideoInterface);
                    AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameRewardedVideos, AnalyticsManager.kRewardedVideosNameKey, AnalyticsManager.kRewardedVideosClickedPositionOutOfCoins);
                }
            });

            // Restarts the reel animation that updateViews already started. The cast relies on the
            // drawable resource being a frame animation.
            mVideoRewardReelImageView.setBackgroundResource(R.drawable.reward_video_movie_reel_animation);
            AnimationDrawable frameAnimation = (AnimationDrawable) mVideoRewardReelImageView.getBackground();
            frameAnimation.start();
        }
        // If no ad was loaded, the video layout gets no click handler, though updateViews still
        // runs its animation.
        return mOutofCoinsDialog;
    }

    /**
     * called to update the views of the dialog
     */
    public void updateViews() {
        // With a sale on, the original value and the offer value each fill their own view. With no
        // sale, the original value view and strike image are hidden, and the plain value is shown
        // centered in the offer view.
        if (ConfigSingleton.getmCoinPacksArrayList().get(2).isSaleOn()) {
            coinsPack1OriginalValueTextView.setText("" + ConfigSingleton.getmCoinPacksArrayList().get(2).getmValue());
            coinsPack1OfferValueTextView.setText("" + ConfigSingleton.getmCoinPacksArrayList().get(2).getmOfferValue());
        } else {
            coinsPack1OriginalValueTextView.setVisibility(View.GONE);
            strikeOutImageView1.setVisibility(View.GONE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) coinsPack1OfferValueTextView.getLayoutParams();
            // Passing 0 to addRule removes the right-alignment rule so that CENTER_HORIZONTAL
            // takes effect. The params object is then set back so the layout picks up the change.
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            coinsPack1OfferValueTextView.setLayoutParams(params);

            coinsPack1OfferValueTextView.setText("" + ConfigSingleton.getmCoinPacksArrayList().get(2).getmValue());
        }
        // The empty-string prefix turns the price into text. The price is whatever the last store
        // query wrote, or the earlier value if no query has returned yet.
        coinsPack1PriceValueTextView.setText("" + ConfigSingleton.getmCoinPacksArrayList().get(2).getmPrice());

        // Same handling for coin-pack entry 4 and the second offer's views.
        if (ConfigSingleton.getmCoinPacksArrayList().get(4).isSaleOn()) {
            coinsPack2OriginalValueTextView.setText("" + ConfigSingleton.getmCoinPacksArrayList().get(4).getmValue());
            coinsPack2OfferValueTextView.setText("" + ConfigSingleton.getmCoinPacksArrayList().get(4).getmOfferValue());
        } else {
            coinsPack2OriginalValueTextView.setVisibility(View.GONE);
            strikeOutImageView2.setVisibility(View.GONE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) coinsPack2OfferValueTextView.getLayoutParams();
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            coinsPack2OfferValueTextView.setLayoutParams(params);

            coinsPack2OfferValueTextView.setText("" + ConfigSingleton.getmCoinPacksArrayList().get(4).getmValue());
        }
        coinsPack2PriceValueTextView.setText("" + ConfigSingleton.getmCoinPacksArrayList().get(4).getmPrice());

        // Runs whether or not a rewarded ad is loaded.
        mVideoRewardReelImageView.setBackgroundResource(R.drawable.reward_video_movie_reel_animation);
        AnimationDrawable frameAnimation = (AnimationDrawable) mVideoRewardReelImageView.getBackground();
        frameAnimation.start();
    }

    /**
     * Intializes the inappPurchaseHelperInterface to manage in-app callbacks
     *
     * @return inappPurchasehelper which returns the protocol for inAppPurchase
     */
    public InAppPurchaseHelperInterface initInAppPurchaseHelperInterface() {

        // The callback is stored in the field as well as returned. Only the price-query callbacks
        // act on anything.
        mInAppPurchaseHelper = new InAppPurchaseHelperInterface() {

            @Override
            public void queryInventoryStarted() {

            }

            @SuppressWarnings("deprecation")
            @Override
            public void queryInventorySuccessful(Inventory inventory) {
            }

            @Override
            public void purchaseSuccessful() {

            }

            @Override
            public void purchaseStarted() {

            }

            @Override
            public void queryInventorySuccessful(Bundle skuDetails) {
                // Google Play path. A null bundle shows a toast and leaves the views as they were.
                Log.d("InAppPurchase", "InAppPurchase query Successful");
                if (skuDetails == null) {
                    Toast.makeText(mContext, "Error in retrieving Coin Pack Prices, Please try later",
                            Toast.LENGTH_SHORT).show();
                } else {
                    // A RESPONSE_CODE of 0 means the billing query succeeded. Any other code skips
                    // parsing but still refreshes the views with the current prices.
                    int responseCode = skuDetails.getInt("RESPONSE_CODE");
                    if (responseCode == 0) {
                        // Parse the returned Bundle
                        try {
                            ArrayList<String> responseList = skuDetails
                                    .getStringArrayList("DETAILS_LIST");
                            ArrayList<ConfigSingleton.Coinpack> coinPacksArrayList = ConfigSingleton
                                    .getInstance().getmCoinPacksArrayList();

                            // Each DETAILS_LIST entry is a JSON string whose price text is copied
                            // into every coin pack with a matching pack id; e.g. an entry whose
                            // productId equals entry 2's id updates the first offer's price. A
                            // malformed entry throws JSONException and ends the loop, keeping the
                            // prices already written.
                            for (String thisResponse : responseList) {
                                JSONObject object = new JSONObject(thisResponse);
                                String sku = object.getString("productId");
                                String price = object.getString("price");
                                for (int i = 0; i < coinPacksArrayList.size(); i++) {
                                    if (coinPacksArrayList.get(i).getmInApp_PackId().equals(sku)) {
                                        coinPacksArrayList.get(i).setmPrice(price);
                                    }
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // Runs for any non-null bundle, whether parsing finished, stopped early or was
                    // skipped.
                    updateViews();
                }

            }

            @Override
            public void queryInventorySuccessful(HashMap<String, Product> inventory) {
                // Amazon path. Each product's SKU is matched against the pack ids in the same way,
                // and its price string is copied into each matching pack.
                Log.d("InAppPurchase", "Amazon IAP Query SKU successful");

                ArrayList<ConfigSingleton.Coinpack> coinPacksArrayList = ConfigSingleton
                        .getInstance().getmCoinPacksArrayList();
                // A null or empty map changes no price, but updateViews below still runs.
                if (inventory != null && inventory.size() > 0) {

                    for (String sku : inventory.keySet()) {
                        Product thisProduct = inventory.get(sku);
                        for (int i = 0; i < coinPacksArrayList.size(); i++) {
                            if (coinPacksArrayList.get(i).getmInApp_PackId().equals(thisProduct.getSku())) {
                                coinPacksArrayList.get(i).setmPrice(thisProduct.getPrice());
                            }
                        }
                    }
                }

                updateViews();
            }
        };

        return mInAppPurchaseHelper;
    }

}
