/*
 * Plain data holder for one leaderboard row, filled through its setters and handed in lists to the
 * list adapter through updateLeaderBoardViews.
 */
package com.zenrarel.SlotMachine.dialogmanager.seasonalLeaderboard;

public class SeasonalLeader {
    /**
     * Fields are package-private with default values (0, false or null) until their setters run;
     * getters return them unchanged.
     */
    int mRank;
    String mUserName;
    String mPlatform;
    int mNumberOfSpins;
    boolean isCurrentUser;

    String mCountryCode;

    public String getmUserName() {
        return mUserName;
    }

    public void setmUserName(String mUserName) {
        this.mUserName = mUserName;
    }

    public int getmRank() {
        return mRank;
    }

    public void setmRank(int mRank) {
        this.mRank = mRank;
    }

    public String getmPlatform() {
        return mPlatform;
    }

    public void setmPlatform(String mPlatform) {
        this.mPlatform = mPlatform;
    }

    public int getmNumberOfSpins() {
        return mNumberOfSpins;
    }

    public void setmNumberOfSpins(int mNumberOfSpins) {
        this.mNumberOfSpins = mNumberOfSpins;
    }

    public boolean isCurrentUser() {
        return isCurrentUser;
    }

    public void setIsCurrentUser(boolean isCurrentUser) {
        this.isCurrentUser = isCurrentUser;
    }

    public String getmCountryCode() {
        return mCountryCode;
    }

    public void setmCountryCode(String mCountryCode) {
        this.mCountryCode = mCountryCode;
    }
}
