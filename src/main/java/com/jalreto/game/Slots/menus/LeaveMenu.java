/*
 * Shows a popup asking whether to leave, with a title and two side-by-side buttons over a
 * half-transparent backdrop. init resets the state and show starts the background slide-in;
 * animate and draw are then called each frame. animate steps the background and handles taps,
 * which only work once the slide-in has ended. Either button calls hide, and after the slide-out
 * isFinished and isAccepted each report their result a single time.
 */
package com.jalreto.game.Slots.menus;

import com.jalreto.Utils.Animation;
import com.jalreto.Utils.TextLine;
import com.jalreto.game.Slots.Common;
import com.jalreto.game.Slots.R;
import com.jalreto.game.Slots.managers.BitmapManager;
import com.jalreto.game.Slots.managers.UIManager;
import com.jalreto.game.Slots.ui.MenuBackground;
import com.jalreto.game.Slots.ui.MenuButton;
import com.jalreto.game.engine.Game;

/**
 * Confirmation popup for leaving. phase goes NONE idle, IN moving in, RUN interactive, OUT moving
 * out, FINISH done, and only advances when the background animation finishes.
 */
public class LeaveMenu extends IMenu {

	private TextLine title;
	
	private MenuButton yesBtn;
	private MenuButton noBtn;
	
	/**
	 * Set by the yes button and cleared by init or by the first isAccepted call that reads it.
	 */
	private boolean _accepted;

	public LeaveMenu() {
	    // The popup is the buffer width less 64 scaled units and is centred vertically, so bgT is
	    // its top edge: with bgH of 220 it is the centre line minus 110.
	    final int bgW = Game.mBufferWidth - Game.scalei(64);
	    final int bgH = Game.scalei(220);
	    final int bgT = Game.mBufferCH - bgH / 2;
	    
		// Background
		bg = new MenuBackground(BitmapManager.redPopup, bgW, bgH, 255);
		bg.setBackgroundAlpha(128);

		// Title
		title = new TextLine(Game.getResString(R.string.res_leave_title).toUpperCase(), Game.mBufferCW, bgT + Game.scalei(80));
		title.setGradientColor(0xFFFFF500, 0xFFF5BB00);
		// Caps the title at the popup width less 100 scaled units.
		title.setMaxWidth(bgW - Game.scalei(100));

		// Yes button
		yesBtn = new MenuButton(Game.getResString(R.string.res_yes).toUpperCase(), Game.scalef(48));
		// Each button is half the popup width less 16, so together they span bgW - 32 units.
		yesBtn.setW(bgW/2 - Game.scalei(16));
		yesBtn.setH(Game.scalei(64));
		// Yes ends exactly at the horizontal centre and No starts there, so the pair meets on
		// mBufferCW.
		yesBtn.setX(Game.mBufferCW - yesBtn.getW());
		// The row sits 100 units above the popup's bottom edge, which is the centre plus half the
		// height.
		yesBtn.setY(Game.mBufferCH + bgH/2 - Game.scalei(100));
		
		// No button
		noBtn = new MenuButton(Game.getResString(R.string.res_no).toUpperCase(), Game.scalef(48));
		// No copies Yes's size and row, so changing Yes's layout moves both.
		noBtn.setW(yesBtn.getW());
		noBtn.setH(yesBtn.getH());
		noBtn.setX(Game.mBufferCW);
		noBtn.setY(yesBtn.getY());
	}

	@Override
	public void init() {
		added = false;
		phase = Animation.NONE;
		_accepted = false;
	}

	@Override
	public void show() {
		// Input stays off, for this menu and for the global back button, until animate sees the
		// slide-in finish.
		_activated = false;
		UIManager.backButtonActivated = false;
		added = true;
		phase = Animation.IN;
		// Background animation
		bg.moveIn();
	}

	@Override
	public void hide() {
		// Input is cut at once so taps during the slide-out are ignored; added stays true so draw
		// keeps rendering until the slide-out ends.
		_activated = false;
		UIManager.backButtonActivated = false;
		// Background animation
		bg.moveOut();
		phase = Animation.OUT;
	}

	@Override
	public void animate() {
		bg.animate();
		
		// Only IN and OUT change here; a finished background in any other phase is just stopped.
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
		
		buttonHandler();
	}

	@Override
	public void draw() {
		if (added) {
			boolean saved = false;
			
			// Background
			bg.draw();
			// Content is clipped to the background's mask only while it animates, so title and
			// buttons slide with it; the saved flag pairs the save with the restore.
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
			
			if (saved) Game.mCanvas.restore();
		}
	}
	
	private void buttonHandler() {
		if (_activated) {
			// Yes button
			yesBtn.onAction();
			if (yesBtn.onClick) {
				// The answer is recorded before hide starts the slide-out, so it is ready when
				// isFinished reports.
				_accepted = true;
				Common.analytics("game/leave/yes");
				hide();
			}
			// No button
			noBtn.onAction();
			if (noBtn.onClick) {
				Common.analytics("game/leave/no");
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
		boolean finished = false;
		
		// Reports true only once: phase is reset to NONE, so later calls return false.
		if (phase == Animation.FINISH) {
			phase = Animation.NONE;
			finished = true;
		}
		
		return finished;
	}
	
	@Override
	public boolean isBackgroundOpaque() {
		return bg.isOpaque();
	}
	
	/**
	 * Returns true once after a yes press and then clears the flag, so it should be read once per
	 * closed popup.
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
