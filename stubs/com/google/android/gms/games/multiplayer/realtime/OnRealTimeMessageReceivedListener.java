// Stand-in for Google Play Games real-time multiplayer
// (com.google.android.gms.games.multiplayer.realtime.OnRealTimeMessageReceivedListener): what the app implements.
package com.google.android.gms.games.multiplayer.realtime;

public interface OnRealTimeMessageReceivedListener {

    void onRealTimeMessageReceived(RealTimeMessage message);
}
