/*
 * Plays game sounds through one eagerly created singleton that owns five MediaPlayers: three slots
 * for overlapping one-shot clips, one looping player for background music and one looping player
 * for mini-games. One-shot and mini-game playback are gated by the audio setting, and background
 * music by the music setting. Each slot remembers the resource ID it last loaded so stopsoundClip
 * can find it. The last requested background ID is kept so the no-argument playSoundClipInLoop can
 * restart it. The Context comes from setmContext or, if none was set, from the application context
 * in NetworkRequestSingleton.
 */
package com.zenrarel.SlotMachine.util;

import android.content.Context;
import android.media.MediaPlayer;
import android.widget.Toast;

import com.zenrarel.SlotMachine.util.network.NetworkRequestSingleton;

public class CustomAudioManager {
    static Context mContext;
    private static CustomAudioManager ourInstance = new CustomAudioManager();
    /**
     * Every player is released before its field is replaced, so each field owns at most one native
     * player at a time.
     */
    private MediaPlayer mMediaPlayer1,mMediaPlayer2,mMediaPlayer3,mLoopMediaPlayer,mLoopMediaPlayer1;
    /**
     * Resource IDs last loaded into the matching one-shot slot. They are not reset on stop, so 0
     * means the slot was never used.
     */
    int mMediaPLayer1Tag = 0,mMediaPLayer2Tag = 0,mMediaPLayer3Tag = 0;
    private int backgroundAudioResourceID = 0;

    private CustomAudioManager() {
        mMediaPlayer1 = new MediaPlayer();
        mMediaPlayer2 = new MediaPlayer();
        mMediaPlayer3 = new MediaPlayer();
        mLoopMediaPlayer = new MediaPlayer();
        mLoopMediaPlayer1 = new MediaPlayer();

    }

    public static CustomAudioManager getInstance() {
        return ourInstance;
    }

    public void playSoundClip( String soundFileName, boolean isLoop){
        if(UserProfile.isAudioOn) {
            // Looks the name up among the raw resources of the app's package. For example, "spin"
            // resolves to the ID of res/raw/spin, and 0 means there is no such file, which
            // triggers the toast.
            int id = getmContext().getResources().getIdentifier(soundFileName, "raw", getmContext().getPackageName());
            if (id != 0) {
                if (!isLoop) {
                    playSoundClip(id);
                } else {
                    playSoundClipInLoop(id);
                }
            } else {
                Toast.makeText(getmContext(), "The file you are trying to play is not available", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void playSoundClip(int soundResourceID) {
        try {
            if(UserProfile.isAudioOn()) {
               // Picks the first idle one-shot player; the old player is released before it is replaced.
               if (mMediaPlayer1 == null || !mMediaPlayer1.isPlaying()) {
                   if (mMediaPlayer1 != null) {
                       mMediaPlayer1.release();
                   }
                   mMediaPlayer1 = MediaPlayer.create(getmContext(), soundResourceID);
                   mMediaPLayer1Tag = soundResourceID;
                   mMediaPlayer1.start();

               } else if (mMediaPlayer2 == null || !mMediaPlayer2.isPlaying()) {
                   if (mMediaPlayer2 != null) {
                       mMediaPlayer2.release();
                   }
                   mMediaPlayer2 = MediaPlayer.create(getmContext(), soundResourceID);
                   mMediaPLayer2Tag = soundResourceID;
                   mMediaPlayer2.start();
               } else if (mMediaPlayer3 == null || !mMediaPlayer3.isPlaying()) {
                   if (mMediaPlayer3 != null) {
                       mMediaPlayer3.release();
                   }
                   mMediaPlayer3 = MediaPlayer.create(getmContext(), soundResourceID);
                   mMediaPLayer3Tag = soundResourceID;
                   mMediaPlayer3.start();
               } else {
                   // When all three slots are busy, all are stopped, released and recreated with
                   // the new clip, and only the first is started. If MediaPlayer.create returns
                   // null, the following call throws and the catch below absorbs it.
                   mMediaPlayer1.stop();
                   mMediaPlayer2.stop();
                   mMediaPlayer3.stop();
                   mMediaPlayer1.release();
                   mMediaPlayer2.release();
                   mMediaPlayer3.release();

                   mMediaPlayer1 = MediaPlayer.create(getmContext(), soundResourceID);
                   mMediaPlayer2 = MediaPlayer.create(getmContext(), soundResourceID);
                   mMediaPlayer3 = MediaPlayer.create(getmContext(), soundResourceID);
                   mMediaPlayer1.start();
               }
           }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void playSoundClipInLoop(int soundResourceID) {
        // The ID is stored even when music is off. Turning music on later and calling the
        // no-argument overload then starts this track.
        setBackgroundAudioResourceID(soundResourceID);
        if(UserProfile.isMusicOn()) {
                if(mLoopMediaPlayer!=null){
                    mLoopMediaPlayer.release();
                }
                mLoopMediaPlayer = MediaPlayer.create(getmContext(), soundResourceID);
                if(mLoopMediaPlayer!=null){
                    mLoopMediaPlayer.setLooping(true);
                    mLoopMediaPlayer.start();
                }else {
                    // create returned null here. The no-argument overload recreates the player
                    // from the stored ID and catches a second failure.
                    try {
                        playSoundClipInLoop();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
        }
    }

    public void playSoundClipInLoop() {
        int soundResourceID = getBackgroundAudioResourceID();
        if(UserProfile.isMusicOn()) {
            if(mLoopMediaPlayer!=null){
                mLoopMediaPlayer.release();
            }
            mLoopMediaPlayer = MediaPlayer.create(getmContext(), soundResourceID);
            try {
                mLoopMediaPlayer.setLooping(true);
                mLoopMediaPlayer.start();
            }catch (NullPointerException e){
                e.printStackTrace();
            }

        }
    }

    public void stopSoundClipInLoop() {

        // Only stops the player. It is released by the next play call that replaces it.
        if (mLoopMediaPlayer != null && mLoopMediaPlayer.isPlaying()) {
            mLoopMediaPlayer.stop();
        }


    }

    public void playSoundClipInLoopForMiniGame(int soundResourceID) {
        // This also overwrites the stored background ID, so a later no-argument
        // playSoundClipInLoop plays the mini-game track on the main loop player.
        setBackgroundAudioResourceID(soundResourceID);
        if(UserProfile.isAudioOn()) {
            if(mLoopMediaPlayer1!=null){
                mLoopMediaPlayer1.release();
            }
            mLoopMediaPlayer1 = MediaPlayer.create(getmContext(), soundResourceID);
            if(mLoopMediaPlayer1!=null){
                mLoopMediaPlayer1.setLooping(true);
                mLoopMediaPlayer1.start();
            }
        }
    }

    public void stopSoundClipInLoopForMiniGame() {

        if (mLoopMediaPlayer1 != null && mLoopMediaPlayer1.isPlaying()) {
            mLoopMediaPlayer1.stop();
        }

    }

    public void stopsoundClip(int soundResourceID) {
        // ID 0 is skipped because unused slots also carry tag 0 and would otherwise match.
        if (UserProfile.isAudioOn() && soundResourceID != 0) {
            if(mMediaPlayer1 != null && mMediaPLayer1Tag == soundResourceID){
                mMediaPlayer1.stop();
            }
            if(mMediaPlayer2 != null && mMediaPLayer2Tag == soundResourceID){
                mMediaPlayer2.stop();
            }
            if(mMediaPlayer3 !=null && mMediaPLayer3Tag == soundResourceID){
                mMediaPlayer3.stop();
            }
            if(mLoopMediaPlayer != null && mLoopMediaPlayer.getAudioSessionId() == soundResourceID){
                if(mLoopMediaPlayer.isPlaying() || mLoopMediaPlayer.isLooping()){
                    mLoopMediaPlayer.stop();
                }
            }
        }
    }

    public static Context getmContext() {
        // Falls back to the application context whenever none has been set.
        mContext = mContext == null?  NetworkRequestSingleton.getAppContext() : mContext;
        return mContext;
    }

    public static void setmContext(Context mContext) {
        CustomAudioManager.mContext = mContext;
    }

    public int getBackgroundAudioResourceID() {
        return backgroundAudioResourceID;
    }

    public void setBackgroundAudioResourceID(int backgroundAudioResourceID) {
        this.backgroundAudioResourceID = backgroundAudioResourceID;
    }

}
