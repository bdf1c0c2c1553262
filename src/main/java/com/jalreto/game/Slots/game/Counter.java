/*
 * Shows an integer on a fixed row of digit bitmaps, blank to the left of the first significant
 * digit, with a multiplier mode that places glyph 10 before the number. setValue clamps values too
 * long for the row to all nines. blink makes animate toggle the digits' visibility every twelve
 * frames and play a sound each time they reappear, until a setValue with a non-maximum value stops
 * it.
 */
package com.jalreto.game.Slots.game;

import com.jalreto.game.Slots.managers.BitmapManager;
import com.jalreto.game.Slots.managers.SoundManager;
import com.jalreto.game.engine.Game;

public class Counter {
	private final int BLINK_COUNT = 24;

	private int _length;
	private int _maxValue;
	private int _x;
	private int _y;

	private int[] _coord;
	private int[] _numbers;

	private boolean _multiplier;

	public int value;

	private boolean _blink;
	private boolean _blinking;
	private int blinkFrame;

	public Counter(int length) {
		this._length = length;
		this._maxValue = (int) Math.pow(10, _length) - 1;
		// -1 differs from 0, so the setValue(0) below always renders.
		this.value = -1;

		_coord = new int[length];
		_numbers = new int[length];

		setValue(0);
	}

	public void setValue(int v) {
		if (String.valueOf(v).length() > _length)
			v = _maxValue;

		if (v != value || _multiplier) {
			value = v;
			_multiplier = false;

			drawNumber(v);

			if (_blinking && value != _maxValue) {
				_blinking = false;
				_blink = false;
			}
		}
	}

	public void setMultiplier(int v) {
		// One position is kept for the glyph 10 prefix, so a length of 3 allows two digits.
		if (String.valueOf(v).length() > _length - 1)
			v = _maxValue / 10;

		if (v != value || !_multiplier) {
			value = v;
			_multiplier = true;

			drawNumber(v);
		}
	}

	private void drawNumber(int v) {
		int digits = String.valueOf(v).length() + 1;
		int div, i;
		// Blanks positions above the leading digit of value: with length 4 and 305 this yields
		// blank, 3, 0, 5.
		for (i = 0; i < _length; i++) {
			div = (int) Math.pow(10, _length - i - 1);
			if (value >= div) {
				_numbers[i] = v / div;
				v -= _numbers[i] * div;
			} else
				_numbers[i] = -1;

			if (_multiplier && (i == (_length - digits)))
				_numbers[i] = 10;
		}

		// Keeps a lone 0 visible for zero.
		if (_numbers[_length - 1] == -1)
			_numbers[_length - 1] = 0;
	}

	public void offset(int x, int y) {
		_x = x;
		_y = y;

		for (int i = 0; i < _length; ++i)
			_coord[i] = _x + BitmapManager.numbers[0].getWidth() * i;
	}

	public void blink() {
		_blinking = true;
		_blink = true;
		blinkFrame = BLINK_COUNT;
	}

	public void animate() {
		if (_blinking) {
			blinkFrame--;
			if (blinkFrame <= 0)
				blinkFrame = BLINK_COUNT;

			if (blinkFrame % (BLINK_COUNT / 2) == 0) {
				_blink = !_blink;
				if (! _blink)
					SoundManager.counterBlink.play();
			}
		}
	}

	public void draw() {
		if (!_blink) {
			for (int i = 0; i < _length; ++i) {
				if (_numbers[i] >= 0)
					Game.drawBitmap(BitmapManager.numbers[_numbers[i]],
							_coord[i], _y);
			}
		}
	}

}
