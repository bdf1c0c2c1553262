/*
 * Runs the slide-out menu at the top right. A bar of icon buttons is shifted right by _range when
 * collapsed, so only its arrow tab shows. moveIn() and moveOut() ease that shift between _range
 * and 0 over about 14 frames. animate() advances the slide; only while no slide is running does it
 * poll the fixed open and close buttons and, when deployed, the menu buttons. It stores the last
 * clicked id, which getSelected() hands out once. The arrow blinks until the menu is first opened,
 * and draw() paints the whole bar through one translate matrix.
 */
package com.jalreto.game.Slots.game;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.jalreto.Utils.Animation;
import com.jalreto.Utils.easing.Quadratic;
import com.jalreto.game.Slots.App;
import com.jalreto.game.Slots.display.Sprite;
import com.jalreto.game.Slots.managers.BitmapManager;
import com.jalreto.game.Slots.managers.SoundManager;
import com.jalreto.game.engine.Game;

public class MenuBar {

    public static final int INFO = 0;
    public static final int SHOP = 1;
    public static final int WIN = 2;
    public static final int SOUND = 3;
    public static final int CONFIG = 4;
    public static final int TUTO = 5;

    /**
     * Number of menu buttons; setSoundEnabled() uses this count as the id of the muted sound icon.
     */
    public static final int TOTAL_MENU = 6;

    private MenuButton[] buttons;
    private Matrix mtx;
    private Sprite arrow;
    private Paint pAlias;
    private int _w, _x, _y, _range, _phase, _selected, _blink;
    private boolean _deployed, _blinked, _runOnce;
    private boolean _activated;
    public boolean soundEnabled;
    private final int BLINK = 15;
    private final float SPEED = .075f;
    private GameButton open, close;
    private float _f;

    public MenuBar() {
        this._w = Game.scalei(423);
        this._x = Game.mBufferWidth - this._w;
        this._y = Game.scalei(0);
        // Translate that hides the bar: everything except its leftmost 39 scaled pixels, where the
        // arrow sits, moves past the right screen edge.
        this._range = this._w - Game.scalei(39);
        this._phase = Animation.NONE;

        Bitmap arrowBmp = BitmapManager.menuArrows[0];
        int arrowX = this._x + Game.scalei(9);
        int arrowY = this._y + Game.scalei(9);
        this.arrow = new Sprite(arrowBmp, arrowX, arrowY);

        this.open = new GameButton();
        this.open.setW(Game.scalei(45));
        this.open.setH(Game.scalei(51));
        // The open button covers the screen's right edge, where the tab sits while collapsed;
        // close sits at the bar's unshifted left edge, where the tab sits once deployed.
        this.open.setX(Game.mBufferWidth - this.open.getW());
        this.open.setY(this._y);

        this.close = new GameButton(this._x, this._y);
        this.close.setW(this.open.getW());
        this.close.setH(this.open.getH());

        this.buttons = new MenuButton[TOTAL_MENU];
        int count = 0;
        int xBase = Game.scalei(45);
        int total;
        if (App.inAppSupported) {
            total = TOTAL_MENU;
        }else{
            total = TOTAL_MENU - 1;
        }        
        int w = Game.scalei(57);
        // Spreads the visible buttons over 363 scaled pixels with equal gaps. With six buttons at
        // scale 1, (363 - 6*57)/7 = 3, so button c sits at 45 + 3 + 60c; with five buttons the gap
        // is 13 and the step 70.
        int decal = (Game.scalei(363) - w * total) / (total + 1);

        for (int i = 0; i < TOTAL_MENU; i++) {
            int x = xBase + decal + (w + decal) * count;
            int y = Game.scalei(3);
            this.buttons[i] = new MenuButton(i, this._x + x, y);
            // Without in-app support the shop button is still created but stays invisible and
            // leaves count unchanged, so the next button takes its slot.
            if (i == SHOP && !App.inAppSupported) continue;
            this.buttons[i].visible = true;
            count++;
        }

        this.mtx = new Matrix();
        this.mtx.setTranslate(this._range, 0f);
        this.pAlias = new Paint();
        this.pAlias.setAntiAlias(true);
        // The arrow blink runs from construction until the first moveIn().
        this._runOnce = true;
    }

    public void init() {
        this._selected = -1;
        for (MenuButton b : this.buttons) {
            b.init();
        }
        this._phase = Animation.NONE;
        // Starts collapsed; init() also reapplies the button bitmaps and the sound icon.
        this.mtx.setTranslate(this._range, 0f);
        this._deployed = false;
        refreshSound();
        this._activated = true;
    }

    public void refreshSound() {
    	// The icon shows as enabled if either sound effects or music is on.
    	setSoundEnabled(Game.getSoundEnable() || Game.getMusicEnable());
    }

    public void moveIn() {
        // Input stays off until the slide ends.
        this._activated = false;
        this._runOnce = false;
        // Opening also ends the arrow blink for good, since _runOnce is only set true in the
        // constructor.
        this._f = 1f;
        this._phase = Animation.IN;
        this.arrow.setBitmap(BitmapManager.menuArrows[1]);
        SoundManager.menuOpen.play();
    }

    public void moveOut() {
        this._activated = false;
        this._f = 0f;
        this._phase = Animation.OUT;
        this.arrow.setBitmap(BitmapManager.menuArrows[0]);
        SoundManager.menuClose.play();
    }

    public void animate() {
        if (this._phase != Animation.NONE) {
            switch (this._phase) {
                case Animation.IN:
                    this._f -= SPEED;
                    if (this._f <= 0f) {
                        this._f = 0f;
                        this._phase = Animation.NONE;
                        this._deployed = true;
                        this._activated = true;
                    }
                    break;
                case Animation.OUT:
                    this._f += SPEED;
                    if (this._f >= 1f) {
                        this._f = 1f;
                        this._phase = Animation.NONE;
                        this._deployed = false;
                        this._activated = true;
                    }
                    break;
            }
            // _f of 0 means fully open (no shift) and 1 means fully collapsed (shift of _range).
            this.mtx.setTranslate(Quadratic.easeInOut(0f, this._range, this._f), 0f);
        }
        if (this._activated) {
            this.open.onAction();
            // A click only counts in the matching state: open while collapsed, close while
            // deployed.
            if (this.open.onClick() && !this._deployed) {
                moveIn();
            }
            this.close.onAction();
            if (this.close.onClick() && this._deployed) {
                moveOut();
            }
            if (this._deployed) {
                // If several buttons report a click in the same frame, the highest index wins.
                for (int i = 0; i < TOTAL_MENU; i++) {
                    this.buttons[i].onAction();
                    if (this.buttons[i].onClick()) {
                        this._selected = i;
                    }
                }
            }
        }
        if (this._runOnce) {
            // _blink counts down; each time it drops below zero the arrow swaps between
            // menuArrows[0] and [2] and the counter restarts at BLINK, so each state lasts 16
            // frames.
            this._blink--;
            if (this._blink < 0) {
                this._blinked = !this._blinked;
                this._blink = BLINK;
                this.arrow.setBitmap(this._blinked ? BitmapManager.menuArrows[0] : BitmapManager.menuArrows[2]);
            }
        }
    }

    public void draw() {
        Game.mCanvas.setMatrix(this.mtx);
        Game.drawBitmap(BitmapManager.menuBar, this._x, this._y, this.pAlias);
        this.arrow.draw();
        for (MenuButton b : this.buttons) {
            if (b.visible) b.draw();
        }
        Game.mCanvas.setMatrix(null);
    }

    public int getSelected() {
        // Returns the pending selection and clears it, so each click is reported once; -1 means
        // none.
        int s = this._selected;
        if (this._selected >= 0)
            this._selected = -1;
        return s;
    }

    public void setSoundEnabled(boolean value) {
        this.soundEnabled = value;
        if (value) {
            this.buttons[SOUND].setId(SOUND);
        } else {
            // The icon just past the menu ids shows the muted state
            this.buttons[SOUND].setId(this.buttons.length);
        }
    }

}
