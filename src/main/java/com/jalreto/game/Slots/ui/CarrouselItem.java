package com.jalreto.game.Slots.ui;

import android.graphics.Matrix;

import com.jalreto.game.Slots.managers.BitmapManager;
import com.jalreto.game.engine.Game;

/**
 * La classe CarrouselItem permet l'affichage d'un symbole sur le Carrousel
 */
public class CarrouselItem {
    /**
     * Matrice de transformation de l'item.
     */
    private Matrix mtx;
    /**
     * Id du symbole a afficher.
     */
    private int item;

    /**
     * Angle de depart de l'item.
     */
    private float angle;
    /**
     * Angle actuel de l'item.
     */
    private float rotation;
    /**
     * Profondeur de l'item.
     */
    public float z;

    /**
     * Construction de l'item
     *
     * @param type Type de l'item (0 a 12)
     */
    public CarrouselItem(int type) {
        item = type;
        mtx = new Matrix();
    }

    /**
     * Definit l'angle de depart de l'item sur le carrousel
     *
     * @param angle Angle pour l'objet (0 a 6.28)
     */
    public void setAngle(float angle) {
        this.angle = angle;
        computePosition();
    }

    /**
     * Definit la rotation du carrousel
     *
     * @param angle Rotation du carrousel (varie dans Carrousel)
     */
    public void setRotation(float angle) {
        // Start angle plus carousel rotation, wrapped to one turn.
        this.rotation = this.angle + angle;
        this.rotation %= Carrousel.PI2;
        computePosition();
    }

    /**
     * Dessine l'item a l'aide de la Matrix
     */
    public void draw() {
        Game.mCanvas.drawBitmap(BitmapManager.symbols[item], mtx, Carrousel.pAlias);
    }

    /**
     * Calcul la position de l'item a partir de l'angle et projete celle-ci dans la 3D depuis la longueur focale
     */
    private void computePosition() {
        // Depth follows the sine and runs from -rx to rx. Positive z is farther away.
        z = (float) Math.sin(rotation) * Carrousel.rx;
        // The scale shrinks with depth. With focal 1500 and z 0 it is 1/1.5, about 0.667. With z
        // 300 it is 1500/1800/1.5, about 0.556. focal + z must stay non-zero.
        float perspective = (Carrousel.focal / (Carrousel.focal + z)) / 1.5f;
        float x = Carrousel.cx + (float) (Math.cos(rotation) * Carrousel.rx) * perspective;
        // Y is negated so that farther items sit higher on screen.
        float y = Carrousel.cy + (float) (Math.sin(rotation) * -Carrousel.ry) * perspective;
        float hw = BitmapManager.symbols[item].getWidth() / 2;
        float hh = BitmapManager.symbols[item].getHeight() / 2;
        // Translates first so the bitmap is centered on (x, y). Scaling around that same point
        // keeps it centered.
        mtx.setTranslate(x - hw, y - hh);
        mtx.postScale(perspective, perspective, x, y);
    }
}
