package com.jalreto.game.Slots.display;

import android.graphics.Color;
import android.graphics.Paint;

import com.jalreto.game.engine.Game;

public class Fader {
	private final float SPEED = 0.1f;
	private Paint paint;
	public boolean opaque = false;
	private int phase = 0;
	private float fadeLevel = 1f;

	public Fader() {
		paint = new Paint();
		paint.setColor(Color.BLACK);
	}

	public void fadeIn() {
		paint.setAlpha(255);
		fadeLevel = 1f;
		phase = 1;
		opaque = false;
	}

	public void fadeOut() {
		paint.setAlpha(0);
		fadeLevel = 0f;
		phase = 3;
		opaque = true;
	}

	/**
	 * Phase 1 fades the black overlay away and phase 3 fades it in, 0.1 per call (about ten
	 * calls); both clamp and end in phase 5.
	 */
	public void animate() {
		switch (phase) {
		case 1:
			fadeLevel -= SPEED;
			if (fadeLevel <= 0f) {
				fadeLevel = 0f;
				phase = 5;
			}
			paint.setAlpha((int) (fadeLevel * 255f));
			break;

		case 3:
			fadeLevel += SPEED;
			if (fadeLevel >= 1f) {
				fadeLevel = 1f;
				phase = 5;
			}
			paint.setAlpha((int) (fadeLevel * 255f));
			break;
		}
	}

	public void draw() {
		if (phase != 0)
			Game.drawPaint(paint);
	}

	public boolean isRunning() {
		return (phase != 0);
	}

	/**
	 * True once per fade; resetting to phase 0 also stops draw from painting the overlay.
	 */
	public boolean isFinished() {
		boolean ret = false;
		if (phase == 5) {
			phase = 0;
			ret = true;
		}
		return ret;
	}

}
