/*
 * Holds theme unlock prices indexed by theme id, menu call codes, and the shared back-button flag
 * that the menus set.
 */
package com.jalreto.game.Slots.managers;

public final class UIManager {
	public static final int [] THEME_PRICE = { 0, 5000, 12500, 31250 };
	public static final int TOTAL_THEMES = THEME_PRICE.length;
	
	public static final int CALL_ABOUT = 0;
	public static final int CALL_TOASTBUY = 1;
	
	public static boolean backButtonActivated;
}
