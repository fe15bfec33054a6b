package com.zenrarel.SlotMachine;

import android.app.Activity;
import android.content.Context;

import com.android.vending.billing.IInAppBillingService;
import com.zenrarel.SlotMachine.dialogmanager.ingamemessaging.InGameMessageNotificationInterface;
import com.zenrarel.SlotMachine.lobby.sublobby.SlotsInfoDataManagerSingleton;
import com.zenrarel.SlotMachine.machine.SlotsMultiPlayerManager;
import com.zenrarel.SlotMachine.util.SlotConstants;
import com.zenrarel.SlotMachine.util.UserProfile;
import com.zenrarel.SlotMachine.util.Utils;
import com.zenrarel.common.ZenrarelLogger;
import com.zenrarel.common.Utils_AdLib;
import com.zenrarel.library.adlibrary_dev.AdLibrary;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.supersonic.mediationsdk.sdk.Supersonic;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;

/**
 * Nearly every member is static, so the class acts as a global registry. The instance exists only
 * to carry four instance fields: the bot score arrays, the billing service, the extras data and
 * the in-game message callback.
 */
public class ConfigSingleton {

    /**
     * Created when the class is first loaded, so getInstance() never returns null and needs no
     * lazy check. The class declares no constructor, so the compiler's default public one exists.
     * Any further instance would share every static field but have its own copies of the four
     * instance fields.
     */
    private static ConfigSingleton mConfigSingletonInstance = new ConfigSingleton();
    /**
     * These collection fields start out empty rather than null, so their getters return a usable
     * container before any configuration arrives. A setter given null replaces the container with
     * null, and callers would then get null back.
     */
    private static ArrayList<Coinpack> mCoinPacksArrayList = new ArrayList<>();
    private static ArrayList<Powerups> mPowerUpsArrayList = new ArrayList<>();
    private static ArrayList<Powerups> mPremiumPowerupsArrayList = new ArrayList<>();
    private static ArrayList<Powerups> mComboPowerupsArrayList = new ArrayList<>();
    private static ArrayList<Powerups> mBoostsPowerupsArrayList = new ArrayList<>();
    private static ArrayList<MiniGames> mMiniGamesArrayList = new ArrayList<>();
    /**
     * Maps an item key to an enabled flag. HashMap.get returns null for a key that was never
     * stored, and unboxing that null into a primitive boolean throws NullPointerException, so
     * readers need a containsKey or null check first.
     */
    private static HashMap<String, Boolean> mInAppItemsEnabled = new HashMap<>();
    /**
     * Integer keys; what each number means is decided by the code that fills the map, and nothing
     * here checks for gaps or duplicates.
     */
    private static HashMap<Integer, LevelProgressionInfo> mLevelProgressionInfoMap = new HashMap<>();
    private static HashMap<String, MachineInfo> mMachineInfoMap = new HashMap<>();
    private static HashMap<String, VideoPokerUI> mVideoPokerUIInfoMap = new HashMap<>();
    /**
     * Keyed by the slot enum rather than by a string, unlike the machine info map above, which is
     * keyed by String.
     */
    private static HashMap<SlotsInfoDataManagerSingleton.ListOfSlots, MachineUIInfo> mMachineUIInfoMap = new HashMap<>();
    /**
     * Has no initializer, unlike the collections above, so its getter returns null until
     * setmConfigFileHasMap is called.
     */
    private static HashMap<String, Object> mConfigFileHasMap;
    private static int mVideoRewardCoins;
    private static int mTournamentWinningReward;
    private static GoogleApiClient mGoogleApiClient;
    private static int mSuperJackpotInitialKittyAmt;
    private static int mTimeIntervalBetweenKittyAddition;
    private static int mSuperJackpotKittyAdditionAmt;
    /**
     * These four kitty values are kept as Strings while the related kitty amounts and upgrade cost
     * are ints, so any numeric parsing happens in the code that reads them, and text that is not a
     * number fails there rather than here.
     */
    private static String mInitialKitty_DefaultValue;
    private static String mInitialKitty_2XValue;
    private static String mKittyIncrementerDefaultValue;
    private static String mKittyIncrementer2XValue;
    private static int mSuperJackpotUpgradedIntialKittyAmt;
    private static int mSuperJackpotUpgradedAdditionAmt;
    private static int mJackpotKittyUpgradeCost;
    /**
     * Plain static flag with no default other than false; nothing in this class reads it apart
     * from its getter.
     */
    private static boolean isLocalNotificationOn;
    /**
     * The int product 20 * 3500000 is 70000000. That fits in an int, so it is computed without
     * overflow and then widened to long. The field has no setter, so the value stays fixed for the
     * life of the process.
     */
    private static long mMaxHeapSizeLimit = 20 * 3500000;
    private static FreeCoinsInfo mFreeCoinsInfo;
    private static boolean isRewardedVideoInitialised;
    /**
     * Static callback reference. It keeps whatever object was last set, which stays reachable
     * until it is replaced or cleared with null.
     */
    private static UpdateUIForClassicMachineInterface updateUIForClassicMachineInterface;
    private static ArrayList<DailyBonusInfo> mDailyBonusInfoList = new ArrayList<>();
    /**
     * Zero-length arrays rather than null, so the first call to each lazy getter below sees length
     * 0 and installs its seven-entry default.
     */
    private static BonusState[] mBonusStateArray = new BonusState[0];
    private static BonusState[] mSuperSundayStateArray = new BonusState[0];
    private static BonusState[] mDailyBonusStateArray = new BonusState[0];
    /**
     * Each machine's XP data is kept as a raw JSONArray; this class never reads inside it, so its
     * layout is defined entirely by the code that fills and reads it.
     */
    private static HashMap<Machines, JSONArray> mXPForMachinesMap = new HashMap<>();
    /**
     * Keyed by the EventsForXP enum declared below; an event with no entry makes get return null,
     * which throws if it is unboxed straight into an int.
     */
    private static HashMap<EventsForXP, Integer> mXPForEventsMap = new HashMap<>();
    private static int fivehundredSpinsReward;
    private static int spiderSquashReward;
    /**
     * Start and end dates are held as unparsed Strings; no format check or ordering between start
     * and end is done here.
     */
    private static String valentineUpdateStartDate, valentineUpdateEndDate, halloweenUpdateStartDate;
    private static String christmasUpdateStartDate, christmasUpdateEndDate, specialEventUpdateStartDate;
    private static String rioUpdateEndDate, rioUpdateStartDate, multiplayerLiveStartDate, specialEventUpdateEndDate, halloweenUpdateEndDate;
    private static int spiderSquashNumberOfSpins;
    private static Supersonic mMediationAgent;
    private static int turkeySmashOnReelsRangeLowerLimit, turkeySmashOnReelsRange, christmasOnReelsRangeLowerLimit, christmasOnReelsRange;
    /**
     * Public, mutable and static, so any code can flip it directly without a setter. It starts
     * true.
     */
    public static boolean shouldShowGoToSlotMachinePlusPopUp = true;
    /**
     * Instance field: it is reachable only through getInstance() and stays null until
     * setRandomScoreArraysForBot is called.
     */
    RandomScoreArraysForBot randomScoreArraysForBot = null;

    /**
     * Instance-level billing service handle, null until setmInAppBillingService stores one.
     */
    IInAppBillingService mInAppBillingService;
    private static int noOfSpinsForDismissFreeCoinsBanner;
    private static int noOfSpinsForRestartFreeCoinsBanner;
    private static int noOfSpinsForFreeCoinsBannerForFirstTime;
    /**
     * Interval value stored as given; its unit is set by the code that supplies and uses it.
     */
    private static int minimumTimeIntervalForConfigFetch;
    private static String pretioApiKey;
    private static boolean isPretioAvailable;
    private static String pretioCategory;
    private static String pretioSubId;
    /**
     * The array reference is stored as is, so the caller's array and this field are the same
     * object.
     */
    private static String[] pretioAvailableCountries;
    /**
     * Created eagerly, so getmGetXtrasData returns a usable object with zeroed values before any
     * configuration is applied.
     */
    private GetXtrasData mGetXtrasData = new GetXtrasData();
    /**
     * Instance-level callback, null until setInGameMessageNotificationInterface is called.
     */
    InGameMessageNotificationInterface inGameMessageNotificationInterface;

    /**
     * Returns the single instance created at class load; it is needed only for the non-static
     * members.
     */
    public static ConfigSingleton getInstance() {
        return mConfigSingletonInstance;
    }

    public RandomScoreArraysForBot getRandomScoreArraysForBot() {
        return randomScoreArraysForBot;
    }

    public void setRandomScoreArraysForBot(RandomScoreArraysForBot randomScoreArraysForBot) {
        this.randomScoreArraysForBot = randomScoreArraysForBot;
    }



    /**
     * Returns the live map itself, so entries put by a caller change what every other reader sees.
     */
    public static HashMap<String, Boolean> getmInAppItemsEnabled() {
        return mInAppItemsEnabled;
    }

    /**
     * Adds a spin result, positive or negative, to the chip balance and every score, then
     * recomputes net worth. The daily, weekly and monthly scores are clamped at zero, while the
     * chip balance and all-time score are not.
     */
    public static void updateScoresAndNetworth(long coinsWon) {

        // The three period scores are read first and written back one at a time below. The chip
        // update in between does not affect them.
        long dailyScore = UserProfile.getDailyScore();
        long weeklyScore = UserProfile.getWeeklyScore();
        long monthlyScore = UserProfile.getMonthlyScore();
        // The chip balance and all-time score take the raw sum, so a loss larger than the balance
        // can leave them negative.
        UserProfile.setChips(UserProfile.getChips() + coinsWon);
        UserProfile.setAllTimeScore(UserProfile.getAllTimeScore() + coinsWon);
        dailyScore = dailyScore + coinsWon;
        // Clamp example: a daily score of 50 and coinsWon of -80 gives -30, so 0 is stored. A
        // later win of 40 then starts from 0 and gives 40, not 10.
        if (dailyScore < 0) {
            UserProfile.setDailyScore(0);
        } else {
            UserProfile.setDailyScore(dailyScore);
        }

        // Same clamp as the daily score, applied to the weekly total on its own. A loss can zero
        // one period score while another stays positive.
        weeklyScore = weeklyScore + coinsWon;
        if (weeklyScore < 0) {
            UserProfile.setWeeklyScore(0);
        } else {
            UserProfile.setWeeklyScore(weeklyScore);
        }

        // Same clamp again for the monthly total.
        monthlyScore = monthlyScore + coinsWon;
        if (monthlyScore < 0) {
            UserProfile.setMonthlyScore(0);
        } else {
            UserProfile.setMonthlyScore(monthlyScore);
        }
        // Runs after setChips, so net worth uses the updated balance. Example: chips 2000,
        // purchased value 10 and cash in hand 5 give 2000 / 4 + 10 + 5 = 515.
        UserProfile.setNetWorthInCash(UserProfile.getChips() / 4
                + UserProfile.getPurchasedValueInCash()
                + UserProfile.getCashInHand());
    }

    /**
     * Same as updateScoresAndNetworth without touching the daily, weekly or monthly scores, so no
     * clamping happens here at all.
     */
    public static void updateAllTimeScoreChipsAndNetworth(long coinsWon) {
        UserProfile.setChips(UserProfile.getChips() + coinsWon);
        UserProfile.setAllTimeScore(UserProfile.getAllTimeScore() + coinsWon);
        // Net worth uses the same formula as the other updaters: a quarter of the chip balance
        // plus purchased value plus cash in hand.
        UserProfile.setNetWorthInCash(UserProfile.getChips() / 4
                + UserProfile.getPurchasedValueInCash()
                + UserProfile.getCashInHand());
    }

    /**
     * Only the purchased value changes. Chips are untouched, but net worth is still recomputed so
     * it never lags behind the new purchased value.
     */
    public static void updatePurchaseValueInCashAndNetworth(long amount) {
        UserProfile.setPurchasedValueInCash(UserProfile.getPurchasedValueInCash() + amount);
        UserProfile.setNetWorthInCash(UserProfile.getChips() / 4
                + UserProfile.getPurchasedValueInCash()
                + UserProfile.getCashInHand());
    }

    /**
     * Adds to cash in hand, which may be negative to spend cash, then recomputes net worth with
     * the shared formula. No lower bound is applied.
     */
    public static void updateCashInhandAndNetworth(long amount) {
        UserProfile.setCashInHand(UserProfile.getCashInHand() + amount);
        UserProfile.setNetWorthInCash(UserProfile.getChips() / 4
                + UserProfile.getPurchasedValueInCash()
                + UserProfile.getCashInHand());
    }

    /**
     * Applies both deltas first and recomputes net worth once at the end. Example: purchased 10
     * becomes 20 and cash 5 becomes 8 with deltas 10 and 3, and net worth reflects both.
     */
    public static void updatePurchasedValueCashInHandAndNetworth(long purchasedValue, long cashInHand) {
        UserProfile.setPurchasedValueInCash(UserProfile.getPurchasedValueInCash() + purchasedValue);
        UserProfile.setCashInHand(UserProfile.getCashInHand() + cashInHand);
        UserProfile.setNetWorthInCash(UserProfile.getChips() / 4
                + UserProfile.getPurchasedValueInCash()
                + UserProfile.getCashInHand());
    }

    /**
     * Sets up the ad library for users who are not pro and have not unlocked ads. The from string
     * is passed through to the library unchanged.
     */
    public static boolean initializeAdLib(Context context, String from) {
        try {

            // The device id is put into the shared default params before the pro check, so it is
            // recorded even when the library itself is never initialized.
            SlotConstants.adLibDefaultParams.put("otherapps_uuid", Utils_AdLib
                    .getAndroidId(context));
            // Both checks must fail before the library is touched. A pro user, or one with ads
            // unlocked, skips initialization entirely.
            if (!Utils.getisPro() && !UserProfile.isAdsUnlocked()) {
                AdLibrary adlibrary =
                        AdLibrary.getInstance();
                // The context is cast to Activity, so a non-Activity context throws
                // ClassCastException, which the catch below absorbs.
                adlibrary.init((Activity) context,
                        SlotConstants.adLibDefaultParams,
                        from,
                        SlotConstants.FLURRY_ID, 0);

            }
        } catch (Exception e) {
            // Any failure, including a bad cast or an error inside init, is only printed; nothing
            // tells the caller that it failed.
            e.printStackTrace();
        }

        // The result is true in every path, so callers cannot tell from it whether initialization
        // happened.
        return true;
    }

    /**
     * Asks the ad library for an interstitial when moving between screens, but only if the user is
     * not pro, has not unlocked ads, a trigger id is pending, and no multiplayer game is running.
     */
    public void showScreenTransitionInterstitial(final String from, Context context) {
        // These log lines only report the state before the check below; they do not change any
        // outcome.
        ZenrarelLogger.d("ads", "ispro : " + Utils.getisPro());
        ZenrarelLogger.d("ads", "adsunlocked : " + SlotConstants.isAdsUnlocked);
        ZenrarelLogger.d("ads", "length : " + (SlotConstants.interstitialTriggerId.length() != 0));
        ZenrarelLogger.d("ads", "multiplayer : " + (SlotsMultiPlayerManager.getInstance().isMultiPlayerCurrentlyRunning()));

        // All four conditions must hold. An empty interstitialTriggerId means no interstitial is
        // pending, and a running multiplayer game always suppresses the ad.
        if (!Utils.getisPro() && !UserProfile.isAdsUnlocked()
                && SlotConstants.interstitialTriggerId.length() != 0
                && !SlotsMultiPlayerManager.getInstance().isMultiPlayerCurrentlyRunning()) {
            ZenrarelLogger.d("AdLibrary", "calling getInterstitialAds()" + from);
            try {

                // The trigger id is cleared before the library call, so the same trigger never
                // requests a second interstitial, even when the request below throws. Some other
                // code has to set a new id before the next ad can be shown.
                SlotConstants.interstitialTriggerId = "";
                AdLibrary adlibrary = AdLibrary.getInstance();
                // The context must be an Activity; a failed cast or a library error lands in the
                // catch and is logged, not rethrown.
                adlibrary.getInterstitialAds((Activity) context, 1, from);

            } catch (Exception e) {
                // The exception is logged under the Slots tag and swallowed, so screen navigation
                // carries on without an ad.
                ZenrarelLogger.d("Slots", "Exception during getInterstitialAds()---->>>" + e.toString());
            }
        }
    }

    /**
     * Sets each classic machine's unlocked flag in UserProfile to true. Calling it again changes
     * nothing, and it never locks a machine.
     */
    public static void unlockAllClassicSlotsMachines() {
        UserProfile.setIsOriginalClassicSlotUnlocked(true);
        UserProfile.setIsOceanTreasureClassicSlotsUnlocked(true);
        UserProfile.setIsSinCityClassicSlotsUnlocked(true);
        UserProfile.setIsJulyFourClassicSlotsUnlocked(true);
        UserProfile.setIsChristmasClassicSlotsUnlocked(true);
        UserProfile.setIsHalloweenClassicSlotsUnlocked(true);
        UserProfile.setIsSportsClassicSlotsUnlocked(true);
        UserProfile.setIsGirlsNightOutClassicSlotsUnlocked(true);
        UserProfile.setIsValentineClassicSlotsUnlocked(true);
        UserProfile.setIsRaceClassicSlotsUnlocked(true);
    }

    /**
     * Same as the classic version, for the four video machine flags listed here.
     */
    public static void unlockAllVideoSlotsMachines() {
        UserProfile.setIsFarmTownVideoSlotsUnlocked(true);
        UserProfile.setIsCarnivalPartyVideoSlotsUnlocked(true);
        UserProfile.setIsFruitSafariVideoSlotsUnlocked(true);
        UserProfile.setIsAquaRushVideoSlotsUnlocked(true);
    }

    /**
     * Lazily installs a seven-entry default, all NOT_RECEIVED, when the array is null or empty,
     * then returns the stored array.
     */
    public static BonusState[] getmDailyBonusStateArray() {
        if (mDailyBonusStateArray == null || mDailyBonusStateArray.length == 0) {
            // The static setter is reached through getInstance(), which behaves the same as
            // calling it on the class directly.
            ConfigSingleton.getInstance().setmDailyBonusStateArray(new ConfigSingleton.BonusState[]{BonusState.NOT_RECEIVED, BonusState.NOT_RECEIVED, BonusState.NOT_RECEIVED, BonusState.NOT_RECEIVED, BonusState.NOT_RECEIVED, BonusState.NOT_RECEIVED, BonusState.NOT_RECEIVED});
        }
        // The caller gets the stored array itself, so writing an element changes the shared state
        // without going through the setter.
        return mDailyBonusStateArray;
    }

    public static void setmDailyBonusStateArray(BonusState[] mDailyBonusStateArray) {
        // Stores the caller's array as is. An empty or null array here makes the next getter call
        // replace it with the default again.
        ConfigSingleton.mDailyBonusStateArray = mDailyBonusStateArray;
    }

    /**
     * Same lazy-default pattern as the daily bonus states, with its own separate seven-entry
     * NOT_RECEIVED array.
     */
    public static BonusState[] getmSuperSundayStateArray() {
        if (mSuperSundayStateArray == null || mSuperSundayStateArray.length == 0) {
            ConfigSingleton.getInstance().setmSuperSundayStateArray(new ConfigSingleton.BonusState[]{BonusState.NOT_RECEIVED, BonusState.NOT_RECEIVED, BonusState.NOT_RECEIVED, BonusState.NOT_RECEIVED, BonusState.NOT_RECEIVED, BonusState.NOT_RECEIVED, BonusState.NOT_RECEIVED});
        }
        return mSuperSundayStateArray;
    }

    public static void setmSuperSundayStateArray(BonusState[] mSuperSundayStateArray) {
        ConfigSingleton.mSuperSundayStateArray = mSuperSundayStateArray;
    }

    /**
     * Same lazy pattern, but the default entries are MISSED rather than NOT_RECEIVED, so a fresh
     * state reads as missed days.
     */
    public static BonusState[] getmBonusStateArray() {
        if (mBonusStateArray == null || mBonusStateArray.length == 0) {
            ConfigSingleton.getInstance().setmBonusStateArray(new BonusState[]{BonusState.MISSED, BonusState.MISSED, BonusState.MISSED, BonusState.MISSED, BonusState.MISSED, BonusState.MISSED, BonusState.MISSED});
        }
        return mBonusStateArray;
    }

    /**
     * Replaces the array reference. Passing a shorter non-empty array is kept as is, because only
     * null or zero length triggers the default.
     */
    public static void setmBonusStateArray(BonusState[] mBonusStateArray) {
        ConfigSingleton.mBonusStateArray = mBonusStateArray;
    }

    /**
     * Replaces the whole map reference; entries already read from the old map are not carried
     * over.
     */
    public static void setmInAppItemsEnabled(
            HashMap<String, Boolean> mInAppItemsEnabled) {
        ConfigSingleton.mInAppItemsEnabled = mInAppItemsEnabled;
    }

    public static int getmTournamentWinningReward() {
        return mTournamentWinningReward;
    }

    public static void setmTournamentWinningReward(int mTournamentWinningReward) {
        ConfigSingleton.mTournamentWinningReward = mTournamentWinningReward;
    }

    /**
     * Instance accessor, so it must be reached through getInstance(); it returns null until a
     * service is stored.
     */
    public IInAppBillingService getmInAppBillingService() {
        return mInAppBillingService;
    }

    public void setmInAppBillingService(IInAppBillingService mInAppBillingService) {
        this.mInAppBillingService = mInAppBillingService;
    }

    public static boolean isLocalNotificationOn() {
        return isLocalNotificationOn;
    }

    public static void setIsLocalNotificationOn(boolean isLocalNotificationOn) {
        ConfigSingleton.isLocalNotificationOn = isLocalNotificationOn;
    }



    public static int getmVideoRewardCoins() {
        return mVideoRewardCoins;
    }

    public static void setmVideoRewardCoins(int mVideoRewardCoins) {
        ConfigSingleton.mVideoRewardCoins = mVideoRewardCoins;
    }

    /**
     * Always returns the fixed 70000000 set in the field initializer.
     */
    public static long getmMaxHeapSizeLimit() {
        return mMaxHeapSizeLimit;
    }

    /**
     * Returns the live level map, so changes made by a caller are shared.
     */
    public static HashMap<Integer, LevelProgressionInfo> getmLevelProgressionInfoMap() {
        return mLevelProgressionInfoMap;
    }

    public static void setmLevelProgressionInfoMap(
            HashMap<Integer, LevelProgressionInfo> mLevelProgressionInfoMap) {
        ConfigSingleton.mLevelProgressionInfoMap = mLevelProgressionInfoMap;
    }

    /**
     * Returns the live map of raw JSON arrays per machine.
     */
    public static HashMap<Machines, JSONArray> getmXPForMachinesMap() {
        return mXPForMachinesMap;
    }

    public static void setmXPForMachinesMap(
            HashMap<Machines, JSONArray> mXPForMachinesMap) {
        ConfigSingleton.mXPForMachinesMap = mXPForMachinesMap;
    }

    public static HashMap<EventsForXP, Integer> getmXPForEventsMap() {
        return mXPForEventsMap;
    }

    public static void setmXPForEventsMap(
            HashMap<EventsForXP, Integer> mXPForEventsMap) {
        ConfigSingleton.mXPForEventsMap = mXPForEventsMap;
    }

    /**
     * Returns null until setmConfigFileHasMap has been called, because this field has no
     * initializer.
     */
    public static HashMap<String, Object> getmConfigFileHasMap() {
        return mConfigFileHasMap;
    }

    public static void setmConfigFileHasMap(
            HashMap<String, Object> mConfigFileHasMap) {
        ConfigSingleton.mConfigFileHasMap = mConfigFileHasMap;
    }

    /**
     * Returns the live list. Sorting it with Collections.sort uses Coinpack.compareTo, which
     * orders packs by offer value.
     */
    public static ArrayList<Coinpack> getmCoinPacksArrayList() {
        return mCoinPacksArrayList;
    }

    public static void setmCoinPacksArrayList(
            ArrayList<Coinpack> mCoinPacksArrayList) {
        ConfigSingleton.mCoinPacksArrayList = mCoinPacksArrayList;
    }

    /**
     * The four power-up lists are separate containers, so a power-up must be added to each list it
     * should appear in.
     */
    public static ArrayList<Powerups> getmPowerUpsArrayList() {
        return mPowerUpsArrayList;
    }

    public static void setmPowerUpsArrayList(
            ArrayList<Powerups> mPowerUpsArrayList) {
        ConfigSingleton.mPowerUpsArrayList = mPowerUpsArrayList;
    }

    public static ArrayList<Powerups> getmComboPowerupsArrayList() {
        return mComboPowerupsArrayList;
    }

    public static void setmComboPowerupsArrayList(
            ArrayList<Powerups> mComboPowerupsArrayList) {
        ConfigSingleton.mComboPowerupsArrayList = mComboPowerupsArrayList;
    }

    public static ArrayList<Powerups> getmPremiumPowerupsArrayList() {
        return mPremiumPowerupsArrayList;
    }

    public static void setmPremiumPowerupsArrayList(
            ArrayList<Powerups> mPremiumPowerupsArrayList) {
        ConfigSingleton.mPremiumPowerupsArrayList = mPremiumPowerupsArrayList;
    }

    public static ArrayList<Powerups> getmBoostsPowerupsArrayList() {
        return mBoostsPowerupsArrayList;
    }

    public static void setmBoostsPowerupsArrayList(
            ArrayList<Powerups> mBoostsPowerupsArrayList) {
        ConfigSingleton.mBoostsPowerupsArrayList = mBoostsPowerupsArrayList;
    }

    /**
     * Returns null until setmGoogleApiClient is called.
     */
    public static GoogleApiClient getmGoogleApiClient() {
        return mGoogleApiClient;
    }

    /**
     * Stores the client, then, only if it is already connected, registers the multiplayer manager
     * for invitations and hands it the same client. A client that connects later is not registered
     * unless this setter is called again.
     */
    public static void setmGoogleApiClient(GoogleApiClient mGoogleApiClient) {
        ConfigSingleton.mGoogleApiClient = mGoogleApiClient;
        // The client is read back through the getter and isConnected is called on it, so passing
        // null here throws NullPointerException.
        if (ConfigSingleton.getInstance().getmGoogleApiClient().isConnected()) {
            // The multiplayer manager singleton is registered as the invitation listener on this
            // client, so incoming invitations go to it.
            Games.Invitations.registerInvitationListener(
                    ConfigSingleton.getInstance().getmGoogleApiClient(),
                    SlotsMultiPlayerManager.getInstance());
            // The manager's field is written directly rather than through a setter. It is left
            // unchanged when the client is not connected.
            SlotsMultiPlayerManager.getInstance().mGoogleApiClient = mGoogleApiClient;
        }
    }

    /**
     * The super jackpot amounts, interval and upgrade cost are stored as given; no ordering
     * between normal and upgraded amounts is checked here.
     */
    public static int getmSuperJackpotInitialKittyAmt() {
        return mSuperJackpotInitialKittyAmt;
    }

    public static void setmSuperJackpotInitialKittyAmt(
            int mSuperJackpotInitialKittyAmt) {
        ConfigSingleton.mSuperJackpotInitialKittyAmt = mSuperJackpotInitialKittyAmt;
    }

    /**
     * The interval's unit is set by whatever code supplies and uses it; this holder only stores
     * the int.
     */
    public static int getmTimeIntervalBetweenKittyAddition() {
        return mTimeIntervalBetweenKittyAddition;
    }

    public static void setmTimeIntervalBetweenKittyAddition(
            int mTimeIntervalBetweenKittyAddition) {
        ConfigSingleton.mTimeIntervalBetweenKittyAddition = mTimeIntervalBetweenKittyAddition;
    }

    public static int getmSuperJackpotKittyAdditionAmt() {
        return mSuperJackpotKittyAdditionAmt;
    }

    public static void setmSuperJackpotKittyAdditionAmt(
            int mSuperJackpotKittyAdditionAmt) {
        ConfigSingleton.mSuperJackpotKittyAdditionAmt = mSuperJackpotKittyAdditionAmt;
    }

    /**
     * Returns the kitty text as stored, possibly null, with no numeric conversion.
     */
    public static String getmInitialKitty_DefaultValue() {
        return mInitialKitty_DefaultValue;
    }

    public static void setmInitialKitty_DefaultValue(String mInitialKitty_DefaultValue) {
        ConfigSingleton.mInitialKitty_DefaultValue = mInitialKitty_DefaultValue;
    }

    public static String getmInitialKitty_2XValue() {
        return mInitialKitty_2XValue;
    }

    public static void setmInitialKitty_2XValue(String mInitialKitty_2XValue) {
        ConfigSingleton.mInitialKitty_2XValue = mInitialKitty_2XValue;
    }

    public static String getmKittyIncrementerDefaultValue() {
        return mKittyIncrementerDefaultValue;
    }

    public static void setmKittyIncrementerDefaultValue(String mKittyIncrementerDefaultValue) {
        ConfigSingleton.mKittyIncrementerDefaultValue = mKittyIncrementerDefaultValue;
    }

    public static String getmKittyIncrementer2XValue() {
        return mKittyIncrementer2XValue;
    }

    public static void setmKittyIncrementer2XValue(String mKittyIncrementer2XValue) {
        ConfigSingleton.mKittyIncrementer2XValue = mKittyIncrementer2XValue;
    }

    /**
     * Upgrade cost is a plain int; the check that the user can afford it is not done in this
     * holder.
     */
    public static int getmJackpotKittyUpgradeCost() {
        return mJackpotKittyUpgradeCost;
    }

    public static void setmJackpotKittyUpgradeCost(int mJackpotKittyUpgradeCost) {
        ConfigSingleton.mJackpotKittyUpgradeCost = mJackpotKittyUpgradeCost;
    }

    public static int getmSuperJackpotUpgradedIntialKittyAmt() {
        return mSuperJackpotUpgradedIntialKittyAmt;
    }

    public static void setmSuperJackpotUpgradedIntialKittyAmt(int mSuperJackpotUpgradedIntialKittyAmt) {
        ConfigSingleton.mSuperJackpotUpgradedIntialKittyAmt = mSuperJackpotUpgradedIntialKittyAmt;
    }

    public static int getmSuperJackpotUpgradedAdditionAmt() {
        return mSuperJackpotUpgradedAdditionAmt;
    }

    public static void setmSuperJackpotUpgradedAdditionAmt(int mSuperJackpotUpgradedAdditionAmt) {
        ConfigSingleton.mSuperJackpotUpgradedAdditionAmt = mSuperJackpotUpgradedAdditionAmt;
    }

    /**
     * Returns the live map of machine math settings keyed by String name.
     */
    public static HashMap<String, MachineInfo> getmMachineInfoMap() {
        return mMachineInfoMap;
    }

    public static void setmMachineInfoMap(HashMap<String, MachineInfo> mMachineInfoMap) {
        ConfigSingleton.mMachineInfoMap = mMachineInfoMap;
    }

    public static HashMap<String, VideoPokerUI> getmVideoPokerUIInfoMap() {
        return mVideoPokerUIInfoMap;
    }

    public static void setmVideoPokerUIInfoMap(HashMap<String, VideoPokerUI> mVideoPokerUIInfoMap) {
        ConfigSingleton.mVideoPokerUIInfoMap = mVideoPokerUIInfoMap;
    }

    /**
     * Returns the live map of screen layouts keyed by the slot enum.
     */
    public static HashMap<SlotsInfoDataManagerSingleton.ListOfSlots, MachineUIInfo> getmMachineUIInfoMap() {
        return mMachineUIInfoMap;
    }

    public static void setmMachineUIInfoMap(HashMap<SlotsInfoDataManagerSingleton.ListOfSlots, MachineUIInfo> mMachineUIInfoMap) {
        ConfigSingleton.mMachineUIInfoMap = mMachineUIInfoMap;
    }

    /**
     * Instance accessor for the extras data, which starts as an empty GetXtrasData object.
     */
    public GetXtrasData getmGetXtrasData() {
        return mGetXtrasData;
    }

    public void setmGetXtrasData(GetXtrasData mGetXtrasData) {
        this.mGetXtrasData = mGetXtrasData;
    }

    /**
     * Returns null until setmFreeCoinsInfo stores an object; FreeCoinsInfo's own constructor only
     * fills its inner containers.
     */
    public static FreeCoinsInfo getmFreeCoinsInfo() {
        return mFreeCoinsInfo;

    }

    public static void setmFreeCoinsInfo(FreeCoinsInfo mFreeCoinsInfo) {
        ConfigSingleton.mFreeCoinsInfo = mFreeCoinsInfo;
    }

    /**
     * Returns the stored Supersonic mediation object, or null if none has been set.
     */
    public static Supersonic getmMediationAgent() {
        return mMediationAgent;
    }

    public static void setmMediationAgent(Supersonic mMediationAgent) {
        ConfigSingleton.mMediationAgent = mMediationAgent;
    }

    /**
     * Returns the live list of daily bonus settings; it starts empty.
     */
    public static ArrayList<DailyBonusInfo> getmDailyBonusInfoList() {
        return mDailyBonusInfoList;
    }

    public static void setmDailyBonusInfoList(ArrayList<DailyBonusInfo> mDailyBonusInfoList) {
        ConfigSingleton.mDailyBonusInfoList = mDailyBonusInfoList;
    }

    /**
     * Each reel event uses a lower limit and a range stored separately; this class never combines
     * them, so any range arithmetic happens in the code that reads both values.
     */
    public static int getTurkeySmashOnReelsRangeLowerLimit() {
        return turkeySmashOnReelsRangeLowerLimit;
    }

    public static void setTurkeySmashOnReelsRangeLowerLimit(int turkeySmashOnReelsRangeLowerLimit) {
        ConfigSingleton.turkeySmashOnReelsRangeLowerLimit = turkeySmashOnReelsRangeLowerLimit;
    }

    public static int getTurkeySmashOnReelsRange() {
        return turkeySmashOnReelsRange;
    }

    public static void setTurkeySmashOnReelsRange(int turkeySmashOnReelsRange) {
        ConfigSingleton.turkeySmashOnReelsRange = turkeySmashOnReelsRange;
    }

    public static int getChristmasOnReelsRangeLowerLimit() {
        return christmasOnReelsRangeLowerLimit;
    }

    public static void setChristmasOnReelsRangeLowerLimit (int christmasOnReelsRangeLowerLimit) {
        ConfigSingleton.christmasOnReelsRangeLowerLimit = christmasOnReelsRangeLowerLimit;
    }

    public static int getChristmasOnReelsRange() {
        return christmasOnReelsRange;
    }

    public static void setChristmasOnReelsRange (int christmasOnReelsRange) {
        ConfigSingleton.christmasOnReelsRange = christmasOnReelsRange;
    }

    /**
     * Reward amounts are stored as given; nothing here checks sign or size.
     */
    public static int getFivehundredSpinsReward() {
        return fivehundredSpinsReward;
    }

    public static void setFivehundredSpinsReward(int fivehundredSpinsReward) {
        ConfigSingleton.fivehundredSpinsReward = fivehundredSpinsReward;
    }

    public static int getSpiderSquashReward() {
        return spiderSquashReward;
    }

    public static void setSpiderSquashReward(int spiderSquashReward) {
        ConfigSingleton.spiderSquashReward = spiderSquashReward;
    }

    /**
     * Spin count for the spider squash event, stored with no bounds check.
     */
    public static int getSpiderSquashNumberOfSpins() {
        return spiderSquashNumberOfSpins;
    }

    public static void setSpiderSquashNumberOfSpins(int spiderSquashNumberOfSpins) {
        ConfigSingleton.spiderSquashNumberOfSpins = spiderSquashNumberOfSpins;
    }

    /**
     * The three banner spin counts are independent settings, for the first showing, for dismissing
     * and for restarting; none is derived from another.
     */
    public static int getNoOfSpinsForFreeCoinsBannerForFirstTime() {
        return noOfSpinsForFreeCoinsBannerForFirstTime;
    }

    public static void setNoOfSpinsForFreeCoinsBannerForFirstTime(int noOfSpinsForFreeCoinsBannerForFirstTime) {
        ConfigSingleton.noOfSpinsForFreeCoinsBannerForFirstTime = noOfSpinsForFreeCoinsBannerForFirstTime;
    }

    public static int getNoOfSpinsForRestartFreeCoinsBanner() {
        return noOfSpinsForRestartFreeCoinsBanner;
    }

    public static void setNoOfSpinsForRestartFreeCoinsBanner(int noOfSpinsForRestartFreeCoinsBanner) {
        ConfigSingleton.noOfSpinsForRestartFreeCoinsBanner = noOfSpinsForRestartFreeCoinsBanner;
    }

    public static int getNoOfSpinsForDismissFreeCoinsBanner() {
        return noOfSpinsForDismissFreeCoinsBanner;
    }

    public static void setNoOfSpinsForDismissFreeCoinsBanner(int noOfSpinsForDismissFreeCoinsBanner) {
        ConfigSingleton.noOfSpinsForDismissFreeCoinsBanner = noOfSpinsForDismissFreeCoinsBanner;
    }

    /**
     * Stored as given; the comparison with the time of the last fetch happens outside this class.
     */
    public static int getMinimumTimeIntervalForConfigFetch() {
        return minimumTimeIntervalForConfigFetch;
    }

    public static void setMinimumTimeIntervalForConfigFetch(int minimumTimeIntervalForConfigFetch) {
        ConfigSingleton.minimumTimeIntervalForConfigFetch = minimumTimeIntervalForConfigFetch;
    }

    /**
     * Returns the last callback registered, or null if none has been set.
     */
    public static UpdateUIForClassicMachineInterface getUpdateUIForClassicMachineInterface() {
        return updateUIForClassicMachineInterface;
    }

    public static void setUpdateUIForClassicMachineInterface(UpdateUIForClassicMachineInterface updateUIForClassicMachineInterface) {
        ConfigSingleton.updateUIForClassicMachineInterface = updateUIForClassicMachineInterface;
    }

    /**
     * Instance accessor for the in-game message callback, null until set.
     */
    public InGameMessageNotificationInterface getInGameMessageNotificationInterface() {
        return inGameMessageNotificationInterface;
    }

    public void setInGameMessageNotificationInterface(InGameMessageNotificationInterface inGameMessageNotificationInterface) {
        this.inGameMessageNotificationInterface = inGameMessageNotificationInterface;
    }

    /**
     * The event date getters and setters pass the raw strings through unchanged, so callers must
     * agree on one text format.
     */
    public static String getRioUpdateEndDate() {
        return rioUpdateEndDate;
    }

    public static void setRioUpdateEndDate(String rioUpdateEndDate) {
        ConfigSingleton.rioUpdateEndDate = rioUpdateEndDate;

    }

    public static String getRioUpdateStartDate() {
        return rioUpdateStartDate;
    }

    public static void setRioUpdateStartDate(String rioUpdateStartDate) {
        ConfigSingleton.rioUpdateStartDate = rioUpdateStartDate;
    }

    public static String getSpecialEventUpdateStartDate() {
        return specialEventUpdateStartDate;
    }

    public static void setSpecialEventUpdateStartDate(String specialEventUpdateStartDate) {
        ConfigSingleton.specialEventUpdateStartDate = specialEventUpdateStartDate;
    }

    public static String getSpecialEventUpdateEndDate() {
        return specialEventUpdateEndDate;
    }

    public static void setSpecialEventUpdateEndDate(String specialEventUpdateEndDate) {
        ConfigSingleton.specialEventUpdateEndDate = specialEventUpdateEndDate;
    }

    /**
     * One-line getter for the multiplayer start date string, which is null until set.
     */
    public static String getMultiplayerLiveStartDate() { return multiplayerLiveStartDate; }

    public static void setMultiplayerLiveStartDate(String multiplayerLiveStartDate) {
        ConfigSingleton.multiplayerLiveStartDate = multiplayerLiveStartDate;
    }

    public static String getHalloweenUpdateStartDate() {
        return halloweenUpdateStartDate;
    }

    public static void setHalloweenUpdateStartDate(String halloweenUpdateStartDate) {
        ConfigSingleton.halloweenUpdateStartDate = halloweenUpdateStartDate;
    }

    public static String getChristmasUpdateEndDate() {
        return christmasUpdateEndDate;
    }

    public static void setChristmasUpdateEndDate(String christmasUpdateEndDate) {
        ConfigSingleton.christmasUpdateEndDate = christmasUpdateEndDate;
    }

    public static String getChristmasUpdateStartDate() {
        return christmasUpdateStartDate;
    }

    public static void setChristmasUpdateStartDate(String christmasUpdateStartDate) {
        ConfigSingleton.christmasUpdateStartDate = christmasUpdateStartDate;
    }

    public static String getValentineUpdateStartDate() {
        return valentineUpdateStartDate;
    }

    public static void setValentineUpdateStartDate(String valentineUpdateStartDate) {
        ConfigSingleton.valentineUpdateStartDate = valentineUpdateStartDate;
    }

    public static String getValentineUpdateEndDate() {
        return valentineUpdateEndDate;
    }

    public static void setValentineUpdateEndDate(String valentineUpdateEndDate) {
        ConfigSingleton.valentineUpdateEndDate = valentineUpdateEndDate;
    }

    public static String getHalloweenUpdateEndDate() {
        return halloweenUpdateEndDate;
    }

    public static void setHalloweenUpdateEndDate(String halloweenUpdateEndDate) {
        ConfigSingleton.halloweenUpdateEndDate = halloweenUpdateEndDate;
    }

    /**
     * The pretio fields are plain holders; isPretioAvailable is a separate flag and is not derived
     * from whether the key or the countries are set.
     */
    public static String getPretioApiKey() {
        return pretioApiKey;
    }

    public static void setPretioApiKey(String pretioApiKey) {
        ConfigSingleton.pretioApiKey = pretioApiKey;
    }

    public static String getPretioCategory() {
        return pretioCategory;
    }

    public static void setPretioCategory(String pretioCategory) {
        ConfigSingleton.pretioCategory = pretioCategory;
    }

    public static String getPretioSubId() {
        return pretioSubId;
    }

    public static void setPretioSubId(String pretioSubId) {
        ConfigSingleton.pretioSubId = pretioSubId;
    }

    /**
     * Returns the stored array itself, not a copy, and null until it is set.
     */
    public static String[] getPretioAvailableCountries() {
        return pretioAvailableCountries;
    }

    public static void setPretioAvailableCountries(String[] pretioAvailableCountries) {
        ConfigSingleton.pretioAvailableCountries = pretioAvailableCountries;
    }

    public static boolean isPretioAvailable() {
        return isPretioAvailable;
    }

    public static void setIsPretioAvailable(boolean isPretioAvailable) {
        ConfigSingleton.isPretioAvailable = isPretioAvailable;
    }

    /**
     * Flag with no side effect; setting it does not start or stop any video code.
     */
    public static boolean isRewardedVideoInitialised() {
        return isRewardedVideoInitialised;
    }

    public static void setIsRewardedVideoInitialised(boolean isRewardedVideoInitialised) {
        ConfigSingleton.isRewardedVideoInitialised = isRewardedVideoInitialised;
    }

    /**
     * Coin pack offer data. It implements the raw Comparable type, so compareTo takes Object and
     * casts it.
     */
    public static class Coinpack implements Comparable {
        /**
         * Sale flags are two separate booleans; this class does not enforce any relation between
         * them.
         */
        private boolean isSaleOn;
        private int mValue;
        /**
         * The price is kept as text, so it can be shown as is but not compared numerically without
         * parsing.
         */
        private String mPrice;
        private int mBonusPercentage;
        private boolean isSaleOnNotifySvcOnly;
        private String mInApp_PackId;
        private boolean isPackEnabled;
        private String mPackHighlight;
        /**
         * The only field used for ordering; the other fields play no part in the sort.
         */
        private int mOfferValue;

        /**
         * Ascending order by offer value. Example: offer values 25 and 10 give 10 - 25 = -15 when
         * the 10 pack is compared first, so it sorts ahead.
         */
        @Override
        public int compareTo(Object o) {

            // The argument must be a Coinpack; any other type throws ClassCastException, and null
            // throws NullPointerException.
            int compareage = ((Coinpack) o).getmOfferValue();

            return this.getmOfferValue() - compareage;

        }

        public boolean isSaleOn() {
            return isSaleOn;
        }

        public void setIsSaleOn(boolean isSaleOn) {
            this.isSaleOn = isSaleOn;
        }

        public int getmValue() {
            return mValue;
        }

        public void setmValue(int mValue) {
            this.mValue = mValue;
        }

        public String getmPrice() {
            return mPrice;
        }

        public void setmPrice(String mPrice) {
            this.mPrice = mPrice;
        }

        public int getmBonusPercentage() {
            return mBonusPercentage;
        }

        public void setmBonusPercentage(int mBonusPercentage) {
            this.mBonusPercentage = mBonusPercentage;
        }

        public boolean isSaleOnNotifySvcOnly() {
            return isSaleOnNotifySvcOnly;
        }

        public void setIsSaleOnNotifySvcOnly(boolean isSaleOnNotifySvcOnly) {
            this.isSaleOnNotifySvcOnly = isSaleOnNotifySvcOnly;
        }

        public String getmInApp_PackId() {
            return mInApp_PackId;
        }

        public void setmInApp_PackId(String mInApp_PackId) {
            this.mInApp_PackId = mInApp_PackId;
        }

        public boolean isPackEnabled() {
            return isPackEnabled;
        }

        public void setIsPackEnabled(boolean isPackEnabled) {
            this.isPackEnabled = isPackEnabled;
        }

        public String getmPackHighlight() {
            return mPackHighlight;
        }

        public void setmPackHighlight(String mPackHighlight) {
            this.mPackHighlight = mPackHighlight;
        }

        public int getmOfferValue() {
            return mOfferValue;
        }

        public void setmOfferValue(int mOfferValue) {
            this.mOfferValue = mOfferValue;
        }

    }

    /**
     * Purchasable power-up description. Every field starts null or 0 and is filled only through
     * the setters, with no validation.
     */
    public static class Powerups {

        private String mBackgroundImageName;
        private String mImageName;
        private String mDefaultPrice;
        private String mTitle;
        private String mInfo;
        private String mProductId;
        private String mPurchaseCurrency;
        private String mUniqueIdentifier;
        private String mBoostType;
        private String mBoostValueText;
        /**
         * Numeric amounts are ints, while the price and currency are text.
         */
        private int mCash;
        private int mAmount;
        private int mNudgeAndHold;
        private int mPowerSpins;
        private String mPowerupType;

        public String getmBackgroundImageName() {
            return mBackgroundImageName;
        }

        public void setmBackgroundImageName(String mBackgroundImageName) {
            this.mBackgroundImageName = mBackgroundImageName;
        }

        public String getmImageName() {
            return mImageName;
        }

        public void setmImageName(String mImageName) {
            this.mImageName = mImageName;
        }

        public String getmDefaultPrice() {
            return mDefaultPrice;
        }

        public void setmDefaultPrice(String mDefaultPrice) {
            this.mDefaultPrice = mDefaultPrice;
        }

        public String getmTitle() {
            return mTitle;
        }

        public void setmTitle(String mTitle) {
            this.mTitle = mTitle;
        }

        public String getmInfo() {
            return mInfo;
        }

        public void setmInfo(String mInfo) {
            this.mInfo = mInfo;
        }

        public String getmProductId() {
            return mProductId;
        }

        public void setmProductId(String mProductId) {
            this.mProductId = mProductId;
        }

        public String getmPurchaseCurrency() {
            return mPurchaseCurrency;
        }

        public void setmPurchaseCurrency(String mPurchaseCurrency) {
            this.mPurchaseCurrency = mPurchaseCurrency;
        }

        public String getmUniqueIdentifier() {
            return mUniqueIdentifier;
        }

        public void setmUniqueIdentifier(String mUniqueIdentifier) {
            this.mUniqueIdentifier = mUniqueIdentifier;
        }

        public String getmBoostType() {
            return mBoostType;
        }

        /**
         * The parameter name differs from the field name but is assigned to mBoostType as
         * expected.
         */
        public void setmBoostType(String mBoststType) {
            this.mBoostType = mBoststType;
        }

        public String getmBoostValueText() {
            return mBoostValueText;
        }

        public void setmBoostValueText(String mBoostValueText) {
            this.mBoostValueText = mBoostValueText;
        }

        public int getmCash() {
            return mCash;
        }

        public void setmCash(int mCash) {
            this.mCash = mCash;
        }

        public int getmAmount() {
            return mAmount;
        }

        public void setmAmount(int mAmount) {
            this.mAmount = mAmount;
        }

        public int getmPowerSpins() {
            return mPowerSpins;
        }

        public void setmPowerSpins(int mPowerSpins) {
            this.mPowerSpins = mPowerSpins;
        }

        public int getmNudgeAndHold() {
            return mNudgeAndHold;
        }

        public void setmNudgeAndHold(int mNudgeAndHold) {
            this.mNudgeAndHold = mNudgeAndHold;
        }

        public String getmPowerupType() {
            return mPowerupType;
        }

        public void setmPowerupType(String mPowerupType) {
            this.mPowerupType = mPowerupType;
        }


    }

    /**
     * Image names for the video poker screen, stored as Strings. Serializable lets the object be
     * passed where Java serialization is used.
     */
    public static class VideoPokerUI implements Serializable {
        private String backgroundImage, bottomBackgroundImage, bottomRelativeLayoutBackgroundImage;
        private String clockIconImage, infoButtonImage, winningStripImage, threeOfAKindImage, winningHolderImage;
        private String titleIconImage;

        public VideoPokerUI() {
        }

        public String getTitleIconImage() {
            return titleIconImage;
        }

        public void setTitleIconImage(String titleIconImage) {
            this.titleIconImage = titleIconImage;
        }

        public String getBackgroundImage() {
            return backgroundImage;
        }

        public void setBackgroundImage(String backgroundImage) {
            this.backgroundImage = backgroundImage;
        }

        public String getBottomBackgroundImage() {
            return bottomBackgroundImage;
        }

        public void setBottomBackgroundImage(String bottomBackgroundImage) {
            this.bottomBackgroundImage = bottomBackgroundImage;
        }

        public String getBottomRelativeLayoutBackgroundImage() {
            return bottomRelativeLayoutBackgroundImage;
        }

        public void setBottomRelativeLayoutBackgroundImage(String bottomRelativeLayoutBackgroundImage) {
            this.bottomRelativeLayoutBackgroundImage = bottomRelativeLayoutBackgroundImage;
        }

        public String getClockIconImage() {
            return clockIconImage;
        }

        public void setClockIconImage(String clockIconImage) {
            this.clockIconImage = clockIconImage;
        }

        public String getInfoButtonImage() {
            return infoButtonImage;
        }

        public void setInfoButtonImage(String infoButtonImage) {
            this.infoButtonImage = infoButtonImage;
        }

        public String getWinningStripImage() {
            return winningStripImage;
        }

        public void setWinningStripImage(String winningStripImage) {
            this.winningStripImage = winningStripImage;
        }

        public String getThreeOfAKindImage() {
            return threeOfAKindImage;
        }

        public void setThreeOfAKindImage(String threeOfAKindImage) {
            this.threeOfAKindImage = threeOfAKindImage;
        }

        public String getWinningHolderImage() {
            return winningHolderImage;
        }

        public void setWinningHolderImage(String winningHolderImage) {
            this.winningHolderImage = winningHolderImage;
        }
    }

    /**
     * Per-machine settings: a tournament flag, an unlocking level, and both a classic and a video
     * settings block, whichever kind the machine is.
     */
    public static class MachineInfo implements Serializable {
        private boolean isTournamentMachine;
        private int unlockingLevel;
        /**
         * Both blocks are created eagerly, so each getter returns a non-null object even for a
         * machine that uses only one kind.
         */
        private VideoSlotsMachineInfo videoSlotsMachineInfo = new VideoSlotsMachineInfo();
        private ClassicSlotsMachineInfo classicSlotsMachineInfo = new ClassicSlotsMachineInfo();

        public MachineInfo() {
        }

        /**
         * A non-static inner class, so each instance holds a reference to its enclosing
         * MachineInfo and is created from outside as machineInfo.new ClassicSlotsMachineInfo().
         */
        public class ClassicSlotsMachineInfo implements Serializable {
            /**
             * Unlike the three lists below, betValues starts null and stays null until
             * setBetValues is called.
             */
            private ArrayList<Integer> betValues;
            private ArrayList<Integer> payoutArray = new ArrayList<>();
            private ArrayList<Integer> probabilitiesArray = new ArrayList<>();
            private ArrayList<Float> conditionalProbabilitiesArray = new ArrayList<>();

            public ClassicSlotsMachineInfo() {
            }

            /**
             * The add methods only append in call order and never clear, so loading data twice
             * into the same object doubles the entries.
             */
            public void addElementsToPayoutArray(int payout) {
                payoutArray.add(payout);
            }

            public ArrayList<Integer> getPayoutArray() {
                return payoutArray;
            }

            public void setPayoutArray(ArrayList<Integer> payoutArray) {
                this.payoutArray = payoutArray;
            }

            public void addElementsToProbabilitiesArray(int prob) {
                probabilitiesArray.add(prob);
            }

            public ArrayList<Integer> getProbabilitiesArray() {
                return probabilitiesArray;
            }

            public void setProbabilitiesArray(ArrayList<Integer> probabilitiesArray) {
                this.probabilitiesArray = probabilitiesArray;
            }

            /**
             * Appends a float; conditional probabilities are kept as Float while the other two
             * lists hold Integer.
             */
            public void addElementsToConditionalProbabiltiesArray(float condProb) {
                conditionalProbabilitiesArray.add(condProb);
            }

            public ArrayList<Float> getConditionalProbabilitiesArray() {
                return conditionalProbabilitiesArray;
            }

            public void setConditionalProbabilitiesArray(
                    ArrayList<Float> conditionalProbabilitiesArray) {
                this.conditionalProbabilitiesArray = conditionalProbabilitiesArray;
            }

            public ArrayList<Integer> getBetValues() {
                return betValues;
            }

            public void setBetValues(ArrayList<Integer> betValues) {
                this.betValues = betValues;
            }
        }

        /**
         * Also a non-static inner class, bound to the MachineInfo that creates it. Every field
         * starts at 0 or null.
         */
        public class VideoSlotsMachineInfo implements Serializable {
            private ArrayList<Integer> betValues;
            /**
             * Each probability is stored as a pair of ints, a probability value and a base; this
             * class does no division or range check on them.
             */
            private int noWinningsProbability_probability;
            private int noWinningsProbability_base;
            private int bonusGameProbability_probability;
            private int bonusGameProbability_base;
            private int scatterProbability_probability;
            private int scatterProbability_base;
            private int distributedWildProbability_base;
            private int distributedWildProbability_probability;
            /**
             * The return-to-player value and its two ranges are plain ints stored as given; no
             * relation between them is enforced.
             */
            private int rtp;
            private int rtpDecrementalRange;
            private int rtpIncrementalRange;
            /**
             * The payout arrays start null and are replaced wholesale by their setters; array
             * lengths are not checked.
             */
            private int[] superJackpotPayouts;
            private int[] bonusPayouts;
            private int[] scatterPayouts;
            private int[] wildPayouts;
            /**
             * Nine separate payout arrays, one per reel element index, each with its own getter
             * and setter.
             */
            private int[] reelElement1Payout, reelElement2Payout, reelElement3Payout, reelElement4Payout, reelElement5Payout, reelElement6Payout, reelElement7Payout, reelElement8Payout, reelElement9Payout;

            public VideoSlotsMachineInfo() {

            }

            public int getRtp() {
                return rtp;
            }

            public void setRtp(int rtp) {
                this.rtp = rtp;
            }

            public int getRtpIncrementalRange() {
                return rtpIncrementalRange;
            }

            public void setRtpIncrementalRange(int rtpIncrementalRange) {
                this.rtpIncrementalRange = rtpIncrementalRange;
            }

            public int getDistributedWildProbability_probability() {
                return distributedWildProbability_probability;
            }

            public void setDistributedWildProbability_probability(
                    int distributedWildProbability_probability) {
                this.distributedWildProbability_probability = distributedWildProbability_probability;
            }

            public int getRtpDecrementalRange() {
                return rtpDecrementalRange;
            }

            public void setRtpDecrementalRange(int rtpDecrementalRange) {
                this.rtpDecrementalRange = rtpDecrementalRange;
            }

            public int getDistributedWildProbability_base() {
                return distributedWildProbability_base;
            }

            public void setDistributedWildProbability_base(int distributedWildProbability_base) {
                this.distributedWildProbability_base = distributedWildProbability_base;
            }

            public int getScatterProbability_probability() {
                return scatterProbability_probability;
            }

            public void setScatterProbability_probability(int scatterProbability_probability) {
                this.scatterProbability_probability = scatterProbability_probability;
            }

            public int getScatterProbability_base() {
                return scatterProbability_base;
            }

            public void setScatterProbability_base(int scatterProbability_base) {
                this.scatterProbability_base = scatterProbability_base;
            }

            public int getBonusGameProbability_probability() {
                return bonusGameProbability_probability;
            }

            public void setBonusGameProbability_probability(int bonusGameProbability_probability) {
                this.bonusGameProbability_probability = bonusGameProbability_probability;
            }

            public int getBonusGameProbability_base() {
                return bonusGameProbability_base;
            }

            public void setBonusGameProbability_base(int bonusGameProbability_base) {
                this.bonusGameProbability_base = bonusGameProbability_base;
            }

            public int getNoWinningsProbability_probability() {
                return noWinningsProbability_probability;
            }

            public void setNoWinningsProbability_probability(int noWinningsProbability_probability) {
                this.noWinningsProbability_probability = noWinningsProbability_probability;
            }

            public int getNoWinningsProbability_base() {
                return noWinningsProbability_base;
            }

            public void setNoWinningsProbability_base(int noWinningsProbability_base) {
                this.noWinningsProbability_base = noWinningsProbability_base;
            }

            public ArrayList<Integer> getBetValues() {
                return betValues;
            }

            public void setBetValues(ArrayList<Integer> betValues) {
                this.betValues = betValues;
            }

            public int[] getSuperJackpotPayouts() {
                return superJackpotPayouts;
            }

            public void setSuperJackpotPayouts(int[] superJackpotPayouts) {
                this.superJackpotPayouts = superJackpotPayouts;
            }

            public int[] getBonusPayouts() {
                return bonusPayouts;
            }

            public void setBonusPayouts(int[] bonusPayouts) {
                this.bonusPayouts = bonusPayouts;
            }

            public int[] getScatterPayouts() {
                return scatterPayouts;
            }

            public void setScatterPayouts(int[] scatterPayouts) {
                this.scatterPayouts = scatterPayouts;
            }

            public int[] getWildPayouts() {
                return wildPayouts;
            }

            public void setWildPayouts(int[] wildPayouts) {
                this.wildPayouts = wildPayouts;
            }

            public int[] getReelElement1Payout() {
                return reelElement1Payout;
            }

            public void setReelElement1Payout(int[] reelElement1Payout) {
                this.reelElement1Payout = reelElement1Payout;
            }

            public int[] getReelElement2Payout() {
                return reelElement2Payout;
            }

            public void setReelElement2Payout(int[] reelElement2Payout) {
                this.reelElement2Payout = reelElement2Payout;
            }

            public int[] getReelElement3Payout() {
                return reelElement3Payout;
            }

            public void setReelElement3Payout(int[] reelElement3Payout) {
                this.reelElement3Payout = reelElement3Payout;
            }

            public int[] getReelElement4Payout() {
                return reelElement4Payout;
            }

            public void setReelElement4Payout(int[] reelElement4Payout) {
                this.reelElement4Payout = reelElement4Payout;
            }

            public int[] getReelElement5Payout() {
                return reelElement5Payout;
            }

            public void setReelElement5Payout(int[] reelElement5Payout) {
                this.reelElement5Payout = reelElement5Payout;
            }

            public int[] getReelElement6Payout() {
                return reelElement6Payout;
            }

            public void setReelElement6Payout(int[] reelElement6Payout) {
                this.reelElement6Payout = reelElement6Payout;
            }

            public int[] getReelElement7Payout() {
                return reelElement7Payout;
            }

            public void setReelElement7Payout(int[] reelElement7Payout) {
                this.reelElement7Payout = reelElement7Payout;
            }

            public int[] getReelElement8Payout() {
                return reelElement8Payout;
            }

            public void setReelElement8Payout(int[] reelElement8Payout) {
                this.reelElement8Payout = reelElement8Payout;
            }

            public int[] getReelElement9Payout() {
                return reelElement9Payout;
            }

            public void setReelElement9Payout(int[] reelElement9Payout) {
                this.reelElement9Payout = reelElement9Payout;
            }
        }

        public boolean isTournamentMachine() {
            return isTournamentMachine;
        }

        public void setIsTournamentMachine(boolean isTournamentMachine) {
            this.isTournamentMachine = isTournamentMachine;
        }

        public int getUnlockingLevel() {
            return unlockingLevel;
        }

        public void setUnlockingLevel(int unlockingLevel) {
            this.unlockingLevel = unlockingLevel;
        }

        public VideoSlotsMachineInfo getVideoSlotsMachineInfo() {
            return videoSlotsMachineInfo;
        }

        public void setVideoSlotsMachineInfo(
                VideoSlotsMachineInfo videoSlotsMachineInfo) {
            this.videoSlotsMachineInfo = videoSlotsMachineInfo;
        }

        public ClassicSlotsMachineInfo getClassicSlotsMachineInfo() {
            return classicSlotsMachineInfo;
        }

        public void setClassicSlotsMachineInfo(
                ClassicSlotsMachineInfo classicSlotsMachineInfo) {
            this.classicSlotsMachineInfo = classicSlotsMachineInfo;
        }

    }

    /**
     * Screen layout for one machine: images stored as int handles, reel geometry, and text label
     * settings. It is Serializable together with its nested types.
     */
    public static class MachineUIInfo implements Serializable {
        private int mMachineBgImage;
        private int mSpinButtonImage;
        private int mSpinButtonDisabledImage;
        private int mBoostButtonImage;
        private int mBoostButtonDisabledImage;
        private int mMaxBetButtonImage;
        private int mMaxBetButtonDisabledImage;
        private int mBetSelectionButtonImage;
        private int mBetSelectionButtonDisabledImage;
        private int mPaytableButtonImage;
        private int mPaytableButtonDisabledImage;
        private int mBottomBgImage;
        private int mBottomHolderImage;
        private int mMultiplierHolderImage;
        private int mWinningsHolderImage;
        private int mMinigameButtonImage;
        private int mMinigameButtonAnimationDefaultImage;
        private int mMinigameAnimationImages;
        private int mChipsBalanceHolderImage;
        private int mCoinsAndCashBalanceHolderImage;
        private int mMarqueeMessageHolderImage;
        private int mTotalBetHolderImage;
        private int mMachineFreeSpinBgImage;
        private int mFreeSpinCountHolderImage;
        private int mFreeSpinButtonImage;
        private int mFreeSpinButtonDisabledImage;
        private int mMachineFrame;
        private int mSuperJackpotBgImage;
        /**
         * The array fields here start null; only the progress bar and the single label are created
         * in the constructor.
         */
        private int[] mPowerSpinAnimationImages;
        private int mPowerSpinSpinButtonDisabledImage;
        private LevelProgressbarUI mLevelProgressbarUI;
        private int mTournamentButtonImage;
        private int mMenuButtonImage;
        private int mSuperJackpotBackgroundImage;
        private int mSuperJackpotHolderImage;
        private int mHeaderBackgroundImage;
        private int mCoinsShopButtonImage;
        /**
         * The colour used for the held state is held as a float array whose length is not checked.
         */
        private float[] mBackgroundColorForHeldState;
        private int mReelWidth;
        private int mNumberOfReels;
        private int mSeparationBetweenReels;
        private int mSeparationBetweenReelElements;
        private int mPaylineViewOffset;
        /**
         * Element size is an int array rather than two fields; which index means what is decided
         * by the code that fills it.
         */
        private int[] mReelElementSize;
        private float mPowerSpinAnimationDuration;
        private int mNumberOfReelElementsShown;
        private int mOffsetForFirstReelElement;
        private int mOffsetForFirstReel;
        private int mFirstTimeReelElementOffset;
        private int[] mReelElementImages;
        private int[] mDisabledReelElementImages;
        private int mExtraReelElementImage;
        /**
         * A single label created in the constructor, kept separately from the list of labels
         * below.
         */
        private AllMachinesLabel mAllMachinesLabel;
        /**
         * Starts empty; adding labels to it does not touch mAllMachinesLabel.
         */
        private ArrayList<AllMachinesLabel> labelInfoArrayList = new ArrayList<>();
        private int mClassicSlotMachineBg;

        /**
         * Creates the progress bar settings and one label, so their getters never return null
         * unless a setter replaces them.
         */
        public MachineUIInfo() {
            mLevelProgressbarUI = new MachineUIInfo.LevelProgressbarUI();
            mAllMachinesLabel = new AllMachinesLabel();

        }

        public ArrayList<AllMachinesLabel> getLabelInfoArrayList() {
            return labelInfoArrayList;
        }

        public void setLabelInfoArrayList(
                ArrayList<AllMachinesLabel> labelInfoArrayList) {
            this.labelInfoArrayList = labelInfoArrayList;
        }

        public AllMachinesLabel getmAllMachinesLabel() {
            return mAllMachinesLabel;
        }

        public void setmAllMachinesLabel(AllMachinesLabel mAllMachinesLabel) {
            this.mAllMachinesLabel = mAllMachinesLabel;
        }

        public int[] getmReelElementImages() {
            return mReelElementImages;
        }

        public void setmReelElementImages(int[] mReelElementImages) {
            this.mReelElementImages = mReelElementImages;
        }

        public int[] getmDisabledReelElementImages() {
            return mDisabledReelElementImages;
        }

        public void setmDisabledReelElementImages(int[] mDisabledReelElementImages) {
            this.mDisabledReelElementImages = mDisabledReelElementImages;
        }

        public int getmExtraReelElementImage() {
            return mExtraReelElementImage;
        }

        public void setmExtraReelElementImage(int mExtraReelElementImage) {
            this.mExtraReelElementImage = mExtraReelElementImage;
        }

        public int getmPaytableButtonImage() {
            return mPaytableButtonImage;
        }

        public void setmPaytableButtonImage(int mPaytableButtonImage) {
            this.mPaytableButtonImage = mPaytableButtonImage;
        }

        public int getmPaytableButtonDisabledImage() {
            return mPaytableButtonDisabledImage;
        }

        public void setmPaytableButtonDisabledImage(int mPaytableButtonDisabledImage) {
            this.mPaytableButtonDisabledImage = mPaytableButtonDisabledImage;
        }

        public int getmBetSelectionButtonImage() {
            return mBetSelectionButtonImage;
        }

        public void setmBetSelectionButtonImage(int mBetSelectionButtonImage) {
            this.mBetSelectionButtonImage = mBetSelectionButtonImage;
        }

        public int getmBetSelectionButtonDisabledImage() {
            return mBetSelectionButtonDisabledImage;
        }

        public void setmBetSelectionButtonDisabledImage(
                int mBetSelectionButtonDisabledImage) {
            this.mBetSelectionButtonDisabledImage = mBetSelectionButtonDisabledImage;
        }

        public int getmSpinButtonImage() {
            return mSpinButtonImage;
        }

        public void setmSpinButtonImage(int mSpinButtonImage) {
            this.mSpinButtonImage = mSpinButtonImage;
        }

        public int getmSpinButtonDisabledImage() {
            return mSpinButtonDisabledImage;
        }

        public void setmSpinButtonDisabledImage(int mSpinButtonDisabledImage) {
            this.mSpinButtonDisabledImage = mSpinButtonDisabledImage;
        }

        public int getmMaxBetButtonImage() {
            return mMaxBetButtonImage;
        }

        public void setmMaxBetButtonImage(int mMaxBetButtonImage) {
            this.mMaxBetButtonImage = mMaxBetButtonImage;
        }

        public int getmMaxBetButtonDisabledImage() {
            return mMaxBetButtonDisabledImage;
        }

        public void setmMaxBetButtonDisabledImage(int mMaxBetButtonDisabledImage) {
            this.mMaxBetButtonDisabledImage = mMaxBetButtonDisabledImage;
        }

        public int getmBoostButtonImage() {
            return mBoostButtonImage;
        }

        public void setmBoostButtonImage(int mBoostButtonImage) {
            this.mBoostButtonImage = mBoostButtonImage;
        }

        public int getmBoostButtonDisabledImage() {
            return mBoostButtonDisabledImage;
        }

        public void setmBoostButtonDisabledImage(int mBoostButtonDisabledImage) {
            this.mBoostButtonDisabledImage = mBoostButtonDisabledImage;
        }

        public int getmBottomBgImage() {
            return mBottomBgImage;
        }

        public void setmBottomBgImage(int mBottomBgImage) {
            this.mBottomBgImage = mBottomBgImage;
        }

        public int getmBottomHolderImage() {
            return mBottomHolderImage;
        }

        public void setmBottomHolderImage(int mBottomHolderImage) {
            this.mBottomHolderImage = mBottomHolderImage;
        }

        public int getmMultiplierHolderImage() {
            return mMultiplierHolderImage;
        }

        public void setmMultiplierHolderImage(int mMultiplierHolderImage) {
            this.mMultiplierHolderImage = mMultiplierHolderImage;
        }

        public int getmWinningsHolderImage() {
            return mWinningsHolderImage;
        }

        public void setmWinningsHolderImage(int mWinningsHolderImage) {
            this.mWinningsHolderImage = mWinningsHolderImage;
        }

        public int getmMinigameButtonImage() {
            return mMinigameButtonImage;
        }

        public void setmMinigameButtonImage(int mMinigameButtonImage) {
            this.mMinigameButtonImage = mMinigameButtonImage;
        }

        public int getmMinigameButtonAnimationDefaultImage() {
            return mMinigameButtonAnimationDefaultImage;
        }

        public void setmMinigameButtonAnimationDefaultImage(
                int mMinigameButtonAnimationDefaultImage) {
            this.mMinigameButtonAnimationDefaultImage = mMinigameButtonAnimationDefaultImage;
        }

        public int getmMinigameAnimationImages() {
            return mMinigameAnimationImages;
        }

        public void setmMinigameAnimationImages(int mMinigameAnimationImages) {
            this.mMinigameAnimationImages = mMinigameAnimationImages;
        }

        public int getmChipsBalanceHolderImage() {
            return mChipsBalanceHolderImage;
        }

        public void setmChipsBalanceHolderImage(int mChipsBalanceHolderImage) {
            this.mChipsBalanceHolderImage = mChipsBalanceHolderImage;
        }

        public int getmCoinsAndCashBalanceHolderImage() {
            return mCoinsAndCashBalanceHolderImage;
        }

        public void setmCoinsAndCashBalanceHolderImage(
                int mCoinsAndCashBalanceHolderImage) {
            this.mCoinsAndCashBalanceHolderImage = mCoinsAndCashBalanceHolderImage;
        }

        public int getmMarqueeMessageHolderImage() {
            return mMarqueeMessageHolderImage;
        }

        public void setmMarqueeMessageHolderImage(int mMarqueeMessageHolderImage) {
            this.mMarqueeMessageHolderImage = mMarqueeMessageHolderImage;
        }

        public int getmTotalBetHolderImage() {
            return mTotalBetHolderImage;
        }

        public void setmTotalBetHolderImage(int mTotalBetHolderImage) {
            this.mTotalBetHolderImage = mTotalBetHolderImage;
        }

        public int getmMachineBgImage() {
            return mMachineBgImage;
        }

        public void setmMachineBgImage(int mMachineBgImage) {
            this.mMachineBgImage = mMachineBgImage;
        }

        public int getmMachineFreeSpinBgImage() {
            return mMachineFreeSpinBgImage;
        }

        public void setmMachineFreeSpinBgImage(int mMachineFreeSpinBgImage) {
            this.mMachineFreeSpinBgImage = mMachineFreeSpinBgImage;
        }

        public int getmFreeSpinButtonDisabledImage() {
            return mFreeSpinButtonDisabledImage;
        }

        public void setmFreeSpinButtonDisabledImage(int mFreeSpinButtonDisabledImage) {
            this.mFreeSpinButtonDisabledImage = mFreeSpinButtonDisabledImage;
        }

        public int getmFreeSpinButtonImage() {
            return mFreeSpinButtonImage;
        }

        public void setmFreeSpinButtonImage(int mFreeSpinButtonImage) {
            this.mFreeSpinButtonImage = mFreeSpinButtonImage;
        }

        public int getmMachineFrame() {
            return mMachineFrame;
        }

        public void setmMachineFrame(int mMachineFrame) {
            this.mMachineFrame = mMachineFrame;
        }

        public int getmSuperJackpotBgImage() {
            return mSuperJackpotBgImage;
        }

        public void setmSuperJackpotBgImage(int mSuperJackpotBgImage) {
            this.mSuperJackpotBgImage = mSuperJackpotBgImage;
        }

        public int getmFreeSpinCountHolderImage() {
            return mFreeSpinCountHolderImage;
        }

        public void setmFreeSpinCountHolderImage(int mFreeSpinCountHolderImage) {
            this.mFreeSpinCountHolderImage = mFreeSpinCountHolderImage;
        }

        public int[] getmPowerSpinAnimationImages() {
            return mPowerSpinAnimationImages;
        }

        public void setmPowerSpinAnimationImages(int[] mPowerSpinAnimationImages) {
            this.mPowerSpinAnimationImages = mPowerSpinAnimationImages;
        }

        public int getmPowerSpinSpinButtonDisabledImage() {
            return mPowerSpinSpinButtonDisabledImage;
        }

        public void setmPowerSpinSpinButtonDisabledImage(int mPowerSpinSpinButtonDisabledImage) {
            this.mPowerSpinSpinButtonDisabledImage = mPowerSpinSpinButtonDisabledImage;
        }

        public LevelProgressbarUI getmLevelProgressbarUI() {
            return mLevelProgressbarUI;
        }

        public void setmLevelProgressbarUI(LevelProgressbarUI mLevelProgressbarUI) {
            this.mLevelProgressbarUI = mLevelProgressbarUI;
        }

        public int getmTournamentButtonImage() {
            return mTournamentButtonImage;
        }

        public void setmTournamentButtonImage(int mTournamentButtonImage) {
            this.mTournamentButtonImage = mTournamentButtonImage;
        }

        public int getmMenuButtonImage() {
            return mMenuButtonImage;
        }

        public void setmMenuButtonImage(int mMenuButtonImage) {
            this.mMenuButtonImage = mMenuButtonImage;
        }

        public int getmSuperJackpotBackgroundImage() {
            return mSuperJackpotBackgroundImage;
        }

        public void setmSuperJackpotBackgroundImage(int mSuperJackpotBackgroundImage) {
            this.mSuperJackpotBackgroundImage = mSuperJackpotBackgroundImage;
        }

        public int getmSuperJackpotHolderImage() {
            return mSuperJackpotHolderImage;
        }

        public void setmSuperJackpotHolderImage(int mSuperJackpotHolderImage) {
            this.mSuperJackpotHolderImage = mSuperJackpotHolderImage;
        }

        public int getmHeaderBackgroundImage() {
            return mHeaderBackgroundImage;
        }

        public void setmHeaderBackgroundImage(int mHeaderBackgroundImage) {
            this.mHeaderBackgroundImage = mHeaderBackgroundImage;
        }

        public int getmCoinsShopButtonImage() {
            return mCoinsShopButtonImage;
        }

        public void setmCoinsShopButtonImage(int mCoinsShopButtonImage) {
            this.mCoinsShopButtonImage = mCoinsShopButtonImage;
        }

        public float[] getmBackgroundColorForHeldState() {
            return mBackgroundColorForHeldState;
        }

        public void setmBackgroundColorForHeldState(float[] mBackgroundColorForHeldState) {
            this.mBackgroundColorForHeldState = mBackgroundColorForHeldState;
        }

        public int getmReelWidth() {
            return mReelWidth;
        }

        public void setmReelWidth(int mReelWidth) {
            this.mReelWidth = mReelWidth;
        }

        public int getmNumberOfReels() {
            return mNumberOfReels;
        }

        public void setmNumberOfReels(int mNumberOfReels) {
            this.mNumberOfReels = mNumberOfReels;
        }

        public int getmSeparationBetweenReels() {
            return mSeparationBetweenReels;
        }

        public void setmSeparationBetweenReels(int mSeparationBetweenReels) {
            this.mSeparationBetweenReels = mSeparationBetweenReels;
        }

        public int getmSeparationBetweenReelElements() {
            return mSeparationBetweenReelElements;
        }

        public void setmSeparationBetweenReelElements(int mSeparationBetweenReelElements) {
            this.mSeparationBetweenReelElements = mSeparationBetweenReelElements;
        }

        public int getmPaylineViewOffset() {
            return mPaylineViewOffset;
        }

        public void setmPaylineViewOffset(int mPaylineViewOffset) {
            this.mPaylineViewOffset = mPaylineViewOffset;
        }

        public int[] getmReelElementSize() {
            return mReelElementSize;
        }

        public void setmReelElementSize(int[] mReelElementSize) {
            this.mReelElementSize = mReelElementSize;
        }

        public float getmPowerSpinAnimationDuration() {
            return mPowerSpinAnimationDuration;
        }

        public void setmPowerSpinAnimationDuration(float mPowerSpinAnimationDuration) {
            this.mPowerSpinAnimationDuration = mPowerSpinAnimationDuration;
        }

        public int getmNumberOfReelElementsShown() {
            return mNumberOfReelElementsShown;
        }

        public void setmNumberOfReelElementsShown(int mNumberOfReelElementsShown) {
            this.mNumberOfReelElementsShown = mNumberOfReelElementsShown;
        }

        public int getmOffsetForFirstReelElement() {
            return mOffsetForFirstReelElement;
        }

        public void setmOffsetForFirstReelElement(int mOffsetForFirstReelElement) {
            this.mOffsetForFirstReelElement = mOffsetForFirstReelElement;
        }

        public int getmOffsetForFirstReel() {
            return mOffsetForFirstReel;
        }

        public void setmOffsetForFirstReel(int mOffsetForFirstReel) {
            this.mOffsetForFirstReel = mOffsetForFirstReel;
        }

        public int getmFirstTimeReelElementOffset() {
            return mFirstTimeReelElementOffset;
        }

        public void setmFirstTimeReelElementOffset(int mFirstTimeReelElementOffset) {
            this.mFirstTimeReelElementOffset = mFirstTimeReelElementOffset;
        }

        public int getmClassicSlotMachineBg() {
            return mClassicSlotMachineBg;
        }

        public void setmClassicSlotMachineBg(int mClassicSlotMachineBg) {
            this.mClassicSlotMachineBg = mClassicSlotMachineBg;
        }

        /**
         * A non-static inner class, so the constructor above creates it bound to this
         * MachineUIInfo. It holds only int image handles for the level progress bar.
         */
        public class LevelProgressbarUI implements Serializable {
            private int mCustomProgressbarProgressImage;
            private int mCustomProgressbarStarImage;
            private int mCustomProgressbarHolderImage;
            private int mCustomProgressbarTrackImage;
            private int mCustomProgressbarInfoButton;

            public LevelProgressbarUI() {
            }

            public int getmCustomProgressbarProgressImage() {
                return mCustomProgressbarProgressImage;
            }

            public void setmCustomProgressbarProgressImage(int mCustomProgressbarProgressImage) {
                this.mCustomProgressbarProgressImage = mCustomProgressbarProgressImage;
            }

            public int getmCustomProgressbarStarImage() {
                return mCustomProgressbarStarImage;
            }

            public void setmCustomProgressbarStarImage(int mCustomProgressbarStarImage) {
                this.mCustomProgressbarStarImage = mCustomProgressbarStarImage;
            }

            public int getmCustomProgressbarHolderImage() {
                return mCustomProgressbarHolderImage;
            }

            public void setmCustomProgressbarHolderImage(int mCustomProgressbarHolderImage) {
                this.mCustomProgressbarHolderImage = mCustomProgressbarHolderImage;
            }

            public int getmCustomProgressbarTrackImage() {
                return mCustomProgressbarTrackImage;
            }

            public void setmCustomProgressbarTrackImage(int mCustomProgressbarTrackImage) {
                this.mCustomProgressbarTrackImage = mCustomProgressbarTrackImage;
            }

            public int getmCustomProgressbarInfoButton() {
                return mCustomProgressbarInfoButton;
            }

            public void setmCustomProgressbarInfoButton(int mCustomProgressbarInfoButton) {
                this.mCustomProgressbarInfoButton = mCustomProgressbarInfoButton;
            }
        }

        /**
         * A static nested class, so it can be created on its own, unlike LevelProgressbarUI. It
         * describes one text label.
         */
        public static class AllMachinesLabel implements Serializable {
            private int borderColorText[];
            private String defaultText;
            private String fontName;
            private int fontColorText[];
            private int fontSize;
            private String textAlignment;
            private String labelName;
            private int borderwidth;
            private int position[];
            private int numberOfLines;

            /**
             * The border colour, font colour and position arrays start as four zeros each; the
             * setters may replace them with arrays of any length.
             */
            public AllMachinesLabel() {
                borderColorText = new int[4];
                fontColorText = new int[4];
                position = new int[4];
            }


            public String getLabelName() {
                return labelName;
            }

            public void setLabelName(String labelName) {
                this.labelName = labelName;
            }

            public String getDefaultText() {
                return defaultText;
            }

            public void setDefaultText(String defaultText) {
                this.defaultText = defaultText;
            }

            public int[] getFontColorText() {
                return fontColorText;
            }

            public void setFontColorText(int[] fontColorText) {
                this.fontColorText = fontColorText;
            }

            public String getFontName() {
                return fontName;
            }

            public void setFontName(String fontName) {
                this.fontName = fontName;
            }

            public int getFontSize() {
                return fontSize;
            }

            public void setFontSize(int fontSize) {
                this.fontSize = fontSize;
            }

            public String getTextAlignment() {
                return textAlignment;
            }

            public void setTextAlignment(String textAlignment) {
                this.textAlignment = textAlignment;
            }

            public int[] getBorderColorText() {
                return borderColorText;
            }

            public void setBorderColorText(int[] borderColorText) {
                this.borderColorText = borderColorText;
            }

            public int getBorderwidth() {
                return borderwidth;
            }

            public void setBorderwidth(int borderwidth) {
                this.borderwidth = borderwidth;
            }

            public int[] getPosition() {
                return position;
            }

            public void setPosition(int[] position) {
                this.position = position;
            }

            public int getNumberOfLines() {
                return numberOfLines;
            }

            public void setNumberOfLines(int numberOfLines) {
                this.numberOfLines = numberOfLines;
            }

        }
    }

    /**
     * Reward data for one level: minimum XP, reward type and value, and the maximum bets unlocked
     * for each machine kind.
     */
    public static class LevelProgressionInfo {
        /**
         * Each constant carries the exact text used to identify it, for example POWERSPINS carries
         * powerSpins.
         */
        public enum RewardType {
            COINS("coins"), CHIPS("chips"), POWERSPINS("powerSpins"), NUDGEANDHOLD("nudgeAndHold");
            private String value;

            private RewardType(String value) {
                this.value = value;
            }

            public String getValue() {
                return value;
            }

            /**
             * Linear search over the constants comparing the stored text with equals, so matching
             * is case-sensitive.
             */
            public static RewardType getRewardTypeFromString(String stringRewardType) {
                for (RewardType rewardType : RewardType.values()) {
                    if (rewardType.getValue().equals(stringRewardType)) {
                        return rewardType;
                    }
                }
                // Returns null when nothing matches, including for null input, since equals(null)
                // is false. Example: powerSpins gives POWERSPINS, while PowerSpins gives null.
                return null;
            }
        }

        private int mRewardValue;
        /**
         * The minimum XP is a long while the reward value and bet limits are ints.
         */
        private long mMinXp;
        private RewardType mRewardType;
        private int mMaxBetUnlockedForClassicSlotMachine;
        private int mMaxBetUnlockedForVideoSlotsMachine;

        public LevelProgressionInfo() {

        }

        public long getmMinXp() {
            return mMinXp;
        }

        public void setmMinXp(long mMinXp) {
            this.mMinXp = mMinXp;
        }

        public RewardType getmRewardType() {
            return mRewardType;
        }

        public void setmRewardType(RewardType mRewardType) {
            this.mRewardType = mRewardType;
        }

        public int getmMaxBetUnlockedForClassicSlotMachine() {
            return mMaxBetUnlockedForClassicSlotMachine;
        }

        public void setmMaxBetUnlockedForClassicSlotMachine(
                int mMaxBetUnlockedForClassicSlotMachine) {
            this.mMaxBetUnlockedForClassicSlotMachine = mMaxBetUnlockedForClassicSlotMachine;
        }

        public int getmRewardValue() {
            return mRewardValue;
        }

        public void setmRewardValue(int mRewardValue) {
            this.mRewardValue = mRewardValue;
        }

        public int getmMaxBetUnlockedForVideoSlotsMachine() {
            return mMaxBetUnlockedForVideoSlotsMachine;
        }

        public void setmMaxBetUnlockedForVideoSlotsMachine(
                int mMaxBetUnlockedForVideoSlotsMachine) {
            this.mMaxBetUnlockedForVideoSlotsMachine = mMaxBetUnlockedForVideoSlotsMachine;
        }

    }

    /**
     * Holds only the list of play costs, null until set.
     */
    public static class MiniGames {
        private ArrayList<Integer> mCostOfPlaying;

        public ArrayList<Integer> getmCostOfPlaying() {
            return mCostOfPlaying;
        }

        public void setmCostOfPlaying(ArrayList<Integer> mCostOfPlaying) {
            this.mCostOfPlaying = mCostOfPlaying;
        }
    }

    /**
     * Free-coin offer settings: video ad display chances keyed by String, the list of active offer
     * keys, and the details of each offer.
     */
    public static class FreeCoinsInfo {


        private HashMap<String, Integer> mVideoAdDisplayProbability;
        private ArrayList<String> mActiveOffers;
        private HashMap<String, OfferInfo> mOfferInfoMap;

        /**
         * All three containers are created empty, so a fresh object can be filled with put and add
         * without null checks.
         */
        public FreeCoinsInfo() {
            this.mVideoAdDisplayProbability = new HashMap<>();
            this.mActiveOffers = new ArrayList<>();
            this.mOfferInfoMap = new HashMap<>();
        }

        public HashMap<String, Integer> getmVideoAdDisplayProbability() {
            return mVideoAdDisplayProbability;
        }

        public void setmVideoAdDisplayProbability(
                HashMap<String, Integer> mVideoAdDisplayProbability) {
            this.mVideoAdDisplayProbability = mVideoAdDisplayProbability;
        }

        public ArrayList<String> getmActiveOffers() {
            return mActiveOffers;
        }

        public void setmActiveOffers(ArrayList<String> mActiveOffers) {
            this.mActiveOffers = mActiveOffers;
        }


        public HashMap<String, OfferInfo> getmOfferInfoMap() {
            return mOfferInfoMap;
        }

        public void setmOfferInfoMap(HashMap<String, OfferInfo> mOfferInfoMap) {
            this.mOfferInfoMap = mOfferInfoMap;
        }

        /**
         * Rewards, duration and description of one offer; the duration's unit is set by the code
         * that uses it.
         */
        public static class OfferInfo {
            private int mChipsReward;
            private int mCoinsReward;
            private int mDuration;
            private String mInfo;

            public OfferInfo() {
            }

            public String getmInfo() {
                return mInfo;
            }

            public void setmInfo(String mInfo) {
                this.mInfo = mInfo;
            }

            public int getmChipsReward() {
                return mChipsReward;
            }

            public void setmChipsReward(int mChipsReward) {
                this.mChipsReward = mChipsReward;
            }

            public int getmCoinsReward() {
                return mCoinsReward;
            }

            public void setmCoinsReward(int mCoinsReward) {
                this.mCoinsReward = mCoinsReward;
            }

            public int getmDuration() {
                return mDuration;
            }

            public void setmDuration(int mDuration) {
                this.mDuration = mDuration;
            }
        }
    }

    /**
     * Event keys used by the XP-per-event map; the constant names are the only identifiers.
     */
    public enum EventsForXP {
        superDerby, luckyPotOfGold, turkeySmash, scratchCard, superSpinner, christmasSuperSpinner, jacksOrBetter, tensOrBetter, bonusPoker, doubleBonusPoker, doubleDoubleBonusPoker, jokerPoker, deucesWild, casinoWar, bingo55, jackpot, superJackpot, virtualShopPurchase, buddyInvite, inappPurchase
    }

    /**
     * Machine identifiers used as keys of the XP-per-machine map, with two converters from other
     * representations.
     */
    public enum Machines {
        original, oceanTreasure, sinCity, julyFour, halloween, christmas, sports, girlsNightOut, valentine, race, farmTown, carnivalParty, fruitSafari, aquaRush, petsMania, zombieHouse;

        /**
         * Maps each slot enum constant to the Machines constant of the same machine. A null
         * argument throws NullPointerException when the switch runs.
         */
        public static Machines getMachinesFromSlots(SlotsInfoDataManagerSingleton.ListOfSlots slots) {
            switch (slots) {
                case ORIGINAL:
                    return original;
                case OCEAN_TREASURE:
                    return oceanTreasure;
                case SIN_CITY:
                    return sinCity;
                case JULY_FOUR:
                    return julyFour;
                case HALLOWEEN:
                    return halloween;
                case CHRISTMAS:
                    return christmas;
                case SPORTS:
                    return sports;
                case GIRLS_NIGHT_OUT:
                    return girlsNightOut;
                case VALENTINE:
                    return valentine;
                case RACE:
                    return race;
                case FARM_TOWN:
                    return farmTown;
                case CARNIVAL_PARTY:
                    return carnivalParty;
                case FRUIT_SAFARI:
                    return fruitSafari;
                case AQUA_RUSH:
                    return aquaRush;
                case PETS_MANIA:
                    return petsMania;
                case ZOMBIE_HOUSE:
                    return zombieHouse;
                // Any slot constant not listed falls back to original rather than failing.
                default:
                    return original;
            }
        }

        /**
         * The case labels match the constant names exactly, so this works like valueOf with a
         * fallback. Example: farmTown gives farmTown, FarmTown gives original, and null throws
         * NullPointerException.
         */
        public static Machines getMachinesFromSlots(String machineName) {
            switch (machineName) {
                case "original":
                    return original;
                case "oceanTreasure":
                    return oceanTreasure;
                case "sinCity":
                    return sinCity;
                case "julyFour":
                    return julyFour;
                case "halloween":
                    return halloween;
                case "christmas":
                    return christmas;
                case "sports":
                    return sports;
                case "girlsNightOut":
                    return girlsNightOut;
                case "valentine":
                    return valentine;
                case "race":
                    return race;
                case "farmTown":
                    return farmTown;
                case "carnivalParty":
                    return carnivalParty;
                case "fruitSafari":
                    return fruitSafari;
                case "aquaRush":
                    return aquaRush;
                case "petsMania":
                    return petsMania;
                case "zombieHouse":
                    return zombieHouse;
                // Unknown names silently become original, so a misspelled machine name reads that
                // machine's data.
                default:
                    return original;
            }
        }
    }

    /**
     * Daily bonus settings: a probability array and a list of gift boxes with coin and chip
     * amounts.
     */
    public static class DailyBonusInfo {

        private int[] giftBoxProbabilityArray;
        private ArrayList<GiftBox> giftBoxArrayList;

        public static class GiftBox {
            private int coins;
            private int chips;

            public GiftBox() {
            }

            public int getChips() {
                return chips;
            }

            public void setChips(int chips) {
                this.chips = chips;
            }

            public int getCoins() {
                return coins;
            }

            public void setCoins(int coins) {
                this.coins = coins;
            }
        }

        /**
         * The probability array starts as five zeros and the gift box list starts empty;
         * setGiftBoxProbabilityArray may replace the array with one of any length.
         */
        public DailyBonusInfo() {
            giftBoxProbabilityArray = new int[5];
            giftBoxArrayList = new ArrayList<>();
        }

        public int[] getGiftBoxProbabilityArray() {
            return giftBoxProbabilityArray;
        }

        public void setGiftBoxProbabilityArray(int[] giftBoxProbabilityArray) {
            this.giftBoxProbabilityArray = giftBoxProbabilityArray;
        }


        public ArrayList<GiftBox> getGiftBoxArrayList() {
            return giftBoxArrayList;
        }

        public void setGiftBoxArrayList(ArrayList<GiftBox> giftBoxArrayList) {
            this.giftBoxArrayList = giftBoxArrayList;
        }


    }

    /**
     * Three plain int settings, all 0 until set. The singleton owns one instance created at class
     * load.
     */
    public static class GetXtrasData {
        private int weeklyBonusSessionMinutes;
        private int weeklyBonusAmountInDollars;
        private int threeDaysInARowBonus;

        public GetXtrasData() { }

        public int getWeeklyBonusSessionMinutes() { return weeklyBonusSessionMinutes; }

        public void setWeeklyBonusSessionMinutes(int weeklyBonusSessionMinutes) { this.weeklyBonusSessionMinutes = weeklyBonusSessionMinutes; }

        public int getWeeklyBonusAmountInDollars() { return weeklyBonusAmountInDollars; }

        public void setWeeklyBonusAmountInDollars(int weeklyBonusAmountInDollars) { this.weeklyBonusAmountInDollars = weeklyBonusAmountInDollars; }

        public int getThreeDaysInARowBonus() { return threeDaysInARowBonus; }

        public void setThreeDaysInARowBonus(int threeDaysInARowBonus) { this.threeDaysInARowBonus = threeDaysInARowBonus; }
    }

    /**
     * The three states stored in the bonus state arrays; the lazy getters default to either MISSED
     * or NOT_RECEIVED.
     */
    public enum BonusState {
        MISSED, RECEIVED, NOT_RECEIVED
    }


    /**
     * Holds two int arrays used for bot scores, both null until set. The setters store the
     * caller's arrays without copying.
     */
    public static class RandomScoreArraysForBot {
        int[] randomScoreArrayForBot = null;
        int[] randomProbabilityArrayForBot = null;

        public int[] getRandomScoreArrayForBot() {
            return randomScoreArrayForBot;
        }

        /**
         * Copies size elements from the start of src to the start of dest; size larger than either
         * array length throws IndexOutOfBoundsException. It does not touch this object's own
         * arrays.
         */
        public void copyArray(int [] src, int [] dest, int size) {
            System.arraycopy(src, 0, dest, 0, size);
        }

        public void setRandomScoreArrayForBot(int[] randomScoreArrayForBot) {

            this.randomScoreArrayForBot = randomScoreArrayForBot;
        }

        public int[] getRandomProbabilityArrayForBot() {
            return randomProbabilityArrayForBot;
        }

        public void setRandomProbabilityArrayForBot(int[] randomProbabilityArrayForBot) {
            this.randomProbabilityArrayForBot = randomProbabilityArrayForBot;
        }
    }
}
