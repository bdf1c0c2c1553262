/*
 * Robolectric tests that drive the app the way a user would, through Player. They cover the launch
 * through the splash to the home stage, the about dialog after an upgrade, the rating prompt, the
 * options menu, the return reminder, pausing, and the buffer used on a larger screen. Each test
 * checks its results through preferences, the static managers, shadowed system services and the
 * intents sent outside the app.
 */
package com.jalreto.game.Slots;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Instrumentation;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalreto.game.Slots.managers.BitmapManager;
import com.jalreto.game.Slots.managers.GameManager;
import com.jalreto.game.Slots.managers.PrefManager;
import com.jalreto.game.Slots.managers.SoundManager;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.StageManager;
import com.jalreto.mmusia.activities.MMUSIAMoreGamesActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class ActivityJobsTest {
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Returns null while no version has been stored.
	 */
	private String lastVersion() {
		return PreferenceManager.getDefaultSharedPreferences(app).getString("LastVersion", null);
	}

	/**
	 * Reads the HTML most recently loaded into the about dialog's web view, so a dialog holding
	 * that view must be open.
	 */
	private static String aboutHtml(Player p) {
		return shadowOf((WebView) p.dialog().findViewById(R.id.webAbout)).getLastLoadDataWithBaseURL().data;
	}

	/**
	 * Recognises the rating prompt by its Yes button, since other dialogs such as about can also
	 * be open.
	 */
	private static boolean asksRating(Player p) {
		return p.dialog() != null && p.dialog().findViewById(R.id.btnAskYes) != null;
	}

	/**
	 * Stores the play count before launching, so the launch sees that many plays when it decides
	 * whether to ask for a rating.
	 */
	private Player launchAfterPlays(int plays) throws Exception {
		Game.setPrefInt("playCount", plays);
		return new Player().launch();
	}

	/**
	 * The last screen recorded is the splash, which has already finished and given way to the game
	 * activity on the home stage.
	 */
	@Test
	public void launchShowsSplashThenHome() throws Exception {
		Player p = new Player().launch();
		Activity splash = p.screens.getLast();
		assertTrue(splash instanceof ActivityMain && splash.isFinishing());
		ImageView logo = (ImageView) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(320, ((BitmapDrawable) logo.getDrawable()).getBitmap().getWidth());
		assertSame(p.game(), p.top());
		assertEquals(App.STAGE_HOME, StageManager.getStage());
		Bitmap s = p.screen();
		HashSet<Integer> colors = new HashSet<Integer>();
		// Samples every fourth pixel in each direction. More than 20 distinct colours shows that
		// the home screen was really drawn and is not a plain fill.
		for (int y = 0; y < s.getHeight(); y += 4)
			for (int x = 0; x < s.getWidth(); x += 4)
				colors.add(s.getPixel(x, y));
		assertTrue(colors.size() > 20);
	}

	/**
	 * A first install stores the version without showing about. With an older stored version, the
	 * next launch shows about and stores the current version.
	 */
	@Test
	public void aboutOpensAfterUpgradeButNotOnFirstInstall() throws Exception {
		Player p = new Player().launch();
		assertNull(p.dialog());
		assertEquals("1.1", lastVersion());
		PreferenceManager.getDefaultSharedPreferences(app).edit().putString("LastVersion", "1.0").commit();
		app.onCreate(); // a later process: the engine has started before
		p = new Player().launch();
		assertTrue(aboutHtml(p).contains("Four slot machine themes"));
		assertEquals("1.1", lastVersion());
	}

	/**
	 * Each case uses a multiple of ASK4RATE_COUNT plays. One block asks and No dismisses. Two
	 * blocks ask again. Never-ask plus No silences the third block. Once the flag is cleared, Yes
	 * at four blocks opens the store.
	 */
	@Test
	public void ratingPromptYesOpensStoreNoAsksLaterOrNever() throws Exception {
		Player p = launchAfterPlays(PrefManager.ASK4RATE_COUNT).click("btnAskNo");
		assertNull(p.dialog());
		p = launchAfterPlays(2 * PrefManager.ASK4RATE_COUNT);
		assertTrue(asksRating(p));
		p.click("chkNeverAskAgain").click("btnAskNo");
		// No with never-ask ticked must send nothing outside the app.
		assertTrue(p.outside.isEmpty());
		assertFalse(asksRating(launchAfterPlays(3 * PrefManager.ASK4RATE_COUNT)));
		// Clears the never-ask flag so that the fourth block prompts again.
		Game.setPrefBoolean("noAsk4Rate", false);
		p = launchAfterPlays(4 * PrefManager.ASK4RATE_COUNT).click("btnAskYes");
		assertEquals("market", p.outside.getLast().getData().getScheme());
		// Accepting also sets the never-ask flag, so later blocks stay quiet.
		assertTrue(Game.getPrefBoolean("noAsk4Rate", false));
	}

	/**
	 * Walks the options menu in order: about with its version line, the more-games screen and
	 * back, the policy page as an http(s) view intent, and then quit, which finishes the game
	 * activity.
	 */
	@Test
	public void optionsMenuAboutNewsPolicyQuit() throws Exception {
		Player p = new Player().launch().menu(ActivityGame.MENU_ABOUT);
		String html = aboutHtml(p);
		assertTrue(html.contains("</b> version 1.1") && html.contains("Four slot machine themes"));
		p.back().menu(ActivityGame.MENU_MMUSIA);
		assertTrue(p.top() instanceof MMUSIAMoreGamesActivity);
		p.back();
		assertSame(p.game(), p.top());
		Intent policy = p.menu(ActivityGame.MENU_POLICY).outside.getLast();
		assertEquals(Intent.ACTION_VIEW, policy.getAction());
		assertTrue(policy.getData().getScheme().startsWith("http"));
		ActivityGame game = p.game();
		p.menu(ActivityGame.MENU_QUIT);
		assertTrue(game.isFinishing());
	}

	/**
	 * Quitting stores awayTime and schedules an alarm 7800 seconds later. When that alarm fires it
	 * posts notification 12345. Tapping the notification removes it and starts ActivityGame. A
	 * second firing followed by dismissal also leaves no notification.
	 */
	@Test
	public void quitSetsReminderWhoseNotificationStartsGame() throws Exception {
		new Player().launch().menu(ActivityGame.MENU_QUIT);
		long away = Game.getPrefLong("awayTime", 0);
		assertEquals(System.currentTimeMillis(), away, 1000);
		ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
		assertEquals(away + 7800 * 1000L, alarm.triggerAtTime, 1000);
		ShadowNotificationManager notes = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
		alarm.operation.send();
		// Runs the work posted to the main looper so the notification exists before it is read.
		shadowOf(Looper.getMainLooper()).idle();
		Notification n = notes.getNotification(12345);
		// Inflates the custom notification layout in order to read its text, which must show 2200
		// in the locale's number format.
		TextView text = (TextView) n.contentView.apply(app, new FrameLayout(app)).findViewById(R.id.text);
		assertTrue(text.getText().toString().contains(GameManager.getNumberLocale(2200)));
		// Drops activities started earlier, so the next one read is the one the notification
		// started.
		shadowOf(app).clearNextStartedActivities();
		n.contentIntent.send();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, notes.size());
		assertEquals(ActivityGame.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		// Fires the alarm a second time to check that dismissing the notification clears it as
		// well as tapping it.
		alarm.operation.send();
		shadowOf(Looper.getMainLooper()).idle();
		notes.getNotification(12345).deleteIntent.send();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, notes.size());
	}

	@Test
	public void pauseStopsTimersReelSoundAndStages() throws Exception {
		// The taps pass Play and the tutorial, and the drag pulls the lever, so the reels are
		// spinning with their roll sound when the pause arrives.
		Player p = new Player().launch().tap(160, 272).idle(2000).tap(160, 200).drag(280, 260, 280, 400);
		Field f = SoundManager.class.getDeclaredField("roll");
		f.setAccessible(true);
		MediaPlayer roll = (MediaPlayer) f.get(null);
		assertTrue(roll.isPlaying());
		int coins = PrefManager.totalCoins;
		Instrumentation in = ShadowInstrumentation.getInstrumentation();
		in.callActivityOnPause(p.game());
		assertFalse(roll.isPlaying());
		Bitmap paused = p.idle(100).screen();
		ShadowSystemClock.advanceBy(Duration.ofMinutes(2));
		// The clock moves two minutes during the pause, yet the rendered frame stays the same.
		assertTrue(paused.sameAs(p.idle(500).screen()));
		in.callActivityOnResume(p.game());
		assertTrue(roll.isPlaying());
		p.idle(500);
		// No coins are credited for the minutes spent paused.
		assertEquals(coins, PrefManager.totalCoins);
	}

	/**
	 * At 480×800 dp hdpi the engine picks a 480×720 buffer and loads the larger pack, whose home
	 * logo is 384 pixels wide.
	 */
	@Test
	@Config(qualifiers = "w480dp-h800dp-hdpi")
	public void largeScreenUsesHdBufferAndPack() throws Exception {
		new Player().launch();
		assertEquals(480, Game.mBufferWidth);
		assertEquals(720, Game.mBufferHeight);
		assertEquals(384, BitmapManager.homeLogo.getWidth());
	}
}
