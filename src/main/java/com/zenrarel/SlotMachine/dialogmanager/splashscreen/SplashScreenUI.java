/*
 * Builds a full-screen splash dialog that outside touches can't cancel, showing a given image over
 * rotating rays, and schedules its own cleanup. For slot screens a repeating task cycles the
 * loading text between one, two and three dots every 500 ms, while minigame screens hide that
 * text. Delayed tasks stop the cycle and dismiss the dialog after 2000 ms, then clear the static
 * isSplashScreenActive flag after 3000 ms. The caller must show the returned dialog, and the
 * timers start when it is built, not when it is shown.
 */
package com.zenrarel.SlotMachine.dialogmanager.splashscreen;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrarel.SlotMachine.R;

public class SplashScreenUI {

    /**
     * Set true on every build and back to false 3000 ms later, even if the dialog was dismissed
     * earlier or never shown.
     */
    public static boolean isSplashScreenActive = false;

    /**
     * Kept in a field so the dismiss task can remove the repeating text task by reference.
     */
    Runnable mRunnable;

    public Dialog getSplashScreen(Context context, int id, typeOfSplashScreen typeOfScreen) {
        final Dialog splashScreenDialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.splash_screen_dialog, null, false);
        splashScreenDialog.setContentView(view);
        splashScreenDialog.setCanceledOnTouchOutside(false);

        ImageView sunRaysImageView = (ImageView) view.findViewById(R.id.ImagePopupRaysSplashScreen);
        sunRaysImageView.startAnimation(AnimationUtils.loadAnimation(splashScreenDialog.getContext(), R.anim.rotatesunrays_popup));

        ImageView profileImageView = (ImageView) view.findViewById(R.id.splash_screen_image_view);
        profileImageView.setImageResource(id);

        final TextView loadingTextView = (TextView) view.findViewById(R.id.loading_text_view);


        final Handler handler = new Handler();
        mRunnable = new Runnable() {
            @Override
            public void run() {
                // Moves from one to three dots and back to one; any other text is left unchanged,
                // but the task still reposts itself.
                if (loadingTextView.getText().toString().equals("LOADING.")) {
                    loadingTextView.setText("LOADING..");
                } else if (loadingTextView.getText().toString().equals("LOADING..")) {
                    loadingTextView.setText("LOADING...");
                } else if (loadingTextView.getText().toString().equals("LOADING...")) {
                    loadingTextView.setText("LOADING.");
                }
                handler.postDelayed(mRunnable, 500);
            }
        };
        if (typeOfScreen == typeOfSplashScreen.slotSplashScreen) {
            handler.postDelayed(mRunnable, 500);
        } else if (typeOfScreen == typeOfSplashScreen.minigameSplashScreen) {
            loadingTextView.setVisibility(View.GONE);
        }


        // Removing mRunnable stops the text cycle; dismiss runs only if the dialog is showing, and
        // any exception thrown here is swallowed.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (handler != null) {

                        handler.removeCallbacks(mRunnable);
                    }
                    if (splashScreenDialog != null && splashScreenDialog.isShowing()) {

                        splashScreenDialog.dismiss();
                    }
                } catch (Exception e) {

                }
            }
        }, 2000);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                isSplashScreenActive = false;
            }
        }, 3000);

        isSplashScreenActive = true;

        return splashScreenDialog;
    }

    public enum typeOfSplashScreen {
        slotSplashScreen, minigameSplashScreen
    }


}
