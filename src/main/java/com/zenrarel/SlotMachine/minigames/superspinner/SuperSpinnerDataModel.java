/*
 * Builds the Super Spinner wheel from two sources: chip payouts from JSONServer.json, and the spin
 * count from the shared config map under a Free or Paid key. The payouts become an ordered list of
 * WedgeItem objects. The constructor order matters: the Free/Paid string must be set before the
 * spin-count key is built, and the payouts and winnings type must be set before setmWedgeItemSet
 * reads them. The finished wheel has 17 chip wedges plus one bankrupt and two lose-a-turn wedges,
 * 20 in all.
 */
package com.zenrarel.SlotMachine.minigames.superspinner;

import com.zenrarel.SlotMachine.ParseJSONFileToString;
import com.zenrarel.SlotMachine.minigames.minigamemanager.MiniGameAndSlotsHashMapSingleton;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SuperSpinnerDataModel {

    private ArrayList<Integer> mPayoutValuesArray = new ArrayList<Integer>();
    private int mNumberOfSpins;
    private String mWinningsType;
    private String mFreeOrPaidString = "Paid";
    private ArrayList<WedgeItem> mWedgeItemSet = new ArrayList<WedgeItem>();

    public SuperSpinnerDataModel() throws JSONException {
        setmFreeOrPaidString();
        setmPayoutValuesArray();
        setmNumberOfSpins();
        setmWinningsType();
        setmWedgeItemSet();

    }

    public void setmFreeOrPaidString() {
        if(MiniGameAndSlotsHashMapSingleton.getInstance().getFreeOrPaidMiniGame() == MiniGameAndSlotsHashMapSingleton.typeOfMiniGame.freeMiniGame) {
            mFreeOrPaidString = "Free";
        }
        else {
            mFreeOrPaidString = "Paid";
        }
    }

    public int getmNumberOfSpins() {
        return mNumberOfSpins;
    }

    public void setmNumberOfSpins() throws JSONException {
        // For a free game the key is "superSpinnerFreenumberOfSpins"; the value must be present
        // and an Integer, or the cast or unboxing throws.
        mNumberOfSpins = (Integer) MiniGameAndSlotsHashMapSingleton.getInstance().getConfigFileHashMap().get("superSpinner" + mFreeOrPaidString + "numberOfSpins");
    }

    public String getmWinningsType() {
        return mWinningsType;
    }

    public void setmWinningsType() throws JSONException {
        mWinningsType = "chips";
    }

    public ArrayList<WedgeItem> getmWedgeItemSet() {
        return mWedgeItemSet;
    }

    public void setmWedgeItemSet()  {

        // Any winnings type other than "chips" leaves the wheel empty.
        if(getmWinningsType().equals("chips")) {
            for(int i = 0; i < getmPayoutValuesArray().size(); i++) {
                WedgeItem tempWedgeItem = new WedgeItem();
                tempWedgeItem.setmWinningsType(WedgeItem.WedgeItemType.CHIPS);
                tempWedgeItem.setmPayoutValue(getmPayoutValuesArray().get(i));
                mWedgeItemSet.add(i, tempWedgeItem);
            }
            //insert a bankrupt (will always be at pos 1)
            WedgeItem bankruptWedgeItem = new WedgeItem();
            bankruptWedgeItem.setmWinningsType(WedgeItem.WedgeItemType.BANKRUPT);
            bankruptWedgeItem.setmPayoutValue(0);
            // Each insert shifts later wedges up by one, so each later position counts the earlier
            // inserts. After this one the list holds chip 0, then bankrupt, then chips 1 to 16, 18
            // items in all.
            mWedgeItemSet.add(1, bankruptWedgeItem);
            //insert a 'lose a turn' (will always be at pos 4)
            WedgeItem loseATurnWedgeItem = new WedgeItem();
            loseATurnWedgeItem.setmWinningsType(WedgeItem.WedgeItemType.LOSE_A_TURN);
            loseATurnWedgeItem.setmPayoutValue(0);
            mWedgeItemSet.add(4, loseATurnWedgeItem);
            //insert another 'lose a  turn' (will always be at pos 17)
            WedgeItem loseATurnWedgeItem2 = new WedgeItem();
            loseATurnWedgeItem2.setmWinningsType(WedgeItem.WedgeItemType.LOSE_A_TURN);
            loseATurnWedgeItem2.setmPayoutValue(0);
            // Before this insert, position 4 is lose-a-turn and positions 5 to 18 hold chips 3 to
            // 16. Inserting at 17 places the second lose-a-turn before chip 15, giving 20 wedges.
            mWedgeItemSet.add(17, loseATurnWedgeItem2);
        }
    }

    public ArrayList<Integer> getmPayoutValuesArray() {
        return mPayoutValuesArray;
    }

    public void setmPayoutValuesArray() throws JSONException {

        // 1. Parse the JSONServer.json file to a JSONString
        String jSONString = ParseJSONFileToString.parseJSONFileToString("JSONServer.json");
        //2. Parse the JSONString to a JSONObject
        JSONObject rootJSONObject = null;
        try {
            rootJSONObject = new JSONObject(jSONString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONArray totalWedgesJSONArray = rootJSONObject.getJSONArray("SuperSpinnerPayoutValues");
        ArrayList<Integer> tempList = new ArrayList<Integer>();
        //17 chip payout wedges; the bankrupt and 'lose a turn' wedges are inserted later
        for (int i = 0; i < 17; i++) {
            // getInt throws JSONException if the array has fewer than 17 entries or an entry is
            // not numeric; entries past the first 17 are ignored.
            tempList.add((Integer) totalWedgesJSONArray.getInt(i));
        }

        mPayoutValuesArray = tempList;
    }
}
