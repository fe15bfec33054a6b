/*
 * Declares one no-argument callback that implementers define.
 */
package com.zenrarel.SlotMachine.minigames.minigamemanager;

public interface UpdateFreeMiniGameFragmentTextInterface {
    void UpdateFreeMiniGameFragmentTextInterface();
}
