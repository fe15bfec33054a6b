/*
 * Runs a five-by-five bingo game against two local bots or against other players in a Google Play
 * Games real-time room, switching one layout between a main menu, a build-your-card screen and the
 * game screen. Sign-in is retried on each resume, and once connected it supplies the multiplayer
 * and invitation clients that create, join and leave rooms. On the build screen the player places
 * 1 to 25 by tapping cells or keeps a shuffled card, and GO or a 30-second timer hands that
 * position-to-number map to the game screen. In a bot game each chosen number is posted through a
 * LiveData in RealGameActivityViewModel, whose observer crosses it on the other sheets and
 * schedules the next bot move. In multiplayer the number travels as a reliable message tagged by
 * its first byte, and turnCounter tracks whose turn it is. Line counts feed a sorted leaderboard,
 * a win opens WinnerActivityRealGame, and its return ends this activity with the chip reward.
 */
package com.zenrarel.SlotMachine.minigames.bingo55.views;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrarel.SlotMachine.BaseActivity;
import com.zenrarel.SlotMachine.ConfigSingleton;
import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.dialogmanager.DialogManager;
import com.zenrarel.SlotMachine.lobby.sublobby.MiniGameAndVideoPokerInfoDataManagerSingleton;
import com.zenrarel.SlotMachine.minigames.bingo55.adapters.AdapterToGenerateUserBingoRealGame;
import com.zenrarel.SlotMachine.minigames.bingo55.adapters.GridViewAdapterScratchRealGame;
import com.zenrarel.SlotMachine.minigames.bingo55.adapters.LeaderBoardRecyclerViewAdapterRealGame;
import com.zenrarel.SlotMachine.minigames.bingo55.helpers.Bingo55;
import com.zenrarel.SlotMachine.minigames.bingo55.helpers.BingoHelper;
import com.zenrarel.SlotMachine.minigames.bingo55.helpers.BotNameIcon;
import com.zenrarel.SlotMachine.minigames.bingo55.helpers.BotNameIconGeneratorClass;
import com.zenrarel.SlotMachine.minigames.bingo55.helpers.CustomFontTextView;
import com.zenrarel.SlotMachine.minigames.bingo55.helpers.ParticipantDetails;
import com.zenrarel.SlotMachine.minigames.bingo55.helpers.TimerTextView;
import com.zenrarel.SlotMachine.minigames.bingo55.helpers.TurnDataHelper;
import com.zenrarel.SlotMachine.minigames.bingo55.helpers.Util;
import com.zenrarel.SlotMachine.minigames.bingo55.viewmodel.RealGameActivityViewModel;
import com.zenrarel.SlotMachine.util.CustomAudioManager;
import com.zenrarel.SlotMachine.util.gooogleAnalytics.AnalyticsManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesActivityResultCodes;
import com.google.android.gms.games.GamesCallbackStatusCodes;
import com.google.android.gms.games.GamesClient;
import com.google.android.gms.games.GamesClientStatusCodes;
import com.google.android.gms.games.InvitationsClient;
import com.google.android.gms.games.Player;
import com.google.android.gms.games.PlayersClient;
import com.google.android.gms.games.RealTimeMultiplayerClient;
import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.games.multiplayer.InvitationCallback;
import com.google.android.gms.games.multiplayer.Multiplayer;
import com.google.android.gms.games.multiplayer.Participant;
import com.google.android.gms.games.multiplayer.realtime.OnRealTimeMessageReceivedListener;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessage;
import com.google.android.gms.games.multiplayer.realtime.Room;
import com.google.android.gms.games.multiplayer.realtime.RoomConfig;
import com.google.android.gms.games.multiplayer.realtime.RoomStatusUpdateCallback;
import com.google.android.gms.games.multiplayer.realtime.RoomUpdateCallback;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * Three click paths arrive here: View clicks for the menu and build-screen buttons, the
 * two-argument onTextViewClicked for build-screen cells, and the one-argument onTextViewClicked
 * for cells on the game grid.
 */
public class Bingo55Activity extends BaseActivity
        implements View.OnClickListener, AdapterToGenerateUserBingoRealGame.BuildBingoOnClickInterface, GridViewAdapterScratchRealGame.OnClickInterface {
    //multiplayer vars
    private static final String TAG = "GAME_ACTIVITY";
    /**
     * Request code for WinnerActivityRealGame; its result in onActivityResult calls finishGame,
     * which closes this activity.
     */
    static final int WINNING_SCREEN = 1000;
    private Player mPlayer;
    private String mPlayerId;
    private GoogleSignInClient mGoogleSignInClient = null;
    private boolean mSignInDeclined = false;
    // Client used to interact with the real time multiplayer system.
    private RealTimeMultiplayerClient mRealTimeMultiplayerClient = null;
    // Client used to interact with the Invitation system.
    private InvitationsClient mInvitationsClient = null;
    // Room ID where the currently active game is taking place; null if we're not playing.
    String mRoomId = null;
    // Are we playing in multiplayer mode?
    boolean mMultiplayer = false;
    // The participants in the currently active game.
    ArrayList<Participant> mParticipants = null;
    // My participant ID in the currently active game.
    String mMyId = null;
    RoomConfig mRoomConfig;
    // If non-null, this is the id of the invitation we received via the invitation listener.
    String mIncomingInvitationId = null;
    /**
     * Holds the last turn or skip message built before it is broadcast to the room.
     */
    private byte[] turnData;

    private RecyclerView leaderBoardRecyclerView;
    /**
     * Index into mParticipants of the player who moves now. It is kept as a byte because it
     * travels as one byte in turn and skip messages, and it wraps modulo the participant count.
     */
    private byte turnCounter = 0;
    private boolean myTurn;
    private LeaderBoardRecyclerViewAdapterRealGame leaderBoardRecyclerViewAdapter;
    private TimerTextView timerTextViewForTrackingTurn, timerTextViewForBuildBingoScreen;
    /**
     * participantDetailsArrayListUnchanged keeps the starting order, so its indexes line up with
     * bingoCountOfAllPlayers. participantDetailsArrayList is a re-sorted copy for display, and
     * participantResultList goes to the winner screen. All three hold the same ParticipantDetails
     * objects, so a line count or winner flag set through one shows in the others.
     */
    private ArrayList<ParticipantDetails> participantDetailsArrayList, participantDetailsArrayListUnchanged, participantResultList;
    /**
     * userHashMap maps grid position to the number the player tapped in. randomNumberHashMap
     * always holds a full card of positions 0 to 24 mapped to numbers 1 to 25.
     */
    private HashMap<Integer, Integer> userHashMap, randomNumberHashMap;
    /**
     * Read by dispatchTouchEvent; while true, every touch on the window is dropped.
     */
    private boolean disableUI = false;
    private Runnable timeLimitRunnable;
    private CustomFontTextView selectedValueTextview;
    private GridView userGridViewBuildYourBingoScreen, randomNumberGridView, userGridView;
    private ImageView goImageView, shuffleImageView;
    private boolean shuffledClicked = false;
    /**
     * Two pools, positions 0 to 24 and values 1 to 25, each shuffled independently and consumed in
     * pairs to build a random card.
     */
    private ArrayList<Integer> positionArrayList, valueArrayList;
    private AdapterToGenerateUserBingoRealGame adapterToGenerateUserBingo, adapterForRandomNumberGridView;
    private Handler handler;
    private RealGameActivityViewModel realGameActivityViewModel;
    private ArrayList<Bingo55> bingo55ArrayList;
    /**
     * Next number a build-screen tap writes, starting at 1. Once it passes 25 the card is full and
     * GO is shown.
     */
    private int numberCounter = 1;
    /**
     * playerHumanBingo is the local player's sheet and always carries id "0"; tempBingo is scratch
     * space for the sheet being processed.
     */
    private Bingo55 playerHumanBingo, tempBingo;
    /**
     * Bot-game turn indexes into bingo55ArrayList. currentTurn is who moves next, and lastTurn is
     * who picked the number being processed, so that sheet is skipped when the number is crossed
     * on the others.
     */
    private int lastTurn, currentTurn;
    /**
     * Lines completed per player, indexed like participantDetailsArrayListUnchanged, and copied
     * into the leaderboard by updateLeaderBoard.
     */
    private ArrayList<Byte> bingoCountOfAllPlayers;
    /**
     * Sorts in descending order of completed lines, since b minus a is negative when a has more.
     * For example, counts 3, 5, 1 sort to 5, 3, 1.
     */
    private final Comparator<ParticipantDetails> sortingComparatorByBingoLinesCompleted = new Comparator<ParticipantDetails>() {
        @Override
        public int compare(ParticipantDetails a, ParticipantDetails b) {
            return b.getLinesCompleted() - a.getLinesCompleted();
        }
    };
    private int[] bingoTextviewsIdArray;
    private boolean shouldStopGame;
    /**
     * Multiplied by 500 in addTimeLimitCheckRunnable, so 30 gives a 15000 ms delay before the
     * quick-match fallback.
     */
    private int WAIT_TIME_FOR_QUICKMATCH = 30;
    /**
     * Starting value for every entry of bingoCountOfAllPlayers and, in bot games,
     * winningStatusOfPlayers.
     */
    private static final byte BINGO_COUNT_ZERO = 0;
    private static final byte BINGO_COUNT_ONE = 1;
    private static final byte BINGO_COUNT_TWO = 1;
    private static final byte BINGO_COUNT_THREE = 1;
    private static final byte BINGO_COUNT_FOUR = 1;
    private static final byte BINGO_COUNT_FIVE = 1;
    private Room currentRoom = null;
    private boolean quickMatchTapped = false;
    /**
     * WINNER is stored in winningStatusOfPlayers and sent as the winner flag of a turn message.
     * LOSER is sent in a finish message in place of a winner index.
     */
    private static final byte WINNER = 1, LOSER = -1, WINNING_STATUS_INIT = 0;
    private ArrayList<Byte> winningStatusOfPlayers;
    // Participants who sent us their final score.
    Map<String, Integer> mParticipantScore = new HashMap<>();
    // Participants who are done playing
    Set<String> mFinishedParticipants = new HashSet<>();
    GridViewAdapterScratchRealGame gridViewAdapter;

    /**
     * With 2 bots there are three sheets, and turns rotate 0, 1, 2, 0 because every advance is
     * taken modulo numberOfBots + 1.
     */
    private int numberOfBots = 2;

    // Views that get this activity as click listener.
    static final int[] CLICKABLES = {
            R.id.button_invite_players, R.id.button_quick_game,
            R.id.button_see_invitations, R.id.button_single_player, R.id.btn_to_show_help_dialog,
            R.id.shuffle_btn_imageview, R.id.go_btn_imageview, R.id.button_accept_popup_invitation
    };
    /**
     * switchToScreen hides every view in this list before it shows the requested one.
     */
    static final int[] SCREENS = {R.id.b_game_screen,
            R.id.multiplayer_screen, R.id.b_build_bingo_ui, R.id.screen_wait, R.id.invitation_popup};
    // Request code used to invoke sign in user interactions.
    private static final int RC_SIGN_IN = 9001;
    // activity request codes
    static final int RC_SELECT_PLAYERS = 10000;
    static final int RC_INVITATION_INBOX = 10001;
    static final int RC_WAITING_ROOM = 10002;
    /**
     * Guards setUpMusic against starting the countdown sound twice; onStop clears it.
     */
    private boolean isMusicStarted;
    // the screen currently shown
    int mCurScreen = -1;

    // falls back to a single-player game when quick match takes too long
    private Runnable autoMatchTimeLimitRunnable = new Runnable() {
        @Override
        public void run() {
            // 10002 is RC_WAITING_ROOM, so this closes the Play Games waiting room before falling
            // back to a bot game.
            finishActivity(10002);
            startGame(false);
        }
    };
    /**
     * Counts finish messages received; once it reaches participants minus one, the result screen
     * opens.
     */
    private int finishGameMessageSyncCounter = 0;
    /**
     * Set once any sheet completes; in multiplayer it blocks further taps, and in a bot game it
     * makes the observer open the result screen.
     */
    private boolean someoneWonTheGame;
    /**
     * finishGame pays chips only when this is true.
     */
    private boolean iAmWinner = false;
    /**
     * Counts ready messages from peers. iAmReadyForGame marks that this device tapped GO, and both
     * must hold before a multiplayer game starts.
     */
    private int readyForPlaySyncCounter = 0;
    private boolean iAmReadyForGame = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_game);
        AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventBingo55, "", "");
        init();
    }

    private void init() {
        // Builds the sign-in client with the Games sign-in options; the silent and interactive
        // sign-in calls both go through it.
        mGoogleSignInClient = GoogleSignIn.getClient(this,
                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).build());
        handler = new Handler();
        for (int id : CLICKABLES) {
            findViewById(id).setOnClickListener(this);
        }
        // Starts on the menu screen, which also records mCurScreen for the invitation popup logic.
        switchToScreen(R.id.multiplayer_screen);
        randomTimeGeneratorForBot = new Random();
    }

    /**
     * Starts the countdown sound and pauses it at once, so a later resumeCountDown can play it.
     * The flag turns repeat calls into no-ops.
     */
    private void setUpMusic() {
        if (isMusicStarted)
            return;
        Util.playCountDownTimer(this);
        Util.pauseCountDown();
        isMusicStarted = true;
    }

    /**
     * The drawable given must be a frame animation, because the background is cast to
     * AnimationDrawable before it is started.
     */
    public void addAnimation(int imageViewId, int animId) {
        AnimationDrawable frameAnimation;
        ImageView bingoImageView = (ImageView) findViewById(imageViewId);
        bingoImageView.setBackgroundResource(animId);
        frameAnimation = (AnimationDrawable) bingoImageView.getBackground();
        frameAnimation.start();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false without calling super stops the event from reaching any view while the
        // overlay is up.
        return disableUI ? false : super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("GAME_ACTIVITY", "onResume()");
        // Sign-in is retried on every resume. A failure falls through to the interactive sign-in
        // screen, unless the user has declined it.
        signInSilently();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unregisters the invitation callback that onConnected registered, so invitations stop
        // arriving while the activity is stopped.
        if (mInvitationsClient != null)
            mInvitationsClient.unregisterInvitationCallback(mInvitationCallback);
        // Leaving the activity therefore ends any room it was in and cancels both timers.
        leaveRoom();
        Util.releaseResources();
        isMusicStarted = false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_single_player:
                startGame(false);
                break;
            case R.id.button_invite_players:
                switchToScreen(R.id.screen_wait);
                if (mRealTimeMultiplayerClient != null) {
                    // Lets the player choose between 1 and 8 opponents; the chosen ids come back
                    // through RC_SELECT_PLAYERS.
                    mRealTimeMultiplayerClient.getSelectOpponentsIntent(1, 8)
                            .addOnSuccessListener(new OnSuccessListener<Intent>() {
                                @Override
                                public void onSuccess(Intent intent) {
                                    startActivityForResult(intent, RC_SELECT_PLAYERS);
                                }
                            })
                            .addOnFailureListener(createFailureListener("There was a problem selecting opponents."));
                }
                break;
            case R.id.button_see_invitations:
                switchToScreen(R.id.screen_wait);
                // show list of pending invitations
                if (mInvitationsClient != null) {
                    mInvitationsClient.getInvitationInboxIntent()
                            .addOnSuccessListener(new OnSuccessListener<Intent>() {
                                @Override
                                public void onSuccess(Intent intent) {
                                    startActivityForResult(intent, RC_INVITATION_INBOX);
                                }
                            })
                            .addOnFailureListener(createFailureListener("There was a problem getting the inbox."));
                }
                break;
            case R.id.button_accept_popup_invitation:
                // Hides the popup and joins the invitation's room; the id is cleared so
                // switchToScreen stops showing the popup.
                findViewById(R.id.invitation_popup).setVisibility(View.GONE);
                acceptInviteToRoom(mIncomingInvitationId);
                mIncomingInvitationId = null;
                break;
            case R.id.button_quick_game:
                startQuickGame();
                // onRoomCreated reads this flag to arm the 15-second fallback to a bot game.
                quickMatchTapped = true;
                break;
            case R.id.shuffle_btn_imageview:
                shuffledClicked = true;
                shuffleRandomGridView();
                Util.makeShuffleSound(this);
                break;
            case R.id.go_btn_imageview:
                // A real multiplayer game waits on the wait screen until all peers report ready.
                // With one or no peer left, the game runs against bots instead.
                if (mMultiplayer && mParticipants.size() > 1) {
                    switchToScreen(R.id.screen_wait);
                    iAmReadyForGame = true;
                    reliableBroadcastNumberData(TurnDataHelper.prepareReadyForGameMessage());
                    startIfAllAreReady();
                } else {
                    timerTextViewForBuildBingoScreen.hideTimer();
                    timerTextViewForBuildBingoScreen.cancelTimer();
                    Util.pauseCountDown();
                    // A card the player filled all 25 cells of wins over the random one; otherwise
                    // randomNumberHashMap, which always has 25 entries, is used.
                    startGameWithBot(userHashMap.size() == 25 ? userHashMap : randomNumberHashMap);
                }
                break;
            case R.id.btn_to_show_help_dialog:
                showHelpDialog();
                break;
        }
    }

    private void showHelpDialog() {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);

        View view = LayoutInflater.from(Bingo55Activity.this).inflate(R.layout.bingo_help_dialog, null);
        dialog.setContentView(view);

        view.findViewById(R.id.close_help_dialog_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Order matters: initGameScreen creates playerHumanBingo, resetGameForBots adds it to
     * bingo55ArrayList and builds the count lists, and the leaderboard and timer read both.
     */
    private void startGameWithBot(HashMap<Integer, Integer> hashMap) {
        //set up game screen
        initGameScreen(hashMap);
        //set up logic for start/stop game
        resetGameForBots();
        //set up leaderboard
        initLeaderBoard();
        //start timer
        startOrCancelTimer();
    }

    /**
     * Same order as the bot game, but the count lists are sized from mParticipants, which must
     * already be set by onConnectedToRoom.
     */
    private void startMultiplayerGame(HashMap<Integer, Integer> hashMap) {
        //set up game screen
        initGameScreen(hashMap);
        //set up logic for start/stop game
        resetGameMultiplayer();
        //set up leaderboard
        initLeaderBoard();
        //start timer
        startOrCancelTimer();
    }

    private void initLeaderBoard() {
        leaderBoardRecyclerView = (RecyclerView) findViewById(R.id.b_leaderboard_recyclerview);
        leaderBoardRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        leaderBoardRecyclerView.setHasFixedSize(true);
        // In multiplayer the id of participant 0 is passed, matching turnCounter's starting value
        // of 0. In a bot game it is the human's id "0".
        if (mMultiplayer) {
            leaderBoardRecyclerViewAdapter = new LeaderBoardRecyclerViewAdapterRealGame(this, prepareLeaderBoardDataFirstTime(), mParticipants.get(0).getParticipantId());
        } else {
            leaderBoardRecyclerViewAdapter = new LeaderBoardRecyclerViewAdapterRealGame(this, prepareLeaderBoardDataFirstTime(), playerHumanBingo.getId());
        }
        leaderBoardRecyclerView.setAdapter(leaderBoardRecyclerViewAdapter);
    }

    /**
     * Pushes each player's current line count into the unchanged list, then rebuilds the display
     * list as a sorted copy, marks the id whose turn it is, and redraws.
     */
    private void updateLeaderBoard(String id) {
        if (checkIfLeaderboardNeedsToBeUpdated()) {
            for (int i = 0; i < participantDetailsArrayList.size(); i++) {
                if (participantDetailsArrayListUnchanged.get(i).getLinesCompleted() != bingoCountOfAllPlayers.get(i)) {
                    participantDetailsArrayListUnchanged.get(i).setLinesCompleted(bingoCountOfAllPlayers.get(i));
                }
            }
            participantDetailsArrayList.clear();
            participantDetailsArrayList.addAll(participantDetailsArrayListUnchanged);
            Collections.sort(participantDetailsArrayList, sortingComparatorByBingoLinesCompleted);
            leaderBoardRecyclerViewAdapter.setParticipantsArrayList(participantDetailsArrayList);
            leaderBoardRecyclerViewAdapter.setCurrentTurn(id);
            leaderBoardRecyclerViewAdapter.notifyDataSetChanged();
        }
    }

    void updateRoom(Room room) {
    }

    /**
     * Builds the leaderboard rows in player order, with -1 as the icon for real players and each
     * bot's icon for bots. It also seeds the result list and the unchanged list with the same row
     * objects.
     */
    private ArrayList<ParticipantDetails> prepareLeaderBoardDataFirstTime() {
        participantDetailsArrayList = new ArrayList<>();
        participantDetailsArrayListUnchanged = new ArrayList<>();
        if (mMultiplayer) {
            for (int i = 0; i < mParticipants.size(); i++) {
                participantDetailsArrayList.add(new ParticipantDetails(mParticipants.get(i).getParticipantId(), mParticipants.get(i).getDisplayName(), -1, false, bingoCountOfAllPlayers.get(i), mParticipants.get(i).getIconImageUrl()));
            }
        } else {
            // The human is entry 0 with id "0". Bots take ids "1" onward, matching their Bingo55
            // ids and their indexes in bingo55ArrayList. Signed out of Play Games there is no
            // player, and the human is shown as "You".
            participantDetailsArrayList.add(new ParticipantDetails(playerHumanBingo.getId(), mPlayer != null ? mPlayer.getDisplayName() : "You", -1, false, bingoCountOfAllPlayers.get(0), mPlayer != null ? mPlayer.getIconImageUrl() : ""));
            // Starts at 1 because entry 0 is the human; the count list has numberOfBots + 1
            // entries, so each bot gets one row.
            for (int i = 1; i < bingoCountOfAllPlayers.size(); i++) {
                participantDetailsArrayList.add(new ParticipantDetails(String.valueOf(i), bingo55ArrayList.get(i).getBotName(), bingo55ArrayList.get(i).getBotIcon(), true, bingoCountOfAllPlayers.get(i), ""));
            }
        }
        // The result list gets the very rows the leaderboard updates, so winner flags and counts
        // stay shared between them.
        participantResultList.addAll(participantDetailsArrayList);
        participantDetailsArrayListUnchanged.addAll(participantDetailsArrayList);
        return participantDetailsArrayList;
    }

    void startQuickGame() {
        // auto-match criteria to invite one or two random automatch opponents.
        int minAutoMatchPlayers = 1;
        int maxAutoMatchPlayers = 2;
        Bundle autoMatchCriteria = RoomConfig.createAutoMatchCriteria(minAutoMatchPlayers,
                maxAutoMatchPlayers, 0);

        // show spinner
        switchToScreen(R.id.screen_wait);
        // Keeps the display awake while matchmaking; leaveRoom clears the flag.
        keepScreenOn();

        resetGameVars();
        // create room:
        mRoomConfig = RoomConfig.builder(mRoomUpdateCallback)
                .setOnMessageReceivedListener(mOnRealTimeMessageReceivedListener)
                .setRoomStatusUpdateCallback(mRoomStatusUpdateCallback)
                .setAutoMatchCriteria(autoMatchCriteria)
                .build();
        // The room is created only when the client exists, that is after a successful sign-in;
        // otherwise the wait screen stays up with no room.
        if (mRealTimeMultiplayerClient != null)
            mRealTimeMultiplayerClient.create(mRoomConfig);
    }

    void startGame(boolean multiplayer) {
        mMultiplayer = multiplayer;
        if (mMultiplayer) {
            AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventBingo55Multiplayer, "", "");
        } else
            AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventBingo55SinglePlayer, "", "");
        // Both modes pass through the build-your-card screen; mMultiplayer decides later whether
        // GO and the timer start a bot or a room game.
        initBuildYourBingoScreen();
    }

    /**
     * A successful result connects the Games clients, and a failure falls through onDisconnected
     * to the interactive sign-in screen unless it was declined.
     */
    public void signInSilently() {
        Log.d("GAME_ACTIVITY", "signInSilently()");
        mGoogleSignInClient.silentSignIn().addOnCompleteListener(this,
                new OnCompleteListener<GoogleSignInAccount>() {
                    @Override
                    public void onComplete(@NonNull Task<GoogleSignInAccount> task) {
                        if (task.isSuccessful()) {
                            Log.d("GAME_ACTIVITY", "signInSilently(): success");
                            onConnected(task.getResult());
                        } else {
                            Log.d("GAME_ACTIVITY", "signInSilently(): failure", task.getException());
                            onDisconnected();
                        }
                    }
                });
    }

    /**
     * Starts once every peer has reported ready and this device has tapped GO. With 3
     * participants, two ready messages give 2 + 1 == 3. The flag is cleared first, so a later
     * ready message cannot start the game twice.
     */
    private void startIfAllAreReady() {
        if ((readyForPlaySyncCounter + 1) == mParticipants.size() && iAmReadyForGame) {
            Log.d("GAME_ACTIVITY", "startIfAllAreReady");
            iAmReadyForGame = false;
            reliableBroadcastNumberData(TurnDataHelper.prepareReadyForGameMessage());
            timerTextViewForBuildBingoScreen.cancelTimer();
            switchToScreen(R.id.b_game_screen);
            findViewById(R.id.invitation_popup).setVisibility(View.GONE);
            startMultiplayerGame(userHashMap.size() == 25 ? userHashMap : randomNumberHashMap);
        }
    }

    /**
     * Validates a turn index read from a network message before it is used to index mParticipants.
     */
    private boolean isParticipantIndex(byte index) {
        return mParticipants != null && index >= 0 && index < mParticipants.size();
    }

    /**
     * Finds a player's position in the starting order, which keeps its size after peers leave, so
     * counts stay at stable indexes; -1 if the id is absent.
     */
    private int getRealIndexBeforeRoomLeave(String mMyId) {
        for (int i = 0; i < participantDetailsArrayListUnchanged.size(); i++) {
            if (mMyId.equals(participantDetailsArrayListUnchanged.get(i).getId())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * In multiplayer, -1 from an index lookup is skipped; a bot game always passes a valid sheet
     * index.
     */
    private void setWinner(int number) {
        if (mMultiplayer) {
            if (number != -1)
                participantResultList.get(number).setWinner(true);
        } else
            participantResultList.get(number).setWinner(true);
    }

    /**
     * Marks only the first result row whose id matches; an unknown id marks none.
     */
    private void setWinner(String id) {
        for (int i = 0; i < participantResultList.size(); i++) {
            if (participantResultList.get(i).getId().equals(id)) {
                participantResultList.get(i).setWinner(true);
                break;
            }
        }
    }

    private void showSelectedNumber(byte number) {
        selectedValueTextview.setText(String.valueOf(number));
    }

    /**
     * Drops both clients so the multiplayer buttons do nothing. It reopens interactive sign-in
     * unless the user declined it once.
     */
    public void onDisconnected() {
        Log.d("GAME_ACTIVITY", "onDisconnected()");
        mRealTimeMultiplayerClient = null;
        mInvitationsClient = null;
        if (!mSignInDeclined)
            startSignInIntent();
    }

    public void startSignInIntent() {
        // The result arrives in onActivityResult under RC_SIGN_IN.
        startActivityForResult(mGoogleSignInClient.getSignInIntent(), RC_SIGN_IN);
    }

    private void onConnected(GoogleSignInAccount googleSignInAccount) {
        Log.d("GAME_ACTIVITY", "onConnected(): connected to Google APIs");
        // Compared by reference, so the clients and player lookup are rebuilt only when a
        // different account object arrives.
        if (mSignedInAccount != googleSignInAccount) {

            mSignedInAccount = googleSignInAccount;
            mRealTimeMultiplayerClient =
                    Games.getRealTimeMultiplayerClient(this, googleSignInAccount);
            mInvitationsClient = Games.getInvitationsClient(this, mSignedInAccount);
            // get the playerId from the PlayersClient
            PlayersClient playersClient = Games.getPlayersClient(this, googleSignInAccount);
            playersClient.getCurrentPlayer()
                    .addOnSuccessListener(new OnSuccessListener<Player>() {
                        @Override
                        public void onSuccess(Player player) {
                            // mPlayerId arrives asynchronously; onConnectedToRoom uses it to find
                            // this device's participant id.
                            mPlayerId = player.getPlayerId();
                            mPlayer = player;
                        }
                    }).addOnFailureListener(createFailureListener("There was a problem getting the player id!"));
        }

        // register listener so we are notified if we receive an invitation to play
        // while we are in the game
        mInvitationsClient.registerInvitationCallback(mInvitationCallback);

        // get the invitation from the connection hint
        GamesClient gamesClient = Games.getGamesClient(this, mSignedInAccount);
        // When the app was opened from an invitation, the activation hint carries it, and the room
        // is joined straight away.
        gamesClient.getActivationHint()
                .addOnSuccessListener(new OnSuccessListener<Bundle>() {
                    @Override
                    public void onSuccess(Bundle hint) {
                        if (hint != null) {
                            Invitation invitation =
                                    hint.getParcelable(Multiplayer.EXTRA_INVITATION);

                            if (invitation != null && invitation.getInvitationId() != null) {
                                Log.d(TAG, "onConnected: connection hint has a room invite!");
                                acceptInviteToRoom(invitation.getInvitationId());
                            }
                        }
                    }
                })
                .addOnFailureListener(createFailureListener("There was a problem getting the activation hint!"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Sign in result
        if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task =
                    GoogleSignIn.getSignedInAccountFromIntent(intent);
            try {
                // getResult throws ApiException when sign-in failed or was cancelled, which leads
                // to the declined branch.
                GoogleSignInAccount account = task.getResult(ApiException.class);
                onConnected(account);
            } catch (ApiException apiException) {
                String message = apiException.getMessage();
                if (message == null || message.isEmpty()) {
                    message = getString(R.string.signin_other_error);
                }
                // Marking sign-in as declined stops onDisconnected from reopening the sign-in
                // screen in a loop on each resume.
                mSignInDeclined = true;
                onDisconnected();
                new AlertDialog.Builder(this)
                        .setMessage(message)
                        .setNeutralButton(android.R.string.ok, null)
                        .show();
            }
        } else if (requestCode == RC_SELECT_PLAYERS) // Player select result
        {
            handleSelectPlayersResult(resultCode, intent);
        } else if (requestCode == RC_INVITATION_INBOX) // Invitation inbox result
        {
            handleInvitationInboxResult(resultCode, intent);
        } else if (requestCode == RC_WAITING_ROOM) // Waiting room result
        {
            if (resultCode == Activity.RESULT_OK) {
                Log.d(TAG, "Starting game (waiting room returned OK).");
                // The waiting room finished normally, so the quick-match fallback is cancelled
                // before the multiplayer build screen opens.
                handler.removeCallbacks(autoMatchTimeLimitRunnable);
                startGame(true);
            } else if (resultCode == GamesActivityResultCodes.RESULT_LEFT_ROOM) {
                leaveRoom();
            } else if (resultCode == Activity.RESULT_CANCELED) {
                leaveRoom();
            }
        } else if (requestCode == WINNING_SCREEN) {
            // Returning from the winner screen ends the activity with the reward result.
            finishGame();
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Builds a room from the invited player ids plus optional automatch slots. Cancelling the
     * picker returns to the menu.
     */
    private void handleSelectPlayersResult(int response, Intent data) {
        if (response != Activity.RESULT_OK) {
            Log.w(TAG, "*** select players UI cancelled, " + response);
            switchToMainScreen();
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
        // Automatch criteria are attached only when the picker asked for automatch slots;
        // otherwise the builder gets null.
        if (minAutoMatchPlayers > 0 || maxAutoMatchPlayers > 0) {
            autoMatchCriteria = RoomConfig.createAutoMatchCriteria(
                    minAutoMatchPlayers, maxAutoMatchPlayers, 0);
            Log.d(TAG, "Automatch criteria: " + autoMatchCriteria);
        }
        // create the room
        Log.d(TAG, "Creating room...");
        switchToScreen(R.id.screen_wait);
        keepScreenOn();
        resetGameVars();
        mRoomConfig = RoomConfig.builder(mRoomUpdateCallback)
                .addPlayersToInvite(invitees)
                .setOnMessageReceivedListener(mOnRealTimeMessageReceivedListener)
                .setRoomStatusUpdateCallback(mRoomStatusUpdateCallback)
                .setAutoMatchCriteria(autoMatchCriteria)
                .build();
        mRealTimeMultiplayerClient.create(mRoomConfig);
        Log.d(TAG, "Room created, waiting for it to be ready...");
    }

    private void handleInvitationInboxResult(int response, Intent data) {
        if (response != Activity.RESULT_OK) {
            Log.w(TAG, "*** invitation inbox UI cancelled, " + response);
            switchToMainScreen();
            return;
        }

        Log.d(TAG, "Invitation inbox UI succeeded.");
        // The inbox result carries the chosen invitation as a parcelable extra; none means nothing
        // is joined.
        Invitation invitation = data.getExtras().getParcelable(Multiplayer.EXTRA_INVITATION);

        // accept invitation
        if (invitation != null) {
            acceptInviteToRoom(invitation.getInvitationId());
        }
    }

    // Accept the given invitation.
    void acceptInviteToRoom(String invId) {
        // The joining side waits for a turn message before it may move.
        myTurn = false;
        Log.d(TAG, "Accepting invitation: " + invId);
        mRoomConfig = RoomConfig.builder(mRoomUpdateCallback)
                .setInvitationIdToAccept(invId)
                .setOnMessageReceivedListener(mOnRealTimeMessageReceivedListener)
                .setRoomStatusUpdateCallback(mRoomStatusUpdateCallback)
                .build();
        switchToScreen(R.id.screen_wait);
        keepScreenOn();
        resetGameVars();
        mRealTimeMultiplayerClient.join(mRoomConfig)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        Log.d(TAG, "Room Joined Successfully!");
                    }
                });
    }

    /**
     * Clears per-match score and finished-player sets before each new room, so data from a
     * previous match does not carry over.
     */
    void resetGameVars() {
        mParticipantScore.clear();
        mFinishedParticipants.clear();
    }

    /**
     * Removes departed peers from mParticipants and shifts turnCounter so it still names a present
     * player. It ends the game as a win for this device when fewer than two players remain.
     */
    private void peerLeftUpdateLeaderboardList(List<String> participantIds) {
        Log.d("GAME_ACTIVITY", "peer left");
        Log.d("GAME_ACTIVITY", "participant  size == " + mParticipants.size());
        Log.d("GAME_ACTIVITY", "participant left  size == " + participantIds.size());
        // Captured before any removal, so it records whether this device held the turn before the
        // list changed.
        boolean flag = (mParticipants.get(turnCounter).getParticipantId().equals(mMyId)) ? true : false;
        String id = mParticipants.get(turnCounter).getParticipantId();
        // Without a room reference the game cannot go on, so this device is declared the winner.
        if (currentRoom == null) {
            setWinner(mMyId);
            showWinnerResultScreen(participantResultList);
        } else {
            if (mParticipants != null) {
                if (mParticipants.size() > 1) {
                    for (int i = 0; i < participantIds.size(); i++) {
                        for (int j = 0; j < mParticipants.size(); j++) {
                            if (participantIds.get(i).equals(mParticipants.get(j).getParticipantId())) {
                                mParticipants.remove(j);
                                // Removing a player before the current index shifts it down to
                                // keep the same player. With A, B, C at turn 2 (C), B leaving
                                // gives 1, which is still C. Removing the current or a later
                                // player keeps the index and wraps it: with C at turn 2 leaving, 2
                                // % 2 = 0 hands the turn to A.
                                if (turnCounter > j) {
                                    turnCounter = (byte) (turnCounter - 1);
                                    turnCounter = (byte) (turnCounter % mParticipants.size());
                                } else {
                                    turnCounter = (byte) (turnCounter % mParticipants.size());
                                }
                                break;
                            }
                        }
                    }
                } else {
                    setWinner(mMyId);
                    showWinnerResultScreen(participantResultList);
                    finish();
                }
            }
            Log.d("GAME_ACTIVITY", "participant  size == " + mParticipants.size());
            // Two players are needed for turns to alternate, so a lone survivor is shown the
            // result screen and the activity closes.
            if (mParticipants.size() < 2) {
                Log.d("GAME_ACTIVITY", "participant  size < 2 == ");
                setWinner(mMyId);
                showWinnerResultScreen(participantResultList);
                finish();
            }

            // If this device held the turn, its new index is found again so the turn stays here
            // after the list shrank.
            if (flag) {
                for (int j = 0; j < mParticipants.size(); j++) {
                    if (mParticipants.get(j).getParticipantId().equals(mMyId)) {
                        turnCounter = (byte) j;
                        break;
                    }
                }
            } else {

                // If the player who held the turn left and the turn now lands on this device, its
                // turn timer is started.
                for (int i = 0; i < participantIds.size(); i++) {
                    if (participantIds.get(i).equals(id)) {
                        Log.d("GAME_ACTIVITY", "player having turn left the room");
                        if (mParticipants.get(turnCounter).getParticipantId().equals(mMyId)) {
                            Log.d("GAME_ACTIVITY", "next player found");
                            startOrCancelTimer();
                        }
                        break;
                    }
                }
            }
        }
    }

    private void addTimeLimitCheckRunnable() {
        // 30 * 500 = 15000 ms, so 15 seconds after room creation autoMatchTimeLimitRunnable closes
        // the waiting room and starts a bot game.
        handler.postDelayed(autoMatchTimeLimitRunnable, WAIT_TIME_FOR_QUICKMATCH * 500);
    }

    // Return to the main screen after a game error.
    void showGameError() {
        Log.d("GAME_ACTIVITY", "game error");
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.game_problem))
                .setNeutralButton(android.R.string.ok, null)
                .create();
        switchToMainScreen();
    }

    // Show the waiting room UI to track the progress of other players as they enter and
    // leave the room.
    void showWaitingRoom(Room room) {
        // minimum number of players required for our game
        // For simplicity, we require everyone to join the game before we start it
        // (this is signaled by Integer.MAX_VALUE).
        final int MIN_PLAYERS = Integer.MAX_VALUE;
        mRealTimeMultiplayerClient.getWaitingRoomIntent(room, MIN_PLAYERS)
                .addOnSuccessListener(new OnSuccessListener<Intent>() {
                    @Override
                    public void onSuccess(Intent intent) {
                        // show waiting room UI
                        startActivityForResult(intent, RC_WAITING_ROOM);
                    }
                })
                .addOnFailureListener(createFailureListener("There was a problem getting the waiting room!"));
    }

    /**
     * Wraps a Task failure so handleException receives the context text given here.
     */
    private OnFailureListener createFailureListener(final String string) {
        return new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                handleException(e, string);
            }
        };
    }

    // Show an error dialog for a failed Games API call.
    private void handleException(Exception e, String details) {
        // Stays 0 for exceptions that are not ApiException, which leads to no dialog at all.
        int status = 0;

        if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            status = apiException.getStatusCode();
        }

        String message;
        // Each listed status code selects its own string resource. Any other nonzero code uses
        // unexpected_status with the name GamesClientStatusCodes gives it.
        if (status == 0) {
            // nothing to report
            message = null;
        } else if (status == 8) {
            message = getString(R.string.internal_error);
        } else if (status == 26506) {
            message = getString(R.string.network_error_operation_failed);
        } else if (status == 26581) {
            message = getString(R.string.status_multiplayer_error_not_trusted_tester);
        } else if (status == 26591) {
            message = getString(R.string.match_error_inactive_match);
        } else if (status == 26595) {
            message = getString(R.string.match_error_already_rematched);
        } else if (status == 26597) {
            message = getString(R.string.match_error_locally_modified);
        } else {
            message = getString(R.string.unexpected_status,
                    GamesClientStatusCodes.getStatusCodeString(status));
        }

        if (message == null) {
            return;
        }

        String prefix = getString(R.string.status_exception_error, details, status, e);
        String errorString = prefix + "\n" + message;
        new AlertDialog.Builder(this)
                .setTitle("Error")
                .setMessage(errorString)
                .setNeutralButton(android.R.string.ok, null)
                .show();
    }

    // Leave the room.
    void leaveRoom() {
        // Safe to call with no room or before the game screen exists: timers are cancelled only if
        // built, and leave runs only with a room id.
        Log.d(TAG, "Leaving room.");
        stopKeepingScreenOn();
        if (null != timerTextViewForTrackingTurn) {
            timerTextViewForTrackingTurn.cancelTimer();
        }
        if (null != timerTextViewForBuildBingoScreen) {
            timerTextViewForBuildBingoScreen.cancelTimer();
        }
        if (mRoomId != null) {
            mRealTimeMultiplayerClient.leave(mRoomConfig, mRoomId)
                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            // Cleared only when the leave task completes, so mRoomId stays set
                            // while the leave is in flight.
                            mRoomId = null;
                            mRoomConfig = null;
                        }
                    });
        }
    }

    // Show the main game screen.
    void switchToMainScreen() {
        switchToScreen(R.id.multiplayer_screen);
    }

    /**
     * Builds the human sheet from the chosen card, sizes the square grid and attaches the tap
     * adapter. participantResultList is replaced here, so it must run before
     * prepareLeaderBoardDataFirstTime.
     */
    private void initGameScreen(HashMap<Integer, Integer> hashMap) {
        switchToScreen(R.id.b_game_screen);
        selectedValueTextview = findViewById(R.id.b_show_selected_number_textview);
        timerTextViewForTrackingTurn = (TimerTextView) this.findViewById(R.id.b_turn_track_timertextview);
        timerTextViewForTrackingTurn.setOnTimeOverInterface(new TimerTextView.OnTimeOverInterface() {
            @Override
            public void timeOver() {
                // A turn that runs out of time is passed on as a skip, as if no number had been
                // chosen.
                skipTurn();
                timerTextViewForTrackingTurn.hideTimer();
            }
        });
        participantResultList = new ArrayList<>();
        playerHumanBingo = new Bingo55(String.valueOf(0));
        // A map of any other size leaves the sheet's default positions in place.
        if (hashMap.size() == 25) {
            playerHumanBingo.setPositionHashMap(hashMap);
        }
        handler = new Handler();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The grid is 45% of the screen height, capped by the width. On a 1920 by 1080 screen that
        // is 864 pixels, under 1080, so 864 is used.
        double height = displayMetrics.heightPixels;
        height *= 0.45;
        int w = (int) height;
        if (displayMetrics.widthPixels < w) {
            w = displayMetrics.widthPixels;
        }
        ConstraintLayout.LayoutParams constraintParams = new ConstraintLayout.LayoutParams(w, w);
        constraintParams.topToBottom = R.id.gh2;
        constraintParams.bottomToBottom = R.id.b_game_screen;
        constraintParams.leftToLeft = R.id.b_game_screen;
        constraintParams.rightToRight = R.id.b_game_screen;
        gridViewAdapter = new GridViewAdapterScratchRealGame(getBaseContext(), playerHumanBingo, this, w);
        userGridView = (GridView) this.findViewById(R.id.b_gridview_game_screen);
        userGridView.setLayoutParams(constraintParams);
        userGridView.setAdapter(gridViewAdapter);
        addGameScreenAnimation();
    }

    /**
     * Shows and restarts a 20-second turn timer with the countdown sound only on this device's
     * turn, and otherwise hides and stops it.
     */
    private void startOrCancelTimer() {
        if (mMultiplayer) {
            if (mParticipants.get(turnCounter).getParticipantId().equals(mMyId)) {
                timerTextViewForTrackingTurn.cancelTimer();
                timerTextViewForTrackingTurn.setTimeInSeconds(20);
                timerTextViewForTrackingTurn.showTimer();
                timerTextViewForTrackingTurn.startTimer();
                Util.resumeCountDown();
            } else {
                timerTextViewForTrackingTurn.hideTimer();
                timerTextViewForTrackingTurn.cancelTimer();
                Util.pauseCountDown();
            }
        } else {
            // Sheet 0 is always the human, so the timer runs only when currentTurn points at the
            // human.
            if (bingo55ArrayList.get(0).getId().equals(bingo55ArrayList.get(currentTurn).getId())) {
                timerTextViewForTrackingTurn.cancelTimer();
                timerTextViewForTrackingTurn.setTimeInSeconds(20);
                timerTextViewForTrackingTurn.showTimer();
                timerTextViewForTrackingTurn.startTimer();
                Util.resumeCountDown();
            } else {
                timerTextViewForTrackingTurn.hideTimer();
                timerTextViewForTrackingTurn.cancelTimer();
                Util.pauseCountDown();
            }
        }
    }

    /**
     * Creates one zeroed count and status per sheet, the human's sheet with id "0" first, then
     * bots with ids "1" onward named by BotNameIconGeneratorClass.
     */
    private void resetGameForBots() {
        bingoCountOfAllPlayers = new ArrayList<>();
        winningStatusOfPlayers = new ArrayList<>();
        for (int i = 0; i < numberOfBots + 1; i++) {
            bingoCountOfAllPlayers.add(BINGO_COUNT_ZERO);
            winningStatusOfPlayers.add(BINGO_COUNT_ZERO);
        }
        bingo55ArrayList = new ArrayList<>();

        playerHumanBingo.setId("0");
        bingo55ArrayList.add(playerHumanBingo);

        currentTurn = 0;
        lastTurn = 0;

        // ViewModelProviders returns the activity's one ViewModel, so its LiveData drives every
        // turn of the bot game.
        realGameActivityViewModel = ViewModelProviders.of(this).get(RealGameActivityViewModel.class);

        // Attached before any number is posted, so the first human pick is observed.
        attachLiveDataObserverForBots();
        ArrayList<BotNameIcon> arrayList = new BotNameIconGeneratorClass().getBotNameIcon(numberOfBots);
        for (int i = 1; i <= numberOfBots; i++) {
            Bingo55 b = new Bingo55(String.valueOf(i));
            b.setBotIcon(arrayList.get(i - 1).getBotIcon());
            b.setBotName(arrayList.get(i - 1).getBotName());
            bingo55ArrayList.add(b);
        }
    }

    /**
     * One zeroed count and status per participant, in room order, matching the leaderboard's
     * starting order.
     */
    private void resetGameMultiplayer() {
        bingoCountOfAllPlayers = new ArrayList<>();
        winningStatusOfPlayers = new ArrayList<>();
        for (int i = 0; i < mParticipants.size(); i++) {
            bingoCountOfAllPlayers.add(BINGO_COUNT_ZERO);
            winningStatusOfPlayers.add((byte) 0);
        }
    }

    /**
     * Debug output of each bot's sheet; index 0 is the human and is skipped.
     */
    public void printAllBotsSheet() {
        for (int i = 1; i <= numberOfBots; i++) {
            Log.d("SHEETS", bingo55ArrayList.get(i).getFormattedBotSheet());
        }
    }

    public void scratchBingoTextViews(int number) {
        for (int i = 0; i < number; i++) {
            TextView textView = findViewById(bingoTextviewsIdArray[i]);
            Util.scaleView(textView);
            textView.setBackground(getResources().getDrawable(R.drawable.first_diagonal));
            textView.setTextColor(getResources().getColor(R.color.black));
        }
    }

    /**
     * Each posted number is crossed on every sheet but the one that picked it, the human grid is
     * redrawn, and counts and winners are updated. If nobody has won, the turn passes either to
     * the human's timer or to the next bot's delayed move.
     */
    private void attachLiveDataObserverForBots() {
        realGameActivityViewModel.getSelectedValueMutableData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                startOrCancelTimer();
                for (int i = 0; i < numberOfBots + 1; i++) {

                    // The picker already crossed the number on its own sheet, so lastTurn is
                    // skipped.
                    if (lastTurn != i) {

                        tempBingo = bingo55ArrayList.get(i);
                        // Guards against crossing the same number twice on one sheet.
                        if (!tempBingo.isNumberHasAlreadySelected(integer)) {
                            tempBingo.setValueAsCrossed(integer);
                            if (i == 0) {
                                // Looks up the grid cell for the number through the sheet's
                                // value-to-position map, so the human's view shows the cross.
                                CustomFontTextView textView = (CustomFontTextView) userGridView.getChildAt(((BingoHelper) bingo55ArrayList.get(0).getValueHashMap().get(integer)).getPosition());
                                changeTextViewBackground(textView);
                                checkForScratchLines(tempBingo);
                            }
                            bingoCountOfAllPlayers.set(i, (byte) tempBingo.getlinesCompleted());
                            updateLeaderBoard(bingo55ArrayList.get(currentTurn).getId());
                            if (bingo55ArrayList.get(i).haveYouWon()) {
                                winningStatusOfPlayers.set(i, WINNER);
                                setWinner(i);
                                someoneWonTheGame = true;
                                if (i == 0)
                                    iAmWinner = true;
                            }
                        }
                    }
                }
                // Run again after the loop so the leaderboard shows the final counts and whose
                // turn it now is.
                updateLeaderBoard(bingo55ArrayList.get(currentTurn).getId());
                if (someoneWonTheGame) {
                    showWinnerResultScreen(participantResultList);
                } else {
                    // Only one of these branches runs: the human's turn restarts the timer, and a
                    // bot's turn schedules its move.
                    if (currentTurn == 0) {
                        startOrCancelTimer();
                    }
                    if (currentTurn != 0) {
                        tempBingo = bingo55ArrayList.get(currentTurn);
                        performNextMoveForBot(tempBingo);
                    }
                }
            }

        });

    }

    /**
     * After a one-second delay the bot picks a position, crosses its number, advances the turn and
     * posts the number, which feeds the observer again. A position of -1 makes the bot do nothing.
     */
    private void performNextMoveForBot(Bingo55 p) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                int value = p.getNextMovePosition();

                if (value > -1) {

                    // The sheet maps grid position to number; the number is what every sheet
                    // crosses.
                    int number = (Integer) p.getPositionHashMap().get(value);
                    selectedValueTextview.setText(String.valueOf(number));
                    p.setValueAsCrossed(number);
                    bingoCountOfAllPlayers.set(currentTurn, (byte) p.getlinesCompleted());
                    if (p.haveYouWon()) {
                        setWinner(currentTurn);
                        updateLeaderBoard(bingo55ArrayList.get(currentTurn).getId());
                        winningStatusOfPlayers.set(currentTurn, WINNER);
                        setWinner(currentTurn);
                        someoneWonTheGame = true;
                    }
                    lastTurn = currentTurn;
                    // Pre-incrementing then taking the modulo rotates the turn; with 2 bots, turn
                    // 2 becomes 0 and goes back to the human.
                    currentTurn = ++currentTurn % (numberOfBots + 1);
                    updateLeaderBoard(bingo55ArrayList.get(currentTurn).getId());
                    // postValue delivers on the main thread, where the observer crosses the number
                    // on the other sheets.
                    realGameActivityViewModel.getSelectedValueMutableData().postValue(number);
                }
            }
        }, 1000);
    }

    /**
     * Sends the shared result list with winner flags set, plus the local player's id. In a bot
     * game that id is "0".
     */
    private void showWinnerResultScreen(ArrayList<ParticipantDetails> participantDetailsArrayList) {
        Log.d("GAME_ACTIVITY", "show result screen called");
        Intent intent = new Intent(this, WinnerActivityRealGame.class);
        intent.putExtra("winners", participantResultList);
        if (mMultiplayer) {
            intent.putExtra("myId", mMyId);
        } else {
            intent.putExtra("myId", bingo55ArrayList.get(0).getId());
        }
        startActivityForResult(intent, WINNING_SCREEN);
    }

    /**
     * Hides every screen in SCREENS, shows the requested one, and decides the invitation popup
     * from the screen shown before this call.
     */
    void switchToScreen(int screenId) {
        for (int id : SCREENS) {
            findViewById(id).setVisibility(View.GONE);
        }

        findViewById(screenId).setVisibility(View.VISIBLE);

        if (R.id.multiplayer_screen == screenId) {
            findViewById(R.id.btn_to_show_help_dialog).setVisibility(View.VISIBLE);
        }


        boolean showInvPopup;
        // The popup appears only with a pending invitation and when the previous screen was the
        // menu; both branches give the same rule.
        if (mIncomingInvitationId == null) {
            // no invitation, so no popup
            showInvPopup = false;
        } else if (mMultiplayer) {
            // if in multiplayer, only show invitation on main screen
            showInvPopup = (mCurScreen == R.id.multiplayer_screen);
        } else {
            // single-player: also only show invitation on main screen
            showInvPopup = (mCurScreen == R.id.multiplayer_screen);
        }
        findViewById(R.id.invitation_popup).setVisibility(showInvPopup ? View.VISIBLE : View.GONE);

        // Recorded last so the popup rule above sees the earlier screen.
        mCurScreen = screenId;
    }

    // Sets the flag to keep this screen on.
    void keepScreenOn() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    // Clears the flag that keeps the screen on.
    void stopKeepingScreenOn() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Handles a tap on the game grid: in multiplayer only on this device's turn, and in a bot game
     * only when currentTurn is 0.
     */
    @Override
    public void onTextViewClicked(CustomFontTextView textView) {
        if (mMultiplayer) {

            // Taps from a player whose turn it is not are ignored; once a winner exists, taps on
            // one's own turn are also ignored.
            if (mParticipants.get(turnCounter).getParticipantId().equals(mMyId)) {
                if (someoneWonTheGame)
                    return;
                Util.createTapSoundUsingSoundPool(this);
                String s = textView.getText().toString();
                // Card numbers are 1 to 25, so the byte cast keeps the value for the message.
                byte selectedNumber = (byte) Integer.parseInt(s);
                if (!playerHumanBingo.isNumberHasAlreadySelected(selectedNumber)) {
                    playerHumanBingo.setValueAsCrossed(selectedNumber);
                    changeTextViewBackground(textView);
                    checkForScratchLines(playerHumanBingo);
                    showSelectedNumber(selectedNumber);
                    // The count goes to the player's starting index, not turnCounter, because the
                    // count list keeps its starting size after peers leave.
                    bingoCountOfAllPlayers.set(getRealIndexBeforeRoomLeave(mMyId), ((byte) playerHumanBingo.getlinesCompleted()));
                    if (playerHumanBingo.haveYouWon()) {
                        iAmWinner = true;
                        setWinner(mMyId);
                        timerTextViewForTrackingTurn.cancelTimer();
                        timerTextViewForTrackingTurn.hideTimer();
                        // The turn is advanced before the message is built, so the message names
                        // the next player.
                        turnCounter = (byte) (++turnCounter % mParticipants.size());
                        turnData = TurnDataHelper.prepareTurnMessage(turnCounter, selectedNumber, bingoCountOfAllPlayers, WINNER);
                        updateLeaderBoard(mParticipants.get(turnCounter).getParticipantId());
                        reliableBroadcastNumberData(turnData);
                        // A finish message with this device's result index tells peers who won;
                        // each peer answers with its own finish message.
                        byte index = getIndexFromResultList(mMyId);
                        reliableBroadcastNumberData(TurnDataHelper.prepareFinishMessage(index));
                        selectedValueTextview.setText("you won");
                    } else {
                        // Restarting or hiding the timer here stops this device's countdown once
                        // the turn has passed.
                        turnCounter = (byte) (++turnCounter % mParticipants.size());
                        startOrCancelTimer();
                        turnData = TurnDataHelper.prepareTurnMessage(turnCounter, selectedNumber, bingoCountOfAllPlayers);
                        updateLeaderBoard(mParticipants.get(turnCounter).getParticipantId());
                        reliableBroadcastNumberData(turnData);
                    }
                }
            }
        } else {

            if (currentTurn == 0) {
                Util.createTapSoundUsingSoundPool(this);
                Bingo55 current = bingo55ArrayList.get(0);
                // Empty cells are skipped, so parseInt only sees card numbers.
                if (textView.getText() != null && textView.getText().length() != 0) {
                    int n = Integer.parseInt(textView.getText().toString());
                    if (!current.isNumberHasAlreadySelected(n)) {
                        current.setValueAsCrossed(n);
                        changeTextViewBackground(textView);
                        checkForScratchLines(current);
                        bingoCountOfAllPlayers.set(0, (byte) current.getlinesCompleted());
                        if (current.haveYouWon()) {
                            setWinner(0);
                            iAmWinner = true;
                            winningStatusOfPlayers.set(0, WINNER);
                            someoneWonTheGame = true;
                        }
                        lastTurn = currentTurn;
                        // Advances to the first bot; the posted value then crosses the number on
                        // the bots' sheets and starts their moves.
                        currentTurn = ++currentTurn % (numberOfBots + 1);
                        updateLeaderBoard(bingo55ArrayList.get(currentTurn).getId());
                        textView.setText(String.valueOf(n));
                        realGameActivityViewModel.getSelectedValueMutableData().postValue(n);
                    }
                }
            }
        }
    }

    /**
     * Result rows keep the starting order, so this index identifies the winner on every device; -1
     * if the id is absent.
     */
    private byte getIndexFromResultList(String mMyId) {
        for (int i = 0; i < participantResultList.size(); i++) {
            if (participantResultList.get(i).getId().equals(mMyId)) {
                return (byte) i;
            }
        }
        return -1;
    }

    private void changeTextViewBackground(CustomFontTextView textView) {
        textView.setAlpha(0.6f);
        textView.setBackground(getResources().getDrawable(R.drawable.textview_after_clicked));
        textView.setTextColor(getResources().getColor(R.color.white));
    }


    /**
     * Sends the message reliably to each joined participant except this device; the callbacks only
     * log delivery.
     */
    private void reliableBroadcastNumberData(byte[] messageData) {
        // Send to every other participant.
        for (Participant p : mParticipants) {
            if (p.getParticipantId().equals(mMyId)) {
                continue;
            }
            // Participants not in the joined state are skipped.
            if (p.getStatus() != Participant.STATUS_JOINED) {
                continue;
            }
            mRealTimeMultiplayerClient.sendReliableMessage(messageData, mRoomId, p.getParticipantId(), new RealTimeMultiplayerClient.ReliableMessageSentCallback() {
                @Override
                public void onRealTimeMessageSent(int statusCode, int tokenId, String recipientParticipantId) {
                    Log.d(TAG, "RealTime message sent");
                    Log.d(TAG, "  statusCode: " + statusCode);
                    Log.d(TAG, "  tokenId: " + tokenId);
                    Log.d(TAG, "  recipientParticipantId: " + recipientParticipantId);
                }
            }).addOnSuccessListener(new OnSuccessListener<Integer>() {
                @Override
                public void onSuccess(Integer tokenId) {
                    Log.d(TAG, "Created a reliable message with tokenId: " + tokenId);
                }
            });
        }
    }

    /**
     * The overlay view and the flag together block input until enableUI clears both.
     */
    private void disableUI() {
        findViewById(R.id.enable_disable_screen).setVisibility(
                View.VISIBLE);
        disableUI = true;
    }

    private void enableUI() {
        disableUI = false;
        findViewById(R.id.enable_disable_screen).setVisibility(
                View.GONE);
    }

    /**
     * The sheet reports up to one line per kind: index 0 is a row, 1 a column, 2 and 3 the two
     * diagonals, and -1 means none to draw.
     */
    public void checkForScratchLines(Bingo55 bingoSheet) {
        int bingoLineArrayList[] = bingoSheet.getLinesToScratch();
        for (int i = 0; i < 4; i++) {
            int number = bingoLineArrayList[i];
            if (number != -1) {
                switch (i) {
                    case 0:
                        scratchRow(number);
                        break;
                    case 1:
                        scratchColumn(number);
                        break;
                    case 2:
                        scratchDiagonal1();
                        break;
                    case 3:
                        scratchDiagonal2();
                        break;
                }
            }
        }
    }

    /**
     * Cells are laid out row by row, five per row; row 2 covers children 10 to 14.
     */
    public void scratchRow(int rowNumber) {
        int i = rowNumber * 5;
        int length = i + 5;
        for (int j = i; j < length; j++) {
            CustomFontTextView view = (CustomFontTextView) userGridView.getChildAt(j);
            view.setHorizontalLine(true);
            view.reDraw();
        }
    }

    /**
     * Steps by 5 down the grid; column 3 covers children 3, 8, 13, 18 and 23.
     */
    public void scratchColumn(int columnNumber) {
        for (int k = 0; k < 5; k++) {
            CustomFontTextView view = (CustomFontTextView) userGridView.getChildAt(columnNumber);
            view.setVerticalLine(true);
            view.reDraw();
            columnNumber += 5;
        }
    }

    /**
     * Steps by 6 from the top-left corner: children 0, 6, 12, 18 and 24.
     */
    public void scratchDiagonal1() {
        int start = 0;
        for (int k = 0; k < 5; k++) {
            CustomFontTextView view = (CustomFontTextView) userGridView.getChildAt(start);
            view.setDiagonal1(true);
            view.reDraw();
            start += 6;
        }
    }

    /**
     * Steps by 4 from the top-right corner: children 4, 8, 12, 16 and 20.
     */
    public void scratchDiagonal2() {
        int start = 4;
        for (int k = 0; k < 5; k++) {
            CustomFontTextView view = (CustomFontTextView) userGridView.getChildAt(start);
            view.setDiagonal2(true);
            view.reDraw();
            start += 4;
        }
    }

    /**
     * In a bot game the skipped turn always belongs to the human, so the next bot is told to move
     * straight away.
     */
    private void skipTurn() {
        if (mMultiplayer) {
            skipTurnForMultiplayer();
        } else {
            skipTurnForBot();
            performNextMoveForBot(bingo55ArrayList.get(currentTurn));
        }
    }

    /**
     * Advances the turn and broadcasts an 'n' message so peers hand the turn to the same index.
     */
    private void skipTurnForMultiplayer() {
        turnCounter = (byte) (++turnCounter % mParticipants.size());
        turnData = TurnDataHelper.prepareSkipTurnMessage(turnCounter);
        updateLeaderBoard(mParticipants.get(turnCounter).getParticipantId());
        reliableBroadcastNumberData(turnData);
    }

    private void skipTurnForBot() {
        lastTurn = currentTurn;
        currentTurn = ++currentTurn % (numberOfBots + 1);
        updateLeaderBoard(bingo55ArrayList.get(currentTurn).getId());
    }

    /**
     * Shows the card-building screen with a 30-second deadline, a large grid for tapped numbers
     * and a small preview grid with a full random card.
     */
    private void initBuildYourBingoScreen() {

        switchToScreen(R.id.b_build_bingo_ui);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        double height = displayMetrics.heightPixels;
        height *= 0.45;
        int w = (int) height;
        if (displayMetrics.widthPixels < w) {
            w = displayMetrics.widthPixels;
        }
        ConstraintLayout.LayoutParams constraintParams = new ConstraintLayout.LayoutParams(w, w);
        constraintParams.topToBottom = R.id.gh1;
        constraintParams.bottomToTop = R.id.gh2;
        constraintParams.leftToLeft = R.id.b_build_bingo_ui;
        constraintParams.rightToRight = R.id.b_build_bingo_ui;

        adapterToGenerateUserBingo = new AdapterToGenerateUserBingoRealGame(this, this, true, w);
        userGridViewBuildYourBingoScreen = (GridView) this.findViewById(R.id.b_big_gridview);
        userGridViewBuildYourBingoScreen.setLayoutParams(constraintParams);
        randomNumberGridView = (GridView) this.findViewById(R.id.b_small_gridview);

        timerTextViewForBuildBingoScreen = (TimerTextView) this.findViewById(R.id.b_build_bingo_timertextview);
        timerTextViewForBuildBingoScreen.setTimeInSeconds(30);
        timerTextViewForBuildBingoScreen.setOnTimeOverInterface(new TimerTextView.OnTimeOverInterface() {
            @Override
            public void timeOver() {
                Util.pauseCountDown();
                if (mMultiplayer) {
                    iAmReadyForGame = false;
                    startMultiplayerGame(userHashMap.size() == 25 ? userHashMap : randomNumberHashMap);
                } else {
                    startGameWithBot(userHashMap.size() == 25 ? userHashMap : randomNumberHashMap);
                }
            }
        });
        timerTextViewForBuildBingoScreen.startTimer();
        Util.playCountDownTimer(this);

        goImageView = (ImageView) this.findViewById(R.id.go_btn_imageview);
        shuffleImageView = (ImageView) this.findViewById(R.id.shuffle_btn_imageview);
        shuffleImageView.setOnClickListener(this);
        goImageView.setOnClickListener(this);
        positionArrayList = new ArrayList<>();
        valueArrayList = new ArrayList<>();
        randomNumberHashMap = new HashMap<>();
        // Fills the pools before getHashmapOfRandomNumbers reshuffles them.
        initAndShuffleArraylists();

        // The preview grid uses 30% of the screen height, capped by the width; 1920 pixels tall
        // gives 576.
        height = displayMetrics.heightPixels;
        height *= 0.3;
        w = (int) height;
        if (displayMetrics.widthPixels < w) {
            w = displayMetrics.widthPixels;
        }
        constraintParams = new ConstraintLayout.LayoutParams(w, w);
        constraintParams.topToBottom = R.id.gh3;
        constraintParams.bottomToTop = R.id.gh4;
        constraintParams.leftToLeft = R.id.b_build_bingo_ui;
        constraintParams.rightToRight = R.id.gv1;

        // No click listener, so preview cells are display only.
        adapterForRandomNumberGridView = new AdapterToGenerateUserBingoRealGame(this, null, false, w);
        randomNumberGridView.setLayoutParams(constraintParams);
        randomNumberGridView.setAdapter(adapterForRandomNumberGridView);
        adapterForRandomNumberGridView.setDefaultNumberHashmap(getHashmapOfRandomNumbers());
        adapterForRandomNumberGridView.notifyDataSetChanged();
        // An empty map here means the player has placed nothing yet, and GO falls back to the
        // random card.
        userHashMap = new HashMap<>();
        userGridViewBuildYourBingoScreen.setAdapter(adapterToGenerateUserBingo);
        addAllBuildBingoScreenAnimation();

    }

    /**
     * Pairs each shuffled position with a shuffled value until the pools are empty, giving a
     * random card of 25 entries.
     */
    private HashMap<Integer, Integer> getHashmapOfRandomNumbers() {
        initAndShuffleArraylists();
        randomNumberHashMap.clear();
        while (positionArrayList.size() != 0) {
            randomNumberHashMap.put(positionArrayList.remove(0), valueArrayList.remove(0));
        }
        return randomNumberHashMap;
    }

    private void addAllBuildBingoScreenAnimation() {
        addAnimation(R.id.welcome_imageview_buildbingo_screen, R.drawable.welcome_animation);
        addAnimation(R.id.bingo_imageview_build_bingo_screen, R.drawable.bingo_frame_animation);
        addAnimation(R.id.shuffle_btn_imageview, R.drawable.shuffle_btn_animation);
        addAnimation(R.id.go_btn_imageview, R.drawable.go_btn_animation);
        addAnimation(R.id.arrow_image_view, R.drawable.arrow_animation);
    }

    private void addGameScreenAnimation() {
        addAnimation(R.id.bingo_imageview, R.drawable.bingo_frame_animation);
        addAnimation(R.id.ball_imageview, R.drawable.ball_animation_show_number);
    }

    /**
     * Refills and reshuffles both pools; the two lists are shuffled separately.
     */
    private void initAndShuffleArraylists() {
        positionArrayList.clear();
        valueArrayList.clear();
        for (int i = 1; i < 26; i++) {
            positionArrayList.add(i - 1);
            valueArrayList.add(i);
        }
        Collections.shuffle(positionArrayList);
        Collections.shuffle(valueArrayList);
    }

    /**
     * A tap on an empty cell writes the next number and rebuilds the preview around the player's
     * choices; taps on filled cells change nothing.
     */
    @Override
    public void onTextViewClicked(CustomFontTextView textView, int position) {
        if (userHashMap.get(position) == null) {
            textView.setText(String.valueOf(numberCounter));
            userHashMap.put(position, numberCounter);
            fillRandomGridView(position, numberCounter);
            numberCounter++;
        }

        // After the 25th number numberCounter is 26, so GO appears.
        if (numberCounter > 25) {
            goImageView.setVisibility(View.VISIBLE);
        }
    }

    private void fillRandomGridView(int position, int number) {
        fillAllEntriesInRandomGridView();
    }

    /**
     * Drains the remaining pool pairs into the random card, updating only preview cells that
     * currently exist as child views.
     */
    private void fillRestEntriesInRandomGridView() {
        while (positionArrayList.size() > 0) {
            Integer key = positionArrayList.remove(0);
            Integer value = valueArrayList.remove(0);
            randomNumberHashMap.put(key, value);
            if (randomNumberGridView.getChildAt(key) != null)
                ((CustomFontTextView) randomNumberGridView.getChildAt(key)).setText(String.valueOf(value));
        }
    }

    /**
     * Keeps every cell the player has filled, then fills the other positions with the numbers
     * still unused, at random.
     */
    private void fillAllEntriesInRandomGridView() {
        initAndShuffleArraylists();
        for (Map.Entry<Integer, Integer> mapElement : userHashMap.entrySet()) {
            Integer positionInGrid = mapElement.getKey();
            Integer value = mapElement.getValue();
            // The boxed Integer selects remove(Object), so the value is taken out of the pool
            // rather than the element at that index.
            positionArrayList.remove(positionInGrid);
            valueArrayList.remove(value);
            randomNumberHashMap.put(positionInGrid, value);
            if (randomNumberGridView.getChildAt(positionInGrid) != null)
                ((CustomFontTextView) randomNumberGridView.getChildAt(positionInGrid)).setText(String.valueOf(value));
        }
        fillRestEntriesInRandomGridView();
    }

    /**
     * Reshuffles the whole preview card; the player's tapped cells are not kept in it.
     */
    private void shuffleRandomGridView() {
        initAndShuffleArraylists();
        fillRestEntriesInRandomGridView();
    }

    /**********************************
     *
     * Multiplayer Code
     *
     ***********************************/

    private Random randomTimeGeneratorForBot;

    /**
     * Dispatches on the first byte of each message, and messages too short for their type are
     * ignored.
     */
    OnRealTimeMessageReceivedListener mOnRealTimeMessageReceivedListener = new OnRealTimeMessageReceivedListener() {
        @Override
        public void onRealTimeMessageReceived(@NonNull RealTimeMessage realTimeMessage) {
            byte[] msg = realTimeMessage.getMessageData();
            if (msg == null || msg.length == 0) {
                return;
            }
            // first byte is the message type: 'r' turn, 'n' skipped turn, 'p' ready to play, 'f' finish
            switch (msg[0]) {
                case 'r':
                    Log.d(TAG, "response type r");
                    // A turn message needs at least the type, next-turn index, number and winner
                    // flag; an index outside mParticipants drops it.
                    if (msg.length < 4 || !isParticipantIndex(msg[1])) {
                        break;
                    }
                    byte number = msg[2];

                    // A number missing from this sheet yields no BingoHelper and is ignored.
                    Object helper = playerHumanBingo.getValueHashMap().get((int) number);
                    if (!(helper instanceof BingoHelper)) {
                        break;
                    }
                    CustomFontTextView tv = (CustomFontTextView) userGridView.getChildAt(((BingoHelper) helper).getPosition());
                    changeTextViewBackground(tv);
                    showSelectedNumber(number);
                    playerHumanBingo.setValueAsCrossed(number);
                    checkForScratchLines(playerHumanBingo);
                    // Byte 1 is the index of the next player to move.
                    turnCounter = msg[1];
                    // From byte 4 on, the sender's count for each player in starting order; extra
                    // bytes beyond the list are not read.
                    for (int i = 4; i < msg.length && (i - 4) < bingoCountOfAllPlayers.size(); i++) {
                        bingoCountOfAllPlayers.set(i - 4, msg[i]);
                    }
                    // The local count overwrites what the sender had for this device, since the
                    // local sheet is the one that crossed the number.
                    bingoCountOfAllPlayers.set(getRealIndexBeforeRoomLeave(mMyId), (byte) playerHumanBingo.getlinesCompleted());
                    updateLeaderBoard(mParticipants.get(turnCounter).getParticipantId());
                    // A peer's pick can complete a line here too, so a win is checked locally on
                    // every received number.
                    iAmWinner = playerHumanBingo.haveYouWon();
                    someoneWonTheGame = (msg[3] == WINNER) ? true : false;
                    // If the sender won, this device answers with a finish message: its own index
                    // if it also won, otherwise LOSER.
                    if (someoneWonTheGame) {
                        if (iAmWinner) {
                            setWinner(mMyId);
                            reliableBroadcastNumberData(TurnDataHelper.prepareFinishMessage(getIndexFromResultList(mMyId)));
                        } else {
                            reliableBroadcastNumberData(TurnDataHelper.prepareFinishMessage(LOSER));
                        }
                        timerTextViewForTrackingTurn.cancelTimer();
                        return;
                    } else {
                        // The sender did not win but this device now has, so it claims the win
                        // with a finish message.
                        if (iAmWinner) {
                            someoneWonTheGame = true;
                            setWinner(mMyId);
                            reliableBroadcastNumberData(TurnDataHelper.prepareFinishMessage(getIndexFromResultList(mMyId)));
                            timerTextViewForTrackingTurn.cancelTimer();
                            return;
                        } else {
                            if (mMyId.equals(mParticipants.get(turnCounter).getParticipantId())) {
                                startOrCancelTimer();
                                myTurn = true;
                            }
                        }
                    }
                    break;
                // A skip message carries only the next turn index in byte 1.
                case 'n':
                    Log.d(TAG, "turn skipped");
                    if (msg.length < 2 || !isParticipantIndex(msg[1])) {
                        break;
                    }
                    updateLeaderBoard(mParticipants.get(msg[1]).getParticipantId());
                    turnCounter = msg[1];
                    if (mParticipants.get(turnCounter).getParticipantId().equals(mMyId)) {
                        startOrCancelTimer();
                    }
                    Log.d(TAG, "sync for play");
                    // A skip also counts toward the ready sync, as a 'p' message does.
                    readyForPlaySyncCounter++;
                    startIfAllAreReady();
                    break;
                case 'p':
                    Log.d(TAG, "sync for play");
                    readyForPlaySyncCounter++;
                    startIfAllAreReady();
                    break;
                // Byte 1 is the winner's index in the result list, or LOSER; only an index within
                // the list is marked.
                case 'f':
                    Log.d(TAG, "finish request f response type");
                    if (msg.length < 2) {
                        break;
                    }
                    if (msg[1] >= 0 && participantResultList != null && msg[1] < participantResultList.size()) {
                        setWinner(msg[1]);
                    }
                    // The first finish message seen makes a non-winner send its own LOSER reply,
                    // once.
                    if (!iAmWinner && !someoneWonTheGame) {
                        someoneWonTheGame = true;
                        reliableBroadcastNumberData(TurnDataHelper.prepareFinishMessage(LOSER));
                    }
                    finishGameMessageSyncCounter++;
                    // The result screen opens after one finish message per peer; with 3
                    // participants, the second message gives 2 + 1 == 3.
                    if (((finishGameMessageSyncCounter + 1) == mParticipants.size())) {
                        showWinnerResultScreen(participantResultList);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    // The currently signed in account, used to check the account has changed outside of this activity when resuming.
    GoogleSignInAccount mSignedInAccount = null;
    /**
     * Stores the invitation id, loads the inviter's picture as a circular image, and refreshes the
     * current screen so the popup can show.
     */
    private InvitationCallback mInvitationCallback = new InvitationCallback() {
        @Override
        public void onInvitationReceived(@NonNull Invitation invitation) {
            mIncomingInvitationId = invitation.getInvitationId();
            final ImageView profileImageView = findViewById(R.id.userProfilePic);
            Glide.with(Bingo55Activity.this).load(invitation.getInviter().getIconImageUrl()).asBitmap().into(new BitmapImageViewTarget(profileImageView) {
                @Override
                protected void setResource(Bitmap resource) {
                    super.setResource(resource);
                    RoundedBitmapDrawable circularBitmapDrawable =
                            RoundedBitmapDrawableFactory.create(getResources(), resource);
                    circularBitmapDrawable.setCircular(true);
                    profileImageView.setImageDrawable(circularBitmapDrawable);
                }
            });
            TextView userNameTextView = findViewById(R.id.incoming_invitation_text);
            userNameTextView.setText(invitation.getInviter().getDisplayName() + " " +
                    getString(R.string.is_inviting_you));
            // Re-showing the same screen re-runs the popup rule with the new invitation id.
            switchToScreen(mCurScreen); // change indicator visibility
        }

        @Override
        public void onInvitationRemoved(@NonNull String invitationId) {
            // Only a withdrawal of the invitation held here hides the popup.
            if (mIncomingInvitationId != null && mIncomingInvitationId.equals(invitationId)) {
                mIncomingInvitationId = null;
                switchToScreen(mCurScreen); // change indicator visibility
            }
        }
    };
    private RoomStatusUpdateCallback mRoomStatusUpdateCallback = new RoomStatusUpdateCallback() {
        @Override
        public void onConnectedToRoom(Room room) {
            Log.d(TAG, "onConnectedToRoom.");
            //get participants and my ID:
            currentRoom = room;
            // Participants and this device's id are taken from the room; mMyId depends on
            // mPlayerId from onConnected.
            mParticipants = room.getParticipants();
            mMyId = room.getParticipantId(mPlayerId);

            // save room ID if its not initialized in onRoomCreated() so we can leave cleanly before the game starts.
            if (mRoomId == null) {
                mRoomId = room.getRoomId();
            }

            // print out the list of participants (for debug purposes)
            Log.d(TAG, "Room ID: " + mRoomId);
            Log.d(TAG, "My ID " + mMyId);
            Log.d(TAG, "<< CONNECTED TO ROOM>>");

        }

        @Override
        public void onDisconnectedFromRoom(Room room) {
            // Losing the room connection sends the player back to the menu.
            showGameError();
        }

        @Override
        public void onPeerDeclined(Room room, @NonNull List<String> list) {
            updateRoom(room);
        }

        @Override
        public void onPeerInvitedToRoom(Room room, @NonNull List<String> list) {
            updateRoom(room);
        }

        @Override
        public void onPeerJoined(Room room, @NonNull List<String> list) {
            updateRoom(room);
        }

        @Override
        public void onPeerLeft(Room room, @NonNull List<String> list) {
            updateRoom(room);
            // Peer departures during a game adjust the turn and may end it.
            peerLeftUpdateLeaderboardList(list);
        }

        @Override
        public void onRoomAutoMatching(Room room) {
            updateRoom(room);
        }

        @Override
        public void onRoomConnecting(Room room) {
            updateRoom(room);
        }

        @Override
        public void onPeersConnected(Room room, @NonNull List<String> list) {
            updateRoom(room);
        }

        @Override
        public void onPeersDisconnected(Room room, @NonNull List<String> list) {
            updateRoom(room);
        }

        @Override
        public void onP2PConnected(@NonNull String s) {

        }

        @Override
        public void onP2PDisconnected(@NonNull String s) {

        }
    };
    /**
     * Room lifecycle results: creation and joining open the waiting room, and any error status
     * returns to the menu.
     */
    private RoomUpdateCallback mRoomUpdateCallback = new RoomUpdateCallback() {

        // Called when room has been created
        @Override
        public void onRoomCreated(int statusCode, Room room) {
            Log.d(TAG, "onRoomCreated(" + statusCode + ", " + room + ")");
            if (statusCode != GamesCallbackStatusCodes.OK) {
                Log.e(TAG, "*** Error: onRoomCreated, status " + statusCode);
                showGameError();
                return;
            }
            // save room ID so we can leave cleanly before the game starts.
            currentRoom = room;
            // Saved so leaveRoom can leave before the game starts.
            mRoomId = room.getRoomId();
            showWaitingRoom(room);
            // Only quick matches get the 15-second fallback; invited rooms wait without a limit.
            if (quickMatchTapped) {
                addTimeLimitCheckRunnable();
            }
        }

        // Called when room is fully connected.
        @Override
        public void onRoomConnected(int statusCode, Room room) {
            Log.d(TAG, "onRoomConnected(" + statusCode + ", " + room + ")");
            if (statusCode != GamesCallbackStatusCodes.OK) {
                Log.e(TAG, "*** Error: onRoomConnected, status " + statusCode);
                showGameError();
                return;
            }
            updateRoom(room);
        }

        // Called when this client joins a room.
        @Override
        public void onJoinedRoom(int statusCode, Room room) {
            Log.d(TAG, "onJoinedRoom(" + statusCode + ", " + room + ")");
            if (statusCode != GamesCallbackStatusCodes.OK) {
                Log.e(TAG, "*** Error: onRoomConnected, status " + statusCode);
                showGameError();
                return;
            }
            showWaitingRoom(room);
        }

        // Called when this client leaves a room.
        @Override
        public void onLeftRoom(int statusCode, @NonNull String roomId) {
            Log.d(TAG, "onLeftRoom, code " + statusCode);
            // Leaving in multiplayer returns to the build screen.
            if (mMultiplayer)
                switchToScreen(R.id.b_build_bingo_ui);
        }
    };

/***************************************************************
 *
 * Multiplayer Code end
 *
 **************************************************************/

    @Override
    public void onBackPressed() {
        // Asks before quitting; confirming leaves the room, releases audio and returns the result,
        // while back or dismissing keeps playing.
        Dialog mQuitMiniGameDialog = DialogManager.getInstance().getQuitMiniGameDialog(this, MiniGameAndVideoPokerInfoDataManagerSingleton.ListOfMiniGamesAndVideoPoker.BINGO_55.getName());
        ImageView yesButton = mQuitMiniGameDialog.findViewById(R.id.quit_mini_game_yes_button);
        ImageView backButton = mQuitMiniGameDialog.findViewById(R.id.quit_mini_game_back_button);
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                // Calling onStop here leaves the room and releases sounds before the result is
                // returned.
                onStop();
                finishGame();
                mQuitMiniGameDialog.dismiss();
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                mQuitMiniGameDialog.dismiss();
                // Re-runs silent sign-in as a normal resume would.
                onResume();
            }
        });

        mQuitMiniGameDialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                // Only the key-up of back closes the dialog; the click sound plays for every key
                // event.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    mQuitMiniGameDialog.dismiss();
                    onResume();
                }
                return true;
            }
        });
        mQuitMiniGameDialog.show();
    }

    public void finishGame() {
        // A win pays 30000 chips and anything else pays 0, so iAmWinner must be settled before
        // this runs.
        int chipsEarned = ((iAmWinner) ? 30000 : 0);
        Intent intent = new Intent();
        intent.putExtra("miniGame", "bingo55");
        intent.putExtra("XPEvent", ConfigSingleton.EventsForXP.turkeySmash);
        intent.putExtra("winnings", chipsEarned);
        intent.putExtra("chipsWonOrLost", chipsEarned);
        intent.putExtra("coinsWonOrLost", 0);
        // Result code 2 and the extras are what the caller reads for the mini-game reward.
        setResult(2, intent);
        finish();
    }

    /**
     * Returns true unconditionally, so updateLeaderBoard rebuilds the list on every call.
     */
    private boolean checkIfLeaderboardNeedsToBeUpdated() {
        return true;
    }
}
