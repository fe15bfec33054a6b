package com.zenrarel.SlotMachine.machine;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zenrarel.SlotMachine.BaseActivity;
import com.zenrarel.SlotMachine.ConfigSingleton;
import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.ads.ExitInterstitialListener;
import com.zenrarel.SlotMachine.dialogmanager.DialogManager;
import com.zenrarel.SlotMachine.dialogmanager.splashscreen.SplashScreenUI;
import com.zenrarel.SlotMachine.forceupdate.ForceUpdateChecker;
import com.zenrarel.SlotMachine.lobby.mainlobby.MainActivityInterfaceAdapter;
import com.zenrarel.SlotMachine.lobby.sublobby.SlotsInfoDataManagerSingleton;
import com.zenrarel.SlotMachine.machine.slots.ClassicSlotsEngine;
import com.zenrarel.SlotMachine.machine.slots.SlotWidget;
import com.zenrarel.SlotMachine.machine.slots.SlotsActivityAndSlotWidgetInterface;
import com.zenrarel.SlotMachine.util.CustomAudioManager;
import com.zenrarel.SlotMachine.util.ShakeDetector;
import com.zenrarel.SlotMachine.util.UserProfile;
import com.zenrarel.SlotMachine.util.network.NetworkRequestSingleton;
import com.zenrarel.SlotMachine.util.views.CustomButton;
import com.zenrarel.SlotMachine.util.views.CustomTextView;

import java.util.ArrayList;
import java.util.HashMap;

public class SlotsActivity extends BaseActivity implements SensorEventListener, ForceUpdateChecker.OnUpdateNeededListener, ExitInterstitialListener {

    private static long timeElapsed;

    private MachineHeaderFragment mHeaderFragment;
    private MachineFooterFragment mFooterFragment;
    private CustomButton mWhatsNewButton;
    private View.OnClickListener mWhatsNewOnClickListener;
    private SlotsInfoDataManagerSingleton.ListOfSlots mSlotItem;
    private SlotWidget mSlotWidget;
    private int mNumberOfLinesSelected;
    private HashMap<String , HashMap<String , ArrayList<Integer>>> mPaylinesInfoMap = new HashMap<>();
    private Long mSpinPayoutValue = 0L;
    private ArrayList<Integer> displacedValues = new ArrayList<>();
    private ArrayList<Integer> mPayLinesToBeShownImageViewArrayList = new ArrayList<>();

    private ImageView mNudgeImageView;
    private RelativeLayout mNudgeAndHoldCountRelativeLayout;
    private CustomTextView mNudgeAndHoldCountTextView;
    private SensorManager mSensorManager;
    private Sensor mAccelerometer;
    private ShakeDetector mShakeDetector;
    private Handler mHandler;
    private boolean isAutoSpinStopped;
    private SlotsActivityAndSlotWidgetInterface mSlotsActivityAndSlotWidgetInterface;
    SlotsActivityInterface slotsActivityInterface;

    /**
     * This method sets up the slot widget which is used to display the spinning animation
     */
    private void setupSlotWidget() {
        mSlotWidget = (SlotWidget) findViewById(R.id.slot_widget_view);

        mSlotsActivityAndSlotWidgetInterface = new SlotsActivityAndSlotWidgetInterface() {
            @Override
            public void allReelsSpinAnimationComplete() {
                updateViewsAfterSpinAnimationOfAllReelsAreCompleted();
                updateNudgeImageViewClickListener();
                if (ClassicSlotsEngine.getInstance().totalPayoutForCurrentSpin == 0 && !ClassicSlotsEngine.getInstance().superJackpotWonInCurrentSpin && !ClassicSlotsEngine.getInstance().superSpinnerWonInCurrentSpin && !ClassicSlotsEngine.getInstance().scatterWonInCurrentSpin && !ClassicSlotsEngine.getInstance().minigameWonInCurrentSpin && !ClassicSlotsEngine.getInstance().jackpotWonInCurrentSpin && ClassicSlotsEngine.getInstance().numberOfFreeSpinsAwardedInCurrentSpin == 0) {
                    if (getNumberOfHoldsAndNudgesLeft() > 0)
                        mNudgeImageView.setVisibility(View.VISIBLE);
                    else {
                        mNudgeAndHoldCountRelativeLayout.setVisibility(View.VISIBLE);
                        updateNudgeAndHoldTextView();
                    }
                }

                if (getmAutoSpinState() == AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinActive) {
                    mSlotWidget.showPaylines(ClassicSlotsEngine.getInstance().paylinesToBeAnimated);
                    // The next auto spin fires 1500 ms later. The state is read again inside the
                    // runnable because a dialog or the player can pause or stop auto spin during
                    // that delay; only a state that is still active starts another spin.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (getmAutoSpinState() == AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinActive){
                                spinButtonClicked();
                                // Footer priority is free spins first, then power spins, then a
                                // normal spin. The same order is used in every branch, so a player
                                // holding both kinds always sees free spins consumed first.
                                if (UserProfile.getFreeSpinsLeftCountForSlots(mSlotItem) > 0 ) {
                                    mFooterFragment.updateViewsIfFreeSpinsArePresent();
                                    mFooterFragment.updateViewForFreeSpinStartWithAutoSPin();
                                }else if(UserProfile.getPowerSpinLeftCounter() > 0) {
                                    mFooterFragment.updateViewsIfPowerSpinsArePresent();
                                    mFooterFragment.updateViewForPowerSpinStartWithAutoSpin();
                                } else
                                    mFooterFragment.updateViewsForNormalSpinWithAutoSpin();
                            } else if (getmAutoSpinState() == AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinPaused) {
                                if (UserProfile.getFreeSpinsLeftCountForSlots(mSlotItem) > 0)
                                    mFooterFragment.updateViewForPausedFreeSpin();
                                else if (UserProfile.powerSpinLeftCounter > 0)
                                    mFooterFragment.updateViewForPausedPowerSpin();
                                else
                                    mFooterFragment.updateViewForPausedNormalSpin();
                            } else {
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
                    isAutoSpinStopped = true;
                    mFooterFragment.setmCashAndCoinsRelativeLayoutEnabled(true);
                    mHeaderFragment.enableHeaderButtons();
                    mWhatsNewButton.setOnClickListener(mWhatsNewOnClickListener);
                    // The free spin and power spin views are removed only when their counts reach
                    // exactly zero, before the refresh below, so an exhausted bonus does not leave
                    // a stale view behind.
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
                    // Always true inside this branch, because an active state takes the branch
                    // above; winning elements are animated only for manual spins.
                    if (getmAutoSpinState() != AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinActive) {
                        mSlotWidget.startAnimationOfElementsAfterSpin(ClassicSlotsEngine.getInstance().paylinesToBeAnimated, ClassicSlotsEngine.getInstance().indicesArrayToBeAnimatedInEachPayline);
                    }
                }
            }

            @Override
            public void allReelsNudgeAnimationComplete() {
                // Runs when a nudge finishes moving the reels. Setting hold enabled and marking
                // the nudge as used stops a second nudge in the same round, because addNudge
                // checks ismNudgeUsed.
                if (getmAutoSpinState() != AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinPaused)
                    mFooterFragment.updateCommonViewsOnSpinStop();
                mSlotWidget.setmReelHoldEnabled(true);
                setmNudgeUsed(true);
                mSlotWidget.showPaylines(ClassicSlotsEngine.getInstance().paylinesToBeAnimated);
                // The engine re-evaluates the outcome from the reel displacements chosen by the
                // nudge. The views are refreshed after this call so they show the new payout.
                ClassicSlotsEngine.getInstance().getSpinOutcomeByNudgingReelsWithReelsDisplacementArray(displacedValues);
                mFooterFragment.setmCashAndCoinsRelativeLayoutEnabled(true);
                mNudgeAndHoldCountTextView.setText(R.string.tap_a_reel_to_hold);
                updateViewsAfterSpinAnimationOfAllReelsAreCompleted();
                mSlotWidget.setmDisplacedValueArrayList(displacedValues);
                if (getmAutoSpinState() == AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinPaused) {
                    mSlotWidget.showPaylines(ClassicSlotsEngine.getInstance().paylinesToBeAnimated);
                } else {
                    mSlotWidget.startAnimationOfElementsAfterSpin(ClassicSlotsEngine.getInstance().paylinesToBeAnimated , ClassicSlotsEngine.getInstance().indicesArrayToBeAnimatedInEachPayline);
                }
                // If auto spin was paused to allow a nudge and no dialog is open, auto spin
                // resumes after 1500 ms. Both conditions are checked again inside the runnable in
                // case a dialog opened during the delay.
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

            @Override
            public int getNumberOfHoldsAndNudgesLeft() {
                return UserProfile.getNudgeHoldTotalCount();
            }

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

            @Override
            public void addNudge() {
                // The nudge comes back only under the same no-win conditions as after a spin, and
                // only if this round's nudge has not been used yet.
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

            // Tapping a reel toggles its hold. Tapping a different reel moves the hold there and
            // hides the nudge; tapping the held reel again releases it, shows the nudge again and
            // sets the held index to -1, meaning no reel is held. Nothing happens unless holds are
            // enabled and the count is above zero.
            @Override
            public void checkForHoldAndNudge(int reelIndex) {
                if ((mSlotWidget.getmReelHoldEnabled()) && (mSlotsActivityAndSlotWidgetInterface.getNumberOfHoldsAndNudgesLeft() > 0)) {
                    CustomAudioManager.getInstance().playSoundClip(R.raw.hold_reel_sound);
                    mSlotWidget.removeReelHeldView();
                    if (mSlotsActivityAndSlotWidgetInterface.getNumberOfHoldsAndNudgesLeft() > 0) {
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

            @Override
            public void setHoldToAutoSpinText() {
                // The text is shown unless both free spins and power spins remain.
                if (UserProfile.getFreeSpinsLeftCountForSlots(mSlotItem) <= 0 || UserProfile.getPowerSpinLeftCounter() <= 0)
                    mFooterFragment.setHoldToAutoSpinText();
            }
        };
        mSlotWidget.setmSlotsActivityAndSlotWidgetInterface(mSlotsActivityAndSlotWidgetInterface);
        mSlotWidget.setmPaylinesInfoMap(mPaylinesInfoMap);
        mPayLinesToBeShownImageViewArrayList.clear();
        // Paylines are numbered from 1, so selecting 3 lines shows lines 1, 2 and 3.
        for (int i = 1; i <= mNumberOfLinesSelected; i++)
            mPayLinesToBeShownImageViewArrayList.add(i);
        mSlotWidget.showPaylines(mPayLinesToBeShownImageViewArrayList);
    }

    /**
     * This method sets up the shake detector which makes the slot widget spin.
     */
    private void setupShakeDetector() {
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        mAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        mShakeDetector = new ShakeDetector();
        mShakeDetector.setOnShakeListener(new ShakeDetector.OnShakeListener() {
            @Override
            public void onShake(int count) {
                // Shaking starts a spin only when auto spin is neither active nor paused and no
                // spin animation is running, so a shake can never stack spins.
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
        slotsActivityInterface = new SlotsActivityInterface() {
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

                if (UserProfile.getTwoXMultiplierTimeLeft() != 0){
                    mFooterFragment.set2xMultiplier();
                }

                // getmCurrentActivity() is dereferenced here and again below, so this path needs a
                // current activity to be set.
                Log.e("Crash: getmcurrActivity" , NetworkRequestSingleton.getmInstance().getmCurrentActivity().toString());
                // Auto spin resumes only if it was paused by a dialog, this activity is still in
                // front (checked by simple class name) and the splash screen is not showing.
                if (getmAutoSpinState() == AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinPaused && NetworkRequestSingleton.getmInstance().getmCurrentActivity().getClass().getSimpleName().equals("SlotsActivity") && !SplashScreenUI.isSplashScreenActive){
                    setmAutoSpinState(AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinActive);
                    spinButtonClicked();
                }

                mFooterFragment.updateViews();
                if(mHeaderFragment.mSuperJackpotKittyRefreshTimerTextView != null){
                    // Restarts the kitty timer with the time left in the current interval. For
                    // example, with an interval of 600 and 250 elapsed, the timer restarts at 350.
                    mHeaderFragment.mSuperJackpotKittyRefreshTimerTextView.setmStartTime(ConfigSingleton.getInstance().getmTimeIntervalBetweenKittyAddition() - (timeElapsed % ConfigSingleton.getInstance().getmTimeIntervalBetweenKittyAddition()));
                }
                mHeaderFragment.onResume();
            }

            @Override
            public void dialogsOpened() {
                if (getmAutoSpinState() == AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinActive){
                    setmAutoSpinState(AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinPaused);
                    Log.d("AUTOSPIN","auto spin paused - dialogsOpened");
                }
                if(mHeaderFragment.mSuperJackpotKittyRefreshTimerTextView != null) {
                    // The elapsed time is stored modulo the kitty interval so the dismiss path can
                    // resume the countdown from the same point. The field is static, so the value
                    // is shared by every instance.
                    long value = mHeaderFragment.mSuperJackpotKittyRefreshTimerTextView.getTimeElapsed();
                    timeElapsed = value % (ConfigSingleton.getInstance().getmTimeIntervalBetweenKittyAddition());
                    mHeaderFragment.mSuperJackpotKittyRefreshTimerTextView.pauseTimer();
                }

                // The multiplier timer is paused only while a 2x multiplier is running.
                // stopMarqueeAnimation below still needs a non-null mFooterFragment.
                if (mFooterFragment != null && UserProfile.twoXMultiplierTimeLeft != 0 ) {
                    mFooterFragment.pauseMultiplierTimer();
                }
                mFooterFragment.stopMarqueeAnimation();
            }
        };
        // Registers this listener so the adapter can report dialogs opening and closing; without
        // it, auto spin pausing and resuming on dialogs would not happen.
        MainActivityInterfaceAdapter.getInstance().setSlotsActivityInterface(slotsActivityInterface);
    }
}
