/*
 * A single argument-free callback; implementers refresh the grid cells when it is called.
 */
package com.zenrarel.SlotMachine.lobby.sublobby;

/**
 * Asks the sub-lobby grid to redraw its cells.
 */
public interface UpdateSubLobbyInterface {

    void updateGridView();
}
