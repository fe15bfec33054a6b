/*
 * Draws a level bar made of a star, an info button, a level number and a fill whose width follows
 * progress against a maximum. The XML constructors inflate the layout into this view.
 * onFinishInflate then looks up the children and shows the currentLevel attribute, so any setter
 * that touches a child view needs that step to have run first. setmProgress drives the bar: it
 * stores the value and resizes the fill. It can also play a glow animation, and one second after
 * progress reaches the maximum it calls the registered listener.
 */
package com.zenrarel.engine.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zenrarel.engine.R;

public class CustomProgressBar extends RelativeLayout
{
    private CustomButton      mLevelInfoButton;

    private ImageView     mLevelStarImageView;

    private ImageView     mLevelProgressTrackerImageView;

    private ImageView     mLevelHolderImageView;

    private ImageView     mLevelProgressImageView;

    private ImageView     mGlowAnimationImage;

    private CustomTextView mCurrentLevelTextView;

    private RelativeLayout  mLevelProgressBarImageView;

    Context                 mContext;

    /**
     * Styled attributes read by the XML constructors and used later in onFinishInflate for the
     * starting level. The context-only constructor leaves this unset.
     */
    TypedArray              mAttributesArray;

    OnProgressFinishedListener mOnProgressFinishedListener;

    /**
     * The value that progress counts toward. Set it before setmProgress, because the width per
     * unit is computed by dividing by it.
     */
    private int               mMax;

    private int               mProgress;

    private int               mCurrentLevel;

    /**
     * The full fill width in dp, recomputed from the tracker's width on every progress update.
     */
    private float              mMaxWidth;

    View.OnClickListener OnInfoButtonClickListener,OnLevelStarImageViewClickListener;

    int mProgressBarStarImage,mProgressBarInfoButtonImage,mProgressBarTrackerImage,mProgressBarHolderImage,mProgressbarProgressImage;
    
    /**
     * When true, each progress update that passes the width check plays the glow animation.
     */
    boolean shouldGlow;

    /**
     * Stores only the context: no layout is inflated and no attributes are read.
     */
    public CustomProgressBar (Context context)
    {
        super(context);
        this.mContext = context;
    }

    public CustomProgressBar (Context context, AttributeSet attrs)
    {
        super(context, attrs);
        mAttributesArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomProgressBar, 0, 0);
        this.mContext = context;
        initializeViews(context);
    }

    public CustomProgressBar (Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        mAttributesArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomProgressBar, 0, 0);
        this.mContext = context;
        initializeViews(context);

    }

    private void initializeViews (Context context)
    {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root attaches the inflated views as children of this RelativeLayout,
        // where onFinishInflate finds them.
        inflater.inflate(R.layout.slot_machine_custom_progress_bar, this);

    }

    @Override
    protected void onFinishInflate ()
    {
        super.onFinishInflate();

        mLevelInfoButton = (CustomButton) findViewById(R.id.level_progress_bar_info_button);

        mLevelStarImageView = (ImageView) findViewById(R.id.level_progress_bar_star_imageview);

        mLevelHolderImageView = (ImageView) findViewById(R.id.level_progress_bar_holder_imageview);

        mLevelProgressImageView = (ImageView) findViewById(R.id.level_progress_bar_progress);

        mCurrentLevelTextView = (CustomTextView) findViewById(R.id.current_level_textview);

        mLevelProgressTrackerImageView = (ImageView) findViewById(R.id.level_progress_bar_tracker);

        mLevelProgressBarImageView = (RelativeLayout) findViewById(R.id.level_progress_bar_progress_imageview);
        
        mGlowAnimationImage = (ImageView) findViewById(R.id.level_progress_bar_glow);

        // Defaults to 0 when the XML gives no currentLevel.
        mCurrentLevel = mAttributesArray.getInteger(R.styleable.CustomProgressBar_currentLevel, 0);
        mCurrentLevelTextView.setText(mCurrentLevel + "");

    }

    /**
     * Worked example: a 200 px tracker at density 2.0 is 100 dp, plus 20 gives mMaxWidth 120 dp.
     * With mMax 60 that is 2 dp per unit, so progress 30 gives 60 dp, which is set as 120 px. At
     * progress 60 the width is 120 dp (240 px), and the listener fires 1000 ms later. Progress
     * above mMax gives a width beyond the limit, so the layout, the listener and the glow are all
     * skipped.
     */
    private void updateProgressBar ()
    {
        setMaxWidth();
        float maxProgressConstant = getMaxWidth() / getmMax();
        float newWidth = (float) (getmProgress() * maxProgressConstant);
        LayoutParams layoutParams = (LayoutParams) mLevelProgressBarImageView.getLayoutParams();
        // The check is made in dp, before the conversion to pixels for the layout params.
        if (newWidth <= getMaxWidth())
        {
            layoutParams.width = (int) pxFromDp(mContext, newWidth);
            mLevelProgressBarImageView.setLayoutParams(layoutParams);
            // The callback is delayed on a Handler tied to the calling thread's looper. A listener
            // must be set before the delay ends, because the Runnable calls it without a check.
            if (getmProgress() == getmMax())
                new Handler().postDelayed(new Runnable()
                {
                    @Override
                    public void run ()
                    {
                        mOnProgressFinishedListener.afterProgressFinished();
                    }
                }, 1000);
            
            if(shouldGlow)
                startGlowAnimation();
        }
    }
    
    /**
     * Shows the glow image, starts the AnimationDrawable set as its background, and hides the
     * image again after 2700 ms. The background must be an AnimationDrawable or the cast fails.
     */
    private void startGlowAnimation(){
    	mGlowAnimationImage.setVisibility(View.VISIBLE);
        ((AnimationDrawable) mGlowAnimationImage.getBackground()).start();
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run ()
            {
                    mGlowAnimationImage.setVisibility(View.GONE);
            }
        }, 2700);
    }
    
    /**
     * Collapses the fill to zero width but leaves mProgress unchanged, so getmProgress still
     * returns the old value.
     */
    public void resetProgressBar(){
    	LayoutParams layoutParams = (LayoutParams) mLevelProgressBarImageView.getLayoutParams();
        layoutParams.width=0;
    	mLevelProgressBarImageView.setLayoutParams(layoutParams);
    }

    private void setMaxWidth ()
    {
        // Tracker width is converted to dp, then 20 dp is added, so the result is in dp.
        float maxLength = dpFromPx(mContext,mLevelProgressTrackerImageView.getLayoutParams().width) + 20f;
        this.mMaxWidth = maxLength;
    }

    private float getMaxWidth ()
    {
        return mMaxWidth;
    }

    /**
     * Divides by the screen density. For example, 300 px at density 1.5 is 200 dp, and pxFromDp
     * multiplies to reverse it.
     */
    public static float dpFromPx (final Context context, final float px)
    {
        return px / context.getResources().getDisplayMetrics().density;
    }

    public static float pxFromDp (final Context context, final float dp)
    {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public int getmCurrentLevel ()
    {
        return mCurrentLevel;
    }

    /**
     * Updates both the stored level and the visible level text.
     */
    public void setmCurrentLevel (int mCurrentLevel)
    {
        this.mCurrentLevel = mCurrentLevel;
        mCurrentLevelTextView.setText(mCurrentLevel + "");
    }

    public int getmMax ()
    {
        return mMax;
    }

    /**
     * Only stores the value; the fill is not redrawn until the next setmProgress.
     */
    public void setmMax (int mMax)
    {
        this.mMax = mMax;
    }

    public int getmProgress ()
    {
        return mProgress;
    }

    /**
     * Each call recomputes the fill from the current mMax and tracker width, so changes to either
     * show up here.
     */
    public void setmProgress (int mProgress)
    {
        this.mProgress = mProgress;
        updateProgressBar();

    }

    public OnProgressFinishedListener getmOnProgressFinishedListener ()
    {
        return mOnProgressFinishedListener;
    }

    public void setmOnProgressFinishedListener (OnProgressFinishedListener mOnProgressFinishedListener)
    {
        this.mOnProgressFinishedListener = mOnProgressFinishedListener;
    }

    public View.OnClickListener getOnInfoButtonClickListener ()
    {
        return OnInfoButtonClickListener;
    }

    public void setOnInfoButtonClickListener (View.OnClickListener onInfoButtonClickListener)
    {
        OnInfoButtonClickListener = onInfoButtonClickListener;
        // Besides storing the listener, this attaches it to the info button right away.
        mLevelInfoButton.setOnClickListener(getOnInfoButtonClickListener());
    }

    public View.OnClickListener getOnLevelStarImageViewClickListener ()
    {
        return OnLevelStarImageViewClickListener;
    }

    public void setOnLevelStarImageViewClickListener (View.OnClickListener onLevelStarImageViewClickListener)
    {
        OnLevelStarImageViewClickListener = onLevelStarImageViewClickListener;
        mLevelStarImageView.setOnClickListener(getOnLevelStarImageViewClickListener());
    }
    
    

    public int getmProgressBarStarImage() {
		return mProgressBarStarImage;
	}

	/**
	 * This image setter and the ones after it store the resource id and apply it at once to the
	 * matching child view.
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

	/**
	 * The color goes straight to the text view and is not stored, which is why this setter has no
	 * getter.
	 */
	public void setmCurrentLevelTextViewColor(int mCurrentLevelTextViewColor) {
		this.mCurrentLevelTextView.setTextColor(mCurrentLevelTextViewColor);
	}

	public boolean isShouldGlow() {
		return shouldGlow;
	}

	/**
	 * Read only inside updateProgressBar, so the change takes effect from the next setmProgress
	 * call and does not stop a glow already running.
	 */
	public void setShouldGlow(boolean shouldGlow) {
		this.shouldGlow = shouldGlow;
	}

	/**
	 * Called once per update that sets progress exactly equal to mMax, one second after that
	 * update.
	 */
	public interface OnProgressFinishedListener
    {
        void afterProgressFinished ();
    }
}
