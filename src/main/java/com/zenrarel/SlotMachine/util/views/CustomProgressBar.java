/*
 * Draws a level bar whose fill width follows progress against a maximum, along with a level
 * number, an info button, a star and an optional glow. The two- and three-argument constructors
 * read styled attributes and inflate the layout into this view. onFinishInflate then looks up the
 * children and shows the level taken from attribute 0. Callers set the maximum and then the
 * progress; setmProgress resizes the fill from the tracker's width and, at full progress, calls
 * the listener a second later. The remaining setters swap images, text colour and click listeners
 * on the children found.
 */
package com.zenrarel.SlotMachine.util.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zenrarel.SlotMachine.R;

public class CustomProgressBar extends RelativeLayout {
    private CustomTextView mCurrentLevelTextView;
    private CustomButton mLevelInfoButton;
    private ImageView mLevelStarImageView, mLevelHolderImageView,
            mLevelProgressImageView, mLevelProgressTrackerImageView;
    private RelativeLayout mLevelProgressBarImageView;
    private ImageView mGlowAnimationImage;
    boolean shouldGlow;

    /**
     * Fill width at full progress, in dp: the tracker's width converted from px plus 20,
     * recomputed on every progress update.
     */
    private float mMaxWidth;
    private int mMax;
    private int mCurrentLevel;
    private int mProgress;

    /**
     * Kept from the constructor until onFinishInflate reads the level from it.
     */
    TypedArray mAttributesArray;
    Context mContext;

    OnProgressFinishedListener mOnProgressFinishedListener;

    View.OnClickListener OnInfoButtonClickListener;
    View.OnClickListener OnLevelStarImageViewClickListener;

    int mProgressBarStarImage,mProgressBarInfoButtonImage,mProgressBarTrackerImage,mProgressBarHolderImage,mProgressbarProgressImage;

    /**
     * Unlike the other two constructors, this one neither reads attributes nor inflates the
     * layout.
     */
    public CustomProgressBar(Context context) {
        super(context);
        mContext = context;
    }

    public CustomProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mAttributesArray = context.getTheme().obtainStyledAttributes(attrs,R.styleable.CustomProgressBar,0,0);
        mContext = context;

        initializeViews(context);
    }


    public CustomProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mAttributesArray = context.getTheme().obtainStyledAttributes(attrs,R.styleable.CustomProgressBar,0,0);
        mContext = context;

        initializeViews(context);
    }

    private void initializeViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Attaches the inflated children directly to this layout, so onFinishInflate can find them
        // by id.
        inflater.inflate(R.layout.machine_custom_progress_bar, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        mLevelInfoButton = (CustomButton) findViewById(R.id.level_progress_bar_info_button);
        mLevelStarImageView = (ImageView) findViewById(R.id.level_progress_bar_star_imageview);
        mLevelHolderImageView = (ImageView) findViewById(R.id.level_progress_bar_holder_imageview);
        mLevelProgressImageView = (ImageView) findViewById(R.id.level_progress_bar_progress);
        mCurrentLevelTextView = (CustomTextView) findViewById(R.id.current_level_textview);
        mLevelProgressTrackerImageView = (ImageView) findViewById(R.id.level_progress_bar_tracker);
        mLevelProgressBarImageView = (RelativeLayout) findViewById(R.id.level_progress_bar_progress_imageview);
        mGlowAnimationImage = (ImageView) findViewById(R.id.level_progress_bar_glow);

        // Attribute 0 of the CustomProgressBar styleable; the level is 0 when it is absent.
        mCurrentLevel = mAttributesArray.getInteger(0, 0);

        mCurrentLevelTextView.setText("" + mCurrentLevel);
    }

    private void updateProgressBar() {
        setMaxWidth();
        // Dp per unit of progress. Because this is float division, an mMax of zero gives infinity
        // or NaN, which fails the width check below and leaves the bar unchanged.
        float m = getMaxWidth() / getmMax();
        float progressWidth = getmProgress() * m;

        RelativeLayout.LayoutParams params = (LayoutParams) mLevelProgressBarImageView.getLayoutParams();

        // Example at density 2 with a 400 px tracker: the max width is 220 dp, and max 10 with
        // progress 5 gives 110 dp, applied as 220 px. Progress above the maximum exceeds the max
        // width and is ignored.
        if (progressWidth <= getMaxWidth()) {
            params.width = (int) pxFromDp(mContext, progressWidth);
            mLevelProgressBarImageView.setLayoutParams(params);
            if (getmProgress() == getmMax()) {
                // new Handler() posts to the calling thread's Looper. The listener field is read
                // when the task runs one second later, so a listener must be set by then.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mOnProgressFinishedListener.afterProgressFinished();
                    }
                }, 1000);
            }

            // The glow plays on every accepted update while the flag is on, not only when progress
            // completes.
            if(shouldGlow)
                startGlowAnimation();
        }

    }

    private void startGlowAnimation() {
        mGlowAnimationImage.setVisibility(VISIBLE);
        // The glow view's background must be an AnimationDrawable, or this cast throws.
        AnimationDrawable frameAnimation = (AnimationDrawable) mGlowAnimationImage.getBackground();
        frameAnimation.start();

        // Hides the glow after 2700 ms, which is nine steps of 300 ms; the frame animation is not
        // stopped.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mGlowAnimationImage.setVisibility(GONE);
            }
        },9*300);
    }

    /**
     * Empties the fill visually only; mProgress keeps its last value.
     */
    public void resetProgressBar() {
        LayoutParams params = (LayoutParams) mLevelProgressBarImageView.getLayoutParams();
        params.width = 0;
        mLevelProgressBarImageView.setLayoutParams(params);
    }

    private void setMaxWidth() {
        // Needs an explicit width in px on the tracker's layout params, because MATCH_PARENT and
        // WRAP_CONTENT are negative constants and would give a wrong width here.
        float maxWidth = dpFromPx(mContext, mLevelProgressTrackerImageView.getLayoutParams().width) + 20;
        mMaxWidth = maxWidth;
    }

    private float getMaxWidth() {
        return mMaxWidth;
    }

    /**
     * Divides by display density, so 300 px at density 3 becomes 100 dp; pxFromDp below does the
     * inverse.
     */
    public static float dpFromPx(Context context, float px) {
        float scale = context.getResources().getDisplayMetrics().density;

        return px / scale;
    }

    public static float pxFromDp(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;

        return dp * scale;
    }

    public int getmCurrentLevel() {
        return mCurrentLevel;
    }

    public void setmCurrentLevel(int mCurrentLevel) {
        this.mCurrentLevel = mCurrentLevel;
        mCurrentLevelTextView.setText("" + mCurrentLevel);
    }

    public int getmMax() {
        return mMax;
    }

    /**
     * Does not redraw the bar, so set the maximum before the progress that depends on it.
     */
    public void setmMax(int mMax) {
        this.mMax = mMax;
    }

    public int getmProgress() {
        return mProgress;
    }

    /**
     * Of all the setters, only this one resizes the fill.
     */
    public void setmProgress(int mProgress) {
        this.mProgress = mProgress;

        updateProgressBar();
    }

    public OnProgressFinishedListener getmOnProgressFinishedListener() {
        return mOnProgressFinishedListener;
    }

    public void setmOnProgressFinishedListener(OnProgressFinishedListener mOnProgressFinishedListener) {
        this.mOnProgressFinishedListener = mOnProgressFinishedListener;
    }

    public View.OnClickListener getOnInfoButtonClickListener() {
        return OnInfoButtonClickListener;
    }

    /**
     * Stores the listener and attaches it to the info button at once.
     */
    public void setOnInfoButtonClickListener(View.OnClickListener onInfoButtonClickListener) {
        OnInfoButtonClickListener = onInfoButtonClickListener;
        mLevelInfoButton.setOnClickListener(getOnInfoButtonClickListener());
    }

    public View.OnClickListener getOnLevelStarImageViewClickListener() {
        return OnLevelStarImageViewClickListener;
    }

    public void setOnLevelStarImageViewClickListener(View.OnClickListener onLevelStarImageViewClickListener) {
        OnLevelStarImageViewClickListener = onLevelStarImageViewClickListener;
        mLevelStarImageView.setOnClickListener(getOnLevelStarImageViewClickListener());
    }

    public int getmProgressBarStarImage() {
        return mProgressBarStarImage;
    }

    /**
     * Each image setter keeps the resource id and applies it to its matching child immediately.
     */
    public void setmProgressBarStarImage(int mProgressBarStarImage) {
        this.mProgressBarStarImage = mProgressBarStarImage;
        mLevelStarImageView.setImageResource(mProgressBarStarImage);
    }

    public int getmProgressBarInfoButtonImage() {
        return mProgressBarInfoButtonImage;
    }

    public void setmProgressBarInfoButtonImage(int mProgressBarInfoButtonImage) {
        this.mProgressBarInfoButtonImage = mProgressBarInfoButtonImage;
        mLevelInfoButton.setBackgroundResource(mProgressBarInfoButtonImage);
    }

    public int getmProgressBarTrackerImage() {
        return mProgressBarTrackerImage;
    }

    public void setmProgressBarTrackerImage(int mProgressBarTrackerImage) {
        this.mProgressBarTrackerImage = mProgressBarTrackerImage;
        mLevelProgressTrackerImageView.setImageResource(mProgressBarTrackerImage);
    }

    public int getmProgressBarHolderImage() {
        return mProgressBarHolderImage;
    }

    public void setmProgressBarHolderImage(int mProgressBarHolderImage) {
        this.mProgressBarHolderImage = mProgressBarHolderImage;
        mLevelHolderImageView.setImageResource(mProgressBarHolderImage);
    }

    public int getmProgressbarProgressImage() {
        return mProgressbarProgressImage;
    }

    public void setmProgressbarProgressImage(int mProgressbarProgressImage) {
        this.mProgressbarProgressImage = mProgressbarProgressImage;
        mLevelProgressImageView.setImageResource(mProgressbarProgressImage);
    }

    public void setmCurrentLevelTextViewColor(int mCurrentLevelTextViewColor) {
        this.mCurrentLevelTextView.setTextColor(mCurrentLevelTextViewColor);
    }

    public boolean isShouldGlow() {
        return shouldGlow;
    }

    /**
     * Read on the next progress update; turning it on does not start a glow by itself.
     */
    public void setShouldGlow(boolean shouldGlow) {
        this.shouldGlow = shouldGlow;
    }

    /**
     * Called one second after setmProgress sets progress equal to the maximum, on the thread that
     * made that call.
     */
    public interface OnProgressFinishedListener {
        void afterProgressFinished();
    }
}
