package com.zenrarel.SlotMachine.machine;

import android.app.Dialog;
import android.hardware.SensorEventListener;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrarel.SlotMachine.BaseActivity;
import com.zenrarel.SlotMachine.BuildConstants;
import com.zenrarel.SlotMachine.ConfigSingleton;
import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.achievements.AchievementsUIInterface;
import com.zenrarel.SlotMachine.dialogmanager.DialogManager;
import com.zenrarel.SlotMachine.dialogmanager.classicslotsselectbetandlines.SlotsTotalBetSelectedInterface;
import com.zenrarel.SlotMachine.dialogmanager.splashscreen.SplashScreenUI;
import com.zenrarel.SlotMachine.lobby.mainlobby.MainActivityInterfaceAdapter;
import com.zenrarel.SlotMachine.lobby.sublobby.SlotsInfoDataManagerSingleton;
import com.zenrarel.SlotMachine.machine.slots.ClassicSlotsEngine;
import com.zenrarel.SlotMachine.machine.slots.SlotWidget;
import com.zenrarel.SlotMachine.util.CustomAudioManager;
import com.zenrarel.SlotMachine.util.UserProfile;
import com.zenrarel.SlotMachine.util.network.NetworkRequestSingleton;
import com.zenrarel.SlotMachine.util.views.CustomButton;
import com.zenrarel.SlotMachine.util.views.CustomCountDownTimer;
import com.zenrarel.SlotMachine.util.views.CustomTextView;
import com.google.android.gms.games.Games;

import java.util.ArrayList;

public class SlotMultiPlayer extends BaseActivity implements SensorEventListener {

    private Long mBetValue;
    private int mNumberOfLinesSelected;
    private int mReelHeld;
    private boolean isAutoSpinStopped;
    SlotsActivityInterface slotsActivityInterface;
    private SlotWidget mSlotWidget;
    private ArrayList<Integer> mSpinOutcomeArraylist;
    private ArrayList<Integer> mSpinOutcomeForFirstReelArrayList = new ArrayList<>();
    private ArrayList<Integer> mSpinOutcomeForSecondReelArrayList = new ArrayList<>();
    private ArrayList<Integer> mSpinOutcomeForThirdReelArrayList = new ArrayList<>();
    private ArrayList<Integer> mPayLinesToBeShownImageViewArrayList = new ArrayList<>();
    private RelativeLayout mNudgeAndHoldCountRelativeLayout;
    private ImageView mNudgeImageView;
    private RelativeLayout mMainRelativeLayout;
    private CustomTextView mNudgeAndHoldCountTextView;
    private boolean shouldTriggerLPOGAfterFreeSpins;
    private RelativeLayout mFreeCoinsAnimationRelativeLayout;
    private RelativeLayout mSlotsActivityRelativeLayout;
    private ImageView mFreeCoinsAnimationImageView;
    private TextView mFreeCoinsAnimationTextView;
    private static long timeElapsed;
    private CustomCountDownTimer mCustom_countdown_timer_christmas;
    private CustomButton mWhatsNewButton;
    private CustomButton mPretioGiftButton;
    private View.OnClickListener mPretioGiftButtonOnClickListener;
    private View.OnClickListener mWhatsNewOnClickListener;
    private TextView mXPAwardedOnSpinTextView;
    Runnable mStartAnimationsRunnable;
    Handler mStartAnimationsHandler;
    private MachineHeaderFragment mHeaderFragment;
    private AchievementsUIInterface mAchievementsUIInterface;
    private MachineFooterFragment mFooterFragment;
    private SlotsInfoDataManagerSingleton.ListOfSlots mSlotItem;
    private static int REQUEST_ACHIEVEMENTS = 1001;
    private Handler mHandler;
    private SlotsTotalBetSelectedInterface mSlotsTotalBetSelectedInterface;

    /**
     * Registers the callbacks the dialog manager uses when dialogs open and close, so auto spin,
     * timers and animations pause and resume around them.
     */
    private void setupDialogDismissListener() {

        slotsActivityInterface = new SlotsActivityInterface() {
            @Override
            public void dialogsDismissed() {
                updateNudgeAndHoldTextView();
                mFooterFragment.updateViews();
                // Free spins take priority over power spins when both counters are above zero; the
                // common stop views are used only when neither is left.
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

                    String currentActivityClass = NetworkRequestSingleton.getmInstance().getmCurrentActivity().getClass().getSimpleName();

                    // The check compares the simple class name as a string, so renaming this class
                    // stops paused auto spin from resuming.
                    if (currentActivityClass.equals("SlotMultiPlayer") && !SplashScreenUI.isSplashScreenActive) {

                        // The state must be set to active before spinButtonClicked so the spin
                        // runs as an auto spin.
                        setmAutoSpinState(AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinActive);
                        spinButtonClicked();
                    }
                }

                mFooterFragment.updateViews();

                if (mHeaderFragment.mSuperJackpotKittyRefreshTimerTextView != null) {
                    // Restarts the kitty timer with the time that was left when the dialogs
                    // opened, using the remainder saved in dialogsOpened.
                    mHeaderFragment.mSuperJackpotKittyRefreshTimerTextView.setmStartTime(ConfigSingleton.getmTimeIntervalBetweenKittyAddition() - (timeElapsed % ConfigSingleton.getmTimeIntervalBetweenKittyAddition()));
                }

                mHeaderFragment.onResume();

                mStartAnimationsHandler = new Handler();

                mStartAnimationsRunnable = new Runnable() {
                    @Override
                    public void run() {
                        mFooterFragment.cashAndCoinsFlipAnimation();
                        mFooterFragment.startMarqueeAnimation("START SPINNING!!", mFooterFragment.getmMessageTextView());
                        mHandler.removeCallbacks(mStartAnimationsRunnable);
                    }
                };

                // The start animations run one second after the dialogs close. A new handler and
                // runnable are created on every dismissal, and the removeCallbacks inside run
                // targets mHandler, not the handler that posted it.
                mStartAnimationsHandler.postDelayed(mStartAnimationsRunnable,1000);

            }

            @Override
            public void dialogsOpened() {
                // Only an active auto spin is paused; a disabled or stopped one is left as it is,
                // so dismissal resumes only what was paused here.
                if (getmAutoSpinState() == AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinActive) {

                    setmAutoSpinState(AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinPaused);

                }

                if (mHeaderFragment.mSuperJackpotKittyRefreshTimerTextView != null) {
                    // Only the remainder within one kitty interval is kept; with an interval of 60
                    // and 130 elapsed, 10 is stored, so the timer later resumes with 50 left.
                    timeElapsed = (mHeaderFragment.mSuperJackpotKittyRefreshTimerTextView.getTimeElapsed() % ConfigSingleton.getmTimeIntervalBetweenKittyAddition());
                    mHeaderFragment.mSuperJackpotKittyRefreshTimerTextView.pauseTimer();
                }

                // Unlike the rest of this method, this call checks the footer for null; the
                // marquee stop below does not.
                if ((mFooterFragment != null) && (UserProfile.twoXMultiplierTimeLeft != 0)) {
                    mFooterFragment.pauseMultiplierTimer();
                }

                mFooterFragment.stopMarqueeAnimation();
            }
        };

        MainActivityInterfaceAdapter.getInstance().setSlotsActivityInterface(slotsActivityInterface);

    }

    /**
     * Binds the views and fragments, sets the initial spin state and wires the footer, header and
     * bet-selection callbacks. The fragments must be found before the callbacks that use them are
     * set.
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

        mWhatsNewOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once tapped, the what's new button is hidden and marked as seen, so the check
                // below keeps it hidden on later screen setups.
                DialogManager.getInstance().getWhatsNewDialog(BaseActivity.getmBaseActivity()).show();
                mWhatsNewButton.setVisibility(View.GONE);

                UserProfile.setWhatsNewPopUpSeen(true);
            }
        };

        if (UserProfile.isChristmasUpdateEnabled()) {
            setupChristmasCountdownTimer();
        }

        mPretioGiftButtonOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPretioGiftButton.clearAnimation();
                mPretioGiftButton.setVisibility(View.GONE);
                String viewAdCategory = "";
                // Only the first matching win type in this order is reported; a big win outranks a
                // super jackpot, and so on. If none match, the category stays an empty string.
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
                // The offer wall dialog may be unavailable, in which case nothing is shown.
                if (dialog != null) {
                    dialog.show();
                }
            }
        };

        mWhatsNewButton.setOnClickListener(mWhatsNewOnClickListener);
        mPretioGiftButton.setOnClickListener(mPretioGiftButtonOnClickListener);

        // A seen flag overrides the visibility set for the Rio update above.
        if (UserProfile.isWhatsNewPopUpSeen()) {
            mWhatsNewButton.setVisibility(View.GONE);
        }

        // Initial state: no reel held, auto spin stopped and no LPOG pending after free spins.
        mReelHeld = -1;
        isAutoSpinStopped = true;
        shouldTriggerLPOGAfterFreeSpins = false;

        mFooterFragment = (MachineFooterFragment) getSupportFragmentManager().findFragmentById(R.id.machine_footer_fragment);

        mHeaderFragment = (MachineHeaderFragment) getSupportFragmentManager().findFragmentById(R.id.machine_header_fragment);

        mSlotsActivityRelativeLayout = (RelativeLayout) findViewById(R.id.slots_activity_relative_layout);

        mFreeCoinsAnimationRelativeLayout = (RelativeLayout) findViewById(R.id.free_coins_animation_relative_layout);

        mFreeCoinsAnimationTextView = (TextView) findViewById(R.id.free_coins_animation_text_view);

        mFreeCoinsAnimationImageView = (ImageView) findViewById(R.id.free_coins_animation_turkey_imageview);

        // Free spins take precedence over power spins when the footer is first set up.
        if(UserProfile.getFreeSpinsLeftCountForSlots(mSlotItem) > 0){
            mFooterFragment.updateViewsForFreeSpin(UserProfile.getFreeSpinsLeftCountForSlots(mSlotItem));
        }
        else if(UserProfile.getPowerSpinLeftCounter() > 0){
            mFooterFragment.updateViewsForPowerSpin(UserProfile.getPowerSpinLeftCounter());
        }

        SlotsActivityAndSlotsFooterInterface mSlotsActivityAndSlotsFooterInterface = new SlotsActivityAndSlotsFooterInterface() {
            @Override
            public void onSpinButtonClicked() {

                // A tap during an active auto spin goes to the auto spin handler. A plain spin
                // starts only when auto spin is stopped, so a tap while paused does nothing here.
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

            @Override
            public void stopPaylineAnimation() {
                mSlotWidget.setmStopElementsAnimation(true);
            }

        };

        mFooterFragment.setmSlotsActivityAndSlotsFooterInterface(mSlotsActivityAndSlotsFooterInterface);

        // Auto spin starts disabled whenever the screen is built.
        setmAutoSpinState(AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinDisabled);

        mAchievementsUIInterface = new AchievementsUIInterface() {
            @Override
            public void openAchievementsUI() {
                // With a connected client the achievements screen opens directly. On the Play
                // Store build, a client that exists but is not connected triggers a reconnect
                // through the splash screen provider.
                if (ConfigSingleton.getmGoogleApiClient() != null && ConfigSingleton.getmGoogleApiClient().isConnected()) {
                    startActivityForResult(Games.Achievements.getAchievementsIntent(ConfigSingleton.getmGoogleApiClient()),
                            REQUEST_ACHIEVEMENTS);
                } else if (ConfigSingleton.getmGoogleApiClient() != null && !ConfigSingleton.getmGoogleApiClient().isConnected()) {

                    if (BuildConstants.BUILT_FOR_MARKET == BuildConstants.MARKET.PLAYSTORE) {
                        NetworkRequestSingleton.getmInstance().getMainSplashScreenProviderInterface().reconnectGoogleApiClient();
                    }

                }
                // This second block also runs after the branches above. It calls connect and then
                // checks isConnected right away.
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

        // The same listener is set a second time; the button keeps mWhatsNewOnClickListener.
        mWhatsNewButton.setOnClickListener(mWhatsNewOnClickListener);

        mSlotsTotalBetSelectedInterface = new SlotsTotalBetSelectedInterface() {
            @Override
            public void getTotalBetSelectedInterface(long totalBetSelected, int numberOfLinesSelected) {


                // The bet and line count are saved per slot item, then copied into the shared
                // engine and the local fields, so all three hold the same values.
                MachineBetValueAndNumberOfLinesDataManager.getInstance().setSlotsBetValue(mSlotItem, totalBetSelected);
                MachineBetValueAndNumberOfLinesDataManager.getInstance().setSlotsNumberOfLines(mSlotItem, numberOfLinesSelected);

                mFooterFragment.updateBetView(totalBetSelected, numberOfLinesSelected);

                ClassicSlotsEngine.getInstance().numberOfLinesSelected = numberOfLinesSelected;
                ClassicSlotsEngine.getInstance().betValue = totalBetSelected;

                mBetValue = totalBetSelected;
                mNumberOfLinesSelected = numberOfLinesSelected;

                // Clearing the list and passing it to showPaylines hides any paylines shown for
                // the previous bet.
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
     * Gets the next outcome from the engine, keeping the held reel if there is one, and loads each
     * reel's elements into the slot widget.
     */
    private void initializeForASpin() {
        // mReelHeld of -1, as set when the screen is built, is what this method passes when no
        // reel is held.
        mSpinOutcomeArraylist = ClassicSlotsEngine.getInstance().getSpinOutcomeByHoldingReelAtIndex(mReelHeld);

        // The per-reel lists are reused across spins and handed to the widget by reference, so
        // they are cleared here rather than reallocated.
        mSpinOutcomeForFirstReelArrayList.clear();
        mSpinOutcomeForSecondReelArrayList.clear();
        mSpinOutcomeForThirdReelArrayList.clear();

        // The outcome list is split into three equal consecutive thirds, one per reel; with 15
        // entries, indices 0-4 go to reel 1, 5-9 to reel 2 and 10-14 to reel 3. A size that is not
        // a multiple of three leaves the extra entries in the third reel, since the last loop runs
        // to the end of the list.
        for (int i = 0; i < mSpinOutcomeArraylist.size() / 3; i++) // Stores the elements of the first reel
        {
            int elementIndex = mSpinOutcomeArraylist.get(i);

            // A repeated element index within one reel is only logged, not removed, so the widget
            // still receives the duplicate.
            if (mSpinOutcomeForFirstReelArrayList.contains(elementIndex)) {
                Log.d("SpinOutcomeCorrupted", "SpinOutcomeCorrupted in Reel 1");
            }

            mSpinOutcomeForFirstReelArrayList.add(mSpinOutcomeArraylist.get(i));
        }

        for (int j = (mSpinOutcomeArraylist.size() / 3); j < (mSpinOutcomeArraylist.size() * 2) / 3; j++) {
            int elementIndex = mSpinOutcomeArraylist.get(j);

            if (mSpinOutcomeForSecondReelArrayList.contains(elementIndex)) {
                Log.d("SpinOutcomeCorrupted", "SpinOutcomeCorrupted in Reel 2");
            }

            mSpinOutcomeForSecondReelArrayList.add(mSpinOutcomeArraylist.get(j));
        }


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

        // Paylines from the previous spin are cleared before the new reel contents are shown.
        mSlotWidget.clearPaylines();


    }
}
