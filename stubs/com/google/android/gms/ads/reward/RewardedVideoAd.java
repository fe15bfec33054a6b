// Stand-in for Google Mobile Ads (com.google.android.gms.ads.reward.RewardedVideoAd): every load
// answers "no ad" through onRewardedVideoAdFailedToLoad, posted to the main thread; nothing is
// shown and no reward is given.
package com.google.android.gms.ads.reward;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

/**
 * A class here; the real RewardedVideoAd is an interface obtained only through MobileAds.
 */
public final class RewardedVideoAd {

    private RewardedVideoAdListener listener;

    public void setRewardedVideoAdListener(RewardedVideoAdListener rewardedVideoAdListener) {
        listener = rewardedVideoAdListener;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRewardedVideoAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
        // nothing loaded, nothing shown
    }
}
