/*
 * Timer task that reloads an AdMob view with a fixed request on each tick. Timer runs tasks on its
 * own thread, so run posts the loadAd call to a Handler and logs any exception from loading
 * instead of throwing it.
 */
package com.zenrarel.library.adlibrary_dev;

import android.os.Handler;

import com.zenrarel.common.ZenrarelLogger_AdLib;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.TimerTask;

public class AdmobAdRefreshTimerTask extends TimerTask {
    AdRequest request;
    AdView adMobAdView;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the task, so
     * construction must happen on a Looper thread.
     */
    Handler handler = new Handler();

    public AdmobAdRefreshTimerTask(AdView admob, AdRequest req) {
        ZenrarelLogger_AdLib.i("AdLibrary", "Admob banner ads refreshing timer task scheduledddddd. ");
        adMobAdView = admob;
        request = req;
    }

    @Override
    public void run() {
        ZenrarelLogger_AdLib.i("AdLibrary", "Admob banner ads refreshing. ");
        handler.post(new Runnable() {
            public void run() {
                try {
                    adMobAdView.loadAd(request);
                } catch (Exception e) {
                    ZenrarelLogger_AdLib.e("AdLibrary", "Exception when refreshing AdMob banner ads.");
                    e.printStackTrace();
                }
            }
        });
    }
}
