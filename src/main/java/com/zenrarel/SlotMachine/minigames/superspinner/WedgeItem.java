/*
 * One wheel wedge, holding its kind and a chip payout that defaults to 0; the spinner model sets
 * both fields and uses 0 for bankrupt and lose-a-turn wedges.
 */
package com.zenrarel.SlotMachine.minigames.superspinner;

public class WedgeItem {
    private WedgeItemType mWinningsType;
    private int mPayoutValue = 0;

    public int getmPayoutValue() {
        return mPayoutValue;
    }

    public void setmPayoutValue(int value) {
        mPayoutValue = value;
    }

    public static enum WedgeItemType {
        BANKRUPT, LOSE_A_TURN, CHIPS
    }

    public WedgeItemType getmWinningsType() {
        return mWinningsType;
    }

    public void setmWinningsType(WedgeItemType wedgeItemType) {
        mWinningsType = wedgeItemType;
    }

}
