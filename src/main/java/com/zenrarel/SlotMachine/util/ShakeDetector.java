/*
 * A SensorEventListener for accelerometer events. Each event is reduced to a total force in g, and
 * a reading above the threshold becomes a shake callback. The fields mShakeTimestamp and
 * mShakeCount carry the series state from one event to the next.
 */
package com.zenrarel.SlotMachine.util;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Listens to the accelerometer and reports a shake when the force on the device, in units of
 * gravity, goes past a threshold. Shakes that come close together are counted as one series; the
 * listener gets the number of shakes in the current series.
 */
public class ShakeDetector implements SensorEventListener {

    // Force (in g) above which a movement counts as a shake.
    private static final float SHAKE_THRESHOLD_GRAVITY = 2.7F;
    // Shakes closer together than this are ignored.
    private static final int SHAKE_SLOP_TIME_MS = 500;
    // After this long without a shake the count starts again.
    private static final int SHAKE_COUNT_RESET_TIME_MS = 3000;

    private OnShakeListener mListener;
    private long mShakeTimestamp;
    private int mShakeCount;

    public interface OnShakeListener {
        void onShake(int count);
    }

    public void setOnShakeListener(OnShakeListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // not used
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Without a listener each event is dropped, so shakes before setOnShakeListener are not
        // counted.
        if (mListener == null) {
            return;
        }
        // Each axis is divided by standard gravity, so a device lying flat reads about (0, 0, 1).
        float gX = event.values[0] / SensorManager.GRAVITY_EARTH;
        float gY = event.values[1] / SensorManager.GRAVITY_EARTH;
        float gZ = event.values[2] / SensorManager.GRAVITY_EARTH;

        // gForce is close to 1 when the device lies still.
        float gForce = (float) Math.sqrt(gX * gX + gY * gY + gZ * gZ);

        if (gForce > SHAKE_THRESHOLD_GRAVITY) {
            final long now = System.currentTimeMillis();
            // Trace with shakes at 1000, 1300, 1700 and 5000 ms. 1000 reports 1. 1300 falls within
            // 500 ms and is ignored. 1700 reports 2. 5000 is more than 3000 ms after 1700, so the
            // count resets and it reports 1.
            if (mShakeTimestamp + SHAKE_SLOP_TIME_MS > now) {
                return;
            }
            if (mShakeTimestamp + SHAKE_COUNT_RESET_TIME_MS < now) {
                mShakeCount = 0;
            }
            // The timestamp moves only when a shake is counted, so a reading ignored inside the
            // slop window does not extend that window.
            mShakeTimestamp = now;
            mShakeCount++;
            mListener.onShake(mShakeCount);
        }
    }
}
