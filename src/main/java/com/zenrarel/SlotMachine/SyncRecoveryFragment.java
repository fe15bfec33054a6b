/*
 * Collects an email address and runs a two-step sync. Scores are submitted first, and the player's
 * profile JSON is sent with the email and app version only when that call answers with the plain
 * string Successful. While a request is in flight the button is dimmed and its click listener
 * removed so it cannot fire again. The string, sync JSON and network error handlers restore both
 * and hide the progress bar. A 200 status from the sync call asks the parent
 * SyncAndRecoveryDialogFragment to show the completed screen.
 */
package com.zenrarel.SlotMachine;

import android.app.Fragment;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.zenrarel.SlotMachine.util.HttpRequestResponseInterface;
import com.zenrarel.SlotMachine.util.UserProfileManager;
import com.zenrarel.SlotMachine.util.network.NetworkManagerHelper;
import com.zenrarel.SlotMachine.util.network.NetworkRequestSingleton;

import org.json.JSONException;
import org.json.JSONObject;

import javax.net.ssl.HttpsURLConnection;

public class SyncRecoveryFragment extends Fragment implements View.OnClickListener {
    EditText editText;
    Button button;
    private ProgressBar progressBar;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null root means the layout_ attributes on the layout's root are not
        // resolved against the container.
        return inflater.inflate(R.layout.sync_recovery, null, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        editText = view.findViewById(R.id.request_recovery_edit_text);
        button = view.findViewById(R.id.request_recovery_ok_button);
        progressBar = view.findViewById(R.id.sync_progress_bar);
        // The fragment itself is the click handler, so the handlers below pass
        // SyncRecoveryFragment.this when they re-enable the button.
        button.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // The button is disabled before validation, so each validation failure branch has to undo
        // this by hand.
        progressBar.setVisibility(View.VISIBLE);
        button.setOnClickListener(null);
        button.setAlpha(0.5f);
        // Trimmed, so an entry of only spaces counts as empty.
        final String emailId = editText.getText().toString().trim();
        if (emailId.length() == 0) {
            Toast.makeText(NetworkRequestSingleton.getAppContext(), "Field cannot be empty", Toast.LENGTH_SHORT).show();
            progressBar.setVisibility(View.GONE);
            button.setOnClickListener(this);
            button.setAlpha(1f);

        } else if (!emailId.matches("(.*)@(.*).(.*)")) {
            // The pattern must match the whole string and its dot matches any character, so it
            // needs an @ followed by at least one more character: "a@b" passes, "name@" fails.
            Toast.makeText(NetworkRequestSingleton.getAppContext(), "Invalid email Id", Toast.LENGTH_SHORT).show();
            progressBar.setVisibility(View.GONE);
            button.setOnClickListener(this);
            button.setAlpha(1f);
        } else {
            // First request: submitScores reports through this callback, and the sync request is
            // only built inside its string handler.
            NetworkManagerHelper networkManagerHelper = new NetworkManagerHelper(new HttpRequestResponseInterface() {
                @Override
                public void requestInProgress(String requestProgressMessage) {

                }

                @Override
                public void responseReceived(JSONObject response) {

                }

                @Override
                public void responseReceived(String response) {

                    // Only the exact string Successful moves on to the sync request; any other
                    // string is parsed below as a JSON error body.
                    if (response.equals("Successful")) {
                        // call sync api
                        NetworkManagerHelper networkManagerHelper = new NetworkManagerHelper(new HttpRequestResponseInterface() {
                            @Override
                            public void requestInProgress(String requestProgressMessage) {
                                Log.d("Sync Response", "In Progress");

                            }

                            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                            @Override
                            public void responseReceived(JSONObject response) {
                                Log.d("Sync Response", response.toString());
                                try {
                                    // The body's statusCode field picks the toast; codes other
                                    // than 200, 401 and 400 show nothing but still re-enable the
                                    // button below.
                                    int statusCode = Integer.parseInt(response.getString("statusCode"));

                                    if (statusCode == HttpsURLConnection.HTTP_OK) {
                                        Toast.makeText(NetworkRequestSingleton.getAppContext(), "Email sent", Toast.LENGTH_SHORT).show();
                                        // The screen moves to the completed view only when a
                                        // SyncAndRecoveryDialogFragment hosts this fragment;
                                        // otherwise the toast is the only feedback.
                                        if (getParentFragment() instanceof SyncAndRecoveryDialogFragment) {
                                            ((SyncAndRecoveryDialogFragment) getParentFragment()).showSyncOrRecoveryCompletedFragment("sync");
                                        }
                                    } else if (statusCode == HttpsURLConnection.HTTP_UNAUTHORIZED) {
                                        Toast.makeText(NetworkRequestSingleton.getAppContext(), "Username is empty or null.Visit Leaderboard and change username", Toast.LENGTH_LONG).show();
                                    } else if (statusCode == HttpsURLConnection.HTTP_BAD_REQUEST) {
                                        Toast.makeText(NetworkRequestSingleton.getAppContext(), "Some Error occured, try again.", Toast.LENGTH_SHORT).show();
                                    }


                                } catch (JSONException e) {
                                    // A body without statusCode shows no toast, but the re-enable
                                    // steps after the catch still run.
                                    e.printStackTrace();

                                }

                                // Runs for every JSON sync response, whatever its status.
                                progressBar.setVisibility(View.GONE);
                                button.setOnClickListener(SyncRecoveryFragment.this);
                                button.setAlpha(1f);

                            }

                            @Override
                            public void responseReceived(String response) {

                                // A plain string reply to the sync call is only logged before the
                                // button is re-enabled.
                                Log.d("Sync Response", response);
                                progressBar.setVisibility(View.GONE);
                                button.setOnClickListener(SyncRecoveryFragment.this);
                                button.setAlpha(1f);
                            }

                            @Override
                            public void handleNetworkError(VolleyError error) {

                                // Unlike the score submission's error handler, a failed sync call
                                // also tells the player to try again.
                                Log.d("Sync Response", "Error");
                                progressBar.setVisibility(View.GONE);
                                Toast.makeText(NetworkRequestSingleton.getAppContext(), "Some Error occured, try again.", Toast.LENGTH_SHORT).show();

                                button.setOnClickListener(SyncRecoveryFragment.this);
                                button.setAlpha(1f);
                            }

                            @Override
                            public void imageResponseReceived(Bitmap image) {

                            }

                            @Override
                            public void imageResponseReceived(Bitmap image, String fileUrl) {

                            }
                        }, getActivity());

                        // Sends the trimmed email, BuildConstants.APP_VERSION and a JSON string
                        // that UserProfileManager builds from the activity's profile.
                        networkManagerHelper.requestSyncData(emailId, BuildConstants.APP_VERSION,
                                UserProfileManager.getJsonStringFromUserProfileAndUpdateRoom(getActivity()));

                    } else {

                        try {
                            // Strings other than Successful are treated as JSON: a 401 status gets
                            // the username hint, while any other status or an unparseable body
                            // gets the generic retry toast.
                            JSONObject jsonObject = new JSONObject(response);
                            int statusCode = Integer.parseInt(jsonObject.getString("statusCode"));
                            if (statusCode == HttpsURLConnection.HTTP_UNAUTHORIZED) {
                                Toast.makeText(NetworkRequestSingleton.getAppContext(), "Username is empty or null.Visit Leaderboard and change username", Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(NetworkRequestSingleton.getAppContext(), "Some Error occured, try again.", Toast.LENGTH_SHORT).show();

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(NetworkRequestSingleton.getAppContext(), "Some Error occured, try again.", Toast.LENGTH_SHORT).show();
                        }

                        // This branch ends the flow, so it re-enables the button; the Successful
                        // branch leaves that to the sync callbacks.
                        progressBar.setVisibility(View.GONE);
                        button.setOnClickListener(SyncRecoveryFragment.this);
                        button.setAlpha(1f);
                    }

                }

                @Override
                public void imageResponseReceived(Bitmap bitmap) {

                }

                @Override
                public void imageResponseReceived(Bitmap bitmap, String filePath) {

                }

                @Override
                public void handleNetworkError(VolleyError error) {

                    // A failed score submission hides the progress bar and re-enables the button
                    // without a toast, and the sync request is never sent.
                    progressBar.setVisibility(View.GONE);
                    button.setOnClickListener(SyncRecoveryFragment.this);
                    button.setAlpha(1f);


                }
            },
                    getActivity());

            // Only the score submission starts here; everything after it is driven from the
            // callback above.
            networkManagerHelper.submitScores();
        }
    }
}
