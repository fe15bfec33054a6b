/*
 * Declares paired setters and getters through which a mini game and its host exchange the chip
 * total, the selected video poker game, whether the game was unlocked from spins and a cost index,
 * plus a hook to open the out-of-chips dialog.
 */
package com.zenrarel.SlotMachine.minigames.minigamemanager;

import android.app.Dialog;
import android.content.Context;

import com.zenrarel.SlotMachine.lobby.sublobby.MiniGameAndVideoPokerInfoDataManagerSingleton;

/**
 * Helper interface to send Data between the different mini games and the main activity
 */
public interface MainActivityAndMiniGamesInterface {
    void setTotalChips(long chips);
    void setVideoPokerItem(MiniGameAndVideoPokerInfoDataManagerSingleton.ListOfMiniGamesAndVideoPoker item);
    void setMiniGameUnlockedOnReels(boolean isMiniGameUnlockedOnReels);
    void setLowerOrHigherCost(int costIndex);

    long getTotalChips();
    boolean isMiniGameUnlockedOnSpins();
    MiniGameAndVideoPokerInfoDataManagerSingleton.ListOfMiniGamesAndVideoPoker getVideoPokerItem();
    int getLowerOrHigherCost();
    Dialog openOutOfChipsDialog(Context context);
}
