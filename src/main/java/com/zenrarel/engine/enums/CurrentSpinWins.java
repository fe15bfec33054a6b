/*
 * Enumerates kinds of spin outcome as plain constants with no data or methods.
 */
package com.zenrarel.engine.enums;

public enum CurrentSpinWins
{
    EXTRA_ELEMENT,
    MINIGAME,
    MINIGAME_1,
    MINIGAME_2,
    SUPER_JACKPOT,
    JACKPOT,
    SCATTER,
    SUPER_SPINNER
}
