/*
 * Runs the bottom control bar of a slot machine screen: it inflates the footer, skins it from the
 * host activity's MachineUIInfo, and shows chips, coins or cash, the bet, the lines and the total
 * bet. onCreateView sets it up in a fixed order: it matches the label configs by name, binds and
 * styles the views, fills the bet and total texts, and then attaches the classic or video
 * listeners plus the spin listeners. While a spin runs, the host calls the start and stop methods
 * for normal, power and free spins. These methods disable the controls, swap images and toggle the
 * stop, spin and power texts, and then rebuild the listeners when the spin ends. User actions go
 * back to the host through SlotsActivityAndSlotsFooterInterface. The bet and lines dialog reports
 * its result through SlotsTotalBetSelectedInterface. The chips-holder width flag, the cash/coins
 * flip tag and the static marquee text are state shared across these methods.
 */
package com.zenrarel.SlotMachine.machine;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrarel.SlotMachine.ConfigSingleton;
import com.zenrarel.SlotMachine.R;
import com.zenrarel.engine.enums.AutoSpinStateEnum;
import com.zenrarel.SlotMachine.dialogmanager.DialogManager;
import com.zenrarel.SlotMachine.dialogmanager.classicslotsselectbetandlines.SlotsTotalBetSelectedInterface;
import com.zenrarel.SlotMachine.lobby.sublobby.SlotsInfoDataManagerSingleton;
import com.zenrarel.SlotMachine.room.RoomAccessor;
import com.zenrarel.SlotMachine.util.CustomAudioManager;
import com.zenrarel.SlotMachine.util.NumberToStringConvertor;
import com.zenrarel.SlotMachine.util.UserProfile;
import com.zenrarel.SlotMachine.util.Utils;
import com.zenrarel.SlotMachine.util.ViewParamsManager;
import com.zenrarel.SlotMachine.util.gooogleAnalytics.AnalyticsManager;
import com.zenrarel.SlotMachine.util.newjsonmanager.TimerFinishedInterface;
import com.zenrarel.SlotMachine.util.views.CustomTextView;
import com.zenrarel.SlotMachine.util.views.TimerTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Fragment for the footer of a machine screen; the host must call
 * setmSlotsActivityAndSlotsFooterInterface and setmSlotsTotalBetSelectedInterface before the user
 * can tap, because the click handlers use both without null checks.
 */
public class MachineFooterFragment extends Fragment {
    /**
     * Static, so every footer instance shares one message; setTextForMarquee writes it and
     * onResume puts it back on the view, so a message set while the fragment was paused still
     * shows after it resumes.
     */
    static public String textForMarquee = "START SPINNING!!";
    RoomAccessor roomAccessor;
    /**
     * Seconds left on the 2x multiplier, copied from UserProfile when set2xMultiplier starts the
     * timer; the timer's ticks write the remaining time back to UserProfile rather than to this
     * field.
     */
    public long mTwoXmultiplierTimeLeft;
    private ImageView mMiniGameButtonAnimationImageView;
    private ImageView mMiniGameFakeImageView;
    private Animation mFlipAnimation;
    /**
     * Overlay made visible during a spin; its touch listener consumes every event so the mini game
     * and leaderboard buttons beneath it cannot be pressed until a normal spin stop hides it
     * again.
     */
    private View mMiniGameAndLeaderBoardButtonFakeView;
    private RelativeLayout mMainRelativeLayout;
    /**
     * Machine taken from UserProfile at view creation; it picks classic or video listeners, the
     * leaderboard art, the font-size rule and the prefix used for per-machine dimension names.
     */
    private SlotsInfoDataManagerSingleton.ListOfSlots mSlotItem;
    /**
     * Handler and runnable are replaced at the end of every flip, so these fields always hold the
     * most recently scheduled coins/cash swap.
     */
    private Runnable videoSlotFlipAnimationRunnable;
    private Handler videoSlotFlipAnimationHandler;
    /**
     * Passed to the bet and lines dialog so the chosen bet can be reported back; it stays null
     * until the host sets it.
     */
    private SlotsTotalBetSelectedInterface mSlotsTotalBetSelectedInterface;
    private View mContentView;
    private RelativeLayout mMiniGamesButtonRelativeLayout;
    private RelativeLayout mChipsHolderRelativeLayout;
    private ImageView mChipsHolderChipsImageView;
    private CustomTextView mChipsHolderChipsTextView;
    private RelativeLayout mCashAndCoinsHolderRelativeLayout;
    private ImageView mCashAndCoinsHolderImageView;
    private CustomTextView mCashAndCoinsHolderTextView;
    private ImageView mCashAndCoinsHolderShopImageView;
    private RelativeLayout mMessageRelativeLayout;
    private RelativeLayout mPayTableButtonRelativeLayout;
    public TranslateAnimation mTranslateAnimation;
    private RelativeLayout mBetAndLinesRelativeLayout;
    private RelativeLayout mSpinButtonRelativeLayout;
    private ImageView mSpinButtonImageView;
    private CustomTextView mSpinTextView;
    private CustomTextView mStopTextView;
    private CustomTextView mAutoSpinTextView;
    private RelativeLayout mPowerSpinRelativeLayout;
    private ImageView mPowerSpinAnimationImageView;
    private CustomTextView mPowerSpinPowerTextView;
    private CustomTextView mPowerSpinSpinTextView;
    private CustomTextView mPowerSpinCountTextView;
    private ImageView mPowerSpinListenerImageView;
    private CustomTextView mPowerSpinStopTextView;
    private RelativeLayout mFreeSpinRelativeLayout;
    private CustomTextView mFreeSpinFreeTextView;
    private CustomTextView mFreeSpinSpinTextView;
    private CustomTextView mFreeSpinStopTextView;
    private ImageView mFreeSpinAnimationImageView;
    private AnimationDrawable mSlotsMiniGameHorseAnimationDrawable;
    private RelativeLayout mFreeSpinCountRelativeLayout;
    private CustomTextView mFreeSpinCountTextView;
    private ImageView mPowerUpsImageView;
    private RelativeLayout mMaxBetButtonRelativeLayout;
    private RelativeLayout mTotalBetRelativeLayout;
    private CustomTextView mTotalBetTextView;
    private CustomTextView mTotalBetLabelTextView;
    private RelativeLayout mMainHolderRelativeLayout;
    private CustomTextView mMessageTextView;
    private CustomTextView mPayTableTextView;
    private CustomTextView mBetTextView;

    private CustomTextView mBetLabelTextView;

    private CustomTextView mNumberOfLinesTextView;
    private CustomTextView mNumberOfLinesLabelTextView;

    /**
     * True while the chips holder is widened; updateViews, addWinningsValue and subtractBetValue
     * then show the raw chip count, and otherwise the NumberToStringConvertor form. It flips as
     * soon as the resize animation starts.
     */
    private boolean mChipsHolderWidthIncreased;


    private RelativeLayout mTwoXMultiplierRelativeLayout;
    private ImageView mTwoXMultiplierImageView;

    private TimerTextView mTwoxMultiplierTimerTextView;

    private RelativeLayout mWinningsRelativeLayout;
    private CustomTextView mWinningsWonTextView;
    private CustomTextView mWinningsTextView;
    /**
     * Host callback for spin, long-press spin, max bet and stopping the payline animation; it is
     * set only through its setter.
     */
    private SlotsActivityAndSlotsFooterInterface mSlotsActivityAndSlotsFooterInterface;
    /**
     * Stored and returned through its setter and getter; no other method here reads it.
     */
    private AutoSpinStateEnum.ListOfAutoSpinStates mAutoSpinState;
    private ImageView mLeaderBoardFakeImageView;
    private ImageView mLeaderBoardButtonImageView;
    /**
     * Controls whether the flip runnable clears the shop icon's filter and puts a click listener
     * on the cash/coins holder; the spin stop methods check it before clearing the filter too.
     */
    private boolean mCashAndCoinsRelativeLayoutEnabled;
    private ImageView mTwoXMultiplierBgImageView;
    private int[] mFontColorText;
    private ImageView mMaxBetImageView;
    private CustomTextView mMaxBetBetTextView;
    private CustomTextView mMaxBetMaxTextView;
    private CustomTextView mHoldToAutoSpinTextView;
    /**
     * Time from SystemClock.elapsedRealtime of the last accepted bet and lines tap, used for a
     * one-second guard against repeated taps.
     */
    private long mLastClickedTime_Payline = 0;
    /**
     * Same one-second tap guard, applied to the classic chips-holder expand and shrink listener.
     */
    private long mLastClickedTime_ChipsHolder = 0;


    /**
     * Public so the host can drive it; onCreateView gives it the coin-bag frame animation as its
     * background.
     */
    public ImageView mImageViewCoinsBag;


    /**
     * Per-machine skin: background images, enabled and disabled button images, power-spin frames
     * and the label configs read by inititalizeValueLabelObjects.
     */
    private ConfigSingleton.MachineUIInfo mMachineUIInfo;

    /**
     * Each of these label configs is filled by an exact name match in inititalizeValueLabelObjects
     * and stays null if the machine's label list has no such name; initializeViews then
     * dereferences it, so every name must be present.
     */
    private ConfigSingleton.MachineUIInfo.AllMachinesLabel mAutoSpinIndicationTextCustomTextViewObject = null;
    private ConfigSingleton.MachineUIInfo.AllMachinesLabel mBetTextCustomTextViewObject = null;
    private ConfigSingleton.MachineUIInfo.AllMachinesLabel mBetValueCustomTextViewObject = null;
    private ConfigSingleton.MachineUIInfo.AllMachinesLabel mFreeSpinsCountCustomTextViewObject = null;
    private ConfigSingleton.MachineUIInfo.AllMachinesLabel mFreeSpinsFreeTextCustomTextViewObject = null;
    private ConfigSingleton.MachineUIInfo.AllMachinesLabel mFreeSpinsSpinTextCustomTextViewObject = null;
    private ConfigSingleton.MachineUIInfo.AllMachinesLabel mFreeSpinsStopTextCustomTextViewObject = null;
    private ConfigSingleton.MachineUIInfo.AllMachinesLabel mLinesTextCustomTextViewObject = null;
    private ConfigSingleton.MachineUIInfo.AllMachinesLabel mLinesValueCustomTextViewObject = null;
    private ConfigSingleton.MachineUIInfo.AllMachinesLabel mMarqueeMessageCustomTextViewObject = null;
    private ConfigSingleton.MachineUIInfo.AllMachinesLabel mMaxBetbetTextCustomTextViewObject = null;
    private ConfigSingleton.MachineUIInfo.AllMachinesLabel mMaxBetMaxTextCustomTextViewObject = null;
    private ConfigSingleton.MachineUIInfo.AllMachinesLabel mMultiplierTimeLeftCustomTextViewObject = null;
    private ConfigSingleton.MachineUIInfo.AllMachinesLabel mPaytableCustomTextViewObject = null;
    private ConfigSingleton.MachineUIInfo.AllMachinesLabel mPowerSpinsCountCustomTextViewObject = null;
    private ConfigSingleton.MachineUIInfo.AllMachinesLabel mPowerSpinsPowerTextCustomTextViewObject = null;
    private ConfigSingleton.MachineUIInfo.AllMachinesLabel mPowerSpinsSpinTextCustomTextViewObject = null;
    private ConfigSingleton.MachineUIInfo.AllMachinesLabel mPowerSpinsStopTextCustomTextViewObject = null;
    private ConfigSingleton.MachineUIInfo.AllMachinesLabel mSpinTextCustomTextViewObject = null;
    private ConfigSingleton.MachineUIInfo.AllMachinesLabel mStopTextCustomTextViewObject = null;
    private ConfigSingleton.MachineUIInfo.AllMachinesLabel mSuperJackpotTrialOverCustomTextViewObject = null;
    private ConfigSingleton.MachineUIInfo.AllMachinesLabel mTotalbetTextCustomTextViewObject = null;
    private ConfigSingleton.MachineUIInfo.AllMachinesLabel mTotalbetValueCustomTextViewObject = null;
    private ConfigSingleton.MachineUIInfo.AllMachinesLabel mTotalCashValueCustomTextViewObject = null;
    private ConfigSingleton.MachineUIInfo.AllMachinesLabel mTotalChipsBalanceCustomTextViewObject = null;
    private ConfigSingleton.MachineUIInfo.AllMachinesLabel mTotalCoinsBalanceCustomTextViewObject = null;
    private ConfigSingleton.MachineUIInfo.AllMachinesLabel mWinningsTextCustomTextViewObject = null;
    private ConfigSingleton.MachineUIInfo.AllMachinesLabel mWinningsValueCustomTextViewObject = null;


    /**
     * Created by the listener setup methods but never attached directly; the flip runnable puts
     * this one on the cash/coins holder when the cash face is showing.
     */
    private View.OnClickListener mPowerUpsAllOnClickListener;
    /**
     * Attached by the flip runnable to the cash/coins holder when the coins face is showing, so
     * tapping the holder opens the coin store.
     */
    private View.OnClickListener mCoinsPackOnClickListener;


    /**
     * Public no-argument constructor, which the Android fragment framework needs to re-create the
     * fragment.
     */
    public MachineFooterFragment() {
    }


    /**
     * Puts the shared marquee text back and refreshes the balances each time the fragment resumes.
     * The null check skips both steps when no view has been bound yet, because updateViews would
     * otherwise fail on unbound text views.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (null != mMessageTextView) {
            startMarqueeAnimation(textForMarquee, mMessageTextView);
            updateViews();
        }
    }

    /**
     * Inflates and prepares the footer. The order matters: the label configs must be matched
     * before initializeViews reads them, and initializeViews must fill the bet and lines texts
     * before updateViews parses them. Listeners are attached last, after every view field is
     * bound.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        mContentView = inflater.inflate(R.layout.machine_footer_fragment, container, false);
        mSlotItem = UserProfile.getCurrentSlots();
        // The skin comes from the hosting activity; any host that is not a SlotsActivity is cast
        // to SlotMultiPlayer, so another activity type would throw ClassCastException here.
        if (getActivity() instanceof SlotsActivity) {
            mMachineUIInfo = ((SlotsActivity) getActivity()).getMachineUIInfo();
        } else {
            mMachineUIInfo = ((SlotMultiPlayer) getActivity()).getMachineUIInfo();
        }

        inititalizeValueLabelObjects();

        initializeViews();

        // At this point the bet and lines texts hold the values seeded at the end of
        // initializeViews, for example "5" and "1", so the total becomes 5.
        updateViews();

        // Video machines get listeners that skip the bet and lines and pay table buttons; all
        // other machines get the classic set.
        if (SlotsInfoDataManagerSingleton.getVideoSlotsDataItemArrayList().contains(mSlotItem)) {
            videoSlotsUpdateListeners();
        } else {
            classicSlotsUpdateListeners();
        }
        // Spin, max bet and long-press listeners are the same for both machine kinds and are
        // attached after the kind-specific ones.
        updateSpinListeners();

        // These two machines replace the leaderboard button image after initializeViews, so their
        // art wins over whatever the layout supplies.
        if (mSlotItem == SlotsInfoDataManagerSingleton.ListOfSlots.VALENTINE) {
            mLeaderBoardButtonImageView.setImageResource(R.drawable.classic_slot_machine_valentine_leaderboard_button);
        }

        if (mSlotItem == SlotsInfoDataManagerSingleton.ListOfSlots.RACE) {
            mLeaderBoardButtonImageView.setImageResource(R.drawable.classic_slot_machine_race_leaderboard_button);
        }

        mImageViewCoinsBag = (ImageView) mContentView.findViewById(R.id.kiip_coinsbag_imageview);
        // Background frame animation only; nothing in this class starts it, which is why the field
        // is public.
        mImageViewCoinsBag.setBackgroundResource(R.drawable.coinbag_frame_animation);
        return mContentView;
    }


    /**
     * Scans the machine's label list once and assigns each entry to the field whose name matches
     * exactly (case-sensitive). An entry that matches no name is ignored, and if two entries share
     * a name the later one wins.
     */
    public void inititalizeValueLabelObjects() {
        for(int i=0; i<mMachineUIInfo.getLabelInfoArrayList().size(); i++){
            if(mMachineUIInfo.getLabelInfoArrayList().get(i).getLabelName().equals("autoSpinIndicationTextCustomTextView")) {
                mAutoSpinIndicationTextCustomTextViewObject = mMachineUIInfo.getLabelInfoArrayList().get(i);
            }

            if(mMachineUIInfo.getLabelInfoArrayList().get(i).getLabelName().equals("betTextCustomTextView")) {
                mBetTextCustomTextViewObject = mMachineUIInfo.getLabelInfoArrayList().get(i);
            }

            if(mMachineUIInfo.getLabelInfoArrayList().get(i).getLabelName().equals("betValueCustomTextView")) {
                mBetValueCustomTextViewObject = mMachineUIInfo.getLabelInfoArrayList().get(i);
            }

            if(mMachineUIInfo.getLabelInfoArrayList().get(i).getLabelName().equals("freeSpinsCountCustomTextView")) {
                mFreeSpinsCountCustomTextViewObject = mMachineUIInfo.getLabelInfoArrayList().get(i);
            }

            if(mMachineUIInfo.getLabelInfoArrayList().get(i).getLabelName().equals("freeSpinsFreeTextCustomTextView")) {
                mFreeSpinsFreeTextCustomTextViewObject = mMachineUIInfo.getLabelInfoArrayList().get(i);
            }

            if(mMachineUIInfo.getLabelInfoArrayList().get(i).getLabelName().equals("freeSpinsSpinTextCustomTextView")) {
                mFreeSpinsSpinTextCustomTextViewObject = mMachineUIInfo.getLabelInfoArrayList().get(i);
            }

            if(mMachineUIInfo.getLabelInfoArrayList().get(i).getLabelName().equals("freeSpinsStopTextCustomTextView")) {
                mFreeSpinsStopTextCustomTextViewObject = mMachineUIInfo.getLabelInfoArrayList().get(i);
            }

            if(mMachineUIInfo.getLabelInfoArrayList().get(i).getLabelName().equals("linesTextCustomTextView")) {
                mLinesTextCustomTextViewObject = mMachineUIInfo.getLabelInfoArrayList().get(i);
            }

            if(mMachineUIInfo.getLabelInfoArrayList().get(i).getLabelName().equals("linesValueCustomTextView")) {
                mLinesValueCustomTextViewObject = mMachineUIInfo.getLabelInfoArrayList().get(i);
            }

            if(mMachineUIInfo.getLabelInfoArrayList().get(i).getLabelName().equals("marqueeMessageCustomTextView")) {
                mMarqueeMessageCustomTextViewObject = mMachineUIInfo.getLabelInfoArrayList().get(i);
            }

            if(mMachineUIInfo.getLabelInfoArrayList().get(i).getLabelName().equals("maxBetbetTextCustomTextView")) {
                mMaxBetbetTextCustomTextViewObject = mMachineUIInfo.getLabelInfoArrayList().get(i);
            }

            if(mMachineUIInfo.getLabelInfoArrayList().get(i).getLabelName().equals("maxBetMaxTextCustomTextView")) {
                mMaxBetMaxTextCustomTextViewObject = mMachineUIInfo.getLabelInfoArrayList().get(i);
            }

            if(mMachineUIInfo.getLabelInfoArrayList().get(i).getLabelName().equals("multiplierTimeLeftCustomTextView")) {
                mMultiplierTimeLeftCustomTextViewObject = mMachineUIInfo.getLabelInfoArrayList().get(i);
            }

            if(mMachineUIInfo.getLabelInfoArrayList().get(i).getLabelName().equals("paytableCustomTextView")) {
                mPaytableCustomTextViewObject = mMachineUIInfo.getLabelInfoArrayList().get(i);
            }

            if(mMachineUIInfo.getLabelInfoArrayList().get(i).getLabelName().equals("powerSpinsCountCustomTextView")) {
                mPowerSpinsCountCustomTextViewObject = mMachineUIInfo.getLabelInfoArrayList().get(i);
            }

            if(mMachineUIInfo.getLabelInfoArrayList().get(i).getLabelName().equals("powerSpinsPowerTextCustomTextView")) {
                mPowerSpinsPowerTextCustomTextViewObject = mMachineUIInfo.getLabelInfoArrayList().get(i);
            }

            if(mMachineUIInfo.getLabelInfoArrayList().get(i).getLabelName().equals("powerSpinsSpinTextCustomTextView")) {
                mPowerSpinsSpinTextCustomTextViewObject = mMachineUIInfo.getLabelInfoArrayList().get(i);
            }

            if(mMachineUIInfo.getLabelInfoArrayList().get(i).getLabelName().equals("powerSpinsStopTextCustomTextView")) {
                mPowerSpinsStopTextCustomTextViewObject = mMachineUIInfo.getLabelInfoArrayList().get(i);
            }

            if(mMachineUIInfo.getLabelInfoArrayList().get(i).getLabelName().equals("spinTextCustomTextView")) {
                mSpinTextCustomTextViewObject = mMachineUIInfo.getLabelInfoArrayList().get(i);
            }

            if(mMachineUIInfo.getLabelInfoArrayList().get(i).getLabelName().equals("stopTextCustomTextView")) {
                mStopTextCustomTextViewObject = mMachineUIInfo.getLabelInfoArrayList().get(i);
            }

            if(mMachineUIInfo.getLabelInfoArrayList().get(i).getLabelName().equals("superJackpotTrialOverCustomTextView")) {
                mSuperJackpotTrialOverCustomTextViewObject = mMachineUIInfo.getLabelInfoArrayList().get(i);
            }

            if(mMachineUIInfo.getLabelInfoArrayList().get(i).getLabelName().equals("totalbetTextCustomTextView")) {
                mTotalbetTextCustomTextViewObject = mMachineUIInfo.getLabelInfoArrayList().get(i);
            }

            if(mMachineUIInfo.getLabelInfoArrayList().get(i).getLabelName().equals("totalbetValueCustomTextView")) {
                mTotalbetValueCustomTextViewObject = mMachineUIInfo.getLabelInfoArrayList().get(i);
            }

            if(mMachineUIInfo.getLabelInfoArrayList().get(i).getLabelName().equals("totalCashValueCustomTextView")) {
                mTotalCashValueCustomTextViewObject = mMachineUIInfo.getLabelInfoArrayList().get(i);
            }

            if(mMachineUIInfo.getLabelInfoArrayList().get(i).getLabelName().equals("totalChipsBalanceCustomTextView")) {
                mTotalChipsBalanceCustomTextViewObject = mMachineUIInfo.getLabelInfoArrayList().get(i);
            }

            if(mMachineUIInfo.getLabelInfoArrayList().get(i).getLabelName().equals("totalCoinsBalanceCustomTextView")) {
                mTotalCoinsBalanceCustomTextViewObject = mMachineUIInfo.getLabelInfoArrayList().get(i);
            }

            if(mMachineUIInfo.getLabelInfoArrayList().get(i).getLabelName().equals("winningsTextCustomTextView")) {
                mWinningsTextCustomTextViewObject = mMachineUIInfo.getLabelInfoArrayList().get(i);
            }

            if(mMachineUIInfo.getLabelInfoArrayList().get(i).getLabelName().equals("winningsValueCustomTextView")) {
                mWinningsValueCustomTextViewObject = mMachineUIInfo.getLabelInfoArrayList().get(i);
            }

        }

    }



    /**
     * Binds every view, applies the machine skin and label styles, starts the flip and horse
     * animations and seeds the bet and lines texts. It expects inititalizeValueLabelObjects to
     * have run, because the styling loop dereferences those label configs.
     */
    public void initializeViews() {
        mMainRelativeLayout = (RelativeLayout) mContentView.findViewById(R.id.slots_bottom_relative_layout);
        mMainHolderRelativeLayout = (RelativeLayout) mContentView.findViewById(R.id.slots_bottom_holder_relative_layout);
        mTwoXMultiplierRelativeLayout = (RelativeLayout) mContentView.findViewById(R.id.two_x_multiplier_relative_layout);
        mTwoXMultiplierBgImageView = (ImageView) mContentView.findViewById(R.id.two_x_multiplier_relative_layout_bg_image_view);
        mTwoXMultiplierImageView = (ImageView) mContentView.findViewById(R.id.two_x_multiplier_relative_layout_2x_multiplier_image_view);
        mTwoxMultiplierTimerTextView = (TimerTextView) mContentView.findViewById(R.id.two_x_multiplier_timer_text_view);
        mLeaderBoardFakeImageView = (ImageView) mContentView.findViewById(R.id.machine_footer_fake_view);
        mWinningsRelativeLayout = (RelativeLayout) mContentView.findViewById(R.id.slots_bottom_winnings_relative_layout);
        mWinningsWonTextView = (CustomTextView) mContentView.findViewById(R.id.slots_bottom_winnings_won_text_view);
        mWinningsTextView = (CustomTextView) mContentView.findViewById(R.id.slots_bottom_winnings_text_view);
        mMiniGameAndLeaderBoardButtonFakeView = mContentView.findViewById(R.id.mini_game_and_leaderboard_button_fake_view);
        mMiniGamesButtonRelativeLayout = (RelativeLayout) mContentView.findViewById(R.id.slots_bottom_minigames_button_relative_layout);
        mMiniGameButtonAnimationImageView = (ImageView) mContentView.findViewById(R.id.slots_bottom_minigames_button_animation_image_view);
        mLeaderBoardButtonImageView = (ImageView) mContentView.findViewById(R.id.slots_bottom_leaderboard_button_image_view);
        mChipsHolderRelativeLayout = (RelativeLayout) mContentView.findViewById(R.id.slots_bottom_chips_holder_relative_layout);
        mChipsHolderChipsImageView = (ImageView) mContentView.findViewById(R.id.slots_bottom_chips_holder_chips_image_view);
        mChipsHolderChipsTextView = (CustomTextView) mContentView.findViewById(R.id.slots_bottom_chips_holder_chips_text_view);
        mCashAndCoinsHolderRelativeLayout = (RelativeLayout) mContentView.findViewById(R.id.slots_bottom_cash_and_coins_holder_relative_layout);
        mCashAndCoinsHolderImageView = (ImageView) mContentView.findViewById(R.id.slots_bottom_cash_and_coins_holder_image_view);
        mCashAndCoinsHolderTextView = (CustomTextView) mContentView.findViewById(R.id.slots_bottom_cash_and_coins_holder_text_view);
        mCashAndCoinsHolderShopImageView = (ImageView) mContentView.findViewById(R.id.slots_bottom_cash_and_coins_holder_shop_image_view);
        mTotalBetLabelTextView = (CustomTextView) mContentView.findViewById(R.id.slots_bottom_total_bet_label_text_view);
        mTotalBetRelativeLayout = (RelativeLayout) mContentView.findViewById(R.id.slots_bottom_total_bet_relative_layout);
        mTotalBetTextView = (CustomTextView) mContentView.findViewById(R.id.slots_bottom_total_bet_text_view);
        mMessageRelativeLayout = (RelativeLayout) mContentView.findViewById(R.id.slots_bottom_message_relative_layout);
        mMessageTextView = (CustomTextView) mContentView.findViewById(R.id.slots_bottom_message_text_view);
        // Goes through the setter so the marquee field used by onResume and setTextForMarquee
        // points at this view.
        setmMessageTextView(mMessageTextView);
        mPayTableButtonRelativeLayout = (RelativeLayout) mContentView.findViewById(R.id.slots_bottom_pay_table_button_relative_layout);
        mPayTableTextView = (CustomTextView) mContentView.findViewById(R.id.slots_bottom_pay_table_text_view);
        mBetAndLinesRelativeLayout = (RelativeLayout) mContentView.findViewById(R.id.slots_bottom_bet_and_lines_button_relative_layout);
        mBetTextView = (CustomTextView) mContentView.findViewById(R.id.slots_bottom_bet_text_view);
        mBetLabelTextView = (CustomTextView) mContentView.findViewById(R.id.slots_bottom_bet_label_text_view);
        mNumberOfLinesTextView = (CustomTextView) mContentView.findViewById(R.id.slots_bottom_number_of_lines_text_view);
        mNumberOfLinesLabelTextView = (CustomTextView) mContentView.findViewById(R.id.slots_bottom_number_of_lines_label_text_view);
        mSpinButtonRelativeLayout = (RelativeLayout) mContentView.findViewById(R.id.slots_bottom_spin_button_relative_layout);
        mSpinButtonImageView = (ImageView) mContentView.findViewById(R.id.slots_bottom_spin_button_image_view);
        mSpinTextView = (CustomTextView) mContentView.findViewById(R.id.slots_bottom_spin_text_view);
        mStopTextView = (CustomTextView) mContentView.findViewById(R.id.slots_bottom_stop_text_view);
        mHoldToAutoSpinTextView = (CustomTextView) mContentView.findViewById(R.id.slots_bottom_hold_to_auto_spin_text_view);
        mAutoSpinTextView = (CustomTextView) mContentView.findViewById(R.id.slots_bottom_auto_spin_text_view);
        mPowerSpinRelativeLayout = (RelativeLayout) mContentView.findViewById(R.id.slots_bottom_power_spin_relative_layout);
        mPowerSpinAnimationImageView = (ImageView) mContentView.findViewById(R.id.slots_bottom_power_spin_animation_image_view);
        mPowerSpinPowerTextView = (CustomTextView) mContentView.findViewById(R.id.slots_bottom_power_spin_power_text_view);
        mPowerSpinSpinTextView = (CustomTextView) mContentView.findViewById(R.id.slots_bottom_power_spin_spin_text_view);
        mPowerSpinStopTextView = (CustomTextView) mContentView.findViewById(R.id.slots_bottom_power_spin_stop_text_view);
        mPowerSpinCountTextView = (CustomTextView) mContentView.findViewById(R.id.slots_bottom_power_spin_count_text_view);
        mPowerSpinListenerImageView = (ImageView) mContentView.findViewById(R.id.slots_bottom_power_spin_listener_image_view);
        mFreeSpinRelativeLayout = (RelativeLayout) mContentView.findViewById(R.id.slots_bottom_free_spin_relative_layout);
        mFreeSpinAnimationImageView = (ImageView) mContentView.findViewById(R.id.slots_bottom_free_spin_animation_image_view);
        mFreeSpinFreeTextView = (CustomTextView) mContentView.findViewById(R.id.slots_bottom_free_spin_free_text_view);
        mFreeSpinSpinTextView = (CustomTextView) mContentView.findViewById(R.id.slots_bottom_free_spin_spin_text_view);
        mFreeSpinStopTextView = (CustomTextView) mContentView.findViewById(R.id.slots_bottom_free_spin_stop_text_view);
        mFreeSpinCountRelativeLayout = (RelativeLayout) mContentView.findViewById(R.id.slots_bottom_free_spin_count_relative_layout);
        mFreeSpinCountTextView = (CustomTextView) mContentView.findViewById(R.id.slots_bottom_free_spin_count_text_view);
        mPowerUpsImageView = (ImageView) mContentView.findViewById(R.id.slots_bottom_power_ups_button_image_view);
        mMaxBetButtonRelativeLayout = (RelativeLayout) mContentView.findViewById(R.id.slots_bottom_max_bet_button_relative_layout);
        mMaxBetMaxTextView = (CustomTextView) mContentView.findViewById(R.id.slots_bottom_max_bet_max_text_view);
        mMaxBetBetTextView = (CustomTextView) mContentView.findViewById(R.id.slots_bottom_max_bet_bet_text_view);
        mMaxBetImageView = (ImageView) mContentView.findViewById(R.id.slots_bottom_max_bet_image_view);

        // Video machines hide the "won" label and show only the winnings value.
        if (SlotsInfoDataManagerSingleton.getVideoSlotsDataItemArrayList().contains(mSlotItem)) {
            mWinningsWonTextView.setVisibility(View.GONE);
        }


        // Maps each text view's id to its label config so the loop below can style the views by
        // id; two views sharing an id would share a config.
        HashMap<Integer, ConfigSingleton.MachineUIInfo.AllMachinesLabel> container = new HashMap<>();

        container.put(mHoldToAutoSpinTextView.getId(), mAutoSpinIndicationTextCustomTextViewObject);
        // The auto-spin text view is styled with the same spin-text config as the normal spin
        // label.
        container.put(mAutoSpinTextView.getId(), mSpinTextCustomTextViewObject);
        container.put(mBetLabelTextView.getId(), mBetTextCustomTextViewObject);
        container.put(mBetTextView.getId(), mBetValueCustomTextViewObject);
        container.put(mFreeSpinCountTextView.getId(), mFreeSpinsCountCustomTextViewObject);
        container.put(mFreeSpinFreeTextView.getId(), mFreeSpinsFreeTextCustomTextViewObject);
        container.put(mFreeSpinSpinTextView.getId(), mFreeSpinsSpinTextCustomTextViewObject);
        container.put(mFreeSpinStopTextView.getId(), mFreeSpinsStopTextCustomTextViewObject);
        container.put(mNumberOfLinesLabelTextView.getId(), mLinesTextCustomTextViewObject);
        container.put(mNumberOfLinesTextView.getId(), mLinesValueCustomTextViewObject);
        container.put(mMessageTextView.getId(), mMarqueeMessageCustomTextViewObject);
        container.put(mMaxBetBetTextView.getId(), mMaxBetbetTextCustomTextViewObject);
        container.put(mMaxBetMaxTextView.getId(), mMaxBetMaxTextCustomTextViewObject);
        container.put(mPayTableTextView.getId(), mPaytableCustomTextViewObject);
        container.put(mPowerSpinCountTextView.getId(), mPowerSpinsCountCustomTextViewObject);
        container.put(mPowerSpinPowerTextView.getId(), mPowerSpinsPowerTextCustomTextViewObject);
        container.put(mPowerSpinSpinTextView.getId(), mPowerSpinsSpinTextCustomTextViewObject);
        container.put(mPowerSpinStopTextView.getId(), mPowerSpinsStopTextCustomTextViewObject);
        container.put(mSpinTextView.getId(), mSpinTextCustomTextViewObject);
        container.put(mStopTextView.getId(), mStopTextCustomTextViewObject);
        container.put(mTotalBetLabelTextView.getId(), mTotalbetTextCustomTextViewObject);
        container.put(mTotalBetTextView.getId(), mTotalbetValueCustomTextViewObject);
        container.put(mCashAndCoinsHolderTextView.getId(), mTotalCashValueCustomTextViewObject);
        container.put(mChipsHolderChipsTextView.getId(), mTotalChipsBalanceCustomTextViewObject);
        // This key is the same cash-and-coins text view id used two lines above, so this put
        // replaces that entry and the coins-balance config is what styles the view.
        container.put(mCashAndCoinsHolderTextView.getId(), mTotalCoinsBalanceCustomTextViewObject);
        container.put(mWinningsWonTextView.getId(), mWinningsTextCustomTextViewObject);
        container.put(mWinningsTextView.getId(), mWinningsValueCustomTextViewObject);



        // Every view listed here must have an entry in the container; a missing id makes
        // container.get return null and the loop throw.
        ArrayList<CustomTextView> objects = new ArrayList<>();


        objects.addAll(Arrays.asList(mWinningsWonTextView, mWinningsTextView, mChipsHolderChipsTextView, mCashAndCoinsHolderTextView, mTotalBetLabelTextView, mTotalBetTextView,
                mMessageTextView, mPayTableTextView, mBetTextView, mBetLabelTextView,mNumberOfLinesTextView, mNumberOfLinesLabelTextView, mSpinTextView, mStopTextView,
                mAutoSpinTextView, mPowerSpinPowerTextView, mPowerSpinSpinTextView, mPowerSpinStopTextView, mPowerSpinCountTextView, mFreeSpinFreeTextView, mFreeSpinSpinTextView,
                mFreeSpinStopTextView, mFreeSpinCountTextView, mMaxBetMaxTextView, mMaxBetBetTextView, mHoldToAutoSpinTextView));

        // Each holder and button takes its enabled image from the machine skin; the spin start
        // methods later swap several of these for the disabled images and the stop methods put
        // them back.
        mMainRelativeLayout.setBackgroundResource(mMachineUIInfo.getmBottomBgImage());

        mMainHolderRelativeLayout.setBackgroundResource(mMachineUIInfo.getmBottomHolderImage());

        mWinningsRelativeLayout.setBackgroundResource(mMachineUIInfo.getmWinningsHolderImage());

        mMiniGamesButtonRelativeLayout.setBackgroundResource(mMachineUIInfo.getmMinigameButtonImage());

        mChipsHolderRelativeLayout.setBackgroundResource(mMachineUIInfo.getmChipsBalanceHolderImage());

        mCashAndCoinsHolderRelativeLayout.setBackgroundResource(mMachineUIInfo.getmCoinsAndCashBalanceHolderImage());

        mCashAndCoinsHolderShopImageView.setImageResource(mMachineUIInfo.getmCoinsShopButtonImage());

        mTotalBetRelativeLayout.setBackgroundResource(mMachineUIInfo.getmTotalBetHolderImage());

        mMessageRelativeLayout.setBackgroundResource(mMachineUIInfo.getmMarqueeMessageHolderImage());

        mPayTableButtonRelativeLayout.setBackgroundResource(mMachineUIInfo.getmPaytableButtonImage());

        mBetAndLinesRelativeLayout.setBackgroundResource(mMachineUIInfo.getmBetSelectionButtonImage());

        mSpinButtonImageView.setImageResource(mMachineUIInfo.getmSpinButtonImage());

        // The first power-spin frame doubles as the static background of the power spin button;
        // powerSpinAnimation later uses the first three frames.
        mPowerSpinRelativeLayout.setBackgroundResource(mMachineUIInfo.getmPowerSpinAnimationImages()[0]);

        mFreeSpinRelativeLayout.setBackgroundResource(mMachineUIInfo.getmFreeSpinButtonImage());

        mPowerUpsImageView.setImageResource(mMachineUIInfo.getmBoostButtonImage());

        mMaxBetButtonRelativeLayout.setBackgroundResource(mMachineUIInfo.getmMaxBetButtonImage());



        // 1001 marks a size or colour that is not set for this machine
        for (int i = 0; i < objects.size(); i++) {
            // "NA" means no default text, so the layout's own text stays.
            if (!container.get(objects.get(i).getId()).getDefaultText().equals("NA")) {
                objects.get(i).setText(container.get(objects.get(i).getId()).getDefaultText());
            }
            if (!container.get(objects.get(i).getId()).getFontName().equals("NA")) {
                // The config holds a bare font name; ".otf" is added to form the file name handed
                // to CustomTextView.setFont.
                objects.get(i).setFont(container.get(objects.get(i).getId()).getFontName() + ".otf");
            }
            if (container.get(objects.get(i).getId()).getFontSize() != 1001) {
                // A configured font size is applied only on the JULY_FOUR machine; on every other
                // machine the layout size is kept even when the config gives one.
                if(mSlotItem != null && mSlotItem == SlotsInfoDataManagerSingleton.ListOfSlots.JULY_FOUR){
                    objects.get(i).setTextSize(container.get(objects.get(i).getId()).getFontSize());
                }
            }

            // The config stores colours as [red, green, blue, alpha] while Color.argb takes alpha
            // first; for example [255, 200, 0, 255] becomes argb(255, 255, 200, 0). The gradient
            // gets the same colour at both stops, so it renders as a flat fill.
            if (!(container.get(objects.get(i).getId()).getFontColorText()[0] == 1001)) {
                int[] rgba = container.get(objects.get(i).getId()).getFontColorText();
                int red = rgba[0];
                int green = rgba[1];
                int blue = rgba[2];
                int alpha = rgba[3];
                int withAlpha = Color.argb(alpha, red, green, blue);
                int[] colors = {withAlpha, withAlpha};
                objects.get(i).setHasGradient(true);
                objects.get(i).setmGradientColors(colors);
                objects.get(i).setTextColor(withAlpha);
            }
            // The border colour is converted the same way, and the stroke width comes from the
            // card_view_text_size integer resource.
            if (!(container.get(objects.get(i).getId()).getBorderColorText()[0] == 1001)) {
                int[] rgba = container.get(objects.get(i).getId()).getBorderColorText();
                int red = rgba[0];
                int green = rgba[1];
                int blue = rgba[2];
                int alpha = rgba[3];
                int withAlpha = Color.argb(alpha, red, green, blue);
                objects.get(i).setHasStroke(true);
                objects.get(i).setBorderColor(withAlpha);
                objects.get(i).setBorderWidth(getResources().getInteger(R.integer.card_view_text_size));
            }
            if (!container.get(objects.get(i).getId()).getDefaultText().equals("NA")) {
                objects.get(i).setText(container.get(objects.get(i).getId()).getDefaultText());
            }

        }


        // Both loops start here, before any listener exists; the flip runnable reads the listener
        // fields only when a flip ends, and by then onCreateView has assigned them.
        cashAndCoinsFlipAnimation();
        miniGameButtonAnimation();

        // A stored bet of 0 means the machine has no saved bet yet, so it defaults to 5 per line;
        // likewise 0 lines defaults to 1. The defaults are written back to the manager so the
        // dialogs see them too.
        if (MachineBetValueAndNumberOfLinesDataManager.getInstance().getSlotsBetValue(mSlotItem) == 0)
            MachineBetValueAndNumberOfLinesDataManager.getInstance().setSlotsBetValue(mSlotItem, 5L);
        if (MachineBetValueAndNumberOfLinesDataManager.getInstance().getSlotsNumberOfLines(mSlotItem) == 0)
            MachineBetValueAndNumberOfLinesDataManager.getInstance().setSlotsNumberOfLines(mSlotItem, 1);
        // These texts hold plain integers, and updateViews and getTotalBet parse them back with
        // Integer.parseInt.
        mBetTextView.setText("" + MachineBetValueAndNumberOfLinesDataManager.getInstance().getSlotsBetValue(mSlotItem));
        mNumberOfLinesTextView.setText("" + MachineBetValueAndNumberOfLinesDataManager.getInstance().getSlotsNumberOfLines(mSlotItem));

        // Each fresh view starts with a narrow chips holder, so the first tap widens it.
        mChipsHolderWidthIncreased = false;
    }

    /**
     * Refreshes the chips text and the total bet. It shows free spin views if this machine has
     * free spins left, and otherwise power spin views if any power spins remain, so free spins
     * take priority when both exist.
     */
    public void updateViews() {

        if (mChipsHolderWidthIncreased) {
            // Widened holder: raw chip count. Narrow holder: the NumberToStringConvertor form.
            mChipsHolderChipsTextView.setText(UserProfile.getChips() + "");
        } else {
            mChipsHolderChipsTextView.setText(NumberToStringConvertor.convert(UserProfile.getChips() + "", 2, 2) + "");
        }

        // The total is recomputed from the visible texts rather than from the manager. For
        // example, bet "25" and lines "20" give "500". Non-numeric text makes parseInt throw
        // NumberFormatException.
        mTotalBetTextView.setText((Integer.parseInt(mBetTextView.getText().toString()) * Integer.parseInt(mNumberOfLinesTextView.getText().toString())) + "");
        if (UserProfile.getFreeSpinsLeftCountForSlots(mSlotItem) > 0) {
            updateViewsIfFreeSpinsArePresent();
        } else if (UserProfile.powerSpinLeftCounter > 0) {
            updateViewsIfPowerSpinsArePresent();
        }
    }//end of updateViews()

    /**
     * Starts an endless flip loop on the cash/coins holder. Each time the flip animation ends, a
     * runnable posted 100 ms later swaps between the coins and cash faces, rebinds the holder's
     * click listener to match, and starts the flip again.
     */
    public void cashAndCoinsFlipAnimation() {
        //flip animation
        mFlipAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.flip_animation);

        // The image view's tag holds the drawable id now on screen, and the runnable reads it to
        // decide which face comes next.
        mCashAndCoinsHolderImageView.setTag(R.drawable.coins);
        mCashAndCoinsHolderImageView.setImageResource(R.drawable.coins);
        mCashAndCoinsHolderTextView.setText(UserProfile.getCoins() + "");

        //To set what happens during the animation state
        mFlipAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                return;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                return;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // A new Handler is created on the thread delivering the animation callback and is
                // replaced at every cycle.
                videoSlotFlipAnimationHandler = new Handler();
                videoSlotFlipAnimationRunnable = new Runnable() {
                    public void run() {

                        // Alternate between showing coins and cash after every flip
                        if (mCashAndCoinsHolderImageView.getTag().equals(R.drawable.coins)) {
                            mCashAndCoinsHolderImageView.setImageResource(R.drawable.leaderboard_cash_icon);
                            mCashAndCoinsHolderImageView.setTag(R.drawable.leaderboard_cash_icon);
                            // Cash is shown through NumberToStringConvertor with arguments 3 and
                            // 1, while coins are shown as the raw count.
                            mCashAndCoinsHolderTextView.setText(NumberToStringConvertor.convert(UserProfile.getCashInHand() + "", 3, 1));

                            // Only when the holder is enabled does the cash face make the holder
                            // open the powerups dialog; while disabled, the holder's listener is
                            // left as it was.
                            if (ismCashAndCoinsRelativeLayoutEnabled()) {
                                mCashAndCoinsHolderShopImageView.clearColorFilter();
                                mCashAndCoinsHolderRelativeLayout.setOnClickListener(mPowerUpsAllOnClickListener);
                            }


                        } else if (mCashAndCoinsHolderImageView.getTag().equals(R.drawable.leaderboard_cash_icon)) {
                            mCashAndCoinsHolderImageView.setImageResource(R.drawable.coins);
                            mCashAndCoinsHolderImageView.setTag(R.drawable.coins);
                            mCashAndCoinsHolderTextView.setText(UserProfile.getCoins() + "");

                            if (ismCashAndCoinsRelativeLayoutEnabled()) {
                                mCashAndCoinsHolderShopImageView.clearColorFilter();
                                mCashAndCoinsHolderRelativeLayout.setOnClickListener(mCoinsPackOnClickListener);
                            }
                        }
                        // The same Animation instance runs on both views, and its end callback
                        // schedules the next swap, so the loop keeps going until the views stop
                        // animating.
                        mCashAndCoinsHolderImageView.startAnimation(mFlipAnimation);
                        mCashAndCoinsHolderTextView.startAnimation(mFlipAnimation);

                    }
                };
                // 100 ms pause between the end of one flip and the next swap.
                videoSlotFlipAnimationHandler.postDelayed(videoSlotFlipAnimationRunnable, 100);
            }
        });
        // Marks the holder enabled before the first flip; the setter also collapses the chips
        // holder if it is currently widened.
        setmCashAndCoinsRelativeLayoutEnabled(true);
        mCashAndCoinsHolderImageView.startAnimation(mFlipAnimation);
        mCashAndCoinsHolderTextView.startAnimation(mFlipAnimation);


    }

    public void miniGameButtonAnimation() {
        mMiniGameButtonAnimationImageView.setImageResource(R.drawable.slots_footer_minigame_horse_animation);
        // The cast works only if the resource is an animation-list drawable; the spin start and
        // stop methods stop and start this same drawable.
        mSlotsMiniGameHorseAnimationDrawable = (AnimationDrawable) mMiniGameButtonAnimationImageView.getDrawable();
        mSlotsMiniGameHorseAnimationDrawable.start();
    }

    /**
     * Sets the bet, the lines and their product from the given values without touching
     * MachineBetValueAndNumberOfLinesDataManager; for example 10 and 20 show "10", "20" and "200".
     * The multiplication is done in long.
     */
    public void updateBetView(Long betValue, int noOfLines) {
        mTotalBetTextView.setText((betValue * noOfLines) + "");
        mBetTextView.setText(betValue + "");
        mNumberOfLinesTextView.setText(noOfLines + "");
    }//updateBetView()


    /******************************************************************************************
     * * classicSlotsUpdateListeners()
     * Description  : Method to handle various event listeners. They are
     * a) Chips holder (breathing) animation.
     * b) OnClickListeners.
     ******************************************************************************************/
    public void classicSlotsUpdateListeners() {

        ViewTreeObserver vto = mContentView.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mChipsHolderRelativeLayout.getMeasuredWidth();
            }
        });


        //Listeners set for various components:

        //OnClickListener set for bet lines.
        mBetAndLinesRelativeLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Ignores taps less than a second after the last accepted one; a tap at 5000 ms
                // after a tap at 4400 ms gives 600 < 1000 and is dropped.
                if (SystemClock.elapsedRealtime() - mLastClickedTime_Payline < 1000) {
                    return;
                }
                mLastClickedTime_Payline = SystemClock.elapsedRealtime();
                // The dialog opens with the bet and lines stored in the manager, not the on-screen
                // text, and reports the choice through mSlotsTotalBetSelectedInterface.
                Dialog mClassicSlotsSelectBetAndNumberOfLinesDialog = DialogManager.getInstance().getClassicSlotsSelectBetAndNumberOflinesDialog(getActivity(), mSlotsTotalBetSelectedInterface, MachineBetValueAndNumberOfLinesDataManager.getInstance().getSlotsBetValue(mSlotItem), MachineBetValueAndNumberOfLinesDataManager.getInstance().getSlotsNumberOfLines(mSlotItem));
                mClassicSlotsSelectBetAndNumberOfLinesDialog.show();
                // The host's payline animation stops after the dialog is shown.
                mSlotsActivityAndSlotsFooterInterface.stopPaylineAnimation();
            }
        });

        //OnClickListener set for pay table.
        mPayTableButtonRelativeLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                Dialog mClassicSlotsPayTableDialog = DialogManager.getInstance().getClassicSlotsPayTable(getActivity(), mSlotItem);
                mClassicSlotsPayTableDialog.show();
            }
        });

        // Opens the powerups dialog on its "All" tab. It is reached only through the cash/coins
        // holder while that holder shows cash.
        mPowerUpsAllOnClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                DialogManager.getInstance().getPowerupsDialog(getActivity(), "All").show();
            }
        };

        mCoinsPackOnClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                // An analytics event is logged before the store opens, using the slot-screen
                // position key.
                AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameCoinsPack, AnalyticsManager.kClickedPositionKey, AnalyticsManager.kCoinsPackPositionSlotScreen);
                Dialog mCoinsStoreDialog = DialogManager.getInstance().getCoinStoreDialog(getActivity());
                // A null coin store dialog is skipped rather than shown.
                if (null != mCoinsStoreDialog) {
                    mCoinsStoreDialog.show();
                }
            }
        };

        //OnClickListener set for power up.
        mPowerUpsImageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNamePowerUps, AnalyticsManager.kClickedPositionKey, AnalyticsManager.kPowerUpsPositionSlotScreen);
                // Opens the powerups dialog on its "Boosts" tab. When the dialog is dismissed,
                // updateViews refreshes the balances and spin views, and
                // DialogManager.dismissDialog is called.
                Dialog mPowerUpsDialog = DialogManager.getInstance().getPowerupsDialog(getActivity(), "Boosts");
                mPowerUpsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        updateViews();
                        DialogManager.getInstance().dismissDialog();
                    }
                });
                mPowerUpsDialog.show();
            }
        });

        //OnClickListener for chips holder (to make the chips and coins holder expand/shrink).
        mChipsHolderRelativeLayout.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {
                if (SystemClock.elapsedRealtime() - mLastClickedTime_ChipsHolder < 1000) {
                    return;
                }
                mLastClickedTime_ChipsHolder = SystemClock.elapsedRealtime();

                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                // The width before the animation starts is captured once and used by every update
                // callback to compute the cash/coins holder's right margin.
                final int previousRightMarginForCoinsAndCash = mChipsHolderRelativeLayout.getMeasuredWidth();

                if (!mChipsHolderWidthIncreased) {
                    // Widens the holder to 1.75 times its measured width over one second. For
                    // example, 200 px grows to 350 px while the cash/coins right margin moves from
                    // 200 - 200 = 0 to 200 - 350 = -150, so that holder shifts with the chips
                    // holder's edge.
                    ValueAnimator anim = ValueAnimator.ofInt(mChipsHolderRelativeLayout.getMeasuredWidth(), (int) (mChipsHolderRelativeLayout.getMeasuredWidth() * 1.75));
                    anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator valueAnimator) {
                            int val = (Integer) valueAnimator.getAnimatedValue();
                            ViewGroup.LayoutParams layoutParams = mChipsHolderRelativeLayout.getLayoutParams();
                            layoutParams.width = val;
                            mChipsHolderRelativeLayout.setLayoutParams(layoutParams);
                            RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) mCashAndCoinsHolderRelativeLayout.getLayoutParams();

                            params1.rightMargin = previousRightMarginForCoinsAndCash - val;
                            mCashAndCoinsHolderRelativeLayout.setLayoutParams(params1);

                            // Every animation frame writes the raw chip count, which matches the
                            // widened state.
                            mChipsHolderChipsTextView.setText(UserProfile.getChips() + "");
                        }
                    });
                    anim.setDuration(1000);
                    anim.start();
                    // The flag flips as soon as the animation starts, so a second tap within the
                    // one-second guard is dropped and a later tap shrinks the holder.
                    mChipsHolderWidthIncreased = true;

                } else {
                    // 0.57142 is close to 1/1.75, so the shrink roughly reverses the widening: 350
                    // px gives (int) 199.997 = 199 px, one pixel short of the original 200.
                    ValueAnimator anim = ValueAnimator.ofInt(mChipsHolderRelativeLayout.getMeasuredWidth(), (int) (mChipsHolderRelativeLayout.getMeasuredWidth() * 0.57142));
                    anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator valueAnimator) {
                            int val = (Integer) valueAnimator.getAnimatedValue();
                            ViewGroup.LayoutParams layoutParams = mChipsHolderRelativeLayout.getLayoutParams();
                            layoutParams.width = val;
                            mChipsHolderRelativeLayout.setLayoutParams(layoutParams);
                            RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) mCashAndCoinsHolderRelativeLayout.getLayoutParams();

                            // The margin uses the narrow width recovered from the widened one.
                            // With a previous width of 350, 350 / 1.75 = 200, so the margin goes
                            // from 200 - 350 = -150 to 200 - 199 = 1.
                            params1.rightMargin = (int) (previousRightMarginForCoinsAndCash / 1.75 - val);
                            mCashAndCoinsHolderRelativeLayout.setLayoutParams(params1);

                            // While shrinking, each frame switches the chips text back to the
                            // NumberToStringConvertor form.
                            mChipsHolderChipsTextView.setText(NumberToStringConvertor.convert(UserProfile.getChips() + "", 2, 2));
                        }
                    });
                    anim.setDuration(1000);
                    anim.start();

                    mChipsHolderWidthIncreased = false;
                }
            }


        }); //End of OnClickListener for expanding and shrinking the Chips and Coins holder

    } // End of classicSlotsUpdateListeners()

    /************************************************************************************************************************************
     * * videoSlotsUpdateListeners()
     * Description  : Method to handle changes in the footer in the case of a video slots.
     * a) OnClickListeners for PowerUp and coins pack.
     * b) OnClickListener for Chips holder (black box) to expand/shrink
     ************************************************************************************************************************************/
    public void videoSlotsUpdateListeners() {
        ViewTreeObserver vto = mContentView.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mChipsHolderRelativeLayout.getMeasuredWidth();
            }
        });

        // Same powerups "All" listener as on classic machines; it is attached only by the flip
        // runnable when the cash face shows.
        mPowerUpsAllOnClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                DialogManager.getInstance().getPowerupsDialog(getActivity(), "All").show();
            }
        };

        // Same coin store listener as on classic machines but without the analytics event.
        mCoinsPackOnClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                Dialog mCoinsStoreDialog = DialogManager.getInstance().getCoinStoreDialog(getActivity());
                if (null != mCoinsStoreDialog) {
                    mCoinsStoreDialog.show();
                }
            }
        };

        //OnClickListener set for power up.
        mPowerUpsImageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNamePowerUps, AnalyticsManager.kClickedPositionKey, AnalyticsManager.kPowerUpsPositionSlotScreen);
                // Video machines show the "Boosts" dialog without a dismiss listener, so the
                // footer is not refreshed when the dialog closes.
                Dialog mPowerUpsDialog = DialogManager.getInstance().getPowerupsDialog(getActivity(), "Boosts");
                mPowerUpsDialog.show();
            }
        });

        //OnClickListener for chips holder (to make the chips and coins holder expand/shrink).
        mChipsHolderRelativeLayout.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {
                // Resizes the holder the same way as on classic machines, by 1.75 and 0.57142 with
                // the same margin formulas. These callbacks leave the chips text unchanged, and
                // there is no one-second tap guard or click sound.
                final int previousRightMarginForCoinsAndCash = mChipsHolderRelativeLayout.getMeasuredWidth();

                if (!mChipsHolderWidthIncreased) {
                    ValueAnimator anim = ValueAnimator.ofInt(mChipsHolderRelativeLayout.getMeasuredWidth(), (int) (mChipsHolderRelativeLayout.getMeasuredWidth() * 1.75));
                    anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator valueAnimator) {
                            int val = (Integer) valueAnimator.getAnimatedValue();
                            ViewGroup.LayoutParams layoutParams = mChipsHolderRelativeLayout.getLayoutParams();
                            layoutParams.width = val;
                            mChipsHolderRelativeLayout.setLayoutParams(layoutParams);
                            RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) mCashAndCoinsHolderRelativeLayout.getLayoutParams();

                            params1.rightMargin = previousRightMarginForCoinsAndCash - val;
                            mCashAndCoinsHolderRelativeLayout.setLayoutParams(params1);
                        }
                    });
                    anim.setDuration(1000);
                    anim.start();
                    mChipsHolderWidthIncreased = true;

                } else {
                    ValueAnimator anim = ValueAnimator.ofInt(mChipsHolderRelativeLayout.getMeasuredWidth(), (int) (mChipsHolderRelativeLayout.getMeasuredWidth() * 0.57142));
                    anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator valueAnimator) {
                            int val = (Integer) valueAnimator.getAnimatedValue();
                            ViewGroup.LayoutParams layoutParams = mChipsHolderRelativeLayout.getLayoutParams();
                            layoutParams.width = val;
                            mChipsHolderRelativeLayout.setLayoutParams(layoutParams);
                            RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) mCashAndCoinsHolderRelativeLayout.getLayoutParams();

                            params1.rightMargin = (int) (previousRightMarginForCoinsAndCash / 1.75 - val);
                            mCashAndCoinsHolderRelativeLayout.setLayoutParams(params1);
                        }
                    });
                    anim.setDuration(1000);
                    anim.start();

                    mChipsHolderWidthIncreased = false;
                }
            }


        });

    }

    /**
     * Returns the per-line bet parsed from the bet text, not multiplied by the number of lines;
     * non-numeric text throws NumberFormatException.
     */
    public int getTotalBet() {
        return Integer.parseInt(mBetTextView.getText().toString());
    }

    /**
     * Attaches the normal spin, max bet and long-press handlers, each playing the click sound and
     * forwarding to the host. The spin start methods clear the click handlers, and the stop
     * methods call this again to restore them.
     */
    public void updateSpinListeners() {
        mSpinButtonRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                mSlotsActivityAndSlotsFooterInterface.onSpinButtonClicked();
            }
        });

        mMaxBetButtonRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                mSlotsActivityAndSlotsFooterInterface.onMaxButtonClicked();
            }
        });

        // Returning true consumes the long press, so the tap handler does not also fire when the
        // user holds the button.
        mSpinButtonRelativeLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                mSlotsActivityAndSlotsFooterInterface.onSpinButtonLongClicked();
                return true;
            }//end of onLongClick
        });
    }


    /*
     * This method will update your views for max bet button and pay table button for on spin start
     */
    public void updateCommonViewsForOnSpinStart(Boolean holdToAutoSpinTextview) {


        // Installs a touch listener that consumes every event on the overlay, which becomes
        // visible further down in this method.
        mMiniGameAndLeaderBoardButtonFakeView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //ignore the touch event
                return true;
            }
        });

        // The hint is hidden first, so the check below depends only on the argument; with true,
        // the spin label comes back and the stop label is hidden.
        mHoldToAutoSpinTextView.setVisibility(View.INVISIBLE);
        // Once hold to auto spin is hidden, show the spin text instead of stop
        if ((mHoldToAutoSpinTextView.getVisibility() == View.INVISIBLE) && holdToAutoSpinTextview) {
            mSpinTextView.setVisibility(View.VISIBLE);
            mStopTextView.setVisibility(View.INVISIBLE);
        }

        // Every tap handler on the footer controls is cleared. The spin button's long-press
        // handler is left in place, so a long press still reaches the host during a spin.
        mCashAndCoinsHolderRelativeLayout.setOnClickListener(null);
        mPayTableButtonRelativeLayout.setOnClickListener(null);
        mBetAndLinesRelativeLayout.setOnClickListener(null);
        mSpinButtonRelativeLayout.setOnClickListener(null);
        mMaxBetButtonRelativeLayout.setOnClickListener(null);
        mPowerUpsImageView.setOnClickListener(null);


        // The overlay covers the mini game and leaderboard buttons, and the horse animation
        // freezes until a normal spin stop restarts it.
        mMiniGameAndLeaderBoardButtonFakeView.setVisibility(View.VISIBLE);
        mSlotsMiniGameHorseAnimationDrawable.stop();

        // Winnings reset to "0" at every spin start; addWinningsValue writes the new amount later.
        mWinningsTextView.setText("0");

        // The shop icon is tinted with a colour filter while spinning; the stop methods clear it
        // only if the cash/coins holder is enabled.
        mCashAndCoinsHolderShopImageView.setColorFilter(0x88000000, PorterDuff.Mode.SRC_ATOP);

        // Disabled images from the machine skin replace the enabled ones that initializeViews set.
        mSpinButtonImageView.setImageResource(mMachineUIInfo.getmSpinButtonDisabledImage());
        mPayTableButtonRelativeLayout.setBackgroundResource(mMachineUIInfo.getmPaytableButtonDisabledImage());
        mBetAndLinesRelativeLayout.setBackgroundResource(mMachineUIInfo.getmBetSelectionButtonDisabledImage());
        mMaxBetButtonRelativeLayout.setBackgroundResource(mMachineUIInfo.getmMaxBetButtonDisabledImage());

        mPowerUpsImageView.setImageResource(mMachineUIInfo.getmBoostButtonDisabledImage());
    }

    /**
     * Multiplayer spin stop: restores the enabled images, clears the shop tint when allowed and
     * rebuilds all listeners. Unlike updateCommonViewsOnSpinStop, it leaves the overlay visible
     * and the horse animation stopped.
     */
    public void updateCommonViewsOnSpinStopMultiplayer() {
        mSpinButtonImageView.setImageResource(mMachineUIInfo.getmSpinButtonImage());
        mPayTableButtonRelativeLayout.setBackgroundResource(mMachineUIInfo.getmPaytableButtonImage());
        mBetAndLinesRelativeLayout.setBackgroundResource(mMachineUIInfo.getmBetSelectionButtonImage());
        mMaxBetButtonRelativeLayout.setBackgroundResource(mMachineUIInfo.getmMaxBetButtonImage());
        mPowerUpsImageView.setImageResource(mMachineUIInfo.getmBoostButtonImage());

        if (ismCashAndCoinsRelativeLayoutEnabled()) {
            mCashAndCoinsHolderShopImageView.clearColorFilter();
        }

        // Re-running the setup methods re-creates the listener objects, including the powerups and
        // coin store listeners that the flip runnable attaches.
        if (SlotsInfoDataManagerSingleton.getVideoSlotsDataItemArrayList().contains(mSlotItem)) {
            videoSlotsUpdateListeners();
        } else {
            classicSlotsUpdateListeners();
        }

        updateSpinListeners();
    }

    /**
     * Single-player spin stop: hides the touch-blocking overlay, restarts the horse, restores the
     * enabled images and rebuilds every listener that updateCommonViewsForOnSpinStart cleared.
     */
    public void updateCommonViewsOnSpinStop() {

        mMiniGameAndLeaderBoardButtonFakeView.setVisibility(View.GONE);
        mSlotsMiniGameHorseAnimationDrawable.start();

        mSpinButtonImageView.setImageResource(mMachineUIInfo.getmSpinButtonImage());
        mPayTableButtonRelativeLayout.setBackgroundResource(mMachineUIInfo.getmPaytableButtonImage());
        mBetAndLinesRelativeLayout.setBackgroundResource(mMachineUIInfo.getmBetSelectionButtonImage());
        mMaxBetButtonRelativeLayout.setBackgroundResource(mMachineUIInfo.getmMaxBetButtonImage());
        mPowerUpsImageView.setImageResource(mMachineUIInfo.getmBoostButtonImage());

        if (ismCashAndCoinsRelativeLayoutEnabled()) {
            mCashAndCoinsHolderShopImageView.clearColorFilter();
        }

        if (SlotsInfoDataManagerSingleton.getVideoSlotsDataItemArrayList().contains(mSlotItem)) {
            videoSlotsUpdateListeners();
        } else {
            classicSlotsUpdateListeners();
        }

        updateSpinListeners();
    }

    public void stopHorseAnimation() {
        mSlotsMiniGameHorseAnimationDrawable.stop();
    }

    public void startHorseAnimation() {
        mSlotsMiniGameHorseAnimationDrawable.start();
    }

    public void updateViewsForNormalSpinWithAutoSpin() {

        // First applies the common spin-start state, then re-enables the spin button so a tap
        // during auto spin reaches the host without the click sound.
        updateCommonViewsForOnSpinStart(true);

        mSpinButtonRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSlotsActivityAndSlotsFooterInterface.onSpinButtonClicked();
            }
        });

        //show the stop text in place of spin
        mSpinTextView.setVisibility(View.GONE);
        mStopTextView.setVisibility(View.VISIBLE);


        // The spin button goes back to its enabled image because it stays tappable during auto
        // spin, overriding the disabled image set by the common start.
        mSpinButtonImageView.setImageResource(mMachineUIInfo.getmSpinButtonImage());

    }//end of updateViewsForNormalSpinWithAutoSpin()

    /**
     * Shows the power spin button with the given count and starts its frame animation; it does not
     * change visibility of the power, spin or stop labels.
     */
    public void updateViewsForPowerSpin(int powerSpinCounter) {

        mPowerSpinRelativeLayout.setVisibility(View.VISIBLE);

        //Update powerspin counter
        mPowerSpinCountTextView.setText(powerSpinCounter + "");

        //Now it is clear that a powerspin is active, so start animating powerspin icon
        powerSpinAnimation();

    }//end of updateViewsForPowerSpin()

    /**
     * Shows the free spin button with the given count and disables max bet and bet and lines for
     * as long as free spins last; removeFreeSpinView turns them back on.
     */
    public void updateViewsForFreeSpin(int freeSpinCounter) {

        mFreeSpinRelativeLayout.setVisibility(View.VISIBLE);

        //Update freespin counter

        mFreeSpinCountTextView.setText(freeSpinCounter + "");
        mFreeSpinAnimationImageView.setImageResource(mMachineUIInfo.getmFreeSpinButtonImage());

        mMaxBetButtonRelativeLayout.setBackgroundResource(mMachineUIInfo.getmMaxBetButtonDisabledImage());
        mMaxBetButtonRelativeLayout.setOnClickListener(null);
        mBetAndLinesRelativeLayout.setBackgroundResource(mMachineUIInfo.getmBetSelectionButtonDisabledImage());
        mBetAndLinesRelativeLayout.setOnClickListener(null);
    }//end of updateViewsForFreeSpin()


    public SlotsActivityAndSlotsFooterInterface getmSlotsActivityAndSlotsFooterInterface() {
        return mSlotsActivityAndSlotsFooterInterface;
    }

    public void setmSlotsActivityAndSlotsFooterInterface(SlotsActivityAndSlotsFooterInterface mSlotsActivityAndSlotsFooterInterface) {
        this.mSlotsActivityAndSlotsFooterInterface = mSlotsActivityAndSlotsFooterInterface;
    }

    public AutoSpinStateEnum.ListOfAutoSpinStates getmAutoSpinState() {
        return mAutoSpinState;
    }

    public void setmAutoSpinState(AutoSpinStateEnum.ListOfAutoSpinStates mAutoSpinState) {
        this.mAutoSpinState = mAutoSpinState;
    }

    /****************************************************************************************************************
     * BEGIN SECTION - Update views for power spin
     ****************************************************************************************************************/

    public void powerSpinAnimation() {
        // Builds a fresh looping three-frame animation each time it is called, from the first
        // three power-spin images in the skin; the skin must supply at least three images or the
        // indexing throws.
        AnimationDrawable powerSpinAnimationDrawable = new AnimationDrawable();
        // Each frame lasts 1000 × duration / image count ms. For example, a duration of 3 with 3
        // images gives 1000 ms per frame; a duration of 2 with 4 images gives 500 ms, and only the
        // first three images are used.
        powerSpinAnimationDrawable.addFrame(getResources().getDrawable(mMachineUIInfo.getmPowerSpinAnimationImages()[0]), (int) (1000 * ((float) mMachineUIInfo.getmPowerSpinAnimationDuration()) / mMachineUIInfo.getmPowerSpinAnimationImages().length));
        powerSpinAnimationDrawable.addFrame(getResources().getDrawable(mMachineUIInfo.getmPowerSpinAnimationImages()[1]), (int) (1000 * ((float) mMachineUIInfo.getmPowerSpinAnimationDuration()) / mMachineUIInfo.getmPowerSpinAnimationImages().length));
        powerSpinAnimationDrawable.addFrame(getResources().getDrawable(mMachineUIInfo.getmPowerSpinAnimationImages()[2]), (int) (1000 * ((float) mMachineUIInfo.getmPowerSpinAnimationDuration()) / mMachineUIInfo.getmPowerSpinAnimationImages().length));
        // Not one-shot, so the frames repeat until the drawable is replaced, for example by the
        // disabled image in updateViewForPowerSpinStartWithoutAutoSpin.
        powerSpinAnimationDrawable.setOneShot(false);
        mPowerSpinAnimationImageView.setImageDrawable(powerSpinAnimationDrawable);

        powerSpinAnimationDrawable.start();
    }


    /**
     * Called by updateViews when no free spins remain but power spins do: shows the power spin
     * button in its idle state with the power and spin labels, and reads the remaining count from
     * UserProfile.
     */
    public void updateViewsIfPowerSpinsArePresent() {
        mPowerSpinRelativeLayout.setVisibility(View.VISIBLE);
        //No spin is paused here, so the stop text stays hidden on the power spin button
        mPowerSpinSpinTextView.setVisibility(View.VISIBLE);
        mPowerSpinPowerTextView.setVisibility(View.VISIBLE);
        mPowerSpinStopTextView.setVisibility(View.INVISIBLE);

        powerSpinAnimation();

        //Update powerspin counter
        mPowerSpinCountTextView.setText(UserProfile.getPowerSpinLeftCounter() + "");
    }//updateViewsIfPowerSpinsArePresent()


    public void updateViewForPowerSpinStartWithoutAutoSpin() {
        // Applies the common spin start. The power and spin labels are reset only when this spin
        // used the last power spin (counter 0).
        updateCommonViewsForOnSpinStart(true);

        if (UserProfile.powerSpinLeftCounter == 0) {
            mPowerSpinStopTextView.setVisibility(View.INVISIBLE);
            mPowerSpinPowerTextView.setVisibility(View.VISIBLE);
            mPowerSpinSpinTextView.setVisibility(View.VISIBLE);
        }

        // Setting the disabled image replaces the running frame animation, so the button stays
        // still until a stop method calls powerSpinAnimation again.
        mPowerSpinAnimationImageView.setImageResource(mMachineUIInfo.getmPowerSpinSpinButtonDisabledImage());
    }


    public void updateViewForPowerSpinStopWithoutAutoSpinMultiplayer() {

        // Multiplayer variant of the power spin stop: same label reset and animation restart as
        // the single-player one, but the overlay and horse stay as the spin start left them.
        updateCommonViewsOnSpinStopMultiplayer();

        //Show power and spin textView and hide stop
        mPowerSpinStopTextView.setVisibility(View.INVISIBLE);
        mPowerSpinPowerTextView.setVisibility(View.VISIBLE);
        mPowerSpinSpinTextView.setVisibility(View.VISIBLE);

        powerSpinAnimation();

    }


    public void updateViewForPowerSpinStopWithoutAutoSpin() {

        // Single-player power spin stop without auto spin: restores the footer, then brings back
        // the power and spin labels and restarts the frame loop.
        updateCommonViewsOnSpinStop();

        //Show power and spin textView and hide stop
        mPowerSpinStopTextView.setVisibility(View.INVISIBLE);
        mPowerSpinPowerTextView.setVisibility(View.VISIBLE);
        mPowerSpinSpinTextView.setVisibility(View.VISIBLE);

        powerSpinAnimation();

    }


    public void updateViewForPowerSpinStartWithAutoSpin() {
        // During auto spin the power spin button shows only its stop label, and the spin button
        // stays tappable and long-pressable without the click sound so the host can end the auto
        // spin.
        updateCommonViewsForOnSpinStart(true);
        //Show textView for stop and hide power spin and spin
        mPowerSpinPowerTextView.setVisibility(View.INVISIBLE);
        mPowerSpinSpinTextView.setVisibility(View.INVISIBLE);
        mPowerSpinStopTextView.setVisibility(View.VISIBLE);

        powerSpinAnimation();

        mSpinButtonRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSlotsActivityAndSlotsFooterInterface.onSpinButtonClicked();
            }
        });

        mSpinButtonRelativeLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                mSlotsActivityAndSlotsFooterInterface.onSpinButtonLongClicked();
                return true;
            }//end of onLongClick
        });

    }


    public void updatePowerSpinCounter(int powerSpinCounter) {
        // Only the count text changes; visibility and animation are left as they are.
        mPowerSpinCountTextView.setText(powerSpinCounter + "");
    }

    /*
     * power spin has ended during auto spin: restore the footer and the power and spin texts
     */
    public void updateViewForPowerSpinStopWithAutoSpin() {
        // Power spin ended during auto spin; it does not restart the frame animation, unlike the
        // stop without auto spin.
        updateCommonViewsOnSpinStop();
        //Show power and spin textView and hide stop

        mPowerSpinStopTextView.setVisibility(View.INVISIBLE);
        mPowerSpinPowerTextView.setVisibility(View.VISIBLE);
        mPowerSpinSpinTextView.setVisibility(View.VISIBLE);
    }

    public void removePowerSpinView() {

        // Hides the whole power spin button and its stop label; another power or free spin method
        // must make it visible again.
        mPowerSpinRelativeLayout.setVisibility(View.INVISIBLE);
        mPowerSpinStopTextView.setVisibility(View.INVISIBLE);
    }


    /****************************************************************************************************************
     ***** END SECTION - Update views for power spin
     ****************************************************************************************************************/

    /****************************************************************************************************************
     *
     * BEGIN SECTION - Update views for free spin
     *
     ****************************************************************************************************************/

    public void updateViewsIfFreeSpinsArePresent() {

        //update freeSpinRelativeLayout values
        mFreeSpinRelativeLayout.setVisibility(View.VISIBLE);
        //hide power spin relative layout
        mPowerSpinRelativeLayout.setVisibility(View.INVISIBLE);

        // Free spin button in its idle state: free and spin labels shown, stop hidden, and the
        // power spin button hidden because free spins take priority.
        mFreeSpinSpinTextView.setVisibility(View.VISIBLE);
        mFreeSpinFreeTextView.setVisibility(View.VISIBLE);
        mFreeSpinStopTextView.setVisibility(View.INVISIBLE);

        mFreeSpinRelativeLayout.setVisibility(View.VISIBLE);

        // Max bet and bet and lines lose both their enabled image and their tap handler while free
        // spins remain.
        mMaxBetButtonRelativeLayout.setBackgroundResource(mMachineUIInfo.getmMaxBetButtonDisabledImage());
        mMaxBetButtonRelativeLayout.setOnClickListener(null);
        mBetAndLinesRelativeLayout.setBackgroundResource(mMachineUIInfo.getmBetSelectionButtonDisabledImage());
        mBetAndLinesRelativeLayout.setOnClickListener(null);


        //update freeSpinCounter
        mFreeSpinCountTextView.setText(UserProfile.getFreeSpinsLeftCountForSlots(mSlotItem) + "");
    }


    public void updateViewForFreeSpinStartWithoutAutoSpin() {

        // Free spin start without auto spin: common disable, then max bet and bet and lines also
        // stay disabled. The labels are reset only when the count has reached 0, and the button
        // switches to its disabled image.
        updateCommonViewsForOnSpinStart(true);

        mMaxBetButtonRelativeLayout.setBackgroundResource(mMachineUIInfo.getmMaxBetButtonDisabledImage());
        mMaxBetButtonRelativeLayout.setOnClickListener(null);
        mBetAndLinesRelativeLayout.setBackgroundResource(mMachineUIInfo.getmBetSelectionButtonDisabledImage());
        mBetAndLinesRelativeLayout.setOnClickListener(null);

        //Show textView for free and spin and hide stop
        if (UserProfile.getFreeSpinsLeftCountForSlots(mSlotItem) == 0) {
            mFreeSpinStopTextView.setVisibility(View.INVISIBLE);
            mFreeSpinFreeTextView.setVisibility(View.VISIBLE);
            mFreeSpinSpinTextView.setVisibility(View.VISIBLE);
        }

        mFreeSpinAnimationImageView.setImageResource(mMachineUIInfo.getmFreeSpinButtonDisabledImage());
    }


    /**
     * Multiplayer free spin stop: rebuilds the listeners through the multiplayer stop, then
     * disables max bet and bet and lines again. The order matters because the rebuild would
     * otherwise leave them tappable while free spins remain.
     */
    public void updateViewForFreeSpinStopWithoutAutoSpinMultiplayer() {
        updateCommonViewsOnSpinStopMultiplayer();
        mMaxBetButtonRelativeLayout.setBackgroundResource(mMachineUIInfo.getmMaxBetButtonDisabledImage());
        mMaxBetButtonRelativeLayout.setOnClickListener(null);
        mBetAndLinesRelativeLayout.setBackgroundResource(mMachineUIInfo.getmBetSelectionButtonDisabledImage());
        mBetAndLinesRelativeLayout.setOnClickListener(null);

        //Show free and spin textView and hide stop
        mFreeSpinStopTextView.setVisibility(View.INVISIBLE);
        mFreeSpinFreeTextView.setVisibility(View.VISIBLE);
        mFreeSpinSpinTextView.setVisibility(View.VISIBLE);

        mFreeSpinAnimationImageView.setImageResource(mMachineUIInfo.getmFreeSpinButtonImage());
    }
    /**
     * Single-player free spin stop: same ordering as the multiplayer version, so the listener
     * rebuild comes first and the disabling afterwards.
     */
    public void updateViewForFreeSpinStopWithoutAutoSpin() {
        updateCommonViewsOnSpinStop();
        mMaxBetButtonRelativeLayout.setBackgroundResource(mMachineUIInfo.getmMaxBetButtonDisabledImage());
        mMaxBetButtonRelativeLayout.setOnClickListener(null);
        mBetAndLinesRelativeLayout.setBackgroundResource(mMachineUIInfo.getmBetSelectionButtonDisabledImage());
        mBetAndLinesRelativeLayout.setOnClickListener(null);

        //Show free and spin textView and hide stop
        mFreeSpinStopTextView.setVisibility(View.INVISIBLE);
        mFreeSpinFreeTextView.setVisibility(View.VISIBLE);
        mFreeSpinSpinTextView.setVisibility(View.VISIBLE);

        mFreeSpinAnimationImageView.setImageResource(mMachineUIInfo.getmFreeSpinButtonImage());
    }


    public void updateViewForFreeSpinStartWithAutoSPin() {
        // During auto spin the free spin button shows its stop label, bet controls stay disabled,
        // and the spin button keeps tap and long-press routing to the host. The button keeps its
        // enabled image, unlike the start without auto spin.
        updateCommonViewsForOnSpinStart(true);
        //hide free and spin textView and show stop text
        mFreeSpinFreeTextView.setVisibility(View.INVISIBLE);
        mFreeSpinSpinTextView.setVisibility(View.INVISIBLE);
        mFreeSpinStopTextView.setVisibility(View.VISIBLE);

        mMaxBetButtonRelativeLayout.setBackgroundResource(mMachineUIInfo.getmMaxBetButtonDisabledImage());
        mMaxBetButtonRelativeLayout.setOnClickListener(null);
        mBetAndLinesRelativeLayout.setBackgroundResource(mMachineUIInfo.getmBetSelectionButtonDisabledImage());
        mBetAndLinesRelativeLayout.setOnClickListener(null);

        mSpinButtonRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSlotsActivityAndSlotsFooterInterface.onSpinButtonClicked();
            }
        });

        mSpinButtonRelativeLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                mSlotsActivityAndSlotsFooterInterface.onSpinButtonLongClicked();
                return true;
            }//end of onLongClick
        });

        mFreeSpinAnimationImageView.setImageResource(mMachineUIInfo.getmFreeSpinButtonImage());
    }

    public void updateFreeSpinCounter(int freeSpinCounter) {
        // Only the count text changes.
        mFreeSpinCountTextView.setText(freeSpinCounter + "");
    }


    /*
     * Pause button for freeSpin
     */

    public void updateViewForPausedFreeSpin() {
        // The paused state shows only the stop label on the free spin button.
        mFreeSpinStopTextView.setVisibility(View.VISIBLE);
        mFreeSpinFreeTextView.setVisibility(View.INVISIBLE);
        mFreeSpinSpinTextView.setVisibility(View.INVISIBLE);
    }

    /*
     * Pause button for powerSpin
     */

    public void updateViewForPausedPowerSpin() {
        // The paused state shows only the stop label on the power spin button.
        mPowerSpinStopTextView.setVisibility(View.VISIBLE);
        mPowerSpinPowerTextView.setVisibility(View.INVISIBLE);
        mPowerSpinSpinTextView.setVisibility(View.INVISIBLE);
    }


    public void updateViewForPausedNormalSpin() {
        // Normal spin paused: stop label shown and spin label hidden;
        // updateViewForAutoSpinStopWhileNormalSpinActive reverses this.
        mStopTextView.setVisibility(View.VISIBLE);
        mSpinTextView.setVisibility(View.INVISIBLE);
    }


    public void setHoldToAutoSpinText() {
        // Replaces the spin label with the hold-to-auto-spin hint; updateCommonViewsForOnSpinStart
        // hides the hint again.
        mSpinTextView.setVisibility(View.INVISIBLE);

        mHoldToAutoSpinTextView.setVisibility(View.VISIBLE);
    }

    /*
     * free spin has ended during auto spin: restore the free and spin texts and keep max bet and bet and lines disabled
     */
    public void updateViewForFreeSpinStopWithAutoSpinMultiplayer() {
        // Free spins ended during multiplayer auto spin: rebuild first, then relabel and
        // re-disable the bet controls so the rebuild cannot re-enable them.
        updateCommonViewsOnSpinStopMultiplayer();

        mFreeSpinStopTextView.setVisibility(View.INVISIBLE);
        mFreeSpinFreeTextView.setVisibility(View.VISIBLE);
        mFreeSpinSpinTextView.setVisibility(View.VISIBLE);

        mMaxBetButtonRelativeLayout.setBackgroundResource(mMachineUIInfo.getmMaxBetButtonDisabledImage());
        mMaxBetButtonRelativeLayout.setOnClickListener(null);
        mBetAndLinesRelativeLayout.setBackgroundResource(mMachineUIInfo.getmBetSelectionButtonDisabledImage());
        mBetAndLinesRelativeLayout.setOnClickListener(null);

        mFreeSpinAnimationImageView.setImageResource(mMachineUIInfo.getmFreeSpinButtonImage());
    }

    public void updateViewForFreeSpinStopWithAutoSpin() {
        // Single-player counterpart of the method above, using updateCommonViewsOnSpinStop so the
        // overlay and horse animation are also restored.
        updateCommonViewsOnSpinStop();

        mFreeSpinStopTextView.setVisibility(View.INVISIBLE);
        mFreeSpinFreeTextView.setVisibility(View.VISIBLE);
        mFreeSpinSpinTextView.setVisibility(View.VISIBLE);

        mMaxBetButtonRelativeLayout.setBackgroundResource(mMachineUIInfo.getmMaxBetButtonDisabledImage());
        mMaxBetButtonRelativeLayout.setOnClickListener(null);
        mBetAndLinesRelativeLayout.setBackgroundResource(mMachineUIInfo.getmBetSelectionButtonDisabledImage());
        mBetAndLinesRelativeLayout.setOnClickListener(null);

        mFreeSpinAnimationImageView.setImageResource(mMachineUIInfo.getmFreeSpinButtonImage());
    }

    /*
     * what to do on auto spin stop while free spin is active
     */
    public void updateViewForAutoSpinStopWhileFreeSpinActive() {
        //stop should be invisible now
        mFreeSpinStopTextView.setVisibility(View.INVISIBLE);
        // Only the labels change; the listeners and images stay as the auto spin left them.
        mFreeSpinFreeTextView.setVisibility(View.VISIBLE);
        mFreeSpinSpinTextView.setVisibility(View.VISIBLE);
    }

    /*
     * what to do on auto spin stop while power spin is active
     */
    public void updateViewForAutoSpinStopWhilePowerSpinActive() {
        //stop should be invisible now
        mPowerSpinStopTextView.setVisibility(View.INVISIBLE);
        // Only the labels change; the frame animation keeps whatever state it had.
        mPowerSpinPowerTextView.setVisibility(View.VISIBLE);
        mPowerSpinSpinTextView.setVisibility(View.VISIBLE);
    }

    /*
     *  what to do on auto spin stop while normal spin is active
     */
    public void updateViewForAutoSpinStopWhileNormalSpinActive() {
        //stop should be invisible now
        mSpinTextView.setVisibility(View.VISIBLE);
        // Hides both the hold hint and the stop label so that only the spin label remains.
        mHoldToAutoSpinTextView.setVisibility(View.INVISIBLE);
        mStopTextView.setVisibility(View.INVISIBLE);
    }

    public void addWinningsValue(Long winningValue) {
        // The winnings text takes the given value; the chip balance is reread from UserProfile, so
        // the host must credit the win there first for the two to agree.
        mWinningsTextView.setText(winningValue + "");
        //Here winning value is chips won
        if (mChipsHolderWidthIncreased) {
            mChipsHolderChipsTextView.setText(UserProfile.getChips() + "");
        } else {
            mChipsHolderChipsTextView.setText(NumberToStringConvertor.convert(UserProfile.getChips() + "", 2, 2) + "");
        }
    }

    public void subtractBetValue() {
        // Makes no deduction of its own: it only redraws the chip balance from UserProfile, so the
        // host must deduct the bet before calling it.
        if (mChipsHolderWidthIncreased) {
            mChipsHolderChipsTextView.setText(UserProfile.getChips() + "");
        } else {
            mChipsHolderChipsTextView.setText(NumberToStringConvertor.convert(UserProfile.getChips() + "", 2, 2) + "");
        }
    }


    /*
     * remove the freespin
     */
    public void removeFreeSpinView() {

        // Hides the free spin button and re-enables max bet and bet and lines. The new handlers
        // play no click sound, and the bet dialog here has no one-second guard and does not stop
        // the payline animation.
        mFreeSpinRelativeLayout.setVisibility(View.INVISIBLE);
        mFreeSpinStopTextView.setVisibility(View.INVISIBLE);


        //Update the views for enabling the max bet and bet and lines button

        mMaxBetButtonRelativeLayout.setBackgroundResource(mMachineUIInfo.getmMaxBetButtonImage());
        mMaxBetButtonRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSlotsActivityAndSlotsFooterInterface.onMaxButtonClicked();
            }
        });
        mBetAndLinesRelativeLayout.setBackgroundResource(mMachineUIInfo.getmBetSelectionButtonImage());
        mBetAndLinesRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog mClassicSlotsSelectBetAndNumberOfLinesDialog = DialogManager.getInstance().getClassicSlotsSelectBetAndNumberOflinesDialog(getActivity(), mSlotsTotalBetSelectedInterface, MachineBetValueAndNumberOfLinesDataManager.getInstance().getSlotsBetValue(mSlotItem), MachineBetValueAndNumberOfLinesDataManager.getInstance().getSlotsNumberOfLines(mSlotItem));
                mClassicSlotsSelectBetAndNumberOfLinesDialog.show();
            }
        });

    }


    public void set2xMultiplier() {
        // A stored time of 0 means no multiplier is active, and the badge is left as it was.
        if (UserProfile.getTwoXMultiplierTimeLeft() != 0) {
            mTwoXMultiplierRelativeLayout.setVisibility(View.VISIBLE);
            mTwoXmultiplierTimeLeft = UserProfile.getTwoXMultiplierTimeLeft();

            mTwoxMultiplierTimerTextView.setmTimerFinishedListener(new TimerFinishedInterface() {
                @Override
                public void onTick(long seconds) {
                    // Each tick writes the remaining seconds back to UserProfile, so the timer
                    // resumes from the right value after the screen is rebuilt.
                    UserProfile.setTwoXMultiplierTimeLeft(seconds);
                }

                @Override
                public void onFinished() {
                    // When the timer finishes, all four payout flags and the remaining time are
                    // cleared in UserProfile and the badge is hidden.
                    UserProfile.setTwicePayoutFor1HourOnReels(false);
                    UserProfile.setTwicePayoutFor2HoursOnReels(false);
                    UserProfile.setTwicePayoutFor12HoursOnReels(false);
                    UserProfile.setTwicePayoutFor168HoursOnReels(false);
                    mTwoXMultiplierRelativeLayout.setVisibility(View.GONE);
                    UserProfile.setTwoXMultiplierTimeLeft(0);
                }

            });
            // Up to one day (86400 seconds) the timer shows hours, beyond that days
            if (mTwoXmultiplierTimeLeft <= 86400L)
                mTwoxMultiplierTimerTextView.startTimer(TimerTextView.NumberOfFields.HOURS, mTwoXmultiplierTimeLeft);
            else {
                // For example, 7200 seconds uses the HOURS layout, while 172800 seconds uses DAYS
                // and also switches the timer to the smaller text size from the dimension
                // resource.
                mTwoxMultiplierTimerTextView.startTimer(TimerTextView.NumberOfFields.DAYS, mTwoXmultiplierTimeLeft);
                mTwoxMultiplierTimerTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.machine_footer_fragment_two_x_multiplier_timer_text_view_text_size));
            }
        }
    }

    public void pauseMultiplierTimer() {
        // Pauses the countdown; the remaining time already written to UserProfile by the ticks
        // stays there.
        mTwoxMultiplierTimerTextView.pauseTimer();
    }


    /****************************************************************************************************************
     *
     * UTILITY FUNCTIONS
     *************************************************************************************************************/
    public SlotsTotalBetSelectedInterface getmSlotsTotalBetSelectedInterface() {
        return mSlotsTotalBetSelectedInterface;
    }

    public void setmSlotsTotalBetSelectedInterface(SlotsTotalBetSelectedInterface mSlotsTotalBetSelectedInterface) {
        this.mSlotsTotalBetSelectedInterface = mSlotsTotalBetSelectedInterface;
    }

    /**
     * Read by the flip runnable and the spin stop methods before they clear the shop tint or
     * rebind the holder.
     */
    public boolean ismCashAndCoinsRelativeLayoutEnabled() {
        return mCashAndCoinsRelativeLayoutEnabled;
    }

    public void setmCashAndCoinsRelativeLayoutEnabled(boolean mCashAndCoinsRelativeLayoutEnabled) {
        // Whenever the flag changes while the chips holder is widened, a synthetic click runs the
        // holder's listener to shrink it. On classic machines the one-second guard can drop that
        // click if the holder was tapped less than a second before.
        this.mCashAndCoinsRelativeLayoutEnabled = mCashAndCoinsRelativeLayoutEnabled;
        if (mChipsHolderWidthIncreased) {
            mChipsHolderRelativeLayout.performClick();
        }
    }



    //Displays the marquee message in the given text view
    public void startMarqueeAnimation(String message, final TextView marquee_tv_destination) {
        // Only sets the text on the given view; no animation is started.
        marquee_tv_destination.setText(message);
    }

    public CustomTextView getmMessageTextView() {
        return mMessageTextView;
    }

    public void setmMessageTextView(CustomTextView mMessageTextView) {
        this.mMessageTextView = mMessageTextView;
    }

    public void stopMarqueeAnimation() {
    }

    public String getTextForMarquee() {
        return textForMarquee;
    }

    public void setTextForMarquee(String textForMarquee) {
        // Writes the static shared message and the current view together. mMessageTextView must
        // already be bound, or this throws NullPointerException.
        this.textForMarquee = textForMarquee;
        mMessageTextView.setText(textForMarquee);
    }


    //The method will return the name of the slotsenum in lower case appended with a "_"
    public String getSlotsItemNameFromSlotsEnum() {
        // For example, the VALENTINE machine gives "valentine_"; mSlotItem must not be null.
        String slotsItemName = mSlotItem.name().toString().toLowerCase() + "_";
        return slotsItemName;
    }

    //The method will return the name of the dimension for the current slot
    public String getDimenName(String suffix) {
        // Joins the machine prefix and the suffix, so "machine_footer_fragment_height" becomes
        // "valentine_machine_footer_fragment_height" on the VALENTINE machine.
        String dimenName = getSlotsItemNameFromSlotsEnum() + suffix;
        return dimenName;
    }

    //Resolves the slot specific dimension name to its resource id
    public int getDimenIdFromDimenString(String dimenName) {
        // Resolves the joined name to a resource id through Utils.convertStringToDimen, so every
        // suffix below needs a matching per-machine dimension resource.
        int dimenId = Utils.convertStringToDimen(getActivity(), getDimenName(dimenName));
        return dimenId;
    }

    public void updateFooterViews() {
        // Resizes the footer views from per-machine dimensions. Where a call passes a view's
        // current getWidth or getHeight instead of a dimension id, that value is 0 if the view has
        // not been laid out yet.
        ViewParamsManager.getInstance().setHeightAndWidth(getActivity(), mMainRelativeLayout, getDimenIdFromDimenString("machine_footer_fragment_height"), mMainHolderRelativeLayout.getWidth());
        // Each width or height comes from the per-machine dimension whose name ends in the given
        // suffix, so adding a machine means adding all of these dimension resources under its
        // prefix.
        ViewParamsManager.getInstance().setHeightAndWidth(getActivity(), mTwoXMultiplierRelativeLayout, getDimenIdFromDimenString("machine_footer_fragment_two_x_multiplier_height"), getDimenIdFromDimenString("machine_footer_fragment_two_x_multiplier_width"));
        ViewParamsManager.getInstance().setMargin(getActivity(), mTwoXMultiplierBgImageView, getDimenIdFromDimenString("machine_footer_fragment_two_x_multiplier_bg_margin"), -1);
        ViewParamsManager.getInstance().setHeightAndWidth(getActivity(), mTwoXMultiplierImageView, getDimenIdFromDimenString("machine_footer_fragment_two_x_multiplier_image_view_height_and_width"), getDimenIdFromDimenString("machine_footer_fragment_two_x_multiplier_image_view_height_and_width"));
        ViewParamsManager.getInstance().setMargin(getActivity(), mTwoXMultiplierImageView, getDimenIdFromDimenString("machine_footer_fragment_two_x_multiplier_image_view_margin_left"), 0,0,0, -1);
        ViewParamsManager.getInstance().setMargin(getActivity(), mTwoxMultiplierTimerTextView, getDimenIdFromDimenString("machine_footer_fragment_two_x_multiplier_timer_text_view_margin_left"), 0,0,0, -1);

        ViewParamsManager.getInstance().setHeightAndWidth(getActivity(), mWinningsRelativeLayout, getDimenIdFromDimenString("machine_footer_fragment_winnings_relative_layout_height"), getDimenIdFromDimenString("machine_footer_fragment_winnings_relative_layout_width"));
        ViewParamsManager.getInstance().setMargin(getActivity(), mWinningsWonTextView, getDimenIdFromDimenString("machine_footer_fragment_winnings_relative_layout_winning_text_margin"), -1);
        ViewParamsManager.getInstance().setTextSize(getActivity(), mWinningsWonTextView, getDimenIdFromDimenString("machine_footer_fragment_winnings_relative_layout_winning_text_text_size"));
        ViewParamsManager.getInstance().setMargin(getActivity(), mWinningsTextView, getDimenIdFromDimenString("machine_footer_fragment_winnings_relative_layout_winning_value_margin"), -1);
        ViewParamsManager.getInstance().setTextSize(getActivity(), mWinningsTextView, getDimenIdFromDimenString("machine_footer_fragment_winnings_relative_layout_winning_value_text_size"));

        ViewParamsManager.getInstance().setHeightAndWidth(getActivity(), mMiniGamesButtonRelativeLayout, getDimenIdFromDimenString("machine_footer_fragment_minigames_relative_layout_height"), getDimenIdFromDimenString("machine_footer_fragment_minigames_relative_layout_width"));
        ViewParamsManager.getInstance().setMargin(getActivity(), mMiniGamesButtonRelativeLayout, getDimenIdFromDimenString("machine_footer_fragment_minigames_relative_layout_margin_left"), 0,0,0, -1);

        ViewParamsManager.getInstance().setHeightAndWidth(getActivity(), mLeaderBoardButtonImageView, getDimenIdFromDimenString("machine_footer_fragment_leaderboard_width_and_height"), getDimenIdFromDimenString("machine_footer_fragment_leaderboard_width_and_height"));
        ViewParamsManager.getInstance().setMargin(getActivity(), mLeaderBoardButtonImageView, getDimenIdFromDimenString("machine_footer_fragment_leaderboard_margin_left"), 0,0,0, -1);

        ViewParamsManager.getInstance().setHeightAndWidth(getActivity(), mMiniGameAndLeaderBoardButtonFakeView, getDimenIdFromDimenString("machine_footer_fragment_minigame_and_leaderboard_fake_view_height"), getDimenIdFromDimenString("machine_footer_fragment_minigame_and_leaderboard_fake_view_width"));
        ViewParamsManager.getInstance().setMargin(getActivity(), mMiniGameAndLeaderBoardButtonFakeView, getDimenIdFromDimenString("machine_footer_fragment_minigames_relative_layout_margin_left"), 0,0,0, -1);

        // These sizes and margins are the starting point that the classic and video chips holder
        // listeners later scale by 1.75 and 0.57142.
        ViewParamsManager.getInstance().setHeightAndWidth(getActivity(), mChipsHolderRelativeLayout, getDimenIdFromDimenString("machine_footer_fragment_chips_holder_height"), getDimenIdFromDimenString("machine_footer_fragment_chips_holder_width"));
        ViewParamsManager.getInstance().setMargin(getActivity(), mChipsHolderRelativeLayout, getDimenIdFromDimenString("machine_footer_fragment_chips_holder_margin"), -1);

        ViewParamsManager.getInstance().setHeightAndWidth(getActivity(), mChipsHolderChipsImageView, getDimenIdFromDimenString("machine_footer_fragment_chips_hieght_and_width"), getDimenIdFromDimenString("machine_footer_fragment_chips_hieght_and_width"));
        ViewParamsManager.getInstance().setMargin(getActivity(), mChipsHolderChipsImageView, getDimenIdFromDimenString("machine_footer_fragment_chips_margin_left"), 0,0,0, -1);
        ViewParamsManager.getInstance().setMargin(getActivity(), mChipsHolderChipsTextView, getDimenIdFromDimenString("machine_footer_fragment_chips_margin_left"), getDimenIdFromDimenString("machine_footer_fragment_chips_margin_top"), 0,0, -1);
        ViewParamsManager.getInstance().setTextSize(getActivity(), mChipsHolderChipsTextView, getDimenIdFromDimenString("machine_footer_fragment_chips_text_size"));

        // The right margin set here is later overwritten frame by frame while the chips holder
        // widens or shrinks.
        ViewParamsManager.getInstance().setHeightAndWidth(getActivity(), mCashAndCoinsHolderRelativeLayout, getDimenIdFromDimenString("machine_footer_fragment_cash_and_coins_height"), getDimenIdFromDimenString("machine_footer_fragment_cash_and_coins_width"));
        ViewParamsManager.getInstance().setMargin(getActivity(), mCashAndCoinsHolderRelativeLayout, getDimenIdFromDimenString("machine_footer_fragment_cash_and_coins_margin_left"), getDimenIdFromDimenString("machine_footer_fragment_cash_and_coins_margin_top"), getDimenIdFromDimenString("machine_footer_fragment_cash_and_coins_margin_right"), getDimenIdFromDimenString("machine_footer_fragment_cash_and_coins_margin_bottom"), -1);
        ViewParamsManager.getInstance().setHeightAndWidth(getActivity(), mCashAndCoinsHolderImageView, getDimenIdFromDimenString("machine_footer_fragment_cash_and_coins_image_view_width_and_height"), getDimenIdFromDimenString("machine_footer_fragment_cash_and_coins_image_view_width_and_height"));
        ViewParamsManager.getInstance().setHeightAndWidth(getActivity(), mCashAndCoinsHolderTextView, getDimenIdFromDimenString("machine_footer_fragment_cash_and_coins_text_view_height"), getDimenIdFromDimenString("machine_footer_fragment_cash_and_coins_text_view_width"));
        ViewParamsManager.getInstance().setMargin(getActivity(), mCashAndCoinsHolderRelativeLayout, getDimenIdFromDimenString("machine_footer_fragment_cash_and_coins_text_view_margin_left"), 0,0,0, -1);
        ViewParamsManager.getInstance().setTextSize(getActivity(), mCashAndCoinsHolderTextView, getDimenIdFromDimenString("machine_footer_fragment_cash_and_coins_text_view_text_size"));
        ViewParamsManager.getInstance().setHeightAndWidth(getActivity(), mCashAndCoinsHolderShopImageView, getDimenIdFromDimenString("machine_footer_fragment_cash_and_coins_shop_width_and_height"), getDimenIdFromDimenString("machine_footer_fragment_cash_and_coins_shop_width_and_height"));
        ViewParamsManager.getInstance().setMargin(getActivity(), mCashAndCoinsHolderShopImageView, 0, 0,0, getDimenIdFromDimenString("machine_footer_fragment_cash_and_coins_shop_margin_right"), -1);

        ViewParamsManager.getInstance().setHeightAndWidth(getActivity(), mTotalBetRelativeLayout, getDimenIdFromDimenString("machine_footer_fragment_total_bet_holder_height"), getDimenIdFromDimenString("machine_footer_fragment_total_bet_holder_width"));
        ViewParamsManager.getInstance().setMargin(getActivity(), mTotalBetRelativeLayout, getDimenIdFromDimenString("machine_footer_fragment_total_bet_holder_margin"), -1);

        ViewParamsManager.getInstance().setTextSize(getActivity(), mTotalBetLabelTextView, getDimenIdFromDimenString("machine_footer_fragment_total_bet_text_text_size"));
        ViewParamsManager.getInstance().setMargin(getActivity(), mTotalBetTextView, getDimenIdFromDimenString("machine_footer_fragment_total_bet_value_margin_left"), getDimenIdFromDimenString("machine_footer_fragment_total_bet_value_margin_top"), 0,0, -1);
        ViewParamsManager.getInstance().setTextSize(getActivity(), mTotalBetTextView, getDimenIdFromDimenString("machine_footer_fragment_total_bet_value_text_size"));

        ViewParamsManager.getInstance().setHeightAndWidth(getActivity(), mMessageRelativeLayout, getDimenIdFromDimenString("machine_footer_fragment_message_height"), mMessageRelativeLayout.getWidth());
        ViewParamsManager.getInstance().setMargin(getActivity(), mMessageRelativeLayout, getDimenIdFromDimenString("machine_footer_fragment_message_margin_left"), getDimenIdFromDimenString("machine_footer_fragment_message_margin_top"), getDimenIdFromDimenString("machine_footer_fragment_message_margin_right"), getDimenIdFromDimenString("machine_footer_fragment_message_margin_bottom"), -1);
        ViewParamsManager.getInstance().setTextSize(getActivity(), mMessageTextView, getDimenIdFromDimenString("machine_footer_fragment_message_text_size"));
        ViewParamsManager.getInstance().setMargin(getActivity(), mMessageTextView, getDimenIdFromDimenString("machine_footer_marquee_margin_left"), getDimenIdFromDimenString("machine_footer_marquee_margin_top"), 0,0, -1);

        ViewParamsManager.getInstance().setHeightAndWidth(getActivity(), mPayTableButtonRelativeLayout, getDimenIdFromDimenString("machine_footer_fragment_pay_table_relative_layout_width_and_height"), getDimenIdFromDimenString("machine_footer_fragment_pay_table_relative_layout_width_and_height"));
        ViewParamsManager.getInstance().setMargin(getActivity(), mPayTableButtonRelativeLayout, getDimenIdFromDimenString("machine_footer_fragment_pay_table_relative_layout_margin"), -1);
        ViewParamsManager.getInstance().setTextSize(getActivity(), mPayTableTextView, getDimenIdFromDimenString("machine_footer_fragment_pay_table_text_text_size"));

        ViewParamsManager.getInstance().setHeightAndWidth(getActivity(), mBetAndLinesRelativeLayout, getDimenIdFromDimenString("machine_footer_fragment_bet_and_lines_relative_layout_width_and_height"), getDimenIdFromDimenString("machine_footer_fragment_bet_and_lines_relative_layout_width_and_height"));
        ViewParamsManager.getInstance().setMargin(getActivity(), mBetAndLinesRelativeLayout, getDimenIdFromDimenString("machine_footer_fragment_bet_and_lines_relative_layout_margin"), -1);

        ViewParamsManager.getInstance().setMargin(getActivity(), mBetLabelTextView, 0, getDimenIdFromDimenString("machine_footer_fragment_bet_text_margin_top"), 0,0, -1);
        ViewParamsManager.getInstance().setTextSize(getActivity(), mBetLabelTextView, getDimenIdFromDimenString("machine_footer_fragment_bet_value_text_text_size"));

        ViewParamsManager.getInstance().setMargin(getActivity(), mBetTextView, 0, getDimenIdFromDimenString("machine_footer_fragment_bet_value_text_margin_top"), 0,0, -1);
        ViewParamsManager.getInstance().setTextSize(getActivity(), mBetTextView, getDimenIdFromDimenString("machine_footer_fragment_bet_text_text_size"));

        ViewParamsManager.getInstance().setMargin(getActivity(), mNumberOfLinesLabelTextView, 0, 0, 0, getDimenIdFromDimenString("machine_footer_fragment_lines_text_margin_bottom"), -1);
        ViewParamsManager.getInstance().setTextSize(getActivity(), mNumberOfLinesLabelTextView, getDimenIdFromDimenString("machine_footer_fragment_lines_text_text_size"));

        ViewParamsManager.getInstance().setMargin(getActivity(), mNumberOfLinesTextView, 0, 0, 0, getDimenIdFromDimenString("machine_footer_fragment_lines_value_margin_bottom"), -1);
        ViewParamsManager.getInstance().setTextSize(getActivity(), mNumberOfLinesTextView, getDimenIdFromDimenString("machine_footer_fragment_lines_value_text_size"));


        ViewParamsManager.getInstance().setHeightAndWidth(getActivity(), mSpinButtonRelativeLayout, getDimenIdFromDimenString("machine_footer_fragment_spin_button_relative_layout_width_and_height"), getDimenIdFromDimenString("machine_footer_fragment_spin_button_relative_layout_width_and_height"));
        ViewParamsManager.getInstance().setMargin(getActivity(), mSpinButtonRelativeLayout, getDimenIdFromDimenString("machine_footer_fragment_spin_button_relative_layout_margin"), -1);
        ViewParamsManager.getInstance().setMargin(getActivity(), mSpinButtonRelativeLayout, getDimenIdFromDimenString("machine_footer_fragment_spin_button_relative_layout_margin"), -1);
        ViewParamsManager.getInstance().setTextSize(getActivity(), mSpinTextView, getDimenIdFromDimenString("machine_footer_fragment_spin_button_spin_text_size"));
        ViewParamsManager.getInstance().setMargin(getActivity(), mSpinTextView, 0, getDimenIdFromDimenString("machine_footer_fragment_spin_button_spin_margin_top"), 0,0, -1);
        ViewParamsManager.getInstance().setTextSize(getActivity(), mHoldToAutoSpinTextView, getDimenIdFromDimenString("machine_footer_fragment_hold_to_auto_spin_text_size"));
        ViewParamsManager.getInstance().setMargin(getActivity(), mHoldToAutoSpinTextView, 0, getDimenIdFromDimenString("machine_footer_fragment_hold_to_auto_spin_text_margin_top"), 0,0, -1);
        // This fixed two-line text replaces whatever default text the label config gave the hint
        // earlier.
        mHoldToAutoSpinTextView.setText("HOLD TO\nAUTO SPIN");
        ViewParamsManager.getInstance().setTextSize(getActivity(), mStopTextView, getDimenIdFromDimenString("machine_footer_fragment_stop_text_size"));
        ViewParamsManager.getInstance().setMargin(getActivity(), mStopTextView, 0, getDimenIdFromDimenString("machine_footer_fragment_spin_button_spin_margin_top"), 0,0, -1);

        ViewParamsManager.getInstance().setTextSize(getActivity(), mPowerSpinPowerTextView, getDimenIdFromDimenString("machine_footer_fragment_power_text_text_size"));
        ViewParamsManager.getInstance().setMargin(getActivity(), mPowerSpinPowerTextView, 0, getDimenIdFromDimenString("machine_footer_fragment_power_text_margin_top"), 0,0, -1);
        ViewParamsManager.getInstance().setTextSize(getActivity(), mPowerSpinSpinTextView, getDimenIdFromDimenString("machine_footer_fragment_power_spin_spin_text_text_size"));
        ViewParamsManager.getInstance().setMargin(getActivity(), mPowerSpinSpinTextView, 0, getDimenIdFromDimenString("machine_footer_fragment_power_spin_spin_text_margin_top"), 0,0, -1);
        ViewParamsManager.getInstance().setTextSize(getActivity(), mPowerSpinStopTextView, getDimenIdFromDimenString("machine_footer_fragment_power_spin_stop_text_size"));
        ViewParamsManager.getInstance().setMargin(getActivity(), mPowerSpinStopTextView, 0, getDimenIdFromDimenString("machine_footer_fragment_power_spin_stop_margin_top"), 0,0, -1);

        ViewParamsManager.getInstance().setMargin(getActivity(), mPowerSpinCountTextView, 0, getDimenIdFromDimenString("machine_footer_fragment_power_spin_count_margin"), 0,0, -1);
        ViewParamsManager.getInstance().setTextSize(getActivity(), mPowerSpinCountTextView, getDimenIdFromDimenString("machine_footer_fragment_power_spin_count_text_size"));

        ViewParamsManager.getInstance().setMargin(getActivity(), mFreeSpinFreeTextView, 0, getDimenIdFromDimenString("machine_footer_fragment_free_spin_free_text_margin_top"), 0,0, -1);
        ViewParamsManager.getInstance().setTextSize(getActivity(), mFreeSpinFreeTextView, getDimenIdFromDimenString("machine_footer_fragment_free_spin_free_text_text_size"));

        ViewParamsManager.getInstance().setMargin(getActivity(), mFreeSpinSpinTextView, 0, getDimenIdFromDimenString("machine_footer_fragment_free_spin_spin_text_margin_top"), 0,0, -1);
        ViewParamsManager.getInstance().setTextSize(getActivity(), mFreeSpinSpinTextView, getDimenIdFromDimenString("machine_footer_fragment_free_spin_spin_text_text_size"));
        ViewParamsManager.getInstance().setTextSize(getActivity(), mFreeSpinStopTextView, getDimenIdFromDimenString("machine_footer_fragment_free_spin_stop_text_text_size"));
        ViewParamsManager.getInstance().setHeightAndWidth(getActivity(), mFreeSpinCountRelativeLayout, getDimenIdFromDimenString("machine_footer_fragment_free_spin_stop_count_height"), getDimenIdFromDimenString("machine_footer_fragment_free_spin_stop_count_width"));
        ViewParamsManager.getInstance().setTextSize(getActivity(), mFreeSpinCountTextView, getDimenIdFromDimenString("machine_footer_fragment_free_spin_stop_count_text_size"));

        // Only the width comes from a per-machine dimension; the height argument is the view's
        // current pixel height.
        ViewParamsManager.getInstance().setHeightAndWidth(getActivity(), mPowerUpsImageView, mPowerUpsImageView.getHeight(), getDimenIdFromDimenString("machine_footer_fragment_power_ups_width"));
        ViewParamsManager.getInstance().setMargin(getActivity(), mPowerUpsImageView, getDimenIdFromDimenString("machine_footer_fragment_power_ups_margin"), -1);

        ViewParamsManager.getInstance().setHeightAndWidth(getActivity(), mMaxBetButtonRelativeLayout, getDimenIdFromDimenString("machine_footer_fragment_max_bet_height_and_width"), getDimenIdFromDimenString("machine_footer_fragment_max_bet_height_and_width"));
        ViewParamsManager.getInstance().setMargin(getActivity(), mMaxBetButtonRelativeLayout, getDimenIdFromDimenString("machine_footer_fragment_max_bet_margin"), -1);
        ViewParamsManager.getInstance().setMargin(getActivity(), mMaxBetButtonRelativeLayout, 0, getDimenIdFromDimenString("machine_footer_fragment_max_bet_max_margin_top"), 0,0, -1);
        ViewParamsManager.getInstance().setTextSize(getActivity(), mMaxBetMaxTextView, getDimenIdFromDimenString("machine_footer_fragment_max_bet_max_text_size"));
        ViewParamsManager.getInstance().setTextSize(getActivity(), mMaxBetBetTextView, getDimenIdFromDimenString("machine_footer_fragment_max_bet_bet_text_size"));
        ViewParamsManager.getInstance().setPadding(getActivity(), mMaxBetImageView, getDimenIdFromDimenString("machine_footer_fragment_max_bet_fake_view_padding"), -1);

        ViewParamsManager.getInstance().setPadding(getActivity(), mMainHolderRelativeLayout, getDimenIdFromDimenString("machine_footer_fragment_bottom_holder_padding"), -1);
        ViewParamsManager.getInstance().setPadding(getActivity(), mSpinButtonRelativeLayout, getDimenIdFromDimenString("machine_footer_fragment_spin_button_relative_layout_margin_left"), getDimenIdFromDimenString("machine_footer_fragment_spin_button_relative_layout_margin_top"), getDimenIdFromDimenString("machine_footer_fragment_spin_button_relative_layout_margin_right"), 0, -1);
    }

}
