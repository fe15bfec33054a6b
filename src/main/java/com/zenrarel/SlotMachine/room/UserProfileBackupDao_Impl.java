/*
 * Stores a player profile as one row of the UserProfileBackup table in a Room database and reads
 * it back. Writes start from a UserProfileBackup object: the insertion adapter's bind copies its
 * fields into numbered placeholders, and reads use a SELECT * cursor that the private cursor
 * converter turns back into a new object by column name. Every write runs between beginTransaction
 * and endTransaction on the shared RoomDatabase. Every pooled statement or query is handed back in
 * a finally block, so a thrown exception rolls the change back and leaves nothing checked out. The
 * write-side and read-side conversions must mirror each other column by column, or values come
 * back changed.
 */
package com.zenrarel.SlotMachine.room;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;
import com.zenrarel.SlotMachine.ConfigSingleton;
import com.zenrarel.SlotMachine.lobby.sublobby.SlotsInfoDataManagerSingleton;
import java.lang.Override;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps UserProfileBackup rows to and from the UserProfileBackup table, one column per stored
 * field; arrays, lists, maps and enums go through the entity's type converters.
 */
public class UserProfileBackupDao_Impl implements UserProfileBackupDao {
  /**
   * The one database that every adapter, shared statement and query in this class runs against.
   * Each adapter receives it in its constructor, and its transaction methods wrap every write
   * below, so all of this class's work goes through this single instance.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE text and the bind logic for every column; insert() is its only
   * user here. The adapter obtains its statement, calls bind with the entity, executes it and
   * hands the statement back, so callers never handle the statement themselves.
   */
  private final EntityInsertionAdapter __insertionAdapterOfUserProfileBackup;

  /**
   * The other converters are called through their class names. The enum array converter is used
   * through this instance, which is created while the DAO object is built, so it exists before the
   * first bind or cursor read. It serves dailyBonusStateArray, bonusStateArray and
   * superSundayStateArray in both directions.
   */
  private final EnumTypeConverter __enumTypeConverter = new EnumTypeConverter();

  /**
   * Removes a stored row by matching devId. Only devId is read from the object handed to delete(),
   * so every other field of that object has no effect on which row goes.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfUserProfileBackup;

  /**
   * Shared statement that empties the whole table. A SharedSQLiteStatement lends out its compiled
   * statement and must get it back through release, which deleteTable does in its finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteTable;

  /**
   * Shared statement behind updateRow. Both of its placeholders are bound again on every call, so
   * a reused statement never carries the previous call's devId or xp into the next one.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateRow;

  /**
   * Only builds the four statement holders and touches no table. The SQL text each one returns
   * from createQuery is asked for when its statement is first acquired, so constructing the DAO
   * does no database work.
   */
  public UserProfileBackupDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserProfileBackup = new EntityInsertionAdapter<UserProfileBackup>(__db) {
      // The names in this column list pair up by position with the bind indices below: devId takes
      // placeholder 1 and superSundayStateArray takes placeholder 240. Adding, removing or
      // reordering a column means changing this list, the number of question marks and every
      // affected bind index together. A mismatch either fails when binding an index beyond the
      // last placeholder or quietly stores values under the wrong column names.
      @Override
      public String createQuery() {
        // OR REPLACE makes this an upsert. When a new row clashes with a stored row on the table's
        // primary or unique key, SQLite deletes the stored row and writes the new one instead of
        // raising a constraint error. Inserting a second object with the same key therefore leaves
        // one row that holds the second object's values.
        return "INSERT OR REPLACE INTO `UserProfileBackup`(`devId`,`dataLoadedFromRoom`,`coins`,`chips`,`userName`,`countryCode`,`userCurrentLevel`,`isHacker`,`dailyScore`,`weeklyScore`,`monthlyScore`,`allTimeScore`,`netWorthInCash`,`cashInHand`,`purchasedValueInCash`,`isAdsUnlocked`,`isMinigamesOnReelsUnlocked`,`isMinigamesOnSpinsUnlocked`,`isSkinsUnlocked`,`inGameMessagingJSON`,`isClassicMachinesUnlocked`,`isVideoSlotsMachinesUnlocked`,`isWorldTravellerBadgeShown`,`emporiumMyCollection`,`emporiumVersionNumber`,`christmasSuperSpinnerNumberOfGamesPlayedCounter`,`isProKey`,`PREFS_PAYLOAD_KEY`,`dayOnServer`,`monthOnServer`,`yearOnServer`,`weekNumberOnServer`,`dateOnServer`,`timeOnServerInMilliseconds`,`localTimeInMilliseconds`,`isShowUpgradePopup`,`sponserPayTransationId`,`isAppLicenseVerificationOK`,`powerUptwiceMutliplierTimerTime`,`rioTurkeySmashScore`,`isRioUpdateActive`,`isSpecialEventUpdateActive`,`isSpecialEventUpdateShownOnce`,`isSpecialEventUpdateShownOnceOnMinigames`,`hasWhatsNewPopupBeenShownToday`,`isHalloweenUpdateActive`,`dailyBonusStateArray`,`mFreeSpinsLeftCountHashMap`,`WhatsNewPopUpSeen`,`hasDailyBonusBeenAwardedForToday`,`isConfigFetched`,`hoursPlayedWithTwoXMultiplier`,`slotKingAchievementSteps`,`slotProAchievementSteps`,`hundredMilAchievementSteps`,`twoFiftyMilAchievementSteps`,`fiveHundredMilAchievementSteps`,`billionaireClubAchievementSteps`,`billionaireBabyAchievementSteps`,`multiBillionaireAchievementSteps`,`gamblerAchievementCounter`,`allAchievementsArrayList`,`lockedAchievementsArrayList`,`unlockedAchievementsArrayList`,`twoXMultiplierTimeLeft`,`spiderSquishCounter`,`lastTimeConfigFetchedTimeStamp`,`versionNumber`,`hasJulyFourPopupBeenShownToday`,`hasTryNowButtonBeenClickedOnce`,`hasJulyFourExpiryPopupBeenShownOnce`,`isJulyFourSpecialSkinEnabled`,`isJulyFourSpecialSkinBought`,`twicePayoutFor1HourOnReels`,`twicePayoutFor2HoursOnReels`,`twicePayoutFor12HoursOnReels`,`twicePayoutFor168HoursOnReels`,`isChristmasUpdateEnabled`,`christmasTotalSpinCount`,`isChristmasIntroPopupShownToday`,`isChristmasDaysLeftPopupShownToday`,`christmasDailySpinCount`,`christmasDailySpinAchievementState`,`mDailyOptionalUpdatePopupshowedOnce`,`mLoseWinningsSpinCount`,`mNeverShowOptionalUpdatePopup`,`isDailyBonusNotificationAlarmTriggered`,`isValentineUpdateEnabled`,`isValentineIntroPopupShownToday`,`isThreeDaysCounterAndDateSet`,`lastUpdatedDateForThreeDayBonus`,`daysCounterForThreeDayBonus`,`isAllMachinesUnlocked`,`isSuperComboPackUnlocked`,`ultraComboPack`,`superComboPack1`,`superComboPack2`,`megaComboPack`,`power_spin_100`,`christmasMapInitialized`,`christmasMap`,`power_spin_500`,`nudge_hold_200`,`nudge_hold_400`,`isSuperjackpotUnlocked`,`isSuperjackpotUpgraded`,`isLobbyModeOn`,`isOriginalClassicSlotUnlocked`,`isOceanTreasureClassicSlotsUnlocked`,`isSinCityClassicSlotsUnlocked`,`isJulyFourClassicSlotsUnlocked`,`isHalloweenClassicSlotsUnlocked`,`isSportsClassicSlotsUnlocked`,`isGirlsNightOutClassicSlotsUnlocked`,`isRaceClassicSlotsUnlocked`,`isValentineClassicSlotsUnlocked`,`isChristmasClassicSlotsUnlocked`,`isFarmTownVideoSlotsUnlocked`,`isCarnivalPartyVideoSlotsUnlocked`,`isFruitSafariVideoSlotsUnlocked`,`isAquaRushVideoSlotsUnlocked`,`originalClassicSlotsBetValue`,`oceanTreasureClassicSlotsBetValue`,`sinCityClassicSlotsBetValue`,`julyFourClassicSlotsBetValue`,`halloweenClassicSlotsBetValue`,`sportsClassicSlotsBetValue`,`girlsNightOutClassicSlotsBetValue`,`raceClassicSlotsBetValue`,`valentineClassicSlotsBetValue`,`christmasClassicSlotsBetValue`,`farmTownVideoSlotsBetValue`,`carnivalPartyVideoSlotsBetValue`,`fruitSafariVideoSlotsBetValue`,`aquaRushVideoSlotsBetValue`,`originalClassicSlotsNumberOfLines`,`oceanTreasureClassicSlotsNumberOfLines`,`sinCityClassicSlotsNumberOfLines`,`julyFourClassicSlotsNumberOfLines`,`halloweenClassicSlotsNumberOfLines`,`sportsClassicSlotsNumberOfLines`,`girlsNightOutClassicSlotsNumberOfLines`,`raceClassicSlotsNumberOfLines`,`valentineClassicSlotsNumberOfLines`,`christmasClassicSlotsNumberOfLines`,`farmTownVideoSlotsNumberOfLines`,`carnivalPartyVideoSlotsNumberOfLines`,`fruitSafariVideoSlotsNumberOfLines`,`aquaRushVideoSlotsNumberOfLines`,`isMusicOn`,`isLocalNotificationOn`,`isAudioOn`,`isGooglePlusShareDone`,`isRateUsOnPlayStoreDone`,`powerSpinCounter`,`showPowerSpinPopup`,`usersXP`,`isFacebookLikeDone`,`isFacebookShareDone`,`nudgeHoldTotalCount`,`nudgeHoldTotalUsedCount`,`numberOfTimesLeaderBoardPopUpShown`,`jackpotCounter`,`freeSpinCounter`,`superJackpotCounter`,`superSundayBonusCounter`,`threeInARowCounter`,`superJackpotValue`,`originalSpinCounter`,`superDerbyNumberOfGamesPlayedCounter`,`jokerPokerNumberOfGamesPlayedCounter`,`bonusPokerNumberOfGamesPlayedCounter`,`LPOGNumberOfGamesPlayedCounter`,`lastAwardedSuperSunday`,`numberOfSpinFromBeginningCounter`,`dailyBonusCounter`,`dateOfMonday`,`milliSecondsPlayedOnDay0`,`milliSecondsPlayedOnDay1`,`milliSecondsPlayedOnDay2`,`milliSecondsPlayedOnDay3`,`milliSecondsPlayedOnDay4`,`milliSecondsPlayedOnDay5`,`milliSecondsPlayedOnDay6`,`NumberOfDaysPlayedForThreeInARow`,`lastDatePlayed`,`lastWeekPlayed`,`lastMonthPlayed`,`lastPlayedForFiveMinutes`,`lastMessageTimestamp`,`lastToastShownOn`,`milliSecondsPlayedToday`,`milliSecondsPlayedLastDay`,`lastDateThreeInARowAwarded`,`maxDatePlayed`,`derbyTrialsUsedCounter`,`pokerTrialsUsedCounter`,`minigamesLockedOnReels`,`coins_100_purchases`,`coins_500_purchases`,`newVersionNotificationCounter`,`lastRateNotificationId`,`rateNotificationCounter`,`lastFreeCoinsNotificationId`,`lastShownRateNotification`,`magicCardNumberOfGamesPlayedCounter`,`superSpinnerNumberOfGamesPlayedCounter`,`jacksOrBetterNumberOfGamesPlayedCounter`,`tensOrBetterNumberOfGamesPlayedCounter`,`doubleBonusPokerNumberOfGamesPlayedCounter`,`doubleDoubleBonusPokerNumberOfGamesPlayedCounter`,`deucesWildNumberOfGamesPlayedCounter`,`turkeySmashNumberOfGamesPlayedCounter`,`casinoWarNumberOfGamesPlayedCounter`,`bingo55NumberOfGamesPlayedCounter`,`jackpotScore`,`freeSpinScore`,`superJackpotScore`,`threeInARowScore`,`superSundayScore`,`fivehunderedSpinsScore`,`superDerbyScore`,`lpogScore`,`scratchCardScore`,`superSpinnerScore`,`jacksOrBetterScore`,`tensOrBetterScore`,`jokerPokerScore`,`bonusPokerScore`,`doubleBonusPokerScore`,`doubleDoubleBonusPokerScore`,`deuceswildScore`,`turkeySmashScore`,`casinoWarScore`,`bingo55Score`,`currentSlots`,`powerSpinLeftCounter`,`configString`,`bonusStateArray`,`superSundayStateArray`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 240 in column order from value's public fields, plus three
      // accessor methods for the three-day bonus columns. There are four kinds of conversion.
      // Nullable strings become NULL or TEXT, booleans become 1 or 0, numbers go in as 64-bit
      // longs, and maps, lists, enum arrays and currentSlots first pass through the converter
      // classes. Anything a converter throws escapes through insert(), whose transaction is then
      // rolled back.
      @Override
      public void bind(SupportSQLiteStatement stmt, UserProfileBackup value) {
        // Android's bindString rejects a null value, so each String field is tested first and a
        // null is bound as SQL NULL. The same two-way branch repeats for every String column in
        // this method.
        if (value.devId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.devId);
        }
        // SQLite has no boolean column type, so each flag is stored as the integer 1 for true and
        // 0 for false. The reader turns any nonzero integer back into true. Every boolean field
        // below follows this same pattern through its own _tmp variable.
        final int _tmp;
        _tmp = value.dataLoadedFromRoom ? 1 : 0;
        stmt.bindLong(2, _tmp);
        // Numeric fields go straight to bindLong, which takes a 64-bit value; an int-typed field
        // widens to long without loss. For example, coins of 2500 is stored as the integer 2500
        // and read back by getLong as 2500.
        stmt.bindLong(3, value.coins);
        stmt.bindLong(4, value.chips);
        // userName matters beyond storage. getDefaultUserProfileBackup,
        // getUserProfileBackupExcludingDefault and getCount all filter or count on this column,
        // and a NULL here keeps the row out of all three results.
        if (value.userName == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.userName);
        }
        if (value.countryCode == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.countryCode);
        }
        stmt.bindLong(7, value.userCurrentLevel);
        final int _tmp_1;
        _tmp_1 = value.isHacker ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        stmt.bindLong(9, value.dailyScore);
        stmt.bindLong(10, value.weeklyScore);
        stmt.bindLong(11, value.monthlyScore);
        stmt.bindLong(12, value.allTimeScore);
        stmt.bindLong(13, value.netWorthInCash);
        stmt.bindLong(14, value.cashInHand);
        stmt.bindLong(15, value.purchasedValueInCash);
        final int _tmp_2;
        _tmp_2 = value.isAdsUnlocked ? 1 : 0;
        stmt.bindLong(16, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isMinigamesOnReelsUnlocked ? 1 : 0;
        stmt.bindLong(17, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isMinigamesOnSpinsUnlocked ? 1 : 0;
        stmt.bindLong(18, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isSkinsUnlocked ? 1 : 0;
        stmt.bindLong(19, _tmp_5);
        // inGameMessagingJSON is bound as ordinary text. Nothing here parses or checks it, so
        // whatever string the field holds, well-formed or not, is exactly what a later read
        // returns.
        if (value.inGameMessagingJSON == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.inGameMessagingJSON);
        }
        final int _tmp_6;
        _tmp_6 = value.isClassicMachinesUnlocked ? 1 : 0;
        stmt.bindLong(21, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.isVideoSlotsMachinesUnlocked ? 1 : 0;
        stmt.bindLong(22, _tmp_7);
        final int _tmp_8;
        _tmp_8 = value.isWorldTravellerBadgeShown ? 1 : 0;
        stmt.bindLong(23, _tmp_8);
        // emporiumMyCollection is flattened into one string by HashMapIntegerIntegerConverter. A
        // null result from the converter becomes a NULL column, and on read that NULL is handed to
        // getHashMapfromString of the same class, so both methods must agree on the format.
        final String _tmp_9;
        _tmp_9 = HashMapIntegerIntegerConverter.convertHashMapToString(value.emporiumMyCollection);
        if (_tmp_9 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_9);
        }
        // emporiumVersionNumber and the counter after it are plain integers, written with bindLong
        // here and read back with getInt by the cursor converter.
        stmt.bindLong(25, value.emporiumVersionNumber);
        stmt.bindLong(26, value.christmasSuperSpinnerNumberOfGamesPlayedCounter);
        final int _tmp_10;
        _tmp_10 = value.isProKey ? 1 : 0;
        stmt.bindLong(27, _tmp_10);
        // PREFS_PAYLOAD_KEY is handled like any other nullable string column. Its column name is
        // spelled exactly like the field, which is how the reader finds it with
        // getColumnIndexOrThrow.
        if (value.PREFS_PAYLOAD_KEY == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.PREFS_PAYLOAD_KEY);
        }
        // The server date and time parts, from dayOnServer through localTimeInMilliseconds, are
        // all stored as TEXT rather than numbers, including the two millisecond values. SQL
        // comparisons on these columns are therefore textual, so for example "9" sorts after "10".
        if (value.dayOnServer == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.dayOnServer);
        }
        if (value.monthOnServer == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.monthOnServer);
        }
        if (value.yearOnServer == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.yearOnServer);
        }
        if (value.weekNumberOnServer == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.weekNumberOnServer);
        }
        if (value.dateOnServer == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.dateOnServer);
        }
        if (value.timeOnServerInMilliseconds == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.timeOnServerInMilliseconds);
        }
        if (value.localTimeInMilliseconds == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.localTimeInMilliseconds);
        }
        final int _tmp_11;
        _tmp_11 = value.isShowUpgradePopup ? 1 : 0;
        stmt.bindLong(36, _tmp_11);
        // sponserPayTransationId holds a boolean and follows the same 1/0 path as the other flags,
        // so the column only ever receives 1 or 0 from this method.
        final int _tmp_12;
        _tmp_12 = value.sponserPayTransationId ? 1 : 0;
        stmt.bindLong(37, _tmp_12);
        final int _tmp_13;
        _tmp_13 = value.isAppLicenseVerificationOK ? 1 : 0;
        stmt.bindLong(38, _tmp_13);
        // powerUptwiceMutliplierTimerTime is written as a long but read back with getInt, so only
        // values within the 32-bit int range return unchanged.
        stmt.bindLong(39, value.powerUptwiceMutliplierTimerTime);
        stmt.bindLong(40, value.rioTurkeySmashScore);
        final int _tmp_14;
        _tmp_14 = value.isRioUpdateActive ? 1 : 0;
        stmt.bindLong(41, _tmp_14);
        final int _tmp_15;
        _tmp_15 = value.isSpecialEventUpdateActive ? 1 : 0;
        stmt.bindLong(42, _tmp_15);
        final int _tmp_16;
        _tmp_16 = value.isSpecialEventUpdateShownOnce ? 1 : 0;
        stmt.bindLong(43, _tmp_16);
        final int _tmp_17;
        _tmp_17 = value.isSpecialEventUpdateShownOnceOnMinigames ? 1 : 0;
        stmt.bindLong(44, _tmp_17);
        final int _tmp_18;
        _tmp_18 = value.hasWhatsNewPopupBeenShownToday ? 1 : 0;
        stmt.bindLong(45, _tmp_18);
        final int _tmp_19;
        _tmp_19 = value.isHalloweenUpdateActive ? 1 : 0;
        stmt.bindLong(46, _tmp_19);
        // The three enum arrays all use the single __enumTypeConverter instance. A null string
        // from convertEnumArrayToString binds NULL, and on read convertStringToEnumArray receives
        // whatever getString returns, including null for a NULL column.
        final String _tmp_20;
        _tmp_20 = __enumTypeConverter.convertEnumArrayToString(value.dailyBonusStateArray);
        if (_tmp_20 == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, _tmp_20);
        }
        // mFreeSpinsLeftCountHashMap has its own converter pair: getStringFromListOfSlotsHashMap
        // for writing and getHashMapListOfSlotsFromString for reading. The two must stay inverse
        // to each other, since nothing in this class checks that a stored string parses back into
        // the same map.
        final String _tmp_21;
        _tmp_21 = HashMapListOfSlotsTypeConverter.getStringFromListOfSlotsHashMap(value.mFreeSpinsLeftCountHashMap);
        if (_tmp_21 == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, _tmp_21);
        }
        final int _tmp_22;
        _tmp_22 = value.WhatsNewPopUpSeen ? 1 : 0;
        stmt.bindLong(49, _tmp_22);
        final int _tmp_23;
        _tmp_23 = value.hasDailyBonusBeenAwardedForToday ? 1 : 0;
        stmt.bindLong(50, _tmp_23);
        final int _tmp_24;
        _tmp_24 = value.isConfigFetched ? 1 : 0;
        stmt.bindLong(51, _tmp_24);
        // The achievement step counts and the gambler counter take positions 52 to 61 as plain
        // integers. The reader takes them back with getInt, so each is kept as a 32-bit value on
        // the way out.
        stmt.bindLong(52, value.hoursPlayedWithTwoXMultiplier);
        stmt.bindLong(53, value.slotKingAchievementSteps);
        stmt.bindLong(54, value.slotProAchievementSteps);
        stmt.bindLong(55, value.hundredMilAchievementSteps);
        stmt.bindLong(56, value.twoFiftyMilAchievementSteps);
        stmt.bindLong(57, value.fiveHundredMilAchievementSteps);
        stmt.bindLong(58, value.billionaireClubAchievementSteps);
        stmt.bindLong(59, value.billionaireBabyAchievementSteps);
        stmt.bindLong(60, value.multiBillionaireAchievementSteps);
        stmt.bindLong(61, value.gamblerAchievementCounter);
        // The three achievement lists all go through IntegerArrayListConverter and are stored as
        // independent strings at positions 62, 63 and 64. This class enforces no relation between
        // the full, locked and unlocked lists; each is saved exactly as the object holds it.
        final String _tmp_25;
        _tmp_25 = IntegerArrayListConverter.convertArrayListToString(value.allAchievementsArrayList);
        if (_tmp_25 == null) {
          stmt.bindNull(62);
        } else {
          stmt.bindString(62, _tmp_25);
        }
        final String _tmp_26;
        _tmp_26 = IntegerArrayListConverter.convertArrayListToString(value.lockedAchievementsArrayList);
        if (_tmp_26 == null) {
          stmt.bindNull(63);
        } else {
          stmt.bindString(63, _tmp_26);
        }
        final String _tmp_27;
        _tmp_27 = IntegerArrayListConverter.convertArrayListToString(value.unlockedAchievementsArrayList);
        if (_tmp_27 == null) {
          stmt.bindNull(64);
        } else {
          stmt.bindString(64, _tmp_27);
        }
        stmt.bindLong(65, value.twoXMultiplierTimeLeft);
        stmt.bindLong(66, value.spiderSquishCounter);
        // lastTimeConfigFetchedTimeStamp and versionNumber are stored as text, so a timestamp
        // keeps whatever format the caller produced. A null becomes NULL rather than an empty
        // string.
        if (value.lastTimeConfigFetchedTimeStamp == null) {
          stmt.bindNull(67);
        } else {
          stmt.bindString(67, value.lastTimeConfigFetchedTimeStamp);
        }
        if (value.versionNumber == null) {
          stmt.bindNull(68);
        } else {
          stmt.bindString(68, value.versionNumber);
        }
        final int _tmp_28;
        _tmp_28 = value.hasJulyFourPopupBeenShownToday ? 1 : 0;
        stmt.bindLong(69, _tmp_28);
        final int _tmp_29;
        _tmp_29 = value.hasTryNowButtonBeenClickedOnce ? 1 : 0;
        stmt.bindLong(70, _tmp_29);
        final int _tmp_30;
        _tmp_30 = value.hasJulyFourExpiryPopupBeenShownOnce ? 1 : 0;
        stmt.bindLong(71, _tmp_30);
        final int _tmp_31;
        _tmp_31 = value.isJulyFourSpecialSkinEnabled ? 1 : 0;
        stmt.bindLong(72, _tmp_31);
        final int _tmp_32;
        _tmp_32 = value.isJulyFourSpecialSkinBought ? 1 : 0;
        stmt.bindLong(73, _tmp_32);
        final int _tmp_33;
        _tmp_33 = value.twicePayoutFor1HourOnReels ? 1 : 0;
        stmt.bindLong(74, _tmp_33);
        final int _tmp_34;
        _tmp_34 = value.twicePayoutFor2HoursOnReels ? 1 : 0;
        stmt.bindLong(75, _tmp_34);
        final int _tmp_35;
        _tmp_35 = value.twicePayoutFor12HoursOnReels ? 1 : 0;
        stmt.bindLong(76, _tmp_35);
        final int _tmp_36;
        _tmp_36 = value.twicePayoutFor168HoursOnReels ? 1 : 0;
        stmt.bindLong(77, _tmp_36);
        final int _tmp_37;
        _tmp_37 = value.isChristmasUpdateEnabled ? 1 : 0;
        stmt.bindLong(78, _tmp_37);
        stmt.bindLong(79, value.christmasTotalSpinCount);
        final int _tmp_38;
        _tmp_38 = value.isChristmasIntroPopupShownToday ? 1 : 0;
        stmt.bindLong(80, _tmp_38);
        final int _tmp_39;
        _tmp_39 = value.isChristmasDaysLeftPopupShownToday ? 1 : 0;
        stmt.bindLong(81, _tmp_39);
        stmt.bindLong(82, value.christmasDailySpinCount);
        // christmasDailySpinAchievementState uses BooleanArraylistTypeConverter. Its method names
        // match IntegerArrayListConverter's, so when editing, check the class name: this column
        // belongs to the Boolean converter on both the write and the read side.
        final String _tmp_40;
        _tmp_40 = BooleanArraylistTypeConverter.convertArrayListToString(value.christmasDailySpinAchievementState);
        if (_tmp_40 == null) {
          stmt.bindNull(83);
        } else {
          stmt.bindString(83, _tmp_40);
        }
        final int _tmp_41;
        _tmp_41 = value.mDailyOptionalUpdatePopupshowedOnce ? 1 : 0;
        stmt.bindLong(84, _tmp_41);
        stmt.bindLong(85, value.mLoseWinningsSpinCount);
        final int _tmp_42;
        _tmp_42 = value.mNeverShowOptionalUpdatePopup ? 1 : 0;
        stmt.bindLong(86, _tmp_42);
        final int _tmp_43;
        _tmp_43 = value.isDailyBonusNotificationAlarmTriggered ? 1 : 0;
        stmt.bindLong(87, _tmp_43);
        final int _tmp_44;
        _tmp_44 = value.isValentineUpdateEnabled ? 1 : 0;
        stmt.bindLong(88, _tmp_44);
        final int _tmp_45;
        _tmp_45 = value.isValentineIntroPopupShownToday ? 1 : 0;
        stmt.bindLong(89, _tmp_45);
        // The three-day bonus values are the only ones reached through methods rather than fields:
        // isIsThreeDaysCounterAndDateSet, getLastUpdatedDateForThreeDayBonus and
        // getDaysCounterForThreeDayBonus here, and the matching setters in the reader. Any logic
        // inside those accessors runs on every insert and every row read.
        final int _tmp_46;
        _tmp_46 = value.isIsThreeDaysCounterAndDateSet() ? 1 : 0;
        stmt.bindLong(90, _tmp_46);
        // A null last-updated date is stored as NULL, and on read it comes back as null through
        // setLastUpdatedDateForThreeDayBonus. The day counter at position 92 is a plain integer
        // with no null case.
        if (value.getLastUpdatedDateForThreeDayBonus() == null) {
          stmt.bindNull(91);
        } else {
          stmt.bindString(91, value.getLastUpdatedDateForThreeDayBonus());
        }
        stmt.bindLong(92, value.getDaysCounterForThreeDayBonus());
        // The pack and purchase flags from isAllMachinesUnlocked through nudge_hold_400 each take
        // their own column. No flag is derived from another one here, so each must be set on the
        // object before insert.
        final int _tmp_47;
        _tmp_47 = value.isAllMachinesUnlocked ? 1 : 0;
        stmt.bindLong(93, _tmp_47);
        final int _tmp_48;
        _tmp_48 = value.isSuperComboPackUnlocked ? 1 : 0;
        stmt.bindLong(94, _tmp_48);
        final int _tmp_49;
        _tmp_49 = value.ultraComboPack ? 1 : 0;
        stmt.bindLong(95, _tmp_49);
        final int _tmp_50;
        _tmp_50 = value.superComboPack1 ? 1 : 0;
        stmt.bindLong(96, _tmp_50);
        final int _tmp_51;
        _tmp_51 = value.superComboPack2 ? 1 : 0;
        stmt.bindLong(97, _tmp_51);
        final int _tmp_52;
        _tmp_52 = value.megaComboPack ? 1 : 0;
        stmt.bindLong(98, _tmp_52);
        final int _tmp_53;
        _tmp_53 = value.power_spin_100 ? 1 : 0;
        stmt.bindLong(99, _tmp_53);
        final int _tmp_54;
        _tmp_54 = value.christmasMapInitialized ? 1 : 0;
        stmt.bindLong(100, _tmp_54);
        // christmasMap goes through HashMapStringIntegerTypeConverter, whose keys are strings,
        // unlike the integer-keyed converter used for emporiumMyCollection.
        // christmasMapInitialized at position 100 is a separate flag, and this class does nothing
        // to keep the flag and the map consistent.
        final String _tmp_55;
        _tmp_55 = HashMapStringIntegerTypeConverter.convertHashMapToString(value.christmasMap);
        if (_tmp_55 == null) {
          stmt.bindNull(101);
        } else {
          stmt.bindString(101, _tmp_55);
        }
        final int _tmp_56;
        _tmp_56 = value.power_spin_500 ? 1 : 0;
        stmt.bindLong(102, _tmp_56);
        final int _tmp_57;
        _tmp_57 = value.nudge_hold_200 ? 1 : 0;
        stmt.bindLong(103, _tmp_57);
        final int _tmp_58;
        _tmp_58 = value.nudge_hold_400 ? 1 : 0;
        stmt.bindLong(104, _tmp_58);
        final int _tmp_59;
        _tmp_59 = value.isSuperjackpotUnlocked ? 1 : 0;
        stmt.bindLong(105, _tmp_59);
        final int _tmp_60;
        _tmp_60 = value.isSuperjackpotUpgraded ? 1 : 0;
        stmt.bindLong(106, _tmp_60);
        final int _tmp_61;
        _tmp_61 = value.isLobbyModeOn ? 1 : 0;
        stmt.bindLong(107, _tmp_61);
        final int _tmp_62;
        // The fourteen per-machine unlock flags take positions 108 to 121. They are stored
        // independently of isClassicMachinesUnlocked, isVideoSlotsMachinesUnlocked and
        // isAllMachinesUnlocked; this class keeps no link between the group flags and the
        // individual ones.
        _tmp_62 = value.isOriginalClassicSlotUnlocked ? 1 : 0;
        stmt.bindLong(108, _tmp_62);
        final int _tmp_63;
        _tmp_63 = value.isOceanTreasureClassicSlotsUnlocked ? 1 : 0;
        stmt.bindLong(109, _tmp_63);
        final int _tmp_64;
        _tmp_64 = value.isSinCityClassicSlotsUnlocked ? 1 : 0;
        stmt.bindLong(110, _tmp_64);
        final int _tmp_65;
        _tmp_65 = value.isJulyFourClassicSlotsUnlocked ? 1 : 0;
        stmt.bindLong(111, _tmp_65);
        final int _tmp_66;
        _tmp_66 = value.isHalloweenClassicSlotsUnlocked ? 1 : 0;
        stmt.bindLong(112, _tmp_66);
        final int _tmp_67;
        _tmp_67 = value.isSportsClassicSlotsUnlocked ? 1 : 0;
        stmt.bindLong(113, _tmp_67);
        final int _tmp_68;
        _tmp_68 = value.isGirlsNightOutClassicSlotsUnlocked ? 1 : 0;
        stmt.bindLong(114, _tmp_68);
        final int _tmp_69;
        _tmp_69 = value.isRaceClassicSlotsUnlocked ? 1 : 0;
        stmt.bindLong(115, _tmp_69);
        final int _tmp_70;
        _tmp_70 = value.isValentineClassicSlotsUnlocked ? 1 : 0;
        stmt.bindLong(116, _tmp_70);
        final int _tmp_71;
        _tmp_71 = value.isChristmasClassicSlotsUnlocked ? 1 : 0;
        stmt.bindLong(117, _tmp_71);
        final int _tmp_72;
        _tmp_72 = value.isFarmTownVideoSlotsUnlocked ? 1 : 0;
        stmt.bindLong(118, _tmp_72);
        final int _tmp_73;
        _tmp_73 = value.isCarnivalPartyVideoSlotsUnlocked ? 1 : 0;
        stmt.bindLong(119, _tmp_73);
        final int _tmp_74;
        _tmp_74 = value.isFruitSafariVideoSlotsUnlocked ? 1 : 0;
        stmt.bindLong(120, _tmp_74);
        final int _tmp_75;
        _tmp_75 = value.isAquaRushVideoSlotsUnlocked ? 1 : 0;
        stmt.bindLong(121, _tmp_75);
        // Bet values for the same fourteen machines follow in the same machine order at positions
        // 122 to 135, and line counts follow at 136 to 149. Because the order is the same in all
        // three groups, index n, n+14 and n+28 refer to one machine. For example, 108, 122 and 136
        // are the original classic slot, and 121, 135 and 149 are the aqua rush video slot.
        stmt.bindLong(122, value.originalClassicSlotsBetValue);
        stmt.bindLong(123, value.oceanTreasureClassicSlotsBetValue);
        stmt.bindLong(124, value.sinCityClassicSlotsBetValue);
        stmt.bindLong(125, value.julyFourClassicSlotsBetValue);
        stmt.bindLong(126, value.halloweenClassicSlotsBetValue);
        stmt.bindLong(127, value.sportsClassicSlotsBetValue);
        stmt.bindLong(128, value.girlsNightOutClassicSlotsBetValue);
        stmt.bindLong(129, value.raceClassicSlotsBetValue);
        stmt.bindLong(130, value.valentineClassicSlotsBetValue);
        stmt.bindLong(131, value.christmasClassicSlotsBetValue);
        stmt.bindLong(132, value.farmTownVideoSlotsBetValue);
        stmt.bindLong(133, value.carnivalPartyVideoSlotsBetValue);
        stmt.bindLong(134, value.fruitSafariVideoSlotsBetValue);
        stmt.bindLong(135, value.aquaRushVideoSlotsBetValue);
        // Line counts are read back with getInt, while bet values use getLong. A machine's bet
        // keeps the full 64-bit range, but its line count is kept as a 32-bit value.
        stmt.bindLong(136, value.originalClassicSlotsNumberOfLines);
        stmt.bindLong(137, value.oceanTreasureClassicSlotsNumberOfLines);
        stmt.bindLong(138, value.sinCityClassicSlotsNumberOfLines);
        stmt.bindLong(139, value.julyFourClassicSlotsNumberOfLines);
        stmt.bindLong(140, value.halloweenClassicSlotsNumberOfLines);
        stmt.bindLong(141, value.sportsClassicSlotsNumberOfLines);
        stmt.bindLong(142, value.girlsNightOutClassicSlotsNumberOfLines);
        stmt.bindLong(143, value.raceClassicSlotsNumberOfLines);
        stmt.bindLong(144, value.valentineClassicSlotsNumberOfLines);
        stmt.bindLong(145, value.christmasClassicSlotsNumberOfLines);
        stmt.bindLong(146, value.farmTownVideoSlotsNumberOfLines);
        stmt.bindLong(147, value.carnivalPartyVideoSlotsNumberOfLines);
        stmt.bindLong(148, value.fruitSafariVideoSlotsNumberOfLines);
        stmt.bindLong(149, value.aquaRushVideoSlotsNumberOfLines);
        final int _tmp_76;
        _tmp_76 = value.isMusicOn ? 1 : 0;
        stmt.bindLong(150, _tmp_76);
        final int _tmp_77;
        _tmp_77 = value.isLocalNotificationOn ? 1 : 0;
        stmt.bindLong(151, _tmp_77);
        final int _tmp_78;
        _tmp_78 = value.isAudioOn ? 1 : 0;
        stmt.bindLong(152, _tmp_78);
        final int _tmp_79;
        _tmp_79 = value.isGooglePlusShareDone ? 1 : 0;
        stmt.bindLong(153, _tmp_79);
        final int _tmp_80;
        _tmp_80 = value.isRateUsOnPlayStoreDone ? 1 : 0;
        stmt.bindLong(154, _tmp_80);
        // powerSpinCounter and the showPowerSpinPopup flag are stored side by side but separately.
        // powerSpinLeftCounter, near the end of the list, is another independent column.
        stmt.bindLong(155, value.powerSpinCounter);
        final int _tmp_81;
        _tmp_81 = value.showPowerSpinPopup ? 1 : 0;
        stmt.bindLong(156, _tmp_81);
        // usersXP is more than a stored number: updateRow picks rows by comparing this column with
        // its xp argument. The value written here therefore decides which rows a later updateRow
        // call changes.
        stmt.bindLong(157, value.usersXP);
        final int _tmp_82;
        _tmp_82 = value.isFacebookLikeDone ? 1 : 0;
        stmt.bindLong(158, _tmp_82);
        final int _tmp_83;
        _tmp_83 = value.isFacebookShareDone ? 1 : 0;
        stmt.bindLong(159, _tmp_83);
        // nudgeHoldTotalCount and nudgeHoldTotalUsedCount are saved as given. Nothing here checks
        // that the used count stays at or below the total.
        stmt.bindLong(160, value.nudgeHoldTotalCount);
        stmt.bindLong(161, value.nudgeHoldTotalUsedCount);
        stmt.bindLong(162, value.numberOfTimesLeaderBoardPopUpShown);
        stmt.bindLong(163, value.jackpotCounter);
        stmt.bindLong(164, value.freeSpinCounter);
        stmt.bindLong(165, value.superJackpotCounter);
        stmt.bindLong(166, value.superSundayBonusCounter);
        stmt.bindLong(167, value.threeInARowCounter);
        // superJackpotValue sits among the counters but is read back with getLong, like the
        // scores, while the counters around it use getInt.
        stmt.bindLong(168, value.superJackpotValue);
        stmt.bindLong(169, value.originalSpinCounter);
        stmt.bindLong(170, value.superDerbyNumberOfGamesPlayedCounter);
        stmt.bindLong(171, value.jokerPokerNumberOfGamesPlayedCounter);
        stmt.bindLong(172, value.bonusPokerNumberOfGamesPlayedCounter);
        stmt.bindLong(173, value.LPOGNumberOfGamesPlayedCounter);
        // The date-like strings in this stretch, lastAwardedSuperSunday, dateOfMonday,
        // lastDatePlayed and the others through maxDatePlayed, are nullable text. An unset date is
        // stored as NULL and reads back as null, not as an empty string.
        if (value.lastAwardedSuperSunday == null) {
          stmt.bindNull(174);
        } else {
          stmt.bindString(174, value.lastAwardedSuperSunday);
        }
        stmt.bindLong(175, value.numberOfSpinFromBeginningCounter);
        stmt.bindLong(176, value.dailyBonusCounter);
        if (value.dateOfMonday == null) {
          stmt.bindNull(177);
        } else {
          stmt.bindString(177, value.dateOfMonday);
        }
        // The seven milliSecondsPlayedOnDay columns take positions 178 to 184 as longs and are
        // read back with getLong. A day holds 86,400,000 milliseconds, which fits easily in 64
        // bits.
        stmt.bindLong(178, value.milliSecondsPlayedOnDay0);
        stmt.bindLong(179, value.milliSecondsPlayedOnDay1);
        stmt.bindLong(180, value.milliSecondsPlayedOnDay2);
        stmt.bindLong(181, value.milliSecondsPlayedOnDay3);
        stmt.bindLong(182, value.milliSecondsPlayedOnDay4);
        stmt.bindLong(183, value.milliSecondsPlayedOnDay5);
        stmt.bindLong(184, value.milliSecondsPlayedOnDay6);
        stmt.bindLong(185, value.NumberOfDaysPlayedForThreeInARow);
        if (value.lastDatePlayed == null) {
          stmt.bindNull(186);
        } else {
          stmt.bindString(186, value.lastDatePlayed);
        }
        if (value.lastWeekPlayed == null) {
          stmt.bindNull(187);
        } else {
          stmt.bindString(187, value.lastWeekPlayed);
        }
        if (value.lastMonthPlayed == null) {
          stmt.bindNull(188);
        } else {
          stmt.bindString(188, value.lastMonthPlayed);
        }
        if (value.lastPlayedForFiveMinutes == null) {
          stmt.bindNull(189);
        } else {
          stmt.bindString(189, value.lastPlayedForFiveMinutes);
        }
        if (value.lastMessageTimestamp == null) {
          stmt.bindNull(190);
        } else {
          stmt.bindString(190, value.lastMessageTimestamp);
        }
        if (value.lastToastShownOn == null) {
          stmt.bindNull(191);
        } else {
          stmt.bindString(191, value.lastToastShownOn);
        }
        // milliSecondsPlayedToday and milliSecondsPlayedLastDay are columns of their own, apart
        // from the seven day slots. This method neither sums them nor copies values between them.
        stmt.bindLong(192, value.milliSecondsPlayedToday);
        stmt.bindLong(193, value.milliSecondsPlayedLastDay);
        if (value.lastDateThreeInARowAwarded == null) {
          stmt.bindNull(194);
        } else {
          stmt.bindString(194, value.lastDateThreeInARowAwarded);
        }
        if (value.maxDatePlayed == null) {
          stmt.bindNull(195);
        } else {
          stmt.bindString(195, value.maxDatePlayed);
        }
        stmt.bindLong(196, value.derbyTrialsUsedCounter);
        stmt.bindLong(197, value.pokerTrialsUsedCounter);
        // minigamesLockedOnReels is stored as a plain string rather than through a list converter,
        // so any format the caller packs into it is kept verbatim.
        if (value.minigamesLockedOnReels == null) {
          stmt.bindNull(198);
        } else {
          stmt.bindString(198, value.minigamesLockedOnReels);
        }
        // The two purchase counters and the new-version notification counter are plain integers.
        // The notification ids next to them are strings, each stored as NULL when unset.
        stmt.bindLong(199, value.coins_100_purchases);
        stmt.bindLong(200, value.coins_500_purchases);
        stmt.bindLong(201, value.newVersionNotificationCounter);
        if (value.lastRateNotificationId == null) {
          stmt.bindNull(202);
        } else {
          stmt.bindString(202, value.lastRateNotificationId);
        }
        stmt.bindLong(203, value.rateNotificationCounter);
        if (value.lastFreeCoinsNotificationId == null) {
          stmt.bindNull(204);
        } else {
          stmt.bindString(204, value.lastFreeCoinsNotificationId);
        }
        if (value.lastShownRateNotification == null) {
          stmt.bindNull(205);
        } else {
          stmt.bindString(205, value.lastShownRateNotification);
        }
        // The per-game played counters from magicCardNumberOfGamesPlayedCounter to
        // bingo55NumberOfGamesPlayedCounter take positions 206 to 215 and are read back with
        // getInt.
        stmt.bindLong(206, value.magicCardNumberOfGamesPlayedCounter);
        stmt.bindLong(207, value.superSpinnerNumberOfGamesPlayedCounter);
        stmt.bindLong(208, value.jacksOrBetterNumberOfGamesPlayedCounter);
        stmt.bindLong(209, value.tensOrBetterNumberOfGamesPlayedCounter);
        stmt.bindLong(210, value.doubleBonusPokerNumberOfGamesPlayedCounter);
        stmt.bindLong(211, value.doubleDoubleBonusPokerNumberOfGamesPlayedCounter);
        stmt.bindLong(212, value.deucesWildNumberOfGamesPlayedCounter);
        stmt.bindLong(213, value.turkeySmashNumberOfGamesPlayedCounter);
        stmt.bindLong(214, value.casinoWarNumberOfGamesPlayedCounter);
        stmt.bindLong(215, value.bingo55NumberOfGamesPlayedCounter);
        // The twenty score columns from jackpotScore to bingo55Score take positions 216 to 235.
        // They are written with bindLong and read with getLong, so scores keep their full 64-bit
        // range.
        stmt.bindLong(216, value.jackpotScore);
        stmt.bindLong(217, value.freeSpinScore);
        stmt.bindLong(218, value.superJackpotScore);
        stmt.bindLong(219, value.threeInARowScore);
        stmt.bindLong(220, value.superSundayScore);
        stmt.bindLong(221, value.fivehunderedSpinsScore);
        stmt.bindLong(222, value.superDerbyScore);
        stmt.bindLong(223, value.lpogScore);
        stmt.bindLong(224, value.scratchCardScore);
        stmt.bindLong(225, value.superSpinnerScore);
        stmt.bindLong(226, value.jacksOrBetterScore);
        stmt.bindLong(227, value.tensOrBetterScore);
        stmt.bindLong(228, value.jokerPokerScore);
        stmt.bindLong(229, value.bonusPokerScore);
        stmt.bindLong(230, value.doubleBonusPokerScore);
        stmt.bindLong(231, value.doubleDoubleBonusPokerScore);
        stmt.bindLong(232, value.deuceswildScore);
        stmt.bindLong(233, value.turkeySmashScore);
        stmt.bindLong(234, value.casinoWarScore);
        stmt.bindLong(235, value.bingo55Score);
        // currentSlots is turned into an int with no null branch, so this column always receives
        // the converter's int and is never NULL. Whatever convertCurrentSlotEnumToInt does with an
        // unset currentSlots decides what gets stored.
        final int _tmp_84;
        _tmp_84 = CurrentSlotTypeConverter.convertCurrentSlotEnumToInt(value.currentSlots);
        stmt.bindLong(236, _tmp_84);
        // powerSpinLeftCounter is a plain integer, separate from powerSpinCounter stored earlier.
        stmt.bindLong(237, value.powerSpinLeftCounter);
        // configString is stored whole as TEXT and returned verbatim on read. This class never
        // parses it.
        if (value.configString == null) {
          stmt.bindNull(238);
        } else {
          stmt.bindString(238, value.configString);
        }
        // bonusStateArray and superSundayStateArray fill the last two placeholders, 239 and 240,
        // matching the last two names in the INSERT column list. A column added after them needs
        // placeholder 241 and one more question mark in the VALUES list.
        final String _tmp_85;
        _tmp_85 = __enumTypeConverter.convertEnumArrayToString(value.bonusStateArray);
        if (_tmp_85 == null) {
          stmt.bindNull(239);
        } else {
          stmt.bindString(239, _tmp_85);
        }
        final String _tmp_86;
        _tmp_86 = __enumTypeConverter.convertEnumArrayToString(value.superSundayStateArray);
        if (_tmp_86 == null) {
          stmt.bindNull(240);
        } else {
          stmt.bindString(240, _tmp_86);
        }
      }
    };
    // This adapter's bind reads only devId. A newly built object carrying the right devId is
    // therefore enough to remove the stored row.
    this.__deletionAdapterOfUserProfileBackup = new EntityDeletionOrUpdateAdapter<UserProfileBackup>(__db) {
      @Override
      public String createQuery() {
        // The DELETE matches rows whose devId equals the bound value. handle() returns how many
        // rows it removed, but delete() drops that count.
        return "DELETE FROM `UserProfileBackup` WHERE `devId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserProfileBackup value) {
        // A null devId binds NULL, and devId = NULL is never true in SQL. Deleting an object whose
        // devId is null therefore removes nothing and raises no error.
        if (value.devId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.devId);
        }
      }
    };
    // This statement has no placeholders, so the shared compiled statement can be reused across
    // calls without any binding.
    this.__preparedStmtOfDeleteTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM UserProfileBackup";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateRow = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The UPDATE selects rows by usersXP, not by devId: every row whose usersXP equals the xp
        // argument gets the new devId. For example, with one row at usersXP 1200, updateRow(id,
        // 1200) rewrites it and returns 1; with no such row, nothing changes and it returns 0.
        final String _query = "UPDATE UserProfileBackup SET devId = ? WHERE usersXP = ?";
        return _query;
      }
    };
  }

  /**
   * Wraps the single INSERT OR REPLACE in a transaction. If binding or execution throws,
   * setTransactionSuccessful is skipped and endTransaction rolls the write back before the
   * exception reaches the caller. When the caller already holds a transaction, this one nests
   * inside it.
   */
  @Override
  public void insert(UserProfileBackup userProfileBackup) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserProfileBackup.insert(userProfileBackup);
      // The success mark must come after the insert returns and before endTransaction. Without it
      // every insert would roll back; placed before the insert, a failed insert would still commit
      // whatever preceded it in the transaction.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the devId-based DELETE in its own transaction, with the same commit-or-roll-back shape as
   * insert. A missing row is not an error; zero rows are simply deleted.
   */
  @Override
  public void delete(UserProfileBackup userProfileBackup) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfUserProfileBackup.handle(userProfileBackup);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes every row. Afterwards getUserProfileBackup returns null, getListOfUserProfileBackup
   * returns an empty list and getCount returns 0.
   */
  @Override
  public void deleteTable() {
    // The statement is taken before the transaction starts and released in finally only after
    // endTransaction. It goes back to its holder whether the delete commits or throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTable.acquire();
    __db.beginTransaction();
    try {
      // The row count returned by executeUpdateDelete is dropped, because deleteTable reports
      // nothing to its caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTable.release(_stmt);
    }
  }

  /**
   * Binds both placeholders on the shared statement and returns the number of changed rows
   * reported by executeUpdateDelete. That count is captured before the commit; the finally block
   * then ends the transaction and releases the statement, and the value is returned after that.
   */
  @Override
  public int updateRow(String deviceId, long xp) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRow.acquire();
    __db.beginTransaction();
    try {
      // Placeholder 1 is the new devId in the SET clause and placeholder 2 is the xp in the WHERE
      // clause, matching the order of the question marks in the UPDATE text.
      int _argIndex = 1;
      // A null deviceId is bound as NULL, so the matched rows end up with devId NULL. Those rows
      // can then no longer be removed through delete(), whose devId = NULL test never matches.
      if (deviceId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, deviceId);
      }
      _argIndex = 2;
      _stmt.bindLong(_argIndex, xp);
      // If no row has the given usersXP, this is 0 and the transaction still commits, with no
      // change made.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // The statement goes back to its holder after endTransaction, so another caller cannot reuse
      // it while this call's transaction is still open.
      __preparedStmtOfUpdateRow.release(_stmt);
    }
  }

  /**
   * Reads every row into a list. An empty table gives an empty list, never null.
   */
  @Override
  public List<UserProfileBackup> getListOfUserProfileBackup() {
    final String _sql = "SELECT * FROM UserProfileBackup";
    // The second argument of RoomSQLiteQuery.acquire is the number of bind arguments, and this
    // query has none. The query object comes from a shared pool and must be returned through
    // release, which happens last in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // The list is sized from the cursor's row count, so adding every row never has to grow it.
      // Each element is a separate object built by the cursor converter.
      final List<UserProfileBackup> _result = new ArrayList<UserProfileBackup>(_cursor.getCount());
      // A new cursor starts before the first row, so moveToNext visits each row once and returns
      // false after the last one, which ends the loop.
      while(_cursor.moveToNext()) {
        final UserProfileBackup _item;
        _item = __entityCursorConverter_comZenrarelSlotMachineRoomUserProfileBackup(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, both in finally. Both happen
      // even if converting a row throws, for example when getColumnIndexOrThrow cannot find a
      // column.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first row SQLite produces, or null when the table is empty. There is no ORDER BY,
   * so when several rows exist, SQLite decides which one counts as first.
   */
  @Override
  public UserProfileBackup getUserProfileBackup() {
    final String _sql = "SELECT * FROM UserProfileBackup LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final UserProfileBackup _result;
      // moveToFirst returns false only for an empty result, and that is the only way this method
      // returns null.
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comZenrarelSlotMachineRoomUserProfileBackup(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Finds a profile whose userName equals defaultUserName. A null argument binds NULL, and
   * userName = NULL is never true, so a null argument always gives null.
   */
  @Override
  public UserProfileBackup getDefaultUserProfileBackup(String defaultUserName) {
    final String _sql = "SELECT * FROM UserProfileBackup WHERE userName = ? LIMIT 1";
    // One bind argument is reserved because the WHERE clause has a single placeholder. The query
    // is released in finally together with the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (defaultUserName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, defaultUserName);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final UserProfileBackup _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comZenrarelSlotMachineRoomUserProfileBackup(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public UserProfileBackup getUserProfileBackupExcludingDefault(String defaultUserName) {
    // The != filter skips rows whose userName is NULL as well as rows equal to the argument,
    // because any comparison with NULL is not true. For example, with rows named "guest", NULL and
    // "player1", a call with "guest" can only return the "player1" row. A call with null matches
    // no row and returns null.
    final String _sql = "SELECT * FROM UserProfileBackup WHERE userName != ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (defaultUserName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, defaultUserName);
    }
    // The query runs after the argument is bound. As in the other single-row readers, only the
    // first matching row is converted and any others are ignored.
    final Cursor _cursor = __db.query(_statement);
    try {
      final UserProfileBackup _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comZenrarelSlotMachineRoomUserProfileBackup(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getCount() {
    // COUNT(userName) counts only rows whose userName is not NULL. A table holding one row with a
    // NULL userName reports 0, even though getUserProfileBackup would return that row.
    final String _sql = "SELECT COUNT(userName) FROM UserProfileBackup";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // An aggregate query always yields exactly one row, so moveToFirst succeeds even on an empty
      // table, and the count read there is 0. The else branch falls back to that same 0.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Builds one UserProfileBackup from the row the cursor currently points at, without moving the
   * cursor; callers position it first with moveToFirst or moveToNext. Columns are found by name,
   * so the physical order of columns in the table does not affect reading, unlike the write path,
   * which relies on the positional column list.
   */
  private UserProfileBackup __entityCursorConverter_comZenrarelSlotMachineRoomUserProfileBackup(Cursor _cursor) {
    final UserProfileBackup _entity;
    // getColumnIndexOrThrow throws IllegalArgumentException when a name is missing from the
    // result, so reading fails at once on a table that lacks any of these columns instead of
    // leaving a field at its default. These lookups are repeated for every row the list query
    // converts.
    final int _cursorIndexOfDevId = _cursor.getColumnIndexOrThrow("devId");
    final int _cursorIndexOfDataLoadedFromRoom = _cursor.getColumnIndexOrThrow("dataLoadedFromRoom");
    final int _cursorIndexOfCoins = _cursor.getColumnIndexOrThrow("coins");
    final int _cursorIndexOfChips = _cursor.getColumnIndexOrThrow("chips");
    final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("userName");
    final int _cursorIndexOfCountryCode = _cursor.getColumnIndexOrThrow("countryCode");
    final int _cursorIndexOfUserCurrentLevel = _cursor.getColumnIndexOrThrow("userCurrentLevel");
    final int _cursorIndexOfIsHacker = _cursor.getColumnIndexOrThrow("isHacker");
    final int _cursorIndexOfDailyScore = _cursor.getColumnIndexOrThrow("dailyScore");
    final int _cursorIndexOfWeeklyScore = _cursor.getColumnIndexOrThrow("weeklyScore");
    final int _cursorIndexOfMonthlyScore = _cursor.getColumnIndexOrThrow("monthlyScore");
    final int _cursorIndexOfAllTimeScore = _cursor.getColumnIndexOrThrow("allTimeScore");
    final int _cursorIndexOfNetWorthInCash = _cursor.getColumnIndexOrThrow("netWorthInCash");
    final int _cursorIndexOfCashInHand = _cursor.getColumnIndexOrThrow("cashInHand");
    final int _cursorIndexOfPurchasedValueInCash = _cursor.getColumnIndexOrThrow("purchasedValueInCash");
    final int _cursorIndexOfIsAdsUnlocked = _cursor.getColumnIndexOrThrow("isAdsUnlocked");
    final int _cursorIndexOfIsMinigamesOnReelsUnlocked = _cursor.getColumnIndexOrThrow("isMinigamesOnReelsUnlocked");
    final int _cursorIndexOfIsMinigamesOnSpinsUnlocked = _cursor.getColumnIndexOrThrow("isMinigamesOnSpinsUnlocked");
    final int _cursorIndexOfIsSkinsUnlocked = _cursor.getColumnIndexOrThrow("isSkinsUnlocked");
    final int _cursorIndexOfInGameMessagingJSON = _cursor.getColumnIndexOrThrow("inGameMessagingJSON");
    final int _cursorIndexOfIsClassicMachinesUnlocked = _cursor.getColumnIndexOrThrow("isClassicMachinesUnlocked");
    final int _cursorIndexOfIsVideoSlotsMachinesUnlocked = _cursor.getColumnIndexOrThrow("isVideoSlotsMachinesUnlocked");
    final int _cursorIndexOfIsWorldTravellerBadgeShown = _cursor.getColumnIndexOrThrow("isWorldTravellerBadgeShown");
    final int _cursorIndexOfEmporiumMyCollection = _cursor.getColumnIndexOrThrow("emporiumMyCollection");
    final int _cursorIndexOfEmporiumVersionNumber = _cursor.getColumnIndexOrThrow("emporiumVersionNumber");
    final int _cursorIndexOfChristmasSuperSpinnerNumberOfGamesPlayedCounter = _cursor.getColumnIndexOrThrow("christmasSuperSpinnerNumberOfGamesPlayedCounter");
    final int _cursorIndexOfIsProKey = _cursor.getColumnIndexOrThrow("isProKey");
    final int _cursorIndexOfPREFS_PAYLOAD_KEY = _cursor.getColumnIndexOrThrow("PREFS_PAYLOAD_KEY");
    final int _cursorIndexOfDayOnServer = _cursor.getColumnIndexOrThrow("dayOnServer");
    final int _cursorIndexOfMonthOnServer = _cursor.getColumnIndexOrThrow("monthOnServer");
    final int _cursorIndexOfYearOnServer = _cursor.getColumnIndexOrThrow("yearOnServer");
    final int _cursorIndexOfWeekNumberOnServer = _cursor.getColumnIndexOrThrow("weekNumberOnServer");
    final int _cursorIndexOfDateOnServer = _cursor.getColumnIndexOrThrow("dateOnServer");
    final int _cursorIndexOfTimeOnServerInMilliseconds = _cursor.getColumnIndexOrThrow("timeOnServerInMilliseconds");
    final int _cursorIndexOfLocalTimeInMilliseconds = _cursor.getColumnIndexOrThrow("localTimeInMilliseconds");
    final int _cursorIndexOfIsShowUpgradePopup = _cursor.getColumnIndexOrThrow("isShowUpgradePopup");
    final int _cursorIndexOfSponserPayTransationId = _cursor.getColumnIndexOrThrow("sponserPayTransationId");
    final int _cursorIndexOfIsAppLicenseVerificationOK = _cursor.getColumnIndexOrThrow("isAppLicenseVerificationOK");
    final int _cursorIndexOfPowerUptwiceMutliplierTimerTime = _cursor.getColumnIndexOrThrow("powerUptwiceMutliplierTimerTime");
    final int _cursorIndexOfRioTurkeySmashScore = _cursor.getColumnIndexOrThrow("rioTurkeySmashScore");
    final int _cursorIndexOfIsRioUpdateActive = _cursor.getColumnIndexOrThrow("isRioUpdateActive");
    final int _cursorIndexOfIsSpecialEventUpdateActive = _cursor.getColumnIndexOrThrow("isSpecialEventUpdateActive");
    final int _cursorIndexOfIsSpecialEventUpdateShownOnce = _cursor.getColumnIndexOrThrow("isSpecialEventUpdateShownOnce");
    final int _cursorIndexOfIsSpecialEventUpdateShownOnceOnMinigames = _cursor.getColumnIndexOrThrow("isSpecialEventUpdateShownOnceOnMinigames");
    final int _cursorIndexOfHasWhatsNewPopupBeenShownToday = _cursor.getColumnIndexOrThrow("hasWhatsNewPopupBeenShownToday");
    final int _cursorIndexOfIsHalloweenUpdateActive = _cursor.getColumnIndexOrThrow("isHalloweenUpdateActive");
    final int _cursorIndexOfDailyBonusStateArray = _cursor.getColumnIndexOrThrow("dailyBonusStateArray");
    final int _cursorIndexOfMFreeSpinsLeftCountHashMap = _cursor.getColumnIndexOrThrow("mFreeSpinsLeftCountHashMap");
    final int _cursorIndexOfWhatsNewPopUpSeen = _cursor.getColumnIndexOrThrow("WhatsNewPopUpSeen");
    final int _cursorIndexOfHasDailyBonusBeenAwardedForToday = _cursor.getColumnIndexOrThrow("hasDailyBonusBeenAwardedForToday");
    final int _cursorIndexOfIsConfigFetched = _cursor.getColumnIndexOrThrow("isConfigFetched");
    final int _cursorIndexOfHoursPlayedWithTwoXMultiplier = _cursor.getColumnIndexOrThrow("hoursPlayedWithTwoXMultiplier");
    final int _cursorIndexOfSlotKingAchievementSteps = _cursor.getColumnIndexOrThrow("slotKingAchievementSteps");
    final int _cursorIndexOfSlotProAchievementSteps = _cursor.getColumnIndexOrThrow("slotProAchievementSteps");
    final int _cursorIndexOfHundredMilAchievementSteps = _cursor.getColumnIndexOrThrow("hundredMilAchievementSteps");
    final int _cursorIndexOfTwoFiftyMilAchievementSteps = _cursor.getColumnIndexOrThrow("twoFiftyMilAchievementSteps");
    final int _cursorIndexOfFiveHundredMilAchievementSteps = _cursor.getColumnIndexOrThrow("fiveHundredMilAchievementSteps");
    final int _cursorIndexOfBillionaireClubAchievementSteps = _cursor.getColumnIndexOrThrow("billionaireClubAchievementSteps");
    final int _cursorIndexOfBillionaireBabyAchievementSteps = _cursor.getColumnIndexOrThrow("billionaireBabyAchievementSteps");
    final int _cursorIndexOfMultiBillionaireAchievementSteps = _cursor.getColumnIndexOrThrow("multiBillionaireAchievementSteps");
    final int _cursorIndexOfGamblerAchievementCounter = _cursor.getColumnIndexOrThrow("gamblerAchievementCounter");
    final int _cursorIndexOfAllAchievementsArrayList = _cursor.getColumnIndexOrThrow("allAchievementsArrayList");
    final int _cursorIndexOfLockedAchievementsArrayList = _cursor.getColumnIndexOrThrow("lockedAchievementsArrayList");
    final int _cursorIndexOfUnlockedAchievementsArrayList = _cursor.getColumnIndexOrThrow("unlockedAchievementsArrayList");
    final int _cursorIndexOfTwoXMultiplierTimeLeft = _cursor.getColumnIndexOrThrow("twoXMultiplierTimeLeft");
    final int _cursorIndexOfSpiderSquishCounter = _cursor.getColumnIndexOrThrow("spiderSquishCounter");
    final int _cursorIndexOfLastTimeConfigFetchedTimeStamp = _cursor.getColumnIndexOrThrow("lastTimeConfigFetchedTimeStamp");
    final int _cursorIndexOfVersionNumber = _cursor.getColumnIndexOrThrow("versionNumber");
    final int _cursorIndexOfHasJulyFourPopupBeenShownToday = _cursor.getColumnIndexOrThrow("hasJulyFourPopupBeenShownToday");
    final int _cursorIndexOfHasTryNowButtonBeenClickedOnce = _cursor.getColumnIndexOrThrow("hasTryNowButtonBeenClickedOnce");
    final int _cursorIndexOfHasJulyFourExpiryPopupBeenShownOnce = _cursor.getColumnIndexOrThrow("hasJulyFourExpiryPopupBeenShownOnce");
    final int _cursorIndexOfIsJulyFourSpecialSkinEnabled = _cursor.getColumnIndexOrThrow("isJulyFourSpecialSkinEnabled");
    final int _cursorIndexOfIsJulyFourSpecialSkinBought = _cursor.getColumnIndexOrThrow("isJulyFourSpecialSkinBought");
    final int _cursorIndexOfTwicePayoutFor1HourOnReels = _cursor.getColumnIndexOrThrow("twicePayoutFor1HourOnReels");
    final int _cursorIndexOfTwicePayoutFor2HoursOnReels = _cursor.getColumnIndexOrThrow("twicePayoutFor2HoursOnReels");
    final int _cursorIndexOfTwicePayoutFor12HoursOnReels = _cursor.getColumnIndexOrThrow("twicePayoutFor12HoursOnReels");
    final int _cursorIndexOfTwicePayoutFor168HoursOnReels = _cursor.getColumnIndexOrThrow("twicePayoutFor168HoursOnReels");
    final int _cursorIndexOfIsChristmasUpdateEnabled = _cursor.getColumnIndexOrThrow("isChristmasUpdateEnabled");
    final int _cursorIndexOfChristmasTotalSpinCount = _cursor.getColumnIndexOrThrow("christmasTotalSpinCount");
    final int _cursorIndexOfIsChristmasIntroPopupShownToday = _cursor.getColumnIndexOrThrow("isChristmasIntroPopupShownToday");
    final int _cursorIndexOfIsChristmasDaysLeftPopupShownToday = _cursor.getColumnIndexOrThrow("isChristmasDaysLeftPopupShownToday");
    final int _cursorIndexOfChristmasDailySpinCount = _cursor.getColumnIndexOrThrow("christmasDailySpinCount");
    final int _cursorIndexOfChristmasDailySpinAchievementState = _cursor.getColumnIndexOrThrow("christmasDailySpinAchievementState");
    final int _cursorIndexOfMDailyOptionalUpdatePopupshowedOnce = _cursor.getColumnIndexOrThrow("mDailyOptionalUpdatePopupshowedOnce");
    final int _cursorIndexOfMLoseWinningsSpinCount = _cursor.getColumnIndexOrThrow("mLoseWinningsSpinCount");
    final int _cursorIndexOfMNeverShowOptionalUpdatePopup = _cursor.getColumnIndexOrThrow("mNeverShowOptionalUpdatePopup");
    final int _cursorIndexOfIsDailyBonusNotificationAlarmTriggered = _cursor.getColumnIndexOrThrow("isDailyBonusNotificationAlarmTriggered");
    final int _cursorIndexOfIsValentineUpdateEnabled = _cursor.getColumnIndexOrThrow("isValentineUpdateEnabled");
    final int _cursorIndexOfIsValentineIntroPopupShownToday = _cursor.getColumnIndexOrThrow("isValentineIntroPopupShownToday");
    final int _cursorIndexOfIsThreeDaysCounterAndDateSet = _cursor.getColumnIndexOrThrow("isThreeDaysCounterAndDateSet");
    final int _cursorIndexOfLastUpdatedDateForThreeDayBonus = _cursor.getColumnIndexOrThrow("lastUpdatedDateForThreeDayBonus");
    final int _cursorIndexOfDaysCounterForThreeDayBonus = _cursor.getColumnIndexOrThrow("daysCounterForThreeDayBonus");
    final int _cursorIndexOfIsAllMachinesUnlocked = _cursor.getColumnIndexOrThrow("isAllMachinesUnlocked");
    final int _cursorIndexOfIsSuperComboPackUnlocked = _cursor.getColumnIndexOrThrow("isSuperComboPackUnlocked");
    final int _cursorIndexOfUltraComboPack = _cursor.getColumnIndexOrThrow("ultraComboPack");
    final int _cursorIndexOfSuperComboPack1 = _cursor.getColumnIndexOrThrow("superComboPack1");
    final int _cursorIndexOfSuperComboPack2 = _cursor.getColumnIndexOrThrow("superComboPack2");
    final int _cursorIndexOfMegaComboPack = _cursor.getColumnIndexOrThrow("megaComboPack");
    final int _cursorIndexOfPower_spin_100 = _cursor.getColumnIndexOrThrow("power_spin_100");
    final int _cursorIndexOfChristmasMapInitialized = _cursor.getColumnIndexOrThrow("christmasMapInitialized");
    final int _cursorIndexOfChristmasMap = _cursor.getColumnIndexOrThrow("christmasMap");
    final int _cursorIndexOfPower_spin_500 = _cursor.getColumnIndexOrThrow("power_spin_500");
    final int _cursorIndexOfNudge_hold_200 = _cursor.getColumnIndexOrThrow("nudge_hold_200");
    final int _cursorIndexOfNudge_hold_400 = _cursor.getColumnIndexOrThrow("nudge_hold_400");
    final int _cursorIndexOfIsSuperjackpotUnlocked = _cursor.getColumnIndexOrThrow("isSuperjackpotUnlocked");
    final int _cursorIndexOfIsSuperjackpotUpgraded = _cursor.getColumnIndexOrThrow("isSuperjackpotUpgraded");
    final int _cursorIndexOfIsLobbyModeOn = _cursor.getColumnIndexOrThrow("isLobbyModeOn");
    final int _cursorIndexOfIsOriginalClassicSlotUnlocked = _cursor.getColumnIndexOrThrow("isOriginalClassicSlotUnlocked");
    final int _cursorIndexOfIsOceanTreasureClassicSlotsUnlocked = _cursor.getColumnIndexOrThrow("isOceanTreasureClassicSlotsUnlocked");
    final int _cursorIndexOfIsSinCityClassicSlotsUnlocked = _cursor.getColumnIndexOrThrow("isSinCityClassicSlotsUnlocked");
    final int _cursorIndexOfIsJulyFourClassicSlotsUnlocked = _cursor.getColumnIndexOrThrow("isJulyFourClassicSlotsUnlocked");
    final int _cursorIndexOfIsHalloweenClassicSlotsUnlocked = _cursor.getColumnIndexOrThrow("isHalloweenClassicSlotsUnlocked");
    final int _cursorIndexOfIsSportsClassicSlotsUnlocked = _cursor.getColumnIndexOrThrow("isSportsClassicSlotsUnlocked");
    final int _cursorIndexOfIsGirlsNightOutClassicSlotsUnlocked = _cursor.getColumnIndexOrThrow("isGirlsNightOutClassicSlotsUnlocked");
    final int _cursorIndexOfIsRaceClassicSlotsUnlocked = _cursor.getColumnIndexOrThrow("isRaceClassicSlotsUnlocked");
    final int _cursorIndexOfIsValentineClassicSlotsUnlocked = _cursor.getColumnIndexOrThrow("isValentineClassicSlotsUnlocked");
    final int _cursorIndexOfIsChristmasClassicSlotsUnlocked = _cursor.getColumnIndexOrThrow("isChristmasClassicSlotsUnlocked");
    final int _cursorIndexOfIsFarmTownVideoSlotsUnlocked = _cursor.getColumnIndexOrThrow("isFarmTownVideoSlotsUnlocked");
    final int _cursorIndexOfIsCarnivalPartyVideoSlotsUnlocked = _cursor.getColumnIndexOrThrow("isCarnivalPartyVideoSlotsUnlocked");
    final int _cursorIndexOfIsFruitSafariVideoSlotsUnlocked = _cursor.getColumnIndexOrThrow("isFruitSafariVideoSlotsUnlocked");
    final int _cursorIndexOfIsAquaRushVideoSlotsUnlocked = _cursor.getColumnIndexOrThrow("isAquaRushVideoSlotsUnlocked");
    final int _cursorIndexOfOriginalClassicSlotsBetValue = _cursor.getColumnIndexOrThrow("originalClassicSlotsBetValue");
    final int _cursorIndexOfOceanTreasureClassicSlotsBetValue = _cursor.getColumnIndexOrThrow("oceanTreasureClassicSlotsBetValue");
    final int _cursorIndexOfSinCityClassicSlotsBetValue = _cursor.getColumnIndexOrThrow("sinCityClassicSlotsBetValue");
    final int _cursorIndexOfJulyFourClassicSlotsBetValue = _cursor.getColumnIndexOrThrow("julyFourClassicSlotsBetValue");
    final int _cursorIndexOfHalloweenClassicSlotsBetValue = _cursor.getColumnIndexOrThrow("halloweenClassicSlotsBetValue");
    final int _cursorIndexOfSportsClassicSlotsBetValue = _cursor.getColumnIndexOrThrow("sportsClassicSlotsBetValue");
    final int _cursorIndexOfGirlsNightOutClassicSlotsBetValue = _cursor.getColumnIndexOrThrow("girlsNightOutClassicSlotsBetValue");
    final int _cursorIndexOfRaceClassicSlotsBetValue = _cursor.getColumnIndexOrThrow("raceClassicSlotsBetValue");
    final int _cursorIndexOfValentineClassicSlotsBetValue = _cursor.getColumnIndexOrThrow("valentineClassicSlotsBetValue");
    final int _cursorIndexOfChristmasClassicSlotsBetValue = _cursor.getColumnIndexOrThrow("christmasClassicSlotsBetValue");
    final int _cursorIndexOfFarmTownVideoSlotsBetValue = _cursor.getColumnIndexOrThrow("farmTownVideoSlotsBetValue");
    final int _cursorIndexOfCarnivalPartyVideoSlotsBetValue = _cursor.getColumnIndexOrThrow("carnivalPartyVideoSlotsBetValue");
    final int _cursorIndexOfFruitSafariVideoSlotsBetValue = _cursor.getColumnIndexOrThrow("fruitSafariVideoSlotsBetValue");
    final int _cursorIndexOfAquaRushVideoSlotsBetValue = _cursor.getColumnIndexOrThrow("aquaRushVideoSlotsBetValue");
    final int _cursorIndexOfOriginalClassicSlotsNumberOfLines = _cursor.getColumnIndexOrThrow("originalClassicSlotsNumberOfLines");
    final int _cursorIndexOfOceanTreasureClassicSlotsNumberOfLines = _cursor.getColumnIndexOrThrow("oceanTreasureClassicSlotsNumberOfLines");
    final int _cursorIndexOfSinCityClassicSlotsNumberOfLines = _cursor.getColumnIndexOrThrow("sinCityClassicSlotsNumberOfLines");
    final int _cursorIndexOfJulyFourClassicSlotsNumberOfLines = _cursor.getColumnIndexOrThrow("julyFourClassicSlotsNumberOfLines");
    final int _cursorIndexOfHalloweenClassicSlotsNumberOfLines = _cursor.getColumnIndexOrThrow("halloweenClassicSlotsNumberOfLines");
    final int _cursorIndexOfSportsClassicSlotsNumberOfLines = _cursor.getColumnIndexOrThrow("sportsClassicSlotsNumberOfLines");
    final int _cursorIndexOfGirlsNightOutClassicSlotsNumberOfLines = _cursor.getColumnIndexOrThrow("girlsNightOutClassicSlotsNumberOfLines");
    final int _cursorIndexOfRaceClassicSlotsNumberOfLines = _cursor.getColumnIndexOrThrow("raceClassicSlotsNumberOfLines");
    final int _cursorIndexOfValentineClassicSlotsNumberOfLines = _cursor.getColumnIndexOrThrow("valentineClassicSlotsNumberOfLines");
    final int _cursorIndexOfChristmasClassicSlotsNumberOfLines = _cursor.getColumnIndexOrThrow("christmasClassicSlotsNumberOfLines");
    final int _cursorIndexOfFarmTownVideoSlotsNumberOfLines = _cursor.getColumnIndexOrThrow("farmTownVideoSlotsNumberOfLines");
    final int _cursorIndexOfCarnivalPartyVideoSlotsNumberOfLines = _cursor.getColumnIndexOrThrow("carnivalPartyVideoSlotsNumberOfLines");
    final int _cursorIndexOfFruitSafariVideoSlotsNumberOfLines = _cursor.getColumnIndexOrThrow("fruitSafariVideoSlotsNumberOfLines");
    final int _cursorIndexOfAquaRushVideoSlotsNumberOfLines = _cursor.getColumnIndexOrThrow("aquaRushVideoSlotsNumberOfLines");
    final int _cursorIndexOfIsMusicOn = _cursor.getColumnIndexOrThrow("isMusicOn");
    final int _cursorIndexOfIsLocalNotificationOn = _cursor.getColumnIndexOrThrow("isLocalNotificationOn");
    final int _cursorIndexOfIsAudioOn = _cursor.getColumnIndexOrThrow("isAudioOn");
    final int _cursorIndexOfIsGooglePlusShareDone = _cursor.getColumnIndexOrThrow("isGooglePlusShareDone");
    final int _cursorIndexOfIsRateUsOnPlayStoreDone = _cursor.getColumnIndexOrThrow("isRateUsOnPlayStoreDone");
    final int _cursorIndexOfPowerSpinCounter = _cursor.getColumnIndexOrThrow("powerSpinCounter");
    final int _cursorIndexOfShowPowerSpinPopup = _cursor.getColumnIndexOrThrow("showPowerSpinPopup");
    final int _cursorIndexOfUsersXP = _cursor.getColumnIndexOrThrow("usersXP");
    final int _cursorIndexOfIsFacebookLikeDone = _cursor.getColumnIndexOrThrow("isFacebookLikeDone");
    final int _cursorIndexOfIsFacebookShareDone = _cursor.getColumnIndexOrThrow("isFacebookShareDone");
    final int _cursorIndexOfNudgeHoldTotalCount = _cursor.getColumnIndexOrThrow("nudgeHoldTotalCount");
    final int _cursorIndexOfNudgeHoldTotalUsedCount = _cursor.getColumnIndexOrThrow("nudgeHoldTotalUsedCount");
    final int _cursorIndexOfNumberOfTimesLeaderBoardPopUpShown = _cursor.getColumnIndexOrThrow("numberOfTimesLeaderBoardPopUpShown");
    final int _cursorIndexOfJackpotCounter = _cursor.getColumnIndexOrThrow("jackpotCounter");
    final int _cursorIndexOfFreeSpinCounter = _cursor.getColumnIndexOrThrow("freeSpinCounter");
    final int _cursorIndexOfSuperJackpotCounter = _cursor.getColumnIndexOrThrow("superJackpotCounter");
    final int _cursorIndexOfSuperSundayBonusCounter = _cursor.getColumnIndexOrThrow("superSundayBonusCounter");
    final int _cursorIndexOfThreeInARowCounter = _cursor.getColumnIndexOrThrow("threeInARowCounter");
    final int _cursorIndexOfSuperJackpotValue = _cursor.getColumnIndexOrThrow("superJackpotValue");
    final int _cursorIndexOfOriginalSpinCounter = _cursor.getColumnIndexOrThrow("originalSpinCounter");
    final int _cursorIndexOfSuperDerbyNumberOfGamesPlayedCounter = _cursor.getColumnIndexOrThrow("superDerbyNumberOfGamesPlayedCounter");
    final int _cursorIndexOfJokerPokerNumberOfGamesPlayedCounter = _cursor.getColumnIndexOrThrow("jokerPokerNumberOfGamesPlayedCounter");
    final int _cursorIndexOfBonusPokerNumberOfGamesPlayedCounter = _cursor.getColumnIndexOrThrow("bonusPokerNumberOfGamesPlayedCounter");
    final int _cursorIndexOfLPOGNumberOfGamesPlayedCounter = _cursor.getColumnIndexOrThrow("LPOGNumberOfGamesPlayedCounter");
    final int _cursorIndexOfLastAwardedSuperSunday = _cursor.getColumnIndexOrThrow("lastAwardedSuperSunday");
    final int _cursorIndexOfNumberOfSpinFromBeginningCounter = _cursor.getColumnIndexOrThrow("numberOfSpinFromBeginningCounter");
    final int _cursorIndexOfDailyBonusCounter = _cursor.getColumnIndexOrThrow("dailyBonusCounter");
    final int _cursorIndexOfDateOfMonday = _cursor.getColumnIndexOrThrow("dateOfMonday");
    final int _cursorIndexOfMilliSecondsPlayedOnDay0 = _cursor.getColumnIndexOrThrow("milliSecondsPlayedOnDay0");
    final int _cursorIndexOfMilliSecondsPlayedOnDay1 = _cursor.getColumnIndexOrThrow("milliSecondsPlayedOnDay1");
    final int _cursorIndexOfMilliSecondsPlayedOnDay2 = _cursor.getColumnIndexOrThrow("milliSecondsPlayedOnDay2");
    final int _cursorIndexOfMilliSecondsPlayedOnDay3 = _cursor.getColumnIndexOrThrow("milliSecondsPlayedOnDay3");
    final int _cursorIndexOfMilliSecondsPlayedOnDay4 = _cursor.getColumnIndexOrThrow("milliSecondsPlayedOnDay4");
    final int _cursorIndexOfMilliSecondsPlayedOnDay5 = _cursor.getColumnIndexOrThrow("milliSecondsPlayedOnDay5");
    final int _cursorIndexOfMilliSecondsPlayedOnDay6 = _cursor.getColumnIndexOrThrow("milliSecondsPlayedOnDay6");
    final int _cursorIndexOfNumberOfDaysPlayedForThreeInARow = _cursor.getColumnIndexOrThrow("NumberOfDaysPlayedForThreeInARow");
    final int _cursorIndexOfLastDatePlayed = _cursor.getColumnIndexOrThrow("lastDatePlayed");
    final int _cursorIndexOfLastWeekPlayed = _cursor.getColumnIndexOrThrow("lastWeekPlayed");
    final int _cursorIndexOfLastMonthPlayed = _cursor.getColumnIndexOrThrow("lastMonthPlayed");
    final int _cursorIndexOfLastPlayedForFiveMinutes = _cursor.getColumnIndexOrThrow("lastPlayedForFiveMinutes");
    final int _cursorIndexOfLastMessageTimestamp = _cursor.getColumnIndexOrThrow("lastMessageTimestamp");
    final int _cursorIndexOfLastToastShownOn = _cursor.getColumnIndexOrThrow("lastToastShownOn");
    final int _cursorIndexOfMilliSecondsPlayedToday = _cursor.getColumnIndexOrThrow("milliSecondsPlayedToday");
    final int _cursorIndexOfMilliSecondsPlayedLastDay = _cursor.getColumnIndexOrThrow("milliSecondsPlayedLastDay");
    final int _cursorIndexOfLastDateThreeInARowAwarded = _cursor.getColumnIndexOrThrow("lastDateThreeInARowAwarded");
    final int _cursorIndexOfMaxDatePlayed = _cursor.getColumnIndexOrThrow("maxDatePlayed");
    final int _cursorIndexOfDerbyTrialsUsedCounter = _cursor.getColumnIndexOrThrow("derbyTrialsUsedCounter");
    final int _cursorIndexOfPokerTrialsUsedCounter = _cursor.getColumnIndexOrThrow("pokerTrialsUsedCounter");
    final int _cursorIndexOfMinigamesLockedOnReels = _cursor.getColumnIndexOrThrow("minigamesLockedOnReels");
    final int _cursorIndexOfCoins_100_purchases = _cursor.getColumnIndexOrThrow("coins_100_purchases");
    final int _cursorIndexOfCoins_500_purchases = _cursor.getColumnIndexOrThrow("coins_500_purchases");
    final int _cursorIndexOfNewVersionNotificationCounter = _cursor.getColumnIndexOrThrow("newVersionNotificationCounter");
    final int _cursorIndexOfLastRateNotificationId = _cursor.getColumnIndexOrThrow("lastRateNotificationId");
    final int _cursorIndexOfRateNotificationCounter = _cursor.getColumnIndexOrThrow("rateNotificationCounter");
    final int _cursorIndexOfLastFreeCoinsNotificationId = _cursor.getColumnIndexOrThrow("lastFreeCoinsNotificationId");
    final int _cursorIndexOfLastShownRateNotification = _cursor.getColumnIndexOrThrow("lastShownRateNotification");
    final int _cursorIndexOfMagicCardNumberOfGamesPlayedCounter = _cursor.getColumnIndexOrThrow("magicCardNumberOfGamesPlayedCounter");
    final int _cursorIndexOfSuperSpinnerNumberOfGamesPlayedCounter = _cursor.getColumnIndexOrThrow("superSpinnerNumberOfGamesPlayedCounter");
    final int _cursorIndexOfJacksOrBetterNumberOfGamesPlayedCounter = _cursor.getColumnIndexOrThrow("jacksOrBetterNumberOfGamesPlayedCounter");
    final int _cursorIndexOfTensOrBetterNumberOfGamesPlayedCounter = _cursor.getColumnIndexOrThrow("tensOrBetterNumberOfGamesPlayedCounter");
    final int _cursorIndexOfDoubleBonusPokerNumberOfGamesPlayedCounter = _cursor.getColumnIndexOrThrow("doubleBonusPokerNumberOfGamesPlayedCounter");
    final int _cursorIndexOfDoubleDoubleBonusPokerNumberOfGamesPlayedCounter = _cursor.getColumnIndexOrThrow("doubleDoubleBonusPokerNumberOfGamesPlayedCounter");
    final int _cursorIndexOfDeucesWildNumberOfGamesPlayedCounter = _cursor.getColumnIndexOrThrow("deucesWildNumberOfGamesPlayedCounter");
    final int _cursorIndexOfTurkeySmashNumberOfGamesPlayedCounter = _cursor.getColumnIndexOrThrow("turkeySmashNumberOfGamesPlayedCounter");
    final int _cursorIndexOfCasinoWarNumberOfGamesPlayedCounter = _cursor.getColumnIndexOrThrow("casinoWarNumberOfGamesPlayedCounter");
    final int _cursorIndexOfBingo55NumberOfGamesPlayedCounter = _cursor.getColumnIndexOrThrow("bingo55NumberOfGamesPlayedCounter");
    final int _cursorIndexOfJackpotScore = _cursor.getColumnIndexOrThrow("jackpotScore");
    final int _cursorIndexOfFreeSpinScore = _cursor.getColumnIndexOrThrow("freeSpinScore");
    final int _cursorIndexOfSuperJackpotScore = _cursor.getColumnIndexOrThrow("superJackpotScore");
    final int _cursorIndexOfThreeInARowScore = _cursor.getColumnIndexOrThrow("threeInARowScore");
    final int _cursorIndexOfSuperSundayScore = _cursor.getColumnIndexOrThrow("superSundayScore");
    final int _cursorIndexOfFivehunderedSpinsScore = _cursor.getColumnIndexOrThrow("fivehunderedSpinsScore");
    final int _cursorIndexOfSuperDerbyScore = _cursor.getColumnIndexOrThrow("superDerbyScore");
    final int _cursorIndexOfLpogScore = _cursor.getColumnIndexOrThrow("lpogScore");
    final int _cursorIndexOfScratchCardScore = _cursor.getColumnIndexOrThrow("scratchCardScore");
    final int _cursorIndexOfSuperSpinnerScore = _cursor.getColumnIndexOrThrow("superSpinnerScore");
    final int _cursorIndexOfJacksOrBetterScore = _cursor.getColumnIndexOrThrow("jacksOrBetterScore");
    final int _cursorIndexOfTensOrBetterScore = _cursor.getColumnIndexOrThrow("tensOrBetterScore");
    final int _cursorIndexOfJokerPokerScore = _cursor.getColumnIndexOrThrow("jokerPokerScore");
    final int _cursorIndexOfBonusPokerScore = _cursor.getColumnIndexOrThrow("bonusPokerScore");
    final int _cursorIndexOfDoubleBonusPokerScore = _cursor.getColumnIndexOrThrow("doubleBonusPokerScore");
    final int _cursorIndexOfDoubleDoubleBonusPokerScore = _cursor.getColumnIndexOrThrow("doubleDoubleBonusPokerScore");
    final int _cursorIndexOfDeuceswildScore = _cursor.getColumnIndexOrThrow("deuceswildScore");
    final int _cursorIndexOfTurkeySmashScore = _cursor.getColumnIndexOrThrow("turkeySmashScore");
    final int _cursorIndexOfCasinoWarScore = _cursor.getColumnIndexOrThrow("casinoWarScore");
    final int _cursorIndexOfBingo55Score = _cursor.getColumnIndexOrThrow("bingo55Score");
    final int _cursorIndexOfCurrentSlots = _cursor.getColumnIndexOrThrow("currentSlots");
    final int _cursorIndexOfPowerSpinLeftCounter = _cursor.getColumnIndexOrThrow("powerSpinLeftCounter");
    final int _cursorIndexOfConfigString = _cursor.getColumnIndexOrThrow("configString");
    final int _cursorIndexOfBonusStateArray = _cursor.getColumnIndexOrThrow("bonusStateArray");
    final int _cursorIndexOfSuperSundayStateArray = _cursor.getColumnIndexOrThrow("superSundayStateArray");
    // The object is created with its no-argument constructor, and then every stored field is
    // overwritten from the row. Any default that constructor sets is replaced, even for NULL
    // columns, which arrive as null for strings and 0 for numbers.
    _entity = new UserProfileBackup();
    // devId is copied without conversion; a NULL column gives null, which delete() will not be
    // able to match later.
    _entity.devId = _cursor.getString(_cursorIndexOfDevId);
    // Flags are read as ints and become true for any nonzero value. A stored 2 or -1 reads as
    // true, while a NULL column, which getInt returns as 0, reads as false.
    final boolean _tmpDataLoadedFromRoom;
    final int _tmp;
    _tmp = _cursor.getInt(_cursorIndexOfDataLoadedFromRoom);
    _tmpDataLoadedFromRoom = _tmp != 0;
    _entity.dataLoadedFromRoom = _tmpDataLoadedFromRoom;
    // coins and chips come back through getLong, the counterpart of the bindLong that wrote them,
    // so the full 64-bit value is kept.
    _entity.coins = _cursor.getLong(_cursorIndexOfCoins);
    _entity.chips = _cursor.getLong(_cursorIndexOfChips);
    _entity.userName = _cursor.getString(_cursorIndexOfUserName);
    _entity.countryCode = _cursor.getString(_cursorIndexOfCountryCode);
    // userCurrentLevel is read with getInt although it was written with bindLong. Values inside
    // the 32-bit range come back unchanged; the reader takes nothing wider.
    _entity.userCurrentLevel = _cursor.getInt(_cursorIndexOfUserCurrentLevel);
    final boolean _tmpIsHacker;
    final int _tmp_1;
    _tmp_1 = _cursor.getInt(_cursorIndexOfIsHacker);
    _tmpIsHacker = _tmp_1 != 0;
    _entity.isHacker = _tmpIsHacker;
    _entity.dailyScore = _cursor.getLong(_cursorIndexOfDailyScore);
    _entity.weeklyScore = _cursor.getLong(_cursorIndexOfWeeklyScore);
    _entity.monthlyScore = _cursor.getLong(_cursorIndexOfMonthlyScore);
    _entity.allTimeScore = _cursor.getLong(_cursorIndexOfAllTimeScore);
    _entity.netWorthInCash = _cursor.getLong(_cursorIndexOfNetWorthInCash);
    _entity.cashInHand = _cursor.getLong(_cursorIndexOfCashInHand);
    _entity.purchasedValueInCash = _cursor.getLong(_cursorIndexOfPurchasedValueInCash);
    final boolean _tmpIsAdsUnlocked;
    final int _tmp_2;
    _tmp_2 = _cursor.getInt(_cursorIndexOfIsAdsUnlocked);
    _tmpIsAdsUnlocked = _tmp_2 != 0;
    _entity.isAdsUnlocked = _tmpIsAdsUnlocked;
    final boolean _tmpIsMinigamesOnReelsUnlocked;
    final int _tmp_3;
    _tmp_3 = _cursor.getInt(_cursorIndexOfIsMinigamesOnReelsUnlocked);
    _tmpIsMinigamesOnReelsUnlocked = _tmp_3 != 0;
    _entity.isMinigamesOnReelsUnlocked = _tmpIsMinigamesOnReelsUnlocked;
    final boolean _tmpIsMinigamesOnSpinsUnlocked;
    final int _tmp_4;
    _tmp_4 = _cursor.getInt(_cursorIndexOfIsMinigamesOnSpinsUnlocked);
    _tmpIsMinigamesOnSpinsUnlocked = _tmp_4 != 0;
    _entity.isMinigamesOnSpinsUnlocked = _tmpIsMinigamesOnSpinsUnlocked;
    final boolean _tmpIsSkinsUnlocked;
    final int _tmp_5;
    _tmp_5 = _cursor.getInt(_cursorIndexOfIsSkinsUnlocked);
    _tmpIsSkinsUnlocked = _tmp_5 != 0;
    _entity.isSkinsUnlocked = _tmpIsSkinsUnlocked;
    // inGameMessagingJSON returns as the exact string that was stored, or null for a NULL column.
    _entity.inGameMessagingJSON = _cursor.getString(_cursorIndexOfInGameMessagingJSON);
    final boolean _tmpIsClassicMachinesUnlocked;
    final int _tmp_6;
    _tmp_6 = _cursor.getInt(_cursorIndexOfIsClassicMachinesUnlocked);
    _tmpIsClassicMachinesUnlocked = _tmp_6 != 0;
    _entity.isClassicMachinesUnlocked = _tmpIsClassicMachinesUnlocked;
    final boolean _tmpIsVideoSlotsMachinesUnlocked;
    final int _tmp_7;
    _tmp_7 = _cursor.getInt(_cursorIndexOfIsVideoSlotsMachinesUnlocked);
    _tmpIsVideoSlotsMachinesUnlocked = _tmp_7 != 0;
    _entity.isVideoSlotsMachinesUnlocked = _tmpIsVideoSlotsMachinesUnlocked;
    final boolean _tmpIsWorldTravellerBadgeShown;
    final int _tmp_8;
    _tmp_8 = _cursor.getInt(_cursorIndexOfIsWorldTravellerBadgeShown);
    _tmpIsWorldTravellerBadgeShown = _tmp_8 != 0;
    _entity.isWorldTravellerBadgeShown = _tmpIsWorldTravellerBadgeShown;
    // A NULL emporiumMyCollection column reaches getHashMapfromString as a null string. Whether
    // that becomes null or an empty map is decided by the converter, not by this reader.
    final String _tmp_9;
    _tmp_9 = _cursor.getString(_cursorIndexOfEmporiumMyCollection);
    _entity.emporiumMyCollection = HashMapIntegerIntegerConverter.getHashMapfromString(_tmp_9);
    _entity.emporiumVersionNumber = _cursor.getInt(_cursorIndexOfEmporiumVersionNumber);
    _entity.christmasSuperSpinnerNumberOfGamesPlayedCounter = _cursor.getInt(_cursorIndexOfChristmasSuperSpinnerNumberOfGamesPlayedCounter);
    final boolean _tmpIsProKey;
    final int _tmp_10;
    _tmp_10 = _cursor.getInt(_cursorIndexOfIsProKey);
    _tmpIsProKey = _tmp_10 != 0;
    _entity.isProKey = _tmpIsProKey;
    // PREFS_PAYLOAD_KEY and the server date and time strings after it are copied exactly as
    // stored, with no parsing. Their textual form is whatever the write path received.
    _entity.PREFS_PAYLOAD_KEY = _cursor.getString(_cursorIndexOfPREFS_PAYLOAD_KEY);
    _entity.dayOnServer = _cursor.getString(_cursorIndexOfDayOnServer);
    _entity.monthOnServer = _cursor.getString(_cursorIndexOfMonthOnServer);
    _entity.yearOnServer = _cursor.getString(_cursorIndexOfYearOnServer);
    _entity.weekNumberOnServer = _cursor.getString(_cursorIndexOfWeekNumberOnServer);
    _entity.dateOnServer = _cursor.getString(_cursorIndexOfDateOnServer);
    _entity.timeOnServerInMilliseconds = _cursor.getString(_cursorIndexOfTimeOnServerInMilliseconds);
    _entity.localTimeInMilliseconds = _cursor.getString(_cursorIndexOfLocalTimeInMilliseconds);
    final boolean _tmpIsShowUpgradePopup;
    final int _tmp_11;
    _tmp_11 = _cursor.getInt(_cursorIndexOfIsShowUpgradePopup);
    _tmpIsShowUpgradePopup = _tmp_11 != 0;
    _entity.isShowUpgradePopup = _tmpIsShowUpgradePopup;
    final boolean _tmpSponserPayTransationId;
    final int _tmp_12;
    _tmp_12 = _cursor.getInt(_cursorIndexOfSponserPayTransationId);
    _tmpSponserPayTransationId = _tmp_12 != 0;
    _entity.sponserPayTransationId = _tmpSponserPayTransationId;
    final boolean _tmpIsAppLicenseVerificationOK;
    final int _tmp_13;
    _tmp_13 = _cursor.getInt(_cursorIndexOfIsAppLicenseVerificationOK);
    _tmpIsAppLicenseVerificationOK = _tmp_13 != 0;
    _entity.isAppLicenseVerificationOK = _tmpIsAppLicenseVerificationOK;
    // powerUptwiceMutliplierTimerTime comes back through getInt, while rioTurkeySmashScore on the
    // next line uses getLong. Each getter must match how the field's value range is meant to
    // survive storage.
    _entity.powerUptwiceMutliplierTimerTime = _cursor.getInt(_cursorIndexOfPowerUptwiceMutliplierTimerTime);
    _entity.rioTurkeySmashScore = _cursor.getLong(_cursorIndexOfRioTurkeySmashScore);
    final boolean _tmpIsRioUpdateActive;
    final int _tmp_14;
    _tmp_14 = _cursor.getInt(_cursorIndexOfIsRioUpdateActive);
    _tmpIsRioUpdateActive = _tmp_14 != 0;
    _entity.isRioUpdateActive = _tmpIsRioUpdateActive;
    final boolean _tmpIsSpecialEventUpdateActive;
    final int _tmp_15;
    _tmp_15 = _cursor.getInt(_cursorIndexOfIsSpecialEventUpdateActive);
    _tmpIsSpecialEventUpdateActive = _tmp_15 != 0;
    _entity.isSpecialEventUpdateActive = _tmpIsSpecialEventUpdateActive;
    final boolean _tmpIsSpecialEventUpdateShownOnce;
    final int _tmp_16;
    _tmp_16 = _cursor.getInt(_cursorIndexOfIsSpecialEventUpdateShownOnce);
    _tmpIsSpecialEventUpdateShownOnce = _tmp_16 != 0;
    _entity.isSpecialEventUpdateShownOnce = _tmpIsSpecialEventUpdateShownOnce;
    final boolean _tmpIsSpecialEventUpdateShownOnceOnMinigames;
    final int _tmp_17;
    _tmp_17 = _cursor.getInt(_cursorIndexOfIsSpecialEventUpdateShownOnceOnMinigames);
    _tmpIsSpecialEventUpdateShownOnceOnMinigames = _tmp_17 != 0;
    _entity.isSpecialEventUpdateShownOnceOnMinigames = _tmpIsSpecialEventUpdateShownOnceOnMinigames;
    final boolean _tmpHasWhatsNewPopupBeenShownToday;
    final int _tmp_18;
    _tmp_18 = _cursor.getInt(_cursorIndexOfHasWhatsNewPopupBeenShownToday);
    _tmpHasWhatsNewPopupBeenShownToday = _tmp_18 != 0;
    _entity.hasWhatsNewPopupBeenShownToday = _tmpHasWhatsNewPopupBeenShownToday;
    final boolean _tmpIsHalloweenUpdateActive;
    final int _tmp_19;
    _tmp_19 = _cursor.getInt(_cursorIndexOfIsHalloweenUpdateActive);
    _tmpIsHalloweenUpdateActive = _tmp_19 != 0;
    _entity.isHalloweenUpdateActive = _tmpIsHalloweenUpdateActive;
    // The daily bonus enum array is rebuilt by the same converter instance that bind used, so both
    // directions of the conversion live in one object.
    final String _tmp_20;
    _tmp_20 = _cursor.getString(_cursorIndexOfDailyBonusStateArray);
    _entity.dailyBonusStateArray = __enumTypeConverter.convertStringToEnumArray(_tmp_20);
    // getHashMapListOfSlotsFromString must parse the exact format that
    // getStringFromListOfSlotsHashMap wrote. A NULL column reaches it as a null string.
    final String _tmp_21;
    _tmp_21 = _cursor.getString(_cursorIndexOfMFreeSpinsLeftCountHashMap);
    _entity.mFreeSpinsLeftCountHashMap = HashMapListOfSlotsTypeConverter.getHashMapListOfSlotsFromString(_tmp_21);
    final boolean _tmpWhatsNewPopUpSeen;
    final int _tmp_22;
    _tmp_22 = _cursor.getInt(_cursorIndexOfWhatsNewPopUpSeen);
    _tmpWhatsNewPopUpSeen = _tmp_22 != 0;
    _entity.WhatsNewPopUpSeen = _tmpWhatsNewPopUpSeen;
    final boolean _tmpHasDailyBonusBeenAwardedForToday;
    final int _tmp_23;
    _tmp_23 = _cursor.getInt(_cursorIndexOfHasDailyBonusBeenAwardedForToday);
    _tmpHasDailyBonusBeenAwardedForToday = _tmp_23 != 0;
    _entity.hasDailyBonusBeenAwardedForToday = _tmpHasDailyBonusBeenAwardedForToday;
    final boolean _tmpIsConfigFetched;
    final int _tmp_24;
    _tmp_24 = _cursor.getInt(_cursorIndexOfIsConfigFetched);
    _tmpIsConfigFetched = _tmp_24 != 0;
    _entity.isConfigFetched = _tmpIsConfigFetched;
    // The achievement step counts and the gambler counter are read with getInt, in the same order
    // in which bind wrote them at positions 52 to 61.
    _entity.hoursPlayedWithTwoXMultiplier = _cursor.getInt(_cursorIndexOfHoursPlayedWithTwoXMultiplier);
    _entity.slotKingAchievementSteps = _cursor.getInt(_cursorIndexOfSlotKingAchievementSteps);
    _entity.slotProAchievementSteps = _cursor.getInt(_cursorIndexOfSlotProAchievementSteps);
    _entity.hundredMilAchievementSteps = _cursor.getInt(_cursorIndexOfHundredMilAchievementSteps);
    _entity.twoFiftyMilAchievementSteps = _cursor.getInt(_cursorIndexOfTwoFiftyMilAchievementSteps);
    _entity.fiveHundredMilAchievementSteps = _cursor.getInt(_cursorIndexOfFiveHundredMilAchievementSteps);
    _entity.billionaireClubAchievementSteps = _cursor.getInt(_cursorIndexOfBillionaireClubAchievementSteps);
    _entity.billionaireBabyAchievementSteps = _cursor.getInt(_cursorIndexOfBillionaireBabyAchievementSteps);
    _entity.multiBillionaireAchievementSteps = _cursor.getInt(_cursorIndexOfMultiBillionaireAchievementSteps);
    _entity.gamblerAchievementCounter = _cursor.getInt(_cursorIndexOfGamblerAchievementCounter);
    // The three achievement lists are parsed one by one with
    // IntegerArrayListConverter.getArrayListfromString, each from its own column. No check here
    // relates the full, locked and unlocked lists.
    final String _tmp_25;
    _tmp_25 = _cursor.getString(_cursorIndexOfAllAchievementsArrayList);
    _entity.allAchievementsArrayList = IntegerArrayListConverter.getArrayListfromString(_tmp_25);
    final String _tmp_26;
    _tmp_26 = _cursor.getString(_cursorIndexOfLockedAchievementsArrayList);
    _entity.lockedAchievementsArrayList = IntegerArrayListConverter.getArrayListfromString(_tmp_26);
    final String _tmp_27;
    _tmp_27 = _cursor.getString(_cursorIndexOfUnlockedAchievementsArrayList);
    _entity.unlockedAchievementsArrayList = IntegerArrayListConverter.getArrayListfromString(_tmp_27);
    _entity.twoXMultiplierTimeLeft = _cursor.getLong(_cursorIndexOfTwoXMultiplierTimeLeft);
    _entity.spiderSquishCounter = _cursor.getInt(_cursorIndexOfSpiderSquishCounter);
    // lastTimeConfigFetchedTimeStamp and versionNumber come back as the strings that were stored,
    // or null.
    _entity.lastTimeConfigFetchedTimeStamp = _cursor.getString(_cursorIndexOfLastTimeConfigFetchedTimeStamp);
    _entity.versionNumber = _cursor.getString(_cursorIndexOfVersionNumber);
    final boolean _tmpHasJulyFourPopupBeenShownToday;
    final int _tmp_28;
    _tmp_28 = _cursor.getInt(_cursorIndexOfHasJulyFourPopupBeenShownToday);
    _tmpHasJulyFourPopupBeenShownToday = _tmp_28 != 0;
    _entity.hasJulyFourPopupBeenShownToday = _tmpHasJulyFourPopupBeenShownToday;
    final boolean _tmpHasTryNowButtonBeenClickedOnce;
    final int _tmp_29;
    _tmp_29 = _cursor.getInt(_cursorIndexOfHasTryNowButtonBeenClickedOnce);
    _tmpHasTryNowButtonBeenClickedOnce = _tmp_29 != 0;
    _entity.hasTryNowButtonBeenClickedOnce = _tmpHasTryNowButtonBeenClickedOnce;
    final boolean _tmpHasJulyFourExpiryPopupBeenShownOnce;
    final int _tmp_30;
    _tmp_30 = _cursor.getInt(_cursorIndexOfHasJulyFourExpiryPopupBeenShownOnce);
    _tmpHasJulyFourExpiryPopupBeenShownOnce = _tmp_30 != 0;
    _entity.hasJulyFourExpiryPopupBeenShownOnce = _tmpHasJulyFourExpiryPopupBeenShownOnce;
    final boolean _tmpIsJulyFourSpecialSkinEnabled;
    final int _tmp_31;
    _tmp_31 = _cursor.getInt(_cursorIndexOfIsJulyFourSpecialSkinEnabled);
    _tmpIsJulyFourSpecialSkinEnabled = _tmp_31 != 0;
    _entity.isJulyFourSpecialSkinEnabled = _tmpIsJulyFourSpecialSkinEnabled;
    final boolean _tmpIsJulyFourSpecialSkinBought;
    final int _tmp_32;
    _tmp_32 = _cursor.getInt(_cursorIndexOfIsJulyFourSpecialSkinBought);
    _tmpIsJulyFourSpecialSkinBought = _tmp_32 != 0;
    _entity.isJulyFourSpecialSkinBought = _tmpIsJulyFourSpecialSkinBought;
    final boolean _tmpTwicePayoutFor1HourOnReels;
    final int _tmp_33;
    _tmp_33 = _cursor.getInt(_cursorIndexOfTwicePayoutFor1HourOnReels);
    _tmpTwicePayoutFor1HourOnReels = _tmp_33 != 0;
    _entity.twicePayoutFor1HourOnReels = _tmpTwicePayoutFor1HourOnReels;
    final boolean _tmpTwicePayoutFor2HoursOnReels;
    final int _tmp_34;
    _tmp_34 = _cursor.getInt(_cursorIndexOfTwicePayoutFor2HoursOnReels);
    _tmpTwicePayoutFor2HoursOnReels = _tmp_34 != 0;
    _entity.twicePayoutFor2HoursOnReels = _tmpTwicePayoutFor2HoursOnReels;
    final boolean _tmpTwicePayoutFor12HoursOnReels;
    final int _tmp_35;
    _tmp_35 = _cursor.getInt(_cursorIndexOfTwicePayoutFor12HoursOnReels);
    _tmpTwicePayoutFor12HoursOnReels = _tmp_35 != 0;
    _entity.twicePayoutFor12HoursOnReels = _tmpTwicePayoutFor12HoursOnReels;
    final boolean _tmpTwicePayoutFor168HoursOnReels;
    final int _tmp_36;
    _tmp_36 = _cursor.getInt(_cursorIndexOfTwicePayoutFor168HoursOnReels);
    _tmpTwicePayoutFor168HoursOnReels = _tmp_36 != 0;
    _entity.twicePayoutFor168HoursOnReels = _tmpTwicePayoutFor168HoursOnReels;
    final boolean _tmpIsChristmasUpdateEnabled;
    final int _tmp_37;
    _tmp_37 = _cursor.getInt(_cursorIndexOfIsChristmasUpdateEnabled);
    _tmpIsChristmasUpdateEnabled = _tmp_37 != 0;
    _entity.isChristmasUpdateEnabled = _tmpIsChristmasUpdateEnabled;
    _entity.christmasTotalSpinCount = _cursor.getInt(_cursorIndexOfChristmasTotalSpinCount);
    final boolean _tmpIsChristmasIntroPopupShownToday;
    final int _tmp_38;
    _tmp_38 = _cursor.getInt(_cursorIndexOfIsChristmasIntroPopupShownToday);
    _tmpIsChristmasIntroPopupShownToday = _tmp_38 != 0;
    _entity.isChristmasIntroPopupShownToday = _tmpIsChristmasIntroPopupShownToday;
    final boolean _tmpIsChristmasDaysLeftPopupShownToday;
    final int _tmp_39;
    _tmp_39 = _cursor.getInt(_cursorIndexOfIsChristmasDaysLeftPopupShownToday);
    _tmpIsChristmasDaysLeftPopupShownToday = _tmp_39 != 0;
    _entity.isChristmasDaysLeftPopupShownToday = _tmpIsChristmasDaysLeftPopupShownToday;
    _entity.christmasDailySpinCount = _cursor.getInt(_cursorIndexOfChristmasDailySpinCount);
    // christmasDailySpinAchievementState is read with BooleanArraylistTypeConverter, the partner
    // of the call used in bind. Reading it with the integer list converter would not mirror how it
    // was written.
    final String _tmp_40;
    _tmp_40 = _cursor.getString(_cursorIndexOfChristmasDailySpinAchievementState);
    _entity.christmasDailySpinAchievementState = BooleanArraylistTypeConverter.getArrayListfromString(_tmp_40);
    final boolean _tmpMDailyOptionalUpdatePopupshowedOnce;
    final int _tmp_41;
    _tmp_41 = _cursor.getInt(_cursorIndexOfMDailyOptionalUpdatePopupshowedOnce);
    _tmpMDailyOptionalUpdatePopupshowedOnce = _tmp_41 != 0;
    _entity.mDailyOptionalUpdatePopupshowedOnce = _tmpMDailyOptionalUpdatePopupshowedOnce;
    // mLoseWinningsSpinCount is a plain integer read with getInt. The flags around it use the
    // nonzero-is-true rule.
    _entity.mLoseWinningsSpinCount = _cursor.getInt(_cursorIndexOfMLoseWinningsSpinCount);
    final boolean _tmpMNeverShowOptionalUpdatePopup;
    final int _tmp_42;
    _tmp_42 = _cursor.getInt(_cursorIndexOfMNeverShowOptionalUpdatePopup);
    _tmpMNeverShowOptionalUpdatePopup = _tmp_42 != 0;
    _entity.mNeverShowOptionalUpdatePopup = _tmpMNeverShowOptionalUpdatePopup;
    final boolean _tmpIsDailyBonusNotificationAlarmTriggered;
    final int _tmp_43;
    _tmp_43 = _cursor.getInt(_cursorIndexOfIsDailyBonusNotificationAlarmTriggered);
    _tmpIsDailyBonusNotificationAlarmTriggered = _tmp_43 != 0;
    _entity.isDailyBonusNotificationAlarmTriggered = _tmpIsDailyBonusNotificationAlarmTriggered;
    final boolean _tmpIsValentineUpdateEnabled;
    final int _tmp_44;
    _tmp_44 = _cursor.getInt(_cursorIndexOfIsValentineUpdateEnabled);
    _tmpIsValentineUpdateEnabled = _tmp_44 != 0;
    _entity.isValentineUpdateEnabled = _tmpIsValentineUpdateEnabled;
    final boolean _tmpIsValentineIntroPopupShownToday;
    final int _tmp_45;
    _tmp_45 = _cursor.getInt(_cursorIndexOfIsValentineIntroPopupShownToday);
    _tmpIsValentineIntroPopupShownToday = _tmp_45 != 0;
    _entity.isValentineIntroPopupShownToday = _tmpIsValentineIntroPopupShownToday;
    // These three values go through setters rather than direct field assignment, mirroring the
    // getters used in bind. The setters run once for every row read.
    final boolean _tmpIsThreeDaysCounterAndDateSet;
    final int _tmp_46;
    _tmp_46 = _cursor.getInt(_cursorIndexOfIsThreeDaysCounterAndDateSet);
    _tmpIsThreeDaysCounterAndDateSet = _tmp_46 != 0;
    _entity.setIsThreeDaysCounterAndDateSet(_tmpIsThreeDaysCounterAndDateSet);
    _entity.setLastUpdatedDateForThreeDayBonus(_cursor.getString(_cursorIndexOfLastUpdatedDateForThreeDayBonus));
    _entity.setDaysCounterForThreeDayBonus(_cursor.getInt(_cursorIndexOfDaysCounterForThreeDayBonus));
    final boolean _tmpIsAllMachinesUnlocked;
    final int _tmp_47;
    _tmp_47 = _cursor.getInt(_cursorIndexOfIsAllMachinesUnlocked);
    _tmpIsAllMachinesUnlocked = _tmp_47 != 0;
    _entity.isAllMachinesUnlocked = _tmpIsAllMachinesUnlocked;
    final boolean _tmpIsSuperComboPackUnlocked;
    final int _tmp_48;
    _tmp_48 = _cursor.getInt(_cursorIndexOfIsSuperComboPackUnlocked);
    _tmpIsSuperComboPackUnlocked = _tmp_48 != 0;
    _entity.isSuperComboPackUnlocked = _tmpIsSuperComboPackUnlocked;
    final boolean _tmpUltraComboPack;
    final int _tmp_49;
    _tmp_49 = _cursor.getInt(_cursorIndexOfUltraComboPack);
    _tmpUltraComboPack = _tmp_49 != 0;
    _entity.ultraComboPack = _tmpUltraComboPack;
    final boolean _tmpSuperComboPack1;
    final int _tmp_50;
    _tmp_50 = _cursor.getInt(_cursorIndexOfSuperComboPack1);
    _tmpSuperComboPack1 = _tmp_50 != 0;
    _entity.superComboPack1 = _tmpSuperComboPack1;
    final boolean _tmpSuperComboPack2;
    final int _tmp_51;
    _tmp_51 = _cursor.getInt(_cursorIndexOfSuperComboPack2);
    _tmpSuperComboPack2 = _tmp_51 != 0;
    _entity.superComboPack2 = _tmpSuperComboPack2;
    final boolean _tmpMegaComboPack;
    final int _tmp_52;
    _tmp_52 = _cursor.getInt(_cursorIndexOfMegaComboPack);
    _tmpMegaComboPack = _tmp_52 != 0;
    _entity.megaComboPack = _tmpMegaComboPack;
    final boolean _tmpPower_spin_100;
    final int _tmp_53;
    _tmp_53 = _cursor.getInt(_cursorIndexOfPower_spin_100);
    _tmpPower_spin_100 = _tmp_53 != 0;
    _entity.power_spin_100 = _tmpPower_spin_100;
    final boolean _tmpChristmasMapInitialized;
    final int _tmp_54;
    _tmp_54 = _cursor.getInt(_cursorIndexOfChristmasMapInitialized);
    _tmpChristmasMapInitialized = _tmp_54 != 0;
    _entity.christmasMapInitialized = _tmpChristmasMapInitialized;
    // christmasMap is rebuilt by HashMapStringIntegerTypeConverter regardless of
    // christmasMapInitialized, so the flag and the map come back exactly as stored, consistent or
    // not.
    final String _tmp_55;
    _tmp_55 = _cursor.getString(_cursorIndexOfChristmasMap);
    _entity.christmasMap = HashMapStringIntegerTypeConverter.getHashMapfromString(_tmp_55);
    final boolean _tmpPower_spin_500;
    final int _tmp_56;
    _tmp_56 = _cursor.getInt(_cursorIndexOfPower_spin_500);
    _tmpPower_spin_500 = _tmp_56 != 0;
    _entity.power_spin_500 = _tmpPower_spin_500;
    final boolean _tmpNudge_hold_200;
    final int _tmp_57;
    _tmp_57 = _cursor.getInt(_cursorIndexOfNudge_hold_200);
    _tmpNudge_hold_200 = _tmp_57 != 0;
    _entity.nudge_hold_200 = _tmpNudge_hold_200;
    final boolean _tmpNudge_hold_400;
    final int _tmp_58;
    _tmp_58 = _cursor.getInt(_cursorIndexOfNudge_hold_400);
    _tmpNudge_hold_400 = _tmp_58 != 0;
    _entity.nudge_hold_400 = _tmpNudge_hold_400;
    final boolean _tmpIsSuperjackpotUnlocked;
    final int _tmp_59;
    _tmp_59 = _cursor.getInt(_cursorIndexOfIsSuperjackpotUnlocked);
    _tmpIsSuperjackpotUnlocked = _tmp_59 != 0;
    _entity.isSuperjackpotUnlocked = _tmpIsSuperjackpotUnlocked;
    final boolean _tmpIsSuperjackpotUpgraded;
    final int _tmp_60;
    _tmp_60 = _cursor.getInt(_cursorIndexOfIsSuperjackpotUpgraded);
    _tmpIsSuperjackpotUpgraded = _tmp_60 != 0;
    _entity.isSuperjackpotUpgraded = _tmpIsSuperjackpotUpgraded;
    final boolean _tmpIsLobbyModeOn;
    final int _tmp_61;
    _tmp_61 = _cursor.getInt(_cursorIndexOfIsLobbyModeOn);
    _tmpIsLobbyModeOn = _tmp_61 != 0;
    _entity.isLobbyModeOn = _tmpIsLobbyModeOn;
    final boolean _tmpIsOriginalClassicSlotUnlocked;
    final int _tmp_62;
    _tmp_62 = _cursor.getInt(_cursorIndexOfIsOriginalClassicSlotUnlocked);
    _tmpIsOriginalClassicSlotUnlocked = _tmp_62 != 0;
    _entity.isOriginalClassicSlotUnlocked = _tmpIsOriginalClassicSlotUnlocked;
    final boolean _tmpIsOceanTreasureClassicSlotsUnlocked;
    final int _tmp_63;
    _tmp_63 = _cursor.getInt(_cursorIndexOfIsOceanTreasureClassicSlotsUnlocked);
    _tmpIsOceanTreasureClassicSlotsUnlocked = _tmp_63 != 0;
    _entity.isOceanTreasureClassicSlotsUnlocked = _tmpIsOceanTreasureClassicSlotsUnlocked;
    final boolean _tmpIsSinCityClassicSlotsUnlocked;
    final int _tmp_64;
    _tmp_64 = _cursor.getInt(_cursorIndexOfIsSinCityClassicSlotsUnlocked);
    _tmpIsSinCityClassicSlotsUnlocked = _tmp_64 != 0;
    _entity.isSinCityClassicSlotsUnlocked = _tmpIsSinCityClassicSlotsUnlocked;
    final boolean _tmpIsJulyFourClassicSlotsUnlocked;
    final int _tmp_65;
    _tmp_65 = _cursor.getInt(_cursorIndexOfIsJulyFourClassicSlotsUnlocked);
    _tmpIsJulyFourClassicSlotsUnlocked = _tmp_65 != 0;
    _entity.isJulyFourClassicSlotsUnlocked = _tmpIsJulyFourClassicSlotsUnlocked;
    final boolean _tmpIsHalloweenClassicSlotsUnlocked;
    final int _tmp_66;
    _tmp_66 = _cursor.getInt(_cursorIndexOfIsHalloweenClassicSlotsUnlocked);
    _tmpIsHalloweenClassicSlotsUnlocked = _tmp_66 != 0;
    _entity.isHalloweenClassicSlotsUnlocked = _tmpIsHalloweenClassicSlotsUnlocked;
    final boolean _tmpIsSportsClassicSlotsUnlocked;
    final int _tmp_67;
    _tmp_67 = _cursor.getInt(_cursorIndexOfIsSportsClassicSlotsUnlocked);
    _tmpIsSportsClassicSlotsUnlocked = _tmp_67 != 0;
    _entity.isSportsClassicSlotsUnlocked = _tmpIsSportsClassicSlotsUnlocked;
    final boolean _tmpIsGirlsNightOutClassicSlotsUnlocked;
    final int _tmp_68;
    _tmp_68 = _cursor.getInt(_cursorIndexOfIsGirlsNightOutClassicSlotsUnlocked);
    _tmpIsGirlsNightOutClassicSlotsUnlocked = _tmp_68 != 0;
    _entity.isGirlsNightOutClassicSlotsUnlocked = _tmpIsGirlsNightOutClassicSlotsUnlocked;
    final boolean _tmpIsRaceClassicSlotsUnlocked;
    final int _tmp_69;
    _tmp_69 = _cursor.getInt(_cursorIndexOfIsRaceClassicSlotsUnlocked);
    _tmpIsRaceClassicSlotsUnlocked = _tmp_69 != 0;
    _entity.isRaceClassicSlotsUnlocked = _tmpIsRaceClassicSlotsUnlocked;
    final boolean _tmpIsValentineClassicSlotsUnlocked;
    final int _tmp_70;
    _tmp_70 = _cursor.getInt(_cursorIndexOfIsValentineClassicSlotsUnlocked);
    _tmpIsValentineClassicSlotsUnlocked = _tmp_70 != 0;
    _entity.isValentineClassicSlotsUnlocked = _tmpIsValentineClassicSlotsUnlocked;
    final boolean _tmpIsChristmasClassicSlotsUnlocked;
    final int _tmp_71;
    _tmp_71 = _cursor.getInt(_cursorIndexOfIsChristmasClassicSlotsUnlocked);
    _tmpIsChristmasClassicSlotsUnlocked = _tmp_71 != 0;
    _entity.isChristmasClassicSlotsUnlocked = _tmpIsChristmasClassicSlotsUnlocked;
    final boolean _tmpIsFarmTownVideoSlotsUnlocked;
    final int _tmp_72;
    _tmp_72 = _cursor.getInt(_cursorIndexOfIsFarmTownVideoSlotsUnlocked);
    _tmpIsFarmTownVideoSlotsUnlocked = _tmp_72 != 0;
    _entity.isFarmTownVideoSlotsUnlocked = _tmpIsFarmTownVideoSlotsUnlocked;
    final boolean _tmpIsCarnivalPartyVideoSlotsUnlocked;
    final int _tmp_73;
    _tmp_73 = _cursor.getInt(_cursorIndexOfIsCarnivalPartyVideoSlotsUnlocked);
    _tmpIsCarnivalPartyVideoSlotsUnlocked = _tmp_73 != 0;
    _entity.isCarnivalPartyVideoSlotsUnlocked = _tmpIsCarnivalPartyVideoSlotsUnlocked;
    final boolean _tmpIsFruitSafariVideoSlotsUnlocked;
    final int _tmp_74;
    _tmp_74 = _cursor.getInt(_cursorIndexOfIsFruitSafariVideoSlotsUnlocked);
    _tmpIsFruitSafariVideoSlotsUnlocked = _tmp_74 != 0;
    _entity.isFruitSafariVideoSlotsUnlocked = _tmpIsFruitSafariVideoSlotsUnlocked;
    final boolean _tmpIsAquaRushVideoSlotsUnlocked;
    final int _tmp_75;
    _tmp_75 = _cursor.getInt(_cursorIndexOfIsAquaRushVideoSlotsUnlocked);
    _tmpIsAquaRushVideoSlotsUnlocked = _tmp_75 != 0;
    _entity.isAquaRushVideoSlotsUnlocked = _tmpIsAquaRushVideoSlotsUnlocked;
    // The bet values come back with getLong in the same machine order as the unlock flags above
    // and the line counts below.
    _entity.originalClassicSlotsBetValue = _cursor.getLong(_cursorIndexOfOriginalClassicSlotsBetValue);
    _entity.oceanTreasureClassicSlotsBetValue = _cursor.getLong(_cursorIndexOfOceanTreasureClassicSlotsBetValue);
    _entity.sinCityClassicSlotsBetValue = _cursor.getLong(_cursorIndexOfSinCityClassicSlotsBetValue);
    _entity.julyFourClassicSlotsBetValue = _cursor.getLong(_cursorIndexOfJulyFourClassicSlotsBetValue);
    _entity.halloweenClassicSlotsBetValue = _cursor.getLong(_cursorIndexOfHalloweenClassicSlotsBetValue);
    _entity.sportsClassicSlotsBetValue = _cursor.getLong(_cursorIndexOfSportsClassicSlotsBetValue);
    _entity.girlsNightOutClassicSlotsBetValue = _cursor.getLong(_cursorIndexOfGirlsNightOutClassicSlotsBetValue);
    _entity.raceClassicSlotsBetValue = _cursor.getLong(_cursorIndexOfRaceClassicSlotsBetValue);
    _entity.valentineClassicSlotsBetValue = _cursor.getLong(_cursorIndexOfValentineClassicSlotsBetValue);
    _entity.christmasClassicSlotsBetValue = _cursor.getLong(_cursorIndexOfChristmasClassicSlotsBetValue);
    _entity.farmTownVideoSlotsBetValue = _cursor.getLong(_cursorIndexOfFarmTownVideoSlotsBetValue);
    _entity.carnivalPartyVideoSlotsBetValue = _cursor.getLong(_cursorIndexOfCarnivalPartyVideoSlotsBetValue);
    _entity.fruitSafariVideoSlotsBetValue = _cursor.getLong(_cursorIndexOfFruitSafariVideoSlotsBetValue);
    _entity.aquaRushVideoSlotsBetValue = _cursor.getLong(_cursorIndexOfAquaRushVideoSlotsBetValue);
    // The line counts are read with getInt, so each comes back as a 32-bit value.
    _entity.originalClassicSlotsNumberOfLines = _cursor.getInt(_cursorIndexOfOriginalClassicSlotsNumberOfLines);
    _entity.oceanTreasureClassicSlotsNumberOfLines = _cursor.getInt(_cursorIndexOfOceanTreasureClassicSlotsNumberOfLines);
    _entity.sinCityClassicSlotsNumberOfLines = _cursor.getInt(_cursorIndexOfSinCityClassicSlotsNumberOfLines);
    _entity.julyFourClassicSlotsNumberOfLines = _cursor.getInt(_cursorIndexOfJulyFourClassicSlotsNumberOfLines);
    _entity.halloweenClassicSlotsNumberOfLines = _cursor.getInt(_cursorIndexOfHalloweenClassicSlotsNumberOfLines);
    _entity.sportsClassicSlotsNumberOfLines = _cursor.getInt(_cursorIndexOfSportsClassicSlotsNumberOfLines);
    _entity.girlsNightOutClassicSlotsNumberOfLines = _cursor.getInt(_cursorIndexOfGirlsNightOutClassicSlotsNumberOfLines);
    _entity.raceClassicSlotsNumberOfLines = _cursor.getInt(_cursorIndexOfRaceClassicSlotsNumberOfLines);
    _entity.valentineClassicSlotsNumberOfLines = _cursor.getInt(_cursorIndexOfValentineClassicSlotsNumberOfLines);
    _entity.christmasClassicSlotsNumberOfLines = _cursor.getInt(_cursorIndexOfChristmasClassicSlotsNumberOfLines);
    _entity.farmTownVideoSlotsNumberOfLines = _cursor.getInt(_cursorIndexOfFarmTownVideoSlotsNumberOfLines);
    _entity.carnivalPartyVideoSlotsNumberOfLines = _cursor.getInt(_cursorIndexOfCarnivalPartyVideoSlotsNumberOfLines);
    _entity.fruitSafariVideoSlotsNumberOfLines = _cursor.getInt(_cursorIndexOfFruitSafariVideoSlotsNumberOfLines);
    _entity.aquaRushVideoSlotsNumberOfLines = _cursor.getInt(_cursorIndexOfAquaRushVideoSlotsNumberOfLines);
    final boolean _tmpIsMusicOn;
    final int _tmp_76;
    _tmp_76 = _cursor.getInt(_cursorIndexOfIsMusicOn);
    _tmpIsMusicOn = _tmp_76 != 0;
    _entity.isMusicOn = _tmpIsMusicOn;
    final boolean _tmpIsLocalNotificationOn;
    final int _tmp_77;
    _tmp_77 = _cursor.getInt(_cursorIndexOfIsLocalNotificationOn);
    _tmpIsLocalNotificationOn = _tmp_77 != 0;
    _entity.isLocalNotificationOn = _tmpIsLocalNotificationOn;
    final boolean _tmpIsAudioOn;
    final int _tmp_78;
    _tmp_78 = _cursor.getInt(_cursorIndexOfIsAudioOn);
    _tmpIsAudioOn = _tmp_78 != 0;
    _entity.isAudioOn = _tmpIsAudioOn;
    final boolean _tmpIsGooglePlusShareDone;
    final int _tmp_79;
    _tmp_79 = _cursor.getInt(_cursorIndexOfIsGooglePlusShareDone);
    _tmpIsGooglePlusShareDone = _tmp_79 != 0;
    _entity.isGooglePlusShareDone = _tmpIsGooglePlusShareDone;
    final boolean _tmpIsRateUsOnPlayStoreDone;
    final int _tmp_80;
    _tmp_80 = _cursor.getInt(_cursorIndexOfIsRateUsOnPlayStoreDone);
    _tmpIsRateUsOnPlayStoreDone = _tmp_80 != 0;
    _entity.isRateUsOnPlayStoreDone = _tmpIsRateUsOnPlayStoreDone;
    _entity.powerSpinCounter = _cursor.getInt(_cursorIndexOfPowerSpinCounter);
    final boolean _tmpShowPowerSpinPopup;
    final int _tmp_81;
    _tmp_81 = _cursor.getInt(_cursorIndexOfShowPowerSpinPopup);
    _tmpShowPowerSpinPopup = _tmp_81 != 0;
    _entity.showPowerSpinPopup = _tmpShowPowerSpinPopup;
    // usersXP comes back as a long, the same width as the xp argument that updateRow compares
    // against this column.
    _entity.usersXP = _cursor.getLong(_cursorIndexOfUsersXP);
    final boolean _tmpIsFacebookLikeDone;
    final int _tmp_82;
    _tmp_82 = _cursor.getInt(_cursorIndexOfIsFacebookLikeDone);
    _tmpIsFacebookLikeDone = _tmp_82 != 0;
    _entity.isFacebookLikeDone = _tmpIsFacebookLikeDone;
    final boolean _tmpIsFacebookShareDone;
    final int _tmp_83;
    _tmp_83 = _cursor.getInt(_cursorIndexOfIsFacebookShareDone);
    _tmpIsFacebookShareDone = _tmp_83 != 0;
    _entity.isFacebookShareDone = _tmpIsFacebookShareDone;
    _entity.nudgeHoldTotalCount = _cursor.getInt(_cursorIndexOfNudgeHoldTotalCount);
    _entity.nudgeHoldTotalUsedCount = _cursor.getInt(_cursorIndexOfNudgeHoldTotalUsedCount);
    _entity.numberOfTimesLeaderBoardPopUpShown = _cursor.getInt(_cursorIndexOfNumberOfTimesLeaderBoardPopUpShown);
    _entity.jackpotCounter = _cursor.getInt(_cursorIndexOfJackpotCounter);
    _entity.freeSpinCounter = _cursor.getInt(_cursorIndexOfFreeSpinCounter);
    _entity.superJackpotCounter = _cursor.getInt(_cursorIndexOfSuperJackpotCounter);
    _entity.superSundayBonusCounter = _cursor.getInt(_cursorIndexOfSuperSundayBonusCounter);
    _entity.threeInARowCounter = _cursor.getInt(_cursorIndexOfThreeInARowCounter);
    // superJackpotValue is read with getLong, unlike the int counters on either side of it.
    _entity.superJackpotValue = _cursor.getLong(_cursorIndexOfSuperJackpotValue);
    _entity.originalSpinCounter = _cursor.getInt(_cursorIndexOfOriginalSpinCounter);
    _entity.superDerbyNumberOfGamesPlayedCounter = _cursor.getInt(_cursorIndexOfSuperDerbyNumberOfGamesPlayedCounter);
    _entity.jokerPokerNumberOfGamesPlayedCounter = _cursor.getInt(_cursorIndexOfJokerPokerNumberOfGamesPlayedCounter);
    _entity.bonusPokerNumberOfGamesPlayedCounter = _cursor.getInt(_cursorIndexOfBonusPokerNumberOfGamesPlayedCounter);
    _entity.LPOGNumberOfGamesPlayedCounter = _cursor.getInt(_cursorIndexOfLPOGNumberOfGamesPlayedCounter);
    _entity.lastAwardedSuperSunday = _cursor.getString(_cursorIndexOfLastAwardedSuperSunday);
    _entity.numberOfSpinFromBeginningCounter = _cursor.getInt(_cursorIndexOfNumberOfSpinFromBeginningCounter);
    _entity.dailyBonusCounter = _cursor.getInt(_cursorIndexOfDailyBonusCounter);
    _entity.dateOfMonday = _cursor.getString(_cursorIndexOfDateOfMonday);
    // The seven day slots are read with getLong in day order 0 to 6, matching positions 178 to 184
    // in bind.
    _entity.milliSecondsPlayedOnDay0 = _cursor.getLong(_cursorIndexOfMilliSecondsPlayedOnDay0);
    _entity.milliSecondsPlayedOnDay1 = _cursor.getLong(_cursorIndexOfMilliSecondsPlayedOnDay1);
    _entity.milliSecondsPlayedOnDay2 = _cursor.getLong(_cursorIndexOfMilliSecondsPlayedOnDay2);
    _entity.milliSecondsPlayedOnDay3 = _cursor.getLong(_cursorIndexOfMilliSecondsPlayedOnDay3);
    _entity.milliSecondsPlayedOnDay4 = _cursor.getLong(_cursorIndexOfMilliSecondsPlayedOnDay4);
    _entity.milliSecondsPlayedOnDay5 = _cursor.getLong(_cursorIndexOfMilliSecondsPlayedOnDay5);
    _entity.milliSecondsPlayedOnDay6 = _cursor.getLong(_cursorIndexOfMilliSecondsPlayedOnDay6);
    _entity.NumberOfDaysPlayedForThreeInARow = _cursor.getInt(_cursorIndexOfNumberOfDaysPlayedForThreeInARow);
    // The last-played date, week and month strings return as stored. Any meaning given to their
    // format belongs to callers, not to this reader.
    _entity.lastDatePlayed = _cursor.getString(_cursorIndexOfLastDatePlayed);
    _entity.lastWeekPlayed = _cursor.getString(_cursorIndexOfLastWeekPlayed);
    _entity.lastMonthPlayed = _cursor.getString(_cursorIndexOfLastMonthPlayed);
    _entity.lastPlayedForFiveMinutes = _cursor.getString(_cursorIndexOfLastPlayedForFiveMinutes);
    _entity.lastMessageTimestamp = _cursor.getString(_cursorIndexOfLastMessageTimestamp);
    _entity.lastToastShownOn = _cursor.getString(_cursorIndexOfLastToastShownOn);
    _entity.milliSecondsPlayedToday = _cursor.getLong(_cursorIndexOfMilliSecondsPlayedToday);
    _entity.milliSecondsPlayedLastDay = _cursor.getLong(_cursorIndexOfMilliSecondsPlayedLastDay);
    _entity.lastDateThreeInARowAwarded = _cursor.getString(_cursorIndexOfLastDateThreeInARowAwarded);
    _entity.maxDatePlayed = _cursor.getString(_cursorIndexOfMaxDatePlayed);
    _entity.derbyTrialsUsedCounter = _cursor.getInt(_cursorIndexOfDerbyTrialsUsedCounter);
    _entity.pokerTrialsUsedCounter = _cursor.getInt(_cursorIndexOfPokerTrialsUsedCounter);
    _entity.minigamesLockedOnReels = _cursor.getString(_cursorIndexOfMinigamesLockedOnReels);
    // The purchase counters are plain integers. The notification id strings that follow return as
    // null when the column is NULL.
    _entity.coins_100_purchases = _cursor.getInt(_cursorIndexOfCoins_100_purchases);
    _entity.coins_500_purchases = _cursor.getInt(_cursorIndexOfCoins_500_purchases);
    _entity.newVersionNotificationCounter = _cursor.getInt(_cursorIndexOfNewVersionNotificationCounter);
    _entity.lastRateNotificationId = _cursor.getString(_cursorIndexOfLastRateNotificationId);
    _entity.rateNotificationCounter = _cursor.getInt(_cursorIndexOfRateNotificationCounter);
    _entity.lastFreeCoinsNotificationId = _cursor.getString(_cursorIndexOfLastFreeCoinsNotificationId);
    _entity.lastShownRateNotification = _cursor.getString(_cursorIndexOfLastShownRateNotification);
    _entity.magicCardNumberOfGamesPlayedCounter = _cursor.getInt(_cursorIndexOfMagicCardNumberOfGamesPlayedCounter);
    _entity.superSpinnerNumberOfGamesPlayedCounter = _cursor.getInt(_cursorIndexOfSuperSpinnerNumberOfGamesPlayedCounter);
    _entity.jacksOrBetterNumberOfGamesPlayedCounter = _cursor.getInt(_cursorIndexOfJacksOrBetterNumberOfGamesPlayedCounter);
    _entity.tensOrBetterNumberOfGamesPlayedCounter = _cursor.getInt(_cursorIndexOfTensOrBetterNumberOfGamesPlayedCounter);
    _entity.doubleBonusPokerNumberOfGamesPlayedCounter = _cursor.getInt(_cursorIndexOfDoubleBonusPokerNumberOfGamesPlayedCounter);
    _entity.doubleDoubleBonusPokerNumberOfGamesPlayedCounter = _cursor.getInt(_cursorIndexOfDoubleDoubleBonusPokerNumberOfGamesPlayedCounter);
    _entity.deucesWildNumberOfGamesPlayedCounter = _cursor.getInt(_cursorIndexOfDeucesWildNumberOfGamesPlayedCounter);
    _entity.turkeySmashNumberOfGamesPlayedCounter = _cursor.getInt(_cursorIndexOfTurkeySmashNumberOfGamesPlayedCounter);
    _entity.casinoWarNumberOfGamesPlayedCounter = _cursor.getInt(_cursorIndexOfCasinoWarNumberOfGamesPlayedCounter);
    _entity.bingo55NumberOfGamesPlayedCounter = _cursor.getInt(_cursorIndexOfBingo55NumberOfGamesPlayedCounter);
    // The score columns are read with getLong, matching their bindLong writes, so their full
    // 64-bit values survive a round trip.
    _entity.jackpotScore = _cursor.getLong(_cursorIndexOfJackpotScore);
    _entity.freeSpinScore = _cursor.getLong(_cursorIndexOfFreeSpinScore);
    _entity.superJackpotScore = _cursor.getLong(_cursorIndexOfSuperJackpotScore);
    _entity.threeInARowScore = _cursor.getLong(_cursorIndexOfThreeInARowScore);
    _entity.superSundayScore = _cursor.getLong(_cursorIndexOfSuperSundayScore);
    _entity.fivehunderedSpinsScore = _cursor.getLong(_cursorIndexOfFivehunderedSpinsScore);
    _entity.superDerbyScore = _cursor.getLong(_cursorIndexOfSuperDerbyScore);
    _entity.lpogScore = _cursor.getLong(_cursorIndexOfLpogScore);
    _entity.scratchCardScore = _cursor.getLong(_cursorIndexOfScratchCardScore);
    _entity.superSpinnerScore = _cursor.getLong(_cursorIndexOfSuperSpinnerScore);
    _entity.jacksOrBetterScore = _cursor.getLong(_cursorIndexOfJacksOrBetterScore);
    _entity.tensOrBetterScore = _cursor.getLong(_cursorIndexOfTensOrBetterScore);
    _entity.jokerPokerScore = _cursor.getLong(_cursorIndexOfJokerPokerScore);
    _entity.bonusPokerScore = _cursor.getLong(_cursorIndexOfBonusPokerScore);
    _entity.doubleBonusPokerScore = _cursor.getLong(_cursorIndexOfDoubleBonusPokerScore);
    _entity.doubleDoubleBonusPokerScore = _cursor.getLong(_cursorIndexOfDoubleDoubleBonusPokerScore);
    _entity.deuceswildScore = _cursor.getLong(_cursorIndexOfDeuceswildScore);
    _entity.turkeySmashScore = _cursor.getLong(_cursorIndexOfTurkeySmashScore);
    _entity.casinoWarScore = _cursor.getLong(_cursorIndexOfCasinoWarScore);
    _entity.bingo55Score = _cursor.getLong(_cursorIndexOfBingo55Score);
    // currentSlots is read as a plain int and passed to the int-taking overload of
    // convertCurrentSlotEnumToInt, whose result is assigned to the field. A NULL column arrives as
    // 0 and is mapped like a stored 0.
    final int _tmp_84;
    _tmp_84 = _cursor.getInt(_cursorIndexOfCurrentSlots);
    _entity.currentSlots = CurrentSlotTypeConverter.convertCurrentSlotEnumToInt(_tmp_84);
    _entity.powerSpinLeftCounter = _cursor.getInt(_cursorIndexOfPowerSpinLeftCounter);
    // configString returns verbatim, or null for a NULL column.
    _entity.configString = _cursor.getString(_cursorIndexOfConfigString);
    // bonusStateArray and superSundayStateArray go through the same enum converter instance as the
    // daily bonus array, each parsed from its own column.
    final String _tmp_85;
    _tmp_85 = _cursor.getString(_cursorIndexOfBonusStateArray);
    _entity.bonusStateArray = __enumTypeConverter.convertStringToEnumArray(_tmp_85);
    final String _tmp_86;
    _tmp_86 = _cursor.getString(_cursorIndexOfSuperSundayStateArray);
    _entity.superSundayStateArray = __enumTypeConverter.convertStringToEnumArray(_tmp_86);
    // Each call returns a new object. Changing it does not touch the database until it is passed
    // to insert again.
    return _entity;
  }
}
