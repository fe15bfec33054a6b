/*
 * Tests ClassicSlotsEngine's payout math on its shared singleton without Android, so setUp
 * overwrites the payout table, five paylines, weights, line count and bet before each test. An
 * outcome is nine symbols read row by row, top, middle and bottom. Each payline names the row to
 * read on each of the three reels.
 */
package com.zenrarel.SlotMachine.machine.slots;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;

public class ClassicSlotsEngineTest {

    private final ClassicSlotsEngine engine = ClassicSlotsEngine.getInstance();

    @Before
    public void setUp() {
        // payout of element i (0..10: symbols; 11: mix of generics; 12: two specials; 13: one special); entry 2 counts free spins
        engine.payoutArray = new ArrayList<>(Arrays.asList(1000, 500, 7, 300, 200, 50, 40, 30, 20, 10, 9, 8, 6, 3));
        engine.paylinesInfoMap = new HashMap<>();
        int[][] rows = {{2, 2, 2}, {1, 1, 1}, {3, 3, 3}, {1, 2, 3}, {3, 2, 1}}; // the game's PaylineData.json
        for (int i = 0; i < rows.length; i++) {
            HashMap<String, ArrayList<Integer>> line = new HashMap<>();
            line.put("elementIndices", new ArrayList<>(Arrays.asList(rows[i][0], rows[i][1], rows[i][2])));
            engine.paylinesInfoMap.put("payline" + (i + 1), line);
        }
        // Every one of the 14 entries gets the same weight and the same conditional factor, so
        // neither favours any symbol.
        engine.probabilityArray = new ArrayList<>(Collections.nCopies(14, 10));
        engine.conditionalProbabilityArray = new ArrayList<>(Collections.nCopies(14, 1.5f));
        engine.isSeasonalSlotMachine = false;
        // All five paylines count, and each pays its multiplier times the bet of 10.
        engine.numberOfLinesSelected = 5;
        engine.betValue = 10L;
    }

    @Test
    public void linesPayTheirMultiplierAndSpecialSymbolsOnlyOnTheMiddleLine() {
        // rows top, middle, bottom (row-major, one element per reel)
        assertEquals(500 + 50 + 8, engine.payoutMultiplierForOutcomeArray(new ArrayList<>(Arrays.asList(5, 5, 5, 1, 1, 1, 7, 9, 8))));
        assertTrue(engine.jackpotWonInCurrentSpin);
        assertEquals(Arrays.asList(1, 2, 3), engine.paylinesToBeAnimated);
        // The middle row of 2s hits entry 2, which counts free spins, so the spin awards 7 free
        // spins and adds nothing to the multiplier.
        assertEquals(0, engine.payoutMultiplierForOutcomeArray(new ArrayList<>(Arrays.asList(0, 0, 0, 2, 2, 2, 6, 9, 5))));
        assertEquals(7, engine.numberOfFreeSpinsAwardedInCurrentSpin);
        assertEquals(6 + 3, engine.payoutMultiplierForOutcomeArray(new ArrayList<>(Arrays.asList(5, 6, 7, 10, 5, 10, 6, 10, 7))));
    }

    @Test
    public void aNudgedReelShowsTheSymbolAboveItAndPaysTheNewLine() {
        // The engine's reel list holds 21 entries, seven for each reel. The test fills it in
        // place, so the engine sees the new values.
        ArrayList<Integer> reels = engine.getSpinOutcomeByHoldingReelAtIndex(-1); // the engine's own list, laid out reel by reel
        reels.clear();
        reels.addAll(Arrays.asList(11, 12, 13, 7, 5, 6, 9));
        reels.addAll(Arrays.asList(11, 12, 13, 9, 5, 7, 8));
        reels.addAll(Arrays.asList(11, 12, 6, 5, 9, 8, 7));
        // A displacement of 0, 0, 1 moves only the third reel, by one place.
        engine.getSpinOutcomeByNudgingReelsWithReelsDisplacementArray(new ArrayList<>(Arrays.asList(0, 0, 1)));
        // Before the nudge, indices 17 to 19 of the third reel hold 5, 9 and 8; after it each cell
        // holds the symbol that was above it, 6, 5 and 9. The visible middle cells across the
        // reels then read 5, 5, 5.
        assertEquals(Arrays.asList(6, 5, 9), reels.subList(17, 20));
        // That middle line of 5s pays entry 5's multiplier of 50 times the bet of 10, which is
        // 500.
        assertEquals(50 * 10, engine.totalPayoutForCurrentSpin);
    }

    @Test
    public void seasonalLineWithOneSpecialSymbolIsNotAnimated() {
        engine.isSeasonalSlotMachine = true;
        engine.numberOfLinesSelected = 2;
        // middle line: one special (8), loses; top line: two specials, wins with entry 9
        assertEquals(10, engine.payoutMultiplierForOutcomeArray(new ArrayList<>(Arrays.asList(8, 5, 8, 8, 5, 6, 7, 9, 5))));
        assertEquals(Collections.singletonList(2), engine.paylinesToBeAnimated);
        // Indices 0 and 2 are the places of the two 8s on the top line, the only line animated.
        assertEquals(Collections.singletonList(Arrays.asList(0, 2)), engine.indicesArrayToBeAnimatedInEachPayline);
    }
}
