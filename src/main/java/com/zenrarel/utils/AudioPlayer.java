/*
 * Plays sound resources through one cached MediaPlayer per resource id, created on first use and
 * reused after that. Every method locks the shared map, so lookups, inserts and releases from
 * different threads don't interleave. playSound, playSoundFrom and the pause methods do nothing
 * unless PlayGame.mAudioEnabled_ is set. playAudioSingle and playAudioLooping don't check that
 * flag, and they keep at most one cached player.
 */
package com.zenrarel.utils;

import android.content.Context;
import android.media.MediaPlayer;

import com.zenrarel.SlotMachine.PlayGame;

import java.util.HashMap;
import java.util.Map;

public class AudioPlayer {
	int currentLoopCount=0;
	MediaPlayer tempmediaPlayer;
	private Map<Integer,MediaPlayer> mediaPlayers_ = new HashMap<Integer, MediaPlayer>(20);
	public void playSound(final Context ctx, int resourceId, Boolean loop) {
		try {
			if(PlayGame.mAudioEnabled_) {
				synchronized(mediaPlayers_) {
					try {
						MediaPlayer mediaPlayer = mediaPlayers_.get(resourceId);
						// MediaPlayer.create returns null when the resource can't be prepared; in
						// that case nothing is cached and playback is skipped.
						if(mediaPlayer == null) {
							mediaPlayer = MediaPlayer.create(ctx, resourceId);					
							if(mediaPlayer != null) 
								mediaPlayers_.put(resourceId, mediaPlayer);
						}
						if(mediaPlayer != null) {
							mediaPlayer.setLooping(loop);
							mediaPlayer.start();
						}
					}
					catch(Exception e)
					{
						e.printStackTrace();
					}
				}
			}   
		}
		catch (IllegalStateException e) {   e.printStackTrace();    } 
	}
	public void playSoundFrom(final Context ctx, int resourceId, int msec) {
		try {
			if(PlayGame.mAudioEnabled_) {
				synchronized(mediaPlayers_) {
					try
					{
						MediaPlayer mediaPlayer = mediaPlayers_.get(resourceId);
						if(mediaPlayer == null) {
							mediaPlayer = MediaPlayer.create(ctx, resourceId);					
							if(mediaPlayer != null) 
								mediaPlayers_.put(resourceId, mediaPlayer);
						}
						if(mediaPlayer != null) {
							// The position is in milliseconds from the start of the sound.
							mediaPlayer.seekTo(msec);
							mediaPlayer.start();
						}
					}
					catch(Exception e)
					{
						e.printStackTrace();
					}
				}
			}   
		}
		catch (IllegalStateException e) {   e.printStackTrace();    } 
	}
	public void pauseSound(final Context ctx, int resourceId) {
		try 
		{
			if(PlayGame.mAudioEnabled_) {
				synchronized(mediaPlayers_) {
					try {
						MediaPlayer mediaPlayer = mediaPlayers_.get(resourceId);
						if(mediaPlayer != null) {
							mediaPlayer.pause();

						}
					}
					catch(Exception e)
					{
						e.printStackTrace();
					}

				}
			}
		}
		catch (IllegalStateException e) {   e.printStackTrace();    } 
	}
	public void playAudioSingle(Context context, int resourceId, boolean play)
	{
		synchronized(mediaPlayers_) {
			tempmediaPlayer = mediaPlayers_.get(resourceId);
			if(tempmediaPlayer == null) {
				// Releasing before creating leaves this resource as the only cached player, so any
				// sound started by the other methods stops here.
				releaseMediaPlayers();
				tempmediaPlayer = MediaPlayer.create(context, resourceId);					
				if(tempmediaPlayer != null)
					mediaPlayers_.put(resourceId, tempmediaPlayer);
			}
			else
			{
				System.out.println("--------------NOTNOT--------------->>is media null");
			}
			if(tempmediaPlayer!=null)
			{
					{
						{
							// A sound that is already playing is rewound, so the call always
							// restarts it from the beginning.
							if (tempmediaPlayer.isPlaying())
						{
								tempmediaPlayer.pause();
								tempmediaPlayer.seekTo(0);
						
						}
						
							tempmediaPlayer.start();
							return;
						}
					}
				
			}
		}
	}
	public void pauseSoundFrom(final Context ctx, int resourceId) {
		try 
		{
			if(PlayGame.mAudioEnabled_) {
				synchronized(mediaPlayers_) {
					try {
						MediaPlayer mediaPlayer = mediaPlayers_.get(resourceId);
						if(mediaPlayer != null) {
							mediaPlayer.pause();

						}
					}
					catch(Exception e)
					{
						e.printStackTrace();
					}

				}
			}
		}
		catch (IllegalStateException e) {   e.printStackTrace();    } 
	}
	public void playSound(final Context ctx, int resourceId, Boolean loop, int deleteme) {
		try {
			if(PlayGame.mAudioEnabled_) {
				synchronized(mediaPlayers_) {
					try
					{
						MediaPlayer mediaPlayer = mediaPlayers_.get(resourceId);
						if(mediaPlayer == null) {
							mediaPlayer = MediaPlayer.create(ctx, resourceId);					
							if(mediaPlayer != null) 
								mediaPlayers_.put(resourceId, mediaPlayer);
						}
						if(mediaPlayer != null) {
							mediaPlayer.setLooping(loop);
							mediaPlayer.start();
							// restart on completion until the sound has played deleteme times
							if(deleteme>1)
							{
								currentLoopCount=0;
								mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){

									@Override
									public void onCompletion(MediaPlayer mp) {
										currentLoopCount++;
										if(currentLoopCount<deleteme)
										{    
											mp.start();
										}
									}
								});
							}
						}
					}
					catch(Exception e)
					{
						e.printStackTrace();
					}
				}
			}   
		}
		catch (IllegalStateException e) 
		{
			e.printStackTrace();    
		} 
	}
	public void releaseMediaPlayers() {
		synchronized(mediaPlayers_) {
			for(Map.Entry<Integer, MediaPlayer> entry : mediaPlayers_.entrySet()) {
				MediaPlayer mediaPlayer = entry.getValue();
				if(mediaPlayer != null) mediaPlayer.release();
			}
			// Clearing after release keeps released players out of the cache, since a released
			// MediaPlayer can't be started again.
			mediaPlayers_.clear();
		}
	}
	public void playAudioLooping(Context context, int resourceId, boolean play)
	{
		synchronized(mediaPlayers_) {
			MediaPlayer mediaPlayer = mediaPlayers_.get(resourceId);
			if(mediaPlayer == null) {
				// The lock is reentrant, so releaseMediaPlayers can lock the map this method
				// already holds.
				releaseMediaPlayers();
				mediaPlayer = MediaPlayer.create(context, resourceId);					
				if(mediaPlayer != null)
					mediaPlayers_.put(resourceId, mediaPlayer);
			}
			if(mediaPlayer != null) {
				mediaPlayer.setLooping(true);
				// When play is false, a paused player keeps its position, so the next call with
				// true resumes from there.
				if (play)
				{
					mediaPlayer.start();
				}
				else
				{
					if (mediaPlayer.isPlaying())
					{
						mediaPlayer.pause();
					}
				}
			}
		}
	}
}
