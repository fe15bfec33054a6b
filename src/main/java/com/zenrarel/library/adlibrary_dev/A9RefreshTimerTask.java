/*
 * Timer task that forwards each tick to a Handler as empty message code 10, so the work runs on
 * the Handler's thread.
 */
package com.zenrarel.library.adlibrary_dev;

import android.os.Handler;

import java.util.TimerTask;

public class A9RefreshTimerTask extends TimerTask {
    private Handler handler;

    public A9RefreshTimerTask(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.sendEmptyMessage(10);
    }
}
