package com.jalreto.game.engine;

/**
 * Frame rate of the game loop: normal is about 25 frames a second, faster about 60.
 */
public enum GameRate {
	normal, faster
}
