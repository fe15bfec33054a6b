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

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartToLobbyTest {

    @Test
    public void launcherReachesTheLobbyShowingThePlayersChips() throws Exception {
        TestDevice.prepare();
        MainSplashScreen splash = Robolectric.buildActivity(MainSplashScreen.class).setup().get();
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertNotNull("the splash screen started nothing", next);
        assertEquals(MainLobbyActivity.class.getName(), next.getComponent().getClassName());

        MainLobbyActivity lobby = Robolectric.buildActivity(MainLobbyActivity.class, next).setup().get();
        Set<String> seen = new HashSet<>();
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            texts(lobby.getWindow().getDecorView(), seen);
        }
        assertTrue(seen.toString(), seen.contains(String.valueOf(UserProfile.getChips())));
        assertTrue(seen.toString(), seen.contains("CLASSIC SLOTS"));
    }

    private static void texts(View view, Set<String> seen) {
        if (view instanceof TextView && view.isShown()) {
            seen.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), seen);
            }
        }
    }
}
