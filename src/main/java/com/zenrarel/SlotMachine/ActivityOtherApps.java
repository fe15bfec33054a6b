package com.zenrarel.SlotMachine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenrarel.library.adlibrary_dev.AdLibrary;
import com.ai.network.HttpRequest;
import com.zenrarel.utils.Utils;
import com.flurry.android.FlurryAgent;

import java.net.URLDecoder;
import java.util.HashMap;

public class ActivityOtherApps extends Activity {

	private WebView mWvAdScreen;

	private ProgressBar mPrgBarLoading;
	private TextView mTvHeader, mTvDone, mTvDontShowOften;

	SharedPreferences.Editor sharedPrefsEditor_Xtras;
	SharedPreferences sharedPrefs_Xtras;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView below, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.library_other_apps);

		// Bundle.getBoolean gives false when the key is absent, which hides the second button and
		// leaves the frequency flags untouched.
		Boolean showDontShowOften = getIntent().getExtras().getBoolean(
				"showDontShowOften");

		FlurryAgent.onEvent("Ad Screen - Viewed", null);

		mPrgBarLoading = (ProgressBar) findViewById(R.id.progress_small0);

		mWvAdScreen = (WebView) findViewById(R.id.wvHelp);

		mTvHeader = (TextView) findViewById(R.id.textHeader);
		Typeface face = Typeface.createFromAsset(getAssets(),
				"fonts/Century_Gothic.ttf");
		mTvHeader.setTypeface(face);

		// The client is installed before loadUrl so the first load's finish and error callbacks
		// reach it and can hide the bar.
		mWvAdScreen.setWebViewClient(new CustomWebviewClientAdScreen());
		mWvAdScreen.loadUrl(AdLibrary.otherAppsURL);
		mWvAdScreen.setBackgroundColor(Color.TRANSPARENT);

		// The bar stays visible until onPageFinished or onReceivedError hides it.
		fnShowPrgBarLoading();

		mTvDone = (TextView) findViewById(R.id.done);
		mTvDone.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Done keeps frequent showing on and marks the choice as made, but only when the
				// choice was offered.
				if (showDontShowOften) {
					AdLibrary.otherAppsFreqOn = true;
					AdLibrary.otherAppsFreqSet = true;
				}
				finish();
			}
		});
		mTvDone.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Only the background is swapped for a pressed look, and returning false passes
				// the event on, so the click listener still fires.
				if (event.getAction() == MotionEvent.ACTION_DOWN)
					mTvDone.setBackgroundResource(R.drawable.done_sel);
				else if (event.getAction() == MotionEvent.ACTION_UP)
					mTvDone.setBackgroundResource(R.drawable.done);
				return false;
			}
		});

		mTvDontShowOften = (TextView) findViewById(R.id.dontshowoften);
		mTvDontShowOften.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The opposite choice: frequency off, still marked as set.
				AdLibrary.otherAppsFreqOn = false;
				AdLibrary.otherAppsFreqSet = true;
				if (AdLibrary.ENABLE_FLURRY_EVENTS)
					FlurryAgent.onEvent("Ad Screen Do not Show Often", null);
				finish();
			}
		});
		mTvDontShowOften.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN)
					mTvDontShowOften
							.setBackgroundResource(R.drawable.dont_show_often_sel);
				else if (event.getAction() == MotionEvent.ACTION_UP)
					mTvDontShowOften
							.setBackgroundResource(R.drawable.dont_show_often);
				return false;
			}
		});
		findViewById(R.id.close_btnn).setVisibility(View.GONE);
		findViewById(R.id.next_btnn).setVisibility(View.GONE);
		// With only Done shown, it is widened to 285 pixels to fill the row and redrawn.
		if (!showDontShowOften) {
			mTvDontShowOften.setVisibility(View.GONE);
			mTvDone.setWidth(285);
			mTvDone.invalidate();
		}
		// Offering the choice already sets frequency on, so leaving with the back key gives the
		// same result as Done.
		if (showDontShowOften) {
			AdLibrary.otherAppsFreqOn = true;
			AdLibrary.otherAppsFreqSet = true;
		}

		sharedPrefs_Xtras = getSharedPreferences("PlayGame",
				Context.MODE_PRIVATE);
		sharedPrefsEditor_Xtras = sharedPrefs_Xtras.edit();
		// Records in the "PlayGame" preferences that this screen has been shown.
		sharedPrefsEditor_Xtras.putBoolean("ActivityOtherapps", true);
		sharedPrefsEditor_Xtras.commit();
	}

	private void fnShowPrgBarLoading() {
		mPrgBarLoading.setVisibility(View.VISIBLE);
	}

	private void fnHidePrgBarLoading() {
		mPrgBarLoading.setVisibility(View.INVISIBLE);
	}

	private class CustomWebviewClientAdScreen extends WebViewClient {

		@Override
		public void onPageFinished(WebView view, String url) {
			// Called for every finished page, including pages reached by links the client lets
			// through.
			fnHidePrgBarLoading();
		}

		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			// Any load error closes the screen as well as hiding the bar.
			fnHidePrgBarLoading();
			finish();
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			try {

				String queryString = url;
				String[] queryStringArr = queryString.split("&");
				String appurl = null, logurl = null;
				String flurry = null;

				for (int i = 0; i < queryStringArr.length; i++) {
					if (queryStringArr[i].contains("_AP_LOG_URL_")) {
						logurl = URLDecoder.decode(queryStringArr[i].replace(
								"_AP_LOG_URL_=", ""));
					} else if (queryStringArr[i].contains("_AP_FLURRY_")) {
						flurry = URLDecoder.decode(queryStringArr[i].replace(
								"_AP_FLURRY_=", ""));
					} else if (queryStringArr[i].contains("market://")) {
						appurl = queryStringArr[i];
					}
				}
				// The event is sent only when the label splits on " - " into exactly two parts.
				// "Click - game" sends event "Click" with App "GAME". Errors here are swallowed so
				// the request and intent still run.
				if (AdLibrary.ENABLE_FLURRY_EVENTS && flurry != null)
					try {
						if (flurry.contains(" - ")) {
							String[] flurryArr = flurry.split(" - ");
							if (flurryArr.length == 2) {
								HashMap<String, String> parameters = new HashMap<String, String>();
								parameters.put("App", flurryArr[1]
										.toUpperCase());
								FlurryAgent
										.onEvent(flurryArr[0], parameters);
							}
						}
					} catch (Exception e) {
					}

				// Appends the platform and the key from Utils.getUUID_key to the log URL.
				HttpRequest
						.makeHttpRequest(logurl + "&platform=android" + "&uuid="
								+ Utils.getUUID_key(ActivityOtherApps.this));

				// Without a market piece, the WebView follows the URL itself.
				if (appurl == null)
					return false;

				// The market link goes to whichever app handles ACTION_VIEW, and true keeps the
				// WebView on the current page.
				Intent updateIntent = new Intent(Intent.ACTION_VIEW,
						Uri.parse(appurl));
				startActivity(updateIntent);
				return true;

			} catch (Exception e) {
				// Any failure while parsing or starting the intent lets the WebView load the URL
				// normally.
				e.printStackTrace();
				try {
					return false;
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			}

			return false;
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// The analytics key depends on the pro flag. onStop ends the session, so each session
		// covers one visible period.
		if (Utils.getisPro(this)) {
			FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY_PRO");
		} else {
			FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY_LITE");
		}
	}

	@Override
	public void onStop() {
		FlurryAgent.onEndSession(this);
		super.onStop();
	}
}
