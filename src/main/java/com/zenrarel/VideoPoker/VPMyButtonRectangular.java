/*
 * Draws one of two bitmaps scaled into button_rect, which setPosition and resizeWidth rebuild from
 * the stored position, width and height. Width and height come from the normal image, so the
 * pressed image is stretched to the same rectangle. getEnabled folds visibility in, so a hidden
 * button reports itself disabled to any caller that checks it.
 */
package com.zenrarel.VideoPoker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;

/**
 * Rectangular bitmap button of the video poker screen: shows its first image, the second while
 * pressed, and a dark overlay while disabled. An invisible button is not drawn and takes no press.
 */
public class VPMyButtonRectangular {

	Context mContext;
	Bitmap buttonImage;
	Bitmap buttonImagePressed;
	Point position = new Point();
	public Rect button_rect;
	Paint paint_black;
	int width;
	int height;

	private boolean isEnabled = true;
	private boolean isPressed;
	private boolean isVisible = true;

	public VPMyButtonRectangular(Context context, int button, int buttonPressed) {
		mContext = context;
		buttonImage = BitmapFactory.decodeResource(mContext.getResources(), button);
		buttonImagePressed = BitmapFactory.decodeResource(mContext.getResources(), buttonPressed);
		width = buttonImage.getWidth();
		height = buttonImage.getHeight();
		button_rect = new Rect();
		paint_black = new Paint();
		// Alpha 125 of 255 makes the disabled overlay roughly half-transparent black.
		paint_black.setColor(Color.argb(125, 0, 0, 0));
		paint_black.setAntiAlias(true);
	}

	public void setPosition(Point pos) {
		// The caller's Point is stored, not copied; moving it later changes getPosition but not
		// button_rect until setPosition runs again.
		position = pos;
		button_rect.set(position.x, position.y, position.x + width, position.y + height);
	}

	public Point getPosition() {
		return position;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	/** Narrows the button to the given width, keeping its left edge. */
	public void resizeWidth(int newWidth) {
		width = newWidth;
		// Uses the current position, so call it after setPosition; otherwise the rectangle starts
		// at 0,0.
		button_rect.set(position.x, position.y, position.x + width, position.y + height);
	}

	public void draw(Canvas canvas) {
		if (!isVisible)
			return;
		canvas.drawBitmap(isPressed ? buttonImagePressed : buttonImage, null, button_rect, null);
		if (!isEnabled)
			canvas.drawRect(button_rect, paint_black);
	}

	public void setEnabled(boolean value) {
		isEnabled = value;
	}

	public boolean getEnabled() {
		return isEnabled && isVisible;
	}

	public void setPressed(boolean value) {
		isPressed = value;
	}

	public void setVisible(boolean value) {
		isVisible = value;
	}

	public boolean getVisible() {
		return isVisible;
	}
}
