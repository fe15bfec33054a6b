/*
 * Requests an AdColony interstitial for the given zone, shows it as soon as the SDK fills the
 * request, and then reports success to the callback handler under the name "AdColony". Only
 * requestVideoAd does any work; the offer-wall and listener-clearing methods are empty.
 */
package com.zenrarel.SlotMachine.dialogmanager.freecoins.freeCoinsAdHandlers;

import android.content.Context;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.zenrarel.SlotMachine.dialogmanager.freecoins.CustomAdCallbackHandler;
import com.zenrarel.SlotMachine.dialogmanager.freecoins.CustomAdHandler;

public class AdColonyAdHandler implements CustomAdHandler {
    CustomAdCallbackHandler mCustomAdCallbackHandler = null;
    AdColonyInterstitial mAdColonyInterstitial;
    public AdColonyAdHandler(CustomAdCallbackHandler customAdCallbackHandler) {
        this.mCustomAdCallbackHandler = customAdCallbackHandler;
    }

    @Override
    public void requestVideoAd(Context responseInterstitialContext, String zoneId) {
        // Only onRequestFilled is overridden, so a request that is never filled produces no call
        // on the callback handler.
        AdColony.requestInterstitial( zoneId, new AdColonyInterstitialListener() {
            @Override
            public void onRequestFilled( AdColonyInterstitial adColonyInterstitial ) {
                mAdColonyInterstitial = adColonyInterstitial;
                mAdColonyInterstitial.show();
                // Success is reported straight after show() is called, without waiting for any
                // playback event.
                mCustomAdCallbackHandler.adCompletedSuccessfully("AdColony");
            }

        });

    }

    @Override
    public void requestOfferWall() {

    }

    @Override
    public void clearEventListeners() {

    }
}
