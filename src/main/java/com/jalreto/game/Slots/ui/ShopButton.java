package com.jalreto.game.Slots.ui;

import android.graphics.Bitmap;

import com.jalreto.Utils.TextLine;
import com.jalreto.game.Slots.App;
import com.jalreto.game.Slots.display.Sprite;
import com.jalreto.game.Slots.managers.BitmapManager;
import com.jalreto.game.Slots.managers.GameManager;
import com.jalreto.game.Slots.managers.SoundManager;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.TouchScreen;

/**
 * La classe ShopButton cree un bouton contenant un sprite, deux libelles et un bouton
 */
public class ShopButton {
    /**
     * Bitmap de l'image principale.
     */
    private Bitmap _bitmap;
    /**
     * Position X du bouton.
     */
    private int _x;
    /**
     * Position Y du bouton.
     */
    private int _y;
    /**
     * Largeur du bouton.
     */
    private int _w;
    /**
     * Hauteur du bouton.
     */
    private int _h;
    /**
     * Drapeau signalant que le bouton a ete enfonce.
     */
    private boolean _pressed;
    /**
     * Drapeau signalant que le bouton a ete relache.
     */
    private boolean _onClick;
    /**
     * Sprite du bouton (contient une image a gauche du bouton).
     */
    private Sprite icon;
    /**
     * Libelle du nombre de pieces a gagner.
     */
    private TextLine number;
    /**
     * Libelle du prix d'un achat.
     */
    private TextLine price;

    /**
     * Construction du bouton
     *
     * @param img   Image a afficher
     * @param x     Position X du bouton
     * @param y     Position Y du bouton
     * @param count Nombre d'items a afficher
     * @param cost  Prix de l'achat
     */
    public ShopButton(Bitmap img, int x, int y, int count, int cost) {
        _bitmap = img;
        _x = x;
        _y = y;
        // The hit area and layout use the shopBorder size, not the product image.
        _w = BitmapManager.shopBorder.getWidth();
        _h = BitmapManager.shopBorder.getHeight();

        icon = new Sprite(_bitmap);

        number = new TextLine(GameManager.getNumberLocale(count));
        number.setTypeface(App.textFont);
        number.setSize(Game.scalef(38));
        number.setStrokeWidth(Game.scalef(6));
        number.setGradientColor(0xFFFFFFFF, 0xFFAAAAAA);
        // Both labels are limited to the width of the product image.
        number.setMaxWidth(_bitmap.getWidth());

        price = new TextLine("$" + String.valueOf(cost));
        price.setTypeface(App.textFont);
        price.setSize(Game.scalef(36));
        price.setStrokeWidth(Game.scalef(6));
        price.setGradientColor(0xFFF5BB00, 0xFFA37400);
        price.setMaxWidth(_bitmap.getWidth());

        // Positions the icon and the labels relative to the button corner.
        setX(_x);
        setY(_y);
    }

    /**
     * Definir la position X du bouton
     *
     * @param x Position X
     */
    public void setX(int x) {
        _x = x;
        icon.setX(_x + Game.scalei(12));
        // Both labels take the horizontal center of the border as x.
        number.setX(_x + _w / 2);
        price.setX(_x + _w / 2);
    }

    /**
     * Definir la position Y du bouton
     *
     * @param y Position Y
     */
    public void setY(int y) {
        _y = y;
        icon.setY(_y + Game.scalei(30));
        number.setY(_y + Game.scalei(159));
        // The price sits near the top and the count near the bottom.
        price.setY(_y + Game.scalei(42));
    }

    /**
     * Action sur le bouton (enfoncer et relacher)
     */
    public void onAction() {
        // A press must start inside the border.
        if (TouchScreen.eventDown && TouchScreen.isInRect(_x, _y, _w, _h))
            _pressed = true;
        // Sliding out of the border cancels the press.
        if (TouchScreen.eventMoving && _pressed && !TouchScreen.isInRect(_x, _y, _w, _h))
            _pressed = false;
        // A release after a valid press, or no finger down anymore, makes a click.
        if ((TouchScreen.eventUp || (!TouchScreen.pressed)) && (_pressed)) {
            _pressed = false;
            _onClick = true;
        }
    }

    /**
     * Affichage des composants du produit dans le magasin
     */
    public void draw() {
        Game.drawBitmap(BitmapManager.shopBorder, _x, _y);
        icon.draw();
        number.draw();
        price.draw();
    }

    /**
     * Activation du bouton
     *
     * @return Vrai si le bouton a ete relache
     */
    public boolean onClick() {
        if (_onClick) {
            // Consumes the click and plays the sound, so this returns true once per click.
            _onClick = false;
            SoundManager.selectLight.play();
            return true;
        } else
            return false;
    }
}
