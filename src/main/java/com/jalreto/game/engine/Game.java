package com.jalreto.game.engine;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.util.DisplayMetrics;

/**
 * The engine's entry points for the game: the off-screen buffer that every stage draws into, in
 * buffer pixels, the scale of design units, the pack's bitmaps and sounds, preferences, settings,
 * links, ads and the stages.
 */
public final class Game {
	public static Canvas mCanvas;
	public static int mBufferWidth;
	public static int mBufferHeight;
	public static int mBufferCW;
	public static int mBufferCH;

	// Placeholder addresses: the code names none for these two pages.
	private static final String FACEBOOK_PAGE = "https://facebook.example/slots";
	private static final String PRIVACY_POLICY = "https://privacy.example/slots";

	static Bitmap mBuffer;
	private static GameApplication app;
	private static GameActivity activity;
	private static AppParameters params;
	private static float multiplier = 1.f;
	private static boolean firstUse;
	private static final Handler handler = new Handler(Looper.getMainLooper());

	private Game() {
	}

	// Called by GameApplication.onCreate before anything else of the engine is used.
	static void init(GameApplication application) {
		app = application;
		SharedPreferences prefs = getPrefs();
		firstUse = !prefs.getBoolean("engineStarted", false);
		prefs.edit().putBoolean("engineStarted", true).apply();
		params = application.onCreateParameters();
	}

	// Called by GameActivity.onCreate: sizes the buffer for this activity.
	static void attach(GameActivity a) {
		activity = a;
		mBufferWidth = params.getBufferWidth();
		mBufferHeight = params.getBufferHeight();
		mBufferCW = mBufferWidth / 2;
		mBufferCH = mBufferHeight / 2;
		mBuffer = Bitmap.createBitmap(mBufferWidth, mBufferHeight, bitmapConfig());
		mCanvas = new Canvas(mBuffer);
	}

	static void detach(GameActivity a) {
		if (activity == a)
			activity = null;
	}

	static void post(Runnable r) {
		handler.post(r);
	}

	private static Bitmap.Config bitmapConfig() {
		return params.getColorMode() == 1 ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_8888;
	}

	// Scaling and metrics

	public static void setMultiplier(float m) {
		multiplier = m;
	}

	public static int scalei(float v) {
		return (int) (v * multiplier);
	}

	public static float scalef(float v) {
		return v * multiplier;
	}

	private static DisplayMetrics metrics() {
		return app.getResources().getDisplayMetrics();
	}

	/**
	 * dp to screen pixels.
	 */
	public static float dpi(float dp) {
		return dp * metrics().density;
	}

	/**
	 * A vertical length in screen pixels to buffer pixels: the buffer fills the screen.
	 */
	public static int screenTobufferY(float px) {
		return (int) (px * mBufferHeight / getDisplayHeight());
	}

	public static int getDisplayWidth() {
		return metrics().widthPixels;
	}

	public static int getDisplayHeight() {
		return metrics().heightPixels;
	}

	/**
	 * Large screens, at least 480x720 pixels, use the HD buffer and pack.
	 */
	public static boolean isHD() {
		return Math.min(getDisplayWidth(), getDisplayHeight()) >= 480
				&& Math.max(getDisplayWidth(), getDisplayHeight()) >= 720;
	}

	public static boolean isTablet() {
		return app.getResources().getConfiguration().smallestScreenWidthDp >= 600;
	}

	public static boolean isBigTablet() {
		return app.getResources().getConfiguration().smallestScreenWidthDp >= 720;
	}

	public static int getAndroidSDKVersion() {
		return Build.VERSION.SDK_INT;
	}

	public static GameRate getRate() {
		return params.DEFAULT_ENGINE_MODE == 1 ? GameRate.faster : GameRate.normal;
	}

	// Context, resources, parameters

	/**
	 * The running game activity.
	 */
	public static Activity getContext() {
		return activity;
	}

	/**
	 * The application, there even when no activity runs.
	 */
	public static Context getAppContext() {
		return app;
	}

	public static String getResString(int resId) {
		return app.getString(resId);
	}

	public static String getAppVersionName() {
		try {
			return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
		} catch (Exception e) {
			return "";
		}
	}

	public static AppParameters getParameters() {
		return params;
	}

	/**
	 * True on the first run after the install.
	 */
	public static boolean isFirstUse() {
		return firstUse;
	}

	// Pack

	public static Bitmap loadBitmap(int index) {
		byte[] b = GamePak.getBytes(index);
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inScaled = false;
		o.inPreferredConfig = bitmapConfig();
		return BitmapFactory.decodeByteArray(b, 0, b.length, o);
	}

	public static Sound getSound(int index) {
		return new Sound(index);
	}

	// Drawing into the buffer; rectangles are given as left, top, width and height.

	public static void drawBitmap(Bitmap b) {
		mCanvas.drawBitmap(b, 0, 0, null);
	}

	public static void drawBitmap(Bitmap b, float x, float y) {
		mCanvas.drawBitmap(b, x, y, null);
	}

	public static void drawBitmap(Bitmap b, int x, int y, Paint p) {
		mCanvas.drawBitmap(b, x, y, p);
	}

	public static void drawBitmap(Bitmap b, int x, int y, int w, int h, Paint p) {
		mCanvas.drawBitmap(b, null, new Rect(x, y, x + w, y + h), p);
	}

	public static void drawBitmap(Bitmap b, Matrix m, Paint p) {
		mCanvas.drawBitmap(b, m, p);
	}

	public static void drawBitmap(Bitmap b, int sx, int sy, int sw, int sh, int dx, int dy, int dw, int dh, Paint p) {
		mCanvas.drawBitmap(b, new Rect(sx, sy, sx + sw, sy + sh), new Rect(dx, dy, dx + dw, dy + dh), p);
	}

	public static void drawPaint(Paint p) {
		mCanvas.drawPaint(p);
	}

	public static void drawRect(int x, int y, int w, int h, Paint p) {
		mCanvas.drawRect(x, y, x + w, y + h, p);
	}

	public static void drawLine(int x1, int y1, int x2, int y2, Paint p) {
		mCanvas.drawLine(x1, y1, x2, y2, p);
	}

	public static void drawCircle(int cx, int cy, float radius, Paint p) {
		mCanvas.drawCircle(cx, cy, radius, p);
	}

	public static int getTextWidth(String s, Paint p) {
		return (int) p.measureText(s);
	}

	public static int getTextHeight(String s, Paint p) {
		Rect r = new Rect();
		p.getTextBounds(s, 0, s.length(), r);
		return r.height();
	}

	// Stages

	public static void setStage(int id) {
		StageManager.set(id);
	}

	// Preferences

	private static SharedPreferences getPrefs() {
		return app.getSharedPreferences(app.getPackageName() + ".game", Context.MODE_PRIVATE);
	}

	public static int getPrefInt(String key, int def) {
		return getPrefs().getInt(key, def);
	}

	public static void setPrefInt(String key, int v) {
		getPrefs().edit().putInt(key, v).apply();
	}

	public static boolean getPrefBoolean(String key, boolean def) {
		return getPrefs().getBoolean(key, def);
	}

	public static void setPrefBoolean(String key, boolean v) {
		getPrefs().edit().putBoolean(key, v).apply();
	}

	public static long getPrefLong(String key, long def) {
		return getPrefs().getLong(key, def);
	}

	public static void setPrefLong(String key, long v) {
		getPrefs().edit().putLong(key, v).apply();
	}

	// Settings: Sound.play, BackgroundMusic.play and vibrate honour them.

	public static boolean getSoundEnable() {
		return getPrefBoolean("engineSound", true);
	}

	public static void setSoundEnable(boolean on) {
		setPrefBoolean("engineSound", on);
	}

	public static boolean getMusicEnable() {
		return getPrefBoolean("engineMusic", true);
	}

	public static void setMusicEnable(boolean on) {
		setPrefBoolean("engineMusic", on);
	}

	public static boolean getVibrateEnable() {
		return getPrefBoolean("engineVibrate", true);
	}

	public static void setVibrateEnable(boolean on) {
		setPrefBoolean("engineVibrate", on);
	}

	public static void vibrate(long ms) {
		Vibrator v = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
		if (getVibrateEnable() && v != null)
			v.vibrate(ms);
	}

	// Links

	/**
	 * Offers text and url to the apps that can send them, under chooserTitle.
	 */
	public static void share(String text, String title, String chooserTitle, String url) {
		Intent i = new Intent(Intent.ACTION_SEND);
		i.setType("text/plain");
		i.putExtra(Intent.EXTRA_SUBJECT, title);
		i.putExtra(Intent.EXTRA_TEXT, text + " " + url);
		start(Intent.createChooser(i, chooserTitle), false);
	}

	/**
	 * Opens url; the current stage is entered again when the game comes back.
	 */
	public static void showBrowser(String url) {
		start(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), true);
	}

	public static void showFacebookPage() {
		showBrowser(FACEBOOK_PAGE);
	}

	public static void showPrivacyPolicy() {
		start(new Intent(Intent.ACTION_VIEW, Uri.parse(PRIVACY_POLICY)), false);
	}

	private static void start(final Intent i, final boolean forResult) {
		final Activity a = activity;
		post(new Runnable() {
			@Override
			public void run() {
				try {
					if (forResult)
						a.startActivityForResult(i, 0);
					else
						a.startActivity(i);
				} catch (ActivityNotFoundException e) {
					e.printStackTrace();
				}
			}
		});
	}

	public static Market getMarket() {
		return new Market();
	}

	/**
	 * The store that sells this game.
	 */
	public static final class Market {
		public void showCurrentGame() {
			start(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app.getPackageName())), false);
		}
	}

	// Ads

	public static void showBanner() {
		showAd(app.getBanner(), true);
	}

	public static void hideBanner() {
		showAd(app.getBanner(), false);
	}

	public static void showSquare() {
		showAd(app.getSquare(), true);
	}

	public static void hideSquare() {
		showAd(app.getSquare(), false);
	}

	private static void showAd(final AdLayout ad, final boolean show) {
		final Activity a = activity;
		if (ad == null || a == null)
			return;
		post(new Runnable() {
			@Override
			public void run() {
				if (show)
					ad.show(a);
				else
					ad.hide();
			}
		});
	}

	/**
	 * Ends the game: the music stops, the stages are dropped and the activity finishes, so the
	 * next launch builds everything again.
	 */
	public static void Quit() {
		BackgroundMusic.stop();
		StageManager.clear();
		TouchScreen.reset();
		final Activity a = activity;
		if (a != null)
			post(new Runnable() {
				@Override
				public void run() {
					a.finish();
				}
			});
	}
}
