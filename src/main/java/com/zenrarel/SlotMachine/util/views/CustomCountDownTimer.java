/*
 * Shows the count max minus progress in two text views inflated from a layout. The two XML
 * constructors read max and progress from styleable indices 0 and 1 before calling init, and init
 * draws the first value from them, so those reads must come first. setProgress redraws the number,
 * while setMax only stores the value, which first shows after the next setProgress.
 */
package com.zenrarel.SlotMachine.util.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.zenrarel.SlotMachine.R;

/**
 * Shows the number of days left (max - progress) and switches the label
 * below it to "day" when exactly one day is left.
 */
public class CustomCountDownTimer extends RelativeLayout {
    private Context mContext;
    private int max;
    private int progress;
    CustomTextView mCurrentProgressTextView;
    CustomTextView mDaysTextView;
    public CustomCountDownTimer(Context context) {
        super(context);
        mContext = context;
        init();

    }

    public CustomCountDownTimer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // Both values default to 0, so a tag without these attributes shows "0".
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomCountDownTimer);
        max = typedArray.getInt(0,0);
        progress = typedArray.getInt(1, 0);
        init();

    }

    public CustomCountDownTimer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomCountDownTimer);
        max = typedArray.getInt(0,0);
        progress = typedArray.getInt(1,0);
        init();
    }

    private void init(){

        // Inflating with this widget as the root attaches the layout as its children, so the
        // returned view is the widget itself and both lookups search the inflated layout.
        View view = inflate(mContext, R.layout.custom_countdown_timer_widget, this);
        mCurrentProgressTextView = (CustomTextView)view.findViewById(R.id.number_of_days_left);
        mDaysTextView = (CustomTextView)view.findViewById(R.id.day_text_view);

        // With progress above max the number is left unset until setProgress.
        if (max < progress)
            return;

        mCurrentProgressTextView.setText(""+(max-progress));
        // Example: max 30 and progress 29 give "1" and the label "day". This code only ever sets
        // "day", so any other count keeps whatever label the layout or an earlier call set.
        if(max - progress == 1){
            mDaysTextView.setText("day");
        }

    }



    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        // Progress is not checked against max here, so max 5 and progress 7 show "-2".
        mCurrentProgressTextView.setText(""+(max-progress));
        if(max - progress == 1){
            mDaysTextView.setText("day");
        }

    }
    public void setTextSizeOfNumberOfDays(float textSize){

        mCurrentProgressTextView.setTextSize(textSize);
    }
    /**
     * Changes the size of the label text, not the text itself.
     */
    public void setmDaysTextView(float textSize){
        mDaysTextView.setTextSize(textSize);
    }
}
