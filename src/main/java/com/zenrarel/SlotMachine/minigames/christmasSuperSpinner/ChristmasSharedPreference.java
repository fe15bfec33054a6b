/*
 * Persists one integer winning count per spinner position in the private preferences file
 * PREFS_NAME, keyed by the Country name that ChristmasSuperSpinnerEnumClass gives for that
 * position. Both save and get overwrite the static PREFS_KEY with that name, so removeValue
 * deletes whichever key was set last by any instance.
 */
package com.zenrarel.SlotMachine.minigames.christmasSuperSpinner;

import android.content.Context;
import android.content.SharedPreferences;

public class ChristmasSharedPreference {

    public static final String PREFS_NAME = "MONUMENTS_WINNING_COUNT_FILE";
    public static String PREFS_KEY = "PREFS_String";

    /**
     * Position i must be 0 to 9 or getCountryKey throws ArrayIndexOutOfBoundsException. A null
     * value throws NullPointerException when putInt unboxes it, and commit writes synchronously
     * before returning.
     */
    public void saveWinningCountValue(Context context, int i, Integer value) {
        ChristmasSuperSpinnerEnumClass mPrizeName = new ChristmasSuperSpinnerEnumClass();
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        PREFS_KEY = mPrizeName.getCountryKey(i);
        editor.putInt(PREFS_KEY, value);
        editor.commit();
    }

    public Integer getWinningCountValue(Context context, int i) {
        ChristmasSuperSpinnerEnumClass mPrizeName = new ChristmasSuperSpinnerEnumClass();
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        PREFS_KEY = mPrizeName.getCountryKey(i);
        // A position that was never saved reads as 0.
        int _pref = prefs.getInt(PREFS_KEY, 0);
        return _pref;
    }

    public void clearSharedPreference(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.commit();
    }

    public void removeValue(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.remove(PREFS_KEY);
        editor.commit();
    }
}
