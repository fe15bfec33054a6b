/*
 * A plain mutable holder: the position is fixed at construction, and the selected flag starts
 * false and changes only through setSelected.
 */
package com.zenrarel.SlotMachine.minigames.bingo55.helpers;

/**
 * The cell of one number on a bingo sheet: its grid position (0 to 24) and whether it is crossed.
 */
public class BingoHelper {
    private int position;
    private boolean selected;

    public BingoHelper(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
