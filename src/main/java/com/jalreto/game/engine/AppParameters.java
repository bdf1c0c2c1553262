package com.jalreto.game.engine;

import android.content.pm.ActivityInfo;

/**
 * Settings of the game, made once by GameApplication.onCreateParameters. The application's
 * subclass fills the fields and may override the methods.
 */
public class AppParameters {
	public String GOO_GL_LINK;
	public String ADMOB_MEDIATION_ID;
	public String ADMOB_MEDIATION_ID2;
	public String ANALYTICS_CHANNEL;
	public boolean ANALYTICS_ENABLED;
	public boolean ANALYTICS_LOGS_ENABLED;
	public String MMUSIA_REF_COMPLEMENT;
	public String LINK_MARKET_CUSTOM;
	/**
	 * 1 runs the loop at GameRate.faster, anything else at the normal rate.
	 */
	public int DEFAULT_ENGINE_MODE;
	public int APP_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
	/**
	 * Asset font that new Labels use.
	 */
	public String DEFAULT_LABEL_TYPEFACE;

	/**
	 * Suffix of the resource pack: its index table is K + pack and its asset pack + pack + ".bin".
	 */
	public String getPack() {
		return "";
	}

	public int getBufferWidth() {
		return 320;
	}

	public int getBufferHeight() {
		return 480;
	}

	/**
	 * Pixel format of the buffer and of the pack's bitmaps: 2 for ARGB_8888, 1 for RGB_565.
	 */
	public int getColorMode() {
		return 2;
	}
}
