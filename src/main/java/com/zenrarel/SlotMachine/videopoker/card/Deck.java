/*
 * Builds and manages the card list for one or more packs. The constructors set the pack count,
 * jokers per pack and joker rank, then fill the list. Callers shuffle it, draw from the front, add
 * cards back or remove specific cards.
 */
package com.zenrarel.SlotMachine.videopoker.card;

import android.util.Log;

import java.util.ArrayList;

public class Deck {
	public int numberOfPacks = 1;

	public int numberOfJokersPerPack = 0;
	public Card.RANK jokerRank = Card.RANK.JOKER_RANK;

	private ArrayList<Card> cardsArray;

	public Deck() {
		this.cardsArray = new ArrayList<Card>();
		createDeck();
	}

	public Deck(int numberOfPacks, int numberOfJokersPerPack, Card.RANK jokerRank) {
		this.numberOfPacks = numberOfPacks;
		this.numberOfJokersPerPack = numberOfJokersPerPack;
		this.jokerRank = jokerRank;

		this.cardsArray = new ArrayList<Card>();
		createDeck();
	}

	public Deck(Card.RANK jokerRank) {
		this.jokerRank = jokerRank;

		this.cardsArray = new ArrayList<Card>();
		createDeck();
	}

	public void createDeck() {
		int maxSuits = Card.SUIT.values().length;

		for (int pack = 0; pack < this.numberOfPacks; pack++) {

			for (Card.SUIT suit : Card.SUIT.values()) {
				if (suit != Card.SUIT.JOKER_SUIT) {
					for (Card.RANK rank : Card.RANK.values()) {
						if (rank != Card.RANK.JOKER_RANK) {
							Card card = new Card(suit, rank);
							// Every card of the joker rank moves to JOKER_SUIT, so with TWO as the
							// joker rank a pack holds four identical TWO jokers that are all equal
							// to each other.
							if (rank == this.jokerRank) {
								card.suit = Card.SUIT.JOKER_SUIT;
							}

							this.cardsArray.add(card);
						}
					}
				}
			}

			// After the suit loop, so each pack gets its jokers once.
			for (int i = 0; i < this.numberOfJokersPerPack; i++) {
				Card card = new Card(Card.SUIT.JOKER_SUIT, Card.RANK.JOKER_RANK);
				this.cardsArray.add(card);
			}

		}

	}

	public void shuffleCards() {
		shuffleCards(100);
	}

	public void shuffleCards(int shufflingCount) {
		ArrayList<Card> shuffledCardsArray = new ArrayList<Card>();
		while (!this.cardsArray.isEmpty()) {
			// Picks an index in [0, size) and moves that card across, so after size passes the new
			// list is a random order of the old one.
			int index = (int) (Math.random() * this.cardsArray.size());
			shuffledCardsArray.add(this.cardsArray.get(index));
			this.cardsArray.remove(index);
		}
		this.cardsArray = shuffledCardsArray;
	}

	public void addCardsToDeck(ArrayList<Card> cards) {
		this.cardsArray.addAll(cards);
	}

	public ArrayList<Card> drawCardsFromDeck(int number) {
		// Copies the first number cards, then clears that range from the list; asking for more
		// cards than remain makes subList throw IndexOutOfBoundsException.
		ArrayList<Card> sublist = new ArrayList<Card>(this.cardsArray.subList(0, number));
		this.cardsArray.subList(0, number).clear();

		if (this.cardsArray.size() != 42)
			Log.d("DECK", "CardsArray Size:" + this.cardsArray.size());
		Log.d("Deck", "drawCardsFromDeck :" + this.cardsArray.size());
		return sublist;
	}

	public void removeCardsFromDeck(ArrayList<Card> cards) {
		for (Card c : cards) {
			// remove(Object) drops only the first card equal in rank and suit, so one entry goes
			// per matching card in the argument.
			if (this.cardsArray.contains(c))
				this.cardsArray.remove(c);
		}
		Log.d("Deck", "removeCardsFromDeck :" + this.cardsArray.size());
	}
}
