/*
 * Serves AppLovin interstitials through two entry points: the Google custom-event interstitial
 * contract and the library's own ApInterstitialHandler. Both route to handleRequest with one
 * listener set and null for the other, so every callback null-checks both before forwarding. The
 * dialog is shown as soon as it is set up, which is why showInterstitial only logs. Results to the
 * library listener are tagged "applovin".
 */
package com.zenrarel.library.mediation.adapters;

import android.app.Activity;

import com.zenrarel.common.ZenrarelLogger_AdLib;
import com.zenrarel.library.mediation.ApInterstitialCallbackListener;
import com.zenrarel.library.mediation.ApInterstitialHandler;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinSdk;
import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.customevent.CustomEventInterstitial;
import com.google.ads.mediation.customevent.CustomEventInterstitialListener;

public class CustomAppLovinInterstitialHandler implements CustomEventInterstitial,
		ApInterstitialHandler
{

	/**
	 * Stubbed.
	 */
	@Override
	public void destroy()
	{

		ZenrarelLogger_AdLib.d("AdLibrary", "CustomAppLovinInterstitialHandler destroy()");
	}

	@Override
	public void requestInterstitialAd(CustomEventInterstitialListener listener, final Activity activity, String label, String serverParameter,
			MediationAdRequest request, Object customEventExtra)
	{
		ZenrarelLogger_AdLib.d("AdLibrary", "CustomAppLovinInterstitialHandler requestInterstitialAd(AdMobMediation)");
		// The Google listener goes in the first slot and null in the library slot;
		// requestForInterstitial passes them the other way round.
		handleRequest(listener, null, activity);
	}

	/**
	 * Stubbed.
	 */
	@Override
	public void showInterstitial()
	{
		ZenrarelLogger_AdLib.d("AdLibrary", "CustomAppLovinInterstitialHandler showInterstitial");
	}

	@Override
	public void requestForInterstitial(final ApInterstitialCallbackListener listener, Activity act)
	{
		ZenrarelLogger_AdLib.d("AdLibrary", "CustomAppLovinInterstitialHandler requestInterstitialAd(custom)");
		handleRequest(null, listener, act);
	}

	private void handleRequest(final CustomEventInterstitialListener adMobListener, final ApInterstitialCallbackListener zenrarelListener, final Activity activity)
	{
		try
		{
			// Dialog creation and listener setup run on the UI thread; the catch below sends the
			// same failure callbacks as failedToReceiveAd.
			activity.runOnUiThread(new Runnable()
			{
				public void run()
				{
					ZenrarelLogger_AdLib.d("AdLibrary", "CustomAppLovinInterstitialHandler handleRequest");

					// A new dialog is created per request from the SDK instance for this activity,
					// so nothing is kept between requests.
					final AppLovinInterstitialAdDialog interstitialAd = AppLovinInterstitialAd
							.create(AppLovinSdk.getInstance(activity), activity);

					interstitialAd.setAdDisplayListener(new AppLovinAdDisplayListener()
					{

						public void adHidden(AppLovinAd ad)
						{
							ZenrarelLogger_AdLib.d("AdLibrary",
									"CustomAppLovinInterstitialHandler  handleRequest adHidden");
						}

						// Display is also reported through onReceivedAd, so together with
						// adReceived a listener can get that callback twice for one request.
						public void adDisplayed(AppLovinAd ad)
						{
							ZenrarelLogger_AdLib.d("AdLibrary",
									"CustomAppLovinInterstitialHandler  handleRequest adDisplayed");
							if (adMobListener != null)
								adMobListener.onReceivedAd();

							if (zenrarelListener != null)
								zenrarelListener.onReceivedAd("applovin");
						}
					});

					// Load AppLovin ads:
					interstitialAd.setAdLoadListener(new AppLovinAdLoadListener()
					{

						public void failedToReceiveAd(int errorCode)
						{
							ZenrarelLogger_AdLib.d("AdLibrary",
									"CustomAppLovinInterstitialHandler  handleRequest failedToReceiveAd" + errorCode);
							if (adMobListener != null)
								adMobListener.onFailedToReceiveAd();

							if (zenrarelListener != null)
								zenrarelListener.onFailure("applovin");
						}

						public void adReceived(AppLovinAd ad)
						{
							ZenrarelLogger_AdLib.d("AdLibrary",
									"CustomAppLovinInterstitialHandler  handleRequest adReceived");
							if (adMobListener != null)
								adMobListener.onReceivedAd();

							if (zenrarelListener != null)
								zenrarelListener.onReceivedAd("applovin");
						}

					});

					// show() is called directly after the listeners are attached rather than from
					// adReceived.
					interstitialAd.show();
				}
			});

		}
		catch (Exception e)
		{

			ZenrarelLogger_AdLib.d("AdLibrary", "CustomAppLovinInterstitialHandler  handleRequest catch");
			ZenrarelLogger_AdLib.d("AdLibrary",
					"CustomAppLovinInterstitialHandler  handleRequest calling onFailedToReceived");
			e.printStackTrace();
			if (adMobListener != null)
				adMobListener.onFailedToReceiveAd();

			if (zenrarelListener != null)
				zenrarelListener.onFailure("applovin");

		}
	}

	@Override
	public String getProviderName()
	{
		// The same literal tags every callback sent to the library listener.
		return "applovin";
	}

}
