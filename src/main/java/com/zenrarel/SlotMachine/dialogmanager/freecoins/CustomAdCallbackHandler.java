/*
 * Declares callbacks for ad and offer outcomes. Success reports carry a network name, and offers
 * also an int offset; failures carry an error code and message.
 */
package com.zenrarel.SlotMachine.dialogmanager.freecoins;

public interface CustomAdCallbackHandler {
    public void adCompletedSuccessfully(String networkName);
    public void offerCompletedSuccessfully(String networkName, int ccOffset);
    public void handleErrorInOfferLoading(String errorCode, String errorMsg);
    public void handleErrorInAdLoading(String errorCode, String errorMsg);
}
