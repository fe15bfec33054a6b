package com.zenrarel.library.mediation;

import android.app.Activity;

public interface ApInterstitialHandler
{
	/**
	 * Starts an ad request; results arrive later through the listener, not as a return value.
	 */
	public void requestForInterstitial(ApInterstitialCallbackListener listener, Activity act);
	
	public void showInterstitial();
	
	// call the destroy when ever you want the
	// entity to vanish & die.
	public void destroy();

	/**
	 * Lower-case network name, the same string passed to the listener callbacks.
	 */
	public String getProviderName();
}
