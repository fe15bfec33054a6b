/*
 * Mutable record for one pay table row: a result name, an image resource ID, a payout multiplier
 * and a selected flag, all set by the constructor and readable and writable through getters and
 * setters.
 */
package com.zenrarel.SlotMachine.videopoker;

public class VideoPokerPayTableItem {

    private String mVideoPokerResultName;
    private int mVideoPokerResultImageResourceId;
    /**
     * VideoPokerPayTableListViewAdapter multiplies this by its current bet to get the payout it
     * shows, e.g. 9 at a bet of 5 shows 45.
     */
    private int mVideoPokerResultMultiplier;
    /**
     * When true, the adapter makes the row's selected marker visible.
     */
    private boolean mVideoPokerItemIsSelected;

    public VideoPokerPayTableItem(String videoPokerResultName,
            int videoPokerResultImageResourceId, int videoPokerResultMultiplier,
            boolean videoPokerItemIsSelected) {
        this.mVideoPokerResultName = videoPokerResultName;
        this.mVideoPokerResultImageResourceId = videoPokerResultImageResourceId;
        this.mVideoPokerResultMultiplier = videoPokerResultMultiplier;
        this.mVideoPokerItemIsSelected = videoPokerItemIsSelected;
    }

    public String getmVideoPokerResultName() {
        return mVideoPokerResultName;
    }

    public void setmVideoPokerResultName(String mVideoPokerResultName) {
        this.mVideoPokerResultName = mVideoPokerResultName;
    }

    public int getmVideoPokerResultImageResourceId() {
        return mVideoPokerResultImageResourceId;
    }

    public void setmVideoPokerResultImageResourceId(
            int mVideoPokerResultImageResourceId) {
        this.mVideoPokerResultImageResourceId = mVideoPokerResultImageResourceId;
    }

    public int getmVideoPokerResultMultiplier() {
        return mVideoPokerResultMultiplier;
    }

    public void setmVideoPokerResultMultiplier(int mVideoPokerResultMultiplier) {
        this.mVideoPokerResultMultiplier = mVideoPokerResultMultiplier;
    }

    public boolean ismVideoPokerItemIsSelected() {
        return mVideoPokerItemIsSelected;
    }

    public void setmVideoPokerItemIsSelected(boolean mVideoPokerItemIsSelected) {
        this.mVideoPokerItemIsSelected = mVideoPokerItemIsSelected;
    }

}
