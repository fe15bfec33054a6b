/*
 * Builds the settings for one video poker game from a shared config hash map: the pay table rows,
 * a multiplier lookup by hand name, the round timer, the bet values and the XP event. Config keys
 * are made by joining a game prefix ("jacksOrBetter" or "deucesWild"), the free/paid word and a
 * setting name, so the getters depend on both mMiniGameTypeType and mFreeOrPaidString. Callers set
 * the game with setmMiniGameTypeType, which also sets the evaluator type, and call
 * setmFreeOrPaidString before reading. Most getters rebuild and overwrite their backing field on
 * every call, so a value stored through the matching setter is replaced by the next get.
 */
package com.zenrarel.SlotMachine.videopoker;

import com.zenrarel.SlotMachine.ConfigSingleton;
import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.lobby.mainlobby.MainActivityInterfaceAdapter;
import com.zenrarel.SlotMachine.lobby.sublobby.MiniGameAndVideoPokerInfoDataManagerSingleton;
import com.zenrarel.SlotMachine.minigames.minigamemanager.MiniGameAndSlotsHashMapSingleton;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

import static com.zenrarel.SlotMachine.lobby.sublobby.MiniGameAndVideoPokerInfoDataManagerSingleton.ListOfMiniGamesAndVideoPoker.DEUCES_WILD;
import static com.zenrarel.SlotMachine.lobby.sublobby.MiniGameAndVideoPokerInfoDataManagerSingleton.ListOfMiniGamesAndVideoPoker.JACKS_OR_BETTER;

/**
 * Holds no config itself; each getter reads the singleton's config map when it is called, so
 * config loaded later is picked up without rebuilding this object.
 */
public class VideoPokerDataModel {

    /**
     * Evaluator type, kept in step with mMiniGameTypeType by its setter; setmVideoPokerXpType
     * reads it.
     */
    private VideoPokerHandEvaluator.VIDEO_POKER_TYPE mVideoPokerType;
    /**
     * Lobby game id that every getter branches on; any value other than JACKS_OR_BETTER or
     * DEUCES_WILD makes the getters return empty or stale results.
     */
    private MiniGameAndVideoPokerInfoDataManagerSingleton.ListOfMiniGamesAndVideoPoker mMiniGameTypeType;
    /**
     * Holds the list from the last getmVideoPokerPayTableItemsArrayList call; that getter replaces
     * it each time.
     */
    private ArrayList<VideoPokerPayTableItem> mVideoPokerPayTableItemsArrayList;
    /**
     * Holds the multiplier map from the last getmVideoPokerPayTableItemHashMap call, keyed by
     * VIDEO_POKER_RESULT names.
     */
    private HashMap<String, Integer> mVideoPokerPayTableItemHashMap;
    /**
     * Keeps its last value when the game type matches neither branch in getmNumberOfSeconds, which
     * then returns this value, or 0 if nothing was ever stored.
     */
    private int mNumberOfSeconds;
    /**
     * Bet values from the last getmVideoPokerPayoutArrayList call, in the JSON array's order.
     */
    private ArrayList<Integer> mVideoPokerPayoutArrayList;
    /**
     * Middle part of most config keys; it stays "Paid" until setmFreeOrPaidString runs, so for
     * example the timer key reads "jacksOrBetterPaidnumberOfSeconds" by default.
     */
    private String mFreeOrPaidString = "Paid";
    /**
     * Stays null until setmVideoPokerXpType runs, and also if the evaluator type is neither of the
     * two handled values.
     */
    private ConfigSingleton.EventsForXP mVideoPokerXpType;

    /**
     * Takes the current free/paid mode from the singleton. The word is stored, not looked up
     * again, so this must be called again if the mode changes. Any mode other than freeMiniGame
     * maps to "Paid".
     */
    public void setmFreeOrPaidString() {
        if (MiniGameAndSlotsHashMapSingleton.getInstance().getFreeOrPaidMiniGame() == MiniGameAndSlotsHashMapSingleton.typeOfMiniGame.freeMiniGame) {
            mFreeOrPaidString = "Free";
        } else {
            mFreeOrPaidString = "Paid";
        }
    }

    public VideoPokerHandEvaluator.VIDEO_POKER_TYPE getmVideoPokerType() {
        return mVideoPokerType;
    }

    public void setmVideoPokerType(VideoPokerHandEvaluator.VIDEO_POKER_TYPE mVideoPokerType) {
        this.mVideoPokerType = mVideoPokerType;
    }

    public MiniGameAndVideoPokerInfoDataManagerSingleton.ListOfMiniGamesAndVideoPoker getmMiniGameTypeType() {
        return mMiniGameTypeType;
    }

    /**
     * Setting the lobby id also sets the evaluator type, so the two fields agree. Any other id
     * leaves mVideoPokerType as it was.
     */
    public void setmMiniGameTypeType(MiniGameAndVideoPokerInfoDataManagerSingleton.ListOfMiniGamesAndVideoPoker mMiniGameTypeType) {
        this.mMiniGameTypeType = mMiniGameTypeType;

        if (mMiniGameTypeType == JACKS_OR_BETTER) {
            setmVideoPokerType(VideoPokerHandEvaluator.VIDEO_POKER_TYPE.JACKS_OR_BETTER);
        } else if (mMiniGameTypeType == DEUCES_WILD) {
            setmVideoPokerType(VideoPokerHandEvaluator.VIDEO_POKER_TYPE.DEUCES_WILD);
        }
    }

    /**
     * Builds a new list on each call, in the fixed order written below, from royal flush down to
     * the lowest paying hand: 9 rows for Jacks or Better, 10 for Deuces Wild, or an empty list for
     * any other type. Each row holds the result name, its drawable, the multiplier from config and
     * false. A missing key gives a null multiplier, and a value stored in the map as a type other
     * than Integer makes the cast throw ClassCastException.
     */
    public ArrayList<VideoPokerPayTableItem> getmVideoPokerPayTableItemsArrayList() {
        mVideoPokerPayTableItemsArrayList = new ArrayList<>();

        if (mMiniGameTypeType == JACKS_OR_BETTER) {
            // With the mode set to free, this key reads
            // "jacksOrBetterFreepayoutMultipliersroyalFlush"; the other rows differ only in the
            // last part.
            mVideoPokerPayTableItemsArrayList.add(new VideoPokerPayTableItem(VideoPokerHandEvaluator.VIDEO_POKER_RESULT.ROYAL_FLUSH.toString(), R.drawable.minigame_video_poker_payout_royal_flush, (Integer) MiniGameAndSlotsHashMapSingleton.getInstance().getConfigFileHashMap().get("jacksOrBetter" + mFreeOrPaidString + "payoutMultipliersroyalFlush"), false));
            mVideoPokerPayTableItemsArrayList.add(new VideoPokerPayTableItem(VideoPokerHandEvaluator.VIDEO_POKER_RESULT.STRAIGHT_FLUSH.toString(), R.drawable.minigame_video_poker_payout_straight_flush, (Integer) MiniGameAndSlotsHashMapSingleton.getInstance().getConfigFileHashMap().get("jacksOrBetter" + mFreeOrPaidString + "payoutMultipliersstraightFlush"), false));
            mVideoPokerPayTableItemsArrayList.add(new VideoPokerPayTableItem(VideoPokerHandEvaluator.VIDEO_POKER_RESULT.FOUR_OF_A_KIND.toString(), R.drawable.minigame_video_poker_payout_four_of_a_kind, (Integer) MiniGameAndSlotsHashMapSingleton.getInstance().getConfigFileHashMap().get("jacksOrBetter" + mFreeOrPaidString + "payoutMultipliersfourOfAKind"), false));
            mVideoPokerPayTableItemsArrayList.add(new VideoPokerPayTableItem(VideoPokerHandEvaluator.VIDEO_POKER_RESULT.FULL_HOUSE.toString(), R.drawable.minigame_video_poker_payout_full_house, (Integer) MiniGameAndSlotsHashMapSingleton.getInstance().getConfigFileHashMap().get("jacksOrBetter" + mFreeOrPaidString + "payoutMultipliersfullHouse"), false));
            mVideoPokerPayTableItemsArrayList.add(new VideoPokerPayTableItem(VideoPokerHandEvaluator.VIDEO_POKER_RESULT.FLUSH.toString(), R.drawable.minigame_video_poker_payout_flush, (Integer) MiniGameAndSlotsHashMapSingleton.getInstance().getConfigFileHashMap().get("jacksOrBetter" + mFreeOrPaidString + "payoutMultipliersflush"), false));
            mVideoPokerPayTableItemsArrayList.add(new VideoPokerPayTableItem(VideoPokerHandEvaluator.VIDEO_POKER_RESULT.STRAIGHT.toString(), R.drawable.minigame_video_poker_payout_straight, (Integer) MiniGameAndSlotsHashMapSingleton.getInstance().getConfigFileHashMap().get("jacksOrBetter" + mFreeOrPaidString + "payoutMultipliersstraight"), false));
            mVideoPokerPayTableItemsArrayList.add(new VideoPokerPayTableItem(VideoPokerHandEvaluator.VIDEO_POKER_RESULT.THREE_OF_A_KIND.toString(), R.drawable.minigame_video_poker_payout_three_of_a_kind, (Integer) MiniGameAndSlotsHashMapSingleton.getInstance().getConfigFileHashMap().get("jacksOrBetter" + mFreeOrPaidString + "payoutMultipliersthreeOfAKind"), false));
            mVideoPokerPayTableItemsArrayList.add(new VideoPokerPayTableItem(VideoPokerHandEvaluator.VIDEO_POKER_RESULT.TWO_PAIRS.toString(), R.drawable.minigame_video_poker_payout_two_pairs, (Integer) MiniGameAndSlotsHashMapSingleton.getInstance().getConfigFileHashMap().get("jacksOrBetter" + mFreeOrPaidString + "payoutMultiplierstwoPairs"), false));
            mVideoPokerPayTableItemsArrayList.add(new VideoPokerPayTableItem(VideoPokerHandEvaluator.VIDEO_POKER_RESULT.JACKS_OR_BETTER.toString(), R.drawable.minigame_video_poker_payout_jacks_or_better, (Integer) MiniGameAndSlotsHashMapSingleton.getInstance().getConfigFileHashMap().get("jacksOrBetter" + mFreeOrPaidString + "payoutMultipliersjacksOrBetter"), false));
        } else if (mMiniGameTypeType == DEUCES_WILD) {
            // The Deuces Wild table adds the wild-card hands (four wilds, royal flush with wild,
            // five of a kind) and has no two pairs or jacks-or-better row.
            mVideoPokerPayTableItemsArrayList.add(new VideoPokerPayTableItem(VideoPokerHandEvaluator.VIDEO_POKER_RESULT.ROYAL_FLUSH.toString(), R.drawable.minigame_video_poker_payout_royal_flush, (Integer) MiniGameAndSlotsHashMapSingleton.getInstance().getConfigFileHashMap().get("deucesWild" + mFreeOrPaidString + "payoutMultipliersroyalFlush"), false));
            mVideoPokerPayTableItemsArrayList.add(new VideoPokerPayTableItem(VideoPokerHandEvaluator.VIDEO_POKER_RESULT.FOUR_WILDS.toString(), R.drawable.minigame_video_poker_payout_four_wilds, (Integer) MiniGameAndSlotsHashMapSingleton.getInstance().getConfigFileHashMap().get("deucesWild" + mFreeOrPaidString + "payoutMultipliersfourWilds"), false));
            mVideoPokerPayTableItemsArrayList.add(new VideoPokerPayTableItem(VideoPokerHandEvaluator.VIDEO_POKER_RESULT.ROYAL_FLUSH_WITH_WILD.toString(), R.drawable.minigame_video_poker_payout_royal_flush_with_wild , (Integer) MiniGameAndSlotsHashMapSingleton.getInstance().getConfigFileHashMap().get("deucesWild" + mFreeOrPaidString + "payoutMultipliersroyalFlushWithWild"), false));
            mVideoPokerPayTableItemsArrayList.add(new VideoPokerPayTableItem(VideoPokerHandEvaluator.VIDEO_POKER_RESULT.FIVE_OF_A_KIND.toString(), R.drawable.minigame_video_poker_payout_five_of_a_kind, (Integer) MiniGameAndSlotsHashMapSingleton.getInstance().getConfigFileHashMap().get("deucesWild" + mFreeOrPaidString + "payoutMultipliersfiveOfAKind"), false));
            mVideoPokerPayTableItemsArrayList.add(new VideoPokerPayTableItem(VideoPokerHandEvaluator.VIDEO_POKER_RESULT.STRAIGHT_FLUSH.toString(), R.drawable.minigame_video_poker_payout_straight_flush, (Integer) MiniGameAndSlotsHashMapSingleton.getInstance().getConfigFileHashMap().get("deucesWild" + mFreeOrPaidString + "payoutMultipliersstraightFlush"), false));
            mVideoPokerPayTableItemsArrayList.add(new VideoPokerPayTableItem(VideoPokerHandEvaluator.VIDEO_POKER_RESULT.FOUR_OF_A_KIND.toString(), R.drawable.minigame_video_poker_payout_four_of_a_kind, (Integer) MiniGameAndSlotsHashMapSingleton.getInstance().getConfigFileHashMap().get("deucesWild" + mFreeOrPaidString + "payoutMultipliersfourOfAKind"), false));
            mVideoPokerPayTableItemsArrayList.add(new VideoPokerPayTableItem(VideoPokerHandEvaluator.VIDEO_POKER_RESULT.FULL_HOUSE.toString(), R.drawable.minigame_video_poker_payout_full_house, (Integer) MiniGameAndSlotsHashMapSingleton.getInstance().getConfigFileHashMap().get("deucesWild" + mFreeOrPaidString + "payoutMultipliersfullHouse"), false));
            mVideoPokerPayTableItemsArrayList.add(new VideoPokerPayTableItem(VideoPokerHandEvaluator.VIDEO_POKER_RESULT.FLUSH.toString(), R.drawable.minigame_video_poker_payout_flush, (Integer) MiniGameAndSlotsHashMapSingleton.getInstance().getConfigFileHashMap().get("deucesWild" + mFreeOrPaidString + "payoutMultipliersflush"), false));
            mVideoPokerPayTableItemsArrayList.add(new VideoPokerPayTableItem(VideoPokerHandEvaluator.VIDEO_POKER_RESULT.STRAIGHT.toString(), R.drawable.minigame_video_poker_payout_straight, (Integer) MiniGameAndSlotsHashMapSingleton.getInstance().getConfigFileHashMap().get("deucesWild" + mFreeOrPaidString + "payoutMultipliersstraight"), false));
            mVideoPokerPayTableItemsArrayList.add(new VideoPokerPayTableItem(VideoPokerHandEvaluator.VIDEO_POKER_RESULT.THREE_OF_A_KIND.toString(), R.drawable.minigame_video_poker_payout_three_of_a_kind, (Integer) MiniGameAndSlotsHashMapSingleton.getInstance().getConfigFileHashMap().get("deucesWild" + mFreeOrPaidString + "payoutMultipliersthreeOfAKind"), false));
        }


        return mVideoPokerPayTableItemsArrayList;
    }

    /**
     * Stores the list, but the next get rebuilds it from config and discards it.
     */
    public void setmVideoPokerPayTableItemsArrayList(ArrayList<VideoPokerPayTableItem> mVideoPokerPayTableItemsArrayList) {
        this.mVideoPokerPayTableItemsArrayList = mVideoPokerPayTableItemsArrayList;
    }

    /**
     * Returns a new lookup from result name to multiplier. Unlike the display list, it includes
     * NO_COMBINATION, so a losing hand also finds an entry: 10 entries for Jacks or Better and 11
     * for Deuces Wild. Because HashMap order is not kept, the order of the put calls does not
     * matter. A key missing from config is stored with a null value rather than left out.
     */
    public HashMap<String, Integer> getmVideoPokerPayTableItemHashMap() {
        mVideoPokerPayTableItemHashMap = new HashMap<>();

        if (mMiniGameTypeType == JACKS_OR_BETTER) {
            // The losing-hand multiplier is read from config like every other entry, so a losing
            // hand pays whatever that config value says.
            mVideoPokerPayTableItemHashMap.put(VideoPokerHandEvaluator.VIDEO_POKER_RESULT.NO_COMBINATION.toString(), (Integer) MiniGameAndSlotsHashMapSingleton.getInstance().getConfigFileHashMap().get("jacksOrBetter" + mFreeOrPaidString + "payoutMultipliersnoCombination"));
            mVideoPokerPayTableItemHashMap.put(VideoPokerHandEvaluator.VIDEO_POKER_RESULT.FLUSH.toString(), (Integer) MiniGameAndSlotsHashMapSingleton.getInstance().getConfigFileHashMap().get("jacksOrBetter" + mFreeOrPaidString + "payoutMultipliersflush"));
            mVideoPokerPayTableItemHashMap.put(VideoPokerHandEvaluator.VIDEO_POKER_RESULT.FOUR_OF_A_KIND.toString(), (Integer) MiniGameAndSlotsHashMapSingleton.getInstance().getConfigFileHashMap().get("jacksOrBetter" + mFreeOrPaidString + "payoutMultipliersfourOfAKind"));
            mVideoPokerPayTableItemHashMap.put(VideoPokerHandEvaluator.VIDEO_POKER_RESULT.FULL_HOUSE.toString(), (Integer) MiniGameAndSlotsHashMapSingleton.getInstance().getConfigFileHashMap().get("jacksOrBetter" + mFreeOrPaidString + "payoutMultipliersfullHouse"));
            mVideoPokerPayTableItemHashMap.put(VideoPokerHandEvaluator.VIDEO_POKER_RESULT.JACKS_OR_BETTER.toString(), (Integer) MiniGameAndSlotsHashMapSingleton.getInstance().getConfigFileHashMap().get("jacksOrBetter" + mFreeOrPaidString + "payoutMultipliersjacksOrBetter"));
            mVideoPokerPayTableItemHashMap.put(VideoPokerHandEvaluator.VIDEO_POKER_RESULT.ROYAL_FLUSH.toString(), (Integer) MiniGameAndSlotsHashMapSingleton.getInstance().getConfigFileHashMap().get("jacksOrBetter" + mFreeOrPaidString + "payoutMultipliersroyalFlush"));
            mVideoPokerPayTableItemHashMap.put(VideoPokerHandEvaluator.VIDEO_POKER_RESULT.STRAIGHT.toString(), (Integer) MiniGameAndSlotsHashMapSingleton.getInstance().getConfigFileHashMap().get("jacksOrBetter" + mFreeOrPaidString + "payoutMultipliersstraight"));
            mVideoPokerPayTableItemHashMap.put(VideoPokerHandEvaluator.VIDEO_POKER_RESULT.STRAIGHT_FLUSH.toString(), (Integer) MiniGameAndSlotsHashMapSingleton.getInstance().getConfigFileHashMap().get("jacksOrBetter" + mFreeOrPaidString + "payoutMultipliersstraightFlush"));
            mVideoPokerPayTableItemHashMap.put(VideoPokerHandEvaluator.VIDEO_POKER_RESULT.THREE_OF_A_KIND.toString(), (Integer) MiniGameAndSlotsHashMapSingleton.getInstance().getConfigFileHashMap().get("jacksOrBetter" + mFreeOrPaidString + "payoutMultipliersthreeOfAKind"));
            mVideoPokerPayTableItemHashMap.put(VideoPokerHandEvaluator.VIDEO_POKER_RESULT.TWO_PAIRS.toString(), (Integer) MiniGameAndSlotsHashMapSingleton.getInstance().getConfigFileHashMap().get("jacksOrBetter" + mFreeOrPaidString + "payoutMultiplierstwoPairs"));
        } else if (mMiniGameTypeType == DEUCES_WILD) {
            // Deuces Wild uses the same key pattern with the "deucesWild" prefix and has no
            // TWO_PAIRS or JACKS_OR_BETTER entries.
            mVideoPokerPayTableItemHashMap.put(VideoPokerHandEvaluator.VIDEO_POKER_RESULT.NO_COMBINATION.toString(), (Integer) MiniGameAndSlotsHashMapSingleton.getInstance().getConfigFileHashMap().get("deucesWild" + mFreeOrPaidString + "payoutMultipliersnoCombination"));
            mVideoPokerPayTableItemHashMap.put(VideoPokerHandEvaluator.VIDEO_POKER_RESULT.FLUSH.toString(), (Integer) MiniGameAndSlotsHashMapSingleton.getInstance().getConfigFileHashMap().get("deucesWild" + mFreeOrPaidString + "payoutMultipliersflush"));
            mVideoPokerPayTableItemHashMap.put(VideoPokerHandEvaluator.VIDEO_POKER_RESULT.FOUR_OF_A_KIND.toString(), (Integer) MiniGameAndSlotsHashMapSingleton.getInstance().getConfigFileHashMap().get("deucesWild" + mFreeOrPaidString + "payoutMultipliersfourOfAKind"));
            mVideoPokerPayTableItemHashMap.put(VideoPokerHandEvaluator.VIDEO_POKER_RESULT.FOUR_WILDS.toString(), (Integer) MiniGameAndSlotsHashMapSingleton.getInstance().getConfigFileHashMap().get("deucesWild" + mFreeOrPaidString + "payoutMultipliersfourWilds"));
            mVideoPokerPayTableItemHashMap.put(VideoPokerHandEvaluator.VIDEO_POKER_RESULT.FIVE_OF_A_KIND.toString(), (Integer) MiniGameAndSlotsHashMapSingleton.getInstance().getConfigFileHashMap().get("deucesWild" + mFreeOrPaidString + "payoutMultipliersfiveOfAKind"));
            mVideoPokerPayTableItemHashMap.put(VideoPokerHandEvaluator.VIDEO_POKER_RESULT.FULL_HOUSE.toString(), (Integer) MiniGameAndSlotsHashMapSingleton.getInstance().getConfigFileHashMap().get("deucesWild" + mFreeOrPaidString + "payoutMultipliersfullHouse"));
            mVideoPokerPayTableItemHashMap.put(VideoPokerHandEvaluator.VIDEO_POKER_RESULT.ROYAL_FLUSH.toString(), (Integer) MiniGameAndSlotsHashMapSingleton.getInstance().getConfigFileHashMap().get("deucesWild" + mFreeOrPaidString + "payoutMultipliersroyalFlush"));
            mVideoPokerPayTableItemHashMap.put(VideoPokerHandEvaluator.VIDEO_POKER_RESULT.ROYAL_FLUSH_WITH_WILD.toString(), (Integer) MiniGameAndSlotsHashMapSingleton.getInstance().getConfigFileHashMap().get("deucesWild" + mFreeOrPaidString + "payoutMultipliersroyalFlushWithWild"));
            mVideoPokerPayTableItemHashMap.put(VideoPokerHandEvaluator.VIDEO_POKER_RESULT.STRAIGHT.toString(), (Integer) MiniGameAndSlotsHashMapSingleton.getInstance().getConfigFileHashMap().get("deucesWild" + mFreeOrPaidString + "payoutMultipliersstraight"));
            mVideoPokerPayTableItemHashMap.put(VideoPokerHandEvaluator.VIDEO_POKER_RESULT.STRAIGHT_FLUSH.toString(), (Integer) MiniGameAndSlotsHashMapSingleton.getInstance().getConfigFileHashMap().get("deucesWild" + mFreeOrPaidString + "payoutMultipliersstraightFlush"));
            mVideoPokerPayTableItemHashMap.put(VideoPokerHandEvaluator.VIDEO_POKER_RESULT.THREE_OF_A_KIND.toString(), (Integer) MiniGameAndSlotsHashMapSingleton.getInstance().getConfigFileHashMap().get("deucesWild" + mFreeOrPaidString + "payoutMultipliersthreeOfAKind"));
        }
        return mVideoPokerPayTableItemHashMap;
    }

    /**
     * Stores the map, but the next get rebuilds it from config and discards it.
     */
    public void setmVideoPokerPayTableItemHashMap(HashMap<String, Integer> mVideoPokerPayTableItemHashMap) {
        this.mVideoPokerPayTableItemHashMap = mVideoPokerPayTableItemHashMap;
    }

    /**
     * Reads the round length for the current game and mode, for example
     * "deucesWildFreenumberOfSeconds". The Integer is unboxed into the int field, so a missing key
     * throws NullPointerException. For any other game type, no read happens and the field is
     * returned unchanged.
     */
    public int getmNumberOfSeconds() {
        if (mMiniGameTypeType == JACKS_OR_BETTER) {
            mNumberOfSeconds = (Integer) MiniGameAndSlotsHashMapSingleton.getInstance().getConfigFileHashMap().get("jacksOrBetter" + mFreeOrPaidString + "numberOfSeconds");
        } else if (mMiniGameTypeType == DEUCES_WILD) {
            mNumberOfSeconds = (Integer) MiniGameAndSlotsHashMapSingleton.getInstance().getConfigFileHashMap().get("deucesWild" + mFreeOrPaidString + "numberOfSeconds");
        }
        return mNumberOfSeconds;
    }

    /**
     * Only lasts until the next get for either handled game type, which reloads the value from
     * config.
     */
    public void setmNumberOfSeconds(int mNumberOfSeconds) {
        this.mNumberOfSeconds = mNumberOfSeconds;
    }

    /**
     * Reads the bet values into a new list. The config key does not use the free/paid word; it
     * ends with the value from getLowerOrHigherCost, for example
     * "jacksOrBetterplayAgainInfobetValues" followed by that value. The entry must be a JSONArray,
     * since the code calls length() on it.
     */
    public ArrayList<Integer> getmVideoPokerPayoutArrayList() {
        mVideoPokerPayoutArrayList = new ArrayList<>();
        if (mMiniGameTypeType == JACKS_OR_BETTER) {
            JSONArray betValuesJSONArray = (JSONArray) MiniGameAndSlotsHashMapSingleton.getInstance().getConfigFileHashMap().get("jacksOrBetter" + "playAgainInfo" + "betValues" + (MainActivityInterfaceAdapter.getInstance().getMainActivityAndMiniGamesInterface().getLowerOrHigherCost()));

            // Copies the values in array order. An element that cannot be read as an int throws
            // JSONException, which is caught and printed, so that element is skipped and the list
            // can end up shorter than the array.
            for (int i = 0; i < betValuesJSONArray.length(); i++) {
                try {
                    mVideoPokerPayoutArrayList.add(betValuesJSONArray.getInt(i));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if (mMiniGameTypeType == DEUCES_WILD) {
            // Same read as the Jacks or Better branch with the "deucesWild" prefix; an empty JSON
            // array gives an empty list.
            JSONArray betValuesJSONArray = (JSONArray) MiniGameAndSlotsHashMapSingleton.getInstance().getConfigFileHashMap().get("deucesWild" + "playAgainInfo" + "betValues" + (MainActivityInterfaceAdapter.getInstance().getMainActivityAndMiniGamesInterface().getLowerOrHigherCost()));

            for (int i = 0; i < betValuesJSONArray.length(); i++) {
                try {
                    mVideoPokerPayoutArrayList.add(betValuesJSONArray.getInt(i));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return mVideoPokerPayoutArrayList;
    }

    /**
     * Replaced by the next get for either handled game type.
     */
    public void setmVideoPokerPayoutArrayList(ArrayList<Integer> mVideoPokerPayoutArrayList) {
        this.mVideoPokerPayoutArrayList = mVideoPokerPayoutArrayList;
    }

    /**
     * Returns the value last set by setmVideoPokerXpType and does not work it out again.
     */
    public ConfigSingleton.EventsForXP getmVideoPokerXpType() {
        return mVideoPokerXpType;
    }

    /**
     * Maps the evaluator type to its XP event. It calls equals on mVideoPokerType, so
     * setmMiniGameTypeType must have set a handled game type first, or this throws
     * NullPointerException. Any other type leaves the XP event unchanged.
     */
    public void setmVideoPokerXpType() {
        if (mVideoPokerType.equals(VideoPokerHandEvaluator.VIDEO_POKER_TYPE.DEUCES_WILD)) {
            mVideoPokerXpType = ConfigSingleton.EventsForXP.deucesWild;
        } else if (mVideoPokerType.equals(VideoPokerHandEvaluator.VIDEO_POKER_TYPE.JACKS_OR_BETTER)) {
            mVideoPokerXpType = ConfigSingleton.EventsForXP.jacksOrBetter;
        }
    }
}
