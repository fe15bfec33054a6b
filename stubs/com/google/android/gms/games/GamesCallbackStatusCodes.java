// Stand-in for Google Play Games services (com.google.android.gms.games.GamesCallbackStatusCodes):
// the status the app compares room callbacks against.
package com.google.android.gms.games;

public final class GamesCallbackStatusCodes {

    public static final int OK = 0;

    private GamesCallbackStatusCodes() {
    }
}
