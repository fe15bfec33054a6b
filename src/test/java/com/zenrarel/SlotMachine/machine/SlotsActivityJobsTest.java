/*
 * Drives SlotsActivity under Robolectric along the player's own path. The splash screen is started
 * once to reach the lobby, the saved profile is changed and written to Room, and a second splash's
 * started intent is built as the machine. Waits step the main looper's clock and also sleep in
 * real time, and screen numbers are read by parsing TextView text. Each spin is checked against
 * UserProfile's chip count, the total bet shown, and the payout that the ClassicSlotsEngine
 * singleton reports. The saved profile persists between tests, so @After turns lobby mode back on
 * and saves it again.
 */
package com.zenrarel.SlotMachine.machine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ListView;
import android.widget.TextView;

import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.TestDevice;
import com.zenrarel.SlotMachine.lobby.sublobby.SlotsInfoDataManagerSingleton.ListOfSlots;
import com.zenrarel.SlotMachine.machine.slots.ClassicSlotsEngine;
import com.zenrarel.SlotMachine.splashscreen.MainSplashScreen;
import com.zenrarel.SlotMachine.util.UserProfile;
import com.zenrarel.SlotMachine.util.UserProfileManager;
import com.zenrarel.SlotMachine.videopoker.VideoPokerGameActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The program's own machine as the start opens it once the player has turned lobby mode off. */
@RunWith(RobolectricTestRunner.class)
public class SlotsActivityJobsTest {

    /**
     * Steps the main looper's clock until done holds (at most 20 s on it), letting real time pass
     * between steps for the server stand-in's answers, which come in real time.
     */
    private static void until(BooleanSupplier done) throws InterruptedException {
        // Each round sleeps 50 ms and moves the looper 100 ms, over at most 200 rounds. If done
        // never holds, the method returns without failing, so the caller's next assertion has to
        // catch it.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static Intent started(Activity from) throws InterruptedException {
        // A one-element array lets the lambda store the intent it polled, because a captured local
        // must be effectively final.
        Intent[] intent = {null};
        // getNextStartedActivity removes the intent it returns, so it is kept from inside the
        // condition. The result is null if nothing was started within the wait.
        until(() -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null);
        return intent[0];
    }

    /** The device's saved player outlives the test: the next test's splash opens the lobby again. */
    @After
    public void lobbyModeBackOn() {
        // Only the lobby flag is restored; chips and spin counters changed by a test stay in the
        // saved player.
        UserProfile.setIsLobbyModeOn(true);
        UserProfileManager.saveFromUserProfileToRoom(RuntimeEnvironment.getApplication());
    }

    private static SlotsActivity openFromStart() throws InterruptedException {
        return openFromStart(0, 0);
    }

    /** Opens the machine with the power spins (a level-up reward) and the original slot's free spins (a task's reward) that the player saved. */
    private static SlotsActivity openFromStart(int powerSpinsLeft, int freeSpinsLeft) throws InterruptedException {
        Activity splash = Robolectric.buildActivity(MainSplashScreen.class).setup().get();
        // The lobby intent is taken and dropped, so the poll after the second splash can only find
        // that splash's intent.
        started(splash); // the lobby, first start
        UserProfile.setPowerSpinLeftCounter(powerSpinsLeft);
        UserProfile.getFreeSpinsLeftCountForSlots(ListOfSlots.ORIGINAL); // as TaskManager reads it before adding
        UserProfile.updateFreeSpinsLeftCountForSlots(ListOfSlots.ORIGINAL, freeSpinsLeft);
        UserProfile.setIsLobbyModeOn(false); // as the Settings switch does
        // The second splash reads the player as saved here, with lobby mode off, and so starts the
        // machine instead of the lobby.
        UserProfileManager.saveFromUserProfileToRoom(splash); // as BaseActivity.onDestroy does
        splash = Robolectric.buildActivity(MainSplashScreen.class).setup().get();
        // Whatever activity the second splash started is built as SlotsActivity from that intent.
        SlotsActivity machine = Robolectric.buildActivity(SlotsActivity.class, started(splash)).setup().get();
        // One second of looper time lets the work the machine posts during setup run before a test
        // touches it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return machine;
    }

    private static long shown(Activity a, int id) {
        return shown(a.getWindow().getDecorView(), id);
    }

    private static long shown(View root, int id) {
        // Long.parseLong throws if the text holds anything but an optional sign and digits, so the
        // helper only fits fields that show plain numbers.
        return Long.parseLong(((TextView) root.findViewById(id)).getText().toString());
    }

    /** Spins (with the button given): chips fall by the total bet shown and rise by the payout shown. */
    private static long spin(SlotsActivity machine, int button) {
        long before = UserProfile.getChips();
        machine.findViewById(button).performClick();
        // The bet leaves the chips at the click, before the reels move: with 1000 chips and a
        // total bet of 50 the count is already 950.
        assertEquals(before - shown(machine, R.id.slots_bottom_total_bet_text_view), UserProfile.getChips());
        // 4.2 s of looper time lets the reels stop and the win be settled before the payout is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4200));
        long payout = ClassicSlotsEngine.getInstance().totalPayoutForCurrentSpin;
        assertEquals(payout, shown(machine, R.id.slots_bottom_winnings_text_view));
        // Continuing the example, a payout of 200 leaves 1000 − 50 + 200 = 1150 chips.
        assertEquals(before - shown(machine, R.id.slots_bottom_total_bet_text_view) + payout, UserProfile.getChips());
        return payout;
    }

    @Test
    public void spinTakesTheBetAndPaysThePaytable() throws Exception {
        TestDevice.prepare();
        SlotsActivity machine = openFromStart();
        long won = 0;
        // Spins up to 40 times and stops at the first spin that pays; the test fails only if all
        // 40 pay nothing.
        for (int i = 0; i < 40 && won == 0; i++) {
            won = spin(machine, R.id.slots_bottom_spin_button_relative_layout);
        }
        assertTrue("a spin won", won > 0);
    }

    /** The footer's power-spin button, shown over SPIN, leaves the reels their room; SPIN spends a power spin. */
    @Test
    public void opensWithPowerSpinsLeftShowingTheReelsAndSpendsOne() throws Exception {
        TestDevice.prepare();
        SlotsActivity machine = openFromStart(1, 0);
        // The reel list's first row being shown means the footer layout still left the reels
        // visible with a power spin pending.
        assertTrue(((ListView) machine.findViewById(R.id.reel_holder_list_view)).getChildAt(0).isShown());
        spin(machine, R.id.slots_bottom_spin_button_relative_layout);
        // The single saved power spin has been used by that one SPIN press.
        assertEquals(0, UserProfile.getPowerSpinLeftCounter());
    }

    /** With free spins left the power-spin button is hidden but keeps its room; SPIN spends a free spin, no bet taken. */
    @Test
    public void opensWithFreeSpinsLeftShowingTheReelsAndSpendsOne() throws Exception {
        TestDevice.prepare();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo()); // the last free spin leaves for Lucky Pot of Gold, stopping the music
        SlotsActivity machine = openFromStart(0, 1);
        assertTrue(((ListView) machine.findViewById(R.id.reel_holder_list_view)).getChildAt(0).isShown());
        // Chips are read after setup, so any change seen afterwards comes from the free spin
        // alone.
        long chips = UserProfile.getChips();
        machine.findViewById(R.id.slots_bottom_spin_button_relative_layout).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4200));
        assertEquals(0, UserProfile.getFreeSpinsLeftCountForSlots(ListOfSlots.ORIGINAL));
        // No bet is subtracted: the chips rise only by the spin's payout, which may be zero.
        assertEquals(chips + ClassicSlotsEngine.getInstance().totalPayoutForCurrentSpin, UserProfile.getChips());
    }

    @Test
    public void betAndLinesAndMaxBetSetTheNextSpinsBet() throws Exception {
        TestDevice.prepare();
        SlotsActivity machine = openFromStart();
        machine.findViewById(R.id.slots_bottom_bet_and_lines_button_relative_layout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Choosing three lines keeps the per-line bet, and that bet is read back from the dialog.
        dialog.findViewById(R.id.select_three_line_image_view).performClick();
        long bet = shown(dialog.getWindow().getDecorView(), R.id.selected_bet_text_view);
        dialog.findViewById(R.id.total_bet_and_lines_pop_up_close_button).performClick();
        // The footer's total bet is the per-line bet times three lines; a bet of 20, for example,
        // shows 60.
        assertEquals(bet * 3, shown(machine, R.id.slots_bottom_total_bet_text_view));
        spin(machine, R.id.slots_bottom_spin_button_relative_layout);
        spin(machine, R.id.slots_bottom_max_bet_button_relative_layout);
        // After a MAX BET spin the total shows five lines at the engine's current per-line bet.
        assertEquals(5 * ClassicSlotsEngine.getInstance().betValue, shown(machine, R.id.slots_bottom_total_bet_text_view));
    }

    @Test
    public void footerLeaderboardAndMiniGamesButtonsOpenTheirScreens() throws Exception {
        TestDevice.prepare();
        SlotsActivity machine = openFromStart();
        // The dialog showing before the tap is kept so that a new one can be told apart by
        // identity rather than by content.
        Dialog before = ShadowDialog.getLatestDialog();
        machine.findViewById(R.id.slots_bottom_leaderboard_button_image_view).performClick();
        until(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()); // a new player is asked to sign up first
        Dialog leaderboard = ShadowDialog.getLatestDialog();
        assertTrue(leaderboard != before && leaderboard.isShowing());
        machine.findViewById(R.id.slots_bottom_minigames_button_relative_layout).performClick();
        // The mini-games button starts MiniGamesDisplayActivity directly, so no wait is needed
        // before reading the started intent.
        assertEquals(MiniGamesDisplayActivity.class.getName(), shadowOf(machine).getNextStartedActivity().getComponent().getClassName());
    }

    /** A MAX BET spin that lands video poker on the reels starts it, and its screen settles (its cards' layout listener once laid out forever). */
    @Test
    public void maxBetSpinLandingVideoPokerStartsAScreenThatSettles() throws Exception {
        TestDevice.prepare();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo()); // the machine's music plays, so leaving it can stop it
        SlotsActivity machine = openFromStart();
        machine.findViewById(R.id.slots_bottom_max_bet_button_relative_layout).performClick();
        // The flag is set after the click but before the looper is stepped, so the spin's ending,
        // which runs on the looper, already sees it set.
        ClassicSlotsEngine.getInstance().extraElemntWonInCurrentSpin = true; // the outcome: video poker on the first line
        Intent poker = started(machine);
        assertEquals(VideoPokerGameActivity.class.getName(), poker.getComponent().getClassName());
        // The lifecycle is advanced step by step and stops short of visible(), so the layout
        // listener can be attached before the first layout pass.
        ActivityController<VideoPokerGameActivity> game = Robolectric.buildActivity(VideoPokerGameActivity.class, poker).create().start().postCreate(null).resume();
        final int[] passes = {0};
        game.get().getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Each global layout pass adds one to the count; a screen that kept laying itself
                // out would reach 100 and fail here.
                assertTrue("layout passes never end", ++passes[0] < 100);
            }
        });
        // Making the activity visible triggers its layout passes, and the listener counts them.
        game.visible();
        assertTrue(game.get().getWindow().getDecorView().isShown());
    }
}
