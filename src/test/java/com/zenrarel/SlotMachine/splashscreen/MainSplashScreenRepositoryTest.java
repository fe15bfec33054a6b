/*
 * Checks two calculations in the splash screen's repository against fixed inputs. The first is how
 * stored per-weekday play times become the three week-long bonus arrays. The second is the day
 * count between two date strings. The first test seeds the static ConfigSingleton arrays and
 * UserProfile fields before a single call, so the repository works on shared static state. The
 * second test changes the JVM default time zone and restores it in finally, so later tests see the
 * old zone.
 */
package com.zenrarel.SlotMachine.splashscreen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.zenrarel.SlotMachine.ConfigSingleton;
import com.zenrarel.SlotMachine.ConfigSingleton.BonusState;
import com.zenrarel.SlotMachine.util.UserProfile;

import java.util.Arrays;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MainSplashScreenRepositoryTest {

    /**
     * Short aliases let each expected seven-slot array fit on one line.
     */
    private static final BonusState R = BonusState.RECEIVED, N = BonusState.NOT_RECEIVED;

    /**
     * Each call returns a new array, so the three ConfigSingleton arrays never share an instance
     * and a write to one cannot show in another.
     */
    private static BonusState[] fresh() {
        BonusState[] states = new BonusState[7];
        Arrays.fill(states, N);
        return states;
    }

    /** Slots run Sunday (0) to Saturday (6); a day counts once five minutes were played on it. */
    @Test
    public void bonusesCountTheDaysWithFiveMinutesOfPlay() {
        ConfigSingleton.setmDailyBonusStateArray(fresh());
        ConfigSingleton.setmBonusStateArray(fresh());
        ConfigSingleton.setmSuperSundayStateArray(fresh());
        UserProfile.setDateOnServer("2026-12-16"); // a Wednesday
        UserProfile.setLastDatePlayed("2026-12-15");
        UserProfile.setLastDateThreeInARowAwarded("2026-12-01");
        // Five minutes in milliseconds, 5 × 60 × 1000. Sunday gets one millisecond less, which
        // checks that exactly this value is the least that counts.
        long five = 300000;
        UserProfile.setMilliSecondsPlayedOnDay0(five - 1);
        UserProfile.setMilliSecondsPlayedOnDay1(five);
        UserProfile.setMilliSecondsPlayedOnDay2(five);
        UserProfile.setMilliSecondsPlayedOnDay3(0);
        UserProfile.setMilliSecondsPlayedOnDay4(0);
        UserProfile.setMilliSecondsPlayedOnDay5(0);
        UserProfile.setMilliSecondsPlayedOnDay6(five);
        UserProfile.setMilliSecondsPlayedToday(five);

        new MainSplashScreenRepository(null).setThreeDaysInARowAndSuperSunday();

        // daily bonus: the unbroken run ending yesterday (Tuesday, Monday); Saturday is cut off by Sunday
        assertArrayEquals(new BonusState[]{N, R, R, N, N, N, N}, ConfigSingleton.getmDailyBonusStateArray());
        // three in a row: yesterday, the day before, and today
        assertArrayEquals(new BonusState[]{N, R, R, R, N, N, N}, ConfigSingleton.getmBonusStateArray());
        // super Sunday: this week's days from Monday up to yesterday
        assertArrayEquals(new BonusState[]{N, R, R, N, N, N, N}, ConfigSingleton.getmSuperSundayStateArray());
    }

    @Test
    public void daysBetweenDatesAreCalendarDaysAcrossAClockChange() {
        TimeZone saved = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York")); // clocks go forward on 2026-03-08
        try {
            // 7 to 9 March spans a 23-hour day. Counting calendar days gives 2, while 47 elapsed
            // hours divided by 24 would floor to 1.
            assertEquals(2, new MainSplashScreenRepository(null).getDiffBetweenTwoDates("2026-03-07", "2026-03-09"));
        } finally {
            TimeZone.setDefault(saved);
        }
    }
}
