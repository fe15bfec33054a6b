// Stand-in for Google Play Games real-time multiplayer
// (com.google.android.gms.games.RealTimeMultiplayerClient): signed out, so every task fails with
// SIGN_IN_REQUIRED, no room is made and no message is sent.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.games.multiplayer.realtime.Room;
import com.google.android.gms.games.multiplayer.realtime.RoomConfig;
import com.google.android.gms.tasks.Task;

/**
 * Each task method ignores its arguments and returns Games.signedOut(), unlike Play Games, which
 * builds intents, rooms and messages from them.
 */
public class RealTimeMultiplayerClient {

    RealTimeMultiplayerClient() {
    }

    public interface ReliableMessageSentCallback {
        void onRealTimeMessageSent(int statusCode, int tokenId, String recipientParticipantId);
    }

    public Task<Intent> getSelectOpponentsIntent(int minPlayers, int maxPlayers) {
        return Games.signedOut();
    }

    public Task<Intent> getWaitingRoomIntent(Room room, int minParticipantsToStart) {
        return Games.signedOut();
    }

    public Task<Void> create(RoomConfig config) {
        return Games.signedOut();
    }

    public Task<Void> join(RoomConfig config) {
        return Games.signedOut();
    }

    public Task<Void> leave(RoomConfig config, String roomId) {
        return Games.signedOut();
    }

    public Task<Integer> sendReliableMessage(byte[] messageData, String roomId, String recipientParticipantId,
            ReliableMessageSentCallback callback) {
        return Games.signedOut();
    }
}
