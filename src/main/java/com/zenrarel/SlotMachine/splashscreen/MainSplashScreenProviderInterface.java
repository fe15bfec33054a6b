package com.zenrarel.SlotMachine.splashscreen;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.HashMap;

/**
 * Operations an implementer offers splash-screen callers: starting a server-time fetch and
 * checking whether it finished, reading played milliseconds against a five-minute mark, showing a
 * toast, a country-flag drawable map keyed by string, a close-permission flag and re-population of
 * interfaces. It holds no state and sets no call order; both belong to implementers.
 */
public interface MainSplashScreenProviderInterface {

    void getServerTime();

    boolean isServerTimeFetched();

    void createFiveMinutesUpToast(Context context);

    long getMilliSecondsPlayed();

    boolean hasUserPlayedForFiveMinutes();

    boolean isSlotMachineOpenedFromMainActivity();

    boolean isFiveMinutesUpPopupShown();

    int checkThreeInARow();

    HashMap<String, Drawable> getmCountryFlagHashMap();

    void setIsMainActivityAllowedToClose(boolean isMainActivityAllowedToClose);

    void reconnectGoogleApiClient();

    void rePopulateAllInterfaces();
}
