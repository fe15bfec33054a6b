/*
 * Declares two callbacks, one taking a total bet with a payline count and one taking a list of
 * paylines.
 */
package com.zenrarel.engine.interfaces;

import java.util.ArrayList;

public interface SlotsTotalBetSelectedInterface
{
    public void getTotalBetSelectedInterface(long totalBet, int numberOfPaylinesPlayed);

    public void showPayLines(ArrayList<Integer> paylines);

}
