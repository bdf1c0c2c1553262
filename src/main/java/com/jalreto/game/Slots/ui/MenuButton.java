package com.jalreto.game.Slots.ui;

import android.graphics.Color;
import android.graphics.Typeface;

import com.jalreto.game.Slots.App;
import com.jalreto.game.engine.Button;
import com.jalreto.game.engine.Game;

/**
 * La classe MenuButton hérite de la classe Button pour gérer des boutons spécifiques
 */
public class MenuButton extends Button {
    /**
     * Pointeur sur un peintre personalise.
     */
    private MenuPainter p;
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
     * Construction du bouton
     *
     * @param text     Libelle du titre du bouton
     * @param fontSize Taille de la police du libelle
     */
    public MenuButton(String text, float fontSize) {
        // The painter is created first because setTypeface(), overridden here and called below,
        // forwards the font to it.
        p = new MenuPainter();
        p.setStrokeWidth(Game.scalei(6));
        p.setStrokeColor(Color.BLACK);
        p.setGradientColors(0xFFFFFFFF, 0xFFBBBBBB);
        p.setFontSize(fontSize);
        _label.setPainter(p);

        // No nine-patch and no backgrounds, so only the label is drawn.
        setNinePatch(false);
        setBackgrounds(null, null, null, null);
        setTypeface(App.titleFont);
        setText(text);
    }

    /**
     * Definit la police du libelle et du peintre
     *
     * @param font Police a utiliser
     */
    @Override
    public void setTypeface(Typeface font) {
        // The parent's font and both of the painter's paints get the same font.
        super.setTypeface(font);
        p.setTypeface(font);
    }

    /**
     * Definit la largeur du contour du texte
     *
     * @param size Largeur du contour
     */
    public void setStrokeSize(float size) {
        this.getPainter().setStrokeWidth(size);
    }
}
