package com.zenrarel.SlotMachine.dialogmanager.minigame;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.util.CustomAudioManager;
import com.zenrarel.SlotMachine.util.views.CustomTextView;

/**
 * This class is for the UI of the Quit MiniGame Dialog
 * 
 */

public class QuitMiniGameDialogUI {

    /**
     * 
     * @param context
     *            : context
     * @param miniGameName
     *            : name of the minigame
     * @return Dialog : returns the Dialog asking whether to quit the mini game
     */
	public Dialog getQuitMiniGameDialog(final Context context, String miniGameName){
		final Dialog mDialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View quitMiniGameDialogView = inflater.inflate(R.layout.quit_mini_game_popup, null, false);
		mDialog.setContentView(quitMiniGameDialogView);
		
		CustomTextView areYouSureTextView = (CustomTextView) quitMiniGameDialogView.findViewById(R.id.are_you_sure_text_view);
		// The name is joined into the prompt as given, so a null name shows the text "null".
		areYouSureTextView.setText("Are you sure you want to quit " + miniGameName + "?");
		
		// Only the back-key handling is set here; the caller wires the quit and stay buttons.
		mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				// The click sound plays for every key event reaching the dialog, including key-up,
				// not just back.
				CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
				if(keyCode == KeyEvent.KEYCODE_BACK)
					mDialog.dismiss();
				// Returning false leaves the event unconsumed, so default dialog handling still
				// runs after the dismiss.
				return false;
			}
		});
		
		return mDialog;
	}

}
