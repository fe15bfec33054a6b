/*
 * Drives the app from launch, mixing real sleeps with steps of the main looper's virtual clock.
 * The splash waits for a time answer that arrives on another thread in real time. The started
 * helper polls the splash for its next activity, and each test builds that activity itself from
 * the captured intent, since Robolectric launches nothing on its own. TestDevice.prepare opens
 * every test and is called again mid-test to act as a new process. UserProfile is static state the
 * tests read and change around these screens.
 */
package com.zenrarel.SlotMachine.splashscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenrarel.SlotMachine.TestDevice;
import com.zenrarel.SlotMachine.lobby.mainlobby.MainLobbyActivity;
import com.zenrarel.SlotMachine.util.UserProfile;
import com.zenrarel.SlotMachine.util.UserProfileManager;

import java.time.Duration;
import java.time.LocalDate;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartToLobbyTest {

    /**
     * Steps the main looper's clock until the splash starts its next screen (at most 20 s on it),
     * letting real time pass between steps: the splash waits for the server stand-in's time, which
     * comes in real time.
     */
    private static Intent started(MainSplashScreen splash) throws InterruptedException {
        Intent next = null;
        // 200 rounds of 100 ms cap looper time at 20 s, while the 50 ms sleeps give other threads
        // about 10 s of real time in all.
        for (int i = 0; i < 200 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(splash).getNextStartedActivity();
        }
        return next;
    }

    @Test
    public void launcherReachesTheLobbyShowingThePlayersChips() throws Exception {
        TestDevice.prepare();
        MainSplashScreen splash = Robolectric.buildActivity(MainSplashScreen.class).setup().get();
        Intent next = started(splash);
        assertNotNull("the splash screen started nothing", next);
        assertEquals(MainLobbyActivity.class.getName(), next.getComponent().getClassName());

        MainLobbyActivity lobby = Robolectric.buildActivity(MainLobbyActivity.class, next).setup().get();
        Set<String> seen = new HashSet<>();
        // Forty 100 ms steps make four seconds of looper time. Texts are gathered after every
        // step, so a label shown for only part of that time is still caught.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            texts(lobby.getWindow().getDecorView(), seen);
        }
        // The whole set is the failure message, so a miss shows what the lobby did display.
        assertTrue(seen.toString(), seen.contains(String.valueOf(UserProfile.getChips())));
        assertTrue(seen.toString(), seen.contains("CLASSIC SLOTS"));
    }

    /** Five minutes' play on three days running pays the three-day bonus on the third (each night moves the stored days back one). */
    @Test
    public void threeDaysOfFiveMinutesPlayPayTheBonus() throws Exception {
        TestDevice.prepare();
        long chips = 0;
        for (int day = 1; day <= 3; day++) {
            MainSplashScreen splash = Robolectric.buildActivity(MainSplashScreen.class).setup().get();
            Intent next = started(splash);
            MainLobbyActivity lobby = Robolectric.buildActivity(MainLobbyActivity.class, next).setup().get();
            // Read each time a lobby opens, so after the loop it holds the balance from when the
            // third day's lobby opened, and the bonus must come on top of that.
            chips = UserProfile.getChips();
            // 31 steps of 10 s make 310 s of looper time, just over the five minutes a day needs.
            for (int i = 0; i < 31; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            if (day < 3) {
                UserProfile.setLastDatePlayed(dayBefore(UserProfile.getLastDatePlayed()));
                UserProfile.setLastUpdatedDateForThreeDayBonus(dayBefore(UserProfile.getLastUpdatedDateForThreeDayBonus()));
                // Saving through the lobby's context makes the shifted dates what the next launch
                // starts from.
                UserProfileManager.saveFromUserProfileToRoom(lobby);
            }
        }
        Set<String> shown = new HashSet<>();
        // Drains every activity started on the application and keeps each dialogText extra. One
        // without that extra adds null, which the HashSet accepts.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) shown.add(i.getStringExtra("dialogText"));
        assertTrue(shown.toString(), shown.contains("Three days in a row! You won 5000 chips."));
        assertTrue(UserProfile.getChips() >= chips + 5000);
    }

    private static String dayBefore(String date) {
        return LocalDate.parse(date).minusDays(1).toString();
    }

    private static void texts(View view, Set<String> seen) {
        // isShown is false for a view hidden itself or under a hidden parent, so only text a
        // player could see is collected.
        if (view instanceof TextView && view.isShown()) {
            seen.add(((TextView) view).getText().toString());
        }
        // Recurses depth-first through every child, so text anywhere under the decor view is
        // reached.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), seen);
            }
        }
    }

    /** The device turned while the splash waits for the server's time: the new splash still opens the lobby. */
    @Test
    public void splashTurnedWhileWaitingForTheServerTimeStillOpensTheLobby() throws Exception {
        TestDevice.prepare();
        ActivityController<MainSplashScreen> splash = Robolectric.buildActivity(MainSplashScreen.class).setup();
        // recreate destroys and rebuilds the activity as a rotation does, before the first
        // instance's wait is over. The poll then runs on the new instance.
        splash.recreate();
        Intent next = started(splash.get());
        assertNotNull("the turned splash screen started nothing", next);
        assertEquals(MainLobbyActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The Bingo 55 score, saved as leaving a screen saves the player, is the player's again at the next start. */
    @Test
    public void bingoScoreSurvivesARestart() throws Exception {
        TestDevice.prepare();
        MainSplashScreen splash = Robolectric.buildActivity(MainSplashScreen.class).setup().get();
        assertNotNull("the splash screen started nothing", started(splash));
        UserProfile.setUsersXP(UserProfile.getUsersXP() + 10);
        UserProfile.setBingo55Score(1234);
        UserProfileManager.saveFromUserProfileToRoom(splash); // as BaseActivity.onDestroy does
        // Clearing the in-memory score means a 1234 after the restart can only have come from what
        // was saved.
        UserProfile.setBingo55Score(0);
        TestDevice.prepare(); // a new process
        splash = Robolectric.buildActivity(MainSplashScreen.class).setup().get();
        assertNotNull("the splash screen started nothing", started(splash));
        assertEquals(1234, UserProfile.getBingo55Score());
    }
}
