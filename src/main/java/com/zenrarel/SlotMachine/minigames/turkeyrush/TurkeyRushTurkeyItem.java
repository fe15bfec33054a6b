/*
 * Mutable record of one turkey: its previous and next grid row and column, plus a smashed flag.
 * TurkeyRushDataModel creates one per allowed turkey, with all four positions at 0 and smashed
 * false. The fields are package-visible, so code in the same package can also write them directly
 * without going through the setters.
 */
package com.zenrarel.SlotMachine.minigames.turkeyrush;

public class TurkeyRushTurkeyItem {
    int mPrevRowNumber;
    int mNextRowNumber;
    int mPrevColumnNumber;
    int mNextColumnNumber;
    boolean mSmashed;

    public int getmPrevRowNumber() {
        return mPrevRowNumber;
    }

    public void setmPrevRowNumber(int mPrevRowNumber) {
        this.mPrevRowNumber = mPrevRowNumber;
    }

    public int getmPrevColumnNumber() {
        return mPrevColumnNumber;
    }

    public void setmPrevColumnNumber(int mPrevColumnNumber) {
        this.mPrevColumnNumber = mPrevColumnNumber;
    }

    public int getmNextRowNumber() {
        return mNextRowNumber;
    }

    public void setmNextRowNumber(int mNextRowNumber) {
        this.mNextRowNumber = mNextRowNumber;
    }

    public int getmNextColumnNumber() {
        return mNextColumnNumber;
    }

    public void setmNextColumnNumber(int mNextColumnNumber) {
        this.mNextColumnNumber = mNextColumnNumber;
    }

    public boolean ismSmashed() {
        return mSmashed;
    }

    public void setmSmashed(boolean mSmashed) {
        this.mSmashed = mSmashed;
    }
}
