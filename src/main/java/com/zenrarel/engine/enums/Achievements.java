/*
 * Enumerates three achievement identifiers with no attached data or behavior.
 */
package com.zenrarel.engine.enums;

public enum Achievements
{
    SUPER_JACKPOT_2K, NUDGE_ITEM_CLICKED, SUPER_JACKPOT_10K
}
