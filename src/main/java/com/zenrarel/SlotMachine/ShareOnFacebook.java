/*
 * Posts a score or shop-purchase message to the user's Facebook wall through the Facebook SDK
 * dialogs, then closes. onCreate restores a saved access token and expiry and builds the message
 * and picture. It then either opens the publish dialog at once or runs the login dialog first. A
 * successful login saves the new credentials and then opens the publish dialog. Every listener
 * callback ends by finishing the activity, so the screen stays open only as long as the dialogs.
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
import com.zenrarel.utils.OpenfeintData;
import com.zenrarel.utils.SlotConstants;
import com.zenrarel.utils.Utils;

public class ShareOnFacebook extends Activity{

    private Facebook facebook = null;

    /**
     * Name of the private preferences file that holds the token and its expiry.
     */
    private static final String KEY = "facebook-credentials";

    private static final String[] PERMISSIONS = new String[] {"publish_stream"};

    private static final String TOKEN = "access_token";
    private static final String EXPIRES = "expires_in";
    boolean isFromShop;

    /**
     * Stores the current token and expiry so a later launch can skip login; returns whether the
     * commit succeeded.
     */
    public boolean saveCredentials(Facebook facebook) {
        SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences(KEY, Context.MODE_PRIVATE).edit();
        editor.putString(TOKEN, facebook.getAccessToken());
        editor.putLong(EXPIRES, facebook.getAccessExpires());
        return editor.commit();
    }

    /**
     * With no saved values the token is null and the expiry zero, so isSessionValid reports false
     * and a login is needed.
     */
    public boolean restoreCredentials(Facebook facebook) {
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences(KEY, Context.MODE_PRIVATE);
        facebook.setAccessToken(sharedPreferences.getString(TOKEN, null));
        facebook.setAccessExpires(sharedPreferences.getLong(EXPIRES, 0));
        return facebook.isSessionValid();
    }

    private String WEB_URL_ANDROIDMARKET; 

	private String messageToPost = null;
	private String imageUrl = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        facebook = new Facebook(SlotConstants.APP_ID);
        restoreCredentials(facebook);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if(!Utils.getisPro(this))
        	WEB_URL_ANDROIDMARKET = "https://market.android.com/details?id=com.zenrarel.SlotMachine";
        else
        	WEB_URL_ANDROIDMARKET = "https://market.android.com/details?id=com.zenrarel.apps.SlotMachine.paid";
        
        // The score message includes the current stored credits and the store page of the free or
        // paid build.
        String message = "I have been playing Slot Machine on Android.\n"+" Can you beat my score of "+Utils.getCreditsValueFromPref(this)+"?"+"\n"+"Download it here "+WEB_URL_ANDROIDMARKET;
		
        if(Utils.getisPro(this)){
	        imageUrl = "http://appsimg.slotsstudio.example/apps/slotmachine/icon_paid.png";
	    }else{
	        imageUrl = "http://appsimg.slotsstudio.example/apps/slotmachine/icon.png";
	    }
        
        messageToPost = message;
        // For shop shares, the picture and message are replaced using the item's image, name and
        // cost from the intent extras. The intent must carry extras, since getExtras is used
        // without a null check.
        if(getIntent().getExtras().getBoolean("isFromShop")){
        	imageUrl = getIntent().getExtras().getString("imageUrl");
        	String imageName = getIntent().getExtras().getString("imageName");
        	String imageCost = getIntent().getExtras().getString("imageCost");
        	message = "I have been playing Slot Machine on Android."+"Purchased Shop item "+imageName+" worth "+imageCost+
        			"\n"+" Download it from "+WEB_URL_ANDROIDMARKET;
        	messageToPost = message;
        }
        
        if (!facebook.isSessionValid()) {
            loginAndPostToWall();
        }
        else{
        	postToWall(messageToPost, imageUrl);
        }
    }

    public void loginAndPostToWall() {
        // Asks only for the publish permission; the result arrives in LoginDialogListener.
        facebook.authorize(this, PERMISSIONS, -1, new LoginDialogListener());
    }

    public void postToWall(String message, String imageUrl) {
        Bundle parameters = new Bundle();
        // The message field carries only the download line; the full text built in onCreate goes
        // into the description.
        parameters.putString("message", " Download from "+WEB_URL_ANDROIDMARKET);

        parameters.putString("picture", imageUrl);
        parameters.putString("caption", "");
        parameters.putString("description", message);
        parameters.putString("name", "Slot Machine");

    	
		facebook.dialog(this, "stream.publish", parameters, new WallPostDialogListener());
    }

    private void showToast(String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    class LoginDialogListener implements Facebook.DialogListener {
        public void onComplete(Bundle values) {
            saveCredentials(facebook);
            // onCreate sets messageToPost before the login starts, so a successful login always
            // goes on to post.
            if (messageToPost != null){
                postToWall(messageToPost, imageUrl);
            }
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

    class WallPostDialogListener implements Facebook.DialogListener {
        public void onComplete(Bundle values) {
            // A post id means the post went through and also unlocks an achievement; a completed
            // dialog without one is treated as cancelled.
            final String postId = values.getString("post_id");
            if (postId != null) {
                showToast("Message posted to your facebook wall!");
                OpenfeintData.unlock_Achievement(OpenfeintData.getAchievementID(19), ShareOnFacebook.this);
            } else {
                showToast("Wall post cancelled!");
            }
            finish();
        }

        public void onFacebookError(FacebookError e) {
            showToast("Failed to post to wall!");
            e.printStackTrace();
            finish();
        }
        public void onError(DialogError e) {
            showToast("Failed to post to wall!");
            e.printStackTrace();
            finish();
        }
        public void onCancel() {
            showToast("Wall post cancelled!");
            finish();
        }
    }
 
}
