/*
 * Keeps the player's whole profile in static fields of one class, so every screen reads and writes
 * the same values without passing a profile object around. Most accessors only read or store a
 * field. Some setters also push the change onward: the chip, net-worth, counter and spin setters
 * call AchievementManager to unlock or advance achievements, and the daily-score and spin-total
 * setters ask TaskManager to broadcast task completions. When chips or net worth go down, step
 * counts cached here are lowered first and AchievementManager is told by how much, so later
 * increments start from the reduced figure. Several getters fill in a default when their field is
 * null or empty, covering the config string, the current machine, the free-spin map, the message
 * id list and the last played date and week.
 */
package com.zenrarel.SlotMachine.util;

import android.text.TextUtils;
import android.util.Log;

import com.zenrarel.SlotMachine.BuildConstants;
import com.zenrarel.SlotMachine.ConfigSingleton;
import com.zenrarel.SlotMachine.ConfigSingleton.BonusState;
import com.zenrarel.SlotMachine.ParseJSONFileToString;
import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.achievements.AchievementManager;
import com.zenrarel.SlotMachine.lobby.sublobby.SlotsInfoDataManagerSingleton;
import com.zenrarel.SlotMachine.lobby.sublobby.SlotsInfoDataManagerSingleton.ListOfSlots;
import com.zenrarel.SlotMachine.tasks.TaskManager;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Holds the user's properties as static state.
 */

public class UserProfile {

    /*************************************************************************
     *
     *                  USER PROPERTIES SET BY THE USER
     *
     *************************************************************************/

    // Free spins left, kept per slot machine.
    public static HashMap<ListOfSlots, Integer> mFreeSpinsLeftCountHashMap = new HashMap<ListOfSlots, Integer>();

    /**
     * Starts null and stays null until setEmporiumMyCollection runs. Readers should go through
     * getEmporiumMyCollection, which hands back an empty map instead of null.
     */
    public static HashMap<Integer, Integer> emporiumMyCollection;

    /**
     * Three achievement id lists that are filled from outside through their setters. Nothing in
     * this class moves ids between the locked and unlocked lists or keeps either list consistent
     * with the full list.
     */
    public static ArrayList<Integer> allAchievementsArrayList = new ArrayList<Integer>();
    public static ArrayList<Integer> lockedAchievementsArrayList = new ArrayList<Integer>();
    public static ArrayList<Integer> unlockedAchievementsArrayList = new ArrayList<Integer>();
    /**
     * Default value returned by getVersionNumber until setVersionNumber replaces it. If null is
     * later stored, the getter returns an empty string instead.
     */
    public static String versionNumber = "6.7.4";

    /**
     * Seasonal and event switches, all false until a setter runs. This class only stores them and
     * never derives one switch from another.
     */
    public static boolean isRioUpdateActive;
    public static boolean isSpecialEventUpdateActive;
    public static boolean isSpecialEventUpdateShownOnce;
    public static boolean isSpecialEventUpdateShownOnceOnMinigames;
    public static boolean isHalloweenUpdateActive;
    public static boolean isChristmasUpdateEnabled;
    public static boolean isValentineUpdateEnabled;
    /**
     * Date-like values kept as plain strings, with "0" acting as the not-yet-set value. Nothing in
     * this class parses or compares them, so their format is whatever the callers store.
     */
    public static String lastAwardedSuperSunday = "0";
    public static String dateOfMonday = "0";
    /**
     * Seven separate play-time totals in milliseconds, named Day0 through Day6. Each has its own
     * getter and setter, and nothing here sums them, shifts them between days or clears them.
     */
    public static long milliSecondsPlayedOnDay0 = 0;
    public static long milliSecondsPlayedOnDay1 = 0;
    public static long milliSecondsPlayedOnDay2 = 0;
    public static long milliSecondsPlayedOnDay3 = 0;
    public static long milliSecondsPlayedOnDay4 = 0;
    public static long milliSecondsPlayedOnDay5 = 0;
    public static long milliSecondsPlayedOnDay6 = 0;
    /**
     * Count used for the three-in-a-row feature, stored as given with no range check or side
     * effect.
     */
    public static int NumberOfDaysPlayedForThreeInARow = 0;
    /**
     * Its declared default is also the value getLastDatePlayed writes back if the field has been
     * set to null.
     */
    public static String lastDatePlayed = "1994-03-11";
    /**
     * getLastWeekPlayed writes "0" back into this field if a null was stored.
     */
    public static String lastWeekPlayed = "0";
    public static String lastMonthPlayed = "13";
    public static String lastPlayedForFiveMinutes = "0";
    /**
     * Play time for the current and previous day in milliseconds, kept apart from the seven
     * per-day slots above. Updating one does not touch the others.
     */
    public static long milliSecondsPlayedToday = 0;
    public static long milliSecondsPlayedLastDay = 0;
    public static String lastDateThreeInARowAwarded = "0";
    public static String maxDatePlayed = "0";
    /**
     * Counters of used trial plays, stored as given. This class sets no limit on them.
     */
    public static int derbyTrialsUsedCounter = 0;
    public static int pokerTrialsUsedCounter = 0;
    /**
     * Kept as a string and stored as given; nothing here splits or interprets it.
     */
    public static String minigamesLockedOnReels = "0";
    public static int coins_100_purchases = 0;
    public static int coins_500_purchases = 0;
    public static int newVersionNotificationCounter = 0;
    public static String lastRateNotificationId = "0";
    public static int rateNotificationCounter = 0;
    public static String lastFreeCoinsNotificationId = "0";
    public static String lastShownRateNotification = "0";
    /**
     * Its setter reruns the one-time achievement check on every call. powerSpinLeftCounter below
     * is a separate field that is not linked to this one.
     */
    public static int powerSpinCounter = 0;
    public static boolean showPowerSpinPopup = false;
    /**
     * Stored with no link to userCurrentLevel. Changing one does not recompute the other.
     */
    public static long usersXP = 0;
    public static boolean isFacebookLikeDone = false;
    public static boolean isFacebookShareDone = false;
    public static boolean isGooglePlusShareDone = false;
    public static boolean isRateUsOnPlayStoreDone = false;
    /**
     * Running spin total. Its setter measures task progress as this value minus TaskManager's
     * initial spin count, and it also advances the spin achievement on each call.
     */
    public static int numberOfSpinFromBeginningCounter = 0;
    public static int dailyBonusCounter = 0;
    public static String lastToastShownOn = "0";
    /**
     * Per-game play counts. The setters for magic card, super spinner, jacks or better, deuces
     * wild, turkey smash, LPOG, super derby and casino war rerun the one-time achievement check.
     * The setters for the remaining games only store the number.
     */
    public static int magicCardNumberOfGamesPlayedCounter = 0;
    public static int superSpinnerNumberOfGamesPlayedCounter = 0;
    public static int jacksOrBetterNumberOfGamesPlayedCounter = 0;
    public static int tensOrBetterNumberOfGamesPlayedCounter = 0;
    public static int jokerPokerNumberOfGamesPlayedCounter = 0;
    public static int bonusPokerNumberOfGamesPlayedCounter = 0;
    public static int doubleBonusPokerNumberOfGamesPlayedCounter = 0;
    public static int doubleDoubleBonusPokerNumberOfGamesPlayedCounter = 0;
    public static int deucesWildNumberOfGamesPlayedCounter = 0;
    public static int turkeySmashNumberOfGamesPlayedCounter = 0;
    public static int LPOGNumberOfGamesPlayedCounter = 0;
    public static int superDerbyNumberOfGamesPlayedCounter = 0;
    public static int casinoWarNumberOfGamesPlayedCounter = 0;
    public static int bingo55NumberOfGamesPlayedCounter = 0;

    /**
     * Per-feature score totals. Each setter for these stores the value as given, with no
     * achievement or task side effects and no lower or upper bound.
     */
    public static long jackpotScore = 0;
    public static long threeInARowScore = 0;
    public static long freeSpinScore = 0;
    public static long superJackpotScore = 0;
    public static long superSundayScore = 0;
    public static long fivehunderedSpinsScore = 0;
    public static long superDerbyScore = 0;
    public static long lpogScore = 0;
    public static long scratchCardScore = 0;
    public static long superSpinnerScore = 0;
    public static long jacksOrBetterScore = 0;
    public static long tensOrBetterScore = 0;
    public static long jokerPokerScore = 0;
    public static long bonusPokerScore = 0;
    public static long doubleBonusPokerScore = 0;
    public static long doubleDoubleBonusPokerScore = 0;
    public static long deuceswildScore = 0;
    public static long turkeySmashScore = 0;
    public static long rioTurkeySmashScore = 0;
    public static long casinoWarScore = 0;
    public static long bingo55Score = 0;

    // 2X Payout addition
    public static boolean twicePayoutFor1HourOnReels = false;
    /**
     * Four independent flags, one per payout duration. Setting one does not clear the others, so
     * more than one can be true at the same time.
     */
    public static boolean twicePayoutFor2HoursOnReels = false;
    public static boolean twicePayoutFor12HoursOnReels = false;
    public static boolean twicePayoutFor168HoursOnReels = false;
    /**
     * Timer values stored and returned unchanged. This class does not count them down or compare
     * them with the clock.
     */
    public static long powerUptwiceMutliplierTimerTime = 0;
    public static long twoXMultiplierTimeLeft = 0;

    //Achievements
    public static int hoursPlayedWithTwoXMultiplier = 0;
    /**
     * Cached step counts for incremental achievements. Inside this class they are only ever
     * lowered: setNetWorthInCash lowers the slot king and slot pro counts, and
     * checkAndResetCreditAchievements lowers the other six. Any increase has to come through the
     * public setters.
     */
    public static int slotKingAchievementSteps = 0;
    public static int slotProAchievementSteps = 0;
    public static int hundredMilAchievementSteps = 0;
    public static int twoFiftyMilAchievementSteps = 0;
    public static int fiveHundredMilAchievementSteps = 0;
    public static int billionaireClubAchievementSteps = 0;
    public static int billionaireBabyAchievementSteps = 0;
    public static int multiBillionaireAchievementSteps = 0;

    /**
     * Shared by two accessor pairs, getoriginalSpinCounter/setoriginalSpinCounter and
     * getOriginalSpinCounter/setOriginalSpinCounter. All four methods read or write this one
     * field.
     */
    public static int originalSpinCounter = 0;

    /**
     * Counts how many times the leaderboard popup has been shown. It is stored as given, with no
     * cap applied here.
     */
    public static int numberOfTimesLeaderBoardPopUpShown = 0;
    /**
     * Purchase flags for power spin and nudge-hold packs. Their setters only store the value and
     * do not add to powerSpinLeftCounter or nudgeHoldTotalCount.
     */
    public static boolean power_spin_100 = false;
    public static boolean power_spin_500 = false;
    public static boolean nudge_hold_200 = false;
    public static boolean nudge_hold_400 = false;
    /**
     * Its setter advances the jackpots achievement in addition to storing the value, so writing
     * the field directly skips that achievement update.
     */
    public static int jackpotCounter = 0;
    public static int freeSpinCounter = 0;
    public static int superJackpotCounter = 0;
    public static int superSundayBonusCounter = 0;
    public static int threeInARowCounter = 0;
    /**
     * Power spins still available. This field is separate from powerSpinCounter, and neither
     * setter adjusts the other field.
     */
    public static int powerSpinLeftCounter = 0;
    /**
     * Cash figures. Only netWorthInCash has a setter with side effects: achievement rollback when
     * the value drops, then an increment check.
     */
    public static long purchasedValueInCash = 0;
    public static long cashInHand = 0;
    public static long superJackpotValue = 0;
    public static long netWorthInCash = 0;
    /**
     * Leaderboard-style score totals. Only setDailyScore reacts to its value by checking the
     * one-million task threshold.
     */
    public static long monthlyScore = 0;
    public static long weeklyScore = 0;
    public static long dailyScore = 0;
    /**
     * Null until setUserName runs. After that, the setter never stores null, but getUserName can
     * still return null before the first call to the setter.
     */
    public static String userName;
    /**
     * Flag stored and returned through isHacker and setIsHacker with no other logic in this class.
     */
    public static boolean isHacker = false;
    public static int userCurrentLevel = 0;
    /**
     * Chips drive the credit achievements through setChips. Coins have a plain setter with no side
     * effects.
     */
    public static long chips = 0;
    public static long coins = 0;
    public static boolean isGirlsNightOutClassicSlotsUnlocked = false;
    public static boolean isSportsClassicSlotsUnlocked = false;
    /**
     * isAdsUnlocked can overwrite this field with true on a pro build, so the stored value can
     * change during a read.
     */
    public static boolean isAdsUnlocked = false;
    /**
     * Total and used nudge-hold counts are stored separately, and this class does not enforce that
     * used stays at or below total.
     */
    public static int nudgeHoldTotalCount = 0;
    public static int nudgeHoldTotalUsedCount = 0;
    public static int gamblerAchievementCounter = 0;
    /**
     * Has no initializer, so it starts at 0 as every int field does in Java. Its setter reruns the
     * one-time achievement check.
     */
    public static int spiderSquishCounter;
    /**
     * isSuperjackpotUnlocked forces this field to true on a pro build, whatever value it held
     * before.
     */
    public static boolean isSuperjackpotUnlocked = false;
    /**
     * Combo pack flags with plain accessors. Owning a pack does not set any machine or feature
     * flag in this class.
     */
    public static boolean ultraComboPack = false;
    public static boolean superComboPack1 = false;
    public static boolean superComboPack2 = false;
    public static boolean megaComboPack = false;
    /**
     * Pack-level unlock flags. They are independent of the per-machine flags further down, and
     * neither group sets the other.
     */
    public static boolean isAllMachinesUnlocked = false;
    public static boolean isVideoSlotsMachinesUnlocked = false;
    public static boolean isClassicMachinesUnlocked = false;
    /**
     * isMinigamesUnlocked overwrites this field with true on a pro build.
     */
    public static boolean isMinigamesOnReelsUnlocked = false;
    public static boolean isSkinsUnlocked = false;
    public static boolean isSuperjackpotUpgraded = false;
    public static boolean isJulyFourSpecialSkinBought = false;
    public static boolean isJulyFourSpecialSkinEnabled = false;
    public static boolean isSuperComboPackUnlocked = false;

    /**
     * Sound, notification and lobby settings. isLobbyModeOn has no initializer and therefore
     * starts false, like the others.
     */
    public static boolean isLocalNotificationOn = false;
    public static boolean isAudioOn = false;
    public static boolean isMusicOn = false;
    public static boolean isLobbyModeOn;

    /**
     * Per-machine unlock flags for classic slots. Each one is read and written independently.
     */
    public static boolean isOriginalClassicSlotUnlocked = false;
    public static boolean isOceanTreasureClassicSlotsUnlocked = false;
    public static boolean isSinCityClassicSlotsUnlocked = false;
    public static boolean isJulyFourClassicSlotsUnlocked = false;
    public static boolean isHalloweenClassicSlotsUnlocked = false;
    public static boolean isRaceClassicSlotsUnlocked = false;
    public static boolean isValentineClassicSlotsUnlocked = false;
    public static boolean isChristmasClassicSlotsUnlocked = false;

    /**
     * Per-machine unlock flags for video slots. As with the classic flags, they are independent of
     * isVideoSlotsMachinesUnlocked.
     */
    public static boolean isFarmTownVideoSlotsUnlocked = false;
    public static boolean isCarnivalPartyVideoSlotsUnlocked = false;
    public static boolean isFruitSafariVideoSlotsUnlocked = false;
    public static boolean isAquaRushVideoSlotsUnlocked = false;

    /**
     * Saved bet value for each video slot machine. Each starts at 0 and is stored without a range
     * check.
     */
    public static long farmTownVideoSlotsBetValue = 0;
    public static long carnivalPartyVideoSlotsBetValue = 0;
    public static long fruitSafariVideoSlotsBetValue = 0;
    public static long aquaRushVideoSlotsBetValue = 0;

    /**
     * Saved line count for each video slot machine. Each starts at 0 and is stored as given.
     */
    public static int farmTownVideoSlotsNumberOfLines = 0;
    public static int carnivalPartyVideoSlotsNumberOfLines = 0;
    public static int fruitSafariVideoSlotsNumberOfLines = 0;
    public static int aquaRushVideoSlotsNumberOfLines = 0;

    /**
     * Saved bet value for each classic machine. Each has its own getter and setter, and none is
     * validated here.
     */
    public static long oceanTreasureClassicSlotsBetValue = 0;
    public static long originalClassicSlotsBetValue = 0;
    public static long sinCityClassicSlotsBetValue = 0;
    public static long julyFourClassicSlotsBetValue = 0;
    public static long halloweenClassicSlotsBetValue = 0;
    public static long raceClassicSlotsBetValue = 0;
    public static long girlsNightOutClassicSlotsBetValue = 0;
    public static long sportsClassicSlotsBetValue = 0;
    public static long valentineClassicSlotsBetValue = 0;
    public static long christmasClassicSlotsBetValue = 0;

    /**
     * Saved line count for each classic machine, stored as given.
     */
    public static int oceanTreasureClassicSlotsNumberOfLines = 0;
    public static int originalClassicSlotsNumberOfLines = 0;
    public static int sinCityClassicSlotsNumberOfLines = 0;
    public static int julyFourClassicSlotsNumberOfLines = 0;
    public static int halloweenClassicSlotsNumberOfLines = 0;
    public static int raceClassicSlotsNumberOfLines = 0;
    public static int girlsNightOutClassicSlotsNumberOfLines = 0;
    public static int sportsClassicSlotsNumberOfLines = 0;
    public static int valentineClassicSlotsNumberOfLines = 0;
    public static int christmasClassicSlotsNumberOfLines = 0;

    /**
     * Bonus state arrays that stay null until their setters run. Their getters return the same
     * array reference, so callers must handle null and any change a caller makes to the elements
     * is shared.
     */
    public static ConfigSingleton.BonusState[] dailyBonusStateArray;
    public static boolean hasDailyBonusBeenAwardedForToday = false;
    public static ConfigSingleton.BonusState[] bonusStateArray;
    public static ConfigSingleton.BonusState[] superSundayStateArray;

    public static boolean isMinigamesOnSpinsUnlocked = false;

    /**
     * Only records whether a fetch happened. getConfigString does not consult this flag; it looks
     * at configString alone.
     */
    public static boolean isConfigFetched = false;

    /**
     * When this is null or empty, getConfigString loads a bundled config file and caches the
     * result here.
     */
    public static String configString;

    public static boolean isAppLicenseVerificationOK = false;
    public static boolean isShowUpgradePopup = false;
    /**
     * Separate from configString. It has no fallback and stays null until setSettingsConfig runs.
     */
    public static String settingsConfig;
    public static boolean sponserPayTransationId = false;
    public static String lastTimeConfigFetchedTimeStamp = "0";
    public static boolean isWorldTravellerBadgeShown = false;
    public static boolean isProKey = false;
    public static boolean hasTryNowButtonBeenClickedOnce = false;
    public static boolean hasJulyFourPopupBeenShownToday = false;
    public static boolean hasJulyFourExpiryPopupBeenShownOnce = false;
    public static boolean hasWhatsNewPopupBeenShownToday = false;
    public static boolean WhatsNewPopUpSeen = false;

    /**
     * Private three-day bonus state, reachable only through the accessors below. The flag, date
     * and counter are set independently of each other.
     */
    private static boolean isThreeDaysCounterAndDateSet = false;
    private static String lastUpdatedDateForThreeDayBonus = "1994-03-11";
    private static int daysCounterForThreeDayBonus = 0;
    /**
     * Private state with plain accessors. The names of its getter and setter keep the "m" prefix.
     */
    private static int mLoseWinningsSpinCount = 0;
    private static boolean mNeverShowOptionalUpdatePopup = false;
    private static boolean mDailyOptionalUpdatePopupshowedOnce = false;
    public static boolean isChristmasDaysLeftPopupShownToday = false;
    public static boolean isValentineIntroPopupShownToday = false;
    public static boolean isChristmasIntroPopupShownToday = false;
    /**
     * Private flag that can only be read and changed through
     * isDailyBonusNotificationAlarmTriggered and its setter.
     */
    private static boolean isDailyBonusNotificationAlarmTriggered = false;
    public static String lastMessageTimestamp = "2100-03-11";
    /**
     * A null here is read as ORIGINAL by getCurrentSlots. Direct reads of this public field can
     * still see null.
     */
    public static SlotsInfoDataManagerSingleton.ListOfSlots currentSlots = null;
    /**
     * Created lazily by getmessageIdsArraylist, so it can be null until that getter is first
     * called.
     */
    private static ArrayList<Long> messageIdsArraylist;

    /**
     * Christmas event progress counters and the per-day state list. Their setters store the values
     * with no achievement side effects.
     */
    public static int christmasTotalSpinCount = 0;
    public static ArrayList<Boolean> christmasDailySpinAchievementState = new ArrayList<Boolean>();
    public static int christmasDailySpinCount = 0;
    public static int christmasSuperSpinnerNumberOfGamesPlayedCounter = 0;
    /**
     * Set independently of christmasMap, so the two can disagree unless callers update both
     * together.
     */
    public static boolean christmasMapInitialized = false;

    /**
     * Starts as an empty map. setChristmasMap can replace it with any reference, including null.
     */
    public static HashMap<String, Integer> christmasMap = new HashMap<String, Integer>();
    /**
     * Raw JSON text that this class stores and returns without parsing.
     */
    public static String inGameMessagingJSON = "";
    public static String PREFS_PAYLOAD_KEY = "";

    /**
     * countryCode stays null until it is set. emporiumVersionNumber starts at 0.
     */
    public static String countryCode;
    public static int emporiumVersionNumber;

    // True means the data was loaded from Room.
    public static boolean dataLoadedFromRoom = false;

    /**
     * Server date parts and the server time are kept as strings and seeded with a fixed
     * placeholder. Their setters store whatever string they are given, without parsing or checking
     * the format.
     */
    public static String dayOnServer = "11";
    public static String monthOnServer = "03";
    public static String yearOnServer = "1994";
    public static String weekNumberOnServer = "0";
    public static String dateOnServer = "1994-03-11";
    public static String timeOnServerInMilliseconds = "1994-03-11";
    public static String localTimeInMilliseconds = "1994-03-11";
    /**
     * Has no initializer, so it starts at 0. Its accessors add no logic.
     */
    public static long allTimeScore;
    /**
     * Base location for shop images. There is no setter, so only a direct write to this public
     * field changes it.
     */
    public static String imageBaseURL = "http://cdn.example/appsimg/apps/slotmachine/slotshop/";

    public static String getImageBaseURL() {
        return imageBaseURL;
    }

    /**
     * Plain accessor pair for the Room-loaded flag. Nothing else in this class reads the flag.
     */
    public static boolean isDataLoadedFromRoom() {
        return dataLoadedFromRoom;
    }

    public static void setDataLoadedFromRoom(boolean dataLoadedFromRoomNewValue) {
        dataLoadedFromRoom = dataLoadedFromRoomNewValue;
    }

    /**
     * Returns the stored JSON text unchanged. The setter accepts null, which replaces the
     * empty-string default.
     */
    public static String getInGameMessagingJSON() {
        return inGameMessagingJSON;
    }

    public static void setInGameMessagingJSON(String jsonString) {
        inGameMessagingJSON = jsonString;
    }

    /**
     * The initialized flag and the map are stored independently, so the flag can be true while the
     * map is empty or has been replaced.
     */
    public static boolean isChristmasMapInitialized() {
        return christmasMapInitialized;
    }

    public static void setChristmasMapInitialized(boolean christmasMapInitialized) {
        UserProfile.christmasMapInitialized = christmasMapInitialized;
    }

    public static HashMap<String, Integer> getChristmasMap() {
        return christmasMap;
    }

    /**
     * Stores the caller's map reference instead of copying its entries, so later changes the
     * caller makes to that map are seen here too.
     */
    public static void setChristmasMap(HashMap<String, Integer> christmasMap) {
        UserProfile.christmasMap = christmasMap;
    }

    /**
     * Plain accessors for the badge flag, with no link to any achievement logic in this class.
     */
    public static boolean isIsWorldTravellerBadgeShown() {
        return isWorldTravellerBadgeShown;
    }

    public static void setIsWorldTravellerBadgeShown(boolean isWorldTravellerBadgeShown) {
        UserProfile.isWorldTravellerBadgeShown = isWorldTravellerBadgeShown;
    }

    /**
     * Returns a new empty map when no collection has been set. That map is not stored, so entries
     * put into it do not reach emporiumMyCollection.
     */
    public static HashMap<Integer, Integer> getEmporiumMyCollection() {
        if (emporiumMyCollection == null) {
            return new HashMap<>();
        } else {
            return emporiumMyCollection;
        }
    }

    /**
     * The argument must not be null, because toString() is called on it for the debug log before
     * it is stored. The map is stored by reference, not copied.
     */
    public static void setEmporiumMyCollection(HashMap<Integer, Integer> emporiumMyCollectionNew) {
        Log.d("USER_PROFILE ", "Collection elements " + emporiumMyCollectionNew.toString());
        emporiumMyCollection = emporiumMyCollectionNew;
    }

    /**
     * Plain accessors for the emporium version number; nothing here compares it with another
     * version.
     */
    public static int getEmporiumVersionNumber() {
        return emporiumVersionNumber;
    }

    public static void setEmporiumVersionNumber(int emporiumVersionNumberNew) {
        emporiumVersionNumber = emporiumVersionNumberNew;
    }

    /**
     * Christmas super spinner count with plain accessors. Unlike
     * setSuperSpinnerNumberOfGamesPlayedCounter, its setter triggers no achievements.
     */
    public static int getChristmasSuperSpinnerNumberOfGamesPlayedCounter() {
        return christmasSuperSpinnerNumberOfGamesPlayedCounter;
    }

    public static void setChristmasSuperSpinnerNumberOfGamesPlayedCounter(int christmasSuperSpinnerNumberOfGamesPlayedCounter) {
        UserProfile.christmasSuperSpinnerNumberOfGamesPlayedCounter = christmasSuperSpinnerNumberOfGamesPlayedCounter;
    }

    /**
     * Plain accessors for the payload key string. This class never uses the value itself.
     */
    public static String getPrefsPayloadKey() {
        return PREFS_PAYLOAD_KEY;
    }

    public static void setPrefsPayloadKey(String PREFS_PAYLOAD_KEY) {
        UserProfile.PREFS_PAYLOAD_KEY = PREFS_PAYLOAD_KEY;
    }

    /**
     * This flag chooses which bundled file getConfigString loads, so it must be set before the
     * first config read. Once a config string is cached, changing this flag does not change that
     * string.
     */
    public static boolean isIsProKey() {
        return isProKey;
    }

    public static void setIsProKey(boolean isProKey) {
        UserProfile.isProKey = isProKey;
    }

    /**
     * Day, month, year, week and full date are stored separately, so setting one does not update
     * the others. Callers have to set them together to keep them consistent.
     */
    public static String getDayOnServer() {
        return dayOnServer;
    }

    public static void setDayOnServer(String dayOnServer) {
        UserProfile.dayOnServer = dayOnServer;
    }

    public static String getMonthOnServer() {
        return monthOnServer;
    }

    public static void setMonthOnServer(String monthOnServer) {
        UserProfile.monthOnServer = monthOnServer;
    }

    public static String getYearOnServer() {
        return yearOnServer;
    }

    public static void setYearOnServer(String yearOnServer) {
        UserProfile.yearOnServer = yearOnServer;
    }

    public static String getWeekNumberOnServer() {
        return weekNumberOnServer;
    }

    public static void setWeekNumberOnServer(String weekNumberOnServer) {
        UserProfile.weekNumberOnServer = weekNumberOnServer;
    }

    public static String getDateOnServer() {
        return dateOnServer;
    }

    public static void setDateOnServer(String dateOnServer) {
        UserProfile.dateOnServer = dateOnServer;
    }

    /**
     * The server time is kept as a String, and no numeric conversion happens in this class.
     */
    public static String getTimeOnServerInMilliseconds() {
        return timeOnServerInMilliseconds;
    }

    public static void setTimeOnServerInMilliseconds(String timeOnServerInMilliseconds) {
        UserProfile.timeOnServerInMilliseconds = timeOnServerInMilliseconds;
    }

    /**
     * The local time is also kept as a String and stored exactly as given.
     */
    public static String getLocalTimeInMilliseconds() {
        return localTimeInMilliseconds;
    }

    public static void setLocalTimeInMilliseconds(String localTimeInMilliseconds) {
        UserProfile.localTimeInMilliseconds = localTimeInMilliseconds;
    }

    /**
     * Plain accessors for the power-up multiplier timer, separate from twoXMultiplierTimeLeft.
     */
    public static long getPowerUptwiceMutliplierTimerTime() {
        return powerUptwiceMutliplierTimerTime;
    }

    public static void setPowerUptwiceMutliplierTimerTime(long powerUptwiceMutliplierTimerTime) {
        UserProfile.powerUptwiceMutliplierTimerTime = powerUptwiceMutliplierTimerTime;
    }

    /**
     * Despite the name, this is a boolean flag, stored as given.
     */
    public static boolean isSponserPayTransationId() {
        return sponserPayTransationId;
    }

    public static void setSponserPayTransationId(boolean sponserPayTransationId) {
        UserProfile.sponserPayTransationId = sponserPayTransationId;
    }

    /**
     * Returns null until setSettingsConfig runs. It has no bundled fallback, unlike
     * getConfigString.
     */
    public static String getSettingsConfig() {
        return settingsConfig;
    }

    public static void setSettingsConfig(String settingsConfig) {
        UserProfile.settingsConfig = settingsConfig;
    }

    /**
     * Upgrade popup flag with plain accessors; nothing in this class resets it.
     */
    public static boolean isIsShowUpgradePopup() {
        return isShowUpgradePopup;
    }

    public static void setIsShowUpgradePopup(boolean isShowUpgradePopup) {
        UserProfile.isShowUpgradePopup = isShowUpgradePopup;
    }

    /**
     * Stores the outcome of license verification as given. This class performs no verification
     * itself.
     */
    public static boolean isIsAppLicenseVerificationOK() {
        return isAppLicenseVerificationOK;
    }

    public static void setIsAppLicenseVerificationOK(boolean isAppLicenseVerificationOK) {
        UserProfile.isAppLicenseVerificationOK = isAppLicenseVerificationOK;
    }

    /**
     * Accessors for the private three-day bonus fields. The flag, the last updated date and the
     * day counter are not checked against each other.
     */
    public static boolean isIsThreeDaysCounterAndDateSet() {
        return isThreeDaysCounterAndDateSet;
    }

    public static void setIsThreeDaysCounterAndDateSet(boolean isThreeDaysCounterAndDateSet) {
        UserProfile.isThreeDaysCounterAndDateSet = isThreeDaysCounterAndDateSet;
    }

    public static String getLastUpdatedDateForThreeDayBonus() {
        return lastUpdatedDateForThreeDayBonus;
    }

    public static void setLastUpdatedDateForThreeDayBonus(String lastUpdatedDateForThreeDayBonus) {
        UserProfile.lastUpdatedDateForThreeDayBonus = lastUpdatedDateForThreeDayBonus;
    }

    public static int getDaysCounterForThreeDayBonus() {
        return daysCounterForThreeDayBonus;
    }

    public static void setDaysCounterForThreeDayBonus(int daysCounterForThreeDayBonus) {
        UserProfile.daysCounterForThreeDayBonus = daysCounterForThreeDayBonus;
    }

    /**
     * Plain accessors for the private lose-winnings spin count.
     */
    public static int getmLoseWinningsSpinCount() {
        return mLoseWinningsSpinCount;
    }

    public static void setmLoseWinningsSpinCount(int mLoseWinningsSpinCount) {
        UserProfile.mLoseWinningsSpinCount = mLoseWinningsSpinCount;
    }

    /**
     * Two private popup flags for optional updates. Setting one does not affect the other.
     */
    public static boolean ismNeverShowOptionalUpdatePopup() {
        return mNeverShowOptionalUpdatePopup;
    }

    public static void setmNeverShowOptionalUpdatePopup(boolean mNeverShowOptionalUpdatePopup) {
        UserProfile.mNeverShowOptionalUpdatePopup = mNeverShowOptionalUpdatePopup;
    }

    public static boolean isDailyOptionalUpdatePopupshowedOnce() {
        return mDailyOptionalUpdatePopupshowedOnce;
    }

    public static void setDailyOptionalUpdatePopupshowedOnce(boolean mDailyOptionalUpdatePopupshowedOnce) {
        UserProfile.mDailyOptionalUpdatePopupshowedOnce = mDailyOptionalUpdatePopupshowedOnce;
    }

    public static long getCoins() {
        return coins;
    }

    /**
     * Unlike setChips, storing coins triggers no achievement checks.
     */
    public static void setCoins(long coins) {
        UserProfile.coins = coins;
    }

    public static long getChips() {
        return chips;
    }

    /**
     * Stores the new chip total and reruns the achievement checks. When the total drops, the field
     * is written before checkAndResetCreditAchievements is called, because that method reads
     * getChips(); with the old total still stored it would compute the old step counts and lower
     * nothing. Example: with 2,000,000 chips stored and a new value of 1,500,000, the field
     * becomes 1,500,000, the 100-million tier is recomputed as 150 steps, and a cached count of
     * 200 is cut back by 50.
     */
    public static void setChips(long chipValue) {
        if (chipValue < getChips()) {
            // Chips have been decremented. Need to adjust achievements appropriately
            UserProfile.chips = chipValue;
            checkAndResetCreditAchievements();
        }
        // Needed for the equal or higher case, where the branch above was skipped. On a drop it
        // stores the same value again.
        UserProfile.chips = chipValue;
        // One-time achievements are rechecked on every call, whether the chip total went up, went
        // down or stayed the same.
        AchievementManager.getInstance().checkAndUnlockOneTimeAchievements();

        // The incremental credit achievements use a market-specific AchievementManager call. A
        // build for any market other than PLAYSTORE or AMAZON skips this step.
        if (BuildConstants.BUILT_FOR_MARKET == BuildConstants.MARKET.PLAYSTORE) {
            AchievementManager.getInstance().checkAndIncrementCreditsAchievements();
        } else if (BuildConstants.BUILT_FOR_MARKET == BuildConstants.MARKET.AMAZON) {
            AchievementManager.getInstance().checkAndIncrementCreditsAchievementsAmazon();
        }

    }

    public static String getUserName() {
        return userName;
    }

    /**
     * Turns null into an empty string, so after the first call getUserName never returns null.
     */
    public static void setUserName(String userNameValue) {
        if (userNameValue == null) {
            userNameValue = "";
        }
        UserProfile.userName = userNameValue;
    }

    public static String getCountryCode() {
        return countryCode;
    }

    /**
     * Stores the code as given, null included.
     */
    public static void setCountryCode(String countryCode) {
        UserProfile.countryCode = countryCode;
    }

    public static int getUserCurrentLevel() {
        return userCurrentLevel;
    }

    /**
     * Stores the level as given. XP is held separately in usersXP and is not used to derive the
     * level.
     */
    public static void setUserCurrentLevel(int userCurrentLevelValue) {
        UserProfile.userCurrentLevel = userCurrentLevelValue;
    }

    public static boolean isHacker() {
        return isHacker;
    }

    /**
     * Plain setter for the flag that isHacker returns.
     */
    public static void setIsHacker(boolean isHacker) {
        UserProfile.isHacker = isHacker;
    }

    public static long getDailyScore() {
        return dailyScore;
    }

    /**
     * Stores the score, then checks the task threshold only when the score is at least 1,000,000.
     * Example: a score of 999,999 stops after the store, while 1,000,000 reaches the task check.
     */
    public static void setDailyScore(long dailyScore) {
        UserProfile.dailyScore = dailyScore;
        if (UserProfile.dailyScore >= 1000000) {
            // Returns early when no task set is active. This keeps the equals call below from
            // running on null, and the score has already been stored by then.
            if (TaskManager.getInstance().getCurrentTaskSet() == null) {
                return;
            }
            // Only task set "set13" reacts to the threshold. It broadcasts on every call while the
            // score is at or above one million, not only the first time.
            if (TaskManager.getInstance().getCurrentTaskSet().equals("set13")) {
                TaskManager.getInstance().sendBroadcast("EARN_1M_CHIPS");
            }
        }
    }

    public static long getWeeklyScore() {
        return weeklyScore;
    }

    /**
     * Weekly, monthly and all-time scores are stored with no task or achievement side effects,
     * unlike setDailyScore.
     */
    public static void setWeeklyScore(long weeklyScore) {
        UserProfile.weeklyScore = weeklyScore;
    }

    public static long getMonthlyScore() {
        return monthlyScore;
    }

    public static void setMonthlyScore(long monthlyScore) {
        UserProfile.monthlyScore = monthlyScore;
    }

    public static long getAllTimeScore() {
        return allTimeScore;
    }

    public static void setAllTimeScore(long allTimeScoreValue) {
        allTimeScore = allTimeScoreValue;
    }

    public static long getNetWorthInCash() {
        return netWorthInCash;
    }

    /**
     * Stores the new net worth and advances the net-worth achievements. When the value drops, the
     * slot king and slot pro step counts are lowered first. Example: an old net worth of 500,000
     * with 50 cached slot king steps and a new value of 320,000 gives 320,000 / 10000 = 32, so the
     * achievement is reset by 18 and the cache is set to 32.
     */
    public static void setNetWorthInCash(long netWorthInCashValue) {

        // This runs only when the net worth goes down. The step counts are recalculated from the
        // new value passed in, before it is stored.
        if (netWorthInCashValue < getNetWorthInCash()) {
            // The net worth has been decremented. Need to adjust the incremental achievements to reduced progress.
            int NumOfAchievementSteps;

            // Steps for this achievement = net worth / 10000
            NumOfAchievementSteps = (int) (netWorthInCashValue / 10000);
            // Only a cached count higher than the new step count is lowered. Equal or smaller
            // caches are left alone, so this block never raises progress.
            if (NumOfAchievementSteps < getSlotKingAchievementSteps()) {
                AchievementManager.getInstance().resetIncrementalAchievementToReducedProgress(R.string.slot_king_achievement_id, getSlotKingAchievementSteps() - NumOfAchievementSteps);
                setSlotKingAchievementSteps(NumOfAchievementSteps);
            }

            // Steps for this achievement = net worth / 10000
            NumOfAchievementSteps = (int) (netWorthInCashValue / 10000);
            // Slot pro uses the same divisor as slot king but is compared with its own cached
            // count, so the two caches can be lowered by different amounts.
            if (NumOfAchievementSteps < getSlotProAchievementSteps()) {
                AchievementManager.getInstance().resetIncrementalAchievementToReducedProgress(R.string.slot_pro_achievement_id, getSlotProAchievementSteps() - NumOfAchievementSteps);
                setSlotProAchievementSteps(NumOfAchievementSteps);
            }
        }
        // Stored after the rollback, so the comparison at the top of the method saw the old net
        // worth.
        UserProfile.netWorthInCash = netWorthInCashValue;

        // As in setChips, the increment call depends on the build market and runs on every call,
        // including after a drop.
        if (BuildConstants.BUILT_FOR_MARKET == BuildConstants.MARKET.PLAYSTORE) {
            AchievementManager.getInstance().checkAndIncrementNetworthIncrementalAchievements();
        } else if (BuildConstants.BUILT_FOR_MARKET == BuildConstants.MARKET.AMAZON) {
            AchievementManager.getInstance().checkAndIncrementNetworthIncrementalAchievementsAmazon();
        }
    }

    public static long getCashInHand() {
        return cashInHand;
    }

    /**
     * Cash in hand and purchased value are stored as given. Neither setter updates netWorthInCash.
     */
    public static void setCashInHand(long cashInHandValue) {
        UserProfile.cashInHand = cashInHandValue;
    }

    public static long getPurchasedValueInCash() {
        return purchasedValueInCash;
    }

    public static void setPurchasedValueInCash(long purchasedValueInCashValue) {
        UserProfile.purchasedValueInCash = purchasedValueInCashValue;
    }

    /**
     * Call this to send status whether ads are unlocked
     *
     * @return unlocked true is unlocked
     * false otherwise
     */
    public static boolean isAdsUnlocked() {
        // On a pro build the field is overwritten with true and stays true. A later
        // setIsAdsUnlocked(false) is therefore undone by the next call of this getter for as long
        // as Utils.getisPro() returns true.
        if (Utils.getisPro()) {
            isAdsUnlocked = true;
        }
        return isAdsUnlocked;
    }

    /**
     * Call this to set ads status as unlocked
     *
     * @param isAdsUnlocked true to mark ads as unlocked
     *                      false otherwise
     */
    public static void setIsAdsUnlocked(boolean isAdsUnlocked) {
        // Stores the value without checking pro status. That check happens only in isAdsUnlocked.
        UserProfile.isAdsUnlocked = isAdsUnlocked;
    }

    /**
     * Call this to send status whether minigames on reels are unlocked
     *
     * @return unlocked true is unlocked
     * false otherwise
     */
    public static boolean isMinigamesUnlocked() {
        // Same pro override as isAdsUnlocked: the field is set to true and left that way, so the
        // value read may differ from the last value written through the setter.
        if (Utils.getisPro()) {
            isMinigamesOnReelsUnlocked = true;
        }
        return isMinigamesOnReelsUnlocked;
    }

    /**
     * Call this to set status of minigames on reels as unlocked
     *
     * @param isMinigamesOnReelsUnlocked true to activate minigames
     *                                   false to deactivate minigames
     */
    public static void setIsMinigamesOnReelsUnlocked(boolean isMinigamesOnReelsUnlocked) {
        UserProfile.isMinigamesOnReelsUnlocked = isMinigamesOnReelsUnlocked;
    }

    /**
     * Call this to send status whether skins machines are unlocked
     *
     * @return unlocked true is unlocked
     * false otherwise
     */
    public static boolean isSkinsUnlocked() {
        // Unlike ads, minigames on reels and the super jackpot, this flag and the other pack flags
        // below have no pro override.
        return isSkinsUnlocked;
    }

    public static void setIsSkinsUnlocked(boolean isSkinsUnlocked) {
        UserProfile.isSkinsUnlocked = isSkinsUnlocked;
    }

    /**
     * Call this to send status whether classic machines are unlocked
     *
     * @return unlocked true is unlocked
     * false otherwise
     */
    public static boolean isClassicMachinesUnlocked() {
        return isClassicMachinesUnlocked;
    }

    public static void setIsClassicMachinesUnlocked(boolean isClassicMachinesUnlocked) {
        UserProfile.isClassicMachinesUnlocked = isClassicMachinesUnlocked;
    }

    /**
     * Call this to send status whether video slot machines are unlocked
     *
     * @return unlocked true is unlocked
     * false otherwise
     */
    public static boolean isVideoSlotsMachinesUnlocked() {
        return isVideoSlotsMachinesUnlocked;
    }

    public static void setIsVideoSlotsMachinesUnlocked(boolean isVideoSlotsMachinesUnlocked) {
        UserProfile.isVideoSlotsMachinesUnlocked = isVideoSlotsMachinesUnlocked;
    }

    /**
     * Call this to send the status of the Unlock all Machines pack
     *
     * @return unlocked true is unlocked
     * false otherwise
     */
    public static boolean isAllMachinesUnlocked() {
        // Independent of the per-machine flags, so a true value here does not change any
        // isXxxUnlocked machine getter.
        return isAllMachinesUnlocked;
    }

    public static void setIsAllMachinesUnlocked(boolean isAllMachinesUnlocked) {
        UserProfile.isAllMachinesUnlocked = isAllMachinesUnlocked;
    }

    /**
     * Call this to send the status of the Super combo Pack
     *
     * @return unlocked true is unlocked
     * false otherwise
     */
    public static boolean isSuperComboPackUnlocked() {
        // Independent of the superComboPack1 and superComboPack2 flags. Each is set through its
        // own setter.
        return isSuperComboPackUnlocked;
    }

    public static void setIsSuperComboPackUnlocked(boolean isSuperComboPackUnlocked) {
        UserProfile.isSuperComboPackUnlocked = isSuperComboPackUnlocked;
    }


    /**
     * Call this to check if the user has activated 1 hour of twice payout
     *
     * @return twicePayoutFor1HourOnReels true if activated
     * false otherwise
     */
    public static boolean isTwicePayoutFor1HourOnReels() {
        // Each payout duration flag has its own getter and setter, and none of them starts or
        // checks a timer.
        return twicePayoutFor1HourOnReels;
    }

    public static void setTwicePayoutFor1HourOnReels(boolean twicePayoutFor1HourOnReels) {
        UserProfile.twicePayoutFor1HourOnReels = twicePayoutFor1HourOnReels;
    }

    /**
     * Call this to check if the user has activated 2 hours of twice payout
     *
     * @return twicePayoutFor2HoursOnReels true if activated
     * false otherwise
     */
    public static boolean isTwicePayoutFor2HoursOnReels() {
        return twicePayoutFor2HoursOnReels;
    }

    public static void setTwicePayoutFor2HoursOnReels(boolean twicePayoutFor2HoursOnReels) {
        UserProfile.twicePayoutFor2HoursOnReels = twicePayoutFor2HoursOnReels;
    }

    /**
     * Call this to check if the user has activated 12 hours of twice payout
     *
     * @return twicePayoutFor12HoursOnReels true if activated
     * false otherwise
     */
    public static boolean isTwicePayoutFor12HoursOnReels() {
        return twicePayoutFor12HoursOnReels;
    }

    public static void setTwicePayoutFor12HoursOnReels(boolean twicePayoutFor12HoursOnReels) {
        UserProfile.twicePayoutFor12HoursOnReels = twicePayoutFor12HoursOnReels;
    }

    /**
     * Call this to check if the user has activated 1 week of twice payout
     *
     * @return twicePayoutFor168HoursOnReels true if activated
     * false otherwise
     */
    public static boolean isTwicePayoutFor168HoursOnReels() {
        return twicePayoutFor168HoursOnReels;
    }

    public static void setTwicePayoutFor168HoursOnReels(boolean twicePayoutFor168HoursOnReels) {
        UserProfile.twicePayoutFor168HoursOnReels = twicePayoutFor168HoursOnReels;
    }

    /**
     * Call this to send the status of superjackpot
     *
     * @return isSuperjackpotUnlocked true if superjackpot is unlocked
     * false otherwise
     */
    public static boolean isSuperjackpotUnlocked() {

        // The pro version always has the super jackpot unlocked
        if (Utils.getisPro()) {
            isSuperjackpotUnlocked = true;
        }
        // Returns the stored field, so after one call on a pro build it stays true even if pro
        // status later changes, until the setter runs again.
        return isSuperjackpotUnlocked;
    }

    public static void setIsSuperjackpotUnlocked(boolean isSuperjackpotUnlocked) {
        UserProfile.isSuperjackpotUnlocked = isSuperjackpotUnlocked;
    }

    /**
     * Call this to send the status of superjackpot Upgrade
     *
     * @return isSuperjackpotUpgraded true if superjackpot is upgraded
     * false otherwise
     */
    public static boolean isSuperjackpotUpgraded() {
        // Independent of isSuperjackpotUnlocked and without a pro override, so an upgrade can be
        // recorded while the super jackpot itself is locked.
        return isSuperjackpotUpgraded;
    }

    public static void setIsSuperjackpotUpgraded(boolean isSuperjackpotUpgraded) {
        UserProfile.isSuperjackpotUpgraded = isSuperjackpotUpgraded;
    }

    /**
     * Call this to send the count for nudge and hold
     *
     * @return nudgeHoldTotalCount the number of nudgeAndHolds
     */
    public static int getNudgeHoldTotalCount() {
        return nudgeHoldTotalCount;
    }

    /**
     * Stores the total with no achievement check. Only changes to the used count trigger one.
     */
    public static void setNudgeHoldTotalCount(int nudgeHoldTotalCountValue) {
        UserProfile.nudgeHoldTotalCount = nudgeHoldTotalCountValue;
    }

    /**
     * Call this to send the count for nudge and hold's used
     *
     * @return nudgeHoldTotalUsedCount the number of nudgeHolds used
     */
    public static int getNudgeHoldTotalUsedCount() {
        return nudgeHoldTotalUsedCount;
    }

    /**
     * Changing the used count reruns the one-time achievement check. Neither setter enforces that
     * the used count stays at or below the total.
     */
    public static void setNudgeHoldTotalUsedCount(int nudgeHoldTotalUsedCountValue) {
        UserProfile.nudgeHoldTotalUsedCount = nudgeHoldTotalUsedCountValue;
        AchievementManager.getInstance().checkAndUnlockOneTimeAchievements();
    }


    public static int getNumberOfTimesLeaderBoardPopUpShown() {
        return numberOfTimesLeaderBoardPopUpShown;
    }

    /**
     * Plain setter. Whatever decides when to show the leaderboard popup reads the count elsewhere.
     */
    public static void setNumberOfTimesLeaderBoardPopUpShown(int numberOfTimesLeaderBoardPopUpShownValue) {
        UserProfile.numberOfTimesLeaderBoardPopUpShown = numberOfTimesLeaderBoardPopUpShownValue;
    }

    /**
     * Call this to send the number of times the jackpot was won
     *
     * @return jackpotCounter the number of times jackpots were won
     */
    public static int getJackpotCounter() {
        return jackpotCounter;
    }

    /**
     * On PLAYSTORE builds the jackpots achievement goes up by one per call, no matter how far the
     * counter moved. Every other market passes the absolute counter with a target of 10. Example:
     * moving from 3 to 5 in one call adds 1 step on PLAYSTORE but reports 5 of 10 elsewhere.
     */
    public static void setJackpotCounter(int jackpotCounterNewValue) {
        UserProfile.jackpotCounter = jackpotCounterNewValue;
        //INCREMENT ACHIEVEMENTS FOR JACKPOTS WIN COUNT
        AchievementManager.getInstance().checkAndUnlockOneTimeAchievements();
        if (BuildConstants.BUILT_FOR_MARKET == BuildConstants.MARKET.PLAYSTORE) {
            AchievementManager.getInstance().incrementSpecificAchievement(R.string.rainin_jackpots_achievement_id, 1);
        } else {
            // Covers every non-PLAYSTORE market through a plain else, unlike the other setters,
            // which test for AMAZON explicitly.
            AchievementManager.getInstance().incrementSpecificAchievementAmazon(R.string.rainin_jackpots_achievement_id_amazon, jackpotCounter, 10);
        }

    }

    /**
     * Call this to send the number of times free spins was awarded
     *
     * @return freeSpinCounter the number of times free spins were won
     */
    public static int getFreeSpinCounter() {
        return freeSpinCounter;
    }

    /**
     * Reruns the one-time achievement check after storing. There is no incremental achievement
     * call here.
     */
    public static void setFreeSpinCounter(int freeSpinCounterValue) {
        UserProfile.freeSpinCounter = freeSpinCounterValue;
        AchievementManager.getInstance().checkAndUnlockOneTimeAchievements();
    }

    /**
     * Call this to send the number of times the superJackpot was won
     *
     * @return superJackpotCounter the number of times superJackpots were won
     */
    public static int getSuperJackpotCounter() {
        return superJackpotCounter;
    }

    /**
     * Same pattern as setFreeSpinCounter: store the value, then recheck the one-time achievements.
     */
    public static void setSuperJackpotCounter(int superJackpotCounterValue) {
        UserProfile.superJackpotCounter = superJackpotCounterValue;
        AchievementManager.getInstance().checkAndUnlockOneTimeAchievements();
    }

    /**
     * Call this to send the number of times the superSundayBonus was won
     *
     * @return superSundayBonusCounter the number of times superSunday Bonus was won
     */
    public static int getSuperSundayBonusCounter() {
        return superSundayBonusCounter;
    }

    /**
     * The super Sunday and three-in-a-row counters are stored with no achievement side effects.
     */
    public static void setSuperSundayBonusCounter(int superSundayBonusCounterValue) {
        UserProfile.superSundayBonusCounter = superSundayBonusCounterValue;
    }

    /**
     * Call this to send the number of times the threeInARow was won
     *
     * @return threeInARowCounter the number of times threeInARow was won
     */
    public static int getThreeInARowCounter() {
        return threeInARowCounter;
    }

    public static void setThreeInARowCounter(int threeInARowCounterValue) {
        UserProfile.threeInARowCounter = threeInARowCounterValue;
    }

    /**
     * Call this to send the current superJackpot value
     *
     * @return superJackpotValue the current superJackpot
     */
    public static long getSuperJackpotValue() {
        return superJackpotValue;
    }

    /**
     * Stores the super jackpot amount as given. It is independent of superJackpotCounter and
     * superJackpotScore.
     */
    public static void setSuperJackpotValue(long superJackpotCurrentValue) {
        UserProfile.superJackpotValue = superJackpotCurrentValue;
    }

    /**
     * Call this to send the original spin counter
     *
     * @return originalSpinCounter the original spin counter
     */
    public static int getoriginalSpinCounter() {
        // Lower-case duplicate of getOriginalSpinCounter further down. Both accessor pairs use the
        // same field.
        return originalSpinCounter;
    }

    public static void setoriginalSpinCounter(int originalSpinCounterValue) {
        UserProfile.originalSpinCounter = originalSpinCounterValue;
    }

    /**
     * Call this to send the current NumberOfGamesPlayed for SuperDerby
     *
     * @return superDerbyNumberOfGamesPlayedCounter the current NumberOfGamesPlayed for SuperDerby
     */
    public static int getSuperDerbyNumberOfGamesPlayedCounter() {
        return superDerbyNumberOfGamesPlayedCounter;
    }

    /**
     * Stores the value, then rechecks the one-time achievements.
     */
    public static void setSuperDerbyNumberOfGamesPlayedCounter(int superDerbyNumberOfGamesPlayedCounterValue) {
        UserProfile.superDerbyNumberOfGamesPlayedCounter = superDerbyNumberOfGamesPlayedCounterValue;
        AchievementManager.getInstance().checkAndUnlockOneTimeAchievements();
    }

    public static int getJokerPokerNumberOfGamesPlayedCounter() {
        return jokerPokerNumberOfGamesPlayedCounter;
    }

    /**
     * The joker poker and bonus poker counters only store the value; no achievement check runs.
     */
    public static void setJokerPokerNumberOfGamesPlayedCounter(int jokerPokerNumberOfGamesPlayedCounterValue) {
        UserProfile.jokerPokerNumberOfGamesPlayedCounter = jokerPokerNumberOfGamesPlayedCounterValue;
    }

    public static int getBonusPokerNumberOfGamesPlayedCounter() {
        return bonusPokerNumberOfGamesPlayedCounter;
    }

    public static void setBonusPokerNumberOfGamesPlayedCounter(int bonusPokerNumberOfGamesPlayedCounterValue) {
        UserProfile.bonusPokerNumberOfGamesPlayedCounter = bonusPokerNumberOfGamesPlayedCounterValue;
    }

    public static int getLPOGNumberOfGamesPlayedCounter() {
        return LPOGNumberOfGamesPlayedCounter;
    }

    /**
     * Stores the value, then rechecks the one-time achievements.
     */
    public static void setLPOGNumberOfGamesPlayedCounter(int LPOGNumberOfGamesPlayedCounterValue) {
        UserProfile.LPOGNumberOfGamesPlayedCounter = LPOGNumberOfGamesPlayedCounterValue;
        AchievementManager.getInstance().checkAndUnlockOneTimeAchievements();
    }

    public static String getLastAwardedSuperSunday() {
        return lastAwardedSuperSunday;
    }

    /**
     * Stored as a string with no format check. Its default is "0".
     */
    public static void setLastAwardedSuperSunday(String lastAwardedSuperSundayValue) {
        UserProfile.lastAwardedSuperSunday = lastAwardedSuperSundayValue;
    }

    public static String getDateOfMonday() {
        return dateOfMonday;
    }

    public static void setDateOfMonday(String dateOfMondayValue) {
        UserProfile.dateOfMonday = dateOfMondayValue;
    }

    /**
     * Seven matching accessor pairs follow, one per day slot, each storing the milliseconds as
     * given.
     */
    public static long getMilliSecondsPlayedOnDay0() {
        return milliSecondsPlayedOnDay0;
    }

    public static void setMilliSecondsPlayedOnDay0(long milliSecondsPlayedOnDay0Value) {
        UserProfile.milliSecondsPlayedOnDay0 = milliSecondsPlayedOnDay0Value;
    }

    public static long getMilliSecondsPlayedOnDay1() {
        return milliSecondsPlayedOnDay1;
    }

    public static void setMilliSecondsPlayedOnDay1(long milliSecondsPlayedOnDay1Value) {
        UserProfile.milliSecondsPlayedOnDay1 = milliSecondsPlayedOnDay1Value;
    }

    public static long getMilliSecondsPlayedOnDay2() {
        return milliSecondsPlayedOnDay2;
    }

    public static void setMilliSecondsPlayedOnDay2(long milliSecondsPlayedOnDay2Value) {
        UserProfile.milliSecondsPlayedOnDay2 = milliSecondsPlayedOnDay2Value;
    }

    public static long getMilliSecondsPlayedOnDay3() {
        return milliSecondsPlayedOnDay3;
    }

    public static void setMilliSecondsPlayedOnDay3(long milliSecondsPlayedOnDay3Value) {
        UserProfile.milliSecondsPlayedOnDay3 = milliSecondsPlayedOnDay3Value;
    }

    public static long getMilliSecondsPlayedOnDay4() {
        return milliSecondsPlayedOnDay4;
    }

    public static void setMilliSecondsPlayedOnDay4(long milliSecondsPlayedOnDay4Value) {
        UserProfile.milliSecondsPlayedOnDay4 = milliSecondsPlayedOnDay4Value;
    }

    public static long getMilliSecondsPlayedOnDay5() {
        return milliSecondsPlayedOnDay5;
    }

    public static void setMilliSecondsPlayedOnDay5(long milliSecondsPlayedOnDay5Value) {
        UserProfile.milliSecondsPlayedOnDay5 = milliSecondsPlayedOnDay5Value;
    }

    public static long getMilliSecondsPlayedOnDay6() {
        return milliSecondsPlayedOnDay6;
    }

    public static void setMilliSecondsPlayedOnDay6(long milliSecondsPlayedOnDay6Value) {
        UserProfile.milliSecondsPlayedOnDay6 = milliSecondsPlayedOnDay6Value;
    }

    public static int getNumberOfDaysPlayedForThreeInARow() {
        return NumberOfDaysPlayedForThreeInARow;
    }

    /**
     * Plain setter for the three-in-a-row day count. Deciding when to award three in a row happens
     * elsewhere.
     */
    public static void setNumberOfDaysPlayedForThreeInARow(int NumberOfDaysPlayedForThreeInARowValue) {
        UserProfile.NumberOfDaysPlayedForThreeInARow = NumberOfDaysPlayedForThreeInARowValue;
    }

    /**
     * Repairs a null by writing the declared default back into the field, so after this call the
     * field is never null and direct reads see the default too.
     */
    public static String getLastDatePlayed() {
        if (lastDatePlayed == null) {
            lastDatePlayed = "1994-03-11";
        }
        return lastDatePlayed;
    }

    public static void setLastDatePlayed(String lastDatePlayedValue) {
        UserProfile.lastDatePlayed = lastDatePlayedValue;
    }

    /**
     * Same null repair as getLastDatePlayed, using "0".
     */
    public static String getLastWeekPlayed() {
        if (lastWeekPlayed == null) {
            lastWeekPlayed = "0";
        }
        return lastWeekPlayed;
    }

    public static void setLastWeekPlayed(String lastWeekPlayedValue) {
        UserProfile.lastWeekPlayed = lastWeekPlayedValue;
    }

    /**
     * Unlike the date and week getters, this one does not repair null: a stored null is returned
     * as null.
     */
    public static String getLastMonthPlayed() {
        return lastMonthPlayed;
    }

    public static void setLastMonthPlayed(String lastMonthPlayedValue) {
        UserProfile.lastMonthPlayed = lastMonthPlayedValue;
    }

    /**
     * Plain accessors for the five-minute play marker string.
     */
    public static String getLastPlayedForFiveMinutes() {
        return lastPlayedForFiveMinutes;
    }

    public static void setLastPlayedForFiveMinutes(String lastPlayedForFiveMinutesValue) {
        UserProfile.lastPlayedForFiveMinutes = lastPlayedForFiveMinutesValue;
    }

    public static long getMilliSecondsPlayedToday() {
        return milliSecondsPlayedToday;
    }

    public static void setMilliSecondsPlayedToday(long milliSecondsPlayedTodayValue) {
        UserProfile.milliSecondsPlayedToday = milliSecondsPlayedTodayValue;
    }

    public static long getMilliSecondsPlayedLastDay() {
        return milliSecondsPlayedLastDay;
    }

    public static void setMilliSecondsPlayedLastDay(long milliSecondsPlayedLastDayValue) {
        UserProfile.milliSecondsPlayedLastDay = milliSecondsPlayedLastDayValue;
    }

    /**
     * Plain accessors for the date of the last three-in-a-row award, stored as a string.
     */
    public static String getLastDateThreeInARowAwarded() {
        return lastDateThreeInARowAwarded;
    }

    public static void setLastDateThreeInARowAwarded(String lastDateThreeInARowAwardedValue) {
        UserProfile.lastDateThreeInARowAwarded = lastDateThreeInARowAwardedValue;
    }

    /**
     * Plain accessors for the latest date played. Nothing here compares it with lastDatePlayed.
     */
    public static String getMaxDatePlayed() {
        return maxDatePlayed;
    }

    public static void setMaxDatePlayed(String maxDatePlayedValue) {
        UserProfile.maxDatePlayed = maxDatePlayedValue;
    }

    public static int getDerbyTrialsUsedCounter() {
        return derbyTrialsUsedCounter;
    }

    /**
     * The derby and poker trial counters are stored as given, with no maximum checked in this
     * class.
     */
    public static void setDerbyTrialsUsedCounter(int derbyTrialsUsedCounterValue) {
        UserProfile.derbyTrialsUsedCounter = derbyTrialsUsedCounterValue;
    }

    public static int getPokerTrialsUsedCounter() {
        return pokerTrialsUsedCounter;
    }

    public static void setPokerTrialsUsedCounter(int pokerTrialsUsedCounterValue) {
        UserProfile.pokerTrialsUsedCounter = pokerTrialsUsedCounterValue;
    }

    public static String getMinigamesLockedOnReels() {
        return minigamesLockedOnReels;
    }

    /**
     * Stores the string as given, with no parsing.
     */
    public static void setMinigamesLockedOnReels(String minigamesLockedOnReelsValue) {
        UserProfile.minigamesLockedOnReels = minigamesLockedOnReelsValue;
    }

    /**
     * Purchase counters for the two coin packs, stored as given. Neither setter adds to coins.
     */
    public static int getCoins_100_purchases() {
        return coins_100_purchases;
    }

    public static void setCoins_100_purchases(int coins_100_purchasesValue) {
        UserProfile.coins_100_purchases = coins_100_purchasesValue;
    }

    public static int getCoins_500_purchases() {
        return coins_500_purchases;
    }

    public static void setCoins_500_purchases(int coins_500_purchasesValue) {
        UserProfile.coins_500_purchases = coins_500_purchasesValue;
    }

    /**
     * Notification bookkeeping: counters and last-shown ids. Each setter only stores the value.
     */
    public static int getNewVersionNotificationCounter() {
        return newVersionNotificationCounter;
    }

    public static void setNewVersionNotificationCounter(int newVersionNotificationCounterValue) {
        UserProfile.newVersionNotificationCounter = newVersionNotificationCounterValue;
    }

    public static String getLastRateNotificationId() {
        return lastRateNotificationId;
    }

    public static void setLastRateNotificationId(String lastRateNotificationIdValue) {
        UserProfile.lastRateNotificationId = lastRateNotificationIdValue;
    }

    public static int getRateNotificationCounter() {
        return rateNotificationCounter;
    }

    public static void setRateNotificationCounter(int rateNotificationCounterValue) {
        UserProfile.rateNotificationCounter = rateNotificationCounterValue;
    }

    public static String getLastFreeCoinsNotificationId() {
        return lastFreeCoinsNotificationId;
    }

    public static void setLastFreeCoinsNotificationId(String lastFreeCoinsNotificationIdValue) {
        UserProfile.lastFreeCoinsNotificationId = lastFreeCoinsNotificationIdValue;
    }

    public static String getLastShownRateNotification() {
        return lastShownRateNotification;
    }

    public static void setLastShownRateNotification(String lastShownRateNotificationValue) {
        UserProfile.lastShownRateNotification = lastShownRateNotificationValue;
    }

    public static int getPowerSpinCounter() {
        return powerSpinCounter;
    }

    /**
     * Reruns the one-time achievement check on every call.
     */
    public static void setPowerSpinCounter(int powerSpinCounterValue) {
        UserProfile.powerSpinCounter = powerSpinCounterValue;
        AchievementManager.getInstance().checkAndUnlockOneTimeAchievements();
    }

    public static boolean isShowPowerSpinPopup() {
        return showPowerSpinPopup;
    }

    public static void setShowPowerSpinPopup(boolean showPowerSpinPopupValue) {
        UserProfile.showPowerSpinPopup = showPowerSpinPopupValue;
    }

    public static long getUsersXP() {
        return usersXP;
    }

    /**
     * Stores XP only. The level in userCurrentLevel is not recalculated.
     */
    public static void setUsersXP(long usersXPValue) {
        UserProfile.usersXP = usersXPValue;
    }

    /**
     * Completion flags for sharing, liking and rating, each with plain accessors.
     */
    public static boolean isFacebookLikeDone() {
        return isFacebookLikeDone;
    }

    public static void setIsFacebookLikeDone(boolean isFacebookLikeDoneValue) {
        UserProfile.isFacebookLikeDone = isFacebookLikeDoneValue;
    }

    public static boolean isFacebookShareDone() {
        return isFacebookShareDone;
    }

    public static void setIsFacebookShareDone(boolean isFacebookShareDoneValue) {
        UserProfile.isFacebookShareDone = isFacebookShareDoneValue;
    }

    public static boolean isGooglePlusShareDone() {
        return isGooglePlusShareDone;
    }

    public static void setIsGooglePlusShareDone(boolean isGooglePlusShareDoneValue) {
        UserProfile.isGooglePlusShareDone = isGooglePlusShareDoneValue;
    }

    public static boolean isRateUsOnPlayStoreDone() {
        return isRateUsOnPlayStoreDone;
    }

    public static void setIsRateUsOnPlayStoreDone(boolean isRateUsOnPlayStoreDoneValue) {
        UserProfile.isRateUsOnPlayStoreDone = isRateUsOnPlayStoreDoneValue;
    }

    public static int getNumberOfSpinFromBeginningCounter() {
        return numberOfSpinFromBeginningCounter;
    }

    /**
     * Stores the spin total, lets the active task set check its spin goal, then advances the spin
     * achievement. The achievement step runs even when no task set is active.
     */
    public static void setNumberOfSpinFromBeginningCounter(int numberOfSpinFromBeginningCounterValue) {
        UserProfile.numberOfSpinFromBeginningCounter = numberOfSpinFromBeginningCounterValue;

        // TextUtils.isEmpty also returns true for null, so the explicit null test repeats that
        // check. Both guard the equals calls below.
        if (TaskManager.getInstance().getCurrentTaskSet() != null && !TextUtils.isEmpty(TaskManager.getInstance().getCurrentTaskSet())) {

            // The three task sets use the same rule with thresholds of 100, 500 and 1000 spins,
            // counted from TaskManager's initial spin count. Example: an initial count of 240 and
            // a new value of 340 in set6 gives 100, which meets the threshold and broadcasts,
            // while 339 would not. Once the threshold is reached, every later call in that set
            // broadcasts again.
            if (TaskManager.getInstance().getCurrentTaskSet().equals("set6")) {
                if (numberOfSpinFromBeginningCounterValue - TaskManager.getInstance().getInitialSpinCount() >= 100) {
                    TaskManager.getInstance().sendBroadcast("COMPLETE_100SPINS_TODAY");
                }
            } else if (TaskManager.getInstance().getCurrentTaskSet().equals("set11")) {
                if (numberOfSpinFromBeginningCounterValue - TaskManager.getInstance().getInitialSpinCount() >= 500) {
                    TaskManager.getInstance().sendBroadcast("COMPLETE_500SPINS_TODAY");
                }
            } else if (TaskManager.getInstance().getCurrentTaskSet().equals("set14")) {
                if (numberOfSpinFromBeginningCounterValue - TaskManager.getInstance().getInitialSpinCount() >= 1000) {
                    TaskManager.getInstance().sendBroadcast("COMPLETE_1000SPINS_TODAY");
                }
            }
        }
        //INCREMENT ACHIEVEMENTS FOR 500 Spins
        if (BuildConstants.BUILT_FOR_MARKET == BuildConstants.MARKET.PLAYSTORE) {
            AchievementManager.getInstance().incrementSpecificAchievement(R.string.five_hundred_spins_achievement_id, 1);
        } else if (BuildConstants.BUILT_FOR_MARKET == BuildConstants.MARKET.AMAZON) {
            // The AMAZON call reports the absolute total against a target of 500, while the
            // PLAYSTORE call adds one per setter call. A build for any other market updates
            // neither.
            AchievementManager.getInstance().incrementSpecificAchievementAmazon(R.string.five_hundred_spins_achievement_id_amazon, numberOfSpinFromBeginningCounter, 500);
        }
    }

    public static int getDailyBonusCounter() {
        return dailyBonusCounter;
    }

    /**
     * Plain setter for the daily bonus count. The bonus state arrays are separate and are not
     * changed here.
     */
    public static void setDailyBonusCounter(int dailyBonusCounterValue) {
        UserProfile.dailyBonusCounter = dailyBonusCounterValue;
    }

    public static String getLastToastShownOn() {
        return lastToastShownOn;
    }

    public static void setLastToastShownOn(String lastToastShownOnValue) {
        UserProfile.lastToastShownOn = lastToastShownOnValue;
    }

    public static int getMagicCardNumberOfGamesPlayedCounter() {
        return magicCardNumberOfGamesPlayedCounter;
    }

    /**
     * Stores the value, then rechecks the one-time achievements.
     */
    public static void setMagicCardNumberOfGamesPlayedCounter(int magicCardNumberOfGamesPlayedCounterValue) {
        UserProfile.magicCardNumberOfGamesPlayedCounter = magicCardNumberOfGamesPlayedCounterValue;
        AchievementManager.getInstance().checkAndUnlockOneTimeAchievements();
    }

    public static int getSuperSpinnerNumberOfGamesPlayedCounter() {
        return superSpinnerNumberOfGamesPlayedCounter;
    }

    /**
     * After the one-time check, each call adds one step to both super spinner achievements on
     * PLAYSTORE. On AMAZON the absolute count is reported against targets of 5 and 10, so a count
     * of 7 is passed as 7 to both calls.
     */
    public static void setSuperSpinnerNumberOfGamesPlayedCounter(int superSpinnerNumberOfGamesPlayedCounterValue) {
        UserProfile.superSpinnerNumberOfGamesPlayedCounter = superSpinnerNumberOfGamesPlayedCounterValue;
        AchievementManager.getInstance().checkAndUnlockOneTimeAchievements();

        //INCREMENT ACHIEVEMENTS FOR 5 and 10 Super Spinner GAMES PLAYED

        if (BuildConstants.BUILT_FOR_MARKET == BuildConstants.MARKET.PLAYSTORE) {
            AchievementManager.getInstance().incrementSpecificAchievement(R.string.spun_around_achievement_id, 1);
            AchievementManager.getInstance().incrementSpecificAchievement(R.string.spinner_mambo_achievement_id, 1);
        } else if (BuildConstants.BUILT_FOR_MARKET == BuildConstants.MARKET.AMAZON) {
            AchievementManager.getInstance().incrementSpecificAchievementAmazon(R.string.spun_around_achievement_id_amazon, superSpinnerNumberOfGamesPlayedCounter, 5);
            AchievementManager.getInstance().incrementSpecificAchievementAmazon(R.string.spinner_mambo_achievement_id_amazon, superSpinnerNumberOfGamesPlayedCounter, 10);
        }


    }

    public static int getJacksOrBetterNumberOfGamesPlayedCounter() {
        return jacksOrBetterNumberOfGamesPlayedCounter;
    }

    /**
     * Stores the value, then rechecks the one-time achievements.
     */
    public static void setJacksOrBetterNumberOfGamesPlayedCounter(int jacksOrBetterNumberOfGamesPlayedCounterValue) {
        UserProfile.jacksOrBetterNumberOfGamesPlayedCounter = jacksOrBetterNumberOfGamesPlayedCounterValue;
        // CHECK ONE-TIME ACHIEVEMENTS
        AchievementManager.getInstance().checkAndUnlockOneTimeAchievements();
    }

    public static int getTensOrBetterNumberOfGamesPlayedCounter() {
        return tensOrBetterNumberOfGamesPlayedCounter;
    }

    /**
     * The tens or better, double bonus and double double bonus counters only store the value.
     */
    public static void setTensOrBetterNumberOfGamesPlayedCounter(int tensOrBetterNumberOfGamesPlayedCounterValue) {
        UserProfile.tensOrBetterNumberOfGamesPlayedCounter = tensOrBetterNumberOfGamesPlayedCounterValue;
    }

    public static int getDoubleBonusPokerNumberOfGamesPlayedCounter() {
        return doubleBonusPokerNumberOfGamesPlayedCounter;
    }

    public static void setDoubleBonusPokerNumberOfGamesPlayedCounter(int doubleBonusPokerNumberOfGamesPlayedCounterValue) {
        UserProfile.doubleBonusPokerNumberOfGamesPlayedCounter = doubleBonusPokerNumberOfGamesPlayedCounterValue;
    }

    public static int getDoubleDoubleBonusPokerNumberOfGamesPlayedCounter() {
        return doubleDoubleBonusPokerNumberOfGamesPlayedCounter;
    }

    public static void setDoubleDoubleBonusPokerNumberOfGamesPlayedCounter(int doubleDoubleBonusPokerNumberOfGamesPlayedCounterValue) {
        UserProfile.doubleDoubleBonusPokerNumberOfGamesPlayedCounter = doubleDoubleBonusPokerNumberOfGamesPlayedCounterValue;
    }

    public static int getDeucesWildNumberOfGamesPlayedCounter() {
        return deucesWildNumberOfGamesPlayedCounter;
    }

    /**
     * Stores the value, then rechecks the one-time achievements.
     */
    public static void setDeucesWildNumberOfGamesPlayedCounter(int deucesWildNumberOfGamesPlayedCounterValue) {
        UserProfile.deucesWildNumberOfGamesPlayedCounter = deucesWildNumberOfGamesPlayedCounterValue;
        // CHECK ONE-TIME ACHIEVEMENTS
        AchievementManager.getInstance().checkAndUnlockOneTimeAchievements();
    }

    public static int getTurkeySmashNumberOfGamesPlayedCounter() {
        return turkeySmashNumberOfGamesPlayedCounter;
    }

    /**
     * Stores the value, then rechecks the one-time achievements.
     */
    public static void setTurkeySmashNumberOfGamesPlayedCounter(int turkeySmashNumberOfGamesPlayedCounterValue) {
        UserProfile.turkeySmashNumberOfGamesPlayedCounter = turkeySmashNumberOfGamesPlayedCounterValue;
        // CHECK ONE-TIME ACHIEVEMENTS
        AchievementManager.getInstance().checkAndUnlockOneTimeAchievements();
    }

    public static int getCasinoWarNumberOfGamesPlayedCounter() {
        return casinoWarNumberOfGamesPlayedCounter;
    }

    /**
     * Stores the value, then rechecks the one-time achievements.
     */
    public static void setCasinoWarNumberOfGamesPlayedCounter(int casinoWarNumberOfGamesPlayedCounterValue) {
        UserProfile.casinoWarNumberOfGamesPlayedCounter = casinoWarNumberOfGamesPlayedCounterValue;
        // CHECK ONE-TIME ACHIEVEMENTS
        AchievementManager.getInstance().checkAndUnlockOneTimeAchievements();
    }

    public static int getBingo55NumberOfGamesPlayedCounter() {
        return bingo55NumberOfGamesPlayedCounter;
    }

    /**
     * Only stores the value; bingo has no achievement check here.
     */
    public static void setBingo55NumberOfGamesPlayedCounter(int bingo55NumberOfGamesPlayedCounterValue) {
        UserProfile.bingo55NumberOfGamesPlayedCounter = bingo55NumberOfGamesPlayedCounterValue;
    }

    /**
     * Score accessors follow, one pair per feature, each storing or returning the long as is.
     */
    public static long getJackpotScore() {
        return jackpotScore;
    }

    public static void setJackpotScore(long jackpotScoreValue) {
        UserProfile.jackpotScore = jackpotScoreValue;
    }

    public static long getFreeSpinScore() {
        return freeSpinScore;
    }

    public static void setFreeSpinScore(long freeSpinScoreValue) {
        UserProfile.freeSpinScore = freeSpinScoreValue;
    }

    public static long getSuperJackpotScore() {
        return superJackpotScore;
    }

    public static void setSuperJackpotScore(long superJackpotScoreValue) {
        UserProfile.superJackpotScore = superJackpotScoreValue;
    }

    public static long getThreeInARowScore() {
        return threeInARowScore;
    }

    public static void setThreeInARowScore(long threeInARowScoreValue) {
        UserProfile.threeInARowScore = threeInARowScoreValue;
    }

    public static long getSuperSundayScore() {
        return superSundayScore;
    }

    public static void setSuperSundayScore(long superSundayScoreValue) {
        UserProfile.superSundayScore = superSundayScoreValue;
    }

    public static long getFivehunderedSpinsScore() {
        return fivehunderedSpinsScore;
    }

    public static void setFivehunderedSpinsScore(long fivehunderedSpinsScoreValue) {
        UserProfile.fivehunderedSpinsScore = fivehunderedSpinsScoreValue;
    }

    public static long getSuperDerbyScore() {
        return superDerbyScore;
    }

    public static void setSuperDerbyScore(long superDerbyScoreValue) {
        UserProfile.superDerbyScore = superDerbyScoreValue;
    }

    public static long getLpogScore() {
        return lpogScore;
    }

    public static void setLpogScore(long lpogScoreValue) {
        UserProfile.lpogScore = lpogScoreValue;
    }

    public static long getScratchCardScore() {
        return scratchCardScore;
    }

    public static void setScratchCardScore(long scratchCardScoreValue) {
        UserProfile.scratchCardScore = scratchCardScoreValue;
    }

    public static long getSuperSpinnerScore() {
        return superSpinnerScore;
    }

    public static void setSuperSpinnerScore(long superSpinnerScoreValue) {
        UserProfile.superSpinnerScore = superSpinnerScoreValue;
    }

    public static long getJacksOrBetterScore() {
        return jacksOrBetterScore;
    }

    public static void setJacksOrBetterScore(long jacksOrBetterScoreValue) {
        UserProfile.jacksOrBetterScore = jacksOrBetterScoreValue;
    }

    public static long getTensOrBetterScore() {
        return tensOrBetterScore;
    }

    public static void setTensOrBetterScore(long tensOrBetterScoreValue) {
        UserProfile.tensOrBetterScore = tensOrBetterScoreValue;
    }

    public static long getJokerPokerScore() {
        return jokerPokerScore;
    }

    public static void setJokerPokerScore(long jokerPokerScoreValue) {
        UserProfile.jokerPokerScore = jokerPokerScoreValue;
    }

    public static long getBonusPokerScore() {
        return bonusPokerScore;
    }

    public static void setBonusPokerScore(long bonusPokerScoreValue) {
        UserProfile.bonusPokerScore = bonusPokerScoreValue;
    }

    public static long getDoubleBonusPokerScore() {
        return doubleBonusPokerScore;
    }

    public static void setDoubleBonusPokerScore(long doubleBonusPokerScoreValue) {
        UserProfile.doubleBonusPokerScore = doubleBonusPokerScoreValue;
    }

    public static long getDoubleDoubleBonusPokerScore() {
        return doubleDoubleBonusPokerScore;
    }

    public static void setDoubleDoubleBonusPokerScore(long doubleDoubleBonusPokerScoreValue) {
        UserProfile.doubleDoubleBonusPokerScore = doubleDoubleBonusPokerScoreValue;
    }

    public static long getDeuceswildScore() {
        return deuceswildScore;
    }

    public static void setDeuceswildScore(long deuceswildScoreValue) {
        UserProfile.deuceswildScore = deuceswildScoreValue;
    }

    public static long getTurkeySmashScore() {
        return turkeySmashScore;
    }

    public static void setTurkeySmashScore(long turkeySmashScoreValue) {
        UserProfile.turkeySmashScore = turkeySmashScoreValue;
    }

    public static long getRioTurkeySmashScore() {
        return rioTurkeySmashScore;
    }

    public static void setRioTurkeySmashScore(long rioTurkeySmashScoreValue) {
        UserProfile.rioTurkeySmashScore = rioTurkeySmashScoreValue;
    }

    /**
     * Event activity flags with plain accessors. No flag here turns another on or off.
     */
    public static boolean isRioUpdateActive() {
        return isRioUpdateActive;
    }

    public static void setIsRioUpdateActive(boolean isRioUpdateActiveValue) {
        UserProfile.isRioUpdateActive = isRioUpdateActiveValue;
    }

    public static boolean isSpecialEventUpdateActive() {
        return isSpecialEventUpdateActive;
    }

    public static void setIsSpecialEventUpdateActive(boolean isSpecialEventUpdateActiveValue) {
        UserProfile.isSpecialEventUpdateActive = isSpecialEventUpdateActiveValue;
    }

    public static boolean isSpecialEventUpdateShownOnce() {
        return isSpecialEventUpdateShownOnce;
    }

    public static void setIsSpecialEventUpdateShownOnce(boolean isSpecialEventUpdateShownOnceValue) {
        UserProfile.isSpecialEventUpdateShownOnce = isSpecialEventUpdateShownOnceValue;
    }

    public static boolean isSpecialEventUpdateShownOnceOnMinigames() {
        return isSpecialEventUpdateShownOnceOnMinigames;
    }

    public static void setIsSpecialEventUpdateShownOnceOnMinigames(boolean isSpecialEventUpdateShownOnceOnMinigamesValue) {
        UserProfile.isSpecialEventUpdateShownOnceOnMinigames = isSpecialEventUpdateShownOnceOnMinigamesValue;
    }

    public static boolean isHalloweenUpdateActive() {
        return isHalloweenUpdateActive;
    }

    public static void setIsHalloweenUpdateActive(boolean isHalloweenUpdateActiveValue) {
        UserProfile.isHalloweenUpdateActive = isHalloweenUpdateActiveValue;
    }

    public static long getCasinoWarScore() {
        return casinoWarScore;
    }

    public static void setCasinoWarScore(long casinoWarScoreValue) {
        UserProfile.casinoWarScore = casinoWarScoreValue;
    }

    public static long getBingo55Score() {
        return bingo55Score;
    }

    public static void setBingo55Score(long bingo55ScoreValue) {
        UserProfile.bingo55Score = bingo55ScoreValue;
    }

    /**
     * Plain accessors for the power spin and nudge-hold purchase flags.
     */
    public static boolean isPower_spin_100() {
        return power_spin_100;
    }

    public static void setPower_spin_100(boolean power_spin_100Value) {
        UserProfile.power_spin_100 = power_spin_100Value;
    }

    public static boolean isPower_spin_500() {
        return power_spin_500;
    }

    public static void setPower_spin_500(boolean power_spin_500Value) {
        UserProfile.power_spin_500 = power_spin_500Value;
    }

    public static boolean isNudge_hold_200() {
        return nudge_hold_200;
    }

    public static void setNudge_hold_200(boolean nudge_hold_200Value) {
        UserProfile.nudge_hold_200 = nudge_hold_200Value;
    }

    public static boolean isNudge_hold_400() {
        return nudge_hold_400;
    }

    public static void setNudge_hold_400(boolean nudge_hold_400Value) {
        UserProfile.nudge_hold_400 = nudge_hold_400Value;
    }

    /**
     * Plain accessors for the combo pack flags, independent of the isSuperComboPackUnlocked flag.
     */
    public static boolean isUltraComboPack() {
        return ultraComboPack;
    }

    public static void setUltraComboPack(boolean ultraComboPackValue) {
        UserProfile.ultraComboPack = ultraComboPackValue;
    }

    public static boolean isSuperComboPack1() {
        return superComboPack1;
    }

    public static void setSuperComboPack1(boolean superComboPackValue) {
        UserProfile.superComboPack1 = superComboPackValue;
    }

    public static boolean isSuperComboPack2() {
        return superComboPack2;
    }

    public static void setSuperComboPack2(boolean superComboPackValue) {
        UserProfile.superComboPack2 = superComboPackValue;
    }

    public static boolean isMegaComboPack() {
        return megaComboPack;
    }

    public static void setMegaComboPack(boolean megaComboPackValue) {
        UserProfile.megaComboPack = megaComboPackValue;
    }

    /**
     * Plain accessors for the notification setting; nothing here schedules or cancels
     * notifications.
     */
    public static boolean isLocalNotificationOn() {
        return isLocalNotificationOn;
    }

    public static void setIsLocalNotificationOn(boolean isLocalNotificationOnValue) {
        UserProfile.isLocalNotificationOn = isLocalNotificationOnValue;
    }

    /**
     * Call this to check if audio is turned on
     *
     * @return true if audio is turned on
     * false if audio is turned off
     */
    public static boolean isAudioOn() {
        return isAudioOn;
    }

    /**
     * Stores the sound setting only. Muting or playing audio is left to other code.
     */
    public static void setIsAudioOn(boolean isAudioOnValue) {
        UserProfile.isAudioOn = isAudioOnValue;
    }

    /**
     * Call this to check if music is turned on
     *
     * @return true if music is turned on
     * false if music is turned off
     */
    public static boolean isMusicOn() {
        return isMusicOn;
    }

    public static void setIsMusicOn(boolean isMusicOnValue) {
        UserProfile.isMusicOn = isMusicOnValue;
    }

    /**
     * Call this to send status whether Lobby Mode is Turned on
     *
     * @return isLobbyModeOn true is ON
     * false otherwise
     */
    public static boolean isLobbyModeOn() {
        return isLobbyModeOn;
    }

    /**
     * Plain setter for the lobby mode flag, which starts false.
     */
    public static void setIsLobbyModeOn(boolean isLobbyModeOnValue) {
        UserProfile.isLobbyModeOn = isLobbyModeOnValue;
    }

    /**
     * Call this to send status whether Classic Slots machine is unlocked
     *
     * @return isOriginalClassicSlotUnlocked true is unlocked
     * false otherwise
     */
    public static boolean isOriginalClassicSlotUnlocked() {
        return isOriginalClassicSlotUnlocked;
    }

    /**
     * Per-machine unlock accessors follow. Each stores its own flag and has no pro override.
     */
    public static void setIsOriginalClassicSlotUnlocked(boolean isOriginalClassicSlotUnlockedValue) {
        UserProfile.isOriginalClassicSlotUnlocked = isOriginalClassicSlotUnlockedValue;
    }

    /**
     * Call this to send status whether Ocean Treasure Slots machine is unlocked
     *
     * @return isOceanTreasureClassicSlotsUnlocked true is unlocked
     * false otherwise
     */
    public static boolean isOceanTreasureClassicSlotsUnlocked() {
        return isOceanTreasureClassicSlotsUnlocked;
    }

    public static void setIsOceanTreasureClassicSlotsUnlocked(boolean isOceanTreasureClassicSlotsUnlockedValue) {
        UserProfile.isOceanTreasureClassicSlotsUnlocked = isOceanTreasureClassicSlotsUnlockedValue;
    }

    /**
     * Call this to send status whether SinCity Slots machine is unlocked
     *
     * @return isSinCityClassicSlotsUnlocked true is unlocked
     * false otherwise
     */
    public static boolean isSinCityClassicSlotsUnlocked() {
        return isSinCityClassicSlotsUnlocked;
    }

    public static void setIsSinCityClassicSlotsUnlocked(boolean isSinCityClassicSlotsUnlockedValue) {
        UserProfile.isSinCityClassicSlotsUnlocked = isSinCityClassicSlotsUnlockedValue;
    }

    /**
     * Call this to send status whether July Four Slots machine is unlocked
     *
     * @return isJulyFourClassicSlotsUnlocked true is unlocked
     * false otherwise
     */
    public static boolean isJulyFourClassicSlotsUnlocked() {
        return isJulyFourClassicSlotsUnlocked;
    }

    public static void setIsJulyFourClassicSlotsUnlocked(boolean isJulyFourClassicSlotsUnlockedValue) {
        UserProfile.isJulyFourClassicSlotsUnlocked = isJulyFourClassicSlotsUnlockedValue;
    }

    /**
     * Call this to send status whether Halloween Slots machine is unlocked
     *
     * @return isHalloweenClassicSlotsUnlocked true is unlocked
     * false otherwise
     */
    public static boolean isHalloweenClassicSlotsUnlocked() {
        return isHalloweenClassicSlotsUnlocked;
    }

    public static void setIsHalloweenClassicSlotsUnlocked(boolean isHalloweenClassicSlotsUnlocked) {
        UserProfile.isHalloweenClassicSlotsUnlocked = isHalloweenClassicSlotsUnlocked;
    }

    /**
     * Call this to send status whether Sports Slots machine is unlocked
     *
     * @return isSportsClassicSlotsUnlocked true is unlocked
     * false otherwise
     */
    public static boolean isSportsClassicSlotsUnlocked() {
        return isSportsClassicSlotsUnlocked;
    }

    public static void setIsSportsClassicSlotsUnlocked(boolean isSportsClassicSlotsUnlocked) {
        UserProfile.isSportsClassicSlotsUnlocked = isSportsClassicSlotsUnlocked;
    }

    /**
     * Call this to send status whether GirlsNightOut Slots machine is unlocked
     *
     * @return isGirlsNightOutClassicSlotsUnlocked true is unlocked
     * false otherwise
     */
    public static boolean isGirlsNightOutClassicSlotsUnlocked() {
        return isGirlsNightOutClassicSlotsUnlocked;
    }

    public static void setIsGirlsNightOutClassicSlotsUnlocked(boolean isGirlsNightOutClassicSlotsUnlockedValue) {
        UserProfile.isGirlsNightOutClassicSlotsUnlocked = isGirlsNightOutClassicSlotsUnlockedValue;
    }

    /**
     * Call this to send status whether Race Slots machine is unlocked
     *
     * @return isRaceClassicSlotsUnlocked true is unlocked
     * false otherwise
     */
    public static boolean isRaceClassicSlotsUnlocked() {
        return isRaceClassicSlotsUnlocked;
    }

    public static void setIsRaceClassicSlotsUnlocked(boolean isRaceClassicSlotsUnlockedValue) {
        UserProfile.isRaceClassicSlotsUnlocked = isRaceClassicSlotsUnlockedValue;
    }

    /**
     * Call this to send status whether Valentine Slots machine is unlocked
     *
     * @return isValentineClassicSlotsUnlocked true is unlocked
     * false otherwise
     */
    public static boolean isValentineClassicSlotsUnlocked() {
        return isValentineClassicSlotsUnlocked;
    }

    public static void setIsValentineClassicSlotsUnlocked(boolean isValentineClassicSlotsUnlockedValue) {
        UserProfile.isValentineClassicSlotsUnlocked = isValentineClassicSlotsUnlockedValue;
    }

    /**
     * Call this to send status whether Christmas Slots machine is unlocked
     *
     * @return isChristmasClassicSlotsUnlocked true is unlocked
     * false otherwise
     */
    public static boolean isChristmasClassicSlotsUnlocked() {
        return isChristmasClassicSlotsUnlocked;
    }

    public static void setIsChristmasClassicSlotsUnlocked(boolean isChristmasClassicSlotsUnlockedValue) {
        UserProfile.isChristmasClassicSlotsUnlocked = isChristmasClassicSlotsUnlockedValue;
    }

    /**
     * Call this to send status whether Farm Town video slots machine is unlocked
     *
     * @return isFarmTownVideoSlotsUnlocked true is unlocked
     * false otherwise
     */
    public static boolean isFarmTownVideoSlotsUnlocked() {
        return isFarmTownVideoSlotsUnlocked;
    }

    /**
     * Video slot unlock setters store their flags with no side effects.
     */
    public static void setIsFarmTownVideoSlotsUnlocked(boolean isFarmTownVideoSlotsUnlocked) {
        UserProfile.isFarmTownVideoSlotsUnlocked = isFarmTownVideoSlotsUnlocked;
    }

    /**
     * Call this to send status whether Carnival Party video slots machine is unlocked
     *
     * @return isCarnivalPartyVideoSlotsUnlocked true is unlocked
     * false otherwise
     */
    public static boolean isCarnivalPartyVideoSlotsUnlocked() {
        return isCarnivalPartyVideoSlotsUnlocked;
    }

    public static void setIsCarnivalPartyVideoSlotsUnlocked(boolean isCarnivalPartyVideoSlotsUnlockedValue) {
        UserProfile.isCarnivalPartyVideoSlotsUnlocked = isCarnivalPartyVideoSlotsUnlockedValue;
    }

    /**
     * Call this to send status whether Fruit Safari video slots is unlocked
     *
     * @return isFruitSafariVideoSlotsUnlocked true is unlocked
     * false otherwise
     */
    public static boolean isFruitSafariVideoSlotsUnlocked() {
        return isFruitSafariVideoSlotsUnlocked;
    }

    public static void setIsFruitSafariVideoSlotsUnlocked(boolean isFruitSafariVideoSlotsUnlocked) {
        UserProfile.isFruitSafariVideoSlotsUnlocked = isFruitSafariVideoSlotsUnlocked;
    }

    /**
     * Call this to send status whether AquaRush video slots is unlocked
     *
     * @return isAquaRushVideoSlotsUnlocked true is unlocked
     * false otherwise
     */
    public static boolean isAquaRushVideoSlotsUnlocked() {
        return isAquaRushVideoSlotsUnlocked;
    }

    public static void setIsAquaRushVideoSlotsUnlocked(boolean isAquaRushVideoSlotsUnlockedValue) {
        UserProfile.isAquaRushVideoSlotsUnlocked = isAquaRushVideoSlotsUnlockedValue;
    }

    /**
     * Bet value accessors follow for each machine. The values are stored unchanged, with no range
     * check.
     */
    public static long getOriginalClassicSlotsBetValue() {
        return originalClassicSlotsBetValue;
    }

    public static void setOriginalClassicSlotsBetValue(long OriginalClassicSlotsBetValue) {
        UserProfile.originalClassicSlotsBetValue = OriginalClassicSlotsBetValue;
    }

    public static long getOceanTreasureClassicSlotsBetValue() {
        return oceanTreasureClassicSlotsBetValue;
    }

    public static void setOceanTreasureClassicSlotsBetValue(long OceanTreasureClassicSlotsBetValue) {
        UserProfile.oceanTreasureClassicSlotsBetValue = OceanTreasureClassicSlotsBetValue;
    }

    public static long getSinCityClassicSlotsBetValue() {
        return sinCityClassicSlotsBetValue;
    }

    public static void setSinCityClassicSlotsBetValue(long SinCityClassicSlotsBetValue) {
        UserProfile.sinCityClassicSlotsBetValue = SinCityClassicSlotsBetValue;
    }

    public static long getJulyFourClassicSlotsBetValue() {
        return julyFourClassicSlotsBetValue;
    }

    public static void setJulyFourClassicSlotsBetValue(long JulyFourClassicSlotsBetValue) {
        UserProfile.julyFourClassicSlotsBetValue = JulyFourClassicSlotsBetValue;
    }

    public static long getHalloweenClassicSlotsBetValue() {
        return halloweenClassicSlotsBetValue;
    }

    public static void setHalloweenClassicSlotsBetValue(long HalloweenClassicSlotsBetValue) {
        UserProfile.halloweenClassicSlotsBetValue = HalloweenClassicSlotsBetValue;
    }

    public static long getSportsClassicSlotsBetValue() {
        return sportsClassicSlotsBetValue;
    }

    public static void setSportsClassicSlotsBetValue(long sportsClassicSlotsBetValue) {
        UserProfile.sportsClassicSlotsBetValue = sportsClassicSlotsBetValue;
    }

    public static long getGirlsNightOutClassicSlotsBetValue() {
        return girlsNightOutClassicSlotsBetValue;
    }

    public static void setGirlsNightOutClassicSlotsBetValue(long girlsNightOutClassicSlotsBetValue) {
        UserProfile.girlsNightOutClassicSlotsBetValue = girlsNightOutClassicSlotsBetValue;
    }

    public static long getRaceClassicSlotsBetValue() {
        return raceClassicSlotsBetValue;
    }

    public static void setRaceClassicSlotsBetValue(long raceClassicSlotsBetValue) {
        UserProfile.raceClassicSlotsBetValue = raceClassicSlotsBetValue;
    }

    public static long getValentineClassicSlotsBetValue() {
        return valentineClassicSlotsBetValue;
    }

    public static void setValentineClassicSlotsBetValue(long ValentineClassicSlotsBetValue) {
        UserProfile.valentineClassicSlotsBetValue = ValentineClassicSlotsBetValue;
    }

    public static long getChristmasClassicSlotsBetValue() {
        return christmasClassicSlotsBetValue;
    }

    public static void setChristmasClassicSlotsBetValue(long ChristmasClassicSlotsBetValue) {
        UserProfile.christmasClassicSlotsBetValue = ChristmasClassicSlotsBetValue;
    }

    public static long getFarmTownVideoSlotsBetValue() {
        return farmTownVideoSlotsBetValue;
    }

    public static void setFarmTownVideoSlotsBetValue(long farmTownVideoSlotsBetValue) {
        UserProfile.farmTownVideoSlotsBetValue = farmTownVideoSlotsBetValue;
    }

    public static long getCarnivalPartyVideoSlotsBetValue() {
        return carnivalPartyVideoSlotsBetValue;
    }

    public static void setCarnivalPartyVideoSlotsBetValue(long carnivalPartyVideoSlotsBetValueValue) {
        UserProfile.carnivalPartyVideoSlotsBetValue = carnivalPartyVideoSlotsBetValueValue;
    }

    public static long getFruitSafariVideoSlotsBetValue() {
        return fruitSafariVideoSlotsBetValue;
    }

    public static void setFruitSafariVideoSlotsBetValue(long fruitSafariVideoSlotsBetValue) {
        UserProfile.fruitSafariVideoSlotsBetValue = fruitSafariVideoSlotsBetValue;
    }

    public static long getAquaRushVideoSlotsBetValue() {
        return aquaRushVideoSlotsBetValue;
    }

    public static void setAquaRushVideoSlotsBetValue(long aquaRushVideoSlotsBetValueValue) {
        UserProfile.aquaRushVideoSlotsBetValue = aquaRushVideoSlotsBetValueValue;
    }

    /**
     * Line count accessors follow for each machine, stored unchanged.
     */
    public static int getOriginalClassicSlotsNumberOfLines() {
        return originalClassicSlotsNumberOfLines;
    }

    public static void setOriginalClassicSlotsNumberOfLines(int OriginalClassicSlotsNumberOfLines) {
        UserProfile.originalClassicSlotsNumberOfLines = OriginalClassicSlotsNumberOfLines;
    }

    public static int getOceanTreasureClassicSlotsNumberOfLines() {
        return oceanTreasureClassicSlotsNumberOfLines;
    }

    public static void setOceanTreasureClassicSlotsNumberOfLines(int OceanTreasureClassicSlotsNumberOfLines) {
        UserProfile.oceanTreasureClassicSlotsNumberOfLines = OceanTreasureClassicSlotsNumberOfLines;
    }

    public static int getSinCityClassicSlotsNumberOfLines() {
        return sinCityClassicSlotsNumberOfLines;
    }

    public static void setSinCityClassicSlotsNumberOfLines(int SinCityClassicSlotsNumberOfLines) {
        UserProfile.sinCityClassicSlotsNumberOfLines = SinCityClassicSlotsNumberOfLines;
    }

    public static int getJulyFourClassicSlotsNumberOfLines() {
        return julyFourClassicSlotsNumberOfLines;
    }

    public static void setJulyFourClassicSlotsNumberOfLines(int JulyFourClassicSlotsNumberOfLines) {
        UserProfile.julyFourClassicSlotsNumberOfLines = JulyFourClassicSlotsNumberOfLines;
    }

    public static int getHalloweenClassicSlotsNumberOfLines() {
        return halloweenClassicSlotsNumberOfLines;
    }

    public static void setHalloweenClassicSlotsNumberOfLines(int halloweenClassicSlotsNumberOfLines) {
        UserProfile.halloweenClassicSlotsNumberOfLines = halloweenClassicSlotsNumberOfLines;
    }

    public static int getSportsClassicSlotsNumberOfLines() {
        return sportsClassicSlotsNumberOfLines;
    }

    public static void setSportsClassicSlotsNumberOfLines(int sportsClassicSlotsNumberOfLines) {
        UserProfile.sportsClassicSlotsNumberOfLines = sportsClassicSlotsNumberOfLines;
    }

    public static int getGirlsNightOutClassicSlotsNumberOfLines() {
        return girlsNightOutClassicSlotsNumberOfLines;
    }

    public static void setGirlsNightOutClassicSlotsNumberOfLines(int girlsNightOutClassicSlotsNumberOfLines) {
        UserProfile.girlsNightOutClassicSlotsNumberOfLines = girlsNightOutClassicSlotsNumberOfLines;
    }

    public static int getRaceClassicSlotsNumberOfLines() {
        return raceClassicSlotsNumberOfLines;
    }

    public static void setRaceClassicSlotsNumberOfLines(int raceClassicSlotsNumberOfLines) {
        UserProfile.raceClassicSlotsNumberOfLines = raceClassicSlotsNumberOfLines;
    }

    public static int getValentineClassicSlotsNumberOfLines() {
        return valentineClassicSlotsNumberOfLines;
    }

    public static void setValentineClassicSlotsNumberOfLines(int valentineClassicSlotsNumberOfLines) {
        UserProfile.valentineClassicSlotsNumberOfLines = valentineClassicSlotsNumberOfLines;
    }

    public static int getChristmasClassicSlotsNumberOfLines() {
        return christmasClassicSlotsNumberOfLines;
    }

    public static void setChristmasClassicSlotsNumberOfLines(int christmasClassicSlotsNumberOfLines) {
        UserProfile.christmasClassicSlotsNumberOfLines = christmasClassicSlotsNumberOfLines;
    }

    public static int getFarmTownVideoSlotsNumberOfLines() {
        return farmTownVideoSlotsNumberOfLines;
    }

    public static void setFarmTownVideoSlotsNumberOfLines(int farmTownVideoSlotsNumberOfLines) {
        UserProfile.farmTownVideoSlotsNumberOfLines = farmTownVideoSlotsNumberOfLines;
    }

    public static int getCarnivalPartyVideoSlotsNumberOfLines() {
        return carnivalPartyVideoSlotsNumberOfLines;
    }

    public static void setCarnivalPartyVideoSlotsNumberOfLines(int carnivalPartyVideoSlotsNumberOfLinesValue) {
        UserProfile.carnivalPartyVideoSlotsNumberOfLines = carnivalPartyVideoSlotsNumberOfLinesValue;
    }

    public static int getFruitSafariVideoSlotsNumberOfLines() {
        return fruitSafariVideoSlotsNumberOfLines;
    }

    public static void setFruitSafariVideoSlotsNumberOfLines(int fruitSafariVideoSlotsNumberOfLines) {
        UserProfile.fruitSafariVideoSlotsNumberOfLines = fruitSafariVideoSlotsNumberOfLines;
    }

    public static int getAquaRushVideoSlotsNumberOfLines() {
        return aquaRushVideoSlotsNumberOfLines;
    }

    public static void setAquaRushVideoSlotsNumberOfLines(int aquaRushVideoSlotsNumberOfLinesValue) {
        UserProfile.aquaRushVideoSlotsNumberOfLines = aquaRushVideoSlotsNumberOfLinesValue;
    }


    /**
     * Call this to send the powerSpin counter
     *
     * @return powerSpinLeftCounter the powerspins available
     */
    public static int getPowerSpinLeftCounter() {
        return powerSpinLeftCounter;
    }

    /**
     * Plain setter. Using a power spin does not decrement this value here.
     */
    public static void setPowerSpinLeftCounter(int powerSpinLeftCounterValue) {
        UserProfile.powerSpinLeftCounter = powerSpinLeftCounterValue;
    }

    /**
     * Returns the current slot machine in use
     *
     * @return the current slot machine, ORIGINAL if none is set
     */
    public static ListOfSlots getCurrentSlots() {
        // Returns ORIGINAL without storing it, so the public field can still be null after this
        // call.
        if (currentSlots == null) {
            return ListOfSlots.ORIGINAL;
        }
        return currentSlots;
    }

    /**
     * Turns null into ORIGINAL before storing, so after any call of this setter the field is
     * non-null.
     */
    public static void setCurrentSlots(ListOfSlots slots) {
        if (slots == null) {
            slots = ListOfSlots.ORIGINAL;
        }
        currentSlots = slots;
    }

    /**
     * Call this to send status whether the config has been fetched
     *
     * @return isConfigFetched true if fetched
     * false otherwise
     */
    public static boolean isConfigFetched() {
        return isConfigFetched;
    }

    /**
     * Plain setter. Setting this flag does not load or clear configString.
     */
    public static void setIsConfigFetched(boolean isConfigFetchedNewValue) {
        UserProfile.isConfigFetched = isConfigFetchedNewValue;
    }

    /**
     * The loaded text is stored in configString, so the file is read only on the first call or
     * when the field is null or empty again. If parsing yields null or an empty string, the next
     * call tries again.
     */
    public static String getConfigString() {
        // Falls back to the bundled config file when no config is set
        if (configString == null || configString.equals("")) {
            // Loads the lite file when the pro key flag is false and the paid file when it is
            // true.
            if (!isIsProKey()) {
                configString = ParseJSONFileToString.parseJSONFileToString("slotmachine_android_lite_config.json");
            } else {
                configString = ParseJSONFileToString.parseJSONFileToString("SLOTMACHINE_PAID_ANDROIDv6.5.2.json");
            }
        }

        return configString;
    }

    /**
     * A null argument is ignored, so null cannot clear the config. An empty string is stored and
     * makes the next getConfigString call reload the bundled file.
     */
    public static void setConfigString(String configStringValue) {
        if (configStringValue != null) {
            UserProfile.configString = configStringValue;
        }
    }

    /**
     * Call this to get the number of daily bonus given and
     * some details on them.
     *
     * @return dailyBonusStateArray
     */
    public static BonusState[] getDailyBonusStateArray() {
        // Returns the stored array itself, which is null until a setter runs.
        return dailyBonusStateArray;
    }

    public static void setDailyBonusStateArray(BonusState[] dailyBonusStateValue) {
        UserProfile.dailyBonusStateArray = dailyBonusStateValue;
    }

    /**
     * Call this to set/get whether the bonus has been awarded for today or not
     */
    public static boolean isHasDailyBonusBeenAwardedForToday() {
        return hasDailyBonusBeenAwardedForToday;
    }

    /**
     * Plain setter for today's award flag. Nothing in this class resets it at a day change.
     */
    public static void setHasDailyBonusBeenAwardedForToday(boolean hasDailyBonusBeenAwardedForTodayValue) {
        UserProfile.hasDailyBonusBeenAwardedForToday = hasDailyBonusBeenAwardedForTodayValue;
    }

    /**
     * Returns the shared array reference, which is null until setBonusStateArray runs.
     */
    public static BonusState[] getBonusStateArray() {
        return bonusStateArray;
    }

    public static void setBonusStateArray(BonusState[] bonusStateValue) {
        UserProfile.bonusStateArray = bonusStateValue;
    }

    /**
     * Returns the shared array reference, which is null until setSuperSundayStateArray runs.
     */
    public static BonusState[] getSuperSundayStateArray() {
        return superSundayStateArray;
    }

    public static void setSuperSundayStateArray(BonusState[] superSundayStateValue) {
        UserProfile.superSundayStateArray = superSundayStateValue;
    }


    /**
     * Call this to get all Achievements.
     *
     * @return allAchievementsArrayList
     */
    public static ArrayList<Integer> getAllAchievementsArrayList() {
        // Returns the live list rather than a copy, so changes a caller makes are seen by every
        // other reader.
        return allAchievementsArrayList;
    }

    /**
     * Replaces the list reference. A null argument is stored as given.
     */
    public static void setAllAchievementsArrayList(ArrayList<Integer> allAchievementsArrayListValue) {
        allAchievementsArrayList = allAchievementsArrayListValue;
    }

    /**
     * Call this to get all locked Achievements.
     *
     * @return lockedAchievementsArrayList
     */
    public static ArrayList<Integer> getLockedAchievementsArrayList() {
        // Returns the live list of locked achievement ids.
        return lockedAchievementsArrayList;
    }

    public static void setLockedAchievementsArrayList(ArrayList<Integer> lockedAchievementsArrayListValue) {
        lockedAchievementsArrayList = lockedAchievementsArrayListValue;
    }

    /**
     * Call this to get all unlocked Achievements.
     *
     * @return unlockedAchievementsArrayList
     */
    public static ArrayList<Integer> getUnlockedAchievementsArrayList() {
        // Returns the live list of unlocked achievement ids.
        return unlockedAchievementsArrayList;
    }

    public static void setUnlockedAchievementsArrayList(ArrayList<Integer> unlockedAchievementsArrayListValue) {
        unlockedAchievementsArrayList = unlockedAchievementsArrayListValue;
    }


    public static int getHoursPlayedWithTwoXMultiplier() {
        return hoursPlayedWithTwoXMultiplier;
    }

    /**
     * Stores the hours, then rechecks the one-time achievements.
     */
    public static void setHoursPlayedWithTwoXMultiplier(int hoursPlayedWithTwoXMultiplierValue) {
        UserProfile.hoursPlayedWithTwoXMultiplier = hoursPlayedWithTwoXMultiplierValue;
        AchievementManager.getInstance().checkAndUnlockOneTimeAchievements();
    }

    /**
     * The step-count accessors follow. The setters store their value as given, and only the
     * rollback methods in this class lower them.
     */
    public static int getSlotKingAchievementSteps() {
        return slotKingAchievementSteps;
    }

    public static void setSlotKingAchievementSteps(int slotKingAchievementStepsValue) {
        UserProfile.slotKingAchievementSteps = slotKingAchievementStepsValue;
    }

    public static int getSlotProAchievementSteps() {
        return slotProAchievementSteps;
    }

    public static void setSlotProAchievementSteps(int slotProAchievementStepsValue) {
        UserProfile.slotProAchievementSteps = slotProAchievementStepsValue;
    }

    public static int getHundredMilAchievementSteps() {
        return hundredMilAchievementSteps;
    }

    public static void setHundredMilAchievementSteps(int hundredMilAchievementStepsValue) {
        UserProfile.hundredMilAchievementSteps = hundredMilAchievementStepsValue;
    }

    public static int getTwoFiftyMilAchievementSteps() {
        return twoFiftyMilAchievementSteps;
    }

    public static void setTwoFiftyMilAchievementSteps(int twoFiftyMilAchievementStepsValue) {
        UserProfile.twoFiftyMilAchievementSteps = twoFiftyMilAchievementStepsValue;
    }

    public static int getFiveHundredMilAchievementSteps() {
        return fiveHundredMilAchievementSteps;
    }

    public static void setFiveHundredMilAchievementSteps(int fiveHundredMilAchievementStepsValue) {
        UserProfile.fiveHundredMilAchievementSteps = fiveHundredMilAchievementStepsValue;
    }

    public static int getBillionaireBabyAchievementSteps() {
        return billionaireBabyAchievementSteps;
    }

    public static void setBillionaireBabyAchievementSteps(int billionaireBabyAchievementStepsValue) {
        UserProfile.billionaireBabyAchievementSteps = billionaireBabyAchievementStepsValue;
    }

    public static int getMultiBillionaireAchievementSteps() {
        return multiBillionaireAchievementSteps;
    }

    public static void setMultiBillionaireAchievementSteps(int multiBillionaireAchievementStepsValue) {
        UserProfile.multiBillionaireAchievementSteps = multiBillionaireAchievementStepsValue;
    }

    public static int getBillionaireClubAchievementSteps() {
        return billionaireClubAchievementSteps;
    }

    public static void setBillionaireClubAchievementSteps(int billionaireClubAchievementStepsValue) {
        UserProfile.billionaireClubAchievementSteps = billionaireClubAchievementStepsValue;
    }

    public static int getOriginalSpinCounter() {
        return originalSpinCounter;
    }

    public static void setOriginalSpinCounter(int originalSpinCounterValue) {
        UserProfile.originalSpinCounter = originalSpinCounterValue;
    }

    /**
     * Plain accessors for the gambler counter, with no achievement check attached.
     */
    public static int getGamblerAchievementCounter() {
        return gamblerAchievementCounter;
    }

    public static void setGamblerAchievementCounter(int gamblerAchievementCounterValue) {
        UserProfile.gamblerAchievementCounter = gamblerAchievementCounterValue;
    }

    /**
     * Recomputes six credit achievement tiers from the current chip total and lowers any cached
     * step count that is now too high. It must run after chips have been stored. Example:
     * 1,234,567 chips gives 1,234,567 / 10000 = 123 steps for the first tier; a cached 150 is
     * reset by 27 and stored as 123. The long quotient is cast to int, which truncates the
     * fraction and wraps if the quotient exceeds the int range.
     */
    public static void checkAndResetCreditAchievements() {
        int NumOfAchievementSteps;


        // CHECKING FOR 100 MILLION ACHIEVEMENT
        //Num of steps for this achievement = Chips/10000.
        NumOfAchievementSteps = (int) (getChips() / 10000);
        // The check is strictly less than, so progress is only ever pulled down here. A higher
        // computed count leaves the cache for the increment path to handle.
        if (NumOfAchievementSteps < getHundredMilAchievementSteps()) {
            AchievementManager.getInstance().resetIncrementalAchievementToReducedProgress(R.string.million_100_achievement_id, getHundredMilAchievementSteps() - NumOfAchievementSteps);
            setHundredMilAchievementSteps(NumOfAchievementSteps);
        }

        // CHECKING FOR 250 MILLION ACHIEVEMENT
        //Num of steps for this achievement = Chips/25000.
        NumOfAchievementSteps = (int) (getChips() / 25000);
        // Same compare-reset-store pattern with divisor 25000: 1,234,567 chips gives 49 steps.
        if (NumOfAchievementSteps < getTwoFiftyMilAchievementSteps()) {
            AchievementManager.getInstance().resetIncrementalAchievementToReducedProgress(R.string.million_250_achievement_id, getTwoFiftyMilAchievementSteps() - NumOfAchievementSteps);
            setTwoFiftyMilAchievementSteps(NumOfAchievementSteps);
        }

        // CHECKING FOR FIVE HUNDRED MILLION ACHIEVEMENT
        //Num of steps for this achievement = Chips/50000.
        NumOfAchievementSteps = (int) (getChips() / 50000);
        // With divisor 50000, 1,234,567 chips gives 24 steps.
        if (NumOfAchievementSteps < getFiveHundredMilAchievementSteps()) {
            AchievementManager.getInstance().resetIncrementalAchievementToReducedProgress(R.string.million_500_achievement_id, getFiveHundredMilAchievementSteps() - NumOfAchievementSteps);
            setFiveHundredMilAchievementSteps(NumOfAchievementSteps);
        }

        // CHECKING FOR billionaire's club ACHIEVEMENT
        //Num of steps for this achievement = chips/100000.
        NumOfAchievementSteps = (int) (getChips() / 100000);
        // Larger divisors map the same chips to fewer steps. Example: 3,000,000 chips is 30 steps
        // at 100000, 15 at 200000 and 10 at 300000.
        if (NumOfAchievementSteps < getBillionaireClubAchievementSteps()) {
            AchievementManager.getInstance().resetIncrementalAchievementToReducedProgress(R.string.billionaires_club_achievement_id, getBillionaireClubAchievementSteps() - NumOfAchievementSteps);
            setBillionaireClubAchievementSteps(NumOfAchievementSteps);
        }

        // CHECKING FOR Billionaire Baby ACHIEVEMENT
        //Num of steps for this achievement = chips/200000.
        NumOfAchievementSteps = (int) (getChips() / 200000);
        // Lowers the billionaire baby cache to chips / 200000 when the stored count is higher.
        if (NumOfAchievementSteps < getBillionaireBabyAchievementSteps()) {
            AchievementManager.getInstance().resetIncrementalAchievementToReducedProgress(R.string.billionaire_baby_achievement_id, getBillionaireBabyAchievementSteps() - NumOfAchievementSteps);
            setBillionaireBabyAchievementSteps(NumOfAchievementSteps);
        }

        // CHECKING FOR MULTI BILLIONAIRE ACHIEVEMENT
        //Num of steps for this achievement = chips/300000.
        NumOfAchievementSteps = (int) (getChips() / 300000);
        // The last tier. It lowers the multi-billionaire cache to chips / 300000 when the stored
        // count is higher.
        if (NumOfAchievementSteps < getMultiBillionaireAchievementSteps()) {
            AchievementManager.getInstance().resetIncrementalAchievementToReducedProgress(R.string.multi_billionaire_achievement_id, getMultiBillionaireAchievementSteps() - NumOfAchievementSteps);
            setMultiBillionaireAchievementSteps(NumOfAchievementSteps);
        }

    }

    /**
     * Call this to send status whether Minigames built into spins are unlocked
     *
     * @return unlocked true is unlocked
     * false otherwise
     */
    public static boolean isMinigamesOnSpinsUnlocked() {
        // Separate from isMinigamesOnReelsUnlocked and without the pro override that
        // isMinigamesUnlocked applies.
        return isMinigamesOnSpinsUnlocked;
    }

    /**
     * Call this to set status of Minigames built into spins as unlocked
     *
     * @param isMinigamesOnSpinsUnlocked true to activate minigames
     *                                   false to deactivate minigames
     */
    public static void setIsMinigamesOnSpinsUnlocked(boolean isMinigamesOnSpinsUnlocked) {
        UserProfile.isMinigamesOnSpinsUnlocked = isMinigamesOnSpinsUnlocked;
    }

    public static long getTwoXMultiplierTimeLeft() {
        return twoXMultiplierTimeLeft;
    }

    /**
     * Stored as given. Nothing here counts the time down.
     */
    public static void setTwoXMultiplierTimeLeft(long twoXMultiplierTimeLeft) {
        UserProfile.twoXMultiplierTimeLeft = twoXMultiplierTimeLeft;
    }

    /**
     * Returns the live map, so changes a caller makes to it change the stored free-spin counts.
     */
    public static HashMap<ListOfSlots, Integer> getmFreeSpinsLeftCountHashMap() {
        return mFreeSpinsLeftCountHashMap;
    }

    /**
     * Can store null or an empty map. getFreeSpinsLeftCountForSlots then rebuilds a map filled
     * with zeros on its next call.
     */
    public static void setmFreeSpinsLeftCountHashMap(HashMap<ListOfSlots, Integer> mFreeSpinsLeftCountHashMapValue) {
        UserProfile.mFreeSpinsLeftCountHashMap = mFreeSpinsLeftCountHashMapValue;
    }

    /**
     * Writes straight into the current map. If this runs on an empty map before any read, the map
     * then holds one entry and getFreeSpinsLeftCountForSlots skips its zero fill; other machines
     * still read 0 through the null check.
     */
    public static void updateFreeSpinsLeftCountForSlots(ListOfSlots slots, int FreeSpinLeftCount) {
        mFreeSpinsLeftCountHashMap.put(slots, FreeSpinLeftCount);
    }

    /**
     * When the map is null or empty, builds a new one with 0 for every ListOfSlots value and
     * stores it, then looks up the requested machine.
     */
    public static int getFreeSpinsLeftCountForSlots(ListOfSlots slots) {
        if (mFreeSpinsLeftCountHashMap == null || mFreeSpinsLeftCountHashMap.size() == 0) {
            mFreeSpinsLeftCountHashMap = new HashMap<ListOfSlots, Integer>();
            for (ListOfSlots l : ListOfSlots.values()) {
                mFreeSpinsLeftCountHashMap.put(l, 0);
            }
        }
        Integer freeSpinsLeftCount = mFreeSpinsLeftCountHashMap.get(slots);
        // A missing key or a null slots argument yields 0, so the unboxing never sees null.
        return freeSpinsLeftCount == null ? 0 : freeSpinsLeftCount;
    }

    public static boolean isWhatsNewPopUpSeen() {
        return WhatsNewPopUpSeen;
    }

    public static void setWhatsNewPopUpSeen(boolean whatsNewPopUpSeen) {
        UserProfile.WhatsNewPopUpSeen = whatsNewPopUpSeen;
    }

    public static int getSpiderSquishCounter() {
        return spiderSquishCounter;
    }

    /**
     * Stores the value, then rechecks the one-time achievements.
     */
    public static void setSpiderSquishCounter(int spiderSquishCounterValue) {
        UserProfile.spiderSquishCounter = spiderSquishCounterValue;
        AchievementManager.getInstance().checkAndUnlockOneTimeAchievements();
    }

    public static String getLastMessageTimestamp() {
        return lastMessageTimestamp;
    }

    /**
     * Stored as a string. Comparing it with message timestamps happens elsewhere.
     */
    public static void setLastMessageTimestamp(String lastMessageTimestampValue) {
        UserProfile.lastMessageTimestamp = lastMessageTimestampValue;
    }

    /**
     * Returns an empty string for null without storing it, so the field itself stays null.
     */
    public static String getVersionNumber() {
        if (versionNumber == null) {
            return "";
        } else {
            return versionNumber;
        }
    }

    /**
     * Accepts null; getVersionNumber then hides it as an empty string.
     */
    public static void setVersionNumber(String versionNumber) {
        UserProfile.versionNumber = versionNumber;
    }

    public static String getLastTimeConfigFetchedTimeStamp() {
        return lastTimeConfigFetchedTimeStamp;
    }

    /**
     * Stored as a string. Whether a refetch is due is not decided here.
     */
    public static void setLastTimeConfigFetchedTimeStamp(String lastTimeConfigFetchedTimeStamp) {
        UserProfile.lastTimeConfigFetchedTimeStamp = lastTimeConfigFetchedTimeStamp;
    }

    public static boolean hasTryNowButtonBeenClickedOnce() {
        return hasTryNowButtonBeenClickedOnce;
    }

    /**
     * Plain setter for the try-now click flag, which nothing in this class clears.
     */
    public static void setHasTryNowButtonBeenClickedOnce(boolean hasTryNowButtonBeenClickedOnce) {
        UserProfile.hasTryNowButtonBeenClickedOnce = hasTryNowButtonBeenClickedOnce;
    }

    public static boolean hasJulyFourPopupBeenShownToday() {
        return hasJulyFourPopupBeenShownToday;
    }

    /**
     * Daily and one-time popup flags have plain setters. Resetting the daily one at a day change
     * is left to callers.
     */
    public static void setHasJulyFourPopupBeenShownToday(boolean hasJulyFourPopupBeenShownTodayValue) {
        UserProfile.hasJulyFourPopupBeenShownToday = hasJulyFourPopupBeenShownTodayValue;
    }

    public static boolean hasJulyFourExpiryPopupBeenShownOnce() {
        return hasJulyFourExpiryPopupBeenShownOnce;
    }

    public static void setHasJulyFourExpiryPopupBeenShownOnce(boolean hasJulyFourExpiryPopupBeenShownOnceValue) {
        UserProfile.hasJulyFourExpiryPopupBeenShownOnce = hasJulyFourExpiryPopupBeenShownOnceValue;
    }

    /**
     * Enabled and bought are separate flags, so the skin can be marked enabled without being
     * bought, or the other way around.
     */
    public static boolean isJulyFourSpecialSkinEnabled() {
        return isJulyFourSpecialSkinEnabled;
    }

    public static void setIsJulyFourSpecialSkinEnabled(boolean isJulyFourSpecialSkinEnabledValue) {
        UserProfile.isJulyFourSpecialSkinEnabled = isJulyFourSpecialSkinEnabledValue;
    }

    public static boolean isJulyFourSpecialSkinBought() {
        return isJulyFourSpecialSkinBought;
    }

    public static void setIsJulyFourSpecialSkinBought(boolean isJulyFourSpecialSkinBoughtValue) {
        UserProfile.isJulyFourSpecialSkinBought = isJulyFourSpecialSkinBoughtValue;
    }

    public static boolean isHasWhatsNewPopupBeenShownToday() {
        return hasWhatsNewPopupBeenShownToday;
    }

    public static void setHasWhatsNewPopupBeenShownToday(boolean hasWhatsNewPopupBeenShownTodayValue) {
        UserProfile.hasWhatsNewPopupBeenShownToday = hasWhatsNewPopupBeenShownTodayValue;
    }


    public static boolean isChristmasUpdateEnabled() {
        return isChristmasUpdateEnabled;
    }

    /**
     * The Christmas and Valentine switches are stored independently of the other event flags.
     */
    public static void setIsChristmasUpdateEnabled(boolean isChristmasUpdateEnabledValue) {
        UserProfile.isChristmasUpdateEnabled = isChristmasUpdateEnabledValue;
    }

    public static boolean isValentineUpdateEnabled() {
        return isValentineUpdateEnabled;
    }

    public static void setIsValentineUpdateEnabled(boolean isValentineUpdateEnabledValue) {
        UserProfile.isValentineUpdateEnabled = isValentineUpdateEnabledValue;
    }

    public static int getChristmasTotalSpinCount() {
        return christmasTotalSpinCount;
    }

    /**
     * Plain setter for the Christmas total spin count. It is not advanced by
     * setNumberOfSpinFromBeginningCounter.
     */
    public static void setChristmasTotalSpinCount(int christmasTotalSpinCountValue) {
        UserProfile.christmasTotalSpinCount = christmasTotalSpinCountValue;
    }

    public static boolean isChristmasDaysLeftPopupShownToday() {
        return isChristmasDaysLeftPopupShownToday;
    }

    /**
     * Daily popup flags for the Christmas and Valentine events, each stored independently.
     */
    public static void setIsChristmasDaysLeftPopupShownToday(boolean isChristmasDaysLeftPopupShownTodayValue) {
        UserProfile.isChristmasDaysLeftPopupShownToday = isChristmasDaysLeftPopupShownTodayValue;
    }

    public static boolean isChristmasIntroPopupShownToday() {
        return isChristmasIntroPopupShownToday;
    }

    public static void setIsChristmasIntroPopupShownToday(boolean isChristmasIntroPopupShownTodayValue) {
        UserProfile.isChristmasIntroPopupShownToday = isChristmasIntroPopupShownTodayValue;
    }

    // Valentine popup shown or not
    public static boolean isValentineIntroPopupShownToday() {
        return isValentineIntroPopupShownToday;
    }

    public static void setIsValentineIntroPopupShownToday(boolean isValentineIntroPopupShownTodayValue) {
        UserProfile.isValentineIntroPopupShownToday = isValentineIntroPopupShownTodayValue;
    }


    public static int getChristmasDailySpinCount() {
        return christmasDailySpinCount;
    }

    /**
     * Plain setter for the Christmas daily spin count, separate from the total count.
     */
    public static void setChristmasDailySpinCount(int christmasDailySpinCountValue) {
        UserProfile.christmasDailySpinCount = christmasDailySpinCountValue;
    }

    /**
     * Returns the live list, which starts empty, so a caller adding per-day states changes the
     * stored list.
     */
    public static ArrayList<Boolean> getChristmasDailySpinAchievementState() {
        return christmasDailySpinAchievementState;
    }

    public static void setChristmasDailySpinAchievementState(ArrayList<Boolean> christmasDailySpinAchievementStateValue) {
        UserProfile.christmasDailySpinAchievementState = christmasDailySpinAchievementStateValue;
    }

    public static boolean isDailyBonusNotificationAlarmTriggered() {
        return isDailyBonusNotificationAlarmTriggered;
    }

    /**
     * Plain setter for the private alarm flag. No alarm is scheduled here.
     */
    public static void setIsDailyBonusNotificationAlarmTriggered(boolean isDailyBonusNotificationAlarmTriggeredValue) {
        UserProfile.isDailyBonusNotificationAlarmTriggered = isDailyBonusNotificationAlarmTriggeredValue;
    }

    /**
     * Call this to get the message ids.
     *
     * @return messageIdsArraylist, created empty when not set
     */
    public static ArrayList<Long> getmessageIdsArraylist() {
        // The created list is stored, so later calls and any ids a caller adds to it share that
        // one list.
        if (messageIdsArraylist == null) {
            messageIdsArraylist = new ArrayList<Long>();
        }
        return messageIdsArraylist;
    }

    public static void setmessageIdsArraylist(ArrayList<Long> messageIdsArraylistValue) {
        // Accepts null; the next call to getmessageIdsArraylist then creates a new empty list.
        messageIdsArraylist = messageIdsArraylistValue;
    }
}
