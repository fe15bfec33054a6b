// Stand-in for the MdotM ads SDK (com.mdotm.android.view.MdotMInterstitial): every load answers
// "no ad" through onFailedToReceiveInterstitialAd, posted to the main thread; nothing is shown.
package com.mdotm.android.view;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.mdotm.android.listener.MdotMAdEventListener;
import com.mdotm.android.model.MdotMAdRequest;

public class MdotMInterstitial {

    public MdotMInterstitial(Activity activity) {
    }

    public void loadInterstitial(final MdotMAdEventListener listener, MdotMAdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onFailedToReceiveInterstitialAd();
            }
        });
    }

    public void showInterstitial(Activity activity) {
        // nothing loaded, nothing shown
    }
}
