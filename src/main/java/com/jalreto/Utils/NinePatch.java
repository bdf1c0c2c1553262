/*
 * Draws a bitmap as a resizable panel. Four grid lines (left, right, top, bottom) split it into
 * corners drawn at natural size, edges stretched along one axis and a center stretched along both.
 * Each setter updates the position or the size, keeps the top-left (_x, _y) and the center (_cx,
 * _cy) in step, and ends in computeSize. computeSize caches the source slices and destination
 * offsets that draw reads. When the box is smaller than the fixed borders, the borders shrink in
 * proportion and the stretched parts are skipped.
 */
package com.jalreto.Utils;

import android.graphics.Bitmap;
import android.graphics.Paint;

import com.jalreto.game.engine.Game;

// =========================================================
// NinePatch
// =========================================================

public class NinePatch {

	private Bitmap _bitmap;
	private int _x, _y, _w, _h, _cx, _cy;
	private int _left, _right, _top, _bottom;
	private int _realL, _realR, _realT, _realB;
	private int _width, _height;
	private int _w1, _h1, _w2, _h2, _w3, _h3, _ws, _hs;
	private int _x1, _x2, _y1, _y2;
	private int _align;

	private Paint paint = new Paint();

	public NinePatch(Bitmap bitmap) {
		this(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight());
	}

	public NinePatch(Bitmap bitmap, int x, int y, int w, int h) {
		// Without explicit grid lines, the bitmap is cut into equal thirds. For example, a 90x60
		// bitmap gets left 30, right 60, top 20 and bottom 40. The grid comes from the whole
		// bitmap, while x, y, w and h only give the on-screen box.
		this(bitmap, x, y, w, h, bitmap.getWidth() / 3, bitmap.getWidth() * 2 / 3, bitmap.getHeight() / 3, bitmap.getHeight() * 2 / 3);
	}

	public NinePatch(Bitmap bitmap, int x, int y, int w, int h, int left, int right, int top, int bottom) {
		paint.setAntiAlias(true);
		this._bitmap = bitmap;
		this._x = x;
		this._y = y;
		this._w = w;
		this._h = h;
		// The center must stay consistent with _x and _y, because computeCoord reads one or the
		// other depending on _align.
		this._cx = _x + (_w / 2);
		this._cy = _y + (_h / 2);

		this._width = bitmap.getWidth();
		this._height = bitmap.getHeight();

		this._left = left;
		this._right = right;
		this._top = top;
		this._bottom = bottom;

		// Alignment 1 keeps the center fixed when the panel is resized.
		this._align = 1;

		computeSize();
	}

	public void draw() {
		if (_w > 0 && _h > 0) {
			// Top
			Game.drawBitmap(_bitmap, 0, 0, _w1, _h1, _x, _y, _w1, _h1, paint);
			Game.drawBitmap(_bitmap, _realR, 0, _w3, _h1, _x2, _y, _w3, _h1, paint);
			// Bottom
			Game.drawBitmap(_bitmap, 0, _realB, _w1, _h3, _x, _y2, _w1, _h3, paint);
			Game.drawBitmap(_bitmap, _realR, _realB, _w3, _h3, _x2, _y2, _w3, _h3, paint);
			// Edges
			if (_ws > 0) {
				Game.drawBitmap(_bitmap, _realL, 0, _w2, _h1, _x1, _y, _ws, _h1, paint);
				Game.drawBitmap(_bitmap, _realL, _realB, _w2, _h3, _x1, _y2, _ws, _h3, paint);
			}
			if (_hs > 0) {
				Game.drawBitmap(_bitmap, 0, _realT, _w1, _h2, _x, _y1, _w1, _hs, paint);
				Game.drawBitmap(_bitmap, _realR, _realT, _w3, _h2, _x2, _y1, _w3, _hs, paint);
			}
			if (_ws > 0 && _hs > 0) {
				Game.drawBitmap(_bitmap, _realL, _realT, _w2, _h2, _x1, _y1, _ws, _hs, paint);
			}
		}
	}

	public void setGrid(int left, int right, int top, int bottom) {
		// Calls with a negative right or bottom, or with a pair of lines out of order, are
		// ignored. Otherwise left is clamped against the current right, and right between the new
		// left and the bitmap width; top and bottom are clamped the same way.
		if (right >= 0 && bottom >= 0 && left <= right && top <= bottom) {
			_left = limit(left, 0, _right);
			_right = limit(right, _left, _width);
			_top = limit(top, 0, _bottom);
			_bottom = limit(bottom, _top, _height);
			computeSize();
		}
	}

	public void setBitmap(Bitmap bitmap) {
		this._bitmap = bitmap;
		this._width = bitmap.getWidth();
		this._height = bitmap.getHeight();
		computeSize();
	}

	public void setAlign(int align) {
		this._align = align;
	}

	public void setX(int x) {
		this._x = x;
		_cx = _x + (_w / 2);
		computeSize();
	}

	public void setY(int y) {
		this._y = y;
		_cy = _y + (_h / 2);
		computeSize();
	}

	public void offset(int x, int y) {
		this._x = x;
		this._y = y;
		_cx = _x + (_w / 2);
		_cy = _y + (_h / 2);
		computeSize();
	}

	public void setCenter(int cx, int cy) {
		this._cx = cx;
		this._cy = cy;
		// Moving by center shifts the top-left by half the size. For example, center (100, 50)
		// with a 60x20 box gives _x 70 and _y 40.
		_x = _cx - (_w / 2);
		_y = _cy - (_h / 2);
		computeSize();
	}

	public void setWidth(int width) {
		if (width >= 0) {
			int w = _w;
			this._w = width;
			// The old width is passed so computeCoord can hold the right edge for right-anchored
			// alignments.
			computeCoord(w, _h);
		}
	}

	public void setHeight(int height) {
		if (height >= 0) {
			int h = _h;
			this._h = height;
			computeCoord(_w, h);
		}
	}

	public void setSize(int width, int height) {
		if (width >= 0 && height >= 0) {
			int w = _w;
			int h = _h;
			this._w = width;
			this._h = height;
			computeCoord(w, h);
		}
	}

	// Repositions after a resize, keeping the anchor given by _align fixed
	private void computeCoord(int w, int h) {
		// Values 0 to 8 pick the anchor: 5 keeps the top-left, 1 the center, 8 the bottom-right, 0
		// left and middle, 2 right and middle, 3 center and top, 4 center and bottom, 6 right and
		// top, 7 left and bottom. Any other value repositions nothing. Holding a right or bottom
		// edge adds old minus new size: old width 100, new width 60 and _x 10 give _x 50, so the
		// right edge stays at 110.
		switch (_align) {
		case 0:
			_cx = _x + (_w / 2);
			_y = _cy - (_h / 2);
			break;
		case 1:
			_x = _cx - (_w / 2);
			_y = _cy - (_h / 2);
			break;
		case 2:
			_x += w - _w;
			_cx = _x + (_w / 2);
			_y = _cy - (_h / 2);
			break;
		case 3:
			_x = _cx - (_w / 2);
			_cy = _y + (_h / 2);
			break;
		case 4:
			_x = _cx - (_w / 2);
			_y += h - _h;
			_cy = _y + (_h / 2);
			break;
		case 5:
			_cx = _x + (_w / 2);
			_cy = _y + (_h / 2);
			break;
		case 6:
			_x += w - _w;
			_cx = _x + (_w / 2);
			_cy = _y + (_h / 2);
			break;
		case 7:
			_cx = _x + (_w / 2);
			_y += h - _h;
			_cy = _y + (_h / 2);
			break;
		case 8:
			_x += w - _w;
			_cx = _x + (_w / 2);
			_y += h - _h;
			_cy = _y + (_h / 2);
			break;
		}
		computeSize();
	}

	private void computeSize() {
		boolean w, h;
		w = h = false;
		// Shrink case: with bitmap width 90, left 30, right 60 and a 40-wide box, the borders need
		// 60. That gives coef 0.5, _realL 20 and _realR 70, so each corner is drawn 20 wide and
		// _ws stays 0.
		if (_w < _left + (_width - _right)) {
			float coef = ((float) _left) / (_left + (_width - _right));
			_realL = (int) (_w * coef);
			_realR = _width - _realL;
		} else {
			// Fit case: the grid lines are used as they are. For example, a 100-wide box gets
			// 30-pixel corners and a 40-pixel stretched middle.
			w = true;
			_realL = _left;
			_realR = _right;
		}
		if (_h < _top + (_height - _bottom)) {
			float coef = ((float) _top) / (_top + (_height - _bottom));
			_realT = (int) (_h * coef);
			_realB = _height - _realT;
		} else {
			h = true;
			_realT = _top;
			_realB = _bottom;
		}
		_w1 = _realL;
		_w2 = (_realR - _realL);
		_w3 = _width - _realR;
		_h1 = _realT;
		_h2 = (_bottom - _realT);
		_h3 = _height - _realB;
		_ws = (w ? (_w - (_w1 + _w3)) : 0);
		_hs = (h ? (_h - (_h1 + _h3)) : 0);
		// _x1 starts the stretched middle and _x2 the right column. In the shrink case _x2 equals
		// _x1, so the right corner sits directly against the left one.
		_x1 = _x + _realL;
		_x2 = _x1 + _ws;
		_y1 = _y + _realT;
		_y2 = _y1 + _hs;
	}

	private int limit(int num, int min, int max) {
		if (num > max)
			return max;
		if (num < min)
			return min;
		return num;
	}
}
