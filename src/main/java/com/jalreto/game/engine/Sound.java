package com.jalreto.game.engine;

import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.SoundPool;

/**
 * A short sound effect: a pack entry loaded into a shared SoundPool. It stays silent while sound
 * is off.
 */
public class Sound {
	private static SoundPool pool;
	private int soundId;

	Sound(int index) {
		if (pool == null)
			pool = new SoundPool.Builder().setMaxStreams(8).setAudioAttributes(new AudioAttributes.Builder()
					.setUsage(AudioAttributes.USAGE_GAME).build()).build();
		try {
			AssetFileDescriptor afd = Game.getAppContext().getAssets().openFd(GamePak.getAssetName(index));
			soundId = pool.load(afd.getFileDescriptor(), afd.getStartOffset() + GamePak.getOffset(index),
					GamePak.getSize(index), 1);
			afd.close();
		} catch (Exception e) {
			soundId = 0;
		}
	}

	public void play() {
		if (Game.getSoundEnable())
			pool.play(soundId, 1.f, 1.f, 0, 0, 1.f);
	}
}
