/*
 * Adapts AppLovin banners to the Google custom-event banner contract. Each request creates a fresh
 * AppLovinAdView, asks the AppLovin ad service for the next banner, renders the received ad into
 * that view and passes the view to the listener; a load failure is forwarded as
 * onFailedToReceiveAd.
 */
package com.zenrarel.library.mediation.adapters;

import android.app.Activity;

import com.zenrarel.common.ZenrarelLogger_AdLib;
import com.applovin.adview.AppLovinAdView;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.google.ads.AdSize;
import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.customevent.CustomEventBanner;
import com.google.ads.mediation.customevent.CustomEventBannerListener;

public class CustomAppLovinBannerHandler implements CustomEventBanner
{

	@SuppressWarnings("deprecation")
	@Override
	public void requestBannerAd(final CustomEventBannerListener listener, final Activity activity,
			String label, String serverParameter, AdSize adSize, MediationAdRequest request,
			Object customEventExtra)
	{

		final AppLovinSdk sdk = AppLovinSdk.getInstance(activity);
		final AppLovinAdView adView = new AppLovinAdView(sdk, AppLovinAdSize.BANNER, activity);

		adView.setAdClickListener(new AppLovinAdClickListener()
		{

			public void adClicked(AppLovinAd ad)
			{
				ZenrarelLogger_AdLib.e("AdLibrary", "CustomAppLovinBannerHandler - adClicked " + ad);
				// One AppLovin click is reported as the full click, present-screen and
				// leave-application sequence, in that order.
				listener.onClick();
				listener.onPresentScreen();
				listener.onLeaveApplication();
			}
		});

		sdk.getAdService().loadNextAd(AppLovinAdSize.BANNER, new AppLovinAdLoadListener()
		{

			public void failedToReceiveAd(int errorCode)
			{
				ZenrarelLogger_AdLib.e("AdLibrary",
						"CustomAppLovinBannerHandler - failedToReceiveAd called. Banner Ad Failed with error:."
								+ errorCode);
				listener.onFailedToReceiveAd();
			}

			public void adReceived(AppLovinAd ad)
			{
				ZenrarelLogger_AdLib.i("AdLibrary",
						"CustomAppLovinBannerHandler - adReceived called. Banner Ad Received.");
				// The ad is rendered before the view is handed over, so the listener receives a
				// view that already shows content.
				adView.renderAd(ad);
				listener.onReceivedAd(adView);
			}
		});

	}

	/**
	 * The class keeps no fields; the ad view is local to each request.
	 */
	@Override
	public void destroy()
	{
		// Nothing happens here for the moment.
	}

}
