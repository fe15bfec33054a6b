/*
 * Draws the betting area: a background bitmap with two centered title lines and, for each of four
 * chip types whose count in coinValue is above zero, a pile of colored discs topped by that chip's
 * bitmap. setPositions fills the rectangle and title anchors that onDraw relies on, so it must run
 * first. Callers change the piles by writing counts into coinValue.
 */
package com.zenrarel.Xfactor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;

import kankan.wheel.R;

public class Placebets {

	Context mContext;
	Bitmap placebetsImage;
	Point position;
	public Rect placebets_rect;
	int width, height, placebetsX, placebetsY;
	Paint paint_white;

	Typeface font_trajan;
	
	int titlefostsize=15;

	int titleX, titleY;

	Bitmap[] coin = new Bitmap[4];
	/**
	 * Chips per type, indexed the same way as coin and paintCoins; a count of zero draws nothing
	 * for that slot.
	 */
	public int[] coinValue = new int[4];
	int coingap;
	
	Paint[] paintCoins = new Paint[4];

	private boolean isSelected;
	
	public Placebets(Context context) {
		super();

		mContext = context;
		// Read place bets image
		placebetsImage = BitmapFactory.decodeResource(mContext.getResources(),
				R.drawable.place_bets);
		placebets_rect = new Rect();

		coin[0] = BitmapFactory.decodeResource(mContext.getResources(),
				R.drawable.coin20);
		coin[1] = BitmapFactory.decodeResource(mContext.getResources(),
				R.drawable.coin50);
		coin[2] = BitmapFactory.decodeResource(mContext.getResources(),
				R.drawable.coin100);
		coin[3] = BitmapFactory.decodeResource(mContext.getResources(),
				R.drawable.coin250);

		coinValue[0] = 0;
		coinValue[1] = 0;
		coinValue[2] = 0;
		coinValue[3] = 0;

		width = placebetsImage.getWidth();
		height = placebetsImage.getHeight();

		font_trajan = Typeface.createFromAsset(mContext.getAssets(),
				"fonts/tahoma.ttf");

		paint_white = new Paint();
		// Half-transparent white, shared by the titles and by the 1 px ring around each stacked
		// disc.
		paint_white.setColor(Color.argb(125, 255, 255, 255));
		paint_white.setTypeface(font_trajan);
		paint_white.setTextSize(titlefostsize);
		paint_white.setAntiAlias(true);
		paint_white.setTextAlign(Align.CENTER);
		
		
		for(int i=0;i<=paintCoins.length-1;i++){
		paintCoins[i] = new Paint();
		paintCoins[i].setAntiAlias(true);
		}
		
		//C60000 for red 
		//1384AA - for Blue
		//4C9419 - for Green
		
		paintCoins[0].setColor(Color.parseColor("#C60000"));
		paintCoins[1].setColor(Color.parseColor("#1384AA"));
		paintCoins[2].setColor(Color.parseColor("#4C9419"));
		paintCoins[3].setColor(Color.parseColor("#201920"));
		
		
	}

	

	protected void onDraw(Canvas canvas) {

		// Draw the background image.Every draw-call should be relative to
		// postition
		canvas.drawBitmap(placebetsImage, null, placebets_rect, null);
		canvas.drawText("PLACE BETS HERE", titleX, titleY, paint_white);
		// The second line sits 15+15/4 = 18 px below the first; with center alignment, titleX is
		// the horizontal middle of both lines.
		canvas.drawText("DRAG & DROP CHIPS", titleX, titleY + titlefostsize+titlefostsize/4 ,
				paint_white);

		for (int i = 0; i <=coin.length-1; i++) {

			// Every slot is spaced by the first coin's width plus 5 px, so slot i starts
			// (width+5)*i to the right of slot 0.
			coingap = (coin[0].getWidth() + 5) * i;
				if (coinValue[i] > 0) {
				// Draw the pile edges, then the top coin above them
				for (int j = 0; j <= coinValue[i]-1; j++) {
					
					// Each layer j is a white 18 px disc under a 17 px colored one, shifted
					// pilefactorX left and pilefactorY up per layer; with a count of 3, the
					// centers move 0, 1, 2 px left and 0, 2, 4 px up.
					canvas.drawCircle(placebets_rect.left
							+ 25
							+ coingap + coin[i].getWidth() / 2 - pilefactorX * j,
							placebets_rect.bottom
									- 42
									+ coin[i].getHeight() / 2 - pilefactorY * j, 18f,
							paint_white);
					canvas.drawCircle(placebets_rect.left
							+ 25
							+ coingap + coin[i].getWidth() / 2 - pilefactorX * j,
							placebets_rect.bottom
									- 42
									+ coin[i].getHeight() / 2 - pilefactorY * j, 17f,
							paintCoins[i]);
					
					
					
				}
				// The chip bitmap is offset by the full count, one step past the top disc, so it
				// sits on the pile; for a count of 3 it moves 3 px left and 6 px up.
				canvas.drawBitmap(coin[i], -coinValue[i]*pilefactorX+placebets_rect.left + 25
						+ coingap,
						-coinValue[i]*pilefactorY+placebets_rect.bottom - 42, null);
			}

		}
	}

	int animateTextCounter;
	private int pilefactorX=1;
	private int pilefactorY=2;
	
	protected void setPositions(Point pos) {
		position = pos;
		placebets_rect.set(position.x, position.y, position.x
				+ placebetsImage.getWidth(), position.y + placebetsImage.getHeight());
		// The titles are anchored at the center of the background image.
		titleX = position.x + placebetsImage.getWidth() / 2;
		titleY = position.y + placebetsImage.getHeight() / 2;
	}

}
