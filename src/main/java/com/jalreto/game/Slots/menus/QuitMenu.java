/*
 * Shows a full-screen quit confirmation with yes, no and an other-games button. show moves the
 * rows when PrefManager.inAppUsed is set and starts the background slide-in; animate enables input
 * and shows the square banner when the slide-in ends. Yes saves the away time and calls App.Quit
 * without sliding out. No slides the menu out with a sound and hides the banner. The third button
 * starts another activity for a result and leaves the menu open and interactive.
 */
package com.jalreto.game.Slots.menus;

import android.content.Intent;

import com.jalreto.Utils.Animation;
import com.jalreto.Utils.TextLine;
import com.jalreto.game.Slots.App;
import com.jalreto.game.Slots.Common;
import com.jalreto.game.Slots.R;
import com.jalreto.game.Slots.managers.BitmapManager;
import com.jalreto.game.Slots.managers.PrefManager;
import com.jalreto.game.Slots.managers.SoundManager;
import com.jalreto.game.Slots.managers.TimeManager;
import com.jalreto.game.Slots.managers.UIManager;
import com.jalreto.game.Slots.ui.MenuBackground;
import com.jalreto.game.Slots.ui.MenuButton;
import com.jalreto.game.engine.Game;
import com.jalreto.mmusia.activities.MMUSIABeforeExitActivity;

public class QuitMenu extends IMenu {

	private TextLine title;
	private MenuButton yesBtn;
	private MenuButton noBtn;
	private MenuButton otherBtn;

	public QuitMenu() {
		// centerY is half of the buffer height minus Game.dpi(250) converted to buffer units, plus
		// 30 scaled units; for example (800 - 400 + 30) / 2 = 215.
		int centerY = (Game.mBufferHeight - Game.screenTobufferY(Game.dpi(250)) + Game.scalei(30)) / 2;

		// Background
		bg = new MenuBackground(BitmapManager.redPopup, Game.mBufferWidth, Game.mBufferHeight, 255);

		// Title
		title = new TextLine(Game.getResString(R.string.res_quit_title).toUpperCase(), Game.mBufferCW, centerY - Game.scalei(76));
		title.setGradientColor(0xFFFFF500, 0xFFF5BB00);
		// Same width as the other-games button below.
		title.setMaxWidth(Game.scalei(394));

		// Yes button
		yesBtn = new MenuButton(Game.getResString(R.string.res_yes), Game.scalef(48));
		yesBtn.setW(Game.scalei(160));
		yesBtn.setH(Game.scalei(64));
		// Yes spans 48 to 208 and No spans 272 to 432; both rows start 32 above centerY, so the
		// 64-high buttons are centred on it.
		yesBtn.setX(Game.scalei(48));
		yesBtn.setY(centerY - Game.scalei(32));
		
		// No button
		noBtn = new MenuButton(Game.getResString(R.string.res_no), Game.scalef(48));
		noBtn.setW(Game.scalei(160));
		noBtn.setH(Game.scalei(64));
		noBtn.setX(Game.scalei(272));
		noBtn.setY(centerY - Game.scalei(32));
		
		// MMUSIA button
		otherBtn = new MenuButton(Game.getResString(R.string.res_othergames), Game.scalef(42));
		otherBtn.setW(Game.scalei(394));
		otherBtn.setH(Game.scalei(64));
		otherBtn.setX((Game.mBufferWidth - otherBtn.getW()) / 2);
		// Starts 4 units below the bottom edge of the yes/no row, which ends at centerY + 32.
		otherBtn.setY(centerY + Game.scalei(36));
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
		// Runs before the slide-in so any moved positions are used from the first frame.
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
		// Background
		bg.moveOut();
		// Every hide also hides the square banner and plays the close sound.
		phase = Animation.OUT;
		// Banner
		App.hideSquare();
		// Sound
		SoundManager.closeMenu.play();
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
				App.showSquare();
				break;
			case Animation.OUT:
				added = false;
				phase = Animation.FINISH;
				break;
			}
		}
		
		if (_activated) {
			// Yes button
			yesBtn.onAction();
			if (yesBtn.onClick) {
				Common.analytics("quit/button/yes");
				// Away time is saved before quitting; this branch never calls hide, so the phase
				// stays RUN.
				TimeManager.saveAwayTime();
				App.Quit();
			}
			// No button
			noBtn.onAction();
			if (noBtn.onClick) {
				Common.analytics("quit/button/no");
				hide();
			}
			// MMUSIA button
			otherBtn.onAction();
			if (otherBtn.onClick) {
				Common.analytics("quit/button/othergames");
				// The menu keeps its phase and input while the other activity runs; request code
				// 0.
				Game.getContext().startActivityForResult(new Intent(Game.getContext(), MMUSIABeforeExitActivity.class), 0);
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
			
			// Buttons
			yesBtn.onRender();
			noBtn.onRender();
			otherBtn.onRender();
			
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
		// Reported as opaque regardless of the background, since the popup covers the whole
		// buffer.
		return true;
	}

	private void refreshValues() {
		if (PrefManager.inAppUsed) {
			// Places the rows relative to the buffer centre instead of centerY: title 24 above it,
			// yes/no 8 below and other-games 80 below. Nothing here restores the original
			// positions.
			title.setY(Game.mBufferCH - Game.scalei(24));
			yesBtn.setY(Game.mBufferCH + Game.scalei(8));
			noBtn.setY(Game.mBufferCH + Game.scalei(8));
			otherBtn.setY(Game.mBufferCH + Game.scalei(80));
		}
	}
	
}
