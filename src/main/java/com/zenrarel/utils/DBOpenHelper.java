/*
 * Creates and upgrades the local SQLite cache of shop categories, products, keys and a UUID.
 * SQLiteOpenHelper calls onCreate when the database file is new, and calls onUpgrade when
 * DB_VERSION is raised above the stored version. The upgrade drops all four tables and rebuilds
 * them through onCreate, so every cached row is lost. Errors in either method are swallowed
 * without any report.
 */
package com.zenrarel.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DBOpenHelper extends SQLiteOpenHelper 
{

	private static String DB_NAME       = "slotmachine.db";  
	private static int DB_VERSION       = 1;   			  


	private static final String CATEGORY_TABLE = "categories";
	private static final String PRODUCTS_TABLE = "products";
	private static final String KEY_TABLE = "keys"; 
	private static final String UUID_TABLE = "uuid"; 

	public DBOpenHelper(Context context) 
	{
		super(context, DB_NAME, null, DB_VERSION);
	}

	// Called when the database is created for the first time
	@Override
	public void onCreate(SQLiteDatabase db) 
	{
		// The statements run in order, so an exception in one also skips every table after it.
		// Prices and quantities are declared TEXT, so they are stored and compared as strings.
		try
		{
			//========= Create Category cache for Shop  ===========//

			String category_table = "CREATE TABLE " + CATEGORY_TABLE + "("

			+ "cid INTEGER NOT NULL , "
			+ "cname TEXT NOT NULL , "
			+ "cimg TEXT NOT NULL , "
			+ "cdesc TEXT NOT NULL , "
			+ "cavailability TEXT NOT NULL , "
			+ "cversion TEXT NOT NULL "
						
				+ ")";	
		
			//do DBcreation query for category table
			db.execSQL(category_table);
		

//========= Create productlist cache ===========//
		
		String products_table = "CREATE TABLE " + PRODUCTS_TABLE + "("
				
				+ "pid INTEGER NOT NULL , "
				+ "pname TEXT NOT NULL , "
				+ "cid INTEGER NOT NULL , "
				+ "cname TEXT NOT NULL , "
				+ "price TEXT NOT NULL ," 
				+ "pricetag TEXT NOT NULL , "
				+ "qty_in_store TEXT NOT NULL , "
				+ "qty_sold TEXT NOT NULL , "
				+ "date_of_release DATETIME NOT NULL , "               
				+ "pdesc TEXT NOT NULL , "                  
				+ "pimg TEXT NOT NULL , "
				+ "pavailability INTEGER NOT NULL ,"
				+ "pversion INTEGER NOT NULL,"
				+ "pcounter INTEGER NOT NULL,"
				+ "purchased INTEGER NOT NULL,"
				+ "pending INTEGER NOT NULL,"
				+ "bestseller INTEGER NOT NULL"
				
				+ ")";		 
		
		//do DBcreation query for product table
		db.execSQL(products_table);
		

	//====key table creation====//
	String key_table = "CREATE TABLE " + KEY_TABLE + "("
	+ "keyid INTEGER PRIMARY KEY , " 
	+ "keyval TEXT NOT NULL" 
	+")";
	
	// keyid is INTEGER PRIMARY KEY, which SQLite uses as the rowid, so it is unique and filled in
	// automatically when omitted.
	db.execSQL(key_table);
	
	//UUID table
	String uuid_table = "CREATE TABLE " + UUID_TABLE + "("
	+ "uuidval TEXT NOT NULL" 
	+")";
	
	// The uuid table has no key or unique constraint, so repeated inserts store duplicate rows.
	db.execSQL(uuid_table);
		}
		catch(Exception e)
		{
		}
	}   

	// Called whenever newVersion  != oldVersion
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) 
	{
		try
		{
		// Log the version upgrade.
		Log.w("Slotmachine",    "Upgrading database, this will drop tables and recreate.");

		// =================    for category list ===========//
		
		db.execSQL("DROP TABLE IF EXISTS " + CATEGORY_TABLE);

		// =================    for product list ===========//

		db.execSQL("DROP TABLE IF EXISTS " + PRODUCTS_TABLE);
		
		//===========for key table drop table
		db.execSQL("DROP TABLE IF EXISTS " + KEY_TABLE);
		
		//===========for uuid table drop table
		db.execSQL("DROP TABLE IF EXISTS " + UUID_TABLE);
		
		// Create a new one.
		onCreate(db);
		}
		catch(Exception e)
		{
		}
	}
}
