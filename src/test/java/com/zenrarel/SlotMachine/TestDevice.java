/*
 * Supplies in one static call what the program expects from a device before any activity starts.
 * It resets the player's XP and starts GameServerStandIn. It writes a fixed ANDROID_ID into the
 * secure settings and registers the startup and picasso providers under the authorities built from
 * the application id.
 */
package com.zenrarel.SlotMachine;

import android.provider.Settings;

import com.zenrarel.SlotMachine.util.UserProfile;
import com.zenrarel.server.GameServerStandIn;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * What a device gives the program before it starts, and Robolectric does not: the game server
 * (its stand-in, on this machine), a device id, and the content providers that the system installs
 * from work-runtime's and picasso's manifests. Call prepare() first in each Robolectric test that runs the program.
 */
public final class TestDevice {

    private TestDevice() {
    }

    public static void prepare() throws Exception {
        UserProfile.setUsersXP(0); // a new process: the splash loads the device's own saved player, not the last test's
        GameServerStandIn.start();
        // A fixed value means every run reads the same device id.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "robolectric-device");
        // Registering the providers here creates them at once, so their onCreate runs before the
        // first activity is built.
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class,
                "com.zenrarel.SlotMachine.androidx-startup");
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class,
                "com.zenrarel.SlotMachine.com.squareup.picasso");
    }
}
