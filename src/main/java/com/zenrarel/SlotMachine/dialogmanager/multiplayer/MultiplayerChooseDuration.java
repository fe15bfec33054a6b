/*
 * Builds a full-screen, translucent dialog with three buttons that set the length of a multiplayer
 * game to 2, 5 or 10 minutes. Building it clears both duration fields on the
 * SlotsMultiPlayerManager singleton. A button click writes the chosen minutes and the matching
 * seconds there, then either starts a quick game or calls the opponent-selection hook, depending
 * on the manager's isTaponQuickPlay flag, and finally closes the dialog. The caller is responsible
 * for showing the dialog, and the class keeps no state of its own between calls.
 */
package com.zenrarel.SlotMachine.dialogmanager.multiplayer;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.machine.SlotsMultiPlayerManager;

public class MultiplayerChooseDuration {


    public MultiplayerChooseDuration() {

    }

    /**
     * Returns null when context is null, so callers must check the result before calling show().
     * The dialog is returned unshown.
     */
    public Dialog getMultiplayerChooseDurationDialog(Context context) {

        if (context == null) {
            return null;
        }
        final Dialog multiplayerChooseDurationDialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View multiplayerChooseDurationDialogView = inflater.inflate(R.layout.multiplayer_chooseduration_dialog, null, false);
        multiplayerChooseDurationDialog.setContentView(multiplayerChooseDurationDialogView);
        // Both values are reset to zero so that a dialog closed without a choice leaves no
        // duration from an earlier game in the manager.
        SlotsMultiPlayerManager.getInstance().mSecondsLeftFactor = 0;
        SlotsMultiPlayerManager.getInstance().mSecondsLeftForInviter = 0;
        Button chooseduration2minbutton = multiplayerChooseDurationDialogView.findViewById(R.id.chooseDuration_2minutes_btn);
        Button chooseduration5minbutton = multiplayerChooseDurationDialogView.findViewById(R.id.chooseDuration_5minutes_btn);
        Button chooseduration10minbutton = multiplayerChooseDurationDialogView.findViewById(R.id.chooseDuration_10minutes_btn);

        chooseduration2minbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The factor holds minutes and the inviter value holds seconds: here 2 and 2 * 60
                // = 120. Both are set before the branch so that whichever path runs next can
                // already read them.
                SlotsMultiPlayerManager.getInstance().mSecondsLeftFactor = 2;
                SlotsMultiPlayerManager.getInstance().mSecondsLeftForInviter = 2 * 60;
                // isTaponQuickPlay picks the path: true starts a quick game at once, false hands
                // over to the opponent-selection hook of the interface stored on the manager.
                if (SlotsMultiPlayerManager.getInstance().isTaponQuickPlay) {
                    SlotsMultiPlayerManager.getInstance().startQuickGame();
                }else {
                    SlotsMultiPlayerManager.getInstance().slotMultiPlayerInterface.SelectOpponentsIntent();
                }
                // The dialog is dismissed only while it is showing, and any exception from
                // dismissing is printed and swallowed so the click still completes.
                try {
                    if (multiplayerChooseDurationDialog != null && multiplayerChooseDurationDialog.isShowing()) {
                        multiplayerChooseDurationDialog.dismiss();
                    }
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        chooseduration5minbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the 2-minute button, with 5 and 5 * 60 = 300.
                SlotsMultiPlayerManager.getInstance().mSecondsLeftFactor = 5;
                SlotsMultiPlayerManager.getInstance().mSecondsLeftForInviter = 5 * 60;
                if (SlotsMultiPlayerManager.getInstance().isTaponQuickPlay) {
                    SlotsMultiPlayerManager.getInstance().startQuickGame();
                }
                else {
                    SlotsMultiPlayerManager.getInstance().slotMultiPlayerInterface.SelectOpponentsIntent();
                }
                try {
                    if (multiplayerChooseDurationDialog != null && multiplayerChooseDurationDialog.isShowing()) {
                        multiplayerChooseDurationDialog.dismiss();
                    }
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        chooseduration10minbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow again, with 10 and 10 * 60 = 600 seconds.
                SlotsMultiPlayerManager.getInstance().mSecondsLeftFactor = 10;
                SlotsMultiPlayerManager.getInstance().mSecondsLeftForInviter = 10 * 60;
                if (SlotsMultiPlayerManager.getInstance().isTaponQuickPlay) {
                    SlotsMultiPlayerManager.getInstance().startQuickGame();
                }else {
                    SlotsMultiPlayerManager.getInstance().slotMultiPlayerInterface.SelectOpponentsIntent();
                }
                try {
                    if (multiplayerChooseDurationDialog != null && multiplayerChooseDurationDialog.isShowing()) {
                        multiplayerChooseDurationDialog.dismiss();
                    }
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        return multiplayerChooseDurationDialog;
    }

}
