/*
 * Builds GET query strings for score submission and leaderboard loading, sends them through
 * HttpRequest and turns a null reply into "". The shop catalogue is fetched into the static
 * jsonObject for later parsing. Pending purchases go out as a JSON POST whose response is handed
 * back unread. Text values pass through encode, while numbers and booleans are appended as they
 * are.
 */
package com.zenrarel.utils;

import android.content.Context;

import com.ai.network.HttpRequest;
import com.zenrarel.SlotMachine.util.network.NetworkManager;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONObject;

import java.io.IOException;
import java.net.URLEncoder;

/**
 * Requests to the scores server (SlotConstants.baseURL and countryCodeURL) and to the shop's
 * catalogue server. Failures give "" (or null for the catalogue).
 */
public class HttpUtils {

	/** The last catalogue fetched by getItemsForShop; null when the fetch failed. */
	public static JSONObject jsonObject = null;

	private static String appId(Context context) {
		// Picks the paid app id when the pro flag is set, otherwise the free one; the same choice
		// goes with every score request.
		return Utils.getisPro(context) ? SlotConstants.APPID_PAID : SlotConstants.APPID;
	}

	private static String encode(String value) {
		try {
			// Null becomes an empty value rather than the text "null", and the catch returns "" so
			// a query is still built.
			return URLEncoder.encode(value == null ? "" : value, "UTF-8");
		} catch (Exception e) {
			return "";
		}
	}

	public static String checkUserNameUniqueness(String username, Context context) {
		return ScoreUploader.checkUserNameUniqueness(username, Utils.getUUID_key(context), context);
	}

	public static String fetchCountryCode(String username, Context context) {
		return ScoreUploader.fetchCountryCode(context);
	}

	public static String uploadScores(String username, long sc_daily, long sc_weekly,
			long sc_monthly, long sc_alltime, int mode, String last_played_date, String cc,
			int networth, Boolean isOverride, Context context) {
		// Parameters follow baseURL directly, so baseURL has to end with the query separator
		// already. A null isOverride is sent as "override=null".
		String url = SlotConstants.baseURL + "type=submit" + "&username=" + encode(username)
				+ "&sc_daily=" + sc_daily + "&sc_weekly=" + sc_weekly + "&sc_monthly=" + sc_monthly
				+ "&sc_alltime=" + sc_alltime + "&mode=" + mode + "&last_played_date="
				+ encode(last_played_date) + "&cc=" + encode(cc) + "&networth=" + networth
				+ "&override=" + isOverride + "&version=" + encode(Utils.getisVersionLabel(context))
				+ "&uuid=" + encode(Utils.getUUID_key(context)) + "&appid=" + appId(context);
		String result = HttpRequest.makeHttpRequest(url);
		// A failed request gives "", so callers test for empty rather than for null.
		return result == null ? "" : result;
	}

	public static String loadLeaderBoard(String key, String username, long sc_daily,
			long sc_weekly, long sc_monthly, long sc_alltime, String last_played_date, String rt,
			boolean isRegional, Context context, String cc, String listType, int networth) {
		String url = SlotConstants.baseURL + "type=load" + "&mode=" + key + "&username="
				+ encode(username) + "&sc_daily=" + sc_daily + "&sc_weekly=" + sc_weekly
				+ "&sc_monthly=" + sc_monthly + "&sc_alltime=" + sc_alltime + "&last_played_date="
				+ encode(last_played_date) + "&rt=" + encode(rt) + "&is_regional=" + isRegional
				+ "&cc=" + encode(cc) + "&list=" + encode(listType) + "&networth=" + networth
				+ "&version=" + encode(Utils.getisVersionLabel(context)) + "&uuid="
				+ encode(Utils.getUUID_key(context)) + "&appid=" + appId(context);
		String result = HttpRequest.makeHttpRequest(url);
		return result == null ? "" : result;
	}

	/** Fetches the shop's catalogue into jsonObject. */
	public static void getItemsForShop(String apiUrl, String appId, String uuid, int version,
			String deviceId, Context context) {
		// Cleared first, so after a failed fetch readers see null rather than the previous
		// catalogue.
		jsonObject = null;
		String result = HttpRequest.makeHttpRequest(apiUrl + "?appid=" + encode(appId) + "&uuid="
				+ encode(uuid) + "&version=" + version + "&deviceid=" + encode(deviceId));
		try {
			// Empty replies and text that is not a JSON object both leave jsonObject null.
			if (result != null && result.length() > 0)
				jsonObject = new JSONObject(result);
		} catch (Exception e) {
			jsonObject = null;
		}
	}

	/** Posts the pending purchases to the shop server (at NetworkManager's server base, when set). */
	public static HttpResponse uploadJSON(String url, JSONObject json, String appId, String uuid,
			int version, String uuidKey, Context context) throws ClientProtocolException, IOException {
		// Network errors are thrown to the caller instead of being mapped to "" as in the GET
		// requests; a null json throws NullPointerException at toString below.
		HttpPost post = new HttpPost(NetworkManager.serverUrl(url) + "?appid=" + encode(appId) + "&uuid=" + encode(uuid)
				+ "&version=" + version + "&uuidkey=" + encode(uuidKey));
		post.setEntity(new StringEntity(json.toString(), "UTF-8"));
		post.setHeader("Content-Type", "application/json");
		// Uses a new client per call and returns the response with its entity unread, so reading
		// it is left to the caller.
		return new DefaultHttpClient().execute(post);
	}
}
