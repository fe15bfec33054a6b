/*
 * Keeps achievement unlocks as boolean preferences named "achievement_" plus the id; progress
 * calls matter only once they reach 100 percent.
 */
package com.zenrarel.utils;

import android.content.Context;
import android.util.Log;

/**
 * The game's achievements: maps the game's local achievement index to the achievement id of the
 * games service, and keeps unlocks and progress in the preferences (the games service itself is
 * signed out here).
 */
public class OpenfeintData {

	/** Local indices of the achievements that report progress. */
	public static final int[] AchievementIDs_forProgression = { 0, 1, 2, 3, 4, 5, 6, 8, 9, 11, 15, 16, 18, 22 };

	private static final String ACHIEVEMENT_PREFIX = "achievement_";

	/** Achievement id of local index 0..25. */
	public static String getAchievementID(int index) {
		// No range check: any index yields an id, so 3 gives "classic_achievement_3".
		return "classic_achievement_" + index;
	}

	public static void unlock_Achievement(String achievementId, Context context) {
		// The flag is written once only, so repeated unlocks neither rewrite the preference nor
		// log again.
		if (!Utils.getBooleanfromPref(context, ACHIEVEMENT_PREFIX + achievementId)) {
			Utils.saveBooleantoPref(context, ACHIEVEMENT_PREFIX + achievementId, true);
			Log.d("Achievements", "unlocked " + achievementId);
		}
	}

	public static void progress_Achievement(String achievementId, Context context, float percent) {
		// Progress below 100 is not stored anywhere; 100 or more unlocks the achievement.
		if (percent >= 100) {
			unlock_Achievement(achievementId, context);
		}
	}
}
