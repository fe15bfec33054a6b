/*
 * Supplies ShellViewAdapter with the grid's size and the payout text for each cell.
 */
package com.zenrarel.SlotMachine.minigames.luckypotofgold;

public interface LPOGDataModelInterface {
    public int getNumberOfRows();

    public int getNumberOfColumns();

    public String getPayoutText(int position);
}
