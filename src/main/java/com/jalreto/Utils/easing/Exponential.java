/*
 * Maps progress t from 0 to 1 onto b..e with powers of two, in four shapes: in, out, in-out and
 * out-in. Inputs at or past either end are clamped, since the curves alone never reach b or e
 * exactly.
 */
package com.jalreto.Utils.easing;

public class Exponential {
	
	/**
	 * exponential in easing
	 */
	public static float easeIn(float b, float e, float t) {
		// At t=0 the power is 2^-10, about 0.001 of the span, so the guard is what makes t at or
		// below 0 return exactly b.
		return (t <= 0) ? b : (e - b) * (float)Math.pow(2, 10 * (t - 1)) + b;
	}
	
	/**
	 * exponential out easing
	 */
	public static float easeOut(float b, float e, float t) {
		return (t >= 1) ? e : (e - b) * (float)(-Math.pow(2, -10 * t) + 1) + b;
	}

	/**
	 * exponential in out easing
	 */
	public static float easeInOut(float b, float e, float t) {
		if (t <= 0) {
			return b;
		} else if (t >= 1) {
			return e;
		} else if ((t *= 2) < 1) {
			return (e - b)/2 * (float)Math.pow(2, 10 * (t - 1)) + b;
		} else {
			return (e - b)/2 * (float)(-Math.pow(2, -10 * --t) + 2) + b;
		}
	}

	/**
	 * exponential out in easing
	 */
	public static float easeOutIn (float b, float e, float t){
		if (t < 0.5) {
			return (t * 2 >= 1) ? e/2 : (e - b)/2 * (1 - (float)Math.pow(2, -10 * t * 2)) + b;
		} else {
			// In this branch t is at least 0.5, so only t equal to 0.5 lands here and gets the
			// exact midpoint.
			if (t <= 0.5) {
				return (e - b)/2 + b;
			} else {
				return (e - b)/2 * (float)Math.pow(2, 10 * ((t * 2 - 1)/1 - 1)) + b + (e - b)/2;
			}
		}
	}
	
}
