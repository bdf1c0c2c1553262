/*
 * Draws one theme thumbnail and, while the theme is locked, a dark overlay with a padlock, the
 * price and a coin icon. The overlay offsets are computed once in the constructor relative to the
 * thumbnail's top-left corner, so draw only adds the x and y it receives.
 */
package com.jalreto.game.Slots.game;

import android.graphics.Color;
import android.graphics.Paint;

import com.jalreto.Utils.TextLine;
import com.jalreto.game.Slots.managers.BitmapManager;
import com.jalreto.game.engine.Game;

public class ThemeThumb {

    private Paint p;
    private int _id, _w, _h;
    private boolean _locked;
    private TextLine number;
    private int _lockX, _lockY; // position du cadenas
    private int _numX, _numY; // position du prix
    private int _coinX, _coinY; // position de la piece

    public ThemeThumb(int id, int price, boolean unlocked) {
        this._id = id;
        this._locked = !unlocked;
        // Size comes from the first thumbnail, so every thumb is laid out as if all thumbnails
        // share that size.
        this._w = BitmapManager.themeThumbs[0].getWidth();
        this._h = BitmapManager.themeThumbs[0].getHeight();
        this._lockX = (BitmapManager.themeThumbs[0].getWidth() - BitmapManager.themeLock.getWidth()) / 2;
        this._lockY = Game.scalei(39);
        this._numY = Game.scalei(220);
        this._coinY = Game.scalei(176);
        p = new Paint();
        p.setColor(Color.BLACK);
        // Alpha 0x80 out of 0xFF makes the overlay black at about half opacity.
        p.setAlpha(0x80);
        number = new TextLine(String.valueOf(price));
        number.setGradientColor(Color.WHITE, 0xFFAAAAAA);
        number.setAlign(Paint.Align.LEFT);

        // The price text, an 8-unit gap and the coin form one block centred in the thumb. For
        // example, thumb width 390, text 40 and coin 30 give w 78, text at x 156 and coin at 204.
        int w = Game.getTextWidth(String.valueOf(price), number.getTextPaint()) + Game.scalei(8) + BitmapManager.coin.getWidth();
        this._numX = (_w - w) / 2;
        this._coinX = _numX + w - BitmapManager.coin.getWidth();
    }

    public void unlock() {
        _locked = false;
    }

    public void draw(int x, int y) {
        // An id beyond the loaded thumbnails skips the image but still draws the locked overlay.
        if (_id < BitmapManager.themeThumbs.length) {
            Game.drawBitmap(BitmapManager.themeThumbs[_id], x, y);
        }
        if (_locked) {
            Game.drawRect(x, y, _w, _h, p);
            Game.drawBitmap(BitmapManager.themeLock, _lockX + x, _lockY + y);
            number.draw(_numX + x, _numY + y);
            Game.drawBitmap(BitmapManager.coin, _coinX + x, _coinY + y);
        }

    }

}
