// Stand-in for Google Play Games real-time multiplayer (reached as Games.RealTimeMultiplayer):
// signed out, so no room is made, joined or left and no message is sent (sendReliableMessage
// answers -1, the failure token).
package com.google.android.gms.games.multiplayer.realtime;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * A class here; the real RealTimeMultiplayer is an interface reached through the Games field.
 */
public final class RealTimeMultiplayer {

    public interface ReliableMessageSentCallback {
        void onRealTimeMessageSent(int statusCode, int tokenId, String recipientParticipantId);
    }

    public RealTimeMultiplayer() {
    }

    public void create(GoogleApiClient client, RoomConfig config) {
    }

    public void join(GoogleApiClient client, RoomConfig config) {
    }

    public void leave(GoogleApiClient client, RoomUpdateListener listener, String roomId) {
    }

    public void declineInvitation(GoogleApiClient client, String invitationId) {
    }

    public Intent getSelectOpponentsIntent(GoogleApiClient client, int minPlayers, int maxPlayers) {
        throw new IllegalStateException("Not signed in to Google Play Games");
    }

    public Intent getWaitingRoomIntent(GoogleApiClient client, Room room, int minParticipantsToStart) {
        throw new IllegalStateException("Not signed in to Google Play Games");
    }

    public int sendReliableMessage(GoogleApiClient client, ReliableMessageSentCallback callback, byte[] messageData,
            String roomId, String recipientParticipantId) {
        return -1;
    }
}
