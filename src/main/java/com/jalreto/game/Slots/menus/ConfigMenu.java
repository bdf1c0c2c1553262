/*
 * Settings screen with five toggles (sound, music, vibration, basic symbols, notifications), a
 * lever or button selector, and an About button. show reloads the preferences into the controls
 * and applies the taller layout when inAppUsed is set. Once the slide-in ends, animate polls each
 * control every frame and writes every change straight to Game or PrefManager. hide logs an
 * analytics event if the notification setting ended up changed. The About request is passed out
 * through onCallAbout, which the caller polls.
 */
package com.jalreto.game.Slots.menus;

import android.graphics.Color;
import android.graphics.Paint;

import com.jalreto.Utils.Animation;
import com.jalreto.Utils.TextLine;
import com.jalreto.game.Slots.App;
import com.jalreto.game.Slots.Common;
import com.jalreto.game.Slots.R;
import com.jalreto.game.Slots.managers.BitmapManager;
import com.jalreto.game.Slots.managers.PrefManager;
import com.jalreto.game.Slots.managers.SoundManager;
import com.jalreto.game.Slots.managers.UIManager;
import com.jalreto.game.Slots.ui.ConfigSwitch;
import com.jalreto.game.Slots.ui.LeverSelector;
import com.jalreto.game.Slots.ui.MenuBackground;
import com.jalreto.game.Slots.ui.MenuButton;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.StageManager;

public class ConfigMenu extends IMenu {
	private TextLine title;
	private TextLine [] texts;
	private ConfigSwitch [] switchs;
	private LeverSelector selector;
	private MenuButton aboutBtn;
	/**
	 * _callAbout is set by an About click and cleared by onCallAbout. _notifChanged flips on each
	 * notification toggle, so an even number of flips counts as no change.
	 */
	private boolean _callAbout, _notifChanged;
	
	/**
	 * These ids index both switchs and texts; texts has one extra slot, TOTAL_SWITCHS, for the
	 * selector's label.
	 */
	private final int SWITCH_SOUND = 0;
	private final int SWITCH_MUSIC = 1;
	private final int SWITCH_VIBRATE = 2;
	private final int SWITCH_SYMBOLS = 3;
	private final int SWITCH_NOTIF = 4;
	private final int TOTAL_SWITCHS = 5;
	
	/**
	 * TOP1 and DECAL1 set the default row layout; TOP2 and DECAL2 are used by refreshValues when
	 * inAppUsed is set.
	 */
	private final int MARGIN_TOP1 = 72;
	private final int MARGIN_TOP2 = 80;
	private final int SWITCH_DECAL1 = 56;
	private final int SWITCH_DECAL2 = 64;
	
	
	
	/**
	 * The panel is the full buffer height minus 50 dp converted to buffer pixels, and is centred
	 * at bgH / 2, so it is anchored to the top edge.
	 */
	public ConfigMenu() {
		super();
		final int bgW = Game.mBufferWidth;
		final int bgH = Game.mBufferHeight - Game.screenTobufferY(Game.dpi(50f));
		
		bg = new MenuBackground(BitmapManager.bluePopup, bgW, bgH, 255);
		bg.setCenter(Game.mBufferCW, bgH / 2);
		
		title = new TextLine(Game.getResString(R.string.res_pref_title).toUpperCase(), 
				Game.mBufferCW, Game.scalei(60));
		title.setTypeface(App.textFont);
		title.setSize(Game.scalef(38f));
		title.setTextColor(Color.rgb(245, 187, 0));
		title.setStrokeWidth(Game.scalef(6f));
		title.setMaxWidth(Game.scalei(372));
		
		texts = new TextLine[TOTAL_SWITCHS + 1];
		texts[SWITCH_SOUND] = new TextLine(Game.getResString(R.string.res_prefsound));
		texts[SWITCH_MUSIC] = new TextLine(Game.getResString(R.string.res_prefmusic));
		texts[SWITCH_VIBRATE] = new TextLine(Game.getResString(R.string.res_prefvibrate));
		texts[SWITCH_SYMBOLS] = new TextLine(Game.getResString(R.string.res_prefsymbols));
		texts[SWITCH_NOTIF] = new TextLine(Game.getResString(R.string.res_prefnotif));
		texts[TOTAL_SWITCHS] = new TextLine(Game.getResString(R.string.res_prefcontrol));
		texts[TOTAL_SWITCHS].setTypeface(App.textFont);
		texts[TOTAL_SWITCHS].setGradientColor(Color.WHITE, Color.rgb(187, 187, 187));
		texts[TOTAL_SWITCHS].setSize(Game.scalef(42f));
		texts[TOTAL_SWITCHS].setStroked(false);
		texts[TOTAL_SWITCHS].setY(Game.scalei(386));
		
		switchs = new ConfigSwitch[TOTAL_SWITCHS];
		// Row i sits 56 * i lower: text at 110 + 56i and switch at 72 + 56i before scaling, e.g.
		// row 2 has text at 222 and switch at 184.
		for (int i = 0; i < TOTAL_SWITCHS; i++) {
			final int y = SWITCH_DECAL1 * i;
			texts[i].setGradientColor(Color.WHITE, Color.rgb(187, 187, 187));
			texts[i].setTypeface(App.textFont);
			texts[i].setAlign(Paint.Align.LEFT);
			texts[i].setSize(Game.scalef(42f));
			texts[i].setStroked(false);
			texts[i].setX(Game.scalei(38));
			texts[i].setY(Game.scalei(y + 110));
			texts[i].setMaxWidth(Game.scalei(290));
			
			switchs[i] = new ConfigSwitch();
			switchs[i].x = Game.scalei(340);
			switchs[i].y = Game.scalei(MARGIN_TOP1 + y);
		}
		
		selector = new LeverSelector(Game.scalei(78), Game.scalei(396));
		
		aboutBtn = new MenuButton(Game.getResString(R.string.res_prefabout), Game.scalef(42f));
		aboutBtn.setW(Game.mBufferWidth);
		aboutBtn.setH(Game.scalei(64));
		aboutBtn.setX(0);
		aboutBtn.setY(bgH - Game.scalei(100));
	}
	

	
	@Override
	public void init() {
		added = false;
		phase = Animation.NONE;
	}
	
	
	
	/**
	 * refresh runs before refreshValues, so switch states come from the current preferences each
	 * time the menu opens. The banner is shown as the slide-in starts.
	 */
	@Override
	public void show() {
		_notifChanged = false;
		refresh();
		refreshValues();
		_activated = false;
		UIManager.backButtonActivated = false;
		added = true;
		phase = Animation.IN;
		bg.moveIn();
		App.showBanner();
	}
	
	
	
	/**
	 * Logs only when the notification flag changed an odd number of times since show.
	 */
	@Override
	public void hide() {
		_activated = false;
		UIManager.backButtonActivated = false;
		bg.moveOut();
		phase = Animation.OUT;
		SoundManager.closeMenu.play();
		// The banner stays up on the game stage.
		if(StageManager.getStage() != App.STAGE_GAME)
		App.hideBanner();
		if (_notifChanged)
			Common.analytics("config/notif" + (PrefManager.notifEnabled ? "enabled" : "disabled"));
	}
	

	
	@Override
	public void animate() {
		bg.animate();
		if (bg.isFinished()) {
			bg.stop();
			switch (phase) {
			case Animation.IN:
				_activated = true;
				UIManager.backButtonActivated = true;
				phase = Animation.RUN;
				break;
			
			case Animation.OUT:
				added = false;
				phase = Animation.FINISH;
				break;
			}
		}
		
		// Controls are polled only in the RUN phase.
		if (_activated) {
			for (int i = 0; i < TOTAL_SWITCHS; i++) {
				switchs[i].onAction();
				if (switchs[i].onClick())
					switchHandler(i);
			}
			
			selector.onAction();
			if (selector.onPress())
				selectorHandler();
			
			aboutBtn.onAction();
			if (aboutBtn.onClick)
				_callAbout = true;
		}
	}
	
	
	
	@Override
	public void draw() {
		if (added) {
			boolean saved = false;
			bg.draw();
			if (bg.isRunning()) {
				saved = true;
				Game.mCanvas.save();
				Game.mCanvas.clipPath(bg.mask);
			}
			
			title.draw();
			for (int i = 0; i < TOTAL_SWITCHS; i++) {
				texts[i].draw();
				switchs[i].onRender();
			}
			texts[TOTAL_SWITCHS].draw();
			selector.draw();
			aboutBtn.onRender();
			
			if (saved)
				Game.mCanvas.restore();
		}
	}
	
	
	
	/**
	 * Reads the switch's new state after the click and applies it at once. The music switch also
	 * starts or stops the music. The vibration switch gives a 250 ms buzz only when it is turned
	 * on, and the other switches give 25 ms. Every switch then plays the on or off sound to match
	 * the new state.
	 */
	private void switchHandler(int id) {
		final boolean active = switchs[id].isActive();
		
		switch (id) {
		case SWITCH_SOUND:
			Game.setSoundEnable(active);
			Game.vibrate(25);
			break;
		
		case SWITCH_MUSIC:
			Game.setMusicEnable(active);
			Game.vibrate(25);
			if (active)
				SoundManager.playBGMusic();
			else
				SoundManager.stopBGMusic();
			break;
		
		case SWITCH_VIBRATE:
			Game.setVibrateEnable(active);
			if (active)
				Game.vibrate(250);
			break;
		
		case SWITCH_SYMBOLS:
			PrefManager.setBasicSlots(active);
			Game.vibrate(25);
			break;
			
		case SWITCH_NOTIF:
			PrefManager.setNotifEnabled(active);
			_notifChanged = !_notifChanged;
			Game.vibrate(25);
			break;
		}
		
		if (active)
			SoundManager.switchOn.play();
		else
			SoundManager.switchOff.play();
	}
	
	
	
	private void selectorHandler() {
		// LEVER means the lever is enabled; refresh() maps it back the same way.
		PrefManager.setleverEnabled((selector.getSelected() == LeverSelector.LEVER));
	}
	
	
	
	/**
	 * Read-once: true a single time after an About click.
	 */
	public boolean onCallAbout() {
		boolean wasCalled = false;
		if (_callAbout) {
			_callAbout = false;
			wasCalled = true;
		}
		return wasCalled;
	}
	

	
	@Override
	public boolean isRunning() {
		return (phase == Animation.RUN);
	}
	

	
	@Override
	public boolean isFinished() {
		return (phase == Animation.FINISH);
	}
	

	
	/**
	 * This menu always reports an opaque background.
	 */
	@Override
	public boolean isBackgroundOpaque() {
		return true;
	}
	
	
	
	/**
	 * refreshConfig runs first so the PrefManager fields are current before they are copied into
	 * the controls; a disabled lever selects BUTTON.
	 */
	private void refresh() {
		PrefManager.refreshConfig();
		switchs[SWITCH_SOUND].setState(PrefManager.soundEnabled);
		switchs[SWITCH_MUSIC].setState(PrefManager.musicEnabled);
		switchs[SWITCH_VIBRATE].setState(PrefManager.vibrationEnabled);
		switchs[SWITCH_SYMBOLS].setState(PrefManager.useBasicSlots);
		switchs[SWITCH_NOTIF].setState(PrefManager.notifEnabled);
		selector.setSelected((!PrefManager.leverEnabled ? LeverSelector.BUTTON : LeverSelector.LEVER));
	}
	
	
	
	/**
	 * Applies only when inAppUsed: the panel fills and centres on the whole buffer, and rows are
	 * 64 apart (text at 118 + 64i, switch at 80 + 64i), with the selector lower down. Otherwise
	 * the constructor's layout is kept.
	 */
	private void refreshValues() {
		if (PrefManager.inAppUsed) {
			bg.setSize(Game.mBufferWidth, Game.mBufferHeight);
			bg.setCenter(Game.mBufferCW, Game.mBufferCH);
			for (int i = 0; i < TOTAL_SWITCHS; i++) {
				final int decal = i * SWITCH_DECAL2;
				texts[i].setY(Game.scalei(decal + 118));
				switchs[i].y = Game.scalei(MARGIN_TOP2 + decal);
			}
			texts[TOTAL_SWITCHS].setY(Game.scalei(430));
			selector.setY(Game.scalei(450));
			aboutBtn.setY(Game.mBufferHeight - Game.scalei(100));
		}
	}
}
