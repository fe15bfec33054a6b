/*
 * Builds a full-screen, translucent dialog that promotes the July Four slot machine, and sends its
 * one action button down one of two paths chosen by isJulyGoingOn. When the flag is false, the
 * popup switches to its buy-now artwork. The button then finds the premium powerup whose unique
 * identifier is unlockJulyFourSpecialSkin, asks for confirmation and charges coins through
 * buyJulyFourSpecialSkin. When the flag is true, the button shows a slot splash screen, waits 1.5
 * seconds, finishes the hosting activity, records JULY_FOUR as the current slot and starts
 * SlotsActivity. If a multiplayer session is running, it first asks the player to quit the
 * tournament. getJulyFourPopup sets the shared fields that the private methods read, so it must
 * run first, and its context must be an Activity because the launch code casts it to one.
 */
package com.zenrarel.SlotMachine.dialogmanager.julyFourSpecial;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zenrarel.SlotMachine.ConfigSingleton;
import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.dialogmanager.DialogManager;
import com.zenrarel.SlotMachine.dialogmanager.customAlertDialog.CustomAlertDialog;
import com.zenrarel.SlotMachine.dialogmanager.powerups.PowerupsApplicator;
import com.zenrarel.SlotMachine.dialogmanager.powerups.PowerupsManager;
import com.zenrarel.SlotMachine.dialogmanager.splashscreen.SplashScreenUI;
import com.zenrarel.SlotMachine.lobby.sublobby.SlotsInfoDataManagerSingleton;
import com.zenrarel.SlotMachine.machine.SlotsActivity;
import com.zenrarel.SlotMachine.machine.SlotsMultiPlayerManager;
import com.zenrarel.SlotMachine.minigames.minigamemanager.MiniGameOrSlotsItemClickedHandler;
import com.zenrarel.SlotMachine.util.CustomAudioManager;
import com.zenrarel.SlotMachine.util.UserProfile;
import com.zenrarel.SlotMachine.util.Utils;
import com.zenrarel.SlotMachine.util.gooogleAnalytics.AnalyticsManager;

/**
 * One instance holds the state of one popup at a time, because every call to getJulyFourPopup
 * overwrites the fields below.
 */
public class JulyFourPopupUI {
    /**
     * The context passed to getJulyFourPopup, reused by the purchase and tournament dialogs and
     * cast to Activity when launching the machine.
     */
    Context mContext;
    RelativeLayout mJulyFourPopupRelativeLayout;
    ImageView mJulyFourPopupTryButtonImageView;
    MiniGameOrSlotsItemClickedHandler miniGameOrSlotsItemClickedHandler;
    SlotsInfoDataManagerSingleton.ListOfSlots mSlotsItem;
    /**
     * Stays null until the buy-now button finds a matching premium powerup. buyJulyFourSpecialSkin
     * does nothing while it is null.
     */
    ConfigSingleton.Powerups mJulyFourSpecialSkinPowerUpsObject = null;

    /**
     * Returns the dialog without showing it, so the caller must call show(). Both button listeners
     * capture isJulyGoingOn, so the path is fixed when the dialog is built.
     */
    public Dialog getJulyFourPopup(final Context context, final boolean isJulyGoingOn) {
        mContext = context;
        miniGameOrSlotsItemClickedHandler = new MiniGameOrSlotsItemClickedHandler();
        mSlotsItem = SlotsInfoDataManagerSingleton.ListOfSlots.JULY_FOUR;
        // This theme removes the title bar, fills the screen and leaves the window background
        // translucent, so only the inflated artwork is visible.
        final Dialog dialog = new Dialog(mContext, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.july_four_dialog, null, false);
        dialog.setContentView(view);
        ImageView closeButton = (ImageView) view.findViewById(R.id.info_screen_close_button_imageview);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                try {
                    // The check and the catch blocks make the close button harmless when the
                    // dialog is already gone or its window has detached.
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        mJulyFourPopupRelativeLayout = (RelativeLayout) view.findViewById(R.id.july_four_popup_relative_layout);
        mJulyFourPopupTryButtonImageView = (ImageView) view.findViewById(R.id.july_four_popup_try_button);
        // Only the buy-now case swaps the background and button images. The try-now case keeps the
        // artwork set in the layout.
        if (!isJulyGoingOn) {
            mJulyFourPopupRelativeLayout.setBackgroundResource(R.drawable.july_four_buy_now_popup);
            mJulyFourPopupTryButtonImageView.setBackgroundResource(R.drawable.july_four_try_now_popup_buy_now_button);
        }
        mJulyFourPopupTryButtonImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isJulyGoingOn) {
                    // Scans the whole list without breaking, so if several entries share the
                    // identifier, the last one wins. If none match, the field keeps its earlier
                    // value, which is null on the first call.
                    for (int i = 0; i < ConfigSingleton.getInstance().getmPremiumPowerupsArrayList().size(); i++) {
                        if (((ConfigSingleton.Powerups) ConfigSingleton.getInstance().getmPremiumPowerupsArrayList().get(i)).getmUniqueIdentifier().equalsIgnoreCase("unlockJulyFourSpecialSkin")) {
                            mJulyFourSpecialSkinPowerUpsObject = (ConfigSingleton.Powerups) ConfigSingleton.getInstance().getmPremiumPowerupsArrayList().get(i);
                        }
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    // The price string is placed directly before " coins?", so a default price of
                    // "500" ends the message with "500 coins?".
                    builder.setTitle(mContext.getResources().getString(R.string.common_confirm_inapp_purchase_string))
                            .setMessage(mContext.getResources().getString(R.string.common_confirm_inapp_purchase_message_1) + " " + mJulyFourSpecialSkinPowerUpsObject.getmDefaultPrice() + " coins?")
                            .setPositiveButton("Ok",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                                            // The analytics event is sent when Ok is tapped,
                                            // before buyJulyFourSpecialSkin decides whether the
                                            // player can afford the skin. It is therefore recorded
                                            // even when the out-of-coins dialog follows.
                                            AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNamePowerUps, AnalyticsManager.kPowerUpsPurchasedPackNameKey, mJulyFourSpecialSkinPowerUpsObject.getmTitle(),
                                                    AnalyticsManager.kPowerUpsPurchasedUserNameKey, UserProfile.getUserName());
                                            buyJulyFourSpecialSkin();
                                            // Refreshes the coin display after the purchase
                                            // attempt, whether or not coins were deducted.
                                            PowerupsManager.updateCoinsTextView();
                                        }
                                    })
                            .setNegativeButton("Cancel",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                                        }
                                    });

                    AlertDialog alert = builder.create();
                    alert.show();
                } else {
                    // During a multiplayer session the popup is dismissed first, so that the
                    // quit-tournament confirmation appears on its own.
                    if (SlotsMultiPlayerManager.getInstance().isMultiPlayerCurrentlyRunning()) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        showQuitTournamentDialogForMachineUnlock();
                    } else {
                        // The try-now flag is set only on this direct path. The tournament path
                        // does not set it.
                        UserProfile.setHasTryNowButtonBeenClickedOnce(true);

                        // Shows the splash first and posts the launch 1500 ms later on the current
                        // thread's looper, so the splash stays visible while the activity switch
                        // waits.
                        DialogManager.getInstance().getSplashScreenUI(mContext, miniGameOrSlotsItemClickedHandler.getSlotsOrMiniGameSplashScreenDrawable(null, mSlotsItem), SplashScreenUI.typeOfSplashScreen.slotSplashScreen).show();
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ((Activity) mContext).finish();
                                //Sets the current slot
                                UserProfile.setCurrentSlots(SlotsInfoDataManagerSingleton.ListOfSlots.JULY_FOUR);
                                // The intent is built from the same context that was just
                                // finished. finish only schedules the activity's teardown, so
                                // startActivity can still use it.
                                Intent mSlotsActivityIntent = new Intent(mContext, SlotsActivity.class);
                                ((Activity) mContext).startActivity(mSlotsActivityIntent);
                            }
                        }, 1500L);
                    }
                }
            }
        });
        return dialog;
    }

    /**
     * Compares the coin balance with the price parsed as a long. For example, 1200 coins against a
     * price of "500" applies the powerup, leaves 700 coins and persists the data. With 300 coins
     * only the out-of-coins dialog appears and nothing is charged. A price that is not numeric
     * fails at the comparison, before any change, and is caught below.
     */
    private void buyJulyFourSpecialSkin() {
        try {
            if (mJulyFourSpecialSkinPowerUpsObject != null) {
                if (UserProfile.getCoins() < Long.parseLong(mJulyFourSpecialSkinPowerUpsObject.getmDefaultPrice())) {
                    DialogManager.getInstance().getOutOfCoinsDialog(mContext).show();
                } else {
                    // The powerup is applied before the coins are deducted, and both happen before
                    // the game data is saved, so the saved state includes both changes.
                    PowerupsApplicator.applyPowerUps(mContext, mJulyFourSpecialSkinPowerUpsObject);
                    UserProfile.setCoins(UserProfile.getCoins() - Integer.parseInt(mJulyFourSpecialSkinPowerUpsObject.getmDefaultPrice()));
                    Utils.persistGameData(mContext);

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for confirmation before leaving a tournament to play the July Four machine. Like the
     * try-now path, "Yes" sets the current slot before launching SlotsActivity.
     */
    private void showQuitTournamentDialogForMachineUnlock() {
        final CustomAlertDialog mCustomAlertDialog = new CustomAlertDialog(mContext);
        String messageText = mContext.getResources().getString(R.string.settings_dialog_quit_tournament_message);
        Drawable iconDrawable;
        String title;

        // The pro flag chooses the icon and title that the confirmation dialog shows.
        if (Utils.getisPro()) {
            iconDrawable = mContext.getResources().getDrawable(R.drawable.slots_icon_paid);
            title = "SlotMachine Pro";
        } else {
            iconDrawable = mContext.getResources().getDrawable(R.drawable.slots_icon_free);
            title = "SlotMachine";
        }

        mCustomAlertDialog.setTitle(title);
        mCustomAlertDialog.setIcon(iconDrawable);
        mCustomAlertDialog.setMessageText(messageText);
        // The dialog object is created here so that the No listener below can capture it and
        // dismiss it.
        final AlertDialog mDialog = mCustomAlertDialog.createAlertDialog();

        mCustomAlertDialog.setPositiveButton("Yes", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeats the splash-then-launch sequence of the direct try-now path, including
                // the 1.5 second delay, but does not set the try-now flag.
                DialogManager.getInstance().getSplashScreenUI(mContext, miniGameOrSlotsItemClickedHandler.getSlotsOrMiniGameSplashScreenDrawable(null, mSlotsItem), SplashScreenUI.typeOfSplashScreen.slotSplashScreen).show();
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ((Activity) mContext).finish();
                        //Sets the current slot
                        UserProfile.setCurrentSlots(SlotsInfoDataManagerSingleton.ListOfSlots.JULY_FOUR);
                        Intent mSlotsActivityIntent = new Intent(mContext, SlotsActivity.class);
                        ((Activity) mContext).startActivity(mSlotsActivityIntent);
                    }
                }, 1500L);
            }
        });

        mCustomAlertDialog.setNegativeButton("No", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The guard and the catches keep a tap on No harmless if the dialog is already
                    // dismissed.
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

        mDialog.show();
    }
}
