package com.jalreto.game.engine;

import android.app.Application;

/**
 * The game's application: it makes the parameters and the ads, and keeps the stages registered by
 * onEngineInitialize for as long as the process lives, until Game.Quit.
 */
public abstract class GameApplication extends Application {
	private AdLayout banner;
	private AdLayout square;

	@Override
	public void onCreate() {
		super.onCreate();
		Game.init(this);
	}

	public abstract AppParameters onCreateParameters();

	/**
	 * Called by each new GameActivity once its buffer is ready, before the first stage is entered.
	 */
	public void onEngineInitialize() {
	}

	public AdLayout onCreateAdBanner() {
		return null;
	}

	public AdLayout onCreateAdSquare() {
		return null;
	}

	AdLayout getBanner() {
		if (banner == null)
			banner = onCreateAdBanner();
		return banner;
	}

	AdLayout getSquare() {
		if (square == null)
			square = onCreateAdSquare();
		return square;
	}

	/**
	 * Registers a stage; stages are numbered from 1 in the order they are added.
	 */
	public void addStage(Class<? extends GameStage> stage) {
		StageManager.add(stage);
	}

	public void setFirstStage(int id) {
		StageManager.setFirst(id);
	}
}
