// Stand-in for Crashlytics crash reporting (com.crashlytics.android.Crashlytics): nothing is
// reported anywhere; the messages the app logs go to the log.
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {

    public static void log(int priority, String tag, String msg) {
        Log.println(priority, tag, msg);
    }
}
