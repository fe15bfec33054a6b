/*
 * Data holder for one leaderboard row. Device type, score, user name and country code are kept as
 * strings, and the id as a boxed Long. Every field has an unchecked getter and setter.
 */
package com.zenrarel.SlotMachine.dialogmanager.leaderboard;

/**
 * Leader class contains each leaderboard leader details
 */

public class Leader {

    private String mDeviceType;
    private String mScore;
    private String mUserName;
    private String mCountryCode;
    /**
     * Boxed, so it is null until setId is called. LeaderboardListAdapter unboxes it in getItemId.
     */
    private Long id;

    public String getmDeviceType() {
        return mDeviceType;
    }

    public void setmDeviceType(String mDeviceType) {
        this.mDeviceType = mDeviceType;
    }

    public String getmScore() {
        return mScore;
    }

    public void setmScore(String mScore) {
        this.mScore = mScore;
    }

    public String getmUserName() {
        return mUserName;
    }

    public void setmUserName(String mUserName) {
        this.mUserName = mUserName;
    }

    public String getmCountryCode() {
        return mCountryCode;
    }

    public void setmCountryCode(String mCountryCode) {
        this.mCountryCode = mCountryCode;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
