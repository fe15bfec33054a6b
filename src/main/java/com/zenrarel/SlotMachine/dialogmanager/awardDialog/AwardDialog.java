/*
 * Builds a fullscreen dialog that slides a message panel in from the top or the bottom. Which of
 * two characters appears depends on a static counter that every call advances, so successive
 * dialogs alternate between them. Pressing OK first runs the caller's callback. It then slides the
 * panel out the way it came and dismisses the dialog when that animation ends.
 */
package com.zenrarel.SlotMachine.dialogmanager.awardDialog;

import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.util.views.CustomTextView;

public class AwardDialog {
    /**
     * Static counter shared by every call. Its parity picks the character and it grows by one on
     * each call. Starting at 1, the first dialog uses character 2 and the second uses character 1.
     */
    public static int ticker = 1;
    /**
     * Callback the caller supplies to be told when OK is pressed.
     */
    public interface onOkayButtonClicked {
        void onOkayButtonClicked();
    }

    public Dialog getAwardDialog(final Context context, String message, final boolean fromTop, final onOkayButtonClicked onOkayButtonClicked) {

        final Dialog awardDialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Service.LAYOUT_INFLATER_SERVICE);
        final View mainView = inflater.inflate(R.layout.award_dialog, null, false);

        awardDialog.setContentView(mainView);

        RelativeLayout character1 = (RelativeLayout) mainView.findViewById(R.id.character_1);
        RelativeLayout character2 = (RelativeLayout) mainView.findViewById(R.id.character_2);

        CustomTextView messageTextView;
        ImageView okButton;



        // An even ticker shows character 1 with its own text view and OK button; an odd ticker
        // uses the set for character 2. The other character keeps whatever visibility the layout
        // gives it.
        if (ticker % 2 == 0) {
            character1.setVisibility(View.VISIBLE);
            messageTextView = (CustomTextView) mainView.findViewById(R.id.message_text_1);
            okButton = (ImageView) mainView.findViewById(R.id.ok_button_1);
        } else {
            character2.setVisibility(View.VISIBLE);
            messageTextView = (CustomTextView) mainView.findViewById(R.id.message_text_2);
            okButton = (ImageView) mainView.findViewById(R.id.ok_button_2);
        }
        ticker++;

        // The message goes into whichever text view belongs to the chosen character.
        messageTextView.setText(message);

        Animation slideInAnimation;
        // fromTop picks the entry animation here and also the matching exit animation in the click
        // handler.
        if (fromTop) {
            slideInAnimation = AnimationUtils.loadAnimation(context, R.anim.top_to_center);
        } else {
            slideInAnimation = AnimationUtils.loadAnimation(context, R.anim.bottom_to_center);
        }
        slideInAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        // setFillAfter keeps the panel at its end position once the animation finishes.
        slideInAnimation.setFillAfter(true);

        View relativeLayout = mainView.findViewById(R.id.container);
        relativeLayout.setAnimation(slideInAnimation);

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The caller's callback runs as soon as OK is pressed, before the slide-out starts
                // and before the dialog is dismissed.
                onOkayButtonClicked.onOkayButtonClicked();

                Animation slideOutAnimation;
                if (fromTop) {
                    slideOutAnimation = AnimationUtils.loadAnimation(context, R.anim.center_to_top);
                } else {
                    slideOutAnimation = AnimationUtils.loadAnimation(context, R.anim.center_to_bottom);
                }
                slideOutAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
                slideOutAnimation.setFillAfter(true);

                slideOutAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        try {
                            // The dialog is dismissed only if it is still showing when the
                            // slide-out ends. Any exception is printed instead of being rethrown
                            // from the animation callback.
                            if (awardDialog != null && awardDialog.isShowing()) {
                                awardDialog.dismiss();
                            }
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                // The slide-out runs on the same container view that the slide-in was attached to.
                View finalRelativeLayout = mainView.findViewById(R.id.container);
                finalRelativeLayout.startAnimation(slideOutAnimation);
            }
        });

        return awardDialog;
    }
}
