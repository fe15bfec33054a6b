package com.zenrarel.SlotMachine.machine.slots;

/**
 * Interface which acts a callback from ReelElement to SlotWidget
 */
public interface SlotWidgetAndReelElementViewInterface {
    /**
     * Called when a reel element's animation is halfway through.
     */
    void reelElementAnimationHalfCompleted();
}
