/*
 * Builds the full-screen dialog shown when chips run out, with a lower-bet button, three powerup
 * images and a close button. The powerup list is read from config when the object is constructed.
 * Each image is tagged with index 0, 1 or 2 into that list, so the list needs at least three
 * entries. Tapping an image opens a confirmation alert, and Ok calls buyPowerUp. buyPowerUp either
 * shows the out-of-coins dialog or applies the powerup, deducts the price and shows a thank-you
 * alert. The dialog is kept in a field so every listener and buyPowerUp dismiss the one built most
 * recently.
 */
package com.zenrarel.SlotMachine.dialogmanager.insufficientchips;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrarel.SlotMachine.ConfigSingleton;
import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.dialogmanager.DialogManager;
import com.zenrarel.SlotMachine.dialogmanager.powerups.PowerUpTimer;
import com.zenrarel.SlotMachine.dialogmanager.powerups.PowerupsApplicator;
import com.zenrarel.SlotMachine.util.CustomAudioManager;
import com.zenrarel.SlotMachine.util.UserProfile;
import com.zenrarel.SlotMachine.util.views.CustomButton;

import java.util.ArrayList;

/**
 * The dialog shown when the chips are insufficient, offering to lower the bet or buy a powerup with coins
 */
public class InsufficientChipsUI
{
    ArrayList<ConfigSingleton.Powerups> mPowerupsObjectArrayList;
    Dialog mInsufficientChipsDialog;

    public InsufficientChipsUI()
    {
        // getInstance is called before the static list getter so that any setup it performs runs
        // first.
        ConfigSingleton.getInstance();
        mPowerupsObjectArrayList = ConfigSingleton.getmBoostsPowerupsArrayList();
    }

    public Dialog getInsufficientChipsDialog(final Context context, final LowerBetInterface lowerBetInterface)
    {
        // Each call builds a new dialog and overwrites the field, so the listeners below act on
        // this latest dialog.
        mInsufficientChipsDialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent because the view is attached to the dialog later through
        // setContentView.
        View view = inflater.inflate(R.layout.insuffcient_chips_layout, null, false);
        ImageView tenKImageView = (ImageView) view.findViewById(R.id.out_of_chips_10k);
        ImageView twentyKImageView = (ImageView) view.findViewById(R.id.out_of_chips_20k);
        ImageView fiftyKImageView = (ImageView) view.findViewById(R.id.out_of_chips_50k);
        CustomButton lowerBetCustomButton = (CustomButton)view.findViewById(R.id.out_of_chips_layout_lower_bet_button);

        lowerBetCustomButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                // The bet is lowered before the dialog is dismissed, so the callback runs even if
                // dismissing throws.
                lowerBetInterface.lowerBet();
                // Any exception from dismissing is printed and swallowed, so a failed dismiss does
                // not crash the click.
                try {
                    if (mInsufficientChipsDialog != null && mInsufficientChipsDialog.isShowing()) {
                        mInsufficientChipsDialog.dismiss();
                    }
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The view tag holds the index of the powerup to offer
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                // The tag is the Integer set below and is unboxed here; tapping the twenty image
                // reads tag 1 and offers the second powerup in the list.
                int position = (int) v.getTag();
                final ConfigSingleton.Powerups mPowerupObject = mPowerupsObjectArrayList.get(position);
                AlertDialog.Builder inappConfirmationDialog = new AlertDialog.Builder(context)
                        .setTitle("Confirm Your In-App Purchase")
                        .setMessage("Do you want to buy one " + mPowerupObject.getmDefaultPrice() + " worth coins?")
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which)
                            {
                                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                                buyPowerUp(mPowerupObject, context);
                            }
                        })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which)
                            {
                                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                            }
                        });
                inappConfirmationDialog.create().show();
            }
        };

        // These tags index the config list, so the order of that list decides which powerup each
        // image offers.
        tenKImageView.setTag(0);
        twentyKImageView.setTag(1);
        fiftyKImageView.setTag(2);
        tenKImageView.setOnClickListener(onClickListener);
        twentyKImageView.setOnClickListener(onClickListener);
        fiftyKImageView.setOnClickListener(onClickListener);

        // The content view is set before the close button is looked up; its listener then
        // dismisses the same stored dialog.
        mInsufficientChipsDialog.setContentView(view);
        ImageView img = (ImageView) view.findViewById(R.id.ImgInfoScreenCloseButton);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                try {
                    if (mInsufficientChipsDialog != null && mInsufficientChipsDialog.isShowing()) {
                        mInsufficientChipsDialog.dismiss();
                    }
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        mInsufficientChipsDialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, android.view.KeyEvent event) {
                // Dismisses on the back key, and returning false leaves the key event unconsumed,
                // so the dialog's default key handling also runs.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    arg0.dismiss();
                }
                return false;
            }
        });
        return mInsufficientChipsDialog;
    }

    public void buyPowerUp(final ConfigSingleton.Powerups mPowerupObject, final Context context) {
        try {
            long coins = UserProfile.getCoins();
            final AlertDialog.Builder alert = new AlertDialog.Builder(context);
            // The price string is parsed as a number. With 8000 coins and a price of "10000", the
            // out-of-coins dialog is shown and nothing is charged. With 15000 coins the powerup is
            // applied and 5000 coins remain.
            if (coins < Long.parseLong(mPowerupObject.getmDefaultPrice())) {
                DialogManager.getInstance().getOutOfCoinsDialog(context).show();
            } else {
                // The powerup is applied before the coins are deducted and saved.
                PowerupsApplicator.applyPowerUps(context, mPowerupObject);
                long remainingCoins = coins - Integer.parseInt(mPowerupObject.getmDefaultPrice());

                // Matches any identifier that contains "twicemultiplier" and starts the timer with
                // the powerup's amount.
                if(mPowerupObject.getmUniqueIdentifier().contains("twicemultiplier"))
                {
                    PowerUpTimer.startPowerUpTimer(context, mPowerupObject.getmAmount());
                }

                //Save the coins
                UserProfile.setCoins(remainingCoins);

                alert.setTitle("THANK YOU")
                        .setMessage(context.getResources().getString(R.string.common_purchase_successful_string))
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i)
                            {
                                // Confirming the thank-you alert also closes the insufficient
                                // chips dialog if it is still showing.
                                if(mInsufficientChipsDialog != null && mInsufficientChipsDialog.isShowing())
                                {
                                    mInsufficientChipsDialog.dismiss();
                                }
                            }
                        });

                // Title and message are set again on the shown alert's own views and centred
                // horizontally; the title lookup is null-checked before use.
                AlertDialog alertDialog = alert.show();
                TextView title = (TextView) alertDialog.findViewById(android.R.id.title);
                if (title != null) {
                    title.setText("THANK YOU");
                    title.setGravity(Gravity.CENTER_HORIZONTAL);
                }
                TextView body = (TextView) alertDialog.findViewById(android.R.id.message);
                body.setText(context.getResources().getString(R.string.common_purchase_successful_string));
                body.setGravity(Gravity.CENTER_HORIZONTAL);
            }
        } catch (Exception e) {
            // Any exception, including a price that is not a number, is printed and swallowed, and
            // steps done before the throw are not rolled back.
            e.printStackTrace();
        }
    }
}
