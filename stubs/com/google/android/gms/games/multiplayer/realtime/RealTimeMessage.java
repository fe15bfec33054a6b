// Stand-in for Google Play Games real-time multiplayer
// (com.google.android.gms.games.multiplayer.realtime.RealTimeMessage): the members the app reads.
package com.google.android.gms.games.multiplayer.realtime;

public interface RealTimeMessage {

    byte[] getMessageData();

    String getSenderParticipantId();
}
