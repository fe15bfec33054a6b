/*
 * Callbacks telling an implementer that dialogs have opened or been dismissed.
 */
package com.zenrarel.SlotMachine.machine;

public interface SlotsActivityInterface {

    void dialogsOpened();

    void dialogsDismissed();

}
