/*
 * Builds the info dialog with a close button, a logo and version label chosen by the Pro or free
 * edition and the build's target market, a button that opens the store's listing of more games,
 * and a privacy policy link. The multiplayer manager's running state matters twice: checked at
 * build time it hides the privacy link, and checked at click time it makes the more-games button
 * ask through showQuitTournamentDialog before leaving. displayInfoScreen fills the fields that the
 * listeners and that helper read, so it must run first; it returns the dialog unshown.
 */
package com.zenrarel.SlotMachine.dialogmanager.infoscreen;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.zenrarel.SlotMachine.BuildConstants;
import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.dialogmanager.customAlertDialog.CustomAlertDialog;
import com.zenrarel.SlotMachine.machine.SlotsMultiPlayerManager;
import com.zenrarel.SlotMachine.util.CustomAudioManager;
import com.zenrarel.SlotMachine.util.SlotConstants;
import com.zenrarel.SlotMachine.util.Utils;
import com.zenrarel.SlotMachine.util.views.CustomButton;
import com.zenrarel.SlotMachine.util.views.CustomTextView;

public class InfoScreenManager {

    /**
     * Set by displayInfoScreen and read by the click listeners and showQuitTournamentDialog; the
     * helper is called only from a listener built there, so mContext is set by the time it runs.
     */
    Context         mContext;
    Dialog          mInfoScreenDialog;

    ImageView       mClosebuttonImageView;
    ImageView       mSlotMachineIcon;
    CustomButton    mMoreGamesButton;
    CustomTextView  mVersionTextView, mPrivacyPolicyLink;

    /**
     * Each call replaces every field, so listeners of an earlier dialog from the same instance
     * would act on the newest context and dialog.
     */
    public Dialog displayInfoScreen(Context context) {

        mContext = context;
        // create dialog
        mInfoScreenDialog = new Dialog(mContext, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);

        // Inflate view
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.info_screen_dialog, null, false);
        mInfoScreenDialog.setContentView(view);

        // get all views
        mClosebuttonImageView = (ImageView) view.findViewById(R.id.info_screen_close_button_imageview);
        mSlotMachineIcon = (ImageView) view.findViewById(R.id.info_screen_slot_machine_icon);
        mVersionTextView = (CustomTextView) view.findViewById(R.id.info_screen_version_textview);
        mMoreGamesButton = (CustomButton) view.findViewById(R.id.info_screen_more_games_button);
        mPrivacyPolicyLink = (CustomTextView) view.findViewById(R.id.privacy_policy_link);
        // handle listeners
        mClosebuttonImageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                    CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                try {
                    // The isShowing check avoids a second dismiss, and the catches keep a failed
                    // dismiss from crashing the click.
                    if (mInfoScreenDialog != null && mInfoScreenDialog.isShowing()) {
                        mInfoScreenDialog.dismiss();
                    }

                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        // set icon
        if (Utils.getisPro()) {
            // The edition is read once while building, so the logo stays as chosen for the life of
            // this dialog.
            mSlotMachineIcon.setImageResource(R.drawable.slot_machine_plus_logo);
        }else{
            mSlotMachineIcon.setImageResource(R.drawable.logo_slot_machine);
        }
        // add listener for more games button
        mMoreGamesButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View clickedView) {
                // The multiplayer state is read at click time, not when the dialog was built. This
                // branch plays no click sound; the confirmation's Yes button plays it instead.
                if (SlotsMultiPlayerManager.getInstance().isMultiPlayerCurrentlyRunning()) {
                    showQuitTournamentDialog();
                } else {

                    CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);

                    try {

                        Intent marketMIntent = null;

                        // A Play Store build opens the developer's page, and an Amazon build opens
                        // the app's listing with showAll set.
                        if (BuildConstants.BUILT_FOR_MARKET == BuildConstants.MARKET.PLAYSTORE) {
                            marketMIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Zenrarel"));
                        } else if (BuildConstants.BUILT_FOR_MARKET == BuildConstants.MARKET.AMAZON) {
                            marketMIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=com.zenrarel.SlotMachine&showAll=1"));
                        }

                        mContext.startActivity(marketMIntent);
                    } catch (Exception exception) {
                        // Any failure to launch, such as no app able to handle the link, lands
                        // here and shows the market-not-found toast instead.
                        exception.printStackTrace();
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.settings_dialog_android_market_not_found), Toast.LENGTH_LONG).show();
                    }
                }

            }
        });

        // setversionname
        if (BuildConstants.BUILT_FOR_MARKET == BuildConstants.MARKET.PLAYSTORE) {

            // The label is "v" plus the constant for this market and edition, so a paid Play Store
            // build whose constant is 3.2 shows "v3.2"; a market matching neither branch leaves
            // the label untouched.
            if (Utils.getisPro()) {
                mVersionTextView.setText("v" + BuildConstants.VERSION_CONFIG_PAID_PLAYSTORE);
            } else {
                mVersionTextView.setText("v" + BuildConstants.VERSION_CONFIG_LITE_PLAYSTORE);
            }

        } else if (BuildConstants.BUILT_FOR_MARKET == BuildConstants.MARKET.AMAZON) {

            if (Utils.getisPro()) {
                mVersionTextView.setText("v" + BuildConstants.VERSION_CONFIG_PAID_AMAZON);
            } else {
                mVersionTextView.setText("v" + BuildConstants.VERSION_CONFIG_LITE_AMAZON);
            }

        }

        // Checked once when the dialog is built, so the link stays hidden even if multiplayer ends
        // while the dialog is open, and stays visible if multiplayer starts later.
        if (SlotsMultiPlayerManager.getInstance().isMultiPlayerCurrentlyRunning()) {
            mPrivacyPolicyLink.setVisibility(View.GONE);
        }
        mPrivacyPolicyLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without network only a toast is shown and no browser is launched.
                if (Utils.isNetworkAvailable(mContext)) {

                    Uri uriUrl = Uri.parse(SlotConstants.getPrivacyPolicyUrl());
                    Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
                    mContext.startActivity(launchBrowser);
                } else {
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.common_internet_connection_failure_message), Toast.LENGTH_LONG).show();
                }
            }
        });

        return mInfoScreenDialog;
    }

    /**
     * Asks whether to leave the running tournament for the store. Title and icon follow the
     * edition. Yes opens the same store link as the more-games button and then closes the prompt;
     * No only closes it.
     */
    private void showQuitTournamentDialog() {
        String _title;
        CustomAlertDialog alertDialog = new CustomAlertDialog(mContext);
        String _message = mContext.getResources().getString(R.string.settings_dialog_quit_tournament_message);
        Drawable _icon;
        if (Utils.getisPro()) {
            _icon = mContext.getResources().getDrawable(R.drawable.slots_icon_paid);
            _title = "SlotMachine Pro";
        } else {
            _icon = mContext.getResources().getDrawable(R.drawable.slots_icon_free);
            _title = "SlotMachine";
        }
        alertDialog.setTitle(_title);
        alertDialog.setIcon(_icon);
        alertDialog.setMessageText(_message);
        // The alert is created before the buttons are set because both listeners capture mDialog
        // to dismiss it.
        final AlertDialog mDialog = alertDialog.createAlertDialog();
        alertDialog.setPositiveButton("Yes", new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                    CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                try {

                    Intent marketMIntent = null;

                    if (BuildConstants.BUILT_FOR_MARKET == BuildConstants.MARKET.PLAYSTORE) {
                        marketMIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Zenrarel"));
                    } else if (BuildConstants.BUILT_FOR_MARKET == BuildConstants.MARKET.AMAZON) {
                        marketMIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=com.zenrarel.SlotMachine&showAll=1"));
                    }

                    mContext.startActivity(marketMIntent);
                } catch (Exception exception) {
                    exception.printStackTrace();
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.settings_dialog_android_market_not_found), Toast.LENGTH_LONG).show();
                }
                // Dismissal sits in its own try, so the prompt closes whether or not the store
                // launch succeeded.
                try {
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }

                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        alertDialog.setNegativeButton("No", new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                // No leaves the tournament running; the info dialog was never dismissed, so it
                // remains beneath.
                try {
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }

                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

         // Unlike the dialog from displayInfoScreen, this prompt is shown here rather than by the
         // caller.
         mDialog.show();
    }
}
