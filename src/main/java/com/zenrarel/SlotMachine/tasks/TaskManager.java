/*
 * Tracks a player's current task set and task progress for the slot game. init reads the set id,
 * the set's start date and the claimed count from a private SharedPreferences file, then builds an
 * ordered map of Task objects from the "tasks" section of a JSON config. A TASK_COMPLETE_ACTION
 * broadcast marks a named INCOMPLETE task COMPLETED, and rewardUserClaim credits the reward and
 * marks the task CLAIMED. Once three tasks are claimed and the server date differs from the set's
 * start date, the manager moves to the next numbered set. All state lives in the singleton's
 * fields; the save and destroy methods write it back to preferences.
 */
package com.zenrarel.SlotMachine.tasks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.zenrarel.SlotMachine.lobby.sublobby.SlotsInfoDataManagerSingleton;
import com.zenrarel.SlotMachine.util.UserProfile;
import com.zenrarel.SlotMachine.util.Utils;
import com.zenrarel.SlotMachine.util.gooogleAnalytics.AnalyticsManager;
import com.zenrarel.SlotMachine.util.network.NetworkRequestSingleton;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TaskManager {

    private static final String LOG_TAG = "TaskManager";
    /**
     * The key gets "_" plus the set id appended, so each set keeps its own start date, e.g.
     * "TASK_SET_STARTING_DATE_set3".
     */
    private static final String TASK_SET_STARTING_DATE_PREF_KEY = "TASK_SET_STARTING_DATE";
    /**
     * Stored as a decimal string and parsed with Integer.parseInt in init.
     */
    private static final String CLAIMED_TASKS_COUNT_PREF_KEY = "CLAIMED_TASKS_COUNT";
    /**
     * Read and written only while the current set is set6, set11 or set14.
     */
    private static final String INITIAL_SPIN_COUNT_PREF_KEY = "INITIAL_SPIN_COUNT";
    private static final String CLOUD_DB_NAME = "tasks/data";
    private static final String TASK_SHARED_PREF_NAME = "TASKS_SHARED_PREF";

    private static final String CURRENT_SET_ID_PREF_KEY = "CURRENT_SET_ID";
    /**
     * Used when no set id has been persisted, so a first run starts at set1.
     */
    private static final String CURRENT_SET_ID_DEFAULT_VALUE = "set1";
    /**
     * Status given to any task whose id has no stored value in preferences.
     */
    private static final String TASK_COMPLETION_STATUS_DEFAULT_VALUE = Task.CompletionStatus.INCOMPLETE.getValue();

    private static TaskManager INSTANCE = null;
    /**
     * sendBroadcast uses this action and COMPLETED_TASK_ID as the extra key;
     * TaskCompletionStatusReceiver listens for the same pair.
     */
    public static final String TASK_COMPLETE_ACTION = "TASK_COMPLETE_ACTION";
    public static final String COMPLETED_TASK_ID = "COMPLETED_TASK_ID";

    private String mCurrentTaskSetId;
    /**
     * Keyed by taskId, in the order the config array lists the tasks, which
     * getCompletedTasksForCurrentTaskSet and restoreCurrentTaskSet rely on.
     */
    private LinkedHashMap<String, Task> mCurrentTaskMap;
    /**
     * Server date on which the current set began; compared against today's server date to decide
     * whether the set may change.
     */
    private String mTaskSetStartingDate;
    private BroadcastReceiver mTaskStatusReceiver;
    /**
     * Touched only by the cache helpers below; removeStringKeyFromPersistence drops keys from it
     * alongside preferences.
     */
    private HashMap<String, Object> mCacheMap;
    /**
     * Reaching exactly 3 is one of the two conditions for moving to the next set.
     */
    private int mClaimedTasksCount;
    /**
     * Stays -1 until set6, set11 or set14 is loaded, which gives it the spin counter as a
     * baseline.
     */
    private int mInitialSpinCount = -1;


    /**
     * Double-checked locking, so only the first caller constructs the instance; the constructor
     * does nothing and init must be called to load state.
     */
    public static TaskManager getInstance() {
        if (INSTANCE == null) {
            synchronized (TaskManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new TaskManager();
                }
            }
        }
        return INSTANCE;
    }

    private TaskManager() {
    }

    /**
     * The set id is read first because both the start-date key and the config array to load depend
     * on it. If changeCurrentTaskSetIfNeeded switches sets, changeCurrentTaskSet has already
     * loaded the new set, so initialiseCurrentTaskSet is skipped.
     */
    public void init(String configString) {
        initialiseCacheFromCloudDB();
        mCurrentTaskSetId = getStringValueFromPersistence(CURRENT_SET_ID_PREF_KEY, CURRENT_SET_ID_DEFAULT_VALUE);
        // With no stored start date for this set, the current server date is used, so a freshly
        // reached set counts as starting today.
        mTaskSetStartingDate = getStringValueFromPersistence(TASK_SET_STARTING_DATE_PREF_KEY + "_" + mCurrentTaskSetId, UserProfile.getDateOnServer());
        mClaimedTasksCount = Integer.parseInt(getStringValueFromPersistence(CLAIMED_TASKS_COUNT_PREF_KEY, "0"));
        if (mCurrentTaskSetId.equals("set6") || mCurrentTaskSetId.equals("set11") || mCurrentTaskSetId.equals("set14")) {
            // With no stored value, the player's current spin-from-beginning counter becomes the
            // baseline for this set.
            mInitialSpinCount = Integer.parseInt(getStringValueFromPersistence(INITIAL_SPIN_COUNT_PREF_KEY, UserProfile.getNumberOfSpinFromBeginningCounter() + ""));
        }
        registerReceiver();
        try {
            // Example: the third claim happens on day D, the set's start date; a launch on D+1
            // sees count 3 and a different date, so it advances to the next set.
            if (!changeCurrentTaskSetIfNeeded()) {
                initialiseCurrentTaskSet(configString);
            }
        } catch (JSONException e) {
            debug(e.getMessage());
            e.printStackTrace();
        }
    }

    private void initialiseCacheFromCloudDB() {

    }

    /**
     * Expects {"tasks": {"<setId>": [{"taskId", "taskDisplayText", "taskReward": {"rewardType",
     * "rewardAmtFree", "rewardAmtPaid"}}]}}. A missing key throws JSONException, possibly after
     * some tasks were added. The existing map is reused, and a repeated taskId overwrites the
     * earlier entry.
     */
    private void initialiseCurrentTaskSet(String configString) throws JSONException {
        JSONObject configJSONObject = new JSONObject(configString);
        JSONObject taskSetsJSONObject = configJSONObject.getJSONObject("tasks");
        JSONArray currentTaskSetJSONArray = taskSetsJSONObject.getJSONArray(mCurrentTaskSetId);
        if (mCurrentTaskMap == null) {
            mCurrentTaskMap = new LinkedHashMap<>();
        }
        for (int j = 0; j < currentTaskSetJSONArray.length(); j++) {
            JSONObject taskJSONObject = currentTaskSetJSONArray.getJSONObject(j);
            Task task = new Task();
            task.setTaskId(taskJSONObject.getString("taskId"));
            task.setDisplayText(taskJSONObject.getString("taskDisplayText"));
            JSONObject rewardJSONObject = taskJSONObject.getJSONObject("taskReward");
            Reward reward = new Reward();
            reward.setRewardType(rewardJSONObject.getString("rewardType"));
            reward.setRewardAmountFree(rewardJSONObject.getInt("rewardAmtFree"));
            reward.setRewardAmountPaid(rewardJSONObject.getInt("rewardAmtPaid"));
            task.setReward(reward);
            // Each task's status is persisted under its bare taskId as the preference key.
            String completionStatus = getStringValueFromPersistence(task.getTaskId(), TASK_COMPLETION_STATUS_DEFAULT_VALUE);
            task.setCompletionStatus(completionStatus);
            mCurrentTaskMap.put(task.getTaskId(), task);
        }
    }

    /**
     * Precondition: taskId must be in the current map. The status is not checked here, so callers
     * decide when a claim is allowed. A pro player gets the paid amount and others get the free
     * amount, added to the matching UserProfile balance.
     */
    public void rewardUserClaim(String taskId) {
        Task task = getCurrentTaskMap().get(taskId);
        int newRewardValue = 0;
        if (Utils.getisPro()) {
            newRewardValue = task.getReward().getRewardAmountPaid();
        } else {
            newRewardValue = task.getReward().getRewardAmountFree();
        }
        boolean valueUpdated = false;

        // Example: a pro player claims a COINS task with rewardAmtPaid 500, so coins go up by 500
        // and the task becomes CLAIMED.
        switch (task.getReward().getRewardType()) {
            case CHIPS:
                valueUpdated = true;
                UserProfile.setChips(UserProfile.getChips() + newRewardValue);
                break;
            case COINS:
                valueUpdated = true;
                UserProfile.setCoins(UserProfile.getCoins() + newRewardValue);
                break;
            case FREESPINS:
                // Free-spin rewards are credited only to the ORIGINAL slots' counter.
                int freeSpinsLeftCountForOriginalSlots = UserProfile.getFreeSpinsLeftCountForSlots(SlotsInfoDataManagerSingleton.ListOfSlots.ORIGINAL);
                UserProfile.updateFreeSpinsLeftCountForSlots(SlotsInfoDataManagerSingleton.ListOfSlots.ORIGINAL, freeSpinsLeftCountForOriginalSlots + newRewardValue);
                valueUpdated = true;
                break;
            case POWERSPINS:
                valueUpdated = true;
                UserProfile.setPowerSpinLeftCounter(UserProfile.getPowerSpinLeftCounter() + newRewardValue);
                break;
            case GEMS:
                valueUpdated = true;
                UserProfile.setCashInHand(UserProfile.getCashInHand() + newRewardValue);
                break;
            case NUDGE_HOLD:
                valueUpdated = true;
                UserProfile.setNudgeHoldTotalCount(UserProfile.getNudgeHoldTotalCount() + newRewardValue);
                break;
            // Any other reward type leaves valueUpdated false, so nothing is granted, saved or
            // counted.
            default:
                //TODO notify that reward could not be given and do not change value of claim button
        }
        // The count may now be 3, but the set only changes if the start date differs from today. A
        // third claim on the start day therefore waits for a later init or claim.
        if (valueUpdated) {
            task.setCompletionStatus(Task.CompletionStatus.CLAIMED);
            mClaimedTasksCount++;
            changeCurrentTaskSetIfNeeded();
            // Persists the set id, start date, count and statuses right away, whether or not the
            // set changed.
            saveWithoutUnregisteringReceiver();
        }

    }

    //Clears specific tasks' persistence and cache data if task set needs to be changed
    //Re-Initializes task set to new set
    private boolean changeCurrentTaskSetIfNeeded() {
        // Exact equality with 3; a null start date never triggers a change.
        if (mClaimedTasksCount == 3 && mTaskSetStartingDate != null && !mTaskSetStartingDate.equals(UserProfile.getDateOnServer())) {
            changeCurrentTaskSet();
            return true;
        }
        return false;
    }

    /**
     * The order matters. The old ids are copied before the map is cleared, the count is reset
     * before the new tasks load, and the old task keys are removed from preferences only after the
     * new set is built.
     */
    private void changeCurrentTaskSet() {
        mCurrentTaskSetId = getNextTaskSetId(mCurrentTaskSetId);
        mTaskSetStartingDate = UserProfile.getDateOnServer();
        Set<String> prevTasks = null;
        if (mCurrentTaskMap != null) {
            // copy, since the map is cleared and refilled with the new set below
            prevTasks = new HashSet<>(getCurrentTaskMap().keySet());
            getCurrentTaskMap().clear();
        }
        mClaimedTasksCount = 0;
        // Set6, set11 and set14 take the current spin counter as their new baseline.
        if (mCurrentTaskSetId.equals("set6") || mCurrentTaskSetId.equals("set11") || mCurrentTaskSetId.equals("set14"))
        {
            mInitialSpinCount = UserProfile.getNumberOfSpinFromBeginningCounter();
        }

        // These broadcasts reuse the task-completion action with a fixed id. Delivery is
        // asynchronous, and the receiver acts only if the newly loaded set holds an INCOMPLETE
        // task with that id.
        if(mCurrentTaskSetId.equals("set10")){
            if(UserProfile.isTwicePayoutFor1HourOnReels()){
                sendBroadcast("2X_MULTIPLIER_FOR_1H");
            }
        }else if(mCurrentTaskSetId.equals("set15")){
            if(UserProfile.isTwicePayoutFor2HoursOnReels()){
                sendBroadcast("2X_MULTIPLIER_FOR_2H");
            }
        }

        try {
            // Reads the config from UserProfile rather than from an argument; a JSONException
            // leaves the new set empty or partly filled.
            initialiseCurrentTaskSet(UserProfile.getConfigString());
        } catch (JSONException e) {
            e.printStackTrace();
            debug(e.getMessage());
        }
        // Deletes the previous set's status keys from both preferences and the cache.
        if (prevTasks != null) {
            for (String taskId : prevTasks) {
                removeStringKeyFromPersistence(taskId);
            }
        }
    }

    /**
     * Takes everything after the three-character "set" prefix as an integer, e.g. "set9" → "9" →
     * "set10". A non-numeric suffix throws NumberFormatException.
     */
    private String getNextTaskSetId(String currentTaskSetId) {
        String numericId = currentTaskSetId.substring(3, currentTaskSetId.length());
        int nextTaskSetId = Integer.parseInt(numericId) + 1;
        return "set" + nextTaskSetId;
    }

    /**
     * The persistence wrappers read and write SharedPreferences directly and never consult
     * mCacheMap.
     */
    private String getStringValueFromPersistence(String keyName, String defaultValue) {
        return getStringValueFromSharedPreference(keyName, defaultValue);
    }

    private void putStringValueIntoPersistence(String key, String value) {
        putStringValueIntoSharedPreferences(key, value);
    }

    private void removeStringKeyFromPersistence(String keyName) {
        removeStringValueFromSharedPreference(keyName);
        removeKeyFromCache(keyName);
    }

    /**
     * Creates the map on first use and returns the stored object's toString, or the default when
     * the key is absent.
     */
    private String getStringValueFromCache(String keyName, String defaultValue) {
        if (mCacheMap == null) {
            mCacheMap = new HashMap<>();
        }
        if (mCacheMap.containsKey(keyName)) {
            return mCacheMap.get(keyName).toString();
        }
        return defaultValue;
    }

    private void putStringValueIntoCache(String key, String value) {
        if (mCacheMap == null) {
            mCacheMap = new HashMap<>();
        }
        mCacheMap.put(key, value);
    }

    private void removeKeyFromCache(String keyName) {
        if (mCacheMap != null) {
            mCacheMap.remove(keyName);
        }
    }

    /**
     * apply() writes to disk in the background, but the in-memory preferences update at once, so a
     * following getString sees the new value.
     */
    private void putStringValueIntoSharedPreferences(String key, String value) {
        Context appContext = NetworkRequestSingleton.getAppContext();
        SharedPreferences sharedPref = appContext.getSharedPreferences(TASK_SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(key, value);
        editor.apply();
    }

    private String getStringValueFromSharedPreference(String keyName, String defaultValue) {
        Context appContext = NetworkRequestSingleton.getAppContext();
        SharedPreferences sharedPref = appContext.getSharedPreferences(TASK_SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPref.getString(keyName, defaultValue);
    }

    private void removeStringValueFromSharedPreference(String keyName) {
        Context appContext = NetworkRequestSingleton.getAppContext();
        SharedPreferences sharedPref = appContext.getSharedPreferences(TASK_SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.remove(keyName);
        editor.apply();
    }

    /**
     * Writes the same state as destroy but keeps the receiver registered, so completion broadcasts
     * are still handled afterwards.
     */
    public void destroyWithOutUnRegisteringReceiver() {
        putStringValueIntoPersistence(CURRENT_SET_ID_PREF_KEY, mCurrentTaskSetId);
        putStringValueIntoPersistence(TASK_SET_STARTING_DATE_PREF_KEY + "_" + mCurrentTaskSetId, mTaskSetStartingDate);
        putStringValueIntoPersistence(CLAIMED_TASKS_COUNT_PREF_KEY, mClaimedTasksCount + "");
        putCacheIntoCloudDB();
        // The initial spin count is saved only for the three sets that use it.
        if ( mCurrentTaskSetId != null && !TextUtils.isEmpty(mCurrentTaskSetId) && (mCurrentTaskSetId.equals("set6") || mCurrentTaskSetId.equals("set11") || mCurrentTaskSetId.equals("set14"))){
            putStringValueIntoPersistence(INITIAL_SPIN_COUNT_PREF_KEY, mInitialSpinCount + "");
        }

        // getCurrentTaskMap may run init if the map is null, so this loop can trigger a full
        // reload.
        for (String taskId : getCurrentTaskMap().keySet()) {
            putStringValueIntoPersistence(taskId, getCurrentTaskMap().get(taskId).getCompletionStatus().getValue());
        }
    }

    /**
     * Unregisters the receiver after saving the core fields, so later broadcasts no longer change
     * task status until init registers it again.
     */
    public void destroy() {
        putStringValueIntoPersistence(CURRENT_SET_ID_PREF_KEY, mCurrentTaskSetId);
        putStringValueIntoPersistence(TASK_SET_STARTING_DATE_PREF_KEY + "_" + mCurrentTaskSetId, mTaskSetStartingDate);
        putStringValueIntoPersistence(CLAIMED_TASKS_COUNT_PREF_KEY, mClaimedTasksCount + "");
        putCacheIntoCloudDB();
        unRegisterReceiver();
        if ( mCurrentTaskSetId != null && !TextUtils.isEmpty(mCurrentTaskSetId) && (mCurrentTaskSetId.equals("set6") || mCurrentTaskSetId.equals("set11") || mCurrentTaskSetId.equals("set14"))){
            putStringValueIntoPersistence(INITIAL_SPIN_COUNT_PREF_KEY, mInitialSpinCount + "");
        }
        for (String taskId : getCurrentTaskMap().keySet()) {
            putStringValueIntoPersistence(taskId, getCurrentTaskMap().get(taskId).getCompletionStatus().getValue());
        }
    }

    private void putCacheIntoCloudDB() {
    }

    /**
     * Called after a claim and after a broadcast completion, so progress reaches preferences
     * before the app is closed.
     */
    private void saveWithoutUnregisteringReceiver() {
        putStringValueIntoPersistence(CURRENT_SET_ID_PREF_KEY, mCurrentTaskSetId);
        putStringValueIntoPersistence(TASK_SET_STARTING_DATE_PREF_KEY + "_" + mCurrentTaskSetId, mTaskSetStartingDate);
        putStringValueIntoPersistence(CLAIMED_TASKS_COUNT_PREF_KEY, mClaimedTasksCount + "");
        for (String taskId : getCurrentTaskMap().keySet()) {
            putStringValueIntoPersistence(taskId, getCurrentTaskMap().get(taskId).getCompletionStatus().getValue());
        }
        if ( mCurrentTaskSetId.equals("set6") || mCurrentTaskSetId.equals("set11") || mCurrentTaskSetId.equals("set14")) {
            putStringValueIntoPersistence(INITIAL_SPIN_COUNT_PREF_KEY, mInitialSpinCount + "");
        }
    }

    /**
     * setPackage limits delivery to this app's own receivers; the id travels in the
     * COMPLETED_TASK_ID extra.
     */
    public void sendBroadcast(String taskId) {
        Context appContext = NetworkRequestSingleton.getAppContext();
        Intent intent = new Intent(TASK_COMPLETE_ACTION);
        intent.setPackage(appContext.getPackageName());
        intent.putExtra(COMPLETED_TASK_ID, taskId);
        appContext.sendBroadcast(intent);
    }

    /**
     * The same receiver object is reused on every call. From API 33 the overload with
     * RECEIVER_NOT_EXPORTED is used; older versions use the two-argument form. Without an app
     * context, nothing is registered and only a log line is written.
     */
    private void registerReceiver() {
        IntentFilter intentFilter = new IntentFilter(TASK_COMPLETE_ACTION);
        if (mTaskStatusReceiver == null) {
            mTaskStatusReceiver = new TaskCompletionStatusReceiver();
        }
        if (NetworkRequestSingleton.getAppContext() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                NetworkRequestSingleton.getAppContext().registerReceiver(mTaskStatusReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                NetworkRequestSingleton.getAppContext().registerReceiver(mTaskStatusReceiver, intentFilter);
            }
            debug("Receiver Registered");
        } else {
            debug("While registering NetworkRequestSingleton AppContext Null");
        }
    }

    /**
     * unregisterReceiver throws IllegalArgumentException when the receiver is not registered; that
     * case is caught and logged.
     */
    private void unRegisterReceiver() {
        try {
            NetworkRequestSingleton.getAppContext().unregisterReceiver(mTaskStatusReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            debug("BroadCast receiver wasn't registered");
        }
    }

    public String getCurrentTaskSet() {
        return mCurrentTaskSetId;
    }

    /**
     * An inner class, so it works on the enclosing singleton's task map.
     */
    public class TaskCompletionStatusReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent != null) {
                String completedTaskId = intent.getStringExtra(COMPLETED_TASK_ID);
                // Only INCOMPLETE moves to COMPLETED, so repeated broadcasts or ids of already
                // completed or claimed tasks are ignored.
                if (!TextUtils.isEmpty(completedTaskId) && getCurrentTaskMap().get(completedTaskId) != null && getCurrentTaskMap().get(completedTaskId).getCompletionStatus() == Task.CompletionStatus.INCOMPLETE) {
                    getCurrentTaskMap().get(completedTaskId).setCompletionStatus(Task.CompletionStatus.COMPLETED);
                    saveWithoutUnregisteringReceiver();
                    AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameTaskCompletion,completedTaskId, Task.CompletionStatus.COMPLETED.getValue());
                }
            }

        }
    }

    /**
     * Counts tasks still INCOMPLETE and returns 0 when the map is null or empty.
     */
    public int getNumberOfIncompleteTasks() {
        int counter = 0;
        if (mCurrentTaskMap != null && getCurrentTaskMap().size() > 0) {
            for (String taskId : getCurrentTaskMap().keySet()) {
                if (getCurrentTaskMap().get(taskId).getCompletionStatus().equals(Task.CompletionStatus.INCOMPLETE)) {
                    counter++;
                }
            }
        }
        return counter;
    }

    /**
     * "Unclaimed" here means COMPLETED but not yet CLAIMED; the null check calls
     * getCurrentTaskMap, which may run init first.
     */
    public int getNumberOfUnClaimedTasks() {
        int counter = 0;
        if (getCurrentTaskMap() != null && getCurrentTaskMap().size() > 0) {
            for (String taskId : getCurrentTaskMap().keySet()) {
                if (getCurrentTaskMap().get(taskId).getCompletionStatus().equals(Task.CompletionStatus.COMPLETED)) {
                    counter++;
                }
            }
        }
        return counter;
    }

    public int getNumberOfClaimedTasks() {
        return mClaimedTasksCount;
    }

    /**
     * A null map makes this run init with the stored config. It can still return null if the
     * config has no array for the current set id, since the map is created only after that lookup
     * succeeds.
     */
    public LinkedHashMap<String, Task> getCurrentTaskMap() {
        if (mCurrentTaskMap == null)
            getInstance().reInitializeIfTaskMapISNull();
        return mCurrentTaskMap;
    }

    private void debug(String message) {
        Log.d(LOG_TAG, message);
    }

    public void reInitializeIfTaskMapISNull() {
        String configString = UserProfile.getConfigString();
        init(configString);
    }

    /**
     * Returns one status value per config entry, in config order, matching what
     * restoreCurrentTaskSet expects. On a JSON error it returns three INCOMPLETE values instead.
     */
    public String[] getCompletedTasksForCurrentTaskSet() {
        String[] completionStatusArray = null;
        try {
            JSONObject configJSONObject = new JSONObject(UserProfile.getConfigString());
            JSONObject taskSetsJSONObject = configJSONObject.getJSONObject("tasks");
            JSONArray currentTaskSetJSONArray = taskSetsJSONObject.getJSONArray(mCurrentTaskSetId);
            completionStatusArray = new String[currentTaskSetJSONArray.length()];
            for (int j = 0; j < currentTaskSetJSONArray.length(); j++) {
                JSONObject taskJSONObject = currentTaskSetJSONArray.getJSONObject(j);
                String taskId = taskJSONObject.getString("taskId");
                String completionStatus = getCurrentTaskMap().get(taskId).getCompletionStatus().getValue();
                completionStatusArray[j] = completionStatus;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            completionStatusArray = new String[3];
            for (int j = 0; j < 3; j++) {
                completionStatusArray[j] = Task.CompletionStatus.INCOMPLETE.getValue();
            }
        }
        return completionStatusArray;
    }

    /**
     * The set id is written before init runs, because init rereads it from preferences. Example:
     * statuses CLAIMED, CLAIMED, INCOMPLETE give a claimed count of 2. The array must have at
     * least as many entries as the set has tasks.
     */
    public void restoreCurrentTaskSet(String taskSetId, String[] completionStatusArray) {
        putStringValueIntoPersistence(CURRENT_SET_ID_PREF_KEY, taskSetId);
        try {
            JSONObject configJSONObject = new JSONObject(UserProfile.getConfigString());
            JSONObject taskSetsJSONObject = configJSONObject.getJSONObject("tasks");
            JSONArray currentTaskSetJSONArray = taskSetsJSONObject.getJSONArray(taskSetId);
            int tempClaimCount = 0;
            for (int j = 0; j < currentTaskSetJSONArray.length(); j++) {
                JSONObject taskJSONObject = currentTaskSetJSONArray.getJSONObject(j);
                String taskId = taskJSONObject.getString("taskId");
                if (completionStatusArray[j].equals(Task.CompletionStatus.CLAIMED.getValue())) {
                    tempClaimCount++;
                }
                putStringValueIntoPersistence(taskId, completionStatusArray[j]);
            }
            mClaimedTasksCount = tempClaimCount;
            putStringValueIntoPersistence(CLAIMED_TASKS_COUNT_PREF_KEY, mClaimedTasksCount + "");
            // The map is cleared so that init rebuilds every task from the statuses just written,
            // not from stale in-memory objects.
            if (mCurrentTaskMap != null) {
                mCurrentTaskMap.clear();
            }
            init(UserProfile.getConfigString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns -1 unless set6, set11 or set14 has been loaded.
     */
    public int getInitialSpinCount() {
        return mInitialSpinCount;
    }
}
