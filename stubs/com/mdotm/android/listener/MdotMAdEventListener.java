// Stand-in for the MdotM ads SDK (com.mdotm.android.listener.MdotMAdEventListener): what the app
// implements. The stand-in only ever calls onFailedToReceiveInterstitialAd.
package com.mdotm.android.listener;

import com.mdotm.android.view.MdotMNativeAd;

public interface MdotMAdEventListener {

    void onLeaveApplicationFromInterstitial();

    void onInterstitialDismiss();

    void onFailedToReceiveInterstitialAd();

    void onReceiveInterstitialAd();

    void onReceiveNativeAd(MdotMNativeAd nativeAd);

    void onFailedToReceiveNativeAd();

    void didShowInterstitial();

    void onDismissScreen();

    void onInterstitialAdClick();

    void onRewardedVideoComplete(boolean completed, String reward);

    void onNativeAdClick();

    void willShowInterstitial();
}
