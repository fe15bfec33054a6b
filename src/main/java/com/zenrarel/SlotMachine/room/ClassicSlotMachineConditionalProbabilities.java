/*
 * Groups twelve package-private int values under conditional-probability names, one per reel
 * symbol kind: normal, generic, jackpot, scatter, minigame and others. The class has no methods,
 * so code in the same package reads and writes the fields directly.
 */
package com.zenrarel.SlotMachine.room;

public class ClassicSlotMachineConditionalProbabilities {
    int conditionalProbabilitiesNormalReelElement1;
    int conditionalProbabilitiesNormalReelElement2;
    int conditionalProbabilitiesGenericReelElement1;
    int conditionalProbabilitiesGenericReelElement2;
    int conditionalProbabilitiesGenericReelElement3;
    int conditionalProbabilitiesJackpot;
    int conditionalProbabilitiesSuperJackpot;
    int conditionalProbabilitiesSuperSpinner;
    int conditionalProbabilitiesSpecialElement;
    int conditionalProbabilitiesScatter;
    int conditionalProbabilitiesMinigame;
    int conditionalProbabilitiesExtraElement;
}
