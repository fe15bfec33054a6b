/*
 * Creates a new full-screen translucent Dialog from the whats_new_dialog layout on every call and
 * wires its close button. The dialog is returned without being shown.
 */
package com.zenrarel.SlotMachine.dialogmanager.whatsnew;

import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.util.CustomAudioManager;

/**
 * Builds the full-screen translucent "what's new" popup: a title, the release notes text and a
 * close button.
 */
public class WhatsNewDialogUI {

    /**
     * Each call inflates a new layout and returns a dialog that has not been shown; the caller
     * must call show.
     */
    public Dialog getWhatsNewDialog(Context context) {
        final Dialog whatsNewDialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Service.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent; the dialog's setContentView supplies the container.
        View mainView = inflater.inflate(R.layout.whats_new_dialog, null, false);
        whatsNewDialog.setContentView(mainView);
        // The listener captures this call's final dialog, so each button plays the click sound and
        // dismisses only its own dialog, even when several were built.
        mainView.findViewById(R.id.whats_new_close_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                whatsNewDialog.dismiss();
            }
        });
        return whatsNewDialog;
    }
}
