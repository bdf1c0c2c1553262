package com.jalreto.game.engine;

import java.util.ArrayDeque;

/**
 * Touch state of the current frame, in buffer pixels. GameActivity queues the finger's events and
 * each frame latches them before the stage's onAction, one down or up a frame, so a tap gives a
 * frame with eventDown and a later one with eventUp.
 */
public final class TouchScreen {
	public static boolean eventDown;
	public static boolean eventMoving;
	public static boolean eventUp;
	public static boolean pressed;
	public static int x;
	public static int y;

	static final int DOWN = 0, MOVE = 1, UP = 2;
	private static final ArrayDeque<int[]> queue = new ArrayDeque<int[]>();

	static void queue(int action, int bx, int by) {
		queue.add(new int[] { action, bx, by });
	}

	static void latch() {
		eventDown = eventMoving = eventUp = false;
		int[] e;
		// Moves are merged into one; a down or up waits for the next frame after a move.
		while ((e = queue.peek()) != null && !(eventMoving && e[0] != MOVE)) {
			queue.poll();
			x = e[1];
			y = e[2];
			if (e[0] == MOVE) {
				eventMoving = pressed;
			} else {
				eventDown = e[0] == DOWN;
				eventUp = !eventDown;
				pressed = eventDown;
				break;
			}
		}
	}

	static void reset() {
		queue.clear();
		eventDown = eventMoving = eventUp = pressed = false;
	}

	/**
	 * Whether the touch point lies in the rect of left x, top y, width w and height h.
	 */
	public static boolean isInRect(int x, int y, int w, int h) {
		return TouchScreen.x >= x && TouchScreen.x < x + w && TouchScreen.y >= y && TouchScreen.y < y + h;
	}

	/**
	 * Whether the touch point lies in the circle of centre cx, cy and the given radius.
	 */
	public static boolean isIn(int cx, int cy, int radius) {
		int dx = x - cx, dy = y - cy;
		return dx * dx + dy * dy <= radius * radius;
	}
}
