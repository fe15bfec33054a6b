/*
 * A playing card held as a mutable pair of suit and rank enums, each enum carrying an integer
 * value, with rank values running from 0 for the joker to 13 for ace. Equality and hashing use
 * both fields, while compare orders by rank alone.
 */
package com.zenrarel.SlotMachine.videopoker.card;

public class Card {

	public enum RANK {
		JOKER_RANK(0),
		TWO(1),
		THREE(2),
		FOUR(3),
		FIVE(4),
		SIX(5),
		SEVEN(6),
		EIGHT(7),
		NINE(8),
		TEN(9),
		JACK(10),
		QUEEN(11),
		KING(12),
		ACE(13);
		
		private final int rank;
		
		private RANK(int rank)
		{
			this.rank = rank;
		}
		
		public int getValue()
		{
			return rank;
		}
		
	}

	public enum SUIT {
		JOKER_SUIT(0),
		HEARTS(1),
		DIAMOND(2),
		CLUB(3),
		SPADE(4);
		 
		private final int suit;
		
		private SUIT(int suit)
		{
			this.suit = suit;
		}
		
		public int getValue()
		{
			return suit;
		}
	}
	
	
	public RANK rank;
	public SUIT suit;

	public Card(SUIT suit, RANK rank) {
		this.suit = suit;
		this.rank = rank;
	}

	/**
	 * Returns 1, 0 or -1 from rank values only, so a KING of hearts and a KING of spades compare
	 * as 0 even though equals reports them as different.
	 */
	public int compare(Card card) {
		return this.rank.getValue() > card.rank.getValue() ? 1 : (this.rank.getValue() == card.rank.getValue()) ? 0 : -1;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof Card)) {
			return false;
		}

		Card card = (Card) o;
		return this.rank == card.rank && this.suit == card.suit;
	}

	@Override
	public int hashCode() {
		// Mixes both enum hashes so that cards equal under equals, which needs the same rank and
		// suit, always hash alike.
		return (21 + this.rank.hashCode()) * 7 + this.suit.hashCode();
	}

	@Override
	public String toString() {
		String s = new String();
		s += this.rank.name() + " - " + this.suit.name() + "\n";
		return s;
	}
}
