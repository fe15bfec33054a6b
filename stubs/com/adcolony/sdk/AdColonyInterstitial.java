// Stand-in for the AdColony SDK (com.adcolony.sdk.AdColonyInterstitial): a filled ad; the stand-in
// never fills one.
package com.adcolony.sdk;

public class AdColonyInterstitial {

    public boolean show() {
        return false;
    }
}
