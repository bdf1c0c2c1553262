/*
 * An overlay that points at the game's controls with labelled lines. The constructor turns the
 * coordinate rows in LINES into TutoLine objects grouped by phase, then gives the buttons phase
 * its label texts. show makes the overlay visible and resets it to the first phase. While it is
 * visible, animate hides it on any touch-down, drawBG dims the screen and draw paints the lines of
 * the current phase.
 */
package com.jalreto.game.Slots.game;

import android.graphics.Paint;

import com.jalreto.Utils.TextLine;
import com.jalreto.game.Slots.R;
import com.jalreto.game.Slots.display.TutoLine;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.TouchScreen;

public class Tutorial {
    public final int PHASE_BUTTONS = 0;
    public final int PHASE_COUNTERS = 1;
    public final int PHASE_MENUBAR = 2;

    public boolean added;
    public int phase = PHASE_BUTTONS;
    private Paint pBG;

    /**
     * The outer index is the phase and each row feeds one TutoLine. Only the buttons phase has
     * rows.
     */
    private final int[][][] LINES = {
        {
            { 462, 24, 462, 108, 423, 108 }, // stage menu bouton
            { 24, 549, 24, 183 }, // cashback
            { 117, 549, 117, 246 }, // paylines
            { 210, 549, 210, 309 }, // bet one
            { 303, 549, 303, 372 }, // bet max
            { 420, 582, 420, 621, 369, 621 } // spin
        }
    };

    private TutoLine[][] lines;

    public Tutorial() {
        pBG = new Paint();
        pBG.setColor(0xAA000000);
        lines = new TutoLine[LINES.length][];
        for (int i = 0; i < LINES.length; i++) {
            lines[i] = new TutoLine[LINES[i].length];
            for (int j = 0; j < LINES[i].length; j++) {
                // lines[phase][j] is built from LINES[phase][j], so the setText calls below attach
                // each label by that same index.
                lines[i][j] = new TutoLine(LINES[i][j]);
            }
        }
        // PHASE_BUTTONS
        lines[PHASE_BUTTONS][0].setText(new TextLine(Game.getResString(R.string.res_tuto1menu), Game.scalei(414),
                Game.scalei(117)), Game.scalei(402), Paint.Align.RIGHT);
        lines[PHASE_BUTTONS][1].setText(new TextLine(Game.getResString(R.string.res_tuto1cashback), Game.scalei(12),
                Game.scalei(174)), Game.scalei(456), Paint.Align.LEFT);
        lines[PHASE_BUTTONS][2].setText(new TextLine(Game.getResString(R.string.res_tuto1paylines), Game.scalei(105),
                Game.scalei(237)), Game.scalei(360), Paint.Align.LEFT);
        lines[PHASE_BUTTONS][3].setText(new TextLine(Game.getResString(R.string.res_tuto1betone), Game.scalei(198),
                Game.scalei(300)), Game.scalei(267), Paint.Align.LEFT);
        lines[PHASE_BUTTONS][4].setText(new TextLine(Game.getResString(R.string.res_tuto1betmax), Game.scalei(294),
                Game.scalei(363)), Game.scalei(174), Paint.Align.LEFT);
        lines[PHASE_BUTTONS][5].setText(new TextLine(Game.getResString(R.string.res_tuto1spin), Game.scalei(360),
                Game.scalei(630)), Game.scalei(270), Paint.Align.RIGHT);
    }

    public void animate() {
        if (added) {
            // Any touch-down dismisses the whole tutorial, not just the current phase.
            if (TouchScreen.eventDown) {
                hide();
            }
        }
    }

    public void draw() {
        if (added) {
            for (int i = 0; i < LINES[phase].length; i++) {
                lines[phase][i].draw();
            }
        }
    }

    public void drawBG() {
        if (added) {
            switch (phase) {
            // Only the buttons phase dims the screen, using translucent black 0xAA000000; other
            // phases draw no background.
            case PHASE_BUTTONS:
                Game.drawPaint(pBG);
                break;
            }
        }
    }

    public void show() {
        added = true;
        // Resetting the phase makes each showing start from the buttons.
        phase = PHASE_BUTTONS;
    }

    public void hide() {
        added = false;
    }
}
