/*
 * Loads one AdMob rewarded video using the mediation id from AdLibrary and plays it as soon as it
 * loads, calling the caller back when the user earns the reward. Toasts mark load, open and
 * reward. Start, close, leaving the app and load failure get no handling, so a failed load never
 * reaches the caller.
 */
package com.zenrarel.library.adlibrary_dev;

import android.content.Context;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class RewardedVideo {
    RewardedVideoAd mRewardedVideoAd;

    public void showVideoRewardedAds(final Context context, final RewardedVideoViewed rewardedVideoViewed) {
        // Each call sets a new listener on the instance returned here, replacing any earlier
        // listener on that instance.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(context);
        mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                Toast.makeText(context, "Loaded", Toast.LENGTH_SHORT).show();
                // The video is shown immediately on load, without waiting for the caller.
                if (mRewardedVideoAd.isLoaded()) {
                    mRewardedVideoAd.show();
                }
            }

            @Override
            public void onRewardedVideoAdOpened() {
                Toast.makeText(context, "Opened", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onRewardedVideoStarted() {

            }

            @Override
            public void onRewardedVideoAdClosed() {

            }

            @Override
            public void onRewarded(RewardItem rewardItem) {
                Toast.makeText(context, "Rewarded", Toast.LENGTH_SHORT).show();
                rewardedVideoViewed.awardWinnings();

            }

            @Override
            public void onRewardedVideoAdLeftApplication() {

            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int i) {

            }
        });
        mRewardedVideoAd.loadAd(AdLibrary.getInstance().admobVideoRewardedMainLobbyMediationId, new AdRequest.Builder().build());
    }


    /**
     * Implemented by the caller; awardWinnings runs once per onRewarded event from the listener.
     */
    public interface RewardedVideoViewed {
        void awardWinnings();
    }
}
