// Stand-in for Google Play Games services (com.google.android.gms.games.InvitationsClient): signed
// out, so no invitation arrives and the inbox task fails with SIGN_IN_REQUIRED.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.games.multiplayer.InvitationCallback;
import com.google.android.gms.tasks.Task;

public class InvitationsClient {

    InvitationsClient() {
    }

    public Task<Void> registerInvitationCallback(InvitationCallback callback) {
        return Games.signedOut();
    }

    public Task<Boolean> unregisterInvitationCallback(InvitationCallback callback) {
        return Games.signedOut();
    }

    public Task<Intent> getInvitationInboxIntent() {
        return Games.signedOut();
    }
}
