// Stand-in for Google Play Games services (com.google.android.gms.games.GamesStatusCodes): the
// status the app compares room listener calls against.
package com.google.android.gms.games;

public final class GamesStatusCodes {

    public static final int STATUS_OK = 0;

    private GamesStatusCodes() {
    }
}
