/*
 * Shows a popup saying the player lacks cash, with a title, a wrapped message and one full-width
 * OK button. show starts the background slide-in, and when animate sees it end it enables input
 * and shows the banner. Pressing OK marks the popup validated and slides it out. show(String)
 * replaces the message first. isFinished stays true after the slide-out until init or show changes
 * the phase, while isValidated reports an OK press only once.
 */
package com.jalreto.game.Slots.menus;

import com.jalreto.Utils.Animation;
import com.jalreto.Utils.TextLine;
import com.jalreto.game.Slots.App;
import com.jalreto.game.Slots.R;
import com.jalreto.game.Slots.managers.BitmapManager;
import com.jalreto.game.Slots.managers.UIManager;
import com.jalreto.game.Slots.ui.MenuBackground;
import com.jalreto.game.Slots.ui.MenuButton;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.Label;
import com.jalreto.game.engine.StageManager;

public class NoCashMenu extends IMenu {

	private TextLine title;
	private Label text;
	private MenuButton okBtn;
	
	/**
	 * Set by OK and cleared by show and by the first isValidated read; hide also reads it to
	 * decide whether to hide the banner.
	 */
	private boolean _validated;

	public NoCashMenu() {
	    final int bgW = Game.mBufferWidth - Game.scalei(64);
	    final int bgH = Game.scalei(320);
	    // Top edge of the vertically centred popup: with bgH of 320 it is the centre line minus
	    // 160.
	    final int bgT = Game.mBufferCH - bgH / 2;
	    
		// Background
		bg = new MenuBackground(BitmapManager.redPopup, bgW, bgH, 255);
		bg.setBackgroundAlpha(128);

		// Title
		title = new TextLine(Game.getResString(R.string.res_cash_title).toUpperCase(), Game.mBufferCW, bgT + Game.scalei(84));
		title.setGradientColor(0xFFFFF500, 0xFFF5BB00);
		title.setSize(Game.scalef(32));
		title.setStrokeWidth(Game.scalef(6));
		title.setMaxWidth(bgW - Game.scalei(40));

		// Text
		text = new Label();
		text.setText(Game.getResString(R.string.res_cashtext));
	    text.getPainter().setGradient1(0xFFFFFFFF);
	    text.getPainter().setGradient2(0xFFBBBBBB);
	    text.setTypeface(App.textFont);
	    // Uses 30 instead of 34 for the languages that isBigLang lists.
	    text.setSize(Game.scalef(isBigLang() ? 30 : 34));
	    text.setStrokeWidth(Game.scalef(4));
	    text.setWordWrap(true);
	    // The text box is 40 units narrower than the popup and is centred on the buffer as
	    // (bufferWidth - w) / 2.
	    text.setW(bgW - Game.scalei(40));
	    text.setH(Game.scalei(64));
	    text.setX((Game.mBufferWidth - text.getW()) / 2);
		text.setY(bgT + Game.scalei(128));

		// Ok button
		okBtn = new MenuButton(Game.getResString(R.string.res_ok).toUpperCase(), Game.scalef(42));
		okBtn.setW(bgW - Game.scalei(40));
		okBtn.setH(Game.scalei(64));
		// Uses the same centring as the text, with the width expression repeated rather than read
		// from okBtn.
		okBtn.setX((Game.mBufferWidth - (bgW - Game.scalei(40))) / 2);
		// 80 units above the popup's bottom edge.
		okBtn.setY(Game.mBufferCH + bgH/2 - Game.scalei(80));
	}

	@Override
	public void init() {
		// _validated is not cleared here; show clears it.
		added = false;
		phase = Animation.NONE;
	}

	@Override
	public void show() {
		_activated = false;
		UIManager.backButtonActivated = false;
		added = true;
		phase = Animation.IN;
		_validated = false;
		// Background animation
		bg.moveIn();
	}
	
	/**
	 * The new message stays in place for later calls to plain show.
	 */
	public void show(String msg) {
		text.setText(msg);
		show();
	}

	@Override
	public void hide() {
		_activated = false;
		UIManager.backButtonActivated = false;
		// Background animation
		bg.moveOut();
		// Banner handling happens right after the slide-out starts, so a validated close leaves
		// the banner visible.
		phase = Animation.OUT;
		// Hide banner unless on stage 3 or validated
		if (StageManager.getStage() != App.STAGE_GAME && !_validated) App.hideBanner();
	}

	@Override
	public void animate() {
		bg.animate();
		
		if (bg.isFinished()) {
			bg.stop();
			switch(phase) {
			case Animation.IN:
				_activated = true;
				UIManager.backButtonActivated = true;
				phase = Animation.RUN;
				// The banner appears only after the slide-in completes, not when show is called.
				App.showBanner();
				break;
			case Animation.OUT:
				added = false;
				phase = Animation.FINISH;
				break;
			}
		}
		
		// OK is only handled once the slide-in has finished; hide turns _activated off again.
		if (_activated) {
			// Ok button
			okBtn.onAction();
			if (okBtn.onClick) {
				_validated = true;
				hide();
			}
		}
	}

	@Override
	public void draw() {
		if (added) {
			boolean saved = false;
			
			// Background
			bg.draw();
			// Same mask clipping as the other popups, active only while the background moves.
			if (bg.isRunning()) {
				saved = true;
				Game.mCanvas.save();
				Game.mCanvas.clipPath(bg.mask);
			}
			
			// Title
			title.draw();
			
			// Text
			text.onRender();
			
			// Buttons
			okBtn.onRender();
			
			if (saved) Game.mCanvas.restore();
		}
	}

	@Override
	public boolean isRunning() {
		return (phase == Animation.RUN);
	}

	@Override
	public boolean isFinished() {
		// Not a one-shot: this stays true until init or show resets the phase.
		return (phase == Animation.FINISH);
	}
	
	@Override
	public boolean isBackgroundOpaque() {
		return bg.isOpaque();
	}
	
	/**
	 * Returns true once per OK press, then clears the flag.
	 */
	public boolean isValidated() {
		boolean validated = false;
		
		if (_validated) {
			_validated = false;
			validated = true;
		}
		
		return validated;
	}
	
	private boolean isBigLang() {
		// The list holds one language code, and each entry is compared to the R.string.lang
		// resource string.
		String[] languages = {"ja"};
		
		for (String lang : languages) {
			if (lang.equals(Game.getResString(R.string.lang))) return true;
		}
		
		return false;
	}
}
