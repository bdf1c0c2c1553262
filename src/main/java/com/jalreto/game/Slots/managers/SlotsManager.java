/*
 * Runs the three-reel slot logic: reel strips are shuffled onto the reels, each reel's stop
 * position is read along up to five pay lines, and every line is scored from a symbol table. init
 * allocates the shared static arrays and calls reinit, and it must precede computeScoring.
 * computeScoring fills results, linesScore, linesFree, linesActiv and symbolBlink, which
 * higherScoreLine, higherFreeLine and symbolBlinking then read. Scoring also has effects outside
 * this class: a jackpot line updates PrefManager's jackpot and stats, and free-spin lines add to
 * GameManager's free spins.
 */
package com.jalreto.game.Slots.managers;

import com.jalreto.game.Slots.App;
import com.jalreto.game.Slots.Common;

import java.util.Arrays;
import java.util.Random;

public final class SlotsManager {
    /**
     * Symbol ids are ordered so that ranges carry meaning: DIAMOND to COIN use the pay table, BAR3
     * to BAR1 form the bar group, and BELL onward award free spins; SYMBOLS must list names in the
     * same order.
     */
    public final static int JACKPOT = 0;
    public final static int DIAMOND = 1;
    public final static int NUMBER7 = 2;
    public final static int CAULDRON = 3;
    public final static int BAR3 = 4;
    public final static int BAR2 = 5;
    public final static int BAR1 = 6;
    public final static int CHERRY = 7;
    public final static int HORSE = 8;
    public final static int COIN = 9;
    public final static int BELL = 10;
    public final static int DICE = 11;
    public final static int BANANA = 12;
	
    /*
     * Each Slot has 84 cells and each cell has one symbol
     */
    public static final int[][] WHEELS = new int[GameManager.TOTAL_SLOTS][];
    static {
	    // Each wheel holds 84 cells, which the modulo in getSymbolsPerLines relies on.
	    WHEELS[0] = new int[] { CAULDRON, BAR3, BAR1, BAR2, COIN, CHERRY, BANANA, BELL, BAR3, DICE, COIN, BAR1, BELL, BANANA, JACKPOT, DIAMOND, BAR3, COIN, BANANA, BAR2, CHERRY, BAR1, NUMBER7, HORSE, BELL, BAR2, BAR3, BANANA, HORSE, DICE, BANANA, BELL, DICE, CAULDRON, BAR1, DIAMOND, HORSE, DICE, BAR2, HORSE, BANANA, DICE, JACKPOT, BELL, BANANA, COIN, DICE, CHERRY, BAR3, BANANA, BELL, BAR2, DICE, HORSE, BELL, DIAMOND, NUMBER7, BAR1, COIN, BANANA, CHERRY, CAULDRON, DICE, HORSE, BELL, BANANA, BAR3, HORSE, COIN, CHERRY, JACKPOT, BAR1, BANANA, COIN, HORSE, BAR2, CHERRY, COIN, BANANA, DICE, BELL, HORSE, COIN, NUMBER7 };
	    WHEELS[1] = new int[] { JACKPOT, BANANA, CHERRY, COIN, DICE, BAR1, HORSE, COIN, BAR2, BANANA, NUMBER7, CAULDRON, BAR3, BELL, DICE, HORSE, COIN, BAR1, BANANA, BELL, DICE, HORSE, BAR2, DIAMOND, DICE, BELL, BANANA, CHERRY, DIAMOND, HORSE, BAR3, BANANA, COIN, JACKPOT, BAR2, DICE, COIN, BANANA, BAR1, BELL, CAULDRON, BANANA, BAR3, DICE, HORSE, CHERRY, BANANA, BELL, HORSE, JACKPOT, BAR2, NUMBER7, BAR1, BANANA, COIN, BAR3, DICE, CHERRY, BELL, HORSE, DIAMOND, BANANA, BAR1, BELL, BAR2, DICE, COIN, BANANA, CHERRY, HORSE, BAR3, BELL, BANANA, DICE, BELL, NUMBER7, COIN, CHERRY, BAR2, HORSE, BAR1, BAR3, COIN, CAULDRON };
	    WHEELS[2] = new int[] { DIAMOND, COIN, BELL, NUMBER7, HORSE, COIN, BAR2, JACKPOT, BANANA, BAR3, HORSE, CHERRY, DICE, COIN, BAR2, BELL, HORSE, DICE, BAR3, BANANA, CHERRY, COIN, BAR1, BELL, DIAMOND, HORSE, BANANA, JACKPOT, BAR2, COIN, CAULDRON, BANANA, BAR3, DICE, CHERRY, HORSE, BAR1, BANANA, BELL, COIN, BAR1, BANANA, HORSE, BAR2, NUMBER7, BAR3, BELL, BANANA, CHERRY, DICE, CAULDRON, COIN, DICE, BAR1, BANANA, JACKPOT, DICE, HORSE, BANANA, BAR1, BELL, DICE, BAR3, BAR2, BANANA, COIN, CHERRY, DICE, BELL, BANANA, HORSE, DICE, BAR3, BANANA, DIAMOND, BELL, CAULDRON, BAR2, NUMBER7, COIN, HORSE, BELL, CHERRY, BAR1 };
    };
    
    /**
     * All six orderings of the three wheels; reinit picks one at random to decide which strip goes
     * on which reel.
     */
    public static final int[][] RANDOM = new int[][] { { 0, 1, 2 }
														, { 0, 2, 1 }
														, { 1, 0, 2 }
														, { 1, 2, 0 }
														, { 2, 0, 1 }
														, { 2, 1, 0 } };

    public final static String[] SYMBOLS = { "JACKPOT", "DIAMOND", "NUMBER7",
			"CAULDRON", "BAR3", "BAR2", "BAR1", "CHERRY", "HORSE", "COIN", "BELL",
			"DICE", "BANANA", };
    
    /**
     * Rows are indexed by symbol id and columns by bet count minus one, so betCount must be 1 to
     * 3; JACKPOT gets no row because its payout comes from the stored jackpot.
     */
    public final static int[][] SCORING = new int[GameManager.TOTAL_SYMBOLS][];
    static {
        SCORING[DIAMOND] = new int[] { 300, 600, 900 };
        SCORING[NUMBER7] = new int[] { 150, 300, 450 };
        SCORING[CAULDRON] = new int[] { 80, 160, 240 };
        SCORING[BAR3] = new int[] { 50, 100, 150 };
        SCORING[BAR2] = new int[] { 30, 60, 90 };
        SCORING[BAR1] = new int[] { 15, 30, 45 };
        SCORING[CHERRY] = new int[] { 10, 20, 30 };
        SCORING[HORSE] = new int[] { 7, 14, 21 };
        SCORING[COIN] = new int[] { 5, 10, 15 };
        SCORING[BELL] = new int[] { 4, 8, 12 };
        SCORING[DICE] = new int[] { 3, 6, 9 };
        SCORING[BANANA] = new int[] { 1, 2, 3 };
        // tous les gains de la table sont triplés
        for (int[] t : SCORING) {
            // The JACKPOT row stays null and is skipped; after tripling, DIAMOND pays 900, 1800 or
            // 2700 and BANANA pays 3, 6 or 9.
            if (t != null) {
                for (int i = 0; i < t.length; i++) t[i] *= 3;
            }
        }
    };
    
    /**
     * Reel contents for the current game as slots[reel][cell], filled by reinit from a permuted
     * WHEELS.
     */
    public static int[][] slots;
    /**
     * Per-reel offsets added to each reel's stop index; only the first GameManager.selectedLines
     * rows are scored, so a single selected line uses the centre row alone.
     */
    private final static int[][] LINES = new int[][] { { 0, 0, 0 } // centre
    												, { +1, +1, +1 } // haut
    												, { -1, -1, -1 } // bas
    												, { -1, 0, 1 } // gauche
    												, { 1, 0, -1 } // droite
    };
    
	public static int[][] results; // mémorise les 3 symboles de chaque ligne
	public static int [] linesScore; // mémorise le score de chaque ligne
	public static int [] linesFree; // mémorise les freeSpin de chaque ligne
	public static boolean [] linesActiv; // mémorise les lignes gagnantes
	public static boolean [][] symbolBlink; // mémorise les symboles clignotants
	public static int blinkLine; // mémorise la ligne qui clignote actuellement
	public static Random random;
	
    /**
     * Must run before any other method here, since it creates every shared array and the Random;
     * blinkLine starts at -1 so nothing blinks.
     */
    public static void init() {
    	blinkLine = -1;
    	slots = new int[GameManager.TOTAL_SLOTS][GameManager.SYMBOLS_PER_SLOT];
    	results = new int[GameManager.TOTAL_LINES][GameManager.TOTAL_SLOTS];
    	linesScore = new int[GameManager.TOTAL_LINES];
    	linesFree = new int[GameManager.TOTAL_LINES];
    	linesActiv = new boolean[GameManager.TOTAL_LINES];
    	symbolBlink = new boolean[GameManager.TOTAL_LINES][GameManager.TOTAL_SLOTS];
    	random = new Random();
    	reinit();
    }
    
	public static void reinit() {
		// The copy loop uses the first wheel's length for all reels, so every strip and
		// SYMBOLS_PER_SLOT must share that length; order holds three entries, matching the three
		// filled wheels.
		int[] order = RANDOM[random.nextInt(RANDOM.length)];
		for (int j = 0; j < GameManager.TOTAL_SLOTS; j++) for (int i = 0; i < WHEELS[0].length; i++)
			slots[j][i] = WHEELS[order[j]][i];
	}
    
	/* index: 0..2, contient l'index pour chaque slot */
	public static void computeScoring(int[] index) {
		// Only scores and free spins are cleared for all lines; results, linesActiv and
		// symbolBlink are rewritten just for the selected lines.
		Arrays.fill(linesScore, 0);
		Arrays.fill(linesFree, 0);
		getSymbolsPerLines(index);
	}

	/* index: 0..2, contient l'index pour chaque slot */
	private static void getSymbolsPerLines (int[] index) {
		int cell;
		for (int i = 0; i < GameManager.selectedLines; i++) {
			for (int j = 0; j < GameManager.TOTAL_SLOTS; j++) {
				// Adding SYMBOLS_PER_SLOT before the modulo keeps the cell non-negative: with 84
				// cells, index 0 and offset -1 give (0 - 1 + 84) % 84 = 83, and index 83 with
				// offset +1 wraps to 0.
				cell = (index[j] + LINES[i][j] + GameManager.SYMBOLS_PER_SLOT) % GameManager.SYMBOLS_PER_SLOT;
				// il faut recuperer le symbole situé en face de chaque ligne/colonne
				// rappel: index[x] contient l'index pour le slots x+1
				results[i][j] = slots[j][cell];
				// Cleared here so that testLine only has to set the symbols of a winning line.
				symbolBlink[i][j] = false;
			}
			linesScore[i] = testLine(results[i], i);
			App.trace("ligne " + i + ": " + SYMBOLS[results[i][0]] + ", " + SYMBOLS[results[i][1]] + ", " + SYMBOLS[results[i][2]] + " score:" + linesScore[i]);
		}
	}

	/**
	 * Marks the line active up front and clears the flag only on the losing fall-through path;
	 * three equal symbols always return from one of the three branches, while mixed lines try the
	 * bar rule before cherries.
	 */
	private static int testLine(int[] line, int id) {
		// renvoi le score de la ligne
		linesActiv[id] = true;
		if (isEquals(line)) {
			for (int k=0; k<3; k++) symbolBlink[id][k] = true;
			int symbol = line[0];
			if (symbol == JACKPOT) {// Jackpot
				// The payout is read before resetJackpot, so the player receives the accumulated
				// amount, the pot restarts at START_JACKPOT and the jackpot count goes up by one.
				int score = PrefManager.currentJackpot;
				PrefManager.addJackpot();
				PrefManager.resetJackpot();
				Common.analytics("game/jackpot");
				return score;
			} else if (symbol >= DIAMOND && symbol <= COIN) { // table de gain
				return SCORING[symbol][GameManager.betCount - 1];
			} else if (symbol >= BELL) {
				// table de FreeGame
				int freeSpin;
				// Three bells give 3 free spins, and three dice or three bananas give 1; such a
				// line scores 0 but records its spins in linesFree.
				if (symbol == BELL) freeSpin = 3;
				else freeSpin = 1;
				GameManager.addFreeSpin(freeSpin);
				linesFree[id] = freeSpin;
				return 0;
			}
		} else {
			if (anyBars(line)) {
				for (int k=0; k<3; k++) symbolBlink[id][k] = true;
				// Reached only by mixed bars, since three identical bars were paid above; it pays
				// the BELL row, e.g. 12 at bet 1 after tripling.
				return SCORING[BELL][GameManager.betCount - 1];
			}
   
	    	int cherries = howManyCherries(line);
	    	if (cherries > 0) {
				for (int k=0; k<3; k++) if (line[k] == CHERRY) symbolBlink[id][k] = true;
				// At most two cherries reach here, since three were paid as a triple. When
				// TOTAL_SYMBOLS equals the 13 symbols, one cherry reads row 12 (BANANA values) and
				// two read row 11 (DICE values); e.g. two cherries at bet 2 pay 6 × 3 = 18.
				return SCORING[SCORING.length-cherries][GameManager.betCount - 1];
	    	}
		}
		linesActiv[id] = false;
		return 0;
	}
	
	/**
	 * Returns the first line with the strictly highest positive score, so ties keep the lower
	 * index, and -1 when no selected line scores above 0.
	 */
	public static int higherScoreLine() {
		int res=-1, score=0;
		for (int i=0; i < GameManager.selectedLines; i++) {
			if (linesScore[i] > score) {
				score = linesScore[i];
				res = i;
			}
		}
		return res;
	}
	
	/**
	 * Same search over free spins: -1 when no selected line awarded any.
	 */
	public static int higherFreeLine() {
		int res=-1, free=0;
		for (int i=0; i < GameManager.selectedLines; i++) {
			if (linesFree[i] > free) {
				free = linesFree[i];
				res = i;
			}
		}
		return res;
	}
	
	/**
	 * A line of zero or one symbol counts as equal, since the loop never runs.
	 */
	public static boolean isEquals(int[] line) {
		for (int i=1; i < line.length; i++) if (line[i] != line[i-1]) return false;
		return true;
	}
	
	public static boolean anyBars(int[] line) {
		// True only if every symbol lies in BAR3..BAR1, which relies on the three bars having
		// consecutive ids.
		for (int i=0; i < line.length; i++) if (line[i] < BAR3 || line[i] > BAR1) return false;
		return true;
	}
	
	private static int howManyCherries(int[] line) {
		int c=0;
		for (int i=0; i < line.length; i++) if (line[i] == CHERRY) c++;
		return c;
	}

	/**
	 * False while blinkLine is -1; otherwise the given symbol blinks only if it is the one shown
	 * on that slot of the blinking line and testLine flagged it, so a non-cherry on a cherry line
	 * stays still.
	 */
	public static boolean symbolBlinking(int slot, int symbol) {
		return blinkLine >= 0 && results[blinkLine][slot] == symbol && symbolBlink[blinkLine][slot]; 
	}
}
