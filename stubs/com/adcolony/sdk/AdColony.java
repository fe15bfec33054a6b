// Stand-in for the AdColony SDK (com.adcolony.sdk.AdColony): no ad is ever filled, so the
// listener's onRequestFilled is never called and nothing is shown.
package com.adcolony.sdk;

import android.util.Log;

public final class AdColony {

    private AdColony() {
    }

    public static boolean requestInterstitial(String zoneId, AdColonyInterstitialListener listener) {
        Log.i("AdColony", "no ad for zone " + zoneId);
        return false;
    }
}
