/*
 * Lays out a three-reel slot machine view and drives its spin, nudge, payline and reel-hold
 * animations, reporting each finished phase to the host through
 * mSlotsActivityAndSlotWidgetInterface. Before spinning, the host supplies the per-reel element
 * lists, spin timings, payline info map and callback interface through the setters. performSpin
 * starts every reel that is not held and counts them in mReelsYetToSpin; each ReelHolderView calls
 * back through one shared interface, and when the count hits zero hold is enabled and the host is
 * told. startAnimationOfElementsAfterSpin then animates winning elements one after another in an
 * endless loop, each element's half-finished callback starting the next, until a spin or nudge
 * sets isSpinAnimationActive or the host sets mStopElementsAnimation.
 */
package com.zenrarel.SlotMachine.machine.slots;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zenrarel.SlotMachine.ConfigSingleton;
import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.machine.SlotMultiPlayer;
import com.zenrarel.SlotMachine.machine.SlotsActivity;
import com.zenrarel.SlotMachine.room.MachineUIInfoTypeConverter;
import com.zenrarel.SlotMachine.room.RoomAccessor;
import com.zenrarel.SlotMachine.util.CustomAudioManager;
import com.zenrarel.SlotMachine.util.UserProfile;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Custom view holding the reels, paylines and reel-hold controls of a machine,
 * together with their spin, nudge and payline animations.
 */

public class SlotWidget extends RelativeLayout {

    /**
     * Inflated root layout; its width also sets the shake distance in
     * performNudgeAnimationWithDisplacement.
     */
    View mSlotWidgetView;
    /**
     * Posts the delayed start of the first element of each payline; created in initVariables on
     * the constructing thread.
     */
    Handler mHandler;
    private Context mContext;

    private RelativeLayout mBackgroundRelativeLayout;
    private ImageView mFrameImageView;
    private ArrayList<ImageView> mPayLineImageViewArrayList = new ArrayList<>();
    private ArrayList<ImageView> mReelHoldImageViewArrayList = new ArrayList<>();
    private ArrayList<ImageView> mReelHoldListenerImageViewArrayList = new ArrayList<>();

    /**
     * Per-reel element lists for reels 0, 1 and 2; the first list's size is also used as the
     * element count of every reel holder.
     */
    private ArrayList<Integer> mFirstSlotsViewElementsArrayList;
    private ArrayList<Integer> mSecondSlotsViewElementsArrayList;
    private ArrayList<Integer> mThirdSlotsViewElementsArrayList;
    /**
     * Per-reel offset subtracted from the animated element's index; an empty list means no offset
     * is applied.
     */
    private ArrayList<Integer> mDisplacedValueArrayList;
    /**
     * Keyed "payline1" to "payline5"; each inner map holds an "elementIndices" list with one entry
     * per reel.
     */
    private HashMap<String, HashMap<String, ArrayList<Integer>>> mPaylinesInfoMap = new HashMap<>();

    private ArrayList<ReelHolderView> mReelHolderViewsArrayList = new ArrayList<>();

    /**
     * Parallel to the next list: entry k is a 1-based payline number and entry k of the next list
     * holds the reel indices to animate on it.
     */
    ArrayList<Integer> mPaylinesToBeAnimated = new ArrayList<>();
    ArrayList<ArrayList<Integer>> mIndicesArrayToBeAnimatedInEachPayline = new ArrayList<>();

    /**
     * Spin time for a reel is base plus additional times its reel index, so later reels run
     * longer.
     */
    private int mBaseAnimationTimeForSpin;
    private int mAdditionalAnimationTimeForSpin;
    private int mDelayOfNudgeBetweenTwoReels;
    /**
     * Time per element step handed to ReelHolderView.performNudge.
     */
    private int mTimeTakenForNudgeBetweenTwoElements;

    private int mIndicesArrayToBeAnimatedInEachPayLineSize;
    /**
     * Number of winning paylines; reaching it wraps the animation cursor back to the first
     * payline.
     */
    private int mPayLinesToBeAnimatedSize;
    /**
     * Cursor into mPaylinesToBeAnimated and, in parallel, into
     * mIndicesArrayToBeAnimatedInEachPayline.
     */
    private int mPaylinesToBeAnimatedIndex;

    private int mIndicesArrayToBeAnimatedInEachPaylineIndex;

    /**
     * False from the start of a spin until every spinning reel reports it has stopped.
     */
    private boolean mReelHoldEnabled;
    private int mCurrentPaylineToBeAnimated;
    private int mIndexOfElementInTheCurrentPaylineToBeAnimated;
    /**
     * Together with the next field these enter the element-index formula in
     * initializeAndAnimateElements.
     */
    private int mNumberOfNewElementsDisplayedAfterEverySpin;
    private int mNumberOfElementsAboveActiveElementsInAReelHolder;
    /**
     * Countdown of reels still spinning; reset in setReelElementsAndInterfaceBeforeSpinAnimation
     * and raised per spinning reel in performSpin.
     */
    private int mReelsYetToSpin;
    /**
     * Countdown of reels still nudging; counts only reels with a non-zero nudge.
     */
    private int mReelsYetToAnimateNudge;
    /**
     * Full passes over all winning paylines since the last startAnimationOfElementsAfterSpin call.
     */
    private int mNumberOfTimesElementAnimationsCompleted;
    /**
     * ARGB colour painted behind a held reel; computed in updateReelHoldImageViewListeners.
     */
    int backgroundForHeldState;
    private SlotsActivityAndSlotWidgetInterface mSlotsActivityAndSlotWidgetInterface;
    private SlotWidgetAndReelElementViewInterface mSlotWidgetAndReelElementViewInterface;
    private SlotWidgetAndReelHolderViewInterface mSlotWidgetAndReelHolderViewInterface;
    /**
     * When true, updateNextElementsVariablesAndAnimate schedules nothing, so the element animation
     * loop ends.
     */
    private boolean mStopElementsAnimation = false;
    ConfigSingleton.MachineUIInfo machineUIInfo;
    RoomAccessor roomAccessor;

    /**
     * Shared busy flag set during spin and nudge; it blocks swipes, payline display and the
     * element animation loop.
     */
    private boolean isSpinAnimationActive;
    /**
     * Y position of the last ACTION_DOWN, compared at ACTION_UP to tell a swipe from a tap.
     */
    private float mYposition;

    /**
     * Resolves machineUIInfo from the host activity when it is a SlotsActivity or SlotMultiPlayer;
     * otherwise it reads the stored slots item for the current slots key and converts it.
     */
    public SlotWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        roomAccessor = RoomAccessor.getInstance(mContext);
        if (mContext instanceof SlotsActivity) {
            machineUIInfo = ((SlotsActivity) mContext).getMachineUIInfo();

        } else if (mContext instanceof SlotMultiPlayer) {
            machineUIInfo = ((SlotMultiPlayer) mContext).getMachineUIInfo();
        } else {
            machineUIInfo = MachineUIInfoTypeConverter.convertSlotsItemToMachineUIInfo(roomAccessor.getDb().getUserDao().getSlotsItem(
                    UserProfile.getCurrentSlots().getKey()));

        }
        // Must follow the lookup above, because initView reads the background, frame and held
        // colour from machineUIInfo.
        initVariables();
        initView();
    }

    /**
     * Used to initialize variables
     */
    private void initVariables() {
        // Start as empty lists so size() calls work before the host sets real lists.
        mFirstSlotsViewElementsArrayList = new ArrayList<>();
        mSecondSlotsViewElementsArrayList = new ArrayList<>();
        mThirdSlotsViewElementsArrayList = new ArrayList<>();
        mDisplacedValueArrayList = new ArrayList<>();
        // Values in milliseconds.
        mDelayOfNudgeBetweenTwoReels = 400;

        mTimeTakenForNudgeBetweenTwoElements = 500;
        isSpinAnimationActive = false;
        mReelHoldEnabled = false;

        // Handler() with no argument binds to the Looper of the thread running the constructor.
        mHandler = new Handler();
    }

    /**
     * Initializes all the views and views' info setter/getter objects
     */
    private void initView() {
        // Inflated without a parent and then added, so the layout becomes this view's only child.
        mSlotWidgetView = inflate(mContext, R.layout.slotwidget_layout, null);
        addView(mSlotWidgetView);

        mBackgroundRelativeLayout = (RelativeLayout) mSlotWidgetView.findViewById(R.id.slot_widget_relative_layout_bg);
        mBackgroundRelativeLayout.setBackgroundResource(machineUIInfo.getmMachineBgImage());
        mFrameImageView = (ImageView) mSlotWidgetView.findViewById(R.id.slot_widget_reel_frame_image_view);
        mFrameImageView.setImageResource(machineUIInfo.getmMachineFrame());
        // List position is the payline number minus 1, which showPaylines and animatePayLine rely
        // on.
        mPayLineImageViewArrayList.add((ImageView) mSlotWidgetView.findViewById(R.id.payline_1_image_view));
        mPayLineImageViewArrayList.add((ImageView) mSlotWidgetView.findViewById(R.id.payline_2_image_view));
        mPayLineImageViewArrayList.add((ImageView) mSlotWidgetView.findViewById(R.id.payline_3_image_view));
        mPayLineImageViewArrayList.add((ImageView) mSlotWidgetView.findViewById(R.id.payline_4_image_view));
        mPayLineImageViewArrayList.add((ImageView) mSlotWidgetView.findViewById(R.id.payline_5_image_view));

        // Order defines reel indices 0, 1 and 2, matching the element lists and the hold views
        // added below.
        mReelHolderViewsArrayList.add((ReelHolderView) mSlotWidgetView.findViewById(R.id.first_reel_holder_view));
        mReelHolderViewsArrayList.add((ReelHolderView) mSlotWidgetView.findViewById(R.id.second_reel_holder_view));
        mReelHolderViewsArrayList.add((ReelHolderView) mSlotWidgetView.findViewById(R.id.third_reel_holder_view));

        mReelHoldImageViewArrayList.add((ImageView) mSlotWidgetView.findViewById(R.id.first_reel_hold_image_view));
        mReelHoldImageViewArrayList.add((ImageView) mSlotWidgetView.findViewById(R.id.second_reel_hold_image_view));
        mReelHoldImageViewArrayList.add((ImageView) mSlotWidgetView.findViewById(R.id.third_reel_hold_image_view));

        // Touch overlays per reel; they take the input, while the views in
        // mReelHoldImageViewArrayList only get coloured.
        mReelHoldListenerImageViewArrayList.add((ImageView) mSlotWidgetView.findViewById(R.id.first_reel_hold_image_view_listener));
        mReelHoldListenerImageViewArrayList.add((ImageView) mSlotWidgetView.findViewById(R.id.second_reel_hold_image_view_listener));
        mReelHoldListenerImageViewArrayList.add((ImageView) mSlotWidgetView.findViewById(R.id.third_reel_hold_image_view_listener));

        // Needs machineUIInfo for the held colour, so it runs after the views are found.
        updateReelHoldImageViewListeners();


        // One callback instance shared by all three reel holders; their reports are told apart
        // only through the counters.
        mSlotWidgetAndReelHolderViewInterface = new SlotWidgetAndReelHolderViewInterface() {
            @Override
            public void reelSpinAnimationComplete() {
                CustomAudioManager.getInstance().playSoundClip(R.raw.reel_stop_sound);
                // A held reel was never counted in performSpin, so only spinning reels bring this
                // to zero.
                mReelsYetToSpin--;
                if (mReelsYetToSpin == 0) {
                    mReelHoldEnabled = true;
                    // Calls disable() on each element view of every holder, iterating by the first
                    // reel's list size, so each holder must have at least that many element views.
                    for (int i = 0; i < mReelHolderViewsArrayList.size(); i++) {
                        for (int j = 0; j < mFirstSlotsViewElementsArrayList.size(); j++) {
                            mReelHolderViewsArrayList.get(i).getmReelElementsViewArrayList().get(j).disable();
                        }
                    }
                    // Reached once per spin, when the last spinning reel stops.
                    mSlotsActivityAndSlotWidgetInterface.allReelsSpinAnimationComplete();
                }
            }

            @Override
            public void nudgeAnimationComplete() {
                // Counts down only the reels that got a non-zero nudge; if every nudge count is 0
                // performNudgeAnimationWithDisplacement reports completion itself.
                mReelsYetToAnimateNudge--;
                // Clears the busy flag before notifying, so the host may start element animations
                // or a new spin from the callback.
                if (mReelsYetToAnimateNudge == 0) {
                    isSpinAnimationActive = false;
                    mSlotsActivityAndSlotWidgetInterface.allReelsNudgeAnimationComplete();
                }
            }
        };
        for (int i = 0; i < mReelHolderViewsArrayList.size(); i++) {

            mReelHolderViewsArrayList.get(i).setmSlotWidgetAndReelHolderViewInterface(mSlotWidgetAndReelHolderViewInterface);
        }

    }

    /**
     * Used to set the elements to be shown by the ReelElements before the Spin starts
     * Also resets the count of reels still spinning
     */
    public void setReelElementsAndInterfaceBeforeSpinAnimation() {
        // Hands each reel its own list reference, then zeroes the spin counter so performSpin
        // counts only this spin's reels.
        mReelHolderViewsArrayList.get(0).setmReelElementsToBeShownArrayList(mFirstSlotsViewElementsArrayList);
        mReelHolderViewsArrayList.get(1).setmReelElementsToBeShownArrayList(mSecondSlotsViewElementsArrayList);
        mReelHolderViewsArrayList.get(2).setmReelElementsToBeShownArrayList(mThirdSlotsViewElementsArrayList);
        mReelsYetToSpin = 0;
    }

    /**
     * Performs the Spin Animation on every reel that is not held
     */
    public void performSpin() {

        // Set before the reels start so that any element animation still queued or running stops
        // chaining.
        isSpinAnimationActive = true;
        mReelHoldEnabled = false;
        setReelElementsAndInterfaceBeforeSpinAnimation();
        for (int i = 0; i < mReelHolderViewsArrayList.size(); i++) {
            // Only the reel whose index equals getReelHeldNumber() stays still; any value outside
            // 0 to 2 spins all three. With base 1000 and additional 300 the reels get 1000, 1300
            // and 1600.
            if (mSlotsActivityAndSlotWidgetInterface.getReelHeldNumber() != i) {
                mReelsYetToSpin++;
                mReelHolderViewsArrayList.get(i).spinAnimationForReelsHolder(0,
                        mBaseAnimationTimeForSpin + (mAdditionalAnimationTimeForSpin * i));
            }
        }
    }


    public boolean getIsSpinAnimationActive() {
        return isSpinAnimationActive;
    }

    /**
     * Show the paylines indicated by the payLinesToBeShownArrayList only
     *
     * @param payLinesToBeShownArrayList The arrayList containing the payLine numbers to be displayed
     */
    public void showPaylines(ArrayList<Integer> payLinesToBeShownArrayList) {

        // Hides every payline first, so only the listed ones remain visible.
        for (int i = 0; i < mPayLineImageViewArrayList.size(); i++) {
            mPayLineImageViewArrayList.get(i).setVisibility(INVISIBLE);
        }

        for (int i = 0; i < payLinesToBeShownArrayList.size(); i++) {
            // Payline numbers are 1-based; a number outside 1 to 5 throws
            // IndexOutOfBoundsException.
            mPayLineImageViewArrayList.get(payLinesToBeShownArrayList.get(i) - 1).setVisibility(VISIBLE);
        }
    }


    /**
     * Starts the animation of elements in each winning payline after the spin animation.
     *
     * @param paylinesToBeAnimatedArrayList                 The winning payline numbers which are supposed to be animated
     * @param indicesArrayToBeAnimatedInEachPaylineArrayList The array list containing all the indices to be animated against each winning payline
     */
    public void startAnimationOfElementsAfterSpin(ArrayList<Integer> paylinesToBeAnimatedArrayList, ArrayList<ArrayList<Integer>> indicesArrayToBeAnimatedInEachPaylineArrayList) {

        // Cleared here because updateNextElementsVariablesAndAnimate and the delayed runnable do
        // nothing while it is set.
        isSpinAnimationActive = false;
        mNumberOfTimesElementAnimationsCompleted = 0;
        mPaylinesToBeAnimated = paylinesToBeAnimatedArrayList;
        mIndicesArrayToBeAnimatedInEachPayline = indicesArrayToBeAnimatedInEachPaylineArrayList;
        mPayLinesToBeAnimatedSize = paylinesToBeAnimatedArrayList.size();
        mIndicesArrayToBeAnimatedInEachPayLineSize = indicesArrayToBeAnimatedInEachPaylineArrayList.size();

        // With no winning paylines, nothing is animated and no callbacks are registered.
        if (paylinesToBeAnimatedArrayList.size() != 0) {
            //Sets variables for start of animation
            mPaylinesToBeAnimatedIndex = 0;
            mIndicesArrayToBeAnimatedInEachPaylineIndex = 0;
            mIndexOfElementInTheCurrentPaylineToBeAnimated = 0;
            mNumberOfNewElementsDisplayedAfterEverySpin = mFirstSlotsViewElementsArrayList.size();
            // With 10 elements per reel this and the -2 in the formula give an offset of 10 - 3 -
            // 2 = 5 added to the payline's element index.
            mNumberOfElementsAboveActiveElementsInAReelHolder = 3;
            initializeAndAnimateElements();

        }
    }

    /**
     * To animate to the next elements in the indicesArrayToBeAnimatedInEachPayline list
     */
    public void updateNextElementsVariablesAndAnimate() {

        // Any spin, nudge or stop request breaks the loop here, since no further element is
        // animated.
        if (!isSpinAnimationActive && !mStopElementsAnimation) {
            mIndexOfElementInTheCurrentPaylineToBeAnimated++;
            //        Same Payline, Proceed to Next Element of the Payline
            //        After the last element of one Payline, Go to the first element of the next payline to be animated
            if (mIndexOfElementInTheCurrentPaylineToBeAnimated >= mIndicesArrayToBeAnimatedInEachPayline.get(mPaylinesToBeAnimatedIndex).size()) {
                mIndexOfElementInTheCurrentPaylineToBeAnimated = 0;
                mPaylinesToBeAnimatedIndex++;

                if (mPaylinesToBeAnimatedIndex >= mPayLinesToBeAnimatedSize) {
                    mNumberOfTimesElementAnimationsCompleted++;
                    // Equality fires only once per startAnimationOfElementsAfterSpin call, at the
                    // end of the second pass.
                    if (mNumberOfTimesElementAnimationsCompleted == 2) {
                        mSlotsActivityAndSlotWidgetInterface.setHoldToAutoSpinText();
                    }
                    mPaylinesToBeAnimatedIndex = 0;
                    mIndexOfElementInTheCurrentPaylineToBeAnimated = 0;
                }
            }
            initializeAndAnimateElements();
        }
    }

    /**
     * To identify and animate the next element and payline
     */
    public void initializeAndAnimateElements() {
        // Must be set before getElementToBeAnimated, which picks the payline info from this field.
        mCurrentPaylineToBeAnimated = mPaylinesToBeAnimated.get(mPaylinesToBeAnimatedIndex);
        int currentPaylinesIndicesArraySize = mIndicesArrayToBeAnimatedInEachPayline.get(mPaylinesToBeAnimatedIndex).size();
        ArrayList<Integer> currentPaylinesIndicesArrayList = mIndicesArrayToBeAnimatedInEachPayline.get(mPaylinesToBeAnimatedIndex);
        ArrayList<Integer> elementIndicesToBeAnimated = getElementToBeAnimated();

        // The entry is a reel index; it selects the reel holder and also the position in the
        // payline's elementIndices list.
        int reelHolderIndexInWhichCurrentElementToBeAnimatedPresent = currentPaylinesIndicesArrayList.get(mIndexOfElementInTheCurrentPaylineToBeAnimated);
        final ReelHolderView ReelHolderInWhichCurrentElementToBeAnimatedPresent = mReelHolderViewsArrayList.get(reelHolderIndexInWhichCurrentElementToBeAnimatedPresent);


        final int finalElementIndexToBeAnimatedInTheCurrentPayLine;
        if (mDisplacedValueArrayList.size() == 0) {
            // Example: elementIndices entry 1, 10 elements per reel, gives 1 + 10 - 3 - 2 = 6; in
            // the branch below a displacement of 2 for that reel gives 4.
            finalElementIndexToBeAnimatedInTheCurrentPayLine =
                    elementIndicesToBeAnimated.get(currentPaylinesIndicesArrayList.get(mIndexOfElementInTheCurrentPaylineToBeAnimated)) +
                            mNumberOfNewElementsDisplayedAfterEverySpin - mNumberOfElementsAboveActiveElementsInAReelHolder - 2;

        } else {
            finalElementIndexToBeAnimatedInTheCurrentPayLine =
                    elementIndicesToBeAnimated.get(currentPaylinesIndicesArrayList.get(mIndexOfElementInTheCurrentPaylineToBeAnimated)) +
                            mNumberOfNewElementsDisplayedAfterEverySpin - mNumberOfElementsAboveActiveElementsInAReelHolder - 2 -
                            mDisplacedValueArrayList.get(reelHolderIndexInWhichCurrentElementToBeAnimatedPresent);
        }

        // A new callback each step: when the current element is half animated, the next one
        // starts, so consecutive animations overlap.
        mSlotWidgetAndReelElementViewInterface = new SlotWidgetAndReelElementViewInterface() {
            @Override
            public void reelElementAnimationHalfCompleted() {
                updateNextElementsVariablesAndAnimate();
            }
        };
        ReelHolderInWhichCurrentElementToBeAnimatedPresent.getmReelElementsViewArrayList().get(finalElementIndexToBeAnimatedInTheCurrentPayLine).
                setmSlotWidgetAndReelElementViewInterface(mSlotWidgetAndReelElementViewInterface);


        // The first element of each payline waits 1500 ms; the runnable rechecks the busy flag
        // because a spin may start during the wait.
        if (mIndexOfElementInTheCurrentPaylineToBeAnimated == 0) {

            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isSpinAnimationActive) {
                        ReelHolderInWhichCurrentElementToBeAnimatedPresent.getmReelElementsViewArrayList().get(finalElementIndexToBeAnimatedInTheCurrentPayLine).animateReelElement();
                        animatePayLine();
                    }
                }
            }, 1500);
        } else {
            ReelHolderInWhichCurrentElementToBeAnimatedPresent.getmReelElementsViewArrayList().get(finalElementIndexToBeAnimatedInTheCurrentPayLine).animateReelElement();
            animatePayLine();
        }

    }

    /**
     * Looks up the payline info of the payline currently being animated
     *
     * @return the element indices of the current payline
     */
    public ArrayList<Integer> getElementToBeAnimated() {

        HashMap<String, ArrayList<Integer>> paylineInformationHashMap = new HashMap<>();

        // A payline number outside 1 to 5 leaves the empty map, whose get below returns null.
        if (mCurrentPaylineToBeAnimated == 1) {
            paylineInformationHashMap = mPaylinesInfoMap.get("payline1");
        }
        if (mCurrentPaylineToBeAnimated == 2) {
            paylineInformationHashMap = mPaylinesInfoMap.get("payline2");
        }
        if (mCurrentPaylineToBeAnimated == 3) {
            paylineInformationHashMap = mPaylinesInfoMap.get("payline3");
        }
        if (mCurrentPaylineToBeAnimated == 4) {
            paylineInformationHashMap = mPaylinesInfoMap.get("payline4");
        }
        if (mCurrentPaylineToBeAnimated == 5) {
            paylineInformationHashMap = mPaylinesInfoMap.get("payline5");
        }
        ArrayList<Integer> paylineInformationArrayList;
        // One element index per reel, read by reel index in initializeAndAnimateElements.
        paylineInformationArrayList = paylineInformationHashMap.get("elementIndices");

        return paylineInformationArrayList;
    }

    /**
     * Show the selected payline image only
     */
    public void animatePayLine() {

        // Skipped during spin or nudge so a late callback cannot show a payline over moving reels.
        if (!isSpinAnimationActive) {
            for (int i = 0; i < mPayLineImageViewArrayList.size(); i++) {
                mPayLineImageViewArrayList.get(i).setVisibility(INVISIBLE);
            }

            // Maps the 1-based payline number to its image's position in the list.
            if (mCurrentPaylineToBeAnimated == 1) {
                mPayLineImageViewArrayList.get(0).setVisibility(VISIBLE);
            }
            if (mCurrentPaylineToBeAnimated == 2) {
                mPayLineImageViewArrayList.get(1).setVisibility(VISIBLE);
            }
            if (mCurrentPaylineToBeAnimated == 3) {
                mPayLineImageViewArrayList.get(2).setVisibility(VISIBLE);
            }
            if (mCurrentPaylineToBeAnimated == 4) {
                mPayLineImageViewArrayList.get(3).setVisibility(VISIBLE);
            }
            if (mCurrentPaylineToBeAnimated == 5) {
                mPayLineImageViewArrayList.get(4).setVisibility(VISIBLE);
            }

        }

    }

    /**
     * To clear all the paylines (hide the payline images)
     */
    public void clearPaylines() {
        for (int i = 0; i < mPayLineImageViewArrayList.size(); i++) {
            mPayLineImageViewArrayList.get(i).setVisibility(INVISIBLE);
        }
    }

    /**
     * Shakes the reel holders and nudges them by the number of positions indicated by the nudgeTimesArrayList
     * The arrayList works for all 3 reels
     *
     * @param nudgeTimesArrayList number of positions to nudge each reel by, 0 for no nudge
     */
    public void performNudgeAnimationWithDisplacement(ArrayList<Integer> nudgeTimesArrayList) {

        // Set for the whole nudge so swipes and the element animation loop stay blocked until
        // allReelsNudgeAnimationComplete.
        isSpinAnimationActive = true;
        for (int i = 0; i < mReelHolderViewsArrayList.size(); i++) {
            // Integer division: a 640-pixel-wide widget shakes to 20, -20, 8, -8 and back to 0, at
            // 50 ms each, 250 ms in all per reel.
            ObjectAnimator translationXLargeRight = ObjectAnimator.ofFloat(mReelHolderViewsArrayList.get(i), "translationX", mSlotWidgetView.getWidth() / 32);
            translationXLargeRight.setDuration(50);
            ObjectAnimator translationXLargeLeft = ObjectAnimator.ofFloat(mReelHolderViewsArrayList.get(i), "translationX", -mSlotWidgetView.getWidth() / 32);
            translationXLargeLeft.setDuration(50);
            ObjectAnimator translationXSmallRight = ObjectAnimator.ofFloat(mReelHolderViewsArrayList.get(i), "translationX", mSlotWidgetView.getWidth() / 80);
            translationXSmallRight.setDuration(50);
            ObjectAnimator translationXSmallLeft = ObjectAnimator.ofFloat(mReelHolderViewsArrayList.get(i), "translationX", -mSlotWidgetView.getWidth() / 80);
            translationXSmallLeft.setDuration(50);
            ObjectAnimator translationXReelsHolder = ObjectAnimator.ofFloat(mReelHolderViewsArrayList.get(i), "translationX", 0);
            translationXReelsHolder.setDuration(50);
            AnimatorSet nudgeAnimator = new AnimatorSet();
            nudgeAnimator.playSequentially(translationXLargeRight, translationXLargeLeft, translationXSmallRight, translationXSmallLeft, translationXReelsHolder);
            nudgeAnimator.start();
        }
        // The shake runs on every reel, but only reels with a non-zero count are nudged and
        // counted; the list needs an entry for each of the three reels.
        mReelsYetToAnimateNudge = 0;
        for (int i = 0; i < mReelHolderViewsArrayList.size(); i++) {
            if (nudgeTimesArrayList.get(i) != 0) {
                mReelsYetToAnimateNudge++;
                mReelHolderViewsArrayList.get(i).
                        performNudge(nudgeTimesArrayList.get(i), 0, mTimeTakenForNudgeBetweenTwoElements);
                int delayOfNudging = mDelayOfNudgeBetweenTwoReels;
            }
        }
        // With every count zero no holder will call back, so completion is reported here at once.
        if (mReelsYetToAnimateNudge == 0) {
            isSpinAnimationActive = false;
            mSlotsActivityAndSlotWidgetInterface.allReelsNudgeAnimationComplete();
        }

    }

    /**
     * Set the touch listeners for the ReelHeld images
     * A downward swipe reports a swipe on the reels, a tap reports the touched reel for hold and nudge
     * Called in the InitView method
     */
    public void updateReelHoldImageViewListeners() {

        // Red, green and blue are taken as 0 to 255 values and alpha as a fraction: [255, 0, 0,
        // 0.5] gives alpha 127, since the cast truncates 127.5.
        int backgroundForHeldState_red = (int) machineUIInfo.getmBackgroundColorForHeldState()[0];
        int backgroundForHeldState_green = (int) machineUIInfo.getmBackgroundColorForHeldState()[1];
        int backgroundForHeldState_blue = (int) machineUIInfo.getmBackgroundColorForHeldState()[2];
        int backgroundForHeldState_alpha = (int) (machineUIInfo.getmBackgroundColorForHeldState()[3] * 255);
        backgroundForHeldState = Color.argb(backgroundForHeldState_alpha, backgroundForHeldState_red, backgroundForHeldState_green, backgroundForHeldState_blue);

        for (int i = 0; i < mReelHoldListenerImageViewArrayList.size(); i++) {
            final int finalI = i;
            mReelHoldListenerImageViewArrayList.get(i).setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // The down position is stored so the up event can measure the vertical drag.
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            setmYposition(event.getY());
                            break;
                        case MotionEvent.ACTION_UP:
                            // Y grows downward, so a drag of 50 pixels or more down is a swipe,
                            // reported only when no spin or nudge is running; anything shorter is
                            // a tap, reported with the reel index even while busy.
                            if (event.getY() - getmYposition() >= 50) {
                                if (!isSpinAnimationActive) {
                                    mSlotsActivityAndSlotWidgetInterface.swipedOnReels();
                                }
                            } else {
                                mSlotsActivityAndSlotWidgetInterface.checkForHoldAndNudge(finalI);
                            }
                            break;
                    }
                    // Consuming every event keeps the ACTION_UP for this gesture coming to this
                    // listener.
                    return true;
                }
            });
        }
    }

    /**
     * Removes the held state of the ReelHeld images
     */
    public void removeReelHeldView() {
        // Clears the held colour on all reels at once; setReelHeldImages does it for a single
        // reel.
        for (int i = 0; i < mReelHoldImageViewArrayList.size(); i++) {
            mReelHoldImageViewArrayList.get(i).setBackgroundColor(Color.TRANSPARENT);
        }
    }

    public ArrayList<Integer> getmFirstSlotsViewElementsArrayList() {
        return mFirstSlotsViewElementsArrayList;
    }

    public void setmFirstSlotsViewElementsArrayList(ArrayList<Integer> mFirstSlotsViewElementsArrayList) {
        this.mFirstSlotsViewElementsArrayList = mFirstSlotsViewElementsArrayList;
    }

    public ArrayList<Integer> getmSecondSlotsViewElementsArrayList() {
        return mSecondSlotsViewElementsArrayList;
    }

    public void setmSecondSlotsViewElementsArrayList(ArrayList<Integer> mSecondSlotsViewElementsArrayList) {
        this.mSecondSlotsViewElementsArrayList = mSecondSlotsViewElementsArrayList;
    }

    public ArrayList<Integer> getmThirdSlotsViewElementsArrayList() {
        return mThirdSlotsViewElementsArrayList;
    }

    public void setmThirdSlotsViewElementsArrayList(ArrayList<Integer> mThirdSlotsViewElementsArrayList) {
        this.mThirdSlotsViewElementsArrayList = mThirdSlotsViewElementsArrayList;
    }

    public int getmBaseAnimationTimeForSpin() {
        return mBaseAnimationTimeForSpin;
    }

    public void setmBaseAnimationTimeForSpin(int mBaseAnimationTimeForSpin) {
        this.mBaseAnimationTimeForSpin = mBaseAnimationTimeForSpin;
    }

    public int getmAdditionalAnimationTimeForSpin() {
        return mAdditionalAnimationTimeForSpin;
    }

    public void setmAdditionalAnimationTimeForSpin(int mAdditionalAnimationTimeForSpin) {
        this.mAdditionalAnimationTimeForSpin = mAdditionalAnimationTimeForSpin;
    }

    public void setmSlotsActivityAndSlotWidgetInterface(SlotsActivityAndSlotWidgetInterface mSlotsActivityAndSlotWidgetInterface) {
        this.mSlotsActivityAndSlotWidgetInterface = mSlotsActivityAndSlotWidgetInterface;
    }

    /**
     * A null argument empties the current list, so the size check in initializeAndAnimateElements
     * still applies; that also empties a list the caller passed in earlier.
     */
    public void setmDisplacedValueArrayList(ArrayList<Integer> mDisplacedValueArrayList) {
        if (mDisplacedValueArrayList == null) {
            this.mDisplacedValueArrayList.clear();
        } else {
            this.mDisplacedValueArrayList = mDisplacedValueArrayList;
        }
    }

    /**
     * Must hold an entry for every payline number later passed to
     * startAnimationOfElementsAfterSpin.
     */
    public void setmPaylinesInfoMap(HashMap<String, HashMap<String, ArrayList<Integer>>> mPaylinesInfoMap) {
        this.mPaylinesInfoMap = mPaylinesInfoMap;
    }

    public float getmYposition() {
        return mYposition;
    }

    public void setmYposition(float mYposition) {
        this.mYposition = mYposition;
    }

    public boolean getmReelHoldEnabled() {
        return mReelHoldEnabled;
    }

    /**
     * reelNumber is a 0-based reel index; held reels get backgroundForHeldState, others become
     * transparent.
     */
    public void setReelHeldImages(int reelNumber, boolean reelIsHeld) {
        if (reelIsHeld)
            mReelHoldImageViewArrayList.get(reelNumber).setBackgroundColor(backgroundForHeldState);
        else
            mReelHoldImageViewArrayList.get(reelNumber).setBackgroundColor(Color.TRANSPARENT);
    }

    public boolean ismStopElementsAnimation() {
        return mStopElementsAnimation;
    }

    public void setmStopElementsAnimation(boolean mStopElementsAnimation) {
        this.mStopElementsAnimation = mStopElementsAnimation;
    }

    public void setmReelHoldEnabled(boolean mReelHoldEnabled) {
        this.mReelHoldEnabled = mReelHoldEnabled;
    }


    public boolean isSpinAnimationActive() {
        return isSpinAnimationActive;
    }

    public void setIsSpinAnimationActive(boolean spinAnimationActive) {
        isSpinAnimationActive = spinAnimationActive;
    }

    /**
     * Counts the hold views found in initView, which gives 3.
     */
    public int getNumberOfReels() {
        return mReelHoldImageViewArrayList.size();
    }
}
