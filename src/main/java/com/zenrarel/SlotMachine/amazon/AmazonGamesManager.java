/*
 * Keeps one process-wide Amazon Games client with only the achievements feature enabled. The
 * Activity must be stored through getInstance().init before initialize() is called, because
 * initialize passes that stored activity and the shared callback to AmazonGamesClient.initialize.
 * The client arrives asynchronously in onServiceReady, so getAmazonGamesClient returns null until
 * the service reports ready. releaseAmazonGamesClient calls release only after a client has been
 * received.
 */
package com.zenrarel.SlotMachine.amazon;

import android.app.Activity;
import android.util.Log;

import com.amazon.ags.api.AmazonGamesCallback;
import com.amazon.ags.api.AmazonGamesClient;
import com.amazon.ags.api.AmazonGamesFeature;
import com.amazon.ags.api.AmazonGamesStatus;
import com.amazon.ags.api.overlay.PopUpLocation;

import java.util.EnumSet;

public class AmazonGamesManager {

    private static String LOG_TAG = "AmazonGamesClient";

    private static AmazonGamesClient agsClient;

    /**
     * The callback is the only place agsClient is assigned. A not-ready status is only logged and
     * leaves agsClient unchanged.
     */
    static AmazonGamesCallback callback = new AmazonGamesCallback() {
        @Override
        public void onServiceNotReady(AmazonGamesStatus status) {
            // The service is currently unavailable.
            Log.d(LOG_TAG, "Amazon Services Not Ready: " + status.toString());
        }

        @Override
        public void onServiceReady(AmazonGamesClient amazonGamesClient) {
            agsClient = amazonGamesClient;
            agsClient.setPopUpLocation(PopUpLocation.TOP_CENTER);
            // The Amazon Game Services PopUp window will appear at the top center of the activity on your game
            Log.d(LOG_TAG, "Amazon Services Ready");
        }
    };


    private static EnumSet<AmazonGamesFeature> myGameFeatures = EnumSet.of(AmazonGamesFeature.Achievements);
    private static AmazonGamesManager mAchievementMgr = new AmazonGamesManager();
    private static Activity activity = null;

    private AmazonGamesManager () {}

    /**
     * The activity field is static, so only the first Activity passed in is kept and later calls
     * are ignored.
     */
    public void init (Activity activity) {
        if (this.activity == null)
            this.activity = activity;
    }

    public static AmazonGamesManager getInstance() {
        return mAchievementMgr;
    }

    public static void initialize() {
        AmazonGamesClient.initialize(activity, callback, myGameFeatures);
    }

    public static AmazonGamesClient getAmazonGamesClient() { return agsClient; }

    public static void releaseAmazonGamesClient() {
        if (agsClient != null) {
            AmazonGamesClient.release();
        }
    }
}
