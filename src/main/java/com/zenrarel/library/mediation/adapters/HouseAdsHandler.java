/*
 * Serves in-house ads by starting the ActivityOtherApps screen as if it were an interstitial. Both
 * request entry points go through handleRequest, with only one of the two listener types set and
 * the other null. Success is reported as soon as startActivity returns, and any exception while
 * building or starting the intent is reported as a failure under the "houseads" name. The adType
 * given at construction sets the "loc" extra that the launched screen receives.
 */
package com.zenrarel.library.mediation.adapters;

import android.app.Activity;
import android.content.Intent;

import com.zenrarel.common.ZenrarelLogger_AdLib;
import com.zenrarel.library.adlibrary_dev.ActivityOtherApps;
import com.zenrarel.library.mediation.ApInterstitialCallbackListener;
import com.zenrarel.library.mediation.ApInterstitialHandler;
import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.customevent.CustomEventInterstitial;
import com.google.ads.mediation.customevent.CustomEventInterstitialListener;

public class HouseAdsHandler implements ApInterstitialHandler, CustomEventInterstitial {

    private static final String providerName = "houseads";
    /**
     * Package-private. A value of 1 sends loc=interstitial and 0 sends loc=launch; any other value
     * adds no extra at all.
     */
    int adType;

    /**
     * adType keeps its default of 0, so requests from an instance built this way are tagged
     * "launch".
     */
    public HouseAdsHandler() {

    }

    public HouseAdsHandler(int adType) {
        this.adType = adType;
    }

    @Override
    public void requestForInterstitial(ApInterstitialCallbackListener apIntersListener,
                                       Activity activity) {
        handleRequest(null, apIntersListener, activity);
    }

    @Override
    public void requestInterstitialAd(final CustomEventInterstitialListener listener,
                                      Activity activity, String label, String serverParameter,
                                      MediationAdRequest request, Object customEventExtras) {
        handleRequest(listener, null, activity);
    }

    @Override
    public void showInterstitial() {

    }

    @Override
    public String getProviderName() {
        return providerName;
    }

    private void handleRequest(CustomEventInterstitialListener adMobListener,
                               ApInterstitialCallbackListener apIntersListener,
                               Activity activity) {
        try {
            ZenrarelLogger_AdLib.d("AdLibrary", "handleHouseAds() called");
            // If activity is null, the call on it throws, and the catch turns that into a failure
            // report.
            Intent i = new Intent(activity, ActivityOtherApps.class);
            // 1: interstitial, 0: application launch
            if (adType == 1)
                i.putExtra("loc", "interstitial");
            else if (adType == 0)
                i.putExtra("loc", "launch");
            activity.startActivity(i);
            // Success is reported right after startActivity returns, without waiting for the
            // launched screen to appear.
            if (adMobListener != null)
                adMobListener.onReceivedAd();

            if (apIntersListener != null)
                apIntersListener.onReceivedAd(providerName);
        }
        catch (Exception e) {
            // The catch logs the exception text and then notifies whichever listener was supplied,
            // so the caller can move on to another provider.
            ZenrarelLogger_AdLib.d("AdLibrary",
                    "Exception in handleHouseAds(). RollingOver. Exception is-->" + e.toString());

            if (adMobListener != null)
                adMobListener.onFailedToReceiveAd();

            if (apIntersListener != null)
                apIntersListener.onFailure(providerName);
        }
    }

    @Override
    public void destroy() {

    }

}
