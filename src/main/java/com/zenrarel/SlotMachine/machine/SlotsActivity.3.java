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
import com.zenrarel.SlotMachine.ads.ExitInterstitialListener;
import com.zenrarel.SlotMachine.dialogmanager.DialogManager;
import com.zenrarel.SlotMachine.dialogmanager.classicslotsselectbetandlines.SlotsTotalBetSelectedInterface;
import com.zenrarel.SlotMachine.forceupdate.ForceUpdateChecker;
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

public class SlotsActivity extends BaseActivity implements SensorEventListener, ForceUpdateChecker.OnUpdateNeededListener, ExitInterstitialListener {
    /**
     * reference to the footer fragment
     */
    private MachineFooterFragment mFooterFragment;
    /**
     * reference to the HeaderFragment
     */
    private MachineHeaderFragment mHeaderFragment;
    /**
     * parent relative layout of this screen
     */
    private RelativeLayout mSlotsActivityRelativeLayout, mNudgeAndHoldCountRelativeLayout;
    /**
     * Textview used to display the 'nudge' message and hold count message
     */
    private CustomTextView mNudgeAndHoldCountTextView;
    private RelativeLayout mMainRelativeLayout;
    /**
     * Whats new btn
     */
    private CustomButton mWhatsNewButton, mPretioGiftButton;

    /**
     * Relative layout used to show the free coin powerup animation
     */
    private RelativeLayout mFreeCoinsAnimationRelativeLayout;
    /**
     * TextView which is used to read out 'free coin' powerup message
     */
    private TextView mFreeCoinsAnimationTextView;
    /**
     * Turkey image view for free coins animation
     */
    private ImageView mFreeCoinsAnimationImageView, mNudgeImageView;
    /**
     * Reference to the slots widgets, which manages drawing the slots machine
     */
    private SlotWidget mSlotWidget;
    /**
     * The current slots theme
     */
    private SlotsInfoDataManagerSingleton.ListOfSlots mSlotItem;
    /**
     * ArrayList to hold the spin outcome given by the slots engine
     */
    private ArrayList<Integer> mSpinOutcomeArraylist;
    /**
     * ArrayList to hold the spin outcome for the first reel of slots
     */
    private ArrayList<Integer> mSpinOutcomeForFirstReelArrayList = new ArrayList<Integer>();
    /**
     * ArrayList to hold the spin outcome for the second reel of slots
     */
    private ArrayList<Integer> mSpinOutcomeForSecondReelArrayList = new ArrayList<Integer>();
    /**
     * ArrayList to hold the spin outcome for the third reel of slots
     */
    private ArrayList<Integer> mSpinOutcomeForThirdReelArrayList = new ArrayList<Integer>();

    /**
     * Array list to hod the linNo which indicates  the position of the payline to be shown
     */
    private ArrayList<Integer> mPayLinesToBeShownImageViewArrayList = new ArrayList<>();


    /**
     * The number of paylines selected by the user
     */
    private int mNumberOfLinesSelected;
    /**
     * The bet value selected by the user
     */
    private Long mBetValue;
    /**
     * Callback for the bet and lines selection
     */
    private SlotsTotalBetSelectedInterface mSlotsTotalBetSelectedInterface;
    /**
     * The current position of the hold
     */
    private int mReelHeld;

    /**
     * Handler used to post delayed UI updates
     */
    private Handler mHandler;

    private boolean shouldTriggerLPOGAfterFreeSpins;
    private CustomCountDownTimer mCustom_countdown_timer_christmas;

    /**
     * To check if Auto Spin was stopped by the user in the middle
     */
    private boolean isAutoSpinStopped;
    private AchievementsUIInterface mAchievementsUIInterface;
    private static int REQUEST_ACHIEVEMENTS = 1001;

    private View.OnClickListener mWhatsNewOnClickListener;
    private View.OnClickListener mPretioGiftButtonOnClickListener;

    private TextView mXPAwardedOnSpinTextView;


    /**
     * this method gives reference to all the views on the screen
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
                Dialog whatsNewDialog = DialogManager.getInstance().getWhatsNewDialog(getmBaseActivity());
                whatsNewDialog.show();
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
                ClassicSlotsEngine classicSlotsEngine = ClassicSlotsEngine.getInstance();
                // The offer wall is labelled with the first outcome flagged in this spin, in the
                // order big win, super jackpot, jackpot, free spins, minigame, super spinner. An
                // empty label is passed when none is set.
                String bundleId = classicSlotsEngine.isBigWin ? "Big Win" : classicSlotsEngine.superJackpotWonInCurrentSpin ? "Super Jackpot" :
                        classicSlotsEngine.jackpotWonInCurrentSpin ? "Jackpot" :
                                classicSlotsEngine.scatterWonInCurrentSpin ? "Free Spins" :
                                        classicSlotsEngine.minigameWonInCurrentSpin ? "Minigame" :
                                                classicSlotsEngine.superSpinnerWonInCurrentSpin ? "Super Spinner" : "";
                Dialog pretioOfferWallDialog = DialogManager.getInstance().getPretioOfferWallDialog(SlotsActivity.this, bundleId);
                // The dialog manager may return no dialog, in which case the click only hides the
                // gift button.
                if (pretioOfferWallDialog != null) {
                    pretioOfferWallDialog.show();
                }
            }
        };

        mWhatsNewButton.setOnClickListener(mWhatsNewOnClickListener);
        mPretioGiftButton.setOnClickListener(mPretioGiftButtonOnClickListener);

        // The What's New button is hidden again if the popup was already seen, even when the
        // update check above just made it visible.
        if (UserProfile.isWhatsNewPopUpSeen()) {
            mWhatsNewButton.setVisibility(View.GONE);
        }
        // this contains the position of hold to be done.
        // the pos start from the left most as 0, 1, 2 and so on. -1 means no hold to be done
        mReelHeld = -1;

        isAutoSpinStopped = true;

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

        // The footer starts in free-spin mode when free spins remain for this slot, otherwise in
        // power-spin mode when power spins remain; free spins win if both are left.
        if (UserProfile.getFreeSpinsLeftCountForSlots(mSlotItem) > 0) {
            mFooterFragment.updateViewsForFreeSpin(UserProfile.getFreeSpinsLeftCountForSlots(mSlotItem));
        } else if (UserProfile.getPowerSpinLeftCounter() > 0) {
            mFooterFragment.updateViewsForPowerSpin(UserProfile.getPowerSpinLeftCounter());
        }

        SlotsActivityAndSlotsFooterInterface slotsFooterInterface = new SlotsActivityAndSlotsFooterInterface() {
            @Override
            public void onSpinButtonClicked() {

                // The spin button has three meanings. While auto spin is active it stops it. When
                // no auto spin is running it does a single spin. When auto spin is paused and not
                // stopped it resumes it. If auto spin is neither stopped nor paused, the click
                // does nothing.
                if (getmAutoSpinState() == AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinActive) {
                    // if auto spin is active then clicking spin stops it
                    //play normal click sound
                    CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                    spinButtonClickedWhenAutoSpinIsActive();
                } else {
                    if (isAutoSpinStopped) {
                        // If auto spin is not on, then user has spin on just one spin
                        spinButtonClicked();
                    } else {
                        if (getmAutoSpinState() == AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinPaused) {
                            // clicking spin while auto spin is paused sets the state to Active again
                            setmAutoSpinState(AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinActive);
                            spinButtonClickedWhenAutoSpinIsActive();
                        }
                    }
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
                mSlotWidget.setmStopElementsAnimation(true);
            }
        };


        // Setting all the callbacks to the footer fragment
        mFooterFragment.setmSlotsActivityAndSlotsFooterInterface(slotsFooterInterface);

        setmAutoSpinState(AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinDisabled);

        // Setting all the callbacks to the header fragment
        mAchievementsUIInterface = new AchievementsUIInterface() {
            @Override
            public void openAchievementsUI() {
                // When the games client is already connected, the achievements screen opens at
                // once and nothing else runs.
                if (ConfigSingleton.getmGoogleApiClient() != null && ConfigSingleton.getmGoogleApiClient().isConnected()) {
                    startActivityForResult(Games.Achievements.getAchievementsIntent(ConfigSingleton.getmGoogleApiClient()), REQUEST_ACHIEVEMENTS);
                    return;
                }
                // Try to restart a connection to Google Play Services
                if (ConfigSingleton.getmGoogleApiClient() != null && !ConfigSingleton.getmGoogleApiClient().isConnected()) {
                    // A reconnect is requested only for Play Store builds; other builds skip every
                    // reconnect step below.
                    if (BuildConstants.BUILT_FOR_MARKET == BuildConstants.MARKET.PLAYSTORE) {
                        NetworkRequestSingleton.getmInstance().getMainSplashScreenProviderInterface().reconnectGoogleApiClient();
                    }
                }
                if(BuildConstants.BUILT_FOR_MARKET == BuildConstants.MARKET.PLAYSTORE) {
                    if (ConfigSingleton.getmGoogleApiClient() != null && ConfigSingleton.getmGoogleApiClient().isConnected()) {
                        return;
                    }
                    // connect() is started and isConnected() is checked right away. The screen
                    // opens only if the client is already connected at that moment; otherwise this
                    // click does not open it.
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

        mSlotsTotalBetSelectedInterface = new SlotsTotalBetSelectedInterface() {
            @Override
            public void getTotalBetSelectedInterface(long betValue, int numberOfLinesSelected) {
                // The chosen bet and line count are saved for this slot and copied into the
                // engine, the footer and the local fields, so all of them agree before the next
                // spin.
                MachineBetValueAndNumberOfLinesDataManager.getInstance().setSlotsBetValue(mSlotItem, betValue);
                MachineBetValueAndNumberOfLinesDataManager.getInstance().setSlotsNumberOfLines(mSlotItem, numberOfLinesSelected);
                mFooterFragment.updateBetView(betValue, numberOfLinesSelected);
                ClassicSlotsEngine.getInstance().numberOfLinesSelected = numberOfLinesSelected;
                ClassicSlotsEngine.getInstance().betValue = betValue;
                mBetValue = betValue;
                mNumberOfLinesSelected = numberOfLinesSelected;
                // Clears previously showing slots paylines
                mPayLinesToBeShownImageViewArrayList.clear();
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
        // mReelHeld is passed straight to the engine; -1 asks for an outcome with no reel held, 0
        // and up name the held reel from the left.
        mSpinOutcomeArraylist = ClassicSlotsEngine.getInstance().getSpinOutcomeByHoldingReelAtIndex(mReelHeld);

        // Since we have received a new spin outcome we need to clear the arraylist holding the spin outcome.
        mSpinOutcomeForFirstReelArrayList.clear();
        mSpinOutcomeForSecondReelArrayList.clear();
        mSpinOutcomeForThirdReelArrayList.clear();

        int i = 0;
        // The flat outcome list is split into three equal thirds, one per reel, in order: with 15
        // entries, indices 0-4 go to reel 1, 5-9 to reel 2 and 10-14 to reel 3. The index i
        // carries over between the loops so each entry lands in exactly one reel. If the size is
        // not a multiple of 3, integer division leaves the remainder to the later reels; with 16
        // entries reel 1 gets 5, reel 2 gets 5 (up to index 10) and reel 3 gets 6.
        for (i = 0; i < (mSpinOutcomeArraylist.size() / 3); i++) {
            int intValue = mSpinOutcomeArraylist.get(i);
            // A value repeated within one reel is only logged; the entry is still added, so the
            // reel list keeps the duplicate and the spin goes ahead.
            if (mSpinOutcomeForFirstReelArrayList.contains(intValue)) {
                Log.d("SpinOutcomeCorrupted", "SpinOutcomeCorrupted in Reel 1");
            }
            mSpinOutcomeForFirstReelArrayList.add(mSpinOutcomeArraylist.get(i));
        }
        for (; i < ((mSpinOutcomeArraylist.size()) * 2 / 3); i++) {
            int intValue = mSpinOutcomeArraylist.get(i);
            if (mSpinOutcomeForSecondReelArrayList.contains(intValue)) {
                Log.d("SpinOutcomeCorrupted", "SpinOutcomeCorrupted in Reel 2");
            }
            mSpinOutcomeForSecondReelArrayList.add(mSpinOutcomeArraylist.get(i));
        }
        for (; i < mSpinOutcomeArraylist.size(); i++) {
            int intValue = mSpinOutcomeArraylist.get(i);
            if (mSpinOutcomeForThirdReelArrayList.contains(intValue)) {
                Log.d("SpinOutcomeCorrupted", "SpinOutcomeCorrupted in Reel 3");
            }
            mSpinOutcomeForThirdReelArrayList.add(mSpinOutcomeArraylist.get(i));
        }

        // The same list instances are handed to the slot widget each spin, so the widget sees
        // whatever these fields hold after the refill above.
        mSlotWidget.setmFirstSlotsViewElementsArrayList(mSpinOutcomeForFirstReelArrayList);
        mSlotWidget.setmSecondSlotsViewElementsArrayList(mSpinOutcomeForSecondReelArrayList);
        mSlotWidget.setmThirdSlotsViewElementsArrayList(mSpinOutcomeForThirdReelArrayList);

        // Paylines from the previous result are cleared so they are not drawn over the new reels.
        mSlotWidget.clearPaylines();

    }

    private void spinButtonClickedWhenAutoSpinIsActive() {
        // The cash and coins area is re-enabled as soon as auto spin is stopped, even while the
        // reels are still animating.
        mFooterFragment.setmCashAndCoinsRelativeLayoutEnabled(true);

        // set the state of auto spin to 'Disabled'
        setmAutoSpinState(AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinDisabled);

        if (!mSlotWidget.isSpinAnimationActive()) {
            mFooterFragment.updateCommonViewsOnSpinStop();
        } else {
            // While reels are still spinning the footer is reset only after a 1500 ms delay, so
            // the stop views are applied once the spin animation has had time to end. The
            // immediate branch below still runs in both cases, so when the animation is active the
            // footer updates happen twice, once now and once after the delay.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mFooterFragment.updateCommonViewsOnSpinStop();
                    // The spin type is read again when the delayed task runs, not when it is
                    // posted, so a free or power spin count that changed in the meantime decides
                    // which footer view is shown.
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


        // Free spins take precedence over power spins: if both counters are positive, only the
        // free-spin views are applied.
        if (UserProfile.getFreeSpinsLeftCountForSlots(mSlotItem) > 0) {
            mFooterFragment.updateViewForAutoSpinStopWhileFreeSpinActive();
            mFooterFragment.updateViewForFreeSpinStopWithAutoSpin();
        } else if (UserProfile.getPowerSpinLeftCounter() > 0) {
            mFooterFragment.updateViewForAutoSpinStopWhilePowerSpinActive();
        } else {
            mFooterFragment.updateViewForAutoSpinStopWhileNormalSpinActive();
        }
    }

}
