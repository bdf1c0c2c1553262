package com.jalreto.Utils.utils;

import java.util.Random;

/**
 * Static helpers that reorder arrays in place. A null array throws when its length is read.
 */
public class ArrayUtils {
	private static Random _random;

	/**
	 * The Random is created on the first shuffle and then shared by every overload.
	 */
	private static void initRandom() {
		if (_random == null)
			_random = new Random();
	}

	
	/**
	 * Inverse l'ordre des elements d'un tableau d'entier.
	 * 
	 * @param tab Le tableau.
	 * 
	 */
	public static void invert(int[] tab) {
		int swap;
		// Only the first half is walked, so the middle element of an odd length stays put. For
		// example, length 5 swaps 0<->4 and 1<->3.
		int half = tab.length / 2;
		for (int i = 0; i < half; i++) {
			swap = tab[i];
			tab[i] = tab[tab.length - (i + 1)];
			tab[tab.length - (i + 1)] = swap;
		}
	}


	/**
	 * Melange le contenu d'un tableau de byte.
	 * 
	 * @param tab Le tableab.
	 */
	public static void shuffle(byte[] tab) {
		initRandom();
		byte a;
		int i, nb, r;
		nb = tab.length;
		// Each index swaps with a random index from itself to the end. An empty array never enters
		// the loop, so nextInt(0), which would throw, is never reached.
		for (i = 0; i < nb; i++) {
			r = i + _random.nextInt(nb - i);
			a = tab[i];
			tab[i] = tab[r];
			tab[r] = a;
		}
	}

	/**
	 * Melange le contenu d'un tableau de short.
	 * 
	 * @param tab Le tableab.
	 */	
	public static void shuffle(short[] tab) {
		initRandom();
		short a;
		int i, nb, r;
		nb = tab.length;
		for (i = 0; i < nb; i++) {
			r = i + _random.nextInt(nb - i);
			a = tab[i];
			tab[i] = tab[r];
			tab[r] = a;
		}
	}

	/**
	 * Melange le contenu d'un tableau de int.
	 * 
	 * @param tab Le tableab.
	 */
	public static void shuffle(int[] tab) {
		initRandom();
		int a;
		int i, nb, r;
		nb = tab.length;
		for (i = 0; i < nb; i++) {
			r = i + _random.nextInt(nb - i);
			a = tab[i];
			tab[i] = tab[r];
			tab[r] = a;
		}
	}

	/**
	 * Melange le contenu d'un tableau de long.
	 * 
	 * @param tab Le tableab.
	 */
	public static void shuffle(long[] tab) {
		initRandom();
		long a;
		int i, nb, r;
		nb = tab.length;
		for (i = 0; i < nb; i++) {
			r = i + _random.nextInt(nb - i);
			a = tab[i];
			tab[i] = tab[r];
			tab[r] = a;
		}
	}
	
	/**
	 * Melange le contenu d'un tableau de float.
	 * 
	 * @param tab Le tableab.
	 */
	public static void shuffle(float[] tab) {
		initRandom();
		float a;
		int i, nb, r;
		nb = tab.length;
		for (i = 0; i < nb; i++) {
			r = i + _random.nextInt(nb - i);
			a = tab[i];
			tab[i] = tab[r];
			tab[r] = a;
		}
	}
	
	/**
	 * Melange le contenu d'un tableau de double.
	 * 
	 * @param tab Le tableab.
	 */
	public static void shuffle(double[] tab) {
		initRandom();
		double a;
		int i, nb, r;
		nb = tab.length;
		for (i = 0; i < nb; i++) {
			r = i + _random.nextInt(nb - i);
			a = tab[i];
			tab[i] = tab[r];
			tab[r] = a;
		}
	}
	
	/**
	 * Melange le contenu d'un tableau de char.
	 * 
	 * @param tab Le tableab.
	 */
	public static void shuffle(char[] tab) {
		initRandom();
		char a;
		int i, nb, r;
		nb = tab.length;
		for (i = 0; i < nb; i++) {
			r = i + _random.nextInt(nb - i);
			a = tab[i];
			tab[i] = tab[r];
			tab[r] = a;
		}
	}
	
	/**
	 * Melange le contenu d'un tableau de boolean.
	 * 
	 * @param tab Le tableab.
	 */
	public static void shuffle(boolean[] tab) {
		initRandom();
		boolean a;
		int i, nb, r;
		nb = tab.length;
		for (i = 0; i < nb; i++) {
			r = i + _random.nextInt(nb - i);
			a = tab[i];
			tab[i] = tab[r];
			tab[r] = a;
		}
	}
	
	/**
	 * Melange le contenu d'un tableau T.
	 * 
	 * @param tab Le tableab.
	 */
	public static <T> void shuffle(T[] tab) {
		// Only references are swapped; the elements themselves are left as they are.
		initRandom();
		T a;
		int i, nb, r;
		nb = tab.length;
		for (i = 0; i < nb; i++) {
			r = i + _random.nextInt(nb - i);
			a = tab[i];
			tab[i] = tab[r];
			tab[r] = a;
		}
	}
}
