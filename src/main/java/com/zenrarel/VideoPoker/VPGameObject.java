/*
 * Abstract base that stores a Context and a fixed screen width and height for subclasses, which
 * supply draw(Canvas) to paint themselves each frame.
 */
package com.zenrarel.VideoPoker;

import android.content.Context;
import android.graphics.Canvas;

/**
 * Base for objects of the video poker screen painted each frame; keeps the context and the size of
 * the playing area given at construction.
 */
public abstract class VPGameObject {
	protected Context mContext;
	protected int screenWidth, screenHeight;

	public VPGameObject(Context mContext, int screenWidth, int screenHeight) {
		this.mContext = mContext;
		this.screenWidth = screenWidth;
		this.screenHeight = screenHeight;
	}

	/** draws the object on the canvas. */
	abstract void draw(Canvas canvas);
}
