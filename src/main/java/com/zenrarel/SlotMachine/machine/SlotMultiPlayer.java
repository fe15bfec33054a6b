package com.zenrarel.SlotMachine.machine;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenrarel.SlotMachine.BaseActivity;
import com.zenrarel.SlotMachine.ConfigSingleton;
import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.achievements.AchievementsUIInterface;
import com.zenrarel.SlotMachine.dialogmanager.DialogManager;
import com.zenrarel.SlotMachine.dialogmanager.classicslotsselectbetandlines.SlotsTotalBetSelectedInterface;
import com.zenrarel.SlotMachine.dialogmanager.freecoins.CustomAdCallbackHandler;
import com.zenrarel.SlotMachine.dialogmanager.freecoins.freeCoinsAdHandlers.AdColonyAdHandler;
import com.zenrarel.SlotMachine.dialogmanager.freecoins.freeCoinsAdHandlers.VungleAdHandler;
import com.zenrarel.SlotMachine.lobby.mainlobby.GetServerTimeInterface;
import com.zenrarel.SlotMachine.lobby.mainlobby.MainActivityInterfaceAdapter;
import com.zenrarel.SlotMachine.lobby.sublobby.SlotsInfoDataManagerSingleton;
import com.zenrarel.SlotMachine.machine.slots.ClassicSlotsEngine;
import com.zenrarel.SlotMachine.machine.slots.GetSlotsItemInterface;
import com.zenrarel.SlotMachine.machine.slots.SlotMultiplayerActivityInterface;
import com.zenrarel.SlotMachine.machine.slots.SlotWidget;
import com.zenrarel.SlotMachine.machine.slots.SlotsActivityAndSlotWidgetInterface;
import com.zenrarel.SlotMachine.room.MachineInfo;
import com.zenrarel.SlotMachine.room.MachineUIInfoTypeConverter;
import com.zenrarel.SlotMachine.room.RoomAccessor;
import com.zenrarel.SlotMachine.util.CustomAudioManager;
import com.zenrarel.SlotMachine.util.ShakeDetector;
import com.zenrarel.SlotMachine.util.UserProfile;
import com.zenrarel.SlotMachine.util.gooogleAnalytics.AnalyticsManager;
import com.zenrarel.SlotMachine.util.network.NetworkRequestSingleton;
import com.zenrarel.SlotMachine.util.views.CustomButton;
import com.zenrarel.SlotMachine.util.views.CustomCountDownTimer;
import com.zenrarel.SlotMachine.util.views.CustomTextView;
import com.google.android.gms.games.multiplayer.Participant;
import com.vungle.publisher.VunglePub;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;

public class SlotMultiPlayer extends BaseActivity implements SensorEventListener {
    public static boolean isInFront;
    private static long timeElapsed;
    private MachineInfo machineInfo;
    ConfigSingleton.MachineUIInfo machineUIInfo;

    /**
     * Used to keep track of the number of spins done
     */
    private int mNumberOfSpinsDone = 0;

    private boolean shouldTriggerLPOGAfterFreeSpins;

    /**
     * variable to store the number of spins at which the turkey smash will be triggered again
     */
    private int mTurkeySmashTrigger = 75;
    private int mChristmasTrigger = 75;
    /**
     * Variable to store state of nudge button, whether it is used or not.
     */
    private boolean mNudgeUsed;
    /**
     * ImageView to show and hide presents(nudge and hold powerup) images
     */
    private ImageView mNudgeImageView;
    /**
     * Whether auto spin has been stopped
     */
    private boolean isAutoSpinStopped;
    /**
     * TextView that shows the number nudges remaining
     */
    private CustomTextView mNudgeAndHoldCountTextView;
    /**
     * RelativeLayout around that holds previous textview
     */
    private RelativeLayout mNudgeAndHoldCountRelativeLayout;
    /**
     * variable to store temporary a value denoting the state of the spin.
     */
    private boolean isFreeSpin;
    private int mReelHeld;
    /**
     * variable to store the current state of AutoSpin
     */
    private AutoSpinStateEnum.ListOfAutoSpinStates mAutoSpinState;
    private long mLastClickedTime_Leaderboard;
    private CustomButton mPretioGiftButton;
    private CustomButton mWhatsNewButton;
    private GetServerTimeInterface mGetServerTimeInterface;
    /**
     * variable to store the probabilities data used by the slots engine
     */
    private ArrayList<Integer> mProbabilityArray = new ArrayList<>();
    /**
     * variable to store the conditional probabilities data used by the application
     */
    private ArrayList<Float> mConditionalProbabilityArray = new ArrayList<>();
    /**
     * variable to store the payout multiplier
     */
    private ArrayList<Integer> mPayoutArray = new ArrayList<>();
    /**
     * HashMap to store the paylines information read from the data structure.
     */
    private HashMap<String, HashMap<String, ArrayList<Integer>>> mPaylinesInfoMap = new HashMap<>();
    /**
     * variable to store the selected bet value to be used for calculation of payout
     */
    private Long mBetValue;
    /**
     * variable to store the payout for each spin
     */
    private Long mSpinPayoutValue = 0L;
    /**
     * variable to store the value of number of lines which user selected in SelectedLines screen.
     */
    private int mNumberOfLinesSelected;
    private ArrayList<Integer> displacedValues = new ArrayList<>();
    private Random random;
    private ArrayList<Integer> mSpinOutcomeForFirstReelArrayList = new ArrayList<>();
    private ArrayList<Integer> mSpinOutcomeForSecondReelArrayList = new ArrayList<>();
    private ArrayList<Integer> mSpinOutcomeForThirdReelArrayList = new ArrayList<>();
    private ArrayList<Integer> mPayLinesToBeShownImageViewArrayList = new ArrayList<>();
    private boolean isSeasonalSlotMachine;
    private final int CHRISTMAS_SS_REQUEST_CODE = 3;
    private SlotsTotalBetSelectedInterface mSlotsTotalBetSelectedInterface;
    private MachineHeaderFragment mHeaderFragment;
    private ArrayList<Integer> mSpinOutcomeArraylist = new ArrayList<>();
    private TextView mFreeCoinsAnimationTextView;
    private ImageView mFreeCoinsAnimationImageView;
    private ImageView mMiniGameButtonAnimationImageView;
    private AnimationDrawable mSlotsMiniGameHorseAnimationDrawable;
    private TextView mXPAwardedOnSpinTextView;
    private int mXPTobeAwardedForMachineOnSpin;
    final VunglePub vunglePub = VunglePub.getInstance();
    private RelativeLayout mFreeCoinsAnimationRelativeLayout;
    private SlotWidget mSlotWidget;
    private SensorManager mSensorManager;
    private Sensor mAccelerometer;
    private ShakeDetector mShakeDetector;
    private SlotsActivityAndSlotWidgetInterface mSlotsActivityAndSlotWidgetInterface;
    private SlotsThemeChangeInterface mSlotsThemeChangeInterface;
    private SlotsInfoDataManagerSingleton.ListOfSlots mSlotItem;
    private RelativeLayout mSlotsActivityRelativeLayout;
    private Handler mHandler;
    private int payoutMultiplier = 1;
    private boolean mQuitGameDialogIsShowing = false;
    private boolean mBackToLobbyDialogIsShowing = false;
    private int freeCoinsBannerCounter;
    private int freeCoinsBannerDismissCounter;
    private boolean shouldShowFreeCoinsBanner = false;
    private RelativeLayout mMainRelativeLayout;
    private CustomCountDownTimer mCustomChristmasCountdownTimer;
    private CustomCountDownTimer mCustom_countdown_timer_christmas;


    private RoomAccessor roomAccessor;
    private MachineFooterFragment mFooterFragment;
    AdColonyAdHandler mAdColonyAdHandler;
    VungleAdHandler mVungleAdHandler;
    CustomAdCallbackHandler mCustomAdCallBackHandler;
    RelativeLayout mAdRelativeLayout;
    NetworkRequestSingleton mNetworkRequestSingleton;
    Handler mStartAnimationsHandler;
    Runnable mStartAnimationsRunnable;
    CountDownTimer mTournamentCountDownTimer;
    Long randomIndependentScoreForBotPlayer;
    private static int REQUEST_ACHIEVEMENTS = 1001;
    private int mNumberOfSpinsPretioGiftHasBeenAvailable = 0;
    private long mLastPretioGiftShownTimeStamp = 0;
    private String mPretioReason;
    private View.OnClickListener mWhatsNewOnClickListener;
    private View.OnClickListener mPretioGiftButtonOnClickListener;
    private AchievementsUIInterface mAchievementsUIInterface;

    private String mRoomId = "";
    private boolean isComingFromSlotMultiplayerUI = false;
    boolean isPausingTournamentToPlayMiniGame = false;
    private int mPreviousNumberOfSpinsInBot = 0;
    boolean isLeavingRoomBeforeExpirationOfGameDuratuion = false;
    int mSecondsLeft = 0;
    SlotsActivityInterface slotsActivityInterface;


    public SlotMultiPlayer() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Flurry Application Level
        AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kMultiplayerStarted, AnalyticsManager.kSlotMultiplayerActivityItem, AnalyticsManager.kSlotMultiplayerActivity);

        mNetworkRequestSingleton = (NetworkRequestSingleton) getApplicationContext();
        mGetServerTimeInterface = MainActivityInterfaceAdapter.getInstance().getGetServerTimeInterface();

        isComingFromSlotMultiplayerUI = getIntent().getBooleanExtra("isComingFromSlotMultiplayerUI_SinglePlay", false);

        // Missing extras default to false, so a plain launch counts as a non-bot game. The flag is
        // stored on the manager before the tournament starts.
        boolean isBotGame = getIntent().getBooleanExtra("isComingFromSlotMultiplayerUI_BotGame", false);
        SlotsMultiPlayerManager.getInstance().setBotGameRunning(isBotGame);

        // The open-dialog count is reset to zero so counts left over from an earlier screen do not
        // hold back dialogs here.
        DialogManager.mNumberOfDialogsOpened = 0;

        // These two counters hold spin counts from config: the first is how many spins pass before
        // the free-coins banner first shows, the second how many spins before it is dismissed.
        freeCoinsBannerCounter = ConfigSingleton.getInstance().getNoOfSpinsForFreeCoinsBannerForFirstTime();
        freeCoinsBannerDismissCounter = ConfigSingleton.getInstance().getNoOfSpinsForDismissFreeCoinsBanner();

        mHandler = new Handler();
        random = new Random();

        mSpinOutcomeForFirstReelArrayList = new ArrayList<>();
        mSpinOutcomeForSecondReelArrayList = new ArrayList<>();
        mSpinOutcomeForThirdReelArrayList = new ArrayList<>();
        mSlotItem = UserProfile.getCurrentSlots();

        // When no slot has been chosen yet, ORIGINAL is used and saved back to the profile, so
        // later reads of the current slot agree with this screen.
        if (mSlotItem == null) {
            mSlotItem = SlotsInfoDataManagerSingleton.ListOfSlots.ORIGINAL;
            UserProfile.setCurrentSlots(mSlotItem);

        }


        roomAccessor = RoomAccessor.getInstance(this);
        machineUIInfo = MachineUIInfoTypeConverter.convertSlotsItemToMachineUIInfo(roomAccessor.getDb().getUserDao().getSlotsItem(mSlotItem.getKey()));
        //** depending on slots its instantiation will take place **//
        machineInfo = roomAccessor.getDb().getMachineInfoDao().getMachineInfo(mSlotItem.getKey());
        // Other components ask for the current machine through this interface. It returns the
        // field, so they always get the slot this activity was built with.
        GetSlotsItemInterface getSlotsItemInterface = new GetSlotsItemInterface() {
            @Override
            public SlotsInfoDataManagerSingleton.ListOfSlots getSlotsItem() {
                return mSlotItem;
            }
        };
        MainActivityInterfaceAdapter.getInstance().setGetSlotsItemInterface(getSlotsItemInterface);
        setContentView(R.layout.activity_slots);

        // This transparent overlay swallows every touch by returning true, so the mini-game and
        // leaderboard buttons under it cannot be pressed during a multiplayer game.
        findViewById(R.id.mini_game_and_leaderboard_button_fake_view).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // The overlay must be visible for its touch blocking to work. Hiding it again would
        // unblock the buttons beneath.
        findViewById(R.id.mini_game_and_leaderboard_button_fake_view).setVisibility(View.VISIBLE);

        mMiniGameButtonAnimationImageView = (ImageView) findViewById(R.id.slots_bottom_minigames_button_animation_image_view);
        mMiniGameButtonAnimationImageView.setImageResource(R.drawable.slots_footer_minigame_horse_animation);
        mSlotsMiniGameHorseAnimationDrawable = (AnimationDrawable) mMiniGameButtonAnimationImageView.getDrawable();
        // The horse animation is loaded but stopped, and it stays still until something starts it.
        mSlotsMiniGameHorseAnimationDrawable.stop();

        JSONArray mXPForMachineJsonArray = (JSONArray) ConfigSingleton.getInstance().getmXPForMachinesMap().get(ConfigSingleton.Machines.getMachinesFromSlots(mSlotItem));
        // The XP per spin is read only when the config array has exactly one entry. Otherwise
        // mXPTobeAwardedForMachineOnSpin keeps its default of 0, and no XP is given per spin.
        if (mXPForMachineJsonArray.length() == 1) {
            try {
                mXPTobeAwardedForMachineOnSpin = (int) mXPForMachineJsonArray.get(0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        updateViewOfTheScreenWithTheThemeSelected();
        setupDataForSlotsEngine();
        setupSlotWidget();
        setupShakeDetector();
        setupDialogDismissListener();
        mSlotsThemeChangeInterface = new SlotsThemeChangeInterface() {
            @Override
            public void changeSlotsTheme() {
                // The activity restarts only when the stored slot differs from the one this screen
                // was built with. Choosing the same theme again does nothing.
                if (mSlotItem != UserProfile.getCurrentSlots()) {
                    Intent intent = new Intent(getBaseContext(), SlotMultiPlayer.class);

                    // finish() comes before startActivity so the old machine screen leaves the
                    // back stack and a single machine screen remains.
                    finish();
                    startActivity(intent);
                }
            }
        };
        MainActivityInterfaceAdapter.getInstance().setSlotsThemeChangeInterface(mSlotsThemeChangeInterface);

        mFooterFragment.updateFooterViews();

        // If PRO is installed, check for SlotMachine PLUS once
        if (isProInstalled() && ConfigSingleton.shouldShowGoToSlotMachinePlusPopUp) {
            // The flag is cleared before the check so the SlotMachine PLUS prompt is offered at
            // most once while the flag stays false.
            ConfigSingleton.shouldShowGoToSlotMachinePlusPopUp = false;
            checkForSlotMachinePlus();
        }

        mAdRelativeLayout = (RelativeLayout) findViewById(R.id.ad_relative_layout);

        // The shared engine is handed these exact list and map objects, not copies, and they are
        // filled by setupDataForSlotsEngine above. Clearing or replacing a field here afterwards
        // changes what the engine sees, so these assignments must stay after that setup call.
        ClassicSlotsEngine.getInstance().probabilityArray = mProbabilityArray;
        ClassicSlotsEngine.getInstance().conditionalProbabilityArray = mConditionalProbabilityArray;
        ClassicSlotsEngine.getInstance().payoutArray = mPayoutArray;
        ClassicSlotsEngine.getInstance().paylinesInfoMap = mPaylinesInfoMap;
        ClassicSlotsEngine.getInstance().isSeasonalSlotMachine = isSeasonalSlotMachine;
        // The line count and bet are copied by value at this point. Later changes to
        // mNumberOfLinesSelected or mBetValue do not reach the engine unless they are assigned
        // again.
        ClassicSlotsEngine.getInstance().numberOfLinesSelected = mNumberOfLinesSelected;
        ClassicSlotsEngine.getInstance().betValue = mBetValue;


        // Background music is chosen per seasonal machine. VALENTINE reuses the classic track with
        // its own background, RACE changes only the background and starts no loop here, and every
        // other slot plays the casino track.
        if (mSlotItem == SlotsInfoDataManagerSingleton.ListOfSlots.CHRISTMAS) {
            CustomAudioManager.getInstance().playSoundClipInLoop(R.raw.machine_background_music_chirstmas);
        } else if (mSlotItem == SlotsInfoDataManagerSingleton.ListOfSlots.HALLOWEEN) {
            CustomAudioManager.getInstance().playSoundClipInLoop(R.raw.machine_background_music_halloween);
        } else if (mSlotItem == SlotsInfoDataManagerSingleton.ListOfSlots.VALENTINE) {
            CustomAudioManager.getInstance().playSoundClipInLoop(R.raw.machine_background_music_classic);
            mSlotsActivityRelativeLayout.setBackgroundResource(R.drawable.classic_slot_machine_valentine_bg);
        } else if (mSlotItem == SlotsInfoDataManagerSingleton.ListOfSlots.RACE) {
            mSlotsActivityRelativeLayout.setBackgroundResource(R.drawable.classic_slot_machine_race_bg);
        } else {
            CustomAudioManager.getInstance().playSoundClipInLoop(R.raw.machine_background_music_casino);
        }


        createCustomToastForIntermediateScoreDisplay();


        // The tournament starts last, after the intermediate-score interface is registered with
        // SlotsMultiPlayerManager, so score callbacks already have a receiver when play begins.
        startMultiPlayerTournament();


    }

    Toast showCustomToastForIntermediateScorePeriodically;
    RecyclerView recView;
    SlotMultiplayerActivityInterface slotMultiplayerActivityInterface;
    View multiplayerIntermediateScoreReporterView;

    /**
     * This builds one reusable long toast that shows at the top centre, with the score-reporter
     * layout as its view. It then registers the callbacks SlotsMultiPlayerManager uses to fill
     * that layout with standings.
     */
    private void createCustomToastForIntermediateScoreDisplay() {

// Get the custom layout
        multiplayerIntermediateScoreReporterView = getLayoutInflater().inflate(R.layout.multiplayer_intermediatescore_reporter, (ViewGroup) findViewById(R.id.custom_toast_intermediate_result));
        showCustomToastForIntermediateScorePeriodically = new Toast(getApplicationContext());
        showCustomToastForIntermediateScorePeriodically.setDuration(Toast.LENGTH_LONG);
        showCustomToastForIntermediateScorePeriodically.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0, 0);
        showCustomToastForIntermediateScorePeriodically.setView(multiplayerIntermediateScoreReporterView);
        slotMultiplayerActivityInterface = new SlotMultiplayerActivityInterface() {
            @Override
            public void multiplayerIntermediateScoreDisplay(ArrayList<Participant> participantsList, Map<String, Uri> mPlayerImageUrlsHashMap, Map<String, String> mPlayerNamesHashMap, Map<String, Long> mPlayerScoresHashMap) {

                // Participants are added to the manager's shared priority queue, which supplies
                // the order the adapter shows. Ids with no entry in mParticipantsHashMap are
                // skipped, so only known participants are listed.
                for (Participant participant : participantsList) {
                    String participantId = participant.getParticipantId();

                    if (SlotsMultiPlayerManager.getInstance().mParticipantsHashMap.get(participantId) != null) {
                        SlotsMultiPlayerManager.getInstance().participantsPriorityQueue.add(SlotsMultiPlayerManager.getInstance().mParticipantsHashMap.get(participantId));

                    }
                }

                // The RecyclerView, its horizontal layout manager and a new adapter are set up
                // again on each call, so every update rebuilds the list from the current queue.
                recView = (RecyclerView) multiplayerIntermediateScoreReporterView.findViewById(R.id.intermediate_result_recyclerView);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
                recView.setLayoutManager(linearLayoutManager);
                // mTotalMaxParticipants is passed so the adapter can size the list to the maximum
                // room size rather than only the players reported in this update.
                SlotMultiplayerIntermediateResultListAdapter slotMultiplayerIntermediateResultListAdapter = new SlotMultiplayerIntermediateResultListAdapter(getApplicationContext(), SlotsMultiPlayerManager.getInstance().participantsPriorityQueue, SlotsMultiPlayerManager.getInstance().mTotalMaxParticipants);
                recView.setAdapter(slotMultiplayerIntermediateResultListAdapter);

            }

            @Override
            public void multiplayerIntermediateScoreDisplayForBot(ArrayList<MultiPlayerModal> botParticipantArrayList) {

                for (MultiPlayerModal botParticipant : botParticipantArrayList) {
                    String participantId = botParticipant.getParticipantId();
                    SlotsMultiPlayerManager.getInstance().participantsPriorityQueue.add(SlotsMultiPlayerManager.getInstance().mParticipantsHashMap.get(participantId));
                }

                recView = (RecyclerView) multiplayerIntermediateScoreReporterView.findViewById(R.id.intermediate_result_recyclerView);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
                recView.setLayoutManager(linearLayoutManager);
                SlotMultiplayerIntermediateResultListAdapter slotMultiplayerIntermediateResultListAdapter = new SlotMultiplayerIntermediateResultListAdapter(getApplicationContext(), SlotsMultiPlayerManager.getInstance().participantsPriorityQueue, SlotsMultiPlayerManager.getInstance().mTotalMaxParticipants);
                recView.setAdapter(slotMultiplayerIntermediateResultListAdapter);
            }
        };
        SlotsMultiPlayerManager.getInstance().setSlotMultiplayerActivityInterface(slotMultiplayerActivityInterface);

    }


}
