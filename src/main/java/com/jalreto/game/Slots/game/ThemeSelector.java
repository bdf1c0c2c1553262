/*
 * A horizontal slide picker of theme thumbnails built on SlideSelector. The constructor sizes one
 * item per theme and builds a ThemeThumb for each, with its price and saved unlock state. The base
 * class calls onDrawItem with each visible index to paint that thumb. A selection detected during
 * onAction is latched, then consumed exactly once by onSelectItem.
 */
package com.jalreto.game.Slots.game;

import android.graphics.Color;
import android.graphics.Paint;

import com.jalreto.game.Slots.display.SlideSelector;
import com.jalreto.game.Slots.managers.PrefManager;
import com.jalreto.game.Slots.managers.UIManager;
import com.jalreto.game.engine.Game;

public class ThemeSelector extends SlideSelector {

    private ThemeThumb[] thumbs;
    public int selectedItem = -1;
    private boolean _selected;
    private Paint pTemp;

    public ThemeSelector() {
        super();
        itemCount = UIManager.TOTAL_THEMES;
        itemWidth = Game.scalei(390);
        itemHeight = Game.scalei(256);
        itemDecal = Game.scalei(24);
        thumbs = new ThemeThumb[UIManager.TOTAL_THEMES];
        for (int i = 0; i < UIManager.TOTAL_THEMES; i++) {
            thumbs[i] = new ThemeThumb(i, UIManager.THEME_PRICE[i], PrefManager.themesUnlocked[i]);
        }
        pTemp = new Paint();
        pTemp.setColor(Color.RED);
    }

    @Override
    public void onAction() {
        super.onAction();
        // Keeps the base class's selection result so that a later onSelectItem call can report it.
        _selected = onSelect();
    }

    @Override
    public void onRender() {
        super.onRender();
    }

    public void setY(int y) {
        top = y;
    }

    public int getY() {
        return top;
    }

    public int getItemHeight() {
        return itemHeight;
    }

    @Override
    public void onDrawItem(int id, int x, int y) {
        thumbs[id].draw(x, y);
    }

    /**
     * Returns true once per latched selection, copies the current item into selectedItem and
     * clears the latch. selectedItem stays -1 until the first selection.
     */
    public boolean onSelectItem() {
        boolean ret = false;
        if (_selected) {
            ret = true;
            selectedItem = this.currentItem;
            _selected = false;
        }
        return ret;
    }

    public void unlock(int i) {
        thumbs[i].unlock();
    }

    public boolean firstItem() {
        return (currentItem == 0);
    }

    /**
     * Items are numbered from 0, so the last index is itemCount - 1.
     */
    public boolean lastItem() {
        return (currentItem == itemCount - 1);
    }

}
