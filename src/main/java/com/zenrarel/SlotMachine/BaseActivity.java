/*
 * Base activity that prepares shared app state when a screen is created and hooks analytics and
 * profile persistence into the lifecycle. onCreate clears the exit flag, publishes the base
 * context statically, marks the app as pro or free by package name, fetches the DialogManager and
 * RoomAccessor singletons and puts the window into immersive mode with a hidden navigation bar.
 * Flurry sessions open in onStart and close in onStop, Tenjin connects on each resume, and
 * onDestroy writes the profile to Room. checkIfScoreIsReset reconciles the profile's XP with the
 * Room backup.
 */
package com.zenrarel.SlotMachine;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.zenrarel.SlotMachine.dialogmanager.DialogManager;
import com.zenrarel.SlotMachine.room.RoomAccessor;
import com.zenrarel.SlotMachine.room.UserProfileBackup;
import com.zenrarel.SlotMachine.room.UserProfileBackupDao;
import com.zenrarel.SlotMachine.tasks.TaskManager;
import com.zenrarel.SlotMachine.util.ConfigJsonHandler;
import com.zenrarel.SlotMachine.util.UserProfile;
import com.zenrarel.SlotMachine.util.UserProfileManager;
import com.zenrarel.SlotMachine.util.Utils;
import com.zenrarel.SlotMachine.util.network.NetworkRequestSingleton;
import com.flurry.android.FlurryAgent;
import com.tenjin.android.TenjinSDK;

public class BaseActivity extends AppCompatActivity {
    private static BaseActivity mBaseActivity;
    DialogManager dialogManager;
    Handler mHandler = new Handler();
    /**
     * Reapplies the hide-navigation and immersive flags; the visibility listener posts it after a
     * delay.
     */
    Runnable removeNavigationBarRunnable = new Runnable() {
        @Override
        public void run() {
            int flags = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_IMMERSIVE;

            getWindow().getDecorView().setSystemUiVisibility(flags);
        }
    };
    public static boolean isAppExiting;
    public static Context baseContext;
    private RoomAccessor roomAccessor;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isAppExiting = false;
        // Static and overwritten by every activity that runs this onCreate, so it holds the base
        // context of the most recently created one.
        baseContext = getBaseContext();
        checkFreeOrPaid();
        dialogManager = DialogManager.getInstance();
        roomAccessor = RoomAccessor.getInstance(this);
        // Make the navigation bar transparent on Lollipop and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.transparent));
        }

        setUpWindowListener();
    }

    private void setUpWindowListener() {
        // SYSTEM_UI_FLAG_IMMERSIVE exists from KITKAT (API 19), so older devices keep their
        // default bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE;

            getWindow().getDecorView().setSystemUiVisibility(uiOptions);

            getWindow().getDecorView().setOnSystemUiVisibilityChangeListener
                    (new View.OnSystemUiVisibilityChangeListener() {
                        @Override
                        public void onSystemUiVisibilityChange(int visibility) {
                            // The flags applied here never include SYSTEM_UI_FLAG_FULLSCREEN, so
                            // unless other code sets it, every visibility change schedules the
                            // runnable to hide the navigation bar again 2000 ms later.
                            if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                                mHandler.postDelayed(removeNavigationBarRunnable, 2000);
                            }
                        }
                    });
        }
    }

    @Override
    protected void onStart() {
        // The Flurry session starts here and ends in onStop, pairing each visible period with one
        // session.
        FlurryAgent.onStartSession(this);
        super.onStart();
    }

    @Override
    protected void onResume() {
        Log.d("Base Activity", " : On resume");
        super.onResume();

        TenjinSDK instance = TenjinSDK.getInstance(BaseActivity.this, this.getResources().getString(R.string.Tenjin_API_KEY));
        instance.connect();

        String date_on_server = UserProfile.getDateOnServer();
        // TextUtils.isEmpty already returns true for null; the task manager is initialised only
        // when a server date and a config string exist and no task set is loaded yet, so repeated
        // resumes do not reinitialise it.
        if(date_on_server != null && !TextUtils.isEmpty(date_on_server)) {
            if(UserProfile.getConfigString() != null && TaskManager.getInstance().getCurrentTaskSet() == null) {
                TaskManager.getInstance().init(UserProfile.getConfigString());
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }


    @Override
    protected void onPause() {
        Log.d("Base Activity", " : On pause");
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        Log.d("Base Activity", " : On Destroy");
        // The profile is written to Room before super.onDestroy runs.
        UserProfileManager.saveFromUserProfileToRoom(BaseActivity.this);
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        FlurryAgent.onEndSession(this);
        Log.d("Base Activity", " : On stop");
        super.onStop();
    }

    /**
     * Returns the activity tracked by NetworkRequestSingleton, not the mBaseActivity field that
     * setmBaseActivity writes.
     */
    public static Activity getmBaseActivity() {
        return NetworkRequestSingleton.getmInstance().getmCurrentActivity();
    }

    public static void setmBaseActivity(BaseActivity mBaseActivity) {
        BaseActivity.mBaseActivity = mBaseActivity;
    }

    protected void getLaunchInterstitial() {
        ConfigJsonHandler.getInstance().getLaunchInterstitial(this);
    }


    private void checkFreeOrPaid() {
        // Only an exact match with the paid package name stores true; any other name stores false.
        if (getPackageName().equals("com.zenrarel.SlotMachine.paid")) {
            Utils.setisPro(true, BaseActivity.this);
        } else {
            Utils.setisPro(false, BaseActivity.this);
        }
    }


    /**
     * Keeps the higher XP between the live profile and the Room backup. With no rows, the current
     * profile is stored as the backup. If the backup has more XP (say 500 against a live 120), it
     * is copied into the profile. Otherwise, including when the backup is null, a fresh backup of
     * the current profile is inserted.
     */
    public void checkIfScoreIsReset() {
        // ANDROID_ID tags each backup with the device it came from.
        final String devId = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        // Falls back to the application context when called before onCreate has set the accessor.
        if(roomAccessor == null) {
            roomAccessor = RoomAccessor.getInstance(getApplicationContext());
        }
        UserProfileBackupDao userProfileBackupDao = roomAccessor.getDb().getUserProfileBackupDao();
        if(userProfileBackupDao.getCount() < 1) {
            UserProfileBackup userProfileBackup = UserProfileManager.getBackupFromUserProfile();
            userProfileBackup.setDevId(devId);
            userProfileBackupDao.insert(userProfileBackup);    //Insert the entry to database
        } else {
            UserProfileBackup userProfileBackup = userProfileBackupDao.getUserProfileBackup();
            if (userProfileBackup != null && UserProfile.getUsersXP() < userProfileBackup.getUsersXP()) {
                UserProfileManager.saveBackupToUserProfile(userProfileBackup);
            } else {                    //if UserXP of appstats is not less than UserXP of profileBackup then update backup with current UsersXP
                userProfileBackup = UserProfileManager.getBackupFromUserProfile();
                userProfileBackup.setDevId(devId);
                userProfileBackupDao.insert(userProfileBackup);
            }
        }
    }
}
