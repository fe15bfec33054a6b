// Stand-in for the Fyber SDK (com.fyber.requesters.OfferWallRequester): there is no offer wall, so
// every request answers onAdNotAvailable(OFFER_WALL).
package com.fyber.requesters;

import android.content.Context;

import com.fyber.ads.AdFormat;

public class OfferWallRequester {

    private final RequestCallback callback;

    private OfferWallRequester(RequestCallback callback) {
        this.callback = callback;
    }

    public static OfferWallRequester create(RequestCallback callback) {
        return new OfferWallRequester(callback);
    }

    /**
     * Answers synchronously, inside the call; Fyber answers later.
     */
    public void request(Context context) {
        callback.onAdNotAvailable(AdFormat.OFFER_WALL);
    }
}
