package com.zenrarel.SlotMachine.dialogmanager.insufficientchips;

/**
 * Lowers the bet when the lower bet button in InsufficientChipsUI is clicked
 */
public interface LowerBetInterface
{
    /**
     * Called before the insufficient chips dialog is dismissed.
     */
    void lowerBet();
}
