package com.zenrarel.SlotMachine.machine;
import android.app.Dialog;
import android.content.DialogInterface;
import android.hardware.SensorEventListener;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zenrarel.SlotMachine.BaseActivity;
import com.zenrarel.SlotMachine.ConfigSingleton;
import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.achievements.AchievementManager;
import com.zenrarel.SlotMachine.ads.ExitInterstitialListener;
import com.zenrarel.SlotMachine.dialogmanager.DialogManager;
import com.zenrarel.SlotMachine.dialogmanager.awardDialog.AwardDialog;
import com.zenrarel.SlotMachine.dialogmanager.freecoins.freeCoinsAdHandlers.VungleAdHandler;
import com.zenrarel.SlotMachine.dialogmanager.levelProgression.LevelProgressionManager;
import com.zenrarel.SlotMachine.forceupdate.ForceUpdateChecker;
import com.zenrarel.SlotMachine.lobby.sublobby.SlotsInfoDataManagerSingleton;
import com.zenrarel.SlotMachine.machine.slots.ClassicSlotsEngine;
import com.zenrarel.SlotMachine.machine.slots.SlotWidget;
import com.zenrarel.SlotMachine.room.RoomAccessor;
import com.zenrarel.SlotMachine.util.CustomAudioManager;
import com.zenrarel.SlotMachine.util.UserProfile;
import com.zenrarel.SlotMachine.util.Utils;
import com.zenrarel.SlotMachine.util.gooogleAnalytics.AnalyticsManager;
import com.zenrarel.SlotMachine.util.views.CustomButton;
import com.zenrarel.SlotMachine.util.views.CustomTextView;

import java.util.ArrayList;

public class SlotsActivity extends BaseActivity implements SensorEventListener, ForceUpdateChecker.OnUpdateNeededListener, ExitInterstitialListener {

    //PRIVATE MEMBERS OF AN INSTANCE
    private int mNumberOfSpinsDone = 0, mReelHeld, mNumberOfLinesSelected;
    private Long mBetValue;
    private SlotsInfoDataManagerSingleton.ListOfSlots mSlotItem;
    private boolean isFreeSpin;
    private CustomButton mWhatsNewButton;
    private ArrayList<Integer> mPayLinesToBeShownImageViewArrayList = new ArrayList<>();
    private int freeCoinsBannerCounter, freeCoinsBannerDismissCounter;
    private boolean isAutoSpinStopped, shouldTriggerLPOGAfterFreeSpins, shouldShowFreeCoinsBanner;

    private RelativeLayout mFreeCoinsAnimationRelativeLayout;

    //PRIVATE MEMBERS OF THIS ACTIVITY'S INSTANCE
    private MachineHeaderFragment mHeaderFragment;
    private MachineFooterFragment mFooterFragment;
    private SlotWidget mSlotWidget;
    private CustomTextView mNudgeAndHoldCountTextView;
    private ImageView mNudgeImageView;

    VungleAdHandler mVungleAdHandler;
    RoomAccessor roomAccessor;

    private void spinButtonClicked() {
        mNumberOfSpinsDone = mNumberOfSpinsDone + 1;
        if (UserProfile.isChristmasUpdateEnabled()) {
            UserProfile.setChristmasTotalSpinCount(UserProfile.getChristmasTotalSpinCount()+1);
            UserProfile.setChristmasDailySpinCount(UserProfile.getChristmasDailySpinCount()+1);
            // Equality, not >=, so the daily award fires exactly once, on the 500th spin of the
            // day.
            if (UserProfile.getChristmasDailySpinCount() == 500){
                ArrayList<Boolean> christmasAchievementState = UserProfile.getChristmasDailySpinAchievementState();
                // The achievement slot is the absolute day distance between the configured start
                // date and the server date, so day 0 marks index 0; the list must already be long
                // enough for that index or set throws.
                christmasAchievementState.set(Math.abs(Utils.compareTwoDates(ConfigSingleton.getInstance().getChristmasUpdateStartDate(), UserProfile.getDateOnServer())), true);
                UserProfile.setChristmasDailySpinAchievementState(christmasAchievementState);
                awardAndShowChristmasDailyAchievementPopup(UserProfile.getChristmasDailySpinAchievementState());
            }
        }
        // Both banner counters tick down on every click, even when the spin is refused, and can go
        // negative; only the exact value 0 triggers the checks below.
        freeCoinsBannerCounter--;
        freeCoinsBannerDismissCounter--;
        mSlotWidget.setmStopElementsAnimation(false);
        if (mNumberOfSpinsDone > 10 || UserProfile.isWhatsNewPopUpSeen()) {
            // Hide the What's New button
            mWhatsNewButton.setVisibility(View.GONE);
        }
        // A modulo by a configured zero would throw, so the spider interval must be positive; the
        // animation plays only on the Halloween machine.
        if (mNumberOfSpinsDone % (ConfigSingleton.getInstance().getSpiderSquashNumberOfSpins()) == 0 && mSlotItem== SlotsInfoDataManagerSingleton.ListOfSlots.HALLOWEEN){
            performSpiderAnimation();
        }
        // The first time the counter reaches 0 only arms the banner; it is shown on a later zero,
        // and only if a Vungle ad is ready, otherwise it stays armed.
        if (freeCoinsBannerCounter == 0 && !SlotsMultiPlayerManager.getInstance().isMultiPlayerCurrentlyRunning()) {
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
        // The banner is removed only while visible and its dismiss counter hits 0 exactly, then
        // the show counter is restarted from config.
        if(mFreeCoinsAnimationRelativeLayout.getVisibility() == View.VISIBLE && freeCoinsBannerDismissCounter == 0){
            removeTurkeyBannerAnimation();
            freeCoinsBannerCounter = ConfigSingleton.getInstance().getNoOfSpinsForRestartFreeCoinsBanner();
        }
        showXPAwardedOnSpinAnimation();
        //Spin only if the chips cover the total bet, or if free spins are left
        if (((mBetValue * mNumberOfLinesSelected <= UserProfile.getChips()) && (UserProfile.getChips() > 0))
                || (UserProfile.getFreeSpinsLeftCountForSlots(mSlotItem) > 0)) {
            isFreeSpin = false;
            // Reset Nudged Flag
            setmNudgeUsed(false);
            mFooterFragment.setmCashAndCoinsRelativeLayoutEnabled(false);
            mPayLinesToBeShownImageViewArrayList.clear();
            mSlotWidget.showPaylines(mPayLinesToBeShownImageViewArrayList);
            // Play spin sound
            CustomAudioManager.getInstance().playSoundClip(R.raw.spin_start_sound);
            // Increment the total number of spins
            UserProfile.setNumberOfSpinFromBeginningCounter(UserProfile.getNumberOfSpinFromBeginningCounter() + 1);

            // Award chips for every 500 spins
            if (UserProfile.getNumberOfSpinFromBeginningCounter() % 500 == 0) {
                ConfigSingleton.getInstance().updateAllTimeScoreChipsAndNetworth(ConfigSingleton.getInstance().getFivehundredSpinsReward());
                // Show popup so that he is notified of winning the chips
                String awardText = String.format(getString(R.string.five_hundred_spins_win_text), ConfigSingleton.getInstance().getFivehundredSpinsReward() + " chips");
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

            // -1 means no reel is held; any other value uses up one nudge/hold and counts towards
            // achievements.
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
            mNudgeImageView.setVisibility(View.GONE);
            mSlotWidget.setmDisplacedValueArrayList(null);
            Log.d("SpinOutcomeCorrupted", "SpinOutComeTest Started");
            // Paylines and displaced values are cleared before this call so the new spin starts
            // without the previous result.
            initializeForASpin();
            Log.d("SpinOutcomeCorrupted", "SpinOutComeTest Finished");
            //Depending upon the type of spin (Free Spin, Power Spin or a Simple Spin) update the corresponding variables and call performSpin method

            //Free Spin
            if (UserProfile.getFreeSpinsLeftCountForSlots(mSlotItem) > 0) {
                isFreeSpin = true;
                //Decrement free spin by 1
                UserProfile.updateFreeSpinsLeftCountForSlots(mSlotItem, UserProfile.getFreeSpinsLeftCountForSlots(mSlotItem) - 1);
                // No free spins left, so trigger LPOG after the free spins
                if (UserProfile.getFreeSpinsLeftCountForSlots(mSlotItem) == 0) {
                    shouldTriggerLPOGAfterFreeSpins = true;
                }
                UserProfile.setFreeSpinCounter(UserProfile.getFreeSpinCounter() + 1);
                // Update Free Spin View
                mFooterFragment.updateViewsIfFreeSpinsArePresent();
                mFooterFragment.updateViewForFreeSpinStartWithoutAutoSpin();
                // Update free spin counter
                mFooterFragment.updateFreeSpinCounter(UserProfile.getFreeSpinsLeftCountForSlots(mSlotItem));
                if (getmAutoSpinState() == AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinActive) {
                    // Update Auto Spin View
                    mFooterFragment.updateViewForFreeSpinStartWithAutoSPin();
                }
                // Setting animation times for free spins with auto spin or without auto spin.
                mSlotWidget.setmBaseAnimationTimeForSpin(700);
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
                mSlotWidget.setmAdditionalAnimationTimeForSpin(300);
                AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameMachinePrefix+mSlotItem.getName(), AnalyticsManager.kMachineSpinType, AnalyticsManager.kPowerSpin);
                // Finally perform spin
                mSlotWidget.performSpin();
            }

            // No Free or Power Spin, so standard spin
            else {
                subtractBet();
                // Update Spin Button
                mFooterFragment.updateCommonViewsForOnSpinStart(true);
                if (getmAutoSpinState() == AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinActive) {
                    // Update Auto Spin View
                    mFooterFragment.updateViewsForNormalSpinWithAutoSpin();
                }
                // Setting animation times for standard spins
                mSlotWidget.setmBaseAnimationTimeForSpin(2500);
                mSlotWidget.setmAdditionalAnimationTimeForSpin(600);
                AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameMachinePrefix+mSlotItem.getName(), AnalyticsManager.kMachineSpinType, AnalyticsManager.kSpin);
                // Finally perform spin
                mSlotWidget.performSpin();
            }

            // Disable Buttons In Header
            mHeaderFragment.disableHeaderButtons();
            // Clearing the listener keeps What's New from opening mid-spin.
            mWhatsNewButton.setOnClickListener(null);
        }

        // User has either no chips , or chips less than total bet value and no free spins, so cant spin
        else {
            // A refused spin always ends auto spin, so auto spin cannot loop on an empty balance.
            setmAutoSpinState(AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinDisabled);
            isAutoSpinStopped = true;
            mFooterFragment.setmCashAndCoinsRelativeLayoutEnabled(true);

            //Remove power and free spin views if counters are 0.
            if (UserProfile.getFreeSpinsLeftCountForSlots(mSlotItem) == 0) {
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
                Dialog outOfChipsDialog = DialogManager.getInstance().getOutOfChipsDialog(SlotsActivity.this);
                // Header buttons are re-enabled only when this dialog is dismissed.
                outOfChipsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Out of chips dialog dismissed
                        DialogManager.getInstance().dismissDialog();
                        // Enable Header Buttons Again
                        mHeaderFragment.enableHeaderButtons();
                    }
                });
                outOfChipsDialog.show();
            }

            //Show Insufficient Dialog
            else {
                openInsufficientChipsDialog();
            }
        }
    }

    /**
     * A long press toggles auto spin: it stops an active run, otherwise it starts one and spins
     * right away.
     */
    private void spinButtonLongClicked() {
        if (getmAutoSpinState() == AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinActive) {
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
            setmAutoSpinState(AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinActive);
            isAutoSpinStopped = false;
            // spinButtonClicked can itself disable auto spin when the spin is refused, so the
            // state is read again below before choosing the footer view.
            spinButtonClicked();
            //Update footer fragment views if Auto Spin starts
            if (UserProfile.getFreeSpinsLeftCountForSlots(mSlotItem) > 0) {
                // Update Spin Button for Free Spin
                mFooterFragment.updateViewForFreeSpinStartWithAutoSPin();
            } else if (UserProfile.getPowerSpinLeftCounter() > 0) {
                // Update Spin Button for Power Spin
                mFooterFragment.updateViewForPowerSpinStartWithAutoSpin();
            } else {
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
     * Sets the maximum bet unlocked at the user's current level and all 5 lines, then spins at
     * once.
     */
    private void maxButtonClicked() {
        AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameMachinePrefix+mSlotItem.getName(), AnalyticsManager.kMachineSpinType, AnalyticsManager.kMaxBet);
        // Get Max Bet Unlocked for this slot
        Long maxBet = roomAccessor.getDb().getLevelInfoDao().getLevelInfo(UserProfile.getUserCurrentLevel()).getMaxBetUnlockedForClassicSlotsMachine();
        // Update Bet Value and Number of Lines to max Values possible in the slot
        MachineBetValueAndNumberOfLinesDataManager.getInstance().setSlotsBetValue(mSlotItem, maxBet);
        // The same maximum is written to the data manager, the engine and the local fields so all
        // three agree before the spin.
        MachineBetValueAndNumberOfLinesDataManager.getInstance().setSlotsNumberOfLines(mSlotItem, 5);
        // Update the variables in slots engine
        ClassicSlotsEngine.getInstance().betValue = maxBet;
        ClassicSlotsEngine.getInstance().numberOfLinesSelected = 5;
        // Update the local variables
        mBetValue = maxBet;
        mNumberOfLinesSelected = 5;
        // Update the UI
        mFooterFragment.updateBetView(MachineBetValueAndNumberOfLinesDataManager.getInstance().getSlotsBetValue(mSlotItem), 5);
        // Perform the spin
        spinButtonClicked();
    }

}
