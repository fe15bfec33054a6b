/*
 * Thin wrappers over Log.d, Log.e and Log.i; each passes a null message on as the text null.
 */
package com.zenrarel.common;

import android.util.Log;

/**
 * Log helper: writes each message to the Android log under the given tag.
 */
public class ZenrarelLogger_AdLib {

	public static void d(String tag, String msg) {
		Log.d(tag, String.valueOf(msg));
	}

	public static void e(String tag, String msg) {
		Log.e(tag, String.valueOf(msg));
	}

	public static void i(String tag, String msg) {
		Log.i(tag, String.valueOf(msg));
	}
}
