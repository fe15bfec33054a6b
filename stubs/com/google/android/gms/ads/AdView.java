// Stand-in for Google Mobile Ads (com.google.android.gms.ads.AdView): a banner that never gets an
// ad; loading does nothing.
package com.google.android.gms.ads;

public class AdView {

    public void loadAd(AdRequest request) {
        // no ad is served
    }
}
