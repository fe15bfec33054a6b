/*
 * Holds the four values one stats data row shows (an image resource, a label, a count and a
 * winnings string), all read by StatsCustomAdapter.getView.
 */
package com.zenrarel.SlotMachine.dialogmanager.stats;

/**
 * Stats Item data object.
 */
public class StatsDataItem {
    /**
     * StatsDataModel passes 0 here for every scores-mode row.
     */
    private int mItemImageResourceId;
    /**
     * Label column; left empty or set to a single space for rows built in specials mode.
     */
    private String mScoresItemString;
    /**
     * Empty for scores-mode rows; holds the formatted count in specials mode.
     */
    private String mNumberOfTimesPlayedString;
    private String mwinningString;

    public StatsDataItem(int itemImageResourceId, String scoresItemString, String numberOfTimesPlayedString, String winningString){
        this.mItemImageResourceId = itemImageResourceId;
        this.mScoresItemString = scoresItemString;
        this.mNumberOfTimesPlayedString = numberOfTimesPlayedString;
        this.mwinningString = winningString;
    }

    public int getmItemImageResourceId() {
        return mItemImageResourceId;
    }

    public void setmItemImageResourceId(int mItemImageResourceId) {
        this.mItemImageResourceId = mItemImageResourceId;
    }

    public String getmScoresItemString() {
        return mScoresItemString;
    }

    public void setmScoresItemString(String mScoresItemString) {
        this.mScoresItemString = mScoresItemString;
    }

    public String getmNumberOfTimesPlayedString() {
        return mNumberOfTimesPlayedString;
    }

    public void setmNumberOfTimesPlayedString(String mNumberOfTimesPlayedString) {
        this.mNumberOfTimesPlayedString = mNumberOfTimesPlayedString;
    }

    public String getMwinningString() {
        return mwinningString;
    }

    public void setMwinningString(String mwinningString) {
        this.mwinningString = mwinningString;
    }
}
