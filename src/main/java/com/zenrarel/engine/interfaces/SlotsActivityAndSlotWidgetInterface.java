/*
 * Declares the calls between the slots screen and the slot widget: reading and setting the held
 * reel, counting holds and nudges left, adding and removing nudges, reel swipes and all-reels
 * completion notices.
 */
package com.zenrarel.engine.interfaces;

public interface SlotsActivityAndSlotWidgetInterface
{
    public void setHoldToAutoSpinText();

    public void setReelHeldNumber(int reelHeldNumber);

    public int getReelHeldNumber();

    public int getNumberOfHoldsAndNudgesLeft();

    public void checkForHoldAndNudge(int reelNumber);

    public void allReelsSpinAnimationComplete();

    public void allReelsNudgeAnimationComplete();

    public void addNudge();

    public void removeNudge();

    public void playReelSpinCompletedSound();

    public void swipedOnReels();

}
