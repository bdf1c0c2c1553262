package com.jalreto.game.Slots.ui;

import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;

import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.Painter;

/**
 * La classe MenuPainter permet le dessin du titre en dégradé entouré d'un contour
 */
class MenuPainter extends Painter {
    /**
     * Pinceau du titre.
     */
    private Paint _pFill;
    /**
     * Pinceau du contour.
     */
    private Paint _pStroke;
    /**
     * Debut du gradient.
     */
    private int _gradientColor1;
    /**
     * Fin du gradient.
     */
    private int _gradientColor2;

    /**
     * Construction du peintre du menu
     */
    public MenuPainter() {
        // Shares the parent's fill paint, so changes made through either one show in both.
        _pFill = super.getFillPaint();
        // The stroke paint copies the fill settings as they are now. Size and font are kept in
        // sync by the setters below.
        _pStroke = new Paint(_pFill);
        _pStroke.setStyle(Paint.Style.STROKE);
        // Round caps and joins keep thick outlines from showing sharp spikes.
        _pStroke.setStrokeCap(Paint.Cap.ROUND);
        _pStroke.setStrokeJoin(Paint.Join.ROUND);
    }

    /**
     * Dessine le texte sur le canvas
     *
     * @param text Texte a afficher
     * @param x    Position X du texte
     * @param y    Position Y du texte
     */
    @Override
    public void draw(String text, float x, float y) {
        // Stroke first, then the fill on top, so only the outer half of the outline stays visible.
        Game.mCanvas.drawText(text, x, y, _pStroke);

        // Vertical gradient from the top of the text (y minus text size) to the baseline. It is
        // rebuilt on each draw because y may change. Both colors stay 0 until setGradientColors().
        _pFill.setShader(new LinearGradient(0, y - _pFill.getTextSize(), 0, y, _gradientColor1, _gradientColor2,
                Shader.TileMode.CLAMP));
        Game.mCanvas.drawText(text, x, y, _pFill);
    }

    /**
     * Definit la largeur du contour du texte
     *
     * @param size Largeur du contour
     */
    @Override
    public void setStrokeWidth(float size) {
        _pStroke.setStrokeWidth(size);
    }

    /**
     * Definit la couleur du contour du texte
     *
     * @param color Couleur du contour
     */
    @Override
    public void setStrokeColor(int color) {
        _pStroke.setColor(color);
    }

    /**
     * Definit les couleurs du gradient
     *
     * @param color1 Couleur principale du texte
     * @param color2 Couleur secondaire du texte
     */
    public void setGradientColors(int color1, int color2) {
        _gradientColor1 = color1;
        _gradientColor2 = color2;
    }

    /**
     * Definit la taille de la police du texte
     *
     * @param size Taille de la police
     */
    @Override
    public void setFontSize(float size) {
        _pFill.setTextSize(size);
        _pStroke.setTextSize(size);
    }

    /**
     * Definit la police du texte
     *
     * @param font Police a utiliser
     */
    public void setTypeface(Typeface font) {
        _pFill.setTypeface(font);
        _pStroke.setTypeface(font);
    }

}
