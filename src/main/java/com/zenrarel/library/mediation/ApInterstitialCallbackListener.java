/*
 * Callbacks through which an interstitial handler reports load results and screen events.
 */
package com.zenrarel.library.mediation;

public interface ApInterstitialCallbackListener
{
	public void onReceivedAd(String provider);
	public void onFailure(String provider);
	public void onPresented();
	public void onDismiss();
}
