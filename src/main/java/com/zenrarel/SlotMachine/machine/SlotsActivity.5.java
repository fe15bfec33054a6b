package com.zenrarel.SlotMachine.machine;

import android.app.Dialog;
import android.content.DialogInterface;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.zenrarel.SlotMachine.BaseActivity;
import com.zenrarel.SlotMachine.ConfigSingleton;
import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.ads.ExitInterstitialListener;
import com.zenrarel.SlotMachine.dialogmanager.DialogManager;
import com.zenrarel.SlotMachine.dialogmanager.freecoins.CustomAdCallbackHandler;
import com.zenrarel.SlotMachine.dialogmanager.freecoins.FreeCoinsUI;
import com.zenrarel.SlotMachine.dialogmanager.freecoins.freeCoinsAdHandlers.AdColonyAdHandler;
import com.zenrarel.SlotMachine.dialogmanager.freecoins.freeCoinsAdHandlers.VungleAdHandler;
import com.zenrarel.SlotMachine.dialogmanager.insufficientchips.LowerBetInterface;
import com.zenrarel.SlotMachine.forceupdate.ForceUpdateChecker;
import com.zenrarel.SlotMachine.lobby.sublobby.SlotsInfoDataManagerSingleton;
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
import com.zenrarel.library.adlibrary_dev.AdLibrary;
import com.google.android.gms.games.Games;
import com.vungle.publisher.VunglePub;

public class SlotsActivity extends BaseActivity implements ForceUpdateChecker.OnUpdateNeededListener, ExitInterstitialListener ,
        SensorEventListener {

    public static boolean isInFront = false;
    private static long timeElapsed;

    final VunglePub vunglePub;

    private CustomButton mWhatsNewButton, mPretioGiftButton;
    private View.OnClickListener mWhatsNewOnClickListener;
    private int mNumberOfSpinsPretioGiftHasBeenAvailable;
    private long mLastPretioGiftShownTimeStamp;
    private boolean isAutoSpinStopped;
    private boolean mQuitGameDialogIsShowing;
    private boolean mBackToLobbyDialogIsShowing;
    private Long mBetValue;
    private int mNumberOfLinesSelected;
    private int mReelHeld;
    private MachineFooterFragment mFooterFragment;
    private MachineHeaderFragment mHeaderFragment;
    private SlotsInfoDataManagerSingleton.ListOfSlots mSlotItem;
    private SlotWidget mSlotWidget;
    AdColonyAdHandler mAdColonyAdHandler;
    VungleAdHandler mVungleAdHandler;
    // ads
    RelativeLayout mAdRelativeLayout;
    private SensorManager mSensorManager;
    private Sensor mAccelerometer;
    private ShakeDetector mShakeDetector;
    RoomAccessor roomAccessor;
    NetworkRequestSingleton mNetworkRequestSingleton;


    private void openInsufficientChipsDialog() {

        LowerBetInterface lowerBetInterface = new LowerBetInterface() {

            @Override
            public void lowerBet() {
                //the user has chips, but not enough to sustain his minimum bet
                if (UserProfile.getChips() != 0) {
                    Long maxBetForCurrentUser = roomAccessor.getDb().getLevelInfoDao()
                            .getLevelInfo(UserProfile.getUserCurrentLevel()).getMaxBetUnlockedForClassicSlotsMachine();

                    Long userChips = UserProfile.getChips();
                    boolean optimalNumberOfLinesFound = false;

                    int currentNumberOfLines = 5;
                    Long currentBetValue = maxBetForCurrentUser;

                    // Search from 5 lines downward, trying each bet from the level's max bet down
                    // to 1, and keep the first pair whose total (lines * bet) fits the chips.
                    // Example: max bet 10, chips 23 gives 5 lines at 4 (total 20) before any
                    // 4-line option is tried.
                    while (currentNumberOfLines > 0 && !optimalNumberOfLinesFound) {
                        currentBetValue = maxBetForCurrentUser;
                        // The bet steps down by 1, so a large max bet costs one pass per unit; the
                        // break below leaves only this inner loop, and the outer condition ends
                        // the search.
                        while (currentBetValue > 0) {
                            if (((currentNumberOfLines) * currentBetValue) <= userChips) {
                                optimalNumberOfLinesFound = true;
                                mNumberOfLinesSelected = currentNumberOfLines;
                                mBetValue = currentBetValue;

                                ClassicSlotsEngine.getInstance().betValue = mBetValue;
                                ClassicSlotsEngine.getInstance().numberOfLinesSelected =
                                        currentNumberOfLines;

                                break;
                            } else {
                                currentBetValue = currentBetValue - 1;
                            }
                        }

                        // This decrement also runs after a match, so currentNumberOfLines is one
                        // lower than the chosen count on exit; read mNumberOfLinesSelected, not
                        // this local.
                        currentNumberOfLines = currentNumberOfLines - 1;
                    }

                    // Runs even when no pair fits, in which case mBetValue and
                    // mNumberOfLinesSelected keep their earlier values and those are what get
                    // shown and saved.
                    mHeaderFragment.enableHeaderButtons();
                    mFooterFragment.updateBetView(mBetValue, mNumberOfLinesSelected);
                    MachineBetValueAndNumberOfLinesDataManager.getInstance().setSlotsBetValue(mSlotItem, mBetValue);
                    MachineBetValueAndNumberOfLinesDataManager.getInstance().setSlotsNumberOfLines(mSlotItem, mNumberOfLinesSelected);
                }
            }
        };

        Dialog insufficentChipsDialog = DialogManager.getInstance().getInsufficentChipsDialog(
                this, lowerBetInterface);

        insufficentChipsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mHeaderFragment.enableHeaderButtons();

                if (getmAutoSpinState() == AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinPaused) {
                    // Paused auto spin resumes only if the current total bet (bet * lines) is
                    // still covered by the chips; otherwise auto spin is turned off and the
                    // spin-end views are restored.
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
                        setmAutoSpinState(AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinDisabled);
                        mHeaderFragment.enableHeaderButtons();
                        mWhatsNewButton.setOnClickListener(mWhatsNewOnClickListener);

                        updateViewsAfterSpinAnimationOfAllReelsAreCompleted();
                    }
                }

                // This footer update runs for every dismiss, including right after auto spin was
                // resumed above, so it can overwrite the views set a few lines earlier.
                if (UserProfile.getFreeSpinsLeftCountForSlots(mSlotItem) > 0)
                    mFooterFragment.updateViewForFreeSpinStopWithoutAutoSpin();
                else if (UserProfile.getPowerSpinLeftCounter() > 0)
                    mFooterFragment.updateViewForPowerSpinStopWithoutAutoSpin();
                else {
                    mFooterFragment.updateCommonViewsOnSpinStop();

                    if (getmAutoSpinState() == AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinDisabled)
                        mFooterFragment.updateViewForAutoSpinStopWhileNormalSpinActive();
                }

                DialogManager.getInstance().dismissDialog();
            }
        });

        insufficentChipsDialog.show();
    }


    /**
     * Called once all reels have stopped. It clears the held reel (-1 means none), picks footer
     * views by auto-spin state and by free spins before power spins, credits winnings exactly once
     * per branch, then ages the gift button.
     */
    private void updateViewsAfterSpinAnimationOfAllReelsAreCompleted() {
        mSlotWidget.removeReelHeldView();
        mReelHeld = -1;

        if (getmAutoSpinState() == AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinActive) {
            // In the active and stopped branches, views for spin types whose counter reached 0 are
            // removed first, so the start/stop views below apply to what is left.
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
        } else if (getmAutoSpinState() == AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinPaused) {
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

        // The gift button stays up for at most 5 finished spins; on the fifth it is hidden and its
        // count reset.
        if (mPretioGiftButton.getVisibility() == View.VISIBLE) {
            mNumberOfSpinsPretioGiftHasBeenAvailable++;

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
     * Shows the gift button only on a qualifying win, at least 45000 ms (45 s) after it was last
     * shown, and while the spin count is at most 5. Showing it hides the what's-new button and
     * restarts the count.
     */
    public void checkAndShowPretioGiftButton() {
        ClassicSlotsEngine classicSlotsEngine = ClassicSlotsEngine.getInstance();

        if (ConfigSingleton.getInstance().isPretioAvailable() &&
                (classicSlotsEngine.isBigWin
                        || classicSlotsEngine.superJackpotWonInCurrentSpin
                        || classicSlotsEngine.jackpotWonInCurrentSpin
                        || classicSlotsEngine.superSpinnerWonInCurrentSpin
                        || classicSlotsEngine.scatterWonInCurrentSpin
                        || classicSlotsEngine.minigameWonInCurrentSpin)) {
            if (System.currentTimeMillis() - mLastPretioGiftShownTimeStamp > 45000) {
                if (mNumberOfSpinsPretioGiftHasBeenAvailable <= 5) {
                    mWhatsNewButton.setVisibility(View.GONE);
                    mPretioGiftButton.setVisibility(View.VISIBLE);

                    mNumberOfSpinsPretioGiftHasBeenAvailable = 0;
                    mLastPretioGiftShownTimeStamp = System.currentTimeMillis();

                    // Fades from 0 to 1 alpha over 500 ms and reverses forever, so the button
                    // blinks until clearAnimation is called.
                    Animation bottomUp = new AlphaAnimation(0, 1);
                    bottomUp.setDuration(500);
                    bottomUp.setRepeatMode(Animation.REVERSE);
                    bottomUp.setRepeatCount(Animation.INFINITE);

                    mPretioGiftButton.startAnimation(bottomUp);
                }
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
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        setmBaseActivity(this);

        NetworkRequestSingleton.getmInstance().setmCurrentActivity(this);
        SlotConstants.isUserInsideSlots = true;

        // Background music depends on the machine theme; Valentine uses the classic track.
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

        // Only a completed rewarded ad grants coins; the other callbacks do nothing here.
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

        mVungleAdHandler = new VungleAdHandler(customAdCallbackHandler);
        mAdColonyAdHandler = new AdColonyAdHandler(customAdCallbackHandler);

        super.onResume();
        isInFront = true;

        if (mFooterFragment != null)
            mFooterFragment.updateViews();

        // The kitty timer and coin animation restart only when no dialog is open. Otherwise they
        // stay paused, matching the same check in onPause.
        if (DialogManager.getInstance().getmNumberOfDialogsOpened() == 0 &&
                !mQuitGameDialogIsShowing && !mBackToLobbyDialogIsShowing) {
            if (mHeaderFragment.mSuperJackpotKittyRefreshTimerTextView != null) {
                // timeElapsed is the remainder carried from onPause. Example: interval 600 and 250
                // elapsed starts the countdown at 350; 0 restarts a full interval.
                if (timeElapsed == 0)
                    mHeaderFragment.mSuperJackpotKittyRefreshTimerTextView.setmStartTime(
                            ConfigSingleton.getInstance().getmTimeIntervalBetweenKittyAddition());
                else {
                    mHeaderFragment.mSuperJackpotKittyRefreshTimerTextView.setmStartTime(
                            ConfigSingleton.getInstance().getmTimeIntervalBetweenKittyAddition() -
                                    (timeElapsed % ConfigSingleton.getInstance().getmTimeIntervalBetweenKittyAddition()));
                }
            }

            mFooterFragment.cashAndCoinsFlipAnimation();
        }

        //start shake detector on resume
        mSensorManager.registerListener(mShakeDetector, mAccelerometer,	SensorManager.SENSOR_DELAY_UI);

        // A screen-transition interstitial is shown for any non-empty trigger id except the
        // excluded placements at indices 2, 3, 5, 9 and 10.
        if (!SlotConstants.interstitialTriggerId.equalsIgnoreCase(SlotConstants.PlacementID[2]) && !SlotConstants.interstitialTriggerId.equalsIgnoreCase(SlotConstants.PlacementID[3])
                && !SlotConstants.interstitialTriggerId.equalsIgnoreCase(SlotConstants.PlacementID[5]) && !SlotConstants.interstitialTriggerId.equalsIgnoreCase(SlotConstants.PlacementID[10])
                && !SlotConstants.interstitialTriggerId.equalsIgnoreCase(SlotConstants.PlacementID[9])
                && SlotConstants.interstitialTriggerId.length() != 0)
            ConfigSingleton.getInstance().showScreenTransitionInterstitial(SlotConstants.interstitialTriggerId,SlotsActivity.this);

        if (vunglePub != null)
            vunglePub.onResume();

        if (ConfigSingleton.getInstance().getmMediationAgent() != null)
            ConfigSingleton.getInstance().getmMediationAgent().onResume(this);

        // Resumes auto spin paused by onPause, but only with no dialog open; otherwise the
        // dialog's dismiss path resumes it.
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

            spinButtonClicked();
        }

        if (mFooterFragment != null && UserProfile.getTwoXMultiplierTimeLeft() != 0) {
            mFooterFragment.set2xMultiplier();
        }

        // Ads are set up only outside multiplayer and in the free build; the layout is then
        // removed for pro users or users who unlocked ad removal.
        if (!SlotsMultiPlayerManager.getInstance().isMultiPlayerCurrentlyRunning()) {
            if (!Utils.getisPro())
                setupAd();
        }
        if (Utils.getisPro() || UserProfile.isAdsUnlocked())
            removeAdLayout();

        if (ConfigSingleton.getInstance().getmGoogleApiClient() != null &&
                ConfigSingleton.getInstance().getmGoogleApiClient().isConnected()) {
            Games.setViewForPopups(ConfigSingleton.getInstance().getmGoogleApiClient(),
                    findViewById(R.id.gps_popup));
        }
        mNetworkRequestSingleton.setmCurrentActivity(this);
        if (!Utils.getisPro() && UserProfile.isChristmasUpdateEnabled()) {
            setMarginOfCountdownTimer_For_Free_version();
        }
        // The optional update check runs at most once a day and never after the user opted out.
        if (!UserProfile.isDailyOptionalUpdatePopupshowedOnce()&&!UserProfile.ismNeverShowOptionalUpdatePopup())
            ForceUpdateChecker.with(this).onUpdateNeeded(this).check();
    }

    @Override
    protected void onPause() {
        BaseActivity.setmBaseActivity(null);
        CustomAudioManager.getInstance().stopSoundClipInLoop();

        if (!Utils.getisPro() && mAdRelativeLayout != null)
            AdLibrary.getInstance().onPause();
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

        // Auto spin is paused, not stopped, so onResume or a dialog dismiss can restart it.
        if (getmAutoSpinState() == AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinActive) {
            setmAutoSpinState(AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinPaused);
            Log.d("AUTOSPIN", "auto spin paused - onPause");
        }

        // Saves the kitty timer position as a remainder of the interval for onResume. timeElapsed
        // is static, so it carries over to the next instance of this screen.
        if ((DialogManager.getInstance().getmNumberOfDialogsOpened() == 0) &&
                (!mQuitGameDialogIsShowing) &&
                (!mBackToLobbyDialogIsShowing) &&
                mHeaderFragment.mSuperJackpotKittyRefreshTimerTextView != null) {
            timeElapsed = mHeaderFragment.mSuperJackpotKittyRefreshTimerTextView.getTimeElapsed() %
                    ConfigSingleton.getInstance().getmTimeIntervalBetweenKittyAddition();
            mHeaderFragment.mSuperJackpotKittyRefreshTimerTextView.pauseTimer();
        }
    }


    @Override
    public void onBackPressed() {
            super.onBackPressed();
    }


}
