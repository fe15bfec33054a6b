/*
 * Holds the classic game's shared values as static fields: build identifiers, server query
 * addresses, a cache lifetime, a jackpot base, ad parameters and five-entry arrays of per-skin
 * resources. Every per-skin array is indexed by the same skin id, so callers use one id as the
 * index into each array to pick that skin's theme, font and button drawables. That only works
 * while all these arrays keep the same length and order as mArrThemesNames and
 * mSkinNetWorthValues. The non-final fields can be reassigned at run time, so a read sees whatever
 * was last stored.
 */
package com.zenrarel.utils;

import com.zenrarel.SlotMachine.R;

import java.util.HashMap;

/**
 * Constants and shared settings of the classic game: app ids, server addresses (the config file
 * may replace them), the per-skin resources indexed by skin id (0 classic, 1 teal, 2 vegas,
 * 3 x-mas, 4 halloween) and the net worth that unlocks each skin.
 */
public class SlotConstants {

	/**
	 * The tests' cached config key ends in this id followed by "v1.txt", which matches APPID
	 * joined with VERSION_CONFIG_LITE.
	 */
	public static final String APPID = "enterfreeappID";
	public static final String APPID_PAID = "enterpaidappID";
	/** Facebook application id. */
	public static String APP_ID = "enterfacebookappID";

	/**
	 * Versions are kept as strings so they can be joined into names.
	 */
	public static final String VERSION_CONFIG_LITE = "1";
	public static final String VERSION_CONFIG_PAID = "1";

	// server addresses; the config file sets baseURL and countryCodeURL
	public static String baseURL = "http://localhost:8080/scores?";
	/**
	 * Like baseURL, these two end in '?' so that callers can append a query string directly, as
	 * the tests do with "type=submit&..." on baseURL. OTHERAPP_URL has no '?'.
	 */
	public static String countryCodeURL = "http://localhost:8080/cc?";
	public static String BEACON_URL = "http://localhost:8080/beacon?";
	public static String OTHERAPP_URL = "http://localhost:8080/otherapps";

	/** How long the shop's cached catalogue is kept, in ms. */
	public static long configExpireTimeout = 24L * 60 * 60 * 1000;

	/**
	 * Not final, so it can be changed at run time.
	 */
	public static int superJackpotBaseValue = 10000;

	/** Default params handed to the ad library. */
	public static HashMap<String, String> adLibDefaultParams = new HashMap<String, String>();

	/** Launches since the other apps screen was last shown; -999 until the frequency is known. */
	public static int otherAppsFreqLast = -999;

	/**
	 * Skin names in skin-id order. Index i here names the skin whose resources sit at index i of
	 * every other per-skin array.
	 */
	public static final String[] mArrThemesNames = { "CLASSIC", "TEAL", "VEGAS", "X_MAS", "HALLOWEEN" };

	/** Net worth needed to unlock each skin. */
	public static final int[] mSkinNetWorthValues = { 0, 25000, 100000, 500000, 1000000 };

	/**
	 * Theme style per skin id; for example, id 2 selects R.style.Theme_Vegas.
	 */
	public static final int[] mArrThemes = { R.style.Theme_Classic, R.style.Theme_Teal,
			R.style.Theme_Vegas, R.style.Theme_XMas, R.style.Theme_Halloween };
	/**
	 * The same array object as mArrThemes, not a copy, so both names always give the same styles.
	 */
	public static final int[] mArrThemesPro = mArrThemes;

	/**
	 * Every skin uses the same bet-button font, but the array keeps one entry per skin so it can
	 * be indexed like the others.
	 */
	public static final String[] mArrThemesFontsBetButtons = { FontSetter.MyriadWebPro,
			FontSetter.MyriadWebPro, FontSetter.MyriadWebPro, FontSetter.MyriadWebPro,
			FontSetter.MyriadWebPro };

	/**
	 * A skin's volume-on icon is entry i here and its volume-off icon is entry i of
	 * mArrButtonVolumeDisabled, so the two arrays must stay paired.
	 */
	public static final int[] mArrButtonVolumeEnabled = { R.drawable.btn_volume_on,
			R.drawable.btn_volume_on_teal, R.drawable.btn_volume_on_vegas,
			R.drawable.btn_volume_on_xmas, R.drawable.btn_volume_on_halloween };
	public static final int[] mArrButtonVolumeDisabled = { R.drawable.btn_volume_off,
			R.drawable.btn_volume_off_teal, R.drawable.btn_volume_off_vegas,
			R.drawable.btn_volume_off_xmas, R.drawable.btn_volume_off_halloween };
	/**
	 * Spin, free-spin and default button drawables follow the same skin-id order.
	 */
	public static final int[] mArrButtonSpin = { R.drawable.btn_spin, R.drawable.btn_spin_teal,
			R.drawable.btn_spin_vegas, R.drawable.btn_spin_xmas, R.drawable.btn_spin_halloween };
	public static final int[] mArrButtonFreeSpin = { R.drawable.btn_freespin,
			R.drawable.btn_freespin_teal, R.drawable.btn_freespin_vegas,
			R.drawable.btn_freespin_xmas, R.drawable.btn_freespin_halloween };
	public static final int[] mArrButtonDefaultAll = { R.drawable.btn_default,
			R.drawable.btn_default_teal, R.drawable.btn_default_vegas,
			R.drawable.btn_default_xmas, R.drawable.btn_default_halloween };
}
