package com.zenrarel.SlotMachine.util.views;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.util.newjsonmanager.TimerFinishedInterface;

/**
 * This view is derived from Text View and can be used to create custom timers. CountDownTimer is
 * used to start a new timer and update the text.
 */
public class TimerTextView extends CustomTextView {
    CountDownTimer mCountDownTimer;
    String mTimeLeft;
    TypedArray mAttributesArray;

    TimerFinishedInterface mTimerFinishedListener;
    NumberOfFields mNumberOfFields;

    long mStartTime;
    long mTimeElapsed;

    /**
     * Declaration order matches the XML values 0 to 3.
     */
    public enum NumberOfFields {
        SECONDS,MINUTES,HOURS,DAYS;
    }

    public TimerTextView(Context context) {
        super(context);
    }

    public TimerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * This method initialises values of attributes added via XML
     * @param context Context , derived by Views
     * @param attrs AttributeSet, also derived by View
     */
    @Override
    public void initViews(Context context, AttributeSet attrs) {
        // The parent reads the CustomTextView attributes before the timer attributes are read.
        super.initViews(context, attrs);
        mTimeElapsed = 0;
        mAttributesArray = context.getTheme().obtainStyledAttributes(attrs,R.styleable.TimerTextView,0,0);

        if (mAttributesArray.getString(0) != null){
            // The attribute is parsed as an integer. Values other than 0 to 3 leave
            // mNumberOfFields unset.
            switch (Integer.parseInt(mAttributesArray.getString(0))) {
                case 0:
                    mNumberOfFields = NumberOfFields.SECONDS;
                    break;
                case 1:
                    mNumberOfFields = NumberOfFields.MINUTES;
                    break;
                case 2:
                    mNumberOfFields = NumberOfFields.HOURS;
                    break;
                case 3:
                    mNumberOfFields = NumberOfFields.DAYS;
                    break;
            }
        } else {
            mNumberOfFields = NumberOfFields.HOURS;
        }

        // The timer starts as soon as the view is inflated, even with a start time of 0.
        mStartTime = mAttributesArray.getInt(1,0);
        startTimer(mNumberOfFields,mStartTime);
    }

    long startTimeInMillis = 0;
    boolean isTimerResuming = false;

    /**
     * Method to start the count down timer.
     * @param numberOfFields The type of field that the timer will be. Could be seconds,
     *                       minutes, hours and days and can be selected from the XML telling whether
     *                       the XML is given a number from 0 to 3.
     * @param startTime The time counter as per the field chosen. If the field is seconds, then
     *                  number of seconds will be the given number and so on.
     */
    public void startTimer(final NumberOfFields numberOfFields, long startTime) {
        // Cancels the previous timer so two timers never update the text at once.
        if (mCountDownTimer!=null)
            mCountDownTimer.cancel();

        // When resuming, the original start time is kept so a later resume still subtracts from
        // the full amount.
        if (!isTimerResuming)
            mStartTime = startTime;

        startTimeInMillis = startTime*1000;

        // Ticks every 1000 ms.
        mCountDownTimer = new CountDownTimer(startTimeInMillis - mTimeElapsed, 1000) {
            @Override
            public void onTick(long millis) {
                // Counts one per tick.
                mTimeElapsed++;

                long totalSeconds = millis / 1000;

                // Example: 90061 s gives 1 day, 1 hour, 1 minute and 1 second.
                int days = (int) (totalSeconds / 86400);
                long remainder = totalSeconds - 86400 * days;
                int hours = (int) (remainder / 3600);
                int minutes = (int) ((remainder - hours * 3600) / 60);
                int seconds = (int) (totalSeconds % 60);

                String dayString = String.format("%02d",days);
                String hoursString = String.format("%02d",hours);
                String minutesString = String.format("%02d",minutes);
                String secondsString = String.format("%02d",seconds);

                // With DAYS, 90061 s shows as 01D:01:01:01. Larger units are dropped for the
                // shorter formats, but seconds stay modulo 60.
                if (numberOfFields == NumberOfFields.DAYS)
                    mTimeLeft = dayString + "D:" + hoursString + ":" + minutesString+ ":" + secondsString;
                else if (numberOfFields == NumberOfFields.HOURS)
                    mTimeLeft = hoursString + ":" + minutesString+ ":" + secondsString;
                else if(numberOfFields == NumberOfFields.MINUTES)
                    mTimeLeft = minutesString+ ":" + secondsString;
                else
                    mTimeLeft = secondsString;

                setText(mTimeLeft);

                if (getmTimerFinishedListener() != null)
                    getmTimerFinishedListener().onTick(totalSeconds);
            }

            @Override
            public void onFinish() {
                if (getmTimerFinishedListener()!= null)
                    getmTimerFinishedListener().onFinished();
            }
        };

        mCountDownTimer.start();
    }

    /**
     * Stops the timer only when its screen is closing. A view that is detached and shown again,
     * such as the multiplayer toast's, keeps counting.
     */
    @Override
    protected void onDetachedFromWindow() {
        if (mCountDownTimer != null && getContext() instanceof Activity && ((Activity) getContext()).isFinishing())
            mCountDownTimer.cancel();
        super.onDetachedFromWindow();
    }

    // Getters and Setters
    public long getmStartTime() {
        return mStartTime;
    }

    public void setmStartTime(long mStartTime) {
        this.mStartTime = mStartTime;
        startTimer(mNumberOfFields,this.mStartTime);
    }

    public TimerFinishedInterface getmTimerFinishedListener() {
        return mTimerFinishedListener;
    }

    public void setmTimerFinishedListener(TimerFinishedInterface mTimerFinishedListener) {
        this.mTimerFinishedListener = mTimerFinishedListener;
    }

    /**
     * Keeps the elapsed count so that resumeTimer can continue from it.
     */
    public void pauseTimer() {
        if (mCountDownTimer != null) {
            isTimerResuming = false;
            mTimeElapsed = getTimeElapsed();
            mCountDownTimer.cancel();
        }
    }

    /**
     * Restarts with the start time reduced by the elapsed ticks; does nothing if no field type was
     * ever set.
     */
    public void resumeTimer() {
        if (mNumberOfFields != null) {
            isTimerResuming = true;
            startTimer(mNumberOfFields, mStartTime-mTimeElapsed);
        }
    }

    public long getTimeElapsed() {
        return mTimeElapsed;
    }

    /**
     * Does not restart or alter a running timer.
     */
    public void resetTimeElapsed() {
        mTimeElapsed = 0;
    }
}
