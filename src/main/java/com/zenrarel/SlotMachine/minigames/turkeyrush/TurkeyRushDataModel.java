/*
 * Gathers the Turkey Rush settings. The turkey limit, speed factor, rewards and game length come
 * from the shared config map, under keys built from "turkeySmash", then "Free" or "Paid", then a
 * suffix; a 7 by 11 grid of booleans comes from JSONServer.json. The constructor order is
 * required: the Free/Paid string must exist before any key is built, the JSON object before the
 * grid is read, and the turkey limit before the turkey list is sized. The getters hand out the
 * stored array and list themselves, so callers that change them change the model's state.
 */
package com.zenrarel.SlotMachine.minigames.turkeyrush;

import com.zenrarel.SlotMachine.ParseJSONFileToString;
import com.zenrarel.SlotMachine.minigames.minigamemanager.MiniGameAndSlotsHashMapSingleton;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TurkeyRushDataModel {
    int mMaxNumberOfTurkeys;
    int mCoinsRewardPerFiveSmashes;
    int mChipsRewardPerSmash;
    int mTimeAllotedForGame;
    int mSpeedFactor;
    ArrayList<TurkeyRushTurkeyItem> mTurkeyItemList;

    String mFreeOrPaidString;

    /**
     * Indexed [row][column], with 7 rows and 11 columns, and filled by setmTileStructure.
     */
    boolean[][] mTileStructure = new boolean[7][11];


    JSONObject mJSONMainResultObject; //the parsed JSONServer file

    public TurkeyRushDataModel() throws JSONException {
        // Preset so the field is never null, though setmFreeOrPaidString overwrites it on either
        // branch.
        mFreeOrPaidString = "Paid";
        setmFreeOrPaidString();
        setmJSONMainResultObject();
        setmMaxNumberOfTurkeys();
        setmSpeedFactor();
        setmChipsRewardPerSmash();
        setmCoinsRewardPerFiveSmashes();
        setmTimeAllotedForGame();
        setmTileStructure();
        setmTurkeyItemList();
    }

    public void setmFreeOrPaidString() {
        if (MiniGameAndSlotsHashMapSingleton.getInstance().getFreeOrPaidMiniGame() == MiniGameAndSlotsHashMapSingleton.typeOfMiniGame.freeMiniGame) {
            mFreeOrPaidString = "Free";
        } else {
            mFreeOrPaidString = "Paid";
        }
    }

    //max number of turkeys for this game
    public int getmMaxNumberOfTurkeys() {
        return mMaxNumberOfTurkeys;
    }

    public void setmMaxNumberOfTurkeys() throws JSONException {
        //only set when the config contains the key
        if (MiniGameAndSlotsHashMapSingleton.getInstance().getConfigFileHashMap() != null && MiniGameAndSlotsHashMapSingleton.getInstance().getConfigFileHashMap().containsKey("turkeySmash" + mFreeOrPaidString + "maxNumberOfTurkeys")) {
            mMaxNumberOfTurkeys = (Integer) MiniGameAndSlotsHashMapSingleton.getInstance().getConfigFileHashMap().get("turkeySmash" + mFreeOrPaidString + "maxNumberOfTurkeys");
        }
    }

    //chips rewarded per smash
    public int getmChipsRewardPerSmash() {
        return mChipsRewardPerSmash;
    }

    public void setmChipsRewardPerSmash() throws JSONException {
        // The key must exist here, because a missing key gives null and unboxing throws
        // NullPointerException. For a free game the key is
        // "turkeySmashFreechipsRewardForOneTurkey".
        mChipsRewardPerSmash = (Integer) MiniGameAndSlotsHashMapSingleton.getInstance().getConfigFileHashMap().get("turkeySmash" + mFreeOrPaidString + "chipsRewardForOneTurkey");
    }

    //coins rewarded per five smashes
    public int getmCoinsRewardPerFiveSmashes() {
        return mCoinsRewardPerFiveSmashes;
    }

    public void setmCoinsRewardPerFiveSmashes() throws JSONException {
        mCoinsRewardPerFiveSmashes = (Integer) MiniGameAndSlotsHashMapSingleton.getInstance().getConfigFileHashMap().get("turkeySmash" + mFreeOrPaidString + "coinRewardsForTurkeyKills");
    }

    public int getmTimeAllotedForGame() {
        return mTimeAllotedForGame;
    }

    public void setmTimeAllotedForGame() throws JSONException {
        // For a paid game the key is "turkeySmashPaidnumberOfSeconds".
        mTimeAllotedForGame = (Integer) MiniGameAndSlotsHashMapSingleton.getInstance().getConfigFileHashMap().get("turkeySmash" + mFreeOrPaidString + "numberOfSeconds");
    }

    public boolean[][] getmTileStructure() {
        return mTileStructure;
    }

    public void setmTileStructure() throws JSONException {

        //tileStructure from JSONServer
        JSONArray tileStructureJSONArray = mJSONMainResultObject.getJSONArray("TurkeyRushTilesStructure01");
        for (int i = 0; i < 7; i++) {
            JSONArray rowJSONArray = tileStructureJSONArray.getJSONArray(i);
            for (int j = 0; j < 11; j++) {
                mTileStructure[i][j] = rowJSONArray.getBoolean(j);
            }
        }
    }


    public ArrayList<TurkeyRushTurkeyItem> getmTurkeyItemList() {
        return mTurkeyItemList;
    }

    public void setmTurkeyItemList() {
        //allocate one item for each turkey up to the max number
        this.mTurkeyItemList = new ArrayList<TurkeyRushTurkeyItem>();
        for (int i = 0; i < mMaxNumberOfTurkeys; i++) {
            TurkeyRushTurkeyItem item = new TurkeyRushTurkeyItem();
            item.setmPrevColumnNumber(0);
            item.setmNextColumnNumber(0);
            item.setmPrevRowNumber(0);
            item.setmNextRowNumber(0);
            item.setmSmashed(false);
            mTurkeyItemList.add(item);
        }
    }

    public int getmSpeedFactor() {
        return mSpeedFactor;
    }

    public void setmSpeedFactor() throws JSONException {
        mSpeedFactor = (Integer) MiniGameAndSlotsHashMapSingleton.getInstance().getConfigFileHashMap().get("turkeySmash" + mFreeOrPaidString + "turkeySpeedFactor");
    }

    public JSONObject getmJSONMainResultObject() {
        return mJSONMainResultObject;
    }

    public void setmJSONMainResultObject() {
        // 1. Parse the JSONServer.json file to a JSONString
        String jSONString = ParseJSONFileToString.parseJSONFileToString("JSONServer.json");

        //2. Parse the JSONString to a JSONObject
        try {
            // A parse failure is only printed, which leaves the field null.
            mJSONMainResultObject = new JSONObject(jSONString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}
