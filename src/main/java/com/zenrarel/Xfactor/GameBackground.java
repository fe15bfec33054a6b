/*
 * Lays out and draws the whole game screen, sized from the width and height given to the
 * constructor. Three identical background bands, each 22 percent of the height, fill the top. A
 * fourth band below them holds Placebets and the undo and play buttons, and the area under it
 * holds four coins on the left and a wager scoreboard in the right third. onDraw paints in a fixed
 * back-to-front order, drawing the card before the fourth band so that the band covers the card
 * while it sits in its hidden spot. setBetAmount updates the shown wager and its measured width.
 */
package com.zenrarel.Xfactor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;

import kankan.wheel.R;

public class GameBackground {

	Bitmap[] bgsprite;

	private int spritenumber = 3;

	Bitmap localbgsprite, shader, goldenstrip;

	int spriteHeight, screenWidth, screenHeight;

	// 22 percent of the screen height per sprite
	float scalefactor = 0.22f;

	protected Paint paint_maroon, paint_white, paint_grey;

	Typeface font_swirly, font_trajan, font_LCD;

	protected Paint paint_black;

	protected Paint paint_black_small;

	int paint_blackfontsize = 80, paint_black_smallfontsize = 28;

	float measuretext1, measuretext2, totalmeasuretext;

	Rect score_rect;

	public Coin coin25, coin50, coin100, coin250;

	public int winAmount = 0;

	public MyButton btn_undo, btn_playbet;

	Bitmap score_bitmap;

	private int xstartPoint, ystartPoint;

	public Card card;

	public Placebets placebets;

	private float lengthOfBetText;
	// bet amount chosen by the user
	private int betAmount;

	protected Paint paint_red;

	Context mContext;

	public GameBackground(Context context, int width, int height) {
		mContext = context;
		bgsprite = new Bitmap[spritenumber];

		localbgsprite = BitmapFactory.decodeResource(mContext.getResources(),
				R.drawable.bgtile);

		// The tile is stretched to the full width and 22 percent of the height, which gives 176
		// pixels on an 800 pixel screen.
		localbgsprite = Bitmap.createScaledBitmap(localbgsprite, width,
				(int) (scalefactor * height), false);

		shader = BitmapFactory.decodeResource(mContext.getResources(),
				R.drawable.semialphaimage);

		goldenstrip = BitmapFactory.decodeResource(mContext.getResources(),
				R.drawable.golden_strip);

		screenWidth = width;

		screenHeight = height;

		spriteHeight = localbgsprite.getHeight();

		for (int i = 0; i <= bgsprite.length - 1; i++) {
			bgsprite[i] = localbgsprite;
		}

		paint_maroon = new Paint();
		paint_maroon.setColor(Color.parseColor("#2D0000"));

		paint_white = new Paint();
		paint_white.setColor(Color.WHITE);
		paint_white.setAntiAlias(true);
		paint_white.setTextAlign(Paint.Align.CENTER);

		paint_grey = new Paint();
		paint_grey.setColor(Color.GRAY);
		paint_grey.setAntiAlias(true);
		paint_grey.setTextAlign(Paint.Align.CENTER);

		font_swirly = Typeface.createFromAsset(mContext.getAssets(),
				"fonts/Pauls Swirly Gothic Font.ttf");

		font_trajan = Typeface.createFromAsset(mContext.getAssets(),
				"fonts/trajanproregular.ttf");
		paint_grey.setTypeface(font_trajan);

		font_LCD = Typeface.createFromAsset(mContext.getAssets(),
				"fonts/LCD-N___.TTF");

		paint_black = new Paint();
		paint_black.setColor(Color.BLACK);
		paint_black.setTypeface(font_swirly);
		paint_black.setTextSize(paint_blackfontsize);
		paint_black.setAntiAlias(true);

		measuretext1 = paint_black.measureText("X");

		paint_red = new Paint();
		paint_red.setColor(Color.RED);
		paint_red.setTypeface(font_LCD);
		paint_red.setTextSize(24);
		paint_red.setAntiAlias(true);
		lengthOfBetText = paint_red.measureText("" + 0);

		paint_black_small = new Paint();
		paint_black_small.setColor(Color.BLACK);
		paint_black_small.setTypeface(font_trajan);
		paint_black_small.setTextSize(paint_black_smallfontsize);
		paint_black_small.measureText("factor");
		paint_black_small.setAntiAlias(true);
		measuretext2 = paint_black_small.measureText("factor");
		totalmeasuretext = measuretext1 + measuretext2;

		// Centers the "X" plus "factor" title across the width, then shifts it 15 pixels to the
		// right.
		xstartPoint = (int) (width / 2 - totalmeasuretext / 2f) + 15;
		// With font sizes 80 and 28 this gives 44; onDraw draws "factor" at 54, which is above the
		// "X" baseline at 70.
		ystartPoint = 70
				- (paint_blackfontsize - paint_black_smallfontsize) / 2;

		// coin25 uses the coin20 drawable, so Coin sets its worth to 20.
		coin25 = new Coin(context, R.drawable.coin20);
		coin50 = new Coin(context, R.drawable.coin50);
		coin100 = new Coin(context, R.drawable.coin100);
		coin250 = new Coin(context, R.drawable.coin250);

		// set the x and y positions of coins at bottom
		int yValue = (bgsprite.length + 1) * spriteHeight + (height
				- (bgsprite.length + 1) * spriteHeight) / 2
				- coin100.coinHeight / 2;
		int xValue = 10;
		coin25.setPositions(new Point(xValue, yValue));
		// Each coin is placed coin100's width plus 10 pixels to the right of the previous one.
		xValue += coin100.coinWidth + 10;
		coin50.setPositions(new Point(xValue, yValue));
		xValue += coin100.coinWidth + 10;
		coin100.setPositions(new Point(xValue, yValue));
		xValue += coin100.coinWidth + 10;
		coin250.setPositions(new Point(xValue, yValue));

		placebets = new Placebets(mContext);
		// Placebets is centered vertically within the fourth band, which starts at three band
		// heights.
		yValue = (bgsprite.length) * spriteHeight
				+ (spriteHeight / 2 - placebets.height / 2);
		xValue = 10;
		placebets.setPositions(new Point(xValue, yValue));

		btn_undo = new MyButton(mContext, R.drawable.btn_undo);
		btn_playbet = new MyButton(mContext, R.drawable.btn_show);
		yValue = (bgsprite.length) * spriteHeight;
		xValue = 0;
		btn_undo.setPosition(new Point(xValue, yValue));

		yValue = (bgsprite.length) * spriteHeight
				+ (spriteHeight / 2 - btn_playbet.buttonImage.getHeight() / 2);
		xValue = screenWidth - 10 - btn_playbet.buttonImage.getWidth();
		btn_playbet.setPosition(new Point(xValue, yValue));

		card = new Card(mContext, R.drawable.card);
		// The card's open spot is three quarters of its height above the screen middle.
		// setPosition then parks the card one card height lower, and its particles fall until the
		// top of the fourth band.
		yValue = height / 2 - card.cardImage.getHeight() * 3 / 4;
		xValue = width / 2 - card.cardImage.getWidth() / 2;
		card.setPosition(new Point(xValue, yValue),
				bgsprite.length * spriteHeight);

		score_rect = new Rect();
		// The scoreboard fills the right third, from 20 pixels below the fourth band down to the
		// bottom of the screen.
		score_rect.set(screenWidth - screenWidth / 3, (bgsprite.length)
				* spriteHeight + spriteHeight + 20, screenWidth - 0, height);
		score_bitmap = BitmapFactory.decodeResource(mContext.getResources(),
				R.drawable.scoreboard);

	}

	public void onDraw(Canvas canvas) {

		for (int i = 0; i <= bgsprite.length - 1; i++) {
			canvas.drawBitmap(bgsprite[i], 0, i * spriteHeight, null);
		}
		canvas.drawText("X", xstartPoint, 70, paint_black);
		canvas.drawText("factor", xstartPoint + measuretext1 - 15, ystartPoint
				+ 10, paint_black_small);

		// this draws the card and the blank card
		drawBetween2Layers(canvas);
		// last band
		canvas.drawBitmap(localbgsprite, 0, (bgsprite.length) * spriteHeight,
				null);
		// shading above the last band, then the golden strip at its bottom
		canvas.drawBitmap(shader, 0, (bgsprite.length) * spriteHeight
				- shader.getHeight(), null);
		canvas.drawBitmap(localbgsprite, 0, (bgsprite.length) * spriteHeight,
				null);
		// The golden strip's bottom edge lines up with the bottom of the fourth band.
		canvas.drawBitmap(goldenstrip, 0, (bgsprite.length) * spriteHeight
				- goldenstrip.getHeight() + spriteHeight, null);

		// maroon bottom area and the black wager area
		canvas.drawRect(0, (bgsprite.length) * spriteHeight + spriteHeight,
				screenWidth, screenHeight, paint_maroon);
		// Black backing for the wager column; it shares score_rect's left edge but starts at the
		// bottom of the band rather than 20 pixels lower.
		canvas.drawRect(screenWidth - screenWidth / 3, (bgsprite.length)
				* spriteHeight + spriteHeight, screenWidth, screenHeight,
				paint_black);
		// "WAGER" text
		canvas.drawText("WAGER", screenWidth - screenWidth / 3 + screenWidth
				/ 6, (bgsprite.length) * spriteHeight + spriteHeight + 15,
				paint_grey);
		// scoreboard bitmap draw
		canvas.drawBitmap(score_bitmap, null, score_rect, null);

		// The bet is right-aligned inside score_rect by subtracting its measured width, which
		// setBetAmount keeps current; zero uses slightly different margins.
		if (betAmount == 0) {
			canvas.drawText("0", score_rect.right - lengthOfBetText - 10,
					score_rect.centerY() + 8, paint_red);
		} else {
			canvas.drawText("" + betAmount, score_rect.right - lengthOfBetText
					- 15, score_rect.centerY() + 9, paint_red);
		}

		//draw the selected bet image
		placebets.onDraw(canvas);
		
		//draw the 4 coins
		coin25.onDraw(canvas);
		coin50.onDraw(canvas);
		coin100.onDraw(canvas);
		coin250.onDraw(canvas);

		btn_undo.onDraw(canvas);
		btn_playbet.onDraw(canvas);

	}

	private void drawBetween2Layers(Canvas canvas) {
		card.onDraw(canvas);
	}

	public int getBetAmount() {
		return betAmount;
	}

	public void setBetAmount(int betAmount) {
		this.betAmount = betAmount;
		// The amount is measured here so that onDraw can right-align the new value.
		lengthOfBetText = paint_red.measureText("" + betAmount);
	}

}
