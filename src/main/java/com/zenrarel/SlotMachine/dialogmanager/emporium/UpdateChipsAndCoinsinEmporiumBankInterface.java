/*
 * Declares a single no-argument callback, updateChipsAndCoins, for implementors to supply.
 */
package com.zenrarel.SlotMachine.dialogmanager.emporium;

public interface UpdateChipsAndCoinsinEmporiumBankInterface {
    public void updateChipsAndCoins();
}
