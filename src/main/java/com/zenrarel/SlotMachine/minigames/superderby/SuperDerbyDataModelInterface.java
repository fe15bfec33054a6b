/*
 * Supplies the racer count and per-position names that the bet-screen list adapter reads.
 */
package com.zenrarel.SlotMachine.minigames.superderby;

public interface SuperDerbyDataModelInterface {
    public int getNumberOfRacers();
    public String getRacerName(int position);
}
