// Stand-in for AdMob mediation (com.google.ads.mediation.customevent.CustomEventInterstitial): the
// custom interstitial event the app's adapters implement. No mediation runs here, so nothing calls
// it but the app itself.
package com.google.ads.mediation.customevent;

import android.app.Activity;

import com.google.ads.mediation.MediationAdRequest;

public interface CustomEventInterstitial {

    void requestInterstitialAd(CustomEventInterstitialListener listener, Activity activity, String label,
            String serverParameter, MediationAdRequest request, Object customEventExtra);

    void showInterstitial();

    void destroy();
}
