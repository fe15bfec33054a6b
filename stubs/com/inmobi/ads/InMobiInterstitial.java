// Stand-in for the InMobi SDK (com.inmobi.ads.InMobiInterstitial): every load answers "no ad"
// through the listener's onAdLoadFailed with NO_FILL, posted to the main thread; nothing is shown.
package com.inmobi.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class InMobiInterstitial {

    public interface InterstitialAdListener {

        void onAdInteraction(InMobiInterstitial interstitial, Map<Object, Object> params);

        void onAdDisplayed(InMobiInterstitial interstitial);

        void onAdDismissed(InMobiInterstitial interstitial);

        void onAdLoadFailed(InMobiInterstitial interstitial, InMobiAdRequestStatus status);

        void onAdLoadSucceeded(InMobiInterstitial interstitial);

        void onUserLeftApplication(InMobiInterstitial interstitial);

        void onAdRewardActionCompleted(InMobiInterstitial interstitial, Map<Object, Object> rewards);
    }

    private final InterstitialAdListener listener;

    public InMobiInterstitial(Context context, long placementId, InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdLoadFailed(InMobiInterstitial.this,
                        new InMobiAdRequestStatus(InMobiAdRequestStatus.StatusCode.NO_FILL, "No ad available"));
            }
        });
    }

    /**
     * Fixed false, where the SDK reports true once a load has succeeded.
     */
    public boolean isReady() {
        return false;
    }

    public void show() {
        // nothing loaded, nothing shown
    }
}
