/*
 * Builds a fullscreen dialog for a seven-day Christmas event. It shows a progress countdown and a
 * text saying how many days are left, both worked out from the gap between the configured start
 * date and the server date. The close button dismisses the dialog, and the caller is left to show
 * it.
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
import com.zenrarel.SlotMachine.util.UserProfile;
import com.zenrarel.SlotMachine.util.Utils;
import com.zenrarel.SlotMachine.util.views.CustomCountDownTimer;
import com.zenrarel.SlotMachine.util.views.CustomTextView;

public class ChristmasDaysLeftDialog {

    /**
     * Countdown view from the most recently built dialog; it is reassigned on each build.
     */
    private CustomCountDownTimer mCustomChristmasCountdownTimer;

    public ChristmasDaysLeftDialog() {

    }

    public Dialog getChristmasDaysLeftDialog(final Context context) {
        final Dialog christmasSpecialCountdown = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Service.LAYOUT_INFLATER_SERVICE);
        View mainView = inflater.inflate(R.layout.christmas_days_left_dialog, null, false);
        christmasSpecialCountdown.setContentView(mainView);

        // Called after setContentView, so the timer and text views are looked up in the layout
        // already set on the dialog.
        setupChristmasCountdownTimer(mainView);

        final ImageView closeButtonSpecialEvent = (ImageView)  mainView.findViewById(R.id.christmas_days_left_pop_up_close_button);

        closeButtonSpecialEvent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                christmasSpecialCountdown.dismiss();
            }
        });

        return christmasSpecialCountdown;
    }

    /**
     * Fills the countdown and the days-left text for the dialog whose layout is passed in.
     */
    private void setupChristmasCountdownTimer(View mainView) {

        mCustomChristmasCountdownTimer = (CustomCountDownTimer)  mainView.findViewById(R.id.custom_countdown_timer_christmas);

            mCustomChristmasCountdownTimer.setVisibility(View.VISIBLE);

            String todayDate = UserProfile.getDateOnServer();

            ConfigSingleton.getInstance();
            // Day gap between the configured Christmas start date and the date held in
            // UserProfile.
            int dayDifference = Utils.compareTwoDates(ConfigSingleton.getChristmasUpdateStartDate(), todayDate);

            // The bar runs from 0 to 7, and its progress is set to the raw gap without taking its
            // absolute value.
            mCustomChristmasCountdownTimer.setMax(7);
            mCustomChristmasCountdownTimer.setProgress(dayDifference);

            // Days left are 7 minus the absolute gap. A gap of 3 gives 4, and a gap of 6 gives 1.
            int daysRemaining = 7 - (Math.abs(dayDifference));


        // Anything above 1 takes the plural text, for example "4 DAYS LEFT!". A value of 1 or less
        // takes the singular, for example "1 DAY LEFT!", and a gap of 7 would give "0 DAY LEFT!".
        if (daysRemaining > 1) {
            CustomTextView secDaysLeftTV = (CustomTextView) mainView.findViewById(R.id.secondary_days_left_text_view);
            secDaysLeftTV.setText(daysRemaining + " DAYS LEFT!");
        } else {
            CustomTextView secDaysLeftTV = (CustomTextView) mainView.findViewById(R.id.secondary_days_left_text_view);
            secDaysLeftTV.setText(daysRemaining + " DAY LEFT!");
        }
    }
}
