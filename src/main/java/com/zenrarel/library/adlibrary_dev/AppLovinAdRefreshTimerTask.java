/*
 * Timer task that asks an AppLovin ad view for its next ad on every tick, calling it directly from
 * the timer's thread.
 */
package com.zenrarel.library.adlibrary_dev;

import com.zenrarel.common.ZenrarelLogger_AdLib;
import com.applovin.adview.AppLovinAdView;

import java.util.TimerTask;

public class AppLovinAdRefreshTimerTask extends TimerTask {
    private AppLovinAdView appLovinBannerAdView;

    public AppLovinAdRefreshTimerTask(AppLovinAdView admob) {
        appLovinBannerAdView = admob;
    }

    @Override
    public void run() {
        ZenrarelLogger_AdLib.i("AdLibrary", "AppLovin banner ads refreshing. ");
        appLovinBannerAdView.loadNextAd();
    }
}
