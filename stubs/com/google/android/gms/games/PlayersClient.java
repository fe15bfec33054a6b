// Stand-in for Google Play Games services (com.google.android.gms.games.PlayersClient): signed out,
// so there is no current player and the task fails with SIGN_IN_REQUIRED.
package com.google.android.gms.games;

import com.google.android.gms.tasks.Task;

public class PlayersClient {

    PlayersClient() {
    }

    public Task<Player> getCurrentPlayer() {
        return Games.signedOut();
    }
}
