// Stand-in for AdMob mediation (com.google.ads.mediation.customevent.CustomEventBannerListener):
// what a custom banner event reports back.
package com.google.ads.mediation.customevent;

import android.view.View;

public interface CustomEventBannerListener {

    void onReceivedAd(View view);

    void onFailedToReceiveAd();

    void onClick();

    void onPresentScreen();

    void onLeaveApplication();
}
