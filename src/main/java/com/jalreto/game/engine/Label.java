package com.jalreto.game.engine;

import android.graphics.Paint;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Text in a box of the buffer. Each line is centred horizontally in the box, and the block of
 * lines is centred vertically. With word wrap on, words are broken into lines that fit the width.
 * Drawing goes through a Painter.
 */
public class Label {
	/**
	 * Fonts loaded from the assets, by asset name.
	 */
	private static final HashMap<String, Typeface> _typefaces = new HashMap<String, Typeface>();

	private Painter _painter;
	private String _text;
	private int _x, _y, _w, _h;
	private boolean _wordWrap;

	/**
	 * Builds an empty label with a default Painter and the font named by
	 * AppParameters.DEFAULT_LABEL_TYPEFACE (Typeface.DEFAULT when it is null).
	 */
	public Label() {
		_text = "";
		_painter = new Painter();
		AppParameters params = Game.getParameters();
		String name = (params != null) ? params.DEFAULT_LABEL_TYPEFACE : null;
		_painter.setTypeface(name != null ? loadTypeface(name) : Typeface.DEFAULT);
	}

	/**
	 * Loads a font from the application's assets. Each asset is read once, then taken from a
	 * cache.
	 *
	 * @param assetFile Path of the font in the assets, such as "foo.ttf"
	 */
	public static Typeface loadTypeface(String assetFile) {
		Typeface font = _typefaces.get(assetFile);
		if (font == null) {
			font = Typeface.createFromAsset(Game.getAppContext().getAssets(), assetFile);
			_typefaces.put(assetFile, font);
		}
		return font;
	}

	public Painter getPainter() {
		return _painter;
	}

	/**
	 * Uses the given painter as it is: its font, size, outline and colours are left untouched.
	 */
	public void setPainter(Painter painter) {
		_painter = painter;
	}

	public void setText(String text) {
		_text = (text != null) ? text : "";
	}

	public void setTypeface(Typeface font) {
		_painter.setTypeface(font);
	}

	/**
	 * Sets the font size in buffer pixels.
	 */
	public void setSize(float size) {
		_painter.setFontSize(size);
	}

	/**
	 * Sets the outline width in buffer pixels.
	 */
	public void setStrokeWidth(float width) {
		_painter.setStrokeWidth(width);
	}

	public void setWordWrap(boolean wrap) {
		_wordWrap = wrap;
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
	public void setY(int y) {
		_y = y;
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

	/**
	 * Draws the text into Game.mCanvas, one painter.draw() call per line.
	 */
	public void onRender() {
		Paint paint = _painter.getFillPaint();
		List<String> lines = split(paint);
		if (lines.isEmpty())
			return;

		Paint.FontMetrics fm = paint.getFontMetrics();
		float lineHeight = fm.descent - fm.ascent;
		// The block of lines, from the ascent of the first to the descent of the last, is centred
		// in the box. ascent is negative, so the first baseline lies below the block's top.
		float top = _y + (_h - lineHeight * lines.size()) / 2.f;
		float cx = _x + _w / 2.f;
		for (int i = 0; i < lines.size(); i++) {
			_painter.draw(lines.get(i), cx, top + lineHeight * i - fm.ascent);
		}
	}

	/**
	 * Cuts the text into lines: at each line break, and with word wrap on, wherever the next word
	 * would pass the width. A word wider than the box on its own (as in languages written without
	 * spaces) is cut between characters.
	 */
	private List<String> split(Paint paint) {
		List<String> lines = new ArrayList<String>();
		if (_text.length() == 0)
			return lines;

		for (String paragraph : _text.split("\n", -1)) {
			if (!_wordWrap || _w <= 0) {
				lines.add(paragraph);
				continue;
			}

			StringBuilder line = new StringBuilder();
			for (String word : paragraph.split(" ")) {
				if (word.length() == 0)
					continue;
				if (line.length() > 0) {
					String joined = line + " " + word;
					if (paint.measureText(joined) <= _w) {
						line.append(' ').append(word);
						continue;
					}
					lines.add(line.toString());
					line.setLength(0);
				}
				// The word starts a line; any part of it that does not fit goes on lines of its own.
				while (paint.measureText(word) > _w) {
					int n = Math.max(1, paint.breakText(word, true, _w, null));
					if (n >= word.length())
						break;
					lines.add(word.substring(0, n));
					word = word.substring(n);
				}
				line.append(word);
			}
			lines.add(line.toString());
		}
		return lines;
	}
}
