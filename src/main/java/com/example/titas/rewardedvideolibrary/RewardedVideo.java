/*
 * Reads three rewarded-video ad unit ids from a JSON config, wraps each in a RewardedAdObject
 * stored in a map keyed by placement, and starts loading all of them. Callers reach this through
 * the singleton, and init must run before showVideoRewardedAds or isAdLoaded, because both read
 * the map that init creates. Showing an ad registers the caller's callback on the wrapper and also
 * as a shared fallback, checks connectivity, and then either plays the ad or reports adNotLoaded.
 * Earning a reward calls awardWinnings and starts loading the next ad.
 */
package com.example.titas.rewardedvideolibrary;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RewardedVideo {

    private static final String LEVEL_UP_AD_UNIT_ID_FREE = "YOUR_LEVEL_UP_AD_UNIT_ID_FREE";
    private static final String LEVEL_UP_AD_UNIT_ID_PAID = "YOUR_LEVEL_UP_AD_UNIT_ID_PAID";
    private static final String OUT_OF_COINS_AD_UNIT_ID_FREE = "YOUR_OUT_OF_COINS_AD_UNIT_ID_FREE";
    private static final String OUT_OF_COINS_AD_UNIT_ID_PAID = "YOUR_OUT_OF_COINS_AD_UNIT_ID_PAID";
    private static final String END_MINIGAME_AD_UNIT_ID_FREE = "YOUR_END_MINIGAME_AD_UNIT_ID_FREE";
    private static final String END_MINIGAME_AD_UNIT_ID_PAID = "YOUR_END_MINIGAME_AD_UNIT_ID_PAID";

    private static RewardedVideo sSingleton;
    private String smLevelUpAdUnitId;
    private String smEndMinigameAdUnitId;
    private String smOutOfCoinsAdUnitId;
    private RewardedVideoViewed rewardedVideoViewedFallback;

    private RewardedVideo() {
    }

    /**
     * The null check is repeated inside the lock so that two threads passing the first check
     * together still create only one instance.
     */
    public static RewardedVideo getInstance() {
        if (sSingleton == null) {
            synchronized (RewardedVideo.class) {
                if (sSingleton == null) {
                    sSingleton = new RewardedVideo();
                }
            }
        }
        return sSingleton;
    }

    private HashMap<RewardedVideoUnit, RewardedAdObject> mAdUnitMap;

    /**
     * Expects {"rewarded_video":{"admob_mediation":{...}}} with three id keys. A JSONException
     * stops parsing at the first failing key, so if "end_minigame_rewarded_video" is missing, only
     * the level-up id is set and the other two keep their earlier values (null on a first call),
     * yet wrappers are still built with them.
     */
    public void init(String jsonArg, Context applicationContextArg) {

        try {
            JSONObject jsonObject = new JSONObject(jsonArg);
            JSONObject rewardedVideo = jsonObject.getJSONObject("rewarded_video");
            JSONObject admobMediation = rewardedVideo.getJSONObject("admob_mediation");
            smLevelUpAdUnitId = admobMediation.getString("level_up_rewarded_video");
            smEndMinigameAdUnitId = admobMediation.getString("end_minigame_rewarded_video");
            smOutOfCoinsAdUnitId = admobMediation.getString("out_of_coins_rewarded_video");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Each init replaces the map, so calling it again builds new wrappers and reloads all
        // three placements.
        mAdUnitMap = new HashMap<>();
        mAdUnitMap.put(RewardedVideoUnit.LEVEL_UP, new RewardedAdObject(applicationContextArg, smLevelUpAdUnitId));
        mAdUnitMap.put(RewardedVideoUnit.END_MINIGAME, new RewardedAdObject(applicationContextArg, smEndMinigameAdUnitId));
        mAdUnitMap.put(RewardedVideoUnit.OUT_OF_COINS, new RewardedAdObject(applicationContextArg, smOutOfCoinsAdUnitId));

        Log.d("Rewarded", "LEVEL_UP Ad Unit Id: " + smLevelUpAdUnitId);
        Log.d("Rewarded", "OUT_OF_COINS Ad Unit Id: " + smOutOfCoinsAdUnitId);
        Log.d("Rewarded", "END_MINIGAME Ad Unit Id: " + smEndMinigameAdUnitId);

        for (Map.Entry<RewardedVideoUnit, RewardedAdObject> entry : mAdUnitMap.entrySet())
            entry.getValue().loadAd();
    }

    public boolean isNetworkAvailable(Context context) {
        // The getActiveNetworkInfo call needs the ACCESS_NETWORK_STATE permission. A null result
        // means there is no active network, which counts as offline.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public void showVideoRewardedAds(Context context, RewardedVideoUnit mAdUnit, RewardedVideoViewed rewardedVideoViewedArg) {

        // A null or unmapped unit makes get return null, and the method then does nothing, without
        // a toast or a callback.
        RewardedAdObject rewardedAdObject = mAdUnitMap.get(mAdUnit);

        if (rewardedAdObject != null) {
            rewardedAdObject.setRewardedVideoViewedInterface(rewardedVideoViewedArg);
            // The fallback is one outer field shared by all wrappers, so the most recent caller of
            // this method receives callbacks from any wrapper whose own callback is null.
            rewardedVideoViewedFallback = rewardedVideoViewedArg;
            // When offline, only a toast is shown, and the callback gets no adNotLoaded.
            if (isNetworkAvailable(context))
                rewardedAdObject.showAd();
            else
                Toast.makeText(context, "Please check your internet connection and try again.", Toast.LENGTH_SHORT).show();
        }
    }

    public boolean isAdLoaded(RewardedVideoUnit mAdUnit) {
        // The wrapper's isAdLoaded starts a new load when none is ready, so polling this method
        // also triggers reloads.
        if (mAdUnitMap.get(mAdUnit) != null)
            return mAdUnitMap.get(mAdUnit).isAdLoaded();
        return false;
    }

    public enum RewardedVideoUnit {
        LEVEL_UP,
        OUT_OF_COINS,
        END_MINIGAME
    }

    public interface RewardedVideoViewed {
        void awardWinnings();

        void adNotLoaded();
    }

    /**
     * This is a non-static inner class so that it can read the outer rewardedVideoViewedFallback.
     */
    class RewardedAdObject implements RewardedVideoAdListener {
        private String adUnitId;
        private RewardedVideoAd rewardedVideoAd;
        private RewardedVideoViewed rewardedVideoViewed;

        RewardedAdObject(Context applicationContextArg, String adUnitIdArg) {
            adUnitId = adUnitIdArg;
            rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(applicationContextArg);
        }

        public void loadAd() {
            // The listener is set again before every load so that load and reward events reach
            // this wrapper.
            rewardedVideoAd.setRewardedVideoAdListener(this);
            rewardedVideoAd.loadAd(adUnitId, new AdRequest.Builder().build());
        }

        public boolean isAdLoaded() {
            if (!rewardedVideoAd.isLoaded())
                loadAd();
            return rewardedVideoAd.isLoaded();
        }

        /**
         * No load is started here. The wrapper's own callback takes priority over the shared
         * fallback, and if both are null, nothing happens.
         */
        public void showAd() {
            if (rewardedVideoAd.isLoaded())
                rewardedVideoAd.show();
            else if (rewardedVideoViewed != null)
                rewardedVideoViewed.adNotLoaded();
            else if (rewardedVideoViewedFallback != null)
                rewardedVideoViewedFallback.adNotLoaded();
        }

        public String getAdUnitId() {
            return adUnitId;
        }

        public void setAdUnitId(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public RewardedVideoAd getRewardedVideoAd() {
            return rewardedVideoAd;
        }

        public void setRewardedVideoAd(RewardedVideoAd rewardedVideoAd) {
            this.rewardedVideoAd = rewardedVideoAd;
        }

        public void setRewardedVideoViewedInterface(RewardedVideoViewed rewardedVideoViewedArg) {
            rewardedVideoViewed = rewardedVideoViewedArg;
        }

        @Override
        public void onRewardedVideoAdLoaded() {
            Log.d("Rewarded", "Rewarded Video Loaded");
        }

        @Override
        public void onRewardedVideoAdOpened() {

        }

        @Override
        public void onRewardedVideoStarted() {

        }

        @Override
        public void onRewardedVideoAdClosed() {

        }

        @Override
        public void onRewarded(RewardItem rewardItem) {
            // The same priority as in showAd applies: the wrapper's callback first, then the
            // shared fallback.
            if (rewardedVideoViewed != null)
                rewardedVideoViewed.awardWinnings();
            else if (rewardedVideoViewedFallback != null)
                rewardedVideoViewedFallback.awardWinnings();
            // The next ad is loaded only after a reward. An ad closed without a reward is not
            // reloaded here, and a later isAdLoaded call will start that load.
            loadAd();
        }

        @Override
        public void onRewardedVideoAdLeftApplication() {

        }

        @Override
        public void onRewardedVideoAdFailedToLoad(int i) {
            // A failed load is only logged and not retried. Another load happens on the next
            // isAdLoaded call or reward.
            Log.d("Rewarded", "Rewarded Video Failed to load, Error Code:" + i);
        }
    }
}
