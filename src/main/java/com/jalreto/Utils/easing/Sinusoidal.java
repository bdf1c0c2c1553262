/*
 * Maps progress t from 0 to 1 onto b..e along sine and cosine quarter-waves in four shapes: in,
 * out, in-out and out-in.
 */
package com.jalreto.Utils.easing;

public class Sinusoidal {
	
	/**
	 * sinusoidal in easing
	 */
	public static float easeIn(float b, float e, float t) {
		// Built from e rather than b: at t=0 the cosine is 1, giving e-(e-b)=b, and at t=1 it is
		// 0, giving e.
		return -(e-b) * (float)Math.cos(t * (Math.PI/2)) + e;
	}
	
	/**
	 * sinusoidal out easing
	 */
	public static float easeOut(float b, float e, float t) {
		return (e-b) * (float)Math.sin(t * (Math.PI/2)) + b;
	}

	/**
	 * sinusoidal in out easing
	 */
	public static float easeInOut(float b, float e, float t) {
		return -(e-b)/2 * (float)(Math.cos(Math.PI * t) - 1) + b;
	}

	/**
	 * sinusoidal out in easing
	 */
	public static float easeOutIn (float b, float e, float t){
		if ((t *= 2) < 1) {
			return (e - b)/2 * (float)Math.sin(t/2 * Math.PI) + b;
		} else {
			return -(e - b)/2  * (float)(Math.cos((t - 1)/2 * Math.PI) - 2) + b;			
		}
	}
}
