/*
 * Runs the footer bar under a slot machine. It inflates the footer layout, skins its buttons and
 * labels from the machine's UI description, and offers public state methods for when spins start,
 * pause and stop. Data comes from the activity's view model: the user profile supplies balances
 * and spin counters, and the machine UI info supplies image resources and label styles. Control
 * goes back out through the footer interface (spin, long-press spin, max bet, stop payline) and
 * through view-model calls that open dialogs. The spin-start method strips click listeners and
 * swaps in disabled images, and the spin-stop methods restore the images and re-run the listener
 * setup, which is why the free-spin variants disable the bet controls again afterwards. Two idle
 * loops, the coins/cash flip and the mini-game frame animation, run alongside and are paused or
 * restarted around spins.
 */
package com.zenrarel.engine.view;

import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;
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
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewTreeObserver;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrarel.engine.R;
import com.zenrarel.engine.customviews.CustomTextView;
import com.zenrarel.engine.customviews.TimerTextView;
import com.zenrarel.engine.dataaccess.LabelForMachineInfoInterface;
import com.zenrarel.engine.dataaccess.LabelForSlotItem;
import com.zenrarel.engine.dataaccess.MachineUIInfoInterface;
import com.zenrarel.engine.dataaccess.UserProfileInterface;
import com.zenrarel.engine.enums.AutoSpinStateEnum;
import com.zenrarel.engine.enums.ListOfSlots;
import com.zenrarel.engine.interfaces.SlotsActivityAndSlotsFooterInterface;
import com.zenrarel.engine.interfaces.SlotsTotalBetSelectedInterface;
import com.zenrarel.engine.interfaces.TimerFinishedInterface;
import com.zenrarel.engine.utils.NumberToStringConvertor;
import com.zenrarel.engine.utils.ViewParamsManager;
import com.zenrarel.engine.viewmodel.SlotsActivityViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Holds every footer view reference plus the machine's label-style records. All view fields stay
 * null until onCreateView runs, so the update methods below can only be called once the view
 * exists.
 */
public class SlotMachineFooterFragment extends Fragment {
	
	
	/**
	 * Root of the inflated footer layout; every findViewById lookup and both global-layout
	 * observers hang off it.
	 */
	private View mContentView;
	/**
	 * Public so code outside the fragment can reach it; it gets its frame-animation background
	 * near the end of onCreateView and is null before that.
	 */
	public ImageView mImageViewCoinsBag;
	private ImageView mMiniGameButtonAnimationImageView, mLeaderBoardButtonImageView,
            mChipsHolderChipsImageView, mCashAndCoinsHolderImageView,
            mCashAndCoinsHolderShopImageView, mSpinButtonImageView,
            mPowerSpinAnimationImageView, mPowerUpsImageView;
	private ImageView mFreeSpinAnimationImageView, mTwoXMultiplierBgImageView, mTwoXMultiplierImageView,
            mMaxBetImageView, mPowerSpinListenerImageView, mLeaderBoardFakeImageView, mMiniGameFakeImageView;
    private CustomTextView mWinningsTextView, mWinningsWonTextView, mChipsHolderChipsTextView,
		 mCashAndCoinsHolderTextView, mTotalBetLabelTextView, mTotalBetTextView, mMessageTextView,
		 mPayTableTextView, mBetLabelTextView, mBetTextView, mNumberOfLinesLabelTextView,
		 mNumberOfLinesTextView, mSpinTextView, mHoldToAutoSpinTextView, mAutoSpinTextView, mFreeSpinFreeTextView,
		 mFreeSpinSpinTextView, mFreeSpinCountTextView, mStopTextView,
		 mPowerSpinPowerTextView, mPowerSpinSpinTextView, mPowerSpinStopTextView, mPowerSpinCountTextView,
		 mFreeSpinStopTextView, mMaxBetMaxTextView, mMaxBetBetTextView;
	private TimerTextView mTwoxMultiplierTimerTextView;
	private RelativeLayout mMainRelativeLayout, mMainHolderRelativeLayout, mWinningsRelativeLayout,
			mMiniGamesButtonRelativeLayout, mChipsHolderRelativeLayout, mCashAndCoinsHolderRelativeLayout,
			mTotalBetRelativeLayout, mPayTableButtonRelativeLayout, mBetAndLinesRelativeLayout,
			mSpinButtonRelativeLayout, mPowerSpinRelativeLayout, mFreeSpinRelativeLayout, mMessageRelativeLayout,
			mTwoXMultiplierRelativeLayout, mFreeSpinCountRelativeLayout, mMaxBetButtonRelativeLayout;
    /**
     * One Animation instance is shared by the cash/coins icon and its text. It is loaded once and
     * restarted from its own end callback, which forms an endless flip loop.
     */
    private Animation mFlipAnimation;
    public TranslateAnimation mTranslateAnimation;

    /**
     * Snapshot of the profile's remaining 2x time, taken in set2xMultiplier; the running value is
     * written back to the profile by the timer's onTick, not kept here.
     */
    public long mTwoXmultiplierTimeLeft;
	/**
	 * Style records filled by name in inititalizeValueLabelObjects. Each stays null when the
	 * machine's label list has no entry with the matching name, and the styling loop in
	 * initializeViews dereferences them, so a missing entry makes that loop throw.
	 */
	private LabelForMachineInfoInterface mAutoSpinIndicationTextCustomTextViewObject = null;
	private LabelForMachineInfoInterface mBetTextCustomTextViewObject = null;
	private LabelForMachineInfoInterface mBetValueCustomTextViewObject = null;
	private LabelForMachineInfoInterface mFreeSpinsCountCustomTextViewObject = null;
	private LabelForMachineInfoInterface mFreeSpinsFreeTextCustomTextViewObject = null;
	private LabelForMachineInfoInterface mFreeSpinsSpinTextCustomTextViewObject = null;
	private LabelForMachineInfoInterface mFreeSpinsStopTextCustomTextViewObject = null;
	private LabelForMachineInfoInterface mLinesTextCustomTextViewObject = null;
	private LabelForMachineInfoInterface mLinesValueCustomTextViewObject = null;
	private LabelForMachineInfoInterface mMarqueeMessageCustomTextViewObject = null;
	private LabelForMachineInfoInterface mMaxBetbetTextCustomTextViewObject = null;
	private LabelForMachineInfoInterface mMaxBetMaxTextCustomTextViewObject = null;
	private LabelForMachineInfoInterface mMultiplierTimeLeftCustomTextViewObject = null;
	private LabelForMachineInfoInterface mPaytableCustomTextViewObject = null;
	private LabelForMachineInfoInterface mPowerSpinsCountCustomTextViewObject = null;
	private LabelForMachineInfoInterface mPowerSpinsPowerTextCustomTextViewObject = null;
	private LabelForMachineInfoInterface mPowerSpinsSpinTextCustomTextViewObject = null;
	private LabelForMachineInfoInterface mPowerSpinsStopTextCustomTextViewObject = null;
	private LabelForMachineInfoInterface mSpinTextCustomTextViewObject = null;
	private LabelForMachineInfoInterface mStopTextCustomTextViewObject = null;
	private LabelForMachineInfoInterface mSuperJackpotTrialOverCustomTextViewObject = null;
	private LabelForMachineInfoInterface mTotalbetTextCustomTextViewObject = null;
	private LabelForMachineInfoInterface mTotalbetValueCustomTextViewObject = null;
	private LabelForMachineInfoInterface mTotalCashValueCustomTextViewObject = null;
	private LabelForMachineInfoInterface mTotalChipsBalanceCustomTextViewObject = null;
	private LabelForMachineInfoInterface mTotalCoinsBalanceCustomTextViewObject = null;
	private LabelForMachineInfoInterface mWinningsTextCustomTextViewObject = null;
	private LabelForMachineInfoInterface mWinningsValueCustomTextViewObject = null;
	
	/**
	 * Machine currently open, read from the profile once in onCreateView. It keys the stored bet
	 * and lines, the free spin count and the choice between video and classic listeners.
	 */
	private ListOfSlots mSlotItem;
	/**
	 * Passed into the bet and lines dialog so a new selection can be reported; it is set from
	 * outside through its setter and is null until then.
	 */
	private SlotsTotalBetSelectedInterface mSlotsTotalBetSelectedInterface;
	/**
	 * True while the chips holder is expanded. When true the chip balance is shown as the raw
	 * number; when false it goes through NumberToStringConvertor.convert with (2, 2).
	 */
	private boolean mChipsHolderWidthIncreased;
	/**
	 * Gates whether the flip loop reattaches a click listener to the cash/coins holder and clears
	 * the shop icon's tint.
	 */
	private boolean mCashAndCoinsRelativeLayoutEnabled;
    /**
     * Overlay over the mini-game and leaderboard buttons. Spin start makes it visible with a
     * touch-consuming listener, and updateCommonViewsOnSpinStop hides it again.
     */
    private View mMiniGameAndLeaderBoardButtonFakeView;
	/**
	 * Cash and coins click actions built by the listener setup methods. They are not attached
	 * there; the flip loop attaches whichever one matches the face currently shown.
	 */
	private View.OnClickListener mPowerUpsAllOnClickListener,mCoinsPackOnClickListener;
	private int [] mFontColorText;

    private long mLastClickedTime_Payline = 0;
    /**
     * Time of the last accepted chips holder click in classic mode, taken from
     * SystemClock.elapsedRealtime so wall-clock changes do not affect it; clicks within 1000 ms of
     * it are dropped.
     */
    private long mLastClickedTime_ChipsHolder = 0;
	/**
	 * Source of the profile, the machine UI info, the bet storage, sounds and dialogs. It is
	 * fetched from the activity in onCreateView and is null before that.
	 */
	SlotsActivityViewModel mSlotsActivityViewModel;

	/**
	 * Machine skin: image resource ids for normal and disabled buttons, power and free spin art,
	 * and the label list read by inititalizeValueLabelObjects.
	 */
	private MachineUIInfoInterface mMachineUIInfo;

	/**
	 * User profile that supplies the chips, coins, cash, free and power spin counts, and the 2x
	 * multiplier time. The footer reads it on every refresh rather than caching balances.
	 */
	UserProfileInterface userProfileInterface;
    /**
     * Frame animation on the mini-game button. Spin start stops it and the non-multiplayer spin
     * stop restarts it, so miniGameButtonAnimation must run before any of those.
     */
    private AnimationDrawable mSlotsMiniGameHorseAnimationDrawable;
	/**
	 * Callback to the activity side for spin, long-press spin, max bet and payline stop. It is set
	 * through its setter, and the click handlers call it without a null check.
	 */
	private SlotsActivityAndSlotsFooterInterface mSlotsActivityAndSlotsFooterInterface;
    /**
     * Stored only through its accessor pair; nothing in this class reads it to change the footer.
     */
    private AutoSpinStateEnum.ListOfAutoSpinStates mAutoSpinState;
    /**
     * Recreated at each flip end. The runnable it posts swaps the cash/coins face and starts the
     * next flip.
     */
    private Handler videoSlotFlipAnimationHandler;
    private Runnable videoSlotFlipAnimationRunnable;

/**
 * Static, so the marquee text is shared by every instance of this fragment and carries over when a
 * new instance is created; onResume writes it back into the message view.
 */
public static String  textForMarquee = "START SPINNING!!";



    /**
     * Reapplies the shared marquee text and refreshes balances and spin indicators on every
     * resume. The null check skips this when initializeViews has not run, because updateViews
     * reads the views it assigns.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(mMessageTextView != null) {
            startMarqueeAnimation(textForMarquee, mMessageTextView);
            updateViews();
        }
    }

    /**
     * Builds the footer in a fixed order: view-model data, then label style records, then views
     * (which read those records), then a text refresh (which parses the bet and lines text written
     * by initializeViews), then click listeners. The cast below requires the host activity to be a
     * SlotMachineActivity.
     */
    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		mContentView = inflater.inflate(R.layout.slot_machine_footer_fragment, container, false);
		
		// Throws ClassCastException if the fragment is attached to any other activity type.
		mSlotsActivityViewModel = ((SlotMachineActivity)getActivity()).getViewModel();
		userProfileInterface = mSlotsActivityViewModel.getUserProfileInterface();
		mMachineUIInfo = mSlotsActivityViewModel.getMachineUIInfo();
		// Must come before initializeViews, which uses the machine for default bet storage,
		// font-size selection and hiding the winnings caption.
		mSlotItem = userProfileInterface.getCurrentSlots();
        mMachineUIInfo = mSlotsActivityViewModel.getMachineUIInfo();

        // Must run before initializeViews, whose styling loop dereferences the records this fills.
        inititalizeValueLabelObjects();
		initializeViews();
		// Safe only after initializeViews, because it multiplies the integer text of the bet and
		// lines views to get the total.
		updateViews();

// Machines in the view model's video list get the reduced listener set, with no bet/lines or
// paytable click and no chips-click debounce; every other machine gets the classic set. The same
// branch is repeated after each spin stop.
if(mSlotsActivityViewModel.getVideoSlotsDataItemArrayList().contains(mSlotItem)){
		videoSlotsUpdateListeners();
}
else{
		classicSlotsUpdateListeners();
}
        // Spin, max bet and long-press spin handlers are attached the same way for both machine
        // types.
        updateSpinListeners();

        // Two machines swap in their own leaderboard button image; the others keep the one from
        // the layout.
        if(mSlotItem == ListOfSlots.VALENTINE)
        {
            mLeaderBoardButtonImageView.setImageResource(R.drawable.classic_slot_machine_valentine_leaderboard_button);
        }
        if(mSlotItem == ListOfSlots.RACE)
        {
            mLeaderBoardButtonImageView.setImageResource(R.drawable.classic_slot_machine_race_leaderboard_button);
        }

		// Looked up last, so this public field stays null until onCreateView is about to return.
		mImageViewCoinsBag = (ImageView)mContentView.findViewById(R.id.kiip_coinsbag_imageview);
		mImageViewCoinsBag.setBackgroundResource(R.drawable.coinbag_frame_animation);



		return mContentView;
	}

	
	/**
	 * Scans the machine's label list once and keeps each entry whose name matches a known footer
	 * label. Later entries with the same name overwrite earlier ones, and names with no entry
	 * leave their field null. Elements are cast to LabelForSlotItem to read the name and to
	 * LabelForMachineInfoInterface to store them, so each element must be both. For example, a
	 * list holding only spinTextCustomTextView and stopTextCustomTextView fills just the spin and
	 * stop fields.
	 */
	public void inititalizeValueLabelObjects(){
		
		// The list is fetched again for every bound check and comparison, so it must not change
		// while the loop runs.
		for (int i = 0; i < mMachineUIInfo.getLabelForSlotItem().size(); i++) {
			
			// The tests are independent ifs, not else-ifs, so every name is compared for every
			// element; an element can still match only the field whose name equals its own.
			if(((LabelForSlotItem) mMachineUIInfo.getLabelForSlotItem().get(i)).getLabelName().equals("autoSpinIndicationTextCustomTextView")){
				mAutoSpinIndicationTextCustomTextViewObject = (LabelForMachineInfoInterface) mMachineUIInfo.getLabelForSlotItem().get(i);
			}
			if(((LabelForSlotItem) mMachineUIInfo.getLabelForSlotItem().get(i)).getLabelName().equals("betTextCustomTextView")){
				mBetTextCustomTextViewObject = (LabelForMachineInfoInterface) mMachineUIInfo.getLabelForSlotItem().get(i);
			}
			if(((LabelForSlotItem) mMachineUIInfo.getLabelForSlotItem().get(i)).getLabelName().equals("betValueCustomTextView")){
				mBetValueCustomTextViewObject = (LabelForMachineInfoInterface) mMachineUIInfo.getLabelForSlotItem().get(i);
			}
			if(((LabelForSlotItem) mMachineUIInfo.getLabelForSlotItem().get(i)).getLabelName().equals("freeSpinsCountCustomTextView")){
				mFreeSpinsCountCustomTextViewObject = (LabelForMachineInfoInterface) mMachineUIInfo.getLabelForSlotItem().get(i);
			}
			if(((LabelForSlotItem) mMachineUIInfo.getLabelForSlotItem().get(i)).getLabelName().equals("freeSpinsFreeTextCustomTextView")){
				mFreeSpinsFreeTextCustomTextViewObject = (LabelForMachineInfoInterface) mMachineUIInfo.getLabelForSlotItem().get(i);
			}
			if(((LabelForSlotItem) mMachineUIInfo.getLabelForSlotItem().get(i)).getLabelName().equals("freeSpinsSpinTextCustomTextView")){
				mFreeSpinsSpinTextCustomTextViewObject = (LabelForMachineInfoInterface) mMachineUIInfo.getLabelForSlotItem().get(i);
			}
			if(((LabelForSlotItem) mMachineUIInfo.getLabelForSlotItem().get(i)).getLabelName().equals("freeSpinsStopTextCustomTextView")){
				mFreeSpinsStopTextCustomTextViewObject = (LabelForMachineInfoInterface) mMachineUIInfo.getLabelForSlotItem().get(i);
			}
			if(((LabelForSlotItem) mMachineUIInfo.getLabelForSlotItem().get(i)).getLabelName().equals("linesTextCustomTextView")){
				mLinesTextCustomTextViewObject = (LabelForMachineInfoInterface) mMachineUIInfo.getLabelForSlotItem().get(i);
			}
			if(((LabelForSlotItem) mMachineUIInfo.getLabelForSlotItem().get(i)).getLabelName().equals("linesValueCustomTextView")){
				mLinesValueCustomTextViewObject = (LabelForMachineInfoInterface) mMachineUIInfo.getLabelForSlotItem().get(i);
			}
			if(((LabelForSlotItem) mMachineUIInfo.getLabelForSlotItem().get(i)).getLabelName().equals("marqueeMessageCustomTextView")){
				mMarqueeMessageCustomTextViewObject = (LabelForMachineInfoInterface) mMachineUIInfo.getLabelForSlotItem().get(i);
			}
			if(((LabelForSlotItem) mMachineUIInfo.getLabelForSlotItem().get(i)).getLabelName().equals("maxBetbetTextCustomTextView")){
				mMaxBetbetTextCustomTextViewObject = (LabelForMachineInfoInterface) mMachineUIInfo.getLabelForSlotItem().get(i);
			}
			if(((LabelForSlotItem) mMachineUIInfo.getLabelForSlotItem().get(i)).getLabelName().equals("maxBetMaxTextCustomTextView")){
				mMaxBetMaxTextCustomTextViewObject = (LabelForMachineInfoInterface) mMachineUIInfo.getLabelForSlotItem().get(i);
			}
			if(((LabelForSlotItem) mMachineUIInfo.getLabelForSlotItem().get(i)).getLabelName().equals("multiplierTimeLeftCustomTextView")){
				mMultiplierTimeLeftCustomTextViewObject = (LabelForMachineInfoInterface) mMachineUIInfo.getLabelForSlotItem().get(i);
			}
			if(((LabelForSlotItem) mMachineUIInfo.getLabelForSlotItem().get(i)).getLabelName().equals("paytableCustomTextView")){
				mPaytableCustomTextViewObject = (LabelForMachineInfoInterface) mMachineUIInfo.getLabelForSlotItem().get(i);
			}
			if(((LabelForSlotItem) mMachineUIInfo.getLabelForSlotItem().get(i)).getLabelName().equals("powerSpinsCountCustomTextView")){
				mPowerSpinsCountCustomTextViewObject = (LabelForMachineInfoInterface) mMachineUIInfo.getLabelForSlotItem().get(i);
			}
			if(((LabelForSlotItem) mMachineUIInfo.getLabelForSlotItem().get(i)).getLabelName().equals("powerSpinsPowerTextCustomTextView")){
				mPowerSpinsPowerTextCustomTextViewObject = (LabelForMachineInfoInterface) mMachineUIInfo.getLabelForSlotItem().get(i);
			}
			if(((LabelForSlotItem) mMachineUIInfo.getLabelForSlotItem().get(i)).getLabelName().equals("powerSpinsSpinTextCustomTextView")){
				mPowerSpinsSpinTextCustomTextViewObject = (LabelForMachineInfoInterface) mMachineUIInfo.getLabelForSlotItem().get(i);
			}
			if(((LabelForSlotItem) mMachineUIInfo.getLabelForSlotItem().get(i)).getLabelName().equals("powerSpinsStopTextCustomTextView")){
				mPowerSpinsStopTextCustomTextViewObject = (LabelForMachineInfoInterface) mMachineUIInfo.getLabelForSlotItem().get(i);
			}
			if(((LabelForSlotItem) mMachineUIInfo.getLabelForSlotItem().get(i)).getLabelName().equals("spinTextCustomTextView")){
				mSpinTextCustomTextViewObject = (LabelForMachineInfoInterface) mMachineUIInfo.getLabelForSlotItem().get(i);
			}
			if(((LabelForSlotItem) mMachineUIInfo.getLabelForSlotItem().get(i)).getLabelName().equals("stopTextCustomTextView")){
				mStopTextCustomTextViewObject = (LabelForMachineInfoInterface) mMachineUIInfo.getLabelForSlotItem().get(i);
			}
			if(((LabelForSlotItem) mMachineUIInfo.getLabelForSlotItem().get(i)).getLabelName().equals("superJackpotTrialOverCustomTextView")){
				mSuperJackpotTrialOverCustomTextViewObject = (LabelForMachineInfoInterface) mMachineUIInfo.getLabelForSlotItem().get(i);
			}
			if(((LabelForSlotItem) mMachineUIInfo.getLabelForSlotItem().get(i)).getLabelName().equals("totalbetTextCustomTextView")){
				mTotalbetTextCustomTextViewObject = (LabelForMachineInfoInterface) mMachineUIInfo.getLabelForSlotItem().get(i);
			}
			if(((LabelForSlotItem) mMachineUIInfo.getLabelForSlotItem().get(i)).getLabelName().equals("totalbetValueCustomTextView")){
				mTotalbetValueCustomTextViewObject = (LabelForMachineInfoInterface) mMachineUIInfo.getLabelForSlotItem().get(i);
			}
			if(((LabelForSlotItem) mMachineUIInfo.getLabelForSlotItem().get(i)).getLabelName().equals("totalCashValueCustomTextView")){
				mTotalCashValueCustomTextViewObject = (LabelForMachineInfoInterface) mMachineUIInfo.getLabelForSlotItem().get(i);
			}
			if(((LabelForSlotItem) mMachineUIInfo.getLabelForSlotItem().get(i)).getLabelName().equals("totalChipsBalanceCustomTextView")){
				mTotalChipsBalanceCustomTextViewObject = (LabelForMachineInfoInterface) mMachineUIInfo.getLabelForSlotItem().get(i);
			}
			if(((LabelForSlotItem) mMachineUIInfo.getLabelForSlotItem().get(i)).getLabelName().equals("totalCoinsBalanceCustomTextView")){
				mTotalCoinsBalanceCustomTextViewObject = (LabelForMachineInfoInterface) mMachineUIInfo.getLabelForSlotItem().get(i);
			}
			if(((LabelForSlotItem) mMachineUIInfo.getLabelForSlotItem().get(i)).getLabelName().equals("winningsTextCustomTextView")){
				mWinningsTextCustomTextViewObject = (LabelForMachineInfoInterface) mMachineUIInfo.getLabelForSlotItem().get(i);
			}
			if(((LabelForSlotItem) mMachineUIInfo.getLabelForSlotItem().get(i)).getLabelName().equals("winningsValueCustomTextView")){
				mWinningsValueCustomTextViewObject = (LabelForMachineInfoInterface) mMachineUIInfo.getLabelForSlotItem().get(i);
			}
			
		}
		
	}
	
	/**
	 * Looks up all footer views, applies machine-specific backgrounds and label styles, starts the
	 * two idle animations and seeds bet and lines. It needs mContentView and the label records
	 * already set, and it leaves the chips holder flagged as collapsed.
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
        // Opens the mini games without a click sound, unlike the leaderboard button below.
        mMiniGamesButtonRelativeLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mSlotsActivityViewModel.showMiniGames(getActivity());
            }
        });
        // Plays the click sound before opening the leaderboard, so the sound starts even while the
        // new screen or dialog is being prepared.
        mLeaderBoardButtonImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mSlotsActivityViewModel.playSoundClip(R.raw.normal_click_sound);
                mSlotsActivityViewModel.showLeaderBoard(getActivity());
            }
        });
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
        // Assigns the same field through its setter.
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
		
// Video machines hide the winnings caption and keep only the value.
if(mSlotsActivityViewModel.getVideoSlotsDataItemArrayList().contains(mSlotItem)){
		mWinningsWonTextView.setVisibility(View.GONE);
}

		// Keys the style records by view id so the styling loop can go from each text view to its
		// record. Ids must be distinct, or one record replaces another. The cash/coins text view
		// is put twice, and HashMap keeps the later put, so that view gets the coins-balance
		// record. The auto-spin text and the spin text share the spin-text record.
		HashMap<Integer, LabelForMachineInfoInterface> mLabelForSlotItemHashmapIDIsKey = new HashMap<Integer, LabelForMachineInfoInterface>();
		mLabelForSlotItemHashmapIDIsKey.put(mHoldToAutoSpinTextView.getId(), mAutoSpinIndicationTextCustomTextViewObject);
		mLabelForSlotItemHashmapIDIsKey.put(mAutoSpinTextView.getId(), mSpinTextCustomTextViewObject);
		mLabelForSlotItemHashmapIDIsKey.put(mBetLabelTextView.getId(), mBetTextCustomTextViewObject);
		mLabelForSlotItemHashmapIDIsKey.put(mBetTextView.getId(), mBetValueCustomTextViewObject);
		mLabelForSlotItemHashmapIDIsKey.put(mFreeSpinCountTextView.getId(), mFreeSpinsCountCustomTextViewObject);
		mLabelForSlotItemHashmapIDIsKey.put(mFreeSpinFreeTextView.getId(), mFreeSpinsFreeTextCustomTextViewObject);
		mLabelForSlotItemHashmapIDIsKey.put(mFreeSpinSpinTextView.getId(), mFreeSpinsSpinTextCustomTextViewObject);
		mLabelForSlotItemHashmapIDIsKey.put(mFreeSpinStopTextView.getId(), mFreeSpinsStopTextCustomTextViewObject);
		mLabelForSlotItemHashmapIDIsKey.put(mNumberOfLinesLabelTextView.getId(), mLinesTextCustomTextViewObject);
		mLabelForSlotItemHashmapIDIsKey.put(mNumberOfLinesTextView.getId(), mLinesValueCustomTextViewObject);
		mLabelForSlotItemHashmapIDIsKey.put(mMessageTextView.getId(), mMarqueeMessageCustomTextViewObject);
		mLabelForSlotItemHashmapIDIsKey.put(mMaxBetBetTextView.getId(), mMaxBetbetTextCustomTextViewObject);
		mLabelForSlotItemHashmapIDIsKey.put(mMaxBetMaxTextView.getId(), mMaxBetMaxTextCustomTextViewObject);
		mLabelForSlotItemHashmapIDIsKey.put(mPayTableTextView.getId(), mPaytableCustomTextViewObject);
		mLabelForSlotItemHashmapIDIsKey.put(mPowerSpinCountTextView.getId(), mPowerSpinsCountCustomTextViewObject);
		mLabelForSlotItemHashmapIDIsKey.put(mPowerSpinPowerTextView.getId(), mPowerSpinsPowerTextCustomTextViewObject);
		mLabelForSlotItemHashmapIDIsKey.put(mPowerSpinSpinTextView.getId(), mPowerSpinsSpinTextCustomTextViewObject);
		mLabelForSlotItemHashmapIDIsKey.put(mPowerSpinStopTextView.getId(), mPowerSpinsStopTextCustomTextViewObject);
		mLabelForSlotItemHashmapIDIsKey.put(mSpinTextView.getId(), mSpinTextCustomTextViewObject);
		mLabelForSlotItemHashmapIDIsKey.put(mStopTextView.getId(), mStopTextCustomTextViewObject);
		mLabelForSlotItemHashmapIDIsKey.put(mTotalBetLabelTextView.getId(), mTotalbetTextCustomTextViewObject);
		mLabelForSlotItemHashmapIDIsKey.put(mTotalBetTextView.getId(), mTotalbetValueCustomTextViewObject);
		mLabelForSlotItemHashmapIDIsKey.put(mCashAndCoinsHolderTextView.getId(), mTotalCashValueCustomTextViewObject);
		mLabelForSlotItemHashmapIDIsKey.put(mChipsHolderChipsTextView.getId(), mTotalChipsBalanceCustomTextViewObject);
		mLabelForSlotItemHashmapIDIsKey.put(mCashAndCoinsHolderTextView.getId(), mTotalCoinsBalanceCustomTextViewObject);
		mLabelForSlotItemHashmapIDIsKey.put(mWinningsWonTextView.getId(), mWinningsTextCustomTextViewObject);
		mLabelForSlotItemHashmapIDIsKey.put(mWinningsTextView.getId(), mWinningsValueCustomTextViewObject);
		
		// Every view in this list must have its id in the map above; a missing id or a null record
		// makes the styling loop throw NullPointerException.
		ArrayList<CustomTextView> mTextViewList = new ArrayList<>();
		mTextViewList.addAll(Arrays.asList(
				mWinningsWonTextView, mWinningsTextView,
				mChipsHolderChipsTextView, mCashAndCoinsHolderTextView, 
				mTotalBetLabelTextView, mTotalBetTextView, mMessageTextView,
				mPayTableTextView, mBetTextView, mBetLabelTextView, mNumberOfLinesTextView, mNumberOfLinesLabelTextView,
				mSpinTextView, mStopTextView, mAutoSpinTextView, mPowerSpinPowerTextView, mPowerSpinSpinTextView,
				mPowerSpinStopTextView, mPowerSpinCountTextView, mFreeSpinFreeTextView, mFreeSpinSpinTextView,
				mFreeSpinStopTextView, mFreeSpinCountTextView, mMaxBetMaxTextView, mMaxBetBetTextView,
				mHoldToAutoSpinTextView));
		
		
		// All background and button images come from the machine's UI info as resource ids, so
		// switching machines reskins the footer without layout changes.
		mMainRelativeLayout.setBackgroundResource(mMachineUIInfo.getBottomBgImageName());
		mMainHolderRelativeLayout.setBackgroundResource(mMachineUIInfo.getBottomHolderImageName());
		mWinningsRelativeLayout.setBackgroundResource(mMachineUIInfo.getWinningsHolderImageName());
		mMiniGamesButtonRelativeLayout.setBackgroundResource(mMachineUIInfo.getMinigameButtonImageName());
		mChipsHolderRelativeLayout.setBackgroundResource(mMachineUIInfo.getChipsBalanceHolderImageName());
		mCashAndCoinsHolderRelativeLayout.setBackgroundResource(mMachineUIInfo.getCoinsAndCashBalanceHolderImageName());
		mCashAndCoinsHolderShopImageView.setImageResource(mMachineUIInfo.getCoinsShopButtonImageName());
		mTotalBetRelativeLayout.setBackgroundResource(mMachineUIInfo.getTotalBetHolderImageName());
		mMessageRelativeLayout.setBackgroundResource(mMachineUIInfo.getMarqueeMessageHolderImageName());
		mPayTableButtonRelativeLayout.setBackgroundResource(mMachineUIInfo.getPaytableButtonImageName());
		mBetAndLinesRelativeLayout.setBackgroundResource(mMachineUIInfo.getBetSelectionButtonImageName());
		mSpinButtonImageView.setImageResource(mMachineUIInfo.getSpinButtonImageName());
		// The power spin holder uses the first frame of the power spin animation as its static
		// background; the array must have at least one entry.
		mPowerSpinRelativeLayout.setBackgroundResource(mMachineUIInfo.getPowerSpinAnimationImageNames()[0]);
		mFreeSpinRelativeLayout.setBackgroundResource(mMachineUIInfo.getFreeSpinButtonImageName());
		mPowerUpsImageView.setImageResource(mMachineUIInfo.getBoostButtonImageName());
		mMaxBetButtonRelativeLayout.setBackgroundResource(mMachineUIInfo.getMaxBetButtonImageName());

        //Fonts set 
		LabelForMachineInfoInterface mLabelForMachineInfoInterface;
		// For each text view, every style attribute is applied only when it differs from its skip
		// marker: "NA" for text and font name, 1001 for the size and for the first color
		// component.
		for (int i = 0; i < mTextViewList.size(); i++) {
			
	    mLabelForMachineInfoInterface = mLabelForSlotItemHashmapIDIsKey.get(
	    		mTextViewList.get(i).getId());

	    if(!(mLabelForMachineInfoInterface.getDefaultText()).equals("NA")){
	    		mTextViewList.get(i).setText(mLabelForMachineInfoInterface.getDefaultText());
	    }
	    // The font name becomes an asset file name by appending .otf; for example, a name X
	    // becomes X.otf.
	    if(!(mLabelForMachineInfoInterface.getFontName()).equals("NA")){
	    		mTextViewList.get(i).setFont(mLabelForMachineInfoInterface.getFontName()+".otf");
	    }
	    // Size is applied only on the JULY_FOUR machine. Every other machine keeps the layout's
	    // text size even when its record has one.
	    if(!(mLabelForMachineInfoInterface.getFontSize() == 1001.0f)) {
			if (mSlotItem != null && mSlotItem == ListOfSlots.JULY_FOUR) {
				mTextViewList.get(i).setTextSize(mLabelForMachineInfoInterface.getFontSize());
			}
		}
	    // Color arrays are ordered red, green, blue, alpha, while Color.argb takes alpha first.
	    // For example, {255, 200, 0, 128} becomes argb(128, 255, 200, 0). Top and bottom gradient
	    // colors are identical, so the gradient draws as one flat color.
	    if(!(mLabelForMachineInfoInterface.getFontColorText()[0] == (1001)) ){
	    		int [] fontColorText = mLabelForMachineInfoInterface.getFontColorText();
	    		int topColor = Color.argb(fontColorText [3], fontColorText [0], fontColorText [1], fontColorText [2]);
	    		int bottomColor = topColor ;
	    		int[] gradientColors = {topColor, bottomColor};
	    			mTextViewList.get(i).setHasGradient(true);
	    			mTextViewList.get(i).setmGradientColors(gradientColors);
	    			mTextViewList.get(i).setTextColor(topColor);
	    }
	    // The stroke color uses the same channel order; the stroke width comes from the
	    // card_view_text_size integer resource.
	    if(!(mLabelForMachineInfoInterface.getBorderColorText()[0] == (1001)) ){
	    			int [] borderColorText = mLabelForMachineInfoInterface.getBorderColorText();
	    			int borderColor = Color.argb(borderColorText[3], borderColorText[0], borderColorText[1], borderColorText[2]);
	    			mTextViewList.get(i).setHasStroke(true);
	    			mTextViewList.get(i).setBorderColor(borderColor);
	    			mTextViewList.get(i).setBorderWidth(getResources().getInteger(R.integer.card_view_text_size));
	    }
	    // Sets the default text a second time, after the color and stroke changes above.
	    if(!(mLabelForMachineInfoInterface.getDefaultText()).equals("NA")){
    		mTextViewList.get(i).setText(mLabelForMachineInfoInterface.getDefaultText());
    }
		}
		
		

        // Starts the endless coins/cash flip. It reads the profile for the first coin count, so
        // the profile must already be fetched.
        cashAndCoinsFlipAnimation();

        // Starts the mini-game frame animation and keeps its drawable for the spin start and stop
        // methods.
        miniGameButtonAnimation();

		// Zero is treated as unset for this machine and seeds bet 5 with 1 line, so the first
		// total shown by updateViews is 5 × 1 = 5.
		if(mSlotsActivityViewModel.getSlotsBetValue(mSlotItem) == 0){
			mSlotsActivityViewModel.setSlotsBetValue(mSlotItem,5L);
		}
		if(mSlotsActivityViewModel.getSlotsNumberOfLines(mSlotItem) == 0){
			mSlotsActivityViewModel.setSlotsNumberOfLines(mSlotItem, 1);
		}

		// These two texts are what updateViews parses back to compute the total bet.
		mBetTextView.setText(mSlotsActivityViewModel.getSlotsBetValue(mSlotItem)+"");
		mNumberOfLinesTextView.setText(mSlotsActivityViewModel.getSlotsNumberOfLines(mSlotItem)+"");

		// The holder starts collapsed, so the first chips click expands it and chip text uses the
		// converted form.
		mChipsHolderWidthIncreased = false;

	}
	
	/**
	 * Refreshes chips, total bet and the spin holders from current state. The total bet is parsed
	 * back from the bet and lines views; for example, bet 20 and 25 lines give 500. Both texts
	 * must be plain integers within int range, or parseInt throws NumberFormatException. Free
	 * spins take precedence: the power spin view is considered only when this machine has no free
	 * spins left.
	 */
	public void updateViews(){
		
		// The expanded holder shows the exact balance, and the collapsed holder shows the
		// converted short form.
		if(mChipsHolderWidthIncreased){
			mChipsHolderChipsTextView.setText(userProfileInterface.getChips()+"");
		}
		else{
			mChipsHolderChipsTextView.setText(NumberToStringConvertor.convert(userProfileInterface.getChips()+"", 2, 2));
		}
		mTotalBetTextView.setText((Integer.parseInt(mBetTextView.getText().toString())*Integer.parseInt(mNumberOfLinesTextView.getText().toString()))+"");
		if(userProfileInterface.getFreeSpinsLeftCountForSlots(mSlotItem) > 0){
            updateViewsIfFreeSpinsArePresent();
		}
		else if(userProfileInterface.getPowerSpinLeftCounter() > 0){
			updateViewsIfPowerSpinsArePresent();
		}
	}
	
	/**
	 * Starts a loop that alternates the holder between coins and cash. Each flip end posts a
	 * runnable 100 ms later that swaps the icon, text and click action, then restarts the flip.
	 * The image view's tag records which face is showing, starting with coins.
	 */
	public void cashAndCoinsFlipAnimation(){
		mFlipAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.flip_animation);

		// The tag is set before the first flip because the runnable calls equals on it and would
		// throw on a null tag.
		mCashAndCoinsHolderImageView.setTag(R.drawable.coins);
		mCashAndCoinsHolderImageView.setImageResource(R.drawable.coins);
		// Coins are shown as the raw count, while cash is later shown in converted form.
		mCashAndCoinsHolderTextView.setText(userProfileInterface.getCoins()+"");

		mFlipAnimation.setAnimationListener(new AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation arg0) {
			}
			
			@Override
			public void onAnimationRepeat(Animation arg0) {
				
			}
			
			// A new Handler is created on each end, bound to the looper of the thread running the
			// callback, which for view animations is the UI thread.
			@Override
			public void onAnimationEnd(Animation arg0) {
                videoSlotFlipAnimationHandler = new Handler();

                videoSlotFlipAnimationRunnable = new Runnable() {

                    @Override
                    public void run() {
                        // Coins face turns to cash: the cash in hand is shown through convert(...,
                        // 3, 1), and a click opens the all-powerups dialog.
                        if (mCashAndCoinsHolderImageView.getTag().equals(R.drawable.coins)) {
                            mCashAndCoinsHolderImageView.setImageResource(R.drawable.leaderboard_cash_icon);
                            mCashAndCoinsHolderImageView.setTag(R.drawable.leaderboard_cash_icon);
                            mCashAndCoinsHolderTextView.setText(NumberToStringConvertor.convert(userProfileInterface.getCashInHand() + "", 3, 1));
                            // Only while enabled does the flip reattach a click listener and clear
                            // the shop tint. This is how the holder becomes clickable again after
                            // spin start nulls its listener; the next face swap attaches one even
                            // while a spin is running.
                            if (ismCashAndCoinsRelativeLayoutEnabled()) {
                                mCashAndCoinsHolderShopImageView.clearColorFilter();
                                mCashAndCoinsHolderRelativeLayout.setOnClickListener(mPowerUpsAllOnClickListener);
                            }
                        } else if (mCashAndCoinsHolderImageView.getTag().equals(R.drawable.leaderboard_cash_icon)) {
                            mCashAndCoinsHolderImageView.setImageResource(R.drawable.coins);
                            mCashAndCoinsHolderImageView.setTag(R.drawable.coins);
                            mCashAndCoinsHolderTextView.setText(userProfileInterface.getCoins() + "");
                            if (ismCashAndCoinsRelativeLayoutEnabled()) {
                                mCashAndCoinsHolderShopImageView.clearColorFilter();
                                mCashAndCoinsHolderRelativeLayout.setOnClickListener(mCoinsPackOnClickListener);
                            }
                        }
                        // Restarting the same Animation from its own end path keeps the loop going
                        // for as long as the views exist.
                        mCashAndCoinsHolderImageView.startAnimation(mFlipAnimation);
                        mCashAndCoinsHolderTextView.startAnimation(mFlipAnimation);
                    }
                };

                // The 100 ms delay separates the end of one flip from the face swap and the start
                // of the next.
                videoSlotFlipAnimationHandler.postDelayed(videoSlotFlipAnimationRunnable, 100);

			}
		});
		// Enabling happens before the first flip ends, so the first swap already attaches a
		// listener; by then onCreateView has run the listener setup, so both listener fields are
		// set. The chips holder is not expanded here, so the setter's collapse click does not
		// fire.
		setmCashAndCoinsRelativeLayoutEnabled(true);
		mCashAndCoinsHolderImageView.startAnimation(mFlipAnimation);
		mCashAndCoinsHolderTextView.startAnimation(mFlipAnimation);
	}
	
	/**
	 * Loads the horse frame animation into the mini-game button and starts it. The resource must
	 * be an animation-list, or the cast to AnimationDrawable throws ClassCastException.
	 */
	public void miniGameButtonAnimation(){
        mMiniGameButtonAnimationImageView.setImageResource(R.drawable.slots_footer_minigame_horse_animation);
        mSlotsMiniGameHorseAnimationDrawable = (AnimationDrawable) mMiniGameButtonAnimationImageView.getDrawable();
		mSlotsMiniGameHorseAnimationDrawable.start();
	}
	
	/**
	 * Writes bet, lines and their product; for example, bet 10 with 20 lines shows a total of 200.
	 * updateViews later re-parses these texts with Integer.parseInt, so the values must stay
	 * within int range.
	 */
	public void updateBetView(Long betValue, int lines){

		mTotalBetTextView.setText((betValue*lines)+"");
		mBetTextView.setText(betValue+"");
		mNumberOfLinesTextView.setText(lines+"");
	}
	
	/**
	 * Attaches the classic footer listeners: bet and lines dialog, paytable, boosts dialog, the
	 * two cash/coins actions, and chips holder expand/collapse. It runs at creation and again
	 * after every spin stop, because spin start removes these listeners.
	 */
	public void classicSlotsUpdateListeners(){

        // Each call registers one more global layout listener on the content view.
        ViewTreeObserver vto = mContentView.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                int width  = mChipsHolderRelativeLayout.getMeasuredWidth();
            }
        });
		
		mBetAndLinesRelativeLayout.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
			    // Records the click time, opens the bet and lines dialog with the view model's
			    // current bet and line count, then asks the activity side to stop the payline
			    // animation.
			    mLastClickedTime_Payline = SystemClock.elapsedRealtime();
				mSlotsActivityViewModel.showClassicSlotsSelectBetAndNumberOflinesDialog(getActivity(), mSlotsTotalBetSelectedInterface, mSlotsActivityViewModel.getmBetValue(), mSlotsActivityViewModel.getmNumberOfLinesSelected());
				mSlotsActivityAndSlotsFooterInterface.stopPaylineAnimation();
			}
		});
		
		mPayTableButtonRelativeLayout.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Passes both the machine info and the UI info so the paytable can show the
				// payouts in this machine's skin.
				mSlotsActivityViewModel.showClassicSlotsPaytableUI(getActivity(), mSlotsActivityViewModel.getMachineInfo(), mSlotsActivityViewModel.getMachineUIInfo());

                mSlotsActivityViewModel.playSoundClip(R.raw.normal_click_sound);
			}
		});
		// Built here but attached only by the flip loop while the cash face is showing. The
		// dismiss callback calls updateViews so the footer shows the profile's values after the
		// dialog closes.
		mPowerUpsAllOnClickListener = new OnClickListener() {
			@Override
			public void onClick(View v) {

                    mSlotsActivityViewModel.showPowerupsDialog(getActivity(), "All", new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            updateViews();
                        }
                    });

                    mSlotsActivityViewModel.playSoundClip(R.raw.normal_click_sound);
            }
        };
        // Attached by the flip loop while the coins face is showing.
        mCoinsPackOnClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
            mSlotsActivityViewModel.playSoundClip(R.raw.normal_click_sound);
            mSlotsActivityViewModel.showCoinStoreDialog(getActivity());
            }
        };


        // Opens the boosts dialog and refreshes the footer on dismiss; unlike the cash action, it
        // plays no click sound.
        mPowerUpsImageView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                mSlotsActivityViewModel.showPowerupsDialog(getActivity(), "Boosts", new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        updateViews();
                    }
                });
            }
        });
		
		mChipsHolderRelativeLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
			    // Preventing multiple clicks, using threshold of 1 second
			    if (SystemClock.elapsedRealtime() - mLastClickedTime_ChipsHolder < 1000){
			        return;
			    }
			    // Only accepted clicks update the timestamp, so rapid taps cannot keep extending
			    // the block. For example, after a click accepted at 5000 ms, a tap at 5600 ms is
			    // dropped and one at 6000 ms passes, since 6000 − 5000 is not below 1000.
			    mLastClickedTime_ChipsHolder = SystemClock.elapsedRealtime();

                mSlotsActivityViewModel.playSoundClip(R.raw.normal_click_sound);

				// The width is captured once per click and reused by every animation frame to
				// position the cash/coins holder.
				int mTotalBalanceWidth = mChipsHolderRelativeLayout.getMeasuredWidth();
				if(!mChipsHolderWidthIncreased){
					// Expanding grows the holder to 1.75 times its width over 1000 ms while the
					// cash/coins holder's right margin goes negative by the same amount. For
					// example, width 200 animates to 350, and the margin 200 − val runs from 0 to
					// −150.
					ValueAnimator anim = ValueAnimator.ofInt(mChipsHolderRelativeLayout.getMeasuredWidth(), (int)(mChipsHolderRelativeLayout.getMeasuredWidth()*(1.75)));
					
					anim.addUpdateListener(new AnimatorUpdateListener() {
						
						@Override
						public void onAnimationUpdate(ValueAnimator valueAnimator) {
				            int val = (Integer) valueAnimator.getAnimatedValue();
				            // Writing the width back through setLayoutParams requests a new layout
				            // pass each frame.
				            LayoutParams layoutParams = mChipsHolderRelativeLayout.getLayoutParams();
				            layoutParams.width = val;
				            mChipsHolderRelativeLayout.setLayoutParams(layoutParams);
				            
				            RelativeLayout.LayoutParams layoutParams2= (RelativeLayout.LayoutParams) mCashAndCoinsHolderRelativeLayout.getLayoutParams();
				            layoutParams2.rightMargin = mTotalBalanceWidth - val;
				            mCashAndCoinsHolderRelativeLayout.setLayoutParams(layoutParams2);
				            
				            // Each frame rewrites the full chip count, matching the expanded
				            // display rule.
				            mChipsHolderChipsTextView.setText(userProfileInterface.getChips()+"");
						}
					});
					anim.setDuration(1000);
					anim.start();
					
					// The flag flips when the animation starts, not when it ends, so the next
					// accepted click collapses from whatever width the holder has reached.
					mChipsHolderWidthIncreased = true;
				}
				else{
					// Collapsing multiplies by 0.57142, close to 1/1.75: from 350 the target is
					// (int) 199.997 = 199. The margin uses the captured width over 1.75, so
					// 350/1.75 − val runs from 200 − 350 = −150 up to 200 − 199 = 1.
					ValueAnimator anim = ValueAnimator.ofInt(mChipsHolderRelativeLayout.getMeasuredWidth(), (int)(mChipsHolderRelativeLayout.getMeasuredWidth()*0.57142));
					
					anim.addUpdateListener(new AnimatorUpdateListener() {
						
						@Override
						public void onAnimationUpdate(ValueAnimator valueAnimator) {
				            int val = (Integer) valueAnimator.getAnimatedValue();
				            LayoutParams layoutParams = mChipsHolderRelativeLayout.getLayoutParams();
				            layoutParams.width = val;
				            mChipsHolderRelativeLayout.setLayoutParams(layoutParams);

				            RelativeLayout.LayoutParams layoutParams2= (RelativeLayout.LayoutParams) mCashAndCoinsHolderRelativeLayout.getLayoutParams();
				            layoutParams2.rightMargin = (int) ((mTotalBalanceWidth/1.75)-val);
				            mCashAndCoinsHolderRelativeLayout.setLayoutParams(layoutParams2); 
				            
				            // Collapse frames restore the converted short form of the chip
				            // balance.
				            mChipsHolderChipsTextView.setText(NumberToStringConvertor.convert(userProfileInterface.getChips()+"", 2, 2));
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
	 * Video variant of the listener setup. It attaches the same cash/coins actions, boosts button
	 * and chips expand/collapse, but no bet and lines or paytable listener, no chips-click
	 * debounce, and no chip text rewrite during the size animation. Like the classic version, it
	 * runs at creation and after each spin stop.
	 */
	public void videoSlotsUpdateListeners(){


        ViewTreeObserver vto = mContentView.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                int width  = mChipsHolderRelativeLayout.getMeasuredWidth();
            }
        });

		
		
		mPowerUpsAllOnClickListener = new OnClickListener() {
			@Override
			public void onClick(View v) {

                    mSlotsActivityViewModel.showPowerupsDialog(getActivity(), "All", new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            updateViews();
                        }
                    });
                    mSlotsActivityViewModel.playSoundClip(R.raw.normal_click_sound);

            }
        };
		
		// Opens the coin store before playing the click sound, the reverse of the classic
		// version's order.
		mCoinsPackOnClickListener = new OnClickListener() {
			
			@Override
			public void onClick(View v) {


                mSlotsActivityViewModel.showCoinStoreDialog(getActivity());
                mSlotsActivityViewModel.playSoundClip(R.raw.normal_click_sound);


			}
		};

        mPowerUpsImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mSlotsActivityViewModel.showPowerupsDialog(getActivity(), "Boosts", new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        updateViews();
                    }
                });
            }
        });
		
		mChipsHolderRelativeLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Without a debounce, each click starts a new animator from the current measured
				// width, so a click during an expansion starts a collapse from the partial width.
				int mTotalBalanceWidth = mChipsHolderRelativeLayout.getMeasuredWidth();
				if(!mChipsHolderWidthIncreased){
					// Uses the same 1.75 factor and margin rule as the classic handler; for
					// example, width 200 grows to 350 while the margin runs from 0 to −150.
					ValueAnimator anim = ValueAnimator.ofInt(mChipsHolderRelativeLayout.getMeasuredWidth(), (int)(mChipsHolderRelativeLayout.getMeasuredWidth()*(1.75)));
					
					anim.addUpdateListener(new AnimatorUpdateListener() {
						
						@Override
						public void onAnimationUpdate(ValueAnimator valueAnimator) {
				            int val = (Integer) valueAnimator.getAnimatedValue();
				            LayoutParams layoutParams = mChipsHolderRelativeLayout.getLayoutParams();
				            layoutParams.width = val;
				            mChipsHolderRelativeLayout.setLayoutParams(layoutParams);
				            
				            RelativeLayout.LayoutParams layoutParams2= (RelativeLayout.LayoutParams) mCashAndCoinsHolderRelativeLayout.getLayoutParams();
				            layoutParams2.rightMargin = mTotalBalanceWidth - val;
				            mCashAndCoinsHolderRelativeLayout.setLayoutParams(layoutParams2);
						}
					});
					anim.setDuration(1000);
					anim.start();
					
					mChipsHolderWidthIncreased = true;
				}
				else{
					// Same collapse arithmetic as the classic handler: from 350 the target is 199
					// and the margin ends near 1.
					ValueAnimator anim = ValueAnimator.ofInt(mChipsHolderRelativeLayout.getMeasuredWidth(), (int)(mChipsHolderRelativeLayout.getMeasuredWidth()*0.57142));
					
					anim.addUpdateListener(new AnimatorUpdateListener() {
						
						@Override
						public void onAnimationUpdate(ValueAnimator valueAnimator) {
				            int val = (Integer) valueAnimator.getAnimatedValue();
				            LayoutParams layoutParams = mChipsHolderRelativeLayout.getLayoutParams();
				            layoutParams.width = val;
				            mChipsHolderRelativeLayout.setLayoutParams(layoutParams);

				            RelativeLayout.LayoutParams layoutParams2= (RelativeLayout.LayoutParams) mCashAndCoinsHolderRelativeLayout.getLayoutParams();
				            layoutParams2.rightMargin = (int) ((mTotalBalanceWidth/1.75)-val);
				            mCashAndCoinsHolderRelativeLayout.setLayoutParams(layoutParams2); 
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
	 * Attaches the spin, max bet and long-press spin handlers, each playing the click sound before
	 * calling the activity side. Spin start nulls the spin and max bet click listeners but leaves
	 * the long-click listener, and this method restores them at each spin stop.
	 */
	public void updateSpinListeners(){
		mSpinButtonRelativeLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
                mSlotsActivityViewModel.playSoundClip(R.raw.normal_click_sound);
                mSlotsActivityAndSlotsFooterInterface.onSpinButtonClicked();
			}
		});

        mMaxBetButtonRelativeLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mSlotsActivityViewModel.playSoundClip(R.raw.normal_click_sound);
                mSlotsActivityAndSlotsFooterInterface.onMaxButtonClicked();
            }
        });


		mSpinButtonRelativeLayout.setOnLongClickListener(new OnLongClickListener() {
			@Override
			public boolean onLongClick(View view) {
                mSlotsActivityViewModel.playSoundClip(R.raw.normal_click_sound);
                mSlotsActivityAndSlotsFooterInterface.onSpinButtonLongClicked();
				// Returning true consumes the long press, so the regular click is not also
				// delivered when the finger lifts.
				return true;
			}
		});
	}
	
	/**
	 * Puts the footer into its spinning state. It removes click listeners from cash/coins,
	 * paytable, bet and lines, spin, max bet and boosts, raises the touch-consuming overlay,
	 * pauses the horse, zeroes the winnings text and swaps in disabled images. Long-click
	 * listeners stay attached. updateCommonViewsOnSpinStop or its multiplayer variant undoes it.
	 */
	public void updateCommonViewsForOnSpinStart(Boolean autoSpin) {


		// Swallows all touches on the mini game and leaderboard buttons while spinning
        mMiniGameAndLeaderBoardButtonFakeView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

		mHoldToAutoSpinTextView.setVisibility(View.INVISIBLE);
		// The hold text was just hidden, so this branch runs exactly when autoSpin is true; every
		// caller in this class passes true.
		if(mHoldToAutoSpinTextView.getVisibility() == View.INVISIBLE && autoSpin){
			mSpinTextView.setVisibility(View.VISIBLE);
			mStopTextView.setVisibility(View.INVISIBLE);
		}
		// The cash/coins holder stays unclickable only until the flip loop's next face swap, which
		// reattaches a listener while the layout is enabled.
		mCashAndCoinsHolderRelativeLayout.setOnClickListener(null);
		mPayTableButtonRelativeLayout.setOnClickListener(null);
		mBetAndLinesRelativeLayout.setOnClickListener(null);
		mSpinButtonRelativeLayout.setOnClickListener(null);
        mMaxBetButtonRelativeLayout.setOnClickListener(null);
		mPowerUpsImageView.setOnClickListener(null);
        // The overlay sits above the mini-game and leaderboard buttons, so their own click
        // listeners stay attached but receive no touches.
        mMiniGameAndLeaderBoardButtonFakeView.setVisibility(View.VISIBLE);


        // Throws NullPointerException if miniGameButtonAnimation has not run yet.
        mSlotsMiniGameHorseAnimationDrawable.stop();
		
		// Winnings are reset for the new spin; addWinningsValue writes the result later.
		mWinningsTextView.setText("0");
		// The tint stays until clearColorFilter is called, either by the stop methods or by the
		// flip loop while enabled.
		mCashAndCoinsHolderShopImageView.setColorFilter(0x88000000, PorterDuff.Mode.SRC_ATOP);
		// The disabled images match the nulled listeners, so each button looks inactive for as
		// long as it cannot be clicked.
		mSpinButtonImageView.setImageResource(mMachineUIInfo.getSpinButtonDisabledImageName());
		mPayTableButtonRelativeLayout.setBackgroundResource(mMachineUIInfo.getPaytableButtonDisabledImageName());
		mBetAndLinesRelativeLayout.setBackgroundResource(mMachineUIInfo.getBetSelectionButtonDisabledImageName());
        mMaxBetButtonRelativeLayout.setBackgroundResource(mMachineUIInfo.getMaxBetButtonDisabledImageName());
		mPowerUpsImageView.setImageResource(mMachineUIInfo.getBoostButtonDisabledImageName());
		
	}
	
	/**
	 * Restores the enabled images and reattaches listeners like updateCommonViewsOnSpinStop, but
	 * leaves the touch-consuming overlay visible and the horse animation stopped.
	 */
	public void updateCommonViewsOnSpinStopMultiplayer() {
		mSpinButtonImageView.setImageResource(mMachineUIInfo.getSpinButtonImageName());
        mPayTableButtonRelativeLayout.setBackgroundResource(mMachineUIInfo.getPaytableButtonImageName());
		mBetAndLinesRelativeLayout.setBackgroundResource(mMachineUIInfo.getBetSelectionButtonImageName());
        mMaxBetButtonRelativeLayout.setBackgroundResource(mMachineUIInfo.getMaxBetButtonImageName());
		mPowerUpsImageView.setImageResource(mMachineUIInfo.getBoostButtonImageName());

		// The shop tint is lifted only when the cash/coins holder is enabled; otherwise it stays
		// darkened.
		if(ismCashAndCoinsRelativeLayoutEnabled()){
            mCashAndCoinsHolderShopImageView.clearColorFilter();
		}

// Re-running the setup replaces the listeners nulled at spin start; the branch matches the one in
// onCreateView.
if(mSlotsActivityViewModel.getVideoSlotsDataItemArrayList().contains(mSlotItem)){
		videoSlotsUpdateListeners();
}
else{
		classicSlotsUpdateListeners();
}
        // Restores the spin and max bet click handlers with their click sound.
        updateSpinListeners();
	}
	
	/**
	 * Full return from the spinning state: hides the overlay, resumes the horse, restores the
	 * enabled images and reattaches every listener that spin start removed.
	 */
	public void updateCommonViewsOnSpinStop() {
        mMiniGameAndLeaderBoardButtonFakeView.setVisibility(View.GONE);

        mSlotsMiniGameHorseAnimationDrawable.start();

        mSpinButtonImageView.setImageResource(mMachineUIInfo.getSpinButtonImageName());
        mPayTableButtonRelativeLayout.setBackgroundResource(mMachineUIInfo.getPaytableButtonImageName());
		mBetAndLinesRelativeLayout.setBackgroundResource(mMachineUIInfo.getBetSelectionButtonImageName());
        mMaxBetButtonRelativeLayout.setBackgroundResource(mMachineUIInfo.getMaxBetButtonImageName());
		mPowerUpsImageView.setImageResource(mMachineUIInfo.getBoostButtonImageName());

        if(ismCashAndCoinsRelativeLayoutEnabled()){
			mCashAndCoinsHolderShopImageView.clearColorFilter();
		}

if(mSlotsActivityViewModel.getVideoSlotsDataItemArrayList().contains(mSlotItem)){
		videoSlotsUpdateListeners();
}
else{
		classicSlotsUpdateListeners();
}
        updateSpinListeners();
	}

    /**
     * Pauses the horse animation; it throws NullPointerException if called before
     * miniGameButtonAnimation.
     */
    public void stopHorseAnimation(){
        mSlotsMiniGameHorseAnimationDrawable.stop();
    }

    public void startHorseAnimation(){
        mSlotsMiniGameHorseAnimationDrawable.start();
    }

    /**
     * Enters auto spin on a normal spin. It locks the footer like any spin start, then reattaches
     * a silent spin click so the spin button still reaches the activity side, shows STOP instead
     * of SPIN, and puts back the enabled spin image that the common method replaced.
     */
    public void updateViewsForNormalSpinWithAutoSpin(){
		updateCommonViewsForOnSpinStart(true);
		mSpinButtonRelativeLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
                mSlotsActivityAndSlotsFooterInterface.onSpinButtonClicked();
			}
		});
		// GONE rather than INVISIBLE here, so the spin caption also gives up its layout space
		// while STOP is shown.
		mSpinTextView.setVisibility(View.GONE);
		mStopTextView.setVisibility(View.VISIBLE);
		mSpinButtonImageView.setImageResource(mMachineUIInfo.getSpinButtonImageName());
	}
	
	/**
	 * Shows the power spin holder with the given count and rebuilds its frame animation; the count
	 * is displayed exactly as passed.
	 */
	public void updateViewsForPowerSpin(int count){
		mPowerSpinRelativeLayout.setVisibility(View.VISIBLE);
		mPowerSpinCountTextView.setText(count+"");
        powerSpinAnimation();
	}
	
	/**
	 * Shows the free spin holder with the given count and disables max bet and bet/lines, clearing
	 * both the image and the listener so each button looks and acts disabled.
	 */
	public void updateViewsForFreeSpin(int count){
		mFreeSpinRelativeLayout.setVisibility(View.VISIBLE);
		mFreeSpinCountTextView.setText(count+"");
		mFreeSpinAnimationImageView.setImageResource(mMachineUIInfo.getFreeSpinButtonImageName());
		mMaxBetButtonRelativeLayout.setBackgroundResource(mMachineUIInfo.getMaxBetButtonDisabledImageName());
        mMaxBetButtonRelativeLayout.setOnClickListener(null);

        mBetAndLinesRelativeLayout.setBackgroundResource(mMachineUIInfo.getBetSelectionButtonDisabledImageName());
        mBetAndLinesRelativeLayout.setOnClickListener(null);
	}
	
	public SlotsActivityAndSlotsFooterInterface getmSlotsActivityAndSlotsFooterInterface() {
		return mSlotsActivityAndSlotsFooterInterface;
	}
	
	/**
	 * Must be set before any spin, max bet or bet/lines click, because those handlers call the
	 * interface without a null check.
	 */
	public void setmSlotsActivityAndSlotsFooterInterface(
			SlotsActivityAndSlotsFooterInterface mSlotsActivityAndSlotsFooterInterface) {
		this.mSlotsActivityAndSlotsFooterInterface = mSlotsActivityAndSlotsFooterInterface;
	}

    public AutoSpinStateEnum.ListOfAutoSpinStates getmAutoSpinState() {
        return mAutoSpinState;
    }

    public void setmAutoSpinState(AutoSpinStateEnum.ListOfAutoSpinStates mAutoSpinState) {
        this.mAutoSpinState = mAutoSpinState;
    }
	
	/**
	 * Builds a looping frame animation from the first three power spin images, each shown for
	 * duration × 1000 / image count milliseconds; for example, duration 1.5 with three images
	 * gives 500 ms frames. The image array needs at least three entries; with more, only three
	 * frames are added but each frame time still divides by the full count. Each call builds a new
	 * drawable that replaces the previous one.
	 */
	public void powerSpinAnimation() {
        AnimationDrawable animationDrawable = new AnimationDrawable();

        animationDrawable.addFrame(getResources().getDrawable(mMachineUIInfo.getPowerSpinAnimationImageNames()[0]), (int)((mMachineUIInfo.getPowerSpinAnimationDuration()*1000.0f/mMachineUIInfo.getPowerSpinAnimationImageNames().length)));
        animationDrawable.addFrame(getResources().getDrawable(mMachineUIInfo.getPowerSpinAnimationImageNames()[1]), (int)((mMachineUIInfo.getPowerSpinAnimationDuration()*1000.0f/mMachineUIInfo.getPowerSpinAnimationImageNames().length)));
        animationDrawable.addFrame(getResources().getDrawable(mMachineUIInfo.getPowerSpinAnimationImageNames()[2]), (int)((mMachineUIInfo.getPowerSpinAnimationDuration()*1000.0f/mMachineUIInfo.getPowerSpinAnimationImageNames().length)));

        // Not one-shot, so the three frames repeat until the drawable is replaced.
        animationDrawable.setOneShot(false);
        mPowerSpinAnimationImageView.setImageDrawable(animationDrawable);
        animationDrawable.start();
	}

    /**
     * Restores the idle power spin look, with POWER and SPIN showing and STOP hidden, plus the
     * profile's remaining count; updateViews calls it when no free spins are left.
     */
    public void updateViewsIfPowerSpinsArePresent(){
        mPowerSpinRelativeLayout.setVisibility(View.VISIBLE);
        mPowerSpinSpinTextView.setVisibility(View.VISIBLE);
        mPowerSpinPowerTextView.setVisibility(View.VISIBLE);
        mPowerSpinStopTextView.setVisibility(View.INVISIBLE);
        powerSpinAnimation();
        mPowerSpinCountTextView.setText("" + userProfileInterface.getPowerSpinLeftCounter());
    }
	
	/**
	 * Locks the footer for a power spin and shows the disabled power spin image. When the
	 * profile's power spin counter already reads 0, the idle POWER/SPIN captions are put back.
	 */
	public void updateViewForPowerSpinStartWithoutAutoSpin(){
		updateCommonViewsForOnSpinStart(true);
		if(userProfileInterface.getPowerSpinLeftCounter() == 0){
			mPowerSpinStopTextView.setVisibility(View.INVISIBLE);
			mPowerSpinPowerTextView.setVisibility(View.VISIBLE);
			mPowerSpinSpinTextView.setVisibility(View.VISIBLE);
		}
		// Replaces the animation drawable with a static disabled image; the frame animation does
		// not return until powerSpinAnimation runs again.
		mPowerSpinAnimationImageView.setImageResource(mMachineUIInfo.getPowerSpinSpinButtonDisabledImageName());
	}
	
	/**
	 * Restores the footer through the multiplayer stop, which keeps the overlay up, then shows the
	 * idle captions and rebuilds the power spin animation replaced at start.
	 */
	public void updateViewForPowerSpinStopWithoutAutoSpinMultiplayer(){
		updateCommonViewsOnSpinStopMultiplayer();
			mPowerSpinStopTextView.setVisibility(View.INVISIBLE);
			mPowerSpinPowerTextView.setVisibility(View.VISIBLE);
			mPowerSpinSpinTextView.setVisibility(View.VISIBLE);
            powerSpinAnimation();
	}
	
	/**
	 * Restores the footer after a power spin without auto spin and rebuilds the power spin
	 * animation that the start method replaced with a disabled image.
	 */
	public void updateViewForPowerSpinStopWithoutAutoSpin(){
		updateCommonViewsOnSpinStop();
			mPowerSpinStopTextView.setVisibility(View.INVISIBLE);
			mPowerSpinPowerTextView.setVisibility(View.VISIBLE);
			mPowerSpinSpinTextView.setVisibility(View.VISIBLE);

        powerSpinAnimation();
	}
	
	/**
	 * Locks the footer for an auto-run power spin, shows STOP on the power spin holder, restarts
	 * its animation, and reattaches silent spin click and long-click handlers so the spin button
	 * still reaches the activity side while spinning.
	 */
	public void updateViewForPowerSpinStartWithAutoSpin(){

		updateCommonViewsForOnSpinStart(true);

	    	mPowerSpinPowerTextView.setVisibility(View.INVISIBLE);
			mPowerSpinSpinTextView.setVisibility(View.INVISIBLE);
			mPowerSpinStopTextView.setVisibility(View.VISIBLE);


        powerSpinAnimation();

		mSpinButtonRelativeLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
                mSlotsActivityAndSlotsFooterInterface.onSpinButtonClicked();
			}
		});
        mSpinButtonRelativeLayout.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                mSlotsActivityAndSlotsFooterInterface.onSpinButtonLongClicked();
                return true;
            }
        });
	}
	
	/**
	 * Writes the count as given; no check against the profile's counter is made here.
	 */
	public void updatePowerSpinCounter(int count){
		mPowerSpinCountTextView.setText(count+"");
	}
	
	/**
	 * Returns to the idle captions after an auto-run power spin; unlike the non-auto stop, it does
	 * not rebuild the power spin animation.
	 */
	public void updateViewForPowerSpinStopWithAutoSpin(){
		updateCommonViewsOnSpinStop();
			mPowerSpinStopTextView.setVisibility(View.INVISIBLE);
			mPowerSpinPowerTextView.setVisibility(View.VISIBLE);
			mPowerSpinSpinTextView.setVisibility(View.VISIBLE);
	}
	
	/**
	 * INVISIBLE keeps the holder's layout space, so neighbouring views do not shift when it
	 * disappears.
	 */
	public void removePowerSpinView(){
		mPowerSpinRelativeLayout.setVisibility(View.INVISIBLE);
		mPowerSpinStopTextView.setVisibility(View.INVISIBLE);
	}

    /**
     * Idle free spin look: shows the free spin holder and hides the power spin one, disables max
     * bet and bet/lines, and shows the profile's free spin count for this machine.
     */
    public void updateViewsIfFreeSpinsArePresent() {
        mFreeSpinRelativeLayout.setVisibility(View.VISIBLE);
        mPowerSpinRelativeLayout.setVisibility(View.INVISIBLE);
        mFreeSpinSpinTextView.setVisibility(View.VISIBLE);
        mFreeSpinFreeTextView.setVisibility(View.VISIBLE);
        mFreeSpinStopTextView.setVisibility(View.INVISIBLE);
        mFreeSpinRelativeLayout.setVisibility(View.VISIBLE);
        mMaxBetButtonRelativeLayout.setBackgroundResource(mMachineUIInfo.getMaxBetButtonDisabledImageName());
        mMaxBetButtonRelativeLayout.setOnClickListener(null);

        mBetAndLinesRelativeLayout.setBackgroundResource(mMachineUIInfo.getBetSelectionButtonDisabledImageName());
        mBetAndLinesRelativeLayout.setOnClickListener(null);
        mFreeSpinCountTextView.setText(userProfileInterface.getFreeSpinsLeftCountForSlots(mSlotItem) + "");
    }
	
	/**
	 * Locks the footer for a free spin and keeps max bet and bet/lines disabled. When this
	 * machine's free spin count already reads 0, the idle FREE/SPIN captions are put back.
	 */
	public void updateViewForFreeSpinStartWithoutAutoSpin(){
		updateCommonViewsForOnSpinStart(true);
		mMaxBetButtonRelativeLayout.setBackgroundResource(mMachineUIInfo.getMaxBetButtonDisabledImageName());
        mMaxBetButtonRelativeLayout.setOnClickListener(null);

        mBetAndLinesRelativeLayout.setBackgroundResource(mMachineUIInfo.getBetSelectionButtonDisabledImageName());
        mBetAndLinesRelativeLayout.setOnClickListener(null);
        if(userProfileInterface.getFreeSpinsLeftCountForSlots(mSlotItem) == 0){
			mFreeSpinStopTextView.setVisibility(View.INVISIBLE);
			mFreeSpinFreeTextView.setVisibility(View.VISIBLE);
			mFreeSpinSpinTextView.setVisibility(View.VISIBLE);
			
		}
		// Shows the disabled free spin image while the reels run; the stop methods restore the
		// normal one.
		mFreeSpinAnimationImageView.setImageResource(mMachineUIInfo.getFreeSpinButtonDisabledImageName());
	}

    /**
     * Multiplayer return after a free spin. The common stop reattaches the bet/lines and max bet
     * listeners, so they are disabled again afterwards; reversing the order would leave them
     * clickable during free spins.
     */
    public void updateViewForFreeSpinStopWithoutAutoSpinMultiplayer(){
        updateCommonViewsOnSpinStopMultiplayer();
        mMaxBetButtonRelativeLayout.setBackgroundResource(mMachineUIInfo.getMaxBetButtonDisabledImageName());
        mMaxBetButtonRelativeLayout.setOnClickListener(null);

        mBetAndLinesRelativeLayout.setBackgroundResource(mMachineUIInfo.getBetSelectionButtonDisabledImageName());
        mBetAndLinesRelativeLayout.setOnClickListener(null);

        mFreeSpinStopTextView.setVisibility(View.INVISIBLE);
        mFreeSpinFreeTextView.setVisibility(View.VISIBLE);
        mFreeSpinSpinTextView.setVisibility(View.VISIBLE);

        mFreeSpinAnimationImageView.setImageResource(mMachineUIInfo.getFreeSpinButtonImageName());
    }

    /**
     * Same as the multiplayer variant but through the full stop, which also hides the overlay and
     * resumes the horse. Disabling must follow the common stop, whose listener setup would
     * otherwise re-enable bet/lines and max bet.
     */
    public void updateViewForFreeSpinStopWithoutAutoSpin(){
        updateCommonViewsOnSpinStop();
        mMaxBetButtonRelativeLayout.setBackgroundResource(mMachineUIInfo.getMaxBetButtonDisabledImageName());
        mMaxBetButtonRelativeLayout.setOnClickListener(null);

        mBetAndLinesRelativeLayout.setBackgroundResource(mMachineUIInfo.getBetSelectionButtonDisabledImageName());
        mBetAndLinesRelativeLayout.setOnClickListener(null);

        mFreeSpinStopTextView.setVisibility(View.INVISIBLE);
        mFreeSpinFreeTextView.setVisibility(View.VISIBLE);
        mFreeSpinSpinTextView.setVisibility(View.VISIBLE);

        mFreeSpinAnimationImageView.setImageResource(mMachineUIInfo.getFreeSpinButtonImageName());
    }
	
	/**
	 * Locks the footer for an auto-run free spin, shows STOP, keeps the bet controls disabled, and
	 * reattaches silent spin click and long-click handlers. Unlike the non-auto start, it keeps
	 * the normal free spin image.
	 */
	public void updateViewForFreeSpinStartWithAutoSPin(){
		updateCommonViewsForOnSpinStart(true);
			mFreeSpinFreeTextView.setVisibility(View.INVISIBLE);
			mFreeSpinSpinTextView.setVisibility(View.INVISIBLE);
			mFreeSpinStopTextView.setVisibility(View.VISIBLE);
            mMaxBetButtonRelativeLayout.setBackgroundResource(mMachineUIInfo.getMaxBetButtonDisabledImageName());
            mMaxBetButtonRelativeLayout.setOnClickListener(null);

            mBetAndLinesRelativeLayout.setBackgroundResource(mMachineUIInfo.getBetSelectionButtonDisabledImageName());
            mBetAndLinesRelativeLayout.setOnClickListener(null);
		
		
		mSpinButtonRelativeLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
                mSlotsActivityAndSlotsFooterInterface.onSpinButtonClicked();
			}
		});
        mSpinButtonRelativeLayout.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                mSlotsActivityAndSlotsFooterInterface.onSpinButtonLongClicked();
                return true;
            }
        });
		
		mFreeSpinAnimationImageView.setImageResource(mMachineUIInfo.getFreeSpinButtonImageName());
	}
	
	/**
	 * Writes the count as given, with no check against the profile.
	 */
	public void updateFreeSpinCounter(int count){
		mFreeSpinCountTextView.setText(count+"");
	}

	/**
	 * Switches the free spin holder to its STOP caption and hides FREE and SPIN; listeners and
	 * images are untouched.
	 */
	public void updateViewForPausedFreeSpin(){
		mFreeSpinStopTextView.setVisibility(View.VISIBLE);
		mFreeSpinFreeTextView.setVisibility(View.INVISIBLE);
		mFreeSpinSpinTextView.setVisibility(View.INVISIBLE);
	}
	
	/**
	 * Power spin counterpart of the paused free spin captions.
	 */
	public void updateViewForPausedPowerSpin(){
		mPowerSpinStopTextView.setVisibility(View.VISIBLE);
		mPowerSpinPowerTextView.setVisibility(View.INVISIBLE);
		mPowerSpinSpinTextView.setVisibility(View.INVISIBLE);
	}
	
	/**
	 * Normal-spin counterpart: STOP shown and SPIN hidden, with the hold hint left as it is.
	 */
	public void updateViewForPausedNormalSpin(){
		mStopTextView.setVisibility(View.VISIBLE);
		mSpinTextView.setVisibility(View.INVISIBLE);
	}
	
	/**
	 * Swaps the SPIN caption for the hold-to-auto-spin hint; spin start hides the hint again.
	 */
	public void setHoldToAutoSpinText(){
		mSpinTextView.setVisibility(View.INVISIBLE);
        mHoldToAutoSpinTextView.setVisibility(View.VISIBLE);
	}

    /**
     * Multiplayer return after an auto-run free spin; the bet controls are disabled after the
     * common stop, which would otherwise re-enable them.
     */
    public void updateViewForFreeSpinStopWithAutoSpinMultiplayer(){
        updateCommonViewsOnSpinStopMultiplayer();
        mFreeSpinStopTextView.setVisibility(View.INVISIBLE);
        mFreeSpinFreeTextView.setVisibility(View.VISIBLE);
        mFreeSpinSpinTextView.setVisibility(View.VISIBLE);
        mMaxBetButtonRelativeLayout.setBackgroundResource(mMachineUIInfo.getMaxBetButtonDisabledImageName());
        mMaxBetButtonRelativeLayout.setOnClickListener(null);

        mBetAndLinesRelativeLayout.setBackgroundResource(mMachineUIInfo.getBetSelectionButtonDisabledImageName());
        mBetAndLinesRelativeLayout.setOnClickListener(null);

        mFreeSpinAnimationImageView.setImageResource(mMachineUIInfo.getFreeSpinButtonImageName());
    }
	
	/**
	 * Full return after an auto-run free spin, with the same ordering rule: disabling the bet
	 * controls must follow updateCommonViewsOnSpinStop.
	 */
	public void updateViewForFreeSpinStopWithAutoSpin(){
		updateCommonViewsOnSpinStop();
			mFreeSpinStopTextView.setVisibility(View.INVISIBLE);
			mFreeSpinFreeTextView.setVisibility(View.VISIBLE);
			mFreeSpinSpinTextView.setVisibility(View.VISIBLE);
            mMaxBetButtonRelativeLayout.setBackgroundResource(mMachineUIInfo.getMaxBetButtonDisabledImageName());
            mMaxBetButtonRelativeLayout.setOnClickListener(null);

            mBetAndLinesRelativeLayout.setBackgroundResource(mMachineUIInfo.getBetSelectionButtonDisabledImageName());
            mBetAndLinesRelativeLayout.setOnClickListener(null);
		mFreeSpinAnimationImageView.setImageResource(mMachineUIInfo.getFreeSpinButtonImageName());
	}
	
	/**
	 * Only swaps captions back to idle; listeners and images are left as they are.
	 */
	public void updateViewForAutoSpinStopWhileFreeSpinActive(){
		mFreeSpinStopTextView.setVisibility(View.INVISIBLE);
		mFreeSpinFreeTextView.setVisibility(View.VISIBLE);
		mFreeSpinSpinTextView.setVisibility(View.VISIBLE);
	}
	
	public void updateViewForAutoSpinStopWhilePowerSpinActive(){
		mPowerSpinStopTextView.setVisibility(View.INVISIBLE);
		mPowerSpinPowerTextView.setVisibility(View.VISIBLE);
		mPowerSpinSpinTextView.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Restores the SPIN caption and hides both the hold hint and STOP.
	 */
	public void updateViewForAutoSpinStopWhileNormalSpinActive(){
		mSpinTextView.setVisibility(View.VISIBLE);
        mHoldToAutoSpinTextView.setVisibility(View.INVISIBLE);
		mStopTextView.setVisibility(View.INVISIBLE);
	}
	
	/**
	 * Shows the given amount as the winnings and redraws chips from the profile. Nothing is added
	 * to the profile here, so the chips shown are whatever the profile holds when this is called.
	 */
	public void addWinningsValue(Long winnings){
		mWinningsTextView.setText(winnings+"");
		if(mChipsHolderWidthIncreased){
			mChipsHolderChipsTextView.setText(userProfileInterface.getChips()+"");
		}
		else{
			mChipsHolderChipsTextView.setText(NumberToStringConvertor.convert(userProfileInterface.getChips()+"", 2, 2));
		}
	}
	
	/**
	 * Only redraws the chip balance from the profile, using the same expanded-or-converted rule;
	 * no arithmetic happens here.
	 */
	public void subtractBetValue(){
		if(mChipsHolderWidthIncreased){
			mChipsHolderChipsTextView.setText(userProfileInterface.getChips()+"");
		}
		else{
			mChipsHolderChipsTextView.setText(NumberToStringConvertor.convert(userProfileInterface.getChips()+"", 2, 2));
		}
	}

	/**
	 * Ends the free spin display and re-enables max bet and bet/lines with new listeners. These
	 * handlers play no click sound, and the bet/lines one does not stop the payline animation,
	 * unlike the versions set by the listener setup methods.
	 */
	public void removeFreeSpinView(){
		mFreeSpinRelativeLayout.setVisibility(View.INVISIBLE);
		mFreeSpinStopTextView.setVisibility(View.INVISIBLE);
        mMaxBetButtonRelativeLayout.setBackgroundResource(mMachineUIInfo.getMaxBetButtonImageName());
        mMaxBetButtonRelativeLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mSlotsActivityAndSlotsFooterInterface.onMaxButtonClicked();
            }
        });

        mBetAndLinesRelativeLayout.setBackgroundResource(mMachineUIInfo.getBetSelectionButtonImageName());
        mBetAndLinesRelativeLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                mSlotsActivityViewModel.showClassicSlotsSelectBetAndNumberOflinesDialog(getActivity(), mSlotsTotalBetSelectedInterface, mSlotsActivityViewModel.getmBetValue(), mSlotsActivityViewModel.getmNumberOfLinesSelected());


            }
        });
	}
	
	/**
	 * Shows and starts the 2x timer when the profile has time left; zero leaves the holder hidden.
	 * The timer callbacks keep the profile in sync: each tick stores the remaining milliseconds,
	 * and finishing clears all four payout flags, hides the holder and sets the time to zero.
	 */
	public void set2xMultiplier(){
		if(userProfileInterface.getTwoXMultiplierTimeLeft() != 0){
		mTwoXMultiplierRelativeLayout.setVisibility(View.VISIBLE);
		

		mTwoXmultiplierTimeLeft = userProfileInterface.getTwoXMultiplierTimeLeft();
		mTwoxMultiplierTimerTextView.setmTimerFinishedListener(new TimerFinishedInterface() {
			
			@Override
			public void onTick(long milliseconds) {
				// Persisting each tick means a later set2xMultiplier call resumes from the last
				// stored value instead of the original duration.
				userProfileInterface.setTwoXMultiplierTimeLeft(milliseconds);
			}
			
			@Override
			public void onFinished() {
                userProfileInterface.setTwicePayoutFor1HourOnReels(false);
                userProfileInterface.setTwicePayoutFor2HoursOnReels(false);
                userProfileInterface.setTwicePayoutFor12HoursOnReels(false);
                userProfileInterface.setTwicePayoutFor168HoursOnReels(false);
				mTwoXMultiplierRelativeLayout.setVisibility(View.GONE);
				userProfileInterface.setTwoXMultiplierTimeLeft(0L);
			}
		});
		
		// The threshold is 24 × 60 × 60 = 86400 in the same unit as the stored time. At or below
		// it the timer shows hour fields; above it, day fields with a text size taken from the
		// dimens.
		if(mTwoXmultiplierTimeLeft <= 24 * 60 * 60){
			mTwoxMultiplierTimerTextView.startTimer(TimerTextView.NumberOfFields.HOURS, mTwoXmultiplierTimeLeft);
		}
		else{
			mTwoxMultiplierTimerTextView.startTimer(TimerTextView.NumberOfFields.DAYS, mTwoXmultiplierTimeLeft);
			mTwoxMultiplierTimerTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.machine_footer_fragment_two_x_multiplier_timer_text_view_text_size));
		}
		}
	}
	
	/**
	 * Pauses the 2x timer; the last tick's value stays in the profile for set2xMultiplier to
	 * restart from.
	 */
	public void pauseMultiplierTimer(){
		mTwoxMultiplierTimerTextView.pauseTimer();
	}

	public SlotsTotalBetSelectedInterface getmSlotsTotalBetSelectedInterface() {
		return mSlotsTotalBetSelectedInterface;
	}
	public void setmSlotsTotalBetSelectedInterface(
			SlotsTotalBetSelectedInterface mSlotsTotalBetSelectedInterface) {
		this.mSlotsTotalBetSelectedInterface = mSlotsTotalBetSelectedInterface;
	}

	public boolean ismCashAndCoinsRelativeLayoutEnabled() {
		return mCashAndCoinsRelativeLayoutEnabled;
	}
	/**
	 * Besides storing the flag, this collapses an expanded chips holder by simulating a click. In
	 * classic mode that click passes through the 1000 ms debounce, so a call within a second of
	 * the last accepted chips click leaves the holder expanded.
	 */
	public void setmCashAndCoinsRelativeLayoutEnabled(
			boolean mCashAndCoinsRelativeLayoutEnabled) {
		this.mCashAndCoinsRelativeLayoutEnabled = mCashAndCoinsRelativeLayoutEnabled;
		if(mChipsHolderWidthIncreased){
			mChipsHolderRelativeLayout.performClick();
		}
	}

    /**
     * Sets the text directly; no animation is started here, and the text argument is shown as
     * given.
     */
    public void startMarqueeAnimation(String text, TextView textview) {
        textview.setText(text);
    }

    public CustomTextView getmMessageTextView() {
        return mMessageTextView;
    }

    public void setmMessageTextView(CustomTextView mMessageTextView) {
        this.mMessageTextView = mMessageTextView;
    }

    public String getTextForMarquee() {
        return textForMarquee;
    }

    /**
     * Updates both the shared static text and the view. It throws NullPointerException if called
     * before initializeViews has assigned the message view.
     */
    public void setTextForMarquee(String textForMarquee) {
        SlotMachineFooterFragment.textForMarquee = textForMarquee;
        mMessageTextView.setText(textForMarquee);
    }

	public void stopMarqueeAnimation() {

	}

    /**
     * Builds a lower-case prefix from the machine's enum constant name; for example, RACE gives
     * race_.
     */
    public String getSlotsItemNameFromSlotsEnum() {
        return mSlotItem.name().toString().toLowerCase() + "_";
    }

    /**
     * Prefixes a resource name with the machine name; for example, foo_height on RACE gives
     * race_foo_height.
     */
    public String getDimenName(String name) {
        return getSlotsItemNameFromSlotsEnum() + name;
    }

    /**
     * Looks up a dimen resource id by name in the app package; Resources.getIdentifier returns 0
     * when no such resource exists.
     */
    public int getDimenIdFromDimenString(String str) {
        return getResources().getIdentifier(str, "dimen", getActivity().getPackageName());
    }


    /**
     * Resizes, spaces and sets text sizes on the footer views from dimen resources found by name
     * through ViewParamsManager. It needs the views from initializeViews, and the few arguments
     * taken from getWidth or getHeight are 0 until the views have been laid out.
     */
    public void updateFooterViews() {


        //Slots machine footer fragment - main relative layout
        ViewParamsManager.getInstance().setHeightAndWidth(getActivity(), mMainRelativeLayout, getDimenIdFromDimenString("machine_footer_fragment_height"), mMainHolderRelativeLayout.getWidth());

        //slots Machine footer fragment 2x relative layout
        ViewParamsManager.getInstance().setHeightAndWidth(getActivity(), mTwoXMultiplierRelativeLayout, getDimenIdFromDimenString("machine_footer_fragment_two_x_multiplier_height"), getDimenIdFromDimenString("machine_footer_fragment_two_x_multiplier_width"));
        // The 2x block's background, badge and timer are spaced separately so the timer text sits
        // beside the badge image.
        ViewParamsManager.getInstance().setMargin(getActivity(), mTwoXMultiplierBgImageView, getDimenIdFromDimenString("machine_footer_fragment_two_x_multiplier_bg_margin"), -1);
        ViewParamsManager.getInstance().setHeightAndWidth(getActivity(), mTwoXMultiplierImageView, getDimenIdFromDimenString("machine_footer_fragment_two_x_multiplier_image_view_height_and_width"), getDimenIdFromDimenString("machine_footer_fragment_two_x_multiplier_image_view_height_and_width"));
        ViewParamsManager.getInstance().setMargin(getActivity(), mTwoXMultiplierImageView, getDimenIdFromDimenString("machine_footer_fragment_two_x_multiplier_image_view_margin_left"), 0, 0, 0, -1);
        ViewParamsManager.getInstance().setMargin(getActivity(), mTwoxMultiplierTimerTextView, getDimenIdFromDimenString("machine_footer_fragment_two_x_multiplier_timer_text_view_margin_left"), 0, 0, 0, -1);

        //slotsMachinefooterfragment winnings
        ViewParamsManager.getInstance().setHeightAndWidth(getActivity(), mWinningsRelativeLayout, getDimenIdFromDimenString("machine_footer_fragment_winnings_relative_layout_height"), getDimenIdFromDimenString("machine_footer_fragment_winnings_relative_layout_width"));
        ViewParamsManager.getInstance().setMargin(getActivity(), mWinningsWonTextView, getDimenIdFromDimenString("machine_footer_fragment_winnings_relative_layout_winning_text_margin"), -1);
        ViewParamsManager.getInstance().setTextSize(getActivity(), mWinningsWonTextView, getDimenIdFromDimenString("machine_footer_fragment_winnings_relative_layout_winning_text_text_size"));
        ViewParamsManager.getInstance().setMargin(getActivity(), mWinningsTextView, getDimenIdFromDimenString("machine_footer_fragment_winnings_relative_layout_winning_value_margin"), -1);
        ViewParamsManager.getInstance().setTextSize(getActivity(), mWinningsTextView, getDimenIdFromDimenString("machine_footer_fragment_winnings_relative_layout_winning_value_text_size"));

        //slotsMachinefooterfragment minigame
        ViewParamsManager.getInstance().setHeightAndWidth(getActivity(), mMiniGamesButtonRelativeLayout, getDimenIdFromDimenString("machine_footer_fragment_minigames_relative_layout_height"), getDimenIdFromDimenString("machine_footer_fragment_minigames_relative_layout_width"));
        ViewParamsManager.getInstance().setMargin(getActivity(), mMiniGamesButtonRelativeLayout,getDimenIdFromDimenString("machine_footer_fragment_minigames_relative_layout_margin_left"),0,0,0,-1);

        //leaderboard buttom
        ViewParamsManager.getInstance().setHeightAndWidth(getActivity(), mLeaderBoardButtonImageView, getDimenIdFromDimenString("machine_footer_fragment_leaderboard_width_and_height"), getDimenIdFromDimenString("machine_footer_fragment_leaderboard_width_and_height"));
        ViewParamsManager.getInstance().setMargin(getActivity(), mLeaderBoardButtonImageView,getDimenIdFromDimenString("machine_footer_fragment_leaderboard_margin_left"),0,0,0,-1);

        //minigame and leaderboard button fake view
        ViewParamsManager.getInstance().setHeightAndWidth(getActivity(), mMiniGameAndLeaderBoardButtonFakeView, getDimenIdFromDimenString("machine_footer_fragment_minigame_and_leaderboard_fake_view_height"), getDimenIdFromDimenString("machine_footer_fragment_minigame_and_leaderboard_fake_view_width"));
        ViewParamsManager.getInstance().setMargin(getActivity(), mMiniGameAndLeaderBoardButtonFakeView,getDimenIdFromDimenString("machine_footer_fragment_minigames_relative_layout_margin_left"),0,0,0,-1);

        //chips holder
        ViewParamsManager.getInstance().setHeightAndWidth(getActivity(), mChipsHolderRelativeLayout, getDimenIdFromDimenString("machine_footer_fragment_chips_holder_height"), getDimenIdFromDimenString("machine_footer_fragment_chips_holder_width"));
        // The chips holder gets its base width here; later expand/collapse animations measure from
        // whatever width this produces.
        ViewParamsManager.getInstance().setMargin(getActivity(),mChipsHolderRelativeLayout, getDimenIdFromDimenString("machine_footer_fragment_chips_holder_margin"), -1);
        ViewParamsManager.getInstance().setHeightAndWidth(getActivity(), mChipsHolderChipsImageView, getDimenIdFromDimenString("machine_footer_fragment_chips_hieght_and_width"), getDimenIdFromDimenString("machine_footer_fragment_chips_hieght_and_width"));
        ViewParamsManager.getInstance().setMargin(getActivity(),mChipsHolderChipsImageView, getDimenIdFromDimenString("machine_footer_fragment_chips_margin_left"), 0, 0, 0,-1);
        ViewParamsManager.getInstance().setMargin(getActivity(),mChipsHolderChipsTextView, getDimenIdFromDimenString("machine_footer_fragment_chips_margin_left"),getDimenIdFromDimenString("machine_footer_fragment_chips_margin_top"),0,0,-1);
        ViewParamsManager.getInstance().setTextSize(getActivity(),mChipsHolderChipsTextView,getDimenIdFromDimenString("machine_footer_fragment_chips_text_size"));

        //cash and coins holder
        ViewParamsManager.getInstance().setHeightAndWidth(getActivity(), mCashAndCoinsHolderRelativeLayout, getDimenIdFromDimenString("machine_footer_fragment_cash_and_coins_height"), getDimenIdFromDimenString("machine_footer_fragment_cash_and_coins_width"));
        // Four separate margin dimens are given for the cash/coins holder, one per side.
        ViewParamsManager.getInstance().setMargin(getActivity(), mCashAndCoinsHolderRelativeLayout, getDimenIdFromDimenString("machine_footer_fragment_cash_and_coins_margin_left"),getDimenIdFromDimenString("machine_footer_fragment_cash_and_coins_margin_top"),getDimenIdFromDimenString("machine_footer_fragment_cash_and_coins_margin_right"),getDimenIdFromDimenString("machine_footer_fragment_cash_and_coins_margin_bottom"),-1);
        ViewParamsManager.getInstance().setHeightAndWidth(getActivity(), mCashAndCoinsHolderImageView, getDimenIdFromDimenString("machine_footer_fragment_cash_and_coins_image_view_width_and_height"), getDimenIdFromDimenString("machine_footer_fragment_cash_and_coins_image_view_width_and_height"));
        ViewParamsManager.getInstance().setHeightAndWidth(getActivity(), mCashAndCoinsHolderTextView, getDimenIdFromDimenString("machine_footer_fragment_cash_and_coins_text_view_height"), getDimenIdFromDimenString("machine_footer_fragment_cash_and_coins_text_view_width"));
        ViewParamsManager.getInstance().setMargin(getActivity(), mCashAndCoinsHolderRelativeLayout, getDimenIdFromDimenString("machine_footer_fragment_cash_and_coins_text_view_margin_left"), 0, 0, 0, -1);
        ViewParamsManager.getInstance().setTextSize(getActivity(), mCashAndCoinsHolderTextView, getDimenIdFromDimenString("machine_footer_fragment_cash_and_coins_text_view_text_size"));
        ViewParamsManager.getInstance().setHeightAndWidth(getActivity(), mCashAndCoinsHolderShopImageView, getDimenIdFromDimenString("machine_footer_fragment_cash_and_coins_shop_width_and_height"), getDimenIdFromDimenString("machine_footer_fragment_cash_and_coins_shop_width_and_height"));
        ViewParamsManager.getInstance().setMargin(getActivity(), mCashAndCoinsHolderShopImageView, 0, 0, 0, getDimenIdFromDimenString("machine_footer_fragment_cash_and_coins_shop_margin_right"), -1);

        //total bet holder
        ViewParamsManager.getInstance().setHeightAndWidth(getActivity(), mTotalBetRelativeLayout, getDimenIdFromDimenString("machine_footer_fragment_total_bet_holder_height"), getDimenIdFromDimenString("machine_footer_fragment_total_bet_holder_width"));
        ViewParamsManager.getInstance().setMargin(getActivity(), mTotalBetRelativeLayout, getDimenIdFromDimenString("machine_footer_fragment_total_bet_holder_margin"), -1);
        ViewParamsManager.getInstance().setTextSize(getActivity(), mTotalBetLabelTextView, getDimenIdFromDimenString("machine_footer_fragment_total_bet_text_text_size"));
        ViewParamsManager.getInstance().setMargin(getActivity(), mTotalBetTextView, getDimenIdFromDimenString("machine_footer_fragment_total_bet_value_margin_left"),getDimenIdFromDimenString("machine_footer_fragment_total_bet_value_margin_top"),0,0,-1);
        ViewParamsManager.getInstance().setTextSize(getActivity(), mTotalBetTextView, getDimenIdFromDimenString("machine_footer_fragment_total_bet_value_text_size"));

        //message Marquee
        ViewParamsManager.getInstance().setHeightAndWidth(getActivity(), mMessageRelativeLayout, getDimenIdFromDimenString("machine_footer_fragment_message_height"), mMessageRelativeLayout.getWidth());
        ViewParamsManager.getInstance().setMargin(getActivity(), mMessageRelativeLayout, getDimenIdFromDimenString("machine_footer_fragment_message_margin_left"), getDimenIdFromDimenString("machine_footer_fragment_message_margin_top"), getDimenIdFromDimenString("machine_footer_fragment_message_margin_right"), getDimenIdFromDimenString("machine_footer_fragment_message_margin_bottom"), -1);
        ViewParamsManager.getInstance().setTextSize(getActivity(), mMessageTextView, getDimenIdFromDimenString("machine_footer_fragment_message_text_size"));
        ViewParamsManager.getInstance().setMargin(getActivity(), mMessageTextView, getDimenIdFromDimenString("machine_footer_marquee_margin_left"), getDimenIdFromDimenString("machine_footer_marquee_margin_top"), 0, 0, -1);

        //paytable button
        ViewParamsManager.getInstance().setHeightAndWidth(getActivity(), mPayTableButtonRelativeLayout, getDimenIdFromDimenString("machine_footer_fragment_pay_table_relative_layout_width_and_height"), getDimenIdFromDimenString("machine_footer_fragment_pay_table_relative_layout_width_and_height"));
        ViewParamsManager.getInstance().setMargin(getActivity(), mPayTableButtonRelativeLayout, getDimenIdFromDimenString("machine_footer_fragment_pay_table_relative_layout_margin"), -1);
        ViewParamsManager.getInstance().setTextSize(getActivity(), mPayTableTextView, getDimenIdFromDimenString("machine_footer_fragment_pay_table_text_text_size"));

        //bet and lines button
        ViewParamsManager.getInstance().setHeightAndWidth(getActivity(), mBetAndLinesRelativeLayout, getDimenIdFromDimenString("machine_footer_fragment_bet_and_lines_relative_layout_width_and_height"), getDimenIdFromDimenString("machine_footer_fragment_bet_and_lines_relative_layout_width_and_height"));
        ViewParamsManager.getInstance().setMargin(getActivity(), mBetAndLinesRelativeLayout, getDimenIdFromDimenString("machine_footer_fragment_bet_and_lines_relative_layout_margin"), -1);
        ViewParamsManager.getInstance().setMargin(getActivity(), mBetLabelTextView, 0, getDimenIdFromDimenString("machine_footer_fragment_bet_text_margin_top"), 0, 0, -1);
        ViewParamsManager.getInstance().setTextSize(getActivity(), mBetLabelTextView, getDimenIdFromDimenString("machine_footer_fragment_bet_value_text_text_size"));
        ViewParamsManager.getInstance().setMargin(getActivity(), mBetTextView, 0, getDimenIdFromDimenString("machine_footer_fragment_bet_value_text_margin_top"), 0, 0, -1);
        ViewParamsManager.getInstance().setTextSize(getActivity(), mBetTextView, getDimenIdFromDimenString("machine_footer_fragment_bet_text_text_size"));
        ViewParamsManager.getInstance().setMargin(getActivity(), mNumberOfLinesLabelTextView, 0, 0, 0, getDimenIdFromDimenString("machine_footer_fragment_lines_text_margin_bottom"), -1);
        ViewParamsManager.getInstance().setTextSize(getActivity(), mNumberOfLinesLabelTextView, getDimenIdFromDimenString("machine_footer_fragment_lines_text_text_size"));
        ViewParamsManager.getInstance().setMargin(getActivity(), mNumberOfLinesTextView, 0, 0, 0, getDimenIdFromDimenString("machine_footer_fragment_lines_value_margin_bottom"), -1);
        ViewParamsManager.getInstance().setTextSize(getActivity(), mNumberOfLinesTextView, getDimenIdFromDimenString("machine_footer_fragment_lines_value_text_size"));

        //spin button
        ViewParamsManager.getInstance().setHeightAndWidth(getActivity(), mSpinButtonRelativeLayout, getDimenIdFromDimenString("machine_footer_fragment_spin_button_relative_layout_width_and_height"), getDimenIdFromDimenString("machine_footer_fragment_spin_button_relative_layout_width_and_height"));
        ViewParamsManager.getInstance().setMargin(getActivity(), mSpinButtonRelativeLayout, getDimenIdFromDimenString("machine_footer_fragment_spin_button_relative_layout_margin"), -1);
        ViewParamsManager.getInstance().setMargin(getActivity(), mSpinButtonRelativeLayout, getDimenIdFromDimenString("machine_footer_fragment_spin_button_relative_layout_margin"), -1);
        ViewParamsManager.getInstance().setTextSize(getActivity(), mSpinTextView, getDimenIdFromDimenString("machine_footer_fragment_spin_button_spin_text_size"));
        ViewParamsManager.getInstance().setMargin(getActivity(), mSpinTextView, 0, getDimenIdFromDimenString("machine_footer_fragment_spin_button_spin_margin_top"), 0, 0, -1);
        ViewParamsManager.getInstance().setTextSize(getActivity(), mHoldToAutoSpinTextView, getDimenIdFromDimenString("machine_footer_fragment_hold_to_auto_spin_text_size"));
        ViewParamsManager.getInstance().setMargin(getActivity(), mHoldToAutoSpinTextView, 0, getDimenIdFromDimenString("machine_footer_fragment_hold_to_auto_spin_text_margin_top"), 0, 0, -1);
        // The caption is forced here with a line break, replacing any default text applied from
        // the label records.
        mHoldToAutoSpinTextView.setText("HOLD TO\nAUTO SPIN");
        ViewParamsManager.getInstance().setTextSize(getActivity(), mStopTextView, getDimenIdFromDimenString("machine_footer_fragment_stop_text_size"));
        ViewParamsManager.getInstance().setMargin(getActivity(), mStopTextView, 0, getDimenIdFromDimenString("machine_footer_fragment_spin_button_spin_margin_top"), 0, 0, -1);

        //powerspin button
        ViewParamsManager.getInstance().setTextSize(getActivity(), mPowerSpinPowerTextView, getDimenIdFromDimenString("machine_footer_fragment_power_text_text_size"));
        ViewParamsManager.getInstance().setMargin(getActivity(), mPowerSpinPowerTextView, 0, getDimenIdFromDimenString("machine_footer_fragment_power_text_margin_top"), 0, 0, -1);
        ViewParamsManager.getInstance().setTextSize(getActivity(), mPowerSpinSpinTextView, getDimenIdFromDimenString("machine_footer_fragment_power_spin_spin_text_text_size"));
        ViewParamsManager.getInstance().setMargin(getActivity(), mPowerSpinSpinTextView, 0, getDimenIdFromDimenString("machine_footer_fragment_power_spin_spin_text_margin_top"), 0, 0, -1);
        ViewParamsManager.getInstance().setTextSize(getActivity(), mPowerSpinStopTextView, getDimenIdFromDimenString("machine_footer_fragment_power_spin_stop_text_size"));
        ViewParamsManager.getInstance().setMargin(getActivity(), mPowerSpinStopTextView, 0, getDimenIdFromDimenString("machine_footer_fragment_power_spin_stop_margin_top"), 0, 0, -1);
        ViewParamsManager.getInstance().setMargin(getActivity(), mPowerSpinCountTextView, 0, getDimenIdFromDimenString("machine_footer_fragment_power_spin_count_margin"), 0, 0, -1);
        ViewParamsManager.getInstance().setTextSize(getActivity(), mPowerSpinCountTextView, getDimenIdFromDimenString("machine_footer_fragment_power_spin_count_text_size"));

        //free spin button
        ViewParamsManager.getInstance().setMargin(getActivity(), mFreeSpinFreeTextView, 0, getDimenIdFromDimenString("machine_footer_fragment_free_spin_free_text_margin_top"), 0, 0, -1);
        ViewParamsManager.getInstance().setTextSize(getActivity(), mFreeSpinFreeTextView, getDimenIdFromDimenString("machine_footer_fragment_free_spin_free_text_text_size"));
        ViewParamsManager.getInstance().setMargin(getActivity(), mFreeSpinSpinTextView, 0, getDimenIdFromDimenString("machine_footer_fragment_free_spin_spin_text_margin_top"), 0, 0, -1);
        ViewParamsManager.getInstance().setTextSize(getActivity(), mFreeSpinSpinTextView, getDimenIdFromDimenString("machine_footer_fragment_free_spin_spin_text_text_size"));
        ViewParamsManager.getInstance().setTextSize(getActivity(), mFreeSpinStopTextView, getDimenIdFromDimenString("machine_footer_fragment_free_spin_stop_text_text_size"));
        ViewParamsManager.getInstance().setHeightAndWidth(getActivity(), mFreeSpinCountRelativeLayout, getDimenIdFromDimenString("machine_footer_fragment_free_spin_stop_count_height"), getDimenIdFromDimenString("machine_footer_fragment_free_spin_stop_count_width"));
        ViewParamsManager.getInstance().setTextSize(getActivity(), mFreeSpinCountTextView, getDimenIdFromDimenString("machine_footer_fragment_free_spin_stop_count_text_size"));

        //power ups button
        ViewParamsManager.getInstance().setHeightAndWidth(getActivity(), mPowerUpsImageView, mPowerUpsImageView.getHeight(), getDimenIdFromDimenString("machine_footer_fragment_power_ups_width"));
        ViewParamsManager.getInstance().setMargin(getActivity(), mPowerUpsImageView, getDimenIdFromDimenString("machine_footer_fragment_power_ups_margin"), -1);

        //max bet
        ViewParamsManager.getInstance().setHeightAndWidth(getActivity(), mMaxBetButtonRelativeLayout, getDimenIdFromDimenString("machine_footer_fragment_max_bet_height_and_width"), getDimenIdFromDimenString("machine_footer_fragment_max_bet_height_and_width"));
        ViewParamsManager.getInstance().setMargin(getActivity(), mMaxBetButtonRelativeLayout, getDimenIdFromDimenString("machine_footer_fragment_max_bet_margin"), -1);
        ViewParamsManager.getInstance().setMargin(getActivity(), mMaxBetButtonRelativeLayout, 0, getDimenIdFromDimenString("machine_footer_fragment_max_bet_max_margin_top"), 0, 0, -1);
        ViewParamsManager.getInstance().setTextSize(getActivity(), mMaxBetMaxTextView, getDimenIdFromDimenString("machine_footer_fragment_max_bet_max_text_size"));
        ViewParamsManager.getInstance().setTextSize(getActivity(), mMaxBetBetTextView, getDimenIdFromDimenString("machine_footer_fragment_max_bet_bet_text_size"));
        ViewParamsManager.getInstance().setPadding(getActivity(), mMaxBetImageView, getDimenIdFromDimenString("machine_footer_fragment_max_bet_fake_view_padding"), -1);


        ViewParamsManager.getInstance().setPadding(getActivity(), mMainHolderRelativeLayout, getDimenIdFromDimenString("machine_footer_fragment_bottom_holder_padding"), -1);

        ViewParamsManager.getInstance().setPadding(getActivity(), mSpinButtonRelativeLayout, getDimenIdFromDimenString("machine_footer_fragment_spin_button_relative_layout_margin_left"), getDimenIdFromDimenString("machine_footer_fragment_spin_button_relative_layout_margin_top"), getDimenIdFromDimenString("machine_footer_fragment_spin_button_relative_layout_margin_right"), 0, -1);

    }
	
	

}
