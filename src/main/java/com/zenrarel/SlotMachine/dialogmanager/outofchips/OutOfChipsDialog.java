/*
 * Builds a full-screen dialog that offers three power-ups bought with the player's in-game coins,
 * and carries out such a purchase. getOutOfChipsDialog inflates the layout and tags the three
 * images with indexes 0 to 2 into the boosts power-up list read by the constructor. All three
 * images share one click handler, which asks for confirmation before calling buyPowerUp.
 * buyPowerUp checks the coin balance, then either opens the out-of-coins dialog or applies the
 * power-up, deducts its price and shows a thank-you alert. The dialog field is reassigned on each
 * getOutOfChipsDialog call, so the close and thank-you handlers act on the most recently built
 * dialog.
 */
package com.zenrarel.SlotMachine.dialogmanager.outofchips;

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

import java.util.ArrayList;

/**
 * class is manages the outOfChips Dialog created
 */
public class OutOfChipsDialog {

    /**
     * Power-up entries from the config singleton, read once in the constructor. The three image
     * tags index into this list, so it needs at least three entries before any image is tapped.
     */
    ArrayList<ConfigSingleton.Powerups> mPowerupsObjectArrayList;
    /**
     * Most recently built dialog, shared by the close button handler and by the thank-you OK
     * button in buyPowerUp.
     */
    Dialog mOutOfChipsDialog;

    public OutOfChipsDialog() {
        ConfigSingleton singleton = ConfigSingleton.getInstance();
        mPowerupsObjectArrayList = singleton.getmBoostsPowerupsArrayList();
    }

    public Dialog getOutOfChipsDialog(final Context context) {
        mOutOfChipsDialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View layout = inflater.inflate(R.layout.out_of_chips_layout, null, false);

        ImageView empty10KImageView = (ImageView) layout.findViewById(R.id.out_of_chips_10k);
        ImageView empty20KImageView = (ImageView) layout.findViewById(R.id.out_of_chips_20k);
        ImageView empty50KImageView = (ImageView) layout.findViewById(R.id.out_of_chips_50k);
        ImageView close_dialog_imageView = (ImageView) layout.findViewById(R.id.ImgInfoScreenCloseButton);

        View.OnClickListener powerupClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                // The tag set on each image picks the power-up, e.g. tapping the 20K image reads
                // tag 1 and takes the second list entry.
                int intValue = (Integer) v.getTag();
                final ConfigSingleton.Powerups mPowerupObject = mPowerupsObjectArrayList.get(intValue);
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        context);
                // Nothing is charged here. Only the Ok button goes on to buyPowerUp, and Cancel
                // just plays the click sound while the alert closes.
                builder.setTitle("Confirm Your In-App Purchase")
                        .setMessage("Do you want to buy one "
                                + mPowerupObject.getmDefaultPrice() + " worth coins?")
                        .setPositiveButton("Ok",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                                        buyPowerUp(mPowerupObject, context);
                                    }

                                }).setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                            }
                        });
                builder.create().show();

            }
        };
        empty10KImageView.setTag(0);
        empty20KImageView.setTag(1);
        empty50KImageView.setTag(2);
        empty10KImageView.setOnClickListener(powerupClickListener);
        empty20KImageView.setOnClickListener(powerupClickListener);
        empty50KImageView.setOnClickListener(powerupClickListener);

        mOutOfChipsDialog.setContentView(layout);

        close_dialog_imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                try {
                    // Dismiss is attempted only when the dialog exists and is on screen, and any
                    // exception it raises is logged rather than thrown.
                    if (mOutOfChipsDialog != null && mOutOfChipsDialog.isShowing()) {
                        mOutOfChipsDialog.dismiss();
                    }
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        mOutOfChipsDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                // onKey fires for both key down and key up. Returning false leaves the event
                // unconsumed, so the dialog's own back handling also runs.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                }

                return false;
            }
        });

        return mOutOfChipsDialog;
    }

    /**
     * Pays for a power-up with in-game coins, not through a store. The price string is parsed as a
     * number, so a non-numeric price throws into the outer catch, which only logs it and leaves
     * the balance unchanged.
     */
    public void buyPowerUp(ConfigSingleton.Powerups powerups, final Context context) {
        try{
            long coins = UserProfile.getCoins();
            AlertDialog.Builder outOfMoneyAlertBuilder = new AlertDialog.Builder(context);
            // Example: with 15000 coins and price "10000" the else branch runs and the stored
            // balance becomes 5000. With 8000 coins the out-of-coins dialog opens instead and
            // nothing else changes.
            if (coins < Long.parseLong(powerups.getmDefaultPrice())) {
                Dialog dialog = DialogManager.getInstance().getOutOfCoinsDialog(context);
                dialog.show();
                return;
            } else {
                // The power-up is applied first. For identifiers containing "twicemultiplier" a
                // timer is then started with the power-up's amount, and the reduced balance is
                // stored last.
                PowerupsApplicator.applyPowerUps(context, powerups);
                long boughtCoins = coins - Integer.parseInt(powerups.getmDefaultPrice());
                if (powerups.getmUniqueIdentifier().contains("twicemultiplier")) {
                    PowerUpTimer.startPowerUpTimer(context, powerups.getmAmount());
                }

                UserProfile.setCoins(boughtCoins);

                outOfMoneyAlertBuilder
                        .setTitle("THANK YOU")
                        .setMessage(context.getResources().getString(R.string.common_purchase_successful_string))
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Confirming the thank-you alert also closes the out-of-chips
                                // dialog, if it is still shown.
                                if (mOutOfChipsDialog != null && mOutOfChipsDialog.isShowing()) {
                                    mOutOfChipsDialog.dismiss();
                                }
                            }
                        });
                AlertDialog alert = outOfMoneyAlertBuilder.show();

                // The title and message views are looked up after show(), and their text and
                // centering are set there. The title view may be absent, hence the null check.
                TextView alertTitle = (TextView) alert.findViewById(android.R.id.title);
                if (alertTitle != null) {
                    alertTitle.setText("THANK YOU");
                    alertTitle.setGravity(Gravity.CENTER_HORIZONTAL);
                }

                TextView descriptionView = (TextView)alert.findViewById(android.R.id.message);
                descriptionView.setText(context.getResources().getString(R.string.common_purchase_successful_string));
                descriptionView.setGravity(Gravity.CENTER_HORIZONTAL);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
