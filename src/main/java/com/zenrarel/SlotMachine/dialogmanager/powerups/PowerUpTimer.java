/*
 * Runs one shared countdown for the timed 2x payout power-ups. Each second it stores the remaining
 * whole seconds in the user profile. On expiry it zeroes that time, clears all four 2x payout
 * flags and copies the now-false flags into the in-app items map. The timer lives in one static
 * field, so cancelPowerUpTimer acts on whichever timer was started last.
 */
package com.zenrarel.SlotMachine.dialogmanager.powerups;

import android.content.Context;
import android.os.CountDownTimer;

import com.zenrarel.SlotMachine.ConfigSingleton;
import com.zenrarel.SlotMachine.util.UserProfile;

/**
 * Utility class for {@link CountDownTimer}, to be used with all
 * CountDownTimers for powerups
 */

public class PowerUpTimer {

    /**
     * Null until the first start; each start replaces the reference with the new timer.
     */
    public static CountDownTimer mPowerUpCountDownTimer;

    /**
     * Begins the PowerUpTimer
     *
     * @param context             current {@link Context}
     * @param secondsForCountDown is the amount of seconds for the countDown
     */
    public static void startPowerUpTimer(final Context context, final int secondsForCountDown) {
        try {
            // The millisecond total is an int product, exact up to 2,147,483 seconds; a 7-day run
            // of 604800 seconds gives 604800000 ms, with a tick every 1000 ms.
            mPowerUpCountDownTimer = new CountDownTimer(secondsForCountDown * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    try {
                        // Integer division keeps whole seconds, so 3599500 ms left is stored as
                        // 3599.
                        UserProfile.setPowerUptwiceMutliplierTimerTime(millisUntilFinished / 1000);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFinish() {
                    try {
                        UserProfile.setPowerUptwiceMutliplierTimerTime(0);
                        UserProfile.setTwicePayoutFor1HourOnReels(false);
                        UserProfile.setTwicePayoutFor2HoursOnReels(false);
                        UserProfile.setTwicePayoutFor12HoursOnReels(false);
                        UserProfile.setTwicePayoutFor168HoursOnReels(false);
                        // Each put reads back the flag just cleared above, so all four keys end as
                        // false.
                        ConfigSingleton.getmInAppItemsEnabled().put("twicemultiplier7days", UserProfile.isTwicePayoutFor168HoursOnReels());
                        ConfigSingleton.getmInAppItemsEnabled().put("twicemultiplier12hours", UserProfile.isTwicePayoutFor12HoursOnReels());
                        ConfigSingleton.getmInAppItemsEnabled().put("twicemultiplier2hours", UserProfile.isTwicePayoutFor2HoursOnReels());
                        ConfigSingleton.getmInAppItemsEnabled().put("twicemultiplier1hour", UserProfile.isTwicePayoutFor1HourOnReels());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            mPowerUpCountDownTimer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancels the timer if one has been started
     */
    public static void cancelPowerUpTimer() {
        // Skips the call when no timer was ever started. Android's cancel does not run onFinish,
        // so the 2x flags stay set after cancelling.
        if (mPowerUpCountDownTimer != null) {
            mPowerUpCountDownTimer.cancel();
        }
    }
}
