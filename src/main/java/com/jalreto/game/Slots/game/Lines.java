/*
 * Draws the pay lines, each as a wide translucent stroke under a thinner coloured line, plus one
 * light bitmap per line. blinkLines() starts RUN, where animate() steps through the active lines
 * one at a time, toggles a blink flag and publishes the current line to SlotsManager.blinkLine,
 * which reads -1 while hidden. showLines() holds every selected line for 32 frames in WAIT. Both
 * phases end in hideLines(), which clears visibility and resets blinkLine. draw() reads the phase,
 * blink flag and current index each frame and only considers the first GameManager.selectedLines
 * lines.
 */
package com.jalreto.game.Slots.game;

import android.graphics.Paint;

import com.jalreto.Utils.Animation;
import com.jalreto.game.Slots.App;
import com.jalreto.game.Slots.managers.BitmapManager;
import com.jalreto.game.Slots.managers.GameManager;
import com.jalreto.game.Slots.managers.SlotsManager;
import com.jalreto.game.engine.Game;

/**
 * Draws the five pay lines and their side lights. Phases: NONE idle, RUN blink active lines one at
 * a time, WAIT show all selected lines for 32 frames.
 */
public class Lines {

    // Unscaled values, scaled in the constructor
    private int[] lightY = {
            192, 294, 90, 36, 348
    };
    /**
     * Each row holds x1, y1, x2, y2 of one pay line: three horizontal lines, then two diagonals
     * crossing each other.
     */
    private float[][] coord = {
            {
                    33f, 208.5f, 460f, 208.5f
            }, {
                    33f, 312f, 460f, 312f
            }, {
                    33f, 106.5f, 460f, 106.5f
            }, {
                    33f, 66f, 460f, 353f
            }, {
                    33f, 353f, 460f, 66f
            }
    };
    private final int BLINK_SPEED = App.framei(24);
    /**
     * The blink toggles every BLINK_COUNT frames and the line advances every BLINK_SPEED frames.
     * For example, with BLINK_SPEED 24 this is 4, so each line gets six toggles, three off/on
     * cycles.
     */
    private final int BLINK_COUNT = BLINK_SPEED / 6;
    private int _f, _phase, _count;
    private boolean _blink;
    private final int[] LINES_COLOR = {
            0xaa9595ff, 0xaaff9292, 0xaa77ff92, 0xaaffff8c, 0xaa91ffff
    };
    private final int[] STROKES_COLOR = {
            0x550000ff, 0x55ff0000, 0x55009200, 0x55929200, 0x55009292
    };
    private Paint[] pLines = new Paint[GameManager.TOTAL_LINES];
    private Paint[] pStrokes = new Paint[GameManager.TOTAL_LINES];
    public boolean linesVisible;

    public Lines() {
        for (int i = 0; i < GameManager.TOTAL_LINES; i++) {
            this.lightY[i] = Game.scalei(this.lightY[i]);
            this.pLines[i] = new Paint();
            this.pLines[i].setAntiAlias(true);
            this.pLines[i].setColor(this.LINES_COLOR[i]);
            this.pLines[i].setStyle(Paint.Style.STROKE);
            this.pLines[i].setStrokeWidth(Game.scalef(4f));
            this.pLines[i].setStrokeCap(Paint.Cap.ROUND);
            // Copies the line paint's settings, then widens it and gives it the darker translucent
            // colour; it is drawn first so it outlines the thinner line.
            this.pStrokes[i] = new Paint(this.pLines[i]);
            this.pStrokes[i].setColor(this.STROKES_COLOR[i]);
            this.pStrokes[i].setStrokeWidth(Game.scalef(8f));
            for (int j = 0; j < 4; j++) {
                this.coord[i][j] = Game.scalei(this.coord[i][j]);
            }
        }
    }

    public void animate() {
        switch (this._phase) {
            case Animation.RUN:
                this._f--;
                // _f counts down from BLINK_SPEED * TOTAL_LINES; while _blink is true the current
                // line is hidden and blinkLine reads -1.
                if (this._f % this.BLINK_COUNT == 0) {
                    this._blink = !this._blink;
                    SlotsManager.blinkLine = this._blink ? -1 : this._count;
                }
                // Every BLINK_SPEED frames the next active line takes over, with changeCount()
                // skipping inactive ones.
                if (this._f % this.BLINK_SPEED == 0) {
                    this._count++;
                    changeCount();
                }
                // Ends when the frame budget runs out or the index passes the selected lines,
                // whichever comes first.
                if (this._f <= 0 || this._count >= GameManager.selectedLines) {
                    hideLines();
                }
                break;
            case Animation.WAIT:
                this._f--;
                if (this._f == 0) {
                    hideLines();
                }
                break;
        }
    }

    public void draw() {
        for (int i = 0; i < GameManager.selectedLines; i++) {
            // In RUN, all active lights go dark together during the off half of a blink; in NONE
            // and WAIT every selected light shows.
            if (this._phase == Animation.NONE || this._phase == Animation.WAIT || !this._blink && SlotsManager.linesActiv[i]) {
                Game.drawBitmap(BitmapManager.lineLights[i], 0, this.lightY[i]);
            }
            // During RUN only the line at _count is drawn, and only while it is active and not
            // blinked off; in WAIT every selected line is drawn whether active or not.
            if ((this.linesVisible && SlotsManager.linesActiv[i] && !this._blink && this._count == i)
                    || (this._phase == Animation.WAIT && i < GameManager.selectedLines)) {
                Game.mCanvas.drawLine(this.coord[i][0], this.coord[i][1], this.coord[i][2], this.coord[i][3], this.pStrokes[i]);
                Game.mCanvas.drawLine(this.coord[i][0], this.coord[i][1], this.coord[i][2], this.coord[i][3], this.pLines[i]);
            }
        }
    }

    public void showLines() {
        this.linesVisible = true;
        this._blink = false;
        this._f = 32;
        this._phase = Animation.WAIT;
    }

    public void blinkLines() {
        this.linesVisible = true;
        this._blink = false;
        this._count = 0;
        // blinkLine starts at 0, and changeCount() then moves it and _count to the first active
        // line, or to TOTAL_LINES if none is active.
        SlotsManager.blinkLine = this._count;
        changeCount();
        this._f = BLINK_SPEED * GameManager.TOTAL_LINES;
        this._phase = Animation.RUN;
    }

    public void hideLines() {
        this.linesVisible = false;
        this._blink = false;
        SlotsManager.blinkLine = -1;
        this._phase = Animation.NONE;
    }

    private void changeCount() {
        // Bounded by TOTAL_LINES so the lookup stays inside linesActiv; blinkLine follows each
        // skip.
        while (this._count < GameManager.TOTAL_LINES && !SlotsManager.linesActiv[this._count]) {
            this._count++;
            SlotsManager.blinkLine = this._count;
        }
    }

}
