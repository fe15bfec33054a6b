/*
 * Keeps two fixed game lists, mini games and video poker, and looks games up by key. Costs come
 * from the config map held by MiniGameAndSlotsHashMapSingleton, under the game key followed by
 * "playAgainInfocost"; any missing or unreadable value becomes 0, so a cell always has a number.
 * The two list getters return the shared static lists themselves, while the combined getter builds
 * a fresh list on each call. Coming-soon status is fixed in code, not read from the config.
 */
package com.zenrarel.SlotMachine.lobby.sublobby;

import com.zenrarel.SlotMachine.minigames.minigamemanager.MiniGameAndSlotsHashMapSingleton;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Holds the lists of mini games and video poker games shown in the sub-lobbies, and answers what
 * a game costs and whether it is coming soon.
 */
public class MiniGameAndVideoPokerInfoDataManagerSingleton {

    /**
     * Every mini game and video poker game. The key is the game's name in the config's
     * "minigames" block and in the mini game result intent.
     */
    public enum ListOfMiniGamesAndVideoPoker {
        /**
         * CHRISTMAS_SUPER_SPINNER is in neither list below, so it appears in no grid, though
         * getMiniGame still resolves its key.
         */
        TURKEY_SMASH("turkeySmash", "Turkey Smash"),
        SUPER_DERBY("superDerby", "Super Derby"),
        SUPER_SPINNER("superSpinner", "Super Spinner"),
        CHRISTMAS_SUPER_SPINNER("christmasSuperSpinner", "Christmas Super Spinner"),
        LUCKY_POT_OF_GOLD("luckyPotOfGold", "Lucky Pot Of Gold"),
        MAGIC_CARD("magicCard", "Magic Card"),
        CASINO_WAR("casinoWar", "Casino War"),
        BINGO_55("bingo55", "Bingo 55"),
        JACKS_OR_BETTER("jacksOrBetter", "Jacks Or Better"),
        DEUCES_WILD("deucesWild", "Deuces Wild"),
        TENS_OR_BETTER("tensOrBetter", "Tens Or Better"),
        JOKER_POKER("jokerPoker", "Joker Poker"),
        BONUS_POKER("bonusPoker", "Bonus Poker");

        private final String mKey;
        private final String mName;

        ListOfMiniGamesAndVideoPoker(String key, String name) {
            this.mKey = key;
            this.mName = name;
        }

        public String getKey() {
            return mKey;
        }

        public String getName() {
            return mName;
        }
    }

    /**
     * The order here is the order of the mini game grid; the getter returns this same object, so a
     * caller that changes it changes it for every reader.
     */
    private static final ArrayList<ListOfMiniGamesAndVideoPoker> mMiniGameDataItemArrayList = new ArrayList<>(Arrays.asList(
            ListOfMiniGamesAndVideoPoker.TURKEY_SMASH, ListOfMiniGamesAndVideoPoker.SUPER_DERBY,
            ListOfMiniGamesAndVideoPoker.SUPER_SPINNER, ListOfMiniGamesAndVideoPoker.LUCKY_POT_OF_GOLD,
            ListOfMiniGamesAndVideoPoker.MAGIC_CARD, ListOfMiniGamesAndVideoPoker.CASINO_WAR,
            ListOfMiniGamesAndVideoPoker.BINGO_55));

    private static final ArrayList<ListOfMiniGamesAndVideoPoker> mVideoPokerGameDataItemArrayList = new ArrayList<>(Arrays.asList(
            ListOfMiniGamesAndVideoPoker.JACKS_OR_BETTER, ListOfMiniGamesAndVideoPoker.DEUCES_WILD,
            ListOfMiniGamesAndVideoPoker.TENS_OR_BETTER, ListOfMiniGamesAndVideoPoker.JOKER_POKER,
            ListOfMiniGamesAndVideoPoker.BONUS_POKER));

    private MiniGameAndVideoPokerInfoDataManagerSingleton() {
    }

    public static ArrayList<ListOfMiniGamesAndVideoPoker> getMiniGameDataItemArrayList() {
        return mMiniGameDataItemArrayList;
    }

    public static ArrayList<ListOfMiniGamesAndVideoPoker> getVideoPokerGameDataItemArrayList() {
        return mVideoPokerGameDataItemArrayList;
    }

    /**
     * Mini games first, then video poker, as the combined grid shows them.
     */
    public static ArrayList<ListOfMiniGamesAndVideoPoker> getMiniGameAndVideoPokerGameDataItemArrayList() {
        // Copies first, so adding the video poker entries leaves the static mini game list
        // untouched; 7 mini games plus 5 video poker games give 12 entries.
        ArrayList<ListOfMiniGamesAndVideoPoker> miniGameAndVideoPokerArrayList = new ArrayList<>(mMiniGameDataItemArrayList);
        miniGameAndVideoPokerArrayList.addAll(mVideoPokerGameDataItemArrayList);
        return miniGameAndVideoPokerArrayList;
    }

    /**
     * Returns the game whose key is given, or null when no game has that key.
     */
    public static ListOfMiniGamesAndVideoPoker getMiniGame(String key) {
        // Scans all thirteen constants, including those in neither list; a null key matches
        // nothing, since equals(null) is false, and yields null.
        for (ListOfMiniGamesAndVideoPoker miniGame : ListOfMiniGamesAndVideoPoker.values()) {
            if (miniGame.getKey().equals(key)) {
                return miniGame;
            }
        }
        return null;
    }

    /**
     * The lowest entry of the game's playAgainInfo cost in the config, or 0 when the config has
     * none.
     */
    public static int getCostOfPlayingMiniGame(ListOfMiniGamesAndVideoPoker miniGame) {
        HashMap configFileHashMap = MiniGameAndSlotsHashMapSingleton.getInstance().getConfigFileHashMap();
        if (configFileHashMap == null) {
            return 0;
        }
        // The map is raw, so a stored value that is not a JSONArray throws ClassCastException; for
        // Casino War the key looked up is "casinoWarplayAgainInfocost".
        JSONArray costArray = (JSONArray) configFileHashMap.get(miniGame.getKey() + "playAgainInfocost");
        if (costArray == null || costArray.length() == 0) {
            return 0;
        }
        try {
            // Takes the entry at index 0 only; a first entry that is not a number throws
            // JSONException, which is logged and gives 0.
            return costArray.getInt(0);
        } catch (JSONException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * The video poker variants whose hands the game screen does not evaluate yet (only Jacks or
     * Better and Deuces Wild have payouts there) are shown as coming soon.
     */
    public static boolean getIsMiniGameComingSoon(ListOfMiniGamesAndVideoPoker miniGame) {
        // Enum constants compare by reference; every mini game and the Jacks Or Better and Deuces
        // Wild variants give false.
        return miniGame == ListOfMiniGamesAndVideoPoker.TENS_OR_BETTER
                || miniGame == ListOfMiniGamesAndVideoPoker.JOKER_POKER
                || miniGame == ListOfMiniGamesAndVideoPoker.BONUS_POKER;
    }
}
