/*
 * Enumerates five task goals as plain constants with no data or methods.
 */
package com.zenrarel.engine.enums;

public enum Tasks
{
    HIT_A_JACKPOT,
    HIT_A_FREESPINS,
    HIT_A_SUPERSPINNER,
    HIT_A_MINIGAME,
    HIT_A_SUPERJACKPOT
}
