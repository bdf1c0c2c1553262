/*
 * Robolectric tests of the home stage, played through the screen. They cover the turning
 * carrousel, the more-games, link, share and settings buttons, the quit menu, welcome-back coins,
 * the settings toggles and theme unlocking. Results are read from screen bitmaps, the activity
 * stack, intents sent outside the app, preferences, and the static added flags of the menus.
 */
package com.jalreto.game.Slots;

import static org.junit.Assert.*;

import android.content.Intent;
import android.graphics.Bitmap;

import com.jalreto.game.Slots.managers.GameManager;
import com.jalreto.game.Slots.managers.PrefManager;
import com.jalreto.game.engine.BackgroundMusic;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.StageManager;
import com.jalreto.mmusia.activities.MMUSIABeforeExitActivity;
import com.jalreto.mmusia.activities.MMUSIAMoreGamesActivity;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

	@Test
	public void home() throws Exception {
		Player p = new Player().launch();
		Bitmap before = p.screen();
		// Two frames taken 300 ms apart must differ while the carrousel turns.
		assertFalse("the carrousel turns", before.sameAs(p.idle(300).screen()));
		p.tap(160, 350);
		assertTrue(p.top() instanceof MMUSIAMoreGamesActivity);
		p.back().tap(119, 419);
		assertEquals("https://facebook.example/slots", p.outside.getLast().getDataString());
		p.tap(191, 419);
		Intent share = p.outside.getLast();
		assertEquals(Intent.ACTION_CHOOSER, share.getAction());
		assertEquals(Intent.ACTION_SEND, share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getAction());
		p.tap(263, 419);
		assertTrue(App.configMenu.added);
		// Two backs in a row bring up the quit menu. After that, one tap closes it, another opens
		// the before-exit screen, and a third finishes the game.
		p.back().idle(1000).back().idle(1000);
		assertTrue(App.quitMenu.added);
		p.tap(235, 122).idle(1000);
		assertFalse(App.quitMenu.added);
		p.back().idle(1000).tap(160, 166);
		assertTrue(p.top() instanceof MMUSIABeforeExitActivity);
		ActivityGame g = p.game();
		p.back().idle(1000).tap(85, 122);
		assertTrue(g.isFinishing());
		// A fresh launch with firstTime still set sends Play straight to the board, stage 3.
		new Player().launch().tap(160, 272).idle(2000);
		assertEquals("first run: the board", 3, StageManager.getStage());
	}

	@Test
	public void welcomeBack() throws Exception {
		// Being away 65 minutes gives six whole periods of 15 coins on top of the starting 2000.
		Game.setPrefLong("awayTime", System.currentTimeMillis() - 65 * 60000);
		new Player().launch();
		assertEquals(2000 + 6 * 15, Game.getPrefInt("totalCoins", 0));
		assertTrue(App.welcomeMenu.added);
	}

	@Test
	public void settings() throws Exception {
		Player p = new Player().launch().tap(263, 419).idle(1000);
		assertNotNull(music());
		p.tap(260, 60).tap(260, 97);
		assertFalse(Game.getSoundEnable());
		assertFalse(Game.getMusicEnable());
		// Turning music off releases the player, and turning it back on creates a new one.
		assertNull(music());
		p.tap(260, 97).tap(260, 134).tap(260, 172).tap(260, 209).tap(220, 300);
		assertNotNull(music());
		assertFalse(Game.getVibrateEnable());
		assertTrue(Game.getPrefBoolean("useBasicSlots", false));
		assertFalse(Game.getPrefBoolean("notifEnabled", true));
		assertFalse(Game.getPrefBoolean("leverEnabled", true));
		p.tap(160, 384);
		assertNotNull("about", p.dialog());
	}

	static Object music() throws Exception {
		Field f = BackgroundMusic.class.getDeclaredField("player");
		f.setAccessible(true);
		return f.get(null);
	}

	@Test
	public void themes() throws Exception {
		Game.setPrefBoolean("firstTime", false);
		// 3000 coins and 4000 chips make 7000 in all. That is short of the 12500 that the theme
		// two steps right costs, so choosing that theme opens the cash menu.
		Game.setPrefInt("totalCoins", 3000);
		Game.setPrefInt("totalChips", 4000);
		Player p = new Player().launch().tap(160, 272).idle(2000);
		assertEquals(2, StageManager.getStage());
		Bitmap s = p.screen();
		assertNotEquals("jackpot banner", s.getPixel(20, 380), s.getPixel(75, 400));
		p.tap(300, 190).tap(300, 190).tap(160, 190).idle(1000);
		assertTrue("12500 > 7000", App.cashMenu.added);
		assertFalse(PrefManager.themesUnlocked[2]);
		// Swiping back to theme 1 and choosing it opens the buy menu. Its price of 5000 takes all
		// 3000 coins first, then 2000 of the chips.
		p.back().idle(1000).drag(100, 190, 300, 190).idle(1000).tap(160, 190).idle(1000);
		assertTrue(App.themeMenu.added);
		p.tap(100, 300).idle(1000);
		assertEquals(0, Game.getPrefInt("totalCoins", -1));
		assertEquals(2000, Game.getPrefInt("totalChips", -1));
		assertTrue(Game.getPrefBoolean("theme1Unlocked", false));
		p.back().idle(2000);
		assertEquals(1, StageManager.getStage());
		// Back home, the newly unlocked theme is chosen and becomes the board's current theme.
		p.tap(160, 272).idle(2000).tap(160, 190).idle(2000);
		assertEquals(3, StageManager.getStage());
		assertEquals(1, GameManager.currentTheme);
	}
}
