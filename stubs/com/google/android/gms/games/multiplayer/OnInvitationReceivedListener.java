// Stand-in for Google Play Games real-time multiplayer
// (com.google.android.gms.games.multiplayer.OnInvitationReceivedListener): what the app implements.
package com.google.android.gms.games.multiplayer;

public interface OnInvitationReceivedListener {

    void onInvitationReceived(Invitation invitation);

    void onInvitationRemoved(String invitationId);
}
