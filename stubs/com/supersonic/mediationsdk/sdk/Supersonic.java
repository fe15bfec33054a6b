// Stand-in for the Supersonic mediation agent (com.supersonic.mediationsdk.sdk.Supersonic): the
// offer wall is never available, so the app takes its "OfferWall Unavailable" path and nothing
// is shown.
package com.supersonic.mediationsdk.sdk;

import android.app.Activity;

public class Supersonic {

    public boolean isOfferwallAvailable() {
        return false;
    }

    public void showOfferwall() {
        // nothing to show
    }

    /**
     * The listener is dropped here, so none of its callbacks ever runs.
     */
    public void setOfferwallListener(OfferwallListener listener) {
    }

    public void removeOfferwallListener() {
    }

    public void onResume(Activity activity) {
    }

    public void onPause(Activity activity) {
    }
}
