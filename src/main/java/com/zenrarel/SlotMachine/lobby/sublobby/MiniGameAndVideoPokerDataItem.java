/*
 * Built once per grid cell and never changed afterwards, since it has no setters. The grid adapter
 * shows the cost only when the item is not coming soon and turns a coming-soon tap into a toast;
 * it reads the game itself from its own parallel enum list, not from this item.
 */
package com.zenrarel.SlotMachine.lobby.sublobby;

/**
 * One cell of the mini game or video poker sub-lobby: the game, its cost and whether it is coming
 * soon.
 */
public class MiniGameAndVideoPokerDataItem {

    private MiniGameAndVideoPokerInfoDataManagerSingleton.ListOfMiniGamesAndVideoPoker mMiniGameItem;
    private int mCost;
    private boolean mIsComingSoon;

    public MiniGameAndVideoPokerDataItem(MiniGameAndVideoPokerInfoDataManagerSingleton.ListOfMiniGamesAndVideoPoker miniGameItem, int cost, boolean isComingSoon) {
        this.mMiniGameItem = miniGameItem;
        this.mCost = cost;
        this.mIsComingSoon = isComingSoon;
    }

    public MiniGameAndVideoPokerInfoDataManagerSingleton.ListOfMiniGamesAndVideoPoker getMiniGameItem() {
        return mMiniGameItem;
    }

    public int getCost() {
        return mCost;
    }

    public boolean isComingSoon() {
        return mIsComingSoon;
    }
}
