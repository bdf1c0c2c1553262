/*
 * Maps progress t from 0 to 1 onto b..e with parabolas in four shapes: in, out, in-out and out-in.
 */
package com.jalreto.Utils.easing;

public class Quadratic {

	/**
	 * quadratic in easing
	 */
	public static float easeIn(float b, float e, float t) {
		return (e-b) * t * t + b;
	}

	/**
	 * quadratic out easing
	 */
	public static float easeOut(float b, float e, float t) {
		// -t(t-2) is 0 at t=0 and 1 at t=1, and its slope at t=1 is zero, so motion stops smoothly
		// at e.
		return -(e-b) * t * (t - 2) + b;
	}

	/**
	 * quadratic in out easing
	 */
	public static float easeInOut(float b, float e, float t) {
		if ((t *= 2) < 1) {
			return (e-b)/2 * t * t + b;
		} else {
			return -(e-b)/2 * ((--t) * (t - 2) - 1) + b;
		}
	}

	/**
	 * quadratic out in easing
	 */
	public static float easeOutIn (float b, float e, float t){
		if (t < 0.5) {
			return -(e - b)/2 * (t * 2) * ((t * 2) - 2) + b;
		} else {
			return (e - b)/2 * (2 * t - 1) * (2 * t - 1) + ((e - b)/2 + b);
		}
	}
	
}
