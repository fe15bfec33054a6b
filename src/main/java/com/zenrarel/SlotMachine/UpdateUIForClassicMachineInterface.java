/*
 * Declares one no-argument callback, updateUIInfoForClassicMachine, for implementers to provide.
 */
package com.zenrarel.SlotMachine;

public interface UpdateUIForClassicMachineInterface {
    public void updateUIInfoForClassicMachine();
}
