/*
 * Builds the Christmas Super Spinner setup: ten chip payouts from the bundled JSONServer.json
 * file, a spin count from the shared config map, and a map from each WedgeItemType to a
 * ChristmasWedgeItem holding that position's payout. Constructor order matters, because
 * setmWedgeItemMap reads the payout list and the winnings type, so both must be set before it
 * runs. Only the spin count depends on the Free or Paid prefix.
 */
package com.zenrarel.SlotMachine.minigames.christmasSuperSpinner;

import com.zenrarel.SlotMachine.ParseJSONFileToString;
import com.zenrarel.SlotMachine.minigames.minigamemanager.MiniGameAndSlotsHashMapSingleton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChristmasSuperSpinnerDataModel {

    private String mFreeOrPaidString = "Paid";
    private int mNumberOfSpins;
    private String mWinningsType;
    private ArrayList<Integer> mPayoutValuesArray = new ArrayList<Integer>();
    private Map<ChristmasWedgeItem.WedgeItemType, ChristmasWedgeItem> mWedgeItemMap = new HashMap<>();

    public ChristmasSuperSpinnerDataModel() throws JSONException {
        setmFreeOrPaidString();
        setmPayoutValuesArray();
        setmNumberOfSpins();
        setmWinningsType();
        // Runs last because it reads the payout list and the winnings type; with a null type, its
        // equals call would throw NullPointerException.
        setmWedgeItemMap();
    }

    public void setmFreeOrPaidString() {
        if (MiniGameAndSlotsHashMapSingleton.getInstance().getFreeOrPaidMiniGame() == MiniGameAndSlotsHashMapSingleton.typeOfMiniGame.freeMiniGame) {
            mFreeOrPaidString = "Free";
        } else {
            mFreeOrPaidString = "Paid";
        }
    }

    public int getmNumberOfSpins() {
        return mNumberOfSpins;
    }

    public void setmNumberOfSpins() throws JSONException {
        // For a paid game the key is "christmasSuperSpinnerPaidnumberOfSpins", and a missing key
        // throws NullPointerException when the value is unboxed.
        mNumberOfSpins = (int) MiniGameAndSlotsHashMapSingleton.getInstance().getConfigFileHashMap().get("christmasSuperSpinner" + mFreeOrPaidString + "numberOfSpins");
    }

    public String getmWinningsType() {
        return mWinningsType;
    }

    public void setmWinningsType() throws JSONException {
        mWinningsType = "chips";
    }

    public Map<ChristmasWedgeItem.WedgeItemType, ChristmasWedgeItem> getmWedgeItemMap() {
        return mWedgeItemMap;
    }

    public void setmWedgeItemMap() {
        // Only the "chips" type fills the map, and any other type leaves it empty. List index i
        // maps to the enum constant with ordinal i, so payout entry 3 becomes the UK wedge.
        if (getmWinningsType().equals("chips")) {
            for (int i = 0; i < getmPayoutValuesArray().size(); i++) {
                ChristmasWedgeItem mChristmasWedgeItem = new ChristmasWedgeItem();
                mChristmasWedgeItem.setmWinningsType(ChristmasWedgeItem.WedgeItemType.getCountry(i));
                mChristmasWedgeItem.setmPayoutValue(getmPayoutValuesArray().get(i));
                mWedgeItemMap.put(ChristmasWedgeItem.WedgeItemType.getCountry(i), mChristmasWedgeItem);
            }
        }
    }

    public ArrayList<Integer> getmPayoutValuesArray() {
        return mPayoutValuesArray;
    }

    public void setmPayoutValuesArray() throws JSONException {

        String mJSONMessageString = ParseJSONFileToString.parseJSONFileToString("JSONServer.json");
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(mJSONMessageString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // If parsing failed, the exception was printed and jsonObject is still null, so this call
        // throws NullPointerException.
        JSONArray mJSONArray = jsonObject.getJSONArray("ChristmasSuperSpinnerPayoutValues");

        mPayoutValuesArray = new ArrayList<>();
        // Exactly ten entries are read, one per wedge type. A shorter array makes getInt throw
        // JSONException, and extra entries are ignored.
        for (int i = 0; i < 10; i++) {
            mPayoutValuesArray.add(mJSONArray.getInt(i));
        }
    }
}
