// Stand-in for the cross-promotion service, an outside service that can't be had here (its feed
// of news and other games comes from a server). Init has nothing to show, and launch opens a
// plain local screen that says what it stands in for.
package com.jalreto.mmusia;

import android.app.Activity;
import android.content.Intent;

import com.jalreto.mmusia.activities.MMUSIAMoreGamesActivity;

/**
 * Cross-promotion: news and other games.
 */
public class MMUSIA {
	public MMUSIA() {
	}

	/**
	 * There is no feed, so nothing is shown.
	 *
	 * @param a             Activity the service would show over
	 * @param lang          Language code of the texts
	 * @param refComplement Suffix added to referral links
	 */
	public void Init(Activity a, String lang, String refComplement) {
	}

	/**
	 * Opens the more-games screen.
	 *
	 * @param a Activity to start it from
	 * @param n Feed parameter of the service; the stand-in screen has no use for it
	 */
	public static void launch(Activity a, int n) {
		a.startActivity(new Intent(a, MMUSIAMoreGamesActivity.class));
	}
}
