package com.jalreto.game.engine;

import java.util.ArrayList;

/**
 * The stages that GameApplication.addStage registers, numbered from 1 in that order, and the
 * current one.
 */
public final class StageManager {
	private static final ArrayList<GameStage> stages = new ArrayList<GameStage>();
	private static int first;
	private static int current;

	static void add(Class<? extends GameStage> c) {
		try {
			stages.add(c.newInstance());
		} catch (Exception e) {
			throw new RuntimeException("Cannot create stage " + c.getName(), e);
		}
	}

	static void setFirst(int id) {
		first = id;
	}

	/**
	 * Enters the first stage unless a stage is already running.
	 */
	static void start() {
		if (current == 0 && first > 0)
			set(first);
	}

	static void set(int id) {
		if (current > 0)
			getCurrentStage().onLeave();
		current = id;
		GameStage stage = getCurrentStage();
		if (!stage.initialized) {
			stage.initialized = true;
			stage.onInitialize();
		}
		stage.onEnter();
	}

	static void clear() {
		stages.clear();
		first = 0;
		current = 0;
	}

	public static int getStage() {
		return current;
	}

	public static GameStage getCurrentStage() {
		return current > 0 ? stages.get(current - 1) : null;
	}
}
