/*
 * A static cache of every bitmap the game draws, loaded by numeric index through Game.loadBitmap.
 * init loads the fixed interface images and allocates the arrays that the theme methods fill
 * later, so it must run before setTheme or setSymbols. setTheme swaps the table background, menu
 * bar, line lights, buttons and symbols for a theme. setSymbols swaps only the reel and
 * score-table symbols, and setBackground picks the menu background by stage. currentBackground and
 * currentSymbols record what is loaded, so a repeated request for the same one is skipped.
 */
package com.jalreto.game.Slots.managers;

import android.graphics.Bitmap;

import com.jalreto.game.Slots.App;
import com.jalreto.game.engine.Game;

public final class BitmapManager {

    public static int currentTheme;
    public static int currentSymbols;
    public static int currentBackground;

    public static Bitmap beta;
    public static Bitmap infoBanner;

    public static Bitmap background;
    public static Bitmap menuBar, menuButtonUp, menuButtonDown;
    public static Bitmap switch_on, switch_off, slider, slideBar; // configuration
    public static Bitmap[] lineLights;
    public static Bitmap[] buttonsOff;
    public static Bitmap[] buttonsOn;
    public static Bitmap changeIcon; // informations bar
    public static Bitmap gainBanner;
    public static Bitmap gainJackpot;
    public static Bitmap jackpot;
    public static Bitmap scoreBG;
    public static Bitmap[] scoreSymbols; // score tables
    public static Bitmap selectBorder;
    public static Bitmap homeLogo; // home menu
    public static Bitmap[] homeOptions;
    public static Bitmap[] menuIconsOff;
    public static Bitmap[] menuIconsOn;
    public static Bitmap[] menuArrows;
    public static Bitmap bluePopup, greenPopup, redPopup; // popups
    public static Bitmap coin, arrowRightOn, arrowRightOff, arrowLeftOn, arrowLeftOff; // shop
														// theme
    public static Bitmap[] themeThumbs;
    public static Bitmap themeLock;
    public static Bitmap[] symbols; // symboles des leviers
    public static Bitmap leverAxe, leverInsert, leverBarre, leverRond; // parties
																		// du
																		// levier
    public static Bitmap[] numbers;
    public static Bitmap configLever;
    public static Bitmap configButton;

    public static Bitmap[] shopIcons; // Shopping menu
    public static Bitmap shopBorder;

    /**
     * Holds one background index per theme, which limits theme numbers to 0 through 3 here.
     */
    private static final int[] themebackground = { 17, 65, 102, 139 };
    /**
     * Each theme has one row of 13 indexes, matching TOTAL_SYMBOLS; all rows share the same first
     * index.
     */
    private static final int[][] themeSymbols = {
            { 37, 38, 39, 40, 41, 42, 43, 44, 45, 46, 47, 48, 49 },
            { 37, 75, 76, 77, 78, 79, 80, 81, 82, 83, 84, 85, 86 },
            { 37, 112, 113, 114, 115, 116, 117, 118, 119, 120, 121, 122, 123 },
            { 37, 149, 150, 151, 152, 153, 154, 155, 156, 157, 158, 159, 160 }};
    /**
     * Each theme has one row of 15 score-table indexes, matching the 15 entries of scoreSymbols.
     */
    private static final int[][] tableSymbols = {
            { 50, 51, 52, 53, 54, 55, 56, 57, 58, 59, 60, 61, 62, 63, 64 },
            { 87, 88, 89, 90, 91, 92, 93, 94, 95, 96, 97, 98, 99, 100, 101 },
            { 124, 125, 126, 127, 128, 129, 130, 131, 132, 133, 134, 135, 136,
                    137, 138 },
            { 161, 162, 163, 164, 165, 166, 167, 168, 169, 170, 171, 172, 173,
                    174, 175 }};

    private static final int[][] themeLines = { { 29, 30, 31, 32, 33 },
            { 67, 68, 69, 70, 71 }, { 104, 105, 106, 107, 108 },
            { 141, 142, 143, 144, 145 } };
    /**
     * Only one row of button indexes exists, and setTheme falls back to it for every theme above
     * 0.
     */
    private static final int[][] themeButtonsOFF = { { 19, 21, 23, 25, 27 } };
    private static final int[][] themeButtonsON = { { 20, 22, 24, 26, 28 } };
    /**
     * Each theme row lists the menu bar first, then the indexes loaded as menuButtonUp and
     * menuButtonDown, in that order.
     */
    private static final int[][] themeBar = { { 34, 36, 35 }, { 72, 74, 73 },
            { 109, 111, 110 }, { 146, 148, 147 } };

    /**
     * Initialize all bitmaps
     */
    public static void init() {
        // -1 matches no stage, theme or symbol set, so the next setter call always loads.
        currentBackground = currentTheme = currentSymbols = -1;
        beta = Game.loadBitmap(0); // Beta Logo

        homeLogo = Game.loadBitmap(189);
        homeOptions = new Bitmap[] { Game.loadBitmap(216), Game.loadBitmap(217),
                Game.loadBitmap(218), Game.loadBitmap(219), Game.loadBitmap(220) };
        arrowLeftOff = Game.loadBitmap(176);
        arrowLeftOn = Game.loadBitmap(177);
        arrowRightOff = Game.loadBitmap(178);
        arrowRightOn = Game.loadBitmap(179);
        themeLock = Game.loadBitmap(188);
        themeThumbs = new Bitmap[] { Game.loadBitmap(18), Game.loadBitmap(66),
                Game.loadBitmap(103), Game.loadBitmap(140) };

        redPopup = Game.loadBitmap(192);
        greenPopup = Game.loadBitmap(191);
        bluePopup = Game.loadBitmap(190);

        coin = Game.loadBitmap(183);
        switch_on = Game.loadBitmap(197);
        switch_off = Game.loadBitmap(196);
        configLever = Game.loadBitmap(187);
        configButton = Game.loadBitmap(181);

        selectBorder = Game.loadBitmap(193);
        scoreBG = Game.loadBitmap(198);
        // Only the arrays are created here. Their entries stay null until setTheme or setSymbols
        // fills them.
        scoreSymbols = new Bitmap[15];
        symbols = new Bitmap[GameManager.TOTAL_SYMBOLS];
        lineLights = new Bitmap[GameManager.TOTAL_LINES];
        buttonsOff = new Bitmap[5];
        buttonsOn = new Bitmap[5];

        leverAxe = Game.loadBitmap(13);
        leverInsert = Game.loadBitmap(15);
        leverBarre = Game.loadBitmap(14);
        leverRond = Game.loadBitmap(16);

        numbers = new Bitmap[] { Game.loadBitmap(2), Game.loadBitmap(3), Game.loadBitmap(4),
                Game.loadBitmap(5), Game.loadBitmap(6), Game.loadBitmap(7), Game.loadBitmap(8),
                Game.loadBitmap(9), Game.loadBitmap(10), Game.loadBitmap(11), Game.loadBitmap(12) };

        menuArrows = new Bitmap[] { Game.loadBitmap(199), Game.loadBitmap(201),
                Game.loadBitmap(200) };
        menuIconsOn = new Bitmap[] { Game.loadBitmap(205), Game.loadBitmap(207),
                Game.loadBitmap(215), Game.loadBitmap(211), Game.loadBitmap(203),
                Game.loadBitmap(213), Game.loadBitmap(209) };
        menuIconsOff = new Bitmap[] { Game.loadBitmap(204), Game.loadBitmap(206),
                Game.loadBitmap(214), Game.loadBitmap(210), Game.loadBitmap(202),
                Game.loadBitmap(212), Game.loadBitmap(208) };

        gainBanner = Game.loadBitmap(180);
        gainJackpot = Game.loadBitmap(185);
        jackpot = Game.loadBitmap(186);
        infoBanner = Game.loadBitmap(184);
        changeIcon = Game.loadBitmap(182);

        slideBar = Game.loadBitmap(194);
        slider = Game.loadBitmap(195);

        shopBorder = Game.loadBitmap(222);
        shopIcons = new Bitmap[] { Game.loadBitmap(223), Game.loadBitmap(224),
                Game.loadBitmap(225), Game.loadBitmap(226), Game.loadBitmap(227),
                Game.loadBitmap(228) };
    }

    /**
     * Change background
     */
    public static void setBackground(int stageId) {
        // A request for the stage already recorded returns without reloading.
        if (currentBackground != stageId) {
            currentBackground = stageId;
            switch (stageId) {
            // Only Home and Theme load a bitmap. Any other id records currentBackground and keeps
            // the previous background.
            case App.STAGE_HOME:
            case App.STAGE_THEME:
                background = Game.loadBitmap(1);

                break;
            }
        }
    }

    /**
     * Change all table theme
     */
    public static void setTheme(int theme) {
        // Marking the background as the game stage makes a later Home or Theme setBackground
        // reload instead of keeping the theme background.
        currentBackground = App.STAGE_GAME;
        if (theme != currentTheme) {
            background = Game.loadBitmap(themebackground[theme]);
            // Themes without a symbol row, or the basic-slots preference, fall back to symbol set
            // 0.
            setSymbols((theme < themeSymbols.length && !PrefManager.useBasicSlots) ? theme : 0);

            menuBar = Game.loadBitmap(themeBar[theme][0]);
            menuButtonUp = Game.loadBitmap(themeBar[theme][1]);
            menuButtonDown = Game.loadBitmap(themeBar[theme][2]);

            // For example, theme 2 uses button row 0, since only one row exists.
            int btn = (theme >= themeButtonsOFF.length ? 0 : theme);

            // Fills five entries, matching TOTAL_LINES and the five button slots allocated in
            // init.
            for (int i = 0; i < 5; i++) {
                lineLights[i] = Game.loadBitmap(themeLines[theme][i]);
                buttonsOff[i] = Game.loadBitmap(themeButtonsOFF[btn][i]);
                buttonsOn[i] = Game.loadBitmap(themeButtonsON[btn][i]);
            }
        }
    }

    public static void setSymbols(int theme) {
        // A set that is already loaded is skipped; otherwise all 13 reel symbols and 15 table
        // symbols are replaced.
        if (theme != currentSymbols) {
            currentSymbols = theme;
            for (int i = 0; i < GameManager.TOTAL_SYMBOLS; i++) {
                symbols[i] = Game.loadBitmap(themeSymbols[theme][i]);
            }
            for (int i = 0; i < 15; i++) {
                scoreSymbols[i] = Game.loadBitmap(tableSymbols[theme][i]);
            }
        }
    }

    public static void resetSymbols() {
        // Restores the default symbol set and does nothing if set 0 is already loaded.
        setSymbols(0);
    }

}
