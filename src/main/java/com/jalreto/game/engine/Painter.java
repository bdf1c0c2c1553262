package com.jalreto.game.engine;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;

/**
 * Draws one line of text into the buffer: an optional outline, then a fill with a vertical
 * gradient from the top of the text to its baseline. Subclasses may replace the drawing.
 */
public class Painter {
	/**
	 * Fill paint, shared live with subclasses through getFillPaint().
	 */
	private final Paint _pFill;
	/**
	 * Outline paint. No outline is drawn while its width is 0.
	 */
	private final Paint _pStroke;
	/**
	 * Top and bottom colours of the gradient.
	 */
	private int _gradient1, _gradient2;

	/**
	 * Builds a painter with a white to light grey gradient and no outline. Subclasses rely on the
	 * fill paint being complete here, and on no overridable method being called.
	 */
	public Painter() {
		_gradient1 = Color.WHITE;
		_gradient2 = 0xFFBBBBBB;

		_pFill = new Paint(Paint.ANTI_ALIAS_FLAG);
		_pFill.setStyle(Paint.Style.FILL);
		_pFill.setColor(Color.WHITE);
		_pFill.setTextAlign(Paint.Align.CENTER);
		_pFill.setTextSize(Game.scalef(32));
		_pFill.setTypeface(Typeface.DEFAULT);

		// The outline copies the fill's alignment, size and font.
		_pStroke = new Paint(_pFill);
		_pStroke.setStyle(Paint.Style.STROKE);
		_pStroke.setColor(Color.BLACK);
		_pStroke.setStrokeWidth(0);
		_pStroke.setStrokeCap(Paint.Cap.ROUND);
		_pStroke.setStrokeJoin(Paint.Join.ROUND);
	}

	/**
	 * Returns the live fill paint (not a copy). Its alignment is CENTER, so x in draw() is the
	 * middle of the text.
	 */
	public Paint getFillPaint() {
		return _pFill;
	}

	/**
	 * Draws the text into Game.mCanvas.
	 *
	 * @param text Text to draw
	 * @param x    Horizontal centre of the text
	 * @param y    Baseline of the text
	 */
	public void draw(String text, float x, float y) {
		if (_pStroke.getStrokeWidth() > 0)
			Game.mCanvas.drawText(text, x, y, _pStroke);

		// The gradient runs from the top of the text (baseline minus size) down to the baseline.
		// It is rebuilt on each draw because the baseline, size and colours may have changed.
		_pFill.setShader(new LinearGradient(0, y - _pFill.getTextSize(), 0, y, _gradient1, _gradient2,
				Shader.TileMode.CLAMP));
		Game.mCanvas.drawText(text, x, y, _pFill);
	}

	/**
	 * Sets the outline width in buffer pixels; 0 draws no outline.
	 */
	public void setStrokeWidth(float width) {
		_pStroke.setStrokeWidth(width);
	}

	public void setStrokeColor(int color) {
		_pStroke.setColor(color);
	}

	public void setFontSize(float size) {
		_pFill.setTextSize(size);
		_pStroke.setTextSize(size);
	}

	public void setTypeface(Typeface font) {
		_pFill.setTypeface(font);
		_pStroke.setTypeface(font);
	}

	/**
	 * Sets the colour at the top of the text.
	 */
	public void setGradient1(int color) {
		_gradient1 = color;
	}

	/**
	 * Sets the colour at the baseline.
	 */
	public void setGradient2(int color) {
		_gradient2 = color;
	}
}
