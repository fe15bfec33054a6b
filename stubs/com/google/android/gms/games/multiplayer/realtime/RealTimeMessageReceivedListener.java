// Stand-in for Google Play Games real-time multiplayer
// (com.google.android.gms.games.multiplayer.realtime.RealTimeMessageReceivedListener): what the app implements.
package com.google.android.gms.games.multiplayer.realtime;

public interface RealTimeMessageReceivedListener {

    void onRealTimeMessageReceived(RealTimeMessage message);
}
