/*
 * Popup that lists seven lifetime statistics, each shown as a left-aligned label with its
 * right-aligned value on the line below. show() asks PrefManager to refresh its stats, then
 * refreshValues() formats them. If PrefManager.inAppUsed is set, refreshValues() also enlarges the
 * popup and respaces the rows. animate() runs the background's opening and closing through the
 * phase states. The popup has no buttons and nothing in it calls hide(), so closing is started
 * from outside. isFinished() keeps returning true for as long as phase stays FINISH.
 */
package com.jalreto.game.Slots.menus;

import android.graphics.Paint;

import com.jalreto.Utils.Animation;
import com.jalreto.Utils.TextLine;
import com.jalreto.game.Slots.App;
import com.jalreto.game.Slots.R;
import com.jalreto.game.Slots.managers.BitmapManager;
import com.jalreto.game.Slots.managers.GameManager;
import com.jalreto.game.Slots.managers.PrefManager;
import com.jalreto.game.Slots.managers.SoundManager;
import com.jalreto.game.Slots.managers.UIManager;
import com.jalreto.game.Slots.ui.MenuBackground;
import com.jalreto.game.engine.Game;

public class StatMenu extends IMenu {
	private final int TOTAL_STATS = 7;
	/**
	 * The label order must match the indices that refreshValues() writes into stats.
	 */
	private final int[] STRING_ID = {
		R.string.res_stattotalspin,
		R.string.res_statwinspin,
		R.string.res_statfreespin,
		R.string.res_statjackpot,
		R.string.res_stattotalwin,
		R.string.res_statsbiggest,
		R.string.res_stataverage
	}; 
	private TextLine title;
	private TextLine[] texts;
	private TextLine[] stats;
	
	public StatMenu() {
		int bgW = Game.mBufferWidth;
		// The height leaves out 50 dp converted to buffer units, and centring at bgH/2 pins the
		// popup to the top, so that strip stays free at the bottom.
		int bgH = Game.mBufferHeight - Game.screenTobufferY(Game.dpi(50));
		
		this.bg = new MenuBackground(BitmapManager.greenPopup, bgW, bgH, 255);
		this.bg.setCenter(Game.mBufferCW, bgH/2);
		
		this.title = new TextLine(Game.getResString(R.string.res_stat_title).toUpperCase(), Game.mBufferCW, Game.scalei(64));
		this.title.setTypeface(App.textFont);
		this.title.setSize(Game.scalef(38));
		this.title.setTextColor(0xFFF5BB00);
		this.title.setStrokeWidth(Game.scalef(6));
		this.title.setMaxWidth(Game.scalei(372));
		
		
		this.texts = new TextLine[TOTAL_STATS];
		this.stats = new TextLine[TOTAL_STATS];
		int d;
		
		for (int i=0; i<TOTAL_STATS; i++) {
			// Rows are 76 scaled pixels apart, and each value sits 46 scaled pixels below its
			// label.
			d = i*76;
			
			this.texts[i] = new TextLine(Game.getResString(STRING_ID[i]));
			this.texts[i].setGradientColor(0xFFFFFFFF, 0xFFBBBBBB);
			this.texts[i].setTypeface(App.textFont);
			this.texts[i].setAlign(Paint.Align.LEFT);
			this.texts[i].setSize(Game.scalef(34));
			this.texts[i].setStroked(false);
			this.texts[i].setX(Game.scalei(38));
			this.texts[i].setY(Game.scalei(116+d));
			this.texts[i].setMaxWidth(Game.mBufferWidth-Game.scalei(76));
			
			this.stats[i] = new TextLine();
			this.stats[i].setGradientColor(0xFFFFFFFF, 0xFFBBBBBB);
			this.stats[i].setAlign(Paint.Align.RIGHT);
			this.stats[i].setSize(Game.scalef(42));
			this.stats[i].setStrokeWidth(Game.scalef(6));
			this.stats[i].setX(Game.mBufferWidth-Game.scalei(46));
			this.stats[i].setY(Game.scalei(162+d));
			this.stats[i].setMaxWidth(Game.mBufferWidth-Game.scalei(80));
		}
	}
	
	public void init() {
		this.added = false;
		this.phase = Animation.NONE;
	}
	
	public void show() {
		this._activated = false;
		UIManager.backButtonActivated = false;
		PrefManager.refreshStat();
		this.refreshValues();
		this.added = true;
		this.phase = Animation.IN;
		this.bg.moveIn();
	}
	
	public void hide() {
		this._activated = false;
		UIManager.backButtonActivated = false;
		this.bg.moveOut();
		this.phase = Animation.OUT;
		SoundManager.closeMenu.play();
	}
	
	public void animate() {
		this.bg.animate();
		
		if(this.bg.isFinished()) {
			this.bg.stop();
			// IN opening, RUN shown, OUT closing, FINISH closed
			switch (phase) {
			case Animation.IN:
				this._activated = true;
				UIManager.backButtonActivated = true;
				this.phase = Animation.RUN;
				break;
			case Animation.OUT:
				this.added = false;
				this.phase = Animation.FINISH;
				break;
			}
		}
	}
	
	public void draw() {
		if(this.added) {
			boolean saved = false;
			this.bg.draw();
			if(this.bg.isRunning()) {
				saved = true;
				Game.mCanvas.save();
				Game.mCanvas.clipPath(this.bg.mask);
			}
			this.title.draw();
			for(TextLine text : this.texts) {
				text.draw();
			}
			for(TextLine stat : this.stats) {
				stat.draw();
			}
			if(saved) Game.mCanvas.restore();
		}
	}
	
	@Override
	public boolean isRunning() {
		return this.phase == Animation.RUN;
	}
	
	@Override
	public boolean isFinished() {
		return this.phase == Animation.FINISH;
	}
	
	@Override
	public boolean isBackgroundOpaque() {
		// Always reported as opaque, whatever the background's own state is.
		return true;
	}
	
	private void refreshValues() {
		this.stats[0].setText(GameManager.getNumberLocale(PrefManager.totalSpin));
		this.stats[1].setText(GameManager.getNumberLocale(PrefManager.winningSpin));
		this.stats[2].setText(GameManager.getNumberLocale(PrefManager.totalFreeSpin));
		this.stats[3].setText(GameManager.getNumberLocale(PrefManager.totalJackpot));
		this.stats[4].setText(GameManager.getNumberLocale(PrefManager.totalGain));
		this.stats[5].setText(GameManager.getNumberLocale(PrefManager.bestGain));
		// Integer mean gain per winning spin, e.g. 1000 over 3 spins gives 333; with zero winning
		// spins it gives 0 instead of dividing by zero.
		int avg = (PrefManager.winningSpin > 0) ? PrefManager.totalGain/PrefManager.winningSpin : 0;
		this.stats[6].setText(GameManager.getNumberLocale(avg));
		
		int d;
		
		// The values are rewritten on every call, but this layout change runs only while inAppUsed
		// is set: full-buffer popup, rows starting lower and spaced 80 apart.
		if(PrefManager.inAppUsed) {
			this.bg.setSize(Game.mBufferWidth, Game.mBufferHeight);
			this.bg.setCenter(Game.mBufferCW, Game.mBufferCH);
			
			this.title.setY(Game.scalei(75));
			
			for(int i=0; i<TOTAL_STATS; i++) {
				d = i*80;
				this.texts[i].setY(Game.scalei(152+d));
				this.stats[i].setY(Game.scalei(190+d));
			}
		}
	}
}
