package com.zenrarel.SlotMachine.splashscreen;

import android.content.Context;

import java.util.HashMap;

/**
 * Repository operations a view model can call: marking and querying whether server time was
 * fetched, starting the game timer and the five-minute check, reading played time, resetting
 * scores with or without a caller name, and passing two values to updateConfigSingleton.
 */
public interface MainSplashScreenViewModelAndRepositoryInterface {


    void setServerTimeFetched(boolean isServerTimeFetched);

    void resetScores();

    boolean isServerTimeFetched();

    void getServerTime();

    void startGameTimer();

    void checkIfUserHasPlayedFiveMinutes();

    long getMilliSecondsPlayed();

    void updateConfigSingleton(String bxRewardedReelsFrom, boolean animatedLogoConfig);

    Context getApplicationContext();

    void resetScores(String callingMethodName);

    HashMap<String, String> getMiniGameAndSlotsStartMiniGameImageResourceIdHashMap();
}
