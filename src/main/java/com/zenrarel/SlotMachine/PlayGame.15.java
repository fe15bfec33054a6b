package com.zenrarel.SlotMachine;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.SensorListener;
import android.os.Handler;
import android.os.Vibrator;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Toast;
import com.zenrarel.utils.ZenrarelNewBaseActivity;
import com.zenrarel.utils.AudioPlayer;
import com.zenrarel.utils.ESlotImage;
import com.zenrarel.utils.FontSetter;
import com.zenrarel.utils.OpenfeintData;
import com.zenrarel.utils.RecoveryManager;
import com.zenrarel.utils.SimpleCrypto;
import com.zenrarel.utils.Utils;
import com.flurry.android.FlurryAgent;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import org.json.JSONObject;

/*
 * Slot machine game activity.
 */
public class PlayGame extends ZenrarelNewBaseActivity implements
		View.OnClickListener, CompoundButton.OnCheckedChangeListener, SensorListener {
	/*
	 * mMatchImageIndex_ : Represents the index of images of mImage_Slots object
	 * at the end of each spin The structure of mMatchImageIndex_ is as
	 * follows..... N represents an integer [ N ][ N_left_slot ] [ N ][
	 * N_mid_slot ] [ N ][ N_right_slot ]
	 */
	private int[][] mMatchImageIndex_;
	private static int mNSkinSelected = 0;
	private boolean isNudge;
	private int screenHeight;
	private int screenWidth;
	private int nFreeSpinCounter;
	private int nSuperSpinnerCounter;
	private int nSuperJackpotCounter;
	private int nJackpotCounter;
	protected static int sounds_theme;

	private boolean isSpinning;
	private Vibrator vibrator;
	private long animation1Time;
	private long animation3Time;
	private long animation1TimeNudge;
	private long animation2TimeNudge;
	private long animation3TimeNudge;
	private int spinCounter;
	private int credits;
	SharedPreferences sharedPrefs_Xtras;
	Random random;
	Dialog whtsnewDialog;
	int forSavingSuperJackpotValue;
	Calendar cal1, cal2;
	long t1, t2;
	int x1, y1, x2, y2;
	int[] pos;
	int walkingTimer;
	protected boolean isHangingSpiderKilled;
	private AudioPlayer mAudioPlayGame;
	private Button imgHangingSpider;

	/**
	 * Runs off the UI thread; reads every score and counter from preferences and writes them
	 * encrypted to external storage as a recovery snapshot. Nothing is written when
	 * Utils.hasStorage() is false.
	 */
	public class WriteSlotValuesThread extends Thread {

		@Override
		public void run() {
			writeSlotValuesToSdcard();
		}

		private void writeSlotValuesToSdcard() {
			if (Utils.hasStorage()) {



				String username = Utils.getUserNameV5FromPrefs(PlayGame.this);

				// A missing user name or country code is sent as an empty string, so buildJSONData
				// never receives null for these two fields.
				if (username == null) {
					username = "";

				}

				String countrycode = Utils.getCountryCode(PlayGame.this);
				if (countrycode == null) {
					countrycode = "";
				}

				String alltime = String.valueOf(Utils
						.getCreditsValueFromPref(PlayGame.this));
				String dailyscore = String.valueOf(Utils
						.getDailyScore(PlayGame.this));
				String weeklyscore = String.valueOf(Utils
						.getWeeklyScore(PlayGame.this));
				String monthlyscore = String.valueOf(Utils
						.getMonthlyScore(PlayGame.this));
				String networth = String.valueOf(Utils
						.calculateNetworth(PlayGame.this));
				String cashinhand = String.valueOf(Utils
						.getCashValueFromPref(PlayGame.this));
				String purchasevalue = String.valueOf(Utils
						.getValueOfPurchases(PlayGame.this));
				// The super jackpot value is copied into its own preference key first, because the
				// last argument to buildJSONData reads it back from that key.
				forSavingSuperJackpotValue = Utils
						.getCreditsSuperJackpotValueFromPref(PlayGame.this);
				Utils.saveInttoPref(PlayGame.this,
						"forSavingSuperJackpotValue",
						forSavingSuperJackpotValue);

				JSONObject jsonObject = RecoveryManager
						.buildJSONData(

								username,
								countrycode,
								dailyscore,
								weeklyscore,
								monthlyscore,
								alltime,
								networth,
								cashinhand,
								purchasevalue,
								"" + Utils.getIntfromPref(PlayGame.this, "nJackpotCounter"),
								"" + Utils.getIntfromPref(PlayGame.this, "nFreeSpinCounter"),
								"" + Utils.getIntfromPref(PlayGame.this, "nSuperSpinnerCounter"),
								"" + Utils.getIntfromPref(PlayGame.this, "nSuperJackpotCounter"),
								"" + Utils.getIntfromPref(PlayGame.this, "nSundayBonusCounter"),
								"" + Utils.getIntfromPref(PlayGame.this, "nthree_in_row"),
								"" + Utils.getIntfromPref(PlayGame.this, "nFivehundredSpinCounter"),
								"" + Utils.getIntfromPref(PlayGame.this, "nhorseGameCounter"),
								"" + Utils.getIntfromPref(PlayGame.this, "npokerGameCounter"),
								"" + Utils.getIntfromPref(PlayGame.this, "nbonusGameCounter"),
								"" + Utils.getIntfromPref(PlayGame.this, "forSavingSuperJackpotValue")
								);
				// If encryption throws, the stack trace is printed and encryptString stays null,
				// and that null is still passed on to writeJsonToSD.
				String encryptString = null;
				try {
					encryptString = SimpleCrypto.encrypt("CRYPTO_KEY_PLACEHOLDER",
							jsonObject.toString());
				} catch (Exception e) {

					e.printStackTrace();
				}
				RecoveryManager.writeJsonToSD(encryptString, PlayGame.this);
			}
		}

	}

	/**
	 * Computes a completion percentage for one progression achievement and reports it. Ids with no
	 * branch here (7, 10, 12, and so on) leave the percentage at 0 and report nothing.
	 */
	void showAchievementProgression(int AchievementID) {
		float progressionPercent = 0;

		// AchievementID is the local index later mapped by OpenfeintData.getAchievementID
		if (AchievementID == 0) {

			// Float division keeps fractions, e.g. 2500 credits gives 2500 / 5000 * 100 = 50
			// percent. The value is not capped, so 10000 credits reports 200.
			progressionPercent = (credits / 5000.0F) * 100;
		}

		else if (AchievementID == 1) {

			progressionPercent = (credits / 100000.0F) * 100;
		}

		else if (AchievementID == 2) {

			progressionPercent = (credits / 500000.0F) * 100;
		}

		else if (AchievementID == 3) {

			// credits / 4 is integer division and runs before the float divide, so remainders are
			// dropped: 4000003 credits becomes 1000000, which is 100 percent.
			progressionPercent = (credits / 4)
					/ 1000000.0F * 100;
		}

		else if (AchievementID == 4) {

			progressionPercent = (credits / 4)
					/ 5000000.0F * 100;
		}

		else if (AchievementID == 5) {

			progressionPercent = (Utils
					.getIntfromPref(this, "sessionAchievement"))
					/ 5.0F * 100;

		} else if (AchievementID == 6) {

			progressionPercent = (Utils
					.getIntfromPref(this, "sessionAchievement"))
					/ 10.0F * 100;

		}

		else if (AchievementID == 8) {

			progressionPercent = nSuperSpinnerCounter
					/ 5.0F * 100;

		} else if (AchievementID == 9) {

			progressionPercent = (nSuperSpinnerCounter)
					/ 10.0F * 100;

		} else if (AchievementID == 11) {

			progressionPercent = (nJackpotCounter) / 10.0F
					* 100;

		} else if (AchievementID == 15) {

			// The two counts are added before dividing, so one jackpot plus one super jackpot
			// gives 2 / 2 * 100 = 100 percent.
			progressionPercent = (nJackpotCounter + nSuperJackpotCounter)
					/ 2.0F * 100;
		}

		else if (AchievementID == 16) {

			progressionPercent = (nJackpotCounter + nSuperJackpotCounter + nSuperSpinnerCounter)
					/ 3.0F * 100;

		}

		else if (AchievementID == 18) {

			progressionPercent = nFreeSpinCounter
					/ 3.0F * 100;

		} else if (AchievementID == 22) {

			progressionPercent = sharedPrefs_Xtras.getInt("spinCounter", 0)
					/ 500.0F * 100;

		}

		// Zero or negative progress is never reported. This covers unmatched ids and a negative
		// credit balance.
		if (progressionPercent <= 0)
		{
			return;
		}


		OpenfeintData.progress_Achievement(
				OpenfeintData.getAchievementID(AchievementID), this,
				progressionPercent);

	}
	
	
	
	/**
	 * Fires only on spins where spinCounter % 40 == 10, i.e. spins 10, 50, 90 and so on. Each time
	 * it picks one random id from AchievementIDs_forProgression.
	 */
	void generateAchievementProgression()
	{
		if (spinCounter % 40 == 10) {

			showAchievementProgression(OpenfeintData.AchievementIDs_forProgression[random
					.nextInt(OpenfeintData.AchievementIDs_forProgression.length)]);
		}
	}
	
	
	
	
	
	/**
	 * The Ok button closes via dismissDialog with the layout id. That only works for a dialog
	 * managed by the activity under that id, and this one is shown straight from the builder.
	 */
	void createWhatsnewPopup1() {
		LayoutInflater li = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View v = li.inflate(R.layout.whatsupdialog, null);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setView(v)
				.setNegativeButton("Ok",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
							}
						}).show();
		FontSetter.setFont(this, (Button) v.findViewById(R.id.btn_ok_whtsup),
				"fonts/BIGTOP__.TTF");
		((Button) v.findViewById(R.id.btn_ok_whtsup))
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dismissDialog(R.layout.whatsupdialog);
					}
				});
	}

	/**
	 * Stores the dialog in whtsnewDialog, which createHalloweenPopup also uses. Whichever of the
	 * two was created last is the one its button handlers dismiss.
	 */
	void createWhatsnewPopup() {
		whtsnewDialog = new Dialog(this, R.style.DialogBonus);
		whtsnewDialog.setContentView(R.layout.whatsupdialog);
		whtsnewDialog.show();
		whtsnewDialog.findViewById(R.id.btn_ok_whtsup).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						whtsnewDialog.dismiss();
					}
				});
	}
	
	
	
	void createHalloweenPopup() {
		whtsnewDialog = new Dialog(this, R.style.DialogBonus);
		whtsnewDialog.setContentView(R.layout.halloween_popup);
		whtsnewDialog.show();
		whtsnewDialog.findViewById(R.id.btn_yes).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						whtsnewDialog.dismiss();
						try {

							// Switch to the Halloween skin and restart the game screen
							mNSkinSelected = 4;
							finish();
							startActivity(new Intent(PlayGame.this, PlayGame.class));
						} catch (Exception e) {

							e.printStackTrace();
						}

						HashMap<String, String> parameters = new HashMap<String, String>();
						parameters.put("Pop-up", "Yes");
						FlurryAgent.onEvent("Halloween skin", parameters);
					}
				});
		whtsnewDialog.findViewById(R.id.btn_no).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						whtsnewDialog.dismiss();
						
						
						HashMap<String, String>parameters=new HashMap<String, String>();
						parameters.put("Pop-up", "No");
						FlurryAgent.onEvent("Halloween skin", parameters);

					}
				});
	}

	/**
	 * Converts cash in hand into credits at 4 credits per unit, capped at 5000 credits. For
	 * example, 2000 cash gives 5000 credits and costs 1250 cash, leaving 750.
	 */
	private void minigameCashinHand(Context con) {
		int tempCashinHand = Utils.getCashValueFromPref(con);

		int tempAmount = tempCashinHand * 4;
		if (tempAmount >= 5000)
			tempAmount = 5000;

		tempCashinHand = tempCashinHand - tempAmount / 4;
		Utils.saveCashInHandValue(tempCashinHand, con);

		withouttrictricIncrement(tempAmount, false);

	}
	
	
	
		/**
		 * Shows the spider and drops it from y=0 to a third of the screen height at x =
		 * screenWidth/4, over walkingTimer ms. The start time is kept in t1 so touchevent can
		 * estimate the spider's position.
		 */
		private void animateHangingSpider() {
			
			isHangingSpiderKilled = false;
			((LinearLayout) findViewById(R.id.spider_layout))
					.setVisibility(View.VISIBLE);
			((Button) findViewById(R.id.imgHangingSpider))
					.setVisibility(View.VISIBLE);
			((Button) findViewById(R.id.imgHangingSpider))
					.setBackgroundResource(R.anim.frame_animation_spider);

			final AnimationDrawable frameAnimation1 = (AnimationDrawable) ((Button) findViewById(R.id.imgHangingSpider))
					.getBackground();
			// A running frame animation is stopped first, so a repeat call restarts it from the
			// first frame.
			if (!frameAnimation1.isRunning()) {
				frameAnimation1.start();
			} else {
				frameAnimation1.stop();
				frameAnimation1.start();
			}

			
			// Read the screen size
			Display display = ((WindowManager)this.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
			screenHeight = display.getHeight();
			screenWidth = display.getWidth();
			
					
			Random r = new Random();
			y1 = 0;
			y2 = screenHeight / 3;
			x1 = screenWidth / 4;
			x2 = x1; 

			
			TranslateAnimation _tAnim = new TranslateAnimation(x1, x2, y1, y2);

		
			
			cal1 = Calendar.getInstance();
			t1 = cal1.getTimeInMillis();
			_tAnim.setDuration( walkingTimer); //Time how fast spider comes down
			_tAnim.setFillBefore(true);
			// Fill before and after keep the spider at its start spot before the drop and at its
			// end spot after it.
			_tAnim.setFillAfter(true);
			findViewById(R.id.imgHangingSpider).startAnimation(_tAnim);
			
			
			
			// The Timer fires on a background thread. Posting through a Handler made here moves
			// the visibility change back onto the UI thread.
			final Handler handler = new Handler();
			Timer t = new Timer();
			t.schedule(new TimerTask() {
				@Override
				public void run() {
					handler.post(new Runnable() {
						@Override
						public void run() {
							((LinearLayout) findViewById(R.id.spider_layout))
							.setVisibility(View.INVISIBLE);

						}
					});
				}
			}, 4500);
			
			
			

		
		}
		
		
		/*********** Touch Event ********/
		private void touchevent() {
			
			((LinearLayout) findViewById(R.id.spider_layout))
			.setVisibility(View.GONE);
				((LinearLayout) findViewById(R.id.spider_layout))
					.setOnTouchListener(new View.OnTouchListener() {
					
						// These hold the latest ACTION_DOWN coordinates, relative to the spider
						// layout.
						float x, y;
						@Override
						public boolean onTouch(View v, MotionEvent event) {
							
							if (event.getAction() == MotionEvent.ACTION_DOWN) {
								x = event.getX();
								y = event.getY();
								
								cal2 = Calendar.getInstance();
								t2 = cal2.getTimeInMillis();
								

								// Estimated current height of the descending spider
							     float yy = y2 * ((float)(t2-t1)/4500);
				            
				                // The hit box is 30 px either side of the estimated spot on each
				                // axis. Horizontally it is centred at screenWidth - x1, the mirror
				                // of the x1 used for the animation.
				                if((y>yy-30 && y<yy+30) && ( x<screenWidth-x1+30&&x>screenWidth-x1-30))
				                {
				                	// The flag limits the reward to once per spider; it is reset
				                	// in animateHangingSpider.
				                	if(!isHangingSpiderKilled)
				                	{
				                		// Spider got squished
				                		isHangingSpiderKilled = true;
				                		((Button) findViewById(R.id.imgHangingSpider))
										.setBackgroundResource(
												R.drawable.spiderfall);

				                		((Button) findViewById(R.id.imgHangingSpider))
										.setBackgroundResource(
												R.drawable.spider_splatter);
				                		credits = credits + 1000;
				                		 Toast.makeText(PlayGame.this,"SQUISHED!!! Got 1000 Credits",Toast.LENGTH_LONG).show();
				                		
				                		FlurryAgent.onEvent("Spider clicked- Halloween", null);
						      
				                	}
				                	
				                	final Handler handler = new Handler();
									Timer t = new Timer();
									t.schedule(new TimerTask() {
										@Override
										public void run() {
											handler.post(new Runnable() {
												@Override
												public void run() {
													((LinearLayout) findViewById(R.id.spider_layout))
													.setVisibility(View.INVISIBLE);

												}
											});
										}
									}, 2000);
									

				                }
				                
							}
							// Returning false leaves the touch unconsumed, so later events in the
							// gesture are not delivered to this listener.
							return false;
						}
						
					});
		}
    
	/**
	 * Each reel's animation is told apart only by its duration. The animation*Time values must
	 * therefore differ from one another, or the wrong reel's branch runs.
	 */
	class SpinAnimationListener implements Animation.AnimationListener {
		@Override
		public void onAnimationEnd(Animation animation) {

			// The last reel has stopped, the spin is over
			if ((isNudge && animation.getDuration() == animation3TimeNudge)
					|| (!isNudge && animation.getDuration() == animation3Time)) {
				isSpinning = false;
			}

			if (isNudge) {
				// In a nudge, a reel plays the stop sound only if its pos entry is positive,
				// meaning only reels that actually moved are heard.
				if (pos[0] > 0 && animation.getDuration() == animation1TimeNudge) {
					if (sounds_theme == 1)
						mAudioPlayGame.playSound(PlayGame.this,
								R.raw.musical_stop, false);
					else
						mAudioPlayGame.playSound(PlayGame.this,
								R.raw.classical_stop, false);
				} else if (pos[1] > 0
						&& animation.getDuration() == animation2TimeNudge) {
					if (sounds_theme == 1)
						mAudioPlayGame.playSound(PlayGame.this,
								R.raw.musical_stop, false);
					else
						mAudioPlayGame.playSound(PlayGame.this,
								R.raw.classical_stop, false);
				} else if (pos[2] > 0
						&& animation.getDuration() == animation3TimeNudge) {
					if (sounds_theme == 1)
						mAudioPlayGame.playSound(PlayGame.this,
								R.raw.musical_stop, false);
					else
						mAudioPlayGame.playSound(PlayGame.this,
								R.raw.classical_stop, false);
				}

			} else {
				if (sounds_theme == 1)
					mAudioPlayGame.playSound(PlayGame.this, R.raw.musical_stop,
							false);
				else
					mAudioPlayGame.playSound(PlayGame.this, R.raw.classical_stop,
							false);
			}
			// The spin result is checked once, at the end of the last reel's animation.
			if (animation.getDuration() == animation3Time
					|| (isNudge && animation.getDuration() == animation3TimeNudge)) {

				fnCheckSpinState();
			}
			
			// Play the sound for three Super Spinners
			
			if((ESlotImage.issuperspinners(mMatchImageIndex_[0][0])
					||ESlotImage.issuperspinners( mMatchImageIndex_[1][0]) 
					|| ESlotImage.issuperspinners(mMatchImageIndex_[2][0]) ) && !isNudge)
			{
				
				
				if(ESlotImage.issuperspinners(mMatchImageIndex_[2][0]) && (animation.getDuration() == animation3Time || (isNudge && animation.getDuration() == animation3TimeNudge)))
				{
					if(ESlotImage.issuperspinners(mMatchImageIndex_[0][0])
							&&ESlotImage.issuperspinners( mMatchImageIndex_[1][0]) 
							&& ESlotImage.issuperspinners(mMatchImageIndex_[2][0]) )
					{
						
						
						if (sounds_theme == 1)
							mAudioPlayGame.playSound(PlayGame.this, R.raw.musical_super_spinner,
									false);
						else
							mAudioPlayGame.playSound(PlayGame.this, R.raw.classical_super_spinner,
									false);
					}
					
				}
				
			}
			
		}

		@Override
		public void onAnimationRepeat(Animation animation) {

		}

		@Override
		public void onAnimationStart(Animation animation) {

			// Start-of-spin feedback fires once per spin, on the first reel's animation: a 50 ms
			// vibration for a nudge, or the pull sound for the theme otherwise.
			if (animation.getDuration() == animation1Time
					|| (isNudge && animation.getDuration() == animation1TimeNudge)) {

				if (isNudge) {
					vibrator.vibrate(50);
				} else {
					if (sounds_theme == 0)
						mAudioPlayGame.playSound(PlayGame.this,
								R.raw.classical_pull, false);
					else
						mAudioPlayGame.playSound(PlayGame.this,
								R.raw.musical_start_spin, false, 3);
				}
			}
		}
	}
	
	
}
