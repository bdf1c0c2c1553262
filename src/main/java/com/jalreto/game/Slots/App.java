/*
 * Sets up the application and shares its state through static members. onEngineInitialize runs
 * only once per run: it sets the display multiplier, initializes the managers, picks fonts by
 * language, builds the shared fader, credit counter and menus, and registers the stages with home
 * first. Other static helpers handle ad placement and visibility, stage refresh, scaling of counts
 * for the faster game rate, stroked paints and quitting. Quit clears the run guard, saves the away
 * time, logs a rounded score, schedules the reminder if enabled, and then quits the engine.
 */
package com.jalreto.game.Slots;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.jalreto.game.Slots.display.Fader;
import com.jalreto.game.Slots.managers.BitmapManager;
import com.jalreto.game.Slots.managers.GameManager;
import com.jalreto.game.Slots.managers.PrefManager;
import com.jalreto.game.Slots.managers.SlotsManager;
import com.jalreto.game.Slots.managers.SoundManager;
import com.jalreto.game.Slots.managers.TimeManager;
import com.jalreto.game.Slots.menus.BuyThemeMenu;
import com.jalreto.game.Slots.menus.ConfigMenu;
import com.jalreto.game.Slots.menus.LeaveMenu;
import com.jalreto.game.Slots.menus.NoCashMenu;
import com.jalreto.game.Slots.menus.QuitMenu;
import com.jalreto.game.Slots.menus.ScoreBoard;
import com.jalreto.game.Slots.menus.SliderMenu;
import com.jalreto.game.Slots.menus.StatMenu;
import com.jalreto.game.Slots.menus.TimeCashMenu;
import com.jalreto.game.Slots.menus.WelcomeMenu;
import com.jalreto.game.Slots.stages.Board;
import com.jalreto.game.Slots.stages.Home;
import com.jalreto.game.Slots.stages.Theme;
import com.jalreto.game.Slots.ui.CreditCounter;
import com.jalreto.game.engine.AdLayout;
import com.jalreto.game.engine.AdLayoutAdsKit;
import com.jalreto.game.engine.AdProvider;
import com.jalreto.game.engine.AdType;
import com.jalreto.game.engine.AppParameters;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameApplication;
import com.jalreto.game.engine.GameRate;
import com.jalreto.game.engine.Label;
import com.jalreto.game.engine.StageManager;

public class App extends GameApplication {
	/**
	 * Guards onEngineInitialize against running twice. Quit clears it, so the next start
	 * initializes again.
	 */
	private static boolean running = false;
	public static final boolean BETA_MODE = false;
	public static final boolean IN_APP = false;
	public static final boolean NOPUB_MODE = false;
	public static final boolean DEBUG_MODE = false;
	public static final int STAGE_HOME = 1;
	public static final int STAGE_THEME = 2;
	public static final int STAGE_GAME = 3;	
	public static boolean inAppSupported = false;
	
	public static Typeface titleFont;
	public static Typeface textFont;
	
	public static AdLayoutAdsKit adBanner;
	public static AdLayoutAdsKit adSquare;
	public static Fader fader;
	public static CreditCounter credit;
	
	public static WelcomeMenu welcomeMenu;
	public static QuitMenu quitMenu;
	public static ConfigMenu configMenu;
	public static ScoreBoard scoreBoard;
	public static LeaveMenu leaveMenu;
	public static SliderMenu sliderMenu;
	public static NoCashMenu cashMenu;
	public static StatMenu statMenu;
	public static BuyThemeMenu themeMenu;
	public static TimeCashMenu timeMenu;
	
	private static Paint pDebug;
	private static boolean alternateFont;

	@Override
	public void onEngineInitialize() {
		if (!running) {
			running = true;
			super.onEngineInitialize();

			// HD displays use a multiplier of 1, others two thirds.
			Game.setMultiplier(hd() ? 1.f : 0.6666666666666666666666666666666666f);
			
			
			// The managers are initialized before the fonts, menus and stages below are built.
			initManagers();
			pDebug = new Paint();
			pDebug.setTextSize(20);
			pDebug.setColor(Color.WHITE);
			
			// Listed languages use one font for both title and text, and it also becomes the
			// default label typeface. scalefFont shrinks their text to 70 percent.
			if (isTroubleLang()) {
				alternateFont = true;
				titleFont = Label.loadTypeface("foo.ttf");
				textFont = titleFont;
				Game.getParameters().DEFAULT_LABEL_TYPEFACE = "foo.ttf";
			} else {
				titleFont = Label.loadTypeface("DayPosterBlack.ttf");
				textFont = Label.loadTypeface("Guanine.ttf");
				Game.getParameters().DEFAULT_LABEL_TYPEFACE = "DayPosterBlack.ttf";
			}
			
			fader = new Fader();
			credit = new CreditCounter(Game.mBufferCW, 0);
			welcomeMenu = new WelcomeMenu();
			quitMenu = new QuitMenu();
			configMenu = new ConfigMenu();
			scoreBoard = new ScoreBoard();
			leaveMenu = new LeaveMenu();
			sliderMenu = new SliderMenu();
			cashMenu = new NoCashMenu();
			statMenu =  new StatMenu();
			themeMenu = new BuyThemeMenu();
			timeMenu = new TimeCashMenu();
			
			// Stages are registered before setFirstStage selects the home stage.
			addStage(Home.class);
			addStage(Theme.class);
			addStage(Board.class);
			setFirstStage(STAGE_HOME);
		}
	}
	
	private void initManagers() {
		BitmapManager.init();
		SoundManager.init();
		PrefManager.init();
		GameManager.init();
		SlotsManager.init();
	}
	
	@Override
	public AppParameters onCreateParameters() {
		return new AppParams();
	}
	
	@Override
	public AdLayout onCreateAdBanner() {
		// Big tablets and tablets get a smart banner; other devices get a standard banner.
		if (Game.isBigTablet())
			return new AdLayoutAdsKit(AdType.SMARTBANNER, AdProvider.ADMOBMEDIATION, "YOUR_BIG_TABLET_BANNER_AD_UNIT_ID");
		else if (Game.isTablet())
			return new AdLayoutAdsKit(AdType.SMARTBANNER, AdProvider.ADMOBMEDIATION, "YOUR_TABLET_BANNER_AD_UNIT_ID");
		else
			return new AdLayoutAdsKit(AdType.BANNER, AdProvider.ADMOBMEDIATION, "YOUR_BANNER_AD_UNIT_ID");
	}

	@Override
	public AdLayout onCreateAdSquare() {
		AdLayoutAdsKit ad = new AdLayoutAdsKit(AdType.SQUARE, AdProvider.ADMOBMEDIATION, "YOUR_SQUARE_AD_UNIT_ID");
		// Centers the square ad horizontally and puts its bottom 10 dp above the screen bottom: on
		// an 800-pixel-wide display a 300-pixel ad gets a left margin of 250.
		ad.setMarginLeft((Game.getDisplayWidth() - ad.getAdLayout().getTheoricalDpiWidth()) / 2);
		ad.setMarginTop(Game.getDisplayHeight() - ad.getAdLayout().getTheoricalDpiHeight() - (int)Game.dpi(10.f));
		return ad;
	}
	
	public static void refreshCredit() {
		credit.refresh();
	}
	
	/**
	 * The home stage needs nothing, the game stage hides the banner, and the theme stage
	 * refreshes. The cast assumes the current stage is a Theme whenever the id is STAGE_THEME.
	 */
	public static void refreshStage() {
    	switch (StageManager.getStage()) {
		case App.STAGE_HOME:
			break;
		case App.STAGE_GAME:
			hideBanner();
			break;
		case App.STAGE_THEME:
			((Theme)StageManager.getCurrentStage()).refresh();
			break;   		
    	}
	}

	public static final boolean hd() {
		return Game.isHD();
	}
	
	/**
	 * At the faster rate counts shrink by 5/12, the inverse of framei's 2.4 factor. factori(24)
	 * gives 10 and framei(10) gives 24, but the int cast truncates, so factori(5) gives 2.
	 */
	public static int factori(int v) {
		if (Game.getRate() == GameRate.faster)
			return (int)(v * (5.f / 12.f));
		return v;
	}
	
	public static float factorf(float v) {
		if (Game.getRate() == GameRate.faster)
			return (v * (5.f / 12.f));
		return v;
	}

	public static int framei(int v) {
		if (Game.getRate() == GameRate.faster)
			return (int)(v * 2.4f);
		return v;
	}
	
	public static float framef(float v) {
		if (Game.getRate() == GameRate.faster)
			return (v * 2.4f);
		return v;
	}
	
	private static final String[] langs = { "pl", "lt", "ro"};
	
	/**
	 * Compares the resource language code against langs exactly, so regional variants are not
	 * matched.
	 */
	private boolean isTroubleLang() {
		String lang = Game.getResString(R.string.lang);
		for (String s : langs) {
			if (lang.equals(s))
				return true;
		}
		return false;
	}
	
	public static float scalefFont(float size) {
		if (alternateFont)
			return Game.scalef(size * 0.7f);
		return Game.scalef(size);
	}
	
	public static Paint getStroked(Paint paint) {
		return getStroked(paint, 1.f, Color.BLACK);
	}
	
	public static Paint getStroked(Paint paint, float strokeWidth) {
		return getStroked(paint, strokeWidth, Color.BLACK);
	}
	
	/**
	 * Works on a copy, so the caller's paint keeps its fill style and color. The two shorter
	 * overloads default to width 1 and black.
	 */
	public static Paint getStroked(Paint paint, float strokeWidth, int color) {
		Paint p = new Paint(paint);
		p.setColor(color);
		p.setStyle(Paint.Style.STROKE);
		p.setStrokeCap(Paint.Cap.ROUND);
		p.setStrokeJoin(Paint.Join.ROUND);
		p.setStrokeWidth(strokeWidth);
		return p;
	}
	
	public static void Quit() {
		running = false;
		TimeManager.saveAwayTime();
		// Rounds the total down to a multiple of 500 before logging, so 1,234 is logged as 1,000.
		int score = ((PrefManager.totalCoins + PrefManager.totalChips)/500)*500;
		Common.analytics("score/" + score);
		if (PrefManager.notifEnabled)
			AlarmReceiver.scheduleNotif();
		// The engine is asked to quit only after the away time is saved and any reminder is
		// scheduled.
		Game.Quit();
	}
	
	
	// Debug :
	public static void showDebug() {
		
	}
	/**
	 * The ad is shown only when inAppUsed is false, but true is returned either way.
	 */
	public static boolean showBanner() {
		if (!PrefManager.inAppUsed)
			Game.showBanner();
    	return true;
	}

	public static void hideBanner() {
        Game.hideBanner();
	}
	
	public static boolean showSquare() {
		if (!PrefManager.inAppUsed)
			Game.showSquare();
    	return true;
	}

	public static void hideSquare() {
        Game.hideSquare();
	}
	
	public static void trace(boolean v) { 
	}
	public static void trace(int v) { 
	}
	public static void trace(float v) { 
	}
	public static void trace(String str) { 
	}
}
