/*
 * Callbacks an implementer receives when a Nextpeer dialog opens and when it closes.
 */
package com.zenrarel.SlotMachine.machine;

public interface PauseAnimationsForNextpeerInterface {
    public void nextpeerDialogOpened();
    public void nextpeerDialogClosed();
}
