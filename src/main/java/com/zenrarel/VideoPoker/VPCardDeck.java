/*
 * Builds a row of VPGlobal.NUMBEROFCARDS VPCard objects across the screen and feeds them card
 * numbers 0..51 through UniqueRandom, which never returns a number already in the shared dealt
 * list. generateNextSet clears that list and deals a fresh hand, and translateAllCards slides it
 * in. translateCardsforbtn_deal then replaces only the unheld cards, while the list still holds
 * the whole first hand.
 */
package com.zenrarel.VideoPoker;

import android.content.Context;
import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.Random;

/**
 * The hand of the video poker screen: NUMBEROFCARDS cards in a row, dealt from one 52-card deck
 * without repeats. A deal gives a whole new hand; a draw replaces the cards not held.
 */
public class VPCardDeck {

	/** Unique card numbers for a hand, and the positions of the cards that make the paying hand. */
	public static class UniqueRandom {
		private final Random random = new Random();
		public ArrayList<Integer> combinationPositionsdata = new ArrayList<Integer>();

		/** A card number 0..51 that is not in used. */
		int next(ArrayList<Integer> used) {
			int number;
			// Draws until it hits an unused number, so with all 52 already in used the loop never
			// ends; callers keep used below 52, and here it holds at most 10 (5 dealt plus 5
			// drawn).
			do {
				number = random.nextInt(52);
			} while (used.contains(number));
			used.add(number);
			return number;
		}
	}

	public VPCard[] card;
	public UniqueRandom uniqueRandom = new UniqueRandom();
	/** Weights of the paying hands as handed over by the game (kept with the deck). */
	int[] pokerProbabilities;
	/** Cards already dealt from the deck in this game (a draw must not repeat them). */
	private ArrayList<Integer> dealt = new ArrayList<Integer>();

	private static final int DEAL_DELAY_FRAMES = 4;

	public VPCardDeck(Context context, int mainWidth, int mainHeight, int[] pokerProbabilities) {
		this.pokerProbabilities = pokerProbabilities;
		card = new VPCard[VPGlobal.NUMBEROFCARDS];
		int slot = mainWidth / VPGlobal.NUMBEROFCARDS;
		int cardWidth = slot - slot / 4;
		for (int i = 0; i < card.length; i++) {
			// Each card is centred in a slot of mainWidth/NUMBEROFCARDS at three quarters of the
			// slot's width: for mainWidth 1000, slot 200 and cardWidth 150 put the cards at x 25,
			// 225, 425, 625 and 825, all at y mainHeight/6.
			card[i] = new VPCard(context, mainWidth, mainHeight, i * slot + (slot - cardWidth) / 2,
					mainHeight / 6);
		}
	}

	public void draw(Canvas canvas) {
		for (int i = 0; i < card.length; i++) {
			// a moving card translates the canvas, so each card draws on its own saved state
			canvas.save();
			card[i].draw(canvas);
			canvas.restore();
		}
	}

	public void setAlpha(boolean condition, int index) {
		card[index].setAlpha(condition);
	}

	/** Deal: a new hand from a fresh deck (the screen's first press). */
	public void generateNextSet() {
		dealt.clear();
		uniqueRandom.combinationPositionsdata.clear();
		for (int i = 0; i < card.length; i++) {
			card[i].setHold(false);
			card[i].setAlpha(false);
			card[i].setCardNumber(uniqueRandom.next(dealt));
		}
	}

	/** Slides in the dealt hand, the cards one after another, each open to be held. */
	public void translateAllCards() {
		for (int i = 0; i < card.length; i++) {
			card[i].starttranslateAnimation(i * DEAL_DELAY_FRAMES);
			card[i].setEnabled(true);
		}
	}

	/** Draw (the second press): new cards from the same deck for every card not held, sliding in; held cards stay. */
	public void translateCardsforbtn_deal() {
		int order = 0;
		for (int i = 0; i < card.length; i++) {
			if (!card[i].getHold()) {
				card[i].setCardNumber(uniqueRandom.next(dealt));
				// order counts only replaced cards, so holding cards 0 and 2 starts cards 1, 3 and
				// 4 after 0, 4 and 8 frames.
				card[i].starttranslateAnimation((order++) * DEAL_DELAY_FRAMES);
			}
			// Every card is disabled after the draw, so holds cannot change until
			// translateAllCards enables them on the next deal.
			card[i].setEnabled(false);
		}
	}
}
