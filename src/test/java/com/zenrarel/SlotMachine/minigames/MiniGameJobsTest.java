package com.zenrarel.SlotMachine.minigames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.TestDevice;
import com.zenrarel.SlotMachine.lobby.mainlobby.MainActivityInterfaceAdapter;
import com.zenrarel.SlotMachine.lobby.mainlobby.MainLobbyActivity;
import com.zenrarel.SlotMachine.lobby.sublobby.MiniGameAndVideoPokerInfoDataManagerSingleton;
import com.zenrarel.SlotMachine.lobby.sublobby.MiniGameAndVideoPokerInfoDataManagerSingleton.ListOfMiniGamesAndVideoPoker;
import com.zenrarel.SlotMachine.minigames.bingo55.adapters.LeaderBoardRecyclerViewAdapterRealGame;
import com.zenrarel.SlotMachine.minigames.bingo55.helpers.ParticipantDetails;
import com.zenrarel.SlotMachine.minigames.bingo55.views.WinnerActivityRealGame;
import com.zenrarel.SlotMachine.room.RoomAccessor;
import com.zenrarel.SlotMachine.room.UserProfileBackup;
import com.zenrarel.SlotMachine.splashscreen.MainSplashScreen;
import com.zenrarel.SlotMachine.util.NumberToStringConvertor;
import com.zenrarel.SlotMachine.util.UserProfile;
import com.zenrarel.SlotMachine.videopoker.VideoPokerGameActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/**
 * Each mini-game and video poker as the player opens it from the program's start: the lobby's
 * list, the start dialog, the game started for a result; one round played, and the result handed
 * back to the lobby, whose chips and coins change by what the game reports.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class MiniGameJobsTest {

    private Activity lobby;
    private Intent started;
    private ActivityController<? extends Activity> game;

    /** Frame by frame: Robolectric steps a view animation by one frame per idle call. */
    private static void idle(long ms) {
        for (long t = 0; t < ms; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    /** Lets the main looper and the program's worker threads run until done holds (at most 10 s). */
    private static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            idle(100);
            Thread.sleep(100); // worker threads and the server stand-in run in real time
        }
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString().trim();
    }

    private static void swipe(View v) throws InterruptedException {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
        Thread.sleep(50); // the spinners time the swipe on the wall clock
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 400, 50, 0));
    }

    /** Starts the program, waits for the lobby and taps the game in its list; returns the start dialog. */
    private Dialog tapInLobby(ListOfMiniGamesAndVideoPoker item) throws Exception {
        TestDevice.prepare();
        ShadowChoreographer.setPaused(true); // frames come as idle() moves the clock, one a step
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        Activity splash = Robolectric.buildActivity(MainSplashScreen.class).setup().get();
        until(() -> shadowOf(splash).peekNextStartedActivity() != null); // the splash waits for the server's time (Volley)
        Intent toLobby = shadowOf(splash).getNextStartedActivity();
        lobby = Robolectric.buildActivity(MainLobbyActivity.class, toLobby).setup().get();
        UserProfile.setIsMinigamesOnSpinsUnlocked(false); // the first start's free game is used
        UserProfile.setIsAudioOn(false); // sound off, as in Settings: Robolectric plays no raw sound
        ArrayList<ListOfMiniGamesAndVideoPoker> pokers = MiniGameAndVideoPokerInfoDataManagerSingleton.getVideoPokerGameDataItemArrayList();
        ArrayList<ListOfMiniGamesAndVideoPoker> list = pokers.contains(item) ? pokers : MiniGameAndVideoPokerInfoDataManagerSingleton.getMiniGameDataItemArrayList();
        if (list.contains(item)) {
            lobby.findViewById(list == pokers ? R.id.video_poker_button : R.id.mini_games_button).performClick();
            GridView grid = lobby.findViewById(R.id.sub_lobby_grid_view);
            grid.getAdapter().getView(list.indexOf(item), null, grid).performClick();
        } else { // not in the lobby's lists (a machine starts it): the same handler, its logo
            MainActivityInterfaceAdapter.getInstance().getGetMiniGameAndVideoPokerDataInterface().MiniGameOrVideoPokerClicked(lobby, item, null, false,
                    new HashMap<>(Collections.singletonMap(item.getKey(), "minigame_christmas_super_spinner_video_slots_title")));
        }
        idle(300);
        return ShadowDialog.getLatestDialog();
    }

    /** Plays the start dialog's (lower) bet and builds the activity the lobby starts for a result. */
    private Activity open(ListOfMiniGamesAndVideoPoker item) throws Exception {
        Dialog start = tapInLobby(item);
        View lower = start.findViewById(R.id.lower_bet_play_button);
        (lower.isShown() ? lower : start.findViewById(R.id.bet_play_button)).performClick();
        idle(1600);
        ShadowActivity.IntentForResult forResult = shadowOf(lobby).getNextStartedActivityForResult();
        assertEquals(2, forResult.requestCode);
        started = forResult.intent;
        game = Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup();
        idle(1000);
        return game.get();
    }

    /** Hands the finished game's result to the lobby: chips and coins change by what it reports. */
    private Bundle end(Activity game) {
        assertTrue(game.isFinishing());
        ShadowActivity shadow = shadowOf(game);
        Bundle result = shadow.getResultIntent().getExtras();
        long chips = UserProfile.getChips();
        long coins = UserProfile.getCoins();
        int level = UserProfile.getUserCurrentLevel();
        shadowOf(lobby).receiveResult(started, shadow.getResultCode(), shadow.getResultIntent());
        if (level == UserProfile.getUserCurrentLevel()) { // else the game's XP made a level and its reward
            assertEquals(chips + result.getInt("chipsWonOrLost"), UserProfile.getChips());
            assertEquals(coins + result.getInt("coinsWonOrLost"), UserProfile.getCoins());
        }
        return result;
    }

    /** Magic Card: bets, confirms and scratches the card's face clear, row by row, as a finger does. */
    private static void scratchACard(Activity a) {
        a.findViewById(R.id.place_bet_button).performClick();
        a.findViewById(R.id.confirm_bet_button).performClick();
        View card = (View) a.findViewById(R.id.scratch_custom_surface_view).getParent(); // the finger lands on the card's stack
        long t = SystemClock.uptimeMillis();
        int w = card.getWidth();
        int h = card.getHeight();
        card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        for (int y = 20; y <= h - 20; y += 10) {
            card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, y % 20 == 0 ? w - 20 : 20, y, 0));
        }
        card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 20, h - 20, 0));
    }

    /** Opens Magic Card and plays one card, until the round is over. */
    private Activity magicCardAfterOneCard() throws Exception {
        Activity a = open(ListOfMiniGamesAndVideoPoker.MAGIC_CARD);
        String left = String.valueOf(Integer.parseInt(text(a, R.id.text_round_number)) - 1);
        scratchACard(a);
        until(() -> text(a, R.id.text_round_number).equals(left)); // the scratch check runs on a background task
        return a;
    }

    private static void quit(Activity game) {
        game.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.quit_mini_game_yes_button).performClick();
    }

    @Test
    public void lobbyListOpensTheStartDialogAndItStartsTheGameForAResult() throws Exception {
        Dialog start = tapInLobby(ListOfMiniGamesAndVideoPoker.CASINO_WAR);
        assertTrue(start.isShowing());
        assertEquals("Casino War", ((TextView) start.findViewById(R.id.minigame_name)).getText().toString());
        long coins = UserProfile.getCoins();
        int cost = Integer.parseInt(((TextView) start.findViewById(R.id.lower_cost_text_view)).getText().toString());
        start.findViewById(R.id.lower_bet_play_button).performClick();
        assertEquals(coins - cost, UserProfile.getCoins());
        idle(1600);
        ShadowActivity.IntentForResult forResult = shadowOf(lobby).getNextStartedActivityForResult();
        assertEquals(2, forResult.requestCode);
        assertEquals("com.zenrarel.SlotMachine.minigames.casinowar.CasinoWarActivity", forResult.intent.getComponent().getClassName());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void jacksOrBetterHand() throws Exception {
        Activity a = open(ListOfMiniGamesAndVideoPoker.JACKS_OR_BETTER);
        assertTrue(a instanceof VideoPokerGameActivity);
        int bet = Integer.parseInt(text(a, R.id.video_poker_bet_value_text_view));
        a.findViewById(R.id.video_poker_deal_and_draw_button).performClick(); // deal
        idle(1000);
        a.findViewById(R.id.video_poker_deal_and_draw_button).performClick(); // draw
        idle(1500);
        int[] bar = new int[2];
        a.findViewById(R.id.video_poker_bottom_relative_layout).getLocationInWindow(bar);
        int[] ids = {R.id.card_view_1_relative_layout, R.id.card_view_2_relative_layout, R.id.card_view_3_relative_layout,
                R.id.card_view_4_relative_layout, R.id.card_view_5_relative_layout, R.id.video_poker_payout_list_view};
        for (int id : ids) { // each card and the pay table on the screen, above the button bar
            View v = id == R.id.video_poker_payout_list_view ? a.findViewById(id) : ((ViewGroup) a.findViewById(id)).getChildAt(0);
            int[] xy = new int[2];
            v.getLocationInWindow(xy);
            assertTrue(v.getHeight() > 0 && v.isShown() && xy[1] + v.getHeight() <= bar[1]);
        }
        int won = Integer.parseInt(text(a, R.id.video_poker_winnings_text_view));
        quit(a);
        assertEquals(won - bet, end(a).getInt("chipsWonOrLost"));
    }

    @Test
    public void casinoWarFiveRounds() throws Exception {
        Activity a = open(ListOfMiniGamesAndVideoPoker.CASINO_WAR);
        int rounds = Integer.parseInt(text(a, R.id.rounds_left_number_text_view));
        for (int r = 0; r < rounds; r++) {
            a.findViewById(R.id.first_bet_frame_layout).performClick(); // ante
            a.findViewById(R.id.bet_button_image_view).performClick();
            a.findViewById(R.id.deal_button_image_view).performClick();
            idle(14000);
        }
        int ante = Integer.parseInt(text(a, R.id.ante_bet_text_view));
        Bundle result = end(a);
        assertEquals(Integer.parseInt(text(a, R.id.winnings_text_view)), result.getInt("winnings"));
        assertEquals(result.getInt("winnings") - rounds * ante, result.getInt("chipsWonOrLost"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void magicCardThreeCards() throws Exception {
        Activity a = open(ListOfMiniGamesAndVideoPoker.MAGIC_CARD);
        int cards = Integer.parseInt(text(a, R.id.text_round_number));
        int bet = Integer.parseInt(text(a, R.id.bet_placed_text_view));
        for (int r = 0; r < cards; r++) {
            scratchACard(a);
            String left = String.valueOf(cards - r - 1);
            until(() -> text(a, R.id.text_round_number).equals(left)); // the scratch check runs on a background task
            idle(13000); // the round's popup, then the next round or the game's end
        }
        Bundle result = end(a);
        assertEquals(result.getInt("winnings") - cards * bet, result.getInt("chipsWonOrLost"));
    }

    @Test
    public void luckyPotOfGoldThreeRounds() throws Exception {
        Activity a = open(ListOfMiniGamesAndVideoPoker.LUCKY_POT_OF_GOLD);
        GridView shells = (GridView) a.findViewById(R.id.Grid_Shell);
        int opened = 0;
        boolean between = false;
        for (int s = 0; s < 300 && !a.isFinishing(); s++) {
            if (shells.getOnItemClickListener() == null) {
                between = true; // a round is being paid
            } else {
                if (between) {
                    opened = 0; // new shells
                    between = false;
                }
                if (opened < shells.getCount()) {
                    shells.performItemClick(shells.getChildAt(opened), opened, opened);
                    opened++;
                }
            }
            idle(500);
        }
        Bundle result = end(a);
        assertEquals(text(a, R.id.TextChipsWinnings), NumberToStringConvertor.convert("" + result.getInt("winnings"), 1, 2));
        assertEquals(text(a, R.id.TextCoinsWinnings), NumberToStringConvertor.convert("" + result.getInt("coinsWonOrLost"), 1, 2));
    }

    @Test
    public void superSpinnerThreeSpins() throws Exception {
        Activity a = open(ListOfMiniGamesAndVideoPoker.SUPER_SPINNER);
        for (int k = 0; k < 3; k++) {
            swipe(a.findViewById(R.id.super_spinner_fake_view));
            idle(15000);
        }
        assertEquals("0/3", text(a, R.id.number_of_spins_left_text_view));
        Bundle result = end(a);
        // the payout shows dollars; the game pays four chips a dollar
        assertEquals(text(a, R.id.payout_text_view), "$" + NumberToStringConvertor.changeStringsOfThousandPlusValues(result.getInt("winnings") / 4));
    }

    @Test
    public void christmasSuperSpinnerThreeSpins() throws Exception {
        Activity a = open(ListOfMiniGamesAndVideoPoker.CHRISTMAS_SUPER_SPINNER);
        int postcards = 0;
        for (int k = 0; k < 3; k++) {
            swipe(a.findViewById(R.id.mainLayout));
            idle(15000);
            Dialog postcard = ShadowDialog.getLatestDialog();
            postcards += Integer.parseInt(((TextView) postcard.findViewById(R.id.numberOfChipsWonText)).getText().toString());
            postcard.findViewById(R.id.postcardCollectImg).performClick();
        }
        Bundle result = end(a);
        assertEquals(Integer.parseInt(text(a, R.id.total)), result.getInt("winnings"));
        assertEquals(postcards, result.getInt("chipsWonOrLost"));
    }

    @Test
    public void turkeyRushUntilTimeIsUp() throws Exception {
        Activity a = open(ListOfMiniGamesAndVideoPoker.TURKEY_SMASH);
        a.findViewById(R.id.start_game_button).performClick();
        ViewGroup field = (ViewGroup) a.findViewById(R.id.turkey_rush_main_relative_layout);
        for (int k = 0; k < 60 && !a.isFinishing(); k++) {
            for (int c = 0; c < field.getChildCount(); c++) {
                if (field.getChildAt(c).isClickable()) {
                    field.getChildAt(c).performClick(); // a turkey
                }
            }
            idle(1000);
        }
        Bundle result = end(a);
        assertTrue(result.getInt("winnings") > 0);
        assertEquals(text(a, R.id.chips_text_view), "" + result.getInt("winnings"));
    }

    @Test
    public void superDerbyRace() throws Exception {
        Activity a = open(ListOfMiniGamesAndVideoPoker.SUPER_DERBY);
        int bet = Integer.parseInt(text(a, R.id.CustomTextViewBet));
        a.findViewById(R.id.ButtonStartRace).performClick();
        for (int k = 0; k < 60 && !a.isFinishing(); k++) {
            idle(1000);
        }
        Bundle result = end(a);
        assertEquals(result.getInt("winnings") - bet, result.getInt("chipsWonOrLost"));
    }

    @Test
    public void bingo55AgainstTheBots() throws Exception {
        Activity a = open(ListOfMiniGamesAndVideoPoker.BINGO_55);
        a.findViewById(R.id.button_single_player).performClick();
        idle(31000); // the build-your-card countdown
        GridView card = (GridView) a.findViewById(R.id.b_gridview_game_screen);
        for (int i = 0; i < 25 && !a.isFinishing(); i++) {
            card.getChildAt(i).performClick();
            idle(3500);
            Intent next = shadowOf(a).getNextStartedActivity(); // sign-in (signed out) or the winners
            if (next != null && next.getComponent().getClassName().equals(WinnerActivityRealGame.class.getName())) {
                Activity winners = Robolectric.buildActivity(WinnerActivityRealGame.class, next).setup().get();
                winners.findViewById(R.id.winner_close_button).performClick();
                shadowOf(a).receiveResult(next, shadowOf(winners).getResultCode(), null);
            }
        }
        int chips = end(a).getInt("chipsWonOrLost");
        assertTrue(chips == 0 || chips == 30000);
    }

    /** Each round's two cards go back to the deck, and only those: after two rounds it holds 52 cards again. */
    @Test
    public void casinoWarDeckHoldsFiftyTwoCardsAfterRounds() throws Exception {
        Activity a = open(ListOfMiniGamesAndVideoPoker.CASINO_WAR);
        for (int r = 0; r < 2; r++) {
            a.findViewById(R.id.first_bet_frame_layout).performClick(); // ante
            a.findViewById(R.id.bet_button_image_view).performClick();
            a.findViewById(R.id.deal_button_image_view).performClick();
            idle(14000);
        }
        Field deck = a.getClass().getDeclaredField("mDeck");
        deck.setAccessible(true);
        Field cards = deck.getType().getDeclaredField("cardsArray");
        cards.setAccessible(true);
        assertEquals(52, ((ArrayList<?>) cards.get(deck.get(a))).size());
    }

    /** Right after the countdown only the first turkey is out: tapping all that is tappable smashes at most one. */
    @Test
    public void turkeyRushUnreleasedTurkeysCannotBeTapped() throws Exception {
        Activity a = open(ListOfMiniGamesAndVideoPoker.TURKEY_SMASH);
        a.findViewById(R.id.start_game_button).performClick();
        idle(4000); // the countdown
        ViewGroup field = (ViewGroup) a.findViewById(R.id.turkey_rush_main_relative_layout);
        for (int c = 0; c < field.getChildCount(); c++) {
            if (field.getChildAt(c).isClickable()) {
                field.getChildAt(c).performClick();
            }
        }
        assertTrue(Integer.parseInt(text(a, R.id.turkey_smashed_text_view)) <= 1);
    }

    /** Paused while a card's winnings popup shows and resumed, Magic Card still deals the next card and takes a tap on BET. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void magicCardGoesOnToTheNextCardAfterPauseDuringTheWinningsPopup() throws Exception {
        Activity a = magicCardAfterOneCard();
        idle(1000); // the round's winnings popup comes 750 ms after the round ends
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing() && popup.findViewById(R.id.RoundWinningsPopupLayout) != null);
        game.pause().resume(); // e.g. a call comes in and the player comes back
        idle(13000); // the popup's rays, then the next card
        assertEquals("0", text(a, R.id.confirm_bet_text_view)); // the next card's bet is not placed yet
        View bet = a.findViewById(R.id.place_bet_button);
        int[] xy = new int[2];
        bet.getLocationInWindow(xy);
        long t = SystemClock.uptimeMillis();
        View screen = a.getWindow().getDecorView();
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, xy[0] + bet.getWidth() / 2f, xy[1] + bet.getHeight() / 2f, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, xy[0] + bet.getWidth() / 2f, xy[1] + bet.getHeight() / 2f, 0));
        idle(100);
        assertEquals(text(a, R.id.bet_placed_text_view), text(a, R.id.confirm_bet_text_view)); // the tap reached BET
    }

    /** Quitting Magic Card right after a card, before its winnings popup is due, shows no popup once the game is gone. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void magicCardQuitRightAfterACardShowsNoPopupAfterTheGameIsDestroyed() throws Exception {
        Activity a = magicCardAfterOneCard(); // its popup is due 750 ms later
        quit(a);
        Dialog quitDialog = ShadowDialog.getLatestDialog();
        assertTrue(a.isFinishing());
        UserProfileBackup saved = RoomAccessor.getInstance(a).getDb().getUserProfileBackupDao().getUserProfileBackup();
        game.pause().stop().destroy(); // saves the player, which the next test's start loads
        idle(1000);
        assertSame(quitDialog, ShadowDialog.getLatestDialog());
        RoomAccessor.getInstance(a).getDb().getUserProfileBackupDao().insert(saved);
    }

    /** A Bingo 55 leaderboard row reused for a player with one line shows only B, not the I and N of the player it showed before. */
    @Test
    public void bingo55LeaderboardRowReusedForFewerLinesClearsTheOtherLetters() throws Exception {
        Activity a = open(ListOfMiniGamesAndVideoPoker.BINGO_55);
        a.findViewById(R.id.button_single_player).performClick();
        idle(31000); // the build-your-card countdown, then the game and its leaderboard
        RecyclerView board = a.findViewById(R.id.b_leaderboard_recyclerview);
        LeaderBoardRecyclerViewAdapterRealGame adapter = (LeaderBoardRecyclerViewAdapterRealGame) board.getAdapter();
        adapter.setParticipantsArrayList(new ArrayList<>(Arrays.asList(
                new ParticipantDetails("1", "Anna", R.drawable.multiplayer_avatar, true, 3, ""),
                new ParticipantDetails("2", "Ben", R.drawable.avatar1, true, 1, ""))));
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(board, 0);
        adapter.onBindViewHolder(row, 0); // B, I, N
        adapter.onBindViewHolder(row, 1); // the same row, recycled for Ben
        assertNotNull(((ImageView) row.itemView.findViewById(R.id.b_bingo_imageview)).getDrawable());
        for (int letter : new int[]{R.id.i_bingo_imageview, R.id.n_bingo_imageview, R.id.g_bingo_imageview, R.id.o_bingo_imageview}) {
            assertNull(((ImageView) row.itemView.findViewById(letter)).getDrawable());
        }
    }
}
