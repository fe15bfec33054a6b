/*
 * A playing card that is drawn on a canvas, either face up or face down, and that can slide up
 * from the bottom of the screen. The card's number chooses both its suit and its rank.
 * setCardNumber converts that number into the corner label and the position of the suit image.
 * draw, which runs once per frame, reads that state to paint the card. starttranslateAnimation
 * hides and closes the card, and draw then advances the slide through translateAnimation until the
 * card lands and opens. Hold, enabled and alpha flags change how the card is drawn and when it can
 * be held.
 */
package com.zenrarel.VideoPoker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;

import kankan.wheel.R;

public class VPCard extends VPGameObject {
	

	private int cardRadius = 2;
	private int cardRadius_highlight = 4;
	public RectF cardRect;
	RectF cardRect_highlight;
	private Bitmap image;
	/**
	 * Suit bitmaps indexed by cardNumber/13: 0 spades, 1 clubs, 2 hearts, 3 diamonds. smallImage
	 * uses the same order.
	 */
	private Bitmap[] centerImage;
	private Bitmap[] smallImage;
	private boolean isCardOpen;
	private int cardNumber = 52;
	private int tempNumber;
	private int cardWidth;
	private int cardHeight;
	private int fontSize = 22;
	private Paint paint_white;
	Paint paint_black;
	Paint paint_red;
	Typeface  font_bigtop;
	private String cardNumberString = "A";
	private boolean isFaceCard;
	Rect centerImageRect;
	Rect smallImageRect;
	private boolean isHold;
	private int X;
	private int Y;
	private boolean isEnabled;
	int delayCounterMaxLimit;
	int delayCounter;
	float dy;
	float dx;
	float accelerateDy;
	public boolean isTransLateON;
	public boolean isHoldafterDeal;
	int HoldImageX;
	int HoldImageY;
	/**
	 * Paint for the bitmaps; it carries only the alpha set by setAlpha.
	 */
	Paint paint_alpha=new Paint();
	boolean isAlpha;
	
	boolean isVisible;

	/**
	 * @param mContext
	 * @param mainFrameWidth
	 * @param mainFrameHeight
	 */
	public VPCard(Context mContext, int mainFrameWidth, int mainFrameHeight,int X, int Y) {
		super(mContext, mainFrameWidth, mainFrameHeight);
		// The card takes its share of the frame width minus a quarter of that share as a gap. For
		// example, a 160 px share gives 160 - 40 = 120 px.
		cardWidth = ((mainFrameWidth / VPGlobal.NUMBEROFCARDS) - ((mainFrameWidth / VPGlobal.NUMBEROFCARDS) / 4));
		cardHeight = mainFrameHeight / 3;
		this.X=X;
		this.Y=Y;
		cardRect = new RectF(X, Y, X + cardWidth,Y + cardHeight);
		// The highlight is 2 px larger on every side. Drawn under the card, it shows as a thin
		// black border.
		cardRect_highlight=new RectF(X-2, Y-2, (X + cardWidth+2),(Y + cardHeight+2));
		paint_white = new Paint();
		paint_white.setColor(Color.WHITE);
		paint_white.setAntiAlias(true);
		font_bigtop = Typeface.createFromAsset(this.mContext.getAssets(),"fonts/BIGTOP__.TTF");

		image = BitmapFactory.decodeResource(mContext.getResources(),R.drawable.cover_card);	
		centerImage=new Bitmap[4];
		centerImage[0] = BitmapFactory.decodeResource(mContext.getResources(),R.drawable.spades);// spades
		centerImage[1] = BitmapFactory.decodeResource(mContext.getResources(),R.drawable.clubs);// clubs
		centerImage[2] = BitmapFactory.decodeResource(mContext.getResources(),R.drawable.hearts);// hearts
		centerImage[3] = BitmapFactory.decodeResource(mContext.getResources(),R.drawable.diamond);// diamonds
		
		
		smallImage=new Bitmap[4];
		smallImage[0] = BitmapFactory.decodeResource(mContext.getResources(),R.drawable.small_spades);// spades
		smallImage[1] = BitmapFactory.decodeResource(mContext.getResources(),R.drawable.small_clubs);// clubs
		smallImage[2] = BitmapFactory.decodeResource(mContext.getResources(),R.drawable.small_hearts);// hearts
		smallImage[3] = BitmapFactory.decodeResource(mContext.getResources(),R.drawable.small_diamond);// diamonds
		
		// Starting position, using the spades image's size. setCardNumber recomputes this for the
		// actual suit.
		centerImageRect = new Rect(
				(int)cardRect.centerX()-centerImage[0].getWidth()/2,
				(int)cardRect.bottom-centerImage[0].getHeight()-(cardHeight/10),
				(int)cardRect.centerX()+centerImage[0].getWidth()/2,
				(int)cardRect.bottom-(cardHeight/10)				
		);
		// The small suit icon sits below the rank text in the top-left corner, offset by fractions
		// of fontSize.
		smallImageRect = new Rect(
				(int)cardRect.left+fontSize/3,
				(int)cardRect.top+fontSize+fontSize/4,
				(int)cardRect.left+smallImage[0].getWidth()+fontSize/3,
				(int)cardRect.top+smallImage[0].getHeight()+fontSize+fontSize/4				
		);
		paint_black = new Paint();
		paint_black.setColor(Color.BLACK);
		paint_black.setAntiAlias(true);
		paint_black.setTextSize(fontSize);
		paint_black.setTypeface(font_bigtop);
		
		paint_red = new Paint();
		paint_red.setColor(Color.parseColor("#CC0000"));
		paint_red.setAntiAlias(true);
		paint_red.setTextSize(fontSize);
		paint_red.setTypeface(font_bigtop);
		
		isVisible=true;	
		paint_alpha=new Paint();
	}

	@Override
	void draw(Canvas canvas) {	
			// The translation runs before anything is painted, so it shifts everything this method
			// draws afterwards.
			if(isTransLateON)
			{
				translateAnimation(canvas);	
			}
			if(isVisible)
			{
				if(isCardOpen)
				{
					if(getHold() && !isHoldafterDeal)
					{
						
						// Drawn before the white card so that only the 2 px rim stays visible.
						canvas.drawRoundRect(cardRect_highlight, cardRadius_highlight, cardRadius_highlight, paint_black);
					}
					canvas.drawRoundRect(cardRect, cardRadius, cardRadius, paint_white);
					canvas.drawBitmap(centerImage[this.cardNumber/13], null,centerImageRect ,paint_alpha);
					canvas.drawBitmap(smallImage[this.cardNumber/13], null,smallImageRect ,paint_alpha);
					
					// Suit indexes 2 and 3 (hearts, diamonds) get red text; spades and clubs get
					// black.
					if(this.cardNumber/13 > 1)
					{
						canvas.drawText(cardNumberString, cardRect.left+(cardWidth/12), cardRect.top+(cardHeight/5), paint_red);
					}
					else
					{
						canvas.drawText(cardNumberString, cardRect.left+(cardWidth/12), cardRect.top+(cardHeight/5), paint_black);
					}	
				}
				else
				{
					canvas.drawBitmap(image, null, cardRect,paint_alpha);
				}
			}
			
	}

	/**
	 * @return the isOpen
	 */
	boolean isCardOpen() {
		return isCardOpen;
	}

	/**
	 * @param isCardOpen the isOpen to set
	 */
	public void setCardOpen(boolean isCardOpen) {
		this.isCardOpen = isCardOpen;		
	}

	/**
	 * @param cardNumber
	 *            the cardNumber to set
	 */
	public void setCardNumber(int cardNumber) {
		// cardNumber must be stored before setFaceCard runs, because setFaceCard reads
		// cardNumber/13 to pick the suit bitmap.
		this.cardNumber = cardNumber;
		tempNumber=cardNumber%13;
		centerImageRect.set(
				(int)cardRect.centerX()-centerImage[this.cardNumber/13].getWidth()/2,
				(int)cardRect.bottom-centerImage[this.cardNumber/13].getHeight()-(cardHeight/10),
				(int)cardRect.centerX()+centerImage[this.cardNumber/13].getWidth()/2,
				(int)cardRect.bottom-(cardHeight/10)				
		);
		// Rank is cardNumber%13. A value of 1 is an ace and 0 is a king. For example, 25 gives
		// suit 1 (clubs) and rank 12, which is "Q". 13 gives clubs, rank 0, which is "K".
		if(tempNumber==1)
		{
			setFaceCard(false);
			this.cardNumberString="A";
		}else if(tempNumber==11)
		{
			setFaceCard(true);
			this.cardNumberString="J";
		}else if(tempNumber==12)
		{
			setFaceCard(true);
			this.cardNumberString="Q";
		}else if(tempNumber==0)
		{
			setFaceCard(true);
			this.cardNumberString="K";
		}
		else 
		{
			setFaceCard(false);
			// Ranks 2 to 10 are shown as their digits.
			this.cardNumberString=""+this.cardNumber%13;
		}
		
	}

	/**
	 * @return the cardNumber
	 */
	public int getCardNumber() {
		return cardNumber;
	}

	public boolean isFaceCard() {
		return isFaceCard;
	}

	private void setFaceCard(boolean isFaceCard) {
		this.isFaceCard = isFaceCard;
		if(isFaceCard)
		{
			// Face cards shrink the suit image by a quarter of the card's width and height and
			// push it toward the lower right, leaving room for the larger layout.
			centerImageRect.set(
	    				(int)cardRect.centerX()-centerImage[this.cardNumber/13].getWidth()/2+(cardWidth/4)+(cardWidth/10),
	    				(int)cardRect.bottom-centerImage[this.cardNumber/13].getHeight()-(cardHeight/10)+(cardHeight/4)+(cardHeight/20),
	    				(int)cardRect.centerX()+centerImage[this.cardNumber/13].getWidth()/2+(cardWidth/10),
	    				(int)cardRect.bottom-(cardHeight/10)+(cardHeight/20)				
	    		);
		}else
		{
			centerImageRect.set(
    				(int)cardRect.centerX()-centerImage[this.cardNumber/13].getWidth()/2,
    				(int)cardRect.bottom-centerImage[this.cardNumber/13].getHeight()-(cardHeight/10),
    				(int)cardRect.centerX()+centerImage[this.cardNumber/13].getWidth()/2,
    				(int)cardRect.bottom-(cardHeight/10)				
    	    );
		}
			
	}

	/**
	 * @return the cardWidth
	 */
	protected int getWidth() {
		return cardWidth;
	}

	/**
	 * @return the cardHeight
	 */
	protected int getHeight() {
		return cardHeight;
	}
	
	void translateAnimation(Canvas canvas)
	{
		
		// Counts frames. The slide starts only after delayCounterMaxLimit frames, so several cards
		// can be staggered.
		delayCounter+=1;
			if(delayCounter>=delayCounterMaxLimit)
			{
				isVisible=true;
				if(dy>0){
					// The step shrinks by 5 each frame. From dy 400 and accelerateDy 100: 305,
					// 215, 130, 50, then -25. On the next frame dy is not positive, so the
					// animation ends and the card opens.
					dy=dy-(accelerateDy-=5);		
				canvas.translate(dx,dy );
				}else{
					dy=0;
					isTransLateON=false;	
					delayCounter=0;
					isCardOpen = true;
				}
			}
	}
	protected void starttranslateAnimation(int delayCounterMaxLimit)
	{
		// The starting offset puts the card's top at screenHeight, below its final place.
		// accelerateDy is a quarter of that distance.
		dy=(int)(screenHeight-cardRect.top);		
		accelerateDy=dy/4;
		isTransLateON=true;
		this.delayCounterMaxLimit=delayCounterMaxLimit;
		delayCounter=0;
		isCardOpen = false;
		isVisible=false;
	}
		
	
	public boolean getHold()
	{
		return   this.isHold;
	}
	
	public void setHold(boolean isHold)
	{
		// A hold is accepted only when the card is face up and not sliding. Releasing always
		// succeeds.
		if(isHold )
		{
			if(!isTransLateON && isCardOpen)
			{
				this.isHold=isHold;
				// Because this also sets isHoldafterDeal, draw shows the highlight only after a
				// caller clears that public flag.
				this.isHoldafterDeal=true;
			}
		}
		else
		{
			this.isHold=isHold;
			this.isHoldafterDeal=false;
		}
		
	}
	protected void setEnabled(boolean isEnabled)
	{
		this.isEnabled=isEnabled;
	}
	
	public boolean getEnabled() {
	return this.isEnabled;
}

	public void setAlpha(boolean condition)
	{	
		this.isAlpha=condition;
	// Alpha 100 dims the card's text, face and bitmaps together; 255 restores full opacity.
	if(this.isAlpha)
	{

		paint_black.setAlpha(100);
		paint_white.setAlpha(100);
		paint_red.setAlpha(100);
		paint_alpha.setAlpha(100);
	}
	else
	{
		paint_black.setAlpha(255);
		paint_white.setAlpha(255);
		paint_red.setAlpha(255);
		paint_alpha.setAlpha(255);
	}
	}
}
