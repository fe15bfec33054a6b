/*
 * Single callback an implementer receives to change the slots theme.
 */
package com.zenrarel.SlotMachine.machine;

public interface SlotsThemeChangeInterface {

    public void changeSlotsTheme();
}
