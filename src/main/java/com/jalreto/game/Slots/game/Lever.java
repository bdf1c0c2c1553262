/*
 * Models the slot lever. startDrag() and moveDrag() map the finger's vertical offset to the knob
 * offset yDecal, clamping it and setting launch. stopDrag() switches to BACK, where animate()
 * pulls the knob back to rest. moveBar() turns yDecal into the bar and insert transforms after
 * every change, and draw() layers axe, insert, bar and knob. activated is false from release until
 * the knob is back at 0.
 */
package com.jalreto.game.Slots.game;

import android.graphics.Matrix;
import android.graphics.Paint;

import com.jalreto.Utils.Animation;
import com.jalreto.game.Slots.App;
import com.jalreto.game.Slots.managers.BitmapManager;
import com.jalreto.game.engine.Game;

/**
 * Slot lever. Dragging down moves the knob by yDecal. Releasing hands it to BACK, which pulls
 * it back up under constant acceleration.
 */
public class Lever {

    /**
     * Subtracted from speedY on each BACK frame, so the knob's upward speed grows by this much per
     * frame.
     */
    private final float ACCELERATION = App.factorf(2f);
    private int phase = Animation.NONE;
    private float speedY, oldY;
    private int initDecal, maxDecal, yDecal, yBase;
    private Matrix barMtx, insertMtx;
    private Paint pAlias = new Paint();
    private int rondX, rondY, barX, barY, insertX, insertY, axeX, axeY;

    public int x, y, width, height;
    public boolean activated = true, drag, launch;

    public Lever() {
        pAlias.setAntiAlias(true);
        this.barMtx = new Matrix();
        this.insertMtx = new Matrix();
        this.x = Game.scalei(378);
        this.y = Game.scalei(372);
        this.width = Game.scalei(90);
        this.height = Game.scalei(220);
        this.initDecal = Game.scalei(130);
        this.maxDecal = Game.scalei(180);
        this.rondX = Game.scalei(391);
        this.rondY = Game.scalei(379);
        this.barX = Game.scalei(413);
        this.barY = Game.scalei(398);
        this.insertX = Game.scalei(409);
        this.insertY = Game.scalei(545);
        this.axeX = Game.scalei(390);
        this.axeY = Game.scalei(537);
        moveBar();
    }

    public void animate() {
        switch (this.phase) {
            case Animation.BACK:
                // A positive release speed first keeps pushing the knob down, capped at maxDecal,
                // before the acceleration turns it around. The int += float step truncates toward
                // zero, so 130 + (-2.5) gives 127.
                this.speedY -= ACCELERATION;
                this.yDecal += this.speedY;
                if (this.yDecal <= 0) {
                    this.phase = Animation.NONE;
                    this.yDecal = 0;
                    this.activated = true;
                } else if (this.yDecal >= this.maxDecal) {
                    this.speedY = 0f;
                    this.yDecal = this.maxDecal;
                }
                moveBar();
                break;
        }
    }

    public void draw() {
        Game.drawBitmap(BitmapManager.leverAxe, this.axeX, this.axeY);
        Game.drawBitmap(BitmapManager.leverInsert, this.insertMtx, this.pAlias);
        Game.drawBitmap(BitmapManager.leverBarre, this.barMtx, this.pAlias);
        // The knob is drawn last, on top, and moves straight down with yDecal.
        Game.drawBitmap(BitmapManager.leverRond, this.rondX, this.rondY + this.yDecal);
    }

    public void startDrag(int y) {
        this.yBase = y;
        this.yDecal = 0;
        this.drag = true;
        this.oldY = y;
    }

    public void moveDrag(int y) {
        // Speed is a quarter of the finger movement since the last event, so a fast release
        // carries into BACK.
        this.speedY = (y - this.oldY) / 4f;
        // Only downward movement counts. Past initDecal the knob snaps to initDecal, and past
        // maxDecal to maxDecal, so during a drag it sits between 0 and initDecal or at maxDecal.
        // Both clamps set launch and zero speedY; for example, a drag 150 scaled pixels down gives
        // yDecal initDecal with launch true.
        this.yDecal = y - this.yBase < 0 ? 0 : y - this.yBase;
        if (this.yDecal >= this.maxDecal) {
            this.launch = true;
            this.yDecal = this.maxDecal;
            this.speedY = 0f;
        } else if (this.yDecal >= this.initDecal) {
            this.launch = true;
            this.yDecal = this.initDecal;
            this.speedY = 0f;
        }
        moveBar();
        this.oldY = y;
    }

    public void stopDrag() {
        this.activated = false;
        this.drag = false;
        this.phase = Animation.BACK;
    }

    private void moveBar() {
        // coef runs from 0 at rest to 1 at maxDecal. The bar shrinks vertically to 1 - coef and
        // follows the knob down, plus up to 12 scaled pixels. The insert scales from 2/3 at rest
        // to full height at maxDecal. Example: yDecal at half of maxDecal gives coef 0.5, a bar
        // scale of 0.5 and an insert scale of 1 - 0.5/3, about 0.83.
        float coef = (float) this.yDecal / this.maxDecal;
        float decal = (int) (Game.scalei(12) * coef);
        this.barMtx.setScale(1f, 1f - coef);
        this.barMtx.postTranslate(this.barX, this.barY + this.yDecal + decal);
        // h is the insert's scaled height, and half of it is added to the insert's vertical
        // translate.
        float h = BitmapManager.leverInsert.getHeight() * (1f - (1f - coef) / 3f);
        this.insertMtx.setScale(1f, 1f - (1f - coef) / 3f);
        this.insertMtx.postTranslate(this.insertX, this.insertY + decal + h / 2f);
    }
}
