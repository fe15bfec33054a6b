/*
 * Robolectric tests that play the classic game's longer flows end to end against the server at
 * SlotConstants.baseURL: buying from the Shop's catalogue, submitting a score and finding it in
 * the loaded leaderboard, and refusing an edited name with a forbidden character. Two video-poker
 * rounds are also played with fixed cards. Each test seeds PlayGame's shared preferences (credits
 * or cash), starts PlayGame, waits out its splash and reaches the screen under test through open.
 * Video poker runs without its frame timer: deck replaces the card source, touch sends taps to the
 * drawing panel, and frames calls the panel's onDraw by reflection, checking after each frame that
 * credits never go negative. Timing relies on idle and until, which step the main looper and sleep
 * in real time for the screens' background threads.
 */
package com.zenrarel.SlotMachine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TabHost;
import android.widget.TextView;

import com.ai.network.HttpRequest;
import com.zenrarel.utils.SlotConstants;
import com.zenrarel.utils.SlotDBManager;


import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

/** The classic generation's video poker round, online leaderboard and Shop, from PlayGame as the player reaches them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land")
public class ClassicPokerAndScoresTest {

    /**
     * Runs ms/100 looper steps of 100 ms, each followed by a 20 ms wall-clock sleep. A value under
     * 100 does nothing.
     */
    private static void idle(int ms) {
        for (int i = 0; i < ms / 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20); // the screens' worker threads run in real time
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Lets the main looper and the screens' worker threads run until done holds (at most 10 s). */
    private static void until(BooleanSupplier done) {
        // done is checked before every half-second step, and the loop stops after 100 steps. The
        // caller then asserts the condition itself.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            idle(500);
        }
    }

    /** Runs trigger on from and builds the screen it starts. */
    private static <T extends Activity> T open(Activity from, Class<T> screen, Runnable trigger) {
        trigger.run();
        // The half second lets the trigger's posted work start the screen before its intent is
        // read.
        idle(500);
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull(screen.getSimpleName() + " not started", started);
        assertEquals(screen.getName(), started.getComponent().getClassName());
        // The previous screen is not paused here, so several screens may stay resumed at once.
        T a = Robolectric.buildActivity(screen, started).setup().get();
        idle(500);
        return a;
    }

    /** A deck whose draws come in the given order (a card already out is drawn again, so skipped). */
    private static Random deck(Integer... cards) {
        // Each nextInt pops the next given number. Once the numbers run out, it falls back to real
        // random values, so a round that draws more cards than were listed becomes unpredictable.
        ArrayDeque<Integer> order = new ArrayDeque<>(Arrays.asList(cards));
        return new Random() {
            @Override
            public int nextInt(int bound) {
                // The bound is ignored while numbers remain, so every listed number must already
                // be a valid card index.
                return order.isEmpty() ? super.nextInt(bound) : order.pop();
            }
        };
    }

    /**
     * A down then an up at the same point and time is a tap with no movement, given in the panel's
     * own coordinates.
     */
    private static void touch(View panel, float x, float y) {
        long t = SystemClock.uptimeMillis();
        panel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        panel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Taps the centre of a button's rectangle; exactCenterX and exactCenterY keep half-pixel
     * centres.
     */
    private static void touch(View panel, Rect r) {
        touch(panel, r.exactCenterX(), r.exactCenterY());
    }

    /** Draws frames as the screen's frame timer would, checking the credits after each. */
    private static void frames(VPGameScreen vp, View panel, Canvas canvas, int n) {
        for (int i = 0; i < n; i++) {
            // onDraw is called directly on one off-screen canvas, so the game advances one frame
            // per call instead of on its timer.
            ReflectionHelpers.callInstanceMethod(panel, "onDraw", ReflectionHelpers.ClassParameter.from(Canvas.class, canvas));
            // Idling after each frame runs anything that frame posted to the main thread before
            // the credits are read.
            shadowOf(Looper.getMainLooper()).idle();
            // A frame that takes more than the player holds fails at once, instead of only at the
            // end of the round.
            assertTrue("credits below zero: " + vp.creditsValue, vp.creditsValue >= 0);
        }
    }

    /** Waits (at most 10 s) until the list's rows on the screen show the expected texts in their view id. */
    private static void assertShown(ListView list, int id, String... expected) {
        // Only rows whose text view is visible on screen count, and order matters: "Cars (3)",
        // "Watches (3)" does not match "Watches (3)", "Cars (3)".
        List<String> texts = new ArrayList<>();
        // The first comparison is against the empty list, so the loop always waits at least once.
        // Rows are gathered afresh after every half second.
        for (int n = 0; n < 100 && !texts.equals(Arrays.asList(expected)); n++) {
            idle(500);
            texts.clear();
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView t = list.getChildAt(i).findViewById(id);
                if (t.getGlobalVisibleRect(new Rect())) texts.add(t.getText().toString());
            }
        }
        // After 100 attempts, the last texts seen are reported against the expected ones.
        assertEquals(Arrays.asList(expected), texts);
    }

    /**
     * Clicks a row using its index as both position and id, then returns the popup the Shop keeps
     * in mProductPopUp after that click.
     */
    private static Shop.ProductPopUp pick(Shop shop, ListView list, int row) {
        list.performItemClick(list.getChildAt(row), row, row);
        return ReflectionHelpers.getField(shop, "mProductPopUp");
    }

    @Test
    public void shopSellsTheServersCatalogue() throws Exception {
        TestDevice.prepare();
        // Seeding 1000 cash lets the $200 scooter be bought while the $5,000 hut is refused.
        RuntimeEnvironment.getApplication().getSharedPreferences("PlayGame", Context.MODE_PRIVATE).edit().putInt("cash", 1000).commit();
        PlayGame g = Robolectric.buildActivity(PlayGame.class).setup().get();
        idle(3000);
        g.findViewById(R.id.btn_menu).performClick();
        Shop shop = open(g, Shop.class, () -> shadowOf(g).clickMenuItem(3)); // SHOP
        ListView list = shop.getListView();
        // The categories come from the server's catalogue, loaded off the main thread, so the
        // assertion waits for them.
        assertShown(list, R.id.categoryname, "Watches (3)", "Cars (3)", "Homes (3)");
        // Row 1 is Cars.
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertShown(list, R.id.productname, "Scooter", "Sports Car", "Limousine");
        Shop.ProductPopUp scooter = pick(shop, list, 0); // $200
        // Keeping the current adapter lets the reload after the purchase show up as a different
        // adapter object.
        ListAdapter cars = list.getAdapter();
        scooter.getButton.performClick();
        scooter.confirmButton.performClick();
        idle(2500);
        until(() -> list.getAdapter() != cars); // the list reloaded after the purchase, on its own thread
        // 1000 minus the scooter's 200 leaves 800.
        assertEquals("Cash $800", ((TextView) shop.findViewById(R.id.cashtitle)).getText().toString());
        TabHost tabs = shop.findViewById(R.id.tabhost);
        // My Collection now lists only the bought scooter.
        tabs.setCurrentTabByTag("My Collection");
        assertShown(list, R.id.productname, "Scooter");
        tabs.setCurrentTabByTag("Best Sellers");
        assertShown(list, R.id.productname, "Steel Watch", "Scooter", "Beach Hut");
        Shop.ProductPopUp hut = pick(shop, list, 2); // $5,000: refused, the popup offers the bank instead
        assertEquals(View.GONE, hut.getButton.getVisibility());
        assertTrue(hut.insufficientText.isShown() && hut.cashOutBtn.isShown());
        // Leaving the Shop uploads the purchase.
        shop.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The cached ids lose their products entry once the upload is taken. until waits for that,
        // and the assertion repeats the check so a timeout fails with a message.
        until(() -> new SlotDBManager(shop).getCachedProductIds().isNull("products"));
        assertTrue("the upload was not taken", new SlotDBManager(shop).getCachedProductIds().isNull("products"));
    }

    @Test
    public void videoPokerPaysAHeldPairOfJacksOnce() throws Exception {
        TestDevice.prepare();
        // PlayGame keeps credits as a string in its preferences.
        RuntimeEnvironment.getApplication().getSharedPreferences("PlayGame", Context.MODE_PRIVATE).edit().putString("credits", "2000").commit();
        PlayGame g = Robolectric.buildActivity(PlayGame.class).setup().get();
        idle(3000);
        // Three mini-game symbols on the center line, as the reels stop.
        int[][] reels = ReflectionHelpers.getField(g, "mMatchImageIndex_");
        reels[0][0] = reels[1][0] = reels[2][0] = com.zenrarel.utils.ESlotImage.MINiGAME;
        // Evaluates the forced symbols so the poker mini-game can be started from its button.
        ReflectionHelpers.callInstanceMethod(g, "fnCheckSpinState");
        Activity splash = open(g, VPSplashActivity.class, () -> g.findViewById(R.id.btn_minigamepoker).performClick());
        VPGameScreen vp = open(splash, VPGameScreen.class, () -> idle(2000)); // the splash's delay

        ((SeekBar) vp.findViewById(R.id.seek_bar)).setProgress(0); // the fewest starting credits: 400
        vp.findViewById(R.id.btn_pokerplay).performClick();
        assertEquals(400, vp.creditsValue);
        // The game's drawing panel: it takes the touches, and its onDraw advances the game.
        View panel = ReflectionHelpers.getField(vp, "gameSurfaceView");
        Canvas canvas = new Canvas(Bitmap.createBitmap(640, 360, Bitmap.Config.ARGB_8888));
        // Replaces the random source inside the deck's unique-number generator, so the deal and
        // the draw follow the listed order.
        ReflectionHelpers.setField(vp.cardDeck.uniqueRandom, "random", deck(
                11, 24, 28, 44, 7, // the deal: J J 2 5 7
                11, 16, 34, 48)); // the draw: the jack already out, then 3 8 9
        touch(panel, vp.btn_betmax.button_rect); // bet 400, all the credits
        touch(panel, vp.btn_draw.button_rect); // deal
        // Sixty frames let the deal finish. The bet has already left the credits, so they read 0.
        frames(vp, panel, canvas, 60);
        assertEquals(0, vp.creditsValue);
        for (int i = 0; i < 2; i++) { // hold the jacks
            RectF r = vp.cardDeck.card[i].cardRect;
            touch(panel, r.centerX(), r.centerY());
        }
        touch(panel, vp.btn_deal.button_rect); // draw, on the same place
        frames(vp, panel, canvas, 50);
        int[] hand = new int[5];
        for (int i = 0; i < 5; i++) {
            hand[i] = vp.cardDeck.card[i].getCardNumber();
        }
        // Places 0 and 1 keep the held jacks; 16, 34 and 48 fill places 2 to 4 in draw order.
        assertArrayEquals(new int[] {11, 24, 16, 34, 48}, hand);
        assertEquals(400, vp.winValue); // jacks or better at bet 400
        // The win is credited once: 0 plus 400.
        assertEquals(400, vp.creditsValue);
        frames(vp, panel, canvas, 60); // the round ends, the deal button is back
        // Still 400 once the round ends, so the win was not added a second time.
        assertEquals(400, vp.creditsValue);
        assertTrue(vp.btn_draw.getEnabled());
    }

    @Test
    public void submittedScoreComesBackInTheLoadedLeaderboard() throws Exception {
        TestDevice.prepare();
        RuntimeEnvironment.getApplication().getSharedPreferences("PlayGame", Context.MODE_PRIVATE).edit().putString("credits", "2345").commit();
        // Another device's player already has the name Tester, with more credits.
        HttpRequest.makeHttpRequest(SlotConstants.baseURL + "type=submit&username=Tester&uuid=another-device&sc_alltime=999999");
        PlayGame g = Robolectric.buildActivity(PlayGame.class).setup().get();
        idle(3000);
        Activity popup = open(g, LeaderBoardPopUp.class, () -> g.findViewById(R.id.btn_scores).performClick());
        long t = SystemClock.uptimeMillis();
        // A down event inside the layout raises the name prompt.
        popup.findViewById(R.id.casinolayout).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestDialog(); // the user name prompt
        EditText name = ask.findViewById(R.id.etUsername);
        name.setText("Tester");
        ask.findViewById(R.id.ok).performClick();
        // Waiting for the text to change avoids a fixed delay while the server answers that Tester
        // is taken and the prompt fills in its suggestion.
        until(() -> !name.getText().toString().equals("Tester"));
        assertEquals("Tester1", name.getText().toString()); // the server's suggestion
        // The second OK accepts the suggestion. The leaderboard starts only after the submission's
        // thread finishes, hence the wait inside the trigger.
        LeaderboardView board = open(popup, LeaderboardView.class, () -> {
            ask.findViewById(R.id.ok).performClick();
            until(() -> shadowOf(popup).peekNextStartedActivity() != null);
        });
        until(() -> board.getListView().getAdapter().getCount() > 0);
        // The board, as its rows show it (other tests' players may be on it too).
        ListAdapter list = board.getListView().getAdapter();
        List<String> rows = new ArrayList<>();
        // getView builds each row from the adapter, so rows scrolled out of view are read too.
        for (int i = 0; i < list.getCount(); i++) {
            View row = list.getView(i, null, board.getListView());
            rows.add(((TextView) row.findViewById(R.id.text2)).getText() + " " + ((TextView) row.findViewById(R.id.text3)).getText());
        }
        // A row reads as name and credits joined by a space, for example "Tester1 2345" from the
        // seeded credits.
        int mine = rows.indexOf("Tester1 2345");
        // The other device's Tester must be listed and must be placed above this player's 2345.
        assertTrue(rows.toString(), mine > rows.indexOf("Tester 999999") && rows.indexOf("Tester 999999") >= 0);
        // tv_rank is one-based: list index 4 shows as rank 5.
        assertEquals(String.valueOf(mine + 1), ((TextView) board.findViewById(R.id.tv_rank)).getText().toString());
    }

    @Test
    public void videoPokerPaysABetUnder100InProportion() throws Exception {
        TestDevice.prepare();
        // Mode 0 is Context.MODE_PRIVATE.
        RuntimeEnvironment.getApplication().getSharedPreferences("PlayGame", 0).edit().putString("credits", "2000").commit();
        PlayGame g = Robolectric.buildActivity(PlayGame.class).setup().get();
        idle(3000);
        int[][] reels = ReflectionHelpers.getField(g, "mMatchImageIndex_");
        reels[0][0] = reels[1][0] = reels[2][0] = com.zenrarel.utils.ESlotImage.MINiGAME;
        ReflectionHelpers.callInstanceMethod(g, "fnCheckSpinState");
        Activity splash = open(g, VPSplashActivity.class, () -> g.findViewById(R.id.btn_minigamepoker).performClick());
        VPGameScreen vp = open(splash, VPGameScreen.class, () -> idle(2000)); // the splash's delay

        ((SeekBar) vp.findViewById(R.id.seek_bar)).setProgress(50); // 450 starting credits
        vp.findViewById(R.id.btn_pokerplay).performClick();
        assertEquals(450, vp.creditsValue);
        View panel = ReflectionHelpers.getField(vp, "gameSurfaceView");
        Canvas canvas = new Canvas(Bitmap.createBitmap(640, 360, Bitmap.Config.ARGB_8888));
        // A lost hand at bet 400 leaves 50.
        ReflectionHelpers.setField(vp.cardDeck.uniqueRandom, "random", deck(
                28, 44, 7, 16, 34, // the deal: 2 5 7 3 8
                48, 3, 19, 36, 51)); // the draw: 9 3 6 10 Q
        // Each press raises the bet by 100 from its starting 100.
        for (int i = 0; i < 3; i++) {
            touch(panel, vp.btn_bet.button_rect); // 200, 300, 400
        }
        assertEquals(400, vp.btn_bet.amount);
        touch(panel, vp.btn_draw.button_rect); // deal
        frames(vp, panel, canvas, 60);
        touch(panel, vp.btn_deal.button_rect); // draw, holding nothing
        frames(vp, panel, canvas, 50);
        assertEquals(0, vp.winValue);
        frames(vp, panel, canvas, 60); // the round ends: the bet comes down to the 50 left
        // With only 50 left, the bet drops to what the player holds instead of staying at 400.
        assertEquals(50, vp.creditsValue);
        assertEquals(50, vp.btn_bet.amount);
        // A pair of jacks at bet 50 pays 50, half the 100 column's 100.
        ReflectionHelpers.setField(vp.cardDeck.uniqueRandom, "random", deck(
                11, 24, 28, 44, 7, // the deal: J J 2 5 7
                11, 16, 34, 48)); // the draw: the jack already out, then 3 8 9
        touch(panel, vp.btn_draw.button_rect); // deal
        frames(vp, panel, canvas, 60);
        for (int i = 0; i < 2; i++) { // hold the jacks
            RectF r = vp.cardDeck.card[i].cardRect;
            touch(panel, r.centerX(), r.centerY());
        }
        touch(panel, vp.btn_deal.button_rect); // draw
        frames(vp, panel, canvas, 50);
        assertEquals(50, vp.winValue);
        // 0 left after betting 50, plus the 50 won.
        assertEquals(50, vp.creditsValue);
    }

    @Test
    public void leaderboardRefusesAnEditedSuggestionWithAForbiddenCharacter() throws Exception {
        TestDevice.prepare();
        HttpRequest.makeHttpRequest(SlotConstants.baseURL + "type=submit&username=Tester&uuid=another-device&sc_alltime=999999");
        PlayGame g = Robolectric.buildActivity(PlayGame.class).setup().get();
        idle(3000);
        Activity popup = open(g, LeaderBoardPopUp.class, () -> g.findViewById(R.id.btn_scores).performClick());
        long t = SystemClock.uptimeMillis();
        popup.findViewById(R.id.casinolayout).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestDialog(); // the user name prompt
        EditText name = ask.findViewById(R.id.etUsername);
        name.setText("Tester");
        ask.findViewById(R.id.ok).performClick();
        until(() -> !name.getText().toString().equals("Tester")); // the server's suggestion shows
        // The suggestion is edited to add an ampersand, which would split a query string.
        name.setText("Tester&1");
        ask.findViewById(R.id.ok).performClick();
        idle(2000);
        assertTrue("the prompt closed", ask.isShowing());
        // The refused name must not be saved, and no screen may start.
        assertNotEquals("Tester&1", com.zenrarel.utils.Utils.getUserNameV5FromPrefs(popup));
        assertNull(shadowOf(popup).peekNextStartedActivity());
    }
}
