/*
 * Flattens the "minigames" section of a config JSON string into one String-keyed map, and
 * separately builds per-game video poker probability tables. Map keys are the game name, then
 * "Free" or "Paid", then the JSON field path joined together, e.g. "casinoWarPaidnumberOfRounds".
 * setmConfigJsonString stores the JSON and rebuilds the map right away, while getConfigFileHashMap
 * rebuilds it lazily from UserProfile.getConfigString() whenever the map is null.
 * setVideoPokerPayoutProbabilities parses whatever string it is given and fills
 * videoPokerPayoutProbabilitiesHashMap with the free or paid table depending on Utils.getisPro().
 * All state lives in one eagerly created instance.
 */
package com.zenrarel.SlotMachine.minigames.minigamemanager;

import android.content.Context;
import android.util.Log;

import com.zenrarel.SlotMachine.lobby.sublobby.MiniGameAndVideoPokerInfoDataManagerSingleton;
import com.zenrarel.SlotMachine.lobby.sublobby.MiniGameAndVideoPokerInfoDataManagerSingleton.ListOfMiniGamesAndVideoPoker;
import com.zenrarel.SlotMachine.util.UserProfile;
import com.zenrarel.SlotMachine.util.Utils;
import com.zenrarel.SlotMachine.videopoker.VideoPokerHandEvaluator;
import com.zenrarel.SlotMachine.videopoker.VideoPokerHandEvaluator.VIDEO_POKER_RESULT;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton class that holds a HashMap of key value pairs for the Minigame information parsed from the config JSON, along with the video poker payout probabilities.
 */

public class MiniGameAndSlotsHashMapSingleton {
    /**
     * This enum holds whether the current Mini game is free or paid.
     */
    public enum typeOfMiniGame {
        /**
         * Only stored and returned by the setter and getter below; populateMiniGamesInfo builds
         * its keys from the literal strings "Free" and "Paid", not from this enum.
         */
        freeMiniGame, paidMiniGame
    }

    /**
     * Created when the class is loaded, so getInstance never returns null and needs no
     * lazy-creation check.
     */
    private static MiniGameAndSlotsHashMapSingleton miniGameAndSlotsHashMapSingleton = new MiniGameAndSlotsHashMapSingleton();
    /**
     * Flattened config map. It is null until the first build, and it becomes null again whenever
     * parsing fails, which makes getConfigFileHashMap try again on its next call.
     */
    private HashMap<String, Object> ConfigFileHashMap;
    /**
     * Not read by any other method in this class; it only carries the value between
     * setFreeOrPaidMiniGame and getFreeOrPaidMiniGame.
     */
    private typeOfMiniGame freeOrPaidMiniGame;
    /**
     * Raw config JSON read by populateMiniGamesInfo; it is filled either by setmConfigJsonString
     * or lazily from UserProfile in getConfigFileHashMap.
     */
    private String mConfigJsonString;

    /**
     * Outer key is the game enum returned by getMiniGame and the inner map goes from hand result
     * to an int probability. Entries are added or replaced for each game on every
     * setVideoPokerPayoutProbabilities call and are never cleared here.
     */
    public HashMap<MiniGameAndVideoPokerInfoDataManagerSingleton.ListOfMiniGamesAndVideoPoker, HashMap<VIDEO_POKER_RESULT, Integer>> videoPokerPayoutProbabilitiesHashMap = new HashMap<>();

    /**
     * Private so that getInstance is the only way to reach the shared state.
     */
    private MiniGameAndSlotsHashMapSingleton() {
        // Hiding default constructor
    }

    /**
     * This method returns the single instance of MiniGameAndSlotsHashMapSingleton.
     *
     * @return miniGameAndSlotsHashMapSingleton
     */
    public static MiniGameAndSlotsHashMapSingleton getInstance() {
        return miniGameAndSlotsHashMapSingleton;
    }

    /**
     * This method sets a private variable called freeOrPaidMiniGame to a typeOfMiniGame value
     *
     * @param freeOrPaidMiniGame
     */
    public void setFreeOrPaidMiniGame(typeOfMiniGame freeOrPaidMiniGame) {
        // No check is made, so null is stored as given and later returned by the getter.
        this.freeOrPaidMiniGame = freeOrPaidMiniGame;
    }

    /**
     * This method returns the typeOfMiniGame value that keeps track of whether the minigame is free or paid.
     *
     * @return freeOrPaidMiniGame
     */
    public typeOfMiniGame getFreeOrPaidMiniGame() {
        return freeOrPaidMiniGame;
    }

    /**
     * This method grabs all of the Mini games and sets the different pieces of information to a HashMap which is returned at the end of this method. It is called from the setConfigFileHashMap method of this class.
     *
     * @return HashMap that has all of the minigames and its information along with its corresponding values, or null if the JSON could not be parsed.
     */
    public HashMap populateMiniGamesInfo() {
        // One try covers the whole parse, so any JSONException discards everything built so far;
        // the caller gets either a complete map or null, never a partial one.
        try {
            JSONObject jsonObject;
            // This local shadows the field of the same name; the field is only assigned when
            // setConfigFileHashMap stores the value returned here.
            HashMap ConfigFileHashMap;
            ConfigFileHashMap = new HashMap<String, Object>();
            jsonObject = new JSONObject(mConfigJsonString);
            // A config without a "minigames" object throws here and the method returns null.
            JSONObject minigamesJSONObject = jsonObject.getJSONObject("minigames");
            // Every name in this fixed list must exist in the JSON together with its "free",
            // "paid" and "playAgainInfo" objects, otherwise getJSONObject throws and the whole map
            // becomes null. A game missing from this list is never read, so it gets no keys.
            String[] minigames = {"casinoWar", "bingo55", "luckyPotOfGold", "superSpinner", "christmasSuperSpinner", "magicCard", "tensOrBetter", "bonusPoker", "doubleDoubleBonusPoker", "doubleBonusPoker", "jacksOrBetter", "deucesWild", "jokerPoker", "superDerby", "turkeySmash"};
            JSONObject playAgainInfoJSONObject;
            for (int i = 0; i < minigames.length; ++i) {
                JSONObject tempMiniGamesJSONObject = minigamesJSONObject.getJSONObject(minigames[i]);
                String miniGameName = minigames[i];
                // Two passes per game: j == 0 reads the "free" object and writes "Free" keys, j ==
                // 1 reads the "paid" object and writes "Paid" keys.
                for (int j = 0; j < 2; ++j) {
                    JSONObject freeAndPaidJSONObject;
                    String freeOrPaid;
                    if (j == 0) {
                        freeAndPaidJSONObject = tempMiniGamesJSONObject.getJSONObject("free");
                        freeOrPaid = "Free";
                    } else {
                        freeAndPaidJSONObject = tempMiniGamesJSONObject.getJSONObject("paid");
                        freeOrPaid = "Paid";
                    }
                    // Each field is optional and written only when present, so readers of the map
                    // must allow for absent keys, which HashMap.get reports as null. For example,
                    // a free "numberOfRounds" of 3 in casinoWar becomes
                    // "casinoWarFreenumberOfRounds" -> 3.
                    if (freeAndPaidJSONObject.has("numberOfRounds")) {
                        ConfigFileHashMap.put(miniGameName + freeOrPaid + "numberOfRounds", freeAndPaidJSONObject.getInt("numberOfRounds"));
                    }
                    if (freeAndPaidJSONObject.has("betValues")) {
                        // The value stored is the JSONArray itself rather than its elements, so
                        // readers have to cast and index it.
                        ConfigFileHashMap.put(miniGameName + freeOrPaid + "betValues", freeAndPaidJSONObject.getJSONArray("betValues"));
                    }
                    // Once "winningProbability" is present, "win", "lose" and "tie" are all
                    // required because get throws on a missing key. get keeps the raw JSON type,
                    // so these values may be Integer, Double or anything else the JSON holds.
                    if (freeAndPaidJSONObject.has("winningProbability")) {
                        JSONObject tempFreeOrPaidJSONObject = freeAndPaidJSONObject.getJSONObject("winningProbability");
                        ConfigFileHashMap.put(miniGameName + freeOrPaid + "winningProbabilitywin", tempFreeOrPaidJSONObject.get("win"));
                        ConfigFileHashMap.put(miniGameName + freeOrPaid + "winningProbabilitylose", tempFreeOrPaidJSONObject.get("lose"));
                        ConfigFileHashMap.put(miniGameName + freeOrPaid + "winningProbabilitytie", tempFreeOrPaidJSONObject.get("tie"));
                    }
                    // The key segment is the JSON field name exactly as spelled, so the config and
                    // any lookups must use this same spelling.
                    if (freeAndPaidJSONObject.has("anteBetMultiiplier")) {
                        ConfigFileHashMap.put(miniGameName + freeOrPaid + "anteBetMultiiplier", freeAndPaidJSONObject.getInt("anteBetMultiiplier"));
                    }
                    if (freeAndPaidJSONObject.has("tieBetMultiiplier")) {
                        ConfigFileHashMap.put(miniGameName + freeOrPaid + "tieBetMultiiplier", freeAndPaidJSONObject.getInt("tieBetMultiiplier"));
                    }
                    if (freeAndPaidJSONObject.has("chipsValue")) {
                        ConfigFileHashMap.put(miniGameName + freeOrPaid + "chipsValue", freeAndPaidJSONObject.getJSONArray("chipsValue"));
                    }
                    if (freeAndPaidJSONObject.has("coinsValue")) {
                        ConfigFileHashMap.put(miniGameName + freeOrPaid + "coinsValue", freeAndPaidJSONObject.getJSONArray("coinsValue"));
                    }
                    if (freeAndPaidJSONObject.has("numberOfChipPairs")) {
                        ConfigFileHashMap.put(miniGameName + freeOrPaid + "numberOfChipPairs", freeAndPaidJSONObject.getInt("numberOfChipPairs"));
                    }
                    if (freeAndPaidJSONObject.has("numberOfCoinPairs")) {
                        ConfigFileHashMap.put(miniGameName + freeOrPaid + "numberOfCoinPairs", freeAndPaidJSONObject.getInt("numberOfCoinPairs"));
                    }
                    if (freeAndPaidJSONObject.has("treasurePotMinimumChipsValue")) {
                        ConfigFileHashMap.put(miniGameName + freeOrPaid + "treasurePotMinimumChipsValue", freeAndPaidJSONObject.getInt("treasurePotMinimumChipsValue"));
                    }
                    if (freeAndPaidJSONObject.has("treasurePotMinimumCoinsValue")) {
                        ConfigFileHashMap.put(miniGameName + freeOrPaid + "treasurePotMinimumCoinsValue", freeAndPaidJSONObject.getInt("treasurePotMinimumCoinsValue"));
                    }
                    if (freeAndPaidJSONObject.has("numberOfSpins")) {
                        ConfigFileHashMap.put(miniGameName + freeOrPaid + "numberOfSpins", freeAndPaidJSONObject.getInt("numberOfSpins"));
                    }
                    if (freeAndPaidJSONObject.has("numberOfCards")) {
                        ConfigFileHashMap.put(miniGameName + freeOrPaid + "numberOfCards", freeAndPaidJSONObject.getInt("numberOfCards"));
                    }
                    // Once "rewardProbability" is present, all six keys from "0Xprobability" to
                    // "5Xprobability" are required and must be numeric, because getInt throws
                    // otherwise.
                    if (freeAndPaidJSONObject.has("rewardProbability")) {
                        JSONObject tempFreeOrPaidJSONObject = freeAndPaidJSONObject.getJSONObject("rewardProbability");
                        ConfigFileHashMap.put(miniGameName + freeOrPaid + "rewardProbability0Xprobability", tempFreeOrPaidJSONObject.getInt("0Xprobability"));
                        ConfigFileHashMap.put(miniGameName + freeOrPaid + "rewardProbability1Xprobability", tempFreeOrPaidJSONObject.getInt("1Xprobability"));
                        ConfigFileHashMap.put(miniGameName + freeOrPaid + "rewardProbability2Xprobability", tempFreeOrPaidJSONObject.getInt("2Xprobability"));
                        ConfigFileHashMap.put(miniGameName + freeOrPaid + "rewardProbability3Xprobability", tempFreeOrPaidJSONObject.getInt("3Xprobability"));
                        ConfigFileHashMap.put(miniGameName + freeOrPaid + "rewardProbability4Xprobability", tempFreeOrPaidJSONObject.getInt("4Xprobability"));
                        ConfigFileHashMap.put(miniGameName + freeOrPaid + "rewardProbability5Xprobability", tempFreeOrPaidJSONObject.getInt("5Xprobability"));
                    }
                    if (freeAndPaidJSONObject.has("numberOfSeconds")) {
                        ConfigFileHashMap.put(miniGameName + freeOrPaid + "numberOfSeconds", freeAndPaidJSONObject.getInt("numberOfSeconds"));
                    }
                    // Unlike "rewardProbability", each multiplier here is checked on its own, so a
                    // game lists only the hands it pays. For example, paid jacksOrBetter with
                    // "royalFlush": 800 yields "jacksOrBetterPaidpayoutMultipliersroyalFlush" ->
                    // 800.
                    if (freeAndPaidJSONObject.has("payoutMultipliers")) {
                        JSONObject tempFreeOrPaidJSONObject = freeAndPaidJSONObject.getJSONObject("payoutMultipliers");
                        if (tempFreeOrPaidJSONObject.has("noCombination")) {
                            ConfigFileHashMap.put(miniGameName + freeOrPaid + "payoutMultipliersnoCombination", tempFreeOrPaidJSONObject.getInt("noCombination"));
                        }
                        if (tempFreeOrPaidJSONObject.has("flush")) {
                            ConfigFileHashMap.put(miniGameName + freeOrPaid + "payoutMultipliersflush", tempFreeOrPaidJSONObject.getInt("flush"));
                        }
                        if (tempFreeOrPaidJSONObject.has("fourOfAKind")) {
                            ConfigFileHashMap.put(miniGameName + freeOrPaid + "payoutMultipliersfourOfAKind", tempFreeOrPaidJSONObject.getInt("fourOfAKind"));
                        }
                        if (tempFreeOrPaidJSONObject.has("fourWilds")) {
                            ConfigFileHashMap.put(miniGameName + freeOrPaid + "payoutMultipliersfourWilds", tempFreeOrPaidJSONObject.getInt("fourWilds"));
                        }
                        if (tempFreeOrPaidJSONObject.has("fiveOfAKind")) {
                            ConfigFileHashMap.put(miniGameName + freeOrPaid + "payoutMultipliersfiveOfAKind", tempFreeOrPaidJSONObject.getInt("fiveOfAKind"));
                        }
                        if (tempFreeOrPaidJSONObject.has("fullHouse")) {
                            ConfigFileHashMap.put(miniGameName + freeOrPaid + "payoutMultipliersfullHouse", tempFreeOrPaidJSONObject.getInt("fullHouse"));
                        }
                        if (tempFreeOrPaidJSONObject.has("tensOrBetter")) {
                            ConfigFileHashMap.put(miniGameName + freeOrPaid + "payoutMultiplierstensOrBetter", tempFreeOrPaidJSONObject.getInt("tensOrBetter"));
                        }
                        if (tempFreeOrPaidJSONObject.has("royalFlush")) {
                            ConfigFileHashMap.put(miniGameName + freeOrPaid + "payoutMultipliersroyalFlush", tempFreeOrPaidJSONObject.getInt("royalFlush"));
                        }

                        if (tempFreeOrPaidJSONObject.has("royalFlushWithWild")) {
                            ConfigFileHashMap.put(miniGameName + freeOrPaid + "payoutMultipliersroyalFlushWithWild", tempFreeOrPaidJSONObject.getInt("royalFlushWithWild"));
                        }
                        if (tempFreeOrPaidJSONObject.has("straight")) {
                            ConfigFileHashMap.put(miniGameName + freeOrPaid + "payoutMultipliersstraight", tempFreeOrPaidJSONObject.getInt("straight"));
                        }
                        if (tempFreeOrPaidJSONObject.has("straightFlush")) {
                            ConfigFileHashMap.put(miniGameName + freeOrPaid + "payoutMultipliersstraightFlush", tempFreeOrPaidJSONObject.getInt("straightFlush"));
                        }
                        if (tempFreeOrPaidJSONObject.has("threeOfAKind")) {
                            ConfigFileHashMap.put(miniGameName + freeOrPaid + "payoutMultipliersthreeOfAKind", tempFreeOrPaidJSONObject.getInt("threeOfAKind"));
                        }
                        if (tempFreeOrPaidJSONObject.has("twoPairs")) {
                            ConfigFileHashMap.put(miniGameName + freeOrPaid + "payoutMultiplierstwoPairs", tempFreeOrPaidJSONObject.getInt("twoPairs"));
                        }
                        if (tempFreeOrPaidJSONObject.has("fourTwoToFours")) {
                            ConfigFileHashMap.put(miniGameName + freeOrPaid + "payoutMultipliersfourTwoToFours", tempFreeOrPaidJSONObject.getInt("fourTwoToFours"));
                        }
                        if (tempFreeOrPaidJSONObject.has("fourAces")) {
                            ConfigFileHashMap.put(miniGameName + freeOrPaid + "payoutMultipliersfourAces", tempFreeOrPaidJSONObject.getInt("fourAces"));
                        }
                        if (tempFreeOrPaidJSONObject.has("fourFiveToKings")) {
                            ConfigFileHashMap.put(miniGameName + freeOrPaid + "payoutMultipliersfourFiveToKings", tempFreeOrPaidJSONObject.getInt("fourFiveToKings"));
                        }
                        if (tempFreeOrPaidJSONObject.has("jacksOrBetter")) {
                            ConfigFileHashMap.put(miniGameName + freeOrPaid + "payoutMultipliersjacksOrBetter", tempFreeOrPaidJSONObject.getInt("jacksOrBetter"));
                        }
                        if (tempFreeOrPaidJSONObject.has("fourTwoToFoursPlusAceToFour")) {
                            ConfigFileHashMap.put(miniGameName + freeOrPaid + "payoutMultipliersfourTwoToFoursPlusAceToFour", tempFreeOrPaidJSONObject.getInt("fourTwoToFoursPlusAceToFour"));
                        }
                        if (tempFreeOrPaidJSONObject.has("fourTwoToFoursPlusFiveToKing")) {
                            ConfigFileHashMap.put(miniGameName + freeOrPaid + "payoutMultipliersfourTwoToFoursPlusFiveToKing", tempFreeOrPaidJSONObject.getInt("fourTwoToFoursPlusFiveToKing"));
                        }
                        if (tempFreeOrPaidJSONObject.has("fourAcesPlusTwoToFour")) {
                            ConfigFileHashMap.put(miniGameName + freeOrPaid + "payoutMultipliersfourAcesPlusTwoToFour", tempFreeOrPaidJSONObject.getInt("fourAcesPlusTwoToFour"));
                        }
                        if (tempFreeOrPaidJSONObject.has("fourAcesPlusFiveToKing")) {
                            ConfigFileHashMap.put(miniGameName + freeOrPaid + "payoutMultipliersfourAcesPlusFiveToKing", tempFreeOrPaidJSONObject.getInt("fourAcesPlusFiveToKing"));
                        }
                        if (tempFreeOrPaidJSONObject.has("fiveOfAKind")) {
                            ConfigFileHashMap.put(miniGameName + freeOrPaid + "payoutMultipliersfiveOfAKind", tempFreeOrPaidJSONObject.getInt("fiveOfAKind"));
                        }
                        if (tempFreeOrPaidJSONObject.has("kingsOrBetter")) {
                            ConfigFileHashMap.put(miniGameName + freeOrPaid + "payoutMultiplierskingsOrBetter", tempFreeOrPaidJSONObject.getInt("kingsOrBetter"));
                        }
                    }
                    if (freeAndPaidJSONObject.has("betValues")) {
                        ConfigFileHashMap.put(miniGameName + freeOrPaid + "betValues", freeAndPaidJSONObject.getJSONArray("betValues"));
                    }
                    // optInt returns 0 for a missing or non-numeric position, so all four position
                    // keys are always written once "probabilities" exists, and absent ones read as
                    // 0 instead of failing the parse.
                    if (freeAndPaidJSONObject.has("probabilities")) {
                        JSONObject tempFreeOrPaidJSONObject = freeAndPaidJSONObject.getJSONObject("probabilities");
                        ConfigFileHashMap.put(miniGameName + freeOrPaid + "probabilitiesfirstPosition", tempFreeOrPaidJSONObject.optInt("firstPosition"));
                        ConfigFileHashMap.put(miniGameName + freeOrPaid + "probabilitiessecondPosition", tempFreeOrPaidJSONObject.optInt("secondPosition"));
                        ConfigFileHashMap.put(miniGameName + freeOrPaid + "probabilitiesthirdPosition", tempFreeOrPaidJSONObject.optInt("thirdPosition"));
                        ConfigFileHashMap.put(miniGameName + freeOrPaid + "probabilitiesfourthPosition", tempFreeOrPaidJSONObject.optInt("fourthPosition"));
                    }
                    // This key and the turkey arrays below are stored as JSONArray objects, like
                    // "betValues", while the scalar turkey settings after them are stored as ints.
                    if (freeAndPaidJSONObject.has("winningsValue")) {
                        ConfigFileHashMap.put(miniGameName + freeOrPaid + "winningsValue", freeAndPaidJSONObject.getJSONArray("winningsValue"));
                    }
                    if (freeAndPaidJSONObject.has("winningMultiplier")) {
                        ConfigFileHashMap.put(miniGameName + freeOrPaid + "winningMultiplier", freeAndPaidJSONObject.getJSONArray("winningMultiplier"));
                    }
                    if (freeAndPaidJSONObject.has("turkeySpeed")) {
                        ConfigFileHashMap.put(miniGameName + freeOrPaid + "turkeySpeed", freeAndPaidJSONObject.getJSONArray("turkeySpeed"));
                    }
                    if (freeAndPaidJSONObject.has("turkeySpawnCount")) {
                        ConfigFileHashMap.put(miniGameName + freeOrPaid + "turkeySpawnCount", freeAndPaidJSONObject.getJSONArray("turkeySpawnCount"));
                    }
                    if (freeAndPaidJSONObject.has("turkeySpeedFactor")) {
                        ConfigFileHashMap.put(miniGameName + freeOrPaid + "turkeySpeedFactor", freeAndPaidJSONObject.getInt("turkeySpeedFactor"));
                    }
                    if (freeAndPaidJSONObject.has("chipsRewardForOneTurkey")) {
                        ConfigFileHashMap.put(miniGameName + freeOrPaid + "chipsRewardForOneTurkey", freeAndPaidJSONObject.getInt("chipsRewardForOneTurkey"));
                    }
                    if (freeAndPaidJSONObject.has("turkeysToBeKilledForCoinsRewards")) {
                        ConfigFileHashMap.put(miniGameName + freeOrPaid + "turkeysToBeKilledForCoinsRewards", freeAndPaidJSONObject.getInt("turkeysToBeKilledForCoinsRewards"));
                    }
                    if (freeAndPaidJSONObject.has("coinRewardsForTurkeyKills")) {
                        ConfigFileHashMap.put(miniGameName + freeOrPaid + "coinRewardsForTurkeyKills", freeAndPaidJSONObject.getInt("coinRewardsForTurkeyKills"));
                    }
                    if (freeAndPaidJSONObject.has("maxNumberOfTurkeys")) {
                        ConfigFileHashMap.put(miniGameName + freeOrPaid + "maxNumberOfTurkeys", freeAndPaidJSONObject.getInt("maxNumberOfTurkeys"));
                    }
                }
                // Read after both free and paid passes and required for every game. Its keys have
                // no Free or Paid segment, e.g. "bingo55playAgainInfocost".
                playAgainInfoJSONObject = tempMiniGamesJSONObject.getJSONObject("playAgainInfo");
                if (playAgainInfoJSONObject.has("cost"))
                    ConfigFileHashMap.put(miniGameName + "playAgainInfocost", playAgainInfoJSONObject.getJSONArray("cost"));

                if (playAgainInfoJSONObject.has("betValues")) {
                    // Each array element gets its own indexed key instead of one array entry. For
                    // example, bet values [10, 20, 50] become "...playAgainInfobetValues0" -> 10,
                    // "...1" -> 20 and "...2" -> 50.
                    JSONArray tempJSONObject = playAgainInfoJSONObject.getJSONArray("betValues");
                    for (int k = 0; k < tempJSONObject.length(); ++k)
                        ConfigFileHashMap.put(miniGameName + "playAgainInfobetValues" + k, tempJSONObject.get(k));
                }
                // Here "numberOfRounds" is stored as a JSONArray, unlike the int stored under the
                // Free and Paid "numberOfRounds" keys.
                if (playAgainInfoJSONObject.has("numberOfRounds"))
                    ConfigFileHashMap.put(miniGameName + "playAgainInfonumberOfRounds", playAgainInfoJSONObject.getJSONArray("numberOfRounds"));
            }
            return ConfigFileHashMap;
        } catch (JSONException e) {
            // The error is only logged and null is returned, which setConfigFileHashMap then
            // stores in the field.
            e.printStackTrace();
            Log.e("MinigameHashMapInfo", "MiniGameHashMapInfo is returning null");
            return null;
        }
    }

    /**
     * This getter will return the whole of the config JSON.
     * @return mConfigJsonString
     */
    public String getmConfigJsonString() {
        return mConfigJsonString;
    }

    /**
     * This method sets the whole of the config JSON to a private variable called mConfigJsonString and then calls the setConfigFileHashMap method.
     * @param mConfigJsonString
     */
    public void setmConfigJsonString(String mConfigJsonString) {
        // The string has to be stored before the rebuild, because populateMiniGamesInfo reads this
        // field rather than taking a parameter.
        this.mConfigJsonString = mConfigJsonString;
        setConfigFileHashMap();
    }

    /**
     * This getter will return the ConfigFileHashMap if it is not null, if it is it will set mConfigJsonString from the UserProfile static class, then call the setConfigFileHashMap method and then return the ConfigFileHashMap.
     *
     * @return ConfigFileHashMap
     */
    public HashMap<String, Object> getConfigFileHashMap() {
        // Lazy rebuild from the string UserProfile holds. If that parse fails the field stays
        // null, so every call re-reads and re-parses the string and this getter can still return
        // null.
        if (ConfigFileHashMap == null) {
            mConfigJsonString = UserProfile.getConfigString();
            setConfigFileHashMap();
        }
        return ConfigFileHashMap;
    }

    /**
     * This setter will call the populateMiniGamesInfo method and this is going to set the returned HashMap to the ConfigFileHashMap variable.
     */
    public void setConfigFileHashMap() {
        // Replaces the previous map unconditionally, so a failed parse discards a map that had
        // been built earlier.
        ConfigFileHashMap = populateMiniGamesInfo();
    }

    /**
     * Reads the video poker probabilities (paid for pro users, free otherwise) into videoPokerPayoutProbabilitiesHashMap.
     */
    public void setVideoPokerPayoutProbabilities(Context context, String jsonString)
    {
        // Only these two games get probability tables; other video poker games in the config are
        // ignored by this method.
        String[] videoPokerGames = {"jacksOrBetter", "deucesWild"};
        try
        {
            // Parses the string passed in, not mConfigJsonString, so the two structures can come
            // from different JSON.
            JSONObject minigamesObject = (new JSONObject(jsonString)).getJSONObject("minigames");
            for (int i = 0; i < videoPokerGames.length; i++)
            {
                // A game absent from the JSON is skipped quietly, unlike populateMiniGamesInfo,
                // which fails when any listed game is missing.
                if (minigamesObject.has(videoPokerGames[i]))
                {
                    ListOfMiniGamesAndVideoPoker listOfMiniGamesAndVideoPoker = MiniGameAndVideoPokerInfoDataManagerSingleton.getMiniGame(videoPokerGames[i]);
                    HashMap<VIDEO_POKER_RESULT, Integer> videoPokerPayoutProbability = new HashMap<>();

                    JSONObject probabilityObection;
                    // Pro users get the paid table and everyone else gets the free one. A missing
                    // "paid", "free" or "probabilities" object throws and stops the loop, but
                    // games already processed keep their entries.
                    if (Utils.getisPro())
                    {
                        probabilityObection = minigamesObject.getJSONObject(videoPokerGames[i]).getJSONObject("paid").getJSONObject("probabilities");
                    }
                    else
                    {
                        probabilityObection = minigamesObject.getJSONObject(videoPokerGames[i]).getJSONObject("free").getJSONObject("probabilities");
                    }

                    // Each JSON key is turned into a hand result by getVideoPokerPayout and paired
                    // with its int value. optInt gives 0 for non-numeric values, and two names
                    // that map to the same result leave whichever was put last.
                    for (Iterator<String> iter = probabilityObection.keys(); iter.hasNext(); )
                    {
                        String payoutName = iter.next();
                        videoPokerPayoutProbability.put(VideoPokerHandEvaluator.getVideoPokerPayout(payoutName), probabilityObection.optInt(payoutName));
                    }
                    // Replaces any table stored earlier for this game, so calling again with a
                    // different pro state switches the table.
                    videoPokerPayoutProbabilitiesHashMap.put(listOfMiniGamesAndVideoPoker, videoPokerPayoutProbability);
                }
            }
        }
        catch (JSONException e)
        {
            // The failure is only printed, so callers get no signal and the map keeps whatever it
            // held before.
            e.printStackTrace();
        }
    }

    /**
     * Returns the live map itself, so changes made by callers are visible to this singleton.
     */
    public  HashMap<ListOfMiniGamesAndVideoPoker, HashMap<VIDEO_POKER_RESULT, Integer>> getVideoPokerPayoutProbabilitiesHashMap()
    {
        return videoPokerPayoutProbabilitiesHashMap;
    }

    public void setVideoPokerPayoutProbabilitiesHashMap(HashMap<ListOfMiniGamesAndVideoPoker, HashMap<VIDEO_POKER_RESULT, Integer>> videoPokerPayoutProbabilitiesHashMap)
    {
        // Swaps in the caller's map; later setVideoPokerPayoutProbabilities calls write into that
        // map, and a null here would make those calls throw NullPointerException at put.
        this.videoPokerPayoutProbabilitiesHashMap = videoPokerPayoutProbabilitiesHashMap;
    }
}
