package com.jalreto.game.Slots.display;

import android.graphics.Color;
import android.graphics.Paint;

import com.jalreto.Utils.Animation;
import com.jalreto.game.engine.Game;

public class Fader {
	private final float SPEED = 0.1f;
	private Paint paint;
	public boolean opaque = false;
	private int phase = Animation.NONE;
	private float fadeLevel = 1f;

	public Fader() {
		paint = new Paint();
		paint.setColor(Color.BLACK);
	}

	public void fadeIn() {
		paint.setAlpha(255);
		fadeLevel = 1f;
		phase = Animation.IN;
		opaque = false;
	}

	public void fadeOut() {
		paint.setAlpha(0);
		fadeLevel = 0f;
		phase = Animation.OUT;
		opaque = true;
	}

	/**
	 * IN fades the black overlay away and OUT fades it in, 0.1 per call (about ten
	 * calls); both clamp and end in FINISH.
	 */
	public void animate() {
		switch (phase) {
		case Animation.IN:
			fadeLevel -= SPEED;
			if (fadeLevel <= 0f) {
				fadeLevel = 0f;
				phase = Animation.FINISH;
			}
			paint.setAlpha((int) (fadeLevel * 255f));
			break;

		case Animation.OUT:
			fadeLevel += SPEED;
			if (fadeLevel >= 1f) {
				fadeLevel = 1f;
				phase = Animation.FINISH;
			}
			paint.setAlpha((int) (fadeLevel * 255f));
			break;
		}
	}

	public void draw() {
		if (phase != Animation.NONE)
			Game.drawPaint(paint);
	}

	public boolean isRunning() {
		return (phase != Animation.NONE);
	}

	/**
	 * True once per fade; resetting to NONE also stops draw from painting the overlay.
	 */
	public boolean isFinished() {
		boolean ret = false;
		if (phase == Animation.FINISH) {
			phase = Animation.NONE;
			ret = true;
		}
		return ret;
	}

}
