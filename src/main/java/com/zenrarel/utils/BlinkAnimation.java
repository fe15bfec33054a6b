/*
 * Computes each frame's alpha as a triangle wave over the animation's progress, and forces a fixed
 * alpha on the last frame.
 */
package com.zenrarel.utils;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Blinks a view: its alpha goes to 0 and back blinkCount times over the animation's duration.
 * With endHidden the view ends invisible, otherwise fully visible.
 */
public class BlinkAnimation extends Animation {

	private final int blinkCount;
	private final boolean endHidden;

	public BlinkAnimation(int blinkCount, boolean endHidden) {
		this.blinkCount = blinkCount;
		this.endHidden = endHidden;
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		// At the last frame the phase below would be 0 and give alpha 1, so the end state is set
		// here explicitly.
		if (interpolatedTime >= 1.0f) {
			t.setAlpha(endHidden ? 0.0f : 1.0f);
			return;
		}
		// Example with blinkCount 2: time 0.25 gives phase 0.5 and alpha 0, and time 0.5 gives
		// phase 0 and alpha 1. With blinkCount 0 the alpha stays 1 until the end.
		float phase = (interpolatedTime * blinkCount) % 1.0f;
		t.setAlpha(Math.abs(1.0f - 2.0f * phase));
	}
}
