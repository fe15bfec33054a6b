/*
 * Single-method contract through which its implementer is asked to reconnect the Google API
 * client.
 */
package com.zenrarel.SlotMachine.splashscreen;

public interface MainSplashScreenAndViewModelInterface {

    void reconnectGoogleApiClient();
}
