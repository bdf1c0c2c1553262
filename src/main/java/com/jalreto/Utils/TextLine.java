/*
 * Draws one line of text on Game.mCanvas, first with an optional outline paint and then with a
 * fill paint on top. The fill can be a solid color, a two-color vertical gradient or a multi-stop
 * gradient. Gradients span the text size above the baseline y, so setY rebuilds them. setText and
 * setMaxWidth squeeze the text horizontally to keep it within the maximum width. By default the
 * text is centered, uses App.titleFont at scaled size 40 and has a scaled 9-pixel outline.
 */
package com.jalreto.Utils;

import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;

import com.jalreto.game.Slots.App;
import com.jalreto.game.engine.Game;

// =========================================================
// TextLine
// =========================================================

public class TextLine {

	private String _text;
	private int _x, _y, _w;
	private boolean _useStroke, _useSimpleGradient, _useComplexGradient;
	private Paint _pFill;
	private Paint _pStroke;
	private int _color1, _color2;
	private int _color[];
	private float _position[];

	public TextLine() {
		this("", Game.mBufferCW, Game.mBufferCH);
	}

	public TextLine(String text) {
		this(text, Game.mBufferCW, Game.mBufferCH);
	}

	public TextLine(int x, int y) {
		this("", x, y);
	}

	public TextLine(String text, int x, int y) {
		this._text = text;
		this._x = x;
		this._y = y;

		// Stroke starts on and neither gradient is active, so the fill uses the paint's default
		// color.
		this._useStroke = true;
		this._useSimpleGradient = false;
		this._useComplexGradient = false;

		this._pFill = new Paint();
		this._pFill.setAntiAlias(true);
		this._pFill.setTypeface(App.titleFont);
		_pFill.setTextAlign(Paint.Align.CENTER);
		_pFill.setTextSize(Game.scalei(40));

		// The stroke paint copies the fill's font, size, alignment and anti-aliasing before
		// switching to stroke style. Later setters change both paints together.
		_pStroke = new Paint(_pFill);
		_pStroke.setStyle(Paint.Style.STROKE);
		_pStroke.setStrokeWidth(Game.scalef(9));
		_pStroke.setStrokeCap(Paint.Cap.ROUND);
		_pStroke.setStrokeJoin(Paint.Join.ROUND);
	}

	// construct from another instance (copy of the object)
	public TextLine(TextLine tLine) {
		this._text = tLine.getText();
		this._x = tLine.getX();
		this._y = tLine.getY();
		this._useStroke = tLine.isStroked();
		this._useSimpleGradient = tLine.useSimpleGradient();
		this._useComplexGradient = tLine.useComplexGradient();

		// The paints are copied, so changing the copy leaves the source untouched. Max width is
		// not carried over; the gradient colors are, for setY to rebuild the gradient.
		this._pFill = new Paint(tLine.getTextPaint());
		this._pStroke = new Paint(tLine.getStrokePaint());
		this._color1 = tLine._color1;
		this._color2 = tLine._color2;
		// The gradient arrays are assigned by reference, so the copy and the source share the same
		// array objects.
		this._color = tLine._color;
		this._position = tLine._position;
	}

	public void draw() {
		// The outline is drawn first so the fill lies over it and only the outer part of the
		// stroke shows.
		if (_useStroke)
			Game.mCanvas.drawText(_text, _x, _y, this._pStroke);
		Game.mCanvas.drawText(_text, _x, _y, this._pFill);
	}

	/**
	 * Draws at the given point without storing it. Gradients stay anchored to the stored _y in
	 * canvas coordinates, so drawing at another y moves the text against the gradient.
	 */
	public void draw(int x, int y) {
		if (_useStroke)
			Game.mCanvas.drawText(_text, x, y, this._pStroke);
		Game.mCanvas.drawText(_text, x, y, this._pFill);
	}

	public void setText(String text) {
		this._text = text;
		// A new text changes the measured width, so the horizontal squeeze is recomputed.
		computeScaleX();
	}

	public void setText(int number) {
		this._text = String.valueOf(number);
		computeScaleX();
	}

	public String getText() {
		return this._text;
	}

	public void setX(int x) {
		this._x = x;
	}

	public int getX() {
		return this._x;
	}

	public void setY(int y) {
		// Gradient shaders use absolute coordinates, so both are rebuilt for the new baseline.
		// Each call acts only if its own flag is set.
		this._y = y;
		setGradientColor();
		setGradient();
	}

	public int getY() {
		return this._y;
	}

	public void setTypeface(Typeface typeface) {
		this._pFill.setTypeface(typeface);
		this._pStroke.setTypeface(typeface);
	}

	public void setTextColor(int color) {
		this._color1 = color;
		this._useSimpleGradient = false;
		this._useComplexGradient = false;
		// The shader is cleared because an active shader would override the solid color.
		this._pFill.setShader(null);
		this._pFill.setColor(_color1);
	}

	public void setStrokeColor(int color) {
		_pStroke.setColor(color);
	}

	public void setGradientColor(int color1, int color2) {
		this._color1 = color1;
		this._color2 = color2;
		this._useSimpleGradient = true;
		this._useComplexGradient = false;
		setGradientColor();
	}

	private void setGradientColor() {
		if (this._useSimpleGradient) {
			// Spans from y minus text size down to the baseline, e.g. y 200 and size 40 give 160
			// to 200. color1 is at the top and color2 at the baseline, and CLAMP repeats the end
			// colors beyond the span.
			this._pFill.setShader(new LinearGradient(0, this._y - this._pFill.getTextSize(), 0, this._y, this._color1, this._color2, Shader.TileMode.CLAMP));
		}
	}

	public void setGradient(int color[], float position[]) {
		this._color = color;
		this._position = position;
		this._useSimpleGradient = false;
		this._useComplexGradient = true;
		setGradient();
	}

	public void setGradient() {
		if (this._useComplexGradient) {
			// Uses the same vertical span as the two-color gradient, with each color placed at its
			// matching position.
			this._pFill.setShader(new LinearGradient(0, this._y - this._pFill.getTextSize(), 0, this._y, this._color, this._position, Shader.TileMode.CLAMP));
		}
	}

	public void setAlign(Paint.Align align) {
		this._pFill.setTextAlign(align);
		this._pStroke.setTextAlign(align);
	}

	/**
	 * Neither the squeeze nor the gradient is recomputed here; they update on the next setText,
	 * setMaxWidth or setY.
	 */
	public void setSize(float textSize) {
		this._pFill.setTextSize(textSize);
		this._pStroke.setTextSize(textSize);
	}

	public void setStroked(boolean stroked) {
		this._useStroke = stroked;
	}

	public void setStrokeWidth(float width) {
		this._pStroke.setStrokeWidth(width);
	}

	public void setMaxWidth(int w) {
		this._w = w;
		// The squeeze factor is the limit divided by the measured width, e.g. a limit of 200 and a
		// 250-wide text give 0.8.
		computeScaleX();
	}

	public void setAlpha(int alpha) {
		// Applied to both paints so the outline fades together with the fill.
		this._pFill.setAlpha(alpha);
		this._pStroke.setAlpha(alpha);
	}

	public Paint getTextPaint() {
		return this._pFill;
	}

	public Paint getStrokePaint() {
		return this._pStroke;
	}

	public int getAlpha() {
		return this._pFill.getAlpha();
	}

	public int getTextWidth() {
		// Measured with the fill paint, so the result includes the current horizontal squeeze.
		return Game.getTextWidth(_text, _pFill);
	}

	public int getTextHeight() {
		return Game.getTextHeight(_text, _pFill);
	}

	public boolean isStroked() {
		return this._useStroke;
	}

	public boolean useSimpleGradient() {
		return this._useSimpleGradient;
	}

	public boolean useComplexGradient() {
		return this._useComplexGradient;
	}

	// Squeezes the text horizontally so it fits within _w
	private void computeScaleX() {
		float c = 1.f;
		// Reset to 1 before measuring, so an earlier squeeze does not shrink the measurement.
		_pFill.setTextScaleX(c);
		int w = Game.getTextWidth(_text, _pFill);
		if (w > _w)
			c = ((float) _w / w);
		_pFill.setTextScaleX(c);
		// The stroke gets the same factor so the outline keeps matching the fill's glyphs.
		_pStroke.setTextScaleX(c);
	}

}
