/*
 * Runs real-time multiplayer tournament sessions on Play Games Services as one shared instance: it
 * creates or joins rooms, handles incoming invitations with a 30-second accept countdown, and
 * trades two-byte or nine-byte messages with peers. The first byte of a message gives its type:
 * 'T' carries the duration, 'G' forces a start, 'R' reports a leave, and 'U' or 'F' carry an
 * intermediate or final score. If no peer connects within 30 seconds of room creation, or an
 * invitation is too old, the user is offered a bot game that fills the same participant tables
 * with named bots. Slot 0 of mParticipantsIdsHashMap is always the local player, and resetGameVars
 * must run before a new session fills these tables. Screen changes go through
 * slotMultiPlayerInterface, which setSlotMultiPlayerInterface must supply first.
 */
package com.zenrarel.SlotMachine.machine;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.zenrarel.SlotMachine.BaseActivity;
import com.zenrarel.SlotMachine.ConfigSingleton;
import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.dialogmanager.DialogManager;
import com.zenrarel.SlotMachine.dialogmanager.awardDialog.AwardDialog;
import com.zenrarel.SlotMachine.lobby.mainlobby.MainLobbyActivity;
import com.zenrarel.SlotMachine.machine.slots.SlotMultiplayerActivityInterface;
import com.zenrarel.SlotMachine.util.LoadingScreenActivity;
import com.zenrarel.SlotMachine.util.UserProfile;
import com.zenrarel.SlotMachine.util.Utils;
import com.zenrarel.SlotMachine.util.network.NetworkRequestSingleton;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesStatusCodes;
import com.google.android.gms.games.Player;
import com.google.android.gms.games.Players;
import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.games.multiplayer.Multiplayer;
import com.google.android.gms.games.multiplayer.OnInvitationReceivedListener;
import com.google.android.gms.games.multiplayer.Participant;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessage;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessageReceivedListener;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMultiplayer;
import com.google.android.gms.games.multiplayer.realtime.Room;
import com.google.android.gms.games.multiplayer.realtime.RoomConfig;
import com.google.android.gms.games.multiplayer.realtime.RoomStatusUpdateListener;
import com.google.android.gms.games.multiplayer.realtime.RoomUpdateListener;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * The one instance is passed as listener for connection, room-update, room-status, message and
 * invitation events, so every room this class builds reports back into the same fields below.
 */
public class SlotsMultiPlayerManager implements
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,
        RealTimeMessageReceivedListener, RoomStatusUpdateListener, RoomUpdateListener, OnInvitationReceivedListener {
    static final String TAG = "SLOT_MULTIPLAYER";
    /**
     * Compared with RC_TOCHECK_WHETHER_COMING_BACK_FORM_SLOTSCREEN in LeaveRoomWithDelay; the
     * delayed leave happens only when that field holds this value.
     */
    static final int COMING_BACK_FORM_SLOTSCREEN = 102;
    /**
     * Counted in seconds: handleInvitationInboxResult declines an invitation older than this, and
     * onInvitationReceived starts its countdown from the same number, 30.
     */
    public static final int GAME_ACCEPT_OR_DECLINE_DURATION = 30;
    static final int GAME_DURATION = 40;
    public static int mTournamentTimeRemaining = -1;
    /**
     * volatile so the double-checked locking in createInstance never publishes a partly built
     * instance to another thread.
     */
    private static volatile SlotsMultiPlayerManager obj = null;
    /**
     * Kept in step with the client held by ConfigSingleton; connectGoogleApiClientIfDisconnected
     * copies it over whenever that client is connected or connecting.
     */
    public GoogleApiClient mGoogleApiClient;
    /**
     * While true, onConnectionFailed returns at once without a toast.
     */
    public boolean mResolvingConnectionFailure = false;
    public boolean mSignInClicked = false;
    public SlotMultiPlayerInterface slotMultiPlayerInterface;
    public Bundle multiplayerBundle = null;
    /**
     * Bot avatars keyed by bot id string, filled by chooseBotPlayersForQuickGame and cleared by
     * resetGameVars.
     */
    Map<String, Drawable> mHashMapForUserProfilePic;
    /**
     * Maps a display slot to a participant or bot id; slot 0 is always the local player and other
     * players take slots 1, 2, and so on in the order they are added.
     */
    public HashMap<Integer, String> mParticipantsIdsHashMap;
    /**
     * Maps a participant or bot id to the model that shows its name, picture and score; the same
     * model objects are also in mMultiPlayerArrayList.
     */
    public HashMap<String, MultiPlayerModal> mParticipantsHashMap;
    public long currentScoreForThisSession = 0;    // Total score collected in this session
    /**
     * Guards the "Please wait..." loading screen so this class opens it at most once while the
     * flag stays true; every opening path here sets it.
     */
    public boolean isLoadingScreenActivityRunning = false;
    public boolean isAcceptInviteToRoomFromPlayGameServices = false; // True if you have been invited to play a multiplayer game from Play Game Services.
    public boolean isTaponQuickPlay = false;
    public boolean isInvitationAccepted = false;
    /**
     * Tournament time in seconds, set from the minutes byte of a 'G' or 'T' message times 60.
     */
    public int mSecondsLeft = -1;
    public int mSecondsLeftForInviter = -1;
    public int mSecondsLeftFactor = -1;
    public JSONObject mConfigJSONObjectMultiplayerManager = null;
    boolean isMultiPlayerCurrentlyRunning = false;
    /**
     * Starts at -1 and resetGameVars puts it back to -1, so LeaveRoomWithDelay does nothing until
     * something stores COMING_BACK_FORM_SLOTSCREEN here.
     */
    int mCurrentScreen = -1;
    int RC_TOCHECK_WHETHER_COMING_BACK_FORM_SLOTSCREEN = -1;
    private Activity mContext;
    /**
     * The invitation being handled; chooseBotPlayers reads its participants for a bot fallback and
     * then sets it to null, and both leaveRoom methods clear it.
     */
    Invitation mInvitation;
    Dialog showInvitationDialog;
    private boolean mAutoStartSignInFlow = true;
    /**
     * Null whenever no room is joined; the broadcast methods and leave paths check it before they
     * touch the network.
     */
    String mRoomId = null;
    boolean mMultiplayer = false;
    Room mRoom;
    Room mRoomForBot;
    /**
     * Latest participant list, refreshed by updateRoom on every room-status callback and read by
     * the broadcast loops and score displays.
     */
    ArrayList<Participant> mParticipants = null;
    /**
     * Records each participant id seen connected in onConnectedToRoom, so the same id is never
     * entered twice.
     */
    Map<String, Integer> checkFor_totalCurrentParticipantsInRoom_Inc;
    ArrayList<Participant> mTotalMaxParticipants = null;
    String mMyParticipantId = null;
    String mMyPlayerId = null;
    /**
     * Id of an invitation that is still waiting for a yes or no; accepting, declining or removal
     * sets it to null, and the countdown declines it only while it is non-null.
     */
    String mIncomingInvitationId = null;
    /**
     * Set by acceptInviteToRoom and read again by startGame when it builds its room config.
     */
    String mIncomingInvitationIdBug;
    /**
     * Score message layout: byte 0 is 'U' or 'F', and bytes 1 to 8 hold the score with the least
     * significant byte first, as written by longToBytes.
     */
    byte[] mMsgBuf = new byte[9];
    /**
     * Running bit position used while decoding a score; onRealTimeMessageReceived resets it to 0
     * before each message because the field is shared.
     */
    int nThBit = 0;
    long mScore = 0;
    /**
     * Two-byte 'T' message: the type byte and the game duration in minutes.
     */
    byte[] mGameDurationBuf = new byte[2];
    boolean isMultiplayerGameStarted = false;
    boolean isMainLobbyActivityShowedOnce = false;
    AlertDialog mQuitGameAlertDialog = null;
    Runnable mRunnableLocalToonRealTimeMessageReceived;
    Runnable runnableToStartSlotMachineDirectlyAfterAccieptingPlayGameService_Invitation;
    /**
     * Two-byte 'G' message: the type byte and the duration in minutes.
     */
    byte[] mGameForceStartBuf = new byte[2];
    /**
     * Two-byte 'R' message sent by broadcastLeaveRoomInfoToPeers.
     */
    byte[] mLeaveRoomBuf = new byte[2];
    /**
     * Set to false at each reconnect attempt and to true only by the reconnect poller once the
     * client connects; startGoogleApiClientConnectionTimer checks it to decide on its warnings.
     */
    boolean isInternetWorking = false;
    boolean mWaitingRoomFinishedFromCode = false;
    /**
     * Progress shown on the invitation dialog's donut; it rises by one for each countdown second
     * and goes back to 0 after an automatic decline.
     */
    int showdonutProgress = 0;
    Runnable runnableToAcceptOrDeclineDialog = null;
    boolean isGameCompleted = false;
    /**
     * Seconds left to accept the pending invitation; onInvitationReceived sets it to 30 and
     * gameAcceptOrDeclineDialog lowers it by one each time it runs.
     */
    int mSecondLeft_GAME_ACCEPT_OR_DECLINE_DURATION = -1;
    int mSecondLeft_startAllPeersAtSameTime = -1;
    boolean isGameDurationInitialize = false;
    ArrayList<MultiPlayerModal> mMultiPlayerArrayList;
    /**
     * Last known score per participant id, updated from 'U' and 'F' messages and passed to the
     * score displays.
     */
    Map<String, Long> mParticipantScore;
    /**
     * Value of the last 'R' message from each sender, keyed by participant id.
     */
    Map<String, Integer> mParticipantLeftRoomInfoCount;
    Map<String, Uri> mParticipantProfilePics;
    Map<String, String>
            mParticipantUserNames;
    /**
     * Ids of participants whose final 'F' score has arrived.
     */
    Set<String> mFinishedParticipants;
    boolean flagToShowfinalResult = false;
    ArrayList<Participant> mTotalCurrentParticipants = null;
    int welcomeToMultiplayerScreen = -1;
    /**
     * Static count changed only through increment_Or_decrement_Of_totalCurrentParticipantsInRoom
     * and set to 0 by resetGameVars.
     */
    static int totalCurrentParticipantsInRoom;
    /**
     * A Handler built with no Looper binds to the thread that first builds the singleton, so
     * posted runnables run on that thread.
     */
    Handler handler = new Handler();
    Runnable runnable;
    private Dialog wantToPlayWithBotDialog;
    final Handler mHandlerLocalToonRealTimeMessageReceived = new Handler();
    Players.LoadPlayersResult loadConnectedPlayersFromServer = null;
    PriorityQueue<MultiPlayerModal> participantsPriorityQueue;

    private int currentScoreForThisRoundInLPOG;
    private int currentScoreForThisRoundInVideoPoker;
    private int currentScoreForThisSessionInSuperSpinner;
    private boolean isBotGameRunning = false;
    /**
     * Cleared by onConnectedToRoom so the 30-second timer from shouldStartBotGaame does not offer
     * a bot game; both leaveRoom methods set it back to true.
     */
    private boolean shouldStartBot = true;
    /**
     * Set by startQuickGame; chooseBotPlayers reads it to take the quick-game path and then clears
     * it.
     */
    boolean shouldStartQuickGame = false;
    /**
     * Number of slots, the local player included, that a quick bot game fills; chosen again each
     * time from 2, 3 or 4.
     */
    int mBotCount = 3;
    final Handler handlerToStartSlotMachineDirectlyAfterAccieptingPlayGameService_Invitation = new Handler();
    Runnable runnableConnectGoogleApiClientIfDisconnected;
    final Handler handlerConnectGoogleApiClientIfDisconnected = new Handler();
    final Handler handlerToAcceptOrDeclineDialog = new Handler();

    /**
     * Every map and collection is created empty here, so the clear and containsValue calls
     * elsewhere never meet null.
     */
    private SlotsMultiPlayerManager() {
        mHashMapForUserProfilePic = new HashMap<String, Drawable>();
        mParticipantsIdsHashMap = new HashMap<Integer, String>();
        mParticipantsHashMap = new HashMap<String, MultiPlayerModal>();
        checkFor_totalCurrentParticipantsInRoom_Inc = new HashMap<String, Integer>();
        mParticipantScore = new HashMap<String, Long>();
        mParticipantLeftRoomInfoCount = new HashMap<String, Integer>();
        mParticipantProfilePics = new HashMap<String, Uri>();
        mParticipantUserNames = new HashMap<String, String>();
        mFinishedParticipants = new HashSet<String>();
        mMultiPlayerArrayList = new ArrayList<MultiPlayerModal>();
        participantsPriorityQueue = new PriorityQueue<MultiPlayerModal>();
    }

    public boolean isMultiPlayerCurrentlyRunning() {
        return isMultiPlayerCurrentlyRunning;
    }

    public void setIsMultiPlayerCurrentlyRunning(boolean isMultiPlayerCurrentlyRunning) {
        this.isMultiPlayerCurrentlyRunning = isMultiPlayerCurrentlyRunning;
    }

    public boolean isBotGameRunning() {
        return isBotGameRunning;
    }

    public void setBotGameRunning(boolean isBotGameRunning) {
        this.isBotGameRunning = isBotGameRunning;
    }

    public boolean isMainLobbyActivityShowedOnce() {
        return isMainLobbyActivityShowedOnce;
    }

    public void setIsMainLobbyActivityShowedOnce(boolean isMainLobbyActivityShowedOnce) {
        this.isMainLobbyActivityShowedOnce = isMainLobbyActivityShowedOnce;
    }

    public int getmCurrentScreen() {
        return mCurrentScreen;
    }

    public void setmCurrentScreen(int mCurrentScreen) {
        this.mCurrentScreen = mCurrentScreen;
    }

    /***
     * returns instance of SlotsMultiPlayerManager Class (Singleton)
     */
    public static SlotsMultiPlayerManager createInstance() {
        if (obj == null) {
            synchronized (SlotsMultiPlayerManager.class) {
                if (obj == null) {
                    obj = new SlotsMultiPlayerManager();
                }
            }
        }
        return obj;
    }

    /**
     * Goes through createInstance, so the same lazily built instance is returned from any entry
     * point.
     */
    public static SlotsMultiPlayerManager getInstance() {
        if (obj == null) {
            createInstance();
        }
        return obj;
    }

    /**
     * Must be called before any flow that calls slotMultiPlayerInterface without a null check,
     * such as the bot-offer timer, a final 'F' message or a finished bot game in leaveRoom.
     */
    public void setSlotMultiPlayerInterface(SlotMultiPlayerInterface slotMultiPlayerInterface, Activity context) {
        this.slotMultiPlayerInterface = slotMultiPlayerInterface;
        this.mContext = context;

    }

    SlotMultiplayerActivityInterface slotMultiplayerActivityInterface;

    /**
     * This interface receives only the intermediate 'U' score updates; final scores go through
     * slotMultiPlayerInterface.
     */
    public void setSlotMultiplayerActivityInterface(SlotMultiplayerActivityInterface slotMultiplayerActivityInterface) {
        this.slotMultiplayerActivityInterface = slotMultiplayerActivityInterface;

    }

    // ************************************[Fake Score  Generator]**************************************************** //

    /***************************************
     * Picks a bot score as a random percentage of the actual player's score.
     *****************************************************************/
    public Long chooseRandomScoreForBotPlayerBasedOnActualPlayer(Long actualPlayersScore) {
        Random random = new Random();
        ConfigSingleton.getInstance().getRandomScoreArraysForBot().getRandomProbabilityArrayForBot();
        // The index is drawn uniformly over the whole probability array, so a value that appears
        // more often in the array is picked more often.
        int randomInt = random.nextInt(ConfigSingleton.getInstance()
                .getRandomScoreArraysForBot().getRandomProbabilityArrayForBot().length);

        // Picks one entry of the probability array and scales the player's score by it. The score
        // is multiplied by the entry before dividing by 100, so entries below 100 give a fraction
        // of the score. The array must not be empty, or nextInt throws.
        Long out = ConfigSingleton.getInstance().getRandomScoreArraysForBot().getRandomProbabilityArrayForBot()[randomInt] * actualPlayersScore / 100;

        return out;


    }

    /***************************************
     * Picks a random bot score from a predefined list, scaled by a random multiplier.
     *****************************************************************/
    public Long chooseRandomScoreForBotPlayer() {
        Random random = new Random();
        int randomIndex = 0;

        randomIndex = random.nextInt(ConfigSingleton.getInstance()
                .getRandomScoreArraysForBot().getRandomScoreArrayForBot().length);
        Integer tempScoreMultiplier = random.nextInt(10) * 5;
        // The product is computed in int and only then boxed into a Long, so it wraps if the entry
        // times 45 exceeds Integer.MAX_VALUE.
        tempScoreMultiplier = tempScoreMultiplier * ConfigSingleton.getInstance().getRandomScoreArraysForBot().getRandomScoreArrayForBot()[randomIndex];
        return Long.valueOf(tempScoreMultiplier);

    }

    /**
     * Bot tables keyed by decimal strings such as "0" or "12", so integer ids are turned into keys
     * by appending "" before each lookup.
     */
    HashMap<String, Drawable> mBotUserprofileUriHashMap = new HashMap<String, Drawable>();
    HashMap<String, String> mBotUserNameHashMap = new HashMap<String, String>();
    HashMap<String, Long> mBotUserScoreHashMap = new HashMap<String, Long>();


    /**
     * Gives the local player a random bot id that is unused by any bot, labelled "You" and holding
     * slot 0, so later bot picks that avoid used ids cannot collide with it. initializeBot must
     * fill mBotUserNameHashMap first, because nextInt of a size of 0 throws.
     */
    void initializeCurrentPlayer() {

        Random random = new Random();

        Integer currentBotUserId = random.nextInt(mBotUserNameHashMap.size());

        // The participant list comes from the pending invitation if there is one, or from the room
        // that timed out; with an invitation the local id is the bot id itself, not an id given by
        // the room.
        if (mInvitation != null) {
            mParticipants = mInvitation.getParticipants();
            mMyParticipantId = currentBotUserId + "";
        } else if (mRoomForBot != null) {

            mParticipants = mRoomForBot.getParticipants();
            mMyParticipantId = mRoomForBot.getParticipantId(Games.Players.getCurrentPlayerId(mGoogleApiClient));

        }

        // Only the real player's icon is used here; the name shown is always "You" and the
        // starting score is 0.
        Player p = Games.Players.getCurrentPlayer(mGoogleApiClient);
        MultiPlayerModal multiPlayerModal = new MultiPlayerModal(currentBotUserId + "", p.getIconImageUri(), "You", 0l);
        mMultiPlayerArrayList.add(multiPlayerModal);
        mParticipantsIdsHashMap.put(0, currentBotUserId + "");
        mParticipantsHashMap.put(currentBotUserId + "", multiPlayerModal);
    }


    /**
     * Builds the bot roster for a bot game: the quick path picks a random number of bots, while
     * the room or invitation path puts one distinct bot in place of each other participant. With a
     * room of three participants, slot 0 is the local player, slots 1 and 2 get bots, and the loop
     * breaks once the map holds three slots.
     */
    public void chooseBotPlayers() {
        Random random = new Random();

        Integer currentBotUserId = 0;
        int i = 0;

        initializeBot();

        // The quick-game path returns early, so mRoomForBot and mInvitation are not cleared on
        // this path.
        if (shouldStartQuickGame) {
            initializeCurrentPlayer(); // Quick game also needs the current player initialized
            chooseBotPlayersForQuickGame();
            shouldStartQuickGame = false;
            return;
        }

        // With neither a timed-out room nor an invitation there are no participants to replace,
        // and no bots are added.
        if (mRoomForBot != null || mInvitation != null) {

            initializeCurrentPlayer();
            for (Participant p : mParticipants) {

                if (p.getParticipantId().equals(mMyParticipantId)) {
                    continue;
                }

                // Draws again until the id is unused; with 50 bot names and only a few slots this
                // ends after a few draws.
                while (true) {
                    currentBotUserId = random.nextInt(mBotUserNameHashMap.size());

                    // Pick a bot id that is not used yet
                    if (!mParticipantsIdsHashMap.containsValue(currentBotUserId + "")) {
                        break;
                    }
                }

                MultiPlayerModal multiPlayerModal = new MultiPlayerModal(currentBotUserId + "", p.getIconImageUri(), mBotUserNameHashMap.get(currentBotUserId + ""), 0l);

                mMultiPlayerArrayList.add(multiPlayerModal);
                // Other participants take slots from 1 upward, leaving slot 0 to the local player
                // set by initializeCurrentPlayer.
                mParticipantsIdsHashMap.put(i + 1, currentBotUserId + "");
                mParticipantsHashMap.put(currentBotUserId + "", multiPlayerModal);

                i++;

                // Stops once every participant has a slot, which also ends the loop early if the
                // list holds more entries than it needs.
                if (mParticipantsIdsHashMap.size() >= mParticipants.size()) {
                    break;
                }

            }

            // Making this null otherwise subsequent multiplayer or quick game from lobby will not work.
            mRoomForBot = null;
            mInvitation = null;

        }
    }

    /**
     * Fills slots 1 and up with unused bot ids until the id map, which already holds the local
     * player in slot 0, reaches mBotCount entries; a count of 3 therefore adds two bots. Each
     * added bot takes the next avatar key, "1", "2" or "3", so the four avatars loaded by
     * initializeBot are always enough.
     */
    public void chooseBotPlayersForQuickGame() {
        Random random = new Random();
        Integer currentBotUserId = 0;

        initializeBot();

        int arr[] = {2, 3, 4};

        mBotCount = arr[random.nextInt(arr.length)];

        random.nextInt(mBotUserprofileUriHashMap.size());
        random.nextInt(mBotUserNameHashMap.size());

        int tempCount = 0;

        do {
            // Pick a bot id that is not used yet
            currentBotUserId = random.nextInt(mBotUserNameHashMap.size());

            // Only a newly drawn unused id moves tempCount on, so slot numbers and avatar keys
            // stay consecutive even when draws repeat.
            if (!mParticipantsIdsHashMap.containsValue(currentBotUserId + "")) {
                tempCount++;
                MultiPlayerModal multiPlayerModal = new MultiPlayerModal(currentBotUserId + "", Uri.parse(mBotUserprofileUriHashMap.get(tempCount + "") + ""), mBotUserNameHashMap.get(currentBotUserId + ""), 0l);

                mMultiPlayerArrayList.add(multiPlayerModal);
                mParticipantsIdsHashMap.put(tempCount, currentBotUserId + "");
                mParticipantsHashMap.put(currentBotUserId + "", multiPlayerModal);
                // The bot's avatar drawable is stored by bot id so the result screens can show it
                // beside the name chosen on the line above.
                getInstance().mHashMapForUserProfilePic.put(currentBotUserId + "", mBotUserprofileUriHashMap.get(tempCount + ""));
            }

        } while (mParticipantsIdsHashMap.size() < mBotCount);

    }

    /**
     * Loads four avatar drawables keyed "0" to "3" and 50 display names keyed "0" to "49". Calling
     * it again just overwrites the same keys. It needs NetworkRequestSingleton to have a current
     * activity to resolve the drawable resources.
     */
    public void initializeBot() {
        mBotUserprofileUriHashMap.put("0", (NetworkRequestSingleton.getmInstance().getmCurrentActivity().getResources().getDrawable(R.drawable.multiplayer_result_dimond_profile_pic)));
        mBotUserprofileUriHashMap.put("1", (NetworkRequestSingleton.getmInstance().getmCurrentActivity().getResources().getDrawable(R.drawable.multiplayer_avatar)));
        mBotUserprofileUriHashMap.put("2", (NetworkRequestSingleton.getmInstance().getmCurrentActivity().getResources().getDrawable(R.drawable.avatar1)));
        mBotUserprofileUriHashMap.put("3", (NetworkRequestSingleton.getmInstance().getmCurrentActivity().getResources().getDrawable(R.drawable.avatar2)));

        mBotUserNameHashMap.put("0", "Edward");
        mBotUserNameHashMap.put("1", "Thomas");
        mBotUserNameHashMap.put("2", "Tina");
        mBotUserNameHashMap.put("3", "Rosy");
        mBotUserNameHashMap.put("4", "James");
        mBotUserNameHashMap.put("5", "Harry");
        mBotUserNameHashMap.put("6", "David");
        mBotUserNameHashMap.put("7", "Andrew");
        mBotUserNameHashMap.put("8", "Mike");
        mBotUserNameHashMap.put("9", "Steward");
        mBotUserNameHashMap.put("10", "Lucie");
        mBotUserNameHashMap.put("11", "Stuward");
        mBotUserNameHashMap.put("12", "Cherry");
        mBotUserNameHashMap.put("13", "Regina");
        mBotUserNameHashMap.put("14", "Lowrance");
        mBotUserNameHashMap.put("15", "Michel");
        mBotUserNameHashMap.put("16", "Miki");
        mBotUserNameHashMap.put("17", "Steve");
        mBotUserNameHashMap.put("18", "Johnny");
        mBotUserNameHashMap.put("19", "Joesph");
        mBotUserNameHashMap.put("20", "Hannah");
        mBotUserNameHashMap.put("21", "Anna");
        mBotUserNameHashMap.put("22", "Tasha");
        mBotUserNameHashMap.put("23", "Lilly");
        mBotUserNameHashMap.put("24", "Maria");
        mBotUserNameHashMap.put("25", "Jessica");
        mBotUserNameHashMap.put("26", "Charles");
        mBotUserNameHashMap.put("27", "Charlie");
        mBotUserNameHashMap.put("28", "Rick");
        mBotUserNameHashMap.put("29", "Martin");
        mBotUserNameHashMap.put("30", "Merry");
        mBotUserNameHashMap.put("31", "Lynda");
        mBotUserNameHashMap.put("32", "Cristina");
        mBotUserNameHashMap.put("33", "Jenny");
        mBotUserNameHashMap.put("34", "Stephanie");
        mBotUserNameHashMap.put("35", "Marcus");
        mBotUserNameHashMap.put("36", "Simon");
        mBotUserNameHashMap.put("37", "Salena");
        mBotUserNameHashMap.put("38", "Angelina");
        mBotUserNameHashMap.put("39", "Cameron");
        mBotUserNameHashMap.put("40", "Lisa");
        mBotUserNameHashMap.put("41", "Courtney");
        mBotUserNameHashMap.put("42", "John");
        mBotUserNameHashMap.put("43", "Tom");
        mBotUserNameHashMap.put("44", "Noah");
        mBotUserNameHashMap.put("45", "Phillis");
        mBotUserNameHashMap.put("46", "William");
        mBotUserNameHashMap.put("47", "Paul");
        mBotUserNameHashMap.put("48", "Wayne");
        mBotUserNameHashMap.put("49", "Mark");

    }

    /**
     * Broadcast the game duration to every other joined participant.
     */
    void broadcastGameDurationToPeers(int timeInMinutes) {
        mGameDurationBuf[0] = (byte) 'T';
        mGameDurationBuf[1] = (byte) timeInMinutes;

        // Send to every other participant.
        for (Participant p : mParticipants) {
            if (p.getParticipantId().equals(mMyParticipantId)) {
                continue;
            }
            if (p.getStatus() != Participant.STATUS_JOINED) {
                continue;
            }

            Games.RealTimeMultiplayer.sendReliableMessage(mGoogleApiClient, new RealTimeMultiplayer.ReliableMessageSentCallback() {
                @Override
                public void onRealTimeMessageSent(int statusCode, int tokenId, String recipientParticipantId) {
                }
            }, mGameDurationBuf,
                    mRoomId, p.getParticipantId());
        }
    }

    /**
     * A 'G' message makes each receiver set its timer and start the tournament at once; receivers
     * apply it even after a 'T' message already set the duration.
     */
    void broadcastForceGameStartToPeer(int timeInMinutes) {
        mGameForceStartBuf[0] = (byte) 'G';
        mGameForceStartBuf[1] = (byte) timeInMinutes;

        // Send to every other participant.
        for (Participant p : mParticipants) {
            if (p.getParticipantId().equals(mMyParticipantId)) {
                continue;
            }
            if (p.getStatus() != Participant.STATUS_JOINED) {
                continue;
            }

            Games.RealTimeMultiplayer.sendReliableMessage(mGoogleApiClient, new RealTimeMultiplayer.ReliableMessageSentCallback() {
                @Override
                public void onRealTimeMessageSent(int statusCode, int tokenId, String recipientParticipantId) {
                }
            }, mGameForceStartBuf, mRoomId, p.getParticipantId());
        }
    }

    /***
     * When AcceptingPlayGameService_Invitation is accepted. then it goes to WelcomeToMultiPlayerUI through this function.
     */

    public void playMultiplayerTournament() {
        SlotsMultiPlayerManager.getInstance().isAcceptInviteToRoomFromPlayGameServices = true;
        Log.d("AcceptPlayGameServices", "isAcceptInviteToRoomFromPlayGameServices set to true");
        if (UserProfile.isLobbyModeOn()) {
            runnableToStartSlotMachineDirectlyAfterAccieptingPlayGameService_Invitation = new Runnable() {
                @Override
                public void run() {
                    // Once either screen is in front, the runnable removes itself and returns
                    // whether or not the welcome screen could open.
                    if (MainLobbyActivity.isInFront || SlotsActivity.isInFront) {
                        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
                            Intent mIntent = new Intent(BaseActivity.getmBaseActivity(), WelcomeToMultiPlayerUI.class);
                            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            NetworkRequestSingleton.getmInstance().getApplicationContext().startActivity(mIntent);
                        }
                        handlerToStartSlotMachineDirectlyAfterAccieptingPlayGameService_Invitation.removeCallbacks(runnableToStartSlotMachineDirectlyAfterAccieptingPlayGameService_Invitation);
                        return;
                    }

                    // While neither the lobby nor the slots screen is in front, the check repeats
                    // on every pass of the main looper.
                    if (!MainLobbyActivity.isInFront) {
                        handlerToStartSlotMachineDirectlyAfterAccieptingPlayGameService_Invitation.post(runnableToStartSlotMachineDirectlyAfterAccieptingPlayGameService_Invitation);
                    }
                }
            };
            handlerToStartSlotMachineDirectlyAfterAccieptingPlayGameService_Invitation.post(runnableToStartSlotMachineDirectlyAfterAccieptingPlayGameService_Invitation);
        } else {
            runnableToStartSlotMachineDirectlyAfterAccieptingPlayGameService_Invitation = new Runnable() {
                @Override
                public void run() {
                    if (SlotsActivity.isInFront) {
                        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
                            Intent mIntent = new Intent(NetworkRequestSingleton.getmInstance().getApplicationContext(), WelcomeToMultiPlayerUI.class);
                            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            NetworkRequestSingleton.getmInstance().getApplicationContext().startActivity(mIntent);
                        }
                        handlerToStartSlotMachineDirectlyAfterAccieptingPlayGameService_Invitation.removeCallbacks(runnableToStartSlotMachineDirectlyAfterAccieptingPlayGameService_Invitation);
                    }

                    // After a launch the slots screen is in front, so this check does not post
                    // again; it only re-posts while the slots screen is absent.
                    if (!SlotsActivity.isInFront) {
                        handlerToStartSlotMachineDirectlyAfterAccieptingPlayGameService_Invitation.post(runnableToStartSlotMachineDirectlyAfterAccieptingPlayGameService_Invitation);
                    }
                }
            };
            handlerToStartSlotMachineDirectlyAfterAccieptingPlayGameService_Invitation.post(runnableToStartSlotMachineDirectlyAfterAccieptingPlayGameService_Invitation);
        }
    }

    /**
     * Reads an invitation from the launch bundle, starts the welcome-screen flow, then checks
     * every pass of the looper until WelcomeToMultiPlayerUI is in front. It then accepts the
     * invitation if it is at most 50 seconds old, or declines it and offers a bot game. A null
     * bundle or a bundle with no invitation does nothing.
     */
    public void startMultiplayerTournamentFromPlayGameServices(Bundle bundle) {
        // see if we were launched from a Play Games Services invitation;
        // if so, automatically accept the invitation (this short-circuits
        // the normal flow of waiting for the user to tap on the notification)
        if (bundle != null) {
            Log.d(TAG, "onConnected: connection hint provided. Checking for invite.");
            final Invitation inv = bundle.getParcelable(Multiplayer.EXTRA_INVITATION);
            if (inv != null && inv.getInvitationId() != null) {
                playMultiplayerTournament();
                mInvitation = inv;
                // accept invitation
                Log.d(TAG, "onConnected: connection hint has a room invite!");

                if (getInstance() != null) {
                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (WelcomeToMultiPlayerUI.isInFront) {
                                if (SlotsMultiPlayerManager.getInstance().slotMultiPlayerInterface != null) {
                                    SlotsMultiPlayerManager.getInstance().slotMultiPlayerInterface.switchToMainScreen();
                                }

                                // The server time string must parse as a decimal number of
                                // milliseconds. Example: server time 1,000,060,000 minus a
                                // creation time of 1,000,000,000 gives 60,000 ms, which is 60
                                // seconds, above the 50-second limit.
                                long startTime = Long.parseLong(UserProfile.getTimeOnServerInMilliseconds());
                                startTime = startTime - inv.getCreationTimestamp();

                                mParticipants = inv.getParticipants();

                                long diffInSec = TimeUnit.MILLISECONDS.toSeconds(startTime); // Age of the invitation in seconds

                                if (diffInSec > 50) {
                                    Games.RealTimeMultiplayer.declineInvitation(mGoogleApiClient, inv.getInvitationId());
                                    handler.removeCallbacks(this);
                                    // The bot game starts only if the user presses OK, and
                                    // mRoomForBot is set to null first so chooseBotPlayers takes
                                    // its participants from the invitation.
                                    wantToPlayWithBotDialog = DialogManager.getInstance().getAwardDialog(NetworkRequestSingleton.getmInstance().getmCurrentActivity(), String.format(NetworkRequestSingleton.getmInstance().getmCurrentActivity().getString(R.string.accept_invitation_when_app_closed_play_with_Bot)), true, new AwardDialog.onOkayButtonClicked() {
                                        public void onOkayButtonClicked() {
                                            mRoomForBot = null;
                                            SlotsMultiPlayerManager.getInstance().startBotGame();
                                        }

                                    });

                                    if (wantToPlayWithBotDialog != null) {
                                        wantToPlayWithBotDialog.show();
                                    }

                                    return;

                                } else {
                                    SlotsMultiPlayerManager.getInstance().isInvitationAccepted = true;
                                    ConfigSingleton.getInstance();
                                    // The client is also stored in ConfigSingleton before
                                    // accepting, because acceptInviteToRoom joins through the
                                    // client that ConfigSingleton holds.
                                    ConfigSingleton.setmGoogleApiClient(mGoogleApiClient);
                                    SlotsMultiPlayerManager.getInstance().mGoogleApiClient = mGoogleApiClient;
                                    SlotsMultiPlayerManager.getInstance().acceptInviteToRoomFromPlayGameServices(inv.getInvitationId());
                                    handler.removeCallbacks(this);
                                    return;

                                }

                            } else {
                                // Re-posts with no delay, so the check repeats on each pass of the
                                // looper until the welcome screen shows.
                                handler.post(this);
                            }
                        }
                    }, 100);

                }

            }
        }
    }

    /**
     * Schedules a check after the given number of milliseconds; onRoomCreated passes 30000. If
     * onConnectedToRoom has not cleared shouldStartBot by then, the room is left, the waiting room
     * closes and the user is asked to play against bots. Calling it again replaces the stored
     * runnable, so removeCallbacks only reaches the latest one.
     */
    void shouldStartBotGaame(int duration) {
        runnable = new Runnable() {
            @Override
            public void run() {
                handler.removeCallbacks(runnable);
                if (shouldStartBot) {

                    if (mRoomId != null) {
                        Games.RealTimeMultiplayer.leave(SlotsMultiPlayerManager.getInstance().mGoogleApiClient, SlotsMultiPlayerManager.getInstance(), mRoomId);
                    }

                    slotMultiPlayerInterface.dismissWaitRoomUI();

                    wantToPlayWithBotDialog = DialogManager.getInstance().getAwardDialog(NetworkRequestSingleton.getmInstance().getmCurrentActivity(), String.format(NetworkRequestSingleton.getmInstance().getmCurrentActivity().getString(R.string.selected_opponent_is_not_online)), true, new AwardDialog.onOkayButtonClicked() {
                        public void onOkayButtonClicked() {
                            SlotsMultiPlayerManager.getInstance().startBotGame();
                        }

                    });

                    // The dialog is shown only while the current activity is not finishing.
                    if (!NetworkRequestSingleton.getmInstance().getmCurrentActivity().isFinishing() && wantToPlayWithBotDialog != null) {
                        wantToPlayWithBotDialog.show();
                    }
                }

            }
        };
        handler.postDelayed(runnable, duration);
    }

    /**
     * Auto-matches exactly one opponent, with min and max both 1 and no exclusive role mask, after
     * resetting the session state. If the client is not connected it only starts a reconnect and
     * shows a toast, so the user has to tap again. shouldStartQuickGame is set in both cases, so a
     * later bot fallback uses the quick-game roster.
     */
    public void startQuickGame() {
        final int minAutoMatchPlayers = 1;
        final int maxAutoMatchPlayers = 1;
        Bundle autoMatchCriteria = RoomConfig.createAutoMatchCriteria(minAutoMatchPlayers, maxAutoMatchPlayers, 0);

        RoomConfig.Builder roomConfigBuilder = RoomConfig.builder(this);
        roomConfigBuilder.setMessageReceivedListener(this);
        roomConfigBuilder.setRoomStatusUpdateListener(this);
        roomConfigBuilder.setAutoMatchCriteria(autoMatchCriteria);
        if (slotMultiPlayerInterface != null) {
            slotMultiPlayerInterface.switchToMainScreen();
            // Shows the waiting screen with a 7000 ms value for the screen interface.
            slotMultiPlayerInterface.switchToScreen(R.id.screen_wait, true, 7000);
        }
        if (slotMultiPlayerInterface != null) {
            slotMultiPlayerInterface.keepScreenOn();
        }
        resetGameVars();
        // getInstance().mGoogleApiClient must already be non-null here, because isConnected is
        // called on it directly.
        if (!getInstance().mGoogleApiClient.isConnected()) {
            Toast.makeText(NetworkRequestSingleton.getmInstance().getmCurrentActivity(), "Please wait Google Api is connecting. Try again.. ", Toast.LENGTH_SHORT).show();
            getInstance().connectGoogleApiClientIfDisconnected();
        } else if (getInstance().mGoogleApiClient.isConnected()) {
            Games.RealTimeMultiplayer.create(mGoogleApiClient, roomConfigBuilder.build());
        }
        shouldStartQuickGame = true;

    }

    /**
     * Creates a room with the players picked in the select-players UI.
     */
    public void handleSelectPlayersResult(int response, Intent data) {
        if (response != Activity.RESULT_OK) {
            Log.w(TAG, "*** select players UI cancelled, " + response);

            return;
        }

        Log.d(TAG, "Select players UI succeeded.");

        // get the invitee list
        final ArrayList<String> invitees = data.getStringArrayListExtra(Games.EXTRA_PLAYER_IDS);
        Log.d(TAG, "Invitee count: " + invitees.size());

        // get the automatch criteria
        Bundle autoMatchCriteria = null;
        int minAutoMatchPlayers = data.getIntExtra(Multiplayer.EXTRA_MIN_AUTOMATCH_PLAYERS, 0);
        int maxAutoMatchPlayers = data.getIntExtra(Multiplayer.EXTRA_MAX_AUTOMATCH_PLAYERS, 0);
        // When both extras are missing or 0, no auto-match criteria are set and only the invited
        // players can fill the room.
        if (minAutoMatchPlayers > 0 || maxAutoMatchPlayers > 0) {
            autoMatchCriteria = RoomConfig.createAutoMatchCriteria(
                    minAutoMatchPlayers, maxAutoMatchPlayers, 0);
            Log.d(TAG, "Automatch criteria: " + autoMatchCriteria);
        }

        // create the room
        Log.d(TAG, "Creating room...");
        RoomConfig.Builder roomConfigBuilder = RoomConfig.builder(this);
        roomConfigBuilder.addPlayersToInvite(invitees);
        roomConfigBuilder.setMessageReceivedListener(this);
        roomConfigBuilder.setRoomStatusUpdateListener(this);
        if (autoMatchCriteria != null) {
            roomConfigBuilder.setAutoMatchCriteria(autoMatchCriteria);
        }
        if (slotMultiPlayerInterface != null) {
            slotMultiPlayerInterface.switchToScreen(R.id.screen_wait, true, 10000);
            slotMultiPlayerInterface.keepScreenOn();
        }
        resetGameVars();
        if (!getInstance().mGoogleApiClient.isConnected()) {
            Toast.makeText(NetworkRequestSingleton.getmInstance().getmCurrentActivity(), "Please wait Google Api is connecting. Try again.. ", Toast.LENGTH_SHORT).show();
            getInstance().connectGoogleApiClientIfDisconnected();
        } else if (getInstance().mGoogleApiClient.isConnected()) {
            Games.RealTimeMultiplayer.create(
                    mGoogleApiClient, roomConfigBuilder.build());

        }

        Log.d(TAG, "Room created, waiting for it to be ready...");
    }

    /**
     * Accepts an invitation picked in the inbox unless it is older than
     * GAME_ACCEPT_OR_DECLINE_DURATION seconds, measured on the local clock. A stale invitation is
     * declined and a bot game is offered. A cancelled result returns to the main screen.
     */
    public void handleInvitationInboxResult(int response, Intent data) {
        if (response != Activity.RESULT_OK) {
            Log.w(TAG, "*** invitation inbox UI cancelled, " + response);
            if (slotMultiPlayerInterface != null) {
                slotMultiPlayerInterface.switchToMainScreen();
            }
            return;
        }

        Log.d(TAG, "Invitation inbox UI succeeded.");
        Invitation inv = data.getExtras().getParcelable(Multiplayer.EXTRA_INVITATION);

        // accept invitation
        mInvitation = (Invitation) data.getExtras().getParcelable("invitation");
        if (getInstance().mInvitation != null) {
            // Example: a local time 45,000 ms after the invitation's creation gives 45 seconds,
            // which is over 30, so the invitation is declined.
            long startTime = Long.parseLong(UserProfile.getLocalTimeInMilliseconds());
            startTime = startTime - getInstance().mInvitation.getCreationTimestamp();

            long diffInSec = TimeUnit.MILLISECONDS.toSeconds(startTime); // Age of the invitation in seconds

            if (diffInSec > SlotsMultiPlayerManager.getInstance().GAME_ACCEPT_OR_DECLINE_DURATION) {
                Games.RealTimeMultiplayer.declineInvitation(getInstance().mGoogleApiClient, getInstance().mInvitation.getInvitationId());

                getInstance().mInvitation = null;

                if (NetworkRequestSingleton.getmInstance().getmCurrentActivity() != null) {
                    wantToPlayWithBotDialog = DialogManager.getInstance().getAwardDialog(NetworkRequestSingleton.getmInstance().getmCurrentActivity(), String.format(NetworkRequestSingleton.getmInstance().getmCurrentActivity().getString(R.string.accept_invitation_when_app_closed_play_with_Bot)), true, new AwardDialog.onOkayButtonClicked() {
                        public void onOkayButtonClicked() {
                            mRoomForBot = null;
                            SlotsMultiPlayerManager.getInstance().startBotGame();
                        }

                    });

                    // The dialog is shown only when a current activity exists; the method returns
                    // either way, so a stale invitation is never joined.
                    wantToPlayWithBotDialog.show();
                }

                return;
            }

        }

        // inv must be non-null at this point, because its id is read with no check.
        acceptInviteToRoom(inv.getInvitationId());
    }

    /**
     * Records the invitation id, builds a room config that accepts it, then joins right away if
     * the shared client is connected, or otherwise retries until it is. Either path registers this
     * instance for further invitations and opens the loading screen once. mIncomingInvitationId is
     * cleared on both paths, so the countdown in gameAcceptOrDeclineDialog will not decline the
     * invitation now being joined.
     */
    public void acceptInviteToRoom(String invId) {
        getInstance().mIncomingInvitationIdBug = invId;
        Log.d(TAG, "Accepting invitation: " + invId);
        final RoomConfig.Builder roomConfigBuilder1 = RoomConfig.builder(SlotsMultiPlayerManager.getInstance());
        // With a null id the builder gets neither the invitation nor the listeners, and the join
        // carries no invitation.
        if (invId != null) {
            roomConfigBuilder1.setInvitationIdToAccept(invId)
                    .setMessageReceivedListener(getInstance())
                    .setRoomStatusUpdateListener(getInstance());
        }

        // Runs first so that getInstance().mGoogleApiClient is refreshed from ConfigSingleton
        // before the listener is registered on it.
        connectGoogleApiClientIfDisconnected();
        if (ConfigSingleton.getInstance().getmGoogleApiClient() != null && ConfigSingleton.getInstance().getmGoogleApiClient().isConnected()) {

            Games.Invitations.registerInvitationListener(getInstance().mGoogleApiClient, getInstance());
            Games.RealTimeMultiplayer.join(ConfigSingleton.getInstance().getmGoogleApiClient(), roomConfigBuilder1.build());
            if (getInstance().isLoadingScreenActivityRunning == false) {
                LoadingScreenActivity.showLoadingScreenActivity(BaseActivity.getmBaseActivity(), "Please wait...", true, 4000);
                getInstance().isLoadingScreenActivityRunning = true;
            }
            mIncomingInvitationId = null;
        } else {
            final Handler handler = new Handler();
            // The first retry waits 500 ms; after that the runnable re-posts with no delay until
            // the shared client reports connected.
            handler.postDelayed(new Runnable() {
                public void run() {

                    if (ConfigSingleton.getInstance().getmGoogleApiClient().isConnected()) {
                        Games.Invitations.registerInvitationListener(getInstance().mGoogleApiClient, getInstance());
                        Games.RealTimeMultiplayer.join(ConfigSingleton.getInstance().getmGoogleApiClient(), roomConfigBuilder1.build());
                        handler.removeCallbacks(this);

                        if (getInstance().isLoadingScreenActivityRunning == false) {
                            LoadingScreenActivity.showLoadingScreenActivity(BaseActivity.getmBaseActivity(), "Please wait...", true, 15000);
                            getInstance().isLoadingScreenActivityRunning = true;
                        }

                    } else {
                        handler.post(this);
                    }
                }
            }, 500);
            mIncomingInvitationId = null;
        }
    }

    /***
     * Accepts an invitation that came in through Play Game Services.
     */
    public void acceptInviteToRoomFromPlayGameServices(String invId) {
        Log.d("AcceptPlayGameServices", "acceptInviteToRoomFromPlayGameServices called");
        isAcceptInviteToRoomFromPlayGameServices = true;
        mIncomingInvitationId = null;
        acceptInviteToRoom(invId);
    }

    /**
     * Tell every other joined participant that I left the room.
     */
    void broadcastLeaveRoomInfoToPeers() {
        mLeaveRoomBuf[0] = (byte) 'R';
        mLeaveRoomBuf[1] = (byte) 1;

        // Send to every other participant.
        for (Participant p : mParticipants) {
            if (p.getParticipantId().equals(mMyParticipantId)) {
                continue;
            }
            if (p.getStatus() != Participant.STATUS_JOINED) {
                continue;
            }

            Games.RealTimeMultiplayer.sendReliableMessage(mGoogleApiClient, new RealTimeMultiplayer.ReliableMessageSentCallback() {
                @Override
                public void onRealTimeMessageSent(int statusCode, int tokenId, String recipientParticipantId) {
                }
            }, mLeaveRoomBuf, mRoomId, p.getParticipantId());

        }
    }

    /**
     * Leaves the current room and returns to the main screen, resetting the running and bot flags.
     * The leave request is sent only if the client is already connected; a reconnect started here
     * is asynchronous, yet mRoomId is cleared either way.
     */
    void leaveRoom() {
        Log.d(TAG, "Leaving room.");
        // Resetting this lets the timer of the next room offer a bot game again.
        shouldStartBot = true;
        if (slotMultiPlayerInterface != null) {
            slotMultiPlayerInterface.stopKeepingScreenOn();

        }
        if (mRoomId != null) {
            if (getInstance().mGoogleApiClient != null) {
                if (getInstance().mGoogleApiClient.isConnected() == false) {
                    connectGoogleApiClientIfDisconnected();
                }
            }
            if (getInstance().mGoogleApiClient != null && getInstance().mGoogleApiClient.isConnected()) {
                Games.RealTimeMultiplayer.leave(getInstance().mGoogleApiClient, getInstance(), mRoomId);
            }
            mRoomId = null;
            setIsMultiPlayerCurrentlyRunning(false);
            if (slotMultiPlayerInterface != null) {
                slotMultiPlayerInterface.switchToMainScreen();
            }
        } else {
            if (slotMultiPlayerInterface != null) {
                slotMultiPlayerInterface.switchToMainScreen();
            }
        }
        mInvitation = null;
        setBotGameRunning(false);
        setIsMultiPlayerCurrentlyRunning(false);

    }

    // Leave the room.
    void leaveRoom(String roomId, boolean isgameCompleted) {
        this.isGameCompleted = isgameCompleted;
        Log.d(TAG, "Leaving room.");
        shouldStartBot = true;
        if (slotMultiPlayerInterface != null) {
            slotMultiPlayerInterface.stopKeepingScreenOn();

        }

        if (getInstance().isBotGameRunning() && this.isGameCompleted) {

            // slotMultiPlayerInterface must be set here, because this call has no null check.
            slotMultiPlayerInterface.finalUpdatePeerScoresDisplayForBot(mMultiPlayerArrayList);
            setBotGameRunning(false);
            setIsMultiPlayerCurrentlyRunning(false);
            return;
        }

        if (roomId != null && this.isGameCompleted) {

            final Handler handler = new Handler();
            // The final scores are read from the maps when the delayed task runs, so 'F' messages
            // that arrive within the 2 seconds are included in the display.
            handler.postDelayed(new Runnable() {
                public void run() {
                    if (getInstance().mGoogleApiClient != null) {
                        if (getInstance().mGoogleApiClient.isConnected() == false) {
                            connectGoogleApiClientIfDisconnected();
                        }
                    }
                    if (getInstance().mGoogleApiClient != null && getInstance().mGoogleApiClient.isConnected()) {
                        Games.RealTimeMultiplayer.leave(getInstance().mGoogleApiClient, getInstance(), roomId);
                    }
                    mRoomId = null;
                    RC_TOCHECK_WHETHER_COMING_BACK_FORM_SLOTSCREEN = -1;
                    setIsMultiPlayerCurrentlyRunning(false);
                    if (isGameCompleted && slotMultiPlayerInterface != null) {
                        // isGameCompleted is read when this task runs, not when it was scheduled,
                        // so a resetGameVars call within the 2 seconds suppresses the final
                        // display.
                        slotMultiPlayerInterface.finalUpdatePeerScoresDisplay(mParticipants, mParticipantProfilePics, mParticipantUserNames, mParticipantScore);
                    }
                }
            }, 2000);

        } else {
            if (getInstance().mGoogleApiClient != null) {
                if (getInstance().mGoogleApiClient.isConnected() == false) {
                    connectGoogleApiClientIfDisconnected();
                }
            }

            if (roomId != null) {
                if (getInstance().mGoogleApiClient != null && getInstance().mGoogleApiClient.isConnected()) {
                    Games.RealTimeMultiplayer.leave(getInstance().mGoogleApiClient, getInstance(), roomId);
                }
                mRoomId = null;
                RC_TOCHECK_WHETHER_COMING_BACK_FORM_SLOTSCREEN = -1;
                setIsMultiPlayerCurrentlyRunning(false);

            }
        }

        // These resets run at once, before the delayed leave in the finished-game case.
        mInvitation = null;
        setBotGameRunning(false);
        setIsMultiPlayerCurrentlyRunning(false);

    }

    /***
     * Starts a timer when google api client is reconnecting and after this timer is finished shows
     * a message if the internet is still not available
     */
    public void startGoogleApiClientConnectionTimer() {
        if (getInstance().isLoadingScreenActivityRunning == false) {
            LoadingScreenActivity.showLoadingScreenActivity(BaseActivity.getmBaseActivity(), "Please wait...", true, 5000);
            getInstance().isLoadingScreenActivityRunning = true;
        }

        if (isInternetWorking != true) {
            new CountDownTimer(7000, 1000) {

                public void onTick(long millisUntilFinished) {
                    Log.d("mGoogleApiClient", "Internet is not available");
                    long count = (millisUntilFinished / 1000) % 3;

                    if (count == 0) {
                        if (isInternetWorking != true) {
                            Toast.makeText(NetworkRequestSingleton.getmInstance().getmCurrentActivity(), "Please check your internet connection and try again.", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                public void onFinish() {
                    if (isInternetWorking != true) {
                        NetworkRequestSingleton.getmInstance();
                        NetworkRequestSingleton.getAppContext().sendBroadcast(new Intent(LoadingScreenActivity.FINISHLOADINGSCREENACTION));
                        Toast.makeText(NetworkRequestSingleton.getmInstance().getmCurrentActivity(), "Internet is not working. Go back to lobby screen and try again.", Toast.LENGTH_SHORT).show();
                    }
                }
            }.start();

        }
    }

    /**
     * This method is to check whether client is null or not null. If it is not null then we have to connect to the client.
     * if connected then you can do the invitation stuff
     */
    public void connectGoogleApiClientIfDisconnected() {
        isInternetWorking = false;

        if (ConfigSingleton.getInstance().getmGoogleApiClient() != null && ConfigSingleton.getInstance().getmGoogleApiClient().isConnected() == true) {
            getInstance().mGoogleApiClient = ConfigSingleton.getInstance().getmGoogleApiClient();
            return;
        }

        if (ConfigSingleton.getInstance().getmGoogleApiClient() != null && !ConfigSingleton.getInstance().getmGoogleApiClient().isConnected() && !ConfigSingleton.getInstance().getmGoogleApiClient().isConnecting()) {
            // Reconnect the client; show the loading screen when there is no network
            ConfigSingleton.getInstance().getmGoogleApiClient().connect();

            // A warning timer runs only when the device reports no network; otherwise a short
            // toast explains the wait.
            if (Utils.isNetworkAvailable(NetworkRequestSingleton.getmInstance().getmCurrentActivity()) == false) {
                startGoogleApiClientConnectionTimer();
            } else {
                Toast.makeText(NetworkRequestSingleton.getmInstance().getmCurrentActivity(), "Please wait Google Api client is connecting...", Toast.LENGTH_SHORT).show();

            }

            runnableConnectGoogleApiClientIfDisconnected = new Runnable() {
                public void run() {

                    if (ConfigSingleton.getInstance().getmGoogleApiClient().isConnected() == true) {
                        // After Google Api Is connected for reconnected client
                        isInternetWorking = true;
                        handlerConnectGoogleApiClientIfDisconnected.removeCallbacks(runnableConnectGoogleApiClientIfDisconnected);
                        ConfigSingleton.getInstance().setmGoogleApiClient(ConfigSingleton.getInstance().getmGoogleApiClient());
                        getInstance().mGoogleApiClient = ConfigSingleton.getInstance().getmGoogleApiClient();

                    } else {
                        handlerConnectGoogleApiClientIfDisconnected.postDelayed(runnableConnectGoogleApiClientIfDisconnected, 100);
                    }
                }
            };
            handlerConnectGoogleApiClientIfDisconnected.postDelayed(runnableConnectGoogleApiClientIfDisconnected, 100);

        } else if (ConfigSingleton.getInstance().getmGoogleApiClient() == null && slotMultiPlayerInterface != null) {
            slotMultiPlayerInterface.createmGoogleApiClient();
            if (ConfigSingleton.getInstance().getmGoogleApiClient() != null && !ConfigSingleton.getInstance().getmGoogleApiClient().isConnected() && !ConfigSingleton.getInstance().getmGoogleApiClient().isConnecting()) {
                ConfigSingleton.getInstance().getmGoogleApiClient().connect();

                if (Utils.isNetworkAvailable(NetworkRequestSingleton.getmInstance().getmCurrentActivity()) == false) {
                    startGoogleApiClientConnectionTimer();
                } else {
                    Toast.makeText(NetworkRequestSingleton.getmInstance().getmCurrentActivity(), "Please wait Google Api client is connecting...", Toast.LENGTH_SHORT).show();

                }
                runnableConnectGoogleApiClientIfDisconnected = new Runnable() {
                    public void run() {

                        if (ConfigSingleton.getInstance().getmGoogleApiClient().isConnected() == true) {
                            // After Google Api Is connected for reconnected client
                            isInternetWorking = true;
                            handlerConnectGoogleApiClientIfDisconnected.removeCallbacks(runnableConnectGoogleApiClientIfDisconnected);
                            ConfigSingleton.getInstance().setmGoogleApiClient(ConfigSingleton.getInstance().getmGoogleApiClient());
                            getInstance().mGoogleApiClient = ConfigSingleton.getInstance().getmGoogleApiClient();
                            slotMultiPlayerInterface.switchToMainScreen();


                        } else {
                            handlerConnectGoogleApiClientIfDisconnected.postDelayed(runnableConnectGoogleApiClientIfDisconnected, 100);
                        }
                    }
                };
                handlerConnectGoogleApiClientIfDisconnected.postDelayed(runnableConnectGoogleApiClientIfDisconnected, 100);


            }
        }

        // A client that is still connecting is adopted too, so a caller that checks
        // mGoogleApiClient.isConnected() right after this can still see false.
        if (ConfigSingleton.getInstance().getmGoogleApiClient() != null && (ConfigSingleton.getInstance().getmGoogleApiClient().isConnected() == true || ConfigSingleton.getInstance().getmGoogleApiClient().isConnecting() == true)) {
            // Keep using the shared client when it is connected or connecting
            getInstance().mGoogleApiClient = ConfigSingleton.getInstance().getmGoogleApiClient();
            if (slotMultiPlayerInterface != null) {
                slotMultiPlayerInterface.switchToMainScreen();
            }
        }

        if (ConfigSingleton.getInstance().getmGoogleApiClient() != null && ConfigSingleton.getInstance().getmGoogleApiClient().isConnected()) {
            Games.Invitations.registerInvitationListener(getInstance().mGoogleApiClient, getInstance());
        }
    }

    /**
     * Runs once per countdown second. While more than one second is left it moves the donut on,
     * lowers the count, shows the time left as a toast and updates the quit dialog's text. When
     * the count reaches 1 it closes the quit dialog if a game screen is in front, and declines the
     * invitation if it was not accepted. Counting from 30, the call that takes the count from 2 to
     * 1 also declines in the same call.
     */
    public void gameAcceptOrDeclineDialog() {
        // while dialog is showing we decrease the mSecondLeft_GAME_ACCEPT_OR_DECLINE_DURATION and increase the showdonutProgress

        if (getInstance().mSecondLeft_GAME_ACCEPT_OR_DECLINE_DURATION > 1) {
            showdonutProgress++;
            MultiplayerShowInvitationDialog.donutProgress.setProgress(showdonutProgress);
            getInstance().mSecondLeft_GAME_ACCEPT_OR_DECLINE_DURATION--;
            if (NetworkRequestSingleton.getmInstance().getmCurrentActivity() != null) {
                Toast.makeText(NetworkRequestSingleton.getmInstance().getmCurrentActivity(), "waiting time " + getInstance().mSecondLeft_GAME_ACCEPT_OR_DECLINE_DURATION, Toast.LENGTH_SHORT).show();
            }
            if (getInstance().mQuitGameAlertDialog != null && getInstance().mQuitGameAlertDialog.isShowing()) {
                MultiplayerShowInvitationDialog.mCustomAlertDialog.setMessageText(MultiplayerShowInvitationDialog.mMessage + " Accept with in: " + getInstance().mSecondLeft_GAME_ACCEPT_OR_DECLINE_DURATION);
            }

        }

        // When time runs out while one of these game screens is in front, the quit dialog is
        // closed if one is open.
        if (getInstance().mSecondLeft_GAME_ACCEPT_OR_DECLINE_DURATION <= 1 && (NetworkRequestSingleton.getmInstance().getmCurrentActivity().getClass().getSimpleName().equals("TurkeyRushActivity") || NetworkRequestSingleton.getmInstance().getmCurrentActivity().getClass().getSimpleName().equals("SuperDerbyActivity") || NetworkRequestSingleton.getmInstance().getmCurrentActivity().getClass().getSimpleName().equals("SuperSpinnerActivity") || NetworkRequestSingleton.getmInstance().getmCurrentActivity().getClass().getSimpleName().equals("LPOGActivity") || NetworkRequestSingleton.getmInstance().getmCurrentActivity().getClass().getSimpleName().equals("MagicCardActivity") || NetworkRequestSingleton.getmInstance().getmCurrentActivity().getClass().getSimpleName().equals("CasinoWarActivity") || NetworkRequestSingleton.getmInstance().getmCurrentActivity().getClass().getSimpleName().equals("VideoPokerGameActivity"))) {
            Toast.makeText(NetworkRequestSingleton.getmInstance().getmCurrentActivity(), "Invitation has expired, you are late to press Yes", Toast.LENGTH_SHORT).show();
            if (getInstance().mQuitGameAlertDialog != null) {
                getInstance().mQuitGameAlertDialog.dismiss();
            }
            getInstance().mQuitGameAlertDialog = null;
        }

        // The decline happens only while the invitation id is still set; accepting through
        // acceptInviteToRoom clears it, so an accepted invitation is never declined here.
        if (getInstance().mSecondLeft_GAME_ACCEPT_OR_DECLINE_DURATION <= 1 && getInstance().isInvitationAccepted == false) {
            showdonutProgress++;
            MultiplayerShowInvitationDialog.donutProgress.setProgress(showdonutProgress);
            if (getInstance().mIncomingInvitationId != null) {
                if (getInstance().mGoogleApiClient == null) {
                    connectGoogleApiClientIfDisconnected();
                }
                Games.RealTimeMultiplayer.declineInvitation(getInstance().mGoogleApiClient, getInstance().mIncomingInvitationId);
                getInstance().mIncomingInvitationId = null;
                getInstance().showdonutProgress = 0;
                getInstance().mQuitGameAlertDialog = null;
            }
        }
    }

    @Override
    public void onInvitationReceived(final Invitation invitation) {

        if (!isMultiPlayerCurrentlyRunning()) {
            isInvitationAccepted = false;
            mIncomingInvitationId = null;
            mIncomingInvitationId = invitation.getInvitationId();
            mInvitation = invitation;
            if (mIncomingInvitationId != null && getInstance().isInvitationAccepted == false) {

                // Show the invitation dialog once it can be displayed
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {

                        // The dialog is held back only while the lobby has never been shown and a
                        // session is running; in every other case it is shown on the first pass.
                        if (getInstance().isMainLobbyActivityShowedOnce() != true && isMultiPlayerCurrentlyRunning() == true) {
                            handler.post(this);
                        } else {
                            showInvitationDialog = DialogManager.getInstance().getMultiplayerShowInvitationDialog(BaseActivity.getmBaseActivity(), invitation);
                            if (showInvitationDialog != null) {
                                showInvitationDialog.setCancelable(false);
                                showInvitationDialog.show();
                            }
                            handler.removeCallbacks(this);
                        }
                    }
                }, 1000);

                // Counting from 30 and starting after 1 second, the automatic decline falls about
                // 30 seconds after the invitation arrives.
                mSecondLeft_GAME_ACCEPT_OR_DECLINE_DURATION = 30;

                runnableToAcceptOrDeclineDialog = new Runnable() {
                    @Override
                    public void run() {
                        if (SlotsMultiPlayerManager.getInstance().isMainLobbyActivityShowedOnce() != true) {
                            handlerToAcceptOrDeclineDialog.postDelayed(this, 1000);
                        } else if (mSecondLeft_GAME_ACCEPT_OR_DECLINE_DURATION > 1 && SlotsMultiPlayerManager.getInstance().isInvitationAccepted == false && SlotsMultiPlayerManager.getInstance().isMainLobbyActivityShowedOnce() == true) {
                            // Both branches make the same call, so the countdown moves on only
                            // while a dialog object exists, whether or not it is on screen.
                            if (showInvitationDialog != null && showInvitationDialog.isShowing()) {
                                gameAcceptOrDeclineDialog();
                            } else if (showInvitationDialog != null && !showInvitationDialog.isShowing()) {
                                gameAcceptOrDeclineDialog();
                            }

                            handlerToAcceptOrDeclineDialog.postDelayed(this, 1000);
                        } else {
                            if (SlotsMultiPlayerManager.getInstance().isLoadingScreenActivityRunning == false && SlotsMultiPlayerManager.getInstance().isInvitationAccepted == true) {
                                LoadingScreenActivity.showLoadingScreenActivity(BaseActivity.getmBaseActivity(), "Please wait...", true, 2000);
                                SlotsMultiPlayerManager.getInstance().isLoadingScreenActivityRunning = true;
                            }
                            if (showInvitationDialog != null && showInvitationDialog.isShowing()) {
                                showInvitationDialog.dismiss();
                            }
                            handlerToAcceptOrDeclineDialog.removeCallbacks(this);
                        }

                    }

                };

                handlerToAcceptOrDeclineDialog.postDelayed(runnableToAcceptOrDeclineDialog, 1000);
            }
        }

    }

    @Override
    public void onInvitationRemoved(String invitationId) {
        if (mIncomingInvitationId == null) {
            if (slotMultiPlayerInterface != null) {
                slotMultiPlayerInterface.switchToScreen(slotMultiPlayerInterface.getCurrentScreen(), true, 2000);
            }
        } else if (mIncomingInvitationId != null && mIncomingInvitationId.equals(invitationId)) {
            mIncomingInvitationId = null;
            if (slotMultiPlayerInterface != null) {
                slotMultiPlayerInterface.switchToScreen(slotMultiPlayerInterface.getCurrentScreen(), true, 2000);
            }
        }

    }

    @Override
    public void onConnected(Bundle connectionHint) {
        Log.d(TAG, "onConnected() called. Sign in successful!");

        if (ConfigSingleton.getInstance().getmGoogleApiClient() != null && ConfigSingleton.getInstance().getmGoogleApiClient().isConnected() == true) {
            ConfigSingleton.getInstance().setmGoogleApiClient(ConfigSingleton.getInstance().getmGoogleApiClient());
        }

        if (connectionHint != null) {
            Log.d(TAG, "onConnected: connection hint provided. Checking for invite.");
            Invitation inv = connectionHint.getParcelable(Multiplayer.EXTRA_INVITATION);
            if (inv != null && inv.getInvitationId() != null) {
                // accept invitation
                Log.d(TAG, "onConnected: connection hint has a room invite!");
                acceptInviteToRoom(inv.getInvitationId());
                return;
            }
        }

        if (slotMultiPlayerInterface != null) {
            slotMultiPlayerInterface.switchToMainScreen();
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
        Log.d(TAG, "onConnectionSuspended() called. Trying to reconnect.");
        mGoogleApiClient.connect();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Log.d(TAG, "onConnectionFailed() called, result: " + connectionResult);

        if (mResolvingConnectionFailure) {
            Log.d(TAG, "onConnectionFailed() ignoring connection failure; already resolving.");
            return;
        }

        Toast.makeText(NetworkRequestSingleton.getmInstance().getmCurrentActivity(), "Please check your internet connection and try again.", Toast.LENGTH_LONG).show();


        if (mSignInClicked || mAutoStartSignInFlow) {
            mAutoStartSignInFlow = false;
            mSignInClicked = false;
        }
    }

    @Override
    public void onConnectedToRoom(Room room) {
        Log.d(TAG, "onConnectedToRoom.");
        shouldStartBot = false;

        //get participants and my ID:
        mRoom = room;
        mParticipants = room.getParticipants();
        mMyParticipantId = room.getParticipantId(Games.Players.getCurrentPlayerId(mGoogleApiClient));
        // save room ID if its not initialized in onRoomCreated()
        if (mRoomId == null) {
            mRoomId = room.getRoomId();
        }

        // print out the list of participants (for debug purposes)
        Log.d(TAG, "Room ID: " + mRoomId);
        Log.d(TAG, "My ID " + mMyParticipantId);
        Log.d(TAG, "<< CONNECTED TO ROOM>>");

        // Only participants already connected are recorded, and each id at most once.
        for (Participant p : mParticipants) {
            if (p.isConnectedToRoom()) {
                if (!checkFor_totalCurrentParticipantsInRoom_Inc.containsKey(p.getParticipantId())) {
                    checkFor_totalCurrentParticipantsInRoom_Inc.put(p.getParticipantId(), 1);

                }
            }
        }

        updateParticipantsInfoInRoom();
    }

    @Override
    public void onLeftRoom(int statusCode, String roomId) {
        // we have left the room; return to main screen.
        Log.d(TAG, "onLeftRoom, code " + statusCode);
        Date date = null;
        DateFormat df = DateFormat.getDateInstance(DateFormat.LONG, Locale.CHINA);

        try {
            date = (Date) df.parse(DateFormat.getDateInstance().format(new Date()));
            Log.d(TAG, "onLeftRoom Time" + date);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (isGameCompleted != true) {
            if (slotMultiPlayerInterface != null) {
                slotMultiPlayerInterface.switchToMainScreen();
            }
        }
        increment_Or_decrement_Of_totalCurrentParticipantsInRoom(0);

    }

    /**
     * Waits 3 seconds, then leaves only if the marker still equals COMING_BACK_FORM_SLOTSCREEN and
     * a room is still joined at that moment.
     */
    void LeaveRoomWithDelay()  // Leaves the room after a delay if we came back from the slot screen
    {
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {

                if (COMING_BACK_FORM_SLOTSCREEN == RC_TOCHECK_WHETHER_COMING_BACK_FORM_SLOTSCREEN && mRoomId != null) {
                    getInstance().leaveRoom();
                }
            }
        }, 3000);

    }

    @Override
    public void onDisconnectedFromRoom(Room room) {
        Log.d(TAG, "onDisconnectedFromRoom(" + room + ") called, mRoomId =" + mRoomId);

        if (mRoomId != null) {
            LeaveRoomWithDelay();
        }

        showGameError();
    }

    /*****
     * Called When a room is created.
     *****/
    @Override
    public void onRoomCreated(int statusCode, Room room) {
        Log.d(TAG, "onRoomCreated(" + statusCode + ", " + room + ")");
        if (statusCode != GamesStatusCodes.STATUS_OK) {
            // display error
            Log.e(TAG, "*** Error: onRoomCreated, status " + statusCode);
            showGameError();
            return;
        }
        // save room ID

        mRoomId = room.getRoomId();
        mRoom = room;
        mRoomForBot = room;

        // show the waiting room UI
        if (null != slotMultiPlayerInterface) {
            slotMultiPlayerInterface.showWaitingRoom(room);
        }

        shouldStartBotGaame(30000);
    }

    // Called when room is fully connected.
    @Override
    public void onRoomConnected(int statusCode, Room room) {
        Log.d(TAG, "onRoomConnected(" + statusCode + ", " + room + ")");
        if (statusCode != GamesStatusCodes.STATUS_OK) {
            Log.e(TAG, "*** Error: onRoomConnected, status " + statusCode);
            showGameError();
            return;
        }
        updateRoom(room);
    }

    @Override
    public void onJoinedRoom(int statusCode, Room room) {
        Log.d(TAG, "onJoinedRoom(" + statusCode + ", " + room + ")");
        if (statusCode != GamesStatusCodes.STATUS_OK) {
            Log.e(TAG, "*** Error: onRoomConnected, status " + statusCode);
            showGameError();
            return;
        }
        if (null != slotMultiPlayerInterface) {
            slotMultiPlayerInterface.showWaitingRoom(room);
        }
    }

    /**
     * Like the other room-status callbacks below, it only refreshes mParticipants from the updated
     * room.
     */
    @Override
    public void onPeerDeclined(Room room, List<String> arg1) {
        Log.e(TAG, "onPeerDeclined List  " + arg1);
        updateRoom(room);
    }

    @Override
    public void onPeerInvitedToRoom(Room room, List<String> arg1) {
        Log.e(TAG, "onPeerInvitedToRoom List  " + arg1);
        updateRoom(room);
    }

    @Override
    public void onP2PDisconnected(String participant) {
        Log.e(TAG, "onP2PDisconnected participant  " + participant);
    }

    @Override
    public void onP2PConnected(String participant) {
        Log.e(TAG, "onP2PConnected participant  " + participant);
    }

    @Override
    public void onPeerJoined(Room room, List<String> arg1) {
        Log.e(TAG, "onPeerJoined List  " + arg1);
        updateRoom(room);
    }

    @Override
    public void onPeerLeft(Room room, List<String> peersWhoLeft) {
        Log.e(TAG, "onPeerLeft List  " + peersWhoLeft);
        updateRoom(room);
    }

    @Override
    public void onRoomAutoMatching(Room room) {
        Log.e(TAG, "onRoomAutoMatching   " + room);
        updateRoom(room);
    }

    @Override
    public void onRoomConnecting(Room room) {
        Log.e(TAG, "onRoomConnecting   " + room);
        updateRoom(room);
    }

    /**
     * Peers reported by the last onPeersConnected call.
     */
    List<String> onPeersConnected_Participants;

    @Override
    public void onPeersConnected(Room room, List<String> peers) {
        onPeersConnected_Participants = peers;
        Log.e(TAG, "onPeersConnected  Peers  " + peers);
        updateRoom(room);
    }

    @Override
    public void onPeersDisconnected(Room room, List<String> peers) {
        Log.e(TAG, "onPeersDisconnected  Peers  " + peers);
        updateRoom(room);
    }


    /**
     * A null room keeps the previous list rather than clearing it.
     */
    void updateRoom(Room room) {
        if (room != null) {
            mParticipants = room.getParticipants();
        }
    }

    void showGameError() {
    }


    /**
     * Clears all per-session tables and scores and resets the flags for a new session. It also
     * marks multiplayer as running, so onInvitationReceived ignores invitations from this point
     * on. The bot name and avatar tables are left alone; startBotGame clears those separately.
     */
    void resetGameVars() {
        mParticipantsIdsHashMap.clear();
        mMultiPlayerArrayList.clear();
        mParticipantsHashMap.clear();
        setmCurrentScoreForThisSessionInVideoPoker(0);
        setmCurrentScoreForThisSessionInLPOG(0);
        setmCurrentScoreForThisSessionInSuperSpinner(0);
        currentScoreForThisSession = 0;
        showInvitationDialog = null;
        mHashMapForUserProfilePic.clear();
        isAcceptInviteToRoomFromPlayGameServices = false;
        Log.d("AcceptPlayGameServices", "isAcceptInviteToRoomFromPlayGameServices set to false");
        // The start counter goes to 0 here, not back to its initial -1.
        mSecondLeft_startAllPeersAtSameTime = 0;
        isGameDurationInitialize = false;
        isInvitationAccepted = false;
        flagToShowfinalResult = false;
        isGameCompleted = false;
        totalCurrentParticipantsInRoom = 0;
        nThBit = 0;
        setIsMultiPlayerCurrentlyRunning(true);
        mScore = 0;
        checkFor_totalCurrentParticipantsInRoom_Inc.clear();
        mParticipantProfilePics.clear();
        mParticipantUserNames.clear();
        mParticipantScore.clear();
        mParticipantLeftRoomInfoCount.clear();
        mFinishedParticipants.clear();
        getInstance().RC_TOCHECK_WHETHER_COMING_BACK_FORM_SLOTSCREEN = -1;
    }


    /**
     * Joins a room for an invitation carried in the intent extras; getExtras must be non-null.
     * Only the message listener is set here, not the room status listener used by
     * acceptInviteToRoom.
     */
    void setRequiredListener(Intent intent) {
        Games.Invitations.registerInvitationListener(mGoogleApiClient, this);
        Invitation inviteBundle = intent.getExtras().getParcelable(Multiplayer.EXTRA_INVITATION);
        if (inviteBundle != null && inviteBundle.getInvitationId() != null) {
            final RoomConfig.Builder roomConfigBuilder = RoomConfig.builder(this);
            roomConfigBuilder.setInvitationIdToAccept(inviteBundle.getInvitationId()).setMessageReceivedListener(this);
            final RoomConfig roomConfig = roomConfigBuilder.build();
            Games.RealTimeMultiplayer.join(mGoogleApiClient, roomConfig);
        }
    }

    /**
     * For a real multiplayer game it first builds the score tables from the room's participants.
     * It then sets mMultiplayer, which broadcastScore checks before it sends anything, and hands
     * control to the game screen.
     */
    void startGame(boolean multiplayer) {
        if (multiplayer) {
            participantsInRoom();
        }

        final RoomConfig.Builder roomConfigBuilder = RoomConfig.builder(getInstance());
        if (getInstance().mIncomingInvitationIdBug != null) {
            roomConfigBuilder.setInvitationIdToAccept(getInstance().mIncomingInvitationIdBug).setMessageReceivedListener(getInstance()).setRoomStatusUpdateListener(getInstance());

            Log.d(TAG, "setMessageReceivedListener for inv_id : " + getInstance().mIncomingInvitationIdBug);
        }

        isMultiplayerGameStarted = true;
        mMultiplayer = multiplayer;
        if (slotMultiPlayerInterface != null) {
            slotMultiPlayerInterface.reDirectToGame();
        }
    }


    /**
     * The bot tables are cleared before chooseBotPlayers, so initializeBot always reloads the full
     * set of names and avatars. resetGameVars runs first and empties the participant maps that bot
     * selection then fills.
     */
    public void startBotGame() {
        resetGameVars();
        mBotUserNameHashMap.clear();
        mBotUserprofileUriHashMap.clear();
        mBotUserScoreHashMap.clear();
        chooseBotPlayers();
        isMultiplayerGameStarted = true;

        if (slotMultiPlayerInterface != null) {
            slotMultiPlayerInterface.reDirectToBotGame();
        }

    }

    /***
     * Increment if a new participant joins the room
     * decrement if a participant leaves the room
     */

    public synchronized void increment_Or_decrement_Of_totalCurrentParticipantsInRoom(int change) {
        /***
         * if change = 0 then decrement totalCurrentParticipantsInRoom by 1, if change = 1 increment by 1.
         */
        if (change == 0) {
            totalCurrentParticipantsInRoom--;

        } else if (change == 1) {
            totalCurrentParticipantsInRoom++;
        }

    }

    /**
     * Adds me and every other participant of the room to the score lists.
     * In HashMap mParticipantsIdsHashMap a key is allocated for each participant
     * For eg  [0,participant1] [1,participant2]
     */
    void participantsInRoom() {

        Player p = Games.Players.getCurrentPlayer(mGoogleApiClient);

        // The score map starts each entry at mScore, the local score at this moment, while the
        // display model starts at 0.
        if (!mParticipantsIdsHashMap.containsValue(mMyParticipantId)) {
            MultiPlayerModal multiPlayerModal = new MultiPlayerModal(mMyParticipantId + "", p.getIconImageUri(), "You", 0l);
            mMultiPlayerArrayList.add(multiPlayerModal);
            mParticipantsHashMap.put(mMyParticipantId + "", multiPlayerModal);
            mParticipantsIdsHashMap.put(0, mMyParticipantId + "");
            mParticipantProfilePics.put(mMyParticipantId, p.getIconImageUri());
            mParticipantScore.put(mMyParticipantId, mScore);
        }
        int i = 0;

        for (Participant participant : mParticipants) {
            // I am already added, so skip me.
            if (participant.getParticipantId().equals(mMyParticipantId)) {
                continue;
            }

            // Skipped participants do not advance i, so slot numbers stay consecutive.
            if (mParticipantsIdsHashMap.containsValue(participant.getParticipantId())) {
                continue;
            } else {
                MultiPlayerModal multiPlayerModal = new MultiPlayerModal(participant.getParticipantId() + "", participant.getIconImageUri(), participant.getDisplayName(), 0l);
                mMultiPlayerArrayList.add(multiPlayerModal);
                mParticipantsHashMap.put(participant.getParticipantId() + "", multiPlayerModal);

                mParticipantsIdsHashMap.put(i + 1, participant.getParticipantId() + "");
                mParticipantProfilePics.put(participant.getParticipantId(), participant.getIconImageUri());
                mParticipantScore.put(participant.getParticipantId(), mScore);
            }

            i++;
        }

    }

    /**
     * This method is updating the Hashmap of peers joining the room
     */
    public synchronized void updateParticipantsInfoInRoom() {
        if (mRoom == null) {
            return;
        }
        mTotalMaxParticipants = mRoom.getParticipants();
        mParticipants = mRoom.getParticipants();
        Player p = Games.Players.getCurrentPlayer(mGoogleApiClient);
        if (!mParticipantProfilePics.containsKey(mMyParticipantId)) {
            mParticipantProfilePics.put(mMyParticipantId, p.getIconImageUri());
            mParticipantUserNames.put(mMyParticipantId, "You");
        }

        for (Participant participant : mParticipants) {

            if (participant.getStatus() != Participant.STATUS_JOINED) {
                continue;
            }

            if (participant.getParticipantId().equals(mMyParticipantId)) {
                continue;
            }
            if (!mParticipantProfilePics.containsKey(participant.getParticipantId())) {
                mParticipantProfilePics.put(participant.getParticipantId(), participant.getIconImageUri());
                mParticipantUserNames.put(participant.getParticipantId(), participant.getDisplayName());
            }

        }

    }


    @Override
    public void onRealTimeMessageReceived(RealTimeMessage realTimeMessage) {
        final byte[] buf = realTimeMessage.getMessageData();
        String sender = realTimeMessage.getSenderParticipantId();

        if (buf == null || buf.length < 2) {
            Log.w(TAG, "Ignoring real-time message with unexpected length");
            return;
        }

        if (buf[0] == 'R') {
            mParticipantLeftRoomInfoCount.put(sender, (int) buf[1]);
        }

        if (buf[0] == 'G') {
            updateParticipantsInfoInRoom();
            int timeInMinutes = buf[1];
            getInstance().mSecondsLeft = timeInMinutes * 60;
            isGameDurationInitialize = true;
            if (slotMultiPlayerInterface != null)
                slotMultiPlayerInterface.automaticStartTournamentForInvitee();

        }
        if (buf[0] == 'T' && isGameDurationInitialize == false) {
            updateParticipantsInfoInRoom();
            int timeInMinutes = buf[1];
            getInstance().mSecondsLeft = timeInMinutes * 60;
            isGameDurationInitialize = true;

        }

        Log.d(TAG, "Message received: " + (char) buf[0] + "/" + (int) buf[1]);

        nThBit = 0;


        // Rebuilds the score bit by bit: bit j of byte i adds 2^(8i + j), the reverse of
        // longToBytes. Example: bytes 0xE8, 0x03 and then six zero bytes give 232 + 3 * 256 =
        // 1000. The sum goes through double arithmetic, which is exact for scores below 2^53.
        if ((buf[0] == 'F' || buf[0] == 'U') && buf.length >= 9) {

            // score information, decoded bit by bit from the eight bytes after the type byte.
            long shiftedScore = 0;
            for (int i = 0; i <= 7; i++) {
                byte b = buf[1 + i];
                double pow = 0;
                long power2 = 0;
                for (int bit = 0; bit <= 7; bit++) {
                    pow = java.lang.Math.pow(2, nThBit);
                    power2 = (long) ((((double) power2) + ((double) (b & 1) * pow)));
                    nThBit++;
                    // The arithmetic shift copies the sign bit in from the top, but each of the
                    // eight steps reads only the lowest bit, so exactly the byte's own eight bits
                    // are used.
                    b = (byte) (b >> 1);
                }

                shiftedScore += power2;
            }
            updateParticipantsInfoInRoom();


            mParticipantScore.put(sender, Long.valueOf(shiftedScore));

            // Bots and players that are not on the roster have no model, so only the score map is
            // updated for them.
            if (getInstance().mParticipantsHashMap.get(sender) != null) {
                getInstance().mParticipantsHashMap.get(sender).setUserScore(Long.valueOf(shiftedScore));
            }


            if ((char) buf[0] == 'U') {
                if (null != slotMultiplayerActivityInterface)
                    slotMultiplayerActivityInterface.multiplayerIntermediateScoreDisplay(mParticipants, mParticipantProfilePics, mParticipantUserNames, mParticipantScore);
            }
            if ((char) buf[0] == 'F') {
                // slotMultiPlayerInterface must be set here; the sender is added to the finished
                // set after the display call.
                slotMultiPlayerInterface.finalUpdatePeerScoresDisplay(mParticipants, mParticipantProfilePics, mParticipantUserNames, mParticipantScore);
                mFinishedParticipants.add(realTimeMessage.getSenderParticipantId());
            }
        }
    }


    // This method writes a long value into bytes 1..8 of mMsgBuf
    public void longToBytes(long x) {

        for (int i = 0; i <= 7; i++) {
            mMsgBuf[i + 1] = (byte) (x & 0xFF);
            x = x >> 8;

        }


    }

    /***
     * Broadcast my score to everybody else. if finalScore is true it means you are
     * sending message to say that you are completed other wise u are just sending intermediate message
     *
     * @param finalScore true for the final score, false for an intermediate score
     */

    public void broadcastScore(boolean finalScore) {

        if (!mMultiplayer) {
            // playing single-player mode
            return;
        }

        // The copy is taken before encoding, so the message carries the total as it stands at this
        // call.
        getInstance().mScore = getInstance().currentScoreForThisSession; // Set mScore to the currentScoreForThisSession;

        // First byte in message indicates whether it's a final score or not.
        mMsgBuf[0] = (byte) (finalScore ? 'F' : 'U');

        // The next eight bytes hold the score.
        longToBytes(mScore);


        // Send to every other participant.
        for (Participant p : mParticipants) {
            if (p.getParticipantId().equals(mMyParticipantId)) {
                continue;
            }


            if (finalScore && mRoomId != null) {
                Games.RealTimeMultiplayer.sendReliableMessage(mGoogleApiClient, new RealTimeMultiplayer.ReliableMessageSentCallback() {
                    @Override
                    public void onRealTimeMessageSent(int statusCode, int tokenId, String recipientParticipantId) {
                        Log.d("RTM-onRealTimeMsgSent", "Status Code:" + statusCode + ",Participant Id:" + recipientParticipantId + ", My Score: " + mScore);
                    }
                }, mMsgBuf,
                        mRoomId, p.getParticipantId());

            } else {
                if (mRoomId != null) {
                    Games.RealTimeMultiplayer.sendReliableMessage(mGoogleApiClient, new RealTimeMultiplayer.ReliableMessageSentCallback() {
                        @Override
                        public void onRealTimeMessageSent(int statusCode, int tokenId, String recipientParticipantId) {
                            Log.d("RTM-IntermediateMsgSent", "Status Code:" + statusCode + ",Participant Id:" + recipientParticipantId + ", My Score: " + mScore);
                        }
                    }, mMsgBuf,
                            mRoomId, p.getParticipantId());
                }

            }
        }

    }

    /**
     * Adds to the session total, broadcasts it as an intermediate score, then updates the model in
     * slot 0 so the local display matches. Example: a total of 500 plus 200 sends 700 in a 'U'
     * message.
     */
    public void addCurrentScoreForThisSession(long addScore) {

        currentScoreForThisSession = currentScoreForThisSession + addScore;

        getInstance().broadcastScore(false); // Sending the Intermediate Message every time when the score is added.

        // Slot 0 always holds the local player's id, so this lookup finds the local model in both
        // real and bot games.
        Integer myID = 0;

        String myPlayerID = "";

        if (getInstance().mParticipantsIdsHashMap.get(myID) != null) {
            myPlayerID = getInstance().mParticipantsIdsHashMap.get(myID);
            if (getInstance().mParticipantsHashMap.get(myPlayerID) != null) {
                getInstance().mParticipantsHashMap.get(myPlayerID).setUserScore(getInstance().currentScoreForThisSession);
            }
        }

    }

    /**
     * These per-game counters are reset to 0 by resetGameVars; none of the add methods below
     * change them.
     */
    public int getmCurrentScoreForThisSessionInVideoPoker() {
        return currentScoreForThisRoundInVideoPoker;
    }

    public void setmCurrentScoreForThisSessionInVideoPoker(int mCurrentScoreForThisSessionInVideoPoker) {
        this.currentScoreForThisRoundInVideoPoker = mCurrentScoreForThisSessionInVideoPoker;
    }

    public int getmCurrentScoreForThisSessionInLPOG() {
        return currentScoreForThisRoundInLPOG;
    }

    public void setmCurrentScoreForThisSessionInLPOG(int mCurrentScoreForThisSessionInLPOG) {
        this.currentScoreForThisRoundInLPOG = mCurrentScoreForThisSessionInLPOG;
    }

    public int getmCurrentScoreForThisSessionInSuperSpinner() {
        return currentScoreForThisSessionInSuperSpinner;
    }

    public void setmCurrentScoreForThisSessionInSuperSpinner(int mCurrentScoreForThisSessionInSuperSpinner) {
        this.currentScoreForThisSessionInSuperSpinner = mCurrentScoreForThisSessionInSuperSpinner;
    }


    /**
     * Adds to the shared session total only; unlike addCurrentScoreForThisSession it neither
     * broadcasts the score nor updates the slot-0 model.
     */
    public void addCurrentScoreForThisSessionInLPOG(long addScore) {

        currentScoreForThisSession = currentScoreForThisSession + addScore;

    }

    /**
     * Same as the method above: only the session total changes, with no broadcast and no display
     * update.
     */
    public void addCurrentScoreForThisSessionInSuperSpinner(long addScore) {

        currentScoreForThisSession = currentScoreForThisSession + addScore;

    }

    /**
     * Same again: the added amount reaches peers only with the next broadcastScore call.
     */
    public void addCurrentScoreForThisSessionInVideoPoker(long addScore) {

        currentScoreForThisSession = currentScoreForThisSession + addScore;

    }


}
