/*
 * Keeps one MediaPlayer for each raw resource id in a map. A player is created with
 * MediaPlayer.create on first use, and later calls call start on that same player. Every method
 * locks the map, so concurrent callers cannot create two players for one id. The looping variants
 * start or pause a looped player. releaseMediaPlayers frees all players and leaves null entries,
 * which the next play call replaces.
 */
package com.zenrarel.SlotMachine;

import android.content.Context;
import android.media.MediaPlayer;

import java.util.HashMap;
import java.util.Map;

public class AudioPlayer1 {
	/**
	 * Keyed by raw resource id. A null value means released, and the id is treated as not yet
	 * created.
	 */
	protected Map<Integer, MediaPlayer> mediaPlayers_;
	MediaPlayer tempmediaPlayer;

	public AudioPlayer1() {
		mediaPlayers_ = new HashMap<Integer, MediaPlayer>(20);
	}

	public void releaseMediaPlayers() {
		synchronized (mediaPlayers_) {
			for (Map.Entry<Integer, MediaPlayer> entry : mediaPlayers_
					.entrySet()) {
				int id = entry.getKey();
				MediaPlayer mediaPlayer = entry.getValue();
				if (mediaPlayer != null) {
					mediaPlayer.release();
				}
				// Replacing the value of an existing key does not change the map's structure, so
				// this is allowed during the entry-set loop without a
				// ConcurrentModificationException.
				mediaPlayers_.put(id, null);
			}
		}
	}

	public void playAudio(Context context, int id) {
		
		synchronized (mediaPlayers_) {
			MediaPlayer mediaPlayer = mediaPlayers_.get(id);
			
			if (mediaPlayer == null) {
				// create returns null when the resource can't be prepared. Nothing is cached then,
				// so the next call tries again.
				mediaPlayer = MediaPlayer.create(context, id);
				if (mediaPlayer != null) {
					mediaPlayers_.put(id, mediaPlayer);
				}
			}
			if (mediaPlayer != null) {
				mediaPlayer.start();
			}

		}
	}
	
	public void playAudioSingle(Context context, int id) {
		
		synchronized (mediaPlayers_) {
			
			// Works like playAudio but keeps the player in the shared tempmediaPlayer field, which
			// holds the last player used after the call.
			tempmediaPlayer = mediaPlayers_.get(id);
			
			if (tempmediaPlayer == null) {
				tempmediaPlayer = MediaPlayer.create(context, id);
				if (tempmediaPlayer != null) {
					mediaPlayers_.put(id, tempmediaPlayer);
				}
			}
			if (tempmediaPlayer != null) {
				tempmediaPlayer.start();
			}

		}
	}

	public void playAudioLooping(Context context, int id, float volume,
			boolean bool) {
		synchronized (mediaPlayers_) {
			MediaPlayer mediaPlayer = mediaPlayers_.get(id);
			if (mediaPlayer == null) {
				mediaPlayer = MediaPlayer.create(context, id);
				if (mediaPlayer != null) {
					mediaPlayers_.put(id, mediaPlayer);
				}
			}
			if (mediaPlayer != null) {
				mediaPlayer.setLooping(true);
				// True sets the volume and starts. False pauses only a playing player, keeping its
				// position so a later start resumes from there.
				if (bool) {
					mediaPlayers_.get(id).setVolume(volume, volume);
					mediaPlayer.start();
				} else {
					if (mediaPlayer.isPlaying()) {
						mediaPlayer.pause();
					}
				}
			}

		}
	}

	public void playAudio(Context context, int id, float Volume) {
		synchronized (mediaPlayers_) {
			MediaPlayer mediaPlayer = mediaPlayers_.get(id);
			if (mediaPlayer == null) {
				mediaPlayer = MediaPlayer.create(context, id);
				if (mediaPlayer != null) {
					mediaPlayers_.put(id, mediaPlayer);
				}
			}
			if (mediaPlayer != null) {
				// The volume stays on the cached player, so later playAudio calls without a volume
				// use it too.
				mediaPlayer.setVolume(Volume, Volume);
				mediaPlayer.start();
			}

		}
	}

	public void playAudioLooping(Context context, int id, boolean bool) {
		synchronized (mediaPlayers_) {
			MediaPlayer mediaPlayer = mediaPlayers_.get(id);
			if (mediaPlayer == null) {
				mediaPlayer = MediaPlayer.create(context, id);
				if (mediaPlayer != null) {
					mediaPlayers_.put(id, mediaPlayer);
				}
			}
			if (mediaPlayer != null) {
				mediaPlayer.setLooping(true);
				if (bool) {
					mediaPlayer.start();
				} else {
					if (mediaPlayer.isPlaying()) {
						mediaPlayer.pause();
					}
				}
			}

		}
	}

}
