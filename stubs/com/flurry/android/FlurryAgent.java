// Stand-in for Flurry Analytics (com.flurry.android.FlurryAgent): no usable served version has the
// calls the app makes. Sessions and events go to the log only; nothing is sent.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class FlurryAgent {

    private static final String TAG = "FlurryAgent";

    private FlurryAgent() {
    }

    public static void setLogEnabled(boolean enabled) {
        // events always go to the log
    }

    public static void setLogLevel(int level) {
        // events always go to the log
    }

    public static void setLogEvents(boolean enabled) {
        // events always go to the log
    }

    /**
     * Ignores context and apiKey and starts nothing, so the session and event calls work with or
     * without it.
     */
    public static void init(Context context, String apiKey) {
        Log.i(TAG, "init");
    }

    public static void onStartSession(Context context) {
        Log.i(TAG, "session start: " + context.getClass().getSimpleName());
    }

    public static void onStartSession(Context context, String apiKey) {
        onStartSession(context);
    }

    public static void onEndSession(Context context) {
        Log.i(TAG, "session end: " + context.getClass().getSimpleName());
    }

    public static void onEvent(String eventId, Map<String, String> parameters) {
        logEvent(eventId, parameters);
    }

    public static void logEvent(String eventId, Map<String, String> parameters) {
        Log.i(TAG, "event: " + eventId + (parameters == null ? "" : " " + parameters));
    }
}
