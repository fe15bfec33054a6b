// Stand-in for Google Play Games services (com.google.android.gms.games.GamesActivityResultCodes):
// the result code the app checks when the waiting room closes.
package com.google.android.gms.games;

public final class GamesActivityResultCodes {

    public static final int RESULT_LEFT_ROOM = 10005;

    private GamesActivityResultCodes() {
    }
}
