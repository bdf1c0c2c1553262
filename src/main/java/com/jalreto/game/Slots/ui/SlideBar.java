package com.jalreto.game.Slots.ui;

import com.jalreto.game.Slots.managers.BitmapManager;
import com.jalreto.game.Slots.managers.GameManager;
import com.jalreto.game.Slots.managers.PrefManager;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.TouchScreen;

/**
 * Gere les curseurs glissants de l'interface graphique
 */
public class SlideBar {
    /**
     * Valeur du curseur (entre 0 et 1).
     */
    public float value = 0.0f;

    /**
     * Position X de la barre horizontale.
     */
    private int _x;
    /**
     * Position Y de la barre horizontale.
     */
    private int _y;
    /**
     * Demi-largeur du curseur.
     */
    private int _halfW;
    /**
     * Hauteur de la barre horizontale.
     */
    private int _h;
    /**
     * Position Y du curseur
     */
    private int _ySlider;
    /**
     * Position minimale du curseur.
     */
    private int _start;
    /**
     * Distance maximale d'un point de la barre horizontale au curseur.
     */
    private int _range;
    /**
     * Position actuelle du curseur.
     */
    private int _position;
    /**
     * Position X minimale du curseur.
     */
    private int _min;
    /**
     * Position X maximale du curseur.
     */
    private int _max;
    /**
     * Centre X du curseur (pour le drag and drop).
     */
    private int _cx;
    /**
     * Centre Y du curseur (pour le drag and drop).
     */
    private int _cy;
    /**
     * Rayon du curseur (pour le drag and drop).
     */
    private int _radius;
    /**
     * Decalage entre le doigt et la position du curseur.
     */
    private int _xDrag;
    /**
     * Drapeau signalant que le curseur a bouge.
     */
    private boolean _changed;
    /**
     * Drapeau signalant que le curseur est aggrippe.
     */
    private boolean _dragged;
    /**
     * Valeur memorisee du curseur (pour tester si la valeur a ete modifiee).
     */
    private float _oldValue;

    /**
     * Construction du curseur
     *
     * @param x Position X
     * @param y Position Y
     */
    public SlideBar(int x, int y) {
        _x = x;
        _y = y;

        // Half the knob width, used to center the knob under the finger.
        _halfW = BitmapManager.slider.getWidth() / 2;
        _h = BitmapManager.slideBar.getHeight();

        // The knob is drawn 6 scaled pixels above the bar.
        _ySlider = _y - Game.scalei(6);
        _start = Game.scalei(18);
        _range = Game.scalei(340);

        // The knob runs from _min to _max = _min + 340 scaled pixels. value is (position - _min) /
        // _range, from 0 to 1.
        _position = _x + _start;
        _min = _x + _start;
        _max = _min + _range;

        // Center of the knob, used for the grab circle with a radius of 32 scaled pixels.
        _cx = _position + BitmapManager.slider.getWidth() / 2;
        _cy = _ySlider + BitmapManager.slider.getHeight() / 2;
        _radius = Game.scalei(32);

        _oldValue = value;
    }

    /**
     * Initialise la position du curseur en fonction du nombre de jetons du joueur
     */
    public void init() {

        // Get max value
        int max = PrefManager.totalCoins + PrefManager.totalChips;

        // Get slider position
        if (max < GameManager.MAX_CHIPS)
            _position = (int) (((float) PrefManager.totalChips / max) * _range);
        else
            _position = (int) (((float) PrefManager.totalChips / GameManager.MAX_CHIPS) * _range);
        // The offset above is chips divided by the total, or by 99999 when the total is larger.
        // With 10000 chips out of 50000 it is 0.2 × 340 = 68 scaled pixels. A total of 0 gives
        // 0/0, which is NaN and casts to 0.
        _position += _x + _start;
        // value and _oldValue are not changed here.
        _dragged = false;
        _changed = false;
        _cx = _position + BitmapManager.slider.getWidth() / 2;
    }

    /**
     * Action sur le curseur (enfoncer et deplacer)
     */
    public void onAction() {
        _changed = false;
        if (TouchScreen.eventDown) {
            // Grabbing the knob keeps the finger offset so the knob does not jump.
            if (TouchScreen.isIn(_cx, _cy, _radius)) {
                _dragged = true;
                _xDrag = TouchScreen.x - _position;
            } else if (TouchScreen.isInRect(_min + _halfW, _y, _range, _h)) {
                _dragged = true;
                _position = TouchScreen.x - _halfW;
                _xDrag = _halfW;
                dragSlider();
            }
        } else if (_dragged && TouchScreen.eventMoving)
            dragSlider();
        else if (_dragged && TouchScreen.eventUp)
            _dragged = false;
    }

    /**
     * Affichage de la barre horizontale et du curseur
     */
    public void draw() {
        Game.drawBitmap(BitmapManager.slideBar, _x, _y);
        Game.drawBitmap(BitmapManager.slider, _position, _ySlider);
    }

    /**
     * Bouge le curseur en fonction des positions actuelles du doigt et definit sa valeur entre 0 et 1
     */
    public void dragSlider() {
        _position = TouchScreen.x - _xDrag;
        // Clamped to [_min, _max], so value stays between 0 and 1.
        _position = _position < _min ? _min : _position > _max ? _max : _position;
        value = (float) (_position - _min) / _range;
        _cx = _position + BitmapManager.slider.getWidth() / 2;
        // onAction() clears _changed on every call, so onChange() reports only the current frame.
        _changed = (value != _oldValue);
        _oldValue = value;
    }

    /**
     * Indique si la valeur du curseur a change
     *
     * @return Vrai si le curseur a ete bouge
     */
    public boolean onChange() {
        return _changed;
    }

    /**
     * Retourne l'etendue du slider.
     *
     * @return Etendue du slider
     */
    public int getRange() {
        return _range;
    }

    /**
     * Verifie si le curseur se trouve a la position maximale.
     *
     * @return Vrai si la position du curseur est maximale.
     */
    public boolean isMax() {
        return _position >= _max;
    }
}
