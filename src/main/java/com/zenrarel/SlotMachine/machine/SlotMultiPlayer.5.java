package com.zenrarel.SlotMachine.machine;
import android.app.Dialog;
import android.content.DialogInterface;
import android.hardware.SensorEventListener;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.zenrarel.SlotMachine.BaseActivity;
import com.zenrarel.SlotMachine.ConfigSingleton;
import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.achievements.AchievementManager;
import com.zenrarel.SlotMachine.dialogmanager.DialogManager;
import com.zenrarel.SlotMachine.dialogmanager.freecoins.freeCoinsAdHandlers.VungleAdHandler;
import com.zenrarel.SlotMachine.dialogmanager.levelProgression.LevelProgressionManager;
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

public class SlotMultiPlayer extends BaseActivity implements
        SensorEventListener {
    private boolean isFreeSpin;
    private ImageView mNudgeImageView;
    private int mNumberOfSpinsDone = 0;
    private boolean isAutoSpinStopped;
    private CustomButton mWhatsNewButton;

    private SlotsInfoDataManagerSingleton.ListOfSlots mSlotItem;

    private Handler mHandler;
    private MachineFooterFragment mFooterFragment;
    private MachineHeaderFragment mHeaderFragment;
    VungleAdHandler mVungleAdHandler;
    private RoomAccessor roomAccessor;

    /**
     * Stops auto spin from the spin button. The footer is refreshed at once. If the reels are
     * still moving, it is refreshed again after 1500 ms so the stopped-state views are not
     * overwritten by the spin ending.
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

    private int freeCoinsBannerCounter;
    private int freeCoinsBannerDismissCounter;
    private boolean shouldShowFreeCoinsBanner;
    private int mPreviousNumberOfSpinsInBot;
    private int mReelHeld;
    private SlotWidget mSlotWidget;

    private void spinButtonClicked() {

        mPreviousNumberOfSpinsInBot = mNumberOfSpinsDone;
        mNumberOfSpinsDone++;
        if (UserProfile.isChristmasUpdateEnabled()) {
            UserProfile.setChristmasTotalSpinCount(UserProfile
                    .getChristmasTotalSpinCount() + 1);
            UserProfile.setChristmasDailySpinCount(UserProfile
                    .getChristmasDailySpinCount() + 1);
            int dailySpinTargetCount = UserProfile
                    .getChristmasDailySpinCount();

            // Fires only on the exact spin that brings today's count to 500; later spins the same
            // day skip it, so the daily award is granted at most once per day.
            if ((dailySpinTargetCount == 500)) {
                // Mark today's entry of the daily spin achievement as achieved
                ArrayList<Boolean> spinAchievementStateArrayList = UserProfile
                        .getChristmasDailySpinAchievementState();

                int dayCount = Utils.compareTwoDates(
                        ConfigSingleton.getInstance()
                                .getChristmasUpdateStartDate(),
                        UserProfile.getDateOnServer());

                // The day offset from the Christmas start date picks the slot in the per-day
                // achievement list; abs() covers either argument order of compareTwoDates. An
                // offset outside the list's size throws from set().
                spinAchievementStateArrayList.set(Math.abs(dayCount), true);
                UserProfile
                        .setChristmasDailySpinAchievementState(spinAchievementStateArrayList);
                awardAndShowChristmasDailyAchievementPopup(UserProfile
                        .getChristmasDailySpinAchievementState());
            }
        }

        freeCoinsBannerCounter -= 1;
        freeCoinsBannerDismissCounter -= 1;
        mSlotWidget.setmStopElementsAnimation(false);

        if (mNumberOfSpinsDone > 10 || UserProfile.isWhatsNewPopUpSeen()) {
            mWhatsNewButton.setVisibility(View.GONE);
        }

        // Spider animation plays every Nth spin of this session on the Halloween machine only,
        // e.g. with N = 25 on spins 25, 50, 75. mNumberOfSpinsDone starts at 0 and is incremented
        // first, so spin 0 never matches.
        if ((mNumberOfSpinsDone
                % ConfigSingleton.getInstance().getSpiderSquashNumberOfSpins() == 0)
                && (mSlotItem == SlotsInfoDataManagerSingleton.ListOfSlots.HALLOWEEN)) {
            performSpiderAnimation();
        }


        // Both banner counters drop by one on every spin, including spins later refused for lack
        // of chips, and the banner check runs only on the spin where the counter reaches exactly
        // 0. The first hit at 0 only arms shouldShowFreeCoinsBanner; the banner itself needs a
        // later hit at 0 with a ready Vungle ad. Nothing here resets the counter between those
        // hits, so it keeps going negative until something else restores it.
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


        // Once the banner is showing, it is removed when the dismiss counter reaches 0, and the
        // show countdown is restarted from config.
        if (mFreeCoinsAnimationRelativeLayout.getVisibility() == View.VISIBLE && freeCoinsBannerDismissCounter == 0) {
            removeTurkeyBannerAnimation();
            freeCoinsBannerCounter = ConfigSingleton.getInstance().getNoOfSpinsForRestartFreeCoinsBanner();
        }


        showXPAwardedOnSpinAnimation();

        // A spin goes ahead if the player can cover bet times lines with a positive balance, or
        // has free spins left on this machine; free spins need no chips.
        if (((mBetValue * mNumberOfLinesSelected) <= UserProfile.getChips() && UserProfile
                .getChips() > 0)
                || (UserProfile.getFreeSpinsLeftCountForSlots(mSlotItem) > 0)) {

            isFreeSpin = false;

            setmNudgeUsed(false);
            mFooterFragment.setmCashAndCoinsRelativeLayoutEnabled(false);
            mPayLinesToBeShownImageViewArrayList.clear();
            mSlotWidget.showPaylines(mPayLinesToBeShownImageViewArrayList);

            CustomAudioManager.getInstance().playSoundClip(R.raw.spin_start_sound);

            UserProfile.setNumberOfSpinFromBeginningCounter(UserProfile
                    .getNumberOfSpinFromBeginningCounter() + 1);

            // Lifetime spin counter is bumped before this check, so the reward fires on spins 500,
            // 1000, 1500, and so on.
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

            LevelProgressionManager.incrementXPForMachines(SlotMultiPlayer.this, ConfigSingleton.Machines.getMachinesFromSlots(mSlotItem), mBetValue);
            mHeaderFragment.initializeAndUpdateCustomProgressBar();

            // -1 means no reel was held for this spin; any other value charges one nudge/hold use.
            if (mReelHeld != -1) {
                AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameMachinePrefix + mSlotItem.getName(), AnalyticsManager.kMachineSpinType,
                        AnalyticsManager.kReelHold);
                UserProfile.setNudgeHoldTotalCount(UserProfile.getNudgeHoldTotalCount() - 1);
                UserProfile.setNudgeHoldTotalUsedCount(UserProfile.getNudgeHoldTotalUsedCount() + 1);
                AchievementManager.getInstance().checkAndUnlockOneTimeAchievements();
            }
            mNudgeAndHoldCountTextView.setText("NUDGE/HOLD REMAINING COUNT: " + UserProfile.getNudgeHoldTotalCount());
            mNudgeImageView.setVisibility(View.GONE);
            // Clears the nudge displacement of the previous spin before initializeForASpin sets up
            // the new one.
            mSlotWidget.setmDisplacedValueArrayList(null);
            Log.d("SpinOutcomeCorrupted", "SpinOutComeTest Started");
            initializeForASpin();
            Log.d("SpinOutcomeCorrupted", "SpinOutComeTest Finished");
            // Spin type priority: free spins first, then power spins, then a normal paid spin.
            // Only power and normal spins call subtractBet, so a free spin never charges chips.
            if (UserProfile.getFreeSpinsLeftCountForSlots(mSlotItem) > 0) {
                isFreeSpin = true;
                UserProfile.updateFreeSpinsLeftCountForSlots(mSlotItem,
                        UserProfile.getFreeSpinsLeftCountForSlots(mSlotItem) - 1);

                // Set when this spin used the last free spin.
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

                // Free and power spins animate faster than normal spins: 700 + 300 ms against 2500
                // + 600 ms.
                mSlotWidget.setmBaseAnimationTimeForSpin(700);
                mSlotWidget.setmAdditionalAnimationTimeForSpin(300);

                AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameMachinePrefix + mSlotItem.getName(), AnalyticsManager.kMachineSpinType,
                        AnalyticsManager.kFreeSpin);

                mSlotWidget.performSpin();

            } else if (UserProfile.getPowerSpinLeftCounter() > 0) {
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
            mHeaderFragment.disableHeaderButtons();
            // The What's New button is left without a click listener once a spin starts.
            mWhatsNewButton.setOnClickListener(null);

        } else {

            // Cannot afford the spin: auto spin is turned off and the footer goes back to its
            // stopped state for whichever spin type is still pending.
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

            // A zero balance opens the out-of-chips dialog; dismissing it enables the header
            // buttons again, which were disabled by the last accepted spin. A balance above zero
            // but below the bet opens the insufficient-chips dialog.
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
     * Long press toggles auto spin. When auto spin is off, it turns it on and starts the first
     * spin right away.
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
            setmAutoSpinState(AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinActive);
            isAutoSpinStopped = false;
            spinButtonClicked();

            // Reads the state after spinButtonClicked returns. That call may already have turned
            // auto spin off for lack of chips, which is why the normal-spin branch checks the
            // state again.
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
     * Sets the machine to the highest bet unlocked at the player's current level with all 5 lines,
     * then spins. The same value goes to the per-machine store, the engine singleton and the local
     * fields so that all three agree before the spin checks affordability. The level lookup runs a
     * database query on this thread.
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

    private RelativeLayout mFreeCoinsAnimationRelativeLayout;

    private CustomTextView mNudgeAndHoldCountTextView;
    private Long mBetValue;
    private boolean shouldTriggerLPOGAfterFreeSpins;
    private int mNumberOfLinesSelected;
    private ArrayList<Integer> mPayLinesToBeShownImageViewArrayList = new ArrayList<Integer>();

}
