/*
 * Gives the sub-lobby grids and the free mini game panel their data without depending on where it
 * is stored: enum lists for each grid, a cost and a coming-soon answer per game, and the click
 * entry point. The click method also takes a slot, an isMiniGame flag and a map of image names;
 * the lobby grid adapter passes null, false and its start image map.
 */
package com.zenrarel.SlotMachine.lobby.sublobby;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Mini game and video poker data that the sub-lobby grid reads, and the handler for a click.
 */
public interface GetMiniGameAndVideoPokerDataInterface {

    int getMiniGameCost(MiniGameAndVideoPokerInfoDataManagerSingleton.ListOfMiniGamesAndVideoPoker miniGameOrVideoPokerClicked);

    boolean getIsMiniGameComingSoon(MiniGameAndVideoPokerInfoDataManagerSingleton.ListOfMiniGamesAndVideoPoker miniGameItem);

    ArrayList<MiniGameAndVideoPokerInfoDataManagerSingleton.ListOfMiniGamesAndVideoPoker> getMiniGameEnumArrayList();

    ArrayList<MiniGameAndVideoPokerInfoDataManagerSingleton.ListOfMiniGamesAndVideoPoker> getVideoPokerEnumArrayList();

    ArrayList<MiniGameAndVideoPokerInfoDataManagerSingleton.ListOfMiniGamesAndVideoPoker> getMiniGameAndVideoPokerEnumArrayList();

    void MiniGameOrVideoPokerClicked(Context context, MiniGameAndVideoPokerInfoDataManagerSingleton.ListOfMiniGamesAndVideoPoker miniGameItem, SlotsInfoDataManagerSingleton.ListOfSlots slotsClicked, boolean isMiniGame, HashMap<String, String> slotsDataHashMap);

    int getSpinsLeftForMinigamesUnlockOnSpins();
}
