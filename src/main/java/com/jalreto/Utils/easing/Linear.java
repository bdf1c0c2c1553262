package com.jalreto.Utils.easing;

public class Linear {
	/**
	 * equal easing, no acceleration
	 */
	public static float easeNone(float b, float e, float t) {
		// t = 0 gives b and t = 1 gives e. For example, 10..20 at t = 0.5 gives 15.
		return b + (e-b) * t;
	}	
}
