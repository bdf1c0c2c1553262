package com.jalreto.game.engine;

public final class MathUtils {

	public static int minmaxi(int v, int min, int max) {
		return v < min ? min : (v > max ? max : v);
	}

	/**
	 * Rounds towards minus infinity, so -2.3 gives -3.
	 */
	public static int Int(float v) {
		return (int) Math.floor(v);
	}

	// t runs from 0 (gives a) to 1 (gives b) and is held to that range.
	private static float clamp(float t) {
		return t < 0.f ? 0.f : (t > 1.f ? 1.f : t);
	}

	/**
	 * Ease-out: fast at first, slowing down towards b.
	 */
	public static float lerpDecelerate(float a, float b, float t) {
		t = clamp(t);
		return a + (b - a) * (1.f - (1.f - t) * (1.f - t));
	}

	/**
	 * Ease-in: slow at first, speeding up towards b.
	 */
	public static float lerpAccelerate(float a, float b, float t) {
		t = clamp(t);
		return a + (b - a) * t * t;
	}

	/**
	 * Ease-out that passes b a little and settles back on it.
	 */
	public static float lerpOvershoot(float a, float b, float t) {
		t = clamp(t) - 1.f;
		final float s = 1.70158f;
		return a + (b - a) * (t * t * ((s + 1.f) * t + s) + 1.f);
	}
}
