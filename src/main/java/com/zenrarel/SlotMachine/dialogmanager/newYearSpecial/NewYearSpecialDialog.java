/*
 * Builds a full-screen New Year dialog that plays an animated firecracker image through Glide.
 * After six seconds it hides the animation and shows the greeting and the close button. Each call
 * also credits the user's profile with 50000 chips and 30 coins, whether or not the returned
 * dialog is ever shown.
 */
package com.zenrarel.SlotMachine.dialogmanager.newYearSpecial;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.util.UserProfile;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class NewYearSpecialDialog {

    /**
     * Both fields are replaced on every call, so the close handler acts on the dialog this
     * instance built most recently.
     */
    View mView;
    Dialog dialog;

    public NewYearSpecialDialog() {

    }


    public Dialog getNewYearSpecialDialog(Context context) {
        dialog = new Dialog(context, android.R.style.Theme_NoTitleBar_Fullscreen);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.new_year_special_dialog, null, false);
        dialog.setContentView(mView);
        /*********** Hide the greeting while the firecracker animation plays **************/
        mView.findViewById(R.id.happy_new_year).setVisibility(View.GONE);
        final ImageView tempImageView = mView.findViewById(R.id.fire_cracker_animation_gif);
        Glide.with(context).load(R.drawable.fire_cracker_animation).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(tempImageView);

        mView.findViewById(R.id.newyear_pop_up_close_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // A Handler made this way binds to the calling thread's Looper, so this method must run on
        // a thread that has one, normally the main thread. The runnable fires after 6000 ms even
        // if the dialog was closed earlier.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mView.findViewById(R.id.happy_new_year).setVisibility(View.VISIBLE);
                mView.findViewById(R.id.newyear_pop_up_close_button).setVisibility(View.VISIBLE);
                tempImageView.setVisibility(View.GONE);
            }
        }, 6000);

        // The reward is granted when the dialog is built, not when it is closed: a profile holding
        // 1000 chips and 5 coins becomes 51000 and 35.
        UserProfile.setChips(UserProfile.getChips() + 50000);
        UserProfile.setCoins(UserProfile.getCoins() + 30);

        return dialog;
    }

}
