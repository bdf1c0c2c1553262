/*
 * Popup that lets the player move value between coins and chips with a slide bar while their sum
 * stays fixed. show() calls init() to take the PrefManager totals, their sum and a rounding step.
 * animate() then drives the background's opening and closing. Once the popup is open, animate()
 * passes slider changes to changeValues(), which updates both counters. Pressing done stores the
 * new totals if chips changed and starts closing. The caller polls isFinished() and isValidated(),
 * and each clears its flag when it returns true.
 */
package com.jalreto.game.Slots.menus;

import android.graphics.Paint;

import com.jalreto.Utils.Animation;
import com.jalreto.Utils.TextLine;
import com.jalreto.game.Slots.App;
import com.jalreto.game.Slots.R;
import com.jalreto.game.Slots.display.Sprite;
import com.jalreto.game.Slots.managers.BitmapManager;
import com.jalreto.game.Slots.managers.GameManager;
import com.jalreto.game.Slots.managers.PrefManager;
import com.jalreto.game.Slots.managers.SoundManager;
import com.jalreto.game.Slots.managers.UIManager;
import com.jalreto.game.Slots.ui.MenuBackground;
import com.jalreto.game.Slots.ui.MenuButton;
import com.jalreto.game.Slots.ui.SlideBar;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.StageManager;

public class SliderMenu extends IMenu {
	/**
	 * Candidate rounding steps in ascending order; getStep() picks the first one that is larger
	 * than the sum divided by the slider range.
	 */
	private final int[] STEPS = new int[]{1,5,10,50,100,250,500,1000,2500,5000,10000,25000,50000,100000};
	private TextLine title;
	private Sprite icon;
	private TextLine[] counters;
	private SlideBar slideBar;
	private MenuButton doneBtn;
	
	private int _coins;
	private int _chips;
	
	private int _max;
	private int _step;
	
	private boolean _validated;
	
	public SliderMenu() {
		// The popup is inset 16 scaled pixels on each side and centred vertically; bgT is its top
		// edge, and each child below is placed relative to it.
		int bgW = Game.mBufferWidth - Game.scalei(32);
		int bgH = Game.scalei(388);
		int bgT = Game.mBufferCH - bgH/2;
		
		this.bg = new MenuBackground(BitmapManager.greenPopup,bgW,bgH,255);
		this.bg.setBackgroundAlpha(128);
		
		this.title = new TextLine(Game.getResString(R.string.res_slider_title).toUpperCase(), Game.mBufferCW, Game.scalei(70)+bgT);
		this.title.setGradientColor(0xFFFFF500, 0xFFF5BB00);
		this.title.setTypeface(App.textFont);
		this.title.setSize(Game.scalef(38));
		this.title.setStrokeWidth(Game.scalef(6));
		this.title.setMaxWidth(bgW-Game.scalei(64));
		
		this.icon = new Sprite(BitmapManager.changeIcon);
		this.icon.offset(Game.mBufferCW-BitmapManager.changeIcon.getWidth()/2, Game.scalei(96)+bgT);
		
		this.counters = new TextLine[2];
		for(int i=0; i<2; i++) {
			// The coin counter is centred at x 141 and the chip counter at x 341, both scaled, and
			// both sit on the same baseline.
			this.counters[i] = new TextLine("0", Game.scalei(141+i*200), Game.scalei(220)+bgT);
			this.counters[i].setGradientColor(0xFFFFFFFF, 0xFFBBBBBB);
			this.counters[i].setStroked(false);
			this.counters[i].setTypeface(App.textFont);
			this.counters[i].setSize(Game.scalef(34));
			this.counters[i].setAlign(Paint.Align.CENTER);
			this.counters[i].setMaxWidth(Game.scalei(180));
		}
		
		this.slideBar = new SlideBar(Game.mBufferCW-BitmapManager.slideBar.getWidth()/2, Game.scalei(250)+bgT);
		
		this.doneBtn = new MenuButton(Game.getResString(R.string.res_done).toUpperCase(), Game.scalef(42));
		this.doneBtn.setW(bgW);
		this.doneBtn.setH(Game.scalei(64));
		this.doneBtn.setX((Game.mBufferWidth-bgW)/2);
		// The button sits inside the popup, with its top 80 scaled pixels above the popup's bottom
		// edge.
		this.doneBtn.setY(Game.mBufferCH+bgH/2-Game.scalei(80));
	}
	
	public void init() {
		this.added = false;
		this._validated = false;
		this._activated = false;
		this.phase = Animation.NONE;
		
		this._coins = PrefManager.totalCoins;
		this._chips = PrefManager.totalChips;
		
		this.counters[0].setText(this._coins);
		this.counters[1].setText(this._chips);
		
		this.slideBar.init();
		
		// The sum stays fixed while the menu is open; getStep() reads _max, so _max must be
		// assigned before it.
		this._max = PrefManager.totalCoins + PrefManager.totalChips;
		this._step = this.getStep();
	}
	
	public void show() {
		// init() resets phase to NONE and rereads both totals, then show() moves phase to IN.
		init();
		this._activated = false;
		UIManager.backButtonActivated = false;
		this.added = true;
		this.phase = Animation.IN;
		this.bg.moveIn();
	}
	
	public void hide() {
		this._activated = false;
		UIManager.backButtonActivated = false;
		this.bg.moveOut();
		this.phase = Animation.OUT;
		// The banner is hidden here except on the game stage; animate() shows it again when an
		// opening finishes.
		if(StageManager.getStage() != App.STAGE_GAME) App.hideBanner();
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
				App.showBanner();
				break;
			case Animation.OUT:
				this.added = false;
				this.phase = Animation.FINISH;
				break;
			}
		}
		
		// Input is polled only once the popup is fully open, so the slider and the button do
		// nothing while it slides in or out.
		if(this._activated) {
			slideBar.onAction();
			if(slideBar.onChange()) {
				changeValues();
			}
			doneBtn.onAction();
			if(doneBtn.onClick) {
				this._validated = true;
				
				// When chips end where they started, nothing is saved and no sound plays, but
				// validation and hide() still happen.
				if(this._chips != PrefManager.totalChips) {
					if(this._coins > PrefManager.totalCoins) SoundManager.moneyBack.play();
					else SoundManager.changeCoins.play();
					PrefManager.setTotalChips(this._chips);
					PrefManager.setTotalCoins(this._coins);
				}
				
				this.hide();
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
			this.icon.draw();
			for(TextLine text : this.counters) {
				text.draw();
			}
			this.slideBar.draw();
			this.doneBtn.onRender();
			// The saved flag pairs this restore with the save above, so the canvas is restored
			// only when it was clipped.
			if(saved) Game.mCanvas.restore();
		}
	}
	
	private void changeValues() {
		// Chips range from 0 up to the sum, capped at GameManager.MAX_CHIPS, and slideBar.value
		// scales that range.
		if(this._max<GameManager.MAX_CHIPS) _chips = (int)(_max*slideBar.value);
		else _chips = (int)(GameManager.MAX_CHIPS*slideBar.value);
		// Integer division followed by the multiply snaps chips down to a multiple of _step, e.g.
		// 1234 with step 50 gives 24*50 = 1200. At the slider's end the exact value is kept. Coins
		// take the difference, so coins plus chips stays equal to _max.
		if(!this.slideBar.isMax()) _chips = Math.round(_chips / this._step) * this._step;
		this._coins = PrefManager.totalCoins-(this._chips-PrefManager.totalChips);
		this.counters[0].setText(this._coins);
		this.counters[1].setText(this._chips);
	}
	
	private int getStep() {
		// For example, a sum of 1234 over a range of 100 gives 12.34, so the step is 50; if no
		// entry exceeds stepF, the step stays 1.
		float stepF = ((float)this._max)/slideBar.getRange();
		int result = 1;
		for(int s : STEPS) {
			if(s>stepF) {
				result = s;
				break;
			}
		}
		return result;
	}
	
	public boolean isRunning() {
		return phase == Animation.RUN;
	}
	
	public boolean isFinished() {
		// One-shot: it returns true once per close and resets phase to NONE.
		boolean result = false;
		if(phase == Animation.FINISH) {
			phase = Animation.NONE;
			result = true;
		}
		return result;
	}
	
	public boolean isBackgroundOpaque() {
		return this.bg.isOpaque();
	}
	
	/**
	 * One-shot like isFinished(): it returns true once after done was pressed, then clears the
	 * flag.
	 */
	public boolean isValidated() {
		boolean result = false;
		if(this._validated) {
			this._validated = false;
			result = true;
		}
		return result;
	}
	
}
