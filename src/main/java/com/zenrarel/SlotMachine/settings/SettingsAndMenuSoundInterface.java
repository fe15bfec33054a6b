/*
 * Single-method callback that SettingsManager calls after either sound switch changes; a null
 * implementation is simply skipped.
 */
package com.zenrarel.SlotMachine.settings;

/**
 * Lets the settings dialog tell the menu to redraw its sound icon after audio or music changed.
 */
public interface SettingsAndMenuSoundInterface {

    void changeSoundImageViewOnMenu();
}
