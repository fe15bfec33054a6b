package com.zenrarel.SlotMachine.videopoker;

import com.zenrarel.SlotMachine.util.Utils;
import com.zenrarel.SlotMachine.videopoker.card.Card;
import com.zenrarel.SlotMachine.videopoker.card.Deck;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

public class VideoPokerHandGenerator {

    public final int TOTAL_NUMBER_OF_RANK = 13;

    public final int TOTAL_NUMBER_OF_CARDS_IN_EACH_HAND = 5;

    public final int TOTAL_NUMBER_OF_CARDS_INCLUDING_DEAL_AND_DRAW = 10;

    private boolean shouldUseJoker;

    private Card.RANK jokerRank;

    private Deck deck;

    /* Constructor */
    VideoPokerHandGenerator(int noOfDecks, boolean isJokersAllowed, Card.RANK jokerRank) {
        this.deck = new Deck(1, noOfDecks, jokerRank);
        shouldUseJoker = isJokersAllowed;
        this.jokerRank = jokerRank;
    }

    /* Generate Video Poker Hand for predefined payouts */
    public VideoPokerHand generateVideoPokerHandForPayout(VideoPokerHandEvaluator.VIDEO_POKER_RESULT payout) {
        // Read once so every branch of this call uses the same joker setting.
        boolean shouldUseJoker = this.shouldUseJoker;

        /* 1. Shuffle the deck. */
        this.deck.shuffleCards();

        /* 2. Get the hand and set the hand to the result. */
        VideoPokerHand hand = new VideoPokerHand();

        /* 3. Get the deal and draw cards for the payout. */
        if (payout == VideoPokerHandEvaluator.VIDEO_POKER_RESULT.NO_COMBINATION) {
            // No forced combination here, so the five dealt and five optional cards both come
            // straight from the deck.
            ArrayList<Card> dealCardsList = deck.drawCardsFromDeck(TOTAL_NUMBER_OF_CARDS_IN_EACH_HAND);
            ArrayList<Card> drawCardsList = deck.drawCardsFromDeck(TOTAL_NUMBER_OF_CARDS_IN_EACH_HAND);
            // With startIndex and cardsToReturn both 5, the hand is the first five cards and the
            // second five are the optional draw.
            setupHand(hand, dealCardsList, drawCardsList, TOTAL_NUMBER_OF_CARDS_IN_EACH_HAND, TOTAL_NUMBER_OF_CARDS_IN_EACH_HAND);
        } else if ((payout == VideoPokerHandEvaluator.VIDEO_POKER_RESULT.TENS_OR_BETTER) || (payout == VideoPokerHandEvaluator.VIDEO_POKER_RESULT.JACKS_OR_BETTER) || (payout == VideoPokerHandEvaluator.VIDEO_POKER_RESULT.KINGS_OR_BETTER)) {
            ArrayList<Card> dealCards = new ArrayList<>();
            if (payout == VideoPokerHandEvaluator.VIDEO_POKER_RESULT.TENS_OR_BETTER) {
                // Only ranks whose value is at least TEN can be picked, so a pair of tens or
                // better is forced.
                dealCards = getNumberOfCardsWithMinimumRank(2, Card.RANK.TEN);
            } else if (payout == VideoPokerHandEvaluator.VIDEO_POKER_RESULT.JACKS_OR_BETTER) {
                dealCards = getNumberOfCardsWithMinimumRank(2, Card.RANK.JACK);
            } else if (payout == VideoPokerHandEvaluator.VIDEO_POKER_RESULT.KINGS_OR_BETTER) {
                dealCards = getNumberOfCardsWithMinimumRank(2, Card.RANK.KING);
            }
            // Forced cards leave the deck first so the draw below cannot repeat them.
            deck.removeCardsFromDeck(dealCards);
            // Two forced cards, so 10 - 2 = 8 are drawn, which is exactly what setupHand needs for
            // startIndex 2.
            ArrayList<Card> drawCards = deck.drawCardsFromDeck(TOTAL_NUMBER_OF_CARDS_INCLUDING_DEAL_AND_DRAW - 2);

            // Three weights, so the number of pair cards placed in the dealt hand is 0, 1 or 2,
            // never more than the 2 forced cards.
            ArrayList<Integer> probabilityArray = new ArrayList<>(Arrays.asList(2, 70, 28));
            int randomNumOfDealCardsToReturn = Utils.randomElementFromProbabilityArray(probabilityArray);
            setupHand(hand, dealCards, drawCards, 2, randomNumOfDealCardsToReturn);

        } else if (payout == VideoPokerHandEvaluator.VIDEO_POKER_RESULT.THREE_OF_A_KIND || payout == VideoPokerHandEvaluator.VIDEO_POKER_RESULT.FOUR_OF_A_KIND) {

            /* 1. Get Number of Jokers To Be Added In The Hand. */
            ArrayList<Integer> probabilityArray = new ArrayList<>(Arrays.asList(50, 25, 25));
            // Four weights, so 0 to 3 forced cards are placed in the dealt hand, matching the 3
            // forced cards.
            ArrayList<Integer> returnDealCardsProbabilityArray = new ArrayList<>(Arrays.asList(1, 5, 50, 44));
            int noOfRequiredCards = 3;

            if (payout == VideoPokerHandEvaluator.VIDEO_POKER_RESULT.FOUR_OF_A_KIND) {
                /* this are the values if it is 4 of kind payout */
                probabilityArray = new ArrayList<>(Arrays.asList(50, 30, 15, 5));
                // Four weights give 0 to 3 for both the joker count and the dealt count, never
                // more than the 4 forced cards.
                returnDealCardsProbabilityArray = new ArrayList<>(Arrays.asList(1, 5, 34, 60));
                noOfRequiredCards = 4;
            }

            ArrayList<Card> dealCards = new ArrayList<>();
            // Stays 0 when jokers are off, so all forced cards are then regular cards of one rank.
            int numberOfJokers = 0;
            if (shouldUseJoker) {
                numberOfJokers = Utils.randomElementFromProbabilityArray(probabilityArray);
            }

            /* 2. Add the jokers to the total dealCards count. */
            for (int i = 0; i < numberOfJokers; i++) {
                Card generatedCard = new Card(Card.SUIT.JOKER_SUIT, jokerRank);
                dealCards.add(generatedCard);
            }

            // Jokers and regular cards together always make noOfRequiredCards; for example 1 joker
            // in four of a kind leaves 3 regular cards.
            int numberOfRegularCardsWithSameRank = noOfRequiredCards - numberOfJokers;

            /* 3. Add the regular cards to the total dealCards count. */
            int rankIndex = new Random().nextInt(Integer.MAX_VALUE) % TOTAL_NUMBER_OF_RANK + 1; /* +1 skips the first rank entry */
            dealCards.addAll(getNumberOfCardsWithRank(numberOfRegularCardsWithSameRank, Card.RANK.values()[rankIndex]));

            /* 4. Get the drawCards from the deck. */
            deck.removeCardsFromDeck(dealCards);
            // The sum in brackets equals noOfRequiredCards, so 10 - 3 = 7 or 10 - 4 = 6 cards are
            // drawn, as setupHand needs.
            ArrayList<Card> drawCards = deck.drawCardsFromDeck(TOTAL_NUMBER_OF_CARDS_INCLUDING_DEAL_AND_DRAW - (numberOfRegularCardsWithSameRank + numberOfJokers));

            /* 5. Set the hand. */
            int randomNumOfDealCardsToReturn = Utils.randomElementFromProbabilityArray(returnDealCardsProbabilityArray);
            setupHand(hand, dealCards, drawCards, noOfRequiredCards, randomNumOfDealCardsToReturn);

        } else if (payout == VideoPokerHandEvaluator.VIDEO_POKER_RESULT.FIVE_OF_A_KIND) {

            /* 1. Get Number Of Jokers To Be Added In The Hand. */
            ArrayList<Integer> probabilityArray = new ArrayList<>(Arrays.asList(50, 30, 15, 5));
            // Five weights, so 0 to 4 of the five forced cards go into the dealt hand.
            ArrayList<Integer> returnDealCardsProbabilityArray = new ArrayList<>(Arrays.asList(1, 5, 40, 40, 14));

            ArrayList<Card> dealCards = new ArrayList<>();
            int numberOfJokers = 0;
            if (shouldUseJoker) {
                numberOfJokers = Utils.randomElementFromProbabilityArray(probabilityArray);
                // The picked value of 0 to 3 becomes 1 to 4, so with jokers on at least one joker
                // and at least one regular card are used.
                numberOfJokers++; /* So that Joker count starts from 1. */
            }

            /* 2. Add the jokers to the total dealCards count. */
            for (int i = 0; i < numberOfJokers; i++) {
                Card card = new Card(Card.SUIT.JOKER_SUIT, jokerRank);
                dealCards.add(card);
            }

            /* 3. Add the regular cards to the total dealCards count. */
            int numberOfRegularCardsWithSameRank = TOTAL_NUMBER_OF_CARDS_IN_EACH_HAND - numberOfJokers;
            int rankIndex = new Random().nextInt(Integer.MAX_VALUE) % TOTAL_NUMBER_OF_RANK + 1; // +1 skips the first rank entry
            dealCards.addAll(getNumberOfCardsWithRank(numberOfRegularCardsWithSameRank, Card.RANK.values()[rankIndex]));

            /* 4. Get the drawCards from the deck. */
            deck.removeCardsFromDeck(dealCards);
            // Five forced cards in total, so 10 - 5 = 5 cards are drawn.
            ArrayList<Card> drawCards = deck.drawCardsFromDeck(TOTAL_NUMBER_OF_CARDS_IN_EACH_HAND * 2 - (numberOfRegularCardsWithSameRank + numberOfJokers));

            /* 5. Set the hand. */
            int randomNumOfDealCardsToReturn = Utils.randomElementFromProbabilityArray(returnDealCardsProbabilityArray);
            setupHand(hand, dealCards, drawCards, numberOfRegularCardsWithSameRank + numberOfJokers, randomNumOfDealCardsToReturn);

        } else if (payout == VideoPokerHandEvaluator.VIDEO_POKER_RESULT.FOUR_WILDS) {

            /* 1. Get the four wilds cards in a arraylist. */
            ArrayList<Card> dealCardList = new ArrayList<>();
            // Four wild cards built as jokers of the configured joker rank.
            Card.SUIT suitType = Card.SUIT.JOKER_SUIT;
            for (int i = 0; i < 4; i++) {
                Card generatedCard = new Card(suitType, jokerRank);
                dealCardList.add(generatedCard);
            }

            /* 2. Remove the cards from deck and draw out 6 cards to draw */
            deck.removeCardsFromDeck(dealCardList);
            // Four forced cards leave 10 - 4 = 6 draw cards.
            ArrayList<Card> drawCardList = deck.drawCardsFromDeck(TOTAL_NUMBER_OF_CARDS_INCLUDING_DEAL_AND_DRAW - dealCardList.size());

            /* 3. Set hand, values for wild card */
            ArrayList<Integer> returnDealCardsProbabilityArray = new ArrayList<>(Arrays.asList(1, 25, 30, 35, 9));
            int randomNumOfDealCardsToReturn = Utils.randomElementFromProbabilityArray(returnDealCardsProbabilityArray);
            setupHand(hand, dealCardList, drawCardList, 4, randomNumOfDealCardsToReturn);

        } else if (payout == VideoPokerHandEvaluator.VIDEO_POKER_RESULT.FULL_HOUSE) {

            /* 1. Get Number Of Jokers To Be Added In The Hand. */
            ArrayList<Integer> probabilityArray = new ArrayList<>(Arrays.asList(50, 25, 15, 10));
            // Six weights, so 0 to 5 of the five forced cards go into the dealt hand.
            ArrayList<Integer> returnDealCardsProbabilityArray = new ArrayList<>(Arrays.asList(1, 4, 10, 30, 50, 5));

            ArrayList<Card> dealCards = new ArrayList<>();
            int numberOfWildCardsIncluded = 0;
            if (shouldUseJoker) {
                numberOfWildCardsIncluded = Utils.randomElementFromProbabilityArray(probabilityArray);
            }

            /* 2. Add the jokers to the total dealCards count. */
            for (int i = 0; i < numberOfWildCardsIncluded; i++) {
                Card card = new Card(Card.SUIT.JOKER_SUIT, jokerRank);
                dealCards.add(card);
            }

            /* 3. Add the regular cards to the total dealCards count. */
            int numberOfRegularCardsWithSameRank = TOTAL_NUMBER_OF_CARDS_IN_EACH_HAND - numberOfWildCardsIncluded;

            /* 3.1 Get the first rank */
            int firstRankIndex = new Random().nextInt(Integer.MAX_VALUE) % TOTAL_NUMBER_OF_RANK + 1;
            // Both ranks use values 1 to 13, skipping entry 0 of RANK.
            int secondRankIndex = new Random().nextInt(Integer.MAX_VALUE) % TOTAL_NUMBER_OF_RANK + 1;
            while (firstRankIndex == secondRankIndex) { /*So that both the ranks are not same*/
                secondRankIndex = new Random().nextInt(Integer.MAX_VALUE) % TOTAL_NUMBER_OF_RANK + 1;
            }

            int firstSetRankCount = 0;
            int secondSetRankCount = 0;

            // The two groups plus jokers always total 5: 3 jokers + 2 + 0, 2 jokers + 0 + 3, 1
            // joker + 1 + 3, or no jokers + 2 + 3.
            if (numberOfWildCardsIncluded > 0) {
                /* Get the rank count with respect with the jokers present in count */
                if (numberOfWildCardsIncluded == 3) {
                    firstSetRankCount = 2;
                    secondSetRankCount = 0;
                } else if (numberOfWildCardsIncluded == 2) {
                    firstSetRankCount = 0;
                    secondSetRankCount = 3;
                } else {
                    firstSetRankCount = 1;
                    secondSetRankCount = 3;
                }
            } else {
                firstSetRankCount = 2;
                secondSetRankCount = 3;
            }

            dealCards.addAll(getNumberOfCardsWithRank(firstSetRankCount, Card.RANK.values()[firstRankIndex]));
            dealCards.addAll(getNumberOfCardsWithRank(secondSetRankCount, Card.RANK.values()[secondRankIndex]));


            /* 4. Get the drawCards from the deck. */
            deck.removeCardsFromDeck(dealCards);
            // Draws 10 - 5 = 5 cards, as setupHand needs for startIndex 5.
            ArrayList<Card> drawCards = deck.drawCardsFromDeck(TOTAL_NUMBER_OF_CARDS_INCLUDING_DEAL_AND_DRAW - (numberOfRegularCardsWithSameRank + numberOfWildCardsIncluded));

            /* 5. Set the hand. */
            int randomNumOfDealCardsToReturn = Utils.randomElementFromProbabilityArray(returnDealCardsProbabilityArray);
            setupHand(hand, dealCards, drawCards, numberOfRegularCardsWithSameRank + numberOfWildCardsIncluded, randomNumOfDealCardsToReturn);

        } else if (payout == VideoPokerHandEvaluator.VIDEO_POKER_RESULT.TWO_PAIRS) {

            /* 1. Get Number Of Jokers To Be Added In The Hand. */
            ArrayList<Integer> probabilityArray = new ArrayList<>(Arrays.asList(50, 25, 15, 10));
            // Five weights, so 0 to 4 forced cards go into the dealt hand, matching the 4 forced
            // cards.
            ArrayList<Integer> returnDealCardsProbabilityArray = new ArrayList<>(Arrays.asList(1, 4, 20, 50, 25));

            ArrayList<Card> dealCards = new ArrayList<>();
            int numberOfWildCardsIncluded = 0;
            if (shouldUseJoker) {
                numberOfWildCardsIncluded = Utils.randomElementFromProbabilityArray(probabilityArray);
            }

            /* 2. Add the jokers to the total dealCards count. */
            for (int i = 0; i < numberOfWildCardsIncluded; i++) {
                Card card = new Card(Card.SUIT.JOKER_SUIT, jokerRank);
                dealCards.add(card);
            }

            int firstSetRankCount = 0;
            int secondSetRankCount = 0;

            // The two groups plus jokers always total 4, the fifth card coming from the draw: 3
            // jokers + 0 + 1, 2 jokers + 2 + 0, 1 joker + 1 + 2, or no jokers + 2 + 2.
            if (numberOfWildCardsIncluded > 0) {
                /* Get the rank count with respect with the jokers present in count */
                if (numberOfWildCardsIncluded == 3) {
                    firstSetRankCount = 0;
                    secondSetRankCount = 1;
                } else if (numberOfWildCardsIncluded == 2) {
                    firstSetRankCount = 2;
                    secondSetRankCount = 0;
                } else {
                    firstSetRankCount = 1;
                    secondSetRankCount = 2;
                }
            } else {
                firstSetRankCount = 2;
                secondSetRankCount = 2;
            }

            /* 3. Add the regular cards to the total dealCards count. */
            int numberOfRegularCardsWithSameRank = TOTAL_NUMBER_OF_CARDS_IN_EACH_HAND - 1 - numberOfWildCardsIncluded;

            /* 3.1 Get the first rank */
            int firstRankIndex = new Random().nextInt(Integer.MAX_VALUE) % TOTAL_NUMBER_OF_RANK + 1;
            int secondRankIndex = new Random().nextInt(Integer.MAX_VALUE) % TOTAL_NUMBER_OF_RANK + 1;
            while (firstRankIndex == secondRankIndex) { /*So that both the ranks are not same*/
                secondRankIndex = new Random().nextInt(Integer.MAX_VALUE) % TOTAL_NUMBER_OF_RANK + 1;
            }

            ArrayList<Card> dealCardsFirst = getNumberOfCardsWithRank(firstSetRankCount, Card.RANK.values()[firstRankIndex]);
            ArrayList<Card> dealCardsSecond = getNumberOfCardsWithRank(secondSetRankCount, Card.RANK.values()[secondRankIndex]);

            dealCards.addAll(dealCardsFirst);
            dealCards.addAll(dealCardsSecond);

            /* 4. Get the drawCards from the deck. */
            deck.removeCardsFromDeck(dealCards);
            // Four forced cards, so 10 - 4 = 6 cards are drawn, as setupHand needs for startIndex
            // 4.
            ArrayList<Card> drawCards = deck.drawCardsFromDeck(TOTAL_NUMBER_OF_CARDS_INCLUDING_DEAL_AND_DRAW - numberOfRegularCardsWithSameRank - numberOfWildCardsIncluded);

            /* 5. Set the hand. */
            int randomNumOfDealCardsToReturn = Utils.randomElementFromProbabilityArray(returnDealCardsProbabilityArray);
            setupHand(hand, dealCards, drawCards, numberOfRegularCardsWithSameRank + numberOfWildCardsIncluded, randomNumOfDealCardsToReturn);

        } else if (payout == VideoPokerHandEvaluator.VIDEO_POKER_RESULT.FLUSH) {

            /* 1. Get Number Of Jokers To Be Added In The Hand. */
            ArrayList<Integer> probabilityArray = new ArrayList<>(Arrays.asList(50, 25, 15, 10));
            // Six weights, so 0 to 5 forced cards go into the dealt hand.
            ArrayList<Integer> returnDealCardsProbabilityArray = new ArrayList<>(Arrays.asList(1, 2, 2, 25, 60, 10));

            int numberOfJokers = 0;
            if (shouldUseJoker) {
                numberOfJokers = Utils.randomElementFromProbabilityArray(probabilityArray);
            }
            /* 2. Get five Cards of same suit. */
            ArrayList<Card> dealCards = getNumberOfCardsWithSuit(TOTAL_NUMBER_OF_CARDS_IN_EACH_HAND, Card.SUIT.values()[new Random().nextInt(Integer.MAX_VALUE) % 4 + 1]);

            // Shuffling before the joker swap means the cards that jokers replace are random ones.
            shuffleCards(dealCards, 5);

            /* 3. Add the jokers to the dealCards. */
            for (int i = 0; i < numberOfJokers; i++) {
                Card card = new Card(Card.SUIT.JOKER_SUIT, jokerRank);
                // Each joker replaces a card, so the list stays at five and jokers end up at its
                // tail.
                dealCards.remove(0);
                dealCards.add(card);
            }

            /* 4. Get the drawCards from the deck. */
            deck.removeCardsFromDeck(dealCards);
            // The forced list stays at five cards, so 10 - 5 = 5 cards are drawn.
            ArrayList<Card> drawCards = deck.drawCardsFromDeck(TOTAL_NUMBER_OF_CARDS_INCLUDING_DEAL_AND_DRAW - TOTAL_NUMBER_OF_CARDS_IN_EACH_HAND);

            /* 5. Set the hand. */
            int randomNumOfDealCardsToReturn = Utils.randomElementFromProbabilityArray(returnDealCardsProbabilityArray);
            setupHand(hand, dealCards, drawCards, TOTAL_NUMBER_OF_CARDS_IN_EACH_HAND, randomNumOfDealCardsToReturn);

        } else if (payout == VideoPokerHandEvaluator.VIDEO_POKER_RESULT.STRAIGHT) {

            /* 1. Get Number Of Jokers To Be Added In The Hand. */
            ArrayList<Integer> probabilityArray = new ArrayList<>(Arrays.asList(50, 25, 15, 10));
            ArrayList<Integer> returnDealCardsProbabilityArray = new ArrayList<>(Arrays.asList(1, 2, 2, 25, 60, 10));

            ArrayList<Card> straightDealCards;

            int numberOfJokers = 0;
            if (shouldUseJoker) {
                numberOfJokers = Utils.randomElementFromProbabilityArray(probabilityArray);

            }

            // Only used to rebuild the total of 5 in the draw count and startIndex below.
            int numberOfRegularCards = TOTAL_NUMBER_OF_CARDS_IN_EACH_HAND - numberOfJokers;

            /* 2. Get the Straight Card list */
            straightDealCards = getStraight(false);
            // Random order so the cards that jokers replace are not always the lowest ranks.
            shuffleCards(straightDealCards, 5);

            /* 3. Add the jokers to the dealCards. */
            for (int i = 0; i < numberOfJokers; i++) {
                Card card = new Card(Card.SUIT.JOKER_SUIT, jokerRank);
                // Replacing keeps five cards; jokers go to the end, so the dealt part of the hand
                // takes regular cards first.
                straightDealCards.remove(0);
                straightDealCards.add(card);
            }

            /* 4. Get the drawCards from the deck. */
            deck.removeCardsFromDeck(straightDealCards);
            // The bracket always equals 5, so 5 cards are drawn.
            ArrayList<Card> drawCards = deck.drawCardsFromDeck(TOTAL_NUMBER_OF_CARDS_INCLUDING_DEAL_AND_DRAW - (numberOfJokers + numberOfRegularCards));

            /* 5. Set the hand. */
            int randomNumOfDealCardsToReturn = Utils.randomElementFromProbabilityArray(returnDealCardsProbabilityArray);
            setupHand(hand, straightDealCards, drawCards, numberOfJokers + numberOfRegularCards, randomNumOfDealCardsToReturn);

        } else if (payout == VideoPokerHandEvaluator.VIDEO_POKER_RESULT.STRAIGHT_FLUSH) {

            /* 1. Get Number Of Jokers To Be Added In The Hand. */
            ArrayList<Integer> probabilityArray = new ArrayList<>(Arrays.asList(50, 25, 15, 10));
            ArrayList<Integer> returnDealCardsProbabilityArray = new ArrayList<>(Arrays.asList(1, 2, 2, 25, 60, 10));

            ArrayList<Card> straightFlushDealCards;

            int numberOfJokers = 0;
            if (shouldUseJoker) {
                numberOfJokers = Utils.randomElementFromProbabilityArray(probabilityArray);

            }

            int numberOfRegularCards = TOTAL_NUMBER_OF_CARDS_IN_EACH_HAND - numberOfJokers;

            /* 2. Get the Straight Card list */
            straightFlushDealCards = getStraight(true);
            shuffleCards(straightFlushDealCards, 5);

            /* 3. Add the jokers to the dealCards. */
            for (int i = 0; i < numberOfJokers; i++) {
                Card card = new Card(Card.SUIT.JOKER_SUIT, jokerRank);
                straightFlushDealCards.remove(0);
                straightFlushDealCards.add(card);
            }

            /* 4. Get the drawCards from the deck. */
            deck.removeCardsFromDeck(straightFlushDealCards);
            // The bracket always equals 5, so 5 cards are drawn.
            ArrayList<Card> drawCards = deck.drawCardsFromDeck(TOTAL_NUMBER_OF_CARDS_INCLUDING_DEAL_AND_DRAW - (numberOfJokers + numberOfRegularCards));

            /* 5. Set the hand. */
            int randomNumOfDealCardsToReturn = Utils.randomElementFromProbabilityArray(returnDealCardsProbabilityArray);
            setupHand(hand, straightFlushDealCards, drawCards, numberOfJokers + numberOfRegularCards, randomNumOfDealCardsToReturn);

        } else if (payout == VideoPokerHandEvaluator.VIDEO_POKER_RESULT.ROYAL_FLUSH) {
            /* 1. Get the straight card list */
            ArrayList<Card> straightFlushDealCards = getStraightWithStartingRank(Card.RANK.TEN, false, true);
            deck.removeCardsFromDeck(straightFlushDealCards);
            // The forced hand is five cards, so 5 draw cards fill the optional slots.
            ArrayList<Card> drawCards = deck.drawCardsFromDeck(TOTAL_NUMBER_OF_CARDS_IN_EACH_HAND);

            /* 2. Set the hand. */
            ArrayList<Integer> returnDealCardsProbabilityArray = new ArrayList<>(Arrays.asList(1, 2, 2, 25, 60, 10));
            int randomNumOfDealCardsToReturn = Utils.randomElementFromProbabilityArray(returnDealCardsProbabilityArray);
            setupHand(hand, straightFlushDealCards, drawCards, TOTAL_NUMBER_OF_CARDS_IN_EACH_HAND, randomNumOfDealCardsToReturn);

        } else if (payout == VideoPokerHandEvaluator.VIDEO_POKER_RESULT.ROYAL_FLUSH_WITH_WILD) {

            /* 1. Get Number Of Jokers To Be Added In The Hand. */
            ArrayList<Integer> probabilityArray = new ArrayList<>(Arrays.asList(40, 25, 20, 15));
            // Six weights, so 0 to 5 forced cards go into the dealt hand.
            ArrayList<Integer> returnDealCardsProbabilityArray = new ArrayList<>(Arrays.asList(1, 2, 2, 25, 60, 10));

            int numberOfJokers = 0;
            if (shouldUseJoker) {
                numberOfJokers = Utils.randomElementFromProbabilityArray(probabilityArray);
                // The picked value of 0 to 3 becomes 1 to 4 jokers, so a wild card is always
                // present when jokers are on.
                numberOfJokers++; /* So that Joker count starts from 1. */
            }

            int numberOfRegularCards = TOTAL_NUMBER_OF_CARDS_IN_EACH_HAND - numberOfJokers;

            /* 2. Get the straight card list */
            ArrayList<Card> straightFlushDealCards = getStraightWithStartingRank(Card.RANK.TEN, false, true);
            shuffleCards(straightFlushDealCards, 5);

            /* 3. Add the jokers to the dealCards. */
            for (int i = 0; i < numberOfJokers; i++) {
                Card card = new Card(Card.SUIT.JOKER_SUIT, jokerRank);
                // The size check stops remove(0) from failing on an empty list.
                if (straightFlushDealCards.size() != 0) straightFlushDealCards.remove(0);
                straightFlushDealCards.add(card);
            }

            deck.removeCardsFromDeck(straightFlushDealCards);
            // Jokers plus regular cards is 5, so 5 cards are drawn.
            ArrayList<Card> drawCards = deck.drawCardsFromDeck(TOTAL_NUMBER_OF_CARDS_INCLUDING_DEAL_AND_DRAW - (numberOfJokers + numberOfRegularCards));

            /* 4. Set the hand. */
            int randomNumOfDealCardsToReturn = Utils.randomElementFromProbabilityArray(returnDealCardsProbabilityArray);
            setupHand(hand, straightFlushDealCards, drawCards, numberOfRegularCards + numberOfJokers, randomNumOfDealCardsToReturn);

        }
        // A payout matching no branch returns a hand that was never filled.
        return hand;
    }

    /* Utility function to set the hand as required */
    private void setupHand(VideoPokerHand hand, ArrayList<Card> dealCards, ArrayList<Card> drawCards, int startIndex, int cardsToReturn) {
        /* 1. Get the cards which needs to be returned in the non optional array. */
        ArrayList<Card> finalDealCards = new ArrayList<>();

        /* Number of draw cards that fill up the dealt hand. */
        int cardsToRetain = TOTAL_NUMBER_OF_CARDS_IN_EACH_HAND - cardsToReturn;
        finalDealCards.addAll(dealCards.subList(0, cardsToReturn));
        finalDealCards.addAll(drawCards.subList(0, cardsToRetain));

        /* 2. Get the cards which can be optionally returned. */
        ArrayList<Card> finalDrawCards = new ArrayList<>();

        if (cardsToReturn != startIndex) {
            // Simplifies to startIndex: the forced cards not placed in the dealt hand.
            int endIndex = cardsToReturn + (startIndex - cardsToReturn);
            finalDrawCards.addAll(dealCards.subList(cardsToReturn, endIndex));
        }

        int startCount = cardsToRetain;
        // Takes 5 minus the unplaced forced cards, so the optional draw always holds exactly five;
        // for example 4 + (5 - 1) = 8 from 4.
        int endCount = cardsToRetain + (TOTAL_NUMBER_OF_CARDS_IN_EACH_HAND - (startIndex - cardsToReturn));
        finalDrawCards.addAll(drawCards.subList(startCount, endCount));

        /* 3. Shuffle the dealt cards so that they don't appear the same every time. */
        shuffleCards(finalDealCards, 5);

        /* 4. Get the hand and set the cards in the hand objects. */
        hand.dealtCards.clear();
        hand.optionalDrawnCards.clear();

        hand.dealtCards.addAll(finalDealCards);
        hand.optionalDrawnCards.addAll(finalDrawCards);
    }

    /* Utility function to get cards of the same rank, at least the given rank, and different suits */
    private ArrayList<Card> getNumberOfCardsWithMinimumRank(int numberOfCards, Card.RANK rankIndex) {
        /* 1. Get the rank more than the minimum value passed */
        int index = new Random().nextInt(Integer.MAX_VALUE) % 14;
        while (index < rankIndex.getValue()) {
            index = new Random().nextInt(Integer.MAX_VALUE) % 14;
        }
        // Relies on a rank's position in RANK matching its getValue.
        Card.RANK rank = Card.RANK.values()[index];

        /* 2. Get the cards with the above found rank. */
        return getNumberOfCardsWithRank(numberOfCards, rank);
    }

    /* Utility function to get all the cards of same rank and different suit */
    private ArrayList<Card> getNumberOfCardsWithRank(int numberOfCards, Card.RANK rank) {
        // Suits come without the joker suit and in random order, so numberOfCards cannot exceed
        // the number of suits in that list.
        ArrayList<Card.SUIT> allSuits = getRandomSuitsArray();

        /* 1. Add it to the deal Cars list. */
        ArrayList<Card> dealCards = new ArrayList<>();
        for (int i = 0; i < numberOfCards; i++) {
            // Distinct suits make each card of one rank a different card.
            Card.SUIT cardSuit = allSuits.get(i);
            Card card = new Card(cardSuit, rank);
            dealCards.add(card);
        }

        /* 2. Return the deal cards */
        return dealCards;
    }

    /* Utility function to get all the cards of same suit and different rank */
    private ArrayList<Card> getNumberOfCardsWithSuit(int numberOfCards, Card.SUIT suit) {
        /* 1. Get the cards list */
        ArrayList<Card> cardList = new ArrayList<>();
        // Tracks ranks already used so the five cards never share a rank; numberOfCards above 13
        // would never end the loop.
        ArrayList<Card.RANK> rankList = new ArrayList<>();

        for (int i = 0; i < numberOfCards; i++) {
            // 0 to 12 plus 1 gives 1 to 13, skipping entry 0 of RANK.
            int index = new Random().nextInt(Integer.MAX_VALUE) % 13;
            index++; /* +1 skips the first rank entry. */
            while (rankList.contains(Card.RANK.values()[index])) {
                index = new Random().nextInt(Integer.MAX_VALUE) % 13;
                index++; /* +1 skips the first rank entry. */
            }
            rankList.add(Card.RANK.values()[index]);
            Card card = new Card(suit, Card.RANK.values()[index]);
            cardList.add(card);
        }

        return cardList;
    }

    /* Utility function to get all the cards required for the straight payout. */
    private ArrayList<Card> getStraight(boolean areSameSuit) {
        boolean isAceLow = false;

        /* 1. Generate Random Card */
        ArrayList<Integer> probabilityArray = new ArrayList<>(Arrays.asList(1, 9));
        probabilityArray.add(1);
        probabilityArray.add(9);
        int random = Utils.randomElementFromProbabilityArray(probabilityArray);

        // Kept at TWO for ace low, so the cards after the ace run TWO to FIVE.
        Card.RANK startRank = Card.RANK.TWO;

        if (random == 0) {
            isAceLow = true;
        }

        /* 2. Initialize starting rank index. */
        int startRankIndex;

        if (!isAceLow) {
            /* Random starting rank for the straight. */
            startRankIndex = new Random().nextInt(Integer.MAX_VALUE) % 9 + 1;
            startRank = Card.RANK.values()[startRankIndex];
        }

        /* 3. Get Ace to 5 or a straight from the random starting rank */
        return getStraightWithStartingRank(startRank, isAceLow, areSameSuit);
    }

    /* Get Straight with the starting rank, aceToLow and same or different suit.*/
    private ArrayList<Card> getStraightWithStartingRank(Card.RANK rank, boolean isAces, boolean areSameSuit) {

        ArrayList<Card> straightCards = new ArrayList<>();

        Card.SUIT suitValue;

        /* 1. Initial suit value. */
        suitValue = Card.SUIT.values()[new Random().nextInt(Integer.MAX_VALUE) % 4 + 1];

        /* 2. Get the cards for the straight. */
        Card.RANK startingRank = rank;
        int startingRankValue = startingRank.getValue();
        int rankIndex = startingRankValue;

        for (int i = 0; i < 5; i++) {

            Card.RANK cardRank;
            int cardRankIndex;

            if (isAces && (i == 0)) { /* This is for the ace to five cards. */
                cardRankIndex = Card.RANK.ACE.getValue();
            } else {
                cardRankIndex = rankIndex;
                // Only advances for non-ace cards, so ace low still yields the four ranks after
                // the ace.
                rankIndex++;
            }

            if (!areSameSuit) {
                // A new random suit per card, so duplicates of a suit across cards are possible.
                suitValue = Card.SUIT.values()[new Random().nextInt(Integer.MAX_VALUE) % 4 + 1];
            }

            cardRank = Card.RANK.values()[cardRankIndex];
            Card crd = new Card(suitValue, cardRank);
            straightCards.add(crd);

        }

        return straightCards;
    }

    /* Add the cards from the previous hand so that the cards are not repeated in the next hands combo. */
    public void addCardsFromPreviousHand(VideoPokerHand ph) {
        deck.addCardsToDeck(ph.dealtCards);
        deck.addCardsToDeck(ph.optionalDrawnCards);
    }

    /* Shuffle the cards in the array list. */
    private void shuffleCards(ArrayList<Card> cardList, int numberOfTimes) {

        ArrayList<Card> shuffledList = new ArrayList<>();

        for (int i = 0; i < numberOfTimes; i++) {
            shuffledList.clear();
            while (cardList.size() != 0) {
                // Math.random is below 1, so the index stays under the current size.
                int randNum = (int) (Math.random() * cardList.size());
                shuffledList.add(cardList.get(randNum));
                cardList.remove(randNum);
            }

            cardList.addAll(shuffledList);
        }

    }

    /* Returns the all the suits in the shuffled order. */
    private ArrayList<Card.SUIT> getRandomSuitsArray() {
        /* 1. Get All the suits. */
        ArrayList<Card.SUIT> randomValuesList = new ArrayList<>(Arrays.asList(Card.SUIT.values()));

        /* 2. Remove the joker suit from the suit list. */
        randomValuesList.remove(Card.SUIT.JOKER_SUIT);

        /* 3. Shuffle the suits and return the array. */
        ArrayList<Card.SUIT> shuffledList = new ArrayList<>();
        while (randomValuesList.size() != 0) {
            int n = (int) (Math.random() * randomValuesList.size());
            shuffledList.add(randomValuesList.get(n));
            randomValuesList.remove(n);
        }

        // The working list is empty after the loop, so refilling it gives back the shuffled suits.
        randomValuesList.addAll(shuffledList);
        return randomValuesList;
    }
}
