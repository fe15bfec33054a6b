/*
 * Builds a full-screen translucent dialog with three controls: an image button that posts a share
 * message to the Facebook wall, a close image, and the Back key, where the last two just dismiss
 * the dialog. The share text comes from a JSON object that FacebookManager supplies. The caption's
 * placeholder is filled with the product name, and the picture address is a base plus the given
 * suffix. The dialog is returned unshown, so the caller must call show().
 */
package com.zenrarel.SlotMachine.dialogmanager.getonline;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.util.CustomAudioManager;
import com.zenrarel.SlotMachine.util.FacebookConstants;
import com.zenrarel.SlotMachine.util.FacebookManager;

import org.json.JSONException;
import org.json.JSONObject;

public class GetOnlineUI {
    /*
     * This class is for displaying and handling the get online UI
     */

    public Dialog getGetOnlineDialog(final Context context,
            final String urlSufix, final String productName) {
        {
            final Dialog mGetOnlineDialog = new Dialog(context,android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Inflate view
            View view = inflater.inflate(R.layout.get_online_layout, null, false);
            // Set view
            mGetOnlineDialog.setContentView(view);
            ImageView mFacebookImageView = (ImageView) view.findViewById(R.id.get_online_facebook_image_view);
            mFacebookImageView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                        CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                     try{
                        // The context is cast to Activity here and below, and only JSONException
                        // is caught, so passing a non-Activity context makes the share click throw
                        // ClassCastException.
                        JSONObject faceBookShareJSONObject = FacebookManager.getInstance()
                                .getFaceBookShareJSONObject((Activity) context, FacebookConstants.emporium);
                        // If any of the three keys is absent, getString throws JSONException:
                        // nothing is posted and the dialog stays open.
                        String name = faceBookShareJSONObject.getString(FacebookConstants.name);
                        String caption = faceBookShareJSONObject.getString(FacebookConstants.caption);
                        String description = faceBookShareJSONObject.getString(FacebookConstants.description);
                        // The suffix is appended with no separator, so a suffix of "gold.png"
                        // yields imageBaseURL followed directly by gold.png.
                        String picture = FacebookConstants.imageBaseURL+ urlSufix;
                        String link = "";
                        caption = caption.replace("%@", productName);
                        FacebookManager.getInstance().postMessageOnFaceBookWall((Activity) context, name, caption, description, picture, link);
                        // Dismissal is reached only after the post call returns without throwing.
                        try {
                            // The isShowing check avoids dismissing twice, and the catches keep a
                            // failed dismiss, such as on a window no longer attached, from
                            // crashing the click.
                            if (mGetOnlineDialog != null && mGetOnlineDialog.isShowing()) {
                                mGetOnlineDialog.dismiss();
                            }

                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                     }catch (JSONException e) {
                         e.printStackTrace();
                     }
                }
            });

            ImageView mCloseDialog = (ImageView) view.findViewById(R.id.get_online_pop_up_close_button);

            mCloseDialog.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                        CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                    try {
                        if (mGetOnlineDialog != null && mGetOnlineDialog.isShowing()) {
                            mGetOnlineDialog.dismiss();
                        }

                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // onKey fires for both the down and up events of Back: the down event dismisses, and
            // on the up event isShowing is already false so nothing more happens.
            mGetOnlineDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        try {
                            if (keyCode == KeyEvent.KEYCODE_BACK) {
                                if (mGetOnlineDialog != null && mGetOnlineDialog.isShowing()) {
                                    mGetOnlineDialog.dismiss();
                                }
                            }

                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Returning false leaves the event unconsumed, so the dialog's own Back
                        // handling still runs after this listener.
                        return false;
                    }
            });

            return mGetOnlineDialog;

        }
    }
}
