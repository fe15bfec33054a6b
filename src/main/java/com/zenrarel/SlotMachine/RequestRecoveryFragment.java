/*
 * Lets the user type a recovery code and fetch their saved data from the server. A tap trims the
 * code, shows the progress bar and disables the button by removing its listener and dimming it,
 * then NetworkManagerHelper.saveSyncData sends the code. A JSON reply overwrites the UserProfile
 * fields, can replace the stored profile and restore the task set, and then notifies a
 * SyncAndRecoveryDialogFragment parent; a plain string reply carries a statusCode that is turned
 * into a message. The two response callbacks and the error callback hide the progress bar and
 * reattach the listener.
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
import com.zenrarel.SlotMachine.tasks.TaskManager;
import com.zenrarel.SlotMachine.util.HttpRequestResponseInterface;
import com.zenrarel.SlotMachine.util.UserProfile;
import com.zenrarel.SlotMachine.util.UserProfileManager;
import com.zenrarel.SlotMachine.util.network.NetworkManagerHelper;
import com.zenrarel.SlotMachine.util.network.NetworkRequestSingleton;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestRecoveryFragment extends Fragment implements View.OnClickListener {
    private EditText editText;
    private Button button;
    private ProgressBar progressBar;

    @Override
    public @Nullable View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null root and attachToRoot false returns the layout unattached; the
        // fragment manager adds it to the container.
        return inflater.inflate(R.layout.request_recovery, null, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        editText = view.findViewById(R.id.request_recovery_edit_text);
        button = view.findViewById(R.id.request_recovery_ok_button);
        progressBar = view.findViewById(R.id.recovery_progress_bar);
        button.setOnClickListener(this);
    }



    @Override
    public void onClick(View v) {

        String syncId = editText.getText().toString().trim();
        progressBar.setVisibility(View.VISIBLE);
        // Removing the listener blocks repeat taps while a request is pending; each outcome below
        // puts it back.
        button.setOnClickListener(null);
        button.setAlpha(0.5f);
        // A code of only spaces trims to length 0, so no request is sent and the button is
        // re-enabled right away.
        if(syncId.length() == 0){
            progressBar.setVisibility(View.GONE);
            Toast.makeText(getActivity().getApplicationContext(),"Recovery Code cannot be empty", Toast.LENGTH_SHORT).show();
            button.setOnClickListener(RequestRecoveryFragment.this);
            button.setAlpha(1f);
        }else {
            // The helper receives this callback and the activity; saveSyncData(syncId) starts the
            // request, whose result arrives through the methods below.
            new NetworkManagerHelper(new HttpRequestResponseInterface() {
                @Override
                public void requestInProgress(String operation) {
                    Log.d("Sync Response","In Progress");
                }

                @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                @Override
                public void responseReceived(JSONObject jsonObject) {
                    // getString throws JSONException for a missing key, which jumps to the catch
                    // and leaves the fields already set in place; for example, a reply without
                    // coins keeps the new name and scores but sets neither coins nor XP.
                    try {
                        UserProfile.setUserName(jsonObject.getString("user"));
                        UserProfile.setDailyScore(Long.valueOf(jsonObject.getString("daily")));
                        UserProfile.setWeeklyScore(Long.valueOf(jsonObject.getString("weekly")));
                        UserProfile.setMonthlyScore(Long.valueOf(jsonObject.getString("monthly")));
                        UserProfile.setAllTimeScore(Long.valueOf(jsonObject.getString("alltime")));
                        UserProfile.setChips(Long.valueOf(jsonObject.getString("alltime")));
                        UserProfile.setNetWorthInCash(Long.valueOf(jsonObject.getString("networth")));
                        UserProfile.setCashInHand(Long.valueOf(jsonObject.getString("cashinhand")));
                        UserProfile.setPurchasedValueInCash(Long.valueOf(jsonObject.getString("purchasevalue")));
                        UserProfile.setCoins(Long.valueOf(jsonObject.getString("coins")));
                        UserProfile.setUsersXP(Long.valueOf(jsonObject.getString("xp")));

                        // isNull is true for an absent key as well as a JSON null, so the stored
                        // profile file is applied only when the reply carries one.
                        if(!jsonObject.isNull("userFile")) {
                            String statsFileData = jsonObject.optString("userFile");
                            String user = jsonObject.optString("user");

                            UserProfileManager.updateUserProfileAndRoomFromJSONString(getActivity(), statsFileData, user);

                        }

                        // Restoring the task set needs task1, task2 and task3; if any of them is
                        // missing, an exception is thrown and the restore is skipped.
                        if(!jsonObject.isNull("currentTaskSet")) {
                            Log.d("currentTaskSet", jsonObject.getString("currentTaskSet"));
                            String[] entitiesTaskSet = new String[3];
                            entitiesTaskSet[0] = jsonObject.getString("task1");
                            entitiesTaskSet[1] = jsonObject.getString("task2");
                            entitiesTaskSet[2] = jsonObject.getString("task3");

                            TaskManager.getInstance().restoreCurrentTaskSet(jsonObject.getString("currentTaskSet"), entitiesTaskSet);
                        }
                        Toast.makeText(NetworkRequestSingleton.getAppContext(),"User Data Fetched",Toast.LENGTH_LONG).show();
                        // instanceof is false for a null parent, so outside that dialog the
                        // completed screen is simply not shown.
                        if (getParentFragment() instanceof SyncAndRecoveryDialogFragment) {
                            ((SyncAndRecoveryDialogFragment)getParentFragment()).showSyncOrRecoveryCompletedFragment("recover");
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(getActivity().getApplicationContext(),"Some Error occured, try again.",Toast.LENGTH_SHORT).show();
                    }
                    // Runs after both the success path and a JSONException, so the button is
                    // re-enabled either way.
                    progressBar.setVisibility(View.GONE);
                    button.setOnClickListener(RequestRecoveryFragment.this);
                    button.setAlpha(1f);
                }

                @Override
                public void responseReceived(String response) {
                    Log.d("Sync Response", response);
                    try {
                        JSONObject json = new JSONObject(response);
                        // statusCode arrives as a string and is parsed to an int; only 403, 404
                        // and 405 produce a message, so 404 asks for the correct code while any
                        // other value shows nothing.
                        int status = Integer.parseInt(json.getString("statusCode"));
                        if (status == 405) {
                            Toast.makeText(getActivity().getApplicationContext(), "Recovery has already been completed", Toast.LENGTH_SHORT).show();
                        } else if (status == 403) {
                            Toast.makeText(getActivity().getApplicationContext(), "Enter recovery code on another device", Toast.LENGTH_SHORT).show();
                        } else if (status == 404) {
                            Toast.makeText(getActivity().getApplicationContext(), "Please make sure to enter correct recovery code", Toast.LENGTH_SHORT).show();
                        }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                    // Same reset as the JSON path, whatever the status.
                    progressBar.setVisibility(View.GONE);
                    button.setOnClickListener(RequestRecoveryFragment.this);
                    button.setAlpha(1f);
                }

                @Override
                public void imageResponseReceived(Bitmap bitmap) {

                }

                @Override
                public void imageResponseReceived(Bitmap bitmap, String url) {

                }

                @Override
                public void handleNetworkError(VolleyError error) {
                    // Hides the progress bar and restores the click listener so the user can
                    // retry.
                    Log.d("Sync Response","Error");
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(getActivity().getApplicationContext(),"Some Error occured, try again.",Toast.LENGTH_SHORT).show();
                    button.setOnClickListener(RequestRecoveryFragment.this);
                }

            }, getActivity()).saveSyncData(syncId);

        }
    }
}
