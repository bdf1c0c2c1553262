package com.jalreto.game.engine.menus;

import android.view.MenuItem;

/**
 * An item of the options menu, as GameActivity.onOptionsItemSelected(MenuItemEx) receives it.
 */
public class MenuItemEx {
	private final MenuItem item;

	public MenuItemEx(MenuItem item) {
		this.item = item;
	}

	public MenuItemEx setIcon(int iconRes) {
		item.setIcon(iconRes);
		return this;
	}

	public int getItemId() {
		return item.getItemId();
	}
}
