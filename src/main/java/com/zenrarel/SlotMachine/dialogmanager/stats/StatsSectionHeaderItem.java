/*
 * Holds the three column texts of one section header row, read by StatsCustomAdapter.getView.
 */
package com.zenrarel.SlotMachine.dialogmanager.stats;

/**
 * Stats Section header data object.
 */
public class StatsSectionHeaderItem {
    private String mWinOrExtrasString;
    /**
     * Set to "#" only for the first specials-mode header; empty in every other header
     * StatsDataModel builds.
     */
    private String mHashString;
    /**
     * Same rule as the hash column: filled only for the first specials-mode header.
     */
    private String mWinningsString;

    public StatsSectionHeaderItem(String winOrExtrasString, String hashString, String winningsString){
        this.mWinOrExtrasString = winOrExtrasString;
        this.mHashString = hashString;
        this.mWinningsString = winningsString;
    }

    public String getmWinningsString() {
        return mWinningsString;
    }

    public void setmWinningsString(String mWinningsString) {
        this.mWinningsString = mWinningsString;
    }

    public String getmHashString() {
        return mHashString;
    }

    public void setmHashString(String mHashString) {
        this.mHashString = mHashString;
    }

    public String getmWinOrExtrasString() {
        return mWinOrExtrasString;
    }

    public void setmWinOrExtrasString(String mWinOrExtrasString) {
        this.mWinOrExtrasString = mWinOrExtrasString;
    }
}
