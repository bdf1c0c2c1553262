/*
 * Animates a win banner through a translation matrix that draw applies to every part of it.
 * setSymbols picks the jackpot or regular bitmap, sets _height and places the text, so it must run
 * before moveIn; setScore or setFree supplies the text. animate is called per frame while added.
 * It eases the banner onto CENTER, then enters pause, which plays the win sound for score and free
 * wins and runs an enlarging, fading copy of the text for one cycle, or five faster cycles for a
 * jackpot. After that it moves the banner out.
 */
package com.jalreto.game.Slots.game;

import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.jalreto.Utils.Animation;
import com.jalreto.Utils.TextLine;
import com.jalreto.game.Slots.R;
import com.jalreto.game.Slots.display.Sprite;
import com.jalreto.game.Slots.managers.BitmapManager;
import com.jalreto.game.Slots.managers.SlotsManager;
import com.jalreto.game.Slots.managers.SoundManager;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.MathUtils;

/**
 * Win banner: IN slides in from above, WAIT fades an enlarged copy of the text, OUT leaves
 * downward; NONE only freezes it, and it is drawn until init clears added.
 */
public class GainNotification {
	private final int CENTER = Game.scalei(208);
	private final int CYCLE_JACKPOT = 5;
	
	private final float SPEED_IN = 0.05f;
	private final float SPEED_WAIT = 0.05f;
	private final float SPEED_WAIT2 = 0.1f;
	private final float SPEED_OUT = 0.05f;

	private final int TYPE_JACKPOT = 0;
	private final int TYPE_SCORE = 1;
	private final int TYPE_FREE = 2;
	
	private Matrix mtx;
	private int _height;
	private int _type;
	
	private int _x;
	private int _y;

	private Sprite[] symbols;
	private TextLine gain;

	private int _phase;

	public boolean added;
	private float phaseProgress;

	private boolean _blink;
	private float textBaseline;
	private int textTop;
	private int _cycle;
	private Paint pBlink;

	public GainNotification() {
		// Centers the banner bitmap horizontally; the symbols sit at fixed offsets from this edge.
		_x = (Game.mBufferWidth - BitmapManager.gainBanner.getWidth()) / 2;
		
		_phase = Animation.NONE;

		symbols = new Sprite[3];
		symbols[0] = new Sprite(Game.scalei(62) + _x, Game.scalei(28));
		symbols[1] = new Sprite(Game.scalei(151) + _x, Game.scalei(10));
		symbols[2] = new Sprite(Game.scalei(259) + _x, Game.scalei(28));

		gain = new TextLine();
		gain.setAlign(Paint.Align.CENTER);
		gain.setMaxWidth(Game.scalei(258));
		gain.setX(Game.mBufferCW);

		gain.setStrokeWidth(Game.scalef(6));
		
		gain.setGradient(new int[] { Color.WHITE, 0xFFFFAA00, 0xFFB57800, 0xFFFFAA00 }, new float[] { .1f, .52f, .57f, 1f });
	
		pBlink = new Paint(gain.getTextPaint());
		pBlink.setColor(Color.WHITE);
		
		mtx = new Matrix();
		init();
	}
	
	public void init() {
		added = false;
		_phase = Animation.NONE;
		_blink = false;

		// _height is still 0 at construction, so the first init leaves the matrix at no offset.
		mtx.setTranslate(0, -_height);
	}

	public void moveIn() {
		_phase = Animation.IN;
		phaseProgress = 0;
		mtx.setTranslate(0, -BitmapManager.gainBanner.getHeight());
		added = true;
	}

	public void moveOut() {
		_phase = Animation.OUT;
		phaseProgress = 1;
	}

	private void pause() {
		_phase = Animation.WAIT;
		phaseProgress = 0;
		_cycle = 1;
		switch (_type) {
		case TYPE_JACKPOT:
			_cycle = CYCLE_JACKPOT;
			break;
			
		case TYPE_SCORE:
			SoundManager.winScore.play();
			break;
			
		case TYPE_FREE:
			SoundManager.winFree.play();
			break;
		}
			
		_blink = true;
		textBaseline = gain.getY();
		pBlink.setAlpha(255);
		pBlink.setTextSize(gain.getTextPaint().getTextSize());
	}

	public void stop() {
		_phase = Animation.NONE;
	}

	public void animate() {
		if (added) {
			switch (_phase) {
			case Animation.IN:
				phaseProgress += SPEED_IN;
				// At 0.05 per frame this takes 20 frames and lands the banner with its middle at
				// CENTER; lerpOvershoot drives the y path.
				mtx.setTranslate(0, MathUtils.lerpOvershoot(-_height, CENTER - (_height / 2), phaseProgress));
				if (phaseProgress >= 1)
					pause();
				break;

			case Animation.OUT:
				phaseProgress -= SPEED_OUT;
				// Progress runs from 1 down to 0, so over 20 frames the banner leaves the center
				// toward the bottom edge of the buffer.
				mtx.setTranslate(0, MathUtils.lerpOvershoot(Game.mBufferHeight, CENTER - (_height / 2), phaseProgress));
				if (phaseProgress <= 0)
					stop();
				break;

			case Animation.WAIT:
				float factor;
				// Each cycle lasts about 10 frames for a jackpot and 20 otherwise, the text
				// growing to up to five times its size while its alpha falls to 0.
				phaseProgress += (_cycle > 1) ? SPEED_WAIT2 : SPEED_WAIT;
				factor = MathUtils.lerpDecelerate(1, 5, phaseProgress);
				pBlink.setAlpha((int)((1 - phaseProgress) * 255));
				pBlink.setTextSize(gain.getTextPaint().getTextSize() * factor);
				// Places the enlarged copy's baseline half its height below the original text's
				// top.
				textBaseline = textTop + (Game.getTextHeight(gain.getText(), pBlink) / 2);

				if (phaseProgress >= 1) {
					_cycle--;
					if (_cycle <= 0) {
						_blink = false;
						moveOut();
					} else {
						phaseProgress = 0;
					}
				}	
				break;					
			}
		}
	}

	public void draw() {
		if (added) {
			// The matrix shifts everything drawn until it is reset to null below.
			Game.mCanvas.setMatrix(mtx);
			if (_type == TYPE_JACKPOT) {
				Game.drawBitmap(BitmapManager.gainJackpot, _x, _y);
			} else {
				Game.drawBitmap(BitmapManager.gainBanner, _x, _y);
			
				symbols[0].draw();
				symbols[2].draw();
				// The middle symbol goes last so it overlaps the two scaled-down side symbols.
				symbols[1].draw();
			}

			gain.draw();
			if (_blink)
		    	Game.mCanvas.drawText(gain.getText(), gain.getX(), textBaseline, pBlink);
			Game.mCanvas.setMatrix(null);
		}
	}

	public void setSymbols(int s) {
		setSymbols(s, s, s);
	}

	public void setSymbols(int s[]) {
		setSymbols(s[0], s[1], s[2]);
	}

	public void setSymbols(int s1, int s2, int s3) {
		// Only the first symbol sets the type: JACKPOT, below BELL score, otherwise free.
		if (s1 == SlotsManager.JACKPOT) {
			_type = TYPE_JACKPOT;
			_height = BitmapManager.gainJackpot.getHeight();
			gain.setY(Game.scalei(208));
		} else {
			symbols[0].setBitmap(BitmapManager.symbols[s1], 0.85f);
			symbols[1].setBitmap(BitmapManager.symbols[s2]);
			symbols[2].setBitmap(BitmapManager.symbols[s3], 0.85f);

			_type = (s1 < SlotsManager.BELL) ? TYPE_SCORE : TYPE_FREE;
			_height = BitmapManager.gainBanner.getHeight();
			gain.setY(Game.scalei(154));
		}
		// Top edge of the text, the anchor for the blink copy's baseline in WAIT.
		textTop = gain.getY() - (gain.getTextHeight() / 2);
	}

	public void setScore(String value) {
		gain.setText(value);
	}

	public void setFree(int value) {
		gain.setText(String.format(Game
				.getResString(R.string.res_scorespin), value));
	}

}
