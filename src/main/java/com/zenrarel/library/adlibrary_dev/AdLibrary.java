/*
 * Holds the app's ad state as one lazily created instance plus static settings. Callers hand
 * default params in through init, then ask for a banner view or an interstitial; the classic
 * static entry points do both steps on the shared instance. getOtherApps fills the static other
 * apps fields from the config JSON, and the lifecycle hooks only log.
 */
package com.zenrarel.library.adlibrary_dev;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.zenrarel.common.ZenrarelLogger_AdLib;
import com.zenrarel.library.mediation.ApInterstitialCallbackListener;
import com.zenrarel.library.mediation.ApInterstitialHandler;
import com.zenrarel.library.mediation.adapters.AdMobInterstitialHandler;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * The game's ad library: banners, interstitials through the mediation handlers, and the
 * "other apps" screen settings read from the config file. One instance serves the whole app;
 * the settings the handlers read are static.
 */
public class AdLibrary {

	/** Key of the device's uuid in the default params handed to the library. */
	public static final String ADLIB_PARAM_OAPPS_UUID_DEFAULT = "otherapps_uuid";

	public static boolean ENABLE_FLURRY_EVENTS = true;

	/** Set when the system reports low memory; heavy networks are then skipped. */
	public static boolean bLowMemoryReported = false;

	// other apps screen
	public static String otherAppsURL = "";
	/**
	 * Left false whenever the config lacks a readable "otherapps" object.
	 */
	public static boolean otherAppsOn = false;
	public static int otherAppsFreq = 0;
	/** true while the other apps screen may be shown on every launch; false once the user declined. */
	public static boolean otherAppsFreqOn = true;
	/** true once the other apps screen has set otherAppsFreqOn in this run. */
	public static boolean otherAppsFreqSet = false;

	// network ids
	public static String admobInterstitialsPubId = "";
	public static String admobBannerPubId = "";
	/**
	 * The whole builder text goes into each banner request as one single keyword.
	 */
	public static StringBuilder adMobKeywords = new StringBuilder();
	public static String mdotmexitinterstitial_key = "";
	public static long inMobiAppId_InterstitialPlacementId = 0L;
	public static String chartBoostAppId = "";
	public static String chartBoostAppSignature = "";

	public boolean ad_testmode = false;
	public String houseAdsUrl = "";
	public String admobVideoRewardedMainLobbyMediationId = "";

	private static AdLibrary instance;

	private HashMap<String, String> params = new HashMap<String, String>();
	private ApInterstitialHandler interstitialHandler;

	/**
	 * Synchronized so two threads asking at the same time still get the same instance.
	 */
	public static synchronized AdLibrary getInstance() {
		if (instance == null)
			instance = new AdLibrary();
		return instance;
	}

	/**
	 * Keeps the default params; nothing is requested until a banner or an interstitial is asked
	 * for.
	 */
	public void init(Activity activity, HashMap<String, String> defaultParams, String from,
			String flurryId, int buildFor) {
		// A null map keeps the params from the previous call, so repeated init from the classic
		// entry points does not wipe them.
		if (defaultParams != null)
			params = defaultParams;
		ZenrarelLogger_AdLib.d("AdLibrary", "init from " + from);
	}

	/**
	 * Returns a banner view that holds an AdMob banner; the view stays empty while no ad is
	 * served.
	 */
	public View getBannerAds(Activity activity, boolean isTablet, boolean isTop) {
		// The layout is returned even when the request throws, so callers always get a non-null
		// view to add.
		LinearLayout banner = new LinearLayout(activity);
		try {
			AdView adView = new AdView(activity);
			banner.addView(adView);
			adView.loadAd(new AdRequest.Builder().addKeyword(adMobKeywords.toString()).build());
		} catch (Exception e) {
			ZenrarelLogger_AdLib.e("AdLibrary", "Banner request failed: " + e.getMessage());
		}
		return banner;
	}

	/**
	 * Requests an interstitial for the given placement and shows it once a network delivers one.
	 */
	public void getInterstitialAds(final Activity activity, int type, final String from) {
		// Destroying the old handler first leaves at most one request outstanding per instance.
		if (interstitialHandler != null)
			interstitialHandler.destroy();
		interstitialHandler = new AdMobInterstitialHandler();
		ZenrarelLogger_AdLib.d("AdLibrary", "interstitial requested: " + from);
		interstitialHandler.requestForInterstitial(new ApInterstitialCallbackListener() {
			public void onReceivedAd(String provider) {
				// The field is read when the ad arrives, so if a newer request has replaced the
				// handler, that newer handler is the one asked to show.
				if (interstitialHandler != null)
					interstitialHandler.showInterstitial();
			}

			public void onFailure(String provider) {
				ZenrarelLogger_AdLib.d("AdLibrary", "no interstitial from " + provider + " for " + from);
			}

			public void onPresented() {
			}

			public void onDismiss() {
			}
		}, activity);
	}

	/** Classic screens: interstitial with the default params and the config file. */
	public static void getInterstitialAds(Activity activity, HashMap<String, String> defaultParams,
			String configFile) {
		// init runs on every call, so a non-null defaultParams replaces the stored params each
		// time.
		getInstance().init(activity, defaultParams, "classic", null, 0);
		getInstance().getInterstitialAds(activity, 0, "classic");
	}

	/** Classic screens: the banner for the ad layout, or null without an activity. */
	public static View getAd(Context context, HashMap<String, String> defaultParams, String configFile) {
		// An application or service context yields null, because the banner view is built on an
		// activity.
		if (!(context instanceof Activity))
			return null;
		getInstance().init((Activity) context, defaultParams, "classic", null, 0);
		return getInstance().getBannerAds((Activity) context, false, false);
	}

	/**
	 * Reads the other apps settings from the config file ("otherapps": url, freq, on) and adds
	 * the uuid of the default params to the url.
	 */
	public static void getOtherApps(Context context, HashMap<String, String> defaultParams, String configFile) {
		try {
			// Throws when configFile is null, is not JSON or has no "otherapps" object; the catch
			// then switches the screen off.
			JSONObject otherApps = new JSONObject(configFile).getJSONObject("otherapps");
			otherAppsURL = otherApps.optString("url", "");
			otherAppsFreq = otherApps.optInt("freq", 0);
			otherAppsOn = otherApps.optBoolean("on", false);
			// The url is reassigned from the config just above, so calling this again with the
			// same config never appends the uuid twice. Example: url "apps" with uuid "u1" becomes
			// "apps?uuid=u1", while "apps?lang=en" becomes "apps?lang=en&uuid=u1". The uuid is
			// appended without encoding.
			if (defaultParams != null && defaultParams.get(ADLIB_PARAM_OAPPS_UUID_DEFAULT) != null
					&& otherAppsURL.length() > 0)
				otherAppsURL += (otherAppsURL.contains("?") ? "&" : "?") + "uuid="
						+ defaultParams.get(ADLIB_PARAM_OAPPS_UUID_DEFAULT);
		} catch (Exception e) {
			// Only the on flag is reset here; otherAppsURL and otherAppsFreq keep whatever values
			// they had before.
			otherAppsOn = false;
		}
	}

	public static void onPause() {
		ZenrarelLogger_AdLib.d("AdLibrary", "onPause");
	}

	public static void onResume() {
		ZenrarelLogger_AdLib.d("AdLibrary", "onResume");
	}
}
