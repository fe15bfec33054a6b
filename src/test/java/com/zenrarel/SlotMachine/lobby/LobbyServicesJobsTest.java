package com.zenrarel.SlotMachine.lobby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenrarel.SlotMachine.ConfigSingleton;
import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.TestDevice;
import com.zenrarel.SlotMachine.dialogmanager.menu.MenuUi.MenuItems;
import com.zenrarel.SlotMachine.lobby.mainlobby.MainLobbyActivity;
import com.zenrarel.SlotMachine.machine.WelcomeToMultiPlayerUI;
import com.zenrarel.SlotMachine.splashscreen.MainSplashScreen;
import com.zenrarel.SlotMachine.util.UserProfile;
import com.zenrarel.engine.view.SlotMachineActivity;
import com.zenrarel.server.GameServerStandIn;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The lobby's services, run from the program's start (splash screen, then the main lobby): the
 * username dialog, the in-game inbox, free coins, the seasonal leaderboard and the multiplayer
 * screen, signed out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class LobbyServicesJobsTest {

    private MainLobbyActivity lobby;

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
        lobby = Robolectric.buildActivity(MainLobbyActivity.class, next).setup().get();
        idle(500);
    }

    private static void idle(int ms) throws InterruptedException {
        for (int i = 0; i < ms / 100; i++) {
            Thread.sleep(10); // lets the server stand-in answer
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView && v.isShown()) sb.append(((TextView) v).getText()).append('|');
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
        for (int i = 0; i < 30 && dialog.isShowing(); i++) idle(100);
        assertEquals("Lucky Seven", UserProfile.getUserName());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void inboxMessageFromTheServerIsCollected() throws Exception {
        UserProfile.setUserName("tester");
        GameServerStandIn.start().postMessage("Add", "A gift from the house", "chipsToBeAdded", "750");
        long chips = UserProfile.getChips();
        lobby.findViewById(R.id.inbox_or_free_coins_image_view).performClick();
        Dialog inbox = ShadowDialog.getLatestDialog();
        ListView list = inbox.findViewById(R.id.messages_list_view);
        for (int i = 0; i < 30 && list.getAdapter() == null; i++) idle(100);
        idle(300);
        assertTrue(shown(), shown().contains("A gift from the house|"));
        View row = list.getChildAt(list.getChildCount() - 1);
        row.findViewById(R.id.collect_custom_button).performClick();
        idle(300);
        assertEquals(chips + 750, UserProfile.getChips());
        // Collected once: a second tap on the same message pays nothing.
        row.findViewById(R.id.collect_custom_button).performClick();
        idle(300);
        assertEquals(chips + 750, UserProfile.getChips());
    }

    @Test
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
        int videos = 0;
        for (int p = 0; p < active.size(); p++) {
            if (active.get(p).equals("vungle") || active.get(p).equals("adColony")) {
                offers.performItemClick(offers.getChildAt(p), p, p);
                idle(1500);
                videos++;
            }
        }
        assertTrue(active.toString(), videos > 0);
        assertEquals(coins, UserProfile.getCoins());
        if (active.contains("vungle")) {
            assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("Unavailable"));
        }
    }

    @Test
    public void seasonalLeaderboardShowsTheSpinsPostedToTheServer() throws Exception {
        UserProfile.setUserName("tester");
        UserProfile.setIsRioUpdateActive(true); // the season is on
        send("/ChristmasLeaderboard?type=submitScore&userName=rival&spinsCount=4321");
        tap(openMenu(), MenuItems.SEASONAL_LEADERBOARD);
        for (int i = 0; i < 30 && !shown().contains("rival|"); i++) idle(100);
        assertTrue(shown(), shown().contains("rival|"));
        assertTrue(shown(), shown().contains("4321|"));
    }

    @Test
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
}
