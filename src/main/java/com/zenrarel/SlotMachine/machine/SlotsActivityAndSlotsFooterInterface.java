package com.zenrarel.SlotMachine.machine;

/**
 * Connects the footer buttons to the slots screen.
 */
public interface SlotsActivityAndSlotsFooterInterface {

    //Called when spin button of footer is clicked and spin button press
    public void onSpinButtonClicked();

    //Called when spin button of footer is long clicked and max bet button press
    public void onSpinButtonLongClicked();

    //Called when max bet button is clicked
    public void onMaxButtonClicked();
    
    /**
     * Stops the animation of winning paylines.
     */
    void stopPaylineAnimation();
}
