/*
 * Base contract for popup menus driven each frame: init resets to idle, show starts the slide-in,
 * animate advances the slide and reads input, draw renders, and hide starts the slide-out.
 * Subclasses share the visibility flag, input flag, background and phase.
 */
package com.jalreto.game.Slots.menus;

import com.jalreto.Utils.Animation;
import com.jalreto.game.Slots.ui.MenuBackground;

public abstract class IMenu {
	public boolean added;
	protected boolean _activated;
	protected MenuBackground bg;
	protected int phase = Animation.NONE;
	
	
	
	public abstract void init();
	
	
	
	public abstract void show();
	
	
	
	public abstract void hide();
	

	
	public abstract void animate();
	
	
	
	public abstract void draw();
	
	
	
	public abstract boolean isRunning();
	

	
	public abstract boolean isFinished();
	

	
	public abstract boolean isBackgroundOpaque();
}
