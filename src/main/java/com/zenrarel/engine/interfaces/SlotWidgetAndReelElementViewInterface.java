/*
 * Declares one no-argument callback that signals a reel element animation's halfway point.
 */
package com.zenrarel.engine.interfaces;

public interface SlotWidgetAndReelElementViewInterface
{
    public void reelElementAnimationHalfCompleted();
}
