package com.jalreto.game.Slots.ui;

import com.jalreto.game.Slots.managers.BitmapManager;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.TouchScreen;

/**
 * La classe HomeOption est un bouton de l'interface comme "parametres", "statistiques", "mini jeu" ou encore "boutique"
 */
public class HomeOption {
    /**
     * Drapeau signalant que le bouton a ete clique.
     */
    public boolean onClick;
    /**
     * Activation du bouton.
     */
    public boolean enabled;
    /**
     * Id du bouton/image.
     */
    private int _id;
    /**
     * Drapeau signalant que le bouton est en position "enfonce".
     */
    private boolean _down;
    /**
     * Decalage X du bouton enfonce.
     */
    private int _decalX;
    /**
     * Decalage Y du bouton enfonce.
     */
    private int _decalY;
    /**
     * Position X du bouton.
     */
    public int x;
    /**
     * Position Y du bouton.
     */
    public int y;
    /**
     * Largeur du bouton.
     */
    public int w;
    /**
     * Hauteur du bouton.
     */
    public int h;

    /**
     * @param id Id du bouton (index dans BitmapManager.homeOptions)
     */
    public HomeOption(int id) {
        _id = id;
        // Offset applied while the button is pressed, one scaled pixel in each direction.
        _decalX = Game.scalei(1);
        _decalY = Game.scalei(1);
    }

    /**
     * Mets a jour le bouton
     */
    public void action() {
        // Cleared on every call, so the pressed look lasts only while the finger stays inside.
        _down = false;
        // A release inside the rectangle counts wherever the press began. onClick is never cleared
        // here; the caller resets it.
        if (TouchScreen.eventUp) {
            if (TouchScreen.isInRect(x, y, w, h))
                onClick = true;
        } else if (TouchScreen.pressed && TouchScreen.isInRect(x, y, w, h))
            _down = true;
    }

    /**
     * Dessine le bouton
     */
    public void draw() {
        if (!_down)
            Game.drawBitmap(BitmapManager.homeOptions[_id], x, y);
        else
            Game.drawBitmap(BitmapManager.homeOptions[_id], x + _decalX, y + _decalY);
    }
}
