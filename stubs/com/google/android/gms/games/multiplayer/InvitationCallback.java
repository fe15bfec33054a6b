// Stand-in for Google Play Games real-time multiplayer
// (com.google.android.gms.games.multiplayer.InvitationCallback): what the app implements.
package com.google.android.gms.games.multiplayer;

public abstract class InvitationCallback {

    public abstract void onInvitationReceived(Invitation invitation);

    public abstract void onInvitationRemoved(String invitationId);
}
