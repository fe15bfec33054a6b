/*
 * Shows a slot-machine leaderboard as a list activity, fetching scores on a background thread and
 * rendering them through ScoreAdapter. Each button click sets the duration key rt or the
 * World/Local flag isRegional and calls showProcessing, whose thread runs getScores. getScores
 * fills mAlScoresJSON, mStrRankAndCount and errorMessage, caches the server reply in one file per
 * rt/isRegional pair, and always hands off to returnRes on the UI thread, which swaps in a new
 * adapter or shows an error. A username dialog checks a new name with the server on
 * UserNameCheckThread and gets the answer back through userNameHandler. A second handler,
 * mHandlerSplash, drives promotional popups in the leaderboard_getxtras container: they are
 * scheduled five seconds after each resume, cancelled on pause, and removed one second after their
 * closing animation starts.
 */
package com.zenrarel.SlotMachine;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenrarel.library.adlibrary_dev.AdLibrary;
import com.zenrarel.utils.FontSetter;
import com.zenrarel.utils.HttpUtils;
import com.zenrarel.utils.LeaderBoardComparator;
import com.zenrarel.utils.LeaderBoardScores;
import com.zenrarel.utils.SlotConstants;
import com.zenrarel.utils.Utils;
import com.flurry.android.FlurryAgent;
import com.heyzap.sdk.HeyzapLib;
import com.valdedex.Publisher;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class also serves as the OnClickListener for the username dialog's OK and Cancel buttons,
 * which are routed through onClick below.
 */
public class LeaderboardView extends ListActivity implements View.OnClickListener {
	/**
	 * Container for the shared banner PlayGame.adBannerView; setupAd looks it up and adds the
	 * banner, and onPause uses it to detach the banner again.
	 */
	public static LinearLayout adlayout_leaderboardview;
	/**
	 * Assigned in onCreate and again by the ScoreAdapter constructor; used as the context for
	 * network checks, preferences and HTTP helpers, including calls from background threads.
	 */
	public Context mContext;
	private Activity mContextGeneric;

	/**
	 * Player data copied from the launching Intent's extras in onCreate; the scores and credits
	 * are sent to the server on each fetch, and some of them are forwarded to YourRecord by the
	 * stats button.
	 */
	private String mUserName;
	private int cash;
	private int credits;
	private int nMonth;
	private long dailyScore;
	private long weeklyScore;
	private long monthlyScore;
	private int networth;
	/**
	 * Rank text taken from the server's "rankandcount" field, or from "rank" when that field is
	 * absent; it is shown in tv_rank unless it reads UNAVAILABLE in any letter case.
	 */
	private String mStrRankAndCount;

	/**
	 * Either "richlist", which hides the duration buttons and uses the net-worth header, or any
	 * other value for the credits board; it must be present in the extras because onCreate calls
	 * equals on it.
	 */
	private String listType = null;
	private ImageView headerView = null;
	private LinearLayout durationLayout = null;

	private EditText editText = null;
	private AlertDialog alertDialog = null;

	/**
	 * Raw server reply from the uniqueness check; it is written on UserNameCheckThread and parsed
	 * on the UI thread by setUsernameInDialog.
	 */
	private String usernameResponse = null;
	/**
	 * Last name suggested by the server; while it is null or empty, onClick treats OK as the first
	 * check of the typed name.
	 */
	private String usernameSugg = null;
	private Handler userNameHandler = null;

	private ProgressDialog progressDialog = null;
	/**
	 * Set true once a server suggestion has been placed in the text box, so a later OK with that
	 * same text saves the name without another check.
	 */
	private boolean isUsernameUniq = false;

	private Button mBtnWorld;
	private Button mBtnLocal;
	private Button mBtnDurationDaily;
	private Button mBtnDurationWeekly;
	private Button mBtnDurationMonthly;
	private Button mBtnDurationAllTime;
	private Button mBtnUsername;
	private Button mBtnDone;

	/**
	 * Duration key sent to the server and used in the cache file name; it is one of "daily",
	 * "weekly", "monthly" or "alltime".
	 */
	private String rt = "alltime";
	/**
	 * False for the world board and true for the local board; it also forms part of the cache file
	 * name.
	 */
	private boolean isRegional = false;

	private int superspinner;
	private int freespin;
	private int jackpot;

	private boolean shouldUploadFirst;
	private Runnable runnableGetConfig;

	/** When the list is reloaded/reordered, this fires off progress screen */
	private ProgressDialog mPrgDlgLoading = null;
	/** "ViewScores" Background thread variable */
	private Runnable mRnblViewScores;
	/** JSON Array containing server scores */
	private ArrayList<LeaderBoardScores> mAlScoresJSON = null;
	/** List Adapter that holds the list of users and their ranks */
	private ScoreAdapter mAdapterScores;
	/**
	 * Message codes for userNameHandler: 21 carries a finished uniqueness check and 20 reports
	 * that there is no connection.
	 */
	final private static int USERNAME_RESPONSE = 21;
	final private static int NO_INERNET = 20;
	/**
	 * Static flag cleared in onResume for non-pro users who have an ad layout; while it is true,
	 * onPause leaves the banner attached.
	 */
	private static boolean gotousernamewindow = false;

	/**
	 * Country code from the extras, passed to the server on each fetch; the row loop in getScores
	 * declares a local variable with the same name for each row.
	 */
	public static String cc = null;

	/**
	 * Returns true only when an active network exists and reports itself both available and
	 * connected; a null NetworkInfo, which is what no active network gives, returns false.
	 */
	public static boolean isNetworkAvailable(Context context) {
		boolean value = false;
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		if (info != null && info.isAvailable() && info.isConnected()) {
			value = true;
		}
		return value;
	}

	@Override
	protected void onResume() {
		try {
			super.onResume();

			// Records the resume time for play-time accounting and schedules the promotional
			// ribbon to appear five seconds later.
			extrasOnResume();
			if (!Utils.getisPro(this) && adlayout_leaderboardview != null
					&& gotousernamewindow) {
				gotousernamewindow = false;
			}
			// Non-pro users get an interstitial request on every resume; any exception from the ad
			// library is ignored so the screen still opens.
			if (!Utils.getisPro(this)) {
				try {
					AdLibrary.getInterstitialAds(this,
							SlotConstants.adLibDefaultParams,
							PlayGame.configFile);
				} catch (Exception ex) {

				}
			}
			// Re-attaches the shared banner that onPause detached.
			setupAd();
		} catch (Exception e) {

		}
		// Marks the start of this visible session; onPause adds the elapsed seconds to the stored
		// total.
		SystemMillisec = System.currentTimeMillis();
	}

	@Override
	protected void onPause() {
		try {
			super.onPause();

			// Saves play time and cancels or removes any pending or visible promo popup before the
			// activity leaves the screen.
			extrasOnPause();
			// Together with the inner test, this detaches the banner only for non-pro users who
			// have an ad layout and whose gotousernamewindow is false. A View can have only one
			// parent at a time, so the shared banner has to come off here before another screen
			// can add it.
			if (Utils.getisPro(this)
					|| adlayout_leaderboardview == null
					|| !gotousernamewindow) {

				if (!Utils.getisPro(this) && adlayout_leaderboardview != null) {
					AdLibrary.onPause();
					adlayout_leaderboardview.removeView(PlayGame.adBannerView);
				}
			}

		} catch (Exception e) {

		}
		// Despite its name, the "SystemMillisec" preference accumulates whole seconds spent on
		// screen; for example, a pause 95,400 ms after onResume adds 95.
		Utils.saveLongtoPref(
				this,
				"SystemMillisec",
				Utils.getLongfromPref(this, "SystemMillisec")
						+ Math.abs((System.currentTimeMillis() - SystemMillisec) / 1000));
	}

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		mContext = this;

		// Requesting full screen
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.score_leaderboard_view);

		// Runs on the UI thread, so the username check thread can hand its result back here to
		// dismiss the progress dialog and update the dialog's views.
		userNameHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// In both cases the progress dialog is closed first, because it was opened before
				// the thread started.
				if (msg.what == NO_INERNET) {
					if (progressDialog != null && progressDialog.isShowing()) {
						progressDialog.dismiss();
					}
					showDialog("No internet connection available.");
				} else if (msg.what == USERNAME_RESPONSE) {
					if (progressDialog != null && progressDialog.isShowing()) {
						progressDialog.dismiss();
					}
					setUsernameInDialog();
				}
			}
		};

		/* Get the Height and Width of the screen */
		Display display = ((WindowManager) this
				.getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
		// Raw screen height in pixels, used further down to size the list.
		int height = display.getHeight();
		int width = display.getWidth();

		Typeface font = Typeface
				.createFromAsset(getAssets(), "fonts/BIGTOP__.TTF");
		Typeface rank_font = Typeface.createFromAsset(getAssets(),
				"fonts/EHSMB.TTF");

		/* Rank display */
		final TextView tv_rank = (TextView) findViewById(R.id.tv_rank);
		tv_rank.setText("-");
		tv_rank.setTypeface(rank_font);
		tv_rank.setTextSize(12);
		// Stays hidden until returnRes receives a usable rank string.
		findViewById(R.id.rankLayout).setVisibility(View.INVISIBLE);

		((TextView) findViewById(R.id.rank_title)).setTypeface(rank_font);
		((TextView) findViewById(R.id.rank_title)).setTextSize(12);

		// getExtras() must be non-null; every field below is read from the same Bundle, and
		// missing numbers default to zero.
		cc = this.getIntent().getExtras().getString("cc");
		mUserName = this.getIntent().getExtras().getString("username");
		listType = this.getIntent().getExtras().getString("leaderboradtype");
		credits = this.getIntent().getExtras().getInt("credits");
		cash = this.getIntent().getExtras().getInt("cash");
		dailyScore = this.getIntent().getExtras().getLong("nDailyScore");
		weeklyScore = this.getIntent().getExtras().getLong("nWeeklyScore");
		monthlyScore = this.getIntent().getExtras().getLong("nMonthlyScore");
		networth = this.getIntent().getExtras().getInt("networth");
		nMonth = this.getIntent().getExtras().getInt("nMonth");

		superspinner = this.getIntent().getExtras().getInt("superspinner");
		freespin = this.getIntent().getExtras().getInt("freespin");
		jackpot = this.getIntent().getExtras().getInt("jackpot");

		durationLayout = (LinearLayout) findViewById(R.id.durationLayout);
		headerView = (ImageView) findViewById(R.id.header);
		// The rich list has no duration filter, so the duration row is removed from the layout and
		// the list gets 23 dp more height further down.
		if (listType.equals("richlist")) {
			headerView.setImageResource(R.drawable.rich_list);
			((ImageView) findViewById(R.id.rank_line))
					.setImageResource(R.drawable.rank_networth);
			durationLayout.setVisibility(View.GONE);
		} else {
			headerView.setImageResource(R.drawable.casino_credits);
			((ImageView) findViewById(R.id.rank_line))
					.setImageResource(R.drawable.rank);
			durationLayout.setVisibility(View.VISIBLE);
		}

		// Setting up the done button
		mBtnDone = (Button) findViewById(R.id.done);
		mBtnDone.setTypeface(font);
		mBtnDone.setTextSize(12);
		mBtnDone.setTextColor(Color.BLACK);
		// Swaps the background on press and on release; returning false lets the click listener
		// below still fire.
		mBtnDone.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					mBtnDone.setBackgroundResource(R.drawable.btn);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					mBtnDone.setBackgroundResource(R.drawable.btn_sel);
				}
				return false;
			}

		});
		// Opens YourRecord with the period scores, credits and spin counts; cash and networth are
		// not forwarded.
		mBtnDone.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				FlurryAgent.onEvent("Leaderboard Stats Clicked", null);

				Intent intent = new Intent(mContext, YourRecord.class);
				intent.putExtra("nDailyScore", dailyScore);
				intent.putExtra("nWeeklyScore", weeklyScore);
				intent.putExtra("nMonthlyScore", monthlyScore);
				intent.putExtra("nMonth", nMonth);
				intent.putExtra("credits", credits);

				intent.putExtra("superspinner", superspinner);
				intent.putExtra("freespin", freespin);
				intent.putExtra("jackpot", jackpot);

				startActivity(intent);
			}
		});

		// Setting up the username button
		mBtnUsername = (Button) findViewById(R.id.username);
		mBtnUsername.setTypeface(font);
		mBtnUsername.setTextSize(12);
		mBtnUsername.setTextColor(Color.BLACK);
		mBtnUsername.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					mBtnUsername.setBackgroundResource(R.drawable.btn);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					mBtnUsername.setBackgroundResource(R.drawable.btn_sel);
				}
				return false;
			}

		});
		mBtnUsername.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				inflateUserNameDialog();
			}
		});

		// Setting up the duration buttons
		mBtnDurationDaily = (Button) findViewById(R.id.btn_duration_daily);
		mBtnDurationDaily.setTypeface(font);
		mBtnDurationDaily.setTextSize(12);
		mBtnDurationDaily.setTextColor(Color.BLACK);
		// Each duration click stores its key in rt and starts a new fetch; the matching touch
		// listener below has already highlighted the button on ACTION_DOWN.
		mBtnDurationDaily.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				rt = "daily";
				showProcessing();
			}
		});
		// On finger down, highlights this button and resets the other three; it returns false so
		// the click still reaches the click listener.
		mBtnDurationDaily.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					mBtnDurationDaily.setTextColor(Color.BLACK);
					mBtnDurationWeekly.setTextColor(Color.WHITE);
					mBtnDurationMonthly.setTextColor(Color.WHITE);
					mBtnDurationAllTime.setTextColor(Color.WHITE);
					mBtnDurationDaily
							.setBackgroundResource(R.drawable.lb_base_small_higlight);
					mBtnDurationWeekly
							.setBackgroundResource(R.drawable.lb_base_small);
					mBtnDurationMonthly
							.setBackgroundResource(R.drawable.lb_base_small);
					mBtnDurationAllTime
							.setBackgroundResource(R.drawable.lb_base_small);

				} else if (event.getAction() == MotionEvent.ACTION_UP) {

				}
				return false;
			}

		});

		mBtnDurationWeekly = (Button) findViewById(R.id.btn_duration_weekly);
		mBtnDurationWeekly.setTypeface(font);
		mBtnDurationWeekly.setTextSize(12);
		mBtnDurationWeekly.setTextColor(Color.BLACK);
		mBtnDurationWeekly.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				rt = "weekly";
				showProcessing();
			}
		});
		mBtnDurationWeekly.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					mBtnDurationDaily.setTextColor(Color.WHITE);
					mBtnDurationWeekly.setTextColor(Color.BLACK);
					mBtnDurationMonthly.setTextColor(Color.WHITE);
					mBtnDurationAllTime.setTextColor(Color.WHITE);
					mBtnDurationDaily
							.setBackgroundResource(R.drawable.lb_base_small);
					mBtnDurationWeekly
							.setBackgroundResource(R.drawable.lb_base_small_higlight);
					mBtnDurationMonthly
							.setBackgroundResource(R.drawable.lb_base_small);
					mBtnDurationAllTime
							.setBackgroundResource(R.drawable.lb_base_small);

				} else if (event.getAction() == MotionEvent.ACTION_UP) {

				}
				return false;
			}

		});

		mBtnDurationMonthly = (Button) findViewById(R.id.btn_duration_monthly);
		mBtnDurationMonthly.setTypeface(font);
		mBtnDurationMonthly.setTextSize(12);
		mBtnDurationMonthly.setTextColor(Color.BLACK);
		mBtnDurationMonthly.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				rt = "monthly";
				showProcessing();
			}
		});

		mBtnDurationMonthly.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					mBtnDurationDaily.setTextColor(Color.WHITE);
					mBtnDurationWeekly.setTextColor(Color.WHITE);
					mBtnDurationMonthly.setTextColor(Color.BLACK);
					mBtnDurationAllTime.setTextColor(Color.WHITE);
					mBtnDurationDaily
							.setBackgroundResource(R.drawable.lb_base_small);
					mBtnDurationWeekly
							.setBackgroundResource(R.drawable.lb_base_small);
					mBtnDurationMonthly
							.setBackgroundResource(R.drawable.lb_base_small_higlight);
					mBtnDurationAllTime
							.setBackgroundResource(R.drawable.lb_base_small);

				} else if (event.getAction() == MotionEvent.ACTION_UP) {

				}
				return false;
			}

		});

		mBtnDurationAllTime = (Button) findViewById(R.id.btn_duration_alltime);
		mBtnDurationAllTime.setTypeface(font);
		mBtnDurationAllTime.setTextSize(12);
		mBtnDurationAllTime.setTextColor(Color.BLACK);
		mBtnDurationAllTime.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				rt = "alltime";
				showProcessing();
			}
		});
		mBtnDurationAllTime.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					mBtnDurationDaily.setTextColor(Color.WHITE);
					mBtnDurationWeekly.setTextColor(Color.WHITE);
					mBtnDurationMonthly.setTextColor(Color.WHITE);
					mBtnDurationAllTime.setTextColor(Color.BLACK);
					mBtnDurationDaily
							.setBackgroundResource(R.drawable.lb_base_small);
					mBtnDurationWeekly
							.setBackgroundResource(R.drawable.lb_base_small);
					mBtnDurationMonthly
							.setBackgroundResource(R.drawable.lb_base_small);
					mBtnDurationAllTime
							.setBackgroundResource(R.drawable.lb_base_small_higlight);

				} else if (event.getAction() == MotionEvent.ACTION_UP) {

				}
				return false;
			}

		});

		// Setting up the Local and World buttons
		mBtnWorld = (Button) findViewById(R.id.global);
		mBtnWorld.setTypeface(font);
		mBtnWorld.setTextSize(12);
		mBtnWorld.setTextColor(Color.BLACK);
		// Switches to the world board; the rank is reset and the list is hidden until the new data
		// arrives.
		mBtnWorld.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				isRegional = false;
				((TextView) findViewById(R.id.tv_rank)).setText("-");
				getListView().setVisibility(View.INVISIBLE);

				// Resetting the duration buttons
				mBtnDurationDaily.setTextColor(Color.WHITE);
				mBtnDurationWeekly.setTextColor(Color.WHITE);
				mBtnDurationMonthly.setTextColor(Color.WHITE);
				mBtnDurationAllTime.setTextColor(Color.WHITE);
				mBtnDurationDaily.setBackgroundResource(R.drawable.lb_base_small);
				mBtnDurationWeekly.setBackgroundResource(R.drawable.lb_base_small);
				mBtnDurationMonthly.setBackgroundResource(R.drawable.lb_base_small);
				mBtnDurationAllTime.setBackgroundResource(R.drawable.lb_base_small);

				// Setting alltime as the default button highlighted
				mBtnDurationAllTime.performClick();
				mBtnDurationAllTime.setTextColor(Color.BLACK);
				mBtnDurationAllTime.setBackgroundResource(R.drawable.lb_base_small_higlight);
			}
		});
		// On finger down, highlights World and dims Local; the click listener above does the
		// reload.
		mBtnWorld.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					mBtnWorld.setTextColor(Color.BLACK);
					mBtnLocal.setTextColor(Color.WHITE);
					mBtnWorld.setBackgroundResource(R.drawable.lb_base_big_higlight);
					mBtnLocal.setBackgroundResource(R.drawable.lb_base_big);

				} else if (event.getAction() == MotionEvent.ACTION_UP) {

				}
				return false;
			}

		});

		mBtnLocal = (Button) findViewById(R.id.local);
		mBtnLocal.setTypeface(font);
		mBtnLocal.setTextSize(12);
		mBtnLocal.setTextColor(Color.BLACK);
		mBtnLocal.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					mBtnWorld.setTextColor(Color.WHITE);
					mBtnLocal.setTextColor(Color.BLACK);
					mBtnWorld.setBackgroundResource(R.drawable.lb_base_big);
					mBtnLocal.setBackgroundResource(R.drawable.lb_base_big_higlight);

				} else if (event.getAction() == MotionEvent.ACTION_UP) {

				}
				return false;
			}

		});
		// Same flow as the World button, but with isRegional true, so the server is asked for the
		// local board and the local cache file is used.
		mBtnLocal.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				isRegional = true;
				((TextView) findViewById(R.id.tv_rank)).setText("-");
				getListView().setVisibility(View.INVISIBLE);

				// Resetting the duration buttons
				mBtnDurationDaily.setTextColor(Color.WHITE);
				mBtnDurationWeekly.setTextColor(Color.WHITE);
				mBtnDurationMonthly.setTextColor(Color.WHITE);
				mBtnDurationAllTime.setTextColor(Color.WHITE);
				mBtnDurationDaily.setBackgroundResource(R.drawable.lb_base_small);
				mBtnDurationWeekly.setBackgroundResource(R.drawable.lb_base_small);
				mBtnDurationMonthly.setBackgroundResource(R.drawable.lb_base_small);
				mBtnDurationAllTime.setBackgroundResource(R.drawable.lb_base_small);

				// Setting alltime as the default button highlighted
				mBtnDurationAllTime.performClick();
				mBtnDurationAllTime.setTextColor(Color.BLACK);
				mBtnDurationAllTime.setBackgroundResource(R.drawable.lb_base_small_higlight);
			}
		});

		// The list height is a fraction of the screen height in three bands. For example, 800 px
		// gives 800 * 255 / 480 = 425, 320 px gives 133, and 480 px falls in the middle band and
		// gives 230.
		ListView lv = getListView();
		ViewGroup.LayoutParams params = lv.getLayoutParams();
		// List height scales with the screen height
		if (height > 500) {
			params.height = height * 255 / 480;
		} else if (height < 430) {
			params.height = height * 200 / 480;
		} else {
			params.height = height * 230 / 480;
		}

		// Pro users have no banner, so the list takes 50 px more.
		if (Utils.getisPro(this)) {
			params.height = params.height + 50;
		}

		if (listType.equals("richlist")) {
			params.height = params.height + convertDensityPixel(23);
		}
		// The height was changed on the existing params object, so a new layout pass is needed
		// before it takes effect.
		lv.requestLayout();

		// Starts with an empty list so the screen has an adapter before the first fetch finishes.
		mAlScoresJSON = new ArrayList<LeaderBoardScores>();
		mAdapterScores = new ScoreAdapter(LeaderboardView.this, mAlScoresJSON);
		setListAdapter(mAdapterScores);

		// Default states
		isRegional = false;
		rt = "alltime";
		mBtnDurationDaily.setTextColor(Color.WHITE);
		mBtnDurationWeekly.setTextColor(Color.WHITE);
		mBtnDurationMonthly.setTextColor(Color.WHITE);
		mBtnDurationAllTime.setTextColor(Color.BLACK);
		mBtnDurationAllTime.setBackgroundResource(R.drawable.lb_base_small_higlight);
		mBtnWorld.setTextColor(Color.BLACK);
		mBtnLocal.setTextColor(Color.WHITE);
		mBtnWorld.setBackgroundResource(R.drawable.lb_base_big_higlight);

		// First fetch, using the default world, all-time board.
		showProcessing();
		// Bonus settings used only by the Get Xtras popup, which appears no sooner than five
		// seconds after resume, so reading them after the fetch starts is early enough; defaults
		// apply when the keys are missing.
		sharedPrefs_Xtras = this.getSharedPreferences(
				"PlayGame", MODE_PRIVATE);
		sharedPrefsEditor_Xtras = sharedPrefs_Xtras.edit();
		xtrasWeekBonusAmount = (sharedPrefs_Xtras.getInt("xtrasWeekBonusAmount",10000));
		threedaysbonusamount = (sharedPrefs_Xtras.getInt("threedaysbonusamount",1000));
		spinCountBonusAmount = (sharedPrefs_Xtras.getInt("spinCountBonusAmount",500));
		xtrasMinutes = (sharedPrefs_Xtras.getInt("xtrasMinutes", 10));
		spinCountBonus = (sharedPrefs_Xtras.getInt("spinCountBonus",500));

		// Chooses between the friends share screen and the self share screen, and hides the share
		// text in the Xtras popup when false.
		isfbShareFriendsON = getIntent().getExtras().getBoolean(
				"isfbShareFriendsON");
	}

	/**
	 * Does nothing for pro users or when the layout has no ad container.
	 */
	public void setupAd() {
		if (!Utils.getisPro(this)) {
			adlayout_leaderboardview = (LinearLayout) findViewById(R.id.layout_ad);
			if (adlayout_leaderboardview != null) {
				AdLibrary.onResume();
				// Getting the ad
				adlayout_leaderboardview.addView(PlayGame.adBannerView);
			}
		}
	}

	/**
	 * Each call starts a new background thread and a new progress dialog; returnRes dismisses
	 * whichever dialog mPrgDlgLoading points to when the thread finishes.
	 */
	private void showProcessing() {
		// Setting up flurry params
		HashMap<String, String> params = new HashMap<String, String>();
		// Logs which board is being opened, for example Area=World with Duration=daily.
		if (isRegional) {
			params.put("Area", "Region");
		} else {
			params.put("Area", "World");
		}
		params.put("Duration", rt);

		FlurryAgent.onEvent("Leaderboard Viewed", params);

		mRnblViewScores = new Runnable() {
			public void run() {
				getScores();
			}
		};
		Thread thread = new Thread(null, mRnblViewScores, "MagentoBackground");
		thread.start();

		// Shown after the thread starts; back cancels it, which only hides the dialog while the
		// fetch carries on.
		mPrgDlgLoading = ProgressDialog.show(LeaderboardView.this,
				"Please wait...", "Retrieving data ...", true, true);
	}

	@Override
	public void onStart() {
		super.onStart();
		// Starts an analytics session with a different key for pro and free users; onStop ends it.
		if (Utils.getisPro(this)) {
			FlurryAgent
					.onStartSession(this,
							"YOUR_FLURRY_PAID_API_KEY");
		} else {
			FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
		}
	}

	@Override
	public void onStop() {
		FlurryAgent.onEndSession(this);
		super.onStop();
	}

	/** Refreshes the list of scores */

	private void getScores() {

		// Runs on a background thread, so it only fills fields and leaves every view change to
		// returnRes; every path, including exceptions, ends with runOnUiThread.
		try {
			String responseString = "";
			JSONObject json = null;
			// Default message for the failure dialog; it is replaced only when the server reply
			// parses but has no score array.
			errorMessage = "Scores could not be loaded";
			// With no connection, the failure is only logged; responseString stays empty, which
			// falls through to the cache.
			if (!isNetworkAvailable(this)) {
				HashMap<String, String> params = new HashMap<String, String>();
				params.put("State", "No Internet");
				FlurryAgent.onEvent("Leaderboard Failure", params);
			} else {
				// The date is sent as day-month-year with the month field shifted by one, so nDate
				// 5 and nMonth 0 give "5-1-" followed by the year.
				responseString = HttpUtils.loadLeaderBoard("0", mUserName,
						dailyScore, weeklyScore, monthlyScore, credits,
						(PlayGame.nDate + "-" + (PlayGame.nMonth + 1) + "-" + PlayGame.nYear),
						rt, isRegional, mContext, cc, listType, networth);
			}

			// An empty reply, from no connection or a failed request, means the last cached reply
			// for the same duration and area is used instead.
			if (!responseString.equals("")) {
				json = new JSONObject(responseString);
			} else { // Retrieve the scores from the cache which will be used
						// when server failure occurs
				int BUFFER_SIZE = 2000;
				InputStreamReader isr = null;
				FileInputStream fIn = null;
				String strResult = "";

				try {
					char[] inputBuffer = new char[BUFFER_SIZE];

					// Open the file for reading
					fIn = openFileInput("leaderboardslotmachine" + rt + isRegional + ".txt");
					isr = new InputStreamReader(fIn);
					String readString = null;
					int charRead = 0;

					// Reads in 2000-char chunks and appends only the chars actually read in each
					// pass, so a short final chunk adds no stale data.
					while ((charRead = isr.read(inputBuffer)) > 0) {
						readString = String.copyValueOf(inputBuffer, 0,
								charRead);

						strResult += readString;

						inputBuffer = new char[BUFFER_SIZE];
					}
					// Closing the file
					fIn.close();
					json = new JSONObject(strResult);
				} catch (Exception e) {
					// Server failure occurred, no caching has been done
					mAlScoresJSON = null;
				}
			}

			// json is null only when both the server and the cache failed.
			if (json != null) {
				try {
					// Falls back to "rank" when "rankandcount" is absent; if neither field exists,
					// the previous value stays.
					mStrRankAndCount = json.getString("rankandcount");
				} catch (Exception e) {
					try {
						mStrRankAndCount = json.getString("rank");
					} catch (Exception e1) {
					}
				}
				JSONArray valArray = json.getJSONArray("scores");

				if (valArray != null) {
					mAlScoresJSON = new ArrayList<LeaderBoardScores>();

					// Each row must have user, pform, score and cc; a missing key throws, and the
					// outer catch turns the whole load into a failure.
					for (int i = 0; i < valArray.length(); i++) {
						LeaderBoardScores lbsItem = new LeaderBoardScores();

						String user = valArray.getJSONObject(i).getString(
								"user").toString();
						String pform = valArray.getJSONObject(i).getString(
								"pform").toString();
						String score = valArray.getJSONObject(i).getString(
								"score").toString();
						String cc = valArray.getJSONObject(i)
								.getString("cc")
								.toString();

						lbsItem.setPlayerName(user);
						lbsItem.setPlayerPlatform(pform);
						lbsItem.setPlayerScore(score);
						lbsItem.setPlayerCountry(cc);
						mAlScoresJSON.add(lbsItem);
					}

					// Rows are sorted in the comparator's order before positions are assigned, so
					// equal scores end up next to each other.
					LeaderBoardComparator comparator = new LeaderBoardComparator();
					Collections.sort(mAlScoresJSON, comparator);

					// Setting position
					int index = 0;
					String prevScore = "";
					for (int i = 0; i < mAlScoresJSON.size(); i++) {

						if (prevScore
								.equals(mAlScoresJSON.get(i).getPlayerScore())) {
							mAlScoresJSON.get(i).setPlayerPosition(index + "");
						} else {
							mAlScoresJSON.get(i).setPlayerPosition((++index)
									+ "");
						}
						prevScore = mAlScoresJSON.get(i).getPlayerScore();
					}

					// Caching the scores locally onto a file
					if (!responseString.equals("")) {
						try {
							FileOutputStream fOut = openFileOutput(
									"leaderboardslotmachine" + rt + isRegional + ".txt",
									MODE_PRIVATE);
							OutputStreamWriter osw = new OutputStreamWriter(
									fOut);

							// Write the string to the file
							osw.write(responseString);

							/* ensure that everything is really written out and close */
							osw.flush();
							osw.close();
						} catch (Exception e) {

						}
					}

				} else {
					mAlScoresJSON = null;
					errorMessage = "No scores yet!";
				}
			} else {
				mAlScoresJSON = null;
				errorMessage = "Scores could not be loaded"; // Default values
				// guard
			}
		} catch (Exception e) {
			mAlScoresJSON = null;
			errorMessage = "Scores could not be loaded";
		}
		// Always reached, because every exception above is caught.
		runOnUiThread(returnRes);
	}

	// Inner class for the list of user scores
	private class ScoreAdapter extends BaseAdapter {
		private ArrayList<LeaderBoardScores> items;
		DisplayMetrics metrics;
		Resources resource;
		int cc_id;

		public ScoreAdapter(Context context,
				ArrayList<LeaderBoardScores> items) {
			// Assigns the activity's mContext field, since the adapter has no context field of its
			// own.
			mContext = context;
			this.items = items;

			metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			// A Resources object built from the app assets and the current display metrics, used
			// only to look up flag drawables by name.
			resource = new Resources(getAssets(), metrics, null);
		}

		public int getCount() {
			return items.size();
		}

		/**
		 * Returns the position itself rather than the row object.
		 */
		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			View v = convertView;
			ViewHolder holder;
			// Inflates and caches the child views only for a new row; recycled rows get their
			// holder back from the tag.
			if (convertView == null) {
				LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = vi.inflate(R.layout.list_item_leaderboard, null);

				holder = new ViewHolder();
				holder.rankDrawable = (TextView) v.findViewById(R.id.text1);
				holder.playerName = (TextView) v.findViewById(R.id.text2);
				holder.playerScore = (TextView) v.findViewById(R.id.text3);
				holder.platform = (ImageView) v.findViewById(R.id.platform);
				holder.countryCode = (TextView) v.findViewById(R.id.cc);
				v.setTag(holder);

			} else {
				holder = (ViewHolder) v.getTag();
			}

			LeaderBoardScores item = items.get(position);
			// Colours are set on both branches, so a recycled row never keeps the previous row's
			// colours.
			if (item != null) {
				// The row whose name equals the stored username gets a highlighted background with
				// black text; all other rows are transparent with white text.
				if (item.getPlayerName().equals(
						Utils.getUserNameV5FromPrefs(mContext))) {
					v.setBackgroundColor(Color.parseColor("#DAA520"));
					holder.playerName.setTextColor(Color.BLACK);
					holder.playerScore.setTextColor(Color.BLACK);
					holder.rankDrawable.setTextColor(Color.BLACK);
				} else {
					v.setBackgroundColor(Color.TRANSPARENT);
					holder.playerName.setTextColor(Color.WHITE);
					holder.playerScore.setTextColor(Color.WHITE);
					holder.rankDrawable.setTextColor(Color.WHITE);
				}

				// Positions 1 to 3 get a medal drawable and no text; other positions show the
				// number with 10 dp of top padding and the drawable cleared.
				if (Integer.parseInt(item.getPlayerPosition()) >= 1
						&& Integer.parseInt(item.getPlayerPosition()) <= 3) {
					holder.rankDrawable.setPadding(0, 0, 0, 4);
					if (item.getPlayerPosition().equals("1")) {
						holder.rankDrawable.setCompoundDrawablesWithIntrinsicBounds(R.drawable.top, 0, 0, 0);
					} else if (item.getPlayerPosition().equals("2")) {
						holder.rankDrawable.setCompoundDrawablesWithIntrinsicBounds(R.drawable.second, 0, 0, 0);
					} else if (item.getPlayerPosition().equals("3")) {
						holder.rankDrawable.setCompoundDrawablesWithIntrinsicBounds(R.drawable.third, 0, 0, 0);
					}
					holder.rankDrawable.setText("");
				} else {
					holder.rankDrawable.setPadding(0, convertDensityPixel(10),
							0, 0);
					holder.rankDrawable.setText(item.getPlayerPosition());
					holder.rankDrawable.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
				}

				holder.playerName.setText(item.getPlayerName());
				holder.playerScore.setText(item.getPlayerScore());

				// "I" selects the apple icon; any other platform code shows the android icon.
				if (item.getPlayerPlatform().equals("I")) {
					holder.platform.setImageResource(R.drawable.pt_apple);
				} else {
					holder.platform.setImageResource(R.drawable.pt_android);
				}

				// Flag resources are named "cc_" plus the lower-cased country code, so "US" looks
				// up cc_us; getIdentifier returns 0 when no such drawable exists.
				cc_id = resource.getIdentifier("cc_"+ item.getPlayerCountry().toLowerCase(), "drawable", Utils.getPACKAGE(LeaderboardView.this));
				
				if(cc_id != 0){
					try {
						holder.countryCode.setBackgroundResource(cc_id);
					} catch (Exception e) {
						holder.countryCode.setText("");
					}
				}else{
					holder.countryCode.setText("");	
				}
			}
			return v;
		}
	}

	/**
	 * Holds one row's child views so that getView does not search the layout again for a recycled
	 * row.
	 */
	public class ViewHolder {
		public TextView rankDrawable;
		public TextView playerName;
		public TextView playerScore;
		public ImageView platform;
		public TextView countryCode;
	}

	/**
	 * Set on the background thread by getScores and shown by returnRes when there are no scores to
	 * display.
	 */
	private String errorMessage = "";
	/** Display scores after loading them from the server */
	private Runnable returnRes = new Runnable() {
		// Runs on the UI thread after each fetch; an empty or null list is treated as a failure.
		public void run() {
			try {
				if (mAlScoresJSON != null && mAlScoresJSON.size() > 0) {
					// Display scores
					getListView().setVisibility(View.VISIBLE);
					// The rank is left as it was when the server sent none.
					if (mStrRankAndCount != null) {

						if (mStrRankAndCount.toUpperCase().equals("UNAVAILABLE")) {
							findViewById(R.id.rankLayout).setVisibility(View.INVISIBLE);
						} else {
							findViewById(R.id.rankLayout).setVisibility(View.VISIBLE);
							((TextView) findViewById(R.id.tv_rank)).setText(mStrRankAndCount);
						}
					}

					StringBuffer lbl_lb_category_text = new StringBuffer();
					if (!isRegional) {
						lbl_lb_category_text.append("WORLD - ");
					} else {
						lbl_lb_category_text.append("LOCAL - ");
					}
					lbl_lb_category_text.append(rt.toUpperCase());

					// A new adapter is needed because getScores replaced mAlScoresJSON with a new
					// list, while the old adapter still holds the previous one.
					mAdapterScores = new ScoreAdapter(LeaderboardView.this,
							mAlScoresJSON);
					setListAdapter(mAdapterScores);
				} else {
					// Display error message
					HashMap<String, String> params = new HashMap<String, String>();
					// Logs the failure, shows errorMessage in an OK dialog, resets the rank and
					// hides the list.
					params.put("State", "Server Failure");
					FlurryAgent.onEvent("Leaderboard Failure", params);

					AlertDialog alert = new AlertDialog.Builder(
							LeaderboardView.this)
							.setIcon(R.drawable.icon)
							.setTitle(R.string.app_name)
							.setMessage(errorMessage)
							.setPositiveButton("OK",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int whichButton) {
											dialog.dismiss();
										}
									}).create();
					alert.show();
					((TextView) findViewById(R.id.tv_rank)).setText("-");
					getListView().setVisibility(View.INVISIBLE);
				}

				// Dismissed on both paths, so the loading dialog never stays up after a fetch.
				if (mPrgDlgLoading != null && mPrgDlgLoading.isShowing()) {
					mPrgDlgLoading.dismiss();
				}
			} catch (Exception e) {
			}
		}
	};

	/**
	 * Converts dp to pixels and truncates; for example, 23 dp at density 1.5 gives 34.5, returned
	 * as 34.
	 */
	public int convertDensityPixel(int dip) {
		Resources r = getResources();
		return (int) (dip * r.getDisplayMetrics().density);
	}

	/**
	 * Shows the username editor prefilled with the stored name; its OK and Cancel buttons are
	 * routed to this activity's onClick.
	 */
	private void inflateUserNameDialog() {
		// get the Refernces of views
		AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
		LayoutInflater factory = (LayoutInflater) getApplicationContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View layout = factory.inflate(R.layout.username_dialog,
				(ViewGroup) findViewById(R.id.usernameDialog));

		// editText is shared with UserNameCheckThread and setUsernameInDialog, which read or
		// replace its text after a check.
		editText = (EditText) layout.findViewById(R.id.etUsername);
		editText.setText(Utils.getUserNameV5FromPrefs(this));
		editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
		Button okButton = (Button) layout.findViewById(R.id.ok);
		Button cancelbutton = (Button) layout.findViewById(R.id.cancel);

		builder1.setView(layout);
		alertDialog = builder1.create();
		// Touching outside the dialog closes it without saving.
		alertDialog.setCanceledOnTouchOutside(true);
		alertDialog.show();
		cancelbutton.setOnClickListener(this);
		okButton.setOnClickListener(this);
	}

	/**
	 * Handles only the username dialog's OK and Cancel buttons.
	 */
	public void onClick(View v) {
		if (v.getId() == R.id.ok) {
			// dismiss the keyboard
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			// Hides the keyboard before any follow-up dialog appears.
			imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);

			String username_ = editText.getText().toString().trim();

			// Rejects an empty trimmed name and any name containing ', ", &, ? or #; for example,
			// "Ace#1" is refused and the dialog stays open.
			if (username_.length() == 0 || username_.contains("'")
					|| username_.contains("\"") || username_.contains("&")
					|| username_.contains("?") || username_.contains("#")) {
				showDialog("Blank name and special characters not allowed. Please re-enter valid user name.");
			} else if (usernameSugg == null || usernameSugg.equals("")) { // empty
																	// string.
																	// So first
																	// time to
																	// check
																	// entered
																	// name
																	// against
																	// the
																	// server.
				if (!username_.equals(Utils
						.getUserNameV5FromPrefs((mContext)))) {
					// A changed name is checked on a background thread; the reply arrives through
					// userNameHandler and setUsernameInDialog.
					progressDialog = ProgressDialog.show(this,
							"Please wait...", "Checking username ...", true,
							true);
					UserNameCheckThread checkThread = new UserNameCheckThread();
					checkThread.start();
				} else {
					// donot query the server. Just user the existing username
					if (alertDialog != null && alertDialog.isShowing()) {
						// An unchanged name is kept without any server call.
						alertDialog.dismiss();
					}
				}

			} else { // not empty string. So it might me something else like the
						// suggestion recieved from the server.
				if (!username_.equalsIgnoreCase(usernameSugg)) {
					// The text differs from the last suggestion, so it needs a new check and must
					// not be saved by the block below.
					isUsernameUniq = false;
					progressDialog = ProgressDialog.show(this,
							"Please wait...", "Checking username ...", true,
							true);

					UserNameCheckThread checkThread = new UserNameCheckThread();
					checkThread.start();
				}
			}

			// True only after the server suggested a name and the text still matches that
			// suggestion, ignoring case; the name is then saved and an upload is requested.
			if (isUsernameUniq) {
				if (alertDialog != null && alertDialog.isShowing()) {
					alertDialog.dismiss();
				}

				Utils.saveUserNameV5ToPrefs(this, editText.getText().toString()
						.trim());
				// Marks that the stored scores should be uploaded under the new name; the same
				// call is made when the server accepts a name directly.
				Utils.updateShouldUploadFirst(mContext, true);
			}
		} else if (v.getId() == R.id.cancel) {
			// dismiss the keyboard
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);

			// Cancel closes the dialog without saving anything.
			alertDialog.dismiss();
		}
	}

	/**
	 * Sends the trimmed text to the uniqueness check when a network is available, and reports back
	 * with exactly one message either way, so the progress dialog is dismissed on both paths.
	 */
	public class UserNameCheckThread extends Thread {
		public void run() {
			if (Utils.isNetworkAvailable(mContext)) {
				usernameResponse = HttpUtils.checkUserNameUniqueness(editText
						.getText().toString().trim(), mContext);
				userNameHandler.sendMessage(userNameHandler
						.obtainMessage(USERNAME_RESPONSE));
			} else {
				userNameHandler.sendMessage(userNameHandler
						.obtainMessage(NO_INERNET));
			}
		}
	}

	/**
	 * Generic OK dialog used for validation errors and the no-connection case.
	 */
	public void showDialog(String message) {
		AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
		builder1.setMessage(message).setCancelable(true)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});

		AlertDialog alert = builder1.create();
		alert.setCanceledOnTouchOutside(true);
		alert.show();
	}

	/**
	 * A "suggestion" of "N" means the typed name is accepted: it is saved, an upload is flagged
	 * and the dialog closes. Any other value replaces the typed text and sets isUsernameUniq, so
	 * pressing OK again accepts it. An empty or null reply changes nothing and leaves the dialog
	 * open.
	 */
	protected void setUsernameInDialog() {
		if (usernameResponse != null && !usernameResponse.equals("")) {
			try {
				usernameSugg = new JSONObject(usernameResponse)
						.getString("suggestion");

				if (usernameSugg.equals("N")) {
					// save the entered username into the preferences
					Utils.saveUserNameV5ToPrefs(this, editText.getText()
							.toString().trim());
					Utils.updateShouldUploadFirst(mContext, true);

					if (alertDialog != null && alertDialog.isShowing()) {
						alertDialog.dismiss();
					}
				} else {
					editText.setText(usernameSugg);
					isUsernameUniq = true;
				}
			} catch (JSONException e) {
				// A malformed reply only prints the stack trace, and the dialog stays open.
				e.printStackTrace();
			}
		}
	}

	// ###### Heyzap Changes ############
	final private int STARTXTRASANIM = 0;
	final private int ENDEXTRASANIM = 1;
	final private int DESTROYEXTRASANIM = 2;

	/**
	 * STARTXTRASANIM shows the small ribbon or the share popup; XTRASPOPUPENDANIM removes a popup
	 * after its closing animation.
	 */
	private Handler mHandlerSplash = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case STARTXTRASANIM:
				setGetXtrasINFOPOPUP_smallTrigger();

				break;
			case XTRASPOPUPENDANIM:
				stopGetXtras();
				break;
			}
			super.handleMessage(msg);
		}
	};
	View adBannerView;

	/**
	 * Inflates with no parent, so the caller adds the view to the leaderboard_getxtras container
	 * itself.
	 */
	View add_WhichLayout_toGameLayout_EXTRAS(int layout_value) {
		LayoutInflater inflaterExternal = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View externalLayoutChilds = (View) inflaterExternal.inflate(
				layout_value, null);
		return externalLayoutChilds;
	}

	/**
	 * Empties the container first, so each popup below is child 0 when it is animated.
	 */
	private void setGetXtrasINFOPOPUP_smallTrigger() {
		((RelativeLayout) this.findViewById(R.id.leaderboard_getxtras))
				.removeAllViews();
		// There is a 50/50 split between the small ribbon popup and the share popup. The ValdeDex
		// variant is possible only on versions after Donut, for non-pro users with the
		// "valdedex_UI" preference set, and then only in one case out of four.
		if (random.nextInt(2) == 0) {
			// With the gate open, one draw in four shows the Xtras info ribbon and the other three
			// show the free-credits ribbon, so the free-credits ribbon appears in 3/8 of all
			// triggers; with the gate closed, the Xtras ribbon is always used.
			if (Utils.isOverDonut() && !Utils.getisPro(this)
					&& Utils.getBooleanfromPref(this, "valdedex_UI")) {
				// Records which kind of popup was chosen: 1 for a ribbon, 0 for the share popup.
				WhichdialogTrigger = 1;
				if (random.nextInt(4) == 0) {
					((RelativeLayout) this
							.findViewById(R.id.leaderboard_getxtras))
							.addView(add_WhichLayout_toGameLayout_EXTRAS(R.layout.leaderboardxtras_message1));
					findViewById(R.id.leaderboard_getxtras).setVisibility(
							View.VISIBLE);

					// Slides the ribbon in from 50 dp above its place over one second.
					Animation a = new TranslateAnimation(0, 0,
							-convertDensityPixel(50), 0);
					a.setDuration(1000);
					((RelativeLayout) this
							.findViewById(R.id.leaderboard_getxtras))
							.getChildAt(0).startAnimation(a);
					// Either text pair is picked at even odds; both lead to the same Xtras info
					// dialog.
					if (random.nextInt(2) == 0) {
						FontSetter.setFont(this, (TextView) this
								.findViewById(R.id.leaderboard_getxtras_text1),
								"fonts/BIGTOP__.TTF", "PLAY MORE");
						FontSetter.setFont(this, (TextView) this
								.findViewById(R.id.leaderboard_getxtras_text2),
								"fonts/BIGTOP__.TTF", "GET MORE");
					} else {
						FontSetter.setFont(this, (TextView) this
								.findViewById(R.id.leaderboard_getxtras_text1),
								"fonts/BIGTOP__.TTF", "PLAY SMART");
						FontSetter.setFont(this, (TextView) this
								.findViewById(R.id.leaderboard_getxtras_text2),
								"fonts/BIGTOP__.TTF", "EARN Xtra $s");
					}

					findViewById(R.id.leaderboard_getxtras_parent1)
							.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									// Clears the ribbon before the big dialog is added, so the
									// dialog becomes child 0.
									stopGetXtras();

									setGetXtrasINFOPOPUP_bigTrigger();

								}
							});

				} else {
					((RelativeLayout) this
							.findViewById(R.id.leaderboard_getxtras))
							.addView(add_WhichLayout_toGameLayout_EXTRAS(R.layout.leaderboardxtras_message1));
					findViewById(R.id.leaderboard_getxtras).setVisibility(
							View.VISIBLE);

					Animation a = new TranslateAnimation(0, 0,
							-convertDensityPixel(50), 0);
					a.setDuration(1000);
					((RelativeLayout) this
							.findViewById(R.id.leaderboard_getxtras))
							.getChildAt(0).startAnimation(a);
					FontSetter.setFont(this, (TextView) this
							.findViewById(R.id.leaderboard_getxtras_text1),
							"fonts/BIGTOP__.TTF", "EARN FREE");
					FontSetter.setFont(this, (TextView) this
							.findViewById(R.id.leaderboard_getxtras_text2),
							"fonts/BIGTOP__.TTF", "CREDITS");

					findViewById(R.id.leaderboard_getxtras_parent1)
							.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									stopGetXtras();
									// Logs the click before opening the publisher screen.
									parameterisedFlurry("Red Ribbon",
											"Earn Free Credits clicked",
											"LeaderBoard");
									fnValdeDexClicked();

								}
							});
				}

			} else {
				((RelativeLayout) this
						.findViewById(R.id.leaderboard_getxtras))
						.addView(add_WhichLayout_toGameLayout_EXTRAS(R.layout.leaderboardxtras_message1));
				findViewById(R.id.leaderboard_getxtras).setVisibility(
						View.VISIBLE);

				Animation a = new TranslateAnimation(0, 0,
						-convertDensityPixel(50), 0);
				a.setDuration(1000);
				((RelativeLayout) this
						.findViewById(R.id.leaderboard_getxtras)).getChildAt(0)
						.startAnimation(a);
				if (random.nextInt(2) == 0) {
					FontSetter.setFont(this,
							(TextView) this
									.findViewById(R.id.leaderboard_getxtras_text1),
							"fonts/BIGTOP__.TTF", "PLAY MORE");
					FontSetter.setFont(this,
							(TextView) this
									.findViewById(R.id.leaderboard_getxtras_text2),
							"fonts/BIGTOP__.TTF", "GET MORE");
				} else {
					FontSetter.setFont(this,
							(TextView) this
									.findViewById(R.id.leaderboard_getxtras_text1),
							"fonts/BIGTOP__.TTF", "PLAY SMART");
					FontSetter.setFont(this,
							(TextView) this
									.findViewById(R.id.leaderboard_getxtras_text2),
							"fonts/BIGTOP__.TTF", "EARN Xtra $s");
				}

				findViewById(R.id.leaderboard_getxtras_parent1)
						.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								stopGetXtras();

								setGetXtrasINFOPOPUP_bigTrigger();
							}
						});

			}

		} else {
			WhichdialogTrigger = 0;
			((RelativeLayout) this
					.findViewById(R.id.leaderboard_getxtras))
					.addView(add_WhichLayout_toGameLayout_EXTRAS(R.layout.leaderboardpopup_message2));
			findViewById(R.id.leaderboard_getxtras).setVisibility(View.VISIBLE);

			int rand = 0;
			// There are three variants on versions past Cupcake and two otherwise, so image2 is
			// never shown on older versions.
			if (Utils.isOverCupcake()) {
				rand = random.nextInt(3);
			} else {
				rand = random.nextInt(2);
			}
			if (rand == 0) {
				findViewById(R.id.leaderboard_getxtras_text3).setVisibility(
						View.VISIBLE);
				findViewById(R.id.leaderboard_getxtras_image1).setVisibility(
						View.GONE);
				findViewById(R.id.leaderboard_getxtras_image2).setVisibility(
						View.GONE);
			} else if (rand == 1) {
				findViewById(R.id.leaderboard_getxtras_text3).setVisibility(
						View.GONE);
				findViewById(R.id.leaderboard_getxtras_image1).setVisibility(
						View.VISIBLE);
				findViewById(R.id.leaderboard_getxtras_image2).setVisibility(
						View.GONE);
			} else {
				findViewById(R.id.leaderboard_getxtras_text3).setVisibility(
						View.GONE);
				findViewById(R.id.leaderboard_getxtras_image1).setVisibility(
						View.GONE);
				findViewById(R.id.leaderboard_getxtras_image2).setVisibility(
						View.VISIBLE);

			}

			// Grows the popup from zero to full size over one second.
			Animation a = new ScaleAnimation(0f, 1f, 0f, 1f, 0f, 1f);
			a.setDuration(1000);
			((RelativeLayout) this.findViewById(R.id.leaderboard_getxtras))
					.getChildAt(0).startAnimation(a);

			findViewById(R.id.leaderboard_getxtras_parent2).setOnClickListener(
					new View.OnClickListener() {
						public void onClick(View v) {
							// Removes the small popup and re-enables the buttons before the larger
							// share dialog disables them again.
							stopGetXtras();

							setGetheyzap_fbINFOPOPUP_bigTrigger();

						}
					});

		}

	}

	/**
	 * While the share dialog is open, all leaderboard buttons are disabled; stopGetXtras
	 * re-enables them once extrasPopupDestroyAnim finishes.
	 */
	private void setGetheyzap_fbINFOPOPUP_bigTrigger() {
		xtrasDisableButtons();
		findViewById(R.id.leaderboard_getxtras).setVisibility(View.VISIBLE);
		((RelativeLayout) this.findViewById(R.id.leaderboard_getxtras))
				.addView(add_WhichLayout_toGameLayout_EXTRAS(R.layout.fbhezapshare));

		// A fixed 250 x 170 dp box centred in the container.
		RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(
				convertDensityPixel(250), convertDensityPixel(170));
		layoutParams3.addRule(RelativeLayout.CENTER_IN_PARENT);
		layoutParams3.addRule(RelativeLayout.CENTER_IN_PARENT);
		((RelativeLayout) this.findViewById(R.id.leaderboard_getxtras))
				.getChildAt(0).setLayoutParams(layoutParams3);

		FontSetter.setFont(this, (TextView) this
				.findViewById(R.id.heyzap_fb_btndone),
				"fonts/BIGTOP__.TTF");
		FontSetter.setFont(this, (TextView) this
				.findViewById(R.id.heyzap_fb_txtshare),
				"fonts/BIGTOP__.TTF");

		// Slides in from 405 dp above, the same distance the closing animation uses.
		Animation a = new TranslateAnimation(0, 0, -convertDensityPixel(405), 0);
		a.setDuration(1000);

		((RelativeLayout) this.findViewById(R.id.leaderboard_getxtras))
				.getChildAt(0).startAnimation(a);

		findViewById(R.id.heyzap_fb_btndone)
				.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						extrasPopupDestroyAnim();

					}
				});
		findViewById(R.id.heyzap_fb_btnfb).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {

						fbSelfSharePressed();

					}
				});
		// The check-in button is shown and enabled only above Cupcake.
		if (Utils.isOverCupcake()) {

			findViewById(R.id.heyzap_fb_btnheyzap).setVisibility(View.VISIBLE);
			findViewById(R.id.heyzap_fb_btnheyzap).setEnabled(true);

		}

		else {

			findViewById(R.id.heyzap_fb_btnheyzap).setVisibility(View.GONE);
			findViewById(R.id.heyzap_fb_btnheyzap).setEnabled(false);

		}
		findViewById(R.id.heyzap_fb_btnheyzap).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {

						fnHeyzapClicked();

					}
				});

	}

	/**
	 * Start of the current visible session for play-time accounting; set in extrasOnResume.
	 */
	long oldertimeStamp;
	/**
	 * Set in onResume and read in onPause.
	 */
	long SystemMillisec;
	int WhichdialogTrigger;
	String configFile;
	/**
	 * The single source for every random popup choice in this class.
	 */
	Random random = new Random();
	private boolean isfbShareFriendsON = true;

	/**
	 * Adds the whole seconds since the last resume to the stored play time, then clears any popup;
	 * for example, 125,700 ms on screen adds 125.
	 */
	private void extrasOnPause() {
		Utils.saveTimePlayed(
				this,
				Utils.getTimePlayed(this)
						+ ((System.currentTimeMillis() - oldertimeStamp) / 1000));
		stopGetXtras();
	}

	private void extrasOnResume() {
		oldertimeStamp = System.currentTimeMillis();
		startGetXtras();
	}

	/**
	 * The popup appears five seconds after resume unless stopGetXtras removes the message first.
	 */
	private void startGetXtras() {
		Message msg1 = new Message();
		msg1.what = STARTXTRASANIM;
		mHandlerSplash.sendMessageDelayed(msg1, 5000);
	}

	private void prestopGetXtras() {

	}

	/**
	 * Cancels a pending ribbon, removes any popup views, hides the container and re-enables the
	 * buttons; it works whether or not a popup is showing.
	 */
	private void stopGetXtras() {
		if (mHandlerSplash.hasMessages(STARTXTRASANIM)) {
			mHandlerSplash.removeMessages(STARTXTRASANIM);
		}
		((RelativeLayout) this.findViewById(R.id.leaderboard_getxtras))
				.removeAllViews();
		findViewById(R.id.leaderboard_getxtras).setVisibility(View.GONE);

		xtrasEnableButtons();
	}

	/**
	 * Called when a big dialog opens, so the list controls cannot start fetches or dialogs
	 * underneath it.
	 */
	void xtrasDisableButtons() {
		mBtnWorld.setEnabled(false);
		mBtnLocal.setEnabled(false);
		mBtnDurationDaily.setEnabled(false);
		mBtnDurationWeekly.setEnabled(false);
		mBtnDurationMonthly.setEnabled(false);
		mBtnDurationAllTime.setEnabled(false);
		mBtnUsername.setEnabled(false);
		mBtnDone.setEnabled(false);
	}

	/**
	 * Undoes xtrasDisableButtons; stopGetXtras calls it on every popup removal.
	 */
	void xtrasEnableButtons() {
		mBtnWorld.setEnabled(true);
		mBtnLocal.setEnabled(true);
		mBtnDurationDaily.setEnabled(true);
		mBtnDurationWeekly.setEnabled(true);
		mBtnDurationMonthly.setEnabled(true);
		mBtnDurationAllTime.setEnabled(true);
		mBtnUsername.setEnabled(true);
		mBtnDone.setEnabled(true);
	}

	SharedPreferences.Editor sharedPrefsEditor_Xtras;
	SharedPreferences sharedPrefs_Xtras;

	/**
	 * Message code that mHandlerSplash handles to remove a popup after its closing slide.
	 */
	private static final int XTRASPOPUPENDANIM = 3;

	private int xtrasMinutes;
	private int spinCountBonusAmount;
	private int threedaysbonusamount;
	private int xtrasWeekBonusAmount;

	/**
	 * Full Xtras info dialog showing the bonus amounts from preferences; it disables the buttons
	 * and is closed through the ribbon image or the back key.
	 */
	private void setGetXtrasINFOPOPUP_bigTrigger() {
		xtrasDisableButtons();
		parameterisedFlurry("Get Xtras", "Info Dialog Displayed", "LeaderBoard");
		findViewById(R.id.leaderboard_getxtras).setVisibility(View.VISIBLE);
		((RelativeLayout) this.findViewById(R.id.leaderboard_getxtras))
				.addView(add_WhichLayout_toGameLayout_EXTRAS(R.layout.getxtraslayout));

		((RelativeLayout) this.findViewById(R.id.leaderboard_getxtras))
				.getChildAt(0).getLayoutParams().height = convertDensityPixel(405);

		FontSetter.setFont(this, (TextView) this.findViewById(R.id.xtrastitle),
				"fonts/BIGTOP__.TTF");

		FontSetter.setFont(this, (TextView) this.findViewById(R.id.secondtitle),
				"fonts/BIGTOP__.TTF");

		FontSetter.setFontBOLD(this, (TextView) this
				.findViewById(R.id.bonuslayout_1weektext), "fonts/tahoma.ttf",
				"Play every day* get $" + xtrasWeekBonusAmount
						+ " Every Sunday");

		FontSetter.setFontBOLD(this, (TextView) this
				.findViewById(R.id.bonuslayout_3daystext), "fonts/tahoma.ttf",
				"Play 3 days in a row* $" + threedaysbonusamount + " free credits!");

		FontSetter.setFontBOLD(this, (TextView) this
				.findViewById(R.id.bonuslayout_500spinstext),
				"fonts/tahoma.ttf", "Get $" + spinCountBonusAmount
						+ " every " + spinCountBonus + " Spins!");

		FontSetter.setFontBOLD(this, (TextView) this
				.findViewById(R.id.btn_fbtext), "fonts/tahoma.ttf");
		if (!isfbShareFriendsON) {
			findViewById(R.id.btn_fbtext).setVisibility(View.INVISIBLE);
		}
		FontSetter.setFontBOLD(this, (TextView) this
				.findViewById(R.id.btn_liketext), "fonts/tahoma.ttf");

		// Spins left until the next spin bonus; % binds before -, so 1230 spins with a bonus every
		// 500 gives 500 - 230 = 270.
		FontSetter.setFontBOLD(this, (TextView) this
				.findViewById(R.id.bonuslayout_500spinsstatustext1),
				"fonts/tahoma.ttf",
				""
						+ (spinCountBonus - sharedPrefs_Xtras.getInt("spinCounter", 0) % spinCountBonus));

		FontSetter.setFontBOLD(this, (TextView) this
				.findViewById(R.id.bonuslayout_500spinsstatustext2),
				"fonts/tahoma.ttf");

		FontSetter.setFont(this,
				(TextView) this.findViewById(R.id.text10min),
				"fonts/tahoma.ttf", "*Minimum play " + xtrasMinutes
						+ " min each day");

		// Slides the 405 dp dialog down from fully above its place over one second.
		Animation a = new TranslateAnimation(0, 0, -convertDensityPixel(405), 0);
		a.setDuration(1000);
		((RelativeLayout) this.findViewById(R.id.leaderboard_getxtras))
				.getChildAt(0).startAnimation(a);

		findViewById(R.id.btn_fb).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {
						fbFriendSharePressed();
					}
				});
		findViewById(R.id.btn_like).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {
						fblikePressed();
					}
				});
		findViewById(R.id.ribbonbuttonimage).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {
						extrasPopupDestroyAnim();
					}
				});
		// Fills the three-day and weekday progress dots from preferences.
		settingAllBatchesStatus();
	}

	/**
	 * Logs one analytics event with a single key-value parameter.
	 */
	void parameterisedFlurry(String event, String parametertitle,
			String parametervalue) {
		HashMap<String, String> Parameters = new HashMap<String, String>();
		Parameters.put(parametertitle, parametervalue);
		FlurryAgent.onEvent(event, Parameters);
	}

	void fblikePressed() {
		parameterisedFlurry("Get Xtras", "FB Like Clicked", "LeaderBoard");
		// Credits are granted only while the "FBLIKECOUNTER" preference is below 1, so at most
		// once; the browser opens every time.
		if (Utils.getIntfromPref(this, "FBLIKECOUNTER") < 1) {
			Utils.saveInttoPref(this, "FBLIKECOUNTER",
					Utils.getIntfromPref(this, "FBLIKECOUNTER") + 1);
			withouttrictricIncrement(4000);
			CharSequence text = "$1000 added to your credits";
			int duration = Toast.LENGTH_LONG;
			Toast toast = Toast.makeText(getApplicationContext(), text,
					duration);
			toast.show();
		}
		String url = "http://m.facebook.com/?w2m&_rdr#!/ExampleGamesPage?refid=0";
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(url));
		startActivity(i);

	}

	/**
	 * With friend sharing off, opens the self share screen with isFromShop false; otherwise opens
	 * the friends share screen.
	 */
	void fbFriendSharePressed() {
		parameterisedFlurry("Get Xtras", "FB Share Clicked", "LeaderBoard");
		if (!isfbShareFriendsON) {
			Intent myIntent = new Intent(LeaderboardView.this,
					ShareOnFacebook.class);
			myIntent.putExtra("isFromShop", false);
			startActivity(myIntent);

		} else {

			Intent myIntent = new Intent(LeaderboardView.this,
					ShareToFacebookFriends.class);
			startActivity(myIntent);

		}
	}

	/**
	 * Used by the share popup; it always opens the self share screen, whatever isfbShareFriendsON
	 * holds.
	 */
	void fbSelfSharePressed() {
		parameterisedFlurry("Get Xtras", "FB Share Clicked", "LeaderBoard");
		Intent myIntent = new Intent(LeaderboardView.this,
				ShareOnFacebook.class);
		myIntent.putExtra("isFromShop", false);
		startActivity(myIntent);

	}

	/**
	 * Adds Amount to the stored credits and to the daily, weekly and monthly scores; for example,
	 * adding 4,000 turns 12,000 credits and a daily score of 3,000 into 16,000 and 7,000. The
	 * activity's own credits and score fields are not changed.
	 */
	void withouttrictricIncrement(int Amount) {
		int localcredits = Utils.getCreditsValueFromPref(this);
		localcredits = localcredits + Amount;

		long nDailyScore = Utils.getDailyScore(this);
		long nWeeklyScore = Utils.getWeeklyScore(this);
		long nMonthlyScore = Utils.getMonthlyScore(this);

		nDailyScore = nDailyScore + Amount;
		nWeeklyScore = nWeeklyScore + Amount;
		nMonthlyScore = nMonthlyScore + Amount;

		Utils.saveCreditsInPrefs(localcredits, this);
		Utils.saveDailyScore(this, nDailyScore);
		Utils.saveWeeklyScore(this, nWeeklyScore);
		Utils.saveMonthlyScore(this, nMonthlyScore);
	}

	/**
	 * Resets all three-day dots to empty, then fills them by dayCounting3 mod 3: a non-zero
	 * multiple of 3 fills all three, remainder 1 fills one and remainder 2 fills two. For example,
	 * 7 fills one dot and 0 fills none.
	 */
	private void settingAllBatchesStatus() {
		findViewById(R.id.bonuslayout_3daysstatus1).setBackgroundResource(
				R.drawable.unfilled_dot);
		findViewById(R.id.bonuslayout_3daysstatus2).setBackgroundResource(
				R.drawable.unfilled_dot);
		findViewById(R.id.bonuslayout_3daysstatus3).setBackgroundResource(
				R.drawable.unfilled_dot);
		if ((sharedPrefs_Xtras.getInt("dayCounting3", 0) % 3) == 0
				&& sharedPrefs_Xtras.getInt("dayCounting3", 0) != 0) {
			findViewById(R.id.bonuslayout_3daysstatus1).setBackgroundResource(
					R.drawable.filled_dot);
			findViewById(R.id.bonuslayout_3daysstatus2).setBackgroundResource(
					R.drawable.filled_dot);
			findViewById(R.id.bonuslayout_3daysstatus3).setBackgroundResource(
					R.drawable.filled_dot);
		} else if ((sharedPrefs_Xtras.getInt("dayCounting3", 0) % 3) == 1) {
			findViewById(R.id.bonuslayout_3daysstatus1).setBackgroundResource(
					R.drawable.filled_dot);
		} else if ((sharedPrefs_Xtras.getInt("dayCounting3", 0) % 3) == 2) {
			findViewById(R.id.bonuslayout_3daysstatus1).setBackgroundResource(
					R.drawable.filled_dot);

			findViewById(R.id.bonuslayout_3daysstatus2).setBackgroundResource(
					R.drawable.filled_dot);
		}
		// Six weekday dots, Monday to Saturday, each drawn from a stored state: pending as empty,
		// green as filled and red as invalid; any other value leaves the previous background.
		int[] array = getweekdotsStates();
		int arrayViews[] = { R.id.bonuslayout_1weekstatus1,
				R.id.bonuslayout_1weekstatus2, R.id.bonuslayout_1weekstatus3,
				R.id.bonuslayout_1weekstatus4, R.id.bonuslayout_1weekstatus5,
				R.id.bonuslayout_1weekstatus6 };
		for (int i = 0; i <= arrayViews.length - 1; i++) {
			if (array[i] == Constant_WEEKdOT_pending) {
				findViewById(arrayViews[i]).setBackgroundResource(
						R.drawable.unfilled_dot);
			} else if (array[i] == Constant_WEEKdOT_GREEN)// green
			{
				findViewById(arrayViews[i]).setBackgroundResource(
						R.drawable.filled_dot);

			} else if (array[i] == Constant_WEEKdOT_RED)// red
			{
				findViewById(arrayViews[i]).setBackgroundResource(
						R.drawable.invalid_dot);
			}
		}
	}

	/**
	 * Slides the popup 405 dp up over one second and schedules its removal after that same second,
	 * so the views stay until the animation ends.
	 */
	private void extrasPopupDestroyAnim() {
		Animation a = new TranslateAnimation(0, 0, 0, -convertDensityPixel(405));
		a.setDuration(1000);
		// Skipped when the container is already empty; the removal message is sent either way.
		if (((RelativeLayout) this.findViewById(R.id.leaderboard_getxtras))
				.getChildCount() != 0) {
			((RelativeLayout) this.findViewById(R.id.leaderboard_getxtras))
					.getChildAt(0).startAnimation(a);
		}

		Message msg1 = new Message();
		msg1.what = XTRASPOPUPENDANIM;
		mHandlerSplash.sendMessageDelayed(msg1, 1000);
	}

	/**
	 * Stored weekday dot states, as read by getweekdotsStates.
	 */
	private final int Constant_WEEKdOT_pending = 0;
	private final int Constant_WEEKdOT_RED = 1;
	private final int Constant_WEEKdOT_GREEN = 2;

	/**
	 * Missing keys read as 0, the pending state.
	 */
	int[] getweekdotsStates() {
		int[] arraystates = new int[6];
		arraystates[0] = sharedPrefs_Xtras.getInt("Mondaydot", 0);
		arraystates[1] = sharedPrefs_Xtras.getInt("Tuesdaydot", 0);
		arraystates[2] = sharedPrefs_Xtras.getInt("Wednesdaydot", 0);
		arraystates[3] = sharedPrefs_Xtras.getInt("Thusdaydot", 0);
		arraystates[4] = sharedPrefs_Xtras.getInt("Fridaydot", 0);
		arraystates[5] = sharedPrefs_Xtras.getInt("Saturdaydot", 0);
		return arraystates;
	}

	private int spinCountBonus = 500;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back with a popup visible starts the closing animation and is not passed to the
		// superclass, so the activity stays open.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (findViewById(R.id.leaderboard_getxtras).getVisibility() == View.VISIBLE) {
				extrasPopupDestroyAnim();
				return false;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Posts a check-in with a download message that differs for paid and free builds; any failure
	 * is ignored.
	 */
	public void fnHeyzapClicked() {
		FlurryAgent.onEvent("LeaderBoard Heyzap button clicked", null);
		try {
			if (Utils.getisPro(this)) {
				HeyzapLib
						.checkin(this,
								"Download Slot Machine from Android Market: https://market.android.com/details?id=com.zenrarel.SlotMachine.paid");
			} else {
				HeyzapLib
						.checkin(this,
								"Download Slot Machine from Android Market: https://market.android.com/details?id=com.zenrarel.SlotMachine");
			}
		} catch (Exception ex) {

		}
	}

	// #########valdedex ##################
	private final int Constant_FLAUNT = 0;
	private final int Constant_BAR = 1;
	private final int Constant_BAR_TYPEEXTRAS = 0;
	private final int Constant_BAR_VALDEDEX = 1;

	/**
	 * Opens the publisher screen from the library's Publisher class.
	 */
	public void fnValdeDexClicked() {
		Intent publisherViewIntent = new Intent(getApplicationContext(),
				Publisher.class);
		startActivity(publisherViewIntent);
	}

}
