/*
 * Runs the main game activity. On creation it loads preferences, shows the about dialog once for
 * each new app version except on first use, may ask for a rating, and initializes one more
 * component with a localized string and a value from the game parameters. It builds the options
 * menu and dispatches its items. onPause and onResume flip applicationPaused and pause or resume
 * both TimeManager and the rolling sound together.
 */
package com.jalreto.game.Slots;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.jalreto.game.Slots.managers.PrefManager;
import com.jalreto.game.Slots.managers.SoundManager;
import com.jalreto.game.Slots.managers.TimeManager;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameActivity;
import com.jalreto.game.engine.menus.MenuEx;
import com.jalreto.game.engine.menus.MenuItemEx;
import com.jalreto.mmusia.MMUSIA;

public class ActivityGame extends GameActivity {

	/**
	 * Static, so other classes can read it; true between onPause and onResume.
	 */
	public static boolean applicationPaused;

	/**
	 * These ids serve both as item ids in onCreateOptionsMenu and as case labels in
	 * onOptionsItemSelected, so they must stay distinct.
	 */
	public static final int MENU_ABOUT = 0;
	public static final int MENU_MMUSIA = 1;
	public static final int MENU_POLICY = 2;
	public static final int MENU_QUIT = 3;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run first, because the version, play count and rating fields read below come from
		// PrefManager.
		PrefManager.LoadPreferences(this);

		// Affichage de l'historique
		if (!Common.getAppVersion(this).equals(PrefManager.prefLastVersion)) {

			if (!Game.isFirstUse())
				Common.showAbout(this);

			// Saving the current version under "LastVersion" means the about dialog appears only
			// once per version.
			SharedPreferences settings = PreferenceManager
					.getDefaultSharedPreferences(this);
			SharedPreferences.Editor editor = settings.edit();
			editor.putString("LastVersion", Common.getAppVersion(this));
			editor.commit();
		}

		// Affichage de la notation
		int ask4rate = PrefManager.playCount / PrefManager.ASK4RATE_COUNT;
		// Integer division turns the play count into a step number: with 25 plays and a step of 10
		// it is 2. lastAsk4Rate is updated before the prompt, so each step asks once.
		if (!PrefManager.noAsk4Rate && ask4rate > 0
				&& ask4rate != PrefManager.lastAsk4Rate) {
			PrefManager.updatelastAsk4Rate(ask4rate);
			Common.showAsk4Rate(this);
		}

		// Affichage de MMUSIA
		MMUSIA mmusia = new MMUSIA();
		mmusia.Init(this, getString(R.string.mmusialng),
				Game.getParameters().MMUSIA_REF_COMPLEMENT);

	}

	@Override
	public boolean onCreateOptionsMenu(MenuEx menu) {
		menu.add(0, MENU_QUIT, 0, this.getString(R.string.res_quit))
				.setIcon(android.R.drawable.ic_menu_revert);
		menu.add(0, MENU_ABOUT, 0, this.getString(R.string.res_about))
				.setIcon(R.drawable.icon);
		menu.add(0, MENU_MMUSIA, 0, getString(R.string.res_news))
				.setIcon(R.drawable.mmusiaicon);
		menu.add(0, MENU_POLICY, 0, getString(R.string.res_policy))
				.setIcon(android.R.drawable.ic_menu_info_details);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItemEx item) {
		switch (item.getItemId()) {
		case MENU_ABOUT:
			Common.showAbout(this);
			return true;
		case MENU_MMUSIA:
			MMUSIA.launch(this, 999999);
			return true;
		case MENU_POLICY:
			Common.analytics("menu/privacy");
			Game.showPrivacyPolicy();
			return true;
		case MENU_QUIT:
			SoundManager.reinit();
			App.Quit();
			return true;
		}
		// Unknown ids are also reported as handled.
		return true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		applicationPaused = true;
		// Game time and the reel sound are stopped together here and restarted together in
		// onResume.
		TimeManager.pause();
		SoundManager.pauseRoll();
	}

	@Override
	protected void onResume() {
		super.onResume();
		applicationPaused = false;
		TimeManager.resume();
		SoundManager.resumeRoll();
	}

}
