/*
 * Wraps one SQLite database handle that holds a catalogue of categories and products, plus two
 * small lookup tables of key strings and UUID values. The constructor opens the handle through
 * DBOpenHelper, and every method reads or writes through that shared field. When the handle is
 * null or closed, each method does nothing and returns its default. closeDB and openDataBase let
 * callers close the handle and reopen it at a path built from the package name. Inserts first
 * check whether the row exists and fall back to an update, while purchases raise a per-product
 * counter and a pending counter that the JSON builders report and updatePendingPurchases clears.
 */
package com.zenrarel.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each public method catches its own exceptions, so a failed query or write shows up only as an
 * empty list, 0, false, null or an unchanged row, never as a thrown error.
 */
public class SlotDBManager {
	private final Context mContext;
	/**
	 * Static, so the value written by the most recent constructor is the one every instance's
	 * openDataBase uses; this literal is only the starting value until a constructor runs.
	 */
	private static String DB_PATH = "/data/data/com.zenrarel.SlotMachine/databases/";
	private static String DB_NAME = "slotmachine.db";
	private static final String CATEGORY_TABLE = "categories";
	private static final String PRODUCTS_TABLE = "products";
	private static final String KEY_TABLE = "keys";
	private static final String UUID_TABLE = "uuid";
	/**
	 * The one handle every method shares; the constructor sets it and openDataBase replaces it.
	 */
	private SQLiteDatabase myDataBase;

	public SlotDBManager(Context context) {

		this.mContext = context;
		// Rebuilds the directory from the package name reported by Utils, so that openDataBase
		// later targets the running package's own databases folder.
		DB_PATH = "/data/data/" + Utils.getPACKAGE(mContext) + "/databases/";
		DBOpenHelper myDbHelper = new DBOpenHelper(context);
		// On a newly constructed object the field is still null at this point, so the helper's
		// writable handle is always taken.
		if (myDataBase == null) {
			myDataBase = myDbHelper.getWritableDatabase();
		}
	}

	/**
	 * Closes the shared handle if it is open. After this, every other method quietly returns its
	 * default until openDataBase is called. An error from close is swallowed.
	 */
	public void closeDB() {
		try {

			if (myDataBase != null && myDataBase.isOpen()) {
				myDataBase.close();
			}

		} catch (Exception e) {

		}
	}

	/**
	 * Inserting Category details into Category Table, or updating them if the
	 * category already exists
	 * 
	 * @param catId
	 * @param catName
	 * @param catImage
	 * @param catDesc
	 * @param catvail
	 * @param catVersion
	 * @return row id of the inserted record, 0 if nothing was inserted
	 **/
	public long insertIntoCategoryTable(int catId, String catName,
			String catImage, String catDesc, int catvail, int catVersion) {
		// Stays 0 when the row already exists and the update path runs, and also when the handle
		// is closed or an exception is thrown. SQLiteDatabase.insert itself returns -1 on a failed
		// insert, so callers can see either 0 or -1 when no new row was added.
		long recordId = 0;
		// Upsert keyed by cid: a separate query runs first, so a category with cid 5 that is
		// already present is rewritten through updateCategories instead of being inserted twice.
		if (!checkCategoryExits(catId)) {
			try {
				if (myDataBase != null && myDataBase.isOpen()) {

					ContentValues categoryDetails = new ContentValues();
					categoryDetails.put("cid", catId);
					categoryDetails.put("cname", catName);
					categoryDetails.put("cimg", catImage);
					categoryDetails.put("cdesc", catDesc);
					categoryDetails.put("cavailability", catvail);
					categoryDetails.put("cversion", catVersion);

					recordId = myDataBase.insert(CATEGORY_TABLE, null,
							categoryDetails);
				}
			} catch (Exception e) {

			}
		} else {
			// The return value of this branch is still 0, so callers cannot tell an update from a
			// skipped write.
			updateCategories(catId, catName, catImage, catDesc, catvail,
					catVersion);
		}

		return recordId;
	}

	/**
	 * Inserting a product details into Products Table, or updating them if the
	 * product already exists
	 * 
	 * @param prodId
	 * @param pName
	 * @param catId
	 * @param catName
	 * @param price
	 * @param qtyStore
	 * @param qtySold
	 * @param date
	 * @param desc
	 * @param imageUrl
	 * @param avail
	 * @param prodVersion
	 * @param isBestSeller
	 * @param priceTag
	 * @return row id of the inserted record, 0 if nothing was inserted
	 **/
	public long insertIntoProductsTable(int prodId, String pName, int catId,
			String catName, int price, int qtyStore, int qtySold, String date,
			String desc, String imageUrl, int avail, int prodVersion,
			int isBestSeller, String priceTag) {
		long recordId = 0;
		// Same upsert pattern keyed by pid. A fresh row starts with purchased, pcounter and
		// pending all set to 0. An existing row goes through updateProducts, which leaves those
		// three columns alone, so earlier purchases survive a catalogue refresh.
		if (!checkProductExist(prodId)) {
			try {
				if (myDataBase != null && myDataBase.isOpen()) {

					ContentValues productDetails = new ContentValues();
					productDetails.put("pid", prodId);
					productDetails.put("pname", pName);
					productDetails.put("cid", catId);
					productDetails.put("cname", catName);
					productDetails.put("price", price);
					productDetails.put("qty_in_store", qtyStore);
					productDetails.put("qty_sold", qtySold);
					productDetails.put("date_of_release", date);
					productDetails.put("pdesc", desc);
					productDetails.put("pimg", imageUrl);
					productDetails.put("pavailability", avail);
					productDetails.put("pversion", prodVersion);
					// New products begin unpurchased; only updatePurchase and
					// updatePurchasesForUninstalledApp raise these columns later.
					productDetails.put("purchased", 0);
					productDetails.put("pcounter", 0);
					productDetails.put("pending", 0);
					productDetails.put("bestseller", isBestSeller);
					productDetails.put("pricetag", priceTag);

					recordId = myDataBase.insert(PRODUCTS_TABLE, null,
							productDetails);
				}
			} catch (Exception e) {

			}
		} else {
			// isBestSeller is handed on but not written, so the bestseller column of an existing
			// row changes only through updateBestSeller.
			updateProducts(prodId, pName, catId, catName, price, qtyStore,
					qtySold, date, desc, imageUrl, avail, prodVersion,
					isBestSeller, priceTag);
		}
		return recordId;
	}

	/**
	 * Updating a category
	 * 
	 * @param catId
	 * @param catName
	 * @param catImage
	 * @param catDesc
	 * @param catvail
	 * @param catVersion
	 **/
	public void updateCategories(int catId, String catName, String catImage,
			String catDesc, int catvail, int catVersion) {
		try {
			if (myDataBase != null && myDataBase.isOpen()) {

				// cid is not among the written values; it only selects the row, so an update for a
				// cid with no row changes nothing.
				ContentValues categoryDetails = new ContentValues();
				categoryDetails.put("cname", catName);
				categoryDetails.put("cimg", catImage);
				categoryDetails.put("cdesc", catDesc);
				categoryDetails.put("cavailability", catvail);
				categoryDetails.put("cversion", catVersion);

				myDataBase.update(CATEGORY_TABLE, categoryDetails, "cid="
						+ catId, null);
			}
		} catch (Exception e) {

		}
	}

	/**
	 * Updating a product details; the best seller flag is not changed
	 * 
	 * @param prodId
	 * @param pName
	 * @param catId
	 * @param catName
	 * @param price
	 * @param qtyStore
	 * @param qtySold
	 * @param date
	 * @param desc
	 * @param imageUrl
	 * @param avail
	 * @param prodVersion
	 * @param isBestSeller
	 * @param priceTag
	 **/
	public void updateProducts(int prodId, String pName, int catId,
			String catName, int price, int qtyStore, int qtySold, String date,
			String desc, String imageUrl, int avail, int prodVersion,
			int isBestSeller, String priceTag) {
		try {
			if (myDataBase != null && myDataBase.isOpen()) {

				// Writes the catalogue columns only; purchased, pcounter and pending keep whatever
				// updatePurchase recorded.
				ContentValues productDetails = new ContentValues();
				productDetails.put("pname", pName);
				productDetails.put("cid", catId);
				productDetails.put("cname", catName);
				productDetails.put("price", price);
				productDetails.put("qty_in_store", qtyStore);
				productDetails.put("qty_sold", qtySold);
				productDetails.put("date_of_release", date);
				productDetails.put("pdesc", desc);
				productDetails.put("pimg", imageUrl);
				productDetails.put("pavailability", avail);
				productDetails.put("pversion", prodVersion);
				productDetails.put("pricetag", priceTag);

				myDataBase.update(PRODUCTS_TABLE, productDetails, "pid="
						+ prodId, null);
			}
		} catch (Exception e) {

		}
	}

	/**
	 * checking whether a category is already exists or not in the Category
	 * Table
	 * 
	 * @param catId
	 * @return true if the category exists
	 **/
	public boolean checkCategoryExits(int catId) {
		boolean categoryExists = false;
		try {
			if (myDataBase != null && myDataBase.isOpen()) {
				// The id is concatenated into the query as a quoted literal, for example cid ='5'.
				// A row count above zero means the category exists.
				String query = "SELECT cid FROM " + CATEGORY_TABLE
						+ " where cid ='" + catId + "'";

				Cursor contactsProjectionCursor = myDataBase.rawQuery(query,
						null);

				// Only the count is used; no row is read from this cursor.
				if (contactsProjectionCursor.getCount() > 0) {
					categoryExists = true;
				}

				if (contactsProjectionCursor != null
						&& !contactsProjectionCursor.isClosed()) {
					contactsProjectionCursor.close();
				}
			}
		} catch (Exception e) {

		}
		// False both when no row matches and when the handle is closed or the query throws. In
		// those cases the caller's insert path also runs and makes its own open check.
		return categoryExists;
	}

	/**
	 * Checking whether a product is already exists or not in the Products Table
	 * 
	 * @param pId
	 * @return true if the product exists
	 **/
	public boolean checkProductExist(int pId) {
		boolean categoryExists = false;
		try {
			if (myDataBase != null && myDataBase.isOpen()) {
				// Same check as for categories, against pid in the products table, for example pid
				// ='12'.
				String query = "SELECT pid FROM " + PRODUCTS_TABLE
						+ " where pid ='" + pId + "'";

				Cursor contactsProjectionCursor = myDataBase.rawQuery(query,
						null);

				if (contactsProjectionCursor.getCount() > 0) {
					categoryExists = true;
				}

				if (contactsProjectionCursor != null
						&& !contactsProjectionCursor.isClosed()) {
					contactsProjectionCursor.close();
				}
			}
		} catch (Exception e) {

		}
		return categoryExists;
	}

	/**
	 * Getting all the categories from the Category Table and storing them into
	 * an ArrayList
	 * 
	 * @return categoryArrayList
	 **/
	public ArrayList<CategoryHelper> getCategoriesFromDB() {
		// Returned even when nothing was read, so callers get an empty list rather than null when
		// the table is empty, the handle is closed or the read fails.
		ArrayList<CategoryHelper> categoryArrayList = new ArrayList<CategoryHelper>();
		try {
			if (myDataBase != null && myDataBase.isOpen()) {
				String query = "SELECT * FROM " + CATEGORY_TABLE;

				Cursor contactsProjectionCursor = myDataBase.rawQuery(query,
						null);

				if (contactsProjectionCursor != null
						&& contactsProjectionCursor.getCount() > 0) {
					// The cursor starts before the first row, so moveToNext visits each category
					// once.
					while (contactsProjectionCursor.moveToNext()) {
						CategoryHelper catObj = new CategoryHelper();

						// The id is read as text here, but as an int for the product lookup below.
						catObj.mCategoryId = contactsProjectionCursor
								.getString(contactsProjectionCursor
										.getColumnIndex("cid"));
						catObj.mCategoryName = contactsProjectionCursor
								.getString(contactsProjectionCursor
										.getColumnIndex("cname"));
						catObj.mCategoryImageUrl = contactsProjectionCursor
								.getString(contactsProjectionCursor
										.getColumnIndex("cimg"));
						catObj.mCategoryDescription = contactsProjectionCursor
								.getString(contactsProjectionCursor
										.getColumnIndex("cdesc"));
						catObj.mAvailability = contactsProjectionCursor
								.getInt(contactsProjectionCursor
										.getColumnIndex("cavailability"));
						catObj.mCatVersion = contactsProjectionCursor
								.getInt(contactsProjectionCursor
										.getColumnIndex("cversion"));

						// Runs a second query for each category while this cursor is still open,
						// so loading N categories issues N+1 queries. A failure inside
						// getProductsFromDB is caught there and leaves that category with an empty
						// product list.
						catObj.mProductArrayList = getProductsFromDB(contactsProjectionCursor
								.getInt(contactsProjectionCursor
										.getColumnIndex("cid")));

						categoryArrayList.add(catObj);
					}
				}

				if (contactsProjectionCursor != null
						&& !contactsProjectionCursor.isClosed()) {
					contactsProjectionCursor.close();
				}
			}
		} catch (Exception e) {

		}
		return categoryArrayList;
	}

	/**
	 * Getting all the products of a category from the Product Table & storing
	 * them into an ArrayList
	 * 
	 * @param categoryId
	 * @return productArrayList
	 **/
	public ArrayList<ProductHelper> getProductsFromDB(int categoryId) {
		ArrayList<ProductHelper> productArrayList = new ArrayList<ProductHelper>();
		try {
			if (myDataBase != null && myDataBase.isOpen()) {

				// Selects the products whose cid matches the argument; a category with no products
				// yields an empty list.
				String query = "SELECT * FROM " + PRODUCTS_TABLE
						+ " where cid ='" + categoryId + "'";

				Cursor contactsProjectionCursor = myDataBase.rawQuery(query,
						null);

				if (contactsProjectionCursor != null
						&& contactsProjectionCursor.getCount() > 0) {
					while (contactsProjectionCursor.moveToNext()) {
						ProductHelper productObj = new ProductHelper();

						productObj.mProductId = contactsProjectionCursor
								.getInt(contactsProjectionCursor
										.getColumnIndex("pid"));
						productObj.mProductName = contactsProjectionCursor
								.getString(contactsProjectionCursor
										.getColumnIndex("pname"));
						productObj.mProdCategoryId = contactsProjectionCursor
								.getInt(contactsProjectionCursor
										.getColumnIndex("cid"));
						productObj.mCategoryName = contactsProjectionCursor
								.getString(contactsProjectionCursor
										.getColumnIndex("cname"));
						productObj.mProductPrice = contactsProjectionCursor
								.getInt(contactsProjectionCursor
										.getColumnIndex("price"));
						productObj.mQtyInStore = contactsProjectionCursor
								.getInt(contactsProjectionCursor
										.getColumnIndex("qty_in_store"));
						productObj.mQtySold = contactsProjectionCursor
								.getInt(contactsProjectionCursor
										.getColumnIndex("qty_sold"));
						productObj.mDateOfRelease = contactsProjectionCursor
								.getString(contactsProjectionCursor
										.getColumnIndex("date_of_release"));
						productObj.mProductDesc = contactsProjectionCursor
								.getString(contactsProjectionCursor
										.getColumnIndex("pdesc"));
						productObj.mProductImageUrl = contactsProjectionCursor
								.getString(contactsProjectionCursor
										.getColumnIndex("pimg"));
						productObj.mAvailability = contactsProjectionCursor
								.getInt(contactsProjectionCursor
										.getColumnIndex("pavailability"));
						productObj.mProdVersion = contactsProjectionCursor
								.getInt(contactsProjectionCursor
										.getColumnIndex("pversion"));
						// These three come from the counters kept by updatePurchase; the pending
						// column is not read into the object.
						productObj.mIsPurchased = contactsProjectionCursor
								.getInt(contactsProjectionCursor
										.getColumnIndex("purchased"));
						productObj.mPurchasedCounter = contactsProjectionCursor
								.getInt(contactsProjectionCursor
										.getColumnIndex("pcounter"));
						productObj.mBestSeller = contactsProjectionCursor
								.getInt(contactsProjectionCursor
										.getColumnIndex("bestseller"));
						productObj.mPriceTag = contactsProjectionCursor
								.getString(contactsProjectionCursor
										.getColumnIndex("pricetag"));

						productArrayList.add(productObj);
					}
				}

				if (contactsProjectionCursor != null
						&& !contactsProjectionCursor.isClosed()) {
					contactsProjectionCursor.close();
				}
			}
		} catch (Exception e) {

		}
		return productArrayList;
	}

	/**
	 * Getting my collection records (purchased products) from Product Table
	 * 
	 * @return productArrayList
	 **/
	public ArrayList<ProductHelper> getMyCollections() {
		ArrayList<ProductHelper> productArrayList = new ArrayList<ProductHelper>();
		try {
			if (myDataBase != null && myDataBase.isOpen()) {

				// A product counts as part of the collection once pcounter is above zero, whatever
				// its purchased flag says.
				String query = "SELECT * FROM " + PRODUCTS_TABLE
						+ " where pcounter >'0'";

				Cursor contactsProjectionCursor = myDataBase.rawQuery(query,
						null);

				if (contactsProjectionCursor != null
						&& contactsProjectionCursor.getCount() > 0) {
					// Builds each ProductHelper with the same column mapping as getProductsFromDB.
					while (contactsProjectionCursor.moveToNext()) {
						ProductHelper productObj = new ProductHelper();

						productObj.mProductId = contactsProjectionCursor
								.getInt(contactsProjectionCursor
										.getColumnIndex("pid"));
						productObj.mProductName = contactsProjectionCursor
								.getString(contactsProjectionCursor
										.getColumnIndex("pname"));
						productObj.mProdCategoryId = contactsProjectionCursor
								.getInt(contactsProjectionCursor
										.getColumnIndex("cid"));
						productObj.mCategoryName = contactsProjectionCursor
								.getString(contactsProjectionCursor
										.getColumnIndex("cname"));
						productObj.mProductPrice = contactsProjectionCursor
								.getInt(contactsProjectionCursor
										.getColumnIndex("price"));
						productObj.mQtyInStore = contactsProjectionCursor
								.getInt(contactsProjectionCursor
										.getColumnIndex("qty_in_store"));
						productObj.mQtySold = contactsProjectionCursor
								.getInt(contactsProjectionCursor
										.getColumnIndex("qty_sold"));
						productObj.mDateOfRelease = contactsProjectionCursor
								.getString(contactsProjectionCursor
										.getColumnIndex("date_of_release"));
						productObj.mProductDesc = contactsProjectionCursor
								.getString(contactsProjectionCursor
										.getColumnIndex("pdesc"));
						productObj.mProductImageUrl = contactsProjectionCursor
								.getString(contactsProjectionCursor
										.getColumnIndex("pimg"));
						productObj.mAvailability = contactsProjectionCursor
								.getInt(contactsProjectionCursor
										.getColumnIndex("pavailability"));
						productObj.mProdVersion = contactsProjectionCursor
								.getInt(contactsProjectionCursor
										.getColumnIndex("pversion"));
						productObj.mIsPurchased = contactsProjectionCursor
								.getInt(contactsProjectionCursor
										.getColumnIndex("purchased"));
						productObj.mPurchasedCounter = contactsProjectionCursor
								.getInt(contactsProjectionCursor
										.getColumnIndex("pcounter"));

						productObj.mBestSeller = contactsProjectionCursor
								.getInt(contactsProjectionCursor
										.getColumnIndex("bestseller"));
						productObj.mPriceTag = contactsProjectionCursor
								.getString(contactsProjectionCursor
										.getColumnIndex("pricetag"));

						productArrayList.add(productObj);
					}
				}

				if (contactsProjectionCursor != null
						&& !contactsProjectionCursor.isClosed()) {
					contactsProjectionCursor.close();
				}
			}
		} catch (Exception e) {

		}
		return productArrayList;
	}

	/**
	 * Updating purchases when user buy for a product
	 * 
	 * @param pid
	 **/
	public void updatePurchase(int pid) {
		try {
			// Read-modify-write: both counters are read through separate queries and then written
			// back raised by one. For example, pcounter 2 and pending 1 become 3 and 2, and
			// purchased becomes 1. For an unknown pid both reads return 0, and the update then
			// matches no row.
			int pcounter = getProductCounter(pid) + 1;
			int pendingValue = getPendingColumnValue(pid) + 1;
			ContentValues catalogValues = new ContentValues();
			catalogValues.put("pcounter", pcounter);
			catalogValues.put("purchased", 1);
			catalogValues.put("pending", pendingValue);
			// The reads above already return 0 when the handle is closed; this check keeps the
			// write itself from running in that case.
			if (myDataBase != null && myDataBase.isOpen()) {
				myDataBase.update(PRODUCTS_TABLE, catalogValues, "pid=" + pid,
						null);
			}

		} catch (Exception e) {

		}
	}

	/**
	 * Getting the number of times the user purchased a product
	 * 
	 * @param pid
	 * @return pcounter
	 **/
	public int getProductCounter(int pid) {
		int pcounter = 0;
		try {
			if (myDataBase != null && myDataBase.isOpen()) {

				String query = "SELECT pcounter FROM " + PRODUCTS_TABLE
						+ " where pid ='" + pid + "'";

				Cursor contactsProjectionCursor = myDataBase.rawQuery(query,
						null);

				if (contactsProjectionCursor != null
						&& contactsProjectionCursor.getCount() > 0) {
					// If several rows share a pid, the last one read wins; with no row the result
					// stays 0.
					while (contactsProjectionCursor.moveToNext()) {
						pcounter = contactsProjectionCursor
								.getInt(contactsProjectionCursor
										.getColumnIndex("pcounter"));
					}
				}

				if (contactsProjectionCursor != null
						&& !contactsProjectionCursor.isClosed()) {
					contactsProjectionCursor.close();
				}
			}
		} catch (Exception e) {

		}

		return pcounter;
	}

	/**
	 * Getting value from pending counter
	 * 
	 * @param pid
	 * @return pending
	 **/
	public int getPendingColumnValue(int pid) {
		// Counts purchases that have not yet been reported. updatePurchase raises it by one and
		// updatePendingPurchases sets it back to 0.
		int pending = 0;
		try {
			if (myDataBase != null && myDataBase.isOpen()) {
				String query = "SELECT pending FROM " + PRODUCTS_TABLE
						+ " where pid ='" + pid + "'";
				Cursor contactsProjectionCursor = myDataBase.rawQuery(query,
						null);
				if (contactsProjectionCursor != null
						&& contactsProjectionCursor.getCount() > 0) {
					while (contactsProjectionCursor.moveToNext()) {
						pending = contactsProjectionCursor
								.getInt(contactsProjectionCursor
										.getColumnIndex("pending"));
					}
				}
				if (contactsProjectionCursor != null
						&& !contactsProjectionCursor.isClosed()) {
					contactsProjectionCursor.close();
				}
			}
		} catch (Exception e) {

		}
		return pending;
	}

	/**
	 * Getting purchased product id's from products table and the number of
	 * times each was purchased
	 * 
	 * @return JsonObject
	 **/
	public JSONObject getCollectionsProductIds() {
		// Result shape: {"mycollection":{"products":[{"pid":"7","purchases":"2"}, ...]}}, with
		// both values as strings.
		JSONObject jsonObj = new JSONObject();
		// Stays null when no product has pcounter above zero. Putting null into a JSONObject
		// removes the key, so the result is then {"mycollection":{}}.
		JSONArray jsonArr = null;
		JSONObject jsonObjItems = new JSONObject();
		try {

			if (myDataBase != null && myDataBase.isOpen()) {
				String query = "SELECT pid,pcounter FROM " + PRODUCTS_TABLE
						+ " where pcounter >'0'";

				Cursor contactsProjectionCursor = myDataBase.rawQuery(query,
						null);

				if (contactsProjectionCursor != null
						&& contactsProjectionCursor.getCount() > 0) {
					// One map is reused for every row; each pass overwrites both keys before the
					// next JSONObject is built from it.
					Map<String, String> productMap = new HashMap<String, String>();
					jsonArr = new JSONArray();
					while (contactsProjectionCursor.moveToNext()) {
						String pid = contactsProjectionCursor
								.getString(contactsProjectionCursor
										.getColumnIndex("pid"));
						int purchase = contactsProjectionCursor
								.getInt(contactsProjectionCursor
										.getColumnIndex("pcounter"));

						productMap.put("pid", pid);
						// The count is turned into text, so the JSON carries "2" and not the
						// number 2.
						productMap.put("purchases", purchase + "");

						JSONObject jsonProduct = new JSONObject(productMap);
						jsonArr.put(jsonProduct);
					}
				}

				if (contactsProjectionCursor != null
						&& !contactsProjectionCursor.isClosed()) {
					contactsProjectionCursor.close();
				}

				jsonObjItems.put("products", jsonArr);
				jsonObj.put("mycollection", jsonObjItems);

			}
		} catch (Exception e) {

		}

		// An empty object when the handle is closed or an exception occurs before the final puts.
		return jsonObj;
	}

	/**
	 * Getting pending product id's & their pending purchases from products
	 * table
	 * 
	 * @return JsonObject
	 **/
	public JSONObject getCachedProductIds() {
		// Unlike getCollectionsProductIds, the result has no wrapping key and uses "id" instead of
		// "pid": {"products":[{"id":"7","pending":"2"}]}.
		JSONObject jsonObj = new JSONObject();
		JSONArray jsonArr = null;
		JSONObject jsonObjItems = new JSONObject();
		try {

			if (myDataBase != null && myDataBase.isOpen()) {
				String query = "SELECT pid,pending FROM " + PRODUCTS_TABLE
						+ " where pending >'0'";

				Cursor contactsProjectionCursor = myDataBase.rawQuery(query,
						null);

				if (contactsProjectionCursor != null
						&& contactsProjectionCursor.getCount() > 0) {
					Map<String, String> productMap = new HashMap<String, String>();
					jsonArr = new JSONArray();
					while (contactsProjectionCursor.moveToNext()) {
						String pid = contactsProjectionCursor
								.getString(contactsProjectionCursor
										.getColumnIndex("pid"));
						int pending = contactsProjectionCursor
								.getInt(contactsProjectionCursor
										.getColumnIndex("pending"));

						productMap.put("id", pid);
						productMap.put("pending", pending + "");

						JSONObject jsonProduct = new JSONObject(productMap);
						jsonArr.put(jsonProduct);
					}
				}

				if (contactsProjectionCursor != null
						&& !contactsProjectionCursor.isClosed()) {
					contactsProjectionCursor.close();
				}

				try {
					jsonObjItems.put("products", jsonArr);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// Returns the items object itself. A closed handle therefore yields {}, and an
				// open one with no pending rows also yields {}, because the null array removes the
				// products key.
				jsonObj = jsonObjItems;

			}
		} catch (Exception e) {

		}

		return jsonObj;
	}

	/**
	 * Resetting the pending counter
	 * 
	 * @param pid
	 **/
	public void updatePendingPurchases(int pid) {
		try {
			if (myDataBase != null && myDataBase.isOpen()) {
				ContentValues catalogValues = new ContentValues();
				// Sets pending back to 0 for one pid once its pending purchases are dealt with.
				// pcounter and purchased stay as they are, so the product remains in the
				// collection.
				int i = 0;
				catalogValues.put("pending", i);
				myDataBase.update(PRODUCTS_TABLE, catalogValues, "pid=" + pid,
						null);
			}

		} catch (Exception e) {

		}
	}

	/**
	 * Calculating the total purchased value (price times purchase count) of a
	 * product
	 * 
	 * @param pid
	 * @return price
	 **/
	public int calculatePurchasedValue(int pid) {
		int price = 0;
		try {
			if (myDataBase != null && myDataBase.isOpen()) {
				String query = "SELECT price,pcounter FROM " + PRODUCTS_TABLE
						+ " where pid ='" + pid + "'";

				Cursor contactsProjectionCursor = myDataBase.rawQuery(query,
						null);

				if (contactsProjectionCursor != null
						&& contactsProjectionCursor.getCount() > 0) {
					// At most one row is expected for a pid; if there were more, the last product
					// of price and count would be kept.
					while (contactsProjectionCursor.moveToNext()) {
						ProductHelper productObj = new ProductHelper();

						productObj.mProductPrice = contactsProjectionCursor
								.getInt(contactsProjectionCursor
										.getColumnIndex("price"));
						productObj.mPurchasedCounter = contactsProjectionCursor
								.getInt(contactsProjectionCursor
										.getColumnIndex("pcounter"));

						// For example, price 50 and pcounter 3 give 150. This is plain int
						// multiplication, and the result stays 0 when the pid has no row.
						price = productObj.mProductPrice
								* productObj.mPurchasedCounter;
					}
				}

				if (contactsProjectionCursor != null
						&& !contactsProjectionCursor.isClosed()) {
					contactsProjectionCursor.close();
				}
			}
		} catch (Exception e) {

		}
		return price;
	}

	/**
	 * Getting all the best sellers from database
	 * 
	 * @return productArrayList
	 **/
	public ArrayList<ProductHelper> getBestSellers() {
		ArrayList<ProductHelper> productArrayList = new ArrayList<ProductHelper>();
		try {
			if (myDataBase != null && myDataBase.isOpen()) {

				// Matches only rows whose bestseller equals 1, the value updateBestSeller writes.
				String query = "SELECT * FROM " + PRODUCTS_TABLE
						+ " where bestseller ='1'";

				Cursor contactsProjectionCursor = myDataBase.rawQuery(query,
						null);

				if (contactsProjectionCursor != null
						&& contactsProjectionCursor.getCount() > 0) {
					while (contactsProjectionCursor.moveToNext()) {
						ProductHelper productObj = new ProductHelper();

						productObj.mProductId = contactsProjectionCursor
								.getInt(contactsProjectionCursor
										.getColumnIndex("pid"));
						productObj.mProductName = contactsProjectionCursor
								.getString(contactsProjectionCursor
										.getColumnIndex("pname"));
						productObj.mProdCategoryId = contactsProjectionCursor
								.getInt(contactsProjectionCursor
										.getColumnIndex("cid"));
						productObj.mCategoryName = contactsProjectionCursor
								.getString(contactsProjectionCursor
										.getColumnIndex("cname"));
						productObj.mProductPrice = contactsProjectionCursor
								.getInt(contactsProjectionCursor
										.getColumnIndex("price"));
						productObj.mQtyInStore = contactsProjectionCursor
								.getInt(contactsProjectionCursor
										.getColumnIndex("qty_in_store"));
						productObj.mQtySold = contactsProjectionCursor
								.getInt(contactsProjectionCursor
										.getColumnIndex("qty_sold"));
						productObj.mDateOfRelease = contactsProjectionCursor
								.getString(contactsProjectionCursor
										.getColumnIndex("date_of_release"));
						productObj.mProductDesc = contactsProjectionCursor
								.getString(contactsProjectionCursor
										.getColumnIndex("pdesc"));
						productObj.mProductImageUrl = contactsProjectionCursor
								.getString(contactsProjectionCursor
										.getColumnIndex("pimg"));
						productObj.mAvailability = contactsProjectionCursor
								.getInt(contactsProjectionCursor
										.getColumnIndex("pavailability"));
						productObj.mProdVersion = contactsProjectionCursor
								.getInt(contactsProjectionCursor
										.getColumnIndex("pversion"));
						productObj.mIsPurchased = contactsProjectionCursor
								.getInt(contactsProjectionCursor
										.getColumnIndex("purchased"));
						productObj.mPurchasedCounter = contactsProjectionCursor
								.getInt(contactsProjectionCursor
										.getColumnIndex("pcounter"));

						productObj.mBestSeller = contactsProjectionCursor
								.getInt(contactsProjectionCursor
										.getColumnIndex("bestseller"));
						productObj.mPriceTag = contactsProjectionCursor
								.getString(contactsProjectionCursor
										.getColumnIndex("pricetag"));

						productArrayList.add(productObj);
					}
				}

				if (contactsProjectionCursor != null
						&& !contactsProjectionCursor.isClosed()) {
					contactsProjectionCursor.close();
				}
			}
		} catch (Exception e) {

		}
		return productArrayList;
	}

	/**
	 * Marking a product as best seller
	 * 
	 * @param productId
	 **/
	public void updateBestSeller(int productId) {
		try {
			if (myDataBase != null && myDataBase.isOpen()) {
				ContentValues productDetails = new ContentValues();
				// No method in this class sets the flag back to 0, and updateProducts does not
				// write it.
				productDetails.put("bestseller", 1);
				myDataBase.update(PRODUCTS_TABLE, productDetails, "pid="
						+ productId, null);
			}
		} catch (Exception e) {

		}
	}

	/**
	 * Overwrites pcounter with an absolute count instead of adding to it, and marks the product
	 * purchased. Passing 4 sets pcounter to 4 whatever it was before. pending is left unchanged,
	 * so these counts do not appear in getCachedProductIds unless pending was already above zero.
	 */
	public void updatePurchasesForUninstalledApp(int productID,
			int purchaseCounter) {
		try {
			if (myDataBase != null && myDataBase.isOpen()) {
				ContentValues catalogValues = new ContentValues();
				catalogValues.put("pcounter", purchaseCounter);
				catalogValues.put("purchased", 1);
				myDataBase.update(PRODUCTS_TABLE, catalogValues, "pid="
						+ productID, null);
			}

		} catch (Exception e) {

		}
	}

	public void insertkeysIntoDB(String key) {
		// Adds a key only when checkKeyExist finds no equal keyval, so repeated calls with the
		// same string store it once. The keyid read by getKeys is not set here.
		if (!checkKeyExist(key)) {
			try {
				if (myDataBase != null && myDataBase.isOpen()) {

					ContentValues categoryDetails = new ContentValues();
					categoryDetails.put("keyval", key);

					myDataBase.insert(KEY_TABLE, null, categoryDetails);
				}
			} catch (Exception e) {

			}
		}

	}

	/**
	 * checking whether a key already exists or not in the Keys Table
	 * 
	 * @param key
	 * @return true if the key exists
	 **/
	public boolean checkKeyExist(String key) {
		boolean categoryExists = false;
		try {
			if (myDataBase != null && myDataBase.isOpen()) {
				// Uses a bound ? argument, so the key text is matched exactly instead of being
				// concatenated into the SQL.
				String query = "SELECT keyval FROM " + KEY_TABLE
						+ " where keyval =?";

				Cursor contactsProjectionCursor = myDataBase.rawQuery(query,
						new String[] { String.valueOf(key) });

				if (contactsProjectionCursor.getCount() > 0) {
					categoryExists = true;
				}

				if (contactsProjectionCursor != null
						&& !contactsProjectionCursor.isClosed()) {
					contactsProjectionCursor.close();
				}
			}
		} catch (Exception e) {

		}
		return categoryExists;
	}

	/**
	 * Returns each stored key together with its keyid, in the order the query yields them. The
	 * list is empty when there are no keys or the handle is closed. Unlike most methods here, a
	 * failure prints a stack trace.
	 */
	public ArrayList<KeyHelper> getKeys() {
		ArrayList<KeyHelper> keyArrayList = new ArrayList<KeyHelper>();
		try {
			if (myDataBase != null && myDataBase.isOpen()) {
				String query = "SELECT keyval,keyid FROM " + KEY_TABLE;

				Cursor contactsProjectionCursor = myDataBase.rawQuery(query,
						null);

				if (contactsProjectionCursor != null
						&& contactsProjectionCursor.getCount() > 0) {
					while (contactsProjectionCursor.moveToNext()) {
						KeyHelper catObj = new KeyHelper();

						catObj.keyId = contactsProjectionCursor
								.getInt(contactsProjectionCursor
										.getColumnIndex("keyid"));
						catObj.keyVal = contactsProjectionCursor
								.getString(contactsProjectionCursor
										.getColumnIndex("keyval"));

						keyArrayList.add(catObj);
					}
				}

				if (contactsProjectionCursor != null
						&& !contactsProjectionCursor.isClosed()) {
					contactsProjectionCursor.close();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return keyArrayList;
	}

	public void insertUUIDIntoDB(String UUID) {
		// Same insert-if-absent rule as the keys table, so an identical UUID string is stored only
		// once.
		if (!checkUUIDExist(UUID)) {
			try {
				if (myDataBase != null && myDataBase.isOpen()) {

					ContentValues categoryDetails = new ContentValues();
					categoryDetails.put("uuidval", UUID);

					myDataBase.insert(UUID_TABLE, null, categoryDetails);
				}
			} catch (Exception e) {

			}
		}
	}

	public boolean checkUUIDExist(String UUID) {
		boolean uuidExists = false;
		try {
			if (myDataBase != null && myDataBase.isOpen()) {
				// Bound argument, matched exactly as with keyval.
				String query = "SELECT uuidval FROM " + UUID_TABLE
						+ " where uuidval =?";

				Cursor contactsProjectionCursor = myDataBase.rawQuery(query,
						new String[] { String.valueOf(UUID) });

				if (contactsProjectionCursor.getCount() > 0) {
					uuidExists = true;
				}

				if (contactsProjectionCursor != null
						&& !contactsProjectionCursor.isClosed()) {
					contactsProjectionCursor.close();
				}
			}
		} catch (Exception e) {

		}
		return uuidExists;
	}

	/**
	 * If the table holds several values, the last one read is returned. The result is null when
	 * the table is empty, the handle is closed or the read fails, so callers must handle null.
	 */
	public String getUUID() {
		String UUID = null;
		try {
			if (myDataBase != null && myDataBase.isOpen()) {
				String query = "SELECT uuidval FROM " + UUID_TABLE;

				Cursor contactsProjectionCursor = myDataBase.rawQuery(query,
						null);

				if (contactsProjectionCursor != null
						&& contactsProjectionCursor.getCount() > 0) {
					while (contactsProjectionCursor.moveToNext()) {
						UUID = contactsProjectionCursor
								.getString(contactsProjectionCursor
										.getColumnIndex("uuidval"));
					}
				}

				if (contactsProjectionCursor != null
						&& !contactsProjectionCursor.isClosed()) {
					contactsProjectionCursor.close();
				}
			}
		} catch (Exception e) {

		}
		return UUID;
	}

	/*
	 * Open the database
	 */
	public void openDataBase() throws SQLException {
		try {
			// Opens read-write at DB_PATH plus DB_NAME, using the path the constructor last set. A
			// failure is swallowed and leaves the previous handle in the field, so callers should
			// check isDBOpen afterwards.
			String myPath = DB_PATH + DB_NAME;
			myDataBase = SQLiteDatabase.openDatabase(myPath, null,
					SQLiteDatabase.OPEN_READWRITE);
		} catch (Exception e) {

		}
	}

	/**
	 * Lets callers check the shared handle before use, since the other methods fail silently when
	 * it is closed.
	 */
	public boolean isDBOpen() {
		boolean isDbOpen = false;
		if (myDataBase != null && myDataBase.isOpen()) {
			isDbOpen = true;
		}
		return isDbOpen;
	}
}
