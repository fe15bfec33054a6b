/*
 * Lets a signed-in user change their password from a full-screen dialog. When the button is
 * pressed, it reads the old, new and confirm fields and checks them locally. Only if all checks
 * pass and a network is reachable does it send the email, with hashes of both passwords, through
 * NetworkManagerHelper. The result returns through the response interface field, which closes the
 * loading screen and then either dismisses the dialog or shows an error. Errors appear in a text
 * view that a Handler hides again 2000 ms later, so the click path and the response path share the
 * handler, the hide runnable and the view fields.
 */
package com.zenrarel.SlotMachine;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.zenrarel.SlotMachine.util.HashingWithPBKDF2;
import com.zenrarel.SlotMachine.util.HttpRequestResponseInterface;
import com.zenrarel.SlotMachine.util.LoadingScreenActivity;
import com.zenrarel.SlotMachine.util.UserAuthentication;
import com.zenrarel.SlotMachine.util.Utils;
import com.zenrarel.SlotMachine.util.Validator;
import com.zenrarel.SlotMachine.util.network.NetworkManagerHelper;
import com.zenrarel.SlotMachine.util.network.NetworkRequestSingleton;

import org.json.JSONObject;

public class ResetPasswordDialogFragment extends DialogFragment {

    private EditText oldPassword;
    private EditText newPassword;
    private EditText confirmPassword;
    private TextView errorTextView;
    private Handler handler;
    private View view;

    public ResetPasswordDialogFragment() {
        // The no-argument Handler binds to the Looper of the thread that constructs the fragment,
        // so the delayed hide runnable runs on that same thread.
        handler = new Handler();
    }

    private Runnable hideErrorTextViewRunnable = new Runnable() {
        @Override
        public void run() {
            // errorTextView is only assigned in onCreateDialog, so a hide that fires before then
            // does nothing.
            if (errorTextView != null) {
                errorTextView.setVisibility(View.INVISIBLE);
            }
        }
    };

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The Dialog the superclass builds is discarded; the one returned below is built by hand
        // around the inflated view.
        super.onCreateDialog(savedInstanceState);
        final LayoutInflater inflater = LayoutInflater.from(getActivity());
        view = inflater.inflate(R.layout.reset_password, null);
        oldPassword = (EditText) view.findViewById(R.id.old_password_edittext);
        newPassword = (EditText) view.findViewById(R.id.password_edittext);
        confirmPassword = (EditText) view.findViewById(R.id.confirm_password_edittext);
        errorTextView = (TextView) view.findViewById(R.id.error_tv);
        // The email is read once, when the dialog is built, and the click listener captures it.
        // The hash calls lower-case it, so it must be non-null by the time the button is pressed.
        final String email = UserAuthentication.getUserEmail(NetworkRequestSingleton.getAppContext());
        view.findViewById(R.id.close_image_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.reset_password_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String oldPasswordString = oldPassword.getText().toString();
                final String newPasswordString = newPassword.getText().toString();
                final String confirmPasswordString = confirmPassword.getText().toString();

                // The arguments go new, old, confirm, which matches the parameter order of
                // validateAndShowError rather than the field order above; swapping them would run
                // the validity check on the wrong field.
                if (validateAndShowError(newPasswordString, oldPasswordString, confirmPasswordString)) {
                    // Connectivity is checked only after validation passes, so an offline user
                    // with bad input sees the validation errors and no toast.
                    if (Utils.isNetworkAvailable(getActivity())) {
                        // A new helper is made for each press, and every outcome of the request
                        // comes back through httpRequestResponseInterfaceForResetPassword.
                        NetworkManagerHelper networkManagerHelper = new NetworkManagerHelper(httpRequestResponseInterfaceForResetPassword, NetworkRequestSingleton.getAppContext());
                        // Both hashes take the lower-cased email as their second argument, as
                        // sign-up and sign-in do, so the same password always hashes the same way
                        // for one account. Changing that argument would stop the server from
                        // matching the old password.
                        networkManagerHelper.requestResetPassword(email, HashingWithPBKDF2.generateStorngPasswordHash(oldPasswordString, email.toLowerCase()), HashingWithPBKDF2.generateStorngPasswordHash(newPasswordString, email.toLowerCase()));
                    } else {
                        showToast("No internet connection!!!");
                    }
                }
            }
        });
        // The dialog is attached to BaseActivity's stored activity rather than getActivity(). It
        // uses a translucent full-screen theme with no title and closes on a touch outside its
        // content.
        Dialog dialog = new Dialog(BaseActivity.getmBaseActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    private void showToast(String message) {
        Toast.makeText(NetworkRequestSingleton.getAppContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * All three checks run even after one fails, so every problem is listed at once. For example,
     * old "", new "a", confirm "b" fails the empty check, fails the match, and also fails the
     * validator if it rejects "a", giving up to three lines. The old password is only checked for
     * emptiness, never by the validator.
     */
    private boolean validateAndShowError(String newPasswordString, String oldPasswordString, String confirmpasswordString) {
        StringBuilder errorMessage = new StringBuilder();
        boolean state = true;
        if (oldPasswordString.length() == 0 || newPasswordString.length() == 0) {
            state = false;
            errorMessage.append("password should not be empty\n");
        }

        if (!Validator.isPasswordValid(newPasswordString)) {
            state = false;
            errorMessage.append("password is not valid\n");
        }

        if (!newPasswordString.equals(confirmpasswordString)) {
            state = false;
            errorMessage.append("password doesn't match");
        }
        if (!state) {
            setError(errorMessage.toString());
        }
        return state;
    }

    /**
     * Empty text is ignored. Hides that were already posted stay queued, so an error shown 1500 ms
     * after another is hidden when the first timer fires, 500 ms later.
     */
    private void setError(String text) {
        if (errorTextView != null && text.length() > 0) {
            errorTextView.setVisibility(View.VISIBLE);
            errorTextView.setText(text);
            handler.postDelayed(hideErrorTextViewRunnable, 2000);
        }
    }

    private HttpRequestResponseInterface httpRequestResponseInterfaceForResetPassword = new HttpRequestResponseInterface() {
        @Override
        public void requestInProgress(String message) {
            LoadingScreenActivity.showLoadingScreenActivity(BaseActivity.getmBaseActivity(), "changing password, please wait...", true, 2000);
        }

        @Override
        public void responseReceived(JSONObject response) {
            LoadingScreenActivity.dismissLoadingActivity();
            // A missing status becomes the empty string, so it falls into the failure branch
            // rather than throwing.
            String result = response.optString("status", "");
            // Only the exact status "password_reset_success" closes the dialog. Any other status
            // is shown as a wrong old password, and the dialog stays open for another try.
            if(result.equals("password_reset_success")) {
                showToast("password reset successfully.");
                dismiss();
            } else {
                showToast("password reset failed.");
                setError("Old password is wrong.");
            }
        }

        @Override
        public void responseReceived(String response) {
            // A plain-string response only closes the loading screen; the dialog stays open and
            // the user gets no message.
            LoadingScreenActivity.dismissLoadingActivity();

        }

        @Override
        public void handleNetworkError(VolleyError error) {
            // The dialog stays open after a network error, so the same input can be sent again.
            LoadingScreenActivity.dismissLoadingActivity();
            showToast("Network error!!!");
        }

        @Override
        public void imageResponseReceived(Bitmap bitmap) {

        }

        @Override
        public void imageResponseReceived(Bitmap bitmap, String imageTag) {

        }
    };
}
