package com.zenrarel.SlotMachine.machine.slots;

import com.zenrarel.SlotMachine.lobby.sublobby.SlotsInfoDataManagerSingleton;

/**
 * Supplies the slots item held by the implementer
 */
public interface GetSlotsItemInterface {
    /**
     * Returns the slots item this implementer holds.
     */
    public SlotsInfoDataManagerSingleton.ListOfSlots getSlotsItem();
}
