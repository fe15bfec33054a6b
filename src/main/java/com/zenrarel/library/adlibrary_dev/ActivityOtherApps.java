/*
 * Full-screen activity that shows house ads in a WebView. The ad server URL carries the device id,
 * the country and a location tag passed in by the caller. onCreate builds that URL once, and the
 * next button reuses it. The inner WebViewClient hides the spinner when a page finishes, closes
 * the screen on load errors and routes clicked links. Wallet-host links get their placeholders
 * filled, and each new track id is logged to a pruned SQLite table before the link opens outside
 * the app.
 */
package com.zenrarel.library.adlibrary_dev;

import android.content.Intent;
import com.zenrarel.SlotMachine.R;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.net.URLDecoder;
import java.util.Locale;
import java.util.UUID;

public class ActivityOtherApps extends AppCompatActivity {
	public WebView wvAds;
	public static int otherAppsFreqLast = 0;
	public TextView headerView;
	public Button closeButton, nextButton;
	public ProgressBar progress_small0;
	private SharedPreferences settings;
	SharedPreferences.Editor editor;
	private String tempReqUrl;
	private String strImei;
	private SQLiteDatabase myDatabase;
	private long currTime;
	private long delTimeLimit;
	private String loc = "";
	private final int DAYS_COUNT = 7;
	/**
	 * Multiplied by DAYS_COUNT in onCreate, giving delTrackIds a pruning age of 606009054 ms.
	 */
	private final long MILLIS_IN_ONE_DAY = 86572722;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before content is set, so this call comes before
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		try {
			// If the layout cannot be inflated, the activity closes at once and skips all the view
			// setup below.
			setContentView(R.layout.library_other_apps);
		} catch (Exception e) {
			e.printStackTrace();
			finish();
			return;
		}
		// Requires the launching Intent to carry extras; this value becomes the loc query
		// parameter.
		loc = getIntent().getExtras().getString("loc");
		settings = getSharedPreferences("test", MODE_PRIVATE);
		editor = settings.edit();
		progress_small0 = (ProgressBar) findViewById(R.id.progress_small0);
		wvAds = (WebView) this.findViewById(R.id.wvHelp);
		headerView = (TextView) this.findViewById(R.id.textHeader);

		Typeface face = Typeface.createFromAsset(getAssets(), "fonts/tw_cen_mt_condensed_bold.otf");
		headerView.setTypeface(face);
		wvAds.setWebViewClient(new customWebViewClient());
		delTimeLimit = MILLIS_IN_ONE_DAY * DAYS_COUNT;
		// Needs the phone-state permission; the result is sent in the request and substituted into
		// wallet links.
		strImei = ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).getDeviceId();
		tempReqUrl = AdLibrary.getInstance().houseAdsUrl;

		String country = Locale.getDefault().getCountry();

		// Example: a base URL without "?appid" becomes base?imei=ID&countryCode=US&loc=X, while a
		// URL already containing "?appid" gets &imei=... appended instead.
		if (!tempReqUrl.contains("?appid"))
			tempReqUrl += "?";
		else
			tempReqUrl += "&";

		tempReqUrl += "imei=" + strImei;
		tempReqUrl += "&countryCode=" + country + "&loc=" + loc;

		wvAds.loadUrl(tempReqUrl);
		wvAds.setBackgroundColor(Color.TRANSPARENT);
		wvAds.getSettings().setJavaScriptEnabled(true);
		wvAds.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		// The spinner stays visible until onPageFinished or onReceivedError hides it.
		showPdDefine();

		closeButton = (Button) this.findViewById(R.id.close_btnn);
		closeButton.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == (MotionEvent.ACTION_DOWN)) {
					closeButton.setBackgroundResource(R.drawable.close_btn_pressed);
				}
				if (event.getAction() == (MotionEvent.ACTION_UP)) {
					closeButton.setBackgroundResource(R.drawable.close_btnn);
				}
				// Returning false lets the click listener still receive the tap after the
				// pressed-image swap.
				return false;
			}
		});

		closeButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});

		findViewById(R.id.done).setVisibility(View.GONE);
		findViewById(R.id.dontshowoften).setVisibility(View.GONE);
		nextButton = (Button) this.findViewById(R.id.next_btnn);
		nextButton.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == (MotionEvent.ACTION_DOWN)) {
					nextButton.setBackgroundResource(R.drawable.next_btn_pressed);
				}
				if (event.getAction() == (MotionEvent.ACTION_UP)) {
					nextButton.setBackgroundResource(R.drawable.next_btnn);
				}
				return false;
			}
		});

		nextButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Reloads the same URL built in onCreate and shows the spinner again until the
				// page finishes.
				wvAds.loadUrl(tempReqUrl);
				wvAds.setBackgroundColor(Color.TRANSPARENT);
				showPdDefine();
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	private void showPdDefine() {
		progress_small0.setVisibility(View.VISIBLE);
	}

	private void hidePdDefine() {
		progress_small0.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	/**
	 * Deletes rows older than delTimeLimit, reading time from column index 1 of the id, time,
	 * track_id layout. It reads the first row without checking, so the table must be non-empty and
	 * myDatabase open; the caller's insert and open ensure both. Rows are deleted by time value.
	 * Example: a row stamped 606009055 ms before now is removed, while one at exactly 606009054 ms
	 * is kept.
	 */
	private final void delTrackIds() {
		currTime = System.currentTimeMillis();
		Cursor cursor = myDatabase.query("radium", null, null, null, null, null, null);
		cursor.moveToFirst();

		// column 1 is "time"
		do {
			if (currTime - cursor.getLong(1) > delTimeLimit) {
				myDatabase.execSQL("delete from radium where time = " + cursor.getLong(1));
			}
		} while (cursor.moveToNext());
	}

	private class customWebViewClient extends WebViewClient {

		public void onPageFinished(WebView view, String url) {
			hidePdDefine();
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			hidePdDefine();
			finish();
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			try {
				String finalUrl = url, trackId = "";
				long time;
				// For wallet links, the user placeholder becomes the device id and the track
				// placeholder becomes a fresh lowercase UUID.
				if (url.contains("gwallet.com")) {
					if (url.contains("_R1_USERID_")) {
						finalUrl = url.replaceAll("_R1_USERID_", strImei);
					}
					if (url.contains("_R1_TRACKID_")) {
						trackId = UUID.randomUUID().toString().trim().toLowerCase();
						time = System.currentTimeMillis();
						// The UUID is created before the database write, so the placeholder is
						// still filled even if storing it fails.
						try {
							myDatabase = openOrCreateDatabase("radium.db", MODE_PRIVATE, null);
							myDatabase.execSQL("Create table if not exists radium (id integer primary key autoincrement,time integer,track_id text)");
							myDatabase.execSQL("Insert into radium (time, track_id) values (" + time + ",'" + trackId + "')");
							delTrackIds();
							myDatabase.close();
						} catch (Exception e) {
							e.printStackTrace();
						}
						finalUrl = finalUrl.replaceAll("_R1_TRACKID_", trackId);
					}
					Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(finalUrl));
					startActivity(i);
				} else if (url.contains("/htmlAd")) {
					return false;
				} else {
					// Other links are split on & and their _AP_LOG_URL_ and _AP_FLURRY_ values are
					// URL-decoded; the original URL then opens in an external viewer.
					String[] resultString = url.split("&");
					for (int j = 0; j < resultString.length; j++) {
						if (resultString[j].contains("_AP_LOG_URL_")) {
							String tmp = resultString[j].replace("_AP_LOG_URL_=", "");
							String urlToLog = URLDecoder.decode(tmp);
						} else if (resultString[j].contains("_AP_FLURRY_")) {
							String tmp = resultString[j].replace("_AP_FLURRY_=", "");
							String url_tmp = URLDecoder.decode(tmp);
						} else if (resultString[j].contains("market://")) {
						}
					}
					Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					startActivity(i);
				}
				return true;
			} catch (Exception e) {
				e.printStackTrace();
			}
			return false;
		}
	}
}
