/*
 * Turns the catalogue JSON into CategoryHelper and ProductHelper lists, filling missing fields
 * with defaults rather than failing. Each parser catches its own errors and returns what it built
 * up to the failure, so a bad entry cuts the list short instead of throwing. parseCategoryList
 * also records the catalogue version in SHOP_VERSION.
 */
package com.zenrarel.utils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Reads the shop's catalogue JSON:
 * {"version":n, "categories":[{cid, cname, cimg, cdesc, cavailability, cversion,
 *   "products":[{pid, pname, cid, cname, price, qty_in_store, qty_sold, date_of_release, pdesc,
 *   pimg, pavailability, pversion, bestseller, pricetag}]}],
 *  "bestsellers":[pid, ...], "mycollection":{"products":[{"pid":"5","purchases":"3"}]}}
 * (the same names as the database columns).
 */
public class JSONUtils {

	/** Base address of the product and category images; image names are appended to it. */
	public static String IMAGE_BASE_URL = "http://localhost:8080/shop/images/";

	/** Catalogue version of the last parsed catalogue. */
	public static int SHOP_VERSION = 0;

	public ArrayList<CategoryHelper> parseCategoryList(JSONObject jsonObject) {
		ArrayList<CategoryHelper> categories = new ArrayList<CategoryHelper>();
		try {
			// Set before the categories are read, so a catalogue with a bad categories array still
			// changes the version; a missing "version" keeps the previous value.
			SHOP_VERSION = jsonObject.optInt("version", SHOP_VERSION);
			// Without a "categories" array this throws and an empty list is returned.
			JSONArray array = jsonObject.getJSONArray("categories");
			for (int i = 0; i < array.length(); i++) {
				JSONObject cat = array.getJSONObject(i);
				CategoryHelper category = new CategoryHelper();
				category.mCategoryId = cat.optString("cid", "0");
				category.mCategoryName = cat.optString("cname", "");
				category.mCategoryImageUrl = cat.optString("cimg", "");
				category.mCategoryDescription = cat.optString("cdesc", "");
				// A missing availability counts as available (1).
				category.mAvailability = cat.optInt("cavailability", 1);
				category.mCatVersion = cat.optInt("cversion", 0);
				category.mProductArrayList = new ArrayList<ProductHelper>();
				JSONArray products = cat.optJSONArray("products");
				// A category with no "products" array gets an empty list, never null.
				for (int j = 0; products != null && j < products.length(); j++) {
					// An entry that is not an object throws here; this category is then not added
					// and no later category is read.
					category.mProductArrayList.add(parseProduct(products.getJSONObject(j)));
				}
				categories.add(category);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return categories;
	}

	private ProductHelper parseProduct(JSONObject prod) {
		ProductHelper product = new ProductHelper();
		// optInt gives 0 for a missing or non-numeric pid, so several broken products can share id
		// 0.
		product.mProductId = prod.optInt("pid");
		product.mProductName = prod.optString("pname", "");
		product.mProdCategoryId = prod.optInt("cid");
		product.mCategoryName = prod.optString("cname", "");
		product.mProductPrice = prod.optInt("price");
		product.mQtyInStore = prod.optInt("qty_in_store");
		product.mQtySold = prod.optInt("qty_sold");
		product.mDateOfRelease = prod.optString("date_of_release", "");
		product.mProductDesc = prod.optString("pdesc", "");
		product.mProductImageUrl = prod.optString("pimg", "");
		// As for categories, a missing availability defaults to 1.
		product.mAvailability = prod.optInt("pavailability", 1);
		product.mProdVersion = prod.optInt("pversion");
		product.mBestSeller = prod.optInt("bestseller");
		product.mPriceTag = prod.optString("pricetag", "");
		return product;
	}

	/** The player's purchases, as stored by the game: {"mycollection":{"products":[...]}}. */
	public ArrayList<ProductHelper> parseMyCollectionList(JSONObject jsonObject) {
		ArrayList<ProductHelper> products = new ArrayList<ProductHelper>();
		try {
			JSONArray array = jsonObject.getJSONObject("mycollection").getJSONArray("products");
			for (int i = 0; i < array.length(); i++) {
				// Only id and purchase count are set; every other field keeps its default.
				ProductHelper product = new ProductHelper();
				// Both values are parsed from their string form; one that is not an integer stops
				// the loop, keeping the products already added.
				product.mProductId = Integer.parseInt(array.getJSONObject(i).getString("pid"));
				product.mPurchasedCounter = Integer.parseInt(array.getJSONObject(i).getString("purchases"));
				products.add(product);
			}
		} catch (Exception e) {
		}
		return products;
	}

	public ArrayList<Integer> parseProductIdsForBestSellers(JSONObject jsonObject) {
		ArrayList<Integer> ids = new ArrayList<Integer>();
		try {
			JSONArray array = jsonObject.getJSONArray("bestsellers");
			for (int i = 0; i < array.length(); i++) {
				// getInt throws on an entry that cannot be read as an int, which ends the list
				// there; a missing "bestsellers" array gives an empty list.
				ids.add(array.getInt(i));
			}
		} catch (Exception e) {
		}
		return ids;
	}
}
