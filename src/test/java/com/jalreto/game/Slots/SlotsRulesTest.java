/*
 * Checks the scoring, balance and timer rules by calling the managers directly. stop lays known
 * symbols onto the reels' shared cells, scores them and totals the gain, and the tests then read
 * the managers' fields and the saved preferences.
 */
package com.jalreto.game.Slots;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static com.jalreto.game.Slots.managers.SlotsManager.*;

import com.jalreto.game.Slots.managers.GameManager;
import com.jalreto.game.Slots.managers.PrefManager;
import com.jalreto.game.Slots.managers.SlotsManager;
import com.jalreto.game.Slots.managers.TimeManager;
import com.jalreto.game.engine.Game;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

/** The rules the spin and the balances rest on, through the managers. */
@RunWith(RobolectricTestRunner.class)
public class SlotsRulesTest {

	// Stops the 3 reels at cell `at`; rows[j] are reel j's cells at-1, at, at+1 (top, centre, bottom).
	private static void stop(int at, int bet, int[]... rows) {
		GameManager.selectedLines = 5;
		GameManager.betCount = bet;
		for (int j = 0; j < 3; j++)
			for (int k = 0; k < 3; k++)
				SlotsManager.slots[j][(at + k + 83) % 84] = rows[j][k];
		SlotsManager.computeScoring(new int[] { at, at, at });
		GameManager.totalizeScore();
	}

	@Test
	public void lineScoring() throws Exception {
		// launch resets the statics Player knows of and starts the game, so every test begins from
		// a fresh run.
		new Player().launch();
		// Lines: centre, bottom, top, top-left to bottom-right, bottom-left to top-right.
		stop(0, 3, new int[] { CHERRY, DIAMOND, BAR1 }, new int[] { CHERRY, DIAMOND, BAR3 },
				new int[] { HORSE, DIAMOND, BAR2 });
		// Centre three diamonds 2700, bottom mixed bars 36, top cherry cherry horse 27, diagonal
		// 9, other diagonal nothing, all at bet 3.
		assertArrayEquals(new int[] { 2700, 36, 27, 9, 0 }, SlotsManager.linesScore);
		assertArrayEquals(new boolean[] { true, true, true, true, false }, SlotsManager.linesActiv);
		// The sum of the lines: 2700 + 36 + 27 + 9 = 2772.
		assertEquals(2772, GameManager.totalGain);

		PrefManager.addToJackpot(2345);
		// At 83 the top row is cell 82 and the bottom row wraps to cell 0.
		stop(83, 1, new int[] { BAR3, JACKPOT, BELL }, new int[] { BAR3, JACKPOT, BELL },
				new int[] { BAR3, JACKPOT, BELL });
		assertArrayEquals(new int[] { 12345, 0, 150, 0, 0 }, SlotsManager.linesScore);
		// Three bells on the bottom line pay no chips but give 3 free spins.
		assertArrayEquals(new int[] { 0, 3, 0, 0, 0 }, SlotsManager.linesFree);
		assertEquals(3, GameManager.freeSpins);
		assertEquals(3, GameManager.totalFree);
		assertEquals(PrefManager.START_JACKPOT, Game.getPrefInt("currentJackpot", 0));
		assertEquals(1, Game.getPrefInt("totalJackpot", 0));
	}

	@Test
	public void chipsAreCappedAndTheRestGoesToCoins() throws Exception {
		new Player().launch();
		PrefManager.setTotalChips(99899);
		GameManager.totalGain = 100;
		// 99899 + 100 reaches the 99999 cap exactly, so applyGain returns false.
		assertFalse(GameManager.applyGain());
		assertEquals(99999, PrefManager.totalChips);
		// With the cap reached, a second gain of 100 goes to the coins instead, and applyGain
		// returns true.
		assertTrue(GameManager.applyGain());
		assertEquals(99999, Game.getPrefInt("totalChips", 0));
		assertEquals(PrefManager.START_COINS + 100, Game.getPrefInt("totalCoins", 0));
	}

	@Test
	public void timeCashPopupAtMostMaxTimes() throws Exception {
		// Set before launch, one showing short of the maximum.
		Game.setPrefInt("timeMenuCount", PrefManager.MAX_TIMEMENU - 1);
		new Player().launch();
		assertTrue(GameManager.showTimeCashMenu());
		assertFalse(GameManager.showTimeCashMenu());
		GameManager.init();
		assertFalse(GameManager.showTimeCashMenu());
		assertEquals(PrefManager.MAX_TIMEMENU, Game.getPrefInt("timeMenuCount", 0));
	}

	@Test
	public void inGameCoinsCountOnlyUnpausedMinutes() {
		// Paused before entering the board (the activity went to the background).
		TimeManager.pause();
		ShadowSystemClock.advanceBy(Duration.ofMinutes(5));
		TimeManager.resume();
		TimeManager.startGame();
		// Five paused minutes don't count, so exactly one minute of play is not yet a gain; one
		// more millisecond is.
		ShadowSystemClock.advanceBy(Duration.ofMillis(60000));
		assertFalse(TimeManager.hasIngameGain());
		ShadowSystemClock.advanceBy(Duration.ofMillis(1));
		assertTrue(TimeManager.hasIngameGain());
		assertFalse(TimeManager.hasIngameGain());
		TimeManager.pause();
		ShadowSystemClock.advanceBy(Duration.ofMinutes(5));
		assertFalse(TimeManager.hasIngameGain());
		TimeManager.resume();
		assertFalse(TimeManager.hasIngameGain());
		// Unpaused time is now 120001 ms, just past the second minute.
		ShadowSystemClock.advanceBy(Duration.ofMillis(60000));
		assertTrue(TimeManager.hasIngameGain());
	}
}
