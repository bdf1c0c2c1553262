package com.jalreto.game.engine;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.jalreto.Utils.NinePatch;

/**
 * A rectangle of the buffer that can be tapped, with a label centred in it and an optional
 * background. A click is a finger that goes down inside the rectangle and is lifted inside it.
 */
public class Button {
	/**
	 * Text of the button, laid over its rectangle when drawn.
	 */
	protected Label _label;
	/**
	 * True only during the frame in which a click completes; reset by each onAction().
	 */
	public boolean onClick;

	private int _x, _w, _h;
	private float _y;
	/**
	 * True while a finger that went down inside the rectangle has not been lifted yet.
	 */
	private boolean _armed;
	private boolean _ninePatch;
	private Bitmap _bgNormal, _bgPressed, _bgOutside, _bgClicked;

	private final Paint _bgPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

	/**
	 * Builds a button with an empty label and no background. Subclasses may override
	 * setTypeface(), so it is not called here.
	 */
	public Button() {
		_label = new Label();
	}

	/**
	 * Reads this frame's touch state and sets onClick.
	 */
	public void onAction() {
		onClick = false;
		// A down and an up may arrive in the same frame, so the down is handled first.
		if (TouchScreen.eventDown)
			_armed = isTouched();
		if (_armed) {
			if (TouchScreen.eventUp) {
				_armed = false;
				onClick = isTouched();
			} else if (!TouchScreen.pressed && !TouchScreen.eventDown) {
				// The finger is no longer down although no up event arrived.
				_armed = false;
			}
		}
	}

	/**
	 * Draws the background, if any, then the label centred in the rectangle.
	 */
	public void onRender() {
		Bitmap bg = currentBackground();
		if (bg != null) {
			int y = Math.round(_y);
			if (_ninePatch)
				new NinePatch(bg, _x, y, _w, _h).draw();
			else
				Game.drawBitmap(bg, _x, y, _w, _h, _bgPaint);
		}

		_label.setX(_x);
		_label.setY(Math.round(_y));
		_label.setW(_w);
		_label.setH(_h);
		_label.onRender();
	}

	/**
	 * With true, backgrounds are drawn as nine-patches: the bitmap is cut in thirds each way, the
	 * corners keep their size and the edges and middle stretch. With false they are stretched
	 * whole.
	 */
	public void setNinePatch(boolean ninePatch) {
		_ninePatch = ninePatch;
	}

	/**
	 * Sets the backgrounds drawn behind the label. Any of them may be null; a null state bitmap
	 * falls back to the normal one, and with all null nothing is drawn behind the label.
	 *
	 * @param normal  Shown while the button is not held
	 * @param pressed Shown while a finger that went down on the button is over it
	 * @param outside Shown while that finger has slid off the button (lifting it then does not click)
	 * @param clicked Shown in the frame in which a click completes
	 */
	public void setBackgrounds(Bitmap normal, Bitmap pressed, Bitmap outside, Bitmap clicked) {
		_bgNormal = normal;
		_bgPressed = pressed;
		_bgOutside = outside;
		_bgClicked = clicked;
	}

	public void setTypeface(Typeface font) {
		_label.setTypeface(font);
	}

	public void setText(String text) {
		_label.setText(text);
	}

	/**
	 * Returns the label's painter.
	 */
	public Painter getPainter() {
		return _label.getPainter();
	}

	/**
	 * Left edge.
	 */
	public void setX(int x) {
		_x = x;
	}

	/**
	 * Top edge.
	 */
	public void setY(float y) {
		_y = y;
	}

	public float getY() {
		return _y;
	}

	public void setW(int w) {
		_w = w;
	}

	public int getW() {
		return _w;
	}

	public void setH(int h) {
		_h = h;
	}

	public int getH() {
		return _h;
	}

	private boolean isTouched() {
		return TouchScreen.isInRect(_x, Math.round(_y), _w, _h);
	}

	private Bitmap currentBackground() {
		Bitmap bg = null;
		if (onClick)
			bg = _bgClicked;
		else if (_armed && TouchScreen.pressed)
			bg = isTouched() ? _bgPressed : _bgOutside;
		return (bg != null) ? bg : _bgNormal;
	}
}
