/*
 * Runs one player's screen in a timed multiplayer slots tournament, with optional bot opponents.
 * It loads the machine's probabilities, payouts and payline layout into the shared
 * ClassicSlotsEngine singleton, and it turns footer taps, reel swipes and device shakes into
 * spins. Each spin goes from spinButtonClicked through initializeForASpin and
 * SlotWidget.performSpin. The widget then calls back into allReelsSpinAnimationComplete, which
 * pays out in addWinnings and may launch a mini-game for a result. Two clocks run alongside the
 * spins. A CountDownTimer broadcasts and displays scores through SlotsMultiPlayerManager, and a
 * one-second Handler loop counts mSecondsLeft down to zero, then returns to WelcomeToMultiPlayerUI
 * with the session score.
 */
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
import android.annotation.TargetApi;
import android.os.Build;
import android.util.Log;
import com.zenrarel.SlotMachine.tasks.TaskManager;
import com.zenrarel.SlotMachine.util.views.TimerTextView;
import java.util.concurrent.TimeUnit;
import android.content.Context;
import android.app.Dialog;
import com.zenrarel.SlotMachine.BuildConstants;
import com.zenrarel.SlotMachine.dialogmanager.splashscreen.SplashScreenUI;
import com.google.android.gms.games.Games;
import android.content.DialogInterface;
import com.zenrarel.SlotMachine.achievements.AchievementManager;
import com.zenrarel.SlotMachine.dialogmanager.levelProgression.LevelProgressionManager;
import com.zenrarel.SlotMachine.util.Utils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import com.zenrarel.SlotMachine.dialogmanager.freecoins.FreeCoinsUI;
import com.zenrarel.SlotMachine.dialogmanager.insufficientchips.LowerBetInterface;
import com.zenrarel.SlotMachine.lobby.sublobby.SlotsInfoDataManagerSingleton.ListOfSlots;
import com.zenrarel.engine.enums.AutoSpinStateEnum;
import com.zenrarel.engine.enums.AutoSpinStateEnum.ListOfAutoSpinStates;
import com.zenrarel.SlotMachine.util.SlotConstants;
import static com.zenrarel.SlotMachine.util.SlotConstants.PlacementID;
import android.app.AlertDialog;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.KeyEvent;
import com.zenrarel.SlotMachine.ParseJSONFileToString;
import com.zenrarel.SlotMachine.dialogmanager.customAlertDialog.CustomAlertDialog;
import com.zenrarel.SlotMachine.splashscreen.MainSplashScreen;
import com.zenrarel.library.adlibrary_dev.AdLibrary;
import java.util.Iterator;
import org.json.JSONObject;
import com.zenrarel.SlotMachine.lobby.sublobby.MiniGameAndVideoPokerInfoDataManagerSingleton;
import com.zenrarel.SlotMachine.minigames.christmasSuperSpinner.ChristmasSuperSpinnerActivity;
import com.zenrarel.SlotMachine.minigames.luckypotofgold.LPOGActivity;
import com.zenrarel.SlotMachine.minigames.minigamemanager.MiniGameAndSlotsHashMapSingleton;
import com.zenrarel.SlotMachine.minigames.superspinner.SuperSpinnerActivity;
import com.zenrarel.SlotMachine.minigames.turkeyrush.TurkeyRushActivity;
import com.zenrarel.SlotMachine.videopoker.VideoPokerGameActivity;
import android.view.LayoutInflater;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import com.zenrarel.SlotMachine.dialogmanager.freecoins.freeCoinsAdHandlers.SponsorPayOfferWallHandler;
import com.zenrarel.SlotMachine.inAppPurchaseManager.InAppPurchaseManager;
import com.zenrarel.SlotMachine.util.ViewParamsManager;
import com.zenrarel.common.ZenrarelLogger;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.hardware.SensorEvent;
import android.util.DisplayMetrics;
import android.view.animation.LinearInterpolator;
import java.util.List;

/**
 * Multiplayer slot machine activity.
 * Machine screen for the multiplayer classic slots. It also listens to sensor events so that a
 * device shake can start a spin.
 */
public class SlotMultiPlayer extends BaseActivity implements SensorEventListener {
    /**
     * Static, so other classes can read it without an instance. It is set true in onResume after
     * super.onResume and false in onPause after super.onPause.
     */
    public static boolean isInFront;
    /**
     * Holds the super jackpot kitty timer's elapsed time, reduced modulo the kitty interval. It is
     * saved whenever the timer is paused (onPause, dialogsOpened, the quit and back dialogs) and
     * used to restart the timer from the remainder. Zero means the timer starts a full interval,
     * and onDestroy resets it to zero.
     */
    private static long timeElapsed;
    /**
     * Loaded from the Room database by the current slot's key in onCreate. setupDataForSlotsEngine
     * reads its probabilities, conditional probabilities and payouts, so it must be loaded before
     * that call.
     */
    private MachineInfo machineInfo;
    /**
     * Built in onCreate from the stored slots item. getMachineUIInfo rebuilds it from the current
     * slot if it is still null.
     */
    ConfigSingleton.MachineUIInfo machineUIInfo;

    /**
     * Used to keep track of the number of spins done
     */
    private int mNumberOfSpinsDone = 0;

    /**
     * Set when a free spin uses up the last free spin. On the next payout, addWinnings shows a
     * splash and launches the Lucky Pot of Gold activity unless a super spinner was won, and then
     * clears the flag. While it is set, the spin-count mini-game triggers are pushed back instead
     * of firing.
     */
    private boolean shouldTriggerLPOGAfterFreeSpins;

    /**
     * variable to store the number of spins at which the turkey smash will be triggered again
     */
    private int mTurkeySmashTrigger = 75;
    /**
     * Spin-count divisor for the Christmas mini-game. It fires when the lifetime spin counter is a
     * multiple of this value. setupDataForSlotsEngine replaces the 75 with a random value before
     * any spin happens.
     */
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
    /**
     * Index of the reel the player has tapped to hold, with -1 meaning none. It is passed to the
     * engine so the held reel keeps its symbols. A value other than -1 at spin time uses up one
     * nudge/hold. It is reset to -1 whenever a spin or nudge animation completes.
     */
    private int mReelHeld;
    /**
     * variable to store the current state of AutoSpin
     */
    private AutoSpinStateEnum.ListOfAutoSpinStates mAutoSpinState;
    /**
     * SystemClock.elapsedRealtime of the last leaderboard tap that was accepted.
     * displayLeaderBoard ignores a tap that comes less than 1000 ms after it.
     */
    private long mLastClickedTime_Leaderboard;
    private CustomButton mPretioGiftButton;
    private CustomButton mWhatsNewButton;
    /**
     * Fetched from MainActivityInterfaceAdapter in onCreate and used by getServerTime.
     */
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
    /**
     * One random displacement per reel, filled when the nudge image is touched. The same list goes
     * to the widget's nudge animation, then to the engine to recompute the outcome, and then back
     * to the widget. It is cleared before each nudge, and the widget's copy is set to null at the
     * start of a normal spin.
     */
    private ArrayList<Integer> displacedValues = new ArrayList<>();
    /**
     * Created in onCreate before setupDataForSlotsEngine, which needs it to pick the mini-game
     * triggers. It is also used for nudge displacements and for re-rolling those triggers.
     */
    private Random random;
    /**
     * Reel 1 symbol indices for the current spin. It is cleared and refilled by
     * initializeForASpin, and the same list instance is handed to the widget each time.
     */
    private ArrayList<Integer> mSpinOutcomeForFirstReelArrayList = new ArrayList<>();
    private ArrayList<Integer> mSpinOutcomeForSecondReelArrayList = new ArrayList<>();
    private ArrayList<Integer> mSpinOutcomeForThirdReelArrayList = new ArrayList<>();
    /**
     * Payline numbers the widget should draw. It is filled with 1..N for N selected lines at setup
     * and emptied at the start of a spin so no lines show while the reels move.
     */
    private ArrayList<Integer> mPayLinesToBeShownImageViewArrayList = new ArrayList<>();
    /**
     * True for the CHRISTMAS and HALLOWEEN slots. onCreate copies it into the engine.
     */
    private boolean isSeasonalSlotMachine;
    /**
     * Matches the request code 3 that addWinnings uses to start the Christmas super spinner, and
     * the requestCode == 3 branch in onActivityResult that credits its coins and chips.
     */
    private final int CHRISTMAS_SS_REQUEST_CODE = 3;
    private SlotsTotalBetSelectedInterface mSlotsTotalBetSelectedInterface;
    private MachineHeaderFragment mHeaderFragment;
    /**
     * Flat spin outcome from the engine. initializeForASpin splits it into thirds: the first third
     * is reel 1, the middle third reel 2 and the last third reel 3.
     */
    private ArrayList<Integer> mSpinOutcomeArraylist = new ArrayList<>();
    private TextView mFreeCoinsAnimationTextView;
    private ImageView mFreeCoinsAnimationImageView;
    private ImageView mMiniGameButtonAnimationImageView;
    private AnimationDrawable mSlotsMiniGameHorseAnimationDrawable;
    private TextView mXPAwardedOnSpinTextView;
    /**
     * XP shown as "+N" on each spin. It is read from config only when the machine's XP array has
     * exactly one entry; otherwise it keeps its default of 0.
     */
    private int mXPTobeAwardedForMachineOnSpin;
    /**
     * Vungle publisher singleton. Its lifecycle is forwarded from onResume and onPause.
     */
    final VunglePub vunglePub = VunglePub.getInstance();
    private RelativeLayout mFreeCoinsAnimationRelativeLayout;
    private SlotWidget mSlotWidget;
    private SensorManager mSensorManager;
    private Sensor mAccelerometer;
    private ShakeDetector mShakeDetector;
    /**
     * Callbacks the SlotWidget calls when spin or nudge animations finish, when a reel is tapped
     * or swiped, and to query or change the held reel.
     */
    private SlotsActivityAndSlotWidgetInterface mSlotsActivityAndSlotWidgetInterface;
    private SlotsThemeChangeInterface mSlotsThemeChangeInterface;
    private SlotsInfoDataManagerSingleton.ListOfSlots mSlotItem;
    private RelativeLayout mSlotsActivityRelativeLayout;
    private Handler mHandler;
    /**
     * 2 while the 2x multiplier still has time left, otherwise 1. It is recomputed at the start of
     * addWinnings and applied to the engine's line payout.
     */
    private int payoutMultiplier = 1;
    /**
     * While the quit dialog is up, onResume and onPause leave the kitty timer alone, because the
     * dialog already paused it and will restart it when dismissed.
     */
    private boolean mQuitGameDialogIsShowing = false;
    private boolean mBackToLobbyDialogIsShowing = false;
    /**
     * Counts down by one per spin. When it reaches exactly 0 outside a running multiplayer game,
     * the first time it sets shouldShowFreeCoinsBanner, and a later hit shows the free-coins
     * banner if a Vungle ad is ready. It is reset to the config's restart value when the banner is
     * dismissed or tapped.
     */
    private int freeCoinsBannerCounter;
    /**
     * Counts down by one per spin and is reset to the config value when the banner starts. When it
     * hits 0 while the banner layout is visible, the banner is removed.
     */
    private int freeCoinsBannerDismissCounter;
    private boolean shouldShowFreeCoinsBanner = false;
    private RelativeLayout mMainRelativeLayout;
    /**
     * Assigned only in setupChristmasCountdownTimer, which runs when the Christmas update is
     * enabled. setMarginOfCountdownTimer_For_Free_version uses it under that same condition.
     */
    private CustomCountDownTimer mCustomChristmasCountdownTimer;
    private CustomCountDownTimer mCustom_countdown_timer_christmas;


    private RoomAccessor roomAccessor;
    private MachineFooterFragment mFooterFragment;
    /**
     * Recreated with a fresh callback in each onResume. showFreeCoinsVideo uses the AdColony
     * handler when the Vungle handler has no ad ready.
     */
    AdColonyAdHandler mAdColonyAdHandler;
    VungleAdHandler mVungleAdHandler;
    CustomAdCallbackHandler mCustomAdCallBackHandler;
    /**
     * Holds the banner ad. removeAdLayout hides it for pro users or when ads are unlocked, and
     * setupAd fills it otherwise.
     */
    RelativeLayout mAdRelativeLayout;
    NetworkRequestSingleton mNetworkRequestSingleton;
    /**
     * dialogsDismissed posts mStartAnimationsRunnable here 1000 ms later to start the cash/coins
     * flip and the "START SPINNING!!" marquee.
     */
    Handler mStartAnimationsHandler;
    Runnable mStartAnimationsRunnable;
    /**
     * The tournament clock, ticking once per second. onStop cancels it when the player leaves the
     * room with time still on the clock.
     */
    CountDownTimer mTournamentCountDownTimer;
    /**
     * Scratch value for a bot's new score: its current score plus a random delta. It is clamped to
     * 0 before being stored when negative.
     */
    Long randomIndependentScoreForBotPlayer;
    /**
     * Request code used when opening the achievements screen.
     */
    private static int REQUEST_ACHIEVEMENTS = 1001;
    /**
     * Number of completed spins while the gift button was visible. At 5 the button is hidden and
     * the count restarts.
     */
    private int mNumberOfSpinsPretioGiftHasBeenAvailable = 0;
    /**
     * Wall-clock time the gift button was last shown. checkAndShowPretioGiftButton waits more than
     * 45000 ms before showing it again.
     */
    private long mLastPretioGiftShownTimeStamp = 0;
    private String mPretioReason;
    /**
     * Kept as a field so spins can detach it from the What's New button and the completion paths
     * can reattach the same listener.
     */
    private View.OnClickListener mWhatsNewOnClickListener;
    private View.OnClickListener mPretioGiftButtonOnClickListener;
    private AchievementsUIInterface mAchievementsUIInterface;

    /**
     * Read from the "roomId" intent extra when the tournament starts. It is sent back to
     * WelcomeToMultiPlayerUI and used for leaveRoom in onDestroy.
     */
    private String mRoomId = "";
    /**
     * From the "isComingFromSlotMultiplayerUI_SinglePlay" extra, default false. It chooses the
     * message of the back-to-lobby dialog.
     */
    private boolean isComingFromSlotMultiplayerUI = false;
    /**
     * Set just before a mini-game activity is launched so that onStop does not treat the screen
     * going away as leaving the room. Cleared at the start of each addWinnings.
     */
    boolean isPausingTournamentToPlayMiniGame = false;
    /**
     * Snapshot of mNumberOfSpinsDone taken at each spin. The tournament timer compares against it
     * every seventh second to decide whether bots gain random score or only resync.
     */
    private int mPreviousNumberOfSpinsInBot = 0;
    /**
     * Set when the player leaves before time runs out, either by confirming the back dialog or
     * through onStop. It stops the periodic score toast and keeps gameTick from navigating a
     * second time. startMultiPlayerTournament resets it.
     */
    boolean isLeavingRoomBeforeExpirationOfGameDuratuion = false;
    /**
     * Seconds left in the tournament, counted down by gameTick. The values have distinct meanings:
     * positive means still running, 0 means time ran out, and -10 (set by
     * goBackToSlotMultiplayerUI) means the player left early. onDestroy chooses the leaveRoom flag
     * from it.
     */
    int mSecondsLeft = 0;
    SlotsActivityInterface slotsActivityInterface;


    public SlotMultiPlayer() {
    }

    /**
     * Setup order matters. updateViewOfTheScreenWithTheThemeSelected binds the fragments that
     * later calls use. setupDataForSlotsEngine fills the lines, bet and payline map that
     * setupSlotWidget and the engine assignments read.
     * createCustomToastForIntermediateScoreDisplay inflates the view that the tournament timer
     * writes into.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Flurry Application Level
        AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kMultiplayerStarted, AnalyticsManager.kSlotMultiplayerActivityItem, AnalyticsManager.kSlotMultiplayerActivity);

        // Casts the application context, so the app's Application class must be
        // NetworkRequestSingleton or this line throws ClassCastException.
        mNetworkRequestSingleton = (NetworkRequestSingleton) getApplicationContext();
        mGetServerTimeInterface = MainActivityInterfaceAdapter.getInstance().getGetServerTimeInterface();

        isComingFromSlotMultiplayerUI = getIntent().getBooleanExtra("isComingFromSlotMultiplayerUI_SinglePlay", false);

        // Stored in the manager so the tournament timer and addWinnings can choose the bot scoring
        // paths.
        boolean isBotGame = getIntent().getBooleanExtra("isComingFromSlotMultiplayerUI_BotGame", false);
        SlotsMultiPlayerManager.getInstance().setBotGameRunning(isBotGame);

        // Starts the shared open-dialog count at zero so the resume checks, which need zero
        // dialogs, are not blocked by a count left from another screen.
        DialogManager.mNumberOfDialogsOpened = 0;

        // Both banner counters start from config values and are decremented once per spin in
        // spinButtonClicked.
        freeCoinsBannerCounter = ConfigSingleton.getInstance().getNoOfSpinsForFreeCoinsBannerForFirstTime();
        freeCoinsBannerDismissCounter = ConfigSingleton.getInstance().getNoOfSpinsForDismissFreeCoinsBanner();

        mHandler = new Handler();
        random = new Random();

        mSpinOutcomeForFirstReelArrayList = new ArrayList<>();
        mSpinOutcomeForSecondReelArrayList = new ArrayList<>();
        mSpinOutcomeForThirdReelArrayList = new ArrayList<>();
        mSlotItem = UserProfile.getCurrentSlots();

        // With no current slot stored, ORIGINAL is used and saved back so later reads of the
        // current slot agree with this screen.
        if (mSlotItem == null) {
            mSlotItem = SlotsInfoDataManagerSingleton.ListOfSlots.ORIGINAL;
            UserProfile.setCurrentSlots(mSlotItem);

        }


        roomAccessor = RoomAccessor.getInstance(this);
        machineUIInfo = MachineUIInfoTypeConverter.convertSlotsItemToMachineUIInfo(roomAccessor.getDb().getUserDao().getSlotsItem(mSlotItem.getKey()));
        //** depending on slots its instantiation will take place **//
        machineInfo = roomAccessor.getDb().getMachineInfoDao().getMachineInfo(mSlotItem.getKey());
        // Registered with the adapter so other components can ask which slot this screen is
        // showing.
        GetSlotsItemInterface getSlotsItemInterface = new GetSlotsItemInterface() {
            @Override
            public SlotsInfoDataManagerSingleton.ListOfSlots getSlotsItem() {
                return mSlotItem;
            }
        };
        MainActivityInterfaceAdapter.getInstance().setGetSlotsItemInterface(getSlotsItemInterface);
        setContentView(R.layout.activity_slots);

        // The listener returns true, so this view consumes every touch it receives and views
        // beneath it in the layout get none.
        findViewById(R.id.mini_game_and_leaderboard_button_fake_view).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        findViewById(R.id.mini_game_and_leaderboard_button_fake_view).setVisibility(View.VISIBLE);

        // The horse frame animation is loaded and immediately stopped, so it stays on its first
        // frame.
        mMiniGameButtonAnimationImageView = (ImageView) findViewById(R.id.slots_bottom_minigames_button_animation_image_view);
        mMiniGameButtonAnimationImageView.setImageResource(R.drawable.slots_footer_minigame_horse_animation);
        mSlotsMiniGameHorseAnimationDrawable = (AnimationDrawable) mMiniGameButtonAnimationImageView.getDrawable();
        mSlotsMiniGameHorseAnimationDrawable.stop();

        // Example: an array [5] sets XP per spin to 5; an array of any other length leaves it at
        // 0.
        JSONArray mXPForMachineJsonArray = (JSONArray) ConfigSingleton.getInstance().getmXPForMachinesMap().get(ConfigSingleton.Machines.getMachinesFromSlots(mSlotItem));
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
        // When another component changes the current slot, this screen finishes and starts a fresh
        // SlotMultiPlayer so onCreate rebuilds everything for the new theme. If the slot has not
        // changed, nothing happens.
        mSlotsThemeChangeInterface = new SlotsThemeChangeInterface() {
            @Override
            public void changeSlotsTheme() {
                if (mSlotItem != UserProfile.getCurrentSlots()) {
                    Intent intent = new Intent(getBaseContext(), SlotMultiPlayer.class);

                    finish();
                    startActivity(intent);
                }
            }
        };
        MainActivityInterfaceAdapter.getInstance().setSlotsThemeChangeInterface(mSlotsThemeChangeInterface);

        mFooterFragment.updateFooterViews();

        // If PRO is installed, check for SlotMachine PLUS once
        if (isProInstalled() && ConfigSingleton.shouldShowGoToSlotMachinePlusPopUp) {
            ConfigSingleton.shouldShowGoToSlotMachinePlusPopUp = false;
            checkForSlotMachinePlus();
        }

        mAdRelativeLayout = (RelativeLayout) findViewById(R.id.ad_relative_layout);

        // These assignments hand over references, so the engine reads the very lists that
        // setupDataForSlotsEngine filled. The bet and line count are copied, and the bet callbacks
        // and lowerBet write those two fields again.
        ClassicSlotsEngine.getInstance().probabilityArray = mProbabilityArray;
        ClassicSlotsEngine.getInstance().conditionalProbabilityArray = mConditionalProbabilityArray;
        ClassicSlotsEngine.getInstance().payoutArray = mPayoutArray;
        ClassicSlotsEngine.getInstance().paylinesInfoMap = mPaylinesInfoMap;
        ClassicSlotsEngine.getInstance().isSeasonalSlotMachine = isSeasonalSlotMachine;
        ClassicSlotsEngine.getInstance().numberOfLinesSelected = mNumberOfLinesSelected;
        ClassicSlotsEngine.getInstance().betValue = mBetValue;


        // Theme branches: Christmas and Halloween get their own music, Valentine gets classic
        // music plus its own background, Race sets only a background, and every other slot plays
        // the casino loop.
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


        // Must come before startMultiPlayerTournament, because startTournamentCountDownTimer looks
        // up its TimerTextView inside the view inflated here.
        createCustomToastForIntermediateScoreDisplay();


        startMultiPlayerTournament();


    }

    Toast showCustomToastForIntermediateScorePeriodically;
    RecyclerView recView;
    SlotMultiplayerActivityInterface slotMultiplayerActivityInterface;
    View multiplayerIntermediateScoreReporterView;

    /**
     * Inflates the score reporter layout, wraps it in a long Toast pinned to the top, and
     * registers the callback interface that refills the score list.
     */
    private void createCustomToastForIntermediateScoreDisplay() {

// Get the custom layout
        multiplayerIntermediateScoreReporterView = getLayoutInflater().inflate(R.layout.multiplayer_intermediatescore_reporter, (ViewGroup) findViewById(R.id.custom_toast_intermediate_result));
        showCustomToastForIntermediateScorePeriodically = new Toast(getApplicationContext());
        showCustomToastForIntermediateScorePeriodically.setDuration(Toast.LENGTH_LONG);
        showCustomToastForIntermediateScorePeriodically.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0, 0);
        showCustomToastForIntermediateScorePeriodically.setView(multiplayerIntermediateScoreReporterView);
        // Both callbacks push participants into the manager's priority queue and give a new
        // horizontal RecyclerView adapter over that queue. The real-player version takes Play
        // Games participants; the bot version takes MultiPlayerModal entries.
        slotMultiplayerActivityInterface = new SlotMultiplayerActivityInterface() {
            @Override
            public void multiplayerIntermediateScoreDisplay(ArrayList<Participant> participantsList, Map<String, Uri> mPlayerImageUrlsHashMap, Map<String, String> mPlayerNamesHashMap, Map<String, Long> mPlayerScoresHashMap) {

                // A participant is queued only when the manager already holds a model for its id,
                // so ids unknown to mParticipantsHashMap are skipped.
                for (Participant participant : participantsList) {
                    String participantId = participant.getParticipantId();

                    if (SlotsMultiPlayerManager.getInstance().mParticipantsHashMap.get(participantId) != null) {
                        SlotsMultiPlayerManager.getInstance().participantsPriorityQueue.add(SlotsMultiPlayerManager.getInstance().mParticipantsHashMap.get(participantId));

                    }
                }

                recView = (RecyclerView) multiplayerIntermediateScoreReporterView.findViewById(R.id.intermediate_result_recyclerView);
                // Horizontal, not reversed, so the participant list scrolls sideways across the
                // top of the toast.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
                recView.setLayoutManager(linearLayoutManager);
                SlotMultiplayerIntermediateResultListAdapter slotMultiplayerIntermediateResultListAdapter = new SlotMultiplayerIntermediateResultListAdapter(getApplicationContext(), SlotsMultiPlayerManager.getInstance().participantsPriorityQueue, SlotsMultiPlayerManager.getInstance().mTotalMaxParticipants);
                recView.setAdapter(slotMultiplayerIntermediateResultListAdapter);

            }

            @Override
            public void multiplayerIntermediateScoreDisplayForBot(ArrayList<MultiPlayerModal> botParticipantArrayList) {

                // The bot list is already keyed by the same participant ids, so each id is looked
                // up in mParticipantsHashMap directly.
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

    //this method starts the multiplayer tournament count down and the on-screen timer//

    public void startTournamentCountDownTimer(final long mDuration) {
        mTournamentCountDownTimer = new CountDownTimer(mDuration, 1000) {
            public void onTick(long millisUntilFinished) {

                Log.d("MultiplayerScore", "MPTimer:" + millisUntilFinished);
                // Whole seconds left, kept in the manager for other screens to read.
                SlotsMultiPlayerManager.getInstance().mTournamentTimeRemaining = (int) millisUntilFinished / 1000;
                long mod00 = millisUntilFinished / 1000;
                // broadcast every 3 seconds
                if (mod00 % 3 == 0) {

                    // In a bot game, the tick only refreshes the displayed list from the manager's
                    // bot models. Otherwise it publishes this player's session score and
                    // broadcasts it as a non-final update.
                    if(SlotsMultiPlayerManager.getInstance().isBotGameRunning())
                    {
                        slotMultiplayerActivityInterface.multiplayerIntermediateScoreDisplayForBot(SlotsMultiPlayerManager.getInstance().mMultiPlayerArrayList);
                    }else {

                        SlotsMultiPlayerManager.getInstance().mScore = SlotsMultiPlayerManager.getInstance().currentScoreForThisSession;
                        SlotsMultiPlayerManager.getInstance().mParticipantScore.put(SlotsMultiPlayerManager.getInstance().mMyParticipantId, SlotsMultiPlayerManager.getInstance().currentScoreForThisSession);
                        SlotsMultiPlayerManager.getInstance().broadcastScore(false);

                        //while broadCasting the total score,also update the Hashmap score.
                        if (SlotsMultiPlayerManager.getInstance().mParticipantsIdsHashMap.get(0) != null) {
                            if (SlotsMultiPlayerManager.getInstance().mParticipantsHashMap.get(SlotsMultiPlayerManager.getInstance().mParticipantsIdsHashMap.get(0)) != null) {

                                SlotsMultiPlayerManager.getInstance().mParticipantsHashMap.get(SlotsMultiPlayerManager.getInstance().mParticipantsIdsHashMap.get(0)).setUserScore(SlotsMultiPlayerManager.getInstance().currentScoreForThisSession);
                            }
                        }
                        //your score is mParticipantId=0,so u have update you Hasmap same with total score
                    }
                }

                // show score every 8 seconds
                if (mod00 % 8 == 0) {
                    if(SlotsMultiPlayerManager.getInstance().isMultiPlayerCurrentlyRunning())
                    {
                        if(!isLeavingRoomBeforeExpirationOfGameDuratuion)
                        {
                            showCustomToastForIntermediateScorePeriodically();
                        }

                    }
                }

                //Every 7 seconds raise the bot players' scores (participants 1 and up) unless the real player has spun since the last check;
                if (SlotsMultiPlayerManager.getInstance().isBotGameRunning() ) {

                    if (mod00 % 7 == 0) {

                        if (mPreviousNumberOfSpinsInBot < mNumberOfSpinsDone)//if Real player spin Count is greater then bot player spin count.
                            mPreviousNumberOfSpinsInBot = mNumberOfSpinsDone;//Set to Real player spin Count

                        else {
                            // Starts at 1 to skip this player at index 0. A negative random delta
                            // that would take a bot below zero is stored as 0.
                            for (Integer z = 1; z < SlotsMultiPlayerManager.getInstance().mParticipantsIdsHashMap.size(); z++) {

                                randomIndependentScoreForBotPlayer = SlotsMultiPlayerManager.getInstance().mParticipantsHashMap.get(SlotsMultiPlayerManager.getInstance().mParticipantsIdsHashMap.get(z)).getUserScore() + SlotsMultiPlayerManager.getInstance().chooseRandomScoreForBotPlayer();
                                if (randomIndependentScoreForBotPlayer < 0)
                                    SlotsMultiPlayerManager.getInstance().mParticipantsHashMap.get(SlotsMultiPlayerManager.getInstance().mParticipantsIdsHashMap.get(z)).setUserScore(0L);
                                else
                                    SlotsMultiPlayerManager.getInstance().mParticipantsHashMap.get(SlotsMultiPlayerManager.getInstance().mParticipantsIdsHashMap.get(z)).setUserScore(randomIndependentScoreForBotPlayer);
                            }
                        }
                    }
                }
            }

            // Sends a task-progress broadcast only when the game ran its full length in whole
            // minutes for the active task set: 2 for set3, 5 for set6, 10 for set9. Example:
            // 120000 ms gives 120000 / 1000 / 60 = 2. A 90-second game gives 1 and sends nothing.
            public void onFinish() {
                if(SlotsMultiPlayerManager.getInstance().isMultiPlayerCurrentlyRunning()) {
                    Log.d("Multiplayer ", "tournament Duration: " + mDuration + " tournament Time Remaining: " + mSecondsLeft);

                    if (TaskManager.getInstance().getCurrentTaskSet().equals("set3")) {
                        if (mDuration / 1000 / 60 == 2) {
                            TaskManager.getInstance().sendBroadcast("PLAY_MULTIPLAYER_2MIN");
                        }
                    } else if (TaskManager.getInstance().getCurrentTaskSet().equals("set6")) {
                        if (mDuration / 1000 / 60 == 5) {
                            TaskManager.getInstance().sendBroadcast("PLAY_MULTIPLAYER_5MIN");
                        }
                    } else if (TaskManager.getInstance().getCurrentTaskSet().equals("set9")) {
                        if (mDuration / 1000 / 60 == 10) {
                            TaskManager.getInstance().sendBroadcast("PLAY_MULTIPLAYER_10MIN");
                        }
                    }
                }
            }
        };
        mTournamentCountDownTimer.start();


        // Counts down in minutes inside the score toast, from the same duration in seconds.
        TimerTextView multiplayerCountDownTimer=(TimerTextView)multiplayerIntermediateScoreReporterView.findViewById(R.id.multiplayer_timer_left);
        multiplayerCountDownTimer.startTimer(TimerTextView.NumberOfFields.MINUTES, mDuration/1000);
    }

    /**
     * setTextAlignment needs API 17, hence the TargetApi annotation. A new Toast wrapping the
     * shared reporter view is built on each call and shown one second later.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void showCustomToastForIntermediateScorePeriodically()
    {
        multiplayerIntermediateScoreReporterView.findViewById(R.id.multiplayer_timer_left).setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        showCustomToastForIntermediateScorePeriodically =new Toast(getApplicationContext());
        showCustomToastForIntermediateScorePeriodically.setDuration(Toast.LENGTH_LONG);
        showCustomToastForIntermediateScorePeriodically.setGravity(Gravity.TOP|Gravity.CENTER, 0, 0);
        showCustomToastForIntermediateScorePeriodically.setView(multiplayerIntermediateScoreReporterView);
        // show the toast after a one second delay

        new Handler().postDelayed(new Runnable() {
            public void run() {

                showCustomToastForIntermediateScorePeriodically.show();
            }
        }, 1000);



    }

    /**
     * Reads the time left from the intent, falling back to 120 seconds when the extra is missing
     * or not positive. The same number of seconds feeds both the CountDownTimer and a Handler loop
     * that calls gameTick once per second. Example: 3 seconds left gives gameTick 3→2 and repost,
     * 2→1 and repost, then the mSecondsLeft == 1 branch ticks to 0 and navigates back without
     * reposting.
     */
    private void startMultiPlayerTournament() {

        isLeavingRoomBeforeExpirationOfGameDuratuion=false;
        mSecondsLeft = getIntent().getIntExtra("mSecondsLeft", 0);
        if (mSecondsLeft <= 0) mSecondsLeft = 120;
        startTournamentCountDownTimer(TimeUnit.SECONDS.toMillis(mSecondsLeft));
        // Read after the timer starts. It is needed only when the player goes back or when
        // onDestroy leaves the room.
        mRoomId = getIntent().getStringExtra("roomId");
        final Handler h = new Handler();
        h.postDelayed(new Runnable() {
            @Override
            public void run() {

                if(isLeavingRoomBeforeExpirationOfGameDuratuion){
                h.removeCallbacks(this);
                }

                // On the last second the loop stops reposting, and gameTick takes the count to 0,
                // which triggers the return to the multiplayer UI.
                if (mSecondsLeft == 1) {
                    h.removeCallbacks(this);
                    gameTick();
                } else if (mSecondsLeft <= 0) {
                    h.removeCallbacks(this);
                } else {
                    gameTick();
                    h.postDelayed(this, 1000);
                }
            }
        }, 1000);

    }

    /**
     * Decrements only while time remains, so the -10 early-exit value is never changed. Navigation
     * happens at zero or below unless the player is already leaving, which stops a second return
     * to the multiplayer UI.
     */
    void gameTick() {
        if (mSecondsLeft > 0)
            --mSecondsLeft;

        if (mSecondsLeft <= 0&&!isLeavingRoomBeforeExpirationOfGameDuratuion) {
            goBackToSlotMultiplayerUI();
        }
    }

    /**
     * Returns to WelcomeToMultiPlayerUI, reusing an existing instance through REORDER_TO_FRONT,
     * with the session score and room id. The code 103 marks an early exit with time left, and 102
     * marks a game that ran out. The final score is broadcast with true before this screen
     * finishes.
     */
    private void goBackToSlotMultiplayerUI() {
        Intent i = new Intent(getApplicationContext(), WelcomeToMultiPlayerUI.class);
        i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        i.putExtra("Slot Score", SlotsMultiPlayerManager.getInstance().currentScoreForThisSession);
        i.putExtra("roomId", mRoomId);
        if (mSecondsLeft > 0) {
            // -10 stops the Handler loop, keeps gameTick from decrementing, stops onStop from
            // treating the exit as new, and makes onDestroy call leaveRoom with false.
            mSecondsLeft = -10;
            i.putExtra("GOING_BACK_TO_WELCOMETOMULTIPLAYER", 103);
        } else
            i.putExtra("GOING_BACK_TO_WELCOMETOMULTIPLAYER", 102);
        SlotsMultiPlayerManager.getInstance().broadcastScore(true);
        startActivity(i);
        finish();

    }

	private void setupSlotWidget() {
		// Get the slot_widget from the XML layout and attach some listeners
		mSlotWidget = findViewById(R.id.slot_widget_view);
		mSlotsActivityAndSlotWidgetInterface = new SlotsActivityAndSlotWidgetInterface() {

			// Runs when every reel has stopped after a spin. Payout comes first through
			// updateViewsAfterSpinAnimationOfAllReelsAreCompleted, which calls addWinnings. Then a
			// new nudge touch listener is attached, and then the screen either offers a nudge,
			// schedules the next auto spin, or restores controls for a manual spin.
			@Override
			public void allReelsSpinAnimationComplete() {
				updateViewsAfterSpinAnimationOfAllReelsAreCompleted();
				updateNudgeImageViewClickListener();

				// offer hold and nudge when the spin won nothing
				if (ClassicSlotsEngine.getInstance().totalPayoutForCurrentSpin == 0
						&& ClassicSlotsEngine.getInstance().superJackpotWonInCurrentSpin == false
						&& ClassicSlotsEngine.getInstance().superSpinnerWonInCurrentSpin == false
						&& ClassicSlotsEngine.getInstance().scatterWonInCurrentSpin == false
						&& ClassicSlotsEngine.getInstance().minigameWonInCurrentSpin == false
						&& ClassicSlotsEngine.getInstance().jackpotWonInCurrentSpin == false
						&& ClassicSlotsEngine.getInstance().numberOfFreeSpinsAwardedInCurrentSpin == 0) {
					// A nudge image is shown only when nudges/holds remain. Otherwise the count
					// layout is shown so the player sees the zero.
					if (getNumberOfHoldsAndNudgesLeft() > 0) {
						mNudgeImageView.setVisibility(View.VISIBLE);
					} else {
						mNudgeAndHoldCountRelativeLayout.setVisibility(View.VISIBLE);
						updateNudgeAndHoldTextView();
					}
				}

				// For Auto Spin Active show the paylines and delay spin call
				if (getmAutoSpinState() == AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinActive) {
					// make the paylines to be shown visible
					mSlotWidget.showPaylines(ClassicSlotsEngine.getInstance().paylinesToBeAnimated);

					// Handler to spin when Auto Spin is active
					mHandler.postDelayed(new Runnable() {
						public void run() {
							if (getmAutoSpinState() == AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinActive) {

								spinButtonClicked();

								// After the auto spin starts, the footer is switched to whichever
								// spin type is now in effect: free spins first, then power spins,
								// then normal.
								if (UserProfile.getFreeSpinsLeftCountForSlots(mSlotItem) > 0) {
									mFooterFragment.updateViewsIfFreeSpinsArePresent();
									mFooterFragment.updateViewForFreeSpinStartWithAutoSPin();
								} else if (UserProfile.getPowerSpinLeftCounter() > 0) {
									mFooterFragment.updateViewsIfPowerSpinsArePresent();
									mFooterFragment.updateViewForPowerSpinStartWithAutoSpin();
								} else {
									mFooterFragment.updateViewsForNormalSpinWithAutoSpin();
								}
							} else if (getmAutoSpinState() == AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinPaused) {
								if (UserProfile.getFreeSpinsLeftCountForSlots(mSlotItem) > 0) {
									mFooterFragment.updateViewForPausedFreeSpin();
								} else if (UserProfile.powerSpinLeftCounter > 0) {
									mFooterFragment.updateViewForPausedPowerSpin();
								} else {
									mFooterFragment.updateViewForPausedNormalSpin();
								}
							} else { // if Auto Spin Stopped is pressed
								isAutoSpinStopped = true;
								mHeaderFragment.enableHeaderButtons();
								mWhatsNewButton.setOnClickListener(mWhatsNewOnClickListener);
								if (UserProfile.getFreeSpinsLeftCountForSlots(mSlotItem) > 0) {
									mFooterFragment.updateViewsIfFreeSpinsArePresent();
									mFooterFragment.updateViewForFreeSpinStopWithoutAutoSpinMultiplayer();
								} else if (UserProfile.getPowerSpinLeftCounter() > 0) {
									mFooterFragment.updateViewsIfPowerSpinsArePresent();
									mFooterFragment.updateViewForPowerSpinStopWithoutAutoSpinMultiplayer();
								} else {
									mFooterFragment.updateCommonViewsOnSpinStopMultiplayer();
								}
							}
						}
					}, 1500);
				} else if (getmAutoSpinState() == AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinPaused) {
					// Do nothing in case of Pause selected while Auto Spins are
					// on
				} else { // In normal Spin
					isAutoSpinStopped = true;
					mFooterFragment.setmCashAndCoinsRelativeLayoutEnabled(true);
					mHeaderFragment.enableHeaderButtons();
					mWhatsNewButton.setOnClickListener(mWhatsNewOnClickListener);
					// if Free Spins are zero remove the view from footer

					if (UserProfile.getFreeSpinsLeftCountForSlots(mSlotItem) == 0) {
						mFooterFragment.removeFreeSpinView();
					}

					if (UserProfile.getPowerSpinLeftCounter() == 0) {
						mFooterFragment.removePowerSpinView();
					}

					// Check if Free Spins are present or not
					if (UserProfile.getFreeSpinsLeftCountForSlots(mSlotItem) > 0) {
						mFooterFragment.updateViewsIfFreeSpinsArePresent();
						mFooterFragment.updateViewForFreeSpinStopWithoutAutoSpinMultiplayer();

					} else if (UserProfile.getPowerSpinLeftCounter() > 0) {
						mFooterFragment.updateViewsIfPowerSpinsArePresent();
						mFooterFragment.updateViewForPowerSpinStopWithoutAutoSpinMultiplayer();
					}

					// Animate the winning elements when Auto Spin is not active
					if (getmAutoSpinState() != AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinActive) {
						mSlotWidget.startAnimationOfElementsAfterSpin(ClassicSlotsEngine.getInstance().paylinesToBeAnimated,
																	  ClassicSlotsEngine.getInstance().indicesArrayToBeAnimatedInEachPayline);
					}

				}

			}

			@Override
			public void allReelsNudgeAnimationComplete() {
				if (getmAutoSpinState() != AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinPaused) {
					mFooterFragment.updateCommonViewsOnSpinStopMultiplayer();
				}
				mSlotWidget.setmReelHoldEnabled(true);
				setmNudgeUsed(true);

				// make the paylines to be shown visible
				mSlotWidget.showPaylines(ClassicSlotsEngine.getInstance().paylinesToBeAnimated);

				// calculate the outcome from the model
				ClassicSlotsEngine.getInstance().getSpinOutcomeByNudgingReelsWithReelsDisplacementArray(displacedValues);
				mFooterFragment.setmCashAndCoinsRelativeLayoutEnabled(true);
				mNudgeAndHoldCountTextView.setText(R.string.tap_a_reel_to_hold);
				updateViewsAfterSpinAnimationOfAllReelsAreCompleted();
				// The widget keeps the displacements so its reel state matches the nudged outcome
				// until the next spin clears it to null.
				mSlotWidget.setmDisplacedValueArrayList(displacedValues);
				// Check if Auto Spin is paused
				if (getmAutoSpinState() == AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinPaused) {
					mSlotWidget.showPaylines(ClassicSlotsEngine.getInstance().paylinesToBeAnimated);
				} else {
					mSlotWidget.startAnimationOfElementsAfterSpin(ClassicSlotsEngine.getInstance().paylinesToBeAnimated,
																  ClassicSlotsEngine.getInstance().indicesArrayToBeAnimatedInEachPayline);
				}
				// resume a paused Auto Spin after a delay when no dialog is open
				if (getmAutoSpinState() == AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinPaused
						&& DialogManager.getInstance().getmNumberOfDialogsOpened() == 0) {
					mHandler.postDelayed(new Runnable() {
						public void run() {
							if (getmAutoSpinState() == AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinPaused
									&& DialogManager.getInstance().getmNumberOfDialogsOpened() == 0) {
								setmAutoSpinState(AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinActive);
								spinButtonClicked();
							}
						}
					}, 1500);
				}
			}

			// Nudges and holds share one stored count, so using either spends from the same pool.
			@Override
			public int getNumberOfHoldsAndNudgesLeft() {
				return UserProfile.getNudgeHoldTotalCount();
			}

			@Override
			public void setReelHeldNumber(int reelNumber) {
				setmReelHeld(reelNumber);
				updateNudgeAndHoldTextView();
			}

			@Override
			public int getReelHeldNumber() {
				return getmReelHeld();
			}

			@Override
			public void removeNudge() {
				mNudgeImageView.setVisibility(View.GONE);
			}

			// The nudge image comes back only when the last payout was 0, no nudge was used on
			// this result and no special feature was won. With no nudges left, just the count text
			// is refreshed.
			@Override
			public void addNudge() {
				if (mSpinPayoutValue == 0 && ismNudgeUsed() == false && ClassicSlotsEngine.getInstance().scatterWonInCurrentSpin == false
						&& ClassicSlotsEngine.getInstance().superSpinnerWonInCurrentSpin == false
						&& ClassicSlotsEngine.getInstance().minigameWonInCurrentSpin == false
						&& ClassicSlotsEngine.getInstance().jackpotWonInCurrentSpin == false
						&& ClassicSlotsEngine.getInstance().superJackpotWonInCurrentSpin == false) {
					if (getNumberOfHoldsAndNudgesLeft() > 0) {
						mNudgeImageView.setVisibility(View.VISIBLE);
					} else {
						updateNudgeAndHoldTextView();
					}
				}

			}

			// A swipe goes straight to spinButtonClicked, so it is subject to the same
			// affordability check as the spin button.
			@Override
			public void swipedOnReels() {
				spinButtonClicked();
			}

			// Tapping a reel toggles its hold while holds are enabled and the shared count is
			// positive. Tapping a different reel moves the hold there and hides the nudge image;
			// tapping the held reel again releases it and offers the nudge again. Example: held
			// -1, tap reel 2 gives held 2; tapping reel 2 again gives -1. The count is charged
			// only when a spin starts with a reel held.
			@Override
			public void checkForHoldAndNudge(int reelNumber) {

				// toggle the hold on the tapped reel when holds and nudges are left
				if (mSlotWidget.getmReelHoldEnabled() && mSlotsActivityAndSlotWidgetInterface.getNumberOfHoldsAndNudgesLeft() > 0) {
					CustomAudioManager.getInstance().playSoundClip(R.raw.hold_reel_sound);
					mSlotWidget.removeReelHeldView();
					if (mSlotsActivityAndSlotWidgetInterface.getNumberOfHoldsAndNudgesLeft() > 0) {
						if (mSlotsActivityAndSlotWidgetInterface.getReelHeldNumber() != reelNumber) {
							mSlotsActivityAndSlotWidgetInterface.removeNudge();
							mSlotWidget.setReelHeldImages(reelNumber, true);
							mSlotsActivityAndSlotWidgetInterface.setReelHeldNumber(reelNumber);
						} else {
							mSlotsActivityAndSlotWidgetInterface.addNudge();
							mSlotWidget.setReelHeldImages(reelNumber, false);
							mSlotsActivityAndSlotWidgetInterface.setReelHeldNumber(-1);
						}
					}
				}

			}

			// Sets the footer's hold-to-auto-spin text unless free spins and power spins are both
			// positive.
			@Override
			public void setHoldToAutoSpinText() {

				if (!(UserProfile.getFreeSpinsLeftCountForSlots(mSlotItem) > 0) || !(UserProfile.getPowerSpinLeftCounter() > 0)) {

					mFooterFragment.setHoldToAutoSpinText();
				}

			}
		};
		mSlotWidget.setmSlotsActivityAndSlotWidgetInterface(mSlotsActivityAndSlotWidgetInterface);
		mSlotWidget.setmPaylinesInfoMap(mPaylinesInfoMap);

		mPayLinesToBeShownImageViewArrayList.clear();
		for (int i = 1; i <= mNumberOfLinesSelected; i++) {
			mPayLinesToBeShownImageViewArrayList.add(i);
		}
		mSlotWidget.showPaylines(mPayLinesToBeShownImageViewArrayList);

	}

	/**
	 * The detector is registered with the sensor manager in onResume and unregistered in onPause.
	 * A shake spins only when auto spin is neither active nor paused and the reels are not already
	 * animating.
	 */
	private void setupShakeDetector() {
		//shake detection
		mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		mAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		mShakeDetector = new ShakeDetector();
		mShakeDetector.setOnShakeListener(new ShakeDetector.OnShakeListener() {

			@Override
			public void onShake(int shakeValue) {
				if (getmAutoSpinState() != AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinActive && getmAutoSpinState() != AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinPaused
						&& !mSlotWidget.getIsSpinAnimationActive())
				{
					spinButtonClicked();
				}

			}
		});
	}

    /**
     * Registered with MainActivityInterfaceAdapter as the callbacks for dialogs opening and
     * closing over this screen. dialogsOpened pauses auto spin, the kitty timer, the 2x multiplier
     * timer and the marquee. dialogsDismissed refreshes the footer, resumes those, and restarts a
     * paused auto spin.
     */
    private void setupDialogDismissListener() {

        slotsActivityInterface = new SlotsActivityInterface() {
            @Override
            public void dialogsDismissed() {
                updateNudgeAndHoldTextView();
                mFooterFragment.updateViews();
                if (UserProfile.getFreeSpinsLeftCountForSlots(mSlotItem) > 0) {
                    mFooterFragment.updateViewsIfFreeSpinsArePresent();
                } else if (UserProfile.getPowerSpinLeftCounter() > 0) {
                    mFooterFragment.updateViewsIfPowerSpinsArePresent();
                } else {
                    mFooterFragment.updateCommonViewsOnSpinStopMultiplayer();
                }

                if (UserProfile.getTwoXMultiplierTimeLeft() != 0) {
                    mFooterFragment.set2xMultiplier();
                }

                // Resume a paused auto spin only while this screen is in front and no splash screen is shown
                if (getmAutoSpinState() == AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinPaused) {

                    // Resuming is limited to the moment this screen is the current activity,
                    // compared by simple class name, and no splash screen is on top, so auto spin
                    // does not restart behind another screen.
                    String currentActivityClass = NetworkRequestSingleton.getmInstance().getmCurrentActivity().getClass().getSimpleName();

                    if (currentActivityClass.equals("SlotMultiPlayer") && !SplashScreenUI.isSplashScreenActive) {

                        setmAutoSpinState(AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinActive);
                        spinButtonClicked();
                    }
                }

                mFooterFragment.updateViews();

                // Restarts the kitty timer from what was left of its interval. Example: an
                // interval of 600 with 150 elapsed starts it at 450.
                if (mHeaderFragment.mSuperJackpotKittyRefreshTimerTextView != null) {
                    mHeaderFragment.mSuperJackpotKittyRefreshTimerTextView.setmStartTime(ConfigSingleton.getmTimeIntervalBetweenKittyAddition() - (timeElapsed % ConfigSingleton.getmTimeIntervalBetweenKittyAddition()));
                }

                mHeaderFragment.onResume();

                // The cash/coins flip and the marquee start one second after the dialogs close.
                mStartAnimationsHandler = new Handler();

                mStartAnimationsRunnable = new Runnable() {
                    @Override
                    public void run() {
                        mFooterFragment.cashAndCoinsFlipAnimation();
                        mFooterFragment.startMarqueeAnimation("START SPINNING!!", mFooterFragment.getmMessageTextView());
                        mHandler.removeCallbacks(mStartAnimationsRunnable);
                    }
                };

                mStartAnimationsHandler.postDelayed(mStartAnimationsRunnable,1000);

            }

            @Override
            public void dialogsOpened() {
                if (getmAutoSpinState() == AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinActive) {

                    setmAutoSpinState(AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinPaused);

                }

                if (mHeaderFragment.mSuperJackpotKittyRefreshTimerTextView != null) {
                    // Saves the elapsed time modulo the interval before pausing, so
                    // dialogsDismissed can restart from the remainder.
                    timeElapsed = (mHeaderFragment.mSuperJackpotKittyRefreshTimerTextView.getTimeElapsed() % ConfigSingleton.getmTimeIntervalBetweenKittyAddition());
                    mHeaderFragment.mSuperJackpotKittyRefreshTimerTextView.pauseTimer();
                }

                if ((mFooterFragment != null) && (UserProfile.twoXMultiplierTimeLeft != 0)) {
                    mFooterFragment.pauseMultiplierTimer();
                }

                mFooterFragment.stopMarqueeAnimation();
            }
        };

        MainActivityInterfaceAdapter.getInstance().setSlotsActivityInterface(slotsActivityInterface);

    }

    /**
     * Binds views and both fragments, builds the What's New, gift, footer, achievements and
     * bet-selection callbacks, and sets the starting spin state. It runs first in onCreate's setup
     * because the later steps use mFooterFragment, mHeaderFragment and the nudge views bound here.
     */
    private void updateViewOfTheScreenWithTheThemeSelected() {

        mMainRelativeLayout = (RelativeLayout) findViewById(R.id.slots_activity_relative_layout);
        mNudgeImageView = (ImageView) findViewById(R.id.slots_nudge_image_view);
        mNudgeAndHoldCountRelativeLayout = (RelativeLayout) findViewById(R.id.slots_nudge_and_hold_count_relative_layout);
        mNudgeAndHoldCountTextView = (CustomTextView) findViewById(R.id.slots_nudge_and_hold_count_text_view);
        mWhatsNewButton = (CustomButton) findViewById(R.id.activity_slots_whats_new_button);
        mPretioGiftButton = (CustomButton) findViewById(R.id.activity_slots_pretio_button);
        mXPAwardedOnSpinTextView = (TextView) findViewById(R.id.xp_awarded_on_spin_text_view);
        mCustom_countdown_timer_christmas = (CustomCountDownTimer) findViewById(R.id.custom_countdown_timer_christmas);

        if (UserProfile.isRioUpdateActive()) {
            mWhatsNewButton.setVisibility(View.VISIBLE);
        }

        // Shows the What's New dialog once, hides the button and records that it was seen. The
        // same listener is detached during spins and reattached afterwards.
        mWhatsNewOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogManager.getInstance().getWhatsNewDialog(BaseActivity.getmBaseActivity()).show();
                mWhatsNewButton.setVisibility(View.GONE);

                UserProfile.setWhatsNewPopUpSeen(true);
            }
        };

        if (UserProfile.isChristmasUpdateEnabled()) {
            setupChristmasCountdownTimer();
        }

        // Hides the gift button and opens the offer-wall dialog with a category taken from the
        // engine's win flags, checked in this order: big win, super jackpot, jackpot, free spins,
        // minigame, super spinner. With none set, the category is empty. The dialog may be null,
        // and then nothing is shown.
        mPretioGiftButtonOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPretioGiftButton.clearAnimation();
                mPretioGiftButton.setVisibility(View.GONE);
                String viewAdCategory = "";
                if (ClassicSlotsEngine.getInstance().isBigWin) {
                    viewAdCategory = "Big Win";
                } else if (ClassicSlotsEngine.getInstance().superJackpotWonInCurrentSpin) {
                    viewAdCategory = "Super Jackpot";
                } else if (ClassicSlotsEngine.getInstance().jackpotWonInCurrentSpin) {
                    viewAdCategory = "Jackpot";
                } else if (ClassicSlotsEngine.getInstance().scatterWonInCurrentSpin) {
                    viewAdCategory = "Free Spins";
                } else if (ClassicSlotsEngine.getInstance().minigameWonInCurrentSpin) {
                    viewAdCategory = "Minigame";
                } else if (ClassicSlotsEngine.getInstance().superSpinnerWonInCurrentSpin) {
                    viewAdCategory = "Super Spinner";
                }
                Dialog dialog = DialogManager.getInstance().getPretioOfferWallDialog(SlotMultiPlayer.this, viewAdCategory);
                if (dialog != null) {
                    dialog.show();
                }
            }
        };

        mWhatsNewButton.setOnClickListener(mWhatsNewOnClickListener);
        mPretioGiftButton.setOnClickListener(mPretioGiftButtonOnClickListener);

        // Hidden for players who already saw the popup, even when the update flag made it visible
        // above.
        if (UserProfile.isWhatsNewPopUpSeen()) {
            mWhatsNewButton.setVisibility(View.GONE);
        }

        // Starting state: no reel held, auto spin counted as stopped so the footer's spin tap is
        // accepted, and no Lucky Pot of Gold pending.
        mReelHeld = -1;
        isAutoSpinStopped = true;
        shouldTriggerLPOGAfterFreeSpins = false;

        mFooterFragment = (MachineFooterFragment) getSupportFragmentManager().findFragmentById(R.id.machine_footer_fragment);

        mHeaderFragment = (MachineHeaderFragment) getSupportFragmentManager().findFragmentById(R.id.machine_header_fragment);

        mSlotsActivityRelativeLayout = (RelativeLayout) findViewById(R.id.slots_activity_relative_layout);

        mFreeCoinsAnimationRelativeLayout = (RelativeLayout) findViewById(R.id.free_coins_animation_relative_layout);

        mFreeCoinsAnimationTextView = (TextView) findViewById(R.id.free_coins_animation_text_view);

        mFreeCoinsAnimationImageView = (ImageView) findViewById(R.id.free_coins_animation_turkey_imageview);

        // Free spins take precedence over power spins in the footer's starting view, matching the
        // order spinButtonClicked uses.
        if(UserProfile.getFreeSpinsLeftCountForSlots(mSlotItem) > 0){
            mFooterFragment.updateViewsForFreeSpin(UserProfile.getFreeSpinsLeftCountForSlots(mSlotItem));
        }
        else if(UserProfile.getPowerSpinLeftCounter() > 0){
            mFooterFragment.updateViewsForPowerSpin(UserProfile.getPowerSpinLeftCounter());
        }

        // Footer callbacks. A spin tap during active auto spin stops auto spin. Otherwise the tap
        // spins only when isAutoSpinStopped is true, so taps are ignored between the start of auto
        // spin and the completion path that sets the flag again.
        SlotsActivityAndSlotsFooterInterface mSlotsActivityAndSlotsFooterInterface = new SlotsActivityAndSlotsFooterInterface() {
            @Override
            public void onSpinButtonClicked() {

                if (getmAutoSpinState() == AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinActive) {
                    CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                    spinButtonClickedWhenAutoSpinIsActive();
                } else if (isAutoSpinStopped) {
                    spinButtonClicked();
                }

            }

            @Override
            public void onSpinButtonLongClicked() {

                SlotMultiPlayer.this.spinButtonLongClicked();

            }

            @Override
            public void onMaxButtonClicked() {

                SlotMultiPlayer.this.maxButtonClicked();

            }

            // Sets the widget's stop flag; spinButtonClicked clears it at the next spin.
            @Override
            public void stopPaylineAnimation() {
                mSlotWidget.setmStopElementsAnimation(true);
            }

        };

        mFooterFragment.setmSlotsActivityAndSlotsFooterInterface(mSlotsActivityAndSlotsFooterInterface);

        setmAutoSpinState(AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinDisabled);

        // Opens the achievements screen when the games client exists and is connected. If it
        // exists but is disconnected on a PLAYSTORE build, a reconnect is requested. The
        // achievements screen opens only if the client reports connected at that moment.
        mAchievementsUIInterface = new AchievementsUIInterface() {
            @Override
            public void openAchievementsUI() {
                if (ConfigSingleton.getmGoogleApiClient() != null && ConfigSingleton.getmGoogleApiClient().isConnected()) {
                    startActivityForResult(Games.Achievements.getAchievementsIntent(ConfigSingleton.getmGoogleApiClient()),
                            REQUEST_ACHIEVEMENTS);
                } else if (ConfigSingleton.getmGoogleApiClient() != null && !ConfigSingleton.getmGoogleApiClient().isConnected()) {

                    if (BuildConstants.BUILT_FOR_MARKET == BuildConstants.MARKET.PLAYSTORE) {
                        NetworkRequestSingleton.getmInstance().getMainSplashScreenProviderInterface().reconnectGoogleApiClient();
                    }

                }
                if (BuildConstants.BUILT_FOR_MARKET == BuildConstants.MARKET.PLAYSTORE) {
                    if (ConfigSingleton.getmGoogleApiClient() == null || !ConfigSingleton.getmGoogleApiClient().isConnected()) {
                        ConfigSingleton.getmGoogleApiClient().connect();
                        if (ConfigSingleton.getmGoogleApiClient().isConnected()) {
                            startActivityForResult(Games.Achievements.getAchievementsIntent(ConfigSingleton.getmGoogleApiClient()),
                                    REQUEST_ACHIEVEMENTS);
                        }
                    }
                }

            }
        };

        mHeaderFragment.setmAchievementsUIInterface(mAchievementsUIInterface);
        mHeaderFragment.setupListeners();
        mHeaderFragment.enableHeaderButtons();

        mWhatsNewButton.setOnClickListener(mWhatsNewOnClickListener);

        // Bet picker result: the bet and line count are saved per slot, shown in the footer, and
        // copied to the engine and to this screen's fields, so the next spin's cost and payout use
        // them. The payline display is emptied.
        mSlotsTotalBetSelectedInterface = new SlotsTotalBetSelectedInterface() {
            @Override
            public void getTotalBetSelectedInterface(long totalBetSelected, int numberOfLinesSelected) {


                MachineBetValueAndNumberOfLinesDataManager.getInstance().setSlotsBetValue(mSlotItem, totalBetSelected);
                MachineBetValueAndNumberOfLinesDataManager.getInstance().setSlotsNumberOfLines(mSlotItem, numberOfLinesSelected);

                mFooterFragment.updateBetView(totalBetSelected, numberOfLinesSelected);

                ClassicSlotsEngine.getInstance().numberOfLinesSelected = numberOfLinesSelected;
                ClassicSlotsEngine.getInstance().betValue = totalBetSelected;

                mBetValue = totalBetSelected;
                mNumberOfLinesSelected = numberOfLinesSelected;

                mPayLinesToBeShownImageViewArrayList.clear();

                mSlotWidget.showPaylines(mPayLinesToBeShownImageViewArrayList);

            }

            @Override
            public void showPayLines(ArrayList<Integer> mPayLineImagesArrayList) {

                mSlotWidget.showPaylines(mPayLineImagesArrayList);
            }
        };

        mFooterFragment.setmSlotsTotalBetSelectedInterface(mSlotsTotalBetSelectedInterface);

    }

    /**
     * Gets the next outcome from the engine, keeping reel mReelHeld fixed when it is not -1, and
     * splits the flat list into three equal parts for the widget. Example: nine entries give
     * indices 0-2 to reel 1, 3-5 to reel 2 and 6-8 to reel 3. A repeated index within a reel is
     * only logged. The lists are cleared and refilled, not replaced, so the widget keeps the same
     * instances.
     */
    private void initializeForASpin() {
        mSpinOutcomeArraylist = ClassicSlotsEngine.getInstance().getSpinOutcomeByHoldingReelAtIndex(mReelHeld);

        mSpinOutcomeForFirstReelArrayList.clear();
        mSpinOutcomeForSecondReelArrayList.clear();
        mSpinOutcomeForThirdReelArrayList.clear();

        for (int i = 0; i < mSpinOutcomeArraylist.size() / 3; i++) // Stores the elements of the first reel
        {
            int elementIndex = mSpinOutcomeArraylist.get(i);

            if (mSpinOutcomeForFirstReelArrayList.contains(elementIndex)) {
                Log.d("SpinOutcomeCorrupted", "SpinOutcomeCorrupted in Reel 1");
            }

            mSpinOutcomeForFirstReelArrayList.add(mSpinOutcomeArraylist.get(i));
        }

        // Middle third: from size/3 up to 2*size/3, for example 3 to 5 for nine entries.
        for (int j = (mSpinOutcomeArraylist.size() / 3); j < (mSpinOutcomeArraylist.size() * 2) / 3; j++) {
            int elementIndex = mSpinOutcomeArraylist.get(j);

            if (mSpinOutcomeForSecondReelArrayList.contains(elementIndex)) {
                Log.d("SpinOutcomeCorrupted", "SpinOutcomeCorrupted in Reel 2");
            }

            mSpinOutcomeForSecondReelArrayList.add(mSpinOutcomeArraylist.get(j));
        }


        // Last third: from 2*size/3 to the end, for example 6 to 8 for nine entries.
        for (int k = (((mSpinOutcomeArraylist.size() * 2) / 3)); k < mSpinOutcomeArraylist.size(); k++) {
            int elementIndex = mSpinOutcomeArraylist.get(k);

            if (mSpinOutcomeForThirdReelArrayList.contains(elementIndex)) {
                Log.d("SpinOutcomeCorrupted", "SpinOutcomeCorrupted in Reel 3");
            }

            mSpinOutcomeForThirdReelArrayList.add(mSpinOutcomeArraylist.get(k));
        }

        mSlotWidget.setmFirstSlotsViewElementsArrayList(mSpinOutcomeForFirstReelArrayList);
        mSlotWidget.setmSecondSlotsViewElementsArrayList(mSpinOutcomeForSecondReelArrayList);
        mSlotWidget.setmThirdSlotsViewElementsArrayList(mSpinOutcomeForThirdReelArrayList);

        // Paylines from the previous spin are cleared before the new reels are shown.
        mSlotWidget.clearPaylines();


    }

    /**
     * Stops auto spin from the footer's spin tap. If the reels are idle the footer is reset at
     * once. If they are still spinning, the reset is repeated 1500 ms later so it comes after the
     * spin's own completion updates. The footer is then switched to the stopped look for the
     * current spin type.
     */
    private void spinButtonClickedWhenAutoSpinIsActive() {
        mFooterFragment.setmCashAndCoinsRelativeLayoutEnabled(true);
        setmAutoSpinState(AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinDisabled);
        if (!mSlotWidget.isSpinAnimationActive()) {
            mFooterFragment.updateCommonViewsOnSpinStopMultiplayer();
        } else {
            // Refresh the footer again once the running spin animation has had time to finish.
            mHandler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    mFooterFragment.updateCommonViewsOnSpinStopMultiplayer();
                    if (UserProfile.getFreeSpinsLeftCountForSlots(mSlotItem) > 0) {
                        mFooterFragment
                                .updateViewForAutoSpinStopWhileFreeSpinActive();
                        mFooterFragment
                                .updateViewForFreeSpinStopWithAutoSpinMultiplayer();
                    } else if (UserProfile.getPowerSpinLeftCounter() > 0) {
                        mFooterFragment
                                .updateViewForAutoSpinStopWhilePowerSpinActive();
                    } else {
                        mFooterFragment
                                .updateViewForAutoSpinStopWhileNormalSpinActive();
                    }
                }
            }, 1500L);
        }

        if (UserProfile.getFreeSpinsLeftCountForSlots(mSlotItem) > 0) {
            mFooterFragment
                    .updateViewForAutoSpinStopWhileFreeSpinActive();
            mFooterFragment
                    .updateViewForFreeSpinStopWithAutoSpinMultiplayer();
        } else if (UserProfile.getPowerSpinLeftCounter() > 0) {
            mFooterFragment
                    .updateViewForAutoSpinStopWhilePowerSpinActive();
        } else {
            mFooterFragment
                    .updateViewForAutoSpinStopWhileNormalSpinActive();
        }
    }

    /**
     * Handles every spin request from the button, swipes, shakes, auto spin and max bet. Counters,
     * the seasonal extras and the banners are updated first. The spin then runs only if bet ×
     * lines fits the chips (with chips above 0) or free spins remain. Free spins are used first,
     * then power spins, which still charge the bet; free and power spins use a short 700 + 300
     * animation, and normal spins use 2500 + 600. A refused spin stops auto spin and opens an
     * out-of-chips or insufficient-chips dialog.
     */
    private void spinButtonClicked() {

        // Taken before the increment, so the tournament timer's seven-second check sees this spin
        // as new player activity.
        mPreviousNumberOfSpinsInBot = mNumberOfSpinsDone;
        mNumberOfSpinsDone++;
        if (UserProfile.isChristmasUpdateEnabled()) {
            UserProfile.setChristmasTotalSpinCount(UserProfile
                    .getChristmasTotalSpinCount() + 1);
            UserProfile.setChristmasDailySpinCount(UserProfile
                    .getChristmasDailySpinCount() + 1);
            int dailySpinTargetCount = UserProfile
                    .getChristmasDailySpinCount();

            // Fires only when the daily count equals 500 exactly. It sets today's entry, at the
            // absolute number of days between the Christmas start date and the server date, and
            // shows the award popup. Example: a difference of 3 days sets index 3.
            if ((dailySpinTargetCount == 500)) {
                // Mark today's entry of the daily spin achievement as achieved
                ArrayList<Boolean> spinAchievementStateArrayList = UserProfile
                        .getChristmasDailySpinAchievementState();

                int dayCount = Utils.compareTwoDates(
                        ConfigSingleton.getInstance()
                                .getChristmasUpdateStartDate(),
                        UserProfile.getDateOnServer());

                spinAchievementStateArrayList.set(Math.abs(dayCount), true);
                UserProfile
                        .setChristmasDailySpinAchievementState(spinAchievementStateArrayList);
                awardAndShowChristmasDailyAchievementPopup(UserProfile
                        .getChristmasDailySpinAchievementState());
            }
        }

        freeCoinsBannerCounter -= 1;
        freeCoinsBannerDismissCounter -= 1;
        // Lets winning elements animate again after the footer's stop-animation callback set the
        // flag.
        mSlotWidget.setmStopElementsAnimation(false);

        if (mNumberOfSpinsDone > 10 || UserProfile.isWhatsNewPopUpSeen()) {
            mWhatsNewButton.setVisibility(View.GONE);
        }

        // On Halloween, a spider crawls out every N-th spin in this session, with N from config.
        // Example: N = 20 triggers on spins 20, 40 and 60.
        if ((mNumberOfSpinsDone
                % ConfigSingleton.getInstance().getSpiderSquashNumberOfSpins() == 0)
                && (mSlotItem == SlotsInfoDataManagerSingleton.ListOfSlots.HALLOWEEN)) {
            performSpiderAnimation();
        }


        // The banner appears only outside a running multiplayer game, and only when a Vungle ad is
        // ready. Its dismiss counter restarts when it is shown.
        if (freeCoinsBannerCounter == 0 && !SlotsMultiPlayerManager.getInstance().isMultiPlayerCurrentlyRunning()) {

            if (shouldShowFreeCoinsBanner) {
                if (mVungleAdHandler.IsVungleAdReady(this)){
                    shouldShowFreeCoinsBanner = false;
                    startFreeCoinsAnimation();
                    freeCoinsBannerDismissCounter = ConfigSingleton.getInstance().getNoOfSpinsForDismissFreeCoinsBanner();
                }
            } else {
                shouldShowFreeCoinsBanner = true;
            }
        }


        if (mFreeCoinsAnimationRelativeLayout.getVisibility() == View.VISIBLE && freeCoinsBannerDismissCounter == 0) {
            removeTurkeyBannerAnimation();
            freeCoinsBannerCounter = ConfigSingleton.getInstance().getNoOfSpinsForRestartFreeCoinsBanner();
        }


        showXPAwardedOnSpinAnimation();

        // Total cost is the per-line bet times the lines. Example: bet 10 on 5 lines costs 50, so
        // with 40 chips the spin is refused unless free spins remain.
        if (((mBetValue * mNumberOfLinesSelected) <= UserProfile.getChips() && UserProfile
                .getChips() > 0)
                || (UserProfile.getFreeSpinsLeftCountForSlots(mSlotItem) > 0)) {

            // Reset here and set in the free-spin branch; addWinnings reads it to add the payout
            // to the free-spin score.
            isFreeSpin = false;

            setmNudgeUsed(false);
            mFooterFragment.setmCashAndCoinsRelativeLayoutEnabled(false);
            mPayLinesToBeShownImageViewArrayList.clear();
            mSlotWidget.showPaylines(mPayLinesToBeShownImageViewArrayList);

            CustomAudioManager.getInstance().playSoundClip(R.raw.spin_start_sound);

            // Lifetime spin counter, kept across sessions. On each multiple of 500 (the 500th,
            // 1000th and so on) the configured reward is credited, announced and added to the
            // 500-spin score.
            UserProfile.setNumberOfSpinFromBeginningCounter(UserProfile
                    .getNumberOfSpinFromBeginningCounter() + 1);

            if (UserProfile
                    .getNumberOfSpinFromBeginningCounter() % 500 == 0) {

                ConfigSingleton.getInstance().updateAllTimeScoreChipsAndNetworth(ConfigSingleton.getInstance().getFivehundredSpinsReward());
                Toast.makeText(
                        SlotMultiPlayer.this,
                        ConfigSingleton.getInstance().getFivehundredSpinsReward() + " Chips Awarded For 500 Spins",
                        Toast.LENGTH_SHORT).show();

                UserProfile
                        .setFivehunderedSpinsScore(UserProfile
                                .getFivehunderedSpinsScore() + ConfigSingleton.getInstance().getFivehundredSpinsReward());

                AchievementManager.getInstance().checkAndUnlockOneTimeAchievements();
            }

            // Machine XP grows with the bet, and the header's progress bar is refreshed straight
            // after.
            LevelProgressionManager.incrementXPForMachines(SlotMultiPlayer.this, ConfigSingleton.Machines.getMachinesFromSlots(mSlotItem), mBetValue);
            mHeaderFragment.initializeAndUpdateCustomProgressBar();

            // A held reel costs one nudge/hold from the shared count. It is charged here, at spin
            // time, not when the reel is tapped.
            if (mReelHeld != -1) {
                AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameMachinePrefix + mSlotItem.getName(), AnalyticsManager.kMachineSpinType,
                        AnalyticsManager.kReelHold);
                UserProfile.setNudgeHoldTotalCount(UserProfile.getNudgeHoldTotalCount() - 1);
                UserProfile.setNudgeHoldTotalUsedCount(UserProfile.getNudgeHoldTotalUsedCount() + 1);
                AchievementManager.getInstance().checkAndUnlockOneTimeAchievements();
            }
            mNudgeAndHoldCountTextView.setText("NUDGE/HOLD REMAINING COUNT: " + UserProfile.getNudgeHoldTotalCount());
            mNudgeImageView.setVisibility(View.GONE);
            // Clears the previous nudge's displacements so the new spin is not drawn as a nudge.
            mSlotWidget.setmDisplacedValueArrayList(null);
            Log.d("SpinOutcomeCorrupted", "SpinOutComeTest Started");
            // Must run after the hold is charged and before performSpin, because it reads
            // mReelHeld for the engine and loads the reels the widget will show.
            initializeForASpin();
            Log.d("SpinOutcomeCorrupted", "SpinOutComeTest Finished");
            if (UserProfile.getFreeSpinsLeftCountForSlots(mSlotItem) > 0) {
                isFreeSpin = true;
                UserProfile.updateFreeSpinsLeftCountForSlots(mSlotItem,
                        UserProfile.getFreeSpinsLeftCountForSlots(mSlotItem) - 1);

                // Using up the last free spin arms the Lucky Pot of Gold launch for the next
                // payout.
                if (UserProfile.getFreeSpinsLeftCountForSlots(mSlotItem) == 0) {
                    shouldTriggerLPOGAfterFreeSpins = true;
                }

                UserProfile.setFreeSpinCounter(UserProfile
                        .getFreeSpinCounter() + 1);

                mFooterFragment.updateViewsIfFreeSpinsArePresent();

                mFooterFragment.updateViewForFreeSpinStartWithoutAutoSpin();
                mFooterFragment.updateFreeSpinCounter(UserProfile
                        .getFreeSpinsLeftCountForSlots(mSlotItem));

                if (getmAutoSpinState() == AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinActive) {
                    mFooterFragment.updateViewForFreeSpinStartWithAutoSPin();
                }

                mSlotWidget.setmBaseAnimationTimeForSpin(700);
                mSlotWidget.setmAdditionalAnimationTimeForSpin(300);

                AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameMachinePrefix + mSlotItem.getName(), AnalyticsManager.kMachineSpinType,
                        AnalyticsManager.kFreeSpin);

                mSlotWidget.performSpin();

            } else if (UserProfile.getPowerSpinLeftCounter() > 0) {
                // A power spin still costs the full bet, then uses up one power spin.
                subtractBet();
                UserProfile.setPowerSpinLeftCounter(UserProfile
                        .getPowerSpinLeftCounter() - 1);
                UserProfile
                        .setPowerSpinCounter(UserProfile.getPowerSpinCounter() + 1);
                mFooterFragment.updateViewsIfPowerSpinsArePresent();

                mFooterFragment.updateViewForPowerSpinStartWithoutAutoSpin();
                mFooterFragment.updatePowerSpinCounter(UserProfile
                        .getPowerSpinLeftCounter());

                if (getmAutoSpinState() == AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinActive) {
                    mFooterFragment.updateViewForPowerSpinStartWithAutoSpin();
                }

                mSlotWidget.setmBaseAnimationTimeForSpin(700);
                mSlotWidget.setmAdditionalAnimationTimeForSpin(300);

                AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameMachinePrefix + mSlotItem.getName(), AnalyticsManager.kMachineSpinType,
                        AnalyticsManager.kPowerSpin);

                mSlotWidget.performSpin();

            } else {

                subtractBet();

                mFooterFragment.updateCommonViewsForOnSpinStart(true);

                if (getmAutoSpinState() == AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinActive) {
                    mFooterFragment.updateViewsForNormalSpinWithAutoSpin();
                }
                mSlotWidget.setmBaseAnimationTimeForSpin(2500);
                mSlotWidget.setmAdditionalAnimationTimeForSpin(600);

                AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameMachinePrefix + mSlotItem.getName(), AnalyticsManager.kMachineSpinType,
                        AnalyticsManager.kSpin);
                mSlotWidget.performSpin();
            }
            // The header and What's New stay disabled while the reels turn. The completion paths
            // enable them again.
            mHeaderFragment.disableHeaderButtons();
            mWhatsNewButton.setOnClickListener(null);

        } else {

            // Refused spin: auto spin is turned off and marked stopped so the footer accepts a new
            // spin tap after the player adds chips or lowers the bet.
            setmAutoSpinState(AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinDisabled);
            isAutoSpinStopped = true;
            mFooterFragment.setmCashAndCoinsRelativeLayoutEnabled(true);

            if (UserProfile.getFreeSpinsLeftCountForSlots(mSlotItem) == 0) {
                mFooterFragment.removeFreeSpinView();
            }

            if (UserProfile.getPowerSpinLeftCounter() == 0) {
                mFooterFragment.removePowerSpinView();
            }

            if (UserProfile.getFreeSpinsLeftCountForSlots(mSlotItem) > 0) {
                mFooterFragment.updateViewsIfFreeSpinsArePresent();
                mFooterFragment
                        .updateViewForFreeSpinStopWithoutAutoSpinMultiplayer();
            } else if (UserProfile.getPowerSpinLeftCounter() > 0) {
                mFooterFragment.updateViewsIfPowerSpinsArePresent();
                mFooterFragment
                        .updateViewForPowerSpinStopWithoutAutoSpinMultiplayer();
            } else {
                mFooterFragment.updateViewForAutoSpinStopWhileNormalSpinActive();
            }

            // Exactly zero chips opens the out-of-chips dialog. Any positive balance below the
            // cost opens the dialog that can lower the bet to fit.
            if (UserProfile.getChips() == 0) {
                Dialog outOfChipsDialog = DialogManager.getInstance().getOutOfChipsDialog(SlotMultiPlayer.this);
                outOfChipsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                    @Override
                    public void onDismiss(DialogInterface dialog) {

                        DialogManager.getInstance().dismissDialog();
                        mHeaderFragment.enableHeaderButtons();
                    }
                });
                outOfChipsDialog.show();

            } else {
                openInsufficientChipsDialog();
            }

        }

    }

    /**
     * Long press toggles auto spin. When it is active, it is turned off and the footer returns to
     * the stopped look. Otherwise the state is set to active and the first spin fires at once.
     */
    private void spinButtonLongClicked() {
        if (getmAutoSpinState() == AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinActive) {
            setmAutoSpinState(AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinDisabled);
            if (UserProfile.getFreeSpinsLeftCountForSlots(mSlotItem) > 0) {
                mFooterFragment
                        .updateViewForFreeSpinStopWithoutAutoSpinMultiplayer();
            } else if (UserProfile.getPowerSpinLeftCounter() > 0) {
                mFooterFragment
                        .updateViewForPowerSpinStopWithoutAutoSpinMultiplayer();
            } else {
                mFooterFragment
                        .updateCommonViewsOnSpinStopMultiplayer();
            }
        } else {
            CustomAudioManager.getInstance().playSoundClip(R.raw.spin_start_sound);
            AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameMachinePrefix + mSlotItem.getName(),
                    AnalyticsManager.kMachineSpinType,
                    AnalyticsManager.kAutoSpin);
            // The state must be active before spinButtonClicked so the footer and completion paths
            // run in auto mode.
            setmAutoSpinState(AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinActive);
            isAutoSpinStopped = false;
            spinButtonClicked();

            if (UserProfile.getFreeSpinsLeftCountForSlots(mSlotItem) > 0) {
                mFooterFragment.updateViewForFreeSpinStartWithAutoSPin();
            } else if (UserProfile.getPowerSpinLeftCounter() > 0) {
                mFooterFragment.updateViewForPowerSpinStartWithAutoSpin();
            } else if (getmAutoSpinState() == AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinActive) {
                mFooterFragment.updateViewsForNormalSpinWithAutoSpin();
            } else {
                mFooterFragment.updateViewForAutoSpinStopWhileNormalSpinActive();
            }

        }

    }

    /**
     * Sets the per-line bet to the maximum unlocked at the player's level, on 5 lines, in storage,
     * the engine and this screen, then spins. Example: a maximum of 100 costs 500 per spin.
     */
    private void maxButtonClicked() {
        AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameMachinePrefix + mSlotItem.getName(),
                AnalyticsManager.kMachineSpinType, AnalyticsManager.kMaxBet);
        Long maxBet = roomAccessor.getDb().getLevelInfoDao().getLevelInfo(UserProfile.getUserCurrentLevel())
                .getMaxBetUnlockedForClassicSlotsMachine();
        MachineBetValueAndNumberOfLinesDataManager.getInstance().setSlotsBetValue(mSlotItem, maxBet);
        MachineBetValueAndNumberOfLinesDataManager.getInstance().setSlotsNumberOfLines(mSlotItem, 5);

        ClassicSlotsEngine.getInstance().betValue = maxBet;
        ClassicSlotsEngine.getInstance().numberOfLinesSelected = 5;

        mBetValue = maxBet;
        mNumberOfLinesSelected = 5;

        mFooterFragment
                .updateBetView(
                        MachineBetValueAndNumberOfLinesDataManager.getInstance()
                                .getSlotsBetValue(mSlotItem), 5);
        SlotMultiPlayer.this.spinButtonClicked();
    }

    /**
     * Shows the insufficient-chips dialog. Its lower-bet action searches from 5 lines down to 1
     * and, for each, from the level's maximum per-line bet down to 1, and takes the first pair
     * whose cost fits the chips. Example: 37 chips with max 10 gives 5 lines at 7 (35). With 3
     * chips, 5 and 4 lines never fit, so the result is 3 lines at 1. Any positive balance is
     * enough for 1 line at 1.
     */
    private void openInsufficientChipsDialog() {

        LowerBetInterface lowerBetInterface = new LowerBetInterface() {
            @Override
            public void lowerBet() {
                if (UserProfile.getChips() != 0) {
                    Long maxBetValue = roomAccessor.getDb().getLevelInfoDao().getLevelInfo(UserProfile.getUserCurrentLevel()).getMaxBetUnlockedForClassicSlotsMachine();
                    Long currentChips = UserProfile.getChips();
                    boolean foundAlternate = false;
                    outer_For_Loop:
                    for (int numberOfLines = 5; numberOfLines > 0 && !foundAlternate; numberOfLines--) {
                        long betPerLine;
                        for (betPerLine = maxBetValue; betPerLine > 0; betPerLine--) {
                            if (!(numberOfLines * betPerLine > currentChips)) {
                                foundAlternate = true;
                                mNumberOfLinesSelected = numberOfLines;
                                mBetValue = betPerLine;
                                ClassicSlotsEngine.getInstance().betValue = mBetValue;
                                ClassicSlotsEngine.getInstance().numberOfLinesSelected = numberOfLines;
                                break outer_For_Loop;
                            }
                        }
                    }
                    // The new bet is saved per slot and shown, and the header is enabled again.
                    mHeaderFragment.enableHeaderButtons();
                    mFooterFragment.updateBetView(mBetValue, mNumberOfLinesSelected);
                    MachineBetValueAndNumberOfLinesDataManager.getInstance().setSlotsBetValue(mSlotItem, mBetValue);
                    MachineBetValueAndNumberOfLinesDataManager.getInstance().setSlotsNumberOfLines(mSlotItem, mNumberOfLinesSelected);
                }
            }
        };

        Dialog insufficentChipsDialog = DialogManager.getInstance().getInsufficentChipsDialog(this, lowerBetInterface);
        // On dismiss, a paused auto spin restarts if the current bet is now affordable; otherwise
        // auto spin is turned off and the end-of-spin views are refreshed. The footer is then set
        // to the stopped look for the current spin type.
        insufficentChipsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface di) {

                mHeaderFragment.enableHeaderButtons();
                if (getmAutoSpinState() == ListOfAutoSpinStates.AutoSpinPaused) {
                    if (mBetValue * mNumberOfLinesSelected <= UserProfile.getChips()) {
                        setmAutoSpinState(ListOfAutoSpinStates.AutoSpinActive);
                        isAutoSpinStopped = false;
                        spinButtonClicked();
                        if (UserProfile.getFreeSpinsLeftCountForSlots(mSlotItem) > 0) {
                            mFooterFragment.updateViewForFreeSpinStartWithAutoSPin();

                        } else if (UserProfile.getPowerSpinLeftCounter() > 0) {

                            mFooterFragment.updateViewForPowerSpinStartWithAutoSpin();
                        } else {
                            mFooterFragment.updateViewsForNormalSpinWithAutoSpin();
                        }
                    } else {
                        setmAutoSpinState(ListOfAutoSpinStates.AutoSpinDisabled);
                        mHeaderFragment.enableHeaderButtons();
                        mWhatsNewButton.setOnClickListener(mWhatsNewOnClickListener);
                        updateViewsAfterSpinAnimationOfAllReelsAreCompleted();
                    }
                }
                if (UserProfile.getFreeSpinsLeftCountForSlots(mSlotItem) > 0) {
                    mFooterFragment.updateViewForFreeSpinStopWithoutAutoSpinMultiplayer();
                } else if (UserProfile.getPowerSpinLeftCounter() > 0) {
                    mFooterFragment.updateViewForPowerSpinStopWithoutAutoSpinMultiplayer();
                } else {
                    mFooterFragment.updateCommonViewsOnSpinStopMultiplayer();

                    if (getmAutoSpinState() == ListOfAutoSpinStates.AutoSpinDisabled) {
                        mFooterFragment.updateViewForAutoSpinStopWhileNormalSpinActive();
                    }
                }
                DialogManager.getInstance().dismissDialog();
            }
        });
        insufficentChipsDialog.show();
    }

    /**
     * Shared end-of-spin step for spins, nudges and the insufficient-chips dismiss. It releases
     * any hold, sets the footer for the auto-spin state and spin type, and calls addWinnings in
     * every branch. It then ages the gift button and checks whether this result qualifies to show
     * it.
     */
    private void updateViewsAfterSpinAnimationOfAllReelsAreCompleted() {

        mSlotWidget.removeReelHeldView();
        // The hold lasts one spin; the player must tap a reel again to hold for the next one.
        mReelHeld = -1;


        // Empty free or power spin views are removed only in the active and manual branches; the
        // paused branch keeps them.
        if (getmAutoSpinState() == ListOfAutoSpinStates.AutoSpinActive) {

            if (UserProfile.powerSpinLeftCounter == 0) {
                mFooterFragment.removePowerSpinView();
            }
            if (UserProfile.getFreeSpinsLeftCountForSlots(mSlotItem) == 0) {
                mFooterFragment.removeFreeSpinView();
            }
            if (UserProfile.getFreeSpinsLeftCountForSlots(mSlotItem) > 0) {
                mFooterFragment.updateViewsIfFreeSpinsArePresent();
                mFooterFragment.updateViewForFreeSpinStartWithAutoSPin();
                addWinnings();
            } else if (UserProfile.powerSpinLeftCounter > 0) {
                mFooterFragment.updateViewsIfPowerSpinsArePresent();
                mFooterFragment.updateViewForPowerSpinStartWithAutoSpin();
                addWinnings();
            } else {
                mFooterFragment.updateViewsForNormalSpinWithAutoSpin();
                addWinnings();
            }
        } else if (getmAutoSpinState() == ListOfAutoSpinStates.AutoSpinPaused) {
            if (UserProfile.getFreeSpinsLeftCountForSlots(mSlotItem) > 0) {

                mFooterFragment.updateViewForPausedFreeSpin();
                addWinnings();
            } else if (UserProfile.powerSpinLeftCounter > 0) {

                mFooterFragment.updateViewForPausedPowerSpin();
                addWinnings();
            } else {

                mFooterFragment.updateViewForPausedNormalSpin();
                addWinnings();
            }
        } else {

            if (UserProfile.getFreeSpinsLeftCountForSlots(mSlotItem) == 0) {
                mFooterFragment.removeFreeSpinView();
            }

            if (UserProfile.powerSpinLeftCounter == 0) {
                mFooterFragment.removePowerSpinView();
            }

            if (UserProfile.getFreeSpinsLeftCountForSlots(mSlotItem) > 0) {
                mFooterFragment.updateViewForFreeSpinStopWithoutAutoSpinMultiplayer();
                addWinnings();
            } else if (UserProfile.powerSpinLeftCounter > 0) {
                mFooterFragment.updateViewForPowerSpinStopWithoutAutoSpinMultiplayer();
                addWinnings();
            } else {
                mFooterFragment.updateCommonViewsOnSpinStopMultiplayer();
                addWinnings();
            }
        }

        // Once visible, the gift button stays up for 5 completed spins. Example: shown after a
        // jackpot, it hides when the fifth later spin completes.
        if (mPretioGiftButton.getVisibility() == View.VISIBLE) {
            mNumberOfSpinsPretioGiftHasBeenAvailable++;
            if (mNumberOfSpinsPretioGiftHasBeenAvailable >= 5) {
                mNumberOfSpinsPretioGiftHasBeenAvailable = 0;
                mPretioGiftButton.clearAnimation();
                mPretioGiftButton.setVisibility(View.GONE);

            }
        }
        // Runs after the aging above, so a qualifying spin can show the button again once 45
        // seconds have passed.
        checkAndShowPretioGiftButton();
    }

    /**
     * Shows a blinking gift button when the offer wall is available, the last spin had a
     * qualifying win, more than 45000 ms have passed since it was last shown, and the visible-spin
     * count is 5 or less. The alpha animation fades 0 to 1 over 500 ms and reverses without end.
     */
    public void checkAndShowPretioGiftButton() {
        ClassicSlotsEngine classicSlotsEngine = ClassicSlotsEngine.getInstance();
        if (ConfigSingleton.getInstance().isPretioAvailable() && (classicSlotsEngine.isBigWin || classicSlotsEngine.superJackpotWonInCurrentSpin || classicSlotsEngine.jackpotWonInCurrentSpin || classicSlotsEngine.superSpinnerWonInCurrentSpin || classicSlotsEngine.scatterWonInCurrentSpin || classicSlotsEngine.minigameWonInCurrentSpin)) {

            if (System.currentTimeMillis() - mLastPretioGiftShownTimeStamp > 45000L && mNumberOfSpinsPretioGiftHasBeenAvailable <= 5) {

                mWhatsNewButton.setVisibility(View.GONE);
                mPretioGiftButton.setVisibility(View.VISIBLE);
                mNumberOfSpinsPretioGiftHasBeenAvailable = 0;
                mLastPretioGiftShownTimeStamp = System.currentTimeMillis();
                Animation anim = new AlphaAnimation(0.0f, 1.0f);
                anim.setDuration(500); //You can manage the time of the blink with this parameter
                anim.setRepeatMode(Animation.REVERSE);
                anim.setRepeatCount(Animation.INFINITE);
                mPretioGiftButton.startAnimation(anim);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_slots, menu);
        return true;
    }

    /**
     * The settings item is consumed with no action; other items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Replaces the timer's layout params with new wrap-content params carrying only the
     * dimension-resource margins. Any positioning rules from the XML are not carried over.
     */
    private void setMarginOfCountdownTimer_For_Free_version() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(
                getResources().getDimensionPixelSize(
                        R.dimen.activity_slots_custom_countdown_timer_christmas_margin_left_free),
                getResources().getDimensionPixelSize(
                        R.dimen.activity_slots_custom_countdown_timer_christmas_margin_top_free),
                0, 0);
        mCustomChristmasCountdownTimer.setLayoutParams(params);
    }

    /**
     * Restores the screen on return: it registers as the base and current activity, restarts the
     * theme music, builds new ad handlers, restarts the kitty timer and the shake listener, and
     * resumes a paused auto spin when no dialog is open. Ads are set up only outside a running
     * multiplayer game and for non-pro users.
     */
    @Override
    protected void onResume() {
        setmBaseActivity(this);
        SlotConstants.isUserInsideSlots = true;

        if (DialogManager.getInstance() != null) {
            //getting sound fx instance

            if (mSlotItem == ListOfSlots.CHRISTMAS) {
                CustomAudioManager.getInstance().playSoundClipInLoop(R.raw.machine_background_music_chirstmas);
            } else if (mSlotItem == ListOfSlots.HALLOWEEN) {
                CustomAudioManager.getInstance().playSoundClipInLoop(R.raw.machine_background_music_halloween);
            } else if (mSlotItem == ListOfSlots.VALENTINE) {
                CustomAudioManager.getInstance().playSoundClipInLoop(R.raw.machine_background_music_classic);
            } else {
                CustomAudioManager.getInstance().playSoundClipInLoop(R.raw.machine_background_music_casino);
            }
        }

        // Only a completed video ad has an effect: it credits the coins for that network. Offer
        // completions and loading errors are ignored.
        CustomAdCallbackHandler callback = new CustomAdCallbackHandler() {

            @Override
            public void offerCompletedSuccessfully(String networkName, int coinsEarnedInCompletedOffer) {

            }

            @Override
            public void adCompletedSuccessfully(String networkName) {
                FreeCoinsUI.addCoinsAccordingToOfferCompleted(networkName, SlotMultiPlayer.this);
            }

            @Override
            public void handleErrorInAdLoading(String networkName, String message) {

            }

            @Override
            public void handleErrorInOfferLoading(String networkName, String message) {
            }
        };
        mVungleAdHandler = new VungleAdHandler(callback);
        mAdColonyAdHandler = new AdColonyAdHandler(callback);

        super.onResume();
        isInFront = true;
        if (mFooterFragment != null)
            mFooterFragment.updateViews();
        // The kitty timer is restarted here only when no dialog is managing it. Example: interval
        // 300 with 120 elapsed starts it at 180; a zero elapsed value starts a full 300.
        if (DialogManager.getInstance().getmNumberOfDialogsOpened() == 0 && !mQuitGameDialogIsShowing && !mBackToLobbyDialogIsShowing) {
            if (mHeaderFragment.mSuperJackpotKittyRefreshTimerTextView != null) {
                if (timeElapsed == 0) {
                    mHeaderFragment.mSuperJackpotKittyRefreshTimerTextView.setmStartTime(ConfigSingleton.getInstance().getmTimeIntervalBetweenKittyAddition());
                } else {
                    mHeaderFragment.mSuperJackpotKittyRefreshTimerTextView.setmStartTime(ConfigSingleton.getInstance().getmTimeIntervalBetweenKittyAddition() - (timeElapsed % ConfigSingleton.getInstance().getmTimeIntervalBetweenKittyAddition()));
                }
            }

            mFooterFragment.cashAndCoinsFlipAnimation();
        }
        mSensorManager.registerListener(mShakeDetector, mAccelerometer, SensorManager.SENSOR_DELAY_UI);

        // A screen-transition interstitial is shown for a pending trigger id unless the id is
        // empty or one of the listed placements.
        if (!SlotConstants.interstitialTriggerId.equalsIgnoreCase(PlacementID[2]) &&
                !SlotConstants.interstitialTriggerId.equalsIgnoreCase(PlacementID[3]) &&
                !SlotConstants.interstitialTriggerId.equalsIgnoreCase(PlacementID[5]) &&
                !SlotConstants.interstitialTriggerId.equalsIgnoreCase(PlacementID[10]) &&
                !SlotConstants.interstitialTriggerId.equalsIgnoreCase(PlacementID[9]) &&
                SlotConstants.interstitialTriggerId.length() != 0)


            ConfigSingleton.getInstance().showScreenTransitionInterstitial(
                    SlotConstants.interstitialTriggerId,
                    this);


        if (vunglePub != null)
            vunglePub.onResume();

        if (null != ConfigSingleton.getInstance().getmMediationAgent())
            ConfigSingleton.getInstance().getmMediationAgent().onResume(this);

        // Undoes onPause's pause: the footer is set for the spin type and auto spinning restarts
        // with an immediate spin.
        if (getmAutoSpinState() == ListOfAutoSpinStates.AutoSpinPaused && DialogManager.getInstance().getmNumberOfDialogsOpened() == 0) {
            setmAutoSpinState(ListOfAutoSpinStates.AutoSpinActive);

            if (UserProfile.getFreeSpinsLeftCountForSlots(mSlotItem) > 0) {
                mFooterFragment.updateViewsIfFreeSpinsArePresent();
                mFooterFragment.updateViewForFreeSpinStartWithAutoSPin();

            } else if (UserProfile.getPowerSpinLeftCounter() > 0) {
                mFooterFragment.updateViewsIfPowerSpinsArePresent();
                mFooterFragment.updateViewForPowerSpinStartWithAutoSpin();
            } else {
                mFooterFragment.updateViewsForNormalSpinWithAutoSpin();
            }
            spinButtonClicked();
        }

        if (mFooterFragment != null && UserProfile.getTwoXMultiplierTimeLeft() != 0l)
            mFooterFragment.set2xMultiplier();

        if (!SlotsMultiPlayerManager.getInstance().isMultiPlayerCurrentlyRunning()) {
            if (!Utils.getisPro()) {
                setupAd();
            }
        }
        if (Utils.getisPro() || UserProfile.isAdsUnlocked()) {
            removeAdLayout();
        }
        if (null != ConfigSingleton.getInstance().getmGoogleApiClient() && ConfigSingleton.getInstance().getmGoogleApiClient().isConnected())
            Games.setViewForPopups(ConfigSingleton.getInstance().getmGoogleApiClient(), findViewById(R.id.gps_popup));
        mNetworkRequestSingleton.setmCurrentActivity(this);

        if (!Utils.getisPro() && UserProfile.isChristmasUpdateEnabled()) {
            setMarginOfCountdownTimer_For_Free_version();
        }

    }

    /**
     * Mirrors onResume. It clears the base activity, stops the looping music, pauses ads and the
     * shake detector, and turns an active auto spin into a paused one so onResume can restart it.
     * The kitty time is saved and its timer paused when no dialog already did that.
     */
    @Override
    protected void onPause() {
        BaseActivity.setmBaseActivity(null);
        CustomAudioManager.getInstance().stopSoundClipInLoop();
        /**
         * Ads Library
         */
        if (!Utils.getisPro() && null != mAdRelativeLayout) {
            AdLibrary.getInstance().onPause();
        }
        mSensorManager.unregisterListener(mShakeDetector);
        super.onPause();
        isInFront = false;
        if (null != vunglePub) {
            vunglePub.onPause();
        }
        if (null != ConfigSingleton.getInstance().getmMediationAgent()) {
            ConfigSingleton.getInstance().getmMediationAgent().onPause(this);
        }

        if (mFooterFragment != null) {
            if (UserProfile.twoXMultiplierTimeLeft != 0) {
                mFooterFragment.pauseMultiplierTimer();
            }
        }


        // Only the active state changes. A disabled auto spin stays disabled across the pause.
        if (getmAutoSpinState() == AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinActive) {
            setmAutoSpinState(AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinPaused);
        }


        /**
         * If no dialog is open while the app pauses, we
         * pause the Kitty Timer
         */
        if (DialogManager.getInstance().getmNumberOfDialogsOpened() == 0
                && !mQuitGameDialogIsShowing
                && !mBackToLobbyDialogIsShowing) {
            if (mHeaderFragment.mSuperJackpotKittyRefreshTimerTextView != null) {
                timeElapsed = mHeaderFragment.mSuperJackpotKittyRefreshTimerTextView.getTimeElapsed()
                        % ConfigSingleton.getInstance().getmTimeIntervalBetweenKittyAddition();
                mHeaderFragment.mSuperJackpotKittyRefreshTimerTextView.pauseTimer();

            }
        }

        mNetworkRequestSingleton.setmCurrentActivity(this);

    }

    /**
     * Back shows the leave dialog. While the multiplayer game runs, the event is not passed on.
     * Otherwise it reaches the superclass, whose onBackPressed is empty here, so the dialog is the
     * only way out.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (SlotsMultiPlayerManager.getInstance().isMultiPlayerCurrentlyRunning()) {

                showBackToLobbyDialog();

                return false;
            }
            showBackToLobbyDialog();
        }

        return super.onKeyDown(keyCode, event);
    }


    /**
     * Stopping with time left counts as leaving the room, unless the stop comes from a mini-game
     * launch. The return goes through goBackToSlotMultiplayerUI, which sends code 103 and sets -10
     * so the leave is not repeated. Then the tournament clock is cancelled.
     */
    @Override
    protected void onStop() {
        super.onStop();

        /**
         * Stopping with game time left counts as leaving the room early,
         * unless a super spinner or minigame was won in the current spin
         * or the tournament is paused to play a minigame.
         */
        if (mSecondsLeft > 0
                && !ClassicSlotsEngine.getInstance().superSpinnerWonInCurrentSpin
                && !ClassicSlotsEngine.getInstance().minigameWonInCurrentSpin
                && !isPausingTournamentToPlayMiniGame) {
            isLeavingRoomBeforeExpirationOfGameDuratuion = true;

            goBackToSlotMultiplayerUI();
            mTournamentCountDownTimer.cancel();
        }
    }

    /**
     * Opens the mini-game list, marks the user as outside the slots, and calls onPause directly
     * 100 ms later, which pauses auto spin, music and the shake listener.
     */
    public void displayMiniGames(View v) {
        SlotConstants.isUserInsideSlots = false;
        CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
        final Intent intent = new Intent(SlotMultiPlayer.this, MiniGamesDisplayActivity.class);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                onPause();
            }
        }, 100);
        startActivity(intent);
    }

    /**
     * Leaderboard taps less than a second apart are dropped. The dialog is requested with empty
     * arguments and shown only if one was created.
     */
    public void displayLeaderBoard(View v) {
        if ((SystemClock.elapsedRealtime() - mLastClickedTime_Leaderboard) < 1000) {
            return;
        }
        mLastClickedTime_Leaderboard = SystemClock.elapsedRealtime();
        CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);

        //Create and Show Leaderboard Dialog
        Dialog dialog = DialogManager.getInstance().getLeaderboardDialog(SlotMultiPlayer.this, "", "", "");
        if (dialog != null) {
            dialog.show();
        }
    }


    /**
     * Auto spin moves between three states. AutoSpinDisabled is the state when stopped or after a
     * refused spin. AutoSpinActive is set by a long press or a resume. AutoSpinPaused is entered
     * from active by pauses, dialogs and bonus games, and the resume paths move it back to active.
     */
    private AutoSpinStateEnum.ListOfAutoSpinStates getmAutoSpinState() {
        return mAutoSpinState;
    }

    private void setmAutoSpinState(AutoSpinStateEnum.ListOfAutoSpinStates mAutoSpinState) {
        this.mAutoSpinState = mAutoSpinState;
    }


    /**
     * Confirm-quit dialog. Yes ends the game with END_GAME and finishes. The neutral button opens
     * a store page chosen by build market and pro flag. No fires the placement-24 interstitial and
     * closes. The kitty timer is paused while the dialog shows and restarted from the saved
     * remainder on dismiss.
     */
    private void showQuitGameDialog() {
        CustomAlertDialog customAlertDialog = new CustomAlertDialog(SlotMultiPlayer.this);
        String mTitle;
        Drawable mIcon;
        if (Utils.getisPro()) {
            mTitle = getResources().getString(R.string.common_slotmachine_paid_title);
            mIcon = getResources().getDrawable(R.drawable.slots_icon_paid);
        } else {
            mTitle = getResources().getString(R.string.common_slotmachine_title);
            mIcon = getResources().getDrawable(R.drawable.slots_icon_free);
        }
        String mMessage = getResources().getString(R.string.common_quit_game_dialog_message);
        customAlertDialog.setTitle(mTitle);
        customAlertDialog.setMessageText(getResources().getString(R.string.common_quit_game_dialog_message));
        customAlertDialog.setIcon(mIcon);
        final AlertDialog dialog = customAlertDialog.createAlertDialog();

        customAlertDialog.setPositiveButton(getResources().getString(R.string.common_quit_game_dialog_yes_button), new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                Intent result = new Intent();
                setResult(MainSplashScreen.END_GAME, result);
                // Lets the next onCreate check for the paid version again when it is installed.
                ConfigSingleton.shouldShowGoToSlotMachinePlusPopUp = true;
                finish();
            }
        });
        customAlertDialog.setNeutralButton(getResources().getString(R.string.common_quit_game_dialog_rate_it_button), new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameRateUs, AnalyticsManager.kClickedPositionKey, AnalyticsManager.kRateUsPositionQuitGame);
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                try {
                    Intent marketIntent = null;
                    if (BuildConstants.BUILT_FOR_MARKET == BuildConstants.MARKET.PLAYSTORE) {
                        if (Utils.getisPro()) {
                            marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.zenrarel.SlotMachine.paid"));

                        } else {
                            marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.zenrarel.SlotMachine"));
                        }
                    } else if (BuildConstants.BUILT_FOR_MARKET == BuildConstants.MARKET.AMAZON) {
                        if (Utils.getisPro()) {
                            marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=com.zenrarel.SlotMachine.paid"));
                        } else {
                            marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=com.zenrarel.SlotMachine"));
                        }
                    }

                    // A store app that cannot be found, or no intent for the build's market, ends
                    // in the catch block, which shows the store-not-found toast.
                    startActivity(marketIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getBaseContext(), getBaseContext().getResources().getString(R.string.settings_dialog_android_market_not_found), Toast.LENGTH_LONG).show();
                }
            }
        });
        customAlertDialog.setNegativeButton(getResources().getString(R.string.common_quit_game_dialog_no_button), new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                SlotConstants.interstitialTriggerId = SlotConstants.PlacementID[24];
                /**
                 *  Ad Library Code
                 */
                ConfigSingleton.getInstance().showScreenTransitionInterstitial(SlotConstants.interstitialTriggerId, SlotMultiPlayer.this);
                dialog.dismiss();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mQuitGameDialogIsShowing = false;
                if (DialogManager.getInstance().getmNumberOfDialogsOpened() == 0) {
                    if (mHeaderFragment.mSuperJackpotKittyRefreshTimerTextView != null) {
                        mHeaderFragment.mSuperJackpotKittyRefreshTimerTextView.
                                setmStartTime(ConfigSingleton.getInstance().getmTimeIntervalBetweenKittyAddition()
                                        - timeElapsed % ConfigSingleton.getInstance().getmTimeIntervalBetweenKittyAddition());
                    }
                }
            }
        });
        // The kitty timer is paused only when no other dialog already paused it.
        if (DialogManager.getInstance().getmNumberOfDialogsOpened() == 0) {
            if (mHeaderFragment.mSuperJackpotKittyRefreshTimerTextView != null) {
                timeElapsed = mHeaderFragment.mSuperJackpotKittyRefreshTimerTextView.getTimeElapsed()
                        % ConfigSingleton.getInstance().getmTimeIntervalBetweenKittyAddition();
                mHeaderFragment.mSuperJackpotKittyRefreshTimerTextView.pauseTimer();

            }
        }

        dialog.show();
        mQuitGameDialogIsShowing = true;
        // Standard title and message views may be absent from the custom layout, so each is styled
        // only when found.
        TextView title = (TextView) dialog.findViewById(android.R.id.title);
        if (title != null) {
            title.setText(mTitle);
            title.setGravity(Gravity.CENTER_HORIZONTAL);
        }
        TextView message = (TextView) dialog.findViewById(android.R.id.message);
        if (message != null) {
            message.setText(mMessage);
            message.setGravity(Gravity.CENTER_HORIZONTAL);
        }
    }


    /**
     * Leave-room dialog. The message depends on whether this game came from the single-play path.
     * Yes marks the player as leaving and returns to the multiplayer UI, with code 103 while time
     * remains. No fires the placement-24 interstitial and closes. The kitty timer is handled as in
     * the quit dialog.
     */
    private void showBackToLobbyDialog() {
        CustomAlertDialog customAlertDialog = new CustomAlertDialog(SlotMultiPlayer.this);
        String mTitle;
        Drawable mIcon;
        if (Utils.getisPro()) {
            mTitle = getResources().getString(R.string.common_slotmachine_paid_title);
            mIcon = getResources().getDrawable(R.drawable.slots_icon_paid);
        } else {
            mTitle = getResources().getString(R.string.common_slotmachine_title);
            mIcon = getResources().getDrawable(R.drawable.slots_icon_free);
        }
        String mMessage;
        if (isComingFromSlotMultiplayerUI) {
            mMessage = getResources().getString(R.string.common_back_to_multiplayer_dialog_message);
            customAlertDialog.setTitle(mTitle);
            customAlertDialog.setMessageText(getResources().getString(R.string.common_back_to_multiplayer_dialog_message));
            customAlertDialog.setIcon(mIcon);
        } else {

            mMessage = getResources().getString(R.string.leaving_room_before_completion_of_game);
            customAlertDialog.setTitle(mTitle);
            customAlertDialog.setMessageText(getResources().getString(R.string.leaving_room_before_completion_of_game));
            customAlertDialog.setIcon(mIcon);
        }

        final AlertDialog dialog = customAlertDialog.createAlertDialog();

        customAlertDialog.setPositiveButton(getResources().getString(R.string.common_quit_game_dialog_yes_button), new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Set before navigating so the toast and gameTick stop.
                        // goBackToSlotMultiplayerUI then sets -10, so the onStop that follows
                        // finish does not leave a second time.
                        isLeavingRoomBeforeExpirationOfGameDuratuion = true;

                        goBackToSlotMultiplayerUI();
                    }
                }
        );
        customAlertDialog.setNeutralButton(getResources().getString(R.string.common_quit_game_dialog_rate_it_button), new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameRateUs, AnalyticsManager.kClickedPositionKey, AnalyticsManager.kRateUsPositionBackToLobby);
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                Utils.rateUs(SlotMultiPlayer.this);
            }
        });
        customAlertDialog.setNegativeButton(getResources().getString(R.string.common_quit_game_dialog_no_button), new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                SlotConstants.interstitialTriggerId = SlotConstants.PlacementID[24];
                /**
                 *  Ad Library Code
                 */
                ConfigSingleton.getInstance().showScreenTransitionInterstitial(SlotConstants.interstitialTriggerId, SlotMultiPlayer.this);
                dialog.dismiss();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mBackToLobbyDialogIsShowing = false;
                if (DialogManager.getInstance().getmNumberOfDialogsOpened() == 0) {
                    if (mHeaderFragment.mSuperJackpotKittyRefreshTimerTextView != null) {
                        mHeaderFragment.mSuperJackpotKittyRefreshTimerTextView.
                                setmStartTime(ConfigSingleton.getInstance().getmTimeIntervalBetweenKittyAddition()
                                        - timeElapsed % ConfigSingleton.getInstance().getmTimeIntervalBetweenKittyAddition());
                    }
                }
            }
        });
        if (DialogManager.getInstance().getmNumberOfDialogsOpened() == 0) {
            if (mHeaderFragment.mSuperJackpotKittyRefreshTimerTextView != null) {
                timeElapsed = mHeaderFragment.mSuperJackpotKittyRefreshTimerTextView.getTimeElapsed()
                        % ConfigSingleton.getInstance().getmTimeIntervalBetweenKittyAddition();
                mHeaderFragment.mSuperJackpotKittyRefreshTimerTextView.pauseTimer();


            }
        }

        dialog.show();
        mBackToLobbyDialogIsShowing = true;
        TextView title = (TextView) dialog.findViewById(android.R.id.title);
        if (title != null) {
            title.setText(mTitle);
            title.setGravity(Gravity.CENTER_HORIZONTAL);
        }
        TextView message = (TextView) dialog.findViewById(android.R.id.message);
        if (message != null) {
            message.setText(mMessage);
            message.setGravity(Gravity.CENTER_HORIZONTAL);
        }
    }


    /**
     * Fills the engine's data from stored machine info and the payline asset, sets the seasonal
     * flag, picks starting mini-game triggers, and loads this slot's saved bet and line count.
     * Called once from onCreate, so the lists start empty before addAll.
     */
    private void setupDataForSlotsEngine() {
        if (mSlotItem == SlotsInfoDataManagerSingleton.ListOfSlots.CHRISTMAS
                || mSlotItem == SlotsInfoDataManagerSingleton.ListOfSlots.HALLOWEEN) {
            isSeasonalSlotMachine = true;
        } else {
            isSeasonalSlotMachine = false;
        }

        // The trigger is lower + nextInt(range). Example: lower 50 and range 25 give 50..74. The
        // range must be positive, since Random.nextInt throws for a bound of zero or less.
        int maxTurkeySmashReelRangeLimit = ConfigSingleton.getTurkeySmashOnReelsRangeLowerLimit()
                + ConfigSingleton.getTurkeySmashOnReelsRange();
        int turkeySmashReelRangeLowerLimit = ConfigSingleton.getTurkeySmashOnReelsRangeLowerLimit();
        mTurkeySmashTrigger = random.nextInt(maxTurkeySmashReelRangeLimit
                        - turkeySmashReelRangeLowerLimit)
                + turkeySmashReelRangeLowerLimit;

        int maxChristmasReelRangeLimit = ConfigSingleton.getChristmasOnReelsRangeLowerLimit()
                + ConfigSingleton.getChristmasOnReelsRange();
        int christmasReelRangeLowerLimit = ConfigSingleton.getChristmasOnReelsRangeLowerLimit();
        mChristmasTrigger = random.nextInt(maxChristmasReelRangeLimit
                        - christmasReelRangeLowerLimit)
                + christmasReelRangeLowerLimit;

        mProbabilityArray.addAll(machineInfo.getClassicSlotMachineProbabilities());
        mConditionalProbabilityArray.addAll(machineInfo.getClassicSlotMachineConditionalProbabilities());
        mPayoutArray.addAll(machineInfo.getClassicSlotMachinePayouts());

        try {
            // Reads PaylineData.json. Each key under classicSlotsMachinesPaylineData holds an
            // elementIndices array, stored as key → {"elementIndices" → list}. On a JSON error the
            // stack trace is printed and the map keeps whatever keys were parsed before the
            // failure.
            JSONObject paylineData = new JSONObject(ParseJSONFileToString.parseJSONFileToString("PaylineData.json"));
            paylineData = paylineData.getJSONObject("classicSlotMachinesPaylineData");
            Iterator<?> keys = paylineData.keys();

            while (keys.hasNext()) {
                String key = (String) keys.next();

                ArrayList<Integer> value = new ArrayList<>();

                JSONArray array = paylineData.getJSONObject(key).getJSONArray("elementIndices");
                for (int i = 0; i < array.length(); i++) {
                    value.add(array.getInt(i));
                }


                HashMap<String, ArrayList<Integer>> hashMap = new HashMap<>();
                hashMap.put("elementIndices", value);
                mPaylinesInfoMap.put(key, hashMap);
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }


        // The bet and lines remembered for this slot become the current values.
        MachineBetValueAndNumberOfLinesDataManager betValueDataStructure = MachineBetValueAndNumberOfLinesDataManager.getInstance();
        mNumberOfLinesSelected = betValueDataStructure.getSlotsNumberOfLines(mSlotItem);
        mBetValue = betValueDataStructure.getSlotsBetValue(mSlotItem);
    }

	// Pays out a finished spin, plays the matching effects and starts any bonus mini-game
	// triggered by the spin or by the spin counter.
	private void addWinnings() {
		// Cleared so only a mini-game launched by this payout marks the tournament as paused for a
		// mini-game.
		isPausingTournamentToPlayMiniGame = false;
		String extraText = "";


		if (UserProfile.getTwoXMultiplierTimeLeft() != 0) {
			payoutMultiplier = 2;
		} else {
			payoutMultiplier = 1;
		}

		// bet is the engine's per-line bet. It later sets the big-win threshold and the marquee
		// categories.
		Long payoutOfUser = 0L;
		long totalPayoutForCurrentSpin = ClassicSlotsEngine.getInstance().totalPayoutForCurrentSpin;
		long bet = ClassicSlotsEngine.getInstance().betValue;

		// The super jackpot pays immediately when it is unlocked or has never been won before
		// (counter below 1). The payout is the jackpot value times 4, plus the line payout times
		// the multiplier. Example: value 2500, line payout 30, multiplier 2 gives 10000 + 60 =
		// 10060.
		if (ClassicSlotsEngine.getInstance().superJackpotWonInCurrentSpin) {
			if (UserProfile.isSuperjackpotUnlocked() || UserProfile.getSuperJackpotCounter() < 1) {
				if (mSlotItem.equals(SlotsInfoDataManagerSingleton.ListOfSlots.HALLOWEEN)) {
					CustomAudioManager.getInstance().playSoundClip(R.raw.halloween_jackpot_win_sound);
				} else {
					CustomAudioManager.getInstance().playSoundClip(R.raw.jackpot_win_sound);
				}

				LevelProgressionManager.incrementXP(SlotMultiPlayer.this,
						ConfigSingleton.EventsForXP.superJackpot);
				showSuperJackpotOrJackpotAnimation();
				//super jackpot won, super jackpt counter increased for this slot and 2Kand 10K Achievements checked for.
				//SuperJackpot Won
				payoutOfUser = UserProfile.getSuperJackpotValue();
				payoutOfUser = payoutOfUser * 4L;

				// The achievement thresholds test the jackpot value before the ×4, so a value of
				// 2000 qualifies for the 2K achievement.
				if (UserProfile.getSuperJackpotValue() >= 2000) {
					if (BuildConstants.BUILT_FOR_MARKET == BuildConstants.MARKET.PLAYSTORE) {
						AchievementManager.getInstance().checkForSpecificAchievement(R.string.super_jackpot_2K_achievement_id);
					} else if (BuildConstants.BUILT_FOR_MARKET == BuildConstants.MARKET.AMAZON) {
						AchievementManager.getInstance().checkForSpecificAchievement(R.string.super_jackpot_2K_achievement_id_amazon);
					}
				}

				if (UserProfile.getSuperJackpotValue() >= 10000) {
					if (BuildConstants.BUILT_FOR_MARKET == BuildConstants.MARKET.PLAYSTORE) {
						AchievementManager.getInstance().checkForSpecificAchievement(R.string.super_jackpot_10K_achievement_id);
					} else if (BuildConstants.BUILT_FOR_MARKET == BuildConstants.MARKET.AMAZON) {
						AchievementManager.getInstance().checkForSpecificAchievement(R.string.super_jackpot_10K_achievement_id_amazon);
					}
				}

				mSpinPayoutValue = payoutOfUser + ClassicSlotsEngine.getInstance().totalPayoutForCurrentSpin * payoutMultiplier;


				UserProfile.setSuperJackpotCounter(UserProfile.getSuperJackpotCounter() + 1);
				UserProfile.setSuperJackpotScore(UserProfile.getSuperJackpotScore() + payoutOfUser);
				AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameMachineWinningsPrefix + mSlotItem.getName(),
						AnalyticsManager.kEventNameMachineWinningsTypeKey, AnalyticsManager.kMachineWinningsSuperJackpot);

				// The super jackpot value is reset to 0 after paying, and the header shows the
				// reset.
				UserProfile.setSuperJackpotValue(0L);
				mHeaderFragment.updateSuperJackpotViews();
				extraText = "SUPER JACKPOT WON";


			} else {

				// When the trial is over and the feature is locked, the trial-over dialog opens.
				// The super jackpot is paid from its dismiss listener only if the player unlocked
				// it meanwhile, and there the ×4 jackpot part is also multiplied. Example: value
				// 2500 with multiplier 2 gives 20000 plus the line payout times 2.
				Dialog d = DialogManager.getInstance().getSuperJackpotTrialOverDialog(SlotMultiPlayer.this);
				d.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialog) {
						DialogManager.getInstance().dismissDialog();
						if (UserProfile.isSuperjackpotUnlocked()) {
							if (mSlotItem.equals(SlotsInfoDataManagerSingleton.ListOfSlots.HALLOWEEN)) {
								CustomAudioManager.getInstance().playSoundClip(R.raw.halloween_jackpot_win_sound);
							} else {
								CustomAudioManager.getInstance().playSoundClip(R.raw.jackpot_win_sound);
							}

							LevelProgressionManager.incrementXP(SlotMultiPlayer.getmBaseActivity().getBaseContext(),
									ConfigSingleton.EventsForXP.superJackpot);
							showSuperJackpotOrJackpotAnimation();
							mSpinPayoutValue = UserProfile.getSuperJackpotValue() * 4L * payoutMultiplier + ClassicSlotsEngine.getInstance().totalPayoutForCurrentSpin * payoutMultiplier;
							UserProfile.setSuperJackpotScore(UserProfile.getSuperJackpotScore() + UserProfile.getSuperJackpotValue() * 4L * payoutMultiplier);
							UserProfile.setSuperJackpotCounter(UserProfile.getSuperJackpotCounter() + 1);
							AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameMachineWinningsPrefix + mSlotItem.getName(),
									AnalyticsManager.kEventNameMachineWinningsTypeKey, AnalyticsManager.kMachineWinningsSuperJackpot);
							UserProfile.setSuperJackpotValue(0L);
							mHeaderFragment.updateSuperJackpotViews();
							mFooterFragment.addWinningsValue(mSpinPayoutValue);
						}
					}
				});
				d.show();
			}

		} else if (ClassicSlotsEngine.getInstance().jackpotWonInCurrentSpin) {
			//regular jackpot won
			AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameMachineWinningsPrefix + mSlotItem.getName(),
					AnalyticsManager.kEventNameMachineWinningsTypeKey, AnalyticsManager.kMachineWinningsJackpot);
			if (mSlotItem.equals(SlotsInfoDataManagerSingleton.ListOfSlots.HALLOWEEN)) {
				CustomAudioManager.getInstance().playSoundClip(R.raw.halloween_jackpot_win_sound);
			} else {
				CustomAudioManager.getInstance().playSoundClip(R.raw.jackpot_win_sound);
			}


			LevelProgressionManager.incrementXP(SlotMultiPlayer.this, ConfigSingleton.EventsForXP.jackpot);
			showSuperJackpotOrJackpotAnimation();
			// Used only for the jackpot statistic: per-line bet times the payout table entry at
			// index 1 times the multiplier. The amount credited comes from the engine's total,
			// further down.
			Long payOutValue = mBetValue * mPayoutArray.get(1) * payoutMultiplier;
			mSpinPayoutValue = (ClassicSlotsEngine.getInstance().totalPayoutForCurrentSpin) * payoutMultiplier;
			UserProfile.setJackpotCounter(UserProfile.getJackpotCounter() + 1);
			UserProfile.setJackpotScore(UserProfile.getJackpotScore() + payOutValue);

		} else if (ClassicSlotsEngine.getInstance().scatterWonInCurrentSpin) {
			//free spin won
			AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameMachineWinningsPrefix + mSlotItem.getName(),
					AnalyticsManager.kEventNameMachineWinningsTypeKey, AnalyticsManager.kMachineWinningsFreeSpins);
			CustomAudioManager.getInstance().playSoundClip(R.raw.free_spin_sound);
			// Awarded free spins are added to what is left. Example: 3 left and 5 awarded gives 8.
			int freeSpinCount = UserProfile.getFreeSpinsLeftCountForSlots(mSlotItem);
			freeSpinCount += ClassicSlotsEngine.getInstance().numberOfFreeSpinsAwardedInCurrentSpin;
			UserProfile.updateFreeSpinsLeftCountForSlots(mSlotItem,freeSpinCount);
			int freeSpinsAwardedValue = ClassicSlotsEngine.getInstance().numberOfFreeSpinsAwardedInCurrentSpin;
			extraText = "Free Spin awarded";
			mFooterFragment.updateViewsIfFreeSpinsArePresent();

		} else if (ClassicSlotsEngine.getInstance().superSpinnerWonInCurrentSpin) {
			//Super Spinner Won
			AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameMachineWinningsPrefix,
					AnalyticsManager.kEventNameMachineWinningsTypeKey, AnalyticsManager.kMachineWinningsSuperSpinner);
			// Auto spin pauses before the bonus activity starts, so onResume restarts it after the
			// game.
			if (getmAutoSpinState() == AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinActive) {
				setmAutoSpinState(AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinPaused);
			}
			UserProfile.setSuperSpinnerNumberOfGamesPlayedCounter(UserProfile.getSuperSpinnerNumberOfGamesPlayedCounter() + 1);
			extraText = "Super Spinner!!!";
			Intent intent = new Intent(SlotMultiPlayer.this, SuperSpinnerActivity.class); // Start SuperSpinnerGame
			MiniGameAndSlotsHashMapSingleton.getInstance().setFreeOrPaidMiniGame(MiniGameAndSlotsHashMapSingleton.typeOfMiniGame.freeMiniGame);
			mHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					onPause();
				}
			}, 100);
			SlotConstants.isUserInsideSlots = false;
			// Launched with request code 2, which onActivityResult passes to the end-mini-game
			// handler. The tournament keeps running because onStop skips its leave check while
			// superSpinnerWonInCurrentSpin is set.
			startActivityForResult(intent, 2);
		} else if (ClassicSlotsEngine.getInstance().extraElemntWonInCurrentSpin) {
			//Video Poker won. Extra element won
			AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameMachineWinningsPrefix,
					AnalyticsManager.kEventNameMachineWinningsTypeKey, AnalyticsManager.kMachineWinningsSuperSpinner);
			if (getmAutoSpinState() == AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinActive) {
				setmAutoSpinState(AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinPaused);
			}
			UserProfile.setSuperSpinnerNumberOfGamesPlayedCounter(UserProfile.getSuperSpinnerNumberOfGamesPlayedCounter() + 1);
			extraText = "Video Poker!!!";
			// A won extra element opens the Jacks or Better video poker game as a free mini-game,
			// with the isHalloween extra set.
			MainActivityInterfaceAdapter.getInstance().
					getMainActivityAndMiniGamesInterface().
					setVideoPokerItem(MiniGameAndVideoPokerInfoDataManagerSingleton.ListOfMiniGamesAndVideoPoker.JACKS_OR_BETTER);
			Intent intent = new Intent(SlotMultiPlayer.this, VideoPokerGameActivity.class); // Start VideoPoker
			intent.putExtra("isHalloween", true);
			MiniGameAndSlotsHashMapSingleton.getInstance().setFreeOrPaidMiniGame(MiniGameAndSlotsHashMapSingleton.typeOfMiniGame.freeMiniGame);
			mHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					onPause();
				}
			}, 100);
			SlotConstants.isUserInsideSlots = false;
			isPausingTournamentToPlayMiniGame = true;
			startActivityForResult(intent, 2);
		} else if (ClassicSlotsEngine.getInstance().minigameWonInCurrentSpin) {
			// A reel mini-game pushes a spin-count trigger that would fire on this same spin back
			// by one, so two mini-games do not start together. Example: counter 150 with trigger
			// 75 gives trigger 76, and 150 % 76 is not 0.
			if (UserProfile.getNumberOfSpinFromBeginningCounter() % mTurkeySmashTrigger == 0) {
				mTurkeySmashTrigger += 1;
			}
			if (UserProfile.getNumberOfSpinFromBeginningCounter() % mChristmasTrigger == 0) {
				mChristmasTrigger += 1;
			}
			if (getmAutoSpinState() == AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinActive) {
				setmAutoSpinState(AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinPaused);
			}
			//Mini Game on reels Won
			isPausingTournamentToPlayMiniGame = true;
			Dialog d = DialogManager.getInstance().getMiniGameWonOnReelsDialog(SlotMultiPlayer.this);
			extraText = "Free Minigame!!!";
			AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameMachineWinningsPrefix + mSlotItem.getName(),
					AnalyticsManager.kEventNameMachineWinningsTypeKey, AnalyticsManager.kMachineWinningsMiniGameOnReels);
			// The dialog lets the player choose which mini-game to launch.
			d.show(); //Choose which mini game to launch
		}

		// When the lifetime counter is a multiple of the turkey trigger, the turkey game fires
		// unless another bonus was won this spin or Lucky Pot of Gold is pending; in those cases
		// the trigger is only moved up by one. When it fires, the trigger grows by a new random
		// step in [lower, lower + range). Example: trigger 60 plus a step of 55 makes the next hit
		// at counter 115.
		if (UserProfile.getNumberOfSpinFromBeginningCounter() % mTurkeySmashTrigger == 0) {
			if (ClassicSlotsEngine.getInstance().superSpinnerWonInCurrentSpin
					|| ClassicSlotsEngine.getInstance().minigameWonInCurrentSpin || shouldTriggerLPOGAfterFreeSpins) {
				mTurkeySmashTrigger++;
			} else {

				if (getmAutoSpinState() == AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinActive) {
					setmAutoSpinState(AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinPaused);
				}
				//set a new turkey smash trigger
				mTurkeySmashTrigger += random.nextInt(ConfigSingleton.getTurkeySmashOnReelsRange() + ConfigSingleton.getTurkeySmashOnReelsRangeLowerLimit() - ConfigSingleton.getTurkeySmashOnReelsRangeLowerLimit()) + ConfigSingleton.getTurkeySmashOnReelsRangeLowerLimit();

				extraText = "Turkey Rush!!!";
				AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameMachineWinningsPrefix + mSlotItem.getName(),
						AnalyticsManager.kEventNameMachineWinningsTypeKey, AnalyticsManager.kMachineWinningsTurkeyRush);
				UserProfile.setTurkeySmashNumberOfGamesPlayedCounter(UserProfile.getTurkeySmashNumberOfGamesPlayedCounter() + 1);
				Intent intent = new Intent(SlotMultiPlayer.this, TurkeyRushActivity.class); // Start anothe game: Turkey Rush
				MiniGameAndSlotsHashMapSingleton.getInstance().setFreeOrPaidMiniGame(MiniGameAndSlotsHashMapSingleton.typeOfMiniGame.freeMiniGame);
				mHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						onPause();
					}
				}, 100);
				SlotConstants.isUserInsideSlots = false;
				isPausingTournamentToPlayMiniGame = true;
				startActivityForResult(intent, 2);
			}

		} else if (UserProfile.getNumberOfSpinFromBeginningCounter() % mChristmasTrigger == 0) {
			if (ClassicSlotsEngine.getInstance().superSpinnerWonInCurrentSpin
					|| ClassicSlotsEngine.getInstance().minigameWonInCurrentSpin || shouldTriggerLPOGAfterFreeSpins) {
				mTurkeySmashTrigger++;
			} else {

				if (getmAutoSpinState() == AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinActive) {
					setmAutoSpinState(AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinPaused);
				}
				//set a new christmas trigger
				mChristmasTrigger += random.nextInt(ConfigSingleton.getChristmasOnReelsRange() + ConfigSingleton.getChristmasOnReelsRangeLowerLimit() - ConfigSingleton.getChristmasOnReelsRangeLowerLimit()) + ConfigSingleton.getChristmasOnReelsRangeLowerLimit();

				AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameMachineWinningsPrefix + mSlotItem.getName(),
						AnalyticsManager.kEventNameMachineWinningsTypeKey, AnalyticsManager.kMachineWinningsChristmasMiniGame);
				if (UserProfile.isChristmasUpdateEnabled()) {
					Intent intent = new Intent(SlotMultiPlayer.this, ChristmasSuperSpinnerActivity.class); // Start anothe game: Christmas Super Spinner
					mHandler.postDelayed(new Runnable() {
						@Override
						public void run() {
							onPause();
						}
					}, 100);
					SlotConstants.isUserInsideSlots = false;
					isPausingTournamentToPlayMiniGame = true;
					startActivityForResult(intent, 3);
					extraText = "Happy Christmas!!!";
				}

			}

		}

		// Every outcome except the super jackpot pays the engine's line total times the
		// multiplier. Example: total 40 with the 2x multiplier gives 80.
		if (!ClassicSlotsEngine.getInstance().superJackpotWonInCurrentSpin) {
			mSpinPayoutValue = ClassicSlotsEngine.getInstance().totalPayoutForCurrentSpin * payoutMultiplier;
		}


		ConfigSingleton.getInstance().updateScoresAndNetworth(mSpinPayoutValue);

		if (isFreeSpin) {
			UserProfile.setFreeSpinScore(UserProfile.getFreeSpinScore() + mSpinPayoutValue);
		}

		// The hundredth multiple of the lifetime counter turns on mini-games from spins once;
		// after that the flag stays set.
		if (UserProfile.getNumberOfSpinFromBeginningCounter() % 100 == 0 &&
				!UserProfile.isMinigamesOnSpinsUnlocked()) {
			//Hardcoded
			UserProfile.setIsMinigamesOnSpinsUnlocked(true);
		}

		// After the last free spin, unless a super spinner was won, the Lucky Pot of Gold splash
		// shows, auto spin pauses, and 1500 ms later the game launches with request code 2.
		// onPause is called directly 100 ms after the launch.
		if (!ClassicSlotsEngine.getInstance().superSpinnerWonInCurrentSpin) {
			if (shouldTriggerLPOGAfterFreeSpins) {
				shouldTriggerLPOGAfterFreeSpins = false;
				DialogManager.getInstance().getSplashScreenUI(SlotMultiPlayer.this, R.drawable.minigame_logo_lucky_pot_of_gold, SplashScreenUI.typeOfSplashScreen.slotSplashScreen).show();
				setmAutoSpinState(AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinPaused);
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						UserProfile.setLPOGNumberOfGamesPlayedCounter(UserProfile.getLPOGNumberOfGamesPlayedCounter() + 1);
						MiniGameAndSlotsHashMapSingleton.getInstance().setFreeOrPaidMiniGame(MiniGameAndSlotsHashMapSingleton.typeOfMiniGame.freeMiniGame);
						Intent i = new Intent(getBaseContext(), LPOGActivity.class);
						mHandler.postDelayed(new Runnable() {
							@Override
							public void run() {
								onPause();
							}
						}, 100);
						SlotConstants.isUserInsideSlots = false;
						isPausingTournamentToPlayMiniGame = true;
						startActivityForResult(i, 2);
					}
				}, 1500);
				extraText = "Lucky Pot Of Gold!!!";
			}
		}

		// With no feature text, the marquee shows a random message for the payout's category. The
		// returned map has a single entry, so its first value is that message.
		if (extraText.equals("")) {
			extraText = getMarqueeTextAccordingToPayoutInCurrentSpin(mSpinPayoutValue, bet).values().toArray()[0].toString();
		}

		mFooterFragment.setTextForMarquee(extraText);
		mFooterFragment.addWinningsValue(mSpinPayoutValue);

		// A payout above six times the per-line bet counts as a big win for the gift button.
		// Example: bet 10 needs more than 60.
		if (mSpinPayoutValue > bet * 6) {
			ClassicSlotsEngine.getInstance().isBigWin = true;
		}


		// The payout is added to the session score, and this player's model at index 0 is kept
		// equal to it.
		if (SlotsMultiPlayerManager.getInstance().isMultiPlayerCurrentlyRunning()) {
			SlotsMultiPlayerManager.getInstance().currentScoreForThisSession += mSpinPayoutValue;
			if (SlotsMultiPlayerManager.getInstance().mParticipantsHashMap.get(SlotsMultiPlayerManager.getInstance().mParticipantsIdsHashMap.get(0)) != null) {
				SlotsMultiPlayerManager.getInstance().mParticipantsHashMap.get(SlotsMultiPlayerManager.getInstance().mParticipantsIdsHashMap.get(0)).
						setUserScore(SlotsMultiPlayerManager.getInstance().currentScoreForThisSession);
			}
		}

		// Bots move after every payout. If the player won nothing, each bot gets a random delta,
		// with a negative result stored as 0. If the player won, each bot's delta is computed from
		// the player's payout.
		if (SlotsMultiPlayerManager.getInstance().isBotGameRunning()) {
			for (Integer i = 1; i < SlotsMultiPlayerManager.getInstance().mParticipantsIdsHashMap.size(); i++) {
				if (mSpinPayoutValue <= 0) {
					randomIndependentScoreForBotPlayer = SlotsMultiPlayerManager.getInstance().mParticipantsHashMap.get(SlotsMultiPlayerManager.getInstance().mParticipantsIdsHashMap.get(i)).getUserScore() +
							SlotsMultiPlayerManager.getInstance().chooseRandomScoreForBotPlayer();
					if (randomIndependentScoreForBotPlayer < 0) {
						SlotsMultiPlayerManager.getInstance().mParticipantsHashMap.get(SlotsMultiPlayerManager.getInstance().mParticipantsIdsHashMap.get(i)).
								setUserScore(0L);
					} else {
						SlotsMultiPlayerManager.getInstance().mParticipantsHashMap.get(SlotsMultiPlayerManager.getInstance().mParticipantsIdsHashMap.get(i)).
								setUserScore(randomIndependentScoreForBotPlayer);
					}
				} else {
					SlotsMultiPlayerManager.getInstance().mParticipantsHashMap.get(SlotsMultiPlayerManager.getInstance().mParticipantsIdsHashMap.get(i)).
							setUserScore(SlotsMultiPlayerManager.getInstance().mParticipantsHashMap.get(SlotsMultiPlayerManager.getInstance().mParticipantsIdsHashMap.get(i)).getUserScore() +
									SlotsMultiPlayerManager.getInstance().chooseRandomScoreForBotPlayerBasedOnActualPlayer(mSpinPayoutValue));
				}
			}
		}


	}

    /**
     * The label shows the shared nudge/hold count after every change.
     */
    private void updateNudgeAndHoldTextView() {
        mNudgeAndHoldCountTextView
                .setText("NUDGE/HOLD REMAINING COUNT: "
                        + UserProfile.getNudgeHoldTotalCount());

    }

    /**
     * Installs a new touch listener after each spin. On ACTION_DOWN it pauses an active auto spin,
     * spends one nudge/hold, disables holds, and picks a displacement in 0..reels-1 for each reel.
     * Example: three reels could give [0, 2, 1]. At least one nonzero value starts the nudge
     * animation, and allReelsNudgeAnimationComplete finishes the job. The analytics event is sent
     * for every touch event before the action check.
     */
    private void updateNudgeImageViewClickListener() {
        mNudgeImageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                AnalyticsManager.sendUserEventToFlurryAndFirebase(
                        AnalyticsManager.kEventNameMachinePrefix
                                + mSlotItem.getName(),
                        AnalyticsManager.kMachineSpinType,
                        AnalyticsManager.kNudge);

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mFooterFragment.updateCommonViewsForOnSpinStart(false);

                    if (getmAutoSpinState() == AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinActive) {
                        setmAutoSpinState(AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinPaused);
                    }

                    int displacementX, numOfReels;
                    displacedValues.clear();

                    mNudgeImageView.setVisibility(View.GONE);

                    CustomAudioManager.getInstance().playSoundClip(R.raw.nudge_tap_sound);
                    boolean displace = false;
                    mSlotWidget.setmReelHoldEnabled(false);
                    UserProfile.setNudgeHoldTotalCount(UserProfile.getNudgeHoldTotalCount() - 1);
                    UserProfile.setNudgeHoldTotalUsedCount(UserProfile.getNudgeHoldTotalUsedCount() + 1);

                    AchievementManager.getInstance().checkAndUnlockOneTimeAchievements();
                    updateNudgeAndHoldTextView();

                    // Random displacement per reel; retry the nudge if no reel would move
                    numOfReels = mSlotWidget.getNumberOfReels();
                    for (int i = 0; i < numOfReels; i++) {
                        displacementX = random.nextInt(0 + numOfReels) + 0;
                        if (displacementX != 0) {
                            displace = true;
                        }

                        displacedValues.add(displacementX);
                    }
                    if (displace == true)
                        mSlotWidget.performNudgeAnimationWithDisplacement(displacedValues);
                    else
                        mNudgeImageView.performClick();
                }
                // Returns false, so the touch is not consumed.
                return false;
            }
        });
        // A count of zero or more shows the count layout with the tap-to-hold prompt.
        if (UserProfile.getNudgeHoldTotalCount() >= 0) {
            mNudgeAndHoldCountRelativeLayout
                    .setVisibility(RelativeLayout.VISIBLE);

            mNudgeAndHoldCountTextView.setText("TAP A REEL TO HOLD");
        }
    }

    /**
     * Deducts per-line bet times lines as a negative score update. Example: 10 × 5 deducts 50. The
     * footer's displayed bet subtraction follows.
     */
    private void subtractBet() {
        ConfigSingleton.getInstance().updateScoresAndNetworth(
                -(mBetValue * mNumberOfLinesSelected));

        mFooterFragment.subtractBetValue();
    }

    public void setmReelHeld(int mReelHeld) {
        this.mReelHeld = mReelHeld;
    }

    public int getmReelHeld() {
        return mReelHeld;
    }

    /**
     * Shows a full-screen translucent dialog with rotating rays and a super jackpot or jackpot
     * frame animation, but only while this screen is the current activity. After 1500 ms the
     * dialog closes, the win sound stops, and the upgrade button appears if the super jackpot is
     * unlocked but not upgraded.
     */
    public void showSuperJackpotOrJackpotAnimation() {
        final Dialog dialog = new Dialog(this,
                android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.super_jackpot_or_jackpot_animation, null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        final ImageView sunrays = (ImageView) view.findViewById(R.id.ImagePopupRays);

        Animation animRotate = AnimationUtils.loadAnimation(dialog.getContext(), R.anim.rotatesunrays_popup);
        sunrays.startAnimation(animRotate);

        final ImageView jackpotImageView = (ImageView) view.findViewById(R.id.jackpot_or_super_jackpot_image_view);

        if (ClassicSlotsEngine.getInstance().superJackpotWonInCurrentSpin) {
            jackpotImageView.setBackgroundResource(R.drawable.super_jackpot_frame_animation);
        } else if (ClassicSlotsEngine.getInstance().jackpotWonInCurrentSpin) {
            jackpotImageView.setBackgroundResource(R.drawable.jackpot_frame_animation);
        }
        AnimationDrawable superJackpotCastleAnimation = (AnimationDrawable) jackpotImageView.getBackground();

        superJackpotCastleAnimation.start();

        if (NetworkRequestSingleton.getmInstance().getmCurrentActivity().getClass().getSimpleName().equals("SlotMultiPlayer"))
            dialog.show();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
                if (mSlotItem.equals(SlotsInfoDataManagerSingleton.ListOfSlots.HALLOWEEN)) {
                    CustomAudioManager.getInstance().stopsoundClip(R.raw.halloween_jackpot_win_sound);
                } else {
                    CustomAudioManager.getInstance().stopsoundClip(R.raw.jackpot_win_sound);
                }
                if (!UserProfile.isSuperjackpotUpgraded() && UserProfile.isSuperjackpotUnlocked())
                    mHeaderFragment.mSuperJackpotUpgradeButton.setVisibility(View.VISIBLE);
            }

        }, 1500);


    }

    /**
     * Routes results from bonus activities and purchases. With a billing helper present, the
     * result goes to it first and any chipsWonOrLost extra is added to the session score. Request
     * code 2 goes to the end-mini-game handler and other codes to the same interface's other
     * handler. 1002 goes to the offer wall, and 3 credits the Christmas super spinner's coins and
     * chips.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (InAppPurchaseManager.getInstance().returnIabHelper() != null) {
            InAppPurchaseManager.getInstance().returnIabHelper()
                    .handleActivityResult(requestCode, resultCode, data);
            SlotsMultiPlayerManager.getInstance().currentScoreForThisSession = SlotsMultiPlayerManager
                    .getInstance().currentScoreForThisSession
                    + data.getIntExtra("chipsWonOrLost", 0);
        }
        if (requestCode == 2) {
            MainActivityInterfaceAdapter.getInstance()
                    .getEndMiniGamepopupInterface()
                    .endMiniGame(this, requestCode, resultCode, data);
        } else {
            MainActivityInterfaceAdapter.getInstance()
                    .getEndMiniGamepopupInterface()
                    .facebookManager(this, requestCode, resultCode, data);
        }
        if (requestCode == 1002) {
            SponsorPayOfferWallHandler.onActivityResult(data);
        }
        if (requestCode == 3) {
            // Coins are added directly, with a toast only when the amount is nonzero. Chips go
            // through the score update. The next interstitial trigger depends on which mini-game
            // returned.
            String miniGameString = data.getStringExtra("miniGame");
            data.getIntExtra("winnings", 0);
            int chipsWonOrLost = data.getIntExtra("chipsWonOrLost", 0);

            int coinsWonOrLost = data.getIntExtra("coinsWonOrLost", 0);
            long coins = UserProfile.getCoins();
            coins = coins + coinsWonOrLost;
            UserProfile.setCoins(coins);
            if (coinsWonOrLost != 0) {
                Toast.makeText(this, coinsWonOrLost + " Coins Added", Toast.LENGTH_SHORT).show();
            }

            ConfigSingleton.getInstance().updateScoresAndNetworth(
                    chipsWonOrLost);
            if (miniGameString.equals("christmasSuperSpinner")) {
                SlotConstants.interstitialTriggerId = SlotConstants.PlacementID[27];
            } else {
                SlotConstants.interstitialTriggerId = SlotConstants.PlacementID[10];
            }
        }
    }

    /**
     * Leaves the room with true when time ran out (0), and with false after an early exit (-10) or
     * while time still remains. Then the static kitty time and the manager's seconds fields are
     * reset so the next game starts clean.
     */
    @Override
    protected void onDestroy() {
        if (SlotsMultiPlayerManager.getInstance() != null && mSecondsLeft == 0)
            SlotsMultiPlayerManager.getInstance().leaveRoom(mRoomId, true);
        if (SlotsMultiPlayerManager.getInstance() != null && (mSecondsLeft == -10 || mSecondsLeft > 0))
            SlotsMultiPlayerManager.getInstance().leaveRoom(mRoomId, false);

        super.onDestroy();
        Utils.clearReferences(mNetworkRequestSingleton, this);
        timeElapsed = 0;
        SlotsMultiPlayerManager.getInstance().mSecondsLeft = 0;
        SlotsMultiPlayerManager.getInstance().mSecondsLeftFactor = 0;
        SlotsMultiPlayerManager.getInstance().mSecondsLeftForInviter = 0;
    }

    /**
     * Hides the banner and sets the footer's own layout params again, which asks for a new layout
     * once the banner is gone.
     */
    private void removeAdLayout() {
        //controlling view visibility

        mAdRelativeLayout.setVisibility(View.GONE);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mFooterFragment.getView()
                .getLayoutParams();
        mFooterFragment.getView().setLayoutParams(params);
    }

    /**
     * Fills the ad layout with a banner while ads are locked; the banner call's first flag depends
     * on the build type. While ads are unlocked it re-posts itself every 2000 ms, and it keeps
     * doing so as long as the unlocked flag stays set.
     */
    public void setupAd() {
        if (!UserProfile.isAdsUnlocked()) {
            if (mAdRelativeLayout != null) {
                //Code for managing the on off of the remove ads feature
                mAdRelativeLayout.removeAllViews();

                if (BuildConstants.buildType == 2) {
                    mAdRelativeLayout.addView(AdLibrary.getInstance().getBannerAds(this, false, false));
                } else {
                    mAdRelativeLayout.addView(AdLibrary.getInstance().getBannerAds(this, true, false));
                }

            }
        } else {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ZenrarelLogger.d("AdLibrary", "AdLib.getBannerAds() called*****not called, Handler Message Pushed");
                    ZenrarelLogger.d("SlotsScreen", "AdLib.getBannerAds() called*****not called, Handler Message Pushed");
                    setupAd();
                }
            }, 2000);
        }
    }

    /**
     * Picks a marquee message by comparing the payout with the per-line bet, using strict
     * greater-than boundaries. With bet 10: 350 is above 300 (mega), 200 above 150 (big), 100
     * above 80 (high), 50 above 30 (medium), 20 above 10 (normal), and 10 falls to the low group.
     * 0 gives no winnings with near-miss messages. Exactly 300 counts as big, not mega.
     */
    public static HashMap<String, String> getMarqueeTextAccordingToPayoutInCurrentSpin(long spinWinnings, long tBet) {
        HashMap<String, String> currentMarqueeText = new HashMap<>();

        ArrayList<String> marqueeMessageList = new ArrayList<>();
        marqueeMessageList.add("JUST MISSED!");
        marqueeMessageList.add("TRY AGAIN");
        marqueeMessageList.add("VERY CLOSE");
        marqueeMessageList.add("ALMOST THERE");

        String payoutCategory = "";

        if (spinWinnings > 0)
            if (spinWinnings > (30 * tBet)) {
                payoutCategory = "Mega Win(> 30 times the bet)";
                marqueeMessageList.clear();
                marqueeMessageList.add("WHAT A PLAYER!");
                marqueeMessageList.add("CHING CHING CHING");
                marqueeMessageList.add("NAILED IT!");
            } else if (spinWinnings > (15 * tBet)) {
                payoutCategory = "Big Win(>15 times the bet & <30 times the bet)";
                marqueeMessageList.clear();
                marqueeMessageList.add("FANTASTIC!");
                marqueeMessageList.add("MAGICAL SPIN");
                marqueeMessageList.add("BULLS EYE");
                marqueeMessageList.add("ON A ROLL");
            } else if (spinWinnings > (8 * tBet)) {
                payoutCategory = "High Win(>8 times the bet & <15 times the bet)";
                marqueeMessageList.clear();
                marqueeMessageList.add("BINGO!");
                marqueeMessageList.add("SWEET");
                marqueeMessageList.add("AMAZING");
                marqueeMessageList.add("ON FIRE");
            } else if (spinWinnings > (3 * tBet)) {
                payoutCategory = "Medium Win(>3 times the bet & <8 times the bet)";
                marqueeMessageList.clear();
                marqueeMessageList.add("WOW!");
                marqueeMessageList.add("TOP NOTCH");
                marqueeMessageList.add("BOOMERANG");
                marqueeMessageList.add("HONEYMOON");
                marqueeMessageList.add("GREAT GOING");
                marqueeMessageList.add("AWESOME SPIN");
                marqueeMessageList.add("KEEP ROLLING");
            } else if (spinWinnings > tBet) {
                payoutCategory = "Normal Win(>bet & <2 times the bet)";
                marqueeMessageList.clear();
                marqueeMessageList.add("LUCKY");
                marqueeMessageList.add("SWEET");
                marqueeMessageList.add("PERFECT SPIN");
                marqueeMessageList.add("NICE");
                marqueeMessageList.add("WELL PLAYED");
                marqueeMessageList.add("GOOD GOING");
                marqueeMessageList.add("NOT BAD");

            } else {

                payoutCategory = "Low Win(< half the bet)";
                marqueeMessageList.clear();
                marqueeMessageList.add("LUCKY");
                marqueeMessageList.add("SWEET");
                marqueeMessageList.add("PERFECT SPIN");
                marqueeMessageList.add("NICE");
                marqueeMessageList.add("WELL PLAYED");
                marqueeMessageList.add("GOOD GOING");
                marqueeMessageList.add("NOT BAD");
            }
        else {
            payoutCategory = "No Winnings";
        }

        // Each category's list is non-empty, so the random index is always valid. The result is a
        // single-entry map from category to message.
        currentMarqueeText.put(payoutCategory, marqueeMessageList.get(new Random().nextInt(marqueeMessageList.size())));
        return currentMarqueeText;

    }

    public boolean ismNudgeUsed() {
        return mNudgeUsed;
    }

    public void setmNudgeUsed(boolean mNudgeUsed) {
        this.mNudgeUsed = mNudgeUsed;
    }

    /**
     * Rate Us notice. Tapping OK adds 10 coins to the stored balance and closes the dialog.
     */
    public void showAlertDialog() {
        final CustomAlertDialog customDialog = new CustomAlertDialog(this);
        Drawable dra;
        if (Utils.getisPro() == true)
            dra = this.getResources().getDrawable(R.drawable.slots_icon_paid);
        else
            dra = this.getResources().getDrawable(R.drawable.slots_icon_free);

        customDialog.setTitle("Rate Us");
        customDialog.setMessageText("10 coins added");
        customDialog.setIcon(dra);

        final AlertDialog alertDialog = customDialog.createAlertDialog();

        customDialog.setPositiveButton("Ok", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);


                long coinsToBeUpdated;
                coinsToBeUpdated = UserProfile.getCoins();
                long coinsAdded = 10;
                coinsToBeUpdated = coinsToBeUpdated + coinsAdded;
                UserProfile.setCoins(coinsToBeUpdated);
                alertDialog.dismiss();

            }
        });

        alertDialog.show();

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    //XP & LEVEL UP RELATED
    public void showXPAwardedOnSpinAnimation() {

        // The top margin depends on whether the banner is present, using the same pro or
        // ads-unlocked test that removeAdLayout uses.
        if (Utils.getisPro() || UserProfile.isAdsUnlocked()) {
            ViewParamsManager.getInstance()
                    .setMargin(
                            this,
                            mXPAwardedOnSpinTextView,
                            R.dimen.activity_slots_xp_animation_margin_left,
                            R.dimen.activity_slots_xp_animation_margin_top_paid,
                            0, 0, -1);
        } else {
            ViewParamsManager.getInstance()
                    .setMargin(
                            this,
                            mXPAwardedOnSpinTextView,
                            R.dimen.activity_slots_xp_animation_margin_left,
                            R.dimen.activity_slots_xp_animation_margin_top_free,
                            0, 0, -1);
        }

        // Example: 5 XP per spin shows "+5". The view is made visible for the animation and hidden
        // again when it ends.
        mXPAwardedOnSpinTextView.setText("+" + mXPTobeAwardedForMachineOnSpin);
        Animation mXPAwardedOnSpinAnimation = AnimationUtils.loadAnimation(
                this, R.anim.slots_xp_awarded_on_spin_animation);
        mXPAwardedOnSpinTextView.setVisibility(View.VISIBLE);

        mXPAwardedOnSpinAnimation
                .setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation arg0) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation arg0) {

                    }

                    @Override
                    public void onAnimationEnd(Animation arg0) {
                        if (mXPAwardedOnSpinAnimation != null) {
                            mXPAwardedOnSpinTextView.setAnimation(null);
                        }
                        mXPAwardedOnSpinTextView.setVisibility(View.INVISIBLE);
                    }
                });
        mXPAwardedOnSpinTextView.startAnimation(mXPAwardedOnSpinAnimation);

    }

    /**
     * Shows the Halloween spider and starts its walking frames. It then plays four 1250 ms moves
     * in sequence: down to half the screen height, up to a quarter, down to half, and back to 0.
     * Example: a 1920-pixel screen gives 960, 480, 960, then 0.
     */
    public void performSpiderAnimation()
    {
        final ImageView spiderImageView = findViewById(R.id.activity_slots_spider_image_view);
        final ImageView spiderWebImageView = findViewById(R.id.activity_slots_spider_web_image_view);
        final RelativeLayout spiderRelativeLayout = findViewById(R.id.activity_slots_spider_relative_layout);

        spiderImageView.setVisibility(View.VISIBLE);
        spiderWebImageView.setVisibility(View.VISIBLE);

        spiderImageView.setImageResource(R.drawable.halloween_spider_frame_animation);
        AnimationDrawable walkingFrameAnim = (AnimationDrawable) spiderImageView.getDrawable();
        walkingFrameAnim.start();


        final int screenHeight = getScreenHeight();
        ObjectAnimator slideDownAnimator = ObjectAnimator.ofFloat(spiderRelativeLayout, "translationY", 0, (float) (0.50 * screenHeight));
        slideDownAnimator.setDuration(1250);
        slideDownAnimator.setInterpolator(new LinearInterpolator());

        ObjectAnimator slideUpAnimator = ObjectAnimator.ofFloat(spiderRelativeLayout, "translationY", (float) (0.50 * screenHeight), (float) (0.25 * screenHeight));
        slideUpAnimator.setDuration(1250);
        slideUpAnimator.setInterpolator(new LinearInterpolator());


        ObjectAnimator slideDownAnimator2 = ObjectAnimator.ofFloat(spiderRelativeLayout, "translationY", (float) (0.25 * screenHeight), (float) (0.50 * screenHeight));
        slideDownAnimator2.setDuration(1250);
        slideDownAnimator2.setInterpolator(new LinearInterpolator());


        ObjectAnimator slideUpAnimator2 = ObjectAnimator.ofFloat(spiderRelativeLayout, "translationY", (float) (0.50 * screenHeight), 0);
        slideUpAnimator2.setDuration(1250);
        slideUpAnimator2.setInterpolator(new LinearInterpolator());


        final AnimatorSet crawlTranslateAnimatorSet = new AnimatorSet();
        crawlTranslateAnimatorSet.playSequentially(slideDownAnimator, slideUpAnimator, slideDownAnimator2, slideUpAnimator2);
        crawlTranslateAnimatorSet.start();


        spiderImageView.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                // The first touch removes both listeners so the reward can be paid only once per
                // spider.
                spiderImageView.setOnClickListener(null);
                spiderImageView.setOnTouchListener(null);

                crawlTranslateAnimatorSet.cancel();

                UserProfile.setSpiderSquishCounter(UserProfile.getSpiderSquishCounter() + 1);

                ConfigSingleton.getInstance();
                // Credits the configured squash reward and refreshes the footer's chip display.
                ConfigSingleton.updateScoresAndNetworth(ConfigSingleton.getSpiderSquashReward());

                mFooterFragment.updateViews();

                // The touch point is converted to layout coordinates by adding the spider layout's
                // position, and moved down by its height.
                createPayoutAnimationOnSmash(event.getX() + spiderRelativeLayout.getX(), event.getY() + spiderRelativeLayout.getY() + spiderRelativeLayout.getHeight());

                spiderImageView.setImageResource(R.drawable.halloween_spider_squash_frame_animation);
                AnimationDrawable walkingFrameAnim = (AnimationDrawable) spiderImageView.getDrawable();
                walkingFrameAnim.start();

                spiderWebImageView.setVisibility(View.INVISIBLE);

                // After the squash frames, the spider drops to 1.1 times the screen height, past
                // the bottom edge.
                ObjectAnimator slideDownAnimator = ObjectAnimator.ofFloat(spiderRelativeLayout, "translationY", (float) (1.1 * screenHeight));
                slideDownAnimator.setDuration(1250);
                slideDownAnimator.setInterpolator(new LinearInterpolator());
                slideDownAnimator.start();

                return false;
            }
        });
    }

    /**
     * Height in pixels from the default display's metrics.
     */
    private int getScreenHeight()
    {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return Integer.parseInt(displayMetrics.heightPixels + "");
    }

    private int getScreenWidth()
    {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return Integer.parseInt(displayMetrics.widthPixels + "");
    }


    /**
     * Adds a "+reward" popup to the main layout, centred horizontally on the smash point and kept
     * inside the screen width. Example: a popup 200 wide at x = 50 would start at -50 and is
     * clamped to 0; at x = 1000 on a 1080 screen it would end at 1100, so it is moved to 880. It
     * removes itself when its animation ends.
     */
    public void createPayoutAnimationOnSmash(float smashX, float smashY)
    {
        final LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final LinearLayout mPayoutOnSmashView = (LinearLayout) layoutInflater.inflate(R.layout.turkey_rush_view_payout_on_smash, mMainRelativeLayout, false);

        ((TextView) mPayoutOnSmashView.findViewById(R.id.chips_reward_text_view)).setText("+" + ConfigSingleton.getInstance().getSpiderSquashReward());

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        mPayoutOnSmashView.setLayoutParams(params);

        // Measuring with 0, 0 uses unspecified specs, giving the popup's natural width for
        // centring before it is laid out.
        mPayoutOnSmashView.measure(0, 0);
        int viewWidth = mPayoutOnSmashView.getMeasuredWidth();

        params.leftMargin = (int) smashX - (mPayoutOnSmashView.getMeasuredWidth()) / 2;
        params.topMargin = (int) smashY;

        if (params.leftMargin + viewWidth > getScreenWidth())
        {
            params.leftMargin = getScreenWidth() - viewWidth;
        }

        if (params.leftMargin < 0)
        {
            params.leftMargin = 0;
        }

        if (mPayoutOnSmashView.getParent() != null)
        {
            ((ViewGroup) mPayoutOnSmashView.getParent()).removeView(mPayoutOnSmashView);
        }

        mMainRelativeLayout.addView(mPayoutOnSmashView, params);

        //Add listener for removing the view on animation end
        Animation payoutPopupOnSmashAnimation = AnimationUtils.loadAnimation(this, R.anim.turkey_rush_payout_on_smash_animation);

        payoutPopupOnSmashAnimation.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                // The removal is posted, so it happens after the animation's end callback returns
                // rather than inside it.
                new Handler().post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        runOnUiThread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                if (mPayoutOnSmashView.getParent() != null)
                                {
                                    ((ViewGroup) mPayoutOnSmashView.getParent()).removeView(mPayoutOnSmashView);
                                }
                            }
                        });
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });

        mPayoutOnSmashView.startAnimation(payoutPopupOnSmashAnimation);

    }

    /**
     * Asks the main activity's interface for the server time.
     */
    public void getServerTime()
    {
        mGetServerTimeInterface.getServerTimeFromMainActivity();
    }

    /**
     * For the free build, when the upgrade popup is enabled, asks whether to switch to the paid
     * app. Yes launches it if it has a launch intent, finishing this screen first. No just closes.
     * The neutral button turns the popup off for good. The neutral text size is adjusted 500 ms
     * after scheduling, once the dialog is showing.
     */
    public void checkForSlotMachinePlus()
    {
        // offer the paid version to free users who have not turned the popup off

        if (Utils.getisPro())
        {

        } else
        {

            if (UserProfile.isIsShowUpgradePopup())
            {
                {
                    final CustomAlertDialog mCustomAlertDialog = new CustomAlertDialog(this);

                    String title = getResources().getString(R.string.slot_machine_plus);
                    Drawable icon = getResources().getDrawable(R.drawable.slots_icon_free);
                    String message = getResources().getString(R.string.slot_machine_plus_found);

                    mCustomAlertDialog.setTitle(title);
                    mCustomAlertDialog.setMessageText(message);
                    mCustomAlertDialog.setIcon(icon);
                    final AlertDialog dialog = mCustomAlertDialog.createAlertDialog();

                    mCustomAlertDialog.setPositiveButton(getResources().getString(R.string.common_quit_game_dialog_yes_button), new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);

                            Intent appLaunch = getPackageManager().getLaunchIntentForPackage("com.zenrarel.SlotMachine.paid");

                            if (appLaunch != null)
                            {
                                ConfigSingleton.shouldShowGoToSlotMachinePlusPopUp = true;
                                // if pro version is installed switch to that
                                finish();

                                startActivity(appLaunch);
                            }

                            dialog.dismiss();
                        }
                    });

                    mCustomAlertDialog.setNegativeButton(getResources().getString(R.string.common_quit_game_dialog_no_button), new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                            dialog.dismiss();
                        }
                    });

                    mCustomAlertDialog.setNeutralButton(getResources().getString(R.string.dont_ask_again), new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);

                            UserProfile.setIsShowUpgradePopup(false);
                            dialog.dismiss();
                        }
                    });

                    new Handler().postDelayed(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            ViewParamsManager.getInstance().setTextSize(getBaseContext(), (TextView) mCustomAlertDialog.getNeutralTextView(), R.dimen.coin_store_list_view_item_extra_text_view_text_size);
                        }
                    }, 500);
                    dialog.show();

                }
            }
        }
    }

    /**
     * Checks the installed application list for the paid package name; true as soon as it is
     * found.
     */
    public boolean isProInstalled()
    {
        PackageManager pm = getPackageManager();
        List<ApplicationInfo> packages = pm.getInstalledApplications(PackageManager.GET_META_DATA);
        for (ApplicationInfo packageInfo : packages)
        {
            if (packageInfo.packageName.equals("com.zenrarel.SlotMachine.paid"))
                return true;
        }
        return false;
    }

    /**
     * Slides in the free-coins banner and starts the turkey frames, which stop after 4000 ms.
     * Tapping the banner outside a running multiplayer game plays a video ad, restarts the banner
     * countdown and slides the banner out. When the in-animation ends, the layout is set to
     * INVISIBLE.
     */
    public void startFreeCoinsAnimation()
    {
        Animation freeCoinsAnimation = AnimationUtils.loadAnimation(this, R.anim.free_coins_animation_in);

        mFreeCoinsAnimationImageView.setBackgroundResource(R.drawable.free_coins_turkey_frame_animation);
        final AnimationDrawable mTurkeyWalkingFrameAnim = (AnimationDrawable) mFreeCoinsAnimationImageView.getBackground();

        mFreeCoinsAnimationRelativeLayout.setVisibility(View.VISIBLE);


        mFreeCoinsAnimationRelativeLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (!SlotsMultiPlayerManager.getInstance().isMultiPlayerCurrentlyRunning())
                {
                    showFreeCoinsVideo();
                    freeCoinsBannerCounter = ConfigSingleton.getInstance().getNoOfSpinsForRestartFreeCoinsBanner();
                    removeTurkeyBannerAnimation();
                }
            }
        });
        freeCoinsAnimation.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                mFreeCoinsAnimationRelativeLayout.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });

        mFreeCoinsAnimationRelativeLayout.startAnimation(freeCoinsAnimation);
        mTurkeyWalkingFrameAnim.start();

        //Stop the turkey frame animation after 4 seconds
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                mTurkeyWalkingFrameAnim.stop();
            }
        }, 4000);

    }

    /**
     * Plays the slide-out animation over a visible layout, then sets it INVISIBLE at the end. The
     * turkey frames run for 4000 ms as on entry.
     */
    public void removeTurkeyBannerAnimation()
    {

        Animation freeCoinsAnimation = AnimationUtils.loadAnimation(this, R.anim.free_coins_animation_out);

        mFreeCoinsAnimationImageView.setBackgroundResource(R.drawable.free_coins_turkey_frame_animation);
        final AnimationDrawable mTurkeyWalkingFrameAnim = (AnimationDrawable) mFreeCoinsAnimationImageView.getBackground();

        mFreeCoinsAnimationRelativeLayout.setVisibility(View.VISIBLE);


        freeCoinsAnimation.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                mFreeCoinsAnimationRelativeLayout.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });

        mFreeCoinsAnimationRelativeLayout.startAnimation(freeCoinsAnimation);
        mTurkeyWalkingFrameAnim.start();

        //Stop the turkey frame animation after 4 seconds
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                mTurkeyWalkingFrameAnim.stop();
            }
        }, 4000);

    }


    /**
     * Uses the Vungle handler when it has an ad ready. Otherwise it requests an AdColony video
     * from the zone list for the pro or free build.
     */
    public void showFreeCoinsVideo()
    {
        if (mVungleAdHandler.IsVungleAdReady(this))
        {
            mVungleAdHandler.requestVideoAd(this, "");
        } else
        {
            //Request add from appropriate zone according to app variant
            if (Utils.getisPro())
            {
                mAdColonyAdHandler.requestVideoAd(this, SlotConstants.ADCOLONY_ZONE_IDS_PAID[1]);
            } else
            {
                mAdColonyAdHandler.requestVideoAd(this, SlotConstants.ADCOLONY_ZONE_IDS_FREE[1]);

            }
        }
    }

    /**
     * Shows the Christmas progress timer out of 7, with the number of days between the event start
     * and the server date as progress. Example: 3 days in shows 3 of 7. Tapping it opens the
     * status dialog with the daily spin achievements.
     */
    private void setupChristmasCountdownTimer()
    {
        mCustomChristmasCountdownTimer = findViewById(R.id.custom_countdown_timer_christmas);
        mCustomChristmasCountdownTimer.setVisibility(View.VISIBLE);

        String currentDate = UserProfile.getDateOnServer();
        String christmasStartDate = ConfigSingleton.getInstance().getChristmasUpdateStartDate();
        int dateDifference = Utils.compareTwoDates(christmasStartDate, currentDate);

        mCustomChristmasCountdownTimer.setMax(7);
        mCustomChristmasCountdownTimer.setProgress(dateDifference);
        mCustomChristmasCountdownTimer.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ArrayList<Boolean> dailyAchievements = UserProfile.getChristmasDailySpinAchievementState();

                DialogManager.getInstance().getChristmasStatusDialog(SlotMultiPlayer.this, dailyAchievements).show();
            }
        });
    }

    /**
     * Shows the status dialog. When it closes, the winnings dialog opens and 3000 chips are
     * credited.
     */
    private void awardAndShowChristmasDailyAchievementPopup(ArrayList<Boolean> dailyAchievements)
    {
        Dialog mDialog = DialogManager.getInstance().getChristmasStatusDialog(SlotMultiPlayer.this, dailyAchievements);
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener()
        {
            @Override
            public void onDismiss(DialogInterface dialog)
            {
                // also show the dialog of winnings
                Dialog winningsDialog = DialogManager.getInstance().getChristmasWinningsDialog(SlotMultiPlayer.this);
                winningsDialog.show();
                ConfigSingleton.getInstance();
                ConfigSingleton.updateScoresAndNetworth(3000L);
            }
        });
        mDialog.show();
    }

    public void showPermissionForApptientDialog()
    {

    }


    /**
     * Returns the cached machine UI info. If it is null, the info is built from the current slot
     * stored in the user profile.
     */
    public ConfigSingleton.MachineUIInfo getMachineUIInfo()
    {
        if (machineUIInfo == null)
        {
            machineUIInfo = MachineUIInfoTypeConverter.convertSlotsItemToMachineUIInfo(RoomAccessor.getInstance(getApplicationContext()).getDb().getUserDao().getSlotsItem(UserProfile.getCurrentSlots().getKey()));
        }

        return machineUIInfo;
    }

    /**
     * Left empty: shakes are detected by mShakeDetector, which onResume registers as the listener,
     * not this activity.
     */
    @Override
    public void onSensorChanged(SensorEvent event)
    {

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy)
    {

    }

    /**
     * Left empty so system back never finishes the screen directly; onKeyDown opens the leave
     * dialog instead.
     */
    @Override
    public void onBackPressed()
    {

    }


}
