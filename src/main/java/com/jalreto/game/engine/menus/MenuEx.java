/*
 * Wraps the platform options menu so that each item it adds comes back as a MenuItemEx around the
 * platform item.
 */
package com.jalreto.game.engine.menus;

import android.view.Menu;

/**
 * The options menu handed to GameActivity.onCreateOptionsMenu(MenuEx).
 */
public class MenuEx {
	private final Menu menu;

	public MenuEx(Menu menu) {
		this.menu = menu;
	}

	public MenuItemEx add(int groupId, int itemId, int order, CharSequence title) {
		return new MenuItemEx(menu.add(groupId, itemId, order, title));
	}
}
