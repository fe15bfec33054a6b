/*
 * Prepares the data behind the Lucky Pot of Gold grid: a fixed 4 by 3 layout, round and pair
 * counts and chip and coin value lists from the shared config map, and a pool of payout items
 * drawn from those lists. The constructor sets the Free or Paid prefix first, because every config
 * key is "luckyPotOfGold" + prefix + name. It loads the pair counts and both value lists before
 * setmPayoutValueSet, which uses all four. The not-traversed and traversed lists start empty and
 * are filled only through the add methods or replaced by their setters.
 */
package com.zenrarel.SlotMachine.minigames.luckypotofgold;

import com.zenrarel.SlotMachine.minigames.minigamemanager.MiniGameAndSlotsHashMapSingleton;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;

public class LPOGDataModel {
    private int mNoOfRows;
    private int mNoOfColumns;

    private int mPotValueInChips;
    private int mPotValueInCoins;
    private int mNoOfRounds;
    private int mNoOfChipsPair;
    private int mNoOfCoinsPair;

    /**
     * One Random instance is used both to build the payout set and by getRandomPayoutValue.
     */
    private Random r = new Random();
    private ArrayList<Integer> mPayoutValueSetOfChips = new ArrayList<>();
    private ArrayList<Integer> mPayoutValueSetOfCoins = new ArrayList<>();
    private ArrayList<LPOGDataItem> mPayoutValueSet = new ArrayList<>();

    private String mTypeOfPotContent;
    private ArrayList<LPOGDataItem> mLPOGItemNotTraversedList = new ArrayList<>();
    private ArrayList<LPOGDataItem> mLPOGItemTraversedList = new ArrayList<>();

    private String mFreeOrPaidString = "Paid";

    /**
     * These arrays are kept after loading so that setmPayoutValueSet can use their lengths as
     * random bounds.
     */
    JSONArray mChipsPayoutValuesJSONArray;
    JSONArray mCoinsPayoutValuesJSONArray;


    public LPOGDataModel() throws JSONException {
        // Must stay first, because every config key below uses the prefix.
        setmFreeOrPaidString();
        setmNoOfColumns();
        setmNoOfRows();
        setmNoOfRounds();
        setPotValueInChips();
        setPotValueInCoins();
        setmTypeOfPotContent();
        setmNoOfChipsPair();
        setmNoOfCoinsPair();
        setmPayoutValueSetOfChips();
        setmPayoutValueSetOfCoins();
        setmPayoutValueSet();
    }

    public void setmFreeOrPaidString() {
        if (MiniGameAndSlotsHashMapSingleton.getInstance().getFreeOrPaidMiniGame() == MiniGameAndSlotsHashMapSingleton.typeOfMiniGame.freeMiniGame) {
            mFreeOrPaidString = "Free";
        } else {
            mFreeOrPaidString = "Paid";
        }
    }

    public void setmPayoutValueSet() {
        // Adds mNoOfChipsPair chip items. The bound (length - 1) + 1 equals length, so any chips
        // value can be picked; for example, a six-entry array gives nextInt(6) and indices 0 to 5.
        // An empty array makes nextInt throw IllegalArgumentException.
        for (int i = 1; i <= mNoOfChipsPair; i++) {
            LPOGDataItem mLPOGItem = new LPOGDataItem();
            mLPOGItem.setmPayoutValue(mPayoutValueSetOfChips.get(r.nextInt((mChipsPayoutValuesJSONArray.length() - 1) + 1)));
            mLPOGItem.setmWinningsType(LPOGDataItem.WinningsType.CHIPS);
            mPayoutValueSet.add(mLPOGItem);
        }

        for (int j = 1; j <= mNoOfCoinsPair; j++) {
            LPOGDataItem mLpogItem = new LPOGDataItem();
            // The bound (length - 1 - 3) + 4 also reduces to length, so any coins value can be
            // picked, including the first four.
            mLpogItem.setmPayoutValue(mPayoutValueSetOfCoins.get(r.nextInt((mCoinsPayoutValuesJSONArray.length() - 1 - 3) + 4)));
            mLpogItem.setmWinningsType(LPOGDataItem.WinningsType.COINS);
            mPayoutValueSet.add(mLpogItem);

        }
        // The pot item is appended last with a fixed payout of 5000, independent of
        // mPotValueInChips and mPotValueInCoins. The set therefore holds chip pairs + coin pairs +
        // 1 items, and a second call appends another full batch.
        LPOGDataItem mPotDataItem = new LPOGDataItem();
        mPotDataItem.setmPayoutValue(5000);
        mPotDataItem.setmWinningsType(LPOGDataItem.WinningsType.POT);
        mPayoutValueSet.add(mPotDataItem);

    }

    public void setmPayoutValueSetOfChips() throws JSONException {
        // A missing key leaves null and length() throws NullPointerException, while a value that
        // is not a JSONArray throws ClassCastException.
        mChipsPayoutValuesJSONArray = (JSONArray) MiniGameAndSlotsHashMapSingleton.getInstance().getConfigFileHashMap().get("luckyPotOfGold" + mFreeOrPaidString + "chipsValue");
        ArrayList<Integer> mChipsValue = new ArrayList<>();
        for (int i = 0; i < mChipsPayoutValuesJSONArray.length(); i++)
            mChipsValue.add(mChipsPayoutValuesJSONArray.getInt(i));
        // A fresh list replaces the field, so calling this again does not duplicate entries.
        mPayoutValueSetOfChips = mChipsValue;
    }

    public void setmPayoutValueSetOfCoins() throws JSONException {
        mCoinsPayoutValuesJSONArray = (JSONArray) MiniGameAndSlotsHashMapSingleton.getInstance().getConfigFileHashMap().get("luckyPotOfGold" + mFreeOrPaidString + "coinsValue");
        ArrayList<Integer> mCoinsValue = new ArrayList<>();
        for (int i = 0; i < mCoinsPayoutValuesJSONArray.length(); i++)
            mCoinsValue.add(mCoinsPayoutValuesJSONArray.getInt(i));
        mPayoutValueSetOfCoins = mCoinsValue;
    }

    public void setPotValueInChips() throws JSONException {
        mPotValueInChips = (int) MiniGameAndSlotsHashMapSingleton.getInstance().getConfigFileHashMap().get("luckyPotOfGold" + mFreeOrPaidString + "treasurePotMinimumChipsValue");

    }

    public void setPotValueInCoins() throws JSONException {
        mPotValueInCoins = (int) MiniGameAndSlotsHashMapSingleton.getInstance().getConfigFileHashMap().get("luckyPotOfGold" + mFreeOrPaidString + "treasurePotMinimumCoinsValue");

    }

    public void addLPOGItemNotTraversed(LPOGDataItem mLpogItem) {
        mLPOGItemNotTraversedList.add(mLpogItem);
    }

    public void addLPOGItemTraversed(LPOGDataItem mLpogItem) {
        mLPOGItemTraversedList.add(mLpogItem);
    }

    public ArrayList<LPOGDataItem> getmPayoutValueSet() {
        return mPayoutValueSet;
    }

    public ArrayList<Integer> getmPayoutValueSetOfChips() {
        return mPayoutValueSetOfChips;
    }

    public int getmNoOfCoinsPair() {
        return mNoOfCoinsPair;
    }

    public void setmNoOfCoinsPair() throws JSONException {
        mNoOfCoinsPair = (int) MiniGameAndSlotsHashMapSingleton.getInstance().getConfigFileHashMap().get("luckyPotOfGold" + mFreeOrPaidString + "numberOfCoinPairs");

    }

    public int getmNoOfChipsPair() {
        return mNoOfChipsPair;
    }

    public void setmNoOfChipsPair() throws JSONException {
        mNoOfChipsPair = (int) MiniGameAndSlotsHashMapSingleton.getInstance().getConfigFileHashMap().get("luckyPotOfGold" + mFreeOrPaidString + "numberOfChipPairs");

    }

    public int getmNoOfRows() {
        return mNoOfRows;
    }

    public void setmNoOfRows() throws JSONException {
        // Rows and columns are fixed at 4 by 3, giving 12 cells, whatever the config holds.
        mNoOfRows = 4;
    }

    public int getmNoOfColumns() {
        return mNoOfColumns;
    }

    public void setmNoOfColumns() throws JSONException {
        mNoOfColumns = 3;
    }

    public int getmNoOfRounds() {
        return mNoOfRounds;
    }

    public void setmNoOfRounds() throws JSONException {
        // Unlike the other setters, this one accepts a null map or a missing key and leaves
        // mNoOfRounds unchanged, which is 0 on first construction.
        if (MiniGameAndSlotsHashMapSingleton.getInstance().getConfigFileHashMap() != null)
            if (MiniGameAndSlotsHashMapSingleton.getInstance().getConfigFileHashMap().containsKey("luckyPotOfGold" + mFreeOrPaidString + "numberOfRounds"))
                mNoOfRounds = (int) MiniGameAndSlotsHashMapSingleton.getInstance().getConfigFileHashMap().get("luckyPotOfGold" + mFreeOrPaidString + "numberOfRounds");
    }

    public String getmTypeOfPotContent() {
        return mTypeOfPotContent;
    }

    public void setmTypeOfPotContent() throws JSONException {
        mTypeOfPotContent = "chips";
    }

    public ArrayList<LPOGDataItem> getmLPOGItemNotTraversedList() {
        return mLPOGItemNotTraversedList;
    }

    public void setmLPOGItemNotTraversedList(ArrayList<LPOGDataItem> mLPOGItemNotTraversedList) {
        // Replaces the list reference, so later add and clear calls act on the caller's list.
        this.mLPOGItemNotTraversedList = mLPOGItemNotTraversedList;
    }

    public ArrayList<LPOGDataItem> getmLPOGItemTraversedList() {
        return mLPOGItemTraversedList;
    }

    public void setmLPOGItemTraversedList(ArrayList<LPOGDataItem> mLPOGItemTraversedList) {
        this.mLPOGItemTraversedList = mLPOGItemTraversedList;
    }

    public LPOGDataItem getLPOGItemNotOpened(int position) {
        // The position must be below the list's current size, or ArrayList throws
        // IndexOutOfBoundsException.
        return mLPOGItemNotTraversedList.get(position);
    }

    public LPOGDataItem getLPOGItemOpened(int position) {
        return mLPOGItemTraversedList.get(position);
    }

    public ArrayList<Integer> getmPayoutValueSetOfCoins() {
        return mPayoutValueSetOfCoins;
    }

    public void clearLPOGItemNotOpenedList() {
        mLPOGItemNotTraversedList.clear();
    }

    public void clearLPOGItemOpenedList() {
        mLPOGItemTraversedList.clear();
    }

    public LPOGDataItem getRandomPayoutValue() {
        // The bound (pairs + 1) - 1 + 1 equals the full size of the set, so the pot can be drawn
        // as well. With 3 chip pairs and 2 coin pairs this is nextInt(6), and index 5 is the pot.
        return mPayoutValueSet.get(r.nextInt((mNoOfChipsPair + mNoOfCoinsPair + 1) - 1 + 1));
    }

    public int getLPOGItemOpenedListSize() {
        return mLPOGItemTraversedList.size();
    }

    public int getLPOGItemNotOpenedListSize() {
        return mLPOGItemNotTraversedList.size();
    }

    public int getmPotValueInChips() {
        return mPotValueInChips;
    }

    public int getmPotValueInCoins() {
        return mPotValueInCoins;
    }

}
