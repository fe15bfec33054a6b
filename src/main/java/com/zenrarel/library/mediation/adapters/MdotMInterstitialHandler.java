/*
 * Loads an MdotM interstitial, shows it as soon as it arrives, and forwards the SDK's events to
 * whichever caller listener is set. Both request entry points go through handleRequest with one
 * listener non-null. handleRequest builds an MdotMAdRequest from AdLibrary's static key and
 * test-mode flag and creates an MdotMInterstitial bound to the activity. It then hands an
 * anonymous event listener to loadInterstitial. The anonymous listener maps receive, show,
 * dismiss, leave and failure events to the matching calls on each non-null listener, and it
 * ignores native-ad, click, rewarded-video and willShow events. Exceptions during setup are
 * reported as failures under the "mdotm" name.
 */
package com.zenrarel.library.mediation.adapters;

import android.app.Activity;

import com.zenrarel.common.ZenrarelLogger_AdLib;
import com.zenrarel.library.adlibrary_dev.AdLibrary;
import com.zenrarel.library.mediation.ApInterstitialCallbackListener;
import com.zenrarel.library.mediation.ApInterstitialHandler;
import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.customevent.CustomEventInterstitial;
import com.google.ads.mediation.customevent.CustomEventInterstitialListener;
import com.mdotm.android.listener.MdotMAdEventListener;
import com.mdotm.android.model.MdotMAdRequest;
import com.mdotm.android.view.MdotMInterstitial;
import com.mdotm.android.view.MdotMNativeAd;

public class MdotMInterstitialHandler implements ApInterstitialHandler, CustomEventInterstitial {

    @Override
    public void requestInterstitialAd(final CustomEventInterstitialListener listener,
                                      Activity activity, String label, String serverParameter,
                                      MediationAdRequest request, Object customEventExtras) {
        handleRequest(activity, listener, null);
    }

    @Override
    public void requestForInterstitial(ApInterstitialCallbackListener apIntersListener,
                                       Activity activity) {
        handleRequest(activity, null, apIntersListener);
    }

    /**
     * The parameters are final because the anonymous MdotMAdEventListener below reads all three of
     * them.
     */
    private void handleRequest(final Activity activity, final CustomEventInterstitialListener adMobListener,
                               final ApInterstitialCallbackListener apIntersListener) {
        try {
            ZenrarelLogger_AdLib.d("AdLibrary", "******************HANDLE MDOTM*************************");

            ZenrarelLogger_AdLib.i("AdLibrary","CALLLIIINNNNGGGGGGG  MDOTMMMMMMMMMMMMMMMMMMMMMMMMMM");

            MdotMAdRequest _adRequest = new MdotMAdRequest();
            // The key is a static field of AdLibrary, so every instance of this handler requests
            // ads with the same app key.
            _adRequest.setAppKey(AdLibrary.mdotmexitinterstitial_key);
            // Test mode is sent as the string "1" or "0", following the ad_testmode flag of the
            // shared AdLibrary instance.
            if(AdLibrary.getInstance().ad_testmode)
                _adRequest.setTestMode("1");
            else
                _adRequest.setTestMode("0");
            // Caching is turned on for every request made through this handler.
            _adRequest.setEnableCaching(true);

            // Final so that onReceiveInterstitialAd can show this same object once it loads.
            final MdotMInterstitial interstitial=new MdotMInterstitial(activity);

            MdotMAdEventListener onAdEvent = new MdotMAdEventListener() {

                // Only the mediation listener has a leave-application callback, so the other
                // listener is not told.
                @Override
                public void onLeaveApplicationFromInterstitial() {
                    ZenrarelLogger_AdLib.e("AdLibrary", "handleMdotMInterstitials - Left Appilication from Mdotm interstitiallllllllll");
                    if (adMobListener != null)
                        adMobListener.onLeaveApplication();
                }

                // Dismissal is forwarded from both onInterstitialDismiss and onDismissScreen with
                // the same pair of calls, so if the SDK fires both, each listener hears dismiss
                // twice.
                @Override
                public void onInterstitialDismiss() {
                    ZenrarelLogger_AdLib.e("AdLibrary", "handleMdotMInterstitials - INterstitial Dismissedddddddddddd");
                    if (apIntersListener != null)
                        apIntersListener.onDismiss();

                    if (adMobListener != null)
                        adMobListener.onDismissScreen();
                }

                // Load failures reported by the SDK arrive here, while exceptions thrown during
                // setup go to the catch below; both paths make the same two calls, in opposite
                // order.
                @Override
                public void onFailedToReceiveInterstitialAd() {
                    ZenrarelLogger_AdLib.e("AdLibrary", "handleMdotMInterstitials - Failed to receive MdotM interstitial ad.");
                    if (apIntersListener != null)
                        apIntersListener.onFailure(getProviderName());

                    if (adMobListener != null)
                        adMobListener.onFailedToReceiveAd();
                }

                @Override
                public void onReceiveInterstitialAd() {
                    ZenrarelLogger_AdLib.i("AdLibrary", "handleMdotMInterstitials - onReceiveInterstitialAd - MdotM interstitial ad received.");

                    // The ad is shown right after it is received and before listeners hear
                    // onReceivedAd; the handler's own showInterstitial is empty and plays no part
                    // in displaying the ad.
                    interstitial.showInterstitial(activity);

                    if (apIntersListener != null)
                        apIntersListener.onReceivedAd(getProviderName());

                    if (adMobListener != null)
                        adMobListener.onReceivedAd();
                }

                @Override
                public void onReceiveNativeAd(MdotMNativeAd nativeAd) {
                }

                @Override
                public void onFailedToReceiveNativeAd() {
                }

                // The SDK's confirmation that the ad is on screen becomes onPresented for one
                // listener type and onPresentScreen for the other.
                @Override
                public void didShowInterstitial() {
                    if (apIntersListener != null)
                        apIntersListener.onPresented();

                    if (adMobListener != null)
                        adMobListener.onPresentScreen();
                }

                @Override
                public void onDismissScreen() {
                    if (apIntersListener != null)
                        apIntersListener.onDismiss();

                    if (adMobListener != null)
                        adMobListener.onDismissScreen();
                }

                @Override
                public void onInterstitialAdClick() {
                }

                @Override
                public void onRewardedVideoComplete(boolean arg0, String arg1) {
                }

                @Override
                public void onNativeAdClick() {
                }

                @Override
                public void willShowInterstitial() {
                }
            };

            // Results reach callers only through onAdEvent; nothing else runs in this method after
            // the load begins.
            interstitial.loadInterstitial(onAdEvent, _adRequest);
        }
        catch (Exception e) {
            // The catch covers exceptions from building the request, creating the interstitial or
            // starting the load.
            ZenrarelLogger_AdLib.d("AdLibrary", "FAILED TO RECIEVE MDOTM ADDDDDDDDDDDDDDDDDDDDDD");

            if (adMobListener != null)
                adMobListener.onFailedToReceiveAd();

            if (apIntersListener != null)
                apIntersListener.onFailure(getProviderName());
        }

    }

    @Override
    public void showInterstitial() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public String getProviderName() {
        // This name is the one passed to onReceivedAd and onFailure, so callers can tell which
        // provider answered.
        return "mdotm";
    }

}
