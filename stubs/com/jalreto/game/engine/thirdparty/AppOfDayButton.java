// Stand-in for the app-of-the-day promotion, an outside service that can't be had here (it needs
// a server to name the app). Instead it draws a plain box with the word "APP" at its place.
package com.jalreto.game.engine.thirdparty;

import android.graphics.Color;
import android.graphics.Paint;

import com.jalreto.game.engine.Game;

/**
 * The app-of-the-day button, a box of the buffer.
 */
public class AppOfDayButton {
	private final int _x, _y, _w, _h;
	private final Paint _pBox, _pBorder, _pText;

	/**
	 * @param x Left edge in buffer pixels
	 * @param y Top edge in buffer pixels
	 * @param w Width in buffer pixels
	 * @param h Height in buffer pixels
	 */
	public AppOfDayButton(int x, int y, int w, int h) {
		_x = x;
		_y = y;
		_w = w;
		_h = h;

		_pBox = new Paint(Paint.ANTI_ALIAS_FLAG);
		_pBox.setColor(0xFF3C5A78);

		_pBorder = new Paint(Paint.ANTI_ALIAS_FLAG);
		_pBorder.setStyle(Paint.Style.STROKE);
		_pBorder.setStrokeWidth(Math.max(1, w / 40));
		_pBorder.setColor(Color.WHITE);

		_pText = new Paint(Paint.ANTI_ALIAS_FLAG);
		_pText.setColor(Color.WHITE);
		_pText.setTextAlign(Paint.Align.CENTER);
		_pText.setTextSize(Math.max(8, h / 4));
		_pText.setFakeBoldText(true);
	}

	/**
	 * Nothing to do: the box does not react to touch.
	 */
	public void onAction() {
	}

	/**
	 * Draws the box into Game.mCanvas.
	 */
	public void onRender() {
		Game.mCanvas.drawRect(_x, _y, _x + _w, _y + _h, _pBox);
		Game.mCanvas.drawRect(_x, _y, _x + _w, _y + _h, _pBorder);
		Paint.FontMetrics fm = _pText.getFontMetrics();
		Game.mCanvas.drawText("APP", _x + _w / 2.f, _y + (_h - fm.ascent - fm.descent) / 2.f, _pText);
	}
}
