/*
 * Loads a Google Mobile Ads interstitial for the library's own mediation chain and shows it on
 * demand. requestForInterstitial builds the ad on the UI thread and stores it in the field that
 * showInterstitial later reads, so a request must come first. Load success and failure reach the
 * caller's listener tagged "admob"; the other ad events are only logged.
 */
package com.zenrarel.library.mediation.adapters;

import android.app.Activity;
import android.util.Log;

import com.zenrarel.common.ZenrarelLogger_AdLib;
import com.zenrarel.library.adlibrary_dev.AdLibrary;
import com.zenrarel.library.mediation.ApInterstitialCallbackListener;
import com.zenrarel.library.mediation.ApInterstitialHandler;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdMobInterstitialHandler implements ApInterstitialHandler
{

	/**
	 * Created inside the UI-thread runnable and null until the first request has run, which makes
	 * an earlier showInterstitial call do nothing.
	 */
	private InterstitialAd							adMobInterstitialView;

	public void requestForInterstitial(final ApInterstitialCallbackListener listener, final Activity activity)
	{

		activity.runOnUiThread(new Runnable()
		{

			public void run()
			{
				try
				{
					ZenrarelLogger_AdLib.e("AdLibrary", "AdMob Pub ID:" + AdLibrary.admobInterstitialsPubId);
					adMobInterstitialView = new InterstitialAd(activity);
					adMobInterstitialView.setAdUnitId(AdLibrary.admobInterstitialsPubId);

					AdRequest _request = null;
					// Test mode registers the emulator and one fixed device as test devices; both
					// branches send the same keyword string taken from
					// AdLibrary.adMobKeywords.toString().
					if (AdLibrary.getInstance().ad_testmode)
					{
						_request = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
								.addTestDevice("357fb365b723ca1e")
								.addKeyword(AdLibrary.adMobKeywords.toString())
								.build();
					}
					else
					{
						_request = new AdRequest.Builder().addKeyword(AdLibrary.adMobKeywords.toString()).build();
					}

					adMobInterstitialView.loadAd(_request);
					adMobInterstitialView.setAdListener(new AdListener()
					{
						@Override
						public void onAdLoaded()
						{
							listener.onReceivedAd("admob");
							ZenrarelLogger_AdLib.d("AdLibrary", "Received interstitial ad of admob");

						}

						@Override
						public void onAdFailedToLoad(int errorCode)
						{
							ZenrarelLogger_AdLib.d("AdLibrary", "failed to receive interstitial ad from AdMob ["
									+ errorCode + "]");
							ZenrarelLogger_AdLib.d("AdLibrary", "AdMob ad request failed. Moving to next provider");
							listener.onFailure("admob");
						}

						@Override
						public void onAdOpened()
						{
							Log.d("AdMobAdListener", "AdMob onAdOpened");
						}

						@Override
						public void onAdClosed()
						{
							ZenrarelLogger_AdLib.d("AdLibrary", "onDismissScreen");
						}

						@Override
						public void onAdLeftApplication()
						{
							ZenrarelLogger_AdLib.d("AdLibrary", "onLeaveApplication");
						}
					});

				}
				catch (Exception e)
				{
					// Any exception while building or loading counts as a provider failure, so the
					// caller sees the same onFailure("admob") as after onAdFailedToLoad.
					ZenrarelLogger_AdLib.e("AdLibrary", "Error while loading Admob ad. Exception is :" + e.getMessage());
					listener.onFailure("admob");
				}
			}
		});

	}

	public void showInterstitial()
	{
		if (adMobInterstitialView != null)
		{
			adMobInterstitialView.show();
		}
	}

	@Override
	public void destroy()
	{
		// no explicit implementation for destroy ..
	}

	public String getProviderName()
	{
		return "admob";
	}

}
