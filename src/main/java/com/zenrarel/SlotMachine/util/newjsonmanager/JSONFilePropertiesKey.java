/*
 * Maps each profile setting, counter, score, unlock flag and purchase record to the literal string
 * used as its key in the app's JSON property data, so callers name a field instead of retyping the
 * string. Every member is a public static String without final, so none is a compile-time
 * constant: they cannot be used as switch case labels, and any class can reassign one at run time,
 * changing the key every later lookup uses. Stored data is keyed by the string value, not the
 * field name, and several field names differ from their strings.
 */
package com.zenrarel.SlotMachine.util.newjsonmanager;

/**
 * Keys for different Json Properties used in app.
 */

public class JSONFilePropertiesKey {
    
    /**
     * Each string here matches its field name, so renaming the field is harmless; editing a string
     * means an entry saved under the old string is no longer reached through this constant.
     */
    public static String versionNumber = "versionNumber";
    public static String isMusicOn = "isMusicOn";
    public static String isAudioOn = "isAudioOn";
    public static String isLobbyModeOn = "isLobbyModeOn";
    public static String isLocalNotificationOn = "isLocalNotificationOn";
    public static String isProKey = "isProKey";
    public static String isRateUsOnPlayStoreDone = "isRateUsOnPlayStoreDone";
    public static String isFacebookLikeDone = "isFacebookLikeDone";
    public static String isFacebookShareDone = "isFacebookShareDone";
    public static String isGooglePlusShareDone = "isGooglePlusShareDone";
    /**
     * Server time is kept as one raw millisecond value plus separate year, month, date, day and
     * week-number keys; nothing in this class ties these entries together, so whatever writes one
     * has to write the others to keep them consistent.
     */
    public static String timeOnServerInMilliseconds = "timeOnServerInMilliseconds";
    public static String yearOnServer = "yearOnServer";
    public static String monthOnServer = "monthOnServer";
    public static String dateOnServer = "dateOnServer";
    public static String dayOnServer = "dayOnServer";
    public static String weekNumberOnServer = "weekNumberOnServer";
    /**
     * The field says Milliseconds but the stored key is the shorter localTimeInMillis, so
     * searching saved JSON for the field name will not find this entry.
     */
    public static String localTimeInMilliseconds = "localTimeInMillis";
    public static String lastDatePlayed = "lastDatePlayed";
    public static String dateOfMonday = "dateOfMonday";
    public static String lastWeekPlayed = "lastWeekPlayed";
    public static String maxDatePlayed = "maxDatePlayed";
    public static String milliSecondsPlayedToday = "milliSecondsPlayedToday";
    public static String lastPlayedForFiveMinutes = "lastPlayedForFiveMinutes";
    public static String newVersionNotificationCounter = "newVersionNotificationCounter";
    /**
     * These seven per-day keys share one prefix and differ only in the final digit, 0 through 6;
     * code that builds a key from the prefix plus an index reaches exactly these seven, and an
     * index of 7 would name a key with no constant here.
     */
    public static String milliSecondsPlayedOnDay0 = "milliSecondsPlayedOnDay0";
    public static String milliSecondsPlayedOnDay1 = "milliSecondsPlayedOnDay1";
    public static String milliSecondsPlayedOnDay2 = "milliSecondsPlayedOnDay2";
    public static String milliSecondsPlayedOnDay3 = "milliSecondsPlayedOnDay3";
    public static String milliSecondsPlayedOnDay4 = "milliSecondsPlayedOnDay4";
    public static String milliSecondsPlayedOnDay5 = "milliSecondsPlayedOnDay5";
    public static String milliSecondsPlayedOnDay6 = "milliSecondsPlayedOnDay6";
    /**
     * The plural key is a distinct entry from the seven numbered day keys above, so writing to it
     * updates none of them, and writing to them does not touch it.
     */
    public static String milliSecondsPlayedOnDays = "milliSecondsPlayedOnDays";
    public static String milliSecondsPlayedLastDay = "milliSecondsPlayedLastDay";
    public static String isOriginalClassicSlotUnlocked = "isOriginalClassicSlotUnlocked";
    /**
     * chips and coins are two separate keys, so a balance stored under one is never read back
     * through the other.
     */
    public static String chips = "chips";
    public static String coins = "coins";
    public static String isDailyBonusNotificationAlarmTriggered = "isDailyBonusNotificationAlarmTriggered";
    /**
     * NewJSONFileManager declares seven-slot default arrays, defaultArrayForBonusStateArray and
     * defaultArrayForSuperSundayStateArray, named after these two keys; dailyBonusStateArray
     * further down is yet another separate key.
     */
    public static String bonusStateArray = "bonusStateArray";
    public static String superSundayStateArray = "superSundayStateArray";
    public static String lastBonusPlayedDate = "lastBonusPlayedDate";
    public static String powerSpinCounter = "powerSpinCounter";
    /**
     * The four double-payout keys differ only in the hour count inside the name, 1, 2, 12 and 168
     * (168 hours is seven days); each is its own entry, so another duration needs a new key rather
     * than a new value.
     */
    public static String twicePayoutFor1HourOnReels = "twicePayoutFor1HourOnReels";
    public static String twicePayoutFor2HoursOnReels = "twicePayoutFor2HoursOnReels";
    public static String twicePayoutFor12HoursOnReels = "twicePayoutFor12HoursOnReels";
    public static String twicePayoutFor168HoursOnReels = "twicePayoutFor168HoursOnReels";
    /**
     * minigamesLockedOnReels and the two isMinigames...Unlocked keys are separate entries, so the
     * locked and unlocked states are stored independently of each other.
     */
    public static String minigamesLockedOnReels = "minigamesLockedOnReels";
    public static String isMinigamesOnReelsUnlocked = "isMinigamesOnReelsUnlocked";
    public static String isMinigamesOnSpinsUnlocked = "isMinigamesOnSpinsUnlocked";
    public static String totalMultiplierHours = "totalMultiplierHours";
    public static String lastDateThreeInARowAwarded = "lastDateThreeInARowAwarded";
    public static String isAdsUnlocked = "isAdsUnlocked";
    public static String rateNotificationCounter = "rateNotificationCounter";
    public static String lastShownRateNotification = "lastShownRateNotification";
    public static String lastRateNotificationId = "lastRateNotificationId";
    public static String lastFreeCoinsNotificationId = "lastFreeCoinsNotificationId";
    public static String lastToastShownOn = "lastToastShownOn";
    public static String isSuperjackpotUnlocked = "isSuperjackpotUnlocked";
    public static String isSuperjackpotUpgraded = "isSuperjackpotUpgraded";
    /**
     * The all, unlocked and locked achievement lists each have their own key, so nothing in the
     * stored data forces the unlocked and locked lists together to equal the full list.
     */
    public static String allAchievementsArrayList = "allAchievementsArrayList";
    public static String unlockedAchievementsArrayList = "unlockedAchievementsArrayList";
    public static String lockedAchievementsArrayList = "lockedAchievementsArrayList";
    /**
     * usersXP and userCurrentLevel are two separate entries; nothing in this class derives one
     * from the other.
     */
    public static String usersXP = "usersXP";
    public static String userCurrentLevel = "userCurrentLevel";
    public static String purchasedValueInCash = "purchasedValueInCash";
    public static String netWorthInCash = "netWorthInCash";
    public static String cashInHand = "cashInHand";
    /**
     * This key corresponds by name to the jsonSlotsUnlocked section field of NewJSONFileManager,
     * as scores, countersInGame, betValuesAndNumberOfLines, getExtrasStatus, gamePowerUpsStatus,
     * settingsConfig, miniGamePlayedCounter and userDetails do to its other section fields.
     */
    public static String slotsUnlocked = "slotsUnlocked";
    public static String hasTryNowButtonBeenClickedOnce = "hasTryNowButtonBeenClickedOnce";
    public static String megaComboPack = "megaComboPack";
    public static String superSundayScore = "superSundayScore";
    public static String superComboPack1 = "superComboPack1";
    public static String superComboPack2 = "superComboPack2";
    public static String ultraComboPack = "ultraComboPack";
    public static String isSuperComboPackUnlocked = "isSuperComboPackUnlocked";
    public static String userName = "userName";
    public static String countryCode = "countryCode";
    /**
     * Score totals for all-time, weekly and monthly periods, plus dailyScore further down, are
     * four separate keys, so clearing one period's entry leaves the others untouched.
     */
    public static String allTimeScore = "allTimeScore";
    public static String weeklyScore = "weeklyScore";
    public static String monthlyScore = "monthlyScore";
    public static String threeInARowScore = "threeInARowScore";
    public static String fivehunderedSpinsScore = "fivehunderedSpinsScore";
    public static String hasWhatsNewPopupBeenShownToday = "hasWhatsNewPopupBeenShownToday";
    /**
     * The field starts with a capital W but the stored key starts with a lowercase w; JSON keys
     * are case-sensitive, so the string must stay as written to keep reaching existing entries.
     */
    public static String WhatsNewPopUpSeen = "whatsNewPopUpSeen";
    public static String isSinCityClassicSlotsUnlocked = "isSinCityClassicSlotsUnlocked";
    public static String isCarnivalPartyVideoSlotsUnlocked = "isFarmTownVideoSlotsUnlocked";
    public static String inAppItemsEnabled = "inAppItemsEnabled";
    public static String emporiumSharedPreferencesLastUpdatedDate = "emporiumSharedPreferencesLastUpdatedDate";
    public static String nudgeHoldTotalCount = "nudgeHoldTotalCount";
    public static String isSkinsUnlocked = "isSkinsUnlocked";
    /**
     * The leading get in getExtrasStatus is part of the stored string, not a Java getter, and must
     * stay in the key.
     */
    public static String getExtrasStatus = "getExtrasStatus";
    public static String gamePowerUpsStatus = "gamePowerUpsStatus";
    public static String currentSlots = "currentSlots";
    public static String isHacker = "isHacker";
    public static String isAppLicenseVerificationOK = "isAppLicenseVerificationOK";
    public static String nudgeHoldTotalUsedCount = "nudgeHoldTotalUsedCount";
    public static String powerSpinsLeftCounter = "powerSpinsLeftCounter";
    /**
     * Counters and their paired Score keys (jackpot, threeInARow, freeSpin, superJackpot) are
     * separate entries, so a count and its accumulated score are updated independently.
     */
    public static String jackpotCounter = "jackpotCounter";
    public static String jackpotScore = "jackpotScore";
    public static String threeInARowCounter = "threeInARowCounter";
    public static String originalSpinCounter = "originalSpinCounter";
    public static String freeSpinCounter = "freeSpinCounter";
    public static String freeSpinScore = "freeSpinScore";
    public static String numberOfTimesLeaderBoardPopUpShown = "numberOfTimesLeaderBoardPopUpShown";
    public static String numberOfSpinFromBeginningCounter = "numberOfSpinFromBeginningCounter";
    /**
     * configString and settingsConfig are separate keys, and isConfigFetched and
     * lastTimeConfigFetchedTimeStamp keep fetch state under their own keys, so clearing stored
     * config does not reset the fetch flag or timestamp.
     */
    public static String configString = "configString";
    public static String settingsConfig = "settingsConfig";
    public static String isConfigFetched = "isConfigFetched";
    public static String lastTimeConfigFetchedTimeStamp = "lastTimeConfigFetchedTimeStamp";
    public static String lastMonthPlayed = "lastMonthPlayed";
    public static String twoXMultiplierTimeLeft = "twoXMultiplierTimeLeft";
    public static String showPowerSpinPopup = "showPowerSpinPopup";
    public static String hasDailyBonusBeenAwardedForToday = "hasDailyBonusBeenAwardedForToday";
    public static String dailyBonusCounter = "dailyBonusCounter";
    /**
     * The letters Mutliplier appear in both the field and the stored string; correcting them in
     * the string would change which entry this constant reads.
     */
    public static String powerUptwiceMutliplierTimerTime = "powerUptwiceMutliplierTimerTime";
    public static String hasJulyFourPopupBeenShownToday = "hasJulyFourPopupBeenShownToday";
    public static String hasJulyFourExpiryPopupBeenShownOnce = "hasJulyFourExpiryPopupBeenShownOnce";
    public static String freeSpinsLeftCountHashMap = "freeSpinsLeftCountHashMap";
    public static String isJulyFourSpecialSkinEnabled = "isJulyFourSpecialSkinEnabled";
    public static String isJulyFourSpecialSkinBought = "isJulyFourSpecialSkinBought";
    /**
     * emporium, emporiumMyCollection and emporiumVersionNumber are three distinct keys, separate
     * from emporiumSharedPreferencesLastUpdatedDate above, so updating one leaves the recorded
     * version and date as they were.
     */
    public static String emporium = "emporium";
    public static String emporiumMyCollection = "emporiumMyCollection";
    public static String emporiumVersionNumber = "emporiumVersionNumber";
    public static String superSundayBonusCounter = "superSundayBonusCounter";
    public static String lastAwardedSuperSunday = "lastAwardedSuperSunday";
    public static String countersInGame = "countersInGame";
    public static String superJackpotCounter = "superJackpotCounter";
    public static String superJackpotScore = "superJackpotScore";
    /**
     * The three-day bonus keeps its date, a flag and a day counter under three separate keys;
     * isThreeDaysCounterAndDateSet is its own entry, so nothing here changes it when the other two
     * change.
     */
    public static String lastUpdatedDateForThreeDayBonus = "lastUpdatedDateForThreeDayBonus";
    public static String isThreeDaysCounterAndDateSet = "isThreeDaysCounterAndDateSet";
    public static String daysCounterForThreeDayBonus = "daysCounterForThreeDayBonus";
    public static String superJackpotValue = "superJackpotValue";
    public static String lastMessageTimestamp = "lastMessageTimestamp";
    public static String inGameMessagingJSON = "inGameMessagingJSON";
    public static String userDetails = "userDetails";
    public static String isValentineIntroPopupShownToday = "isValentineIntroPopupShownToday";
    public static String isValentineUpdateEnabled = "isValentineUpdateEnabled";
    /**
     * Slots use a trio of keys, an is...Unlocked flag, a ...BetValue and a ...NumberOfLines, so
     * adding a slot means adding all three constants in this pattern.
     */
    public static String isValentineClassicSlotsUnlocked = "isValentineClassicSlotsUnlocked";
    public static String valentineClassicSlotsBetValue = "valentineClassicSlotsBetValue";
    public static String valentineClassicSlotsNumberOfLines = "valentineClassicSlotsNumberOfLines";
    /**
     * Per-minigame scores; the games-played counters begin further down, one per game, where
     * christmasSuperSpinner and magicCard have counters but no score key here, and
     * scratchCardScore has no counter named after it.
     */
    public static String jokerPokerScore = "jokerPokerScore";
    public static String deuceswildScore = "deuceswildScore";
    public static String tensOrBetterScore = "tensOrBetterScore";
    public static String jacksOrBetterScore = "jacksOrBetterScore";
    public static String turkeySmashScore = "turkeySmashScore";
    public static String superSpinnerScore = "superSpinnerScore";
    public static String casinoWarScore = "casinoWarScore";
    public static String superDerbyScore = "superDerbyScore";
    public static String scratchCardScore = "scratchCardScore";
    public static String lpogScore = "lpogScore";
    public static String bingo55Score = "bingo55Score";
    public static String spiderSquishCounter = "spiderSquishCounter";
    public static String miniGamePlayedCounter = "miniGamePlayedCounter";
    public static String jokerPokerNumberOfGamesPlayedCounter = "jokerPokerNumberOfGamesPlayedCounter";
    public static String deucesWildNumberOfGamesPlayedCounter = "deucesWildNumberOfGamesPlayedCounter";
    public static String tensOrBetterNumberOfGamesPlayedCounter = "tensOrBetterNumberOfGamesPlayedCounter";
    public static String jacksOrBetterNumberOfGamesPlayedCounter = "jacksOrBetterNumberOfGamesPlayedCounter";
    public static String turkeySmashNumberOfGamesPlayedCounter = "turkeySmashNumberOfGamesPlayedCounter";
    public static String superSpinnerNumberOfGamesPlayedCounter = "superSpinnerNumberOfGamesPlayedCounter";
    public static String christmasSuperSpinnerNumberOfGamesPlayedCounter = "christmasSuperSpinnerNumberOfGamesPlayedCounter";
    public static String casinoWarNumberOfGamesPlayedCounter = "casinoWarNumberOfGamesPlayedCounter";
    public static String superDerbyNumberOfGamesPlayedCounter = "superDerbyNumberOfGamesPlayedCounter";
    /**
     * This field and its string begin with capital LPOG, while the score key above is lowercase
     * lpogScore; case matters in JSON keys, so the two spellings are not interchangeable.
     */
    public static String LPOGNumberOfGamesPlayedCounter = "LPOGNumberOfGamesPlayedCounter";
    public static String magicCardNumberOfGamesPlayedCounter = "magicCardNumberOfGamesPlayedCounter";
    public static String bingo55NumberOfGamesPlayedCounter = "bingo55NumberOfGamesPlayedCounter";
    public static String isJulyFourClassicSlotsUnlocked = "isJulyFourClassicSlotsUnlocked";
    public static String julyFourClassicSlotsBetValue = "julyFourClassicSlotsBetValue";
    public static String julyFourClassicSlotsNumberOfLines = "julyFourClassicSlotsNumberOfLines";
    public static String originalClassicSlotsBetValue = "originalClassicSlotsBetValue";
    public static String originalClassicSlotsNumberOfLines = "originalClassicSlotsNumberOfLines";
    public static String dailyBonusStateArray = "dailyBonusStateArray";
    public static String doubleBonusPokerScore = "doubleBonusPokerScore";
    public static String doubleBonusPokerNumberOfGamesPlayedCounter = "doubleBonusPokerNumberOfGamesPlayedCounter";
    public static String doubleDoubleBonusPokerScore = "doubleDoubleBonusPokerScore";
    public static String doubleDoubleBonusPokerNumberOfGamesPlayedCounter = "doubleDoubleBonusPokerNumberOfGamesPlayedCounter";
    public static String bonusPokerScore = "bonusPokerScore";
    public static String bonusPokerNumberOfGamesPlayedCounter = "bonusPokerNumberOfGamesPlayedCounter";
    public static String scores = "scores";
    public static String isRaceClassicSlotsUnlocked = "isRaceClassicSlotsUnlocked";
    public static String betValuesAndNumberOfLines = "betValuesAndNumberOfLines";
    public static String pokerTrialsUsedCounter = "pokerTrialsUsedCounter";
    public static String derbyTrialsUsedCounter = "derbyTrialsUsedCounter";
    public static String raceClassicSlotsBetValue = "raceClassicSlotsBetValue";
    public static String raceClassicSlotsNumberOfLines = "raceClassicSlotsNumberOfLines";
    /**
     * The field says isSport...Slot in the singular while the stored string is
     * isSportsClassicSlotsUnlocked, matching the plural Sports form used by the bet and lines keys
     * below.
     */
    public static String isSportClassicSlotsUnlocked = "isSportsClassicSlotsUnlocked";
    public static String sportsClassicSlotsBetValue = "sportsClassicSlotsBetValue";
    public static String sportsClassicSlotsNumberOfLines = "sportsClassicSlotsNumberOfLines";
    public static String isFarmTownVideoSlotsUnlocked  = "isFarmTownVideoSlotsUnlocked";
    public static String farmTownVideoSlotsBetValue = "farmTownVideoSlotsBetValue";
    public static String farmTownVideoSlotsNumberOfLines = "farmTownVideoSlotsNumberOfLines";
    public static String isGirlsNightOutClassicSlotsUnlocked  = "isGirlsNightOutClassicSlotsUnlocked";
    public static String girlsNightOutClassicSlotsBetValue = "girlsNightOutClassicSlotsBetValue";
    public static String girlsNightOutClassicSlotsNumberOfLines = "girlsNightOutClassicSlotsNumberOfLines";
    public static String isHalloweenClassicSlotsUnlocked = "isHalloweenClassicSlotsUnlocked";
    public static String halloweenClassicSlotsBetValue = "halloweenClassicSlotsBetValue";
    public static String halloweenClassicSlotsNumberOfLines = "halloweenClassicSlotsNumberOfLines";
    /**
     * These three unlock keys store snake_case strings such as unlock_videoslot_machines rather
     * than the camelCase of the rest, so the field name gives no hint of the stored key.
     */
    public static String isVideoSlotsMachinesUnlocked = "unlock_videoslot_machines";
    public static String isClassicMachinesUnlocked = "unlock_classic_machines";
    public static String isAllMachinesUnlocked = "unlock_all_machines";
    public static String isOceanTreasureClassicSlotsUnlocked = "isOceanTreasureClassicSlotsUnlocked";
    public static String oceanTreasureClassicSlotsBetValue = "oceanTreasureClassicSlotsBetValue";
    public static String oceanTreasureClassicSlotsNumberOfLines = "oceanTreasureClassicSlotsNumberOfLines";
    public static String isChristmasClassicSlotsUnlocked = "isChristmasClassicSlotsUnlocked";
    public static String christmasClassicSlotsBetValue = "christmasClassicSlotsBetValue";
    public static String christmasClassicSlotsNumberOfLines = "christmasClassicSlotsNumberOfLines";
    public static String sinCityClassicSlotsBetValue = "sinCityClassicSlotsBetValue";
    public static String sinCityClassicSlotsNumberOfLines = "sinCityClassicSlotsNumberOfLines";
    public static String isAquaRushVideoSlotsUnlocked  = "isFarmTownVideoSlotsUnlocked";
    public static String aquaRushVideoSlotsBetValue = "aquaRushVideoSlotsBetValue";
    public static String aquaRushVideoSlotsNumberOfLines = "aquaRushVideoSlotsBetValue";
    public static String fruitSafariVideoSlotsBetValue = "fruitSafariVideoSlotsBetValue";
    public static String fruitSafariVideoSlotsNumberOfLines = "fruitSafariVideoSlotsNumberOfLines";
    public static String isFruitSafariVideoSlotsUnlocked  = "isFarmTownVideoSlotsUnlocked";
    public static String carnivalPartyVideoSlotsBetValue  = "carnivalPartyVideoSlotsBetValue";
    public static String carnivalPartyVideoSlotsNumberOfLines  = "carnivalPartyVideoSlotsNumberOfLines";


    /**
     * sponserPayTransationId and sponserPayTransationIdCredits further down carry this exact
     * spelling in their stored strings; changing any letter would point the constant at a
     * different entry.
     */
    public static String sponserPayTransationId = "sponserPayTransationId";

    //    Preffs Payload key
    public static String PREFS_PAYLOAD_KEY = "";

    /**
     * The m prefix belongs to both the field names and the stored strings here, unlike most keys
     * in this class.
     */
    public static String mNeverShowOptionalUpdatePopup = "mNeverShowOptionalUpdatePopup";
    public static String mDailyOptionalUpdatePopupshowedOnce = "mDailyOptionalUpdatePopupshowedOnce";

    public static String dailyScore = "dailyScore";

    /**
     * Achievement-step fields start with a capital letter but their strings start lowercase, for
     * example BillionaireBabyAchievementSteps maps to billionaireBabyAchievementSteps.
     */
    public static String BillionaireBabyAchievementSteps = "billionaireBabyAchievementSteps";

    public static String BillionaireClubAchievementSteps = "billionaireClubAchievementSteps";

    public static String MultiBillionaireAchievementSteps = "multiBillionaireAchievementSteps";

    public static String HundredMilAchievementSteps = "hundredMilAchievementSteps";

    public static String TwoFiftyMilAchievementSteps = "twoFiftyMilAchievementSteps";

    public static String FiveHundredMilAchievementSteps = "fiveHundredMilAchievementSteps";

    public static String SlotKingAchievementSteps = "slotKingAchievementSteps";

    public static String SlotProAchievementSteps = "slotProAchievementSteps";

    public static String GamblerAchievementCounter = "gamblerAchievementCounter";

    /**
     * Unlike the achievement keys above, this string keeps the capital N of its field name.
     */
    public static String NumberOfDaysPlayedForThreeInARow = "NumberOfDaysPlayedForThreeInARow";

    /**
     * These purchase keys, like nudge_hold_200 and power_spin_100 below, use underscores and embed
     * the amount in the string, so each amount is a separate key.
     */
    public static String coins_100_purchases = "coins_100_purchases";

    public static String coins_500_purchases = "coins_500_purchases";

    public static String isRioUpdateActive = "isRioUpdateActive";

    /**
     * One active flag and two shown-once flags, a general one and one for minigames; each
     * shown-once flag is a separate entry, so setting one does not mark the other as shown.
     */
    public static String isSpecialEventUpdateActive = "isSpecialEventUpdateActive";
    public static String isSpecialEventUpdateShownOnce = "isSpecialEventUpdateShownOnce";
    public static String isSpecialEventUpdateShownOnceOnMinigames = "isSpecialEventUpdateShownOnceOnMinigames";


    public static String rioTurkeySmashScore = "rioTurkeySmashScore";

    public static String isShowUpgradePopup = "isShowUpgradePopup";

    public static String nudge_hold_200 = "nudge_hold_200";
    public static String nudge_hold_400 = "nudge_hold_400";
    public static String power_spin_100 = "power_spin_100";
    public static String power_spin_500 = "power_spin_500";

    /**
     * Store achievement keys store ids such as Hit_10_Spins rather than the field name, so
     * searching stored data needs the string, not the field name.
     */
    public static String mStore10SpinsAchievement = "Hit_10_Spins";
    public static String mStore25SpinsAchievement = "Hit_25_Spins";
    public static String mStore100SpinsAchievement = "Hit_100_Spins";
    public static String mStore50SpinsAchievement = "Hit_50_Spins";
    public static String mStore1000SpinsAchievement = "Hit_1000_Spins";
    public static String mStore100kChipsEarnedAchievement = "Earn_100K_Chips";
    public static String mStore500kChipsEarnedAchievement = "Earn_500K_Chips";
    public static String mStore10MinigamesAchievement = "Play_10_MiniGames";
    public static String mStoreHit3JackpotsAchievement = "Hit_3_Jackpots";
    /**
     * mLoseWinningsSpinCount sits among the store achievement keys, but its string matches its
     * field name rather than the Hit_, Earn_ or Play_ pattern.
     */
    public static String mLoseWinningsSpinCount = "mLoseWinningsSpinCount";

    public static String sponserPayTransationIdCredits = "sponserPayTransationIdCredits";

    /**
     * Each paid key is the plain key above with _Paid appended, for example Hit_10_Spins becomes
     * Hit_10_Spins_Paid, so the plain and paid forms of one achievement are two separate entries.
     */
    public static String mStore10SpinsAchievementPaid = "Hit_10_Spins_Paid";
    public static String mStore25SpinsAchievementPaid = "Hit_25_Spins_Paid";
    public static String mStore100SpinsAchievementPaid = "Hit_100_Spins_Paid";
    public static String mStore50SpinsAchievementPaid = "Hit_50_Spins_Paid";
    public static String mStore1000SpinsAchievementPaid = "Hit_1000_Spins_Paid";
    public static String mStore100kChipsEarnedAchievementPaid = "Earn_100K_Chips_Paid";
    public static String mStore500kChipsEarnedAchievementPaid = "Earn_500K_Chips_Paid";
    public static String mStore10MinigamesAchievementPaid = "Play_10_MiniGames_Paid";
    public static String mStoreHit3JackpotsAchievementPaid = "Hit_3_Jackpots_Paid";



}
