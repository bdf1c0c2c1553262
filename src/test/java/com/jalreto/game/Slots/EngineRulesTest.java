/*
 * Robolectric tests of rules that lie beneath the screens: which play blocks trigger the rating
 * prompt, the floor and clamped lerps of MathUtils, drawing objects keeping their state across
 * changes, and the HD pack taking some entries from the base pack.
 */
package com.jalreto.game.Slots;

import static org.junit.Assert.*;

import android.graphics.Bitmap;

import com.jalreto.Utils.TextLine;
import com.jalreto.game.Slots.display.Sprite;
import com.jalreto.game.Slots.game.ThemeSelector;
import com.jalreto.game.Slots.managers.PrefManager;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GamePak;
import com.jalreto.game.engine.MathUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class EngineRulesTest {

	/**
	 * Stores the play count and the last prompted block, launches, and reports whether the rating
	 * dialog opened.
	 */
	private static boolean prompted(int plays, int lastBlock) throws Exception {
		Game.setPrefInt("playCount", plays);
		Game.setPrefInt("lastAsk4Rate", lastBlock);
		Player p = new Player().launch();
		return p.dialog() != null && p.dialog().findViewById(R.id.btnAskYes) != null;
	}

	@Test
	public void ratingPromptOncePerNewBlock() throws Exception {
		// With n plays per block: n − 1 plays has not reached block 1. 1.5n plays is still block
		// 1, which was already asked. 2n + 1 plays reaches block 2, so the prompt shows and 2 is
		// stored.
		int n = PrefManager.ASK4RATE_COUNT;
		assertFalse(prompted(n - 1, 0));
		assertFalse(prompted(n + n / 2, 1));
		assertTrue(prompted(2 * n + 1, 1));
		assertEquals(2, Game.getPrefInt("lastAsk4Rate", 0));
	}

	@Test
	public void mathUtilsFloorsAndHoldsLerpsToEnds() {
		assertEquals(-3, MathUtils.Int(-2.3f));
		assertEquals(2, MathUtils.Int(2.7f));
		// A t of 2 is held to 1 and a t of −1 to 0, so each ease lands exactly on an end. For the
		// overshoot, 1.5 clamps to 1, the shifted t becomes 0 and the formula gives b.
		assertEquals(10.f, MathUtils.lerpDecelerate(0, 10, 2.f), 1e-4);
		assertEquals(0.f, MathUtils.lerpAccelerate(0, 10, -1.f), 1e-4);
		assertEquals(10.f, MathUtils.lerpOvershoot(0, 10, 1.5f), 1e-4);
	}

	@Test
	public void drawingPiecesKeepTheirStateAcrossChanges() throws Exception {
		new Player().launch();
		Sprite sprite = new Sprite(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
		sprite.setWidth(20);
		sprite.setBitmap(Bitmap.createBitmap(30, 10, Bitmap.Config.ARGB_8888));
		// Widening the sprite from 10 to 20 is a stretch of 2, which the sprite keeps when its
		// bitmap changes: 30 becomes 60.
		assertEquals("same stretch", 60, sprite.getWidth());

		TextLine line = new TextLine("7");
		line.setGradient(new int[] { 0xFFFFFFFF, 0xFF000000 }, null);
		new TextLine(line).setY(50);

		final int[] first = new int[1];
		ThemeSelector gallery = new ThemeSelector() {
			public void onDrawItem(int index, int x, int y) { if (index == 0) first[0] = x; }
		};
		gallery.nextItem();
		for (int i = 0; i < 10; i++)
			gallery.onAction();
		gallery.reinit();
		gallery.onAction();
		gallery.onRender();
		// After reinit, item 0 must still be drawn half of scaled 390 to the left of the buffer's
		// centre.
		assertEquals(Game.mBufferCW - Game.scalei(390) / 2, first[0]);
	}

	@Test
	@Config(qualifiers = "w480dp-h800dp-hdpi")
	public void hdPackTakesEmptyEntriesFromBasePack() {
		// Entry 17 comes from packHD.bin, while entry 229, which is empty there, is read from
		// pack.bin.
		assertEquals("packHD.bin", GamePak.getAssetName(17));
		assertEquals("pack.bin", GamePak.getAssetName(229));
		assertTrue(GamePak.getText(229).startsWith("Version 1.1"));
	}
}
