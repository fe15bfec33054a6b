/*
 * Declares a single no-argument callback, updateEmporiumListView, for implementors to supply.
 */
package com.zenrarel.SlotMachine.dialogmanager.emporium;

public interface UpdateEmporiumListViewInterface {
    public void updateEmporiumListView();
}
