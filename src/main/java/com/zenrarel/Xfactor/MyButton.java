/*
 * Holds a button bitmap loaded from a drawable resource, places it at a top-left point with
 * setPosition, and draws it, covering it with a half-transparent black circle while disabled.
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

public class MyButton {

	Context mContext;
	Bitmap buttonImage;
	Point position;
	public Rect button_rect;
	Paint paint_black;

	/**
	 * Starts false, so a new button draws dimmed until setEnabled(true) is called.
	 */
	private boolean isEnabled;

	public MyButton(Context context, int button) {
		super();

		mContext = context;
		// Read button image
		buttonImage = BitmapFactory.decodeResource(mContext.getResources(), button);
		button_rect = new Rect();
		paint_black = new Paint();
		paint_black.setColor(Color.argb(125, 0, 0, 0));
		paint_black.setAntiAlias(true);

	}

	protected void setPosition(Point pos) {
		position = pos;
		// The draw rectangle matches the bitmap's own size at the given point, and onDraw scales
		// the image into it, so setPosition must run before drawing.
		button_rect.set(position.x, position.y, position.x
				+ buttonImage.getWidth(), position.y + buttonImage.getHeight());
	}

	protected void onDraw(Canvas canvas) {

		// Draw the button image; a disabled button gets a dark overlay.
		canvas.drawBitmap(buttonImage, null, button_rect, null);

		// The dimming circle is centered on the button with a radius of half the image width.
		if (!isEnabled)
			canvas.drawCircle(button_rect.centerX(), button_rect.centerY(),
					buttonImage.getWidth() / 2, paint_black);
	}

	public void setEnabled(boolean value) {

		isEnabled = value;

	}
	public boolean getEnabled() {

		return isEnabled;

	}

}
