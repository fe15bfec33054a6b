/*
 * Generates and scores outcomes for a 3-reel, 3-row slot machine held in one shared instance.
 * getSpinOutcomeByHoldingReelAtIndex draws the visible 3x3 grid row by row from weighted element
 * draws. It can keep one reel from the previous spin. It stores each reel in finalOutcomeArray as
 * a 7-entry strip: three placeholders, the three visible rows and one trailing element. The nudge
 * method reads shifted windows of those strips, writes them back as the visible rows and
 * re-scores. payoutMultiplierForOutcomeArray scores a row-major grid against the configured
 * paylines, sets the win flags and free-spin count and rebuilds the animation lists. The caller
 * multiplies its result by betValue. Before any spin, callers must fill probabilityArray,
 * payoutArray, conditionalProbabilityArray, paylinesInfoMap, numberOfLinesSelected and betValue.
 */
package com.zenrarel.engine.utils;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class SpinResultOutcomesAndPayouts {

    /**
     * Seasonal element values, which index probabilityArray and payoutArray directly after the
     * shared CommonElement values 0–4. SpecialElement (8) pays only as a pair on a mixed line;
     * ExtraElement (9) adds nothing to any payout and only sets its flag on a payline-1 triple.
     */
    public enum SeasonalSlotsElement {
        NormalElement1(5),
        NormalElement2(6),
        NormalElement3(7),
        SpecialElement(8),
        ExtraElement(9);

        private final int value;
        private SeasonalSlotsElement(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Normal element values, laid out after the shared 0–4 like the seasonal set. Any mix of
     * GenericElement1–3 (7–9) pays, SpecialElement (10) pays for one or two on a line, and
     * ExtraElement (11) adds nothing and only sets its flag on a payline-1 triple.
     */
    public enum NormalSlotsElement{
        NormalElement1(5),
        NormalElement2(6),
        GenericElement1(7),
        GenericElement2(8),
        GenericElement3(9),
        SpecialElement(10),
        ExtraElement(11);

        private final int value;
        private NormalSlotsElement(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }


    /**
     * Values shared by both machine types; a triple of any of these counts only on payline 1,
     * where each sets its own flag.
     */
    public enum CommonElement {
        SuperJackpot(0),
        JackpotElement(1),
        Scatter(2),
        SuperSpinner(3),
        Minigame(4);

        private final int value;
        private CommonElement(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private int hack = 0;
    private static SpinResultOutcomesAndPayouts spinResultOutcomesAndPayouts = null;
    /**
     * Grid shape set in the constructor: 3 rows, 3 reels and 7 stored entries per reel strip.
     */
    private int numberOfRows, numberOfReels, numberOfReelElementsToBeShown;
    /**
     * Boxed; each payout computation unboxes it, so it must be set before a spin or a
     * NullPointerException follows.
     */
    public Long betValue;

    public long getTotalPayoutForCurrentSpin() {
        return totalPayoutForCurrentSpin;
    }

    public void setTotalPayoutForCurrentSpin(long totalPayoutForCurrentSpin) {
        this.totalPayoutForCurrentSpin = totalPayoutForCurrentSpin;
    }

    /**
     * Payout of the latest spin or nudge, the summed payline multipliers times betValue.
     */
    public long totalPayoutForCurrentSpin;
    /**
     * Payline definitions keyed "payline1", "payline2" and so on; each inner "elementIndices" list
     * holds one row number (1–3) per reel, turned into a grid index through reelElementOffsetMap.
     */
    public HashMap<String, HashMap<String, ArrayList<Integer>>> paylinesInfoMap;
	/**
	 * Per-element factor applied to the first element drawn in each row, changing how likely the
	 * rest of that row is to repeat it.
	 */
	public ArrayList<Float> conditionalProbabilityArray;
	public boolean minigameWonInCurrentSpin;
	public boolean scatterWonInCurrentSpin;
	/**
	 * Set from the scatter triple's payout value, which then adds nothing to the multiplier.
	 */
	public int numberOfFreeSpinsAwardedInCurrentSpin;
	public boolean superJackpotWonInCurrentSpin;
	public boolean jackpotWonInCurrentSpin;
	public boolean superSpinnerWonInCurrentSpin;
	public boolean extraElemntWonInCurrentSpin;
	public boolean christmasElementWonInCurrentSpin;
	public boolean isBigWin;
    public boolean isSeasonalSlotMachine;
	/**
	 * Maps a payline row number to that row's first index in the row-major 3x3 grid.
	 */
	private HashMap<Integer, Integer> reelElementOffsetMap;

    /**
     * Seven entries per reel, reel after reel, with reel r starting at r*7: entries 0–2 are
     * placeholders a nudge can bring into view, 3–5 the visible rows top to bottom, 6 a trailing
     * element.
     */
    private ArrayList<Integer> finalOutcomeArray = new ArrayList<Integer>();
	private ArrayList<Integer> mSpinOutcomeForFirstReelArrayList = new ArrayList<Integer>();
	private ArrayList<Integer> mSpinOutcomeForSecondReelArrayList = new ArrayList<Integer>();
	private ArrayList<Integer> mSpinOutcomeForThirdReelArrayList = new ArrayList<Integer>();

    /**
     * Draw weight per element value; its size also bounds the uniform draws for placeholders and
     * trailing elements.
     */
    public ArrayList<Integer> probabilityArray;
    /**
     * Multiplier per element value for a triple; indices 9, 11, 12 and 13 also pay the mixed-line
     * rules in payoutMultiplierForOutcomeArray.
     */
    public ArrayList<Integer> payoutArray;

    //animation implementation variables
    public int numberOfLinesSelected;
    /**
     * Payline numbers that won on the last scoring; the i-th entry matches the i-th list in
     * indicesArrayToBeAnimatedInEachPayline.
     */
    public ArrayList<Integer> paylinesToBeAnimated;
    /**
     * For each winning payline, the positions (0–2) along it to animate.
     */
    public ArrayList<ArrayList<Integer>> indicesArrayToBeAnimatedInEachPayline;

	/**
	 * Created on the first call; all callers share it, so the outcome fields reflect whichever
	 * spin ran last.
	 */
	public static SpinResultOutcomesAndPayouts getInstance() {
		if (spinResultOutcomesAndPayouts == null) {
			spinResultOutcomesAndPayouts = new SpinResultOutcomesAndPayouts();
		}
		return spinResultOutcomesAndPayouts;
	}

	/**
	 * Row 1 of the grid starts at 0, row 2 at 3 and row 3 at 6 in row-major order.
	 */
	private SpinResultOutcomesAndPayouts() {
        numberOfRows = numberOfReels = 3;
        numberOfReelElementsToBeShown = 7;

        reelElementOffsetMap = new HashMap<>();
        reelElementOffsetMap.put(1,0);
        reelElementOffsetMap.put(2,3);
        reelElementOffsetMap.put(3,6);
	}

	/**
	 * Scales one element's weight in place by its conditional factor and nudgeType, truncating to
	 * int, and returns the same list. Example: weight 10, factor 1.5, nudgeType 2 gives 30.
	 */
	private ArrayList<Integer> generateConditionalProbabilityForElement(
			int element, ArrayList<Integer> elementsProbabilityArray, int nudgeType) {
        elementsProbabilityArray.set(
                element,
                (int) (elementsProbabilityArray.get(element)
                        * conditionalProbabilityArray.get(element) * nudgeType));
		return elementsProbabilityArray;
	}

	/**
	 * Re-scores the current strips as if each reel were nudged: offset 0 keeps strip entries 3–5,
	 * 1 shows 2–4, 2 shows 1–3 and 3 shows the three placeholders. The new rows are written into
	 * the visible slots and the payout is recomputed.
	 */
	public void getSpinOutcomeByNudgingReelsWithReelsDisplacementArray(ArrayList<Integer> reelsDisplacementArray) { // reels displacement array may contain 1, 2 or 3 to show how much a reel is nudged.

        ArrayList<Integer> spinOutcomeArray = new ArrayList<>();
        ArrayList<Integer> tempReelArray;
        for(int index = 0; index < numberOfReels; index++) {
            int offset = reelsDisplacementArray.get(index);
            // Example for reel 1 with offset 2: 7*1 + (3 - 2) = 8, so strip entries 8–10 are
            // taken.
            int startIndexForSublist = (((numberOfReelElementsToBeShown) * index) + (numberOfRows - offset));
            tempReelArray = new ArrayList<>(finalOutcomeArray.subList(startIndexForSublist, startIndexForSublist + numberOfRows));
            // Collected reel by reel, and all reads finish before the writes below, so one reel's
            // new window cannot feed another's.
            spinOutcomeArray.addAll(tempReelArray);
        }

		// Works out to 3, the placeholder count and so the first visible slot of each strip.
		int placeHolderIndexStartInR = numberOfReelElementsToBeShown - numberOfRows - 1;
		int s = 0;
		ArrayList<Integer> payoutMultiplierArrayList = new ArrayList<>();

		for (int index = 0; index < numberOfRows; index++) {
			for (int index2 = 0; index2 < numberOfReels; index2++) {
				// Reads reel s at row index, turning the reel-major list into the row-major order
				// payoutMultiplierForOutcomeArray expects.
				payoutMultiplierArrayList.add(spinOutcomeArray.get(index + (s * numberOfRows)));
				// Removing and adding at one position replaces the visible slot without shifting
				// the rest of the strip.
				finalOutcomeArray.remove(s * (numberOfReelElementsToBeShown) + placeHolderIndexStartInR + index);
				finalOutcomeArray.add(s * (numberOfReelElementsToBeShown) + placeHolderIndexStartInR + index, spinOutcomeArray.get(index + (s * numberOfRows)));
				s++;
			}
			s = 0;
		}

        // Unboxes betValue; the long product keeps large bets from overflowing int.
        totalPayoutForCurrentSpin = payoutMultiplierForOutcomeArray(payoutMultiplierArrayList) * betValue;
	}

	/**
	 * Spins a new outcome, optionally keeping reel index from the previous strips, where -1 keeps
	 * none, and returns the live finalOutcomeArray that the next spin clears and refills. Holding
	 * needs a previous spin: with empty strips the held reel stays empty and reading its rows
	 * throws.
	 */
	public ArrayList<Integer> getSpinOutcomeByHoldingReelAtIndex(int index) {

        ArrayList<Integer> heldReelArray = null;

        if (index != -1) {
            heldReelArray = new ArrayList<>();

            // Start of the held reel's strip; it is copied before the strips are cleared below,
            // since the held reel is read from them.
            int temp = (index * (numberOfReelElementsToBeShown));

            if(finalOutcomeArray.size() > 0) {
                for (int i = temp; i < numberOfReelElementsToBeShown + temp; i++) {
                    heldReelArray.add(finalOutcomeArray.get(i));
                }
            }
        }

		finalOutcomeArray.clear();

		ArrayList<Integer> nonHeldSpinoutcomeArray = new ArrayList<>();
        ArrayList<Integer> elementsProbabilityArray = new ArrayList<>();
		// A working copy of the weights, so the boosts and zeroing below leave probabilityArray
		// unchanged.
		elementsProbabilityArray.addAll(probabilityArray);

		// Fills nonHeldSpinoutcomeArray row by row in row-major order, entry row*3 + reel.
		for (int reelElementNumber = 0; reelElementNumber < numberOfRows; reelElementNumber++) {
			int selectedRandomEloement;

			selectedRandomEloement = randomElementFromProbabilityArray(elementsProbabilityArray);

            // A repeat of an earlier element is only logged; it is still used.
            if(nonHeldSpinoutcomeArray.contains(selectedRandomEloement)){
                Log.d("TAG", "");
            }

			nonHeldSpinoutcomeArray.add(selectedRandomEloement);
			// Boosts the row's first element, doubled through nudgeType 2, so the other reels in
			// this row are likelier to match it.
			elementsProbabilityArray = generateConditionalProbabilityForElement(selectedRandomEloement, elementsProbabilityArray, 2);

			for (int i = 1; i < numberOfReels; i++) {
				nonHeldSpinoutcomeArray.add(randomElementFromProbabilityArray(elementsProbabilityArray));

			}

            // giving initial probability of zero to show that this element can not be selected further.
            for(int index1 = numberOfReels * reelElementNumber; index1 < (numberOfReels * (reelElementNumber+ 1)); index1++){
                // This also discards the boost above; once every weight is zero each further draw
                // returns 0.
                elementsProbabilityArray.set(nonHeldSpinoutcomeArray.get(index1), 0);
            }

		}

        // Builds each reel's strip: the held reel is copied whole, and each other reel gets fresh
        // placeholders, its three drawn rows and a trailing element.
        for (int reelIndex = 0; reelIndex < numberOfReels; reelIndex++) {

            if(reelIndex == index){
                // Insert Held Reel Code in case of holding a reel
                // Dont reset the reel just insert
                int placeHolderIndexStartInR = numberOfReelElementsToBeShown - numberOfRows - 1;
                // Replaces the held reel's column in the grid with its previous visible rows
                // (strip entries 3–5), so the payout counts what stays on screen.
                for (int reelElementNumber = 0; reelElementNumber < numberOfRows; reelElementNumber++) {
                    for(int index2 = 0; index2 < numberOfReels; index2++) {
                        if(index2 == index)
                            nonHeldSpinoutcomeArray.set(reelElementNumber * (numberOfRows) + index2, heldReelArray.get(placeHolderIndexStartInR + reelElementNumber));
                    }
                }

                finalOutcomeArray.addAll(heldReelArray);
                continue;
            }

            ArrayList<Integer> tempReelArray = new ArrayList<>();
            for (int reelElementNumber = 0; reelElementNumber < numberOfRows; reelElementNumber++) {
                // Column reelIndex of the row-major grid, top to bottom.
                tempReelArray.add(nonHeldSpinoutcomeArray.get(reelElementNumber * (numberOfReels) + reelIndex));
            }

            // Placeholders avoid this reel's visible elements, so one brought into view by a nudge
            // never repeats an element already in the column.
            ArrayList<Integer> placeHolderArray = getPlaceHolderArrayOtherThanElementsInArray(tempReelArray);

            finalOutcomeArray.addAll(placeHolderArray);

            finalOutcomeArray.addAll(tempReelArray);

            // Random trailing element not shown on the reel or in its placeholders
            Random random_method = new Random();

            // Drawn uniformly over all element values; the retry loop needs at least one value
            // outside this reel's rows and placeholders or it never ends.
            int selectedRandomEloement = random_method.nextInt(probabilityArray.size());

            while (tempReelArray.contains(selectedRandomEloement) || placeHolderArray.contains(selectedRandomEloement)){
                selectedRandomEloement = random_method.nextInt(probabilityArray.size());
            }

            finalOutcomeArray.add(selectedRandomEloement);
        }

        // Scored from the grid, including any held column, not from the strips.
        int totalPayout = payoutMultiplierForOutcomeArray(nonHeldSpinoutcomeArray);
        totalPayoutForCurrentSpin = (long)totalPayout * betValue;

		return finalOutcomeArray;
	}

    /**
     * Shifts reel reelIndex's visible slots 3–5 by offSet strip entries, writing slot i from slot
     * i - offSet; slots 0–2 and 6 are left alone and the payout is not recomputed. Example offSet
     * 1: slots 5, 4, 3 take the old 4, 3, 2. Going from slot 5 downward reads each source before
     * it is overwritten; offSet must stay within 1–3 to read only this reel's strip.
     */
    void reelAtIndexDisplacedByNumberOfReelElements(int reelIndex, int offSet) {
        if(offSet <= 0){
            return;
        }

        Integer temp;

        // The start value works out to 5, the last visible slot.
        for (int i = numberOfRows + ((numberOfReelElementsToBeShown - 2) -numberOfRows); i >= numberOfRows; i--) {
            int index = (i) + (reelIndex*numberOfReelElementsToBeShown);
            temp = finalOutcomeArray.get(index - offSet);
            finalOutcomeArray.set(index , temp);
        }

    }

    /**
     * Picks 3 distinct values uniformly over all element values, none of them in elementsArray;
     * probabilityArray must hold at least 3 values beyond those or the retry loop never ends.
     */
    ArrayList<Integer> getPlaceHolderArrayOtherThanElementsInArray(ArrayList<Integer> elementsArray) {
        int selectedRandomEloement;
        ArrayList<Integer> placeHolderArray = new ArrayList<>();
        int numberOfElementsInPlaceHolderArray = (numberOfReelElementsToBeShown) - numberOfRows - 1;

        for (int i = 0; i < numberOfElementsInPlaceHolderArray; i++) {
            Random random_method = new Random();
            selectedRandomEloement = random_method.nextInt(probabilityArray.size());
            while (elementsArray.contains(selectedRandomEloement) || placeHolderArray.contains(selectedRandomEloement)){
                selectedRandomEloement = random_method.nextInt(probabilityArray.size());
            }
            placeHolderArray.add(selectedRandomEloement);
        }
        return placeHolderArray;
    }

	/**
	 * Draws weighted elements until one equals either given value, returning the third argument at
	 * once if it already does. At least one of the two must be drawable: a nonzero weight, or
	 * value 0 when all weights are zero, or the loop never ends.
	 */
	int checkingCommonElement(int commonElement, int commonElement2, int checkingCommonElement, ArrayList<Integer> elementsProbabilityArray) {
		while (!(checkingCommonElement == commonElement || checkingCommonElement == commonElement2)) {
			checkingCommonElement = randomElementFromProbabilityArray(elementsProbabilityArray);
		}
		return checkingCommonElement;
	}

	/**
	 * Scores a row-major 3x3 grid on paylines 1 to numberOfLinesSelected and returns the summed
	 * multiplier. It first resets six win flags and the free-spin count, then sets them from
	 * payline-1 triples, and replaces both animation lists.
	 */
	int payoutMultiplierForOutcomeArray(ArrayList<Integer> spinOutcomeArray) {
        superJackpotWonInCurrentSpin = false;
        scatterWonInCurrentSpin = false;
        minigameWonInCurrentSpin = false;
        superSpinnerWonInCurrentSpin = false;
        jackpotWonInCurrentSpin = false;
        extraElemntWonInCurrentSpin = false;
		numberOfFreeSpinsAwardedInCurrentSpin = 0;
        int tempPayoutMultiplier;
        ArrayList<Integer> elementsInReelsArrayList;
        // Starts with every selected payline; losing lines are removed below.
        ArrayList<Integer> tempPaylinesToAnimate = new ArrayList<Integer>();
        ArrayList<ArrayList<Integer>> tempIndicesArrayToBeAnimatedInEachPayline = new ArrayList<ArrayList<Integer>>();

        for(int index = 1; index <= numberOfLinesSelected; index++){
            tempPaylinesToAnimate.add(index);
        }

        int totalPayoutMultiplier = 0;
        for (int payLine = 1; payLine <= numberOfLinesSelected; payLine++) {
            tempPayoutMultiplier = 0;
            // Positions 0–2 along the line, cut down to the paying positions or emptied on a loss.
            ArrayList<Integer> tempListForAnimation = new ArrayList<>();
            ArrayList<Integer> indexListForPayline = paylinesInfoMap.get("payline" + payLine).get("elementIndices");
            elementsInReelsArrayList = new ArrayList<>();

            for(int index = 0; index < numberOfRows; index++){
                tempListForAnimation.add(index);
            }

            for(int reelNumber = 1; reelNumber <= indexListForPayline.size(); reelNumber++) {
				// Example: elementIndices [1, 2, 3] reads grid entries 0, 4, 8, the diagonal, and
				// [2, 2, 2] reads 3, 4, 5.
				int index = indexListForPayline.get(reelNumber - 1);
                // row offset of the payline element plus the reel position
                elementsInReelsArrayList.add(spinOutcomeArray.get(reelElementOffsetMap.get(index) + (reelNumber - 1)));
            }
            // Only the first three entries are compared, so each payline must list at least three
            // rows.
            int element1 = elementsInReelsArrayList.get(0);
            int element2 = elementsInReelsArrayList.get(1);
            int element3 = elementsInReelsArrayList.get(2);

            if (element1 == element2 && element1 == element3) {
                // A triple of any element pays on payline 1; on other lines a triple of common
                // elements 0–4 pays nothing.
                if(payLine == 1) {
                    tempPayoutMultiplier += SpinResultOutcomesAndPayouts.this.payoutArray.get(element1);

                    if (element1 == CommonElement.SuperJackpot.getValue()) {
                        superJackpotWonInCurrentSpin = true;
                    }

                    if(element1 == CommonElement.JackpotElement.getValue()){
                        jackpotWonInCurrentSpin = true;
                    } else if (element1 == CommonElement.Scatter.getValue()) {
                        scatterWonInCurrentSpin = true;
                        // Scatter's payout value becomes the free-spin count and adds nothing to
                        // the multiplier.
                        numberOfFreeSpinsAwardedInCurrentSpin = tempPayoutMultiplier;
                        tempPayoutMultiplier = 0;
                    } else if(element1 == CommonElement.SuperSpinner.getValue()) {
                        superSpinnerWonInCurrentSpin = true;
                    } else if(element1 == CommonElement.Minigame.getValue()) {
                        minigameWonInCurrentSpin = true;
                    } else if(isSeasonalSlotMachine) {
                        if (element1 == SeasonalSlotsElement.ExtraElement.getValue()) {
                            extraElemntWonInCurrentSpin = true;
                            tempPayoutMultiplier = 0;
                        }
                    } else if(element1 == NormalSlotsElement.ExtraElement.getValue()){
                        extraElemntWonInCurrentSpin = true;
                        tempPayoutMultiplier = 0;
                    }

                } else if(element1 == CommonElement.SuperJackpot.getValue() || element1 == CommonElement.JackpotElement.getValue() ||
                        (element1 == CommonElement.Scatter.getValue()) || (element1 ==CommonElement.SuperSpinner.getValue()) || (element1 == CommonElement.Minigame.getValue())) {
                    tempPayoutMultiplier = 0;
                    // new Integer makes remove match by value; remove(int) would drop the entry at
                    // that position instead.
                    tempPaylinesToAnimate.remove(new Integer(payLine));
                    tempListForAnimation.clear();
                } else {
                    if(isSeasonalSlotMachine) {
                        if (element1 == SeasonalSlotsElement.ExtraElement.getValue()) {
                            tempPaylinesToAnimate.remove(new Integer(payLine));
                            tempListForAnimation.clear();
                            // Skips the total and the animation list; the multiplier is still 0 at
                            // this point.
                            continue;
                        }
                    } else if(element1 == NormalSlotsElement.ExtraElement.getValue()){
                        tempPaylinesToAnimate.remove(new Integer(payLine));
                        tempListForAnimation.clear();
                        continue;
                    }
                    tempPayoutMultiplier += SpinResultOutcomesAndPayouts.this.payoutArray.get(element1);
                }
			} else { // The three elements on the payline are not all equal.

                if(isSeasonalSlotMachine){
                    // At most two specials are possible here, since three would have been a
                    // triple.
                    int numberOfSpecialElements = 0;
                    for(int elementCount = 0; elementCount < elementsInReelsArrayList.size(); elementCount++){
                        int thisElement = elementsInReelsArrayList.get(elementCount);
                        if(thisElement == SeasonalSlotsElement.SpecialElement.getValue())
                            numberOfSpecialElements++;
                        else{
                            // Non-special positions are dropped from the animation list by value.
                            tempListForAnimation.remove(new Integer(elementCount));
                        }
                    }

                    // Exactly two specials pay payoutArray[9], the slot of the seasonal
                    // ExtraElement; one special pays nothing.
                    if (numberOfSpecialElements == 2)
                        tempPayoutMultiplier = SpinResultOutcomesAndPayouts.this.payoutArray.get(9);
                    else {
                        tempListForAnimation.clear();
                        tempPaylinesToAnimate.remove(new Integer(payLine));
                        tempPayoutMultiplier = 0;
                    }
                }
                else if (!isSeasonalSlotMachine) {

                    // Check the case of all three elements being generic ones.
					boolean isFirstElementCommon = elementsInReelsArrayList.get(0) == NormalSlotsElement.GenericElement1.getValue()
							|| elementsInReelsArrayList.get(0) == NormalSlotsElement.GenericElement2
							.getValue()
							|| elementsInReelsArrayList.get(0) == NormalSlotsElement.GenericElement3
							.getValue();
					boolean isSecondElementCommon = elementsInReelsArrayList.get(1) == NormalSlotsElement.GenericElement1.getValue()
							|| elementsInReelsArrayList.get(1) == NormalSlotsElement.GenericElement2
									.getValue()
							|| elementsInReelsArrayList.get(1) == NormalSlotsElement.GenericElement3
									.getValue();
					boolean isThirdElementCommon = elementsInReelsArrayList.get(2) == NormalSlotsElement.GenericElement1.getValue()
							|| elementsInReelsArrayList.get(2) == NormalSlotsElement.GenericElement2
									.getValue()
							|| elementsInReelsArrayList.get(2) == NormalSlotsElement.GenericElement3
									.getValue();
					// A mix of generic elements 7–9 pays payoutArray[11] and animates all three
					// positions.
					if (isFirstElementCommon && isSecondElementCommon && isThirdElementCommon) {
						tempPayoutMultiplier = SpinResultOutcomesAndPayouts.this.payoutArray.get(11);
					} else {
                        int numberOfSpecialElements = 0;
                        for(int elementCount = 0; elementCount < elementsInReelsArrayList.size(); elementCount++){
                            int thisElement = elementsInReelsArrayList.get(elementCount);
                            if(thisElement == NormalSlotsElement.SpecialElement.getValue())
                                numberOfSpecialElements++;
                            else{
                                tempListForAnimation.remove(new Integer(elementCount));
                            }
                        }

                        if (numberOfSpecialElements > 0) {
                            // Two specials pay payoutArray[12], one pays payoutArray[13].
                            int winPayoutMultiplier = numberOfSpecialElements == 2 ? 12 : 13;
                            tempPayoutMultiplier = SpinResultOutcomesAndPayouts.this.payoutArray.get(winPayoutMultiplier);
                        } else {
                            tempPayoutMultiplier = 0;
                            tempListForAnimation.clear();
                            tempPaylinesToAnimate.remove(new Integer(payLine));
                        }
					}
                }
            }

            // Only kept paylines add a list, and each kept one has a nonempty list, so this list
            // stays aligned with tempPaylinesToAnimate.
            if(tempListForAnimation.size() > 0) {
                tempIndicesArrayToBeAnimatedInEachPayline.add(tempListForAnimation);
            }

			totalPayoutMultiplier += tempPayoutMultiplier;
		}

        // Both lists are replaced, not cleared, so a reference taken before this call keeps the
        // earlier values.
        paylinesToBeAnimated = null;
        paylinesToBeAnimated = tempPaylinesToAnimate;

        indicesArrayToBeAnimatedInEachPayline = null;
        indicesArrayToBeAnimatedInEachPayline = tempIndicesArrayToBeAnimatedInEachPayline;

		return totalPayoutMultiplier;
	}

	/**
	 * Weighted draw: picks r in 1..total and returns the first index whose running sum reaches r.
	 * Example weights [2, 0, 3]: r of 1–2 gives 0 and r of 3–5 gives 2. Zero-weight indices are
	 * never returned unless all weights are zero or the list is empty, when 0 is returned.
	 */
	int randomElementFromProbabilityArray(ArrayList<Integer> probabilityArray) {

        int totalProbability = 0;
        for(int individualProbability : probabilityArray){
            totalProbability += individualProbability;
        }

        int chosenElement = 0;

        if(totalProbability != 0)
            chosenElement = (new Random().nextInt(totalProbability)) + 1;

		int probabilityArraySize = probabilityArray.size();
		int sum = 0;
		for (int index = 0; index < probabilityArraySize; index++) {
			sum += probabilityArray.get(index);
			if (chosenElement <= sum) {
                return index;
			}
		}

		return 0;
	}

	public ArrayList<Integer> getmSpinOutcomeForFirstReelArrayList() {
		return mSpinOutcomeForFirstReelArrayList;
	}

	public ArrayList<Integer> getmSpinOutcomeForSecondReelArrayList() {
		return mSpinOutcomeForSecondReelArrayList;
	}

	public ArrayList<Integer> getmSpinOutcomeForThirdReelArrayList() {
		return mSpinOutcomeForThirdReelArrayList;
	}

	public boolean isMinigameWonInCurrentSpin() {
		return minigameWonInCurrentSpin;
	}
	public void setMinigameWonInCurrentSpin(boolean minigameWonInCurrentSpin) {
		this.minigameWonInCurrentSpin = minigameWonInCurrentSpin;
	}
	public boolean isScatterWonInCurrentSpin() {
		return scatterWonInCurrentSpin;
	}
	public void setScatterWonInCurrentSpin(boolean scatterWonInCurrentSpin) {
		this.scatterWonInCurrentSpin = scatterWonInCurrentSpin;
	}
	public int getNumberOfFreeSpinsAwardedInCurrentSpin() {
		return numberOfFreeSpinsAwardedInCurrentSpin;
	}
	public void setNumberOfFreeSpinsAwardedInCurrentSpin(
			int numberOfFreeSpinsAwardedInCurrentSpin) {
		this.numberOfFreeSpinsAwardedInCurrentSpin = numberOfFreeSpinsAwardedInCurrentSpin;
	}
	public boolean isSuperJackpotWonInCurrentSpin() {
		return superJackpotWonInCurrentSpin;
	}
	public void setSuperJackpotWonInCurrentSpin(boolean superJackpotWonInCurrentSpin) {
		this.superJackpotWonInCurrentSpin = superJackpotWonInCurrentSpin;
	}

	public boolean isJackpotWonInCurrentSpin() {
        return jackpotWonInCurrentSpin;
    }

    public void setJackpotWonInCurrentSpin(boolean jackpotWonInCurrentSpin) {
        this.jackpotWonInCurrentSpin = jackpotWonInCurrentSpin;
    }

	public boolean isSuperSpinnerWonInCurrentSpin() {
		return superSpinnerWonInCurrentSpin;
	}

	public void setSuperSpinnerWonInCurrentSpin(boolean superSpinnerWonInCurrentSpin) {
		this.superSpinnerWonInCurrentSpin = superSpinnerWonInCurrentSpin;
	}

    public boolean isExtraElemntWonInCurrentSpin() {
        return extraElemntWonInCurrentSpin;
    }

    public void setExtraElemntWonInCurrentSpin(boolean extraElemntWonInCurrentSpin) {
        this.extraElemntWonInCurrentSpin = extraElemntWonInCurrentSpin;
    }

	public boolean isChristmasElementWonInCurrentSpin() {
		return christmasElementWonInCurrentSpin;
	}

	public void setChristmasElementWonInCurrentSpin(boolean christmasElementWonInCurrentSpin) {
		this.christmasElementWonInCurrentSpin = christmasElementWonInCurrentSpin;
	}

    /**
     * Unboxing throws NullPointerException if betValue was never set.
     */
    public long getBetValue() {
        return betValue;
    }

    /**
     * Later spins and nudges modify this list in place, so it must support clear, addAll and
     * insertion at an index.
     */
    public void setFinalOutcomeArray(ArrayList<Integer> finalOutcomeArray) {
        this.finalOutcomeArray = finalOutcomeArray;
    }

    /**
     * Returns the live list, not a copy.
     */
    public ArrayList<Integer> getFinalOutcomeArray() {
        return finalOutcomeArray;
    }
}
