/*
 * Builds a fullscreen translucent dialog from the special event update layout. Its close button
 * dismisses the dialog, and the caller is left to show it.
 */
package com.zenrarel.SlotMachine.dialogmanager.SpecialEventUpdate;

import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.zenrarel.SlotMachine.R;

public class SpecialEventUpdateDialog {
    public SpecialEventUpdateDialog() {

    }

    public Dialog getSpecialEventUpdateDialog(Context context) {
        // The translucent fullscreen theme without a title bar lets the inflated layout cover the
        // whole screen.
        final Dialog specialEventCountdown = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Service.LAYOUT_INFLATER_SERVICE);
        View mainView = inflater.inflate(R.layout.special_event_update_dialog, null, false);
        specialEventCountdown.setContentView(mainView);
        final View closeButttonSpecialEvent = mainView.findViewById(R.id.special_event_pop_up_close_button);
        // The close view is looked up inside the inflated layout, so that layout must contain this
        // id.
        closeButttonSpecialEvent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                specialEventCountdown.dismiss();
            }
        });

        return specialEventCountdown;
    }

}
