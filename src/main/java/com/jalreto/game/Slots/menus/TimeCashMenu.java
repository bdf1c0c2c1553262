/*
 * Popup about a timed coin reward, showing the amount for the active theme
 * (TimeManager.COIN_INGAME indexed by PrefManager.themesActifs) and a 60-second period, formatted
 * into a multi-line resource string. The constructor builds one TextLine per line. show()
 * reformats those lines through refreshTexts() and slides the background in. Once the popup is
 * open, the OK button calls hide(). hide() refreshes App.credit and plays a sound while the
 * background slides out, and animate() sets phase to FINISH when that ends.
 */
package com.jalreto.game.Slots.menus;

import com.jalreto.Utils.Animation;
import com.jalreto.Utils.TextLine;
import com.jalreto.game.Slots.App;
import com.jalreto.game.Slots.R;
import com.jalreto.game.Slots.managers.BitmapManager;
import com.jalreto.game.Slots.managers.PrefManager;
import com.jalreto.game.Slots.managers.SoundManager;
import com.jalreto.game.Slots.managers.TimeManager;
import com.jalreto.game.Slots.managers.UIManager;
import com.jalreto.game.Slots.ui.MenuBackground;
import com.jalreto.game.Slots.ui.MenuButton;
import com.jalreto.game.engine.Game;

public class TimeCashMenu extends IMenu {
	private TextLine title;
	private TextLine[] texts;
	private MenuButton okBtn;
	
	public TimeCashMenu() {
		int bgW = Game.mBufferWidth - Game.scalei(64);
		// bgT is the popup's top edge when it is centred vertically; the title, the lines and the
		// button are all offset from it.
		int bgH = Game.scalei(320);
		int bgT = Game.mBufferCH - bgH/2;
		
		this.bg = new MenuBackground(BitmapManager.bluePopup,bgW,bgH,255);
		this.bg.setBackgroundAlpha(128);
		
		this.title = new TextLine(Game.getResString(R.string.res_time_title).toUpperCase(), Game.mBufferCW, Game.scalei(64) + bgT);
		this.title.setGradientColor(0xFFFFF500, 0xFFF5BB00);
		this.title.setSize(Game.scalef(32));
		this.title.setMaxWidth(bgW - Game.scalei(100));
		
		
		final int seconds = 60;
		
		// Fills in the coin amount for the active theme and the seconds, then splits on newlines.
		// The line count here fixes the size of texts.
		String[] textes = String.format(Game.getResString(R.string.res_timetext),TimeManager.COIN_INGAME[PrefManager.themesActifs],seconds).split("\\n");

		this.texts = new TextLine[textes.length];
		for(int i=0; i<this.texts.length; i++) {
			// Lines are 36 scaled pixels apart, starting 120 below the popup's top.
			this.texts[i] = new TextLine(textes[i], Game.mBufferCW, Game.scalei(i*36+120) + bgT);
			this.texts[i].setGradientColor(0xFFFFFFFF, 0xFFBBBBBB);
			this.texts[i].setStroked(false);			
			this.texts[i].setTypeface(App.textFont);
			this.texts[i].setSize(Game.scalef(34));
			this.texts[i].setMaxWidth(bgW - Game.scalei(44));
		}
		
		this.okBtn = new MenuButton(Game.getResString(R.string.res_ok).toUpperCase(), Game.scalef(42));
		this.okBtn.setW(bgW);
		this.okBtn.setH(Game.scalei(64));
		// 32 scaled pixels is half of the 64 taken off bgW, so the button lines up with the popup.
		this.okBtn.setX(Game.scalei(32));
		this.okBtn.setY(Game.mBufferCH+bgH/2-Game.scalei(80));
	}
	
	public void init() {
		this.added = false;
		this.phase = Animation.NONE;
	}
	
	public void show() {
		refreshTexts();
		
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
		App.credit.refresh();
		SoundManager.moneyBack.play();
	}
	
	public void refreshTexts() {
		final int seconds = 60;
		
		String[] textes = String.format(Game.getResString(R.string.res_timetext),TimeManager.COIN_INGAME[PrefManager.themesActifs],seconds).split("\\n");
		
		// This loops over the lines built in the constructor, so the reformatted text must split
		// into at least that many lines; any extra lines are not shown.
		for(int i=0; i<this.texts.length; i++) {
			this.texts[i].setText(textes[i]);
		}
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
		
		// The button is polled only after the opening animation has set _activated, so it cannot
		// fire while the popup is sliding.
		if(this._activated) {
			okBtn.onAction();
			if(okBtn.onClick) {
				hide();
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
			this.okBtn.onRender();
			if(saved) Game.mCanvas.restore();
		}
	}
	
	@Override
	public boolean isRunning() {
		return this.phase == Animation.RUN;
	}
	
	@Override
	public boolean isFinished() {
		// Not one-shot: this stays true while phase is FINISH, until init() or show() changes it.
		return this.phase == Animation.FINISH;
	}
	
	@Override
	public boolean isBackgroundOpaque() {
		return this.bg.isOpaque();
	}
	
}
