/*
 * Callback with one method each for success, cancellation and error outcomes.
 */
package com.zenrarel.SlotMachine.util;

public interface FacebookCallbackInterface {

    public void successful();
    public void cancel();
    public void error();

}
