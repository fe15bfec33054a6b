/*
 * A full-screen base activity. It records the display size and opens the game's private
 * preferences and an editor on them. After each resume it calls the empty StandardSettings hook,
 * which subclasses can override.
 */
package com.zenrarel.VideoPoker;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

import com.zenrarel.utils.ZenrarelNewBaseActivity;

public class VPZenrarelActivity extends ZenrarelNewBaseActivity {
	protected Context mContext;
	protected SharedPreferences settings;
	protected int mainWidth;
	protected int mainHeight;
	protected SharedPreferences.Editor editor;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		Display display = ((WindowManager) getSystemService(WINDOW_SERVICE))
				.getDefaultDisplay();
		mainWidth = display.getWidth();
		mainHeight = display.getHeight();
		mContext = this;
		settings = getSharedPreferences(VPGlobal.PREFS_NAME, Context.MODE_PRIVATE);
		editor = settings.edit();
	}

	/**
	 * Empty by default; onResume calls it after the superclass resume.
	 */
	protected void StandardSettings() {
		
	}

	protected void onResume() {
		super.onResume();
		StandardSettings();
	}
	


}
