/*
 * Start-up screen. onCreate connects the view model to this activity and to the network singleton.
 * It then either resumes a pending server-time wait, when the retained view model shows the game
 * has already begun, or loads the profile and runs the licence gate. startGame fills the view
 * model and starts a loop on the shared main-thread handler. Every SERVER_TIME_POLL_INTERVAL ms
 * the loop checks whether the server time has arrived, and after that or after
 * SERVER_TIME_MAX_WAIT it calls openLobby. The wait state is saved in the instance bundle and the
 * loop is removed in onDestroy, so the wait carries over a recreation without running twice.
 */
package com.zenrarel.SlotMachine.splashscreen;

import android.app.AlertDialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.zenrarel.SlotMachine.BaseActivity;
import com.zenrarel.SlotMachine.ConfigSingleton;
import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.achievements.AchievementManager;
import com.zenrarel.SlotMachine.lobby.mainlobby.MainActivityInterfaceAdapter;
import com.zenrarel.SlotMachine.lobby.mainlobby.MainLobbyActivity;
import com.zenrarel.SlotMachine.machine.SlotsActivity;
import com.zenrarel.SlotMachine.remoteappvariant.RemoteConfigAppVariant;
import com.zenrarel.SlotMachine.util.UserProfile;
import com.zenrarel.SlotMachine.util.UserProfileManager;
import com.zenrarel.SlotMachine.util.network.NetworkRequestSingleton;

/**
 * The launcher screen. It loads the player's profile, checks the licence of the paid build,
 * has its view model load the config and register the lobby's interfaces, asks the game server
 * for its time, and then opens the main lobby (or, with lobby mode off, the slots screen, whose
 * END_GAME result closes the app).
 */
public class MainSplashScreen extends BaseActivity implements MainSplashScreenAndViewModelInterface {

    private static final String TAG = "MainSplashScreen";

    /** Result code a game screen sets to end the game instead of returning to this screen. */
    public static final int END_GAME = 100;

    /**
     * onActivityResult does not check this code, so END_GAME from any screen started for a result
     * finishes the splash.
     */
    private static final int SLOTS_REQUEST_CODE = 1;

    /** How often, and for how long at most, the splash waits for the server time. */
    private static final int SERVER_TIME_POLL_INTERVAL = 500;
    /**
     * Trace: startGame posts the first check 500 ms after it starts, with 0 ms waited. Each miss
     * adds 500, so the 11th check, about 5.5 s after start, sees 5000 waited and opens the lobby
     * whether or not the time arrived.
     */
    private static final int SERVER_TIME_MAX_WAIT = 5000;

    public static boolean shouldShowGoToSlotMachinePlusPopUp;

    /** Main-thread handler that the store callbacks post their UI work to. */
    public static Handler UIHandler = new Handler(Looper.getMainLooper());

    private MainSplashScreenViewModel mainSplashScreenViewModel;
    /**
     * Milliseconds already spent waiting. startGame resets it to 0, and onCreate restores it from
     * the saved bundle after a recreation.
     */
    private int mServerTimeWaited;
    /**
     * True from the start of the wait until openLobby is called, and saved so that a recreated
     * instance knows it must restart the loop.
     */
    private boolean mWaitingForServerTime;

    private static final String KEY_WAITING_FOR_SERVER_TIME = "waitingForServerTime";
    private static final String KEY_SERVER_TIME_WAITED = "serverTimeWaited";

    /**
     * The runnable posts itself again until it is done. Because it is a field of this instance,
     * onDestroy can remove exactly this runnable from the static handler. The log line shows
     * whether the time arrived or the wait ran out.
     */
    private final Runnable waitForServerTimeRunnable = new Runnable() {
        @Override
        public void run() {
            if (mainSplashScreenViewModel.isServerTimeFetched() || mServerTimeWaited >= SERVER_TIME_MAX_WAIT) {
                Log.d(TAG, "server time fetched: " + mainSplashScreenViewModel.isServerTimeFetched());
                mWaitingForServerTime = false;
                // The flag is cleared before opening the lobby, so a state save from here on does
                // not make a new instance restart the loop.
                openLobby();
            } else {
                mServerTimeWaited += SERVER_TIME_POLL_INTERVAL;
                UIHandler.postDelayed(waitForServerTimeRunnable, SERVER_TIME_POLL_INTERVAL);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_splash_screen_layout);

        mainSplashScreenViewModel = ViewModelProviders.of(this).get(MainSplashScreenViewModel.class);
        // Both references are pointed at the current instance on every create, including after a
        // recreation, so they move off the destroyed instance.
        mainSplashScreenViewModel.setMainSplasScreenAndViewModelInterface(this);
        NetworkRequestSingleton.getmInstance().setMainSplashScreenProviderInterface(mainSplashScreenViewModel);
        NetworkRequestSingleton.getmInstance().setmCurrentActivity(this);

        // The view model survives a configuration change with the game already started.
        if (mainSplashScreenViewModel.isGameStarted) {
            // The wait for the server time goes on in this new instance.
            if (savedInstanceState != null && savedInstanceState.getBoolean(KEY_WAITING_FOR_SERVER_TIME)) {
                mWaitingForServerTime = true;
                mServerTimeWaited = savedInstanceState.getInt(KEY_SERVER_TIME_WAITED);
                UIHandler.postDelayed(waitForServerTimeRunnable, SERVER_TIME_POLL_INTERVAL);
            }
            // Returning here skips loading the profile and the licence check, which already ran in
            // the first instance.
            return;
        }

        // The profile (and the licence flag kept in it) is loaded before anything reads it.
        UserProfileManager.saveFromSharedPreferencesOrExternalStorageToUserProfile(this);
        checkIfScoreIsReset();

        // Only the paid build is licence-checked, and only until one check has passed.
        if (mainSplashScreenViewModel.isPro() && !mainSplashScreenViewModel.isAppLicenseVerificationOK()) {
            // A paid build without a passed check stops here. startGame is not called, so no
            // config is loaded and no loop is started.
            checkLicense();
        } else {
            // Free builds, and paid builds whose passed check is stored, go straight to start-up.
            startGame();
        }
    }

    /**
     * The paid build must be confirmed by the store's licensing service, with the app's public
     * key and this device's id. This build holds no licensing service client and no key, so the
     * check cannot pass: it fails the same way as a refusal by the store.
     */
    private void checkLicense() {
        String publicKey = mainSplashScreenViewModel.getBASE64_PUBLIC_KEY();
        // Only whether a key is present is logged, never the key itself.
        Log.d(TAG, "licence check for device " + mainSplashScreenViewModel.getDeviceId()
                + ", public key present: " + (publicKey != null && publicKey.length() > 0));
        onLicenseCheckFailed();
    }

    /**
     * The game does not start: the player is told the copy is not licensed and can go to the
     * store page of the paid app or leave.
     */
    private void onLicenseCheckFailed() {
        mainSplashScreenViewModel.setIsAppLicenseVerificationOK(false);
        // The dialog cannot be cancelled, so Back or a tap outside cannot close it. Both buttons
        // finish the splash, so no game is started.
        new AlertDialog.Builder(this)
                .setTitle(R.string.license_check_failed_title)
                .setMessage(R.string.license_check_failed_message)
                .setCancelable(false)
                .setPositiveButton(R.string.license_check_failed_buy_button, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opening the store page throws when no app can handle the URI. The
                        // exception is only printed, and the splash still finishes.
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        finish();
                    }
                })
                .setNegativeButton(R.string.license_check_failed_exit_button, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .show();
    }

    /**
     * Loads the config and the image maps, registers the lobby's interfaces, asks for the server
     * time, and opens the lobby once the time has come (or after SERVER_TIME_MAX_WAIT).
     */
    private void startGame() {
        // Set first so that a recreated instance takes the resume path in onCreate instead of
        // running start-up a second time.
        mainSplashScreenViewModel.isGameStarted = true;
        RemoteConfigAppVariant.getInstance().init(getApplicationContext());
        AchievementManager.getInstance().init(getApplicationContext());
        mainSplashScreenViewModel.populateMiniGamesAndSlotsImageResource();
        mainSplashScreenViewModel.populateConfigJsons();
        mainSplashScreenViewModel.populateInterfaces();
        mainSplashScreenViewModel.createCountryFlagHashMap();
        // This only starts the request. The loop below notices the answer through
        // isServerTimeFetched.
        mainSplashScreenViewModel.getServerTime();

        // Reset so that every start-up gets the full SERVER_TIME_MAX_WAIT budget.
        mServerTimeWaited = 0;
        mWaitingForServerTime = true;
        UIHandler.postDelayed(waitForServerTimeRunnable, SERVER_TIME_POLL_INTERVAL);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so a recreated instance continues the wait with the time already spent, instead of
        // starting the 5 s budget over.
        outState.putBoolean(KEY_WAITING_FOR_SERVER_TIME, mWaitingForServerTime);
        outState.putInt(KEY_SERVER_TIME_WAITED, mServerTimeWaited);
    }

    /**
     * Lobby mode opens the main lobby and closes the splash; without it the slots screen opens on
     * top of the splash, which stays to receive END_GAME.
     */
    private void openLobby() {
        if (UserProfile.isLobbyModeOn()) {
            startActivity(new Intent(this, MainLobbyActivity.class));
            finish();
        } else {
            // The splash is not finished here. It stays under SlotsActivity so that its
            // onActivityResult receives END_GAME.
            startActivityForResult(new Intent(this, SlotsActivity.class), SLOTS_REQUEST_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than END_GAME goes to the end-of-mini-game handler, with this activity
        // as its context, but only when one is registered.
        if (resultCode == END_GAME) {
            finish();
        } else if (MainActivityInterfaceAdapter.getInstance().getEndMiniGamepopupInterface() != null) {
            MainActivityInterfaceAdapter.getInstance().getEndMiniGamepopupInterface().endMiniGame(this, requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the pending check so it cannot call openLobby on a destroyed activity. A
        // recreated instance posts it again from the saved state.
        UIHandler.removeCallbacks(waitForServerTimeRunnable);
        super.onDestroy();
    }

    /**
     * Reconnects the games service client, when one has been made and is not connected.
     */
    @Override
    public void reconnectGoogleApiClient() {
        if (ConfigSingleton.getmGoogleApiClient() != null && !ConfigSingleton.getmGoogleApiClient().isConnected()) {
            ConfigSingleton.getmGoogleApiClient().reconnect();
        }
    }
}
