/*
 * Builds the fullscreen Christmas status dialog, which marks each of the seven event days as won,
 * missed or current. The absolute day gap between the configured start date and the server date
 * decides how many days are revealed. For each revealed day, the caller's unlockedDays list picks
 * the mark. Two helpers map a day index to that day's layout and image view, and the close button
 * dismisses the dialog.
 */
package com.zenrarel.SlotMachine.dialogmanager.christmasSpecial;

import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zenrarel.SlotMachine.ConfigSingleton;
import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.util.UserProfile;
import com.zenrarel.SlotMachine.util.Utils;
import com.zenrarel.SlotMachine.util.views.CustomCountDownTimer;
import com.zenrarel.SlotMachine.util.views.CustomTextView;

import java.util.ArrayList;

public class ChristmasStatusDialog {

    /**
     * This field is declared but not assigned in this class.
     */
    CustomTextView daysLeftText;
    CustomCountDownTimer mCustomChristmasCountdownTimer;

    public ChristmasStatusDialog() {

    }

    /**
     * unlockedDays is read by index for each revealed day. It therefore needs at least daysPassed
     * + 1 entries, capped at 7, or get throws IndexOutOfBoundsException.
     */
    public Dialog getChristmasStatusDialog(final Context context, ArrayList<Boolean> unlockedDays) {
        final Dialog christmasSpecialStatus = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Service.LAYOUT_INFLATER_SERVICE);
        View mainView = inflater.inflate(R.layout.christmas_status_dialog, null, false);
        christmasSpecialStatus.setContentView(mainView);

        setupChristmasCountdownTimer(mainView);

        ConfigSingleton.getInstance();
        // The absolute gap gives the index of the current day, with 0 being the start day.
        int daysPassed = Math.abs(Utils.compareTwoDates(ConfigSingleton.getChristmasUpdateStartDate(), UserProfile.getDateOnServer()));

        // Days after daysPassed are skipped and keep their layout defaults. For example, with
        // daysPassed 2 and unlockedDays starting true, false, false, day 0 gets the positive cross
        // and day 1 the negative cross. Day 2 is shown with its default image, and days 3 to 6 are
        // untouched.
        for (int i = 0; i < 7; i++) {
            if (i <= daysPassed) {
                getDayImageView(mainView, i).setVisibility(View.VISIBLE);
                // Each revealed day's container becomes fully opaque.
                getDayRelativeLayout(mainView, i).setAlpha(1f);
                if (unlockedDays.get(i)) {
                    getDayImageView(mainView, i).setVisibility(View.VISIBLE);
                    getDayImageView(mainView, i).setImageResource(R.drawable.christmas_popup_cross_positive);
                } else {
                    // A day that is not unlocked is marked negative only if it is already past.
                    // The current day stays visible and opaque without a cross, because it can
                    // still be unlocked.
                    if (i != daysPassed) {
                        getDayImageView(mainView, i).setVisibility(View.VISIBLE);
                        getDayImageView(mainView, i).setImageResource(R.drawable.christmas_popup_cross_negative);
                    }else if (i == daysPassed) {
                        getDayImageView(mainView, i).setVisibility(View.VISIBLE);
                        getDayImageView(mainView, i).setAlpha(1f);
                    }
                }
            }
        }

        final ImageView closeButttonSpecialEvent = (ImageView)  mainView.findViewById(R.id.christmas_status_pop_up_close_button);

        closeButttonSpecialEvent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                christmasSpecialStatus.dismiss();
            }
        });

        return christmasSpecialStatus;
    }

    /**
     * Maps indexes 0 to 6 to the seven day containers. Any other index falls back to day one.
     */
    private RelativeLayout getDayRelativeLayout(View view, int index) {
        switch (index) {
            case 0:
                return (RelativeLayout) view.findViewById(R.id.day_one);
            case 1:
                return (RelativeLayout) view.findViewById(R.id.day_two);
            case 2:
                return (RelativeLayout) view.findViewById(R.id.day_three);
            case 3:
                return (RelativeLayout) view.findViewById(R.id.day_four);
            case 4:
                return (RelativeLayout) view.findViewById(R.id.day_five);
            case 5:
                return (RelativeLayout) view.findViewById(R.id.day_six);
            case 6:
                return (RelativeLayout) view.findViewById(R.id.day_seven);
            default:
                return (RelativeLayout) view.findViewById(R.id.day_one);
        }
    }

    /**
     * Maps indexes 0 to 6 to the seven day image views. Any other index falls back to day one's
     * image.
     */
    private ImageView getDayImageView(View view, int index) {
        switch (index) {
            case 0:
                return (ImageView)view.findViewById(R.id.day_one_image_view);
            case 1:
                return (ImageView)view.findViewById(R.id.day_two_image_view);
            case 2:
                return (ImageView)view.findViewById(R.id.day_three_image_view);
            case 3:
                return (ImageView)view.findViewById(R.id.day_four_image_view);
            case 4:
                return (ImageView)view.findViewById(R.id.day_five_image_view);
            case 5:
                return (ImageView)view.findViewById(R.id.day_six_image_view);
            case 6:
                return (ImageView)view.findViewById(R.id.day_seven_image_view);
            default:
                return (ImageView)view.findViewById(R.id.day_one_image_view);
        }
    }

    /**
     * Uses the same countdown setup as the other Christmas dialogs: visible, max 7, and progress
     * equal to the signed day gap.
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
