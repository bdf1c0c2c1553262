package com.jalreto.game.engine;

/**
 * A screen of the game. The frame loop calls onAction then onRender on the current stage;
 * onInitialize runs once before its first onEnter, and Game.setStage calls onLeave on the old
 * stage and onEnter on the new one.
 */
public abstract class GameStage {
	boolean initialized;

	public void onInitialize() {
	}

	public void onEnter() {
	}

	public void onLeave() {
	}

	public abstract void onAction();

	public abstract void onRender();

	public abstract void onBackButton();

	public void onCall(int what) {
	}

	/**
	 * Runs onCall(what) later on the UI thread, out of the current frame.
	 */
	public final void call(final int what) {
		Game.post(new Runnable() {
			@Override
			public void run() {
				onCall(what);
			}
		});
	}
}
