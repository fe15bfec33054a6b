package com.zenrarel.SlotMachine.util.newjsonmanager;

/**
 * Callback pair for a countdown. onTick may run many times before onFinished.
 */
public interface TimerFinishedInterface {
    // Callback fired on regular interval
    public void onTick(long millisUntilFinished);

    // Callback fired when the time is up
    public void onFinished();
}
