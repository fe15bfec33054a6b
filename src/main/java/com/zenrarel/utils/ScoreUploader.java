/*
 * Sends score submissions, leaderboard requests and username checks to a scores server as HTTP GET
 * query strings, each built from the caller's arguments plus the version label, device key and app
 * id read through Utils and SlotConstants. Whether the app is the paid build, as Utils.getisPro
 * reports, only changes which app id is sent. uploadScores and LoadLeaderBoard share the static
 * country code cc, which is filled lazily by fetchCountryCode on first use. Every request method
 * catches all exceptions, logs them and returns a fallback string instead of throwing.
 */
package com.zenrarel.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ai.network.HttpRequest;

import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class ScoreUploader {

	public static String CHECK_USERNAME_UNIQUENESS_URL;
	public static String FETCH_COUNTRY_CODE;
	public static String SCORES_FETCH_URL;
	public static String SCORES_UPDATE_URL_S;
	public static String SCORES_UPLOAD_URL_S;
	public static String cr_key;
	public static String username;
	public static String uuid;
	public static String old_uuid_;
	public static String version;
	/**
	 * Country code shared by uploadScores and LoadLeaderBoard; it is re-fetched only while it is
	 * null or longer than two characters, so a two-letter code, once stored, is reused for later
	 * requests.
	 */
	public static String cc=null;
	private SharedPreferences.Editor mEditor_;
	public static String appid;
	public static String platform;
	/**
	 * Maps a nibble from 0 to 15 to one lowercase hex digit, for example 4 gives '4' and 11 gives
	 * 'b'; larger values run past 'f' into further letters.
	 */
	public static char getChar(int value) {
		if (value < 10) {
			return ((char) (value + '0'));
		} else {
			return ((char) ((value - 10) + 'a'));
		}
	}

	/**
	 * Returns the MD5 digest of input as 32 lowercase hex characters, or an empty string if MD5 is
	 * not available.
	 */
	public static String md5(String input) {

		String result = "";
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			// getBytes uses the platform default charset, so non-ASCII input can hash differently
			// on devices with different defaults.
			digest.update(input.getBytes());
			byte[] messageDigest = digest.digest();

			StringBuffer hexString = new StringBuffer();
			for (int i = 0; i < messageDigest.length; i++) {
				// Each byte yields two digits, high nibble first; for example 0x3c becomes "3c".
				hexString.append(getChar((messageDigest[i] & 0xf0) >> 4));
				hexString.append(getChar(messageDigest[i] & 0x0f));
			}

			result = hexString.toString();

		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}

		return result;
	}
	
	/**
	 * Asks the server for the device's country code and returns it lowercased; on an exception it
	 * returns an empty string, and it returns null if the request itself returns null.
	 */
	public static String fetchCountryCode(Context contxt){
		String result = "";
		try {
			String url="";
			if(Utils.getisPro(contxt)){
					url = new StringBuffer().append(SlotConstants.countryCodeURL)
					.append("version=").append(Utils.getisVersionLabel(contxt))
					.append("&uuid=").append(Utils.getUUID_key(contxt))
					.append("&appid=").append(SlotConstants.APPID_PAID)
					.append("&type=").append("cc")
					.toString();
			}else{
					url = new StringBuffer().append(SlotConstants.countryCodeURL)
					.append("version=").append(Utils.getisVersionLabel(contxt))
					.append("&uuid=").append(Utils.getUUID_key(contxt))
					.append("&appid=").append(SlotConstants.APPID)
					.append("&type=").append("cc")
					.toString();
			}
			
			ApLogger.LogAp("apostekhttp", "Contacting Scores Server (fetchCountryCode)...");
			result = HttpRequest.makeHttpRequest(url);
			ApLogger.LogAp("apostekhttp", result);
			if(result != null){
				result = result.toLowerCase();
			}
		} catch (Exception e) {
			ApLogger.LogAp("apostekhttp", e.getMessage());
		}
		return result;
	}

	public static String uploadScores(String username, long sc_daily,
			long sc_weekly, long sc_monthly,long sc_alltime, int mode, String last_played_date, Boolean isResetByUser, Context c) {

		String result = "";
		try {
			// The signing key k depends on the length of tk: every index tk.length() % (x + 1)
			// must exist, so tk needs at least 16 characters, or charAt throws and the method
			// returns an empty string.
			String tk = "SCORE_SIGNING_SALT_PLACEHOLDER";
			// Build the 16-character signing key from characters of tk
			String k = "";
			for (int x = 0; x < 16; x++) {
				// For a 20-character tk the first indices are 20%1=0, 20%2=0, 20%3=2, 20%4=0 and
				// 20%5=0, so k repeats only a few characters of tk.
				int i = tk.length() % (x + 1);
				k += tk.charAt(i);
			}

			// The checksum covers the four scores concatenated in order daily, weekly, monthly,
			// all-time and then k; for example scores 5, 10, 20 and 40 hash "5102040" followed by
			// k, so the server can only match it with the same order and key.
			String cr = md5(String.valueOf(sc_daily)
					+ String.valueOf(sc_weekly) + String.valueOf(sc_monthly)+String.valueOf(sc_alltime)
					+ k);
			// The country code must be fetched before the URL is built because it is sent as the
			// cc parameter.
			if(cc == null || cc.length() > 2)
				cc = fetchCountryCode(c);
			
			String url ="";
			if(Utils.getisPro(c)){
				url = new StringBuffer().append(SlotConstants.baseURL)
				.append("cr=").append(cr).append("&last_played_date=")
				.append(last_played_date).append("&sc_daily=").append(sc_daily)
				.append("&sc_weekly=").append(sc_weekly).append("&sc_monthly=")
				.append(sc_monthly).append("&sc_alltime=").append(sc_alltime)
				.append("&mode=").append(mode)
				.append("&cc=")
				.append(cc)
				.append("&version=")
				.append(Utils.getisVersionLabel(c))
				.append("&uuid=")
				.append(Utils.getUUID_key(c))
				.append("&username=")
				.append(URLEncoder.encode(username, "UTF-8"))
				.append("&appid=").append(SlotConstants.APPID_PAID)
				.append("&type=").append("submit")
				.append("&override=")
				.append(isResetByUser)
				.toString();
			}
			else{
				url = new StringBuffer().append(SlotConstants.baseURL)
				.append("cr=").append(cr).append("&last_played_date=")
				.append(last_played_date).append("&sc_daily=").append(sc_daily)
				.append("&sc_weekly=").append(sc_weekly).append("&sc_monthly=")
				.append(sc_monthly).append("&sc_alltime=").append(sc_alltime)
				.append("&mode=").append(mode)
				.append("&cc=")
				.append(cc)
				.append("&version=")
				.append(Utils.getisVersionLabel(c))
				.append("&uuid=")
				.append(Utils.getUUID_key(c))
				.append("&username=")
				.append(URLEncoder.encode(username, "UTF-8"))
				.append("&appid=").append(SlotConstants.APPID)
				.append("&type=").append("submit")
				.append("&override=")
				.append(isResetByUser)
				.toString();
				
			}
		
			
			ApLogger.LogAp("apostekhttp", "Contacting Scores Server (uploadScores)...");
			result = HttpRequest.makeHttpRequest(url);
			ApLogger.LogAp("apostekhttp", result);
		} catch (Exception e) {
			ApLogger.LogAp("apostekhttp", e.getMessage());
		}
		return result;
	}

	/**
	 * Requests leaderboard data for the given mode key, sending the player's own scores, rand as
	 * rt and whether the board is regional; returns the raw server response, an empty string on an
	 * exception before the request, or null if the request returned null.
	 */
	public static String LoadLeaderBoard(String key, String username,
			long sc_daily, long sc_weekly, long sc_monthly, long sc_alltime,
			String last_played_date, String rand, Boolean is_regional, Context c) {

		String result = "";
		try {

			if (cc == null || cc.length() > 2)
				cc = fetchCountryCode(c);
			String url = "";
			if(Utils.getisPro(c)){
				url = new StringBuffer()
				.append(SlotConstants.baseURL)
				.append("sc_daily=").append(sc_daily)
				.append("&sc_weekly=").append(sc_weekly)
				.append("&sc_monthly=").append(sc_monthly)
				.append("&sc_alltime=").append(sc_alltime)
				.append("&mode=").append(key)
				.append("&last_played_date=").append(last_played_date)			
				.append("&rt=").append(rand)
				.append("&is_regional=").append(is_regional)
				.append("&cc=")
				.append(cc)
				.append("&version=")
				.append(Utils.getisVersionLabel(c))
				.append("&uuid=")
				.append(Utils.getUUID_key(c))
				.append("&username=")
				.append(URLEncoder.encode(username, "UTF-8"))
				.append("&appid=").append(SlotConstants.APPID_PAID)
				.append("&type=").append("load")					
				.toString();
			}else{
				url = new StringBuffer()
				.append(SlotConstants.baseURL)
				.append("sc_daily=").append(sc_daily)
				.append("&sc_weekly=").append(sc_weekly)
				.append("&sc_monthly=").append(sc_monthly)
				.append("&sc_alltime=").append(sc_alltime)
				.append("&mode=").append(key)
				.append("&last_played_date=").append(last_played_date)			
				.append("&rt=").append(rand)
				.append("&is_regional=").append(is_regional)
				.append("&cc=")
				.append(cc)
				.append("&version=")
				.append(Utils.getisVersionLabel(c))
				.append("&uuid=")
				.append(Utils.getUUID_key(c))
				.append("&username=")
				.append(URLEncoder.encode(username, "UTF-8"))
				.append("&appid=").append(SlotConstants.APPID)
				.append("&type=").append("load")					
				.toString();
			}

			ApLogger.LogAp("apostekhttp", "Contacting Scores Server (LoadLeaderBoard)...");
			result = HttpRequest.makeHttpRequest(url);
			// Logs only the first hundredth of the response, for example 5 characters of a
			// 500-character reply; a null response throws here, is caught and null is returned.
			ApLogger.LogAp("apostekhttp", result.substring(0,result.length()/100));
		} catch (Exception e) {
			ApLogger.LogAp("apostekhttp", e.getMessage());
		}

		return result;

	}

	/**
	 * Returns the server's answer about whether username is free, or "N" if anything throws.
	 */
	public static String checkUserNameUniqueness(String username, String uuid, Context c) {

		String result = "";
		try {
			String url = "";
			if(Utils.getisPro(c)){
				url = new StringBuffer().append(SlotConstants.baseURL)				
				.append("&type=").append("unique")
				.append("&version=").append(Utils.getisVersionLabel(c))
				.append("&uuid=").append(uuid)
				.append("&username=").append(URLEncoder.encode(username, "UTF-8"))
				.append("&appid=").append(SlotConstants.APPID_PAID)
				.toString();
			}else{
				url = new StringBuffer().append(SlotConstants.baseURL)				
				.append("&type=").append("unique")
				.append("&version=").append(Utils.getisVersionLabel(c))	
				.append("&uuid=").append(Utils.getUUID_key(c))
				.append("&username=").append(URLEncoder.encode(username, "UTF-8"))
				.append("&appid=").append(SlotConstants.APPID)
				.toString();
			}			
			
			ApLogger.LogAp("apostekhttp", "Contacting Scores Server (checkUserNameUniqueness)...");
			result = HttpRequest.makeHttpRequest(url);
			ApLogger.LogAp("apostekhttp", result);
			return result;
		} catch (Exception e) {
			ApLogger.LogAp("apostekhttp", e.getMessage());
		}
		return "N";
	}

}
