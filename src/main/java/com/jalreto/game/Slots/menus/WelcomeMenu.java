/*
 * Welcome popup that shows a message and the coins gained while away, read from
 * TimeManager.awayGain in show(). The message comes from a resource string split on newlines into
 * one TextLine per line. setGain() places a coin icon and an "x" count so that the two are centred
 * together. animate() drives the background's slide in and out and activates the OK button once
 * the popup is open. hide() refreshes App.credit and plays a sound as the popup closes. phase
 * moves through IN, RUN, OUT and FINISH, and init() resets it to NONE.
 */
package com.jalreto.game.Slots.menus;

import android.graphics.Paint;

import com.jalreto.Utils.Animation;
import com.jalreto.Utils.TextLine;
import com.jalreto.game.Slots.App;
import com.jalreto.game.Slots.R;
import com.jalreto.game.Slots.display.Sprite;
import com.jalreto.game.Slots.managers.BitmapManager;
import com.jalreto.game.Slots.managers.SoundManager;
import com.jalreto.game.Slots.managers.TimeManager;
import com.jalreto.game.Slots.managers.UIManager;
import com.jalreto.game.Slots.ui.MenuBackground;
import com.jalreto.game.Slots.ui.MenuButton;
import com.jalreto.game.engine.Game;

public class WelcomeMenu extends IMenu {
	private TextLine title;
	private TextLine[] texts;
	private TextLine coinCounter;
	private Sprite coin;
	private MenuButton okBtn;
	
	public WelcomeMenu() {
		int bgW = Game.mBufferWidth - Game.scalei(64);
		int bgH = Game.scalei(320);
		int bgT = Game.mBufferCH - bgH/2;
		
		this.bg = new MenuBackground(BitmapManager.bluePopup,bgW,bgH,255);
		this.bg.setBackgroundAlpha(128);
		
		this.title = new TextLine(Game.getResString(R.string.res_welcome_title).toUpperCase(), Game.mBufferCW, Game.scalei(64) + bgT);
		this.title.setGradientColor(0xFFFFF500, 0xFFF5BB00);
		this.title.setSize(Game.scalef(32));
		this.title.setMaxWidth(bgW - Game.scalei(100));
		
		
		// The resource's line count fixes the array size; this text takes no format arguments, so
		// it is set only once here.
		String[] textes = Game.getResString(R.string.res_welcometext).split("\\n");

		this.texts = new TextLine[textes.length];
		for(int i=0; i<this.texts.length; i++) {
			this.texts[i] = new TextLine(textes[i], Game.mBufferCW, Game.scalei(i*36+120) + bgT);
			this.texts[i].setGradientColor(0xFFFFFFFF, 0xFFBBBBBB);
			this.texts[i].setStroked(false);			
			this.texts[i].setTypeface(App.textFont);
			this.texts[i].setSize(Game.scalef(34));
			this.texts[i].setMaxWidth(bgW - Game.scalei(36));
		}
		
		this.coinCounter = new TextLine();
		this.coinCounter.setTypeface(App.textFont);
		this.coinCounter.setGradientColor(0xFFFFFFFF, 0xFFBBBBBB);
		this.coinCounter.setAlign(Paint.Align.RIGHT);
		// Only Y is fixed here; setGain() sets X once the width of the text is known.
		this.coinCounter.setY(Game.scalei(212)+bgT);
		this.coinCounter.setMaxWidth(bgW - Game.scalei(36));
		
		this.coin = new Sprite(BitmapManager.coin);
		this.coin.setY(Game.scalei(170)+bgT);
		
		this.okBtn = new MenuButton(Game.getResString(R.string.res_ok).toUpperCase(), Game.scalef(42));
		this.okBtn.setW(bgW);
		this.okBtn.setH(Game.scalei(64));
		this.okBtn.setX(Game.scalei(32));
		this.okBtn.setY(Game.mBufferCH+bgH/2-Game.scalei(80));
	}
	
	public void init() {
		this.added = false;
		this.phase = Animation.NONE;
	}
	
	public void show() {
		this._activated = false;
		UIManager.backButtonActivated = false;
		this.added = true;
		this.phase = Animation.IN;
		// The layout depends on the width of the count text, so it is redone on every show().
		this.setGain(TimeManager.awayGain);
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
		
		// Once the popup is open, a click on OK starts the closing slide through hide().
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
			this.coin.draw();
			this.coinCounter.draw();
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
		return this.phase == Animation.FINISH;
	}
	
	@Override
	public boolean isBackgroundOpaque() {
		return this.bg.isOpaque();
	}
	
	private void setGain(int gain) {
		this.coinCounter.setText("x"+gain);
		// w spans the text, the coin and an 8-pixel gap. The coin's left edge goes at centre - w/2
		// and the right-aligned text ends at centre + w/2, so the pair is centred. E.g. text 60
		// and coin 40 wide give w 108, with the coin at CW-54 and the text ending at CW+54.
		final int w = coinCounter.getTextWidth() + BitmapManager.coin.getWidth() + Game.scalei(8);
		this.coinCounter.setX(Game.mBufferCW+w/2);
		this.coin.setX(Game.mBufferCW-w/2);
	}
	
}
