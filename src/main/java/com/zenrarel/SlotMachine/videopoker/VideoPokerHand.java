/*
 * Holds one video poker hand as two public, initially empty card lists, one for dealt cards and
 * one for optional drawn cards.
 */
package com.zenrarel.SlotMachine.videopoker;

import com.zenrarel.SlotMachine.videopoker.card.Card;

import java.util.ArrayList;

public class VideoPokerHand {
	public ArrayList<Card> dealtCards = new ArrayList<Card>();
	public ArrayList<Card> optionalDrawnCards = new ArrayList<Card>();
}
