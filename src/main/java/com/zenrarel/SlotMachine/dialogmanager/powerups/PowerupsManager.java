/*
 * Builds a full-screen dialog that shows the player's coin balance and a list of power-ups
 * filtered by one of four tabs. displayPowerUpsDialog inflates the layout, keeps its views in
 * fields and attaches the listeners. It then clicks the tab named by the caller in code, so the
 * list is filled by the same path a user tap takes. Each tab click resets all four tab buttons,
 * highlights its own and calls populatePowerupsList, which puts a new adapter over one of
 * ConfigSingleton's lists. The coin text view sits in a static field so the static
 * updateCoinsTextView can refresh it, and while a multiplayer tournament runs the free-coins
 * button first asks for confirmation.
 */
package com.zenrarel.SlotMachine.dialogmanager.powerups;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.zenrarel.SlotMachine.ConfigSingleton;
import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.dialogmanager.DialogManager;
import com.zenrarel.SlotMachine.dialogmanager.customAlertDialog.CustomAlertDialog;
import com.zenrarel.SlotMachine.machine.SlotsMultiPlayerManager;
import com.zenrarel.SlotMachine.util.CustomAudioManager;
import com.zenrarel.SlotMachine.util.UserProfile;
import com.zenrarel.SlotMachine.util.Utils;
import com.zenrarel.SlotMachine.util.gooogleAnalytics.AnalyticsManager;
import com.zenrarel.SlotMachine.util.views.CustomButton;
import com.zenrarel.SlotMachine.util.views.CustomTextView;

import java.util.ArrayList;

/**
 * Shows the Power Ups dialog
 */

public class PowerupsManager {
    /**
     * Static so the static updateCoinsTextView can reach it; it holds the view from the most
     * recent displayPowerUpsDialog call, and it is null before the first call.
     */
    static CustomTextView mCoinsTextView;
    Dialog mPowerUpsDialog;
    Context mContext;
    /**
     * Assigned on both free-coins paths, the direct one and the Yes button of the tournament
     * prompt; its dismiss listener writes the current coin balance back into the coin text view.
     */
    Dialog mFreeCoinsDialog;
    CustomButton mAllPowerUpsButton, mPremiumPowerUpsButton, mBoostsPowerUpsButton, mComboPowerUpsButton, mFreeCoinsButton, mRestorePurchasesButton;
    CustomButton mPowerUpPurchaseButton;
    ListView mPowerUpsListView;
    ImageView mClosePowerUpsPopupButton;

    /**
     * Builds and wires the dialog and returns it without showing it, so the caller must call
     * show(). tabName must not be null, because equals is called on it. With a name other than
     * "All", "Premium", "Boosts" or "Combos", the All tab stays highlighted from the setup below,
     * but no adapter is ever set on the list.
     */
    public Dialog displayPowerUpsDialog(final Context context, String tabName) {
        mContext = context;
        // The translucent, full-screen, no-title theme lets the inflated layout cover the whole
        // screen and draw its own background.
        mPowerUpsDialog = new Dialog(mContext, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);

        LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mLayout = mInflater.inflate(R.layout.power_ups_layout, null, false);
        mPowerUpsDialog.setContentView(mLayout);
        mCoinsTextView = (CustomTextView) mLayout.findViewById(R.id.powerups_coins_text_view);
        mFreeCoinsButton = (CustomButton) mLayout.findViewById(R.id.free_coins_button);
        mAllPowerUpsButton = (CustomButton) mLayout.findViewById(R.id.all_powerups_selector_button);
        mPremiumPowerUpsButton = (CustomButton) mLayout.findViewById(R.id.premium_powerups_selector_button);
        mBoostsPowerUpsButton = (CustomButton) mLayout.findViewById(R.id.boosts_powerups_selector_button);
        mComboPowerUpsButton = (CustomButton) mLayout.findViewById(R.id.combo_powerups_selector_button);
        mPowerUpsListView = (ListView) mLayout.findViewById(R.id.powerups_listview);
        mClosePowerUpsPopupButton = (ImageView) mLayout.findViewById(R.id.close_powerups_pop_up_button);


        // This posts the update to the view's message queue; the setText below fills the view at
        // once, and the posted runnable then writes the same balance again.
        updateCoinsTextView();

        mCoinsTextView.setText(UserProfile.getCoins() + "");

        mFreeCoinsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // During a multiplayer tournament, showQuitTournamentDialog asks for confirmation,
                // and its Yes button opens the free-coins pop-up.
                if(SlotsMultiPlayerManager.getInstance().isMultiPlayerCurrentlyRunning()){
                    showQuitTournamentDialog(context);
                }else {
                    AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameFreeCoins, AnalyticsManager.kClickedPositionKey, AnalyticsManager.kFreeCoinsPositionPowerUps);
                    CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                    // If getFreeCoinsPopUp throws, the stack trace is printed and no free-coins
                    // dialog is shown.
                    try {
                        mFreeCoinsDialog = DialogManager.getInstance().getFreeCoinsPopUp(mContext);
                        mFreeCoinsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialogInterface) {
                                // Coins may have changed while the pop-up was open, so the balance
                                // is read again from UserProfile after DialogManager is told of
                                // the dismissal.
                                DialogManager.getInstance().dismissDialog();
                                mCoinsTextView.setText(UserProfile.getCoins() + "");

                            }
                        });

                        mFreeCoinsDialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // The All tab starts highlighted before any click happens. Clicking any other tab in code
        // later removes this highlight through deselectAllSelectorButtons.
        mAllPowerUpsButton.setBackgroundResource(R.drawable.store_powerup_button_a_selected);
        mAllPowerUpsButton.setTextColor(mContext.getResources().getColor(R.color.black));
        mAllPowerUpsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                // Resetting all four tabs first leaves only the clicked tab highlighted. All uses
                // the "a" selected drawable, Premium and Boosts share "b", and Combo uses "c".
                deselectAllSelectorButtons();
                mAllPowerUpsButton.setBackgroundResource(R.drawable.store_powerup_button_a_selected);
                mAllPowerUpsButton.setTextColor(mContext.getResources().getColor(R.color.black));
                populatePowerupsList(PowerUpType.ALL);
            }
        });

        mPremiumPowerUpsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                deselectAllSelectorButtons();
                mPremiumPowerUpsButton.setBackgroundResource(R.drawable.store_powerup_button_b_selected);
                mPremiumPowerUpsButton.setTextColor(mContext.getResources().getColor(R.color.black));
                populatePowerupsList(PowerUpType.PREMIUM);
            }
        });

        mBoostsPowerUpsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                deselectAllSelectorButtons();
                mBoostsPowerUpsButton.setBackgroundResource(R.drawable.store_powerup_button_b_selected);
                mBoostsPowerUpsButton.setTextColor(mContext.getResources().getColor(R.color.black));
                populatePowerupsList(PowerUpType.BOOSTS);
            }
        });

        mComboPowerUpsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                deselectAllSelectorButtons();
                mComboPowerUpsButton.setBackgroundResource(R.drawable.store_powerup_button_c_selected);
                mComboPowerUpsButton.setTextColor(mContext.getResources().getColor(R.color.black));
                populatePowerupsList(PowerUpType.COMBO);
            }
        });

        mClosePowerUpsPopupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                if (mPowerUpsDialog != null) {
                    mPowerUpsDialog.dismiss();

                }
            }
        });
        // The Back key dismisses the dialog. Returning false leaves the event unconsumed, so the
        // dialog's default key handling still runs.
        mPowerUpsDialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    mPowerUpsDialog.dismiss();
                }
                return false;
            }
        });
        // performClick runs the tab's listener in full: click sound, highlight and list fill. For
        // example, "Boosts" resets all tabs, highlights Boosts with the "b" drawable and loads the
        // boosts list.
        if (tabName.equals("All")) {
            mAllPowerUpsButton.performClick();
        } else if (tabName.equals("Premium")) {
            mPremiumPowerUpsButton.performClick();
        } else if (tabName.equals("Boosts")) {
            mBoostsPowerUpsButton.performClick();
        } else if (tabName.equals("Combos")) {
            mComboPowerUpsButton.performClick();
        }

        return mPowerUpsDialog;
    }

    /**
     * Restores each tab's unselected selector drawable and shared text color. It leaves the list
     * view's contents unchanged.
     */
    public void deselectAllSelectorButtons() {
        mAllPowerUpsButton.setBackgroundResource(R.drawable.power_ups_list_button_selector_a);
        mAllPowerUpsButton.setTextColor(mContext.getResources().getColor(R.color.turkey_rush_coins_added_text_view_gradient_color0));

        mPremiumPowerUpsButton.setBackgroundResource(R.drawable.power_ups_list_button_selector_b);
        mPremiumPowerUpsButton.setTextColor(mContext.getResources().getColor(R.color.turkey_rush_coins_added_text_view_gradient_color0));

        mBoostsPowerUpsButton.setBackgroundResource(R.drawable.power_ups_list_button_selector_b);
        mBoostsPowerUpsButton.setTextColor(mContext.getResources().getColor(R.color.turkey_rush_coins_added_text_view_gradient_color0));

        mComboPowerUpsButton.setBackgroundResource(R.drawable.power_ups_list_button_selector_c);
        mComboPowerUpsButton.setTextColor(mContext.getResources().getColor(R.color.turkey_rush_coins_added_text_view_gradient_color0));
    }

    /**
     * A type other than ALL, PREMIUM or BOOSTS falls into the else branch and loads the combo
     * list. A new adapter is built on every call, so switching tabs replaces the list's data
     * rather than filtering it in place.
     */
    public void populatePowerupsList(PowerUpType type) {
        ArrayList<ConfigSingleton.Powerups> powerupsArrayList;

        if (type == PowerUpType.ALL) {
            powerupsArrayList = ConfigSingleton.getInstance().getmPowerUpsArrayList();
        } else if (type == PowerUpType.PREMIUM) {
            powerupsArrayList = ConfigSingleton.getInstance().getmPremiumPowerupsArrayList();
        } else if (type == PowerUpType.BOOSTS) {
            powerupsArrayList = ConfigSingleton.getInstance().getmBoostsPowerupsArrayList();
        } else {
            powerupsArrayList = ConfigSingleton.getInstance().getmComboPowerupsArrayList();
        }

        PowerupsListAdapter mPowerupsListAdapter = new PowerupsListAdapter(mContext, powerupsArrayList);
        mPowerUpsListView.setAdapter(mPowerupsListAdapter);
    }

    /**
     * The null check covers calls made before any dialog was built. post runs the update on the
     * thread that handles the view, so this can be called from other threads.
     */
    public static void updateCoinsTextView() {
        if (mCoinsTextView != null) {
            mCoinsTextView.post(new Runnable() {
                @Override
                public void run() {
                    mCoinsTextView.setText(UserProfile.getCoins() + "");
                }
            });

        }
    }

    /**
     * One value per tab button; populatePowerupsList uses it to choose which ConfigSingleton list
     * to show.
     */
    enum PowerUpType {
        ALL, PREMIUM, BOOSTS, COMBO
    }

    /**
     * Asks whether to go on while a tournament is running: Yes opens the free-coins pop-up and
     * closes this prompt, and No only closes the prompt. The title text and the paid or free icon
     * follow Utils.getisPro.
     */
    private void showQuitTournamentDialog(Context mActivity) {
        final CustomAlertDialog dialog = new CustomAlertDialog(mActivity);
        String mMessage = mActivity.getResources().getString(R.string.settings_dialog_quit_tournament_message);
        Drawable mIcon=null;
        String mTitle=null;
        if (Utils.getisPro()){
            mIcon = mActivity.getResources().getDrawable(R.drawable.slots_icon_paid);
            mTitle = "SlotMachine Pro";
        }else {
            mIcon = mActivity.getResources().getDrawable(R.drawable.slots_icon_free);
            mTitle = "SlotMachine";
        }

        dialog.setTitle(mTitle);
        dialog.setIcon(mIcon);
        dialog.setMessageText(mMessage);
        // The AlertDialog is created before the buttons are set, so both button listeners can
        // capture mDialog and dismiss it.
        final AlertDialog mDialog = dialog.createAlertDialog();

        dialog.setPositiveButton("Yes", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameFreeCoins, AnalyticsManager.kClickedPositionKey, AnalyticsManager.kFreeCoinsPositionPowerUps);
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                // Builds the same free-coins pop-up and dismiss listener as the direct button
                // path, with the balance refresh on dismissal.
                try {
                    mFreeCoinsDialog = DialogManager.getInstance().getFreeCoinsPopUp(mContext);
                    mFreeCoinsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            DialogManager.getInstance().dismissDialog();
                            mCoinsTextView.setText(UserProfile.getCoins() + "");

                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The free-coins pop-up is shown before the prompt is dismissed.
                mFreeCoinsDialog.show();
                mDialog.dismiss();
            }
        });
        dialog.setNegativeButton("No", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();

            }
        });
        // The prompt is shown at once; the method returns nothing, so the caller cannot see which
        // button was pressed.
        mDialog.show();

    }
}
