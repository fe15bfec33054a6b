/*
 * Wraps the Facebook SDK's login and share dialogs behind one eagerly created singleton, plus
 * helpers that read per-key share settings from the FacebookShareInfo.json asset. Each posting
 * method first checks for a current access token. Without one, it calls logInFacebookManager with
 * a mode word ("link", "message" or "image"). Once login and a Graph "me" request succeed, the
 * matching posting method runs again and now reaches its share dialog. Login results arrive
 * through the static callbackManager, so the host activity has to pass its own onActivityResult
 * into this class's onActivityResult for them to fire.
 */
package com.zenrarel.SlotMachine.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.settings.SettingsManager;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class FacebookManager {


    /**
     * Built at class load; the private constructor keeps this the only instance getInstance can
     * return.
     */
    private static FacebookManager facebookManagerInstance = new FacebookManager();
    /**
     * Shared by every login call and by postLinkOnFacebookWall's dialog. postLinkOnFacebookWall
     * swaps in a fresh one, and onActivityResult forwards to whichever is current.
     */
    private static CallbackManager callbackManager = CallbackManager.Factory.create();
    private static Context mContext;


    private FacebookManager() {

    }

    public static FacebookManager getInstance(){

        return facebookManagerInstance;
    }


    /**
     * Reads the whole asset in one go: the buffer is sized from available(), filled by a single
     * read and decoded as UTF-8. An IOException is printed and turned into a null return instead
     * of propagating.
     */
    public String getMainJSONObject(Activity mContextActivity){

        String json = null;
        try {

            InputStream is = mContextActivity.getAssets().open("FacebookShareInfo.json");

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");

        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }

        return json;

    }

    /**
     * Reparses the asset on every call and returns the object stored under name. org.json throws
     * JSONException when that key is absent or its value is not an object.
     */
    public JSONObject getFaceBookShareJSONObject(Activity mContext, String name) throws JSONException {

        JSONObject mainObj = new JSONObject(getMainJSONObject(mContext));

        JSONObject faceBookOBJ = mainObj.getJSONObject(name);

        return faceBookOBJ;

    }

    /**
     * Starts a login asking for publish_actions and registers a fresh callback with the shared
     * callbackManager on each call. linkOrMessage alone decides what happens after login and must
     * not be null, since equals is called on it. The remaining parameters are passed on to the
     * chosen posting method.
     */
    public void logInFacebookManager(final Activity activity, final String caption,  final String text, final String messageBody, final String imageURLString, final String contentURLString, final String textTobeShownAfterShare, final String linkOrMessage,final Bitmap ImageBitMap, final FacebookCallbackInterface facebookCallbackInterface){
        LoginManager.getInstance().logInWithPublishPermissions(activity , Arrays.asList("publish_actions"));
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {

                        Toast.makeText(activity,"Login Successful", Toast.LENGTH_LONG).show();
                        // The Graph "me" request runs asynchronously with the new token. Its
                        // callback is where the post resumes, and a response error is shown to the
                        // user as a connection error.
                        GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
                            @Override
                            public void onCompleted(JSONObject object, GraphResponse response) {
                                if(response.getError() != null) {
                                    Log.d("facebookManager","Facebook Login Error");
                                    Toast.makeText(activity, "INTERNET CONNECTION ERROR" ,  Toast.LENGTH_SHORT).show();
                                } else {
                                    Log.d("facebookManager","Facebook Login Success");
                                    // Example: postImageOnWall called with no token passes
                                    // "image", so after login postImageOnWall runs again with the
                                    // same caption, text, body and bitmap and this time finds a
                                    // token. Each posting method's retry call and this dispatch
                                    // use the same argument order, so values round-trip unchanged.
                                    // An unrecognised mode word does nothing.
                                    if (linkOrMessage.equals("link")){
                                        postLinkOnFacebookWall (activity,  caption, text,messageBody,imageURLString,contentURLString, textTobeShownAfterShare, facebookCallbackInterface);
                                    } else if (linkOrMessage.equals("message")){
                                        postMessageOnFaceBookWall (activity,  caption, text,messageBody,imageURLString,textTobeShownAfterShare);
                                    } else if (linkOrMessage.equals("image")){
                                        postImageOnWall(activity,caption,text,messageBody,ImageBitMap);
                                    }
                                }
                            }
                        });
                        request.executeAsync();
                    }

                    @Override
                    public void onCancel() {
                        Log.d("facebookManager","Facebook Login Cancelled");
                    }

                    @Override
                    public void onError(FacebookException error) {
                        Log.d("facebookManager","Facebook Login Error");
                        // Every login failure is reported as a connection error, whatever its
                        // cause.
                        Toast.makeText(activity, "INTERNET CONNECTION ERROR" ,  Toast.LENGTH_SHORT).show();
                    }
                }
        );
    }

    /**
     * Same login flow as logInFacebookManager, but a successful Graph request only logs and
     * nothing is posted.
     */
    public void logInToFacebook(final Activity activity){

        LoginManager.getInstance().logInWithPublishPermissions(activity , Arrays.asList("publish_actions"));
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {

                        Toast.makeText(activity,"Login Successful", Toast.LENGTH_LONG).show();
                        GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
                            @Override
                            public void onCompleted(JSONObject object, GraphResponse response) {
                                if(response.getError() != null) {
                                    Log.d("facebookManager","Facebook Login Error");
                                    Toast.makeText(activity, "INTERNET CONNECTION ERROR" ,  Toast.LENGTH_SHORT).show();
                                } else {
                                    Log.d("facebookManager","Facebook Login Success");

                                }
                            }
                        });
                        request.executeAsync();


                    }

                    @Override
                    public void onCancel() {
                        Log.d("facebookManager","Facebook Login Cancelled");
                    }

                    @Override
                    public void onError(FacebookException error) {
                        Log.d("facebookManager","Facebook Login Error");
                        Toast.makeText(activity, "INTERNET CONNECTION ERROR" ,  Toast.LENGTH_SHORT).show();
                    }
                }
        );



    }

    /**
     * The host activity must call this from its own onActivityResult; otherwise the login
     * callbacks and the link-share callback registered on callbackManager are never invoked.
     */
    public void onActivityResult(Activity activity, int requestCode, int responseCode, Intent intent) {
        callbackManager.onActivityResult(requestCode, responseCode, intent);
    }

    public void postImageOnWall (final Activity activity, final String caption,  final String text, final String messageBody, final Bitmap imageBitmap) {

        // Without a token nothing is shared yet: login starts with mode "image", and the bitmap is
        // carried along for the retry.
        if(AccessToken.getCurrentAccessToken() == null){
            Toast.makeText(activity,"Login First", Toast.LENGTH_LONG).show();
            logInFacebookManager(activity, caption, text,messageBody,null,null, null,"image",imageBitmap, null);

        } else {
            SharePhoto photo = new SharePhoto.Builder()
                    .setCaption(text)
                    .setUserGenerated(true)
                    .setBitmap(imageBitmap)
                    .setCaption(text)
                    .build();

            SharePhotoContent content = new SharePhotoContent.Builder()
                    .addPhoto(photo)
                    .build();

            final ShareDialog shareDialog = new ShareDialog(activity);

            CallbackManager callbackManager = CallbackManager.Factory.create();
            shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
                @Override
                public void onSuccess(Sharer.Result result) {
                    Toast.makeText(activity, "Share Successful", Toast.LENGTH_LONG).show();
                }

                @Override
                public void onCancel() {
                    Toast.makeText(activity, "Share Cancel", Toast.LENGTH_LONG).show();
                }

                @Override
                public void onError(FacebookException e) {
                    Toast.makeText(activity, "Share Error", Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                    Log.d("FB_MANAGER", e.toString());
                }
            });

            // AUTOMATIC lets the SDK choose how to present the dialog, for example through the
            // native app when it is installed.
            shareDialog.show(content, ShareDialog.Mode.AUTOMATIC);

        }
    }

    public void postLinkOnFacebookWall(final Activity activity, final String jsonKey, final String caption, final String messageBody, final String imageURL, final String contentURLString, final String textTobeShownAfterShare, final FacebookCallbackInterface facebookCallbackInterface){


        // With no token this starts login with mode "link" and returns; the share is retried from
        // the login callback.
        if(AccessToken.getCurrentAccessToken() == null){

            logInFacebookManager(activity, jsonKey, caption,messageBody,imageURL,contentURLString, textTobeShownAfterShare, "link", null, facebookCallbackInterface);

        }else {

            // Uri.parse rejects null, so contentURLString and imageURL must both be set once a
            // token exists.
            ShareLinkContent content = new ShareLinkContent.Builder()
                    .setContentUrl(Uri.parse(contentURLString))
                    .setContentDescription(messageBody)
                    .setContentTitle(caption)
                    .setImageUrl(Uri.parse(imageURL))
                    .build();

            FacebookCallback<Sharer.Result> shareCallback = new FacebookCallback<Sharer.Result>() {
                @Override
                public void onCancel() {
                    if (facebookCallbackInterface != null){
                        facebookCallbackInterface.cancel();
                    }

                }

                @Override
                public void onError(FacebookException error) {
                    if (facebookCallbackInterface != null){
                        facebookCallbackInterface.error();
                    }
                }

                @Override
                public void onSuccess(Sharer.Result result) {

                    // A success without a post ID reports nothing to the caller.
                    // facebookCallbackInterface may be null, and each branch checks it first.
                    if (result.getPostId() != null) {

                        if (facebookCallbackInterface != null){
                            facebookCallbackInterface.successful();
                        }
                    }

                }
            };

            // Replacing the shared manager makes onActivityResult deliver this dialog's result to
            // shareCallback.
            callbackManager = CallbackManager.Factory.create();

            ShareDialog shareDialog = new ShareDialog(activity);
            shareDialog.registerCallback(callbackManager, shareCallback);
            shareDialog.show(content);
        }
    }
    public void logOutFromFacebook(Activity activity) {
        // Logs out only when a token exists. The SDK is initialised with the application context
        // before logOut, and the settings screen's flag and button text are reset afterwards, so
        // SettingsManager.mFBLoginButton has to exist at that point.
        if(AccessToken.getCurrentAccessToken() != null){
            FacebookSdk.sdkInitialize(activity.getApplicationContext());
            LoginManager.getInstance().logOut();

            SettingsManager.isLoggedInToFB = false;
            SettingsManager.mFBLoginButton.setText(activity.getResources().getString(R.string.settings_fb_login));
            Toast.makeText(activity , "LOG OUT", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(activity , "NO LOG OUT", Toast.LENGTH_LONG).show();
        }
    }



    public void postMessageOnFaceBookWall(final Activity activity, final String caption, final String text, final String messageBody, final String urlValues, final String textTobeShownAfterShare){

        // Without a token, login starts with mode "message" and the share happens on the retry.
        if(AccessToken.getCurrentAccessToken() == null){

            logInFacebookManager(activity, caption,text,messageBody,urlValues,null,textTobeShownAfterShare,"message",null,null);
        }else {

            // Shown through the static ShareDialog.show with no callback, so the outcome never
            // reaches the caller. urlValues must be non-null for Uri.parse.
            ShareDialog.show(activity,new ShareLinkContent.Builder()
                    .setContentDescription(messageBody)
                    .setContentTitle(text)
                    .setImageUrl(Uri.parse(urlValues))
                    .build());


        }
    }

    public static Context getmContext() {
        return mContext;
    }

    public static void setmContext(Context mContext) {
        FacebookManager.mContext = mContext;
    }

}
