/*
 * Requests InMobi interstitials for the library's own chain or as a Google custom-event
 * interstitial; both entry points call handleRequest with one listener and null for the other.
 * handleRequest builds an InMobiInterstitial for the configured placement and loads it; the ad is
 * shown from the load-success callback, so showInterstitial has nothing to do. Load, display and
 * dismiss events go to each non-null listener, while leaving the app reaches only the Google
 * listener.
 */
package com.zenrarel.library.mediation.adapters;

import android.app.Activity;

import com.zenrarel.common.ZenrarelLogger_AdLib;
import com.zenrarel.library.adlibrary_dev.AdLibrary;
import com.zenrarel.library.mediation.ApInterstitialCallbackListener;
import com.zenrarel.library.mediation.ApInterstitialHandler;
import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.customevent.CustomEventInterstitial;
import com.google.ads.mediation.customevent.CustomEventInterstitialListener;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;

import java.util.Map;

public class CustomInmobiInterstitialHandler implements ApInterstitialHandler,
		CustomEventInterstitial
{

	/**
	 * Copied from AdLibrary when the handler is constructed, so a later change to that static
	 * value does not reach an existing handler.
	 */
	private long	InMobiInterstitial_PlacementId	= AdLibrary.inMobiAppId_InterstitialPlacementId;

	@Override
	public void requestForInterstitial(ApInterstitialCallbackListener listener, final Activity act)
	{
		handleRequest(act, null, listener);
	}

	@Override
	public void showInterstitial()
	{
		// HERE both are done automatically.

	}

	@Override
	public void destroy()
	{

	}

	@Override
	public String getProviderName()
	{
		return "inmobi";
	}

	private void handleRequest(final Activity activity, final CustomEventInterstitialListener adMobListener,
			final ApInterstitialCallbackListener apListener)
	{
		try
		{
			ZenrarelLogger_AdLib.d("AdLibrary", "******************HANDLE INMOBI*************************");
			// A new InMobiInterstitial is built on every request and not stored in a field.
			InMobiInterstitial test = new InMobiInterstitial(activity, InMobiInterstitial_PlacementId,
					new InMobiInterstitial.InterstitialAdListener()
					{

						// Interactions and reward completion are ignored.
						@Override
						public void onAdInteraction(InMobiInterstitial interstitial, Map<Object, Object> params)
						{
						}

						@Override
						public void onAdDisplayed(InMobiInterstitial interstitial)
						{
							ZenrarelLogger_AdLib.d("AdLibrary", "INMOBI INTERSTITIAL SHOWINGGG");
							if (adMobListener != null)
								adMobListener.onPresentScreen();
							if (apListener != null)
								apListener.onPresented();
						}

						@Override
						public void onAdDismissed(InMobiInterstitial interstitial)
						{
							ZenrarelLogger_AdLib.d("AdLibrary", "INMOBI INTERSTITIAL DISMISS");

							if (adMobListener != null)
								adMobListener.onDismissScreen();
							if (apListener != null)
								apListener.onDismiss();
						}

						@Override
						public void onAdLoadFailed(InMobiInterstitial interstitial, InMobiAdRequestStatus status)
						{
							ZenrarelLogger_AdLib.d("AdLibrary", "INMOBI INTERSTITIAL FAILEDDDDD REQUEST STATUS: "
									+ status.getMessage() + " Error Code: " + status.getStatusCode());

							if (adMobListener != null)
								adMobListener.onFailedToReceiveAd();
							// Failure is tagged with getProviderName(), the same name used on
							// success.
							if (apListener != null)
								apListener.onFailure(getProviderName());
						}

						@Override
						public void onAdLoadSucceeded(InMobiInterstitial loadedInstance)
						{
							// An ad that is not ready is not shown, but the listeners are still
							// told an ad was received.
							if (loadedInstance.isReady())
							{
								ZenrarelLogger_AdLib.d("AdLibrary", "INMOBI SHOWING INTERSTIAL AD FROM LOADED");
								loadedInstance.show();
							}
							else
							{
								ZenrarelLogger_AdLib.d("AdLibrary", "INMOBI IS STILL NOT READY! ");
							}
							if (adMobListener != null)
								adMobListener.onReceivedAd();
							if (apListener != null)
								apListener.onReceivedAd(getProviderName());
						}

						// Only the Google listener hears this; ApInterstitialCallbackListener has
						// no leave-application callback.
						@Override
						public void onUserLeftApplication(InMobiInterstitial interstitial)
						{
							// HERE the click is made. So handle it.
							if (adMobListener != null)
								adMobListener.onLeaveApplication();
						}

						@Override
						public void onAdRewardActionCompleted(InMobiInterstitial interstitial, Map<Object, Object> rewards)
						{

						}
					});

			test.load();

		}
		catch (Exception e)
		{
			// Exceptions from building the ad or starting the load are reported the same way as
			// onAdLoadFailed.
			ZenrarelLogger_AdLib.d("AdLibrary", "FAILED TO RECIEVE INMOBI ADDDDDDDDDDDDDDDDDDDDDD");
			if (adMobListener != null)
				adMobListener.onFailedToReceiveAd();
			if (apListener != null)
				apListener.onFailure(getProviderName());
		}
	}

	@Override
	public void requestInterstitialAd(final CustomEventInterstitialListener adMobListener, Activity activity, String label,
			String serverParameter, MediationAdRequest request, Object customEventExtra)
	{

		handleRequest(activity, adMobListener, null);
	}

}
