/*
 * Robolectric tests of the slot board, played through the screen. They cover the lever and the
 * spin button, the line and bet buttons, moving value between chips and coins, the cash and top-up
 * popups, coins earned per minute, the menu bar and tutorial, the paytable layout and the leave
 * menu. Most tests enter through board(), then check preferences, the static managers, and the
 * added flags of the popups.
 */
package com.jalreto.game.Slots;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.jalreto.game.Slots.managers.GameManager;
import com.jalreto.game.Slots.managers.PrefManager;
import com.jalreto.game.Slots.managers.SlotsManager;
import com.jalreto.game.Slots.managers.SoundManager;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.StageManager;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 9 to 13: the board, played through the screen. */
@RunWith(RobolectricTestRunner.class)
public class BoardJobsTest {

	// A new process: no free spins or paused time left from the last run in this JVM.
	// First run: Play leads straight to the board, where a tap dismisses the tutorial.
	private static Player board() throws Exception {
		// Waits 1500 ms for the change from home to the board before checking that stage 3 is
		// current.
		Player p = new Player().launch().tap(160, 272).idle(1500);
		assertEquals(3, StageManager.getStage());
		return p.tap(160, 200);
	}

	private static boolean shown(String name) throws Exception {
		// Reads a private field of the current stage by reflection and returns that object's
		// public added flag. A missing field or flag makes the test throw instead of fail.
		Field f = StageManager.getCurrentStage().getClass().getDeclaredField(name);
		f.setAccessible(true);
		Object o = f.get(StageManager.getCurrentStage());
		return o.getClass().getField("added").getBoolean(o);
	}

	private static Player pull(Player p) {
		return p.drag(280, 262, 280, 380);
	}

	@Test
	public void leverSpinsTheReelsAndPaysTheLines() throws Exception {
		// Filling every reel with BAR1 fixes the outcome. The bet of 15 takes the starting 200
		// chips down to 185 at once, and after the spin the stored chips rise by 5 × 135.
		Player p = board();
		for (int[] reel : SlotsManager.slots)
			Arrays.fill(reel, SlotsManager.BAR1);
		// Reads the counters before the pull, because earlier tests in the same JVM may have
		// raised them.
		int spins = PrefManager.totalSpin, plays = PrefManager.playCount;
		pull(p);
		assertEquals(200 - 15, PrefManager.totalChips);
		p.idle(6000);
		assertEquals(spins + 1, PrefManager.totalSpin);
		// Play count is read back from the stored preference, which shows the spin also saved it.
		assertEquals(plays + 1, Game.getPrefInt("playCount", 0));
		assertEquals(200 - 15 + 5 * 135, Game.getPrefInt("totalChips", 0));
		assertEquals(1800, PrefManager.totalCoins);
		assertTrue(shown("notif"));
	}

	@Test
	public void spinsWithoutTheRollClip() throws Exception {
		Player p = board();
		Field roll = SoundManager.class.getDeclaredField("roll");
		roll.setAccessible(true);
		// Clears the roll clip by reflection to check that a spin still completes without its
		// sound.
		roll.set(null, null);
		int spins = PrefManager.totalSpin;
		pull(p).idle(6000);
		assertEquals(spins + 1, PrefManager.totalSpin);
	}

	@Test
	public void spinButtonWhenTheLeverIsOff() throws Exception {
		Game.setPrefBoolean("leverEnabled", false);
		Player p = board();
		int spins = PrefManager.totalSpin;
		// With the lever disabled, the button at (275, 370) spins instead and takes the same bet
		// of 15.
		p.tap(275, 370);
		assertEquals(200 - 15, PrefManager.totalChips);
		p.idle(6000);
		assertEquals(spins + 1, PrefManager.totalSpin);
	}

	@Test
	public void boardButtons() throws Exception {
		Player p = board();
		// The line button drops to one line, and the bet button steps through 1 and then 3.
		p.tap(95, 370);
		assertEquals(1, GameManager.selectedLines);
		p.tap(155, 370);
		assertEquals(1, GameManager.betCount);
		p.tap(215, 370);
		assertEquals(3, GameManager.betCount);
		// This button moves all chips into coins: 200 chips and 1800 coins become 0 and 2000.
		p.tap(33, 370);
		assertEquals(0, Game.getPrefInt("totalChips", -1));
		assertEquals(2000, Game.getPrefInt("totalCoins", -1));
	}

	@Test
	public void timeCashPopupTopUpAndSliderMenu() throws Exception {
		// With firstTime cleared, Play leads to stage 2 and a further tap reaches the board, where
		// the time popup opens on its first visit.
		Game.setPrefBoolean("firstTime", false);
		Player p = new Player().launch().tap(160, 272).idle(1500);
		assertEquals(2, StageManager.getStage());
		p.tap(160, 190).idle(1500);
		assertEquals(3, StageManager.getStage());
		assertTrue(App.timeMenu.added);
		assertEquals(1, Game.getPrefInt("timeMenuCount", 0));
		assertEquals(200, PrefManager.totalChips);
		assertEquals(1800, PrefManager.totalCoins);
		p.tap(160, 314).idle(1000);
		assertFalse(App.timeMenu.added);
		p.tap(33, 370);
		// With every chip moved into coins, a pull cannot pay the bet, so the slider menu opens
		// instead.
		pull(p).idle(1000);
		assertTrue(App.sliderMenu.added);
		// Sliding the knob fully right and confirming moves all 2000 coins back into chips.
		p.drag(47, 289, 300, 289).tap(160, 337).idle(1000);
		assertFalse(App.sliderMenu.added);
		assertEquals(2000, Game.getPrefInt("totalChips", -1));
		assertEquals(0, Game.getPrefInt("totalCoins", -1));
	}

	@Test
	public void noCashPopupWhenChipsAndCoinsFallShort() throws Exception {
		Game.setPrefInt("totalCoins", 4);
		Game.setPrefInt("totalChips", 6);
		Player p = board();
		// Entering the board has already moved the 4 coins into chips, giving 10 chips and no
		// coins.
		assertEquals(10, PrefManager.totalChips);
		assertEquals(0, PrefManager.totalCoins);
		// 10 chips cannot cover the bet of 15 and no coins are left, so the pull opens the cash
		// menu. Closing that menu spends nothing.
		pull(p).idle(1000);
		assertTrue(App.cashMenu.added);
		p.tap(160, 314).idle(1000);
		assertFalse(App.cashMenu.added);
		assertEquals(10, PrefManager.totalChips);
	}

	@Test
	public void coinsEveryInGameMinute() throws Exception {
		Player p = board();
		// 61 seconds on the board pass one whole minute, worth 15 coins.
		p.idle(61000);
		assertEquals(1800 + 15, Game.getPrefInt("totalCoins", -1));
	}

	@Test
	public void menuBarAndTutorial() throws Exception {
		Player p = new Player().launch().tap(160, 272).idle(1500);
		assertTrue(shown("tuto"));
		p.tap(160, 200);
		assertFalse(shown("tuto"));
		assertFalse(Game.getPrefBoolean("firstTime", true));
		// The bar opens from (305, 15). Along y 22 its items open the score board at x 95, stats
		// at 141, sound at 187, settings at 233 and the tutorial at 279.
		p.tap(305, 15).idle(1000).tap(95, 22).idle(1000);
		assertTrue(App.scoreBoard.added);
		p.back().idle(1000).tap(305, 15).idle(1000).tap(141, 22).idle(1000);
		assertFalse(App.scoreBoard.added);
		assertTrue(App.statMenu.added);
		p.back().idle(1000).tap(305, 15).idle(1000).tap(187, 22);
		// The sound item toggles: one tap mutes and a second tap restores the sound.
		assertFalse(Game.getSoundEnable());
		p.tap(187, 22);
		assertTrue(Game.getSoundEnable());
		p.tap(233, 22).idle(1000);
		assertTrue(App.configMenu.added);
		p.back().idle(1000).tap(305, 15).idle(1000).tap(279, 22);
		assertTrue(shown("tuto"));
	}

	// The rows of the paytable move down with its table when in-app purchase is used.
	@Test
	public void paytableRowsMoveWithTheTable() throws Exception {
		Player p = board();
		// Takes the engine's private drawing buffer so that paytable pixels can be compared
		// directly.
		Field f = Game.class.getDeclaredField("mBuffer");
		f.setAccessible(true);
		Bitmap buffer = (Bitmap) f.get(null);
		p.tap(305, 15).idle(1000).tap(95, 22).idle(1000);
		// Copies a 320×260 band starting at scaled y 60. After in-app use, the same pixels must
		// start at scaled y 100, which is 40 scaled pixels lower.
		Bitmap rows = Bitmap.createBitmap(buffer, 0, Game.scalei(60), 320, 260);
		p.back().idle(1000);
		PrefManager.useInApp();
		p.tap(305, 15).idle(1000).tap(95, 22).idle(1000);
		assertTrue(rows.sameAs(Bitmap.createBitmap(buffer, 0, Game.scalei(100), 320, 260)));
	}

	@Test
	public void backOpensTheLeaveMenuAndYesGoesHome() throws Exception {
		Player p = board();
		p.back().idle(1000);
		assertTrue(App.leaveMenu.added);
		// Yes in the leave menu returns to stage 1.
		p.tap(96, 268).idle(1500);
		assertEquals(1, StageManager.getStage());
	}
}
