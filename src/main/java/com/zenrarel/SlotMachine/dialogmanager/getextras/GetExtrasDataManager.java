/*
 * Derives day and spin counters for the extras dialog from values stored in UserProfile.
 */
package com.zenrarel.SlotMachine.dialogmanager.getextras;

import android.content.Context;

import com.zenrarel.SlotMachine.util.UserProfile;

import java.text.SimpleDateFormat;
import java.util.Date;

public class GetExtrasDataManager {

    private int threeDaysInARowCounter;
    private Date dateOfMonday;
    private static Date todaysDate;
    private static Date dateOfLastSunday;

    private boolean[] superSundayBooleanArray = new boolean[7];

    /**
     * Parses the server date as yyyy-MM-dd into the shared static todaysDate and returns
     * Date.getDay(), where 0 is Sunday and 6 is Saturday, or -1 if parsing fails.
     */
    public static int getSuperSundayCounter(Context context) {
        try {
            String todayDateString = UserProfile.getDateOnServer();
            todaysDate = new SimpleDateFormat("yyyy-MM-dd").parse(todayDateString);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }

        int dayOfWeek = todaysDate.getDay();
        return dayOfWeek;
    }


    /**
     * For example, 1234 spins gives 1234 % 500 = 234 and a result of 266; at an exact multiple
     * such as 1000 it returns 500, never 0.
     */
    public int getNumberOfSpinsLeftFor500Spins() {
        return 500 - (UserProfile.getNumberOfSpinFromBeginningCounter() % 500);
    }
}
