package com.zenrarel.SlotMachine;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.hardware.SensorListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenrarel.library.AdLibrary;
import com.zenrarel.utils.ZenrarelNewBaseActivity;
import com.zenrarel.utils.AudioPlayer;
import com.zenrarel.utils.FontSetter;
import com.zenrarel.utils.Utils;
import com.openfeint.api.resource.Score;
import com.openfeint.api.ui.Dashboard;

import java.io.UnsupportedEncodingException;
import java.util.Random;

public class PlayGame extends ZenrarelNewBaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, SensorListener
{
   
	
	public static View adBannerView=null;
	private LinearLayout alert_dialog_minigame;
	private AudioPlayer mAudioPlayGame;
	private SensorManager mSensorManager;
	int MiniGAMEnumber;
	Random random;
	private int credits;
	private int creditsFromMiniGame;
	private boolean shouldUploadFirst;
	private SharedPreferences.Editor mEditor_;
	// 2 denotes vegas party skin
	private static int mNSkinSelected = 0;
	protected LinearLayout mLlAds;
	private SharedPreferences mPrefs_;
	private boolean willStartMiniGame;
	private boolean isTransferringCreditsFromMiniGame;
	int bonusTriggerValue;
	int pokertrials = 5;
	int horsetrials = 5;
	boolean unlockpoker = false;
	boolean unlockhorse = false;
	boolean unlockpokerpermenant = false;
	boolean unlockhorsepermenant = false;
	TextView spinCountDisplay;
	private Handler recoverHandler;
	
	SharedPreferences sharedPrefs_Xtras;
	SharedPreferences.Editor sharedPrefsEditor_Xtras;
	AlertDialog transferAlert;
	
	private Handler mHandlerSplash;
	int credits_temp;
	int creditsfromminigame_temp;
	int trasnferCreditsIteratorMax;
	private final Runnable mUpdateUITimerTaskTrasnferCredits;
	private final Runnable mUpdateUITimerTaskTrasnferCredits2;
	private final Handler mHandlerTC;

	 public int convertDensityPixel(int dip) 
	 {
		 // Converts dp to pixels with the screen density; the cast truncates, so 10 dp at density
		 // 1.5 gives 15 and 3 dp gives 4.
		 int pixel = (int) (dip * getResources().getDisplayMetrics().density);
	          return pixel;
	    }
	 
	 
	 /**
		 * Returns NEW Gallery child view
		 */
		public View getNewChildView(int nResId,int imgHeight)
		{
			
			// The wrapper takes the full Gallery width at the given height so each reel cell lines
			// up with the others.
			RelativeLayout rl = new RelativeLayout(this);
			rl.setLayoutParams(new Gallery.LayoutParams(
		            Gallery.LayoutParams.FILL_PARENT, imgHeight));
			
			ImageView img = new ImageView(this);
			img.setLayoutParams(new Gallery.LayoutParams(
		            Gallery.LayoutParams.WRAP_CONTENT, Gallery.LayoutParams.WRAP_CONTENT));
			img.setBackgroundResource(nResId);

			
			rl.addView(img);
			
			return rl;
		}
		
	 
	/**
	 * Helper function to setup the mini game alert
	 */
	private void fnSetupMiniGamePlayAlert()
	{

		// The mini game layout is cleared before inflating so repeated calls never stack a second
		// copy of the alert.
		LayoutInflater factory = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Prepare the layout for the alert
		alert_dialog_minigame.removeAllViews();
    			alert_dialog_minigame.addView(factory.inflate(R.layout.new_alert_dialog_minigame, null));
    			
				alert_dialog_minigame.setVisibility(View.VISIBLE);
    			
    			FontSetter.setFont(this, (TextView)findViewById(R.id.txt_1newupgrade),"fonts/BIGTOP__.TTF");
    			FontSetter.setFont(this, (TextView)findViewById(R.id.txt_2newupgrade),"fonts/BIGTOP__.TTF");
    			FontSetter.setFont(this, (TextView)findViewById(R.id.txt_3newupgrade),"fonts/BIGTOP__.TTF");
    			FontSetter.setFont(this, (TextView)findViewById(R.id.txt_6newupgrade),"fonts/BIGTOP__.TTF");
    			FontSetter.setFont(this, (TextView)findViewById(R.id.btn_newupgrade),"fonts/BIGTOP__.TTF");
    			FontSetter.setFont(this, (TextView)findViewById(R.id.horsetrial_remaining),"fonts/BIGTOP__.TTF");
    			FontSetter.setFont(this, (TextView)findViewById(R.id.pokertrial_remaining),"fonts/BIGTOP__.TTF");
    			
    			findViewById(R.id.btn_minigamehorsegame).setOnClickListener(this);
    			findViewById(R.id.btn_minigamepoker).setOnClickListener(this);
    			findViewById(R.id.btn_newupgrade).setOnClickListener(this);
    			
    			// Pro users see every game open, so upgrade prompts, locks and trial counts are
    			// hidden.
    			if(Utils.getisPro(this)){
    				findViewById(R.id.btn_newupgrade).setVisibility(View.GONE);
    				findViewById(R.id.txt_2newupgrade).setVisibility(View.GONE);
    				findViewById(R.id.txt_3newupgrade).setVisibility(View.GONE);
    				findViewById(R.id.horsegamelock).setVisibility(View.GONE);
    				findViewById(R.id.pokerlock).setVisibility(View.GONE);
    				findViewById(R.id.icon_paid_in_miniupgrade).setVisibility(View.GONE);
    				findViewById(R.id.horsetrial_remaining).setVisibility(View.GONE);
    				findViewById(R.id.pokertrial_remaining).setVisibility(View.GONE);
    				((TextView)findViewById(R.id.txt_6newupgrade)).setText("Tap icon to play");
    				((TextView)findViewById(R.id.txt_6newupgrade)).setTextColor(Color.parseColor("#FFCC00"));
    			}
    			
    			// Picks one of two start sounds at random, with equal odds.
    			if (random.nextInt(2) == 1)
    			{
    				mAudioPlayGame.playSound(this, R.raw.start_winning, false);
    			}
    			else
    			{
    				mAudioPlayGame.playSound(this, R.raw.small_win, false);
    			}
    			
    			// game unlock logic
    			if(!Utils.getisPro(this))
    			{
    				findViewById(R.id.horsegamelock).setVisibility(View.GONE);
    				findViewById(R.id.pokerlock).setVisibility(View.GONE);
    				findViewById(R.id.txt_2newupgrade).setVisibility(View.VISIBLE);
    				
    				// A trial counter equal to its limit means every free trial is used, so the
    				// lock icon is shown again and the remaining count is blanked.
    				if(Utils.getIntfromPref(this, "pokertrialsCounter")==pokertrials){findViewById(R.id.pokerlock).setVisibility(View.VISIBLE);  
    				((TextView)findViewById(R.id.pokertrial_remaining)).setText("");}
    				if(Utils.getIntfromPref(this, "horsetrialsCounter")==horsetrials){findViewById(R.id.horsegamelock).setVisibility(View.VISIBLE);
    				((TextView)findViewById(R.id.horsetrial_remaining)).setText("");}
    				
    				// Stores the in-memory permanent unlock flags only while the saved value is
    				// still false, so a permanent unlock once saved is never cleared here.
    				if(!Utils.getBooleanfromPref(this, "unlockpokerpermenant"))Utils.saveBooleantoPref(this, "unlockpokerpermenant", unlockpokerpermenant);
    				if(!Utils.getBooleanfromPref(this, "unlockhorsepermenant"))Utils.saveBooleantoPref(this, "unlockhorsepermenant", unlockhorsepermenant);
    				
    				// When poker is unlocked the shared label tracks only the horse trials, e.g. 5
    				// trials with 2 used shows "3/5", red once none remain.
    				if(unlockpoker||Utils.getBooleanfromPref(this, "unlockpokerpermenant")){
    					((TextView)findViewById(R.id.txt_2newupgrade)).setText((horsetrials - Utils.getIntfromPref(this, "horsetrialsCounter"))+"/"+horsetrials);
    					findViewById(R.id.pokerlock).setVisibility(View.GONE);
    					if(Utils.getIntfromPref(this, "horsetrialsCounter")==horsetrials){((TextView)findViewById(R.id.txt_2newupgrade)).setTextColor(Color.RED);}
        				else{((TextView)findViewById(R.id.txt_2newupgrade)).setTextColor(Color.YELLOW);}
    					((TextView)findViewById(R.id.horsetrial_remaining)).setText(""+(horsetrials-Utils.getIntfromPref(this, "horsetrialsCounter")));
    					// With both games unlocked, by the daily or the permanent flag in any mix,
    					// no trial count is left to show, so the label is hidden.
    					if((unlockpoker&&unlockhorse)||(unlockpoker&&Utils.getBooleanfromPref(this, "unlockhorsepermenant"))||(unlockhorse&&Utils.getBooleanfromPref(this, "unlockpokerpermenant"))||(Utils.getBooleanfromPref(this, "unlockpokerpermenant")&&Utils.getBooleanfromPref(this, "unlockhorsepermenant")))
    					findViewById(R.id.txt_2newupgrade).setVisibility(View.INVISIBLE);
    					}
    				if(unlockhorse||Utils.getBooleanfromPref(this, "unlockhorsepermenant")){
    					((TextView)findViewById(R.id.txt_2newupgrade)).setText((pokertrials - Utils.getIntfromPref(this, "pokertrialsCounter"))+"/"+pokertrials);
    					findViewById(R.id.horsegamelock).setVisibility(View.GONE);
    					if(Utils.getIntfromPref(this, "pokertrialsCounter")==pokertrials){((TextView)findViewById(R.id.txt_2newupgrade)).setTextColor(Color.RED);}
        				else{((TextView)findViewById(R.id.txt_2newupgrade)).setTextColor(Color.YELLOW);}
    					((TextView)findViewById(R.id.pokertrial_remaining)).setText(""+(pokertrials-Utils.getIntfromPref(this, "pokertrialsCounter")));
    					}
    				if(unlockpoker)((TextView)findViewById(R.id.pokertrial_remaining)).setText("");
    				if(unlockpoker){findViewById(R.id.pokertrial_remaining).setBackgroundResource(R.drawable.fretoday);}
    				if(unlockhorse)((TextView)findViewById(R.id.horsetrial_remaining)).setText("");
    				if(unlockhorse){findViewById(R.id.horsetrial_remaining).setBackgroundResource(R.drawable.fretoday);}
    				// With neither game unlocked the label sums both games, e.g. 1 poker and 2
    				// horse trials used out of 5 each gives "7/10".
    				if(!(unlockpoker||Utils.getBooleanfromPref(this, "unlockpokerpermenant")||unlockhorse||Utils.getBooleanfromPref(this, "unlockhorsepermenant"))){
    				((TextView)findViewById(R.id.txt_2newupgrade)).setText((pokertrials - Utils.getIntfromPref(this, "pokertrialsCounter")+(horsetrials - Utils.getIntfromPref(this, "horsetrialsCounter")))+"/"+(pokertrials+horsetrials));
    			    if((Utils.getIntfromPref(this, "pokertrialsCounter")+Utils.getIntfromPref(this, "horsetrialsCounter"))==(pokertrials+horsetrials)){((TextView)findViewById(R.id.txt_2newupgrade)).setTextColor(Color.RED);}
    				else{((TextView)findViewById(R.id.txt_2newupgrade)).setTextColor(Color.YELLOW);}
    				((TextView)findViewById(R.id.pokertrial_remaining)).setText(""+(pokertrials-Utils.getIntfromPref(this, "pokertrialsCounter")));
    				((TextView)findViewById(R.id.horsetrial_remaining)).setText(""+(horsetrials-Utils.getIntfromPref(this, "horsetrialsCounter")));
    				}
    				// A game with no trials left shows an empty count instead of 0.
    				if((horsetrials - Utils.getIntfromPref(this, "horsetrialsCounter"))==0)((TextView)findViewById(R.id.horsetrial_remaining)).setText("");
    				if((pokertrials - Utils.getIntfromPref(this, "pokertrialsCounter"))==0)((TextView)findViewById(R.id.pokertrial_remaining)).setText("");
    				if(Utils.getBooleanfromPref(this, "unlockhorsepermenant"))findViewById(R.id.horsetrial_remaining).setVisibility(View.GONE);
    				if(Utils.getBooleanfromPref(this, "unlockpokerpermenant"))findViewById(R.id.pokertrial_remaining).setVisibility(View.GONE);
    				}		}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		
		// Credits are reread from preferences first because the launched screen may have changed
		// them while this activity was paused.
		credits = Utils.getCreditsValueFromPref(this);
		try
		{
		// Every listed sub-screen result puts the ad banner back for non-pro users; failures
		// re-adding the banner are swallowed so they cannot block the credit handling below.
		if ((requestCode == 1 ||
					requestCode == 3 ||
							requestCode == 6 ||
							requestCode == 4 ||
							requestCode == 5 ||
							requestCode == 0 ||
							requestCode == 2)
						 && !Utils.getisPro(this))
		{
			try
			{
				AdLibrary.onResume();
				mLlAds.addView(adBannerView);
			}
			catch (Exception e)
			{
			}
	
		}
		
		if (requestCode == 0) 
		{
			// If we're a different skin now, then recreate the activity(if not, then don't do anything)
			int skinSelected_ = data.getExtras().getInt("skinSelected");
			// Only a changed skin restarts the activity, because the skin decides which layout
			// onCreate inflates; returning with the same skin leaves the screen as it is.
			if (skinSelected_ != mNSkinSelected)
			{
				mNSkinSelected = skinSelected_;
				finish();
				startActivity(new Intent(this, this.getClass()));
			}
		}
		else if(requestCode == 4 || requestCode == 6)
		{
			willStartMiniGame = false;
			Bundle bundle = data.getExtras();
			creditsFromMiniGame = bundle.getInt("credits");
			int bonus = bundle.getInt("bonus");
			// A zero result from a mini game shows no marquee text and starts no transfer; a
			// negative bonus is shown as a debit using its absolute value.
			if(creditsFromMiniGame != 0){
			    if(bonus<0) ((TextView)findViewById(R.id.tv_marquee)).setText("$" + Math.abs(bonus)+" DEBITED");
			    else ((TextView)findViewById(R.id.tv_marquee)).setText("$" + bonus+" CREDITED");
			}
			
			if (creditsFromMiniGame != 0)
			{
				// button bet max and the other buttons are disabled during the credit transfer
				fnEnDisableAllButtons(false);
				findViewById(R.id.btn_bet_max).setEnabled(false);
				
				// Adding the credits from mini game to credits
				credits_temp=credits;
				// The pre-transfer totals are kept so the animation tasks can count up from the
				// old balance instead of jumping straight to the new one.
				creditsfromminigame_temp=creditsFromMiniGame;
				// Credits and all three leaderboard scores are saved to preferences at once,
				// before the animation plays, so the stored totals are already final even if the
				// activity is left mid-transfer.
				credits = credits + creditsFromMiniGame;

				long nDailyScore = Utils.getDailyScore(this);
				long nWeeklyScore = Utils.getWeeklyScore(this);
				long nMonthlyScore = Utils.getMonthlyScore(this);

				nDailyScore += creditsFromMiniGame;
				nWeeklyScore += creditsFromMiniGame;
				nMonthlyScore += creditsFromMiniGame;

				shouldUploadFirst = true;
				
				Utils.saveCreditsInPrefs(credits, this);
				Utils.saveDailyScore(this, nDailyScore);
				Utils.saveWeeklyScore(this, nWeeklyScore);
				Utils.saveMonthlyScore(this, nMonthlyScore);
				
				isTransferringCreditsFromMiniGame = true;
				
				mAudioPlayGame.playSound(this, R.raw.slot_transition, false);
				
				// Animate the displayed credits step by step
				int animationDelay = 200;
				mHandlerTC.postDelayed(mUpdateUITimerTaskTrasnferCredits, 100);
				// The final-value task is scheduled at (max-1)*200 ms, the same delay as the last
				// loop-posted step, so it runs after every earlier step; with max of 10 that is
				// 1800 ms.
				mHandlerTC.postDelayed(mUpdateUITimerTaskTrasnferCredits2, (trasnferCreditsIteratorMax-1) * animationDelay);
				
				// Steps start at 200 ms; together with the 100 ms post above, the first animation
				// step runs twice before the loop's schedule takes over.
				for (int i = 1; i < trasnferCreditsIteratorMax; i++)
				{
					mHandlerTC.postDelayed(mUpdateUITimerTaskTrasnferCredits, i * animationDelay);
				}
			}
		}
		}catch(Exception e){}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{

		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		sharedPrefs_Xtras = getSharedPreferences("PlayGame",Context.MODE_PRIVATE);
		sharedPrefsEditor_Xtras = sharedPrefs_Xtras.edit(); 
		
			recoverHandler = new Handler() 
			{
				@Override
				public void handleMessage(Message msg) 
				{
					// Only message 36 opens the score recovery prompt
					if  (msg.what == 36)
					{
						fnRecoverScores();
					}

				}

			};
		mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		setupApp();
		// The recovery check runs only on a first launch; later launches skip it.
		if(Utils.getIsFirstLaunch(this))
		{
			checkRecoveryDataexits();
		}
		/* Setup skins; Choose the main view based on skin selected */
		mPrefs_ = getPreferences(MODE_PRIVATE);
		mEditor_ = getPreferences(MODE_PRIVATE).edit();
		if(Utils.getisPro(this)){
		// Pro users default to skin 1 and free users to skin 0 when no skin has been saved yet.
		mNSkinSelected = mPrefs_.getInt("skinSelected", 1);
		}
		else{
			mNSkinSelected = mPrefs_.getInt("skinSelected", 0);
		}
		// The skin must be chosen before setContentView, because the layout and backgrounds that
		// follow depend on it.
		setupSkin();

		setContentView(R.layout.game);

		setupGame();
		fnSetupConfig();
		try{
		if(Utils.getisPro(this)){((ImageView)findViewById(R.id.splashscreen)).setBackgroundResource(R.drawable.splash_paid);}
		else{ ((ImageView)findViewById(R.id.splashscreen)).setBackgroundResource(R.drawable.splash);}
		}catch(Exception e){}
		Message msg = new Message();
		msg.what = 0;
		// Message 0 reaches the splash handler after two seconds, keeping the splash image up for
		// that long.
		mHandlerSplash.sendMessageDelayed(msg, 2000);
		MiniGAMEnumber=0;
		random = new Random();
		// The bonus trigger is a random value from 5 to 9 inclusive.
		bonusTriggerValue = 5+random.nextInt(5);
		setGetXtrasINFOPOPUP_GONE();
		spinCountDisplay = (TextView)findViewById(R.id.btn_freespinCount);
		// Skins 1, 2 and 4 have their own free spin background; any other skin uses a transparent
		// one.
		if (mNSkinSelected == 1){
			spinCountDisplay.setBackgroundResource(R.drawable.teal_free_spin_bg);
		}
		else if (mNSkinSelected == 2){
			spinCountDisplay.setBackgroundResource(R.drawable.vegas_free_spin_bg);
		}
		else if(mNSkinSelected == 4){
			spinCountDisplay.setBackgroundResource(R.drawable.halloween_free_spin_bg);
		}
		else{
			spinCountDisplay.setBackgroundResource(R.color.transparent);
		}
		Score.setBlobDownloadedDelegate(new Score.BlobDownloadedDelegate() {

			@Override
			public void blobDownloadedForScore(Score s) {
			
				Dashboard.close();
				String string;
				try {
					// Score blobs are decoded as UTF-8 text and shown in a toast after the
					// dashboard closes.
					string = new String(s.blob, "UTF-8");
				} catch (UnsupportedEncodingException e) {
					string = "decode error";
				}
				
				Toast.makeText(PlayGame.this,string,Toast.LENGTH_SHORT).show();
			}
			
		});
	}
	
	private void fnRecoverScores() 
	{
	     try
	     {
		// First launch is checked again because the prompt arrives later by message and a second
		// request must not show it twice.
		if (Utils.getIsFirstLaunch(PlayGame.this) == true)
		{
			AlertDialog.Builder builder;
			builder = new AlertDialog.Builder(PlayGame.this);
			// The dialog cannot be cancelled, so the user must pick yes or no.
			builder.setIcon(Utils.getisPro(this)?R.drawable.icon_paid:R.drawable.icon)
					.setTitle(Utils.getisPro(this)?"Slot Machine Pro":"Slot Machine")
					.setMessage(R.string.str_recoverscores).setCancelable(false)
					.setPositiveButton(R.string.str_recoverscores_yes,
							new DialogInterface.OnClickListener()
							{
								public void onClick(
										final DialogInterface dialog,
										final int id)
								{
									// Both buttons clear the first launch flag, so the prompt is
									// offered only once whatever the answer; only "yes" asks for
									// recovery.
									Utils.saveIsFirstLaunch(PlayGame.this,false);
									Utils.setIsRecoveryRequired(PlayGame.this,true);
									recoverData();
									
								}
							}).setNegativeButton(R.string.str_recoverscores_no,
							new DialogInterface.OnClickListener() {

								public void onClick(
										final DialogInterface dialog,
										final int id) 
								{
									Utils
											.saveIsFirstLaunch(PlayGame.this,
													false);
									Utils.setIsRecoveryRequired(PlayGame.this,
											false);
								}
							});
			transferAlert = builder.create();

			// Now, show the newly configured alert dialog
			transferAlert.show();
		}

		
	     }
	     catch (Exception e) 
	     {
				e.printStackTrace();
		}
	
	}
}
