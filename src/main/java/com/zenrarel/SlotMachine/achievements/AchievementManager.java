/*
 * Tracks which achievement string resources are locked or unlocked and reports progress to the
 * games service that the build targets, chosen by BuildConstants.BUILT_FOR_MARKET. A Context must
 * be stored through init before anything else, because every resource lookup reads that static
 * field. initArraylists then fills the id lists, either from UserProfile or by scanning R.string
 * field names. The check methods compare UserProfile counters with fixed thresholds and call
 * private helpers that unlock or advance achievements through the Play Games client or the Amazon
 * games client. Almost all state sits in static lists shared by every caller; the singleton
 * instance holds only newProgressSteps, which a network callback consumes after a reset request.
 */
package com.zenrarel.SlotMachine.achievements;

import android.content.Context;
import android.graphics.Bitmap;

import com.android.volley.VolleyError;
import com.zenrarel.SlotMachine.BuildConstants;
import com.zenrarel.SlotMachine.ConfigSingleton;
import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.amazon.AmazonGamesManager;
import com.zenrarel.SlotMachine.util.HttpRequestResponseInterface;
import com.zenrarel.SlotMachine.util.UserProfile;
import com.zenrarel.SlotMachine.util.network.NetworkManagerHelper;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Apart from init, every member used from outside is static, so callers run
 * getInstance().init(context) once and then call the static check methods directly.
 */
public class AchievementManager {

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static AchievementManager mAchievementMgr = new AchievementManager();
    /**
     * Maps each achievement resource id to its resolved string; it is filled only on the scanning
     * path of initArraylists, not when the lists are restored from UserProfile.
     */
    private static HashMap<Integer, String> mAchievementsHashMap = new HashMap<>();
    /**
     * Every achievement resource id for the current market; it is the source that the locked list
     * is seeded from.
     */
    private static ArrayList<Integer> mAllAchievementsList = new ArrayList<>();
    /**
     * Membership here gates every unlock and increment below: an id not in this list is skipped by
     * all check methods, whatever its counters say.
     */
    private static ArrayList<Integer> mLockedAchievementsList = new ArrayList<>();
    /**
     * Replaced as a whole by the UserProfile list in initArraylists, and appended to only by the
     * Play Store branch of unlockSafe.
     */
    private static ArrayList<Integer> mUnlockedAchievementsList = new ArrayList<>();
    /**
     * Static even though init writes it through this, so one Context serves all static methods; it
     * is null until init runs.
     */
    private static Context context;
    /**
     * Replaced with a new helper on each reset request, so it holds only the most recent one.
     */
    private static NetworkManagerHelper mNetworkManagerHelper;
    /**
     * Chip threshold for the novice achievement: 5000 chips or more qualifies, 4999 does not.
     */
    private static int mCreditsForNoviceUser = 5000;
    /**
     * Free spins needed for the free-spins achievement, compared with >=, so exactly 3 qualifies.
     */
    private static int mFreeSpinCountForAchievement = 3;
    /**
     * Steps to add back after a server reset. resetIncrementalAchievementToReducedProgress writes
     * it and the response callback reads and clears it; only one pending value is held, so a
     * second reset before the first response overwrites the first value.
     */
    int newProgressSteps = 0;
    /**
     * Callback handed to NetworkManagerHelper for reset requests; only the JSONObject response
     * does any work, and the string, progress, image and error callbacks are empty.
     */
    private static HttpRequestResponseInterface mHttpRequestResponseInterface = new HttpRequestResponseInterface() {
        @Override
        public void responseReceived(String s) {

        }

        @Override
        public void responseReceived(JSONObject response) {
            // A null response is ignored and leaves newProgressSteps pending.
            if (response != null) {
                try {
                    // Both keys are required: a missing key throws JSONException, which is
                    // printed, and newProgressSteps stays unchanged.
                    boolean updateOccurred = response.getBoolean("updateOccurred");
                    String achievementID = response.getString("definitionId");
                    // Adds the stored steps to the achievement named by definitionId only when the
                    // server reports an update; zero means nothing is pending. Example: a reset
                    // with 40 steps, then updateOccurred true, sends an increment of 40 and sets
                    // the field back to 0.
                    if (updateOccurred && AchievementManager.getInstance().newProgressSteps != 0) {
                        incrementAchievementProgressSafe(achievementID, AchievementManager.getInstance().newProgressSteps);
                        // Cleared so that a later response for the same request cannot add the
                        // same steps again.
                        AchievementManager.getInstance().newProgressSteps = 0;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }

        @Override
        public void requestInProgress(String s) {

        }

        @Override
        public void imageResponseReceived(Bitmap bitmap) {

        }

        @Override
        public void handleNetworkError(VolleyError volleyError) {

        }

        @Override
        public void imageResponseReceived(Bitmap bitmap, String imgSource) {

        }
    };

    private AchievementManager() {
    }

    /**
     * Keeps only the first Context it is given; later calls with a different Context leave the
     * stored one unchanged.
     */
    public void init(Context context) {
        if (this.context == null) {
            this.context = context;
        }
    }


    /**
     * Returns the single eagerly built instance; callers use it for init and for the shared
     * newProgressSteps field.
     */
    public static AchievementManager getInstance() {
        return mAchievementMgr;
    }

    private Context getContext() {
        return context;
    }

    /**
     * Static shortcut to the stored Context, null until init has run.
     */
    public static Context get() {
        return getInstance().getContext();
    }

    /**
     * Must run after init, because the scanning path resolves names through the stored Context.
     * The all-ids list comes from UserProfile when a non-empty one is saved, otherwise from
     * R.string. The locked list is restored the same way, or else seeded with every id. The
     * unlocked list is always taken from UserProfile.
     */
    public static void initArraylists() {
        // Reflection over the generated R.string class, whose public static int fields are one per
        // string resource, named after the resource.
        Field[] fields = R.string.class.getFields();
        try {
            // An empty saved list is treated like a missing one, which triggers a fresh scan.
            if (UserProfile.getAllAchievementsArrayList()!=null && UserProfile.getAllAchievementsArrayList().size()!=0){
                mAllAchievementsList = UserProfile.getAllAchievementsArrayList() ;
            }else {
                // Names are matched with a substring test. On Play Store builds, "achievement_id"
                // also matches names that end in "_amazon", so those ids join the list as well.
                for (Field field : fields) {
                    String achievements_name = field.getName();
                    if (BuildConstants.BUILT_FOR_MARKET == BuildConstants.MARKET.PLAYSTORE) {
                        if (achievements_name.contains("achievement_id")) {
                            // For a static field, Field.getInt ignores its object argument and
                            // returns the resource id stored in the field.
                            int value_id = field.getInt(R.string.class);
                            mAllAchievementsList.add(value_id);
                            // Resolves the string value of the same resource by its name and
                            // stores it under the resource id.
                            mAchievementsHashMap.put(value_id, getStringResourceByName(achievements_name, context));
                        }
                    } else if (BuildConstants.BUILT_FOR_MARKET == BuildConstants.MARKET.AMAZON) {
                        if (achievements_name.contains("achievement_id_amazon")) {
                            int value_id = field.getInt(R.string.class);
                            mAllAchievementsList.add(value_id);
                            mAchievementsHashMap.put(value_id, getStringResourceByName(achievements_name, context));
                        }
                    }

                }
            }

            // An empty saved locked list counts as none, so every id from mAllAchievementsList is
            // copied in as locked.
            if (UserProfile.getLockedAchievementsArrayList() != null && UserProfile.getLockedAchievementsArrayList().size() != 0) {
                mLockedAchievementsList = UserProfile.getLockedAchievementsArrayList();
            }else {
                mLockedAchievementsList.addAll(mAllAchievementsList);   //initially all achievements will be there in Locked list

            }

            // Taken as is, with no null or emptiness check, unlike the two lists above.
            mUnlockedAchievementsList = UserProfile.getUnlockedAchievementsArrayList();

        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

    }

    //________________________________Utils Function___________________________________________________________

    private static void unlockSafe(int id) {
        // The string resource holds the identifier the games service expects; resolving it needs
        // the Context from init.
        String achievementID = context.getResources().getString(id);
        if (BuildConstants.BUILT_FOR_MARKET == BuildConstants.MARKET.PLAYSTORE) {
            GoogleApiClient mGoogleApiClient = ConfigSingleton.getInstance().getmGoogleApiClient();
            // On Play Store builds, the unlock is sent only when a client exists and is connecting
            // or connected; otherwise nothing happens, the id stays locked, and the next check
            // tries again.
            if (mGoogleApiClient != null && (mGoogleApiClient.isConnecting() || mGoogleApiClient.isConnected())) {
                try {
                    Games.Achievements.unlock(mGoogleApiClient, achievementID);
                    // The lists move only after unlock returns without throwing; an exception
                    // leaves the id in the locked list.
                    mLockedAchievementsList.remove(Integer.valueOf(id));    //because we want to remove the id not the position
                    mUnlockedAchievementsList.add(id);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (BuildConstants.BUILT_FOR_MARKET == BuildConstants.MARKET.AMAZON) {
            if (AmazonGamesManager.getInstance().getAmazonGamesClient() != null) {
                // Amazon builds mark an unlock as 100 percent progress. This branch leaves both
                // lists unchanged, so the id remains in the locked list for later checks.
                AmazonGamesManager.getInstance().getAmazonGamesClient().getAchievementsClient().updateProgress(achievementID, 100.0f);
            }
        }

    }

    /**
     * The value is passed straight to updateProgress as the total progress, not added to earlier
     * progress; every caller shown passes a percentage capped at 100.
     */
    private static void incrementAmazonIncrementalAchievementSafe(int id, float progressValue) {
        String achievementID = context.getResources().getString(id);
        if (AmazonGamesManager.getInstance().getAmazonGamesClient() != null) {
            AmazonGamesManager.getInstance().getAmazonGamesClient().getAchievementsClient().updateProgress(achievementID, progressValue);
        }
    }

    /**
     * Resolves the resource id, then sends the increment under the same connection guard as
     * unlockSafe. When the client is absent the steps are dropped, not queued.
     */
    private static void incrementAchievementProgressSafe(int id, int incrementedSteps) {
        String achievementID = context.getResources().getString(id);
        GoogleApiClient mGoogleApiClient = ConfigSingleton.getInstance().getmGoogleApiClient();
        if (mGoogleApiClient != null && (mGoogleApiClient.isConnecting() || mGoogleApiClient.isConnected())) {
            try {
                Games.Achievements.increment(mGoogleApiClient, achievementID, incrementedSteps);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * String overload for the response callback, which already holds the service identifier from
     * definitionId.
     */
    private static void incrementAchievementProgressSafe(String achievementID, int incrementedSteps) {
        GoogleApiClient mGoogleApiClient = ConfigSingleton.getInstance().getmGoogleApiClient();
        if (mGoogleApiClient != null && (mGoogleApiClient.isConnecting() || mGoogleApiClient.isConnected())) {
            try {
                Games.Achievements.increment(mGoogleApiClient, achievementID, incrementedSteps);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The same connection test the helpers use, exposed so the net-worth checks can avoid
     * advancing stored step counts when the increment would be dropped.
     */
    private static boolean isGamesClientAvailable() {
        GoogleApiClient mGoogleApiClient = ConfigSingleton.getInstance().getmGoogleApiClient();
        return mGoogleApiClient != null && (mGoogleApiClient.isConnecting() || mGoogleApiClient.isConnected());
    }

    /**
     * Runs in two phases: the steps are stored now and the reset request is sent, and the
     * increment happens later in the response callback. Example: passing 25 stores 25, and a reply
     * with updateOccurred true adds 25 steps to the reset achievement.
     */
    public static void resetIncrementalAchievementToReducedProgress(int id, int newProgressSteps ) {
        getInstance().newProgressSteps = newProgressSteps;
        String achievementID = context.getResources().getString(id);
        // Each call builds a new helper wired to the shared callback.
        mNetworkManagerHelper = new NetworkManagerHelper(mHttpRequestResponseInterface,context);
        mNetworkManagerHelper.resetAchievement(achievementID);


    }

    /**
     * Finds a string resource by its name. getIdentifier returns 0 when no resource matches, and
     * getString(0) then throws Resources.NotFoundException; names taken from R.string fields
     * always exist.
     */
    private static String getStringResourceByName(String aString, Context context) {
        String packageName = context.getPackageName();
        int resId = context.getResources().getIdentifier(aString, "string", packageName);
        String value = context.getResources().getString(resId);
        return value;
    }

    // ___________________________Achievement Check and Operation_________________________________________________
    public static void checkAndUnlockOneTimeAchievements() {
        // Each check pairs a UserProfile threshold with membership in the locked list, so a
        // request is sent only while the id is still locked. The two market branches use the same
        // thresholds with the matching resource ids. Example: a daily score of 150000 unlocks the
        // 100k achievement but not the power-user one, which needs 500000.
        if (BuildConstants.BUILT_FOR_MARKET == BuildConstants.MARKET.PLAYSTORE) {

            if (UserProfile.getChips() >= mCreditsForNoviceUser && mLockedAchievementsList.contains(R.string.novice_user_achievement_id)) {
                unlockSafe(R.string.novice_user_achievement_id);
            }
            // Both daily-score achievements can unlock in the same call once the score reaches
            // 500000.
            if (mLockedAchievementsList.contains(R.string.power_user_achievement_id) && UserProfile.getDailyScore() >= 500000) {
                unlockSafe(R.string.power_user_achievement_id);
            }
            if (mLockedAchievementsList.contains(R.string.k_100_achievement_id) && UserProfile.getDailyScore() >= 100000) {
                unlockSafe(R.string.k_100_achievement_id);
            }
            // Uses mFreeSpinCountForAchievement, so changing that field moves this threshold in
            // both branches.
            if (UserProfile.getFreeSpinCounter() >= mFreeSpinCountForAchievement && mLockedAchievementsList.contains(R.string.three_free_spins_achievement_id)) {
                unlockSafe(R.string.three_free_spins_achievement_id);
            }
            if (UserProfile.getSuperSpinnerNumberOfGamesPlayedCounter() >= 1 && mLockedAchievementsList.contains(R.string.super_spinner_achievement_id)) {
                unlockSafe(R.string.super_spinner_achievement_id);
            }

            if (UserProfile.getSuperJackpotCounter() >= 1 && mLockedAchievementsList.contains(R.string.super_jackpot_achievement_id)) {
                unlockSafe(R.string.super_jackpot_achievement_id);
            }
            // Double needs at least one jackpot and one super jackpot; triple below also needs one
            // super spinner game, so one call can unlock both.
            if (UserProfile.getJackpotCounter() >= 1 && UserProfile.getSuperJackpotCounter() >= 1 && mLockedAchievementsList.contains(R.string.double_jackpot_whammy_achievement_id)) {
                unlockSafe(R.string.double_jackpot_whammy_achievement_id);
            }
            if (UserProfile.getJackpotCounter() >= 1 && UserProfile.getSuperJackpotCounter() >= 1 && UserProfile.getSuperSpinnerNumberOfGamesPlayedCounter() >= 1 && mLockedAchievementsList.contains(R.string.triple_jackpot_whammy_achievement_id)) {
                unlockSafe(R.string.triple_jackpot_whammy_achievement_id);
            }
            // Counts spins over the player's whole history, not just the current session.
            if (UserProfile.getNumberOfSpinFromBeginningCounter() >= 500 && mLockedAchievementsList.contains(R.string.five_hundred_spins_achievement_id)) {
                unlockSafe(R.string.five_hundred_spins_achievement_id);
            }
            if (UserProfile.getJackpotCounter() >= 1 && mLockedAchievementsList.contains(R.string.jackpot_achievement_id)) {
                unlockSafe(R.string.jackpot_achievement_id);
            }
            // at least one of these mini games must have been played
            if ((UserProfile.getSuperDerbyNumberOfGamesPlayedCounter() > 0 || UserProfile.getTurkeySmashNumberOfGamesPlayedCounter() > 0 || UserProfile.getSuperSpinnerNumberOfGamesPlayedCounter() > 0 || UserProfile.getLPOGNumberOfGamesPlayedCounter() > 0
                    || UserProfile.getMagicCardNumberOfGamesPlayedCounter() > 0 || UserProfile.getCasinoWarNumberOfGamesPlayedCounter() > 0 || UserProfile.getJacksOrBetterNumberOfGamesPlayedCounter() > 0 || UserProfile.getDeucesWildNumberOfGamesPlayedCounter() > 0) && mLockedAchievementsList.contains(R.string.first_minigame_achievement_id)) {
                unlockSafe(R.string.first_minigame_achievement_id);
            }
            // A boolean flag, not a counter, so the achievement follows the unlock state directly.
            if (UserProfile.isHalloweenClassicSlotsUnlocked() && mLockedAchievementsList.contains(R.string.premium_user_halloween_slots_achievement_id)) {
                unlockSafe(R.string.premium_user_halloween_slots_achievement_id);
            }
            if (UserProfile.getSpiderSquishCounter() >= 10 && mLockedAchievementsList.contains(R.string.halloween_spider_squisher_achievement_id)) {
                unlockSafe(R.string.halloween_spider_squisher_achievement_id);
            }
            // The 100 and 1000 power-spin tiers are checked on their own, so a counter of 1000 can
            // unlock both in one call.
            if (UserProfile.getPowerSpinCounter() >= 100 && mLockedAchievementsList.contains(R.string.power_spinner_achievement_id)) {
                unlockSafe(R.string.power_spinner_achievement_id);
            }
            if (UserProfile.getPowerSpinCounter() >= 1000 && mLockedAchievementsList.contains(R.string.super_power_spinner_achievement_id)) {
                unlockSafe(R.string.super_power_spinner_achievement_id);
            }
            if (UserProfile.getNudgeHoldTotalUsedCount() >= 500 && mLockedAchievementsList.contains(R.string.nudge_master_achievement_id)) {
                unlockSafe(R.string.nudge_master_achievement_id);
            }
            // Compared with a threshold of 300 in whatever unit getHoursPlayedWithTwoXMultiplier
            // returns.
            if (UserProfile.getHoursPlayedWithTwoXMultiplier() >= 300 && mLockedAchievementsList.contains(R.string.multiplier_maniac_achievement_id)) {
                unlockSafe(R.string.multiplier_maniac_achievement_id);
            }
        } else if (BuildConstants.BUILT_FOR_MARKET == BuildConstants.MARKET.AMAZON) {
            // In this branch unlockSafe sends 100 percent progress without changing the lists, so
            // met conditions send their update again on each check.
            if (UserProfile.getChips() >= mCreditsForNoviceUser && mLockedAchievementsList.contains(R.string.novice_user_achievement_id_amazon)) {
                unlockSafe(R.string.novice_user_achievement_id_amazon);
            }
            if (mLockedAchievementsList.contains(R.string.power_user_achievement_id_amazon) && UserProfile.getDailyScore() >= 500000) {
                unlockSafe(R.string.power_user_achievement_id_amazon);
            }
            if (mLockedAchievementsList.contains(R.string.k_100_achievement_id_amazon) && UserProfile.getDailyScore() >= 100000) {
                unlockSafe(R.string.k_100_achievement_id_amazon);
            }
            if (UserProfile.getFreeSpinCounter() >= mFreeSpinCountForAchievement && mLockedAchievementsList.contains(R.string.three_free_spins_achievement_id_amazon)) {
                unlockSafe(R.string.three_free_spins_achievement_id_amazon);

            }
            if (UserProfile.getSuperSpinnerNumberOfGamesPlayedCounter() >= 1 && mLockedAchievementsList.contains(R.string.super_spinner_achievement_id_amazon)) {
                unlockSafe(R.string.super_spinner_achievement_id_amazon);
            }

            if (UserProfile.getSuperJackpotCounter() >= 1 && mLockedAchievementsList.contains(R.string.super_jackpot_achievement_id_amazon)) {
                unlockSafe(R.string.super_jackpot_achievement_id_amazon);
            }
            if (UserProfile.getJackpotCounter() >= 1 && UserProfile.getSuperJackpotCounter() >= 1 && mLockedAchievementsList.contains(R.string.double_jackpot_whammy_achievement_id_amazon)) {
                unlockSafe(R.string.double_jackpot_whammy_achievement_id_amazon);
            }
            if (UserProfile.getJackpotCounter() >= 1 && UserProfile.getSuperJackpotCounter() >= 1 && UserProfile.getSuperSpinnerNumberOfGamesPlayedCounter() >= 1 && mLockedAchievementsList.contains(R.string.triple_jackpot_whammy_achievement_id_amazon)) {
                unlockSafe(R.string.triple_jackpot_whammy_achievement_id_amazon);
            }
            if (UserProfile.getNumberOfSpinFromBeginningCounter() >= 500 && mLockedAchievementsList.contains(R.string.five_hundred_spins_achievement_id_amazon)) {
                unlockSafe(R.string.five_hundred_spins_achievement_id_amazon);
            }
            if (UserProfile.getJackpotCounter() >= 1 && mLockedAchievementsList.contains(R.string.jackpot_achievement_id_amazon)) {
                unlockSafe(R.string.jackpot_achievement_id_amazon);
            }
            // at least one of these mini games must have been played

            if ((UserProfile.getSuperDerbyNumberOfGamesPlayedCounter() > 0 || UserProfile.getTurkeySmashNumberOfGamesPlayedCounter() > 0 || UserProfile.getSuperSpinnerNumberOfGamesPlayedCounter() > 0 || UserProfile.getLPOGNumberOfGamesPlayedCounter() > 0
                    || UserProfile.getMagicCardNumberOfGamesPlayedCounter() > 0 || UserProfile.getCasinoWarNumberOfGamesPlayedCounter() > 0 || UserProfile.getJacksOrBetterNumberOfGamesPlayedCounter() > 0 || UserProfile.getDeucesWildNumberOfGamesPlayedCounter() > 0) && mLockedAchievementsList.contains(R.string.first_minigame_achievement_id_amazon)) {
                unlockSafe(R.string.first_minigame_achievement_id_amazon);
            }
            if (UserProfile.isHalloweenClassicSlotsUnlocked() && mLockedAchievementsList.contains(R.string.premium_user_halloween_slots_achievement_id_amazon)) {
                unlockSafe(R.string.premium_user_halloween_slots_achievement_id_amazon);

            }
            if (UserProfile.getSpiderSquishCounter() >= 10 && mLockedAchievementsList.contains(R.string.halloween_spider_squisher_achievement_id_amazon)) {
                unlockSafe(R.string.halloween_spider_squisher_achievement_id_amazon);

            }
            if (UserProfile.getPowerSpinCounter() >= 100 && mLockedAchievementsList.contains(R.string.power_spinner_achievement_id_amazon)) {
                unlockSafe(R.string.power_spinner_achievement_id_amazon);

            }
            if (UserProfile.getPowerSpinCounter() >= 1000 && mLockedAchievementsList.contains(R.string.super_power_spinner_achievement_id_amazon)) {
                unlockSafe(R.string.super_power_spinner_achievement_id_amazon);

            }
            if (UserProfile.getNudgeHoldTotalUsedCount() >= 500 && mLockedAchievementsList.contains(R.string.nudge_master_achievement_id_amazon)) {
                unlockSafe(R.string.nudge_master_achievement_id_amazon);
            }
            if (UserProfile.getHoursPlayedWithTwoXMultiplier() >= 300 && mLockedAchievementsList.contains(R.string.multiplier_maniac_achievement_id_amazon)) {
                unlockSafe(R.string.multiplier_maniac_achievement_id_amazon);
            }
        }
    }

    /**
     * Play Store net-worth progress counts one step per 10000 of net worth, and only the
     * difference from the steps already stored is sent. Example: a net worth of 1,250,000 gives
     * 125 steps; with 100 stored, 25 are sent and the stored count becomes 125.
     */
    public static void checkAndIncrementNetworthIncrementalAchievements() {


        // net worth achievements
        if (UserProfile.getSlotKingAchievementSteps() < 500 && mLockedAchievementsList.contains(R.string.slot_king_achievement_id) && isGamesClientAvailable()) {
            // The cast truncates the quotient, so 19999 of net worth counts as 1 step.
            int incrementSteps = (int) (UserProfile.getNetWorthInCash() / 10000) - UserProfile.getSlotKingAchievementSteps();
            incrementAchievementProgressSafe(R.string.slot_king_achievement_id, incrementSteps);    //steps need to be passed here instead of progress percentage
            // The stored step count is advanced only when a client is connecting or connected, so
            // unsent steps are sent on a later check.
            UserProfile.setSlotKingAchievementSteps(UserProfile.getSlotKingAchievementSteps() + incrementSteps);
        }

        // Same formula as the tier above, but this tier stops once the stored steps reach 100.
        if (UserProfile.getSlotProAchievementSteps() < 100 && mLockedAchievementsList.contains(R.string.slot_pro_achievement_id) && isGamesClientAvailable()) {
            int incrementSteps = (int) (UserProfile.getNetWorthInCash() / 10000) - UserProfile.getSlotProAchievementSteps();
            incrementAchievementProgressSafe(R.string.slot_pro_achievement_id, incrementSteps);
            UserProfile.setSlotProAchievementSteps(UserProfile.getSlotProAchievementSteps() + incrementSteps);
        }


    }

    /**
     * Amazon net-worth progress is sent as an absolute percentage each call, with no stored steps.
     * Example: a net worth of 250,000 gives 25 percent of the 1 million tier and 5 percent of the
     * 5 million tier.
     */
    public static void checkAndIncrementNetworthIncrementalAchievementsAmazon() {
        if (mLockedAchievementsList.contains(R.string.slot_pro_achievement_id_amazon)) {
            float progress = (UserProfile.getNetWorthInCash() / 1000000f) * 100; // percentage of 1 million, capped at 100%
            if (progress < 100.0f) {
                incrementAmazonIncrementalAchievementSafe(R.string.slot_pro_achievement_id_amazon, progress);
            } else {
                incrementAmazonIncrementalAchievementSafe(R.string.slot_pro_achievement_id_amazon, 100.0f);
            }
        }

        if (mLockedAchievementsList.contains(R.string.slot_king_achievement_id_amazon)) {
            float progress = (UserProfile.getNetWorthInCash() / 5000000f) * 100; // percentage of 5 million, capped at 100%
            if (progress < 100.0f) {
                incrementAmazonIncrementalAchievementSafe(R.string.slot_king_achievement_id_amazon, progress);
            } else {
                incrementAmazonIncrementalAchievementSafe(R.string.slot_king_achievement_id_amazon, 100.0f);
            }
        }

    }

    /**
     * Play Store credit tiers each take 10000 steps, so each divisor is the tier target divided by
     * 10000: 10000 for 100 million, 25000 for 250 million, and so on. Example: 3,000,000 chips
     * give 300 steps on the first tier; with 250 stored, 50 are sent.
     */
    public static void checkAndIncrementCreditsAchievements() {

        // credits achievements
        if (UserProfile.getHundredMilAchievementSteps() < 10000 && mLockedAchievementsList.contains(R.string.million_100_achievement_id)) { //only 10000 steps needed
            int incrementSteps = (int) (UserProfile.getChips() / 10000) - UserProfile.getHundredMilAchievementSteps();
            // Only positive differences are sent, so losing chips never lowers the stored steps.
            // These tiers are not gated on isGamesClientAvailable, so the stored steps advance
            // even when the helper skips the call.
            if (incrementSteps > 0) {
                incrementAchievementProgressSafe(R.string.million_100_achievement_id, incrementSteps);    //steps need to be passed here instead of progress percentage
                UserProfile.setHundredMilAchievementSteps(UserProfile.getHundredMilAchievementSteps() + incrementSteps);
            }
        }

        if (UserProfile.getTwoFiftyMilAchievementSteps() < 10000 && mLockedAchievementsList.contains(R.string.million_250_achievement_id)) {
            // 25000 per step means the 10000-step cap is reached at 250 million chips.
            int incrementSteps = (int) (UserProfile.getChips() / 25000) - UserProfile.getTwoFiftyMilAchievementSteps();
            if (incrementSteps > 0) {
                incrementAchievementProgressSafe(R.string.million_250_achievement_id, incrementSteps);
                UserProfile.setTwoFiftyMilAchievementSteps(UserProfile.getTwoFiftyMilAchievementSteps() + incrementSteps);
            }
        }

        if (UserProfile.getFiveHundredMilAchievementSteps() < 10000 && mLockedAchievementsList.contains(R.string.million_500_achievement_id)) {
            int incrementSteps = (int) (UserProfile.getChips() / 50000) - UserProfile.getFiveHundredMilAchievementSteps();
            if (incrementSteps > 0) {
                incrementAchievementProgressSafe(R.string.million_500_achievement_id, incrementSteps);
                UserProfile.setFiveHundredMilAchievementSteps(UserProfile.getFiveHundredMilAchievementSteps() + incrementSteps);
            }
        }

        if (UserProfile.getBillionaireClubAchievementSteps() < 10000 && mLockedAchievementsList.contains(R.string.billionaires_club_achievement_id)) {
            // Each step is 100000 chips, 10000 steps reach one billion.
            int incrementSteps = (int) (UserProfile.getChips() / 100000) - UserProfile.getBillionaireClubAchievementSteps();
            if (incrementSteps > 0) {
                incrementAchievementProgressSafe(R.string.billionaires_club_achievement_id, incrementSteps);
                UserProfile.setBillionaireClubAchievementSteps(UserProfile.getBillionaireClubAchievementSteps() + incrementSteps);
            }
        }

        if (UserProfile.getBillionaireBabyAchievementSteps() < 10000 && mLockedAchievementsList.contains(R.string.billionaire_baby_achievement_id)) {
            int incrementSteps = (int) (UserProfile.getChips() / 200000) - UserProfile.getBillionaireBabyAchievementSteps();
            if (incrementSteps > 0) {
                incrementAchievementProgressSafe(R.string.billionaire_baby_achievement_id, incrementSteps);
                UserProfile.setBillionaireBabyAchievementSteps(UserProfile.getBillionaireBabyAchievementSteps() + incrementSteps);
            }
        }

        if (UserProfile.getMultiBillionaireAchievementSteps() < 10000 && mLockedAchievementsList.contains(R.string.multi_billionaire_achievement_id)) {
            // 300000 per step, so 10000 steps match three billion chips.
            int incrementSteps = (int) (UserProfile.getChips() / 300000) - UserProfile.getMultiBillionaireAchievementSteps();
            if (incrementSteps > 0) {
                incrementAchievementProgressSafe(R.string.multi_billionaire_achievement_id, incrementSteps);
                UserProfile.setMultiBillionaireAchievementSteps(UserProfile.getMultiBillionaireAchievementSteps() + incrementSteps);
            }
        }
    }

    /**
     * Amazon credit progress is the chip count as a percentage of each tier target, sent in full
     * each call and capped at 100. Example: 50 million chips give 50, 20, 10, 5, 2.5 and about
     * 1.67 percent across the six tiers.
     */
    public static void checkAndIncrementCreditsAchievementsAmazon() {

        // progress is the percentage of the target credits, capped at 100%
        if (mLockedAchievementsList.contains(R.string.million_100_achievement_id_amazon)) {
            float progress = (UserProfile.getChips() / 100000000f) * 100;
            if (progress < 100.0f) {
                incrementAmazonIncrementalAchievementSafe(R.string.million_100_achievement_id_amazon, progress);
            } else {
                incrementAmazonIncrementalAchievementSafe(R.string.million_100_achievement_id_amazon, 100.0f);
            }

        }

        if (mLockedAchievementsList.contains(R.string.million_250_achievement_id_amazon)) {
            float progress = (UserProfile.getChips() / 250000000f) * 100;
            if (progress < 100.0f) {
                incrementAmazonIncrementalAchievementSafe(R.string.million_250_achievement_id_amazon, progress);
            } else {
                incrementAmazonIncrementalAchievementSafe(R.string.million_250_achievement_id_amazon, 100.0f);
            }

        }

        if (mLockedAchievementsList.contains(R.string.million_500_achievement_id_amazon)) {
            float progress = (UserProfile.getChips() / 500000000f) * 100;
            if (progress < 100.0f) {
                incrementAmazonIncrementalAchievementSafe(R.string.million_500_achievement_id_amazon, progress);
            } else {
                incrementAmazonIncrementalAchievementSafe(R.string.million_500_achievement_id_amazon, 100.0f);
            }

        }

        if (mLockedAchievementsList.contains(R.string.billionaires_club_achievement_id_amazon)) {
            float progress = (UserProfile.getChips() / 1000000000f) * 100;
            if (progress < 100.0f) {
                incrementAmazonIncrementalAchievementSafe(R.string.billionaires_club_achievement_id_amazon, progress);
            } else {
                incrementAmazonIncrementalAchievementSafe(R.string.billionaires_club_achievement_id_amazon, 100.0f);
            }
        }

        if (mLockedAchievementsList.contains(R.string.billionaire_baby_achievement_id_amazon)) {
            float progress = (UserProfile.getChips() / 2000000000f) * 100;
            if (progress < 100.0f) {
                incrementAmazonIncrementalAchievementSafe(R.string.billionaire_baby_achievement_id_amazon, progress);
            } else {
                incrementAmazonIncrementalAchievementSafe(R.string.billionaire_baby_achievement_id_amazon, 100.0f);
            }
        }

        if (mLockedAchievementsList.contains(R.string.multi_billionaire_achievement_id_amazon)) {
            // The float literal keeps the division in floating point, so a target above the int
            // range poses no problem.
            float progress = (UserProfile.getChips() / 3000000000f) * 100;
            if (progress < 100.0f) {
                incrementAmazonIncrementalAchievementSafe(R.string.multi_billionaire_achievement_id_amazon, progress);
            } else {
                incrementAmazonIncrementalAchievementSafe(R.string.multi_billionaire_achievement_id_amazon, 100.0f);
            }
        }


    }


    /**
     * Unlocks one given id if it is still locked; the caller must pass the resource id that
     * matches the current market.
     */
    public static void checkForSpecificAchievement(int resourceID) {
        if (mLockedAchievementsList.contains(resourceID)) {
            unlockSafe(resourceID);
        }


    }

    /**
     * Play Store step increment for one id; the steps are a delta passed through as is, and
     * nothing is stored in UserProfile.
     */
    public static void incrementSpecificAchievement(int resourceID, int incrementSteps) {
        if (mLockedAchievementsList.contains(resourceID)) {

            incrementAchievementProgressSafe(resourceID, incrementSteps);

        }


    }
    /**
     * Converts a value and its maximum to a percentage capped at 100. Example: 30 of 120 sends 25.
     * With maxValue 0 and a positive currentValue the quotient is Infinity, which takes the 100
     * branch.
     */
    public static void incrementSpecificAchievementAmazon(int resourceID, float currentValue, float maxValue) {
        if (mLockedAchievementsList.contains(resourceID)) {
            float progress = (currentValue / maxValue) * 100;
            if (progress < 100.0f) {
                incrementAmazonIncrementalAchievementSafe(resourceID, progress);
            } else {
                incrementAmazonIncrementalAchievementSafe(resourceID, 100.0f);
            }


        }

    }
    // ______________________Getters and Setters______________________________

    public static ArrayList<Integer> getmAllAchievementsList() {
        // Returns the same list object that the checks read, so changes a caller makes to it take
        // effect immediately.
        return mAllAchievementsList;
    }

    public static void setmAllAchievementsList(ArrayList<Integer> mAllAchievementsList) {
        // Replaces the reference outright; mAchievementsHashMap and the locked list are not
        // rebuilt to match.
        AchievementManager.mAllAchievementsList = mAllAchievementsList;
    }

    public static ArrayList<Integer> getmLockedAchievementsList() {
        // The live locked list, the one that decides which ids every check may still send.
        return mLockedAchievementsList;
    }

    public static void setmLockedAchievementsList(ArrayList<Integer> mLockedAchievementsList) {
        // Swapping this list changes at once which achievements the check methods consider still
        // locked.
        AchievementManager.mLockedAchievementsList = mLockedAchievementsList;
    }

    public static ArrayList<Integer> getmUnlockedAchievementsList() {
        // The live unlocked list; unlockSafe appends to it on Play Store builds.
        return mUnlockedAchievementsList;
    }

    public static void setmUnlockedAchievementsList(ArrayList<Integer> mUnlockedAchievementsList) {
        // Replaces the reference that later unlocks append to.
        AchievementManager.mUnlockedAchievementsList = mUnlockedAchievementsList;
    }


}
