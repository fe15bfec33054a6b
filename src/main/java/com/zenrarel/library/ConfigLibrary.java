/*
 * Fetches a config text from a url and keeps the last accepted copy in private preferences, keyed
 * by the url itself, so several config urls can be cached side by side.
 */
package com.zenrarel.library;

import android.content.Context;
import android.content.SharedPreferences;

import com.ai.network.HttpRequest;

/**
 * Fetches the game's config file. The last good copy is kept, and returned when the fetch fails.
 */
public class ConfigLibrary {

	private static final String PREFS_NAME = "ConfigLibrary";

	/**
	 * Returns the config at url; with useCache a failed fetch returns the last stored copy,
	 * and "{}" when there is none.
	 */
	public static String getConfigFile(String url, Context context, boolean useCache) {
		SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		String config = HttpRequest.makeHttpRequest(url);
		// Only text that starts with "{" after trimming is accepted, so an empty reply or an HTML
		// error page never overwrites the stored copy.
		if (config != null && config.trim().startsWith("{")) {
			// commit writes synchronously, so the copy is on disk before the caller uses the
			// result.
			prefs.edit().putString(url, config).commit();
			return config;
		}
		if (useCache)
			return prefs.getString(url, "{}");
		// Without useCache a failed fetch gives "{}" even when a copy is stored; successful
		// fetches are stored either way.
		return "{}";
	}
}
