/*
 * Holds the data for one best-seller row: an image resource id and four display strings. The
 * constructor sets all five together, and each value can be read or replaced through its own
 * getter and setter, with no checks and null strings stored as given.
 */
package com.zenrarel.SlotMachine.dialogmanager.emporium;

public class EmporiumBestSellersListViewItem {

    /**
     * Android resource id of the row image, kept as a plain int and not checked against any
     * resource.
     */
    int mImageResourceId;

    String mTitleText;
    String mTypeText;
    /**
     * Prices are kept as display strings, so any number formatting must happen before
     * construction.
     */
    String mCashText;
    String mCoinsText;

    public EmporiumBestSellersListViewItem(int mImageResourceId, String mTitleText, String mTypeText, String mCashText, String mCoinsText) {
        this.mImageResourceId = mImageResourceId;
        this.mTitleText = mTitleText;
        this.mTypeText = mTypeText;
        this.mCashText = mCashText;
        this.mCoinsText = mCoinsText;
    }

    public int getmImageResourceId() {
        return mImageResourceId;
    }

    public void setmImageResourceId(int mImageResourceId) {
        this.mImageResourceId = mImageResourceId;
    }

    public String getmTitleText() {
        return mTitleText;
    }

    public void setmTitleText(String mTitleText) {
        this.mTitleText = mTitleText;
    }

    public String getmTypeText() {
        return mTypeText;
    }

    public void setmTypeText(String mTypeText) {
        this.mTypeText = mTypeText;
    }

    public String getmCashText() {
        return mCashText;
    }

    public void setmCashText(String mCashText) {
        this.mCashText = mCashText;
    }

    public String getmCoinsText() {
        return mCoinsText;
    }

    public void setmCoinsText(String mCoinsText) {
        this.mCoinsText = mCoinsText;
    }
}
