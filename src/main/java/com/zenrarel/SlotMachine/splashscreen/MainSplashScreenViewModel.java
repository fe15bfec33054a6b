/*
 * Prepares the game when it starts and keeps its daily, weekly and monthly bonus and score state
 * up to date. The ViewModel loads bundled JSON assets and a stored or bundled config string, and
 * updateConfigSingleton copies that config into ConfigSingleton and other static holders. A bridge
 * interface built in the constructor lets MainSplashScreenRepository call back into this class for
 * server time, score resets and config updates. Once the server date is known, resetScores rolls
 * the day over in UserProfile and the ConfigSingleton bonus arrays. Main-thread Handler runnables
 * then poll until the lobby or slots screen is in front before they show the daily bonus, the
 * score-reset popup or the five-minute toast. checkIfUserHasPlayedFiveMinutes counts play time in
 * 10 second ticks and grants the streak, weekly and achievement progress once today's total
 * reaches five minutes.
 */
package com.zenrarel.SlotMachine.splashscreen;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.PendingIntent;
import android.arch.lifecycle.AndroidViewModel;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.zenrarel.SlotMachine.BuildConstants;
import com.zenrarel.SlotMachine.ConfigSingleton;
import com.zenrarel.SlotMachine.DialogActivity;
import com.zenrarel.SlotMachine.ParseJSONFileToString;
import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.achievements.AchievementManager;
import com.zenrarel.SlotMachine.dialogmanager.DialogManager;
import com.zenrarel.SlotMachine.dialogmanager.customAlertDialog.CustomAlertDialog;
import com.zenrarel.SlotMachine.lobby.mainlobby.MainLobbyActivity;
import com.zenrarel.SlotMachine.lobby.sublobby.SlotsInfoDataManagerSingleton;
import com.zenrarel.SlotMachine.machine.SlotsActivity;
import com.zenrarel.SlotMachine.minigames.minigamemanager.MiniGameAndSlotsHashMapSingleton;
import com.zenrarel.SlotMachine.notification.NotificationReceiver;
import com.zenrarel.SlotMachine.notification.ScheduleNotificationUsingWorkManager;
import com.zenrarel.SlotMachine.util.CustomAudioManager;
import com.zenrarel.SlotMachine.util.HttpRequestResponseInterface;
import com.zenrarel.SlotMachine.util.NumberToStringConvertor;
import com.zenrarel.SlotMachine.util.SlotConstants;
import com.zenrarel.SlotMachine.util.UserProfile;
import com.zenrarel.SlotMachine.util.Utils;
import com.zenrarel.SlotMachine.util.network.NetworkManagerHelper;
import com.zenrarel.SlotMachine.util.network.NetworkRequestSingleton;
import com.example.titas.rewardedvideolibrary.RewardedVideo;

import java.io.IOException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * As an AndroidViewModel it survives configuration changes of the screen that owns it. Its flags,
 * Handlers and pending runnables therefore stay live for as long as the ViewModel does.
 */
public class MainSplashScreenViewModel extends AndroidViewModel implements MainSplashScreenProviderInterface {

    /**
     * This is the application context, never an activity. It is used for assets, resources, alarms
     * and serialization. Dialogs and toasts instead get the current activity from
     * NetworkRequestSingleton.
     */
    private Context applicationContext;
    private NetworkManagerHelper mNetworkManagerHelper;

    /**
     * Read from string resources in the constructor and only handed out unchanged through
     * getBASE64_PUBLIC_KEY.
     */
    private String BASE64_PUBLIC_KEY = null;

    public boolean isGameStarted;

    MainSplashScreenRepository mainSplashScreenRepository;
    /**
     * Milliseconds counted by the five-minute ticker in this process, in steps of 10000. It is
     * added to the total stored for today at the moment the ticker starts. The repository reads it
     * through the bridge interface.
     */
    long millisSecondsPlayed;
    /**
     * Written by the repository through the bridge setter, and read by both the repository and
     * callers of the provider interface.
     */
    private boolean isServerTimeFetched;
    private boolean isDailyBonusAwarded;
    /**
     * Becomes true once today's play time reaches five minutes, which stops the ticker from
     * granting again. resetScores clears it when the server date changes.
     */
    boolean hasUserPlayedForFiveMinutes;
    private boolean isFiveMinutesUpPopupShown;

    /**
     * Year of the last date played, as a string, compared with the server year in the score
     * resets. If the stored date fails to parse, it keeps its previous value.
     */
    private String mLastYearPLayed = "";
    private String mConfigJsonString;
    private String mPowerUpsUIInfoJsonString;
    /**
     * The main slot machine config JSON, taken either from the stored profile string or from the
     * bundled asset, and fed into updateConfigSingleton.
     */
    String mSlotMachineJsonString;
    private String mMachineUIInfoJson;
    private String mMachineLabelInfoJson;
    private String mVideoPokerUIInfoJson;

    private HashMap<String, String> mMiniGameAndSlotsStartMiniGameImageResourceIdHashMap;
    private HashMap<String, Drawable> mCountryFlagHashMap;

    private int rewardCounterDivisor = 1;

    private HttpRequestResponseInterface mRequestResponseInterface;

    private Handler mScoreResetHandler;
    private Runnable mScoreResetPopupRunnable;
    /**
     * Set when resetScores meets a fresh profile (last week "0"). showScoreResetPopup returns
     * early when it receives true, so a new player sees no reset popup.
     */
    private boolean firstLaunch;

    private Handler mDailyBonusRewardHandler;
    private Runnable mDailyBonusRewardRunnable;

    /**
     * Number of RECEIVED entries in the daily bonus array at award time, from 0 to 7. It is passed
     * to DialogActivity as dayNumberForBonus.
     */
    int mNoOfDayForDailyBonus;

    /**
     * Kept in a field so the ticker's run() can remove and repost itself by reference.
     */
    Runnable mRunnable;

    /**
     * Runnable that waits for the app to come back to the foreground before it shows the
     * five-minute toast.
     */
    private Runnable mAppBackgroundForegroundRunningStatus;
    /**
     * Set after the five-minute grant. From then on, any ticker also stops after its current tick,
     * because nothing in this class sets the field back to false.
     */
    private boolean fiveMinsRunnableRemoved = false;
    /**
     * Set once the foreground wait sees the app in front, so the waiting runnable stops reposting
     * itself. Nothing here resets it.
     */
    private boolean donotPostRunnable = false;
    private MainSplashScreenAndViewModelInterface mainSplasScreenAndViewModelInterface;

    public boolean isMainActivityAllowedToClose;
    public boolean isSlotMachineOpenedFromMainActivity;

    /**
     * Static helpers get the application context first, because asset parsing
     * (populateConfigJsons, populateMiniGamesAndSlotsImageResource) and audio depend on it. The
     * repository is built last, on top of the bridge interface.
     */
    public MainSplashScreenViewModel(Application application) {
        super(application);
        Log.d("mainsplshVM", "created");

        applicationContext = application.getApplicationContext();

        BASE64_PUBLIC_KEY = application.getResources().getString(R.string.licensing_rsa_pub_key);

        // ParseJSONFileToString and CustomAudioManager hold the context statically, so every later
        // parseJSONFileToString call in this class relies on this line running first.
        ParseJSONFileToString.setmContext(applicationContext);
        CustomAudioManager.setmContext(applicationContext);
        // The repository sees only this interface. Each getter reads the live field at call time,
        // not a copy taken here, and each action routes back into the ViewModel's own methods,
        // including the private resetScores overloads.
        MainSplashScreenViewModelAndRepositoryInterface mainSplashScreenViewModelAndRepositoryInterface = new MainSplashScreenViewModelAndRepositoryInterface() {
            @Override
            public HashMap<String, String> getMiniGameAndSlotsStartMiniGameImageResourceIdHashMap() {
                return mMiniGameAndSlotsStartMiniGameImageResourceIdHashMap;
            }

            @Override
            public void startGameTimer() {

            }

            @Override
            public void checkIfUserHasPlayedFiveMinutes() {
                MainSplashScreenViewModel.this.checkIfUserHasPlayedFiveMinutes();
            }

            @Override
            public void getServerTime() {
                MainSplashScreenViewModel.this.getServerTime();
            }

            @Override
            public void resetScores() {
                MainSplashScreenViewModel.this.resetScores();
            }

            @Override
            public long getMilliSecondsPlayed() {
                return millisSecondsPlayed;
            }

            @Override
            public boolean isServerTimeFetched() {
                return isServerTimeFetched;
            }

            // This is how the repository records that server time has arrived.
            // isServerTimeFetched() on the ViewModel then reports the same field.
            @Override
            public void setServerTimeFetched(boolean serverTimeFetched) {
                isServerTimeFetched = serverTimeFetched;
            }

            @Override
            public Context getApplicationContext() {
                return applicationContext;
            }

            @Override
            public void resetScores(String activityFrom) {
                MainSplashScreenViewModel.this.resetScores(activityFrom);
            }

            @Override
            public void updateConfigSingleton(String configString, boolean local) {
                MainSplashScreenViewModel.this.updateConfigSingleton(configString, local);
            }
        };

        // The repository keeps the bridge, so the repository and this ViewModel share the same
        // field values through it.
        mainSplashScreenRepository = new MainSplashScreenRepository(mainSplashScreenViewModelAndRepositoryInterface);
    }

    public boolean isAppLicenseVerificationOK() {
        return mainSplashScreenRepository.isAppLicenseVerificationOK();
    }

    /**
     * Returns the Settings.Secure.ANDROID_ID value for this device.
     */
    public String getDeviceId() {
        String android_id = Settings.Secure.getString(applicationContext.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        return android_id;
    }

    public String getBASE64_PUBLIC_KEY() {
        return BASE64_PUBLIC_KEY;
    }

    public boolean isPro() {
        return Utils.getisPro();
    }

    public void setIsAppLicenseVerificationOK(boolean isAppLicenseVerificationOK) {
        mainSplashScreenRepository.setIsAppLicenseVerificationOK(isAppLicenseVerificationOK);
    }

    /**
     * Builds a fresh map from the "startAndEndMiniGameTitleImage" object in the asset, with each
     * key mapped to its string value; for example {"a":"img_a"} gives a→img_a. If the object is
     * missing or a value is not a string, the error is logged and the map keeps only the entries
     * read so far, or stays empty.
     */
    public void populateMiniGamesAndSlotsImageResource() {
        mMiniGameAndSlotsStartMiniGameImageResourceIdHashMap = new HashMap<>();
        String miniGameImageResourceJSONString = ParseJSONFileToString.parseJSONFileToString("minigameImageResourceName.json");
        JSONObject miniGameImageResourceJSONObject = null;

        try {
            miniGameImageResourceJSONObject = new JSONObject(miniGameImageResourceJSONString).getJSONObject("startAndEndMiniGameTitleImage");

            for (int i = 0; i < miniGameImageResourceJSONObject.length(); i++) {
                // names() returns the keys as a JSONArray. Index i picks the i-th key in that
                // array's order, and the key is then used to fetch its own value.
                String currentKey = (String) miniGameImageResourceJSONObject.names().get(i);

                mMiniGameAndSlotsStartMiniGameImageResourceIdHashMap.put(currentKey, miniGameImageResourceJSONObject.getString(currentKey));
            }
        } catch (JSONException e) {
            Log.e("MiniGameImageResource", "MiniGameImageResourceJSON not present");
        }
    }

    public void populateInterfaces() {
        mainSplashScreenRepository.populateInterfaces();
    }

    /**
     * Reads today's stored play time once, then adds 10000 ms every 10 seconds until the sum
     * reaches 300000 ms. For example, with 240000 ms already stored today, the sixth tick brings
     * the local count to 60000 and the total to 300000, so the grant runs. The stored value is not
     * re-read between ticks.
     */
    public void checkIfUserHasPlayedFiveMinutes() {
        final long millisecondsplayedLastTime = UserProfile.getMilliSecondsPlayedToday();

        // Handler() with no arguments binds to the Looper of the calling thread, so this method
        // must be called on a thread that has one, normally the main thread.
        final Handler mHandler = new Handler();
        mRunnable = new Runnable() {
            @Override
            public void run() {
                // Every 10 seconds: add the elapsed time and check whether today's play time
                // has reached five minutes while the five minute reward is still pending

                millisSecondsPlayed += 10000;

                // The grant fires only once per day. The flag set next blocks later ticks until
                // resetScores clears it on a new server date.
                if ((millisSecondsPlayed + millisecondsplayedLastTime) >= 300000 && !isHasUserPlayedForFiveMinutes()) {
                    setHasUserPlayedForFiveMinutes(true);

                    // The three-day counter moves at most once per server date, guarded by the
                    // flag that resetScores clears each new day. If more than two days passed
                    // since the last update, the streak restarts at 1; otherwise it grows by one,
                    // for example from 1 to 2.
                    if (!UserProfile.isIsThreeDaysCounterAndDateSet()) {
                        if (checkForMissedDate()) {
                            UserProfile.setDaysCounterForThreeDayBonus(1);
                        } else {
                            UserProfile.setDaysCounterForThreeDayBonus(UserProfile.getDaysCounterForThreeDayBonus() + 1);
                        }
                        // Storing the server date here is what checkForMissedDate compares against
                        // on later days.
                        UserProfile.setLastUpdatedDateForThreeDayBonus(UserProfile.getDateOnServer());
                        UserProfile.setIsThreeDaysCounterAndDateSet(true);
                    }

                    // This count goes up on every grant, with no missed-day check.
                    UserProfile.setNumberOfDaysPlayedForThreeInARow(UserProfile.getNumberOfDaysPlayedForThreeInARow() + 1);
                    UserProfile.setLastPlayedForFiveMinutes(UserProfile.getDateOnServer());

                    // The repository records today's bonus state as received before the bonus
                    // checks below run.
                    mainSplashScreenRepository.setBonusStateForTodayAsReceived();

                    // Fires when the counter reaches 3. awardThreeDaysInARowBonus itself blocks a
                    // second award on the same server date.
                    if (checkThreeInARow() == 3) {
                        awardThreeDaysInARowBonus(NetworkRequestSingleton.getmInstance().getmCurrentActivity());
                    }

                    // Today's slot in the super Sunday array is set to RECEIVED before
                    // checkSuperSundayBonus runs, so today counts toward the full week.
                    int index = mainSplashScreenRepository.getDayNumberFromDate(UserProfile.getDateOnServer()) - 1;
                    ConfigSingleton.getInstance().getmSuperSundayStateArray()[index] = ConfigSingleton.BonusState.RECEIVED;

                    // Only true when none of the seven slots is MISSED or NOT_RECEIVED.
                    if (checkSuperSundayBonus()) {
                        awardSuperSundayBonus(NetworkRequestSingleton.getmInstance().getmCurrentActivity());
                    }

                    // The counter grows while it is at most 10, so it stops at 11. Tracing from 0:
                    // gambler progress is sent at counter values 1 to 5, and great gambler
                    // progress at 1 to 11. Amazon builds pass the current counter against targets
                    // of 5 and 10 instead of a step of 1.
                    if (UserProfile.getGamblerAchievementCounter() <= 10) {
                        UserProfile.setGamblerAchievementCounter(UserProfile.getGamblerAchievementCounter() + 1);

                        Log.d("GameCircle Gambler", "GamblerAchievementCounter:" + UserProfile.getGamblerAchievementCounter());

                        if (UserProfile.getGamblerAchievementCounter() <= 5) {
                            if (BuildConstants.BUILT_FOR_MARKET == BuildConstants.MARKET.PLAYSTORE) {
                                AchievementManager.getInstance().incrementSpecificAchievement(R.string.gambler_achievement_id, 1);
                            } else if (BuildConstants.BUILT_FOR_MARKET == BuildConstants.MARKET.AMAZON) {
                                AchievementManager.getInstance().incrementSpecificAchievementAmazon(R.string.gambler_achievement_id_amazon, UserProfile.getGamblerAchievementCounter(), 5.0f);
                                Log.d("GameCircle Gambler", "Gambler Achievement Incremented");
                            }
                        }

                        if (BuildConstants.BUILT_FOR_MARKET == BuildConstants.MARKET.PLAYSTORE) {
                            AchievementManager.getInstance().incrementSpecificAchievement(R.string.great_gambler_achievement_id, 1);
                        } else if (BuildConstants.BUILT_FOR_MARKET == BuildConstants.MARKET.AMAZON) {
                            AchievementManager.getInstance().incrementSpecificAchievementAmazon(R.string.great_gambler_achievement_id_amazon, UserProfile.getGamblerAchievementCounter(), 10.0f);
                            Log.d("GameCircle Gambler", "Great Gambler Achievement Incremented");
                        }
                    }

                    // Stops this ticker after the current tick, since the repost check at the end
                    // of run() reads this flag.
                    fiveMinsRunnableRemoved = true;

                    // If the app is in the background, showing waits for a later foreground check.
                    // Otherwise the toast goes on the activity that is current right now.
                    if(NetworkRequestSingleton.getmInstance().isAppInBackGround()){
                        showFiveMinutesUpToastWhenAppIsInForeground();
                    }
                    else{
                        createFiveMinutesUpToastWithWeeklyAndThreeDaysStatus(NetworkRequestSingleton.getmInstance().getmCurrentActivity());
                    }
                }

                // Removing before the conditional repost leaves at most one pending copy of this
                // runnable on the handler.
                mHandler.removeCallbacks(mRunnable);
                if (!fiveMinsRunnableRemoved && !isHasUserPlayedForFiveMinutes()) {
                    mHandler.postDelayed(mRunnable, 10000);
                }
            }
        };
        mHandler.postDelayed(mRunnable, 10000);
    }

    /**
     * Polls every 10 seconds on a Handler of the calling thread until the app is no longer in the
     * background, then shows the weekly and three-day status toast once.
     */
    private void showFiveMinutesUpToastWhenAppIsInForeground() {
        final Handler mHandler = new Handler();
        mAppBackgroundForegroundRunningStatus = new Runnable() {
            @Override
            public void run() {
                if(!NetworkRequestSingleton.getmInstance().isAppInBackGround()) {
                    // Set before the toast is created so the repost check below sees it and the
                    // polling ends with this run.
                    donotPostRunnable = true;
                    createFiveMinutesUpToastWithWeeklyAndThreeDaysStatus(NetworkRequestSingleton.getmInstance().getmCurrentActivity());
                }

                if(!donotPostRunnable){
                    mHandler.postDelayed(mAppBackgroundForegroundRunningStatus,10000);
                }
            }
        };

        mHandler.postDelayed(mAppBackgroundForegroundRunningStatus,10000);
    }

    private void setHasUserPlayedForFiveMinutes(boolean hasUserPlayedForFiveMinutes) {
        this.hasUserPlayedForFiveMinutes = hasUserPlayedForFiveMinutes;
    }

    private boolean isHasUserPlayedForFiveMinutes() {
        return hasUserPlayedForFiveMinutes;
    }

    /**
     * Parses "yyyy-MM-dd" in the default time zone, so the result is midnight of that day. It
     * returns null when the text does not parse, after printing the stack trace.
     */
    public Date getDateFromString(String date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

        Date stringDate = null;
        try {
            stringDate = dateFormat.parse(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return stringDate;
    }

    /**
     * The month is 0-based as in Calendar. Only the year, month and day are replaced, so hours,
     * minutes, seconds and milliseconds keep the current clock time.
     */
    public Date getDateByPassingYearMonthDate(int year, int month, int date) {
        Calendar vh = Calendar.getInstance();
        vh.set(year, month, date);
        return vh.getTime();
    }

    public Date getCurrentDate() {
        return Calendar.getInstance().getTime();
    }

    /**
     * Compares the stored three-day update date, taken at midnight, with today's date at the
     * current clock time, and reports a miss once the gap is at least two days. If the last update
     * was at midnight of day D, any time on D+1 gives a gap under 48 hours, so the result is
     * false. On D+2 the gap is at least 48 hours, so the result is true.
     */
    public boolean checkForMissedDate() {
        Date lastUpdatedDate = getDateFromString(UserProfile.getLastUpdatedDateForThreeDayBonus());
        Date currentDate = getCurrentDate();

        long mLastUpdatedDateInMillis = lastUpdatedDate.getTime();
        // Date.getYear() counts from 1900, Calendar.set expects the full year
        Date currentDatewithoutTime = getDateByPassingYearMonthDate(currentDate.getYear() + 1900, currentDate.getMonth(), currentDate.getDate());

        long mCurrentDateInMillis = currentDatewithoutTime.getTime();

        // two days in milliseconds
        if ((mCurrentDateInMillis - mLastUpdatedDateInMillis) >= 172800000L) {
            return true;
        }

        return false;
    }

    /**
     * Returns the stored counter unless a day has been missed and today's counter has not yet been
     * updated, in which case it returns 0. For example, with a counter of 2 and a last update
     * three days ago, it returns 0 until the five-minute grant restarts the count at 1 and sets
     * the flag.
     */
    @Override
    public int checkThreeInARow() {
        if (!checkForMissedDate() || UserProfile.isIsThreeDaysCounterAndDateSet()) {
            return UserProfile.getDaysCounterForThreeDayBonus();
        } else {
            return 0;
        }
    }

    @Override
    public long getMilliSecondsPlayed() {
        return millisSecondsPlayed;
    }

    @Override
    public HashMap<String, Drawable> getmCountryFlagHashMap() {
        return mCountryFlagHashMap;
    }

    /**
     * Marks every slot in the weekly bonus array as MISSED. The array is changed in place and then
     * handed back through the setter.
     */
    private void resetBonusStateArray() {
        ConfigSingleton.BonusState[] bonusStateArray = ConfigSingleton.getInstance().getmBonusStateArray();

        for (int i = 0; i < ConfigSingleton.getInstance().getmBonusStateArray().length; i++) {
            bonusStateArray[i] = ConfigSingleton.BonusState.MISSED;
        }

        ConfigSingleton.getInstance().setmBonusStateArray(bonusStateArray);
    }

    /**
     * Awards at most once per server date, because the date is stored before anything else. It
     * adds the configured three-day amount to scores and net worth. It then opens DialogActivity
     * with the formatted text and updates the counter and total score used by the achievement.
     */
    private void awardThreeDaysInARowBonus(Context currentActivity) {
        if (!UserProfile.getLastDateThreeInARowAwarded().equals(UserProfile.getDateOnServer())) {
            UserProfile.setLastDateThreeInARowAwarded(UserProfile.getDateOnServer());

            // The bonus amount from ConfigSingleton fills the string resource's format
            // placeholder. For example, 500 gives the text "500 chips".
            String tempThreeInARowScore = ConfigSingleton.getInstance().getmGetXtrasData().getThreeDaysInARowBonus() + " chips";
            String s = currentActivity.getString(R.string.three_days_in_a_row_win_text);
            String text = String.format(s, tempThreeInARowScore);

            ConfigSingleton.getInstance().updateScoresAndNetworth(ConfigSingleton.getInstance().getmGetXtrasData().getThreeDaysInARowBonus());

            // The intent starts from the application context rather than an activity, which
            // Android only allows with FLAG_ACTIVITY_NEW_TASK, added below.
            Intent i = new Intent(NetworkRequestSingleton.getAppContext(), DialogActivity.class);
            i.putExtra("dialogRequired", DialogManager.DialogRequired.AWARD_DIALOG);
            i.putExtra("dialogText", text);
            i.putExtra("fromTop", true);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            NetworkRequestSingleton.getmInstance().getAppContext().startActivity(i);

            UserProfile.setThreeInARowCounter(UserProfile.getThreeInARowCounter() + 1);
            UserProfile.setThreeInARowScore((UserProfile.getThreeInARowScore() + ConfigSingleton.getInstance().getmGetXtrasData().getThreeDaysInARowBonus()));

            if (UserProfile.getThreeInARowCounter() >= 1) {
                if (BuildConstants.BUILT_FOR_MARKET == BuildConstants.MARKET.PLAYSTORE) {
                    AchievementManager.getInstance().checkForSpecificAchievement(R.string.three_in_a_row_achievement_id);
                } else if (BuildConstants.BUILT_FOR_MARKET == BuildConstants.MARKET.AMAZON) {
                    AchievementManager.getInstance().checkForSpecificAchievement(R.string.three_in_a_row_achievement_id_amazon);
                }
            }
        }
    }

    /**
     * Returns false as soon as any slot is MISSED or NOT_RECEIVED, and true otherwise, which also
     * covers an empty array.
     */
    private boolean checkSuperSundayBonus() {
        ConfigSingleton.BonusState[] superSundayState = ConfigSingleton.getInstance().getmSuperSundayStateArray();

        for (int i = 0; i < superSundayState.length; i++) {
            if (superSundayState[i] == ConfigSingleton.BonusState.MISSED || superSundayState[i] == ConfigSingleton.BonusState.NOT_RECEIVED) {
                return false;
            }
        }

        return true;
    }

    @Override
    public void getServerTime() {
        mainSplashScreenRepository.getServerTime();
    }

    /**
     * Runs the day rollover against the server date. When the last played date differs from the
     * server date, it clears the per-day flags, schedules the daily bonus and resets bonus arrays
     * by the gap in days. It then zeroes daily, weekly, monthly or all scores as the stored week,
     * month and year change. On every call it marks today's daily bonus as received and, if any
     * scores were reset, polls to show the reset popup.
     */
    private void resetScores() {
        // A last week of "0" marks a fresh profile. Setting week and month to "-1" makes them
        // differ from the server values, so the weekly and monthly branches below run, and
        // firstLaunch keeps the popup hidden.
        if (UserProfile.getLastWeekPlayed().equals("0")) {
            try {
                UserProfile.setLastMonthPlayed(-1 + "");
                UserProfile.setLastWeekPlayed(-1 + "");
                firstLaunch = true;
            } catch (Exception e) {
            }
        }

        try {
            // The year is read from the last date played before that date is overwritten further
            // down. Parse failures are ignored, which leaves mLastYearPLayed unchanged.
            Date year = new SimpleDateFormat("yyyy-MM-dd").parse(UserProfile.getLastDatePlayed());
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(year);

            mLastYearPLayed = calendar.get(Calendar.YEAR) + "";
        } catch (Exception e) {

        }

        // The special event flag is refreshed on every call, even when the day has not changed.
        checkIfSpecialEventUpdateIsEnabled();

        int mSubActivityLTypeNumber = 0;

        // Everything in this block runs once per server date, because the date is stored further
        // down and later calls then compare equal.
        if (!UserProfile.getLastDatePlayed().equals(UserProfile.getDateOnServer())) {
            UserProfile.setIsThreeDaysCounterAndDateSet(false);

            // A finished streak of 3 starts again from 0. Lower values carry over to the next
            // five-minute grant, which either adds to them or restarts them after a missed day.
            if (UserProfile.getDaysCounterForThreeDayBonus() == 3) {
                UserProfile.setDaysCounterForThreeDayBonus(0);
            }
            UserProfile.setMilliSecondsPlayedToday(0L);
            setIsDailyBonusAwarded(false);
            setHasUserPlayedForFiveMinutes(false);
            setIsFiveMinutesUpPopupShown(false);
            UserProfile.setHasDailyBonusBeenAwardedForToday(false);

            UserProfile.setHasJulyFourPopupBeenShownToday(false);
            UserProfile.setHasWhatsNewPopupBeenShownToday(false);
            UserProfile.setIsSpecialEventUpdateShownOnce(false);
            UserProfile.setIsSpecialEventUpdateShownOnceOnMinigames(false);

            UserProfile.setIsChristmasIntroPopupShownToday(false);
            UserProfile.setIsChristmasDaysLeftPopupShownToday(false);
            UserProfile.setChristmasDailySpinCount(0);

            if (!UserProfile.ismNeverShowOptionalUpdatePopup()) {
                UserProfile.setmNeverShowOptionalUpdatePopup(false);
                UserProfile.setmNeverShowOptionalUpdatePopup(false);
            }

            // Scheduling happens only while the profile flag is false.
            // setAlarmForDailyBonusNotification sets it to true.
            if (!UserProfile.isDailyBonusNotificationAlarmTriggered()) {
                setAlarmForDailyBonusNotification();
            }

            // Only posts a polling runnable. The award itself happens later, once the lobby or
            // slots screen is in front.
            rewardDailyBonus();

            // Tops the count back up to 25 on each new day if it is below that, and never lowers
            // it.
            if (UserProfile.getNudgeHoldTotalCount() < 25) {
                Log.d("NudgeHold", "NudgeHold Awarded: " + UserProfile.getNudgeHoldTotalCount());
                UserProfile.setNudgeHoldTotalCount(25);
            }

            // For example, a gap of 2 days resets only the daily bonus states to NOT_RECEIVED,
            // while a gap of 3 or more also marks every weekly bonus slot MISSED.
            int diff = mainSplashScreenRepository.getDiffBetweenTwoDates(UserProfile.getLastDatePlayed(), UserProfile.getDateOnServer());

            if (diff > 1) {
                resetDailyBonusState();
            }

            if (diff > 2) {
                resetBonusStateArray();
            }

            // Storing the date ends this block for any later call today. Today's weekly bonus slot
            // then starts as NOT_RECEIVED until the five-minute grant.
            UserProfile.setLastDatePlayed(UserProfile.getDateOnServer());
            int index = mainSplashScreenRepository.getDayNumberFromDate(UserProfile.getDateOnServer()) - 1;
            ConfigSingleton.getInstance().getmBonusStateArray()[index] = ConfigSingleton.BonusState.NOT_RECEIVED;

            UserProfile.setDailyScore(0);
            Log.d("ScoreReset", "Daily Score Reset");

            // Popup code: 1 means daily only, 2 daily and weekly, 3 daily and monthly, 4 all
            // three. For example, if both week and month changed, the weekly branch sets 2 and the
            // monthly branch turns it into 4.
            mSubActivityLTypeNumber = 1;

            if (!UserProfile.getLastWeekPlayed().equals(UserProfile.getWeekNumberOnServer())) {
                UserProfile.setLastWeekPlayed(UserProfile.getWeekNumberOnServer());
                UserProfile.setWeeklyScore(0);
                Log.d("ScoreReset", "Weekly Score Reset");
                // A new week also clears the super Sunday states, so the weekly bonus starts again
                // from no received days.
                resetSuperSundayStateArray();
                mSubActivityLTypeNumber = 2;
            }

            if (!UserProfile.getLastMonthPlayed().equals(UserProfile.getMonthOnServer())) {
                UserProfile.setLastMonthPlayed(UserProfile.getMonthOnServer());
                UserProfile.setMonthlyScore(0);
                Log.d("ScoreReset", "Monthly Score Reset");

                if (mSubActivityLTypeNumber == 2) {
                    mSubActivityLTypeNumber = 4;
                } else {
                    mSubActivityLTypeNumber = 3;
                }
            }

            // A new year forces week, month and date to the server values and zeroes all three
            // scores, even if the branches above already did. It does not change the popup code.
            if (!mLastYearPLayed.equals(UserProfile.getYearOnServer())) {
                UserProfile.setLastWeekPlayed(UserProfile.getWeekNumberOnServer());
                UserProfile.setWeeklyScore(0);
                UserProfile.setLastMonthPlayed(UserProfile.getMonthOnServer());
                UserProfile.setMonthlyScore(0);
                UserProfile.setLastDatePlayed(UserProfile.getDateOnServer());
                UserProfile.setDailyScore(0);
            }

            // Runs after any weekly reset, so earlier days of this week that were never received
            // show as MISSED.
            checkAndResetSuperSundayArrayUptoToday();
        }

        // Runs on every call. When resetScores runs on a Looper thread, the daily bonus runnable
        // posted above only runs after this method returns, so its count already includes today.
        setDailyBonusStateForTodayAsReceived();

        // A popup is wanted only when some score was reset. The runnable polls every 500 ms on a
        // main-thread Handler until it can show the popup.
        if (mSubActivityLTypeNumber != 0) {
            mScoreResetHandler = new Handler();
            final int finalMSubActivityLTypeNumber = mSubActivityLTypeNumber;
            mScoreResetPopupRunnable = new Runnable() {

                @Override
                public void run() {

                    // Reposts itself every 500 ms until the lobby or the slots screen is in
                    // front. It is removed only once a user name is set, so with an empty name it
                    // keeps polling.
                    if (!MainLobbyActivity.isInFront && !SlotsActivity.isInFront) {
                        // Neither game screen is in front yet, so the check is tried again in 500
                        // ms.
                        mScoreResetHandler.postDelayed(mScoreResetPopupRunnable, 500);
                    } else {
                        if (!UserProfile.getUserName().equals("")) {
                            // Passes firstLaunch, so a fresh profile gets no popup even though the
                            // reset happened.
                            showScoreResetPopup(finalMSubActivityLTypeNumber, firstLaunch);
                            mScoreResetHandler.removeCallbacks(mScoreResetPopupRunnable);
                        }
                        Log.d("ScoreReset", "Score Reset Popup Called");
                    }
                }
            };
            mScoreResetHandler.post(mScoreResetPopupRunnable);
        }
    }

    private void setIsDailyBonusAwarded(boolean isDailyBonusAwarded) {
        this.isDailyBonusAwarded = isDailyBonusAwarded;
    }

    private void setIsFiveMinutesUpPopupShown(boolean isFiveMinutesUpPopupShown) {
        this.isFiveMinutesUpPopupShown = isFiveMinutesUpPopupShown;
    }

    /**
     * Cancels any alarm for the "Daily_Bonus" broadcast with request code 8001, then schedules a
     * one-time WorkManager job for the next 00:05 GMT. It also sets the profile flag that stops
     * resetScores from scheduling again.
     */
    private void setAlarmForDailyBonusNotification() {
        AlarmManager alarmManager = (AlarmManager) applicationContext.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(applicationContext, NotificationReceiver.class);
        intent.setAction("Daily_Bonus");
        PendingIntent pendingIntent = PendingIntent.getBroadcast(applicationContext, 8001, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManager.cancel(pendingIntent);

        Calendar calendar = Calendar.getInstance();

        // Only the hour and minute are set. Seconds and milliseconds keep the current values, so
        // the target is 00:05 plus the current seconds on today's GMT date.
        calendar.setTimeZone(TimeZone.getTimeZone("GMT"));
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 5);

        Calendar currentTimeCalendar = Calendar.getInstance();
        currentTimeCalendar.setTimeZone(TimeZone.getTimeZone("GMT"));

        // If 00:05 GMT has already passed today, the target moves to tomorrow. For example, at
        // 23:00 GMT the target is the next day's 00:05 and the delay comes out at 65 minutes,
        // 3900000 ms.
        if (currentTimeCalendar.after(calendar)) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }

        long initialDelay = calendar.getTimeInMillis() - currentTimeCalendar.getTimeInMillis();

        OneTimeWorkRequest scheduleNotificationUsingWorkManager =
                new OneTimeWorkRequest.Builder(ScheduleNotificationUsingWorkManager.class)
                        .setInitialDelay(initialDelay, TimeUnit.MILLISECONDS)
                        .build();

        WorkManager.getInstance().enqueue(scheduleNotificationUsingWorkManager);

        UserProfile.setIsDailyBonusNotificationAlarmTriggered(true);

        Log.d("Notification", "Notification Alarm Set at " + calendar.getTime());
    }

    /**
     * Creates a new Handler on each call but builds the runnable only once, so every later call
     * reposts the same object. The runnable retries every 500 ms until a game screen is in front
     * and a user name is set.
     */
    private void rewardDailyBonus() {

        Log.d("Notification", "Reward Daily Bonus Called");

        mDailyBonusRewardHandler = new Handler();
        if (mDailyBonusRewardRunnable == null) {
            mDailyBonusRewardRunnable = new Runnable() {

                @Override
                public void run() {
                    // Waits, by reposting every 500 ms, until the lobby or the slots screen is in
                    // front and a user name exists. Only then does it try the award.
                    if ((MainLobbyActivity.isInFront || SlotsActivity.isInFront) && !UserProfile.getUserName().equals("")) {
                        // This is a single attempt. awardDailyBonus decides whether anything is
                        // actually shown.
                        awardDailyBonus();
                        mDailyBonusRewardHandler.removeCallbacks(mDailyBonusRewardRunnable);
                        Log.d("Notification", "Daily Bonus Reward Attempt Made");
                    } else {
                        mDailyBonusRewardHandler.postDelayed(mDailyBonusRewardRunnable, 500);
                    }
                }
            };
        }

        mDailyBonusRewardHandler.post(mDailyBonusRewardRunnable);
    }

    /**
     * Shows the daily bonus dialog for the day number counted from RECEIVED slots. Nothing is
     * shown when the day's award is already flagged or the count is 0. This method does not set
     * the awarded flag itself.
     */
    public void awardDailyBonus() {
        mNoOfDayForDailyBonus = checkForDailyBonusState();

        if (!UserProfile.isHasDailyBonusBeenAwardedForToday() && mNoOfDayForDailyBonus != 0) {
            Log.d("Notification", "Daily Bonus Reward: Day " + mNoOfDayForDailyBonus);

            Intent intent = new Intent(NetworkRequestSingleton.getAppContext(), DialogActivity.class);
            intent.putExtra("dialogRequired", DialogManager.DialogRequired.DAILY_BONUS);
            intent.putExtra("dayNumberForBonus", mNoOfDayForDailyBonus);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            NetworkRequestSingleton.getmInstance().getAppContext().startActivity(intent);
        }
    }

    /**
     * Counts RECEIVED slots. When all seven are RECEIVED, the array is reset to NOT_RECEIVED but 7
     * is still returned, so the seventh-day bonus is shown and the next day starts a new cycle.
     */
    private int checkForDailyBonusState() {

        ConfigSingleton.BonusState[] dailyBonusStates = ConfigSingleton.getInstance().getmDailyBonusStateArray();

        int count = 0;

        for (int i = 0; i < dailyBonusStates.length; i++) {

            if (dailyBonusStates[i] == ConfigSingleton.BonusState.RECEIVED) {
                count += 1;
            }
        }

        if (count == 7) {
            resetDailyBonusState();
        }

        return count;
    }

    /**
     * Sets every daily bonus slot to NOT_RECEIVED, in place, and hands the array back through the
     * setter.
     */
    private void resetDailyBonusState() {
        ConfigSingleton.BonusState[] dailyBonusStates = ConfigSingleton.getInstance().getmDailyBonusStateArray();

        for (int i = 0; i < dailyBonusStates.length; i++) {
            dailyBonusStates[i] = ConfigSingleton.BonusState.NOT_RECEIVED;
        }

        ConfigSingleton.getInstance().setmDailyBonusStateArray(dailyBonusStates);
    }

    /**
     * Sets every super Sunday slot to NOT_RECEIVED when a new week starts.
     */
    private void resetSuperSundayStateArray() {
        ConfigSingleton.BonusState[] bonusStateArray = ConfigSingleton.getInstance().getmSuperSundayStateArray();

        for (int i = 0; i < ConfigSingleton.getInstance().getmSuperSundayStateArray().length; i++) {
            bonusStateArray[i] = ConfigSingleton.BonusState.NOT_RECEIVED;
        }

        ConfigSingleton.getInstance().setmSuperSundayStateArray(bonusStateArray);
    }

    /**
     * Marks the slots before today that are still NOT_RECEIVED as MISSED, walking down to slot 1;
     * slot 0 is not visited. For example, an index of 3 checks slots 2 and 1. An index of 0 is
     * treated as 7, so slots 6 down to 1 are checked.
     */
    private void checkAndResetSuperSundayArrayUptoToday() {
        ConfigSingleton.BonusState[] superSundayState = ConfigSingleton.getInstance().getmSuperSundayStateArray();

        int index = mainSplashScreenRepository.getDayNumberFromDate(UserProfile.getDateOnServer()) - 1;

        if (index == 0) {
            index = 7;
        }

        for (int i = index - 1; i > 0; i--) {
            if (superSundayState[i] == ConfigSingleton.BonusState.NOT_RECEIVED) {
                superSundayState[i] = ConfigSingleton.BonusState.MISSED;
            }
        }
        ConfigSingleton.getInstance().setmSuperSundayStateArray(superSundayState);
    }

    /**
     * Sets the profile's special event flag from two repository date comparisons. The start date
     * is compared with today and today with the end date, so both must come out at 0 or below for
     * the event to be active.
     */
    public void checkIfSpecialEventUpdateIsEnabled() {
        String specialEventUpdateStartDate = ConfigSingleton.getInstance().getSpecialEventUpdateStartDate();
        String specialEventUpdateEndDate = ConfigSingleton.getInstance().getSpecialEventUpdateEndDate();
        String currentDate = UserProfile.getDateOnServer();

        int startDateComparison = mainSplashScreenRepository.compareTwoDates(specialEventUpdateStartDate, currentDate);
        int endDateComparison = mainSplashScreenRepository.compareTwoDates(currentDate, specialEventUpdateEndDate);

        UserProfile.setIsSpecialEventUpdateActive(startDateComparison <= 0 && endDateComparison <= 0);
    }

    /**
     * Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so Sunday fills slot 0; for
     * example, a Wednesday gives 4 and slot 3. If the server date fails to parse, the array is
     * left unchanged.
     */
    private void setDailyBonusStateForTodayAsReceived() {

        Date date = null;
        try {
            date = new SimpleDateFormat("yyyy-MM-dd").parse(UserProfile.getDateOnServer());
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);

            ConfigSingleton.getInstance().getmDailyBonusStateArray()[calendar.get(Calendar.DAY_OF_WEEK) - 1] = ConfigSingleton.BonusState.RECEIVED;
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the "SCORE_RECOVERY" caller gets any work; other values do nothing. Unlike
     * resetScores(), it leaves the daily bonus resets, the super Sunday arrays and the special
     * event check alone. Its popup is always shown, never hidden for a fresh profile.
     */
    private void resetScores(String activity_CB) {
        if (activity_CB.equals("SCORE_RECOVERY")) {
            // For a fresh profile, the week and month are rebuilt from the last date played rather
            // than set to "-1".
            if (UserProfile.getLastWeekPlayed().equals("0")) {
                try {
                    Date year = new SimpleDateFormat("yyyy-MM-dd").parse(UserProfile.getLastDatePlayed());
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(year);

                    // Calendar.MONTH is 0-based, hence +1, and one week is subtracted so the
                    // stored week differs from the server week. For example, a last date in the
                    // 10th week of March stores month "3" and week "9".
                    UserProfile.setLastMonthPlayed((calendar.get(Calendar.MONTH) + 1) + "");
                    UserProfile.setLastWeekPlayed((calendar.get(Calendar.WEEK_OF_YEAR) - 1) + "");
                } catch (Exception e) {
                }
            }

            try {
                Date year = new SimpleDateFormat("yyyy-MM-dd").parse(UserProfile.getLastDatePlayed());
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(year);

                mLastYearPLayed = calendar.get(Calendar.YEAR) + "";
            } catch (Exception e) {

            }


            int mSubActivityLTypeNumber = 0;

            if (!UserProfile.getLastDatePlayed().equals(UserProfile.getDateOnServer())) {
                UserProfile.setMilliSecondsPlayedToday(0L);
                setHasUserPlayedForFiveMinutes(false);
                setIsFiveMinutesUpPopupShown(false);
                UserProfile.setHasJulyFourPopupBeenShownToday(false);

                if (UserProfile.getNudgeHoldTotalCount() < 25) {
                    Log.d("NudgeHold", "NudgeHold Awarded: " + UserProfile.getNudgeHoldTotalCount());
                    UserProfile.setNudgeHoldTotalCount(25);
                }

                if (!UserProfile.isDailyBonusNotificationAlarmTriggered()) {
                    setAlarmForDailyBonusNotification();
                }

                rewardDailyBonus();

                UserProfile.setLastDatePlayed(UserProfile.getDateOnServer());
                int index = mainSplashScreenRepository.getDayNumberFromDate(UserProfile.getDateOnServer()) - 1;
                ConfigSingleton.getInstance().getmBonusStateArray()[index] = ConfigSingleton.BonusState.NOT_RECEIVED;

                UserProfile.setDailyScore(0);
                Log.d("ScoreReset", "Daily Score Reset");

                mSubActivityLTypeNumber = 1;

                if (!UserProfile.getLastWeekPlayed().equals(UserProfile.getWeekNumberOnServer())) {
                    UserProfile.setLastWeekPlayed(UserProfile.getWeekNumberOnServer());
                    UserProfile.setWeeklyScore(0);
                    Log.d("ScoreReset", "Weekly Score Reset");
                    mSubActivityLTypeNumber = 2;
                }

                if (!UserProfile.getLastMonthPlayed().equals(UserProfile.getMonthOnServer())) {
                    UserProfile.setLastMonthPlayed(UserProfile.getMonthOnServer());
                    UserProfile.setMonthlyScore(0);
                    Log.d("ScoreReset", "Monthly Score Reset");

                    if (mSubActivityLTypeNumber == 2) {
                        mSubActivityLTypeNumber = 4;
                    } else {
                        mSubActivityLTypeNumber = 3;
                    }
                }

                if (!mLastYearPLayed.equals(UserProfile.getYearOnServer())) {
                    UserProfile.setLastWeekPlayed(UserProfile.getWeekNumberOnServer());
                    UserProfile.setWeeklyScore(0);
                    UserProfile.setLastMonthPlayed(UserProfile.getMonthOnServer());
                    UserProfile.setMonthlyScore(0);
                    UserProfile.setLastDatePlayed(UserProfile.getDateOnServer());
                    UserProfile.setDailyScore(0);
                }

                // Here the daily bonus slot is only marked inside the date-change block, not on
                // every call.
                setDailyBonusStateForTodayAsReceived();
            }

            if (mSubActivityLTypeNumber != 0) {
                mScoreResetHandler = new Handler();
                final int finalMSubActivityLTypeNumber = mSubActivityLTypeNumber;
                mScoreResetPopupRunnable = new Runnable() {

                    @Override
                    public void run() {

                        if (!MainLobbyActivity.isInFront && !SlotsActivity.isInFront) {
                            mScoreResetHandler.postDelayed(mScoreResetPopupRunnable, 500);
                        } else {
                            if (!UserProfile.getUserName().equals("")) {
                                showScoreResetPopup(finalMSubActivityLTypeNumber, false);
                                mScoreResetHandler.removeCallbacks(mScoreResetPopupRunnable);
                            }
                            Log.d("ScoreReset", "Score Reset Popup Called");
                        }
                    }
                };
                mScoreResetHandler.post(mScoreResetPopupRunnable);
            }
        }
    }

    /**
     * Loads five bundled JSON assets into fields, then loads or refreshes the main config.
     * updateConfigSingleton parses the label, UI and video poker fields, so this method fills them
     * before calling it.
     */
    public void populateConfigJsons() {
        mPowerUpsUIInfoJsonString = ParseJSONFileToString.parseJSONFileToString("powerupsUIinfo.json");
        mConfigJsonString = ParseJSONFileToString.parseJSONFileToString("Config.json");
        mMachineLabelInfoJson = ParseJSONFileToString.parseJSONFileToString("AllMachinesLabelInfo.json");
        mVideoPokerUIInfoJson = ParseJSONFileToString.parseJSONFileToString("AllVideoPokerUIData.json");

        mMachineUIInfoJson = ParseJSONFileToString.parseJSONFileToString("AllMachinesUIData.json");

        String tempVersionNo = "";

        // The config version to expect depends on both the store build and whether the app is the
        // pro version. A market other than these two leaves the version string empty.
        if (BuildConstants.BUILT_FOR_MARKET == BuildConstants.MARKET.PLAYSTORE) {
            if (Utils.getisPro()) {
                tempVersionNo = BuildConstants.VERSION_CONFIG_PAID_PLAYSTORE;
            } else {
                tempVersionNo = BuildConstants.VERSION_CONFIG_LITE_PLAYSTORE;
            }
        } else if (BuildConstants.BUILT_FOR_MARKET == BuildConstants.MARKET.AMAZON) {
            if (Utils.getisPro()) {
                tempVersionNo = BuildConstants.VERSION_CONFIG_PAID_AMAZON;
            } else {
                tempVersionNo = BuildConstants.VERSION_CONFIG_LITE_AMAZON;
            }
        }

        // The stored version matches, so the previously stored config string is used. If no config
        // string was stored, the singleton is not updated by this method.
        if (UserProfile.getVersionNumber().equals(tempVersionNo)) {
            String temp = "";

            if (!Utils.getisPro()) {
                temp = ParseJSONFileToString.parseJSONFileToString("slotmachine_android_lite_config.json");
            } else {
                temp = ParseJSONFileToString.parseJSONFileToString("SLOTMACHINE_PAID_ANDROIDv6.5.2.json");
            }

            JSONObject temp1 = null;

            try {
                temp1 = new JSONObject(temp);
                int minimumTimeIntervalForConfigFetch = temp1.optInt("minimumTimeIntervalForConfigFetch");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            Timestamp receivedTimeStamp = new Timestamp(new Date().getTime());
            long currentTimeStamp = receivedTimeStamp.getTime();
            long lastTimeConfigFetched = Long.parseLong(UserProfile.getLastTimeConfigFetchedTimeStamp());

            if (UserProfile.getConfigString() != null) {
                mSlotMachineJsonString = UserProfile.getConfigString();

                updateConfigSingleton(mSlotMachineJsonString, true);
            }
        } else {
            // On a version change, the stored config is replaced with the bundled asset, marked as
            // not fetched and stamped with the current time before the singleton is filled.
            UserProfile.setVersionNumber(tempVersionNo);

            try {
                if (!Utils.getisPro()) {
                    mSlotMachineJsonString = ParseJSONFileToString.parseJSONFileToString("slotmachine_android_lite_config.json");
                } else {
                    mSlotMachineJsonString = ParseJSONFileToString.parseJSONFileToString("SLOTMACHINE_PAID_ANDROIDv6.5.2.json");
                }

                UserProfile.setIsConfigFetched(false);

                Timestamp receivedTimeStamp = new Timestamp(new Date().getTime());
                UserProfile.setLastTimeConfigFetchedTimeStamp(receivedTimeStamp.getTime() + "");
                UserProfile.setConfigString(mSlotMachineJsonString);

                updateConfigSingleton(mSlotMachineJsonString, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Parses the config string and publishes its values to ConfigSingleton, SlotConstants,
     * RewardedVideo, AchievementManager and the mini-game singleton. Persisted bonus arrays from
     * UserProfile take priority over the defaults. Two machine maps are also serialized to files.
     * Every section except the last four setters sits inside one try block.
     */
    public void updateConfigSingleton(String slotMachineJsonString, boolean local) {
        ConfigSingleton config3 = ConfigSingleton.getInstance();
        ArrayList coinPacksInfoArrayList = new ArrayList<>();
        HashMap<String, Boolean> isInAppItemsEnabledMap = new HashMap<>();
        HashMap<Integer, ConfigSingleton.LevelProgressionInfo> levelProgressionInfoMap = new HashMap<>();
        HashMap<String, ConfigSingleton.MachineInfo> configSingletonMachineInfoMap = new HashMap<>();

        // With a null string, only the four setters after the try block run, and they publish
        // empty collections.
        if (slotMachineJsonString != null) {
            try {
                // The process-wide flag means RewardedVideo is initialised from the first config
                // only, even when the config is later refreshed.
                if (!ConfigSingleton.isRewardedVideoInitialised()) {

                    RewardedVideo.getInstance().init(slotMachineJsonString, applicationContext);

                    ConfigSingleton.setIsRewardedVideoInitialised(true);
                }

                JSONObject slotMachineJsonObject = new JSONObject(slotMachineJsonString);

                JSONObject mMachineLabelInfoJsonObject = new JSONObject(mMachineLabelInfoJson);
                JSONObject mMachineUIInfoJsonObject = new JSONObject(mMachineUIInfoJson);
                JSONObject mVideoPokerUIInfoJsonObject = new JSONObject(mVideoPokerUIInfoJson);

                coinPacksInfoArrayList = mainSplashScreenRepository.updateCoinPacksArrayListInConfigSigleton(slotMachineJsonObject);

                mainSplashScreenRepository.updatePowerupsArrayListInConfigSingleton(slotMachineJsonObject, mPowerUpsUIInfoJsonString);

                // Coin packs are sorted by their element type's natural ordering before being
                // published below.
                Collections.sort(coinPacksInfoArrayList);

                isInAppItemsEnabledMap = mainSplashScreenRepository.updateInAppItemsEnabledMap(slotMachineJsonObject);

                levelProgressionInfoMap = mainSplashScreenRepository.updateLevelProgressionMap(slotMachineJsonObject);

                configSingletonMachineInfoMap = mainSplashScreenRepository.updateMachineInfoMap(slotMachineJsonObject);

                HashMap<SlotsInfoDataManagerSingleton.ListOfSlots, ConfigSingleton.MachineUIInfo> mMachineUIInfoMap = mainSplashScreenRepository.
                        updateMachinesUILabelInfoMap(mMachineLabelInfoJsonObject, mMachineUIInfoJsonObject);

                ConfigSingleton.setmXPForMachinesMap(mainSplashScreenRepository.updateXPToBeAwardedForMachines(slotMachineJsonObject));
                ConfigSingleton.setmXPForEventsMap(mainSplashScreenRepository.updateXPToBeAwardedForEvents(slotMachineJsonObject));

                ConfigSingleton.setmMachineInfoMap(configSingletonMachineInfoMap);

                ConfigSingleton.setmVideoPokerUIInfoMap(mainSplashScreenRepository.updateVideoPokerUIDate(mVideoPokerUIInfoJsonObject));

                config3.setRandomScoreArraysForBot(new ConfigSingleton.RandomScoreArraysForBot());
                // Each bot array is sized to its JSON array's length first, then filled by
                // copyArray from the converted values.
                config3.getRandomScoreArraysForBot().setRandomScoreArrayForBot(new int[slotMachineJsonObject.getJSONArray("randomScoreArrayForBot").length()]);
                config3.getRandomScoreArraysForBot().setRandomProbabilityArrayForBot(new int[slotMachineJsonObject.getJSONArray("randomProbabilityArrayForBot").length()]);

                int[] randomScoreArrayForBot = mainSplashScreenRepository.convertJsonArrayToIntegerArray(slotMachineJsonObject.getJSONArray("randomScoreArrayForBot"));
                config3.getRandomScoreArraysForBot().copyArray(randomScoreArrayForBot,
                        config3.getRandomScoreArraysForBot().getRandomScoreArrayForBot(),
                        slotMachineJsonObject.getJSONArray("randomScoreArrayForBot").length());

                int[] randomProbabilityArrayForBot = mainSplashScreenRepository.convertJsonArrayToIntegerArray(slotMachineJsonObject.getJSONArray("randomProbabilityArrayForBot"));
                config3.getRandomScoreArraysForBot().copyArray(randomProbabilityArrayForBot,
                        config3.getRandomScoreArraysForBot().getRandomProbabilityArrayForBot(),
                        slotMachineJsonObject.getJSONArray("randomProbabilityArrayForBot").length());

                // A serialization failure is only logged. The in-memory maps are still published.
                if (!Utils.serializeObject(applicationContext, "MachineInfoMap.ser", configSingletonMachineInfoMap)) {
                    Log.d("Serialization", "MachineInfoMap serialization unsuccessful");
                }

                ConfigSingleton.setmMachineUIInfoMap(mMachineUIInfoMap);

                if (!Utils.serializeObject(applicationContext, "MachineUIInfo.ser", mMachineUIInfoMap)) {
                    Log.d("Serialization", "MachineUIInfoMap serialization unsuccessful");
                }

                ConfigSingleton.setTurkeySmashOnReelsRange(slotMachineJsonObject.getInt("turkey_smash_on_reels_range"));
                ConfigSingleton.setTurkeySmashOnReelsRangeLowerLimit(slotMachineJsonObject.getInt("turkey_smash_on_reels_range_lower_limit"));

                ConfigSingleton.setChristmasOnReelsRange(slotMachineJsonObject.getInt("christmas_on_reels_range"));
                ConfigSingleton.setChristmasOnReelsRangeLowerLimit(slotMachineJsonObject.getInt("christmas_on_reels_range_lower_limit"));

                ConfigSingleton.setSpiderSquashNumberOfSpins(slotMachineJsonObject.getInt("spiderSqishNumberOfSpins"));
                ConfigSingleton.setSpiderSquashReward(slotMachineJsonObject.getInt("spiderSqishRewardValue"));

                ConfigSingleton.setNoOfSpinsForFreeCoinsBannerForFirstTime(slotMachineJsonObject.getInt("number_of_spins_for_free_coins_banner_first_time"));
                ConfigSingleton.setNoOfSpinsForRestartFreeCoinsBanner(slotMachineJsonObject.getInt("turkey_banner_restart_counter"));
                ConfigSingleton.setNoOfSpinsForDismissFreeCoinsBanner(slotMachineJsonObject.getInt("turkey_banner_dismiss_counter"));

                ConfigSingleton.setMinimumTimeIntervalForConfigFetch(slotMachineJsonObject.optInt("minimumTimeIntervalForConfigFetch"));

                ConfigSingleton.setmFreeCoinsInfo(mainSplashScreenRepository.updateFreeCoinsData(slotMachineJsonObject));

                ConfigSingleton.getInstance().setmDailyBonusInfoList(updateDailyBonusList(slotMachineJsonObject));

                JSONObject superJackpotObject = slotMachineJsonObject.getJSONObject("superJackpot");

                JSONObject superJackpotUpgradeObject = superJackpotObject.getJSONObject("superJackpotUpgradeInfo");

                ConfigSingleton.getInstance().setmJackpotKittyUpgradeCost(superJackpotUpgradeObject.getInt("upgradeCost"));

                ConfigSingleton.getInstance().setmInitialKitty_DefaultValue(superJackpotUpgradeObject.getJSONObject("intialKitty").getString("defaultValue"));
                ConfigSingleton.getInstance().setmInitialKitty_2XValue(superJackpotUpgradeObject.getJSONObject("intialKitty").getString("2xValue"));

                ConfigSingleton.getInstance().setmKittyIncrementerDefaultValue(superJackpotUpgradeObject.getJSONObject("kittyIncrementer").getString("defaultValue"));
                ConfigSingleton.getInstance().setmKittyIncrementer2XValue(superJackpotUpgradeObject.getJSONObject("kittyIncrementer").getString("2xValue"));

                ConfigSingleton.getInstance().setmSuperJackpotInitialKittyAmt(superJackpotObject.getInt("superJackpotInitialKittyAmount"));
                ConfigSingleton.getInstance().setmSuperJackpotKittyAdditionAmt(superJackpotObject.getInt("superJackpotKittyAdditionAmount"));
                ConfigSingleton.getInstance().setmTimeIntervalBetweenKittyAddition(superJackpotObject.getInt("timeIntervalBetweenSuperJackpotKittyAddition"));

                // These two upgrade amounts are fixed here rather than read from the config.
                ConfigSingleton.getInstance().setmSuperJackpotUpgradedIntialKittyAmt(200);
                ConfigSingleton.getInstance().setmSuperJackpotUpgradedAdditionAmt(100);

                // Stored arrays from the profile win. Otherwise seven default slots are used: all
                // MISSED for the weekly bonus array, and all NOT_RECEIVED for the super Sunday and
                // daily arrays, the latter two set below.
                if (UserProfile.getBonusStateArray() == null || UserProfile.getBonusStateArray().length == 0) {
                    ConfigSingleton.getInstance().setmBonusStateArray(new ConfigSingleton.BonusState[]{ConfigSingleton.BonusState.MISSED, ConfigSingleton.BonusState.MISSED, ConfigSingleton.BonusState.MISSED,
                            ConfigSingleton.BonusState.MISSED, ConfigSingleton.BonusState.MISSED, ConfigSingleton.BonusState.MISSED, ConfigSingleton.BonusState.MISSED});
                } else {
                    ConfigSingleton.getInstance().setmBonusStateArray(UserProfile.getBonusStateArray());
                }

                if (UserProfile.getSuperSundayStateArray() == null || UserProfile.getSuperSundayStateArray().length == 0) {
                    ConfigSingleton.getInstance().setmSuperSundayStateArray(new ConfigSingleton.BonusState[]{ConfigSingleton.BonusState.NOT_RECEIVED, ConfigSingleton.BonusState.NOT_RECEIVED,
                            ConfigSingleton.BonusState.NOT_RECEIVED, ConfigSingleton.BonusState.NOT_RECEIVED, ConfigSingleton.BonusState.NOT_RECEIVED, ConfigSingleton.BonusState.NOT_RECEIVED, ConfigSingleton.BonusState.NOT_RECEIVED});
                } else {
                    ConfigSingleton.getInstance().setmSuperSundayStateArray(UserProfile.getSuperSundayStateArray());
                }

                if (UserProfile.getDailyBonusStateArray() == null || UserProfile.getDailyBonusStateArray().length == 0) {
                    ConfigSingleton.getInstance().setmDailyBonusStateArray(new ConfigSingleton.BonusState[]{ConfigSingleton.BonusState.NOT_RECEIVED, ConfigSingleton.BonusState.NOT_RECEIVED, ConfigSingleton.BonusState.NOT_RECEIVED,
                            ConfigSingleton.BonusState.NOT_RECEIVED, ConfigSingleton.BonusState.NOT_RECEIVED, ConfigSingleton.BonusState.NOT_RECEIVED, ConfigSingleton.BonusState.NOT_RECEIVED});
                } else {
                    ConfigSingleton.getInstance().setmDailyBonusStateArray(UserProfile.getDailyBonusStateArray());
                }

                ConfigSingleton.getInstance().getmGetXtrasData().setThreeDaysInARowBonus(slotMachineJsonObject.getJSONObject("getxTras").getInt("threedaysbonusamount"));
                ConfigSingleton.getInstance().getmGetXtrasData().setWeeklyBonusAmountInDollars(slotMachineJsonObject.getJSONObject("getxTras").getInt("weeklyBonusAmountinDollars"));

                // Achievement lists are initialised only after the config values above are in
                // place.
                AchievementManager.getInstance().initArraylists();

                ConfigSingleton.getInstance().setRioUpdateStartDate(slotMachineJsonObject.getString("rio_update_start_date"));
                ConfigSingleton.getInstance().setRioUpdateEndDate(slotMachineJsonObject.getString("rio_update_end_date"));

                ConfigSingleton.getInstance().setSpecialEventUpdateStartDate(slotMachineJsonObject.getString("special_event_update_start_date"));
                ConfigSingleton.getInstance().setSpecialEventUpdateEndDate(slotMachineJsonObject.getString("special_event_update_end_date"));

                ConfigSingleton.getInstance().setMultiplayerLiveStartDate(slotMachineJsonObject.getString("multiplayer_live_start_date"));

                ConfigSingleton.getInstance().setHalloweenUpdateStartDate(slotMachineJsonObject.getString("halloween_update_start_date"));
                ConfigSingleton.getInstance().setHalloweenUpdateEndDate(slotMachineJsonObject.getString("halloween_update_end_date"));

                ConfigSingleton.getInstance().setChristmasUpdateStartDate(slotMachineJsonObject.getString("christmas_update_start_date"));
                ConfigSingleton.getInstance().setChristmasUpdateEndDate(slotMachineJsonObject.getString("christmas_update_end_date"));

                ConfigSingleton.getInstance().setValentineUpdateStartDate(slotMachineJsonObject.getString("valentine_update_start_date"));
                ConfigSingleton.getInstance().setValentineUpdateEndDate(slotMachineJsonObject.getString("valentine_update_end_date"));

                JSONObject pretioJSONObject = slotMachineJsonObject.getJSONObject("pretio");

                ConfigSingleton.getInstance().setPretioApiKey(pretioJSONObject.getString("apiKey"));
                ConfigSingleton.getInstance().setPretioCategory(pretioJSONObject.getString("category"));
                ConfigSingleton.getInstance().setPretioSubId(pretioJSONObject.getString("subId"));
                // checkPretioAvailability, called next, reads this country list, so it must be set
                // first.
                ConfigSingleton.getInstance().setPretioAvailableCountries(convertJsonArrayToStringArray(pretioJSONObject.getJSONArray("availableCountries")));

                checkPretioAvailability();

                // Falls back to 10 coins when the key is absent.
                ConfigSingleton.getInstance().setmVideoRewardCoins(slotMachineJsonObject.optInt("rewarded_video_coins", 10));

                SlotConstants.setHelpUrl(slotMachineJsonObject.getString("helpUrl"));
                SlotConstants.setPrivacyPolicyUrl(slotMachineJsonObject.getString("privacyPolicy_url"));

                MiniGameAndSlotsHashMapSingleton.getInstance().setmConfigJsonString(slotMachineJsonString);
                MiniGameAndSlotsHashMapSingleton.getInstance().setVideoPokerPayoutProbabilities(applicationContext, slotMachineJsonString);
            } catch (JSONException e) {
                // Any missing key or wrong type ends parsing at that point, and only the setters
                // already reached have run. For example, if "superJackpot" is missing, the coin
                // pack, in-app and level maps built earlier are still published below, but the
                // bonus state arrays are not set.
                Log.e("CrashXY", "Crash :" + e.toString());
            }
        }

        // These run outside the try block, so they always replace the previous values, even with
        // empty collections after a null string or an early error.
        ConfigSingleton.setmCoinPacksArrayList(coinPacksInfoArrayList);

        ConfigSingleton.setIsLocalNotificationOn(UserProfile.isLocalNotificationOn());
        ConfigSingleton.setmLevelProgressionInfoMap(levelProgressionInfoMap);
        ConfigSingleton.setmInAppItemsEnabled(isInAppItemsEnabledMap);
    }

    /**
     * Also stores the five-hundred-spins reward. It then turns each "dailyBonus" entry into one
     * DailyBonusInfo holding either several numbered gift boxes or one box from the entry's own
     * fields. On a JSON error it returns the entries parsed so far.
     */
    public ArrayList<ConfigSingleton.DailyBonusInfo> updateDailyBonusList(JSONObject slotMachineJsonObject) {
        ArrayList<ConfigSingleton.DailyBonusInfo> mDailyBonusInfoList = new ArrayList<>();

        try {
            ConfigSingleton.getInstance().setFivehundredSpinsReward(slotMachineJsonObject.getJSONObject("bonus").getInt("fiveHundredSpinChipsReward"));

            JSONArray bonusJsonArray = slotMachineJsonObject.getJSONObject("bonus").getJSONArray("dailyBonus");

            for (int i = 0; i < bonusJsonArray.length(); i++) {

                ConfigSingleton.DailyBonusInfo dailyBonusInfo = new ConfigSingleton.DailyBonusInfo();

                ArrayList<ConfigSingleton.DailyBonusInfo.GiftBox> giftBoxArrayList = new ArrayList<>();

                JSONObject jsonObject = bonusJsonArray.getJSONObject(i);

                if (jsonObject.has("giftBoxProbabilities")) {
                    JSONArray probabilityArrayJson = jsonObject.getJSONArray("giftBoxProbabilities");
                    // For example, probabilities [50,30,20] lead the loop below to read "box1" to
                    // "box3".
                    int probabilityArray[] = mainSplashScreenRepository.convertJsonArrayToIntegerArray(probabilityArrayJson);
                    dailyBonusInfo.setGiftBoxProbabilityArray(probabilityArray);
                } else {
                    dailyBonusInfo.setGiftBoxProbabilityArray(null);
                }

                // The number of boxes read equals the length of the probability array, not the
                // number of box keys present.
                if (jsonObject.has("box1")) {
                    int length = dailyBonusInfo.getGiftBoxProbabilityArray().length;

                    for (int j = 1; j <= length; j++) {
                        ConfigSingleton.DailyBonusInfo.GiftBox giftBox = new ConfigSingleton.DailyBonusInfo.GiftBox();
                        JSONObject giftBoxObject = jsonObject.getJSONObject("box" + j);

                        // Missing "chips" or "coins" values default to 0, here and in the
                        // single-box case below.
                        if (giftBoxObject.has("chips")) {
                            giftBox.setChips(giftBoxObject.getInt("chips"));
                        } else {
                            giftBox.setChips(0);
                        }

                        if (giftBoxObject.has("coins")) {
                            giftBox.setCoins(giftBoxObject.getInt("coins"));
                        } else {
                            giftBox.setCoins(0);
                        }

                        giftBoxArrayList.add(giftBox);
                    }
                } else {
                    // With no "box1" key, the entry itself supplies one box's chips and coins.
                    ConfigSingleton.DailyBonusInfo.GiftBox giftBox = new ConfigSingleton.DailyBonusInfo.GiftBox();

                    if (jsonObject.has("chips")) {
                        giftBox.setChips(jsonObject.getInt("chips"));
                    } else {
                        giftBox.setChips(0);
                    }

                    if (jsonObject.has("coins")) {
                        giftBox.setCoins(jsonObject.getInt("coins"));
                    } else {
                        giftBox.setCoins(0);
                    }

                    giftBoxArrayList.add(giftBox);
                }

                dailyBonusInfo.setGiftBoxArrayList(giftBoxArrayList);
                mDailyBonusInfoList.add(dailyBonusInfo);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return mDailyBonusInfoList;
    }

    /**
     * Starts from false and sets true if the user's country equals any listed country, ignoring
     * case. An empty list leaves it false.
     */
    public void checkPretioAvailability() {

        ConfigSingleton.getInstance().setIsPretioAvailable(false);

        String[] pretioAvailableCountries = ConfigSingleton.getInstance().getPretioAvailableCountries();

        for (String country : pretioAvailableCountries) {
            if (Utils.getUserCountry(applicationContext).equalsIgnoreCase(country)) {
                ConfigSingleton.getInstance().setIsPretioAvailable(true);
            }
        }
    }

    /**
     * The result has the JSON array's length. If an element cannot be read as a string, the error
     * is printed and the slots not yet filled stay null.
     */
    private String[] convertJsonArrayToStringArray(JSONArray jsonArray) {
        String[] stringArray = new String[jsonArray.length()];

        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                stringArray[i] = jsonArray.getString(i);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return stringArray;
    }

    /**
     * Awards four times the weekly bonus amount, at most once per server date; for example, a
     * weekly amount of 5 gives 20. The same product goes into the dialog text, the score and net
     * worth, and the stored super Sunday score.
     */
    private void awardSuperSundayBonus(Context currentActivity) {
        if (!UserProfile.getLastAwardedSuperSunday().equals(UserProfile.getDateOnServer())) {
            UserProfile.setLastAwardedSuperSunday(UserProfile.getDateOnServer());

            String tempThreeInARowScore = NumberToStringConvertor.convert(
                    "" + ConfigSingleton.getInstance().getmGetXtrasData().getWeeklyBonusAmountInDollars() * 4, 2, 2) + " chips";
            String s = currentActivity.getString(R.string.super_sunday_win_text);
            String text = String.format(s, tempThreeInARowScore);

            ConfigSingleton.getInstance().updateScoresAndNetworth(ConfigSingleton.getInstance().getmGetXtrasData().getWeeklyBonusAmountInDollars() * 4);

            Intent i = new Intent(NetworkRequestSingleton.getAppContext(), DialogActivity.class);
            i.putExtra("dialogRequired", DialogManager.DialogRequired.AWARD_DIALOG);
            i.putExtra("dialogText", text);
            i.putExtra("fromTop", true);

            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            NetworkRequestSingleton.getmInstance().getAppContext().startActivity(i);

            UserProfile.setSuperSundayBonusCounter(UserProfile.getSuperSundayBonusCounter() + 1);
            UserProfile.setSuperSundayScore((UserProfile.getSuperSundayScore() + ConfigSingleton.getInstance().getmGetXtrasData().getWeeklyBonusAmountInDollars() * 4));

            if (UserProfile.getSuperSundayBonusCounter() >= 1) {
                if (BuildConstants.BUILT_FOR_MARKET == BuildConstants.MARKET.PLAYSTORE) {
                    AchievementManager.getInstance().checkForSpecificAchievement(R.string.super_sunday_achievement_id);
                } else if (BuildConstants.BUILT_FOR_MARKET == BuildConstants.MARKET.AMAZON) {
                    AchievementManager.getInstance().checkForSpecificAchievement(R.string.super_sunday_achievement_id_amazon);
                }
            }
        }
    }

    /**
     * Builds "Your … Scores have been reset!" from the code: 1 Daily, 2 Weekly, 3 Monthly, 4
     * "Weekly & Monthly". Any other code drops the word, giving "Your Scores have been reset!".
     * Nothing is shown for a first launch or when there is no current activity.
     */
    public void showScoreResetPopup(int subActivityLongTypeCode, boolean firstLaunch) {
        if (firstLaunch) {
            return;
        }

        CustomAlertDialog customAlertDialog = null;

        if (NetworkRequestSingleton.getmInstance().getmCurrentActivity() != null) {
            customAlertDialog = new CustomAlertDialog(NetworkRequestSingleton.getmInstance().getmCurrentActivity());
        }

        Drawable icon = null;

        // The title and icon depend on whether the app is the pro version, and are set again in
        // both branches below.
        String mAppName = "Slot Machine";

        if (Utils.getisPro()) {
            mAppName = "Slot Machine Pro";
            icon = applicationContext.getResources().getDrawable(R.drawable.slots_icon_paid);
        } else {
            mAppName = "Slot Machine";
            icon = applicationContext.getResources().getDrawable(R.drawable.slots_icon_free);

        }

        String mMessageText = "Your ";


        switch (subActivityLongTypeCode) {
            case 1:
                mMessageText += "Daily ";
                break;

            case 2:

                mMessageText += "Weekly ";
                break;

            case 3:

                mMessageText += "Monthly ";
                break;

            case 4:

                mMessageText += "Weekly & Monthly ";
                break;
        }

        mMessageText += "Scores have been reset!";

        final AlertDialog mAlertDialog;
        if (customAlertDialog != null) {
            customAlertDialog.setIcon(icon);
            customAlertDialog.setTitle(mAppName);
            customAlertDialog.setMessageText(mMessageText);

            // The dialog is created before the button listener is attached. The listener captures
            // this final reference so it can dismiss the dialog and play the click sound.
            mAlertDialog = customAlertDialog.createAlertDialog();
            customAlertDialog.setPositiveButton("Ok", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                    mAlertDialog.dismiss();
                }
            });

            mAlertDialog.show();

            Log.d("ScoreReset", "Score Reset Popup Shown: " + mMessageText);
        }
    }

    /**
     * Shows a long toast that colours the seven weekly slots and says how many days remain for the
     * three-in-a-row bonus. It returns early on a null context. The context must be an Activity
     * because of the cast below.
     */
    @Override
    public void createFiveMinutesUpToast(Context context) {
        if(context == null){
            return;
        }

        setIsFiveMinutesUpPopupShown(true);
        LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        View layout = inflater.inflate(R.layout.five_minutes_up_layout, null);

        final Toast toast = new Toast(context.getApplicationContext());
        toast.setView(layout);
        toast.setGravity(Gravity.FILL_HORIZONTAL, 0, 0);

        // Slot j of the super Sunday array colours the view at array[j]. Slot 0 therefore goes to
        // the view whose id ends in 7, and slots 1 to 6 go to ids ending in 1 to 6.
        int[] array = {R.id.bonuslayout_1weekstatus7, R.id.bonuslayout_1weekstatus1, R.id.bonuslayout_1weekstatus2,
                R.id.bonuslayout_1weekstatus3, R.id.bonuslayout_1weekstatus4, R.id.bonuslayout_1weekstatus5, R.id.bonuslayout_1weekstatus6};

        for (int j = 0; j < array.length; j++) {
            if (ConfigSingleton.getInstance().getmSuperSundayStateArray()[j] == ConfigSingleton.BonusState.RECEIVED) {
                layout.findViewById(array[j]).setBackgroundResource(R.drawable.get_extras_green_filled_image);
            } else if (ConfigSingleton.getInstance().getmSuperSundayStateArray()[j] == ConfigSingleton.BonusState.MISSED) {
                layout.findViewById(array[j]).setBackgroundResource(R.drawable.get_extras_red_filled_image);
            } else {
                layout.findViewById(array[j]).setBackgroundResource(R.drawable.get_extras_green_stroke_image);
            }
        }

        TextView mWeeklyStatusTextView = (TextView) layout.findViewById(R.id.tl_tv);
        // Computed as 2 minus the three-in-a-row counter. For example, counter 0 gives "2 days",
        // counter 1 gives "1 day", and counter 2 gives "0 day", since any value of 1 or less uses
        // the singular.
        int daysLeftForThreeInARow = 3 - UserProfile.getThreeInARowCounter() - 1;
        mWeeklyStatusTextView.setText(" " + daysLeftForThreeInARow + " " + ((daysLeftForThreeInARow <= 1) ? "day" : "days") + " to get the bonus.");

        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }

    /**
     * Same weekly colouring as createFiveMinutesUpToast, plus three day images filled according to
     * checkThreeInARow. It returns early on a null context.
     */
    public void createFiveMinutesUpToastWithWeeklyAndThreeDaysStatus(Context context) {
        if(context == null){
            return;
        }

        setIsFiveMinutesUpPopupShown(true);
        LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        View layout = inflater.inflate(R.layout.weekly_three_days_status_layout, null);

        final Toast toast = new Toast(context.getApplicationContext());
        toast.setView(layout);
        toast.setGravity(Gravity.FILL_HORIZONTAL, 0, 0);

        int[] array = {R.id.bonuslayout_1weekstatus7, R.id.bonuslayout_1weekstatus1, R.id.bonuslayout_1weekstatus2,
                R.id.bonuslayout_1weekstatus3, R.id.bonuslayout_1weekstatus4, R.id.bonuslayout_1weekstatus5, R.id.bonuslayout_1weekstatus6};

        for (int j = 0; j < array.length; j++) {
            if (ConfigSingleton.getInstance().getmSuperSundayStateArray()[j] == ConfigSingleton.BonusState.RECEIVED) {
                layout.findViewById(array[j]).setBackgroundResource(R.drawable.get_extras_green_filled_image);
            } else if (ConfigSingleton.getInstance().getmSuperSundayStateArray()[j] == ConfigSingleton.BonusState.MISSED) {
                layout.findViewById(array[j]).setBackgroundResource(R.drawable.get_extras_red_filled_image);
            } else {
                layout.findViewById(array[j]).setBackgroundResource(R.drawable.get_extras_green_stroke_image);
            }
        }

        ImageView mFirstDayImageView = (ImageView) layout.findViewById(R.id.bonuslayout_first_day);
        ImageView mSecondDayImageView = (ImageView) layout.findViewById(R.id.bonuslayout_second_day);
        ImageView mThirdDayImageView = (ImageView) layout.findViewById(R.id.bonuslayout_third_day);

        // For example, a result of 2 fills the first two images. Any result other than 0, 1 or 2
        // fills all three.
        if (checkThreeInARow() == 0) {
            mFirstDayImageView.setImageResource(R.drawable.get_extras_green_stroke_image);
            mSecondDayImageView.setImageResource(R.drawable.get_extras_green_stroke_image);
            mThirdDayImageView.setImageResource(R.drawable.get_extras_green_stroke_image);
        } else if (checkThreeInARow() == 1) {
            mFirstDayImageView.setImageResource(R.drawable.get_extras_green_filled_image);
            mSecondDayImageView.setImageResource(R.drawable.get_extras_green_stroke_image);
            mThirdDayImageView.setImageResource(R.drawable.get_extras_green_stroke_image);
        } else if (checkThreeInARow() == 2) {
            mFirstDayImageView.setImageResource(R.drawable.get_extras_green_filled_image);
            mSecondDayImageView.setImageResource(R.drawable.get_extras_green_filled_image);
            mThirdDayImageView.setImageResource(R.drawable.get_extras_green_stroke_image);
        } else {
            mFirstDayImageView.setImageResource(R.drawable.get_extras_green_filled_image);
            mSecondDayImageView.setImageResource(R.drawable.get_extras_green_filled_image);
            mThirdDayImageView.setImageResource(R.drawable.get_extras_green_filled_image);
        }

        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }

    /**
     * Asks the repository again to set up its interfaces.
     */
    @Override
    public void rePopulateAllInterfaces() {
        populateInterfaces();
    }

    @Override
    public boolean isSlotMachineOpenedFromMainActivity() {
        return isSlotMachineOpenedFromMainActivity;
    }

    @Override
    public void setIsMainActivityAllowedToClose(boolean isMainActivityAllowedToClose) {
        this.isMainActivityAllowedToClose = isMainActivityAllowedToClose;
    }

    /**
     * setMainSplasScreenAndViewModelInterface must have been called before this, since the call
     * goes straight to that field.
     */
    @Override
    public void reconnectGoogleApiClient() {
        mainSplasScreenAndViewModelInterface.reconnectGoogleApiClient();
    }

    /**
     * Only logs. Runnables already posted to the Handlers above are not removed here.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        Log.d("mainsplshVM", "onCleared");
    }

    @Override
    public boolean isServerTimeFetched() {
        return isServerTimeFetched;
    }

    @Override
    public boolean hasUserPlayedForFiveMinutes() {
        return hasUserPlayedForFiveMinutes;
    }

    @Override
    public boolean isFiveMinutesUpPopupShown() {
        return isFiveMinutesUpPopupShown;
    }

    /**
     * Loads every file in the "flags" asset folder as a Drawable, keyed by the second part of its
     * name after splitting on "_" or "."; for example, "flag_us.png" gives the key "us". An
     * IOException stops the loop, leaving the flags loaded so far.
     */
    public void createCountryFlagHashMap() {
        mCountryFlagHashMap = new HashMap<>();
        AssetManager assetManager = applicationContext.getAssets();

        String[] files = null;

        try {
            files = assetManager.list("flags");

            for (String filename : files) {
                String[] split = filename.split("_|\\.");

                Drawable d = Drawable.createFromStream(applicationContext.getAssets().open("flags/" + filename), null);
                mCountryFlagHashMap.put(split[1], d);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Must be called before reconnectGoogleApiClient, which forwards to this interface.
     */
    public void setMainSplasScreenAndViewModelInterface(MainSplashScreenAndViewModelInterface mainSplasScreenAndViewModelInterface) {
        this.mainSplasScreenAndViewModelInterface = mainSplasScreenAndViewModelInterface;
    }
}
