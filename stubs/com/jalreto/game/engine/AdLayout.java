// Stand-in for the advertising layer, an outside service that can't be had here (no ad network,
// no account). Its subclass AdLayoutAdsKit shows a plain box where an ad would be.
package com.jalreto.game.engine;

import android.app.Activity;

/**
 * An ad placed over the game's screen, shown and hidden when the game asks.
 */
public abstract class AdLayout {

	/**
	 * Width of the ad in screen pixels.
	 */
	public abstract int getTheoricalDpiWidth();

	/**
	 * Height of the ad in screen pixels.
	 */
	public abstract int getTheoricalDpiHeight();

	/**
	 * Shows the ad over the given activity. Called on the UI thread.
	 */
	public abstract void show(Activity a);

	/**
	 * Hides the ad. Called on the UI thread.
	 */
	public abstract void hide();
}
