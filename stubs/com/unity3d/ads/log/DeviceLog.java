// Stand-in for Unity Ads logging (com.unity3d.ads.log.DeviceLog): debug messages go to the log.
package com.unity3d.ads.log;

import android.util.Log;

public final class DeviceLog {

    private DeviceLog() {
    }

    public static void debug(String message) {
        Log.d("UnityAds", message);
    }
}
