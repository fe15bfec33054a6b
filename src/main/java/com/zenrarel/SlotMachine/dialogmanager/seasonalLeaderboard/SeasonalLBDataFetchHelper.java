/*
 * Drives the seasonal leaderboard's network requests and turns their results into calls on the
 * SeasonalLBViewInterface passed in. The constructor builds one shared callback that
 * fetchLeaderBoardData reuses. Its JSON replies go through populateLeaderboardList and
 * getLeadersListFromJsonArray, which refill a reused leader list and record the current user's
 * rank in mUserRank before handing both to the view. fetchUserDataFromServer and submitScores each
 * build their own callback. When the server returns saved profile values, those callbacks show a
 * recovery dialog whose Yes button writes the values into UserProfile. In the leaderboard and
 * user-data flows, failures end in a toast or in the user-name dialog.
 */
package com.zenrarel.SlotMachine.dialogmanager.seasonalLeaderboard;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.dialogmanager.DialogManager;
import com.zenrarel.SlotMachine.dialogmanager.customAlertDialog.CustomAlertDialog;
import com.zenrarel.SlotMachine.lobby.mainlobby.MainActivityInterfaceAdapter;
import com.zenrarel.SlotMachine.tasks.TaskManager;
import com.zenrarel.SlotMachine.util.CustomAudioManager;
import com.zenrarel.SlotMachine.util.HttpRequestResponseInterface;
import com.zenrarel.SlotMachine.util.LoadingScreenActivity;
import com.zenrarel.SlotMachine.util.UserProfile;
import com.zenrarel.SlotMachine.util.UserProfileManager;
import com.zenrarel.SlotMachine.util.network.NetworkManagerHelper;
import com.zenrarel.SlotMachine.util.network.NetworkRequestSingleton;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SeasonalLBDataFetchHelper {
    /**
     * Reused by every parse: getLeadersListFromJsonArray clears and refills this same instance and
     * returns it, so anyone holding an earlier returned list sees it change on the next parse.
     */
    ArrayList<SeasonalLeader> mLeadersArrayList = new ArrayList<>();
    Context mContext;
    /**
     * Shared leaderboard callback, built once in the constructor and passed to a new
     * NetworkManagerHelper on each fetchLeaderBoardData call.
     */
    HttpRequestResponseInterface mHttpRequestResponseInterface;
    SeasonalLBViewInterface mUpdateLBViewsInterface;
    /**
     * Kept in a field rather than a local variable so the recovery dialog's Yes handler, which
     * lives inside this callback, can hand the same callback to a new NetworkManagerHelper when it
     * resubmits scores.
     */
    HttpRequestResponseInterface mSubmitScoresInterface;
    /**
     * Plain-string reply that marks a score submission as accepted; any other reply is parsed as a
     * recovery payload.
     */
    final String SUCCESSFUL = "Successful";
    /**
     * Plain-string reply that the leaderboard and user-data callbacks treat as a rejected request.
     */
    final String SPAM_REQUEST_FAILED = "Spam Request - Failed";
    /**
     * Tag the shared callback's requestInProgress must match before it forwards a delayed progress
     * update.
     */
    final String SEASONAL_LB_TAG = "SeasonalLB";
    /**
     * Tag for score submissions, matched case-insensitively and passed to the view with both
     * progress and success.
     */
    final String mSeasonalLeaderBoardTAG_SubmitScores = "SeasonalLB_SubmitScore";

    /**
     * Rank of the row flagged as the current user in a parse, kept as a string. It is null until
     * such a row is seen and is then set to "NA" by populateLeaderboardList. It is never reset
     * between parses, so a later list with no flagged row keeps the earlier rank.
     */
    String mUserRank = null;

    /**
     * Only stores the context and view interface and builds the shared callback; no request starts
     * until fetchLeaderBoardData is called.
     */
    public SeasonalLBDataFetchHelper(Context context, SeasonalLBViewInterface updateLBViewsInterface) {
        this.mContext = context;
        this.mUpdateLBViewsInterface = updateLBViewsInterface;

        mHttpRequestResponseInterface = new HttpRequestResponseInterface() {
            @Override
            public void responseReceived(JSONObject mResponseJSONObject) {
                if (mResponseJSONObject.toString().equals(SUCCESSFUL)) {

                }
                // Every JSON reply is parsed and the view is then told the request finished, even
                // when parsing fails, because populateLeaderboardList catches its own
                // JSONException.
                populateLeaderboardList(mResponseJSONObject);
                mUpdateLBViewsInterface.responseReceived();
            }

            @Override
            public void responseReceived(String mResponseString) {
                // Only the spam reply ends the view's loading state and shows the long failure
                // toast; every string reply dismisses the loading screen and is logged.
                if (mResponseString.equals(SPAM_REQUEST_FAILED)) {
                    mUpdateLBViewsInterface.responseReceived();
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.leaderboard_server_connection_failure_message), Toast.LENGTH_LONG).show();
                }

                LoadingScreenActivity.dismissLoadingActivity();
                Log.d("Network", mResponseString);
            }

            @Override
            public void requestInProgress(String mRequestTag) {
                // Progress for other tags is ignored. new Handler() binds to the calling thread's
                // Looper, so the view update runs on that thread 200 ms later.
                if (mRequestTag.equals(SEASONAL_LB_TAG)) {
                    final Handler myInternalHandler = new Handler();
                    myInternalHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mUpdateLBViewsInterface.requestInProgress(SEASONAL_LB_TAG);
                        }
                    }, 200);
                }
            }

            @Override
            public void handleNetworkError(VolleyError error) {
                // Only a missing connection is reported. It ends the view's loading state and
                // shows a short toast after 300 ms; other VolleyError types produce no callback to
                // the view.
                if (error instanceof NoConnectionError) {
                    final Handler myInternalHandler = new Handler();
                    myInternalHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mUpdateLBViewsInterface.responseReceived();
                            Toast.makeText(mContext, mContext.getResources().getString(R.string.common_internet_connection_failure_message),
                                    Toast.LENGTH_SHORT).show();
                        }
                    }, 300);
                }
            }

            @Override
            public void imageResponseReceived(Bitmap mBitmap) {

            }

            @Override
            public void imageResponseReceived(Bitmap mBitmap, String mFileName) {

            }
        };
    }

    /**
     * Asks the server for the user's saved details through fetchUserDetailOnLaunch and then either
     * shows the user-name dialog or offers to restore the saved profile. The request starts only
     * on the last line, after this one-off callback is built.
     */
    public void fetchUserDataFromServer() {
        HttpRequestResponseInterface userDataInterface = new HttpRequestResponseInterface() {
            @Override
            public void responseReceived(final JSONObject mResponseJSONObject) {

                // optString yields a blank value for a missing "user" key, so an absent or blank
                // name leads straight to the user-name dialog.
                if ((mResponseJSONObject.optString("user").equals(""))) {
                    DialogManager.getInstance().getUserNameDialog(mContext).show();
                } else {

                    final CustomAlertDialog mCustomAlertDialog = new CustomAlertDialog(mContext);
                    mCustomAlertDialog.setTitle("SCORE DATA RECOVERY");

                    // Values are shown exactly as the server sent them; a missing key shows as a
                    // blank entry instead of failing.
                    mCustomAlertDialog.setMessageText("Recover your scores and continue playing \n \nUser Name : " + mResponseJSONObject.optString("user") + "\nCoins : " + mResponseJSONObject.optString("coins") + "\nXP : " + mResponseJSONObject.optString("xp") + "\nDaily Score : " + mResponseJSONObject.optString("daily") + "\nWeekly Score : " + mResponseJSONObject.optString("weekly") + "\nMonthly Score : " + mResponseJSONObject.optString("monthly") + "\nAll Time Score : " + mResponseJSONObject.optString("alltime") + "\nNet Worth : " + mResponseJSONObject.optString("networth") + "\nGems : " + mResponseJSONObject.optString("cashinhand") + "\nPurchase Value : " + mResponseJSONObject.optString("purchasevalue"));

                    Drawable leaderBoardIcon = mContext.getResources().getDrawable(R.drawable.menu_leaderboards_icon);
                    mCustomAlertDialog.setIcon(leaderBoardIcon);

                    // The dialog is created before the buttons are set so both click handlers can
                    // capture it and dismiss it.
                    final AlertDialog mOutSideDialog = mCustomAlertDialog.createAlertDialog();

                    mCustomAlertDialog.setPositiveButton(mContext.getResources().getString(R.string.common_quit_game_dialog_yes_button), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                            // A "userFile" value other than "{}" is handed whole to
                            // UserProfileManager together with the user name. A missing key
                            // defaults to "{}" and takes the field-by-field path instead. On that
                            // path each numeric field must be a decimal integer string, because
                            // Long.valueOf throws NumberFormatException on a blank or non-numeric
                            // value and nothing in onClick catches it.
                            if (mResponseJSONObject.optString("userFile", "{}") != null && !mResponseJSONObject.optString("userFile", "{}").equals("{}")) {
                                UserProfileManager.updateUserProfileAndRoomFromJSONString(NetworkRequestSingleton.getAppContext(), mResponseJSONObject.optString("userFile"),
                                        mResponseJSONObject.optString("user"));
                            } else {
                                // Set Core User details
                                UserProfile.setUserName(mResponseJSONObject.optString("user"));
                                UserProfile.setCountryCode(mResponseJSONObject.optString("cc"));
                                //Updating Scores
                                UserProfile.setDailyScore(Long.valueOf(mResponseJSONObject.optString("daily")));
                                UserProfile.setWeeklyScore(Long.valueOf(mResponseJSONObject.optString("weekly")));
                                UserProfile.setMonthlyScore(Long.valueOf(mResponseJSONObject.optString("monthly")));
                                UserProfile.setAllTimeScore(Long.valueOf(mResponseJSONObject.optString("alltime")));
                                UserProfile.setChips(Long.valueOf(mResponseJSONObject.optString("alltime")));
                                UserProfile.setNetWorthInCash(Long.valueOf(mResponseJSONObject.optString("networth")));
                                UserProfile.setCashInHand(Long.valueOf(mResponseJSONObject.optString("cashinhand")));
                                UserProfile.setPurchasedValueInCash(Long.valueOf(mResponseJSONObject.optString("purchasevalue")));
                                UserProfile.setCoins(Long.valueOf(mResponseJSONObject.optString("coins")));
                                UserProfile.setUsersXP(Long.valueOf(mResponseJSONObject.optString("xp")));
                                UserProfile.setLastDatePlayed(mResponseJSONObject.optString("lastdateplayed"));
                            }
                            try {
                                // Tasks are restored only when "currentTaskSet" is present and not
                                // null. task1 to task3 must then all exist, or getString throws;
                                // the broad catch skips the restore and the rest of the handler
                                // still runs.
                                if (!mResponseJSONObject.isNull("currentTaskSet")) {
                                    Log.d("currentTaskSet", mResponseJSONObject.getString("currentTaskSet"));
                                    String taskStrings[] = new String[3];
                                    taskStrings[0] = mResponseJSONObject.getString("task1");
                                    taskStrings[1] = mResponseJSONObject.getString("task2");
                                    taskStrings[2] = mResponseJSONObject.getString("task3");
                                    TaskManager.getInstance().restoreCurrentTaskSet(mResponseJSONObject.getString("currentTaskSet"), taskStrings);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Parses the stored last-played date in yyyy-MM-dd form to store the
                            // month and week; a ParseException is logged and leaves both values
                            // unchanged.
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                            Date date = null;
                            try {
                                date = format.parse(UserProfile.getLastDatePlayed());
                                Calendar c = Calendar.getInstance();
                                c.setTime(date);
                                // Calendar.MONTH counts from 0, hence the +1, so a March date
                                // gives 2 and stores "3". WEEK_OF_YEAR follows the default
                                // locale's first-day-of-week rules.
                                int weeknumber = c.get(Calendar.MONTH);
                                UserProfile.setLastMonthPlayed("" + (weeknumber + 1));
                                UserProfile.setLastWeekPlayed("" + c.get(Calendar.WEEK_OF_YEAR));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            // Order on restore: the lobby is told dialogs were dismissed, scores
                            // are reset through the server-time interface, the seasonal
                            // leaderboard dialog opens with false, and only then does the recovery
                            // dialog close.
                            MainActivityInterfaceAdapter.getInstance().getMainLobbyActivityInterface().dialogsDismissed();

                            MainActivityInterfaceAdapter.getInstance().getGetServerTimeInterface().resetScoresFromLeaderBoard();

                            DialogManager.getInstance().getSeasonalLeaderBoardDialog(mContext, false).show();

                            // Failures while dismissing, such as a window that is no longer
                            // attached, are only logged, so the click handler does not crash here.
                            try {
                                if (mOutSideDialog != null && mOutSideDialog.isShowing()) {
                                    mOutSideDialog.dismiss();
                                }
                            } catch (final IllegalArgumentException e) {
                                e.printStackTrace();
                            } catch (final Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    mCustomAlertDialog.setNegativeButton(mContext.getResources().getString(R.string.common_quit_game_dialog_no_button), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                            // Declining the restore leads to the user-name dialog, the same end as
                            // a missing user.
                            DialogManager.getInstance().getUserNameDialog(mContext).show();
                            try {
                                if (mOutSideDialog != null && mOutSideDialog.isShowing()) {
                                    mOutSideDialog.dismiss();
                                }
                            } catch (final IllegalArgumentException e) {
                                e.printStackTrace();
                            } catch (final Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    mCustomAlertDialog.getMessageTextView().setGravity(Gravity.LEFT);
                    mOutSideDialog.show();
                }
            }

            @Override
            public void responseReceived(String mResponseString) {
                // Spam and empty replies fall back to the user-name dialog; any other string is
                // ignored.
                if (mResponseString.equals(SPAM_REQUEST_FAILED) || mResponseString.equals("")) {
                    DialogManager.getInstance().getUserNameDialog(mContext).show();
                }
            }

            @Override
            public void requestInProgress(String mRequestTag) {

            }

            @Override
            public void handleNetworkError(VolleyError error) {
                // Every network error, not only a missing connection, falls back to the user-name
                // dialog.
                DialogManager.getInstance().getUserNameDialog(mContext).show();
            }

            @Override
            public void imageResponseReceived(Bitmap mBitmap) {

            }

            @Override
            public void imageResponseReceived(Bitmap mBitmap, String mFileName) {

            }
        };
        new NetworkManagerHelper(userDataInterface, mContext).fetchUserDetailOnLaunch();
    }

    /**
     * Sends the seasonal game scores through a new callback stored in mSubmitScoresInterface,
     * replacing any earlier one. The server replies either with the success string or with a JSON
     * string that may ask to restore saved scores.
     */
    public void submitScores() {
        mSubmitScoresInterface = new HttpRequestResponseInterface() {

            @Override
            public void requestInProgress(String mRequestTag) {
                // Compared case-insensitively and forwarded without delay, unlike the shared
                // leaderboard callback.
                if (mRequestTag.equalsIgnoreCase(mSeasonalLeaderBoardTAG_SubmitScores)) {
                    mUpdateLBViewsInterface.requestInProgress(mSeasonalLeaderBoardTAG_SubmitScores);
                }
            }

            @Override
            public void responseReceived(final JSONObject mResponseJSONObject) {

            }

            @Override
            public void responseReceived(String mResponseString) {
                // The loading screen closes on every string reply, before the reply is examined.
                LoadingScreenActivity.dismissLoadingActivity();
                if (!mResponseString.equals(SUCCESSFUL)) {
                    boolean isOverrideScores = false;
                    try {
                        // Any reply other than the success string must be JSON holding
                        // "is_override_scores". A non-JSON reply or a missing key throws
                        // JSONException, which is only logged, so no dialog appears and the view
                        // gets no callback.
                        final JSONObject recoveryJSONObject = new JSONObject(mResponseString);
                        if (recoveryJSONObject.getString("is_override_scores").equals("true")) {
                            isOverrideScores = true;
                        }
                        if (isOverrideScores) {
                            final CustomAlertDialog mCustomAlertDialog = new CustomAlertDialog(mContext);
                            mCustomAlertDialog.setTitle("SCORE DATA RECOVERY");

                            mCustomAlertDialog.setMessageText("Recover your scores and continue playing \n \nUser Name : " + recoveryJSONObject.getString("user") + "\nCoins : " + recoveryJSONObject.getString("coins") + "\nXP : " + recoveryJSONObject.getString("xp") + "\nDaily Score : " + recoveryJSONObject.getString("daily") + "\nWeekly Score : " + recoveryJSONObject.getString("weekly") + "\nMonthly Score : " + recoveryJSONObject.getString("monthly") + "\nAll Time Score : " + recoveryJSONObject.getString("alltime") + "\nNet Worth : " + recoveryJSONObject.getString("networth") + "\nGems : " + recoveryJSONObject.getString("cashinhand") + "\nPurchase Value : " + recoveryJSONObject.getString("purchasevalue"));

                            Drawable leaderBoardIcon = mContext.getResources().getDrawable(R.drawable.menu_leaderboards_icon);
                            mCustomAlertDialog.setIcon(leaderBoardIcon);

                            final AlertDialog dialog = mCustomAlertDialog.createAlertDialog();

                            mCustomAlertDialog.setPositiveButton(mContext.getResources().getString(R.string.common_quit_game_dialog_yes_button), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                                    // On Yes, the saved values overwrite UserProfile, then a new
                                    // helper resubmits the regular scores. When
                                    // UserProfile.isChristmasUpdateEnabled() is true it also
                                    // resubmits the seasonal scores. It uses this same callback,
                                    // so a further recovery reply is handled the same way. A
                                    // missing key throws before the dialog is dismissed.
                                    try {
                                        // Set Core User details
                                        UserProfile.setUserName(recoveryJSONObject.getString("user"));
                                        //Updating Scores
                                        UserProfile.setDailyScore(Long.valueOf(recoveryJSONObject.getString("daily")));
                                        UserProfile.setWeeklyScore(Long.valueOf(recoveryJSONObject.getString("weekly")));
                                        UserProfile.setMonthlyScore(Long.valueOf(recoveryJSONObject.getString("monthly")));
                                        UserProfile.setAllTimeScore(Long.valueOf(recoveryJSONObject.getString("alltime")));
                                        UserProfile.setChips(Long.valueOf(recoveryJSONObject.getString("alltime")));
                                        UserProfile.setNetWorthInCash(Long.valueOf(recoveryJSONObject.getString("networth")));
                                        UserProfile.setCashInHand(Long.valueOf(recoveryJSONObject.getString("cashinhand")));
                                        UserProfile.setPurchasedValueInCash(Long.valueOf(recoveryJSONObject.getString("purchasevalue")));
                                        UserProfile.setCoins(Long.valueOf(recoveryJSONObject.getString("coins")));
                                        UserProfile.setUsersXP(Long.valueOf(recoveryJSONObject.getString("xp")));
                                        NetworkManagerHelper manager = new NetworkManagerHelper(mSubmitScoresInterface, mContext);
                                        manager.submitScores();
                                        if (UserProfile.isChristmasUpdateEnabled()) {
                                            manager.submitSeasonalGameScores();
                                        }
                                        dialog.dismiss();
                                        MainActivityInterfaceAdapter.getInstance().getMainLobbyActivityInterface().dialogsDismissed();
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                            mCustomAlertDialog.setNegativeButton(mContext.getResources().getString(R.string.common_quit_game_dialog_no_button), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                                    // Declining only closes the dialog; local scores stay
                                    // unchanged and nothing is resubmitted.
                                    dialog.dismiss();
                                }
                            });
                            mCustomAlertDialog.getMessageTextView().setGravity(Gravity.LEFT);
                            dialog.show();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Success is passed to the view with the submit tag and the raw reply.
                    mUpdateLBViewsInterface.responseReceived(mSeasonalLeaderBoardTAG_SubmitScores, mResponseString);
                }
            }

            @Override
            public void imageResponseReceived(Bitmap mBitmap) {

            }

            @Override
            public void imageResponseReceived(Bitmap mBitmap, String mFileName) {

            }

            @Override
            public void handleNetworkError(VolleyError error) {

            }
        };
        // Only the seasonal scores are sent here; the regular scores are sent only after a
        // recovery is accepted.
        new NetworkManagerHelper(mSubmitScoresInterface, mContext).submitSeasonalGameScores();
    }

    /**
     * isRefreshed is passed through unchanged, and replies arrive on the constructor's shared
     * callback.
     */
    public void fetchLeaderBoardData(boolean isRefreshed) {
        new NetworkManagerHelper(mHttpRequestResponseInterface, mContext).fetchSeasonalLeaderboardData(isRefreshed);
    }

    /**
     * Reads the "allUsers" array; if it is missing, the exception is logged and the view is not
     * updated. A null mUserRank becomes "NA", so the view always receives a non-null rank.
     */
    public void populateLeaderboardList(final JSONObject response) {
        try {
            ArrayList<SeasonalLeader> mLeaderArrayList = getLeadersListFromJsonArray(response.getJSONArray("allUsers"));

            if (mUserRank == null) {
                mUserRank = "NA";
            }
            mUpdateLBViewsInterface.updateLeaderBoardViews(mUserRank, mLeaderArrayList);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds leaders in array order. Rank, name, spins, platform and country are required through
     * getInt and getString, while isCurrentUser defaults to false through optBoolean. A bad entry
     * ends the loop there, but the entries before it stay in the returned list. Example: three
     * entries with the second flagged current at rank 12 give a three-item list and mUserRank
     * "12".
     */
    public ArrayList<SeasonalLeader> getLeadersListFromJsonArray(JSONArray leadersArray) {
        try {
            mLeadersArrayList.clear();
            for (int i = 0; i < leadersArray.length(); i++) {
                JSONObject jsonObject = leadersArray.getJSONObject(i);
                SeasonalLeader seasonalLeader = new SeasonalLeader();
                seasonalLeader.setmRank(jsonObject.getInt("rank"));
                seasonalLeader.setmUserName(jsonObject.getString("userName"));
                seasonalLeader.setIsCurrentUser(jsonObject.optBoolean("isCurrentUser"));

                seasonalLeader.setmNumberOfSpins(jsonObject.getInt("numberOfSpins"));
                seasonalLeader.setmPlatform(jsonObject.getString("platform"));
                seasonalLeader.setmCountryCode(jsonObject.getString("countryCode"));

                // If several rows are flagged, the last one sets the rank.
                if (seasonalLeader.isCurrentUser()) {
                    mUserRank = seasonalLeader.getmRank() + "";
                }
                mLeadersArrayList.add(seasonalLeader);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mLeadersArrayList;
    }
}
