/*
 * Drives a horizontal carousel of itemCount slots. onAction runs once per frame and turns touches
 * in the band below top into a drag, a tap or an eased slide. onRender draws each slot through the
 * subclass's onDrawItem at its own offset plus the shared _dragX. A drag follows the finger only
 * after it travels more than FRICTION pixels; on release, changeItem aims _targetX at the chosen
 * item and later frames ease _dragX there. A press without a drag raises a one-shot flag that
 * onSelect reads.
 */
package com.jalreto.game.Slots.display;

import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.MathUtils;
import com.jalreto.game.engine.TouchScreen;

public abstract class SlideSelector {
	private final int FRICTION = Game.scalei(8);
	private final float SPEED = 0.15f;

	protected int itemWidth;
	protected int itemDecal;
	protected int itemHeight;

	protected int itemCount;
	protected int top = 0;

	private boolean _pressed;
	private boolean _moved;
	private int _dragX;
	private int _decalX;
	private int _delta;

	protected int currentItem;
	
	private float slideProgress;
	private int _targetX;
	private boolean _autoMove;
	
	private boolean _onSelect;

	public SlideSelector() {
		
	}
	
	public void reinit() {	
		currentItem = 0;
		_targetX = 0;
		_delta = 0;
		// A slideProgress of 1 means no slide is running, so the next unpressed onAction snaps
		// _dragX to the reset _targetX of 0.
		slideProgress = 1;
		_pressed = false;
		_moved = false;
		_onSelect = false;
	}
	
	protected void onAction() {
		if (TouchScreen.eventDown && !_autoMove) {
			if (TouchScreen.isInRect(0, top, Game.mBufferWidth, itemHeight)) {
				_pressed = true;
				_decalX = TouchScreen.x - _dragX;
			}
		} else if (TouchScreen.eventMoving) {
			if (_pressed) {
				if (_moved) {
					_dragX = TouchScreen.x - _decalX;
					// Rounds the offset to the nearest slot and clamps it to the valid range: with
					// width 200 and gap 20 the step is 220, so a _dragX of -330 gives -(-220/220),
					// which is item 1.
					currentItem = MathUtils.minmaxi(-MathUtils.Int((float) (_dragX + (itemWidth + itemDecal >> 1)) / (itemWidth + itemDecal)), 0, itemCount - 1);
					_delta = _dragX;
				} else {
					int dl = TouchScreen.x - (_decalX + _dragX);
					if (Math.abs(dl) > FRICTION)
						_moved = true;
				}
			}
		} else if (TouchScreen.eventUp) {
			if (_pressed) {
				_pressed = false;
				if (! _moved) {
					_onSelect = true;
					_delta = _targetX;
				} else {
					_moved = false;

					changeItem();
				}
			}
			
			// Stays set while the slide that changeItem() started runs.
			_autoMove = slideProgress < 1f;
		}

		if (! _pressed) {
			if (slideProgress < 1f) {
				slideProgress += SPEED;
				_dragX = (int) MathUtils.lerpDecelerate(_delta, _targetX, slideProgress);
			} else {
				slideProgress = 1f;
				_dragX = _targetX;
				_autoMove = false;
			}
		}
	}

	protected void onRender() {
		for (int i = 0; i < itemCount; ++i)
			onDrawItem(i, Game.mBufferCW - (itemWidth / 2) + ((itemWidth + itemDecal) * i) + _dragX, top);
	}

	protected boolean onSelect() {
		boolean ret = false;
		if (_onSelect) {
			_onSelect = false;
			ret = true;
		}
		return ret;
	}
	
	public void nextItem() {
		if (currentItem < (itemCount - 1)) {
			 _delta = _dragX;
			currentItem++;
			changeItem();
		}
	}
	
	public void prevItem() {
		if (currentItem > 0) {
			_delta = _dragX;
			currentItem--;
			changeItem();
		}
	}
	
	private void changeItem() {
		_autoMove = true;
		slideProgress = 0;

		_targetX = -currentItem * (itemWidth + itemDecal);
	}
	
	public abstract void onDrawItem(int index, int x, int y);
}
