/*
 * Global slot-game state and rules kept in static fields. These hold constants for reels, lines
 * and chip limits, the bet and selected-line count, and the last spin's totals. totalizeScore sums
 * the per-line results from SlotsManager, then applyGain adds the gain to the saved chip count,
 * capped at MAX_CHIPS. init must run before getFormated is used.
 */
package com.jalreto.game.Slots.managers;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public final class GameManager {

    public static final int ROLLING_FRAMES = 32;
    public static final int ROLLING_DECAL = 8;

    public static final int THEME_DEFAULT = 0;
    public static final int TOTAL_SLOTS = 3;
    public static final int TOTAL_SYMBOLS = 13;
    public static final int SYMBOLS_PER_SLOT = 84;
    public static final int TOTAL_LINES = 5;
    public static final int DEFAULT_CHIPS = 200;
    public static final int MAX_CHIPS = 99999;
    public static final int MAX_BET = 3;
    public static int betCount = 0;
    public static int totalGain;
    public static int totalFree;
    public static int currentTheme = 0;
    public static int selectedLines = 0;
    public static boolean runOnce;
    public static int freeSpins;
    private static NumberFormat formater;
    private static NumberFormat localeFormat;


	public static void init() {
        GameManager.currentTheme = THEME_DEFAULT;
        runOnce = true;
        formater = new DecimalFormat("000");
        localeFormat = NumberFormat.getInstance();
    }
    
    public static void addFreeSpin(int count) {
        // No bound is applied, so a negative count lowers the total.
        freeSpins += count;
    }

    /**
     * Calculate final winning score
     */
    public static void totalizeScore() {
        totalGain = 0;
        totalFree = 0;
        // Only the first selectedLines lines are summed, so lines that were not played add nothing
        // even if they hold a score.
        for (int i = 0; i < selectedLines; i++) {
            totalGain += SlotsManager.linesScore[i];
            totalFree += SlotsManager.linesFree[i];
        }
    }

    /**
     * Apply winning score to total chips
     */
    public static boolean applyGain() {
        // For example, 99950 chips plus a gain of 100 makes 100050. Chips are set to 99999, the 51
        // excess goes to coins, and the method returns true.
        boolean caped = false;
        if (PrefManager.totalChips + totalGain > MAX_CHIPS) {
            caped = true;
            int excess = (PrefManager.totalChips + totalGain) - MAX_CHIPS;
            PrefManager.setTotalCoins(PrefManager.totalCoins + excess);
            PrefManager.setTotalChips(MAX_CHIPS);
        } else {
            PrefManager.setTotalChips(PrefManager.totalChips + totalGain);
        }
        return caped;
    }

    /**
     * Return 3 digit number string
     */
    public static String getFormated(int value) {
        // Pads to at least three digits: 7 becomes "007", while 1234 stays "1234".
        return formater.format(value);
    }

    public static String getNumberLocale(int value) {
        // Before init, localeFormat is null and the value is returned as plain digits.
        return (localeFormat == null) ? String.valueOf(value) : localeFormat.format(value);
    }

    public static boolean showTimeCashMenu()
    {
        boolean flag = false;
        // Returns true at most once per init, and only while the saved counter is below
        // MAX_TIMEMENU. Each true result increments that counter.
        if (runOnce && PrefManager.timeMenuCount < PrefManager.MAX_TIMEMENU)
        {
            runOnce = false;
            PrefManager.addTimeMenuCount();
            flag = true;
        }
        return flag;
    }
}
