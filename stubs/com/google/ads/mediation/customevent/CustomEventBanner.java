// Stand-in for AdMob mediation (com.google.ads.mediation.customevent.CustomEventBanner): the custom
// banner event the app's adapter implements. No mediation runs here, so nothing calls it.
package com.google.ads.mediation.customevent;

import android.app.Activity;

import com.google.ads.AdSize;
import com.google.ads.mediation.MediationAdRequest;

public interface CustomEventBanner {

    void requestBannerAd(CustomEventBannerListener listener, Activity activity, String label,
            String serverParameter, AdSize adSize, MediationAdRequest request, Object customEventExtra);

    void destroy();
}
