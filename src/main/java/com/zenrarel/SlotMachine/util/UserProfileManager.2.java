package com.zenrarel.SlotMachine.util;
import com.zenrarel.SlotMachine.room.UserProfileBackup;
import com.zenrarel.SlotMachine.util.newjsonmanager.GetAndStoreSharedPreferences;

/**
 * Helpers that read persisted user settings and take a snapshot of the static UserProfile state.
 */
public class UserProfileManager {
        /**
         * Returns the stored value for key, or defaultValue when the lookup gives null. An empty
         * string counts as a stored value and is returned as is, not replaced by the default.
         * defaultValue may itself be null, so callers cannot assume a non-null result.
         */
        public static String getStringFromSharedPrefWithDefault(String key, String defaultValue)
    {

        String returnString = GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(key);
        // Only null triggers the fallback. A key that was never written and a key whose stored
        // value is null both end in defaultValue.
        if(returnString != null)
        {
            return returnString;
        }
        else
        {
            return defaultValue;
        }
    }
/**
 * Builds a new UserProfileBackup from the current static UserProfile values, one setter per field.
 * A field added to UserProfile is not backed up until a matching line is added here; the backup
 * would otherwise keep whatever value a fresh UserProfileBackup starts with.
 */
public static UserProfileBackup getBackupFromUserProfile()
    {
        // A new instance on every call, so two backups never share this outer object.
        // Object-valued fields such as maps, lists, arrays and JSON strings are passed exactly as
        // UserProfile returns them. This method makes no copy of its own, so any sharing depends
        // on those getters.
        UserProfileBackup userProfile = new UserProfileBackup();
        // The Room-loaded flag travels with the snapshot, so a restore from this backup carries
        // the same flag as the live profile at backup time.
        userProfile.setDataLoadedFromRoom(UserProfile.isDataLoadedFromRoom());
        userProfile.setInGameMessagingJSON(UserProfile.getInGameMessagingJSON());
        userProfile.setWorldTravellerBadgeShown(UserProfile.isIsWorldTravellerBadgeShown());
        userProfile.setChristmasMap(UserProfile.getChristmasMap());
        userProfile.setChristmasMapInitialized(UserProfile.isChristmasMapInitialized());
        userProfile.setEmporiumMyCollection(UserProfile.getEmporiumMyCollection());
        userProfile.setEmporiumVersionNumber(UserProfile.getEmporiumVersionNumber());
        userProfile.setIsThreeDaysCounterAndDateSet(UserProfile.isIsThreeDaysCounterAndDateSet());
        userProfile.setLastUpdatedDateForThreeDayBonus(UserProfile.getLastUpdatedDateForThreeDayBonus());
        userProfile.setDaysCounterForThreeDayBonus(UserProfile.getDaysCounterForThreeDayBonus());
        // Nothing here is synchronized. If another thread changes UserProfile while these lines
        // run, the backup can mix old and new values, for example coins read before a spin and
        // chips after it.
        userProfile.setUserName(UserProfile.getUserName());
        userProfile.setCoins(UserProfile.getCoins());
        userProfile.setChips(UserProfile.getChips());
        userProfile.setCountryCode(UserProfile.getCountryCode());
        userProfile.setUserCurrentLevel(UserProfile.getUserCurrentLevel());
        // Some values come straight from public static fields, such as isHacker here, while others
        // go through getters. Any logic in a getter applies only to the lines that call it.
        userProfile.setIsHacker(UserProfile.isHacker);
        userProfile.setDailyScore(UserProfile.getDailyScore());
        userProfile.setWeeklyScore(UserProfile.getWeeklyScore());
        userProfile.setMonthlyScore(UserProfile.getMonthlyScore());
        userProfile.setAllTimeScore(UserProfile.getAllTimeScore());
        userProfile.setNetWorthInCash(UserProfile.getNetWorthInCash());
        userProfile.setCashInHand(UserProfile.getCashInHand());
        userProfile.setPurchasedValueInCash(UserProfile.getPurchasedValueInCash());
        userProfile.setIsAdsUnlocked(UserProfile.isAdsUnlocked());
        userProfile.setIsMinigamesOnReelsUnlocked(UserProfile.isMinigamesUnlocked());
        userProfile.setIsMinigamesOnSpinsUnlocked(UserProfile.isMinigamesOnSpinsUnlocked);
        userProfile.setIsSkinsUnlocked(UserProfile.isSkinsUnlocked);
        userProfile.setIsClassicMachinesUnlocked(UserProfile.isClassicMachinesUnlocked);
        userProfile.setIsVideoSlotsMachinesUnlocked(UserProfile.isVideoSlotsMachinesUnlocked);
        userProfile.setIsAllMachinesUnlocked(UserProfile.isAllMachinesUnlocked);
        userProfile.setIsSuperComboPackUnlocked(UserProfile.isSuperComboPackUnlocked);
        userProfile.setTwicePayoutFor1HourOnReels(UserProfile.twicePayoutFor1HourOnReels);
        userProfile.setTwicePayoutFor2HoursOnReels(UserProfile.twicePayoutFor2HoursOnReels);
        userProfile.setTwicePayoutFor12HoursOnReels(UserProfile.twicePayoutFor12HoursOnReels);
        userProfile.setTwicePayoutFor168HoursOnReels(UserProfile.twicePayoutFor168HoursOnReels);
        userProfile.setIsSuperjackpotUnlocked(UserProfile.isSuperjackpotUnlocked());
        userProfile.setIsSuperjackpotUpgraded(UserProfile.isSuperjackpotUpgraded);
        // The nudge/hold total and used counts are copied separately. A backup taken between two
        // updates of these fields can hold a used count that does not match the total.
        userProfile.setNudgeHoldTotalCount(UserProfile.nudgeHoldTotalCount);
        userProfile.setNudgeHoldTotalUsedCount(UserProfile.nudgeHoldTotalUsedCount);
        userProfile.setNumberOfTimesLeaderBoardPopUpShown(UserProfile.numberOfTimesLeaderBoardPopUpShown);
        userProfile.setJackpotCounter(UserProfile.jackpotCounter);
        userProfile.setFreeSpinCounter(UserProfile.freeSpinCounter);
        userProfile.setSuperJackpotCounter(UserProfile.superJackpotCounter);
        userProfile.setSuperSundayBonusCounter(UserProfile.superSundayBonusCounter);
        userProfile.setThreeInARowCounter(UserProfile.threeInARowCounter);
        userProfile.setSuperJackpotValue(UserProfile.superJackpotValue);
        userProfile.setOriginalSpinCounter(UserProfile.originalSpinCounter);
        userProfile.setSuperDerbyNumberOfGamesPlayedCounter(UserProfile.superDerbyNumberOfGamesPlayedCounter);
        userProfile.setJokerPokerNumberOfGamesPlayedCounter(UserProfile.jokerPokerNumberOfGamesPlayedCounter);
        userProfile.setBonusPokerNumberOfGamesPlayedCounter(UserProfile.bonusPokerNumberOfGamesPlayedCounter);
        userProfile.setLPOGNumberOfGamesPlayedCounter(UserProfile.getLPOGNumberOfGamesPlayedCounter());
        userProfile.setLastAwardedSuperSunday(UserProfile.getLastAwardedSuperSunday());
        userProfile.setDateOfMonday(UserProfile.getDateOfMonday());
        // Seven separate per-day millisecond totals, day 0 to day 6, saved alongside the date of
        // Monday. Keep all seven together with that date, because the day slots are only
        // meaningful relative to it.
        userProfile.setMilliSecondsPlayedOnDay0(UserProfile.getMilliSecondsPlayedOnDay0());
        userProfile.setMilliSecondsPlayedOnDay1(UserProfile.getMilliSecondsPlayedOnDay1());
        userProfile.setMilliSecondsPlayedOnDay2(UserProfile.getMilliSecondsPlayedOnDay2());
        userProfile.setMilliSecondsPlayedOnDay3(UserProfile.getMilliSecondsPlayedOnDay3());
        userProfile.setMilliSecondsPlayedOnDay4(UserProfile.getMilliSecondsPlayedOnDay4());
        userProfile.setMilliSecondsPlayedOnDay5(UserProfile.getMilliSecondsPlayedOnDay5());
        userProfile.setMilliSecondsPlayedOnDay6(UserProfile.getMilliSecondsPlayedOnDay6());
        userProfile.setNumberOfDaysPlayedForThreeInARow(UserProfile.getNumberOfDaysPlayedForThreeInARow());
        userProfile.setLastDatePlayed(UserProfile.getLastDatePlayed());
        userProfile.setLastWeekPlayed(UserProfile.getLastWeekPlayed());
        userProfile.setLastMonthPlayed(UserProfile.getLastMonthPlayed());
        userProfile.setLastPlayedForFiveMinutes(UserProfile.getLastPlayedForFiveMinutes());
        userProfile.setLastMessageTimestamp(UserProfile.getLastMessageTimestamp());
        userProfile.setMilliSecondsPlayedToday(UserProfile.getMilliSecondsPlayedToday());
        userProfile.setMilliSecondsPlayedLastDay(UserProfile.getMilliSecondsPlayedLastDay());
        userProfile.setLastDateThreeInARowAwarded(UserProfile.getLastDateThreeInARowAwarded());
        userProfile.setMaxDatePlayed(UserProfile.getMaxDatePlayed());
        userProfile.setDerbyTrialsUsedCounter(UserProfile.getDerbyTrialsUsedCounter());
        userProfile.setPokerTrialsUsedCounter(UserProfile.getPokerTrialsUsedCounter());
        userProfile.setMinigamesLockedOnReels(UserProfile.getMinigamesLockedOnReels());
        userProfile.setCoins_100_purchases(UserProfile.getCoins_100_purchases());
        userProfile.setCoins_500_purchases(UserProfile.getCoins_500_purchases());
        userProfile.setNewVersionNotificationCounter(UserProfile.getNewVersionNotificationCounter());
        userProfile.setLastRateNotificationId(UserProfile.getLastRateNotificationId());
        userProfile.setRateNotificationCounter(UserProfile.getRateNotificationCounter());
        userProfile.setLastFreeCoinsNotificationId(UserProfile.getLastFreeCoinsNotificationId());
        userProfile.setLastShownRateNotification(UserProfile.getLastShownRateNotification());
        userProfile.setPowerSpinCounter(UserProfile.getPowerSpinCounter());
        userProfile.setShowPowerSpinPopup(UserProfile.showPowerSpinPopup);
        userProfile.setUsersXP(UserProfile.getUsersXP());
        userProfile.setIsFacebookLikeDone(UserProfile.isFacebookLikeDone);
        userProfile.setIsFacebookShareDone(UserProfile.isFacebookShareDone);
        userProfile.setIsGooglePlusShareDone(UserProfile.isGooglePlusShareDone);
        userProfile.setIsRateUsOnPlayStoreDone(UserProfile.isRateUsOnPlayStoreDone);
        userProfile.setNumberOfSpinFromBeginningCounter(UserProfile.getNumberOfSpinFromBeginningCounter());
        userProfile.setDailyBonusCounter(UserProfile.getDailyBonusCounter());
        userProfile.setLastToastShownOn(UserProfile.getLastToastShownOn());
        userProfile.setMagicCardNumberOfGamesPlayedCounter(UserProfile.getMagicCardNumberOfGamesPlayedCounter());
        userProfile.setSuperSpinnerNumberOfGamesPlayedCounter(UserProfile.getSuperSpinnerNumberOfGamesPlayedCounter());
        userProfile.setJacksOrBetterNumberOfGamesPlayedCounter(UserProfile.getJacksOrBetterNumberOfGamesPlayedCounter());
        userProfile.setTensOrBetterNumberOfGamesPlayedCounter(UserProfile.getTensOrBetterNumberOfGamesPlayedCounter());
        userProfile.setDoubleBonusPokerNumberOfGamesPlayedCounter(UserProfile.getDoubleBonusPokerNumberOfGamesPlayedCounter());
        userProfile.setDoubleDoubleBonusPokerNumberOfGamesPlayedCounter(UserProfile.getDoubleDoubleBonusPokerNumberOfGamesPlayedCounter());
        userProfile.setDeucesWildNumberOfGamesPlayedCounter(UserProfile.getDeucesWildNumberOfGamesPlayedCounter());
        userProfile.setTurkeySmashNumberOfGamesPlayedCounter(UserProfile.getTurkeySmashNumberOfGamesPlayedCounter());
        userProfile.setCasinoWarNumberOfGamesPlayedCounter(UserProfile.getCasinoWarNumberOfGamesPlayedCounter());
        userProfile.setBingo55NumberOfGamesPlayedCounter(UserProfile.getBingo55NumberOfGamesPlayedCounter());
        userProfile.setJackpotScore(UserProfile.getJackpotScore());
        userProfile.setFreeSpinScore(UserProfile.getFreeSpinScore());
        userProfile.setSuperJackpotScore(UserProfile.getSuperJackpotScore());
        userProfile.setThreeInARowScore(UserProfile.getThreeInARowScore());
        userProfile.setSuperSundayScore(UserProfile.getSuperSundayScore());
        userProfile.setFivehunderedSpinsScore(UserProfile.getFivehunderedSpinsScore());
        userProfile.setSuperDerbyScore(UserProfile.getSuperDerbyScore());
        userProfile.setLpogScore(UserProfile.getLpogScore());
        userProfile.setScratchCardScore(UserProfile.getScratchCardScore());
        userProfile.setSuperSpinnerScore(UserProfile.getSuperSpinnerScore());
        userProfile.setJacksOrBetterScore(UserProfile.getJacksOrBetterScore());
        userProfile.setTensOrBetterScore(UserProfile.getTensOrBetterScore());
        userProfile.setJokerPokerScore(UserProfile.getJokerPokerScore());
        userProfile.setBonusPokerScore(UserProfile.getBonusPokerScore());
        userProfile.setDoubleBonusPokerScore(UserProfile.getDoubleBonusPokerScore());
        userProfile.setDoubleDoubleBonusPokerScore(UserProfile.getDoubleDoubleBonusPokerScore());
        userProfile.setDeuceswildScore(UserProfile.getDeuceswildScore());
        userProfile.setTurkeySmashScore(UserProfile.getTurkeySmashScore());
        userProfile.setCasinoWarScore(UserProfile.getCasinoWarScore());
        // Purchase-pack fields are read directly from UserProfile's static fields, like the unlock
        // flags below.
        userProfile.setPower_spin_100(UserProfile.power_spin_100);
        userProfile.setPower_spin_500(UserProfile.power_spin_500);
        userProfile.setNudge_hold_200(UserProfile.nudge_hold_200);
        userProfile.setNudge_hold_400(UserProfile.nudge_hold_400);
        userProfile.setUltraComboPack(UserProfile.ultraComboPack);
        userProfile.setSuperComboPack1(UserProfile.superComboPack1);
        userProfile.setSuperComboPack2(UserProfile.superComboPack2);
        userProfile.setMegaComboPack(UserProfile.megaComboPack);
        userProfile.setIsLocalNotificationOn(UserProfile.isLocalNotificationOn);
        userProfile.setIsAudioOn(UserProfile.isAudioOn);
        userProfile.setIsMusicOn(UserProfile.isMusicOn);
        userProfile.setIsLobbyModeOn(UserProfile.isLobbyModeOn);
        userProfile.setIsOriginalClassicSlotUnlocked(UserProfile.isOriginalClassicSlotUnlocked);
        userProfile.setIsOceanTreasureClassicSlotsUnlocked(UserProfile.isOceanTreasureClassicSlotsUnlocked);
        userProfile.setIsSinCityClassicSlotsUnlocked(UserProfile.isSinCityClassicSlotsUnlocked);
        userProfile.setIsJulyFourClassicSlotsUnlocked(UserProfile.isJulyFourClassicSlotsUnlocked);
        userProfile.setIsHalloweenClassicSlotsUnlocked(UserProfile.isHalloweenClassicSlotsUnlocked);
        userProfile.setIsSportsClassicSlotsUnlocked(UserProfile.isSportsClassicSlotsUnlocked);
        userProfile.setIsGirlsNightOutClassicSlotsUnlocked(UserProfile.isGirlsNightOutClassicSlotsUnlocked);
        userProfile.setIsRaceClassicSlotsUnlocked(UserProfile.isRaceClassicSlotsUnlocked);
        userProfile.setIsValentineClassicSlotsUnlocked(UserProfile.isValentineClassicSlotsUnlocked);
        userProfile.setIsChristmasClassicSlotsUnlocked(UserProfile.isChristmasClassicSlotsUnlocked);
        userProfile.setIsFarmTownVideoSlotsUnlocked(UserProfile.isFarmTownVideoSlotsUnlocked);
        userProfile.setIsCarnivalPartyVideoSlotsUnlocked(UserProfile.isCarnivalPartyVideoSlotsUnlocked);
        userProfile.setIsFruitSafariVideoSlotsUnlocked(UserProfile.isFruitSafariVideoSlotsUnlocked);
        userProfile.setIsAquaRushVideoSlotsUnlocked(UserProfile.isAquaRushVideoSlotsUnlocked);
        // Bet values and line counts are stored per machine. A new machine needs both an unlock
        // line above and lines in each of these two groups.
        userProfile.setOriginalClassicSlotsBetValue(UserProfile.getOriginalClassicSlotsBetValue());
        userProfile.setOceanTreasureClassicSlotsBetValue(UserProfile.getOceanTreasureClassicSlotsBetValue());
        userProfile.setSinCityClassicSlotsBetValue(UserProfile.getSinCityClassicSlotsBetValue());
        userProfile.setJulyFourClassicSlotsBetValue(UserProfile.getJulyFourClassicSlotsBetValue());
        userProfile.setHalloweenClassicSlotsBetValue(UserProfile.getHalloweenClassicSlotsBetValue());
        userProfile.setSportsClassicSlotsBetValue(UserProfile.getSportsClassicSlotsBetValue());
        userProfile.setGirlsNightOutClassicSlotsBetValue(UserProfile.getGirlsNightOutClassicSlotsBetValue());
        userProfile.setRaceClassicSlotsBetValue(UserProfile.getRaceClassicSlotsBetValue());
        userProfile.setValentineClassicSlotsBetValue(UserProfile.getValentineClassicSlotsBetValue());
        userProfile.setChristmasClassicSlotsBetValue(UserProfile.getChristmasClassicSlotsBetValue());
        userProfile.setFarmTownVideoSlotsBetValue(UserProfile.getFarmTownVideoSlotsBetValue());
        userProfile.setCarnivalPartyVideoSlotsBetValue(UserProfile.getCarnivalPartyVideoSlotsBetValue());
        userProfile.setFruitSafariVideoSlotsBetValue(UserProfile.getFruitSafariVideoSlotsBetValue());
        userProfile.setAquaRushVideoSlotsBetValue(UserProfile.getAquaRushVideoSlotsBetValue());
        userProfile.setOriginalClassicSlotsNumberOfLines(UserProfile.getOriginalClassicSlotsNumberOfLines());
        userProfile.setOceanTreasureClassicSlotsNumberOfLines(UserProfile.getOceanTreasureClassicSlotsNumberOfLines());
        userProfile.setSinCityClassicSlotsNumberOfLines(UserProfile.getSinCityClassicSlotsNumberOfLines());
        userProfile.setJulyFourClassicSlotsNumberOfLines(UserProfile.getJulyFourClassicSlotsNumberOfLines());
        userProfile.setHalloweenClassicSlotsNumberOfLines(UserProfile.getHalloweenClassicSlotsNumberOfLines());
        userProfile.setSportsClassicSlotsNumberOfLines(UserProfile.getSportsClassicSlotsNumberOfLines());
        userProfile.setGirlsNightOutClassicSlotsNumberOfLines(UserProfile.getGirlsNightOutClassicSlotsNumberOfLines());
        userProfile.setRaceClassicSlotsNumberOfLines(UserProfile.getRaceClassicSlotsNumberOfLines());
        userProfile.setValentineClassicSlotsNumberOfLines(UserProfile.getValentineClassicSlotsNumberOfLines());
        userProfile.setChristmasClassicSlotsNumberOfLines(UserProfile.getChristmasClassicSlotsNumberOfLines());
        userProfile.setFarmTownVideoSlotsNumberOfLines(UserProfile.getFarmTownVideoSlotsNumberOfLines());
        userProfile.setCarnivalPartyVideoSlotsNumberOfLines(UserProfile.getCarnivalPartyVideoSlotsNumberOfLines());
        userProfile.setFruitSafariVideoSlotsNumberOfLines(UserProfile.getFruitSafariVideoSlotsNumberOfLines());
        userProfile.setAquaRushVideoSlotsNumberOfLines(UserProfile.getAquaRushVideoSlotsNumberOfLines());
        // The power-spin left counter is separate from the power-spin counter copied earlier; both
        // are saved.
        userProfile.setPowerSpinLeftCounter(UserProfile.getPowerSpinLeftCounter());
        userProfile.setIsConfigFetched(UserProfile.isConfigFetched);
        // The fetched-config flag and the config string are saved as a pair. A restore that keeps
        // one without the other would leave them disagreeing.
        userProfile.setConfigString(UserProfile.getConfigString());
        // The bonus and Super Sunday state arrays are passed as returned, with no copy made here.
        // Later writes to the live array can show through in the backup if the getter returns the
        // same array.
        userProfile.setBonusStateArray(UserProfile.getBonusStateArray());
        userProfile.setSuperSundayStateArray(UserProfile.getSuperSundayStateArray());
        userProfile.setValentineUpdateEnabled(UserProfile.isValentineUpdateEnabled());
        userProfile.setValentineIntroPopupShownToday(UserProfile.isChristmasIntroPopupShownToday());
        userProfile.setmLoseWinningsSpinCount(UserProfile.getmLoseWinningsSpinCount());
        userProfile.setmNeverShowOptionalUpdatePopup(UserProfile.ismNeverShowOptionalUpdatePopup());
        userProfile.setmDailyOptionalUpdatePopupshowedOnce(UserProfile.isDailyOptionalUpdatePopupshowedOnce());
        userProfile.setJulyFourSpecialSkinBought(UserProfile.isJulyFourSpecialSkinBought());
        userProfile.setJulyFourSpecialSkinEnabled(UserProfile.isJulyFourSpecialSkinEnabled());
        userProfile.setHasJulyFourPopupBeenShownToday(UserProfile.hasJulyFourPopupBeenShownToday());
        userProfile.setHasTryNowButtonBeenClickedOnce(UserProfile.hasTryNowButtonBeenClickedOnce());
        userProfile.setHasJulyFourExpiryPopupBeenShownOnce(UserProfile.hasJulyFourExpiryPopupBeenShownOnce());
        // The time left on the 2x multiplier is stored as a value, not as an end time. A restore
        // therefore resumes with the same remaining amount regardless of how long the backup sat.
        userProfile.setTwoXMultiplierTimeLeft(UserProfile.getTwoXMultiplierTimeLeft());
        userProfile.setWhatsNewPopUpSeen(UserProfile.isWhatsNewPopUpSeen());
        userProfile.setSpiderSquishCounter(UserProfile.getSpiderSquishCounter());
        userProfile.setVersionNumber(UserProfile.getVersionNumber());
        userProfile.setLastTimeConfigFetchedTimeStamp(UserProfile.getLastTimeConfigFetchedTimeStamp());
        // Achievement step counters are saved individually here, in addition to the achievement
        // lists further down.
        userProfile.setSlotKingAchievementSteps(UserProfile.getSlotKingAchievementSteps());
        userProfile.setSlotProAchievementSteps(UserProfile.getSlotProAchievementSteps());
        userProfile.setHundredMilAchievementSteps(UserProfile.getHundredMilAchievementSteps());
        userProfile.setTwoFiftyMilAchievementSteps(UserProfile.getTwoFiftyMilAchievementSteps());
        userProfile.setFiveHundredMilAchievementSteps(UserProfile.getFiveHundredMilAchievementSteps());
        userProfile.setBillionaireClubAchievementSteps(UserProfile.getBillionaireClubAchievementSteps());
        userProfile.setBillionaireBabyAchievementSteps(UserProfile.getBillionaireBabyAchievementSteps());
        userProfile.setMultiBillionaireAchievementSteps(UserProfile.getMultiBillionaireAchievementSteps());
        userProfile.setGamblerAchievementCounter(UserProfile.getGamblerAchievementCounter());
        userProfile.setHasDailyBonusBeenAwardedForToday(UserProfile.isHasDailyBonusBeenAwardedForToday());
        userProfile.setHoursPlayedWithTwoXMultiplier(UserProfile.getHoursPlayedWithTwoXMultiplier());
        userProfile.setSpecialEventUpdateActive(UserProfile.isSpecialEventUpdateActive());
        userProfile.setSpecialEventUpdateShownOnce(UserProfile.isSpecialEventUpdateShownOnce());
        userProfile.setSpecialEventUpdateShownOnceOnMinigames(UserProfile.isSpecialEventUpdateShownOnceOnMinigames());
        userProfile.setRioTurkeySmashScore(UserProfile.getRioTurkeySmashScore());
        userProfile.setRioUpdateActive(UserProfile.isRioUpdateActive());
        userProfile.setHasWhatsNewPopupBeenShownToday(UserProfile.isHasWhatsNewPopupBeenShownToday());
        // All, locked and unlocked achievement lists are passed as the getters return them.
        // Whatever links the three lists in UserProfile carries over into the backup unchanged.
        userProfile.setAllAchievementsArrayList(UserProfile.getAllAchievementsArrayList());
        userProfile.setLockedAchievementsArrayList(UserProfile.getLockedAchievementsArrayList());
        userProfile.setUnlockedAchievementsArrayList(UserProfile.getUnlockedAchievementsArrayList());
        // The free-spins-left map is passed without a copy, the same way as the lists above.
        userProfile.setmFreeSpinsLeftCountHashMap(UserProfile.getmFreeSpinsLeftCountHashMap());
        userProfile.setDailyBonusNotificationAlarmTriggered(UserProfile.isDailyBonusNotificationAlarmTriggered());
        // The caller owns the returned object. Persisting it is outside this method, which only
        // reads UserProfile and never changes it.
        return userProfile;
    }

}
