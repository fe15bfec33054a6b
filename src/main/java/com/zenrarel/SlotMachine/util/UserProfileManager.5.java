package com.zenrarel.SlotMachine.util;

import android.content.Context;
import com.zenrarel.SlotMachine.ConfigSingleton;
import com.zenrarel.SlotMachine.util.newjsonmanager.GetAndStoreSharedPreferences;
import com.zenrarel.SlotMachine.util.newjsonmanager.JSONFilePropertiesKey;
import org.json.JSONException;
import org.json.JSONObject;

public class UserProfileManager {

	// Copies the values of a saved profile JSON object into the shared preferences, section by section.
	public static void saveTheDataInSharedPreferences(JSONObject profileJsonObject, Context mContext) {
		// Each section local starts null and is assigned only inside the null check. Every use
		// comes after all eleven getJSONObject calls have succeeded, so none is read while still
		// null.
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
		// Both arrays hold seven BonusState slots and start with every element null. They are only
		// handed to the Utils and GetAndStoreSharedPreferences calls at the end of the try block,
		// and dailyBonusStateArray is used there for two different keys.
		ConfigSingleton.BonusState bonusArray[] = new ConfigSingleton.BonusState[7];
		ConfigSingleton.BonusState dailyBonusStateArray[] = new ConfigSingleton.BonusState[7];
		// A null profile writes nothing and the method returns without error.
		if (profileJsonObject != null) {
			try {
				// All eleven sections are fetched before the first write. getJSONObject throws
				// JSONException when a section is absent or is not a JSON object. A profile
				// missing any one of them therefore leaves every preference as it was instead of
				// half restored, so keep these lookups ahead of the stores below.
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
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.countryCode,
						userDetailsJSONObject.optString(JSONFilePropertiesKey.countryCode), "");
				// getInt is the one strict read among the copied values. A missing or non-numeric
				// level throws after userName and countryCode are already stored, and nothing
				// after this line is written. org.json coerces numeric text and truncates a
				// fraction: "7" gives 7 and 7.9 also gives 7, so "7" is what gets stored.
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.userCurrentLevel,
						"" + userDetailsJSONObject.getInt(JSONFilePropertiesKey.userCurrentLevel), "1");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.isHacker,
						userDetailsJSONObject.optString(JSONFilePropertiesKey.isHacker), "false");
				// isShowUpgradePopup is read from the top level of profileJsonObject, not from
				// userDetails, unlike the keys just above. Many keys further down are also read
				// from the top level and must sit there in the saved profile.
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.isShowUpgradePopup,
						profileJsonObject.optString(JSONFilePropertiesKey.isShowUpgradePopup), "true");

				// update scores
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.coins,
						scoresJSONObject.optString(JSONFilePropertiesKey.coins), "0");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.dailyScore,
						scoresJSONObject.optString(JSONFilePropertiesKey.dailyScore), "0");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.weeklyScore,
						scoresJSONObject.optString(JSONFilePropertiesKey.weeklyScore), "0");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.monthlyScore,
						scoresJSONObject.optString(JSONFilePropertiesKey.monthlyScore), "0");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.allTimeScore,
						scoresJSONObject.optString(JSONFilePropertiesKey.allTimeScore), "0");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.chips,
						scoresJSONObject.optString(JSONFilePropertiesKey.chips), "0");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.netWorthInCash,
						scoresJSONObject.optString(JSONFilePropertiesKey.netWorthInCash), "0");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.cashInHand,
						scoresJSONObject.optString(JSONFilePropertiesKey.cashInHand), "0");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.purchasedValueInCash,
						scoresJSONObject.optString(JSONFilePropertiesKey.purchasedValueInCash), "0");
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
				// These two flags are read from the scores section, not from the top level, so the
				// saved profile has to carry them inside scores for them to come back.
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
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.isOceanTreasureClassicSlotsUnlocked,
						slotsUnlockedJSONObject.optString(JSONFilePropertiesKey.isOceanTreasureClassicSlotsUnlocked), "false");

				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.isSinCityClassicSlotsUnlocked,
						slotsUnlockedJSONObject.optString(JSONFilePropertiesKey.isSinCityClassicSlotsUnlocked), "false");

				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.isJulyFourClassicSlotsUnlocked,
						slotsUnlockedJSONObject.optString(JSONFilePropertiesKey.isJulyFourClassicSlotsUnlocked), "false");

				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.isHalloweenClassicSlotsUnlocked,
						slotsUnlockedJSONObject.optString(JSONFilePropertiesKey.isHalloweenClassicSlotsUnlocked), "false");

				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.isSportClassicSlotsUnlocked,
						slotsUnlockedJSONObject.optString(JSONFilePropertiesKey.isSportClassicSlotsUnlocked), "false");

				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.isGirlsNightOutClassicSlotsUnlocked,
						slotsUnlockedJSONObject.optString(JSONFilePropertiesKey.isGirlsNightOutClassicSlotsUnlocked), "false");

				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.isRaceClassicSlotsUnlocked,
						slotsUnlockedJSONObject.optString(JSONFilePropertiesKey.isRaceClassicSlotsUnlocked), "false");

				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.isValentineClassicSlotsUnlocked,
						slotsUnlockedJSONObject.optString(JSONFilePropertiesKey.isValentineClassicSlotsUnlocked), "false");

				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.isChristmasClassicSlotsUnlocked,
						slotsUnlockedJSONObject.optString(JSONFilePropertiesKey.isChristmasClassicSlotsUnlocked), "false");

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
					GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.isMinigamesOnReelsUnlocked, "true", "true");
					GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.isAdsUnlocked, "true", "true");
				} else {
					GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.isMinigamesOnReelsUnlocked,
							gameMachineUnlocksJSONObject.optString(JSONFilePropertiesKey.isMinigamesOnReelsUnlocked), "false");
					GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.isAdsUnlocked,
							gameMachineUnlocksJSONObject.optString(JSONFilePropertiesKey.isAdsUnlocked), "false");
				}
				// These unlock and payout keys are copied from the profile in every case.
				// getisPro() does not touch them.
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

				// The super jackpot unlock follows the same rule as the two flags above.
				// isSuperjackpotUpgraded below is copied from the profile whether or not
				// getisPro() returns true.
				if (Utils.getisPro()) {
					GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.isSuperjackpotUnlocked, "true", "true");

				} else {
					GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.isSuperjackpotUnlocked,
							gameMachineUnlocksJSONObject.optString(JSONFilePropertiesKey.isSuperjackpotUnlocked), "false");
				}

				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.isSuperjackpotUpgraded,
						gameMachineUnlocksJSONObject.optString(JSONFilePropertiesKey.isSuperjackpotUpgraded), "false");
				// The nudge and hold counts are read from the gamePowerUpsStatus section together
				// with the unlock flags above.
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.nudgeHoldTotalCount,
						gameMachineUnlocksJSONObject.optString(JSONFilePropertiesKey.nudgeHoldTotalCount), "false");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.nudgeHoldTotalUsedCount,
						gameMachineUnlocksJSONObject.optString(JSONFilePropertiesKey.nudgeHoldTotalUsedCount), "false");

				// update countersJSONObject
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.numberOfTimesLeaderBoardPopUpShown,
						countersJSONObject.optString(JSONFilePropertiesKey.numberOfTimesLeaderBoardPopUpShown), "0");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.powerSpinsLeftCounter,
						countersJSONObject.optString(JSONFilePropertiesKey.powerSpinsLeftCounter), "0");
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
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.NumberOfDaysPlayedForThreeInARow,
						countersJSONObject.optString(JSONFilePropertiesKey.NumberOfDaysPlayedForThreeInARow), "0");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.derbyTrialsUsedCounter,
						countersJSONObject.optString(JSONFilePropertiesKey.derbyTrialsUsedCounter), "0");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.pokerTrialsUsedCounter,
						countersJSONObject.optString(JSONFilePropertiesKey.pokerTrialsUsedCounter), "0");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.powerSpinCounter,
						countersJSONObject.optString(JSONFilePropertiesKey.powerSpinCounter), "0");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.numberOfSpinFromBeginningCounter,
						countersJSONObject.optString(JSONFilePropertiesKey.numberOfSpinFromBeginningCounter), "0");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.dailyBonusCounter,
						countersJSONObject.optString(JSONFilePropertiesKey.dailyBonusCounter), "0");

				// update countersForGames
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.magicCardNumberOfGamesPlayedCounter,
						countersForMiniGamesPlayedJSONObject.optString(JSONFilePropertiesKey.magicCardNumberOfGamesPlayedCounter), "0");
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
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.bingo55NumberOfGamesPlayedCounter,
						countersForMiniGamesPlayedJSONObject.optString(JSONFilePropertiesKey.bingo55NumberOfGamesPlayedCounter), "0");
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
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.milliSecondsPlayedToday,
						milliSecondsPlayedOnDayJSONObeject.optString(JSONFilePropertiesKey.milliSecondsPlayedToday), "0");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.milliSecondsPlayedLastDay,
						milliSecondsPlayedOnDayJSONObeject.optString(JSONFilePropertiesKey.milliSecondsPlayedLastDay), "0");

				// get extras
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.isFacebookLikeDone,
						getExtraStatusJSONObject.optString(JSONFilePropertiesKey.isFacebookLikeDone), "false");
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
				// Date-valued keys are copied as plain text, with no parsing or checking here. A
				// malformed date in the profile is stored unchanged.
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.lastAwardedSuperSunday,
						profileJsonObject.optString(JSONFilePropertiesKey.lastAwardedSuperSunday), "1994-03-11");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.dateOfMonday,
						profileJsonObject.optString(JSONFilePropertiesKey.dateOfMonday), "1994-03-11");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.lastDatePlayed,
						profileJsonObject.optString(JSONFilePropertiesKey.lastDatePlayed), "1994-03-11");
				// lastWeekPlayed and lastMonthPlayed are given "0" rather than a date, unlike the
				// date keys around them.
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.lastWeekPlayed,
						profileJsonObject.optString(JSONFilePropertiesKey.lastWeekPlayed), "0");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.lastMonthPlayed,
						profileJsonObject.optString(JSONFilePropertiesKey.lastMonthPlayed), "0");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.lastPlayedForFiveMinutes,
						profileJsonObject.optString(JSONFilePropertiesKey.lastPlayedForFiveMinutes), "1994-03-11");

				// This date key is given a different third argument from the other date keys in
				// this block.
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.lastMessageTimestamp,
						profileJsonObject.optString(JSONFilePropertiesKey.lastMessageTimestamp), "2100-03-11");

				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.lastDateThreeInARowAwarded,
						profileJsonObject.optString(JSONFilePropertiesKey.lastDateThreeInARowAwarded), "1994-03-11");
				// maxDatePlayed is read from the top level, next to lastDatePlayed, and is copied
				// without being compared to it.
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.maxDatePlayed,
						profileJsonObject.optString(JSONFilePropertiesKey.maxDatePlayed), "1994-03-11");

				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.minigamesLockedOnReels,
						profileJsonObject.optString(JSONFilePropertiesKey.minigamesLockedOnReels), "true");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.coins_100_purchases,
						profileJsonObject.optString(JSONFilePropertiesKey.coins_100_purchases), "false");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.coins_500_purchases,
						profileJsonObject.optString(JSONFilePropertiesKey.coins_500_purchases), "false");

				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.newVersionNotificationCounter,
						profileJsonObject.optString(JSONFilePropertiesKey.newVersionNotificationCounter), "0");

				// Notification ids are given an empty string, while the counters beside them are
				// given "0".
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.lastRateNotificationId,
						profileJsonObject.optString(JSONFilePropertiesKey.lastRateNotificationId), "");

				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.rateNotificationCounter,
						profileJsonObject.optString(JSONFilePropertiesKey.rateNotificationCounter), "0");

				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.lastFreeCoinsNotificationId,
						profileJsonObject.optString(JSONFilePropertiesKey.lastFreeCoinsNotificationId), "");

				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.lastShownRateNotification,
						profileJsonObject.optString(JSONFilePropertiesKey.lastShownRateNotification), "1994-03-11");
				// showPowerSpinPopup is given "true", unlike most flags in this block.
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
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.isVideoSlotsMachinesUnlocked,
						inAppItemsDetailJSONObject.optString(JSONFilePropertiesKey.isVideoSlotsMachinesUnlocked), "false");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.isAllMachinesUnlocked,
						inAppItemsDetailJSONObject.optString(JSONFilePropertiesKey.isAllMachinesUnlocked), "false");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.power_spin_100,
						inAppItemsDetailJSONObject.optString(JSONFilePropertiesKey.power_spin_100), "false");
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
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.isAudioOn,
						settingsJSONObject.optString(JSONFilePropertiesKey.isAudioOn), "true");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.isMusicOn,
						settingsJSONObject.optString(JSONFilePropertiesKey.isMusicOn), "true");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.isLobbyModeOn,
						settingsJSONObject.optString(JSONFilePropertiesKey.isLobbyModeOn), "true");

				// Store Emporium Backup
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.emporiumMyCollection,
						profileJsonObject.optString(JSONFilePropertiesKey.emporiumMyCollection), "");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.emporium,
						profileJsonObject.optString(JSONFilePropertiesKey.emporium), "");
				// The emporium version number is given "0".
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.emporiumVersionNumber,
						profileJsonObject.optString(JSONFilePropertiesKey.emporiumVersionNumber), "0");

				/*-------------------Store Bet values and number of lines is ShrPrefs---------------*/
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.originalClassicSlotsBetValue,
						betValuesAndNumberOfLinesJSONObject.optString(JSONFilePropertiesKey.originalClassicSlotsBetValue), "5");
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

				// Line counts use "1" as their third argument, while the bet values above use "5".
				// Both are read from betValuesAndNumberOfLines.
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

				// currentSlots is given "original" when read.
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.currentSlots,
						profileJsonObject.optString(JSONFilePropertiesKey.currentSlots), "original");
				// isConfigFetched is copied from the profile like any other flag; this method does
				// not fetch anything itself.
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.isConfigFetched,
						profileJsonObject.optString(JSONFilePropertiesKey.isConfigFetched), "false");

				// Config is stored as a json String
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.configString,
						profileJsonObject.optString(JSONFilePropertiesKey.configString), "");

				// The total multiplier hours and the 2X time left below are copied as text and
				// given "0".
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.totalMultiplierHours,
						profileJsonObject.optString(JSONFilePropertiesKey.totalMultiplierHours), "0");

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

				// This map is kept as one text value. As with configString, a nested JSON value in
				// the profile arrives here as its JSON text.
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.freeSpinsLeftCountHashMap,
						profileJsonObject.optString(JSONFilePropertiesKey.freeSpinsLeftCountHashMap), "");

				// WhatsNewPopUpSeen is read from the top level and given "true". The similar daily
				// flag earlier is read from the scores section.
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.WhatsNewPopUpSeen,
						profileJsonObject.optString(JSONFilePropertiesKey.WhatsNewPopUpSeen), "true");

				// spiderSquishCounter is copied as text from the top level and given "0".
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.spiderSquishCounter,
						profileJsonObject.optString(JSONFilePropertiesKey.spiderSquishCounter), "0");

				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.versionNumber,
						profileJsonObject.optString(JSONFilePropertiesKey.versionNumber), "6.7.4");

				// The config fetch timestamp is stored as text, given "0", and not converted here.
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.lastTimeConfigFetchedTimeStamp,
						profileJsonObject.optString(JSONFilePropertiesKey.lastTimeConfigFetchedTimeStamp), "0");

				// store array in shared preference
				GetAndStoreSharedPreferences.saveArrayInSharedPreferences(Utils.convertJsonArrayToArray(
						profileJsonObject.optString(JSONFilePropertiesKey.dailyBonusStateArray), dailyBonusStateArray),
						JSONFilePropertiesKey.dailyBonusStateArray, dailyBonusStateArray);

				GetAndStoreSharedPreferences.saveArrayInSharedPreferences(Utils
						.convertJsonArrayToArray(profileJsonObject.optString(JSONFilePropertiesKey.bonusStateArray), bonusArray),
						JSONFilePropertiesKey.bonusStateArray, bonusArray);

				// the super sunday states reuse the daily bonus array
				GetAndStoreSharedPreferences.saveArrayInSharedPreferences(Utils.convertJsonArrayToArray(
						profileJsonObject.optString(JSONFilePropertiesKey.superSundayStateArray), dailyBonusStateArray),
						JSONFilePropertiesKey.superSundayStateArray, dailyBonusStateArray);
				// The popup and special-event flags from here on are read from the top level and
				// are each given "false".
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.hasJulyFourPopupBeenShownToday,
						profileJsonObject.optString(JSONFilePropertiesKey.hasJulyFourPopupBeenShownToday), "false");
				// store July Special Event Boolean values
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.hasTryNowButtonBeenClickedOnce,
						profileJsonObject.optString(JSONFilePropertiesKey.hasTryNowButtonBeenClickedOnce), "false");
				GetAndStoreSharedPreferences.storePropertyInASharedPreferences(JSONFilePropertiesKey.hasJulyFourExpiryPopupBeenShownOnce,
						profileJsonObject.optString(JSONFilePropertiesKey.hasJulyFourExpiryPopupBeenShownOnce), "false");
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
				// The JSONException is printed and not rethrown, so the method still returns
				// normally. Keys stored before the throwing call keep their new values, and every
				// key after it keeps whatever it held before.
				e.printStackTrace();
			}
		}
	}

}
