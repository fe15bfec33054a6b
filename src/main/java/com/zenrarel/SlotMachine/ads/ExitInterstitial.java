/*
 * Keeps one process-wide interstitial ad, created lazily by getInstance and bound to an activity
 * by init. Until init runs, isAdLoaded returns false and showExitInterstitial does nothing.
 * Closing an ad notifies the activity through ExitInterstitialListener and at once loads the next
 * ad.
 */
package com.zenrarel.SlotMachine.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class ExitInterstitial {
    private ExitInterstitialListener mListener;
    private InterstitialAd mInterstitialAd;
    private static ExitInterstitial INSTANCE = null;
    private static Object lock = new Object();

    private ExitInterstitial() {

    }


    public static ExitInterstitial getInstance() {
        if (INSTANCE == null) {
            // The second check inside the lock stops a thread that waited on it from creating
            // another instance.
            synchronized (lock) {
                if (INSTANCE == null) {
                    INSTANCE = new ExitInterstitial();
                }
            }
        }

        return INSTANCE;
    }


    public void init(Activity activity) {
        // The activity must implement ExitInterstitialListener, or init throws before any ad is
        // created; calling init again replaces both the listener and the ad.
        if (activity instanceof ExitInterstitialListener) {
            mListener = (ExitInterstitialListener) activity;
        } else {
            throw new ClassCastException("Activity must implement ExitInterstitialListener to show ExitInterstitial!");
        }

        mInterstitialAd = new InterstitialAd(activity);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                if (mListener != null) {
                    mListener.onAdClosed();
                }

                // preload the next ad once this one is dismissed
                AdRequest adRequest = new AdRequest.Builder().build();
                mInterstitialAd.loadAd(adRequest);
            }
        });
    }


    public boolean isAdLoaded() {
        if (mInterstitialAd == null) {
            return false;
        }
        return mInterstitialAd.isLoaded();
    }


    public void showExitInterstitial() {
        if (mInterstitialAd != null) {
            // Does nothing while the ad is still loading, so callers can check isAdLoaded first
            // and choose another exit path.
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
        }
    }

}
