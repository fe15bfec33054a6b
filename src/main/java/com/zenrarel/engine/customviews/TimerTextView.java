/*
 * Counts down from a start time given in seconds and writes the time left into the text view once
 * per second, formatted to the field layout chosen by NumberOfFields. initViews reads both
 * settings from the layout attributes and starts counting at once. startTimer replaces any running
 * CountDownTimer, and pauseTimer and resumeTimer stop it and restart it from mStartTime less the
 * ticks counted in mTimeElapsed. On each tick and at the end, the view calls the listener set
 * through setmTimerFinishedListener, if there is one.
 */
package com.zenrarel.engine.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import com.zenrarel.engine.R;
import com.zenrarel.engine.interfaces.TimerFinishedInterface;

public class TimerTextView extends CustomTextView {

	TypedArray mAttributesArray;
	NumberOfFields mNumberOfFields;
	CountDownTimer mCountDownTimer;
	long mStartTime;
	TimerFinishedInterface mTimerFinishedListener;
	long startTimeInMillis=0;
    boolean isTimerResuming = false;
    String mTimeLeft;


    /**
     * Chooses the largest unit the display breaks out; initViews maps the attribute values 0 to 3
     * to these constants in declaration order.
     */
    public enum NumberOfFields
	{
		SECONDS,
		MINUTES,
		HOURS,
		DAYS
	}

    /**
     * Ticks seen since the last fresh start, one per second; kept across pauseTimer so resumeTimer
     * can subtract it from mStartTime.
     */
    long mTimeElapsed;

	public TimerTextView(Context context) {
		super(context);

	}

	public TimerTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TimerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public void initViews(android.content.Context context, android.util.AttributeSet attrs) {
		super.initViews(context, attrs);
        mTimeElapsed = 0;

		mAttributesArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TimerTextView, 0, 0);

		// A missing attribute falls back to HOURS; a number other than 0 to 3 leaves
		// mNumberOfFields as it was.
		if (mAttributesArray.getString(R.styleable.TimerTextView_NumberOfFields) != null)
		{
			switch (Integer.parseInt(mAttributesArray.getString(R.styleable.TimerTextView_NumberOfFields)))
			{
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
			default:
				break;
			}
		}
		else
			mNumberOfFields = NumberOfFields.HOURS;

		// Start time in seconds, 0 when absent; the timer starts here, while the view is being set
		// up.
		mStartTime = mAttributesArray.getInt(R.styleable.TimerTextView_startTime, 0);

		startTimer(mNumberOfFields, mStartTime);

	}

	public void startTimer(final NumberOfFields numberOfFields, final long startTime)
	{
		if (mCountDownTimer != null)
			mCountDownTimer.cancel();

        // A fresh start resets mStartTime and the tick count; a resume keeps both, and the flag is
        // cleared so only this one call counts as a resume.
        if (!isTimerResuming)
        {
            mStartTime = startTime;
            mTimeElapsed = 0;
        }
        isTimerResuming = false;

        startTimeInMillis = startTime*1000;

		mCountDownTimer = new CountDownTimer(startTimeInMillis - mTimeElapsed, 1000) {


			public void onTick(long millisUntilFinished) {

                mTimeElapsed = mTimeElapsed + 1;  // counted in seconds, one per tick

				// Integer division drops the partial second. Example: 90061 s gives 1 day, 1 hour,
				// 1 minute and 1 second, shown as 01D:01:01:01 under DAYS, 25:01:01 under HOURS
				// and 1501:01 under MINUTES.
				long millisUntilFinishedInSeconds = millisUntilFinished / 1000;

				long days = (millisUntilFinishedInSeconds / 86400);
				long hours = (millisUntilFinishedInSeconds - days*86400) / 3600;
				long minutes = (millisUntilFinishedInSeconds - (days*86400 + hours*3600)) / 60;
				long seconds = (millisUntilFinishedInSeconds % 60);

				String sDay = String.format("%02d", days);
				String sHour = String.format("%02d", hours);
				String sMin = String.format("%02d", minutes);
				String sSec = String.format("%02d", seconds);

				// Only DAYS shows a day field. HOURS and MINUTES fold the larger units into their
				// first field, so no whole days or hours are dropped from the display.
				if (numberOfFields == NumberOfFields.DAYS)
					mTimeLeft = sDay+"D:"+sHour+":"+sMin+":"+sSec;
				else if (numberOfFields == NumberOfFields.HOURS)
					mTimeLeft = String.format("%02d", days*24 + hours)+":"+sMin+":"+sSec;
				else if (numberOfFields == NumberOfFields.MINUTES)
					mTimeLeft = String.format("%02d", millisUntilFinishedInSeconds / 60)+":"+sSec;
				else
					mTimeLeft = sSec+"";
                setText(mTimeLeft);
				// The listener gets whole seconds left, the same truncated value used for the
				// text.
				if (getmTimerFinishedListener() != null)
					getmTimerFinishedListener().onTick(millisUntilFinishedInSeconds);
			}

			public void onFinish() {
                if (getmTimerFinishedListener() != null)
					getmTimerFinishedListener().onFinished();
			}
		}.start();
	}



	public long getmStartTime() {
		return mStartTime;
	}

	/**
	 * Restarts the countdown at once from the new value with the current field layout.
	 */
	public void setmStartTime(long mStartTime) {
		this.mStartTime = mStartTime;
		startTimer(mNumberOfFields, this.mStartTime);
	}

	public TimerFinishedInterface getmTimerFinishedListener() {
		return mTimerFinishedListener;
	}

	public void setmTimerFinishedListener(TimerFinishedInterface mTimerFinishedListener) {
		this.mTimerFinishedListener = mTimerFinishedListener;
	}

    public void pauseTimer()
    {
        if (mCountDownTimer!=null)
        {
            isTimerResuming =false;
            mTimeElapsed = getTimeElapsed();
            mCountDownTimer.cancel();
        }
    }

    public void resumeTimer() {
        if (mNumberOfFields != null)
        {
            // Tells startTimer to keep mStartTime and mTimeElapsed instead of resetting them.
            isTimerResuming = true;
            startTimer(mNumberOfFields, mStartTime - mTimeElapsed);
        }
    }

    public long getTimeElapsed()
    {
    	return mTimeElapsed;
    }

    @Override
    protected void onDetachedFromWindow()
    {
        // Cancelling stops the ticks from writing text and calling the listener after the view
        // leaves the window.
        if (mCountDownTimer != null)
            mCountDownTimer.cancel();
        super.onDetachedFromWindow();
    }

    public void resetTimeElapsed()
    {
        mTimeElapsed = 0;
    }


}
