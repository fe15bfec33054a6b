/*
 * Builds the fullscreen Christmas winnings dialog, with a seven-step countdown and a close button
 * that dismisses it. Unlike the other Christmas dialogs, it reads today's server date straight
 * from shared preferences instead of through UserProfile. The caller is left to show the returned
 * dialog.
 */
package com.zenrarel.SlotMachine.dialogmanager.christmasSpecial;

import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.zenrarel.SlotMachine.ConfigSingleton;
import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.util.Utils;
import com.zenrarel.SlotMachine.util.newjsonmanager.GetAndStoreSharedPreferences;
import com.zenrarel.SlotMachine.util.newjsonmanager.JSONFilePropertiesKey;
import com.zenrarel.SlotMachine.util.views.CustomCountDownTimer;

public class ChristmasWinningsDialog {

    /**
     * Countdown view from the latest built dialog; it is reassigned on each build.
     */
    CustomCountDownTimer mCustomChristmasCountdownTimer;

    public ChristmasWinningsDialog() {

    }

    public Dialog getChristmasWinningsDialog(final Context context) {
        final Dialog christmasSpecialChipsWon = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Service.LAYOUT_INFLATER_SERVICE);
        View mainView = inflater.inflate(R.layout.christmas_winnings_dialog, null, false);
        christmasSpecialChipsWon.setContentView(mainView);

        // Runs after setContentView so that the timer is found in the winnings layout.
        setupChristmasCountdownTimer(mainView);

        final ImageView closeButttonSpecialEvent = (ImageView)  mainView.findViewById(R.id.christmas_winnings_pop_up_close_button);

        closeButttonSpecialEvent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                christmasSpecialChipsWon.dismiss();
            }
        });

        return christmasSpecialChipsWon;
    }

    private void setupChristmasCountdownTimer(View mainView) {

        mCustomChristmasCountdownTimer = (CustomCountDownTimer)  mainView.findViewById(R.id.custom_countdown_timer_christmas);

            mCustomChristmasCountdownTimer.setVisibility(View.VISIBLE);

            // The server date is read under the dateOnServer key in shared preferences.
            String todayDate = GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.dateOnServer);

            ConfigSingleton.getInstance();
            int dayDifference = Utils.compareTwoDates(ConfigSingleton.getChristmasUpdateStartDate(), todayDate);

            // The progress is the signed gap against the configured Christmas start date, on a
            // scale of 0 to 7.
            mCustomChristmasCountdownTimer.setMax(7);
            mCustomChristmasCountdownTimer.setProgress(dayDifference);
    }

}
