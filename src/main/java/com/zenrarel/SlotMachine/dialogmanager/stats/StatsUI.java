/*
 * Builds the full-screen stats dialog: it inflates the stats layout, decides whether to show a
 * banner ad, fills the list with scores-mode rows, and wires the two tab buttons to rebuild the
 * list through StatsDataModel. The fields mContext and mAdRelativeLayout are set inside
 * getStatsDialog and then read by setupAd and removeAdLayout, so those two only work after
 * getStatsDialog has run. Building the dialog also requests a screen transition interstitial
 * before the caller shows the dialog.
 */
package com.zenrarel.SlotMachine.dialogmanager.stats;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.zenrarel.SlotMachine.BuildConstants;
import com.zenrarel.SlotMachine.ConfigSingleton;
import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.machine.SlotsMultiPlayerManager;
import com.zenrarel.SlotMachine.util.CustomAudioManager;
import com.zenrarel.SlotMachine.util.SlotConstants;
import com.zenrarel.SlotMachine.util.UserProfile;
import com.zenrarel.SlotMachine.util.Utils;
import com.zenrarel.library.adlibrary_dev.AdLibrary;

/**
 * Responsible for showing the stats data in ListView.
 */
public class StatsUI {

    RelativeLayout mAdRelativeLayout;
    Context mContext;

    /**
     * Returns the dialog without showing it, so the caller must call show. Exceptions while
     * building the list are printed and swallowed, which leaves the list without an adapter or on
     * its previous one.
     */
    public Dialog getStatsDialog(final Context context) {
        mContext = context;

        final StatsDataModel statsDataModel = new StatsDataModel();
        final Dialog mDialog=new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View StatsUIView=mLayoutInflater.inflate(R.layout.stats, null,false);
        mDialog.setContentView(StatsUIView);

        final ListView mStatsListView = (ListView) StatsUIView.findViewById(R.id.list_view);
        final ImageView scoresButtonView = (ImageView)StatsUIView.findViewById(R.id.scores_image_view);
        final ImageView specialsButtonView = (ImageView)StatsUIView.findViewById(R.id.specials_image_view);
        mAdRelativeLayout = (RelativeLayout) StatsUIView.findViewById(R.id.ad_relative_layout);

        // Pro builds hide the ad container; non-pro users get a banner only while no multiplayer
        // session is running.
        if (Utils.getisPro()) {
            removeAdLayout();
        }

       if(!SlotsMultiPlayerManager.getInstance().isMultiPlayerCurrentlyRunning() && !Utils.getisPro()) {
           setupAd();
       }

        try {
            // The dialog opens on the scores tab.
            mStatsListView.setAdapter(statsDataModel.populateStatsListView(context, true));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            statsDataModel.populateStatsListView(context, true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        final ImageView mScoresImageView = (ImageView) StatsUIView.findViewById(R.id.scores_image_view);
        final ImageView mSpecialsImageView = (ImageView) StatsUIView.findViewById(R.id.specials_image_view);
        // Each tap rebuilds the adapter, so the rows reflect UserProfile values at tap time; the
        // tapped tab gets the orange selector and the other tab the grey one.
        mScoresImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                mSpecialsImageView.setImageResource(R.drawable.grey_big_button_selector);
                mScoresImageView.setImageResource(R.drawable.orange_big_button_selector);

                try {
                    mStatsListView.setAdapter(statsDataModel.populateStatsListView(context, true));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        mSpecialsImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                mSpecialsImageView.setImageResource(R.drawable.orange_big_button_selector);
                mScoresImageView.setImageResource(R.drawable.grey_big_button_selector);

                try {
                    mStatsListView.setAdapter(statsDataModel.populateStatsListView(context, false));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                if(keyCode == KeyEvent.KEYCODE_BACK){
                    mDialog.dismiss();
                    //On the Pro version no ads were loaded, so there is nothing to pause.
                    if(!Utils.getisPro()) {
                        // Guards against a layout that lacks the ad container, since findViewById
                        // then yields null.
                        if (mAdRelativeLayout != null) {
                            AdLibrary.getInstance().onPause();
                        }
                    }
                }
                // Returning false leaves the event unconsumed, so the dialog's own key handling
                // still runs after the dismiss.
                return false;
            }
        });

        ImageView InfoCloseButton = (ImageView) StatsUIView.findViewById(R.id.ImgInfoScreenCloseButton);
        InfoCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only stores this placement id in the shared static field; no interstitial is
                // requested on close.
                SlotConstants.interstitialTriggerId=SlotConstants.PlacementID[11];
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                mDialog.dismiss();
            }
        });
        // Runs while the dialog is being built, so the interstitial request comes before the
        // dialog is shown.
        SlotConstants.interstitialTriggerId=SlotConstants.PlacementID[22];
        ConfigSingleton.getInstance().showScreenTransitionInterstitial(SlotConstants.interstitialTriggerId, mContext);

        return mDialog;
    }

    /**
     * Needs mAdRelativeLayout to be non-null, unlike setupAd; GONE also frees the space the
     * container took.
     */
    private void removeAdLayout() {
        mAdRelativeLayout.setVisibility(View.GONE);
    }

    /**
     * Casts mContext to Activity, so getStatsDialog must have been given an Activity, otherwise
     * the cast throws ClassCastException.
     */
    public void setupAd() {
        if (!UserProfile.isAdsUnlocked()) {
            if (mAdRelativeLayout != null) {
                // Clearing first means a repeated call replaces the banner instead of stacking a
                // second one.
                mAdRelativeLayout.removeAllViews();
                    // Build type 2 and all other builds differ only in the second argument passed
                    // to getBannerAds.
                    if (BuildConstants.buildType == 2) {
                        mAdRelativeLayout.addView(AdLibrary.getInstance().getBannerAds((Activity) mContext, false, false));
                    }
                    else {
                        mAdRelativeLayout.addView(AdLibrary.getInstance().getBannerAds((Activity) mContext, true, false));
                    }
            }
        } else {
            removeAdLayout();
        }
    }
}
