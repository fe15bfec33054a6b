/*
 * Declares a single no-argument callback, lowerBet, that returns nothing.
 */
package com.zenrarel.engine.interfaces;

public interface LowerBetInterface
{
    public void lowerBet();
}
