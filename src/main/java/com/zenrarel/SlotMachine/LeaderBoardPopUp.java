/*
 * Hosts the pop-up where the player picks the casino-credits or rich-list leaderboard. Before the
 * LeaderboardView screen opens, it makes sure there is a server username, a country code and, when
 * needed, uploaded scores. Touch listeners and dialog buttons run on the UI thread and start
 * worker threads for the network calls. Those threads leave results in fields such as
 * usernameResponse, scoreUploadResponse and the static cc, then post a code to userNameHandler.
 * The handler reads the result and picks the next step, which ends either in showLeaderBoard or in
 * a dialog. Each path that reaches showLeaderBoard finishes this activity.
 */
package com.zenrarel.SlotMachine;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrarel.utils.HttpUtils;
import com.zenrarel.utils.Utils;
import com.flurry.android.FlurryAgent;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * @description this activity is used show Leaderboard PopUp dialog. 
 * For choosing Casino: Credits or Rich List 
 * 
 *
 */
public class LeaderBoardPopUp extends Activity implements View.OnClickListener{
	
	/**
	 * Message codes that the worker threads post to userNameHandler. Each value is matched in
	 * handleMessage, and onStop and onKeyDown remove the queued ones by the same values.
	 */
	private static final int NO_INERNET = 20;
	private static final int USERNAME_RESPONSE = 21;
	private static final int NO_INERNET_CC = 22;
	private static final int FETCH_CC_SUCCESS = 23;
	private static final int USE_PERSISTED_CC = 24;
	private static final int NO_INETRNET_SCORES_UPLOAD = 25;
	private static final int SCORES_UPLOAD_SUCCESS = 26;
	private static final int SCORES_UPLOAD_FAILS = 27;
	private static final int SCORES_OVERRIDE = 28;

	
	/**
	 * Static, so every instance shares it, and FetchCountryCodeThread writes it from a background
	 * thread. null or "xx" means no usable code yet, and each open path then starts a fetch before
	 * anything else.
	 */
	public static String cc = null;
	/**
	 * Copied from the launching intent and handed on unchanged to LeaderboardView.
	 */
	private boolean isfbShareFriendsON = true;
	private RelativeLayout casinoLayout = null;
	private RelativeLayout richlistLayout = null;
	private TextView casinoHeader = null;
	private TextView richListHeader = null;
	private TextView titleText = null;
	private LinearLayout adLayout = null;
	private EditText editText = null;
	private AlertDialog alertDialog = null;
	/**
	 * Raw JSON from the uniqueness check, written by UserNameCheckThread and parsed on the UI
	 * thread once USERNAME_RESPONSE arrives.
	 */
	private String usernameResponse = null;
	private Handler userNameHandler = null;
	private ProgressDialog progressDialog = null;
	/**
	 * Name the server last suggested. Null or empty means no check has returned a suggestion yet,
	 * so OK always starts a new check.
	 */
	private String usernameSugg = null;
	/**
	 * Set true only when a suggestion has been put in the text box. It lets the next OK accept
	 * that exact name without another server round trip.
	 */
	private boolean isUsernameUniq = false;
	/**
	 * Body of the last score upload: "Successful", or JSON that doOverRide reads when it holds
	 * is_override_scores.
	 */
	private String scoreUploadResponse = null;
	/**
	 * Set to "credits" or "richlist" by the touched row and passed to LeaderboardView to choose
	 * the board.
	 */
	private String leaderBoardType = null;
	/**
	 * Created but not started, so the first isAlive() check is false and a fresh thread replaces
	 * it. After onStop or Back it may be null, so every starter checks for null first.
	 */
	private FetchCountryCodeThread countryCodeThread = new FetchCountryCodeThread();
	private int credits;
	private int cash;
	private long dailyScore;
	private long weeklyScore;
	private long monthlyScore;
	private int nMonth;
	private int superspinner;
	private int freespin;
	private int jackpot;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.leaderboard_popup);

		// These extras are only carried through to the score upload and to LeaderboardView. This
		// activity changes none of them.
		Bundle bundle = getIntent().getExtras();
		credits = bundle.getInt("credits");
		cash = bundle.getInt("cash");
		dailyScore = bundle.getLong("nDailyScore");
		weeklyScore = bundle.getLong("nWeeklyScore");
		monthlyScore = bundle.getLong("nMonthlyScore");
		nMonth = bundle.getInt("nMonth");
		
		superspinner = bundle.getInt("superspinner");
		freespin = bundle.getInt("freespin");
		jackpot = bundle.getInt("jackpot");

		Utils.isOneWeekOld(LeaderBoardPopUp.this);
		
		// Loads the stored code up front, so a player who already has one skips the fetch thread.
		cc = Utils.getCountryCode(LeaderBoardPopUp.this);
		
		casinoLayout = (RelativeLayout)findViewById(R.id.casinolayout);
		richlistLayout = (RelativeLayout)findViewById(R.id.richlistLayout);
		casinoHeader = (TextView)findViewById(R.id.casinocreditstitle);
		richListHeader = (TextView)findViewById(R.id.richlisttitle);
		titleText = (TextView)findViewById(R.id.leaderboardheader);
		adLayout = (LinearLayout)findViewById(R.id.ad_layout);
		
		Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/BIGTOP__.TTF");
		Typeface tf1 = Typeface.createFromAsset(getAssets(), "fonts/Century_Gothic.ttf");
		casinoHeader.setTypeface(tf);
		richListHeader.setTypeface(tf);
		titleText.setTypeface(tf1);
		
		// Lets the rows take focus on touch, so they can be chosen without a keyboard.
		casinoLayout.setFocusableInTouchMode(true);
		richlistLayout.setFocusableInTouchMode(true);
		
		// Both row listeners follow the same pattern. ACTION_DOWN greys the row, records the board
		// type, logs an analytics event and starts the flow. ACTION_UP restores white. Returning
		// true takes the whole gesture, so the row still gets the matching ACTION_UP.
		casinoLayout.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_DOWN)
				{
					casinoLayout.setBackgroundColor(Color.GRAY);
					leaderBoardType = "credits";
					HashMap<String, String> arg = new HashMap<String, String>();
					arg.put("LeaderBoardType", "Casino Credits");			 			
					FlurryAgent.onEvent("Leader Board Popup - Item Clicked", arg);
					// Network is checked here so the user gets a dialog at once instead of waiting
					// on a thread.
					if(Utils.isNetworkAvailable(LeaderBoardPopUp.this))
					{
						// Only the V5 username counts. Without it the player must choose one
						// first, and the username flow then continues to the country code and
						// upload steps.
						if(Utils.getUserNameV5FromPrefs(LeaderBoardPopUp.this) ==  null)
						{
							inflateUserNameDialog();
						}
						else
						{
							openCreditsLeaderBoard();
						}

					}
					else
					{
						// The OK button of this dialog still opens the leaderboard, so an offline
						// player can reach it.
						showConnectivityDialog("No internet connection available.");
					}

				}
				else if(event.getAction() == MotionEvent.ACTION_UP)
				{
					casinoLayout.setBackgroundColor(Color.WHITE);
				}
				return true;
			}
		});
		
		richlistLayout.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_DOWN)
				{
					richlistLayout.setBackgroundColor(Color.GRAY);
					leaderBoardType = "richlist";
					HashMap<String, String> arg = new HashMap<String, String>();
					arg.put("LeaderBoardType", "Rich List");			 			
					FlurryAgent.onEvent("Leader Board Popup - Item Clicked", arg);
					if(Utils.isNetworkAvailable(LeaderBoardPopUp.this))
					{
						if(Utils.getUserNameV5FromPrefs(LeaderBoardPopUp.this) ==  null)
						{
							inflateUserNameDialog();
						}
						else
						{
							openRichListLeaderBoard();
						}
					}
					else
					{
						showConnectivityDialog("No internet connection available.");
					}
				}
				else if(event.getAction() == MotionEvent.ACTION_UP)
				{
					richlistLayout.setBackgroundColor(Color.WHITE);
				}
				return true;
			}
		});
		
		// Created on the UI thread in onCreate, so it takes the looper of that thread.
		// handleMessage therefore runs on the UI thread and can show dialogs for the worker
		// threads.
		userNameHandler = new Handler(){
			public void handleMessage(Message msg){
				try
				{
					// Drops late results once the activity is closing, so no dialog is shown
					// against a finishing window.
					if(!isFinishing())
					{
						if(msg.what == NO_INERNET)
						{
							if(progressDialog != null && progressDialog.isShowing())
								progressDialog.dismiss();
							showConnectivityDialog("No internet connection available.");	
						}
						else if(msg.what == USERNAME_RESPONSE)
						{
							if(progressDialog != null && progressDialog.isShowing())
								progressDialog.dismiss();
							setUsernameInDialog();	
						}
						else if(msg.what == NO_INERNET_CC)
						{
							// Only logs. The thread has saved "xx", so the next tap on a row tries
							// the fetch again.
							Log.d("Leaderboard", "No internet while fething country code...");
						}
						else if(msg.what == USE_PERSISTED_CC)
						{
							// The persisted-code path and the fetched-code path end the same way:
							// upload first if the flag says so, otherwise go straight to the
							// leaderboard.
							if(Utils.shouldUploadFirst(LeaderBoardPopUp.this))
							{
								progressDialog = ProgressDialog.show(LeaderBoardPopUp.this, "Please wait...", "Uploading Scores ...", true,true);
								SubmitScoresThread scoresThread = new SubmitScoresThread();
								scoresThread.start();
							}
							else
							{
								showLeaderBoard();
							}
						}
						else if(msg.what == FETCH_CC_SUCCESS)
						{
							if(Utils.shouldUploadFirst(LeaderBoardPopUp.this))
							{
								progressDialog = ProgressDialog.show(LeaderBoardPopUp.this, "Please wait...", "Uploading Scores ...", true,true);
								SubmitScoresThread scoresThread = new SubmitScoresThread();
								scoresThread.start();
							}
							else
							{
								showLeaderBoard();
							}
						}
						else if(msg.what ==SCORES_UPLOAD_FAILS)
						{
							// Not cancelable, so the user must press OK, and OK goes on to the
							// leaderboard even though the upload failed.
							AlertDialog alert = new AlertDialog.Builder(LeaderBoardPopUp.this)
							.setIcon(R.drawable.alert_dialog_icon)
							.setTitle(Utils.getisPro(LeaderBoardPopUp.this)==true ? R.string.app_name_paid : R.string.app_name)
							.setMessage("Scores could not be uploaded")
							.setPositiveButton(R.string.alert_dialog_ok, new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int whichButton) {
									/*
									 * scores upload failed, show leaderboard anyway
									 */
									showLeaderBoard();
									
								}
							}).create();
							alert.setCancelable(false);
							alert.show();
						}
						else if(msg.what ==SCORES_UPLOAD_SUCCESS)
						{
							showLeaderBoard();
						}
						else if(msg.what ==SCORES_OVERRIDE )
						{
							// The server reported stored scores for this user, and doOverRide
							// decides whether to restore them.
							doOverRide();
						}
					}
				}
				catch (Exception e) {
				}


			}
		};
		
		isfbShareFriendsON = getIntent().getExtras().getBoolean("isfbShareFriendsON");
	}
	
	/**
	 * Maps one nibble to a lowercase hex digit: 0 to 9 give '0' to '9', and 10 to 15 give 'a' to
	 * 'f'. For example, 11 becomes 'b'.
	 */
	public static char getChar(int x) {
        if (x < 10)
            return (char) (x + '0');
        return (char) (x - 10 + 'a');
    }
	/**
	 * Returns the MD5 of the string's default-charset bytes as 32 lowercase hex characters.
	 * Returns "" if the platform has no MD5.
	 */
	public static String md5(String md5){
		try{
			MessageDigest digest = java.security.MessageDigest.getInstance(
					"MD5");
			digest.update(md5.getBytes());
			byte[] messageDigest = digest.digest();

			StringBuffer hexString = new StringBuffer();
			for (int i = 0; i < messageDigest.length; i++) {
				// Masking first turns the signed byte into a positive int. For example, byte 0xA3
				// gives (0xA3 & 0xf0) >> 4 = 10 → 'a', then 0x03 → '3', so it writes "a3".
				hexString.append(getChar((messageDigest[i]& 0xf0) >>4));
		        hexString.append(getChar(messageDigest[i] & 0x0f));
			}
			return hexString.toString();
		}catch(NoSuchAlgorithmException e){
			e.printStackTrace();
		}
		return "";
	}
	protected void doOverRide() 
	{

		try
		{
			// Any missing field or parse error goes to the catch below, which opens the
			// leaderboard without offering recovery.
			JSONObject json = new JSONObject(scoreUploadResponse);
			final String user = json.getString("user");
			final String daily = json.getString("daily");
			final String weekly = json.getString("weekly");
			final String monthly = json.getString("monthly");
			final String alltime = json.getString("alltime");
			final String networth = json.getString("networth");
			final String cashinhand = json.getString("cashinhand");
			final String purchasevalue = json.getString("purchasevalue");

			final String key = json.getString("key");
			
			// Builds a 16-character salt. For each i from 0 to 15, the character at index
			// tk.length() % (i+5) is appended, so the positions depend only on the key's length.
			String tk ="YOUR_SCORE_VERIFICATION_KEY";
			String str="";
			for(int i=0;i<16;i++)
			{
				int j=tk.length()%(i+5);
				str+=tk.charAt(j);
			}
			// The server's key must equal the MD5 of the seven score fields joined in this exact
			// order with the salt. Reordering them, or changing their text form, makes every check
			// fail.
			String clkey = md5(daily+weekly+monthly+alltime+networth+cashinhand+purchasevalue+str);
			// When the check fails, the offer is skipped and the leaderboard opens with the local
			// scores.
			if(key.equals(clkey))	
			{
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setIcon(Utils.getisPro(this)==true ? R.drawable.icon_paid : R.drawable.icon)
				.setTitle(Utils.getisPro(this)==true ? "Slot Machine Pro" : "Slot Machine")
				.setMessage("We detected that you have a networth of $"+ networth +" on our servers for the username "+ user +".\n\nDo you want to recover this score?")
				.setCancelable(false)
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {

						// Restoring writes the server's username and every score field into
						// preferences. The numeric strings are parsed here, so a non-numeric value
						// would throw inside this click handler.
						Utils.saveUserNameV5ToPrefs(LeaderBoardPopUp.this,user);
						Utils.saveDailyScore(LeaderBoardPopUp.this, Long.valueOf(daily));
						Utils.saveWeeklyScore(LeaderBoardPopUp.this, Long.valueOf(weekly));
						Utils.saveMonthlyScore(LeaderBoardPopUp.this, Long.valueOf(monthly));
						Utils.saveCreditsInPrefs(Integer.valueOf(alltime),LeaderBoardPopUp.this);
						Utils.saveCashInHandValue(Integer.valueOf(cashinhand),LeaderBoardPopUp.this);
						Utils.savePurchases(Integer.parseInt(purchasevalue),LeaderBoardPopUp.this);
						AlertDialog alert = new AlertDialog.Builder(LeaderBoardPopUp.this)
						.setIcon(Utils.getisPro(LeaderBoardPopUp.this)==true ? R.drawable.icon_paid : R.drawable.icon)
						.setCancelable(false)
						.setTitle(Utils.getisPro(LeaderBoardPopUp.this)==true ? R.string.app_name_paid : R.string.app_name)
						.setMessage("Your scores have been successfully recovered.")
						.setPositiveButton(R.string.alert_dialog_ok, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {
								/*
								 * override your score completely and do not upload scores
								 */
								showLeaderBoard();
							}
						}).create();
						alert.show();
					}
				})
				.setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// Declining sends the local scores again with the override flag set, and
						// the result comes back through the handler as before.
						progressDialog = ProgressDialog.show(LeaderBoardPopUp.this, "Please wait...", "Uploading Scores ...", true,true);
						SubmitScoresThread submitScoresThread = new SubmitScoresThread();
						submitScoresThread.setIsOverride(true);
						submitScoresThread.start();
					}

				});
				AlertDialog alertDialog = builder.create();
				alertDialog.show();
			}
			else
			{
				// Mismatched key: the recovery offer is not shown.
				showLeaderBoard();
			}
		}
		catch (Exception e) 
		{
			// Bad or incomplete JSON also falls through to the leaderboard, so this path always
			// leaves the pop-up.
			showLeaderBoard();
		}
		
	}

	protected void showLeaderBoard() {
		
		if( progressDialog != null && progressDialog.isShowing())
		{
			try
			{
				progressDialog.dismiss();
			}
			catch (Exception e) {
			}
		}
		
		// Extras are matched by exact key string, so the spellings here, including
		// "leaderboradtype", must stay the same as the ones the receiving screen reads.
		Intent promoScreen = new Intent(LeaderBoardPopUp.this,LeaderboardView.class);
		promoScreen.putExtra("isfbShareFriendsON", isfbShareFriendsON);
		promoScreen.putExtra("username", Utils.getUserNameV5FromPrefs(LeaderBoardPopUp.this));
		// Net worth is recomputed from stored values at launch time and cut down to int.
		promoScreen.putExtra("networth", (int)(Utils.calculateNetworth(LeaderBoardPopUp.this)));
		promoScreen.putExtra("cc", cc);
		promoScreen.putExtra("credits", credits);
		promoScreen.putExtra("cash", cash);
		promoScreen.putExtra("nDailyScore", dailyScore);
		promoScreen.putExtra("nWeeklyScore", weeklyScore);
		promoScreen.putExtra("nMonthlyScore", monthlyScore);
		promoScreen.putExtra("leaderboradtype", leaderBoardType);
		promoScreen.putExtra("nMonth", nMonth);
		promoScreen.putExtra("superspinner", superspinner);
		promoScreen.putExtra("freespin", freespin);
		promoScreen.putExtra("jackpot", jackpot);
		startActivity(promoScreen);
		// Closing here means Back from the leaderboard does not return to this pop-up.
		finish();
	}
	
	protected void setUsernameInDialog() {
		
		// A null or empty response leaves the dialog open with nothing changed.
		if(usernameResponse != null && !usernameResponse.equals(""))
		{
			JSONObject jsonObject = null;
			
			try {
				jsonObject = new JSONObject(usernameResponse);
				usernameSugg = jsonObject.getString("suggestion");
				// "N" means no suggestion, so the typed name is accepted. It is saved as the V5
				// username, and the flow moves on to the country code.
				if(usernameSugg.equals("N"))
				{
					Utils.saveUserNameV5ToPrefs(LeaderBoardPopUp.this,editText.getText().toString().trim());
					if(alertDialog != null && alertDialog.isShowing())
					{
						alertDialog.dismiss();
					}
					// Only a missing or "xx" code needs a network fetch. A live fetch thread is
					// not duplicated.
					if(cc == null || cc.equals("xx"))//if persisted cc is xx then try fetching
					{
						/**
						 * country code not found or xx so start the fetch thread
						 */
						if(countryCodeThread == null || !countryCodeThread.isAlive())
						{
							countryCodeThread = new FetchCountryCodeThread();
							countryCodeThread.start();
						}
					}
					else
					{
						// Reloads the stored code and posts USE_PERSISTED_CC instead of calling
						// the next step directly, so it runs after this handler call returns.
						cc = Utils.getCountryCode(LeaderBoardPopUp.this);
						userNameHandler.sendMessage(userNameHandler.obtainMessage(USE_PERSISTED_CC));

					}
				}
				else
				{
					// Any other value is a proposed name. It replaces the text, and isUsernameUniq
					// lets the next OK accept it without another check.
					editText.setText(usernameSugg);
					isUsernameUniq = true;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
	}

	/**
	 * Same steps as openCreditsLeaderBoard: fetch the code if unusable, otherwise upload first
	 * when flagged, otherwise open. The board type was already set by the touch listener.
	 */
	private void openRichListLeaderBoard()
	{
		if(cc == null || cc.equals("xx"))//if persisted cc is xx then try fetching
		{
			Log.d("Leaderboard", "Fetch country code first for rich list..");
			if(countryCodeThread == null || !countryCodeThread.isAlive())
			{
				countryCodeThread = new FetchCountryCodeThread();
				countryCodeThread.start();
			}
		}
		else
		{
			if(Utils.shouldUploadFirst(LeaderBoardPopUp.this))
			{
				Log.d("Leaderboard", "Submit scores rich list..");
				progressDialog = ProgressDialog.show(LeaderBoardPopUp.this, "Please wait...", "Uploading Scores ...", true,true);
				SubmitScoresThread scoresThread = new SubmitScoresThread();
				scoresThread.start();
			}
			else
			{
				showLeaderBoard();
			}
		}
	}
	
	private void openCreditsLeaderBoard()
	{
		// When a fetch is started here, the leaderboard opens later from the FETCH_CC_SUCCESS
		// handler.
		if(cc == null || cc.equals("xx"))//if persisted cc is xx then try fetching
		{
			Log.d("Leaderboard", "Fetch country code first for credits list..");
			
			if(countryCodeThread == null || !countryCodeThread.isAlive())
			{
				countryCodeThread = new FetchCountryCodeThread();
				countryCodeThread.start();
			}
		}
		else//means we have a cc saved in persist like us or us2 etc.
		{
			// The upload-first flag is cleared only after a successful upload, so a failed upload
			// is tried again next time.
			if(Utils.shouldUploadFirst(LeaderBoardPopUp.this))
			{
				Log.d("Leaderboard", "Submit scores credits list..");
				progressDialog = ProgressDialog.show(LeaderBoardPopUp.this, "Please wait...", "Uploading Scores ...", true,true);
				SubmitScoresThread scoresThread = new SubmitScoresThread();
				scoresThread.start();
			}
			else
			{
				showLeaderBoard();
			}
		}
	}
	
	@Override
	protected void onPause() {
		removeAd();
		super.onPause();
	}


	@Override
	protected void onResume() {
		setUpAd();
		super.onResume();
	}

	
	private void setUpAd()
	{
		// Pro users get no banner, and nothing happens when PlayGame has not created one.
		if(!Utils.getisPro(LeaderBoardPopUp.this) && PlayGame.adBannerView != null)
		{
			try
			{
			// addView throws IllegalStateException if the banner still has another parent, and
			// this catch keeps that from crashing the screen.
			adLayout.addView(PlayGame.adBannerView);
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private void removeAd()
	{
		if(!Utils.getisPro(LeaderBoardPopUp.this) && PlayGame.adBannerView != null)
		{
			try
			{
			adLayout.removeView(PlayGame.adBannerView);
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	private void inflateUserNameDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(LeaderBoardPopUp.this);
		// The custom layout's OK and Cancel buttons are wired to this activity's onClick below,
		// not to dialog buttons.
		LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.username_dialog, (ViewGroup) findViewById(R.id.usernameDialog));
		editText = (EditText)layout.findViewById(R.id.etUsername);
		editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
		// Pre-fills the username saved under the older key, so a returning player can keep it.
		// onClick then clears that older entry.
		String oldUserName = Utils.getUserNameFromPrefs(LeaderBoardPopUp.this);
		if(oldUserName != null)
			editText.setText(oldUserName);
		Button okButton = (Button)layout.findViewById(R.id.ok);
		Button cancelbutton = (Button) layout.findViewById(R.id.cancel);
		builder.setView(layout);	      
		alertDialog = builder.create();
		alertDialog.setCanceledOnTouchOutside(true);
		alertDialog.show();
		cancelbutton.setOnClickListener(this);
		okButton.setOnClickListener(this);

	}
	
	@Override
	public void onClick(View v) 
	{
		// Runs for both OK and Cancel, so the older username entry is cleared as soon as either
		// button is pressed.
		Utils.saveUserNameToPrefs(LeaderBoardPopUp.this, null);
		if(v.getId() == R.id.ok)
		{
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
			String username_ = editText.getText().toString().trim();
			// Blank names and the characters ' " & ? # are rejected before any network call, and
			// the dialog stays open for another try.
			if(username_.length() == 0 || username_.contains("'") || username_.contains("\"") || username_.contains("&") ||username_.contains("?") ||username_.contains("#"))
			{
				showDialog("Blank name and special characters not allowed. Please re-enter valid user name.");
				return;
			}
			else
			{
				// With no suggestion pending, the check result arrives later through
				// USERNAME_RESPONSE. isUsernameUniq is still false, so the block below is skipped
				// on this pass.
				if(usernameSugg == null || usernameSugg.equals(""))
				{
					progressDialog = ProgressDialog.show(LeaderBoardPopUp.this, "Please wait...", "Checking username ...", true,true);
					UserNameCheckThread userNameCheckThread = new UserNameCheckThread();
					userNameCheckThread.start();
				}
				else
				{
					// A name equal to the suggestion, ignoring case, needs no new check. For
					// example, a suggestion of "bob12" with "BOB12" typed goes straight to the
					// block below, while "bob7" clears the flag and checks again.
					if(!username_.equalsIgnoreCase(usernameSugg))
					{
						isUsernameUniq = false;
						progressDialog = ProgressDialog.show(LeaderBoardPopUp.this, "Please wait...", "Checking username ...", true,true);
						UserNameCheckThread userNameCheckThread = new UserNameCheckThread();
						userNameCheckThread.start();
					}
				}
				
			}

			// True only when the accepted name is the suggestion from the last check. It then
			// takes the same save-and-continue steps as setUsernameInDialog.
			if(isUsernameUniq)
			{
				if(alertDialog != null && alertDialog.isShowing())
				{
					alertDialog.dismiss();
				}   

				Utils.saveUserNameV5ToPrefs(LeaderBoardPopUp.this,editText.getText().toString().trim());
				if(cc == null || cc.equals("xx"))//if persisted cc is xx then try fetching
				{
					/**
					 * country code not found or xx so start the fetch thread
					 */
					if(countryCodeThread == null || !countryCodeThread.isAlive())
					{
						countryCodeThread = new FetchCountryCodeThread();
						countryCodeThread.start();
					}
				}
				else
				{
					cc = Utils.getCountryCode(LeaderBoardPopUp.this);
					userNameHandler.sendMessage(userNameHandler.obtainMessage(USE_PERSISTED_CC));

				}
			}
		}
		else if(v.getId() == R.id.cancel)
		{
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
			if(alertDialog != null && alertDialog.isShowing())
			{
				alertDialog.dismiss();
			}
			
			alertDialog.dismiss();
		}
	}
	/**
	 * Only informs the user. The username dialog stays open underneath.
	 */
	private void showDialog(String string) 
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(string)
		.setCancelable(true)
		.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
			}
		});
		AlertDialog alert = builder.create();
		alert.setCanceledOnTouchOutside(true);
		alert.show();
	}
	/**
	 * Only the OK button goes on to the leaderboard. Cancelling by Back or by touching outside
	 * just closes this dialog.
	 */
	public void showConnectivityDialog(String string) 
	{	
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(string)
		.setCancelable(true)
		.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
				showLeaderBoard();
			}

		});
		AlertDialog alert = builder.create();
		alert.setCanceledOnTouchOutside(true);
		alert.show();
	}


	/**
	 * Reads the text box when it runs, so the name checked is whatever is in the field at that
	 * moment. The result is passed back only through usernameResponse and a handler message.
	 */
	public class UserNameCheckThread extends Thread
	{
		public void run()
		{
			if(Utils.isNetworkAvailable(LeaderBoardPopUp.this))
			{
				usernameResponse = HttpUtils.checkUserNameUniqueness(editText.getText().toString().trim(), LeaderBoardPopUp.this);
				userNameHandler.sendMessage(userNameHandler.obtainMessage(USERNAME_RESPONSE));
			}
			else
			{
				userNameHandler.sendMessage(userNameHandler.obtainMessage(NO_INERNET));

			}
		}
	}

	 /**
	  * On success it saves the code and reports FETCH_CC_SUCCESS. Without a network it saves "xx"
	  * and reports NO_INERNET_CC.
	  */
	 public class FetchCountryCodeThread extends Thread
	 {

	 	public void run()
	 	{
	 		if(Utils.isNetworkAvailable(LeaderBoardPopUp.this))
	 		{
	 			cc = HttpUtils.fetchCountryCode(Utils.getUserNameV5FromPrefs(LeaderBoardPopUp.this), LeaderBoardPopUp.this);
	 			// Only a non-empty code is saved and reported as a success.
	 			if(cc != null && !cc.equals(""))
	 			{
	 				Utils.saveCountryCode(LeaderBoardPopUp.this, cc, 0);
					Log.d("Leaderboard", "Country code fetch success..");
					userNameHandler.sendMessage(userNameHandler.obtainMessage(FETCH_CC_SUCCESS));
	 			}
	 		}
	 		else
	 		{
				// "xx" is saved so later opens see an unusable code and fetch again.
				cc = "xx";
				//hardcoded default value for countrycode and fetch date when no country code found
				Utils.saveCountryCode(LeaderBoardPopUp.this, cc, 0);
				Log.d("Leaderboard", "No internet use xx..");
				userNameHandler.sendMessage(userNameHandler.obtainMessage(NO_INERNET_CC));

	 		}
	 	}
	 
	 }
	 
	 /**
	  * Uploads the local scores and reports one of three results: success, a server offer to
	  * restore stored scores, or failure.
	  */
	 public class SubmitScoresThread extends Thread {

		 /**
		  * Sent to the server with the upload. It is set true only by the "No" choice in
		  * doOverRide's recovery dialog.
		  */
		 private Boolean isOverride = false;
		 
			public SubmitScoresThread()
			{
				setIsOverride(false);
				
			}
			
			@Override
			public void run() {

				if(Utils.isNetworkAvailable(LeaderBoardPopUp.this))
				{
					int month = 0;
					// PlayGame.nMonth is nullable, so a missing value counts as month 0. The date
					// string adds one to it, so a stored 0 is sent as 1.
					if(PlayGame.nMonth != null)
						month = PlayGame.nMonth;
					scoreUploadResponse = HttpUtils.uploadScores(Utils.getUserNameV5FromPrefs(LeaderBoardPopUp.this), 
							dailyScore, weeklyScore, monthlyScore, credits, 0,PlayGame.nDate + "-" + (month+1) + "-"+ PlayGame.nYear , cc,  (int)(Utils.calculateNetworth(LeaderBoardPopUp.this)), isOverride,LeaderBoardPopUp.this);
					// "Successful" is the only body that counts as success, and only success
					// clears the upload-first flag.
					if(scoreUploadResponse.equals("Successful"))
					{
						/*
						 * scores uploaded successfully, no upload needed before the next leaderboard view
						 */
						Utils.updateShouldUploadFirst(LeaderBoardPopUp.this, false);
						Log.d("Leaderboard", "Scores upload success..");
						userNameHandler.sendMessage(userNameHandler.obtainMessage(SCORES_UPLOAD_SUCCESS));
					}
					else
					{
						// A body that isn't JSON, or has no is_override_scores field, is treated
						// as a plain failure.
						boolean is_override_scores=false;
						try{
							JSONObject json = new JSONObject(scoreUploadResponse);
							is_override_scores = json.getBoolean("is_override_scores");
						}catch (Exception e) {
							is_override_scores=false;
						}
						if(is_override_scores)
						{
							Log.d("Leaderboard", "Scores OverrideScores..");
							userNameHandler.sendMessage(userNameHandler.obtainMessage(SCORES_OVERRIDE));
						}
						else
						{
							Log.d("Leaderboard", "Scores upload fails..");
							userNameHandler.sendMessage(userNameHandler.obtainMessage(SCORES_UPLOAD_FAILS));

						}
					}
				}
				else
				{
					userNameHandler.sendMessage(userNameHandler.obtainMessage(NO_INETRNET_SCORES_UPLOAD));
				}
			}

			void setIsOverride(Boolean isOverride)
			{
				this.isOverride = isOverride;
			}

			Boolean getIsOverride()
			{
				return isOverride;
			}

		}

	/**
	 * Stops the pending country-code fetch and drops queued results, so no callback opens a dialog
	 * or the leaderboard after the pop-up is hidden.
	 */
	@Override
	protected void onStop() {
		try 
		{
			if (countryCodeThread.isAlive()) 
			{
				countryCodeThread.interrupt();
				countryCodeThread = null;
			}
		} catch (Exception e) {
		}
		userNameHandler.removeMessages(NO_INERNET);
		userNameHandler.removeMessages(USERNAME_RESPONSE);
		userNameHandler.removeMessages(NO_INERNET_CC);
		userNameHandler.removeMessages(USE_PERSISTED_CC);
		userNameHandler.removeMessages(FETCH_CC_SUCCESS);
		userNameHandler.removeMessages(SCORES_UPLOAD_FAILS);
		userNameHandler.removeMessages(SCORES_UPLOAD_SUCCESS);
		userNameHandler.removeMessages(SCORES_OVERRIDE);
		super.onStop();
	}
	/**
	 * User presses back button
	 */
	 public boolean onKeyDown(int keyCode, KeyEvent event) 
	 {
		 // Back does the same cleanup as onStop before finishing, because finish() alone would
		 // leave queued messages to run.
		 if ((keyCode == KeyEvent.KEYCODE_BACK )) 
		 {
			try 
			{
				if (countryCodeThread.isAlive()) 
				{
					countryCodeThread.interrupt();
					countryCodeThread = null;
				}
			} catch (Exception e) {
			}
			userNameHandler.removeMessages(NO_INERNET);
			userNameHandler.removeMessages(USERNAME_RESPONSE);
			userNameHandler.removeMessages(NO_INERNET_CC);
			userNameHandler.removeMessages(USE_PERSISTED_CC);
			userNameHandler.removeMessages(FETCH_CC_SUCCESS);
			userNameHandler.removeMessages(SCORES_UPLOAD_FAILS);
			userNameHandler.removeMessages(SCORES_UPLOAD_SUCCESS);
			userNameHandler.removeMessages(SCORES_OVERRIDE);
			
			finish();
			// Returns false after finishing, so the key is not handled by the super call below.
			return false;
		 }
		 return super.onKeyDown(keyCode, event);
	 }

}
