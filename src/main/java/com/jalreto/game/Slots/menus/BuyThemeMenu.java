/*
 * Popup asking to unlock a theme for its price. show(id) fills in the price text, then the
 * per-frame animate slides the panel and reads the Yes and No buttons. Input and the shared
 * back-button flag turn on only after the slide-in ends. The banner is shown on reaching RUN and
 * hidden when the popup starts to close. The caller learns of a Yes through isAccepted.
 */
package com.jalreto.game.Slots.menus;

import android.graphics.Color;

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

/**
 * Confirmation popup for unlocking a theme. Phase NONE is idle, IN sliding in, RUN open for input,
 * OUT sliding out, and FINISH finished.
 */
public class BuyThemeMenu extends IMenu {
	private MenuButton yesBtn, noBtn;
	private TextLine title;
	private Label text;
	/**
	 * Set by Yes; cleared by show and by isAccepted.
	 */
	private boolean _accepted;
	
	
	
	/**
	 * The panel is the buffer width minus 64 scaled pixels, 320 tall and centred vertically, and
	 * bgT is its top edge. Yes ends at the centre x and No starts there, so the two buttons sit
	 * side by side around the centre.
	 */
	public BuyThemeMenu() {
		super();
		final int bgW = Game.mBufferWidth - Game.scalei(64);
		final int bgH = Game.scalei(320);
		final int bgT = Game.mBufferCH - (bgH / 2);
		
		bg = new MenuBackground(BitmapManager.redPopup, bgW, bgH, 255);
		bg.setBackgroundAlpha(128);
		
		title = new TextLine(Game.getResString(R.string.res_unlock_title).toUpperCase(), 
				Game.mBufferCW, bgT + Game.scalei(84));
		title.setGradientColor(Color.rgb(255, 245, 0), Color.rgb(245, 187, 0));
		title.setSize(Game.scalef(32f));
		title.setStrokeWidth(Game.scalef(6f));
		title.setMaxWidth(bgW - Game.scalei(40));
		
		text = new Label();
		text.getPainter().setGradient1(Color.WHITE);
		text.getPainter().setGradient2(Color.rgb(187, 187, 187));
		text.setTypeface(App.textFont);
		text.setSize(Game.scalef(34f));
		text.setStrokeWidth(Game.scalef(4f));
		text.setWordWrap(true);
		text.setW(bgW - Game.scalei(40));
		text.setH(Game.scalei(64));
		text.setX((Game.mBufferWidth - text.getW()) / 2);
		text.setY(bgT + Game.scalei(132));
		
		yesBtn = new MenuButton(Game.getResString(R.string.res_yes).toUpperCase(), Game.scalef(48f));
		yesBtn.setW((bgW / 2) - Game.scalei(16));
		yesBtn.setH(Game.scalei(64));
		yesBtn.setX(Game.mBufferCW - yesBtn.getW());
		yesBtn.setY(Game.mBufferCH + (bgH / 2) - Game.scalei(100));
		
		noBtn = new MenuButton(Game.getResString(R.string.res_no).toUpperCase(), Game.scalef(48f));
		noBtn.setW(yesBtn.getW());
		noBtn.setH(yesBtn.getH());
		noBtn.setX(Game.mBufferCW);
		noBtn.setY(yesBtn.getY());
	}
	

	
	/**
	 * Resets to idle without animating.
	 */
	@Override
	public void init() {
		added = false;
		phase = Animation.NONE;
	}
	
	
	
	/**
	 * Input stays off until animate sees the slide-in finish.
	 */
	@Override
	public void show() {
		_activated = false;
		UIManager.backButtonActivated = false;
		added = true;
		phase = Animation.IN;
		_accepted = false;
		bg.moveIn();
	}
	
	
	
	/**
	 * id indexes THEME_PRICE, e.g. id 2 puts 12500 into the text; an id outside 0..3 throws before
	 * the popup opens.
	 */
	public void show(int id) {
		text.setText(String.format(Game.getResString(R.string.res_unlocktext), UIManager.THEME_PRICE[id]));
		show();
	}
	
	
	
	@Override
	public void hide() {
		_activated = false;
		UIManager.backButtonActivated = false;
		bg.moveOut();
		phase = Animation.OUT;
		App.hideBanner();
	}
	

	
	@Override
	public void animate() {
		bg.animate();
		// When the slide ends, IN moves to RUN and enables input, while OUT moves to FINISH and
		// drops the popup.
		if (bg.isFinished()) {
			bg.stop();
			switch (phase) {
			case Animation.IN:
				_activated = true;
				UIManager.backButtonActivated = true;
				phase = Animation.RUN;
				App.showBanner();
				break;
			
			case Animation.OUT:
				added = false;
				phase = Animation.FINISH;
				break;
			}
		}
		// Runs every frame, but the buttons act only while _activated.
		buttonHandler();
	}
	
	
	
	/**
	 * While the panel slides, its content is clipped to the panel mask; the saved flag pairs
	 * save() with restore().
	 */
	@Override
	public void draw() {
		if (added) {
			boolean saved = false;
			bg.draw();
			if (bg.isRunning()) {
				saved = true;
				Game.mCanvas.save();
				Game.mCanvas.clipPath(bg.mask);
			}
			
			title.draw();
			text.onRender();
			yesBtn.onRender();
			noBtn.onRender();
			
			if (saved)
				Game.mCanvas.restore();
		}
	}
	
	
	
	/**
	 * Both Yes and No close the popup; only Yes records acceptance.
	 */
	private void buttonHandler() {
		if (_activated) {
			yesBtn.onAction();
			if (yesBtn.onClick) {
				_accepted = true;
				hide();
			}
			
			noBtn.onAction();
			if (noBtn.onClick) {
				hide();
			}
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
		return bg.isOpaque();
	}
	
	
	
	/**
	 * Read-once: returns true a single time after Yes, then false until Yes is pressed again.
	 */
	public boolean isAccepted() {
		boolean accepted = false;
		if (_accepted) {
			_accepted = false;
			accepted = true;
		}
		return accepted;
	}
}
