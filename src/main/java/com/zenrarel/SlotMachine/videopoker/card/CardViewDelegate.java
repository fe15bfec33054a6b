/*
 * Callbacks through which a CardView asks whether holding is allowed and reports each hold toggle.
 */
package com.zenrarel.SlotMachine.videopoker.card;

public interface CardViewDelegate {

	void cardViewTapped(CardView cardView, Boolean isHeld);

	boolean shouldHoldCard();
}
