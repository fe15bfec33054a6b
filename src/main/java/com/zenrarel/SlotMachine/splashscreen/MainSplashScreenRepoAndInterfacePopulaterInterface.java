package com.zenrarel.SlotMachine.splashscreen;

import java.util.HashMap;

/**
 * Narrow repository view for an interface-populating helper: server-time fetch and status, played
 * time, a named score reset, and a string-to-string image map.
 */
public interface MainSplashScreenRepoAndInterfacePopulaterInterface {
    long getMilliSecondsPlayed();

    boolean isServerTimeFetched();

    void getServerTime();

    void resetScores(String callingMethodName);

    HashMap<String, String> getMiniGameAndSlotsStartMiniGameImageResourceIdHashMap();
}
