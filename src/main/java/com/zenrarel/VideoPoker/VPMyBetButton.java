/*
 * Bet button whose amount grows by STEP on each press and wraps back to STEP, capped by the
 * credits passed in.
 */
package com.zenrarel.VideoPoker;

import android.content.Context;

/**
 * The bet button: each press raises the bet by 100, up to 500, and starts again at 100 past 500
 * or past the player's credits (at most the credits left).
 */
public class VPMyBetButton extends VPMyButtonRectangular {

	public static final int STEP = 100;
	public static final int MAX_BET = 500;

	/** The current bet. */
	public int amount;

	public VPMyBetButton(Context context, int buttonPressed, int button, int units) {
		super(context, button, buttonPressed);
		amount = units * STEP;
	}

	/** Press: the next bet step that the credits allow. */
	public void setPressed(boolean value, int credits) {
		setPressed(value);
		if (value) {
			amount += STEP;
			// Example: amount 400 with credits 450 gives 500 > 450, so amount becomes 100; with
			// credits 0 it becomes 0.
			if (amount > MAX_BET || amount > credits)
				amount = Math.min(STEP, credits);
		}
	}
}
