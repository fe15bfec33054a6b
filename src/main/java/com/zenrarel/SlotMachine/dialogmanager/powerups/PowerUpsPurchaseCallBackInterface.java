package com.zenrarel.SlotMachine.dialogmanager.powerups;

/**
 * Interface to check whether buying is succeded
 */

public interface PowerUpsPurchaseCallBackInterface {

    /**
     * Called when a power-up purchase completes.
     */
    void purchaseSuccessful();

    /**
     * Called when a power-up purchase does not complete.
     */
    void purchaseFailed();

}
