/*
 * Declares four callbacks: spin, long-press spin, the max button, and stopping the payline
 * animation.
 */
package com.zenrarel.engine.interfaces;

public interface SlotsActivityAndSlotsFooterInterface
{
    public void onSpinButtonClicked();

    public void onSpinButtonLongClicked();

    public void onMaxButtonClicked();

    public void stopPaylineAnimation();
}
