/*
 * Loads the splash screen's game state: server time, weekly bonus states, store and XP settings,
 * and the first-run Room tables. getServerTime sends its request through NetworkCallHelper. The
 * success callback runs updateGameDataFromServerTime, which stores the server date fields in
 * UserProfile, recomputes the bonus arrays held statically in ConfigSingleton, resets scores,
 * starts the task manager and starts a one-second clock. The update methods turn config JSON into
 * store, XP, offer and UI objects. Three of them insert Room rows only while a table's row count
 * is below a threshold, and all methods share UserProfile, ConfigSingleton and the lazily fetched
 * roomAccessor.
 */
package com.zenrarel.SlotMachine.splashscreen;

import android.content.Context;
import android.util.Log;

import com.android.volley.VolleyError;
import com.zenrarel.SlotMachine.BuildConstants;
import com.zenrarel.SlotMachine.ConfigSingleton;
import com.zenrarel.SlotMachine.lobby.sublobby.MiniGameAndVideoPokerInfoDataManagerSingleton;
import com.zenrarel.SlotMachine.lobby.sublobby.SlotsInfoDataManagerSingleton;
import com.zenrarel.engine.dataaccess.LabelForSlotItem;
import com.zenrarel.SlotMachine.room.LevelInfo;
import com.zenrarel.SlotMachine.room.MachineInfo;
import com.zenrarel.SlotMachine.room.RoomAccessor;
import com.zenrarel.SlotMachine.room.SlotsItem;
import com.zenrarel.SlotMachine.tasks.TaskManager;
import com.zenrarel.SlotMachine.util.UserProfile;
import com.zenrarel.SlotMachine.util.newjsonmanager.JSONFilePropertiesKey;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainSplashScreenRepository {
    /**
     * Callback into the view model. It supplies the application context for Room and resource
     * lookups, the server-time flag and the score resets.
     */
    private MainSplashScreenViewModelAndRepositoryInterface mainSplashScreenViewModelAndRepositoryInterface;
    private InterfacePopulater interfacePopulater;
    /**
     * Fetched on first use by updateLevelProgressionMap, updateMachineInfoMap or
     * updateMachinesUILabelInfoMap, then reused by whichever runs later.
     */
    private RoomAccessor roomAccessor;

    //For slots
    ArrayList<String> mProbabilitiesKeyArray_NormalSlots = new ArrayList<>();
    /**
     * This list and the one above hold probability keys, filled by setupMachineInfoKeysArray: 11
     * keys for normal classic machines and 9 for seasonal ones. A list's order is the index order
     * in which updateMachineInfoMap appends values to MachineInfo.
     */
    ArrayList<String> mProbabilitiesKeyArray_SeasonalSlots = new ArrayList<>();

    /**
     * Payout key lists. The normal list has 14 keys, the 11 probability keys plus three
     * combination keys. The seasonal list has 10, its 9 probability keys plus one. Payouts
     * therefore carry more entries than probabilities.
     */
    ArrayList<String> mPayoutsKeyArray_NormalSlots = new ArrayList<>();
    ArrayList<String> mPayoutsKeyArray_SeasonalSlots = new ArrayList<>();

    /**
     * Conditional probability key lists. They use the same 11 and 9 keys as the probability lists,
     * so each conditional value lines up with the probability at the same index.
     */
    ArrayList<String> mConditionalProbabilitiesKeyArray_NormalSlots = new ArrayList<>();
    ArrayList<String> mConditionalProbabilitiesKeyArray_SeasonalSlots = new ArrayList<>();

    //For minigames
    private MiniGameAndVideoPokerInfoDataManagerSingleton.ListOfMiniGamesAndVideoPoker miniGameClicked;

    /**
     * Replaced with a new helper on every getServerTime call.
     */
    NetworkCallHelper networkCallHelper;

    /**
     * Stores the view model callback and builds the InterfacePopulater around an adapter. Each of
     * the adapter's five methods forwards to that callback, so the populater reaches the view
     * model only through this repository.
     */
    public MainSplashScreenRepository(MainSplashScreenViewModelAndRepositoryInterface mainSplashScreenViewModelAndRepositoryInterface) {
        this.mainSplashScreenViewModelAndRepositoryInterface = mainSplashScreenViewModelAndRepositoryInterface;
        interfacePopulater = new InterfacePopulater(new MainSplashScreenRepoAndInterfacePopulaterInterface() {
            @Override
            public HashMap<String, String> getMiniGameAndSlotsStartMiniGameImageResourceIdHashMap() {
                return mainSplashScreenViewModelAndRepositoryInterface.getMiniGameAndSlotsStartMiniGameImageResourceIdHashMap();
            }

            @Override
            public long getMilliSecondsPlayed() {
                return mainSplashScreenViewModelAndRepositoryInterface.getMilliSecondsPlayed();
            }

            @Override
            public void getServerTime() {
                mainSplashScreenViewModelAndRepositoryInterface.getServerTime();
            }

            @Override
            public boolean isServerTimeFetched() {
                return mainSplashScreenViewModelAndRepositoryInterface.isServerTimeFetched();
            }

            @Override
            public void resetScores(String timer) {
                // Forwards the populater's reset, with its timer argument, unchanged.
                // updateGameDataFromServerTime uses the separate no-argument overload.
                mainSplashScreenViewModelAndRepositoryInterface.resetScores(timer);
            }
        });
    }

    /**
     * The license flag lives statically in UserProfile, so every repository instance and any other
     * reader see the same value.
     */
    public boolean isAppLicenseVerificationOK() {
        return UserProfile.isIsAppLicenseVerificationOK();
    }

    public void setIsAppLicenseVerificationOK(boolean isAppLicenseVerificationOK) {
        UserProfile.setIsAppLicenseVerificationOK(isAppLicenseVerificationOK);
    }

    /**
     * Delegates to the populater built in the constructor.
     */
    public void populateInterfaces() {
        interfacePopulater.populateInterfaces();
    }

    /*
     * Once the current weekly awarded bonus is awarded, we have to set corresponding state.
     */
    void setBonusStateForTodayAsReceived() {
        Calendar cal = null;
        int today = 0;
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so today - 1 gives the
        // 0-6 index used by the bonus arrays: a Tuesday yields 3 and marks index 2.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date d = formatter.parse(UserProfile.getDateOnServer());
            cal = Calendar.getInstance();
            cal.setTime(d);
            today = cal.get(Calendar.DAY_OF_WEEK);
            ConfigSingleton.getInstance();
            // The write goes to the same static array that setThreeDaysInARowAndSuperSunday fills.
            // A later run of that method rewrites today's slot from the award date and today's
            // play time.
            ConfigSingleton.getmBonusStateArray()[today - 1] = ConfigSingleton.BonusState.RECEIVED;
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (NullPointerException npe) {
            npe.printStackTrace();
        }

    }

    public void updateGameDataFromServerTime(JSONObject serverTime) {
        // Each getString throws JSONException when its key is missing. Setters that ran before the
        // failing key keep their new values. The bonus states, score reset, task manager start and
        // clock start are all skipped.
        try {
            UserProfile.setDayOnServer(serverTime.getString(JSONFilePropertiesKey.dayOnServer));
            UserProfile.setMonthOnServer(serverTime.getString(JSONFilePropertiesKey.monthOnServer));
            UserProfile.setYearOnServer(serverTime.getString(JSONFilePropertiesKey.yearOnServer));
            UserProfile.setWeekNumberOnServer(serverTime.getString(JSONFilePropertiesKey.weekNumberOnServer));
            UserProfile.setDateOnServer(serverTime.getString(JSONFilePropertiesKey.dateOnServer));
            UserProfile.setTimeOnServerInMilliseconds(serverTime.getString(JSONFilePropertiesKey.timeOnServerInMilliseconds));

            Log.d("ServerTime", "ServerTime:" + serverTime);

            // The date fields must be stored before this call, since the bonus calculation reads
            // the server date and the last played date from UserProfile.
            setThreeDaysInARowAndSuperSunday();
            // Calls the no-argument reset overload on the view model, after the bonus arrays have
            // been recomputed.
            mainSplashScreenViewModelAndRepositoryInterface.resetScores();


            //Starting task manager
            TaskManager.getInstance().init(UserProfile.getConfigString());
            // Each call starts one more Timer. A timer started by an earlier call keeps running
            // and also keeps writing the local time.
            startGameTimer();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps a local copy of server time in UserProfile, starting from the server's millisecond
     * timestamp and advancing by 1000 ms each second.
     */
    private void startGameTimer() {
        final long mBaseTimeFromServer;
        // Long.parseLong throws NumberFormatException on a non-numeric value. Neither this method
        // nor the JSONException handler in updateGameDataFromServerTime catches it, so it reaches
        // that method's caller.
        mBaseTimeFromServer = Long.parseLong(UserProfile.getTimeOnServerInMilliseconds());
        // The base value is stored at once so readers see a value before the first tick.
        UserProfile.setLocalTimeInMilliseconds(String.valueOf(mBaseTimeFromServer));
        Timer timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            // Held as a field of the task because captured locals must be effectively final; it is
            // the running counter that only this task updates.
            long mBaseTime = mBaseTimeFromServer;

            @Override
            public void run() {
                // With a zero start delay the first run happens at once. From a base of 5000 the
                // stored value becomes 6000 immediately, then 7000 one second later, so the stored
                // time stays one second ahead of elapsed time.
                mBaseTime = mBaseTime + 1000;
                try {
                    UserProfile.setLocalTimeInMilliseconds(String.valueOf(mBaseTime));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        };
        // Fixed-rate scheduling runs missed ticks in quick succession after a delay, so the number
        // of added seconds tracks wall-clock time. The writes happen on the Timer's own background
        // thread.
        timer.scheduleAtFixedRate(timerTask, 0, 1000);

    }

    /**
     * Recomputes three weekly arrays in ConfigSingleton: super Sunday states, three-in-a-row bonus
     * states and daily bonus states. It works from the server date, the per-weekday play times in
     * UserProfile and the last played date. A day counts as played when its stored time is at
     * least 300000 ms, that is 5 × 60 × 1000, five minutes. Indices are 0 for Sunday through 6 for
     * Saturday.
     */
    public void setThreeDaysInARowAndSuperSunday() {
        Calendar calendar11 = Calendar.getInstance();
        Date mdate = null;
        String dateOnServerString = UserProfile.getDateOnServer();
        Calendar cal;
        int i, todayNumbernonunitDayOfWeek, superSundayDayNumber;
        long msm0, mSundayMillisecondsPlayed;

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // If the server date does not parse, mdate falls back to the device's current date.
            mdate = formatter.parse(dateOnServerString);
        } catch (Exception e) {
            mdate = calendar11.getTime();
        }

        // Converts Calendar's 1-7 day of week to the arrays' 0-6 index: Sunday gives 0, Saturday
        // 6.
        int todayNumber =getDayNumberFromDate(UserProfile.getDateOnServer())-1;
        // Index i holds the milliseconds played on weekday i, numbered the same way as
        // todayNumber.
        long[] mThreeInARowMilliSecondsPlayed ={UserProfile.getMilliSecondsPlayedOnDay0(),
                UserProfile.getMilliSecondsPlayedOnDay1(),
                UserProfile.getMilliSecondsPlayedOnDay2(),
                UserProfile.getMilliSecondsPlayedOnDay3(),
                UserProfile.getMilliSecondsPlayedOnDay4(),
                UserProfile.getMilliSecondsPlayedOnDay5(),
                UserProfile.getMilliSecondsPlayedOnDay6()
        };
        String mLastPlayedDate = UserProfile.getLastDatePlayed();
        String date = UserProfile.getDateOnServer();
        // Whole days from the last played date to the server date. The result is 0 when either
        // string is null or unparsable, and the checks below treat that like play on the same day.
        int diffbetweendates = getDiffBetweenTwoDates(mLastPlayedDate, date);

        cal = Calendar.getInstance();
        cal.setTime(mdate);
        cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");

        date = sf.format(cal.getTime());

        /**
         * Super Sunday Starts here
         */
        superSundayDayNumber = todayNumber;

        // Sunday closes the super Sunday week. On Sunday the loop below therefore runs i from 1 to
        // 7, covering every day from Monday round to Sunday itself.
        if (todayNumber == 0) // Sunday



            superSundayDayNumber = 7; // SuperSunday number=Sunday.

        // Walks from Monday up to today: i % 7 maps 1-6 to Monday-Saturday and 7 to Sunday's index
        // 0. A day with five minutes played is RECEIVED when the last play was under seven days
        // ago. An earlier day that fails this is MISSED, and today is left as it was until it
        // qualifies. On Wednesday (todayNumber 3), indices 1, 2 and 3 are checked, and Thursday to
        // Saturday are not touched.
        for (i = 1; i <= superSundayDayNumber; i++) {
            todayNumbernonunitDayOfWeek = i % 7; // To  map 0-6 inclusive

            mSundayMillisecondsPlayed = mThreeInARowMilliSecondsPlayed[todayNumbernonunitDayOfWeek];
            if ((mSundayMillisecondsPlayed >= 300000) && diffbetweendates < 7) {
                ConfigSingleton.getInstance();
                ConfigSingleton.getmSuperSundayStateArray()[todayNumbernonunitDayOfWeek] = ConfigSingleton.BonusState.RECEIVED;

            } else if (i != superSundayDayNumber) {
                ConfigSingleton.getInstance();
                ConfigSingleton.getmSuperSundayStateArray()[todayNumbernonunitDayOfWeek] = ConfigSingleton.BonusState.MISSED;
            }
        }


        // Yesterday and the day before, wrapped into 0-6. On Sunday (0) they are 6 and 5; on
        // Monday (1) they are 0 and 6.
        int yesterdaynonunit = todayNumber - 1; // Yesterday number
        int yesterdaynonunitDayOfWeek, yesterday2daysbeforenonunitDayOfWeek;
        int day;

        yesterdaynonunitDayOfWeek = checkForNegativeDate(yesterdaynonunit);

        yesterdaynonunit = todayNumber - 2; // Before yesterday's number
        yesterday2daysbeforenonunitDayOfWeek = checkForNegativeDate(yesterdaynonunit);

        // Days since the last three-in-a-row award; 0 when that date is missing or unparsable.
        int diffDateTo3bonus = getDiffBetweenTwoDates(UserProfile.getLastDateThreeInARowAwarded(), UserProfile.getDateOnServer());

        // Past-day three-in-a-row states are refreshed only when the last play was today or
        // yesterday, that is a difference of 0 or 1 or a negative one. Otherwise those entries
        // keep their previous values.
        if (diffbetweendates <= 1) {

            // When the award came one to three days ago, only days after the award are checked,
            // walking back from yesterday diffDateTo3bonus - 1 times. An award three days ago
            // checks yesterday and the day before, two days ago checks only yesterday, and one day
            // ago checks none. Each qualifying day becomes RECEIVED; a day short of five minutes
            // is left alone and the walk continues.
            if (diffDateTo3bonus > 0 && diffDateTo3bonus <= 3) {
                for (int icheck3 = 0; icheck3 < diffDateTo3bonus - 1; icheck3++) {
                    day = checkForNegativeDate(yesterdaynonunitDayOfWeek - icheck3);
                    if (mThreeInARowMilliSecondsPlayed[day] >= 300000) {
                        ConfigSingleton.getInstance();
                        ConfigSingleton.getmBonusStateArray()[day] = ConfigSingleton.BonusState.RECEIVED;
                    }
                }
            } else {
                // Without an award one to three days ago, yesterday is checked first. The day
                // before is examined only if yesterday qualified, so a gap yesterday leaves both
                // entries unchanged.
                msm0 = mThreeInARowMilliSecondsPlayed[yesterdaynonunitDayOfWeek];


                if (msm0 >= 300000) {
                    ConfigSingleton.getInstance();
                    ConfigSingleton.getmBonusStateArray()[yesterdaynonunitDayOfWeek] = ConfigSingleton.BonusState.RECEIVED;
                    msm0 = mThreeInARowMilliSecondsPlayed[yesterday2daysbeforenonunitDayOfWeek];
                    if (msm0 >= 300000) {
                        ConfigSingleton.getInstance();
                        ConfigSingleton.getmBonusStateArray()[yesterday2daysbeforenonunitDayOfWeek] = ConfigSingleton.BonusState.RECEIVED;
                    }
                }
            }
        }

        // Today's slot becomes RECEIVED when the award was given today or today's play has reached
        // five minutes, and NOT_RECEIVED otherwise. This slot is written on every call, whatever
        // the date difference.
        if (dateOnServerString.equals(UserProfile.getLastDateThreeInARowAwarded())) {
            ConfigSingleton.getInstance();
            ConfigSingleton.getmBonusStateArray()[todayNumber] = ConfigSingleton.BonusState.RECEIVED;
        } else if (UserProfile.getMilliSecondsPlayedToday() >= 300000) {
            ConfigSingleton.getInstance();
            ConfigSingleton.getmBonusStateArray()[todayNumber] = ConfigSingleton.BonusState.RECEIVED;
        } else {
            ConfigSingleton.getInstance();
            ConfigSingleton.getmBonusStateArray()[todayNumber] = ConfigSingleton.BonusState.NOT_RECEIVED;
        }

        // Set to 1 at the first day short of five minutes. From then on every older day is written
        // NOT_RECEIVED, even if it was played.
        int missed = 0;

        if (diffbetweendates <= 1) {
            // Walks six days back from yesterday, so today's index is never written here. On
            // Wednesday (3) the days are 2, 1, 0, 6, 5 and 4. If Tuesday and Monday qualify but
            // Sunday does not, indices 2 and 1 become RECEIVED and 0, 6, 5 and 4 become
            // NOT_RECEIVED.
            for (i = 0; i < 6; i++) {
                day = checkForNegativeDate(yesterdaynonunitDayOfWeek - i);

                if (mThreeInARowMilliSecondsPlayed[day] >= 300000 && missed == 0) {
                    ConfigSingleton.getInstance();
                    ConfigSingleton.getmDailyBonusStateArray()[day] = ConfigSingleton.BonusState.RECEIVED;
                } else {
                    ConfigSingleton.getInstance();
                    ConfigSingleton.getmDailyBonusStateArray()[day] = ConfigSingleton.BonusState.NOT_RECEIVED;
                    missed = 1;
                }
            }
        }
    }


    /**
     * Returns Calendar.DAY_OF_WEEK for a yyyy-MM-dd string, 1 for Sunday to 7 for Saturday. It
     * returns 0 when the string is null or does not parse. Callers subtract 1 to get a 0-6 index.
     */
    public int getDayNumberFromDate(String milliSecondsAsDate)
    { Date myDate = null;
        Calendar cal;
        int day = 0;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        try {
            myDate = formatter.parse(milliSecondsAsDate);
            cal = Calendar.getInstance();
            cal.setTime(myDate);
            day = cal.get(Calendar.DAY_OF_WEEK);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return day;

    }

    /**
     * Returns calendar days from lastPlayedDate to dateOnServer, negative when the first date is
     * later. Example: "2000-01-01" to "2000-01-03"
     * gives 2. Any parse failure or null returns 0, the same as "same day".
     */
    public int getDiffBetweenTwoDates(String lastPlayedDate, String dateOnServer) {
        int mdiffbetweendates = 0;
        try {
            Date date1, date2;
            SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");

            date1 = format1.parse(lastPlayedDate);
            date2 = format1.parse(dateOnServer);
            // 24 * 60 * 60 * 1000 = 86400000 ms per day; rounded, as a day across a clock change is 23 or 25 hours.
            mdiffbetweendates = (int) Math.round((date2.getTime() - date1.getTime()) / (24 * 60 * 60 * 1000.0));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mdiffbetweendates;
    }


    /**
     * Compares two yyyy-MM-dd strings by the sign of Date.compareTo: negative when the first is
     * earlier, 0 when equal, positive when later. A parse failure also returns 0. A null argument
     * returns Integer.MAX_VALUE, so callers can tell that case apart.
     */
    public int compareTwoDates(String firstDate,String secondDate)
    {
        if (firstDate != null &&secondDate != null) {


            int compareTo=0;
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

                 compareTo = sdf.parse(firstDate).compareTo(sdf.parse(secondDate));
            } catch (Exception e) {
                e.printStackTrace();
            }

            return compareTo;
        }
        else return Integer.MAX_VALUE;
    }






    /**
     * Builds the coin pack list from the config and returns it without storing it. Play Store
     * builds read the coinpacks array; all other markets read the other array key. Every field is
     * read as a string and then converted. Integer.parseInt can throw NumberFormatException, which
     * is not caught here. Boolean.parseBoolean yields true only for the text true, in any letter
     * case. A JSONException returns the packs parsed before the failing entry.
     */
    public ArrayList<ConfigSingleton.Coinpack> updateCoinPacksArrayListInConfigSigleton(JSONObject configFile) {
        ArrayList<ConfigSingleton.Coinpack> coinpacks = new ArrayList<ConfigSingleton.Coinpack>();
        JSONArray coinpacksJsonArray = null;
        try
        {
            if (BuildConstants.BUILT_FOR_MARKET == BuildConstants.MARKET.PLAYSTORE)
                coinpacksJsonArray = configFile.getJSONArray("coinpacks");
            else
                coinpacksJsonArray = configFile.getJSONArray("coinpacks_amazon");
            JSONObject inputs = new JSONObject();
            for (int i = 0; i < coinpacksJsonArray.length(); i++)
            {
                JSONObject c = coinpacksJsonArray.getJSONObject(i);
                ConfigSingleton.Coinpack coinpack = new ConfigSingleton.Coinpack();
                coinpack.setmValue(Integer.parseInt(c.getString("value")));
                coinpack.setmPrice(c.getString("price"));
                coinpack.setmBonusPercentage(Integer.parseInt(c.getString("bonusPercentage")));
                coinpack.setIsSaleOn(Boolean.parseBoolean(c.getString("isSaleOn")));
                coinpack.setIsSaleOnNotifySvcOnly(Boolean.parseBoolean(c.getString("isSaleOnNotifySvcOnly")));
                coinpack.setmInApp_PackId(c.getString("inappPackId"));
                coinpack.setIsPackEnabled(Boolean.parseBoolean(c.getString("isPackEnabled")));
                coinpack.setmPackHighlight(c.getString("packHighlight"));
                // The offer value adds the bonus percentage and truncates. Value 1000 with 15
                // percent gives 1150; value 333 with 10 percent gives 366.3, stored as 366.
                double offerValue = coinpack.getmValue() + ((double) coinpack.getmBonusPercentage() / 100) * coinpack.getmValue();
                coinpack.setmOfferValue((int) offerValue);
               coinpacks.add(coinpack);
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        return coinpacks;
    }

    /**
     * Builds premium, boost and combo powerups from powerupStoreInfo in the config, taking image
     * names from the separate UI JSON string under powerupsUIInfo. The combined list keeps the
     * order premium, boosts, combo. The four lists reach ConfigSingleton only after all three
     * loops finish. On a JSONException nothing is stored, but the partial combined list is still
     * returned.
     */
    public ArrayList<ConfigSingleton.Powerups> updatePowerupsArrayListInConfigSingleton(JSONObject configFile, String powerupsUIInfoJSONFile) {
        ArrayList<ConfigSingleton.Powerups> powerUpsArrayList;
        ArrayList<ConfigSingleton.Powerups> premiumArrayList, boostsArrayList, comboArrayList;

        powerUpsArrayList = new ArrayList<ConfigSingleton.Powerups>();
        powerUpsArrayList.clear();
        premiumArrayList = new ArrayList<ConfigSingleton.Powerups>();
        boostsArrayList = new ArrayList<ConfigSingleton.Powerups>();
        comboArrayList = new ArrayList<ConfigSingleton.Powerups>();
        JSONArray premiumJsonArray = null, boostsJsonArray = null, comboJsonArray = null;
        try {
            JSONObject powerupsStoreInfoJsonObject = configFile.getJSONObject("powerupStoreInfo");
            // The UI string is parsed on every call. Invalid JSON throws JSONException, which
            // returns an empty list and stores nothing.
            JSONObject powerupsUIInfoJsonObject = new JSONObject(powerupsUIInfoJSONFile).getJSONObject("powerupsUIInfo");

            premiumJsonArray = powerupsStoreInfoJsonObject.getJSONArray("premium");
            boostsJsonArray = powerupsStoreInfoJsonObject.getJSONArray("boosts");
            comboJsonArray = powerupsStoreInfoJsonObject.getJSONArray("combo");
            JSONObject inputs = new JSONObject();
            for (int i = 0; i < premiumJsonArray.length(); i++) {
                JSONObject c = premiumJsonArray.getJSONObject(i);
                //Premium powers
                ConfigSingleton.Powerups premiumPowerup = createPowerUpsObject(new ConfigSingleton.Powerups(), c, powerupsUIInfoJsonObject);
                // The type strings PREMIUM, BOOSTS and COMBO record which store section each entry
                // in the combined list came from.
                premiumPowerup.setmPowerupType("PREMIUM");
                // A premium entry with this unique identifier, in any letter case, is left out of
                // both lists.
                if (!premiumPowerup.getmUniqueIdentifier().equalsIgnoreCase("unlockJulyFourSpecialSkin")) {
                    powerUpsArrayList.add(premiumPowerup);
                    premiumArrayList.add(premiumPowerup);
                }
            }
            for (int i = 0; i < boostsJsonArray.length(); i++) {
                JSONObject c = boostsJsonArray.getJSONObject(i);
                //Boosts
                ConfigSingleton.Powerups boostsPowerup = createPowerUpsObject(new ConfigSingleton.Powerups(), c, powerupsUIInfoJsonObject);
                // Boosts also need boostType, boostValueText and an amount given as a numeric
                // string. A missing key ends all parsing.
                boostsPowerup.setmBoostType(c.getString("boostType"));
                boostsPowerup.setmBoostValueText(c.getString("boostValueText"));
                boostsPowerup.setmAmount(Integer.parseInt(c.getString("amount")));
                boostsPowerup.setmPowerupType("BOOSTS");
                powerUpsArrayList.add(boostsPowerup);
                boostsArrayList.add(boostsPowerup);
            }
            for (int i = 0; i < comboJsonArray.length(); i++) {
                JSONObject c = comboJsonArray.getJSONObject(i);
                //Combo packs
                ConfigSingleton.Powerups comboPowerup = createPowerUpsObject(new ConfigSingleton.Powerups(), c, powerupsUIInfoJsonObject);
                // Combo cash is required. nudgeAndHold and powerSpins are optional and are not set
                // when absent.
                comboPowerup.setmCash(Integer.parseInt(c.getString("cash")));
                if (c.has("nudgeAndHold"))
                    comboPowerup.setmNudgeAndHold(Integer.parseInt(c.getString("nudgeAndHold")));
                if (c.has("powerSpins"))
                    comboPowerup.setmPowerSpins(Integer.parseInt(c.getString("powerSpins")));
                comboPowerup.setmPowerupType("COMBO");
                powerUpsArrayList.add(comboPowerup);
                comboArrayList.add(comboPowerup);
            }
            ConfigSingleton.setmPowerUpsArrayList(powerUpsArrayList);
            ConfigSingleton.setmPremiumPowerupsArrayList(premiumArrayList);
            ConfigSingleton.setmBoostsPowerupsArrayList(boostsArrayList);
            ConfigSingleton.setmComboPowerupsArrayList(comboArrayList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return powerUpsArrayList;
    }

    /**
     * Fills the given object in place and returns the same instance. uniqueIdentifier must be set
     * before the image lookups because it is the key into the UI JSON. Its own JSONException is
     * caught, so a missing field or UI entry leaves that field and all later ones unset. The
     * caller then carries on with the partial object.
     */
    public ConfigSingleton.Powerups createPowerUpsObject(ConfigSingleton.Powerups power, JSONObject json, JSONObject jsonImageRef) {
        try {
            power.setmTitle(json.getString("title"));
            power.setmInfo(json.getString("info"));
            power.setmDefaultPrice(json.getString("defaultPrice"));
            power.setmProductId(json.getString("productId"));
            power.setmPurchaseCurrency(json.getString("purchaseCurrency"));
            power.setmUniqueIdentifier(json.getString("uniqueIdentifier"));
            power.setmImageName(jsonImageRef.getJSONObject(power.getmUniqueIdentifier()).getString("imageName"));
            power.setmBackgroundImageName(jsonImageRef.getJSONObject(power.getmUniqueIdentifier()).getString("backgroundImageName"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return power;
    }

    /**
     * Reports each in-app item's unlock state from UserProfile under 18 fixed keys. The
     * inAppItemsEnabled object is looked up but not read further. Its only effect is that a config
     * without it throws, and the method then returns an empty map.
     */
    public HashMap<String, Boolean> updateInAppItemsEnabledMap(JSONObject configFile) {
        JSONObject inAppItemsEnabledJsonObject;
        HashMap<String, Boolean> inAppItemsEnabledHashMap = new HashMap<>();
        try {
            inAppItemsEnabledJsonObject = configFile.getJSONObject("inAppItemsEnabled");
            inAppItemsEnabledHashMap.put("minigamePro", UserProfile.isMinigamesUnlocked());
            inAppItemsEnabledHashMap.put("removeAds", UserProfile.isAdsUnlocked());
            inAppItemsEnabledHashMap.put("progressiveJackpot", UserProfile.isSuperjackpotUnlocked());
            inAppItemsEnabledHashMap.put("unlockAllClassicThemes", UserProfile.isClassicMachinesUnlocked());
            inAppItemsEnabledHashMap.put("unlockVideoSlotsMachines", UserProfile.isVideoSlotsMachinesUnlocked());
            inAppItemsEnabledHashMap.put("unlockAllClassicAndVideoSlotsMachines", UserProfile.isAllMachinesUnlocked());
            inAppItemsEnabledHashMap.put("powerSpinPack100", UserProfile.isPower_spin_100());
            inAppItemsEnabledHashMap.put("powerSpinPack500", UserProfile.isPower_spin_500());
            inAppItemsEnabledHashMap.put("nudgeAndHold200", UserProfile.isNudge_hold_200());
            inAppItemsEnabledHashMap.put("nudgeAndHold400", UserProfile.isNudge_hold_400());
            inAppItemsEnabledHashMap.put("twicemultiplier7days", UserProfile.isTwicePayoutFor168HoursOnReels());
            inAppItemsEnabledHashMap.put("twicemultiplier12hours", UserProfile.isTwicePayoutFor12HoursOnReels());
            inAppItemsEnabledHashMap.put("twicemultiplier2hours", UserProfile.isTwicePayoutFor2HoursOnReels());
            inAppItemsEnabledHashMap.put("twicemultiplier1hour", UserProfile.isTwicePayoutFor1HourOnReels());
            inAppItemsEnabledHashMap.put("ultraCombo", UserProfile.isUltraComboPack());
            inAppItemsEnabledHashMap.put("superCombo1", UserProfile.isSuperComboPack1());
            inAppItemsEnabledHashMap.put("superCombo2", UserProfile.isSuperComboPack2());
            inAppItemsEnabledHashMap.put("megaCombo", UserProfile.isMegaComboPack());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return inAppItemsEnabledHashMap;
    }

    /**
     * Inserts one LevelInfo row per level into Room and returns a map that is not filled here.
     * Levels are read as level1, level2 and so on, up to the number of keys in levelInfo. The keys
     * must therefore run without gaps: a missing one throws, and rows already inserted stay.
     */
    public HashMap<Integer,ConfigSingleton.LevelProgressionInfo> updateLevelProgressionMap(JSONObject configFile) {
        HashMap<Integer, ConfigSingleton.LevelProgressionInfo> map= new HashMap<Integer,ConfigSingleton.LevelProgressionInfo>();

        try {
               if(roomAccessor==null) roomAccessor=RoomAccessor.getInstance(mainSplashScreenViewModelAndRepositoryInterface.getApplicationContext());



            JSONObject jsonLevelInfo = configFile.getJSONObject("levelInfo");
            int length = jsonLevelInfo.length();
            HashMap<String, ConfigSingleton.LevelProgressionInfo.RewardType> rewardType = new HashMap<>();
            rewardType.put("chips", ConfigSingleton.LevelProgressionInfo.RewardType.CHIPS);
            rewardType.put("coins", ConfigSingleton.LevelProgressionInfo.RewardType.COINS);
            rewardType.put("nudgeAndHold", ConfigSingleton.LevelProgressionInfo.RewardType.NUDGEANDHOLD);
            rewardType.put("powerSpins", ConfigSingleton.LevelProgressionInfo.RewardType.POWERSPINS);
            JSONArray mainJsonArray;

            int count = roomAccessor.getDb().getLevelInfoDao().getCount();


            // Seeding is skipped once the table holds 75 or more rows, so later launches do not
            // insert again.
            if(count<75) {
                for (int i = 0; i < length; i++) {
                    LevelInfo info = new LevelInfo();
                    ConfigSingleton.LevelProgressionInfo levelProgressionInfo = new ConfigSingleton.LevelProgressionInfo();
                    JSONObject jsonObject = jsonLevelInfo.getJSONObject("level" + (i + 1));

                    info.setLevel((i + 1));
                    info.setMinXp(jsonObject.getInt("minXp"));
                    info.setMaxBetUnlockedForClassicSlotsMachine(jsonObject.getInt("maxBetUnlockedForClassicSlotsMachine"));
                    info.setMaxBetUnlockedForVideoSlotsMachine(jsonObject.getInt("maxBetUnlockedForVideoSlotsMachine"));
                    JSONObject mRewardsJsonObject = jsonObject.getJSONObject("rewards");
                    mainJsonArray = mRewardsJsonObject.getJSONArray("rewardType");
                    // Only the first rewardType entry is used. A name missing from the rewardType
                    // map gives a null type, which falls to the last branch and reads
                    // powerSpinsValue.
                    info.setRewardType(rewardType.get(mainJsonArray.get(0)));
                    if (info.getRewardType() == ConfigSingleton.LevelProgressionInfo.RewardType.CHIPS)
                        info.setRewardValue(jsonObject.getJSONObject("rewards").getInt("chipsValue"));
                    else if (info.getRewardType() == ConfigSingleton.LevelProgressionInfo.RewardType.COINS)
                        info.setRewardValue(jsonObject.getJSONObject("rewards").getInt("coinsValue"));
                    else if (info.getRewardType() == ConfigSingleton.LevelProgressionInfo.RewardType.NUDGEANDHOLD)
                        info.setRewardValue(jsonObject.getJSONObject("rewards").getInt("nudgeAndHoldValue"));
                    else
                        info.setRewardValue(jsonObject.getJSONObject("rewards").getInt("powerSpinsValue"));

                    roomAccessor.getDb().getLevelInfoDao().insert(info);
                }
            }



        } catch (JSONException e) {
                e.printStackTrace();
            }
            return map;
        }


    /**
     * This method updates the XP that has to be given for playing on various machines
     *
     * @param configFile
     */
    public HashMap<ConfigSingleton.Machines, JSONArray> updateXPToBeAwardedForMachines(JSONObject configFile) {
        // Maps each key under xpValue.spin to the Machines constant with exactly that name and
        // keeps its JSONArray as is. A key with no matching constant makes valueOf throw
        // IllegalArgumentException, which ends the loop. Machines already added stay in the map.
        HashMap<ConfigSingleton.Machines, JSONArray> map = new HashMap<>();
        try {
            JSONObject jsonXPToBeGiven = configFile.getJSONObject("xpValue");
            JSONObject jsonForSpins = jsonXPToBeGiven.getJSONObject("spin");
            Iterator<?> itr = jsonForSpins.keys();

            while (itr.hasNext()) {
                String key = (String) itr.next();
                JSONArray mxpValuesJsonArray = jsonForSpins.getJSONArray(key);

                ConfigSingleton.Machines machinesEnum = ConfigSingleton.Machines.valueOf(key);
                map.put(machinesEnum, mxpValuesJsonArray);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * This method updates the XP that has to be given for various events (other than spinning machines)
     *
     * @param configFile
     */
    public HashMap<ConfigSingleton.EventsForXP, Integer> updateXPToBeAwardedForEvents(JSONObject configFile) {
        // Reads 19 fixed event keys from xpValue. JSONObject.getInt also accepts numeric strings.
        // The first missing or non-numeric key ends the reading, and events put before it stay in
        // the map.
        HashMap<ConfigSingleton.EventsForXP, Integer> map = new HashMap<>();
        try {
            JSONObject jsonXPToBeGiven = configFile.getJSONObject("xpValue");

            map.put(ConfigSingleton.EventsForXP.superDerby, jsonXPToBeGiven.getInt("superDerby"));
            map.put(ConfigSingleton.EventsForXP.luckyPotOfGold, jsonXPToBeGiven.getInt("luckyPotOfGold"));
            map.put(ConfigSingleton.EventsForXP.turkeySmash, jsonXPToBeGiven.getInt("turkeySmash"));
            map.put(ConfigSingleton.EventsForXP.scratchCard, jsonXPToBeGiven.getInt("scratchCard"));
            map.put(ConfigSingleton.EventsForXP.superSpinner, jsonXPToBeGiven.getInt("superSpinner"));
            map.put(ConfigSingleton.EventsForXP.christmasSuperSpinner, jsonXPToBeGiven.getInt("christmasSuperSpinner"));
            map.put(ConfigSingleton.EventsForXP.jacksOrBetter, jsonXPToBeGiven.getInt("jacksOrBetter"));
            map.put(ConfigSingleton.EventsForXP.tensOrBetter, jsonXPToBeGiven.getInt("tensOrBetter"));
            map.put(ConfigSingleton.EventsForXP.bonusPoker, jsonXPToBeGiven.getInt("bonusPoker"));
            map.put(ConfigSingleton.EventsForXP.deucesWild, jsonXPToBeGiven.getInt("deucesWild"));
            map.put(ConfigSingleton.EventsForXP.casinoWar, jsonXPToBeGiven.getInt("casinoWar"));
            map.put(ConfigSingleton.EventsForXP.jackpot, jsonXPToBeGiven.getInt("jackpot"));
            map.put(ConfigSingleton.EventsForXP.superJackpot, jsonXPToBeGiven.getInt("superJackpot"));
            map.put(ConfigSingleton.EventsForXP.virtualShopPurchase, jsonXPToBeGiven.getInt("virtualShopPurchase"));
            map.put(ConfigSingleton.EventsForXP.buddyInvite, jsonXPToBeGiven.getInt("buddyInvite"));
            map.put(ConfigSingleton.EventsForXP.inappPurchase, jsonXPToBeGiven.getInt("inappPurchase"));
            map.put(ConfigSingleton.EventsForXP.jokerPoker, jsonXPToBeGiven.getInt("jokerPoker"));
            map.put(ConfigSingleton.EventsForXP.doubleBonusPoker, jsonXPToBeGiven.getInt("doubleBonusPoker"));
            map.put(ConfigSingleton.EventsForXP.doubleDoubleBonusPoker, jsonXPToBeGiven.getInt("doubleDoubleBonusPoker"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return map;
    }


    /**
     * The whole argument is the video poker UI JSON: every top-level key is a variant whose object
     * must hold all nine image names. A missing name stops the loop, logs an error and returns the
     * variants read so far.
     */
    public HashMap<String, ConfigSingleton.VideoPokerUI> updateVideoPokerUIDate(JSONObject configFile) {
        HashMap<String, ConfigSingleton.VideoPokerUI> map = new HashMap<>();
        try {
            Iterator<?> itr = configFile.keys();
            while (itr.hasNext()) {
                String key = (String) itr.next();
                Log.d("Video poker", "Loading UI data of" + key);
                JSONObject variantUIJsonObject = configFile.getJSONObject(key);
                ConfigSingleton.VideoPokerUI videoPokerUIObj = new ConfigSingleton.VideoPokerUI();

                videoPokerUIObj.setTitleIconImage(variantUIJsonObject.getString("titleIconImage"));
                videoPokerUIObj.setBackgroundImage(variantUIJsonObject.getString("backgroundImage"));
                videoPokerUIObj.setBottomBackgroundImage(variantUIJsonObject.getString("bottomBackgroundImage"));
                videoPokerUIObj.setBottomRelativeLayoutBackgroundImage(variantUIJsonObject.getString("bottomRelativeLayoutBackgroundImage"));
                videoPokerUIObj.setClockIconImage(variantUIJsonObject.getString("clockIconImage"));
                videoPokerUIObj.setInfoButtonImage(variantUIJsonObject.getString("infoButtonImage"));
                videoPokerUIObj.setWinningStripImage(variantUIJsonObject.getString("winningStripImage"));
                videoPokerUIObj.setThreeOfAKindImage(variantUIJsonObject.getString("threeOfAKindImage"));
                videoPokerUIObj.setWinningHolderImage(variantUIJsonObject.getString("winningHolderImage"));
                map.put(key, videoPokerUIObj);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("Video Poker", "Could not load video poker images");
        }
        return map;
    }

    /**
     * Inserts one MachineInfo row per machine into Room and returns a map that is not filled here.
     * A machine whose SlotsItem is in the video slots list gets RTP, symbol probabilities and
     * payout arrays from probabilityAndPayouts. Every other machine is treated as classic and
     * reads payOuts, probabilities and conditionalProbabilities through the key lists. A
     * JSONException stops the loop, and rows already inserted stay.
     */
    public HashMap<String, ConfigSingleton.MachineInfo> updateMachineInfoMap(JSONObject configFile)
    {
        HashMap<String, ConfigSingleton.MachineInfo> map = new HashMap<>();
        JSONObject machineInfosJsonObject;

        try {
                if(roomAccessor==null)
                {
                    roomAccessor= RoomAccessor.getInstance(mainSplashScreenViewModelAndRepositoryInterface.getApplicationContext());
                }
                int count = roomAccessor.getDb().getMachineInfoDao().getCount();

                // Seeding runs only while the table holds fewer than 16 rows.
                if(count<16) {
                    machineInfosJsonObject = configFile.getJSONObject("machines");

                    Iterator<?> itr = machineInfosJsonObject.keys();

                    while (itr.hasNext()) {
                        String key = (String) itr.next();
                        // These two keys are grouping entries, not machines, so no row is made for
                        // them.
                        if (key.equalsIgnoreCase("classicSlotMachines") || key.equalsIgnoreCase("videoSlotMachines"))
                            continue;
                        else {
                            MachineInfo info= new MachineInfo();
                            info.setSlotName(key);

                            JSONObject mMachineJsonObject2, mMachineJsonObject;
                            mMachineJsonObject = machineInfosJsonObject.getJSONObject(key);
                            info.setTournamentMachine(mMachineJsonObject.getBoolean("isTournamentMachine"));
                            // Any machine whose item the video slots list does not contain takes
                            // the classic branch below.
                            if (SlotsInfoDataManagerSingleton.getVideoSlotsDataItemArrayList().contains(SlotsInfoDataManagerSingleton.getSlotsItem(key))) {

                                mMachineJsonObject2 = mMachineJsonObject.getJSONObject("probabilityAndPayouts");

                                info.setRtp(mMachineJsonObject2.getInt("rtp"));
                                info.setRtpIncrementalRange(mMachineJsonObject2.getInt("rtpIncrementalRange"));
                                info.setRtpDecrementalRange(mMachineJsonObject2.getInt("rtpDecrementalRange"));

                                // The wild base is optional. The scatter, bonus game and
                                // no-winnings objects must each have both a probability and a
                                // base.
                                if (mMachineJsonObject2.getJSONObject("distributedWildProbability").has("base")) {
                                    info.setDistributedWildProbabilityBase(mMachineJsonObject2.getJSONObject("distributedWildProbability").getInt("base"));
                                }

                                info.setDistributedWildProbability(mMachineJsonObject2.getJSONObject("distributedWildProbability").getInt("probability"));
                                info.setScatterProbability(mMachineJsonObject2.getJSONObject("scatterProbability").getInt("probability"));
                                info.setScatterProbabilityBase(mMachineJsonObject2.getJSONObject("scatterProbability").getInt("base"));
                                info.setBonusGameProbability(mMachineJsonObject2.getJSONObject("bonusGameProbability").getInt("probability"));
                                info.setBonusGameProbabilityBase(mMachineJsonObject2.getJSONObject("bonusGameProbability").getInt("base"));
                                info.setNoWinningsProbability(mMachineJsonObject2.getJSONObject("noWinnings").getInt("probability"));
                                info.setNoWinningsProbabilityBase(mMachineJsonObject2.getJSONObject("noWinnings").getInt("base"));

                                // Payout arrays pass through convertJsonArrayToIntegerArray, which
                                // leaves 0 for an unreadable element instead of throwing.
                                info.setJackpotPayout(convertJsonArrayToIntegerArray(mMachineJsonObject.getJSONObject("probabilityAndPayouts").getJSONObject("jackpot").getJSONArray("payouts")));
                                info.setBonusPayout(convertJsonArrayToIntegerArray(mMachineJsonObject.getJSONObject("probabilityAndPayouts").getJSONObject("bonus").getJSONArray("payouts")));
                                info.setScatterPayout(convertJsonArrayToIntegerArray(mMachineJsonObject.getJSONObject("probabilityAndPayouts").getJSONObject("scatter").getJSONArray("payouts")));
                                info.setWildPayout(convertJsonArrayToIntegerArray(mMachineJsonObject.getJSONObject("probabilityAndPayouts").getJSONObject("wild").getJSONArray("payouts")));

                                info.setGenericSymbol1Payout(convertJsonArrayToIntegerArray(mMachineJsonObject.getJSONObject("probabilityAndPayouts").getJSONObject("genericSymbol1").getJSONArray("payouts")));
                                info.setGenericSymbol2Payout(convertJsonArrayToIntegerArray(mMachineJsonObject.getJSONObject("probabilityAndPayouts").getJSONObject("genericSymbol2").getJSONArray("payouts")));
                                info.setGenericSymbol3Payout(convertJsonArrayToIntegerArray(mMachineJsonObject.getJSONObject("probabilityAndPayouts").getJSONObject("genericSymbol3").getJSONArray("payouts")));
                                info.setGenericSymbol4Payout(convertJsonArrayToIntegerArray(mMachineJsonObject.getJSONObject("probabilityAndPayouts").getJSONObject("genericSymbol4").getJSONArray("payouts")));
                                info.setGenericSymbol5Payout(convertJsonArrayToIntegerArray(mMachineJsonObject.getJSONObject("probabilityAndPayouts").getJSONObject("genericSymbol5").getJSONArray("payouts")));
                                info.setGenericSymbol6Payout(convertJsonArrayToIntegerArray(mMachineJsonObject.getJSONObject("probabilityAndPayouts").getJSONObject("genericSymbol6").getJSONArray("payouts")));
                                info.setGenericSymbol7Payout(convertJsonArrayToIntegerArray(mMachineJsonObject.getJSONObject("probabilityAndPayouts").getJSONObject("genericSymbol7").getJSONArray("payouts")));
                                info.setGenericSymbol8Payout(convertJsonArrayToIntegerArray(mMachineJsonObject.getJSONObject("probabilityAndPayouts").getJSONObject("genericSymbol8").getJSONArray("payouts")));
                                info.setGenericSymbol9Payout(convertJsonArrayToIntegerArray(mMachineJsonObject.getJSONObject("probabilityAndPayouts").getJSONObject("genericSymbol9").getJSONArray("payouts")));

                                info.setBetValues(convertJsonArrayToIntegerArray(mMachineJsonObject.getJSONArray("betValues")));

                            } else
                             {
                                JSONObject mPayoutsJSonObject = mMachineJsonObject.getJSONObject("payOuts");
                                JSONObject mDataProbabilitiesJSonObject = mMachineJsonObject.getJSONObject("probabilities");
                                JSONObject mDataConditionalProbabilitiesJSonObject = mMachineJsonObject.getJSONObject("conditionalProbabilities");

                                // Rebuilt for each classic machine. Clearing first keeps the lists
                                // at their fixed sizes however many machines are read.
                                setupMachineInfoKeysArray();

                                // Only christmas and halloween use the seasonal lists: 10 payouts,
                                // 9 probabilities and 9 conditional probabilities. Other classic
                                // machines get 14, 11 and 11. Values are appended in list order,
                                // so the list order fixes what each index means.
                                if (key.equals("christmas") || key.equals("halloween")) {
                                    for (int i = 0; i < mPayoutsKeyArray_SeasonalSlots.size(); i++) {
                                        info.addClassicSlotMachinePayouts(mPayoutsJSonObject.getInt(mPayoutsKeyArray_SeasonalSlots.get(i)));
                                    }
                                    for (int i = 0; i < mProbabilitiesKeyArray_SeasonalSlots.size(); i++) {
                                        info.addClassicSlotMachineProbabilities(mDataProbabilitiesJSonObject.getInt(mProbabilitiesKeyArray_SeasonalSlots.get(i)));
                                    }
                                    for (int i = 0; i < mConditionalProbabilitiesKeyArray_SeasonalSlots.size(); i++) {
                                        info.addClassicSlotMachineConditionalProbabilities((float)mDataConditionalProbabilitiesJSonObject.getDouble(mConditionalProbabilitiesKeyArray_SeasonalSlots.get(i)));
                                    }
                                }

                                else {

                                    for (int i = 0; i < mPayoutsKeyArray_NormalSlots.size(); i++) {
                                        info.addClassicSlotMachinePayouts(mPayoutsJSonObject.getInt(mPayoutsKeyArray_NormalSlots.get(i)));
                                    }
                                    for (int i = 0; i < mProbabilitiesKeyArray_NormalSlots.size(); i++) {
                                        info.addClassicSlotMachineProbabilities(mDataProbabilitiesJSonObject.getInt(mProbabilitiesKeyArray_NormalSlots.get(i)));
                                    }
                                    for (int i = 0; i < mConditionalProbabilitiesKeyArray_NormalSlots.size(); i++) {
                                        info.addClassicSlotMachineConditionalProbabilities((float)mDataConditionalProbabilitiesJSonObject.getDouble(mConditionalProbabilitiesKeyArray_NormalSlots.get(i)));
                                    }
                                }
                                // The extra element is appended after the normal values, so it
                                // always takes the last index. A config whose conditional
                                // probabilities hold no extraElement keeps its plain probability.
                                if (UserProfile.isHalloweenUpdateActive()) {
                                    info.addClassicSlotMachineProbabilities(mDataProbabilitiesJSonObject.getInt("extraElement"));
                                    // optDouble falls back to the probability value. With an
                                    // extraElement probability of 40 and no conditional entry, the
                                    // conditional list gets 40.0.
                                    info.addClassicSlotMachineConditionalProbabilities((float)mDataConditionalProbabilitiesJSonObject.optDouble("extraElement", mDataProbabilitiesJSonObject.getInt("extraElement")));
                                }

                                // Bet values are required for both kinds of machine, as is
                                // unlockingLevel below.
                                info.setBetValues(convertJsonArrayToIntegerArray(mMachineJsonObject.getJSONArray("betValues")));

                            }
                            info.setUnlockingLevel(mMachineJsonObject.getInt("unlockingLevel"));
                            roomAccessor.getDb().getMachineInfoDao().insert(info);

                        }
                    }
                }










        } catch (JSONException e)
        {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Builds one SlotsItem per machine key in the all-machines UI JSON, inserts it into Room and
     * returns a map that is not filled here. threeReelTournament and zombieHouse are skipped.
     * Labels come from the in-game JSON when it has the machine, and image names become drawable
     * resource ids. A missing required key throws and ends the loop, keeping earlier inserts.
     */
    public HashMap<SlotsInfoDataManagerSingleton.ListOfSlots, ConfigSingleton.MachineUIInfo> updateMachinesUILabelInfoMap(JSONObject inGameSlotsUIJSONObject, JSONObject allMachineUIJSONObject) {
        HashMap<SlotsInfoDataManagerSingleton.ListOfSlots, ConfigSingleton.MachineUIInfo> map = new HashMap<>();
        try {
                if(roomAccessor==null) roomAccessor=RoomAccessor.getInstance(mainSplashScreenViewModelAndRepositoryInterface.getApplicationContext());
                // Counts rows through getUserDao, the same DAO the SlotsItem rows are inserted
                // into below; seeding runs only while it holds fewer than 15 rows.
                int count = roomAccessor.getDb().getUserDao().getCount();
                if(count<15) {
                    Iterator<?> itr = allMachineUIJSONObject.keys();
                    while (itr.hasNext()) {
                        String key = (String) itr.next();
                        if (!key.equals("threeReelTournament") && !key.equals("zombieHouse")) {
                            SlotsItem item= new SlotsItem();
                            item.setSlotItem(key);

                            if (inGameSlotsUIJSONObject.has(key)) {
                                JSONObject levelInfoJsonObject2 = inGameSlotsUIJSONObject.getJSONObject(key);
                                Iterator<?> itr2 = levelInfoJsonObject2.keys();
                                while (itr2.hasNext()) {
                                    String key2 = (String) itr2.next();
                                    JSONObject mLabelForSlotItemJsonObject = levelInfoJsonObject2.getJSONObject(key2);
                                    LabelForSlotItem labelForSlotItem = new LabelForSlotItem();
                                    labelForSlotItem.setLabelName(key2);

                                    // Missing label fields get fixed fallbacks: NA for text, 1001
                                    // for font size, border width and line count, and a zeroed
                                    // four-element array for colours and position.
                                    if (mLabelForSlotItemJsonObject.has("defaultText")) {
                                        labelForSlotItem.setDefaultText(mLabelForSlotItemJsonObject.getString("defaultText"));
                                    } else
                                        labelForSlotItem.setDefaultText("NA");

                                    if (mLabelForSlotItemJsonObject.has("fontName")) {
                                        labelForSlotItem.setFontName(mLabelForSlotItemJsonObject.getString("fontName"));
                                    } else
                                        labelForSlotItem.setFontName("NA");

                                    if (mLabelForSlotItemJsonObject.has("fontSize")) {
                                        labelForSlotItem.setFontSize(Integer.parseInt(mLabelForSlotItemJsonObject.getString("fontSize")));
                                    } else labelForSlotItem.setFontSize(1001);

                                    if (mLabelForSlotItemJsonObject.has("textAlignment")) {
                                        labelForSlotItem.setTextAlignment(mLabelForSlotItemJsonObject.getString("textAlignment"));
                                    } else labelForSlotItem.setTextAlignment("NA");

                                    if (mLabelForSlotItemJsonObject.has("fontColorText")) {
                                        labelForSlotItem.setFontColorText(convertJsonArrayToIntegerArray(mLabelForSlotItemJsonObject.getJSONArray("fontColorText")));
                                    } else labelForSlotItem.setFontColorText(new int[4]);


                                    if (mLabelForSlotItemJsonObject.has("borderColorText")) {
                                        labelForSlotItem.setBorderColorText(convertJsonArrayToIntegerArray(mLabelForSlotItemJsonObject.getJSONArray("borderColorText")));
                                    } else labelForSlotItem.setBorderColorText(new int[4]);


                                    if (mLabelForSlotItemJsonObject.has("borderWidth")) {
                                        labelForSlotItem.setBorderwidth(Integer.parseInt(mLabelForSlotItemJsonObject.getString("borderWidth")));
                                    } else labelForSlotItem.setBorderwidth(1001);


                                    if (mLabelForSlotItemJsonObject.has("position")) {
                                        labelForSlotItem.setPosition(convertJsonArrayToIntegerArray(mLabelForSlotItemJsonObject.getJSONArray("position")));
                                    } else labelForSlotItem.setPosition(new int[4]);


                                    if (mLabelForSlotItemJsonObject.has("numberOfLines")) {
                                        labelForSlotItem.setNumberOfLines(Integer.parseInt(mLabelForSlotItemJsonObject.getString("numberOfLines")));
                                    } else labelForSlotItem.setNumberOfLines(1001);

                                    item.getLabelForSlotItem().add(labelForSlotItem);
                                }

                            }

                            JSONObject machineItem = allMachineUIJSONObject.getJSONObject(key);
                            // convertDrawableNameToResourceId returns 0 for a name with no
                            // matching drawable, so a misspelled image name yields 0 rather than
                            // an exception.
                            item.setCoinsShopButtonImageName(convertDrawableNameToResourceId(machineItem.getString("coinsShopButtonImageName")));
                            item.setMenuButtonImageName(convertDrawableNameToResourceId(machineItem.getString("menuButtonImageName")));
                            item.setTournamentButtonImageName(convertDrawableNameToResourceId(machineItem.getString("tournamentButtonImageName")));
                            if (machineItem.getString("superJackpotBgImageName").equals("Transparent_Image")) {
                                item.setSuperJackpotBgImageName(0);
                            } else {
                                item.setSuperJackpotBgImageName(convertDrawableNameToResourceId(machineItem.getString("superJackpotBgImageName")));
                            }

                            item.setSuperJackpotHolderImageName(convertDrawableNameToResourceId(machineItem.getString("superJackpotHolderImageName")));
                            item.setBgImageName(convertDrawableNameToResourceId(machineItem.getString("bgImageName")));

                            item.setCoinsShopButtonImageName(convertDrawableNameToResourceId(machineItem.getString("coinsShopButtonImageName")));
                            item.setPaytableButtonImageName(convertDrawableNameToResourceId(machineItem.getString("paytableButtonImageName")));
                            item.setPaytableButtonDisabledImageName(convertDrawableNameToResourceId(machineItem.getString("paytableButtonDisabledImageName")));

                            item.setBetSelectionButtonImageName(convertDrawableNameToResourceId(machineItem.getString("betSelectionButtonImageName")));
                            item.setBetSelectionButtonDisabledImageName(convertDrawableNameToResourceId(machineItem.getString("betSelectionButtonDisabledImageName")));
                            item.setSpinButtonImageName(convertDrawableNameToResourceId(machineItem.getString("spinButtonImageName")));
                            item.setSpinButtonDisabledImageName(convertDrawableNameToResourceId(machineItem.getString("spinButtonDisabledImageName")));


                            item.setMaxBetButtonImageName(convertDrawableNameToResourceId(machineItem.getString("maxBetButtonImageName")));
                            item.setMaxBetButtonDisabledImageName(convertDrawableNameToResourceId(machineItem.getString("maxBetButtonDisabledImageName")));
                            item.setBoostButtonImageName(convertDrawableNameToResourceId(machineItem.getString("boostButtonImageName")));
                            item.setBoostButtonDisabledImageName(convertDrawableNameToResourceId(machineItem.getString("boostButtonDisabledImageName")));

                            item.setBottomBgImageName(convertDrawableNameToResourceId(machineItem.getString("bottomBgImageName")));
                            item.setBottomHolderImageName(convertDrawableNameToResourceId(machineItem.getString("bottomHolderImageName")));

                            item.setMultiplierHolderImageName(convertDrawableNameToResourceId(machineItem.getString("multiplierHolderImageName")));
                            item.setWinningsHolderImageName(convertDrawableNameToResourceId(machineItem.getString("winningsHolderImageName")));
                            item.setMinigameButtonImageName(convertDrawableNameToResourceId(machineItem.getString("minigameButtonImageName")));
                            item.setMinigameButtonAnimationDefaultImageName(convertDrawableNameToResourceId(machineItem.getString("minigameButtonAnimationDefaultImageName")));

                            item.setMinigameAnimationImageNames(convertDrawableNameToResourceId(machineItem.getString("minigameAnimationImageNames")));
                            item.setChipsBalanceHolderImageName(convertDrawableNameToResourceId(machineItem.getString("chipsBalanceHolderImageName")));
                            item.setCoinsAndCashBalanceHolderImageName(convertDrawableNameToResourceId(machineItem.getString("coinsAndCashBalanceHolderImageName")));
                            item.setMarqueeMessageHolderImageName(convertDrawableNameToResourceId(machineItem.getString("marqueeMessageHolderImageName")));

                            item.setTotalBetHolderImageName(convertDrawableNameToResourceId(machineItem.getString("totalBetHolderImageName")));
                            item.setMachineBgImageName(convertDrawableNameToResourceId(machineItem.getString("machineBgImageName")));
                            item.setMachineFreeSpinBgImageName(convertDrawableNameToResourceId(machineItem.getString("machineFreeSpinBgImageName")));

                            item.setFreeSpinButtonDisabledImageName(convertDrawableNameToResourceId(machineItem.getString("freeSpinButtonDisabledImageName")));
                            item.setFreeSpinButtonImageName(convertDrawableNameToResourceId(machineItem.getString("freeSpinButtonImageName")));
                            item.setSuperJackpotBgImageName(convertDrawableNameToResourceId(machineItem.getString("superJackpotBgImageName")));

                            item.setReelPostionImageName(convertDrawableNameToResourceId(machineItem.getString("reelPostionImageName")));
                            // The free-spin count holder is optional and is left unset when
                            // absent.
                            if (machineItem.has("freeSpinCountHolderImageName")) {
                                item.setFreeSpinCountHolderImageName(convertDrawableNameToResourceId(machineItem.getString("freeSpinCountHolderImageName")));
                            }

                            // getDouble accepts a number or a numeric string, and the value is
                            // narrowed to float.
                            item.setPowerSpinAnimationDuration((float)machineItem.getDouble("powerSpinAnimationDuration"));
                            item.setPowerSpinAnimationImageNames(convertJsonArrayToDrawablesIdIntegerArray(machineItem.getJSONArray("powerSpinAnimationImageNames")));

                            item.setPowerSpinSpinButtonDisabledImageName(convertDrawableNameToResourceId(machineItem.getString("powerSpinSpinButtonDisabledImageName")));

                            item.setBackgroundColorForHeldState(convertJsonArrayToFloatArray(machineItem.getJSONArray("backgroundColorForHeldState")));

                            JSONArray mReelElementImageNames = machineItem.getJSONArray("reelElementImageNames");
                            JSONArray mDisabledReelElementImageNames = machineItem.getJSONArray("disabledReelElementImageNames");

                            // With the Halloween update active, put at index length appends one
                            // name to each array, so nine reel images become ten ids. The append
                            // changes the caller's JSONObject, so a second call with the same
                            // object would append again.
                            if (UserProfile.isHalloweenUpdateActive()) {
                                mReelElementImageNames.put(mReelElementImageNames.length(), machineItem.getString("extraReelElementImageName"));
                                mDisabledReelElementImageNames.put(mDisabledReelElementImageNames.length(), machineItem.getString("extraReelElementDisabledImageName"));
                            }

                            item.setReelElementImageNames(convertJsonArrayToDrawablesIdIntegerArray(mReelElementImageNames));
                            item.setDisabledReelElementImageNames(convertJsonArrayToDrawablesIdIntegerArray(mDisabledReelElementImageNames));

                            // Only valentine and race read a levelProgressBar object. For other
                            // machines those five images are not set.
                            if (key.equals("valentine") || key.equals("race")) {
                                JSONObject bonusProgressBarObject = machineItem.getJSONObject("levelProgressBar");
                                item.setLevelProgressBarStarImageName(convertDrawableNameToResourceId(bonusProgressBarObject.getString("levelProgressBarStarImageName")));
                                item.setLevelProgressBarInfoButtonImageName(convertDrawableNameToResourceId(bonusProgressBarObject.getString("levelProgressBarInfoButtonImageName")));
                                item.setLevelProgressBarHolderImageName(convertDrawableNameToResourceId(bonusProgressBarObject.getString("levelProgressBarHolderImageName")));
                                item.setLevelProgressBarProgressImageName(convertDrawableNameToResourceId(bonusProgressBarObject.getString("levelProgressBarProgressImageName")));
                                item.setLevelProgressBarTrackerImageName(convertDrawableNameToResourceId(bonusProgressBarObject.getString("levelProgressBarTrackerImageName")));
                            }


                            roomAccessor.getDb().getUserDao().insert(item);
                        }
                    }
                }



        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }



    /**
     * Refills the six key lists from scratch; clearing first means repeated calls give the same
     * lists. Keys must match the config's JSON keys exactly. Each list's order is the index order
     * of MachineInfo's appended values, so reordering or inserting a key shifts every later index.
     */
    private void setupMachineInfoKeysArray() {
        mProbabilitiesKeyArray_NormalSlots.clear();
        mProbabilitiesKeyArray_SeasonalSlots.clear();

        mPayoutsKeyArray_NormalSlots.clear();
        mPayoutsKeyArray_SeasonalSlots.clear();

        mConditionalProbabilitiesKeyArray_NormalSlots.clear();
        mConditionalProbabilitiesKeyArray_SeasonalSlots.clear();

        mProbabilitiesKeyArray_NormalSlots.add("superJackpot");
        mProbabilitiesKeyArray_NormalSlots.add("jackpot");
        mProbabilitiesKeyArray_NormalSlots.add("scatter");
        mProbabilitiesKeyArray_NormalSlots.add("superSpinner");
        mProbabilitiesKeyArray_NormalSlots.add("minigame");
        mProbabilitiesKeyArray_NormalSlots.add("normalReelElement1");
        mProbabilitiesKeyArray_NormalSlots.add("normalReelElement2");
        mProbabilitiesKeyArray_NormalSlots.add("genericReelElement1");
        mProbabilitiesKeyArray_NormalSlots.add("genericReelElement2");
        mProbabilitiesKeyArray_NormalSlots.add("genericReelElement3");
        mProbabilitiesKeyArray_NormalSlots.add("specialElement");

        mPayoutsKeyArray_NormalSlots.add("superJackpot");
        mPayoutsKeyArray_NormalSlots.add("jackpot");
        mPayoutsKeyArray_NormalSlots.add("scatter");
        mPayoutsKeyArray_NormalSlots.add("superSpinner");
        mPayoutsKeyArray_NormalSlots.add("minigame");
        mPayoutsKeyArray_NormalSlots.add("normalReelElement1");
        mPayoutsKeyArray_NormalSlots.add("normalReelElement2");
        mPayoutsKeyArray_NormalSlots.add("genericReelElement1");
        mPayoutsKeyArray_NormalSlots.add("genericReelElement2");
        mPayoutsKeyArray_NormalSlots.add("genericReelElement3");
        mPayoutsKeyArray_NormalSlots.add("specialElement");
        // These last three normal payout keys have no probability or conditional key, so payout
        // indices 11 to 13 have no matching probability index.
        mPayoutsKeyArray_NormalSlots.add("anyThreeGenericElements") ;
        mPayoutsKeyArray_NormalSlots.add("anyTwoSpecialElement") ;
        mPayoutsKeyArray_NormalSlots.add("anyOneSpecialElement") ;

        mConditionalProbabilitiesKeyArray_NormalSlots.add("superJackpot");
        mConditionalProbabilitiesKeyArray_NormalSlots.add("jackpot");
        mConditionalProbabilitiesKeyArray_NormalSlots.add("scatter");
        mConditionalProbabilitiesKeyArray_NormalSlots.add("superSpinner");
        mConditionalProbabilitiesKeyArray_NormalSlots.add("minigame");
        mConditionalProbabilitiesKeyArray_NormalSlots.add("normalReelElement1");
        mConditionalProbabilitiesKeyArray_NormalSlots.add("normalReelElement2");
        mConditionalProbabilitiesKeyArray_NormalSlots.add("genericReelElement1");
        mConditionalProbabilitiesKeyArray_NormalSlots.add("genericReelElement2");
        mConditionalProbabilitiesKeyArray_NormalSlots.add("genericReelElement3");
        mConditionalProbabilitiesKeyArray_NormalSlots.add("specialElement");

        mProbabilitiesKeyArray_SeasonalSlots.add("superJackpot");
        mProbabilitiesKeyArray_SeasonalSlots.add("jackpot");
        mProbabilitiesKeyArray_SeasonalSlots.add("scatter");
        mProbabilitiesKeyArray_SeasonalSlots.add("superSpinner");
        mProbabilitiesKeyArray_SeasonalSlots.add("minigame");
        mProbabilitiesKeyArray_SeasonalSlots.add("normalReelElement1");
        mProbabilitiesKeyArray_SeasonalSlots.add("normalReelElement2");
        mProbabilitiesKeyArray_SeasonalSlots.add("normalReelElement3");
        mProbabilitiesKeyArray_SeasonalSlots.add("genericReelElement1");


        mPayoutsKeyArray_SeasonalSlots.add("superJackpot");
        mPayoutsKeyArray_SeasonalSlots.add("jackpot");
        mPayoutsKeyArray_SeasonalSlots.add("scatter");
        mPayoutsKeyArray_SeasonalSlots.add("superSpinner");
        mPayoutsKeyArray_SeasonalSlots.add("minigame");
        mPayoutsKeyArray_SeasonalSlots.add("normalReelElement1");
        mPayoutsKeyArray_SeasonalSlots.add("normalReelElement2");
        mPayoutsKeyArray_SeasonalSlots.add("normalReelElement3");
        mPayoutsKeyArray_SeasonalSlots.add("genericReelElement1");
        // This key is payout-only too, at seasonal index 9.
        mPayoutsKeyArray_SeasonalSlots.add("anyTwoGenericElements") ;

        mConditionalProbabilitiesKeyArray_SeasonalSlots.add("superJackpot");
        mConditionalProbabilitiesKeyArray_SeasonalSlots.add("jackpot");
        mConditionalProbabilitiesKeyArray_SeasonalSlots.add("scatter");
        mConditionalProbabilitiesKeyArray_SeasonalSlots.add("superSpinner");
        mConditionalProbabilitiesKeyArray_SeasonalSlots.add("minigame");
        mConditionalProbabilitiesKeyArray_SeasonalSlots.add("normalReelElement1");
        mConditionalProbabilitiesKeyArray_SeasonalSlots.add("normalReelElement2");
        mConditionalProbabilitiesKeyArray_SeasonalSlots.add("normalReelElement3");
        mConditionalProbabilitiesKeyArray_SeasonalSlots.add("genericReelElement1");
    }

    /**
     * Sends the server time request through a new NetworkCallHelper. On a JSON response it marks
     * server time fetched, runs the full update, then asks the view model for the five-minute
     * check, which therefore sees the fresh dates and bonus states. The String response overload
     * does nothing. An error only clears the fetched flag, and no retry happens here.
     */
    public void getServerTime() {
        networkCallHelper=new NetworkCallHelper(new MainSplashScreenRepoAndNetworkCallHelperInterface() {
            @Override
            public void onServerTimeCallResponseReceived(JSONObject response) {
                // Set before the update, so the view model already reports server time as fetched
                // while the update runs.
                mainSplashScreenViewModelAndRepositoryInterface.setServerTimeFetched(true);
                updateGameDataFromServerTime(response);
                mainSplashScreenViewModelAndRepositoryInterface.checkIfUserHasPlayedFiveMinutes();
            }

            @Override
            public void onServerTimeCallResponseReceived(String serverTime) {

            }

            @Override
            public void onServerTimeCallResponseError(VolleyError error) {
                mainSplashScreenViewModelAndRepositoryInterface.setServerTimeFetched(false);

            }

            @Override
            public Context getApplicationContext() {
                return mainSplashScreenViewModelAndRepositoryInterface.getApplicationContext();
            }
        });

        networkCallHelper.getServerTime();


    }

    /**
     * Returns an array of the JSON array's length. A non-numeric element is dropped silently,
     * leaving it and every later element 0: ["5", "x", 7] gives [5, 0, 0], since getInt coerces
     * "5".
     */
    public int[] convertJsonArrayToIntegerArray(JSONArray jsonArray) {
        int[] integerArray = new int[jsonArray.length()];
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                integerArray[i] = jsonArray.getInt(i);
            }
        } catch (JSONException e) {
        }
        return integerArray;
    }

    /**
     * Android resource names are lower case, so the name is lowercased before getIdentifier, which
     * returns 0 for an unknown name. The package name comes from the application context.
     */
    private int convertDrawableNameToResourceId(String drawableName) {
        String inputString = drawableName.toLowerCase();
        return (mainSplashScreenViewModelAndRepositoryInterface.getApplicationContext().getResources().getIdentifier(inputString, "drawable", mainSplashScreenViewModelAndRepositoryInterface.getApplicationContext().getPackageName()));
    }

    /**
     * A failed read stops the loop, leaving that id and all later ids 0 while the error is
     * printed.
     */
    private int[] convertJsonArrayToDrawablesIdIntegerArray(JSONArray jsonArray) {
        int[] idArray = new int[jsonArray.length()];
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                idArray[i] = convertDrawableNameToResourceId(jsonArray.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return idArray;
    }

    /**
     * Same pattern with doubles narrowed to float; a failed read leaves the remaining entries 0.
     */
    private float[] convertJsonArrayToFloatArray(JSONArray jsonArray) {
        float[] floatArray = new float[jsonArray.length()];
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                floatArray[i] =(float) jsonArray.getDouble(i);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return floatArray;
    }

    /**
     * Reads the freeCoins object. activeOffers becomes a string list and videoAdDisplayProbability
     * a name-to-integer map. Every other key is an offer with a required info and optional
     * chipsReward, coinsReward and duration, each defaulting to 0. On a JSONException the returned
     * object keeps the parts finished before it, and the offer map is set only after all offers
     * parse.
     */
    public ConfigSingleton.FreeCoinsInfo updateFreeCoinsData(JSONObject configFile) {
        ConfigSingleton.FreeCoinsInfo freeCoinsInfo = new ConfigSingleton.FreeCoinsInfo();
        JSONObject freeCoinsJsonObject;
        try {
            freeCoinsJsonObject = configFile.getJSONObject("freeCoins");
            JSONArray mActiveOffersListJsonArray = freeCoinsJsonObject.getJSONArray("activeOffers");
            ArrayList<String> activeOffers = new ArrayList<>();
            for (int i = 0; i < mActiveOffersListJsonArray.length(); i++) {
                activeOffers.add(mActiveOffersListJsonArray.getString(i));
            }
            freeCoinsInfo.setmActiveOffers(activeOffers);
            JSONObject tempJsonObject = freeCoinsJsonObject.getJSONObject("videoAdDisplayProbability");
            HashMap<String, Integer> videoAdDisplayProbability = new HashMap<>();
            Iterator<?> itr = tempJsonObject.keys();
            while (itr.hasNext()) {
                String key = (String) itr.next();
                videoAdDisplayProbability.put(key, tempJsonObject.getInt(key));
            }
            freeCoinsInfo.setmVideoAdDisplayProbability(videoAdDisplayProbability);
            HashMap<String, ConfigSingleton.FreeCoinsInfo.OfferInfo> infoHashMap = new HashMap<>();
            itr = freeCoinsJsonObject.keys();
            while (itr.hasNext()) {
                String key = (String) itr.next();
                // Skips the two keys already read above; the check ignores letter case.
                boolean ignoreCase = key.equalsIgnoreCase("activeOffers") || key.equalsIgnoreCase("videoAdDisplayProbability");
                if (!ignoreCase) {
                    ConfigSingleton.FreeCoinsInfo.OfferInfo info = new ConfigSingleton.FreeCoinsInfo.OfferInfo();
                    tempJsonObject = freeCoinsJsonObject.getJSONObject(key);
                    info.setmInfo(tempJsonObject.getString("info"));
                    if (tempJsonObject.has("chipsReward")) {
                        info.setmChipsReward(tempJsonObject.getInt("chipsReward"));
                    } else
                        info.setmChipsReward(0);
                    if (tempJsonObject.has("coinsReward")) {
                        info.setmCoinsReward(tempJsonObject.getInt("coinsReward"));
                    } else
                        info.setmCoinsReward(0);
                    if (tempJsonObject.has("duration")) {
                        info.setmDuration(tempJsonObject.getInt("duration"));
                    } else
                        info.setmDuration(0);
                    infoHashMap.put(key, info);
                }
            }
            freeCoinsInfo.setmOfferInfoMap(infoHashMap);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return freeCoinsInfo;
    }



    /**
     * Adds 7 once to a negative index: -1 becomes 6, -2 becomes 5. Inputs from -7 to 6 land in
     * 0-6, and the callers here pass nothing below -5.
     */
    public int checkForNegativeDate(int yesterdaynonunitDayOfWeek) {
        if (yesterdaynonunitDayOfWeek < 0) // Wrap negative day indices back into the 0-6 week range
        {
            yesterdaynonunitDayOfWeek = yesterdaynonunitDayOfWeek + 7;
        }
        return yesterdaynonunitDayOfWeek;
    }


}
