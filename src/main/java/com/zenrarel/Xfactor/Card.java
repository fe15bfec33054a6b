/*
 * Draws one scratch card whose cover bitmap is erased pixel by pixel to reveal a random multiplier
 * underneath. setPosition parks the card one card height below its open spot, and
 * setcardHideState(false) starts an upward slide that onDraw advances on each frame. scratchBrush
 * clears cover pixels, counts them in ScratchCounter and spawns one-pixel particles, which onDraw
 * makes fall until they pass a set line. Once more than 5000 pixels are cleared, the cover stops
 * being drawn and isScratchOver turns true.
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

import java.util.ArrayList;
import java.util.Random;

import kankan.wheel.R;

public class Card {
	/**
	 * Number of cover pixels cleared so far; onDraw stops drawing the cover once this exceeds
	 * 5000.
	 */
	public int ScratchCounter;
	Point position;
	/**
	 * The open spot is the point given to setPosition; the hide spot has the same x and is one
	 * card height lower.
	 */
	int cardOpenX, cardOpenY, cardHideX, cardHideY;
	Bitmap cardImage, blankCard;
	public Rect card_rect;
	Rect blankCard_rect;
	int paint_blackfontsize = 48, paint_black_smallfontsize = 60;
	Typeface font_swirly;
	Typeface font_trajan;
	Paint paint_black;
	Paint paint_particle;
	ArrayList<Rect> particleList;
	float measuretext1, measuretext2, totalmeasuretext;
	Paint paint_black_small;
	private int xstartPoint,ystartPoint;
	public int currentMultiplier;
	boolean isHideState = true;
	public int brushwidth = 15, brushheight = 15;
	public boolean isScratchOver;
	/** The scratch prob 3 means there is one in three chance that a scratch
	 * will appear. The lower the value, more likely is scratch
	 */
	Random random = new Random();
	/**
	 * Current slide step in pixels; zero means the card is not moving.
	 */
	int translateCounter;
	private int ParticleEndPoint;
	Context mContext;
	public Card(Context context, int cardID) {
		mContext = context;
		// The decoded drawable is copied as a mutable ARGB_8888 bitmap so that scratchBrush can
		// call setPixel on it.
		cardImage = BitmapFactory.decodeResource(
				mContext.getResources(), R.drawable.card).copy(Bitmap.Config.ARGB_8888, true);
		blankCard = BitmapFactory.decodeResource(
				mContext.getResources(), R.drawable.blank_card);
		card_rect = new Rect();
		blankCard_rect = new Rect();
		font_swirly = Typeface.createFromAsset(mContext.getAssets(),
				"fonts/Pauls Swirly Gothic Font.ttf");
		font_trajan = Typeface.createFromAsset(mContext.getAssets(),
				"fonts/trajanproregular.ttf");
		paint_black = new Paint();
		paint_black.setColor(Color.BLACK);
		paint_black.setTypeface(font_swirly);
		paint_black.setTextSize(paint_blackfontsize);
		paint_black.setAntiAlias(true);

		paint_particle = new Paint();
		paint_particle.setColor(Color.BLACK);
		measuretext1 = paint_black.measureText("X");

		paint_black_small = new Paint();
		paint_black_small.setColor(Color.BLACK);
		paint_black_small.setTypeface(font_trajan);
		paint_black_small.setTextSize(paint_black_smallfontsize);
		paint_black_small.setAntiAlias(true);
		measuretext2 = paint_black_small.measureText("1");
		totalmeasuretext = measuretext1 + measuretext2;

		particleList = new ArrayList<Rect>();
	}

	protected void setPosition(Point point, int endParticle) {
		ParticleEndPoint = endParticle;
		position = point;
		cardOpenX = position.x;
		cardOpenY = position.y;

		cardHideX = cardOpenX;
		// The card starts hidden, shifted down by its own height: an open y of 300 with a 200
		// pixel card puts it at 500.
		cardHideY = cardOpenY + cardImage.getHeight();
		position.x = cardHideX;
		position.y = cardHideY;
		card_rect.set(position.x, position.y, position.x + cardImage.getWidth(),
				position.y + cardImage.getHeight());
		// The text start x centers the combined width of the digit and the "X" on the card, and
		// the text y is the card's vertical middle.
		xstartPoint = (int) (card_rect.left
				+ (card_rect.right - card_rect.left) / 2 - totalmeasuretext
				/ 2f);
		ystartPoint = card_rect.top
				+ (card_rect.bottom - card_rect.top) / 2;
		blankCard_rect.set(position.x, position.y, position.x
				+ cardImage.getWidth(), position.y + cardImage.getHeight());
	}

	protected void onDraw(Canvas canvas) {
		canvas.drawBitmap(blankCard, null, blankCard_rect, null);
		canvas.drawText("" + currentMultiplier, xstartPoint,
				ystartPoint + paint_black_smallfontsize / 2, paint_black_small);
		canvas.drawText("X", xstartPoint + measuretext1, ystartPoint
				+ paint_blackfontsize / 2, paint_black);
		// once enough has been scratched, the cover is no longer drawn
		if (ScratchCounter > 5000) {
			if (!isScratchOver)
				isScratchOver = true;
		} else {
			canvas.drawBitmap(cardImage, null, card_rect, null);
		}
		// slides the card up into its open position
		if (translateCounter > 0) {
			if (position.y > cardOpenY) {
				// Each frame shrinks the step by 3 before moving, so the slide slows down: a start
				// step of 50 moves the card 47, then 44, then 41 pixels, and so on.
				translateCounter -= 3;
				position.y -= translateCounter;
				card_rect.set(position.x, position.y, position.x
						+ cardImage.getWidth(), position.y
						+ cardImage.getHeight());
				blankCard_rect.set(position.x, position.y, position.x
						+ cardImage.getWidth(), position.y
						+ cardImage.getHeight());
				xstartPoint = (int) (card_rect.left + (card_rect.right - card_rect.left) / 2 - totalmeasuretext / 2f);
				ystartPoint = card_rect.top
						+ (card_rect.bottom - card_rect.top) / 2;
			} else {
				// The card has reached or passed the open y, so the slide ends.
				translateCounter = 0;
			}
		} else {
			translateCounter = 0;
		}

		// adding particle to surface
		for (int i = 0; i <= particleList.size() - 1; i++) {
			if (particleList.get(i) != null) {
				// Particles fall 2 pixels per frame and are dropped from the list once their top
				// passes ParticleEndPoint.
				particleList.get(i).top += 2;
				particleList.get(i).bottom += 2;
				canvas.drawRect(particleList.get(i), paint_particle);
				if (particleList.get(i).top > ParticleEndPoint) {
					particleList.remove(i);
				}
			}
		}
	}

	
	protected void generateRandomMultliplier() {
		// nextInt(5) gives 0 to 4, so the multiplier is 1 to 5; the text is re-measured and
		// re-centered because the digit's width changes.
		currentMultiplier = random.nextInt(5) + 1;
		measuretext2 = paint_black_small.measureText(currentMultiplier + "");
		totalmeasuretext = measuretext1 + measuretext2;
		xstartPoint = (int) (card_rect.left
	      + (card_rect.right - card_rect.left) / 2 - totalmeasuretext
	      / 2f);
	    ystartPoint = card_rect.top
	      + (card_rect.bottom - card_rect.top) / 2;
	}

	public void setcardHideState(boolean value) {
		isHideState = value;
		if (!isHideState)
			translateCounter = (position.y - cardOpenY) / 4;
	}

	public boolean getcardHideState() {
		return isHideState;
	}

	public void scratchBrush(int x, int y) {
		// Converts touch coordinates into coordinates inside the cover bitmap.
		x = x - card_rect.left;
		y = y - card_rect.top;
		
		// With a width of 15, the loop runs from -7 to 7, which covers a 15 by 15 square around
		// the touch.
		for (int i = -brushwidth / 2; i <= brushwidth / 2; i++) {
			for (int j = -brushheight / 2; j <= brushheight / 2; j++) {
				// Each pixel in the square has a one in three chance of being tried, and only
				// pixels inside the bitmap are touched.
				if (random.nextInt(3) == 0 && x + i >= 0 && y + j >= 0
						&& x + i < cardImage.getWidth() && y + j < cardImage.getHeight()) {
					// Only pixels that are not yet cleared count, so strokes over cleared areas do
					// not raise ScratchCounter.
					if (cardImage.getPixel(x + i, y + j) != 0) {
						cardImage.setPixel(x + i, y + j, 0);
						// One in three cleared pixels also spawns a particle, placed in screen
						// coordinates.
						if(random.nextInt(3)==0){
							particleList.add(new Rect(card_rect.left + x + i, card_rect.top
									+ y + j, card_rect.left+x + i + 1, card_rect.top + y + j
									+ 1));
							}
						ScratchCounter++;
					}
				}
			}
		}
	}
	
	
}
