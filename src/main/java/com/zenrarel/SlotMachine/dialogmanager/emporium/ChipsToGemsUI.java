/*
 * Builds a full-screen dialog that turns chips into gems at four chips per gem. The chip and gem
 * balances are read once when the dialog is built. A seek bar picks how many one-percent steps of
 * chips to convert, and its listener redraws three labels: the amount converted, the chips left
 * and the resulting gems. The transfer button writes the chosen conversion through UserProfile and
 * ConfigSingleton and then closes the dialog. The top step is special: it converts everything
 * above a 200-chip reserve, and the click handler recognises it by the exact text of the
 * chips-left label.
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

public class ChipsToGemsUI {
    /**
     * Returns the dialog without showing it, so the caller must call show(). Every listener closes
     * over the chip and gem balances read below, so a change to either balance made elsewhere
     * after this point is not seen by the dialog.
     */
    public Dialog getChipsToCashDialog(final Context context) {
        final Dialog mChipsToCashDialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View cashToChipsOrChipsToCashLayoutView = inflater.inflate(R.layout.cash_to_chips_and_chips_to_cash_layout, null, false);
        mChipsToCashDialog.setContentView(cashToChipsOrChipsToCashLayoutView);

        final CustomTextView cashToChipsChangedTextView = (CustomTextView) cashToChipsOrChipsToCashLayoutView.findViewById(R.id.cash_to_chip_changed_text_view);
        final CustomTextView chipsLeftTextView = (CustomTextView) cashToChipsOrChipsToCashLayoutView.findViewById(R.id.from_value_left_text_view);
        final CustomTextView cashInHandLeftTextView = (CustomTextView) cashToChipsOrChipsToCashLayoutView.findViewById(R.id.to_value_left_text_view);
        ImageView transferButton = (ImageView) cashToChipsOrChipsToCashLayoutView.findViewById(R.id.transfer_button);
        final long chips = UserProfile.getChips();
        final long cashInHand = UserProfile.getCashInHand();

        final SeekBar seekBar = (SeekBar) cashToChipsOrChipsToCashLayoutView.findViewById(R.id.seek_bar);
        // Integer division, so 12,345 chips gives a step of 123 chips. With fewer than 100 chips
        // this is 0 and the bar's maximum is kept at 0.
        final long onePercent = chips / 100;
        // Sets the number of whole steps that fit above the 200-chip reserve: with 12,345 chips it
        // is (12,345 − 200) / 123 = 98, and 98 × 123 = 12,054 chips, which would leave 291.
        seekBar.setMax(onePercent == 0 ? 0 : (int) (chips - 200) / (int) onePercent);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The top step converts the exact remainder instead of whole steps: at 12,345
                // chips and progress 98 it shows 12,145 chips for 3,036 gems with 200 left, where
                // the plain step count would give 12,054 chips.
                if (progress == (chips - 200) / (chips / 100)) {
                    cashToChipsChangedTextView.setText((chips - 200) + "(" + (chips - 200) / 4 + " gems" + ")");
                    chipsLeftTextView.setText("Chips Left " + "\n" + "200");
                    cashInHandLeftTextView.setText("Gems In Hand" + "\n" + (cashInHand + (chips - 200) / 4));
                } else {
                    // Below the top step, each step is onePercent chips: at progress 50 with
                    // 12,345 chips that is 6,150 chips for 1,537 gems, because the division by
                    // four drops the remainder, leaving 6,195 chips.
                    cashToChipsChangedTextView.setText(chips / 100 * progress + "(" + chips / 100 * progress / 4 + " gems" + ")");
                    chipsLeftTextView.setText("Chips Left " + "\n" + ((chips) - (chips / 100) * progress));
                    cashInHandLeftTextView.setText("Gems In Hand" + "\n" + (cashInHand + (chips / 100) * progress / 4));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        mChipsToCashDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode,
                                 KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    mChipsToCashDialog.dismiss();
                }
                // Returning false after dismissing leaves the key event unconsumed.
                return false;
            }
        });

        // Fills the labels for the bar's starting progress, because the change listener runs only
        // once the progress moves.
        long chipsSpent = onePercent * seekBar.getProgress();
        long gemsGet = chipsSpent / 4;
        cashToChipsChangedTextView.setText(chipsSpent + "(" + gemsGet + " gems" + ")");
        chipsLeftTextView.setText("Chips Left " + "\n" + (chips - chipsSpent));
        cashInHandLeftTextView.setText("Gems In Hand" + "\n" + (cashInHand + gemsGet));

        transferButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                int progress = seekBar.getProgress();
                try {
                    // The label text chooses the path: the top step writes exactly "Chips Left
                    // \n200". An ordinary step whose remainder happens to be 200 matches too, and
                    // then both paths convert the same amount.
                    if (chipsLeftTextView.getText().toString().equals("Chips Left \n200")) {

                        long valueOfCashInHandToAdd = (chips - 200)/4;
                        // gems = chips/4 , need to include current gems in hand
                        UserProfile.setCashInHand(cashInHand + valueOfCashInHandToAdd );
                        UserProfile.setChips(200);

                        // The converted chips come off the all-time score. Net worth is rebuilt
                        // here by hand, counting the 200 remaining chips at four chips per gem.
                        UserProfile.setAllTimeScore(UserProfile.getAllTimeScore() - (chips - 200));
                        UserProfile.setNetWorthInCash(UserProfile.getChips()/4 + UserProfile.getPurchasedValueInCash() + UserProfile.getCashInHand());

                    } else {
                        // Only gems are set here. The converted chip amount is handed to
                        // ConfigSingleton as a negative value, for example −6,150 at progress 50.
                        UserProfile.setCashInHand(cashInHand + ((chips / 100) * progress/4));

                        ConfigSingleton.getInstance();
                        ConfigSingleton.updateAllTimeScoreChipsAndNetworth(-( (chips / 100)*progress )); // subtract converted chips

                    }
                    // The dismissal sits inside the try, so an exception from any update above
                    // prints its trace and leaves the dialog open.
                    mChipsToCashDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        ImageView whiteCrossButton = (ImageView) cashToChipsOrChipsToCashLayoutView.findViewById(R.id.chips_to_cash_image_view);
        whiteCrossButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                mChipsToCashDialog.dismiss();
            }
        });

        return mChipsToCashDialog;
    }
}
