/*
 * Draws a tutorial pointer: a dot at the first point of _path and a line to the second, with a
 * third point adding a bent segment, plus an optional outlined caption. Each shape is painted
 * twice, black and wider first, then white on top, so a black border rings it.
 */
package com.jalreto.game.Slots.display;

import android.graphics.Color;
import android.graphics.Paint;

import com.jalreto.Utils.TextLine;
import com.jalreto.game.Slots.App;
import com.jalreto.game.engine.Game;

public class TutoLine {
	private final float CIRCLE_RADIUS = Game.scalef(10.5f);
	private final float LINE_SIZE = Game.scalef(6f);
	private final float STROKE_WIDTH = Game.scalef(6f);

	private Paint pCircle;
	private Paint pCircleS;
	private Paint pLine;
	private Paint pLineS;

	private int _path[];
	
	private TextLine _text;
	private boolean _corner;
	private float _radiusS;

	/**
	 * Scales the caller's array in place, read as x1, y1, x2, y2 and optionally x3, y3.
	 */
	public TutoLine(int path[]) {
		_path = path;
		for (int i = 0; i < _path.length; ++i)
			_path[i] = Game.scalei(_path[i]);

		_corner = (path.length > 4);
		_radiusS = CIRCLE_RADIUS + (STROKE_WIDTH / 2);

		pCircle = new Paint();
		pCircle.setAntiAlias(true);
		pCircle.setColor(Color.WHITE);

		pCircleS = new Paint(pCircle);
		pCircleS.setColor(Color.BLACK);

		pLine = new Paint(pCircle);
		pLine.setStyle(Paint.Style.STROKE);
		pLine.setStrokeWidth(STROKE_WIDTH);
		pLine.setStrokeCap(Paint.Cap.SQUARE);
		pLine.setStrokeJoin(Paint.Join.MITER);

		pLineS = new Paint(pLine);
		pLineS.setColor(Color.BLACK);
		// The black stroke is LINE_SIZE plus STROKE_WIDTH, 12 scaled units against the white 6, so
		// 3 show on each side, matching the 3 added to the circle radius in _radiusS.
		pLineS.setStrokeWidth(LINE_SIZE + (STROKE_WIDTH));
	}
	
	public void setText(TextLine text, int maxWidth, Paint.Align align) {
		_text = text;

		_text.setTypeface(App.textFont);
		_text.setMaxWidth(maxWidth);
		_text.setAlign(align);
		_text.setTextColor(Color.WHITE);
		_text.setStrokeColor(Color.BLACK);
		_text.setStrokeWidth(STROKE_WIDTH);
	}

	public void draw() {
		Game.drawCircle(_path[0], _path[1], _radiusS, pCircleS);
		Game.drawLine(_path[0], _path[1], _path[2], _path[3], pLineS);
		if (_corner)
			Game.drawLine(_path[2], _path[3], _path[4], _path[5], pLineS);

		Game.drawCircle(_path[0], _path[1], CIRCLE_RADIUS, pCircle);
		Game.drawLine(_path[0], _path[1], _path[2], _path[3], pLine);
		if (_corner)
			Game.drawLine(_path[2], _path[3], _path[4], _path[5], pLine);

		if (_text != null)
			_text.draw();
	}
}
