// Stand-in for Google Mobile Ads (com.google.android.gms.ads.MobileAds): hands out the rewarded
// video object, which never has an ad.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public final class MobileAds {

    private MobileAds() {
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        // New each call, unlike the real singleton.
        return new RewardedVideoAd();
    }
}
