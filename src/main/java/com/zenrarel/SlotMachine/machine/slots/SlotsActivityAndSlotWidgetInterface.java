/*
 * Declares the hooks for held-reel tracking, the hold and nudge count, completion of every reel's
 * spin or nudge, reel swipes and auto-spin text.
 */
package com.zenrarel.SlotMachine.machine.slots;

/**
 * interface between SlotActivity and SlotWidget
 */
public interface SlotsActivityAndSlotWidgetInterface {
    void setReelHeldNumber(int reelPosition);

    int getReelHeldNumber();

    void allReelsSpinAnimationComplete();

    void allReelsNudgeAnimationComplete();

    int getNumberOfHoldsAndNudgesLeft();

    void addNudge();

    void removeNudge();

    void checkForHoldAndNudge(int count);

    void swipedOnReels();

    void setHoldToAutoSpinText();
}
