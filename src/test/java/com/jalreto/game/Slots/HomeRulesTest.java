/*
 * Robolectric tests of the away gain and theme payment rules. Coins are earned per whole 10-minute
 * period away, raised by the number of active themes, capped, and credited only once. Theme prices
 * are paid from coins before chips.
 */
package com.jalreto.game.Slots;

import static org.junit.Assert.*;

import com.jalreto.game.Slots.managers.PrefManager;
import com.jalreto.game.Slots.managers.TimeManager;
import com.jalreto.game.engine.Game;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeRulesTest {

	/**
	 * Backdates awayTime by the given minutes and sets the active theme count. Returns the gain,
	 * or −1 when there is none.
	 */
	private static int away(int minutes, int themes) {
		Game.setPrefLong("awayTime", System.currentTimeMillis() - minutes * 60000L);
		PrefManager.themesActifs = themes;
		return TimeManager.hasAwayGain() ? TimeManager.awayGain : -1;
	}

	@Test
	public void awayGain() throws Exception {
		new Player().launch();
		// 9 minutes is no whole period. 29 minutes gives 2 periods of 15. 35 minutes with two
		// themes gives 3 periods of 30. 300 minutes with three themes stops at 500.
		assertEquals("no whole period", -1, away(9, 0));
		assertEquals(2 * 15, away(29, 0));
		assertEquals(3 * 30, away(35, 2));
		assertEquals("cap of theme 3", 500, away(300, 3));
		TimeManager.eraseAwayTime();
		assertFalse(TimeManager.hasAwayGain());
	}

	@Test
	public void awayGainCreditedOnce() throws Exception {
		Game.setPrefBoolean("firstTime", false);
		Game.setPrefLong("awayTime", System.currentTimeMillis() - 65 * 60000L);
		// Closing the welcome menu credits the 90 coins. An awayTime backdated again during the
		// same session is not credited on the return home, so coins stay at 2090.
		Player p = new Player().launch().tap(160, 314).idle(1000);
		assertFalse(App.welcomeMenu.added);
		Game.setPrefLong("awayTime", System.currentTimeMillis() - 65 * 60000L);
		p.tap(160, 272).idle(2000).back().idle(2500);
		assertEquals(1, com.jalreto.game.engine.StageManager.getStage());
		assertFalse(App.welcomeMenu.added);
		assertEquals(2090, Game.getPrefInt("totalCoins", 0));
	}

	@Test
	public void payForTheme() throws Exception {
		Game.setPrefBoolean("firstTime", false);
		Game.setPrefInt("totalCoins", 6000);
		Game.setPrefInt("totalChips", 11500);
		Player p = new Player().launch().tap(160, 272).idle(2000);
		// No at (220, 300) buys nothing. Yes buys theme 1 for 5000 coins alone, leaving 1000.
		// Theme 2 then costs exactly the remaining 1000 coins plus all 11500 chips.
		p.tap(300, 190).tap(160, 190).idle(1000).tap(220, 300).idle(1000);
		assertFalse("No buys nothing", Game.getPrefBoolean("theme1Unlocked", false));
		p.tap(160, 190).idle(1000).tap(100, 300).idle(1000);
		assertEquals("coins alone", 1000, Game.getPrefInt("totalCoins", -1));
		assertEquals(11500, Game.getPrefInt("totalChips", -1));
		p.tap(300, 190).tap(160, 190).idle(1000).tap(100, 300).idle(1000);
		assertTrue("exactly enough", Game.getPrefBoolean("theme2Unlocked", false));
		assertEquals(0, Game.getPrefInt("totalCoins", -1));
		assertEquals(0, Game.getPrefInt("totalChips", -1));
	}
}
