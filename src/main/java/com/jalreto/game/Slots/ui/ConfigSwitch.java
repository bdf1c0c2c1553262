package com.jalreto.game.Slots.ui;

import com.jalreto.game.Slots.managers.BitmapManager;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.TouchScreen;

/**
 * La classe ConfigSwitch dessine un Switch à l'ecran et enregistre s'il a ete clique ou non
 */
public class ConfigSwitch {
    /**
     * Valeur activee.
     */
    public static final boolean STATE_ON = true;
    /**
     * Valeur desactivee.
     */
    public static final boolean STATE_OFF = false;
    /**
     * Position X du pointeur.
     */
    public int x;
    /**
     * Position Y du pointeur.
     */
    public int y;
    /**
     * Largeur totale d'un des pointeur.
     */
    private int _w;
    /**
     * Hauteur totale d'un des pointeur.
     */
    private int _h;
    /**
     * Etat actuel du switch.
     */
    private boolean _activated;
    /**
     * Drapeau qui signale si le switch a bouge.
     */
    private boolean _changed;

    /**
     * Construction du switch par defaut (desactive)
     */
    public ConfigSwitch() {
        this(STATE_OFF);
    }

    /**
     * Construction du switch par defaut
     *
     * @param state Etat du switch au depart
     */
    public ConfigSwitch(boolean state) {
        _activated = state;
        // The hit area uses the switch_on bitmap size for both states.
        _w = BitmapManager.switch_on.getWidth();
        _h = BitmapManager.switch_on.getHeight();
    }

    /**
     * Definit l'etat du switch
     *
     * @param state Etat du switch
     */
    public void setState(boolean state) {
        _activated = state;
    }

    /**
     * Detecte un appui sur le switch
     */
    public void onAction() {
        // x and y must be set before this is called. This only records the press; the state flips
        // in onClick().
        if (TouchScreen.eventDown && TouchScreen.isInRect(x, y, _w, _h)) {
            // Several presses before onClick() is polled still give a single toggle.
            _changed = true;
        }
    }

    /**
     * Dessine un des pointeurs du switch a l'ecran
     */
    public void onRender() {
        if (_activated)
            Game.drawBitmap(BitmapManager.switch_on, x, y);
        else
            Game.drawBitmap(BitmapManager.switch_off, x, y);
    }

    /**
     * Permet d'inverser l'etat du switch si celui-ci a ete clique
     *
     * @return Vrai si le switch a bouge
     */
    public boolean onClick() {
        if (_changed) {
            // Consumes the flag so that one press toggles only once.
            _changed = false;
            _activated = !_activated;
            return true;
        }
        return false;
    }

    /**
     * Activation du switch
     *
     * @return Vrai si le switch est active
     */
    public boolean isActive() {
        return _activated;
    }
}
