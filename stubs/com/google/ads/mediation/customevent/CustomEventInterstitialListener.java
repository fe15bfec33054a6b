// Stand-in for AdMob mediation (com.google.ads.mediation.customevent.CustomEventInterstitialListener):
// what a custom interstitial event reports back.
package com.google.ads.mediation.customevent;

public interface CustomEventInterstitialListener {

    void onReceivedAd();

    void onFailedToReceiveAd();

    void onPresentScreen();

    void onDismissScreen();

    void onLeaveApplication();
}
