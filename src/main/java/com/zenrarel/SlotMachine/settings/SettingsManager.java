/*
 * Builds and returns a settings dialog without showing it, so the caller must call show() on it.
 * Each switch writes its value into UserProfile as soon as it flips, and plays a click. The two
 * sound switches also call back to the menu so its icon matches the new state. The Facebook button
 * chooses log in or log out from the SDK's current access token and passes the work to
 * FacebookManager, which can reach the button through the shared static field.
 */
package com.zenrarel.SlotMachine.settings;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;

import com.facebook.AccessToken;
import com.zenrarel.SlotMachine.ConfigSingleton;
import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.util.CustomAudioManager;
import com.zenrarel.SlotMachine.util.FacebookManager;
import com.zenrarel.SlotMachine.util.UserProfile;

/**
 * Builds the settings dialog: sound effects, music, notifications and lobby mode switches, and
 * the Facebook log in / log out button.
 */
public class SettingsManager {

    /** Whether the player is logged in to Facebook, as the settings button shows it. */
    public static boolean isLoggedInToFB;

    /** The Facebook button of the last settings dialog built; FacebookManager relabels it. */
    public static Button mFBLoginButton;

    /**
     * Both static fields are overwritten on every call, so code elsewhere can only reach the
     * button and login flag of the most recently built dialog.
     */
    public Dialog displaySettingsDialog(final Context context, final SettingsAndMenuSoundInterface settingsAndMenuSoundInterface) {
        final Dialog settingsDialog = new Dialog(context);
        settingsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        settingsDialog.setContentView(R.layout.settings_dialog_layout);

        CompoundButton audioSwitch = (CompoundButton) settingsDialog.findViewById(R.id.settings_audio_switch);
        CompoundButton musicSwitch = (CompoundButton) settingsDialog.findViewById(R.id.settings_music_switch);
        CompoundButton notificationSwitch = (CompoundButton) settingsDialog.findViewById(R.id.settings_notification_switch);
        CompoundButton lobbyModeSwitch = (CompoundButton) settingsDialog.findViewById(R.id.settings_lobby_mode_switch);
        mFBLoginButton = (Button) settingsDialog.findViewById(R.id.settings_fb_login_button);

        // The initial states are set before any listener is attached, so these setChecked calls
        // play no click and write nothing back to the profile.
        audioSwitch.setChecked(UserProfile.isAudioOn());
        musicSwitch.setChecked(UserProfile.isMusicOn());
        notificationSwitch.setChecked(UserProfile.isLocalNotificationOn());
        lobbyModeSwitch.setChecked(UserProfile.isLobbyModeOn());

        audioSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The flag is written before the click and the menu callback run, so anything they
                // read from UserProfile already has the new state.
                UserProfile.setIsAudioOn(isChecked);
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                if (settingsAndMenuSoundInterface != null) {
                    settingsAndMenuSoundInterface.changeSoundImageViewOnMenu();
                }
            }
        });

        musicSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                UserProfile.setIsMusicOn(isChecked);
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                // Turning music off also stops the looping clip, but nothing here starts music
                // again when it is switched back on.
                if (!isChecked) {
                    CustomAudioManager.getInstance().stopSoundClipInLoop();
                }
                if (settingsAndMenuSoundInterface != null) {
                    settingsAndMenuSoundInterface.changeSoundImageViewOnMenu();
                }
            }
        });

        notificationSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                // The choice is stored both in the profile and in ConfigSingleton, so the two
                // copies stay in step.
                UserProfile.setIsLocalNotificationOn(isChecked);
                ConfigSingleton.setIsLocalNotificationOn(isChecked);
            }
        });

        lobbyModeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                // The value is only stored here; no screen is switched. The splash screen reads it
                // when it decides between the lobby and the slots screen.
                UserProfile.setIsLobbyModeOn(isChecked);
            }
        });

        // The flag is read once per dialog from the SDK's current access token, and the label
        // follows from it. While the dialog stays open, only code outside this method can change
        // the flag or the label.
        isLoggedInToFB = AccessToken.getCurrentAccessToken() != null;
        mFBLoginButton.setText(isLoggedInToFB ? R.string.settings_fb_logout : R.string.settings_fb_login);
        mFBLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                // The cast requires the dialog to be built with an Activity as its context; any
                // other Context type throws ClassCastException when the button is clicked.
                if (isLoggedInToFB) {
                    FacebookManager.getInstance().logOutFromFacebook((Activity) context);
                } else {
                    FacebookManager.getInstance().logInToFacebook((Activity) context);
                }
            }
        });

        settingsDialog.findViewById(R.id.settings_close_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                // Closing undoes nothing, because every switch already saved its value when it
                // changed.
                settingsDialog.dismiss();
            }
        });

        return settingsDialog;
    }
}
