package com.zenrarel.SlotMachine.dialogmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.facebook.FacebookActivity;
import com.zenrarel.SlotMachine.ConfigSingleton;
import com.zenrarel.SlotMachine.DialogActivity;
import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.SlotMachineRepository;
import com.zenrarel.SlotMachine.TestDevice;
import com.zenrarel.SlotMachine.dialogmanager.classicslotsselectbetandlines.SlotsTotalBetSelectedInterface;
import com.zenrarel.SlotMachine.dialogmanager.menu.MenuUi.MenuItems;
import com.zenrarel.SlotMachine.lobby.mainlobby.MainLobbyActivity;
import com.zenrarel.SlotMachine.lobby.sublobby.SlotsInfoDataManagerSingleton.ListOfSlots;
import com.zenrarel.SlotMachine.machine.SlotsMultiPlayerManager;
import com.zenrarel.SlotMachine.machine.WelcomeToMultiPlayerUI;
import com.zenrarel.SlotMachine.minigames.luckypotofgold.LPOGActivity;
import com.zenrarel.SlotMachine.minigames.superspinner.SuperSpinnerActivity;
import com.zenrarel.SlotMachine.room.RoomAccessor;
import com.zenrarel.SlotMachine.room.UserProfileBackup;
import com.zenrarel.SlotMachine.splashscreen.MainSplashScreen;
import com.zenrarel.SlotMachine.tasks.Task;
import com.zenrarel.SlotMachine.tasks.TaskManager;
import com.zenrarel.SlotMachine.util.HttpRequestResponseInterface;
import com.zenrarel.SlotMachine.util.UserAuthentication;
import com.zenrarel.SlotMachine.util.UserProfile;
import com.zenrarel.SlotMachine.util.UserProfileManager;
import com.zenrarel.SlotMachine.util.network.NetworkManager;
import com.zenrarel.engine.enums.Tasks;
import com.zenrarel.engine.view.SlotMachineActivity;
import com.zenrarel.server.GameServerStandIn;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The dialog jobs and the lobby's services (username dialog, in-game inbox, free coins, seasonal
 * leaderboard, multiplayer screen signed out), run from the program's start (splash screen, then
 * the main lobby).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class DialogJobsTest {

    private ActivityController<MainLobbyActivity> lobbyC;
    private MainLobbyActivity lobby;
    private UserProfileBackup savedPlayer; // the device's saved player before a test moved the server's day
    private String name;

    /** Runs the splash screen until it opens the lobby, as a user starting the game. */
    @Before
    public void startToLobby() throws Exception {
        TestDevice.prepare();
        Activity splash = Robolectric.buildActivity(MainSplashScreen.class).setup().get();
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            idle(100);
            next = shadowOf(splash).getNextStartedActivity();
        }
        lobbyC = Robolectric.buildActivity(MainLobbyActivity.class, next).setup();
        lobby = lobbyC.get();
        name = UserProfile.getUserName();
        UserProfile.setUserName("tester");
    }

    /**
     * The device's saved player outlives the test: it keeps the name it had (none, for a new player), so the next
     * test's lobby asks for one as before; the test that moved the server's day puts back the player it started
     * with and the task manager.
     */
    @After
    public void putBack() throws Exception {
        if (savedPlayer == null) {
            UserProfile.setUserName(name);
            UserProfileManager.saveFromUserProfileToRoom(RuntimeEnvironment.getApplication());
            return;
        }
        GameServerStandIn.start().setDaysAhead(0);
        RoomAccessor.getInstance(lobby).getDb().getUserProfileBackupDao().insert(savedPlayer);
        String incomplete = Task.CompletionStatus.INCOMPLETE.getValue();
        TaskManager.getInstance().restoreCurrentTaskSet("set1", new String[] {incomplete, incomplete, incomplete});
    }

    private static void idle(int ms) throws InterruptedException {
        for (int i = 0; i < ms / 100; i++) {
            Thread.sleep(10); // lets the server stand-in answer
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /**
     * Lets the program's own threads and the server stand-in run in real time, stepping the main looper between, until
     * done holds (at most about 15 s of real time).
     */
    private static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }

    private static String shown() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        return texts(d.getWindow().getDecorView());
    }

    private static void send(String pathAndQuery) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(GameServerStandIn.start().baseUrl() + pathAndQuery).openConnection();
        assertEquals(200, c.getResponseCode());
    }

    private Dialog openMenu() throws Exception {
        lobby.findViewById(R.id.back_or_menu_image_view).performClick();
        idle(200);
        return ShadowDialog.getLatestDialog();
    }

    private static void tap(Dialog menu, MenuItems item) throws Exception {
        GridView grid = menu.findViewById(R.id.main_menu_grid_view);
        boolean found = false;
        for (int p = 0; p < grid.getAdapter().getCount(); p++) {
            if (grid.getAdapter().getItemId(p) == item.getId()) {
                grid.performItemClick(null, p, item.getId());
                found = true;
            }
        }
        assertTrue(item + " is not in the menu", found);
        idle(300);
    }

    @Test
    public void dialogsOpenFromTheMenus() throws Exception {
        Dialog menu = openMenu();
        assertTrue(shown().contains("Leaderboard|"));
        tap(menu, MenuItems.POWERUPS);
        assertTrue(shown().contains("Mini Games Pro"));
        tap(menu, MenuItems.STATS);
        assertTrue(shown().contains("This Week|"));
        tap(menu, MenuItems.SETTINGS);
        assertTrue(shown().contains("Sound effects|"));
        tap(menu, MenuItems.GET_XTRAS);
        assertTrue(shown().contains("every Sunday"));
        tap(menu, MenuItems.TUTORIAL);
        assertTrue(shown().contains("First Tutorial|"));
        tap(menu, MenuItems.EMPORIUM);
        idle(300);
        assertTrue(shown().contains("Gems"));
        menu.findViewById(R.id.info_screen_imageview).performClick(); // help
        idle(300);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.help_web_view));
        // Nothing in the program opens these two; DialogManager builds them.
        DialogManager.getInstance().getThemesPopUp(lobby).show();
        assertTrue(shown().contains("Unlocks at 2|"));
        DialogManager.getInstance().getInfoScreenDialog(lobby).show();
        assertTrue(shown().contains("More Games|"));
        // The machine's footer asks for these with the machine being played (Room rows from the splash).
        DialogManager.getInstance().getClassicSlotsPayTable(lobby, ListOfSlots.ORIGINAL).show();
        assertTrue(shown().contains("1000 x |"));
        DialogManager.getInstance().getClassicSlotsSelectBetAndNumberOflinesDialog(lobby, new SlotsTotalBetSelectedInterface() {
            public void getTotalBetSelectedInterface(long totalBetSelected, int numberOfLinesSelected) { }
            public void showPayLines(ArrayList<Integer> numberOfLinesSelected) { }
        }, 5, 3).show();
        assertTrue(shown().contains("15|")); // bet 5 on 3 lines
        // The machine's menu: the first classic slot, opened from the lobby.
        lobby.classicSlotsClicked(null);
        idle(1000);
        ((GridView) lobby.findViewById(R.id.sub_lobby_grid_view)).getChildAt(0).performClick();
        Intent slot = null;
        for (int i = 0; i < 50 && slot == null; i++) {
            idle(100);
            slot = shadowOf(lobby).getNextStartedActivity();
        }
        Activity machine = Robolectric.buildActivity(SlotMachineActivity.class, slot).setup().get();
        until(() -> machine.findViewById(R.id.machine_menu_button) != null); // built once its data has loaded on AsyncTasks
        idle(500);
        machine.findViewById(R.id.machine_menu_button).performClick();
        idle(300);
        assertTrue(shown().contains("Leaderboard|"));
    }

    /** Lobby mode off in the settings, then back out of the lobby: its daily-tasks tile stops flipping with it. */
    @Test
    public void lobbyModeOffThenLeavingTheLobbyRaisesNothing() throws Exception {
        tap(openMenu(), MenuItems.SETTINGS);
        ((CompoundButton) ShadowDialog.getLatestDialog().findViewById(R.id.settings_lobby_mode_switch)).setChecked(false);
        assertFalse(UserProfile.isLobbyModeOn());
        lobby.onBackPressed();
        lobbyC.pause().stop().destroy();
        idle(5000);
        UserProfile.setIsLobbyModeOn(true); // the device's saved player outlives the test: the next test's splash opens the lobby
        UserProfileManager.saveFromUserProfileToRoom(lobby);
    }

    /** Settings' Facebook login, signed out: the tap starts the library's login screen. */
    @Test
    public void settingsFacebookLoginStartsTheLoginScreen() throws Exception {
        tap(openMenu(), MenuItems.SETTINGS);
        ShadowDialog.getLatestDialog().findViewById(R.id.settings_fb_login_button).performClick();
        assertEquals(FacebookActivity.class.getName(), shadowOf(lobby).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void dailyBonusCollectAddsTheDaysChips() throws Exception {
        long chips = UserProfile.getChips();
        // What the splash's view model starts when the lobby is in front on the second day.
        Intent bonus = new Intent(lobby, DialogActivity.class)
                .putExtra("dialogRequired", DialogManager.DialogRequired.DAILY_BONUS).putExtra("dayNumberForBonus", 2);
        Robolectric.buildActivity(DialogActivity.class, bonus).setup();
        idle(200);
        assertTrue(shown().contains("Today|"));
        ShadowDialog.getLatestDialog().findViewById(R.id.collect_daily_bonus_button).performClick();
        long dayTwo = ConfigSingleton.getmDailyBonusInfoList().get(1).getGiftBoxArrayList().get(0).getChips();
        assertTrue(dayTwo > 0);
        assertEquals(chips + dayTwo, UserProfile.getChips());
        assertTrue(UserProfile.isHasDailyBonusBeenAwardedForToday());
        // Day 7: the gift box is tapped first; Collect pays the box it opens (chips or coins).
        long before = UserProfile.getChips() + UserProfile.getCoins();
        Robolectric.buildActivity(DialogActivity.class, bonus.putExtra("dayNumberForBonus", 7)).setup();
        idle(200);
        Dialog box = ShadowDialog.getLatestDialog();
        box.findViewById(R.id.day_seven_relative_layout).performClick();
        idle(1100);
        long won = Long.parseLong(((TextView) box.findViewById(R.id.todays_winnings_text_view)).getText().toString());
        box.findViewById(R.id.collect_daily_bonus_button).performClick();
        assertEquals(before + won, UserProfile.getChips() + UserProfile.getCoins());
    }

    /** A jackpot completes the first day's first task; its badge in the lobby's tasks tile claims its chips once. */
    @Test
    public void completedTaskIsClaimedFromTheTasksTileAndPaysItsChips() throws Exception {
        until(() -> TaskManager.getInstance().getCurrentTaskSet() != null); // loaded with the splash's server time answer
        // What the machine's spin result reports on a jackpot, the first task of set 1.
        new SlotMachineRepository(lobby).onTaskComplete(com.zenrarel.engine.enums.ListOfSlots.ORIGINAL, Tasks.HIT_A_JACKPOT);
        idle(200);
        lobbyC.pause().resume(); // back in the lobby
        TextView unclaimed = lobby.findViewById(R.id.task_unclaimed_badge);
        assertEquals("1", unclaimed.getText().toString());
        lobby.findViewById(R.id.video_slots_frame_layout).performClick();
        assertTrue(shown(), shown().contains("Hit a jackpot|"));
        View badge = ShadowDialog.getLatestDialog().findViewById(R.id.first_badge);
        long chips = UserProfile.getChips();
        badge.performClick();
        idle(200);
        assertEquals(chips + 1000, UserProfile.getChips()); // rewardAmtFree: a free player
        assertEquals(Task.CompletionStatus.CLAIMED, TaskManager.getInstance().getCurrentTaskMap().get("HIT_A_JACKPOT").getCompletionStatus());
        assertEquals(View.GONE, unclaimed.getVisibility());
        badge.performClick(); // claimed: a second tap pays nothing
        assertEquals(chips + 1000, UserProfile.getChips());
    }

    /** Set 1's three tasks, each reported by the game that completes it, claimed from the tasks tile; on the next server day the tile shows set 2. */
    @Test
    public void firstSetsTasksClaimedGiveTheSecondSetOnTheNextServerDay() throws Exception {
        savedPlayer = RoomAccessor.getInstance(lobby).getDb().getUserProfileBackupDao().getUserProfileBackup();
        until(() -> TaskManager.getInstance().getCurrentTaskSet() != null); // loaded with the splash's server time answer
        new SlotMachineRepository(lobby).onTaskComplete(com.zenrarel.engine.enums.ListOfSlots.ORIGINAL, Tasks.HIT_A_JACKPOT);
        LPOGActivity pot = Robolectric.buildActivity(LPOGActivity.class).setup().get();
        pot.setmOverallChipsWinnings(10000); // the game's result, set before it ends
        pot.finishGame();
        SuperSpinnerActivity spinner = Robolectric.buildActivity(SuperSpinnerActivity.class).setup().get();
        spinner.setmRoundWinnings(1000);
        spinner.finishGame();
        idle(200);
        lobbyC.pause().resume(); // back in the lobby
        assertEquals("3", ((TextView) lobby.findViewById(R.id.task_unclaimed_badge)).getText().toString());
        lobby.findViewById(R.id.video_slots_frame_layout).performClick();
        assertTrue(shown(), shown().contains("|Hit a jackpot||Win 10K chips in Lucky Pot Of Gold||Win $1K in the Super Spinner|")); // completed: no numbers
        Dialog tasks = ShadowDialog.getLatestDialog();
        long chips = UserProfile.getChips();
        for (int badge : new int[] {R.id.first_badge, R.id.second_badge, R.id.third_badge}) tasks.findViewById(badge).performClick();
        idle(200);
        assertEquals(chips + 3000, UserProfile.getChips());
        // The next day the player starts the game again, and the server's date has moved on.
        GameServerStandIn.start().setDaysAhead(1);
        startToLobby();
        until(() -> "set2".equals(TaskManager.getInstance().getCurrentTaskSet())); // the splash's server time answer
        lobby.findViewById(R.id.video_slots_frame_layout).performClick();
        assertTrue(shown(), shown().contains("1|Hit the super jackpot|2|Smash 30 turkeys in Turkey Smash|3|Win 50K chips in Magic Card|"));
    }

    @Test
    public void unpaidCoinPackPurchaseLeavesChipsAndCoins() throws Exception {
        long chips = UserProfile.getChips();
        long coins = UserProfile.getCoins();
        // Menu, power-ups, a power-up dearer than the player's coins, out of coins, visit store.
        tap(openMenu(), MenuItems.POWERUPS);
        ShadowDialog.getLatestDialog().findViewById(R.id.powerups_list_item_purchase_button).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(200);
        ShadowDialog.getLatestDialog().findViewById(R.id.out_of_coins_visit_store_button).performClick();
        idle(500);
        Dialog store = ShadowDialog.getLatestDialog();
        ListView packs = store.findViewById(R.id.coins_store_coins_listview);
        assertTrue(packs.getAdapter().getCount() > 0);
        packs.getChildAt(0).findViewById(R.id.coin_store_list_item_purchase_button).performClick();
        idle(1000);
        assertEquals(chips, UserProfile.getChips());
        assertEquals(coins, UserProfile.getCoins());
    }

    /** Signed out, the menu's leaderboard asks to sign up first: signs up with the password secret123. */
    private void signUp(Dialog menu, String username, String email) throws Exception {
        tap(menu, MenuItems.LEADERBOARD);
        until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.signUp_btn) != null);
        Dialog signUp = ShadowDialog.getLatestDialog();
        ((EditText) signUp.findViewById(R.id.username_edittext)).setText(username);
        ((EditText) signUp.findViewById(R.id.email_edittext)).setText(email);
        ((EditText) signUp.findViewById(R.id.password_edittext)).setText("secret123");
        ((EditText) signUp.findViewById(R.id.confirm_password_edittext)).setText("secret123");
        signUp.findViewById(R.id.signUp_btn).performClick();
        until(() -> !signUp.isShowing());
    }

    @Test
    public void leaderboardShowsTheScorePostedToTheServer() throws Exception {
        // Another player posts a score to the game server.
        send("/slotscores?type=submit&username=rival&sc_daily=987654");
        Dialog menu = openMenu();
        signUp(menu, "tester", "tester@example.com");
        tap(menu, MenuItems.LEADERBOARD);
        ShadowDialog.getLatestDialog().findViewById(R.id.casino_credits_linear_layout).performClick();
        until(() -> shown().contains("rival|"));
        assertTrue(shown(), shown().contains("rival|987,654|"));
    }

    /** An account signed up with a mixed-case email is signed in to with the same email typed in lower case. */
    @Test
    public void signInWithTheSignUpEmailInLowerCaseSucceeds() throws Exception {
        savedPlayer = RoomAccessor.getInstance(lobby).getDb().getUserProfileBackupDao().getUserProfileBackup(); // sign-in loads the account's scores
        UserProfile.setUserName("mixedcase"); // a player with no account yet
        Dialog menu = openMenu();
        signUp(menu, "mixedcase", "Mixed.Case@Example.com");
        // Signed out on this device (as a session expiry does): the leaderboard finds the account and asks to sign in.
        UserAuthentication.clearCredentials(lobby);
        tap(menu, MenuItems.LEADERBOARD);
        until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.signIn_btn) != null);
        Dialog signIn = ShadowDialog.getLatestDialog();
        ((EditText) signIn.findViewById(R.id.email_edittext)).setText("mixed.case@example.com");
        ((EditText) signIn.findViewById(R.id.password_edittext)).setText("secret123");
        signIn.findViewById(R.id.signIn_btn).performClick();
        until(() -> !signIn.isShowing() || ((TextView) signIn.findViewById(R.id.error_tv)).length() > 0);
        assertFalse(texts(signIn.getWindow().getDecorView()), signIn.isShowing());
        assertTrue(ShadowToast.showedToast("Score recovered.\n"));
        assertTrue(UserAuthentication.isUserAlreadyAuthenticated(lobby));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void usernameDialogStoresAGoodNameAndRefusesABadOne() throws Exception {
        // A player without a name is asked for one when the lobby opens.
        UserProfile.setUserName("");
        lobby = Robolectric.buildActivity(MainLobbyActivity.class).setup().get();
        idle(300);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.username_edittext);
        TextView message = dialog.findViewById(R.id.username_message_text_view);
        // Each bad name is refused with the message of its own check.
        String[][] cases = {{"ab", "too short"}, {"abcdefghijklmnopqrst", "too long"}, {"9lives", "start with a number"}, {"a#b", "invalid characters"}};
        for (String[] c : cases) {
            name.setText(c[0]);
            dialog.findViewById(R.id.submit_button).performClick();
            idle(500);
            assertTrue(dialog.isShowing());
            assertTrue(c[0] + ": " + message.getText(), message.getText().toString().contains(c[1]));
            assertEquals("", UserProfile.getUserName());
        }
        name.setText("  Lucky   Seven ");
        dialog.findViewById(R.id.submit_button).performClick();
        until(() -> !dialog.isShowing());
        assertEquals("Lucky Seven", UserProfile.getUserName());
        assertFalse(dialog.isShowing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void inboxMessageFromTheServerIsCollected() throws Exception {
        UserProfile.setUserName("tester");
        GameServerStandIn.start().postMessage("Add", "A gift from the house", "chipsToBeAdded", "750");
        long chips = UserProfile.getChips();
        lobby.findViewById(R.id.inbox_or_free_coins_image_view).performClick();
        Dialog inbox = ShadowDialog.getLatestDialog();
        ListView list = inbox.findViewById(R.id.messages_list_view);
        until(() -> list.getAdapter() != null);
        idle(300);
        assertTrue(shown(), shown().contains("A gift from the house|"));
        View row = list.getChildAt(list.getChildCount() - 1);
        row.findViewById(R.id.collect_custom_button).performClick();
        idle(300);
        assertEquals(chips + 750, UserProfile.getChips());
        assertEquals(View.GONE, list.getChildAt(list.getChildCount() - 1).findViewById(R.id.collect_custom_button).getVisibility());
        // Collected once: a second tap on the same message pays nothing.
        row.findViewById(R.id.collect_custom_button).performClick();
        idle(300);
        assertEquals(chips + 750, UserProfile.getChips());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void freeCoinsVideoOffersAnswerNoAd() throws Exception {
        long coins = UserProfile.getCoins();
        Dialog menu = openMenu();
        menu.findViewById(R.id.free_coins_image_view).performClick();
        idle(300);
        Dialog freeCoins = ShadowDialog.getLatestDialog();
        assertTrue("free coins did not open", freeCoins != menu && freeCoins.isShowing());
        ListView offers = freeCoins.findViewById(R.id.free_coins_pop_up_list_view);
        List<String> active = ConfigSingleton.getInstance().getmFreeCoinsInfo().getmActiveOffers();
        assertEquals(active.size(), offers.getAdapter().getCount());
        int p = active.indexOf("vungle");
        offers.performItemClick(offers.getChildAt(p), p, p);
        idle(1500);
        assertEquals(coins, UserProfile.getCoins());
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("Vungle Ad Unavailable"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void seasonalLeaderboardShowsTheSpinsPostedToTheServer() throws Exception {
        UserProfile.setUserName("tester");
        UserProfile.setIsRioUpdateActive(true); // the season is on
        send("/ChristmasLeaderboard?type=submitScore&userName=rival&spinsCount=4321");
        tap(openMenu(), MenuItems.SEASONAL_LEADERBOARD);
        until(() -> shown().contains("rival|"));
        assertTrue(shown(), shown().contains("rival|"));
        assertTrue(shown(), shown().contains("4321|"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void multiplayerScreenSignedOutOffersSinglePlayer() throws Exception {
        Intent open = new Intent(lobby, WelcomeToMultiPlayerUI.class);
        Activity multiplayer = Robolectric.buildActivity(WelcomeToMultiPlayerUI.class, open).setup().get();
        idle(1000);
        assertEquals(View.VISIBLE, multiplayer.findViewById(R.id.screen_main).getVisibility());
        // Signed out, Quick Game makes no room: it asks to wait for the games service.
        multiplayer.findViewById(R.id.button_quick_game).performClick();
        idle(200);
        assertTrue(ShadowToast.showedToast("Please wait Google Api is connecting. Try again.. "));
        multiplayer.findViewById(R.id.button_single_player).performClick();
        Intent machine = null;
        for (int i = 0; i < 30 && machine == null; i++) {
            idle(100);
            machine = shadowOf(multiplayer).getNextStartedActivity();
            while (machine != null && !SlotMachineActivity.class.getName().equals(machine.getComponent().getClassName())) {
                machine = shadowOf(multiplayer).getNextStartedActivity();
            }
        }
        assertNotNull("Single Player opened no machine", machine);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void multiplayerScreenOpenedOfflineConnectsWhenQuickGameIsTappedOnline() throws Exception {
        com.zenrarel.SlotMachine.machine.SlotsMultiPlayerManager.getInstance().mGoogleApiClient = null; // no client made yet
        android.net.ConnectivityManager net = (android.net.ConnectivityManager) lobby.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = net.getActiveNetworkInfo();
        shadowOf(net).setActiveNetworkInfo(null);
        Activity multiplayer = Robolectric.buildActivity(WelcomeToMultiPlayerUI.class, new Intent(lobby, WelcomeToMultiPlayerUI.class)).setup().get();
        idle(1000);
        assertTrue(ShadowToast.showedToast("Please check your internet connection and try again."));
        // Back online, Quick Game makes the client and asks to wait while it connects.
        shadowOf(net).setActiveNetworkInfo(online);
        multiplayer.findViewById(R.id.button_quick_game).performClick();
        idle(200);
        assertTrue(ShadowToast.showedToast("Please wait Google Api client is connecting..."));
    }

    /** The themes popup marks Zombie House as it marks the other video themes: selected, its use button, or the level it unlocks at. */
    @Test
    public void themesPopUpMarksZombieHouse() throws Exception {
        Dialog themes = DialogManager.getInstance().getThemesPopUp(lobby);
        themes.show();
        idle(200);
        int marks = 0;
        for (int id : new int[] {R.id.video_slots_zombie_house_selected_image_view, R.id.video_slots_zombie_house_use_relative_layout, R.id.video_slots_zombie_house_unlocks_at_text_view}) {
            if (themes.findViewById(id).getVisibility() == View.VISIBLE) marks++;
        }
        assertEquals(1, marks);
    }

    /** On the classic page of the themes popup the right arrow slides the video page in and the classic page out. */
    @Test
    public void themesRightArrowShowsTheVideoPage() throws Exception {
        Dialog themes = DialogManager.getInstance().getThemesPopUp(lobby);
        themes.show();
        idle(200);
        View classic = themes.findViewById(R.id.classic_slots_theme_relative_layout);
        View video = themes.findViewById(R.id.video_slots_theme_relative_layout);
        themes.findViewById(R.id.themes_right_arrow_image_view).performClick();
        idle(500);
        assertEquals(0f, video.getTranslationX(), 0.5f);
        assertTrue("classic page still shown", classic.getTranslationX() < 0);
    }

    /** The machine's bet and lines picker: a bet lowered with - on two lines, then Back, is reported to the machine. */
    @Test
    public void betAndLinesPickerClosedWithBackReportsTheSelection() throws Exception {
        long[] reported = {-1, -1};
        Dialog picker = DialogManager.getInstance().getClassicSlotsSelectBetAndNumberOflinesDialog(lobby, new SlotsTotalBetSelectedInterface() {
            public void getTotalBetSelectedInterface(long totalBetSelected, int numberOfLinesSelected) {
                reported[0] = totalBetSelected;
                reported[1] = numberOfLinesSelected;
            }
            public void showPayLines(ArrayList<Integer> numberOfLinesSelected) { }
        }, 5, 3);
        picker.show();
        picker.findViewById(R.id.decrease_bet_button).performClick();
        picker.findViewById(R.id.select_two_line_image_view).performClick();
        assertTrue(shown().contains("8|")); // bet 4 on 2 lines
        picker.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle(100);
        assertFalse(picker.isShowing());
        assertEquals(4, reported[0]);
        assertEquals(2, reported[1]);
    }

    /** A player with fewer than 100 chips opens the emporium's chips-to-gems converter: it opens with no chips to move. */
    @Test
    public void chipsToGemsConverterOpensWithFewerThanAHundredChips() throws Exception {
        long chips = UserProfile.getChips();
        UserProfile.setChips(50);
        try {
            DialogManager.getInstance().getChipsToCashDialog(lobby).show();
            assertTrue(shown(), shown().contains("Chips Left \n50|"));
        } finally {
            UserProfile.setChips(chips); // the device's saved player outlives the test
        }
    }

    /** During a multiplayer match, Yes on the new machine popup's quit-tournament prompt for a brag closes the prompt. */
    @Test
    public void newMachineBragYesDuringAMatchClosesTheQuitPrompt() throws Exception {
        SlotsMultiPlayerManager.getInstance().setIsMultiPlayerCurrentlyRunning(true);
        try {
            Dialog popup = DialogManager.getInstance().getNewMachinePopup(lobby, ListOfSlots.OCEAN_TREASURE);
            popup.show();
            popup.findViewById(R.id.new_machine_popup_brag_button).performClick();
            idle(200);
            Dialog prompt = ShadowDialog.getLatestDialog();
            assertTrue(shown(), shown().contains("You will quit the tournament. Continue?|"));
            prompt.findViewById(R.id.custom_alertdialog_positive_button).performClick();
            idle(200);
            assertFalse(prompt.isShowing());
        } finally {
            SlotsMultiPlayerManager.getInstance().setIsMultiPlayerCurrentlyRunning(false);
        }
    }

    /** The converter's bar at its last stop: transfer leaves 200 chips and takes the chips moved off the all-time score. */
    @Test
    public void chipsToGemsAtTheLastStopTakesTheMovedChipsOffTheAllTimeScore() throws Exception {
        long chips = UserProfile.getChips(), allTime = UserProfile.getAllTimeScore();
        long gems = UserProfile.getCashInHand(), netWorth = UserProfile.getNetWorthInCash();
        UserProfile.setChips(12345);
        UserProfile.setAllTimeScore(50000);
        try {
            Dialog converter = DialogManager.getInstance().getChipsToCashDialog(lobby);
            converter.show();
            SeekBar bar = converter.findViewById(R.id.seek_bar);
            bar.setProgress(bar.getMax());
            assertTrue(shown(), shown().contains("Chips Left \n200|"));
            converter.findViewById(R.id.transfer_button).performClick();
            assertEquals(200, UserProfile.getChips());
            assertEquals(50000 - (12345 - 200), UserProfile.getAllTimeScore());
        } finally { // the device's saved player outlives the test
            UserProfile.setChips(chips);
            UserProfile.setAllTimeScore(allTime);
            UserProfile.setCashInHand(gems);
            UserProfile.setNetWorthInCash(netWorth);
        }
    }

    /** Two leaderboard fetches posted on one network manager before the first is sent: each carries its own timeline, the daily one answers the daily score. */
    @Test
    public void leaderboardFetchesOnOneNetworkManagerEachCarryTheirOwnTimeline() throws Exception {
        send("/slotscores?type=submit&username=rival&sc_daily=987654");
        List<String> replies = new ArrayList<>();
        HttpRequestResponseInterface answers = new HttpRequestResponseInterface() {
            public void responseReceived(String response) { replies.add(response); }
            public void responseReceived(JSONObject json) { }
            public void requestInProgress(String requestId) { }
            public void handleNetworkError(VolleyError error) { replies.add(error.toString()); }
            public void imageResponseReceived(Bitmap bitmap, String requestId) { }
            public void imageResponseReceived(Bitmap bitmap) { }
        };
        NetworkManager manager = new NetworkManager();
        String url = "http://game-server.example/slotscores";
        manager.makeHTTPRequest(url, NetworkManager.TypeOfRequest.POST, new HashMap<>(Map.of("type", "lbcredits", "rt", "daily")), answers);
        manager.makeHTTPRequest(url, NetworkManager.TypeOfRequest.POST, new HashMap<>(Map.of("type", "lbcredits", "rt", "alltime")), answers);
        until(() -> replies.size() == 2);
        assertTrue(replies.get(0), replies.get(0).contains("\"user\":\"rival\",\"score\":\"987654\""));
        assertFalse(replies.get(1), replies.get(1).contains("987654"));
    }
}
