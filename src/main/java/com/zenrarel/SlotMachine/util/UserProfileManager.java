/*
 * Moves the player's profile between the static UserProfile store and its persisted copies: shared
 * preferences, encrypted JSON files in an external folder, a Room table read as a single
 * UserProfileBackup row, a Gson JSON string, and a remote purchases endpoint. UserProfileBackup is
 * the common carrier: getBackupFromUserProfile snapshots the static fields into one,
 * saveBackupToUserProfile writes one back, and the Room, JSON-string and reset paths all go
 * through that pair. At start-up saveFromSharedPreferencesOrExternalStorageToUserProfile picks a
 * legacy source, writes it to Room, deletes the legacy copies and reads Room only when nothing was
 * found. Where Room and memory disagree, usersXP decides which side wins.
 */
package com.zenrarel.SlotMachine.util;
import com.zenrarel.SlotMachine.lobby.sublobby.SlotsInfoDataManagerSingleton;
import com.zenrarel.SlotMachine.util.newjsonmanager.GetAndStoreSharedPreferences;
import com.zenrarel.SlotMachine.util.newjsonmanager.JSONFilePropertiesKey;

import org.apache.commons.lang3.math.NumberUtils;
import com.zenrarel.SlotMachine.room.UserProfileBackup;
import android.content.Context;
import android.util.Log;
import com.zenrarel.SlotMachine.room.RoomAccessor;
import com.zenrarel.SlotMachine.room.UserProfileBackupDao;
import com.zenrarel.SlotMachine.util.network.NetworkRequestSingleton;
import com.google.gson.Gson;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import org.json.JSONObject;
import com.zenrarel.SlotMachine.ConfigSingleton;
import org.json.JSONException;
import android.graphics.Bitmap;
import android.widget.Toast;
import com.android.volley.VolleyError;
import com.zenrarel.SlotMachine.room.HashMapIntegerIntegerConverter;
import com.zenrarel.SlotMachine.util.network.NetworkManagerHelper;
import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONArray;

/**
 * Holds only static methods, and every method reads or writes the process-wide static state of
 * UserProfile. The order in which callers run these methods decides which source's values end up
 * in memory, because each load overwrites fields wholesale rather than merging them.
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
		// This method copies each profile field out of shared preferences into UserProfile, one
		// key at a time. Numeric fields go through NumberUtils.toInt or toLong, which return the
		// given default when the stored text is null or not a number, so a missing or corrupt key
		// never throws; a stored "abc" for this counter yields 0. Boolean.valueOf(String) is true
		// only for "true" in any letter case, so a missing flag, as on the line above, reads as
		// false.
		UserProfile.setDaysCounterForThreeDayBonus(NumberUtils.toInt(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.daysCounterForThreeDayBonus),0));
		// The two-argument getter is handed a fixed date string as its fallback, so a profile with
		// no stored value gets that date rather than null for the three-day bonus.
		UserProfile.setLastUpdatedDateForThreeDayBonus(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.lastUpdatedDateForThreeDayBonus, "1994-03-11"));		

		// user currency related
		UserProfile.coins= NumberUtils.toLong(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.coins), 50);
		// Coins fall back to 50 and chips to 2000 when the key is absent or unparsable, so an
		// empty preference file gives 50 coins and 2000 chips. The JSON import in
		// saveTheDataInSharedPreferences passes "0" as its default for the same keys, so the
		// starting balance depends on which path wrote the preference.
		UserProfile.chips = NumberUtils.toLong(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.chips), 2000);



		// user info related
		UserProfile.userName = getStringFromSharedPrefWithDefault(JSONFilePropertiesKey.userName, ""); 
		// getStringFromSharedPrefWithDefault only swaps in the default for null, so a stored empty
		// country code stays "" rather than being replaced.
		UserProfile.countryCode = getStringFromSharedPrefWithDefault(JSONFilePropertiesKey.countryCode, "");
		// Level falls back to 1, not 0, so a missing or non-numeric stored level still yields a
		// playable first level.
		UserProfile.userCurrentLevel =  NumberUtils.toInt(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.userCurrentLevel), 1);
		// Only the text "true", ignoring case, sets this flag; any other stored text, including
		// "1" or "yes", reads as false.
		UserProfile.isHacker = Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.isHacker));

		// score related
		UserProfile.dailyScore = NumberUtils.toLong(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.dailyScore), 0);
		UserProfile.weeklyScore = NumberUtils.toLong(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.weeklyScore), 0);
		UserProfile.monthlyScore = NumberUtils.toLong(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.monthlyScore), 0);
		// The all-time score falls back to 2000 while the daily, weekly and monthly scores above
		// fall back to 0, so an empty preference file yields a non-zero all-time score with zero
		// period scores.
		UserProfile.allTimeScore = NumberUtils.toLong(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.allTimeScore), 2000);


		// Net worth falls back to 500 while cash in hand and purchased value fall back to 0, so
		// these three do not sum to each other on an empty profile.
		UserProfile.netWorthInCash = NumberUtils.toLong(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.netWorthInCash), 500);
		UserProfile.cashInHand = NumberUtils.toLong(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.cashInHand), 0);
		UserProfile.purchasedValueInCash = NumberUtils.toLong(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.purchasedValueInCash), 0);

		// in-app related
		UserProfile.isAdsUnlocked = Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.isAdsUnlocked));
		// Each unlock flag in this block reads as false when its key is missing, so an empty
		// preference file leaves every feature in this group locked.
		UserProfile.isMinigamesOnReelsUnlocked = Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.isMinigamesOnReelsUnlocked));
		UserProfile.isMinigamesOnSpinsUnlocked = Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.isMinigamesOnSpinsUnlocked));
		UserProfile.isSkinsUnlocked =  Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.isSkinsUnlocked));
		UserProfile.isClassicMachinesUnlocked = Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.isClassicMachinesUnlocked));
		UserProfile.isVideoSlotsMachinesUnlocked = Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.isVideoSlotsMachinesUnlocked));
		UserProfile.isAllMachinesUnlocked = Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.isAllMachinesUnlocked));

		UserProfile.isSuperComboPackUnlocked = Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.isSuperComboPackUnlocked));
		// The four double-payout durations are stored as separate booleans; nothing in this loader
		// makes them exclusive, so more than one can be true after a load.
		UserProfile.twicePayoutFor1HourOnReels = Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.twicePayoutFor1HourOnReels));
		UserProfile.twicePayoutFor2HoursOnReels = Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.twicePayoutFor2HoursOnReels));
		UserProfile.twicePayoutFor12HoursOnReels = Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.twicePayoutFor12HoursOnReels));
		UserProfile.twicePayoutFor168HoursOnReels = Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.twicePayoutFor168HoursOnReels));
		UserProfile.isSuperjackpotUnlocked = Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.isSuperjackpotUnlocked));
		// Upgraded is kept apart from unlocked; each is read independently, so the stored pair can
		// hold upgraded true with unlocked false.
		UserProfile.isSuperjackpotUpgraded = Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.isSuperjackpotUpgraded));

		// Nudge/hold count falls back to 25 rather than 0 when the key is absent or unparsable.
		UserProfile.nudgeHoldTotalCount =  NumberUtils.toInt(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.nudgeHoldTotalCount), 25);
		UserProfile.numberOfTimesLeaderBoardPopUpShown =  NumberUtils.toInt(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.numberOfTimesLeaderBoardPopUpShown), 0);

		//counter related
		UserProfile.jackpotCounter = NumberUtils.toInt(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.jackpotCounter), 0);
		// Game event counters fall back to 0 and are parsed as int, so a stored value beyond the
		// int range or with a decimal point also yields 0.
		UserProfile.freeSpinCounter = NumberUtils.toInt(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.freeSpinCounter), 0);
		UserProfile.superJackpotCounter = NumberUtils.toInt(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.superJackpotCounter), 0);
		UserProfile.superSundayBonusCounter = NumberUtils.toInt(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.superSundayBonusCounter), 0);
		UserProfile.threeInARowCounter = NumberUtils.toInt(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.threeInARowCounter), 0);
		// The super jackpot value is parsed as long while the counters around it are ints, so it
		// can hold amounts above Integer.MAX_VALUE that would fall back to 0 as an int.
		UserProfile.superJackpotValue = NumberUtils.toLong(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.superJackpotValue), 0);
		UserProfile.originalSpinCounter =  NumberUtils.toInt(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.originalSpinCounter), 0);
		UserProfile.superDerbyNumberOfGamesPlayedCounter = NumberUtils.toInt(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.superDerbyNumberOfGamesPlayedCounter), 0);
		UserProfile.jokerPokerNumberOfGamesPlayedCounter = NumberUtils.toInt(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.jokerPokerNumberOfGamesPlayedCounter), 0);
		UserProfile.bonusPokerNumberOfGamesPlayedCounter = NumberUtils.toInt(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.bonusPokerNumberOfGamesPlayedCounter), 0);
		// The per-game play counters keep the key spellings as they stand, such as
		// LPOGNumberOfGamesPlayedCounter; the JSON import writes the same keys, so renaming one
		// side alone would break the round trip.
		UserProfile.LPOGNumberOfGamesPlayedCounter = NumberUtils.toInt(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.LPOGNumberOfGamesPlayedCounter), 0);

		// These two markers fall back to the string "0" instead of a date, so on an empty profile
		// they hold "0" until something writes a real value.
		UserProfile.lastAwardedSuperSunday = getStringFromSharedPrefWithDefault(JSONFilePropertiesKey.lastAwardedSuperSunday, "0");
		UserProfile.dateOfMonday = getStringFromSharedPrefWithDefault(JSONFilePropertiesKey.dateOfMonday, "0");

		//max played related 
		UserProfile.milliSecondsPlayedOnDay0 = NumberUtils.toLong(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.milliSecondsPlayedOnDay0), 0);
		// The seven day slots, numbered 0 to 6, are each parsed as long with a default of 0; a
		// slot whose key is missing simply counts as zero time played.
		UserProfile.milliSecondsPlayedOnDay1 = NumberUtils.toLong(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.milliSecondsPlayedOnDay1), 0);
		UserProfile.milliSecondsPlayedOnDay2 = NumberUtils.toLong(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.milliSecondsPlayedOnDay2), 0);
		UserProfile.milliSecondsPlayedOnDay3 = NumberUtils.toLong(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.milliSecondsPlayedOnDay3), 0);
		UserProfile.milliSecondsPlayedOnDay4 = NumberUtils.toLong(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.milliSecondsPlayedOnDay4), 0);
		UserProfile.milliSecondsPlayedOnDay5 = NumberUtils.toLong(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.milliSecondsPlayedOnDay5), 0);

		UserProfile.milliSecondsPlayedOnDay6 = NumberUtils.toLong(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.milliSecondsPlayedOnDay6), 0);
		UserProfile.NumberOfDaysPlayedForThreeInARow = NumberUtils.toInt(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.NumberOfDaysPlayedForThreeInARow), 0);
		// Each play-tracking marker has its own fallback: a fixed date string for the last date,
		// "0" for the last week and "13" for the last month, so the fields do not share one empty
		// value.
		UserProfile.lastDatePlayed = getStringFromSharedPrefWithDefault(JSONFilePropertiesKey.lastDatePlayed, "1994-03-11");
		UserProfile.lastWeekPlayed = getStringFromSharedPrefWithDefault(JSONFilePropertiesKey.lastWeekPlayed, "0");
		UserProfile.lastMonthPlayed = getStringFromSharedPrefWithDefault(JSONFilePropertiesKey.lastMonthPlayed, "13");
		UserProfile.lastPlayedForFiveMinutes = getStringFromSharedPrefWithDefault(JSONFilePropertiesKey.lastPlayedForFiveMinutes, "0");
		// The message timestamp falls back to a fixed date string distinct from the one used for
		// the other date fields.
		UserProfile.lastMessageTimestamp = getStringFromSharedPrefWithDefault(JSONFilePropertiesKey.lastMessageTimestamp, "2100-03-11");;

		UserProfile.milliSecondsPlayedToday = NumberUtils.toLong(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.milliSecondsPlayedToday), 0);
		// Today's and the previous day's play times are separate longs from the seven day slots
		// and are loaded independently of them.
		UserProfile.milliSecondsPlayedLastDay = NumberUtils.toLong(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.milliSecondsPlayedLastDay), 0);
		UserProfile.lastDateThreeInARowAwarded = getStringFromSharedPrefWithDefault(JSONFilePropertiesKey.lastDateThreeInARowAwarded, "0");
		// Both the three-in-a-row award date and the max played date fall back to "0" here, while
		// the JSON import passes date strings as its defaults for the same keys.
		UserProfile.maxDatePlayed =  getStringFromSharedPrefWithDefault(JSONFilePropertiesKey.maxDatePlayed, "0");

		//use trial counter related
		UserProfile.derbyTrialsUsedCounter =  NumberUtils.toInt(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.derbyTrialsUsedCounter), 0);
		// Trial-usage counters for the derby and poker games fall back to 0, so a missing key
		// counts as no trials used.
		UserProfile.pokerTrialsUsedCounter =  NumberUtils.toInt(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.pokerTrialsUsedCounter), 0);

		// This field is loaded as text, not a boolean, with "0" as the fallback; the JSON import
		// passes "true" as its default for the same key.
		UserProfile.minigamesLockedOnReels = getStringFromSharedPrefWithDefault(JSONFilePropertiesKey.minigamesLockedOnReels, "0");

		//purchase counter related
		UserProfile.coins_100_purchases = NumberUtils.toInt(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.coins_100_purchases), 0);
		// Purchase counts are parsed as int, so a stored non-numeric text such as "false" yields
		// 0.
		UserProfile.coins_500_purchases = NumberUtils.toInt(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.coins_500_purchases), 0);

		//notification counter related
		UserProfile.newVersionNotificationCounter =  NumberUtils.toInt(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.newVersionNotificationCounter), 0);

		// Notification ids and the last-shown marker are kept as raw strings with "0" as the
		// fallback, so no parsing can fail here.
		UserProfile.lastRateNotificationId = getStringFromSharedPrefWithDefault(JSONFilePropertiesKey.lastRateNotificationId, "0");
		UserProfile.rateNotificationCounter =   NumberUtils.toInt(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.rateNotificationCounter), 0);
		UserProfile.lastFreeCoinsNotificationId = getStringFromSharedPrefWithDefault(JSONFilePropertiesKey.lastFreeCoinsNotificationId, "0");
		UserProfile.lastShownRateNotification = getStringFromSharedPrefWithDefault(JSONFilePropertiesKey.lastShownRateNotification, "0");

		UserProfile.powerSpinCounter =   NumberUtils.toInt(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.powerSpinCounter), 0);
		// The power spin popup flag reads as false when absent, whereas the JSON import passes
		// "true" as its default for this key.
		UserProfile.showPowerSpinPopup = Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.showPowerSpinPopup));

		// usersXP is the value that saveFromUserProfileToRoom and checkIfUserProfileAlreadyUpdated
		// compare against the Room row, so the number loaded here decides whether later syncs keep
		// memory or replace it from Room.
		UserProfile.usersXP = NumberUtils.toLong(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.usersXP), 0);

		UserProfile.isFacebookLikeDone = Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.isFacebookLikeDone));
		UserProfile.isFacebookShareDone = Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.isFacebookShareDone));
		UserProfile.isGooglePlusShareDone = Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.isGooglePlusShareDone));
		// The four social and rating completion flags each read as false when missing, so a lost
		// key makes that task show as not done.
		UserProfile.isRateUsOnPlayStoreDone = Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.isRateUsOnPlayStoreDone));        

		UserProfile.numberOfSpinFromBeginningCounter =  NumberUtils.toInt(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.numberOfSpinFromBeginningCounter), 0);
		// The spin-from-start counter and the daily bonus counter are plain ints falling back to
		// 0.
		UserProfile.dailyBonusCounter =  NumberUtils.toInt(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.dailyBonusCounter), 0);
		// The last toast marker is text with "0" as the fallback.
		UserProfile.lastToastShownOn = getStringFromSharedPrefWithDefault(JSONFilePropertiesKey.lastToastShownOn, "0");


		//CASINO GAME RELATED
		UserProfile.magicCardNumberOfGamesPlayedCounter =  NumberUtils.toInt(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.magicCardNumberOfGamesPlayedCounter), 0);
		// Casino game play counters follow the same int parsing with a 0 fallback.
		UserProfile.superSpinnerNumberOfGamesPlayedCounter =  NumberUtils.toInt(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.superSpinnerNumberOfGamesPlayedCounter), 0);        
		UserProfile.jacksOrBetterNumberOfGamesPlayedCounter = NumberUtils.toInt(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.jacksOrBetterNumberOfGamesPlayedCounter), 0);
		UserProfile.tensOrBetterNumberOfGamesPlayedCounter = NumberUtils.toInt(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.tensOrBetterNumberOfGamesPlayedCounter), 0);
		UserProfile.doubleBonusPokerNumberOfGamesPlayedCounter = NumberUtils.toInt(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.doubleBonusPokerNumberOfGamesPlayedCounter), 0);
		UserProfile.doubleDoubleBonusPokerNumberOfGamesPlayedCounter = NumberUtils.toInt(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.doubleDoubleBonusPokerNumberOfGamesPlayedCounter), 0);
		UserProfile.deucesWildNumberOfGamesPlayedCounter = NumberUtils.toInt(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.deucesWildNumberOfGamesPlayedCounter), 0);

		UserProfile.turkeySmashNumberOfGamesPlayedCounter = NumberUtils.toInt(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.turkeySmashNumberOfGamesPlayedCounter), 0);

		// Casino War's counter is read separately from the other casino counters but with the same
		// 0 fallback.
		UserProfile.casinoWarNumberOfGamesPlayedCounter = NumberUtils.toInt(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.casinoWarNumberOfGamesPlayedCounter), 0);

		//leaderboard
		UserProfile.jackpotScore = NumberUtils.toLong(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.jackpotScore), 0);
		// Leaderboard scores are parsed as long with 0 as the fallback, so a score written as
		// "1500" loads as 1500 and an empty string loads as 0.
		UserProfile.freeSpinScore = NumberUtils.toLong(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.freeSpinScore), 0);
		UserProfile.superJackpotScore = NumberUtils.toLong(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.superJackpotScore), 0);
		UserProfile.threeInARowScore = NumberUtils.toLong(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.threeInARowScore), 0);
		UserProfile.superSundayScore = NumberUtils.toLong(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.superSundayScore), 0);
		UserProfile.fivehunderedSpinsScore = NumberUtils.toLong(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.fivehunderedSpinsScore), 0);
		UserProfile.superDerbyScore = NumberUtils.toLong(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.superDerbyScore), 0);
		// Mini-game winnings scores use the same long parsing; a value with a decimal point, such
		// as "12.5", fails toLong and yields 0.
		UserProfile.lpogScore = NumberUtils.toLong(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.lpogScore), 0);

		UserProfile.scratchCardScore = NumberUtils.toLong(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.scratchCardScore), 0);

		//CASINO GAME RELATED
		UserProfile.superSpinnerScore = NumberUtils.toLong(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.superSpinnerScore), 0);        
		UserProfile.jacksOrBetterScore = NumberUtils.toLong(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.jacksOrBetterScore), 0);
		UserProfile.tensOrBetterScore = NumberUtils.toLong(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.tensOrBetterScore), 0);
		UserProfile.jokerPokerScore = NumberUtils.toLong(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.jokerPokerScore), 0);
		// Poker variant scores follow the same pattern, one long per key.
		UserProfile.bonusPokerScore = NumberUtils.toLong(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.bonusPokerScore), 0);

		UserProfile.doubleBonusPokerScore = NumberUtils.toLong(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.doubleBonusPokerScore), 0);

		UserProfile.doubleDoubleBonusPokerScore = NumberUtils.toLong(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.doubleDoubleBonusPokerScore), 0);
		UserProfile.deuceswildScore = NumberUtils.toLong(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.deuceswildScore), 0);
		UserProfile.turkeySmashScore = NumberUtils.toLong(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.turkeySmashScore), 0);
		// The Rio variant of the turkey smash score has its own key and does not share a value
		// with the plain turkey smash score.
		UserProfile.rioTurkeySmashScore = NumberUtils.toLong(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.rioTurkeySmashScore), 0);

		UserProfile.isRioUpdateActive = Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.isRioUpdateActive));		
		// Popup and event flags read as false when absent, so an empty profile treats these popups
		// as not shown and the events as inactive.
		UserProfile.hasWhatsNewPopupBeenShownToday = Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.hasWhatsNewPopupBeenShownToday));
		UserProfile.isSpecialEventUpdateActive = Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.isSpecialEventUpdateActive));

		// Casino War's score is loaded after the event flags but is otherwise like the other
		// scores.
		UserProfile.casinoWarScore = NumberUtils.toLong(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.casinoWarScore), 0);


		//in-app puchasese
		UserProfile.power_spin_100 = Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.power_spin_100));
		UserProfile.power_spin_100 = Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.power_spin_100));
		// In-app purchase flags read as false when absent, so a missing key makes that purchase
		// look not owned.
		UserProfile.nudge_hold_200 = Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.nudge_hold_200));
		UserProfile.nudge_hold_400 = Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.nudge_hold_400));
		UserProfile.ultraComboPack = Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.ultraComboPack));
		UserProfile.superComboPack1 = Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.superComboPack1));
		UserProfile.superComboPack2 = Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.superComboPack2));
		// The combo pack flags are independent booleans; owning one does not set any other in this
		// loader.
		UserProfile.megaComboPack = Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.megaComboPack));

		// optional settings stuff
		UserProfile.isLocalNotificationOn = Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.isLocalNotificationOn));
		// Audio and music read as false when their keys are missing, while the JSON import passes
		// "true" as its default for both.
		UserProfile.isAudioOn = Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.isAudioOn));
		UserProfile.isMusicOn = Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.isMusicOn));

		// Lobby mode uses the two-argument getter with "true", so unlike the other settings it
		// starts on when nothing is stored.
		UserProfile.isLobbyModeOn = Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.isLobbyModeOn, "true"));

		// The original classic machine is given "true" as its fallback, so it starts unlocked; the
		// other machines in this block start locked when their keys are missing.
		UserProfile.isOriginalClassicSlotUnlocked = Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.isOriginalClassicSlotUnlocked,"true"));
		UserProfile.isOceanTreasureClassicSlotsUnlocked = Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.isOceanTreasureClassicSlotsUnlocked));
		UserProfile.isSinCityClassicSlotsUnlocked = Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.isSinCityClassicSlotsUnlocked));
		UserProfile.isJulyFourClassicSlotsUnlocked = Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.isJulyFourClassicSlotsUnlocked));
		UserProfile.isHalloweenClassicSlotsUnlocked = Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.isHalloweenClassicSlotsUnlocked));
		// The preference key is spelled isSportClassicSlotsUnlocked while the field is
		// isSportsClassicSlotsUnlocked; the JSON import writes the same key spelling, so both
		// paths stay in step.
		UserProfile.isSportsClassicSlotsUnlocked = Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.isSportClassicSlotsUnlocked));
		UserProfile.isGirlsNightOutClassicSlotsUnlocked = Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.isGirlsNightOutClassicSlotsUnlocked));
		UserProfile.isRaceClassicSlotsUnlocked = Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.isRaceClassicSlotsUnlocked));
		UserProfile.isValentineClassicSlotsUnlocked = Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.isValentineClassicSlotsUnlocked));

		// The video slot machines read as locked when absent, like the classic machines other than
		// the original.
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

		// Video slot bet values share the default of 5 with the classic machines.
		UserProfile.farmTownVideoSlotsBetValue = NumberUtils.toInt(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.farmTownVideoSlotsBetValue), 5);
		UserProfile.carnivalPartyVideoSlotsBetValue = NumberUtils.toInt(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.carnivalPartyVideoSlotsBetValue), 5);
		UserProfile.fruitSafariVideoSlotsBetValue = NumberUtils.toInt(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.fruitSafariVideoSlotsBetValue), 5);
		UserProfile.aquaRushVideoSlotsBetValue = NumberUtils.toInt(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.aquaRushVideoSlotsBetValue), 5);

		// number of lines stuff
		UserProfile.originalClassicSlotsNumberOfLines = NumberUtils.toInt(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.originalClassicSlotsNumberOfLines), 1);
		// Line counts fall back to 1 when unset, so an empty profile plays each of these machines
		// on a single line.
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

		// The current machine is stored as a string and turned back into a slots item by
		// SlotsInfoDataManagerSingleton.getSlotsItem; what an absent or unknown name produces
		// depends on that method.
		UserProfile.currentSlots = SlotsInfoDataManagerSingleton.getSlotsItem(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.currentSlots));

		// Boolean.parseBoolean has the same rule as Boolean.valueOf: only "true" in any case gives
		// true.
		UserProfile.isConfigFetched = Boolean.parseBoolean(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.isConfigFetched));
		// Passing null as the default means the config string stays null when the key is absent,
		// unlike the other string fields which always get a non-null fallback.
		UserProfile.configString = getStringFromSharedPrefWithDefault(JSONFilePropertiesKey.configString, null);
		// The bonus, super Sunday and daily bonus state arrays are each restored by
		// GetAndStoreSharedPreferences.loadArrayFromSharedPreferences.
		UserProfile.bonusStateArray = GetAndStoreSharedPreferences.loadArrayFromSharedPreferences(JSONFilePropertiesKey.bonusStateArray);
		UserProfile.superSundayStateArray = GetAndStoreSharedPreferences.loadArrayFromSharedPreferences(JSONFilePropertiesKey.superSundayStateArray);
		UserProfile.dailyBonusStateArray = GetAndStoreSharedPreferences.loadArrayFromSharedPreferences(JSONFilePropertiesKey.dailyBonusStateArray);
		// The daily-bonus-awarded flag reads as false when absent, so an empty profile treats
		// today's bonus as not yet awarded.
		UserProfile.hasDailyBonusBeenAwardedForToday = Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.hasDailyBonusBeenAwardedForToday));


		// The three achievement lists are loaded as lists of integers through the same helper,
		// each with the same 0 argument.
		UserProfile.allAchievementsArrayList = GetAndStoreSharedPreferences.loadArrayListFromSharedPreferences(JSONFilePropertiesKey.allAchievementsArrayList, GetAndStoreSharedPreferences.DataType.INTEGER, 0);
		UserProfile.lockedAchievementsArrayList = GetAndStoreSharedPreferences.loadArrayListFromSharedPreferences(JSONFilePropertiesKey.lockedAchievementsArrayList, GetAndStoreSharedPreferences.DataType.INTEGER, 0);
		UserProfile.unlockedAchievementsArrayList = GetAndStoreSharedPreferences.loadArrayListFromSharedPreferences(JSONFilePropertiesKey.unlockedAchievementsArrayList, GetAndStoreSharedPreferences.DataType.INTEGER, 0);

		// The stored key is totalMultiplierHours while the setter is
		// setHoursPlayedWithTwoXMultiplier; the JSON import writes under totalMultiplierHours too.
		UserProfile.setHoursPlayedWithTwoXMultiplier(NumberUtils.toInt (GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.totalMultiplierHours), 0));

		// Achievement step counts are applied through setters rather than field writes, each
		// falling back to 0.
		UserProfile.setSlotKingAchievementSteps(NumberUtils.toInt( GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.SlotKingAchievementSteps), 0));
		UserProfile.setSlotProAchievementSteps(NumberUtils.toInt (GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.SlotProAchievementSteps), 0));

		UserProfile.setHundredMilAchievementSteps(NumberUtils.toInt ( GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.HundredMilAchievementSteps), 0));
		UserProfile.setTwoFiftyMilAchievementSteps(NumberUtils.toInt ( GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.TwoFiftyMilAchievementSteps), 0));
		UserProfile.setFiveHundredMilAchievementSteps(NumberUtils.toInt ( GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.FiveHundredMilAchievementSteps), 0));

		UserProfile.setBillionaireClubAchievementSteps(NumberUtils.toInt ( GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.BillionaireClubAchievementSteps), 0));
		UserProfile.setBillionaireBabyAchievementSteps(NumberUtils.toInt ( GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.BillionaireBabyAchievementSteps), 0));
		UserProfile.setMultiBillionaireAchievementSteps(NumberUtils.toInt ( GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.MultiBillionaireAchievementSteps), 0));

		// The gambler achievement counter follows the same int parsing with a 0 fallback.
		UserProfile.setGamblerAchievementCounter(NumberUtils.toInt ( GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.GamblerAchievementCounter), 0));

		// Time left on the double multiplier is parsed as long and falls back to 0.
		UserProfile.setTwoXMultiplierTimeLeft( NumberUtils.toLong(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.twoXMultiplierTimeLeft), 0));

		// The free-spins-left map is restored by loadHashMapFromSharedPreferences; the JSON import
		// stores this key as raw text, so the two must agree on format.
		UserProfile.setmFreeSpinsLeftCountHashMap(GetAndStoreSharedPreferences.loadHashMapFromSharedPreferences(JSONFilePropertiesKey.freeSpinsLeftCountHashMap));

		// The what's-new flag reads as false when absent here, although the JSON import passes
		// "true" as its default for it.
		UserProfile.setWhatsNewPopUpSeen(Boolean.parseBoolean(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.WhatsNewPopUpSeen)));


		UserProfile.setSpiderSquishCounter(NumberUtils.toInt (GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.spiderSquishCounter), 0));
		// Version number and config fetch timestamp are passed on as raw text, so they can be null
		// when their keys are missing.
		UserProfile.setVersionNumber(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.versionNumber));
		UserProfile.setLastTimeConfigFetchedTimeStamp(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.lastTimeConfigFetchedTimeStamp));
		// The July special event flags are each loaded independently and read as false when
		// absent.
		UserProfile.setHasJulyFourPopupBeenShownToday(Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.hasJulyFourPopupBeenShownToday)));
		UserProfile.setHasTryNowButtonBeenClickedOnce(Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.hasTryNowButtonBeenClickedOnce)));
		UserProfile.setHasJulyFourExpiryPopupBeenShownOnce(Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.hasJulyFourExpiryPopupBeenShownOnce)));
		UserProfile.setIsJulyFourSpecialSkinEnabled(Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.isJulyFourSpecialSkinEnabled)));
		UserProfile.setIsJulyFourSpecialSkinBought(Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.isJulyFourSpecialSkinBought)));
		// The special event shown-once flags are kept separately for the main screen and for
		// mini-games.
		UserProfile.setIsSpecialEventUpdateShownOnce(Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.isSpecialEventUpdateShownOnce)));
		UserProfile.setIsSpecialEventUpdateShownOnceOnMinigames(Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.isSpecialEventUpdateShownOnceOnMinigames)));
		UserProfile.setDailyOptionalUpdatePopupshowedOnce(Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.mDailyOptionalUpdatePopupshowedOnce)));
		UserProfile.setmNeverShowOptionalUpdatePopup(Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.mNeverShowOptionalUpdatePopup)));
		// Unlike the NumberUtils calls, Integer.parseInt throws NumberFormatException when the
		// stored text is not a number; the "0" default only covers a missing key, and this method
		// does not catch the exception.
		UserProfile.setmLoseWinningsSpinCount(Integer.parseInt(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.mLoseWinningsSpinCount, "0")));
		UserProfile.setIsValentineIntroPopupShownToday(Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.isValentineIntroPopupShownToday)));
		// The daily bonus alarm flag reads as false when absent.
		UserProfile.setIsDailyBonusNotificationAlarmTriggered(Boolean.valueOf(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.isDailyBonusNotificationAlarmTriggered)));


	}

        /**
         * Returns the stored text, or defaultValue only when the getter returns null; an empty
         * stored string is returned unchanged. Passing null as defaultValue, as the config string
         * load does, therefore yields null for a missing key.
         */
        public static String getStringFromSharedPrefWithDefault(String key, String defaultValue)
    {

        String returnString = GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(key);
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
 * Builds a new UserProfileBackup from the current static state, one property at a time; it is the
 * inverse of saveBackupToUserProfile, so a property copied by one but not the other is lost in a
 * Room or JSON round trip. The device id is left unset here, and the Room writers set it before
 * inserting.
 */
public static UserProfileBackup getBackupFromUserProfile()
    {
        // Despite its name, this local is the backup entity being filled, not the static profile.
        UserProfileBackup userProfile = new UserProfileBackup();
        // The loaded-from-Room flag is copied as it stands, so a snapshot taken before any Room
        // load carries whatever UserProfile currently holds.
        userProfile.setDataLoadedFromRoom(UserProfile.isDataLoadedFromRoom());
        userProfile.setInGameMessagingJSON(UserProfile.getInGameMessagingJSON());
        userProfile.setWorldTravellerBadgeShown(UserProfile.isIsWorldTravellerBadgeShown());
        userProfile.setChristmasMap(UserProfile.getChristmasMap());
        userProfile.setChristmasMapInitialized(UserProfile.isChristmasMapInitialized());
        userProfile.setEmporiumMyCollection(UserProfile.getEmporiumMyCollection());
        userProfile.setEmporiumVersionNumber(UserProfile.getEmporiumVersionNumber());
        // The three-day bonus state is copied first among the gameplay fields, matching the order
        // saveBackupToUserProfile restores it in.
        userProfile.setIsThreeDaysCounterAndDateSet(UserProfile.isIsThreeDaysCounterAndDateSet());
        userProfile.setLastUpdatedDateForThreeDayBonus(UserProfile.getLastUpdatedDateForThreeDayBonus());
        userProfile.setDaysCounterForThreeDayBonus(UserProfile.getDaysCounterForThreeDayBonus());
        userProfile.setUserName(UserProfile.getUserName());
        // Coins and chips are copied as current totals; the backup carries no history, so
        // restoring it replaces the balance outright.
        userProfile.setCoins(UserProfile.getCoins());
        userProfile.setChips(UserProfile.getChips());
        userProfile.setCountryCode(UserProfile.getCountryCode());
        userProfile.setUserCurrentLevel(UserProfile.getUserCurrentLevel());
        // Some values are read straight from UserProfile's public static fields and others through
        // getters.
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
        // Both the total and the used nudge/hold counts go into the backup.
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
        // The seven per-day play times are copied slot by slot, so the backup keeps the same 0 to
        // 6 numbering.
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
        // Purchase counters and notification markers are carried into the backup so a restore does
        // not repeat counts already reached.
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
        // Bingo55's counter is copied here, and its score is set a few lines below.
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
        // The Bingo55 score is assigned directly to a public field on the backup rather than
        // through a setter.
        userProfile.bingo55Score = UserProfile.getBingo55Score();
        // In-app purchase flags are copied so that a Room or JSON restore keeps owned items.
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
        // The Christmas classic machine's unlock, bet value and line count are carried in the
        // backup alongside the other machines.
        userProfile.setIsChristmasClassicSlotsUnlocked(UserProfile.isChristmasClassicSlotsUnlocked);
        userProfile.setIsFarmTownVideoSlotsUnlocked(UserProfile.isFarmTownVideoSlotsUnlocked);
        userProfile.setIsCarnivalPartyVideoSlotsUnlocked(UserProfile.isCarnivalPartyVideoSlotsUnlocked);
        userProfile.setIsFruitSafariVideoSlotsUnlocked(UserProfile.isFruitSafariVideoSlotsUnlocked);
        userProfile.setIsAquaRushVideoSlotsUnlocked(UserProfile.isAquaRushVideoSlotsUnlocked);
        // Per-machine bet values and line counts are copied one by one; a machine added to
        // UserProfile needs a matching pair of lines here and in saveBackupToUserProfile.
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
        userProfile.setPowerSpinLeftCounter(UserProfile.getPowerSpinLeftCounter());
        userProfile.setIsConfigFetched(UserProfile.isConfigFetched);
        // The config string is copied in full; getJsonStringFromUserProfileAndUpdateRoom blanks it
        // on the backup afterwards, which leaves UserProfile's own value untouched.
        userProfile.setConfigString(UserProfile.getConfigString());
        // The bonus and super Sunday state arrays are handed to the backup as returned by the
        // getters.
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
        // Multiplier time, popup flags, version and fetch timestamp are copied so a restored
        // profile resumes the same event and config state.
        userProfile.setTwoXMultiplierTimeLeft(UserProfile.getTwoXMultiplierTimeLeft());
        userProfile.setWhatsNewPopUpSeen(UserProfile.isWhatsNewPopUpSeen());
        userProfile.setSpiderSquishCounter(UserProfile.getSpiderSquishCounter());
        userProfile.setVersionNumber(UserProfile.getVersionNumber());
        userProfile.setLastTimeConfigFetchedTimeStamp(UserProfile.getLastTimeConfigFetchedTimeStamp());
        // Achievement progress steps are copied so that a restore keeps partial progress towards
        // each achievement.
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
        // The achievement lists and the free-spins map are passed as the objects the getters
        // return.
        userProfile.setAllAchievementsArrayList(UserProfile.getAllAchievementsArrayList());
        userProfile.setLockedAchievementsArrayList(UserProfile.getLockedAchievementsArrayList());
        userProfile.setUnlockedAchievementsArrayList(UserProfile.getUnlockedAchievementsArrayList());
        userProfile.setmFreeSpinsLeftCountHashMap(UserProfile.getmFreeSpinsLeftCountHashMap());
        userProfile.setDailyBonusNotificationAlarmTriggered(UserProfile.isDailyBonusNotificationAlarmTriggered());
        // The caller owns the returned object; setting a property on it afterwards, as the JSON
        // export does with the config string, only reassigns the backup's field and does not alter
        // UserProfile.
        return userProfile;
    }


    /**
     * Copies every saved value from a UserProfileBackup into the UserProfile store.
     */
    public static void saveBackupToUserProfile(UserProfileBackup userProfileBackup) {

        // A null backup leaves UserProfile untouched, including the loaded-from-Room flag.
        if (userProfileBackup == null) {
            return;
        }
        // The profile is marked as loaded from Room whatever the source: a Room row, a parsed JSON
        // string, or the default backup that resetUserProfile applies.
        UserProfile.setDataLoadedFromRoom(true);
        // Messaging JSON and the Christmas map are replaced before the other fields.
        UserProfile.setInGameMessagingJSON(userProfileBackup.getInGameMessagingJSON());
        UserProfile.setChristmasMap(userProfileBackup.getChristmasMap());

        UserProfile.setIsWorldTravellerBadgeShown(userProfileBackup.isWorldTravellerBadgeShown());
        UserProfile.setChristmasMapInitialized(userProfileBackup.isChristmasMapInitialized());
        // The collection map and its version number are restored together, so the version matches
        // the collection it came with.
        UserProfile.setEmporiumMyCollection(userProfileBackup.getEmporiumMyCollection());
        UserProfile.setEmporiumVersionNumber(userProfileBackup.getEmporiumVersionNumber());
        UserProfile.setIsThreeDaysCounterAndDateSet(userProfileBackup.isIsThreeDaysCounterAndDateSet());
        UserProfile.setLastUpdatedDateForThreeDayBonus(userProfileBackup.getLastUpdatedDateForThreeDayBonus());
        UserProfile.setDaysCounterForThreeDayBonus(userProfileBackup.getDaysCounterForThreeDayBonus());
        UserProfile.setUserName(userProfileBackup.getUserName());

        // Coins and chips are overwritten, not merged or compared, so whichever backup is applied
        // last sets the balance.
        UserProfile.setCoins(userProfileBackup.getCoins());
        UserProfile.setChips(userProfileBackup.getChips());


        UserProfile.setCountryCode(userProfileBackup.getCountryCode());
        UserProfile.setUserCurrentLevel(userProfileBackup.getUserCurrentLevel());
        // Flags use the backup's isIs-prefixed getters, whose names stand as they are; each
        // returns the flag value that the matching setter receives.
        UserProfile.setIsHacker(userProfileBackup.isIsHacker());
        UserProfile.setDailyScore(userProfileBackup.getDailyScore());
        UserProfile.setWeeklyScore(userProfileBackup.getWeeklyScore());
        UserProfile.setMonthlyScore(userProfileBackup.getMonthlyScore());
        UserProfile.setAllTimeScore(userProfileBackup.getAllTimeScore());
        UserProfile.setNetWorthInCash(userProfileBackup.getNetWorthInCash());
        UserProfile.setCashInHand(userProfileBackup.getCashInHand());
        UserProfile.setPurchasedValueInCash(userProfileBackup.getPurchasedValueInCash());
        // Unlock flags are restored straight from the backup, so applying a default backup as
        // resetUserProfile does relocks everything the default entity leaves false.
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

        // Super jackpot unlock and upgrade states are restored separately, so they keep whatever
        // combination the backup holds.
        UserProfile.setIsSuperjackpotUnlocked(userProfileBackup.isIsSuperjackpotUnlocked());
        UserProfile.setIsSuperjackpotUpgraded(userProfileBackup.isIsSuperjackpotUpgraded());
        UserProfile.setNudgeHoldTotalCount(userProfileBackup.getNudgeHoldTotalCount());
        // The used nudge/hold count is restored alongside the total, so the remaining amount
        // survives a round trip.
        UserProfile.setNudgeHoldTotalUsedCount(userProfileBackup.getNudgeHoldTotalUsedCount());
        UserProfile.setNumberOfTimesLeaderBoardPopUpShown(userProfileBackup.getNumberOfTimesLeaderBoardPopUpShown());
        UserProfile.setJackpotCounter(userProfileBackup.getJackpotCounter());
        UserProfile.setFreeSpinCounter(userProfileBackup.getFreeSpinCounter());
        UserProfile.setSuperJackpotCounter(userProfileBackup.getSuperJackpotCounter());
        UserProfile.setSuperSundayBonusCounter(userProfileBackup.getSuperSundayBonusCounter());
        UserProfile.setThreeInARowCounter(userProfileBackup.getThreeInARowCounter());
        // The super jackpot value is restored with the counters, keeping the long value from the
        // backup.
        UserProfile.setSuperJackpotValue(userProfileBackup.getSuperJackpotValue());
        UserProfile.setOriginalSpinCounter(userProfileBackup.getOriginalSpinCounter());

        UserProfile.setSuperDerbyNumberOfGamesPlayedCounter(userProfileBackup.getSuperDerbyNumberOfGamesPlayedCounter());
        UserProfile.setJokerPokerNumberOfGamesPlayedCounter(userProfileBackup.getJokerPokerNumberOfGamesPlayedCounter());
        UserProfile.setBonusPokerNumberOfGamesPlayedCounter(userProfileBackup.getBonusPokerNumberOfGamesPlayedCounter());
        UserProfile.setLPOGNumberOfGamesPlayedCounter(userProfileBackup.getLPOGNumberOfGamesPlayedCounter());
        UserProfile.setLastAwardedSuperSunday(userProfileBackup.getLastAwardedSuperSunday());
        UserProfile.setDateOfMonday(userProfileBackup.getDateOfMonday());
        // Per-day play times return in the same 0 to 6 slot order they were saved in.
        UserProfile.setMilliSecondsPlayedOnDay0(userProfileBackup.getMilliSecondsPlayedOnDay0());
        UserProfile.setMilliSecondsPlayedOnDay1(userProfileBackup.getMilliSecondsPlayedOnDay1());
        UserProfile.setMilliSecondsPlayedOnDay2(userProfileBackup.getMilliSecondsPlayedOnDay2());
        UserProfile.setMilliSecondsPlayedOnDay3(userProfileBackup.getMilliSecondsPlayedOnDay3());
        UserProfile.setMilliSecondsPlayedOnDay4(userProfileBackup.getMilliSecondsPlayedOnDay4());
        UserProfile.setMilliSecondsPlayedOnDay5(userProfileBackup.getMilliSecondsPlayedOnDay5());
        UserProfile.setMilliSecondsPlayedOnDay6(userProfileBackup.getMilliSecondsPlayedOnDay6());
        UserProfile.setNumberOfDaysPlayedForThreeInARow(userProfileBackup.getNumberOfDaysPlayedForThreeInARow());
        // Play-date markers are restored as strings, exactly as the backup holds them.
        UserProfile.setLastDatePlayed(userProfileBackup.getLastDatePlayed());
        UserProfile.setLastWeekPlayed(userProfileBackup.getLastWeekPlayed());
        UserProfile.setLastMonthPlayed(userProfileBackup.getLastMonthPlayed());
        UserProfile.setLastPlayedForFiveMinutes(userProfileBackup.getLastPlayedForFiveMinutes());
        UserProfile.setLastMessageTimestamp(userProfileBackup.getLastMessageTimestamp());
        UserProfile.setMilliSecondsPlayedToday(userProfileBackup.getMilliSecondsPlayedToday());
        UserProfile.setMilliSecondsPlayedLastDay(userProfileBackup.getMilliSecondsPlayedLastDay());
        UserProfile.setLastDateThreeInARowAwarded(userProfileBackup.getLastDateThreeInARowAwarded());
        UserProfile.setMaxDatePlayed(userProfileBackup.getMaxDatePlayed());
        UserProfile.setDerbyTrialsUsedCounter(userProfileBackup.getDerbyTrialsUsedCounter());
        UserProfile.setPokerTrialsUsedCounter(userProfileBackup.getPokerTrialsUsedCounter());
        UserProfile.setMinigamesLockedOnReels(userProfileBackup.getMinigamesLockedOnReels());
        // Purchase counters and notification markers are restored so the same prompts and counts
        // continue.
        UserProfile.setCoins_100_purchases(userProfileBackup.getCoins_100_purchases());
        UserProfile.setCoins_500_purchases(userProfileBackup.getCoins_500_purchases());
        UserProfile.setNewVersionNotificationCounter(userProfileBackup.getNewVersionNotificationCounter());
        UserProfile.setLastRateNotificationId(userProfileBackup.getLastRateNotificationId());
        UserProfile.setRateNotificationCounter(userProfileBackup.getRateNotificationCounter());
        UserProfile.setLastFreeCoinsNotificationId(userProfileBackup.getLastFreeCoinsNotificationId());
        UserProfile.setLastShownRateNotification(userProfileBackup.getLastShownRateNotification());
        UserProfile.setPowerSpinCounter(userProfileBackup.getPowerSpinCounter());
        UserProfile.setShowPowerSpinPopup(userProfileBackup.isShowPowerSpinPopup());
        // usersXP is restored here; after this call UserProfile's XP equals the backup's, which is
        // what the XP comparisons against Room read next time.
        UserProfile.setUsersXP(userProfileBackup.getUsersXP());

        // Social and rating completion flags are restored so finished tasks are not offered again.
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
        // Bingo55's counter and score are restored through setters, including the score the
        // snapshot writes as a public field.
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
        // Both power spin purchase flags are restored from the backup.
        UserProfile.setPower_spin_100(userProfileBackup.isPower_spin_100());
        UserProfile.setPower_spin_500(userProfileBackup.isPower_spin_500());

        UserProfile.setNudge_hold_200(userProfileBackup.isNudge_hold_200());
        UserProfile.setNudge_hold_400(userProfileBackup.isNudge_hold_400());

        UserProfile.setUltraComboPack(userProfileBackup.isUltraComboPack());
        UserProfile.setSuperComboPack1(userProfileBackup.isSuperComboPack1());
        UserProfile.setSuperComboPack2(userProfileBackup.isSuperComboPack2());
        UserProfile.setMegaComboPack(userProfileBackup.isMegaComboPack());


        // Settings come back before the machine unlocks; lobby mode is restored like any other
        // flag, with no "true" fallback on this path.
        UserProfile.setIsLocalNotificationOn(userProfileBackup.isIsLocalNotificationOn());
        UserProfile.setIsAudioOn(userProfileBackup.isIsAudioOn());
        UserProfile.setIsMusicOn(userProfileBackup.isIsMusicOn());
        UserProfile.setIsLobbyModeOn(userProfileBackup.isIsLobbyModeOn());
        // Machine unlock flags are restored one by one; the original classic machine has no forced
        // default here.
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

        // Bet values are restored per machine; the defaults of 5 used by the preference loader
        // play no part on this path.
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

        // Line counts are restored per machine, each from its own getter.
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

        // Remaining power spins come back as a single counter.
        UserProfile.setPowerSpinLeftCounter(userProfileBackup.getPowerSpinLeftCounter());

        // Config fetch state, config string and the two bonus state arrays are restored together.
        UserProfile.setIsConfigFetched(userProfileBackup.isIsConfigFetched());
        UserProfile.setConfigString(userProfileBackup.getConfigString());
        UserProfile.setBonusStateArray(userProfileBackup.getBonusStateArray());
        UserProfile.setSuperSundayStateArray(userProfileBackup.getSuperSundayStateArray());

        // Valentine intro and update flags, the lose-winnings spin count and the optional update
        // flags are restored next.
        UserProfile.setIsValentineIntroPopupShownToday(userProfileBackup.isValentineIntroPopupShownToday());
        UserProfile.setIsValentineUpdateEnabled(userProfileBackup.isValentineUpdateEnabled());
        UserProfile.setmLoseWinningsSpinCount(userProfileBackup.getmLoseWinningsSpinCount());
        UserProfile.setmNeverShowOptionalUpdatePopup(userProfileBackup.ismNeverShowOptionalUpdatePopup());
        UserProfile.setDailyOptionalUpdatePopupshowedOnce(userProfileBackup.ismDailyOptionalUpdatePopupshowedOnce());

        // July special event state and the multiplier time left are restored here.
        UserProfile.setIsJulyFourSpecialSkinBought(userProfileBackup.isJulyFourSpecialSkinBought());
        UserProfile.setIsJulyFourSpecialSkinEnabled(userProfileBackup.isJulyFourSpecialSkinEnabled());
        UserProfile.setHasJulyFourPopupBeenShownToday(userProfileBackup.isHasJulyFourPopupBeenShownToday());
        UserProfile.setHasTryNowButtonBeenClickedOnce(userProfileBackup.isHasTryNowButtonBeenClickedOnce());
        UserProfile.setHasJulyFourExpiryPopupBeenShownOnce(userProfileBackup.isHasJulyFourExpiryPopupBeenShownOnce());
        UserProfile.setTwoXMultiplierTimeLeft(userProfileBackup.getTwoXMultiplierTimeLeft());
        UserProfile.setWhatsNewPopUpSeen(userProfileBackup.isWhatsNewPopUpSeen());
        UserProfile.setSpiderSquishCounter(userProfileBackup.getSpiderSquishCounter());
        // Version number and config fetch timestamp come back as the strings the backup holds.
        UserProfile.setVersionNumber(userProfileBackup.getVersionNumber());
        UserProfile.setLastTimeConfigFetchedTimeStamp(userProfileBackup.getLastTimeConfigFetchedTimeStamp());
        // Achievement steps are restored so that partial progress continues.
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
        // Special event flags are restored with their main-screen and mini-game variants kept
        // apart.
        UserProfile.setIsSpecialEventUpdateActive(userProfileBackup.isSpecialEventUpdateActive());
        UserProfile.setIsSpecialEventUpdateShownOnce(userProfileBackup.isSpecialEventUpdateShownOnce());
        UserProfile.setIsSpecialEventUpdateShownOnceOnMinigames(userProfileBackup.isSpecialEventUpdateShownOnceOnMinigames());

        // The Rio turkey smash score and Rio update flag are restored as a pair.
        UserProfile.setRioTurkeySmashScore(userProfileBackup.getRioTurkeySmashScore());
        UserProfile.setIsRioUpdateActive(userProfileBackup.isRioUpdateActive());

        UserProfile.setHasWhatsNewPopupBeenShownToday(userProfileBackup.isHasWhatsNewPopupBeenShownToday());

        // The achievement lists and the free-spins map are handed to UserProfile as the backup
        // returns them.
        UserProfile.setAllAchievementsArrayList(userProfileBackup.getAllAchievementsArrayList());
        UserProfile.setLockedAchievementsArrayList(userProfileBackup.getLockedAchievementsArrayList());
        UserProfile.setUnlockedAchievementsArrayList(userProfileBackup.getUnlockedAchievementsArrayList());

        UserProfile.setmFreeSpinsLeftCountHashMap(userProfileBackup.getmFreeSpinsLeftCountHashMap());
        // The daily bonus alarm flag is restored last.
        UserProfile.setIsDailyBonusNotificationAlarmTriggered(userProfileBackup.isDailyBonusNotificationAlarmTriggered());
    }


    /**
     * Loads the Room backup row into UserProfile; when the table is empty it first inserts a
     * default backup tagged with this device's id and applies that, so a later call finds a row.
     * Either branch ends in saveBackupToUserProfile, so the profile is always marked as loaded
     * from Room.
     */
    public static void saveFromRoomToUserProfile(Context context) {
        // The device id from Utils.getAndroidId is used only when a new row has to be created.
        String devId = Utils.getAndroidId(context);
        UserProfileBackupDao dao = RoomAccessor.getInstance(context).getDb().getUserProfileBackupDao();
        // getUserProfileBackup returns null when no row exists, which selects the insert branch.
        UserProfileBackup dbData = dao.getUserProfileBackup();
        if (dbData == null) {
            UserProfileBackup backupData = new UserProfileBackup();
            backupData.setDevId(devId);
            // Inserting before applying means the row exists even if applying it later throws.
            dao.insert(backupData);
            UserProfileManager.saveBackupToUserProfile(backupData);
        }
        else {
            // An existing row is applied as is; its values replace every field
            // saveBackupToUserProfile covers.
            UserProfileManager.saveBackupToUserProfile(dbData);
        }
    }


    /**
     * Writes the current profile to Room unless Room holds more XP. With no row, the snapshot is
     * inserted; if memory XP is lower than Room's, Room wins and is loaded into memory instead;
     * otherwise memory overwrites Room. For example, memory 100 and Room 250 reloads Room's
     * profile, while memory 250 and Room 250 writes memory.
     */
    public static void saveFromUserProfileToRoom(Context context) {
        // A null context returns before any Room or device id lookup, since both need it.
        if (context == null) return;
        String devId = Utils.getAndroidId(context);
        UserProfileBackupDao dao = RoomAccessor.getInstance(context).getDb().getUserProfileBackupDao();
        // The snapshot is taken before reading Room, so it reflects memory at the moment of the
        // call.
        UserProfileBackup userProfileBackupData = getBackupFromUserProfile();
        UserProfileBackup dbData = dao.getUserProfileBackup();
        if (dbData == null) {
            // This is the same object as the snapshot, not a copy, so the device id and flag set
            // next land on it.
            UserProfileBackup backupData = userProfileBackupData;
            backupData.setDevId(devId);
            // The inserted row is flagged as loaded from Room so restoring it later reports the
            // same state.
            backupData.setDataLoadedFromRoom(true);
            dao.insert(backupData);
        }
        else if (userProfileBackupData.getUsersXP() < dbData.getUsersXP()) {
            // In this branch Room is not written at all; memory is brought up to Room's larger XP
            // instead.
            UserProfileManager.saveBackupToUserProfile(dbData);
        }
        else{
            // Reached when memory XP is at least Room's, so ties favour memory.
            userProfileBackupData.setDevId(devId);
            userProfileBackupData.setDataLoadedFromRoom(true);
            dao.insert(userProfileBackupData);
        }
    }


    /**
     * Returns the profile as a Gson JSON string with the config string blanked, choosing the
     * source by XP. When Room holds more XP, the Room row is first applied to UserProfile and then
     * serialized; otherwise the current profile is snapshotted, saved to Room and serialized.
     * Either way UserProfile and Room agree on the winning data once this returns.
     */
    public static String getJsonStringFromUserProfileAndUpdateRoom(Context appContext) {
        // A false result means Room's usersXP is higher than memory's.
        if (!checkIfUserProfileAlreadyUpdated(appContext)) {
            UserProfileBackupDao dao = RoomAccessor.getInstance(appContext).getDb().getUserProfileBackupDao();
            // This branch is entered only when a row was found, because the check returns true for
            // an empty table.
            UserProfileBackup dbBackupData = dao.getUserProfileBackup();
            //first load all data from room
            UserProfileManager.saveBackupToUserProfile(dbBackupData);
            //leave the config string out of the serialized data
            dbBackupData.setConfigString("");
            // Blanking happens after the row is applied, so UserProfile keeps the config string;
            // only the serialized object loses it.
            Gson gson = new Gson();

            // Gson writes the backup's fields, so the JSON layout follows UserProfileBackup.
            String jsonString = gson.toJson(dbBackupData);
            // The empty-string fallback keeps callers from receiving null.
            if (jsonString == null) {
                jsonString = "";
            }
            return jsonString;
        }
        else {
            // Memory has at least as much XP as Room here, so a fresh snapshot is the source.
            UserProfileBackup backupData = UserProfileManager.getBackupFromUserProfile();
            // The snapshot is saved to Room before the config string is blanked, so the Room row
            // keeps the config while the returned JSON leaves it out.
            UserProfileManager.saveUserProfileBackupToRoom(appContext, backupData);
            //leave the config string out of the serialized data
            backupData.setConfigString("");
            // The serialization is the same as in the Room branch, so both branches return the
            // same shape.
            Gson gson = new Gson();
            String jsonString = gson.toJson(backupData);
            if (jsonString == null) {
                jsonString = "";
            }
            return jsonString;
        }
    }

    /**
     * Stamps the backup with the device id and inserts it; a null context or backup makes this a
     * no-op.
     */
    public static void saveUserProfileBackupToRoom(Context appContext, UserProfileBackup backupData) {
        if (appContext == null || backupData == null) return;
        // The application context is passed to RoomAccessor so no shorter-lived context is handed
        // on.
        UserProfileBackupDao dao = RoomAccessor.getInstance(appContext.getApplicationContext()).getDb().getUserProfileBackupDao();
        // The device id comes from NetworkRequestSingleton's application context rather than from
        // appContext, so that singleton must be set up before this runs.
        backupData.setDevId(Utils.getAndroidId(NetworkRequestSingleton.getAppContext()));
        // The device id is set on the caller's object itself, so the caller sees it afterwards.
        dao.insert(backupData);
    }

    /**
     * Parses a Gson JSON backup, replaces its user name with the given one, applies it to
     * UserProfile and, when a context is given, saves it to Room. Any exception is logged and
     * swallowed; for an empty string Gson returns null, setUserName then throws
     * NullPointerException, and nothing is changed.
     */
    public static void updateUserProfileAndRoomFromJSONString(Context appContext, String jsonString, String username) {
        // A null string returns before Gson is created, leaving everything unchanged.
        if (jsonString == null) return;
        Gson gson = new Gson();
        try {
            UserProfileBackup backupData = gson.fromJson(jsonString, UserProfileBackup.class);
            // The name passed in overrides whatever name the JSON carried.
            backupData.setUserName(username);
            // Applying to memory comes first, so with a null context the profile is still updated
            // and only the Room write is skipped.
            UserProfileManager.saveBackupToUserProfile(backupData);
            if (appContext != null) {
                saveUserProfileBackupToRoom(appContext, backupData);
            }
        }
        catch (Exception e) {
            // The catch covers Gson parse errors as well as failures inside the apply and save
            // calls, so a failure partway through can leave memory updated without the Room write.
            e.printStackTrace();
            Log.d("USER_PROFILE_MANAGER", e.toString());
        }
    }

    /**
     * Returns true when Room has no row or memory XP is at least Room XP, and false only when Room
     * holds more XP. For example, memory 40 and Room 90 gives false, while memory 90 and Room 90
     * gives true.
     */
    public static boolean checkIfUserProfileAlreadyUpdated(Context context) {
        // Every call reads the row from Room, so the result reflects the table at that moment.
        UserProfileBackupDao dao = RoomAccessor.getInstance(context).getDb().getUserProfileBackupDao();
        UserProfileBackup dbBackupData = dao.getUserProfileBackup();
        // Defaults to true so that an empty table counts as memory being current.
        boolean isUserProfileUpdate = true; //If db value not present then Userprofile will  be updated
        if (dbBackupData == null)
            return isUserProfileUpdate;
        else if (UserProfile.getUsersXP() < dbBackupData.getUsersXP()) {
            //Room holds more progress than the user profile
            isUserProfileUpdate = false;
        }

        // Ties keep the default true, so equal XP never selects Room.
        return isUserProfileUpdate;
    }


    /**
     * Loads the profile from a legacy source at start-up: shared preferences if present, else the
     * encrypted external JSON files. Any found source is written to Room, then both legacy copies
     * are deleted. Room is read only when no source was found and XP is still below 1. Purchases
     * are sent to the server last.
     */
    public static void saveFromSharedPreferencesOrExternalStorageToUserProfile(Context context) {
        // Tracks whether either legacy source was found; it decides the Room fallback further
        // down.
        boolean isBackUpFound = false;
        boolean isSharedPrefAvailable = Utils.isSharedPreferenceFileAvailable();
        // Shared preferences take priority; when they exist the external files are not read at
        // all.
        if (isSharedPrefAvailable) {
            // The bulk loader runs first, then messaging and the collection are set from their own
            // keys and overwrite what the loader left.
            UserProfileManager.saveFromSharedPreferencesToUserProfile(); // add to USer profile
            saveInGameMessagingJsonFromSharedPreferenceToUserProfile();
            saveEmporiumMyCollectionFromSharedPreferenceToUserProfile();
            isBackUpFound = true;
            // The snapshot goes to Room before the legacy copies are deleted below, so the data
            // survives their removal.
            saveUserProfileBackupToRoom(context, getBackupFromUserProfile());
            Log.d("USER_PROFILE_MANAGER", "back up form share pref");
        }
        else {
            // Reached only when no shared preference file exists.
            boolean isJsonAvailable = Utils.isJsonFileAvailable(context);
            if (isJsonAvailable) {
                isBackUpFound = true;
                // The collection and messaging files are read before the main profile file; the
                // main file is routed through shared preferences and the bulk loader.
                UserProfileManager.saveEmporiumMyCollectionFromSDCardToUserProfile(context); // add to USer profile
                saveInGameMessagingJsonFromSDCardToUserProfile(context);
                saveOtherDataFromSDCardToUserProfile(context);
                // As in the preferences branch, Room receives the loaded profile before cleanup.
                saveUserProfileBackupToRoom(context, getBackupFromUserProfile());
            }
            Log.d("USER_PROFILE_MANAGER", "back up form share pref");
        }

        // Both legacy stores are removed whether or not reading them succeeded, so a failed read
        // is not retried on the next start.
        Utils.removeExternallyStoredFile(context);
        Utils.removeSharedPreference(context, "sharedPref");
        // The Room fallback needs both conditions: with XP 0 and no source found, Room is loaded,
        // creating a default row if the table is empty; with a source found, Room is skipped even
        // if that source had 0 XP.
        if (UserProfile.getUsersXP() < 1 && !isBackUpFound) {
            UserProfileManager.saveFromRoomToUserProfile(context); //add to userprofile
        }

        //this should be called after load the data from room to app or SD card / SharedPrefs
        storeUserPurchasesToServer();
    }


    /**
     * Reads the messaging file from the external folder, decrypts it and stores the result as the
     * in-game messaging JSON. A missing folder or file leaves the profile unchanged.
     */
    public static void saveInGameMessagingJsonFromSDCardToUserProfile(Context context) {
        String messagingJson = "";
        String filename;
        // A null folder path means no external folder is available, so there is nothing to read.
        String path = Utils.getPathOfExternallyStoredFolder(context);
        if (path == null)
            return;
        // The file name is fixed inside the external folder.
        filename = path + "/SlotMachineMessages.json";
        if (new File(filename).exists()) {
            Log.d("recover", "file exist will recover the collections");
            {
                try {
                    // The stream and reader are closed only when reading finishes without an
                    // exception.
                    FileInputStream is = new FileInputStream(filename);
                    BufferedReader reader = new BufferedReader(new InputStreamReader(
                            is));
                    // StringBuffer collects the whole file before decryption, since decryption
                    // needs the complete text.
                    StringBuffer stringBuffer = new StringBuffer("");
                    String line;
                    String linearSep = System.getProperty("line.separator");
                    // Each line gets the platform line separator appended, including the last, so
                    // the text always ends with one.
                    while ((line = reader.readLine()) != null) {
                        stringBuffer.append(line + linearSep);
                    }
                    reader.close();
                    // messagingJson is set only after the loop finishes, so an IOException leaves
                    // it as the empty string.
                    messagingJson = stringBuffer.toString();
                    is.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                String decryptedMessagingJson = null;
                try {
                    // Decryption runs even when reading failed, in which case it receives the
                    // empty string; any exception it throws is printed and leaves the result null.
                    decryptedMessagingJson = SimpleCryptography.decrypt("ht1gr92g", messagingJson);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Only a non-null decryption result replaces the messaging JSON, so a failed
                // decrypt keeps the previous value.
                if (decryptedMessagingJson != null) {
                    UserProfile.setInGameMessagingJSON(decryptedMessagingJson);
                }
            }

        }
    }

    /**
     * Copies the messaging JSON from shared preferences into UserProfile only when the stored
     * value is neither null nor empty; otherwise the existing value is kept. The property is read
     * from preferences up to three times.
     */
    public static void saveInGameMessagingJsonFromSharedPreferenceToUserProfile() {

        if (GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.inGameMessagingJSON) != null &&
                !GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.inGameMessagingJSON).equals(""))
            UserProfile.setInGameMessagingJSON(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.inGameMessagingJSON));

    }

    /**
     * Reads the main encrypted profile file from the external folder, decrypts and parses it,
     * writes its sections into shared preferences, then loads shared preferences into UserProfile.
     * Any exception along the way is printed and stops the import.
     */
    public static void saveOtherDataFromSDCardToUserProfile(Context context) {
        String filename;
        // A null folder path returns early, leaving both preferences and profile unchanged.
        String path = Utils.getPathOfExternallyStoredFolder(context);
        if (path == null)
            return;
        // The pro flag selects which of two file names is read.
        if (Utils.getisPro())
            filename = path + "/NewSlotMachinePro.json";
        else
            filename = path + "/NewSlotMachine.json";
        // A missing file is silently skipped.
        if (new File(filename).exists()) {
            {
                try {
                    FileInputStream is = new FileInputStream(filename);
                    BufferedReader reader = new BufferedReader(new InputStreamReader(
                            is));
                    StringBuffer stringBuffer = new StringBuffer("");
                    String line;
                    String linearSep = System.getProperty("line.separator");
                    while ((line = reader.readLine()) != null) {
                        stringBuffer.append(line + linearSep);
                    }
                    reader.close();
                    String jsonString = stringBuffer.toString();
                    is.close();
                    String decryptedJsonString = null;
                    try {
                        // A decryption failure is caught on its own, leaving the string null so
                        // the parse below is skipped.
                        decryptedJsonString = SimpleCryptography.decrypt("ht1gr92g", jsonString);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (decryptedJsonString != null) {
                        // An invalid JSON text throws JSONException here, which the outer catch
                        // prints.
                        JSONObject preLoadedJson = new JSONObject(decryptedJsonString);
                        saveTheDataInSharedPreferences(preLoadedJson, context);
                        // The bulk loader runs after the preferences are written so UserProfile
                        // reflects the imported values.
                        saveFromSharedPreferencesToUserProfile();
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }

            }

        }

    }


	// Copies the values of a saved profile JSON object into the shared preferences, section by section.
	public static void saveTheDataInSharedPreferences(JSONObject profileJsonObject, Context mContext) {
		// The eleven section objects are fetched with getJSONObject before any value is written,
		// so a profile missing any section throws JSONException there and nothing at all is
		// stored.
		JSONObject userDetailsJSONObject = null;
		JSONObject scoresJSONObject = null;
		JSONObject gameMachineUnlocksJSONObject = null;
		JSONObject settingsJSONObject = null;
		JSONObject countersJSONObject = null;
		JSONObject countersForMiniGamesPlayedJSONObject = null;
		JSONObject milliSecondsPlayedOnDayJSONObeject = null;
		JSONObject getExtraStatusJSONObject = null;
		JSONObject slotsUnlockedJSONObject = null;
		JSONObject inAppItemsDetailJSONObject = null;
		JSONObject betValuesAndNumberOfLinesJSONObject = null;
		// Both seven-element BonusState arrays are targets that convertJsonArrayToArray fills from
		// JSON text.
		ConfigSingleton.BonusState bonusArray[] = new ConfigSingleton.BonusState[7];
		ConfigSingleton.BonusState dailyBonusStateArray[] = new ConfigSingleton.BonusState[7];
		// A null profile object stores nothing.
		if (profileJsonObject != null) {
			try {
				// getJSONObject throws rather than returning null, which is why these fetches act
				// as an all-or-nothing check.
				userDetailsJSONObject = profileJsonObject.getJSONObject(JSONFilePropertiesKey.userDetails);
				scoresJSONObject = profileJsonObject.getJSONObject(JSONFilePropertiesKey.scores);
				gameMachineUnlocksJSONObject = profileJsonObject.getJSONObject(JSONFilePropertiesKey.gamePowerUpsStatus);
				settingsJSONObject = profileJsonObject.getJSONObject(JSONFilePropertiesKey.settingsConfig);
				countersJSONObject = profileJsonObject.getJSONObject(JSONFilePropertiesKey.countersInGame);
				countersForMiniGamesPlayedJSONObject = profileJsonObject.getJSONObject(JSONFilePropertiesKey.miniGamePlayedCounter);
				milliSecondsPlayedOnDayJSONObeject = profileJsonObject.getJSONObject(JSONFilePropertiesKey.milliSecondsPlayedOnDays);
				getExtraStatusJSONObject = profileJsonObject.getJSONObject(JSONFilePropertiesKey.getExtrasStatus);
				slotsUnlockedJSONObject = profileJsonObject.getJSONObject(JSONFilePropertiesKey.slotsUnlocked);
				inAppItemsDetailJSONObject = profileJsonObject.getJSONObject(JSONFilePropertiesKey.inAppItemsEnabled);
				betValuesAndNumberOfLinesJSONObject = profileJsonObject.getJSONObject(JSONFilePropertiesKey.betValuesAndNumberOfLines);

				// update userDetails
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.userName,
						userDetailsJSONObject.optString(JSONFilePropertiesKey.userName), "");
				GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.userName);
				// optString returns "" for a missing key, and each call also receives a default
				// string as its third argument.
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.countryCode,
						userDetailsJSONObject.optString(JSONFilePropertiesKey.countryCode), "");
				// getInt throws when the level is missing or not a number, which stops the import
				// here after the name and country were already written; a level of 7 is stored as
				// the text "7".
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.userCurrentLevel,
						"" + userDetailsJSONObject.getInt(JSONFilePropertiesKey.userCurrentLevel), "1");
				// The hacker flag is copied as text; only "true" in any case reads back as true in
				// the bulk loader.
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.isHacker,
						userDetailsJSONObject.optString(JSONFilePropertiesKey.isHacker), "false");
				// The upgrade popup flag is read from the top level of the profile, not from the
				// user details section.
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.isShowUpgradePopup,
						profileJsonObject.optString(JSONFilePropertiesKey.isShowUpgradePopup), "true");

				// update scores
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.coins,
						scoresJSONObject.optString(JSONFilePropertiesKey.coins), "0");
				// optString turns a JSON number into text, so a daily score of 1500 is stored as
				// "1500" and later parsed back by the loader.
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.dailyScore,
						scoresJSONObject.optString(JSONFilePropertiesKey.dailyScore), "0");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.weeklyScore,
						scoresJSONObject.optString(JSONFilePropertiesKey.weeklyScore), "0");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.monthlyScore,
						scoresJSONObject.optString(JSONFilePropertiesKey.monthlyScore), "0");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.allTimeScore,
						scoresJSONObject.optString(JSONFilePropertiesKey.allTimeScore), "0");
				// Chips are passed "0" as their default here, while the bulk loader falls back to
				// 2000 when it cannot parse the stored text.
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.chips,
						scoresJSONObject.optString(JSONFilePropertiesKey.chips), "0");
				// Cash figures come from the scores section with "0" defaults.
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.netWorthInCash,
						scoresJSONObject.optString(JSONFilePropertiesKey.netWorthInCash), "0");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.cashInHand,
						scoresJSONObject.optString(JSONFilePropertiesKey.cashInHand), "0");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.purchasedValueInCash,
						scoresJSONObject.optString(JSONFilePropertiesKey.purchasedValueInCash), "0");
				// Leaderboard scores each come from the scores section under the same key they are
				// stored under.
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.jackpotScore,
						scoresJSONObject.optString(JSONFilePropertiesKey.jackpotScore), "0");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.freeSpinScore,
						scoresJSONObject.optString(JSONFilePropertiesKey.freeSpinScore), "0");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.superJackpotScore,
						scoresJSONObject.optString(JSONFilePropertiesKey.superJackpotScore), "0");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.threeInARowScore,
						scoresJSONObject.optString(JSONFilePropertiesKey.threeInARowScore), "0");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.superSundayScore,
						scoresJSONObject.optString(JSONFilePropertiesKey.superSundayScore), "0");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.fivehunderedSpinsScore,
						scoresJSONObject.optString(JSONFilePropertiesKey.fivehunderedSpinsScore), "0");

				// update Derby winning
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.superDerbyScore,
						scoresJSONObject.optString(JSONFilePropertiesKey.superDerbyScore), "0");
				// update LPOG winning
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.lpogScore,
						scoresJSONObject.optString(JSONFilePropertiesKey.lpogScore), "0");
				// update Scratch Card winning
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.scratchCardScore,
						scoresJSONObject.optString(JSONFilePropertiesKey.scratchCardScore), "0");
				// update Super Spinner winning
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.superSpinnerScore,
						scoresJSONObject.optString(JSONFilePropertiesKey.superSpinnerScore), "0");
				// update Jacks Or Better winning
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.jacksOrBetterScore,
						scoresJSONObject.optString(JSONFilePropertiesKey.jacksOrBetterScore), "0");
				// update Tens Or Better winning
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.tensOrBetterScore,
						scoresJSONObject.optString(JSONFilePropertiesKey.tensOrBetterScore), "0");

				// joker poker
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.jokerPokerScore,
						scoresJSONObject.optString(JSONFilePropertiesKey.jokerPokerScore), "0");
				// bonus poker
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.bonusPokerScore,
						scoresJSONObject.optString(JSONFilePropertiesKey.bonusPokerScore), "0");
				// double bonus poker
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.doubleBonusPokerScore,
						scoresJSONObject.optString(JSONFilePropertiesKey.doubleBonusPokerScore), "0");
				// double double bonus poker
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.doubleDoubleBonusPokerScore,
						scoresJSONObject.optString(JSONFilePropertiesKey.doubleDoubleBonusPokerScore), "0");
				// Deuces Wild
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.deuceswildScore,
						scoresJSONObject.optString(JSONFilePropertiesKey.deuceswildScore), "0");
				// turkey smash
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.turkeySmashScore,
						scoresJSONObject.optString(JSONFilePropertiesKey.turkeySmashScore), "0");
				// Rio turkey smash
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.rioTurkeySmashScore,
						scoresJSONObject.optString(JSONFilePropertiesKey.rioTurkeySmashScore), "0");
				// The Rio update flag and the what's-new flag are read from the scores section
				// rather than the top level.
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.isRioUpdateActive,
						scoresJSONObject.optString(JSONFilePropertiesKey.isRioUpdateActive), "false");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.hasWhatsNewPopupBeenShownToday,
						scoresJSONObject.optString(JSONFilePropertiesKey.hasWhatsNewPopupBeenShownToday), "false");
				// Casino War
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.casinoWarScore,
						scoresJSONObject.optString(JSONFilePropertiesKey.casinoWarScore), "0");

				// update slotsUnlockedJSONObject
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.isOriginalClassicSlotUnlocked,
						slotsUnlockedJSONObject.optString(JSONFilePropertiesKey.isOriginalClassicSlotUnlocked), "true");
				// Machine unlocks default to "false" except the original classic machine, which
				// defaults to "true" on the line above.
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.isOceanTreasureClassicSlotsUnlocked,
						slotsUnlockedJSONObject.optString(JSONFilePropertiesKey.isOceanTreasureClassicSlotsUnlocked), "false");

				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.isSinCityClassicSlotsUnlocked,
						slotsUnlockedJSONObject.optString(JSONFilePropertiesKey.isSinCityClassicSlotsUnlocked), "false");

				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.isJulyFourClassicSlotsUnlocked,
						slotsUnlockedJSONObject.optString(JSONFilePropertiesKey.isJulyFourClassicSlotsUnlocked), "false");

				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.isHalloweenClassicSlotsUnlocked,
						slotsUnlockedJSONObject.optString(JSONFilePropertiesKey.isHalloweenClassicSlotsUnlocked), "false");

				// The key keeps the spelling isSportClassicSlotsUnlocked, matching the key the
				// bulk loader reads.
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.isSportClassicSlotsUnlocked,
						slotsUnlockedJSONObject.optString(JSONFilePropertiesKey.isSportClassicSlotsUnlocked), "false");

				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.isGirlsNightOutClassicSlotsUnlocked,
						slotsUnlockedJSONObject.optString(JSONFilePropertiesKey.isGirlsNightOutClassicSlotsUnlocked), "false");

				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.isRaceClassicSlotsUnlocked,
						slotsUnlockedJSONObject.optString(JSONFilePropertiesKey.isRaceClassicSlotsUnlocked), "false");

				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.isValentineClassicSlotsUnlocked,
						slotsUnlockedJSONObject.optString(JSONFilePropertiesKey.isValentineClassicSlotsUnlocked), "false");

				// The Christmas classic machine's unlock is stored here along with the others.
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.isChristmasClassicSlotsUnlocked,
						slotsUnlockedJSONObject.optString(JSONFilePropertiesKey.isChristmasClassicSlotsUnlocked), "false");

				// Video slot unlocks come from the same slots section as the classic ones.
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.isFarmTownVideoSlotsUnlocked,
						slotsUnlockedJSONObject.optString(JSONFilePropertiesKey.isFarmTownVideoSlotsUnlocked), "false");

				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.isCarnivalPartyVideoSlotsUnlocked,
						slotsUnlockedJSONObject.optString(JSONFilePropertiesKey.isCarnivalPartyVideoSlotsUnlocked), "false");

				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.isFruitSafariVideoSlotsUnlocked,
						slotsUnlockedJSONObject.optString(JSONFilePropertiesKey.isFruitSafariVideoSlotsUnlocked), "false");

				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.isAquaRushVideoSlotsUnlocked,
						slotsUnlockedJSONObject.optString(JSONFilePropertiesKey.isAquaRushVideoSlotsUnlocked), "false");

				// update gameMachineUnlocksJSONObject
				if (Utils.getisPro()) {
					// Pro builds force ads and reel mini-games to "true", ignoring the values in
					// the file.
					GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.isMinigamesOnReelsUnlocked, "true", "true");
					GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.isAdsUnlocked, "true", "true");
				} else {
					// Non-pro builds take the file's values, with "false" as the default.
					GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.isMinigamesOnReelsUnlocked,
							gameMachineUnlocksJSONObject.optString(JSONFilePropertiesKey.isMinigamesOnReelsUnlocked), "false");
					GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.isAdsUnlocked,
							gameMachineUnlocksJSONObject.optString(JSONFilePropertiesKey.isAdsUnlocked), "false");
				}
				// Spin mini-games, skins, combo pack and the double-payout durations come from the
				// power-ups section regardless of build.
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.isMinigamesOnSpinsUnlocked,
						gameMachineUnlocksJSONObject.optString(JSONFilePropertiesKey.isMinigamesOnSpinsUnlocked), "false");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.isSkinsUnlocked,
						gameMachineUnlocksJSONObject.optString(JSONFilePropertiesKey.isSkinsUnlocked), "false");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.isSuperComboPackUnlocked,
						gameMachineUnlocksJSONObject.optString(JSONFilePropertiesKey.isSuperComboPackUnlocked), "false");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.twicePayoutFor1HourOnReels,
						gameMachineUnlocksJSONObject.optString(JSONFilePropertiesKey.twicePayoutFor1HourOnReels), "false");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.twicePayoutFor2HoursOnReels,
						gameMachineUnlocksJSONObject.optString(JSONFilePropertiesKey.twicePayoutFor2HoursOnReels), "false");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.twicePayoutFor12HoursOnReels,
						gameMachineUnlocksJSONObject.optString(JSONFilePropertiesKey.twicePayoutFor12HoursOnReels), "false");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.twicePayoutFor168HoursOnReels,
						gameMachineUnlocksJSONObject.optString(JSONFilePropertiesKey.twicePayoutFor168HoursOnReels), "false");

				// Pro builds also force the super jackpot to unlocked.
				if (Utils.getisPro()) {
					GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.isSuperjackpotUnlocked, "true", "true");

				} else {
					GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.isSuperjackpotUnlocked,
							gameMachineUnlocksJSONObject.optString(JSONFilePropertiesKey.isSuperjackpotUnlocked), "false");
				}

				// The upgrade flag comes from the file in both builds.
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.isSuperjackpotUpgraded,
						gameMachineUnlocksJSONObject.optString(JSONFilePropertiesKey.isSuperjackpotUpgraded), "false");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.nudgeHoldTotalCount,
						gameMachineUnlocksJSONObject.optString(JSONFilePropertiesKey.nudgeHoldTotalCount), "false");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.nudgeHoldTotalUsedCount,
						gameMachineUnlocksJSONObject.optString(JSONFilePropertiesKey.nudgeHoldTotalUsedCount), "false");

				// update countersJSONObject
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.numberOfTimesLeaderBoardPopUpShown,
						countersJSONObject.optString(JSONFilePropertiesKey.numberOfTimesLeaderBoardPopUpShown), "0");
				// The key powerSpinsLeftCounter is the one the bulk loader reads into
				// powerSpinLeftCounter.
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.powerSpinsLeftCounter,
						countersJSONObject.optString(JSONFilePropertiesKey.powerSpinsLeftCounter), "0");
				// In-game counters come from the counters section with "0" defaults.
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.jackpotCounter,
						countersJSONObject.optString(JSONFilePropertiesKey.jackpotCounter), "0");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.freeSpinCounter,
						countersJSONObject.optString(JSONFilePropertiesKey.freeSpinCounter), "0");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.superJackpotCounter,
						countersJSONObject.optString(JSONFilePropertiesKey.superJackpotCounter), "0");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.superSundayBonusCounter,
						countersJSONObject.optString(JSONFilePropertiesKey.superSundayBonusCounter), "0");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.threeInARowCounter,
						countersJSONObject.optString(JSONFilePropertiesKey.threeInARowCounter), "0");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.superJackpotValue,
						countersJSONObject.optString(JSONFilePropertiesKey.superJackpotValue), "0");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.originalSpinCounter,
						countersJSONObject.optString(JSONFilePropertiesKey.originalSpinCounter), "0");
				// The three-in-a-row day count and the trial counters are also read from the
				// counters section.
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.NumberOfDaysPlayedForThreeInARow,
						countersJSONObject.optString(JSONFilePropertiesKey.NumberOfDaysPlayedForThreeInARow), "0");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.derbyTrialsUsedCounter,
						countersJSONObject.optString(JSONFilePropertiesKey.derbyTrialsUsedCounter), "0");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.pokerTrialsUsedCounter,
						countersJSONObject.optString(JSONFilePropertiesKey.pokerTrialsUsedCounter), "0");
				// Power spin, spin-from-start and daily bonus counters close the counters section.
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.powerSpinCounter,
						countersJSONObject.optString(JSONFilePropertiesKey.powerSpinCounter), "0");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.numberOfSpinFromBeginningCounter,
						countersJSONObject.optString(JSONFilePropertiesKey.numberOfSpinFromBeginningCounter), "0");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.dailyBonusCounter,
						countersJSONObject.optString(JSONFilePropertiesKey.dailyBonusCounter), "0");

				// update countersForGames
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.magicCardNumberOfGamesPlayedCounter,
						countersForMiniGamesPlayedJSONObject.optString(JSONFilePropertiesKey.magicCardNumberOfGamesPlayedCounter), "0");
				// Mini-game play counters come from their own section.
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.superSpinnerNumberOfGamesPlayedCounter,
						countersForMiniGamesPlayedJSONObject.optString(JSONFilePropertiesKey.superSpinnerNumberOfGamesPlayedCounter), "0");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.jacksOrBetterNumberOfGamesPlayedCounter,
						countersForMiniGamesPlayedJSONObject.optString(JSONFilePropertiesKey.jacksOrBetterNumberOfGamesPlayedCounter), "0");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.tensOrBetterNumberOfGamesPlayedCounter,
						countersForMiniGamesPlayedJSONObject.optString(JSONFilePropertiesKey.tensOrBetterNumberOfGamesPlayedCounter), "0");
				GetAndStoreSharedPreferences
						.storePropertyInASharedPreferences(JSONFilePropertiesKey.doubleBonusPokerNumberOfGamesPlayedCounter,
								countersForMiniGamesPlayedJSONObject.optString(JSONFilePropertiesKey.doubleBonusPokerNumberOfGamesPlayedCounter),
								"0");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(
						JSONFilePropertiesKey.doubleDoubleBonusPokerNumberOfGamesPlayedCounter,
						countersForMiniGamesPlayedJSONObject.optString(JSONFilePropertiesKey.doubleDoubleBonusPokerNumberOfGamesPlayedCounter),
						"0");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.deucesWildNumberOfGamesPlayedCounter,
						countersForMiniGamesPlayedJSONObject.optString(JSONFilePropertiesKey.deucesWildNumberOfGamesPlayedCounter), "0");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.turkeySmashNumberOfGamesPlayedCounter,
						countersForMiniGamesPlayedJSONObject.optString(JSONFilePropertiesKey.turkeySmashNumberOfGamesPlayedCounter), "0");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.casinoWarNumberOfGamesPlayedCounter,
						countersForMiniGamesPlayedJSONObject.optString(JSONFilePropertiesKey.casinoWarNumberOfGamesPlayedCounter), "0");
				// The Bingo55 play counter is stored along with the other mini-game counters.
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.bingo55NumberOfGamesPlayedCounter,
						countersForMiniGamesPlayedJSONObject.optString(JSONFilePropertiesKey.bingo55NumberOfGamesPlayedCounter), "0");
				// Derby, joker poker, bonus poker and LPOG counters also live in the mini-game
				// section.
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.superDerbyNumberOfGamesPlayedCounter,
						countersForMiniGamesPlayedJSONObject.optString(JSONFilePropertiesKey.superDerbyNumberOfGamesPlayedCounter), "0");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.jokerPokerNumberOfGamesPlayedCounter,
						countersForMiniGamesPlayedJSONObject.optString(JSONFilePropertiesKey.jokerPokerNumberOfGamesPlayedCounter), "0");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.bonusPokerNumberOfGamesPlayedCounter,
						countersForMiniGamesPlayedJSONObject.optString(JSONFilePropertiesKey.bonusPokerNumberOfGamesPlayedCounter), "0");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.LPOGNumberOfGamesPlayedCounter,
						countersForMiniGamesPlayedJSONObject.optString(JSONFilePropertiesKey.LPOGNumberOfGamesPlayedCounter), "0");

				// update time spent on days
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.milliSecondsPlayedOnDay0,
						milliSecondsPlayedOnDayJSONObeject.optString(JSONFilePropertiesKey.milliSecondsPlayedOnDay0), "0");
				// The per-day play times come from the days section, one key per slot 0 to 6.
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.milliSecondsPlayedOnDay1,
						milliSecondsPlayedOnDayJSONObeject.optString(JSONFilePropertiesKey.milliSecondsPlayedOnDay1), "0");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.milliSecondsPlayedOnDay2,
						milliSecondsPlayedOnDayJSONObeject.optString(JSONFilePropertiesKey.milliSecondsPlayedOnDay2), "0");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.milliSecondsPlayedOnDay3,
						milliSecondsPlayedOnDayJSONObeject.optString(JSONFilePropertiesKey.milliSecondsPlayedOnDay3), "0");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.milliSecondsPlayedOnDay4,
						milliSecondsPlayedOnDayJSONObeject.optString(JSONFilePropertiesKey.milliSecondsPlayedOnDay4), "0");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.milliSecondsPlayedOnDay5,
						milliSecondsPlayedOnDayJSONObeject.optString(JSONFilePropertiesKey.milliSecondsPlayedOnDay5), "0");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.milliSecondsPlayedOnDay6,
						milliSecondsPlayedOnDayJSONObeject.optString(JSONFilePropertiesKey.milliSecondsPlayedOnDay6), "0");
				// Today's and the previous day's play times sit in the same section as the day
				// slots.
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.milliSecondsPlayedToday,
						milliSecondsPlayedOnDayJSONObeject.optString(JSONFilePropertiesKey.milliSecondsPlayedToday), "0");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.milliSecondsPlayedLastDay,
						milliSecondsPlayedOnDayJSONObeject.optString(JSONFilePropertiesKey.milliSecondsPlayedLastDay), "0");

				// get extras
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.isFacebookLikeDone,
						getExtraStatusJSONObject.optString(JSONFilePropertiesKey.isFacebookLikeDone), "false");
				// Social and rating completion flags come from the extras section with "false"
				// defaults.
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.isFacebookShareDone,
						getExtraStatusJSONObject.optString(JSONFilePropertiesKey.isFacebookShareDone), "false");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.isGooglePlusShareDone,
						getExtraStatusJSONObject.optString(JSONFilePropertiesKey.isGooglePlusShareDone), "false");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.isRateUsOnPlayStoreDone,
						getExtraStatusJSONObject.optString(JSONFilePropertiesKey.isRateUsOnPlayStoreDone), "false");

				// Sponsor Pay
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.sponserPayTransationId,
						profileJsonObject.optString(JSONFilePropertiesKey.sponserPayTransationId), "false");

				// news and notifications
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.superJackpotValue,
						profileJsonObject.optString(JSONFilePropertiesKey.superJackpotValue), "0");
				// These markers are read from the top level of the profile; the date fields are
				// passed a fixed date string as their default.
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.lastAwardedSuperSunday,
						profileJsonObject.optString(JSONFilePropertiesKey.lastAwardedSuperSunday), "1994-03-11");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.dateOfMonday,
						profileJsonObject.optString(JSONFilePropertiesKey.dateOfMonday), "1994-03-11");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.lastDatePlayed,
						profileJsonObject.optString(JSONFilePropertiesKey.lastDatePlayed), "1994-03-11");
				// The week and month markers default to "0" here, while the bulk loader's own
				// fallback for the month is "13".
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.lastWeekPlayed,
						profileJsonObject.optString(JSONFilePropertiesKey.lastWeekPlayed), "0");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.lastMonthPlayed,
						profileJsonObject.optString(JSONFilePropertiesKey.lastMonthPlayed), "0");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.lastPlayedForFiveMinutes,
						profileJsonObject.optString(JSONFilePropertiesKey.lastPlayedForFiveMinutes), "1994-03-11");

				// The message timestamp gets a different fixed date string as its default from the
				// other dates.
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.lastMessageTimestamp,
						profileJsonObject.optString(JSONFilePropertiesKey.lastMessageTimestamp), "2100-03-11");

				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.lastDateThreeInARowAwarded,
						profileJsonObject.optString(JSONFilePropertiesKey.lastDateThreeInARowAwarded), "1994-03-11");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.maxDatePlayed,
						profileJsonObject.optString(JSONFilePropertiesKey.maxDatePlayed), "1994-03-11");

				// This key is passed "true" as its default, although the bulk loader treats it as
				// text with "0" as its own fallback.
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.minigamesLockedOnReels,
						profileJsonObject.optString(JSONFilePropertiesKey.minigamesLockedOnReels), "true");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.coins_100_purchases,
						profileJsonObject.optString(JSONFilePropertiesKey.coins_100_purchases), "false");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.coins_500_purchases,
						profileJsonObject.optString(JSONFilePropertiesKey.coins_500_purchases), "false");

				// Notification counters and ids come from the top level; the id defaults are empty
				// strings.
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.newVersionNotificationCounter,
						profileJsonObject.optString(JSONFilePropertiesKey.newVersionNotificationCounter), "0");

				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.lastRateNotificationId,
						profileJsonObject.optString(JSONFilePropertiesKey.lastRateNotificationId), "");

				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.rateNotificationCounter,
						profileJsonObject.optString(JSONFilePropertiesKey.rateNotificationCounter), "0");

				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.lastFreeCoinsNotificationId,
						profileJsonObject.optString(JSONFilePropertiesKey.lastFreeCoinsNotificationId), "");

				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.lastShownRateNotification,
						profileJsonObject.optString(JSONFilePropertiesKey.lastShownRateNotification), "1994-03-11");
				// The power spin popup is passed "true" as its default.
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.showPowerSpinPopup,
						profileJsonObject.optString(JSONFilePropertiesKey.showPowerSpinPopup), "true");

				// user XP
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.usersXP,
						profileJsonObject.optString(JSONFilePropertiesKey.usersXP), "0");

				// Last toast shown on
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.lastToastShownOn,
						profileJsonObject.optString(JSONFilePropertiesKey.lastToastShownOn), "1994-03-11");

				// Update inapp market items purchased
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.isClassicMachinesUnlocked,
						inAppItemsDetailJSONObject.optString(JSONFilePropertiesKey.isClassicMachinesUnlocked), "false");
				// Purchased market items come from the in-app section, each with a "false"
				// default.
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.isVideoSlotsMachinesUnlocked,
						inAppItemsDetailJSONObject.optString(JSONFilePropertiesKey.isVideoSlotsMachinesUnlocked), "false");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.isAllMachinesUnlocked,
						inAppItemsDetailJSONObject.optString(JSONFilePropertiesKey.isAllMachinesUnlocked), "false");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.power_spin_100,
						inAppItemsDetailJSONObject.optString(JSONFilePropertiesKey.power_spin_100), "false");
				// Unlike the bulk loader, this path stores the 500 power spin flag as well as the
				// 100 one.
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.power_spin_500,
						inAppItemsDetailJSONObject.optString(JSONFilePropertiesKey.power_spin_500), "false");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.nudge_hold_200,
						inAppItemsDetailJSONObject.optString(JSONFilePropertiesKey.nudge_hold_200), "false");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.nudge_hold_400,
						inAppItemsDetailJSONObject.optString(JSONFilePropertiesKey.nudge_hold_400), "false");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.ultraComboPack,
						inAppItemsDetailJSONObject.optString(JSONFilePropertiesKey.ultraComboPack), "false");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.superComboPack1,
						inAppItemsDetailJSONObject.optString(JSONFilePropertiesKey.superComboPack1), "false");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.superComboPack2,
						inAppItemsDetailJSONObject.optString(JSONFilePropertiesKey.superComboPack2), "false");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.megaComboPack,
						inAppItemsDetailJSONObject.optString(JSONFilePropertiesKey.megaComboPack), "false");

				// update settings
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.isLocalNotificationOn,
						settingsJSONObject.optString(JSONFilePropertiesKey.isLocalNotificationOn), "false");
				// Audio and music are passed "true" as defaults, while local notifications are
				// passed "false".
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.isAudioOn,
						settingsJSONObject.optString(JSONFilePropertiesKey.isAudioOn), "true");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.isMusicOn,
						settingsJSONObject.optString(JSONFilePropertiesKey.isMusicOn), "true");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.isLobbyModeOn,
						settingsJSONObject.optString(JSONFilePropertiesKey.isLobbyModeOn), "true");

				// Store Emporium Backup
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.emporiumMyCollection,
						profileJsonObject.optString(JSONFilePropertiesKey.emporiumMyCollection), "");
				// The raw emporium text and its version are stored along with the collection.
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.emporium,
						profileJsonObject.optString(JSONFilePropertiesKey.emporium), "");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.emporiumVersionNumber,
						profileJsonObject.optString(JSONFilePropertiesKey.emporiumVersionNumber), "0");

				/*-------------------Store Bet values and number of lines is ShrPrefs---------------*/
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.originalClassicSlotsBetValue,
						betValuesAndNumberOfLinesJSONObject.optString(JSONFilePropertiesKey.originalClassicSlotsBetValue), "5");
				// Bet values come from the combined bet and lines section, each with "5" as the
				// default.
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.oceanTreasureClassicSlotsBetValue,
						betValuesAndNumberOfLinesJSONObject.optString(JSONFilePropertiesKey.oceanTreasureClassicSlotsBetValue), "5");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.sinCityClassicSlotsBetValue,
						betValuesAndNumberOfLinesJSONObject.optString(JSONFilePropertiesKey.sinCityClassicSlotsBetValue), "5");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.julyFourClassicSlotsBetValue,
						betValuesAndNumberOfLinesJSONObject.optString(JSONFilePropertiesKey.julyFourClassicSlotsBetValue), "5");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.halloweenClassicSlotsBetValue,
						betValuesAndNumberOfLinesJSONObject.optString(JSONFilePropertiesKey.halloweenClassicSlotsBetValue), "5");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.sportsClassicSlotsBetValue,
						betValuesAndNumberOfLinesJSONObject.optString(JSONFilePropertiesKey.sportsClassicSlotsBetValue), "5");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.girlsNightOutClassicSlotsBetValue,
						betValuesAndNumberOfLinesJSONObject.optString(JSONFilePropertiesKey.girlsNightOutClassicSlotsBetValue), "5");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.raceClassicSlotsBetValue,
						betValuesAndNumberOfLinesJSONObject.optString(JSONFilePropertiesKey.raceClassicSlotsBetValue), "5");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.valentineClassicSlotsBetValue,
						betValuesAndNumberOfLinesJSONObject.optString(JSONFilePropertiesKey.valentineClassicSlotsBetValue), "5");
				// The Christmas classic machine has its own bet value and line count keys here.
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.christmasClassicSlotsBetValue,
						betValuesAndNumberOfLinesJSONObject.optString(JSONFilePropertiesKey.christmasClassicSlotsBetValue), "5");

				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.farmTownVideoSlotsBetValue,
						betValuesAndNumberOfLinesJSONObject.optString(JSONFilePropertiesKey.farmTownVideoSlotsBetValue), "5");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.carnivalPartyVideoSlotsBetValue,
						betValuesAndNumberOfLinesJSONObject.optString(JSONFilePropertiesKey.carnivalPartyVideoSlotsBetValue), "5");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.fruitSafariVideoSlotsBetValue,
						betValuesAndNumberOfLinesJSONObject.optString(JSONFilePropertiesKey.fruitSafariVideoSlotsBetValue), "5");

				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.aquaRushVideoSlotsBetValue,
						betValuesAndNumberOfLinesJSONObject.optString(JSONFilePropertiesKey.aquaRushVideoSlotsBetValue), "5");

				// Line counts come from the same section, each with "1" as the default.
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.originalClassicSlotsNumberOfLines,
						betValuesAndNumberOfLinesJSONObject.optString(JSONFilePropertiesKey.originalClassicSlotsNumberOfLines), "1");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.oceanTreasureClassicSlotsNumberOfLines,
						betValuesAndNumberOfLinesJSONObject.optString(JSONFilePropertiesKey.oceanTreasureClassicSlotsNumberOfLines), "1");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.sinCityClassicSlotsNumberOfLines,
						betValuesAndNumberOfLinesJSONObject.optString(JSONFilePropertiesKey.sinCityClassicSlotsNumberOfLines), "1");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.julyFourClassicSlotsNumberOfLines,
						betValuesAndNumberOfLinesJSONObject.optString(JSONFilePropertiesKey.julyFourClassicSlotsNumberOfLines), "1");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.halloweenClassicSlotsNumberOfLines,
						betValuesAndNumberOfLinesJSONObject.optString(JSONFilePropertiesKey.halloweenClassicSlotsNumberOfLines), "1");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.sportsClassicSlotsNumberOfLines,
						betValuesAndNumberOfLinesJSONObject.optString(JSONFilePropertiesKey.sportsClassicSlotsNumberOfLines), "1");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.girlsNightOutClassicSlotsNumberOfLines,
						betValuesAndNumberOfLinesJSONObject.optString(JSONFilePropertiesKey.girlsNightOutClassicSlotsNumberOfLines), "1");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.raceClassicSlotsNumberOfLines,
						betValuesAndNumberOfLinesJSONObject.optString(JSONFilePropertiesKey.raceClassicSlotsNumberOfLines), "1");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.valentineClassicSlotsNumberOfLines,
						betValuesAndNumberOfLinesJSONObject.optString(JSONFilePropertiesKey.valentineClassicSlotsNumberOfLines), "1");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.christmasClassicSlotsNumberOfLines,
						betValuesAndNumberOfLinesJSONObject.optString(JSONFilePropertiesKey.christmasClassicSlotsNumberOfLines), "1");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.farmTownVideoSlotsNumberOfLines,
						betValuesAndNumberOfLinesJSONObject.optString(JSONFilePropertiesKey.farmTownVideoSlotsNumberOfLines), "1");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.carnivalPartyVideoSlotsNumberOfLines,
						betValuesAndNumberOfLinesJSONObject.optString(JSONFilePropertiesKey.carnivalPartyVideoSlotsNumberOfLines), "1");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.fruitSafariVideoSlotsNumberOfLines,
						betValuesAndNumberOfLinesJSONObject.optString(JSONFilePropertiesKey.fruitSafariVideoSlotsNumberOfLines), "1");

				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.aquaRushVideoSlotsNumberOfLines,
						betValuesAndNumberOfLinesJSONObject.optString(JSONFilePropertiesKey.aquaRushVideoSlotsNumberOfLines), "1");

				// The current machine defaults to "original", which the bulk loader resolves
				// through getSlotsItem.
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.currentSlots,
						profileJsonObject.optString(JSONFilePropertiesKey.currentSlots), "original");
				// The config-fetched flag is copied as text, and the config itself follows as one
				// JSON string.
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.isConfigFetched,
						profileJsonObject.optString(JSONFilePropertiesKey.isConfigFetched), "false");

				// Config is stored as a json String
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.configString,
						profileJsonObject.optString(JSONFilePropertiesKey.configString), "");

				// Multiplier hours and the daily-bonus-awarded flag are read from the top level.
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.totalMultiplierHours,
						profileJsonObject.optString(JSONFilePropertiesKey.totalMultiplierHours), "0");

				// The daily-bonus-awarded flag is passed "false" as its default.
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.hasDailyBonusBeenAwardedForToday,
						profileJsonObject.optString(JSONFilePropertiesKey.hasDailyBonusBeenAwardedForToday), "false");

				// SlotKing Achievement Steps
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.SlotKingAchievementSteps,
						profileJsonObject.optString(JSONFilePropertiesKey.SlotKingAchievementSteps), "0");

				// SlotPro Achievement Steps
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.SlotProAchievementSteps,
						profileJsonObject.optString(JSONFilePropertiesKey.SlotProAchievementSteps), "0");

				// HundredMil Achievement Steps
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.HundredMilAchievementSteps,
						profileJsonObject.optString(JSONFilePropertiesKey.HundredMilAchievementSteps), "0");

				// 500Mil Achievement Steps
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.FiveHundredMilAchievementSteps,
						profileJsonObject.optString(JSONFilePropertiesKey.FiveHundredMilAchievementSteps), "0");

				// 250Mil Achievement Steps
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.TwoFiftyMilAchievementSteps,
						profileJsonObject.optString(JSONFilePropertiesKey.TwoFiftyMilAchievementSteps), "0");

				// BillionaireClub Achievement Steps
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.BillionaireClubAchievementSteps,
						profileJsonObject.optString(JSONFilePropertiesKey.BillionaireClubAchievementSteps), "0");

				// BillionaireBaby Acheivement Steps
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.BillionaireBabyAchievementSteps,
						profileJsonObject.optString(JSONFilePropertiesKey.BillionaireBabyAchievementSteps), "0");

				// Multi Billionaire Acheivement Steps
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.MultiBillionaireAchievementSteps,
						profileJsonObject.optString(JSONFilePropertiesKey.MultiBillionaireAchievementSteps), "0");

				// Gambler Counter for Achievement
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.GamblerAchievementCounter,
						profileJsonObject.optString(JSONFilePropertiesKey.GamblerAchievementCounter), "0");

				// Store the time left for 2X multiplier event
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.twoXMultiplierTimeLeft,
						profileJsonObject.optString(JSONFilePropertiesKey.twoXMultiplierTimeLeft), "0");

				// The free-spins map is stored as the raw text from the file, which
				// loadHashMapFromSharedPreferences later parses.
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.freeSpinsLeftCountHashMap,
						profileJsonObject.optString(JSONFilePropertiesKey.freeSpinsLeftCountHashMap), "");

				// The what's-new flag is passed "true" as its default here.
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.WhatsNewPopUpSeen,
						profileJsonObject.optString(JSONFilePropertiesKey.WhatsNewPopUpSeen), "true");

				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.spiderSquishCounter,
						profileJsonObject.optString(JSONFilePropertiesKey.spiderSquishCounter), "0");

				// The version number is passed a fixed version string as its default.
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.versionNumber,
						profileJsonObject.optString(JSONFilePropertiesKey.versionNumber), "6.7.4");

				// The config fetch timestamp defaults to "0".
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.lastTimeConfigFetchedTimeStamp,
						profileJsonObject.optString(JSONFilePropertiesKey.lastTimeConfigFetchedTimeStamp), "0");

				// store array in shared preference
				GetAndStoreSharedPreferences.saveArrayInSharedPreferences(Utils.convertJsonArrayToArray(
						profileJsonObject.optString(JSONFilePropertiesKey.dailyBonusStateArray), dailyBonusStateArray),
						JSONFilePropertiesKey.dailyBonusStateArray, dailyBonusStateArray);

				// Bonus states are converted from their JSON text into the seven-element
				// bonusArray, and that array is what gets saved.
				GetAndStoreSharedPreferences.saveArrayInSharedPreferences(Utils
						.convertJsonArrayToArray(profileJsonObject.optString(JSONFilePropertiesKey.bonusStateArray), bonusArray),
						JSONFilePropertiesKey.bonusStateArray, bonusArray);

				// the super sunday states reuse the daily bonus array
				GetAndStoreSharedPreferences.saveArrayInSharedPreferences(Utils.convertJsonArrayToArray(
						profileJsonObject.optString(JSONFilePropertiesKey.superSundayStateArray), dailyBonusStateArray),
						JSONFilePropertiesKey.superSundayStateArray, dailyBonusStateArray);
				// The July popup flag is passed "false" as its default.
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.hasJulyFourPopupBeenShownToday,
						profileJsonObject.optString(JSONFilePropertiesKey.hasJulyFourPopupBeenShownToday), "false");
				// store July Special Event Boolean values
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.hasTryNowButtonBeenClickedOnce,
						profileJsonObject.optString(JSONFilePropertiesKey.hasTryNowButtonBeenClickedOnce), "false");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.hasJulyFourExpiryPopupBeenShownOnce,
						profileJsonObject.optString(JSONFilePropertiesKey.hasJulyFourExpiryPopupBeenShownOnce), "false");
				// Special skin and special event flags are copied from the top level, each with a
				// "false" default.
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.isJulyFourSpecialSkinEnabled,
						profileJsonObject.optString(JSONFilePropertiesKey.isJulyFourSpecialSkinEnabled), "false");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.isJulyFourSpecialSkinBought,
						profileJsonObject.optString(JSONFilePropertiesKey.isJulyFourSpecialSkinBought), "false");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.isSpecialEventUpdateActive,
						profileJsonObject.optString(JSONFilePropertiesKey.isSpecialEventUpdateActive), "false");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.isSpecialEventUpdateShownOnce,
						profileJsonObject.optString(JSONFilePropertiesKey.isSpecialEventUpdateShownOnce), "false");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.isSpecialEventUpdateShownOnceOnMinigames,
						profileJsonObject.optString(JSONFilePropertiesKey.isSpecialEventUpdateShownOnceOnMinigames), "false");
				// Both optional-update popup flags come from the top level with "false" defaults.
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.mDailyOptionalUpdatePopupshowedOnce,
						profileJsonObject.optString(JSONFilePropertiesKey.mDailyOptionalUpdatePopupshowedOnce), "false");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.mNeverShowOptionalUpdatePopup,
						profileJsonObject.optString(JSONFilePropertiesKey.mNeverShowOptionalUpdatePopup), "false");

				// Lose winnings configurable spin count
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.mLoseWinningsSpinCount,
						"" + UserProfile.getmLoseWinningsSpinCount(), "80");
				// Store whether the daily bonus notification alarm was triggered
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.isDailyBonusNotificationAlarmTriggered,
						profileJsonObject.optString(JSONFilePropertiesKey.isDailyBonusNotificationAlarmTriggered), "false");

			} catch (JSONException e) {
				// Only JSONException is caught here; when it is thrown partway, the keys already
				// written stay stored and the rest are left as they were. Other runtime exceptions
				// reach the caller.
				e.printStackTrace();
			}
		}
	}


    /**
     * Reads the collection file from the external folder, decrypts it and sets the parsed
     * product-to-quantity map as the emporium collection. A missing folder or file, or any failure
     * while reading or parsing, leaves the current collection unchanged.
     */
    public static void saveEmporiumMyCollectionFromSDCardToUserProfile(Context context) {
        String extStore = Utils.getPathOfExternallyStoredFolder(context);
        // A null folder path returns early.
        if(extStore == null) return;
        File file = new File(extStore + "/Slotmachinecollections.json");
        if (file.exists()) {
            try{
                FileInputStream instream = new FileInputStream(file);
                InputStreamReader inputreader = new InputStreamReader(instream);
                BufferedReader buffreader = new BufferedReader(inputreader);
                String line="";
                StringBuffer returnString = new StringBuffer();
                final String newLine = System.getProperty("line.separator");
                while (( line = buffreader.readLine()) != null) {
                    // Each line is given the platform separator before it is appended, so the
                    // joined text ends with one.
                    line = line +newLine;
                    returnString.append(line);
                }
                buffreader.close();
                String unDecryptedJsonString = returnString.toString();
                instream.close();

                // The collection file is stored encrypted
                String decryptedString = null;
                try {
                    // Decryption failure is caught on its own and leaves the string null.
                    decryptedString = SimpleCryptography.decrypt("ht1gr92g", unDecryptedJsonString);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (decryptedString != null) {

                    // The outer catch also covers a NumberFormatException thrown while parsing
                    // product ids.
                    UserProfile.setEmporiumMyCollection(UserProfileManager.getEmporiumMyCollectionHashMapFromJsonString(decryptedString));
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sets the collection from the shared preference only when it is non-null and non-empty,
     * otherwise keeping the current map.
     */
    public static void saveEmporiumMyCollectionFromSharedPreferenceToUserProfile() {

        // The property is read from preferences up to three times rather than held in a local.
        if (GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.emporiumMyCollection) != null &&
                !GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.emporiumMyCollection).equals("")) {
                UserProfile.setEmporiumMyCollection(UserProfileManager.getEmporiumMyCollectionHashMapFromJsonString(
			                GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.emporiumMyCollection)));
        }
    }

    /**
     * Parses {"mycollection":{"products":[{"pid":"3","purchases":"2"}]}} into {3=2}. A repeated
     * pid keeps its last quantity. Null or empty input returns an empty map; a JSONException
     * returns the products parsed before the failing one.
     */
    public static HashMap<Integer, Integer> getEmporiumMyCollectionHashMapFromJsonString(String jsonString) {
        HashMap<Integer, Integer> collectionListHashMap = new HashMap<Integer, Integer>();
        // The empty map is returned for null or "" without trying to parse.
        if (jsonString == null || jsonString.equals("")) return collectionListHashMap;
        
        try {
            JSONObject object = new JSONObject(jsonString);

            // A missing collection object or products array throws JSONException, which yields an
            // empty map.
            JSONObject jsonObject = object.getJSONObject("mycollection");
            JSONArray myCollectionProductsArray = jsonObject.getJSONArray("products");
            for (int i = 0; i < myCollectionProductsArray.length(); i++) {
                JSONObject productObject =
                        myCollectionProductsArray.getJSONObject(i);

                // Both values must be strings holding integers; getString also accepts a JSON
                // number and gives its text.
                int quantity = Integer.parseInt(productObject.getString("purchases"));
                // A non-numeric pid or quantity throws NumberFormatException, which the
                // JSONException catch below does not cover, so it reaches the caller.
                int pid = Integer.parseInt(productObject.getString("pid"));

                collectionListHashMap.put(pid, quantity);
            }
        } catch (JSONException e) {
            // The map filled so far is still returned after a JSONException.
            e.printStackTrace();
        }

        return collectionListHashMap;
    }
    

    /**
     * Sends the current collection to the server as the text produced by
     * HashMapIntegerIntegerConverter. The callback only logs the outcome; no profile state changes
     * on success or failure.
     */
    public static void storeUserPurchasesToServer() {

        // The collection map is turned into text before the request is built.
        String response = HashMapIntegerIntegerConverter.convertHashMapToString(UserProfile.getEmporiumMyCollection());
        // Only the JSON callback does anything; the other callbacks are empty, so string responses
        // and network errors pass without effect.
        HttpRequestResponseInterface httpRequestResponseInterface = new HttpRequestResponseInterface() {
            @Override
            public void imageResponseReceived(Bitmap bitmap) {

            }

            @Override
            public void imageResponseReceived(Bitmap bitmap, String address) {

            }

            @Override
            public void responseReceived(String response) {
            }

            @Override
            public void responseReceived(JSONObject response) {
                try {
                    Log.d("userprofile12", "response " + response.getInt("statusCode"));
                    // A statusCode of 200 is logged as stored; anything else is logged as not
                    // found.
                    if (response.getInt("statusCode") == 200) {
                        Log.d("userprofile12", "purchase stored");
                    } else {
                        Log.d("userprofile12", "data not found");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void requestInProgress(String requestName) {

            }

            @Override
            public void handleNetworkError(VolleyError error) {

            }
        };
        // The helper is built on NetworkRequestSingleton's application context, which must already
        // be set.
        NetworkManagerHelper nm = new NetworkManagerHelper(httpRequestResponseInterface,
                NetworkRequestSingleton.getAppContext());
        // The request is fired without waiting; the callback runs later.
        nm.storeUserPurchase(response);
    }

    /**
     * Fetches the collection from the server and replaces UserProfile's collection when the reply
     * has statusCode 200 and a non-empty "mycollection" string. Any other reply, parse error or
     * network error only logs.
     */
    public static void getUserPurchasesFromServer() {
        Log.d("userprofilem", "get user purchases method called");

        HttpRequestResponseInterface httpRequestResponseInterface = new HttpRequestResponseInterface() {
            @Override
            public void imageResponseReceived(Bitmap bitmap) {

            }

            @Override
            public void imageResponseReceived(Bitmap bitmap, String address) {

            }

            @Override
            public void responseReceived(String response) {

                // The string callback parses the text into JSON itself and then applies the same
                // checks as the JSON callback.
                try {
                    Log.d("userprofile12", "response string = " + response);

                    JSONObject jsonObject = new JSONObject(response);
                    // Only a statusCode of exactly 200 moves on to reading the collection.
                    if (jsonObject.getInt("statusCode") == 200) {
                        // getString throws JSONException when "mycollection" is missing, which the
                        // catch below logs.
                        String hashMapStr = jsonObject.getString("mycollection");
                        if (hashMapStr != null && !hashMapStr.equals("")) {
                            Log.d("userprofile12", hashMapStr);
                            // The server map replaces the current collection entirely rather than
                            // being merged with it.
                            UserProfile.setEmporiumMyCollection(getHashMapfromString(hashMapStr));
                        }
                    } else {
                        Log.d("userprofile12", "data not found");
                    }
                } catch (JSONException e) {
                    Log.d("userprofile12", "exception ");
                    e.printStackTrace();
                }
            }

            @Override
            public void responseReceived(JSONObject response) {
                try {
                    Log.d("userprofile12", "response string = " + response.toString());
                    // The JSON callback follows the same rules as the string one, starting from an
                    // already parsed object.
                    if (response.getInt("statusCode") == 200) {
                        String hashMapStr = response.getString("mycollection");
                        if (hashMapStr != null && !hashMapStr.equals("")) {
                            Log.d("userprofile12", hashMapStr);
                            // As in the string callback, an empty or missing collection keeps the
                            // current map.
                            UserProfile.setEmporiumMyCollection(getHashMapfromString(hashMapStr));
                        }
                    } else {
                        Log.d("userprofile12", "data not found");
                    }
                } catch (JSONException e) {
                    Log.d("userprofile12", "exception ");
                    e.printStackTrace();
                }
            }

            @Override
            public void requestInProgress(String requestName) {
                // The request name is used as the log tag for the progress message.
                Log.d(requestName, "requestInProgress");
            }

            @Override
            public void handleNetworkError(VolleyError error) {
                // A network error leaves the collection untouched.
                Log.d("userprofile12", "data not found error");
            }
        };
        NetworkManagerHelper nm = new NetworkManagerHelper(httpRequestResponseInterface,
                NetworkRequestSingleton.getAppContext());
        // The fetch is asynchronous; the collection changes only when a callback arrives.
        nm.fetchUserPurchase();
    }

    /**
     * Turns Gson text such as {"12":3} into a map with integer keys, here {12=3}. Text Gson cannot
     * parse leaves the map empty; a key that is not an integer throws NumberFormatException to the
     * caller.
     */
    public static HashMap<Integer, Integer> getHashMapfromString(String response) {
        HashMap<String, Integer> purchaseHashMap = new HashMap<String, Integer>();
        HashMap<Integer, Integer> actualHashMap = new HashMap<Integer, Integer>();

        Log.d("typeconverter", "response = " + response);
        Gson gson = new Gson();
        // The TypeToken subclass keeps the generic HashMap<String, Integer> type so Gson builds
        // that map.
        Type type = new TypeToken<HashMap<String, Integer>>() {
        }.getType();
        try {

            // If fromJson throws, this assignment never happens and the map stays the empty one
            // created above.
            purchaseHashMap = gson.fromJson(response, type);
        } catch (Exception e) {
            // The exception itself is not logged, only the tag and a fixed message.
            Log.d("typeconverter", "exception = ");
        }


        // Gson yields null for empty or "null" input
        if (purchaseHashMap != null) {
            for (Map.Entry<String, Integer> entry : purchaseHashMap.entrySet()) {
                // Keys are parsed one by one, so a bad key stops the loop partway and the method
                // ends with the exception.
                actualHashMap.put(Integer.parseInt(entry.getKey()), entry.getValue());
            }
        }
        // The result is always non-null.
        return actualHashMap;
    }




    /**
     * Resets the profile by applying a default-constructed backup, so every field takes the
     * entity's default and the profile is marked as loaded from Room. Room itself is not touched;
     * clearRoom is separate.
     */
    public static void resetUserProfile() {
        UserProfileBackup userProfileBackup = new UserProfileBackup();
        // This goes through the same path as a Room restore, so the reset covers exactly the
        // fields saveBackupToUserProfile sets.
        saveBackupToUserProfile(userProfileBackup);
        // The toast uses NetworkRequestSingleton's application context, so it must run where a
        // toast can be shown.
        Toast.makeText(NetworkRequestSingleton.getAppContext(), "score reset", Toast.LENGTH_LONG).show();
    }

   /**
    * Deletes the backup table's contents through the DAO; UserProfile in memory stays as it is.
    */
   public static void clearRoom(Context context) {
        // After this, saveFromRoomToUserProfile finds no row and creates a default one.
        RoomAccessor.getInstance(context).getDb().getUserProfileBackupDao().deleteTable();
    }
}
