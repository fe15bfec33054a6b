/*
 * Opens a Fyber offer wall by handing the request result to the hosting Activity, and reports
 * unavailability or request errors to the shared callback handler under the key
 * "sponsorPayOfferWall". The constructor's context is used both to make the request and to launch
 * the returned intent, so it must be an Activity. The activity result is routed back through the
 * static onActivityResult, which only logs it.
 */
package com.zenrarel.SlotMachine.dialogmanager.freecoins.freeCoinsAdHandlers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.zenrarel.SlotMachine.dialogmanager.freecoins.CustomAdCallbackHandler;
import com.zenrarel.SlotMachine.dialogmanager.freecoins.CustomAdHandler;
import com.fyber.ads.AdFormat;
import com.fyber.requesters.OfferWallRequester;
import com.fyber.requesters.RequestCallback;
import com.fyber.requesters.RequestError;

public class SponsorPayOfferWallHandler implements CustomAdHandler {
    /**
     * Request code passed to startActivityForResult; the hosting Activity must match on it to
     * recognise the offer wall's result.
     */
    public static final int OFFERWALL_REQUEST_CODE = 1002;
    private static final String TAG = "SponsorPay";
    CustomAdCallbackHandler mCustomAdCallbackHandler = null;
    int creditsTobeRewarded = 0;
    /**
     * Cast to Activity in onAdAvailable, so passing any other Context type fails with a
     * ClassCastException when an ad becomes available.
     */
    Context context = null;

    public SponsorPayOfferWallHandler(CustomAdCallbackHandler customAdCallbackHandler,
                                      Context context) {
        this.mCustomAdCallbackHandler = customAdCallbackHandler;
        this.context = context;
    }

    @Override
    public void requestVideoAd(Context context, String s) {


    }

    @Override
    public void requestOfferWall() {
        RequestCallback requestCallback = new RequestCallback() {
            @Override
            public void onAdAvailable(Intent intent) {
                ((Activity) context).startActivityForResult(intent, OFFERWALL_REQUEST_CODE);
            }

            // Both failure callbacks report under the same offer key and differ only in the
            // message, so the handler cannot tell "no ad" from a request error except by the text.
            @Override
            public void onAdNotAvailable(AdFormat adFormat) {
                Log.d(TAG, "SponsorPay Ad Not Available");
                mCustomAdCallbackHandler.handleErrorInOfferLoading("sponsorPayOfferWall", "SponsorPay Ad Not Available");
            }

            @Override
            public void onRequestError(RequestError requestError) {
                Log.d(TAG, "Something went wrong with the request: " + requestError.getDescription());
                mCustomAdCallbackHandler.handleErrorInOfferLoading("sponsorPayOfferWall", "SponsorPay: "
                        + requestError.getDescription());

            }
        };

        // With a null context no request is made and no callback fires, so the caller gets neither
        // an offer wall nor an error report.
        if (context != null) {
            OfferWallRequester
                    .create(requestCallback)
                    .request(context);
        }
    }

    @Override
    public void clearEventListeners() {

    }

    /**
     * Logs the returned intent only; no coins are credited here or through the callback handler.
     */
    public static void onActivityResult(Intent data) {
        Log.d(TAG, "SponsorPay: " + data);

    }
}
