/*
 * Passes both animation resources straight to the activity; per Android this takes effect when
 * called right after startActivity or finish, and 0 means no animation.
 */
package com.zenrarel.utils;

import android.app.Activity;

/**
 * Sets the enter and exit animations of the activity's next transition.
 */
public class OverridePendingTransitionLoader {

	public static void overridePendingTransition(Activity activity, int enterAnim, int exitAnim) {
		activity.overridePendingTransition(enterAnim, exitAnim);
	}
}
