// Stand-in for Google Play Games real-time multiplayer (com.google.android.gms.games.multiplayer.Multiplayer):
// the extra keys the app reads from the games screens' results.
package com.google.android.gms.games.multiplayer;

public final class Multiplayer {

    public static final String EXTRA_INVITATION = "multiplayer_invitation";

    public static final String EXTRA_MIN_AUTOMATCH_PLAYERS = "min_automatch_players";

    public static final String EXTRA_MAX_AUTOMATCH_PLAYERS = "max_automatch_players";

    private Multiplayer() {
    }
}
