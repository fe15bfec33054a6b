// Stand-in for Google Play Games services (com.google.android.gms.games.GamesClientStatusCodes):
// names a status code for the app's error message.
package com.google.android.gms.games;

public final class GamesClientStatusCodes {

    private GamesClientStatusCodes() {
    }

    public static String getStatusCodeString(int statusCode) {
        // Number only, not the real code name.
        return "status " + statusCode;
    }
}
