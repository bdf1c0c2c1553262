package com.jalreto.game.Slots.ui;

import android.graphics.Paint;

import com.jalreto.Utils.utils.ArrayUtils;

import java.util.Arrays;
import java.util.Comparator;

/**
 * La classe Carrousel regroupe des items CarrouselItem et simule un carrousel à l'aide d'une projection en 3D.
 */
public class Carrousel {

    /**
     * Deux fois PI.
     */
    public static final float PI2 = (float) (Math.PI * 2);
    /**
     * Centre X du carrousel.
     */
    public static int cx;
    /**
     * Centre Y du carrousel.
     */
    public static int cy;
    /**
     * Rayon X du carrousel.
     */
    public static int rx;
    /**
     * Rayon Y du carrousel.
     */
    public static int ry;
    /**
     * Longueur focale de la projection 3D.
     */
    public static int focal;
    /**
     * Liste des items.
     */
    public CarrouselItem[] items;
    /**
     * Longueur du tableau.
     */
    public int length;
    /**
     * Ordre aleatoire des items (uniquement dans init())
     */
    public int[] order;
    /**
     * Liste des id des items a afficher.
     */
    private int[] symbols = { 0, 1, 2, 3, 7, 8, 9, 10, 11, 12 };
    /**
     * Pinceau anti-aliase partage par les items.
     */
    public static Paint pAlias;
    /**
     * Tri des items par profondeur decroissante.
     */
    @SuppressWarnings("rawtypes")
    private Comparator cmp = new Comparator() {
        // Sorts by descending z: an item with larger z comes first, so it is drawn first and
        // nearer items cover it.
        public int compare(Object o1, Object o2) {
            CarrouselItem item1 = (CarrouselItem) o1;
            CarrouselItem item2 = (CarrouselItem) o2;
            float diff = item1.z - item2.z;
            // Equal depths return 0, and Arrays.sort on objects is stable, so those items keep
            // their current order.
            return (diff < 0 ? 1 : (diff > 0 ? -1 : 0));
        }
    };
    /**
     * Rotation actuelle du carrousel.
     */
    private float _rotation;
    /**
     * Vitesse de rotation du carrousel.
     */
    private float _speed;

    /**
     * Construction du carrousel
     */
    public Carrousel() {
        // One item for each entry of symbols, so there are ten items here.
        length = symbols.length;
        items = new CarrouselItem[length];
        order = new int[length];
        for (int i = 0; i < length; i++) {
            items[i] = new CarrouselItem(symbols[i]);
            order[i] = i;
        }
        // Static and replaced by every new Carrousel, so all items draw with the latest one.
        pAlias = new Paint();
        pAlias.setAntiAlias(true);
        focal = 1500;
    }

    /**
     * Initialise et melange aleatoirement l'ordre des items sur le carrousel
     */
    public void init() {
        // Shuffles the slot order, then spaces the items evenly. With ten items, step is 2π/10,
        // about 0.628 rad.
        ArrayUtils.shuffle(order);
        float step = (float) (Math.PI * 2 / length);
        for (int i = 0; i < length; i++)
            items[order[i]].setAngle(i * step);
    }

    /**
     * Definit la vitesse du carrousel
     *
     * @param speed Vitesse du carrousel
     */
    public void setSpeed(float speed) {
        _speed = speed;
    }

    /**
     * Fait tourner le carrousel a la vitesse initialisee avec setSpeed()
     */
    public void animate() {
        _rotation += _speed;
        // Java's % keeps the sign, so a negative speed gives a rotation in (-2π, 0].
        _rotation %= PI2;
        for (CarrouselItem it : items) {
            it.setRotation(_rotation);
        }
        zSort();
    }

    /**
     * Trie les items en fonction de la profondeur (axe Z)
     */
    private void zSort() {
        // Reorders items in place, so the index of each item in items changes every frame.
        Arrays.sort(items, cmp);
    }
}
