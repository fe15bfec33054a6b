/*
 * Builds a full-screen, translucent, title-less dialog from the multiplayer final-result layout,
 * with a close button that dismisses it. It returns null for a null context, and each call makes a
 * new dialog that the caller must show.
 */
package com.zenrarel.SlotMachine.machine;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.zenrarel.SlotMachine.R;

public class MultiplayerFinalResultDialog {

    public Dialog getMultiplayerFinalResultDialog(Context mContext) {
        if(mContext == null){
            return null;
        }
        final Dialog multiplayerFinalResultDialog = new Dialog(mContext,
                android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        LayoutInflater inflater=(LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View relativeLayout = inflater.inflate(R.layout.multiplayer_final_result_dialog,null,false);
        multiplayerFinalResultDialog.setContentView(relativeLayout);
        // The close button is looked up inside the dialog's content, so the layout must contain
        // this id or setting the listener throws.
        View closeButton = multiplayerFinalResultDialog.findViewById(R.id.multiplayercloseButtonForFinalResultDialog);
        closeButton.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                multiplayerFinalResultDialog.dismiss();

                            }
                        });
        return multiplayerFinalResultDialog;

    }
}
