/*
 * Maps progress t, running from 0 to 1, to a value between b and e along quarter-circle arcs, in
 * four shapes: in, out, in-out and out-in.
 */
package com.jalreto.Utils.easing;

public class Circular {
	
	/**
	 * circle in easing
	 */
	public static float easeIn(float b, float e, float t) {
		return -(e-b) * (float)(Math.sqrt(1 - t*t) - 1) + b;
	}
	
	/**
	 * circle out easing
	 */
	public static float easeOut(float b, float e, float t) {
		// Shifting t by one mirrors the in curve: at t=0 it becomes -1 and sqrt(0) gives b, and at
		// t=1 it becomes 0 and sqrt(1) gives e.
		t = t - 1;
		return (e-b) * (float)Math.sqrt(1 - t*t) + b;
	}

	/**
	 * circle in out easing
	 */
	public static float easeInOut(float b, float e, float t) {
		// Doubling t gives each half its own 0..1 arc; t=0.5 becomes 1, then -1, so the result is
		// b plus half the span.
		if ((t*=2) < 1) {
			return -(e-b)/2 * (float)(Math.sqrt(1 - t*t) - 1) + b;
		} else {
			t -= 2;
			return (e-b)/2 * (float)(Math.sqrt(1 - t*t) + 1) + b;
		}
	}

	/**
	 * circle out in easing
	 */
	public static float easeOutIn(float b, float e, float t) {
		if (t < 0.5) {
			t = t * 2 - 1;
			return (e - b)/2 * (float)Math.sqrt(1 - t*t) + b;
		} else {
			t = t * 2 - 1;
			return -(e - b)/2 * (float)(Math.sqrt(1 - t*t) - 1) + ((e - b)/2 + b);
		}
	}
	
}
