/*
 * Adapter for the "mobilecore" provider that loads no ad. When the mediation layer asks for an
 * interstitial, it logs the request and at once reports a presented screen. handleRequest takes
 * one listener of each callback type, either of which may be null, and notifies each one that is
 * set. If a callback throws, those same listeners get failure notices instead. showInterstitial
 * only logs, and destroy does nothing.
 */
package com.zenrarel.library.mediation.adapters;

import android.app.Activity;

import com.zenrarel.common.ZenrarelLogger_AdLib;
import com.zenrarel.library.mediation.ApInterstitialCallbackListener;
import com.zenrarel.library.mediation.ApInterstitialHandler;
import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.customevent.CustomEventInterstitial;
import com.google.ads.mediation.customevent.CustomEventInterstitialListener;

public class CustomMobileCoreHandler implements ApInterstitialHandler, CustomEventInterstitial {

    private static boolean mForceShow = true;

    @Override
    public void requestInterstitialAd(CustomEventInterstitialListener listener,
                                      Activity activity, String label, String serverParameter,
                                      MediationAdRequest request, Object customEventExtras) {
        // Passes null for the second listener type, so only the mediation listener hears the
        // outcome.
        handleRequest(activity, listener, null);
    }

    @Override
    public void requestForInterstitial(ApInterstitialCallbackListener apIntersListener,
                                       Activity activity) {
    }

    private void handleRequest(Activity activity,
                               CustomEventInterstitialListener googleListener,
                               ApInterstitialCallbackListener apListener) {
        try {
            ZenrarelLogger_AdLib.d("AdLibrary", "******************HANDLE MOBILE CORE*************************");

            // No ad is loaded here; listeners are told right away that the screen was presented
            if (googleListener != null)
                googleListener.onPresentScreen();

            if (apListener != null)
                apListener.onPresented();
        }
        catch (Exception e) {
            ZenrarelLogger_AdLib.d("AdLibrary", "FAILED TO RECIEVE MOBILE CORE AD");

            if (googleListener != null)
                googleListener.onFailedToReceiveAd();

            if (apListener != null)
                apListener.onFailure("mobilecore");
        }

    }

    @Override
    public void showInterstitial() {
        ZenrarelLogger_AdLib.e("AdLibrary", "showInterstitial() called.");
    }

    @Override
    public String getProviderName() {
        // Matches the name passed to onFailure in handleRequest.
        return "mobilecore";
    }

    @Override
    public void destroy() {

    }

    /**
     * The field is static, so this setting is shared by every instance of the class.
     */
    public static void setForceShow(boolean forceShow) {
        mForceShow = forceShow;
    }
}
