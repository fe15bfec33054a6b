/*
 * Builds a full-screen popup announcing a newly unlocked slot machine, showing that machine's
 * splash image above a brag button and a play-now button. The machine passed in is kept in fields
 * that the click handlers and two private confirmation dialogs read later. Each button first
 * checks whether a multiplayer game is running: if so, the popup is dismissed and a Yes/No
 * confirmation appears, otherwise the action runs at once. Bragging posts the splash image with
 * fixed text to Facebook through FacebookManager. Playing shows a slot splash screen, stores the
 * machine in UserProfile.currentSlots and, after 1.5 seconds, finishes the current activity and
 * starts SlotsActivity.
 */
package com.zenrarel.SlotMachine.dialogmanager.newmachine;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.dialogmanager.DialogManager;
import com.zenrarel.SlotMachine.dialogmanager.customAlertDialog.CustomAlertDialog;
import com.zenrarel.SlotMachine.dialogmanager.splashscreen.SplashScreenUI;
import com.zenrarel.SlotMachine.lobby.sublobby.SlotsInfoDataManagerSingleton;
import com.zenrarel.SlotMachine.machine.SlotsActivity;
import com.zenrarel.SlotMachine.machine.SlotsMultiPlayerManager;
import com.zenrarel.SlotMachine.minigames.minigamemanager.MiniGameOrSlotsItemClickedHandler;
import com.zenrarel.SlotMachine.util.FacebookManager;
import com.zenrarel.SlotMachine.util.UserProfile;
import com.zenrarel.SlotMachine.util.Utils;
import com.zenrarel.SlotMachine.util.views.CustomButton;

public class NewMachinePopoup {

    /**
     * mContext is cast to Activity in the brag and play paths, so the context given to
     * getNewMachinePopUp must be an Activity, or those clicks throw ClassCastException.
     */
    Context mContext;
    Dialog mNewMachinePopup;
    View mNewMachinePupupView;
    /**
     * Set on each build and read by the play-now handler and by both confirmation dialogs, so a
     * second build on the same instance changes what all of them act on.
     */
    SlotsInfoDataManagerSingleton.ListOfSlots mSlotsItem;

    MiniGameOrSlotsItemClickedHandler miniGameOrSlotsItemClickedHandler;

    public NewMachinePopoup() {
    }

    /**
     * Returns the popup unshown. It closes on back or cancel, on a tap on the fake_view element,
     * or through the multiplayer branches of the two buttons.
     */
    public Dialog getNewMachinePopUp(Context context, SlotsInfoDataManagerSingleton.ListOfSlots slotsItem) {
        mContext = context;

        mNewMachinePopup = new Dialog(mContext, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        mNewMachinePopup.setCancelable(true);
        mNewMachinePopup.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                mNewMachinePopup.dismiss();
            }
        });
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        mNewMachinePupupView = inflater.inflate(R.layout.new_machine_popup, null, false);
        mNewMachinePopup.setContentView(mNewMachinePupupView);
        mSlotsItem = slotsItem;
        miniGameOrSlotsItemClickedHandler = new MiniGameOrSlotsItemClickedHandler();

        CustomButton bragButton = mNewMachinePupupView.findViewById(R.id.new_machine_popup_brag_button);
        CustomButton playNowButton = mNewMachinePupupView.findViewById(R.id.new_machine_popup_play_now_button);
        ImageView logoImageView = mNewMachinePupupView.findViewById(R.id.new_machine_popup_logo_image_view);

        mNewMachinePupupView.findViewById(R.id.fake_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mNewMachinePopup.dismiss();
            }
        });
        // The handler always gets null as its first argument here. The same call supplies the
        // logo, the brag bitmap and the splash-screen image, so all three show the same drawable
        // for a given machine.
        logoImageView.setImageResource(miniGameOrSlotsItemClickedHandler.getSlotsOrMiniGameSplashScreenDrawable(null, slotsItem));

        bragButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A running multiplayer game diverts to the confirmation dialog, and this popup is
                // closed first so the two are not stacked. Without a game the post happens
                // directly and this popup stays open.
                if (SlotsMultiPlayerManager.getInstance().isMultiPlayerCurrentlyRunning()) {
                    if (mNewMachinePopup != null && mNewMachinePopup.isShowing()) {
                        mNewMachinePopup.dismiss();
                    }
                    showQuitTournamentDialogForBragOnFB();
                } else {
                    // The app name differs when Utils.getisPro() is true, and it is joined into
                    // the post text.
                    String appName;
                    if (Utils.getisPro()) {
                        appName = "SlotMAchine+";
                    } else {
                        appName = "SlotMAchine";
                    }
                    FacebookManager.getInstance().postImageOnWall((Activity) mContext, "YAY! Brand New Slot Machine", "I have unlocked brand new machine in" + appName + "!", appName + " offers best experience to be a gambler in vegas, loads of machines & high rewarding minigames!",
                            BitmapFactory.decodeResource(mContext.getResources(), miniGameOrSlotsItemClickedHandler.getSlotsOrMiniGameSplashScreenDrawable(null, slotsItem)));
                }
            }
        });
        playNowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same multiplayer check as for bragging; here the confirmation leads on to the
                // machine's splash screen.
                if (SlotsMultiPlayerManager.getInstance().isMultiPlayerCurrentlyRunning()) {
                    if (mNewMachinePopup != null && mNewMachinePopup.isShowing()) {
                        mNewMachinePopup.dismiss();
                    }
                    showQuitTournamentDialogForMachineUnlock();
                } else {
                    // The splash screen is shown first, and the chosen machine is recorded in the
                    // static UserProfile.currentSlots. The switch is delayed by 1500 ms so the
                    // splash is visible before the current activity finishes and SlotsActivity
                    // starts.
                    DialogManager.getInstance().getSplashScreenUI(mContext, miniGameOrSlotsItemClickedHandler.getSlotsOrMiniGameSplashScreenDrawable(null, mSlotsItem), SplashScreenUI.typeOfSplashScreen.slotSplashScreen).show();
                    UserProfile.currentSlots = mSlotsItem;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ((Activity) mContext).finish();
                            Intent intent = new Intent(mContext, SlotsActivity.class);
                            ((Activity) mContext).startActivity(intent);
                        }
                    }, 1500);
                }
            }
        });

        return mNewMachinePopup;
    }

    /**
     * Asks for confirmation before leaving for the unlocked machine while a multiplayer game runs.
     * The title and icon follow the pro flag, and the message comes from the quit-tournament
     * string resource. Yes runs the same splash, currentSlots and delayed activity switch as the
     * play-now button does without a game; No only dismisses.
     */
    private void showQuitTournamentDialogForMachineUnlock() {
        CustomAlertDialog customAlertDialog = new CustomAlertDialog(mContext);
        String message = mContext.getResources().getString(R.string.settings_dialog_quit_tournament_message);
        Drawable dialogIcon;
        String headerString;
        if (Utils.getisPro()) {
            dialogIcon = mContext.getResources().getDrawable(R.drawable.slots_icon_paid);
            headerString = "SlotMachine Pro";
        } else {
            dialogIcon = mContext.getResources().getDrawable(R.drawable.slots_icon_free);
            headerString = "SlotMachine";
        }
        customAlertDialog.setTitle("" + headerString);
        customAlertDialog.setIcon(dialogIcon);
        customAlertDialog.setMessageText(message);
        // The AlertDialog is created before the buttons are set, and the No handler closes over
        // this local, so mDialog has to be final and assigned at this point.
        final AlertDialog mDialog = customAlertDialog.createAlertDialog();
        customAlertDialog.setPositiveButton("Yes", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogManager.getInstance().getSplashScreenUI(mContext, miniGameOrSlotsItemClickedHandler.getSlotsOrMiniGameSplashScreenDrawable(null, mSlotsItem), SplashScreenUI.typeOfSplashScreen.slotSplashScreen).show();
                UserProfile.currentSlots = mSlotsItem;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ((Activity) mContext).finish();
                        Intent intent = new Intent(mContext, SlotsActivity.class);
                        ((Activity) mContext).startActivity(intent);
                    }
                }, 1500);
            }
        });
        customAlertDialog.setNegativeButton("No", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        mDialog.show();
    }

    /**
     * Uses the same confirmation layout as the machine-unlock version, but Yes posts the brag to
     * Facebook with the same title, text and splash image as the direct brag path.
     */
    private void showQuitTournamentDialogForBragOnFB() {
        CustomAlertDialog customAlertDialog = new CustomAlertDialog(mContext);
        String message = mContext.getResources().getString(R.string.settings_dialog_quit_tournament_message);
        Drawable dialogIcon;
        String headerString;
        if (Utils.getisPro()) {
            dialogIcon = mContext.getResources().getDrawable(R.drawable.slots_icon_paid);
            headerString = "SlotMachine Pro";
        } else {
            dialogIcon = mContext.getResources().getDrawable(R.drawable.slots_icon_free);
            headerString = "SlotMachine";
        }
        customAlertDialog.setTitle("" + headerString);
        customAlertDialog.setIcon(dialogIcon);
        customAlertDialog.setMessageText(message);
        final AlertDialog mDialog = customAlertDialog.createAlertDialog();
        // Yes posts the brag and closes this dialog. No only closes it.
        customAlertDialog.setPositiveButton("Yes", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The pro flag selects the app name inserted into the post.
                String appName;
                if (Utils.getisPro()) {
                    appName = "SlotMachine+";
                } else {
                    appName = "SlotMachine";
                }
                FacebookManager.getInstance().postImageOnWall((Activity) mContext, "YAY! Brand New Slot Machine", "I have unlocked brand new machine in" + appName + "!", appName + " offers best experience to be a gambler in vegas, loads of machines & high rewarding minigames!",
                        BitmapFactory.decodeResource(mContext.getResources(), miniGameOrSlotsItemClickedHandler.getSlotsOrMiniGameSplashScreenDrawable(null, mSlotsItem)));
                mDialog.dismiss();
            }
        });
        customAlertDialog.setNegativeButton("No", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        mDialog.show();
    }
}
