package com.jalreto.game.engine;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

/**
 * The looping music track, streamed from its pack entry. It stays silent while music is off.
 */
public final class BackgroundMusic {
	private static int track = -1;
	private static MediaPlayer player;

	/**
	 * Selects the track of pack entry index and plays it.
	 */
	public static void play(int index) {
		stop();
		track = index;
		play();
	}

	public static void play() {
		if (!Game.getMusicEnable() || track < 0 || player != null)
			return;
		try {
			AssetFileDescriptor afd = Game.getAppContext().getAssets().openFd(GamePak.getAssetName(track));
			player = new MediaPlayer();
			player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset() + GamePak.getOffset(track),
					GamePak.getSize(track));
			afd.close();
			player.setLooping(true);
			player.prepare();
			player.start();
		} catch (Exception e) {
			stop();
		}
	}

	public static void stop() {
		if (player != null) {
			player.release();
			player = null;
		}
	}
}
