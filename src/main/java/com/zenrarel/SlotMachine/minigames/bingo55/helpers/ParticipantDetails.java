/*
 * Serializable record of one game participant: id, display name, an avatar drawable id, an image
 * URL, whether it is a bot, lines completed and a winner flag.
 */
package com.zenrarel.SlotMachine.minigames.bingo55.helpers;

import java.io.Serializable;

public class ParticipantDetails implements Serializable {
    private String mId;
    private String mName;
    /**
     * Android drawable resource id.
     */
    private int mImageDrawable;
    private String userImageUrl;
    private boolean mIsBot;
    private int mLinesCompleted;
    /**
     * The constructor does not set it, so it is false until setWinner is called.
     */
    private boolean mWinner;

    public boolean isWinner() {
        return mWinner;
    }

    public void setWinner(boolean winner) {
        mWinner = winner;
    }

    /**
     * Sets every field except mWinner.
     */
    public ParticipantDetails(String id, String name, int imageDrawable, boolean isBot, int linesCompleted, String userImageUrl) {
        mName = name;
        mImageDrawable = imageDrawable;
        mIsBot = isBot;
        mLinesCompleted = linesCompleted;
        this.userImageUrl = userImageUrl;
        mId = id;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getName() {
        return mName;
    }

    public String getUserImageUrl() {
        return userImageUrl;
    }

    public void setUserImageUrl(String userImageUrl) {
        this.userImageUrl = userImageUrl;
    }

    public void setName(String name) {
        mName = name;
    }

    public int getImageDrawable() {
        return mImageDrawable;
    }

    public void setImageDrawable(int imageDrawable) {
        mImageDrawable = imageDrawable;
    }

    public boolean isIsBot() {
        return mIsBot;
    }

    public void setIsBot(boolean isBot) {
        mIsBot = isBot;
    }

    public int getLinesCompleted() {
        return mLinesCompleted;
    }

    public void setLinesCompleted(int linesCompleted) {
        mLinesCompleted = linesCompleted;
    }
}
