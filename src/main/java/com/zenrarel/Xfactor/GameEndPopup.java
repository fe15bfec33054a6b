/*
 * Draws the end-of-round result box for the multiplier game. The box is a translucent rounded
 * panel showing the multiplier followed by an "X", a win or lose headline, either the payout line
 * or the lost bet, and a footnote. setAnsWer stores the multiplier, bet and total, then recomputes
 * the text anchor from measured text widths, so new values must be set through it before draw uses
 * them. draw is meant to run every frame, and it pulses a yellow (win) or red (lose) glow by
 * toggling shadow layers on a frame counter.
 */
package com.zenrarel.Xfactor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.RectF;
import android.graphics.Typeface;

public class GameEndPopup {

	private Context mContext;
	RectF rect_gameOver;
	private int screenWidth, screenHeight;
	private int xstartPoint, ystartPoint;
	Paint paint_black;
	private int currentMultiplier;
	Paint paint_white, paint_white_small, paint_white_small2;
	Paint paint_white_smallest;
	int total;
	int betAmount;

	int paint_blackfontsize = 48;
	int paint_black_smallfontsize = 60;

	Typeface font_swirly;
	Typeface font_trajan;

	public GameEndPopup(Context con, int screenwidth, int screenheight) {
		mContext = con;
		this.screenWidth = screenwidth;
		this.screenHeight = screenheight;

		// The panel spans the width minus 25 px margins and half the height, shifted up 15 px; for
		// an 800 px tall screen, top is 400-200-15=185 and bottom is 400+200-15=585.
		rect_gameOver = new RectF(25, screenheight / 2 - screenheight / 4 - 15,
				screenwidth - 25, screenheight / 2 + screenheight / 4 - 15);
		paint_black = new Paint();
		paint_black.setColor(Color.BLACK);
		paint_black.setAlpha(200);
		paint_black.setAntiAlias(true);

		font_swirly = Typeface.createFromAsset(mContext.getAssets(),
				"fonts/Pauls Swirly Gothic Font.ttf");
		font_trajan = Typeface.createFromAsset(mContext.getAssets(),
				"fonts/trajanproregular.ttf");

		paint_white = new Paint();
		paint_white.setColor(Color.WHITE);
		paint_white.setTypeface(font_swirly);
		paint_white.setTextSize(paint_blackfontsize);
		paint_white.setAntiAlias(true);

		paint_white_small = new Paint();
		paint_white_small.setColor(Color.WHITE);
		paint_white_small.setTypeface(font_trajan);
		paint_white_small.setTextSize(paint_black_smallfontsize);
		paint_white_small.setAntiAlias(true);

		paint_white_small2 = new Paint();
		paint_white_small2.setColor(Color.WHITE);
		paint_white_small2.setTypeface(font_trajan);
		// Half the small size, 60-30 = 30 px, used for the centered headline and payout lines.
		paint_white_small2.setTextSize(paint_black_smallfontsize
				- paint_black_smallfontsize / 2);
		paint_white_small2.setAntiAlias(true);
		paint_white_small2.setTextAlign(Align.CENTER);

		paint_white_smallest = new Paint();
		paint_white_smallest.setAntiAlias(true);
		paint_white_smallest.setTextAlign(Align.CENTER);
		paint_white_smallest.setColor(Color.WHITE);
		// No typeface is set, so the footnote uses the default font at 13 px.
		paint_white_smallest.setTextSize(13);


		// Seeds values so the anchors exist before the first draw; it must follow the paint setup
		// because it measures text with those paints.
		setAnsWer(1, 1500, 1500);
	}

	public void draw(Canvas canvas) {
		canvas.drawRoundRect(rect_gameOver, 10f, 10f, paint_black);

		// Traced cycle: the glow is set at frames 9 and 18 and cleared at 20; at 22 neither
		// modulus matches, so the counter resets to 0, and the text glows for frames 9 to 19 of
		// each 22-frame cycle.
		glowCounter++;
		if (glowCounter % 9 == 0) {

			if (currentMultiplier != 0) {
				paint_white_small2.setShadowLayer(5.0f, 0.0f, 0.0f, Color.YELLOW);
				paint_white_small.setShadowLayer(5.0f, 0.0f, 0.0f, Color.YELLOW);
				paint_white.setShadowLayer(5.0f, 0.0f, 0.0f, Color.YELLOW);
			} else {
				paint_white_small2.setShadowLayer(5.0f, 0.0f, 0.0f, Color.RED);
				paint_white_small.setShadowLayer(5.0f, 0.0f, 0.0f, Color.RED);
				paint_white.setShadowLayer(5.0f, 0.0f, 0.0f, Color.RED);

			}
		} else if (glowCounter % 20 == 0) {
			paint_white_small2.clearShadowLayer();
			paint_white_small.clearShadowLayer();
			paint_white.clearShadowLayer();
		} else if (glowCounter > 21) {

			glowCounter = 0;
		}

		if (currentMultiplier != 0) {

			// ystartPoint is the panel's vertical middle: the multiplier baseline is 60*2/3-60 =
			// 20 px above it, and the "X" is 48*2/3-60 = 28 px above it.
			canvas.drawText("" + this.currentMultiplier, this.xstartPoint,
					ystartPoint + paint_black_smallfontsize * 2 / 3
							- paint_black_smallfontsize, paint_white_small);
			canvas.drawText("X", this.xstartPoint + this.measuretext1,
					ystartPoint + paint_blackfontsize * 2 / 3
							- paint_black_smallfontsize, paint_white);

			// The headline sits 30 px below the middle, the equation 70 px below, and the footnote
			// 95 px below.
			canvas.drawText("You Won", screenWidth / 2, ystartPoint
					+ paint_black_smallfontsize / 2, paint_white_small2);

			canvas.drawText(currentMultiplier + "*" + betAmount + " = "
					+ total, screenWidth / 2, ystartPoint
					+ paint_black_smallfontsize * 2 / 3
					+ paint_black_smallfontsize / 2, paint_white_small2);
			canvas.drawText("* Next Bonus Game triggers tomorrow", screenWidth / 2, ystartPoint
					+ paint_black_smallfontsize * 2 / 3
					+ paint_black_smallfontsize / 2 + 25, paint_white_smallest);
		} else {

			// A zero multiplier is the loss case: it reuses the same positions, shows 0, and puts
			// the bet where the payout line would be.
			canvas.drawText("" + this.currentMultiplier, this.xstartPoint,
					ystartPoint + paint_black_smallfontsize * 2 / 3
							- paint_black_smallfontsize, paint_white_small);
			canvas.drawText("X", this.xstartPoint + this.measuretext1,
					ystartPoint + paint_blackfontsize * 2 / 3
							- paint_black_smallfontsize, paint_white);

			canvas.drawText("You Lose", screenWidth / 2, ystartPoint
					+ paint_black_smallfontsize / 2, paint_white_small2);

			canvas.drawText("" + betAmount, screenWidth / 2, ystartPoint
					+ paint_black_smallfontsize * 2 / 3 + paint_black_smallfontsize / 2, paint_white_small2);
			canvas.drawText("* Next Bonus Game triggers tomorrow", screenWidth / 2, ystartPoint
					+ paint_black_smallfontsize * 2 / 3
					+ paint_black_smallfontsize / 2 + 25, paint_white_smallest);
		}

	}

	float measuretext1;
	float measuretext2;
	float totalmeasuretext;
	private int glowCounter;
	private boolean isGlow;

	public void setAnsWer(int Answer, int betAmount, int total) {
		currentMultiplier = Answer;
		this.betAmount = betAmount;
		this.total = total;

		// The anchor centers the combined width of "X" and the multiplier digits in the panel; on
		// a 480 px screen the panel runs 25 to 455, so 80 px of text starts at 240-40 = 200.
		measuretext1 = paint_white.measureText("X");
		measuretext2 = paint_white_small.measureText("" + this.currentMultiplier);
		totalmeasuretext = measuretext1 + measuretext2;

		xstartPoint = (int) (rect_gameOver.left
				+ (rect_gameOver.right - rect_gameOver.left) / 2 - totalmeasuretext / 2);
		ystartPoint = (int) (rect_gameOver.top + (rect_gameOver.bottom - rect_gameOver.top) / 2);

	}
}
