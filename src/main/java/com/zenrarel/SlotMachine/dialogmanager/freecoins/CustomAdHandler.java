/*
 * Declares requests for an offer wall and for a video ad, plus a call that clears event listeners.
 */
package com.zenrarel.SlotMachine.dialogmanager.freecoins;

import android.content.Context;

public interface CustomAdHandler {
    public void requestOfferWall();
    public void requestVideoAd(Context context, String applicationId);
    public void clearEventListeners();
}
