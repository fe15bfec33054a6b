/*
 * Builds and runs a full-screen dialog where the player picks a new user name, checks it locally
 * and then asks the server to change it. The submit listener tidies the typed text and checks
 * length, pattern, a leading digit and the last name used on this device, and only then stores the
 * candidate in newUserName and starts the request through NetworkManagerHelper. Results come back
 * through one HttpRequestResponseInterface: requestInProgress shows a loading screen, and the JSON
 * response either saves the name and closes the dialog or puts the server's suggestion into the
 * field. Any dismissal notifies the lobby and DialogManager.
 */
package com.zenrarel.SlotMachine.dialogmanager.username;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.zenrarel.SlotMachine.BaseActivity;
import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.dialogmanager.DialogManager;
import com.zenrarel.SlotMachine.dialogmanager.leaderboard.LeaderBoardDataFetchHelper;
import com.zenrarel.SlotMachine.lobby.mainlobby.MainActivityInterfaceAdapter;
import com.zenrarel.SlotMachine.util.CustomAudioManager;
import com.zenrarel.SlotMachine.util.HttpRequestResponseInterface;
import com.zenrarel.SlotMachine.util.LoadingScreenActivity;
import com.zenrarel.SlotMachine.util.UserProfile;
import com.zenrarel.SlotMachine.util.Utils;
import com.zenrarel.SlotMachine.util.network.NetworkManagerHelper;
import com.zenrarel.SlotMachine.util.views.CustomTextView;

import java.util.ArrayList;

import org.json.JSONObject;

public class UsernameDialogManager {
    public static ArrayList<String> mLastUserName = new ArrayList<String>();
    /**
     * Status the server sends when the change worked; any other status, or none at all, is treated
     * as a taken name.
     */
    private final static String CHANGE_USERNAME_SUCCESS = "change_username_success";
    private final static String USERNAME_ALREADY_EXISTS = "username_already_exists";
    Dialog mUsernameDialog;
    ImageView mUsernameDialogBackgroundImageView;
    EditText mUsernameEditText;
    Button mSubmitButton;
    CustomTextView mUsernameMessageTextView;
    Context mContext;
    HttpRequestResponseInterface mHttpRequestResponseInterface;
    /**
     * Written only by the JSON callback and compared at once, so it holds the status of the most
     * recent reply.
     */
    private String responseStatus;
    NetworkManagerHelper mNetworkManagerHelper;
    /**
     * Set just before the request starts and read in the success branch, so the name saved to
     * UserProfile is the one sent, even if the field was edited meanwhile.
     */
    private String newUserName;

    /**
     * Each call makes a new callback, network helper and dialog and overwrites the fields, so the
     * latest dialog's views are the ones the callbacks update.
     */
    public Dialog displayUsernameDialog(Context context) {
        this.mContext = context;
        mHttpRequestResponseInterface = new HttpRequestResponseInterface() {

            @Override
            public void responseReceived(String mResponse) {

            }

            @Override
            public void imageResponseReceived(Bitmap mResponse) {

            }

            @Override
            public void imageResponseReceived(Bitmap imageResponse, String url) {

            }

            @Override
            public void requestInProgress(String callName) {

                // Shown when the change request begins and closed in responseReceived or on a
                // no-connection error.
                LoadingScreenActivity
                        .showLoadingScreenActivity(
                                BaseActivity.getmBaseActivity(),
                                "Checking user name availability", true, 5000);
            }


            @Override
            public void responseReceived(JSONObject mResponse) {
                LoadingScreenActivity.dismissLoadingActivity();
                try {
                    // A reply with no status falls back to the failure value, so it counts as a
                    // taken name rather than a success.
                    responseStatus = mResponse.optString("status", USERNAME_ALREADY_EXISTS);
                    if (responseStatus.equals(CHANGE_USERNAME_SUCCESS)) {
                        UserProfile.setUserName(newUserName);
                        showToast("user name updated");
                        if (mUsernameDialog != null && mUsernameDialog.isShowing())
                            mUsernameDialog.dismiss();
                    } else {
                        showToast("user name already exists.");
                        // With no suggestion in the reply, the empty default clears the field.
                        String suggestedUserName = mResponse.optString("suggestion", "");
                        mUsernameEditText.setText(suggestedUserName);
                        // Puts the cursor after the suggested text so the player can keep typing.
                        mUsernameEditText.setSelection(mUsernameEditText.getText().length());
                        mUsernameMessageTextView.setText("user name already exists.");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void handleNetworkError(VolleyError volleyError) {
                // Only a missing connection closes the loading screen and shows a message here;
                // other Volley errors are ignored by this callback.
                if (volleyError instanceof NoConnectionError) {
                    LoadingScreenActivity.dismissLoadingActivity();
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.common_internet_connection_failure_message), Toast.LENGTH_SHORT).show();
                }
            }
        };
        mNetworkManagerHelper = new NetworkManagerHelper(mHttpRequestResponseInterface, mContext);
        mUsernameDialog = new Dialog(this.mContext,
                android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        //noinspection ConstantConditions
        View convertView = ((LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.username_dialog, null, false);
        mUsernameDialog.setContentView(convertView);

        mUsernameDialogBackgroundImageView = (ImageView) convertView
                .findViewById(R.id.username_popup_bg_image_view);

        mUsernameEditText = (EditText) convertView
                .findViewById(R.id.username_edittext);
        mSubmitButton = (Button) convertView.findViewById(R.id.submit_button);
        ImageView mClosePopUpImageView = (ImageView) convertView
                .findViewById(R.id.username_popup_close_button_imageview);
        mUsernameMessageTextView = (CustomTextView) convertView.findViewById(R.id.username_message_text_view);


        // Runs on every close, whether from the close icon, a successful change or the system, so
        // the lobby and DialogManager always learn the dialog is gone.
        mUsernameDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                MainActivityInterfaceAdapter.getInstance()
                        .getMainLobbyActivityInterface()
                        .dialogsDismissed();
                DialogManager.getInstance().dismissDialog();
            }
        });

        // A stored name of "0" is taken to mean no name is set yet, so the field is left empty.
        if (!UserProfile.getUserName().equals("0")) {
            mUsernameEditText.setText(UserProfile.getUserName());
            mUsernameEditText.setSelection(mUsernameEditText.getText().length());
        }
        mClosePopUpImageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                mUsernameDialog.dismiss();
            }
        });

        mSubmitButton.setOnClickListener(new View.OnClickListener() {

            // Matches a name that starts with an ASCII letter followed by one or more characters
            // from a class made of word characters, whitespace and the literal characters (, ) and
            // |; matches() needs the whole string to fit.
            private String mPattern = "(^[A-Za-z][(\\w)|\\s]+)";
            private String mPatternForRemovingLeadingSpaces = "(^ +)";

            private boolean isValid(String text) {
                return text.matches(mPattern);
            }

            @Override
            public void onClick(View v) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                String text = mUsernameEditText.getText().toString();
                text.replace(mPatternForRemovingLeadingSpaces, "");
                //remove leading and trailing spaces
               /* for text in between words only one space is allowed.*/
                text = text.trim().replaceAll(" +", " ");
                // Writes the tidied text back so the player sees exactly what was checked and
                // sent.
                mUsernameEditText.setText(text);
                mUsernameEditText.setSelection(mUsernameEditText.getText().length());
                // The checks run in order and only the first failing one sets the message; a name
                // is sent only when every check passes.
                if (mUsernameEditText.getText().length() < 3) {
                    mUsernameMessageTextView.setText(mContext.getResources().getString(R.string.username_dialog_error_string_1));
                } else if (mUsernameEditText.getText().length() > 15) {
                    mUsernameMessageTextView.setText(mContext.getResources().getString(R.string.username_dialog_error_string_2));
                } else if (!isValid(mUsernameEditText.getText().toString())) {

                    // Only reached when the text has at least 3 characters, so reading the first
                    // character cannot go out of range.
                    if (checkIfStringStartsWithNumericChar(mUsernameEditText.getText().toString()))
                        mUsernameMessageTextView.setText(mContext.getResources().getString(R.string.username_dialog_error_string_4));
                    else
                        mUsernameMessageTextView.setText(mContext.getResources().getString(R.string.username_dialog_error_string_5));
                } else if (mUsernameEditText.getText().toString().trim().length() == 0) {
                    mUsernameMessageTextView.setText(mContext.getResources().getString(R.string.username_dialog_error_string_3));
                } else if (LeaderBoardDataFetchHelper.lastUsernameOnDevice != null && mUsernameEditText.getText().toString().equals(LeaderBoardDataFetchHelper.lastUsernameOnDevice)) {
                    mUsernameMessageTextView.setText(mContext.getResources().getString(R.string.username_dialog_error_string_6));
                } else {
                    if (Utils.isNetworkAvailable(mContext)) {
                        newUserName = mUsernameEditText.getText().toString();
                        mNetworkManagerHelper.changeUserName(newUserName);
                        // Cleared once the request is sent, so that name is no longer blocked on
                        // the next try.
                        LeaderBoardDataFetchHelper.lastUsernameOnDevice = null;
                    } else {
                        showToast("Network connection error");
                    }
                }
            }
        });


        return mUsernameDialog;
    }

    private void showToast(String toast) {
        Toast.makeText(mContext, toast, Toast.LENGTH_LONG).show();
    }

    /**
     * Reports whether the first character is a digit, which picks the more specific error message;
     * the caller must pass a non-empty string.
     */
    private boolean checkIfStringStartsWithNumericChar(String mostRecentUserName) {

        String firstCharString = mostRecentUserName.substring(0, 1);
        char firstChar = firstCharString.charAt(0);
        if (Character.isDigit(firstChar))
            return true;
        else
            return false;
    }
}
