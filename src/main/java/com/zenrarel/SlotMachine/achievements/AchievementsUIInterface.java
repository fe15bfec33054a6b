/*
 * Declares one no-argument callback, openAchievementsUI, for implementers to provide.
 */
package com.zenrarel.SlotMachine.achievements;

public interface AchievementsUIInterface {
    public void openAchievementsUI();
}
