// Stand-in for the AdColony SDK (com.adcolony.sdk.AdColonyInterstitialListener): what the app
// implements; the stand-in never fills a request.
package com.adcolony.sdk;

public abstract class AdColonyInterstitialListener {

    public abstract void onRequestFilled(AdColonyInterstitial ad);
}
