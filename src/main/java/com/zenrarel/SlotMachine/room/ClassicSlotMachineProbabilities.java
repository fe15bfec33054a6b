/*
 * Holds twelve package-private int values, one per reel symbol kind, with the same symbol set as
 * the conditional-probability holder. There are no methods, so same-package code uses the fields
 * directly.
 */
package com.zenrarel.SlotMachine.room;

public class ClassicSlotMachineProbabilities {
    int probabilitiesNormalReelElement1;
    int probabilitiesNormalReelElement2;
    int probabilitiesGenericReelElement1;
    int probabilitiesGenericReelElement2;
    int probabilitiesGenericReelElement3;
    int probabilitiesJackpot;
    int probabilitiesSuperJackpot;
    int probabilitiesSuperSpinner;
    int probabilitiesSpecialElement;
    int probabilitiesScatter;
    int probabilitiesMinigame;
    int probabilitiesExtraElement;
}
