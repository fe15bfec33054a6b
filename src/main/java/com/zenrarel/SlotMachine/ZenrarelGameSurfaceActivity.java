/*
 * Base activity for a game drawn on a SurfaceView: subclasses override onDrawNEW and
 * onTouchEventNew. A java.util.Timer task locks the surface's canvas about FPS times a second and
 * calls the panel's draw. While the "firstTimeResume" preference is still true, TutorialThread
 * starts the timer when the surface is created and then clears the preference; after that,
 * onResume restarts it. onPause cancels the timer, pauses the looping horse sound and removes the
 * banner ad; onResume reloads the sound settings and adds the ad back. onStart and onStop open and
 * close an analytics session, and onStop also releases all media players.
 */
package com.zenrarel.SlotMachine;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.Display;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.zenrarel.library.adlibrary_dev.AdLibrary;
import com.zenrarel.utils.ZenrarelNewBaseActivity;
import com.zenrarel.utils.Utils;
import com.flurry.android.FlurryAgent;

import java.util.Timer;
import java.util.TimerTask;

public class ZenrarelGameSurfaceActivity extends ZenrarelNewBaseActivity {
	private Timer t;
	private MyTimerTask mt;
	private TutorialThread _thread;
	protected Panel gameSurfaceView;
	/**
	 * Values for TutorialThread.state. A new thread starts at 0, which is neither.
	 */
	public final int PAUSED = 9;
	public final int STARTED = 8;
	protected Context mContext;
	protected SharedPreferences settings;
	protected android.content.SharedPreferences.Editor editor;
	/**
	 * Timer period is (long)(1000 / FPS): 1000 / 26 = 38.46, cut to 38 ms.
	 */
	public double FPS = 26;
	protected LinearLayout gamelayout, gamelayoutExtras;
	/**
	 * Grows by the untruncated 1000 / FPS, about 38.46 ms, on each tick.
	 */
	private float time = 0;
	private String objLock = "";
	protected int mainHeight, mainWidth;
	protected boolean isMusicDisabled_;

	protected AudioPlayer1 audioPlayer;
	private boolean isSoundDisabled_, isVibrateDisabled_, isTipsDisabled_;
	private boolean gamestatestored;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay();
		mainHeight = display.getHeight();
		mainWidth = display.getWidth();

		settings = getSharedPreferences("MYMINIGAME", Context.MODE_PRIVATE);
		editor = settings.edit();

		mContext = this;
		audioPlayer = new AudioPlayer1();
		gameSurfaceView = new Panel(this);
		setContentView(R.layout.horse_runner_game);
		gamelayout = (LinearLayout) findViewById(R.id.gamelayout);
		gamelayout.removeAllViews();
		gamelayout.addView(gameSurfaceView);
		gamelayoutExtras = (LinearLayout) findViewById(R.id.gamelayout_extras);
		t = new Timer();
		mt = new MyTimerTask();
	}

	/**
	 * A cancelled Timer can't be scheduled again, which is why for_GameRESUME builds a new Timer
	 * and task.
	 */
	protected void for_GamePAUSE() {
		mt.cancel();
		t.cancel();
		System.gc();
	}

	protected void onDrawNEW(Canvas canvas) {

	}

	protected void onTouchEventNew(MotionEvent event) {

	}

	/**
	 * Cancelling first ensures no older timer keeps drawing alongside the new one. The new task
	 * needs its holder and panel set before it is scheduled, since run uses them.
	 */
	protected void for_GameRESUME() {
		mt.cancel();
		t.cancel();
		t = new Timer();
		mt = new MyTimerTask();
		mt._surfaceHolder = gameSurfaceView.getHolder();
		mt._panel = gameSurfaceView;
		t.schedule(mt, (long) (1000 / FPS), (long) (1000 / FPS));
	}

	/**
	 * The stored sound and music values are overwritten. Both end up following only the
	 * "mAudioEnabled_" preference, which defaults to enabled. Vibrate and tips come from settings.
	 */
	private void setDefaultSetting() {
		isSoundDisabled_ = settings.getBoolean("isSoundDisabled_", false);
		isMusicDisabled_ = settings.getBoolean("isMusicDisabled_", false);
		isSoundDisabled_ = !PlayGame.mAudioEnabled_;
		isMusicDisabled_ = !PlayGame.mAudioEnabled_;
		isVibrateDisabled_ = settings.getBoolean("isVibrateDisabled_", false);
		isTipsDisabled_ = settings.getBoolean("isTipsDisabled_", false);

		if (Utils.getBooleanfromPref(this, "mAudioEnabled_", true) == true) {
			isMusicDisabled_ = false;
			isSoundDisabled_ = false;
		} else {
			isMusicDisabled_ = true;
			isSoundDisabled_ = true;

		}

	}

	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onStop() {
		FlurryAgent.onEndSession(this);
		audioPlayer.releaseMediaPlayers();
		super.onStop();
	}

	@Override
	public void onStart() {
		super.onStart();
		if (!Utils.getisPro(this)) {
			FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY_LITE");
		} else {
			FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY_PRO");
		}
	}

	protected void onResume() {
		System.gc();
		setDefaultSetting();
		// On the first resume the preference still defaults to true, so TutorialThread starts the
		// timer once the surface exists.
		if (settings.getBoolean("firstTimeResume", true) == false) {
			for_GameRESUME();
		}
		// For non-pro users the shared banner view is added each resume. Adding a view that still
		// has a parent throws, which is why removeAD detaches it on pause.
		setupAd();
		super.onResume();
	}

	protected void onPause() {
		System.gc();
		// Pauses the looping sound whether or not music is enabled, because stopAudioLooping
		// ignores the setting.
		stopAudioLooping(R.raw.horse_running);
		for_GamePAUSE();
		removeAD();
		super.onPause();
	}

	protected void setupAd() {
		if (!Utils.getisPro(this)) {
			LinearLayout layout_ad = (LinearLayout) findViewById(R.id.layout_ad);
			if (layout_ad != null) {
				try {
					layout_ad.setVisibility(View.VISIBLE);
					AdLibrary.onResume();
					layout_ad.addView(PlayGame.adBannerView);

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Runs for pro users too and empties whatever the ad layout holds.
	 */
	protected void removeAD() {
		LinearLayout layout_ad = (LinearLayout) findViewById(R.id.layout_ad);
		AdLibrary.onPause();
		layout_ad.removeAllViews();
		layout_ad.setVisibility(View.GONE);
	}

	protected void playAudio(int id) {
		if (!isSoundDisabled_) {
			audioPlayer.playAudio(this.getBaseContext(), id);
		}
	}

	private void playAudioSingle(int id) {
		if (!isSoundDisabled_) {
			audioPlayer.playAudioSingle(this.getBaseContext(), id);
		}
	}

	protected void playAudioLooping(int id, boolean bool) {
		if (!isMusicDisabled_) {
			audioPlayer.playAudioLooping(this.getBaseContext(), id, bool);
		}
	}

	/**
	 * Passes false, which pauses the looped player if it is playing.
	 */
	protected void stopAudioLooping(int id) {
		audioPlayer.playAudioLooping(this.getBaseContext(), id, false);
	}

	/**
	 * Runs on the Timer's own thread. _surfaceHolder and _panel must be set before scheduling.
	 */
	class MyTimerTask extends TimerTask {

		public SurfaceHolder _surfaceHolder;
		public Panel _panel;

		public void run() {
			synchronized (objLock) {
				time += 1000.0 / FPS;
				Canvas c = null;

				try {
					// lockCanvas can return null when the surface isn't ready. Panel.onDraw skips
					// a null canvas, and the finally block unlocks only a real one.
					c = _surfaceHolder.lockCanvas(null);
					synchronized (_surfaceHolder) {
						_panel.onDraw(c);
					}
				}

				finally {
					// do this in a finally so that if an exception is thrown
					// during the above, we don't leave the Surface in an
					// inconsistent state
					if (c != null) {
						_surfaceHolder.unlockCanvasAndPost(c);
					}

				}

			}
		}
	}

	class Panel extends SurfaceView implements SurfaceHolder.Callback {

		/**
		 * The first TutorialThread is made here with state 0, and surfaceCreated starts it.
		 */
		public Panel(Context context) {
			super(context);
			// adding the callback (this) to the surface holder to intercept
			// events
			getHolder().addCallback(this);

			// create the thread
			_thread = new TutorialThread(getHolder(), this);

			// make this panel has focus
			setFocusable(true);

			System.gc();
		}

		/**
		 * Returning true claims every touch, so later events of the same gesture keep arriving.
		 */
		public boolean onTouchEvent(MotionEvent event) {
			onTouchEventNew(event);
			return true;
		}

		public void onDraw(Canvas canvas) {
			if (canvas != null) {
				// draw the objects into the canvas
				onDrawNEW(canvas);
			}
		}

		@Override
		public void surfaceChanged(SurfaceHolder holder, int format, int width,
				int height) {
		}

		@Override
		public void surfaceCreated(SurfaceHolder holder) {
			// A Thread can be started only once, so after surfaceDestroyed marks it PAUSED a fresh
			// one replaces it. On the first creation, state 0 takes the else branch.
			if (_thread.state == PAUSED) {
				_thread = new TutorialThread(getHolder(), this);
				_thread.setRunning(true);
				_thread.start();
				_thread.state = STARTED;
			} else {
				_thread.setRunning(true);
				_thread.start();
				_thread.state = STARTED;
			}

		}

		@Override
		public void surfaceDestroyed(SurfaceHolder holder) {
			// Waits for the thread to end, retrying the join after each interrupt.
			boolean retry = true;
			_thread.setRunning(false);
			_thread.state = PAUSED;
			while (retry) {
				try {
					_thread.join();
					retry = false;
				} catch (InterruptedException e) {
				}
			}

		}
	}

	/**
	 * Each run makes one pass and ends: at most it schedules the timer, then clears the
	 * preference.
	 */
	class TutorialThread extends Thread {

		private SurfaceHolder _surfaceHolder;
		private Panel _panel;
		private boolean _run = false;
		private double difference;
		Canvas c;
		int state = 0;

		public TutorialThread(SurfaceHolder surfaceHolder, Panel panel) {
			_surfaceHolder = surfaceHolder;
			_panel = panel;
		}

		public void setRunning(boolean run) {

			_run = run;
		}

		@Override
		public void run() {

			// Schedules the timer only while the preference is still true.
			if (settings.getBoolean("firstTimeResume", true)) {
				mt.cancel();
				t.cancel();
				t = new Timer();
				mt = new MyTimerTask();
				mt._surfaceHolder = _surfaceHolder;
				mt._panel = _panel;
				t.schedule(mt, (long) (1000 / FPS), (long) (1000 / FPS));
			}

			// Once this is committed, later surface creations, even in later launches, leave
			// starting the timer to onResume.
			editor.putBoolean("firstTimeResume", false);
			editor.commit();

		}

	}
}
