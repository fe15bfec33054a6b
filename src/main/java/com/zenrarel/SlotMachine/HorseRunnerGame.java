/*
 * Runs a four-horse betting race as a per-frame state machine. onCreate draws every horse's
 * finishing place from the passed-in win percentages and spreads a boost budget over twelve
 * scheduled frames, with larger budgets for better places. onDrawNEW draws each frame and advances
 * gameStateCounter through four states: start, running, nearing the banner, and finish. The finish
 * state plays a photo scene, labels places, and writes the payout to the "PlayGame"
 * SharedPreferences. After that the activity either closes or posts ADDVIEW to show the upgrade
 * layout.
 */
package com.zenrarel.SlotMachine;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.zenrarel.utils.Utils;
import com.flurry.android.FlurryAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**
 * mainWidth, mainHeight, mContext, isMusicDisabled_, gamelayoutExtras and the audio helpers are
 * not declared here and come from the superclass.
 */
public class HorseRunnerGame extends ZenrarelGameSurfaceActivity{

	// lower y co-ordinate means more you are ahead.
	
	private boolean valueAdded;  //For counting extras added
	
	private boolean upgrade; 
	/**
	 * Layout resource inflated by addWhichlayout; it must be set before ADDVIEW is posted.
	 */
	private int layout;
	
	View gamelayoutExtrasChild; 
	Button btn_upgrade,btn_skip;
	
	Typeface font_BRITANIC;
	Typeface font_dots, font_marker;
	
	/**
	 * Index into manfiring, 0 or 1: raised at start frame 20 and lowered again at 25.
	 */
	private int manfiringSprite;
	Bitmap carBitmap, horseSelectionBitmap;
	int carX,carY,horseSelectionX,horseSelectionY;
	Background background;
	int numberOfHorses = 4;
	Horse[] horse = new Horse[numberOfHorses];
	/**
	 * Reset to 0 whenever gameState differs from oldgameState, so each state counts frames from
	 * its own entry.
	 */
	private int gameStateCounter; // counter for all states
	private int gameState; // to keep state of game
	/**
	 * Starts at -1 so the first frame of state 0 runs that state's entry code.
	 */
	private int oldgameState; // to keep previous state of game
	/**
	 * gameState uses these numbers directly: 0 start, 1 running, 2 near the finish, 3 finish and
	 * photo.
	 */
	private final int RACESTART = 0;
	private final int RACERUNNING = 1;
	private final int RACE_ABOUT_TOEND = 2;
	private final int RACEENDS = 3; // horse wins and first camera
	Bitmap[] manfiring = new Bitmap[2];
	private int photoComplete; // its used for last scene 2nd camera
	/**
	 * Indexed by horse and holding its finishing place 1 to 4; onCreate overwrites the initial
	 * values.
	 */
	private final int[] horsePosition = new int[] { 2, 1, 4, 3 }; // stores user bet
															// horse position
															// and random
															// position of other
															// horses
	private int[] horseWinprob; // win probabilities per finishing position
	/**
	 * Holds the stake until onCreate replaces it with the payout.
	 */
	int betValue = 200;
	int betHorse = 2;
	int TopHorse = 0;
	String message, message1, message2; // string to be displayed in final
										// scene
	private String[] strHorseName = { "STORM SHADOW", "PACIFIER",
			"NORTHERN STAR", "RANDOM POINT" };
	Paint paint_green, paint_yellow, paint_white, paint_white_alpha,
			paint_red, paint_blacksemi ;
	// horse drawable arrays
	int[] horseResourses1 = { R.drawable.black_horse01, R.drawable.black_horse02,
			R.drawable.black_horse03, R.drawable.black_horse04 };
	int[] horseResourses2 = { R.drawable.white_horse01, R.drawable.white_horse02,
			R.drawable.white_horse03, R.drawable.white_horse04 };
	int[] horseResourses3 = { R.drawable.gold_horse01, R.drawable.gold_horse02,
			R.drawable.gold_horse03, R.drawable.gold_horse04 };
	int[] horseResourses4 = { R.drawable.brown_horse01, R.drawable.brown_horse02,
			R.drawable.brown_horse03, R.drawable.brown_horse04 };
	/**
	 * Counts race sections 0, 1, 2 while the onCreate loop fills the boost arrays.
	 */
	private int arrayPointer = 0;  // index of the current race section while filling the boost arrays
	private int tempVariable; // temp variable holding the boost of one race point
	/**
	 * Overwritten in onCreate: entry i is the running-state frame at which horse i%4 receives
	 * arrayKeyBoostPower[i].
	 */
	private int[] arrayKeyRacePoints = { 30, 30, 30, 30, 100, 100, 100, 100,
			200, 200, 200, 200 };
	private int[] arrayKeyBoostPower = { 30, 150, 40, 10, 20, 0, 40, 10, 10, 0,
			40, 10 };
	/**
	 * Total boost budget by finishing place, index 0 being first place; ScreenSizeRelated
	 * overwrites it.
	 */
	private int[] maxboost = { 120, 110, 90, 80 };
	/**
	 * Remaining budget per horse, drained as onCreate hands out boosts.
	 */
	private int[] horseBoostLeft = { 110, 120, 100, 90 };
	private int degree;

	private boolean lastScene;
	private int lastSceneCounter;
	/**
	 * Vertical offsets for the photo scene and result text, chosen by screen height.
	 */
	int correctiony,correctiony1;
	/**
	 * value1 is the random frame spread in a section, value2 the frame gap between sections,
	 * value3 the minimum boost.
	 */
	int value1,value2,value3,fontsize;
	Random random;  //for random functions
	/**
	 * Original stake, kept for the header after betValue becomes the payout.
	 */
	private int betValueOLD;
	long oldertimeStamp;
	
	/**
	 * Draws the top bar, a tenth of the screen high, with bet text and the leader's name centred
	 * 80 px in from each edge.
	 */
	void Alltextplates(Canvas canvas) {

		canvas.drawRect(0, 0, mainWidth, mainHeight / 10, paint_green);
		canvas.drawText("BET", 80, 15, paint_yellow);
		canvas.drawText("$" + betValueOLD + " " + strHorseName[betHorse], 80, 35,
				paint_white);
		canvas.drawText("LEADING", mainWidth - 80, 15, paint_yellow);
		canvas.drawText("" + strHorseName[TopHorse], mainWidth - 80, 35,
				paint_white);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		background = new Background(mContext,mainWidth,mainHeight);
		
		// Must run before the boost loop and before paint_red's text size, which read value1 to
		// value3, maxboost and fontsize.
		ScreenSizeRelated();
		
		random = new Random();
		// The intent must carry betValue, betHorse (0 to 3) and UserHorseProbabilities.
		betValue = getIntent().getExtras().getInt("betValue");
		betHorse = getIntent().getExtras().getInt("betHorse");

		// Code to decide end result position of all horses at the start of the
		// game
		horseWinprob = getIntent().getExtras().getIntArray(
				"UserHorseProbabilities");
		// Draws 1 to 100 and finds the first cumulative total that reaches it. Example
		// {40,30,20,10} with a draw of 65: totals run 40, then 70, so the bet horse finishes 2nd.
		// If no total reaches the draw, betHorsePosition stays 0.
		int temp = random.nextInt(100) + 1;
		int total = 0;
		int betHorsePosition = 0;
		for (int i = 0; i <= horseWinprob.length - 1; i++) {
			total += horseWinprob[i];
			if (temp <= total) {
				betHorsePosition = i + 1; // user bet horse position
				break;
			}
		}
		// add other horses position (remaining)
		ArrayList<Integer> temp_list = new ArrayList<Integer>();
		// Collects the places the bet horse did not take, e.g. place 2 leaves [1,3,4].
		for (int i = 0; i <= numberOfHorses - 1; i++) {
			if (betHorsePosition != i + 1) {
				temp_list.add(i + 1);
			}
		}
	
		// Shuffling gives the other horses random places; each takes and removes the head of the
		// list.
		Collections.shuffle(temp_list);
		for (int i = 0; i <= horsePosition.length - 1; i++) {
			if (i == betHorse)
				horsePosition[i] = betHorsePosition;
			else {
				horsePosition[i] = temp_list.get(0);
				temp_list.remove(0);
			}
		}
		// initialize all horses
		int[] horseResourses = horseResourses1;
		// Horse i uses colour set i and starts at speed 4, not running.
		for (int i = 0; i <= horse.length - 1; i++) {
			if (i == 0)
				horseResourses = horseResourses1;
			else if (i == 1)
				horseResourses = horseResourses2;
			else if (i == 2)
				horseResourses = horseResourses3;
			else if (i == 3)
				horseResourses = horseResourses4;

			horse[i] = new Horse(mContext, mainWidth,mainHeight, horseResourses, i);
			horse[i].setSpeed(4);
			horse[i].isHorseRunning = false;
		}
		// The background stays still until the running state starts.
		background.setSpeed(0);

		font_dots = Typeface.createFromAsset(getAssets(),
				"fonts/5x5dots.ttf");
		font_marker = Typeface.createFromAsset(getAssets(),
				"fonts/PermanentMarker.ttf");
		font_BRITANIC = Typeface.createFromAsset(mContext.getAssets(),"fonts/BRITANIC.TTF"); 


		paint_green = new Paint();
		paint_green.setColor(Color.parseColor("#FF0C371A"));
		paint_yellow = new Paint();
		paint_yellow.setColor(Color.parseColor("#fffc00"));
		paint_yellow.setTextAlign(Paint.Align.CENTER);
		paint_yellow.setTypeface(font_dots);
		paint_yellow.setAntiAlias(true);

		paint_white = new Paint();
		paint_white.setColor(Color.parseColor("#ffffff"));
		paint_white.setTextAlign(Paint.Align.CENTER);
		paint_white.setTypeface(font_dots);
		paint_white.setAntiAlias(true);
		
		paint_white_alpha = new Paint();
		paint_white_alpha.setColor(Color.parseColor("#ffffff"));
		paint_white_alpha.setTextAlign(Paint.Align.CENTER);
		paint_white_alpha.setTypeface(font_dots);
		paint_white_alpha.setAntiAlias(true);

		paint_red = new Paint();
		paint_red.setColor(Color.BLACK);
		paint_red.setTextAlign(Paint.Align.CENTER);
		paint_red.setTypeface(font_marker);
		paint_red.setAntiAlias(true);
		paint_red.setTextSize(fontsize);
		
		
		manfiring[0] = BitmapFactory.decodeResource(mContext.getResources(),
				R.drawable.man_firing01);
		manfiring[1] = BitmapFactory.decodeResource(mContext.getResources(),
				R.drawable.man_firing02);
		carBitmap = BitmapFactory.decodeResource(mContext.getResources(),
				R.drawable.car);
		
		horseSelectionBitmap = BitmapFactory.decodeResource(
				mContext.getResources(), R.drawable.character_highlighter);

		gameState = 0;
		oldgameState = -1;

		// Maps place to budget. On screens up to 427 px high maxboost is {130,120,110,100}, so the
		// 1st-place horse gets 130.
		for (int i = 0; i <= maxboost.length - 1; i++) {
			if (horsePosition[i] == 1)
				horseBoostLeft[i] = maxboost[0];
			if (horsePosition[i] == 2)
				horseBoostLeft[i] = maxboost[1];
			if (horsePosition[i] == 3)
				horseBoostLeft[i] = maxboost[2];
			if (horsePosition[i] == 4)
				horseBoostLeft[i] = maxboost[3];

		}

		for (int i = 0; i <= horsePosition.length - 1; i++) {
			// Debug output only.
			System.out.println("------horseBoostLeft--------->>"
					+ horseBoostLeft[i]);
		}

		// arrayPointer rises at i=4 and i=8, giving three sections of four boosts, one per horse.
		// Frames are random(value1)+section*value2; at ≤427 px that is 0–49, 100–149 and 200–249.
		// Sections 0 and 1 spend random(budget/4)+value3, and section 2 spends what is left.
		// Example budget 130, value3 30: 40 leaves 90, then 35 leaves 55 for the last boost.
		for (int i = 0; i <= arrayKeyRacePoints.length - 1; i++) {
			if (i % 4 == 0 && i != 0) {
				arrayPointer++;
			}
			arrayKeyRacePoints[i] = random.nextInt(value1) + arrayPointer * value2;
			if (arrayPointer != 2) {
				tempVariable = random.nextInt(horseBoostLeft[i % 4] / 4)+value3;
				horseBoostLeft[i % 4] = horseBoostLeft[i % 4] - tempVariable;
				arrayKeyBoostPower[i] = tempVariable;
			} else {
				arrayKeyBoostPower[i] = horseBoostLeft[i % 4];
			}
			System.out.println("   ------>arrayKeyRacePoints[i] "
					+ arrayKeyRacePoints[i]);
		}

		// The car tracks a horse's y; onDrawNEW later moves it to the leader.
		carY = horse[0].horseY;

	

		
		paint_blacksemi = new Paint();
		paint_blacksemi.setColor(Color.BLACK);
		paint_blacksemi.setAlpha(100);
		
		betValueOLD = betValue;
		// Payout multiplier by place: 1st ×3, 2nd ×2, 3rd ×1. A stake of 200 at 1st becomes 600.
		if (horsePosition[betHorse] == 1) {
			betValue = betValue * 3;
			message = "\"Winner\"";
			message1 = "Congrats! Your horse won the race. You win $" + betValue;
			message2 = "You Won";

		} else if (horsePosition[betHorse] == 2) {
			betValue = betValue * 2;
			message = "\"Runner Up\"";
			message1 = "Congrats! Your horse came in 2nd. You win $" + betValue;
			message2 = "You Won";

		} else if (horsePosition[betHorse] == 3) {
			betValue = betValue * 1;
			message = "\"Third Place\"";
			message1 = "Congrats! Your horse came in 3rd. You win $" + betValue;
			message2 = "You Won";

		} else if (horsePosition[betHorse] == 4) {
			// For last place the message uses the stake, and betValue stays the stake, which is
			// later stored as a loss.
			message = "\"Fourth Place\"";
			message1 = "Tough Luck! Your horse came in last. You lose $" + betValue;
			betValue = betValue * 1;
			message2 = "You Lose";

		}
		// Reduces particles to 10 per horse when the SDK number is 4 or less, or -1 when the
		// string is null. A parse failure is caught and leaves the particles unchanged.
		try {
			String sdk_ = Build.VERSION.SDK;
			int nSDK = -1;
			if (sdk_ != null) {
				nSDK = Integer.parseInt(sdk_);
			}

			if (nSDK > 4) {
				System.out.println(" SDK version -- >> " + nSDK);
			} else {
				System.out.println(" device 1.6 or less");
				for (int i = 0; i <= numberOfHorses - 1; i++) {
					horse[i].setParticles(10);
				}
			}
		} catch (Exception e) {

		}
	}

	@Override
	protected void onDrawNEW(Canvas canvas) {
		super.onDrawNEW(canvas);
		// Set at finish frame 50. For its first 14 frames the photo panel slides down 10 px per
		// frame. The translate and clip then confine the rest of this frame's drawing to a framed
		// window around the banner.
		if(lastScene){
			lastSceneCounter++;
			if(lastSceneCounter<15){
			canvas.drawBitmap(background.getBitmap(), 0, 0, null);
			canvas.drawRect(0, 0, mainWidth, mainHeight, paint_blacksemi);
            canvas.drawRect(10,(30-mainHeight/2)+lastSceneCounter*10-10,mainWidth-10,(mainHeight/2)+30-mainHeight/2+lastSceneCounter*10+60, paint_yellow);
			canvas.drawRect(20,(30-mainHeight/2)+lastSceneCounter*10,mainWidth-20,(mainHeight/2)+40-mainHeight/2+lastSceneCounter*10, paint_white);
			
			canvas.translate(-10,-(mainHeight/2+10)-mainHeight/2+lastSceneCounter*10);
            canvas.clipRect(50, background.banner.centerY()-mainHeight/4,mainWidth-30,background.banner.centerY()+mainHeight/7);

			
			}else{
			
			canvas.drawBitmap(background.getBitmap(), 0, 0, null);
			canvas.drawRect(0, 0, mainWidth, mainHeight, paint_blacksemi);
			
			canvas.drawRect(10,60,mainWidth-10,(mainHeight/2)+30+60+40, paint_yellow);
			canvas.drawRect(20,70,mainWidth-20,(mainHeight/2)+40+40, paint_white);
			// Result text appears 30 frames after the last horse stops.
			if(gameStateCounter-photoComplete>30&&photoComplete!=0){
			canvas.drawText(message + " ",mainWidth / 2,mainHeight * 3 / 5+correctiony1, paint_red);
			canvas.drawText(message2 + " " + "$"+ betValue,mainWidth / 2,mainHeight * 3 / 5 + fontsize+correctiony1, paint_red);
			}
		canvas.translate(-10,-mainHeight/3+correctiony);
        canvas.clipRect(50, background.banner.centerY()-mainHeight/4,mainWidth-30,background.banner.centerY()+mainHeight/7);
			
			}
		}

		// Drawn after any translate or clip above, so the race appears inside the photo frame.
		background.draw(canvas);
		gameStateCounter++;
		// Converts y to height above the bottom, so the largest value is the horse furthest ahead.
		TopHorse = findlargest((mainHeight - horse[0].horseY),
				(mainHeight - horse[1].horseY), (mainHeight - horse[2].horseY),
				(mainHeight - horse[3].horseY));
		carY = horse[TopHorse].horseY;
		// The highlighter blinks, visible on 5 of every 10 frames: during the start, the first 50
		// running frames, and after finish frame 80.
		if (gameState == 0 || (gameState == 1 && gameStateCounter < 50)
				|| (gameState == 3 && gameStateCounter > 80)) {

			if (gameStateCounter % 10 > 4)
				canvas.drawBitmap(horseSelectionBitmap,
						horse[betHorse].horseX - 10, horse[betHorse].horseY,
						null);
		}
		for (int i = 0; i <= numberOfHorses - 1; i++) {
			horse[i].draw(canvas);
		}
	
		
		 canvas.drawBitmap(carBitmap,10 , carY,null);
		 
		Alltextplates(canvas);
		if (gameState == 0) {
			// Each state runs its entry block once, when oldgameState lags, and restarts the
			// counter.
			if (oldgameState != gameState) {
				oldgameState = gameState;
				gameStateCounter = 0;
			}
			// Start timeline: bell at frame 10, gun and raised sprite at 20, sprite back at 25,
			// running from 30.
			if (gameStateCounter == 10) {

				playAudio(R.raw.starting_bell);
			}

			// Man firing
			canvas.drawBitmap(manfiring[manfiringSprite], 50, mainHeight - 90,
					null);

			if (gameStateCounter == 20) {
				manfiringSprite++;
				playAudio(R.raw.gun_fire);

			}
			if (gameStateCounter == 25) {
				manfiringSprite--;
			}

			if (gameStateCounter == 30) {
				gameState = 1;
			}
		} else if (gameState == 1) {
			if (oldgameState != gameState) {
				oldgameState = gameState;
				gameStateCounter = 0;
				background.setSpeed(6);
				// Play Audio
				if (!isMusicDisabled_) {
					playAudioLooping(R.raw.horse_running, true);
				} else {
					stopAudioLooping(R.raw.horse_running);
				}
				for (int i = 0; i <= numberOfHorses - 1; i++) {
					horse[i].setSpeed(6);
					horse[i].isHorseRunning = true;
					horse[i].setBGSpeed(6);
				}

			}

			// Checks all twelve scheduled frames every frame; a match boosts horse i%4 with its
			// power.
			for (int i = 0; i <= arrayKeyRacePoints.length - 1; i++) {
				if (arrayKeyRacePoints[i] == gameStateCounter) {
					horse[i % 4].setBoost(arrayKeyBoostPower[i]);
					playAudio(R.raw.race_sound);
				}
			}

			// Needs meters to equal exactly 1000 on some frame to leave the running state.
			if (background.meters == 1000) {
				gameState = 2;
			}
		} else if (gameState == 2) {
			if (oldgameState != gameState) {
				oldgameState = gameState;
				gameStateCounter = 0;
				background.setSpeed(7);
				for (int i = 0; i <= numberOfHorses - 1; i++) {
					horse[i].setSpeed(4);
					horse[i].isHorseRunning = true;
				}
			}
		
			// Once the banner is on screen, the first horse above its centre ends the race.
			if (background.banner.centerY() < mainHeight) {
				for (int i = 0; i <= numberOfHorses - 1; i++) {
					if (horse[i].horseY < background.banner.centerY()) {

						gameState = 3;

					}
				}
			}

		} else if (gameState == 3) {
			if (oldgameState != gameState) {
				oldgameState = gameState;
				gameStateCounter = 0;
				background.setSpeed(0);
				for (int i = 0; i <= numberOfHorses - 1; i++) {
					horse[i].isHorseRunning = false;
				}
				
				stopAudioLooping(R.raw.horse_running);
				playAudio(R.raw.camera_sound);
			}

			// White flash whose alpha falls 10 per frame from 255 to 5 at frame 25; it stops
			// before going negative.
			if (gameStateCounter < 26) {
				paint_white_alpha.setAlpha(255-(gameStateCounter*10));
				canvas.drawRect(0, 0, mainWidth, mainHeight, paint_white_alpha);
			}

			// The photo scene starts at frame 50, and the header and panel paints switch to the
			// photo colours.
			if (gameStateCounter == 50) {
				lastScene = true;
				paint_white.setColor(Color.parseColor("#EAE4B2"));
				paint_yellow.setColor(Color.parseColor("#273c36"));
			} else if (gameStateCounter == 100) {
				// At frame 100 horses resume running toward the banner for the final photo.
				for (int i = 0; i <= numberOfHorses - 1; i++) {
					horse[i].setSpeed(4);
					horse[i].isHorseRunning = true;
				}
				if (!isMusicDisabled_) {
					playAudioLooping(R.raw.horse_running, true);
				} else {
					stopAudioLooping(R.raw.horse_running);
				}
			}

			// Each horse climbs 2 px per frame until it passes the banner top, then freezes. When
			// the last-place horse stops, photoComplete records the frame and this branch ends.
			if (gameStateCounter > 100 && photoComplete == 0) {
				for (int i = 0; i <= numberOfHorses - 1; i++) {
					if (horse[i].horseY< background.banner.top) {
						horse[i].setSpeed(0);
						horse[i].isHorseRunning = false;
						horse[i].setStillImage(true);
						if (horsePosition[i] == 4) {
							stopAudioLooping(R.raw.horse_running);
							photoComplete = gameStateCounter;
						}
					} else {
						horse[i].horseY = horse[i].horseY - 2;
					}
				}
			} else if (photoComplete != 0) {
				

				// After the last horse stops: place labels from 10 frames, a sound at 30, the
				// payout at 70.
				if (gameStateCounter - photoComplete > 10) {
					drawPositions(canvas);
				}
				if(gameStateCounter - photoComplete==30){
					if (horsePosition[betHorse] == 4) {
						playAudio(R.raw.sad_horse);
					} else {
						playAudio(R.raw.start_winning);
					}
				}
				
				if (gameStateCounter - photoComplete == 70) {
					// Stores payout×4 as "minicredits" and the payout as "minibonus", both
					// negative on a loss. A 200 stake in last gives -800 and -200; a 600 win gives
					// 2400 and 600.
					SharedPreferences.Editor mEditor_ = getSharedPreferences(
							"PlayGame", MODE_PRIVATE).edit();
					if (horsePosition[betHorse] == 4) {
						mEditor_.putInt("minicredits", -(betValue*4));
						mEditor_.putInt("minibonus", -(betValue));
						mEditor_.commit();
					} else {
						mEditor_.putInt("minicredits", betValue*4);
						mEditor_.putInt("minibonus", betValue);
						mEditor_.commit();
					}
					valueAdded = true;
					// Non-pro users get the upgrade layout through splashHandler. It is created
					// with the activity, so the layout is added on the main thread.
					if (Utils.getisPro(this)) {
						finish();
					} else {
						upgrade = true;
						layout = R.layout.upgradelayout;
						Message msg = new Message();
						msg.what = ADDVIEW;
						splashHandler.sendMessageDelayed(msg, 0);
					}

				}

			}

		}

	}

	@Override
	protected void onTouchEventNew(MotionEvent event) {
		super.onTouchEventNew(event);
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
		// Looping hoof sound resumes only in the running state.
		if (!isMusicDisabled_ && gameState == 1) {
			playAudioLooping(R.raw.horse_running, true);
		} else {
			stopAudioLooping(R.raw.horse_running);
		}

	}
	/**
	 * Draws a small dark box above each horse with its place number.
	 */
	void drawPositions(Canvas canvas){
		
		for (int i = 0; i <= numberOfHorses - 1; i++) {
			canvas.drawRect(horse[i].horseX, horse[i].horseY - 25, horse[i].horseX + 20,
					horse[i].horseY - 5, paint_blacksemi);
			canvas.drawText(horsePosition[i] + "", horse[i].horseX + 10, horse[i].horseY - 10,
					paint_white);

		}
	}
	/**
	 * Returns the index 0 to 3 of the largest argument, with ties going to the earlier one:
	 * (300,420,420,100) gives 1.
	 */
	private int findlargest(int a, int b, int c, int d) {  
		int temp = a >= b ? a : b;
		temp = temp >= c ? temp : c;
		temp = temp >= d ? temp : d;
		return temp == a ? 0 : temp == b ? 1 : temp == c ? 2 : 3; // rank
																	// assigned
	}	
	/**
	 * Picks layout and pacing values by screen-height bucket: ≤427, ≤480, ≤533, ≤569, larger. In
	 * every bucket maxboost drops 10 per place. correctiony1 is set only in the last two and
	 * otherwise stays 0.
	 */
	void ScreenSizeRelated(){
		if (mainHeight <= 427) {
			correctiony=40;
			value1=50;
			value2=100;
			value3=30;
			fontsize=18;
			for (int i = 0; i <= maxboost.length - 1; i++) {
			maxboost[i]=130-i*10;
		}
			
		} 
		else if (mainHeight <= 480) {
			correctiony=15;
			value1=60;
			value2=110;
			value3=25;
			fontsize=22;
			for (int i = 0; i <= maxboost.length - 1; i++) {
			maxboost[i]=140-i*10;
			}
			
		}
		else if (mainHeight<= 533) {
			correctiony=0;
			value1=70;
			value2=115;
			value3=20;
			fontsize=24;
			for (int i = 0; i <= maxboost.length - 1; i++) {
			maxboost[i]=150-i*10;
			}
		
		}
		else if (mainHeight <= 569) {
			correctiony=-20;
			correctiony1=-10;
			value1=70;
			value2=120;
			value3=20;
			fontsize=23;
			for (int i = 0; i <= maxboost.length - 1; i++) {
			maxboost[i]=160-i*10;
			}
			
		}else if (mainHeight > 569) {
			correctiony=-20;
			correctiony1=-10;
			value1=70;
			value2=120;
			value3=20;
			fontsize=23;
			for (int i = 0; i <= maxboost.length - 1; i++) {
			maxboost[i]=160-i*10;
			}
			
		}
	}
	/**
	 * Inflates layout into gamelayoutExtras. The buttons are then found on the activity, so their
	 * ids must exist in that layout.
	 */
	private void addWhichlayout() {
		LayoutInflater inflater = (LayoutInflater) mContext
		.getSystemService(LAYOUT_INFLATER_SERVICE);
	
		gamelayoutExtrasChild = inflater.inflate(layout, null);
		gamelayoutExtras.addView(gamelayoutExtrasChild);
		gamelayoutExtras.setVisibility(View.VISIBLE);
		btn_upgrade=((Button) findViewById(R.id.btn_upgrade));
		btn_skip=((Button) findViewById(R.id.btn_skip));
	
		

		btn_upgrade.setTypeface(font_BRITANIC);
		btn_skip.setTypeface(font_BRITANIC);
		
		btn_upgrade.setTextSize(22f);
		btn_skip.setTextSize(22f);
		
		btn_upgrade.setOnTouchListener(new View.OnTouchListener(){

			// Tints the text while pressed and returns false so the click listener still fires.
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction()==MotionEvent.ACTION_DOWN){
					btn_upgrade.setTextColor(Color.WHITE);
				}else if(event.getAction()==MotionEvent.ACTION_UP){
					btn_upgrade.setTextColor(Color.BLACK);
				}
				
				return false;
			}
			
		});
		btn_skip.setOnTouchListener(new View.OnTouchListener(){

			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction()==MotionEvent.ACTION_DOWN){
					btn_skip.setTextColor(Color.WHITE);
				}else if(event.getAction()==MotionEvent.ACTION_UP){
					btn_skip.setTextColor(Color.BLACK);
				}
				return false;
			}
			
		});
		btn_upgrade.setOnClickListener(new View.OnClickListener()
	    {

			// Closes the game, logs an analytics event and opens the store page; any exception
			// shows a toast.
			public void onClick(View v) {
				
				finish();
				FlurryAgent.onEvent("MiniGame Upgrade Clicked", null);
				try {
					  Intent intent = new Intent(Intent.ACTION_VIEW, 
					      Uri.parse("market://details?id=com.zenrarel.SlotMachine.paid"));
					  
					  HorseRunnerGame.this.startActivity(intent);
					} catch (Exception e) {
						createToast("Android Market not found.Please install");
				  e.printStackTrace();
				}
			}
	    	
	    });
		btn_skip.setOnClickListener(new View.OnClickListener()
	    {

			public void onClick(View v) {
				finish();
			}
	    	
	    });
	

	}
	/* add / remove handling for the upgrade popup */

	private final int REMOVEVIEW = 0;
	private final int ADDVIEW = 1;

	/**
	 * ADDVIEW shows the upgrade layout and stops the hoof loop; REMOVEVIEW clears the container
	 * and hides it.
	 */
	private Handler splashHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case REMOVEVIEW:

				gamelayoutExtras.removeAllViews();
				gamelayoutExtras.setVisibility(View.GONE);
				
				gamelayoutExtrasChild = null;
				break;
			case ADDVIEW:
                addWhichlayout();
				gamelayoutExtras.setVisibility(View.VISIBLE);
				// stop the running sound
				stopAudioLooping(R.raw.horse_running);
			
				break;
			default:
				break;
			}
			super.handleMessage(msg);
		}
	};

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back writes zero results only if no payout was stored, then closes. handled stays false
		// for the back key.
		boolean handled = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if(!valueAdded){
				SharedPreferences.Editor mEditor_ = getSharedPreferences(
				"PlayGame", MODE_PRIVATE).edit();
				mEditor_.putInt("minicredits", 0);
				mEditor_.putInt("minibonus", 0);
				mEditor_.commit();
			}
			finish();
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}
	//extras
	private void extrasOnPause() {
		// Adds the seconds since the last resume to the stored play time.
		Utils.saveTimePlayed(this, (((System.currentTimeMillis() - oldertimeStamp) / 1000l) + Utils.getTimePlayed(this)));
	}
	private void extrasOnResume() {
		oldertimeStamp = System.currentTimeMillis();
	}
	/**
	 * Shows a long toast using the application context.
	 */
	void createToast(String message){
		int duration = Toast.LENGTH_LONG;

		Toast toast = Toast.makeText(getApplicationContext(),message, duration);
		toast.show();
	}
}
