// Stand-in for Amazon GameCircle (com.amazon.ags.api.AmazonGamesClient): no GameCircle service is
// present, so the player is signed out: initialize answers onServiceNotReady and never hands out
// a client.
package com.amazon.ags.api;

import android.app.Activity;

import com.amazon.ags.api.achievements.AchievementsClient;
import com.amazon.ags.api.overlay.PopUpLocation;

import java.util.EnumSet;

public abstract class AmazonGamesClient {

    public static void initialize(Activity activity, AmazonGamesCallback callback, EnumSet<AmazonGamesFeature> features) {
        callback.onServiceNotReady(AmazonGamesStatus.NOT_SIGNED_IN);
    }

    public static void release() {
    }

    public abstract void setPopUpLocation(PopUpLocation location);

    public abstract AchievementsClient getAchievementsClient();
}
