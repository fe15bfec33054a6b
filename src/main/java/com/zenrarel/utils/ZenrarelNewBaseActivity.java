/*
 * Base activity that forwards lifecycle events to OpenFeint when isOpenfeintSupport is set, and
 * totals the time spent in the foreground. Subclasses override onDefaultSettings, which runs
 * inside onCreate, so they can set the flag there before the first onResume.
 */
package com.zenrarel.utils;

import android.app.Activity;
import android.os.Bundle;

import com.openfeint.api.OpenFeint;

public class ZenrarelNewBaseActivity extends Activity {

	public boolean isOpenfeintSupport = false;//assumption that openfeint is not supporting
	long SystemMillisec;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		onDefaultSettings();

	}

	public void onDefaultSettings() {

	}

	@Override
	protected void onResume() {
		super.onResume();
		if(isOpenfeintSupport)
			OpenFeint.onResume();
		SystemMillisec = System.currentTimeMillis();
	}

	@Override
	protected void onPause() {
		super.onPause();
		if(isOpenfeintSupport)
			OpenFeint.onPause();
		// accumulate the seconds spent in the foreground
		long timeSpent =  Math.abs(System.currentTimeMillis() - SystemMillisec);
		// Integer division truncates, so 2,500 ms adds 2 to the stored "SystemMillisec" total,
		// which counts seconds.
		timeSpent = timeSpent/1000;
		Utils.saveLongtoPref(this,"SystemMillisec", Utils.getLongfromPref(this,"SystemMillisec")+timeSpent);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(isOpenfeintSupport)
			OpenFeint.onExit();
	}

}
