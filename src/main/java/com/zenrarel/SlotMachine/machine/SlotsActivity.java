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

public class SlotsActivity extends BaseActivity implements SensorEventListener, ForceUpdateChecker.OnUpdateNeededListener, ExitInterstitialListener {

    private static int REQUEST_ACHIEVEMENTS = 1001;
    public static boolean isInFront = false;
    private static long timeElapsed = 0;
    private int freeCoinsBannerCounter;
    private int freeCoinsBannerDismissCounter;
    private boolean isAutoSpinStopped;
    private boolean isFreeSpin;
    private boolean isSeasonalSlotMachine;
    private Sensor mAccelerometer;
    private AchievementsUIInterface mAchievementsUIInterface;
    AdColonyAdHandler mAdColonyAdHandler;
    RelativeLayout mAdRelativeLayout;
    private AutoSpinStateEnum.ListOfAutoSpinStates mAutoSpinState;
    private Long mBetValue;
    CustomAdCallbackHandler mCustomAdCallBackHandler;
    private CustomCountDownTimer mCustomChristmasCountdownTimer;
    private CustomCountDownTimer mCustom_countdown_timer_christmas;
    private MachineFooterFragment mFooterFragment;
    private ImageView mFreeCoinsAnimationImageView;
    private RelativeLayout mFreeCoinsAnimationRelativeLayout;
    private TextView mFreeCoinsAnimationTextView;
    private GetServerTimeInterface mGetServerTimeInterface;
    private Handler mHandler;
    private MachineHeaderFragment mHeaderFragment;
    private RelativeLayout mMainRelativeLayout;
    NetworkRequestSingleton mNetworkRequestSingleton;
    private RelativeLayout mNudgeAndHoldCountRelativeLayout;
    private CustomTextView mNudgeAndHoldCountTextView;
    private ImageView mNudgeImageView;
    private boolean mNudgeUsed;
    private int mNumberOfLinesSelected;
    private CustomButton mPretioGiftButton;
    private View.OnClickListener mPretioGiftButtonOnClickListener;
    private String mPretioReason;
    private int mReelHeld;
    private SensorManager mSensorManager;
    private ShakeDetector mShakeDetector;
    private SlotsInfoDataManagerSingleton.ListOfSlots mSlotItem;
    private SlotWidget mSlotWidget;
    private SlotsActivityAndSlotWidgetInterface mSlotsActivityAndSlotWidgetInterface;
    private RelativeLayout mSlotsActivityRelativeLayout;
    private SlotsThemeChangeInterface mSlotsThemeChangeInterface;
    private SlotsTotalBetSelectedInterface mSlotsTotalBetSelectedInterface;
    Handler mStartAnimationsHandler;
    Runnable mStartAnimationsRunnable;
    VungleAdHandler mVungleAdHandler;
    private CustomButton mWhatsNewButton;
    private View.OnClickListener mWhatsNewOnClickListener;
    private TextView mXPAwardedOnSpinTextView;
    private int mXPTobeAwardedForMachineOnSpin;
    MachineInfo machineInfo;
    private ConfigSingleton.MachineUIInfo machineUIInfo;
    private Random random;
    RoomAccessor roomAccessor;
    private boolean shouldTriggerLPOGAfterFreeSpins;
    SlotsActivityInterface slotsActivityInterface;
    private int mNumberOfSpinsDone = 0;
    private int mTurkeySmashTrigger = 75;
    private int mChristmasTrigger = 75;
    private ArrayList<Integer> mProbabilityArray = new ArrayList<>();
    private ArrayList<Float> mConditionalProbabilityArray = new ArrayList<>();
    private ArrayList<Integer> mPayoutArray = new ArrayList<>();
    private HashMap<String, HashMap<String, ArrayList<Integer>>> mPaylinesInfoMap = new HashMap<>();
    private Long mSpinPayoutValue = 0L;
    private ArrayList<Integer> displacedValues = new ArrayList<>();
    private ArrayList<Integer> mSpinOutcomeForFirstReelArrayList = new ArrayList<>();
    private ArrayList<Integer> mSpinOutcomeForSecondReelArrayList = new ArrayList<>();
    private ArrayList<Integer> mSpinOutcomeForThirdReelArrayList = new ArrayList<>();
    private ArrayList<Integer> mPayLinesToBeShownImageViewArrayList = new ArrayList<>();
    private final int CHRISTMAS_SS_REQUEST_CODE = 3;
    private ArrayList<Integer> mSpinOutcomeArraylist = new ArrayList<>();
    final VunglePub vunglePub = VunglePub.getInstance();
    private int payoutMultiplier = 1;
    private boolean mQuitGameDialogIsShowing = false;
    private boolean mBackToLobbyDialogIsShowing = false;
    private long mLastClickedTime_Leaderboard = 0L;
    private boolean shouldShowFreeCoinsBanner = false;
    private int mNumberOfSpinsPretioGiftHasBeenAvailable = 0;
    private long mLastPretioGiftShownTimeStamp = 0L;
    private boolean isComingFromSlotMultiplayerUI = false;
    private Dialog mQuitGameDialog = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //To ensure google api client is connected always before the start of the Activity
        if (ConfigSingleton.getInstance().getmGoogleApiClient() == null ||
                (ConfigSingleton.getInstance().getmGoogleApiClient() != null && !ConfigSingleton.getInstance().getmGoogleApiClient().isConnected())) {
            SlotsMultiPlayerManager.getInstance().connectGoogleApiClientIfDisconnected();
        } else {
            ConfigSingleton.getInstance().setmGoogleApiClient(ConfigSingleton.getInstance().getmGoogleApiClient());
        }

        // The application object is cast to NetworkRequestSingleton, so the manifest must declare
        // that class as the application or this cast throws ClassCastException at launch.
        mNetworkRequestSingleton=(NetworkRequestSingleton)getApplicationContext();
        // Registers this activity as the current one on the shared singleton; it keeps pointing
        // here until another activity replaces it.
        NetworkRequestSingleton.getmInstance().setmCurrentActivity(this);

        mGetServerTimeInterface = MainActivityInterfaceAdapter.getInstance().getGetServerTimeInterface();

        isComingFromSlotMultiplayerUI = getIntent().getBooleanExtra("isComingFromSlotMultiplayerUI_SinglePlay", false);

        DialogManager.mNumberOfDialogsOpened = 0;

        freeCoinsBannerCounter = ConfigSingleton.getInstance().getNoOfSpinsForFreeCoinsBannerForFirstTime();
        freeCoinsBannerDismissCounter = ConfigSingleton.getInstance().getNoOfSpinsForDismissFreeCoinsBanner();

        mHandler = new Handler();

        random = new Random();

        mSpinOutcomeForFirstReelArrayList = new ArrayList<>();
        mSpinOutcomeForSecondReelArrayList = new ArrayList<>();
        mSpinOutcomeForThirdReelArrayList = new ArrayList<>();

        mSlotItem = UserProfile.getCurrentSlots();
        GetSlotsItemInterface getSlotsItemInterface = new GetSlotsItemInterface() {
            @Override
            public SlotsInfoDataManagerSingleton.ListOfSlots getSlotsItem() {
                return mSlotItem;
            }
        };
        MainActivityInterfaceAdapter.getInstance().setGetSlotsItemInterface(getSlotsItemInterface);

        roomAccessor = RoomAccessor.getInstance(getApplicationContext());


        // Any failure reading the extras, including getExtras() returning null or a failed cast,
        // lands in the catch and falls back to the local database, so the thrown
        // NullPointerException only routes the null case into the same path.
        try{
            //throw exception if machineInfo or machineUIinfo is null
            machineUIInfo = (ConfigSingleton.MachineUIInfo) getIntent().getExtras().get("machineUIInfo");
            machineInfo = (MachineInfo) getIntent().getExtras().get("machineInfo");
            if(machineInfo == null || machineUIInfo == null){
                throw new NullPointerException();
            }

        }catch(Exception e){

            //fall back to the data stored in the local database
            machineUIInfo = MachineUIInfoTypeConverter.convertSlotsItemToMachineUIInfo(roomAccessor.getDb().getUserDao().getSlotsItem(UserProfile.getCurrentSlots().getKey()));
            // Both fallbacks are keyed by the current slot's key from UserProfile, so they
            // describe the machine held in mSlotItem; this query runs on the calling thread.
            machineInfo = roomAccessor.getDb().getMachineInfoDao().getMachineInfo(UserProfile.getCurrentSlots().getKey());

        }

        setContentView(R.layout.activity_slots);

        // The XP list is looked up by machine; if no entry exists the array is null and length()
        // throws, so every machine needs an entry in this map.
        JSONArray jsonArrayXPMachinesForLevel = ((JSONArray) ConfigSingleton.getInstance().getmXPForMachinesMap().get(ConfigSingleton.Machines.getMachinesFromSlots(mSlotItem)));

        // XP per spin is set only when the array has exactly one value; with more or fewer values
        // mXPTobeAwardedForMachineOnSpin stays at its default of 0.
        if(jsonArrayXPMachinesForLevel.length() == 1) {
            try {
                // The cast expects an Integer element; a value stored as a Long or Double would
                // throw ClassCastException, which this catch does not handle.
                mXPTobeAwardedForMachineOnSpin = (Integer) jsonArrayXPMachinesForLevel.get(0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Theme, engine data and the slot widget are set up before the engine singleton is filled
        // below, so those setup calls must populate the arrays, line count and bet value copied
        // into it.
        updateViewOfTheScreenWithTheThemeSelected();

        setupDataForSlotsEngine();

        setupSlotWidget();

        setupShakeDetector();

        setupDialogDismissListener();

        mSlotsThemeChangeInterface = new SlotsThemeChangeInterface() {

            @Override
            public void changeSlotsTheme() {

                // Compares enum references: the activity restarts only when the current slot in
                // UserProfile differs from the one this screen was built for, so choosing the same
                // theme does nothing.
                if (mSlotItem != UserProfile.getCurrentSlots()) {
                    Intent i = new Intent(getBaseContext(), SlotsActivity.class);
                    // finish() runs before startActivity so this instance is on its way out when
                    // the new one starts with the newly chosen slot.
                    finish();
                    startActivity(i);
                }
            }
        };
        MainActivityInterfaceAdapter.getInstance().setSlotsThemeChangeInterface(mSlotsThemeChangeInterface);

        // mFooterFragment must already be set by the setup calls above, otherwise this throws a
        // NullPointerException.
        mFooterFragment.updateFooterViews();


        /*if pro is installed, show the go to slot machine plus pop up only the first time
         the slots screen comes from the splash screen*/

        if ((isProInstalled()) && (MainSplashScreen.shouldShowGoToSlotMachinePlusPopUp))
        {
            // Clearing the static flag first means the popup is shown at most once per process,
            // even if this activity is created again.
            MainSplashScreen.shouldShowGoToSlotMachinePlusPopUp = false;
            //Show slot machine plus popup
            checkForSlotMachinePlus();
        }

        mAdRelativeLayout = (RelativeLayout) findViewById(R.id.ad_relative_layout);


        //Setting up the data required for the slots engine singleton
        ClassicSlotsEngine.getInstance().probabilityArray = mProbabilityArray;
        ClassicSlotsEngine.getInstance().conditionalProbabilityArray = mConditionalProbabilityArray;
        ClassicSlotsEngine.getInstance().payoutArray = mPayoutArray;
        ClassicSlotsEngine.getInstance().paylinesInfoMap = mPaylinesInfoMap;
        ClassicSlotsEngine.getInstance().isSeasonalSlotMachine = isSeasonalSlotMachine;
        ClassicSlotsEngine.getInstance().numberOfLinesSelected = mNumberOfLinesSelected;
        // mBetValue is a boxed Long and may still be null here if setup did not assign it.
        ClassicSlotsEngine.getInstance().betValue = mBetValue;


        // Only the Christmas, Halloween, Valentine and classic branches start music; the Race
        // branch changes the background without starting a music clip.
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


        // This string is built but not used anywhere in the method shown.
        String versionCodeAndStore="version:"+Utils.getAppVersionName(this)+",store:google";

        //Init exit interstitial
        if(!Utils.getisPro()) {
            // The exit interstitial is prepared only for the non-pro build, so code that shows it
            // must handle the case where it was never initialized.
            ExitInterstitial.getInstance().init(this);
        }
    }

}
