package com.jalreto.game.Slots;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.jalreto.game.Slots.managers.GameManager;
import com.jalreto.game.Slots.managers.TimeManager;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.StageManager;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayDeque;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Plays the game as a person would, for the start command and the tests: launches it from the
 * launcher activity, touches the screen in buffer pixels, presses back, picks options-menu items,
 * lets time pass, follows the activities the game opens and saves the screen.
 */
public class Player {
	public final ArrayDeque<Activity> screens = new ArrayDeque<Activity>();
	private final ArrayDeque<IntentForResult> launches = new ArrayDeque<IntentForResult>();
	/** Intents the game sent outside itself (browser, store, share), newest last. */
	public final ArrayDeque<Intent> outside = new ArrayDeque<Intent>();

	/**
	 * Starts the game as from the launcher, in a fresh process: the splash, then the game.
	 */
	public Player launch() throws Exception {
		// A new process: the statics of the last run in this JVM are dropped.
		Field running = App.class.getDeclaredField("running");
		running.setAccessible(true);
		running.set(null, false);
		Method clear = StageManager.class.getDeclaredMethod("clear");
		clear.setAccessible(true);
		clear.invoke(null);
		GameManager.freeSpins = 0;
		TimeManager.resume();
		TimeManager.init();
		// The host's media player needs to know the length of a clip.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(10000, 0));
		screens.push(Robolectric.buildActivity(ActivityMain.class).setup().get());
		idle(2500);
		return this;
	}

	public ActivityGame game() {
		for (Activity a : screens)
			if (a instanceof ActivityGame)
				return (ActivityGame) a;
		return null;
	}

	public Activity top() {
		return screens.peek();
	}

	public Player tap(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		idle(100);
		touch(MotionEvent.ACTION_UP, x, y);
		idle(500);
		return this;
	}

	public Player drag(int x1, int y1, int x2, int y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		for (int i = 1; i <= 10; i++) {
			idle(50);
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
		}
		idle(50);
		touch(MotionEvent.ACTION_UP, x2, y2);
		idle(500);
		return this;
	}

	/**
	 * The back key: it cancels the open dialog, or goes to the top screen.
	 */
	public Player back() {
		Dialog d = dialog();
		if (d != null)
			d.cancel();
		else
			top().onBackPressed();
		idle(500);
		return this;
	}

	public Player menu(int itemId) {
		shadowOf(top()).clickMenuItem(itemId);
		idle(500);
		return this;
	}

	/**
	 * Clicks the view of that id name in the open dialog.
	 */
	public Player click(String idName) {
		Dialog d = dialog();
		d.findViewById(d.getContext().getResources().getIdentifier(idName, "id", d.getContext().getPackageName()))
				.performClick();
		idle(500);
		return this;
	}

	public Dialog dialog() {
		Dialog d = ShadowDialog.getLatestDialog();
		return d != null && d.isShowing() ? d : null;
	}

	// Sends a touch at buffer pixels x, y to the top screen.
	private void touch(int action, int x, int y) {
		View v = top().findViewById(android.R.id.content);
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x * v.getWidth() / (float) Game.mBufferWidth,
				y * v.getHeight() / (float) Game.mBufferHeight, 0));
	}

	/**
	 * Lets ms pass: runs the main looper, follows the activities the game starts and drops those
	 * that end; a page outside the game is left at once, as with back.
	 */
	public Player idle(int ms) {
		for (int t = 0; t < ms; t += 100) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(100, ms - t)));
			Activity top = screens.peek();
			IntentForResult next = shadowOf(top).getNextStartedActivityForResult();
			if (next != null && next.intent.getComponent() != null) {
				screens.push(Robolectric.buildActivity(classOf(next.intent), next.intent).setup().get());
				launches.push(next);
			} else if (next != null) {
				outside.add(next.intent);
				System.out.println("Opened outside the game: " + next.intent + " " + next.intent.getExtras());
				if (next.requestCode >= 0)
					shadowOf(top).receiveResult(next.intent, Activity.RESULT_CANCELED, null);
			}
			while (screens.peek().isFinishing() && screens.size() > 1) {
				screens.pop();
				IntentForResult l = launches.pop();
				if (l.requestCode >= 0)
					shadowOf(screens.peek()).receiveResult(l.intent, Activity.RESULT_CANCELED, null);
			}
			if (screens.peek().isFinishing())
				break;
		}
		return this;
	}

	@SuppressWarnings("unchecked")
	private static Class<? extends Activity> classOf(Intent i) {
		try {
			return (Class<? extends Activity>) Class.forName(i.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * The top screen as a person sees it, with the open dialog over its centre.
	 */
	public Bitmap screen() {
		View v = top().getWindow().getDecorView();
		Bitmap b = Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(b);
		v.draw(c);
		Dialog d = dialog();
		if (d != null) {
			View dv = d.getWindow().getDecorView();
			c.translate((b.getWidth() - dv.getWidth()) / 2, (b.getHeight() - dv.getHeight()) / 2);
			dv.draw(c);
		}
		return b;
	}

	public void save(String file) throws Exception {
		File f = new File(file);
		f.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(f);
		screen().compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("Saved " + f);
	}
}
