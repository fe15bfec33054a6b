/*
 * Fixes the bingo sheet at five columns by five rows.
 */
package com.zenrarel.SlotMachine.minigames.bingo55.helpers;

public class Constants {
    public final static int COLUMN_SIZE = 5;
    public final static int ROW_SIZE = 5;
}
