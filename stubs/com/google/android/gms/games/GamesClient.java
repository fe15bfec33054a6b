// Stand-in for Google Play Games services (com.google.android.gms.games.GamesClient): signed out,
// so its task fails with SIGN_IN_REQUIRED.
package com.google.android.gms.games;

import android.os.Bundle;

import com.google.android.gms.tasks.Task;

public class GamesClient {

    GamesClient() {
    }

    public Task<Bundle> getActivationHint() {
        return Games.signedOut();
    }
}
