// Stand-in for Google Play Games services (com.google.android.gms.games.Players, reached as
// Games.Players): signed out, so there is no current player (null).
package com.google.android.gms.games;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * A class here; the real Players is an interface.
 */
public final class Players {

    /** Result of loading players; the app only keeps a field of this type. */
    public interface LoadPlayersResult {
    }

    Players() {
    }

    public String getCurrentPlayerId(GoogleApiClient client) {
        return null;
    }

    public Player getCurrentPlayer(GoogleApiClient client) {
        return null;
    }
}
