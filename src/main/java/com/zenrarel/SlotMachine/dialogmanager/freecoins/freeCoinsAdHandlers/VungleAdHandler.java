/*
 * Plays a Vungle video through the shared VunglePub instance when an ad is playable and reports
 * its completion once, under the name "vungle", to the callback handler. If no ad is playable, a
 * loading error is reported instead. A fresh event listener is installed before each play, and
 * clearEventListeners removes it from the SDK.
 */
package com.zenrarel.SlotMachine.dialogmanager.freecoins.freeCoinsAdHandlers;

import android.content.Context;
import android.util.Log;

import com.zenrarel.SlotMachine.dialogmanager.freecoins.CustomAdCallbackHandler;
import com.zenrarel.SlotMachine.dialogmanager.freecoins.CustomAdHandler;
import com.zenrarel.SlotMachine.util.Utils;
import com.vungle.publisher.AdConfig;
import com.vungle.publisher.EventListener;
import com.vungle.publisher.VunglePub;

public class VungleAdHandler implements CustomAdHandler {

    final VunglePub vunglePub = VunglePub.getInstance();
    CustomAdCallbackHandler mCustomAdCallbackHandler = null;
    public final String VUNGLE_PLACEMENT_ID_FREE = "DEFAULT12295";
    /**
     * Makes sure one play reports success at most once even if onAdEnd fires more than once; it is
     * reset just before each playAd call.
     */
    private boolean isVungleAdComplete = false;
    public final String VUNGLE_PLACEMENT_ID_PAID = "DEFAULT54118";

    private final AdConfig globalAdConfig = vunglePub.getGlobalAdConfig();

    public VungleAdHandler(CustomAdCallbackHandler customAdCallbackHandler) {
        this.mCustomAdCallbackHandler = customAdCallbackHandler;
    }

    @Override
    public void requestVideoAd(Context context, String s) {
        Utils.getisPro();
        // Set up listeners

        if (vunglePub != null && vunglePub.isAdPlayable()) {

            // The listener is registered before playAd so that the end event of this play reaches
            // it.
            vunglePub.setEventListeners(new EventListener() {
                @Override
                public void onAdEnd(boolean b, boolean b2) {
                    Log.d("VUNGLE", "onAdEnd1");
                    // Success is reported only when the first flag of onAdEnd is true and this
                    // play has not yet been reported.
                    if (!isVungleAdComplete && b) {
                        Log.d("VUNGLE", "onAdEnd2");
                        isVungleAdComplete = true;
                        if (mCustomAdCallbackHandler != null) {
                            mCustomAdCallbackHandler.adCompletedSuccessfully("vungle");
                        }
                    }
                }

                @Override
                public void onAdPlayableChanged(boolean b) {
                }

                @Override
                public void onAdStart() {
                }

                @Override
                public void onAdUnavailable(String s) {

                }
            });
            isVungleAdComplete = false;
            vunglePub.playAd();

        } else {
            if (mCustomAdCallbackHandler != null) {
                mCustomAdCallbackHandler.handleErrorInAdLoading("vungle", "Ad Is Not Ready Yet");
            }
        }
    }

    @Override
    public void requestOfferWall() {

    }

    /**
     * The context argument is not used; readiness comes only from vunglePub.isAdPlayable().
     */
    public boolean IsVungleAdReady(Context context) {
        Utils.getisPro();
        return (vunglePub.isAdPlayable());
    }

    @Override
    public void clearEventListeners() {
        if (vunglePub != null) {
            vunglePub.clearEventListeners();
        }
    }


}
