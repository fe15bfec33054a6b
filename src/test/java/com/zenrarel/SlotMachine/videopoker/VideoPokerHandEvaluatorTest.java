/*
 * Checks VideoPokerHandEvaluator hand by hand. Each case builds five cards from a short text code,
 * sets the game type on the shared evaluator and reads the map it returns. The map holds the
 * result under "result" and the positions to highlight under "indicesToBeHighlighted". Because
 * getInstance gives one shared evaluator, evaluate always sets the type first, so no case inherits
 * the previous one's game.
 */
package com.zenrarel.SlotMachine.videopoker;

import static org.junit.Assert.assertEquals;

import com.zenrarel.SlotMachine.videopoker.VideoPokerHandEvaluator.VIDEO_POKER_RESULT;
import com.zenrarel.SlotMachine.videopoker.VideoPokerHandEvaluator.VIDEO_POKER_TYPE;
import com.zenrarel.SlotMachine.videopoker.card.Card;
import com.zenrarel.SlotMachine.videopoker.card.Card.RANK;
import com.zenrarel.SlotMachine.videopoker.card.Card.SUIT;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import org.junit.Test;

public class VideoPokerHandEvaluatorTest {

    /** "TH JH QH KH AH": rank 2..9 T J Q K A, suit H D C S, or W for the joker suit a wild deuce has in the deck. */
    private static ArrayList<Card> hand(String cards) {
        ArrayList<Card> hand = new ArrayList<>();
        for (String c : cards.split(" ")) {
            // indexOf turns each letter into an enum position. This needs SUIT declared with the
            // joker suit first, then hearts, diamonds, clubs and spades, and RANK with one
            // constant before TWO. For example, "TH" gives rank index 9 and suit index 1. A letter
            // outside the strings gives -1 and throws ArrayIndexOutOfBoundsException.
            hand.add(new Card(SUIT.values()["WHDCS".indexOf(c.charAt(1))], RANK.values()["?23456789TJQKA".indexOf(c.charAt(0))]));
        }
        return hand;
    }

    /**
     * A raw HashMap, because the shown values differ in type (a result enum, a set of indices) and
     * each caller picks its key.
     */
    private static HashMap evaluate(VIDEO_POKER_TYPE type, String cards) {
        VideoPokerHandEvaluator evaluator = VideoPokerHandEvaluator.getInstance();
        evaluator.setVideoPokerType(type);
        return evaluator.evaluateHand(hand(cards));
    }

    private static void assertResult(VIDEO_POKER_RESULT expected, VIDEO_POKER_TYPE type, String cards) {
        // The card text is the failure message, so a failing case names its hand.
        assertEquals(cards, expected, evaluate(type, cards).get("result"));
    }

    @Test
    public void jacksOrBetterPaysAHighPairButNotALowOne() {
        assertResult(VIDEO_POKER_RESULT.JACKS_OR_BETTER, VIDEO_POKER_TYPE.JACKS_OR_BETTER, "JH JC 2S 7D 9H");
        assertResult(VIDEO_POKER_RESULT.JACKS_OR_BETTER, VIDEO_POKER_TYPE.JACKS_OR_BETTER, "KH KC 2S 7D 9H");
        assertResult(VIDEO_POKER_RESULT.NO_COMBINATION, VIDEO_POKER_TYPE.JACKS_OR_BETTER, "5H 5C 2S 7D 9H");
    }

    @Test
    public void jacksOrBetterRanksTheMadeHands() {
        VIDEO_POKER_TYPE job = VIDEO_POKER_TYPE.JACKS_OR_BETTER;
        assertResult(VIDEO_POKER_RESULT.ROYAL_FLUSH, job, "QS TS AS JS KS");
        assertResult(VIDEO_POKER_RESULT.STRAIGHT_FLUSH, job, "9D 5D 6D 7D 8D");
        assertResult(VIDEO_POKER_RESULT.FOUR_OF_A_KIND, job, "8H 8D 8C 8S 3H");
        assertResult(VIDEO_POKER_RESULT.FULL_HOUSE, job, "4H 4D QC QS QH");
        assertResult(VIDEO_POKER_RESULT.FULL_HOUSE, job, "AH AD 4C 4S 4H");
        assertResult(VIDEO_POKER_RESULT.FLUSH, job, "2C 9C JC 4C KC");
        assertResult(VIDEO_POKER_RESULT.STRAIGHT, job, "TH JD QC KS AH");
        // The ace also plays low, so A-2-3-4-5 is a straight; the wrap case below shows it cannot
        // be both at once.
        assertResult(VIDEO_POKER_RESULT.STRAIGHT, job, "AH 2D 3C 4S 5H");
        assertResult(VIDEO_POKER_RESULT.THREE_OF_A_KIND, job, "7H 7D 7C KS 2H");
        assertResult(VIDEO_POKER_RESULT.TWO_PAIRS, job, "KH KD 5C 5S 2H");
        // no wrap-around straight
        assertResult(VIDEO_POKER_RESULT.NO_COMBINATION, job, "QH KD AC 2S 3H");
    }

    @Test
    public void deucesWildCountsEveryDeuceAsAWildCard() {
        VIDEO_POKER_TYPE dw = VIDEO_POKER_TYPE.DEUCES_WILD;
        // The nine with four wilds could make five nines, yet the result is FOUR_WILDS.
        assertResult(VIDEO_POKER_RESULT.FOUR_WILDS, dw, "2W 2W 2W 2W 9H");
        assertResult(VIDEO_POKER_RESULT.ROYAL_FLUSH, dw, "TH JH QH KH AH");
        // A royal flush completed by a wild card is a separate result from the natural one on the
        // line above.
        assertResult(VIDEO_POKER_RESULT.ROYAL_FLUSH_WITH_WILD, dw, "TH 2W QH KH AH");
        assertResult(VIDEO_POKER_RESULT.FIVE_OF_A_KIND, dw, "9H 9D 9C 9S 2W");
        // Two nines and three wilds also make five of a kind, since the wilds add to the count of
        // the commonest rank.
        assertResult(VIDEO_POKER_RESULT.FIVE_OF_A_KIND, dw, "9H 9D 2W 2W 2W");
        assertResult(VIDEO_POKER_RESULT.STRAIGHT_FLUSH, dw, "5C 6C 2W 8C 9C");
        assertResult(VIDEO_POKER_RESULT.FOUR_OF_A_KIND, dw, "9H 9D 2W 2W KS");
        // three wilds make four of a kind, which outranks the straight they could also make
        assertResult(VIDEO_POKER_RESULT.FOUR_OF_A_KIND, dw, "2W 2W 2W 8H 9D");
        // One wild with two pairs makes a full house, not three of a kind.
        assertResult(VIDEO_POKER_RESULT.FULL_HOUSE, dw, "9H 9D KC KS 2W");
        assertResult(VIDEO_POKER_RESULT.STRAIGHT, dw, "5C 6D 2W 8C 9C");
        assertResult(VIDEO_POKER_RESULT.THREE_OF_A_KIND, dw, "9H 9D 2W 5C KS");
        // deuces wild pays nothing below three of a kind
        assertResult(VIDEO_POKER_RESULT.NO_COMBINATION, dw, "KH KD 5C 5S 3H");
        assertResult(VIDEO_POKER_RESULT.NO_COMBINATION, dw, "AH 2W 5C 9S 3H");
    }

    @Test
    public void onlyTheCardsThatMakeTheHandAreHighlighted() {
        assertEquals(new HashSet<>(Arrays.asList(0, 1, 3, 4)),
                evaluate(VIDEO_POKER_TYPE.JACKS_OR_BETTER, "KH KD 2C 5S 5H").get("indicesToBeHighlighted"));
        assertEquals(new HashSet<>(Arrays.asList(1, 2, 4)),
                evaluate(VIDEO_POKER_TYPE.DEUCES_WILD, "3H 9D 2W 5C 9S").get("indicesToBeHighlighted"));
        assertEquals(new HashSet<>(),
                evaluate(VIDEO_POKER_TYPE.JACKS_OR_BETTER, "5H 5C 2S 7D 9H").get("indicesToBeHighlighted"));
    }

    @Test
    public void deucesWildCountsADeuceOfAnotherSuitInAFlush() {
        VIDEO_POKER_TYPE dw = VIDEO_POKER_TYPE.DEUCES_WILD;
        // the hand generator deals deuces with a real suit (e.g. in a straight); they are wild all the same
        assertResult(VIDEO_POKER_RESULT.STRAIGHT_FLUSH, dw, "5C 6C 2H 8C 9C");
        assertResult(VIDEO_POKER_RESULT.ROYAL_FLUSH_WITH_WILD, dw, "TH 2S QH KH AH");
    }
}
