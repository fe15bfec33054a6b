/*
 * Debug-log wrapper; String.valueOf turns a null message into the text null.
 */
package com.zenrarel.common;

import android.util.Log;

/**
 * Log helper: writes each message to the Android log under the given tag.
 */
public class ZenrarelLogger {

	public static void d(String tag, String msg) {
		Log.d(tag, String.valueOf(msg));
	}
}
