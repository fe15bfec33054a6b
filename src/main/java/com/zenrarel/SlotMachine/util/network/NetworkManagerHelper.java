/*
 * Builds signed requests to the game's backend and hands them to NetworkManager, then passes the
 * replies back to a callback interface. The backend calls cover leaderboards, a seasonal
 * leaderboard, sign-in, sign-up, password and OTP flows, data sync, in-game messages, the shop,
 * purchases, server time and receipt checks. Most request methods first refresh a static snapshot
 * of the player's profile. They then compute one or two MD5 hashes from one entry of a ten-key
 * table and build a parameter map that carries the key index plus one as "zen" and the hash as
 * "vegas". Next they queue the request and tell the callback which tagged request is in progress.
 * Replies come back through responseReceived, imageResponseReceived and handleNetworkError.
 * Context, app id, version name, key table and snapshot are static, so every instance shares the
 * values set by the most recent constructor.
 */
package com.zenrarel.SlotMachine.util.network;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.android.volley.VolleyError;
import com.zenrarel.SlotMachine.BuildConstants;
import com.zenrarel.SlotMachine.ConfigSingleton;
import com.zenrarel.SlotMachine.tasks.TaskManager;
import com.zenrarel.SlotMachine.util.HttpRequestResponseInterface;
import com.zenrarel.SlotMachine.util.SlotConstants;
import com.zenrarel.SlotMachine.util.UserAuthentication;
import com.zenrarel.SlotMachine.util.UserProfile;
import com.zenrarel.SlotMachine.util.UserProfileManager;
import com.zenrarel.SlotMachine.util.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Dictionary;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkManagerHelper {
    /**
     * Tag strings that are passed to requestInProgress so the callback can tell which request has
     * just started. Several account methods pass a literal message instead, and the purchase, time
     * and message-status requests send no in-progress notice at all.
     */
    final String mInGameMessaging = "InGameMessaging";
    final String mLeaderboardTAG = "LeaderboardSelectionView";
    final String mSyncTAG = "DataSync";
    final String mSeasonalLeaderBoardTAG = "SeasonalLB";
    final String mSeasonalLeaderBoardTAG_SubmitScores = "SeasonalLB_SubmitScore";
    final String mFetchUserDataOnLaunch = "FetchUserDataOnLaunch";
    final String mUsernameDialogTAG = "UsernameDialog";
    final String mConfigFetchTAG = "ConfigFetch";
    final String mEmporiumFetchTAG = "EmporiumFetch";
    final String mPretioOfferWallTAG = "Pretio";
    final String mHelpDialogTAG = "HELP";
    /**
     * Unlike the other tags, this one is static, so it can be read without an instance.
     */
    static final String mAmazonRVSTAG = "AmazonRVS";
    /**
     * Sent as the "type" field to the userPurchases endpoint. It replaces the "uniq" type that the
     * shared uniqueness-check builder puts in first.
     */
    private static final String STORE_USER_PURCHASE = "STORE_USER_PURCHASE";
    private static final String FETCH_USER_PURCHASE = "FETCH_USER_PURCHASE";
    /**
     * Static, so the context stored by the latest constructor or by setmContext is the one every
     * instance uses to read the Android and device ids.
     */
    static private Context mContext;

    /**
     * Does the actual transport. Both constructors create it, so it is never null after
     * construction.
     */
    NetworkManager mNetworkManager;
    /**
     * Each request method overwrites this at its start, so it only holds the URL of the latest
     * request made on this instance.
     */
    String mBaseUrl;
    /**
     * Receives in-progress notices, responses, images and network errors. Only the first
     * constructor assigns it.
     */
    HttpRequestResponseInterface mHttpRequestResponseInterface;
    /**
     * Holds the ten signing keys and is filled by defineRandomKeyArray. Its length bounds every
     * random index at 0 to 9, so the zen value sent as index + 1 always lies between 1 and 10.
     */
    final static String[] KEYS_ARRAY = new String[10];
    /**
     * Set by the constructors from the market and pro flags. If the build matches neither market,
     * it keeps the value an earlier constructor set, or null if none did.
     */
    static private String APPID;
    static private String VERSION_NAME;
    /**
     * Profile values stored as strings under fixed keys such as "currentUserName" and
     * "currentDayScore". It is rebuilt by updateLastFetchedLeaderboardInfoDictionary and read by
     * the hash and parameter builders. Because it is a Hashtable, a get on a missing key returns
     * null, and a put never accepts null.
     */
    static Hashtable<String, String> mLastFetchedLeaderboardInfoDictionary = new Hashtable<>();

    /**
     * Fills the key table before any request can be signed, then picks the app id and version
     * config from the market the app was built for and from whether the pro flag is set.
     */
    public NetworkManagerHelper(HttpRequestResponseInterface requestResponseInterface, Context context) {

        mContext = context;
        mHttpRequestResponseInterface = requestResponseInterface;
        // This is the only place the key table is filled. Instances made only through the
        // context-only constructor depend on this constructor having run at some earlier point,
        // because hashing reads KEYS_ARRAY entries.
        defineRandomKeyArray();
        // Worked case: a Play Store build with the pro flag set stores APPID_PAID and
        // VERSION_CONFIG_PAID_PLAYSTORE. An Amazon build without the flag stores APPID and
        // VERSION_CONFIG_LITE_AMAZON.
        if (BuildConstants.BUILT_FOR_MARKET == BuildConstants.MARKET.PLAYSTORE) {
            if (Utils.getisPro()) {
                APPID = SlotConstants.APPID_PAID;
                VERSION_NAME = BuildConstants.VERSION_CONFIG_PAID_PLAYSTORE;
            } else {
                APPID = SlotConstants.APPID;
                VERSION_NAME = BuildConstants.VERSION_CONFIG_LITE_PLAYSTORE;
            }
        } else if (BuildConstants.BUILT_FOR_MARKET == BuildConstants.MARKET.AMAZON) {
            if (Utils.getisPro()) {
                APPID = SlotConstants.APPID_PAID;
                VERSION_NAME = BuildConstants.VERSION_CONFIG_PAID_AMAZON;
            } else {
                APPID = SlotConstants.APPID;
                VERSION_NAME = BuildConstants.VERSION_CONFIG_LITE_AMAZON;

            }
        }

        mNetworkManager = new NetworkManager();
    }

    /**
     * Sets the same static app id and version as the other constructor. It leaves the callback
     * interface unset and does not fill the key table, so any request method used on such an
     * instance needs both to have been provided elsewhere.
     */
    public NetworkManagerHelper(Context context) {
        mContext = context;
        mNetworkManager = new NetworkManager();
        if (BuildConstants.BUILT_FOR_MARKET == BuildConstants.MARKET.PLAYSTORE) {
            if (Utils.getisPro()) {
                APPID = SlotConstants.APPID_PAID;
                VERSION_NAME = BuildConstants.VERSION_CONFIG_PAID_PLAYSTORE;
            } else {
                APPID = SlotConstants.APPID;
                VERSION_NAME = BuildConstants.VERSION_CONFIG_LITE_PLAYSTORE;
            }
        } else if (BuildConstants.BUILT_FOR_MARKET == BuildConstants.MARKET.AMAZON) {
            if (Utils.getisPro()) {
                APPID = SlotConstants.APPID_PAID;
                VERSION_NAME = BuildConstants.VERSION_CONFIG_PAID_AMAZON;
            } else {
                APPID = SlotConstants.APPID;
                VERSION_NAME = BuildConstants.VERSION_CONFIG_LITE_AMAZON;

            }
        }
    }

    /**
     * Leaderboard query settings that fetchLeaderboardData stores. These defaults hold until that
     * method first runs. submitScores builds its own values and ignores these fields.
     */
    String is_regional = "false";
    String mType = "lbcredits";
    String rt = "daily";

    /**
     * Submits the player's scores to the leaderboard endpoint. It sends type "submit" with no "rt"
     * field, plus the session id and the full profile serialized as JSON under "userFile".
     */
    public void submitScores() {
        mBaseUrl = "http://game-server.example/slotscores";
        // The refresh must come before hashing. getHashDictionaryForLeaderBoard parses the score
        // entries with Long.parseLong, and on an empty snapshot Hashtable.get returns null, which
        // parseLong rejects with a NumberFormatException.
        updateLastFetchedLeaderboardInfoDictionary();
        // Generating the HASH for leaderboard
        Dictionary<String, String> dictionary = getHashDictionaryForLeaderBoard();
        String hash = dictionary.get("hash");
        String hash1 = dictionary.get("hash1");
        // The dictionary stores the index as a string from "0" to "9". Adding one gives the zen
        // value, the same offset that verifyServerResponseForAmazonIAP undoes by subtracting one.
        int randomIndex = Integer.parseInt(dictionary.get("randomIndex"));
        // The first hash goes out as "vegas" and the second as "cr". A null rt tells the builder
        // to leave the "rt" field out.
        Map<String, String> parameters = createParamMapForLeaderboardFetchandSubmitScores(
                "false",
                "submit",
                null,
                randomIndex + 1,
                hash,
                hash1);
        String sessionId = UserAuthentication.getSessionId(mContext);
        parameters.put("sessionID", sessionId);
        // Serializes the profile through the application context held by NetworkRequestSingleton
        // rather than through mContext.
        String userProfileToJson = UserProfileManager.getJsonStringFromUserProfileAndUpdateRoom(NetworkRequestSingleton.getAppContext());
        parameters.put("userFile", userProfileToJson);
        mNetworkManager.makeHTTPRequest(
                mBaseUrl,
                NetworkManager.TypeOfRequest.POST,
                parameters,
                mHttpRequestResponseInterface);
        // The notice is sent after the request is queued. Because it reuses the leaderboard tag,
        // the callback cannot tell a submit from a fetch by the tag alone.
        mHttpRequestResponseInterface.requestInProgress(mLeaderboardTAG);
    }

    /**
     * Submits a seasonal score with a single hash, which also covers christmasTotalSpinCount. The
     * snapshot refresh comes first because the hash builder parses that entry with
     * Integer.parseInt.
     */
    public void submitSeasonalGameScores() {
        mBaseUrl = "http://game-server.example/ChristmasLeaderboard?";
        updateLastFetchedLeaderboardInfoDictionary();
        // Generating the HASH for seasonal leaderboard
        Dictionary<String, String> dictionary = getHashDictionaryForSeasonalLBScoreSubmit();
        String hash = dictionary.get("hash");
        int randomIndex = Integer.parseInt(dictionary.get("randomIndex"));
        // Passing false for the regional flag has no effect here. leaderboardType is only added
        // when the type is "fetchScores", while "submitScore" adds version, platform and
        // spinsCount instead.
        Map<String, String> parameters = createParamMapForSeasonalLBFetchAndSubmitScore(hash, randomIndex + 1, false, "submitScore");
        mNetworkManager.makeHTTPRequest(
                mBaseUrl,
                NetworkManager.TypeOfRequest.POST,
                parameters,
                mHttpRequestResponseInterface);
        mHttpRequestResponseInterface.requestInProgress(mSeasonalLeaderBoardTAG_SubmitScores);
    }

    /**
     * Fetches a leaderboard page. The arguments are copied into fields first, so a later fetch's
     * defaults reflect the last query made.
     */
    public void fetchLeaderboardData(String is_regional,
                                     String mType,
                                     String rt) {
        // The refresh runs before hashing for the same reason as in submitScores: the hash builder
        // parses the score entries from the snapshot.
        updateLastFetchedLeaderboardInfoDictionary();
        this.is_regional = is_regional;
        this.mType = mType;
        this.rt = rt;

        mBaseUrl = "http://game-server.example/slotscores";
        // Generating the HASH for leaderboard
        Dictionary<String, String> dictionary = getHashDictionaryForLeaderBoard();
        String hash = dictionary.get("hash");
        String hash1 = dictionary.get("hash1");
        int randomIndex = Integer.parseInt(dictionary.get("randomIndex"));
        Map<String, String> parameters = createParamMapForLeaderboardFetchandSubmitScores(
                is_regional,
                this.mType,
                this.rt,
                randomIndex + 1,
                hash,
                hash1);
        mNetworkManager.makeHTTPRequest(
                mBaseUrl,
                NetworkManager.TypeOfRequest.POST,
                parameters,
                mHttpRequestResponseInterface);

        mHttpRequestResponseInterface.requestInProgress(mLeaderboardTAG);
    }

    /**
     * Requests a sync with the given email and version. It does not refresh the snapshot, so the
     * hashed username is whatever the last refresh stored. The second hash covers emailID, version
     * and the fixed second key.
     */
    public void requestSyncData(String emailID, String version, String userFile) {
        mBaseUrl = "http://game-server.example/slotscores";
        // Generating the Hash for leaderboard
        Dictionary<String, String> dictionary = getHashDictionaryForSyncData(emailID, version);
        String hash = dictionary.get("hash");
        String hash1 = dictionary.get("hash1");
        int randomIndex = Integer.parseInt(dictionary.get("randomIndex"));
        // A null userFile is legal here: the builder then leaves the "userFile" field out.
        Map<String, String> parameters = createParamMapForSyncDataRequest(
                emailID,
                version,
                userFile,
                randomIndex + 1,
                hash,
                hash1);
        mNetworkManager.makeHTTPRequest(
                mBaseUrl,
                NetworkManager.TypeOfRequest.POST,
                parameters,
                mHttpRequestResponseInterface);

        mHttpRequestResponseInterface.requestInProgress(mSyncTAG);
    }

    /**
     * Saves sync data under a recovery code. The second hash signs the recovery code with the
     * fixed second key. This method does not refresh the snapshot either.
     */
    public void saveSyncData(String recoveryCode) {
        mBaseUrl = "http://game-server.example/slotscores";
        // Generating the Hash for leaderboard
        Dictionary<String, String> dictionary = getHashDictionaryForSavingSyncData(recoveryCode);
        String hash = dictionary.get("hash");
        String hash1 = dictionary.get("hash1");
        int randomIndex = Integer.parseInt(dictionary.get("randomIndex"));
        Map<String, String> parameters = createParamMapForSavingSyncDataRequest(
                recoveryCode,
                randomIndex + 1,
                hash,
                hash1);
        mNetworkManager.makeHTTPRequest(
                mBaseUrl,
                NetworkManager.TypeOfRequest.POST,
                parameters,
                mHttpRequestResponseInterface);
        mHttpRequestResponseInterface.requestInProgress(mSyncTAG);
    }

    /**
     * Fetches the seasonal leaderboard. true sends leaderboardType "Region" and false sends
     * "World".
     */
    public void fetchSeasonalLeaderboardData(boolean isRegional) {
        // The refresh must precede hashing, because getHashDictionaryForFetchingSeasonalLB reads
        // the current username from the snapshot.
        updateLastFetchedLeaderboardInfoDictionary();
        mBaseUrl = "http://game-server.example/ChristmasLeaderboard?";
        // Generating the HASH for leaderboard
        Dictionary<String, String> dictionary = getHashDictionaryForFetchingSeasonalLB();
        String hash = dictionary.get("hash");
        int randomIndex = Integer.parseInt(dictionary.get("randomIndex"));
        Map<String, String> parameters = createParamMapForSeasonalLBFetchAndSubmitScore(hash, randomIndex + 1, isRegional, "fetchScores");
        mNetworkManager.makeHTTPRequest(
                mBaseUrl,
                NetworkManager.TypeOfRequest.POST,
                parameters,
                mHttpRequestResponseInterface);

        mHttpRequestResponseInterface.requestInProgress(mSeasonalLeaderBoardTAG);
    }

    /**
     * Checks the user's credentials at launch. It always signs with key 0, so zen is 1. The hash
     * covers no username, and the request goes out with type "check_credential".
     */
    public void fetchUserDetailOnLaunch() {
        mBaseUrl = "http://game-server.example/slotscores";
        // Generating the Hash for leaderboard
        Dictionary<String, String> dictionary = getHashDictionaryForDetchUserDataOnLaunch();
        String hash = dictionary.get("hash");
        int randomIndex = Integer.parseInt(dictionary.get("randomIndex"));
        Map<String, String> parameters = createParamMapForUserDetailOnLaunch(randomIndex + 1, hash);
        Log.d("NetworkManagerHelper", "Parameter String:" + parameters.toString());
        mNetworkManager.makeHTTPRequest(
                mBaseUrl,
                NetworkManager.TypeOfRequest.POST,
                parameters,
                mHttpRequestResponseInterface);
        mHttpRequestResponseInterface.requestInProgress(mFetchUserDataOnLaunch);
    }

    /**
     * Signs with the current username and sends that same name, so the two agree. The launch
     * builder supplies type "check_credential".
     */
    public void checkUserCredential() {
        mBaseUrl = "http://game-server.example/slotscores";
        // Generating the Hash for leaderboard
        String currentUsername = UserProfile.getUserName();
        Dictionary<String, String> dictionary = getGeneralHashDictionary(currentUsername);
        String hash = dictionary.get("hash");
        int randomIndex = Integer.parseInt(dictionary.get("randomIndex"));
        Map<String, String> parameters = createParamMapForUserDetailOnLaunch(randomIndex + 1, hash);
        parameters.put("username", currentUsername);
        mNetworkManager.makeHTTPRequest(
                mBaseUrl,
                NetworkManager.TypeOfRequest.POST,
                parameters,
                mHttpRequestResponseInterface);
        mHttpRequestResponseInterface.requestInProgress("checking user credential");
    }

    /**
     * The hash covers the current name, not the new one. "type" starts as "check_credential" from
     * the launch builder and is replaced by "change_username", since HashMap.put overwrites the
     * value.
     */
    public void changeUserName(String newUsername) {
        mBaseUrl = "http://game-server.example/slotscores";
        // Generating the Hash for leaderboard
        String currentUsername = UserProfile.getUserName();
        Dictionary<String, String> dictionary = getGeneralHashDictionary(currentUsername);
        String hash = dictionary.get("hash");
        int randomIndex = Integer.parseInt(dictionary.get("randomIndex"));
        Map<String, String> parameters = createParamMapForUserDetailOnLaunch(randomIndex + 1, hash);
        parameters.put("new_username", newUsername);
        parameters.put("username", currentUsername);
        parameters.put("type", "change_username");
        mNetworkManager.makeHTTPRequest(
                mBaseUrl,
                NetworkManager.TypeOfRequest.POST,
                parameters,
                mHttpRequestResponseInterface);
        mHttpRequestResponseInterface.requestInProgress("checking user name availability...");
    }

    /**
     * Sent over https. It uses the fixed-key launch hash, so the email, password and session id
     * are sent but are not part of the hash.
     */
    public void signInUser(String emailId, String pasword, String sessionId) {
        mBaseUrl = "https://game-server.example/slotscores";
        // Generating the Hash for leaderboard
        Dictionary<String, String> dictionary = getHashDictionaryForDetchUserDataOnLaunch();
        String hash = dictionary.get("hash");
        int randomIndex = Integer.parseInt(dictionary.get("randomIndex"));
        Map<String, String> parameters = createParamMapForUserSignIn(emailId, pasword, sessionId, randomIndex + 1, hash);
        mNetworkManager.makeHTTPRequest(
                mBaseUrl,
                NetworkManager.TypeOfRequest.POST,
                parameters,
                mHttpRequestResponseInterface);
        mHttpRequestResponseInterface.requestInProgress("signing in  user");
    }

    /**
     * Hashes with an empty username, matching the empty "username" field that
     * createParamMapResetPassword sends.
     */
    public void requestResetPassword(String emailID, String oldPassword, String newPassword) {
        mBaseUrl = "https://game-server.example/slotscores";
        // Generating the Hash for leaderboard
        Dictionary<String, String> dictionary = getGeneralHashDictionary("");
        String hash = dictionary.get("hash");
        int randomIndex = Integer.parseInt(dictionary.get("randomIndex"));
        Map<String, String> parameters = createParamMapResetPassword(emailID, oldPassword, newPassword, randomIndex + 1, hash);
        mNetworkManager.makeHTTPRequest(
                mBaseUrl,
                NetworkManager.TypeOfRequest.POST,
                parameters,
                mHttpRequestResponseInterface);
        mHttpRequestResponseInterface.requestInProgress("changing password, please wait...");
    }

    /**
     * Verifies an OTP. The new password travels under "password", next to the OTP, email and
     * session id.
     */
    public void requestDataUsingOTP(String emailID, String newPasword, String otp, String sessionId) {
        mBaseUrl = "https://game-server.example/slotscores";
        // Generating the Hash for leaderboard
        Dictionary<String, String> dictionary = getGeneralHashDictionary("");
        String hash = dictionary.get("hash");
        int randomIndex = Integer.parseInt(dictionary.get("randomIndex"));
        Map<String, String> parameters = createParamMapForDataRecoveryUsingOTP(emailID, newPasword, otp, sessionId, randomIndex + 1, hash);
        mNetworkManager.makeHTTPRequest(
                mBaseUrl,
                NetworkManager.TypeOfRequest.POST,
                parameters,
                mHttpRequestResponseInterface);
        mHttpRequestResponseInterface.requestInProgress("verifying otp...");
    }

    /**
     * Asks for an OTP to be sent to the email. It reports the same in-progress message as OTP
     * verification, so the callback sees no difference between the two.
     */
    public void sendOTPRequest(String emailID) {
        mBaseUrl = "http://game-server.example/slotscores";
        // Generating the Hash for leaderboard
        Dictionary<String, String> dictionary = getGeneralHashDictionary("");
        String hash = dictionary.get("hash");
        int randomIndex = Integer.parseInt(dictionary.get("randomIndex"));
        Map<String, String> parameters = createParamMapForSendingOTP(emailID, randomIndex + 1, hash);
        Log.d("NetworkManagerHelper", "Parameter String:" + parameters.toString());
        mNetworkManager.makeHTTPRequest(
                mBaseUrl,
                NetworkManager.TypeOfRequest.POST,
                parameters,
                mHttpRequestResponseInterface);
        mHttpRequestResponseInterface.requestInProgress("verifying otp...");
    }

    /**
     * Signs with the username being registered. The builder also attaches the player's current XP
     * and the given user type.
     */
    public void signUpUser(String username, String emailId, String pasword, String userType, String sessionId) {
        mBaseUrl = "https://game-server.example/slotscores";
        // Generating the Hash for leaderboard
        Dictionary<String, String> dictionary = getGeneralHashDictionary(username);
        String hash = dictionary.get("hash");
        int randomIndex = Integer.parseInt(dictionary.get("randomIndex"));
        Map<String, String> parameters = createParamMapForUserSignUp(username, emailId, pasword, userType, sessionId, randomIndex + 1, hash);
        mNetworkManager.makeHTTPRequest(
                mBaseUrl,
                NetworkManager.TypeOfRequest.POST,
                parameters,
                mHttpRequestResponseInterface);
        mHttpRequestResponseInterface.requestInProgress("signing up  user");
    }


    /**
     * Fetches in-game messages using the leaderboard hash dictionary, which is why the snapshot is
     * refreshed first. Only the first hash is sent; the builder has no "cr" field.
     */
    public void fetchInGameMessageData() {
        updateLastFetchedLeaderboardInfoDictionary();
        mBaseUrl = "http://game-server.example/IngameMessages";
        // Generating the HASH for leaderboard
        Dictionary<String, String> dictionary = getHashDictionaryForLeaderBoard();
        String hash = dictionary.get("hash");
        int randomIndex = Integer.parseInt(dictionary.get("randomIndex"));
        Map<String, String> parameters = createParamMapForInGameMessaging(randomIndex + 1, hash);
        mNetworkManager.makeHTTPRequest(
                mBaseUrl,
                NetworkManager.TypeOfRequest.POST,
                parameters,
                mHttpRequestResponseInterface);
        mHttpRequestResponseInterface.requestInProgress(mInGameMessaging);
    }

    /**
     * Reports the given message ids to the status endpoint. It reuses the uniqueness-check map
     * with type "uniq" and adds "messageIds", and it sends no in-progress notice.
     */
    public void updateIngameMessagesStatus(String messagesId) {
        updateLastFetchedLeaderboardInfoDictionary();
        mBaseUrl = "http://game-server.example/updateMessageStatus";
        Random random = new Random();
        // nextInt(10) returns 0 to 9. That index picks the signing key and is sent as index + 1.
        int index = random.nextInt(KEYS_ARRAY.length);
        String currentUsername = mLastFetchedLeaderboardInfoDictionary.get("currentUserName");
        String hash = getHashBasedOnRandomIndexAndUsername(index, currentUsername);
        Map<String, String> parameters = createParamMapForUsernameUniquenessCheck(hash, currentUsername, index + 1, "uniq");
        parameters.put("messageIds", messagesId);
        mNetworkManager.makeHTTPRequest(
                mBaseUrl,
                NetworkManager.TypeOfRequest.POST,
                parameters,
                mHttpRequestResponseInterface);
    }

    /**
     * Asks the shop for its version with type "getshopver" and client version 0. It does not
     * refresh the snapshot, yet getHashDictionaryForEmporiumData parses score entries, so an
     * earlier refresh must already have filled them.
     */
    public void fetchEmporiumVersion() {
        Dictionary<String, String> dictionary = getHashDictionaryForEmporiumData();
        String hash1 = dictionary.get("hash");
        String hash2 = dictionary.get("hash1");
        int randomIndex = Integer.parseInt(dictionary.get("randomIndex"));

        mBaseUrl = "http://store-server.example/shop";
        // Only the first hash is sent, as "vegas". The shop builders have no field for the second.
        Map<String, String> parameters = createParamMapForEmporiumFetchVersion(randomIndex + 1, hash1, 0);
        mNetworkManager.makeHTTPRequest(
                mBaseUrl,
                NetworkManager.TypeOfRequest.POST,
                parameters,
                mHttpRequestResponseInterface);

        mHttpRequestResponseInterface.requestInProgress(mEmporiumFetchTAG);
    }

    /**
     * Fetches the shop items with type "getitems". It has the same snapshot precondition and
     * hashing as fetchEmporiumVersion.
     */
    public void fetchEmporiumData() {
        Dictionary<String, String> dictionary = getHashDictionaryForEmporiumData();
        String hash1 = dictionary.get("hash");
        String hash2 = dictionary.get("hash1");
        int randomIndex = Integer.parseInt(dictionary.get("randomIndex"));

        mBaseUrl = "http://store-server.example/shop";
        Map<String, String> parameters = createParamMapForEmporiumFetchData(randomIndex + 1, hash1, 0);
        mNetworkManager.makeHTTPRequest(
                mBaseUrl,
                NetworkManager.TypeOfRequest.POST,
                parameters,
                mHttpRequestResponseInterface);

        mHttpRequestResponseInterface.requestInProgress(mEmporiumFetchTAG);
    }

    /**
     * Fetches server time unless the splash-screen provider reports it was already fetched. In
     * that case it returns before the snapshot is touched or any request is queued.
     */
    public void fetchServerTime() {
        if (NetworkRequestSingleton.getmInstance().getMainSplashScreenProviderInterface().isServerTimeFetched()) {
            return;
        }
        updateLastFetchedLeaderboardInfoDictionary();
        mBaseUrl = "http://game-server.example/time";
        Random random = new Random();
        int index = random.nextInt(KEYS_ARRAY.length);
        // The refresh just above means the username is never null here: an empty or missing name
        // was stored as a single space.
        String currentUsername = mLastFetchedLeaderboardInfoDictionary.get("currentUserName");
        String hash = getHashBasedOnRandomIndexAndUsername(index, currentUsername);
        Map<String, String> parameters = createParamMapForUsernameUniquenessCheck(hash, currentUsername, index + 1, "uniq");
        mNetworkManager.makeHTTPRequest(
                mBaseUrl,
                NetworkManager.TypeOfRequest.POST,
                parameters,
                mHttpRequestResponseInterface);
    }

    /**
     * Fetches the user's purchases, signed the same way as the server-time request. Its "type" is
     * replaced by FETCH_USER_PURCHASE after the builder set "uniq".
     */
    public void fetchUserPurchase() {
        updateLastFetchedLeaderboardInfoDictionary();
        mBaseUrl = "http://game-server.example/userPurchases";
        Random random = new Random();
        int index = random.nextInt(KEYS_ARRAY.length);
        String currentUsername = mLastFetchedLeaderboardInfoDictionary.get("currentUserName");
        String hash = getHashBasedOnRandomIndexAndUsername(index, currentUsername);
        Map<String, String> parameters = createParamMapForUsernameUniquenessCheck(hash, currentUsername, index + 1, "uniq");
        parameters.put("type", FETCH_USER_PURCHASE);
        mNetworkManager.makeHTTPRequest(
                mBaseUrl,
                NetworkManager.TypeOfRequest.POST,
                parameters,
                mHttpRequestResponseInterface);
    }

    /**
     * Stores the user's purchases. The collection string is sent unchanged as "myCollection", and
     * "type" becomes STORE_USER_PURCHASE.
     */
    public void storeUserPurchase(String myCollectionString) {
        updateLastFetchedLeaderboardInfoDictionary();
        mBaseUrl = "http://game-server.example/userPurchases";
        Random random = new Random();
        int index = random.nextInt(KEYS_ARRAY.length);
        String currentUsername = mLastFetchedLeaderboardInfoDictionary.get("currentUserName");
        String hash = getHashBasedOnRandomIndexAndUsername(index, currentUsername);
        Map<String, String> parameters = createParamMapForUsernameUniquenessCheck(hash, currentUsername, index + 1, "uniq");
        parameters.put("type", STORE_USER_PURCHASE);
        parameters.put("myCollection", myCollectionString);
        mNetworkManager.makeHTTPRequest(
                mBaseUrl,
                NetworkManager.TypeOfRequest.POST,
                parameters,
                mHttpRequestResponseInterface);

    }

    /**
     * Calls an offer-wall endpoint whose parameters are all in the query string. It uses the
     * makeHTTPRequest overload without a parameter map, and the request is unsigned.
     */
    public void fetchPretioOfferWall(String SubId2) {
        String pretioApiKey = ConfigSingleton.getInstance().getPretioApiKey();
        String pretioCategory = ConfigSingleton.getInstance().getPretioCategory();
        String pretioSubId = ConfigSingleton.getInstance().getPretioSubId();
        String AndroidId = Utils.getDeviceId(mContext);
        String userCountry = Utils.getUserCountry(mContext);

        // The device id fills both the user_id and the device_id slots. The other values come from
        // ConfigSingleton, the country lookup and the caller's SubId2.
        String offerWallUrl = String.format("https://offers.pretio.in/publishers/%s/api/?user_id=%s&sub_id=%s&device_id=%s&country_code=%s&category=%s&sub_id2=%s", new Object[]{
                pretioApiKey,
                AndroidId,
                pretioSubId,
                AndroidId,
                userCountry,
                pretioCategory,
                SubId2});
        // Only spaces are percent-encoded. Any other reserved character in a config value or in
        // SubId2 goes into the URL as it is.
        offerWallUrl = offerWallUrl.replace(" ", "%20");
        mNetworkManager.makeHTTPRequest(
                offerWallUrl,
                NetworkManager.TypeOfRequest.POST,
                mHttpRequestResponseInterface);
        mHttpRequestResponseInterface.requestInProgress(mPretioOfferWallTAG);
    }

    //Verify Receipt with Amazon RVS
    public void verifyReceiptFromAmazonRVS(String receiptID, String userID) {
        // For Sandbox Testing.
        if (BuildConstants.RVS_BUILD == BuildConstants.AMAZON_RVS_BUILD.SANDBOX) {
            mBaseUrl = "http://localhost:8080/RVSSandbox/version/1/verifyReceiptId/developer/sandbox/user/" + userID + "/receiptId/" + receiptID;
        }
        mBaseUrl = "http://game-server.example/verifyAmazonReceipt";
        // Picks a random key index, signs APPID, user id, receipt id and index + 1, and sends it
        // through the receipt-specific transport as a GET.
        Random random = new Random();
        int index = random.nextInt(KEYS_ARRAY.length);
        String hash = getHashForAmazonReceiptVerification(index, userID, receiptID);
        Map<String, String> parameters = createParamMapForAmazonRVS(hash, userID, receiptID, index + 1);
        mNetworkManager.makeHTTPRequestForAmazonRVS(
                mBaseUrl,
                NetworkManager.TypeOfRequest.GET,
                parameters,
                mHttpRequestResponseInterface);
        // The reply for this request comes back through responseReceived(JSONObject). Its
        // receiptID field sends it to hash verification.
        mHttpRequestResponseInterface.requestInProgress(mAmazonRVSTAG);
    }

    /**
     * Posts to the games management API's achievement reset path, built by appending the id and
     * "/reset". The id is also sent as a form field. There is no hash and no in-progress notice.
     */
    public void resetAchievement(String achievementId) {
        String resetAchievementUrl = "https://www.googleapis.com/games/v1management/achievements/";
        mBaseUrl = resetAchievementUrl + achievementId + "/reset";
        HashMap<String, String> params = new HashMap<>();
        params.put("achievementId", achievementId);
        mNetworkManager.makeHTTPRequest(
                mBaseUrl,
                NetworkManager.TypeOfRequest.POST,
                params,
                mHttpRequestResponseInterface);
    }

    /**
     * Both shop builders turn their numbers into strings with + "", so zen 4 and shopver 0 become
     * "4" and "0". Unlike the other builders, they send no version or username.
     */
    public Map<String, String> createParamMapForEmporiumFetchData(int zen, String vegas, int shopver) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("vegas", vegas);
        params.put("appid", APPID);
        params.put("uuid", Utils.getAndroidId(mContext));
        params.put("deviceid", Utils.getDeviceId(mContext));
        params.put("shopclientver", shopver + "");
        params.put("zen", zen + "");
        params.put("type", "getitems");
        return params;
    }

    /**
     * Identical to the items builder except for type "getshopver".
     */
    public Map<String, String> createParamMapForEmporiumFetchVersion(int zen, String vegas, int shopver) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("vegas", vegas);
        params.put("appid", APPID);
        params.put("uuid", Utils.getAndroidId(mContext));
        params.put("deviceid", Utils.getDeviceId(mContext));
        params.put("shopclientver", shopver + "");
        params.put("zen", zen + "");
        params.put("type", "getshopver");
        return params;
    }

    /**
     * Despite its name, this builder serves the message-status, server-time and purchase requests.
     * Callers may add fields or replace "type" after it returns.
     */
    public Map<String, String> createParamMapForUsernameUniquenessCheck(String vegas, String username, int zen, String qtype) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("vegas", vegas);
        params.put("appid", APPID);
        params.put("version", VERSION_NAME);
        params.put("mode", "0");
        params.put("uuid", Utils.getAndroidId(mContext));
        params.put("deviceid", Utils.getDeviceId(mContext));
        params.put("username", username);
        params.put("zen", zen + "");
        params.put("type", qtype);
        return params;
    }

    /**
     * Receipt parameters carry only the hash, the ids, zen and app id, with no Android id, device
     * id or version.
     */
    public Map<String, String> createParamMapForAmazonRVS(String vegas, String userID, String receiptID, int zen) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("vegas", vegas);
        params.put("receiptID", receiptID);
        params.put("userID", userID);
        params.put("zen", zen + "");
        params.put("appid", APPID);
        return params;
    }


    /**
     * This method creates the parameters map necessary to perform daily, weekly, monthly, etc.
     * leaderboard https request
     */
    public Map<String, String> createParamMapForLeaderboardFetchandSubmitScores(
            String isRegional,
            String type,
            String rt,
            int zen,
            String vegas,
            String cr) {
        // Most values come from the snapshot, so callers refresh it first. A key missing from the
        // snapshot yields null, which HashMap accepts as a value.
        Map<String, String> params = new HashMap<String, String>();
        params.put("vegas", vegas);
        params.put("appid", APPID);
        params.put("version", VERSION_NAME);
        params.put("cr", cr);
        params.put("uuid", Utils.getAndroidId(mContext));
        params.put("deviceid", Utils.getDeviceId(mContext));
        params.put("username", mLastFetchedLeaderboardInfoDictionary.get("currentUserName"));
        params.put("zen", zen + "");
        params.put("mode", "0");
        params.put("last_played_date", mLastFetchedLeaderboardInfoDictionary.get("lastDatePlayed"));
        // The country code is always sent as the fixed "xx" by this builder, as it is by the sync
        // builders.
        params.put("cc", "xx");
        params.put("sc_daily", mLastFetchedLeaderboardInfoDictionary.get("currentDayScore"));
        params.put("sc_weekly", mLastFetchedLeaderboardInfoDictionary.get("currentWeekScore"));
        params.put("sc_monthly", mLastFetchedLeaderboardInfoDictionary.get("currentMonthScore"));
        params.put("sc_alltime", mLastFetchedLeaderboardInfoDictionary.get("allTimeScore"));
        params.put("is_regional", isRegional);
        params.put("networth", mLastFetchedLeaderboardInfoDictionary.get("netWorth"));
        params.put("cashinhand", mLastFetchedLeaderboardInfoDictionary.get("cashInHand"));
        params.put("purchasevalue", mLastFetchedLeaderboardInfoDictionary.get("totalPurchasedAmount"));
        params.put("coins", mLastFetchedLeaderboardInfoDictionary.get("coins"));
        params.put("xp", mLastFetchedLeaderboardInfoDictionary.get("xp"));
        params.put("override", "false");
        // TaskManager supplies the current task set and its completed tasks, so the request
        // reflects task progress at the moment it is built.
        params.put("currentTaskSet", TaskManager.getInstance().getCurrentTaskSet());
        String[] completedTaskForCurrentTaskSet = TaskManager.getInstance().getCompletedTasksForCurrentTaskSet();
        // Task fields are numbered from 1. A completed array of two entries produces "task1" and
        // "task2", and an empty array adds none.
        for (int index = 0; index < completedTaskForCurrentTaskSet.length; index++) {
            params.put("task" + (index + 1), completedTaskForCurrentTaskSet[index]);
        }
        params.put("type", type);
        // A null rt, as passed by submitScores, leaves "rt" out entirely instead of sending an
        // empty value.
        if (rt != null) {
            params.put("rt", rt);
        }
        return params;
    }

    public Map<String, String> createParamMapForSyncDataRequest(
            String emailID,
            String version,
            String userFile,
            int zen,
            String vegas,
            String cr) {
        // The "cr" field carries the second hash, which covers emailID and version.
        Map<String, String> params = new HashMap<String, String>();
        params.put("vegas", vegas);
        params.put("appid", APPID);
        params.put("version", VERSION_NAME);
        params.put("cr", cr);
        params.put("uuid", Utils.getAndroidId(mContext));
        params.put("deviceid", Utils.getDeviceId(mContext));
        params.put("username", mLastFetchedLeaderboardInfoDictionary.get("currentUserName"));
        params.put("zen", zen + "");
        params.put("mode", "0");
        params.put("last_played_date", mLastFetchedLeaderboardInfoDictionary.get("lastDatePlayed"));
        params.put("cc", "xx");
        // This second put replaces VERSION_NAME under "version" with the caller's version
        // argument, since a HashMap keeps one value per key.
        params.put("version", version);
        params.put("emailId", emailID);
        params.put("type", "sync");
        if (userFile != null) {
            params.put("userFile", userFile);
        }
        return params;
    }

    public Map<String, String> createParamMapForSavingSyncDataRequest(
            String recoveryCode,
            int zen,
            String vegas,
            String cr) {
        // The "username" field is the fixed string "SyncUser", and the request type is
        // "autoRecovery".
        Map<String, String> params = new HashMap<String, String>();
        params.put("vegas", vegas);
        params.put("appid", APPID);
        params.put("version", VERSION_NAME);
        params.put("cr", cr);
        params.put("uuid", Utils.getAndroidId(mContext));
        params.put("deviceid", Utils.getDeviceId(mContext));
        params.put("username", "SyncUser");
        params.put("zen", zen + "");
        params.put("mode", "0");
        params.put("last_played_date", mLastFetchedLeaderboardInfoDictionary.get("lastDatePlayed"));
        params.put("cc", "xx");
        params.put("recoveryCode", recoveryCode);
        params.put("type", "autoRecovery");
        return params;
    }

    /**
     * This method creates the parameters map necessary to perform  fetching and submitting Seasonal Leaderboard scores.
     *
     * @param zen
     * @param vegas
     * @param isRegional
     * @param type
     * @return
     */
    public Map<String, String> createParamMapForSeasonalLBFetchAndSubmitScore(String vegas, int zen, boolean isRegional, String type) {

        Map<String, String> params = new HashMap<String, String>();
        // Example: isRegional true gives "Region" and false gives "World". The value is only used
        // for the "fetchScores" type.
        String regional = isRegional ? "Region" : "World";
        params.put("vegas", vegas);
        params.put("appid", APPID);
        params.put("zen", zen + "");
        params.put("mode", "0");
        // The check uses equalsIgnoreCase, so "FETCHSCORES" matches as well. A type matching
        // neither branch gets only the common fields.
        if (type.equalsIgnoreCase("fetchScores")) {
            params.put("leaderboardType", regional);
        }
        params.put("uuid", Utils.getAndroidId(mContext));
        params.put("deviceId", Utils.getDeviceId(mContext));
        params.put("userName", mLastFetchedLeaderboardInfoDictionary.get("currentUserName"));
        params.put("type", type);
        if (type.equalsIgnoreCase("submitScore")) {
            params.put("version", VERSION_NAME);
            params.put("platform", "A");
            // spinsCount is the snapshot's string copy of the seasonal spin count, the same figure
            // hashed by getHashDictionaryForSeasonalLBScoreSubmit.
            params.put("spinsCount", mLastFetchedLeaderboardInfoDictionary.get("christmasTotalSpinCount"));
        }
        return params;
    }

    public Map<String, String> createParamMapForInGameMessaging(
            int zen,
            String vegas) {
        // Sends the same score, net-worth and coin fields as the leaderboard builder. It adds the
        // profile's last message timestamp, type "FetchIngameMessages" and platform "Android".
        Map<String, String> params = new HashMap<String, String>();
        params.put("vegas", vegas);
        params.put("appid", APPID);
        params.put("version", VERSION_NAME);
        params.put("uuid", Utils.getAndroidId(mContext));
        params.put("deviceid", Utils.getDeviceId(mContext));
        params.put("username", mLastFetchedLeaderboardInfoDictionary.get("currentUserName"));
        params.put("zen", zen + "");
        params.put("mode", "0");
        params.put("lastMessageTimestamp", UserProfile.getLastMessageTimestamp());
        params.put("last_played_date", mLastFetchedLeaderboardInfoDictionary.get("lastDatePlayed"));
        params.put("sc_daily", mLastFetchedLeaderboardInfoDictionary.get("currentDayScore"));
        params.put("sc_weekly", mLastFetchedLeaderboardInfoDictionary.get("currentWeekScore"));
        params.put("sc_monthly", mLastFetchedLeaderboardInfoDictionary.get("currentMonthScore"));
        params.put("sc_alltime", mLastFetchedLeaderboardInfoDictionary.get("allTimeScore"));
        params.put("networth", mLastFetchedLeaderboardInfoDictionary.get("netWorth"));
        params.put("cashinhand", mLastFetchedLeaderboardInfoDictionary.get("cashInHand"));
        params.put("purchasevalue", mLastFetchedLeaderboardInfoDictionary.get("totalPurchasedAmount"));
        params.put("coins", mLastFetchedLeaderboardInfoDictionary.get("coins"));
        params.put("xp", mLastFetchedLeaderboardInfoDictionary.get("xp"));
        params.put("type", "FetchIngameMessages");
        params.put("platform", "Android");
        return params;
    }

    public Map<String, String> createParamMapForUserDetailOnLaunch(
            int zen,
            String vegas) {
        // Base map for the account requests. It has no username, so callers that hash a username
        // add it afterwards.
        Map<String, String> params = new HashMap<String, String>();
        params.put("vegas", vegas);
        params.put("appid", APPID);
        params.put("version", VERSION_NAME);
        params.put("uuid", Utils.getAndroidId(mContext));
        params.put("deviceid", Utils.getDeviceId(mContext));
        params.put("zen", zen + "");
        params.put("mode", "0");
        params.put("type", "check_credential");
        return params;
    }

    public Map<String, String> createParamMapForUserSignIn(
            String emailID,
            String password,
            String sessionId,
            int zen,
            String vegas) {
        // Puts the email and password under "email" and "password", with type "sign_in".
        Map<String, String> params = new HashMap<String, String>();
        params.put("vegas", vegas);
        params.put("appid", APPID);
        params.put("version", VERSION_NAME);
        params.put("uuid", Utils.getAndroidId(mContext));
        params.put("deviceid", Utils.getDeviceId(mContext));
        params.put("zen", zen + "");
        params.put("mode", "0");
        params.put("type", "sign_in");
        params.put("sessionID", sessionId);
        params.put("email", emailID);
        params.put("password", password);
        return params;
    }

    public Map<String, String> createParamMapForUserSignUp(
            String username,
            String emailID,
            String password,
            String userType,
            String sessionId,
            int zen,
            String vegas) {
        // Besides the credentials, it reads the current XP from UserProfile and converts it with
        // String.valueOf.
        Map<String, String> params = new HashMap<String, String>();
        params.put("vegas", vegas);
        params.put("appid", APPID);
        params.put("version", VERSION_NAME);
        params.put("uuid", Utils.getAndroidId(mContext));
        params.put("deviceid", Utils.getDeviceId(mContext));
        params.put("zen", zen + "");
        params.put("mode", "0");
        params.put("type", "sign_up");
        params.put("username", username);
        params.put("email", emailID);
        params.put("password", password);
        params.put("sessionID", sessionId);
        params.put("xp", String.valueOf(UserProfile.getUsersXP()));
        params.put("usertype", userType);
        return params;
    }

    public Map<String, String> createParamMapForDataRecoveryUsingOTP(
            String emailID,
            String newPasword,
            String otp,
            String sessionId,
            int zen,
            String vegas) {
        // The new password goes under "password", and "username" is sent empty.
        Map<String, String> params = new HashMap<String, String>();
        params.put("vegas", vegas);
        params.put("appid", APPID);
        params.put("version", VERSION_NAME);
        params.put("uuid", Utils.getAndroidId(mContext));
        params.put("deviceid", Utils.getDeviceId(mContext));
        params.put("zen", zen + "");
        params.put("mode", "0");
        params.put("type", "verify_otp");
        params.put("username", "");
        params.put("otp", otp);
        params.put("email", emailID);
        params.put("sessionID", sessionId);
        params.put("password", newPasword);
        return params;
    }

    public Map<String, String> createParamMapResetPassword(
            String emailID,
            String oldPassword,
            String newPassword,
            int zen,
            String vegas) {
        // Sends the old and new passwords under separate keys, with an empty username.
        Map<String, String> params = new HashMap<String, String>();
        params.put("vegas", vegas);
        params.put("appid", APPID);
        params.put("version", VERSION_NAME);
        params.put("uuid", Utils.getAndroidId(mContext));
        params.put("deviceid", Utils.getDeviceId(mContext));
        params.put("zen", zen + "");
        params.put("mode", "0");
        params.put("type", "reset_password");
        params.put("username", "");
        params.put("old_password", oldPassword);
        params.put("email", emailID);
        params.put("new_password", newPassword);
        return params;
    }

    public Map<String, String> createParamMapForSendingOTP(
            String emailID,
            int zen,
            String vegas) {
        // Sends only the email and type "send_otp" beyond the common fields.
        Map<String, String> params = new HashMap<String, String>();
        params.put("vegas", vegas);
        params.put("appid", APPID);
        params.put("version", VERSION_NAME);
        params.put("uuid", Utils.getAndroidId(mContext));
        params.put("deviceid", Utils.getDeviceId(mContext));
        params.put("zen", zen + "");
        params.put("mode", "0");
        params.put("type", "send_otp");
        params.put("username", "");
        params.put("email", emailID);
        return params;
    }

    /**
     * Passes the server response on to the interface that sent the request.
     *
     * @param resultString
     */
    public void responseReceived(String resultString) {
        // A reply exactly equal to "Spam Request - Failed" is forwarded as a string only, with no
        // JSON parse attempt.
        if(resultString.equals("Spam Request - Failed")){
            mHttpRequestResponseInterface.responseReceived(resultString);
        }else {
            // When the text parses as JSON, the callback first gets the JSONObject and then, on
            // the line after the catch, the raw string too. When parsing fails, the stack trace is
            // printed and only the string is forwarded.
            try {
                JSONObject result = new JSONObject(resultString);
                mHttpRequestResponseInterface.responseReceived(result);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mHttpRequestResponseInterface.responseReceived(resultString);
        }
    }

    public void responseReceived(JSONObject jsonObject) {
        // Any reply carrying a receiptID key is treated as a receipt check. The callback receives
        // only the string "Success" or "Failure", not the JSON.
        if (jsonObject.has("receiptID")) {
            Boolean verify = verifyServerResponseForAmazonIAP(jsonObject);
            if (verify == true) {
                mHttpRequestResponseInterface.responseReceived("Success");
            } else {
                mHttpRequestResponseInterface.responseReceived("Failure");
            }
        } else {
            mHttpRequestResponseInterface.responseReceived(jsonObject);
        }
    }

    public void imageResponseReceived(Bitmap bitmap) {
        // A null bitmap is dropped without any callback, so the callback never sees a failed image
        // load through this path.
        if (bitmap != null) {
            mHttpRequestResponseInterface.imageResponseReceived(bitmap);
        }
    }

    public void imageResponseReceived(Bitmap bitmap, String key) {
        // Same null rule as the one-argument form. The key is passed along unchanged so the
        // callback can match the image to its request.
        if (bitmap != null) {
            mHttpRequestResponseInterface.imageResponseReceived(bitmap, key);
        }
    }

    /**
     * Overwrites all ten entries each time it is called. KEYS_ARRAY is static, so every instance
     * signs with whatever this last wrote.
     */
    public void defineRandomKeyArray() {
        KEYS_ARRAY[0] = "Ap1l4k606mj60976mk606jky06mj60m50o56m606m6096m6067m707mk0fmjdprk84kjm60gmfgor95n59uhdfuhyfrg745hjfg78457fgrhjgf745h34r438ur845juhrt897498frgjkre9dsjfg";
        KEYS_ARRAY[1] = "g9dmnj495nmtg09jm209ngf0nm409jmgy0jkm50mgf0jn30mf0mkyutgwse9jm50mf0jm50mkf0m50mgf0df8734hjbfd78hb23478fhbdfe8734hbdmnfd8945jhrg987jhfg98njk4387jher891";
        KEYS_ARRAY[2] = "jdfe8945jkfg908jk54908kjf90m59mfg9jm59mfg9mk560kd72nf09k69jf9m59mf9mk59mg9m609kf982n6jdf7843hbjfg87hbj2378hjbfd78934h2fdjked7643hbrg987bnjhfds98jn5rt9";
        KEYS_ARRAY[3] = "f09m49gy94n2865ngpoklfoy96mkh0jkseye875nh9nmg9rt98yt3hf9jk59mkjg09mky0mg0mk60mgh050k6d87renjhbf8734bf89njdsa7623hbgf89jhewf7843hjb978njdfs98jnt98jnkfd";
        KEYS_ARRAY[4] = "985t6jhngh0954jkngh0932jnker856jnk980gfmnfg0945mngf09km5690gmfdkl3298fkmfg09km5609gfm8duidrf8743jhbfg98jhn5489gfjnkr89njgfjkfduirt87hjbfg98jnkfg98jnfd";
        KEYS_ARRAY[5] = "Fgf45jkg54jkth065jkty9854ngf9843hfd78bh32789fdndf98743njgf98jn54908gfmn5609gtmkt09854mnjk0djuirfjhfg8743jgf98jner89jrg89fjiunmeksd65213hbf90njdf90nj56";
        KEYS_ARRAY[6] = "Iore9854jikg908jk5098fdjker9823h3490jkfg7854jkty90uhy23nj980jk4390tjk0984jkjkg09jk5490tgjk54098jrfuirjhr7843jhbtg98jnrf879njbg89njgf9kdf879gh3fg980rty";
        KEYS_ARRAY[7] = "9845krt980jn3289rfnjrf09845njkyt09nmfg980njk4509gfn32890yufdknjt90jk5478eb378rtjkyt987jk689trjsduifdjnfg87u4nfg89jn458jnkfg98mjdfjijkdf7643hjbfg98eudg";
        KEYS_ARRAY[8] = "7834hjbr98njth9856jn98jnyth908nmky89hgkmyt89nmjyth098mkyh90mh908kmj6790yhmky98kmy980d843g98ngf89hj39g8nsdauyug98uijngf98kjdfuid9874hj89jnfd98nj489jnkf";
        KEYS_ARRAY[9] = "8945jkg9856jg980jner7832jhtg098jkt098jkn56809yjky90kj65mner5tynrt098uigjnrt897ui45kmhiojheythjjkdsfiujhf87h4rj98jfd89j4389fgjkfg98uigjhdf7845b897sirtd";
    }


    // Leaderboard part
    public Dictionary<String, String> getHashDictionaryForDetchUserDataOnLaunch() {
        // Always uses key 0 and reports randomIndex "0", so requests signed here carry zen 1.
        String randomKey = KEYS_ARRAY[0];
        StringBuilder readableKey = new StringBuilder();
        // Builds a 16-character key by taking character length % i for i from 1 to 16. i = 1
        // always gives index 0, and every index is below i, so only the first 16 characters can be
        // chosen. For example, if a key were 100 characters long, i = 3 would pick index 1 and i =
        // 7 index 2.
        for (int i = 1; i <= 16; i++) {
            readableKey.append(randomKey.charAt(randomKey.length() % i));
        }
        String androidId = Utils.getAndroidId(mContext);
        int zenNumber = 0;
        String deviceId = Utils.getDeviceId(mContext);
        // The fields are joined with no separators, in this order: APPID, "0", the Android id, the
        // device id, "1" and the derived key.
        String dataString = String.format("%s%d%s%s%d%s", APPID, zenNumber, androidId,
                deviceId, (zenNumber + 1), readableKey);
        String hashResult = Utils.returnMD5HashString(dataString);
        Hashtable<String, String> dictionary = new Hashtable<String, String>();
        dictionary.put("hash", hashResult);
        dictionary.put("randomIndex", 0 + "");
        return dictionary;
    }

    /**
     * Same fixed key 0 and layout as the launch hash, with the given username inserted after the
     * leading 0.
     */
    public Dictionary<String, String> getGeneralHashDictionary(String username) {
        String randomKey = KEYS_ARRAY[0];
        StringBuilder readableKey = new StringBuilder();
        for (int i = 1; i <= 16; i++) {
            readableKey.append(randomKey.charAt(randomKey.length() % i));
        }
        String androidId = Utils.getAndroidId(mContext);
        int zenNumber = 0;
        String deviceId = Utils.getDeviceId(mContext);
        String dataString = String.format("%s%d%s%s%s%d%s", APPID, zenNumber, username,
                androidId, deviceId, (zenNumber + 1), readableKey);
        String hashResult = Utils.returnMD5HashString(dataString);
        Hashtable<String, String> dictionary = new Hashtable<String, String>();
        dictionary.put("hash", hashResult);
        dictionary.put("randomIndex", 0 + "");
        return dictionary;
    }

    /**
     * Picks a random key index, so zen varies per call. It reads the snapshot's username and
     * seasonal spin count, and the snapshot must hold a numeric spin count or parseInt fails.
     */
    public Dictionary<String, String> getHashDictionaryForSeasonalLBScoreSubmit() {
        Random random = new Random();
        int index = random.nextInt(KEYS_ARRAY.length);
        String randomKey = KEYS_ARRAY[index];
        StringBuilder readableKey = new StringBuilder();
        for (int i = 1; i <= 16; i++) {
            readableKey.append(randomKey.charAt(randomKey.length() % i));
        }
        String userName = mLastFetchedLeaderboardInfoDictionary.get("currentUserName");
        String androidId = Utils.getAndroidId(mContext);
        String deviceId = Utils.getDeviceId(mContext);
        int christmasTotalSpinCount = Integer.parseInt(mLastFetchedLeaderboardInfoDictionary.get("christmasTotalSpinCount"));
        // Layout: APPID, username, spin count, index + 1, Android id, device id and derived key.
        // It has no fixed 0, unlike the general hash.
        String dataString = String.format("%s%s%d%d%s%s%s", APPID, userName,
                christmasTotalSpinCount, (index + 1), androidId, deviceId, readableKey);
        String hashResult = Utils.returnMD5HashString(dataString);
        Dictionary<String, String> dictionary = new Hashtable();
        dictionary.put("hash", hashResult);
        dictionary.put("randomIndex", index + "");
        return dictionary;
    }

    /**
     * Like the seasonal submit hash without the spin count, in the order APPID, username, Android
     * id, device id, index + 1 and derived key.
     */
    public Dictionary<String, String> getHashDictionaryForFetchingSeasonalLB() {
        Random random = new Random();
        int index = random.nextInt(KEYS_ARRAY.length);
        String randomKey = KEYS_ARRAY[index];
        StringBuilder readableKey = new StringBuilder();
        for (int i = 1; i <= 16; i++) {
            readableKey.append(randomKey.charAt(randomKey.length() % i));
        }
        String userName = mLastFetchedLeaderboardInfoDictionary.get("currentUserName");
        String androidId = Utils.getAndroidId(mContext);
        String deviceId = Utils.getDeviceId(mContext);
        String dataString = String.format("%s%s%s%s%d%s", APPID, userName,
                androidId, deviceId, (index + 1), readableKey);
        String hashResult = Utils.returnMD5HashString(dataString);
        Dictionary<String, String> dictionary = new Hashtable();
        dictionary.put("hash", hashResult);
        dictionary.put("randomIndex", index + "");
        return dictionary;
    }

    /**
     * Returns two hashes. The first signs the identity fields with a random key. The second signs
     * the score figures with a fixed key derived from the long literal below.
     */
    public Dictionary<String, String> getHashDictionaryForLeaderBoard() {
        Random random = new Random();
        int index = random.nextInt(KEYS_ARRAY.length);
        String randomKey = KEYS_ARRAY[index];
        StringBuilder readableKey = new StringBuilder();
        for (int i = 1; i <= 16; i++) {
            readableKey.append(randomKey.charAt(randomKey.length() % i));
        }
        String userName = mLastFetchedLeaderboardInfoDictionary.get("currentUserName");
        String androidId = Utils.getAndroidId(mContext);
        int zenNumber = 0;
        String deviceId = Utils.getDeviceId(mContext);
        // All six score entries must be numeric strings in the snapshot, or parseLong throws
        // NumberFormatException.
        long dailyScore = Long.parseLong(mLastFetchedLeaderboardInfoDictionary.get("currentDayScore"));
        long weeklyScore = Long.parseLong(mLastFetchedLeaderboardInfoDictionary.get("currentWeekScore"));
        long monthlyScore = Long.parseLong(mLastFetchedLeaderboardInfoDictionary.get("currentMonthScore"));
        long allTimeScore = Long.parseLong(mLastFetchedLeaderboardInfoDictionary.get("allTimeScore"));
        long purchasedValue = Long.parseLong(mLastFetchedLeaderboardInfoDictionary.get("totalPurchasedAmount"));
        long cashInHand = Long.parseLong(mLastFetchedLeaderboardInfoDictionary.get("cashInHand"));
        // Same layout as getGeneralHashDictionary, except that the key and the trailing number
        // come from the random index.
        String dataString = String.format("%s%d%s%s%s%d%s", APPID, zenNumber, userName,
                androidId, deviceId, (index + 1), readableKey);
        String hashResult = Utils.returnMD5HashString(dataString);

        readableKey = new StringBuilder();
        // Derives a 26-character key for i from 23 to 48, reading the character at 149 % (i + 7) +
        // 15. For i = 23, 149 % 30 is 29, giving index 44; for i = 24, 149 % 31 is 25, giving
        // index 40. Every index falls between 15 and 69.
        for (int i = 23; i < 49; i++) {
            readableKey.append("0sdalSDF091uysZau211209SDLsaeasfDAHsafd7t110WWljehdSAY983yhlbJHgd252191oJLSado0yYU81aMER109aXtRoqAP1128fbTWQMap01GDKER1ap1aReyIAZ41OQMAajkaL0ihaLKfsn"
                    .charAt(149 % (i + 7) + 15));
        }
        // Uses the same formula the snapshot uses for its netWorth entry, with integer division.
        // Example: all-time 10, purchased 5 and cash 3 give 2 + 5 + 3 = 10.
        long netWorth = allTimeScore / 4 + purchasedValue + cashInHand;
        // The seven numbers are concatenated with no separators, followed by the fixed key. Daily
        // 12 and weekly 3 therefore begin the text as "123".
        dataString = String.format("%d%d%d%d%d%d%d%s", dailyScore, weeklyScore, monthlyScore, allTimeScore,
                netWorth, cashInHand, purchasedValue, readableKey);
        String hashResult1 = Utils.returnMD5HashString(dataString);
        Dictionary<String, String> dictionary = new Hashtable();
        dictionary.put("hash", hashResult);
        dictionary.put("hash1", hashResult1);
        dictionary.put("randomIndex", index + "");
        return dictionary;
    }

    /**
     * The first hash matches the leaderboard identity hash. The second hash signs the sync code
     * followed by the fixed derived key.
     */
    public Dictionary<String, String> getHashDictionaryForSavingSyncData(String syncCode) {
        Random random = new Random();
        int index = random.nextInt(KEYS_ARRAY.length);
        String randomKey = KEYS_ARRAY[index];
        StringBuilder readableKey = new StringBuilder();
        for (int i = 1; i <= 16; i++) {
            readableKey.append(randomKey.charAt(randomKey.length() % i));
        }
        String userName = mLastFetchedLeaderboardInfoDictionary.get("currentUserName");
        String androidId = Utils.getAndroidId(mContext);
        int zenNumber = 0;
        String deviceId = Utils.getDeviceId(mContext);
        String dataString = String.format("%s%d%s%s%s%d%s", APPID, zenNumber, userName,
                androidId, deviceId, (index + 1), readableKey);
        String hashResult = Utils.returnMD5HashString(dataString);
        readableKey = new StringBuilder();
        for (int i = 23; i < 49; i++) {
            readableKey.append("0sdalSDF091uysZau211209SDLsaeasfDAHsafd7t110WWljehdSAY983yhlbJHgd252191oJLSado0yYU81aMER109aXtRoqAP1128fbTWQMap01GDKER1ap1aReyIAZ41OQMAajkaL0ihaLKfsn"
                    .charAt(149 % (i + 7) + 15));
        }
        dataString = String.format("%s%s", syncCode, readableKey);
        String hashResult1 = Utils.returnMD5HashString(dataString);
        Dictionary<String, String> dictionary = new Hashtable();
        dictionary.put("hash", hashResult);
        dictionary.put("hash1", hashResult1);
        dictionary.put("randomIndex", index + "");
        return dictionary;
    }

    /**
     * The first hash matches the leaderboard identity hash. The second covers emailID, version and
     * the fixed key, joined in that order.
     */
    public Dictionary<String, String> getHashDictionaryForSyncData(String emailID, String version) {
        Random random = new Random();
        int index = random.nextInt(KEYS_ARRAY.length);
        String randomKey = KEYS_ARRAY[index];
        StringBuilder readableKey = new StringBuilder();
        for (int i = 1; i <= 16; i++) {
            readableKey.append(randomKey.charAt(randomKey.length() % i));
        }
        String userName = mLastFetchedLeaderboardInfoDictionary.get("currentUserName");
        String androidId = Utils.getAndroidId(mContext);
        int zenNumber = 0;
        String deviceId = Utils.getDeviceId(mContext);
        String dataString = String.format("%s%d%s%s%s%d%s", APPID, zenNumber, userName,
                androidId, deviceId, (index + 1), readableKey);
        String hashResult = Utils.returnMD5HashString(dataString);
        readableKey = new StringBuilder();
        for (int i = 23; i < 49; i++) {
            readableKey.append("0sdalSDF091uysZau211209SDLsaeasfDAHsafd7t110WWljehdSAY983yhlbJHgd252191oJLSado0yYU81aMER109aXtRoqAP1128fbTWQMap01GDKER1ap1aReyIAZ41OQMAajkaL0ihaLKfsn"
                    .charAt(149 % (i + 7) + 15));
        }
        dataString = String.format("%s%s%s", emailID, version, readableKey);
        String hashResult1 = Utils.returnMD5HashString(dataString);
        Hashtable<String, String> dictionary = new Hashtable<>();
        dictionary.put("hash", hashResult);
        dictionary.put("hash1", hashResult1);
        dictionary.put("randomIndex", index + "");
        return dictionary;
    }

    /**
     * Same two-hash scheme as the leaderboard. The first hash leaves out the username and puts the
     * ids before the numbers.
     */
    public Dictionary<String, String> getHashDictionaryForEmporiumData() {
        Random random = new Random();
        int index = random.nextInt(KEYS_ARRAY.length);
        String randomKey = KEYS_ARRAY[index];
        StringBuilder readableKey = new StringBuilder();
        for (int i = 1; i <= 16; i++) {
            readableKey.append(randomKey.charAt(randomKey.length() % i));
        }
        String userName = mLastFetchedLeaderboardInfoDictionary.get("currentUserName");
        String androidId = Utils.getAndroidId(mContext);
        String deviceId = Utils.getDeviceId(mContext);
        int zenNumber = 0;
        long dailyScore = Long.parseLong(mLastFetchedLeaderboardInfoDictionary.get("currentDayScore"));
        long weeklyScore = Long.parseLong(mLastFetchedLeaderboardInfoDictionary.get("currentWeekScore"));
        long monthlyScore = Long.parseLong(mLastFetchedLeaderboardInfoDictionary.get("currentMonthScore"));
        long allTimeScore = Long.parseLong(mLastFetchedLeaderboardInfoDictionary.get("allTimeScore"));
        long purchasedValue = Long.parseLong(mLastFetchedLeaderboardInfoDictionary.get("totalPurchasedAmount"));
        long cashInHand = Long.parseLong(mLastFetchedLeaderboardInfoDictionary.get("cashInHand"));
        // Layout: APPID, Android id, device id, "0", index + 1 and derived key. The username read
        // above is not part of it.
        String dataString = String.format("%s%s%s%d%d%s", APPID, androidId, deviceId, zenNumber, (index + 1), readableKey);
        String hashResult = Utils.returnMD5HashString(dataString);

        readableKey = new StringBuilder();
        for (int i = 23; i < 49; i++) {
            readableKey.append("0sdalSDF091uysZau211209SDLsaeasfDAHsafd7t110WWljehdSAY983yhlbJHgd252191oJLSado0yYU81aMER109aXtRoqAP1128fbTWQMap01GDKER1ap1aReyIAZ41OQMAajkaL0ihaLKfsn"
                    .charAt(149 % (i + 7) + 15));
        }
        long netWorth = allTimeScore / 4 + purchasedValue + cashInHand;
        dataString = String.format("%d%d%d%d%d%d%d%s", dailyScore, weeklyScore, monthlyScore, allTimeScore,
                netWorth, cashInHand, purchasedValue, readableKey);
        String hashResult1 = Utils.returnMD5HashString(dataString);
        Hashtable<String, String> dictionary = new Hashtable<>();
        dictionary.put("hash", hashResult);
        dictionary.put("hash1", hashResult1);
        dictionary.put("randomIndex", index + "");
        return dictionary;
    }

    /**
     * Produces the identity hash for an index the caller picks. The index must be 0 to 9 to
     * address KEYS_ARRAY, and the caller sends index + 1 as zen.
     */
    public String getHashBasedOnRandomIndexAndUsername(int randomIndex, String username) {
        String randomKey = KEYS_ARRAY[randomIndex];
        int zenNumber = 0;
        StringBuilder readableKey = new StringBuilder();
        String androidId = Utils.getAndroidId(mContext);
        String deviceId = Utils.getDeviceId(mContext);
        for (int i = 1; i <= 16; i++) {
            readableKey.append(randomKey.charAt(randomKey.length() % i));
        }
        String dataString = String.format("%s%d%s%s%s%d%s", APPID, zenNumber, username,
                androidId, deviceId, (randomIndex + 1), readableKey);
        String generatedHash = Utils.returnMD5HashString(dataString);
        return generatedHash;
    }

    /**
     * Signs APPID, user id, receipt id and index + 1 with the key chosen by the caller's index.
     */
    public String getHashForAmazonReceiptVerification(int randomIndex, String userID, String receiptID) {
        String randomKey = KEYS_ARRAY[randomIndex];
        StringBuilder readableKey = new StringBuilder();
        for (int i = 1; i <= 16; i++) {
            readableKey.append(randomKey.charAt(randomKey.length() % i));
        }
        String dataString = String.format("%s%s%s%d%s", APPID, userID, receiptID, (randomIndex + 1), readableKey);
        String generatedHash = Utils.returnMD5HashString(dataString);
        return generatedHash;
    }

    /**
     * Static so that verifyServerResponseForAmazonIAP can call it. It puts the server's result
     * code where the request hash puts APPID.
     */
    public static String getHashForAmazonResponseVerification(int randomIndex, String userID, String receiptID, String resultCode) {
        String randomKey = KEYS_ARRAY[randomIndex];
        StringBuilder readableKey = new StringBuilder();
        for (int i = 1; i <= 16; i++) {
            readableKey.append(randomKey.charAt(randomKey.length() % i));
        }
        String dataString = String.format("%s%s%s%d%s", resultCode, userID, receiptID, (randomIndex + 1), readableKey);
        String generatedHash = Utils.returnMD5HashString(dataString);
        return generatedHash;
    }

    /**
     * Rebuilds the expected hash from the reply's own fields and compares it with "secret". Any
     * missing field raises a JSONException, which is caught and treated as a failed check.
     */
    public static Boolean verifyServerResponseForAmazonIAP(JSONObject jsonObject) {
        try {
            String responseCodeFromServer = jsonObject.getString("responseCode");
            String serverProvidedHash = jsonObject.getString("secret");
            // Reverses the + 1 applied when zen was sent. zen must be between 1 and 10 for the
            // index to land inside KEYS_ARRAY.
            int zenNumber = Integer.parseInt(jsonObject.getString("zen")) - 1;
            String userID = jsonObject.getString("userID");
            String receiptID = jsonObject.getString("receiptID");
            String serverGeneratedHash = getHashForAmazonResponseVerification(zenNumber, userID, receiptID, responseCodeFromServer);
            // Only an exact string match returns true. Every other path ends in the false below.
            if (serverGeneratedHash.equals(serverProvidedHash)) {
                return true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Rebuilds the shared snapshot from UserProfile and returns the same static table, so every
     * reader sees these values until the next refresh.
     */
    public static Dictionary<String, String> updateLastFetchedLeaderboardInfoDictionary() {
        // Clearing first keeps an old lastDatePlayed from surviving when this call's date parse
        // fails.
        if (!mLastFetchedLeaderboardInfoDictionary.isEmpty()) {
            mLastFetchedLeaderboardInfoDictionary.clear();
        }
        // A null or empty username is stored as a single space. Hashtable rejects null values, and
        // hash builders and parameter maps then always get a non-null name.
        if (UserProfile.getUserName() != null && !UserProfile.getUserName().equals("")) {
            mLastFetchedLeaderboardInfoDictionary.put("currentUserName", UserProfile.getUserName());
        } else {
            mLastFetchedLeaderboardInfoDictionary.put("currentUserName", " ");
        }
        // Converts the stored yyyy-MM-dd date to dd-MM-yyyy. On a ParseException the key is simply
        // absent, and builders then send null for last_played_date.
        try {
            String lastDatePlayed = UserProfile.getLastDatePlayed();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat desiredDateFormat = new SimpleDateFormat("dd-MM-yyyy");
            String formattedDate = desiredDateFormat.format(sdf.parse(lastDatePlayed));
            mLastFetchedLeaderboardInfoDictionary.put("lastDatePlayed", formattedDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        mLastFetchedLeaderboardInfoDictionary.put("currentDayScore", UserProfile.getDailyScore() + "");
        mLastFetchedLeaderboardInfoDictionary.put("currentWeekScore", UserProfile.getWeeklyScore() + "");
        mLastFetchedLeaderboardInfoDictionary.put("currentMonthScore", UserProfile.getMonthlyScore() + "");
        mLastFetchedLeaderboardInfoDictionary.put("allTimeScore", UserProfile.getAllTimeScore() + "");
        mLastFetchedLeaderboardInfoDictionary.put("totalPurchasedAmount", UserProfile.getPurchasedValueInCash() + "");
        mLastFetchedLeaderboardInfoDictionary.put("cashInHand", UserProfile.getCashInHand() + "");
        // Net worth is a quarter of the all-time score, rounded down by integer division, plus
        // purchases and cash. The hash builders recompute it with the same formula from these
        // entries.
        long netWorth = UserProfile.getAllTimeScore() / 4 + UserProfile.getPurchasedValueInCash() + UserProfile.getCashInHand();
        mLastFetchedLeaderboardInfoDictionary.put("netWorth", netWorth + "");
        mLastFetchedLeaderboardInfoDictionary.put("coins", UserProfile.getCoins() + "");
        mLastFetchedLeaderboardInfoDictionary.put("xp", UserProfile.getUsersXP() + "");
        // These two entries feed the seasonal leaderboard: the spin count is parsed for the
        // seasonal submit hash and sent as spinsCount.
        mLastFetchedLeaderboardInfoDictionary.put("turkeySmashRioScore", UserProfile.getRioTurkeySmashScore() + "");
        mLastFetchedLeaderboardInfoDictionary.put("christmasTotalSpinCount", UserProfile.getChristmasTotalSpinCount() + "");
        return mLastFetchedLeaderboardInfoDictionary;
    }

    /**
     * Passes network failures straight through, so the callback handles every error.
     */
    public void handleNetworkError(VolleyError volleyError) {
        mHttpRequestResponseInterface.handleNetworkError(volleyError);
    }

    public Context getmContext() {
        return mContext;
    }

    /**
     * Writes the static field, so the change affects every instance, not just this one.
     */
    public void setmContext(Context mContext) {
        NetworkManagerHelper.mContext = mContext;
    }
}
