/*
 * Runs Chartboost interstitials either from the library's own mediation chain or as a Google
 * custom-event interstitial. Both entry points refuse to start when AdLibrary has reported low
 * memory or the OS check fails, otherwise they reset the tryagain counter and call handleRequest
 * with one listener and null for the other. handleRequest builds a delegate, then on the UI thread
 * starts the SDK, installs the delegate, caches and shows the "Default" location; showInterstitial
 * itself only logs. The counter is the only state kept between calls and gates both the UI-thread
 * work and failure reporting.
 */
package com.zenrarel.library.mediation.adapters;

import android.app.Activity;

import com.zenrarel.common.ZenrarelLogger_AdLib;
import com.zenrarel.common.Utils_AdLib;
import com.zenrarel.library.adlibrary_dev.AdLibrary;
import com.zenrarel.library.mediation.ApInterstitialCallbackListener;
import com.zenrarel.library.mediation.ApInterstitialHandler;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Libraries.CBLogging;
import com.chartboost.sdk.Model.CBError;
import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.customevent.CustomEventInterstitial;
import com.google.ads.mediation.customevent.CustomEventInterstitialListener;

public class CustomChartBoostInterstitialHandler implements CustomEventInterstitial,
		ApInterstitialHandler
{

	/**
	 * Attempt counter: 0 after a fresh request, incremented on each UI-thread run, and set to -1
	 * once it reaches 15.
	 */
	private int	tryagain	= 0;

	@Override
	public void requestForInterstitial(final ApInterstitialCallbackListener listener, final Activity act)
	{
		// check if the os is above eclair
		if (!AdLibrary.bLowMemoryReported && Utils_AdLib.isAboveEclair())
		{
			setTryagain(0);
			handleRequest(act, null, listener);
		}
		else
		{
			ZenrarelLogger_AdLib.d("AdLibrary", "not above OS2.1 OR lowMemoryDetected - RollingOver");
			// On this path a refused request is reported as a Chartboost failure at once, without
			// touching the SDK.
			if (listener != null)
				listener.onFailure("chartboost");
		}

	}

	@Override
	public void requestInterstitialAd(final CustomEventInterstitialListener listener, final Activity activity,
			String serverParameter,
			String serverLabel, MediationAdRequest targeting, Object customEventExtra)
	{
		// check if the os is above eclair
		if (!AdLibrary.bLowMemoryReported && Utils_AdLib.isAboveEclair())
		{
			// LAUNCH THIS INTERSTITIAL
			ZenrarelLogger_AdLib.e("AdLibrary", "TRY AGAIN SET TO 0 FRESH REQUEST");
			// The AdMob path resets the counter, as the direct path does.
			setTryagain(0);
			handleRequest(activity, listener, null);
		}
		else
		{
			ZenrarelLogger_AdLib.d("AdLibrary", "not above OS2.1 OR lowMemoryDetected - RollingOver");
		}
		if (listener != null)
			listener.onFailedToReceiveAd();
	}

	@Override
	public void showInterstitial()
	{
		ZenrarelLogger_AdLib.e("AdLibrary", "showInterstitial() called.");
	}

	private void handleRequest(final Activity activity, final CustomEventInterstitialListener adMobListener,
			final ApInterstitialCallbackListener apListener)
	{
		try
		{

			// Only the two should-request/display checks, didFailToLoadInterstitial and the
			// logging callbacks add behaviour; the remaining overrides defer to the default
			// ChartboostDelegate implementation.
			final ChartboostDelegate mChartBoostDelegate = new ChartboostDelegate()
			{

				public boolean shouldRequestInterstitial(String location)
				{
					ZenrarelLogger_AdLib.e("AdLibrary", "ChartBoost shouldRequestInterstitial");
					// Returning true lets Chartboost go ahead for any location.
					return true;
				}

				public boolean shouldDisplayInterstitial(String location)
				{
					ZenrarelLogger_AdLib.e("AdLibrary", "chartboost shouldDisplayInterstitial");
					return true;
				}

				public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error)
				{
					ZenrarelLogger_AdLib.e("AdLibrary", "ChartBoost didFailToLoadInterstitial" + error.toString());
					ZenrarelLogger_AdLib.e("AdLibrary", " ChartBoost DID FAIL TO LOAD INTERSTITIAL '"
							+ (((location == null) ? "null" : location)) + " Error: "
							+ error.name());

					// failure is reported only once the retry limit is reached
					if (getTryagain() == 15)
					{
						ZenrarelLogger_AdLib.e("AdLibrary", "CHARTBOOST FAILED CALL FOR ROLLOVER AFTER "
								+ getTryagain() + " ATTEMPTS");
						if (adMobListener != null)
							adMobListener.onFailedToReceiveAd();

						if (apListener != null)
							apListener.onFailure("chartboost");
					}
				}

				public boolean shouldDisplayMoreApps(String location)
				{
					return super.shouldDisplayMoreApps(location);
				}

				public boolean shouldRequestMoreApps(String location)
				{

					return super.shouldRequestMoreApps(location);
				}

				public void didPauseClickForConfirmation()
				{
					super.didPauseClickForConfirmation();
				}

				public void didPauseClickForConfirmation(Activity activity)
				{
					super.didPauseClickForConfirmation(activity);
				}

				public void didFailToRecordClick(String uri, CBError.CBClickError error)
				{
					super.didFailToRecordClick(uri, error);
				}

				public void willDisplayVideo(String location)
				{
					super.willDisplayVideo(location);
				}

				public void didCacheInterstitial(String location)
				{
					ZenrarelLogger_AdLib.e("AdLibrary", "chartboost didCacheInterstitial");

				}

				public void didDismissInterstitial(String location)
				{
					ZenrarelLogger_AdLib.e("AdLibrary", "didDismissInterstitial");

				}

				public void didCloseInterstitial(String location)
				{
					ZenrarelLogger_AdLib.e("AdLibrary", "didCloseInterstitial");
				}

				public void didClickInterstitial(String e)
				{
					ZenrarelLogger_AdLib.e("AdLibrary", "didClickInterstitial");
				}

				public void didDisplayInterstitial(String location)
				{
					super.didDisplayInterstitial(location);
				}

				public void didCacheMoreApps(String e)
				{
					ZenrarelLogger_AdLib.e("AdLibrary", "didCacheMoreApps");
				}

				public void didDismissMoreApps(String e)
				{
					ZenrarelLogger_AdLib.e("AdLibrary", "didDismissMoreApps");
				}

				public void didCloseMoreApps(String e)
				{
					ZenrarelLogger_AdLib.e("AdLibrary", "didCloseMoreApps");
				}

				public void didClickMoreApps(String e)
				{
					ZenrarelLogger_AdLib.e("AdLibrary", "didClickMoreApps");
				}

				public void didDisplayMoreApps(String location)
				{
					ZenrarelLogger_AdLib.e("AdLibrary", "ChartBoost didShowMoreApps");

				}

			};

			activity.runOnUiThread(new Runnable()
			{

				public void run()
				{
					// ChartBoost loadInterstitial and its delegate methods.

					// AVOID ROLLING AGAIN
					if (getTryagain() == -1)
					{
						ZenrarelLogger_AdLib.e("AdLibrary", "TRY AGAIN -1 RETURNING");
						return;
					}

					int temp = getTryagain();
					temp++;
					setTryagain(temp);

					// Example: a counter at 14 becomes 15 here and is set to -1, yet this run
					// still goes on to start the SDK and show once more.
					if (getTryagain() == 15)
					{
						ZenrarelLogger_AdLib.e("AdLibrary",
								"MAX CALLS REACHED(5) SET TRY AGAIN TO -1 AND MAKE ONE LAST CALL");
						setTryagain(-1);
					}
					// The delegate is installed before caching and showing, so events for
					// "Default" go to the delegate built above; setDelegate is a static call, so
					// each request replaces the previous handler's delegate.
					Chartboost.startWithAppId(activity, AdLibrary.chartBoostAppId,
							AdLibrary.chartBoostAppSignature);
					Chartboost.setLoggingLevel(CBLogging.Level.ALL);
					Chartboost.setDelegate(mChartBoostDelegate);
					Chartboost.onCreate(activity);
					Chartboost.onStart(activity);
					Chartboost.cacheInterstitial("Default");
					Chartboost.showInterstitial("Default");
				}
			});

		}
		catch (Exception e)
		{
			e.printStackTrace();
			ZenrarelLogger_AdLib.e("AdLibrary",
					"Exception caught while handling ChartBoost interstitial. Message:" + e.getMessage());
			// Failure is sent to whichever of the two listeners is non-null.
			if (adMobListener != null)
				adMobListener.onFailedToReceiveAd();

			if (apListener != null)
				apListener.onFailure("chartboost");
		}
	}

	public String getProviderName()
	{
		return "chartboost";
	}

	/**
	 * Read and written by both entry points and by the UI-thread runnable.
	 */
	public int getTryagain()
	{
		return tryagain;
	}

	public void setTryagain(int tryagain)
	{
		this.tryagain = tryagain;
	}

	@Override
	public void destroy()
	{

	}
}
