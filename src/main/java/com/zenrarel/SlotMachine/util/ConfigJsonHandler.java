package com.zenrarel.SlotMachine.util;

import android.app.Activity;
import android.content.Context;

import com.zenrarel.SlotMachine.machine.SlotsMultiPlayerManager;
import com.zenrarel.common.ZenrarelLogger;
import com.zenrarel.library.adlibrary_dev.AdLibrary;

/**
 * <h1>{@link ConfigJsonHandler} is singleton class</h1>
 * <p>This class contains method/s for launching interstitial ads when allowed</p>
 */
public class ConfigJsonHandler {

    /**
     * Only used as a log tag; the messages below use their own tags.
     */
    private final String TAG = ConfigJsonHandler.class.getSimpleName();

    private static ConfigJsonHandler configHandler;
 /** <b>getInstance</b>
     *<p>This method is used for getting single instance of class object</p>
     */
    public static ConfigJsonHandler getInstance(){
        // Lazy creation without locking, so first use should stay on one thread.
        if (configHandler == null){
            configHandler = new ConfigJsonHandler();
        }
        return configHandler;
    }


    private ConfigJsonHandler() {
    }

    /** <b>getLaunchInterstitial</b>
     *<p>This method is used for loading interstitial ads when allowed</p>
      *@param  context context of activity
     */
    public boolean getLaunchInterstitial(Context context) {

        ZenrarelLogger.d("TestAds", "Inside getlaunchinterstitial ads.");
            ZenrarelLogger.d("ads1", "ispro : " + Utils.getisPro());
            ZenrarelLogger.d("ads1", "adsunlocked : " + SlotConstants.isAdsUnlocked);
            ZenrarelLogger.d("ads1", "length : " + (SlotConstants.interstitialTriggerId.length() != 0));
            ZenrarelLogger.d("ads1", "multiplayer : " + SlotsMultiPlayerManager.getInstance().isMultiPlayerCurrentlyRunning());
            // Ads are requested only for free users who have not unlocked ad removal; the true
            // result means a request was made, not that an ad displayed.
            if (!Utils.getisPro() && !SlotConstants.isAdsUnlocked ) {
                // Always uses the first placement ID and the context must be an Activity or the
                // cast throws.
                AdLibrary.getInstance().getInterstitialAds((Activity) context, 0, SlotConstants.PlacementID[0]);
                return true;
            }
            return false;
    }




}
