/*
 * Holds shared constants and mutable static settings: analytics ids, build-type codes, a
 * preferences file name, a frame rate and a shared flag.
 */
package com.zenrarel.utils;

public class Global {

	public static final String FLURRY_ID_PAID = "enterfreeflurryID";
	public static final String FLURRY_ID_LITE = "enterpaidflurryID";

	public static final int STARTED = 8;
	public static final int PAUSED = 9;
	
	/**
	 * Holds 0, the same value as APP_LITE.
	 */
	public static final int APP_TYPE = 0/*REPLACE THIS WITH APP_PAID or APP_LITE ONLY*/;  
	
	public static final int APP_PAID = 1;
	public static final int APP_LITE = 0;

	/**
	 * This field is mutable and starts as the paid id whatever APP_TYPE holds.
	 */
	public static String FLURRY_ID = FLURRY_ID_PAID;
	
	public static final boolean ENABLE_FLURRY_EVENTS = true;

	public static final String firstTimeResume = "firstTimeResume";

	public static boolean didPostToFriend = false;
	
	public static String PREFS_NAME = "MYMINIGAME";

	public static double FPS = 26.0;
}
