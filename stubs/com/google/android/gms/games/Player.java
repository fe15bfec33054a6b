// Stand-in for Google Play Games services (com.google.android.gms.games.Player): the members the
// app reads. Signed out, the stand-in never hands one out.
package com.google.android.gms.games;

import android.net.Uri;

public interface Player {

    String getPlayerId();

    String getDisplayName();

    Uri getIconImageUri();

    String getIconImageUrl();
}
