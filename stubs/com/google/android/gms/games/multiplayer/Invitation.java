// Stand-in for Google Play Games real-time multiplayer (com.google.android.gms.games.multiplayer.Invitation):
// the members the app reads. Signed out, no invitation ever arrives.
package com.google.android.gms.games.multiplayer;

import android.os.Parcelable;

import java.util.ArrayList;

public interface Invitation extends Parcelable {

    String getInvitationId();

    Participant getInviter();

    ArrayList<Participant> getParticipants();

    long getCreationTimestamp();
}
