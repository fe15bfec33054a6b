/*
 * Pays hand-made reel outcomes through the shared SpinResultOutcomesAndPayouts instance. It checks
 * the chips won, the flags set and the lines to animate. setUp rewrites the instance's public
 * fields before every test, because the instance is shared and the tests change it. The fixed
 * setup is a fourteen-entry paytable, five paylines, a bet of 10 and all five lines selected.
 * Three reels of seven elements each sit end to end, and positions 3 to 5 of each reel are the
 * rows the paylines read.
 */
package com.zenrarel.engine.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class SpinResultOutcomesAndPayoutsTest {

    /** payout of element i (0..10: symbols; 11: mix of generics; 12: two specials; 13: one special); entry 2 counts free spins */
    private static final List<Integer> PAYOUTS = Arrays.asList(1000, 500, 7, 300, 200, 50, 40, 30, 20, 10, 9, 8, 6, 3);
    private final SpinResultOutcomesAndPayouts spin = SpinResultOutcomesAndPayouts.getInstance();

    @Before
    public void setUp() {
        // New copies every time, so no test sees a table or map an earlier test changed.
        spin.payoutArray = new ArrayList<>(PAYOUTS);
        spin.probabilityArray = new ArrayList<>(Collections.nCopies(PAYOUTS.size(), 10));
        spin.conditionalProbabilityArray = new ArrayList<>(Collections.nCopies(PAYOUTS.size(), 1.5f));
        spin.paylinesInfoMap = new HashMap<>();
        // Each entry gives, for reels 1 to 3, the row a line reads, with 1 top, 2 middle and 3
        // bottom. Payline 1 is the middle row, 2 the top, 3 the bottom, and 4 and 5 are the
        // diagonals.
        int[][] rows = {{2, 2, 2}, {1, 1, 1}, {3, 3, 3}, {1, 2, 3}, {3, 2, 1}}; // the game's PaylineData.json
        for (int i = 0; i < rows.length; i++) {
            HashMap<String, ArrayList<Integer>> line = new HashMap<>();
            line.put("elementIndices", new ArrayList<>(Arrays.asList(rows[i][0], rows[i][1], rows[i][2])));
            spin.paylinesInfoMap.put("payline" + (i + 1), line);
        }
        spin.isSeasonalSlotMachine = false;
        spin.numberOfLinesSelected = 5;
        spin.betValue = 10L;
    }

    /** Shows rows top, middle, bottom (one element per reel) and pays them as a spin that is not nudged. */
    private long pay(int[] top, int[] middle, int[] bottom) {
        ArrayList<Integer> reels = new ArrayList<>();
        for (int reel = 0; reel < 3; reel++) {
            // Each reel holds three 13s, then its top, middle and bottom rows, then one more 13,
            // so element 13 fills every unseen position.
            reels.addAll(Arrays.asList(13, 13, 13, top[reel], middle[reel], bottom[reel], 13));
        }
        spin.setFinalOutcomeArray(reels);
        // Zero displacement on every reel pays the outcome exactly as it was set.
        spin.getSpinOutcomeByNudgingReelsWithReelsDisplacementArray(new ArrayList<>(Arrays.asList(0, 0, 0)));
        return spin.totalPayoutForCurrentSpin;
    }

    @Test
    public void everySelectedLineOfThreePaysItsMultiplierTimesTheBet() {
        int[] top = {5, 5, 5}, middle = {6, 6, 6}, bottom = {7, 9, 8};
        spin.numberOfLinesSelected = 2;
        assertEquals((40 + 50) * 10, pay(top, middle, bottom));
        assertEquals(Arrays.asList(1, 2), spin.paylinesToBeAnimated);
        spin.numberOfLinesSelected = 3;
        // The third line reads the bottom row 7, 9, 8, three different generics, which pays entry
        // 11, 8. The total is 98 × 10 = 980.
        assertEquals((40 + 50 + 8) * 10, pay(top, middle, bottom));
    }

    @Test
    public void jackpotAndScatterSymbolsWinOnlyOnTheMiddleLine() {
        assertEquals(500 * 10, pay(new int[]{0, 0, 0}, new int[]{1, 1, 1}, new int[]{2, 2, 2}));
        assertTrue(spin.jackpotWonInCurrentSpin);
        assertFalse(spin.superJackpotWonInCurrentSpin || spin.scatterWonInCurrentSpin);
        assertEquals(Collections.singletonList(1), spin.paylinesToBeAnimated);

        // Three 2s on the middle line set the scatter flag and pay no chips. Entry 2 of the table,
        // 7, becomes the number of free spins.
        assertEquals(0, pay(new int[]{5, 6, 7}, new int[]{2, 2, 2}, new int[]{8, 9, 5}));
        assertTrue(spin.scatterWonInCurrentSpin);
        assertEquals(7, spin.numberOfFreeSpinsAwardedInCurrentSpin);
    }

    @Test
    public void specialElementsPayOnAMixedLine() {
        spin.numberOfLinesSelected = 1;
        int[] top = {5, 6, 7}, bottom = {6, 7, 5};
        // With only the middle line, one element 10 among generics pays entry 13, which is 3 × 10
        // = 30. Two 10s pay entry 12, which is 6 × 10 = 60, and 5, 6, 5 pays nothing.
        assertEquals(3 * 10, pay(top, new int[]{10, 5, 6}, bottom));
        assertEquals(6 * 10, pay(top, new int[]{10, 5, 10}, bottom));
        assertEquals(0, pay(top, new int[]{5, 6, 5}, bottom));
        // Seasonal machines pay only two specials (element 8), with entry 9; their extra element (9) pays no coins.
        spin.isSeasonalSlotMachine = true;
        // Entry 9 is 10, so two 8s pay 10 × 10 = 100.
        assertEquals(10 * 10, pay(top, new int[]{8, 5, 8}, bottom));
        assertEquals(0, pay(top, new int[]{8, 5, 6}, bottom));
        assertEquals(0, pay(top, new int[]{9, 9, 9}, bottom));
        assertTrue(spin.extraElemntWonInCurrentSpin);
    }

    @Test
    public void aHeldReelKeepsItsSymbolsAndTheSpinPaysWhatIsShown() {
        // The first call, with -1, sets the outcome whose second reel the next call has to keep.
        spin.getSpinOutcomeByHoldingReelAtIndex(-1);
        // Positions 7 to 13 are the second reel, index 1.
        List<Integer> held = new ArrayList<>(spin.getFinalOutcomeArray().subList(7, 14));
        ArrayList<Integer> reels = spin.getSpinOutcomeByHoldingReelAtIndex(1);
        assertEquals(held, reels.subList(7, 14));
        for (int reel = 0; reel < 3; reel++) {
            // Every reel must show seven different elements, held or not.
            assertEquals(7, new HashSet<>(reels.subList(reel * 7, reel * 7 + 7)).size());
        }
        long paid = spin.totalPayoutForCurrentSpin;
        ArrayList<Integer> shown = new ArrayList<>();
        // Rows 3 to 5 of each reel, taken row by row and reel by reel, give the nine shown
        // elements. Their multiplier times the bet of 10 must match what the spin paid.
        for (int row = 3; row < 6; row++) {
            for (int reel = 0; reel < 3; reel++) shown.add(reels.get(reel * 7 + row));
        }
        assertEquals(spin.payoutMultiplierForOutcomeArray(shown) * 10L, paid);
    }
}
