/*
 * Declares timer callbacks for finishing and for each tick, which passes the milliseconds
 * remaining.
 */
package com.zenrarel.engine.interfaces;

public interface TimerFinishedInterface
{
    public void onFinished();
    public void onTick(long milliSecondsUntilFinished);
}
