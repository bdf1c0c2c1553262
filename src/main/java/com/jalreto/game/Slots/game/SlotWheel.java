/*
 * Animates one reel as a scroll offset dy, wrapped to perimeter, from which animate() derives each
 * symbol's screen y and visibility every frame. wait() delays, spin() eases the speed up to speed,
 * and roll() holds it for a per-reel frame count. block() then snaps to the nearest symbol,
 * overshooting by decal and settling back; FINISH holds until stop(). The counter f is a frame
 * count in WAIT and RUN and an easing fraction in IN, OUT and BACK. partH and perimeter need to be
 * set before init().
 */
package com.jalreto.game.Slots.game;

import android.graphics.Paint;

import com.jalreto.Utils.Animation;
import com.jalreto.Utils.easing.Circular;
import com.jalreto.Utils.easing.Exponential;
import com.jalreto.Utils.easing.Sinusoidal;
import com.jalreto.game.Slots.App;
import com.jalreto.game.Slots.managers.BitmapManager;
import com.jalreto.game.Slots.managers.GameManager;
import com.jalreto.game.Slots.managers.SlotsManager;
import com.jalreto.game.Slots.managers.SoundManager;
import com.jalreto.game.engine.Game;

/**
 * One reel of 84 symbols. Phases: WAIT delay, IN speed up, RUN roll, OUT overshoot, BACK settle
 * back, FINISH finished, NONE stopped.
 */
public class SlotWheel {

    private int phase = Animation.NONE;
    private int decal = Game.scalei(32);
    private int bar3Decal = Game.scalei(-3);
    private float dy, f, by;
    public float sp;
    private float[] sy = new float[GameManager.SYMBOLS_PER_SLOT];
    private boolean[] visible = new boolean[GameManager.SYMBOLS_PER_SLOT];
    public float speed;
    public int id, x, y, width, height, yBase, perimeter, partH, sx, currentIndex;
    private Paint pAlias = new Paint();

    public SlotWheel() {
        this.pAlias.setAntiAlias(true);
    }

    public void init() {
        this.speed = 0f;
        // Starts at a random whole-symbol offset, then runs animate() once in NONE only to
        // position the symbols.
        this.dy = SlotsManager.random.nextInt(83) * this.partH;
        animate();
    }

    public void wait(int delay) {
        this.f = delay;
        this.phase = Animation.WAIT;
    }

    public void spin() {
        this.f = 0f;
        this.phase = Animation.IN;
        SoundManager.startWheel();
    }

    public void roll() {
        // Each step up in id adds ROLLING_DECAL frames, so the reels stop one after another in id
        // order.
        this.f = App.framei(id * GameManager.ROLLING_DECAL + GameManager.ROLLING_FRAMES);
        this.phase = Animation.RUN;
    }

    public void block() {
        this.f = 0f;
        this.phase = Animation.OUT;
        // Locks in the nearest symbol before the overshoot moves dy.
        this.currentIndex = getCurrentIndex();
        alignSymbol();
        SoundManager.stopWheel();
        SoundManager.stopSpin.play();
        Game.vibrate(50L);
    }

    public void stop() {
        this.f = 0f;
        this.sp = 0f;
        this.phase = Animation.NONE;
    }

    public void animate() {
        switch (this.phase) {
            case Animation.IN:
                this.f += App.factorf(.05f);
                this.sp = Sinusoidal.easeOut(0, this.speed, this.f);
                if (this.f >= 1f) {
                    roll();
                }
                this.dy += this.sp;
                break;
            case Animation.RUN:
                this.f--;
                if (this.f <= 0f) {
                    block();
                }
                // On the frame block() runs, sp is still added once; OUT then sets dy absolutely
                // from by.
                this.dy += this.sp;
                break;
            case Animation.OUT:
                // OUT advances faster than BACK: with a factor of 1 it takes 5 frames out to by +
                // decal and 20 frames back to by.
                this.f += App.factorf(.2f);
                if (this.f >= 1f) {
                    this.f = 1f;
                    this.phase = Animation.BACK;
                }
                // The reel overshoots the aligned position by up to decal, then BACK eases it
                // back to by.
                this.sp = Exponential.easeOut(0, this.decal, this.f);
                this.dy = this.by + this.sp;
                break;
            case Animation.BACK:
                this.f -= App.factorf(.05f);
                if (this.f <= 0f) {
                    this.f = 0f;
                    this.phase = Animation.FINISH;
                }
                this.sp = Circular.easeIn(0f, this.decal, this.f);
                this.dy = this.by + this.sp;
                break;
            case Animation.WAIT:
                this.f--;
                if (this.f <= 0f) {
                    spin();
                }
                break;
        }
        // Wraps dy to one perimeter. Each symbol i then sits partH * i below dy, wrapped to within
        // half a perimeter of yBase.
        this.dy %= this.perimeter;
        int p = this.perimeter / 2;
        for (int i = 0; i < GameManager.SYMBOLS_PER_SLOT; i++) {
            float h = (this.dy + this.partH * i) % this.perimeter;
            // Example with partH 100 and 84 symbols (perimeter 8400, p 4200): at dy 0, symbol 83
            // gives 8300 > 4200, so it moves to -100, one symbol above yBase.
            if (h > p) {
                h -= this.perimeter;
            }
            h += this.yBase;
            this.sy[i] = h;
            // Visible when any part of the partH-tall symbol can overlap the window from y to y +
            // height.
            this.visible[i] = !(h < this.y - this.partH || h >= this.y + this.height);
        }
    }

    public void draw() {
        for (int i = 0; i < GameManager.SYMBOLS_PER_SLOT; i++) {
            int s = SlotsManager.slots[this.id][i];
            // Symbols that symbolBlinking() reports for this reel are not drawn here.
            if (this.visible[i] && !SlotsManager.symbolBlinking(this.id, s)) {
                // BAR3 in the default theme is drawn 3 scaled pixels higher.
                int yOffset = (s == SlotsManager.BAR3 && GameManager.currentTheme == GameManager.THEME_DEFAULT) ? this.bar3Decal : 0;
                Game.drawBitmap(BitmapManager.symbols[s], this.sx, this.sy[i] + yOffset);
            }
        }
    }

    public int getCurrentIndex() {
        // Rounds dy to the nearest symbol and counts back from the end. With partH 100 and dy 240,
        // (240 + 50) / 100 = 2, giving index 82, whose symbol lies 40 pixels below yBase. A dy
        // under half a symbol gives 84 % 84 = 0.
        return (GameManager.SYMBOLS_PER_SLOT - (int) ((this.dy + this.partH / 2) / this.partH)) % GameManager.SYMBOLS_PER_SLOT;
    }

    private void alignSymbol() {
        // by is the dy that puts currentIndex exactly at yBase: index 82 gives by 200, and (200 +
        // 8200) % 8400 = 0.
        this.by = this.perimeter - this.currentIndex * this.partH;
    }

    public boolean isWaiting() {
        return this.phase == Animation.WAIT;
    }

    public boolean isRunning() {
        // True in FINISH too; only stop() ends a run.
        return this.phase != Animation.NONE;
    }

    public boolean isFinished() {
        return this.phase == Animation.FINISH;
    }

}
