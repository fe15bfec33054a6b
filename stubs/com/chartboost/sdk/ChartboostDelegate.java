// Stand-in for the Chartboost SDK (com.chartboost.sdk.ChartboostDelegate): the callbacks the app's
// delegate overrides and calls up to. The stand-in only ever calls didFailToLoadInterstitial.
package com.chartboost.sdk;

import android.app.Activity;

import com.chartboost.sdk.Model.CBError;

public abstract class ChartboostDelegate {

    public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {
    }

    public void didDisplayInterstitial(String location) {
    }

    public boolean shouldDisplayMoreApps(String location) {
        return true;
    }

    public boolean shouldRequestMoreApps(String location) {
        return true;
    }

    public void didPauseClickForConfirmation() {
    }

    public void didPauseClickForConfirmation(Activity activity) {
    }

    public void didFailToRecordClick(String uri, CBError.CBClickError error) {
    }

    public void willDisplayVideo(String location) {
    }
}
