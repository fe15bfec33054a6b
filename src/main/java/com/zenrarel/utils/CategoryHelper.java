/*
 * Holds one shop category's fields and product list; the text fields start empty and the product
 * list starts null.
 */
package com.zenrarel.utils;

import java.util.ArrayList;

public class CategoryHelper
{
	public String mCategoryId		        = "";
	public String mCategoryName	           	= "";
	public String mCategoryImageUrl   		= "";
	public String mCategoryDescription 		= "";
	public int mAvailability;
	public int mCatVersion;
	
	//list of products
	public ArrayList<ProductHelper> mProductArrayList; 
}
