// Stand-in for Google Play Games real-time multiplayer (com.google.android.gms.games.multiplayer.Participant):
// the members the app reads. Signed out, the stand-in never hands one out.
package com.google.android.gms.games.multiplayer;

import android.net.Uri;

public interface Participant {

    int STATUS_JOINED = 2;

    String getParticipantId();

    int getStatus();

    boolean isConnectedToRoom();

    String getDisplayName();

    Uri getIconImageUri();

    String getIconImageUrl();
}
