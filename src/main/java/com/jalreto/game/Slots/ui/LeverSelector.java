package com.jalreto.game.Slots.ui;

import com.jalreto.game.Slots.managers.BitmapManager;
import com.jalreto.game.Slots.managers.SoundManager;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.TouchScreen;

/**
 * La classe LeverSelector gere l'affichage et la selection du levier et du gros bouton
 */
public class LeverSelector {
    /**
     * Valeur pour le levier.
     */
    public final static int LEVER = 0;
    /**
     * Valeur pour le gros bouton.
     */
    public final static int BUTTON = 1;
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
     * Position X du rond de selection.
     */
    private int _selectX;
    /**
     * Position Y du rond de selection.
     */
    private int _selectY;
    /**
     * Position X du levier.
     */
    private int _leverX;
    /**
     * Position Y du levier.
     */
    private int _leverY;
    /**
     * Position X du gros bouton.
     */
    private int _buttonX;
    /**
     * Position Y du gros bouton.
     */
    private int _buttonY;
    /**
     * Distance entre le levier et le gros bouton.
     */
    private int _decal;
    /**
     * Element selectionne.
     */
    private int _selected;
    /**
     * Signale au bouton qu'il a ete enfonce.
     */
    private boolean _pressed;

    /**
     * Construction du bouton.
     *
     * @param x Position X.
     * @param y Position Y.
     */
    public LeverSelector(int x, int y) {
        _x = x;
        _y = y;
        // Both hit rectangles and both slots use the selectBorder size.
        _w = BitmapManager.selectBorder.getWidth();
        _h = BitmapManager.selectBorder.getHeight();
        // The button slot sits 180 scaled pixels to the right of the lever slot.
        _decal = Game.scalei(180);
        // Also places the ring on the lever slot.
        setX(x);
        setY(y);
        _pressed = false;
    }

    /**
     * Definit la position X de depart.
     *
     * @param x Position X.
     */
    public void setX(int x) {
        _x = x;
        _selectX = _x;
        // These offsets place each picture inside its slot of the ring.
        _leverX = _x + Game.scalei(54);
        _buttonX = _x + Game.scalei(28) + _decal;
    }

    /**
     * Definit la position Y de depart.
     *
     * @param y Position Y.
     */
    public void setY(int y) {
        _y = y;
        _selectY = _y;
        _leverY = _y + Game.scalei(14);
        _buttonY = _y + Game.scalei(27);
    }

    /**
     * Definit le composant "allume".
     *
     * @param id Id du composant.
     */
    public void setSelected(int id) {
        // Any other id is ignored.
        switch (id) {
            case LEVER:
                _selectX = _x;
                _selected = LEVER;
                break;
            case BUTTON:
                _selectX = _x + _decal;
                _selected = BUTTON;
                break;
        }
    }

    /**
     * Detecte un appui sur le composant non selectionne.
     */
    public void onAction() {
        // Only a press on the slot that is not selected counts. Touching the selected one does
        // nothing.
        if (TouchScreen.eventDown) {
            switch (_selected) {
                case LEVER:
                    if (TouchScreen.isInRect(_x + _decal, _y, _w, _h))
                        _pressed = true;
                    break;
                case BUTTON:
                    if (TouchScreen.isInRect(_x, _y, _w, _h))
                        _pressed = true;
                    break;
            }
        }
    }

    /**
     * Affichage du levier et du bouton.
     */
    public void draw() {
        Game.drawBitmap(BitmapManager.configLever, _leverX, _leverY);
        Game.drawBitmap(BitmapManager.configButton, _buttonX, _buttonY);
        // The ring is drawn last so it stays on top of the lever and the button.
        Game.drawBitmap(BitmapManager.selectBorder, _selectX, _selectY);
    }

    /**
     * Activation du bouton.
     *
     * @return Vrai si le bouton est enfonce.
     */
    public boolean onPress() {
        // Consumes the flag, so this returns true once per press.
        if (_pressed) {
            _pressed = false;
            // The selection flips to the other slot, which is the one that was touched.
            setSelected(_selected == LEVER ? BUTTON : LEVER);
            SoundManager.button.play();
            return true;
        }
        return false;
    }

    /**
     * Return the selected button.
     *
     * @return Bouton selectionne (LEVER ou BUTTON).
     */
    public int getSelected() {
        return _selected;
    }
}
