package com.zenrarel.engine.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.zenrarel.SlotMachine.ConfigSingleton;
import com.zenrarel.SlotMachine.TestDevice;
import com.zenrarel.SlotMachine.machine.MiniGamesDisplayActivity;
import com.zenrarel.SlotMachine.splashscreen.MainSplashScreen;
import com.zenrarel.SlotMachine.room.RoomAccessor;
import com.zenrarel.SlotMachine.util.UserProfile;
import com.zenrarel.engine.R;
import com.zenrarel.engine.utils.SpinResultOutcomesAndPayouts;
import com.zenrarel.engine.viewmodel.SlotsActivityViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The engine's machine as the lobby opens it: splash, lobby, classic slots, the first machine. */
@RunWith(RobolectricTestRunner.class)
public class SlotMachineActivityJobsTest {

    /**
     * View animations advance as a device's do, when their window is drawn: by default Robolectric steps
     * them from the Choreographer, so the covered lobby's two flip loops kept animating beside the
     * machine footer's, and out of step the three never let the main looper go idle.
     */
    @Before
    public void animateViewsWhenDrawn() {
        ShadowView.setUseRealViewAnimations(true);
    }

    @After
    public void animateViewsAsBefore() {
        ShadowView.setUseRealViewAnimations(false);
    }

    /**
     * Steps the main looper's clock until done holds (at most 20 s on it), letting real time pass
     * between steps: the machine loads its data on its own threads and the server stand-in answers
     * on its own, both in real time.
     */
    private static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    static Activity next(Activity from) throws Exception {
        Intent[] intent = {null};
        until(() -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null);
        return Robolectric.buildActivity(Class.forName(intent[0].getComponent().getClassName()).asSubclass(Activity.class), intent[0]).setup().get();
    }

    private static SlotMachineActivity openFromLobby() throws Exception {
        TestDevice.prepare();
        Activity lobby = next(Robolectric.buildActivity(MainSplashScreen.class).setup().get());
        lobby.findViewById(com.zenrarel.SlotMachine.R.id.classic_slots_button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((GridView) lobby.findViewById(com.zenrarel.SlotMachine.R.id.sub_lobby_grid_view)).getChildAt(0).performClick();
        SlotMachineActivity machine = (SlotMachineActivity) next(lobby);
        until(() -> machine.getViewModel().getmBetValue() != null); // set up once the machine's data has loaded
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return machine;
    }

    /** One spin: chips fall by the total bet at once and rise by the spin's payout when the reels stop. */
    private static long spin(SlotMachineActivity machine, long totalBet) {
        long before = UserProfile.getChips();
        machine.findViewById(R.id.slots_bottom_spin_button_relative_layout).performClick();
        assertEquals(before - totalBet, UserProfile.getChips());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        long payout = SpinResultOutcomesAndPayouts.getInstance().getTotalPayoutForCurrentSpin();
        assertEquals(before - totalBet + payout, UserProfile.getChips());
        return payout;
    }

    @Test
    public void spinFromTheLobbyTakesTheBetAndPaysThePaytable() throws Exception {
        SlotMachineActivity machine = openFromLobby();
        long won = 0;
        for (int i = 0; i < 40 && won == 0; i++) {
            won = spin(machine, machine.getViewModel().getmBetValue() * machine.getViewModel().getmNumberOfLinesSelected());
        }
        assertTrue("a spin won", won > 0);
    }

    @Test
    public void betAndLinesDialogSetsTheNextSpinsBet() throws Exception {
        SlotMachineActivity machine = openFromLobby();
        long bet = machine.getViewModel().getmBetValue();
        machine.findViewById(R.id.slots_bottom_bet_and_lines_button_relative_layout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.select_three_line_image_view).performClick();
        dialog.findViewById(R.id.increase_bet_button).performClick();
        assertEquals("" + (bet + 1) * 3, ((TextView) dialog.findViewById(R.id.chips_info_screen_title)).getText().toString());
        dialog.findViewById(R.id.total_bet_and_lines_pop_up_close_button).performClick();
        spin(machine, (bet + 1) * 3);
    }

    /** The footer's Mini Games opens the mini-games screen, drawn to target/mini-games.png, whose tiles show and open their games. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w640dp-h360dp-land-xhdpi")
    public void footerMiniGamesOpensTheScreenAndATileOpensItsGame() throws Exception {
        SlotMachineActivity machine = openFromLobby();
        Dialog before = ShadowDialog.getLatestDialog();
        machine.findViewById(R.id.slots_bottom_leaderboard_button_image_view).performClick();
        until(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()); // a new player is asked to sign up first
        Dialog leaderboard = ShadowDialog.getLatestDialog();
        assertTrue(leaderboard != before && leaderboard.isShowing());
        leaderboard.dismiss();
        shadowOf(machine).clearNextStartedActivities(); // the check's loading screen, started on the loaded machine, finished by the answer
        machine.findViewById(R.id.slots_bottom_minigames_button_relative_layout).performClick();
        Activity screen = next(machine);
        assertTrue(screen instanceof MiniGamesDisplayActivity);
        View root = screen.getWindow().getDecorView();
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        new File("target").mkdirs();
        try (FileOutputStream os = new FileOutputStream("target/mini-games.png")) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        GridView grid = screen.findViewById(com.zenrarel.SlotMachine.R.id.sub_lobby_grid_view);
        View tile = grid.getChildAt(0);
        Rect shown = new Rect();
        assertTrue("a tile shows", tile != null && tile.getGlobalVisibleRect(shown) && shown.height() > 0);
        tile.performClick(); // Turkey Smash, free on the first start
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        ShadowActivity.IntentForResult game = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals("com.zenrarel.SlotMachine.minigames.turkeyrush.TurkeyRushActivity", game.intent.getComponent().getClassName());
        assertEquals(2, game.requestCode);
    }

    /** Each spin adds the machine's XP from the config (one), until the next level's popup shows its number. */
    @Test
    public void spinsAddXpUntilTheLevelUpPopupShows() throws Exception {
        SlotMachineActivity machine = openFromLobby();
        int level = UserProfile.getUserCurrentLevel();
        UserProfile.setUsersXP(machine.getViewModel().getXpRequiredForNextLevel() - 3); // three spins short
        for (int i = 0; i < 3; i++) {
            long xp = UserProfile.getUsersXP();
            machine.findViewById(R.id.slots_bottom_spin_button_relative_layout).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            assertEquals(xp + 1, UserProfile.getUsersXP());
        }
        assertEquals(level + 1, UserProfile.getUserCurrentLevel());
        TextView shown = ShadowDialog.getLatestDialog().findViewById(com.zenrarel.SlotMachine.R.id.level_up_popup_level_number_textview);
        assertEquals("" + (level + 1), shown.getText().toString());
    }

    /** From level 73 at XP 277498, spins reach the last level, 75 (XP 277500), with its popup; its level info shows nothing negative. */
    @Test
    public void spinsReachTheLastLevelAndItsInfoShowsNothingNegative() throws Exception {
        SlotMachineActivity machine = openFromLobby();
        UserProfile.setUserCurrentLevel(73);
        UserProfile.setUsersXP(277498);
        for (int i = 0; i < 3; i++) {
            machine.findViewById(R.id.slots_bottom_spin_button_relative_layout).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        }
        assertEquals(75, UserProfile.getUserCurrentLevel());
        TextView shown = ShadowDialog.getLatestDialog().findViewById(com.zenrarel.SlotMachine.R.id.level_up_popup_level_number_textview);
        assertEquals("75", shown.getText().toString());
        machine.findViewById(R.id.machine_custom_progress_bar).performClick();
        TextView toGo = ShadowDialog.getLatestDialog().findViewById(com.zenrarel.SlotMachine.R.id.required_xp_textview);
        assertFalse(toGo.getText().toString(), toGo.getText().toString().contains("-"));
    }

    /** MAX BET bets the player's level's unlocked maximum on all five lines, as the program's own machine does. */
    @Test
    public void maxBetBetsTheLevelsMaximumOnFiveLines() throws Exception {
        SlotMachineActivity machine = openFromLobby();
        long max = RoomAccessor.getInstance(machine).getDb().getLevelInfoDao()
                .getLevelInfo(UserProfile.getUserCurrentLevel()).getMaxBetUnlockedForClassicSlotsMachine();
        long before = UserProfile.getChips();
        machine.findViewById(R.id.slots_bottom_max_bet_button_relative_layout).performClick();
        assertEquals(before - 5 * max, UserProfile.getChips());
        assertEquals(max, (long) machine.getViewModel().getmBetValue());
    }

    /** A spin with no chips opens out of chips; its 10K pack adds 10,000 chips for its price in coins. */
    @Test
    public void outOfChipsTenKPackAddsTenThousandChipsForItsCoins() throws Exception {
        SlotMachineActivity machine = openFromLobby();
        UserProfile.setChips(0);
        UserProfile.setCoins(1000);
        machine.findViewById(R.id.slots_bottom_spin_button_relative_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(com.zenrarel.SlotMachine.R.id.out_of_chips_10k).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(10000, UserProfile.getChips());
        assertEquals(1000 - Long.parseLong(ConfigSingleton.getmBoostsPowerupsArrayList().get(0).getmDefaultPrice()), UserProfile.getCoins());
    }

    /** Back closes the bet and lines dialog with the bet and lines picked in it, as its close button does. */
    @Test
    public void backOnTheBetAndLinesDialogSetsTheNextSpinsBet() throws Exception {
        SlotMachineActivity machine = openFromLobby();
        long bet = machine.getViewModel().getmBetValue();
        machine.findViewById(R.id.slots_bottom_bet_and_lines_button_relative_layout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.select_three_line_image_view).performClick();
        dialog.findViewById(R.id.increase_bet_button).performClick();
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(dialog.isShowing());
        spin(machine, (bet + 1) * 3);
    }

    /** Turned (recreated) with the bet and lines dialog open, the machine's view model, which the new screen takes over, holds no dialog of the old screen. */
    @Test
    public void turnedWithADialogOpenTheViewModelLetsGoOfTheOldScreensDialog() throws Exception {
        SlotMachineActivity machine = openFromLobby();
        SlotsActivityViewModel model = machine.getViewModel();
        machine.findViewById(R.id.slots_bottom_bet_and_lines_button_relative_layout).performClick();
        assertSame(ShadowDialog.getLatestDialog(), model.getDialogMutableLiveData().getValue());
        machine.recreate(); // as turning the device does
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(machine.isDestroyed());
        assertTrue("the new screen took the same view model", model.getDialogMutableLiveData().hasActiveObservers());
        assertNull(model.getDialogMutableLiveData().getValue());
    }
}
