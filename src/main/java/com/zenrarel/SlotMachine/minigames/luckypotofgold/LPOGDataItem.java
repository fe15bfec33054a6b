/*
 * Value object for one Lucky Pot of Gold cell: a payout amount and whether it pays chips, coins or
 * the pot.
 */
package com.zenrarel.SlotMachine.minigames.luckypotofgold;

public class LPOGDataItem {
    public enum WinningsType {
        CHIPS,
        COINS,
        POT
    }

    private int mPayoutValue = 0;
    private WinningsType mWinningsType;

    /**
     * @param mLPOGItem
     * @return Determines if two dataitems are equal or not
     */
    public boolean equals(LPOGDataItem mLPOGItem) {
        // This overloads Object.equals rather than overriding it, so it runs only when the
        // argument's static type is LPOGDataItem; list lookups such as contains still compare by
        // identity. A null argument throws NullPointerException.
        return (this.mPayoutValue == mLPOGItem.mPayoutValue && this.mWinningsType == mLPOGItem.mWinningsType);
    }

    public int getmPayoutValue() {
        return mPayoutValue;
    }

    public void setmPayoutValue(int mPayoutValue) {
        this.mPayoutValue = mPayoutValue;
    }

    public WinningsType getmWinningsType() {
        return mWinningsType;
    }

    public void setmWinningsType(WinningsType mWinningsType) {
        this.mWinningsType = mWinningsType;
    }
}
