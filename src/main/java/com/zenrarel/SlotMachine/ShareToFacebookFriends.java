/*
 * An activity with no UI of its own. It restores a saved Facebook session from private
 * SharedPreferences, then either opens the apprequests dialog at once or runs the login flow
 * first. A successful login saves the new token and expiry and goes on to the request dialog.
 * Every other callback of either listener shows a toast and calls finish, so the activity never
 * stays open after the flow ends.
 */
package com.zenrarel.SlotMachine;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;
import android.widget.Toast;

import com.zenrarel.facebook.android.DialogError;
import com.zenrarel.facebook.android.Facebook;
import com.zenrarel.facebook.android.FacebookError;
import com.zenrarel.utils.SlotConstants;

/**
 * Invites the player's Facebook friends to the game: logs in when there is no stored session, then
 * opens the request dialog. Every outcome ends the activity.
 */
public class ShareToFacebookFriends extends Activity {

    /**
     * Preferences file name used both by the read in onCreate and by the write after login, so the
     * two always meet.
     */
    private static final String KEY = "facebook-credentials";
    private static final String TOKEN = "access_token";
    private static final String EXPIRES = "expires_in";
    private static final String[] PERMISSIONS = new String[] {"publish_stream"};

    private Facebook facebook = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        facebook = new Facebook(SlotConstants.APP_ID);
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences(KEY, Context.MODE_PRIVATE);
        // With nothing stored, the token is null and the expiry 0; isSessionValid then chooses
        // between the two paths.
        facebook.setAccessToken(sharedPreferences.getString(TOKEN, null));
        facebook.setAccessExpires(sharedPreferences.getLong(EXPIRES, 0));
        if (facebook.isSessionValid())
            sendRequests();
        else
            facebook.authorize(this, PERMISSIONS, -1, new LoginDialogListener());
    }

    private void sendRequests() {
        Bundle parameters = new Bundle();
        parameters.putString("message", "Come and play Slot Machine with me!");
        facebook.dialog(this, "apprequests", parameters, new RequestDialogListener());
    }

    private void showToast(String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    class LoginDialogListener implements Facebook.DialogListener {
        public void onComplete(Bundle values) {
            // Credentials are written only after a successful login and are read back from the
            // Facebook object, so a later launch can go straight to sendRequests while the session
            // holds.
            SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences(KEY, Context.MODE_PRIVATE).edit();
            editor.putString(TOKEN, facebook.getAccessToken());
            editor.putLong(EXPIRES, facebook.getAccessExpires());
            // commit writes synchronously, so the session is saved before the request dialog
            // opens.
            editor.commit();
            sendRequests();
        }

        public void onFacebookError(FacebookError error) {
            showToast("Authentication with Facebook failed!");
            finish();
        }

        public void onError(DialogError error) {
            showToast("Authentication with Facebook failed!");
            finish();
        }

        public void onCancel() {
            showToast("Authentication with Facebook cancelled!");
            finish();
        }
    }

    class RequestDialogListener implements Facebook.DialogListener {
        public void onComplete(Bundle values) {
            // A completed dialog whose bundle has no "request" value gets the same message as a
            // cancel.
            showToast(values.getString("request") != null ? "Invitations sent!" : "Invitations cancelled!");
            finish();
        }

        public void onFacebookError(FacebookError e) {
            showToast("Failed to send invitations!");
            finish();
        }

        public void onError(DialogError e) {
            showToast("Failed to send invitations!");
            finish();
        }

        public void onCancel() {
            showToast("Invitations cancelled!");
            finish();
        }
    }
}
