/*
 * Listener that only writes a debug log line for each AdMob lifecycle event: loaded, failed,
 * opened, closed and left application; the error code is not logged.
 */
package com.zenrarel.library.adlibrary_dev;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

public class AdMobAdListener extends AdListener {

	@Override
	public void onAdLoaded() {
		Log.d("AdMobAdListener", "AdMob onAdLoaded");
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		Log.d("AdMobAdListener", "AdMob onAdFailedToLoad");
	}

	@Override
	public void onAdOpened() {
		Log.d("AdMobAdListener", "AdMob onAdOpened");
	}

	@Override
	public void onAdClosed() {
		Log.d("AdMobAdListener", "AdMob onAdClosed");
	}

	@Override
	public void onAdLeftApplication() {
		Log.d("AdMobAdListener", "AdMob onAdLeftApplication");
	}

}
