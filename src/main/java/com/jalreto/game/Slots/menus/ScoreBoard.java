/*
 * Draws a pay table popup: for each of 15 rows a symbol bitmap, then either three payout numbers
 * from SlotsManager.SCORING or a free-spin label. The constructor converts the row layout to
 * scaled units once. show moves the popup and table when PrefManager.inAppUsed is set, and animate
 * only runs the background slide, enabling input when it ends. No taps are handled here, so hide
 * is the only way the slide-out starts.
 */
package com.jalreto.game.Slots.menus;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;

import com.jalreto.Utils.Animation;
import com.jalreto.Utils.TextLine;
import com.jalreto.game.Slots.App;
import com.jalreto.game.Slots.R;
import com.jalreto.game.Slots.managers.BitmapManager;
import com.jalreto.game.Slots.managers.PrefManager;
import com.jalreto.game.Slots.managers.SlotsManager;
import com.jalreto.game.Slots.managers.SoundManager;
import com.jalreto.game.Slots.managers.UIManager;
import com.jalreto.game.Slots.ui.MenuBackground;
import com.jalreto.game.engine.Game;

public class ScoreBoard extends IMenu {

	/**
	 * Symbol row tops in unscaled units, overwritten in place with scaled values by the
	 * constructor; the gaps alternate between 33 and 36.
	 */
	private int[] symbolsY = { 105, 138, 171, 204, 240, 276, 309, 345, 378, 411, 444, 480, 516, 549, 585 };
	
	private TextLine title;
	
	private int tableX, tableY;
	private int symbolsX;
	
	/**
	 * numX holds the three column centres for centre-aligned text; numY holds one baseline per
	 * row.
	 */
	private float[] numX, numY;
	/**
	 * Labels for rows 12 to 14.
	 */
	private String[] freeSpins;
	private Paint p;

	public ScoreBoard() {
	    final int bgW = Game.mBufferWidth;
	    // The popup is the buffer height less Game.dpi(50) converted to buffer units; centring it
	    // at half its own height puts its top on the buffer's top edge.
	    final int bgH = Game.mBufferHeight - Game.screenTobufferY(Game.dpi(50));
	    
		// Background
		bg = new MenuBackground(BitmapManager.greenPopup, bgW, bgH, 255);
		bg.setCenter(Game.mBufferCW, bgH / 2);

		// Title
		title = new TextLine(Game.getResString(R.string.res_score_title).toUpperCase(), Game.mBufferCW, Game.scalei(50));
		title.setTypeface(App.textFont);
		title.setSize(Game.scalef(38));
		title.setTextColor(0xFFF5BB00);
		title.setStrokeWidth(Game.scalef(6));
		title.setMaxWidth(Game.scalei(372));
		
		// Table position
		tableX = Game.scalei(54);
		tableY = Game.scalei(60);
		symbolsX = Game.scalei(75);
		
		// Symbols position
		for (int i = 0;i < 15;i++) {
			// Scaled in place, so the stored values are final buffer coordinates.
			symbolsY[i] = Game.scalei(symbolsY[i]);
		}
		
		// Numbers
		p = new Paint();
		p.setAntiAlias(true);
		p.setColor(Color.WHITE);
		p.setTypeface(App.titleFont);
		p.setTextSize(Game.scalef(20));
		// Centre alignment makes numX the middle of each column.
		p.setTextAlign(Align.CENTER);
		numX = new float[] {Game.scalef(211.5f),
							Game.scalef(292),
							Game.scalef(370)};
		numY = new float[15];
		for (int i = 0;i < 15;i++) {
			// Text baselines use an even 34.4-unit step, unlike the uneven symbol rows; for
			// example row 14 is 126 + 481.6 = 607.6 before scaling.
			numY[i] = Game.scalef(126 + i * 34.4f);
		}
		freeSpins = new String[3];
		for (int i = 0;i < 3;i++) {
			int spins = 1;
			// Row 12 formats res_scorespin with 3, and rows 13 and 14 use 1.
			if (i == 0) spins = 3;
			freeSpins[i] = String.format(Game.getResString(R.string.res_scorespin), spins);
		}
	}

	@Override
	public void init() {
		added = false;
		phase = Animation.NONE;
	}

	@Override
	public void show() {
		_activated = false;
		UIManager.backButtonActivated = false;
		refreshValues();
		// Background
		added = true;
		phase = Animation.IN;
		bg.moveIn();
	}

	@Override
	public void hide() {
		_activated = false;
		UIManager.backButtonActivated = false;
		// Background animation
		bg.moveOut();
		phase = Animation.OUT;
		// Sound
		SoundManager.closeMenu.play();
	}

	@Override
	public void animate() {
		// Background
		bg.animate();
		
		// Only switches phase and enables input; there are no buttons to poll.
		if (bg.isFinished()) {
			bg.stop();
			switch(phase) {
			case Animation.IN:
				_activated = true;
				UIManager.backButtonActivated = true;
				phase = Animation.RUN;
				break;
			case Animation.OUT:
				added = false;
				phase = Animation.FINISH;
				break;
			}
		}
	}

	@Override
	public void draw() {
		if (added) {
			boolean saved = false;
			
			// Background
			bg.draw();
			if (bg.isRunning()) {
				saved = true;
				Game.mCanvas.save();
				Game.mCanvas.clipPath(bg.mask);
			}
			
			// Title
			title.draw();
			
			// Table
			Game.drawBitmap(BitmapManager.scoreBG, tableX, tableY);
			
			// Shift rows down by 40 units, as the table, when in-app purchase is used
			int yBoost = 0;
			if (PrefManager.inAppUsed) yBoost = Game.scalei(40);
			
			for (int i = 0;i < 15;i++) {
				// Symbol
				Game.drawBitmap(BitmapManager.scoreSymbols[i], symbolsX, symbolsY[i] + yBoost);
				// Row i shows SCORING[i + 1], so SCORING[0] never appears; rows 12 to 14 instead
				// draw freeSpins[i - 12] in the middle column.
				if (i < 12) {
					Game.mCanvas.drawText(String.valueOf(SlotsManager.SCORING[i + 1][0]), numX[0], numY[i] + yBoost, p);
					Game.mCanvas.drawText(String.valueOf(SlotsManager.SCORING[i + 1][1]), numX[1], numY[i] + yBoost, p);
					Game.mCanvas.drawText(String.valueOf(SlotsManager.SCORING[i + 1][2]), numX[2], numY[i] + yBoost, p);
				}
				else {
					// Free spins
					Game.mCanvas.drawText(freeSpins[i - 12], numX[1], numY[i] + yBoost, p);
				}
			}
			
			if (saved) Game.mCanvas.restore();
		}
	}

	@Override
	public boolean isRunning() {
		return (phase == Animation.RUN);
	}

	@Override
	public boolean isFinished() {
		return (phase == Animation.FINISH);
	}
	
	@Override
	public boolean isBackgroundOpaque() {
		// Always opaque, since the popup is at least as wide as the buffer.
		return true;
	}
	
	private void refreshValues() {
		if (PrefManager.inAppUsed) {
			// With in-app use the popup fills the whole buffer, the title moves to 75 and the
			// table moves 40 lower to 100, which matches the yBoost used in draw.
			bg.setSize(Game.mBufferWidth, Game.mBufferHeight);
			bg.setCenter(Game.mBufferCW, Game.mBufferCH);
			title.setY(Game.scalei(75));
			tableY = Game.scalei(100);
		}
	}

}
