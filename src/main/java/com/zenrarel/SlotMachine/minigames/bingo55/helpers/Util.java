/*
 * Keeps two static audio objects shared by every caller: one looping MediaPlayer for the countdown
 * track and one SoundPool for short clips, both created lazily and both freed by releaseResources.
 * They persist across screens until that call. Countdown starts with playCountDownTimer, and pause
 * and resume act on the same player; the clip methods load and play through the shared pool. The
 * other helpers are pure grid arithmetic and two view animations.
 */
package com.zenrarel.SlotMachine.minigames.bingo55.helpers;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.zenrarel.SlotMachine.R;

/**
 * Bingo 55 helpers: grid arithmetic, the countdown track, tap and shuffle sounds, small view
 * animations.
 */
public class Util {
    private static MediaPlayer countDownMediaPlayer;
    private static SoundPool soundPool;

    /**
     * Index 0 is the row and index 1 the column of a position on the 5x5 grid.
     */
    public static int[] getRowColumnNumberOfPosition(int position) {
        // With a column size of 5, position 13 gives {13 / 5, 13 % 5} = {2, 3}.
        return new int[]{position / Constants.COLUMN_SIZE, position % Constants.COLUMN_SIZE};
    }

    public static void playCountDownTimer(Context context) {
        // Releasing first means a second call restarts the track instead of leaving an older
        // looping player running unreachable.
        releaseCountDown();
        countDownMediaPlayer = MediaPlayer.create(context.getApplicationContext(), R.raw.bingo_countdown_sound);
        // MediaPlayer.create returns null when the player cannot be made; then pause and resume
        // find null and do nothing.
        if (countDownMediaPlayer != null) {
            countDownMediaPlayer.setLooping(true);
            countDownMediaPlayer.start();
        }
    }

    public static void pauseCountDown() {
        if (countDownMediaPlayer != null && countDownMediaPlayer.isPlaying()) {
            countDownMediaPlayer.pause();
        }
    }

    public static void resumeCountDown() {
        if (countDownMediaPlayer != null && !countDownMediaPlayer.isPlaying()) {
            countDownMediaPlayer.start();
        }
    }

    private static void releaseCountDown() {
        if (countDownMediaPlayer != null) {
            countDownMediaPlayer.release();
            countDownMediaPlayer = null;
        }
    }

    public static void releaseResources() {
        releaseCountDown();
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
    }

    public static void makeShuffleSound(Context context) {
        playSoundPoolClip(context, R.raw.bingo_shuffle_sound);
    }

    public static void createTapSoundUsingSoundPool(Context context) {
        playSoundPoolClip(context, R.raw.bingo_tap_sound);
    }

    private static void playSoundPoolClip(Context context, int resId) {
        if (soundPool == null) {
            // Four streams at most; the listener plays a sample as soon as it loads, status 0
            // meaning success.
            soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
            soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                @Override
                public void onLoadComplete(SoundPool pool, int sampleId, int status) {
                    if (status == 0) {
                        pool.play(sampleId, 1f, 1f, 1, 0, 1f);
                    }
                }
            });
        }
        // Each call loads the clip again, and it plays once loading completes; samples stay in the
        // pool until releaseResources.
        soundPool.load(context.getApplicationContext(), resId, 1);
    }

    public static void scaleView(View view) {
        // Grows to 130% around the view's centre in 300 ms, then reverses once, so the view is
        // back to normal size after 600 ms.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 1.3f, 1f, 1.3f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(300);
        scaleAnimation.setRepeatCount(1);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        view.startAnimation(scaleAnimation);
    }

    public static void addBlinkAnimation(View view) {
        // Repeats forever between full and 20% opacity until the view's animation is cleared or
        // replaced.
        AlphaAnimation blinkAnimation = new AlphaAnimation(1f, 0.2f);
        blinkAnimation.setDuration(500);
        blinkAnimation.setRepeatCount(Animation.INFINITE);
        blinkAnimation.setRepeatMode(Animation.REVERSE);
        view.startAnimation(blinkAnimation);
    }
}
