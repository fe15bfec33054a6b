/*
 * Resolves the Android drawable resource IDs for the images of a video poker screen. Each getter
 * finds the entry for the current video poker type's key in the map held by ConfigSingleton, takes
 * one image name from that entry and turns it into a drawable ID through the context's resources.
 * When the Halloween flag is set, the same image is taken from the "halloweenVideoPoker" entry
 * instead. The type must be set before any getter is called, and every getter recomputes its ID on
 * each call rather than reusing a stored one.
 */
package com.zenrarel.SlotMachine.videopoker;

import android.content.Context;

import com.zenrarel.SlotMachine.ConfigSingleton;
import com.zenrarel.SlotMachine.lobby.sublobby.MiniGameAndVideoPokerInfoDataManagerSingleton;

public class VideoPokerGetUIInfo {
	private int mTitleIconImageId;
	private int mBackgroundImageId;
	private int mBottomBackgroundImageId;
	private int mBottomRelativeLayoutBackgroundImageId;
	/**
	 * When true, each image getter replaces the result from the type's own entry with the one from
	 * the "halloweenVideoPoker" entry; it starts as false.
	 */
	private boolean isHalloween;
	private Context mContext;
	
	/**
	 * Supplies the key for the config map lookup; it stays null until setmVideoPokerType is
	 * called, and any image getter called before then throws a NullPointerException on getKey().
	 * If the map has no entry for the key, get returns null and the chained call throws as well.
	 */
	private MiniGameAndVideoPokerInfoDataManagerSingleton.ListOfMiniGamesAndVideoPoker mVideoPokerType;

	private int mClockIconImage;
	private int mThreeOfAKindImage;
	private int mWinningStripImage;
	private int mWinningHolderImage;
	private int mInfoButtonImage;
	
	public VideoPokerGetUIInfo(Context context) {
		this.mContext = context;
	}
	public MiniGameAndVideoPokerInfoDataManagerSingleton.ListOfMiniGamesAndVideoPoker getmVideoPokerType() {
		return mVideoPokerType;
	}

	public void setmVideoPokerType(MiniGameAndVideoPokerInfoDataManagerSingleton.ListOfMiniGamesAndVideoPoker mVideoPokerType) {
		this.mVideoPokerType = mVideoPokerType;
	}

	public void setIsHalloween(boolean isHalloween){
		this.isHalloween = isHalloween;
	}
	
	public int getmTitleIconImageId() {
		// The type's own entry is always resolved first, even in Halloween mode, so both map
		// entries must exist for the Halloween path to succeed.
		mTitleIconImageId = convertDrawableNameToResourceId((ConfigSingleton.getmVideoPokerUIInfoMap().get(mVideoPokerType.getKey())).getTitleIconImage());
		
		if(isHalloween)
			mTitleIconImageId = convertDrawableNameToResourceId((ConfigSingleton.getmVideoPokerUIInfoMap().get("halloweenVideoPoker")).getTitleIconImage());
		
		return mTitleIconImageId;
	}

	/**
	 * The stored value lasts only until the next getmTitleIconImageId call, which overwrites it
	 * from the config map; the same holds for the other three setters.
	 */
	public void setmTitleIconImageId(int mTitleIconImageId) {
		this.mTitleIconImageId = mTitleIconImageId;
	}

	public int getmBackgroundImageId() {
		mBackgroundImageId = convertDrawableNameToResourceId((ConfigSingleton.getmVideoPokerUIInfoMap().get(mVideoPokerType.getKey())).getBackgroundImage());
		
		if(isHalloween)
			mBackgroundImageId = convertDrawableNameToResourceId((ConfigSingleton.getmVideoPokerUIInfoMap().get("halloweenVideoPoker")).getBackgroundImage());
		
		return mBackgroundImageId;
	}

	public void setmBackgroundImageId(int mBackgroundImageId) {
		this.mBackgroundImageId = mBackgroundImageId;
	}

	
	public int getmBottomBackgroundImageId() {
		mBottomBackgroundImageId = convertDrawableNameToResourceId((ConfigSingleton.getmVideoPokerUIInfoMap().get(mVideoPokerType.getKey())).getBottomBackgroundImage());
		
		if(isHalloween)
			mBottomBackgroundImageId = convertDrawableNameToResourceId((ConfigSingleton.getmVideoPokerUIInfoMap().get("halloweenVideoPoker")).getBottomBackgroundImage());
		
		return mBottomBackgroundImageId;
	}

	public void setmBottomBackgroundImageId(int mBottomBackgroundImageId) {
		this.mBottomBackgroundImageId = mBottomBackgroundImageId;
	}
	
	
	public int getmBottomRelativeLayoutBackgroundImageId() {
		mBottomRelativeLayoutBackgroundImageId = convertDrawableNameToResourceId((ConfigSingleton.getmVideoPokerUIInfoMap().get(mVideoPokerType.getKey())).getBottomRelativeLayoutBackgroundImage());
		
		if(isHalloween)
			mBottomRelativeLayoutBackgroundImageId = convertDrawableNameToResourceId((ConfigSingleton.getmVideoPokerUIInfoMap().get("halloweenVideoPoker")).getBottomRelativeLayoutBackgroundImage());
		
		return mBottomRelativeLayoutBackgroundImageId;
	}

	public void setmBottomRelativeLayoutBackgroundImageId(int mBottomRelativeLayoutBackgroundImageId) {
		this.mBottomRelativeLayoutBackgroundImageId = mBottomRelativeLayoutBackgroundImageId;
	}
	
	/**
	 * Lowercases the name because Android resource names are lowercase, e.g. a config value
	 * "Title_Icon" becomes "title_icon". getIdentifier returns 0 when the app package has no
	 * drawable of that name, and a null name throws here.
	 */
	private int convertDrawableNameToResourceId(String imageName){
		imageName = imageName.toLowerCase();
		return mContext.getResources().getIdentifier(imageName, "drawable",mContext.getPackageName());
	}
	
	/**
	 * Follows the same lookup and Halloween override as the getters above, but has no setter; the
	 * field only holds the last computed ID.
	 */
	public int getmClockIconImage() {
		mClockIconImage = convertDrawableNameToResourceId((ConfigSingleton.getmVideoPokerUIInfoMap().get(mVideoPokerType.getKey())).getClockIconImage());
		
		if(isHalloween)
			mClockIconImage = convertDrawableNameToResourceId((ConfigSingleton.getmVideoPokerUIInfoMap().get("halloweenVideoPoker")).getClockIconImage());
		
		return mClockIconImage;
	}
	
	public int getmInfoButtonImage() {
		mInfoButtonImage = convertDrawableNameToResourceId((ConfigSingleton.getmVideoPokerUIInfoMap().get(mVideoPokerType.getKey())).getInfoButtonImage());
		
		if(isHalloween)
			mInfoButtonImage = convertDrawableNameToResourceId((ConfigSingleton.getmVideoPokerUIInfoMap().get("halloweenVideoPoker")).getInfoButtonImage());
		
		return mInfoButtonImage;
	}
	
	public int getmWinningStripImage() {
		mWinningStripImage = convertDrawableNameToResourceId((ConfigSingleton.getmVideoPokerUIInfoMap().get(mVideoPokerType.getKey())).getWinningStripImage());
		
		if(isHalloween)
			mWinningStripImage = convertDrawableNameToResourceId((ConfigSingleton.getmVideoPokerUIInfoMap().get("halloweenVideoPoker")).getWinningStripImage());
		
		return mWinningStripImage;
	}
	
	public int getmWinningHolderImage() {
		mWinningHolderImage = convertDrawableNameToResourceId(
				(ConfigSingleton.getmVideoPokerUIInfoMap().get(mVideoPokerType.getKey())).getWinningHolderImage());
		
		if(isHalloween)
		{
			mWinningHolderImage = convertDrawableNameToResourceId((ConfigSingleton.getmVideoPokerUIInfoMap().get("halloweenVideoPoker")).getWinningHolderImage());
		}
		
		return mWinningHolderImage;
	}
	
}
