package com.zenrarel.SlotMachine.machine.slots;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.zenrarel.SlotMachine.ConfigSingleton;
import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.machine.SlotMultiPlayer;
import com.zenrarel.SlotMachine.machine.SlotsActivity;
import com.zenrarel.SlotMachine.room.MachineUIInfoTypeConverter;
import com.zenrarel.SlotMachine.room.RoomAccessor;
import com.zenrarel.SlotMachine.util.UserProfile;
import com.crashlytics.android.Crashlytics;

import java.util.ArrayList;

/**
 * View to display a single reel
 * This is a holder for all the ReelElementViews of the reel
 */
public class ReelHolderView extends RelativeLayout {
    //holds the array list of reel element drawables to be displayed
    private ArrayList<Integer> mReelElementsDrawablesIdArrayList;
    //holds array list of disabled images to be displayed
    private ArrayList<Integer> mReelElementsDisabledDrawablesIdArrayList;
    //final array list of ReelElementViews
    private ArrayList<ReelElementView> mReelElementsViewArrayList;
    //distance between two reel elements
    private int mDistanceBetweenTwoReelElements;
    //to check the current top element shown on reel holder
    private int mCurrentTopElementIndex;
    //to check the final index of the top element shown on reel holder
    private int mFinalTopElementIndex;
    //to keep check of reel holder view count
    private int mReelHolderViewIndex;
    //array List to append in the list view
    private ArrayList<Integer> mReelElementsToBeShownArrayList;
    //reference to list view
    private ListView mReelHolderListView;
    //reference to the listener
    private SlotWidgetAndReelHolderViewInterface mSlotWidgetAndReelHolderViewInterface;
    //reference to the activity
    private Context mContext;
    //handler to handle delayed actions
    private Handler mHandler;
    //type adapter for list view
    SlotsHolderListAdapter mSlotsHolderListAdapter;
    //view which was created from the inflater
    private View mReelHolderView;
    //variable to get machine UI info from Config Singleton
    ConfigSingleton.MachineUIInfo machineUIInfo;
    //variable to get instance of roomAccessor
    RoomAccessor roomAccessor;
    //to hold children height of first view
    private int mChildHeight;
    //to obtain the displacement in reel holder
    private int mDisplacementValue;
    private final String LOG_TAG = ReelHolderView.class.getSimpleName();


    public ReelHolderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        roomAccessor = RoomAccessor.getInstance(context);
        if (mContext instanceof SlotsActivity) {
            machineUIInfo = ((SlotsActivity) mContext).getMachineUIInfo();
        } else if (mContext instanceof SlotMultiPlayer) {
            machineUIInfo = ((SlotMultiPlayer) mContext).getMachineUIInfo();
        } else {
            ConfigSingleton.MachineUIInfo machineUIInfo1 = MachineUIInfoTypeConverter.
                    convertSlotsItemToMachineUIInfo(roomAccessor.
                            getDb().getUserDao().getSlotsItem(UserProfile.getCurrentSlots().getKey()));
            machineUIInfo = machineUIInfo1;
        }
        getReelHolder();
    }


    /**
     * To return the inflated View of Reel Holder
     *
     * @return View of the Reel Holder
     */
    public View getReelHolder() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        mReelHolderView = inflater.inflate(R.layout.reel_holder, this, true);
        mHandler = new Handler();
        initializeReelElementsViews();
        return mReelHolderView;
    }

    /**
     * To animate reel holder
     *
     * @param delay              not used; the spin starts after a fixed 30 ms
     * @param timeInMilliSeconds time taken for the reel holder to complete first spin animation
     */
    public void spinAnimationForReelsHolder(int delay, final int timeInMilliSeconds) {

        //the starting offset depends on whether extra elements are currently in the list
        if (mReelElementsDrawablesIdArrayList.size() != mReelElementsViewArrayList.size()) {
            // The list is first jumped up with zero duration so the following downward animation
            // ends at translation 0; the offset in rows is the list count minus (shown elements -
            // displacement - 1), each row counting its height plus one divider.
            ObjectAnimator animator = ObjectAnimator.ofFloat(mReelHolderListView, "translationY",
                    0, -(mChildHeight * ((mReelHolderListView.getCount()) - (mReelElementsToBeShownArrayList.size()
                            - mDisplacementValue - 1)) + mReelHolderListView.getDividerHeight() * ((mReelHolderListView.getCount()) - (mReelElementsToBeShownArrayList.size()
                            - mDisplacementValue - 1))));
            animator.setDuration(0);
            animator.start();
        } else {
            // With no extra elements present the jump covers count + 1 rows, e.g. 40 rows of 100
            // px with 2 px dividers gives -4182 px.
            ObjectAnimator animator = ObjectAnimator.ofFloat(mReelHolderListView, "translationY",
                    0, -(mChildHeight * (mReelHolderListView.getCount() + 1) + mReelHolderListView.getDividerHeight() * (mReelHolderListView.getCount() + 1)));
            animator.setDuration(0);
            animator.start();
        }


        // Drops the clones left at the front by the previous spin, one per shown element, so the
        // list does not keep growing across spins.
        if (mReelElementsDrawablesIdArrayList.size() < mReelElementsViewArrayList.size()) {
            for (int i = 0; i < mReelElementsToBeShownArrayList.size(); i++) {
                mReelElementsViewArrayList.remove(0);
            }
        }

        // Each shown value is an offset added to i; the clone inserted at position i becomes the
        // element visible after the spin. Out-of-range offsets are logged and skipped, which
        // leaves fewer than the expected elements at the top.
        for (int i = 0; i < mReelElementsToBeShownArrayList.size(); i++) {
            if (mReelElementsToBeShownArrayList.get(i) + i < mReelElementsViewArrayList.size()) {
                ReelElementView reelElementView = mReelElementsViewArrayList.get(i + mReelElementsToBeShownArrayList.get(i)).clone();
                mReelElementsViewArrayList.add(i, reelElementView);
            } else {
                Crashlytics.log(Log.ERROR,LOG_TAG,"spinAnimationForReelHolder: index > size of array");
            }
        }
        // Notified before the animation so the list already holds the inserted clones when it
        // starts moving.
        mSlotsHolderListAdapter.notifyDataSetChanged();
        // The 30 ms wait lets the list lay out after the data change; the delay argument is never
        // read.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ObjectAnimator animator = ObjectAnimator.ofFloat(mReelHolderListView, "translationY",
                        -(mChildHeight * ((mReelHolderListView.getCount()) - (mReelElementsToBeShownArrayList.size()
                                - mDisplacementValue - 1)) + mReelHolderListView.getDividerHeight() * ((mReelHolderListView.getCount()) - (mReelElementsToBeShownArrayList.size()
                                - mDisplacementValue - 1))), 0);
                animator.setDuration(timeInMilliSeconds);
                animator.setInterpolator(new DecelerateInterpolator());
                animator.start();
            }
        }, 30);



        // Runs once the spin animation has finished, as it is posted 30 ms after the spin's start
        // plus its duration.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Trims the copies appended at the end by the previous spin when the list exceeds
                // the base count plus the shown count.
                if (mReelElementsViewArrayList.size() > (mReelElementsDisabledDrawablesIdArrayList.size() + mReelElementsToBeShownArrayList.size())) {
                    for (int i = 0; i < mReelElementsToBeShownArrayList.size(); i++) {
                        mReelElementsViewArrayList.remove(mReelElementsViewArrayList.size() - 1);
                    }
                }
                // Appending copies of the top elements makes the bottom of the list match its top,
                // so the next jump and spin looks continuous.
                for (int i = 0; i < mReelElementsToBeShownArrayList.size(); i++) {
                    ReelElementView reelElementView = mReelElementsViewArrayList.get(i).clone();
                    mReelElementsViewArrayList.add(reelElementView);
                }
                mSlotsHolderListAdapter.notifyDataSetChanged();
                mSlotWidgetAndReelHolderViewInterface.reelSpinAnimationComplete();
            }
        }, timeInMilliSeconds + 30);
        // The nudge displacement is consumed by this spin only; it is reset here, before the
        // posted runnables read it, so the deferred animation always sees 0.
        mDisplacementValue = 0;
    }

    /**
     * To initialize all the reel elements with their drawables
     */
    public void initializeReelElementsViews() {
        mReelElementsDrawablesIdArrayList = new ArrayList<Integer>();
        mReelElementsDisabledDrawablesIdArrayList = new ArrayList<Integer>();

        //Repeating the reel images three times plus seven extra elements
        for (int i = 0; i < 3 * machineUIInfo.getmReelElementImages().length + 7; i++) {
            mReelElementsDrawablesIdArrayList.add(machineUIInfo.getmReelElementImages()[i % machineUIInfo.getmReelElementImages().length]);
            // The disabled array is indexed modulo the enabled array's length, so it must have at
            // least as many entries.
            mReelElementsDisabledDrawablesIdArrayList.add(machineUIInfo.getmDisabledReelElementImages()[i % machineUIInfo.getmReelElementImages().length]);
        }

        mReelElementsViewArrayList = new ArrayList<ReelElementView>();

        //creating reel holder view array list
        for (int i = 0; i < mReelElementsDrawablesIdArrayList.size(); i++) {
            ReelElementView reelElementView = new ReelElementView(mContext);
            reelElementView.setReelElementEnabledImage(mContext.getResources().getDrawable(mReelElementsDrawablesIdArrayList.get(i)));
            reelElementView.setReelElementDisabledImage(mContext.getResources().getDrawable(mReelElementsDisabledDrawablesIdArrayList.get(i)));
            mReelElementsViewArrayList.add(reelElementView);
        }
        //getting ListView into reference variable
        mReelHolderListView = (ListView) mReelHolderView.findViewById(R.id.reel_holder_list_view);
        mReelHolderListView.setOverScrollMode(ListView.OVER_SCROLL_NEVER);
        mSlotsHolderListAdapter = new SlotsHolderListAdapter(mContext, mReelElementsViewArrayList);
        mReelHolderListView.setAdapter(mSlotsHolderListAdapter);
        RelativeLayout reelHolderRelativeLayout = (RelativeLayout) findViewById(R.id.reel_holder_relative_layout);

        ViewTreeObserver vto = reelHolderRelativeLayout.getViewTreeObserver();
        // The listener is never removed, so the child height is re-read after every layout pass;
        // it is 0 until the first layout, which makes spin offsets 0 if a spin starts earlier.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // Assumes the list already has a visible first child when layout completes; an
                // empty list would give null here.
                View v = mReelHolderListView.getChildAt(0);
                mChildHeight = v.getMeasuredHeight();
            }
        });
    }


    /**
     * getters and setters of arrayLists and variables of this class
     */
    public ArrayList<Integer> getmReelElementsDrawablesIdArrayList() {
        return mReelElementsDrawablesIdArrayList;
    }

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

    /**
     * To set the reference of listener coming from SlotWidget
     *
     * @param mSlotWidgetAndReelHolderViewInterface
     */
    public void setmSlotWidgetAndReelHolderViewInterface(SlotWidgetAndReelHolderViewInterface mSlotWidgetAndReelHolderViewInterface) {
        this.mSlotWidgetAndReelHolderViewInterface = mSlotWidgetAndReelHolderViewInterface;
    }

    /**
     * function to perform the nudge on the reel
     *
     * @param displacement                            Displacement of the reel elements
     * @param delay                                   delay by which the animation should start
     * @param timeTakenToTranslateEachElementDuration Time Taken to translate each element
     */
    public void performNudge(int displacement, int delay, final int timeTakenToTranslateEachElementDuration) {
        // Stored in a field so the next spin can include the nudge in its starting offset.
        mDisplacementValue = displacement;
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Moves the list down by the displacement in rows, each row being child height
                // plus divider; the duration scales with the same count, so a displacement of 0
                // completes at once.
                ObjectAnimator animator = ObjectAnimator.ofFloat(mReelHolderListView, "translationY"
                        , 0, mChildHeight * (mDisplacementValue) + mReelHolderListView.getDividerHeight() * mDisplacementValue);

                animator.setDuration(timeTakenToTranslateEachElementDuration * mDisplacementValue);

                animator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Fires only on normal end; a cancelled animation still reaches
                        // onAnimationEnd under Android's animator rules, so the callback is also
                        // sent then.
                        mSlotWidgetAndReelHolderViewInterface.nudgeAnimationComplete();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                animator.start();
            }
        }, delay);
    }
}
