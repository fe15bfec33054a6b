/*
 * Scrolls a full-screen ground image down the screen, draws two horizontal distance lines labelled
 * in meters, and shows a translucent START or FINISH banner. Every position advances inside draw
 * by backgroundSpeed, which setSpeed changes. That makes draw both the renderer and the per-frame
 * update, so it must be called once per frame. Each time a distance line leaves the bottom edge,
 * meters grows by 100, and that counter decides which banner, if any, is drawn.
 */
package com.zenrarel.SlotMachine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Rect;
import android.graphics.Typeface;

public class Background extends GameObject {

	/**
	 * Distance count. It starts at 100 and rises by 100 whenever a distance line wraps; draw reads
	 * it to pick the banner.
	 */
	protected int meters;

	private int backgroundSpeed = 3;
	/**
	 * Two copies of the ground are stacked vertically, so one fills the screen while the other
	 * wraps back to the top.
	 */
	private Bitmap[] ground = new Bitmap[2];
	private int bgX[] = new int[ground.length], bgY[] = new int[ground.length];

	private int metersdraw1, metersdraw2;

	private int line1Y, line2Y;

	private int[] SpeedSet = { 5, 6, 7 };

	Paint paint_white, paint_white_alpha;
	private Bitmap[] horseBarrier = new Bitmap[3];

	Rect banner;

	Typeface font_BRITANIC;

	/**
	 * sets the background image and carries out scaling.
	 * 
	 * @param ctx
	 *            the context.
	 * @param screenWidth
	 *            the device screen width.
	 * @param screenHeight
	 *            the device screen height.
	 */
	public Background(Context ctx, int screenWidth, int screenHeight) {
		super(ctx, screenWidth, screenHeight);

		ground[0] = BitmapFactory.decodeResource(ctx.getResources(),
				R.drawable.ground);
		ground[0] = Bitmap.createScaledBitmap(ground[0], screenWidth,
				screenHeight, false);
		ground[1] = Bitmap.createScaledBitmap(ground[0], screenWidth,
				screenHeight, false);

		for (int i = 0; i <= horseBarrier.length - 1; i++) {
			horseBarrier[i] = BitmapFactory.decodeResource(ctx.getResources(),
					R.drawable.horse_seperationwood);
		}
		font_BRITANIC = Typeface.createFromAsset(ctx.getAssets(),
				"fonts/BRITANIC.TTF");
		// One tile starts on screen and the other exactly one screen height above it, so together
		// they cover the screen as both move down.
		bgY[1] = 0;
		bgY[0] = -1 * screenHeight;

		paint_white = new Paint();
		paint_white.setColor(Color.WHITE);
		paint_white.setTypeface(font_BRITANIC);
		paint_white.setTextAlign(Align.CENTER);
		paint_white.setTextSize(30);

		paint_white_alpha = new Paint();
		paint_white_alpha.setColor(Color.WHITE);
		paint_white_alpha.setAlpha(100);
		paint_white_alpha.setTypeface(font_BRITANIC);
		paint_white_alpha.setTextAlign(Align.CENTER);
		paint_white_alpha.setTextSize(20);

		line1Y = 0;
		// The lines start half a screen apart, so they reach the bottom and wrap alternately.
		line2Y = (screenHeight / 2);

		banner = new Rect(0, screenHeight - 60 - 100, screenWidth,
				(screenHeight - 10 - 100));

		metersdraw1 = 200;
		metersdraw2 = 100;
		meters = 100;
	}

	void setSpeed(int speed) {
		backgroundSpeed = speed;
	}

	/**
	 * draws the background image.
	 * 
	 * @param canvas
	 */
	@Override
	void draw(Canvas canvas) {

		super.draw(canvas);

		for (int i = 0; i <= ground.length - 1; i++) {
			canvas.drawBitmap(ground[i], bgX[i], bgY[i], null);
			bgY[i] += backgroundSpeed;
			if (bgY[i] > screenHeight) {
				bgY[i] = -1 * screenHeight;
			}
		}

		canvas.drawText("" + metersdraw1, screenWidth - 60, line1Y, paint_white);
		canvas.drawLine(0, line1Y, screenWidth, line1Y, paint_white);

		canvas.drawText("" + metersdraw2, screenWidth - 60, line2Y, paint_white);
		canvas.drawLine(0, line2Y, screenWidth, line2Y, paint_white);

		line1Y += backgroundSpeed;
		line2Y += backgroundSpeed;

		// The else lets at most one line wrap per frame. The wrapping line takes the label 100
		// above the other one. line2 starts lower and wraps first, giving 200+100=300 with meters
		// 200; line1 then gives 300+100=400 with meters 300.
		if (line1Y > screenHeight) {
			line1Y = 0;
			meters += 100;
			metersdraw1 = metersdraw2 + 100;
		} else if (line2Y > screenHeight) {
			line2Y = 0;
			meters += 100;
			metersdraw2 = metersdraw1 + 100;
		}

		if (meters < 200) {
			drawBanner(canvas, 0);
		}

		if (meters > 800) {
			drawBanner(canvas, 1);
		}

		// At exactly 800 the banner is parked just above the top edge, so once meters passes 800
		// the FINISH banner scrolls in from the top.
		if (meters == 800) {
			banner.top = (0 - banner.height());
			banner.bottom = 0;
		}
	}

	void drawBanner(Canvas canvas, int state) {
		canvas.drawRect(banner, paint_white_alpha);

		// 0 for start state
		if (state == 0) {
			canvas.drawText("START", banner.centerX(), banner.centerY() + 10,
					paint_white);
			for (int i = 0; i <= horseBarrier.length - 1; i++) {
				canvas.drawBitmap(horseBarrier[i], i * 70 + 100, banner.top
						+ 50, null);
			}
		}

		// 1 for finish state
		if (state == 1) {
			canvas.drawText("FINISH", banner.centerX(), banner.centerY() + 10,
					paint_white);
		}

		// Moving the banner by the background speed keeps it fixed to the scrolling ground in both
		// states.
		banner.top += backgroundSpeed;
		banner.bottom += backgroundSpeed;
	}

	Bitmap getBitmap() {
		return ground[0];
	}
}
