/*
 * Builds the fullscreen Christmas intro dialog. It fills a seven-step countdown from the gap
 * between the configured start date and the server date, and its close button dismisses the
 * dialog. The caller is left to show it.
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

public class ChristmasIntroDialog {

    /**
     * Countdown view from the latest built dialog; it is replaced on every call.
     */
    CustomCountDownTimer mCustomChristmasCountdownTimer;

    public ChristmasIntroDialog() {

    }

    public Dialog getChristmasIntroDialog(final Context context) {
        final Dialog christmasSpecialCountdown = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Service.LAYOUT_INFLATER_SERVICE);
        View mainView = inflater.inflate(R.layout.christmas_intro_dialog, null, false);
        christmasSpecialCountdown.setContentView(mainView);

        // The timer is filled after setContentView, so its lookup runs against the inflated intro
        // layout.
        setupChristmasCountdownTimer(mainView);

        final ImageView closeButttonSpecialEvent = (ImageView)  mainView.findViewById(R.id.christmas_intro_pop_up_close_button);

        closeButttonSpecialEvent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                christmasSpecialCountdown.dismiss();
            }
        });

        return christmasSpecialCountdown;
    }

    /**
     * Makes the countdown visible, caps it at 7, and sets its progress to the raw day gap between
     * the Christmas start date and the server date.
     */
    private void setupChristmasCountdownTimer(View mainView) {

        mCustomChristmasCountdownTimer = (CustomCountDownTimer)  mainView.findViewById(R.id.custom_countdown_timer_christmas);

            mCustomChristmasCountdownTimer.setVisibility(View.VISIBLE);

            String todayDate = UserProfile.getDateOnServer();
            ConfigSingleton.getInstance();
            int dayDifference = Utils.compareTwoDates(ConfigSingleton.getChristmasUpdateStartDate(), todayDate);

            mCustomChristmasCountdownTimer.setMax(7);
            mCustomChristmasCountdownTimer.setProgress(dayDifference);
    }
}
