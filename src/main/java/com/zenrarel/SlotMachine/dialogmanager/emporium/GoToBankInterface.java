/*
 * Declares one callback with no arguments or result, goToBankPageAndOpenConvertor, for
 * implementors to supply.
 */
package com.zenrarel.SlotMachine.dialogmanager.emporium;

public interface GoToBankInterface {
    public void goToBankPageAndOpenConvertor();
}
