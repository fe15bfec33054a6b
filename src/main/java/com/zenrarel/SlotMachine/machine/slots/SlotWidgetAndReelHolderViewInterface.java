package com.zenrarel.SlotMachine.machine.slots;

/**
 * Callback interface between SlotWidget and Reelholder
 */
public interface SlotWidgetAndReelHolderViewInterface {
    /**
     * Called by the reel holder after a spin and its list tidy-up finish.
     */
    void reelSpinAnimationComplete();
    /**
     * Called when a nudge animation ends.
     */
    void nudgeAnimationComplete();
}
