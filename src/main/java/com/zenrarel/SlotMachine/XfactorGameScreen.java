/*
 * Runs a scratch-card bet: the player drags coins of four denominations onto a bet area, presses
 * play to pay and reveal a card, then scratches it to uncover a multiplier drawn in advance from
 * weighted odds. The touch handler moves coins, builds the bet and scratches. The per-frame draw
 * callback turns that shared state into a timed end sequence once enough is scratched. Results go
 * to the "PlayGame" preferences, and playScratchSound carries sound requests from touch handling
 * to the draw loop.
 */
package com.zenrarel.SlotMachine;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Toast;

import com.zenrarel.Xfactor.GameBackground;
import com.zenrarel.Xfactor.GameEndPopup;
import com.zenrarel.Xfactor.XfactorParent;
import com.zenrarel.utils.Utils;

import java.util.Random;

public class XfactorGameScreen extends XfactorParent {

	GameBackground gamebackground;

	/**
	 * Enlarged copies of the bet area and the four coin rectangles, used as touch targets so that
	 * a drop or grab just outside the drawn shape still counts.
	 */
	Rect tempBetRect;
	Rect[] tempCoinRect = new Rect[4];


	private boolean isPro = false;

	/**
	 * Set by a first back press during an unfinished scratch, so that a second press is needed to
	 * leave.
	 */
	private boolean backdisabled;


	/**
	 * Sound state shared between touch and draw: 0 is reset on touch down, 1 asks the draw loop to
	 * start the looping scratch sound, 2 marks it as playing, and 3 asks for it to stop.
	 */
	private int playScratchSound;

	private int winAmount;
	private int soundCounter;
	private int betAmount;
	/**
	 * Counts frames after the card is scratched past the end threshold. It stops at 130, so each
	 * step keyed to a single value runs once.
	 */
	private int gameEndCounter;

	private Vibrator vibrator;


	long milliseconds = 50;

	/**
	 * Largest allowed total bet; calculateBetAmount disables any coin that would push the total
	 * past it.
	 */
	private int maxBet = 2000;



	/**
	 * probabilities_Answer (Reward Multiplier)<br>
	 * <p>
	 * probabilities (% of occurrence of each reward).
	 */
	private int[] proBabilities = {10, 30, 30, 20, 10 };
	/**
	 * Multiplier paid for each weight at the same index in proBabilities. The weights array must
	 * have no more entries than this one, since both are read with the same index.
	 */
	private int[] proBabilities_Answer = {0, 1, 2, 3, 5 };
	/**
	 * Total of all weights, summed once in onCreate; generateCurrentMultiplier needs it to be
	 * positive.
	 */
	private int proBabilities_SUM;

	Point placeTouched;
	Bitmap star;

	/**
	 * Converts density-independent pixels to pixels with truncation; 50 dp at density 1.5 gives 75
	 * px.
	 */
	public int convertDensityPixel(int dip) {
		int pix = (int) (dip * getResources().getDisplayMetrics().density);
		return pix;
	}

	/**
	 * First Method to call when the Screen is Created. Being overridden from
	 * parent class
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The background gets the inherited screen size minus 50 dp at the bottom.
		gamebackground = new GameBackground(mContext, mainWidth, mainHeight - convertDensityPixel(50));

		// The default weights are replaced by the launching intent's table, so the sum below
		// reflects the intent's values.
		proBabilities = getIntent().getExtras().getIntArray( "xFactorProbabilities" );

		placeTouched = new Point();

		vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

		// Undo starts disabled because no coin has been placed yet.
		gamebackground.btn_undo.setEnabled(false);

		for (int i = 0; i <= proBabilities.length - 1; i++) {
			proBabilities_SUM += proBabilities[i];
		}

		// Set 1st current Multiplier(reward) before the start of the Game
		gamebackground.card.currentMultiplier = generateCurrentMultiplier();

		CharSequence text = "Max credits bet value is "+maxBet;
		int duration = Toast.LENGTH_SHORT;
		Toast toast = Toast.makeText(mContext, text, duration);
		toast.show();

		// Copies are made with new Rect(...) so that enlarging the hit areas leaves the drawn
		// rectangles unchanged. The bet zone grows 10 px up and 20 px down.
		tempBetRect = new Rect(gamebackground.placebets.placebets_rect);
		tempBetRect.bottom += 20;
		tempBetRect.top -= 10;
		tempCoinRect[0] = new Rect(gamebackground.coin25.coin_rect);
		tempCoinRect[1] = new Rect(gamebackground.coin50.coin_rect);
		tempCoinRect[2] = new Rect(gamebackground.coin100.coin_rect);
		tempCoinRect[3] = new Rect(gamebackground.coin250.coin_rect);

		// Each coin hit box grows 3 px left and right, 5 px up and 7 px down.
		for (int i = 0; i <= tempCoinRect.length - 1; i++) {
			tempCoinRect[i].left -= 3;
			tempCoinRect[i].top -= 5;
			tempCoinRect[i].right += 3;
			tempCoinRect[i].bottom += 7;
		}
		gameEndPopup = new GameEndPopup(mContext, mainWidth, mainHeight);
	}

	GameEndPopup gameEndPopup;

	/**
	 * Defined by Child class.
	 * <p>
	 * Fill up this method with the part of UI. Are to be drawn in each
	 * iteration of the game loop.
	 * 
	 * @param canvas
	 *            - to draw.
	 */
	@Override
	protected void onDrawNEW(Canvas canvas) {
		super.onDrawNEW(canvas);
		gamebackground.onDraw(canvas);

		// Recomputed every frame from the current bet: a bet of 350 with multiplier 3 gives 1050,
		// and multiplier 0 gives 0.
		winAmount = betAmount*gamebackground.card.currentMultiplier;
		
		gamebackground.winAmount = winAmount;
		
		// The end sequence starts once the scratch count passes 5000 and is driven by
		// gameEndCounter, one step per frame.
		if (gamebackground.card.ScratchCounter > 5000) {

			if (gameEndCounter < 130) {
				gameEndCounter++;
			}
			// Frame 6 settles the result once: a win stores winAmount and loads the first star
			// image, and a loss stores the negative bet.
			if (gameEndCounter == 6) {
				if (gamebackground.card.currentMultiplier != 0)// winning card
				{
					star = BitmapFactory.decodeResource(mContext.getResources(),R.drawable.star01);
					storingMiniCredits(winAmount);
				}
				else{
					storingMiniCredits( - betAmount);
				}

			}
			// Frame 7 plays the win or lose sound.
			if (gameEndCounter == 7) {
				if (gamebackground.card.currentMultiplier != 0)// winning card
					playAudio(R.raw.ss_spinner_win);
				else
					playAudio(R.raw.ss_loseaturn);
			}
			// For winning cards, frames 8 to 18 swap the star through its remaining images every
			// second frame.
			if (gameEndCounter == 8 && gamebackground.card.currentMultiplier != 0)
				star = BitmapFactory.decodeResource(mContext.getResources(),R.drawable.star02);
			if (gameEndCounter == 10 && gamebackground.card.currentMultiplier != 0)
				star = BitmapFactory.decodeResource(mContext.getResources(),R.drawable.star03);
			if (gameEndCounter == 12 && gamebackground.card.currentMultiplier != 0)
				star = BitmapFactory.decodeResource(mContext.getResources(),R.drawable.star04);
			if (gameEndCounter == 14 && gamebackground.card.currentMultiplier != 0)
				star = BitmapFactory.decodeResource(mContext.getResources(),R.drawable.star05);
			if (gameEndCounter == 16 && gamebackground.card.currentMultiplier != 0)
				star = BitmapFactory.decodeResource(mContext.getResources(),R.drawable.star06);
			if (gameEndCounter == 18 && gamebackground.card.currentMultiplier != 0)
				star = BitmapFactory.decodeResource(mContext.getResources(),R.drawable.star07);

			gameEndPopup.setAnsWer(gamebackground.card.currentMultiplier, betAmount, winAmount);
			// Asks the sound logic below to stop the scratch loop while the end sequence runs.
			playScratchSound = 3;
			// star is loaded at frame 6, before this check first passes, so it is set whenever it
			// is drawn here, centred on the card.
			if (gameEndCounter >= 6 && gameEndCounter < 19 && gamebackground.card.currentMultiplier != 0)
				canvas.drawBitmap(star, (gamebackground.card.card_rect.centerX() - (star.getWidth() / 2)), (gamebackground.card.card_rect.centerY() - (star.getHeight() / 2)),null);
			// The popup appears after frame 50, and the screen closes when the counter reaches
			// 126.
			if (gameEndCounter > 50)
				gameEndPopup.draw(canvas);
			 if (gameEndCounter > 125)
			 finish();
		}
		// Start or stop the looping scratch sound
		if (playScratchSound == 1) {
			stopAudioLooping(R.raw.scratchsound);
			playAudioLooping(R.raw.scratchsound, 0.5f, true);
			playScratchSound = 2;
		} else if (playScratchSound == 3 || playScratchSound == 0) {
			stopAudioLooping(R.raw.scratchsound);
		}

	}

	/**
	 * Defined by Child class.
	 * <p>
	 * Fill up this method with Touch Event properties.
	 * <p>
	 * 
	 * @param event
	 *            - the touch event.
	 */
	@Override
	protected void onTouchEventNew(MotionEvent event) {
		super.onTouchEventNew(event);

		// When the screen is touched
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			placeTouched.x = (int) event.getX();
			placeTouched.y = (int) event.getY();
			playScratchSound = 0;

			if (gamebackground.coin25.isEnabled()
					&& tempCoinRect[0].contains(placeTouched.x, placeTouched.y))
				gamebackground.coin25.setSelected(true);
			else if (gamebackground.coin50.isEnabled()
					&& tempCoinRect[1].contains(placeTouched.x, placeTouched.y))
				gamebackground.coin50.setSelected(true);
			else if (gamebackground.coin100.isEnabled()
					&& tempCoinRect[2].contains(placeTouched.x, placeTouched.y))
				gamebackground.coin100.setSelected(true);
			else if (gamebackground.coin250.isEnabled()
					&& tempCoinRect[3].contains(placeTouched.x, placeTouched.y))
				gamebackground.coin250.setSelected(true);

			// Play reveals the card, locks every control for the rest of the round and immediately
			// stores the bet as lost. The end sequence later overwrites this with the real
			// outcome.
			if (gamebackground.btn_playbet.getEnabled()
					&& gamebackground.btn_playbet.button_rect.contains(placeTouched.x, placeTouched.y)) {

				gamebackground.card.setcardHideState(false);
				gamebackground.btn_playbet.setEnabled(false);
				gamebackground.btn_undo.setEnabled(false);
				gamebackground.coin25.setEnabled(false);
				gamebackground.coin50.setEnabled(false);
				gamebackground.coin100.setEnabled(false);
				gamebackground.coin250.setEnabled(false);
				storingMiniCredits(-betAmount);
				playAudio(R.raw.cardsliding);
			}

			// Undo clears every placed coin. calculateBetAmount then resets the bet to zero and
			// re-enables the coins that fit under maxBet.
			if (gamebackground.btn_undo.getEnabled()
					&& gamebackground.btn_undo.button_rect.contains(placeTouched.x, placeTouched.y)) {

				gamebackground.btn_undo.setEnabled(false);
				gamebackground.btn_playbet.setEnabled(false);
				gamebackground.placebets.coinValue[0] = 0;
				gamebackground.placebets.coinValue[1] = 0;
				gamebackground.placebets.coinValue[2] = 0;
				gamebackground.placebets.coinValue[3] = 0;
				calculateBetAmount();
				playAudio(R.raw.musical_btnclick);
			}

		}
		// When moving around the screen with something selected
		if (event.getAction() == MotionEvent.ACTION_MOVE) {

			// The selected coin follows the finger.
			if (gamebackground.coin25.getSelected()) {
				gamebackground.coin25.movingCoinX = (int) event.getX();
				gamebackground.coin25.movingCoinY = (int) event.getY();
			} else if (gamebackground.coin50.getSelected()) {
				gamebackground.coin50.movingCoinX = (int) event.getX();
				gamebackground.coin50.movingCoinY = (int) event.getY();
			} else if (gamebackground.coin100.getSelected()) {
				gamebackground.coin100.movingCoinX = (int) event.getX();
				gamebackground.coin100.movingCoinY = (int) event.getY();
			} else if (gamebackground.coin250.getSelected()) {
				gamebackground.coin250.movingCoinX = (int) event.getX();
				gamebackground.coin250.movingCoinY = (int) event.getY();
			}

			// Scratching happens only on a revealed, unfinished card, and only where the brush
			// fits inside the card. The point must lie at least one brush width or height from
			// every edge.
			if (!gamebackground.card.getcardHideState()
					&& !gamebackground.card.isScratchOver
					&& gamebackground.card.card_rect.contains((int) event.getX(),(int) event.getY())
					&& (int) event.getX() > gamebackground.card.card_rect.left+ gamebackground.card.brushwidth
					&& (int) event.getX() < gamebackground.card.card_rect.right- gamebackground.card.brushwidth
					&& (int) event.getY() > gamebackground.card.card_rect.top+ gamebackground.card.brushheight
					&& (int) event.getY() < gamebackground.card.card_rect.bottom- gamebackground.card.brushheight) {
				gamebackground.card.scratchBrush((int) event.getX(), (int) event.getY());
				// Only a change from 0 requests the sound, so one stroke starts it once rather
				// than on every move.
				if (playScratchSound == 0)
					playScratchSound = 1;
			}

		}
		// Releasing stops the scratch sound. If a coin is dropped inside the enlarged bet zone,
		// its count rises by one, the device vibrates for 50 ms, and undo and play become
		// available.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			playScratchSound = 3;
			stopAudioLooping(R.raw.scratchsound);
			if (tempBetRect.contains((int) event.getX(), (int) event.getY())) {

				if (gamebackground.coin25.getSelected()) {
					gamebackground.placebets.coinValue[0] = gamebackground.placebets.coinValue[0] + 1;
					vibrator.vibrate(milliseconds);
					playAudio(R.raw.xfactor_placebet);
					gamebackground.btn_undo.setEnabled(true);
					gamebackground.btn_playbet.setEnabled(true);
					calculateBetAmount();
				} else if (gamebackground.coin50.getSelected()) {
					gamebackground.placebets.coinValue[1] = gamebackground.placebets.coinValue[1] + 1;
					vibrator.vibrate(milliseconds);
					playAudio(R.raw.xfactor_placebet);
					gamebackground.btn_undo.setEnabled(true);
					gamebackground.btn_playbet.setEnabled(true);
					calculateBetAmount();
				} else if (gamebackground.coin100.getSelected()) {
					gamebackground.placebets.coinValue[2] = gamebackground.placebets.coinValue[2] + 1;
					vibrator.vibrate(milliseconds);
					playAudio(R.raw.xfactor_placebet);
					gamebackground.btn_undo.setEnabled(true);
					gamebackground.btn_playbet.setEnabled(true);
					calculateBetAmount();
				} else if (gamebackground.coin250.getSelected()) {
					gamebackground.placebets.coinValue[3] = gamebackground.placebets.coinValue[3] + 1;
					vibrator.vibrate(milliseconds);
					playAudio(R.raw.xfactor_placebet);
					gamebackground.btn_undo.setEnabled(true);
					gamebackground.btn_playbet.setEnabled(true);
					calculateBetAmount();
				}

			}
			// Selection is cleared on every release, whether or not the coin landed on the bet
			// zone.
			gamebackground.coin25.setSelected(false);
			gamebackground.coin50.setSelected(false);
			gamebackground.coin100.setSelected(false);
			gamebackground.coin250.setSelected(false);
		}

	}

	/**
	 * Every time when we want to figure out a new reward. Example After new
	 * Randomization.
	 * 
	 * @return reward
	 */
	int generateCurrentMultiplier() {

		// Weighted pick: n falls in [0, sum), and the first index whose running total exceeds n
		// wins. With weights {10, 30, 30, 20, 10} and n = 45, the totals run 10, 40, 70, so index
		// 2 gives multiplier 2.
		int answer = 1;
		Random rand = new Random();
		int sum = 0;
		// Gives n such that 0 <= n < proBabilities_SUM
		int n = rand.nextInt(proBabilities_SUM);
		for (int i = 0; i <= proBabilities.length - 1; i++) {
			sum += proBabilities[i];
			if (n < sum) {
				answer = proBabilities_Answer[i];
				return answer;

			}
		}

		return answer;
	}

	/**
	 * The bet is each coin count times that coin's worth. A coin is then disabled when adding one
	 * more would exceed maxBet. With a bet of 1800, a coin worth 250 would reach 2050 and is
	 * disabled, while one worth 100 reaches 1900 and stays enabled.
	 */
	void calculateBetAmount() {
		betAmount = gamebackground.placebets.coinValue[0]*gamebackground.coin25.coinWorth
					+gamebackground.placebets.coinValue[1]*gamebackground.coin50.coinWorth
					+gamebackground.placebets.coinValue[2]*gamebackground.coin100.coinWorth
					+gamebackground.placebets.coinValue[3]*gamebackground.coin250.coinWorth;
		
		gamebackground.setBetAmount(betAmount);
		
		if (gamebackground.coin25.coinWorth + betAmount > maxBet)
			gamebackground.coin25.setEnabled(false);
		else
			gamebackground.coin25.setEnabled(true);

		if (gamebackground.coin50.coinWorth + betAmount > maxBet)
			gamebackground.coin50.setEnabled(false);
		else
			gamebackground.coin50.setEnabled(true);

		if (gamebackground.coin100.coinWorth + betAmount > maxBet)
			gamebackground.coin100.setEnabled(false);
		else
			gamebackground.coin100.setEnabled(true);

		if (gamebackground.coin250.coinWorth + betAmount > maxBet)
			gamebackground.coin250.setEnabled(false);
		else
			gamebackground.coin250.setEnabled(true);

	}

	/**
	 * Fills each enlarged coin hit box at alpha 100 of 255, showing the touch areas on the canvas.
	 */
	void drawRRR(Canvas canvas) {

		Paint p = new Paint(Color.WHITE);
		p.setAlpha(100);
		for (int i = 0; i <= tempCoinRect.length - 1; i++) {
			canvas.drawRect(tempCoinRect[i], p);
		}
	}

	void drawGameEndPopup(Canvas canvas) {

		Paint std_paint = new Paint();
		std_paint.setColor(Color.BLACK);
		std_paint.setAlpha(200);
		std_paint.setAntiAlias(true);

		// A 100 by 100 rectangle centred on the screen, drawn black at alpha 200 with rounded
		// corners of radius 5.
		RectF rect_gameOver = new RectF(mainWidth / 2 - 50, mainHeight / 2 - 50, mainWidth / 2 + 50, mainHeight / 2 + 50);

		canvas.drawRoundRect(rect_gameOver, 5, 5, std_paint);
	}

	/**
	 * The parameter shadows the betAmount field. Each call overwrites both keys rather than adding
	 * to them. minicredits is the amount cut toward zero to a multiple of 4, and minibonus is the
	 * amount divided by 4, so 1050 stores 1048 and 262, and -350 stores -348 and -87.
	 */
	void storingMiniCredits(int betAmount)
	{
		SharedPreferences prefs1 = getSharedPreferences("PlayGame", MODE_PRIVATE);
		SharedPreferences.Editor mEditor_;
		mEditor_ = prefs1.edit();
		int miniCredits = betAmount%4;
		mEditor_.putInt("minicredits", betAmount - miniCredits); // Storing the number set currently
		mEditor_.putInt("minibonus", betAmount/4); // Storing the number set currently
		mEditor_.commit();
			
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		/**
		 * This function is to implement the KeyEvents
		 */
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			// Before play the card is still hidden and nothing has been bet, so zero is stored.
			if (gamebackground.card.getcardHideState()) // prior to bet placing clicking back 
			{
				storingMiniCredits(0);
			}
			else if (gamebackground.card.ScratchCounter > 3000)// on scratching
			{
				// Past 3000 scratch points the round counts as played: the result is stored as won
				// or lost, and the screen closes without confirmation.
				backdisabled = false;
				if (gamebackground.card.currentMultiplier != 0)// winning card
				{
					storingMiniCredits(winAmount);
				}
				else // if looses
				{
					storingMiniCredits(-betAmount);
				}
			}
			else
			{
				// Mid-scratch, the first press only warns and the second press closes; both
				// presses store the bet as lost.
				if(backdisabled)
				{
					backdisabled=false;
				}
				else
				{
					backdisabled=true;
					createToast("Press again to quit. Bet amount will be lost!");

				}
				storingMiniCredits(-betAmount);
			}
			// Back is consumed here and the parent handler is skipped, so the screen is left only
			// through this finish().
			if(!backdisabled)
				finish();
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Start of the current foreground period, set on resume and read on pause.
	 */
	long oldertimeStamp;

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

	/**
	 * This method is to be used to run necessary extra methods
	 * on the onPause() of the activity.
	 */
	private void extrasOnPause() {
		// Adds the foreground time, in whole seconds, to the stored total play time.
		Utils.saveTimePlayed(this,Utils.getTimePlayed(this)+((System.currentTimeMillis()-oldertimeStamp)/1000));
	}

	/**
	 * This method is to be used to run necessary extra methods
	 * on the onResume() of the activity.
	 */
	private void extrasOnResume() {
		oldertimeStamp = System.currentTimeMillis();
	}

	/**
	 * Shows a long toast with the given text.
	 */
	void createToast(String Message)
	{
		int duration = Toast.LENGTH_LONG;
		Toast toast = Toast.makeText(mContext, Message, duration);
		toast.show();
	}
}
