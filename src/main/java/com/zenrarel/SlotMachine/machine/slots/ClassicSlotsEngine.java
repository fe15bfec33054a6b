package com.zenrarel.SlotMachine.machine.slots;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

/**
 * This class is singleton and is used to maintain basic constants and to generate spin outcomes for all classic slots that might be
 * available to the user
 */
public class ClassicSlotsEngine {

    /**
     * Shared instance of this class
     */
    private static ClassicSlotsEngine sInstance = new ClassicSlotsEngine();
    private ArrayList<Integer> finalOutcomeArray;
    /**
     * Map from a row number (starting at 1) to the offset of that row in the visible outcome array
     */
    private HashMap<Integer, Integer> reelElementOffsetMap;
    /**
     * Array of top level integers where each integer holds the number of possible spin outcomes for that element
     */
    public ArrayList<Integer> probabilityArray;
    /**
     * Array where each value is a conditional probability amplifier for that element.
     */
    public ArrayList<Float> conditionalProbabilityArray;
    /**
     * Array of top level integers where each integer holds the payout multiplier to be used for that element incase const 3 elements of a winning line carry the same integer value
     */
    public ArrayList<Integer> payoutArray;
    public HashMap<String, HashMap<String, ArrayList<Integer>>> paylinesInfoMap;
    public boolean isSeasonalSlotMachine;
    /**
     * Array of top level integers where each integer represents the payline on which the game will be played. Note that minimum is 1
     */
    public ArrayList<Integer> paylinesToBeAnimated;
    /**
     * Array of arrays where each array in the array represents the indices to animate for that payline index
     */
    public ArrayList<ArrayList<Integer>> indicesArrayToBeAnimatedInEachPayline;
    public int numberOfLinesSelected;//Number of paylines that are evaluated for each spin
    public Long betValue;
    /**
     * Holds the total payout for an individual spin
     */
    public long totalPayoutForCurrentSpin;
    private int hack = 0;
    /**
     * Number of rows in the spin outcome array
     */
    private int numberOfRows;
    /**
     * Number of reels in the spin outcome array
     */
    private int numberOfReels;
    /**
     * Number of elements that are to be shown on the view of the slots widget i.e. row*reel is for the slots widget holding a 3x3 slot machine. But the numberOfReelElementsToBeShown shows the number of elements in finalOutcomeArray that present in reality on the reel.  Note that this represents each reel
     */
    private int numberOfReelElementsToBeShown;
    public boolean scatterWonInCurrentSpin;
    public boolean superJackpotWonInCurrentSpin;
    public int numberOfFreeSpinsAwardedInCurrentSpin;
    public boolean superSpinnerWonInCurrentSpin;
    public boolean isBigWin;
    public boolean christmasElementWonInCurrentSpin;
    public boolean jackpotWonInCurrentSpin;
    public boolean extraElemntWonInCurrentSpin;
    public boolean minigameWonInCurrentSpin;

    /**
     * Default constructor used for singleton
     */
    protected ClassicSlotsEngine() {

        finalOutcomeArray = new ArrayList<Integer>();
        //Remember, always change the below mentioned values in line with the current assets
        numberOfRows = 3;
        numberOfReels = 3;
        numberOfReelElementsToBeShown = 7;  //Number of elements to populate each reel
        reelElementOffsetMap = new HashMap<Integer, Integer>();
        reelElementOffsetMap.put(1, 0);
        reelElementOffsetMap.put(2, 3);
        reelElementOffsetMap.put(3, 6);
    }

    private ArrayList<Integer> generateConditionalProbabilityForElement(int element, ArrayList<Integer> probabilityArray, int stretchFactor) {
        probabilityArray.set(element, (int) (probabilityArray.get(element) * conditionalProbabilityArray.get(element) * stretchFactor));
        return probabilityArray;
    }

    /**
     * This method generates the next outcome but only allows the slot reel to nudge/continue spinning
     *
     * @param reelsDisplacementArray Array of integers where each integer represents the number of elements that can be moved by a reel
     */
    public void getSpinOutcomeByNudgingReelsWithReelsDisplacementArray(ArrayList<Integer> reelsDisplacementArray) {
        ArrayList<Integer> currentVisibleElementsArray = new ArrayList<Integer>();
        for (int reel = 0; reel < numberOfReels; ++reel) {
            // Each reel owns numberOfReelElementsToBeShown (7) slots; the visible window starts at
            // 3 minus the reel's displacement, so a displacement of 0 reads slots 3..5 and a
            // displacement of 3 reads 0..2. Displacement must stay within 0..3 or the subList runs
            // outside this reel.
            int offset = reel * numberOfReelElementsToBeShown + (3 - reelsDisplacementArray.get(reel));//Get the offset for that reel plus the offset that is being chosen from the displacement array
            currentVisibleElementsArray.addAll(new ArrayList<Integer>(finalOutcomeArray.subList(offset, offset + numberOfRows)));
        }
        //Get the offset from the end
        int offsetFromEnd = numberOfReelElementsToBeShown - numberOfRows - 1;
        ArrayList<Integer> symbols = new ArrayList<Integer>();
        // Visible elements are gathered reel by reel but symbols is built row by row, the same
        // row-major layout payoutMultiplierForOutcomeArray expects.
        for (int row = 0; row < numberOfRows; ++row) {
            for (int reel = 0; reel < numberOfReels; ++reel) {
                int currentVisibleElementInThisReelAtThisRow = currentVisibleElementsArray.get(reel * numberOfRows + row);
                symbols.add(currentVisibleElementInThisReelAtThisRow);
                int indexOfElementToRemove = reel * numberOfReelElementsToBeShown + offsetFromEnd + row;
                // Remove then add at one index keeps the list size fixed; a stray add would shift
                // every later reel's offsets.
                finalOutcomeArray.remove(indexOfElementToRemove);
                finalOutcomeArray.add(indexOfElementToRemove, currentVisibleElementsArray.get(reel * numberOfRows + row));

            }
        }

        // Payout is a multiplier sum times the bet; betValue must be set beforehand or unboxing it
        // throws.
        totalPayoutForCurrentSpin = payoutMultiplierForOutcomeArray(symbols) * betValue;
    }

    /**
     * This method generates the next outcome but where only the reel with reelNumberToBeHeld index is held in place (i.e. non spinning)
     *
     * @param reelNumberToBeHeld index of the reel to hold, or -1 to spin all reels
     * @return the elements of all reels, reel after reel
     */
    public ArrayList<Integer> getSpinOutcomeByHoldingReelAtIndex(int reelNumberToBeHeld) {
        ArrayList<Integer> heldElementsInThisReel = null;
        if (reelNumberToBeHeld != -1) {
            heldElementsInThisReel = new ArrayList<Integer>();
            // On the first spin finalOutcomeArray is empty, so a held reel gets an empty list; the
            // later get(offsetFromEnd + elementIndex) on it would then throw.
            if (finalOutcomeArray.size() > 0) {
                int offset = reelNumberToBeHeld * numberOfReelElementsToBeShown;
                for (int i = offset; i < offset + numberOfReelElementsToBeShown; ++i) {
                    heldElementsInThisReel.add(finalOutcomeArray.get(i));
                }
            }
        }

        // The old outcome must be read for the held reel before this clear.
        finalOutcomeArray.clear();
        ArrayList<Integer> mainVisibleOutcomeArray = new ArrayList<Integer>();
        ArrayList<Integer> currentProbabilityArrayToWorkWith = new ArrayList<Integer>();
        // Work on a copy so zeroing and amplifying weights never change the configured
        // probabilityArray.
        currentProbabilityArrayToWorkWith.addAll(probabilityArray);
        //corresponding to each row
        for (int row = 0; row < numberOfRows; ++row) {
            int firstElementOfThisRow = randomElementFromProbabilityArray(currentProbabilityArrayToWorkWith);
            if (mainVisibleOutcomeArray.contains(firstElementOfThisRow)) {
                Log.d("TAG", "");
            }
            mainVisibleOutcomeArray.add(firstElementOfThisRow);
            // After the first element of a row is drawn, its weight is scaled by its conditional
            // amplifier times 2, making the other reels in the row likelier to match it. Example:
            // weight 10, amplifier 1.5 gives 30. The int cast truncates.
            currentProbabilityArrayToWorkWith = generateConditionalProbabilityForElement(firstElementOfThisRow, currentProbabilityArrayToWorkWith, 2);
            for (int reel = 1; reel < numberOfReels; ++reel) {
                mainVisibleOutcomeArray.add(randomElementFromProbabilityArray(currentProbabilityArrayToWorkWith));
            }
            // Zeroing every element used in this row keeps later rows from drawing them, so no
            // element repeats across rows; this needs at least as many elements with nonzero
            // weight as there are visible cells or later draws fall back to element 0.
            for (int iterator = row * numberOfReels; iterator < (row + 1) * numberOfReels; ++iterator) {
                currentProbabilityArrayToWorkWith.set(mainVisibleOutcomeArray.get(iterator), 0);
            }
        }

        // Each unheld reel is laid out as 3 placeholders, the 3 visible rows, then 1 extra
        // element, all distinct within that reel: 3 + 3 + 1 = 7 slots.
        for (int reelIndex = 0; reelIndex < numberOfReels; ++reelIndex) {
            if (reelIndex != reelNumberToBeHeld) {
                ArrayList<Integer> elementsInThisReel = new ArrayList<Integer>();
                for (int elementIndex = 0; elementIndex < numberOfRows; ++elementIndex) {
                    elementsInThisReel.add(mainVisibleOutcomeArray.get(elementIndex * numberOfReels + reelIndex));
                }
                ArrayList<Integer> placeHolderArray = getPlaceHolderArrayOtherThanElementsInArray(elementsInThisReel);
                finalOutcomeArray.addAll(placeHolderArray);
                finalOutcomeArray.addAll(elementsInThisReel);
                Random ran = null;
                ran = new Random();
                int randomNumber = ran.nextInt(probabilityArray.size());
                //Ensure that this is different
                while (elementsInThisReel.contains(randomNumber) || placeHolderArray.contains(randomNumber)) {
                    randomNumber = ran.nextInt(probabilityArray.size());
                }
                finalOutcomeArray.add(randomNumber);
            } else {
                // Held reel keeps its previous 7 slots; its visible rows sit at slots 3..5 and are
                // copied into the outcome used for payout.
                int offsetFromEnd = numberOfReelElementsToBeShown - numberOfRows - 1;
                for (int elementIndex = 0; elementIndex < numberOfRows; ++elementIndex) {
                    for (int innerReelIndex = 0; innerReelIndex < numberOfReels; ++innerReelIndex) {
                        if (innerReelIndex == reelNumberToBeHeld) {
                            // The index uses numberOfRows where numberOfReels is used above; the
                            // two match only because both are 3.
                            mainVisibleOutcomeArray.set(elementIndex * numberOfRows + innerReelIndex, heldElementsInThisReel.get(offsetFromEnd + elementIndex));
                        }

                    }
                }
                finalOutcomeArray.addAll(heldElementsInThisReel);
            }


        }
        // The payout is computed on mainVisibleOutcomeArray (row-major), while the returned list
        // is reel-major with hidden slots.
        totalPayoutForCurrentSpin = payoutMultiplierForOutcomeArray(mainVisibleOutcomeArray) * betValue;
        return finalOutcomeArray;
    }

    void reelAtIndexDisplacedByNumberOfReelElements(int reel, int reelsDisplacementArray) {
        if (reelsDisplacementArray > 0) {
            // Slot 5 down to numberOfRows (3): shifts the visible slots of this reel by the
            // displacement, starting from the bottom so no source slot is overwritten before it is
            // read.
            for (int index = 5; index >= numberOfRows; --index) {
                finalOutcomeArray.set(reel * numberOfReelElementsToBeShown + index, finalOutcomeArray.get(reel * numberOfReelElementsToBeShown + index - reelsDisplacementArray));
            }
        }
    }

    /**
     * Returns numberOfReelElementsToBeShown - numberOfRows - 1 (3) elements, all distinct from
     * each other and from the given elements.
     */
    ArrayList<Integer> getPlaceHolderArrayOtherThanElementsInArray(ArrayList<Integer> elementsInTheArrayItShouldntBeIn) {
        ArrayList<Integer> placeHolderArray = new ArrayList<Integer>();
        Random ran = null;
        int numberOfPlaceHolderElementsRequired = numberOfReelElementsToBeShown - numberOfRows - 1;
        int randomNumber;
        for (int index = 0; index < numberOfPlaceHolderElementsRequired; ++index) {
            ran = new Random();
            randomNumber = ran.nextInt(probabilityArray.size());

            // Retries until unique; needs enough distinct elements or it never ends.
            while (elementsInTheArrayItShouldntBeIn.contains(randomNumber) || placeHolderArray.contains(randomNumber)) {
                randomNumber = ran.nextInt(probabilityArray.size());
            }
            placeHolderArray.add(randomNumber);
        }
        return placeHolderArray;
    }

    int checkingCommonElement(int numberOne, int numberTwo, int common, ArrayList<Integer> checkingProbabilityArray) {
        // Keeps redrawing while neither number equals common; returns a value equal to at least
        // one of them, and loops forever if neither can be drawn.
        while (numberOne != common && numberTwo != common) {
            common = randomElementFromProbabilityArray(checkingProbabilityArray);
        }
        return common;
    }

    /**
     * This method determines the winning paylines (minimum is 1 and not 0) and the indices to animate in each,
     * and returns the total payout multiplier for the outcome.
     *
     * @param mainVisibleOutcomeArray The array of integers that is provided as possible outcome for current spin
     */
    int payoutMultiplierForOutcomeArray(ArrayList<Integer> mainVisibleOutcomeArray) {
        superJackpotWonInCurrentSpin = false;
        scatterWonInCurrentSpin = false;
        minigameWonInCurrentSpin = false;
        superSpinnerWonInCurrentSpin = false;
        jackpotWonInCurrentSpin = false;
        extraElemntWonInCurrentSpin = false;
        numberOfFreeSpinsAwardedInCurrentSpin = 0;
        ArrayList<Integer> paylinesWinnnersArray = new ArrayList<Integer>();
        //Below is initialy set to all paylines, and then payline indices are removed selectively
        for (int index = 1; index <= numberOfLinesSelected; ++index) {
            paylinesWinnnersArray.add(index);
        }

        ArrayList<ArrayList<Integer>> indicesToAnimateArray = new ArrayList<ArrayList<Integer>>();
        int payoutArrayValue = 0, totalMultiplierSum = 0;
        ArrayList<Integer> symbolsAtEachReelInPayline, indicesToAnimateForPayline;
        for (int paylineIndex = 1; paylineIndex <= numberOfLinesSelected; ++paylineIndex) {
            //Get the element indices of each payline
            ArrayList<Integer> payline = paylinesInfoMap.get("payline" + paylineIndex).get("elementIndices");
            symbolsAtEachReelInPayline = new ArrayList<Integer>();//One symbol per reel

            indicesToAnimateForPayline = new ArrayList<Integer>();
            for (int animateIndex = 0; animateIndex < numberOfRows; ++animateIndex) {
                indicesToAnimateForPayline.add(animateIndex);
            }
            for (int i = 0; i < payline.size(); ++i) {
                int alpha = payline.get(i);
                // Each entry is a row number 1..3 turned into the row's offset (0, 3, 6) plus the
                // reel index. Example: row 2 on reel 1 gives index 4.
                int relevantIndex = reelElementOffsetMap.get(alpha) + i;
                symbolsAtEachReelInPayline.add(mainVisibleOutcomeArray.get(relevantIndex));
            }

            // Only the first three reels are compared, so paylines must list at least three
            // entries.
            int elementAType = symbolsAtEachReelInPayline.get(0), elementBType = symbolsAtEachReelInPayline.get(1), elementCType = symbolsAtEachReelInPayline.get(2);
            if (elementAType == elementBType && elementAType == elementCType) {
                //0,1,2,3,4 are special elements
                if (paylineIndex == 1) {
                    // The payout for three of a kind on payline 1 is read from payoutArray at the
                    // element's own value, so payoutArray needs an entry for every element value.
                    payoutArrayValue = payoutArray.get(elementAType);
                    if (elementAType == CommonElement.SuperJackpot.getValue()) {
                        superJackpotWonInCurrentSpin = true;
                    }
                    if (elementAType == CommonElement.JackpotElement.getValue()) {
                        jackpotWonInCurrentSpin = true;
                    }
                    else if (elementAType == CommonElement.Scatter.getValue()) {
                        scatterWonInCurrentSpin = true;
                        // For a scatter the payout entry counts free spins rather than a
                        // multiplier, so it is moved out and the multiplier zeroed.
                        numberOfFreeSpinsAwardedInCurrentSpin = payoutArrayValue;
                        payoutArrayValue = 0;
                    }
                    else if (elementAType == CommonElement.SuperSpinner.getValue()) {
                        superSpinnerWonInCurrentSpin = true;
                    }
                    else if (elementAType == CommonElement.Minigame.getValue()) {
                        minigameWonInCurrentSpin = true;
                    }
                    else if (isSeasonalSlotMachine) {
                        if (elementAType == SeasonalSlotsElement.ExtraElement.getValue()) {
                            payoutArrayValue = 0;
                            extraElemntWonInCurrentSpin = true;

                        }

                    }
                    else {
                        if (elementAType == NormalSlotsElement.ExtraElement.getValue()) {
                            payoutArrayValue = 0;
                            extraElemntWonInCurrentSpin = true;

                        }
                    }
                }
                //Special elements only count on the 1st payline
                else if ((elementAType == CommonElement.SuperJackpot.getValue()) || (elementAType == CommonElement.JackpotElement.getValue()) || (elementAType == CommonElement.Scatter.getValue()) || (elementAType == CommonElement.SuperSpinner.getValue()) || (elementAType == CommonElement.Minigame.getValue())) {
                    paylinesWinnnersArray.remove(new Integer(paylineIndex));
                    indicesToAnimateForPayline.clear();
                    payoutArrayValue = 0;
                }
                else if (isSeasonalSlotMachine) {
                    if (elementAType == SeasonalSlotsElement.ExtraElement.getValue()) {
                        //The extra element only counts on the 1st payline
                        paylinesWinnnersArray.remove(new Integer(paylineIndex));
                        indicesToAnimateForPayline.clear();
                        payoutArrayValue = 0;
                    }
                    else {
                        payoutArrayValue = payoutArray.get(elementAType);
                    }
                }
                else {
                    if (elementAType == NormalSlotsElement.ExtraElement.getValue()) {
                        //The extra element only counts on the 1st payline
                        paylinesWinnnersArray.remove(new Integer(paylineIndex));
                        indicesToAnimateForPayline.clear();
                        payoutArrayValue = 0;
                    }
                    else {
                        payoutArrayValue = payoutArray.get(elementAType);
                    }
                }
            }
            else {
                if (isSeasonalSlotMachine) {
                    int specialElementCounter = 0;
                    for (int index = 0; index < symbolsAtEachReelInPayline.size(); ++index) {
                        int elementAtThisIndex = symbolsAtEachReelInPayline.get(index);
                        // Seasonal: a non-matching line pays only with exactly two special
                        // elements, using payoutArray index 9; only those positions stay animated.
                        boolean isThisElementOfSpecialType = (elementAtThisIndex == SeasonalSlotsElement.SpecialElement.getValue());
                        if (isThisElementOfSpecialType) {
                            ++specialElementCounter;
                        }
				        else {
				            indicesToAnimateForPayline.remove(new Integer(index));
				        }
                    }
                    if (specialElementCounter == 2) {
                        payoutArrayValue = payoutArray.get(9);
                    }
                    else {
                        indicesToAnimateForPayline.clear();
                        paylinesWinnnersArray.remove(new Integer(paylineIndex));
                        payoutArrayValue = 0;
                    }
                }

                else if (!isSeasonalSlotMachine) {
                    int genericElementCounter = 0;
                    for (int index = 0; index < symbolsAtEachReelInPayline.size(); ++index) {
                        int elementAtThisIndex = symbolsAtEachReelInPayline.get(index);
                        boolean isThisElementOfGenericType = (elementAtThisIndex == NormalSlotsElement.GenericElement1.getValue()) || (elementAtThisIndex == NormalSlotsElement.GenericElement2.getValue()) || (elementAtThisIndex == NormalSlotsElement.GenericElement3.getValue());
                        if (isThisElementOfGenericType) {
                            ++genericElementCounter;
                        }
                    }

                    // Normal: any mix of the three generic elements pays payoutArray index 11.
                    if (genericElementCounter == 3) {
                        payoutArrayValue = payoutArray.get(11);
                    }
                    else {
                        int specialElementCounter = 0;
                        for (int index = 0; index < symbolsAtEachReelInPayline.size(); ++index) {
                            int elementAtThisIndex = symbolsAtEachReelInPayline.get(index);
                            boolean isThisElementOfSpecialType = (elementAtThisIndex == NormalSlotsElement.SpecialElement.getValue());
                            if (isThisElementOfSpecialType) {
                                ++specialElementCounter;
                            }
				            else {
				                indicesToAnimateForPayline.remove(new Integer(index));
				            }
                        }

                        if (specialElementCounter > 0) {
                            // One special element selects index 13, two select index 12; three
                            // would be a matching line handled above.
                            int indexToSelect = 13 - 1 + 1;
                            if (specialElementCounter == 2) {
                                indexToSelect = 13 - 1;
                            }
                            payoutArrayValue = payoutArray.get(indexToSelect);
                        }
				        else {
				            indicesToAnimateForPayline.clear();
				            payoutArrayValue = 0;
				            paylinesWinnnersArray.remove(new Integer(paylineIndex));
				        }
                    }

                }


            }
            // Lines with no indices left to animate are left out, so
            // indicesArrayToBeAnimatedInEachPayline may be shorter than paylinesToBeAnimated and
            // the two do not match by position.
            if (indicesToAnimateForPayline.size() > 0) {
                indicesToAnimateArray.add(indicesToAnimateForPayline);
            }
            totalMultiplierSum = totalMultiplierSum + payoutArrayValue;
        }

        //Store the winning paylines and their indices for painting the wins
        paylinesToBeAnimated = null;
        paylinesToBeAnimated = paylinesWinnnersArray;
        indicesArrayToBeAnimatedInEachPayline = null;
        indicesArrayToBeAnimatedInEachPayline = indicesToAnimateArray;
        return totalMultiplierSum;
    }

    /**
     * Static method that should be used to get the shared instance of the class.
     */
    public static ClassicSlotsEngine getInstance() {
        return sInstance;
    }

    int randomElementFromProbabilityArray(ArrayList<Integer> receivedProbabilityArray) {
        int numberOfElements = receivedProbabilityArray.size();
        int sumOfObjects = 0;
        for (int copyIndex : receivedProbabilityArray) {
            sumOfObjects += copyIndex;
        }
        int randomElement = 0;
        // With all weights zero randomElement stays 0 and position 0 is returned, even if its
        // weight is 0.
        if (sumOfObjects != 0) {
            Random randomGenerator = new Random();
            // Range is 1..sum; the first position whose running total reaches the draw wins, so
            // each position is chosen with probability weight/sum. Example: weights [2,0,3] pick 0
            // for draws 1..2 and 2 for 3..5.
            randomElement = randomGenerator.nextInt(sumOfObjects) + 1;//1 Added because 0 should not be generated, but an integer between 1 to upperLimit of arrayElements
        }

        int limit = 0;
        for (int position = 0; position < numberOfElements; ++position) {
            limit = limit + receivedProbabilityArray.get(position);
            if (randomElement <= limit) {
                return position;
            }
        }
        return 0;
    }

    /**
     * These values index payoutArray and the weight arrays; 0..4 are shared by both machine kinds.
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

    public enum NormalSlotsElement {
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
     * Seasonal values 7..9 overlap the normal ones, so isSeasonalSlotMachine decides how a value
     * is read.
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

}
