/*
 * Checks the deck's dealing in three cases: removed cards stay out of a shuffled deal, a deck
 * built with RANK.TWO gives four deuces in JOKER_SUIT across two draws, and a deck built with
 * JOKER_RANK deals one joker among 53 cards.
 */
package com.zenrarel.SlotMachine.videopoker.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.zenrarel.SlotMachine.videopoker.card.Card.RANK;
import com.zenrarel.SlotMachine.videopoker.card.Card.SUIT;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Robolectric only for the deck's android.util.Log calls. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeckTest {

    @Test
    public void aShuffledDeckDealsFiftyTwoDistinctCardsAndNeverTheRemovedOnes() {
        Deck deck = new Deck();
        ArrayList<Card> forced = new ArrayList<>(Arrays.asList(new Card(SUIT.HEARTS, RANK.ACE), new Card(SUIT.SPADE, RANK.ACE)));
        deck.removeCardsFromDeck(forced);
        deck.shuffleCards();
        ArrayList<Card> rest = deck.drawCardsFromDeck(50);
        // The HashSet counts cards by Card's equals and hashCode, so a repeated card would make
        // the size fall below 50.
        assertEquals(50, new HashSet<>(rest).size());
        assertFalse(rest.contains(forced.get(0)) || rest.contains(forced.get(1)));
        rest.addAll(forced);
        // Adding the two removed aces back must give 52 distinct cards, 50 plus 2, the full pack
        // with no overlap.
        assertEquals(52, new HashSet<>(rest).size());
    }

    @Test
    public void aDeucesWildDeckHoldsFourWildDeucesAndADrawTakesOnlyTheCardsDrawn() {
        Deck deck = new Deck(1, 0, RANK.TWO);
        ArrayList<Card> cards = deck.drawCardsFromDeck(5);
        // Drawing 5 and then 47 covers all 52 cards, so each of the four deuces is counted once.
        cards.addAll(deck.drawCardsFromDeck(47));
        int wildDeuces = 0;
        for (Card card : cards) {
            if (card.rank == RANK.TWO && card.suit == SUIT.JOKER_SUIT) wildDeuces++;
        }
        assertEquals(4, wildDeuces);
    }

    @Test
    public void aDeckWithOneJokerPerPackHoldsFiftyThreeCards() {
        Deck deck = new Deck(1, 1, RANK.JOKER_RANK);
        ArrayList<Card> cards = deck.drawCardsFromDeck(53);
        int jokers = 0;
        for (Card card : cards) {
            if (card.rank == RANK.JOKER_RANK) jokers++;
        }
        assertEquals(1, jokers);
    }
}
