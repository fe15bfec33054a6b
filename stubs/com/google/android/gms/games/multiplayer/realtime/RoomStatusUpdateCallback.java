// Stand-in for Google Play Games real-time multiplayer
// (com.google.android.gms.games.multiplayer.realtime.RoomStatusUpdateCallback): what the app implements.
package com.google.android.gms.games.multiplayer.realtime;

import java.util.List;

/**
 * All twelve room and peer events are abstract, so an app subclass must implement each one, as in
 * Play Games.
 */
public abstract class RoomStatusUpdateCallback {

    public abstract void onRoomConnecting(Room room);

    public abstract void onRoomAutoMatching(Room room);

    public abstract void onPeerInvitedToRoom(Room room, List<String> participantIds);

    public abstract void onPeerDeclined(Room room, List<String> participantIds);

    public abstract void onPeerJoined(Room room, List<String> participantIds);

    public abstract void onPeerLeft(Room room, List<String> participantIds);

    public abstract void onConnectedToRoom(Room room);

    public abstract void onDisconnectedFromRoom(Room room);

    public abstract void onPeersConnected(Room room, List<String> participantIds);

    public abstract void onPeersDisconnected(Room room, List<String> participantIds);

    public abstract void onP2PConnected(String participantId);

    public abstract void onP2PDisconnected(String participantId);
}
