package com.zenrarel.SlotMachine;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.SensorListener;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrarel.library.AdLibrary;
import com.zenrarel.utils.AnimationView;
import com.zenrarel.utils.ZenrarelNewBaseActivity;
import com.zenrarel.utils.AudioPlayer;
import com.zenrarel.utils.ESlotImage;
import com.zenrarel.utils.SlotConstants;
import com.zenrarel.utils.Utils;
import com.flurry.android.FlurryAgent;
import java.util.HashMap;

public class PlayGame extends ZenrarelNewBaseActivity implements View.OnClickListener,
		CompoundButton.OnCheckedChangeListener, SensorListener {
	/**
	 * Base weight per index, read by setProbabilities. The entries do not need to sum to any set
	 * total, because getRandom normalises by their sum.
	 */
	private static final int[] PROBABILITIES = new int[] {
		(int) 10, (int) 11, 9, 8, 10, 5, 7, 6 , (int) 10, 6, 9 };

	/**
	 * Per-index multiplier, applied in setProbabilities only to the heavy index. It pairs with
	 * PROBABILITIES position by position.
	 */
	private static final double[] PROBABILITIES_CONDITIONAL = new double[] {
		1, .75, 1.25, 1.0, 1.5, 2, 1.0, 3.5, 1.5, 2.5, 1.25 };
	public static View adBannerView;
	protected static int sounds_theme;
	private static int mNSkinSelected = 0;
	public static int mNCoinsPlayed = 0;
	public static int mNLinesPlayed = 0;
	public static int mNCoinsPlayedMax = 3;
	public static int mNLinesPlayedMax = 5;
	
	
    private LinearLayout alert_dialog_minigame;
	
    private int credits;
	
	private int allLinePointsEarned;
	private boolean[] willFlashLine;
	private boolean isNudge;
	
	
	private int nFreeSpinCount;

	private boolean isSpinning;
	private long animationDurationBase;
	private long animationDuration;
	
	AnimationView animview;
	boolean isradiumoneribbon;
	private AudioPlayer mAudioPlayGame;
	private ImageView[][] mImgViewHighlights;
	protected LinearLayout mLlAds;
	TextView spinCountDisplay;
	private Handler mHandlerSplash;
	private int videoPokerMinutes;
	
	boolean bonusGameActive; //tells if we are in bonus mode
	
	private int mMatchImageIndex_[][];
	
	private int[] UserHorseProbabilities;
	
	
	private int[] pokerProbabilities = new int[] { 15, 1, 3, 7, 10, 9,20,30,42,63 };
	private int nhorseGameCounter=0;
	private int npokerGameCounter=0;
	int pokertrials=5 ;
	
	
	int horsetrials=5;
	boolean unlockpoker=false;
	boolean unlockhorse=false;
	
	private SharedPreferences.Editor mEditor_;
	String ISMINIGAMETRIGGERED;
	int whichawardremove;
	/**
	 * Game 0 is horse racing and game 1 is video poker. For non-pro users without a permanent or
	 * session unlock, each launch uses up one stored trial. Once the counter equals the trial
	 * limit, the method returns before any state changes.
	 */
	private void startMiniGame(int whichGame) {
		if(!Utils.getisPro(this))
		{
		if(whichGame==1)
		{
			if(!unlockpoker && !Utils.getBooleanfromPref(this, "unlockpokerpermenant"))
			{
			// This is an equality check, so a stored count above pokertrials would never block.
			if(Utils.getIntfromPref(this, "pokertrialsCounter")==pokertrials)
			{
				 createToast("Video Poker trials are over");

			 		return;

			}
			else 
			{
				// Increments the counter first, so the remaining count shown is computed after
				// this launch. With 5 trials, the first launch reports 4.
				Utils.saveInttoPref(this, "pokertrialsCounter", Utils.getIntfromPref(this, "pokertrialsCounter")+1);
				createToast((pokertrials-Utils.getIntfromPref(this, "pokertrialsCounter"))+" Video Poker trials Remaining");	
			}
			
			}
		}
		else if(whichGame==0)
		{
			if(!unlockhorse && !Utils.getBooleanfromPref(this, "unlockhorsepermenant"))
			{
			if(Utils.getIntfromPref(this, "horsetrialsCounter")==horsetrials)
			{
				 createToast("Video horse trials are over");
				
			 
			 		return;
			}
			else{
				Utils.saveInttoPref(this, "horsetrialsCounter", Utils.getIntfromPref(this, "horsetrialsCounter")+1);
				createToast((horsetrials-Utils.getIntfromPref(this, "horsetrialsCounter"))+" Horse Racing trials Remaining");	
			}
		}
		}
		}
		// Pausing and removing the banner may throw when no banner was attached. The failure is
		// swallowed so the mini game still starts.
		try
		{
			if(mLlAds!=null)
			{
				
				AdLibrary.onPause();
				mLlAds.removeView(adBannerView);
			}
		}catch (Exception e) {
		}
		fnQuitMiniGamMode();
		// Records that a mini game was triggered, and commits it before the new activity starts.
		mEditor_.putBoolean(ISMINIGAMETRIGGERED, true);
		mEditor_.commit();
		
		
		
		if (whichGame == 0) {
			// Play the sound marking the beginning of the mini game.
			mAudioPlayGame.playSound(this, R.raw.start_winning,false);
			Intent intent = new Intent(this, HorseRunnerSelection.class);
			intent.putExtra("UserHorseProbabilities", UserHorseProbabilities);
			startActivity(intent);
			nhorseGameCounter++;
			FlurryAgent.onEvent("HORSEGAME - Clicked", null);
		} else if (whichGame == 1) {
			Intent intent = new Intent(this, VPSplashActivity.class);
			intent.putExtra("pokerProbabilities", pokerProbabilities);
			intent.putExtra("videoPokerMinutes", videoPokerMinutes);
			startActivity(intent);
			npokerGameCounter++;
			FlurryAgent.onEvent("POKERGAME - Clicked", null);
			// Below 400 credits, poker launches also call minigameCashinHand.
			if(Utils.getCreditsValueFromPref(this)<400)
			{
				minigameCashinHand(this);
			}
		}

	}

	private void fnQuitMiniGamMode() {
		alert_dialog_minigame.removeAllViews();
		findViewById(R.id.trans_view_layer).setVisibility(View.INVISIBLE);
		alert_dialog_minigame.setVisibility(View.GONE);
		fnEnDisableAllButtons(true);
		findViewById(R.id.btn_bet_max).setEnabled(true);
		
		
	}

	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back closes the first visible overlay in priority order. That is the mini game
			// dialog, then the extras popup, then an award table, then the quit dialog. Returning
			// false means the key event is not consumed.
			if (alert_dialog_minigame.getVisibility() == View.VISIBLE) {
				fnReturnMinigameBet();
				fnQuitMiniGamMode();
				
				return false;
			} else if (findViewById(R.id.getxtraslayout_parent2).getVisibility() == View.VISIBLE) {
				extrasPopupDestroyAnim();

				return false;
			} else if (findViewById(R.id.getxtraslayout_parent3).getVisibility() == View.VISIBLE
					&& ((RelativeLayout)findViewById(R.id.getxtraslayout_parent3)).getChildCount() > 0){

				if (findViewById(R.id.data_table_500).getVisibility() == View.VISIBLE) {
					
					Animation a = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f);
					a.setDuration(1000);
					findViewById(R.id.data_table_500).startAnimation(a);
					Message msg1 = new Message();
					msg1.what = 1;
					mHandlerSplash.sendMessageDelayed(msg1, 1000);
					// Records which award table to remove when the handler gets message 1 after
					// the 1000 ms shrink animation.
					whichawardremove=2;
					return false;
				} else if (findViewById(R.id.data_table_1week).getVisibility() == View.VISIBLE) {
					
					Animation a = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f);
					a.setDuration(1000);

					findViewById(R.id.data_table_1week).startAnimation(a);

					Message msg1 = new Message();
					msg1.what = 1;

					mHandlerSplash.sendMessageDelayed(msg1, 1000);
					whichawardremove=4;
					return false;
				} else if (findViewById(R.id.data_table_3days).getVisibility() == View.VISIBLE) {
					
					Animation a = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f);
					a.setDuration(1000);

					findViewById(R.id.data_table_3days).startAnimation(a);

					Message msg1 = new Message();
					msg1.what = 1;

					mHandlerSplash.sendMessageDelayed(msg1, 1000);
					whichawardremove=3;
					return false;
				}
			}
			 else {
				activityQuitDialog();
				return false;
			}
		}

		return super.onKeyDown(keyCode, event);
	}

	private void activityQuitDialog() {
		AlertDialog.Builder bldr = new AlertDialog.Builder(this);
		bldr.setIcon((Utils.getisPro(this))?R.drawable.icon_paid : R.drawable.icon )
				.setTitle( (Utils.getisPro(this))?"Slot Machine Pro" : "Slot Machine")
				.setMessage(R.string.Are_you_sure_you_want_to_quit).setPositiveButton("Yes",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Counts a session achievement when the stored session value reaches at
						// least 60. The value is then reset to 0 before finishing.
						if(Utils.getLongfromPref(PlayGame.this, "SystemMillisec")>=60){
						 	
							Utils.saveInttoPref(PlayGame.this, "sessionAchievement", Utils.getIntfromPref(PlayGame.this, "sessionAchievement")+1);
						}
						
						Utils.saveLongtoPref(PlayGame.this, "SystemMillisec",0);
						finish();
					}
				}).setNeutralButton("Rate it!",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						try {
							
							// Pro and free builds open different store listings. Without a store
							// app, startActivity throws and a toast is shown instead.
							if(Utils.getisPro(PlayGame.this))
							{
								Intent Rateitintent = new Intent(Intent.ACTION_VIEW,
										 Uri.parse("market://details?id=com.zenrarel.SlotMachine.paid"));
										 startActivity(Rateitintent);
										
							}
							else
							{
							Intent Rateitintent = new Intent(Intent.ACTION_VIEW,
							Uri.parse("market://details?id=com.zenrarel.SlotMachine"));
							startActivity(Rateitintent);
							
							}
							
						} catch (Exception e) {
							createToast("Android Market not found.Please install");
						}
					}
				}).setNegativeButton("No", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
			}
		}).show();

	}
	
	private void fnSpin() {
		fnUpdateMarquee(-1);
		// The bet is coins times lines, both stored zero-based. For example 3 coins (index 2) on 5
		// lines (index 4) bets 3 * 5 = 15.
		int betValue = (mNCoinsPlayed + 1) * (mNLinesPlayed + 1);
		
		// Free spins and nudges cost nothing, so the credit check applies only to a paid spin.
		if (nFreeSpinCount == 0 && credits < betValue && !isNudge) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Not Enough Credit")
					.setMessage("Not enough credit, please reset credits or reduce your bet")
					.setCancelable(false)
					.setNegativeButton("OK", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();
						}
					})
					.setPositiveButton("Reset Credits", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							HashMap<String,String> parameters1 = new HashMap<String,String>();
							parameters1.put("Type","Out Of Money");
							FlurryAgent.onEvent("Credits Reset", parameters1);
							long nDailyScore;
							long nWeeklyScore;
							long nMonthlyScore;
							// The reset gives 1000 credits for pro and 100 for free. The three
							// period scores are set to the same value, not added.
							if(Utils.getisPro(PlayGame.this))
							{
							//Resetting credits
								nDailyScore = 1000;
								nWeeklyScore = 1000;
								nMonthlyScore = 1000;
								credits = 1000;
							}
							else
							{
								nDailyScore = 100;
								nWeeklyScore = 100;
								nMonthlyScore = 100;
								credits = 100;
							}
							((TextView) findViewById(R.id.tv_credits)).setText(Integer.toString(credits));
							((TextView) findViewById(R.id.tv_networth)).setText(String.valueOf((int)Utils.calculateNetworth(PlayGame.this)));
							
							Utils.saveCreditsInPrefs(credits,PlayGame.this);
							Utils.saveDailyScore(PlayGame.this,nDailyScore);
							Utils.saveWeeklyScore(PlayGame.this,nWeeklyScore);
							Utils.saveMonthlyScore(PlayGame.this,nMonthlyScore);
							dialog.cancel();
						}

					});
			AlertDialog alert = builder.create();
			alert.show();

		} 
		else {
			isSpinning = true;
			fnEnDisableAllButtons(false);
			
			HashMap<String,String> parameters3 = new HashMap<String,String>();
			parameters3.put("Coins",String.valueOf((mNCoinsPlayed + 1)));
			parameters3.put("Lines",String.valueOf((mNLinesPlayed + 1)));
			parameters3.put("Value",String.valueOf((mNCoinsPlayed + 1) * (mNLinesPlayed + 1)));
			FlurryAgent.onEvent("Bet Value", parameters3);
			
			
			
			
			fnResetDashBoard();								
			fnSpinController();
			// During free spins, the bet controls stay locked so the bet size cannot change
			// mid-sequence. Bet max stays enabled in bonus mode.
			if(nFreeSpinCount > 0)
			{
				spinCountDisplay.setText(""+nFreeSpinCount);
				findViewById(R.id.btn_bet_coins).setEnabled(false);
				findViewById(R.id.btn_bet_lines).setEnabled(false);
				if(!bonusGameActive)
					findViewById(R.id.btn_bet_max).setEnabled(false);
			}
			
		}
	}

	/*
	Gives back the bet when the mini game dialog is dismissed with the back key
	*/
	private void fnReturnMinigameBet() {
		
		// Computes the bet the same way as fnSpin and fnResetDashBoard. If one changes, the refund
		// here would no longer equal what was deducted.
		int betValue = (mNCoinsPlayed + 1) * (mNLinesPlayed + 1);
		
		credits = credits + betValue;
		
		long nDailyScore = Utils.getDailyScore(this);
		long nWeeklyScore = Utils.getWeeklyScore(this);
		long nMonthlyScore = Utils.getMonthlyScore(this);
			
		nDailyScore = nDailyScore + betValue;
		nWeeklyScore = nWeeklyScore + betValue;
		nMonthlyScore = nMonthlyScore + betValue;
		
		Utils.saveCreditsInPrefs(credits,this);
		Utils.saveDailyScore(this,nDailyScore);
		Utils.saveWeeklyScore(this,nWeeklyScore);
		Utils.saveMonthlyScore(this,nMonthlyScore);
		((TextView) findViewById(R.id.tv_networth)).setText(String.valueOf((int)Utils.calculateNetworth(this)));
		((TextView) findViewById(R.id.tv_credits)).setText(Integer.toString(credits));
		((TextView) findViewById(R.id.tv_won)).setText(Integer.toString(0));
		
	}

	private void fnResetDashBoard() {
		animationDuration = animationDurationBase;
		int i, j;
		for (i = 0; i < willFlashLine.length; ++i)
			willFlashLine[i] = false;

		for (i = 0; i < 3; ++i)
			for (j = 0; j < 3; ++j)
				mImgViewHighlights[i][j]
						.setVisibility(android.view.View.INVISIBLE);
		int betValue = (mNCoinsPlayed + 1) * (mNLinesPlayed + 1);
		 
		// Takes the bet here only when the spin is paid. This matches the skip rule in fnSpin, so
		// a free spin or a nudge never deducts.
		if (nFreeSpinCount <= 0 && !isNudge) {
			
			credits = credits - betValue;
			long nDailyScore = Utils.getDailyScore(this);
			long nWeeklyScore = Utils.getWeeklyScore(this);
			long nMonthlyScore = Utils.getMonthlyScore(this);
			
			
			nDailyScore = nDailyScore - betValue;
			nWeeklyScore = nWeeklyScore - betValue;
			nMonthlyScore = nMonthlyScore - betValue;
			
			Utils.saveCreditsInPrefs(credits,this);
			Utils.saveDailyScore(this,nDailyScore);
			Utils.saveWeeklyScore(this,nWeeklyScore);
			Utils.saveMonthlyScore(this,nMonthlyScore);
		}
		((TextView) findViewById(R.id.tv_networth)).setText(String.valueOf((int)Utils.calculateNetworth(this)));
		((TextView) findViewById(R.id.tv_credits)).setText(Integer
				.toString(credits));
		((TextView) findViewById(R.id.tv_won)).setText(Integer
				.toString(0));

		findViewById(R.id.ll_paylines).setVisibility(View.GONE);
		animview.setAllLinesLight();
		// Chooses which win sound to pause by the last spin's total. Over 1000, or a super-jackpot
		// symbol in column 0 of all three rows, counts as a jackpot. Over 100 counts as a medium
		// win, and any positive total as a small one.
		if( allLinePointsEarned > 1000 ||
				(ESlotImage.isSuperJackpot(
						mMatchImageIndex_[0][0]) &&
						ESlotImage.isSuperJackpot(
								mMatchImageIndex_[1][0]) && 
								ESlotImage.isSuperJackpot(
										mMatchImageIndex_[2][0]))) {
			// This is a reference comparison with ==, so it matches only when the array holds this
			// same string instance.
			if (SlotConstants.mArrThemesNames[mNSkinSelected]== "HALLOWEEN") {
				mAudioPlayGame.pauseSound(this,R.raw.jackpot_evillaugh);
			} else if (sounds_theme == 1) {
				mAudioPlayGame.pauseSound(this,R.raw.musical_jackpot);
			} else {
				mAudioPlayGame.pauseSound(this,R.raw.classical_win);
			}
		} else if (allLinePointsEarned > 100) {
			if (sounds_theme == 1)
				mAudioPlayGame.pauseSound(this,R.raw.musical_mwin);
			else
				mAudioPlayGame.pauseSound(this,R.raw.classical_mwin);
		} else if (allLinePointsEarned > 0) {
			if (sounds_theme == 1)
				mAudioPlayGame.pauseSound(this,R.raw.musical_swin);
			else
				mAudioPlayGame.pauseSound(this,R.raw.classical_swin);
		}
	}

	private void fnEnDisableAllButtons(Boolean state) {
		// Bet buttons stay locked while free spins are running
		if (nFreeSpinCount == 0 && state) {
			findViewById(R.id.btn_bet_coins).setEnabled(state);
			findViewById(R.id.btn_bet_lines).setEnabled(state);
			if (state && (mNCoinsPlayed + 1 != mNCoinsPlayedMax || mNLinesPlayed + 1 != mNLinesPlayedMax))
				findViewById(R.id.btn_bet_max).setEnabled(true);
		} else {
			findViewById(R.id.btn_bet_coins).setEnabled(false);
			findViewById(R.id.btn_bet_lines).setEnabled(false);
			if(!bonusGameActive)
				findViewById(R.id.btn_bet_max).setEnabled(false);
		}
		findViewById(R.id.btn_spin).setEnabled(state);
		findViewById(R.id.btn_cashout).setEnabled(state);
		findViewById(R.id.btn_volume).setEnabled(state);
		findViewById(R.id.btn_paytable).setEnabled(state);
		if (SlotConstants.mArrThemesNames[mNSkinSelected]== "HALLOWEEN")
			findViewById(R.id.btn_scores_halloween).setEnabled(state);
		else
			findViewById(R.id.btn_scores).setEnabled(state);
		if (SlotConstants.mArrThemesNames[mNSkinSelected]== "HALLOWEEN")
			findViewById(R.id.btn_menu_halloween).setEnabled(state);
		else
			findViewById(R.id.btn_menu).setEnabled(state);
		// Enables only the promo buttons that are currently shown.
		if (findViewById(R.id.btn_valdedex).getVisibility() == View.VISIBLE)
			findViewById(R.id.btn_valdedex).setEnabled(state);
		if (findViewById(R.id.btn_radiumonechip).getVisibility() == View.VISIBLE)
			findViewById(R.id.btn_radiumonechip).setEnabled(state);
		if (findViewById(R.id.btn_valdedex_milestone).getVisibility() == View.VISIBLE)
			findViewById(R.id.btn_valdedex_milestone).setEnabled(state);
		if (isradiumoneribbon)
			findViewById(R.id.ribbonbutton).setBackgroundResource(R.drawable.golden_ribbon);
		if (!isradiumoneribbon)
			findViewById(R.id.ribbonbutton).setBackgroundResource(R.drawable.ribbon);
	}
	
	
	/**
	 * Fills array with the base weights, then boosts the entry at heavy by n times its conditional
	 * factor. PROBABILITIES and PROBABILITIES_CONDITIONAL must stay the same length, since one
	 * index reads both.
	 */
	private void setProbabilities(final int heavy, final int[] array,
			final int n) {
		for (int i = 0; i < PROBABILITIES.length; i++) {
			array[i] = PROBABILITIES[i];
		}

		// Scales only the chosen index. With heavy=2 and n=2 the weight becomes (int)(2 * 1.25 *
		// 9) = 22, and the other ten keep their base values. heavy must be below 11 and array must
		// hold at least 11 slots.
		array[heavy] = (int) (n * PROBABILITIES_CONDITIONAL[heavy] * (float) array[heavy]);
	}

	// Picks an index with a chance proportional to its weight
	private int getRandom(final int[] array) {
		int sum = 0;

		for (int i = 0; i < array.length; i++) {
			sum += array[i];
		}

		// Draws from 1 to sum-1 inclusive after the (int) cast, e.g. sum 91 gives 1..90. So the
		// last slot's final unit is never hit, and an all-zero or single-unit array makes sum-1
		// zero, which always gives 1.
		final int rand = (int) (1 + Math.random() * (sum - 1));

		sum = 0;
		int result = -1;

		// Walks the running total until it reaches rand. With weights {10, 11, 9}, a rand of 15
		// passes 10, lands inside 21 and returns index 1. If rand exceeds every partial sum, the
		// result stays -1.
		for (int i = 0; i < array.length; i++) {
			sum += array[i];

			if (rand <= sum) {
				result = i;

				break;
			}
		}

		return result;
	}

}
