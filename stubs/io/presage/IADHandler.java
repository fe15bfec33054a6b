// Stand-in for the Presage SDK (io.presage.IADHandler): the ad events the app's AdManager hands on.
package io.presage;

public interface IADHandler {

    void onAdFound();

    void onAdNotFound();

    void onAdClosed();

    void onAdDisplayed();

    void onAdError(int reason);
}
