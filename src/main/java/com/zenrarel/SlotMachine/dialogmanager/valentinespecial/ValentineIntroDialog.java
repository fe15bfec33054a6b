/*
 * Builds a full-screen promotional dialog whose behaviour depends on the date the server reports.
 * On one fixed server date it swaps in a different image, and a tap anywhere on the layout closes
 * it. On any other date a tap on the layout opens the emporium dialog through DialogManager and
 * leaves this dialog open. The close button dismisses it in both cases.
 */
package com.zenrarel.SlotMachine.dialogmanager.valentinespecial;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.dialogmanager.DialogManager;
import com.zenrarel.SlotMachine.util.UserProfile;

public class ValentineIntroDialog {
    public Dialog getValentineIntroDialog(final Context context) {
        final Dialog valentineSpecialCountdown = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        View convertView = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.valentine_intro_dialog, null, false);
        valentineSpecialCountdown.setContentView(convertView);
        // The check compares the server date string exactly, so any other date or format takes the
        // else branch.
        if(UserProfile.getDateOnServer().equals("2017-02-14")){
            ImageView popUpImage = (ImageView) convertView.findViewById(R.id.valentine_sale_image_view);
            popUpImage.setImageResource(R.drawable.valentine_pop_image);
            RelativeLayout parentView=(RelativeLayout)convertView.findViewById(R.id.valentine_dialog_parent_view);
            parentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    valentineSpecialCountdown.dismiss();
                }
            });
        } else {
            RelativeLayout parentView=(RelativeLayout)convertView.findViewById(R.id.valentine_dialog_parent_view);
            parentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The emporium dialog opens on top of this one; this dialog stays open until
                    // the close button is pressed.
                    DialogManager.getInstance().getEmporiumDialog(context,true).show();
                }
            });
        }
        convertView.findViewById(R.id.valentine_intro_pop_up_close_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                valentineSpecialCountdown.dismiss();
            }
        });
        return valentineSpecialCountdown;
    }
}
