/*
 * A reel symbol view that inflates a layout holding an enabled image and a disabled image, and
 * shows it as disabled by making the disabled image visible and as enabled by hiding it. The owner
 * sets both drawables and can register a listener. animateReelElement enables the symbol, pulses
 * its scale and then calls that listener. clone builds a fresh element showing the same drawables.
 */
package com.zenrarel.SlotMachine.machine.slots;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zenrarel.SlotMachine.R;

/*************************
 * A reel element is a single symbol in a row in the reel.
 */

public class ReelElementView extends RelativeLayout {

    Context mContext;
    View mView;
    ImageView mReelElementEnabledImage;
    ImageView mReelElementDisabledImage;
    Handler mHandler;
    SlotWidgetAndReelElementViewInterface mSlotWidgetAndReelElementViewInterface;
    public ReelElementView(Context context) {
        super(context);
        mContext = context;
        // The no-argument Handler binds to the looper of the constructing thread, so the delayed
        // callback in animateReelElement runs on that thread.
        mHandler = new Handler();
        initView();
    }

    private void initView() {
        // The layout is inflated without a parent and then added, so the findViewById lookups
        // below only work after addView has attached it.
        mView = View.inflate(mContext, R.layout.slot_reel_element, null);
        addView(mView);
        mReelElementEnabledImage = (ImageView) findViewById(R.id.reel_element_enabled_image_view);
        mReelElementDisabledImage  = (ImageView) findViewById(R.id.reel_element_disabled_image_view);
    }

    public void setReelElementEnabledImage(Drawable receivedImage) {
        mReelElementEnabledImage.setImageDrawable(receivedImage);
    }
    public void setReelElementDisabledImage(Drawable receivedImage) {
        mReelElementDisabledImage.setImageDrawable(receivedImage);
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
     * The two scale-downs run from 0 to 500 ms, and the scale-ups start at 500 ms and end at 1000
     * ms. For example, the view goes 1.0 to 0.8 and then to 1.2, where it stays.
     */
    public void animateReelElement() {
        final float newWidthScale = 0.8f;
        enable();
        ObjectAnimator animScaleDownX = ObjectAnimator.ofFloat(mView, "scaleX",newWidthScale);
        animScaleDownX.setDuration(500);
        animScaleDownX.setInterpolator(new AccelerateDecelerateInterpolator());

        ObjectAnimator animScaleDownY = ObjectAnimator.ofFloat(mView,"scaleY",newWidthScale);
        animScaleDownY.setDuration(500);
        animScaleDownY.setInterpolator(new AccelerateDecelerateInterpolator());

        ObjectAnimator animScaleUpX = ObjectAnimator.ofFloat(mView,"scaleX",1.2f);
        animScaleUpX.setDuration(500);
        animScaleUpX.setStartDelay(500);
        animScaleUpX.setInterpolator(new AccelerateDecelerateInterpolator());

        ObjectAnimator animScaleUpY = ObjectAnimator.ofFloat(mView,"scaleY",1.2f);
        animScaleUpY.setDuration(500);
        animScaleUpY.setStartDelay(500);
        animScaleUpY.setInterpolator(new AccelerateDecelerateInterpolator());
        AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(animScaleDownX,animScaleDownY,animScaleUpX,animScaleUpY);
        animSet.start();


        // Fires 200 ms after the animation starts, while the scale-down is still running, and does
        // nothing if no listener has been set.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(mSlotWidgetAndReelElementViewInterface != null) {
                    mSlotWidgetAndReelElementViewInterface.reelElementAnimationHalfCompleted();
                }
            }
        },200);
    }

    @Override
    public ReelElementView clone() {
        // Only the two drawables are carried over, and the copy shares the same Drawable objects.
        // The listener and the enabled or disabled state stay at the new view's defaults.
        ReelElementView cloneElement = new ReelElementView(mContext);
        cloneElement.setReelElementEnabledImage(getmReelElementEnabledImage().getDrawable());
        cloneElement.setReelElementDisabledImage(getmReelElementDisabledImage().getDrawable());

        return cloneElement;
    }

    public void setmSlotWidgetAndReelElementViewInterface(SlotWidgetAndReelElementViewInterface receivedSlotWidgetAndReelElementViewInterface) {
        mSlotWidgetAndReelElementViewInterface = receivedSlotWidgetAndReelElementViewInterface;
    }

    /**
     * Only the disabled image's visibility changes, and the enabled image stays visible in both
     * states.
     */
    public void disable() {
        mReelElementDisabledImage.setVisibility(VISIBLE);
    }
    public void enable() {
        mReelElementDisabledImage.setVisibility(INVISIBLE);
    }


}
