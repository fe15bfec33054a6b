/*
 * Declares two callbacks, one for reel spin completion and one for nudge completion.
 */
package com.zenrarel.engine.interfaces;

public interface SlotWidgetAndReelHolderViewInterface
{
    public void reelSpinAnimationComplete();
    public void nudgeAnimationComplete();
}
