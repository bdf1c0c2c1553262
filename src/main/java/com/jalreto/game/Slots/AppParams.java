/*
 * Supplies the Slots app's engine settings. The constructor fills the link, ad, analytics and
 * referral fields, and picks the engine mode and screen orientation by Android SDK level. The
 * overrides choose the resource pack and buffer size from App.hd().
 */
package com.jalreto.game.Slots;

import android.content.pm.ActivityInfo;

import com.jalreto.game.engine.AppParameters;
import com.jalreto.game.engine.Game;

public final class AppParams extends AppParameters {

	public AppParams() {

		GOO_GL_LINK = "http://goo.gl/hfFUF";

		ADMOB_MEDIATION_ID = "YOUR_ADMOB_MEDIATION_ID";
		ADMOB_MEDIATION_ID2 = "YOUR_ADMOB_MEDIATION_ID2";

		ANALYTICS_CHANNEL = "YOUR_ANALYTICS_TRACKING_ID";
		ANALYTICS_ENABLED = true;
		ANALYTICS_LOGS_ENABLED = false;

		MMUSIA_REF_COMPLEMENT = "-slots";
		LINK_MARKET_CUSTOM = "-slots";

		// SDK 11 and up get engine mode 1, and older devices get mode 0.
		if (Game.getAndroidSDKVersion() >= 11) {
			DEFAULT_ENGINE_MODE = 1;
		} else {
			DEFAULT_ENGINE_MODE = 0;
		}
		// Below SDK 14 the orientation is left unspecified; from 14 on it is sensor portrait.
		if (Game.getAndroidSDKVersion() < 14) {
			APP_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
		} else {
			APP_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
		}
	}

	@Override
	public String getPack() {
		return App.hd() ? "HD" : "";
	}

	@Override
	public int getBufferWidth() {
		// HD uses a 480x720 buffer and the other mode uses 320x480, so both keep a 2:3
		// width-to-height ratio.
		return App.hd() ? 480 : 320;
	}

	@Override
	public int getBufferHeight() {
		return App.hd() ? 720 : 480;
	}

	@Override
	public int getColorMode() {
		return (Game.getAndroidSDKVersion() > 4 ? 2 : 1);
	}

}
