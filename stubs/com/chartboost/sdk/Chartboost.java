// Stand-in for the Chartboost SDK (com.chartboost.sdk.Chartboost): no ad is ever found; caching
// an interstitial answers the delegate's didFailToLoadInterstitial with NO_AD_FOUND, and nothing
// is ever shown.
package com.chartboost.sdk;

import android.app.Activity;

import com.chartboost.sdk.Libraries.CBLogging;
import com.chartboost.sdk.Model.CBError;

public final class Chartboost {

    private static ChartboostDelegate delegate;

    private Chartboost() {
    }

    public static void startWithAppId(Activity activity, String appId, String appSignature) {
    }

    public static void setLoggingLevel(CBLogging.Level level) {
    }

    public static void setDelegate(ChartboostDelegate chartboostDelegate) {
        delegate = chartboostDelegate;
    }

    public static void onCreate(Activity activity) {
    }

    public static void onStart(Activity activity) {
    }

    /**
     * Fails at once, inside the call; the SDK reports a failed load later, after its network
     * request.
     */
    public static void cacheInterstitial(String location) {
        if (delegate != null) {
            delegate.didFailToLoadInterstitial(location, CBError.CBImpressionError.NO_AD_FOUND);
        }
    }

    public static void showInterstitial(String location) {
        // nothing cached, nothing shown
    }
}
