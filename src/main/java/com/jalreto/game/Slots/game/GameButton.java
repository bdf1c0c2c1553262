/*
 * Turns touch events into button state. onAction is called each frame: a touch inside the
 * rectangle presses the button, sliding the finger out cancels without a click, and lifting it, or
 * the screen no longer being pressed, clicks. onPress, onRelease and onClick each report their
 * event once and clear it. draw shows the alternate bitmap while pressed when one is set.
 */
package com.jalreto.game.Slots.game;

import android.graphics.Bitmap;

import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.Sound;
import com.jalreto.game.engine.TouchScreen;

public class GameButton {
	private int _x;
	private int _y;
	private int _w;
	private int _h;

	private Bitmap _bitmap;
	private Bitmap _alternate;
	private boolean _pressed;
	private boolean _onPress;
	private boolean _onRelease;
	private boolean _onClick;

	private Sound _soundDown;
	private Sound _soundUp;

	public GameButton() {
		// Without a bitmap the size is 0 by 0, so no touch lands until setW and setH are called.
		this(null, 0, 0);
	}
	
	public GameButton(int x, int y) {
		this(null, x, y);
	}
	
	public GameButton(Bitmap bmp, int x, int y) {
		setBitmap(bmp);
		_x = x;
		_y = y;
	}
	
	public void reinitState() {
		_pressed = false;
		_onPress = false;
	}

	public void setX(int v) {
		_x = v;
	}

	public void setY(int v) {
		_y = v;
	}

	public void setW(int v) {
		_w = v;
	}

	public int getW() {
		return _w;
	}

	public void setH(int v) {
		_h = v;
	}

	public int getH() {
		return _h;
	}
	
	/**
	 * A null bitmap leaves the previous size.
	 */
	public void setBitmap(Bitmap bmp) {
		_bitmap = bmp;
       	if (bmp != null) {
   	  		_w = bmp.getWidth();
   	  		_h = bmp.getHeight();
       	}
	}
	
	public void setAlternateBitmap(Bitmap bmp) {
		_alternate = bmp;
	}
	
	public void setBitmaps(Bitmap bitmap, Bitmap alternate) {
		_bitmap = bitmap;
       	if (bitmap != null) {
    		_w = bitmap.getWidth();
    		_h = bitmap.getHeight();
       	}
		_alternate = alternate;
	}

	public void setSounds(Sound soundDown, Sound soundUp) {
		_soundDown = soundDown;
		_soundUp = soundUp;
	}
	
	public void setSoundDown(Sound soundDown) {
		_soundDown = soundDown;
	}
	
	public void setSoundUp(Sound soundUp) {
		_soundUp = soundUp;
	}

	public void onAction() {
		if (TouchScreen.eventDown && TouchScreen.isInRect(_x, _y, _w, _h)) {
			_pressed = true;
			_onPress = true;
			_onRelease = false;
			
			if (_soundDown != null)
		    	_soundDown.play();
		}
		
		// Dragging off the button releases it without a click, so a later lift does nothing.
		if (TouchScreen.eventMoving && _pressed && !TouchScreen.isInRect(_x, _y, _w, _h)) {
			_pressed = false;
			_onRelease = true;
			
			if (_soundUp != null)
				_soundUp.play();
		}
		
		// Also ends the press when the screen reports no touch, so a missed up event cannot leave
		// the button stuck down.
		if ((TouchScreen.eventUp || !TouchScreen.pressed) && _pressed) {
			_pressed = false;
			_onRelease = true;
			_onClick = true;
			
			if (_soundUp != null)
				_soundUp.play();
		}
	}

	public void draw() {
		if (_bitmap != null && (! _pressed || _alternate == null) )
			Game.drawBitmap(_bitmap, _x, _y);
		else if(_alternate != null)
			Game.drawBitmap(_alternate, _x, _y);
	}
	
	public boolean isPressed() {
		return _pressed;
	}
	
	public boolean onPress() {
		boolean ret = false;
		if (_onPress) {
			_onPress = false;
			ret = true;
		}
		return ret;
	}
	
	public boolean onRelease() {
		boolean ret = false;
		if (_onRelease) {
			_onRelease = false;
			ret = true;
		}
		return ret;
	}
	
	public boolean onClick() {
		boolean ret = false;
		if (_onClick) {
			// Clearing the release flag means a caller who checks onClick first does not see the
			// same release again.
			_onRelease = false;
			_onClick = false;
			ret = true;
		}
		return ret;
	}

}
