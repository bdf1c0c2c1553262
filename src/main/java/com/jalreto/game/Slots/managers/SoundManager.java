/*
 * Loads the game's effect sounds into static fields and keeps one looping MediaPlayer clip for the
 * reel roll, plus start and stop of background music with a matching flag. init must run before
 * the other methods, since it creates every sound and the roll player. The roll's volume starts at
 * one third in playRoll and moves by a third per startWheel or stopWheel call. pauseRoll,
 * resumeRoll and playRoll share the _rollPaused flag, so a paused clip resumes without being
 * prepared again. Every roll method checks for a null player, and exceptions from the player are
 * swallowed.
 */
package com.jalreto.game.Slots.managers;

import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.jalreto.game.Slots.R;
import com.jalreto.game.engine.BackgroundMusic;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GamePak;
import com.jalreto.game.engine.Sound;

public final class SoundManager {
	// Sounds
	public static Sound switchOn, switchOff, 
						buttonDown, buttonUp, 
						pullLever, stopSpin, moneyBack, selectLight, 
						changeCoins, counterBlink, timeMoney, 
						menuOpen, menuClose,
						button, closeMenu,
						winGain, winScore, winFree,
						buyTheme, coinCounter;
	
	/**
	 * Three step sounds, indexed 0 to 2.
	 */
	public static Sound [] betCount;

	/**
	 * Mirrors the last call to playBGMusic or stopBGMusic; init does not set it.
	 */
	public static boolean bgMusicIsPlaying;
	
	private static MediaPlayer roll;
	
	/**
	 * Stays between 0 and 1 in steps of one third; playRoll resets it to one third on a fresh
	 * start.
	 */
	private static float rollVolume;
	/**
	 * True only between a pauseRoll that caught the clip playing and the next resumeRoll; it tells
	 * playRoll to skip prepare().
	 */
	private static boolean _rollPaused;
	
	
	
	public static void init() {
		rollVolume = 1.0f;
		_rollPaused = false;
		
		switchOn = Game.getSound(R.raw.switchon);
		switchOff = Game.getSound(R.raw.switchoff);
		
		buttonDown = Game.getSound(R.raw.buttondown);
		buttonUp = Game.getSound(R.raw.buttonup);
		
		pullLever = Game.getSound(R.raw.pulllever);
		stopSpin = Game.getSound(R.raw.spinstop);
		moneyBack = Game.getSound(R.raw.moneyback);
		selectLight = Game.getSound(R.raw.selectlight);
		changeCoins = Game.getSound(R.raw.changecoin);
		counterBlink = Game.getSound(R.raw.counterblink);
		timeMoney = Game.getSound(R.raw.timemoney);
		
		menuOpen = Game.getSound(R.raw.menuopen);
		menuClose = Game.getSound(R.raw.menuclose);
		button = Game.getSound(R.raw.button);
		closeMenu = Game.getSound(R.raw.closemenu);
		winGain = Game.getSound(R.raw.wingain);
		winScore = Game.getSound(R.raw.winscore);
		winFree = Game.getSound(R.raw.winfast);
		buyTheme = Game.getSound(R.raw.buytheme);
		coinCounter = Game.getSound(R.raw.coincounter);
		
		betCount = new Sound[] {
				Game.getSound(R.raw.stepcount0), 
				Game.getSound(R.raw.stepcount1), 
				Game.getSound(R.raw.stepcount2)
			};
		
		
		
		// The clip lives inside a packed asset: the player reads from the descriptor's start
		// offset plus the GamePak offset, for the GamePak size. If opening the asset throws, roll
		// is not assigned and stays null.
		try{
			AssetFileDescriptor afd = Game.getContext().getAssets().openFd(GamePak.getAssetName(R.raw.re_setpan1));
			
			roll = new MediaPlayer();
			roll.setDataSource(afd.getFileDescriptor(), afd.getStartOffset() + GamePak.getOffset(R.raw.re_setpan1), GamePak.getSize(R.raw.re_setpan1));
			afd.close();
			roll.setAudioStreamType(AudioManager.STREAM_MUSIC);
			// Looping keeps the roll sound going until it is paused or stopped.
			roll.setLooping(true);
		}catch(Exception e){ }
		
		// The game track is started by id and stopped at once, so it is loaded but silent;
		// playBGMusic later uses the id-less play().
		BackgroundMusic.play(R.raw.musicgame_1);
		BackgroundMusic.stop();
	}
	
	
	
	/**
	 * Only the roll is stopped; the loaded sounds are kept.
	 */
	public static void reinit() {
		stopRoll();
	}
	
	
	
	/**
	 * Does nothing while sound is disabled. A fresh start sets volume to one third and calls
	 * prepare(), which MediaPlayer needs after setting a source or after stop(); after a pause,
	 * start() alone resumes from the same point.
	 */
	public static void playRoll() {
	  	if (!Game.getSoundEnable())
	  		return ;
	  	if (roll != null) {
		  	try {
			  	if (!_rollPaused) {
			  		rollVolume = 1.0f / 3.0f;
			  		roll.setVolume(rollVolume, rollVolume);
			  		roll.prepare();
			  	} 
		  		roll.start();
		  	} catch (Exception e) { }
	  	}
	}
	
	
	
	/**
	 * Only a playing clip is marked paused, so pausing a stopped clip leaves the flag false and
	 * the next playRoll prepares it again.
	 */
	public static void pauseRoll() {
		if (roll != null) {
		  	if (roll.isPlaying()) {
		  		roll.pause();
		  		_rollPaused = true;
		  	}
		}
	}
	
	
	
	public static void resumeRoll() {
		if (roll != null) {
			if (_rollPaused) {
				playRoll();
				// With sound off the clip stays paused; it is stopped so the next playRoll() can
				// prepare it again.
				if (!roll.isPlaying())
					roll.stop();
				_rollPaused = false;
			}
		}
	}
	
	
	
	/**
	 * Only a playing clip is stopped; a paused clip is left as it is and _rollPaused is not
	 * changed.
	 */
	public static void stopRoll() {
		if (roll != null) {
			if (roll.isPlaying()) {
				try {
					roll.stop();
				} catch (Exception e) { }
			}
		}
	}
	
	
	
	/**
	 * Raises the roll volume by a third and caps it at 1, e.g. from playRoll's 1/3 to 2/3, then to
	 * 1.
	 */
	public static void startWheel() {
		rollVolume += (1.0f / 3.0f);
		if (rollVolume >= 1.0f)
			rollVolume = 1.0f;
		if (roll != null)
			roll.setVolume(rollVolume, rollVolume);
	}
	
	
	
	/**
	 * Lowers the roll volume by a third and floors it at 0; at 0 the clip keeps playing silently.
	 */
	public static void stopWheel() {
		rollVolume -= (1.0f / 3.0f);
		if (rollVolume <= 0.0f)
			rollVolume = 0.0f;
		if (roll != null)
			roll.setVolume(rollVolume, rollVolume);
	}
	
	
	
	/**
	 * The flag is set even if BackgroundMusic does not play.
	 */
	public static void playBGMusic() {
		BackgroundMusic.play();
		bgMusicIsPlaying = true;
	}
	
	
	
	public static void stopBGMusic() {
		BackgroundMusic.stop();
		bgMusicIsPlaying = false;
	}
}
