// Stand-in for Google Mobile Ads (com.google.android.gms.ads.InterstitialAd): every load answers
// "no ad" through the listener's onAdFailedToLoad, posted to the main thread as a real load
// answers later, so a listener set right after loadAd still hears it. Nothing is ever shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {

    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    /**
     * The ID is ignored, so loadAd never throws for a missing ID as the real class does.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
        // nothing loaded, nothing shown
    }
}
