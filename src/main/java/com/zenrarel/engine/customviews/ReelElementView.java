/*
 * Shows a single reel symbol: a RelativeLayout holding an inflated layout with an enabled image
 * and a disabled image. The disabled image is switched between visible and invisible.
 * animateReelElement shrinks and then grows the inflated content, and 200 ms in it notifies an
 * optional listener through a Handler created on the constructing thread. clone builds a fresh
 * element that shares only the two drawables.
 */
package com.zenrarel.engine.customviews;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zenrarel.engine.R;
import com.zenrarel.engine.interfaces.SlotWidgetAndReelElementViewInterface;

public class ReelElementView extends RelativeLayout {

    ImageView mReelElementEnabledImage, mReelElementDisabledImage;
    Context mContext;
    View mView;
    SlotWidgetAndReelElementViewInterface mSlotWidgetAndReelElementViewInterface;
    Handler mHandler;

    public ReelElementView(Context context) {
        super(context);
        mContext = context;
        mHandler = new Handler();
        initView();
    }

    private void initView() {
        // The layout is inflated without a parent and then added, so its root gets this layout's
        // default params instead of those in XML. The animations scale this inflated child, not
        // the wrapper.
        mView = inflate(mContext, R.layout.slot_reel_component, null);
        addView(mView);
        mReelElementEnabledImage = (ImageView) findViewById(R.id.reel_element_enabled_image_view);
        mReelElementDisabledImage = (ImageView) findViewById(R.id.reel_element_disabled_image_view);
    }

    public void setReelElementEnabledImage(Drawable drawable) {
        mReelElementEnabledImage.setImageDrawable(drawable);
    }

    public void setReelElementDisabledImage(Drawable drawable) {
        mReelElementDisabledImage.setImageDrawable(drawable);
    }

    public ImageView getmReelElementEnabledImage() {
        return mReelElementEnabledImage;
    }

    public void setmReelElementEnabledImage(ImageView mReelElementEnabledImage) {
        this.mReelElementEnabledImage = mReelElementEnabledImage;
    }

    public ImageView getmReelElementDisabledImage() {
        return mReelElementDisabledImage;
    }

    public void setmReelElementDisabledImage(ImageView mReelElementDisabledImage) {
        this.mReelElementDisabledImage = mReelElementDisabledImage;
    }

    /**
     * The element is enabled first. Scale then falls to 0.8 over 0–500 ms and rises to 1.2 over
     * 500–1000 ms. Each scale-up animator reads its start value when it begins, so it grows from
     * 0.8. This method leaves the scale at 1.2.
     */
    public void animateReelElement() {
        enable();
        //scale down x
        ObjectAnimator scaleDownX = ObjectAnimator.ofFloat(mView, "scaleX", 0.8f);
        scaleDownX.setDuration(500);
        scaleDownX.setInterpolator(new AccelerateDecelerateInterpolator());

        //scale down y
        ObjectAnimator scaleDownY = ObjectAnimator.ofFloat(mView, "scaleY", 0.8f);
        scaleDownY.setDuration(500);
        scaleDownY.setInterpolator(new AccelerateDecelerateInterpolator());

        //scale up x
        ObjectAnimator scaleUpX = ObjectAnimator.ofFloat(mView, "scaleX", 1.2f);
        scaleUpX.setDuration(500);
        scaleUpX.setStartDelay(500);
        scaleUpX.setInterpolator(new AccelerateDecelerateInterpolator());

        //scale up y
        ObjectAnimator scaleUpY = ObjectAnimator.ofFloat(mView, "scaleY", 1.2f);
        scaleUpY.setDuration(500);
        scaleUpY.setStartDelay(500);
        scaleUpY.setInterpolator(new AccelerateDecelerateInterpolator());

        AnimatorSet scaleDownSet = new AnimatorSet();
        scaleDownSet.playTogether(scaleDownX, scaleDownY, scaleUpX, scaleUpY);
        scaleDownSet.start();

        // Fires at 200 ms, while the shrink is still running. A null listener is skipped.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(mSlotWidgetAndReelElementViewInterface != null){
                    mSlotWidgetAndReelElementViewInterface.reelElementAnimationHalfCompleted();
                }
            }
        },200);
    }

    @Override
    public ReelElementView clone() {
        // Only the drawables carry over. The listener, the disabled image's visibility and any
        // scale stay at the new view's defaults.
        ReelElementView clonedReelElement = new ReelElementView(mContext);
        clonedReelElement.setReelElementEnabledImage(getmReelElementEnabledImage().getDrawable());
        clonedReelElement.setReelElementDisabledImage(getmReelElementDisabledImage().getDrawable());
        return clonedReelElement;
    }

    public void setmSlotWidgetAndReelElementViewInterface(SlotWidgetAndReelElementViewInterface slotWidgetAndReelElementViewInterface) {
        this.mSlotWidgetAndReelElementViewInterface = slotWidgetAndReelElementViewInterface;
    }

    public void disable() {
        mReelElementDisabledImage.setVisibility(VISIBLE);
    }

    /**
     * INVISIBLE rather than GONE keeps the disabled image's space, so toggling does not change the
     * element's size.
     */
    public void enable() {
        mReelElementDisabledImage.setVisibility(INVISIBLE);
    }
}
