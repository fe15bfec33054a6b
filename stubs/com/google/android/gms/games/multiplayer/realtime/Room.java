// Stand-in for Google Play Games real-time multiplayer (com.google.android.gms.games.multiplayer.realtime.Room):
// the members the app reads. Signed out, no room is ever made.
package com.google.android.gms.games.multiplayer.realtime;

import com.google.android.gms.games.multiplayer.Participant;

import java.util.ArrayList;

public interface Room {

    String getRoomId();

    ArrayList<Participant> getParticipants();

    String getParticipantId(String playerId);
}
