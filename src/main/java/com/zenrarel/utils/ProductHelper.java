/*
 * Plain holder; JSONUtils fills it from the catalogue, or only with id and purchase count for the
 * player's collection.
 */
package com.zenrarel.utils;

/**
 * One product of the virtual shop, as read from the products table or the shop's JSON.
 */
public class ProductHelper
{
	public int mProductId;
	public String mProductName				= "";
	public int mProdCategoryId;
	public String mCategoryName				= "";
	public int mProductPrice;
	public int mQtyInStore;
	public int mQtySold;
	public String mDateOfRelease			= "";
	public String mProductDesc				= "";
	public String mProductImageUrl			= "";
	/**
	 * JSONUtils sets 1 when the catalogue omits availability, while a freshly created helper
	 * starts at 0.
	 */
	public int mAvailability;
	public int mProdVersion;
	public int mIsPurchased;
	public int mPurchasedCounter;
	public int mBestSeller;
	public String mPriceTag					= "";
}
