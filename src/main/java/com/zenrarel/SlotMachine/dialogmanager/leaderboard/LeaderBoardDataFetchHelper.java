/*
 * Drives the leaderboard screen and the player's account and score-recovery flows. Leaderboard
 * fetches and score submits go through NetworkManagerHelper with one of two callbacks built by the
 * two-argument constructor, which parse replies and push rank and rows to a
 * LeaderBoardViewInterface. The other public methods ask the server about the current user and
 * then chain dialogs: a recovery prompt, or sign-in, sign-up and OTP password-reset dialogs that
 * can open one another. Each dialog rebinds the shared EditText and error-view fields to its own
 * views and stores its response callback in a field, so setError and the handlers always act on
 * the dialog built last. Restored data is written into the static UserProfile.
 */
package com.zenrarel.SlotMachine.dialogmanager.leaderboard;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.NoConnectionError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.zenrarel.SlotMachine.BaseActivity;
import com.zenrarel.SlotMachine.ConfigSingleton;
import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.dialogmanager.DialogManager;
import com.zenrarel.SlotMachine.dialogmanager.customAlertDialog.CustomAlertDialog;
import com.zenrarel.SlotMachine.dialogmanager.username.UsernameDialogManager;
import com.zenrarel.SlotMachine.lobby.mainlobby.MainActivityInterfaceAdapter;
import com.zenrarel.SlotMachine.tasks.TaskManager;
import com.zenrarel.SlotMachine.util.CustomAudioManager;
import com.zenrarel.SlotMachine.util.HashingWithPBKDF2;
import com.zenrarel.SlotMachine.util.HttpRequestResponseInterface;
import com.zenrarel.SlotMachine.util.LoadingScreenActivity;
import com.zenrarel.SlotMachine.util.UserAuthentication;
import com.zenrarel.SlotMachine.util.UserProfile;
import com.zenrarel.SlotMachine.util.UserProfileManager;
import com.zenrarel.SlotMachine.util.Utils;
import com.zenrarel.SlotMachine.util.Validator;
import com.zenrarel.SlotMachine.util.network.NetworkManagerHelper;
import com.zenrarel.SlotMachine.util.network.NetworkRequestSingleton;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LeaderBoardDataFetchHelper {
    /**
     * Shared by all instances; both launch-time recovery fetches set it to the server's username
     * as soon as the recovery prompt is built, whether or not the user then accepts it.
     */
    public static String lastUsernameOnDevice;
    Context mContext;
    /**
     * Reused on every parse: getLeadersListFromJsonArray clears and refills this same list and
     * returns it, so a caller still holding an earlier result sees its contents replaced.
     */
    ArrayList<Leader> mLeadersArrayList = new ArrayList<>();
    /**
     * Compared against the whole reply string or the reply's toString, not against a field inside
     * a JSON reply.
     */
    final String SUCCESSFUL = "Successful";
    final String SPAM_REQUEST_FAILED = "Spam Request - Failed";
    /**
     * Set from the reply's "rank" field, then overwritten by the player's position if the player
     * appears in the returned scores; see populateLeaderboardList.
     */
    String mUserRank;
    /**
     * Leaderboard-fetch callback; it and the score-submit callback below are built only by the
     * two-argument constructor, so they stay null after the one-argument one.
     */
    HttpRequestResponseInterface mHttpRequestResponseInterface;
    HttpRequestResponseInterface mSubmitScoreHttpRequestResponseInterface;
    /**
     * Receives progress, rank and row updates; set only by the two-argument constructor, and every
     * leaderboard callback calls it without a null check.
     */
    LeaderBoardViewInterface mUpdateLBViewsInterface;

    /**
     * Values of the "status" field returned by the credential-check, sign-up, sign-in and OTP
     * requests, matched by exact string equality.
     */
    private static final String CREDENTIAL_FOUND = "CREDENTIAL_FOUND";
    private static final String NO_USER_FOUND = "NO_USER_FOUND";
    private static final String SIGN_UP_SUCCESS = "sign_up_success";
    private static final String SIGN_IN_SUCCESS = "sign_in_success";
    private static final String USERNAME_ALREADY_EXISTS = "username_already_exists";
    private static final String EMAIL_ALREADY_EXISTS = "email_already_exists";
    private static final String USERNAME_EMAIL_ALREADY_EXISTS = "username_email_already_exists";
    private static final String PASSWORD_UNAVAILABLE = "PASSWORD_UNAVAILABLE";
    private static final String SIGN_IN_ERROR = "sign_in_error";
    private static final String SESSION_EXPIRED = "session_expired";
    /**
     * Key flag sent with a sign-up: OLD_USER when the credential check reported
     * PASSWORD_UNAVAILABLE, otherwise NEW_USER.
     */
    private static final String NEW_USER = "new";
    private static final String OLD_USER = "old";

    /**
     * Both OTP callbacks are assigned inside setUpOtpDialog after its buttons are wired; the
     * buttons read these fields only when clicked, by which time they are set.
     */
    private HttpRequestResponseInterface sendOTPHttpRequestResponseInterface;
    private HttpRequestResponseInterface verifyOTPHttpRequestResponseInterface;

    /**
     * Rebound by whichever of the sign-up and OTP dialogs was built last; the sign-in dialog reads
     * its own fields directly from its view.
     */
    private EditText emailEditText, passwordEditText, confirmEditText, usernameEditText, otpEditText;
    /**
     * Target of setError; each dialog points it at its own error view, and the OTP flow re-points
     * it again when it switches to the set-password step.
     */
    private TextView mErrorTextView;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this object, so
     * construction must happen on a thread that has one, normally the UI thread.
     */
    private Handler handler = new Handler();
    /**
     * Inputs captured on the most recent button click; the success handlers read mEmail later to
     * mark the account authenticated.
     */
    private String mEmail, mPassword, mOTP, mConfirmPassword, mUsername;
    private ImageButton closeImageView;
    /**
     * Assigned only after the matching dialog's button listener is registered; the listener
     * dereferences the field at click time, not at registration.
     */
    private HttpRequestResponseInterface loginHttpRequestResponseInterface;
    private HttpRequestResponseInterface signUpHttpRequestResponseInterface;
    /**
     * A fresh random ID is made for every sign-up, sign-in and OTP verify, stored locally through
     * UserAuthentication before the request that carries it is sent.
     */
    private String sessionID = "";
    /**
     * Last credential-check status seen by setUpSignUpDialog; PASSWORD_UNAVAILABLE makes the
     * sign-up lock the username field and send the OLD_USER flag.
     */
    private String status = "";
    // string builder objects to concat different node according to error type
    private StringBuilder mErrorStringBuilder = new StringBuilder();

    /**
     * Leaves both leaderboard callbacks and the view interface null, so only the account and
     * recovery flows work on an instance made this way; fetchLeaderBoardData and submitScores need
     * the other constructor.
     */
    public LeaderBoardDataFetchHelper(Context pContext) {
        mContext = pContext;
    }

    /**
     * Builds the leaderboard-fetch and score-submit callbacks up front; each new
     * NetworkManagerHelper made later by fetchLeaderBoardData or submitScores reuses them.
     */
    public LeaderBoardDataFetchHelper(Context pContext, LeaderBoardViewInterface pUpdateLBViewsInterface) {
        mContext = pContext;
        mUpdateLBViewsInterface = pUpdateLBViewsInterface;

        mHttpRequestResponseInterface = new HttpRequestResponseInterface() {
            @Override
            public void requestInProgress(String pRequestType) {

                // Only the "LeaderboardSelectionView" request type is forwarded, 200 ms later and
                // relabelled "Leaderboard"; the submit callback forwards the same type at once as
                // "LeaderboardSelection".
                if (pRequestType.equals("LeaderboardSelectionView")) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mUpdateLBViewsInterface.requestInProgress("Leaderboard");
                        }
                    }, 200);
                }

            }

            @Override
            public void responseReceived(JSONObject mResponseJSONObject) {

                if (mResponseJSONObject.toString().equals(SUCCESSFUL)) {

                }
                // populateLeaderboardList pushes rank and rows to the view first, and only then is
                // the view told the request finished, so the rows are in place before any
                // in-progress indicator is cleared.
                populateLeaderboardList(mResponseJSONObject);
                mUpdateLBViewsInterface.responseReceived();
            }

            @Override
            public void responseReceived(String responseString) {
                // Only the spam-failure reply ends the in-progress state and shows a toast; any
                // other plain string reply is just logged and leaves the view waiting.
                if (responseString.equals(SPAM_REQUEST_FAILED)) {
                    mUpdateLBViewsInterface.responseReceived();
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.leaderboard_server_connection_failure_message), Toast.LENGTH_LONG).show();
                }
                Log.d("Network", responseString);
            }

            @Override
            public void handleNetworkError(VolleyError error) {
                // The 300 ms delay runs before the view is told the request ended. A TimeoutError
                // ends the request at once, and any other error type leaves the view in its
                // in-progress state.
                if (error instanceof NoConnectionError) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mUpdateLBViewsInterface.responseReceived();
                            Toast.makeText(mContext, mContext.getResources().getString(R.string.common_internet_connection_failure_message), Toast.LENGTH_SHORT).show();
                        }
                    }, 300);
                }
                else if(error instanceof TimeoutError){
                    mUpdateLBViewsInterface.responseReceived();
                }
            }

            @Override
            public void imageResponseReceived(Bitmap bitmap) {

            }

            @Override
            public void imageResponseReceived(Bitmap bitmap, String profileUrl) {

            }

        };

        // Handles score-submit replies: a JSON reply is inspected only for statusCode "402", and
        // plain string replies carry session expiry, score-recovery offers and success.
        mSubmitScoreHttpRequestResponseInterface = new HttpRequestResponseInterface() {

            @Override
            public void requestInProgress(String pRequestType) {

                if (pRequestType.equals("LeaderboardSelectionView")) {
                    mUpdateLBViewsInterface.requestInProgress("LeaderboardSelection");
                }

            }

            @Override
            public void responseReceived(JSONObject mResponseJSONObject) {
                // isNull is true for both a missing key and an explicit JSON null, so only a
                // present, non-null statusCode is read.
                if (!mResponseJSONObject.isNull("statusCode")) {
                    try {
                        if(mResponseJSONObject.getString("statusCode").equals("402") ){
                            // On "402" the local database copy is written back into the profile,
                            // the server time is requested again, and then every in-app item key
                            // currently in the enabled map is switched to false.
                            UserProfileManager.saveFromRoomToUserProfile(mContext);
                            NetworkRequestSingleton.getmInstance().getMainSplashScreenProviderInterface().getServerTime();
                            Set<String> keys = ConfigSingleton.getmInAppItemsEnabled().keySet();
                            for(String i : keys){
                                ConfigSingleton.getmInAppItemsEnabled().put(i, false);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void responseReceived(String responseString) {
                // The loading screen is closed before any branch, so every string reply ends it.
                LoadingScreenActivity.dismissLoadingActivity();
                if(responseString.equals(SESSION_EXPIRED)) {

                    // Credentials, the local database and the in-memory profile are all cleared
                    // before the sign-out notice appears, so pressing OK starts the credential
                    // check from a signed-out state.
                    UserAuthentication.clearCredentials(mContext);
                    UserProfileManager.clearRoom(mContext);
                    UserProfileManager.resetUserProfile();
                    // tell the user that the session has ended
                    View dialogView = LayoutInflater.from(BaseActivity.getmBaseActivity()).inflate(R.layout.sign_out_info_dialog, null);
                    final Dialog dialog = DialogManager.getInstance().getLogOutInfoDialog(BaseActivity.getmBaseActivity(), dialogView);
                    (dialogView.findViewById(R.id.ok_btn)).setOnClickListener(v -> {
                        // Reopens the account flow: the credential check then shows either the
                        // sign-in or the sign-up dialog depending on the server's status.
                        checkUserCredentialAndShowDialog();
                        dismissDialog(dialog);

                    });
                    dialog.show();
                    return;
                }else if (!responseString.equals(SUCCESSFUL)){
                    try {
                        JSONObject resJSONObject = new JSONObject(responseString);
                        // The recovery prompt is offered only when "is_override_scores" is exactly
                        // "true"; any other JSON reply is ignored.
                        if(!TextUtils.isEmpty(resJSONObject.optString("is_override_scores")) && resJSONObject.optString("is_override_scores").equals("true")){
                            CustomAlertDialog customAlertDialog = new CustomAlertDialog(mContext);
                            customAlertDialog.setTitle("SCORE DATA RECOVERY");

                            // getString throws for a missing key, so all ten listed fields must be
                            // present; if one is absent the catch swallows it and no prompt
                            // appears.
                            customAlertDialog.setMessageText("Recover your scores and continue playing \n \nUser Name : "+resJSONObject.getString("user")+"\nCoins : "+resJSONObject.getString("coins")+"\nXP : "+resJSONObject.getString("xp")+"\nDaily Score : "+resJSONObject.getString("daily")+"\nWeekly Score : "+resJSONObject.getString("weekly")+"\nMonthly Score : "+resJSONObject.getString("monthly")+"\nAll Time Score : "+resJSONObject.getString("alltime")+"\nNet Worth : "+resJSONObject.getString("networth")+"\nGems : "+resJSONObject.getString("cashinhand")+"\nPurchase Value : "+resJSONObject.getString("purchasevalue"));
                            customAlertDialog.setIcon(mContext.getResources().getDrawable(R.drawable.menu_leaderboards_icon));

                            // The dialog is created before the buttons are set so both click
                            // handlers can capture it and dismiss it.
                            AlertDialog dialog = customAlertDialog.createAlertDialog();

                            customAlertDialog.setPositiveButton(mContext.getResources().getString(R.string.common_quit_game_dialog_yes_button), new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                                    try {
                                        Log.d("LEADERBOARD_DATA", "striked");
                                        // optString with a "{}" default never returns null, so a
                                        // missing key and a literal "{}" both fall through to the
                                        // field-by-field restore.
                                        if (resJSONObject.optString("userFile", "{}") != null && !resJSONObject.optString("userFile", "{}").equals("{}")) {

                                            // A non-empty "userFile" restores the whole profile
                                            // and local database from that serialized data,
                                            // together with the username.
                                            UserProfileManager.updateUserProfileAndRoomFromJSONString(NetworkRequestSingleton.getAppContext(), resJSONObject.getString("userFile"), resJSONObject.optString("user"));
                                        } else {

                                            // Fallback restore from the individual fields; each
                                            // numeric value must be a decimal integer string,
                                            // since Long.valueOf throws NumberFormatException,
                                            // which the JSONException catch here does not handle.
                                            UserProfile.setUserName(resJSONObject.getString("user"));
                                            UserProfile.setDailyScore(Long.valueOf(resJSONObject.getString("daily")));
                                            UserProfile.setWeeklyScore(Long.valueOf(resJSONObject.getString("weekly")));
                                            UserProfile.setMonthlyScore(Long.valueOf(resJSONObject.getString("monthly")));
                                            UserProfile.setAllTimeScore(Long.valueOf(resJSONObject.getString("alltime")));
                                            UserProfile.setChips(Long.valueOf(resJSONObject.getString("alltime")));
                                            UserProfile.setNetWorthInCash(Long.valueOf(resJSONObject.getString("networth")));
                                            UserProfile.setCashInHand(Long.valueOf(resJSONObject.getString("cashinhand")));
                                            UserProfile.setPurchasedValueInCash(Long.valueOf(resJSONObject.getString("purchasevalue")));
                                            UserProfile.setCoins(Long.valueOf(resJSONObject.getString("coins")));
                                            UserProfile.setUsersXP(Long.valueOf(resJSONObject.getString("xp")));
                                        }
                                        Log.d("LEADERBOARD_DATA", "get user purchases");
                                        // After restoring, purchases are refetched and the scores
                                        // are submitted again through this same callback, so that
                                        // submit's reply is handled by this same method.
                                        UserProfileManager.getUserPurchasesFromServer();
                                        new NetworkManagerHelper(mSubmitScoreHttpRequestResponseInterface, mContext).submitScores();
                                        try {
                                            if (dialog != null && dialog.isShowing()) {
                                                dialog.dismiss();
                                            }
                                        } catch (IllegalArgumentException illegalArgumentException) {
                                            illegalArgumentException.printStackTrace();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        // The lobby is told dialogs closed only when it has
                                        // registered its interface.
                                        if (MainActivityInterfaceAdapter.getInstance().getMainLobbyActivityInterface() != null) {
                                            MainActivityInterfaceAdapter.getInstance().getMainLobbyActivityInterface().dialogsDismissed();
                                        }

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                }
                            });
                            // Declining only closes the prompt; the local profile is left as it
                            // was.
                            customAlertDialog.setNegativeButton(mContext.getResources().getString(R.string.common_quit_game_dialog_no_button), new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                                    try {
                                        if (dialog != null && dialog.isShowing()) {
                                            dialog.dismiss();
                                        }
                                    } catch (IllegalArgumentException illegalArgumentException) {
                                        illegalArgumentException.printStackTrace();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                            // Left gravity keeps the multi-line "label : value" list aligned.
                            customAlertDialog.getMessageTextView().setGravity(Gravity.LEFT);
                            dialog.show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if(responseString.equals(SUCCESSFUL) ){
                    Toast.makeText(mContext, "Scores Submitted Successfully", Toast.LENGTH_LONG).show();
                }else{
                    Toast.makeText(mContext, "There was some problem submitting your scores!\n Please Try Later", Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void handleNetworkError(VolleyError error) {
                Toast.makeText(mContext, "There was some problem submitting your scores!\n Please Try Later", Toast.LENGTH_LONG).show();
            }

            @Override
            public void imageResponseReceived(Bitmap bitmap) {

            }

            @Override
            public void imageResponseReceived(Bitmap bitmap, String profileUrl) {

            }
        };
    }



    /**
     * Asks the server, at launch, which user this device last belonged to. An empty or missing
     * username, a spam or empty reply, or a network error opens the username dialog; otherwise a
     * recovery prompt lists the stored stats. The three arguments are used only to reopen the
     * chosen leaderboard after a restore.
     */
    public void fetchUserDataFromServer(final String selectedLB, final String selectedIndex, final String selectedText) {
        //show user input name
        HttpRequestResponseInterface httpCallback = new HttpRequestResponseInterface() {

            @Override
            public void requestInProgress(String pRequestType) {

            }

            @Override
            public void responseReceived(JSONObject mResponseJSONObject) {

                // optString returns "" for a missing key, so a missing and an empty "user" both go
                // to the username dialog.
                if (mResponseJSONObject.optString("user").equals("")) {
                    DialogManager.getInstance().getUserNameDialog(mContext).show();
                } else {

                    final CustomAlertDialog customAlertDialog = new CustomAlertDialog(mContext);
                    customAlertDialog.setTitle("SCORE DATA RECOVERY");
                    lastUsernameOnDevice = mResponseJSONObject.optString("user");
                    // optString is used for display, so a missing field shows as empty text
                    // instead of throwing as the submit handler's getString would.
                    customAlertDialog.setMessageText("Recover your scores and continue playing \n \nUser Name : "+mResponseJSONObject.optString("user")+"\nCoins : "+mResponseJSONObject.optString("coins")+"\nXP : "+mResponseJSONObject.optString("xp")+"\nDaily Score : "+mResponseJSONObject.optString("daily")+"\nWeekly Score : "+mResponseJSONObject.optString("weekly")+"\nMonthly Score : "+mResponseJSONObject.optString("monthly")+"\nAll Time Score : "+mResponseJSONObject.optString("alltime")+"\nNet Worth : "+mResponseJSONObject.optString("networth")+"\nGems : "+mResponseJSONObject.optString("cashinhand")+"\nPurchase Value : "+mResponseJSONObject.optString("purchasevalue"));
                    customAlertDialog.setIcon(mContext.getResources().getDrawable(R.drawable.menu_leaderboards_icon));

                    final AlertDialog dialog = customAlertDialog.createAlertDialog();

                    customAlertDialog.setPositiveButton(mContext.getResources().getString(R.string.common_quit_game_dialog_yes_button), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);

                            // Same userFile test as the submit handler: a missing key or "{}"
                            // selects the field-by-field restore below.
                            if (mResponseJSONObject.optString("userFile", "{}") != null && !mResponseJSONObject.optString("userFile", "{}").equals("{}")) {

                                UserProfileManager.updateUserProfileAndRoomFromJSONString(NetworkRequestSingleton.getAppContext(), mResponseJSONObject.optString("userFile"), mResponseJSONObject.optString("user"));
                            } else {

                                UserProfile.setUserName(mResponseJSONObject.optString("user"));
                                UserProfile.setCountryCode(mResponseJSONObject.optString("cc"));
                                // optString gives "" for a missing key, and Long.valueOf("")
                                // throws NumberFormatException, so each numeric field must be
                                // present here even though display tolerated its absence.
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
                            Log.d("LEADERBOARD_DATA", "get user purchases");

                            try {
                                // Tasks are restored only when "currentTaskSet" is present,
                                // non-null and non-empty; task1 to task3 are passed in that order.
                                // Any exception, such as a missing task key, is printed and the
                                // rest of the restore continues.
                                if (!mResponseJSONObject.isNull("currentTaskSet")) {
                                    Log.d("currentTaskSet", mResponseJSONObject.getString("currentTaskSet"));
                                    if (!TextUtils.isEmpty(mResponseJSONObject.getString("currentTaskSet"))) {
                                        String[] tasks = {mResponseJSONObject.getString("task1"), mResponseJSONObject.getString("task2"), mResponseJSONObject.getString("task3")};

                                        TaskManager.getInstance().restoreCurrentTaskSet(mResponseJSONObject.getString("currentTaskSet"), tasks);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Reads back the profile's last-played date, so in the userFile branch
                            // it uses whatever that restore stored. Calendar.MONTH is zero-based,
                            // so a March date gives 2 and "3" is stored; the week number follows
                            // the default locale's week rules.
                            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                            try {
                                // A date that does not match yyyy-MM-dd throws ParseException,
                                // which is printed, leaving last month and week played unchanged.
                                Date date = dateFormat.parse(UserProfile.getLastDatePlayed());
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(date);

                                UserProfile.setLastMonthPlayed((calendar.get(Calendar.MONTH) + 1) + "");
                                UserProfile.setLastWeekPlayed(calendar.get(Calendar.WEEK_OF_YEAR) + "");
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                            if (MainActivityInterfaceAdapter.getInstance().getMainLobbyActivityInterface() != null) {
                                MainActivityInterfaceAdapter.getInstance().getMainLobbyActivityInterface().dialogsDismissed();
                            }
                            // Called after every accepted restore, with no null check on the
                            // returned interface.
                            MainActivityInterfaceAdapter.getInstance().getGetServerTimeInterface().resetScoresFromLeaderBoard();
                            // After a restore, the leaderboard the user was opening is shown with
                            // the original selection arguments when DialogManager returns a
                            // dialog.
                            if (DialogManager.getInstance().getLeaderboardDialog(mContext, selectedLB, selectedIndex, selectedText) != null)
                                DialogManager.getInstance().getLeaderboardDialog(mContext, selectedLB, selectedIndex, selectedText).show();
                            try {
                                if (dialog != null && dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                            } catch (IllegalArgumentException illegalArgumentException) {
                                illegalArgumentException.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Purchases are refetched only after the prompt is closed and the
                            // leaderboard reopened.
                            UserProfileManager.getUserPurchasesFromServer();
                        }
                    });
                    // Declining recovery sends the user on to choose a new username.
                    customAlertDialog.setNegativeButton(mContext.getResources().getString(R.string.common_quit_game_dialog_no_button), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                            DialogManager.getInstance().getUserNameDialog(mContext).show();
                            try {
                                if (dialog != null && dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                            } catch (IllegalArgumentException illegalArgumentException) {
                                illegalArgumentException.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                        }
                    });
                    customAlertDialog.getMessageTextView().setGravity(Gravity.LEFT);
                    dialog.show();
                }

            }

            @Override
            public void responseReceived(String responseString) {
                // Same text as SPAM_REQUEST_FAILED; an empty reply is treated the same, and any
                // other string reply shows nothing.
                if (responseString.equals("Spam Request - Failed") || responseString.equals("")) {
                    DialogManager.getInstance().getUserNameDialog(mContext).show();
                }
            }

            @Override
            public void handleNetworkError(VolleyError error) {
                DialogManager.getInstance().getUserNameDialog(mContext).show();
            }

            @Override
            public void imageResponseReceived(Bitmap bitmap) {

            }

            @Override
            public void imageResponseReceived(Bitmap bitmap, String profileUrl) {

            }


        };

        // Only starts the request; all UI follows in the callback above.
        new NetworkManagerHelper(httpCallback, mContext).fetchUserDetailOnLaunch();

    }

    /**
     * Shared restore used after a successful sign-in, a sign-up that reports sign_in_success, and
     * a verified OTP. It follows the same userFile-or-fields, task and date steps as the launch
     * recovery, but does not notify the lobby or reopen a leaderboard; purchases are refetched at
     * the end.
     */
    private void setScoreToUserProfile(JSONObject object) {
        if (object.optString("userFile", "{}") != null && !object.optString("userFile", "{}").equals("{}")) {
            UserProfileManager.updateUserProfileAndRoomFromJSONString(NetworkRequestSingleton.getAppContext(), object.optString("userFile"), object.optString("user"));
        } else {
            UserProfile.setUserName(object.optString("user"));
            UserProfile.setCountryCode(object.optString("cc"));
            // Long.valueOf("") throws NumberFormatException, so every numeric field must be
            // present in the reply when no userFile is sent.
            UserProfile.setDailyScore(Long.valueOf(object.optString("daily")));
            UserProfile.setWeeklyScore(Long.valueOf(object.optString("weekly")));
            UserProfile.setMonthlyScore(Long.valueOf(object.optString("monthly")));
            UserProfile.setAllTimeScore(Long.valueOf(object.optString("alltime")));
            UserProfile.setChips(Long.valueOf(object.optString("alltime")));
            UserProfile.setNetWorthInCash(Long.valueOf(object.optString("networth")));
            UserProfile.setCashInHand(Long.valueOf(object.optString("cashinhand")));
            UserProfile.setPurchasedValueInCash(Long.valueOf(object.optString("purchasevalue")));
            UserProfile.setCoins(Long.valueOf(object.optString("coins")));
            UserProfile.setUsersXP(Long.valueOf(object.optString("xp")));
            UserProfile.setLastDatePlayed(object.optString("lastdateplayed"));
        }

        try {
            // As in the recovery prompt, a missing task key or any other exception is printed and
            // the date step still runs.
            if (!object.isNull("currentTaskSet")) {
                Log.d("currentTaskSet", object.getString("currentTaskSet"));
                if (!TextUtils.isEmpty(object.getString("currentTaskSet"))) {
                    String[] tasks = {object.getString("task1"), object.getString("task2"), object.getString("task3")};

                    TaskManager.getInstance().restoreCurrentTaskSet(object.getString("currentTaskSet"), tasks);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // Month is stored one-based; a ParseException leaves last month and week played
            // untouched.
            Date date = dateFormat.parse(UserProfile.getLastDatePlayed());
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);

            UserProfile.setLastMonthPlayed((calendar.get(Calendar.MONTH) + 1) + "");
            UserProfile.setLastWeekPlayed(calendar.get(Calendar.WEEK_OF_YEAR) + "");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Log.d("LEADERBOARD_DATA", "get user purchases");
        UserProfileManager.getUserPurchasesFromServer();
    }

    /**
     * Starts the account flow by asking the server about the stored credential. A loading screen
     * covers the request; a JSON reply with status CREDENTIAL_FOUND opens sign-in, and any other
     * status, including a missing one, which defaults to NO_USER_FOUND, opens sign-up with that
     * reply.
     */
    public void checkUserCredentialAndShowDialog() {
        HttpRequestResponseInterface credentialHttpRequestResponseInterface = new HttpRequestResponseInterface() {
            @Override
            public void requestInProgress(String pRequestType) {
                LoadingScreenActivity.showLoadingScreenActivity(BaseActivity.getmBaseActivity(), "checking credential,please wait...", true, 2000);

            }

            @Override
            public void responseReceived(JSONObject mResponseJSONObject) {
                LoadingScreenActivity.dismissLoadingActivity();
                String status = mResponseJSONObject.optString("status", NO_USER_FOUND);
                // Stored here and read again by setUpSignUpDialog from the same reply.
                mUsername = mResponseJSONObject.optString("username", "");
                if (status.equals(CREDENTIAL_FOUND)) {
                    setUpSignInDialog();
                } else {
                    setUpSignUpDialog(mResponseJSONObject);
                }
            }

            @Override
            public void responseReceived(String responseString) {
                // A plain string reply or a network error only closes the loading screen; no
                // dialog opens.
                LoadingScreenActivity.dismissLoadingActivity();
            }

            @Override
            public void handleNetworkError(VolleyError error) {
                LoadingScreenActivity.dismissLoadingActivity();
                showToast("Network error!!!");
            }

            @Override
            public void imageResponseReceived(Bitmap bitmap) {

            }

            @Override
            public void imageResponseReceived(Bitmap bitmap, String profileUrl) {

            }
        };

        new NetworkManagerHelper(credentialHttpRequestResponseInterface, mContext).checkUserCredential();

    }

    /**
     * Builds and shows the sign-up dialog. A null reply, as passed by the sign-in dialog's sign-up
     * link, is treated as NO_USER_FOUND with an empty username. The shared EditText and error
     * fields are rebound to this dialog, and the response callback field is replaced each time
     * this runs.
     */
    private void setUpSignUpDialog(JSONObject object) {
        if(object == null){
            mUsername = "";
            status = NO_USER_FOUND;
        }
        else {
            status = object.optString("status", NO_USER_FOUND);
            mUsername = object.optString("username", "");
        }

        //Inflating the Layout defined in signup_dialog.xml
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.signup_dialog, null);

        // Rebinding makes isDataValid, setError and the response handler, which writes suggested
        // names into usernameEditText, act on this dialog and not an older one.
        usernameEditText = (EditText) dialogView.findViewById(R.id.username_edittext);
        emailEditText = (EditText) dialogView.findViewById(R.id.email_edittext);
        passwordEditText = (EditText) dialogView.findViewById(R.id.password_edittext);
        confirmEditText = (EditText) dialogView.findViewById(R.id.confirm_password_edittext);
        mErrorTextView = (TextView) dialogView.findViewById(R.id.error_tv);
        closeImageView = (ImageButton) dialogView.findViewById(R.id.close_image_view);

        Button signUpBtn = (Button) dialogView.findViewById(R.id.signUp_btn);

        // The password is hashed with the lower-cased email, as the email is sent. Sign-in, OTP and
        // password reset hash the same way, so all four must stay consistent.
        signUpBtn.setOnClickListener(v -> {
            mEmail = emailEditText.getText().toString().trim();
            mPassword = passwordEditText.getText().toString().trim();
            mConfirmPassword = confirmEditText.getText().toString().trim();
            mUsername = usernameEditText.getText().toString().trim();

            // isDataValid also shows every failed rule in the error view, so nothing is sent
            // unless all four checks pass.
            if (isDataValid(mUsername, mEmail, mPassword, mConfirmPassword)) {
                // Example: a credential check that returned PASSWORD_UNAVAILABLE sends OLD_USER;
                // NO_USER_FOUND or a null reply sends NEW_USER.
                String keyFlag = NEW_USER;
                if (status.equals(PASSWORD_UNAVAILABLE))
                    keyFlag = OLD_USER;

                if (Utils.isNetworkAvailable(mContext)) {
                    sessionID = Utils.getRandomUniqueID();
                    UserAuthentication.storeSessionId(mContext, sessionID);
                    // The email is sent lower-cased, trimmed only from the typed text; the
                    // callback field read here is assigned further down, before any click can
                    // happen.
                    new NetworkManagerHelper(signUpHttpRequestResponseInterface, mContext).
                            signUpUser(mUsername, mEmail.toLowerCase(), HashingWithPBKDF2.generateStorngPasswordHash(mPassword, mEmail.toLowerCase()), keyFlag, sessionID);
                } else {
                    showToast("No internet connection!!!");
                }

            }

        });

        // the account exists without a password, so its username stays fixed
        if (status.equals(PASSWORD_UNAVAILABLE)) {
            // The object is non-null here, since a null argument sets status to NO_USER_FOUND; the
            // name comes from the reply and the field is disabled so it cannot be edited.
            usernameEditText.setText(object.optString("username", "fallback"));
            usernameEditText.setEnabled(false);
        }

        final Dialog dialog = DialogManager.getInstance().getSignUpDialog(mContext, dialogView);

        dialog.show();


        dialogView.findViewById(R.id.close_image_view).setOnClickListener(v -> dismissDialog(dialog));

        //handle sign up response
        signUpHttpRequestResponseInterface = new HttpRequestResponseInterface() {
            @Override
            public void requestInProgress(String pRequestType) {
                LoadingScreenActivity.showLoadingScreenActivity(BaseActivity.getmBaseActivity(), "signing up, please wait...", true, 2000);

            }

            @Override
            public void responseReceived(JSONObject mResponseJSONObject) {
                LoadingScreenActivity.dismissLoadingActivity();
                // A reply without "status" is treated as username_already_exists. The status is
                // mapped to a case number; an unknown status leaves -1, so nothing is shown beyond
                // the closed loading screen.
                String key = mResponseJSONObject.optString("status", USERNAME_ALREADY_EXISTS);
                int response = -1;

                switch (key) {
                    case USERNAME_ALREADY_EXISTS:
                        response = 0;
                        break;
                    case EMAIL_ALREADY_EXISTS:
                        response = 1;
                        break;
                    case USERNAME_EMAIL_ALREADY_EXISTS:
                        response = 2;
                        break;
                    case SIGN_UP_SUCCESS:
                        response = 3;
                        break;
                    case SIGN_IN_SUCCESS:
                        response = 4;
                        break;
                    default:
                        break;
                }
                switch (response) {
                    case 0:
                        // The server's suggested name replaces what was typed, so pressing sign up
                        // again submits the suggestion unless the user edits it.
                        usernameEditText.setText(mResponseJSONObject.optString("suggestion"));
                        // The toast shows the raw status text; the error view shows the readable
                        // message.
                        showToast(USERNAME_ALREADY_EXISTS);
                        setError("user name already exists");
                        break;
                    case 1:
                        showToast(EMAIL_ALREADY_EXISTS);
                        setError("email already exists");
                        break;
                    case 2:
                        usernameEditText.setText(mResponseJSONObject.optString("suggestion"));
                        showToast(USERNAME_EMAIL_ALREADY_EXISTS);
                        setError("user name and email already exists");
                        break;
                    case 3:
                        dismissDialog(dialog);
                        // Marks the user signed in with mEmail as typed and trimmed, while the
                        // request carried the lower-cased form.
                        UserAuthentication.setUserAuthentication(mContext, true, mEmail);
                        // Read from the field at reply time, which for a locked
                        // PASSWORD_UNAVAILABLE account is the server's username.
                        UserProfile.setUserName(usernameEditText.getText().toString());
                        showToast(SIGN_UP_SUCCESS);
                        break;
                    case 4:
                        // A sign-up reply of sign_in_success means an account was matched, so its
                        // scores are restored before the dialog closes.
                        setScoreToUserProfile(mResponseJSONObject);
                        dismissDialog(dialog);

                        UserAuthentication.setUserAuthentication(mContext, true, mEmail);
                        showToast("score recovered");
                        break;
                }

            }

            @Override
            public void responseReceived(String responseString) {
                LoadingScreenActivity.dismissLoadingActivity();

            }

            @Override
            public void handleNetworkError(VolleyError error) {
                LoadingScreenActivity.dismissLoadingActivity();
                showToast("Network error!!!");

            }

            @Override
            public void imageResponseReceived(Bitmap bitmap) {

            }

            @Override
            public void imageResponseReceived(Bitmap bitmap, String profileUrl) {

            }
        };

        // This dialog's "forgot password" link opens the sign-in dialog, from which the OTP reset
        // is reached.
        dialogView.findViewById(R.id.forgot_password_tv).setOnClickListener(v -> {
            dismissDialog(dialog);
            setUpSignInDialog();
        });

        closeImageView.setOnClickListener(v -> dismissDialog(dialog));
    }

    /**
     * Builds and shows the sign-in dialog. Only the email format is checked locally; the password
     * is hashed with the lower-cased email and sent with a new session ID. From here the user can
     * go to the OTP reset or back to sign-up.
     */
    private void setUpSignInDialog() {
        //Inflating the Layout defined in login_dialog.xml
        View view = LayoutInflater.from(mContext).inflate(R.layout.login_dialog, null);

        Button signInBtn = (Button) view.findViewById(R.id.signIn_btn);
        // Rebound so setError reports into this dialog; the email and password fields are looked
        // up from this view on each click instead.
        mErrorTextView = (TextView) view.findViewById(R.id.error_tv);
        closeImageView = (ImageButton) view.findViewById(R.id.close_image_view);


        signInBtn.setOnClickListener(v -> {
            mEmail = (((EditText) view.findViewById(R.id.email_edittext)).getText().toString()).trim();
            mPassword = (((EditText) view.findViewById(R.id.password_edittext)).getText().toString()).trim();
            if (Validator.isEmailValid(mEmail)) {
                if (Utils.isNetworkAvailable(mContext)) {
                    sessionID = Utils.getRandomUniqueID();
                    UserAuthentication.storeSessionId(mContext, sessionID);
                    // loginHttpRequestResponseInterface is assigned below, after the dialog is
                    // shown, and is read only when the button is clicked.
                    new NetworkManagerHelper(loginHttpRequestResponseInterface, mContext).
                            signInUser(mEmail.toLowerCase(), HashingWithPBKDF2.generateStorngPasswordHash(mPassword, mEmail.toLowerCase()), sessionID);
                } else {
                    showToast("No internet connection!!!");
                }
            } else {
                setError("Email not valid.\n");
            }

        });

        final Dialog dialog = DialogManager.getInstance().getSignInDialog(mContext, view);
        dialog.show();
        closeImageView.setOnClickListener(v -> dismissDialog(dialog));


        // handling sign in response
        loginHttpRequestResponseInterface = new HttpRequestResponseInterface() {
            @Override
            public void requestInProgress(String pRequestType) {
                LoadingScreenActivity.showLoadingScreenActivity(BaseActivity.getmBaseActivity(), "signing in, please wait...", true, 2000);

            }

            @Override
            public void responseReceived(JSONObject mResponseJSONObject) {
                // A reply without "status" counts as SIGN_IN_ERROR, so only an explicit
                // sign_in_success restores scores, closes the dialog and marks the user signed in.
                if (mResponseJSONObject.optString("status", SIGN_IN_ERROR).equals(SIGN_IN_SUCCESS)) {
                    setScoreToUserProfile(mResponseJSONObject);
                    dismissDialog(dialog);
                    UserAuthentication.setUserAuthentication(mContext, true, mEmail);
                    showToast("Score recovered.\n");
                } else {
                    setError("Email or password wrong.\n");
                }

            }

            @Override
            public void responseReceived(String responseString) {
                LoadingScreenActivity.dismissLoadingActivity();

            }

            @Override
            public void handleNetworkError(VolleyError error) {
                LoadingScreenActivity.dismissLoadingActivity();
                showToast("Network error!!!");

            }

            @Override
            public void imageResponseReceived(Bitmap bitmap) {

            }

            @Override
            public void imageResponseReceived(Bitmap bitmap, String profileUrl) {

            }
        };

        // Each link closes this dialog before opening the next, so only one account dialog is
        // showing at a time.
        view.findViewById(R.id.forgot_password_tv).setOnClickListener(v -> {
            dismissDialog(dialog);
            setUpOtpDialog();
        });
        view.findViewById(R.id.sign_up_again).setOnClickListener(v -> {
            dismissDialog(dialog);
            // Null makes the sign-up dialog start as for a new user, with the username field
            // editable.
            setUpSignUpDialog(null);
        });

    }

    /**
     * Safe to call on a null or already closed dialog; several close paths can reach the same
     * dialog.
     */
    private void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    /**
     * Two-step password reset inside one layout: first an email is sent for an OTP, then on
     * "otp_sent" the layout switches to OTP and new-password entry. Verification sends the
     * lower-cased email, the hashed new password, the OTP and a new session ID, and a
     * sign_in_success reply restores the account's scores.
     */
    private void setUpOtpDialog() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.otp_screen, null);
        final Dialog dialog = DialogManager.getInstance().getOtpDialog(mContext, view);
        View sendOtpLayout = view.findViewById(R.id.send_otp_layout);
        View setPasswordLayout = view.findViewById(R.id.set_password_layout);

        emailEditText = (EditText) view.findViewById(R.id.email_edittext);
        passwordEditText = (EditText) view.findViewById(R.id.password_edittext);
        confirmEditText = (EditText) view.findViewById(R.id.confirm_password_edittext);
        otpEditText = (EditText) view.findViewById(R.id.otp_edittext);
        mErrorTextView = (TextView) view.findViewById(R.id.otp_error_tv);
        TextView userEmail = (TextView) view.findViewById(R.id.user_email_tv);
        closeImageView = (ImageButton) view.findViewById(R.id.close_image_view);
        //clearing the string builder
        mErrorStringBuilder.delete(0, mErrorStringBuilder.length());

        // get otp button click listner
        (view.findViewById(R.id.get_otp_btn)).setOnClickListener(v -> {
            mEmail = emailEditText.getText().toString().trim();
            if (Validator.isEmailValid(mEmail)) {
                if (Utils.isNetworkAvailable(mContext)) {
                    // The OTP request carries only the lower-cased email; no session ID is made at
                    // this step.
                    new NetworkManagerHelper(sendOTPHttpRequestResponseInterface, mContext).
                            sendOTPRequest(mEmail.toLowerCase());
                } else {
                    showToast("No internet connection!!!");
                }
            } else {
                setError("Email is not valid.\n");
            }

        });

        // handle send otp response
        sendOTPHttpRequestResponseInterface = new HttpRequestResponseInterface() {
            @Override
            public void requestInProgress(String pRequestType) {
                LoadingScreenActivity.showLoadingScreenActivity(BaseActivity.getmBaseActivity(), "sending OTP, please wait...", true, 2000);

            }

            @Override
            public void responseReceived(JSONObject mResponseJSONObject) {
                LoadingScreenActivity.dismissLoadingActivity();
                // Only "otp_sent" advances; any other status is reported as an unknown email.
                // INVISIBLE keeps the first step's space in the layout while hiding it.
                if (mResponseJSONObject.optString("status", "").equals("otp_sent")) {
                    sendOtpLayout.setVisibility(View.INVISIBLE);
                    setPasswordLayout.setVisibility(View.VISIBLE);
                    userEmail.setText(mEmail);
                    // reinit mError textVIew
                    mErrorTextView = (TextView) view.findViewById(R.id.error_tv);
                    showToast("Otp sent to your email address.\n");
                } else {
                    setError("Email doesn't exists.\n");
                }
            }

            @Override
            public void responseReceived(String responseString) {
                LoadingScreenActivity.dismissLoadingActivity();

            }

            @Override
            public void handleNetworkError(VolleyError error) {
                LoadingScreenActivity.dismissLoadingActivity();

            }

            @Override
            public void imageResponseReceived(Bitmap bitmap) {

            }

            @Override
            public void imageResponseReceived(Bitmap bitmap, String profileUrl) {

            }
        };

      // handle verify otp then map email and password
        verifyOTPHttpRequestResponseInterface = new HttpRequestResponseInterface() {
            @Override
            public void requestInProgress(String pRequestType) {
                LoadingScreenActivity.showLoadingScreenActivity(BaseActivity.getmBaseActivity(), "verifying OTP, please wait...", true, 2000);

            }

            @Override
            public void responseReceived(JSONObject mResponseJSONObject) {
                LoadingScreenActivity.dismissLoadingActivity();
                // Local variable; the status field used by the sign-up dialog is not touched here.
                String status = mResponseJSONObject.optString("status", "");
                if (status.equals(SIGN_IN_SUCCESS)) {

                    setScoreToUserProfile(mResponseJSONObject);
                    dismissDialog(dialog);

                    // The toast shows the raw sign_up_success text after the scores are restored.
                    showToast(SIGN_UP_SUCCESS);
                    UserAuthentication.setUserAuthentication(mContext, true, mEmail);

                } else if (status.equals("wrong_otp")) {
                    setError("Wrong otp.\n");
                } else {
                    setError("User doesn't exists anymore.\n");
                }
            }

            @Override
            public void responseReceived(String responseString) {
                LoadingScreenActivity.dismissLoadingActivity();
            }

            @Override
            public void handleNetworkError(VolleyError error) {
                LoadingScreenActivity.dismissLoadingActivity();
            }

            @Override
            public void imageResponseReceived(Bitmap bitmap) {

            }

            @Override
            public void imageResponseReceived(Bitmap bitmap, String profileUrl) {

            }
        };
        (view.findViewById(R.id.save_btn)).setOnClickListener(v -> {
            // The email used at verification is mEmail as captured by the get-OTP click, so this
            // step relies on that click having run first.
            mOTP = otpEditText.getText().toString().trim();
            mPassword = passwordEditText.getText().toString().trim();
            mConfirmPassword = confirmEditText.getText().toString().trim();
            // check password, confirm password and otp
            if (Validator.isPasswordValid(mPassword) && mPassword.equals(mConfirmPassword) && !mOTP.equals("")) {
                sessionID = Utils.getRandomUniqueID();
                UserAuthentication.storeSessionId(mContext, sessionID);
                new NetworkManagerHelper(verifyOTPHttpRequestResponseInterface, mContext).
                        requestDataUsingOTP(mEmail.toLowerCase(), HashingWithPBKDF2.generateStorngPasswordHash(mPassword, mEmail.toLowerCase()), mOTP, sessionID);
            } else {
                // Only one reason is appended per click; when the password is valid this appends
                // the mismatch message, which is also the message for a valid matching password
                // with an empty OTP.
                if (!Validator.isPasswordValid(mPassword))
                    mErrorStringBuilder.append("Check your password.\n");
                else
                    mErrorStringBuilder.append("Password doesn't match.\n");
            }
            // Runs after every click; on a valid click the builder may be empty and nothing shows,
            // but since it is not cleared here, earlier messages repeat on later clicks.
            setError(mErrorStringBuilder.toString());
        });


        dialog.show();

        closeImageView.setOnClickListener(v -> dismissDialog(dialog));
    }

    /**
     * Short toast on mContext, used for status text and the readable messages alike.
     */
    private void showToast(String s) {
        Toast.makeText(mContext, s, Toast.LENGTH_SHORT).show();
    }

    /**
     * Checks all four rules without stopping at the first failure, so several messages can show
     * together; for example, an empty username plus a mismatched confirmation shows two lines. The
     * builder is cleared first, so only this call's messages appear.
     */
    private boolean isDataValid(String mUserName, String mEmail, String mPassword, String mConfirmPassword) {
        boolean isDataValid = true;
        mErrorStringBuilder.delete(0,mErrorStringBuilder.length());

        if (!Validator.isUserNameValid(mUserName)) {
            isDataValid = false;
            mErrorStringBuilder.append("Username should not be empty.\n");
        }

        if (!Validator.isEmailValid(mEmail)) {
            isDataValid = false;
            mErrorStringBuilder.append("Email is not valid. \n");
        }
        if (!Validator.isPasswordValid(mPassword)) {
            isDataValid = false;
            mErrorStringBuilder.append("Password not valid. Min length 6.\n");
        }
        if (!mPassword.equals(mConfirmPassword)) {
            isDataValid = false;
            mErrorStringBuilder.append("Password doesn't match.\n");
        }
        setError(mErrorStringBuilder.toString());
        return isDataValid;
    }

    /**
     * Ignores null or empty text. Each call shows the message and schedules its own 2000 ms hide,
     * so an earlier call's timer can hide a newer message early, and the hide acts on whichever
     * view mErrorTextView points to when it fires.
     */
    private void setError(String error) {
        if (error != null && error.length() > 0) {
            // show the error to the user
            mErrorTextView.setText(error);
            mErrorTextView.setVisibility(View.VISIBLE);
            handler.postDelayed(() -> {
                        if (mErrorTextView != null)
                            mErrorTextView.setVisibility(View.INVISIBLE);
                    },
                    2000);
        }
    }

    /**
     * Launch-time recovery variant that restores only the individual fields: it ignores
     * "userFile", restores no tasks, refetches no purchases and reopens no leaderboard. Fallbacks
     * to the username dialog match fetchUserDataFromServer.
     */
    public void fetchUserDataFromServerForAmazonScoreRecovery() {
        HttpRequestResponseInterface httpCallback = new HttpRequestResponseInterface() {

            @Override
            public void requestInProgress(String pRequestType) {

            }

            @Override
            public void responseReceived(JSONObject mResponseJSONObject) {

                if (mResponseJSONObject.optString("user").equals("")) {
                    DialogManager.getInstance().getUserNameDialog(mContext).show();
                } else {

                    final CustomAlertDialog customAlertDialog = new CustomAlertDialog(mContext);
                    customAlertDialog.setTitle("SCORE DATA RECOVERY");
                    lastUsernameOnDevice = mResponseJSONObject.optString("user");
                    customAlertDialog.setMessageText("Recover your scores and continue playing \n \nUser Name : "+mResponseJSONObject.optString("user")+"\nCoins : "+mResponseJSONObject.optString("coins")+"\nXP : "+mResponseJSONObject.optString("xp")+"\nDaily Score : "+mResponseJSONObject.optString("daily")+"\nWeekly Score : "+mResponseJSONObject.optString("weekly")+"\nMonthly Score : "+mResponseJSONObject.optString("monthly")+"\nAll Time Score : "+mResponseJSONObject.optString("alltime")+"\nNet Worth : "+mResponseJSONObject.optString("networth")+"\nGems : "+mResponseJSONObject.optString("cashinhand")+"\nPurchase Value : "+mResponseJSONObject.optString("purchasevalue"));
                    customAlertDialog.setIcon(mContext.getResources().getDrawable(R.drawable.menu_leaderboards_icon));

                    final AlertDialog dialog = customAlertDialog.createAlertDialog();

                    customAlertDialog.setPositiveButton(mContext.getResources().getString(R.string.common_quit_game_dialog_yes_button), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                            UserProfile.setUserName(mResponseJSONObject.optString("user"));
                            UserProfile.setCountryCode(mResponseJSONObject.optString("cc"));
                            // Every numeric field must be a decimal integer string; a missing one
                            // yields "" and Long.valueOf throws NumberFormatException.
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

                            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                            try {
                                Date date = dateFormat.parse(UserProfile.getLastDatePlayed());
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(date);

                                UserProfile.setLastMonthPlayed((calendar.get(Calendar.MONTH) + 1) + "");
                                UserProfile.setLastWeekPlayed(calendar.get(Calendar.WEEK_OF_YEAR) + "");
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                            // Unlike the other recovery method, the lobby interface is called here
                            // without a null check, followed by the score reset.
                            MainActivityInterfaceAdapter.getInstance().getMainLobbyActivityInterface().dialogsDismissed();
                            MainActivityInterfaceAdapter.getInstance().getGetServerTimeInterface().resetScoresFromLeaderBoard();
                            try {
                                if (dialog != null && dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                            } catch (IllegalArgumentException illegalArgumentException) {
                                illegalArgumentException.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    customAlertDialog.setNegativeButton(mContext.getResources().getString(R.string.common_quit_game_dialog_no_button), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                            DialogManager.getInstance().getUserNameDialog(mContext).show();
                            try {
                                if (dialog != null && dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                            } catch (IllegalArgumentException illegalArgumentException) {
                                illegalArgumentException.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });
                    customAlertDialog.getMessageTextView().setGravity(Gravity.LEFT);
                    dialog.show();
                }

            }

            @Override
            public void responseReceived(String responseString) {
                if (responseString.equals("Spam Request - Failed") || responseString.equals("")) {
                    DialogManager.getInstance().getUserNameDialog(mContext).show();
                }
            }

            @Override
            public void handleNetworkError(VolleyError error) {
                DialogManager.getInstance().getUserNameDialog(mContext).show();
            }

            @Override
            public void imageResponseReceived(Bitmap bitmap) {

            }

            @Override
            public void imageResponseReceived(Bitmap bitmap, String profileUrl) {

            }


        };

        new NetworkManagerHelper(httpCallback, mContext).fetchUserDetailOnLaunch();

    }

    /**
     * Uses the leaderboard callback, so it needs the two-argument constructor; the reply reaches
     * populateLeaderboardList.
     */
    public void fetchLeaderBoardData(String pSelectedLB, String pSelectedIndex, String pSelectedText) {
        new NetworkManagerHelper(mHttpRequestResponseInterface,mContext).
                fetchLeaderboardData(pSelectedLB, pSelectedIndex, pSelectedText);
    }

    /**
     * Reads "rank" and "scores"; a missing key throws, is printed, and leaves the view without an
     * update. Rank text is normalised before the rows are scanned, and a row matching the player
     * overrides it: "RANKS ONLY FOR 2M+" becomes "NA", "100000" becomes "100000+", but if the
     * player is the fifth row the rank sent to the view is "5".
     */
    public void populateLeaderboardList(JSONObject pLeaderboadData) {
        try {
            mUserRank = pLeaderboadData.getString("rank");
            JSONArray scoreArray = pLeaderboadData.getJSONArray("scores");
            if (mUserRank.equals("RANKS ONLY FOR 2M+") || mUserRank.equals("RANKS ONLY FOR 500k+ gems")) {
                mUserRank = "NA";
            }
            if (mUserRank.equalsIgnoreCase("100000")){
                mUserRank = mUserRank+"+";
            }
            ArrayList<Leader> leadersArrayList = getLeadersListFromJsonArray(scoreArray);
            // mUserRank is read after getLeadersListFromJsonArray, so the in-list position, when
            // found, replaces the server value.
            mUpdateLBViewsInterface.updateLeaderBoardViews(mUserRank, leadersArrayList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts each score object into a Leader, in server order. "id" is optional and defaults to
     * 0, while "pform", "user", "score" and "cc" are required; a missing one stops the loop and
     * returns the rows parsed so far. A row whose name equals the profile's or is found in
     * UsernameDialogManager.mLastUserName sets mUserRank to its one-based position, and a later
     * match overwrites an earlier one.
     */
    public ArrayList<Leader> getLeadersListFromJsonArray(JSONArray leaderboardJsonArray) {
        try {
            mLeadersArrayList.clear();
            for (int i = 0; i < leaderboardJsonArray.length(); i++) {
                JSONObject scoreObject = leaderboardJsonArray.getJSONObject(i);
                Leader leader = new Leader();
                leader.setId(scoreObject.optLong("id"));
                leader.setmDeviceType(scoreObject.getString("pform"));
                leader.setmUserName(scoreObject.getString("user"));
                if(leader.getmUserName().equals(UserProfile.getUserName())
                        || UsernameDialogManager.mLastUserName.contains(leader.getmUserName())) {
                    mUserRank = (i+1)+"";
                }
                leader.setmScore(scoreObject.getString("score"));
                leader.setmCountryCode(scoreObject.getString("cc"));

                mLeadersArrayList.add(leader);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mLeadersArrayList;
    }

    /**
     * Same match rule as getLeadersListFromJsonArray, but returns the last matching one-based
     * position as a number, or 0 when no row matches or the first row fails to parse.
     */
    private int parseLeaderboardListForUserRank(JSONArray leaderboardJsonArray) {
        int currentUserRank = 0;
        try {
            for (int i = 0; i < leaderboardJsonArray.length(); i++) {
                JSONObject scoreObject = leaderboardJsonArray.optJSONObject(i);
                String userName = scoreObject.getString("user");
                if (userName.equals(UserProfile.getUserName()) || UsernameDialogManager.mLastUserName.contains(userName)) {
                    currentUserRank = (i + 1);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return currentUserRank;
    }

    /**
     * Uses the submit callback, so it needs the two-argument constructor; session expiry,
     * score-recovery offers and success toasts arrive through that callback.
     */
    public void submitScores() {
        new NetworkManagerHelper(mSubmitScoreHttpRequestResponseInterface, mContext).submitScores();
    }
}
