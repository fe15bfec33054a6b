/*
 * Holds fifteen package-private int payout values: twelve for single symbol kinds, and three for
 * combination wins (any three generic, any two special, any one special). There are no methods or
 * logic.
 */
package com.zenrarel.SlotMachine.room;

public class ClassicSlotMachinePayouts {
    int PayoutsNormalReelElement1;
    int PayoutsNormalReelElement2;
    int PayoutsGenericReelElement1;
    int PayoutsGenericReelElement2;
    int PayoutsGenericReelElement3;
    int PayoutsJackpot;
    int PayoutsSuperJackpot;
    int PayoutsSuperSpinner;
    int PayoutsSpecialElement;
    int PayoutsScatter;
    int PayoutsMinigame;
    int PayoutsExtraElement;

    int PayoutsAnyThreeGenericElements;
    int PayoutsAnyTwoSpecialElement;
    int PayoutsAnyOneSpecialElement;
}
