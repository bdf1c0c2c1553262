/*
 * Keeps the game's settings, balances, jackpot and play statistics in static fields that mirror
 * values persisted through Game's preference getters and setters. Each refresh or get method
 * reloads fields from storage under a fixed key. Each setter or add method changes the field first
 * and then writes it back under the same key. init must run before the theme methods, since it
 * allocates themesUnlocked, and it loads config, themes, coins, chips and the jackpot. Stats need
 * refreshStat, and the rating and menu counters need LoadPreferences, before their add methods
 * run, because those increment the cached field and would otherwise persist counts starting from
 * zero.
 */
package com.jalreto.game.Slots.managers;

import android.content.Context;
import android.preference.PreferenceManager;

import com.jalreto.game.engine.Game;

public final class PrefManager {

    public static String prefLastVersion = ""; // Must be initialise with context
    public static int ASK4RATE_COUNT = 100;
    /**
     * Starting balance that getTotalCoins falls back to while no coin total has been stored.
     */
    public static int START_COINS = 2000;
    /**
     * Default jackpot when none is stored, and the value resetJackpot puts it back to after each
     * jackpot win.
     */
    public static int START_JACKPOT = 10000;
    public static int MAX_TIMEMENU = 2;

    // CONFIG
    public static boolean soundEnabled;
    public static boolean musicEnabled;
    public static boolean vibrationEnabled;
    public static boolean leverEnabled;
    public static boolean useBasicSlots;
    public static boolean notifEnabled;
    public static boolean inAppUsed;
    public static boolean firstTime;
    /**
     * Counts unlocked themes among ids 1 onward; theme 0 is always unlocked by refreshThemes and
     * is not counted.
     */
    public static int themesActifs;
    public static boolean[] themesUnlocked;

    // GAME
    public static int totalCoins;
    public static int totalChips;

    // STATS
    public static int totalSpin;
    public static int totalGain;
    public static int bestGain;
    public static int winningSpin;
    public static int totalFreeSpin;
    public static int totalJackpot;
    public static int currentJackpot;

    public static int playCount;
    public static int timeMenuCount;
    public static int lastAsk4Rate;
    public static boolean noAsk4Rate;

    /**
     * Allocates the theme array sized by UIManager.TOTAL_THEMES before refreshThemes writes into
     * it; stats and rating counters are not loaded here.
     */
    public static void init() {
        themesActifs = 0;
        themesUnlocked = new boolean[UIManager.TOTAL_THEMES];
        refreshConfig();
        refreshThemes();
        refreshGame();
    }

    public static void refreshConfig() {
        soundEnabled = Game.getSoundEnable();
        musicEnabled = Game.getMusicEnable();
        vibrationEnabled = Game.getVibrateEnable();
        leverEnabled = Game.getPrefBoolean("leverEnabled", true);
        useBasicSlots = Game.getPrefBoolean("useBasicSlots", false);
        notifEnabled = Game.getPrefBoolean("notifEnabled", true);
        // The in-app flag starts false on every refresh rather than being read from storage.
        inAppUsed = false;
        firstTime = Game.getPrefBoolean("firstTime", true);
    }

    public static void setleverEnabled(boolean enabled) {
        leverEnabled = enabled;
        Game.setPrefBoolean("leverEnabled", enabled);
    }

    public static void setBasicSlots(boolean basicSlots) {
        useBasicSlots = basicSlots;
        Game.setPrefBoolean("useBasicSlots", basicSlots);
    }

    public static void setNotifEnabled(boolean enabled) {
        notifEnabled = enabled;
        Game.setPrefBoolean("notifEnabled", enabled);
    }

    public static void useInApp() {
        inAppUsed = true;
        Game.setPrefBoolean("inAppUsed", true);
    }

    /**
     * Rebuilds the unlock array from the keys theme1Unlocked onward and recounts themesActifs from
     * zero, so repeated calls don't accumulate; e.g. with themes 2 and 4 stored as unlocked,
     * themesActifs becomes 2.
     */
    public static void refreshThemes() {
        themesUnlocked[0] = true;
        themesActifs = 0;
        for (int i = 1; i < UIManager.TOTAL_THEMES; i++) {
            themesUnlocked[i] = Game.getPrefBoolean("theme" + i + "Unlocked", false);
            if (themesUnlocked[i])
                themesActifs++;
        }
    }

    /**
     * id indexes themesUnlocked directly, so it must be below UIManager.TOTAL_THEMES; the full
     * refresh afterwards keeps themesActifs consistent with storage.
     */
    public static void unlockTheme(int id) {
        themesUnlocked[id] = true;
        Game.setPrefBoolean("theme" + id + "Unlocked", true);
        refreshThemes();
    }

    /**
     * Calls the getters only for their side effect of reloading totalCoins, totalChips and
     * currentJackpot.
     */
    public static void refreshGame() {
        getTotalCoins();
        getTotalChips();
        getCurrentJackpot();
    }

    public static int getTotalCoins() {
        totalCoins = Game.getPrefInt("totalCoins", START_COINS);
        return totalCoins;
    }

    public static void setTotalCoins(int coins) {
        totalCoins = coins;
        Game.setPrefInt("totalCoins", totalCoins);
    }

    public static int getTotalChips() {
        totalChips = Game.getPrefInt("totalChips", 0);
        return totalChips;
    }

    public static void setTotalChips(int chips) {
        totalChips = chips;
        Game.setPrefInt("totalChips", totalChips);
    }

    /**
     * Must run before addSpin, addfreeSpin, addGain or addJackpot, which increment these cached
     * values and write them back.
     */
    public static void refreshStat() {
        totalSpin = Game.getPrefInt("totalSpin", 0);
        totalGain = Game.getPrefInt("totalGain", 0);
        bestGain = Game.getPrefInt("bestGain", 0);
        winningSpin = Game.getPrefInt("winningSpin", 0);
        totalFreeSpin = Game.getPrefInt("totalFreeSpin", 0);
        totalJackpot = Game.getPrefInt("totalJackpot", 0);
    }

    public static void addSpin() {
        totalSpin++;
        Game.setPrefInt("totalSpin", totalSpin);
    }

    /**
     * A free spin is also counted as a spin, so each call raises both totalSpin and totalFreeSpin.
     */
    public static void addfreeSpin() {
        addSpin();
        totalFreeSpin++;
        Game.setPrefInt("totalFreeSpin", totalFreeSpin);
    }

    /**
     * Every call counts as one winning spin whatever the gain; bestGain changes only on a strictly
     * larger gain, e.g. best 90 then gain 150 stores 150, while a later gain of 90 leaves it.
     */
    public static void addGain(int gain) {
        totalGain += gain;
        Game.setPrefInt("totalGain", totalGain);
        winningSpin++;
        Game.setPrefInt("winningSpin", winningSpin);
        if (gain > bestGain) {
            bestGain = gain;
            Game.setPrefInt("bestGain", bestGain);
        }
    }

    public static void addJackpot() {
        totalJackpot++;
        Game.setPrefInt("totalJackpot", totalJackpot);
    }

    /**
     * The last version string is read straight from the Context's default SharedPreferences, while
     * the other counters go through Game; this must run before addPlayCount or addTimeMenuCount.
     */
    public static void LoadPreferences(Context c) {
        prefLastVersion = PreferenceManager.getDefaultSharedPreferences(c).getString("LastVersion", "");
        playCount = Game.getPrefInt("playCount", 0);
        lastAsk4Rate = Game.getPrefInt("lastAsk4Rate", 0);
        noAsk4Rate = Game.getPrefBoolean("noAsk4Rate", false);
        timeMenuCount = Game.getPrefInt("timeMenuCount", 0);
    }

    /**
     * The counter restarts at 1 rather than 0, and GameManager.runOnce is raised as part of the
     * same reset.
     */
    public static void resetTimeMenuCount() {
        GameManager.runOnce = true;
        timeMenuCount = 1;
        Game.setPrefInt("timeMenuCount", timeMenuCount);
    }

    public static void addPlayCount() {
        // Pre-increment, so the stored value is the new count.
        Game.setPrefInt("playCount", ++playCount);
    }

    public static void updatelastAsk4Rate(int count) {
        lastAsk4Rate = count;
        Game.setPrefInt("lastAsk4Rate", lastAsk4Rate);
    }

    public static void disableAsk4Rate() {
        Game.setPrefBoolean("noAsk4Rate", true);
    }

    public static void addTimeMenuCount() {
        Game.setPrefInt("timeMenuCount", ++timeMenuCount);
    }

    public static void disableFirstTime() {
        firstTime = false;
        Game.setPrefBoolean("firstTime", false);
    }

    public static int getCurrentJackpot() {
        currentJackpot = Game.getPrefInt("currentJackpot", START_JACKPOT);
        return currentJackpot;
    }

    /**
     * Adds to the cached jackpot, so getCurrentJackpot or refreshGame must have loaded it first; a
     * negative amount lowers it.
     */
    public static void addToJackpot(int amount) {
        currentJackpot += amount;
        Game.setPrefInt("currentJackpot", currentJackpot);
    }

    public static void resetJackpot() {
        currentJackpot = START_JACKPOT;
        Game.setPrefInt("currentJackpot", currentJackpot);
    }
}
