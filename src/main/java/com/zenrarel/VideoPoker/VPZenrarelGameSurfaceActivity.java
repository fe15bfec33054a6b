/*
 * A full-screen base activity that hosts a SurfaceView panel and redraws it on a timer. Subclasses
 * supply the drawing and touch handling through the onDrawNEW and onTouchEventNew hooks. When the
 * surface is created, a one-shot thread starts the timer on the first launch and then clears the
 * "firstTimeResume" preference. Later resumes restart the timer directly. onPause cancels the
 * timer and removes the ad. Sound and music flags follow the "mAudioEnabled_" preference and gate
 * the audio helpers.
 */
package com.zenrarel.VideoPoker;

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

import com.zenrarel.SlotMachine.AudioPlayer1;
import com.zenrarel.SlotMachine.PlayGame;
import com.zenrarel.library.adlibrary_dev.AdLibrary;
import com.zenrarel.utils.ZenrarelNewBaseActivity;
import com.zenrarel.utils.Utils;
import com.flurry.android.FlurryAgent;

import java.util.Timer;
import java.util.TimerTask;

import kankan.wheel.R;

public class VPZenrarelGameSurfaceActivity extends ZenrarelNewBaseActivity {
	protected Context mContext;
	protected SharedPreferences settings;
	protected SharedPreferences.Editor editor;
	protected int mainWidth;
	protected int mainHeight;
	protected Panel gameSurfaceView;
	protected LinearLayout gamelayout;
	protected LinearLayout gamelayoutExtras;
	/**
	 * Elapsed milliseconds, advanced by one frame period on each timer tick.
	 */
	private float time = 0;
	private Timer t;
	private MyTimerTask mt;
	private String objLock = "";
	private TutorialThread _thread;
	protected AudioPlayer1 audioPlayer;
	private boolean gamestatestored;

	private boolean isMusicDisabled_;
	private boolean isSoundDisabled_;
	private boolean isVibrateDisabled_;
	private boolean isTipsDisabled_;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		Display display = ((WindowManager) getSystemService(WINDOW_SERVICE))
				.getDefaultDisplay();
		mainHeight = display.getHeight();
		mainWidth = display.getWidth();
		settings = getSharedPreferences(VPGlobal.PREFS_NAME, Context.MODE_PRIVATE);
		editor = settings.edit();
		mContext = this;
		audioPlayer = new AudioPlayer1();

		// The panel must exist before it is added to the layout. Its constructor also creates the
		// first TutorialThread.
		gameSurfaceView = new Panel(this);
		setContentView(R.layout.vpgamescreen);

		gamelayout = (LinearLayout) findViewById(R.id.gamelayout);
		gamelayout.removeAllViews();
		gamelayout.addView(gameSurfaceView);
		
		gamelayoutExtras = (LinearLayout) findViewById(R.id.gamelayout_extras);

		// A Timer cannot be rescheduled once cancelled, so each resume builds a new Timer and
		// task.
		t = new Timer();
		mt = new MyTimerTask();

		if (Utils.getBooleanfromPref(this, "mAudioEnabled_", true)) {
			isMusicDisabled_ = false;
			isSoundDisabled_ = false;
		} else {
			isMusicDisabled_ = true;
			isSoundDisabled_ = true;
		}
	}

	protected void for_GamePAUSE() {
		mt.cancel();
		t.cancel();
		System.gc();
	}

	protected void onDrawNEW(Canvas canvas){	
			
	}
	protected void onTouchEventNew(MotionEvent event){
		
	}
	protected void for_GameRESUME() {
		mt.cancel();
		t.cancel();
		t = new Timer();
		mt = new MyTimerTask();
		mt._surfaceHolder = gameSurfaceView.getHolder();
		mt._panel = gameSurfaceView;
		// Delay and period are both one frame length, 1000/FPS ms. At 25 FPS that is 40 ms.
		t.schedule(mt, (long) (1000.0 / VPGlobal.FPS),
				(long) (1000.0 / VPGlobal.FPS));
	}

	private void setDefaultSetting() {

		isSoundDisabled_ = settings.getBoolean("isSoundDisabled_", false);
		isMusicDisabled_ = settings.getBoolean("isMusicDisabled_", false);
		isVibrateDisabled_ = settings.getBoolean("isVibrateDisabled_", false);
		isTipsDisabled_ = settings.getBoolean("isTipsDisabled_", false);

		// The "mAudioEnabled_" preference overrides the stored sound and music flags just read.
		if (Utils.getBooleanfromPref(this, "mAudioEnabled_", true)) {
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

	protected void onStop() {
		FlurryAgent.onEndSession(this);
		audioPlayer.releaseMediaPlayers();
		super.onStop();
	}

	@Override
	public void onStart() {
		super.onStart();


				// The analytics session key depends on whether this is the pro build. onStop ends
				// the session.
				if (!Utils.getisPro(this)) {
					FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
					}
				else {
					FlurryAgent.onStartSession(this, "YOUR_FLURRY_PRO_API_KEY");
				}

	}

	
	protected void onResume() {	
		System.gc();
		setDefaultSetting();
		
		// On the very first launch the timer is started by TutorialThread instead, once the
		// surface exists.
		if (settings.getBoolean("firstTimeResume", true) == false) {
			for_GameRESUME();
		}
		setupAd();
		super.onResume();
	}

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
					// The shared banner view is added on each resume. removeAD detaches it on
					// pause so it has no parent the next time it is added. Any exception is
					// printed and swallowed.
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

		layout_ad.removeAllViews();
		layout_ad.setVisibility(View.GONE);

	}

	// Thread Logic///////////
	
	class MyTimerTask extends TimerTask {
		public Panel _panel;
		public SurfaceHolder _surfaceHolder;
						
			@Override
		public void run() {
			synchronized (objLock) {
				time += 1000.0 / VPGlobal.FPS;
				Canvas c = null;
				try {
					// The canvas is posted only if locking succeeded. Panel.onDraw skips a null
					// canvas.
					c = _surfaceHolder.lockCanvas(null);
					synchronized (_surfaceHolder) {
						_panel.onDraw(c);
					}
				} finally {
					if (c != null) {
						_surfaceHolder.unlockCanvasAndPost(c);
					}
				}
			}
		}
	}
	
	class Panel extends SurfaceView implements SurfaceHolder.Callback {

		
		public Panel(Context context) {
			super(context);
			getHolder().addCallback(this);
			_thread = new TutorialThread(getHolder(), this);
			setFocusable(true);
			System.gc();
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			onTouchEventNew(event);
			return true;
		}

		@Override
		public void onDraw(Canvas canvas) {
			if (canvas != null) {
								
					
				onDrawNEW(canvas);								
					
				
				
			}
		}

		@Override
		public void surfaceChanged(SurfaceHolder holder, int format, int width,
				int height) {
		}

		@Override
		public void surfaceCreated(SurfaceHolder holder) {
			// a thread that has already finished cannot be restarted, so a new one is created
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
			boolean retry = true;
			_thread.setRunning(false);

			_thread.state = 9;

			// Retries the join until it completes without being interrupted. run makes a single
			// pass, so the join ends once that pass finishes.
			while (retry) {
				try {
					_thread.join();

					retry = false;
		
				
				} catch (InterruptedException e) {
				}
			}
		}

	}

	class TutorialThread extends Thread {
		private boolean _run = false;
		private SurfaceHolder _surfaceHolder;
		private Panel _panel;
		Canvas c;
		int state = 0;

		private double difference;

		public TutorialThread(SurfaceHolder surfaceHolder, Panel panel) {

			_surfaceHolder = surfaceHolder;
			_panel = panel;
			
		}

		public void setRunning(boolean run) {
			_run = run;

		}

		public void run() {
			// Schedules the draw timer only while "firstTimeResume" is still true. It then commits
			// false, so later starts rely on onResume.
			if (settings.getBoolean("firstTimeResume", true)== true) {
				mt.cancel();
				t.cancel();
				t = new Timer();
				mt = new MyTimerTask();
				mt._surfaceHolder = _surfaceHolder;
				mt._panel = _panel;
				t.schedule(mt, (long) (1000.0 / VPGlobal.FPS),
						(long) (1000.0 / VPGlobal.FPS));
			}
			editor.putBoolean("firstTimeResume", false);
			editor.commit();
		}
	}

	// Sound Related Code ///////

	/**
	 * plays a sound clip based on the sound id passed, if sound is not
	 * disabled. using default volume for the clip
	 * 
	 * @param soundId
	 */
	protected void playAudio(int soundId) {
		if (!isSoundDisabled_)
			audioPlayer.playAudio(getBaseContext(), soundId);
	}

	/**
	 * plays a sound clip based on the sound id passed, if sound is not
	 * disabled. also allows for setting the volume for the sound clip.
	 * 
	 * @param soundId
	 * @param volume
	 */
	protected void playAudio(int soundId, float volume) {
		if (!isSoundDisabled_)
			audioPlayer.playAudio(getBaseContext(), soundId, volume);
	}

	/**
	 * plays a sound clip based on the sound id passed, if sound is not
	 * disabled. Plays a single clip only.
	 * 
	 * @param soundId
	 */
	private void playAudioSingle(int soundId) {
		if (!isSoundDisabled_)
			audioPlayer.playAudioSingle(getBaseContext(), soundId);
	}

	/**
	 * plays a sound clip based on the sound id passed, if music is not
	 * disabled. allows for both single time play or looping
	 * 
	 * @param soundId
	 * @param isStart
	 */
	protected void playAudioLooping(int soundId, boolean isStart) {
		if (!isMusicDisabled_)
			audioPlayer.playAudioLooping(getBaseContext(), soundId, isStart);
	}

	/**
	 * stops the looping audio clip
	 * 
	 * @param soundId
	 */
	protected void stopAudioLooping(int soundId) {
		 // Passes false without checking isMusicDisabled_, so the loop is stopped even when music
		 // is disabled.
		 audioPlayer.playAudioLooping(getBaseContext(), soundId, false);	
	}


	public int convertDensityPixel(int densityPixels) {
		float scale = this.getResources().getDisplayMetrics().density;
		// Scales by screen density and truncates. For example, 10 dp at density 1.5 gives 15 px.
		int pixels = (int) (densityPixels * scale);

		return pixels;
	}


}
