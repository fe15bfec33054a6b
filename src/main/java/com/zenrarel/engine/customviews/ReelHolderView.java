/*
 * Runs a single reel: a ListView of ReelElementView rows inside this layout, moved with
 * translationY animations rather than by scrolling. Construction reads symbol resource ids from
 * the machine UI info, builds the rows and records a row height on each layout pass.
 * spinAnimationForReelsHolder jumps the list far up and places copies of the target rows at the
 * top. It then slides the list back to zero and repeats those copies at the bottom. performNudge
 * shifts the list down by whole rows, and both methods report to the holder listener, which must
 * be set before either finishes.
 */
package com.zenrarel.engine.customviews;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.zenrarel.engine.InterfaceManager;
import com.zenrarel.engine.R;
import com.zenrarel.engine.dataaccess.MachineUIInfoInterface;
import com.zenrarel.engine.interfaces.SlotWidgetAndReelHolderViewInterface;
import com.zenrarel.engine.view.SlotsHolderListAdapter;

import java.util.ArrayList;

public class ReelHolderView extends RelativeLayout {

    private final String LOG_TAG = ReelHolderView.class.getSimpleName();
    private Context mContext;
    private ListView mReelHolderListView;
    private View mReelHolderView;
    SlotsHolderListAdapter mSlotsHolderListAdapter;
    private ArrayList<Integer> mReelElementsDrawablesIdArrayList;
    private ArrayList<Integer> mReelElementsDisabledDrawablesIdArrayList;
    private ArrayList<ReelElementView> mReelElementsViewArrayList;
    private int mDistanceBetweenTwoReelElements;
    private int mCurrentTopElementIndex;
    private int mFinalTopElementIndex;
    private int mReelHolderViewIndex;
    /**
     * Holds the number of rows of downward shift set by performNudge. A spin reads it to shorten
     * its slide and then resets it to 0.
     */
    private int mDisplacementValue;
    /**
     * Holds the height in pixels of the first visible row, refreshed by the global layout
     * listener. Every offset below is a row count times this value plus the divider height.
     */
    private int mChildHeight;
    private ArrayList<Integer> mReelElementsToBeShownArrayList;
    private SlotWidgetAndReelHolderViewInterface mSlotWidgetAndReelHolderViewInterface;
    private Handler mHandler;

    MachineUIInfoInterface machineUIInfo;

    public ReelHolderView(Context context) {
        super(context);
        mContext = context;
        // machineUIInfo is fetched before getReelHolder because building the rows reads from it.
        machineUIInfo = InterfaceManager.getInstance().getMachineUIInfoInterface();
        getReelHolder();
    }

    public ReelHolderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        machineUIInfo = InterfaceManager.getInstance().getMachineUIInfoInterface();
        getReelHolder();
    }

    public View getReelHolder() {
        mReelHolderView = LayoutInflater.from(mContext).inflate(R.layout.slot_reel_holder, this, true);
        mHandler = new Handler();
        initializeReelElementsViews();
        return mReelHolderView;
    }

    /**
     * Preconditions: mReelElementsToBeShownArrayList must hold one view-list index per target row,
     * counted from the top, and the row height must already be measured.
     */
    public void spinAnimationForReelsHolder(int spinIndex, final int timeInMilliSeconds) {
        // The reset jump is instant. While the list still has its initial size (the first spin),
        // it jumps up by C+1 rows, C being the list count. Later spins jump by C-(S-d-1) rows, S
        // being the target count and d the nudge shift. With C=25, S=3, d=0 and 100 px rows
        // without dividers, that is -2300 px.
        if (mReelElementsDrawablesIdArrayList.size() != mReelElementsViewArrayList.size()) {
            ObjectAnimator reset = ObjectAnimator.ofFloat(mReelHolderListView, View.TRANSLATION_Y, 0, -((mReelHolderListView.getCount() - (mReelElementsToBeShownArrayList.size() - mDisplacementValue - 1))
                    * mChildHeight + mReelHolderListView.getDividerHeight() * (mReelHolderListView.getCount() - (mReelElementsToBeShownArrayList.size() - mDisplacementValue - 1))));
            reset.setDuration(0);
            reset.start();
        } else {
            ObjectAnimator reset = ObjectAnimator.ofFloat(mReelHolderListView, View.TRANSLATION_Y, 0, -((mReelHolderListView.getCount() + 1)
                    * mChildHeight + mReelHolderListView.getDividerHeight() * (mReelHolderListView.getCount() + 1)));
            reset.setDuration(0);
            reset.start();
        }

        // Take D initial rows and S targets. The first spin grows the list to D+S here and to D+2S
        // at the end. Each later spin drops the S front copies here, reinserts S, then trims and
        // re-adds S at the end, so the list stays at D+2S.
        if (mReelElementsDrawablesIdArrayList.size() < mReelElementsViewArrayList.size()) {
            for (int i = 0; i < mReelElementsToBeShownArrayList.size(); i++) {
                mReelElementsViewArrayList.remove(0);
            }
        }

        // After i insertions at the front, original row k sits at k+i. Index i+target[i] therefore
        // reaches original row target[i], as long as no earlier target was skipped. Targets 4, 0
        // and 7 make the front rows copies of rows 4, 0 and 7, in that order. Targets past the
        // list end are skipped.
        for (int i = 0; i < mReelElementsToBeShownArrayList.size(); i++) {
            if (i + mReelElementsToBeShownArrayList.get(i) < mReelElementsViewArrayList.size()) {
                ReelElementView clonedReelElement = mReelElementsViewArrayList.get(i + mReelElementsToBeShownArrayList.get(i)).clone();
                mReelElementsViewArrayList.add(i, clonedReelElement);
            }
        }
        mSlotsHolderListAdapter.notifyDataSetChanged();
        final int displacementValue = mDisplacementValue;
        // Runs 30 ms later, after the zero-length reset and the data change. The slide starts at
        // the same offset formula as the reset, using the count at that moment, and decelerates to
        // 0 so the top rows end on the copied targets.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ObjectAnimator translateAnimation = ObjectAnimator.ofFloat(mReelHolderListView, View.TRANSLATION_Y, -((mReelHolderListView.getCount() - (mReelElementsToBeShownArrayList.size() - displacementValue - 1))
                        * mChildHeight + mReelHolderListView.getDividerHeight() * (mReelHolderListView.getCount() - (mReelElementsToBeShownArrayList.size() - displacementValue - 1))), 0);
                translateAnimation.setDuration(timeInMilliSeconds);
                translateAnimation.setInterpolator(new DecelerateInterpolator());
                translateAnimation.start();
            }
        }, 30);

        // Runs when the slide ends, 30 ms plus its duration. Removing the last S rows only when
        // the list exceeds S+D undoes the previous spin's tail copies. Appending copies of the
        // first S rows makes the bottom repeat the rows now on top.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mReelElementsViewArrayList.size() > mReelElementsToBeShownArrayList.size() + mReelElementsDisabledDrawablesIdArrayList.size()) {
                    for (int i = 0; i < mReelElementsToBeShownArrayList.size(); i++) {
                        mReelElementsViewArrayList.remove(mReelElementsViewArrayList.size() - 1);
                    }
                }
                for (int i = 0; i < mReelElementsToBeShownArrayList.size(); i++) {
                    ReelElementView clonedReelElement = mReelElementsViewArrayList.get(i).clone();
                    mReelElementsViewArrayList.add(clonedReelElement);
                }
                mSlotsHolderListAdapter.notifyDataSetChanged();
                // The holder listener must be set by now, because it is called without a null
                // check.
                mSlotWidgetAndReelHolderViewInterface.reelSpinAnimationComplete();
            }
        }, timeInMilliSeconds + 30);
        // The displacement is cleared right away. The slide-back runnable uses the copy taken
        // before it was posted.
        mDisplacementValue = 0;
    }

    public void initializeReelElementsViews() {
        mReelElementsDrawablesIdArrayList = new ArrayList<>();
        mReelElementsDisabledDrawablesIdArrayList = new ArrayList<>();
        // Builds 3n+7 entries cycling through the n symbol ids. For n=5 that gives 22 rows: ids
        // 0–4 four times, then 0 and 1. The disabled ids use the same modulus, so that array needs
        // at least n entries.
        for (int i = 0; i < machineUIInfo.getReelElementImageNames().length * 3 + 7; i++) {
            mReelElementsDrawablesIdArrayList.add(machineUIInfo.getReelElementImageNames()[i % machineUIInfo.getReelElementImageNames().length]);
            mReelElementsDisabledDrawablesIdArrayList.add(machineUIInfo.getDisabledReelElementImageNames()[i % machineUIInfo.getReelElementImageNames().length]);
        }
        mReelElementsViewArrayList = new ArrayList<>();
        for (int i = 0; i < mReelElementsDrawablesIdArrayList.size(); i++) {
            ReelElementView slotReelView = new ReelElementView(mContext);
            slotReelView.setReelElementEnabledImage(mContext.getResources().getDrawable(mReelElementsDrawablesIdArrayList.get(i)));
            slotReelView.setReelElementDisabledImage(mContext.getResources().getDrawable(mReelElementsDisabledDrawablesIdArrayList.get(i)));
            mReelElementsViewArrayList.add(slotReelView);
        }

        mReelHolderListView = (ListView) mReelHolderView.findViewById(R.id.reel_holder_list_view);
        mReelHolderListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The adapter is given this same list, which the spin changes before each
        // notifyDataSetChanged.
        mSlotsHolderListAdapter = new SlotsHolderListAdapter(mContext, mReelElementsViewArrayList);
        mReelHolderListView.setAdapter(mSlotsHolderListAdapter);
        ViewTreeObserver vto = ((RelativeLayout) findViewById(R.id.reel_holder_relative_layout)).getViewTreeObserver();
        // The listener stays registered, so mChildHeight is re-read on every layout pass from
        // whichever row is first on screen.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                View childView = mReelHolderListView.getChildAt(0);
                mChildHeight = childView.getMeasuredHeight();
            }
        });
    }

    public ArrayList<Integer> getmReelElementsDrawablesIdArrayList() {
        return mReelElementsDrawablesIdArrayList;
    }

    /**
     * Replacing this list changes the size the spin compares against, but it does not rebuild the
     * rows.
     */
    public void setmReelElementsDrawablesIdArrayList(ArrayList<Integer> mReelElementsDrawablesIdArrayList) {
        this.mReelElementsDrawablesIdArrayList = mReelElementsDrawablesIdArrayList;
    }

    public ArrayList<Integer> getmReelElementsDisabledDrawablesIdArrayList() {
        return mReelElementsDisabledDrawablesIdArrayList;
    }

    public void setmReelElementsDisabledDrawablesIdArrayList(ArrayList<Integer> mReelElementsDisabledDrawablesIdArrayList) {
        this.mReelElementsDisabledDrawablesIdArrayList = mReelElementsDisabledDrawablesIdArrayList;
    }

    public ArrayList<ReelElementView> getmReelElementsViewArrayList() {
        return mReelElementsViewArrayList;
    }

    public void setmReelElementsViewArrayList(ArrayList<ReelElementView> mReelElementsViewArrayList) {
        this.mReelElementsViewArrayList = mReelElementsViewArrayList;
    }

    public int getmDistanceBetweenTwoReelElements() {
        return mDistanceBetweenTwoReelElements;
    }

    public void setmDistanceBetweenTwoReelElements(int mDistanceBetweenTwoReelElements) {
        this.mDistanceBetweenTwoReelElements = mDistanceBetweenTwoReelElements;
    }

    public int getmCurrentTopElementIndex() {
        return mCurrentTopElementIndex;
    }

    public void setmCurrentTopElementIndex(int mCurrentTopElementIndex) {
        this.mCurrentTopElementIndex = mCurrentTopElementIndex;
    }

    public int getmFinalTopElementIndex() {
        return mFinalTopElementIndex;
    }

    public void setmFinalTopElementIndex(int mFinalTopElementIndex) {
        this.mFinalTopElementIndex = mFinalTopElementIndex;
    }

    public int getmReelHolderViewIndex() {
        return mReelHolderViewIndex;
    }

    public void setmReelHolderViewIndex(int mReelHolderViewIndex) {
        this.mReelHolderViewIndex = mReelHolderViewIndex;
    }

    public ArrayList<Integer> getmReelElementsToBeShownArrayList() {
        return mReelElementsToBeShownArrayList;
    }

    public void setmReelElementsToBeShownArrayList(ArrayList<Integer> mReelElementsToBeShownArrayList) {
        this.mReelElementsToBeShownArrayList = mReelElementsToBeShownArrayList;
    }

    public void setmSlotWidgetAndReelHolderViewInterface(SlotWidgetAndReelHolderViewInterface slotWidgetAndReelHolderViewInterface) {
        this.mSlotWidgetAndReelHolderViewInterface = slotWidgetAndReelHolderViewInterface;
    }

    /**
     * After afterAnimationTime ms, moves the list down d rows from 0 over d times the per-row
     * time. For example, d=2 with 100 px rows, no divider and 150 ms per row moves 200 px in 300
     * ms. The field is read only when the runnable fires, so a spin started in between clears it
     * and the nudge moves nothing.
     */
    public void performNudge(int displacementValue, int afterAnimationTime, final int timeTakenToTranslateEachElement) {
        this.mDisplacementValue = displacementValue;
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mReelHolderListView, "translationY", 0, mChildHeight * mDisplacementValue + mReelHolderListView.getDividerHeight() * mDisplacementValue);
                objectAnimator.setDuration(timeTakenToTranslateEachElement * mDisplacementValue);
                // onAnimationEnd also fires after a cancel, so the listener hears about both
                // outcomes.
                objectAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        mSlotWidgetAndReelHolderViewInterface.nudgeAnimationComplete();
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });
                objectAnimator.start();
            }
        }, afterAnimationTime);

    }
}
