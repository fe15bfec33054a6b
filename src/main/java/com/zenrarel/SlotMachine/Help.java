/*
 * Shows a full-screen help page in a WebView and picks the paid or free HTML asset by
 * Utils.getisPro. It also adds the minutes spent on this screen to the stored play time.
 */
package com.zenrarel.SlotMachine;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

import com.zenrarel.utils.ZenrarelNewBaseActivity;
import com.zenrarel.utils.Utils;

public class Help extends ZenrarelNewBaseActivity {

	int a=10;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Android requires window features to be requested before setContentView and throws if
		// they come later.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.help);
		if (Utils.getisPro(this)) {
			((WebView) findViewById(R.id.wv_help))
					.loadUrl("file:///android_asset/help/helptext_paid.html");
		} else {
			((WebView) findViewById(R.id.wv_help))
					.loadUrl("file:///android_asset/help/helptext_free.html");
		}
		findViewById(R.id.wv_help).setBackgroundColor(Color.TRANSPARENT);
	}

	@Override
	protected void onPause() {
		super.onPause();
		extrasOnPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		extrasOnResume();
	}

	// ////////////////// Time Played ////////////////////////////

	long oldertimeStamp;

	private void extrasOnPause() {
		// Elapsed time since onResume is cut to whole minutes: 150000 ms adds 2, and any remainder
		// under a minute is dropped on each pause.
		Utils.saveTimePlayed(
				this,
				Utils.getTimePlayed(this)
						+ ((System.currentTimeMillis() - oldertimeStamp) / 60000));
	}

	private void extrasOnResume() {
		oldertimeStamp = System.currentTimeMillis();
	}

}
