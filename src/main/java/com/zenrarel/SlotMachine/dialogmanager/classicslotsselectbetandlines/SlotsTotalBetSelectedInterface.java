package com.zenrarel.SlotMachine.dialogmanager.classicslotsselectbetandlines;

import java.util.ArrayList;

/**
 * Interface to send values back when the pop up is dismissed or when the number of lines
 * selected changes.
 */
public interface SlotsTotalBetSelectedInterface {

    /**
     * Sends the total bet selected Interface.
     * @param totalBetSelected total bet selected.
     */
    public void getTotalBetSelectedInterface(long totalBetSelected, int numberOfLinesSelected);

    /**
     * Shows the pay lines when number of lines selected is chosen.
     *
     * @param numberOfLinesSelected array list of numbers representing the pay lines selected.
     */
    public void showPayLines(ArrayList<Integer> numberOfLinesSelected);
}
