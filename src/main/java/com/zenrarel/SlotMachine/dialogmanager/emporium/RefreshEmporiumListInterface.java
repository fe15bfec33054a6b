/*
 * Declares two no-argument callbacks, one to refresh the emporium list and one to check its data
 * validity.
 */
package com.zenrarel.SlotMachine.dialogmanager.emporium;

public interface RefreshEmporiumListInterface {
    public void refreshEmporiumList();
    public void checkedForEmporiumDataValidity();
}
