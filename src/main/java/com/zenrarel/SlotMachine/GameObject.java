package com.zenrarel.SlotMachine;

import android.content.Context;
import android.graphics.Canvas;

/**
 * Base for objects painted each frame; keeps the screen size given at construction for subclasses.
 */
public class GameObject {
	private Context mContext;
	int screenWidth, screenHeight;

	/**
	 * constructor, performs the initialization of data fields.
	 * @param mContext	the context.
	 * @param screenWidth	the device screen width.
	 * @param screenHeight	the device screen height.
	 */
	public GameObject(Context mContext, int screenWidth, int screenHeight) {
		this.mContext = mContext;
		this.screenWidth = screenWidth;
		this.screenHeight = screenHeight;
	}

	/**
	 * draws the object on the canvas.
	 * @param canvas
	 */
	void draw(Canvas canvas) {

	}
}
