/*
 * A mutable record whose position is set at construction and may be overwritten later; the
 * user-selection flag starts false.
 */
package com.zenrarel.SlotMachine.minigames.superderby;

/**
 * One horse in a Super Derby race: its finishing position (0 until the race winner is decided,
 * then 1..n) and whether the user bet on it.
 */
public class SuperDerbyRacerItem {
    private int mPosition;
    private boolean mSelectedByUser;

    /**
     * The initial position is taken as given, with no range check.
     */
    public SuperDerbyRacerItem(int mPosition) {
        this.mPosition = mPosition;
    }

    public int getmPosition() {
        return mPosition;
    }

    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
    }

    public boolean isSelectedByUser() {
        return mSelectedByUser;
    }

    public void setSelectedByUser(boolean selectedByUser) {
        mSelectedByUser = selectedByUser;
    }
}
