/*
 * Builds two full-screen translucent popups for the super jackpot upgrade: a purchase popup, and
 * an info popup that sets default and upgraded kitty values side by side. displayUpgradePopup must
 * run first, because it stores the Context that displayUpgradeInfoPopup and the confirmation
 * dialog later use. The info popup is opened from the purchase popup's info button. The upgrade
 * button opens a confirmation AlertDialog whose Ok handler calls checkForSufficientCoins before
 * marking the profile upgraded, deducting the cost, closing the popup and hiding the header's
 * upgrade button. Dialogs and views live in fields, so each build replaces the references the
 * earlier listeners read.
 */
package com.zenrarel.SlotMachine.dialogmanager.superjackpotUpgradePopup;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.zenrarel.SlotMachine.ConfigSingleton;
import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.dialogmanager.DialogManager;
import com.zenrarel.SlotMachine.machine.MachineHeaderFragment;
import com.zenrarel.SlotMachine.util.CustomAudioManager;
import com.zenrarel.SlotMachine.util.UserProfile;
import com.zenrarel.SlotMachine.util.views.CustomButton;
import com.zenrarel.SlotMachine.util.views.CustomTextView;

public class SuperJackpotUpgradePopupManager {

    /**
     * The click handlers read this field at click time to decide what to dismiss, so building the
     * popup again changes which dialog they close.
     */
    Dialog mUpgradePopupDialog;
    Dialog mUpgradeInfoPopupDialog;
    /**
     * Null until displayUpgradePopup has run; displayUpgradeInfoPopup builds its dialog from this
     * field.
     */
    Context mContext;
    ImageView mCloseBtnImageView;
    ImageView mInfoButtonImageView;
    ImageView mInfoPopupCloseBtnImageView;
    CustomButton mUpgradeButton;
    CustomButton mInfoPopupOkButton;
    CustomTextView mDefaultInitialKittyValueTextView;
    CustomTextView mUpgradedInitialKittyValueTextView;
    CustomTextView mDefaultIncrementTextView;
    CustomTextView mUpgradedIncrementTextView;

    /**
     * Builds and wires the purchase popup but does not show it; the caller must call show() on the
     * returned dialog.
     */
    public Dialog displayUpgradePopup(Context context) {
        mContext = context;
        mUpgradePopupDialog = new Dialog(mContext, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootLayout = inflater.inflate(R.layout.super_jackpot_upgrade_popup, null, false);
        mUpgradePopupDialog.setContentView(rootLayout);

        mCloseBtnImageView = (ImageView) rootLayout.findViewById(R.id.info_screen_close_button_imageview);

        mUpgradeButton = (CustomButton) rootLayout.findViewById(R.id.buy_upgrade_button);
        mInfoButtonImageView = (ImageView) rootLayout.findViewById(R.id.super_jackpot_upgrade_popup_info_button);

        // The label holds only the cost, made into text by string concatenation; for example, a
        // cost of 500 displays as 500.
        mUpgradeButton.setText("" + ConfigSingleton.getInstance().getmJackpotKittyUpgradeCost());
        mCloseBtnImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                try {
                    // Dismisses only a dialog that is still showing. dismiss can throw
                    // IllegalArgumentException when the window is no longer attached, and both
                    // catches only print the stack trace.
                    if (mUpgradePopupDialog != null && mUpgradePopupDialog.isShowing()) {
                        mUpgradePopupDialog.dismiss();
                    }
                } catch (final IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (final Exception e) {
                    e.printStackTrace();
                }
            }
        });

        mInfoButtonImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                // Each tap builds a new info dialog and overwrites the info-popup fields before
                // showing it.
                displayUpgradeInfoPopup().show();

            }
        });

        mUpgradeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                // The message repeats the current cost; for example, a cost of 500 reads "upgrade
                // Super Jackpot for 500 coins?".
                AlertDialog.Builder dialog = new AlertDialog.Builder(mContext)
                        .setTitle("Confirm Your In-App Purchase")
                        .setMessage("Do you want to upgrade Super Jackpot for " + ConfigSingleton.getInstance().getmJackpotKittyUpgradeCost() + " coins?")
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The cost is read again here rather than captured earlier. When
                                // coins fall short, checkForSufficientCoins shows the out-of-coins
                                // dialog, nothing changes, and the purchase popup stays open.
                                if (checkForSufficientCoins(mContext, ConfigSingleton.getInstance().getmJackpotKittyUpgradeCost())) {
                                    UserProfile.setIsSuperjackpotUpgraded(true);
                                    // The upgrade flag is set before the deduction; for example,
                                    // 1200 coins and a cost of 500 leave 700.
                                    UserProfile.setCoins(UserProfile.getCoins() - ConfigSingleton.getInstance().getmJackpotKittyUpgradeCost());
                                    try {
                                        if (mUpgradePopupDialog != null && mUpgradePopupDialog.isShowing()) {
                                            mUpgradePopupDialog.dismiss();
                                        }
                                    } catch (final IllegalArgumentException e) {
                                        e.printStackTrace();
                                    } catch (final Exception e) {
                                        e.printStackTrace();
                                    }
                                    // The header button is static and may be null when no header
                                    // view exists. When present, it is hidden once the upgrade is
                                    // bought.
                                    if (MachineHeaderFragment.mSuperJackpotUpgradeButton != null)
                                        MachineHeaderFragment.mSuperJackpotUpgradeButton.setVisibility(View.GONE);
                                }
                            }
                        })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Cancel only plays the click sound; the AlertDialog closes itself
                                // on any button press.
                                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                            }
                        });
                dialog.create().show();
            }
        });


        return mUpgradePopupDialog;
    }

    /**
     * Relies on mContext being set by displayUpgradePopup, and returns the dialog unshown.
     */
    public Dialog displayUpgradeInfoPopup() {
        mUpgradeInfoPopupDialog = new Dialog(mContext, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootLayout = inflater.inflate(R.layout.super_jackpot_upgrade_info_popup, null, false);
        mUpgradeInfoPopupDialog.setContentView(rootLayout);

        mInfoPopupCloseBtnImageView = (ImageView) rootLayout.findViewById(R.id.info_screen_close_button_imageview);

        mInfoPopupOkButton = (CustomButton) rootLayout.findViewById(R.id.super_jackpot_upgrade_info_ok_button);

        mDefaultInitialKittyValueTextView = (CustomTextView) rootLayout.findViewById(R.id.default_initial_kitty_value_textview);
        mUpgradedInitialKittyValueTextView = (CustomTextView) rootLayout.findViewById(R.id.upgraded_initial_kitty_value_textview);
        mDefaultIncrementTextView = (CustomTextView) rootLayout.findViewById(R.id.default_increment_textview);
        mUpgradedIncrementTextView = (CustomTextView) rootLayout.findViewById(R.id.upgraded_increment_textview);

        // Fills the comparison straight from ConfigSingleton: the default and 2X initial kitty,
        // then the default and 2X increment.
        mDefaultInitialKittyValueTextView.setText(ConfigSingleton.getInstance().getmInitialKitty_DefaultValue());
        mDefaultIncrementTextView.setText(ConfigSingleton.getInstance().getmKittyIncrementerDefaultValue());
        mUpgradedInitialKittyValueTextView.setText(ConfigSingleton.getInstance().getmInitialKitty_2XValue());
        mUpgradedIncrementTextView.setText(ConfigSingleton.getInstance().getmKittyIncrementer2XValue());


        mInfoPopupCloseBtnImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                try {
                    if (mUpgradeInfoPopupDialog != null && mUpgradeInfoPopupDialog.isShowing()) {
                        mUpgradeInfoPopupDialog.dismiss();
                    }
                } catch (final IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (final Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The Ok button behaves exactly like the close icon: click sound, then a guarded dismiss.
        mInfoPopupOkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                try {
                    if (mUpgradeInfoPopupDialog != null && mUpgradeInfoPopupDialog.isShowing()) {
                        mUpgradeInfoPopupDialog.dismiss();
                    }
                } catch (final IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (final Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return mUpgradeInfoPopupDialog;
    }

    /**
     * Returns true when coins are at least the price, and it never deducts. For example, 500 coins
     * at price 500 gives true, while 499 gives false and shows the out-of-coins dialog as a side
     * effect.
     */
    public boolean checkForSufficientCoins(Context context, int price) {

        if (UserProfile.getCoins() < price) {
            DialogManager.getInstance().getOutOfCoinsDialog(context).show();
            return false;
        }

        return true;

    }


}
