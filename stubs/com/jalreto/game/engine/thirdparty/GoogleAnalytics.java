// Stand-in for the analytics service, an outside service that can't be had here (no account, no
// network). Instead of sending page views it writes each tracked path to the Android log.
package com.jalreto.game.engine.thirdparty;

import android.util.Log;

import com.jalreto.game.engine.AppParameters;
import com.jalreto.game.engine.Game;

/**
 * Page-view tracking.
 */
public class GoogleAnalytics {
	private static final String TAG = "Analytics";

	/**
	 * Records a page view, such as "home/button/play", when analytics are enabled.
	 */
	public static void trackAndDispatch(String path) {
		AppParameters params = Game.getParameters();
		if (params != null && params.ANALYTICS_ENABLED)
			Log.i(TAG, path);
	}
}
