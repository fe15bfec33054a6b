/*
 * Loads the Casino War settings once, at construction, from the shared config map in
 * MiniGameAndSlotsHashMapSingleton and exposes them through getters. The constructor first fixes
 * the Free or Paid prefix from the singleton's mini-game type, because the keys for rounds,
 * probabilities and multipliers are all built as "casinoWar" + prefix + name. Bet values differ:
 * their key ends with the lower-or-higher cost value from MainActivityInterfaceAdapter instead.
 * Each int is taken from the map with an int cast, so a missing key throws NullPointerException
 * and a non-Integer value throws ClassCastException.
 */
package com.zenrarel.SlotMachine.minigames.casinowar;

import com.zenrarel.SlotMachine.lobby.mainlobby.MainActivityInterfaceAdapter;
import com.zenrarel.SlotMachine.minigames.minigamemanager.MiniGameAndSlotsHashMapSingleton;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class CasinoWarDataModel {
    /**
     * Stays "Paid" until setmFreeOrPaidString runs, so any key-building setter called before it
     * reads the Paid keys.
     */
    private String mFreeOrPaidString = "Paid";

    private int mNumberOfRounds;
    private JSONArray mBetValuesJSONArray;
    private ArrayList<Integer> mBetValues = new ArrayList<>();
    private int mWinningProbabilityWin;
    private int mWinningProbabilityLose;
    private int mWinningProbabilityTie;
    private int mAnteBetMultiplier;
    private int mTieBetMultiplier;


    public CasinoWarDataModel() {
        // Must stay first, because every later setter except setmBetValues builds its key from
        // mFreeOrPaidString.
        setmFreeOrPaidString();
        setmAnteBetMultiplier();
        setmBetValues();
        setmNumberOfRounds();
        setmTieBetMultiplier();
        setmWinningProbabilityLose();
        setmWinningProbabilityTie();
        setmWinningProbabilityWin();

    }

    public void setmFreeOrPaidString() {
        if (MiniGameAndSlotsHashMapSingleton.getInstance().getFreeOrPaidMiniGame() == MiniGameAndSlotsHashMapSingleton.typeOfMiniGame.freeMiniGame) {
            mFreeOrPaidString = "Free";
        } else {
            mFreeOrPaidString = "Paid";
        }
    }

    public int getmNumberOfRounds() {
        return mNumberOfRounds;
    }

    public void setmNumberOfRounds() {
        // For a free game this reads the key "casinoWarFreenumberOfRounds".
        mNumberOfRounds = (int) MiniGameAndSlotsHashMapSingleton.getInstance().getConfigFileHashMap().get("casinoWar" + mFreeOrPaidString + "numberOfRounds");
    }

    public ArrayList<Integer> getmBetValues() {
        return mBetValues;
    }

    public void setmBetValues() {
        // A missing key leaves null here, so length() below throws NullPointerException, and a
        // value that is not a JSONArray throws ClassCastException.
        mBetValuesJSONArray = (JSONArray) MiniGameAndSlotsHashMapSingleton.getInstance().getConfigFileHashMap().get("casinoWarplayAgainInfobetValues" + MainActivityInterfaceAdapter.getInstance().getMainActivityAndMiniGamesInterface().getLowerOrHigherCost());
        // Values are appended, so calling this again after construction duplicates the list. An
        // element that is not an int is printed and skipped, which leaves the list shorter than
        // the array.
        for (int i = 0; i < mBetValuesJSONArray.length(); i++)
            try {
                mBetValues.add(mBetValuesJSONArray.getInt(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
    }

    public int getmWinningProbabilityWin() {
        return mWinningProbabilityWin;
    }

    public void setmWinningProbabilityWin() {
        mWinningProbabilityWin = (int) MiniGameAndSlotsHashMapSingleton.getInstance().getConfigFileHashMap().get("casinoWar" + mFreeOrPaidString + "winningProbabilitywin");
    }

    public int getmWinningProbabilityLose() {
        return mWinningProbabilityLose;
    }

    public void setmWinningProbabilityLose() {
        mWinningProbabilityLose = (int) MiniGameAndSlotsHashMapSingleton.getInstance().getConfigFileHashMap().get("casinoWar" + mFreeOrPaidString + "winningProbabilitylose");
    }

    public int getmWinningProbabilityTie() {
        return mWinningProbabilityTie;
    }

    public void setmWinningProbabilityTie() {
        mWinningProbabilityTie = (int) MiniGameAndSlotsHashMapSingleton.getInstance().getConfigFileHashMap().get("casinoWar" + mFreeOrPaidString + "winningProbabilitytie");
    }

    public int getmAnteBetMultiplier() {
        return mAnteBetMultiplier;
    }

    public void setmAnteBetMultiplier() {
        // The key is looked up literally as "casinoWar" + prefix + "anteBetMultiiplier", so the
        // config entry must use that same spelling.
        mAnteBetMultiplier = (int) MiniGameAndSlotsHashMapSingleton.getInstance().getConfigFileHashMap().get("casinoWar" + mFreeOrPaidString + "anteBetMultiiplier");
    }

    public int getmTieBetMultiplier() {
        return mTieBetMultiplier;
    }

    public void setmTieBetMultiplier() {
        mTieBetMultiplier = (int) MiniGameAndSlotsHashMapSingleton.getInstance().getConfigFileHashMap().get("casinoWar" + mFreeOrPaidString + "tieBetMultiiplier");
    }

}
