/*
 * Implemented by the activity passed to ExitInterstitial.init, which gets onAdClosed each time an
 * interstitial closes.
 */
package com.zenrarel.SlotMachine.ads;

public interface ExitInterstitialListener {
    void onAdClosed();
}
