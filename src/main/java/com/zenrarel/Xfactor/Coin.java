/*
 * Draws one betting coin in its slot and, while it is selected, a double-size copy that follows
 * movingCoinX and movingCoinY. A disabled coin is shown darkened in its slot. setPositions must
 * run before drawing or selecting, because both read the slot position.
 */
package com.zenrarel.Xfactor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;

import kankan.wheel.R;

public class Coin {
	
	Context mContext;
	Bitmap coinImage, movingCoinImage;
	public int coinWorth;
	public Rect coin_rect;
	Rect movingcoin_rect;
	public int movingCoinX, movingCoinY;
	int coinValue;
	int coinWidth, coinHeight;
	Paint paint_filter;
	Point position;
	private boolean isSelected;
	private boolean isEnabled = true;
	
	public Coin(Context context, int coinID) {
		mContext = context;
		coinImage = BitmapFactory.decodeResource(
				mContext.getResources(), coinID);
		movingCoinImage = coinImage;
		// the coin's worth follows from its drawable
		if (coinID==R.drawable.coin20){
			coinWorth = 20;
		}else if(coinID==R.drawable.coin50){
			coinWorth = 50;
		}else if(coinID==R.drawable.coin100){
			coinWorth = 100;
		}else if(coinID==R.drawable.coin250){
			coinWorth = 250;
		}
		coin_rect = new Rect();
		movingcoin_rect = new Rect();
		coinWidth = coinImage.getWidth();
		coinHeight = coinImage.getHeight();

		paint_filter = new Paint(Color.BLACK);
		paint_filter.setAlpha(100);
		// Multiplying every colour by black and adding 1 makes the coin nearly black, and with
		// alpha 100 it is drawn as a faded dark shape.
		ColorFilter filter = new LightingColorFilter(Color.BLACK, 1);
		paint_filter.setColorFilter(filter);
	}

	protected void onDraw(Canvas canvas) {
		if (isEnabled) {
			canvas.drawBitmap(coinImage, null, coin_rect, null);
		} else {
			canvas.drawBitmap(coinImage, null, coin_rect, paint_filter);
		}
		if(isSelected){
			// The copy is twice the coin's width and height, with (movingCoinX, movingCoinY) at
			// its bottom middle; for example, a 40 by 40 coin at (100, 300) fills x 60 to 140 and
			// y 220 to 300.
			movingcoin_rect.set(movingCoinX - coinImage.getWidth(),
					movingCoinY - coinImage.getHeight() * 2, movingCoinX
							+ coinImage.getWidth(), movingCoinY);
			canvas.drawBitmap(movingCoinImage, null, movingcoin_rect,null);
		}else {
			if (isEnabled) {
				// When the coin is not selected, the copy is drawn at normal size with its top
				// left at the moving point, which setSelected(false) resets to the slot.
				canvas.drawBitmap(movingCoinImage, movingCoinX, movingCoinY, null);
			}
		}
	}
	
	protected void setPositions(Point pos) {
		position = pos;
		coin_rect.set(position.x, position.y, position.x + coinImage.getWidth(),
				position.y + coinImage.getHeight());
		movingCoinX = position.x;
		movingCoinY = position.y;
		movingcoin_rect.set(position.x, position.y, position.x
				+ coinImage.getWidth(), position.y + coinImage.getHeight());
	}

	public void setSelected(boolean value) {
		isSelected = value;
		if(isSelected){
			movingcoin_rect.set(position.x-coinImage.getWidth(), position.y-coinImage.getHeight(), 
					position.x+coinImage.getWidth(), position.y+coinImage.getHeight());
		}else{
			// Deselecting snaps the moving copy back onto the slot.
			movingCoinX = position.x;
			movingCoinY = position.y;
			movingcoin_rect.set(position.x, position.y, position.x
					+ coinImage.getWidth(), position.y + coinImage.getHeight());
		}
	}
	
	public boolean getSelected(){
		return isSelected;
	}

	public boolean isEnabled() {
		return isEnabled;
	}

	public void setEnabled(boolean value) {
		isEnabled = value;
	}
	
	

}
