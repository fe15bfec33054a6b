/*
 * Shows the Supersonic offer wall through the mediation agent held by ConfigSingleton and turns
 * its listener events into callback-handler calls. Credit events add to creditsTobeRewarded while
 * the wall is open, and closing the wall reports the running total and resets it. Init, show and
 * credit failures are reported as loading errors. clearEventListeners detaches the listener from
 * the mediation agent, so it should follow the end of each offer-wall session.
 */
package com.zenrarel.SlotMachine.dialogmanager.freecoins.freeCoinsAdHandlers;

import android.content.Context;
import android.util.Log;

import com.zenrarel.SlotMachine.ConfigSingleton;
import com.zenrarel.SlotMachine.dialogmanager.freecoins.CustomAdCallbackHandler;
import com.zenrarel.SlotMachine.dialogmanager.freecoins.CustomAdHandler;
import com.supersonic.mediationsdk.logger.SupersonicError;
import com.supersonic.mediationsdk.sdk.OfferwallListener;

public class SuperSonicOfferwallHandler implements CustomAdHandler {

    CustomAdCallbackHandler mCustomAdCallbackHandler = null;
    Boolean adCompleted = false;
    /**
     * Running total of coins earned during one open offer wall; it is reported and reset to 0 in
     * onOfferwallClosed.
     */
    int creditsTobeRewarded = 0;

    public SuperSonicOfferwallHandler(CustomAdCallbackHandler customAdCallbackHandler) {
        this.mCustomAdCallbackHandler = customAdCallbackHandler;
    }


    @Override
    public void requestVideoAd(Context c, String s) {

    }

    @Override
    public void requestOfferWall() {
        OfferwallListener o = new OfferwallListener() {
            @Override
            public void onOfferwallInitSuccess() {
                Log.d("SuperSonic", "SuperSonic OfferWall Init Success");
            }

            @Override
            public void onOfferwallInitFail(SupersonicError supersonicError) {
                Log.d("SuperSonic", "SuperSonic OfferWall Init Failure: " + supersonicError);
                mCustomAdCallbackHandler.handleErrorInOfferLoading("superSonicOfferWall", "SuperSonic: " + supersonicError);
            }

            @Override
            public void onOfferwallOpened() {
                Log.d("SuperSonic", "SuperSonic OfferWall Opened");
            }

            @Override
            public void onOfferwallShowFail(SupersonicError supersonicError) {
                Log.d("SuperSonic", "SuperSonic OfferWall Open Failure: " + supersonicError);
                mCustomAdCallbackHandler.handleErrorInOfferLoading("superSonicOfferWall", "SuperSonic: " + supersonicError);
            }

            @Override
            public boolean onOfferwallAdCredited(int i, int i1, boolean b) {
                if (b) {
                    creditsTobeRewarded += ((ConfigSingleton.FreeCoinsInfo.OfferInfo) ConfigSingleton.getInstance().getmFreeCoinsInfo()
                            .getmOfferInfoMap().get("superSonicOfferWall")).getmCoinsReward();
                } else {
                    creditsTobeRewarded += i;
                }
                return true;
            }

            @Override
            public void onGetOfferwallCreditsFail(SupersonicError supersonicError) {
                Log.d("SuperSonic", "SuperSonic OnOfferWallCreditsFailed: " + supersonicError);
                // Unlike the other errors this one is reported with an empty offer name, so the
                // handler receives no offer key for it.
                mCustomAdCallbackHandler.handleErrorInOfferLoading("", "SuperSonic: " + supersonicError);
            }

            @Override
            public void onOfferwallClosed() {
                // When the handler is null the total is neither reported nor reset, so it carries
                // into the next session.
                if (mCustomAdCallbackHandler != null) {
                    mCustomAdCallbackHandler.offerCompletedSuccessfully("superSonicOfferWall", creditsTobeRewarded);
                    creditsTobeRewarded = 0;
                }
            }
        };

        // If the wall is unavailable, no listener is attached and the failure is reported straight
        // away.
        boolean isOfferwallAvailable = ConfigSingleton.getInstance().getmMediationAgent().isOfferwallAvailable();
        if (isOfferwallAvailable) {
            ConfigSingleton.getInstance().getmMediationAgent().showOfferwall();
            // The listener is attached after showOfferwall is called, so events must arrive after
            // this point to be seen.
            ConfigSingleton.getInstance().getmMediationAgent().setOfferwallListener(o);
        } else {
            mCustomAdCallbackHandler.handleErrorInOfferLoading("superSonicOfferWall", "OfferWall Unavailable");
        }
    }

    @Override
    public void clearEventListeners() {
        ConfigSingleton.getInstance().getmMediationAgent().removeOfferwallListener();

    }
}
