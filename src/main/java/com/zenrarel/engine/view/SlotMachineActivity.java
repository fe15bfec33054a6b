/*
 * Runs a slot machine screen whose game state lives in SlotsActivityViewModel: onCreate only
 * attaches LiveData observers, and setUpGame builds the views once the game may start. A spin goes
 * through spinButtonClicked, initializeForASpin and SlotWidget.performSpin, and the widget's
 * completion callback leads through onAllReelsSpinAnimationComplete to addWinnings; a nudge takes
 * performNudge and onAllReelsNudgeAnimationComplete, which re-evaluates and credits again. Auto
 * spin is an active, paused or disabled state in the view model plus a stopped flag; each next
 * auto spin is posted 1500 ms after the last ends. InterfaceManager's machine UI info is replaced
 * for the screen's life and restored in onDestroy.
 */
package com.zenrarel.engine.view;

import android.app.Dialog;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrarel.SlotMachine.room.RoomAccessor;
import com.zenrarel.engine.InterfaceManager;
import com.zenrarel.engine.R;
import com.zenrarel.engine.customviews.SlotWidget;
import com.zenrarel.engine.dataaccess.MachineUIInfoInterface;
import com.zenrarel.engine.dataaccess.UserProfileInterface;
import com.zenrarel.engine.enums.Achievements;
import com.zenrarel.engine.enums.Action;
import com.zenrarel.engine.enums.AutoSpinStateEnum;
import com.zenrarel.engine.enums.CurrentSpinWins;
import com.zenrarel.engine.enums.ListOfSlots;
import com.zenrarel.engine.enums.Tasks;
import com.zenrarel.engine.interfaces.LowerBetInterface;
import com.zenrarel.engine.interfaces.SlotsActivityAndSlotWidgetInterface;
import com.zenrarel.engine.interfaces.SlotsActivityAndSlotsFooterInterface;
import com.zenrarel.engine.interfaces.SlotsTotalBetSelectedInterface;
import com.zenrarel.engine.utils.ClassAndBundle;
import com.zenrarel.engine.utils.SpinResultOutcomesAndPayouts;
import com.zenrarel.engine.viewmodel.SlotsActivityViewModel;

import java.util.ArrayList;
import java.util.Random;

/**
 * The slot machine screen of the engine: header and footer fragments around the reels
 * (SlotWidget). It is started by SlotMachine.startActivity and gets its repository, profile and
 * optional machine data through InterfaceManager; everything else comes from the view model,
 * which loads the machine's JSON data. The screen is built once that data is loaded.
 */
public class SlotMachineActivity extends AppCompatActivity {

    /**
     * Highest bet per line, the same ceiling the bet and lines dialog offers.
     */
    private static final long MAX_BET_PER_LINE = 500L;
    /**
     * Five lines is both what the max button sets and the first line count the lower-bet search
     * tries.
     */
    private static final int MAX_NUMBER_OF_LINES = 5;

    private SlotsActivityViewModel mSlotsActivityViewModel;
    private SlotMachineHeaderFragment mHeaderFragment;
    private SlotMachineFooterFragment mFooterFragment;
    private SlotWidget mSlotWidget;
    private RelativeLayout mAdRelativeLayout;
    private RelativeLayout mNudgeRelativeLayout;
    private ImageView mNudgeImageView;
    private TextView mNudgeAndHoldCountTextView;
    /**
     * The machine on this screen; per-machine free spins, bet and line count are read and stored
     * under it.
     */
    private ListOfSlots mSlotItem;
    private Handler mHandler;
    private Random mRandom;
    /**
     * False until setUpGame runs; views and fragments are null before then, so lifecycle callbacks
     * check it before touching them.
     */
    private boolean isGameSetUp;
    private MachineUIInfoInterface mMachineUIInfoFromSlotMachine;
    private SlotsActivityAndSlotWidgetInterface mSlotsActivityAndSlotWidgetInterface;

    /**
     * Public so other objects holding this activity can reach the same view model.
     */
    public SlotsActivityViewModel getViewModel() {
        return mSlotsActivityViewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate on the main thread, so the delayed auto spin and mini game runnables
        // run on the UI thread; onDestroy drops any that are still pending.
        mHandler = new Handler();
        mRandom = new Random();

        // Machine UI info handed over by SlotMachine (full builder); kept to give InterfaceManager
        // back its value when this screen closes, since the reels read the screen's own info from
        // there.
        mMachineUIInfoFromSlotMachine = InterfaceManager.getInstance().getMachineUIInfoInterface();

        mSlotsActivityViewModel = ViewModelProviders.of(this).get(SlotsActivityViewModel.class);
        mSlotsActivityViewModel.setSlotMachineActivity(this);
        // Only a non-null profile is handed over, so a null here never overwrites one the view
        // model already has.
        if (InterfaceManager.getInstance().getUserProfileInterface() != null) {
            mSlotsActivityViewModel.setUserProfile(InterfaceManager.getInstance().getUserProfileInterface());
        }

        mSlotsActivityViewModel.getIsGameAllowedToStart().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isAllowed) {
                // isGameSetUp makes setUpGame run only once even if true is posted again; null and
                // false are ignored.
                if (isAllowed != null && isAllowed && !isGameSetUp) {
                    setUpGame();
                }
            }
        });

        mSlotsActivityViewModel.getDialogMutableLiveData().observe(this, new Observer<Dialog>() {
            @Override
            public void onChanged(@Nullable Dialog dialog) {
                // A dialog posted while the screen is finishing is dropped rather than shown on a
                // closing window.
                if (dialog == null || isFinishing()) {
                    return;
                }
                // An open dialog pauses auto spin; a spin click then ends it.
                if (mSlotsActivityViewModel.getmAutoSpinState() == AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinActive) {
                    mSlotsActivityViewModel.setmAutoSpinState(AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinPaused);
                }
                // isShowing keeps the same Dialog object from being shown twice when it is posted
                // again.
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            }
        });

        mSlotsActivityViewModel.classMutableLiveData.observe(this, new Observer<ClassAndBundle>() {
            @Override
            public void onChanged(@Nullable ClassAndBundle classAndBundle) {
                openClass(classAndBundle);
            }
        });

        mSlotsActivityViewModel.getListOfEnumsLiveData().observe(this, new Observer<Action>() {
            @Override
            public void onChanged(@Nullable Action action) {
                onActionReceived(action);
            }
        });
    }

    /**
     * Builds the screen once the machine's data is loaded: the reels read their images from
     * InterfaceManager while they are inflated, and the fragments read the view model.
     */
    private void setUpGame() {
        // Set first, so a second true from the start observer cannot rebuild the screen.
        isGameSetUp = true;

        if (InterfaceManager.getInstance().getMachineInfoInterface() != null) {
            mSlotsActivityViewModel.setMachineInfoInterface(InterfaceManager.getInstance().getMachineInfoInterface());
        }
        if (mMachineUIInfoFromSlotMachine != null) {
            mSlotsActivityViewModel.setMachineUIInfoInterface(mMachineUIInfoFromSlotMachine);
        }
        // From here until onDestroy, InterfaceManager returns the view model's UI info, which may
        // be the one just handed over; this must come before setContentView, because the reels
        // read it while the layout inflates.
        InterfaceManager.getInstance().setMachineUIInfoInterface(mSlotsActivityViewModel.getMachineUIInfo());

        mSlotItem = mSlotsActivityViewModel.getCurrentSlots();

        // Inflating the layout creates the header and footer fragments and the SlotWidget that the
        // lookups below find.
        setContentView(R.layout.slot_machine_activity);

        mHeaderFragment = (SlotMachineHeaderFragment) getSupportFragmentManager().findFragmentById(R.id.slot_machine_header_fragment);
        mFooterFragment = (SlotMachineFooterFragment) getSupportFragmentManager().findFragmentById(R.id.slot_machine_footer_fragment);
        mSlotWidget = (SlotWidget) findViewById(R.id.slot_machine_slot_widget);
        mAdRelativeLayout = (RelativeLayout) findViewById(R.id.ad_relative_layout);
        mNudgeRelativeLayout = (RelativeLayout) findViewById(R.id.slot_machine_nudge_relative_layout);
        mNudgeImageView = (ImageView) findViewById(R.id.slot_machine_nudge_image_view);
        mNudgeAndHoldCountTextView = (TextView) findViewById(R.id.slot_machine_nudge_and_hold_count_text_view);

        // Read after the footer is built, since the footer replaces a stored bet or line count of 0.
        mSlotsActivityViewModel.setDataForSlotEngine();
        // -1 means no reel is held; every hold check in this class compares against it.
        mSlotsActivityViewModel.setmReelHeld(-1);
        // The first mini game trigger is drawn from lowerLimit to lowerLimit + range - 1; for
        // example, range 20 and limit 30 give 30..49. nextInt throws if the range is not positive.
        mSlotsActivityViewModel.mMiniGame1Trigger = mRandom.nextInt(mSlotsActivityViewModel.getMiniGame1OnReelsRange())
                + mSlotsActivityViewModel.getMiniGame1OnReelsRangeLowerLimit();

        setupSlotWidget();
        setupFooterFragment();
        setupHeaderFragment();

        mNudgeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performNudge();
            }
        });
        updateNudgeAndHoldTextView();

        mFooterFragment.updateFooterViews();

        UserProfileInterface userProfile = mSlotsActivityViewModel.getUserProfileInterface();
        // Free spins are checked before power spins, the same order in which spinButtonClicked
        // spends them.
        if (userProfile.getFreeSpinsLeftCountForSlots(mSlotItem) > 0) {
            mFooterFragment.updateViewsForFreeSpin(userProfile.getFreeSpinsLeftCountForSlots(mSlotItem));
        } else if (userProfile.getPowerSpinLeftCounter() > 0) {
            mFooterFragment.updateViewsForPowerSpin(userProfile.getPowerSpinLeftCounter());
        }
        mFooterFragment.set2xMultiplier();

        mSlotsActivityViewModel.setUpAd(this, mAdRelativeLayout);
        // onResume starts the music when the screen is built before it resumes.
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            mSlotsActivityViewModel.playBackgroundMusic();
        }
    }

    private void setupSlotWidget() {
        // The reels report taps, swipes and animation ends through this interface; each method
        // turns them into view model and view updates.
        mSlotsActivityAndSlotWidgetInterface = new SlotsActivityAndSlotWidgetInterface() {
            @Override
            public void setHoldToAutoSpinText() {
                UserProfileInterface userProfile = mSlotsActivityViewModel.getUserProfileInterface();
                if (userProfile.getFreeSpinsLeftCountForSlots(mSlotItem) <= 0 || userProfile.getPowerSpinLeftCounter() <= 0)
                    mFooterFragment.setHoldToAutoSpinText();
            }

            @Override
            public void setReelHeldNumber(int reelHeldNumber) {
                mSlotsActivityViewModel.setmReelHeld(reelHeldNumber);
                updateNudgeAndHoldTextView();
            }

            @Override
            public int getReelHeldNumber() {
                return mSlotsActivityViewModel.getmReelHeld();
            }

            @Override
            public int getNumberOfHoldsAndNudgesLeft() {
                return mSlotsActivityViewModel.getUserProfileInterface().getNudgeHoldTotalCount();
            }

            // Tapping a reel holds it; tapping the held reel again releases it and offers the
            // nudge again.
            @Override
            public void checkForHoldAndNudge(int reelNumber) {
                // Does nothing while holding is switched off, as during a nudge, or when no holds
                // or nudges are left. The previous hold view is always removed first, so at most
                // one reel is held. The count is not spent here but on the next spin.
                if (mSlotWidget.getmReelHoldEnabled() && getNumberOfHoldsAndNudgesLeft() > 0) {
                    mSlotsActivityViewModel.playSoundClip(R.raw.hold_reel_sound);
                    mSlotWidget.removeReelHeldView();
                    if (getReelHeldNumber() != reelNumber) {
                        removeNudge();
                        mSlotWidget.setReelHeldImages(reelNumber, true);
                        setReelHeldNumber(reelNumber);
                    } else {
                        addNudge();
                        mSlotWidget.setReelHeldImages(reelNumber, false);
                        setReelHeldNumber(-1);
                    }
                }
            }

            @Override
            public void allReelsSpinAnimationComplete() {
                onAllReelsSpinAnimationComplete();
            }

            @Override
            public void allReelsNudgeAnimationComplete() {
                onAllReelsNudgeAnimationComplete();
            }

            @Override
            public void addNudge() {
                // The nudge is offered only after a spin that paid nothing, had no special win and
                // has not been nudged yet; with no holds or nudges left, only the count text is
                // refreshed.
                if (mSlotsActivityViewModel.mSpinPayoutValue == 0 && !mSlotsActivityViewModel.isNudgeUsed() && !hasSpecialWinInCurrentSpin()) {
                    if (getNumberOfHoldsAndNudgesLeft() > 0)
                        mNudgeRelativeLayout.setVisibility(View.VISIBLE);
                    else
                        updateNudgeAndHoldTextView();
                }
            }

            @Override
            public void removeNudge() {
                mNudgeRelativeLayout.setVisibility(View.GONE);
            }

            @Override
            public void playReelSpinCompletedSound() {
                mSlotsActivityViewModel.playSoundClip(R.raw.reel_stop_sound);
            }

            @Override
            public void swipedOnReels() {
                // A swipe calls spinButtonClicked directly, skipping the auto spin checks that the
                // spin button goes through.
                spinButtonClicked();
            }
        };
        mSlotWidget.setmSlotsActivityAndSlotWidgetInterface(mSlotsActivityAndSlotWidgetInterface);
        mSlotWidget.setmPaylinesInfoMap(mSlotsActivityViewModel.getPaylinesInfoMap());

        // Paylines are numbered from 1, so 3 lines selected shows lines 1, 2 and 3.
        ArrayList<Integer> payLinesToBeShown = mSlotsActivityViewModel.getmPayLinesToBeShownImageViewArrayList();
        payLinesToBeShown.clear();
        // With 0 lines selected the loop adds nothing and no payline is shown.
        for (int i = 1; i <= mSlotsActivityViewModel.getmNumberOfLinesSelected(); i++)
            payLinesToBeShown.add(i);
        mSlotWidget.showPaylines(payLinesToBeShown);
    }

    private void setupFooterFragment() {
        mFooterFragment.setmSlotsActivityAndSlotsFooterInterface(new SlotsActivityAndSlotsFooterInterface() {
            // While auto spin runs, or is paused, the spin button stops it; otherwise it spins once.
            @Override
            public void onSpinButtonClicked() {
                // When none of the three cases holds (auto spin off but not yet marked stopped),
                // the click is ignored.
                if (mSlotsActivityViewModel.getmAutoSpinState() == AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinActive) {
                    spinButtonClickedWhenAutoSpinIsActive();
                } else if (mSlotsActivityViewModel.isAutoSpinStopped()) {
                    spinButtonClicked();
                } else if (mSlotsActivityViewModel.getmAutoSpinState() == AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinPaused) {
                    // A paused auto spin is set active only so that the next call ends it the same
                    // way as a running one.
                    mSlotsActivityViewModel.setmAutoSpinState(AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinActive);
                    spinButtonClickedWhenAutoSpinIsActive();
                }
            }

            @Override
            public void onSpinButtonLongClicked() {
                spinButtonLongClicked();
            }

            @Override
            public void onMaxButtonClicked() {
                maxButtonClicked();
            }

            @Override
            public void stopPaylineAnimation() {
                // The flag is set back to false at the start of every spin.
                mSlotWidget.setmStopElementsAnimation(true);
            }
        });

        mFooterFragment.setmSlotsTotalBetSelectedInterface(new SlotsTotalBetSelectedInterface() {
            @Override
            public void getTotalBetSelectedInterface(long totalBet, int numberOfPaylinesPlayed) {
                // After a new bet or line choice, the choice is stored and every shown payline is
                // cleared.
                updateBetAndLines(totalBet, numberOfPaylinesPlayed);
                mSlotsActivityViewModel.getmPayLinesToBeShownImageViewArrayList().clear();
                mSlotWidget.showPaylines(mSlotsActivityViewModel.getmPayLinesToBeShownImageViewArrayList());
            }

            @Override
            public void showPayLines(ArrayList<Integer> paylines) {
                mSlotWidget.showPaylines(paylines);
            }
        });
    }

    private void setupHeaderFragment() {
        mHeaderFragment.setupListeners();
        mHeaderFragment.enableHeaderButtons();
    }

    /**
     * Stores the bet per line and the line count for this machine and hands them to the engine.
     */
    private void updateBetAndLines(long betValue, int numberOfLines) {
        // The first two calls keep the values for this machine, and the next two set what the next
        // spin uses: its total bet is the bet value times the lines.
        mSlotsActivityViewModel.setSlotsBetValue(mSlotItem, betValue);
        mSlotsActivityViewModel.setSlotsNumberOfLines(mSlotItem, numberOfLines);
        mSlotsActivityViewModel.setBetValue(betValue);
        mSlotsActivityViewModel.setNumberOfLinesSelected(numberOfLines);
        mFooterFragment.updateBetView(betValue, numberOfLines);
    }

    /**
     * Draws the outcome of the next spin and hands each reel its elements.
     */
    private void initializeForASpin() {
        // The view model draws the outcome first; the reels then get one element list each, which
        // performSpin later animates.
        mSlotsActivityViewModel.initializeForASpin();
        mSlotWidget.setmFirstSlotsViewElementsArrayList(mSlotsActivityViewModel.getmSpinOutcomeForFirstReelArrayList());
        mSlotWidget.setmSecondSlotsViewElementsArrayList(mSlotsActivityViewModel.getmSpinOutcomeForSecondReelArrayList());
        mSlotWidget.setmThirdSlotsViewElementsArrayList(mSlotsActivityViewModel.getmSpinOutcomeForThirdReelArrayList());
        mSlotWidget.clearPaylines();
    }

    /**
     * One spin: a free spin if any are left for this machine, else a power spin, else a normal
     * spin that costs bet times lines. Refused when the chips do not cover the total bet.
     */
    private void spinButtonClicked() {
        UserProfileInterface userProfile = mSlotsActivityViewModel.getUserProfileInterface();
        // Counts every press, refused spins included, unlike the profile counter below, which
        // counts only accepted spins.
        mSlotsActivityViewModel.mNumberOfSpinsDone++;
        mSlotWidget.setmStopElementsAnimation(false);

        // The total bet is bet per line times lines, e.g. 100 x 5 = 500; the product is a long.
        long totalBet = mSlotsActivityViewModel.getmBetValue() * mSlotsActivityViewModel.getmNumberOfLinesSelected();
        // A spin is allowed when the chips cover the total and are above zero, or when this
        // machine has free spins left, so free spins run even at 0 chips. Example: 400 chips
        // against a 500 total is refused unless free spins remain.
        if ((totalBet <= userProfile.getChips() && userProfile.getChips() > 0)
                || userProfile.getFreeSpinsLeftCountForSlots(mSlotItem) > 0) {
            // Reset for every spin and set again only in the free spin branch; addWinnings reads
            // it to add the payout to the free spin score.
            mSlotsActivityViewModel.isFreeSpin = false;
            mSlotsActivityViewModel.setmNudgeUsed(false);
            // Disabled while the reels turn, and enabled again when the spin or nudge completes or
            // the spin is refused.
            mFooterFragment.setmCashAndCoinsRelativeLayoutEnabled(false);
            mSlotsActivityViewModel.getmPayLinesToBeShownImageViewArrayList().clear();
            mSlotWidget.showPaylines(mSlotsActivityViewModel.getmPayLinesToBeShownImageViewArrayList());
            mSlotsActivityViewModel.playSoundClip(R.raw.spin_start_sound);
            userProfile.setNumberOfSpinFromBeginningCounter(userProfile.getNumberOfSpinFromBeginningCounter() + 1);

            // Chips are awarded every 500 spins.
            if (userProfile.getNumberOfSpinFromBeginningCounter() % 500 == 0) {
                // Example: the 1000th accepted spin gives 1000 % 500 = 0, so the reward is added
                // to chips and networth and a dialog shows it.
                mSlotsActivityViewModel.updateAllTimeScoreChipsAndNetworth(mSlotsActivityViewModel.fivehundredSpinsReward);
                userProfile.setFivehunderedSpinsScore(userProfile.getFivehunderedSpinsScore() + mSlotsActivityViewModel.fivehundredSpinsReward);
                mSlotsActivityViewModel.sendUserEvent(Action.FIVE_HUNDREAD_SPIN);
                mSlotsActivityViewModel.showFiveHundredSpinRewardDialog(this, mSlotsActivityViewModel.fivehundredSpinsReward);
            }

            // XP grows with the bet per line, not with the total bet.
            mSlotsActivityViewModel.incrementXPForMachine(this, mSlotItem, mSlotsActivityViewModel.getmBetValue());
            mHeaderFragment.initializeAndUpdateCustomProgressBar();

            // A held reel uses up one hold/nudge.
            if (mSlotsActivityViewModel.getmReelHeld() != -1) {
                // The hold set by a reel tap is paid for here, once per spin, and released again
                // when the spin ends.
                userProfile.setNudgeHoldTotalCount(userProfile.getNudgeHoldTotalCount() - 1);
                userProfile.setNudgeHoldTotalUsedCount(userProfile.getNudgeHoldTotalUsedCount() + 1);
                mSlotsActivityViewModel.sendUserEvent(Action.REEL_HELD);
            }
            updateNudgeAndHoldTextView();
            mNudgeRelativeLayout.setVisibility(View.GONE);
            // Clears the displacement of the last nudge before the new outcome is drawn.
            mSlotWidget.setmDisplacedValueArrayList(null);

            // Must run before performSpin, which animates the element lists handed over here.
            initializeForASpin();

            // Free spins are spent before power spins and cost no chips; when the last one is
            // used, the second mini game is flagged for addWinnings.
            if (userProfile.getFreeSpinsLeftCountForSlots(mSlotItem) > 0) {
                mSlotsActivityViewModel.isFreeSpin = true;
                userProfile.updateFreeSpinsLeftCountForSlots(mSlotItem, userProfile.getFreeSpinsLeftCountForSlots(mSlotItem) - 1);
                if (userProfile.getFreeSpinsLeftCountForSlots(mSlotItem) == 0) {
                    mSlotsActivityViewModel.shouldTriggerMiniGame2AfterFreeSpins = true;
                }
                userProfile.setFreeSpinCounter(userProfile.getFreeSpinCounter() + 1);
                mFooterFragment.updateViewsIfFreeSpinsArePresent();
                mFooterFragment.updateViewForFreeSpinStartWithoutAutoSpin();
                mFooterFragment.updateFreeSpinCounter(userProfile.getFreeSpinsLeftCountForSlots(mSlotItem));
                if (mSlotsActivityViewModel.getmAutoSpinState() == AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinActive) {
                    mFooterFragment.updateViewForFreeSpinStartWithAutoSPin();
                }
                // Free and power spins use a shorter animation than normal spins (700 + 300
                // against 2500 + 600).
                mSlotWidget.setmBaseAnimationTimeForSpin(700);
                mSlotWidget.setmAdditionalAnimationTimeForSpin(300);
                mSlotsActivityViewModel.sendUserEvent(Action.FREE_SPIN);
            } else if (userProfile.getPowerSpinLeftCounter() > 0) {
                // A power spin still costs the full total bet; only its counters differ from a
                // normal spin.
                subtractBet();
                userProfile.setPowerSpinLeftCounter(userProfile.getPowerSpinLeftCounter() - 1);
                userProfile.setPowerSpinCounter(userProfile.getPowerSpinCounter() + 1);
                mFooterFragment.updateViewsIfPowerSpinsArePresent();
                mFooterFragment.updateViewForPowerSpinStartWithoutAutoSpin();
                mFooterFragment.updatePowerSpinCounter(userProfile.getPowerSpinLeftCounter());
                if (mSlotsActivityViewModel.getmAutoSpinState() == AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinActive) {
                    mFooterFragment.updateViewForPowerSpinStartWithAutoSpin();
                }
                mSlotWidget.setmBaseAnimationTimeForSpin(700);
                mSlotWidget.setmAdditionalAnimationTimeForSpin(300);
                mSlotsActivityViewModel.sendUserEvent(Action.POWER_SPIN);
            } else {
                subtractBet();
                mFooterFragment.updateCommonViewsForOnSpinStart(true);
                if (mSlotsActivityViewModel.getmAutoSpinState() == AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinActive) {
                    mFooterFragment.updateViewsForNormalSpinWithAutoSpin();
                }
                mSlotWidget.setmBaseAnimationTimeForSpin(2500);
                mSlotWidget.setmAdditionalAnimationTimeForSpin(600);
                mSlotsActivityViewModel.sendUserEvent(Action.NORMAL_SPIN);
            }
            // The result is handled when the widget calls allReelsSpinAnimationComplete.
            mSlotWidget.performSpin();

            // Header buttons stay disabled until the spin completes or a dialog closes.
            mHeaderFragment.disableHeaderButtons();
        } else {
            // A refused spin always ends auto spin.
            mSlotsActivityViewModel.setmAutoSpinState(AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinDisabled);
            mSlotsActivityViewModel.setAutoSpinStopped(true);
            mFooterFragment.setmCashAndCoinsRelativeLayoutEnabled(true);

            if (userProfile.getFreeSpinsLeftCountForSlots(mSlotItem) == 0) {
                mFooterFragment.removeFreeSpinView();
            }
            if (userProfile.getPowerSpinLeftCounter() == 0) {
                mFooterFragment.removePowerSpinView();
            }
            if (userProfile.getPowerSpinLeftCounter() > 0) {
                mFooterFragment.updateViewsIfPowerSpinsArePresent();
                mFooterFragment.updateViewForPowerSpinStopWithoutAutoSpin();
            } else {
                mFooterFragment.updateViewForAutoSpinStopWhileNormalSpinActive();
            }

            // Exactly 0 chips shows the out-of-chips dialog; any other refusal, such as 300 chips
            // against a 500 total, opens the dialog that can lower the bet.
            if (userProfile.getChips() == 0) {
                mSlotsActivityViewModel.showOutOfChipsDialog(this, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        mHeaderFragment.enableHeaderButtons();
                        mFooterFragment.updateViews();
                    }
                });
            } else {
                openInsufficientChipsDialog();
            }
        }
    }

    private void subtractBet() {
        // Example: a bet of 100 on 5 lines passes -500.
        mSlotsActivityViewModel.updateScoresAndNetworth(-mSlotsActivityViewModel.getmBetValue() * mSlotsActivityViewModel.getmNumberOfLinesSelected());
        mFooterFragment.subtractBetValue();
    }

    private void spinButtonClickedWhenAutoSpinIsActive() {
        mFooterFragment.setmCashAndCoinsRelativeLayoutEnabled(true);
        // Auto spin ends at once; if the reels are still turning, the rest of the stop happens
        // when that spin completes, in the not-paused branch of onAllReelsSpinAnimationComplete.
        mSlotsActivityViewModel.setmAutoSpinState(AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinDisabled);

        // If no spin is animating, for example during the wait before the next auto spin, the
        // footer is reset now.
        if (!mSlotWidget.isSpinAnimationActive()) {
            mFooterFragment.updateCommonViewsOnSpinStop();
        }
        updateFooterViewsForAutoSpinStop();
    }

    private void updateFooterViewsForAutoSpinStop() {
        UserProfileInterface userProfile = mSlotsActivityViewModel.getUserProfileInterface();
        // Footer priority is free spins, then power spins, then normal spins, as everywhere in
        // this class.
        if (userProfile.getFreeSpinsLeftCountForSlots(mSlotItem) > 0) {
            mFooterFragment.updateViewForAutoSpinStopWhileFreeSpinActive();
        } else if (userProfile.getPowerSpinLeftCounter() > 0) {
            mFooterFragment.updateViewForAutoSpinStopWhilePowerSpinActive();
        } else {
            mFooterFragment.updateViewForAutoSpinStopWhileNormalSpinActive();
        }
    }

    /**
     * A long press stops a running auto spin, or starts one with a spin right away.
     */
    private void spinButtonLongClicked() {
        UserProfileInterface userProfile = mSlotsActivityViewModel.getUserProfileInterface();
        if (mSlotsActivityViewModel.getmAutoSpinState() == AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinActive) {
            // The stopped flag is not set here; the end of the current spin or of its 1500 ms wait
            // sets it.
            mSlotsActivityViewModel.setmAutoSpinState(AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinDisabled);
            if (userProfile.getFreeSpinsLeftCountForSlots(mSlotItem) > 0) {
                mFooterFragment.updateViewForFreeSpinStopWithoutAutoSpin();
            } else if (userProfile.getPowerSpinLeftCounter() > 0) {
                mFooterFragment.updateViewForPowerSpinStopWithoutAutoSpin();
            } else {
                mFooterFragment.updateCommonViewsOnSpinStop();
            }
        } else {
            mSlotsActivityViewModel.sendUserEvent(Action.AUTO_SPIN);
            mSlotsActivityViewModel.setmAutoSpinState(AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinActive);
            mSlotsActivityViewModel.setAutoSpinStopped(false);
            // spinButtonClicked ends auto spin itself when the spin is refused.
            spinButtonClicked();
            // The footer is chosen after the spin, so it reflects the counts the spin has already
            // used; for example, spending the last free spin falls through to the power or normal
            // branches.
            if (userProfile.getFreeSpinsLeftCountForSlots(mSlotItem) > 0) {
                mFooterFragment.updateViewForFreeSpinStartWithAutoSPin();
            } else if (userProfile.getPowerSpinLeftCounter() > 0) {
                mFooterFragment.updateViewForPowerSpinStartWithAutoSpin();
            } else if (mSlotsActivityViewModel.getmAutoSpinState() == AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinActive) {
                mFooterFragment.updateViewsForNormalSpinWithAutoSpin();
            } else {
                mFooterFragment.updateViewForAutoSpinStopWhileNormalSpinActive();
            }
        }
    }

    /**
     * Sets the highest bet the player's level unlocks on all lines and spins.
     */
    private void maxButtonClicked() {
        mSlotsActivityViewModel.sendUserEvent(Action.MAX_BUTTON_CLICKED);
        // The bet becomes the level's maximum for classic machines, with all five lines; if the
        // chips do not cover it, the spin below is refused but the new bet stays stored.
        updateBetAndLines(RoomAccessor.getInstance(this).getDb().getLevelInfoDao().getLevelInfo(mSlotsActivityViewModel
                .getUserProfileInterface().getUserCurrentLevel()).getMaxBetUnlockedForClassicSlotsMachine(), MAX_NUMBER_OF_LINES);
        spinButtonClicked();
    }

    /**
     * The dialog may offer to lower the bet: the most lines, then the highest bet per line, that the
     * chips still cover.
     */
    private void openInsufficientChipsDialog() {
        LowerBetInterface lowerBetInterface = new LowerBetInterface() {
            @Override
            public void lowerBet() {
                long userChips = mSlotsActivityViewModel.getUserProfileInterface().getChips();
                if (userChips == 0) {
                    return;
                }
                // Tries 5 lines down to 1, each with the chips split evenly and capped at 500:
                // 1234 chips gives 246 on 5 lines, and 3 chips gives 0 on 5 and on 4 lines, then 1
                // on 3 lines.
                for (int numberOfLines = MAX_NUMBER_OF_LINES; numberOfLines > 0; numberOfLines--) {
                    long betValue = Math.min(MAX_BET_PER_LINE, userChips / numberOfLines);
                    if (betValue > 0) {
                        updateBetAndLines(betValue, numberOfLines);
                        break;
                    }
                }
                // Reached for any nonzero chip count; with 0 chips the method returns before
                // enabling the header.
                mHeaderFragment.enableHeaderButtons();
            }
        };
        // Both the lower-bet action and the dismiss listener enable the header buttons.
        mSlotsActivityViewModel.openInsufficientChipsDialog(this, lowerBetInterface, new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                mHeaderFragment.enableHeaderButtons();
                // Closing the dialog leaves the footer as it is after a stopped normal spin.
                mFooterFragment.updateCommonViewsOnSpinStop();
                mFooterFragment.updateViewForAutoSpinStopWhileNormalSpinActive();
            }
        });
    }

    private void onAllReelsSpinAnimationComplete() {
        UserProfileInterface userProfile = mSlotsActivityViewModel.getUserProfileInterface();
        // Winnings are credited first, before the nudge offer and the next auto spin are decided.
        updateViewsAfterSpinAnimationOfAllReelsAreCompleted();

        // A spin that won nothing offers a nudge while holds/nudges are left.
        if (mSlotsActivityViewModel.getSpinResultInstance().totalPayoutForCurrentSpin == 0 && !hasSpecialWinInCurrentSpin()) {
            if (userProfile.getNudgeHoldTotalCount() > 0)
                mNudgeRelativeLayout.setVisibility(View.VISIBLE);
            updateNudgeAndHoldTextView();
        }

        if (mSlotsActivityViewModel.getmAutoSpinState() == AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinActive) {
            // While auto spin runs, only the winning paylines are shown, without the element
            // animation.
            mSlotWidget.showPaylines(mSlotsActivityViewModel.getSpinResultInstance().paylinesToBeAnimated);
            // The next auto spin comes 1500 ms later if auto spin is still active then.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The screen may close during the wait; onDestroy also removes this runnable.
                    if (isFinishing()) {
                        return;
                    }
                    UserProfileInterface userProfile = mSlotsActivityViewModel.getUserProfileInterface();
                    // Auto spin is read again after the wait, since a dialog, a special win or the
                    // player may have changed it.
                    if (mSlotsActivityViewModel.getmAutoSpinState() == AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinActive) {
                        spinButtonClicked();
                        if (userProfile.getFreeSpinsLeftCountForSlots(mSlotItem) > 0) {
                            mFooterFragment.updateViewsIfFreeSpinsArePresent();
                            mFooterFragment.updateViewForFreeSpinStartWithAutoSPin();
                        } else if (userProfile.getPowerSpinLeftCounter() > 0) {
                            mFooterFragment.updateViewsIfPowerSpinsArePresent();
                            mFooterFragment.updateViewForPowerSpinStartWithAutoSpin();
                        } else if (mSlotsActivityViewModel.getmAutoSpinState() == AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinActive) {
                            mFooterFragment.updateViewsForNormalSpinWithAutoSpin();
                        }
                    } else if (mSlotsActivityViewModel.getmAutoSpinState() == AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinPaused) {
                        if (userProfile.getFreeSpinsLeftCountForSlots(mSlotItem) > 0)
                            mFooterFragment.updateViewForPausedFreeSpin();
                        else if (userProfile.getPowerSpinLeftCounter() > 0)
                            mFooterFragment.updateViewForPausedPowerSpin();
                        else
                            mFooterFragment.updateViewForPausedNormalSpin();
                    } else {
                        // Auto spin was disabled during the wait: the stop is completed here and
                        // the controls are given back.
                        mSlotsActivityViewModel.setAutoSpinStopped(true);
                        mHeaderFragment.enableHeaderButtons();
                        if (userProfile.getFreeSpinsLeftCountForSlots(mSlotItem) > 0) {
                            mFooterFragment.updateViewsIfFreeSpinsArePresent();
                            mFooterFragment.updateViewForFreeSpinStopWithoutAutoSpin();
                        } else if (userProfile.getPowerSpinLeftCounter() > 0) {
                            mFooterFragment.updateViewsIfPowerSpinsArePresent();
                            mFooterFragment.updateViewForPowerSpinStopWithoutAutoSpin();
                        } else {
                            mFooterFragment.updateCommonViewsOnSpinStop();
                        }
                    }
                }
            }, 1500);
        } else if (mSlotsActivityViewModel.getmAutoSpinState() != AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinPaused) {
            mSlotsActivityViewModel.setAutoSpinStopped(true);
            // Cash and coins and the header buttons come back only now that nothing is moving.
            mFooterFragment.setmCashAndCoinsRelativeLayoutEnabled(true);
            mHeaderFragment.enableHeaderButtons();
            mSlotWidget.startAnimationOfElementsAfterSpin(mSlotsActivityViewModel.getSpinResultInstance().paylinesToBeAnimated,
                    mSlotsActivityViewModel.getSpinResultInstance().indicesArrayToBeAnimatedInEachPayline);
        }
    }

    /**
     * Nudges the reels by 0 to 2 rows each; the outcome is evaluated again once they stop.
     */
    private void performNudge() {
        UserProfileInterface userProfile = mSlotsActivityViewModel.getUserProfileInterface();
        mFooterFragment.updateCommonViewsForOnSpinStart(false);
        if (mSlotsActivityViewModel.getmAutoSpinState() == AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinActive) {
            // Pausing keeps a running auto spin from starting the next spin during the nudge; the
            // end of the nudge resumes it.
            mSlotsActivityViewModel.setmAutoSpinState(AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinPaused);
        }
        ArrayList<Integer> displacedValues = mSlotsActivityViewModel.getDisplacedValues();
        // Cleared and refilled here, then fetched again through getDisplacedValues when the nudge
        // ends.
        displacedValues.clear();
        mNudgeRelativeLayout.setVisibility(View.GONE);
        mSlotsActivityViewModel.playSoundClip(R.raw.nudge_tap_sound);
        // Taps on reels are ignored until the nudge ends or turns out to move nothing.
        mSlotWidget.setmReelHoldEnabled(false);
        // One hold/nudge is spent before the draw, so a draw that moves no reel still costs one.
        userProfile.setNudgeHoldTotalCount(userProfile.getNudgeHoldTotalCount() - 1);
        userProfile.setNudgeHoldTotalUsedCount(userProfile.getNudgeHoldTotalUsedCount() + 1);
        mSlotsActivityViewModel.checkForSpecificAchievement(Achievements.NUDGE_ITEM_CLICKED);
        mSlotsActivityViewModel.sendUserEvent(Action.NUDGE);
        updateNudgeAndHoldTextView();

        boolean isAnyReelDisplaced = false;
        int numberOfReels = mSlotWidget.getNumberOfReels();
        for (int i = 0; i < numberOfReels; i++) {
            // Each reel moves 0 to numberOfReels - 1 positions: with 3 reels, a draw such as [0,
            // 2, 1] moves the second and third reels.
            int displacement = mRandom.nextInt(numberOfReels);
            if (displacement != 0) {
                isAnyReelDisplaced = true;
            }
            displacedValues.add(displacement);
        }
        if (isAnyReelDisplaced) {
            mSlotWidget.performNudgeAnimationWithDisplacement(displacedValues);
        } else {
            // With no reel moved there is no animation and no completion callback, so the footer
            // and holding are restored here.
            mFooterFragment.updateCommonViewsOnSpinStop();
            mSlotWidget.setmReelHoldEnabled(true);
        }
    }

    private void onAllReelsNudgeAnimationComplete() {
        SpinResultOutcomesAndPayouts spinResult = mSlotsActivityViewModel.getSpinResultInstance();
        // While auto spin is paused, the footer keeps its paused state.
        if (mSlotsActivityViewModel.getmAutoSpinState() != AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinPaused)
            mFooterFragment.updateCommonViewsOnSpinStop();
        mSlotWidget.setmReelHoldEnabled(true);
        // Marks the nudge as used, so addNudge will not offer another one for this spin.
        mSlotsActivityViewModel.setmNudgeUsed(true);
        // Re-evaluates the outcome with the displacements; this must come before the payline
        // display and the crediting below, which read the spin result.
        spinResult.getSpinOutcomeByNudgingReelsWithReelsDisplacementArray(mSlotsActivityViewModel.getDisplacedValues());
        mSlotWidget.showPaylines(spinResult.paylinesToBeAnimated);
        mFooterFragment.setmCashAndCoinsRelativeLayoutEnabled(true);
        mNudgeAndHoldCountTextView.setText("TAP A REEL TO HOLD");
        updateViewsAfterSpinAnimationOfAllReelsAreCompleted();
        // The widget keeps the displacement until the next spin clears it.
        mSlotWidget.setmDisplacedValueArrayList(mSlotsActivityViewModel.getDisplacedValues());
        // Any paused auto spin, whatever paused it, resumes 1500 ms later if it is still paused
        // and the screen is open.
        if (mSlotsActivityViewModel.getmAutoSpinState() == AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinPaused) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isFinishing() && mSlotsActivityViewModel.getmAutoSpinState() == AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinPaused) {
                        mSlotsActivityViewModel.setmAutoSpinState(AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinActive);
                        spinButtonClicked();
                    }
                }
            }, 1500);
        } else {
            mSlotWidget.startAnimationOfElementsAfterSpin(spinResult.paylinesToBeAnimated, spinResult.indicesArrayToBeAnimatedInEachPayline);
        }
    }

    /**
     * Releases the held reel, sets the footer for the spin type and auto spin state, and credits
     * the winnings of the spin.
     */
    private void updateViewsAfterSpinAnimationOfAllReelsAreCompleted() {
        UserProfileInterface userProfile = mSlotsActivityViewModel.getUserProfileInterface();
        // A hold lasts one spin: it is released whenever a spin or nudge ends.
        mSlotWidget.removeReelHeldView();
        mSlotsActivityViewModel.setmReelHeld(-1);

        AutoSpinStateEnum.ListOfAutoSpinStates autoSpinState = mSlotsActivityViewModel.getmAutoSpinState();
        if (autoSpinState == AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinActive) {
            if (userProfile.getPowerSpinLeftCounter() == 0)
                mFooterFragment.removePowerSpinView();
            if (userProfile.getFreeSpinsLeftCountForSlots(mSlotItem) == 0)
                mFooterFragment.removeFreeSpinView();
            if (userProfile.getFreeSpinsLeftCountForSlots(mSlotItem) > 0) {
                mFooterFragment.updateViewsIfFreeSpinsArePresent();
                mFooterFragment.updateViewForFreeSpinStartWithAutoSPin();
            } else if (userProfile.getPowerSpinLeftCounter() > 0) {
                mFooterFragment.updateViewsIfPowerSpinsArePresent();
                mFooterFragment.updateViewForPowerSpinStartWithAutoSpin();
            } else {
                mFooterFragment.updateViewsForNormalSpinWithAutoSpin();
            }
        } else if (autoSpinState == AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinPaused) {
            if (userProfile.getFreeSpinsLeftCountForSlots(mSlotItem) > 0)
                mFooterFragment.updateViewForPausedFreeSpin();
            else if (userProfile.getPowerSpinLeftCounter() > 0)
                mFooterFragment.updateViewForPausedPowerSpin();
            else
                mFooterFragment.updateViewForPausedNormalSpin();
        } else {
            if (userProfile.getFreeSpinsLeftCountForSlots(mSlotItem) == 0)
                mFooterFragment.removeFreeSpinView();
            if (userProfile.getPowerSpinLeftCounter() == 0)
                mFooterFragment.removePowerSpinView();
            if (userProfile.getFreeSpinsLeftCountForSlots(mSlotItem) > 0)
                mFooterFragment.updateViewForFreeSpinStopWithoutAutoSpin();
            else if (userProfile.getPowerSpinLeftCounter() > 0)
                mFooterFragment.updateViewForPowerSpinStopWithoutAutoSpin();
            else
                mFooterFragment.updateCommonViewsOnSpinStop();
        }
        // Crediting comes last, after the footer is set for the current auto spin state.
        addWinnings();
    }

    private boolean hasSpecialWinInCurrentSpin() {
        SpinResultOutcomesAndPayouts spinResult = mSlotsActivityViewModel.getSpinResultInstance();
        // Any special win, or any free spins awarded, means no nudge is offered after this spin.
        return spinResult.superJackpotWonInCurrentSpin || spinResult.jackpotWonInCurrentSpin
                || spinResult.scatterWonInCurrentSpin || spinResult.superSpinnerWonInCurrentSpin
                || spinResult.minigameWonInCurrentSpin || spinResult.numberOfFreeSpinsAwardedInCurrentSpin != 0;
    }

    private void pauseAutoSpin() {
        // Only an active auto spin is paused; a disabled one stays disabled.
        if (mSlotsActivityViewModel.getmAutoSpinState() == AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinActive) {
            mSlotsActivityViewModel.setmAutoSpinState(AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinPaused);
        }
    }

    private void playJackpotSound() {
        if (mSlotItem == ListOfSlots.HALLOWEEN) {
            mSlotsActivityViewModel.playSoundClip(R.raw.halloween_jackpot_win_sound);
        } else {
            mSlotsActivityViewModel.playSoundClip(R.raw.jackpot_win_sound);
        }
    }

    /**
     * Credits the payout of the spin the engine just evaluated (doubled while a 2x multiplier is
     * running) and handles its special wins, first match first.
     */
    private void addWinnings() {
        final UserProfileInterface userProfile = mSlotsActivityViewModel.getUserProfileInterface();
        final SpinResultOutcomesAndPayouts spinResult = mSlotsActivityViewModel.getSpinResultInstance();
        // 2 while any 2x time is left, else 1: a 300 payout becomes 600.
        mSlotsActivityViewModel.payoutMultiplier = userProfile.getTwoXMultiplierTimeLeft() != 0 ? 2 : 1;
        // Uses the bet stored with the spin result rather than the bet currently selected.
        final long betValueForCurrentSpin = spinResult.getBetValue();
        // Stays empty unless a special win below sets its marquee text.
        String marqueeTextFromSpecialPayouts = "";

        if (spinResult.superJackpotWonInCurrentSpin) {
            mSlotsActivityViewModel.onWinInCurrentSpin(CurrentSpinWins.SUPER_JACKPOT);
            // The trial case: the super jackpot is still locked and has already been won at least
            // once.
            if (!userProfile.isSuperjackpotUnlocked() && userProfile.getSuperJackpotCounter() >= 1) {
                // The trial is over: the bonus is paid only if the super jackpot is unlocked by the
                // time the dialog closes.
                mSlotsActivityViewModel.showSuperJackpotTrialOverDialog(this, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        if (userProfile.isSuperjackpotUnlocked()) {
                            playJackpotSound();
                            mSlotsActivityViewModel.incrementXP(SlotMachineActivity.this, "superjackpot");
                            // Here the bonus is 4 x value x multiplier, e.g. 2500 x 4 x 2 = 20000,
                            // credited only after the dialog closes.
                            long superJackpotBonus = userProfile.getSuperJackpotValue() * 4 * mSlotsActivityViewModel.payoutMultiplier;
                            userProfile.setSuperJackpotScore(userProfile.getSuperJackpotScore() + superJackpotBonus);
                            userProfile.setSuperJackpotCounter(userProfile.getSuperJackpotCounter() + 1);
                            userProfile.setSuperJackpotValue(0);
                            mHeaderFragment.updateSuperJackpotViews();
                            mSlotsActivityViewModel.updateScoresAndNetworth(superJackpotBonus);
                            mFooterFragment.addWinningsValue(mSlotsActivityViewModel.mSpinPayoutValue + superJackpotBonus);
                        }
                    }
                });
                // Until then the spin pays only its line payout; the dismiss listener adds the
                // bonus and shows both together.
                mSlotsActivityViewModel.mSpinPayoutValue = spinResult.totalPayoutForCurrentSpin * mSlotsActivityViewModel.payoutMultiplier;
            } else {
                playJackpotSound();
                mSlotsActivityViewModel.incrementXP(this, "superjackpot");
                // Here the bonus is 4 x value without the multiplier: a value of 2500 gives 10000.
                long superJackpotBonus = userProfile.getSuperJackpotValue() * 4;
                if (userProfile.getSuperJackpotValue() >= 2000) {
                    mSlotsActivityViewModel.checkForSpecificAchievement(Achievements.SUPER_JACKPOT_2K);
                }
                if (userProfile.getSuperJackpotValue() >= 10000) {
                    mSlotsActivityViewModel.checkForSpecificAchievement(Achievements.SUPER_JACKPOT_10K);
                }
                // Example: a bonus of 10000 plus a 300 line payout at 2x gives 10600.
                mSlotsActivityViewModel.mSpinPayoutValue = superJackpotBonus + spinResult.totalPayoutForCurrentSpin * mSlotsActivityViewModel.payoutMultiplier;
                userProfile.setSuperJackpotCounter(userProfile.getSuperJackpotCounter() + 1);
                userProfile.setSuperJackpotScore(userProfile.getSuperJackpotScore() + superJackpotBonus);
                userProfile.setSuperJackpotValue(0);
                mHeaderFragment.updateSuperJackpotViews();
                marqueeTextFromSpecialPayouts = "SUPER JACKPOT WON";
            }
            // The task counts as done whether or not the trial dialog ends in payment.
            mSlotsActivityViewModel.onTaskComplete(mSlotItem, Tasks.HIT_A_SUPERJACKPOT);
        } else if (spinResult.jackpotWonInCurrentSpin) {
            playJackpotSound();
            mSlotsActivityViewModel.incrementXP(this, "jackpot");
            // Example: bet 100, payout entry 50 and multiplier 1 give 5000. It goes into the
            // jackpot score and counter, while chips are credited from the spin's total payout
            // below.
            long jackpotBonus = betValueForCurrentSpin * mSlotsActivityViewModel.getmPayoutArray().get(1) * mSlotsActivityViewModel.payoutMultiplier;
            userProfile.setJackpotCounter(userProfile.getJackpotCounter() + 1);
            userProfile.setJackpotScore(userProfile.getJackpotScore() + jackpotBonus);
            mSlotsActivityViewModel.onWinInCurrentSpin(CurrentSpinWins.JACKPOT);
            mSlotsActivityViewModel.onTaskComplete(mSlotItem, Tasks.HIT_A_JACKPOT);
        } else if (spinResult.scatterWonInCurrentSpin) {
            // Free spins won are added to those already left for this machine.
            mSlotsActivityViewModel.playSoundClip(R.raw.free_spin_sound);
            userProfile.updateFreeSpinsLeftCountForSlots(mSlotItem,
                    userProfile.getFreeSpinsLeftCountForSlots(mSlotItem) + spinResult.numberOfFreeSpinsAwardedInCurrentSpin);
            mFooterFragment.updateViewsIfFreeSpinsArePresent();
            mSlotsActivityViewModel.onWinInCurrentSpin(CurrentSpinWins.SCATTER);
            mSlotsActivityViewModel.onTaskComplete(mSlotItem, Tasks.HIT_A_FREESPINS);
            marqueeTextFromSpecialPayouts = "Free Spin awarded";
        } else if (spinResult.superSpinnerWonInCurrentSpin) {
            // Super spinner, extra element and mini game wins pause a running auto spin; in this
            // class it resumes from the spin button or the end of a nudge.
            pauseAutoSpin();
            userProfile.setSuperSpinnerNumberOfGamesPlayedCounter(userProfile.getSuperSpinnerNumberOfGamesPlayedCounter() + 1);
            mSlotsActivityViewModel.onWinInCurrentSpin(CurrentSpinWins.SUPER_SPINNER);
            mSlotsActivityViewModel.onTaskComplete(mSlotItem, Tasks.HIT_A_SUPERSPINNER);
            marqueeTextFromSpecialPayouts = "Super Spinner!!!";
        } else if (spinResult.extraElemntWonInCurrentSpin) {
            pauseAutoSpin();
            mSlotsActivityViewModel.onWinInCurrentSpin(CurrentSpinWins.EXTRA_ELEMENT);
            marqueeTextFromSpecialPayouts = "Video Poker!!!";
        } else if (spinResult.minigameWonInCurrentSpin) {
            pauseAutoSpin();
            mSlotsActivityViewModel.onWinInCurrentSpin(CurrentSpinWins.MINIGAME);
            mSlotsActivityViewModel.onTaskComplete(mSlotItem, Tasks.HIT_A_MINIGAME);
            mSlotsActivityViewModel.showMiniGameDialog(this, new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    mFooterFragment.updateViews();
                }
            });
            marqueeTextFromSpecialPayouts = "Free Minigame!!!";
        }

        // The first mini game is triggered every mMiniGame1Trigger spins, unless another game was
        // won in this spin.
        if (userProfile.getNumberOfSpinFromBeginningCounter() % mSlotsActivityViewModel.mMiniGame1Trigger == 0) {
            if (!spinResult.superSpinnerWonInCurrentSpin && !spinResult.minigameWonInCurrentSpin && !mSlotsActivityViewModel.shouldTriggerMiniGame2AfterFreeSpins) {
                pauseAutoSpin();
                // Example: trigger 40 at counter 80 fires, then a draw adding 35 makes it 75, so
                // the next hit is at the next multiple of 75, counter 150.
                mSlotsActivityViewModel.mMiniGame1Trigger += mRandom.nextInt(mSlotsActivityViewModel.getMiniGame1OnReelsRange())
                        + mSlotsActivityViewModel.getMiniGame1OnReelsRangeLowerLimit();
                mSlotsActivityViewModel.onWinInCurrentSpin(CurrentSpinWins.MINIGAME_1);
                marqueeTextFromSpecialPayouts = "Mini Game!!!";
            } else {
                // When another game won this spin, the trigger instead moves up by one, e.g. 40 to
                // 41, so with counter 80 the next hit is at 82.
                mSlotsActivityViewModel.mMiniGame1Trigger++;
            }
        }

        if (!spinResult.superJackpotWonInCurrentSpin) {
            // Without a super jackpot, the payout is the engine's total times the multiplier; both
            // super jackpot branches set it themselves.
            mSlotsActivityViewModel.mSpinPayoutValue = spinResult.totalPayoutForCurrentSpin * mSlotsActivityViewModel.payoutMultiplier;
        }

        // Credits the payout to chips and networth; a nudge calls this again for the same spin
        // with the re-evaluated payout.
        mSlotsActivityViewModel.updateScoresAndNetworth(mSlotsActivityViewModel.mSpinPayoutValue);

        if (mSlotsActivityViewModel.isFreeSpin)
            userProfile.setFreeSpinScore(userProfile.getFreeSpinScore() + mSlotsActivityViewModel.mSpinPayoutValue);

        // At every 100th spin, e.g. counter 100, mini games on spins are unlocked if they are not
        // unlocked yet.
        if (userProfile.getNumberOfSpinFromBeginningCounter() % 100 == 0 && !userProfile.isMinigamesOnSpinsUnlocked()) {
            userProfile.setIsMinigamesOnSpinsUnlocked(true);
        }

        // The second mini game follows the last free spin, unless a super spinner was won.
        if (!spinResult.superSpinnerWonInCurrentSpin && mSlotsActivityViewModel.shouldTriggerMiniGame2AfterFreeSpins) {
            mSlotsActivityViewModel.shouldTriggerMiniGame2AfterFreeSpins = false;
            mSlotsActivityViewModel.showSplashScreenDialog(this);
            // Set to paused even when auto spin was off, unlike pauseAutoSpin.
            mSlotsActivityViewModel.setmAutoSpinState(AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinPaused);
            // The mini game win is reported 1500 ms after the splash dialog; onDestroy removes
            // this runnable if the screen closes first.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mSlotsActivityViewModel.onWinInCurrentSpin(CurrentSpinWins.MINIGAME_2);
                }
            }, 1500);
            marqueeTextFromSpecialPayouts = "Lucky Pot Of Gold!!!";
        }

        String typeOfWinning;
        if (marqueeTextFromSpecialPayouts.equals("")) {
            // Without a special text, the view model maps the payout and bet to a text, and the
            // first value of that map is used.
            typeOfWinning = (String) mSlotsActivityViewModel.getMarqueeTextAccordingToPayoutInCurrentSpin(mSlotsActivityViewModel.mSpinPayoutValue, betValueForCurrentSpin).values().toArray()[0];
        } else {
            typeOfWinning = marqueeTextFromSpecialPayouts;
        }
        mFooterFragment.setTextForMarquee(typeOfWinning);
        mFooterFragment.addWinningsValue(mSlotsActivityViewModel.mSpinPayoutValue);

        // A big win means a payout above six times the bet: with a bet of 100, 601 is a big win
        // and 600 is not.
        if (mSlotsActivityViewModel.mSpinPayoutValue > betValueForCurrentSpin * 6) {
            spinResult.isBigWin = true;
        }
    }

    private void updateNudgeAndHoldTextView() {
        mNudgeAndHoldCountTextView.setText("NUDGE/HOLD REMAINING COUNT: " + mSlotsActivityViewModel.getUserProfileInterface().getNudgeHoldTotalCount());
    }

    /**
     * Opens what the repository asks for (mini games, video poker, the lobby, ...).
     */
    private void openClass(ClassAndBundle classAndBundle) {
        if (classAndBundle == null) {
            return;
        }
        // A ready Intent is used as is; otherwise one is built from the class and the optional
        // bundle.
        Intent intent = classAndBundle.getIntent();
        if (intent == null) {
            intent = new Intent(this, classAndBundle.getaClass());
            if (classAndBundle.getBundle() != null) {
                intent.putExtras(classAndBundle.getBundle());
            }
        }
        // A request code starts the screen for a result, which comes back through onActivityResult
        // to the view model.
        if (classAndBundle.getRequestCode() != null) {
            startActivityForResult(intent, classAndBundle.getRequestCode());
        } else {
            startActivity(intent);
        }
    }

    /**
     * Only the listed actions are handled; any other action, or null, is ignored.
     */
    private void onActionReceived(Action action) {
        if (action == null) {
            return;
        }
        switch (action) {
            case FINISH_SLOTS_ACTIVITY:
            case QUIT_INSTANT_APP:
                finish();
                break;
            case REMOVE_AD_LAYOUT:
                // The views may not exist yet if the action arrives before setUpGame.
                if (mAdRelativeLayout != null) {
                    mAdRelativeLayout.setVisibility(View.GONE);
                }
                break;
            case REMOVE_BADGE:
                // Also needs the header's view, which exists only after the fragment has created
                // it.
                if (mHeaderFragment != null && mHeaderFragment.getView() != null) {
                    mHeaderFragment.updateBadgeStatus();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The view model handles every result; the footer is refreshed only once it exists.
        mSlotsActivityViewModel.onActivityResult(requestCode, resultCode, data, this);
        if (isGameSetUp) {
            mFooterFragment.updateViews();
        }
    }

    @Override
    public void onBackPressed() {
        // Back never finishes the screen directly; it only shows the quit dialog.
        mSlotsActivityViewModel.showQuitGameDialog(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isGameSetUp) {
            mSlotsActivityViewModel.playBackgroundMusic();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Looping sound stops on every pause, whether the screen is built or not.
        mSlotsActivityViewModel.stopSoundClipInLoop();
    }

    @Override
    protected void onDestroy() {
        // Drops pending auto spin and mini game runnables so that none runs after the screen is
        // gone.
        mHandler.removeCallbacksAndMessages(null);
        // Only a built screen saves the profile and gives InterfaceManager back the UI info it
        // replaced; an unbuilt screen never replaced it.
        if (isGameSetUp) {
            mSlotsActivityViewModel.saveProfileInRoomOnOnDestroy();
            InterfaceManager.getInstance().setMachineUIInfoInterface(mMachineUIInfoFromSlotMachine);
        }
        // The view model is told of every destroy, whether the screen was built or not.
        mSlotsActivityViewModel.onDestroy();
        super.onDestroy();
    }
}
