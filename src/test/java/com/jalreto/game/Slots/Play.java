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

import com.jalreto.game.engine.Game;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The start command (see the README): launches the game as a person would, under Robolectric,
 * plays the steps of -Dplay and saves the screen after each one as target/play/NN-step.png.
 * Steps, separated by spaces, in buffer pixels: tap:X,Y  drag:X1,Y1,X2,Y2  back  wait:MS
 * menu:ID (options-menu item: 0 about, 1 news, 2 privacy policy, 3 quit)  click:VIEWID (a button
 * of the open dialog).
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
	private final ArrayDeque<Activity> screens = new ArrayDeque<Activity>();
	private final ArrayDeque<IntentForResult> launches = new ArrayDeque<IntentForResult>();
	private int shot;

	@Test
	public void play() throws Exception {
		String screen = System.getProperty("screen", "");
		if (!screen.isEmpty())
			RuntimeEnvironment.setQualifiers(screen);
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
		screens.push(Robolectric.buildActivity(ActivityMain.class).setup().get());
		save("splash");
		idle(2500);
		save("start");
		for (String step : System.getProperty("play", "").trim().split("\\s+")) {
			if (step.isEmpty())
				continue;
			String[] a = step.split(":");
			String[] n = a.length > 1 ? a[1].split(",") : new String[0];
			if (a[0].equals("tap")) {
				touch(MotionEvent.ACTION_DOWN, n[0], n[1]);
				idle(100);
				touch(MotionEvent.ACTION_UP, n[0], n[1]);
			} else if (a[0].equals("drag")) {
				touch(MotionEvent.ACTION_DOWN, n[0], n[1]);
				for (int i = 1; i <= 10; i++) {
					idle(50);
					touch(MotionEvent.ACTION_MOVE, lerp(n[0], n[2], i), lerp(n[1], n[3], i));
				}
				idle(50);
				touch(MotionEvent.ACTION_UP, n[2], n[3]);
			} else if (a[0].equals("back")) {
				Dialog d = ShadowDialog.getLatestDialog();
				if (d != null && d.isShowing())
					d.cancel();
				else
					screens.peek().onBackPressed();
			} else if (a[0].equals("wait")) {
				idle(Integer.parseInt(n[0]));
			} else if (a[0].equals("menu")) {
				shadowOf(screens.peek()).clickMenuItem(Integer.parseInt(n[0]));
			} else if (a[0].equals("click")) {
				Dialog d = ShadowDialog.getLatestDialog();
				int id = d.getContext().getResources().getIdentifier(n[0], "id", d.getContext().getPackageName());
				d.findViewById(id).performClick();
			}
			idle(500);
			save(step.replaceAll("[^a-z0-9]", "_"));
		}
	}

	private static String lerp(String a, String b, int i) {
		return "" + (Integer.parseInt(a) + (Integer.parseInt(b) - Integer.parseInt(a)) * i / 10);
	}

	// Sends a touch at buffer pixels x, y to the game's view.
	private void touch(int action, String x, String y) {
		View v = screens.peek().findViewById(android.R.id.content);
		long t = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(t, t, action, Integer.parseInt(x) * v.getWidth() / (float) Game.mBufferWidth,
				Integer.parseInt(y) * v.getHeight() / (float) Game.mBufferHeight, 0);
		v.dispatchTouchEvent(e);
	}

	// Runs the main looper for ms, follows the activities the game starts and drops those that end;
	// a page outside the game is left at once, as with back.
	private void idle(int ms) {
		for (int t = 0; t < ms; t += 100) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(100, ms - t)));
			Activity top = screens.peek();
			IntentForResult next = shadowOf(top).getNextStartedActivityForResult();
			if (next != null && next.intent.getComponent() != null) {
				screens.push(Robolectric.buildActivity(classOf(next.intent), next.intent).setup().get());
				launches.push(next);
			} else if (next != null) {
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
			if (screens.peek().isFinishing()) {
				System.out.println("The game has ended.");
				return;
			}
		}
	}

	@SuppressWarnings("unchecked")
	private static Class<? extends Activity> classOf(Intent i) {
		try {
			return (Class<? extends Activity>) Class.forName(i.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			throw new RuntimeException(e);
		}
	}

	// Saves the top screen, with the open dialog drawn over its centre.
	private void save(String name) throws Exception {
		View v = screens.peek().getWindow().getDecorView();
		Bitmap b = Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(b);
		v.draw(c);
		Dialog d = ShadowDialog.getLatestDialog();
		if (d != null && d.isShowing()) {
			View dv = d.getWindow().getDecorView();
			c.translate((b.getWidth() - dv.getWidth()) / 2, (b.getHeight() - dv.getHeight()) / 2);
			dv.draw(c);
		}
		File f = new File("target/play/" + String.format("%02d-%s.png", shot++, name));
		f.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(f);
		b.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("Saved " + f);
	}
}
