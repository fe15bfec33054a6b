/*
 * Base activity for the game screen. It builds a full-screen layout holding a SurfaceView panel,
 * reads the audio preferences, and drives frames with a java.util.Timer whose task locks the
 * panel's canvas and calls the onDrawNEW hook, while touches go to onTouchEventNew. The first time
 * a surface appears, a short helper thread schedules the timer and clears the firstTimeResume
 * preference; later resumes reschedule through for_GameRESUME, and pause cancels the timer. Sound
 * goes through AudioPlayer1, gated by the sound and music flags, and a shared ad banner is
 * attached on resume and detached on pause.
 */
package com.zenrarel.Xfactor;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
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

import com.zenrarel.SlotMachine.AudioPlayer1;
import com.zenrarel.SlotMachine.PlayGame;
import com.zenrarel.library.adlibrary_dev.AdLibrary;
import com.zenrarel.utils.ZenrarelNewBaseActivity;
import com.zenrarel.utils.Global;
import com.zenrarel.utils.Utils;
import com.flurry.android.FlurryAgent;

import java.util.Timer;
import java.util.TimerTask;

import kankan.wheel.R;

public class XfactorParent extends ZenrarelNewBaseActivity {

	protected SharedPreferences settings;
	protected Editor editor;
	protected Context mContext;

	protected int mainHeight;
	protected int mainWidth;

	protected AudioPlayer1 audioPlayer;
	private float time = 0;
	private Timer t;
	private MyTimerTask mt;
	/**
	 * Held by each timer tick while it advances time and draws.
	 */
	private String objLock = "";

	private boolean isMusicDisabled_;
	private boolean isSoundDisabled_;
	private boolean isVibrateDisabled_;
	private boolean isTipsDisabled_;
	protected Panel gameSurfaceView;
	protected LinearLayout gamelayout;
	protected LinearLayout gamelayoutExtras;
	private TutorialThread _thread;
	private boolean gamestatestored;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		WindowManager w = getWindowManager();
		Display d = w.getDefaultDisplay();
		mainHeight = d.getHeight();
		mainWidth = d.getWidth();
		settings = getSharedPreferences(Global.PREFS_NAME, Context.MODE_PRIVATE);
		editor = settings.edit();

		mContext = this;
		audioPlayer = new AudioPlayer1();
		// The panel's constructor creates the first TutorialThread, which surfaceCreated later
		// starts.
		gameSurfaceView = new Panel(this);

		setContentView(R.layout.xfactorgamescreen);

		gamelayout = (LinearLayout) findViewById(R.id.gamelayout);
		gamelayout.removeAllViews();
		gamelayout.addView(gameSurfaceView);

		gamelayoutExtras = (LinearLayout) findViewById(R.id.gamelayout_extras);

		// Initial timer and task objects let pause and resume cancel them even before anything has
		// been scheduled.
		t = new Timer();
		mt = new MyTimerTask();
		if (Utils.getBooleanfromPref( this,"mAudioEnabled_", true)) {
			isMusicDisabled_ = false;
			isSoundDisabled_ = false;
		} else {
			isMusicDisabled_ = true;
			isSoundDisabled_ = true;
		}

	}

	

	// Class that acts as the main thread
	class TutorialThread extends Thread {
		// Variables for the class
		private SurfaceHolder _surfaceHolder; // The object with which the
		// canvas is locked

		private Panel _panel;
		private boolean _run = false;
		Canvas c;

		// 8 = running, 9 = paused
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
			// Scheduling happens here only while firstTimeResume is still true; fresh objects
			// replace the old ones because a cancelled Timer or TimerTask cannot be scheduled
			// again.
			if (settings
					.getBoolean("firstTimeResume",
							true)) {

				mt.cancel();
				t.cancel();
				t = new Timer();
				mt = new MyTimerTask();
				mt._surfaceHolder = _surfaceHolder;
				mt._panel = _panel;
				// Delay and period are both one frame of 1000/FPS ms; at 25 FPS that is 40 ms.
				t.schedule(mt, (long) (1000.0 / Global.FPS),
						(long) (1000.0 / Global.FPS));

			}

			// run ends right after this and never draws itself; clearing the flag hands later
			// scheduling to onResume.
			editor.putBoolean("firstTimeResume", false);
			editor.commit();

		}

	}

	// Class that handles the SurfaceView
	class Panel extends SurfaceView implements SurfaceHolder.Callback {

		public Panel(Context context) {
			super(context);

			getHolder().addCallback(this);

			_thread = new TutorialThread(getHolder(), this);
			setFocusable(true); // make sure we get key events

			System.gc();
		}

		@Override
		public void surfaceChanged(SurfaceHolder holder, int format, int width,
				int height) {

		}

		@Override
		public void surfaceCreated(SurfaceHolder holder) {
			// State 9 means surfaceDestroyed has already joined the previous thread, and a
			// finished Thread cannot be started again, so a new one is made.
			if (_thread.state == 9) {
				_thread = new TutorialThread(getHolder(), this);
				_thread.setRunning(true);
				_thread.start();
				_thread.state = 8;
			} else {
				_thread.setRunning(true);
				_thread.start();
				_thread.state = 8;
			}
		}

		@Override
		public void surfaceDestroyed(SurfaceHolder holder) {
			// Stops the thread and waits for it, repeating the join until it completes without
			// interruption.
			boolean retry = true;
			_thread.setRunning(false);
			_thread.state = 9;
			while (retry) {
				try {
					_thread.join();
					retry = false;

				} catch (InterruptedException e) {
					// we will try it again and again...
				}
			}
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {

			onTouchEventNew(event);
			// Returning true consumes each touch, so later events of the same gesture keep
			// arriving.
			return true;
		}

		@Override
		public void onDraw(Canvas canvas) {
			// The canvas from lockCanvas can be null, in which case the frame is skipped.
			if (canvas != null) {
				onDrawNEW(canvas);

			}

		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	protected void for_GamePAUSE() {

		// Stops frame ticks while in the background; for_GameRESUME creates fresh ones.
		mt.cancel();
		t.cancel();
		System.gc();

	}

	protected void onDrawNEW(Canvas canvas) {

	}

	protected void onTouchEventNew(MotionEvent event) {

	}

	protected void for_GameRESUME() {

		mt.cancel();
		t.cancel();
		t = new Timer();
		mt = new MyTimerTask();
		mt._surfaceHolder = gameSurfaceView.getHolder();
		mt._panel = this.gameSurfaceView;
		t.schedule(mt, (long) (1000.0 / Global.FPS),
				(long) (1000.0 / Global.FPS));

	}

	private void setDefaultSetting() {

		// The stored flags are read first, but the mAudioEnabled_ preference then overrides both
		// sound and music.
		isSoundDisabled_ = settings.getBoolean("isSoundDisabled_", false);
		isMusicDisabled_ = settings.getBoolean("isMusicDisabled_", false);
		isVibrateDisabled_ = settings.getBoolean("isVibrateDisabled_", false);
		isTipsDisabled_ = settings.getBoolean("isTipsDisabled_", false);

		if (Utils.getBooleanfromPref( this,"mAudioEnabled_", true)) {
			isMusicDisabled_ = false;
			isSoundDisabled_ = false;
		} else {
			isMusicDisabled_ = true;
			isSoundDisabled_ = true;
		}
	}

	// to play sound
	protected void playAudio(int res_id) {
		if (!isSoundDisabled_) {
			audioPlayer.playAudio(getBaseContext(), res_id);
		}
	}

	private void playAudioSingle(int res_id) {
		if (!isSoundDisabled_) {
			audioPlayer.playAudioSingle(getBaseContext(), res_id);
		}
	}

	protected void playAudioLooping(int resID, boolean playOrStop) {
		if (!isMusicDisabled_) {
			audioPlayer.playAudioLooping(getBaseContext(), resID, playOrStop);
		}
	}

	protected void playAudioLooping(int resID, float volumeLevel,
			boolean playOrStop) {
		if (!isMusicDisabled_) {
			audioPlayer.playAudioLooping(getBaseContext(), resID, volumeLevel,
					playOrStop);
		}
	}

	protected void stopAudioLooping(int resID) {

		// Unlike the play methods, this ignores the music flag, so a loop can still be stopped
		// after audio is turned off.
		audioPlayer.playAudioLooping(getBaseContext(), resID, false);
	}

	// when application goes to backpress, home button or power off.
	@Override
	protected void onStop() {
		// Ends the analytics session and frees the media players whenever the activity leaves the
		// screen.
		FlurryAgent.onEndSession(this);
		audioPlayer.releaseMediaPlayers();
		super.onStop();
	}

	@Override
	public void onStart() {
		super.onStart();
		// The session key is chosen by pro status.
		if (!Utils.getisPro(this)) {
			FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
		} else {
			FlurryAgent.onStartSession(this, "YOUR_FLURRY_PRO_API_KEY");
		}
	}

	// when application comes to the foreground.
	@Override
	protected void onResume() {
		System.gc();

		setDefaultSetting();

		// Skipped on first launch, where the surface thread schedules the timer instead.
		if (!settings
				.getBoolean("firstTimeResume",
						true)) {

			for_GameRESUME();

		}

		setupAd();

		super.onResume();

	}

	// when application goes to background.
	@Override
	protected void onPause() {
		System.gc();

		for_GamePAUSE();

		removeAD();

		super.onPause();
	}

	protected void setupAd() {
		if (!Utils.getisPro(this)) {
			LinearLayout layout_ad = (LinearLayout) findViewById(R.id.ad_layout);
			if (layout_ad != null) {
				try {

					layout_ad.setVisibility(View.VISIBLE);
					AdLibrary.onResume();
					// The banner is one static view owned by PlayGame; any exception from showing
					// it, such as it still having another parent, is only printed.
					layout_ad.addView(PlayGame.adBannerView);

				} catch (Exception e) {
					e.printStackTrace();

				}
			}
		}
	}

	protected void removeAD() {

		LinearLayout layout_ad = (LinearLayout) findViewById(R.id.ad_layout);
		AdLibrary.onPause();
		// Detaching the banner on pause lets setupAd add it again on the next resume; this part
		// runs for pro users too.
		layout_ad.removeAllViews();
		layout_ad.setVisibility(View.GONE);

	}

	class MyTimerTask extends TimerTask {

		public Panel _panel;
		public SurfaceHolder _surfaceHolder;

		@Override
		public void run() {
			synchronized (objLock) {
				// Accumulates elapsed milliseconds, one frame period per tick.
				time += 1000.0 / Global.FPS;

				Canvas c = null;
				try {
					// If drawing throws, the finally block still posts the canvas, but only when
					// one was actually locked.
					c = _surfaceHolder.lockCanvas(null);
					synchronized (_surfaceHolder) {

						_panel.onDraw(c);
					}
				} finally {
					if (c != null) {
						{
							_surfaceHolder.unlockCanvasAndPost(c);
						}
					}
				}
			}
		}
	}

}
