/*
 * Robolectric tests that drive the classic slot game through its real screens: the home-screen
 * widget starting PlayGame, the bet buttons, a spin's credit arithmetic, and each screen PlayGame
 * can reach from its buttons, menu and bonus states. Each test first calls TestDevice.prepare and
 * builds PlayGame. It then advances the main looper with idle or until, which also sleep in real
 * time so the screens' own threads and timers make progress. open chains screens: it runs a
 * trigger, reads the intent the source activity started, and builds the target from that intent,
 * pausing the screen it built before. The static last holds that controller and is reset before
 * every test. The rendering tests draw the decor view into a bitmap and measure its colours with
 * pixels.
 */
package com.zenrarel.SlotMachine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The classic generation's jobs: the widget, PlayGame's spin, and PlayGame's routes to its screens. */
@RunWith(RobolectricTestRunner.class)
public class ClassicJobsTest {

    /**
     * Runs ms/100 steps of 100 ms each, so a value under 100 does nothing and 250 runs two steps.
     * Each step also sleeps 20 ms of wall time so threads off the looper can post their results
     * back.
     */
    private static void idle(int ms) {
        for (int i = 0; i < ms / 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20); // the screens' worker threads and timers run in real time
            } catch (InterruptedException e) {
                // Rethrown unchecked so that callers need not declare InterruptedException; the
                // test then fails.
                throw new RuntimeException(e);
            }
        }
    }

    /** Lets the main looper and the screens' worker threads and timers run until done holds (at most 10 s). */
    private static void until(BooleanSupplier done) {
        // done is checked before each half-second step, so a condition that already holds costs no
        // idling. If it never holds, the loop just ends after 100 steps and the caller's own
        // assertion reports the failure.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            idle(500);
        }
    }

    /**
     * Parses the label as an int. A label holding anything but an optional sign and digits, such
     * as a currency symbol, throws NumberFormatException.
     */
    private static int number(Activity a, int id) {
        return Integer.parseInt(((TextView) a.findViewById(id)).getText().toString());
    }

    /**
     * Controller of the screen open built most recently, kept so the next open can pause it. It is
     * static, so it must be cleared between tests.
     */
    private static ActivityController<? extends Activity> last;

    @Before
    public void noScreenOpenYet() {
        // Without this, the first open of a test would pause an activity left over from the
        // previous test.
        last = null;
    }

    /** Runs trigger, checks that from started screen, builds it from that intent (the screen before it pauses). */
    private static Activity open(Activity from, Class<? extends Activity> screen, Runnable trigger) throws Exception {
        trigger.run();
        // The half second lets a trigger that posts or delays its startActivity finish before the
        // intent is read.
        idle(500);
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull(screen.getSimpleName() + " not started", started);
        // Comparing class names makes a trigger that starts the wrong screen fail here, not later
        // when the screen is built.
        assertEquals(screen.getName(), started.getComponent().getClassName());
        // Pausing the earlier screen first follows Android's order, where the previous activity
        // pauses before the new one resumes.
        if (last != null) {
            last.pause();
        }
        // setup drives the activity through create, start, post-create, resume and visible, so the
        // returned screen is laid out.
        last = Robolectric.buildActivity(screen, started).setup();
        Activity a = last.get();
        // A further second lets the new screen's start-up work and posted tasks run before the
        // caller inspects it.
        idle(1000);
        return a;
    }

    /**
     * Asserts that the screen has not finished and inflated at least one view into its content
     * frame. It returns the screen so calls can be chained.
     */
    private static Activity shows(Activity a) {
        assertFalse(a.getClass().getSimpleName() + " closed", a.isFinishing());
        assertTrue(((ViewGroup) a.findViewById(android.R.id.content)).getChildCount() > 0);
        return a;
    }

    /** Pixels of the drawn window inside view v's window rectangle that the colour test accepts. */
    private static int pixels(Bitmap window, View v, java.util.function.IntPredicate colour) {
        Rect r = new Rect();
        // Fails when the view is wholly off screen, since r would then hold no usable area.
        assertTrue(v.getGlobalVisibleRect(r));
        int n = 0;
        for (int x = r.left; x < r.right; x++) {
            for (int y = r.top; y < r.bottom; y++) {
                n += colour.test(window.getPixel(x, y)) ? 1 : 0;
            }
        }
        // Integer division truncates: 3,000 matching pixels in a 100 by 80 view give 300000 / 8000
        // = 37.
        return n * 100 / (r.width() * r.height()); // percent of the view's area
    }

    /**
     * Native graphics and a fixed 640x360 landscape configuration make layout sizes and drawn
     * pixels real and the same on every run.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w640dp-h360dp-land-xhdpi")
    public void widgetOpensPlayGameOnItsReelsAndSpin() throws Exception {
        TestDevice.prepare();
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(AppWidgetManager.getInstance(app)).createWidget(SlotWidget.class, R.layout.slotwidgetlayout); // runs onUpdate
        // Robolectric leaves updateAppWidget(ComponentName, views) unapplied: apply the widget's views here.
        RemoteViews views = ReflectionHelpers.callInstanceMethod(new SlotWidget(), "updateWidget",
                ReflectionHelpers.ClassParameter.from(Context.class, app));
        // Clicking the applied layout's root fires the intent the widget attached to it, which
        // starts PlayGame through the application context.
        views.apply(app, new FrameLayout(app)).findViewById(R.id.LinearLayout01).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PlayGame.class.getName(), started.getComponent().getClassName());
        // PlayGame is built from the widget's own intent, exactly as it would be when launched
        // from the home screen.
        Activity g = shows(Robolectric.buildActivity(PlayGame.class, started).setup().get());
        idle(3000); // the splash screen's two seconds
        View window = g.getWindow().getDecorView();
        Rect screen = new Rect(0, 0, window.getWidth(), window.getHeight());
        // Each control must be shown and lie wholly inside the window with non-zero height, so a
        // layout that pushes a reel or button off screen fails.
        for (int id : new int[] {R.id.ll_scroll_column_1, R.id.ll_scroll_column_2, R.id.ll_scroll_column_3,
                R.id.tv_credits, R.id.tv_bet, R.id.btn_bet_lines, R.id.tv_won, R.id.btn_spin}) {
            View v = g.findViewById(id);
            Rect r = new Rect();
            assertTrue(g.getResources().getResourceEntryName(id) + " not shown", v.isShown() && v.getGlobalVisibleRect(r));
            assertTrue(g.getResources().getResourceEntryName(id) + " " + r, screen.contains(r) && r.height() > 0);
        }
        // Drawing the decor view into an ARGB bitmap gives the composed pixels, including any view
        // painted over another.
        Bitmap drawn = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(drawn));
        // Spin's green placeholder is drawn, not covered; the reel strips show their symbols.
        assertTrue(pixels(drawn, g.findViewById(R.id.btn_spin), c -> c == 0xFF2E7D32) > 30);
        // More than half of the middle reel's area must be neither of the two listed colours. The
        // spin button above needed more than 30 percent in its exact fill colour.
        assertTrue(pixels(drawn, g.findViewById(R.id.ll_scroll_column_2), c -> c != 0xFFF5F0E1 && c != 0xFF8B0000) > 50);
    }

    @Test
    public void betButtonsShowTheirCount() throws Exception {
        TestDevice.prepare();
        PlayGame g = Robolectric.buildActivity(PlayGame.class).setup().get();
        g.findViewById(R.id.btn_bet_max).performClick();
        assertEquals("Coins: 3", ((TextView) g.findViewById(R.id.btn_bet_coins)).getText().toString());
        assertEquals("Lines: 5", ((TextView) g.findViewById(R.id.btn_bet_lines)).getText().toString());
        // After max bet, clicking Coins wraps the count from 3 back to 1, so the button cycles
        // rather than stopping at its top value.
        g.findViewById(R.id.btn_bet_coins).performClick();
        assertEquals("Coins: 1", ((TextView) g.findViewById(R.id.btn_bet_coins)).getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w640dp-h360dp-land-xhdpi")
    public void payTableShowsItsRows() throws Exception {
        TestDevice.prepare();
        PlayGame g = Robolectric.buildActivity(PlayGame.class).setup().get();
        Activity table = shows(open(g, PayTable.class, () -> g.findViewById(R.id.btn_paytable).performClick()));
        View window = table.getWindow().getDecorView();
        // Each row must be found by its text and have a visible, non-empty area, so text that is
        // present but clipped or scrolled away fails.
        for (String row : new String[] {"3 Diamonds (center line)", "1200 x coins", "3 Sevens", "50 x coins", "1 Cherry", "2 x coins"}) {
            java.util.ArrayList<View> found = new java.util.ArrayList<>();
            window.findViewsWithText(found, row, View.FIND_VIEWS_WITH_TEXT);
            Rect r = new Rect();
            assertTrue(row, !found.isEmpty() && found.get(0).getGlobalVisibleRect(r) && r.height() > 0);
        }
    }

    @Test
    public void helpLoadsItsPage() throws Exception {
        TestDevice.prepare();
        PlayGame g = Robolectric.buildActivity(PlayGame.class).setup().get();
        // The menu button is pressed first, as a player would, before Help is chosen by its item
        // id.
        g.findViewById(R.id.btn_menu).performClick();
        Activity help = shows(open(g, Help.class, () -> shadowOf(g).clickMenuItem(PlayGame.HELP)));
        String url = shadowOf((WebView) help.findViewById(R.id.wv_help)).getLastLoadedUrl();
        // The free build's help page, loaded from the app's assets.
        assertEquals("file:///android_asset/help/helptext_free.html", url);
        // The asset path is cut from the URL and read back. This proves the page exists and
        // mentions Spin and Paytable, not just that a URL was requested.
        try (InputStream page = help.getAssets().open(url.substring("file:///android_asset/".length()))) {
            String text = new String(page.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(text, text.contains("Spin") && text.contains("Paytable"));
        }
    }

    @Test
    public void spinTakesTheBetAndPaysTheWin() throws Exception {
        TestDevice.prepare();
        PlayGame g = Robolectric.buildActivity(PlayGame.class).setup().get();
        // Waits out the splash so the credits and bet labels hold their starting values.
        idle(3000);
        int credits = number(g, R.id.tv_credits);
        int bet = number(g, R.id.tv_bet);
        g.findViewById(R.id.btn_spin).performClick();
        // Ten seconds covers the reels' spin and stop, which run on timers.
        idle(10000);
        // Credits must fall by exactly the bet and rise by the shown win. For example, 1000
        // credits with a bet of 5 and a win of 10 must end at 1005.
        assertEquals(credits - bet + number(g, R.id.tv_won), number(g, R.id.tv_credits));
    }

    @Test
    public void playGameOpensTheClassicScreens() throws Exception {
        TestDevice.prepare();
        // The config's other-apps screen (as the last fetched config, kept by ConfigLibrary) shows
        // on PlayGame's next start.
        RuntimeEnvironment.getApplication().getSharedPreferences("ConfigLibrary", Context.MODE_PRIVATE).edit().putString(
                "http://config.slotvendor.example/static/config/android/slotmachine/enterfreeappIDv1.txt",
                "{\"otherapps\":{\"url\":\"http://localhost/otherapps\",\"freq\":0,\"on\":true}}").commit();
        ActivityController<PlayGame> first = Robolectric.buildActivity(PlayGame.class).setup();
        // The config is fetched on its own thread, then applied on the main thread, which saves the xtras.
        until(() -> first.get().getSharedPreferences("PlayGame", Context.MODE_PRIVATE).contains("xtrasWeekBonusAmount"));
        // The first instance is paused and stopped so that only the second is in the foreground
        // when the other-apps timer fires.
        first.pause().stop();
        PlayGame g = Robolectric.buildActivity(PlayGame.class).setup().get();
        idle(3000);
        // The same, then a timer thread starts the screen half a second (wall clock) later.
        Activity otherApps = shows(open(g, ActivityOtherApps.class, () -> until(() -> shadowOf(g).peekNextStartedActivity() != null)));
        // Done finishes the other-apps screen, returning the flow to PlayGame.
        otherApps.findViewById(R.id.done).performClick();
        assertTrue(otherApps.isFinishing());

        // The later menu items are picked by bare id (named in the trailing comments), so
        // renumbering the menu breaks these lines.
        g.findViewById(R.id.btn_menu).performClick();
        Activity settings = shows(open(g, Settings.class, () -> shadowOf(g).clickMenuItem(PlayGame.SETTINGS)));
        // Info is reached from Settings, so open reads the intent from the settings screen, not
        // from PlayGame.
        shows(open(settings, Info.class, () -> settings.findViewById(R.id.btn_info).performClick()));
        shows(open(g, YourRecord.class, () -> shadowOf(g).clickMenuItem(2))); // LOCAL_LEADERBOARD
        shows(open(g, Shop.class, () -> shadowOf(g).clickMenuItem(3))); // SHOP
        // Facebook's stand-in is signed out: the share screens end at its sign-in.
        open(g, ShareOnFacebook.class, () -> shadowOf(g).clickMenuItem(6)); // FACEBOOK
        // ShadowToast keeps only the latest toast, so this check follows each share step in turn.
        assertEquals("Authentication with Facebook cancelled!", ShadowToast.getTextOfLatestToast());
        // fbFriendSharePressed is private and is called by reflection.
        open(g, ShareToFacebookFriends.class, () -> ReflectionHelpers.callInstanceMethod(g, "fbFriendSharePressed"));
        assertEquals("Authentication with Facebook cancelled!", ShadowToast.getTextOfLatestToast());
        // The cash-out button leads to the same Shop as the menu item.
        shows(open(g, Shop.class, () -> g.findViewById(R.id.btn_cashout).performClick()));

        Activity popup = shows(open(g, LeaderBoardPopUp.class, () -> g.findViewById(R.id.btn_scores).performClick()));
        // The pop-up reacts to the down event alone at (1, 1), inside the layout, by raising the
        // user name prompt.
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0);
        popup.findViewById(R.id.casinolayout).dispatchTouchEvent(down);
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestDialog(); // the user name prompt
        assertNotNull(ask.findViewById(R.id.etUsername));
        ask.findViewById(R.id.cancel).performClick();
        // Offline, the pop-up goes on to the leaderboard screen (online: ClassicPokerAndScoresTest).
        shadowOf((ConnectivityManager) popup.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // The same down event object is dispatched again. The latest dialog's positive button then
        // leads on to the leaderboard.
        shows(open(popup, LeaderboardView.class, () -> {
            popup.findViewById(R.id.casinolayout).dispatchTouchEvent(down);
            ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        }));

        // Called by reflection before each mini-game button press, once for every mini-game
        // opened.
        ReflectionHelpers.callInstanceMethod(g, "fnSetupMiniGamePlayAlert");
        Activity horses = shows(open(g, HorseRunnerSelection.class, () -> g.findViewById(R.id.btn_minigamehorsegame).performClick()));
        // Race is pressed on the selection screen, so the game screen's intent is read from that
        // screen.
        shows(open(horses, HorseRunnerGame.class, () -> horses.findViewById(R.id.btn_race).performClick()));
        ReflectionHelpers.callInstanceMethod(g, "fnSetupMiniGamePlayAlert");
        Activity splash = open(g, VPSplashActivity.class, () -> g.findViewById(R.id.btn_minigamepoker).performClick());
        shows(open(splash, VPGameScreen.class, () -> idle(2000))); // the splash's delay

        // Three super spinners on the center line, as the reels stop.
        int[][] reels = ReflectionHelpers.getField(g, "mMatchImageIndex_");
        // Writes straight into the array PlayGame's spin check reads, so no real spin is needed.
        reels[0][0] = reels[1][0] = reels[2][0] = com.zenrarel.utils.ESlotImage.SUPERSPINNERS;
        // fnCheckSpinState evaluates the forced symbols, which starts the SuperSpinner screen.
        shows(open(g, SuperSpinner.class, () -> ReflectionHelpers.callInstanceMethod(g, "fnCheckSpinState")));
        // With bonusGameActive forced true, pressing max bet must start the Xfactor screen.
        ReflectionHelpers.setField(g, "bonusGameActive", true);
        shows(open(g, XfactorGameScreen.class, () -> g.findViewById(R.id.btn_bet_max).performClick()));
    }
}
