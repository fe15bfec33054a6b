package com.zenrarel.SlotMachine.machine;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrarel.SlotMachine.BaseActivity;
import com.zenrarel.SlotMachine.ConfigSingleton;
import com.zenrarel.SlotMachine.R;
import com.zenrarel.engine.enums.AutoSpinStateEnum;
import com.zenrarel.SlotMachine.achievements.AchievementsUIInterface;
import com.zenrarel.SlotMachine.ads.ExitInterstitial;
import com.zenrarel.SlotMachine.ads.ExitInterstitialListener;
import com.zenrarel.SlotMachine.dialogmanager.DialogManager;
import com.zenrarel.SlotMachine.dialogmanager.classicslotsselectbetandlines.SlotsTotalBetSelectedInterface;
import com.zenrarel.SlotMachine.dialogmanager.freecoins.CustomAdCallbackHandler;
import com.zenrarel.SlotMachine.dialogmanager.freecoins.freeCoinsAdHandlers.AdColonyAdHandler;
import com.zenrarel.SlotMachine.dialogmanager.freecoins.freeCoinsAdHandlers.VungleAdHandler;
import com.zenrarel.SlotMachine.forceupdate.ForceUpdateChecker;
import com.zenrarel.SlotMachine.lobby.mainlobby.GetServerTimeInterface;
import com.zenrarel.SlotMachine.lobby.mainlobby.MainActivityInterfaceAdapter;
import com.zenrarel.SlotMachine.lobby.sublobby.SlotsInfoDataManagerSingleton;
import com.zenrarel.SlotMachine.machine.slots.ClassicSlotsEngine;
import com.zenrarel.SlotMachine.machine.slots.GetSlotsItemInterface;
import com.zenrarel.SlotMachine.machine.slots.SlotWidget;
import com.zenrarel.SlotMachine.machine.slots.SlotsActivityAndSlotWidgetInterface;
import com.zenrarel.SlotMachine.room.MachineInfo;
import com.zenrarel.SlotMachine.room.MachineUIInfoTypeConverter;
import com.zenrarel.SlotMachine.room.RoomAccessor;
import com.zenrarel.SlotMachine.splashscreen.MainSplashScreen;
import com.zenrarel.SlotMachine.util.CustomAudioManager;
import com.zenrarel.SlotMachine.util.ShakeDetector;
import com.zenrarel.SlotMachine.util.UserProfile;
import com.zenrarel.SlotMachine.util.Utils;
import com.zenrarel.SlotMachine.util.network.NetworkRequestSingleton;
import com.zenrarel.SlotMachine.util.views.CustomButton;
import com.zenrarel.SlotMachine.util.views.CustomCountDownTimer;
import com.zenrarel.SlotMachine.util.views.CustomTextView;
import com.vungle.publisher.VunglePub;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import android.content.Context;
import android.util.Log;
import com.zenrarel.SlotMachine.dialogmanager.splashscreen.SplashScreenUI;
import com.zenrarel.SlotMachine.BuildConstants;
import com.google.android.gms.games.Games;
import android.content.DialogInterface;
import com.zenrarel.SlotMachine.achievements.AchievementManager;
import com.zenrarel.SlotMachine.dialogmanager.awardDialog.AwardDialog;
import com.zenrarel.SlotMachine.dialogmanager.levelProgression.LevelProgressionManager;
import com.zenrarel.SlotMachine.util.gooogleAnalytics.AnalyticsManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import com.zenrarel.SlotMachine.dialogmanager.freecoins.FreeCoinsUI;
import com.zenrarel.SlotMachine.dialogmanager.insufficientchips.LowerBetInterface;
import com.zenrarel.SlotMachine.util.SlotConstants;
import com.zenrarel.library.adlibrary_dev.AdLibrary;
import android.app.AlertDialog;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.Toast;
import com.zenrarel.SlotMachine.ParseJSONFileToString;
import com.zenrarel.SlotMachine.dialogmanager.customAlertDialog.CustomAlertDialog;
import com.zenrarel.SlotMachine.dialogmanager.customDialog.CustomDialog;
import com.zenrarel.SlotMachine.lobby.lobbycontentfragment.LobbyContentFragment;
import com.zenrarel.SlotMachine.lobby.mainlobby.MainLobbyActivity;
import java.util.Iterator;
import org.json.JSONObject;
import com.zenrarel.SlotMachine.lobby.sublobby.MiniGameAndVideoPokerInfoDataManagerSingleton;
import com.zenrarel.SlotMachine.minigames.luckypotofgold.LPOGActivity;
import com.zenrarel.SlotMachine.minigames.minigamemanager.MiniGameAndSlotsHashMapSingleton;
import com.zenrarel.SlotMachine.minigames.superspinner.SuperSpinnerActivity;
import com.zenrarel.SlotMachine.minigames.turkeyrush.TurkeyRushActivity;
import com.zenrarel.SlotMachine.tasks.TaskManager;
import com.zenrarel.SlotMachine.videopoker.VideoPokerGameActivity;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.drawable.AnimationDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import com.zenrarel.SlotMachine.dialogmanager.freecoins.freeCoinsAdHandlers.SponsorPayOfferWallHandler;
import com.zenrarel.SlotMachine.inAppPurchaseManager.InAppPurchaseManager;
import com.zenrarel.SlotMachine.util.ViewParamsManager;
import com.zenrarel.common.ZenrarelLogger;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.hardware.SensorEvent;
import android.view.ViewGroup;
import java.util.List;

public class SlotsActivity extends BaseActivity implements SensorEventListener, ForceUpdateChecker.OnUpdateNeededListener, ExitInterstitialListener {

    /**
     * Request code for the achievements screen. onActivityResult sends every code other than 2 to
     * the end-mini-game interface's facebookManager, so results for this code take that path.
     */
    private static int REQUEST_ACHIEVEMENTS = 1001;
    /**
     * Static, so other screens can read it without a reference to this instance; set true after
     * super.onResume and false after super.onPause.
     */
    public static boolean isInFront = false;
    /**
     * Kitty timer progress reduced modulo getmTimeIntervalBetweenKittyAddition, saved when a
     * dialog opens or the activity pauses. The timer later restarts at interval minus this value:
     * interval 3600 and saved 900 restart at 2700. Static, so it survives a recreated activity,
     * and reset to 0 in onDestroy.
     */
    private static long timeElapsed = 0;
    /**
     * Counts down once per spin in spinButtonClicked. The banner logic acts only on the spin where
     * it is exactly 0: the first such spin arms shouldShowFreeCoinsBanner, a later one shows the
     * banner if an ad is ready. It is reloaded from the restart setting when the banner is tapped
     * or removed.
     */
    private int freeCoinsBannerCounter;
    /**
     * Also counts down once per spin; reloaded when the banner is shown, and when it reaches 0
     * while the banner layout is visible the banner is animated away.
     */
    private int freeCoinsBannerDismissCounter;
    /**
     * To check if Auto Spin was stopped by the user in the middle
     */
    private boolean isAutoSpinStopped;
    /**
     * Set true only in the free-spin branch of spinButtonClicked and reset to false at the start
     * of every affordable spin; addWinnings reads it to add the payout to the free-spin score.
     */
    private boolean isFreeSpin;
    // True for the Christmas and Halloween machines
    private boolean isSeasonalSlotMachine;
    /**
     * Default accelerometer handed to the sensor manager in onResume so mShakeDetector receives
     * its events.
     */
    private Sensor mAccelerometer;
    private AchievementsUIInterface mAchievementsUIInterface;
    AdColonyAdHandler mAdColonyAdHandler;
    // ads
    RelativeLayout mAdRelativeLayout;
    /**
     * Auto-spin state; start value is Disabled, set in updateViewOfTheScreenWithTheThemeSelected.
     * Active spins again after each spin, Paused waits for dialogs or other screens to close,
     * Disabled means single spins only.
     */
    private AutoSpinStateEnum.ListOfAutoSpinStates mAutoSpinState;
    // Bet value for the current machine
    /**
     * The bet value selected by the user
     */
    private Long mBetValue;
    CustomAdCallbackHandler mCustomAdCallBackHandler;
    private CustomCountDownTimer mCustomChristmasCountdownTimer;
    private CustomCountDownTimer mCustom_countdown_timer_christmas;
    /**
     * reference to the footer fragment
     */
    private MachineFooterFragment mFooterFragment;
    /**
     * Turkey image view for free coins animation
     */
    private ImageView mFreeCoinsAnimationImageView;
    /**
     * Relative layout used to show the free coin powerup animation
     */
    private RelativeLayout mFreeCoinsAnimationRelativeLayout;
    /**
     * TextView which is used to read out 'free coin' powerup message
     */
    private TextView mFreeCoinsAnimationTextView;
    /**
     * Taken from MainActivityInterfaceAdapter in onCreate; getServerTime forwards to it.
     */
    private GetServerTimeInterface mGetServerTimeInterface;
    // Handler to add delay to Runnables
    /**
     * Handler used to post delayed UI updates
     */
    private Handler mHandler;
    //PRIVATE MEMBERS OF THIS ACTIVITY'S INSTANCE
    /**
     * reference to the HeaderFragment
     */
    private MachineHeaderFragment mHeaderFragment;
    private RelativeLayout mMainRelativeLayout;
    NetworkRequestSingleton mNetworkRequestSingleton;
    /**
     * Holds the nudge/hold count text; shown after a losing spin when no nudges or holds are left,
     * and when the nudge touch listener is set.
     */
    private RelativeLayout mNudgeAndHoldCountRelativeLayout;
    /**
     * Textview used to display the 'nudge' message and hold count message
     */
    private CustomTextView mNudgeAndHoldCountTextView;
    private ImageView mNudgeImageView;
    /**
     * Reset to false at the start of each affordable spin and set true when a nudge animation
     * finishes, so addNudge does not show the nudge button twice for the same spin.
     */
    private boolean mNudgeUsed;
    /**
     * number of lines selected for betting
     */
    // The number of lines selected by the user to play on
    /**
     * The number of paylines selected by the user
     */
    private int mNumberOfLinesSelected;
    private CustomButton mPretioGiftButton;
    private View.OnClickListener mPretioGiftButtonOnClickListener;
    private String mPretioReason;
    /**
     * The current position of the hold
     */
    private int mReelHeld;
    /**
     * Obtained in setupShakeDetector; the shake detector is registered with it in onResume and
     * unregistered in onPause.
     */
    private SensorManager mSensorManager;
    private ShakeDetector mShakeDetector;
    // ID to identify the machine on which the user is currently on
    /**
     * The current slots theme
     */
    private SlotsInfoDataManagerSingleton.ListOfSlots mSlotItem;
    /**
     * Reference to the slots widgets, which manages drawing the slots machine
     */
    private SlotWidget mSlotWidget;
    private SlotsActivityAndSlotWidgetInterface mSlotsActivityAndSlotWidgetInterface;
    /**
     * parent relative layout of this screen
     */
    private RelativeLayout mSlotsActivityRelativeLayout;
    private SlotsThemeChangeInterface mSlotsThemeChangeInterface;
    /**
     * Callback for the bet and lines selection
     */
    private SlotsTotalBetSelectedInterface mSlotsTotalBetSelectedInterface;
    Handler mStartAnimationsHandler;
    Runnable mStartAnimationsRunnable;
    VungleAdHandler mVungleAdHandler;
    /**
     * Whats new btn
     */
    private CustomButton mWhatsNewButton;
    private View.OnClickListener mWhatsNewOnClickListener;
    private TextView mXPAwardedOnSpinTextView;
    //XP awarded on each spin
    private int mXPTobeAwardedForMachineOnSpin;
    // Info of the current machine
    MachineInfo machineInfo;
    private ConfigSingleton.MachineUIInfo machineUIInfo;
    // Random generator object used to pick the trigger for Turkey Smash/Christmas surprise
    private Random random;
    /**
     * Database accessor used for machine info fallback, level info for the max bet and the
     * lower-bet search.
     */
    RoomAccessor roomAccessor;
    /**
     * Set when the last free spin is taken; addWinnings then shows the Lucky Pot of Gold splash
     * and launches it, and Turkey Rush is held back while it is set.
     */
    private boolean shouldTriggerLPOGAfterFreeSpins;
    /**
     * Dialog open/close callbacks registered with MainActivityInterfaceAdapter in
     * setupDialogDismissListener.
     */
    SlotsActivityInterface slotsActivityInterface;
    //PRIVATE MEMBERS OF AN INSTANCE
    private int mNumberOfSpinsDone = 0;
    // Spin counts that trigger Turkey Smash and the Christmas surprise
    private int mTurkeySmashTrigger = 75;
    /**
     * The start values are overwritten in setupDataForSlotsEngine with random values from the
     * configured ranges.
     */
    private int mChristmasTrigger = 75;
    // Probabilities for the respective element index of the current machine
    private ArrayList<Integer> mProbabilityArray = new ArrayList<>();
    /**
     * These lists and the payline map are assigned by reference to ClassicSlotsEngine in onCreate,
     * so clearing or refilling them here changes the engine's data as well.
     */
    private ArrayList<Float> mConditionalProbabilityArray = new ArrayList<>();
    private ArrayList<Integer> mPayoutArray = new ArrayList<>();
    /**
     * Payline key mapped to a one-entry map whose key "elementIndices" holds the reel element
     * indices on that payline, read from PaylineData.json.
     */
    private HashMap<String, HashMap<String, ArrayList<Integer>>> mPaylinesInfoMap = new HashMap<>();
    /**
     * Payout credited for the last resolved spin, multiplier included; addNudge only offers a
     * nudge when it is 0.
     */
    private Long mSpinPayoutValue = 0L;
    /**
     * Per-reel nudge displacements, refilled on each nudge tap; the same list goes to the widget
     * animation and then to the engine so both apply the same shift.
     */
    private ArrayList<Integer> displacedValues = new ArrayList<>();
    /**
     * ArrayList to hold the spin outcome for the first reel of slots
     */
    private ArrayList<Integer> mSpinOutcomeForFirstReelArrayList = new ArrayList<>();
    /**
     * ArrayList to hold the spin outcome for the second reel of slots
     */
    private ArrayList<Integer> mSpinOutcomeForSecondReelArrayList = new ArrayList<>();
    /**
     * ArrayList to hold the spin outcome for the third reel of slots
     */
    private ArrayList<Integer> mSpinOutcomeForThirdReelArrayList = new ArrayList<>();
    /**
     * Array list to hod the linNo which indicates  the position of the payline to be shown
     */
    private ArrayList<Integer> mPayLinesToBeShownImageViewArrayList = new ArrayList<>();
    /**
     * Matches the literal 3 checked in onActivityResult, where coins, net worth and the
     * interstitial trigger are taken from the returned intent.
     */
    private final int CHRISTMAS_SS_REQUEST_CODE = 3;
    /**
     * ArrayList to hold the spin outcome given by the slots engine
     */
    private ArrayList<Integer> mSpinOutcomeArraylist = new ArrayList<>();
    /**
     * Ad SDK instance whose onResume and onPause are forwarded from this activity's lifecycle.
     */
    final VunglePub vunglePub = VunglePub.getInstance();
    /**
     * Recomputed at the start of addWinnings: 2 while the 2x multiplier has time left, otherwise
     * 1.
     */
    private int payoutMultiplier = 1;
    /**
     * Both flags stop onResume and onPause from restarting or saving the kitty timer while the
     * quit or back-to-lobby dialog manages it.
     */
    private boolean mQuitGameDialogIsShowing = false;
    private boolean mBackToLobbyDialogIsShowing = false;
    /**
     * Timestamp from SystemClock.elapsedRealtime used to ignore leaderboard taps closer than 1000
     * ms apart.
     */
    private long mLastClickedTime_Leaderboard = 0L;
    /**
     * Armed the first time freeCoinsBannerCounter reaches 0; the banner itself is shown only on a
     * later zero crossing with a ready video ad.
     */
    private boolean shouldShowFreeCoinsBanner = false;
    /**
     * Counts completed spins while the Pretio gift button is visible; at 5 the button is hidden.
     */
    private int mNumberOfSpinsPretioGiftHasBeenAvailable = 0;
    /**
     * Wall-clock time the gift button was last shown; checkAndShowPretioGiftButton waits 45000 ms
     * after it before showing it again.
     */
    private long mLastPretioGiftShownTimeStamp = 0L;
    /**
     * Read from the launch intent; picks the message and destination of the back-to-lobby dialog.
     */
    private boolean isComingFromSlotMultiplayerUI = false;
    // Alert dialog to be displayed when user presses the back button on the slots screen
    private Dialog mQuitGameDialog = null;


    /**
     * Sets up the whole screen in a fixed order: network state, intent data with database
     * fallback, layout, views and fragments, engine data, slot widget, shake detector, dialog
     * listener, then engine fields, music and exit ads. Later steps read fields filled by earlier
     * ones, so reordering them can leave nulls or empty lists.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //To ensure google api client is connected always before the start of the Activity
        if (ConfigSingleton.getInstance().getmGoogleApiClient() == null ||
                (ConfigSingleton.getInstance().getmGoogleApiClient() != null && !ConfigSingleton.getInstance().getmGoogleApiClient().isConnected())) {
            // Reconnects when the shared client is missing or disconnected; the other branch sets
            // the same connected client back on the singleton.
            SlotsMultiPlayerManager.getInstance().connectGoogleApiClientIfDisconnected();
        } else {
            ConfigSingleton.getInstance().setmGoogleApiClient(ConfigSingleton.getInstance().getmGoogleApiClient());
        }

        // The application context must be a NetworkRequestSingleton, otherwise this cast throws
        // ClassCastException.
        mNetworkRequestSingleton=(NetworkRequestSingleton)getApplicationContext();
        // Registers this screen as the current activity; later checks compare that activity's
        // simple class name with "SlotsActivity".
        NetworkRequestSingleton.getmInstance().setmCurrentActivity(this);

        mGetServerTimeInterface = MainActivityInterfaceAdapter.getInstance().getGetServerTimeInterface();

        isComingFromSlotMultiplayerUI = getIntent().getBooleanExtra("isComingFromSlotMultiplayerUI_SinglePlay", false);

        // Clears the static dialog count; auto-spin resumes and kitty timer restarts only when the
        // count is 0.
        DialogManager.mNumberOfDialogsOpened = 0;

        // Loads the spin counts for the first free coins banner and for its dismissal from config.
        freeCoinsBannerCounter = ConfigSingleton.getInstance().getNoOfSpinsForFreeCoinsBannerForFirstTime();
        freeCoinsBannerDismissCounter = ConfigSingleton.getInstance().getNoOfSpinsForDismissFreeCoinsBanner();

        // Handler on the main thread used for all delayed UI work in this screen, such as the 1500
        // ms auto-spin delays.
        mHandler = new Handler();

        random = new Random();

        // Replaced with fresh lists on each creation; initializeForASpin clears and refills them
        // per spin.
        mSpinOutcomeForFirstReelArrayList = new ArrayList<>();
        mSpinOutcomeForSecondReelArrayList = new ArrayList<>();
        mSpinOutcomeForThirdReelArrayList = new ArrayList<>();

        // The current slot theme; theme change, audio, XP lookup and analytics all key on this
        // value.
        mSlotItem = UserProfile.getCurrentSlots();
        // The callback returns the field as it is when called, so other classes see the slot theme
        // this screen was created with.
        GetSlotsItemInterface getSlotsItemInterface = new GetSlotsItemInterface() {
            @Override
            public SlotsInfoDataManagerSingleton.ListOfSlots getSlotsItem() {
                return mSlotItem;
            }
        };
        MainActivityInterfaceAdapter.getInstance().setGetSlotsItemInterface(getSlotsItemInterface);

        // Room database accessor; the fallback below and the bet helpers query it on the calling
        // thread.
        roomAccessor = RoomAccessor.getInstance(getApplicationContext());


        try{
            //throw exception if machineInfo or machineUIinfo is null
            machineUIInfo = (ConfigSingleton.MachineUIInfo) getIntent().getExtras().get("machineUIInfo");
            machineInfo = (MachineInfo) getIntent().getExtras().get("machineInfo");
            // Missing extras (getExtras returning null) or missing values both reach the catch
            // block, which reads the machine data from the local database by the current slot's
            // key.
            if(machineInfo == null || machineUIInfo == null){
                throw new NullPointerException();
            }

        }catch(Exception e){

            //fall back to the data stored in the local database
            machineUIInfo = MachineUIInfoTypeConverter.convertSlotsItemToMachineUIInfo(roomAccessor.getDb().getUserDao().getSlotsItem(UserProfile.getCurrentSlots().getKey()));
            machineInfo = roomAccessor.getDb().getMachineInfoDao().getMachineInfo(UserProfile.getCurrentSlots().getKey());

        }

        // The layout must be set before updateViewOfTheScreenWithTheThemeSelected looks up views
        // and fragments.
        setContentView(R.layout.activity_slots);

        // XP per spin for this machine comes from the config map; only an array with exactly one
        // entry is read, otherwise the value stays 0 and the spin label shows "+0".
        JSONArray jsonArrayXPMachinesForLevel = ((JSONArray) ConfigSingleton.getInstance().getmXPForMachinesMap().get(ConfigSingleton.Machines.getMachinesFromSlots(mSlotItem)));

        if(jsonArrayXPMachinesForLevel.length() == 1) {
            try {
                mXPTobeAwardedForMachineOnSpin = (Integer) jsonArrayXPMachinesForLevel.get(0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Finds views and fragments and wires their callbacks; must run before setupSlotWidget and
        // mFooterFragment.updateFooterViews, which use those references.
        updateViewOfTheScreenWithTheThemeSelected();

        // Fills the probability, payout and payline data plus bet value and line count;
        // setupSlotWidget needs the payline map and line count from here.
        setupDataForSlotsEngine();

        // Binds the widget callbacks and shows paylines 1 to mNumberOfLinesSelected as the
        // starting overlay.
        setupSlotWidget();

        // Only builds the detector; listening starts in onResume.
        setupShakeDetector();

        // Registers the open/close callbacks that pause and resume auto-spin around dialogs.
        setupDialogDismissListener();

        // When a different slot theme has been chosen, this screen finishes and a fresh
        // SlotsActivity starts, so all per-machine data is rebuilt.
        mSlotsThemeChangeInterface = new SlotsThemeChangeInterface() {

            @Override
            public void changeSlotsTheme() {

                // Compares enum identity; nothing happens if the theme is unchanged.
                if (mSlotItem != UserProfile.getCurrentSlots()) {
                    Intent i = new Intent(getBaseContext(), SlotsActivity.class);
                    finish();
                    startActivity(i);
                }
            }
        };
        // Registered globally so theme pickers outside this screen can trigger the restart.
        MainActivityInterfaceAdapter.getInstance().setSlotsThemeChangeInterface(mSlotsThemeChangeInterface);

        // Runs after the fragment references and bet data exist.
        mFooterFragment.updateFooterViews();


        /*if pro is installed, show the go to slot machine plus pop up only the first time
         the slots screen comes from the splash screen*/

        if ((isProInstalled()) && (MainSplashScreen.shouldShowGoToSlotMachinePlusPopUp))
        {
            // Cleared first so the prompt is shown at most once until the flag is set again
            // elsewhere.
            MainSplashScreen.shouldShowGoToSlotMachinePlusPopUp = false;
            //Show slot machine plus popup
            checkForSlotMachinePlus();
        }

        // Banner ads go in this layout; setupAd and removeAdLayout use it.
        mAdRelativeLayout = (RelativeLayout) findViewById(R.id.ad_relative_layout);


        //Setting up the data required for the slots engine singleton
        ClassicSlotsEngine.getInstance().probabilityArray = mProbabilityArray;
        // The engine receives references, not copies, of the lists and map filled in
        // setupDataForSlotsEngine, plus the current bet value, line count and seasonal flag.
        ClassicSlotsEngine.getInstance().conditionalProbabilityArray = mConditionalProbabilityArray;
        ClassicSlotsEngine.getInstance().payoutArray = mPayoutArray;
        ClassicSlotsEngine.getInstance().paylinesInfoMap = mPaylinesInfoMap;
        ClassicSlotsEngine.getInstance().isSeasonalSlotMachine = isSeasonalSlotMachine;
        ClassicSlotsEngine.getInstance().numberOfLinesSelected = mNumberOfLinesSelected;
        ClassicSlotsEngine.getInstance().betValue = mBetValue;


        // Picks looping music per theme; Valentine and Race also get their own backgrounds. The
        // Race branch starts no music here, and the loop for it comes from the fallback branch in
        // onResume.
        if (mSlotItem == SlotsInfoDataManagerSingleton.ListOfSlots.CHRISTMAS) {

            //Set the audio clip for Christmas Slot Machine background
            CustomAudioManager.getInstance().playSoundClipInLoop(R.raw.machine_background_music_chirstmas);


        } else if (mSlotItem == SlotsInfoDataManagerSingleton.ListOfSlots.HALLOWEEN) {

            //Set the audio clip for Halloween Slot Machine background
            CustomAudioManager.getInstance().playSoundClipInLoop(R.raw.machine_background_music_halloween);

        } else if(mSlotItem == SlotsInfoDataManagerSingleton.ListOfSlots.VALENTINE){

            //Set the audio clip for Valentine Slot Machine background
            CustomAudioManager.getInstance().playSoundClipInLoop(R.raw.machine_background_music_classic);

            //Set the background for Valentine Slot Machine
            mSlotsActivityRelativeLayout.setBackgroundResource(R.drawable.classic_slot_machine_valentine_bg);
        }
        else if(mSlotItem == SlotsInfoDataManagerSingleton.ListOfSlots.RACE){

            //Set the background for Race Slot Machine
            mSlotsActivityRelativeLayout.setBackgroundResource(R.drawable.classic_slot_machine_race_bg);

        }
        else {
            //Set the audio clip for Classic Slot Machine background
            CustomAudioManager.getInstance().playSoundClipInLoop(R.raw.machine_background_music_casino);
        }


        String versionCodeAndStore="version:"+Utils.getAppVersionName(this)+",store:google";

        //Init exit interstitial
        if(!Utils.getisPro()) {
            // Free builds prepare the exit interstitial; its close callback onAdClosed opens the
            // quit dialog.
            ExitInterstitial.getInstance().init(this);
        }
    }

    /**
     * This method sets up the slot widget which is used to display the spinning animation
     */
    private void setupSlotWidget() {
        // Finds the widget and installs the callback object through which it reports spin and
        // nudge completion, reel taps, swipes and hold counts.
        mSlotWidget = (SlotWidget) findViewById(R.id.slot_widget_view);

        // Widget-to-activity bridge; each method runs on widget events and updates footer, header
        // and nudge views.
        mSlotsActivityAndSlotWidgetInterface = new SlotsActivityAndSlotWidgetInterface() {
            // Runs once all reels stop. Views and winnings are updated first, so the engine flags
            // read below already describe this spin.
            @Override
            public void allReelsSpinAnimationComplete() {
                updateViewsAfterSpinAnimationOfAllReelsAreCompleted();
                updateNudgeImageViewClickListener();
                // A nudge is offered only on a spin with no payout, no jackpot, super jackpot,
                // super spinner, scatter or mini-game win and no free spins awarded.
                if (ClassicSlotsEngine.getInstance().totalPayoutForCurrentSpin == 0 && !ClassicSlotsEngine.getInstance().superJackpotWonInCurrentSpin && !ClassicSlotsEngine.getInstance().superSpinnerWonInCurrentSpin && !ClassicSlotsEngine.getInstance().scatterWonInCurrentSpin && !ClassicSlotsEngine.getInstance().minigameWonInCurrentSpin && !ClassicSlotsEngine.getInstance().jackpotWonInCurrentSpin && ClassicSlotsEngine.getInstance().numberOfFreeSpinsAwardedInCurrentSpin == 0) {
                    // With nudges or holds left the nudge button appears; otherwise the count text
                    // is shown instead.
                    if (getNumberOfHoldsAndNudgesLeft() > 0)
                        mNudgeImageView.setVisibility(View.VISIBLE);
                    else {
                        mNudgeAndHoldCountRelativeLayout.setVisibility(View.VISIBLE);
                        updateNudgeAndHoldTextView();
                    }
                }

                // In auto-spin the paylines are shown and the next spin is scheduled 1500 ms
                // later.
                if (getmAutoSpinState() == AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinActive) {
                    mSlotWidget.showPaylines(ClassicSlotsEngine.getInstance().paylinesToBeAnimated);
                    // The state is checked again inside the runnable because a dialog, pause or
                    // user stop during the 1500 ms can change it.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Still Active: spin again and refresh the footer for free, power or
                            // normal auto-spin, in that priority.
                            if (getmAutoSpinState() == AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinActive){
                                spinButtonClicked();
                                if (UserProfile.getFreeSpinsLeftCountForSlots(mSlotItem) > 0 ) {
                                    mFooterFragment.updateViewsIfFreeSpinsArePresent();
                                    mFooterFragment.updateViewForFreeSpinStartWithAutoSPin();
                                }else if(UserProfile.getPowerSpinLeftCounter() > 0) {
                                    mFooterFragment.updateViewsIfPowerSpinsArePresent();
                                    mFooterFragment.updateViewForPowerSpinStartWithAutoSpin();
                                } else
                                    mFooterFragment.updateViewsForNormalSpinWithAutoSpin();
                            } else if (getmAutoSpinState() == AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinPaused) {
                                // Paused during the delay: only the paused footer view is shown,
                                // and resume happens from a dialog-dismiss, onResume or nudge
                                // path.
                                if (UserProfile.getFreeSpinsLeftCountForSlots(mSlotItem) > 0)
                                    mFooterFragment.updateViewForPausedFreeSpin();
                                else if (UserProfile.powerSpinLeftCounter > 0)
                                    mFooterFragment.updateViewForPausedPowerSpin();
                                else
                                    mFooterFragment.updateViewForPausedNormalSpin();
                            } else {
                                // Stopped during the delay: the single-spin state is restored and
                                // header and What's New buttons work again.
                                isAutoSpinStopped = true;
                                mHeaderFragment.enableHeaderButtons();
                                mWhatsNewButton.setOnClickListener(mWhatsNewOnClickListener);
                                if (UserProfile.getFreeSpinsLeftCountForSlots(mSlotItem) > 0) {
                                    mFooterFragment.updateViewsIfFreeSpinsArePresent();
                                    mFooterFragment.updateViewForFreeSpinStopWithoutAutoSpin();
                                } else if (UserProfile.getPowerSpinLeftCounter() > 0) {
                                    mFooterFragment.updateViewsIfPowerSpinsArePresent();
                                    mFooterFragment.updateViewForPowerSpinStopWithoutAutoSpin();
                                } else {
                                    mFooterFragment.updateCommonViewsOnSpinStop();
                                }
                            }
                        }
                    }, 1500);
                } else if (getmAutoSpinState() != AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinPaused) {
                    // Reached in single-spin mode (neither Active nor Paused): footer, header and
                    // What's New are enabled again, empty free or power spin views are removed,
                    // and the winning element animation runs.
                    isAutoSpinStopped = true;
                    mFooterFragment.setmCashAndCoinsRelativeLayoutEnabled(true);
                    mHeaderFragment.enableHeaderButtons();
                    mWhatsNewButton.setOnClickListener(mWhatsNewOnClickListener);
                    if (UserProfile.getFreeSpinsLeftCountForSlots(mSlotItem) == 0)
                        mFooterFragment.removeFreeSpinView();
                    if (UserProfile.getPowerSpinLeftCounter() == 0)
                        mFooterFragment.removePowerSpinView();
                    if (UserProfile.getFreeSpinsLeftCountForSlots(mSlotItem) > 0) {
                        mFooterFragment.updateViewsIfFreeSpinsArePresent();
                        mFooterFragment.updateViewForFreeSpinStopWithoutAutoSpin();
                    } else if (UserProfile.getPowerSpinLeftCounter() > 0) {
                        mFooterFragment.updateViewsIfPowerSpinsArePresent();
                        mFooterFragment.updateViewForPowerSpinStopWithoutAutoSpin();
                    }
                    if (getmAutoSpinState() != AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinActive) {
                        mSlotWidget.startAnimationOfElementsAfterSpin(ClassicSlotsEngine.getInstance().paylinesToBeAnimated, ClassicSlotsEngine.getInstance().indicesArrayToBeAnimatedInEachPayline);
                    }
                }
            }

            // Runs after a nudge animation. The engine recomputes the outcome with displacedValues
            // before updateViewsAfterSpinAnimationOfAllReelsAreCompleted, because addWinnings
            // reads the engine's payout for the nudged reels.
            @Override
            public void allReelsNudgeAnimationComplete() {
                // Paused auto-spin keeps its paused footer; other states get the normal stop view.
                if (getmAutoSpinState() != AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinPaused)
                    mFooterFragment.updateCommonViewsOnSpinStop();
                // Holds are allowed again and the nudge is marked used, so addNudge will not show
                // the button for this spin.
                mSlotWidget.setmReelHoldEnabled(true);
                setmNudgeUsed(true);
                mSlotWidget.showPaylines(ClassicSlotsEngine.getInstance().paylinesToBeAnimated);
                // Must run before winnings are added; otherwise the pre-nudge payout would be
                // credited.
                ClassicSlotsEngine.getInstance().getSpinOutcomeByNudgingReelsWithReelsDisplacementArray(displacedValues);
                mFooterFragment.setmCashAndCoinsRelativeLayoutEnabled(true);
                mNudgeAndHoldCountTextView.setText(R.string.tap_a_reel_to_hold);
                // Also clears any held reel and credits the nudged result.
                updateViewsAfterSpinAnimationOfAllReelsAreCompleted();
                mSlotWidget.setmDisplacedValueArrayList(displacedValues);
                if (getmAutoSpinState() == AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinPaused) {
                    mSlotWidget.showPaylines(ClassicSlotsEngine.getInstance().paylinesToBeAnimated);
                } else {
                    mSlotWidget.startAnimationOfElementsAfterSpin(ClassicSlotsEngine.getInstance().paylinesToBeAnimated , ClassicSlotsEngine.getInstance().indicesArrayToBeAnimatedInEachPayline);
                }
                // Auto-spin that was paused by the nudge tap restarts 1500 ms later if no dialog
                // is open, and both conditions are checked again when the runnable fires.
                if (getmAutoSpinState() == AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinPaused && DialogManager.getInstance().getmNumberOfDialogsOpened() == 0) {
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (getmAutoSpinState() == AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinPaused && DialogManager.getInstance().getmNumberOfDialogsOpened() == 0) {
                                setmAutoSpinState(AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinActive);
                                spinButtonClicked();
                            }
                        }
                    }, 1500);
                }
            }

            // The widget asks this to decide whether reel taps may hold.
            @Override
            public int getNumberOfHoldsAndNudgesLeft() {
                return UserProfile.getNudgeHoldTotalCount();
            }

            // Stores the held reel index (-1 for none) and refreshes the count text.
            @Override
            public void setReelHeldNumber(int number) {
                setmReelHeld(number);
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

            // Shows the nudge button again only for a spin with no payout, no special win and no
            // nudge yet; with no count left only the text is refreshed.
            @Override
            public void addNudge() {
                if (mSpinPayoutValue == 0 && !ismNudgeUsed() && !ClassicSlotsEngine.getInstance().scatterWonInCurrentSpin && !ClassicSlotsEngine.getInstance().superSpinnerWonInCurrentSpin && !ClassicSlotsEngine.getInstance().minigameWonInCurrentSpin && !ClassicSlotsEngine.getInstance().jackpotWonInCurrentSpin && !ClassicSlotsEngine.getInstance().superJackpotWonInCurrentSpin) {
                    if (getNumberOfHoldsAndNudgesLeft() > 0)
                        mNudgeImageView.setVisibility(View.VISIBLE);
                    else
                        updateNudgeAndHoldTextView();
                }
            }

            @Override
            public void swipedOnReels() {
                spinButtonClicked();
            }

            // Reel tap handler. Holding needs holds enabled and a count above 0; tapping the held
            // reel releases it and restores the nudge, tapping another reel moves the hold there
            // and hides the nudge, so hold and nudge exclude each other. The count is spent in
            // spinButtonClicked, not here.
            @Override
            public void checkForHoldAndNudge(int reelIndex) {
                // mReelHoldEnabled is turned off during a nudge animation and on again when it
                // finishes.
                if ((mSlotWidget.getmReelHoldEnabled()) && (mSlotsActivityAndSlotWidgetInterface.getNumberOfHoldsAndNudgesLeft() > 0)) {
                    CustomAudioManager.getInstance().playSoundClip(R.raw.hold_reel_sound);
                    mSlotWidget.removeReelHeldView();
                    if (mSlotsActivityAndSlotWidgetInterface.getNumberOfHoldsAndNudgesLeft() > 0) {
                        // Example: reel 1 held and reel 2 tapped moves the hold to 2; reel 1
                        // tapped again sets the held index to -1.
                        if (mSlotsActivityAndSlotWidgetInterface.getReelHeldNumber() != reelIndex) {
                            mSlotsActivityAndSlotWidgetInterface.removeNudge();
                            mSlotWidget.setReelHeldImages(reelIndex, true);
                            mSlotsActivityAndSlotWidgetInterface.setReelHeldNumber(reelIndex);
                        } else {
                            mSlotsActivityAndSlotWidgetInterface.addNudge();
                            mSlotWidget.setReelHeldImages(reelIndex, false);
                            mSlotsActivityAndSlotWidgetInterface.setReelHeldNumber(-1);
                        }
                    }
                }
            }

            // The text changes unless both free spins and power spins are above 0.
            @Override
            public void setHoldToAutoSpinText() {
                if (UserProfile.getFreeSpinsLeftCountForSlots(mSlotItem) <= 0 || UserProfile.getPowerSpinLeftCounter() <= 0)
                    mFooterFragment.setHoldToAutoSpinText();
            }
        };
        // The payline map must already be filled by setupDataForSlotsEngine.
        mSlotWidget.setmSlotsActivityAndSlotWidgetInterface(mSlotsActivityAndSlotWidgetInterface);
        mSlotWidget.setmPaylinesInfoMap(mPaylinesInfoMap);
        mPayLinesToBeShownImageViewArrayList.clear();
        // Example: 3 selected lines give [1, 2, 3] as the first payline overlay.
        for (int i = 1; i <= mNumberOfLinesSelected; i++)
            mPayLinesToBeShownImageViewArrayList.add(i);
        mSlotWidget.showPaylines(mPayLinesToBeShownImageViewArrayList);
    }

    /**
     * This method sets up the shake detector which makes the slot widget spin.
     */
    private void setupShakeDetector() {
        // The sensor service and accelerometer are kept so onResume and onPause can register and
        // unregister the detector.
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        mAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        mShakeDetector = new ShakeDetector();
        // The detector reports a shake through this callback; how shakes are counted is inside
        // ShakeDetector.
        mShakeDetector.setOnShakeListener(new ShakeDetector.OnShakeListener() {
            @Override
            public void onShake(int count) {
                // A shake spins only in single-spin mode with no reel animation running, so it
                // cannot stack spins on auto-spin or a running spin.
                if (getmAutoSpinState() != AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinActive&& getmAutoSpinState() != AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinPaused && !mSlotWidget.getIsSpinAnimationActive()) {
                    spinButtonClicked();
                }
            }
        });
    }

    /**
     * This method sets up the listener which listens to popups being opened or closed to
     * make actions based on it.
     */
    private void setupDialogDismissListener() {
        // DialogManager-side code calls dialogsOpened and dialogsDismissed; the pair pauses and
        // resumes auto-spin and the kitty timer.
        slotsActivityInterface = new SlotsActivityInterface() {
            // Runs when dialogs close: refreshes counts and footer in free, power, normal
            // priority, restores the 2x display, may resume auto-spin and restarts the kitty
            // timer.
            @Override
            public void dialogsDismissed() {
                updateNudgeAndHoldTextView();
                mFooterFragment.updateViews();
                if (UserProfile.getFreeSpinsLeftCountForSlots(mSlotItem) > 0 )
                    mFooterFragment.updateViewsIfFreeSpinsArePresent();
                else if(UserProfile.getPowerSpinLeftCounter() > 0)
                    mFooterFragment.updateViewsIfPowerSpinsArePresent();
                else
                    mFooterFragment.updateCommonViewsOnSpinStop();

                // A running 2x multiplier gets its footer display back.
                if (UserProfile.getTwoXMultiplierTimeLeft() != 0){
                    mFooterFragment.set2xMultiplier();
                }

                Log.e("Crash: getmcurrActivity" , NetworkRequestSingleton.getmInstance().getmCurrentActivity().toString());
                // Auto-spin resumes only if it was paused, this class is still the registered
                // current activity and no splash dialog is up; otherwise it waits for onResume or
                // a spin-button tap.
                if (getmAutoSpinState() == AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinPaused && NetworkRequestSingleton.getmInstance().getmCurrentActivity().getClass().getSimpleName().equals("SlotsActivity") && !SplashScreenUI.isSplashScreenActive){
                    setmAutoSpinState(AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinActive);
                    spinButtonClicked();
                }

                mFooterFragment.updateViews();
                if(mHeaderFragment.mSuperJackpotKittyRefreshTimerTextView != null){
                    // Restarts the kitty timer with the remaining time: interval 3600 and saved
                    // 900 give a start of 2700.
                    mHeaderFragment.mSuperJackpotKittyRefreshTimerTextView.setmStartTime(ConfigSingleton.getInstance().getmTimeIntervalBetweenKittyAddition() - (timeElapsed % ConfigSingleton.getInstance().getmTimeIntervalBetweenKittyAddition()));
                }
                mHeaderFragment.onResume();
            }

            // Runs when a dialog opens: Active auto-spin becomes Paused, the kitty timer position
            // is saved and paused, and the multiplier timer and marquee stop.
            @Override
            public void dialogsOpened() {
                if (getmAutoSpinState() == AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinActive){
                    setmAutoSpinState(AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinPaused);
                    Log.d("AUTOSPIN","auto spin paused - dialogsOpened");
                }
                if(mHeaderFragment.mSuperJackpotKittyRefreshTimerTextView != null) {
                    long value = mHeaderFragment.mSuperJackpotKittyRefreshTimerTextView.getTimeElapsed();
                    // Stored modulo the interval, so a value of 4000 with interval 3600 is saved
                    // as 400.
                    timeElapsed = value % (ConfigSingleton.getInstance().getmTimeIntervalBetweenKittyAddition());
                    mHeaderFragment.mSuperJackpotKittyRefreshTimerTextView.pauseTimer();
                }

                // The multiplier timer is paused only while it has time left.
                if (mFooterFragment != null && UserProfile.twoXMultiplierTimeLeft != 0 ) {
                    mFooterFragment.pauseMultiplierTimer();
                }
                mFooterFragment.stopMarqueeAnimation();
            }
        };
        // Global registration; the latest SlotsActivity instance to run this receives the
        // callbacks.
        MainActivityInterfaceAdapter.getInstance().setSlotsActivityInterface(slotsActivityInterface);
    }


    /**
     * this method gives reference to all the views on the screen
     */
    private void updateViewOfTheScreenWithTheThemeSelected() {
        // mMainRelativeLayout and mSlotsActivityRelativeLayout below are the same root view; the
        // first is the parent for spider payout labels.
        mMainRelativeLayout = (RelativeLayout) findViewById(R.id.slots_activity_relative_layout);
        mNudgeImageView = (ImageView) findViewById(R.id.slots_nudge_image_view);
        mNudgeAndHoldCountRelativeLayout = (RelativeLayout) findViewById(R.id.slots_nudge_and_hold_count_relative_layout);
        mNudgeAndHoldCountTextView = (CustomTextView) findViewById(R.id.slots_nudge_and_hold_count_text_view);
        mWhatsNewButton = (CustomButton) findViewById(R.id.activity_slots_whats_new_button);
        mPretioGiftButton = (CustomButton) findViewById(R.id.activity_slots_pretio_button);
        mXPAwardedOnSpinTextView = (TextView) findViewById(R.id.xp_awarded_on_spin_text_view);
        mCustom_countdown_timer_christmas = (CustomCountDownTimer) findViewById(R.id.custom_countdown_timer_christmas);
        // The What's New button appears only when the Rio update flag is set, and is hidden again
        // below if the popup was seen.
        if (UserProfile.isRioUpdateActive()) {
            mWhatsNewButton.setVisibility(View.VISIBLE);
        }

        // Opening the dialog hides the button and records it as seen; spinButtonClicked removes
        // this listener during spins and header re-enable paths put it back.
        mWhatsNewOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog whatsNewDialog = DialogManager.getInstance().getWhatsNewDialog(getmBaseActivity());
                whatsNewDialog.show();
                mWhatsNewButton.setVisibility(View.GONE);
                UserProfile.setWhatsNewPopUpSeen(true);
            }
        };
        // The Christmas countdown view exists only while the Christmas update is enabled.
        if (UserProfile.isChristmasUpdateEnabled()) {
            setupChristmasCountdownTimer();
        }
        // Tapping the gift stops its pulse and hides it, then opens the Pretio offer wall labelled
        // with the best win of the last spin.
        mPretioGiftButtonOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPretioGiftButton.clearAnimation();
                mPretioGiftButton.setVisibility(View.GONE);
                ClassicSlotsEngine classicSlotsEngine = ClassicSlotsEngine.getInstance();
                // The first true flag wins, in order Big Win, Super Jackpot, Jackpot, Free Spins,
                // Minigame, Super Spinner; with none set the label is empty.
                String bundleId = classicSlotsEngine.isBigWin ? "Big Win" : classicSlotsEngine.superJackpotWonInCurrentSpin ? "Super Jackpot" :
                        classicSlotsEngine.jackpotWonInCurrentSpin ? "Jackpot" :
                                classicSlotsEngine.scatterWonInCurrentSpin ? "Free Spins" :
                                        classicSlotsEngine.minigameWonInCurrentSpin ? "Minigame" :
                                                classicSlotsEngine.superSpinnerWonInCurrentSpin ? "Super Spinner" : "";
                Dialog pretioOfferWallDialog = DialogManager.getInstance().getPretioOfferWallDialog(SlotsActivity.this, bundleId);
                if (pretioOfferWallDialog != null) {
                    pretioOfferWallDialog.show();
                }
            }
        };

        mWhatsNewButton.setOnClickListener(mWhatsNewOnClickListener);
        mPretioGiftButton.setOnClickListener(mPretioGiftButtonOnClickListener);

        // Hidden again for users who have already seen the popup.
        if (UserProfile.isWhatsNewPopUpSeen()) {
            mWhatsNewButton.setVisibility(View.GONE);
        }
        // this contains the position of hold to be done.
        // the pos start from the left most as 0, 1, 2 and so on. -1 means no hold to be done
        mReelHeld = -1;

        // True means a spin-button tap is a single spin; spinButtonLongClicked sets it false when
        // auto-spin starts.
        isAutoSpinStopped = true;

        // No Lucky Pot of Gold is pending on a fresh screen.
        shouldTriggerLPOGAfterFreeSpins = false;


        // initializing the references to the footer and header fragment
        mFooterFragment = (MachineFooterFragment) getSupportFragmentManager().findFragmentById(R.id.machine_footer_fragment);
        mHeaderFragment = (MachineHeaderFragment) getSupportFragmentManager().findFragmentById(R.id.machine_header_fragment);

        // The parent view of this screen
        mSlotsActivityRelativeLayout = (RelativeLayout) findViewById(R.id.slots_activity_relative_layout);
        // The parent view of the free coins animation
        mFreeCoinsAnimationRelativeLayout = (RelativeLayout) findViewById(R.id.free_coins_animation_relative_layout);
        // The text view which announces the free coin
        mFreeCoinsAnimationTextView = (TextView) findViewById(R.id.free_coins_animation_text_view);
        // The free coins animation image view
        mFreeCoinsAnimationImageView = (ImageView) findViewById(R.id.free_coins_animation_turkey_imageview);

        // Restores the free or power spin counter view when spins carried over from earlier play;
        // free spins take priority.
        if (UserProfile.getFreeSpinsLeftCountForSlots(mSlotItem) > 0) {
            mFooterFragment.updateViewsForFreeSpin(UserProfile.getFreeSpinsLeftCountForSlots(mSlotItem));
        } else if (UserProfile.getPowerSpinLeftCounter() > 0) {
            mFooterFragment.updateViewsForPowerSpin(UserProfile.getPowerSpinLeftCounter());
        }

        // Footer button callbacks route spin, long-press, max bet and payline-animation stop into
        // this activity.
        SlotsActivityAndSlotsFooterInterface slotsFooterInterface = new SlotsActivityAndSlotsFooterInterface() {
            // Spin tap: stops auto-spin when Active, spins once in single-spin mode, otherwise
            // handles the Paused case.
            @Override
            public void onSpinButtonClicked() {

                if (getmAutoSpinState() == AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinActive) {
                    // if auto spin is active then clicking spin stops it
                    //play normal click sound
                    CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                    spinButtonClickedWhenAutoSpinIsActive();
                } else {
                    // isAutoSpinStopped is true in single-spin mode, so a tap is one spin.
                    if (isAutoSpinStopped) {
                        // If auto spin is not on, then user has spin on just one spin
                        spinButtonClicked();
                    } else {
                        // Setting Active and then calling spinButtonClickedWhenAutoSpinIsActive
                        // leaves the state Disabled, so a tap while paused ends auto-spin.
                        if (getmAutoSpinState() == AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinPaused) {
                            // clicking spin while auto spin is paused sets the state to Active again
                            setmAutoSpinState(AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinActive);
                            spinButtonClickedWhenAutoSpinIsActive();
                        }
                    }
                }
            }

            // A long press toggles auto-spin.
            @Override
            public void onSpinButtonLongClicked() {
                spinButtonLongClicked();
            }

            @Override
            public void onMaxButtonClicked() {
                maxButtonClicked();
            }

            // The widget's flag is reset to false at the next spin.
            @Override
            public void stopPaylineAnimation() {
                mSlotWidget.setmStopElementsAnimation(true);
            }
        };


        // Setting all the callbacks to the footer fragment
        mFooterFragment.setmSlotsActivityAndSlotsFooterInterface(slotsFooterInterface);

        // Auto-spin starts Disabled on every new screen.
        setmAutoSpinState(AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinDisabled);

        // Setting all the callbacks to the header fragment
        mAchievementsUIInterface = new AchievementsUIInterface() {
            @Override
            public void openAchievementsUI() {
                // Connected client: opens the achievements intent and returns.
                if (ConfigSingleton.getmGoogleApiClient() != null && ConfigSingleton.getmGoogleApiClient().isConnected()) {
                    startActivityForResult(Games.Achievements.getAchievementsIntent(ConfigSingleton.getmGoogleApiClient()), REQUEST_ACHIEVEMENTS);
                    return;
                }
                // Try to restart a connection to Google Play Services
                if (ConfigSingleton.getmGoogleApiClient() != null && !ConfigSingleton.getmGoogleApiClient().isConnected()) {
                    // Reconnecting through the splash screen provider happens only for Play Store
                    // builds.
                    if (BuildConstants.BUILT_FOR_MARKET == BuildConstants.MARKET.PLAYSTORE) {
                        NetworkRequestSingleton.getmInstance().getMainSplashScreenProviderInterface().reconnectGoogleApiClient();
                    }
                }
                // Play Store builds return if the reconnect already succeeded, otherwise call
                // connect() and check again.
                if(BuildConstants.BUILT_FOR_MARKET == BuildConstants.MARKET.PLAYSTORE) {
                    if (ConfigSingleton.getmGoogleApiClient() != null && ConfigSingleton.getmGoogleApiClient().isConnected()) {
                        return;
                    }
                    ConfigSingleton.getmGoogleApiClient().connect();
                    if (ConfigSingleton.getmGoogleApiClient().isConnected()) {
                        startActivityForResult(Games.Achievements.getAchievementsIntent(ConfigSingleton.getmGoogleApiClient()), REQUEST_ACHIEVEMENTS);
                    }
                }
            }
        };
        mHeaderFragment.setmAchievementsUIInterface(mAchievementsUIInterface);
        mHeaderFragment.setupListeners();
        mHeaderFragment.enableHeaderButtons();
        mWhatsNewButton.setOnClickListener(mWhatsNewOnClickListener);

        // Stores a newly chosen bet and line count in the per-machine data manager, the engine,
        // the footer and this activity, then clears the payline overlay.
        mSlotsTotalBetSelectedInterface = new SlotsTotalBetSelectedInterface() {
            @Override
            public void getTotalBetSelectedInterface(long betValue, int numberOfLinesSelected) {
                // Saved per slot theme, so setupDataForSlotsEngine reads these values back next
                // time the machine opens.
                MachineBetValueAndNumberOfLinesDataManager.getInstance().setSlotsBetValue(mSlotItem, betValue);
                MachineBetValueAndNumberOfLinesDataManager.getInstance().setSlotsNumberOfLines(mSlotItem, numberOfLinesSelected);
                mFooterFragment.updateBetView(betValue, numberOfLinesSelected);
                ClassicSlotsEngine.getInstance().numberOfLinesSelected = numberOfLinesSelected;
                ClassicSlotsEngine.getInstance().betValue = betValue;
                mBetValue = betValue;
                mNumberOfLinesSelected = numberOfLinesSelected;
                // Clears previously showing slots paylines
                mPayLinesToBeShownImageViewArrayList.clear();
                // Called with the emptied list, so no paylines are drawn until the next spin shows
                // its winners.
                mSlotWidget.showPaylines(mPayLinesToBeShownImageViewArrayList);
            }

            @Override
            public void showPayLines(ArrayList<Integer> payLineNumberArrayList) {
                mSlotWidget.showPaylines(payLineNumberArrayList);
            }
        };

        mFooterFragment.setmSlotsTotalBetSelectedInterface(mSlotsTotalBetSelectedInterface);

    }


    /**
     * This function initializes the every thing  before performing spin
     */
    private void initializeForASpin() {
        // The engine returns the full reel strip for this spin, keeping the reel at mReelHeld
        // fixed; -1 means no reel is held.
        mSpinOutcomeArraylist = ClassicSlotsEngine.getInstance().getSpinOutcomeByHoldingReelAtIndex(mReelHeld);

        // Since we have received a new spin outcome we need to clear the arraylist holding the spin outcome.
        mSpinOutcomeForFirstReelArrayList.clear();
        mSpinOutcomeForSecondReelArrayList.clear();
        mSpinOutcomeForThirdReelArrayList.clear();

        // The outcome is split into thirds by integer division: 9 values give indices 0-2, 3-5 and
        // 6-8; 10 values give 0-2, 3-5 and 6-9.
        int i = 0;
        // A value repeated within one reel is only logged; the list is passed on unchanged.
        for (i = 0; i < (mSpinOutcomeArraylist.size() / 3); i++) {
            int intValue = mSpinOutcomeArraylist.get(i);
            if (mSpinOutcomeForFirstReelArrayList.contains(intValue)) {
                Log.d("SpinOutcomeCorrupted", "SpinOutcomeCorrupted in Reel 1");
            }
            mSpinOutcomeForFirstReelArrayList.add(mSpinOutcomeArraylist.get(i));
        }
        // The index carries on from the first loop, so this reel starts where reel 1 ended.
        for (; i < ((mSpinOutcomeArraylist.size()) * 2 / 3); i++) {
            int intValue = mSpinOutcomeArraylist.get(i);
            if (mSpinOutcomeForSecondReelArrayList.contains(intValue)) {
                Log.d("SpinOutcomeCorrupted", "SpinOutcomeCorrupted in Reel 2");
            }
            mSpinOutcomeForSecondReelArrayList.add(mSpinOutcomeArraylist.get(i));
        }
        // The third reel takes whatever remains.
        for (; i < mSpinOutcomeArraylist.size(); i++) {
            int intValue = mSpinOutcomeArraylist.get(i);
            if (mSpinOutcomeForThirdReelArrayList.contains(intValue)) {
                Log.d("SpinOutcomeCorrupted", "SpinOutcomeCorrupted in Reel 3");
            }
            mSpinOutcomeForThirdReelArrayList.add(mSpinOutcomeArraylist.get(i));
        }

        // The widget receives these list objects, which are cleared and refilled on the next spin.
        mSlotWidget.setmFirstSlotsViewElementsArrayList(mSpinOutcomeForFirstReelArrayList);
        mSlotWidget.setmSecondSlotsViewElementsArrayList(mSpinOutcomeForSecondReelArrayList);
        mSlotWidget.setmThirdSlotsViewElementsArrayList(mSpinOutcomeForThirdReelArrayList);

        // Old payline overlays are removed before the reels move.
        mSlotWidget.clearPaylines();

    }

    /**
     * Stops auto-spin from a spin-button tap. The footer is updated at once and, if reels are
     * still moving, again 1500 ms later once the spin has settled.
     */
    private void spinButtonClickedWhenAutoSpinIsActive() {
        // Cash and coins controls are enabled again because no further automatic spins will
        // follow.
        mFooterFragment.setmCashAndCoinsRelativeLayoutEnabled(true);

        // set the state of auto spin to 'Disabled'
        setmAutoSpinState(AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinDisabled);

        // With no animation running the common stop view can be applied at once.
        if (!mSlotWidget.isSpinAnimationActive()) {
            mFooterFragment.updateCommonViewsOnSpinStop();
        } else {
            // During a running spin the stop views are applied again after 1500 ms so the view set
            // when the spin ends is replaced.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mFooterFragment.updateCommonViewsOnSpinStop();
                    if (UserProfile.getFreeSpinsLeftCountForSlots(mSlotItem) > 0) {
                        mFooterFragment.updateViewForAutoSpinStopWhileFreeSpinActive();
                        mFooterFragment.updateViewForFreeSpinStopWithAutoSpin();

                    } else if (UserProfile.getPowerSpinLeftCounter() > 0) {
                        mFooterFragment.updateViewForAutoSpinStopWhilePowerSpinActive();
                    } else {

                        mFooterFragment.updateViewForAutoSpinStopWhileNormalSpinActive();
                    }
                }
            }, 1500);

        }


        // The auto-spin-stop view for the current spin type is applied immediately as well, with
        // free spins taking priority over power spins.
        if (UserProfile.getFreeSpinsLeftCountForSlots(mSlotItem) > 0) {
            mFooterFragment.updateViewForAutoSpinStopWhileFreeSpinActive();
            mFooterFragment.updateViewForFreeSpinStopWithAutoSpin();
        } else if (UserProfile.getPowerSpinLeftCounter() > 0) {
            mFooterFragment.updateViewForAutoSpinStopWhilePowerSpinActive();
        } else {
            mFooterFragment.updateViewForAutoSpinStopWhileNormalSpinActive();
        }
    }

    /**
     * One spin request. Per-spin counters, banners and XP labels run first; then, if the bet is
     * covered or free spins remain, the spin type is chosen (free, power or standard), the outcome
     * computed and the animation started. Otherwise auto-spin stops and an out-of-chips or
     * insufficient-chips dialog opens.
     */
    private void spinButtonClicked() {
        // Counts spins made on this screen instance only; it drives the What's New hiding and the
        // spider timing.
        mNumberOfSpinsDone = mNumberOfSpinsDone + 1;
        // Christmas event spins are counted in total and per day.
        if (UserProfile.isChristmasUpdateEnabled()) {
            UserProfile.setChristmasTotalSpinCount(UserProfile.getChristmasTotalSpinCount()+1);
            UserProfile.setChristmasDailySpinCount(UserProfile.getChristmasDailySpinCount()+1);
            // Exactly the 500th daily spin marks today's slot in the achievement list, using the
            // absolute day difference between the event start date and the server date as index:
            // start on day 1 and today day 3 give index 2.
            if (UserProfile.getChristmasDailySpinCount() == 500){
                ArrayList<Boolean> christmasAchievementState = UserProfile.getChristmasDailySpinAchievementState();
                christmasAchievementState.set(Math.abs(Utils.compareTwoDates(ConfigSingleton.getInstance().getChristmasUpdateStartDate(), UserProfile.getDateOnServer())), true);
                UserProfile.setChristmasDailySpinAchievementState(christmasAchievementState);
                awardAndShowChristmasDailyAchievementPopup(UserProfile.getChristmasDailySpinAchievementState());
            }
        }
        // Both banner counters fall once per spin request, including requests that cannot be paid
        // for.
        freeCoinsBannerCounter--;
        freeCoinsBannerDismissCounter--;
        // Lets the widget animate winning elements again after the footer stopped them.
        mSlotWidget.setmStopElementsAnimation(false);
        // What's New is hidden after more than 10 spins here, or once the popup was seen.
        if (mNumberOfSpinsDone > 10 || UserProfile.isWhatsNewPopUpSeen()) {
            // Hide the What's New button
            mWhatsNewButton.setVisibility(View.GONE);
        }
        // On Halloween the spider appears on each multiple of the configured spin count: with 20
        // it runs at spins 20, 40, 60.
        if (mNumberOfSpinsDone % (ConfigSingleton.getInstance().getSpiderSquashNumberOfSpins()) == 0 && mSlotItem== SlotsInfoDataManagerSingleton.ListOfSlots.HALLOWEEN){
            performSpiderAnimation();
        }
        // The banner acts only when the counter hits 0 outside multiplayer: the first time arms
        // it, a later time shows it if a video ad is ready and reloads the dismiss counter.
        if (freeCoinsBannerCounter == 0 && !SlotsMultiPlayerManager.getInstance().isMultiPlayerCurrentlyRunning()) {
            // If no ad is ready the flag stays armed and the banner waits for another zero
            // crossing.
            if(shouldShowFreeCoinsBanner) {
                if (mVungleAdHandler.IsVungleAdReady(this)) {
                    shouldShowFreeCoinsBanner = false;
                    startFreeCoinsAnimation();
                    freeCoinsBannerDismissCounter = ConfigSingleton.getInstance().getNoOfSpinsForDismissFreeCoinsBanner();
                }
            }else{
                shouldShowFreeCoinsBanner = true;
            }
        }
        // A visible banner is removed when its dismiss counter reaches 0, and the show counter is
        // reloaded for the next cycle.
        if(mFreeCoinsAnimationRelativeLayout.getVisibility() == View.VISIBLE && freeCoinsBannerDismissCounter == 0){
            removeTurkeyBannerAnimation();
            freeCoinsBannerCounter = ConfigSingleton.getInstance().getNoOfSpinsForRestartFreeCoinsBanner();
        }
        // The XP label animates before the affordability check, so it also plays for a spin that
        // cannot be paid.
        showXPAwardedOnSpinAnimation();
        //Spin only if the chips cover the total bet, or if free spins are left
        if (((mBetValue * mNumberOfLinesSelected <= UserProfile.getChips()) && (UserProfile.getChips() > 0))
                || (UserProfile.getFreeSpinsLeftCountForSlots(mSlotItem) > 0)) {
            // Reached when bet × lines fits the chips and chips are above 0 (bet 20 on 3 lines
            // needs 60 chips), or when free spins remain regardless of chips.
            isFreeSpin = false;
            // Reset Nudged Flag
            setmNudgeUsed(false);
            // Cash and coins controls stay disabled until the spin resolves.
            mFooterFragment.setmCashAndCoinsRelativeLayoutEnabled(false);
            mPayLinesToBeShownImageViewArrayList.clear();
            mSlotWidget.showPaylines(mPayLinesToBeShownImageViewArrayList);
            // Play spin sound
            CustomAudioManager.getInstance().playSoundClip(R.raw.spin_start_sound);
            // Increment the total number of spins
            UserProfile.setNumberOfSpinFromBeginningCounter(UserProfile.getNumberOfSpinFromBeginningCounter() + 1);

            // Award chips for every 500 spins
            if (UserProfile.getNumberOfSpinFromBeginningCounter() % 500 == 0) {
                // Every 500th spin counted since the first install earns the configured reward, a
                // dialog and an achievement check.
                ConfigSingleton.getInstance().updateAllTimeScoreChipsAndNetworth(ConfigSingleton.getInstance().getFivehundredSpinsReward());
                // Show popup so that he is notified of winning the chips
                String awardText = String.format(getString(R.string.five_hundred_spins_win_text), ConfigSingleton.getInstance().getFivehundredSpinsReward() + " chips");
                // The award dialog's OK callback does nothing beyond closing.
                Dialog awardDialog = DialogManager.getInstance().getAwardDialog(SlotsActivity.this, awardText, false, new AwardDialog.onOkayButtonClicked() {
                    @Override
                    public void onOkayButtonClicked() {
                    }
                });
                awardDialog.show();
                //Accumulate chips for achievements
                UserProfile.setFivehunderedSpinsScore(UserProfile.getFivehunderedSpinsScore() + ConfigSingleton.getInstance().getFivehundredSpinsReward());
                // As chips have updated check whether the achievement has been reached and so unlock the achievement
                AchievementManager.getInstance().checkAndUnlockOneTimeAchievements();
            }

            //Calculate XP for Progression
            LevelProgressionManager.incrementXPForMachines(SlotsActivity.this, ConfigSingleton.Machines.getMachinesFromSlots(mSlotItem), mBetValue);
            // Update the Progress Bar on Header
            mHeaderFragment.initializeAndUpdateCustomProgressBar();

            // A held reel spends one nudge/hold when the spin actually runs, not when the reel is
            // tapped.
            if (mReelHeld != -1) {
                AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameMachinePrefix + mSlotItem.getName(), AnalyticsManager.kMachineSpinType, AnalyticsManager.kReelHold);
                // Reel hold option has been used , so reduce the Nudge & Hold Count
                UserProfile.setNudgeHoldTotalCount(UserProfile.getNudgeHoldTotalCount() - 1);
                // Increment the Count of Hold/Nudge Used
                UserProfile.setNudgeHoldTotalUsedCount(UserProfile.getNudgeHoldTotalUsedCount() + 1);
                AchievementManager.getInstance().checkAndUnlockOneTimeAchievements();
            }
            // Reset and update User Nudge and Hold Count
            mNudgeAndHoldCountTextView.setText("NUDGE/HOLD REMAINING COUNT: " + UserProfile.getNudgeHoldTotalCount());
            // Any offered nudge from the previous spin is withdrawn.
            mNudgeImageView.setVisibility(View.GONE);
            // Clears the previous nudge displacement so the widget does not apply it to the new
            // spin.
            mSlotWidget.setmDisplacedValueArrayList(null);
            Log.d("SpinOutcomeCorrupted", "SpinOutComeTest Started");
            // Reads mReelHeld, so it must run after the hold accounting above and before
            // performSpin.
            initializeForASpin();
            Log.d("SpinOutcomeCorrupted", "SpinOutComeTest Finished");
            //Depending upon the type of spin (Free Spin, Power Spin or a Simple Spin) update the corresponding variables and call performSpin method

            //Free Spin
            if (UserProfile.getFreeSpinsLeftCountForSlots(mSlotItem) > 0) {
                // Free spins deduct no bet; the counter drops by one.
                isFreeSpin = true;
                //Decrement free spin by 1
                UserProfile.updateFreeSpinsLeftCountForSlots(mSlotItem, UserProfile.getFreeSpinsLeftCountForSlots(mSlotItem) - 1);
                // No free spins left, so trigger LPOG after the free spins
                if (UserProfile.getFreeSpinsLeftCountForSlots(mSlotItem) == 0) {
                    // Taking the last free spin schedules the Lucky Pot of Gold for when this spin
                    // resolves in addWinnings.
                    shouldTriggerLPOGAfterFreeSpins = true;
                }
                // Lifetime free spin count, separate from the per-slot remaining count.
                UserProfile.setFreeSpinCounter(UserProfile.getFreeSpinCounter() + 1);
                // Update Free Spin View
                mFooterFragment.updateViewsIfFreeSpinsArePresent();
                mFooterFragment.updateViewForFreeSpinStartWithoutAutoSpin();
                // Update free spin counter
                mFooterFragment.updateFreeSpinCounter(UserProfile.getFreeSpinsLeftCountForSlots(mSlotItem));
                // In auto-spin the footer gets its auto-spin variant on top of the free spin view.
                if (getmAutoSpinState() == AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinActive) {
                    // Update Auto Spin View
                    mFooterFragment.updateViewForFreeSpinStartWithAutoSPin();
                }
                // Setting animation times for free spins with auto spin or without auto spin.
                mSlotWidget.setmBaseAnimationTimeForSpin(700);
                // Free spins use a 700 ms base plus 300 ms additional animation time, shorter than
                // the 2500 plus 600 of a standard spin.
                mSlotWidget.setmAdditionalAnimationTimeForSpin(300);
                AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameMachinePrefix+mSlotItem.getName(), AnalyticsManager.kMachineSpinType, AnalyticsManager.kFreeSpin);
                // Finally calling spin
                mSlotWidget.performSpin();

            }

            // Power Spin
            else if (UserProfile.getPowerSpinLeftCounter() > 0) {
                // Subtract Bet
                subtractBet();
                // Update Power Spin Counter
                UserProfile.setPowerSpinLeftCounter(UserProfile.getPowerSpinLeftCounter() - 1);
                // Increment power spin counter for achievements
                UserProfile.setPowerSpinCounter(UserProfile.getPowerSpinCounter() + 1);
                // Update Power Spin View
                mFooterFragment.updateViewsIfPowerSpinsArePresent();
                // Update Spin Button
                mFooterFragment.updateViewForPowerSpinStartWithoutAutoSpin();
                // Update Power Spin counter
                mFooterFragment.updatePowerSpinCounter(UserProfile.getPowerSpinLeftCounter());

                if (getmAutoSpinState() == AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinActive) {
                    // Update Auto Spin View
                    mFooterFragment.updateViewForPowerSpinStartWithAutoSpin();
                }
                // Setting animation times for power spins with auto spin or without auto spin
                mSlotWidget.setmBaseAnimationTimeForSpin(700);
                // Power spins deduct the bet like a standard spin but use the same short 700 plus
                // 300 animation times as free spins, and spend one power spin.
                mSlotWidget.setmAdditionalAnimationTimeForSpin(300);
                AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameMachinePrefix+mSlotItem.getName(), AnalyticsManager.kMachineSpinType, AnalyticsManager.kPowerSpin);
                // Finally perform spin
                mSlotWidget.performSpin();
            }

            // No Free or Power Spin, so standard spin
            else {
                // Standard spin: deducts bet × lines and shows the normal spinning footer.
                subtractBet();
                // Update Spin Button
                mFooterFragment.updateCommonViewsForOnSpinStart(true);
                if (getmAutoSpinState() == AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinActive) {
                    // Update Auto Spin View
                    mFooterFragment.updateViewsForNormalSpinWithAutoSpin();
                }
                // Setting animation times for standard spins
                mSlotWidget.setmBaseAnimationTimeForSpin(2500);
                // Times handed to the widget; how they are spread across reels is decided in
                // SlotWidget.
                mSlotWidget.setmAdditionalAnimationTimeForSpin(600);
                AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameMachinePrefix+mSlotItem.getName(), AnalyticsManager.kMachineSpinType, AnalyticsManager.kSpin);
                // Finally perform spin
                mSlotWidget.performSpin();
            }

            // Disable Buttons In Header
            mHeaderFragment.disableHeaderButtons();
            // Header buttons and What's New stay off until the spin completes and a callback
            // restores them.
            mWhatsNewButton.setOnClickListener(null);
        }

        // User has either no chips , or chips less than total bet value and no free spins, so cant spin
        else {
            // An unaffordable spin ends auto-spin and returns the screen to single-spin mode.
            setmAutoSpinState(AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinDisabled);
            isAutoSpinStopped = true;
            mFooterFragment.setmCashAndCoinsRelativeLayoutEnabled(true);

            //Remove power and free spin views if counters are 0.
            if (UserProfile.getFreeSpinsLeftCountForSlots(mSlotItem) == 0) {
                // Empty free or power spin counters are removed from the footer before the stop
                // view is chosen.
                mFooterFragment.removeFreeSpinView();
            }
            if (UserProfile.getPowerSpinLeftCounter() == 0) {
                mFooterFragment.removePowerSpinView();
            }

            // If I have free spins, then change view
            if (UserProfile.getFreeSpinsLeftCountForSlots(mSlotItem) > 0) {
                mFooterFragment.updateViewsIfFreeSpinsArePresent();
                mFooterFragment.updateViewForFreeSpinStopWithoutAutoSpin();
            } else if (UserProfile.getPowerSpinLeftCounter() > 0) {
                mFooterFragment.updateViewsIfPowerSpinsArePresent();
                mFooterFragment.updateViewForPowerSpinStopWithoutAutoSpin();
            } else {
                // Update Spin Button View
                mFooterFragment.updateViewForAutoSpinStopWhileNormalSpinActive();
            }

            //Chips are zero, so show him OutOfChips Dialog.
            if (UserProfile.getChips() == 0) {
                // With no chips at all the out-of-chips dialog opens; its dismissal re-enables the
                // header.
                Dialog outOfChipsDialog = DialogManager.getInstance().getOutOfChipsDialog(SlotsActivity.this);
                // DialogManager.dismissDialog is called from the dismiss listener so its dialog
                // bookkeeping is updated.
                outOfChipsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Out of chips dialog dismissed
                        DialogManager.getInstance().dismissDialog();
                        // Enable Header Buttons Again
                        mHeaderFragment.enableHeaderButtons();
                    }
                });
                // Any other shortfall (chips above 0 but below bet × lines) opens the
                // insufficient-chips dialog, whose lower-bet option picks an affordable bet.
                outOfChipsDialog.show();
            }

            //Show Insufficient Dialog
            else {
                openInsufficientChipsDialog();
            }
        }
    }

    /**
     * Long press toggles auto-spin: Active stops and shows the stop view, any other state starts
     * auto-spin with an immediate spin.
     */
    private void spinButtonLongClicked() {
        if (getmAutoSpinState() == AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinActive) {
            // Stopping here sets Disabled directly, so any pending 1500 ms runnable falls into its
            // stop branch.
            setmAutoSpinState(AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinDisabled);
            // Update Spin Button
            if (UserProfile.getFreeSpinsLeftCountForSlots(mSlotItem) > 0) {
                mFooterFragment.updateViewForFreeSpinStopWithoutAutoSpin();
            } else if (UserProfile.getPowerSpinLeftCounter() > 0) {
                mFooterFragment.updateViewForPowerSpinStopWithoutAutoSpin();
            } else {
                mFooterFragment.updateCommonViewsOnSpinStop();
            }
        } else {
            // Play spin sound
            CustomAudioManager.getInstance().playSoundClip(R.raw.spin_start_sound);
            AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameMachinePrefix+mSlotItem.getName(), AnalyticsManager.kMachineSpinType, AnalyticsManager.kAutoSpin);
            // Active must be set before spinButtonClicked so the spin shows the auto-spin footer
            // and the completion callback schedules the next spin.
            setmAutoSpinState(AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinActive);
            // False routes later spin taps through the paused or active branches of
            // onSpinButtonClicked.
            isAutoSpinStopped = false;
            // If the bet cannot be paid, this call sets the state back to Disabled, which the
            // checks below handle.
            spinButtonClicked();
            //Update footer fragment views if Auto Spin starts
            if (UserProfile.getFreeSpinsLeftCountForSlots(mSlotItem) > 0) {
                // Update Spin Button for Free Spin
                mFooterFragment.updateViewForFreeSpinStartWithAutoSPin();
            } else if (UserProfile.getPowerSpinLeftCounter() > 0) {
                // Update Spin Button for Power Spin
                mFooterFragment.updateViewForPowerSpinStartWithAutoSpin();
            } else {
                // Checked again because a failed spin disabled auto-spin; the footer then shows
                // the stop view.
                if (getmAutoSpinState() == AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinActive) {
                    // Update Spin Button
                    mFooterFragment.updateViewsForNormalSpinWithAutoSpin();
                } else {
                    // Update Spin Button View as Auto Spin has stopped
                    mFooterFragment.updateViewForAutoSpinStopWhileNormalSpinActive();
                }
            }
        }
    }

    /**
     * Sets the maximum bet unlocked at the user's level on 5 lines and spins at once; an
     * unaffordable result opens the insufficient-chips dialog from spinButtonClicked.
     */
    private void maxButtonClicked() {
        AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameMachinePrefix+mSlotItem.getName(), AnalyticsManager.kMachineSpinType, AnalyticsManager.kMaxBet);
        // Get Max Bet Unlocked for this slot
        Long maxBet = roomAccessor.getDb().getLevelInfoDao().getLevelInfo(UserProfile.getUserCurrentLevel()).getMaxBetUnlockedForClassicSlotsMachine();
        // Update Bet Value and Number of Lines to max Values possible in the slot
        MachineBetValueAndNumberOfLinesDataManager.getInstance().setSlotsBetValue(mSlotItem, maxBet);
        // 5 is the line count the maximum bet is set to on this machine.
        MachineBetValueAndNumberOfLinesDataManager.getInstance().setSlotsNumberOfLines(mSlotItem, 5);
        // Update the variables in slots engine
        ClassicSlotsEngine.getInstance().betValue = maxBet;
        ClassicSlotsEngine.getInstance().numberOfLinesSelected = 5;
        // Update the local variables
        mBetValue = maxBet;
        // The engine, data manager and local fields are all set before the spin so the deduction
        // uses the new values.
        mNumberOfLinesSelected = 5;
        // Update the UI
        mFooterFragment.updateBetView(MachineBetValueAndNumberOfLinesDataManager.getInstance().getSlotsBetValue(mSlotItem), 5);
        // Perform the spin
        spinButtonClicked();
    }


    /**
     * Shows the insufficient-chips dialog with a lower-bet callback and, on dismiss, resumes or
     * ends paused auto-spin depending on whether the bet is now affordable.
     */
    private void openInsufficientChipsDialog() {

        // Chooses the largest affordable bet, giving more lines priority over a higher bet per
        // line.
        LowerBetInterface lowerBetInterface = new LowerBetInterface() {

            // Has no effect with 0 chips; that case gets the out-of-chips dialog instead.
            @Override
            public void lowerBet() {
                //the user has chips, but not enough to sustain his minimum bet
                if (UserProfile.getChips() != 0) {
                    // Read from the level info table for the user's current level.
                    Long maxBetForCurrentUser = roomAccessor.getDb().getLevelInfoDao()
                            .getLevelInfo(UserProfile.getUserCurrentLevel()).getMaxBetUnlockedForClassicSlotsMachine();

                    Long userChips = UserProfile.getChips();
                    boolean optimalNumberOfLinesFound = false;

                    // Lines are tried from 5 downward, and for each count the bet from the max
                    // downward by 1.
                    int currentNumberOfLines = 5;
                    Long currentBetValue = maxBetForCurrentUser;

                    // Example: 230 chips, max bet 100 gives 5 lines at 46 (230). With 3 chips,
                    // counts 5 and 4 run the bet down to 0 without a fit, then 3 lines at 1 fits.
                    while (currentNumberOfLines > 0 && !optimalNumberOfLinesFound) {
                        currentBetValue = maxBetForCurrentUser;
                        // Each step lowers the bet by 1, so the inner loop runs up to max bet
                        // times per line count.
                        while (currentBetValue > 0) {
                            // The first fitting pair is stored in the activity and the engine.
                            if (((currentNumberOfLines) * currentBetValue) <= userChips) {
                                optimalNumberOfLinesFound = true;
                                mNumberOfLinesSelected = currentNumberOfLines;
                                mBetValue = currentBetValue;

                                ClassicSlotsEngine.getInstance().betValue = mBetValue;
                                ClassicSlotsEngine.getInstance().numberOfLinesSelected =
                                        currentNumberOfLines;

                                // Leaves the bet loop; the flag then stops the line loop after one
                                // more decrement of the local counter, which is not stored.
                                break;
                            } else {
                                currentBetValue = currentBetValue - 1;
                            }
                        }

                        currentNumberOfLines = currentNumberOfLines - 1;
                    }

                    // Header re-enabled and the new bet pushed to the footer and the per-machine
                    // store.
                    mHeaderFragment.enableHeaderButtons();
                    mFooterFragment.updateBetView(mBetValue, mNumberOfLinesSelected);
                    MachineBetValueAndNumberOfLinesDataManager.getInstance().setSlotsBetValue(mSlotItem, mBetValue);
                    MachineBetValueAndNumberOfLinesDataManager.getInstance().setSlotsNumberOfLines(mSlotItem, mNumberOfLinesSelected);
                }
            }
        };

        // DialogManager builds the dialog and calls lowerBet from its own button.
        Dialog insufficentChipsDialog = DialogManager.getInstance().getInsufficentChipsDialog(
                this, lowerBetInterface);

        // Dismiss handler: re-enables the header and decides the fate of paused auto-spin.
        insufficentChipsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mHeaderFragment.enableHeaderButtons();

                // Only paused auto-spin is handled; single-spin mode just gets its footer
                // refreshed below.
                if (getmAutoSpinState() == AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinPaused) {
                    // If the possibly lowered bet now fits, auto-spin restarts with an immediate
                    // spin and the auto-spin footer view.
                    if ((mBetValue * mNumberOfLinesSelected) <= UserProfile.getChips()) {
                        setmAutoSpinState(AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinActive);
                        isAutoSpinStopped = false;
                        spinButtonClicked();

                        if (UserProfile.getFreeSpinsLeftCountForSlots(mSlotItem) > 0)
                            mFooterFragment.updateViewForFreeSpinStartWithAutoSPin();
                        else if (UserProfile.getPowerSpinLeftCounter() > 0)
                            mFooterFragment.updateViewForPowerSpinStartWithAutoSpin();
                        else
                            mFooterFragment.updateViewsForNormalSpinWithAutoSpin();
                    } else {
                        // Still unaffordable: auto-spin is disabled and the post-spin view update
                        // runs, which also credits the engine's current payout through
                        // addWinnings.
                        setmAutoSpinState(AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinDisabled);
                        mHeaderFragment.enableHeaderButtons();
                        mWhatsNewButton.setOnClickListener(mWhatsNewOnClickListener);

                        updateViewsAfterSpinAnimationOfAllReelsAreCompleted();
                    }
                }

                // The footer is put in the stop view for the spin type; the normal case adds the
                // auto-spin stop view when disabled.
                if (UserProfile.getFreeSpinsLeftCountForSlots(mSlotItem) > 0)
                    mFooterFragment.updateViewForFreeSpinStopWithoutAutoSpin();
                else if (UserProfile.getPowerSpinLeftCounter() > 0)
                    mFooterFragment.updateViewForPowerSpinStopWithoutAutoSpin();
                else {
                    mFooterFragment.updateCommonViewsOnSpinStop();

                    if (getmAutoSpinState() == AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinDisabled)
                        mFooterFragment.updateViewForAutoSpinStopWhileNormalSpinActive();
                }

                // Informs DialogManager the dialog is gone so its bookkeeping is updated.
                DialogManager.getInstance().dismissDialog();
            }
        });

        insufficentChipsDialog.show();
    }


    /**
     * Clears the hold, refreshes the footer for the auto-spin state and spin type, and calls
     * addWinnings on every path; then ages and re-checks the Pretio gift button.
     */
    private void updateViewsAfterSpinAnimationOfAllReelsAreCompleted() {
        mSlotWidget.removeReelHeldView();
        // -1 means no reel held for the next spin.
        mReelHeld = -1;

        // Active auto-spin: empty free or power views are removed and the auto-spin footer for the
        // remaining spin type is shown.
        if (getmAutoSpinState() == AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinActive) {
            // Reads the public static field directly, as in other branches here; elsewhere the
            // getter is used.
            if (UserProfile.powerSpinLeftCounter == 0) {
                mFooterFragment.removePowerSpinView();
            }

            if (UserProfile.getFreeSpinsLeftCountForSlots(mSlotItem) == 0) {
                mFooterFragment.removeFreeSpinView();
            }

            if (UserProfile.getFreeSpinsLeftCountForSlots(mSlotItem) > 0) {
                mFooterFragment.updateViewsIfFreeSpinsArePresent();
                mFooterFragment.updateViewForFreeSpinStartWithAutoSPin();

                // Each branch credits winnings once; the duplicate calls only differ in which
                // footer view precedes them.
                addWinnings();
            } else if (UserProfile.powerSpinLeftCounter > 0) {
                mFooterFragment.updateViewsIfPowerSpinsArePresent();
                mFooterFragment.updateViewForPowerSpinStartWithAutoSpin();

                addWinnings();
            } else {
                mFooterFragment.updateViewsForNormalSpinWithAutoSpin();

                addWinnings();
            }
        } else if (getmAutoSpinState() == AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinPaused) {
            // Paused auto-spin shows the paused view for the spin type before crediting.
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
            // Single-spin mode removes empty counters and shows the stop view for the spin type.
            if (UserProfile.getFreeSpinsLeftCountForSlots(mSlotItem) == 0) {
                mFooterFragment.removeFreeSpinView();
            }

            if (UserProfile.powerSpinLeftCounter == 0) {
                mFooterFragment.removePowerSpinView();
            }

            if (UserProfile.getFreeSpinsLeftCountForSlots(mSlotItem) > 0) {
                mFooterFragment.updateViewForFreeSpinStopWithoutAutoSpin();

                addWinnings();
            } else if (UserProfile.powerSpinLeftCounter > 0) {
                mFooterFragment.updateViewForPowerSpinStopWithoutAutoSpin();

                addWinnings();
            } else {
                mFooterFragment.updateCommonViewsOnSpinStop();

                addWinnings();
            }
        }

        // Each completed spin with the gift visible counts once; after 5 such spins the gift is
        // hidden and the counter reset.
        if (mPretioGiftButton.getVisibility() == View.VISIBLE) {
            mNumberOfSpinsPretioGiftHasBeenAvailable++;

            // Example: shown after spin 10, still visible after spins 11 to 15, so it is hidden on
            // spin 15.
            if (mNumberOfSpinsPretioGiftHasBeenAvailable >= 5) {
                mNumberOfSpinsPretioGiftHasBeenAvailable = 0;

                mPretioGiftButton.clearAnimation();
                mPretioGiftButton.setVisibility(View.GONE);
            }
        }

        // Call this method to check and show Pretio Gift.
        checkAndShowPretioGiftButton();
    }

    /**
     * Shows a pulsing gift button after a notable win when Pretio is enabled, at most once per
     * 45000 ms.
     */
    public void checkAndShowPretioGiftButton() {
        ClassicSlotsEngine classicSlotsEngine = ClassicSlotsEngine.getInstance();

        // Needs Pretio available and at least one win flag set on the engine; isBigWin is set by
        // addWinnings, which runs before this.
        if (ConfigSingleton.getInstance().isPretioAvailable() &&
                (classicSlotsEngine.isBigWin
                        || classicSlotsEngine.superJackpotWonInCurrentSpin
                        || classicSlotsEngine.jackpotWonInCurrentSpin
                        || classicSlotsEngine.superSpinnerWonInCurrentSpin
                        || classicSlotsEngine.scatterWonInCurrentSpin
                        || classicSlotsEngine.minigameWonInCurrentSpin)) {
            // Uses wall-clock time; a gift shown 30 seconds ago blocks a new one, 50 seconds ago
            // does not.
            if (System.currentTimeMillis() - mLastPretioGiftShownTimeStamp > 45000) {
                // The counter is reset when the button is hidden or shown, so this check passes in
                // the shown flow.
                if (mNumberOfSpinsPretioGiftHasBeenAvailable <= 5) {
                    mWhatsNewButton.setVisibility(View.GONE);
                    mPretioGiftButton.setVisibility(View.VISIBLE);

                    // Showing restarts both the visibility counter and the cooldown.
                    mNumberOfSpinsPretioGiftHasBeenAvailable = 0;
                    mLastPretioGiftShownTimeStamp = System.currentTimeMillis();

                    // Alpha 0 to 1 over 500 ms, reversed and repeated without end, giving a
                    // continuous pulse until clearAnimation.
                    Animation bottomUp = new AlphaAnimation(0, 1);
                    bottomUp.setDuration(500);
                    bottomUp.setRepeatMode(Animation.REVERSE);
                    bottomUp.setRepeatCount(Animation.INFINITE);

                    mPretioGiftButton.startAnimation(bottomUp);
                }
            }
        }
    }


    /**
     * Inflates the slots menu resource into the options menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_slots, menu);
        return true;
    }

    /**
     * The settings item is consumed without an action; other items go to the parent.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Re-registers this screen globally, restarts music, ad handlers, kitty timer, shake listening
     * and ads, resumes paused auto-spin when no dialog is open, and may start the optional update
     * check.
     */
    @Override
    protected void onResume() {
        // Restores the BaseActivity reference cleared in onPause.
        setmBaseActivity(this);

        // Re-registered because a mini-game or other screen may have replaced the current
        // activity.
        NetworkRequestSingleton.getmInstance().setmCurrentActivity(this);
        SlotConstants.isUserInsideSlots = true;

        // Music restarts per theme; Race falls to the casino loop here.
        if (DialogManager.getInstance() != null) {
            if (mSlotItem == SlotsInfoDataManagerSingleton.ListOfSlots.CHRISTMAS)
                CustomAudioManager.getInstance().playSoundClipInLoop(R.raw.machine_background_music_chirstmas);
            else if (mSlotItem == SlotsInfoDataManagerSingleton.ListOfSlots.HALLOWEEN)
                CustomAudioManager.getInstance().playSoundClipInLoop(R.raw.machine_background_music_halloween);
            else if (mSlotItem == SlotsInfoDataManagerSingleton.ListOfSlots.VALENTINE)
                CustomAudioManager.getInstance().playSoundClipInLoop(R.raw.machine_background_music_classic);
            else
                CustomAudioManager.getInstance().playSoundClipInLoop(R.raw.machine_background_music_casino);
        }

        // Only a completed video ad does something: coins for the placement are added. Error and
        // offer callbacks are empty.
        CustomAdCallbackHandler customAdCallbackHandler = new CustomAdCallbackHandler() {
            @Override
            public void adCompletedSuccessfully(String placementId) {
                FreeCoinsUI.addCoinsAccordingToOfferCompleted(placementId, SlotsActivity.this);
            }

            @Override
            public void handleErrorInAdLoading(String whichContent, String failureReason) {

            }

            @Override
            public void handleErrorInOfferLoading(String whichOffer, String failureReason) {

            }

            @Override
            public void offerCompletedSuccessfully(String offerName, int coinsEarned) {

            }
        };

        // New handlers per resume, bound to the callback above; showFreeCoinsVideo and the banner
        // logic use them.
        mVungleAdHandler = new VungleAdHandler(customAdCallbackHandler);
        mAdColonyAdHandler = new AdColonyAdHandler(customAdCallbackHandler);

        super.onResume();
        isInFront = true;

        if (mFooterFragment != null)
            mFooterFragment.updateViews();

        // The kitty timer restarts only when no dialog, quit dialog or lobby dialog controls it.
        if (DialogManager.getInstance().getmNumberOfDialogsOpened() == 0 &&
                !mQuitGameDialogIsShowing && !mBackToLobbyDialogIsShowing) {
            if (mHeaderFragment.mSuperJackpotKittyRefreshTimerTextView != null) {
                // With nothing saved the timer starts from a full interval; otherwise from the
                // remainder, for example 3600 - 900 = 2700.
                if (timeElapsed == 0)
                    mHeaderFragment.mSuperJackpotKittyRefreshTimerTextView.setmStartTime(
                            ConfigSingleton.getInstance().getmTimeIntervalBetweenKittyAddition());
                else {
                    mHeaderFragment.mSuperJackpotKittyRefreshTimerTextView.setmStartTime(
                            ConfigSingleton.getInstance().getmTimeIntervalBetweenKittyAddition() -
                                    (timeElapsed % ConfigSingleton.getInstance().getmTimeIntervalBetweenKittyAddition()));
                }
            }

            // The cash/coins flip animation plays only when no dialog is showing.
            mFooterFragment.cashAndCoinsFlipAnimation();
        }

        //start shake detector on resume
        mSensorManager.registerListener(mShakeDetector, mAccelerometer,	SensorManager.SENSOR_DELAY_UI);

        // A pending transition interstitial id set by another screen is shown here unless it is
        // empty or one of five listed placement ids.
        if (!SlotConstants.interstitialTriggerId.equalsIgnoreCase(SlotConstants.PlacementID[2]) && !SlotConstants.interstitialTriggerId.equalsIgnoreCase(SlotConstants.PlacementID[3])
                && !SlotConstants.interstitialTriggerId.equalsIgnoreCase(SlotConstants.PlacementID[5]) && !SlotConstants.interstitialTriggerId.equalsIgnoreCase(SlotConstants.PlacementID[10])
                && !SlotConstants.interstitialTriggerId.equalsIgnoreCase(SlotConstants.PlacementID[9])
                && SlotConstants.interstitialTriggerId.length() != 0)
            ConfigSingleton.getInstance().showScreenTransitionInterstitial(SlotConstants.interstitialTriggerId,SlotsActivity.this);

        // Forwards the lifecycle to the ad SDK and mediation agent.
        if (vunglePub != null)
            vunglePub.onResume();

        if (ConfigSingleton.getInstance().getmMediationAgent() != null)
            ConfigSingleton.getInstance().getmMediationAgent().onResume(this);

        // Returning from a mini-game or another screen with auto-spin paused and no dialog
        // restarts auto-spin and spins once.
        if (getmAutoSpinState() == AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinPaused &&
                DialogManager.getInstance().getmNumberOfDialogsOpened() == 0) {
            setmAutoSpinState(AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinActive);

            if (UserProfile.getFreeSpinsLeftCountForSlots(mSlotItem) > 0) {
                mFooterFragment.updateViewsIfFreeSpinsArePresent();
                mFooterFragment.updateViewForFreeSpinStartWithAutoSPin();
            } else if (UserProfile.getPowerSpinLeftCounter() > 0) {
                mFooterFragment.updateViewsIfPowerSpinsArePresent();
                mFooterFragment.updateViewForPowerSpinStartWithAutoSpin();
            } else
                mFooterFragment.updateViewsForNormalSpinWithAutoSpin();

            // Spins after the footer shows the auto-spin view for the current type.
            spinButtonClicked();
        }

        // A 2x multiplier with time left gets its footer display back.
        if (mFooterFragment != null && UserProfile.getTwoXMultiplierTimeLeft() != 0) {
            mFooterFragment.set2xMultiplier();
        }

        // Free builds outside multiplayer load a banner ad; pro builds or unlocked ads then hide
        // the ad area.
        if (!SlotsMultiPlayerManager.getInstance().isMultiPlayerCurrentlyRunning()) {
            if (!Utils.getisPro())
                setupAd();
        }
        if (Utils.getisPro() || UserProfile.isAdsUnlocked())
            removeAdLayout();

        // Play Games popups are anchored to this layout's popup view while the client is
        // connected.
        if (ConfigSingleton.getInstance().getmGoogleApiClient() != null &&
                ConfigSingleton.getInstance().getmGoogleApiClient().isConnected()) {
            Games.setViewForPopups(ConfigSingleton.getInstance().getmGoogleApiClient(),
                    findViewById(R.id.gps_popup));
        }
        mNetworkRequestSingleton.setmCurrentActivity(this);
        // The free-version countdown margin hook runs only with the Christmas update enabled.
        if (!Utils.getisPro() && UserProfile.isChristmasUpdateEnabled()) {
            setMarginOfCountdownTimer_For_Free_version();
        }
        // The optional update check runs only if today's popup has not been shown and the user has
        // not turned it off.
        if (!UserProfile.isDailyOptionalUpdatePopupshowedOnce()&&!UserProfile.ismNeverShowOptionalUpdatePopup())
            ForceUpdateChecker.with(this).onUpdateNeeded(this).check();
    }

    /**
     * Releases the BaseActivity reference, audio, ads and shake listening, pauses auto-spin and
     * the multiplier, and saves the kitty timer position when no dialog controls it.
     */
    @Override
    protected void onPause() {
        // Cleared so no stale reference to this screen remains while another screen runs.
        BaseActivity.setmBaseActivity(null);
        CustomAudioManager.getInstance().stopSoundClipInLoop();

        if (!Utils.getisPro() && mAdRelativeLayout != null)
            AdLibrary.getInstance().onPause();
        // Paired with the registration in onResume so shakes are not handled in the background.
        mSensorManager.unregisterListener(mShakeDetector);
        super.onPause();
        isInFront = false;

        if (vunglePub != null)
            vunglePub.onPause();

        if (ConfigSingleton.getInstance().getmMediationAgent() != null)
            ConfigSingleton.getInstance().getmMediationAgent().onPause(this);

        if (mFooterFragment != null && UserProfile.twoXMultiplierTimeLeft != 0) {
            mFooterFragment.pauseMultiplierTimer();
        }

        // Active auto-spin becomes Paused; onResume or a dialog dismissal resumes it.
        if (getmAutoSpinState() == AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinActive) {
            setmAutoSpinState(AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinPaused);
            Log.d("AUTOSPIN", "auto spin paused - onPause");
        }

        // The timer is saved only when no dialog already saved it, so a dialog's saved value is
        // not replaced.
        if ((DialogManager.getInstance().getmNumberOfDialogsOpened() == 0) &&
                (!mQuitGameDialogIsShowing) &&
                (!mBackToLobbyDialogIsShowing) &&
                mHeaderFragment.mSuperJackpotKittyRefreshTimerTextView != null) {
            // Saved modulo the interval, the same form onResume and the dialog listeners read
            // back.
            timeElapsed = mHeaderFragment.mSuperJackpotKittyRefreshTimerTextView.getTimeElapsed() %
                    ConfigSingleton.getInstance().getmTimeIntervalBetweenKittyAddition();
            mHeaderFragment.mSuperJackpotKittyRefreshTimerTextView.pauseTimer();
        }
    }


    /**
     * Defers to the parent; the back key is handled first in onKeyDown.
     */
    @Override
    public void onBackPressed() {
            super.onBackPressed();
    }


/**
 * Back key: in multiplayer the back-to-lobby dialog opens and the event returns without reaching
 * the parent; otherwise the lobby or quit dialog opens and the event goes on to the parent
 * handler.
 */
@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
        // Multiplayer sessions offer a return to the multiplayer screen instead of quitting.
        if (SlotsMultiPlayerManager.getInstance().isMultiPlayerCurrentlyRunning()) {
            showBackToLobbyDialog();
            return false;
        }
// Show dialog popUp asking user if he wants to quit
        if (UserProfile.isLobbyModeOn()) {
            // Lobby mode offers a return to the lobby; otherwise the quit dialog opens.
            showBackToLobbyDialog();
        } else {
            showQuitGameDialog();
        }
    }
    // Other keys go to the parent unchanged.
    return super.onKeyDown(keyCode, event);
}

    /**
     * After 500 ms, by which time another screen can have registered itself as current, the
     * registered activity's class name is checked against the mini-game screens and the
     * multiplayer state is queried.
     */
    @Override
    protected void onStop() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // With no registered activity, the check depends on whether the user is still
                // marked as inside slots.
                if (null!= NetworkRequestSingleton.getmInstance().getmCurrentActivity()){
                    if (!NetworkRequestSingleton.getmInstance().getmCurrentActivity().getClass().getSimpleName().equals("TurkeyRushActivity") &&
                        !NetworkRequestSingleton.getmInstance().getmCurrentActivity().getClass().getSimpleName().equals("SuperDerbyActivity") &&
                        !NetworkRequestSingleton.getmInstance().getmCurrentActivity().getClass().getSimpleName().equals("SuperSpinnerActivity") &&
                        !NetworkRequestSingleton.getmInstance().getmCurrentActivity().getClass().getSimpleName().equals("LPOGActivity") &&
                        !NetworkRequestSingleton.getmInstance().getmCurrentActivity().getClass().getSimpleName().equals("MagicCardActivity") &&
                        !NetworkRequestSingleton.getmInstance().getmCurrentActivity().getClass().getSimpleName().equals("CasinoWarActivity") &&
                        !NetworkRequestSingleton.getmInstance().getmCurrentActivity().getClass().getSimpleName().equals("VideoPokerGameActivity") &&
                        !NetworkRequestSingleton.getmInstance().getmCurrentActivity().getClass().getSimpleName().equals("MiniGamesDisplayActivity")) {
                        SlotsMultiPlayerManager.getInstance().isMultiPlayerCurrentlyRunning();
                    }}else {
                    if (SlotConstants.isUserInsideSlots) {
                        SlotsMultiPlayerManager.getInstance().isMultiPlayerCurrentlyRunning();
                    }
                }
            }
        }, 500);
        // The parent onStop runs at once; only the check above is deferred.
        super.onStop();
    }

    /**
     * Button handler for the mini-games list: marks the user as outside slots, starts the list
     * screen and runs this screen's onPause 100 ms later.
     */
    public void displayMiniGames(View view) {
        // Cleared so code that checks this flag treats the user as outside the slot machine.
        SlotConstants.isUserInsideSlots = false;
        CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
        Intent miniGamesDisplayActivityIntent = new Intent(this, MiniGamesDisplayActivity.class);

        // The extra onPause call pauses auto-spin and saves the kitty timer.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                onPause();
            }
        }, 100);
        startActivity(miniGamesDisplayActivityIntent);
    }

    /**
     * Button handler that opens the leaderboard dialog, ignoring taps within 1000 ms of the last
     * one.
     */
    public void displayLeaderBoard(View view) {
        // Example: taps at 5000 ms and 5600 ms elapsed time; the second is ignored.
        if(SystemClock.elapsedRealtime() - mLastClickedTime_Leaderboard < 1000){
            return;
        }
        mLastClickedTime_Leaderboard = SystemClock.elapsedRealtime();
        CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);

        // Empty rival values are passed, so no rival is preset in the dialog.
        String rivalKey = "";
        String rivalName = "";
        String rivalImageUrl = "";
        Dialog dialog = DialogManager.getInstance().getLeaderboardDialog(SlotsActivity.this, rivalKey, rivalName, rivalImageUrl);
        if (dialog != null )
            dialog.show();
    }

    /**
     * All state reads go through this getter and writes through the setter below.
     */
    private AutoSpinStateEnum.ListOfAutoSpinStates getmAutoSpinState() {
        return mAutoSpinState;
    }

    private void setmAutoSpinState(AutoSpinStateEnum.ListOfAutoSpinStates mAutoSpinState) {
        this.mAutoSpinState = mAutoSpinState;
    }

    /**
     * Builds the quit dialog with the spins left to the next 500-spin reward, Yes/No/Rate buttons,
     * and kitty timer pause and resume around it.
     */
    private void showQuitGameDialog() {

        String title;
        if (Utils.getisPro())
            title = getResources().getString(R.string.common_slotmachine_paid_title);
        else
            title = getResources().getString(R.string.common_slotmachine_title);

        // Spins until the next reward: with 1234 spins so far, 500 - 234 = 266; at exactly 1500 it
        // shows 500.
        int interval = 500;
        int spins = (int) ((interval) - (UserProfile.getNumberOfSpinFromBeginningCounter() % interval));
        String message = String.format(getString(R.string.common_quit_game_dialog_message), spins);


        // Inflated without a parent; the custom dialog builder attaches it.
        View dialogView = getLayoutInflater().inflate(R.layout.custom_dialog_message, null, false);
        CustomTextView messageView = ((CustomTextView) dialogView.findViewById(R.id.message));
        messageView.setText(message);
        messageView.setTextColor(getResources().getColor(R.color.upgrade_now_bulleted_text_color));

        // Yes ends the game: the splash screen receives END_GAME and will offer the paid-app
        // prompt again.
        View.OnClickListener positiveButtonListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);

                // End the game and finish the current activity
                Intent goToMainSplashScreen = new Intent();
                setResult(MainSplashScreen.END_GAME, goToMainSplashScreen);
                // Re-armed so the paid-app prompt can show the next time slots is opened from the
                // splash screen.
                MainSplashScreen.shouldShowGoToSlotMachinePlusPopUp = true;
                finish();
            }
        };

        // No keeps playing; outside lobby mode a transition interstitial is shown before the
        // dialog closes.
        View.OnClickListener negativeButtonListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);

                if(!UserProfile.isLobbyModeOn()){
                    SlotConstants.interstitialTriggerId = SlotConstants.PlacementID[24];
                    ConfigSingleton.getInstance().showScreenTransitionInterstitial(SlotConstants.interstitialTriggerId, SlotsActivity.this);
                }

                // Dismiss dialog and continue the game
                if (mQuitGameDialog != null && mQuitGameDialog.isShowing()) {
                    // Dismissing runs the listener below, which restarts the kitty timer.
                    mQuitGameDialog.dismiss();
                }
            }
        };

        // Rate opens the store page for the free or paid package by build market; a failure to
        // start the intent is caught and reported with a toast.
        View.OnClickListener neutralButtonListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameRateUs, AnalyticsManager.kClickedPositionKey, AnalyticsManager.kRateUsPositionQuitGame);

                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);

                try {
                    Intent marketIntent = null;
                    // The market and paid/free flags choose the store page.
                    if (BuildConstants.BUILT_FOR_MARKET == BuildConstants.MARKET.PLAYSTORE) {
                        if (Utils.getisPro())
                            marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.zenrarel.SlotMachine.paid"));
                        else
                            marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.zenrarel.SlotMachine"));
                    } else if (BuildConstants.BUILT_FOR_MARKET == BuildConstants.MARKET.AMAZON) {
                        if (Utils.getisPro())
                            marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=com.zenrarel.SlotMachine.paid"));
                        else
                            marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=com.zenrarel.SlotMachine"));
                    }
                    // With a market other than the two handled, the intent stays null and the call
                    // fails into the catch.
                    startActivity(marketIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getBaseContext(), getBaseContext().getResources().getString(
                            R.string.settings_dialog_android_market_not_found), Toast.LENGTH_LONG)
                            .show();
                }
            }
        };

        // The dialog is kept in mQuitGameDialog so the No button can dismiss it.
        mQuitGameDialog = new CustomDialog.CustomDialogBuilder(this)
                .setTitle(title)
                .setView(dialogView)
                .setPositiveButton("Yes", positiveButtonListener)
                .setNeutralButton("Rate It!", neutralButtonListener)
                .setNegativeButton("No", negativeButtonListener)
                .build()
                .createDialog();

        // Closing clears the showing flag and restarts the kitty timer if no other dialog is open.
        mQuitGameDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mQuitGameDialogIsShowing=false;
                // Same remaining-time formula as onResume: interval minus saved progress.
                if(DialogManager.getInstance().getmNumberOfDialogsOpened()==0 && mHeaderFragment.mSuperJackpotKittyRefreshTimerTextView!=null){
                    // Resume the timer from where it was paused
                    mHeaderFragment.mSuperJackpotKittyRefreshTimerTextView.setmStartTime(ConfigSingleton.getInstance().getmTimeIntervalBetweenKittyAddition()-(timeElapsed % ConfigSingleton.getInstance().getmTimeIntervalBetweenKittyAddition()));
                }
            }
        });

        // The timer is saved and paused only if no other dialog already did so.
        if(DialogManager.getInstance().getmNumberOfDialogsOpened()==0 && mHeaderFragment.mSuperJackpotKittyRefreshTimerTextView!=null){
            // Pause the timer while the dialog is shown
            timeElapsed = mHeaderFragment.mSuperJackpotKittyRefreshTimerTextView.getTimeElapsed();
            timeElapsed=timeElapsed % ConfigSingleton.getInstance().getmTimeIntervalBetweenKittyAddition();
            mHeaderFragment.mSuperJackpotKittyRefreshTimerTextView.pauseTimer();
        }

        // The flag is set after show so onPause and onResume skip the timer while this dialog is
        // up.
        mQuitGameDialog.show();
        mQuitGameDialogIsShowing=true;
    }

    /**
     * Builds the back-to-lobby dialog: Yes returns to the multiplayer screen or the lobby, Rate
     * opens rating, No shows an interstitial; the kitty timer is paused and resumed around it like
     * the quit dialog.
     */
    private void showBackToLobbyDialog() {
        CustomAlertDialog customAlertDialog = null;
        final AlertDialog alertDialog;
        String message="";

        // Title and icon depend on the paid flag; the message depends on whether this screen was
        // opened from multiplayer.
        customAlertDialog = new CustomAlertDialog(this);

        String title;
        Drawable drawable;
        if (Utils.getisPro()) {
            title = getResources().getString(R.string.common_slotmachine_paid_title);
            drawable =  getResources().getDrawable(R.drawable.slots_icon_paid);
        }
        else
        {
            title = getResources().getString(R.string.common_slotmachine_title);
            drawable =  getResources().getDrawable(R.drawable.slots_icon_free);
        }

        // The message text is also kept in message so it can be set on the platform message view
        // after show.
        if (isComingFromSlotMultiplayerUI) {
            message = getResources().getString(R.string.common_back_to_multiplayer_dialog_message);
            customAlertDialog.setTitle(title);
            customAlertDialog.setMessageText(getResources().getString(R.string.common_back_to_multiplayer_dialog_message));
            customAlertDialog.setIcon(drawable);
        } else {
            message = getResources().getString(R.string.common_back_to_lobby_dialog_message);
            customAlertDialog.setTitle(title);
            customAlertDialog.setMessageText(getResources().getString(R.string.common_back_to_lobby_dialog_message));
            customAlertDialog.setIcon(drawable);
        }

        // The alert is created before the buttons are attached to the custom dialog wrapper.
        alertDialog = customAlertDialog.createAlertDialog();
        // Yes: leaves this screen for the multiplayer screen or the lobby.
        customAlertDialog.setPositiveButton(getResources().getString(R.string.common_quit_game_dialog_yes_button), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Multiplayer: the welcome screen is brought to the front with a return flag and
                // this screen finishes 100 ms later, after startActivity has run.
                if (isComingFromSlotMultiplayerUI) {
                    Intent multiPlayerMainUIIntent = new Intent(SlotsActivity.this, WelcomeToMultiPlayerUI.class);
                    // REORDER_TO_FRONT reuses an existing instance of that screen in the task
                    // instead of stacking a new one.
                    multiPlayerMainUIIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    multiPlayerMainUIIntent.putExtra("RETURNING_FROM_SLOTS", true);
                    alertDialog.dismiss ();
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 100);
                    startActivity(multiPlayerMainUIIntent);
                } else {
                    // Opened from the lobby screen: finishing is enough to return there.
                    Bundle extras = getIntent().getExtras();
                    // A missing extras bundle counts as not coming from the lobby.
                    boolean transitionFromLobby = extras != null && extras.getBoolean("transitionFromLobbyActivity", false);
                    if (transitionFromLobby) {
                        finish();
                    }
                    else{
                        // Otherwise the lobby is told to show the slots sub-lobby and is brought
                        // to the front, with this screen finishing 100 ms later.
                        MainActivityInterfaceAdapter.getInstance().getSubLobbyDisplayedInterface().setTypeOfSubLobbyShown(LobbyContentFragment.typeOfSubLobbyShown.SlotsSubLobby);
                        Intent mainLobbyIntent = new Intent(SlotsActivity.this, MainLobbyActivity.class);
                        mainLobbyIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        mainLobbyIntent.putExtra("RETURNING_FROM_SLOTS", true);
                        alertDialog.dismiss ();
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 100);
                        startActivity(mainLobbyIntent);
                    }
                }
            }
        });
        // Rate delegates to Utils.rateUs and leaves the dialog open.
        customAlertDialog.setNeutralButton(getResources().getString(R.string.common_quit_game_dialog_rate_it_button), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameRateUs, AnalyticsManager.kClickedPositionKey, AnalyticsManager.kRateUsPositionBackToLobby);
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                Utils.rateUs(SlotsActivity.this);
            }
        });
        // No stays in the game, shows the transition interstitial and closes the dialog.
        customAlertDialog.setNegativeButton(getResources().getString(R.string.common_quit_game_dialog_no_button), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                SlotConstants.interstitialTriggerId = SlotConstants.PlacementID[24];
                ConfigSingleton.getInstance().showScreenTransitionInterstitial(SlotConstants.interstitialTriggerId, SlotsActivity.this);
                alertDialog.dismiss();
            }
        });
        // Closing clears the flag and restarts the kitty timer when no other dialog is open.
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {@Override
        public void onDismiss(DialogInterface dialog) {
            mBackToLobbyDialogIsShowing=false;
            if(DialogManager.getInstance().getmNumberOfDialogsOpened()==0 && mHeaderFragment.mSuperJackpotKittyRefreshTimerTextView!=null){
                // Resume the timer from where it was paused
                mHeaderFragment.mSuperJackpotKittyRefreshTimerTextView.setmStartTime(ConfigSingleton.getInstance().getmTimeIntervalBetweenKittyAddition()-(timeElapsed % ConfigSingleton.getInstance().getmTimeIntervalBetweenKittyAddition()));
            }
        }
        });

        // The timer is paused only if no other dialog already paused it.
        if(DialogManager.getInstance().getmNumberOfDialogsOpened()==0 && mHeaderFragment.mSuperJackpotKittyRefreshTimerTextView!=null){
            // Pause the timer while the dialog is shown
            timeElapsed = mHeaderFragment.mSuperJackpotKittyRefreshTimerTextView.getTimeElapsed();
            timeElapsed=timeElapsed % ConfigSingleton.getInstance().getmTimeIntervalBetweenKittyAddition();
            mHeaderFragment.mSuperJackpotKittyRefreshTimerTextView.pauseTimer();
        }

        // The flag is set after show so lifecycle code leaves the timer alone.
        alertDialog.show();
        mBackToLobbyDialogIsShowing=true;

        // Platform title and message views are looked up after show, when the dialog content
        // exists, and centred when found.
        TextView textView = (TextView) alertDialog.findViewById(android.R.id.title);
        if (textView != null)
        {
            textView.setText(title);
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
        }

        textView = (TextView) alertDialog.findViewById(android.R.id.message);
        if (textView != null)
        {
            textView.setText(message);
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
        }

    }

    /**
     * Sets the seasonal flag, draws the Turkey Rush and Christmas trigger spin counts, and fills
     * the probability, conditional probability, payout and payline data plus bet and line count
     * for this machine.
     */
    private void setupDataForSlotsEngine() {

        // Only Christmas and Halloween count as seasonal for the engine.
        if(mSlotItem == SlotsInfoDataManagerSingleton.ListOfSlots.CHRISTMAS ||
                mSlotItem == SlotsInfoDataManagerSingleton.ListOfSlots.HALLOWEEN)
            isSeasonalSlotMachine = true;
        else
            isSeasonalSlotMachine = false;

        // Assign a random number from the lower limit up to (excluding) lower limit plus range
        mTurkeySmashTrigger = random.nextInt((ConfigSingleton.getTurkeySmashOnReelsRangeLowerLimit()+ ConfigSingleton.getTurkeySmashOnReelsRange())-ConfigSingleton.getTurkeySmashOnReelsRangeLowerLimit()) + ConfigSingleton.getTurkeySmashOnReelsRangeLowerLimit();

        // Both trigger expressions reduce to nextInt(range) + lower limit: lower 50 and range 25
        // give a value from 50 to 74. The configured range must be above 0 or nextInt throws.
        mChristmasTrigger = random.nextInt((ConfigSingleton.getChristmasOnReelsRangeLowerLimit()+ ConfigSingleton.getChristmasOnReelsRange())-ConfigSingleton.getChristmasOnReelsRangeLowerLimit()) + ConfigSingleton.getChristmasOnReelsRangeLowerLimit();

        // Clear any previously filled data for the array lists
        if(mProbabilityArray.size()>0)
            mProbabilityArray.clear();
        // The lists are cleared in place rather than replaced, because the engine holds references
        // to these objects.
        if(mConditionalProbabilityArray.size()>0)
            mConditionalProbabilityArray.clear();
        if(mPayoutArray.size()>0)
            mPayoutArray.clear();

        // Obtain the data for the Probability Array, Conditional Probability Array and Payout Array from the machine info
        mProbabilityArray.addAll(machineInfo.getClassicSlotMachineProbabilities());
        // machineInfo must be set by onCreate's intent or database path before this runs.
        mConditionalProbabilityArray.addAll(machineInfo.getClassicSlotMachineConditionalProbabilities());
        mPayoutArray.addAll(machineInfo.getClassicSlotMachinePayouts());

        // Obtain the payline information from the PaylineData.json
        try {

            // Expected shape: an object "classicSlotMachinesPaylineData" mapping each payline key
            // to an object with an "elementIndices" integer array.
            JSONObject obj = new JSONObject(ParseJSONFileToString.parseJSONFileToString("PaylineData.json"));

            // Read the payline data from the PaylineData.json
            JSONObject paylineData = obj.getJSONObject("classicSlotMachinesPaylineData");


            // Store all the payline keys for each of the paylines
            Iterator<String> paylineArrayIterator = paylineData.keys();

            // Each payline key becomes an entry; the map is not cleared first, so a repeated key
            // replaces the earlier entry.
            while (paylineArrayIterator.hasNext()) {
                // Store the index list of the reel elements present in the payline
                String key = paylineArrayIterator.next();
                ArrayList<Integer> reelElementsIndexList = new ArrayList<>();
                // A missing field throws JSONException, which ends reading; paylines added before
                // it remain in the map.
                JSONObject jsonPayline = paylineData.getJSONObject(key);
                    // Index list for this payline, copied value by value into an ArrayList.
                    JSONArray jsonArrayOfRandomIndexRangeLowerLimit = jsonPayline.getJSONArray("elementIndices");
                    for (int index = 0; index < jsonArrayOfRandomIndexRangeLowerLimit.length(); index++) {
                        reelElementsIndexList.add(jsonArrayOfRandomIndexRangeLowerLimit.getInt(index));

                    }
                    // Wrapped in a one-entry map keyed "elementIndices", the shape the widget and
                    // engine read.
                    HashMap<String, ArrayList<Integer>> paylineInfoMap = new HashMap<String, ArrayList<Integer>>();
                    paylineInfoMap.put("elementIndices", reelElementsIndexList);
                    mPaylinesInfoMap.put(key, paylineInfoMap);

            }

        } catch (JSONException e) {
            // The exception is only printed; the screen goes on with whatever paylines were read.
            e.printStackTrace();
        }


        // Read the number of lines and the bet value for the current machine
        mNumberOfLinesSelected = MachineBetValueAndNumberOfLinesDataManager.getInstance().getSlotsNumberOfLines(mSlotItem);
        // The stored per-machine bet and lines become the starting values; the engine receives
        // them in onCreate.
        mBetValue = MachineBetValueAndNumberOfLinesDataManager.getInstance().getSlotsBetValue(mSlotItem);
    }

    /**
     * Credits the result of the spin the engine just resolved. The first true flag chooses the
     * branch (super jackpot, jackpot, scatter, super spinner, extra element, mini-game); Turkey
     * Rush, the payout credit and Lucky Pot of Gold are then checked for every spin, and the
     * marquee and big-win flag are set last.
     */
    private void addWinnings() {
        // The doubled payout applies while the 2x multiplier has time left.
        if (UserProfile.getTwoXMultiplierTimeLeft() != 0) {
            payoutMultiplier = 2;
        } else {
            payoutMultiplier = 1;
        }

        // Engine values are read once; bet here is the per-line bet.
        final long payoutForCurrentSpin = ClassicSlotsEngine.getInstance()
                .totalPayoutForCurrentSpin;
        final long mBetValueForCurrentSpin = ClassicSlotsEngine.getInstance()
                .betValue;
        // A special win fills this text; if it stays empty a random phrase for the payout tier is
        // used.
        String marqueeTextFromSpecialPayouts = "";

        Long superJackpotBonus = 0L;

        // Super jackpot: the bonus is four times the current kitty value.
        if (ClassicSlotsEngine.getInstance().superJackpotWonInCurrentSpin) {

            // Users without the super jackpot unlocked get one free win; after that the trial-over
            // dialog opens and the win is paid only if they unlock during that dialog.
            if (!UserProfile.isSuperjackpotUnlocked() && UserProfile.getSuperJackpotCounter() >= 1) { //show superjackpot dialog for free user
                Dialog dialog = DialogManager.getInstance().getSuperJackpotTrialOverDialog(SlotsActivity.this);

                // Unlocking while the dialog is open pays the doubled-eligible bonus when it
                // closes: kitty 500, payout 40, multiplier 2 gives 500 × 4 × 2 + 40 × 2 = 4080.
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        DialogManager.getInstance().dismissDialog();
                        // Without an unlock the dismissal pays no super jackpot bonus.
                        if (UserProfile.isSuperjackpotUnlocked()) {
                            if (mSlotItem.equals(SlotsInfoDataManagerSingleton.ListOfSlots.HALLOWEEN)) {
                                CustomAudioManager.getInstance().playSoundClip(R.raw.halloween_jackpot_win_sound);
                            } else {
                                CustomAudioManager.getInstance().playSoundClip(R.raw.jackpot_win_sound);
                            }
                            LevelProgressionManager.incrementXP(getmBaseActivity().getBaseContext(), ConfigSingleton.EventsForXP.superJackpot);
                            showSuperJackpotOrJackpotAnimation();

                            mSpinPayoutValue = (UserProfile.getSuperJackpotValue() * 4 * payoutMultiplier) + (Long) ClassicSlotsEngine.getInstance().totalPayoutForCurrentSpin * payoutMultiplier;
                            UserProfile.setSuperJackpotScore(UserProfile.getSuperJackpotScore() + (UserProfile.getSuperJackpotValue() * 4 * payoutMultiplier));
                            UserProfile.setSuperJackpotCounter(UserProfile.getSuperJackpotCounter() + 1);

                            AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameMachineWinningsPrefix + mSlotItem.getName(),
                                    AnalyticsManager.kEventNameMachineWinningsTypeKey,
                                    AnalyticsManager.kMachineWinningsSuperJackpot);

                            // The kitty is emptied after payment and the header redrawn.
                            UserProfile.setSuperJackpotValue(0);
                            mHeaderFragment.updateSuperJackpotViews();
                            mFooterFragment.addWinningsValue(mSpinPayoutValue);
                        }
                    }
                });
                // The outer code does not wait for this dialog; the rest of addWinnings runs
                // straight away.
                dialog.show();
            } else {
                // Unlocked users, or those taking their first super jackpot, are paid immediately.
                if (mSlotItem.equals(SlotsInfoDataManagerSingleton.ListOfSlots.HALLOWEEN)) {
                    CustomAudioManager.getInstance().playSoundClip(R.raw.halloween_jackpot_win_sound);
                } else {
                    CustomAudioManager.getInstance().playSoundClip(R.raw.jackpot_win_sound);
                }
                LevelProgressionManager.incrementXP(this, ConfigSingleton.EventsForXP.superJackpot);

                showSuperJackpotOrJackpotAnimation();
                // Here the multiplier applies only to the line payout: kitty 500, payout 40,
                // multiplier 2 gives 2000 + 80 = 2080.
                superJackpotBonus = (UserProfile.getSuperJackpotValue() * 4);


                // Achievement checks use the kitty value before it is reset below: 2000 or more,
                // and 10000 or more, with ids chosen by store.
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

                // The line payout is added on top of the bonus; the general payout step further
                // down skips super jackpot spins.
                mSpinPayoutValue = superJackpotBonus + (Long) ClassicSlotsEngine.getInstance().totalPayoutForCurrentSpin * payoutMultiplier;
                marqueeTextFromSpecialPayouts = "SUPER JACKPOT WON";
                UserProfile.setSuperJackpotCounter(UserProfile.getSuperJackpotCounter() + 1);
                UserProfile.setSuperJackpotScore(UserProfile.getSuperJackpotScore() + superJackpotBonus);

                AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameMachineWinningsPrefix + mSlotItem.getName(),
                        AnalyticsManager.kEventNameMachineWinningsTypeKey,
                        AnalyticsManager.kMachineWinningsSuperJackpot);


                // The kitty starts again from 0 after being paid.
                UserProfile.setSuperJackpotValue(0);

                mHeaderFragment.updateSuperJackpotViews();
            }


            // Task broadcasts depend on the current task set name; set18 counts only on Halloween.
            if (TaskManager.getInstance().getCurrentTaskSet().equals("set18")) {
                if (mSlotItem.equals(SlotsInfoDataManagerSingleton.ListOfSlots.HALLOWEEN)) {
                    TaskManager.getInstance().sendBroadcast("HIT_SUPER_JACKPOT_ON_REELS_HALLOWEEN");
                }
            } else if (TaskManager.getInstance().getCurrentTaskSet().equals("set2")) {
                TaskManager.getInstance().sendBroadcast("HIT_A_SUPERJACKPOT");
            }

        } else if (ClassicSlotsEngine.getInstance()
                .jackpotWonInCurrentSpin) {

            // Jackpot: analytics, sound, XP and the banner animation; the credited amount is the
            // engine's payout times the multiplier.
            AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameMachineWinningsPrefix + mSlotItem.getName(),
                    AnalyticsManager.kEventNameMachineWinningsTypeKey,
                    AnalyticsManager.kMachineWinningsJackpot);


            // Do all Jackpot specific things in here
            if (mSlotItem.equals(SlotsInfoDataManagerSingleton.ListOfSlots.HALLOWEEN)) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.halloween_jackpot_win_sound);
            } else {
                CustomAudioManager.getInstance().playSoundClip(R.raw.jackpot_win_sound);
            }

            LevelProgressionManager.incrementXP(this, ConfigSingleton.EventsForXP.jackpot);

            showSuperJackpotOrJackpotAnimation();
            // Used only for the jackpot score statistic: bet 10, payout table entry at index 1 of
            // 100, multiplier 1 gives 1000.
            long jackpotBonus = mBetValue * mPayoutArray.get(1) * payoutMultiplier;

            // Set here and recomputed the same way by the general payout step below.
            mSpinPayoutValue = (Long) ClassicSlotsEngine.getInstance().totalPayoutForCurrentSpin * payoutMultiplier;

            UserProfile.setJackpotCounter(UserProfile.getJackpotCounter() + 1);

            UserProfile.setJackpotScore(UserProfile.getJackpotScore() + jackpotBonus);

            if (TaskManager.getInstance().getCurrentTaskSet().equals("set1")) {
                TaskManager.getInstance().sendBroadcast("HIT_A_JACKPOT");
            }


        } else if (ClassicSlotsEngine.getInstance()
                .scatterWonInCurrentSpin) {


            // Scatter: the free spins the engine awarded are added to this slot's remaining count.
            AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameMachineWinningsPrefix + mSlotItem.getName(),
                    AnalyticsManager.kEventNameMachineWinningsTypeKey,
                    AnalyticsManager.kMachineWinningsFreeSpins);


            // Do all Free Spins specific things in here
            CustomAudioManager.getInstance().playSoundClip(R.raw.free_spin_sound);
            // Example: 3 left and 10 awarded leaves 13.
            int freeSpinsLeft = UserProfile.getFreeSpinsLeftCountForSlots(mSlotItem);
            freeSpinsLeft += ClassicSlotsEngine.getInstance()
                    .numberOfFreeSpinsAwardedInCurrentSpin;
            UserProfile.updateFreeSpinsLeftCountForSlots(mSlotItem, freeSpinsLeft);
            int numberOfFreeSpins = ClassicSlotsEngine.getInstance()
                    .numberOfFreeSpinsAwardedInCurrentSpin;
            // The footer shows the new free spin count at once.
            mFooterFragment.updateViewsIfFreeSpinsArePresent();

            if (TaskManager.getInstance().getCurrentTaskSet().equals("set3")) {
                TaskManager.getInstance().sendBroadcast("HIT_A_FREESPINS");

            }

            marqueeTextFromSpecialPayouts = "Free Spin awarded";
        } else if (ClassicSlotsEngine.getInstance().superSpinnerWonInCurrentSpin) {
            // Super spinner: auto-spin pauses, the spinner screen starts with request code 2, and
            // this screen's onPause runs 100 ms later.
            AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameMachineWinningsPrefix,
                    AnalyticsManager.kEventNameMachineWinningsTypeKey,
                    AnalyticsManager.kMachineWinningsSuperSpinner);

            // SUPER SPINNER WON

            if (getmAutoSpinState() == AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinActive) {
                // Paused so returning from the spinner can resume auto-spin through onResume.
                setmAutoSpinState(AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinPaused);
                Log.d("AUTOSPIN", "auto spin paused - superSpinner Won");
            }

            // Counts games played for this mini-game.
            UserProfile.setSuperSpinnerNumberOfGamesPlayedCounter(UserProfile.getSuperSpinnerNumberOfGamesPlayedCounter() + 1);

            final Intent superSpinnerIntent = new Intent(SlotsActivity.this, SuperSpinnerActivity.class);

            // Marks the coming mini-game as free, so it is not charged.
            MiniGameAndSlotsHashMapSingleton.getInstance().setFreeOrPaidMiniGame(MiniGameAndSlotsHashMapSingleton.typeOfMiniGame.freeMiniGame);

            // Pauses this screen's timers and state shortly after the new screen is started.
            mHandler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    onPause();
                }
            }, 100);

            // Cleared so code that checks this flag treats the user as outside the slot machine.
            SlotConstants.isUserInsideSlots = false;
            // Request code 2 results go to endMiniGame in onActivityResult.
            startActivityForResult(superSpinnerIntent, 2);


            // set19 counts only on Halloween; set4 and set11 count on any machine.
            if (TaskManager.getInstance().getCurrentTaskSet().equals("set19")) {
                if (mSlotItem.equals(SlotsInfoDataManagerSingleton.ListOfSlots.HALLOWEEN)) {
                    TaskManager.getInstance().sendBroadcast("HIT_SUPER_SPINNER_ON_REELS_HALLOWEEN");
                }
            } else if (TaskManager.getInstance().getCurrentTaskSet().equals("set4") || TaskManager.getInstance().getCurrentTaskSet().equals("set11")) {
                TaskManager.getInstance().sendBroadcast("HIT_A_SUPERSPINNER");

            }


            marqueeTextFromSpecialPayouts = "Super Spinner!!!";
        } else if (ClassicSlotsEngine.getInstance().extraElemntWonInCurrentSpin) {
            // **********************************************************************************
            // VIDEO POKER WON
            // **********************************************************************************

            AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameMachineWinningsPrefix,
                    AnalyticsManager.kEventNameMachineWinningsTypeKey,
                    AnalyticsManager.kMachineWinningsSuperSpinner);

            // Extra element: auto-spin pauses and Jacks or Better video poker starts as a free
            // game with request code 2.
            if (getmAutoSpinState() == AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinActive) {
                setmAutoSpinState(AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinPaused);
                Log.d("AUTOSPIN", "auto spin paused - extraElement Won");
            }

            // This branch increments the super spinner games-played counter.
            UserProfile.setSuperSpinnerNumberOfGamesPlayedCounter(UserProfile.getSuperSpinnerNumberOfGamesPlayedCounter() + 1);


            // Update VideoPoker Item in MainActivityInterface
            MainActivityInterfaceAdapter.getInstance().getMainActivityAndMiniGamesInterface()
                    .setVideoPokerItem(MiniGameAndVideoPokerInfoDataManagerSingleton.ListOfMiniGamesAndVideoPoker.JACKS_OR_BETTER);

            // The isHalloween extra is set to true for the video poker screen.
            final Intent videoPokerIntent = new Intent(SlotsActivity.this, VideoPokerGameActivity.class);
            videoPokerIntent.putExtra("isHalloween", true);
            MiniGameAndSlotsHashMapSingleton.getInstance().setFreeOrPaidMiniGame(MiniGameAndSlotsHashMapSingleton.typeOfMiniGame.freeMiniGame);

            // Same 100 ms deferred onPause as the other launches.
            mHandler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    onPause();
                }
            }, 100);

            SlotConstants.isUserInsideSlots = false;
            startActivityForResult(videoPokerIntent, 2);
            // Marquee text for this branch; the payout credit still follows below.
            marqueeTextFromSpecialPayouts = "Video Poker!!!";
        } else if (ClassicSlotsEngine.getInstance().minigameWonInCurrentSpin) {
            // **********************************************************************************
            // MINI GAME WON ON REELS
            // **********************************************************************************


            if ((UserProfile.getNumberOfSpinFromBeginningCounter() % mTurkeySmashTrigger) == 0) {
                // If this spin count is a multiple of a trigger, the trigger is raised by 1 so
                // Turkey Rush does not also fire on a mini-game spin: spin 150 with trigger 75
                // makes it 76, and 150 % 76 is not 0.
                mTurkeySmashTrigger++;
            }

            // The Christmas trigger gets the same adjustment; it is not otherwise used in this
            // method.
            if ((UserProfile.getNumberOfSpinFromBeginningCounter() % mChristmasTrigger) == 0) {

                mChristmasTrigger++;
            }

            // Auto-spin pauses while the mini-game dialog is open.
            if (getmAutoSpinState() == AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinActive) {
                setmAutoSpinState(AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinPaused);
                Log.d("AUTOSPIN", "auto spin paused - minigame Won");
            }
            // set20 counts only on Halloween; set5 on any machine.
            if (TaskManager.getInstance().getCurrentTaskSet().equals("set20")) {
                if (mSlotItem.equals(SlotsInfoDataManagerSingleton.ListOfSlots.HALLOWEEN)) {
                    TaskManager.getInstance().sendBroadcast("HIT_MINIGAME_ON_REELS_HALLOWEEN");
                }

            } else if (TaskManager.getInstance().getCurrentTaskSet().equals("set5")) {
                TaskManager.getInstance().sendBroadcast("HIT_A_MINIGAME");
            }


            // The dialog handles the mini-game choice itself.
            Dialog miniGameWon = DialogManager.getInstance().getMiniGameWonOnReelsDialog(SlotsActivity.this);

            AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameMachineWinningsPrefix + mSlotItem.getName(),
                    AnalyticsManager.kEventNameMachineWinningsTypeKey,
                    AnalyticsManager.kMachineWinningsMiniGameOnReels);

            // Marquee text for a mini-game won on the reels.
            miniGameWon.show();
            marqueeTextFromSpecialPayouts = "Free Minigame!!!";
        }

        // *************************************************************************************
        //  Turkey Rush triggered every mTurkeySmashTrigger spins


        if ((UserProfile.getNumberOfSpinFromBeginningCounter() % mTurkeySmashTrigger) == 0) {
            // Turkey Rush fires on spin counts that are multiples of mTurkeySmashTrigger, unless
            // this spin won a super spinner or mini-game or a Lucky Pot of Gold is due.
            if (!ClassicSlotsEngine.getInstance().superSpinnerWonInCurrentSpin && !ClassicSlotsEngine.getInstance().minigameWonInCurrentSpin && !shouldTriggerLPOGAfterFreeSpins) {
                // Paused so auto-spin waits until the user returns.
                if (getmAutoSpinState() == AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinActive) {
                    setmAutoSpinState(AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinPaused);
                    Log.d("AUTOSPIN", "auto spin paused - turkeyRush triggered");
                }
                // The next trigger moves ahead by a fresh random step in the configured range.
                int mTurkeyRushKeyLowerBound = ConfigSingleton.getTurkeySmashOnReelsRangeLowerLimit();

                int mTurkeyRushKeyUpperBound = mTurkeyRushKeyLowerBound + ConfigSingleton.getTurkeySmashOnReelsRange();

                // Example: trigger 60, lower 50, range 25 and spin 120 fire now and move the
                // trigger to 110 up to 134.
                mTurkeySmashTrigger += random.nextInt(mTurkeyRushKeyUpperBound - mTurkeyRushKeyLowerBound) + mTurkeyRushKeyLowerBound;

                AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameMachineWinningsPrefix + mSlotItem.getName(),
                        AnalyticsManager.kEventNameMachineWinningsTypeKey,
                        AnalyticsManager.kMachineWinningsTurkeyRush);

                // Counts games played for Turkey Rush.
                UserProfile.setTurkeySmashNumberOfGamesPlayedCounter(UserProfile.getTurkeySmashNumberOfGamesPlayedCounter() + 1);
                final Intent turkeySmashIntent = new Intent(SlotsActivity.this, TurkeyRushActivity.class);
                MiniGameAndSlotsHashMapSingleton.getInstance().setFreeOrPaidMiniGame(MiniGameAndSlotsHashMapSingleton.typeOfMiniGame.freeMiniGame);

                // The same 100 ms deferred onPause as the other mini-game launches.
                mHandler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        onPause();
                    }
                }, 100);

                SlotConstants.isUserInsideSlots = false;
                // Request code 2, so the result goes through endMiniGame.
                startActivityForResult(turkeySmashIntent, 2);

                // Replaces any earlier marquee text from this spin.
                marqueeTextFromSpecialPayouts = "Turkey Rush!!!";
            } else {
                // When blocked by another feature the trigger rises by 1 so this spin count no
                // longer matches it.
                mTurkeySmashTrigger++;
            }
        }

        // **************************************************************************************


        if (!ClassicSlotsEngine.getInstance().superJackpotWonInCurrentSpin) {
            // Every spin except a super jackpot is credited as engine payout times multiplier, 0
            // for a loss.
            mSpinPayoutValue = (Long) ClassicSlotsEngine.getInstance()
                    .totalPayoutForCurrentSpin * payoutMultiplier;
        }

        // Adds the payout to the player's scores and net worth.
        ConfigSingleton.getInstance().updateScoresAndNetworth(mSpinPayoutValue);

        // Free spin winnings also go to the free spin score.
        if (isFreeSpin)
            UserProfile.setFreeSpinScore(UserProfile.getFreeSpinScore() + mSpinPayoutValue);

        // Every 100th spin unlocks mini-games on spins if not yet unlocked.
        if (UserProfile.getNumberOfSpinFromBeginningCounter() % 100 == 0 && !UserProfile.isMinigamesOnSpinsUnlocked()) {
            UserProfile.setIsMinigamesOnSpinsUnlocked(true);
        }

        // After the last free spin, unless a super spinner was won this spin, the splash dialog
        // shows, auto-spin pauses and the Lucky Pot of Gold starts 1500 ms later.
        if (!ClassicSlotsEngine.getInstance().superSpinnerWonInCurrentSpin && shouldTriggerLPOGAfterFreeSpins) {
            // Cleared so the launch happens once per run of free spins.
            shouldTriggerLPOGAfterFreeSpins = false;
            Dialog splashScreen = DialogManager.getInstance().getSplashScreenUI(SlotsActivity.this, R.drawable
                    .minigame_logo_lucky_pot_of_gold, SplashScreenUI.typeOfSplashScreen.slotSplashScreen);
            splashScreen.show();

            // Set to Paused even when auto-spin was off; onResume turns a paused state back into
            // Active when no dialog is open.
            setmAutoSpinState(AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinPaused);
            Log.d("AUTOSPIN", "auto spin paused - LPOG after free spins triggered");
            // wait for the dialog to appear and disappear naturally
            new Handler().postDelayed(new Runnable() {
                // Runs after the 1500 ms the splash dialog is given to appear and close.
                @Override
                public void run() {
                    // Counts the game, marks it free and starts it with request code 2, pausing
                    // this screen 100 ms later.
                    final Intent luckyPotOfGoldIntent = new Intent(getBaseContext(), LPOGActivity.class);

                    UserProfile.setLPOGNumberOfGamesPlayedCounter(UserProfile.getLPOGNumberOfGamesPlayedCounter() + 1);
                    MiniGameAndSlotsHashMapSingleton.getInstance().setFreeOrPaidMiniGame(MiniGameAndSlotsHashMapSingleton.typeOfMiniGame.freeMiniGame);

                    mHandler.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            onPause();
                        }
                    }, 100);

                    SlotConstants.isUserInsideSlots = false;
                    startActivityForResult(luckyPotOfGoldIntent, 2);

                }
            }, 1500);
            // Marquee text for the Lucky Pot of Gold launch.
            marqueeTextFromSpecialPayouts = "Lucky Pot Of Gold!!!";
        }
        //This is a condition in case a special winning is not detected but there is some payout (eg Bonus Payout)
        String typeOfWinning;


        // Without a special win, a phrase matching the payout tier is used.
        if (marqueeTextFromSpecialPayouts.equals("")) {
            // The helper returns a one-entry map; its only value is the phrase.
            typeOfWinning = (String) getMarqueeTextAccordingToPayoutInCurrentSpin(mSpinPayoutValue, mBetValueForCurrentSpin).values().toArray()[0];
        } else {
            typeOfWinning = marqueeTextFromSpecialPayouts;
        }

        // Marquee text and winnings are pushed to the footer last.
        mFooterFragment.setTextForMarquee(typeOfWinning);
        mFooterFragment.addWinningsValue(mSpinPayoutValue);

        // A payout above six times the per-line bet marks a big win: bet 10 needs more than 60.
        // The Pretio gift check reads this flag right after addWinnings returns.
        if (mSpinPayoutValue > (mBetValueForCurrentSpin * 6)) {
            // Only set to true here; resetting it is left to the engine.
            ClassicSlotsEngine.getInstance().isBigWin = true;
        }

    }

    /**
     * Deducts bet × lines from chips, for example 20 × 3 = 60, and updates the footer.
     */
    private void subtractBet() {
        ConfigSingleton.getInstance().updateScoresAndNetworth(-mBetValue * mNumberOfLinesSelected);
        mFooterFragment.subtractBetValue();
    }

    /**
     * Shows the remaining combined nudge and hold count.
     */
    private void updateNudgeAndHoldTextView() {
        mNudgeAndHoldCountTextView.setText("NUDGE/HOLD REMAINING COUNT: " + UserProfile.getNudgeHoldTotalCount());
    }

    /**
     * setting touch listener on nudge image view
     */
    private void updateNudgeImageViewClickListener() {
        // Installs the nudge touch handler: on press it pauses auto-spin, spends one nudge, draws
        // a random shift per reel and starts the nudge animation.
        mNudgeImageView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent arg1) {
                // The analytics event fires for every touch event, not only the press.
                AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameMachinePrefix + SlotsActivity.this.mSlotItem.getName(),
                        AnalyticsManager.kMachineSpinType,
                        AnalyticsManager.kNudge);

                // Only the initial press runs the nudge; move and release events pass through.
                if (arg1.getAction() == MotionEvent.ACTION_DOWN) {

                    // The footer goes to its spinning view while the nudge runs.
                    mFooterFragment.updateCommonViewsForOnSpinStart(false);

                    // Paused so allReelsNudgeAnimationComplete can resume auto-spin after the
                    // nudge.
                    if (getmAutoSpinState() == AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinActive){
                        setmAutoSpinState(AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinPaused);
                        Log.d("AUTOSPIN", "auto spin paused - nudge button clicked");
                    }

                    // The shared list is emptied before new shifts are drawn.
                    displacedValues.clear();
                    mNudgeImageView.setVisibility(View.GONE);
                    CustomAudioManager.getInstance().playSoundClip(R.raw.nudge_tap_sound);

                    // Holds are disabled until the nudge finishes.
                    mSlotWidget.setmReelHoldEnabled(false);
                    // The nudge is paid for at the tap.
                    UserProfile.setNudgeHoldTotalCount(UserProfile.getNudgeHoldTotalCount() - 1);
                    UserProfile.setNudgeHoldTotalUsedCount(UserProfile.getNudgeHoldTotalUsedCount() + 1);

                    AchievementManager.getInstance().checkAndUnlockOneTimeAchievements();
                    updateNudgeAndHoldTextView();

                    // Tracks whether any reel moves; a nudge with every shift at 0 would not
                    // change the outcome.
                    boolean allreelshouldnotbezero = false;
                    int minvalue = 0;
                    // The shift range equals the reel count.
                    int maxvalue = mSlotWidget.getNumberOfReels();
                    for (int i = 0; i < maxvalue; i++) {
                        // Each reel gets a shift from 0 up to reels - 1: with 3 reels, for example
                        // [0, 2, 1].
                        int randomdisplacement = (int) (random.nextInt(maxvalue - minvalue) + minvalue);
                        if (randomdisplacement != 0) {
                            allreelshouldnotbezero = true;
                        }
                        displacedValues.add(randomdisplacement);
                    }
                    // Any non-zero shift animates; all zeros skip the animation and call
                    // performClick instead.
                    if (allreelshouldnotbezero) {
                        mSlotWidget.performNudgeAnimationWithDisplacement(displacedValues);
                    } else {
                        mNudgeImageView.performClick();
                    }
                }
                // Returning false leaves the touch event unconsumed.
                return false;
            }
        });
        // Shows the hold prompt whenever the count is not negative.
        if(UserProfile.getNudgeHoldTotalCount() >= 0) {
            mNudgeAndHoldCountRelativeLayout.setVisibility(View.VISIBLE);
            mNudgeAndHoldCountTextView.setText("TAP A REEL TO HOLD");
        }
    }

    /**
     * -1 means no reel held; 0, 1, 2 count from the left.
     */
    public void setmReelHeld(int mReelHeld) {
        this.mReelHeld = mReelHeld;
    }

    public int getmReelHeld() {
        return mReelHeld;
    }

    /**
     * Full-screen translucent dialog with rotating rays and a frame animation for jackpot or super
     * jackpot, shown only if this screen is current and closed after 1500 ms.
     */
    public void showSuperJackpotOrJackpotAnimation() {
        // The translucent full-screen theme keeps the reels visible behind the animation.
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.super_jackpot_or_jackpot_animation, null);
        dialog.setContentView(layout);
        // Touches outside do not close it; the delayed runnable does.
        dialog.setCanceledOnTouchOutside(false);
        ImageView mSunRaysIconImageView = (ImageView) layout.findViewById(R.id.ImagePopupRays);
        // The rays animation is loaded with the dialog's context.
        Animation sunRaysAnimation = AnimationUtils.loadAnimation(dialog.getContext(), R.anim.rotatesunrays_popup);
        mSunRaysIconImageView.startAnimation(sunRaysAnimation);

        ImageView jackpotTextImageView = (ImageView) layout.findViewById(R.id.jackpot_or_super_jackpot_image_view);

        // Super jackpot takes precedence when both flags are set.
        if(ClassicSlotsEngine.getInstance().superJackpotWonInCurrentSpin){
            jackpotTextImageView.setBackgroundResource(R.drawable.super_jackpot_frame_animation);
        }
        else if(ClassicSlotsEngine.getInstance().jackpotWonInCurrentSpin){
            jackpotTextImageView.setBackgroundResource(R.drawable.jackpot_frame_animation);
        }

        // Get the background, which has been compiled to an AnimationDrawable object.
        AnimationDrawable superJackpotAnimation = (AnimationDrawable) jackpotTextImageView.getBackground();

        // Start the animation.
        superJackpotAnimation.start();

        // When another screen is current, the dialog is built but not shown; the dismissal still
        // runs.
        String mCurrentActivatedActivity = NetworkRequestSingleton.getmInstance().getmCurrentActivity().getClass().getSimpleName();
        if (mCurrentActivatedActivity.equals("SlotsActivity")) {
            dialog.show();
        }
        // After 1500 ms the dialog closes, the win sound stops and, if super jackpot is unlocked
        // but not upgraded, the upgrade button appears.
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                dialog.dismiss();

                if (SlotsActivity.this.mSlotItem.equals(SlotsInfoDataManagerSingleton.ListOfSlots.HALLOWEEN)) {
                    CustomAudioManager.getInstance().stopsoundClip(R.raw.halloween_jackpot_win_sound);
                } else {
                    CustomAudioManager.getInstance().stopsoundClip(R.raw.jackpot_win_sound);
                }

                // The upgrade button is shown only for unlocked, not yet upgraded super jackpots.
                if(UserProfile.isSuperjackpotUpgraded() == false && UserProfile.isSuperjackpotUnlocked()){
                    mHeaderFragment.mSuperJackpotUpgradeButton.setVisibility(View.VISIBLE);
                }
            }
        }, 1500);
    }

    /**
     * Sends results to the in-app purchase helper first, then mini-game or other handlers, the
     * offer wall, and the Christmas mini-game handler.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Pass on the activity result to the helper for handling
        if (InAppPurchaseManager.getInstance().returnIabHelper() != null) {
            // The purchase helper gets every result when it exists.
            InAppPurchaseManager.getInstance().returnIabHelper().handleActivityResult(requestCode, resultCode, data);
        }

        // Code 2 is used by all mini-game launches in this screen.
        if (requestCode == 2) {
            MainActivityInterfaceAdapter.getInstance().getEndMiniGamepopupInterface().endMiniGame(this, requestCode, resultCode, data);
        } else {
            // Every other code, including the achievements code, goes to facebookManager.
            MainActivityInterfaceAdapter.getInstance().getEndMiniGamepopupInterface().facebookManager(this, requestCode, resultCode, data);
        }

        // Offer wall results use code 1002.
        if (requestCode == 1002) {
            SponsorPayOfferWallHandler.onActivityResult(data);
        }

        // Code 3 expects extras for the mini-game name, net worth change and coin change.
        if (requestCode == 3) {

            // The name picks the interstitial trigger below.
            String name = data.getStringExtra("miniGame");
            data.getIntExtra("winnings", 0);
            // Missing values default to 0, which changes nothing.
            int netWorth = data.getIntExtra("chipsWonOrLost", 0);
            int coins = data.getIntExtra("coinsWonOrLost", 0);

            // Coins are added directly; a toast shows a non-zero amount.
            UserProfile.setCoins(UserProfile.getCoins() + coins);

            if (coins != 0) {
                Toast.makeText(SlotsActivity.this, coins + " Coins Added", Toast.LENGTH_SHORT).show();
            }
            // The net worth change, which may be negative, goes through the score update.
            ConfigSingleton.getInstance().updateScoresAndNetworth(netWorth);

            //set interstitial trigger PlacementID for minigames played from the machine
            if (name.equals("christmasSuperSpinner")) {
                // christmasSuperSpinner sets one trigger id and any other name another; onResume
                // shows it on return.
                SlotConstants.interstitialTriggerId = SlotConstants.PlacementID[27];
            } else {
                SlotConstants.interstitialTriggerId = SlotConstants.PlacementID[10];
            }
        }
    }

    /**
     * Releases references held by the network singleton and resets the static kitty progress.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Utils.clearReferences(mNetworkRequestSingleton, this);
        // Reset so a new screen's kitty timer starts from a full interval.
        timeElapsed=0;
    }

    /**
     * Hides the banner area and sets the footer's layout params again so the layout is redone
     * without it.
     */
    private void removeAdLayout() {
        this.mAdRelativeLayout.setVisibility(View.GONE);
        LinearLayout.LayoutParams mFooterFragmentLayout = (LinearLayout.LayoutParams) this.mFooterFragment.getView().getLayoutParams();
        // The same params object is set back, which requests a new layout pass.
        this.mFooterFragment.getView().setLayoutParams(mFooterFragmentLayout);
    }


    /**
     * Adds a banner ad from AdLibrary when ads are not unlocked; otherwise only logs after 2000
     * ms.
     */
    public void setupAd() {
        // Unlocked ads skip the banner.
        if (!UserProfile.isAdsUnlocked()) {
            if (mAdRelativeLayout != null) {
                mAdRelativeLayout.removeAllViews();
                // Build type 2 passes false as the second flag to getBannerAds, other build types
                // pass true.
                if (BuildConstants.buildType == 2) {
                    mAdRelativeLayout.addView(AdLibrary.getInstance().getBannerAds(this, false, false));
                } else {
                    mAdRelativeLayout.addView(AdLibrary.getInstance().getBannerAds(this, true, false));
                }
            }
        } else {
            // The delayed runnable only writes two log lines.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    ZenrarelLogger.d("AdLibrary", "AdLib.getBannerAds() called*****not called, Handler Message Pushed");
                    ZenrarelLogger.d("SlotsScreen", "AdLib.getBannerAds() called*****not called, Handler Message Pushed");
                }
            }, 2000);
        }
    }

    /**
     * Picks a marquee phrase by payout tier relative to the per-line bet and returns it as a
     * one-entry map keyed by a tier label.
     */
    public static HashMap<String, String> getMarqueeTextAccordingToPayoutInCurrentSpin(long payoutInCurrentSpin, long currentBetValue) {
        // One entry is added, so callers can take the first and only value.
        HashMap<String, String> getMarqueeText = new HashMap<>();
        // Near-miss phrases, used when nothing was won.
        ArrayList<String> marqueetextlist = new ArrayList<>();
        marqueetextlist.add("JUST MISSED!");
        marqueetextlist.add("TRY AGAIN");
        marqueetextlist.add("VERY CLOSE");
        marqueetextlist.add("ALMOST THERE");

        // Tier label; the caller uses only the phrase.
        String caseType = "";
        // Tiers with bet 10: payout 350 is Mega (over 300), 200 Big (over 150), 100 High (over
        // 80), 50 Medium (over 30), 15 Normal (over 10), 10 or less Low.
        if (payoutInCurrentSpin > 0) {
            ArrayList<String> megawinlist = new ArrayList<>();
            megawinlist.add("WHAT A PLAYER!");
            megawinlist.add("CHING CHING CHING");
            megawinlist.add("NAILED IT!");
            ArrayList<String> bigWinlist = new ArrayList<>();
            bigWinlist.add("FANTASTIC!");
            bigWinlist.add("MAGICAL SPIN");
            bigWinlist.add("BULLS EYE");
            bigWinlist.add("ON A ROLL");
            ArrayList<String> highWinlist = new ArrayList<>();
            highWinlist.add("BINGO!");
            highWinlist.add("SWEET");
            highWinlist.add("AMAZING");
            highWinlist.add("ON FIRE");
            ArrayList<String> mediumWinlist = new ArrayList<>();
            mediumWinlist.add("WOW!");
            mediumWinlist.add("TOP NOTCH");
            mediumWinlist.add("BOOMERANG");
            mediumWinlist.add("HONEYMOON");
            mediumWinlist.add("GREAT GOING");
            mediumWinlist.add("AWESOME SPIN");
            mediumWinlist.add("KEEP ROLLING");
            ArrayList<String> normalWinlist = new ArrayList<>();
            normalWinlist.add("LUCKY");
            normalWinlist.add("SWEET");
            normalWinlist.add("PERFECT SPIN");
            normalWinlist.add("NICE");
            normalWinlist.add("WELL PLAYED");
            normalWinlist.add("GOOD GOING");
            normalWinlist.add("NOT BAD");
            ArrayList<String> lowwinlist = new ArrayList<>();
            lowwinlist.add("LUCKY");
            lowwinlist.add("SWEET");
            lowwinlist.add("PERFECT SPIN");
            lowwinlist.add("NICE");
            lowwinlist.add("WELL PLAYED");
            lowwinlist.add("GOOD GOING");
            lowwinlist.add("NOT BAD");
            // The comparisons are strict, so a payout of exactly 30 × bet is a Big Win.
            if (payoutInCurrentSpin > 30 * currentBetValue) {
                caseType = "Mega Win(> 30 times the bet)";
                marqueetextlist = megawinlist;
            } else if (payoutInCurrentSpin > 15 * currentBetValue) {
                caseType = "Big Win(>15 times the bet & <30 times the bet)";
                marqueetextlist = bigWinlist;
            } else if (payoutInCurrentSpin > 8 * currentBetValue) {
                caseType = "High Win(>8 times the bet & <15 times the bet)";
                marqueetextlist = highWinlist;
            } else if (payoutInCurrentSpin > 3 * currentBetValue) {
                caseType = "Medium Win(>3 times the bet & <8 times the bet)";
                marqueetextlist = mediumWinlist;
            } else if (payoutInCurrentSpin > currentBetValue) {
                caseType = "Normal Win(>bet & <2 times the bet)";
                marqueetextlist = normalWinlist;
            } else {
                // Any payout from 1 up to the bet lands here.
                caseType = "Low Win(< half the bet)";
                marqueetextlist = lowwinlist;
            }
        } else {
            // Zero or negative payouts get the near-miss phrases.
            String galaxyTextLine;
            galaxyTextLine = "No Winnings";
            caseType = galaxyTextLine;
        }
        // A new Random picks the phrase uniformly from the chosen list.
        getMarqueeText.put(caseType, marqueetextlist.get(new Random().nextInt(marqueetextlist.size())));
        return getMarqueeText;
    }

    /**
     * Public so the widget-side callbacks and others can read whether a nudge was used this spin.
     */
    public boolean ismNudgeUsed() {
        return mNudgeUsed;
    }

    public void setmNudgeUsed(boolean mNudgeUsed) {
        this.mNudgeUsed = mNudgeUsed;
    }

    /**
     * Rate Us dialog that adds 10 coins when OK is tapped.
     */
    public void showAlertDialog() {
        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(this);
        final Drawable drawable = (com.zenrarel.SlotMachine.util.Utils.getisPro()) ? getResources().getDrawable(R.drawable.slots_icon_paid) : getResources().getDrawable(R.drawable.slots_icon_free);
        customAlertDialog.setTitle("Rate Us");
        customAlertDialog.setMessageText("10 coins added");
        customAlertDialog.setIcon(drawable);
        final AlertDialog dialog = customAlertDialog.createAlertDialog();
        customAlertDialog.setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                // Coins are added only on OK, not when the dialog is dismissed another way.
                UserProfile.setCoins(UserProfile.getCoins() + 10);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Only calls the parent.
     */
    @Override
    protected void onStart() {
        super.onStart();
    }


    /**
     * Places the XP label by whether a banner ad is shown, then plays the rise animation with "+N"
     * XP.
     */
    public void showXPAwardedOnSpinAnimation(){
        // Pro builds and unlocked ads use the paid top margin because no banner sits above.
        if(Utils.getisPro() || UserProfile.isAdsUnlocked()){
            ViewParamsManager.getInstance().setMargin(SlotsActivity.this,
                    mXPAwardedOnSpinTextView,
                    R.dimen.activity_slots_xp_animation_margin_left,
                    R.dimen.activity_slots_xp_animation_margin_top_paid,0,0,-1);
        }
        else{
            ViewParamsManager.getInstance().setMargin(SlotsActivity.this,
                    mXPAwardedOnSpinTextView,
                    R.dimen.activity_slots_xp_animation_margin_left,
                    R.dimen.activity_slots_xp_animation_margin_top_free,0,0,-1);
        }
        // Shows the value read from config in onCreate, 0 if none was read.
        mXPAwardedOnSpinTextView.setText("+"+mXPTobeAwardedForMachineOnSpin);
        // Loaded per spin so each label runs its own animation.
        final Animation mXPAwardedOnSpinAnimation = AnimationUtils.loadAnimation(this, R.anim.slots_xp_awarded_on_spin_animation);
        mXPAwardedOnSpinTextView.setVisibility(View.VISIBLE);
        mXPAwardedOnSpinAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            // At the end the animation is detached and the label hidden until the next spin.
            @Override
            public void onAnimationEnd(Animation animation) {
                if (mXPAwardedOnSpinAnimation != null) {
                    mXPAwardedOnSpinTextView.setAnimation(null);
                }
                mXPAwardedOnSpinTextView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        // Starts after the listener is set so the end callback is not missed.
        mXPAwardedOnSpinTextView.startAnimation(mXPAwardedOnSpinAnimation);
    }

    /**
     * perform spider animations
     * set visibility of spider and spider web to visible
     * squash the spider and award the reward when it is touched
     */
    public void performSpiderAnimation() {
        // Views from the activity layout; the spider and web stay visible until touched.
        final ImageView spiderImageView = (ImageView) findViewById(R.id.activity_slots_spider_image_view);
        final ImageView spiderWebImageView = (ImageView) findViewById(R.id.activity_slots_spider_web_image_view);
        final RelativeLayout spiderRelativeLayout = (RelativeLayout) findViewById(R.id.activity_slots_spider_relative_layout);

        spiderImageView.setVisibility(View.VISIBLE);
        spiderWebImageView.setVisibility(View.VISIBLE);

        // Crawling frame animation from the drawable resource.
        spiderImageView.setImageResource(R.drawable.halloween_spider_frame_animation);
        AnimationDrawable crawlingAnimation = (AnimationDrawable) spiderImageView.getDrawable();
        crawlingAnimation.start();

        // Distances are fractions of the screen height: height 1920 gives 960 and 480 pixels.
        int height = getScreenHeight();

        // Down to half the height over 1250 ms.
        final ObjectAnimator crawlDownAnimator = ObjectAnimator.ofFloat(spiderRelativeLayout, "translationY", 0,(float) (0.5*height));
        crawlDownAnimator.setDuration(1250);
        crawlDownAnimator.setInterpolator(new LinearInterpolator());

        // Up to a quarter height.
        ObjectAnimator crawlUpAnimator = ObjectAnimator.ofFloat(spiderRelativeLayout, "translationY", (float) (0.5*height), (float) (0.25*height));
        crawlUpAnimator.setDuration(1250);
        crawlUpAnimator.setInterpolator(new LinearInterpolator());

        // Down to half height again.
        ObjectAnimator crawlDownAnimator2 = ObjectAnimator.ofFloat(spiderRelativeLayout, "translationY", (float) (0.25*height), (float) (0.5*height));
        crawlDownAnimator2.setDuration(1250);
        crawlDownAnimator2.setInterpolator(new LinearInterpolator());

        // Back to the start; the four steps take 5000 ms in total.
        ObjectAnimator crawlUpAnimator2 = ObjectAnimator.ofFloat(spiderRelativeLayout, "translationY", (float)(0.5*height), 0);
        crawlUpAnimator2.setDuration(1250);
        crawlUpAnimator2.setInterpolator(new LinearInterpolator());

        final AnimatorSet crawlTranslateAnimatorSet = new AnimatorSet();
        // The steps run one after another in the given order.
        crawlTranslateAnimatorSet.playSequentially(crawlDownAnimator, crawlUpAnimator, crawlDownAnimator2, crawlUpAnimator2);

        crawlTranslateAnimatorSet.start();

        // The first touch squashes the spider: listeners are removed so the reward is paid once,
        // the crawl stops, chips are awarded and the body falls off screen.
        spiderImageView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Removed at once so later touch events do not pay again.
                spiderImageView.setOnClickListener(null);
                spiderImageView.setOnTouchListener(null);
                // Cancelling stops the crawl where it is, so the fall starts from there.
                crawlTranslateAnimatorSet.cancel();
                UserProfile.setSpiderSquishCounter(UserProfile.getSpiderSquishCounter() + 1);
                // The reward comes from config and goes through the score update, then the footer
                // is refreshed.
                ConfigSingleton.getInstance().updateScoresAndNetworth(ConfigSingleton.getInstance().getSpiderSquashReward());
                mFooterFragment.updateViews();

                // The touch point is turned into layout coordinates, with the view height added so
                // the label appears below the spider.
                createPayoutAnimationOnSmash(event.getX() + spiderRelativeLayout.getX(), event.getY() + spiderRelativeLayout.getY() + spiderRelativeLayout.getHeight());

                // Switches to the squash frames.
                spiderImageView.setImageResource(R.drawable.halloween_spider_squash_frame_animation);

                AnimationDrawable crawlingAnimation = (AnimationDrawable) spiderImageView.getDrawable();
                crawlingAnimation.start();

                // The web disappears with the squash.
                spiderWebImageView.setVisibility(View.INVISIBLE);

                // Falls to 1.1 times the screen height from wherever it is, which is past the
                // bottom edge.
                final ObjectAnimator crawlDownAnimator = ObjectAnimator.ofFloat(spiderRelativeLayout, "translationY", (float)(1.1*height));
                crawlDownAnimator.setDuration(1250);
                crawlDownAnimator.setInterpolator(new LinearInterpolator());
                crawlDownAnimator.start();

                return false;
            }
        });
    }

    /**
     * Height of the default display in pixels.
     */
    @SuppressWarnings("deprecation")
    private int getScreenHeight() {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // The string round trip returns heightPixels unchanged.
        return Integer.parseInt(displaymetrics.heightPixels + "");
    }

    /**
     * Width of the default display in pixels; used to keep payout labels on screen.
     */
    @SuppressWarnings("deprecation")
    private int getScreenWidth() {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        return Integer.parseInt(displaymetrics.widthPixels + "");
    }



    /**
     * Adds a "+reward" label centred on x at height y and removes it when its animation ends.
     */
    public void createPayoutAnimationOnSmash(float x, float y) {

        LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // Inflated with the root as layout parent but not attached; it is added below with its own
        // params.
        final LinearLayout mPayoutOnSmashView = (LinearLayout) mLayoutInflater.inflate(R.layout.turkey_rush_view_payout_on_smash, mMainRelativeLayout, false);

        TextView view = mPayoutOnSmashView.findViewById(R.id.chips_reward_text_view);
        view.setText("+" + ConfigSingleton.getInstance().getSpiderSquashReward());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPayoutOnSmashView.setLayoutParams(params);
        // Measured unconstrained so its natural width is known before placing it.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        mPayoutOnSmashView.measure(widthSpec, heightSpec);
        int textViewWidth = mPayoutOnSmashView.getMeasuredWidth();
        // Centred: x 500 with width 120 gives a left margin of 440.
        params.leftMargin = (int) x - (mPayoutOnSmashView.getMeasuredWidth() / 2);
        params.topMargin = (int) y;
        // Kept on screen: x 1050, width 120 and screen 1080 give 990, which overflows and becomes
        // 960.
        if ((params.leftMargin + textViewWidth) > getScreenWidth()) {
            params.leftMargin = getScreenWidth() - textViewWidth;
        }
        // A label near the left edge is clamped to 0.
        if (params.leftMargin < 0) {
            params.leftMargin = 0;
        }
        // A freshly inflated label has no parent, so the removal does not run here.
        if (mPayoutOnSmashView.getParent() != null) {
            ((ViewGroup) mPayoutOnSmashView.getParent()).removeView(mPayoutOnSmashView);
        }
        // The label is added to the root layout with the computed margins.
        mMainRelativeLayout.addView(mPayoutOnSmashView, params);
        Animation mAnimation = AnimationUtils.loadAnimation(this, R.anim.turkey_rush_payout_on_smash_animation);
        mAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The removal is posted to run after the animation-end callback returns, instead
                // of changing the view tree inside it.
                Handler mDummyHandler = new Handler();
                mDummyHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        runOnUiThread(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        // A parent check keeps a second removal from failing.
                                        if (mPayoutOnSmashView.getParent() != null) {
                                            ((ViewGroup) mPayoutOnSmashView.getParent()).removeView(mPayoutOnSmashView);
                                        }

                                    }
                                });
                    }
                });
            }
        });
        // The animation starts after the view is attached.
        mPayoutOnSmashView.startAnimation(mAnimation);
    }

    /**
     * Forwards the request to the main activity's server time interface.
     */
    public void getServerTime() {

        mGetServerTimeInterface.getServerTimeFromMainActivity();
    }

    /**
     * Free builds with the upgrade prompt enabled are offered to switch to the installed paid app.
     */
    public void checkForSlotMachinePlus() {

        // The prompt also needs the paid app installed, which onCreate checks before calling this.
        if (!Utils.getisPro() && UserProfile.isIsShowUpgradePopup()) {

            final CustomAlertDialog mCustomAlertDialog = new CustomAlertDialog(this);
            String title = getResources().getString(R.string.slot_machine_plus);
            Drawable icon = getResources().getDrawable(R.drawable.slots_icon_free);
            String message = getResources().getString(R.string.slot_machine_plus_found);
            mCustomAlertDialog.setTitle(title);
            mCustomAlertDialog.setMessageText(message);
            mCustomAlertDialog.setIcon(icon);

            final AlertDialog dialog = mCustomAlertDialog.createAlertDialog();

            mCustomAlertDialog.setPositiveButton(getResources().getString(R.string.common_quit_game_dialog_yes_button), new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                    // Launch intent for the paid package from the package manager.
                    Intent intent = getPackageManager().getLaunchIntentForPackage("com.zenrarel.SlotMachine.paid");
                    // Re-armed before finishing so the prompt can show again later.
                    MainSplashScreen.shouldShowGoToSlotMachinePlusPopUp = true;
                    // This screen finishes and the paid app starts.
                    finish();
                    startActivity(intent);
                    dialog.dismiss();
                }
            });

            mCustomAlertDialog.setNegativeButton(getResources().getString(R.string.common_quit_game_dialog_no_button), new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                    dialog.dismiss();
                }
            });

            // Don't ask again turns the prompt off for good through the user profile.
            mCustomAlertDialog.setNeutralButton(getResources().getString(R.string.dont_ask_again), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                    UserProfile.setIsShowUpgradePopup(false);
                    dialog.dismiss();
                }
            });

            // The neutral button text is resized 500 ms later, after dialog.show() below has run.
            new Handler().postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            ViewParamsManager.getInstance().setTextSize(SlotsActivity.this.getBaseContext(), (TextView) mCustomAlertDialog.getNeutralTextView(), R.dimen.coin_store_list_view_item_extra_text_view_text_size);
                        }
                    }, 500);
            // Shown last, after all buttons are attached.
            dialog.show();
        }
    }

    /**
     * Scans installed applications for the paid package name and returns true on the first match.
     */
    public boolean isProInstalled() {


        PackageManager pm = getPackageManager();
        // Lists applications with their metadata flag; only package names are compared.
        List<ApplicationInfo> packages = pm.getInstalledApplications(PackageManager.GET_META_DATA);

        for (ApplicationInfo packageInfo : packages) {

            if (packageInfo.packageName.equals("com.zenrarel.SlotMachine.paid")) {

                return true;
            }
        }
        return false;
    }

    /**
     * Shows the Christmas countdown, opens the status dialog on tap and shows the days left.
     */
    private void setupChristmasCountdownTimer() {

        // Tapping the countdown opens the daily status dialog with the achievement list.
        findViewById(R.id.countdown_timer).setVisibility(View.VISIBLE);
        findViewById(R.id.countdown_timer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogManager.getInstance().getChristmasStatusDialog(SlotsActivity.this, UserProfile.getChristmasDailySpinAchievementState()).show();
            }
        });
        String currentDate = UserProfile.getDateOnServer();
        // Day of the contest is the date difference between the event start and the server date.
        int christmasContestDay = Utils.compareTwoDates(ConfigSingleton.getInstance().getChristmasUpdateStartDate(), currentDate);
        TextView textView = (TextView) findViewById(R.id.number_of_days_left);
        TextView daysWordTextView = (TextView) findViewById(R.id.day_text_view);
        // the contest runs for seven days
        int daysLeft = 7 - christmasContestDay;
        // Days left are 7 minus the contest day: day 2 shows 5.
        textView.setText(daysLeft + "");
        // Exactly 1 uses the singular word; other values keep the layout's default word.
        if (daysLeft == 1)
            daysWordTextView.setText("day");
    }

    private void setMarginOfCountdownTimer_For_Free_version() {


    }

    /**
     * Shows today's Christmas status; closing it shows the winnings dialog and adds 3000 chips.
     */
    private void awardAndShowChristmasDailyAchievementPopup(ArrayList<Boolean> christmasDailySpinAchievementState) {

        Dialog statusDialog = DialogManager.getInstance().getChristmasStatusDialog(this, christmasDailySpinAchievementState);
        // The reward is paid when the status dialog closes, however it is closed.
        statusDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                DialogManager.getInstance().getChristmasWinningsDialog(SlotsActivity.this).show();
                // A fixed 3000 chips through the score update.
                ConfigSingleton.getInstance().updateScoresAndNetworth(3000L);
            }
        });
        statusDialog.show();
    }

    /**
     * Slides the free coins banner in with a walking frame animation; a tap plays a video ad and
     * starts the banner cycle again.
     */
    public void startFreeCoinsAnimation() {

        // In animation loaded per call.
        Animation mAnimationIn = AnimationUtils.loadAnimation(this, R.anim.free_coins_animation_in);
        mFreeCoinsAnimationImageView.setBackgroundResource(R.drawable.free_coins_turkey_frame_animation);
        final AnimationDrawable mTurkeyWalkingFrameAnim = (AnimationDrawable) mFreeCoinsAnimationImageView.getBackground();
        mFreeCoinsAnimationRelativeLayout.setVisibility(View.VISIBLE);

        // Taps are ignored during multiplayer; otherwise a video plays, the show counter reloads
        // and the banner leaves.
        mFreeCoinsAnimationRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!SlotsMultiPlayerManager.getInstance().isMultiPlayerCurrentlyRunning()) {
                    showFreeCoinsVideo();
                    // Reloaded so the next banner needs the configured number of spins.
                    SlotsActivity.this.freeCoinsBannerCounter = ConfigSingleton.getInstance().getNoOfSpinsForRestartFreeCoinsBanner();
                    removeTurkeyBannerAnimation();
                }
            }
        });
        mAnimationIn.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The layout turns invisible when the in animation ends; spinButtonClicked checks
                // its visibility to decide on removal.
                mFreeCoinsAnimationRelativeLayout.setVisibility(View.INVISIBLE);
            }
        });
        // The frame animation runs for 4000 ms, then stops.
        mFreeCoinsAnimationRelativeLayout.startAnimation(mAnimationIn);
        mTurkeyWalkingFrameAnim.start();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mTurkeyWalkingFrameAnim.stop();
            }
        }, 4000);
    }

    /**
     * Plays the out animation with the walking frames, then hides the banner; used on tap and when
     * the dismiss counter runs out.
     */
    public void removeTurkeyBannerAnimation() {

        Animation mAnimationOut = AnimationUtils.loadAnimation(this, R.anim.free_coins_animation_out);
        mFreeCoinsAnimationImageView.setBackgroundResource(R.drawable.free_coins_turkey_frame_animation);
        final AnimationDrawable mTurkeyWalkingFrameAnim = (AnimationDrawable) mFreeCoinsAnimationImageView.getBackground();
        // Made visible so the out animation can be seen before the end hides it.
        mFreeCoinsAnimationRelativeLayout.setVisibility(View.VISIBLE);
        mAnimationOut.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hidden once the out animation ends.
                mFreeCoinsAnimationRelativeLayout.setVisibility(View.INVISIBLE);
            }
        });
        mFreeCoinsAnimationRelativeLayout.startAnimation(mAnimationOut);
        mTurkeyWalkingFrameAnim.start();
        // Frames stop after 4000 ms, as on the way in.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mTurkeyWalkingFrameAnim.stop();
            }
        }, 4000);
    }

    /**
     * Plays a Vungle video when one is ready; otherwise asks AdColony with the zone id at index 1
     * for pro or free builds.
     */
    public void showFreeCoinsVideo() {
        // Readiness is checked with this activity as context.
        if (mVungleAdHandler.IsVungleAdReady(this)) {
            mVungleAdHandler.requestVideoAd(this, "");
        } else {
            // Paid and free builds use separate zone id arrays.
            if (Utils.getisPro()) {
                mAdColonyAdHandler.requestVideoAd(this, SlotConstants.ADCOLONY_ZONE_IDS_PAID[1]);
            } else {
                mAdColonyAdHandler.requestVideoAd(this, SlotConstants.ADCOLONY_ZONE_IDS_FREE[1]);
            }
        }
    }

    /**
     * Called by ForceUpdateChecker when an update is available; shows its dialog with the update
     * URL.
     */
    @Override
    public void onUpdateNeeded(String updateUrl) {

        ForceUpdateChecker.with(this).onUpdateNeeded(this).showDialog(updateUrl);
    }

    /**
     * Opens the given store address as a view intent in a new task.
     */
    @Override
    public void forceUpdateRedirectStore(String app_package) {

        // The string is parsed as a URI and opened with ACTION_VIEW.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(app_package));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * When the exit interstitial closes, the quit dialog opens.
     */
    @Override
    public void onAdClosed() {

        showQuitGameDialog();

    }


    /**
     * Returns machine UI info, filling it on first use from the intent or, failing that, from the
     * database by the current slot key.
     */
    public ConfigSingleton.MachineUIInfo getMachineUIInfo() {
        // Only loaded once; later calls return the stored value.
        if (machineUIInfo == null) {
            Bundle bundle = getIntent().getExtras();
            // A missing bundle skips straight to the database fallback.
            if (bundle != null) {
                machineUIInfo = (ConfigSingleton.MachineUIInfo) bundle.get("machineUIInfo");
            }
            // Same database fallback as in onCreate.
            if (machineUIInfo == null) {
                machineUIInfo = MachineUIInfoTypeConverter.convertSlotsItemToMachineUIInfo(RoomAccessor.getInstance(getApplicationContext()).getDb().getUserDao().getSlotsItem(UserProfile.getCurrentSlots().getKey()));
            }
        }
        return machineUIInfo;

    }

    /**
     * Empty because shake handling is done by mShakeDetector, which is the listener registered
     * with the sensor manager.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
    }

    /**
     * Accuracy changes need no handling here.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public void showPermissionForApptientDialog() {

    }

}
