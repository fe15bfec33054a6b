package com.zenrarel.SlotMachine.videopoker;

import static org.junit.Assert.assertEquals;

import com.zenrarel.SlotMachine.videopoker.VideoPokerHandEvaluator.VIDEO_POKER_RESULT;
import com.zenrarel.SlotMachine.videopoker.VideoPokerHandEvaluator.VIDEO_POKER_TYPE;
import com.zenrarel.SlotMachine.videopoker.card.Card;
import com.zenrarel.SlotMachine.videopoker.card.Card.RANK;
import com.zenrarel.SlotMachine.videopoker.card.Card.SUIT;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class VideoPokerHandEvaluatorTest {

    private static Object evaluate(VIDEO_POKER_TYPE type, Card... cards) {
        VideoPokerHandEvaluator evaluator = VideoPokerHandEvaluator.getInstance();
        evaluator.setVideoPokerType(type);
        return evaluator.evaluateHand(new ArrayList<>(Arrays.asList(cards))).get("result");
    }

    @Test
    public void jacksOrBetterPaysAHighPairButNotALowOne() {
        assertEquals(VIDEO_POKER_RESULT.JACKS_OR_BETTER, evaluate(VIDEO_POKER_TYPE.JACKS_OR_BETTER,
                new Card(SUIT.HEARTS, RANK.JACK), new Card(SUIT.CLUB, RANK.JACK), new Card(SUIT.SPADE, RANK.TWO),
                new Card(SUIT.DIAMOND, RANK.SEVEN), new Card(SUIT.HEARTS, RANK.NINE)));
        assertEquals(VIDEO_POKER_RESULT.NO_COMBINATION, evaluate(VIDEO_POKER_TYPE.JACKS_OR_BETTER,
                new Card(SUIT.HEARTS, RANK.FIVE), new Card(SUIT.CLUB, RANK.FIVE), new Card(SUIT.SPADE, RANK.TWO),
                new Card(SUIT.DIAMOND, RANK.SEVEN), new Card(SUIT.HEARTS, RANK.NINE)));
    }
}
