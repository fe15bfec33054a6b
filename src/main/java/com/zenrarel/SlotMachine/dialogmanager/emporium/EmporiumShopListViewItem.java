/*
 * A plain holder for a shop list row's image resource id, title and description, set through the
 * constructor and read or changed through getters and setters.
 */
package com.zenrarel.SlotMachine.dialogmanager.emporium;

public class EmporiumShopListViewItem {
    /**
     * The fields are package-private, so code in the same package can also reach them directly
     * without the accessors.
     */
    int mImageViewResourceId;
    String mTitleText;
   String mDescriptionText;

    public EmporiumShopListViewItem(int mImageViewResourceId, String mTitleText, String mDescriptionText) {
        this.mImageViewResourceId = mImageViewResourceId;
        this.mTitleText = mTitleText;
        this.mDescriptionText = mDescriptionText;
    }

    public int getmImageViewResourceId() {
        return mImageViewResourceId;
    }

    public void setmImageViewResourceId(int mImageViewResourceId) {
        this.mImageViewResourceId = mImageViewResourceId;
    }

    public String getmTitleText() {
        return mTitleText;
    }

    public void setmTitleText(String mTitleText) {
        this.mTitleText = mTitleText;
    }

    public String getmDescriptionText() {
        return mDescriptionText;
    }

    public void setmDescriptionText(String mDescriptionText) {
        this.mDescriptionText = mDescriptionText;
    }


}
