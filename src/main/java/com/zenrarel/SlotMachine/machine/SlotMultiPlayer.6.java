package com.zenrarel.SlotMachine.machine;

import android.app.Dialog;
import android.content.DialogInterface;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.zenrarel.SlotMachine.BaseActivity;
import com.zenrarel.SlotMachine.ConfigSingleton;
import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.dialogmanager.DialogManager;
import com.zenrarel.SlotMachine.dialogmanager.freecoins.CustomAdCallbackHandler;
import com.zenrarel.SlotMachine.dialogmanager.freecoins.FreeCoinsUI;
import com.zenrarel.SlotMachine.dialogmanager.freecoins.freeCoinsAdHandlers.AdColonyAdHandler;
import com.zenrarel.SlotMachine.dialogmanager.freecoins.freeCoinsAdHandlers.VungleAdHandler;
import com.zenrarel.SlotMachine.dialogmanager.insufficientchips.LowerBetInterface;
import com.zenrarel.SlotMachine.lobby.sublobby.SlotsInfoDataManagerSingleton.ListOfSlots;
import com.zenrarel.SlotMachine.machine.AutoSpinStateEnum.ListOfAutoSpinStates;
import com.zenrarel.SlotMachine.machine.slots.ClassicSlotsEngine;
import com.zenrarel.SlotMachine.machine.slots.SlotWidget;
import com.zenrarel.SlotMachine.room.RoomAccessor;
import com.zenrarel.SlotMachine.util.CustomAudioManager;
import com.zenrarel.SlotMachine.util.ShakeDetector;
import com.zenrarel.SlotMachine.util.SlotConstants;
import com.zenrarel.SlotMachine.util.UserProfile;
import com.zenrarel.SlotMachine.util.Utils;
import com.zenrarel.SlotMachine.util.network.NetworkRequestSingleton;
import com.zenrarel.SlotMachine.util.views.CustomButton;
import com.zenrarel.SlotMachine.util.views.CustomCountDownTimer;
import com.zenrarel.SlotMachine.util.views.TimerTextView;
import com.google.android.gms.games.Games;
import com.vungle.publisher.VunglePub;

import static com.zenrarel.SlotMachine.util.SlotConstants.PlacementID;

/**
 * Multiplayer slot machine activity.
 */
public class SlotMultiPlayer extends BaseActivity implements SensorEventListener {


    public static boolean isInFront;
    private static long timeElapsed = 0;
    private SensorManager mSensorManager;
    private Sensor mAccelerometer;
    private ShakeDetector mShakeDetector;
    private RoomAccessor roomAccessor;

    private SlotWidget mSlotWidget;
    private int mReelHeld = -1;
    private MachineHeaderFragment mHeaderFragment;
    private MachineFooterFragment mFooterFragment;
    private int mNumberOfLinesSelected = 0;
    private Long mBetValue = 0l;
    private ListOfSlots mSlotItem;
    private boolean isAutoSpinStopped;
    private boolean mQuitGameDialogIsShowing;
    private boolean mBackToLobbyDialogIsShowing;
    private int mNumberOfSpinsPretioGiftHasBeenAvailable = 0;
    private long mLastPretioGiftShownTimeStamp = 0;
    private CustomButton mPretioGiftButton;
    private CustomButton mWhatsNewButton;
    private View.OnClickListener mWhatsNewOnClickListener;
    private CustomCountDownTimer mCustomChristmasCountdownTimer;
    NetworkRequestSingleton mNetworkRequestSingleton;
    final VunglePub vunglePub;
    AdColonyAdHandler mAdColonyAdHandler;
    VungleAdHandler mVungleAdHandler;

    /**
     * Shows the insufficient-chips dialog. Its lower-bet callback picks the largest affordable
     * bet, and its dismiss handler resumes or cancels a paused auto spin.
     */
    private void openInsufficientChipsDialog() {

        LowerBetInterface lowerBetInterface = new LowerBetInterface() {
            @Override
            public void lowerBet() {
                // Nothing is changed with zero chips, because no line/bet pair could fit. In that
                // case the header buttons are not re-enabled here either.
                if (UserProfile.getChips() != 0) {
                    Long maxBetValue = roomAccessor.getDb().getLevelInfoDao().getLevelInfo(UserProfile.getUserCurrentLevel()).getMaxBetUnlockedForClassicSlotsMachine();
                    Long currentChips = UserProfile.getChips();
                    boolean foundAlternate = false;
                    // Searches from 5 lines down to 1 and, for each line count, from the unlocked
                    // max bet per line down to 1. The first pair whose total fits the chips wins,
                    // so more lines take precedence over a higher per-line bet. Example: with 12
                    // chips and a max of 10, lines=5 and bet=2 is chosen (10 chips), not lines=1
                    // and bet=10.
                    outer_For_Loop:
                    for (int numberOfLines = 5; numberOfLines > 0 && !foundAlternate; numberOfLines--) {
                        long betPerLine;
                        for (betPerLine = maxBetValue; betPerLine > 0; betPerLine--) {
                            if (!(numberOfLines * betPerLine > currentChips)) {
                                foundAlternate = true;
                                mNumberOfLinesSelected = numberOfLines;
                                mBetValue = betPerLine;
                                // The engine's bet and line count must be set together with the
                                // activity fields, otherwise the next spin would be charged at the
                                // old values.
                                ClassicSlotsEngine.getInstance().betValue = mBetValue;
                                ClassicSlotsEngine.getInstance().numberOfLinesSelected = numberOfLines;
                                break outer_For_Loop;
                            }
                        }
                    }
                    // These steps run even when no pair fits. That can only happen if the max bet
                    // is 0 or below, and then the previous bet and lines are shown and stored
                    // again.
                    mHeaderFragment.enableHeaderButtons();
                    mFooterFragment.updateBetView(mBetValue, mNumberOfLinesSelected);
                    // Persists the lowered bet per slot item so the machine reopens with the
                    // affordable values.
                    MachineBetValueAndNumberOfLinesDataManager.getInstance().setSlotsBetValue(mSlotItem, mBetValue);
                    MachineBetValueAndNumberOfLinesDataManager.getInstance().setSlotsNumberOfLines(mSlotItem, mNumberOfLinesSelected);
                }
            }
        };

        Dialog insufficentChipsDialog = DialogManager.getInstance().getInsufficentChipsDialog(this, lowerBetInterface);
        insufficentChipsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface di) {

                mHeaderFragment.enableHeaderButtons();
                // A paused auto spin restarts only if the current bet times lines is covered by
                // the chips. Otherwise auto spin is disabled and the views are reset as though the
                // spins had finished.
                if (getmAutoSpinState() == ListOfAutoSpinStates.AutoSpinPaused) {
                    if (mBetValue * mNumberOfLinesSelected <= UserProfile.getChips()) {
                        setmAutoSpinState(ListOfAutoSpinStates.AutoSpinActive);
                        isAutoSpinStopped = false;
                        // The spin is started before the footer is switched to the matching
                        // auto-spin mode. Free spins take priority over power spins, and power
                        // spins over normal spins.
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
                // This runs for every dismissal, including after auto spin was just restarted
                // above, so the footer is updated twice in that case.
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
                // Clears the dialog manager's own record of the open dialog. onResume checks the
                // manager's dialog count before resuming auto spin.
                DialogManager.getInstance().dismissDialog();
            }
        });
        insufficentChipsDialog.show();
    }

    /**
     * Called once all reels have stopped. It clears any held reel (-1 means none), updates the
     * footer for the current auto-spin state and spin type, and credits winnings on every path.
     */
    private void updateViewsAfterSpinAnimationOfAllReelsAreCompleted() {

        mSlotWidget.removeReelHeldView();
        mReelHeld = -1;


        if (getmAutoSpinState() == ListOfAutoSpinStates.AutoSpinActive) {

            // A footer mode is removed once its counter reaches zero, so the branch below never
            // shows an empty free-spin or power-spin view.
            if (UserProfile.powerSpinLeftCounter == 0) {
                mFooterFragment.removePowerSpinView();
            }
            if (UserProfile.getFreeSpinsLeftCountForSlots(mSlotItem) == 0) {
                mFooterFragment.removeFreeSpinView();
            }
            // Free spins are checked before power spins. This order is repeated in every state
            // branch and in onResume.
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

        // The gift button counts the spins it has been visible for, and it is hidden and its
        // counter reset after 5 spins.
        if (mPretioGiftButton.getVisibility() == View.VISIBLE) {
            mNumberOfSpinsPretioGiftHasBeenAvailable++;
            if (mNumberOfSpinsPretioGiftHasBeenAvailable >= 5) {
                mNumberOfSpinsPretioGiftHasBeenAvailable = 0;
                mPretioGiftButton.clearAnimation();
                mPretioGiftButton.setVisibility(View.GONE);

            }
        }
        // This runs after the hide check, so a win on the fifth spin can show the button again
        // straight away.
        checkAndShowPretioGiftButton();
    }

    /**
     * Shows the blinking gift button only on a qualifying win. The gift must be available, at
     * least 45 s must have passed since it was last shown, and it must have been visible for no
     * more than 5 spins. It takes the place of the What's New button.
     */
    public void checkAndShowPretioGiftButton() {
        ClassicSlotsEngine classicSlotsEngine = ClassicSlotsEngine.getInstance();
        if (ConfigSingleton.getInstance().isPretioAvailable() && (classicSlotsEngine.isBigWin || classicSlotsEngine.superJackpotWonInCurrentSpin || classicSlotsEngine.jackpotWonInCurrentSpin || classicSlotsEngine.superSpinnerWonInCurrentSpin || classicSlotsEngine.scatterWonInCurrentSpin || classicSlotsEngine.minigameWonInCurrentSpin)) {

            if (System.currentTimeMillis() - mLastPretioGiftShownTimeStamp > 45000L && mNumberOfSpinsPretioGiftHasBeenAvailable <= 5) {

                mWhatsNewButton.setVisibility(View.GONE);
                mPretioGiftButton.setVisibility(View.VISIBLE);
                mNumberOfSpinsPretioGiftHasBeenAvailable = 0;
                mLastPretioGiftShownTimeStamp = System.currentTimeMillis();
                // Fades from 0 to 1 over 500 ms, then reverses forever, giving a 1 s blink cycle
                // until clearAnimation is called.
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
     * The free version uses its own margins for the countdown timer. It sets only the left and top
     * margins, with WRAP_CONTENT for size.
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

    @Override
    protected void onResume() {
        // Registers this activity and marks the user as inside slots before anything else here
        // reads that state.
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

        // Only a completed ad grants coins. Offer completions and load errors are ignored. New
        // handlers are built on every resume so their callbacks point at this instance.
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
        // The kitty timer and coin flip animation restart only when no dialog is open. When time
        // has already elapsed, the timer resumes at the rest of the current interval. Example:
        // with an interval of 600 and 1450 elapsed, it starts at 600 - 250 = 350.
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
        // The shake listener is registered on every resume.
        mSensorManager.registerListener(mShakeDetector, mAccelerometer, SensorManager.SENSOR_DELAY_UI);

        // The screen-transition interstitial is shown only for a non-empty trigger id that is not
        // one of the excluded placement ids.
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

        // A paused auto spin resumes here only when no dialog is open. While a dialog is up, its
        // dismiss handler decides whether the spin resumes instead.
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

        // Banner ads are set up only outside a running multiplayer session and only in the free
        // version. Ads are removed for pro users or users who have unlocked ad removal.
        if (!SlotsMultiPlayerManager.getInstance().isMultiPlayerCurrentlyRunning()) {
            if (!Utils.getisPro()) {
                setupAd();
            }
        }
        if (Utils.getisPro() || UserProfile.isAdsUnlocked()) {
            removeAdLayout();
        }
        // Game popups need a connected client; without one they are not anchored to this view.
        if (null != ConfigSingleton.getInstance().getmGoogleApiClient() && ConfigSingleton.getInstance().getmGoogleApiClient().isConnected())
            Games.setViewForPopups(ConfigSingleton.getInstance().getmGoogleApiClient(), findViewById(R.id.gps_popup));
        mNetworkRequestSingleton.setmCurrentActivity(this);

        if (!Utils.getisPro() && UserProfile.isChristmasUpdateEnabled()) {
            setMarginOfCountdownTimer_For_Free_version();
        }

    }

}
