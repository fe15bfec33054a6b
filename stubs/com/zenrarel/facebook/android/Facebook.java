// Stand-in for the Facebook Android SDK's Facebook session class (com.facebook.android.Facebook,
// shipped in this project's package com.zenrarel.facebook.android): always signed out. The login
// dialog reports cancel, and no dialog or post is ever made.
package com.zenrarel.facebook.android;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class Facebook {

    public interface DialogListener {
        void onComplete(Bundle values);

        void onFacebookError(FacebookError e);

        void onError(DialogError e);

        void onCancel();
    }

    private String accessToken;
    private long accessExpires;

    public Facebook(String appId) {
    }

    public String getAccessToken() {
        return accessToken;
    }

    public long getAccessExpires() {
        return accessExpires;
    }

    public void setAccessToken(String token) {
        accessToken = token;
    }

    public void setAccessExpires(long time) {
        accessExpires = time;
    }

    /** Signed out: no session is ever valid. */
    public boolean isSessionValid() {
        // Stays false even after setAccessToken. The SDK calls a session valid when a token is set
        // and its expiry is 0 or still ahead.
        return false;
    }

    /** The login is not available: the listener hears onCancel. */
    public void authorize(Activity activity, String[] permissions, int activityCode,
            DialogListener listener) {
        listener.onCancel();
    }

    /** No dialog without a session: the listener hears onCancel. */
    public void dialog(Context context, String action, Bundle parameters, DialogListener listener) {
        listener.onCancel();
    }
}
