/*
 * Runs the multiplayer lobby screen and builds the callback object through which the
 * SlotsMultiPlayerManager singleton drives it. The callbacks switch among three screens and open
 * the Google Play Games screens for choosing opponents, the invitation inbox and the waiting room.
 * They also launch the SlotMultiPlayer game and show the final-result dialog. Button clicks first
 * leave any current room, then check the network and the GoogleApiClient before acting. Results
 * come back through onActivityResult, keyed by the request codes below. After a waiting room
 * returns OK, a one-second polling runnable counts down, then starts the game once at least two
 * participants are connected.
 */
package com.zenrarel.SlotMachine.machine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zenrarel.SlotMachine.BaseActivity;
import com.zenrarel.SlotMachine.ConfigSingleton;
import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.SlotMachineRepository;
import com.zenrarel.SlotMachine.dialogmanager.DialogManager;
import com.zenrarel.SlotMachine.util.LoadingScreenActivity;
import com.zenrarel.SlotMachine.util.Utils;
import com.zenrarel.SlotMachine.util.gooogleAnalytics.AnalyticsManager;
import com.zenrarel.SlotMachine.util.network.NetworkRequestSingleton;
import com.zenrarel.engine.SlotMachine;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.images.ImageManager;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesActivityResultCodes;
import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.games.multiplayer.Participant;
import com.google.android.gms.games.multiplayer.realtime.Room;

import java.util.ArrayList;
import java.util.Map;

public class WelcomeToMultiPlayerUI extends BaseActivity implements View.OnClickListener {
	/**
	 * Request codes passed to startActivityForResult and matched in onActivityResult;
	 * RC_LoadingScreenManagerFullscreenActivityFinished shares the RC_SELECT_PLAYERS branch there.
	 */
	static final int RC_SELECT_PLAYERS = 10000;
	static final int RC_INVITATION_INBOX = 10001;
	static final int RC_WAITING_ROOM = 10002;
	static final int RC_LoadingScreenManagerFullscreenActivityFinished = 2000;
	/**
	 * Request code for the SlotMultiPlayer game activity; its result shows a "wait for result"
	 * loading screen and leaves the room.
	 */
	static final int SLOT_SCORE_REQUEST = 101;
	/**
	 * Set true in onResume and false in onPause; static, so it can be read without a reference to
	 * this activity.
	 */
	public static boolean isInFront = false;

	// request codes we use when invoking an external activity
	private static final int RC_SIGN_IN = 9001;
	final static String TAG = "SLOT_MULTIPLAYER";

	/**
	 * Each id gets this activity as its click listener in onCreate, and onClick switches over
	 * exactly these four ids.
	 */
	static final int[] CLICKABLES = {
			R.id.button_invite_players, R.id.button_quick_game,
			R.id.button_see_invitations,R.id.button_single_player
	};

	/**
	 * switchToScreen makes one of these views VISIBLE and sets the rest to GONE.
	 */
	static final int[] SCREENS = {
			R.id.screen_result,R.id.screen_main, R.id.screen_wait
	};

	SlotsMultiPlayerManager slotsMultiPlayerManager;
	SlotMultiPlayerInterface slotMultiPlayerInterface;

	/**
	 * Holds the most recent Play Games intent started from a click or from SelectOpponentsIntent.
	 */
	Intent intent_onClick;

	/**
	 * Set true by the invite and quick-game buttons and false by the invitations button and the
	 * back key. Chooses which seconds-left value goes into the game intent and which branch the
	 * start runnable takes. It also gates the select-players and waiting-room results.
	 */
	boolean isItInviter = false;

	int finalbroadcastCount = 0;

	/**
	 * Starts at -1 until the first switchToScreen call; each switch also copies it into the
	 * manager.
	 */
	int mCurScreen = -1;

	/**
	 * Built by the final-result callbacks and set back to null before each new game. The back key
	 * checks whether it is showing, and a return with code 102 only resends the score while it is
	 * null.
	 */
	Dialog finalResultDialog = null;

	/**
	 * Re-runs runnablecreatemGoogleApiClient every 100 ms until the new client connects.
	 */
	final Handler handlercreatemGoogleApiClient = new Handler();
	Runnable runnablecreatemGoogleApiClient;

	Dialog durationDialog = null;

	final Handler handlerToChooseDuration = new Handler();
	Runnable runnableToChooseDuration = null;

	/**
	 * Minimum number of room-connected participants shouldStartGame needs before the game starts.
	 */
	final int MIN_PLAYERS = 2;
	/**
	 * Runs the start-countdown runnable once per second; onDestroy cancels it.
	 */
	final Handler handlerToStartMultiplayerGame = new Handler();
	Runnable runnableToStartMultiplayerGame = null;

	Handler showfinalResultHandler;
	Runnable showfinalResultRunnable = null;

	RecyclerView recView;
	boolean isMainScreenShowedOnce = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		//RECOVER IF ACCIDENTALLY CLOSED
		if (savedInstanceState != null) {
			// Restores the room id stored under "ROOMID", so the manager keeps its room after the
			// activity is recreated.
			SlotsMultiPlayerManager.getInstance().mRoomId = savedInstanceState.getString("ROOMID");
		}

		setContentView(R.layout.multiplayer_main_layout);
		isMainScreenShowedOnce = true;
		finalResultDialog = null;

		// Callbacks through which SlotsMultiPlayerManager drives this screen.
		slotMultiPlayerInterface = new SlotMultiPlayerInterface() {

			// Minimum player count passed to the waiting-room intent in showWaitingRoom.
			final int MIN_PLAYERS = 2;

			@Override
			public int getCurrentScreen() {
				return mCurScreen;
			}

			@Override
			public void switchToMainScreen() {

				// A client that exists but is neither connected nor connecting is reconnected
				// first. A null client skips both checks.
				if (ConfigSingleton.getInstance().getmGoogleApiClient() != null && !ConfigSingleton.getInstance().getmGoogleApiClient().isConnected() && !ConfigSingleton.getInstance().getmGoogleApiClient().isConnecting()) {
					SlotsMultiPlayerManager.getInstance().connectGoogleApiClientIfDisconnected();
				}

				// Switches only once connected and not already on the main screen, which avoids
				// re-entering it; 2000 is passed through as the loading-screen bottom parameter.
				if (ConfigSingleton.getInstance().getmGoogleApiClient() != null && ConfigSingleton.getInstance().getmGoogleApiClient().isConnected() && mCurScreen != R.id.screen_main) {
					switchToScreen(R.id.screen_main, true,2000);
					Log.d("AcceptPlayGameServices", "switchToMainScreen called");
				}
			}

			// Switch to the given screen.
			public void switchToScreen(int screenId, boolean isThisLoadingScreenActivityRunning, int showLoadingScreenOnBottom) {

				// make the requested screen visible; hide all others.
				for (int id : SCREENS) {
					// Example: with screen_wait requested, screen_result and screen_main become
					// GONE and screen_wait becomes VISIBLE.
					findViewById(id).setVisibility(screenId == id ? View.VISIBLE : View.GONE);
				}
				mCurScreen = screenId;

				// Mirrors the current screen into the manager so that it can read which screen is
				// up.
				SlotsMultiPlayerManager.getInstance().setmCurrentScreen(mCurScreen);

				if (mCurScreen == R.id.screen_wait) {

					Log.d("AcceptPlayGameServices", "switchToWaitScreen called");

					// The shared isLoadingScreenActivityRunning flag stops a second loading
					// activity from starting; it is set right after the launch.
					if (!SlotsMultiPlayerManager.getInstance().isLoadingScreenActivityRunning) {
						LoadingScreenActivity.showLoadingScreenActivity(WelcomeToMultiPlayerUI.this, "Please wait...", isThisLoadingScreenActivityRunning, showLoadingScreenOnBottom);
						SlotsMultiPlayerManager.getInstance().isLoadingScreenActivityRunning = true;
					}
				}

				// When an invitation is accepted from Play Games services, the loading screen is
				// shown whatever screen was requested.
				if (SlotsMultiPlayerManager.getInstance().isAcceptInviteToRoomFromPlayGameServices && !SlotsMultiPlayerManager.getInstance().isLoadingScreenActivityRunning) {
					LoadingScreenActivity.showLoadingScreenActivity(WelcomeToMultiPlayerUI.this, "Please wait...", isThisLoadingScreenActivityRunning, showLoadingScreenOnBottom);
					SlotsMultiPlayerManager.getInstance().isLoadingScreenActivityRunning = true;
				}

			}

			// Forces the device to keep the screen on until stopKeepingScreenOn()
			// is called.
			public void keepScreenOn() {
				getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			}

			// Do not let the device keep the screen on. This reverts the effect of
			// keepScreenOn().
			public void stopKeepingScreenOn() {
				getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			}

			/* A convenience method that brings up waiting room UI. */
			public void showWaitingRoom(Room room) {

				// Assumes ConfigSingleton already holds a client. When disconnected, it reconnects
				// and tries again shortly before building the waiting-room intent.
				if (!ConfigSingleton.getInstance().getmGoogleApiClient().isConnected()) {
					// While the client is disconnected, this asks for a reconnect and retries
					// after 500 ms. Each retry repeats the reconnect request until the client
					// connects.
					SlotsMultiPlayerManager.getInstance().connectGoogleApiClientIfDisconnected();
					final Room retryRoom = room;
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							showWaitingRoom(retryRoom);
						}
					}, 500);
					return;
				}

				// Builds the intent from the manager's client, not the one held by
				// ConfigSingleton, with MIN_PLAYERS of 2.
				Intent i = Games.RealTimeMultiplayer.getWaitingRoomIntent(SlotsMultiPlayerManager.getInstance().mGoogleApiClient, room, MIN_PLAYERS);

				// show waiting room UI
				startActivityForResult(i, RC_WAITING_ROOM);
			}


			@Override
			public void finalUpdatePeerScoresDisplay(ArrayList<Participant> participantArrayList, Map<String, Uri> mParticipantImageUri, Map<String, String> mParticipantDisplayNames, Map<String, Long> mParticipantTime) {

				// Looks up each participant's model in mParticipantsHashMap by id and adds it to
				// the manager's priority queue, which the result adapter then reads.
				for (Participant p : participantArrayList) {
					String pid = p.getParticipantId();
					SlotsMultiPlayerManager.getInstance().participantsPriorityQueue.add(SlotsMultiPlayerManager.getInstance().mParticipantsHashMap.get(pid));
				}

				// If the dialog manager returns null, nothing is shown, but the participants stay
				// in the queue.
				finalResultDialog = DialogManager.getInstance().getMultiplayerFinalResultDialog(WelcomeToMultiPlayerUI.this);
				if (finalResultDialog == null)
					return;

				recView = (RecyclerView) finalResultDialog.findViewById(R.id.result_recyclerView);
				MultiplayerResultListAdapter adapter = new MultiplayerResultListAdapter(WelcomeToMultiPlayerUI.this, SlotsMultiPlayerManager.getInstance().participantsPriorityQueue, SlotsMultiPlayerManager.getInstance().mTotalMaxParticipants);
				recView.setLayoutManager(new LinearLayoutManager(WelcomeToMultiPlayerUI.this));
				recView.setAdapter(adapter);

				finalResultDialog.setCanceledOnTouchOutside(true);

				// The dialog is shown only once mRoomId is null, after the room has been left. The
				// broadcast then closes the loading screen.
				if (SlotsMultiPlayerManager.getInstance().mRoomId == null) {
					finalResultDialog.show();

					sendBroadcast(new Intent(LoadingScreenActivity.FINISHLOADINGSCREENACTION));
				}
			}

			@Override
			public void finalUpdatePeerScoresDisplayForBot(ArrayList<MultiPlayerModal> botParticipantArrayList) {

				// Same flow as for real participants: bot ids are looked up in the same
				// mParticipantsHashMap and added to the same queue.
				for (MultiPlayerModal p : botParticipantArrayList) {
					String pid = p.getParticipantId();
					SlotsMultiPlayerManager.getInstance().participantsPriorityQueue.add(SlotsMultiPlayerManager.getInstance().mParticipantsHashMap.get(pid));
				}

				finalResultDialog = DialogManager.getInstance().getMultiplayerFinalResultDialog(WelcomeToMultiPlayerUI.this);
				if (finalResultDialog == null)
					return;

				recView = (RecyclerView) finalResultDialog.findViewById(R.id.result_recyclerView);
				MultiplayerResultListAdapter adapter = new MultiplayerResultListAdapter(WelcomeToMultiPlayerUI.this, SlotsMultiPlayerManager.getInstance().participantsPriorityQueue, SlotsMultiPlayerManager.getInstance().mTotalMaxParticipants);
				recView.setLayoutManager(new LinearLayoutManager(WelcomeToMultiPlayerUI.this));
				recView.setAdapter(adapter);

				finalResultDialog.setCanceledOnTouchOutside(true);
				if (SlotsMultiPlayerManager.getInstance().mRoomId == null) {
					finalResultDialog.show();

					sendBroadcast(new Intent(LoadingScreenActivity.FINISHLOADINGSCREENACTION));
				}
			}

			@Override
			public void reDirectToGame() {

				finalResultDialog = null;
				// Starts the game only when the manager is in multiplayer mode. The inviter sends
				// mSecondsLeftForInviter and an invitee sends mSecondsLeft.
				if (SlotsMultiPlayerManager.getInstance().mMultiplayer) {
					Intent intent = new Intent(WelcomeToMultiPlayerUI.this, SlotMultiPlayer.class);
					intent.putExtra("roomId", SlotsMultiPlayerManager.getInstance().mRoomId);
					if (isItInviter)
						intent.putExtra("mSecondsLeft", SlotsMultiPlayerManager.getInstance().mSecondsLeftForInviter);
					else
						intent.putExtra("mSecondsLeft", SlotsMultiPlayerManager.getInstance().mSecondsLeft);

					// Started for a result so that SLOT_SCORE_REQUEST handling runs when the game
					// screen returns.
					startActivityForResult(intent, SLOT_SCORE_REQUEST);

					// reset all immediate game variables for next game session.
					SlotsMultiPlayerManager.getInstance().mSecondsLeft = -1;
					// Resetting to -1 means a later start without a freshly received duration
					// falls into the "seconds left <= 0" branches of the start runnable.
					SlotsMultiPlayerManager.getInstance().mSecondsLeftForInviter = -1;
					SlotsMultiPlayerManager.getInstance().mSecondsLeftFactor = -1;

					sendBroadcast(new Intent(LoadingScreenActivity.FINISHLOADINGSCREENACTION));
				}

			}

			@Override
			public void reDirectToBotGame() {
				// Bot games take the inviter's duration plus a flag extra. They use startActivity,
				// so no result comes back to onActivityResult.
				finalResultDialog = null;
				// RE-DIRECT IS BY RESETTING THE TIMER AND START THE GAME
				Intent intent = new Intent(WelcomeToMultiPlayerUI.this, SlotMultiPlayer.class);
				intent.putExtra("mSecondsLeft", SlotsMultiPlayerManager.getInstance().mSecondsLeftForInviter);
				intent.putExtra("isComingFromSlotMultiplayerUI_BotGame", true);
				startActivity(intent);
			}

			@Override
			public void gameAcceptOrDecline() {


				// Each call decrements the accept-or-decline counter while it is above 1 and
				// toasts it. Example: 30 becomes 29 and shows "waiting time 29".
				if (SlotsMultiPlayerManager.getInstance().mSecondLeft_GAME_ACCEPT_OR_DECLINE_DURATION > 1) {
					SlotsMultiPlayerManager.getInstance().mSecondLeft_GAME_ACCEPT_OR_DECLINE_DURATION--;
					Toast.makeText(getmBaseActivity(),"waiting time "+SlotsMultiPlayerManager.getInstance().mSecondLeft_GAME_ACCEPT_OR_DECLINE_DURATION,Toast.LENGTH_SHORT).show();
				}

				// Once the counter is at 1 or below and no invitation was accepted, the pending
				// invitation is declined.
				if (SlotsMultiPlayerManager.getInstance().mSecondLeft_GAME_ACCEPT_OR_DECLINE_DURATION <= 1 && !SlotsMultiPlayerManager.getInstance().isInvitationAccepted) {

					// Reconnect is only requested; the decline below goes ahead without waiting
					// for the connection.
					if (!ConfigSingleton.getInstance().getmGoogleApiClient().isConnected()) {
						SlotsMultiPlayerManager.getInstance().connectGoogleApiClientIfDisconnected();
					}
					// Clearing the id after declining means later calls at the same counter value
					// do not decline again.
					if (SlotsMultiPlayerManager.getInstance().mIncomingInvitationId != null) {
						Games.RealTimeMultiplayer.declineInvitation(SlotsMultiPlayerManager.getInstance().mGoogleApiClient, SlotsMultiPlayerManager.getInstance().mIncomingInvitationId);
						SlotsMultiPlayerManager.getInstance().mIncomingInvitationId = null;
					}


				}

			}

			@Override
			public void showInvitationPopUpToAcceptOrDecline(Invitation inv) {

				// Loads the inviter's icon asynchronously into the profile image view.
				ImageManager.create(getmBaseActivity()).loadImage(new ImageManager.OnImageLoadedListener() {
					@Override
					public void onImageLoaded(Uri uri, Drawable drawable, boolean b) {
						// A null drawable means no image loaded, so the bundled multiplayer avatar
						// is shown instead.
						if(drawable == null) {
							ImageView userProfile = ((ImageView)findViewById(R.id.userProfilePic));
							userProfile.setImageDrawable(getResources().getDrawable(R.drawable.multiplayer_avatar));
						}
						else{
							// The loaded drawable is cast to BitmapDrawable to get its bitmap.
							Bitmap bm =((BitmapDrawable) drawable).getBitmap();
							try {
								ImageView userProfile = ((ImageView)findViewById(R.id.userProfilePic));
								userProfile.setImageBitmap(bm);
							}catch (Exception e){
								e.printStackTrace();
							}
						}
					}
				},inv.getInviter().getIconImageUri());

				((TextView) findViewById(R.id.incoming_invitation_text)).
						setText(inv.getInviter().getDisplayName() + " " + getString(R.string.is_inviting_you));
				// show incoming invitation
				slotMultiPlayerInterface.switchToScreen(slotMultiPlayerInterface.getCurrentScreen(),true,2000);
			}

			@Override
			public void automaticStartTournamentForInvitee() {
				// Counter 3 gives the one-second countdown: the runs tick 3 to 2 to 1, and the
				// next run goes on to the start checks.
				finalResultDialog = null;
				SlotsMultiPlayerManager.getInstance().mSecondLeft_startAllPeersAtSameTime = 3;
				// Same guard as in switchToScreen, so only one loading activity is launched.
				if(!SlotsMultiPlayerManager.getInstance().isLoadingScreenActivityRunning) {
					LoadingScreenActivity.showLoadingScreenActivity(WelcomeToMultiPlayerUI.this, "Please wait...", true, 2000);
					SlotsMultiPlayerManager.getInstance().isLoadingScreenActivityRunning = true;
				}
				runnableToStartMultiplayerGame = new Runnable() {
					@Override
					public void run() {
						// count down first so that all peers start at the same time
						if (SlotsMultiPlayerManager.getInstance().isInvitationAccepted || SlotsMultiPlayerManager.getInstance().mRoom.getParticipantId(Games.Players.getCurrentPlayerId(ConfigSingleton.getInstance().getmGoogleApiClient())).equals(SlotsMultiPlayerManager.getInstance().mMyParticipantId)) {
							if(SlotsMultiPlayerManager.getInstance().mSecondLeft_startAllPeersAtSameTime > 1) {
								startAllPeersAtSameTime();
								handlerToStartMultiplayerGame.postDelayed(runnableToStartMultiplayerGame, 1000);
								return;
							}
						}

						// An invitee with no received duration reposts at once while the counter
						// is still above 1. That happens only when the countdown block above was
						// skipped. Otherwise it toasts, stops polling and leaves the room.
						if(SlotsMultiPlayerManager.getInstance().mSecondsLeft <= 0 && !isItInviter) {

							if(SlotsMultiPlayerManager.getInstance().mSecondLeft_startAllPeersAtSameTime > 1) {
								handlerToStartMultiplayerGame.post(runnableToStartMultiplayerGame);
							}
							else{
								Toast.makeText(getmBaseActivity(), getmBaseActivity().getResources().getString(R.string.could_not_receive_game_duration), Toast.LENGTH_SHORT).show();
								handlerToStartMultiplayerGame.removeCallbacks(runnableToStartMultiplayerGame);
								SlotsMultiPlayerManager.getInstance().leaveRoom();
							}

						}
						else if(SlotsMultiPlayerManager.getInstance().mSecondsLeftForInviter <= 0 && isItInviter) {

							// The inviter with no duration reposts. Once the counter is at 1 or
							// below, the removeCallbacks that follows cancels that repost, and the
							// room is left.
							handlerToStartMultiplayerGame.post(runnableToStartMultiplayerGame);

							if(SlotsMultiPlayerManager.getInstance().mSecondLeft_startAllPeersAtSameTime <= 1) {
								Toast.makeText(getmBaseActivity(), getmBaseActivity().getResources().getString(R.string.could_not_send_game_duration_to_participants), Toast.LENGTH_SHORT).show();
								handlerToStartMultiplayerGame.removeCallbacks(runnableToStartMultiplayerGame);
								SlotsMultiPlayerManager.getInstance().leaveRoom();
							}
						}	else if (shouldStartGame()) {
							// Reached when durations are set and at least two participants are
							// connected. Polling stops, the invitation dialog is closed, game
							// variables are reset, and then startGame(true) runs.
							handlerToStartMultiplayerGame.removeCallbacks(runnableToStartMultiplayerGame);
							// start real gameplay flow for first time.
							finalbroadcastCount = 0;

							// as game has started past the countdown dialog i.e the invitation dialog.
							if(SlotsMultiPlayerManager.getInstance().showInvitationDialog != null && SlotsMultiPlayerManager.getInstance().showInvitationDialog.isShowing())
								SlotsMultiPlayerManager.getInstance().showInvitationDialog.dismiss();

							SlotsMultiPlayerManager.getInstance().resetGameVars();
							SlotsMultiPlayerManager.getInstance().startGame(true);
						} else {

							// Fewer than two connected participants: polling stops without
							// starting the game.
							handlerToStartMultiplayerGame.removeCallbacks(runnableToStartMultiplayerGame);

						}
					}
				};

				// The first tick runs one second after the callback.
				handlerToStartMultiplayerGame.postDelayed(runnableToStartMultiplayerGame, 1000);

			}

			@Override
			public void createmGoogleApiClient() {

				// Registers the manager as both connection and failure listener, with the Games
				// API and scope. The client is stored on the manager and handed to ConfigSingleton
				// only once it connects in the runnable below.
				SlotsMultiPlayerManager.getInstance().mGoogleApiClient = new GoogleApiClient.Builder(WelcomeToMultiPlayerUI.this)
						.addConnectionCallbacks(SlotsMultiPlayerManager.getInstance())
						.addOnConnectionFailedListener(SlotsMultiPlayerManager.getInstance())
						.addApi(Games.API).addScope(Games.SCOPE_GAMES)
						.build();

				SlotsMultiPlayerManager.getInstance().mGoogleApiClient.connect();
				// Offline, the manager's connection timer is started. Online, the user is told the
				// client is connecting.
				if(!Utils.isNetworkAvailable(getmBaseActivity())){
					SlotsMultiPlayerManager.getInstance().startGoogleApiClientConnectionTimer();
				}
				else{
					Toast.makeText(getmBaseActivity(),"Please wait Google Api client is connecting...",Toast.LENGTH_SHORT).show();
				}
				runnablecreatemGoogleApiClient = new Runnable() {
					@Override
					public void run() {

						// Polls every 100 ms until the client connects, then publishes it to
						// ConfigSingleton and shows the main screen.
						if(SlotsMultiPlayerManager.getInstance().mGoogleApiClient.isConnected()){
							// Stops polling before publishing the client and showing the main
							// screen, so this runs once per connection.
							handlercreatemGoogleApiClient.removeCallbacks(runnablecreatemGoogleApiClient);
							ConfigSingleton.getInstance().setmGoogleApiClient(SlotsMultiPlayerManager.getInstance().mGoogleApiClient);
							switchToMainScreen();
						}else{
							handlercreatemGoogleApiClient.postDelayed(runnablecreatemGoogleApiClient,100);
						}

					}
				};

				handlercreatemGoogleApiClient.postDelayed(runnablecreatemGoogleApiClient,100);


			}

			/* Closes the waiting room UI. */
			@Override
			public void dismissWaitRoomUI() {
				// Closes the waiting-room activity started with RC_WAITING_ROOM.
				finishActivity(RC_WAITING_ROOM);
			}

			@Override
			public void SelectOpponentsIntent() {
				// Asks for a reconnect only when a client exists and is disconnected.
				if(ConfigSingleton.getInstance().getmGoogleApiClient() != null && !ConfigSingleton.getInstance().getmGoogleApiClient().isConnected()){
					SlotsMultiPlayerManager.getInstance().connectGoogleApiClientIfDisconnected();
				}
				final Handler handler = new Handler();
				// The first check runs after 500 ms. While not connected, the runnable reposts
				// itself with no delay.
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						if(ConfigSingleton.getInstance().getmGoogleApiClient() != null && ConfigSingleton.getInstance().getmGoogleApiClient().isConnected()){
							slotMultiPlayerInterface.switchToMainScreen();
							// Opens the opponent picker with 1 to 3 opponents; the pick returns
							// under RC_SELECT_PLAYERS.
							intent_onClick = Games.RealTimeMultiplayer.getSelectOpponentsIntent(ConfigSingleton.getInstance().getmGoogleApiClient(),1, 3);
							startActivityForResult(intent_onClick,RC_SELECT_PLAYERS);
							handler.removeCallbacks(this);
						}
						else {
							handler.post(this);
						}
					}
				},500);



			}
		};

		// pass the above interface to SlotsMultiPlayerManager instance.
		SlotsMultiPlayerManager.getInstance().setSlotMultiPlayerInterface(slotMultiPlayerInterface, this);

		// Routes each of the four buttons to onClick.
		for (int i : CLICKABLES) {
			findViewById(i).setOnClickListener(this);
		}


		// Tells the manager that the lobby's main screen is screen_main.
		SlotsMultiPlayerManager.getInstance().welcomeToMultiplayerScreen = R.id.screen_main;
		// Handles an activity created by a return from the game screen; onNewIntent covers the
		// case where it already exists.
		checkIfComingBackFromTournament(getIntent());
	}

	private void checkIfComingBackFromTournament(Intent intent) {
		// Only acts while the manager reports multiplayer running and the extra is 102 or 103. Any
		// other value leaves the screen unchanged.
		if(SlotsMultiPlayerManager.getInstance().isMultiPlayerCurrentlyRunning()) {
			if (intent.getIntExtra("GOING_BACK_TO_WELCOMETOMULTIPLAYER", 0) == 102 || intent.getIntExtra("GOING_BACK_TO_WELCOMETOMULTIPLAYER", 0) == 103) {
				finalbroadcastCount = 0;
				SlotsMultiPlayerManager.getInstance().mRoomId = intent.getStringExtra("roomId");
				// Stored on the manager; onStart skips client setup while this equals 102.
				SlotsMultiPlayerManager.getInstance().RC_TOCHECK_WHETHER_COMING_BACK_FORM_SLOTSCREEN = intent.getIntExtra("GOING_BACK_TO_WELCOMETOMULTIPLAYER", 0);
				slotMultiPlayerInterface.switchToScreen(R.id.screen_main, true,2000);

				// check if the user has completed the game or if he leaves in acciedental manner
				if (finalResultDialog == null && 102 == SlotsMultiPlayerManager.getInstance().RC_TOCHECK_WHETHER_COMING_BACK_FORM_SLOTSCREEN) {
					if(!SlotsMultiPlayerManager.getInstance().isLoadingScreenActivityRunning) {
						LoadingScreenActivity.showLoadingScreenActivity(WelcomeToMultiPlayerUI.this, "Please Wait For Result...", false, 10000);
						SlotsMultiPlayerManager.getInstance().isLoadingScreenActivityRunning = true;
					}

					SlotsMultiPlayerManager.getInstance().mScore = SlotsMultiPlayerManager.getInstance().currentScoreForThisSession;
					SlotsMultiPlayerManager.getInstance().mParticipantScore.put(SlotsMultiPlayerManager.getInstance().mMyParticipantId, SlotsMultiPlayerManager.getInstance().mScore);
					SlotsMultiPlayerManager.getInstance().broadcastScore(true);
				}else if(intent.getIntExtra("GOING_BACK_TO_WELCOMETOMULTIPLAYER", 0) == 103){

					if(!SlotsMultiPlayerManager.getInstance().isLoadingScreenActivityRunning) {
						LoadingScreenActivity.showLoadingScreenActivity(WelcomeToMultiPlayerUI.this, "Please wait...", true,2000);
						SlotsMultiPlayerManager.getInstance().isLoadingScreenActivityRunning = true;
					}
					SlotsMultiPlayerManager.getInstance().leaveRoom();
				}
			}
		}
	}


	@Override
	public void onClick(View v) {
		// Every button, including single player, first marks multiplayer as not running and leaves
		// any room, so a new action never starts inside an old room.
		SlotsMultiPlayerManager.getInstance().setIsMultiPlayerCurrentlyRunning(false);
		SlotsMultiPlayerManager.getInstance().leaveRoom();

		switch (v.getId()) {
			case R.id.button_invite_players:

				// Checks run in order: network, missing client (create it), connecting client
				// (toast and reconnect), connected client (open the duration dialog).
				if(!Utils.isNetworkAvailable(this)){
					Toast.makeText(getmBaseActivity(), "Please check your internet connection and try again.", Toast.LENGTH_SHORT).show();
				}else if (SlotsMultiPlayerManager.getInstance().mGoogleApiClient == null) {
					slotMultiPlayerInterface.createmGoogleApiClient();
				}else if (!SlotsMultiPlayerManager.getInstance().mGoogleApiClient.isConnected()) {
					Toast.makeText(getmBaseActivity(), "Please wait Google Api is connecting. Try again.. ", Toast.LENGTH_SHORT).show();
					SlotsMultiPlayerManager.getInstance().connectGoogleApiClientIfDisconnected();

				} else if (SlotsMultiPlayerManager.getInstance().mGoogleApiClient.isConnected()) {

                    AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kMultiplayerInviteFriends,
                            AnalyticsManager.kMultiplayerInviteFriendsButtonItem,
                            AnalyticsManager.kMultiplayerInviteFriendsButton);

					// The user becomes the inviter before choosing a duration. isTaponQuickPlay
					// false marks an invite game, set only if the dialog exists.
					isItInviter = true;
					durationDialog = DialogManager.getInstance().getMultiplayerChooseDurationDialog(WelcomeToMultiPlayerUI.this);
					if (durationDialog != null) {
						durationDialog.show();
						SlotsMultiPlayerManager.getInstance().isTaponQuickPlay = false;
					}

				}


				break;
			case R.id.button_quick_game:

				// Same checks as invite, but isTaponQuickPlay is set true and the analytics event
				// is sent only when the dialog is shown.
				if(!Utils.isNetworkAvailable(this)){
					Toast.makeText(getmBaseActivity(), "Please check your internet connection and try again.", Toast.LENGTH_SHORT).show();
				}else if (SlotsMultiPlayerManager.getInstance().mGoogleApiClient == null) {
					slotMultiPlayerInterface.createmGoogleApiClient();
				}else if (!SlotsMultiPlayerManager.getInstance().mGoogleApiClient.isConnected()) {
					Toast.makeText(getmBaseActivity(), "Please wait Google Api is connecting. Try again.. ", Toast.LENGTH_SHORT).show();
					SlotsMultiPlayerManager.getInstance().connectGoogleApiClientIfDisconnected();

				} else if (SlotsMultiPlayerManager.getInstance().mGoogleApiClient.isConnected()) {
					isItInviter = true;
					durationDialog = DialogManager.getInstance().getMultiplayerChooseDurationDialog(WelcomeToMultiPlayerUI.this);
					if (durationDialog != null) {
						durationDialog.show();
						SlotsMultiPlayerManager.getInstance().isTaponQuickPlay = true;

                        AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kMultiplayerQuickPlay,
                                AnalyticsManager.kMultiplayerQuickPlayButtonItem,
                                AnalyticsManager.kMultiplayerQuickPlayButton);
					}

				}

				break;
			case R.id.button_see_invitations:
                // No network check here; a missing or disconnected client is handled the same way
                // as for the other buttons.
                if (SlotsMultiPlayerManager.getInstance().mGoogleApiClient == null) {
					slotMultiPlayerInterface.createmGoogleApiClient();
				} else if (!SlotsMultiPlayerManager.getInstance().mGoogleApiClient.isConnected()) {
					Toast.makeText(getmBaseActivity(), "Please wait Google Api is connecting. Try again.. ", Toast.LENGTH_SHORT).show();
					SlotsMultiPlayerManager.getInstance().connectGoogleApiClientIfDisconnected();

				} else if (SlotsMultiPlayerManager.getInstance().mGoogleApiClient.isConnected()) {
					// Opening the inbox makes the user an invitee.
					isItInviter = false;
					intent_onClick = Games.Invitations.getInvitationInboxIntent(SlotsMultiPlayerManager.getInstance().mGoogleApiClient);
					// The wait screen is shown before the inbox opens, so the loading screen is up
					// when the inbox returns.
					slotMultiPlayerInterface.switchToScreen(R.id.screen_wait, true, 2000);
					startActivityForResult(intent_onClick, RC_INVITATION_INBOX);
                    AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kMultiplayerInvitations,
                            AnalyticsManager.kMultiplayerInvitationsButtonItem,
                            AnalyticsManager.kMultiplayerInvitationsButton);
				}
				break;
			case R.id.button_single_player:
                AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kMultiplayerSinglePlay,
                        AnalyticsManager.kMultiplayerSinglePlayButtonItem,
                        AnalyticsManager.kMultiplayerSinglePlayButton);
				// Single player builds a SlotMachine from a new repository and its user-profile
				// interface, then lets it start its own activity.
				SlotMachineRepository mSlotMachineRepository = new SlotMachineRepository(this);
				SlotMachine mSlotMachine = new SlotMachine.SlotMachineBuilder(this)
						.buildSlotMachine(mSlotMachineRepository,mSlotMachineRepository.getUserProfileInterface());
				mSlotMachine.startActivity();
				break;
		}

	}

	// Should we start the game?
	boolean shouldStartGame() {
		// Counts the manager's participants that are connected to the room. Example: three
		// participants with two connected gives 2, which is at least MIN_PLAYERS, so true. An
		// empty list gives false.
		int connectedPlayers = 0;
		for (Participant p : SlotsMultiPlayerManager.getInstance().mParticipants) {
			if (p.isConnectedToRoom()) ++connectedPlayers;
		}
		return (connectedPlayers >= MIN_PLAYERS);
	}

	public void startAllPeersAtSameTime() {

		// Decrements only while above 1, so the counter stops at 1.
		if(SlotsMultiPlayerManager.getInstance().mSecondLeft_startAllPeersAtSameTime > 1) {
			SlotsMultiPlayerManager.getInstance().mSecondLeft_startAllPeersAtSameTime--;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode,
								 Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);

		switch (requestCode) {

			// Back from the game screen: shows a loading screen while waiting for results, then
			// leaves the room.
			case SLOT_SCORE_REQUEST:
				if(!SlotsMultiPlayerManager.getInstance().isLoadingScreenActivityRunning) {
					LoadingScreenActivity.showLoadingScreenActivity(getmBaseActivity(), "Please Wait For Result...", false, 10000);
					SlotsMultiPlayerManager.getInstance().isLoadingScreenActivityRunning = true;
				}
				SlotsMultiPlayerManager.getInstance().leaveRoom();
				break;

			case RC_LoadingScreenManagerFullscreenActivityFinished:
			case RC_SELECT_PLAYERS:

				// Ignored unless this user is the inviter and no multiplayer game is running. The
				// return also skips the cancel check after the switch.
				if (!isItInviter || SlotsMultiPlayerManager.getInstance().isMultiPlayerCurrentlyRunning()) {

					return;
				}

				if (intent == null) {
					isMainScreenShowedOnce = true;
				}

				// The manager turns the chosen players into a room.
				SlotsMultiPlayerManager.getInstance().handleSelectPlayersResult(resultCode, intent);


				// A cancelled pick returns to the main screen with 0. The shared cancel check
				// after the switch repeats it with 2000.
				if (resultCode == RESULT_CANCELED)
					slotMultiPlayerInterface.switchToScreen(R.id.screen_main, true,0);


				break;
			case RC_INVITATION_INBOX:

				// Resets the accept-or-decline countdown to 30 once it has run down to 1 or below.
				if(SlotsMultiPlayerManager.getInstance().mSecondLeft_GAME_ACCEPT_OR_DECLINE_DURATION <= 1)
					SlotsMultiPlayerManager.getInstance().mSecondLeft_GAME_ACCEPT_OR_DECLINE_DURATION = 30;
				// An accepted invitation shows the wait screen with 5000 and marks the invitation
				// accepted before the manager joins the room.
				if (resultCode == Activity.RESULT_OK) {
					// show waiting room
					slotMultiPlayerInterface.switchToScreen(R.id.screen_wait, true,5000);
					SlotsMultiPlayerManager.getInstance().isInvitationAccepted = true;
					SlotsMultiPlayerManager.getInstance().handleInvitationInboxResult(resultCode,intent);
				}


				break;
			case RC_WAITING_ROOM:

				// Waiting-room results are ignored for a user who neither invited nor accepted an
				// invitation.
				if (!isItInviter && !SlotsMultiPlayerManager.getInstance().isInvitationAccepted) {
					return;
				}
				// we got the result from the "waiting room" UI.
				if (resultCode == Activity.RESULT_OK) {
					// ready to start playing
					Log.d(TAG, "Starting game (waiting room returned OK).");
					// The inviter clears the accepted flag and sends the duration factor and a
					// force-start message to the peers before its own countdown.
					if(isItInviter) {
						SlotsMultiPlayerManager.getInstance().isInvitationAccepted = false;
						SlotsMultiPlayerManager.getInstance().broadcastGameDurationToPeers(SlotsMultiPlayerManager.getInstance().mSecondsLeftFactor);
						SlotsMultiPlayerManager.getInstance().broadcastForceGameStartToPeer(SlotsMultiPlayerManager.getInstance().mSecondsLeftFactor);
					}
					if(!SlotsMultiPlayerManager.getInstance().isLoadingScreenActivityRunning) {
						LoadingScreenActivity.showLoadingScreenActivity(this, "Coonecting with participants...", true, 10000);
						SlotsMultiPlayerManager.getInstance().isLoadingScreenActivityRunning = true;
					}
					// Same three-tick countdown as automaticStartTournamentForInvitee. Here,
					// though, an invitee without a duration just stops polling, with no toast and
					// no leaving the room.
					SlotsMultiPlayerManager.getInstance().mSecondLeft_startAllPeersAtSameTime = 3;
					runnableToStartMultiplayerGame = new Runnable() {
						@Override
						public void run() {

							// count down first so that all peers start at the same time
							if (SlotsMultiPlayerManager.getInstance().isInvitationAccepted || SlotsMultiPlayerManager.getInstance().mRoom.getParticipantId(Games.Players.getCurrentPlayerId(ConfigSingleton.getInstance().getmGoogleApiClient())).equals(SlotsMultiPlayerManager.getInstance().mMyParticipantId)) {

								if(SlotsMultiPlayerManager.getInstance().mSecondLeft_startAllPeersAtSameTime > 1) {
									startAllPeersAtSameTime();
									handlerToStartMultiplayerGame.postDelayed(runnableToStartMultiplayerGame, 1000);
									return;
								}
							}


							// Reposts at once only while the counter is above 1; otherwise polling
							// stops.
							if(SlotsMultiPlayerManager.getInstance().mSecondsLeft <= 0 && !isItInviter) {
								if(SlotsMultiPlayerManager.getInstance().mSecondLeft_startAllPeersAtSameTime > 1) {
									handlerToStartMultiplayerGame.post(runnableToStartMultiplayerGame);
								}
								else{
									handlerToStartMultiplayerGame.removeCallbacks(runnableToStartMultiplayerGame);
								}

							}
							else if(SlotsMultiPlayerManager.getInstance().mSecondsLeftForInviter <= 0 && isItInviter) {

								// The inviter with no duration reposts. Once the counter is at 1
								// or below, the repost is cancelled and the room is left.
								handlerToStartMultiplayerGame.post(runnableToStartMultiplayerGame);

								if(SlotsMultiPlayerManager.getInstance().mSecondLeft_startAllPeersAtSameTime <= 1) {
									Toast.makeText(getmBaseActivity(), getmBaseActivity().getResources().getString(R.string.could_not_send_game_duration_to_participants), Toast.LENGTH_SHORT).show();
									handlerToStartMultiplayerGame.removeCallbacks(runnableToStartMultiplayerGame);
									SlotsMultiPlayerManager.getInstance().leaveRoom();
								}
							}	else if (shouldStartGame()) {
								// Durations are set and at least two participants are connected:
								// start the game once.
								handlerToStartMultiplayerGame.removeCallbacks(runnableToStartMultiplayerGame);
								// start real gameplay flow for first time.
								finalbroadcastCount = 0;

								// as game has started past the countdown dialog i.e the invitation dialog.
								if(SlotsMultiPlayerManager.getInstance().showInvitationDialog != null && SlotsMultiPlayerManager.getInstance().showInvitationDialog.isShowing())
									SlotsMultiPlayerManager.getInstance().showInvitationDialog.dismiss();

								SlotsMultiPlayerManager.getInstance().resetGameVars();
								SlotsMultiPlayerManager.getInstance().startGame(true);
							} else {

								// Fewer than two connected participants: stop polling.
								handlerToStartMultiplayerGame.removeCallbacks(runnableToStartMultiplayerGame);

							}
						}
					};
					// The first tick runs one second after the waiting room closes.
					handlerToStartMultiplayerGame.postDelayed(runnableToStartMultiplayerGame,1000);

				} else if (resultCode == GamesActivityResultCodes.RESULT_LEFT_ROOM) {
					// the player left the room from the waiting room UI
					SlotsMultiPlayerManager.getInstance().leaveRoom();
				} else if (resultCode == Activity.RESULT_CANCELED) {
					// Waiting room was dismissed with the back button; leave the room.
					SlotsMultiPlayerManager.getInstance().leaveRoom();
				}
				break;
			// Clears the manager's sign-in flags and reconnects only if sign-in returned OK.
			case RC_SIGN_IN: {

				Log.d(TAG, "onActivityResult with requestCode == RC_SIGN_IN, responseCode="
						+ resultCode + ", intent=" + intent);
				SlotsMultiPlayerManager.getInstance().mSignInClicked = false;
				SlotsMultiPlayerManager.getInstance().mResolvingConnectionFailure = false;

				if (resultCode == RESULT_OK) {
                    SlotsMultiPlayerManager.getInstance().mGoogleApiClient.connect();
				}
				break;
			}
		}
		// Any cancelled result that was not returned early above goes back to the main screen.
		if (resultCode == RESULT_CANCELED)
			slotMultiPlayerInterface.switchToScreen(R.id.screen_main, true,2000);
		super.onActivityResult(requestCode, resultCode, intent);
	}

	@Override
	public void onStop() {
		Log.d(TAG, "**** got onStop");
		super.onStop();
		// Drops the base-activity reference while the screen is stopped; onStart sets it again.
		setmBaseActivity(null);
	}

	@Override
	public void onStart() {
		super.onStart();

		// Registers this activity with the network singleton and as base activity before any toast
		// or client call uses getmBaseActivity.
		NetworkRequestSingleton.getmInstance().setmCurrentActivity(this);
		setmBaseActivity(this);

		// Offline, client setup is skipped and only a toast is shown.
		if(!Utils.isNetworkAvailable(this)){
			Toast.makeText(getmBaseActivity(), "Please check your internet connection and try again.", Toast.LENGTH_SHORT).show();
		}
		else if(SlotsMultiPlayerManager.getInstance().RC_TOCHECK_WHETHER_COMING_BACK_FORM_SLOTSCREEN != 102){
			// Client setup is skipped while a return with code 102 is pending. A missing client is
			// created; a disconnected one is published to ConfigSingleton, the wait screen shown
			// and reconnect requested.
			if (SlotsMultiPlayerManager.getInstance().mGoogleApiClient == null) {
				slotMultiPlayerInterface.createmGoogleApiClient();
			} else if (!SlotsMultiPlayerManager.getInstance().mGoogleApiClient.isConnected()) {
				if (SlotsMultiPlayerManager.getInstance().mGoogleApiClient != null)
					ConfigSingleton.getInstance().setmGoogleApiClient(SlotsMultiPlayerManager.getInstance().mGoogleApiClient);
				Log.d(TAG, "Connecting client.");
				slotMultiPlayerInterface.switchToScreen(R.id.screen_wait, true,2000);
				SlotsMultiPlayerManager.getInstance().connectGoogleApiClientIfDisconnected();
			} else {
				// Already connected: registers the manager to receive invitations.
				Log.w(TAG,
						"GameHelper: client was already connected on onStart()");
				Games.Invitations.registerInvitationListener(SlotsMultiPlayerManager.getInstance().mGoogleApiClient, SlotsMultiPlayerManager.getInstance());
			}
		}

	}

	@Override
	protected void onResume() {
		isInFront = true;
		super.onResume();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// An existing activity receiving a new intent goes through the same return-from-game
		// handling as onCreate.
		checkIfComingBackFromTournament(intent);
	}

	@Override
	protected void onPause() {
		isInFront = false;
		// The invitation dialog is dismissed whenever the screen leaves the foreground.
		if(SlotsMultiPlayerManager.getInstance().showInvitationDialog != null)
			SlotsMultiPlayerManager.getInstance().showInvitationDialog.dismiss();
		super.onPause();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back clears the inviter role.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// If the result dialog is showing, back leaves the room and consumes the event, so the
			// activity does not finish.
			isItInviter = false;

			if (finalResultDialog!=null && finalResultDialog.isShowing()) {
				SlotsMultiPlayerManager.getInstance().leaveRoom();
				return true;

			}

		}

		// Reports whatever the superclass returned.
		return super.onKeyDown(keyCode, event);

	}

	@Override
	protected void onDestroy() {
		// Cancels pending runnables so they do not fire after the activity is destroyed, including
		// the manager's reconnect runnable.
		if(handlerToStartMultiplayerGame != null && runnableToStartMultiplayerGame != null)
		{
			handlerToStartMultiplayerGame.removeCallbacks(runnableToStartMultiplayerGame);
			runnableToStartMultiplayerGame = null;
		}

		if(showfinalResultHandler != null && showfinalResultRunnable != null)
		{
			showfinalResultHandler.removeCallbacks(showfinalResultRunnable);
			showfinalResultRunnable = null;
		}

		if(handlercreatemGoogleApiClient != null && runnablecreatemGoogleApiClient != null)
		{
			handlercreatemGoogleApiClient.removeCallbacks(runnablecreatemGoogleApiClient);
		}

		if(SlotsMultiPlayerManager.getInstance().handlerConnectGoogleApiClientIfDisconnected != null && SlotsMultiPlayerManager.getInstance().runnableConnectGoogleApiClientIfDisconnected != null)
		{
			SlotsMultiPlayerManager.getInstance().handlerConnectGoogleApiClientIfDisconnected.removeCallbacks(SlotsMultiPlayerManager.getInstance().runnableConnectGoogleApiClientIfDisconnected);
		}

		super.onDestroy();
	}
}
