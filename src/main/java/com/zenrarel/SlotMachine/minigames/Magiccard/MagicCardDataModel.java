/*
 * Reads the Magic Card mini-game settings from the shared config map and draws a random bet
 * multiplier from them. The constructor first picks "Free" or "Paid" from the singleton's
 * mini-game type. That word is built into the keys for the probability, the multiplier list and
 * the card count, so it must be set before those setters run. Bet values use a different key, one
 * ending in the cost level reported by the main activity interface. getmBetMultiplier then uses
 * the stored probability to choose between the first multiplier and one of the next five.
 */
package com.zenrarel.SlotMachine.minigames.Magiccard;

import com.zenrarel.SlotMachine.lobby.mainlobby.MainActivityInterfaceAdapter;
import com.zenrarel.SlotMachine.minigames.minigamemanager.MiniGameAndSlotsHashMapSingleton;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Class responsible for generating multiplier
 */

public class MagicCardDataModel {
   private int mProbabilty;

    private int mNumberOfRounds;

    private ArrayList<Integer> mBetMultipliersList;
    ArrayList<Integer> mArrayListOfBetMultipliers;

    private ArrayList<Integer> mBetValuesList;
    ArrayList<Integer> mArrayListOfBetValues;

    Random r;
    private String mFreeOrPaidString;

    public MagicCardDataModel() throws JSONException {
        r = new Random();
        mFreeOrPaidString = "Paid";
        // Runs first so the key strings below use the current free or paid mode rather than the
        // "Paid" default.
        setmFreeOrPaidString();
        setmProbabilty();
        setmBetMultipliersList();
        setmBetValuesList();
        setmNumberOfRounds();
    }

   // Set free or paid string
    public void setmFreeOrPaidString(){
        if(MiniGameAndSlotsHashMapSingleton.getInstance().getFreeOrPaidMiniGame() == MiniGameAndSlotsHashMapSingleton.typeOfMiniGame.freeMiniGame){
            mFreeOrPaidString = "Free";
        }
        else{
            mFreeOrPaidString = "Paid";
        }
    }

    // Probability of returning the first multiplier
    public int getmProbabilty() {
        return mProbabilty;
    }

    public void setmProbabilty() throws JSONException {

        // The config value is cast straight to Integer, so a missing key yields null and unboxing
        // it throws.
        this.mProbabilty = (Integer) (MiniGameAndSlotsHashMapSingleton.getInstance().getConfigFileHashMap().get("magicCard" + mFreeOrPaidString + "rewardProbability0Xprobability"));
    }

   // Set number of cards to be scratch
    public int getmNumberOfRounds() {
        return mNumberOfRounds;
    }

    public void setmNumberOfRounds() throws JSONException {

        this.mNumberOfRounds = (Integer) (MiniGameAndSlotsHashMapSingleton.getInstance().getConfigFileHashMap().get("magicCard" + mFreeOrPaidString + "numberOfCards"));
    }

   // Bet values, cost
    public ArrayList<Integer> getmBetValuesList() {
        return mBetValuesList;
    }

    public void setmBetValuesList() throws JSONException {
        JSONArray temp = (JSONArray) MiniGameAndSlotsHashMapSingleton.getInstance().getConfigFileHashMap().get("magicCard" + "playAgainInfobetValues" + MainActivityInterfaceAdapter.getInstance().getMainActivityAndMiniGamesInterface().getLowerOrHigherCost());
        mArrayListOfBetValues = new ArrayList<>();
        // Copies each JSON entry as an int; getInt throws JSONException if an entry is not
        // numeric.
        for(int i=0;i<temp.length();i++){
            mArrayListOfBetValues.add(temp.getInt(i));
        }
        mBetValuesList = mArrayListOfBetValues;
    }

   // Possible Bet multiplier value

    public ArrayList<Integer> getmBetMultipliersList() {
        return mBetMultipliersList;
    }

    public void setmBetMultipliersList() throws JSONException {
        JSONArray temp = (JSONArray) MiniGameAndSlotsHashMapSingleton.getInstance().getConfigFileHashMap().get("magicCard" + mFreeOrPaidString +"betValues");
        mArrayListOfBetMultipliers = new ArrayList<>();
        // Stores the indices 0 through the array's length, not its contents, so an array of length
        // 5 gives [0, 1, 2, 3, 4, 5].
        for(int i=0;i<=temp.length();i++){
            mArrayListOfBetMultipliers.add(i);
        }
        mBetMultipliersList = mArrayListOfBetMultipliers;
    }


    // Generate final Multiplier
    public int getmBetMultiplier() {
        // The else branch reads indices 1 to 5, so the list needs at least six entries, which a
        // config array of length 5 or more provides.
        int num = r.nextInt(100);
        // nextInt(100) gives 0 to 99, so a probability of 30 picks the first multiplier for 31 of
        // the 100 values.
        if(num <= mProbabilty){
            // return the first multiplier
           return mBetMultipliersList.get(0);
        }
        else{
            // return one of the multipliers at index 1 to 5
        return mBetMultipliersList.get(r.nextInt(5)+1);
        }
    }
}
