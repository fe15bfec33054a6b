/*
 * Holds the Super Derby settings: bet amounts read from the shared config map, fixed multipliers
 * for the first three finishing places, and four racers with fixed names. The constructor runs
 * each setter once in sequence and then fills in the names, so every value is ready when
 * construction returns. A failure while reading the bet values throws JSONException out of the
 * constructor.
 */
package com.zenrarel.SlotMachine.minigames.superderby;

import com.zenrarel.SlotMachine.ParseJSONFileToString;
import com.zenrarel.SlotMachine.lobby.mainlobby.MainActivityInterfaceAdapter;
import com.zenrarel.SlotMachine.minigames.minigamemanager.MiniGameAndSlotsHashMapSingleton;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SuperDerbyDataModel {
    private JSONObject mJSONObject;
    /**
     * Filled by setmJSONObject from JSONServer.json; it stays null when parsing fails, because
     * that exception is only printed.
     */
    JSONObject mJSONMainResultObject; //the parsed JSONServer file
    private ArrayList<Integer> mBetValuesArray = new ArrayList<Integer>();
    private int mFirstPlaceMultiplier;
    private int mSecondPlaceMultiplier;
    private int mThirdPlaceMultiplier;
    private int mNumberOfRacers;
    /**
     * Indexed by racer position, so its four entries line up with the four racers in
     * mNumberOfRacers.
     */
    private ArrayList<String> mRacerNamesArray = new ArrayList<String>();


    public SuperDerbyDataModel() throws JSONException {
        setmJSONObject();
        setmBetValuesArray();
        setmFirstPlaceMultiplier();
        setmSecondPlaceMultiplier();
        setmThirdPlaceMultiplier();
        setmNumberOfRacers();
        mRacerNamesArray.add("RANDOM POINT");
        mRacerNamesArray.add("STORM SHADOW");
        mRacerNamesArray.add("NORTHERN STAR");
        mRacerNamesArray.add("PACIFIER");
    }

    public ArrayList<Integer> getmBetValuesArray() {
        return mBetValuesArray;
    }

    public void setmBetValuesArray() throws JSONException {
        // The key is the fixed prefix followed by whatever getLowerOrHigherCost() returns, and the
        // stored value must be a JSONArray or the cast throws. Values are appended, so a second
        // call adds to the list rather than replacing it.
        JSONArray tempJSONArray = ((JSONArray) MiniGameAndSlotsHashMapSingleton.getInstance().getConfigFileHashMap().get("superDerbyplayAgainInfobetValues" + MainActivityInterfaceAdapter.getInstance().getMainActivityAndMiniGamesInterface().getLowerOrHigherCost()));
        for (int i = 0; i < tempJSONArray.length(); i++) {
            mBetValuesArray.add(tempJSONArray.getInt(i));
        }
    }

    public int getmFirstPlaceMultiplier() {
        return mFirstPlaceMultiplier;
    }

    public void setmFirstPlaceMultiplier() throws JSONException {
        mFirstPlaceMultiplier = 3;
    }

    public int getmSecondPlaceMultiplier() {
        return mSecondPlaceMultiplier;
    }

    public void setmSecondPlaceMultiplier() throws JSONException {
        mSecondPlaceMultiplier = 2;
    }

    public int getmThirdPlaceMultiplier() {
        return mThirdPlaceMultiplier;
    }

    public void setmThirdPlaceMultiplier() throws JSONException {
        mThirdPlaceMultiplier = 1;
    }

    public int getmNumberOfRacers() {
        return mNumberOfRacers;
    }

    public void setmNumberOfRacers() throws JSONException {
        mNumberOfRacers = 4;
    }

    /**
     * Valid positions are 0 to 3; any other position makes the list throw
     * IndexOutOfBoundsException.
     */
    public String getRacerNameFromArray(int position) {
        return mRacerNamesArray.get(position);
    }

    /**
     * Positions at or past the end return 0; for example, with three bet values, position 3 gives
     * 0.
     */
    public int getBetValueAtPosition(int position) {
        if (position < mBetValuesArray.size())
            return mBetValuesArray.get(position);
        else
            return 0; //this is an error case
    }

    public JSONObject getmJSONObject() {
        return mJSONObject;
    }

    public void setmJSONObject() {
        // 1. Parse the JSONServer.json file to a JSONString
        String jSONString = ParseJSONFileToString.parseJSONFileToString("JSONServer.json");

        //2. Parse the JSONString to a JSONObject
        try {
            mJSONMainResultObject = new JSONObject(jSONString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
