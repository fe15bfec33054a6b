/*
 * Holds one slots grid cell, filled once in its constructor and never changed afterwards, since it
 * has no setters. The unlock level is a copy taken when the item is built, so later changes to the
 * stored level do not reach an item that already exists.
 */
package com.zenrarel.SlotMachine.lobby.sublobby;

/**
 * One cell of the slots sub-lobby: the machine, the level that unlocks it and whether it is
 * coming soon.
 */
public class SlotsDataItem {

    private SlotsInfoDataManagerSingleton.ListOfSlots mSlotsItem;
    private int mUnlockLevel;
    private boolean mIsComingSoon;

    public SlotsDataItem(SlotsInfoDataManagerSingleton.ListOfSlots slotsItem, int unlockLevel, boolean isComingSoon) {
        this.mSlotsItem = slotsItem;
        this.mUnlockLevel = unlockLevel;
        this.mIsComingSoon = isComingSoon;
    }

    public SlotsInfoDataManagerSingleton.ListOfSlots getSlotsItem() {
        return mSlotsItem;
    }

    public int getUnlockLevel() {
        return mUnlockLevel;
    }

    public boolean isComingSoon() {
        return mIsComingSoon;
    }
}
