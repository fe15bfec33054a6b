package com.zenrarel.SlotMachine.util;
import com.zenrarel.SlotMachine.lobby.sublobby.SlotsInfoDataManagerSingleton;
import com.zenrarel.SlotMachine.util.newjsonmanager.GetAndStoreSharedPreferences;
import com.zenrarel.SlotMachine.util.newjsonmanager.JSONFilePropertiesKey;

import org.apache.commons.lang3.math.NumberUtils;

/**
 * Restores the saved player state from shared preferences into UserProfile's static fields in a
 * single pass. Every number and flag gets a fallback, so a fresh install or an unreadable entry
 * still yields a usable profile.
 */
public class UserProfileManager {
	//===========================================================
	// Final Constants Fields
	//===========================================================
	private final static String TAG = "userprofile12";

	//==================================================
	// methods to save Shared Preferences To UserProfile 
	//==================================================

	public static void saveFromSharedPreferencesToUserProfile() {

		// Three days bonus related
		UserProfile.setIsThreeDaysCounterAndDateSet(Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.isThreeDaysCounterAndDateSet)));
		// NumberUtils.toInt returns the fallback for null, empty or non-numeric text and for
		// numbers outside int range. For example, "2147483648" reads as 0 here. A corrupt value
		// therefore resets the counter instead of throwing.
		UserProfile.setDaysCounterForThreeDayBonus(NumberUtils.toInt(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.daysCounterForThreeDayBonus),0));
		// The fallback here goes to the preference getter itself, not to NumberUtils. The default
		// date keeps the same yyyy-MM-dd shape as a real stored date, so code parsing it gets a
		// valid value on first run.
		UserProfile.setLastUpdatedDateForThreeDayBonus(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.lastUpdatedDateForThreeDayBonus, "1994-03-11"));		

		// user currency related
		UserProfile.coins= NumberUtils.toLong(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.coins), 50);
		// The starting balances are 50 coins and 2000 chips. Because NumberUtils.toLong falls back
		// on any unparsable text, a damaged stored balance also comes back as these amounts, not
		// as 0.
		UserProfile.chips = NumberUtils.toLong(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.chips), 2000);



		// user info related
		UserProfile.userName = getStringFromSharedPrefWithDefault(JSONFilePropertiesKey.userName, ""); 
		// Name and country code fall back to an empty string, not null.
		UserProfile.countryCode = getStringFromSharedPrefWithDefault(JSONFilePropertiesKey.countryCode, "");
		// The level falls back to 1, not 0, so a fresh or unreadable profile starts at the first
		// level.
		UserProfile.userCurrentLevel =  NumberUtils.toInt(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.userCurrentLevel), 1);
		// Boolean.valueOf(String) is true only for "true" in any letter case. Null, empty, "1" or
		// "yes" all give false, so every flag read this way starts off on a fresh profile.
		UserProfile.isHacker = Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.isHacker));

		// score related
		UserProfile.dailyScore = NumberUtils.toLong(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.dailyScore), 0);
		UserProfile.weeklyScore = NumberUtils.toLong(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.weeklyScore), 0);
		UserProfile.monthlyScore = NumberUtils.toLong(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.monthlyScore), 0);
		// The all-time score falls back to 2000, the same number as the chips fallback, while the
		// daily, weekly and monthly scores fall back to 0.
		UserProfile.allTimeScore = NumberUtils.toLong(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.allTimeScore), 2000);


		// Net worth falls back to 500 while cash in hand and purchased value fall back to 0, so a
		// fresh profile starts with these three values unequal.
		UserProfile.netWorthInCash = NumberUtils.toLong(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.netWorthInCash), 500);
		UserProfile.cashInHand = NumberUtils.toLong(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.cashInHand), 0);
		UserProfile.purchasedValueInCash = NumberUtils.toLong(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.purchasedValueInCash), 0);

		// in-app related
		UserProfile.isAdsUnlocked = Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.isAdsUnlocked));
		UserProfile.isMinigamesOnReelsUnlocked = Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.isMinigamesOnReelsUnlocked));
		UserProfile.isMinigamesOnSpinsUnlocked = Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.isMinigamesOnSpinsUnlocked));
		UserProfile.isSkinsUnlocked =  Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.isSkinsUnlocked));
		UserProfile.isClassicMachinesUnlocked = Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.isClassicMachinesUnlocked));
		UserProfile.isVideoSlotsMachinesUnlocked = Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.isVideoSlotsMachinesUnlocked));
		UserProfile.isAllMachinesUnlocked = Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.isAllMachinesUnlocked));

		UserProfile.isSuperComboPackUnlocked = Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.isSuperComboPackUnlocked));
		UserProfile.twicePayoutFor1HourOnReels = Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.twicePayoutFor1HourOnReels));
		UserProfile.twicePayoutFor2HoursOnReels = Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.twicePayoutFor2HoursOnReels));
		UserProfile.twicePayoutFor12HoursOnReels = Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.twicePayoutFor12HoursOnReels));
		UserProfile.twicePayoutFor168HoursOnReels = Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.twicePayoutFor168HoursOnReels));
		UserProfile.isSuperjackpotUnlocked = Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.isSuperjackpotUnlocked));
		UserProfile.isSuperjackpotUpgraded = Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.isSuperjackpotUpgraded));

		// The nudge/hold allowance starts at 25 when nothing readable is stored.
		UserProfile.nudgeHoldTotalCount =  NumberUtils.toInt(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.nudgeHoldTotalCount), 25);
		UserProfile.numberOfTimesLeaderBoardPopUpShown =  NumberUtils.toInt(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.numberOfTimesLeaderBoardPopUpShown), 0);

		//counter related
		UserProfile.jackpotCounter = NumberUtils.toInt(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.jackpotCounter), 0);
		// Game and event counters all fall back to 0, so a missing or corrupt count restarts from
		// zero.
		UserProfile.freeSpinCounter = NumberUtils.toInt(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.freeSpinCounter), 0);
		UserProfile.superJackpotCounter = NumberUtils.toInt(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.superJackpotCounter), 0);
		UserProfile.superSundayBonusCounter = NumberUtils.toInt(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.superSundayBonusCounter), 0);
		UserProfile.threeInARowCounter = NumberUtils.toInt(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.threeInARowCounter), 0);
		// The super jackpot value is read as a long while the counters around it are ints. A
		// stored value above the int range still loads intact here.
		UserProfile.superJackpotValue = NumberUtils.toLong(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.superJackpotValue), 0);
		UserProfile.originalSpinCounter =  NumberUtils.toInt(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.originalSpinCounter), 0);
		UserProfile.superDerbyNumberOfGamesPlayedCounter = NumberUtils.toInt(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.superDerbyNumberOfGamesPlayedCounter), 0);
		UserProfile.jokerPokerNumberOfGamesPlayedCounter = NumberUtils.toInt(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.jokerPokerNumberOfGamesPlayedCounter), 0);
		UserProfile.bonusPokerNumberOfGamesPlayedCounter = NumberUtils.toInt(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.bonusPokerNumberOfGamesPlayedCounter), 0);
		UserProfile.LPOGNumberOfGamesPlayedCounter = NumberUtils.toInt(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.LPOGNumberOfGamesPlayedCounter), 0);

		// Several date-like fields fall back to the text "0" rather than to a date literal. Code
		// reading them must accept "0" as well as a stored date.
		UserProfile.lastAwardedSuperSunday = getStringFromSharedPrefWithDefault(JSONFilePropertiesKey.lastAwardedSuperSunday, "0");
		UserProfile.dateOfMonday = getStringFromSharedPrefWithDefault(JSONFilePropertiesKey.dateOfMonday, "0");

		//max played related 
		UserProfile.milliSecondsPlayedOnDay0 = NumberUtils.toLong(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.milliSecondsPlayedOnDay0), 0);
		// These are seven separate per-day fields (day 0 to day 6). Each falls back to 0 on its
		// own, so a bad value for one day leaves the others intact.
		UserProfile.milliSecondsPlayedOnDay1 = NumberUtils.toLong(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.milliSecondsPlayedOnDay1), 0);
		UserProfile.milliSecondsPlayedOnDay2 = NumberUtils.toLong(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.milliSecondsPlayedOnDay2), 0);
		UserProfile.milliSecondsPlayedOnDay3 = NumberUtils.toLong(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.milliSecondsPlayedOnDay3), 0);
		UserProfile.milliSecondsPlayedOnDay4 = NumberUtils.toLong(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.milliSecondsPlayedOnDay4), 0);
		UserProfile.milliSecondsPlayedOnDay5 = NumberUtils.toLong(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.milliSecondsPlayedOnDay5), 0);

		UserProfile.milliSecondsPlayedOnDay6 = NumberUtils.toLong(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.milliSecondsPlayedOnDay6), 0);
		UserProfile.NumberOfDaysPlayedForThreeInARow = NumberUtils.toInt(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.NumberOfDaysPlayedForThreeInARow), 0);
		// This shares its fallback date literal with lastUpdatedDateForThreeDayBonus. Change both
		// together if that default changes.
		UserProfile.lastDatePlayed = getStringFromSharedPrefWithDefault(JSONFilePropertiesKey.lastDatePlayed, "1994-03-11");
		UserProfile.lastWeekPlayed = getStringFromSharedPrefWithDefault(JSONFilePropertiesKey.lastWeekPlayed, "0");
		UserProfile.lastMonthPlayed = getStringFromSharedPrefWithDefault(JSONFilePropertiesKey.lastMonthPlayed, "13");
		UserProfile.lastPlayedForFiveMinutes = getStringFromSharedPrefWithDefault(JSONFilePropertiesKey.lastPlayedForFiveMinutes, "0");
		// The double semicolon is an empty statement and has no effect. Unlike the other date
		// fallbacks, this one lies in the future.
		UserProfile.lastMessageTimestamp = getStringFromSharedPrefWithDefault(JSONFilePropertiesKey.lastMessageTimestamp, "2100-03-11");;

		UserProfile.milliSecondsPlayedToday = NumberUtils.toLong(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.milliSecondsPlayedToday), 0);
		UserProfile.milliSecondsPlayedLastDay = NumberUtils.toLong(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.milliSecondsPlayedLastDay), 0);
		UserProfile.lastDateThreeInARowAwarded = getStringFromSharedPrefWithDefault(JSONFilePropertiesKey.lastDateThreeInARowAwarded, "0");
		UserProfile.maxDatePlayed =  getStringFromSharedPrefWithDefault(JSONFilePropertiesKey.maxDatePlayed, "0");

		//use trial counter related
		UserProfile.derbyTrialsUsedCounter =  NumberUtils.toInt(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.derbyTrialsUsedCounter), 0);
		UserProfile.pokerTrialsUsedCounter =  NumberUtils.toInt(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.pokerTrialsUsedCounter), 0);

		UserProfile.minigamesLockedOnReels = getStringFromSharedPrefWithDefault(JSONFilePropertiesKey.minigamesLockedOnReels, "0");

		//purchase counter related
		UserProfile.coins_100_purchases = NumberUtils.toInt(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.coins_100_purchases), 0);
		// The purchase counts fall back to 0 the same way as the counters above.
		UserProfile.coins_500_purchases = NumberUtils.toInt(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.coins_500_purchases), 0);

		//notification counter related
		UserProfile.newVersionNotificationCounter =  NumberUtils.toInt(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.newVersionNotificationCounter), 0);

		// Notification ids and last-shown markers use the "0" text fallback, while their counters
		// use a numeric 0.
		UserProfile.lastRateNotificationId = getStringFromSharedPrefWithDefault(JSONFilePropertiesKey.lastRateNotificationId, "0");
		UserProfile.rateNotificationCounter =   NumberUtils.toInt(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.rateNotificationCounter), 0);
		UserProfile.lastFreeCoinsNotificationId = getStringFromSharedPrefWithDefault(JSONFilePropertiesKey.lastFreeCoinsNotificationId, "0");
		UserProfile.lastShownRateNotification = getStringFromSharedPrefWithDefault(JSONFilePropertiesKey.lastShownRateNotification, "0");

		UserProfile.powerSpinCounter =   NumberUtils.toInt(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.powerSpinCounter), 0);
		UserProfile.showPowerSpinPopup = Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.showPowerSpinPopup));

		// Experience is read as a long, so totals past the int range load intact. Text too large
		// even for a long falls back to 0.
		UserProfile.usersXP = NumberUtils.toLong(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.usersXP), 0);

		UserProfile.isFacebookLikeDone = Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.isFacebookLikeDone));
		UserProfile.isFacebookShareDone = Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.isFacebookShareDone));
		UserProfile.isGooglePlusShareDone = Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.isGooglePlusShareDone));
		UserProfile.isRateUsOnPlayStoreDone = Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.isRateUsOnPlayStoreDone));        

		UserProfile.numberOfSpinFromBeginningCounter =  NumberUtils.toInt(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.numberOfSpinFromBeginningCounter), 0);
		UserProfile.dailyBonusCounter =  NumberUtils.toInt(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.dailyBonusCounter), 0);
		UserProfile.lastToastShownOn = getStringFromSharedPrefWithDefault(JSONFilePropertiesKey.lastToastShownOn, "0");


		//CASINO GAME RELATED
		UserProfile.magicCardNumberOfGamesPlayedCounter =  NumberUtils.toInt(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.magicCardNumberOfGamesPlayedCounter), 0);
		UserProfile.superSpinnerNumberOfGamesPlayedCounter =  NumberUtils.toInt(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.superSpinnerNumberOfGamesPlayedCounter), 0);        
		UserProfile.jacksOrBetterNumberOfGamesPlayedCounter = NumberUtils.toInt(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.jacksOrBetterNumberOfGamesPlayedCounter), 0);
		UserProfile.tensOrBetterNumberOfGamesPlayedCounter = NumberUtils.toInt(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.tensOrBetterNumberOfGamesPlayedCounter), 0);
		UserProfile.doubleBonusPokerNumberOfGamesPlayedCounter = NumberUtils.toInt(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.doubleBonusPokerNumberOfGamesPlayedCounter), 0);
		UserProfile.doubleDoubleBonusPokerNumberOfGamesPlayedCounter = NumberUtils.toInt(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.doubleDoubleBonusPokerNumberOfGamesPlayedCounter), 0);
		UserProfile.deucesWildNumberOfGamesPlayedCounter = NumberUtils.toInt(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.deucesWildNumberOfGamesPlayedCounter), 0);

		UserProfile.turkeySmashNumberOfGamesPlayedCounter = NumberUtils.toInt(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.turkeySmashNumberOfGamesPlayedCounter), 0);

		UserProfile.casinoWarNumberOfGamesPlayedCounter = NumberUtils.toInt(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.casinoWarNumberOfGamesPlayedCounter), 0);

		//leaderboard
		UserProfile.jackpotScore = NumberUtils.toLong(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.jackpotScore), 0);
		UserProfile.freeSpinScore = NumberUtils.toLong(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.freeSpinScore), 0);
		UserProfile.superJackpotScore = NumberUtils.toLong(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.superJackpotScore), 0);
		UserProfile.threeInARowScore = NumberUtils.toLong(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.threeInARowScore), 0);
		UserProfile.superSundayScore = NumberUtils.toLong(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.superSundayScore), 0);
		// The key name fivehunderedSpinsScore is what existing saves are stored under, so keep its
		// spelling as it is.
		UserProfile.fivehunderedSpinsScore = NumberUtils.toLong(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.fivehunderedSpinsScore), 0);
		UserProfile.superDerbyScore = NumberUtils.toLong(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.superDerbyScore), 0);
		UserProfile.lpogScore = NumberUtils.toLong(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.lpogScore), 0);

		UserProfile.scratchCardScore = NumberUtils.toLong(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.scratchCardScore), 0);

		//CASINO GAME RELATED
		UserProfile.superSpinnerScore = NumberUtils.toLong(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.superSpinnerScore), 0);        
		UserProfile.jacksOrBetterScore = NumberUtils.toLong(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.jacksOrBetterScore), 0);
		UserProfile.tensOrBetterScore = NumberUtils.toLong(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.tensOrBetterScore), 0);
		UserProfile.jokerPokerScore = NumberUtils.toLong(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.jokerPokerScore), 0);
		UserProfile.bonusPokerScore = NumberUtils.toLong(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.bonusPokerScore), 0);

		UserProfile.doubleBonusPokerScore = NumberUtils.toLong(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.doubleBonusPokerScore), 0);

		UserProfile.doubleDoubleBonusPokerScore = NumberUtils.toLong(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.doubleDoubleBonusPokerScore), 0);
		UserProfile.deuceswildScore = NumberUtils.toLong(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.deuceswildScore), 0);
		UserProfile.turkeySmashScore = NumberUtils.toLong(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.turkeySmashScore), 0);
		UserProfile.rioTurkeySmashScore = NumberUtils.toLong(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.rioTurkeySmashScore), 0);

		UserProfile.isRioUpdateActive = Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.isRioUpdateActive));		
		UserProfile.hasWhatsNewPopupBeenShownToday = Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.hasWhatsNewPopupBeenShownToday));
		UserProfile.isSpecialEventUpdateActive = Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.isSpecialEventUpdateActive));

		UserProfile.casinoWarScore = NumberUtils.toLong(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.casinoWarScore), 0);


		//in-app puchasese
		UserProfile.power_spin_100 = Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.power_spin_100));
		UserProfile.power_spin_100 = Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.power_spin_100));
		UserProfile.nudge_hold_200 = Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.nudge_hold_200));
		UserProfile.nudge_hold_400 = Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.nudge_hold_400));
		UserProfile.ultraComboPack = Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.ultraComboPack));
		UserProfile.superComboPack1 = Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.superComboPack1));
		UserProfile.superComboPack2 = Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.superComboPack2));
		UserProfile.megaComboPack = Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.megaComboPack));

		// optional settings stuff
		UserProfile.isLocalNotificationOn = Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.isLocalNotificationOn));
		UserProfile.isAudioOn = Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.isAudioOn));
		UserProfile.isMusicOn = Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.isMusicOn));

		// This passes "true" as the fallback, so lobby mode starts on when nothing is stored. Any
		// stored text other than "true" in some letter case still turns it off.
		UserProfile.isLobbyModeOn = Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.isLobbyModeOn, "true"));

		// The original classic machine is the only slot whose unlock flag falls back to "true".
		// Every other machine below starts locked.
		UserProfile.isOriginalClassicSlotUnlocked = Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.isOriginalClassicSlotUnlocked,"true"));
		UserProfile.isOceanTreasureClassicSlotsUnlocked = Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.isOceanTreasureClassicSlotsUnlocked));
		UserProfile.isSinCityClassicSlotsUnlocked = Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.isSinCityClassicSlotsUnlocked));
		UserProfile.isJulyFourClassicSlotsUnlocked = Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.isJulyFourClassicSlotsUnlocked));
		UserProfile.isHalloweenClassicSlotsUnlocked = Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.isHalloweenClassicSlotsUnlocked));
		// The stored key is spelled isSportClassicSlotsUnlocked while the field is
		// isSportsClassicSlotsUnlocked. Renaming the key to match would orphan values already
		// saved under the old spelling.
		UserProfile.isSportsClassicSlotsUnlocked = Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.isSportClassicSlotsUnlocked));
		UserProfile.isGirlsNightOutClassicSlotsUnlocked = Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.isGirlsNightOutClassicSlotsUnlocked));
		UserProfile.isRaceClassicSlotsUnlocked = Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.isRaceClassicSlotsUnlocked));
		UserProfile.isValentineClassicSlotsUnlocked = Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.isValentineClassicSlotsUnlocked));

		UserProfile.isFarmTownVideoSlotsUnlocked = Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.isFarmTownVideoSlotsUnlocked));
		UserProfile.isCarnivalPartyVideoSlotsUnlocked = Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.isCarnivalPartyVideoSlotsUnlocked));
		UserProfile.isFruitSafariVideoSlotsUnlocked = Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.isFruitSafariVideoSlotsUnlocked));
		UserProfile.isAquaRushVideoSlotsUnlocked = Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.isAquaRushVideoSlotsUnlocked));

		// bet value stuff, default 5 for all machines
		UserProfile.originalClassicSlotsBetValue = NumberUtils.toInt(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.originalClassicSlotsBetValue), 5);
		UserProfile.oceanTreasureClassicSlotsBetValue = NumberUtils.toInt(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.oceanTreasureClassicSlotsBetValue), 5);
		UserProfile.sinCityClassicSlotsBetValue = NumberUtils.toInt(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.sinCityClassicSlotsBetValue), 5);
		UserProfile.julyFourClassicSlotsBetValue = NumberUtils.toInt(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.julyFourClassicSlotsBetValue), 5);
		UserProfile.halloweenClassicSlotsBetValue = NumberUtils.toInt(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.halloweenClassicSlotsBetValue), 5);
		UserProfile.sportsClassicSlotsBetValue = NumberUtils.toInt(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.sportsClassicSlotsBetValue), 5);
		UserProfile.girlsNightOutClassicSlotsBetValue  = NumberUtils.toInt(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.girlsNightOutClassicSlotsBetValue), 5);
		UserProfile.raceClassicSlotsBetValue = NumberUtils.toInt(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.raceClassicSlotsBetValue), 5);
		UserProfile.valentineClassicSlotsBetValue = NumberUtils.toInt(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.valentineClassicSlotsBetValue), 5);

		UserProfile.farmTownVideoSlotsBetValue = NumberUtils.toInt(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.farmTownVideoSlotsBetValue), 5);
		UserProfile.carnivalPartyVideoSlotsBetValue = NumberUtils.toInt(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.carnivalPartyVideoSlotsBetValue), 5);
		UserProfile.fruitSafariVideoSlotsBetValue = NumberUtils.toInt(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.fruitSafariVideoSlotsBetValue), 5);
		UserProfile.aquaRushVideoSlotsBetValue = NumberUtils.toInt(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.aquaRushVideoSlotsBetValue), 5);

		// number of lines stuff
		UserProfile.originalClassicSlotsNumberOfLines = NumberUtils.toInt(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.originalClassicSlotsNumberOfLines), 1);
		// Every machine's line count falls back to 1 here, while the bet values above fall back to
		// 5.
		UserProfile.oceanTreasureClassicSlotsNumberOfLines = NumberUtils.toInt(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.oceanTreasureClassicSlotsNumberOfLines), 1);
		UserProfile.sinCityClassicSlotsNumberOfLines = NumberUtils.toInt(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.sinCityClassicSlotsNumberOfLines), 1);
		UserProfile.julyFourClassicSlotsNumberOfLines = NumberUtils.toInt(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.julyFourClassicSlotsNumberOfLines), 1);
		UserProfile.halloweenClassicSlotsNumberOfLines = NumberUtils.toInt(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.halloweenClassicSlotsNumberOfLines), 1);
		UserProfile.sportsClassicSlotsNumberOfLines = NumberUtils.toInt(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.sportsClassicSlotsNumberOfLines), 1);
		UserProfile.girlsNightOutClassicSlotsNumberOfLines = NumberUtils.toInt(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.girlsNightOutClassicSlotsNumberOfLines), 1);
		UserProfile.raceClassicSlotsNumberOfLines = NumberUtils.toInt(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.raceClassicSlotsNumberOfLines), 1);
		UserProfile.valentineClassicSlotsNumberOfLines = NumberUtils.toInt(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.valentineClassicSlotsNumberOfLines), 1);

		UserProfile.farmTownVideoSlotsNumberOfLines = NumberUtils.toInt(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.farmTownVideoSlotsNumberOfLines), 1);
		UserProfile.carnivalPartyVideoSlotsNumberOfLines = NumberUtils.toInt(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.carnivalPartyVideoSlotsNumberOfLines), 1);
		UserProfile.fruitSafariVideoSlotsNumberOfLines = NumberUtils.toInt(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.fruitSafariVideoSlotsNumberOfLines), 1);
		UserProfile.aquaRushVideoSlotsNumberOfLines = NumberUtils.toInt(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.aquaRushVideoSlotsBetValue), 5);


		// power spin
		UserProfile.powerSpinLeftCounter = NumberUtils.toInt(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.powerSpinsLeftCounter), 0);

		// The current machine is stored as text and turned back into a slots item through
		// SlotsInfoDataManagerSingleton, not read as an object.
		UserProfile.currentSlots = SlotsInfoDataManagerSingleton.getSlotsItem(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.currentSlots));

		// Boolean.parseBoolean follows the same rule as Boolean.valueOf above: only "true" in any
		// letter case gives true.
		UserProfile.isConfigFetched = Boolean.parseBoolean(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.isConfigFetched));
		// This string alone falls back to null instead of "" or "0". Code reading configString
		// must allow for that.
		UserProfile.configString = getStringFromSharedPrefWithDefault(JSONFilePropertiesKey.configString, null);
		// These state arrays go through the array loader with no fallback passed from here, unlike
		// the scalar reads above.
		UserProfile.bonusStateArray = GetAndStoreSharedPreferences.loadArrayFromSharedPreferences(JSONFilePropertiesKey.bonusStateArray);
		UserProfile.superSundayStateArray = GetAndStoreSharedPreferences.loadArrayFromSharedPreferences(JSONFilePropertiesKey.superSundayStateArray);
		UserProfile.dailyBonusStateArray = GetAndStoreSharedPreferences.loadArrayFromSharedPreferences(JSONFilePropertiesKey.dailyBonusStateArray);
		UserProfile.hasDailyBonusBeenAwardedForToday = Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.hasDailyBonusBeenAwardedForToday));


		// All three achievement lists load with the same INTEGER data type and the same extra
		// argument. Keep them in step if one changes.
		UserProfile.allAchievementsArrayList = GetAndStoreSharedPreferences.loadArrayListFromSharedPreferences(JSONFilePropertiesKey.allAchievementsArrayList, GetAndStoreSharedPreferences.DataType.INTEGER, 0);
		UserProfile.lockedAchievementsArrayList = GetAndStoreSharedPreferences.loadArrayListFromSharedPreferences(JSONFilePropertiesKey.lockedAchievementsArrayList, GetAndStoreSharedPreferences.DataType.INTEGER, 0);
		UserProfile.unlockedAchievementsArrayList = GetAndStoreSharedPreferences.loadArrayListFromSharedPreferences(JSONFilePropertiesKey.unlockedAchievementsArrayList, GetAndStoreSharedPreferences.DataType.INTEGER, 0);

		// The setter and the key have different names (hours played with the 2x multiplier versus
		// totalMultiplierHours). Search by key, not by setter name, when tracing where this value
		// is saved.
		UserProfile.setHoursPlayedWithTwoXMultiplier(NumberUtils.toInt (GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.totalMultiplierHours), 0));

		UserProfile.setSlotKingAchievementSteps(NumberUtils.toInt( GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.SlotKingAchievementSteps), 0));
		UserProfile.setSlotProAchievementSteps(NumberUtils.toInt (GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.SlotProAchievementSteps), 0));

		UserProfile.setHundredMilAchievementSteps(NumberUtils.toInt ( GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.HundredMilAchievementSteps), 0));
		UserProfile.setTwoFiftyMilAchievementSteps(NumberUtils.toInt ( GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.TwoFiftyMilAchievementSteps), 0));
		UserProfile.setFiveHundredMilAchievementSteps(NumberUtils.toInt ( GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.FiveHundredMilAchievementSteps), 0));

		UserProfile.setBillionaireClubAchievementSteps(NumberUtils.toInt ( GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.BillionaireClubAchievementSteps), 0));
		UserProfile.setBillionaireBabyAchievementSteps(NumberUtils.toInt ( GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.BillionaireBabyAchievementSteps), 0));
		UserProfile.setMultiBillionaireAchievementSteps(NumberUtils.toInt ( GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.MultiBillionaireAchievementSteps), 0));

		UserProfile.setGamblerAchievementCounter(NumberUtils.toInt ( GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.GamblerAchievementCounter), 0));

		UserProfile.setTwoXMultiplierTimeLeft( NumberUtils.toLong(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.twoXMultiplierTimeLeft), 0));

		// The free spins left per machine are restored as a whole map through the setter, not
		// field by field.
		UserProfile.setmFreeSpinsLeftCountHashMap(GetAndStoreSharedPreferences.loadHashMapFromSharedPreferences(JSONFilePropertiesKey.freeSpinsLeftCountHashMap));

		UserProfile.setWhatsNewPopUpSeen(Boolean.parseBoolean(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.WhatsNewPopUpSeen)));


		UserProfile.setSpiderSquishCounter(NumberUtils.toInt (GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.spiderSquishCounter), 0));
		// The version number and the config timestamp are passed through as raw stored text with
		// no fallback and no parsing.
		UserProfile.setVersionNumber(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.versionNumber));
		UserProfile.setLastTimeConfigFetchedTimeStamp(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.lastTimeConfigFetchedTimeStamp));
		UserProfile.setHasJulyFourPopupBeenShownToday(Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.hasJulyFourPopupBeenShownToday)));
		UserProfile.setHasTryNowButtonBeenClickedOnce(Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.hasTryNowButtonBeenClickedOnce)));
		UserProfile.setHasJulyFourExpiryPopupBeenShownOnce(Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.hasJulyFourExpiryPopupBeenShownOnce)));
		UserProfile.setIsJulyFourSpecialSkinEnabled(Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.isJulyFourSpecialSkinEnabled)));
		UserProfile.setIsJulyFourSpecialSkinBought(Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.isJulyFourSpecialSkinBought)));
		UserProfile.setIsSpecialEventUpdateShownOnce(Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.isSpecialEventUpdateShownOnce)));
		UserProfile.setIsSpecialEventUpdateShownOnceOnMinigames(Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.isSpecialEventUpdateShownOnceOnMinigames)));
		// The key carries an m prefix that the setter name drops. Both names must be kept as they
		// are to keep reading existing saves.
		UserProfile.setDailyOptionalUpdatePopupshowedOnce(Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.mDailyOptionalUpdatePopupshowedOnce)));
		UserProfile.setmNeverShowOptionalUpdatePopup(Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.mNeverShowOptionalUpdatePopup)));
		// The "0" fallback means a missing key parses to 0. This is the only number here read with
		// Integer.parseInt rather than NumberUtils.
		UserProfile.setmLoseWinningsSpinCount(Integer.parseInt(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.mLoseWinningsSpinCount, "0")));
		UserProfile.setIsValentineIntroPopupShownToday(Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.isValentineIntroPopupShownToday)));
		UserProfile.setIsDailyBonusNotificationAlarmTriggered(Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.isDailyBonusNotificationAlarmTriggered)));


	}

}
