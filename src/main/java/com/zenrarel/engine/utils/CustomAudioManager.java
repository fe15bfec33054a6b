/*
 * Plays short sound clips through three MediaPlayer slots, so up to three can overlap, and stops
 * them by clip resource id. Each slot keeps a tag with the id it last received, and stopsoundClip
 * matches against that tag. Both methods do nothing unless the AllowedToPlayMusic callback
 * currently permits audio.
 */
package com.zenrarel.engine.utils;

import android.content.Context;
import android.media.MediaPlayer;

import com.zenrarel.engine.interfaces.AllowedToPlayMusic;

public class CustomAudioManager {

    private int backgroundAudioResourceID;
    private MediaPlayer mMediaPlayer1 = new MediaPlayer(), mMediaPlayer2 = new MediaPlayer(), mMediaPlayer3 = new MediaPlayer();
    Context context;
    private final AllowedToPlayMusic allowedToPlayMusic;
    /**
     * Tags start at 0, meaning no clip yet; stopsoundClip ignores id 0, so untouched slots never
     * match.
     */
    int mMediaPLayer1Tag = 0;
    int mMediaPLayer2Tag= 0;
    int mMediaPLayer3Tag= 0;

    public CustomAudioManager(Context context, AllowedToPlayMusic allowedToPlayMusic) {
        this.context = context;
        this.allowedToPlayMusic = allowedToPlayMusic;
    }

    public void playSoundClip(int id) {
        try {
            if (allowedToPlayMusic.isAllowedToPlayAudio()) {
                // Takes the first slot that is null or idle and releases its old player before
                // creating a new one. For example, if slot 1 is still playing and slot 2 has
                // finished, the clip goes to slot 2.
                if (mMediaPlayer1 == null || !mMediaPlayer1.isPlaying()) {
                    if (mMediaPlayer1 != null)
                        mMediaPlayer1.release();
                    mMediaPlayer1 = MediaPlayer.create(getmContext(), id);
                    mMediaPLayer1Tag =  id;
                    mMediaPlayer1.start();
                } else if (mMediaPlayer2 == null || !mMediaPlayer2.isPlaying()) {
                    if (mMediaPlayer2 != null)
                        mMediaPlayer2.release();
                    mMediaPlayer2 = MediaPlayer.create(getmContext(), id);
                    mMediaPLayer2Tag =  id;
                    mMediaPlayer2.start();
                } else if (mMediaPlayer3 == null || !mMediaPlayer3.isPlaying()) {
                    if (mMediaPlayer3 != null)
                        mMediaPlayer3.release();
                    mMediaPlayer3 = MediaPlayer.create(getmContext(), id);
                    mMediaPLayer3Tag =  id;
                    mMediaPlayer3.start();
                } else {
                    // All three slots are busy, so each is stopped, released and refilled with the
                    // new clip. Only slot 1 is started, and the other two stay idle for later
                    // calls to reuse.
                    mMediaPlayer1.stop();
                    mMediaPlayer2.stop();
                    mMediaPlayer3.stop();
                    mMediaPlayer1.release();
                    mMediaPlayer2.release();
                    mMediaPlayer3.release();

                    mMediaPlayer1 = MediaPlayer.create(getmContext(), id);
                    mMediaPlayer2 = MediaPlayer.create(getmContext(), id);
                    mMediaPlayer3 = MediaPlayer.create(getmContext(), id);
                    mMediaPlayer1.start();
                }
            }
        }catch (Exception e) {
            // Any exception is printed and swallowed, so a failed clip never reaches the caller.
            e.printStackTrace();
        }
    }

    public Context getmContext() {
        return context;
    }

    public void stopsoundClip(int id) {
        if(allowedToPlayMusic.isAllowedToPlayAudio() && id != 0) {
            if (mMediaPlayer1 != null  && mMediaPLayer1Tag==id)
                mMediaPlayer1.stop();
            if (mMediaPlayer2 != null  && mMediaPLayer2Tag==id)
                mMediaPlayer2.stop();
            if (mMediaPlayer3 != null &&  mMediaPLayer3Tag==id)
                mMediaPlayer3.stop();
        }
    }
}
