/*
 * Tracks two kinds of coin rewards. The away reward uses wall-clock time saved in preferences when
 * the player leaves, and pays coins per ten minutes up to a cap for the active theme. The in-game
 * reward and jackpot ticks use elapsedRealtime minus all time spent paused. startGame sets both
 * tick baselines. Each poll that fires moves its baseline forward by exactly one period. pause and
 * resume must come in pairs so the paused span is added once.
 */
package com.jalreto.game.Slots.managers;

import android.os.SystemClock;

import com.jalreto.game.engine.Game;

public final class TimeManager {
	/**
	 * Coins per ten minutes away, indexed by PrefManager.themesActifs like MAX_COIN_OUTGAME.
	 */
	private static final int [] COIN_OUTGAME = { 15, 22, 30, 38 };
	public static final int [] COIN_INGAME = { 15, 30, 45, 60 };
	public static final int [] MAX_COIN_OUTGAME = { 200, 300, 400, 500 };
	private static final int OUTGAME_GAIN_TIME = 600000; //1000 * 60 * 10
	public static final int INGAME_GAIN_TIME = 60000; // 1000 * 60
	private static final int INGAME_JACKPOT_TIME = INGAME_GAIN_TIME * 3;
	/**
	 * Integer division: 200 / 15 = 13, times 600 gives 7800.
	 */
	public static final int OUTGAME_TOTAL_TIME = ((MAX_COIN_OUTGAME[0] / COIN_OUTGAME[0]) * 600);
	
	
	private static long _ingameGainTime;
	private static long _ingameJackpotTime;
	
	private static long _startPause;
	/**
	 * Total milliseconds spent paused, subtracted from elapsedRealtime so the ticks ignore paused
	 * time.
	 */
	private static long _pauseTime;
	private static boolean _paused;
	
	/**
	 * Set by hasAwayGain and cleared by eraseAwayTime.
	 */
	public static int awayGain;
	public static boolean newGain;
	
	
	
	public static void init() {
		_startPause = 0L;
		_pauseTime = 0L;
		newGain = false;
	}
	
	
	
	/**
	 * Saves wall-clock time, which still has meaning after the process restarts; a stored 0 means
	 * no away time.
	 */
	public static void saveAwayTime() {
		Game.setPrefLong("awayTime", System.currentTimeMillis());
	}
	
	
	
	public static void eraseAwayTime() {
		Game.setPrefLong("awayTime", 0L);
		awayGain = 0;
	}
	
	
	
	/**
	 * Also caches the computed amount in awayGain. A clock set back gives a negative gain, which
	 * reports no gain.
	 */
	public static boolean hasAwayGain() {
		boolean hasGain = false;
		long lastTime = Game.getPrefLong("awayTime", 0L);
		if (lastTime != 0L) {
			awayGain = calculateAwayGain(lastTime);
			if (awayGain > 0)
				hasGain = true;
		}
		return hasGain;
	}
	
	
	
	/**
	 * Whole ten-minute periods times the theme's rate, capped. With theme 1, 35 minutes away gives
	 * 3 * 22 = 66 coins, and 5 hours gives 30 * 22 = 660, capped to 300.
	 */
	private static int calculateAwayGain(long lastTime) {
		int gain = (int)(((System.currentTimeMillis() - lastTime) / OUTGAME_GAIN_TIME)) * COIN_OUTGAME[PrefManager.themesActifs];
		if (gain > MAX_COIN_OUTGAME[PrefManager.themesActifs])
			gain = MAX_COIN_OUTGAME[PrefManager.themesActifs];
		return gain;
	}
	
	
	
	/**
	 * The baselines are in the same pause-adjusted timeline as the polls, so pauses before the
	 * start are excluded.
	 */
	public static void startGame() {
		_ingameGainTime = SystemClock.elapsedRealtime() - _pauseTime;
		_ingameJackpotTime = SystemClock.elapsedRealtime() - _pauseTime;
	}
	
	
	
	/**
	 * Returns false while paused. The baseline moves one minute, not to now, so a backlog is paid
	 * out one call at a time: 150 s behind gives true, true (90 s left, then 30 s), then false.
	 */
	public static boolean hasIngameGain() {
		boolean hasGain = false;
		long time;
		if (!_paused) {
			time = SystemClock.elapsedRealtime() - _pauseTime;
			if (time - _ingameGainTime > INGAME_GAIN_TIME)
				hasGain = true;
			if (hasGain)
				_ingameGainTime += INGAME_GAIN_TIME;
		}
		return hasGain;
	}
	
	
	
	/**
	 * Works like hasIngameGain with a three-minute period.
	 */
	public static boolean hasJackpotNotification() {
		boolean hasJackpot = false;
		long time;
		if (!_paused) {
			time = SystemClock.elapsedRealtime() - _pauseTime;
			if (time - _ingameJackpotTime > INGAME_JACKPOT_TIME)
				hasJackpot = true;
			if (hasJackpot)
				_ingameJackpotTime += INGAME_JACKPOT_TIME;
		}
		return hasJackpot;
	}
	
	
	
	/**
	 * A repeated pause is ignored, so the first pause start is kept.
	 */
	public static void pause() {
		if (!_paused) {
			_startPause = SystemClock.elapsedRealtime();
			_paused = true;
		}
	}
	
	
	
	/**
	 * Adds the paused span, e.g. a 20 s pause shifts the adjusted clock back by 20000 ms.
	 */
	public static void resume() {
		if (_paused) {
			_pauseTime += SystemClock.elapsedRealtime() - _startPause;
			_startPause = 0L;
			_paused = false;
		}
	}
}
