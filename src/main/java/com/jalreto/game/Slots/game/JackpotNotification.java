/*
 * Slides a jackpot panel onto the screen, holds it, and slides it away again, with the current
 * jackpot shown as locale-formatted text. animate() drives it one frame at a time, and draw()
 * paints the panel through _mtx. moveIn() runs a two-stage entry: the banner transform _mtxB eases
 * in first, then _banner flips and the panel overshoots into the centre. WAIT counts down and
 * calls moveOut(), which undoes the two stages in reverse order. show() skips the entry and places
 * the panel centred at once. One progress value, _f, serves every stage and is reset at each stage
 * boundary; added gates drawing until the exit completes.
 */
package com.jalreto.game.Slots.game;

import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.jalreto.Utils.Animation;
import com.jalreto.Utils.TextLine;
import com.jalreto.game.Slots.managers.BitmapManager;
import com.jalreto.game.Slots.managers.GameManager;
import com.jalreto.game.Slots.managers.PrefManager;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.MathUtils;

/**
 * Jackpot panel that slides in after a banner. Phases: NONE idle, IN moving in, OUT moving out,
 * WAIT holding. _banner is true once the banner has arrived and false again once the panel has
 * left.
 */
public class JackpotNotification {

    private boolean _banner;
    private int _phase;
    /**
     * WAIT counts this many animate() calls down through _f before the exit starts.
     */
    private final int WAIT_FRAMES = 40;
    private final float SCALE = 2f;
    private final float SPEED = .075f;
    /**
     * At 0.15 per frame the banner stage reaches _f >= 1 after 7 frames, while the panel stage at
     * 0.075 per frame takes 14.
     */
    private final float SPEED_BANNER = SPEED * 2;
    private int _x;
    private int _y;
    private int _yB;
    public boolean added;
    private int _w;
    private float _f;
    private Paint _p;
    private Matrix _mtx;
    private Matrix _mtxB;
    private TextLine _text;

    public JackpotNotification() {
        this._phase = Animation.NONE;
        // Half the panel width. The bitmap is drawn at -_x, so the translate in _mtx sets the
        // panel's centre, and a translate of -_x parks the panel just off the left edge.
        this._x = BitmapManager.jackpot.getWidth() / 2;
        this._y = Game.scalei(378);
        this._yB = Game.scalei(369);
        // Banner width after the horizontal SCALE stretch; half of it is subtracted so the banner
        // ends centred.
        this._w = (int) (BitmapManager.infoBanner.getWidth() * SCALE);
        this._p = new Paint(Paint.ANTI_ALIAS_FLAG);
        this._p.setAlpha(128);
        this._mtx = new Matrix();
        this._mtxB = new Matrix();
        // The text sits at x 0 in panel space, so with CENTER alignment it is centred on the same
        // point as the bitmap.
        this._text = new TextLine(0, Game.scalei(102));
        this._text.setAlign(Paint.Align.CENTER);
        this._text.setMaxWidth(Game.scalei(216));
        this._text.setStrokeWidth(Game.scalef(6f));
        this._text.setGradient(new int[] {
                Color.WHITE, 0xffffaa00, 0xffb57800, 0xffffaa00
        }, new float[] {
                .1f, .52f, .57f, 1f
        });
        init();
    }

    public void init() {
        this.added = false;
        this._banner = false;
        this._phase = Animation.NONE;
        // Both transforms start off the left edge, so the first moveIn() slides them in from
        // there.
        this._mtx.setTranslate(-this._x, this._y);
        this._mtxB.setScale(SCALE, 1f);
        this._mtxB.postTranslate(-(int) (Game.mBufferWidth * SCALE), this._yB);
    }
    
    public void setY(int y) {
        this._y = y;
    }

    public void show() {
        this.added = true;
        this._banner = false;
        this._f = 0f;
        this._phase = Animation.NONE;
        this._text.setText(GameManager.getNumberLocale(PrefManager.currentJackpot));
        // The panel goes straight to the centre with _banner false, so a later moveOut() goes
        // directly to the banner stage and leaves the panel in place until added clears.
        this._mtx.setTranslate(Game.mBufferCW, this._y);
    }

    public void moveIn() {
        this._banner = false;
        this._f = 0f;
        this._text.setText(GameManager.getNumberLocale(PrefManager.currentJackpot));
        this._phase = Animation.IN;
        this.added = true;
    }

    public void moveOut() {
        this._f = 1f;
        this._phase = Animation.OUT;
    }

    public void animate() {
        switch (this._phase) {
            case Animation.IN:
                if (!this._banner) {
                    this._f += SPEED_BANNER;
                    this._mtxB.setScale(SCALE, 1f);
                    this._mtxB.postTranslate(MathUtils.lerpDecelerate(-Game.mBufferWidth * SCALE, Game.mBufferCW - this._w / 2, this._f), this._yB);
                    if (this._f >= 1f) {
                        this._f = 0f;
                        this._banner = true;
                    }
                } else {
                    this._f += SPEED;
                    // Carries the panel from just off the left edge to the screen centre; once _f
                    // reaches 1 it is reused as the WAIT frame counter.
                    this._mtx.setTranslate(MathUtils.lerpOvershoot(-this._x, Game.mBufferCW, this._f), this._y);
                    if (this._f >= 1f) {
                        this._f = WAIT_FRAMES;
                        this._phase = Animation.WAIT;
                    }
                }
                break;
            case Animation.OUT:
                // _banner still true means the panel is on screen. _f runs from 1 down to 0,
                // moving the panel toward _x + mBufferWidth, past the right edge, then hands over
                // to the banner stage with _f at 0.
                if (this._banner) {
                    this._f -= SPEED;
                    this._mtx.setTranslate(MathUtils.lerpOvershoot(this._x + Game.mBufferWidth, Game.mBufferCW, this._f), this._y);
                    if (this._f <= 0f) {
                        this._f = 0f;
                        this._banner = false;
                    }
                } else {
                    // The banner accelerates from its centred position to the right edge. Only
                    // when this ends does added clear, so the panel keeps drawing until then.
                    this._f += SPEED_BANNER;
                    this._mtxB.setScale(SCALE, 1f);
                    this._mtxB.postTranslate(MathUtils.lerpAccelerate(Game.mBufferCW - this._w / 2, Game.mBufferWidth, this._f), this._yB);
                    if (this._f >= 1f) {
                        this._phase = Animation.NONE;
                        this.added = false;
                    }
                }
                break;
            case Animation.WAIT:
                // 40 frames after the panel lands, moveOut() starts the exit.
                this._f -= 1f;
                if (this._f <= 0f) {
                    moveOut();
                }
                break;
        }
    }

    public void draw() {
        if (this.added) {
            // The matrix is cleared after drawing so that later draws use screen coordinates.
            Game.mCanvas.setMatrix(this._mtx);
            Game.drawBitmap(BitmapManager.jackpot, -this._x, 0);
            this._text.draw();
            Game.mCanvas.setMatrix(null);
        }
    }
}
