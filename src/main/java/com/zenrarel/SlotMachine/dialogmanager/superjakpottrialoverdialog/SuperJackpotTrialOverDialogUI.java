/*
 * Builds, without showing it, a full-screen translucent popup for when the super jackpot trial is
 * over. Its buy button passes the power-up at index 2 of ConfigSingleton's list to
 * PowerupsListAdapter.buyPowerUp, together with a callback. The callback closes the dialog on
 * success and does nothing on failure. The close icon dismisses the dialog with the same guarded
 * pattern.
 */
package com.zenrarel.SlotMachine.dialogmanager.superjakpottrialoverdialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.zenrarel.SlotMachine.ConfigSingleton;
import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.dialogmanager.powerups.PowerUpsPurchaseCallBackInterface;
import com.zenrarel.SlotMachine.dialogmanager.powerups.PowerupsListAdapter;
import com.zenrarel.SlotMachine.util.CustomAudioManager;
import com.zenrarel.SlotMachine.util.views.CustomButton;

public class SuperJackpotTrialOverDialogUI {

    public Dialog getSuperJackpotTrialOverDialogDialog(final Context context) {

        // Declared final so the anonymous listeners and the purchase callback can capture it and
        // dismiss this exact dialog.
        final Dialog mDialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);

        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View rootLayout = inflater.inflate(R.layout.super_jackpot_free_trial_over_popup, null, false);
        mDialog.setContentView(rootLayout);


        // Only a successful purchase closes the popup. purchaseFailed is empty, so after a failure
        // the dialog stays open for another try or for the close button.
        final PowerUpsPurchaseCallBackInterface powerUpsPurchaseCallBackInterface = new PowerUpsPurchaseCallBackInterface() {
            @Override
            public void purchaseSuccessful() {
                try {
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                } catch (final IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (final Exception e) {
                    e.printStackTrace();
                }

            }


            @Override
            public void purchaseFailed() {

            }
        };

        //buy button click listener
        final CustomButton buyButton = (CustomButton) rootLayout.findViewById(R.id.super_jackpot_free_trial_over_buy_button);
        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                // A fresh adapter is created on each tap just to run buyPowerUp. The item is
                // always the list entry at index 2, so the order of that list decides what this
                // button sells.
                new PowerupsListAdapter().buyPowerUp((ConfigSingleton.Powerups) ConfigSingleton.getmPowerUpsArrayList().get(2), context, powerUpsPurchaseCallBackInterface);
            }
        });

        //close button click listener
        final ImageView closeButton = (ImageView) rootLayout.findViewById(R.id.super_jackpot_free_trial_over_close_button);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                // dismiss is called only while the dialog is showing; any exception it throws,
                // such as a detached window, is printed rather than rethrown.
                try {
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                } catch (final IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (final Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The caller is responsible for calling show().
        return mDialog;
    }
}
