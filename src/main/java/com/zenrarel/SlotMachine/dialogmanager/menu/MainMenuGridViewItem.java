/*
 * Holds one main-menu cell's data: a drawable resource id, a label and a numeric id that
 * MainMenuGridViewAdapter reports as the cell's item id.
 */
package com.zenrarel.SlotMachine.dialogmanager.menu;

public class MainMenuGridViewItem {
	
	private int itemImageResourceId ;
	private String itemString ;
	/**
	 * Stays 0 when the two-argument constructor is used, so all such items report id 0.
	 */
	private long itemId ;
	private boolean badgeToBeShown ;
	
	public MainMenuGridViewItem(int itemImageResourceId, String itemString) {
		this.itemImageResourceId = itemImageResourceId;
		this.itemString = itemString;
	}

	public MainMenuGridViewItem(int itemImageResourceId, String itemString, long itemId) {
		this(itemImageResourceId, itemString);
		this.itemId = itemId;
	}

	public long getItemId() {
		return itemId;
	}

	public void setBadgeToBeShown(boolean badgeToBeShown) {
		this.badgeToBeShown = badgeToBeShown;
	}

	public int getItemImageResourceId() {
		return itemImageResourceId;
	}

	public void setItemImageResourceId(int itemImageResourceId) {
		this.itemImageResourceId = itemImageResourceId;
	}

	public String getItemString() {
		return itemString;
	}

	public void setItemString(String itemString) {
		this.itemString = itemString;
	}
	
}
