// Stand-in for Google Mobile Ads (com.google.android.gms.ads.reward.RewardItem): the reward handed
// to onRewarded; the app reads nothing from it, and no reward is ever given here.
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
