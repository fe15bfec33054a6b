/*
 * Holds one in-game message for the list adapter: a type enum that picks how the row is drawn, a
 * subtype string that picks its icon, the display text, an int position and a disabled flag. All
 * fields are set together by the constructor and can each be changed through a setter. The adapter
 * reads the type, subtype, text and disabled flag when it builds each row.
 */
package com.zenrarel.SlotMachine.dialogmanager.ingamemessaging;

/**
 * 1. Item type decides how the item is shown in the UI
 * 2. Item Message is String message that would appear on the UI
 * 3. isDisabled marks an item that can no longer be acted on
 */
public class Message
{
    InGameMessagingDataItemTypeSingleton.ListOfInGameMessages mInGameMessageItemType;
    /**
     * The adapter matches this by exact string equality, for example "leaderboard" or
     * "CoinsStore", so different spelling or case leads to the default icon or no icon change.
     */
    String mInGameMessageItemTypeString;
    String mMessageString;
    /**
     * Stored exactly as passed to the constructor and only changed through its setter.
     */
    int mJSONPosition;
    /**
     * When true, the adapter stops forwarding taps for this message, and ADD and ALL_IN_ONE rows
     * show the selected icon instead of the collect button.
     */
    boolean mIsDisabled;

    public Message(InGameMessagingDataItemTypeSingleton.ListOfInGameMessages tempInGameMessageItemType,
                   String tempInGameMessageItemTypeString,
                   String tempMessageString,
                   int tempJSONPosition,
                   boolean tempIsDisabled)
    {
        mInGameMessageItemType = tempInGameMessageItemType;
        mInGameMessageItemTypeString = tempInGameMessageItemTypeString;
        mMessageString = tempMessageString;
        mJSONPosition = tempJSONPosition;
        mIsDisabled = tempIsDisabled;
    }

    public InGameMessagingDataItemTypeSingleton.ListOfInGameMessages getmInGameMessageItemType() {
        return mInGameMessageItemType;
    }

    public void setmInGameMessageItemType(InGameMessagingDataItemTypeSingleton.ListOfInGameMessages mInGameMessageItemType) {
        this.mInGameMessageItemType = mInGameMessageItemType;
    }

    public String getmInGameMessageItemTypeString() {
        return mInGameMessageItemTypeString;
    }

    public void setmInGameMessageItemTypeString(String mInGameMessageItemTypeString) {
        this.mInGameMessageItemTypeString = mInGameMessageItemTypeString;
    }

    public String getmMessageString() {
        return mMessageString;
    }

    public void setmMessageString(String mMessageString) {
        this.mMessageString = mMessageString;
    }

    public boolean ismIsDisabled() {
        return mIsDisabled;
    }

    public void setmIsDisabled(boolean mIsDisabled) {
        this.mIsDisabled = mIsDisabled;
    }

    public int getmJSONPosition() {
        return mJSONPosition;
    }

    public void setmJSONPosition(int mJSONPosition) {
        this.mJSONPosition = mJSONPosition;
    }
}
