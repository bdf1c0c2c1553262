/*
 * Runs the main slot-machine screen. Each frame, onAction reads touch input to drive the lever,
 * buttons and menu bar, animates the reels and counters, and steps the overlay menus; onRender
 * draws the board only while no opaque overlay masks it. Three flags gate input: _activated allows
 * play, _masked hides the board behind an opaque menu, and _menuActivated lets the menu bar open
 * menus. A spin runs from spinStart, which checks funds and charges chips or uses a free spin,
 * through the reel animation to spinEnd, which scores and starts a frame-by-frame gain count.
 * Balances live in PrefManager, with coins as the bank and chips as the stake, while bet settings
 * live in GameManager.
 */
package com.jalreto.game.Slots.stages;

import com.jalreto.game.Slots.ActivityGame;
import com.jalreto.game.Slots.App;
import com.jalreto.game.Slots.Common;
import com.jalreto.game.Slots.R;
import com.jalreto.game.Slots.game.Counter;
import com.jalreto.game.Slots.game.GainNotification;
import com.jalreto.game.Slots.game.GameButton;
import com.jalreto.game.Slots.game.Lever;
import com.jalreto.game.Slots.game.Lines;
import com.jalreto.game.Slots.game.MenuBar;
import com.jalreto.game.Slots.game.Slots;
import com.jalreto.game.Slots.game.Tutorial;
import com.jalreto.game.Slots.managers.BitmapManager;
import com.jalreto.game.Slots.managers.GameManager;
import com.jalreto.game.Slots.managers.PrefManager;
import com.jalreto.game.Slots.managers.SlotsManager;
import com.jalreto.game.Slots.managers.SoundManager;
import com.jalreto.game.Slots.managers.TimeManager;
import com.jalreto.game.Slots.managers.UIManager;
import com.jalreto.game.Slots.menus.IMenu;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameStage;
import com.jalreto.game.engine.TouchScreen;

public class Board extends GameStage {

	/**
	 * Indexes into buttons, in on-screen order from left to right; onEnter uses the same index for
	 * the per-button bitmap arrays.
	 */
	private final int BTN_GAINBACK = 0;
	private final int BTN_NUMLINE = 1;
	private final int BTN_BETONE = 2;
	private final int BTN_BETMAX = 3;
	private final int BTN_SPINSLOT = 4;

	private Slots slots;
	private Lines lines;
	private Lever lever;
	private Tutorial tuto;

	/**
	 * Show coins, the bet total or free-spin multiplier, the current gain, the selected lines, and
	 * chips.
	 */
	private Counter moneyCount, betCount, gainCount, lineCount, chipsCount;
	private GainNotification notif;
	private GameButton[] buttons;
	private MenuBar menuBar;

	/**
	 * Both are set by countGain: _gain is the amount counted up so far, and _gainStep is added to
	 * it once per frame.
	 */
	private float _gainStep, _gain;
	private boolean _activated, _masked, _countGain, _menuActivated;

	@Override
	public void onInitialize() {
		lever = new Lever();
		lines = new Lines();
		slots = new Slots();
		// Offsets are given in reference-layout units and converted to screen pixels by
		// Game.scalei.
		moneyCount = new Counter(9);
		moneyCount.offset(Game.scalei(162), Game.scalei(6));
		betCount = new Counter(2);
		betCount.offset(Game.scalei(90), Game.scalei(390));
		gainCount = new Counter(7);
		gainCount.offset(Game.scalei(207), Game.scalei(390));
		lineCount = new Counter(2);
		lineCount.offset(Game.scalei(90), Game.scalei(444));
		chipsCount = new Counter(5);
		chipsCount.offset(Game.scalei(255), Game.scalei(444));
		// Five buttons on one row, in the order of the BTN_ constants; the last one is the spin
		// button, used only when the lever is disabled.
		buttons = new GameButton[] { new GameButton(Game.scalei(6), Game.scalei(531)), // Gain
																						// back
				new GameButton(Game.scalei(99), Game.scalei(531)), // Numero de
																	// line
				new GameButton(Game.scalei(189), Game.scalei(531)), // Un crédit
				new GameButton(Game.scalei(279), Game.scalei(531)), // Max crédit
				new GameButton(Game.scalei(369), Game.scalei(531)) };
		menuBar = new MenuBar();
		notif = new GainNotification();
		tuto = new Tutorial();
	}

	@Override
	public void onCall(int actionId) {
		switch (actionId) {
		case UIManager.CALL_ABOUT:
			Common.showAbout(Game.getContext());
			break;
		}
	}

	@Override
	public void onEnter() {
		super.onEnter();
		 // Input stays off until the fade-in ends in onAction, or until the time menu or tutorial
		 // closes.
		 _activated = false;
		_masked = false;
		_menuActivated = false;
		UIManager.backButtonActivated = false;

		BitmapManager
				.setTheme(GameManager.currentTheme);
		// The count of 5 matches the buttons array and the BitmapManager button arrays.
		for (int i = 0; i < 5; i++) {
			buttons[i].setBitmaps(BitmapManager.buttonsOff[i],
					BitmapManager.buttonsOn[i]);
			buttons[i]
					.setSounds(SoundManager.buttonDown, SoundManager.buttonUp);
		}

		TimeManager.startGame();
		TimeManager.saveAwayTime();

		slots.init();
		PrefManager.refreshConfig();
		PrefManager.refreshGame();
		PrefManager.refreshStat();

		menuBar.init();
		notif.init();

		// Tops chips back up to DEFAULT_CHIPS from coins. For example, with a default of 100, 30
		// chips and 200 coins, diff is 70, so coins drop to 130 and chips become 100. With only 50
		// coins, chips become 80 and coins 0. Coins equal to diff also fall into the else branch
		// and give the same result as the first.
		if (PrefManager.totalChips < GameManager.DEFAULT_CHIPS ){
			int diff = GameManager.DEFAULT_CHIPS - PrefManager.totalChips;
			if (PrefManager.totalCoins > diff){
				PrefManager.setTotalCoins(PrefManager.totalCoins - diff);
				PrefManager.setTotalChips(GameManager.DEFAULT_CHIPS);
			}else{
				PrefManager.setTotalChips(PrefManager.totalChips + PrefManager.totalCoins);
				PrefManager.setTotalCoins(0);
			}
		}
		
		// Every entry resets the bet to the maximum on all lines.
		GameManager.betCount = GameManager.MAX_BET;
		GameManager.selectedLines = GameManager.TOTAL_LINES;
		
		refreshCounters();

		// The time menu replaces the fade-in, and the board is enabled when that menu finishes.
		if (!PrefManager.firstTime && GameManager.showTimeCashMenu()) {
			App.timeMenu.show();
		} else {
			App.fader.fadeIn();
		}
	}

	@Override
	public void onLeave() {
		super.onLeave();
	}

	@Override
	public void onBackButton() {
		// The flag is cleared before any menu closes, so repeated presses are ignored until
		// onMenuAction sets it again. Only the first added menu in this order is closed; if none
		// is open, the leave menu opens.
		if (UIManager.backButtonActivated) {
			UIManager.backButtonActivated = false;
			if (App.leaveMenu.added) {
				App.leaveMenu.hide();
			} else if (App.sliderMenu.added) {
				App.sliderMenu.hide();
			} else if (App.cashMenu.added) {
				App.cashMenu.hide();
			} else if (App.scoreBoard.added) {
				App.scoreBoard.hide();
			} else if (App.configMenu.added) {
				App.configMenu.hide();
				// Reloads the symbol set once config closes: 0 when basic slots are chosen,
				// otherwise the current theme.
				BitmapManager
						.setSymbols(PrefManager.useBasicSlots ? 0
								: GameManager.currentTheme);
				menuBar.refreshSound();
			} else if (App.statMenu.added) {
				App.statMenu.hide();
			} else if (App.timeMenu.added) {
				App.timeMenu.hide();
			} else if (tuto.added) {
				hideTuto();
			} else {
				_activated = false;
				_menuActivated = false;
				_masked = true;
				App.leaveMenu.show();
				TimeManager.pause();
			}
		}
	}

	@Override
	public void onAction() {

		// The whole frame, including timers, animation and input, is skipped while the application
		// is paused.
		if (!ActivityGame.applicationPaused) {

			// Timed coin reward, whose amount is picked from COIN_INGAME by themesActifs; saving
			// the away time afterwards restarts that timer.
			if (TimeManager.hasIngameGain()) {
				PrefManager.setTotalCoins(PrefManager.totalCoins
						+ TimeManager.COIN_INGAME[PrefManager.themesActifs]);
				moneyCount.setValue(PrefManager.totalCoins);
				SoundManager.timeMoney.play();
				Game.vibrate(15);
				TimeManager.saveAwayTime();
			}

			// Lever drag: a touch down inside the lever starts it, moves update it, and a lift
			// cancels it. When moveDrag sets launch, the flag is cleared at once so the spin
			// starts only once.
			if (_activated && (!_masked)) {
				if (TouchScreen.eventDown) {
					if (PrefManager.leverEnabled && lever.activated
							&& TouchScreen.isInRect(lever.x, lever.y,
									lever.width, lever.height)) {
						lever.startDrag(TouchScreen.y);
					}
				} else if (TouchScreen.eventMoving) {
					if (PrefManager.leverEnabled && lever.drag) {
						lever.moveDrag(TouchScreen.y);
						if (lever.launch) {
							lever.launch = false;
							spinStart();
							lever.stopDrag();
							SoundManager.pullLever.play();

						}
					}
				} else if (TouchScreen.eventUp) {
					if (PrefManager.leverEnabled && lever.drag) {
						lever.stopDrag();
					}
				}
			}
			// Reels animate every frame; a finished spin is stopped first and then scored by
			// spinEnd.
			slots.animate();

			if (slots.isFinished()) {
				slots.stop();
				spinEnd();
			}
			// The lever and the spin button are exclusive: only one is animated, pressed and
			// drawn.
			if (PrefManager.leverEnabled) {
				lever.animate();
			} else {
				if (!_masked && _activated) {
					buttons[BTN_SPINSLOT].onAction();
				}
			}

			// Buttons 0 to 3 take touches only while unmasked. All five are polled for a press
			// whenever the board is active.
			if (_activated) {
				if (!_masked) {
					for (int i = 0; i < 4; i++) {
						buttons[i].onAction();
					}
				}
				for (int i = 0; i < 5; i++) {
					if (buttons[i].onPress()) {
						buttonHandler(i);
					}
				}
			}

			moneyCount.animate();
			gainCount.animate();
			lineCount.animate();
			betCount.animate();
			chipsCount.animate();
			lines.animate();

			// The menu bar works only on an active, unmasked board while no fade is running; a
			// selection is handled only if _menuActivated is set.
			if (_activated && !_masked && !App.fader.isRunning()) {
				menuBar.animate();
				int id = menuBar.getSelected();
				if (id >= 0 && _menuActivated) {
					menuBarHandler(id);
				}
			}

			App.fader.animate();
			// When the fade ends transparent, the fade-in is over and the board or tutorial
			// starts. When it ends opaque, it was the fade-out after leaving, so the stage changes
			// to home.
			if (App.fader.isFinished()) {
				if (!App.fader.opaque) {
					if (PrefManager.firstTime) {
						tuto.show();
					} else {
						_activated = true;
						_menuActivated = true;
						_masked = false;
						UIManager.backButtonActivated = true;
					}
					App.showBanner();
				} else {
					Game.setStage(App.STAGE_HOME);
				}
			}

			// Each call can overwrite _masked, so with several menus added, the last one in this
			// order decides.
			onMenuAction(App.leaveMenu);
			onMenuAction(App.cashMenu);
			onMenuAction(App.scoreBoard);
			onMenuAction(App.statMenu);
			onMenuAction(App.configMenu);
			if (App.configMenu.onCallAbout()) {
				call(UIManager.CALL_ABOUT);
			}
			onMenuAction(App.sliderMenu);
			// The slider moves coins into chips, so the counters are reloaded once it is
			// validated.
			if (App.sliderMenu.isValidated()) {
				refreshCounters();
				Game.vibrate(200);
			}
			onMenuAction(App.timeMenu);

			// The gain's adder.
			if (_countGain) {
				_gain += _gainStep;
				// Plays the win sound and vibrates only on every second step. For example, with
				// _gainStep 2.5, _gain 5.0 gives step 2 and sounds, and 7.5 gives step 3 and stays
				// silent.
				if ((int) (_gain / _gainStep) % 2 == 0) {
					SoundManager.winGain.play();
					Game.vibrate(15);
				}
				// Clamps the last step so the display lands exactly on the total, then stops
				// counting.
				if (_gain >= GameManager.totalGain) {
					_gain = GameManager.totalGain;
					_countGain = false;
				}
				gainCount.setValue((int) _gain);
				// Chips count up from the balance before the gain and reach totalChips once _gain
				// equals totalGain.
				chipsCount.setValue((PrefManager.totalChips - GameManager.totalGain + (int)_gain));
			}

			notif.animate();

			// Any touch down closes the tutorial.
			if (tuto.added) {
				if (TouchScreen.eventDown) {
					hideTuto();
				}
			}
		}

	}

	/**
	 * While added, a menu masks the board only when it is running with an opaque background. Once
	 * finished, input and time resume, onMenuFinished reads the result, and only then is init
	 * called on the menu.
	 */
	private void onMenuAction(IMenu menu) {
		if (menu.added) {
			_masked = menu.isRunning() && menu.isBackgroundOpaque();
			menu.animate();
		}
		if (menu.isFinished()) {
			_activated = true;
			_menuActivated = true;
			_masked = false;
			UIManager.backButtonActivated = true;
			TimeManager.resume();
			onMenuFinished(menu);
			menu.init();
		}
	}

	/**
	 * Only the leave menu has a result. Accepting it disables input and starts the fade-out, which
	 * onAction turns into the move to the home stage.
	 */
	private void onMenuFinished(IMenu menu) {
		if (menu == App.leaveMenu) {
			if (App.leaveMenu.isAccepted()) {
				_activated = false;
				_menuActivated = false;
				_masked = false;
				UIManager.backButtonActivated = false;
				App.hideBanner(); // Clean hide.
				App.fader.fadeOut();
			}
		}
	}

	@Override
	public void onRender() {

		// The board is skipped while masked, but the fader, menus and tutorial are always drawn,
		// with later ones on top.
		if (!_masked) {
			Game.drawBitmap(BitmapManager.background);

			slots.draw();
			lines.draw();
			moneyCount.draw();
			gainCount.draw();
			lineCount.draw();
			betCount.draw();
			chipsCount.draw();

			// During the buttons phase, the tutorial background is drawn under the buttons so they
			// stay visible above it.
			if (tuto.phase == tuto.PHASE_BUTTONS) {
				tuto.drawBG();
			}

			for (int i = 0; i < 4; i++) {
				buttons[i].draw();
			}

			if (PrefManager.leverEnabled) {
				lever.draw();
			} else {
				buttons[BTN_SPINSLOT].draw();
			}

			menuBar.draw();
			notif.draw();
		}

		App.fader.draw();
		App.leaveMenu.draw();
		App.sliderMenu.draw();
		App.cashMenu.draw();
		App.scoreBoard.draw();
		App.configMenu.draw();
		App.statMenu.draw();
		App.timeMenu.draw();
		tuto.draw();

		App.showDebug();
	}

	private void buttonHandler(int id) {
		// Gain back is handled even while the board is inactive; other buttons are ignored then.
		if (_activated || id == BTN_GAINBACK) {
			switch (id) {
			case BTN_GAINBACK:
				moneyback();
				break;
			case BTN_NUMLINE:
				// Wraps from TOTAL_LINES back to 1: TOTAL_LINES + 1 minus TOTAL_LINES gives 1.
				GameManager.selectedLines++;
				if (GameManager.selectedLines > GameManager.TOTAL_LINES) {
					GameManager.selectedLines -= GameManager.TOTAL_LINES;
				}
				lineCount.setValue(GameManager.selectedLines);
				refreshBetCounter();

				lines.showLines();
				SoundManager.selectLight.play();
				break;
			case BTN_BETONE:
				// Wraps from MAX_BET back to 1, which keeps betCount - 1 a valid sound index from
				// 0 to MAX_BET - 1.
				GameManager.betCount++;
				if (GameManager.betCount > GameManager.MAX_BET) {
					GameManager.betCount -= GameManager.MAX_BET;
				}
				refreshBetCounter();
				SoundManager.betCount[GameManager.betCount - 1].play();
				break;
			case BTN_BETMAX:
				// Does nothing and plays no sound if the bet is already at the maximum.
				if (GameManager.betCount != GameManager.MAX_BET) {
					GameManager.betCount = GameManager.MAX_BET;
					refreshBetCounter();
					SoundManager.betCount[GameManager.betCount - 1].play();
				}
				break;
			case BTN_SPINSLOT:
				spinStart();
				break;
			}
		}
	}

	/**
	 * Input is disabled first and restored by spinEnd or when a menu finishes. Chips plus coins
	 * short of the bet open the cash menu. Chips short with no free spin open the slider to move
	 * coins: for a bet of 3 on 5 lines, the total is 15, so 10 chips and 20 coins give the slider.
	 */
	private void spinStart() {
		_activated = false;
		int totalBet = (GameManager.betCount * GameManager.selectedLines);

		if ((PrefManager.totalChips + PrefManager.totalCoins) < totalBet) {
			App.cashMenu.show(Game.getResString(R.string.res_cashtext));
			Common.analytics("game/nomorecash/" + PrefManager.totalSpin);
						TimeManager.pause();					
		} else {
			if ((PrefManager.totalChips < totalBet)
					&& (GameManager.freeSpins == 0)) {
				buttons[BTN_SPINSLOT].reinitState();
				UIManager.backButtonActivated = false;
				_masked = true;
				App.sliderMenu.show();
				TimeManager.pause();				
			} else {

				PrefManager.addPlayCount();
				slots.spinWheels();
				lines.hideLines();

				// A free spin uses one of the remaining free spins and charges nothing.
				if (GameManager.freeSpins > 0) {
					GameManager.freeSpins--;
					refreshBetCounter();
					PrefManager.addfreeSpin();
				} else {
					// The cost equals totalBet; it is taken from chips and added to the jackpot.
					int cost = (GameManager.betCount * GameManager.selectedLines);
					PrefManager.setTotalChips(PrefManager.totalChips - cost);
					PrefManager.addSpin();
					PrefManager.addToJackpot(cost);
				}

				GameManager.totalGain = 0;
				gainCount.setValue(GameManager.totalGain);
				chipsCount.setValue(PrefManager.totalChips);
				SoundManager.playRoll();
			}
		}
	}

	private void spinEnd() {
		// Scores the stopped reels before totals are computed; the bet counter is refreshed
		// because scoring may change free spins.
		SlotsManager.computeScoring(slots.getSlotIndex());
		refreshBetCounter();
		GameManager.totalizeScore();

		if (GameManager.totalGain > 0 || GameManager.totalFree > 0) {
			notifGain();
			PrefManager.addGain(GameManager.totalGain);

			// When applyGain returns true, coins have changed, so the money counter is updated and
			// chips blink.
			if (GameManager.applyGain()) {
				chipsCount.blink();
				moneyCount.setValue(PrefManager.totalCoins);
				SoundManager.moneyBack.play();
			}
			countGain();
			lines.blinkLines();
		}

		SoundManager.stopRoll();
		// Input returns only after scoring, so no new spin can start while the reels are moving.
		_activated = true;
	}

	private void notifGain() {
		// Both lookups give a line index, or a negative value when there is none. A line of equal
		// symbols is shown with its score; otherwise the best free-spin line is shown.
		int score = SlotsManager.higherScoreLine();
		int free = SlotsManager.higherFreeLine();

		if ((score >= 0 && (SlotsManager
				.isEquals(SlotsManager.results[score]) || SlotsManager
				.anyBars(SlotsManager.results[score]))) || (free >= 0)) {

			if (score >= 0 && SlotsManager
					.isEquals(SlotsManager.results[score])) {
				notif.setSymbols(SlotsManager.results[score]);
				notif.setScore(GameManager
						.getNumberLocale(SlotsManager.linesScore[score]));
				notif.moveIn();

			} else if (free >= 0) {
				notif.setSymbols(SlotsManager.results[free]);
				notif.setFree(SlotsManager.linesFree[free]);
				notif.moveIn();
			}
		}
	}

	/**
	 * Moves all chips into coins and clears the current gain; does nothing with zero chips.
	 */
	private void moneyback() {
		if (PrefManager.totalChips > 0) {
			PrefManager
					.setTotalCoins(PrefManager.totalCoins + PrefManager.totalChips);
			PrefManager.setTotalChips(0);
			GameManager.totalGain = 0;
			refreshCounters();

			SoundManager.moneyBack.play();
			Game.vibrate(200);
		}
	}

	private void refreshCounters() {
		moneyCount.setValue(PrefManager.totalCoins);
		chipsCount.setValue(PrefManager.totalChips);
		lineCount.setValue(GameManager.selectedLines);
		refreshBetCounter();

		gainCount.setValue(GameManager.totalGain);
	}

	private void refreshBetCounter() {
		// During free spins, the bet counter shows the remaining count as a multiplier. Otherwise
		// it shows bet times lines, for example 3 × 5 = 15.
		if (GameManager.freeSpins > 0) {
			betCount.setMultiplier(GameManager.freeSpins);
		} else {
			betCount.setValue(GameManager.betCount * GameManager.selectedLines);
		}
	}

	private void countGain() {
		// Nothing is counted for a zero gain, so _countGain stays false.
		if (GameManager.totalGain > 0) {
			_gain = 0;
			// Splits the gain into between 1 and 100 steps, one per frame. A gain of 40 gives 40
			// steps of 1. A gain of 250 is capped at 100 steps of 2.5.
			float steps = GameManager.totalGain;
			if (steps < 1) {
				steps = 1;
			} else {
				if (steps > 100.0F) {
					steps = 100.0F;
				}
			}

			_gainStep = GameManager.totalGain / steps;
			_countGain = true;
		}
	}

	/**
	 * Disables input before the chosen menu opens; onMenuAction restores it when that menu
	 * finishes.
	 */
	private void menuBarHandler(int id) {
		_activated = false;
		_menuActivated = false;
		_masked = true;
		TimeManager.pause();
		// The sound toggle restores input at once and leaves the menu bar in place. The
		// tutorial keeps the board drawn.
		switch (id) {
		case MenuBar.INFO:
			App.scoreBoard.show();
					Common.analytics("game/menubar/scoreboard");
			break;
		case MenuBar.WIN:
			App.statMenu.show();
					Common.analytics("game/menubar/statistiques");
			break;
		case MenuBar.SOUND:
			toggleMenuSound();
			_activated = true;
			_menuActivated = true;
			_masked = false;
			TimeManager.resume();
					Common.analytics("game/menubar/sound");
			break;
		case MenuBar.CONFIG:
					Common.analytics("game/menubar/config");
			App.configMenu.show();
			break;
		case MenuBar.TUTO:
					Common.analytics("game/menubar/tuto");
			tuto.show();
			_masked = false;
			break;
		}
		// Every choice except the sound toggle slides the menu bar out.
		SoundManager.button.play();
		if (id != MenuBar.SOUND) {
			menuBar.moveOut();
		}
	}

	/**
	 * Turning sound off first saves the current sound and music settings to preferences, then
	 * mutes both. Turning it back on restores them, or true if never saved, and restarts music
	 * only if it is enabled.
	 */
	private void toggleMenuSound() {
		if (menuBar.soundEnabled) {
			Game.setPrefBoolean("soundParamEnabled",
					Game.getSoundEnable());
			Game.setPrefBoolean("musicParamEnabled",
					Game.getMusicEnable());
			menuBar.setSoundEnabled(false);
			Game.setSoundEnable(false);
			Game.setMusicEnable(false);
			SoundManager.stopBGMusic();
		} else {
			Game.setSoundEnable(Game.getPrefBoolean(
					"soundParamEnabled", true));
			Game.setMusicEnable(Game.getPrefBoolean(
					"musicParamEnabled", true));
			menuBar.setSoundEnabled(true);
			if (Game.getMusicEnable()) {
				SoundManager.playBGMusic();
			}
		}
	}

	/**
	 * Clears the first-time flag, so later fade-ins activate the board instead of showing the
	 * tutorial again.
	 */
	private void hideTuto() {
		tuto.hide();		
		PrefManager.disableFirstTime();
		_activated = true;
		_menuActivated = true;
		_masked = false;
		UIManager.backButtonActivated = true;
		TimeManager.resume();
	}
}
