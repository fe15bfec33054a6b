package com.zenrarel.SlotMachine.util;
import com.zenrarel.SlotMachine.room.UserProfileBackup;

/**
 * Holds no fields and only a static method, so it keeps no state between calls.
 */
public class UserProfileManager {

    /**
     * Copies every saved value from a UserProfileBackup into the UserProfile store.
     */
    public static void saveBackupToUserProfile(UserProfileBackup userProfileBackup) {

        // A null backup returns before anything is written, so the data-loaded flag and every
        // profile value keep what they held before the call.
        if (userProfileBackup == null) {
            return;
        }
        // This flag is raised before any value is copied. If a later setter throws, the flag
        // already reads true while only the fields above the failing line have been restored.
        UserProfile.setDataLoadedFromRoom(true);
        // From here on, each call reads one getter and passes its result straight to the matching
        // setter, with no conversion, default or range check. Whatever the backup holds, including
        // null in object fields, reaches UserProfile as it is.
        UserProfile.setInGameMessagingJSON(userProfileBackup.getInGameMessagingJSON());
        UserProfile.setChristmasMap(userProfileBackup.getChristmasMap());

        UserProfile.setIsWorldTravellerBadgeShown(userProfileBackup.isWorldTravellerBadgeShown());
        UserProfile.setChristmasMapInitialized(userProfileBackup.isChristmasMapInitialized());
        UserProfile.setEmporiumMyCollection(userProfileBackup.getEmporiumMyCollection());
        UserProfile.setEmporiumVersionNumber(userProfileBackup.getEmporiumVersionNumber());
        // The set flag, the last-updated date and the day counter on the next two lines describe
        // the three-day bonus together. Keep all three lines when editing, so that state is never
        // restored half from the backup.
        UserProfile.setIsThreeDaysCounterAndDateSet(userProfileBackup.isIsThreeDaysCounterAndDateSet());
        UserProfile.setLastUpdatedDateForThreeDayBonus(userProfileBackup.getLastUpdatedDateForThreeDayBonus());
        UserProfile.setDaysCounterForThreeDayBonus(userProfileBackup.getDaysCounterForThreeDayBonus());
        UserProfile.setUserName(userProfileBackup.getUserName());

        // Currency balances are taken from the backup as they are. Nothing here compares them with
        // purchases or clamps them.
        UserProfile.setCoins(userProfileBackup.getCoins());
        UserProfile.setChips(userProfileBackup.getChips());


        UserProfile.setCountryCode(userProfileBackup.getCountryCode());
        UserProfile.setUserCurrentLevel(userProfileBackup.getUserCurrentLevel());
        // This value is restored like any other field. Nothing in this method recomputes it.
        UserProfile.setIsHacker(userProfileBackup.isIsHacker());
        UserProfile.setDailyScore(userProfileBackup.getDailyScore());
        UserProfile.setWeeklyScore(userProfileBackup.getWeeklyScore());
        UserProfile.setMonthlyScore(userProfileBackup.getMonthlyScore());
        UserProfile.setAllTimeScore(userProfileBackup.getAllTimeScore());
        UserProfile.setNetWorthInCash(userProfileBackup.getNetWorthInCash());
        UserProfile.setCashInHand(userProfileBackup.getCashInHand());
        UserProfile.setPurchasedValueInCash(userProfileBackup.getPurchasedValueInCash());
        UserProfile.setIsAdsUnlocked(userProfileBackup.isIsAdsUnlocked());
        UserProfile.setIsMinigamesOnReelsUnlocked(userProfileBackup.isIsMinigamesOnReelsUnlocked());
        UserProfile.setIsMinigamesOnSpinsUnlocked(userProfileBackup.isIsMinigamesOnSpinsUnlocked());
        UserProfile.setIsSkinsUnlocked(userProfileBackup.isIsSkinsUnlocked());
        UserProfile.setIsClassicMachinesUnlocked(userProfileBackup.isIsClassicMachinesUnlocked());
        UserProfile.setIsVideoSlotsMachinesUnlocked(userProfileBackup.isIsVideoSlotsMachinesUnlocked());
        UserProfile.setIsAllMachinesUnlocked(userProfileBackup.isIsAllMachinesUnlocked());
        UserProfile.setIsSuperComboPackUnlocked(userProfileBackup.isIsSuperComboPackUnlocked());
        UserProfile.setTwicePayoutFor1HourOnReels(userProfileBackup.isTwicePayoutFor1HourOnReels());
        UserProfile.setTwicePayoutFor2HoursOnReels(userProfileBackup.isTwicePayoutFor2HoursOnReels());
        UserProfile.setTwicePayoutFor12HoursOnReels(userProfileBackup.isTwicePayoutFor12HoursOnReels());
        UserProfile.setTwicePayoutFor168HoursOnReels(userProfileBackup.isTwicePayoutFor168HoursOnReels());

        UserProfile.setIsSuperjackpotUnlocked(userProfileBackup.isIsSuperjackpotUnlocked());
        UserProfile.setIsSuperjackpotUpgraded(userProfileBackup.isIsSuperjackpotUpgraded());
        UserProfile.setNudgeHoldTotalCount(userProfileBackup.getNudgeHoldTotalCount());
        UserProfile.setNudgeHoldTotalUsedCount(userProfileBackup.getNudgeHoldTotalUsedCount());
        UserProfile.setNumberOfTimesLeaderBoardPopUpShown(userProfileBackup.getNumberOfTimesLeaderBoardPopUpShown());
        UserProfile.setJackpotCounter(userProfileBackup.getJackpotCounter());
        UserProfile.setFreeSpinCounter(userProfileBackup.getFreeSpinCounter());
        UserProfile.setSuperJackpotCounter(userProfileBackup.getSuperJackpotCounter());
        UserProfile.setSuperSundayBonusCounter(userProfileBackup.getSuperSundayBonusCounter());
        UserProfile.setThreeInARowCounter(userProfileBackup.getThreeInARowCounter());
        UserProfile.setSuperJackpotValue(userProfileBackup.getSuperJackpotValue());
        UserProfile.setOriginalSpinCounter(userProfileBackup.getOriginalSpinCounter());

        UserProfile.setSuperDerbyNumberOfGamesPlayedCounter(userProfileBackup.getSuperDerbyNumberOfGamesPlayedCounter());
        UserProfile.setJokerPokerNumberOfGamesPlayedCounter(userProfileBackup.getJokerPokerNumberOfGamesPlayedCounter());
        UserProfile.setBonusPokerNumberOfGamesPlayedCounter(userProfileBackup.getBonusPokerNumberOfGamesPlayedCounter());
        UserProfile.setLPOGNumberOfGamesPlayedCounter(userProfileBackup.getLPOGNumberOfGamesPlayedCounter());
        UserProfile.setLastAwardedSuperSunday(userProfileBackup.getLastAwardedSuperSunday());
        UserProfile.setDateOfMonday(userProfileBackup.getDateOfMonday());
        // These seven per-day slots run from Day0 to Day6. Each one is copied on its own line, so
        // a slot dropped here keeps whatever value UserProfile already had.
        UserProfile.setMilliSecondsPlayedOnDay0(userProfileBackup.getMilliSecondsPlayedOnDay0());
        UserProfile.setMilliSecondsPlayedOnDay1(userProfileBackup.getMilliSecondsPlayedOnDay1());
        UserProfile.setMilliSecondsPlayedOnDay2(userProfileBackup.getMilliSecondsPlayedOnDay2());
        UserProfile.setMilliSecondsPlayedOnDay3(userProfileBackup.getMilliSecondsPlayedOnDay3());
        UserProfile.setMilliSecondsPlayedOnDay4(userProfileBackup.getMilliSecondsPlayedOnDay4());
        UserProfile.setMilliSecondsPlayedOnDay5(userProfileBackup.getMilliSecondsPlayedOnDay5());
        UserProfile.setMilliSecondsPlayedOnDay6(userProfileBackup.getMilliSecondsPlayedOnDay6());
        UserProfile.setNumberOfDaysPlayedForThreeInARow(userProfileBackup.getNumberOfDaysPlayedForThreeInARow());
        UserProfile.setLastDatePlayed(userProfileBackup.getLastDatePlayed());
        UserProfile.setLastWeekPlayed(userProfileBackup.getLastWeekPlayed());
        UserProfile.setLastMonthPlayed(userProfileBackup.getLastMonthPlayed());
        UserProfile.setLastPlayedForFiveMinutes(userProfileBackup.getLastPlayedForFiveMinutes());
        UserProfile.setLastMessageTimestamp(userProfileBackup.getLastMessageTimestamp());
        // The today and last-day totals are copied separately from the seven per-day slots above.
        // This method does not derive either one from the slots.
        UserProfile.setMilliSecondsPlayedToday(userProfileBackup.getMilliSecondsPlayedToday());
        UserProfile.setMilliSecondsPlayedLastDay(userProfileBackup.getMilliSecondsPlayedLastDay());
        UserProfile.setLastDateThreeInARowAwarded(userProfileBackup.getLastDateThreeInARowAwarded());
        UserProfile.setMaxDatePlayed(userProfileBackup.getMaxDatePlayed());
        UserProfile.setDerbyTrialsUsedCounter(userProfileBackup.getDerbyTrialsUsedCounter());
        UserProfile.setPokerTrialsUsedCounter(userProfileBackup.getPokerTrialsUsedCounter());
        UserProfile.setMinigamesLockedOnReels(userProfileBackup.getMinigamesLockedOnReels());
        UserProfile.setCoins_100_purchases(userProfileBackup.getCoins_100_purchases());
        UserProfile.setCoins_500_purchases(userProfileBackup.getCoins_500_purchases());
        UserProfile.setNewVersionNotificationCounter(userProfileBackup.getNewVersionNotificationCounter());
        UserProfile.setLastRateNotificationId(userProfileBackup.getLastRateNotificationId());
        UserProfile.setRateNotificationCounter(userProfileBackup.getRateNotificationCounter());
        UserProfile.setLastFreeCoinsNotificationId(userProfileBackup.getLastFreeCoinsNotificationId());
        UserProfile.setLastShownRateNotification(userProfileBackup.getLastShownRateNotification());
        UserProfile.setPowerSpinCounter(userProfileBackup.getPowerSpinCounter());
        UserProfile.setShowPowerSpinPopup(userProfileBackup.isShowPowerSpinPopup());
        UserProfile.setUsersXP(userProfileBackup.getUsersXP());

        UserProfile.setIsFacebookLikeDone(userProfileBackup.isIsFacebookLikeDone());
        UserProfile.setIsFacebookShareDone(userProfileBackup.isIsFacebookShareDone());
        UserProfile.setIsGooglePlusShareDone(userProfileBackup.isIsGooglePlusShareDone());
        UserProfile.setIsRateUsOnPlayStoreDone(userProfileBackup.isIsRateUsOnPlayStoreDone());
        UserProfile.setNumberOfSpinFromBeginningCounter(userProfileBackup.getNumberOfSpinFromBeginningCounter());
        UserProfile.setDailyBonusCounter(userProfileBackup.getDailyBonusCounter());
        UserProfile.setLastToastShownOn(userProfileBackup.getLastToastShownOn());
        UserProfile.setMagicCardNumberOfGamesPlayedCounter(userProfileBackup.getMagicCardNumberOfGamesPlayedCounter());
        UserProfile.setSuperSpinnerNumberOfGamesPlayedCounter(userProfileBackup.getSuperSpinnerNumberOfGamesPlayedCounter());
        UserProfile.setJacksOrBetterNumberOfGamesPlayedCounter(userProfileBackup.getJacksOrBetterNumberOfGamesPlayedCounter());
        UserProfile.setTensOrBetterNumberOfGamesPlayedCounter(userProfileBackup.getTensOrBetterNumberOfGamesPlayedCounter());
        UserProfile.setDoubleBonusPokerNumberOfGamesPlayedCounter(userProfileBackup.getDoubleBonusPokerNumberOfGamesPlayedCounter());
        UserProfile.setDoubleDoubleBonusPokerNumberOfGamesPlayedCounter(userProfileBackup.getDoubleDoubleBonusPokerNumberOfGamesPlayedCounter());
        UserProfile.setDeucesWildNumberOfGamesPlayedCounter(userProfileBackup.getDeucesWildNumberOfGamesPlayedCounter());
        UserProfile.setTurkeySmashNumberOfGamesPlayedCounter(userProfileBackup.getTurkeySmashNumberOfGamesPlayedCounter());
        UserProfile.setCasinoWarNumberOfGamesPlayedCounter(userProfileBackup.getCasinoWarNumberOfGamesPlayedCounter());
        UserProfile.setBingo55NumberOfGamesPlayedCounter(userProfileBackup.getBingo55NumberOfGamesPlayedCounter());
        UserProfile.setJackpotScore(userProfileBackup.getJackpotScore());
        UserProfile.setFreeSpinScore(userProfileBackup.getFreeSpinScore());
        UserProfile.setSuperJackpotScore(userProfileBackup.getSuperJackpotScore());
        UserProfile.setThreeInARowScore(userProfileBackup.getThreeInARowScore());
        UserProfile.setSuperSundayScore(userProfileBackup.getSuperSundayScore());
        UserProfile.setFivehunderedSpinsScore(userProfileBackup.getFivehunderedSpinsScore());
        UserProfile.setSuperDerbyScore(userProfileBackup.getSuperDerbyScore());
        UserProfile.setLpogScore(userProfileBackup.getLpogScore());
        UserProfile.setScratchCardScore(userProfileBackup.getScratchCardScore());
        UserProfile.setSuperSpinnerScore(userProfileBackup.getSuperSpinnerScore());
        UserProfile.setJacksOrBetterScore(userProfileBackup.getJacksOrBetterScore());
        UserProfile.setTensOrBetterScore(userProfileBackup.getTensOrBetterScore());
        UserProfile.setJokerPokerScore(userProfileBackup.getJokerPokerScore());
        UserProfile.setBonusPokerScore(userProfileBackup.getBonusPokerScore());
        UserProfile.setDoubleBonusPokerScore(userProfileBackup.getDoubleBonusPokerScore());
        UserProfile.setDoubleDoubleBonusPokerScore(userProfileBackup.getDoubleDoubleBonusPokerScore());
        UserProfile.setDeuceswildScore(userProfileBackup.getDeuceswildScore());
        UserProfile.setTurkeySmashScore(userProfileBackup.getTurkeySmashScore());
        UserProfile.setCasinoWarScore(userProfileBackup.getCasinoWarScore());
        UserProfile.setBingo55Score(userProfileBackup.getBingo55Score());
        UserProfile.setPower_spin_100(userProfileBackup.isPower_spin_100());
        UserProfile.setPower_spin_500(userProfileBackup.isPower_spin_500());

        UserProfile.setNudge_hold_200(userProfileBackup.isNudge_hold_200());
        UserProfile.setNudge_hold_400(userProfileBackup.isNudge_hold_400());

        UserProfile.setUltraComboPack(userProfileBackup.isUltraComboPack());
        UserProfile.setSuperComboPack1(userProfileBackup.isSuperComboPack1());
        UserProfile.setSuperComboPack2(userProfileBackup.isSuperComboPack2());
        UserProfile.setMegaComboPack(userProfileBackup.isMegaComboPack());


        UserProfile.setIsLocalNotificationOn(userProfileBackup.isIsLocalNotificationOn());
        UserProfile.setIsAudioOn(userProfileBackup.isIsAudioOn());
        UserProfile.setIsMusicOn(userProfileBackup.isIsMusicOn());
        UserProfile.setIsLobbyModeOn(userProfileBackup.isIsLobbyModeOn());
        // The unlock flags cover ten classic machines here and four video machines below. The
        // bet-value and number-of-lines groups further down list the same fourteen machines in the
        // same order.
        UserProfile.setIsOriginalClassicSlotUnlocked(userProfileBackup.isIsOriginalClassicSlotUnlocked());
        UserProfile.setIsOceanTreasureClassicSlotsUnlocked(userProfileBackup.isIsOceanTreasureClassicSlotsUnlocked());
        UserProfile.setIsSinCityClassicSlotsUnlocked(userProfileBackup.isIsSinCityClassicSlotsUnlocked());
        UserProfile.setIsJulyFourClassicSlotsUnlocked(userProfileBackup.isIsJulyFourClassicSlotsUnlocked());
        UserProfile.setIsHalloweenClassicSlotsUnlocked(userProfileBackup.isIsHalloweenClassicSlotsUnlocked());
        UserProfile.setIsSportsClassicSlotsUnlocked(userProfileBackup.isIsSportsClassicSlotsUnlocked());
        UserProfile.setIsGirlsNightOutClassicSlotsUnlocked(userProfileBackup.isIsGirlsNightOutClassicSlotsUnlocked());
        UserProfile.setIsRaceClassicSlotsUnlocked(userProfileBackup.isIsRaceClassicSlotsUnlocked());
        UserProfile.setIsValentineClassicSlotsUnlocked(userProfileBackup.isIsValentineClassicSlotsUnlocked());
        UserProfile.setIsChristmasClassicSlotsUnlocked(userProfileBackup.isIsChristmasClassicSlotsUnlocked());

        UserProfile.setIsFarmTownVideoSlotsUnlocked(userProfileBackup.isIsFarmTownVideoSlotsUnlocked());
        UserProfile.setIsCarnivalPartyVideoSlotsUnlocked(userProfileBackup.isIsCarnivalPartyVideoSlotsUnlocked());
        UserProfile.setIsFruitSafariVideoSlotsUnlocked(userProfileBackup.isIsFruitSafariVideoSlotsUnlocked());
        UserProfile.setIsAquaRushVideoSlotsUnlocked(userProfileBackup.isIsAquaRushVideoSlotsUnlocked());

        // One bet value per machine, matching the unlock flags above. A new machine needs a line
        // in this group, in the lines group and in the unlock group, or that part of its state is
        // not restored.
        UserProfile.setOriginalClassicSlotsBetValue(userProfileBackup.getOriginalClassicSlotsBetValue());
        UserProfile.setOceanTreasureClassicSlotsBetValue(userProfileBackup.getOceanTreasureClassicSlotsBetValue());
        UserProfile.setSinCityClassicSlotsBetValue(userProfileBackup.getSinCityClassicSlotsBetValue());
        UserProfile.setJulyFourClassicSlotsBetValue(userProfileBackup.getJulyFourClassicSlotsBetValue());
        UserProfile.setHalloweenClassicSlotsBetValue(userProfileBackup.getHalloweenClassicSlotsBetValue());
        UserProfile.setSportsClassicSlotsBetValue(userProfileBackup.getSportsClassicSlotsBetValue());
        UserProfile.setGirlsNightOutClassicSlotsBetValue(userProfileBackup.getGirlsNightOutClassicSlotsBetValue());
        UserProfile.setRaceClassicSlotsBetValue(userProfileBackup.getRaceClassicSlotsBetValue());
        UserProfile.setValentineClassicSlotsBetValue(userProfileBackup.getValentineClassicSlotsBetValue());
        UserProfile.setChristmasClassicSlotsBetValue(userProfileBackup.getChristmasClassicSlotsBetValue());

        UserProfile.setFarmTownVideoSlotsBetValue(userProfileBackup.getFarmTownVideoSlotsBetValue());
        UserProfile.setCarnivalPartyVideoSlotsBetValue(userProfileBackup.getCarnivalPartyVideoSlotsBetValue());
        UserProfile.setFruitSafariVideoSlotsBetValue(userProfileBackup.getFruitSafariVideoSlotsBetValue());
        UserProfile.setAquaRushVideoSlotsBetValue(userProfileBackup.getAquaRushVideoSlotsBetValue());

        // One line count per machine, in the same order as the bet values.
        UserProfile.setOriginalClassicSlotsNumberOfLines(userProfileBackup.getOriginalClassicSlotsNumberOfLines());
        UserProfile.setOceanTreasureClassicSlotsNumberOfLines(userProfileBackup.getOceanTreasureClassicSlotsNumberOfLines());
        UserProfile.setSinCityClassicSlotsNumberOfLines(userProfileBackup.getSinCityClassicSlotsNumberOfLines());
        UserProfile.setJulyFourClassicSlotsNumberOfLines(userProfileBackup.getJulyFourClassicSlotsNumberOfLines());
        UserProfile.setHalloweenClassicSlotsNumberOfLines(userProfileBackup.getHalloweenClassicSlotsNumberOfLines());
        UserProfile.setSportsClassicSlotsNumberOfLines(userProfileBackup.getSportsClassicSlotsNumberOfLines());
        UserProfile.setGirlsNightOutClassicSlotsNumberOfLines(userProfileBackup.getGirlsNightOutClassicSlotsNumberOfLines());
        UserProfile.setRaceClassicSlotsNumberOfLines(userProfileBackup.getRaceClassicSlotsNumberOfLines());
        UserProfile.setValentineClassicSlotsNumberOfLines(userProfileBackup.getValentineClassicSlotsNumberOfLines());
        UserProfile.setChristmasClassicSlotsNumberOfLines(userProfileBackup.getChristmasClassicSlotsNumberOfLines());

        UserProfile.setFarmTownVideoSlotsNumberOfLines(userProfileBackup.getFarmTownVideoSlotsNumberOfLines());
        UserProfile.setCarnivalPartyVideoSlotsNumberOfLines(userProfileBackup.getCarnivalPartyVideoSlotsNumberOfLines());
        UserProfile.setFruitSafariVideoSlotsNumberOfLines(userProfileBackup.getFruitSafariVideoSlotsNumberOfLines());
        UserProfile.setAquaRushVideoSlotsNumberOfLines(userProfileBackup.getAquaRushVideoSlotsNumberOfLines());

        UserProfile.setPowerSpinLeftCounter(userProfileBackup.getPowerSpinLeftCounter());

        // The fetched flag and the config string are copied independently. The flag is not derived
        // from whether the string is present, so the two can disagree if the backup holds them
        // that way.
        UserProfile.setIsConfigFetched(userProfileBackup.isIsConfigFetched());
        UserProfile.setConfigString(userProfileBackup.getConfigString());
        // The arrays are handed over as the getters return them. This method makes no copy of its
        // own.
        UserProfile.setBonusStateArray(userProfileBackup.getBonusStateArray());
        UserProfile.setSuperSundayStateArray(userProfileBackup.getSuperSundayStateArray());

        UserProfile.setIsValentineIntroPopupShownToday(userProfileBackup.isValentineIntroPopupShownToday());
        UserProfile.setIsValentineUpdateEnabled(userProfileBackup.isValentineUpdateEnabled());
        // Getter and setter names here do not follow one pattern; each pair is matched by hand. A
        // rename on either side needs checking against the other.
        UserProfile.setmLoseWinningsSpinCount(userProfileBackup.getmLoseWinningsSpinCount());
        UserProfile.setmNeverShowOptionalUpdatePopup(userProfileBackup.ismNeverShowOptionalUpdatePopup());
        UserProfile.setDailyOptionalUpdatePopupshowedOnce(userProfileBackup.ismDailyOptionalUpdatePopupshowedOnce());

        UserProfile.setIsJulyFourSpecialSkinBought(userProfileBackup.isJulyFourSpecialSkinBought());
        UserProfile.setIsJulyFourSpecialSkinEnabled(userProfileBackup.isJulyFourSpecialSkinEnabled());
        UserProfile.setHasJulyFourPopupBeenShownToday(userProfileBackup.isHasJulyFourPopupBeenShownToday());
        UserProfile.setHasTryNowButtonBeenClickedOnce(userProfileBackup.isHasTryNowButtonBeenClickedOnce());
        UserProfile.setHasJulyFourExpiryPopupBeenShownOnce(userProfileBackup.isHasJulyFourExpiryPopupBeenShownOnce());
        // The remaining time is restored exactly as stored. Time that passed while the backup was
        // kept is not subtracted here.
        UserProfile.setTwoXMultiplierTimeLeft(userProfileBackup.getTwoXMultiplierTimeLeft());
        UserProfile.setWhatsNewPopUpSeen(userProfileBackup.isWhatsNewPopUpSeen());
        UserProfile.setSpiderSquishCounter(userProfileBackup.getSpiderSquishCounter());
        UserProfile.setVersionNumber(userProfileBackup.getVersionNumber());
        // The timestamp is copied unchanged. Any check of how old it is has to happen after the
        // restore.
        UserProfile.setLastTimeConfigFetchedTimeStamp(userProfileBackup.getLastTimeConfigFetchedTimeStamp());
        UserProfile.setSlotKingAchievementSteps(userProfileBackup.getSlotKingAchievementSteps());
        UserProfile.setSlotProAchievementSteps(userProfileBackup.getSlotProAchievementSteps());
        UserProfile.setHundredMilAchievementSteps(userProfileBackup.getHundredMilAchievementSteps());
        UserProfile.setTwoFiftyMilAchievementSteps(userProfileBackup.getTwoFiftyMilAchievementSteps());
        UserProfile.setFiveHundredMilAchievementSteps(userProfileBackup.getFiveHundredMilAchievementSteps());
        UserProfile.setBillionaireClubAchievementSteps(userProfileBackup.getBillionaireClubAchievementSteps());
        UserProfile.setBillionaireBabyAchievementSteps(userProfileBackup.getBillionaireBabyAchievementSteps());
        UserProfile.setMultiBillionaireAchievementSteps(userProfileBackup.getMultiBillionaireAchievementSteps());
        UserProfile.setGamblerAchievementCounter(userProfileBackup.getGamblerAchievementCounter());
        UserProfile.setHasDailyBonusBeenAwardedForToday(userProfileBackup.isHasDailyBonusBeenAwardedForToday());
        UserProfile.setHoursPlayedWithTwoXMultiplier(userProfileBackup.getHoursPlayedWithTwoXMultiplier());
        UserProfile.setIsSpecialEventUpdateActive(userProfileBackup.isSpecialEventUpdateActive());
        UserProfile.setIsSpecialEventUpdateShownOnce(userProfileBackup.isSpecialEventUpdateShownOnce());
        UserProfile.setIsSpecialEventUpdateShownOnceOnMinigames(userProfileBackup.isSpecialEventUpdateShownOnceOnMinigames());

        UserProfile.setRioTurkeySmashScore(userProfileBackup.getRioTurkeySmashScore());
        UserProfile.setIsRioUpdateActive(userProfileBackup.isRioUpdateActive());

        UserProfile.setHasWhatsNewPopupBeenShownToday(userProfileBackup.isHasWhatsNewPopupBeenShownToday());

        // The three achievement lists are restored independently. Nothing here checks that the
        // locked and unlocked lists agree with the full list.
        UserProfile.setAllAchievementsArrayList(userProfileBackup.getAllAchievementsArrayList());
        UserProfile.setLockedAchievementsArrayList(userProfileBackup.getLockedAchievementsArrayList());
        UserProfile.setUnlockedAchievementsArrayList(userProfileBackup.getUnlockedAchievementsArrayList());

        // The map is passed on without a copy in this method, like the arrays and lists above.
        UserProfile.setmFreeSpinsLeftCountHashMap(userProfileBackup.getmFreeSpinsLeftCountHashMap());
        UserProfile.setIsDailyBonusNotificationAlarmTriggered(userProfileBackup.isDailyBonusNotificationAlarmTriggered());
    }
}
