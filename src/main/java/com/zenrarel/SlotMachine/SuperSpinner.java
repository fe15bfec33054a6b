/*
 * Runs a bonus prize-wheel screen. The player gets 3 or 5 spins, each started by a vertical fling
 * on the wheel or the body view, and the bonus and credits collected are returned to the calling
 * activity as its result. The fling handler picks a random wedge, animates the wheel to it and
 * posts an AFTERSPINENDS message timed to the spin. The message handler applies the wedge (prize,
 * lose a turn or bankrupt), plays sounds and animations, then either re-enables input or closes
 * the screen when no turns remain. Instance fields carry the state shared between these steps; the
 * lifecycle methods manage an ad banner, analytics sessions and time-played tracking.
 */
package com.zenrarel.SlotMachine;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrarel.library.adlibrary_dev.AdLibrary;
import com.zenrarel.utils.ZenrarelNewBaseActivity;
import com.zenrarel.utils.AudioPlayer;
import com.zenrarel.utils.BounceInterpolatorLoader;
import com.zenrarel.utils.OpenfeintData;
import com.zenrarel.utils.OverridePendingTransitionLoader;
import com.zenrarel.utils.Utils;
import com.flurry.android.FlurryAgent;

import java.util.HashMap;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

@SuppressWarnings("deprecation")
public class SuperSpinner extends ZenrarelNewBaseActivity {

	private LinearLayout body_view;
	private TextView tvTurns;
	private TextView tvWheelCredits;
	private TextView tvWheelBonus;
	private TextView tvWheelWon;
	private ImageView ivSpinnerwheel;
	private ImageView ivWinAnimations;
	private ImageView ivWinBouncer;
	private ImageView ivPointer;
	RotateAnimation rtPointer, rtWheel;
	public static LinearLayout adlayout_superspinnerview;

	protected static boolean superspinner_rotate_pointer = false;
	protected static boolean superspinner_rotate_pointer_low_end = false;
	private static final int SWIPE_MIN_DISTANCE = 20;
	private static final int SWIPE_THRESHOLD_VELOCITY = 80;
	public static int baseWheelRotationDefaultCount = 4;
	/**
	 * Total rotation in degrees before the stop offset is added; each fling resets it and then
	 * shortens it for slower flings.
	 */
	int baseWheelRotation = baseWheelRotationDefaultCount * 360;
	/**
	 * Angle the next spin starts from, kept equal modulo 360 to where the last spin stopped so the
	 * wheel does not jump back when a new animation begins.
	 */
	int wheelStopDegreesPrev = 0;
	int pointerAnimDurationBase = 80;
	int pointerAnimDuration = 40;
	Boolean isWheelSpinning = false;
	int bonus = 0;
	int credits = 0;
	int turns = 3;
	/**
	 * Index into wheelCredits chosen by the fling; the spin-end handler and the bounce listener
	 * read it later to decide the outcome.
	 */
	private int wheelStopValue;
	int spinDuration = 10500;
	AudioPlayer apSuperSpinner = new AudioPlayer();
	// -1 = lose a turn, -2 = bankrupt
	int[] wheelCredits = { 2500, 750, 500, -1, 100, 250, 150, 300, 500, 450,	300, 150, 250, 100, 800, 450, -1, 750, 1000, -2 };

	/**
	 * Built once and fed every touch event from both touch listeners, so a fling that starts on
	 * one view is still tracked by the same detector state.
	 */
	private final GestureDetector gdt = new GestureDetector(new GestureListener());

	private final int AFTERSPINENDS = 0;
	int currentLoopCount = 0;

	/**
	 * Step counter and step count for the bankrupt count-down that mUpdateUITimerTask shows; the
	 * counter runs from 1 up to bankruptReduceSteps.
	 */
	int bankruptReduceCounter = 1;
	int bankruptReduceSteps = 5;

	/**
	 * Turns a qualifying vertical fling into one spin: it picks the result, starts the wheel
	 * animation and sound, and schedules the spin-end message.
	 */
	private class GestureListener extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onFling(final MotionEvent e1, final MotionEvent e2,final float velocityX, final float velocityY) {

			// A fling counts only if it goes downward on the right-hand region (x above 160) or
			// upward on the left-hand region, moves more than 20 px vertically and is faster than
			// 80 px/s, so it matches the way the wheel turns on that side.
			Boolean isSpin = false;
			// check for vertical swipe to spin the wheel
			if (e2.getX() > 160 && e1.getY() < 150 || (e1.getX() > 160 && e2.getY() > 150)) {
				if ((e2.getY() - e1.getY()) > SWIPE_MIN_DISTANCE	&& Math.abs(velocityY) > SWIPE_THRESHOLD_VELOCITY)
					isSpin = true;
			} else if (e2.getX() < 160 && e1.getY() > 150	|| (e1.getX() < 160 && e2.getY() < 150)) {
				if ((e1.getY() - e2.getY()) > SWIPE_MIN_DISTANCE	&& Math.abs(velocityY) > SWIPE_THRESHOLD_VELOCITY)
					isSpin = true;
			}

			// Disabling both views stops their touch listeners from being called, so no second
			// fling can start while this spin is running.
			if (isSpin) {
				ivSpinnerwheel.setEnabled(false);
				body_view.setEnabled(false);
				tvTurns.setVisibility(View.INVISIBLE);
				Random randomGenerator = new Random();
				// The result is chosen before the animation starts; the animation is only built to
				// land on it.
				wheelStopValue = randomGenerator.nextInt(wheelCredits.length);

				final HashMap<String, String> parameters = new HashMap<String, String>();
				// Negative wedge values are codes rather than amounts, so they are logged by name
				// and real prizes by their number.
				if (wheelCredits[wheelStopValue] == -2)
					parameters.put("Bonus Wins", "Bankrupt");
				else if (wheelCredits[wheelStopValue] == -1)
					parameters.put("Bonus Wins", "Lose a turn");
				else
					parameters.put("Bonus Wins", String.valueOf(wheelCredits[wheelStopValue]));
				FlurryAgent.onEvent("Super Spinner Bonus", parameters);

				baseWheelRotation = baseWheelRotationDefaultCount * 360;

				// A slower fling removes whole turns from the default 1440 degrees: below 1500
				// px/s leaves 360, 1500 to 2500 leaves 720, 2500 to 3500 leaves 1080, and faster
				// flings keep all 1440.
				if (Math.abs(velocityY) < 1500)	baseWheelRotation -= 1080;
				else if (Math.abs(velocityY) > 1500 && Math	.abs(velocityY) < 2500)	baseWheelRotation -= 720;
				else if (Math.abs(velocityY) > 2500 && Math	.abs(velocityY) < 3500)	baseWheelRotation -= 360;

				// With 20 wedges each wedge spans 18 degrees.
				int wheelSteps = 360 / wheelCredits.length;
				// Worked example: wedge 3 after a 2000 px/s fling gives 720 + 360 - 3 * 18 = 1026
				// degrees.
				int wheelStopDegrees = baseWheelRotation + 360	- wheelStopValue * wheelSteps;

				// With the default count of 4 this leaves spinDuration unchanged at 10500 ms.
				spinDuration = (baseWheelRotationDefaultCount * spinDuration) / 4;

				// The end angle is 3 degrees short of the computed stop; in the example the wheel
				// turns to 1023 degrees.
				rtWheel = new RotateAnimation(wheelStopDegreesPrev,	wheelStopDegrees - 3, Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF, 0.5f);
				rtWheel.setDuration(spinDuration);
				rtWheel.setRepeatCount(0);
				// Fill-after keeps the wheel drawn at its stop angle after the animation ends,
				// because the view itself is never rotated.
				rtWheel.setFillAfter(true);
				rtWheel.setFillBefore(true);
				rtWheel.setInterpolator(AnimationUtils.loadInterpolator(SuperSpinner.this, android.R.anim.decelerate_interpolator));
				ivSpinnerwheel.startAnimation(rtWheel);
				
				// The sound offset depends on spinDuration; at the default 10500 ms the value
				// passed is 500.
				apSuperSpinner.playSoundFrom(SuperSpinner.this, R.raw.ss_friction2, 11000 - spinDuration);

				Message msg;
				msg = new Message();
				msg.what = AFTERSPINENDS;
				// The spin outcome is applied by splashHandler once exactly the spin duration has
				// passed, not from the animation listener.
				splashHandler.sendMessageDelayed(msg, spinDuration);

				// Stores the stop angle in its reduced form: 1023 and -57 differ by 3 * 360, so
				// the next spin starts where this one visually ended.
				wheelStopDegreesPrev = -(wheelStopValue * wheelSteps) - 3;
				pointerAnimDuration = pointerAnimDurationBase;

				rtWheel.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationEnd(Animation animation) {
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					@Override
					public void onAnimationStart(Animation animation) {
						tvWheelWon.setVisibility(View.INVISIBLE);
						tvWheelWon.setText("WON $0");
						// Marks the spin as running and clears the previous result text, win
						// frames and arrow hint only once the animation actually starts.
						isWheelSpinning = true;
						ivWinAnimations.setBackgroundResource(R.drawable.empty);
						findViewById(R.id.arrow).setVisibility(View.INVISIBLE);
					}
				});
			}

			return false;
		}
	}

	/**
	 * Binds views and fonts, resets all per-session counters and wires both touch surfaces to the
	 * shared gesture detector.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.superspinner);	

		findViewById(R.id.arrow).setVisibility(View.VISIBLE);
		findViewById(R.id.trans_view).setVisibility(View.INVISIBLE);
		
		// These fields are set again here, on top of their initial values, so every new screen
		// starts with zero totals and an empty count-down.
		bankruptReduceCounter = 1;
		bankruptReduceSteps = 5;
		bonusOnBankrupt = 0;
		creditsOnBankrupt = 0;
		baseWheelRotation = baseWheelRotationDefaultCount * 360;

		pointerAnimDurationBase = 150;
		pointerAnimDuration = 40;

		isWheelSpinning = false;
		bonus = 0;
		credits = 0;
		turns = 3;


		Typeface fntWon = Typeface.createFromAsset(getAssets(), "fonts/EHSMB.TTF");
		Typeface fntBigTop = Typeface.createFromAsset(getAssets(), "fonts/BIGTOP__.TTF");

		findViewById(R.id.wheel_won).setVisibility(View.VISIBLE);
		findViewById(R.id.bonus_credits).setVisibility(View.VISIBLE);

		tvWheelCredits = (TextView) findViewById(R.id.wheel_credits);
		tvWheelBonus = (TextView) findViewById(R.id.wheel_bonus);
		tvWheelWon = (TextView) findViewById(R.id.wheel_won);
		((TextView) findViewById(R.id.bonus)).setTypeface(fntBigTop);
		((TextView) findViewById(R.id.credits)).setTypeface(fntBigTop);

		ivPointer = (ImageView) findViewById(R.id.pointer);
		ivSpinnerwheel = (ImageView) findViewById(R.id.spinnerwheel);
		body_view = (LinearLayout) findViewById(R.id.body_view);
		ivWinAnimations = (ImageView) findViewById(R.id.iv_win_animation);
		tvTurns = (TextView) findViewById(R.id.turns);
		findViewById(R.id.pointer).setVisibility(View.VISIBLE);
		findViewById(R.id.spinnerwheel).setVisibility(View.VISIBLE);
		findViewById(R.id.iv_win_animation).setVisibility(View.VISIBLE);
		findViewById(R.id.turns).setVisibility(View.VISIBLE);
		ivWinBouncer = (ImageView) findViewById(R.id.iv_win_bouncer);
		ivSpinnerwheel.setEnabled(true);
		body_view.setEnabled(true);

		tvWheelWon.setTypeface(fntWon);
		tvWheelBonus.setTypeface(fntBigTop);
		tvWheelCredits.setTypeface(fntBigTop);
		tvTurns.setTypeface(fntBigTop);

		ivWinAnimations.setBackgroundResource(R.drawable.empty);
		
		ivWinBouncer.setVisibility(View.INVISIBLE);
		
		// Each visit grants either 3 or 5 spins with equal chance.
		Random rd = new Random();
		if((rd.nextInt(2)) == 0) 
			turns = 3;
		else
			turns = 5;
		
		// Uses the singular label only when exactly one spin is left.
		tvTurns.setText(String.valueOf(turns) + ((turns == 1) ? "\nSPIN" : "\nSPINS") + "\nLEFT");
		tvWheelBonus.setText("$" + String.valueOf(bonus));
		tvWheelCredits.setText(String.valueOf(credits));
		tvWheelWon.setText("WON $0");
	
		// Returning true consumes the whole touch stream, which the gesture detector needs in
		// order to receive the down event and report a fling.
		body_view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				gdt.onTouchEvent(event);
				return true;
			}
		});

		ivSpinnerwheel.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				gdt.onTouchEvent(event);
				return true;
			}
		});

	}

	/**
	 * Starts the time-played clock and sets up the ad; any exception from either is swallowed.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		try {
			extrasOnResume();
			setupAd();
		} catch (Exception ex) {
		}
	}
	
	/**
	 * Free users see the free layout with the shared banner from PlayGame added; paid users get
	 * the ad area hidden and the paid layout shown.
	 */
	public void setupAd() {
		try {
			adlayout_superspinnerview = (LinearLayout) findViewById(R.id.layout_ad);
			adlayout_superspinnerview.setBackgroundColor(Color.argb(255, 26, 26, 26));
			// Setup Ad
			if (!Utils.getisPro(this)) {
				this.findViewById(R.id.layout_ss_paid).setVisibility(View.GONE);
				this.findViewById(R.id.layout_ss_free).setVisibility(View.VISIBLE);

				if (adlayout_superspinnerview != null) {
					AdLibrary.onResume();
					// The same banner view is shared with other screens, so it is added here and
					// removed again in onPause; an Android view can have only one parent at a
					// time.
					adlayout_superspinnerview.addView(PlayGame.adBannerView);
				}
			} else {
				adlayout_superspinnerview.setVisibility(View.GONE);
				this.findViewById(R.id.layout_ss_paid).setVisibility(View.VISIBLE);
				this.findViewById(R.id.layout_ss_free).setVisibility(View.GONE);
			}
		} catch (Exception ex) {
			// ignored
		}
	}

	/**
	 * Saves time played and, for free users, detaches the shared banner so another screen can
	 * attach it.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		try {
			extrasOnPause();
			if (!Utils.getisPro(this)) {
				if (adlayout_superspinnerview != null) {
					AdLibrary.onPause();
					adlayout_superspinnerview.removeView(PlayGame.adBannerView);
				}
			}

		} catch (Exception ex) {
			// ignored
		}
		
	}
	
	/**
	 * Back leaves the screen with zero credits and zero bonus in the result, so anything collected
	 * on the wheel so far is not returned.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean retValue = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intentDone = new Intent();
			Bundle b = new Bundle();
			b.putInt("credits", 0);
			b.putInt("bonus", 0);
			intentDone.putExtras(b);

			setResult(RESULT_OK, intentDone);
			finish();
			retValue = false;
		} else {
			retValue = super.onKeyDown(keyCode, event);
		}
		return retValue;
	}

	@Override
	public void onStart() {
		super.onStart();
		if (Utils.getisPro(this))
			FlurryAgent.onStartSession(this, "FLURRY_PRO_API_KEY");
		else		
			FlurryAgent.onStartSession(this, "FLURRY_FREE_API_KEY");
	}

	
	/**
	 * Releases the media players so spin sounds stop when the screen is no longer visible, then
	 * ends the analytics session opened in onStart.
	 */
	@Override
	public void onStop() {
		super.onStop();
		apSuperSpinner.releaseMediaPlayers();
		FlurryAgent.onEndSession(this);
	}

	@Override
	public void onDefaultSettings() {
		super.onDefaultSettings();
		isOpenfeintSupport = true;
	}

	/**
	 * Totals saved at the moment of a bankrupt, used as starting values for the count-down
	 * display.
	 */
	int bonusOnBankrupt = 0;
	int creditsOnBankrupt = 0;

	/**
	 * Applies a finished spin on the UI thread: updates the turn count and totals, shows the
	 * result and then decides whether to allow the next spin or to close the screen.
	 */
	private Handler splashHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case AFTERSPINENDS:
				tvWheelWon.setVisibility(View.VISIBLE);
				isWheelSpinning = false;
				ivPointer.clearAnimation();

				// Every spin uses a turn, including lose a turn and bankrupt.
				turns--;

				int pos = wheelStopValue;
				if (wheelCredits[pos] == -2) {
					tvWheelWon.setText("BANKRUPT");
					apSuperSpinner.playSound(SuperSpinner.this,	R.raw.ss_loseaturn, false, 3);
					// The real totals are zeroed at once; only the display counts down from the
					// saved values.
					bonusOnBankrupt = bonus;
					creditsOnBankrupt = credits;
					bonus = 0;
					credits = 0;
					// count the displayed totals down to zero in steps
					bankruptReduceCounter = 1;
					// Posts five updates at 100, 800, 1600, 2400 and 3200 ms. With a saved bonus
					// of 1000 the label shows 800, 600, 400, 200 and then 0, because the last step
					// subtracts the whole amount.
					mHandler.postDelayed(mUpdateUITimerTask, 100);
					for (int i = 1; i < bankruptReduceSteps; i++)
						mHandler.postDelayed(mUpdateUITimerTask, i * 800);
					OpenfeintData.unlock_Achievement(OpenfeintData.getAchievementID(17), SuperSpinner.this);
				} else if (wheelCredits[pos] == -1) {
					tvWheelWon.setText("LOSE A TURN");
					apSuperSpinner.playSound(SuperSpinner.this,	R.raw.ss_loseaturn, false, 1);
				} else {
					bonus += wheelCredits[pos];
					// Credits grow at four times the wedge value; a 500 wedge adds 500 bonus and
					// 2000 credits.
					credits += wheelCredits[pos] * 4;
					tvWheelWon.setText("WON $"	+ String.valueOf(wheelCredits[pos]));
				}

				if (wheelCredits[pos] == -2 || wheelCredits[pos] == -1 || wheelCredits[pos] == 2500	|| wheelCredits[pos] == 1000) {
					if (wheelCredits[pos] == -2)
						ivWinBouncer.setImageResource(R.drawable.bankrupt_ani);
					else if (wheelCredits[pos] == -1)
						ivWinBouncer.setImageResource(R.drawable.lose_a_turn_ani);
					else if (wheelCredits[pos] == 2500)
						ivWinBouncer.setImageResource(R.drawable.highest_win_ani);
					else if (wheelCredits[pos] == 1000)
						ivWinBouncer.setImageResource(R.drawable.high_win_ani);

					findViewById(R.id.trans_view).setVisibility(View.VISIBLE);
					ivWinBouncer.setVisibility(View.VISIBLE);
					// Bankrupt, lose a turn and the two top prizes drop their banner image in from
					// 250 px above over 2500 ms.
					TranslateAnimation ta = new TranslateAnimation(0, 0, -250,
							0);
					try {
						String sdkVer = android.os.Build.VERSION.SDK;
						int sdkVerInt = -1;
						if (sdkVer != null)
							sdkVerInt = Integer.parseInt(sdkVer);
						// The bounce interpolator is used only when the platform reports API level
						// 4 or above; otherwise the drop keeps the default interpolator.
						if (sdkVerInt >= 4)
							ta.setInterpolator((Interpolator) BounceInterpolatorLoader
									.loadInterpolator());
					} catch (Exception ex) {
					}
					ta.setDuration(2500);
					ta.setAnimationListener(new Animation.AnimationListener() {
						@Override
						public void onAnimationStart(Animation animation) {
						}

						@Override
						public void onAnimationRepeat(Animation animation) {
						}

						@Override
						public void onAnimationEnd(Animation animation) {
							findViewById(R.id.trans_view).setVisibility(View.INVISIBLE);
							ivWinBouncer.setVisibility(View.INVISIBLE);

							if (wheelCredits[wheelStopValue] == 2500) {
								ivWinAnimations.setBackgroundResource(R.anim.frame_animation_highestwin);
								// get the background, which has been compiled to an AnimationDrawable object
								AnimationDrawable frameAnimation = (AnimationDrawable) ivWinAnimations.getBackground();
								// Stopping first restarts a frame animation that is still running,
								// so it plays again from its first frame.
								if (!frameAnimation.isRunning())
									frameAnimation.start();
								else {
									frameAnimation.stop();
									frameAnimation.start();
								}
							} else
								if (wheelCredits[wheelStopValue] == 1000) {
									ivWinAnimations.setBackgroundResource(R.anim.frame_animation_highwin);
									// get the background, which has been compiled to an AnimationDrawable object
									AnimationDrawable frameAnimation = (AnimationDrawable) ivWinAnimations.getBackground();
									if (!frameAnimation.isRunning())
										frameAnimation.start();
									else {
										frameAnimation.stop();
										frameAnimation.start();
									}
								}
						}
					});

					ivWinBouncer.startAnimation(ta);
					ivWinBouncer.invalidate();

				}

				if (wheelCredits[pos] == 2500)
					apSuperSpinner.playSound(SuperSpinner.this,	R.raw.ss_highest_wins, false, 3);
				else
					if (wheelCredits[pos] == 1000)
						apSuperSpinner.playSound(SuperSpinner.this,	R.raw.ss_highest_wins, false, 1);

				// The bankrupt case leaves the labels to the count-down, which would otherwise be
				// overwritten with zero at once.
				if (wheelCredits[pos] != -2) {
					tvWheelBonus.setText("$" + String.valueOf(bonus));
					tvWheelCredits.setText(String.valueOf(credits));
				}

				// Keeps the turn count from going below zero before it is shown or tested.
				if (turns < 0)
					turns = 0;

				// For 2500 and 1000 wins the spins label and input stay hidden for 2500 ms, the
				// length of the bounce, and come back only if turns remain.
				if (wheelCredits[pos] != 2500 && wheelCredits[pos] != 1000)
					tvTurns.setVisibility(View.VISIBLE);
				else {
					// for bonus wheel pause spinning until Bounce done
					
					int t = 2500;
					final Handler uiHandler = new Handler();
					Timer timer = new Timer();
					timer.schedule(new TimerTask() {
									@Override
									public void run() {
										uiHandler.post(new Runnable() {
											@Override
											public void run() {
												if (turns > 0) {
													tvTurns.setVisibility(View.VISIBLE);
													ivSpinnerwheel.setEnabled(true);
													body_view.setEnabled(true);
												}
											}
										});
									}
								}, t);
				}

				tvTurns.setText(String.valueOf(turns) + ((turns == 1) ? "\nSPIN" : "\nSPINS") + "\nLEFT");

				if (turns <= 0) {
					int timerDuration = 2000;
					// Bankrupt waits 4000 ms so the count-down, which ends at 3200 ms, finishes
					// before the screen closes.
					if (wheelCredits[pos] == -2)
						timerDuration = 4000;

					// Input stays disabled from here until the screen closes.
					ivSpinnerwheel.setEnabled(false);
					body_view.setEnabled(false);
					final Handler uiHandler = new Handler();
					Timer timer = new Timer();
					timer.schedule(new TimerTask() {
						@Override
						public void run() {
							uiHandler.post(new Runnable() {
								@Override
								public void run() {
									Intent intentDone = new Intent();
									Bundle b = new Bundle();
									// The caller receives the totals as they are when the timer
									// fires; after a bankrupt both are zero.
									b.putInt("credits", credits);
									b.putInt("bonus", bonus);
									intentDone.putExtras(b);

									setResult(RESULT_OK, intentDone);
									finish();

									OverridePendingTransitionLoader.overridePendingTransition(SuperSpinner.this,R.anim.gameflyin,R.anim.superspinnerflyout);
								}

							});
						}
					}, timerDuration);
				} else {
					// After a top win both body_view and the wheel wait for the bounce timer.
					if (wheelCredits[pos] != 2500	&& wheelCredits[pos] != 1000) {
						ivSpinnerwheel.setEnabled(true);
						body_view.setEnabled(true);
					}
				}
				break;
			}
			super.handleMessage(msg);
		}
	};

	/**
	 * Shows one count-down step of the bankrupt totals and then advances the step counter.
	 */
	private final Runnable mUpdateUITimerTask = new Runnable() {
		@Override
		public void run() {
			// The product is taken before dividing, so with a saved bonus of 250 the steps show
			// 200, 150, 100, 50 and 0.
			tvWheelBonus.setText("$"
					+ String.valueOf(bonusOnBankrupt - bankruptReduceCounter
							* bonusOnBankrupt / bankruptReduceSteps));
			tvWheelCredits.setText(String.valueOf(creditsOnBankrupt
					- bankruptReduceCounter * creditsOnBankrupt
					/ bankruptReduceSteps));
			bankruptReduceCounter++;
		}
	};

	private final Handler mHandler = new Handler();
	/**
	 * Adds the seconds since the last resume to the stored total time played.
	 */
	private void extrasOnPause() {
		Utils.saveTimePlayed(this,(System.currentTimeMillis() - oldertimeStamp) / 1000	+ Utils.getTimePlayed(this));
	}

	long oldertimeStamp;

	private void extrasOnResume() {
		// Marks the start of the period that extrasOnPause measures.
		oldertimeStamp = System.currentTimeMillis();
	}
	
}
