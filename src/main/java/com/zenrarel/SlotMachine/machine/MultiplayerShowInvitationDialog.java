/*
 * Builds a full-screen translucent dialog for an incoming real-time multiplayer invitation,
 * showing the inviter's avatar, a shortened name inside a formatted message, and a circular
 * progress view with a maximum of 30. Decline sends the decline through Games.RealTimeMultiplayer,
 * clears the invitation id held by the SlotsMultiPlayerManager singleton, and cancels that
 * manager's pending accept-or-decline runnable. Accept opens WelcomeToMultiPlayerUI through
 * playMultiplayerTournament, asking for confirmation first when the current base activity is one
 * of seven named game activities. A handler then waits for WelcomeToMultiPlayerUI.isInFront before
 * accepting the invitation into a room. State is shared through the manager singleton and this
 * class's static fields.
 */
package com.zenrarel.SlotMachine.machine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.zenrarel.SlotMachine.BaseActivity;
import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.dialogmanager.customAlertDialog.CustomAlertDialog;
import com.zenrarel.SlotMachine.util.CustomAudioManager;
import com.zenrarel.SlotMachine.util.Utils;
import com.zenrarel.SlotMachine.util.views.CustomTextView;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.google.android.gms.common.images.ImageManager;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.multiplayer.Invitation;

public class MultiplayerShowInvitationDialog {

    final android.os.Handler handlerToStartSlotMachineAfterAccieptingInvitation = new android.os.Handler();
    /**
     * Static, so it holds the confirmation builder from the most recent accept that needed
     * confirmation.
     */
    public static CustomAlertDialog mCustomAlertDialog;
    public static String mMessage = "";
    /**
     * Static, so it refers to the progress view of whichever dialog was built last.
     */
    public static DonutProgress donutProgress;
    Runnable runnableToStartSlotMachineAfterAccieptingInvitation;

    /**
     * Returns the dialog unshown, or null when context is null. Several accept paths cast context
     * to Activity and finish it, so callers should pass an Activity there.
     */
    public Dialog getMultiplayerShowInvitationDialog(final Context context, Invitation invitation) {
        if (context == null) return null;
        final Dialog MultiplayerShowInvitationDialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);

        LayoutInflater inflater = ((LayoutInflater) context
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE));
        View view = inflater.inflate(R.layout.multiplayer_show_invitation_dialog, null, false);
        MultiplayerShowInvitationDialog.setContentView(view);

        donutProgress = (DonutProgress) MultiplayerShowInvitationDialog.findViewById(R.id.circular_progress);
        SlotsMultiPlayerManager.getInstance();
        // Progress values set on donutProgress are measured against this maximum of 30.
        donutProgress.setMax(30);

        // The image is loaded asynchronously, and the listener fills the avatar later, after this
        // method has already returned the dialog.
        ImageManager imageManager = ImageManager.create(BaseActivity.getmBaseActivity());
        Uri photoUri = invitation.getInviter().getIconImageUri();
        imageManager.loadImage(new ImageManager.OnImageLoadedListener() {
            @Override
            public void onImageLoaded(Uri uri, Drawable drawable, boolean b) {
                // A null drawable means no image was loaded for the inviter's uri, so the bundled
                // multiplayer avatar is shown instead.
                if (drawable == null) {
                    ImageView userProfilePic = (ImageView) view.findViewById(R.id.userProfilePic);
                    userProfilePic.setImageDrawable(context.getResources().
                            getDrawable(R.drawable.multiplayer_avatar));
                } else {
                    // The loaded drawable is cast to BitmapDrawable so its bitmap can be set on
                    // the avatar view.
                    Bitmap photoBitmap = ((BitmapDrawable) drawable).getBitmap();
                    try {
                        ImageView userProfilePic = (ImageView) view.findViewById(R.id.userProfilePic);
                        userProfilePic.setImageBitmap(photoBitmap);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }, photoUri);
        StringBuilder userNameFirst10Characters;
        StringBuilder userName = new StringBuilder(invitation.getInviter().getDisplayName());
        int length = userName.length();
        // Names longer than 18 characters are cut to their first 14 characters plus "...". For
        // example, a 20-character name becomes 17 characters, while an 18-character name is kept
        // whole.
        if (length > 18) {
            userNameFirst10Characters = new StringBuilder(userName.substring(0, 14) + "...");
        } else {
            userNameFirst10Characters = userName;
        }
        // The is_inviting_you resource is a format string that takes the possibly shortened name
        // as its argument.
        String text = String.format(context.getResources().getString(R.string.is_inviting_you), userNameFirst10Characters);
        CustomTextView mUserName = (CustomTextView) view.findViewById(R.id.incoming_invitation_text);
        mUserName.setText(text);


        view.findViewById(R.id.image_decline_popup_invitation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The decline reaches the server only when both an invitation id and an API client
                // exist; otherwise only the local teardown below runs.
                if (SlotsMultiPlayerManager.getInstance().mIncomingInvitationId != null && SlotsMultiPlayerManager.getInstance().mGoogleApiClient != null) {
                    // decline the invitation
                    Games.RealTimeMultiplayer.declineInvitation(SlotsMultiPlayerManager.getInstance().mGoogleApiClient, SlotsMultiPlayerManager.getInstance().mIncomingInvitationId);
                    SlotsMultiPlayerManager.getInstance().mIncomingInvitationId = null;
                    MultiplayerShowInvitationDialog.dismiss();
                    SlotsMultiPlayerManager.getInstance().handlerToAcceptOrDeclineDialog.removeCallbacks(SlotsMultiPlayerManager.getInstance().runnableToAcceptOrDeclineDialog);
                    SlotsMultiPlayerManager.getInstance().showdonutProgress = 0;
                }
                // This closes the dialog even when the block above was skipped because the id or
                // client was missing.
                if (MultiplayerShowInvitationDialog.isShowing()) {
                    MultiplayerShowInvitationDialog.dismiss();
                }
                // Cancelling the manager's runnable and clearing the id happen on every decline,
                // so a stale invitation cannot act later.
                SlotsMultiPlayerManager.getInstance().handlerToAcceptOrDeclineDialog.removeCallbacks(SlotsMultiPlayerManager.getInstance().runnableToAcceptOrDeclineDialog);
                SlotsMultiPlayerManager.getInstance().mIncomingInvitationId = null;
            }
        });

        view.findViewById(R.id.image_accept_popup_invitation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the manager's showdonutProgress counter before either accept path runs.
                SlotsMultiPlayerManager.getInstance().showdonutProgress = 0;
                // When one of these seven activities is current, playMultiplayerTournament
                // finishes it, so the user is asked to confirm leaving the game before the accept
                // continues.
                if (BaseActivity.getmBaseActivity().getClass().getSimpleName().equals("TurkeyRushActivity") ||
                        BaseActivity.getmBaseActivity().getClass().getSimpleName().equals("SuperDerbyActivity") ||
                        BaseActivity.getmBaseActivity().getClass().getSimpleName().equals("SuperSpinnerActivity") ||
                        BaseActivity.getmBaseActivity().getClass().getSimpleName().equals("LPOGActivity") ||
                        BaseActivity.getmBaseActivity().getClass().getSimpleName().equals("MagicCardActivity") ||
                        BaseActivity.getmBaseActivity().getClass().getSimpleName().equals("CasinoWarActivity") ||
                        BaseActivity.getmBaseActivity().getClass().getSimpleName().equals("VideoPokerGameActivity")) {
                    mCustomAlertDialog = new CustomAlertDialog(context);
                    String title;
                    Drawable iconDrawable;
                    // Pro builds get the paid title and icon; other builds get the free ones.
                    if (Utils.getisPro()) {
                        title = context.getResources().getString(R.string.common_slotmachine_paid_title);
                        iconDrawable = context.getResources().getDrawable(R.drawable.slots_icon_paid);
                    } else {
                        title = context.getResources().getString(R.string.common_slotmachine_title);
                        iconDrawable = context.getResources().getDrawable(R.drawable.slots_icon_free);
                    }
                    mMessage = context.getResources().getString(R.string.accept_invitation_when_app_is_running);
                    mCustomAlertDialog.setTitle(title);
                    mCustomAlertDialog.setMessageText(mMessage);
                    mCustomAlertDialog.setIcon(iconDrawable);
                    // The built dialog is stored on the manager so that the button handlers and
                    // the delayed runnable can dismiss it and then clear it.
                    SlotsMultiPlayerManager.getInstance().mQuitGameAlertDialog = mCustomAlertDialog.createAlertDialog();
                    mCustomAlertDialog.setPositiveButton(context.getResources().getString(R.string.common_quit_game_dialog_yes_button), new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                            // When the welcome screen is already showing, it is finished and
                            // isInFront is cleared. This keeps the runnable below reposting until
                            // the flag becomes true again, instead of acting on the closing
                            // instance.
                            if (WelcomeToMultiPlayerUI.isInFront) {
                                ((Activity) context).finish();
                                WelcomeToMultiPlayerUI.isInFront = false;
                                playMultiplayerTournament(context);
                            } else {
                                playMultiplayerTournament(context);
                            }
                            // The first check runs after 100 ms. While the welcome screen is not
                            // in front, the runnable reposts itself with no delay; once it is in
                            // front, it accepts the invitation if the id and client are still set,
                            // then stops.
                            final android.os.Handler handler = new android.os.Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (WelcomeToMultiPlayerUI.isInFront) {
                                        if (SlotsMultiPlayerManager.getInstance().mIncomingInvitationId != null && SlotsMultiPlayerManager.getInstance().mGoogleApiClient != null) {
                                            // isInvitationAccepted is set before
                                            // acceptInviteToRoom is called, and the id is cleared
                                            // afterwards so the invitation cannot be accepted
                                            // twice.
                                            SlotsMultiPlayerManager.getInstance().isInvitationAccepted = true;
                                            SlotsMultiPlayerManager.getInstance().acceptInviteToRoom(SlotsMultiPlayerManager.getInstance().mIncomingInvitationId);
                                            SlotsMultiPlayerManager.getInstance().mIncomingInvitationId = null;
                                            MultiplayerShowInvitationDialog.dismiss();
                                            // The confirmation dialog is dismissed along with the
                                            // invitation dialog, and its reference is cleared.
                                            SlotsMultiPlayerManager.getInstance().mQuitGameAlertDialog.dismiss();
                                            SlotsMultiPlayerManager.getInstance().mQuitGameAlertDialog = null;
                                            SlotsMultiPlayerManager.getInstance().handlerToAcceptOrDeclineDialog.removeCallbacks(SlotsMultiPlayerManager.getInstance().runnableToAcceptOrDeclineDialog);
                                        }
                                        handler.removeCallbacks(this);
                                    } else {
                                        handler.post(this);
                                    }
                                }
                            }, 100);

                        }
                    });

                    // No closes only the confirmation dialog, so the invitation dialog stays open
                    // and can still be accepted or declined.
                    mCustomAlertDialog.setNegativeButton(context.getResources().getString(R.string.common_quit_game_dialog_no_button), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                            SlotsMultiPlayerManager.getInstance().mQuitGameAlertDialog.dismiss();
                            SlotsMultiPlayerManager.getInstance().mQuitGameAlertDialog = null;
                        }
                    });
                    SlotsMultiPlayerManager.getInstance().mQuitGameAlertDialog.show();
                } else {
                    // Same flow as the confirmed path, but with no confirmation dialog to dismiss
                    // once the invitation is accepted.
                    if (WelcomeToMultiPlayerUI.isInFront) {
                        ((Activity) context).finish();
                        WelcomeToMultiPlayerUI.isInFront = false;
                        playMultiplayerTournament(context);
                    } else {
                        playMultiplayerTournament(context);
                    }
                    final android.os.Handler handler = new android.os.Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // This runnable waits for the same isInFront flag that was cleared
                            // above when a welcome screen was finished.
                            if (WelcomeToMultiPlayerUI.isInFront) {
                                if (SlotsMultiPlayerManager.getInstance().mIncomingInvitationId != null && SlotsMultiPlayerManager.getInstance().mGoogleApiClient != null) {
                                    SlotsMultiPlayerManager.getInstance().isInvitationAccepted = true;
                                    SlotsMultiPlayerManager.getInstance().acceptInviteToRoom(SlotsMultiPlayerManager.getInstance().mIncomingInvitationId);
                                    SlotsMultiPlayerManager.getInstance().mIncomingInvitationId = null;
                                    MultiplayerShowInvitationDialog.dismiss();
                                    SlotsMultiPlayerManager.getInstance().handlerToAcceptOrDeclineDialog.removeCallbacks(SlotsMultiPlayerManager.getInstance().runnableToAcceptOrDeclineDialog);
                                }
                                handler.removeCallbacks(this);
                            } else {
                                handler.post(this);
                            }
                        }
                    }, 100);
                }
            }
        });

        return MultiplayerShowInvitationDialog;
    }

    /**
     * Starts WelcomeToMultiPlayerUI with FLAG_ACTIVITY_NEW_TASK, which Android needs when context
     * is not an Activity. When the base activity is one of the seven game activities, it then
     * finishes the passed context, cast to Activity.
     */
    public void playMultiplayerTournament(Context context) {
        Intent i = new Intent(context, WelcomeToMultiPlayerUI.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
        if (BaseActivity.getmBaseActivity() != null) {
            if (BaseActivity.getmBaseActivity().getClass().getSimpleName().equals("TurkeyRushActivity") ||
                    BaseActivity.getmBaseActivity().getClass().getSimpleName().equals("SuperDerbyActivity") ||
                    BaseActivity.getmBaseActivity().getClass().getSimpleName().equals("SuperSpinnerActivity") ||
                    BaseActivity.getmBaseActivity().getClass().getSimpleName().equals("LPOGActivity") ||
                    BaseActivity.getmBaseActivity().getClass().getSimpleName().equals("MagicCardActivity") ||
                    BaseActivity.getmBaseActivity().getClass().getSimpleName().equals("CasinoWarActivity") ||
                    BaseActivity.getmBaseActivity().getClass().getSimpleName().equals("VideoPokerGameActivity")) {
                ((Activity) context).finish();
            }
        }
    }
}
