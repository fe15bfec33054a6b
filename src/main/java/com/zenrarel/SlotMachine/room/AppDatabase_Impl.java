/*
 * Builds the SQLite open helper for AppDatabase at schema version 12, creating the SlotsItem,
 * LevelInfo, MachineInfo and UserProfileBackup tables on a fresh file and comparing each table's
 * live schema with the expected columns after migrations. RoomOpenHelper drives the delegate:
 * createAllTables on first creation, the builder's migrations (or dropAllTables then
 * createAllTables when destructive fallback is allowed) on a version change, validateMigration
 * after migrating, and onOpen on every open. The same four table names feed the invalidation
 * tracker and clearAllTables. A column changed in a CREATE statement but not in validateMigration
 * makes every migrated file fail the check.
 */
package com.zenrarel.SlotMachine.room;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.db.SupportSQLiteOpenHelper.Callback;
import android.arch.persistence.db.SupportSQLiteOpenHelper.Configuration;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.RoomOpenHelper.Delegate;
import android.arch.persistence.room.util.TableInfo;
import android.arch.persistence.room.util.TableInfo.Column;
import android.arch.persistence.room.util.TableInfo.ForeignKey;
import android.arch.persistence.room.util.TableInfo.Index;
import java.lang.IllegalStateException;
import java.lang.Override;
import java.lang.String;
import java.util.HashMap;
import java.util.HashSet;

/**
 * AppDatabase as Room's builder finds it by name: creates the four entity tables, checks them after
 * a migration, and hands out one instance of each DAO.
 */
public class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO field starts null and is filled once by its getter; volatile makes an instance
   * published under the lock visible to threads that later read the field without locking.
   */
  private volatile SlotsItemDao _slotsItemDao;

  /**
   * Filled lazily by getLevelInfoDao in the same way, and read without the lock once set.
   */
  private volatile LevelInfoDao _levelInfoDao;

  /**
   * Filled lazily by getMachineInfoDao; the instance is bound to this database object.
   */
  private volatile MachineInfoDao _machineInfoDao;

  /**
   * Filled lazily by getUserProfileBackupDao; like the others it is never reset, so one database
   * object hands out one instance.
   */
  private volatile UserProfileBackupDao _userProfileBackupDao;

  /**
   * RoomDatabase calls this during init with the builder's configuration; it wraps the schema
   * delegate in a RoomOpenHelper callback and asks the configured factory for the real helper, so
   * every create, upgrade and open event on the file passes through the delegate below.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 12 is the schema version RoomOpenHelper compares with the version stored in the file; a
    // different stored version sends the open through the migration path. The two hash strings
    // passed after the delegate are checked against room_master_table on every open, and a
    // mismatch with both throws IllegalStateException.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(12) {
      // Runs when the file has no schema yet, and again after dropAllTables on a destructive
      // fallback. None of the four tables declares foreign keys or indices, which is why
      // validateMigration expects empty sets for both.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // SlotsItem is keyed by the text column slotItem. Of its 46 columns, 39 are INTEGER NOT
        // NULL, powerSpinAnimationDuration is the single REAL NOT NULL, and the other five TEXT
        // columns accept NULL; validateMigration repeats this split column by column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SlotsItem` (`slotItem` TEXT NOT NULL, `menuButtonImageName` INTEGER NOT NULL, `tournamentButtonImageName` INTEGER NOT NULL, `superJackpotHolderImageName` INTEGER NOT NULL, `bgImageName` INTEGER NOT NULL, `coinsShopButtonImageName` INTEGER NOT NULL, `paytableButtonImageName` INTEGER NOT NULL, `paytableButtonDisabledImageName` INTEGER NOT NULL, `betSelectionButtonImageName` INTEGER NOT NULL, `betSelectionButtonDisabledImageName` INTEGER NOT NULL, `spinButtonImageName` INTEGER NOT NULL, `spinButtonDisabledImageName` INTEGER NOT NULL, `maxBetButtonImageName` INTEGER NOT NULL, `maxBetButtonDisabledImageName` INTEGER NOT NULL, `boostButtonImageName` INTEGER NOT NULL, `boostButtonDisabledImageName` INTEGER NOT NULL, `bottomBgImageName` INTEGER NOT NULL, `bottomHolderImageName` INTEGER NOT NULL, `multiplierHolderImageName` INTEGER NOT NULL, `winningsHolderImageName` INTEGER NOT NULL, `minigameButtonImageName` INTEGER NOT NULL, `minigameButtonAnimationDefaultImageName` INTEGER NOT NULL, `minigameAnimationImageNames` INTEGER NOT NULL, `chipsBalanceHolderImageName` INTEGER NOT NULL, `coinsAndCashBalanceHolderImageName` INTEGER NOT NULL, `marqueeMessageHolderImageName` INTEGER NOT NULL, `totalBetHolderImageName` INTEGER NOT NULL, `machineBgImageName` INTEGER NOT NULL, `machineFreeSpinBgImageName` INTEGER NOT NULL, `freeSpinButtonDisabledImageName` INTEGER NOT NULL, `freeSpinButtonImageName` INTEGER NOT NULL, `superJackpotBgImageName` INTEGER NOT NULL, `reelPostionImageName` INTEGER NOT NULL, `freeSpinCountHolderImageName` INTEGER NOT NULL, `powerSpinAnimationDuration` REAL NOT NULL, `powerSpinAnimationImageNames` TEXT, `powerSpinSpinButtonDisabledImageName` INTEGER NOT NULL, `backgroundColorForHeldState` TEXT, `reelElementImageNames` TEXT, `disabledReelElementImageNames` TEXT, `labelForSlotItem` TEXT, `levelProgressBarStarImageName` INTEGER NOT NULL, `levelProgressBarInfoButtonImageName` INTEGER NOT NULL, `levelProgressBarHolderImageName` INTEGER NOT NULL, `levelProgressBarTrackerImageName` INTEGER NOT NULL, `levelProgressBarProgressImageName` INTEGER NOT NULL, PRIMARY KEY(`slotItem`))");
        // LevelInfo has one row per level number, its integer primary key; rewardType is the only
        // column that may hold NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LevelInfo` (`level` INTEGER NOT NULL, `minXp` INTEGER NOT NULL, `maxBetUnlockedForClassicSlotsMachine` INTEGER NOT NULL, `maxBetUnlockedForVideoSlotsMachine` INTEGER NOT NULL, `rewardType` TEXT, `rewardValue` INTEGER NOT NULL, PRIMARY KEY(`level`))");
        // MachineInfo has one row per slotName. Fifteen numeric columns, among them the rtp
        // values, the four probabilities with their four bases and the two noCombination values,
        // are INTEGER NOT NULL; betValues and all probability and payout tables are nullable TEXT,
        // each held as a single text value in the row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MachineInfo` (`slotName` TEXT NOT NULL, `isTournamentMachine` INTEGER NOT NULL, `unlockingLevel` INTEGER NOT NULL, `betValues` TEXT, `rtp` INTEGER NOT NULL, `rtpIncrementalRange` INTEGER NOT NULL, `rtpDecrementalRange` INTEGER NOT NULL, `distributedWildProbability` INTEGER NOT NULL, `scatterProbability` INTEGER NOT NULL, `bonusGameProbability` INTEGER NOT NULL, `noWinningsProbability` INTEGER NOT NULL, `distributedWildProbabilityBase` INTEGER NOT NULL, `scatterProbabilityBase` INTEGER NOT NULL, `bonusGameProbabilityBase` INTEGER NOT NULL, `noWinningsProbabilityBase` INTEGER NOT NULL, `wildProbabilities` TEXT, `scatterProbabilities` TEXT, `bonusProbabilities` TEXT, `jackpotProbabilities` TEXT, `genericSymbol1Probabilities` TEXT, `genericSymbol2Probabilities` TEXT, `genericSymbol3Probabilities` TEXT, `genericSymbol4Probabilities` TEXT, `genericSymbol5Probabilities` TEXT, `genericSymbol6Probabilities` TEXT, `genericSymbol7Probabilities` TEXT, `genericSymbol8Probabilities` TEXT, `genericSymbol9Probabilities` TEXT, `wildPayout` TEXT, `scatterPayout` TEXT, `bonusPayout` TEXT, `jackpotPayout` TEXT, `genericSymbol1Payout` TEXT, `genericSymbol2Payout` TEXT, `genericSymbol3Payout` TEXT, `genericSymbol4Payout` TEXT, `genericSymbol5Payout` TEXT, `genericSymbol6Payout` TEXT, `genericSymbol7Payout` TEXT, `genericSymbol8Payout` TEXT, `genericSymbol9Payout` TEXT, `noCombinationProbabilities` INTEGER NOT NULL, `noCombinationPayouts` INTEGER NOT NULL, `classicSlotMachinePayouts` TEXT, `classicSlotMachineConditionalProbabilities` TEXT, `classicSlotMachineProbabilities` TEXT, PRIMARY KEY(`slotName`))");
        // UserProfileBackup has 240 columns keyed by devId, so at most one row exists per devId.
        // Every column whose name starts with is or has, and every counter and score column, is
        // INTEGER NOT NULL; the OnServer and InMilliseconds columns are nullable TEXT, while the
        // milliSecondsPlayed columns are INTEGER NOT NULL. Its bet-value and number-of-lines
        // columns carry the fourteen machine names that MachineBetValueAndNumberOfLinesDataManager
        // switches over.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserProfileBackup` (`devId` TEXT NOT NULL, `dataLoadedFromRoom` INTEGER NOT NULL, `coins` INTEGER NOT NULL, `chips` INTEGER NOT NULL, `userName` TEXT, `countryCode` TEXT, `userCurrentLevel` INTEGER NOT NULL, `isHacker` INTEGER NOT NULL, `dailyScore` INTEGER NOT NULL, `weeklyScore` INTEGER NOT NULL, `monthlyScore` INTEGER NOT NULL, `allTimeScore` INTEGER NOT NULL, `netWorthInCash` INTEGER NOT NULL, `cashInHand` INTEGER NOT NULL, `purchasedValueInCash` INTEGER NOT NULL, `isAdsUnlocked` INTEGER NOT NULL, `isMinigamesOnReelsUnlocked` INTEGER NOT NULL, `isMinigamesOnSpinsUnlocked` INTEGER NOT NULL, `isSkinsUnlocked` INTEGER NOT NULL, `inGameMessagingJSON` TEXT, `isClassicMachinesUnlocked` INTEGER NOT NULL, `isVideoSlotsMachinesUnlocked` INTEGER NOT NULL, `isWorldTravellerBadgeShown` INTEGER NOT NULL, `emporiumMyCollection` TEXT, `emporiumVersionNumber` INTEGER NOT NULL, `christmasSuperSpinnerNumberOfGamesPlayedCounter` INTEGER NOT NULL, `isProKey` INTEGER NOT NULL, `PREFS_PAYLOAD_KEY` TEXT, `dayOnServer` TEXT, `monthOnServer` TEXT, `yearOnServer` TEXT, `weekNumberOnServer` TEXT, `dateOnServer` TEXT, `timeOnServerInMilliseconds` TEXT, `localTimeInMilliseconds` TEXT, `isShowUpgradePopup` INTEGER NOT NULL, `sponserPayTransationId` INTEGER NOT NULL, `isAppLicenseVerificationOK` INTEGER NOT NULL, `powerUptwiceMutliplierTimerTime` INTEGER NOT NULL, `rioTurkeySmashScore` INTEGER NOT NULL, `isRioUpdateActive` INTEGER NOT NULL, `isSpecialEventUpdateActive` INTEGER NOT NULL, `isSpecialEventUpdateShownOnce` INTEGER NOT NULL, `isSpecialEventUpdateShownOnceOnMinigames` INTEGER NOT NULL, `hasWhatsNewPopupBeenShownToday` INTEGER NOT NULL, `isHalloweenUpdateActive` INTEGER NOT NULL, `dailyBonusStateArray` TEXT, `mFreeSpinsLeftCountHashMap` TEXT, `WhatsNewPopUpSeen` INTEGER NOT NULL, `hasDailyBonusBeenAwardedForToday` INTEGER NOT NULL, `isConfigFetched` INTEGER NOT NULL, `hoursPlayedWithTwoXMultiplier` INTEGER NOT NULL, `slotKingAchievementSteps` INTEGER NOT NULL, `slotProAchievementSteps` INTEGER NOT NULL, `hundredMilAchievementSteps` INTEGER NOT NULL, `twoFiftyMilAchievementSteps` INTEGER NOT NULL, `fiveHundredMilAchievementSteps` INTEGER NOT NULL, `billionaireClubAchievementSteps` INTEGER NOT NULL, `billionaireBabyAchievementSteps` INTEGER NOT NULL, `multiBillionaireAchievementSteps` INTEGER NOT NULL, `gamblerAchievementCounter` INTEGER NOT NULL, `allAchievementsArrayList` TEXT, `lockedAchievementsArrayList` TEXT, `unlockedAchievementsArrayList` TEXT, `twoXMultiplierTimeLeft` INTEGER NOT NULL, `spiderSquishCounter` INTEGER NOT NULL, `lastTimeConfigFetchedTimeStamp` TEXT, `versionNumber` TEXT, `hasJulyFourPopupBeenShownToday` INTEGER NOT NULL, `hasTryNowButtonBeenClickedOnce` INTEGER NOT NULL, `hasJulyFourExpiryPopupBeenShownOnce` INTEGER NOT NULL, `isJulyFourSpecialSkinEnabled` INTEGER NOT NULL, `isJulyFourSpecialSkinBought` INTEGER NOT NULL, `twicePayoutFor1HourOnReels` INTEGER NOT NULL, `twicePayoutFor2HoursOnReels` INTEGER NOT NULL, `twicePayoutFor12HoursOnReels` INTEGER NOT NULL, `twicePayoutFor168HoursOnReels` INTEGER NOT NULL, `isChristmasUpdateEnabled` INTEGER NOT NULL, `christmasTotalSpinCount` INTEGER NOT NULL, `isChristmasIntroPopupShownToday` INTEGER NOT NULL, `isChristmasDaysLeftPopupShownToday` INTEGER NOT NULL, `christmasDailySpinCount` INTEGER NOT NULL, `christmasDailySpinAchievementState` TEXT, `mDailyOptionalUpdatePopupshowedOnce` INTEGER NOT NULL, `mLoseWinningsSpinCount` INTEGER NOT NULL, `mNeverShowOptionalUpdatePopup` INTEGER NOT NULL, `isDailyBonusNotificationAlarmTriggered` INTEGER NOT NULL, `isValentineUpdateEnabled` INTEGER NOT NULL, `isValentineIntroPopupShownToday` INTEGER NOT NULL, `isThreeDaysCounterAndDateSet` INTEGER NOT NULL, `lastUpdatedDateForThreeDayBonus` TEXT, `daysCounterForThreeDayBonus` INTEGER NOT NULL, `isAllMachinesUnlocked` INTEGER NOT NULL, `isSuperComboPackUnlocked` INTEGER NOT NULL, `ultraComboPack` INTEGER NOT NULL, `superComboPack1` INTEGER NOT NULL, `superComboPack2` INTEGER NOT NULL, `megaComboPack` INTEGER NOT NULL, `power_spin_100` INTEGER NOT NULL, `christmasMapInitialized` INTEGER NOT NULL, `christmasMap` TEXT, `power_spin_500` INTEGER NOT NULL, `nudge_hold_200` INTEGER NOT NULL, `nudge_hold_400` INTEGER NOT NULL, `isSuperjackpotUnlocked` INTEGER NOT NULL, `isSuperjackpotUpgraded` INTEGER NOT NULL, `isLobbyModeOn` INTEGER NOT NULL, `isOriginalClassicSlotUnlocked` INTEGER NOT NULL, `isOceanTreasureClassicSlotsUnlocked` INTEGER NOT NULL, `isSinCityClassicSlotsUnlocked` INTEGER NOT NULL, `isJulyFourClassicSlotsUnlocked` INTEGER NOT NULL, `isHalloweenClassicSlotsUnlocked` INTEGER NOT NULL, `isSportsClassicSlotsUnlocked` INTEGER NOT NULL, `isGirlsNightOutClassicSlotsUnlocked` INTEGER NOT NULL, `isRaceClassicSlotsUnlocked` INTEGER NOT NULL, `isValentineClassicSlotsUnlocked` INTEGER NOT NULL, `isChristmasClassicSlotsUnlocked` INTEGER NOT NULL, `isFarmTownVideoSlotsUnlocked` INTEGER NOT NULL, `isCarnivalPartyVideoSlotsUnlocked` INTEGER NOT NULL, `isFruitSafariVideoSlotsUnlocked` INTEGER NOT NULL, `isAquaRushVideoSlotsUnlocked` INTEGER NOT NULL, `originalClassicSlotsBetValue` INTEGER NOT NULL, `oceanTreasureClassicSlotsBetValue` INTEGER NOT NULL, `sinCityClassicSlotsBetValue` INTEGER NOT NULL, `julyFourClassicSlotsBetValue` INTEGER NOT NULL, `halloweenClassicSlotsBetValue` INTEGER NOT NULL, `sportsClassicSlotsBetValue` INTEGER NOT NULL, `girlsNightOutClassicSlotsBetValue` INTEGER NOT NULL, `raceClassicSlotsBetValue` INTEGER NOT NULL, `valentineClassicSlotsBetValue` INTEGER NOT NULL, `christmasClassicSlotsBetValue` INTEGER NOT NULL, `farmTownVideoSlotsBetValue` INTEGER NOT NULL, `carnivalPartyVideoSlotsBetValue` INTEGER NOT NULL, `fruitSafariVideoSlotsBetValue` INTEGER NOT NULL, `aquaRushVideoSlotsBetValue` INTEGER NOT NULL, `originalClassicSlotsNumberOfLines` INTEGER NOT NULL, `oceanTreasureClassicSlotsNumberOfLines` INTEGER NOT NULL, `sinCityClassicSlotsNumberOfLines` INTEGER NOT NULL, `julyFourClassicSlotsNumberOfLines` INTEGER NOT NULL, `halloweenClassicSlotsNumberOfLines` INTEGER NOT NULL, `sportsClassicSlotsNumberOfLines` INTEGER NOT NULL, `girlsNightOutClassicSlotsNumberOfLines` INTEGER NOT NULL, `raceClassicSlotsNumberOfLines` INTEGER NOT NULL, `valentineClassicSlotsNumberOfLines` INTEGER NOT NULL, `christmasClassicSlotsNumberOfLines` INTEGER NOT NULL, `farmTownVideoSlotsNumberOfLines` INTEGER NOT NULL, `carnivalPartyVideoSlotsNumberOfLines` INTEGER NOT NULL, `fruitSafariVideoSlotsNumberOfLines` INTEGER NOT NULL, `aquaRushVideoSlotsNumberOfLines` INTEGER NOT NULL, `isMusicOn` INTEGER NOT NULL, `isLocalNotificationOn` INTEGER NOT NULL, `isAudioOn` INTEGER NOT NULL, `isGooglePlusShareDone` INTEGER NOT NULL, `isRateUsOnPlayStoreDone` INTEGER NOT NULL, `powerSpinCounter` INTEGER NOT NULL, `showPowerSpinPopup` INTEGER NOT NULL, `usersXP` INTEGER NOT NULL, `isFacebookLikeDone` INTEGER NOT NULL, `isFacebookShareDone` INTEGER NOT NULL, `nudgeHoldTotalCount` INTEGER NOT NULL, `nudgeHoldTotalUsedCount` INTEGER NOT NULL, `numberOfTimesLeaderBoardPopUpShown` INTEGER NOT NULL, `jackpotCounter` INTEGER NOT NULL, `freeSpinCounter` INTEGER NOT NULL, `superJackpotCounter` INTEGER NOT NULL, `superSundayBonusCounter` INTEGER NOT NULL, `threeInARowCounter` INTEGER NOT NULL, `superJackpotValue` INTEGER NOT NULL, `originalSpinCounter` INTEGER NOT NULL, `superDerbyNumberOfGamesPlayedCounter` INTEGER NOT NULL, `jokerPokerNumberOfGamesPlayedCounter` INTEGER NOT NULL, `bonusPokerNumberOfGamesPlayedCounter` INTEGER NOT NULL, `LPOGNumberOfGamesPlayedCounter` INTEGER NOT NULL, `lastAwardedSuperSunday` TEXT, `numberOfSpinFromBeginningCounter` INTEGER NOT NULL, `dailyBonusCounter` INTEGER NOT NULL, `dateOfMonday` TEXT, `milliSecondsPlayedOnDay0` INTEGER NOT NULL, `milliSecondsPlayedOnDay1` INTEGER NOT NULL, `milliSecondsPlayedOnDay2` INTEGER NOT NULL, `milliSecondsPlayedOnDay3` INTEGER NOT NULL, `milliSecondsPlayedOnDay4` INTEGER NOT NULL, `milliSecondsPlayedOnDay5` INTEGER NOT NULL, `milliSecondsPlayedOnDay6` INTEGER NOT NULL, `NumberOfDaysPlayedForThreeInARow` INTEGER NOT NULL, `lastDatePlayed` TEXT, `lastWeekPlayed` TEXT, `lastMonthPlayed` TEXT, `lastPlayedForFiveMinutes` TEXT, `lastMessageTimestamp` TEXT, `lastToastShownOn` TEXT, `milliSecondsPlayedToday` INTEGER NOT NULL, `milliSecondsPlayedLastDay` INTEGER NOT NULL, `lastDateThreeInARowAwarded` TEXT, `maxDatePlayed` TEXT, `derbyTrialsUsedCounter` INTEGER NOT NULL, `pokerTrialsUsedCounter` INTEGER NOT NULL, `minigamesLockedOnReels` TEXT, `coins_100_purchases` INTEGER NOT NULL, `coins_500_purchases` INTEGER NOT NULL, `newVersionNotificationCounter` INTEGER NOT NULL, `lastRateNotificationId` TEXT, `rateNotificationCounter` INTEGER NOT NULL, `lastFreeCoinsNotificationId` TEXT, `lastShownRateNotification` TEXT, `magicCardNumberOfGamesPlayedCounter` INTEGER NOT NULL, `superSpinnerNumberOfGamesPlayedCounter` INTEGER NOT NULL, `jacksOrBetterNumberOfGamesPlayedCounter` INTEGER NOT NULL, `tensOrBetterNumberOfGamesPlayedCounter` INTEGER NOT NULL, `doubleBonusPokerNumberOfGamesPlayedCounter` INTEGER NOT NULL, `doubleDoubleBonusPokerNumberOfGamesPlayedCounter` INTEGER NOT NULL, `deucesWildNumberOfGamesPlayedCounter` INTEGER NOT NULL, `turkeySmashNumberOfGamesPlayedCounter` INTEGER NOT NULL, `casinoWarNumberOfGamesPlayedCounter` INTEGER NOT NULL, `bingo55NumberOfGamesPlayedCounter` INTEGER NOT NULL, `jackpotScore` INTEGER NOT NULL, `freeSpinScore` INTEGER NOT NULL, `superJackpotScore` INTEGER NOT NULL, `threeInARowScore` INTEGER NOT NULL, `superSundayScore` INTEGER NOT NULL, `fivehunderedSpinsScore` INTEGER NOT NULL, `superDerbyScore` INTEGER NOT NULL, `lpogScore` INTEGER NOT NULL, `scratchCardScore` INTEGER NOT NULL, `superSpinnerScore` INTEGER NOT NULL, `jacksOrBetterScore` INTEGER NOT NULL, `tensOrBetterScore` INTEGER NOT NULL, `jokerPokerScore` INTEGER NOT NULL, `bonusPokerScore` INTEGER NOT NULL, `doubleBonusPokerScore` INTEGER NOT NULL, `doubleDoubleBonusPokerScore` INTEGER NOT NULL, `deuceswildScore` INTEGER NOT NULL, `turkeySmashScore` INTEGER NOT NULL, `casinoWarScore` INTEGER NOT NULL, `bingo55Score` INTEGER NOT NULL, `currentSlots` INTEGER NOT NULL, `powerSpinLeftCounter` INTEGER NOT NULL, `configString` TEXT, `bonusStateArray` TEXT, `superSundayStateArray` TEXT, PRIMARY KEY(`devId`))");
        // room_master_table is not an entity table and is created alongside the others so the
        // schema identity lives in the same file.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // One row with a fixed id, so INSERT OR REPLACE overwrites that row instead of adding a
        // second one. The hash written here must equal the first hash string given to
        // RoomOpenHelper, or the next open of this file throws.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"1e2698dc408153f8b9442cee4ba35bd4\")");
      }

      // Runs when no migration path exists and the builder allows destructive fallback; it removes
      // the four entity tables, and all their rows, but leaves room_master_table, whose row the
      // following createAllTables replaces.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `SlotsItem`");
        _db.execSQL("DROP TABLE IF EXISTS `LevelInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `MachineInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `UserProfileBackup`");
      }

      // Called after createAllTables on a brand-new file; builder-registered callbacks run
      // afterwards, so they can already write to the four tables.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // A null list means the builder registered no callbacks; otherwise they run in
        // registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open after the identity check has passed, including opens that followed a
      // migration.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Set before the tracker and callbacks run, so anything they do through this database
        // finds the open connection.
        mDatabase = _db;
        // Prepares change tracking on this connection for the tables named in
        // createInvalidationTracker; observers rely on it to hear about writes.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          // Callbacks run after tracking is ready, so writes they make are seen by observers.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs after the builder's migrations. For each table it builds the expected TableInfo and
      // compares it with what the migrated file holds; the first mismatching table throws
      // IllegalStateException showing both, and later tables are not checked. Columns are keyed by
      // name, so column order in the file does not matter, but type affinity, the not-null flag
      // and the primary-key position must all match.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Capacity 46 equals the number of SlotsItem columns put below; a column added to the
        // CREATE statement must also be put here, or migrated files holding it fail the
        // comparison.
        final HashMap<String, TableInfo.Column> _columnsSlotsItem = new HashMap<String, TableInfo.Column>(46);
        // The last argument is the column's position in the primary key: 1 for the single key
        // column, 0 for all others. The third is the not-null flag and must agree with NOT NULL in
        // the CREATE statement.
        _columnsSlotsItem.put("slotItem", new TableInfo.Column("slotItem", "TEXT", true, 1));
        _columnsSlotsItem.put("menuButtonImageName", new TableInfo.Column("menuButtonImageName", "INTEGER", true, 0));
        _columnsSlotsItem.put("tournamentButtonImageName", new TableInfo.Column("tournamentButtonImageName", "INTEGER", true, 0));
        _columnsSlotsItem.put("superJackpotHolderImageName", new TableInfo.Column("superJackpotHolderImageName", "INTEGER", true, 0));
        _columnsSlotsItem.put("bgImageName", new TableInfo.Column("bgImageName", "INTEGER", true, 0));
        _columnsSlotsItem.put("coinsShopButtonImageName", new TableInfo.Column("coinsShopButtonImageName", "INTEGER", true, 0));
        _columnsSlotsItem.put("paytableButtonImageName", new TableInfo.Column("paytableButtonImageName", "INTEGER", true, 0));
        _columnsSlotsItem.put("paytableButtonDisabledImageName", new TableInfo.Column("paytableButtonDisabledImageName", "INTEGER", true, 0));
        _columnsSlotsItem.put("betSelectionButtonImageName", new TableInfo.Column("betSelectionButtonImageName", "INTEGER", true, 0));
        _columnsSlotsItem.put("betSelectionButtonDisabledImageName", new TableInfo.Column("betSelectionButtonDisabledImageName", "INTEGER", true, 0));
        _columnsSlotsItem.put("spinButtonImageName", new TableInfo.Column("spinButtonImageName", "INTEGER", true, 0));
        _columnsSlotsItem.put("spinButtonDisabledImageName", new TableInfo.Column("spinButtonDisabledImageName", "INTEGER", true, 0));
        _columnsSlotsItem.put("maxBetButtonImageName", new TableInfo.Column("maxBetButtonImageName", "INTEGER", true, 0));
        _columnsSlotsItem.put("maxBetButtonDisabledImageName", new TableInfo.Column("maxBetButtonDisabledImageName", "INTEGER", true, 0));
        _columnsSlotsItem.put("boostButtonImageName", new TableInfo.Column("boostButtonImageName", "INTEGER", true, 0));
        _columnsSlotsItem.put("boostButtonDisabledImageName", new TableInfo.Column("boostButtonDisabledImageName", "INTEGER", true, 0));
        _columnsSlotsItem.put("bottomBgImageName", new TableInfo.Column("bottomBgImageName", "INTEGER", true, 0));
        _columnsSlotsItem.put("bottomHolderImageName", new TableInfo.Column("bottomHolderImageName", "INTEGER", true, 0));
        _columnsSlotsItem.put("multiplierHolderImageName", new TableInfo.Column("multiplierHolderImageName", "INTEGER", true, 0));
        _columnsSlotsItem.put("winningsHolderImageName", new TableInfo.Column("winningsHolderImageName", "INTEGER", true, 0));
        _columnsSlotsItem.put("minigameButtonImageName", new TableInfo.Column("minigameButtonImageName", "INTEGER", true, 0));
        _columnsSlotsItem.put("minigameButtonAnimationDefaultImageName", new TableInfo.Column("minigameButtonAnimationDefaultImageName", "INTEGER", true, 0));
        _columnsSlotsItem.put("minigameAnimationImageNames", new TableInfo.Column("minigameAnimationImageNames", "INTEGER", true, 0));
        _columnsSlotsItem.put("chipsBalanceHolderImageName", new TableInfo.Column("chipsBalanceHolderImageName", "INTEGER", true, 0));
        _columnsSlotsItem.put("coinsAndCashBalanceHolderImageName", new TableInfo.Column("coinsAndCashBalanceHolderImageName", "INTEGER", true, 0));
        _columnsSlotsItem.put("marqueeMessageHolderImageName", new TableInfo.Column("marqueeMessageHolderImageName", "INTEGER", true, 0));
        _columnsSlotsItem.put("totalBetHolderImageName", new TableInfo.Column("totalBetHolderImageName", "INTEGER", true, 0));
        _columnsSlotsItem.put("machineBgImageName", new TableInfo.Column("machineBgImageName", "INTEGER", true, 0));
        _columnsSlotsItem.put("machineFreeSpinBgImageName", new TableInfo.Column("machineFreeSpinBgImageName", "INTEGER", true, 0));
        _columnsSlotsItem.put("freeSpinButtonDisabledImageName", new TableInfo.Column("freeSpinButtonDisabledImageName", "INTEGER", true, 0));
        _columnsSlotsItem.put("freeSpinButtonImageName", new TableInfo.Column("freeSpinButtonImageName", "INTEGER", true, 0));
        _columnsSlotsItem.put("superJackpotBgImageName", new TableInfo.Column("superJackpotBgImageName", "INTEGER", true, 0));
        _columnsSlotsItem.put("reelPostionImageName", new TableInfo.Column("reelPostionImageName", "INTEGER", true, 0));
        _columnsSlotsItem.put("freeSpinCountHolderImageName", new TableInfo.Column("freeSpinCountHolderImageName", "INTEGER", true, 0));
        // REAL matches the type of this one column in the CREATE statement; expecting INTEGER here
        // would fail validation on every migrated file.
        _columnsSlotsItem.put("powerSpinAnimationDuration", new TableInfo.Column("powerSpinAnimationDuration", "REAL", true, 0));
        // false marks a nullable column; in SlotsItem only the five non-key TEXT columns are
        // nullable.
        _columnsSlotsItem.put("powerSpinAnimationImageNames", new TableInfo.Column("powerSpinAnimationImageNames", "TEXT", false, 0));
        _columnsSlotsItem.put("powerSpinSpinButtonDisabledImageName", new TableInfo.Column("powerSpinSpinButtonDisabledImageName", "INTEGER", true, 0));
        _columnsSlotsItem.put("backgroundColorForHeldState", new TableInfo.Column("backgroundColorForHeldState", "TEXT", false, 0));
        _columnsSlotsItem.put("reelElementImageNames", new TableInfo.Column("reelElementImageNames", "TEXT", false, 0));
        _columnsSlotsItem.put("disabledReelElementImageNames", new TableInfo.Column("disabledReelElementImageNames", "TEXT", false, 0));
        _columnsSlotsItem.put("labelForSlotItem", new TableInfo.Column("labelForSlotItem", "TEXT", false, 0));
        _columnsSlotsItem.put("levelProgressBarStarImageName", new TableInfo.Column("levelProgressBarStarImageName", "INTEGER", true, 0));
        _columnsSlotsItem.put("levelProgressBarInfoButtonImageName", new TableInfo.Column("levelProgressBarInfoButtonImageName", "INTEGER", true, 0));
        _columnsSlotsItem.put("levelProgressBarHolderImageName", new TableInfo.Column("levelProgressBarHolderImageName", "INTEGER", true, 0));
        _columnsSlotsItem.put("levelProgressBarTrackerImageName", new TableInfo.Column("levelProgressBarTrackerImageName", "INTEGER", true, 0));
        _columnsSlotsItem.put("levelProgressBarProgressImageName", new TableInfo.Column("levelProgressBarProgressImageName", "INTEGER", true, 0));
        // Both sets are empty because no table declares foreign keys or indices; a migration that
        // added an index to SlotsItem would make the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSlotsItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSlotsItem = new HashSet<TableInfo.Index>(0);
        // The expected info carries the table name, so a table renamed by a migration also fails
        // the comparison.
        final TableInfo _infoSlotsItem = new TableInfo("SlotsItem", _columnsSlotsItem, _foreignKeysSlotsItem, _indicesSlotsItem);
        // TableInfo.read asks the file for the table's current columns, foreign keys and indices;
        // a table the migration left out reads back with no columns and fails the comparison.
        final TableInfo _existingSlotsItem = TableInfo.read(_db, "SlotsItem");
        // TableInfo.equals compares name, columns, foreign keys and indices; one differing column,
        // such as a nullable TEXT where NOT NULL is expected, is enough to throw.
        if (! _infoSlotsItem.equals(_existingSlotsItem)) {
          // The message prints the expected and found schemas one after the other, so the
          // differing column is found by comparing the two printouts.
          throw new IllegalStateException("Migration didn't properly handle SlotsItem(com.zenrarel.SlotMachine.room.SlotsItem).\n"
                  + " Expected:\n" + _infoSlotsItem + "\n"
                  + " Found:\n" + _existingSlotsItem);
        }
        // LevelInfo has six columns with level as the key at position 1; rewardType is its only
        // column with not-null false.
        final HashMap<String, TableInfo.Column> _columnsLevelInfo = new HashMap<String, TableInfo.Column>(6);
        _columnsLevelInfo.put("level", new TableInfo.Column("level", "INTEGER", true, 1));
        _columnsLevelInfo.put("minXp", new TableInfo.Column("minXp", "INTEGER", true, 0));
        _columnsLevelInfo.put("maxBetUnlockedForClassicSlotsMachine", new TableInfo.Column("maxBetUnlockedForClassicSlotsMachine", "INTEGER", true, 0));
        _columnsLevelInfo.put("maxBetUnlockedForVideoSlotsMachine", new TableInfo.Column("maxBetUnlockedForVideoSlotsMachine", "INTEGER", true, 0));
        _columnsLevelInfo.put("rewardType", new TableInfo.Column("rewardType", "TEXT", false, 0));
        _columnsLevelInfo.put("rewardValue", new TableInfo.Column("rewardValue", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLevelInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLevelInfo = new HashSet<TableInfo.Index>(0);
        // Built and compared only after SlotsItem passed, since a SlotsItem mismatch has already
        // thrown.
        final TableInfo _infoLevelInfo = new TableInfo("LevelInfo", _columnsLevelInfo, _foreignKeysLevelInfo, _indicesLevelInfo);
        final TableInfo _existingLevelInfo = TableInfo.read(_db, "LevelInfo");
        if (! _infoLevelInfo.equals(_existingLevelInfo)) {
          throw new IllegalStateException("Migration didn't properly handle LevelInfo(com.zenrarel.SlotMachine.room.LevelInfo).\n"
                  + " Expected:\n" + _infoLevelInfo + "\n"
                  + " Found:\n" + _existingLevelInfo);
        }
        // Capacity 46 matches the MachineInfo column count; slotName is the text key at position
        // 1.
        final HashMap<String, TableInfo.Column> _columnsMachineInfo = new HashMap<String, TableInfo.Column>(46);
        _columnsMachineInfo.put("slotName", new TableInfo.Column("slotName", "TEXT", true, 1));
        _columnsMachineInfo.put("isTournamentMachine", new TableInfo.Column("isTournamentMachine", "INTEGER", true, 0));
        _columnsMachineInfo.put("unlockingLevel", new TableInfo.Column("unlockingLevel", "INTEGER", true, 0));
        // betValues and the probability and payout columns below carry not-null false, the
        // nullable columns of MachineInfo.
        _columnsMachineInfo.put("betValues", new TableInfo.Column("betValues", "TEXT", false, 0));
        _columnsMachineInfo.put("rtp", new TableInfo.Column("rtp", "INTEGER", true, 0));
        _columnsMachineInfo.put("rtpIncrementalRange", new TableInfo.Column("rtpIncrementalRange", "INTEGER", true, 0));
        _columnsMachineInfo.put("rtpDecrementalRange", new TableInfo.Column("rtpDecrementalRange", "INTEGER", true, 0));
        _columnsMachineInfo.put("distributedWildProbability", new TableInfo.Column("distributedWildProbability", "INTEGER", true, 0));
        _columnsMachineInfo.put("scatterProbability", new TableInfo.Column("scatterProbability", "INTEGER", true, 0));
        _columnsMachineInfo.put("bonusGameProbability", new TableInfo.Column("bonusGameProbability", "INTEGER", true, 0));
        _columnsMachineInfo.put("noWinningsProbability", new TableInfo.Column("noWinningsProbability", "INTEGER", true, 0));
        _columnsMachineInfo.put("distributedWildProbabilityBase", new TableInfo.Column("distributedWildProbabilityBase", "INTEGER", true, 0));
        _columnsMachineInfo.put("scatterProbabilityBase", new TableInfo.Column("scatterProbabilityBase", "INTEGER", true, 0));
        _columnsMachineInfo.put("bonusGameProbabilityBase", new TableInfo.Column("bonusGameProbabilityBase", "INTEGER", true, 0));
        _columnsMachineInfo.put("noWinningsProbabilityBase", new TableInfo.Column("noWinningsProbabilityBase", "INTEGER", true, 0));
        // Each of these TEXT columns is compared only by name, affinity and nullability; the text
        // they hold is not inspected.
        _columnsMachineInfo.put("wildProbabilities", new TableInfo.Column("wildProbabilities", "TEXT", false, 0));
        _columnsMachineInfo.put("scatterProbabilities", new TableInfo.Column("scatterProbabilities", "TEXT", false, 0));
        _columnsMachineInfo.put("bonusProbabilities", new TableInfo.Column("bonusProbabilities", "TEXT", false, 0));
        _columnsMachineInfo.put("jackpotProbabilities", new TableInfo.Column("jackpotProbabilities", "TEXT", false, 0));
        _columnsMachineInfo.put("genericSymbol1Probabilities", new TableInfo.Column("genericSymbol1Probabilities", "TEXT", false, 0));
        _columnsMachineInfo.put("genericSymbol2Probabilities", new TableInfo.Column("genericSymbol2Probabilities", "TEXT", false, 0));
        _columnsMachineInfo.put("genericSymbol3Probabilities", new TableInfo.Column("genericSymbol3Probabilities", "TEXT", false, 0));
        _columnsMachineInfo.put("genericSymbol4Probabilities", new TableInfo.Column("genericSymbol4Probabilities", "TEXT", false, 0));
        _columnsMachineInfo.put("genericSymbol5Probabilities", new TableInfo.Column("genericSymbol5Probabilities", "TEXT", false, 0));
        _columnsMachineInfo.put("genericSymbol6Probabilities", new TableInfo.Column("genericSymbol6Probabilities", "TEXT", false, 0));
        _columnsMachineInfo.put("genericSymbol7Probabilities", new TableInfo.Column("genericSymbol7Probabilities", "TEXT", false, 0));
        _columnsMachineInfo.put("genericSymbol8Probabilities", new TableInfo.Column("genericSymbol8Probabilities", "TEXT", false, 0));
        _columnsMachineInfo.put("genericSymbol9Probabilities", new TableInfo.Column("genericSymbol9Probabilities", "TEXT", false, 0));
        _columnsMachineInfo.put("wildPayout", new TableInfo.Column("wildPayout", "TEXT", false, 0));
        _columnsMachineInfo.put("scatterPayout", new TableInfo.Column("scatterPayout", "TEXT", false, 0));
        _columnsMachineInfo.put("bonusPayout", new TableInfo.Column("bonusPayout", "TEXT", false, 0));
        _columnsMachineInfo.put("jackpotPayout", new TableInfo.Column("jackpotPayout", "TEXT", false, 0));
        _columnsMachineInfo.put("genericSymbol1Payout", new TableInfo.Column("genericSymbol1Payout", "TEXT", false, 0));
        _columnsMachineInfo.put("genericSymbol2Payout", new TableInfo.Column("genericSymbol2Payout", "TEXT", false, 0));
        _columnsMachineInfo.put("genericSymbol3Payout", new TableInfo.Column("genericSymbol3Payout", "TEXT", false, 0));
        _columnsMachineInfo.put("genericSymbol4Payout", new TableInfo.Column("genericSymbol4Payout", "TEXT", false, 0));
        _columnsMachineInfo.put("genericSymbol5Payout", new TableInfo.Column("genericSymbol5Payout", "TEXT", false, 0));
        _columnsMachineInfo.put("genericSymbol6Payout", new TableInfo.Column("genericSymbol6Payout", "TEXT", false, 0));
        _columnsMachineInfo.put("genericSymbol7Payout", new TableInfo.Column("genericSymbol7Payout", "TEXT", false, 0));
        _columnsMachineInfo.put("genericSymbol8Payout", new TableInfo.Column("genericSymbol8Payout", "TEXT", false, 0));
        _columnsMachineInfo.put("genericSymbol9Payout", new TableInfo.Column("genericSymbol9Payout", "TEXT", false, 0));
        // The two noCombination columns are the INTEGER NOT NULL exceptions among the probability
        // and payout columns.
        _columnsMachineInfo.put("noCombinationProbabilities", new TableInfo.Column("noCombinationProbabilities", "INTEGER", true, 0));
        _columnsMachineInfo.put("noCombinationPayouts", new TableInfo.Column("noCombinationPayouts", "INTEGER", true, 0));
        _columnsMachineInfo.put("classicSlotMachinePayouts", new TableInfo.Column("classicSlotMachinePayouts", "TEXT", false, 0));
        _columnsMachineInfo.put("classicSlotMachineConditionalProbabilities", new TableInfo.Column("classicSlotMachineConditionalProbabilities", "TEXT", false, 0));
        _columnsMachineInfo.put("classicSlotMachineProbabilities", new TableInfo.Column("classicSlotMachineProbabilities", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMachineInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMachineInfo = new HashSet<TableInfo.Index>(0);
        // Reached only when SlotsItem and LevelInfo both matched.
        final TableInfo _infoMachineInfo = new TableInfo("MachineInfo", _columnsMachineInfo, _foreignKeysMachineInfo, _indicesMachineInfo);
        final TableInfo _existingMachineInfo = TableInfo.read(_db, "MachineInfo");
        // A mismatch here stops the migration path before UserProfileBackup is checked.
        if (! _infoMachineInfo.equals(_existingMachineInfo)) {
          throw new IllegalStateException("Migration didn't properly handle MachineInfo(com.zenrarel.SlotMachine.room.MachineInfo).\n"
                  + " Expected:\n" + _infoMachineInfo + "\n"
                  + " Found:\n" + _existingMachineInfo);
        }
        // Capacity 240 equals the number of UserProfileBackup columns put below, the largest table
        // by far.
        final HashMap<String, TableInfo.Column> _columnsUserProfileBackup = new HashMap<String, TableInfo.Column>(240);
        // devId is the table's only primary-key column, TEXT and not null.
        _columnsUserProfileBackup.put("devId", new TableInfo.Column("devId", "TEXT", true, 1));
        _columnsUserProfileBackup.put("dataLoadedFromRoom", new TableInfo.Column("dataLoadedFromRoom", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("coins", new TableInfo.Column("coins", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("chips", new TableInfo.Column("chips", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("userName", new TableInfo.Column("userName", "TEXT", false, 0));
        _columnsUserProfileBackup.put("countryCode", new TableInfo.Column("countryCode", "TEXT", false, 0));
        _columnsUserProfileBackup.put("userCurrentLevel", new TableInfo.Column("userCurrentLevel", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("isHacker", new TableInfo.Column("isHacker", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("dailyScore", new TableInfo.Column("dailyScore", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("weeklyScore", new TableInfo.Column("weeklyScore", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("monthlyScore", new TableInfo.Column("monthlyScore", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("allTimeScore", new TableInfo.Column("allTimeScore", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("netWorthInCash", new TableInfo.Column("netWorthInCash", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("cashInHand", new TableInfo.Column("cashInHand", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("purchasedValueInCash", new TableInfo.Column("purchasedValueInCash", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("isAdsUnlocked", new TableInfo.Column("isAdsUnlocked", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("isMinigamesOnReelsUnlocked", new TableInfo.Column("isMinigamesOnReelsUnlocked", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("isMinigamesOnSpinsUnlocked", new TableInfo.Column("isMinigamesOnSpinsUnlocked", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("isSkinsUnlocked", new TableInfo.Column("isSkinsUnlocked", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("inGameMessagingJSON", new TableInfo.Column("inGameMessagingJSON", "TEXT", false, 0));
        _columnsUserProfileBackup.put("isClassicMachinesUnlocked", new TableInfo.Column("isClassicMachinesUnlocked", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("isVideoSlotsMachinesUnlocked", new TableInfo.Column("isVideoSlotsMachinesUnlocked", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("isWorldTravellerBadgeShown", new TableInfo.Column("isWorldTravellerBadgeShown", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("emporiumMyCollection", new TableInfo.Column("emporiumMyCollection", "TEXT", false, 0));
        _columnsUserProfileBackup.put("emporiumVersionNumber", new TableInfo.Column("emporiumVersionNumber", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("christmasSuperSpinnerNumberOfGamesPlayedCounter", new TableInfo.Column("christmasSuperSpinnerNumberOfGamesPlayedCounter", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("isProKey", new TableInfo.Column("isProKey", "INTEGER", true, 0));
        // Column names are compared case as written, so this upper-case name must be spelled the
        // same in the CREATE statement.
        _columnsUserProfileBackup.put("PREFS_PAYLOAD_KEY", new TableInfo.Column("PREFS_PAYLOAD_KEY", "TEXT", false, 0));
        _columnsUserProfileBackup.put("dayOnServer", new TableInfo.Column("dayOnServer", "TEXT", false, 0));
        _columnsUserProfileBackup.put("monthOnServer", new TableInfo.Column("monthOnServer", "TEXT", false, 0));
        _columnsUserProfileBackup.put("yearOnServer", new TableInfo.Column("yearOnServer", "TEXT", false, 0));
        _columnsUserProfileBackup.put("weekNumberOnServer", new TableInfo.Column("weekNumberOnServer", "TEXT", false, 0));
        _columnsUserProfileBackup.put("dateOnServer", new TableInfo.Column("dateOnServer", "TEXT", false, 0));
        _columnsUserProfileBackup.put("timeOnServerInMilliseconds", new TableInfo.Column("timeOnServerInMilliseconds", "TEXT", false, 0));
        _columnsUserProfileBackup.put("localTimeInMilliseconds", new TableInfo.Column("localTimeInMilliseconds", "TEXT", false, 0));
        _columnsUserProfileBackup.put("isShowUpgradePopup", new TableInfo.Column("isShowUpgradePopup", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("sponserPayTransationId", new TableInfo.Column("sponserPayTransationId", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("isAppLicenseVerificationOK", new TableInfo.Column("isAppLicenseVerificationOK", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("powerUptwiceMutliplierTimerTime", new TableInfo.Column("powerUptwiceMutliplierTimerTime", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("rioTurkeySmashScore", new TableInfo.Column("rioTurkeySmashScore", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("isRioUpdateActive", new TableInfo.Column("isRioUpdateActive", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("isSpecialEventUpdateActive", new TableInfo.Column("isSpecialEventUpdateActive", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("isSpecialEventUpdateShownOnce", new TableInfo.Column("isSpecialEventUpdateShownOnce", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("isSpecialEventUpdateShownOnceOnMinigames", new TableInfo.Column("isSpecialEventUpdateShownOnceOnMinigames", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("hasWhatsNewPopupBeenShownToday", new TableInfo.Column("hasWhatsNewPopupBeenShownToday", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("isHalloweenUpdateActive", new TableInfo.Column("isHalloweenUpdateActive", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("dailyBonusStateArray", new TableInfo.Column("dailyBonusStateArray", "TEXT", false, 0));
        _columnsUserProfileBackup.put("mFreeSpinsLeftCountHashMap", new TableInfo.Column("mFreeSpinsLeftCountHashMap", "TEXT", false, 0));
        _columnsUserProfileBackup.put("WhatsNewPopUpSeen", new TableInfo.Column("WhatsNewPopUpSeen", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("hasDailyBonusBeenAwardedForToday", new TableInfo.Column("hasDailyBonusBeenAwardedForToday", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("isConfigFetched", new TableInfo.Column("isConfigFetched", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("hoursPlayedWithTwoXMultiplier", new TableInfo.Column("hoursPlayedWithTwoXMultiplier", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("slotKingAchievementSteps", new TableInfo.Column("slotKingAchievementSteps", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("slotProAchievementSteps", new TableInfo.Column("slotProAchievementSteps", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("hundredMilAchievementSteps", new TableInfo.Column("hundredMilAchievementSteps", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("twoFiftyMilAchievementSteps", new TableInfo.Column("twoFiftyMilAchievementSteps", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("fiveHundredMilAchievementSteps", new TableInfo.Column("fiveHundredMilAchievementSteps", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("billionaireClubAchievementSteps", new TableInfo.Column("billionaireClubAchievementSteps", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("billionaireBabyAchievementSteps", new TableInfo.Column("billionaireBabyAchievementSteps", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("multiBillionaireAchievementSteps", new TableInfo.Column("multiBillionaireAchievementSteps", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("gamblerAchievementCounter", new TableInfo.Column("gamblerAchievementCounter", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("allAchievementsArrayList", new TableInfo.Column("allAchievementsArrayList", "TEXT", false, 0));
        _columnsUserProfileBackup.put("lockedAchievementsArrayList", new TableInfo.Column("lockedAchievementsArrayList", "TEXT", false, 0));
        _columnsUserProfileBackup.put("unlockedAchievementsArrayList", new TableInfo.Column("unlockedAchievementsArrayList", "TEXT", false, 0));
        _columnsUserProfileBackup.put("twoXMultiplierTimeLeft", new TableInfo.Column("twoXMultiplierTimeLeft", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("spiderSquishCounter", new TableInfo.Column("spiderSquishCounter", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("lastTimeConfigFetchedTimeStamp", new TableInfo.Column("lastTimeConfigFetchedTimeStamp", "TEXT", false, 0));
        _columnsUserProfileBackup.put("versionNumber", new TableInfo.Column("versionNumber", "TEXT", false, 0));
        _columnsUserProfileBackup.put("hasJulyFourPopupBeenShownToday", new TableInfo.Column("hasJulyFourPopupBeenShownToday", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("hasTryNowButtonBeenClickedOnce", new TableInfo.Column("hasTryNowButtonBeenClickedOnce", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("hasJulyFourExpiryPopupBeenShownOnce", new TableInfo.Column("hasJulyFourExpiryPopupBeenShownOnce", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("isJulyFourSpecialSkinEnabled", new TableInfo.Column("isJulyFourSpecialSkinEnabled", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("isJulyFourSpecialSkinBought", new TableInfo.Column("isJulyFourSpecialSkinBought", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("twicePayoutFor1HourOnReels", new TableInfo.Column("twicePayoutFor1HourOnReels", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("twicePayoutFor2HoursOnReels", new TableInfo.Column("twicePayoutFor2HoursOnReels", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("twicePayoutFor12HoursOnReels", new TableInfo.Column("twicePayoutFor12HoursOnReels", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("twicePayoutFor168HoursOnReels", new TableInfo.Column("twicePayoutFor168HoursOnReels", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("isChristmasUpdateEnabled", new TableInfo.Column("isChristmasUpdateEnabled", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("christmasTotalSpinCount", new TableInfo.Column("christmasTotalSpinCount", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("isChristmasIntroPopupShownToday", new TableInfo.Column("isChristmasIntroPopupShownToday", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("isChristmasDaysLeftPopupShownToday", new TableInfo.Column("isChristmasDaysLeftPopupShownToday", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("christmasDailySpinCount", new TableInfo.Column("christmasDailySpinCount", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("christmasDailySpinAchievementState", new TableInfo.Column("christmasDailySpinAchievementState", "TEXT", false, 0));
        _columnsUserProfileBackup.put("mDailyOptionalUpdatePopupshowedOnce", new TableInfo.Column("mDailyOptionalUpdatePopupshowedOnce", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("mLoseWinningsSpinCount", new TableInfo.Column("mLoseWinningsSpinCount", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("mNeverShowOptionalUpdatePopup", new TableInfo.Column("mNeverShowOptionalUpdatePopup", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("isDailyBonusNotificationAlarmTriggered", new TableInfo.Column("isDailyBonusNotificationAlarmTriggered", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("isValentineUpdateEnabled", new TableInfo.Column("isValentineUpdateEnabled", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("isValentineIntroPopupShownToday", new TableInfo.Column("isValentineIntroPopupShownToday", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("isThreeDaysCounterAndDateSet", new TableInfo.Column("isThreeDaysCounterAndDateSet", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("lastUpdatedDateForThreeDayBonus", new TableInfo.Column("lastUpdatedDateForThreeDayBonus", "TEXT", false, 0));
        _columnsUserProfileBackup.put("daysCounterForThreeDayBonus", new TableInfo.Column("daysCounterForThreeDayBonus", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("isAllMachinesUnlocked", new TableInfo.Column("isAllMachinesUnlocked", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("isSuperComboPackUnlocked", new TableInfo.Column("isSuperComboPackUnlocked", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("ultraComboPack", new TableInfo.Column("ultraComboPack", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("superComboPack1", new TableInfo.Column("superComboPack1", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("superComboPack2", new TableInfo.Column("superComboPack2", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("megaComboPack", new TableInfo.Column("megaComboPack", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("power_spin_100", new TableInfo.Column("power_spin_100", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("christmasMapInitialized", new TableInfo.Column("christmasMapInitialized", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("christmasMap", new TableInfo.Column("christmasMap", "TEXT", false, 0));
        _columnsUserProfileBackup.put("power_spin_500", new TableInfo.Column("power_spin_500", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("nudge_hold_200", new TableInfo.Column("nudge_hold_200", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("nudge_hold_400", new TableInfo.Column("nudge_hold_400", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("isSuperjackpotUnlocked", new TableInfo.Column("isSuperjackpotUnlocked", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("isSuperjackpotUpgraded", new TableInfo.Column("isSuperjackpotUpgraded", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("isLobbyModeOn", new TableInfo.Column("isLobbyModeOn", "INTEGER", true, 0));
        // Fourteen per-machine unlock columns follow, one for each machine name; the bet-value and
        // number-of-lines groups after them use the same fourteen names.
        _columnsUserProfileBackup.put("isOriginalClassicSlotUnlocked", new TableInfo.Column("isOriginalClassicSlotUnlocked", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("isOceanTreasureClassicSlotsUnlocked", new TableInfo.Column("isOceanTreasureClassicSlotsUnlocked", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("isSinCityClassicSlotsUnlocked", new TableInfo.Column("isSinCityClassicSlotsUnlocked", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("isJulyFourClassicSlotsUnlocked", new TableInfo.Column("isJulyFourClassicSlotsUnlocked", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("isHalloweenClassicSlotsUnlocked", new TableInfo.Column("isHalloweenClassicSlotsUnlocked", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("isSportsClassicSlotsUnlocked", new TableInfo.Column("isSportsClassicSlotsUnlocked", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("isGirlsNightOutClassicSlotsUnlocked", new TableInfo.Column("isGirlsNightOutClassicSlotsUnlocked", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("isRaceClassicSlotsUnlocked", new TableInfo.Column("isRaceClassicSlotsUnlocked", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("isValentineClassicSlotsUnlocked", new TableInfo.Column("isValentineClassicSlotsUnlocked", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("isChristmasClassicSlotsUnlocked", new TableInfo.Column("isChristmasClassicSlotsUnlocked", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("isFarmTownVideoSlotsUnlocked", new TableInfo.Column("isFarmTownVideoSlotsUnlocked", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("isCarnivalPartyVideoSlotsUnlocked", new TableInfo.Column("isCarnivalPartyVideoSlotsUnlocked", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("isFruitSafariVideoSlotsUnlocked", new TableInfo.Column("isFruitSafariVideoSlotsUnlocked", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("isAquaRushVideoSlotsUnlocked", new TableInfo.Column("isAquaRushVideoSlotsUnlocked", "INTEGER", true, 0));
        // These bet-value columns, like the number-of-lines group after them, are INTEGER NOT
        // NULL, so a stored row holds a number for every machine; their names match the
        // UserProfile accessors used by MachineBetValueAndNumberOfLinesDataManager.
        _columnsUserProfileBackup.put("originalClassicSlotsBetValue", new TableInfo.Column("originalClassicSlotsBetValue", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("oceanTreasureClassicSlotsBetValue", new TableInfo.Column("oceanTreasureClassicSlotsBetValue", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("sinCityClassicSlotsBetValue", new TableInfo.Column("sinCityClassicSlotsBetValue", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("julyFourClassicSlotsBetValue", new TableInfo.Column("julyFourClassicSlotsBetValue", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("halloweenClassicSlotsBetValue", new TableInfo.Column("halloweenClassicSlotsBetValue", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("sportsClassicSlotsBetValue", new TableInfo.Column("sportsClassicSlotsBetValue", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("girlsNightOutClassicSlotsBetValue", new TableInfo.Column("girlsNightOutClassicSlotsBetValue", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("raceClassicSlotsBetValue", new TableInfo.Column("raceClassicSlotsBetValue", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("valentineClassicSlotsBetValue", new TableInfo.Column("valentineClassicSlotsBetValue", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("christmasClassicSlotsBetValue", new TableInfo.Column("christmasClassicSlotsBetValue", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("farmTownVideoSlotsBetValue", new TableInfo.Column("farmTownVideoSlotsBetValue", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("carnivalPartyVideoSlotsBetValue", new TableInfo.Column("carnivalPartyVideoSlotsBetValue", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("fruitSafariVideoSlotsBetValue", new TableInfo.Column("fruitSafariVideoSlotsBetValue", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("aquaRushVideoSlotsBetValue", new TableInfo.Column("aquaRushVideoSlotsBetValue", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("originalClassicSlotsNumberOfLines", new TableInfo.Column("originalClassicSlotsNumberOfLines", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("oceanTreasureClassicSlotsNumberOfLines", new TableInfo.Column("oceanTreasureClassicSlotsNumberOfLines", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("sinCityClassicSlotsNumberOfLines", new TableInfo.Column("sinCityClassicSlotsNumberOfLines", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("julyFourClassicSlotsNumberOfLines", new TableInfo.Column("julyFourClassicSlotsNumberOfLines", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("halloweenClassicSlotsNumberOfLines", new TableInfo.Column("halloweenClassicSlotsNumberOfLines", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("sportsClassicSlotsNumberOfLines", new TableInfo.Column("sportsClassicSlotsNumberOfLines", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("girlsNightOutClassicSlotsNumberOfLines", new TableInfo.Column("girlsNightOutClassicSlotsNumberOfLines", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("raceClassicSlotsNumberOfLines", new TableInfo.Column("raceClassicSlotsNumberOfLines", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("valentineClassicSlotsNumberOfLines", new TableInfo.Column("valentineClassicSlotsNumberOfLines", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("christmasClassicSlotsNumberOfLines", new TableInfo.Column("christmasClassicSlotsNumberOfLines", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("farmTownVideoSlotsNumberOfLines", new TableInfo.Column("farmTownVideoSlotsNumberOfLines", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("carnivalPartyVideoSlotsNumberOfLines", new TableInfo.Column("carnivalPartyVideoSlotsNumberOfLines", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("fruitSafariVideoSlotsNumberOfLines", new TableInfo.Column("fruitSafariVideoSlotsNumberOfLines", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("aquaRushVideoSlotsNumberOfLines", new TableInfo.Column("aquaRushVideoSlotsNumberOfLines", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("isMusicOn", new TableInfo.Column("isMusicOn", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("isLocalNotificationOn", new TableInfo.Column("isLocalNotificationOn", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("isAudioOn", new TableInfo.Column("isAudioOn", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("isGooglePlusShareDone", new TableInfo.Column("isGooglePlusShareDone", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("isRateUsOnPlayStoreDone", new TableInfo.Column("isRateUsOnPlayStoreDone", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("powerSpinCounter", new TableInfo.Column("powerSpinCounter", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("showPowerSpinPopup", new TableInfo.Column("showPowerSpinPopup", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("usersXP", new TableInfo.Column("usersXP", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("isFacebookLikeDone", new TableInfo.Column("isFacebookLikeDone", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("isFacebookShareDone", new TableInfo.Column("isFacebookShareDone", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("nudgeHoldTotalCount", new TableInfo.Column("nudgeHoldTotalCount", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("nudgeHoldTotalUsedCount", new TableInfo.Column("nudgeHoldTotalUsedCount", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("numberOfTimesLeaderBoardPopUpShown", new TableInfo.Column("numberOfTimesLeaderBoardPopUpShown", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("jackpotCounter", new TableInfo.Column("jackpotCounter", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("freeSpinCounter", new TableInfo.Column("freeSpinCounter", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("superJackpotCounter", new TableInfo.Column("superJackpotCounter", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("superSundayBonusCounter", new TableInfo.Column("superSundayBonusCounter", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("threeInARowCounter", new TableInfo.Column("threeInARowCounter", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("superJackpotValue", new TableInfo.Column("superJackpotValue", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("originalSpinCounter", new TableInfo.Column("originalSpinCounter", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("superDerbyNumberOfGamesPlayedCounter", new TableInfo.Column("superDerbyNumberOfGamesPlayedCounter", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("jokerPokerNumberOfGamesPlayedCounter", new TableInfo.Column("jokerPokerNumberOfGamesPlayedCounter", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("bonusPokerNumberOfGamesPlayedCounter", new TableInfo.Column("bonusPokerNumberOfGamesPlayedCounter", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("LPOGNumberOfGamesPlayedCounter", new TableInfo.Column("LPOGNumberOfGamesPlayedCounter", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("lastAwardedSuperSunday", new TableInfo.Column("lastAwardedSuperSunday", "TEXT", false, 0));
        _columnsUserProfileBackup.put("numberOfSpinFromBeginningCounter", new TableInfo.Column("numberOfSpinFromBeginningCounter", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("dailyBonusCounter", new TableInfo.Column("dailyBonusCounter", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("dateOfMonday", new TableInfo.Column("dateOfMonday", "TEXT", false, 0));
        // Seven day columns numbered 0 to 6, all INTEGER NOT NULL.
        _columnsUserProfileBackup.put("milliSecondsPlayedOnDay0", new TableInfo.Column("milliSecondsPlayedOnDay0", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("milliSecondsPlayedOnDay1", new TableInfo.Column("milliSecondsPlayedOnDay1", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("milliSecondsPlayedOnDay2", new TableInfo.Column("milliSecondsPlayedOnDay2", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("milliSecondsPlayedOnDay3", new TableInfo.Column("milliSecondsPlayedOnDay3", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("milliSecondsPlayedOnDay4", new TableInfo.Column("milliSecondsPlayedOnDay4", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("milliSecondsPlayedOnDay5", new TableInfo.Column("milliSecondsPlayedOnDay5", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("milliSecondsPlayedOnDay6", new TableInfo.Column("milliSecondsPlayedOnDay6", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("NumberOfDaysPlayedForThreeInARow", new TableInfo.Column("NumberOfDaysPlayedForThreeInARow", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("lastDatePlayed", new TableInfo.Column("lastDatePlayed", "TEXT", false, 0));
        _columnsUserProfileBackup.put("lastWeekPlayed", new TableInfo.Column("lastWeekPlayed", "TEXT", false, 0));
        _columnsUserProfileBackup.put("lastMonthPlayed", new TableInfo.Column("lastMonthPlayed", "TEXT", false, 0));
        _columnsUserProfileBackup.put("lastPlayedForFiveMinutes", new TableInfo.Column("lastPlayedForFiveMinutes", "TEXT", false, 0));
        _columnsUserProfileBackup.put("lastMessageTimestamp", new TableInfo.Column("lastMessageTimestamp", "TEXT", false, 0));
        _columnsUserProfileBackup.put("lastToastShownOn", new TableInfo.Column("lastToastShownOn", "TEXT", false, 0));
        _columnsUserProfileBackup.put("milliSecondsPlayedToday", new TableInfo.Column("milliSecondsPlayedToday", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("milliSecondsPlayedLastDay", new TableInfo.Column("milliSecondsPlayedLastDay", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("lastDateThreeInARowAwarded", new TableInfo.Column("lastDateThreeInARowAwarded", "TEXT", false, 0));
        _columnsUserProfileBackup.put("maxDatePlayed", new TableInfo.Column("maxDatePlayed", "TEXT", false, 0));
        _columnsUserProfileBackup.put("derbyTrialsUsedCounter", new TableInfo.Column("derbyTrialsUsedCounter", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("pokerTrialsUsedCounter", new TableInfo.Column("pokerTrialsUsedCounter", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("minigamesLockedOnReels", new TableInfo.Column("minigamesLockedOnReels", "TEXT", false, 0));
        _columnsUserProfileBackup.put("coins_100_purchases", new TableInfo.Column("coins_100_purchases", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("coins_500_purchases", new TableInfo.Column("coins_500_purchases", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("newVersionNotificationCounter", new TableInfo.Column("newVersionNotificationCounter", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("lastRateNotificationId", new TableInfo.Column("lastRateNotificationId", "TEXT", false, 0));
        _columnsUserProfileBackup.put("rateNotificationCounter", new TableInfo.Column("rateNotificationCounter", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("lastFreeCoinsNotificationId", new TableInfo.Column("lastFreeCoinsNotificationId", "TEXT", false, 0));
        _columnsUserProfileBackup.put("lastShownRateNotification", new TableInfo.Column("lastShownRateNotification", "TEXT", false, 0));
        _columnsUserProfileBackup.put("magicCardNumberOfGamesPlayedCounter", new TableInfo.Column("magicCardNumberOfGamesPlayedCounter", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("superSpinnerNumberOfGamesPlayedCounter", new TableInfo.Column("superSpinnerNumberOfGamesPlayedCounter", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("jacksOrBetterNumberOfGamesPlayedCounter", new TableInfo.Column("jacksOrBetterNumberOfGamesPlayedCounter", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("tensOrBetterNumberOfGamesPlayedCounter", new TableInfo.Column("tensOrBetterNumberOfGamesPlayedCounter", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("doubleBonusPokerNumberOfGamesPlayedCounter", new TableInfo.Column("doubleBonusPokerNumberOfGamesPlayedCounter", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("doubleDoubleBonusPokerNumberOfGamesPlayedCounter", new TableInfo.Column("doubleDoubleBonusPokerNumberOfGamesPlayedCounter", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("deucesWildNumberOfGamesPlayedCounter", new TableInfo.Column("deucesWildNumberOfGamesPlayedCounter", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("turkeySmashNumberOfGamesPlayedCounter", new TableInfo.Column("turkeySmashNumberOfGamesPlayedCounter", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("casinoWarNumberOfGamesPlayedCounter", new TableInfo.Column("casinoWarNumberOfGamesPlayedCounter", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("bingo55NumberOfGamesPlayedCounter", new TableInfo.Column("bingo55NumberOfGamesPlayedCounter", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("jackpotScore", new TableInfo.Column("jackpotScore", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("freeSpinScore", new TableInfo.Column("freeSpinScore", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("superJackpotScore", new TableInfo.Column("superJackpotScore", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("threeInARowScore", new TableInfo.Column("threeInARowScore", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("superSundayScore", new TableInfo.Column("superSundayScore", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("fivehunderedSpinsScore", new TableInfo.Column("fivehunderedSpinsScore", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("superDerbyScore", new TableInfo.Column("superDerbyScore", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("lpogScore", new TableInfo.Column("lpogScore", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("scratchCardScore", new TableInfo.Column("scratchCardScore", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("superSpinnerScore", new TableInfo.Column("superSpinnerScore", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("jacksOrBetterScore", new TableInfo.Column("jacksOrBetterScore", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("tensOrBetterScore", new TableInfo.Column("tensOrBetterScore", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("jokerPokerScore", new TableInfo.Column("jokerPokerScore", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("bonusPokerScore", new TableInfo.Column("bonusPokerScore", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("doubleBonusPokerScore", new TableInfo.Column("doubleBonusPokerScore", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("doubleDoubleBonusPokerScore", new TableInfo.Column("doubleDoubleBonusPokerScore", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("deuceswildScore", new TableInfo.Column("deuceswildScore", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("turkeySmashScore", new TableInfo.Column("turkeySmashScore", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("casinoWarScore", new TableInfo.Column("casinoWarScore", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("bingo55Score", new TableInfo.Column("bingo55Score", "INTEGER", true, 0));
        // currentSlots is stored as INTEGER NOT NULL, unlike the text slot keys used in SlotsItem
        // and MachineInfo.
        _columnsUserProfileBackup.put("currentSlots", new TableInfo.Column("currentSlots", "INTEGER", true, 0));
        _columnsUserProfileBackup.put("powerSpinLeftCounter", new TableInfo.Column("powerSpinLeftCounter", "INTEGER", true, 0));
        // The last three columns are nullable TEXT; together with the 237 above they make the 240
        // the map was sized for.
        _columnsUserProfileBackup.put("configString", new TableInfo.Column("configString", "TEXT", false, 0));
        _columnsUserProfileBackup.put("bonusStateArray", new TableInfo.Column("bonusStateArray", "TEXT", false, 0));
        _columnsUserProfileBackup.put("superSundayStateArray", new TableInfo.Column("superSundayStateArray", "TEXT", false, 0));
        // Empty for the same reason as for the other tables: no foreign keys or indices are
        // declared.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserProfileBackup = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserProfileBackup = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserProfileBackup = new TableInfo("UserProfileBackup", _columnsUserProfileBackup, _foreignKeysUserProfileBackup, _indicesUserProfileBackup);
        // UserProfileBackup is read and compared last, after the three other tables have passed.
        final TableInfo _existingUserProfileBackup = TableInfo.read(_db, "UserProfileBackup");
        if (! _infoUserProfileBackup.equals(_existingUserProfileBackup)) {
          // Throwing here stops the open, so no DAO gets a database whose UserProfileBackup schema
          // differs from the expected one.
          throw new IllegalStateException("Migration didn't properly handle UserProfileBackup(com.zenrarel.SlotMachine.room.UserProfileBackup).\n"
                  + " Expected:\n" + _infoUserProfileBackup + "\n"
                  + " Found:\n" + _existingUserProfileBackup);
        }
      }
    }, "1e2698dc408153f8b9442cee4ba35bd4", "54114135295ccb90c2c97a18a3ed9054");
    // The configuration carries the builder's context and file name plus the callback built above;
    // a null name gives an in-memory database under the open-helper contract.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder, so the concrete SQLite helper is chosen there; the
    // returned helper opens the file only on the first getWritableDatabase or getReadableDatabase
    // call.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Lists the tables whose writes are tracked; it must name exactly the tables created above,
   * since observers are matched to tables by these names, and an entity table left out here would
   * change without observers hearing of it.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "SlotsItem","LevelInfo","MachineInfo","UserProfileBackup");
  }

  /**
   * Deletes every row of the four entity tables in one transaction but keeps the tables and
   * room_master_table, so the schema and identity hash survive and the next open needs no
   * recreation.
   */
  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries, because the
    // deletes and the VACUUM can block.
    super.assertNotMainThread();
    // Opening for writing here runs the create or migration path first if the file was not open
    // yet.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Going through RoomDatabase's transaction methods rather than the raw connection lets the
      // invalidation tracker learn of the deletes when the transaction ends.
      super.beginTransaction();
      // No foreign keys link the tables, so the delete order does not matter.
      _db.execSQL("DELETE FROM `SlotsItem`");
      _db.execSQL("DELETE FROM `LevelInfo`");
      _db.execSQL("DELETE FROM `MachineInfo`");
      _db.execSQL("DELETE FROM `UserProfileBackup`");
      // Without this call endTransaction rolls back, so an exception in any DELETE leaves all four
      // tables untouched.
      super.setTransactionSuccessful();
    } finally {
      // In finally, so the transaction is closed even when a DELETE throws.
      super.endTransaction();
      // A FULL checkpoint copies write-ahead-log content into the main file before VACUUM; the
      // cursor is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction; when the caller is already inside an outer
      // transaction, the rows are deleted but the file is not compacted.
      if (!_db.inTransaction()) {
        // VACUUM rebuilds the file so the space freed by the deletes is returned.
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Returns the one SlotsItemDao_Impl for this database. The unlocked read serves every call after
   * the first; the lock and second null check make two threads racing on the first call build one
   * instance, not two.
   */
  @Override
  public SlotsItemDao getUserDao() {
    if (_slotsItemDao != null) {
      return _slotsItemDao;
    } else {
      // Locks on the database object itself, which every DAO getter shares, so first-time creation
      // of different DAOs is serialized too.
      synchronized(this) {
        if(_slotsItemDao == null) {
          _slotsItemDao = new SlotsItemDao_Impl(this);
        }
        // Returned inside the lock, so a thread that waited gets the instance the winning thread
        // created.
        return _slotsItemDao;
      }
    }
  }

  /**
   * Same pattern for LevelInfoDao: one LevelInfoDao_Impl per database, created on the first call
   * under the database's lock.
   */
  @Override
  public LevelInfoDao getLevelInfoDao() {
    if (_levelInfoDao != null) {
      return _levelInfoDao;
    } else {
      synchronized(this) {
        if(_levelInfoDao == null) {
          _levelInfoDao = new LevelInfoDao_Impl(this);
        }
        return _levelInfoDao;
      }
    }
  }

  /**
   * Same pattern for MachineInfoDao; the instance is built from this database and cached for all
   * later calls.
   */
  @Override
  public MachineInfoDao getMachineInfoDao() {
    if (_machineInfoDao != null) {
      return _machineInfoDao;
    } else {
      synchronized(this) {
        if(_machineInfoDao == null) {
          _machineInfoDao = new MachineInfoDao_Impl(this);
        }
        return _machineInfoDao;
      }
    }
  }

  /**
   * Same pattern for UserProfileBackupDao; once set, the field is never cleared, so every caller
   * shares one instance.
   */
  @Override
  public UserProfileBackupDao getUserProfileBackupDao() {
    if (_userProfileBackupDao != null) {
      return _userProfileBackupDao;
    } else {
      synchronized(this) {
        if(_userProfileBackupDao == null) {
          _userProfileBackupDao = new UserProfileBackupDao_Impl(this);
        }
        return _userProfileBackupDao;
      }
    }
  }
}
