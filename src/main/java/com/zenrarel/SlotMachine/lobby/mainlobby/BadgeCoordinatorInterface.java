/*
 * Implementations own the badge state; the menu only reads it and reports clicks.
 */
package com.zenrarel.SlotMachine.lobby.mainlobby;

/**
 * Tells the menu whether to show its "new" badges, and clears them once an item is clicked.
 */
public interface BadgeCoordinatorInterface {

    boolean areBadgesToBeShown();

    void badgeItemClicked();
}
