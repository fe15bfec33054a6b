/*
 * Builds a full-screen dialog that converts gems into chips at four chips per gem, reusing a
 * shared cash/chips layout and relabelling its title and icons. The gem and chip balances are read
 * from UserProfile once, when the dialog is built, and the seek bar listener recomputes three
 * labels from those snapshots each time the bar moves. The transfer button repeats the same
 * arithmetic from the bar's progress, writes the reduced gem balance back to UserProfile, passes
 * the chip amount to ConfigSingleton and dismisses the dialog. The close image and the back key
 * dismiss it without changing anything.
 */
package com.zenrarel.SlotMachine.dialogmanager.emporium;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.zenrarel.SlotMachine.ConfigSingleton;
import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.util.CustomAudioManager;
import com.zenrarel.SlotMachine.util.UserProfile;
import com.zenrarel.SlotMachine.util.views.CustomTextView;

public class GemsToChipsUI {
    /**
     * Each call inflates a new layout and returns a new dialog with its own listeners; the dialog
     * is returned without being shown.
     */
    public Dialog getCashToChipsDialog(final Context context) {
        final Dialog mCashToChipsDialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.cash_to_chips_and_chips_to_cash_layout, null, false);
        mCashToChipsDialog.setContentView(view);
        CustomTextView cashToChipsChangedTextView = (CustomTextView) view.findViewById(R.id.cash_to_chip_changed_text_view);
        CustomTextView cashInHandLeftTextView = (CustomTextView) view.findViewById(R.id.from_value_left_text_view);
        CustomTextView chipsLeftTextView = (CustomTextView) view.findViewById(R.id.to_value_left_text_view);
        CustomTextView chipsToCashTitleTextView = (CustomTextView) view.findViewById(R.id.chips_to_cash_title_text_view);
        ImageView leftImageView = (ImageView) view.findViewById(R.id.left_image_view);
        ImageView rightImageView = (ImageView) view.findViewById(R.id.right_image_view);
        ImageView transferButton = (ImageView) view.findViewById(R.id.transfer_button);

        chipsToCashTitleTextView.setText("GEMS TO CHIPS");
        rightImageView.setImageResource(R.drawable.chips);
        leftImageView.setImageResource(R.drawable.cash);
        // These snapshots are taken once, and every later label and the transfer use them, so
        // balance changes made elsewhere while the dialog is open are not reflected.
        final long chipsLeft = UserProfile.getChips();
        final long cashInHand = UserProfile.getCashInHand();
        final SeekBar convertionSeekBar = (SeekBar) view.findViewById(R.id.seek_bar);
        convertionSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Progress 100 converts the whole balance exactly and bypasses the per-percent
                // step below, which can leave gems behind: 250 gems gives 2 per percent, so the
                // formula would stop at 200.
                if (i == 100) {
                    cashToChipsChangedTextView.setText(cashInHand + " gems(" + cashInHand * 4 + ")");
                    cashInHandLeftTextView.setText("Gems In Hand" + "\n" + 0);
                    chipsLeftTextView.setText("Chips Left" + "\n" + (chipsLeft + cashInHand * 4));
                } else {
                    // Above 100 gems one percent is the integer cashInHand / 100, so the amount
                    // moves in whole steps: 250 gems at 40% gives 2 * 40 = 80 gems and 320 chips.
                    if (cashInHand > 100) {
                        cashToChipsChangedTextView.setText((cashInHand / 100) * i + " gems(" + ((cashInHand / 100) * i * 4) + ")");
                        cashInHandLeftTextView.setText("Gems In Hand" + "\n" + (cashInHand - ((cashInHand / 100) * i)));
                        chipsLeftTextView.setText("Chips Left" + "\n" + (chipsLeft + ((cashInHand / 100) * i * 4)));
                    } else {
                        // At 100 gems or fewer the float product is truncated toward zero: 50 gems
                        // at 40% gives 20 gems (80 chips), and 7 gems at 10% gives 0.7, shown as
                        // 0.
                        int temp = (int)(cashInHand / 100.0f * i);
                        cashToChipsChangedTextView.setText(temp + " gems(" + (temp * 4) + ")");
                        cashInHandLeftTextView.setText("Gems In Hand" + "\n" + (cashInHand - temp));
                        chipsLeftTextView.setText("Chips Left" + "\n" + (chipsLeft + (temp * 4)));
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        mCashToChipsDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_BACK) &&
                        (event.getAction() == KeyEvent.ACTION_UP))
                    mCashToChipsDialog.dismiss();
                // Returning false leaves the key unconsumed in every case; dismissal happens only
                // on key up, so the down event of the same press does nothing here.
                return false;
            }
        });
        // Fills the labels before any progress callback, so the dialog opens showing the bar's
        // layout-defined starting position.
        int progress = convertionSeekBar.getProgress();
        long temp = (((cashInHand / 100) * progress));
        long temp2 = (((cashInHand / 100) * progress) * 4);
        cashToChipsChangedTextView.setText(temp + " gems(" + temp2 + ")");
        cashInHandLeftTextView.setText("Gems In Hand" + "\n" + (cashInHand - temp));
        chipsLeftTextView.setText("Chips Left" + "\n" + (chipsLeft + temp2));
        transferButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                // The amount is taken from the bar again here, not parsed from the labels; only
                // the full-conversion test below reads a label.
                int progress = convertionSeekBar.getProgress();
                try {
                    // Full conversion is detected from the label text, which reads 0 gems left at
                    // progress 100 or when the snapshot balance is 0; this string must match the
                    // one the labels are built with exactly.
                    if (cashInHandLeftTextView.getText().toString().equals("Gems In Hand" + "\n" + 0)) {
                        UserProfile.setCashInHand(0);
                        //add the balance amount of cash in hand to the all-time accountBalance
                        ConfigSingleton.getInstance().updateAllTimeScoreChipsAndNetworth(cashInHand*4);
                    } else {
                        if (cashInHand > 100) {
                            // Mirrors the display arithmetic, so the amount deducted equals what
                            // the labels showed for this progress.
                            UserProfile.setCashInHand(cashInHand - ((cashInHand / 100) * progress));
                            //add converted amount of cash in hand to the all-time accountBalance
                            ConfigSingleton.getInstance().updateAllTimeScoreChipsAndNetworth((cashInHand/100) * progress*4);
                        } else {
                            int temp = (int)(cashInHand / 100.0f * progress);
                            UserProfile.setCashInHand(cashInHand - temp);
                            //add converted amount of cash in hand to the all-time accountBalance
                            ConfigSingleton.getInstance().updateAllTimeScoreChipsAndNetworth(temp * 4);
                        }
                    }
                    // Reached only if nothing above threw; on an exception the stack trace is
                    // printed and the dialog stays open.
                    mCashToChipsDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // This image closes the dialog without touching any balance.
        ImageView chiptocashImageView = (ImageView) view.findViewById(R.id.chips_to_cash_image_view);
        chiptocashImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                mCashToChipsDialog.dismiss();
            }
        });
        return mCashToChipsDialog;
    }
}
