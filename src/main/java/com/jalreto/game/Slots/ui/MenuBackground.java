package com.jalreto.game.Slots.ui;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import com.jalreto.Utils.Animation;
import com.jalreto.Utils.NinePatch;
import com.jalreto.Utils.easing.Linear;
import com.jalreto.Utils.easing.Quadratic;
import com.jalreto.game.Slots.App;
import com.jalreto.game.engine.Game;

/**
 * MenuBackground permet d'afficher un fond sur un element d'une aire fixe. Si un masque est appliqué au dessin de cet
 * element, il faut utiliser la variable Path mask
 */
public class MenuBackground {
    /**
     * Dessine l'image de fond.
     */
    private NinePatch ninePatch;
    /**
     * Pinceau utilisé pour l'opacité.
     */
    private Paint pBG;
    /**
     * Phase d'animation.
     */
    private int phase;
    /**
     * Vitesse de l'animation.
     */
    private final float SPEED = 0.1f;
    /**
     * Progression de l'animation.
     */
    private float progress;
    /**
     * Centre X du menu.
     */
    private int _cx;
    /**
     * Centre Y du menu.
     */
    private int _cy;
    /**
     * Largeur du fond du déroulé.
     */
    private int _w;
    /**
     * Hauteur du fond du déroulé.
     */
    private int _h;
    /**
     * Opacité maximale du fond du menu.
     */
    private int _alpha;
    /**
     * Utilise le Path mask dans l'activity pour créer le masque.
     */
    public Path mask;

    /**
     * Construire un fond de menu
     *
     * @param src Image du fond
     * @param w   Largeur du déroulé
     * @param h   Hauteur du déroulé
     * @param alpha   Opacité du fond
     */
    public MenuBackground(final Bitmap src, final int w, final int h, final int alpha) {
        _w = w;
        _h = h;
        _cx = Game.mBufferCW;
        _cy = Game.mBufferCH;
        _alpha = alpha;
        mask = new Path();
        pBG = new Paint();
        // Color.TRANSPARENT is black with alpha 0, so setAlpha() in calculate() dims the screen
        // with black. The default 170 out of 255 is about two thirds.
        pBG.setColor(Color.TRANSPARENT);
        ninePatch = new NinePatch(src);
        ninePatch.setCenter(_cx, _cy);
        ninePatch.setGrid(Game.scalei(56), Game.scalei(100), Game.scalei(56), Game.scalei(100));
        // Size 0, so nothing shows before moveIn().
        ninePatch.setSize(Game.scalei(0), Game.scalei(0));
    }

    public MenuBackground(final Bitmap src, final int w, final int h) {
        this(src, w, h, 170);
    }

    public MenuBackground(final Bitmap src) {
        this(src, src.getWidth(), src.getHeight(), 170);
    }

    /**
     * Initialiser la taille du menu
     *
     * @param w Largeur du menu
     * @param h Hauteur du menu
     */

    public void setSize(final int w, final int h) {
        // Takes effect on the next draw, and only while an animation phase is set.
        _w = w;
        _h = h;
    }

    /**
     * Définir le centre du menu
     *
     * @param cx Centre X du menu
     * @param cy Centre Y du menu
     */

    public void setCenter(final int cx, final int cy) {
        _cx = cx;
        _cy = cy;
        ninePatch.setCenter(_cx, _cy);
    }

    /**
     * Définir l'opacité du fond
     *
     * @param alpha Opacité
     */
    public void setBackgroundAlpha(int alpha) {
        _alpha = alpha;
    }

    /**
     * Arreter toute animation (utiliser a la place des fonctions moveIn/moveOut)
     */
    public void stop() {
        phase = Animation.NONE;
    }

    /**
     * Lancer l'animation de déroulé
     */
    public void moveIn() {
        progress = 0.0f;
        phase = Animation.IN;
    }

    /**
     * Lancer l'animation d'enroulé
     */
    public void moveOut() {
        progress = 1.0f;
        phase = Animation.OUT;
    }

    /**
     * Ne fait rien : l'animation est calculee dans draw()
     */
    public void animate() {
    }

    /**
     * Calcule les differentes phases d'animation
     */
    private void calculate() {
        // NONE leaves the paint, size and mask as they were last computed.
        if (phase == Animation.NONE)
            return;

        // IN moves in, OUT moves out, and FINISH still recomputes alpha,
        // size and mask on each draw at the final progress.
        switch (phase) {
            case Animation.IN: // Moving in
                progress += App.factorf(SPEED);
                // Clamped before the easing, so size and alpha never go past their targets.
                if (progress > 1.0f) {
                    progress = 1.0f;
                    phase = Animation.FINISH;
                }
                break;
            case Animation.OUT: // Moving out
                progress -= App.factorf(SPEED);
                if (progress < 0.0f) {
                    progress = 0.0f;
                    phase = Animation.FINISH;
                }
                break;
        }

        // Alpha
        pBG.setAlpha((int) Linear.easeNone(0, _alpha, progress));

        // Menu size
        int w = (int) (Quadratic.easeOut(0, this._w, progress));
        int h = (int) (Quadratic.easeOut(0, this._h, progress));
        this.ninePatch.setSize(w, h);

        // Mask size
        mask.reset();
        // The mask is inset by 48 scaled pixels in total, 24 per side. A 600 by 400 menu gives a
        // 552 by 352 mask centered on (_cx, _cy).
        w -= Game.scalei(48);
        h -= Game.scalei(48);
        // While the menu is smaller than the inset, the mask stays empty.
        if (w > 0 && h > 0) {
            int l = _cx - w / 2;
            int t = _cy - h / 2;
            int r = w + l;
            int b = h + t;
            mask.addRect(l, t, r, b, Path.Direction.CCW);
        }
    }

    /**
     * Affiche le fond
     */
    public void draw() {
        // Each draw advances the animation, so its speed follows the draw rate.
        calculate();
        // Fills the whole canvas, not only the menu area.
        Game.drawPaint(pBG);
        ninePatch.draw();
    }

    /**
     * Vérifie si le fond est en mouvement
     *
     * @return Vrai si le menu est en mouvement
     */
    public boolean isRunning() {
        return phase != Animation.NONE;
    }

    /**
     * Vérifie si l'animation est terminée
     *
     * @return Vrai si le menu a fini d'être animé
     */
    public boolean isFinished() {
        return phase == Animation.FINISH;
    }

    /**
     * Vérifie si le fond du menu est totalement opaque
     *
     * @return Vrai si le menu est totalement opaque
     */
    public boolean isOpaque() {
        // Checks the configured alpha, not the current animated one.
        return _alpha == 255;
    }

}
