package com.jalreto.game.Slots.ui;

import android.graphics.Paint;

import com.jalreto.Utils.TextLine;
import com.jalreto.game.Slots.App;
import com.jalreto.game.Slots.R;
import com.jalreto.game.Slots.display.Sprite;
import com.jalreto.game.Slots.managers.BitmapManager;
import com.jalreto.game.Slots.managers.GameManager;
import com.jalreto.game.Slots.managers.PrefManager;
import com.jalreto.game.Slots.managers.SoundManager;
import com.jalreto.game.engine.Game;

/**
 * La classe CreditCounter permet un affichage du nombre de credit au joueur et en outre un compteur pour afficher les
 * gains
 */
public class CreditCounter {
    /**
     * Nombre d'appels a animate() par unite de duree de l'animation.
     */
    private final int TOTAL_COUNT = 25;
    /**
     * Icone de piece.
     */
    private Sprite coin;
    /**
     * Libelle donnant les unites du compteur.
     */
    private TextLine credit;
    /**
     * Nombre total de credits.
     */
    private TextLine count;
    /**
     * Valeur entiere du compteur.
     */
    private int _value = -1;
    /**
     * Largeur du libelle credits.
     */
    private int _creditW;
    /**
     * Nombre de fois que la fonction animate() sera appelee avant de reinitialiser l'etat de gain.
     */
    private int _frames = -1;
    /**
     * Valeur incrementale du compteur avant que la fonction animate() ne soit appelee.
     */
    private int _added;
    /**
     * Valeur courante du compteur pendant l'animation.
     */
    private int _counter;
    /**
     * Largeur de l'icone de piece.
     */
    private int _coinW;
    /**
     * Largeur du compteur.
     */
    private int _countW;
    /**
     * Largeur maximale du compteur (non obligatoire).
     */
    private int _maxW = Game.mBufferWidth;

    /**
     * Construction du compteur (initialise les valeurs a 0).
     *
     * @param x X du compteur
     * @param y Y du compteur
     */
    public CreditCounter(int x, int y) {
        // init "credit"
        credit = new TextLine(Game.getResString(R.string.res_credit), x, y);
        credit.setTypeface(App.textFont);
        credit.setSize(Game.scalef(34));
        credit.setStrokeWidth(Game.scalef(6));
        credit.setTextColor(0xFFF5BB00);
        credit.setAlign(Paint.Align.LEFT);
        // Measured once here; a later change to the text or size of credit does not update
        // _creditW.
        _creditW = Game.getTextWidth(credit.getText(), credit.getTextPaint());

        // init "count"
        count = new TextLine("0", x, y);
        count.setTypeface(App.textFont);
        count.setSize(Game.scalef(38));
        count.setGradientColor(0xFFFFFFFF, 0xFFAAAAAA);
        count.setStrokeWidth(Game.scalef(6));
        count.setAlign(Paint.Align.LEFT);

        coin = new Sprite(BitmapManager.coin, x, y);
        coin.setScale(0.8f);
        // Places the coin so that its bottom sits 8 scaled pixels below the y of count.
        coin.setY(count.getY() - coin.getHeight() + Game.scalei(8));
        _coinW = coin.getWidth();
    }

    /**
     * Reinitialise le compteur en tenant compte des sous et jetons du joueur.
     */
    public void refresh() {
        // Cancels any running animation before showing the stored total.
        _frames = -1;
        setValue(PrefManager.totalCoins + PrefManager.totalChips);
    }

    /**
     * Definit la valeur totale.
     *
     * @param value Valeur du compteur.
     */
    public void setValue(int value) {
        // _value starts at -1, so the first call with any non-negative value always updates the
        // text and layout.
        if (_value != value) {
            _value = value;
            count.setText(GameManager.getNumberLocale(value));
            update();
        }
    }

    /**
     * Definit l'ordonnee Y du libelle et du compteur.
     *
     * @param y Ordonnee Y.
     */
    public void setY(int y) {
        credit.setY(y);
        count.setY(y);
        coin.setY(count.getY() - coin.getHeight() + Game.scalei(8));
    }

    /**
     * Definit la taille maximale du curseur (non obligatoire)
     *
     * @param width Largeur maximale.
     */
    public void setMaxWidth(int width) {
        _maxW = width;
        update();
    }

    /**
     * Effectue l'animation de defilement si la duree est positive, sinon termine l'animation et reinitialise le
     * compteur.
     */
    public void animate() {
        // _frames above 0 means counting, 0 means the last step is done, and -1 means idle.
        if (_frames > 0) {
            _frames--;
            // Integer division drops the remainder: an increase of 1010 advances 40 per step.
            // Below 25 the step is 0. The exact total is shown by refresh() once _frames reaches
            // 0.
            _counter += _added / TOTAL_COUNT;
            setValue(_counter);
            SoundManager.coinCounter.play();
        } else if (_frames == 0) {
            _frames = -1;
            // Shows the stored total, not the value passed to count().
            refresh();
        }
    }

    /**
     * Affiche les differents elements du compteur.
     */
    public void draw() {
        credit.draw();
        count.draw();
        coin.draw();
    }

    /**
     * Demarre une animation a une nouvelle valeur.
     *
     * @param to       Valeur finale du compteur.
     * @param duration Facteur de duree de l'animation.
     */
    public void count(int to, int duration) {
        _counter = _value;
        _added = to - _value;
        // The number of steps is a multiple of 25: duration 0 or 1 gives 25, 2 or 3 gives 50, and
        // 4 gives 75.
        _frames = ((int) ((duration * 0.5f) + 1)) * TOTAL_COUNT;
    }

    /**
     * Mets a jour la valeur du curseur et le recentre en fonction de la largeur maximale definie.
     */
    private void update() {
        int decal = Game.scalei(12);
        int space = Game.scalei(4);
        // Width left for the digits once the label, the gaps and the coin are taken out of _maxW.
        int maxCount = _maxW - (_creditW + decal + space + _coinW);
        count.setMaxWidth(maxCount);
        _countW = Game.getTextWidth(count.getText(), count.getTextPaint());
        int total = _creditW + decal + _countW + space + _coinW;
        // Centers the whole row on Game.mBufferCW. The coin ends at the right edge of the row.
        credit.setX(Game.mBufferCW - total / 2);
        count.setX(credit.getX() + decal + _creditW);
        coin.setX(credit.getX() + total - _coinW);
    }
}
