/*
 * Runs a row of TOTAL_SLOTS SlotWheel reels as one slot machine. The constructor lays the wheels
 * out side by side, and spinWheels launches them with staggered starts and random speeds. animate
 * is called each frame to advance running wheels and count those that finish. Once isFinished sees
 * that count equal the number of wheels, getSlotIndex reads each wheel's resting symbol index into
 * a new array. draw clips every wheel to one shared window, so symbols scrolling outside it are
 * hidden.
 */
package com.jalreto.game.Slots.game;

import android.graphics.Path;

import com.jalreto.game.Slots.App;
import com.jalreto.game.Slots.managers.GameManager;
import com.jalreto.game.engine.Game;

import java.util.Random;

public class Slots {

    private Random random = new Random();
    private Path path = new Path();
    private SlotWheel[] wheels;
    private int stopped;

    public Slots() {
        // The clip window spans the full buffer width and scaled y 54 to 366. That height of 312
        // matches each wheel's height, so only the reel area is painted.
        path.addRect(0, Game.scalef(54), Game.mBufferWidth, Game.scalef(366), Path.Direction.CW);
        wheels = new SlotWheel[GameManager.TOTAL_SLOTS];
        for (int i = 0; i < GameManager.TOTAL_SLOTS; i++) {
            wheels[i] = new SlotWheel();
            wheels[i].id = i;
            // Wheels sit 150 units apart after a 33-unit margin, so wheel 2 sits at scaled x 333.
            // A wheel's perimeter is one symbol's height times the 84 symbols on a reel.
            wheels[i].x = Game.scalei((i * 150) + 33);
            wheels[i].y = Game.scalei(54);
            wheels[i].sx = Game.scalei((i * 150) +33);
            wheels[i].width = Game.scalei(150);
            wheels[i].height = Game.scalei(312);
            wheels[i].yBase = Game.scalei(165);
            wheels[i].partH = Game.scalei(102);
            wheels[i].perimeter = wheels[i].partH * GameManager.SYMBOLS_PER_SLOT;
        }
    }

    public void init() {
        for (SlotWheel w : wheels) {
            w.init();
        }
    }

    public void stop() {
        stopped = 0;
    }

    public void animate() {
        for (int i = 0; i < GameManager.TOTAL_SLOTS; i++) {
            if (wheels[i].isRunning()) {
                wheels[i].animate();
            }
            if (wheels[i].isFinished()) {
                wheels[i].stop();
                // Slots.isFinished compares this count with TOTAL_SLOTS.
                stopped++;
            }
        }
    }

    public void draw() {
        Game.mCanvas.save();
        Game.mCanvas.clipPath(path);
        for (int i = 0; i < GameManager.TOTAL_SLOTS; i++) {
            wheels[i].draw();
        }
        Game.mCanvas.restore();
    }

    public void spinWheels() {
        stopped = 0;
        for (int i = 0; i < GameManager.TOTAL_SLOTS; i++) {
            // Speed falls between factorf(72) and factorf(72)+factorf(32). Wheel 0 starts at once,
            // while wheel i waits framei(i*4), so wheel 2 starts after framei(8).
            wheels[i].speed = App.factorf(72) + random.nextFloat() * App.factorf(32);
            if (i == 0) {
                wheels[i].spin();
            } else {
                wheels[i].wait(App.framei(i * 4));
            }
        }
        Game.vibrate(150L);
    }

    public boolean isFinished() {
        return (stopped == GameManager.TOTAL_SLOTS);
    }

    public int[] getSlotIndex() {
        int[] index = new int[GameManager.TOTAL_SLOTS];
        for (int i = 0; i < GameManager.TOTAL_SLOTS; i++) {
            index[i] = wheels[i].currentIndex;
        }
        return index;
    }

}
