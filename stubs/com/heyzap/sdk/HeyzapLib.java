// Stand-in for the Heyzap check-in SDK (com.heyzap.sdk.HeyzapLib): there is no Heyzap service, so
// a check-in only goes to the log.
package com.heyzap.sdk;

import android.content.Context;
import android.util.Log;

public final class HeyzapLib {

    private HeyzapLib() {
    }

    public static void checkin(Context context) {
        checkin(context, "");
    }

    public static void checkin(Context context, String message) {
        Log.i("HeyzapLib", "checkin (not sent): " + message);
    }
}
