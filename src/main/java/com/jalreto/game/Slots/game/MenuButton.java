/*
 * Wraps a GameButton with an icon sprite drawn 6 scaled pixels to its right. The icon switches
 * between its on and off bitmaps whenever the button is pressed or released. setId() changes which
 * icon index is shown, as MenuBar does to swap the sound icon.
 */
package com.jalreto.game.Slots.game;

import com.jalreto.game.Slots.display.Sprite;
import com.jalreto.game.Slots.managers.BitmapManager;
import com.jalreto.game.engine.Game;

public class MenuButton {

    private Sprite icon;
    private GameButton button;
    private int _id;
    public boolean visible;

    public MenuButton(int id, int x, int y) {
        this._id = id;
        this.button = new GameButton(x, y);
        this.icon = new Sprite(BitmapManager.menuIconsOff[id], Game.scalei(6) + x, y);
    }

    public void init() {
        this.button.setBitmaps(BitmapManager.menuButtonUp, BitmapManager.menuButtonDown);
    }

    public void onAction() {
        this.button.onAction();
        // The icon only changes on the press or release edge, so it tracks the button's pressed
        // state.
        if (this.button.onPress() || this.button.onRelease()) changeIcon();
    }

    public void draw() {
        this.button.draw();
        this.icon.draw();
    }

    public boolean onClick() {
        return this.button.onClick();
    }

    public void setId(int id) {
        this._id = id;
        changeIcon();
    }

    private void changeIcon() {
        this.icon.setBitmap(this.button.isPressed() ? 
        		BitmapManager.menuIconsOn[this._id] : BitmapManager.menuIconsOff[this._id]);
    }

}
