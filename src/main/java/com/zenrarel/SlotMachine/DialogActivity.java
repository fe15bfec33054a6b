/*
 * Hosts a single dialog chosen by the dialogRequired extra, building either the daily bonus or the
 * award dialog through DialogManager and finishing itself once that dialog is dismissed or cannot
 * be shown.
 */
package com.zenrarel.SlotMachine;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.zenrarel.SlotMachine.dialogmanager.DialogManager;
import com.zenrarel.SlotMachine.dialogmanager.awardDialog.AwardDialog;

public class DialogActivity extends Activity {

    Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        bundle = getIntent().getExtras();
        if(bundle == null) return;
        DialogManager.DialogRequired dialogRequired = (DialogManager.DialogRequired) bundle.getSerializable("dialogRequired");
        if(dialogRequired != null) {
            showDialog(dialogRequired);
        } else {
            finish();
        }
    }

    private void showDialog(DialogManager.DialogRequired dialogRequired) {
        Dialog dialog = null;
        if( dialogRequired == DialogManager.DialogRequired.DAILY_BONUS) {
            // The day defaults to 1 when the extra is missing.
            int dayNumberForBonus = bundle.getInt("dayNumberForBonus", 1);
            dialog = DialogManager.getInstance().getDailyBonusDialog(this, dayNumberForBonus);
        } else if(dialogRequired == DialogManager.DialogRequired.AWARD_DIALOG){
            String text = bundle.getString("dialogText");
            // The award dialog comes from the top unless fromTop is false.
            boolean fromTop = bundle.getBoolean("fromTop", true);
            // The OK callback does nothing; closing the activity is left to the dismiss listener
            // below.
            dialog = DialogManager.getInstance().getAwardDialog(this, text, fromTop, new AwardDialog.onOkayButtonClicked() {
                @Override
                public void onOkayButtonClicked() {

                }
            });
        }
        // When dialogRequired is neither type, dialog stays null, setOnDismissListener throws, and
        // the catch finishes the activity instead.
        try {
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    finish();
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }
}
