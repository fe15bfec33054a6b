/*
 * Classifies a poker hand for the selected game variant and reports which card positions to
 * highlight. One shared instance holds the variant. setVideoPokerType sets it and also picks the
 * wild rank: twos for DEUCES_WILD, the joker rank otherwise. It must run before evaluateHand,
 * because the payout table switches on the variant. evaluateHand counts cards per rank, lets the
 * private overload find the best raw combination from those counts, the wild count and the suits,
 * and derives the highlight from that raw result. It then maps the raw result onto the variant's
 * payout table: it widens high-pair results, folds kicker-aware four-of-a-kind results where the
 * table has no separate entry, and turns anything the table lacks into NO_COMBINATION with no
 * highlight.
 */
package com.zenrarel.SlotMachine.videopoker;

import com.zenrarel.SlotMachine.videopoker.card.Card;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Callers reach the class only through getInstance, so the variant chosen by one caller governs
 * every later evaluation by any caller.
 */
public class VideoPokerHandEvaluator {
	
	//============================================================================================================
    //	INNER VARIABLES
    //============================================================================================================
	private static VideoPokerHandEvaluator instance = new VideoPokerHandEvaluator();
	
	/**
	 * The rank treated as wild. It is counted into numberOfWilds, skipped when natural pairs and
	 * sets are found, and matches any suit in the flush check. It is overwritten whenever
	 * setVideoPokerType runs.
	 */
	public Card.RANK jokerRank = Card.RANK.JOKER_RANK;
	/**
	 * Null until setVideoPokerType is called; switching on a null enum throws
	 * NullPointerException, so evaluateHand fails if no variant was chosen.
	 */
	private VIDEO_POKER_TYPE videoPokerType;
	
	/**
	 * The nine four-of-a-kind results split by the rank of the four and the rank of the fifth
	 * card. Membership here drives both the payout folding in evaluateHand and the group
	 * highlighting.
	 */
	private ArrayList<VIDEO_POKER_RESULT> fourOfAKindArray = new ArrayList<VIDEO_POKER_RESULT>(Arrays.asList(VIDEO_POKER_RESULT.FOUR_ACES,VIDEO_POKER_RESULT.FOUR_ACES_PLUS_TWO_TO_FOUR,VIDEO_POKER_RESULT.FOUR_ACES_PLUS_FIVE_TO_KING,
			VIDEO_POKER_RESULT.FOUR_TWO_TO_FOURS,VIDEO_POKER_RESULT.FOUR_TWO_TO_FOURS_PLUS_ACE_TO_FOUR,VIDEO_POKER_RESULT.FOUR_TWO_TO_FOURS_PLUS_FIVE_TO_KING,
			VIDEO_POKER_RESULT.FOUR_FIVE_TO_KINGS, VIDEO_POKER_RESULT.FOUR_FIVE_TO_KINGS_PLUS_ACE_TO_FOUR, VIDEO_POKER_RESULT.FOUR_FIVE_TO_KINGS_PLUS_FIVE_TO_KING));
    //============================================================================================================
    //  CLASS METHODS AND FUNCTIONS
    //============================================================================================================	
    public static enum VIDEO_POKER_TYPE{
        JACKS_OR_BETTER,
        DEUCES_WILD,
        TENS_OR_BETTER,
        JOKER_POKER,
        BONUS_POKER,
    	DOUBLE_BONUS_POKER,
    	DOUBLE_DOUBLE_BONUS_POKER;
        /**
         * Display label for the variant, with spaces instead of underscores.
         */
        public String toString() {
            switch (this) {
                case JACKS_OR_BETTER:
                    return "JACKS OR BETTER";
                case DEUCES_WILD:
                    return "DEUCES WILD";
                case TENS_OR_BETTER:
                    return "TENS OR BETTER";
                case JOKER_POKER:
                    return "TENS OR BETTER";
                case BONUS_POKER:
                    return "BONUS POKER";
                case DOUBLE_BONUS_POKER:
                	return "DOUBLE BONUS POKER";
                case DOUBLE_DOUBLE_BONUS_POKER:
                	return "DOUBLE DOUBLE BONUS POKER";
            }
            // A switch statement over an enum is not treated as exhaustive, so this return is
            // needed to compile; it yields the constant's name.
            return super.toString();
        }
    }

    public static enum VIDEO_POKER_RESULT{
        FIVE_OF_A_KIND,
        FLUSH,
        FOUR_ACES,
        FOUR_ACES_PLUS_TWO_TO_FOUR,
        FOUR_ACES_PLUS_FIVE_TO_KING,
        FOUR_TWO_TO_FOURS,
        FOUR_TWO_TO_FOURS_PLUS_ACE_TO_FOUR,
        FOUR_TWO_TO_FOURS_PLUS_FIVE_TO_KING,
        FOUR_FIVE_TO_KINGS,
        FOUR_FIVE_TO_KINGS_PLUS_ACE_TO_FOUR,
        FOUR_FIVE_TO_KINGS_PLUS_FIVE_TO_KING,
        FOUR_OF_A_KIND,
        FOUR_WILDS,
        FULL_HOUSE,
        JACKS_OR_BETTER,
        KINGS_OR_BETTER,
        NO_COMBINATION,
        ROYAL_FLUSH,
        ROYAL_FLUSH_WITH_WILD,
        STRAIGHT,
        STRAIGHT_FLUSH,
        TENS_OR_BETTER,
        THREE_OF_A_KIND,
        TWO_PAIRS;
        /**
         * Human-readable label for each result; NO_COMBINATION shows a retry prompt instead of a
         * hand name.
         */
        public String toString() {
            switch (this) {
	            case FIVE_OF_A_KIND:
	                return "Five Of A Kind";
	            case FLUSH:
	            	return "Flush";
	            case FOUR_OF_A_KIND:
	                return "Four Of A Kind";
	            case FOUR_WILDS:
	                return "Four Wilds";
	            case FULL_HOUSE:
	            	return "Full House";
	            case JACKS_OR_BETTER:
	            	return "Jacks Or Better";
	            case KINGS_OR_BETTER:
	            	return "Kings Or Better";
	            case TENS_OR_BETTER:
	            	return "Tens Or Better";
	            case NO_COMBINATION:
	                return "Try Again!";
	            case ROYAL_FLUSH:
	            	return "Royal Flush";
	            case ROYAL_FLUSH_WITH_WILD:
	            	return "Royal Flush With Wild";
	            case STRAIGHT:
	            	return "Straight";
	            case STRAIGHT_FLUSH:
	            	return "Straigh Flush";
	            case THREE_OF_A_KIND:
	            	return "Three Of A Kind";
	            case TWO_PAIRS:
	            	return "Two Pairs";
	            case FOUR_ACES:
	            	return "Four Aces";
	            case FOUR_ACES_PLUS_TWO_TO_FOUR:
	            	return "Four Aces Plus Two To Four";
	            case FOUR_ACES_PLUS_FIVE_TO_KING:
	            	return "Four Aces Plus Five To King";
	            case FOUR_TWO_TO_FOURS:
	            	return "Four Two To Fours";
	            case FOUR_TWO_TO_FOURS_PLUS_ACE_TO_FOUR:
	            	return "Four Two To Fours Plus Ace To Four";
	            case FOUR_TWO_TO_FOURS_PLUS_FIVE_TO_KING:
	            	return "Four Two To Fours Plus Five To King";
	            case FOUR_FIVE_TO_KINGS:
	            	return "Four Five To Kings";
	            case FOUR_FIVE_TO_KINGS_PLUS_ACE_TO_FOUR:
	            	return "Four Five To Kings Plus Ace To Four";
	            case FOUR_FIVE_TO_KINGS_PLUS_FIVE_TO_KING:
	            	return "Four Five To Kings Plus Five To King";
            }
            return null;
        }
        
        /**
         * Short key for each payout, the exact strings that getVideoPokerPayout turns back into
         * results.
         */
        public String getKey() {
            switch (this) {
	            case FIVE_OF_A_KIND:
	                return "fiveOfAKind";
	            case FLUSH:
	            	return "flush";
	            case FOUR_OF_A_KIND:
	                return "fourOfAKind";
	            case FOUR_WILDS:
	                return "fourWilds";
	            case FULL_HOUSE:
	            	return "fullHouse";
	            case JACKS_OR_BETTER:
	            	return "jacksOrBetter";
	            case NO_COMBINATION:
	                return "noCombination";
	            case ROYAL_FLUSH:
	            	return "royalFlush";
	            case ROYAL_FLUSH_WITH_WILD:
	            	return "royalFlushWithWild";
	            case STRAIGHT:
	            	return "straight";
	            case STRAIGHT_FLUSH:
	            	return "straightFlush";
	            case THREE_OF_A_KIND:
	            	return "threeOfAKind";
	            case TWO_PAIRS:
	            	return "twoPairs";
            }
            // Results without a key land here: the nine kicker-aware four-of-a-kind results,
            // KINGS_OR_BETTER and TENS_OR_BETTER.
            return "";
        }
        
       
    }

    
    /**
     * Given a video poker payout, this will return the appropriate video poker result object
     * @param videoPokerPayout
     * @return VIDEO_POKER_RESULT
     */
    public static VIDEO_POKER_RESULT getVideoPokerPayout(String videoPokerPayout){
    	// Inverse of getKey for its thirteen keyed results. Matching is exact and case-sensitive,
    	// and an unknown key yields null. A null argument throws NullPointerException, because
    	// equals is called on it.
    	if(videoPokerPayout.equals("noCombination")) return VIDEO_POKER_RESULT.NO_COMBINATION;
    	else if(videoPokerPayout.equals("fiveOfAKind")) return VIDEO_POKER_RESULT.FIVE_OF_A_KIND;
    	else if(videoPokerPayout.equals("flush")) return VIDEO_POKER_RESULT.FLUSH;
    	else if(videoPokerPayout.equals("fourOfAKind")) return VIDEO_POKER_RESULT.FOUR_OF_A_KIND;
    	else if(videoPokerPayout.equals("fourWilds")) return VIDEO_POKER_RESULT.FOUR_WILDS;
    	else if(videoPokerPayout.equals("fullHouse")) return VIDEO_POKER_RESULT.FULL_HOUSE;
    	else if(videoPokerPayout.equals("jacksOrBetter")) return VIDEO_POKER_RESULT.JACKS_OR_BETTER;
    	else if(videoPokerPayout.equals("royalFlush")) return VIDEO_POKER_RESULT.ROYAL_FLUSH;
    	else if(videoPokerPayout.equals("royalFlushWithWild")) return VIDEO_POKER_RESULT.ROYAL_FLUSH_WITH_WILD;
    	else if(videoPokerPayout.equals("straight")) return VIDEO_POKER_RESULT.STRAIGHT;
    	else if(videoPokerPayout.equals("straightFlush")) return VIDEO_POKER_RESULT.STRAIGHT_FLUSH;
    	else if(videoPokerPayout.equals("threeOfAKind")) return VIDEO_POKER_RESULT.THREE_OF_A_KIND;
    	else if(videoPokerPayout.equals("twoPairs")) return VIDEO_POKER_RESULT.TWO_PAIRS;
    	else return null;
    	
    }
    
    /**
     * Derives the wild rank from videoPokerType: twos for DEUCES_WILD and the joker rank for every
     * other variant, so a previous deuces setting never lingers.
     */
    private void setupJokerRank(){
    	switch (videoPokerType) {
			case DEUCES_WILD:
				jokerRank = Card.RANK.TWO;
				break;

			default:
				jokerRank = Card.RANK.JOKER_RANK;
				break;
		}
    }
    //============================================================================================================
    //  GETTERS
    //============================================================================================================
    public VIDEO_POKER_TYPE getVideoPokerType() {
		return videoPokerType;
	}

	//============================================================================================================
    //  INITIALIZATION AND LOADING
    //============================================================================================================
    private VideoPokerHandEvaluator() {
    }

    /**
     * Sets the variant and refreshes jokerRank in the same step, so the wild rank always matches
     * the variant's payout table.
     */
    public void setVideoPokerType(VIDEO_POKER_TYPE type){
    	videoPokerType = type;
    	setupJokerRank();
    }
    
    public static VideoPokerHandEvaluator getInstance() {
            return instance;
    }
    
    /**
     * Returns a raw HashMap: key "result" holds the final VIDEO_POKER_RESULT and key
     * "indicesToBeHighlighted" holds a HashSet of Integer positions into cards. The hand must not
     * be empty, because the flush check reads cards.get(0) unconditionally.
     */
    public HashMap evaluateHand(ArrayList<Card> cards){
        // Indexed by Card.RANK getValue(), so every card's getValue() must be below the number of
        // RANK constants.
        int[] rankCounter = new int[Card.RANK.values().length];

        for(int i = 0; i < Card.RANK.values().length; i++){
            rankCounter[i] = 0;
        }
        for(Card card : cards){
            int cardRank = card.rank.getValue();
            rankCounter[cardRank] = rankCounter[cardRank]+1;
        }
        
        // The private overload gets a copy because it zeroes the wild slot and temporarily marks
        // filler ranks. The untouched original keeps the wild count that highlighting needs.
        VIDEO_POKER_RESULT result = evaluateHand(cards, Arrays.copyOf(rankCounter, rankCounter.length));
        // Positions are chosen from the raw result, before the payout folding below changes it.
        HashSet indicesToBeHighlighted = indicesToBeHighlightedBasedOnResult(result, rankCounter, cards);
        List<VIDEO_POKER_RESULT> validPayouts = validPayoutsList();
        
        // Every position, used when a kicker-aware four of a kind pays as is, because the fifth
        // card then decides the payout.
        HashSet highlightAllIndices = new HashSet<Integer>();
		for(int i = 0; i < cards.size(); i++) highlightAllIndices.add(i);
		
        // A pair of kings or aces sets the kings, jacks and tens flags, and the kings flag is
        // tested first, so the raw result is KINGS_OR_BETTER. In a jacks table, for example a pair
        // of kings, it becomes JACKS_OR_BETTER.
        if (result == VIDEO_POKER_RESULT.KINGS_OR_BETTER && validPayouts.contains(VIDEO_POKER_RESULT.JACKS_OR_BETTER)){
        	result = VIDEO_POKER_RESULT.JACKS_OR_BETTER;
        }

        // In the tens table a pair of queens, raw JACKS_OR_BETTER, pays as TENS_OR_BETTER. A table
        // without TENS_OR_BETTER leaves it alone.
        if ((result == VIDEO_POKER_RESULT.JACKS_OR_BETTER || result == VIDEO_POKER_RESULT.KINGS_OR_BETTER) && validPayouts.contains(VIDEO_POKER_RESULT.TENS_OR_BETTER)){
        	result = VIDEO_POKER_RESULT.TENS_OR_BETTER;
        }
        
        if(fourOfAKindArray.contains(result)){

        	// Tables that list plain FOUR_OF_A_KIND collapse all nine variants into it, so none of
        	// the checks below match afterwards.
        	if (validPayouts.contains(VIDEO_POKER_RESULT.FOUR_OF_A_KIND)){
            	result = VIDEO_POKER_RESULT.FOUR_OF_A_KIND;
            }

        	// BONUS_POKER lists FOUR_ACES and folds both kicker variants into it. Tables that list
        	// the kicker variants themselves keep them and highlight all five cards.
        	if (result == VIDEO_POKER_RESULT.FOUR_ACES_PLUS_TWO_TO_FOUR || result == VIDEO_POKER_RESULT.FOUR_ACES_PLUS_FIVE_TO_KING){
        		if(validPayouts.contains(VIDEO_POKER_RESULT.FOUR_ACES)){
        			result = VIDEO_POKER_RESULT.FOUR_ACES;
        		}else{
        			indicesToBeHighlighted = highlightAllIndices;
        		}
        	}
        	
        	// DOUBLE_BONUS_POKER lists FOUR_TWO_TO_FOURS and folds into it.
        	// DOUBLE_DOUBLE_BONUS_POKER lists the kicker variants, so the hand keeps them with a
        	// full highlight.
        	if(result == VIDEO_POKER_RESULT.FOUR_TWO_TO_FOURS_PLUS_ACE_TO_FOUR || result == VIDEO_POKER_RESULT.FOUR_TWO_TO_FOURS_PLUS_FIVE_TO_KING){
        		if(validPayouts.contains(VIDEO_POKER_RESULT.FOUR_TWO_TO_FOURS)){
        			result = VIDEO_POKER_RESULT.FOUR_TWO_TO_FOURS;
        		}else{
        			indicesToBeHighlighted = highlightAllIndices;
        		}
        	}

        	// Every bonus table shown lists FOUR_FIVE_TO_KINGS, so these two results fold into it
        	// there.
        	if(result == VIDEO_POKER_RESULT.FOUR_FIVE_TO_KINGS_PLUS_ACE_TO_FOUR || result == VIDEO_POKER_RESULT.FOUR_FIVE_TO_KINGS_PLUS_FIVE_TO_KING){
        		if(validPayouts.contains(VIDEO_POKER_RESULT.FOUR_FIVE_TO_KINGS)){
        			result = VIDEO_POKER_RESULT.FOUR_FIVE_TO_KINGS;
        		}else{
        			indicesToBeHighlighted = highlightAllIndices;
        		}
        	}
        }

        // A raw result the table does not pay becomes NO_COMBINATION. Examples are TWO_PAIRS under
        // DEUCES_WILD, or a queen pair (JACKS_OR_BETTER) under JOKER_POKER.
        if (!validPayouts.contains(result)){
        	result = VIDEO_POKER_RESULT.NO_COMBINATION;
        	// Removing a set from itself empties it, so no card stays highlighted.
        	indicesToBeHighlighted.removeAll(indicesToBeHighlighted);
        }
        HashMap map = new HashMap();
        map.put("result", result);
        map.put("indicesToBeHighlighted", indicesToBeHighlighted);
        return map;
    }
    
    /**
     * Payout table per variant, used only for membership tests. The default branch covers
     * JACKS_OR_BETTER. DEUCES_WILD pays nothing below three of a kind. JOKER_POKER pays its lowest
     * pair at KINGS_OR_BETTER. The bonus variants replace FOUR_OF_A_KIND with rank and kicker
     * splits.
     */
    private List<VIDEO_POKER_RESULT> validPayoutsList(){
    	switch (videoPokerType) {
			case DEUCES_WILD:
				return Arrays.asList(VIDEO_POKER_RESULT.ROYAL_FLUSH,
						VIDEO_POKER_RESULT.FOUR_WILDS, 
						VIDEO_POKER_RESULT.ROYAL_FLUSH_WITH_WILD,
						VIDEO_POKER_RESULT.FIVE_OF_A_KIND,
						VIDEO_POKER_RESULT.STRAIGHT_FLUSH,
						VIDEO_POKER_RESULT.FOUR_OF_A_KIND,
						VIDEO_POKER_RESULT.FULL_HOUSE,
						VIDEO_POKER_RESULT.FLUSH,
						VIDEO_POKER_RESULT.STRAIGHT,
						VIDEO_POKER_RESULT.THREE_OF_A_KIND
						);

			case TENS_OR_BETTER:
				return Arrays.asList(VIDEO_POKER_RESULT.ROYAL_FLUSH,
						VIDEO_POKER_RESULT.STRAIGHT_FLUSH, 
						VIDEO_POKER_RESULT.FOUR_OF_A_KIND,
						VIDEO_POKER_RESULT.FULL_HOUSE,
						VIDEO_POKER_RESULT.FLUSH,
						VIDEO_POKER_RESULT.STRAIGHT,
						VIDEO_POKER_RESULT.THREE_OF_A_KIND,
						VIDEO_POKER_RESULT.TWO_PAIRS,
						VIDEO_POKER_RESULT.TENS_OR_BETTER
						);

			case JOKER_POKER:
				return Arrays.asList(VIDEO_POKER_RESULT.ROYAL_FLUSH,
						VIDEO_POKER_RESULT.ROYAL_FLUSH_WITH_WILD, 
						VIDEO_POKER_RESULT.FIVE_OF_A_KIND,
						VIDEO_POKER_RESULT.STRAIGHT_FLUSH,
						VIDEO_POKER_RESULT.FOUR_OF_A_KIND,
						VIDEO_POKER_RESULT.FULL_HOUSE,
						VIDEO_POKER_RESULT.FLUSH,
						VIDEO_POKER_RESULT.STRAIGHT,
						VIDEO_POKER_RESULT.THREE_OF_A_KIND,
						VIDEO_POKER_RESULT.TWO_PAIRS,
						VIDEO_POKER_RESULT.KINGS_OR_BETTER
						);

			case BONUS_POKER:
				return Arrays.asList(VIDEO_POKER_RESULT.ROYAL_FLUSH,
						VIDEO_POKER_RESULT.STRAIGHT_FLUSH, 
						VIDEO_POKER_RESULT.FOUR_ACES,
						VIDEO_POKER_RESULT.FOUR_TWO_TO_FOURS,
						VIDEO_POKER_RESULT.FOUR_FIVE_TO_KINGS,
						VIDEO_POKER_RESULT.FULL_HOUSE,
						VIDEO_POKER_RESULT.FLUSH,
						VIDEO_POKER_RESULT.STRAIGHT,
						VIDEO_POKER_RESULT.THREE_OF_A_KIND,
						VIDEO_POKER_RESULT.TWO_PAIRS,
						VIDEO_POKER_RESULT.JACKS_OR_BETTER
						);

			case DOUBLE_BONUS_POKER:
				return Arrays.asList(VIDEO_POKER_RESULT.ROYAL_FLUSH,
						VIDEO_POKER_RESULT.STRAIGHT_FLUSH, 
						VIDEO_POKER_RESULT.FOUR_ACES_PLUS_TWO_TO_FOUR,
						VIDEO_POKER_RESULT.FOUR_ACES_PLUS_FIVE_TO_KING,
						VIDEO_POKER_RESULT.FOUR_TWO_TO_FOURS,
						VIDEO_POKER_RESULT.FOUR_FIVE_TO_KINGS,
						VIDEO_POKER_RESULT.FULL_HOUSE,
						VIDEO_POKER_RESULT.FLUSH,
						VIDEO_POKER_RESULT.STRAIGHT,
						VIDEO_POKER_RESULT.THREE_OF_A_KIND,
						VIDEO_POKER_RESULT.TWO_PAIRS,
						VIDEO_POKER_RESULT.JACKS_OR_BETTER
						);
				
			case DOUBLE_DOUBLE_BONUS_POKER:
				return Arrays.asList(VIDEO_POKER_RESULT.ROYAL_FLUSH,
						VIDEO_POKER_RESULT.STRAIGHT_FLUSH, 
						VIDEO_POKER_RESULT.FOUR_ACES_PLUS_TWO_TO_FOUR,
						VIDEO_POKER_RESULT.FOUR_ACES_PLUS_FIVE_TO_KING,
						VIDEO_POKER_RESULT.FOUR_TWO_TO_FOURS_PLUS_ACE_TO_FOUR,
						VIDEO_POKER_RESULT.FOUR_TWO_TO_FOURS_PLUS_FIVE_TO_KING,
						VIDEO_POKER_RESULT.FOUR_FIVE_TO_KINGS,
						VIDEO_POKER_RESULT.FULL_HOUSE,
						VIDEO_POKER_RESULT.FLUSH,
						VIDEO_POKER_RESULT.STRAIGHT,
						VIDEO_POKER_RESULT.THREE_OF_A_KIND,
						VIDEO_POKER_RESULT.TWO_PAIRS,
						VIDEO_POKER_RESULT.JACKS_OR_BETTER
						);
		
    		default:
				return Arrays.asList(VIDEO_POKER_RESULT.ROYAL_FLUSH,
						VIDEO_POKER_RESULT.STRAIGHT_FLUSH, 
						VIDEO_POKER_RESULT.FOUR_OF_A_KIND,
						VIDEO_POKER_RESULT.FULL_HOUSE,
						VIDEO_POKER_RESULT.FLUSH,
						VIDEO_POKER_RESULT.STRAIGHT,
						VIDEO_POKER_RESULT.THREE_OF_A_KIND,
						VIDEO_POKER_RESULT.TWO_PAIRS,
						VIDEO_POKER_RESULT.JACKS_OR_BETTER
						);
    	}
    }
    
    
    private void setJokerRank(){
		switch(videoPokerType){
			case DEUCES_WILD:
				jokerRank = Card.RANK.TWO;
				break;
			default:
				break;
		}
	}
    
    /**
     * Finds the best raw result in four stages: natural groups, then wild upgrades, then the flush
     * flag, then straights. It returns early once a result is final and otherwise falls to the
     * ranked flag checks at the end. It mutates rankCounter, which is why the caller passes a
     * copy.
     */
    private VIDEO_POKER_RESULT evaluateHand(ArrayList<Card> cards, int[] rankCounter){
    	VIDEO_POKER_RESULT videoPokerResult = VIDEO_POKER_RESULT.NO_COMBINATION;
        VideoPokerHandEvaluationResult result = new VideoPokerHandEvaluationResult();
        
        // Wilds are counted only here. Their slot is excluded from natural groups and later zeroed
        // for the straight search.
        result.numberOfWilds = rankCounter[jokerRank.getValue()];

        // Scans from ACE down. For K K 7 7 3, the kings first set the pair and high-card flags,
        // then the sevens set isTwoPairsPresent and overwrite the high-card flags with the sevens'
        // values.
        for(int i = Card.RANK.ACE.getValue(); i >= Card.RANK.TWO.getValue(); i--){

            if(rankCounter[i] > 1 && i != jokerRank.getValue() && !(result.isPairPresent && result.isThreeOfAKindPresent)){

                // A lower second pair turns into two pairs, and a pair after a set turns into a
                // full house. For Q Q Q 5 5, the queens set the three flag and the fives return
                // FULL_HOUSE at once.
                if(rankCounter[i] == 2){

                    if(result.isPairPresent){
                    	result.isTwoPairsPresent = true;
                    }

                    if(result.isThreeOfAKindPresent){
                    	videoPokerResult = VIDEO_POKER_RESULT.FULL_HOUSE;
                    	return videoPokerResult;
                    }

                    result.isPairPresent = true;
                    // These flags nest: a queen pair gives tens true, jacks true and kings false.
                    // The final checks then report JACKS_OR_BETTER.
                    result.isTensOrBetterPresent = i >= Card.RANK.TEN.getValue() ? true : false;
                    result.isJacksOrBetterPresent = i >= Card.RANK.JACK.getValue() ? true : false;
                    result.isKingsOrBetterPresent = i >= Card.RANK.KING.getValue() ? true : false;
                }
                else if(rankCounter[i] == 3){

                    // The same full house when the pair ranks above the set, as in A A 6 6 6.
                    if(result.isPairPresent){
                    	videoPokerResult = VIDEO_POKER_RESULT.FULL_HOUSE;
                    	return videoPokerResult;
                    }

                    result.isThreeOfAKindPresent = true;
                }
                else if(rankCounter[i] == 4){
                	// Only flagged here; the rank of the four and the fifth card are classified
                	// near the end.
                	result.isFourOfAKindPresent = true;
                }
            }
        }

        // Wilds upgrade the natural groups through resultAfterEvaluation. The top results return
        // immediately; the lower ones only set flags so that straights and flushes can still beat
        // two pairs and three of a kind (a straight never beats four of a kind).
        if(result.numberOfWilds > 0){

            VIDEO_POKER_RESULT wildsResult = resultAfterEvaluation(result);
            if(wildsResult == VIDEO_POKER_RESULT.FOUR_WILDS){
            	return VIDEO_POKER_RESULT.FOUR_WILDS;
            }
            else if(wildsResult == VIDEO_POKER_RESULT.FIVE_OF_A_KIND){
            	return VIDEO_POKER_RESULT.FIVE_OF_A_KIND;
            }
            else if(wildsResult == VIDEO_POKER_RESULT.FULL_HOUSE){
            	return VIDEO_POKER_RESULT.FULL_HOUSE;
            }

            else if(wildsResult == VIDEO_POKER_RESULT.TWO_PAIRS){
            	result.isTwoPairsPresent = true;
            }
            else if(wildsResult == VIDEO_POKER_RESULT.FOUR_OF_A_KIND){
            	result.isFourOfAKindPresent = true;
            }
            else if(wildsResult == VIDEO_POKER_RESULT.THREE_OF_A_KIND){
            	result.isThreeOfAKindPresent = true;
            }

            // A single wild pairs with any lone card, so lone ranks from TEN to ACE raise the
            // high-card flags. A joker beside a lone queen sets jacks and tens but not kings,
            // which gives raw JACKS_OR_BETTER.
            if(result.numberOfWilds == 1){

                for(int i = Card.RANK.ACE.getValue(); i >= Card.RANK.TEN.getValue(); i--){

                    if(rankCounter[i] == 1){

                        if(!result.isKingsOrBetterPresent){
                        	result.isKingsOrBetterPresent = i >= Card.RANK.KING.getValue() ? true : false;
                        }

                        if(!result.isTensOrBetterPresent){
                        	result.isTensOrBetterPresent = i >= Card.RANK.TEN.getValue() ? true : false;
                        }

                        if(!result.isJacksOrBetterPresent){
                        	result.isJacksOrBetterPresent = i >= Card.RANK.JACK.getValue() ? true : false;
                        }
                    }
                }
            }
        }
        // suit of the first non-wild card, used to detect a flush
        int initialCardIndex = 0;
        Card.SUIT initialCardSuitValue;
        // Finds the suit of the first non-wild card to serve as the flush reference. If every
        // card is wild, the loop below finds no mismatch, so the flag stays true.
        do {
            // This runs before any bounds check, so an empty hand throws IndexOutOfBoundsException
            // here.
            initialCardSuitValue = cards.get(initialCardIndex).suit;
            initialCardIndex++;
        } while ((initialCardSuitValue == Card.SUIT.JOKER_SUIT || cards.get(initialCardIndex - 1).rank == jokerRank) && initialCardIndex < cards.size());

        for(int i = 0; i < cards.size(); i++){
            Card card = cards.get(i);

            // Joker-suited and wild-rank cards match any suit. Only a non-wild card of another
            // suit clears the flush flag.
            if(card.suit != Card.SUIT.JOKER_SUIT && card.rank != jokerRank && card.suit != initialCardSuitValue){
            	result.isFlushPresent = false;
            }
        }

        // Without wilds, any pair or larger group rules out a straight, so the search is skipped.
        // With wilds it always runs, because wilds might still complete a straight flush.
        if(!(result.isPairPresent || result.isThreeOfAKindPresent || result.isFourOfAKindPresent) || result.numberOfWilds > 0){

            if(result.numberOfWilds > 0){
                //check for Straights
                rankCounter[jokerRank.getValue()] = 0;
                
                //creating and initializing 
                ArrayList<Integer> arr = new ArrayList<Integer>();
                // Both lists hold the same empty ranks. One is the source for combinationUtil, and
                // the other is overwritten as its scratch buffer.
                ArrayList<Integer> arrSubset = new ArrayList<Integer>();
                for(int i=0;i<Card.RANK.values().length;i++){
                	if(rankCounter[i]==0){
                		arr.add(i);
                		arrSubset.add(i);
                	}
                }
                
                // Every way to place the wilds on distinct empty ranks. With 9 empty ranks and 2
                // wilds this is 36 subsets.
                ArrayList<ArrayList<Integer>> allCombos = combinationUtil(arrSubset,arr, 0, arrSubset.size()-1,0,result.numberOfWilds,new ArrayList());
                
                
                VIDEO_POKER_RESULT videoPokerResultStraights = VIDEO_POKER_RESULT.NO_COMBINATION;
                HashSet<VIDEO_POKER_RESULT> videoPokerResultsSet = new HashSet<VIDEO_POKER_RESULT>();

                for(int i = 0; i<allCombos.size();i++){
                	ArrayList<Integer> combo = allCombos.get(i);
                	for(int j = 0; j<combo.size();j++){
                		rankCounter[combo.get(j)] = 1;
                	}


                    // Slides a five-rank window from TWO upward and checks slots j to j+4. It
                    // treats ranks TWO to ACE as consecutive values, so a run starting at TEN ends
                    // at ACE and counts as royal when suited.
                    for(int j = Card.RANK.TWO.getValue(); j <= Card.RANK.TEN.getValue(); j++){
                        if(rankCounter[j] == 1 && rankCounter[j+1] == 1  && rankCounter[j+2] == 1  && rankCounter[j+3] == 1 && rankCounter[j+4] == 1){
                            if(result.isFlushPresent){
                                if(j == Card.RANK.TEN.getValue()){
                                    videoPokerResultStraights = VIDEO_POKER_RESULT.ROYAL_FLUSH_WITH_WILD;
                                }else{
                                	videoPokerResultStraights = VIDEO_POKER_RESULT.STRAIGHT_FLUSH;
                                }
                            }else{
                            	videoPokerResultStraights = VIDEO_POKER_RESULT.STRAIGHT;
                            }
                        }
                    }
                    // The ace-low wheel A-2-3-4-5, which the sliding window cannot see because ACE
                    // sits at the top.
                    if(rankCounter[Card.RANK.ACE.getValue()] == 1 && rankCounter[Card.RANK.TWO.getValue()] == 1 && rankCounter[Card.RANK.THREE.getValue()] == 1 && rankCounter[Card.RANK.FOUR.getValue()] == 1 && rankCounter[Card.RANK.FIVE.getValue()] == 1){

                        if(result.isFlushPresent){
                        	videoPokerResultStraights = VIDEO_POKER_RESULT.STRAIGHT_FLUSH;
                        }
                        else{
                        	videoPokerResultStraights = VIDEO_POKER_RESULT.STRAIGHT;
                        }
                    }
                    // Clearing the trial ranks restores the natural counts before the next subset
                    // is tried.
                    for(int j = 0; j<combo.size();j++){
                		rankCounter[combo.get(j)] = 0;
                	}
                    if(videoPokerResultStraights!=VIDEO_POKER_RESULT.NO_COMBINATION)
                    	videoPokerResultsSet.add(videoPokerResultStraights);
                }
                // Picks the best straight type over all subsets. A plain STRAIGHT is dropped when
                // three wilds, or a natural three plus one wild, already made four of a kind,
                // which outranks it.
                if(videoPokerResultsSet.size()>0){
                	
                	if(videoPokerResultsSet.contains(VIDEO_POKER_RESULT.ROYAL_FLUSH_WITH_WILD))
                		return VIDEO_POKER_RESULT.ROYAL_FLUSH_WITH_WILD;
                	if(videoPokerResultsSet.contains(VIDEO_POKER_RESULT.STRAIGHT_FLUSH))
                		return VIDEO_POKER_RESULT.STRAIGHT_FLUSH;
                	if(videoPokerResultsSet.contains(VIDEO_POKER_RESULT.STRAIGHT) && !result.isFourOfAKindPresent)
                		return VIDEO_POKER_RESULT.STRAIGHT;
                }
                
            }
            else{

                // Without wilds, the first run found returns at once. For 9-10-J-Q-K in mixed
                // suits, the window at NINE matches and returns STRAIGHT.
                for(int i = Card.RANK.TWO.getValue(); i <= Card.RANK.TEN.getValue(); i++){

                    if(rankCounter[i] == 1 && rankCounter[i+1] == 1  && rankCounter[i+2] == 1  && rankCounter[i+3] == 1 && rankCounter[i+4] == 1){

                        if(result.isFlushPresent){
                            if(i == Card.RANK.TEN.getValue()){
                            	videoPokerResult = VIDEO_POKER_RESULT.ROYAL_FLUSH;
                            	return videoPokerResult;
                            }else{
                            	videoPokerResult = VIDEO_POKER_RESULT.STRAIGHT_FLUSH;
                            	return videoPokerResult;
                            }
                        }else{
                        	videoPokerResult = VIDEO_POKER_RESULT.STRAIGHT;
                        	return videoPokerResult;
                        }
                    }
                }
                // Wheel without wilds; suited, it is a straight flush rather than royal.
                if(rankCounter[Card.RANK.ACE.getValue()] == 1 && rankCounter[Card.RANK.TWO.getValue()] == 1 && rankCounter[Card.RANK.THREE.getValue()] == 1 && rankCounter[Card.RANK.FOUR.getValue()] == 1 && rankCounter[Card.RANK.FIVE.getValue()] == 1){
                    if(result.isFlushPresent){
                    	videoPokerResult = VIDEO_POKER_RESULT.STRAIGHT_FLUSH;
                        return videoPokerResult;
                    }
                    else{
                    	videoPokerResult = VIDEO_POKER_RESULT.STRAIGHT;
                        return videoPokerResult;
                    }
                }
            }
        }

        // Picks the rank of the four and the last single rank found in a full scan. With A A A A 3
        // the fifth card is at or below FOUR, which gives FOUR_ACES_PLUS_TWO_TO_FOUR. Four 3s with
        // an ace gives FOUR_TWO_TO_FOURS_PLUS_ACE_TO_FOUR.
        if (result.isFourOfAKindPresent) {
        	
        	// find the rank of four of a kind and the rank of the single card
        	int rankOfFourOfAkind = Card.RANK.TWO.getValue();
        	int rankOfSingleCard = Card.RANK.TWO.getValue();
        	for(int i = 0; i < Card.RANK.values().length; i++){
        		int count = rankCounter[i];
        		if (count == 4 ) {
        			rankOfFourOfAkind = i;
        		}
        		else if (count == 1){
        			rankOfSingleCard = i;
        		}
        	}
        	if (rankOfFourOfAkind == Card.RANK.ACE.getValue()) {
        		if (rankOfSingleCard <= Card.RANK.FOUR.getValue()) {
		        	videoPokerResult = VIDEO_POKER_RESULT.FOUR_ACES_PLUS_TWO_TO_FOUR; 
		        }
		        else if (rankOfSingleCard <= Card.RANK.KING.getValue()) {
		        	videoPokerResult = VIDEO_POKER_RESULT.FOUR_ACES_PLUS_FIVE_TO_KING; 
		        }
        	}
        	else  if (rankOfFourOfAkind >= Card.RANK.TWO.getValue() && rankOfFourOfAkind <= Card.RANK.FOUR.getValue()) {
        		if ((rankOfSingleCard <= Card.RANK.FOUR.getValue()) || rankOfSingleCard == Card.RANK.ACE.getValue()) {
    	        	videoPokerResult = VIDEO_POKER_RESULT.FOUR_TWO_TO_FOURS_PLUS_ACE_TO_FOUR; 
    	        }
    	        else if (rankOfSingleCard <= Card.RANK.KING.getValue()) {
    	        	videoPokerResult = VIDEO_POKER_RESULT.FOUR_TWO_TO_FOURS_PLUS_FIVE_TO_KING; 
    	        }
        	}
        	else  if (rankOfFourOfAkind >= Card.RANK.FIVE.getValue() && rankOfFourOfAkind <= Card.RANK.KING.getValue()) {
        		if ((rankOfSingleCard <= Card.RANK.FOUR.getValue()) || rankOfSingleCard == Card.RANK.ACE.getValue()) {
    	        	videoPokerResult = VIDEO_POKER_RESULT.FOUR_FIVE_TO_KINGS_PLUS_ACE_TO_FOUR; 
    	        }
    	        else if (rankOfSingleCard <= Card.RANK.KING.getValue()) {
    	        	videoPokerResult = VIDEO_POKER_RESULT.FOUR_FIVE_TO_KINGS_PLUS_FIVE_TO_KING; 
    	        }
        	}
        	else {
        		// Ranks outside the TWO to ACE bands keep plain FOUR_OF_A_KIND.
        		videoPokerResult = VIDEO_POKER_RESULT.FOUR_OF_A_KIND;
        	}
        }
        else if(result.isFlushPresent){
        	videoPokerResult = VIDEO_POKER_RESULT.FLUSH; 
            return videoPokerResult;
        }
        else if(result.isTwoPairsPresent){
        	videoPokerResult = VIDEO_POKER_RESULT.TWO_PAIRS;
            return videoPokerResult;
        }
        else if(result.isThreeOfAKindPresent){
        	videoPokerResult = VIDEO_POKER_RESULT.THREE_OF_A_KIND; 
            return videoPokerResult;
        }
        else if(result.isKingsOrBetterPresent){
        	videoPokerResult = VIDEO_POKER_RESULT.KINGS_OR_BETTER; 
            return videoPokerResult;
        }
        else if(result.isJacksOrBetterPresent){
        	videoPokerResult = VIDEO_POKER_RESULT.JACKS_OR_BETTER; 
            return videoPokerResult;
        }
        else if(result.isTensOrBetterPresent){
        	videoPokerResult = VIDEO_POKER_RESULT.TENS_OR_BETTER; 
            return videoPokerResult;
        }

        return videoPokerResult;
    }
    
    /**
     * Recursively builds every r-element subset of arr in ascending order and appends each subset
     * as a fresh list to allCombos. data is only a scratch buffer of at least r slots that each
     * branch overwrites.
     */
    private ArrayList<ArrayList<Integer>> combinationUtil(ArrayList<Integer> arr, ArrayList<Integer> data, int start,
            int end, int index, int r, ArrayList<ArrayList<Integer>> allCombos){
        // Copies the first r buffer slots, so later overwrites do not change stored subsets.
        if (index == r)
        {
            ArrayList<Integer> temp = new ArrayList();
        	for (int j=0; j<r; j++){
            	temp.add(data.get(j));
            }
            allCombos.add(temp);

        }
        // Stops early once fewer elements remain than slots still to fill. For example, with 2
        // slots left, the loop stops before the last element.
        for (int i=start; i<=end && end-i+1 >= r-index; i++)
        {
            data.set(index,  arr.get(i));
            start = i+1;
            combinationUtil(arr, data, start, end, index+1, r, allCombos);
        }
      return allCombos;
    }
    

    
    /**
     * Picks card positions to highlight for a raw result. rankCounter must still hold the wild
     * count, which the caller ensures by passing the unmodified array.
     */
    private HashSet<Integer> indicesToBeHighlightedBasedOnResult(VIDEO_POKER_RESULT result, int[] rankCounter, ArrayList<Card> cards){
    	HashSet<Integer> indicesOfCardsTobeHighlighted = new HashSet<Integer>();
    	// The number of wild cards, which lowers how many natural cards a group needs.
    	int jokersCount = rankCounter[jokerRank.getValue()];
    	
    	if (result == VIDEO_POKER_RESULT.ROYAL_FLUSH || result == VIDEO_POKER_RESULT.ROYAL_FLUSH_WITH_WILD
    			|| result == VIDEO_POKER_RESULT.STRAIGHT_FLUSH || result == VIDEO_POKER_RESULT.FLUSH
    			|| result == VIDEO_POKER_RESULT.STRAIGHT || result == VIDEO_POKER_RESULT.FULL_HOUSE
    			|| result == VIDEO_POKER_RESULT.FIVE_OF_A_KIND) {
    		
    		
    		// all the cards need to be highlighted for all the payouts above. We will add indexes to this indicesOfCardsTobeHighlighted array
    		for(int i = 0; i < cards.size(); i++){
    			// Whole-hand results light every card.
    			indicesOfCardsTobeHighlighted.add(i);
    		}
    	}
    	else if(result == VIDEO_POKER_RESULT.FOUR_WILDS){
    		// only the wild cards are highlighted
    		for(int i = 0; i < cards.size(); i++){
    			Card card = cards.get(i);

	    		// Only the wild-rank cards light up for four wilds; the fifth card is left out.
	    		if(card.rank == jokerRank){
	    			indicesOfCardsTobeHighlighted.add(i);
	    		}
	    	}
    	} 
    	else if (fourOfAKindArray.contains(result) || result == VIDEO_POKER_RESULT.TWO_PAIRS || result == VIDEO_POKER_RESULT.THREE_OF_A_KIND) {
    		// occurrences is how many times a natural rank must appear, and total caps how many
    		// such cards light. Wild cards are always added. For 8 8 8 plus one wild (four of a
    		// kind), the three eights and the wild light.
    		int occurrencesOfCardsTobeHighlighted = 2;
    		int totalCardsOfCardsTobeHighlighted = 2;
    		
    		if(result == VIDEO_POKER_RESULT.THREE_OF_A_KIND) {
    			// With two wilds and no natural pair, occurrences and total are 1, so the first
    			// lone card and both wilds light.
    			occurrencesOfCardsTobeHighlighted = 3 - jokersCount;
    			totalCardsOfCardsTobeHighlighted = 3 - jokersCount;
    		}
    		else if(fourOfAKindArray.contains(result)) {
    			occurrencesOfCardsTobeHighlighted = 4 - jokersCount;
    			totalCardsOfCardsTobeHighlighted = 4 - jokersCount;
    		}
    		// Two pairs need rank count 2 and up to four natural cards.
    		if(result == VIDEO_POKER_RESULT.TWO_PAIRS) totalCardsOfCardsTobeHighlighted = 4 - jokersCount;
    		
            for(int i = 0; i < cards.size(); i++){
    			
    			Card card = cards.get(i);
    			int rank = card.rank.getValue();
    			int countOfThisRank = rankCounter[rank];

    			if(card.rank == jokerRank){
	    			indicesOfCardsTobeHighlighted.add(i);
	    		}
    			else if(countOfThisRank == occurrencesOfCardsTobeHighlighted && totalCardsOfCardsTobeHighlighted > 0){
	    			indicesOfCardsTobeHighlighted.add(i);
	    			totalCardsOfCardsTobeHighlighted--;
	    			
		    	}
    		}
    		
    	}
    	else if (result == VIDEO_POKER_RESULT.KINGS_OR_BETTER) {
    		for(int i = 0; i < cards.size() ; i++) {
    			Card card = cards.get(i);
    			// Only cards of rank KING or above whose count is exactly 2 light up. A pair that
    			// needs a wild to complete it has count 1, so none of its natural cards are
    			// highlighted.
    			if (card.rank.getValue() >= Card.RANK.KING.getValue() && rankCounter[card.rank.getValue()] == 2) {
    				indicesOfCardsTobeHighlighted.add(i);
    			}
    		}
    	}
    	else if (result == VIDEO_POKER_RESULT.TENS_OR_BETTER) {
    		for(int i = 0; i < cards.size() ; i++) {
    			Card card = cards.get(i);
    			if (card.rank.getValue() >= Card.RANK.TEN.getValue() && rankCounter[card.rank.getValue()] == 2) {
    				indicesOfCardsTobeHighlighted.add(i);
    			}
    		}
    	}
    	else if (result == VIDEO_POKER_RESULT.JACKS_OR_BETTER) {
    		for(int i = 0; i < cards.size() ; i++) {
    			Card card = cards.get(i);
    			if (card.rank.getValue() >= Card.RANK.JACK.getValue() && rankCounter[card.rank.getValue()] == 2) {
    				indicesOfCardsTobeHighlighted.add(i);
    			}
    		}
    	}
    	
    	return indicesOfCardsTobeHighlighted;
    }

    

    /**
     * Upgrades the natural group by the wild count. The strongest group is tested first: two pairs
     * outrank three of a kind, so two pairs plus one wild gives FULL_HOUSE. Four wilds win
     * regardless of the other card.
     */
    private VIDEO_POKER_RESULT resultAfterEvaluation(VideoPokerHandEvaluationResult result){

        if(result.numberOfWilds == 4){
            return VIDEO_POKER_RESULT.FOUR_WILDS;
        }
        else if(result.isFourOfAKindPresent){

            if(result.numberOfWilds == 1){
                return VIDEO_POKER_RESULT.FIVE_OF_A_KIND;
            }
        }

        else if(result.isTwoPairsPresent){

            if(result.numberOfWilds == 1){
                return VIDEO_POKER_RESULT.FULL_HOUSE;
            }
        }
        else if(result.isThreeOfAKindPresent){

            if(result.numberOfWilds == 1){
                return VIDEO_POKER_RESULT.FOUR_OF_A_KIND;
            }
            else if(result.numberOfWilds == 2){
                return VIDEO_POKER_RESULT.FIVE_OF_A_KIND;
            }
        }
        else if(result.isPairPresent){

            // A pair plus one, two or three wilds reaches three, four or five of a kind.
            if(result.numberOfWilds == 1){
                return VIDEO_POKER_RESULT.THREE_OF_A_KIND;
            }
            else if(result.numberOfWilds == 2){
                return VIDEO_POKER_RESULT.FOUR_OF_A_KIND;
            }
            else if(result.numberOfWilds == 3){
                return VIDEO_POKER_RESULT.FIVE_OF_A_KIND;
            }
        }
        else{

            if(result.numberOfWilds == 4){
                return VIDEO_POKER_RESULT.FOUR_WILDS;
            }
            else if(result.numberOfWilds == 3){
                return VIDEO_POKER_RESULT.FOUR_OF_A_KIND;
            }
            else if(result.numberOfWilds == 2){
                return VIDEO_POKER_RESULT.THREE_OF_A_KIND;
            }
        }
        // For example, one wild with no natural group stays NO_COMBINATION here; the caller then
        // uses the high-card flags and the straight search.
        return VIDEO_POKER_RESULT.NO_COMBINATION;
    }

    //============================================================================================================
    //  INNER CLASS AND INTERFACE
    //============================================================================================================
    private final class VideoPokerHandEvaluationResult{
        /**
         * How many cards carry the wild rank, copied from the count array before that slot is
         * zeroed.
         */
        public int numberOfWilds;
        public boolean isPairPresent;
        public boolean isTensOrBetterPresent;
        public boolean isJacksOrBetterPresent;
        public boolean isKingsOrBetterPresent;
        public boolean isThreeOfAKindPresent;
        public boolean isFourOfAKindPresent;
        public boolean isTwoPairsPresent;
        /**
         * Starts true and is cleared by the first non-wild card whose suit differs from the
         * reference suit.
         */
        public boolean isFlushPresent;

        public VideoPokerHandEvaluationResult(){
            isPairPresent = false;
            isTensOrBetterPresent = false;
            isJacksOrBetterPresent = false;
            isKingsOrBetterPresent = false;
            isThreeOfAKindPresent = false;
            isFourOfAKindPresent = false;
            isTwoPairsPresent = false;
            isFlushPresent = true;;
        }
    }
}
