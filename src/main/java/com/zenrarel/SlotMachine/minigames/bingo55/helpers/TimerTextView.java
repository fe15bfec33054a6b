/*
 * A TextView that shows a seconds countdown as "00 : ss" and reports to a listener when it ends.
 * The length comes from the second attribute of the TimerTextView styleable or from
 * setTimeInSeconds, and startTimer builds and starts a CountDownTimer that rewrites the text on
 * each tick. On finish it shows "time over", stops any blink animation and calls the
 * OnTimeOverInterface, which has no null check, so that listener must be set before the countdown
 * ends.
 */
package com.zenrarel.SlotMachine.minigames.bingo55.helpers;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

import com.zenrarel.SlotMachine.R;

public class TimerTextView extends TextView {
    private int timeInSeconds;
    private CountDownTimer countDownTimer;
    /**
     * Whole seconds left at the last tick; it is 0 before the first tick and onFinish does not
     * change it.
     */
    private int timeRemaining;
    private String customFont;
    private OnTimeOverInterface onTimeOverInterface;

    public void setTimeInSeconds(int timeInSeconds) {
        this.timeInSeconds = timeInSeconds;
    }

    public void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    public int getRemainingTimeInSeconds() {
        return timeRemaining;
    }

    public TimerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        style(context, attrs);
    }

    public void toggleVisibility() {
        // Any state other than GONE, including INVISIBLE, becomes GONE.
        int value = getVisibility() == GONE ? VISIBLE : GONE;
        setVisibility(value);
    }

    public void hideTimer() {
        setVisibility(GONE);
    }

    public void showTimer() {
        setVisibility(VISIBLE);
    }

    public interface OnTimeOverInterface {
        public void timeOver();
    }

    public void setOnTimeOverInterface(OnTimeOverInterface onTimeOverInterface) {
        this.onTimeOverInterface = onTimeOverInterface;
    }

    public TimerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        style(context, attrs);
    }

    public void setTimerTextViewAnimation(){
        Util.addBlinkAnimation(this);
    }

    public void clearTimerTextViewAnimation(){
        TimerTextView.this.clearAnimation();
    }

    /**
     * Converts the stored value to milliseconds without changing it, so repeated calls count the
     * same length; the old timer is not cancelled.
     */
    public void startTimer() {

        // The long literal keeps the product in long arithmetic: 30 seconds gives 30000 ms.
        long timeInMillis = timeInSeconds * 1000L;
        countDownTimer = new CountDownTimer(timeInMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 29600 ms left shows as 29.
                timeRemaining = (int) (millisUntilFinished / 1000);
                // Pads one digit to two, so 7 shows as "00 : 07"; minutes are never split out, so
                // 90 shows as "00 : 90".
                if (timeRemaining < 10) {
                    setText("00 : 0" + String.valueOf(timeRemaining));
                } else {
                    setText("00 : " + String.valueOf(timeRemaining));
                }
                setTextColor(getResources().getColor(R.color.AccentColor));
            }

            @Override
            public void onFinish() {
                setText("time over");
                TimerTextView.this.clearAnimation();
                onTimeOverInterface.timeOver();
            }
        };
        countDownTimer.start();
    }


    private void style(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TimerTextView);
        int typeface = a.getInteger(0, 0);
        // Both constructors pass attrs here; index 1 gives the countdown length, which is 0 when
        // the attribute is unset.
        timeInSeconds = a.getInteger(1, 0);
        customFont = getResources().getString(R.string.Bigtop);
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/" + customFont + ".ttf");
        this.setTypeface(tf);
        a.recycle();
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
    }


    public void reDraw() {
        invalidate();
    }
}
