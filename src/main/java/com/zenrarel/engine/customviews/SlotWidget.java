/*
 * Runs a three-reel slot machine display. It inflates the layout, then gets the reel holders, five
 * payline images and, for each reel, a hold indicator and a touch overlay. performSpin gives each
 * ReelHolderView its list of symbols and spins every reel except the held one, and each reel
 * reports back through one shared callback that counts down to a completion event. After a spin,
 * startAnimationOfElementsAfterSpin steps through the winning paylines one element at a time, and
 * each element's half-way callback triggers the next step. Nudges use the same countdown pattern,
 * and the activity interface must be set before any spin, nudge or touch because the callbacks use
 * it without a null check.
 */
package com.zenrarel.engine.customviews;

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

import com.zenrarel.engine.InterfaceManager;
import com.zenrarel.engine.R;
import com.zenrarel.engine.dataaccess.MachineUIInfoInterface;
import com.zenrarel.engine.interfaces.SlotWidgetAndReelElementViewInterface;
import com.zenrarel.engine.interfaces.SlotWidgetAndReelHolderViewInterface;
import com.zenrarel.engine.interfaces.SlotsActivityAndSlotWidgetInterface;

import java.util.ArrayList;
import java.util.HashMap;

public class SlotWidget extends RelativeLayout {

    //instance variables
    private Context mContext;
    View mSlotWidgetView;
    /**
     * Reel i spins for base + additional * i ms, so base 1000 and additional 500 give reels 0, 1
     * and 2 durations of 1000, 1500 and 2000 ms, and the reels stop from left to right.
     */
    private int mBaseAnimationTimeForSpin;
    private int mAdditionalAnimationTimeForSpin;
    private RelativeLayout mBackgroundRelativeLayout;
    private ImageView mFrameImageView;
    private ArrayList<ImageView> mPayLineImageViewArrayList = new ArrayList<>();
    private ArrayList<ImageView> mReelHoldImageViewArrayList = new ArrayList<>();
    private ArrayList<ImageView> mReelHoldListenerImageViewArrayList = new ArrayList<>();
    /**
     * Keyed "payline1" to "payline5". Each inner map holds an "elementIndices" list indexed by
     * reel position, which getElementToBeAnimated reads.
     */
    private HashMap<String, HashMap<String, ArrayList<Integer>>> mPaylinesInfoMap = new HashMap<>();
    /**
     * The size of this first list is also used as the count of new elements shown per spin, and as
     * the loop bound when element views are disabled.
     */
    private ArrayList<Integer> mFirstSlotsViewElementsArrayList;
    private ArrayList<Integer> mSecondSlotsViewElementsArrayList;
    private ArrayList<Integer> mThirdSlotsViewElementsArrayList;
    private ArrayList<ReelHolderView> mReelHolderViewsArrayList = new ArrayList<>();
    private SlotsActivityAndSlotWidgetInterface mSlotsActivityAndSlotWidgetInterface;
    private float mYposition;
    private boolean mReelHoldEnabled;
    private SlotWidgetAndReelHolderViewInterface mSlotWidgetAndReelHolderViewInterface;
    /**
     * Each counter is set up before its animations start and lowered by the shared reel callback.
     * Zero means every reel that took part has finished.
     */
    private int mReelsYetToSpin, mReelsYetToAnimateNudge;
    /**
     * Holds the displacement of each reel from the last nudge, indexed by reel. An empty list
     * means no offset is applied when a winning element is located.
     */
    private ArrayList<Integer> mDisplacedValueArrayList;
    private int mDelayOfNudgeBetweenTwoReels;
    private int mTimeTakenForNudgeBetweenTwoElements;

    /**
     * While this is true, updateNextElementsVariablesAndAnimate does nothing, which stops the
     * chain of element animations.
     */
    private boolean mStopElementsAnimation = false;

    private int mIndicesArrayToBeAnimatedInEachPaylineIndex;
    private int mPayLinesToBeAnimatedSize;
    private int mIndicesArrayToBeAnimatedInEachPayLineSize;


    /**
     * This is the 1-based payline number, read by getElementToBeAnimated and animatePayLine.
     */
    private int mCurrentPaylineToBeAnimated;
    /**
     * Position inside the current payline's reel list, not a reel index itself.
     */
    private int mIndexOfElementInTheCurrentPaylineToBeAnimated;

    /**
     * Index into mPaylinesToBeAnimated and also into mIndicesArrayToBeAnimatedInEachPayline, so
     * both lists must line up.
     */
    private int mPaylinesToBeAnimatedIndex;

    int backgroundForHeldState;
    /**
     * Counts full passes over all paylines. It is reset when a new post-spin animation starts.
     */
    private int mNumberOfTimesElementAnimationsCompleted;
    /**
     * True during spins and nudges. It blocks swipe-to-spin, element stepping and payline display.
     */
    private boolean isSpinAnimationActive;
    private int mNumberOfElementsAboveActiveElementsInAReelHolder;
    MachineUIInfoInterface machineUIInfo;
    private int mNumberOfNewElementsDisplayedAfterEverySpin;

    /**
     * Used only to delay the first element of each payline. It is bound to the looper of the
     * thread that builds the widget.
     */
    Handler mHandler;
    ArrayList<Integer> mPaylinesToBeAnimated = new ArrayList<>();
    ArrayList<ArrayList<Integer>> mIndicesArrayToBeAnimatedInEachPayline = new ArrayList<>();
    private SlotWidgetAndReelElementViewInterface mSlotWidgetAndReelElementViewInterface;

    public SlotWidget(Context context) {
        super(context);
        mContext = context;
        // This must be fetched before initView, which uses it for the background, the frame and
        // the held-state colour.
        machineUIInfo = InterfaceManager.getInstance().getMachineUIInfoInterface();
        initVariables();
        initView();
    }

    public SlotWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        machineUIInfo = InterfaceManager.getInstance().getMachineUIInfoInterface();
        initVariables();
        initView();
    }

    private void initVariables() {
        mFirstSlotsViewElementsArrayList = new ArrayList<>();
        mSecondSlotsViewElementsArrayList = new ArrayList<>();
        mThirdSlotsViewElementsArrayList = new ArrayList<>();
        mDisplacedValueArrayList = new ArrayList<>();
        mDelayOfNudgeBetweenTwoReels = 400;
        mTimeTakenForNudgeBetweenTwoElements = 500;
        isSpinAnimationActive = false;
        mReelHoldEnabled = false;
        mHandler = new Handler();
    }

    private void initView() {
        // Inflated without a parent and then added as the only child of this layout.
        mSlotWidgetView = inflate(mContext, R.layout.slot_machine_widget_layout, null);
        addView(mSlotWidgetView);

        mBackgroundRelativeLayout = (RelativeLayout) mSlotWidgetView.findViewById(R.id.slot_widget_relative_layout_bg);
        mBackgroundRelativeLayout.setBackgroundResource(machineUIInfo.getMachineBgImageName());

        mFrameImageView = (ImageView) mSlotWidgetView.findViewById(R.id.slot_widget_reel_frame_image_view);
        mFrameImageView.setImageResource(machineUIInfo.getReelPostionImageName());

        mPayLineImageViewArrayList.add((ImageView) mSlotWidgetView.findViewById(R.id.payline_1_image_view));
        mPayLineImageViewArrayList.add((ImageView) mSlotWidgetView.findViewById(R.id.payline_2_image_view));
        mPayLineImageViewArrayList.add((ImageView) mSlotWidgetView.findViewById(R.id.payline_3_image_view));
        mPayLineImageViewArrayList.add((ImageView) mSlotWidgetView.findViewById(R.id.payline_4_image_view));
        mPayLineImageViewArrayList.add((ImageView) mSlotWidgetView.findViewById(R.id.payline_5_image_view));

        mReelHolderViewsArrayList.add((ReelHolderView) mSlotWidgetView.findViewById(R.id.first_reel_holder_view));
        mReelHolderViewsArrayList.add((ReelHolderView) mSlotWidgetView.findViewById(R.id.second_reel_holder_view));
        mReelHolderViewsArrayList.add((ReelHolderView) mSlotWidgetView.findViewById(R.id.third_reel_holder_view));

        mReelHoldImageViewArrayList.add((ImageView) mSlotWidgetView.findViewById(R.id.first_reel_hold_image_view));
        mReelHoldImageViewArrayList.add((ImageView) mSlotWidgetView.findViewById(R.id.second_reel_hold_image_view));
        mReelHoldImageViewArrayList.add((ImageView) mSlotWidgetView.findViewById(R.id.third_reel_hold_image_view));

        mReelHoldListenerImageViewArrayList.add((ImageView) mSlotWidgetView.findViewById(R.id.first_reel_hold_image_view_listener));
        mReelHoldListenerImageViewArrayList.add((ImageView) mSlotWidgetView.findViewById(R.id.second_reel_hold_image_view_listener));
        mReelHoldListenerImageViewArrayList.add((ImageView) mSlotWidgetView.findViewById(R.id.third_reel_hold_image_view_listener));

        // Must run after the listener list is filled, because it attaches one touch listener per
        // overlay. It also computes the held colour used by setReelHeldImages.
        updateReelHoldImageViewListeners();

        // One instance is shared by all reel holders, so the counters add up across reels.
        mSlotWidgetAndReelHolderViewInterface = new SlotWidgetAndReelHolderViewInterface() {
            @Override
            public void reelSpinAnimationComplete() {
                mSlotsActivityAndSlotWidgetInterface.playReelSpinCompletedSound();
                // Only reels started in performSpin call back, so a held reel is not waited for.
                mReelsYetToSpin--;
                if (mReelsYetToSpin == 0) {
                    //All reels animation are completed here.
                    mReelHoldEnabled = true;
                    for (int i = 0; i < mReelHolderViewsArrayList.size(); i++) {
                        // The bound comes from the first reel's list size, so each holder needs at
                        // least that many element views.
                        for (int j = 0; j < mFirstSlotsViewElementsArrayList.size(); j++) {
                            ((ReelElementView) mReelHolderViewsArrayList.get(i).getmReelElementsViewArrayList().get(j)).disable();
                        }
                    }
                    mSlotsActivityAndSlotWidgetInterface.allReelsSpinAnimationComplete();
                }
            }

            @Override
            public void nudgeAnimationComplete() {
                mReelsYetToAnimateNudge--;
                if (mReelsYetToAnimateNudge == 0) {
                    // Clearing this lets swipes and element animations run again after the nudge.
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
     * Reel positions 0, 1 and 2 are tied to the first, second and third lists. The spin counter is
     * reset so performSpin can count afresh.
     */
    public void setReelElementsAndInterfaceBeforeSpinAnimation() {
        mReelHolderViewsArrayList.get(0).setmReelElementsToBeShownArrayList(mFirstSlotsViewElementsArrayList);
        mReelHolderViewsArrayList.get(1).setmReelElementsToBeShownArrayList(mSecondSlotsViewElementsArrayList);
        mReelHolderViewsArrayList.get(2).setmReelElementsToBeShownArrayList(mThirdSlotsViewElementsArrayList);

        mReelsYetToSpin = 0;
    }

    public void performSpin() {
        isSpinAnimationActive = true;
        // Holding is blocked until the reelSpinAnimationComplete callback sets this back to true.
        mReelHoldEnabled = false;

        setReelElementsAndInterfaceBeforeSpinAnimation();

        //spin animation for reels, the held reel stays in place
        for (int i = 0; i < mReelHolderViewsArrayList.size(); i++) {
            // If the held number is not 0, 1 or 2, all three reels spin and the counter reaches 3.
            if (mSlotsActivityAndSlotWidgetInterface.getReelHeldNumber() != i) {
                mReelsYetToSpin++;
                mReelHolderViewsArrayList.get(i).spinAnimationForReelsHolder(0, mBaseAnimationTimeForSpin + mAdditionalAnimationTimeForSpin * i);
            }
        }
    }

    public boolean getIsSpinAnimationActive() {
        return isSpinAnimationActive;
    }

    /**
     * Payline numbers are 1-based, so payline 3 shows index 2. A number outside 1 to 5 makes the
     * list lookup throw.
     */
    public void showPaylines(final ArrayList<Integer> paylinesToBeShowArrayList) {
        for (int i = 0; i < mPayLineImageViewArrayList.size(); i++) {
            mPayLineImageViewArrayList.get(i).setVisibility(INVISIBLE);
        }
        for (int k = 0; k < paylinesToBeShowArrayList.size(); k++) {
            mPayLineImageViewArrayList.get(paylinesToBeShowArrayList.get(k) - 1).setVisibility(VISIBLE);
        }
    }

    /**
     * Stores the caller's list references as they are. With an empty payline list nothing
     * animates, but the spin flag is still cleared.
     */
    public void startAnimationOfElementsAfterSpin(ArrayList<Integer> mPaylinesToBeAnimated, ArrayList<ArrayList<Integer>> mIndicesArrayToBeAnimatedInEachPayline) {

        isSpinAnimationActive = false;
        mNumberOfTimesElementAnimationsCompleted = 0;
        this.mPaylinesToBeAnimated = mPaylinesToBeAnimated;
        this.mIndicesArrayToBeAnimatedInEachPayline = mIndicesArrayToBeAnimatedInEachPayline;

        mPayLinesToBeAnimatedSize = mPaylinesToBeAnimated.size();
        mIndicesArrayToBeAnimatedInEachPayLineSize = mIndicesArrayToBeAnimatedInEachPayline.size();
        if (mPaylinesToBeAnimated.size() != 0) {

            mPaylinesToBeAnimatedIndex = 0;
            mIndicesArrayToBeAnimatedInEachPaylineIndex = 0;
            mIndexOfElementInTheCurrentPaylineToBeAnimated = 0;

            // Taken from the first reel's list, so every reel is treated as having the same number
            // of new elements.
            mNumberOfNewElementsDisplayedAfterEverySpin = mFirstSlotsViewElementsArrayList.size();
            mNumberOfElementsAboveActiveElementsInAReelHolder = 3;

            initializeAndAnimateElements();
        }
    }

    /**
     * Moves the cursor on by one element. Past the last element of a payline it goes to the next
     * payline, and past the last payline it wraps to the start and counts a pass. For paylines [2,
     * 4], each with 3 reels, it goes (0,0) (0,1) (0,2) (1,0) (1,1) (1,2) and then back to (0,0)
     * with one pass counted.
     */
    public void updateNextElementsVariablesAndAnimate() {
        if (!isSpinAnimationActive && !mStopElementsAnimation) {
            mIndexOfElementInTheCurrentPaylineToBeAnimated++;
            if (mIndexOfElementInTheCurrentPaylineToBeAnimated >= mIndicesArrayToBeAnimatedInEachPayline.get(mPaylinesToBeAnimatedIndex).size()) {
                mIndexOfElementInTheCurrentPaylineToBeAnimated = 0;
                mPaylinesToBeAnimatedIndex++;
                if (mPaylinesToBeAnimatedIndex >= mPayLinesToBeAnimatedSize) {
                    mNumberOfTimesElementAnimationsCompleted++;

                    // Equality means the text is set once, on the second full pass of each
                    // post-spin sequence.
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
     * Resolves the current payline and element to one ReelElementView and starts its animation.
     * The payline number must be set first, because getElementToBeAnimated reads it.
     */
    public void initializeAndAnimateElements() {
        mCurrentPaylineToBeAnimated = mPaylinesToBeAnimated.get(mPaylinesToBeAnimatedIndex);
        int numberOfIndicesToBeAnimatedInACurrentPayline = mIndicesArrayToBeAnimatedInEachPayline.get(mPaylinesToBeAnimatedIndex).size();

        ArrayList<Integer> arrayToBeAnimatedInACurrentPayline = mIndicesArrayToBeAnimatedInEachPayline.get(mPaylinesToBeAnimatedIndex);
        ArrayList<Integer> elementsToBeAnimatedArrayInACurrentPayline = getElementToBeAnimated();
        // The entry in the payline's list is a reel index, and it picks the ReelHolderView.
        int positionOfTheReel = arrayToBeAnimatedInACurrentPayline.get(mIndexOfElementInTheCurrentPaylineToBeAnimated);

        final ReelHolderView reelHolderView = mReelHolderViewsArrayList.get(positionOfTheReel);

        int finalElementIndexToBeAnimatedInTheCurrentPayLine = 0;
        if(mDisplacedValueArrayList.size() == 0){
            // The element view index is elementIndices[reel] + new elements − 3 − 2. For example,
            // a value of 2 with 20 new elements gives 2 + 20 − 3 − 2 = 17.
            finalElementIndexToBeAnimatedInTheCurrentPayLine = (elementsToBeAnimatedArrayInACurrentPayline.get(arrayToBeAnimatedInACurrentPayline.get(mIndexOfElementInTheCurrentPaylineToBeAnimated))+mNumberOfNewElementsDisplayedAfterEverySpin)-mNumberOfElementsAboveActiveElementsInAReelHolder-2;
        } else {
            // Same as above, less this reel's nudge displacement, so a displacement of 1 turns 17
            // into 16.
            finalElementIndexToBeAnimatedInTheCurrentPayLine = (elementsToBeAnimatedArrayInACurrentPayline.get(arrayToBeAnimatedInACurrentPayline.get(mIndexOfElementInTheCurrentPaylineToBeAnimated))+mNumberOfNewElementsDisplayedAfterEverySpin)-mNumberOfElementsAboveActiveElementsInAReelHolder-2-mDisplacedValueArrayList.get(positionOfTheReel);
        }


        final int finalElementIndexToBeAnimatedInTheCurrentPayLine1 = finalElementIndexToBeAnimatedInTheCurrentPayLine;

        // A new callback is attached for each step, and the element's half-way event calls
        // updateNextElementsVariablesAndAnimate. Animations therefore overlap and run in a chain
        // with no loop.
        mSlotWidgetAndReelElementViewInterface = new SlotWidgetAndReelElementViewInterface() {
            @Override
            public void reelElementAnimationHalfCompleted() {
                updateNextElementsVariablesAndAnimate();
            }
        };
        ((ReelElementView) reelHolderView.getmReelElementsViewArrayList().get(finalElementIndexToBeAnimatedInTheCurrentPayLine1)).setmSlotWidgetAndReelElementViewInterface(mSlotWidgetAndReelElementViewInterface);

        // The first element of each payline, including after a wrap, starts after a 1500 ms pause.
        // The runnable checks the spin flag again so a spin started during the wait suppresses it.
        if(mIndexOfElementInTheCurrentPaylineToBeAnimated == 0){
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(!isSpinAnimationActive){
                        ((ReelElementView) reelHolderView.getmReelElementsViewArrayList().get(finalElementIndexToBeAnimatedInTheCurrentPayLine1)).animateReelElement();
                        animatePayLine();
                    }
                }
            }, 1500);
        } else {
            ((ReelElementView) reelHolderView.getmReelElementsViewArrayList().get(finalElementIndexToBeAnimatedInTheCurrentPayLine1)).animateReelElement();
            animatePayLine();
        }
    }

    /**
     * Maps payline numbers 1 to 5 to their "elementIndices" list. Any other number leaves the
     * empty placeholder map, so the method returns null.
     */
    public ArrayList<Integer> getElementToBeAnimated() {
        HashMap tempHashMap = new HashMap<String, HashMap<String, ArrayList<Integer>>>();

        if (mCurrentPaylineToBeAnimated == 1) {
            tempHashMap = mPaylinesInfoMap.get("payline1");
        }
        if (mCurrentPaylineToBeAnimated == 2) {
            tempHashMap = mPaylinesInfoMap.get("payline2");
        }
        if (mCurrentPaylineToBeAnimated == 3) {
            tempHashMap = mPaylinesInfoMap.get("payline3");
        }
        if (mCurrentPaylineToBeAnimated == 4) {
            tempHashMap = mPaylinesInfoMap.get("payline4");
        }
        if (mCurrentPaylineToBeAnimated == 5) {
            tempHashMap = mPaylinesInfoMap.get("payline5");
        }

        ArrayList<Integer> tempArrayList = (ArrayList<Integer>) tempHashMap.get("elementIndices");

        return tempArrayList;
    }

    /**
     * Shows only the current payline's image and hides the other four. Nothing changes while a
     * spin or nudge is running.
     */
    public void animatePayLine() {
        if(!isSpinAnimationActive){
            for (int i = 0; i < mPayLineImageViewArrayList.size(); i++) {
                mPayLineImageViewArrayList.get(i).setVisibility(INVISIBLE);
            }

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

    public void clearPaylines() {
        for (int i = 0; i < mPayLineImageViewArrayList.size(); i++) {
            mPayLineImageViewArrayList.get(i).setVisibility(INVISIBLE);
        }
    }

    /**
     * Shakes every reel, then nudges only the reels whose displacement is not zero.
     * displacedValues needs an entry for each of the three reels.
     */
    public void performNudgeAnimationWithDisplacement(final ArrayList<Integer> displacedValues) {
        isSpinAnimationActive = true;

        for (int i = 0; i < mReelHolderViewsArrayList.size(); i++) {
            //slot wiggle animation
            ObjectAnimator wiggleLight1 = ObjectAnimator.ofFloat(mReelHolderViewsArrayList.get(i), "translationX", mSlotWidgetView.getWidth() / 32);
            wiggleLight1.setDuration(50);
            ObjectAnimator wiggleLight2 = ObjectAnimator.ofFloat(mReelHolderViewsArrayList.get(i), "translationX", -(mSlotWidgetView.getWidth() / 32));
            wiggleLight2.setDuration(50);

            ObjectAnimator wiggleLight3 = ObjectAnimator.ofFloat(mReelHolderViewsArrayList.get(i), "translationX", (mSlotWidgetView.getWidth() / 80));
            wiggleLight3.setDuration(50);
            ObjectAnimator wiggleLight4 = ObjectAnimator.ofFloat(mReelHolderViewsArrayList.get(i), "translationX", -(mSlotWidgetView.getWidth() / 80));
            wiggleLight4.setDuration(50);

            ObjectAnimator wiggleLight5 = ObjectAnimator.ofFloat(mReelHolderViewsArrayList.get(i), "translationX", 0f);
            wiggleLight5.setDuration(50);

            AnimatorSet nudgeWiggleAnimationSet = new AnimatorSet();
            nudgeWiggleAnimationSet.playSequentially(wiggleLight1, wiggleLight2, wiggleLight3, wiggleLight4, wiggleLight5);
            nudgeWiggleAnimationSet.start();
        }

        // Reset before counting, so a callback left over from an earlier nudge cannot meet stale
        // numbers.
        mReelsYetToAnimateNudge = 0;

        for (int j = 0; j < mReelHolderViewsArrayList.size(); j++) {
            if (displacedValues.get(j) != 0) {
                mReelsYetToAnimateNudge++;
                mReelHolderViewsArrayList.get(j).performNudge(displacedValues.get(j), 0, mTimeTakenForNudgeBetweenTwoElements);
                int mDelayOfNudgeBetweenTwoReels = this.mDelayOfNudgeBetweenTwoReels;
            }
        }
        // If no reel moved, no callback will come, so completion is reported here to avoid leaving
        // the activity waiting.
        if (mReelsYetToAnimateNudge == 0) {
            isSpinAnimationActive = false;
            mSlotsActivityAndSlotWidgetInterface.allReelsNudgeAnimationComplete();
        }


    }

    /**
     * Components 0 to 2 are cast straight to 0–255 channels, and component 3 is a 0–1 fraction
     * scaled to alpha. For example, {255, 200, 0, 0.5} gives alpha 127, since the cast truncates
     * 127.5.
     */
    public void updateReelHoldImageViewListeners() {
        float[] color = machineUIInfo.getBackgroundColorForHeldState();
        int alpha = (int) (color[3]*255);
        int red = (int) color[0];
        int green = (int) color[1];
        int blue = (int) color[2];
        backgroundForHeldState = Color.argb(alpha, red, green, blue);

        for(int i = 0; i<mReelHoldListenerImageViewArrayList.size(); i++){
            final int finalI = i;
            mReelHoldListenerImageViewArrayList.get(i).setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    // ACTION_DOWN records the start Y and ACTION_UP compares against it. Other
                    // actions, including cancel, are ignored.
                    switch (event.getAction()) {

                        case MotionEvent.ACTION_DOWN:
                            setmYposition(event.getY());
                            break;
                        case MotionEvent.ACTION_UP:
                            // a downward swipe spins, anything shorter counts as a tap on the reel
                            if(event.getY()-getmYposition()>=50){
                                if(!isSpinAnimationActive){
                                    mSlotsActivityAndSlotWidgetInterface.swipedOnReels();
                                }
                            } else {
                                // Taps reach the hold and nudge check with this reel's index, and
                                // this listener does not check the spin flag.
                                mSlotsActivityAndSlotWidgetInterface.checkForHoldAndNudge(finalI);

                            }
                            break;
                    }
                    // Consuming every event makes sure ACTION_UP is delivered to this listener.
                    return true;
                }
            });
        }

    }

    /**
     * Clears the held highlight on all reels without changing any hold state elsewhere.
     */
    public void removeReelHeldView() {
        for (int i = 0; i < mReelHoldImageViewArrayList.size(); i++) {
            mReelHoldImageViewArrayList.get(i).setBackgroundColor(Color.TRANSPARENT);
        }
    }

        //Getters and Setters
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
     * A null argument clears the current list in place. Otherwise the caller's list is kept by
     * reference, so a later null call clears that same list.
     */
    public void setmDisplacedValueArrayList(ArrayList<Integer> mDisplacedValueArrayList) {
        if (mDisplacedValueArrayList == null) {
            this.mDisplacedValueArrayList.clear();
        } else {
            this.mDisplacedValueArrayList = mDisplacedValueArrayList;
        }
    }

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
     * Uses the colour computed in updateReelHoldImageViewListeners. The position must be 0 to 2.
     */
    public void setReelHeldImages(int position, boolean tobeSet) {
        if (tobeSet) {
            mReelHoldImageViewArrayList.get(position).setBackgroundColor(backgroundForHeldState);
        } else {
            mReelHoldImageViewArrayList.get(position).setBackgroundColor(Color.TRANSPARENT);
        }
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

    public void setIsSpinAnimationActive(boolean isSpinAnimationActive) {
        this.isSpinAnimationActive = isSpinAnimationActive;
    }

    /**
     * Counted from the hold indicators, which initView fills with three views.
     */
    public int getNumberOfReels() {
        return mReelHoldImageViewArrayList.size();
    }
}
