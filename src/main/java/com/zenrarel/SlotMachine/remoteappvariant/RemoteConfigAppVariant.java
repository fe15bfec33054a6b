/*
 * Sets up Firebase Remote Config and keeps it refreshed through a lazily created singleton. init
 * installs defaults for the paid or free variant plus two shared tuning values, then starts one
 * fetch at once. It also schedules a Handler loop that fetches again after 3 seconds and every 30
 * seconds after that. Each successful fetch activates the new values and copies the lose-reward
 * spin count into UserProfile. init builds its Handler with the no-argument constructor, so it
 * must be called on a thread that has a Looper, such as the main thread.
 */
package com.zenrarel.SlotMachine.remoteappvariant;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.zenrarel.SlotMachine.util.UserProfile;
import com.zenrarel.SlotMachine.util.Utils;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.HashMap;
import java.util.Map;

public class RemoteConfigAppVariant {
    /**
     * The paid keys and the plain keys below form parallel sets, and init gives defaults only to
     * the set matching Utils.getisPro().
     */
    public static final String KEY_UPDATE_REQUIRED_PAID= "slotmachine_force_update_required_paid";
    public static final String KEY_CURRENT_VERSION_PAID= "slotmachine_force_update_current_version_paid";
    public static final String KEY_UPDATE_URL_PAID= "slotmachine_force_update_store_url_paid";

    public static final String KEY_UPDATE_REQUIRED= "slotmachine_force_update_required";
    public static final String KEY_CURRENT_VERSION= "slotmachine_force_update_current_version";
    public static final String KEY_UPDATE_URL= "slotmachine_force_update_store_url";


    /**
     * Its value is read back after every successful fetch and parsed as an int for UserProfile.
     */
    public static final String KEY_REWARD_AFTER_NUMBEROFSPIN_ON_LOSE="reward_after_numberofspins_on_lose";
    /**
     * Gets a default of 0.7 in init but is not read anywhere in this class.
     */
    public static final String KEY_WINNING_VS_BETVALUE_RATIO="winning_vs_betvalue_ratio";

    public static final String TAG = RemoteConfigAppVariant.class.getName();

    //Double checked locking
    private static volatile RemoteConfigAppVariant mRemoteConfigAppVariant = null;
    private RemoteConfigAppVariant() {

    }

    /**
     * Double-checked locking: the volatile field plus the second null check inside the lock make
     * sure only one instance is created, even when threads race here.
     */
    public static RemoteConfigAppVariant getInstance() {
        if (mRemoteConfigAppVariant == null) {
            synchronized (RemoteConfigAppVariant.class) {
                if (mRemoteConfigAppVariant == null) {
                    mRemoteConfigAppVariant = new RemoteConfigAppVariant();
                }
            }
        }
        return mRemoteConfigAppVariant;
    }

    /**
     * Alias that returns the same singleton as getInstance().
     */
    public static RemoteConfigAppVariant createInstance() {
        return getInstance();
    }

    /**
     * To Initialize the Instance
     */
    public void init(Context context) {
        // Firebase must be initialized before FirebaseRemoteConfig.getInstance() can be used.
        FirebaseApp.initializeApp(context);
        final FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // Create Remote Config Setting to enable developer mode.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(true)
                .build();
        firebaseRemoteConfig.setConfigSettings(configSettings);

        // getString returns these defaults until fetched values are activated, so the spin-count
        // read always has a value.
        Map<String, Object> remoteConfigDefaults = new HashMap<>();
        if (Utils.getisPro()) {
            remoteConfigDefaults.put(KEY_UPDATE_REQUIRED_PAID, false);
            remoteConfigDefaults.put(KEY_CURRENT_VERSION_PAID, "8.1.12");
            remoteConfigDefaults.put(KEY_UPDATE_URL_PAID, "https://play.google.com/store/apps/details?id=com.zenrarel.SlotMachine.paid&pli=1");
        } else {
            remoteConfigDefaults.put(KEY_UPDATE_REQUIRED, false);
            remoteConfigDefaults.put(KEY_CURRENT_VERSION, "9.1.9");
            remoteConfigDefaults.put(KEY_UPDATE_URL, "https://play.google.com/store/apps/details?id=com.zenrarel.SlotMachine");
        }
        // Stored as an Integer, so getString returns "80" and parseInt yields 80.
        remoteConfigDefaults.put(KEY_REWARD_AFTER_NUMBEROFSPIN_ON_LOSE,80);
        remoteConfigDefaults.put(KEY_WINNING_VS_BETVALUE_RATIO,0.7);

        firebaseRemoteConfig.setDefaults(remoteConfigDefaults);

        // cacheExpiration is in seconds
        final long finalCatchExpirationTime = (firebaseRemoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled() ? 0 : 30);
        // The first fetch uses a fixed 30-second cache expiration, so values cached less than 30
        // seconds ago are reused instead of fetched again.
        firebaseRemoteConfig.fetch(30)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        Log.d(TAG, "remote config is fetched.");
                        // Activation has to come before the read below, otherwise getString would
                        // still return the previous values.
                        firebaseRemoteConfig.activateFetched();
                        // Integer.parseInt throws NumberFormatException if the remote value is not
                        // a whole number, for example "80.5".
                        UserProfile.setmLoseWinningsSpinCount(
                                Integer.parseInt(
                                        FirebaseRemoteConfig.getInstance().getString(KEY_REWARD_AFTER_NUMBEROFSPIN_ON_LOSE)
                                )
                        );
                    }
                });

        //auto fetch remote config wait for 3 seconds before repeatedly fetch after
        //a specific interval
        final Handler handler = new Handler();
        // The first repeat runs 3000 ms after init and then reschedules itself.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // This fetch uses the computed expiration, which is 0 when developer mode is
                // reported on and 30 otherwise. At 0, every 30-second tick goes to the server
                // instead of the cache.
                firebaseRemoteConfig
                        .fetch(finalCatchExpirationTime)
                        .addOnSuccessListener(new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {
                                Log.d(TAG, "remote config is fetched.");
                                firebaseRemoteConfig.activateFetched();
                                UserProfile.setmLoseWinningsSpinCount(
                                        Integer.parseInt(
                                                FirebaseRemoteConfig.getInstance().getString(KEY_REWARD_AFTER_NUMBEROFSPIN_ON_LOSE)
                                        )
                                );
                            }
                        });
                Log.d(TAG, "Fetched at: " + System.currentTimeMillis());
                // Reposting the same Runnable to the same Handler keeps the loop going every 30000
                // ms on that Handler's looper.
                handler.postDelayed(this, 30000);
            }
        }, 3000);
    }

}
