// Stand-in for Google Mobile Ads (com.google.android.gms.ads.AdView): a banner view that never gets
// an ad; loading does nothing, and like a banner with no ad (and no ad size set) it takes no room.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * Extends View here; the real AdView is a ViewGroup.
 */
public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    public void loadAd(AdRequest request) {
        // no ad is served
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }
}
