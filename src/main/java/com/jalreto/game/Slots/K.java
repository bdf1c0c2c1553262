/*
 * Gives every GFX_, SFX_ and LOG_ resource a fixed integer ID and records, in two parallel tables,
 * where that resource's data lies. An ID is an index into both OFFSETS and SIZES: OFFSETS gives
 * where the data starts and SIZES how long it is, in the same unit. The entries are laid out back
 * to back, so 0 + 7334 = 7334 links IDs 0 and 1. IDs run from 0 to 254 without gaps, one for each
 * of the 255 entries in each table. The constants, both arrays and their order therefore have to
 * change together.
 */
package com.jalreto.game.Slots;

/**
 * Holds only static constants, which callers read through the class name; nothing here keeps state
 * between calls.
 */
public final class K {
	
	/**
	 * ID 0 is the first entry, at offset 0 with size 7334, so its data ends exactly where
	 * GFX_BG_HOME's begins.
	 */
	public static final byte GFX_BETA = 0;
	/**
	 * GFX_BG_HOME's entry is 121242 long and runs from 7334 to 128576, which is where the counter
	 * graphics start.
	 */
	public static final byte GFX_BG_HOME = 1;
	/**
	 * The ten counter digits take consecutive IDs, so the graphic for digit d is
	 * GFX_GAME_COUNTER_0 + d. For example, digit 7 gives 2 + 7 = 9, which is GFX_GAME_COUNTER_7.
	 * GFX_GAME_COUNTER_X follows digit 9 at 12 and falls outside that digit arithmetic.
	 */
	public static final byte GFX_GAME_COUNTER_0 = 2;
	public static final byte GFX_GAME_COUNTER_1 = 3;
	public static final byte GFX_GAME_COUNTER_2 = 4;
	public static final byte GFX_GAME_COUNTER_3 = 5;
	public static final byte GFX_GAME_COUNTER_4 = 6;
	public static final byte GFX_GAME_COUNTER_5 = 7;
	public static final byte GFX_GAME_COUNTER_6 = 8;
	public static final byte GFX_GAME_COUNTER_7 = 9;
	public static final byte GFX_GAME_COUNTER_8 = 10;
	public static final byte GFX_GAME_COUNTER_9 = 11;
	public static final byte GFX_GAME_COUNTER_X = 12;
	/**
	 * The four lever graphics take IDs 13 to 16 and together span 136411 to 145882. Their sizes
	 * range from 809 for the insert to 3405 for the round part.
	 */
	public static final byte GFX_GAME_LEVER_AXE = 13;
	public static final byte GFX_GAME_LEVER_BARRE = 14;
	public static final byte GFX_GAME_LEVER_INSERT = 15;
	public static final byte GFX_GAME_LEVER_ROND = 16;
	/**
	 * Theme 00 runs from 17 to 64, which is 48 IDs and the largest theme block. Besides the
	 * background, thumb, lines, menu, symbols and tables that every theme has, only this theme
	 * carries the ten button graphics and a SYMBOL_00.
	 */
	public static final byte GFX_THEME_00_BG = 17;
	public static final byte GFX_THEME_00_THUMB = 18;
	/**
	 * Buttons come in OFF/ON pairs with ON one above OFF. For button n the OFF ID is 19 + 2n and
	 * the ON ID is 20 + 2n, so button 03 gives 25 and 26.
	 */
	public static final byte GFX_THEME_00_BUTTONS_00_OFF = 19;
	public static final byte GFX_THEME_00_BUTTONS_00_ON = 20;
	public static final byte GFX_THEME_00_BUTTONS_01_OFF = 21;
	public static final byte GFX_THEME_00_BUTTONS_01_ON = 22;
	public static final byte GFX_THEME_00_BUTTONS_02_OFF = 23;
	public static final byte GFX_THEME_00_BUTTONS_02_ON = 24;
	public static final byte GFX_THEME_00_BUTTONS_03_OFF = 25;
	public static final byte GFX_THEME_00_BUTTONS_03_ON = 26;
	public static final byte GFX_THEME_00_BUTTONS_04_OFF = 27;
	public static final byte GFX_THEME_00_BUTTONS_04_ON = 28;
	/**
	 * Lines are numbered from 1, so in theme 00 LINES_n is 28 + n; for example, LINES_3 is 31.
	 */
	public static final byte GFX_THEME_00_LINES_1 = 29;
	public static final byte GFX_THEME_00_LINES_2 = 30;
	public static final byte GFX_THEME_00_LINES_3 = 31;
	public static final byte GFX_THEME_00_LINES_4 = 32;
	public static final byte GFX_THEME_00_LINES_5 = 33;
	public static final byte GFX_THEME_00_MENU_BAR = 34;
	/**
	 * In every theme block BUTTONDOWN comes directly before BUTTONUP, one ID apart: 35/36, 73/74,
	 * 110/111 and 147/148.
	 */
	public static final byte GFX_THEME_00_MENU_BUTTONDOWN = 35;
	public static final byte GFX_THEME_00_MENU_BUTTONUP = 36;
	/**
	 * Theme 00 numbers its symbols from 00 to 12, which is thirteen IDs, while themes 01 to 03
	 * start at 01 and have twelve. Here SYMBOL_k is 37 + k, and the same SYMBOL_k in theme 01 sits
	 * 37 higher, so SYMBOL_01 is 38 here and 75 there.
	 */
	public static final byte GFX_THEME_00_SYMBOL_00 = 37;
	public static final byte GFX_THEME_00_SYMBOL_01 = 38;
	public static final byte GFX_THEME_00_SYMBOL_02 = 39;
	public static final byte GFX_THEME_00_SYMBOL_03 = 40;
	public static final byte GFX_THEME_00_SYMBOL_04 = 41;
	public static final byte GFX_THEME_00_SYMBOL_05 = 42;
	public static final byte GFX_THEME_00_SYMBOL_06 = 43;
	public static final byte GFX_THEME_00_SYMBOL_07 = 44;
	public static final byte GFX_THEME_00_SYMBOL_08 = 45;
	public static final byte GFX_THEME_00_SYMBOL_09 = 46;
	public static final byte GFX_THEME_00_SYMBOL_10 = 47;
	public static final byte GFX_THEME_00_SYMBOL_11 = 48;
	public static final byte GFX_THEME_00_SYMBOL_12 = 49;
	/**
	 * The fifteen TABLE entries close each theme block. Here TABLE_n is 49 + n, so TABLE_15 is 64,
	 * the last theme 00 ID.
	 */
	public static final byte GFX_THEME_00_TABLE_01 = 50;
	public static final byte GFX_THEME_00_TABLE_02 = 51;
	public static final byte GFX_THEME_00_TABLE_03 = 52;
	public static final byte GFX_THEME_00_TABLE_04 = 53;
	public static final byte GFX_THEME_00_TABLE_05 = 54;
	public static final byte GFX_THEME_00_TABLE_06 = 55;
	public static final byte GFX_THEME_00_TABLE_07 = 56;
	public static final byte GFX_THEME_00_TABLE_08 = 57;
	public static final byte GFX_THEME_00_TABLE_09 = 58;
	public static final byte GFX_THEME_00_TABLE_10 = 59;
	public static final byte GFX_THEME_00_TABLE_11 = 60;
	public static final byte GFX_THEME_00_TABLE_12 = 61;
	public static final byte GFX_THEME_00_TABLE_13 = 62;
	public static final byte GFX_THEME_00_TABLE_14 = 63;
	public static final byte GFX_THEME_00_TABLE_15 = 64;
	/**
	 * Themes 01, 02 and 03 share one layout of 37 IDs, so an item's ID is 37 above the same item
	 * in the theme before: GFX_THEME_01_BG is 65, GFX_THEME_02_BG is 102 and GFX_THEME_03_BG is
	 * 139. Counted from the theme's BG, THUMB is +1, LINES_n is +1+n, MENU_BAR +7, BUTTONDOWN +8,
	 * BUTTONUP +9, SYMBOL_k +9+k and TABLE_n +21+n. For example, theme 02 TABLE_15 is 102 + 36 =
	 * 138.
	 */
	public static final byte GFX_THEME_01_BG = 65;
	/**
	 * The thumb starts at 629548, which is 471015 + 158533, the theme 01 background's start plus
	 * its length. At 158533, that background is the longest GFX_ entry.
	 */
	public static final byte GFX_THEME_01_THUMB = 66;
	public static final byte GFX_THEME_01_LINES_1 = 67;
	public static final byte GFX_THEME_01_LINES_2 = 68;
	public static final byte GFX_THEME_01_LINES_3 = 69;
	public static final byte GFX_THEME_01_LINES_4 = 70;
	public static final byte GFX_THEME_01_LINES_5 = 71;
	public static final byte GFX_THEME_01_MENU_BAR = 72;
	public static final byte GFX_THEME_01_MENU_BUTTONDOWN = 73;
	public static final byte GFX_THEME_01_MENU_BUTTONUP = 74;
	/**
	 * Unlike theme 00, symbols here start at SYMBOL_01, so theme 01 SYMBOL_k is 74 + k; for
	 * example, SYMBOL_12 is 86.
	 */
	public static final byte GFX_THEME_01_SYMBOL_01 = 75;
	public static final byte GFX_THEME_01_SYMBOL_02 = 76;
	public static final byte GFX_THEME_01_SYMBOL_03 = 77;
	public static final byte GFX_THEME_01_SYMBOL_04 = 78;
	public static final byte GFX_THEME_01_SYMBOL_05 = 79;
	public static final byte GFX_THEME_01_SYMBOL_06 = 80;
	public static final byte GFX_THEME_01_SYMBOL_07 = 81;
	public static final byte GFX_THEME_01_SYMBOL_08 = 82;
	public static final byte GFX_THEME_01_SYMBOL_09 = 83;
	public static final byte GFX_THEME_01_SYMBOL_10 = 84;
	public static final byte GFX_THEME_01_SYMBOL_11 = 85;
	public static final byte GFX_THEME_01_SYMBOL_12 = 86;
	public static final byte GFX_THEME_01_TABLE_01 = 87;
	public static final byte GFX_THEME_01_TABLE_02 = 88;
	public static final byte GFX_THEME_01_TABLE_03 = 89;
	public static final byte GFX_THEME_01_TABLE_04 = 90;
	public static final byte GFX_THEME_01_TABLE_05 = 91;
	public static final byte GFX_THEME_01_TABLE_06 = 92;
	public static final byte GFX_THEME_01_TABLE_07 = 93;
	public static final byte GFX_THEME_01_TABLE_08 = 94;
	public static final byte GFX_THEME_01_TABLE_09 = 95;
	public static final byte GFX_THEME_01_TABLE_10 = 96;
	public static final byte GFX_THEME_01_TABLE_11 = 97;
	public static final byte GFX_THEME_01_TABLE_12 = 98;
	public static final byte GFX_THEME_01_TABLE_13 = 99;
	public static final byte GFX_THEME_01_TABLE_14 = 100;
	public static final byte GFX_THEME_01_TABLE_15 = 101;
	public static final byte GFX_THEME_02_BG = 102;
	public static final byte GFX_THEME_02_THUMB = 103;
	public static final byte GFX_THEME_02_LINES_1 = 104;
	public static final byte GFX_THEME_02_LINES_2 = 105;
	public static final byte GFX_THEME_02_LINES_3 = 106;
	public static final byte GFX_THEME_02_LINES_4 = 107;
	public static final byte GFX_THEME_02_LINES_5 = 108;
	public static final byte GFX_THEME_02_MENU_BAR = 109;
	public static final byte GFX_THEME_02_MENU_BUTTONDOWN = 110;
	public static final byte GFX_THEME_02_MENU_BUTTONUP = 111;
	public static final byte GFX_THEME_02_SYMBOL_01 = 112;
	public static final byte GFX_THEME_02_SYMBOL_02 = 113;
	public static final byte GFX_THEME_02_SYMBOL_03 = 114;
	public static final byte GFX_THEME_02_SYMBOL_04 = 115;
	public static final byte GFX_THEME_02_SYMBOL_05 = 116;
	public static final byte GFX_THEME_02_SYMBOL_06 = 117;
	public static final byte GFX_THEME_02_SYMBOL_07 = 118;
	public static final byte GFX_THEME_02_SYMBOL_08 = 119;
	public static final byte GFX_THEME_02_SYMBOL_09 = 120;
	public static final byte GFX_THEME_02_SYMBOL_10 = 121;
	public static final byte GFX_THEME_02_SYMBOL_11 = 122;
	public static final byte GFX_THEME_02_SYMBOL_12 = 123;
	public static final byte GFX_THEME_02_TABLE_01 = 124;
	public static final byte GFX_THEME_02_TABLE_02 = 125;
	public static final byte GFX_THEME_02_TABLE_03 = 126;
	/**
	 * 127 is the largest value a Java byte can hold, so this is the last ID that can be declared
	 * as byte.
	 */
	public static final byte GFX_THEME_02_TABLE_04 = 127;
	/**
	 * From 128 on the IDs no longer fit in a byte, so the constants are declared short instead.
	 * Both types widen to int when used as an array index, so lookups into OFFSETS and SIZES read
	 * the same either way.
	 */
	public static final short GFX_THEME_02_TABLE_05 = 128;
	public static final short GFX_THEME_02_TABLE_06 = 129;
	public static final short GFX_THEME_02_TABLE_07 = 130;
	public static final short GFX_THEME_02_TABLE_08 = 131;
	public static final short GFX_THEME_02_TABLE_09 = 132;
	public static final short GFX_THEME_02_TABLE_10 = 133;
	public static final short GFX_THEME_02_TABLE_11 = 134;
	public static final short GFX_THEME_02_TABLE_12 = 135;
	public static final short GFX_THEME_02_TABLE_13 = 136;
	public static final short GFX_THEME_02_TABLE_14 = 137;
	public static final short GFX_THEME_02_TABLE_15 = 138;
	/**
	 * Theme 03's background is 70781 long, the shortest of the five backgrounds when GFX_BG_HOME
	 * is counted too. 1132581 + 70781 = 1203362 is where its thumb begins.
	 */
	public static final short GFX_THEME_03_BG = 139;
	public static final short GFX_THEME_03_THUMB = 140;
	public static final short GFX_THEME_03_LINES_1 = 141;
	public static final short GFX_THEME_03_LINES_2 = 142;
	public static final short GFX_THEME_03_LINES_3 = 143;
	public static final short GFX_THEME_03_LINES_4 = 144;
	public static final short GFX_THEME_03_LINES_5 = 145;
	public static final short GFX_THEME_03_MENU_BAR = 146;
	public static final short GFX_THEME_03_MENU_BUTTONDOWN = 147;
	public static final short GFX_THEME_03_MENU_BUTTONUP = 148;
	public static final short GFX_THEME_03_SYMBOL_01 = 149;
	public static final short GFX_THEME_03_SYMBOL_02 = 150;
	public static final short GFX_THEME_03_SYMBOL_03 = 151;
	public static final short GFX_THEME_03_SYMBOL_04 = 152;
	public static final short GFX_THEME_03_SYMBOL_05 = 153;
	public static final short GFX_THEME_03_SYMBOL_06 = 154;
	public static final short GFX_THEME_03_SYMBOL_07 = 155;
	public static final short GFX_THEME_03_SYMBOL_08 = 156;
	public static final short GFX_THEME_03_SYMBOL_09 = 157;
	public static final short GFX_THEME_03_SYMBOL_10 = 158;
	public static final short GFX_THEME_03_SYMBOL_11 = 159;
	public static final short GFX_THEME_03_SYMBOL_12 = 160;
	public static final short GFX_THEME_03_TABLE_01 = 161;
	public static final short GFX_THEME_03_TABLE_02 = 162;
	public static final short GFX_THEME_03_TABLE_03 = 163;
	public static final short GFX_THEME_03_TABLE_04 = 164;
	public static final short GFX_THEME_03_TABLE_05 = 165;
	public static final short GFX_THEME_03_TABLE_06 = 166;
	public static final short GFX_THEME_03_TABLE_07 = 167;
	public static final short GFX_THEME_03_TABLE_08 = 168;
	public static final short GFX_THEME_03_TABLE_09 = 169;
	public static final short GFX_THEME_03_TABLE_10 = 170;
	public static final short GFX_THEME_03_TABLE_11 = 171;
	public static final short GFX_THEME_03_TABLE_12 = 172;
	public static final short GFX_THEME_03_TABLE_13 = 173;
	public static final short GFX_THEME_03_TABLE_14 = 174;
	public static final short GFX_THEME_03_TABLE_15 = 175;
	/**
	 * The UI graphics begin at 176, right after theme 03's TABLE_15 at 175, and carry no theme
	 * number. UI_ARROWL and UI_ARROWR each take an OFF/ON pair with OFF first: 176/177 and
	 * 178/179.
	 */
	public static final short GFX_UI_ARROWL_OFF = 176;
	public static final short GFX_UI_ARROWL_ON = 177;
	public static final short GFX_UI_ARROWR_OFF = 178;
	public static final short GFX_UI_ARROWR_ON = 179;
	public static final short GFX_UI_BANNER = 180;
	public static final short GFX_UI_BUTTON = 181;
	public static final short GFX_UI_CHANGE = 182;
	public static final short GFX_UI_COIN = 183;
	public static final short GFX_UI_INFOBANNER = 184;
	public static final short GFX_UI_JACKPOT = 185;
	public static final short GFX_UI_JACKPOT2 = 186;
	public static final short GFX_UI_LEVER = 187;
	public static final short GFX_UI_LOCK = 188;
	/**
	 * As a worked lookup, GFX_UI_LOGO is 189, OFFSETS[189] is 1500308 and SIZES[189] is 59985. Its
	 * data therefore spans from 1500308 up to 1560293, which is OFFSETS[190], the start of
	 * GFX_UI_POPUP_BLUE.
	 */
	public static final short GFX_UI_LOGO = 189;
	public static final short GFX_UI_POPUP_BLUE = 190;
	/**
	 * GFX_UI_POPUP_GREEN and GFX_UI_OPTION_POPUP_GREEN (221) have the same size, 11731, yet get
	 * separate ranges starting at 1571702 and 1671531. Equal sizes never share data here, because
	 * each ID has its own offset.
	 */
	public static final short GFX_UI_POPUP_GREEN = 191;
	public static final short GFX_UI_POPUP_RED = 192;
	public static final short GFX_UI_SELECT = 193;
	public static final short GFX_UI_SLIDEBAR = 194;
	public static final short GFX_UI_SLIDER = 195;
	/**
	 * The switch pair keeps the OFF-before-ON order, 196 then 197, the same as the arrows and
	 * buttons.
	 */
	public static final short GFX_UI_SWITCH_OFF = 196;
	public static final short GFX_UI_SWITCH_ON = 197;
	public static final short GFX_UI_TABLE = 198;
	public static final short GFX_UI_MENU_ARROWL = 199;
	public static final short GFX_UI_MENU_ARROWLON = 200;
	public static final short GFX_UI_MENU_ARROWR = 201;
	/**
	 * The menu graphics mostly pair OFF with ON at OFF + 1, for example CONFIGOFF 202 and CONFIGON
	 * 203, and INFOOFF 204 and INFOON 205. The sound entry has four IDs, 208 to 211, and the OFF
	 * or ON suffix still comes last in each name.
	 */
	public static final short GFX_UI_MENU_CONFIGOFF = 202;
	public static final short GFX_UI_MENU_CONFIGON = 203;
	public static final short GFX_UI_MENU_INFOOFF = 204;
	public static final short GFX_UI_MENU_INFOON = 205;
	public static final short GFX_UI_MENU_SHOPOFF = 206;
	public static final short GFX_UI_MENU_SHOPON = 207;
	public static final short GFX_UI_MENU_SOUNDOFFOFF = 208;
	public static final short GFX_UI_MENU_SOUNDOFFON = 209;
	public static final short GFX_UI_MENU_SOUNDONOFF = 210;
	public static final short GFX_UI_MENU_SOUNDONON = 211;
	public static final short GFX_UI_MENU_TUTOOFF = 212;
	public static final short GFX_UI_MENU_TUTOON = 213;
	public static final short GFX_UI_MENU_WINOFF = 214;
	public static final short GFX_UI_MENU_WINON = 215;
	/**
	 * The five option graphics are numbered from 00, so GFX_UI_OPTION_k is 216 + k; for example,
	 * option 04 is 220.
	 */
	public static final short GFX_UI_OPTION_00 = 216;
	public static final short GFX_UI_OPTION_01 = 217;
	public static final short GFX_UI_OPTION_02 = 218;
	public static final short GFX_UI_OPTION_03 = 219;
	public static final short GFX_UI_OPTION_04 = 220;
	public static final short GFX_UI_OPTION_POPUP_GREEN = 221;
	public static final short GFX_UI_SHOP_BORDER = 222;
	/**
	 * Shop coins are numbered from 01, so GFX_UI_SHOP_COINk is 222 + k. Coin 06 is 228, the last
	 * GFX_ ID.
	 */
	public static final short GFX_UI_SHOP_COIN01 = 223;
	public static final short GFX_UI_SHOP_COIN02 = 224;
	public static final short GFX_UI_SHOP_COIN03 = 225;
	public static final short GFX_UI_SHOP_COIN04 = 226;
	public static final short GFX_UI_SHOP_COIN05 = 227;
	public static final short GFX_UI_SHOP_COIN06 = 228;
	/**
	 * LOG_CHANGELOG sits between the graphics and the sounds at 229. Its entry is 959 long and
	 * runs from 1775962 to 1776921, where SFX_BET1 starts.
	 */
	public static final short LOG_CHANGELOG = 229;
	/**
	 * The SFX_ IDs run from 230 to 254. SFX_BET1 to SFX_BET3 are consecutive, so bet sound n is
	 * 229 + n.
	 */
	public static final short SFX_BET1 = 230;
	public static final short SFX_BET2 = 231;
	public static final short SFX_BET3 = 232;
	public static final short SFX_BLINK = 233;
	public static final short SFX_BTN_DOWN = 234;
	public static final short SFX_BTN_UP = 235;
	public static final short SFX_BUTTON = 236;
	public static final short SFX_BUYTHEME = 237;
	public static final short SFX_CHANGECOIN = 238;
	public static final short SFX_CLOSEMENU = 239;
	public static final short SFX_COINCOUNTER = 240;
	public static final short SFX_MENUCLOSE = 241;
	public static final short SFX_MENUOPEN = 242;
	public static final short SFX_MONEYBACK = 243;
	/**
	 * SFX_MUSIC has the longest entry in the tables: 1746687, starting at 1908759. It ends at
	 * 3655446, where SFX_PULLLEVER begins, and covers nearly half of the whole 3738250-long span.
	 */
	public static final short SFX_MUSIC = 244;
	public static final short SFX_PULLLEVER = 245;
	public static final short SFX_SELECT_LIGHT = 246;
	public static final short SFX_SLOTSPIN = 247;
	public static final short SFX_SLOTSTOP = 248;
	public static final short SFX_SWITCH_OFF = 249;
	public static final short SFX_SWITCH_ON = 250;
	public static final short SFX_TIMEMONEY = 251;
	/**
	 * SFX_WIN, SFX_WIN_1 and SFX_WIN_2 are consecutive at 252, 253 and 254.
	 */
	public static final short SFX_WIN = 252;
	public static final short SFX_WIN_1 = 253;
	/**
	 * 254 is the highest ID and the last index of OFFSETS and SIZES, which hold 255 entries each.
	 * A resource added after it would need ID 255 and a new last entry in both arrays. Its offset
	 * would be 3723854 + 14396 = 3738250.
	 */
	public static final short SFX_WIN_2 = 254;
	
	/**
	 * OFFSETS[id] is where resource id starts, indexed by the constants above, and the comment on
	 * each entry repeats its index and name. Entries sit back to back, for example OFFSETS[1] =
	 * OFFSETS[0] + SIZES[0] = 0 + 7334 and OFFSETS[245] = 1908759 + 1746687. Inserting or removing
	 * an entry in the middle therefore shifts every later offset and every later ID constant. An
	 * ID below 0 or above 254 makes the lookup throw ArrayIndexOutOfBoundsException.
	 */
	public static final int[] OFFSETS = {
		0, // 0 beta
		7334, // 1 bg_home
		128576, // 2 game_counter_0
		129356, // 3 game_counter_1
		129924, // 4 game_counter_2
		130612, // 5 game_counter_3
		131303, // 6 game_counter_4
		131987, // 7 game_counter_5
		132659, // 8 game_counter_6
		133386, // 9 game_counter_7
		134085, // 10 game_counter_8
		134873, // 11 game_counter_9
		135613, // 12 game_counter_x
		136411, // 13 game_lever_axe
		139005, // 14 game_lever_barre
		141668, // 15 game_lever_insert
		142477, // 16 game_lever_rond
		145882, // 17 theme_00_bg
		226112, // 18 theme_00_thumb
		287813, // 19 theme_00_buttons_00_off
		295101, // 20 theme_00_buttons_00_on
		300865, // 21 theme_00_buttons_01_off
		306635, // 22 theme_00_buttons_01_on
		311336, // 23 theme_00_buttons_02_off
		316865, // 24 theme_00_buttons_02_on
		321433, // 25 theme_00_buttons_03_off
		327075, // 26 theme_00_buttons_03_on
		331826, // 27 theme_00_buttons_04_off
		338359, // 28 theme_00_buttons_04_on
		343408, // 29 theme_00_lines_1
		344669, // 30 theme_00_lines_2
		346123, // 31 theme_00_lines_3
		347567, // 32 theme_00_lines_4
		349098, // 33 theme_00_lines_5
		350557, // 34 theme_00_menu_bar
		368172, // 35 theme_00_menu_buttondown
		368637, // 36 theme_00_menu_buttonup
		369060, // 37 theme_00_symbol_00
		375788, // 38 theme_00_symbol_01
		381533, // 39 theme_00_symbol_02
		384171, // 40 theme_00_symbol_03
		389860, // 41 theme_00_symbol_04
		398467, // 42 theme_00_symbol_05
		404325, // 43 theme_00_symbol_06
		407545, // 44 theme_00_symbol_07
		412704, // 45 theme_00_symbol_08
		418354, // 46 theme_00_symbol_09
		425632, // 47 theme_00_symbol_10
		430072, // 48 theme_00_symbol_11
		434920, // 49 theme_00_symbol_12
		441352, // 50 theme_00_table_01
		443035, // 51 theme_00_table_02
		444572, // 52 theme_00_table_03
		446630, // 53 theme_00_table_04
		449618, // 54 theme_00_table_05
		451869, // 55 theme_00_table_06
		453135, // 56 theme_00_table_07
		455470, // 57 theme_00_table_08
		457428, // 58 theme_00_table_09
		460034, // 59 theme_00_table_10
		461961, // 60 theme_00_table_11
		463934, // 61 theme_00_table_12
		465030, // 62 theme_00_table_13
		467014, // 63 theme_00_table_14
		469086, // 64 theme_00_table_15
		471015, // 65 theme_01_bg
		629548, // 66 theme_01_thumb
		694195, // 67 theme_01_lines_1
		695579, // 68 theme_01_lines_2
		697121, // 69 theme_01_lines_3
		698637, // 70 theme_01_lines_4
		700126, // 71 theme_01_lines_5
		701614, // 72 theme_01_menu_bar
		718487, // 73 theme_01_menu_buttondown
		721243, // 74 theme_01_menu_buttonup
		724096, // 75 theme_01_symbol_01
		731295, // 76 theme_01_symbol_02
		737483, // 77 theme_01_symbol_03
		745404, // 78 theme_01_symbol_04
		751884, // 79 theme_01_symbol_05
		760187, // 80 theme_01_symbol_06
		765648, // 81 theme_01_symbol_07
		771867, // 82 theme_01_symbol_08
		779768, // 83 theme_01_symbol_09
		784013, // 84 theme_01_symbol_10
		790907, // 85 theme_01_symbol_11
		799042, // 86 theme_01_symbol_12
		806715, // 87 theme_01_table_01
		808806, // 88 theme_01_table_02
		810913, // 89 theme_01_table_03
		813643, // 90 theme_01_table_04
		815943, // 91 theme_01_table_05
		818139, // 92 theme_01_table_06
		819810, // 93 theme_01_table_07
		822354, // 94 theme_01_table_08
		824433, // 95 theme_01_table_09
		826260, // 96 theme_01_table_10
		829080, // 97 theme_01_table_11
		830301, // 98 theme_01_table_12
		831467, // 99 theme_01_table_13
		833557, // 100 theme_01_table_14
		836292, // 101 theme_01_table_15
		838417, // 102 theme_02_bg
		938101, // 103 theme_02_thumb
		977552, // 104 theme_02_lines_1
		978932, // 105 theme_02_lines_2
		980431, // 106 theme_02_lines_3
		981914, // 107 theme_02_lines_4
		983371, // 108 theme_02_lines_5
		984873, // 109 theme_02_menu_bar
		1008759, // 110 theme_02_menu_buttondown
		1011833, // 111 theme_02_menu_buttonup
		1015042, // 112 theme_02_symbol_01
		1024689, // 113 theme_02_symbol_02
		1030595, // 114 theme_02_symbol_03
		1039474, // 115 theme_02_symbol_04
		1046094, // 116 theme_02_symbol_05
		1053432, // 117 theme_02_symbol_06
		1059881, // 118 theme_02_symbol_07
		1065528, // 119 theme_02_symbol_08
		1073470, // 120 theme_02_symbol_09
		1078490, // 121 theme_02_symbol_10
		1085962, // 122 theme_02_symbol_11
		1091208, // 123 theme_02_symbol_12
		1099967, // 124 theme_02_table_01
		1102274, // 125 theme_02_table_02
		1104412, // 126 theme_02_table_03
		1107053, // 127 theme_02_table_04
		1109300, // 128 theme_02_table_05
		1111450, // 129 theme_02_table_06
		1113416, // 130 theme_02_table_07
		1115603, // 131 theme_02_table_08
		1117769, // 132 theme_02_table_09
		1119784, // 133 theme_02_table_10
		1122544, // 134 theme_02_table_11
		1124746, // 135 theme_02_table_12
		1125981, // 136 theme_02_table_13
		1128093, // 137 theme_02_table_14
		1130144, // 138 theme_02_table_15
		1132581, // 139 theme_03_bg
		1203362, // 140 theme_03_thumb
		1252478, // 141 theme_03_lines_1
		1254033, // 142 theme_03_lines_2
		1255754, // 143 theme_03_lines_3
		1257487, // 144 theme_03_lines_4
		1259234, // 145 theme_03_lines_5
		1260978, // 146 theme_03_menu_bar
		1286714, // 147 theme_03_menu_buttondown
		1290033, // 148 theme_03_menu_buttonup
		1293349, // 149 theme_03_symbol_01
		1299210, // 150 theme_03_symbol_02
		1304963, // 151 theme_03_symbol_03
		1308495, // 152 theme_03_symbol_04
		1316953, // 153 theme_03_symbol_05
		1323299, // 154 theme_03_symbol_06
		1326891, // 155 theme_03_symbol_07
		1333857, // 156 theme_03_symbol_08
		1337723, // 157 theme_03_symbol_09
		1343841, // 158 theme_03_symbol_10
		1350441, // 159 theme_03_symbol_11
		1355767, // 160 theme_03_symbol_12
		1360666, // 161 theme_03_table_01
		1362297, // 162 theme_03_table_02
		1364046, // 163 theme_03_table_03
		1365922, // 164 theme_03_table_04
		1368776, // 165 theme_03_table_05
		1371048, // 166 theme_03_table_06
		1372274, // 167 theme_03_table_07
		1374577, // 168 theme_03_table_08
		1376244, // 169 theme_03_table_09
		1378370, // 170 theme_03_table_10
		1381206, // 171 theme_03_table_11
		1382691, // 172 theme_03_table_12
		1383985, // 173 theme_03_table_13
		1385988, // 174 theme_03_table_14
		1388292, // 175 theme_03_table_15
		1390312, // 176 ui_arrowl_off
		1393662, // 177 ui_arrowl_on
		1397130, // 178 ui_arrowr_off
		1400618, // 179 ui_arrowr_on
		1404112, // 180 ui_banner
		1418294, // 181 ui_button
		1423361, // 182 ui_change
		1438208, // 183 ui_coin
		1441260, // 184 ui_infobanner
		1444652, // 185 ui_jackpot
		1477033, // 186 ui_jackpot2
		1493156, // 187 ui_lever
		1496373, // 188 ui_lock
		1500308, // 189 ui_logo
		1560293, // 190 ui_popup_blue
		1571702, // 191 ui_popup_green
		1583433, // 192 ui_popup_red
		1594331, // 193 ui_select
		1597627, // 194 ui_slidebar
		1599840, // 195 ui_slider
		1601714, // 196 ui_switch_off
		1607156, // 197 ui_switch_on
		1612614, // 198 ui_table
		1625756, // 199 ui_menu_arrowl
		1626365, // 200 ui_menu_arrowlon
		1627128, // 201 ui_menu_arrowr
		1627740, // 202 ui_menu_configoff
		1628582, // 203 ui_menu_configon
		1630686, // 204 ui_menu_infooff
		1631220, // 205 ui_menu_infoon
		1632588, // 206 ui_menu_shopoff
		1633683, // 207 ui_menu_shopon
		1635788, // 208 ui_menu_soundoffoff
		1636944, // 209 ui_menu_soundoffon
		1639313, // 210 ui_menu_soundonoff
		1640163, // 211 ui_menu_soundonon
		1642216, // 212 ui_menu_tutooff
		1642885, // 213 ui_menu_tutoon
		1644306, // 214 ui_menu_winoff
		1645087, // 215 ui_menu_winon
		1646867, // 216 ui_option_00
		1650468, // 217 ui_option_01
		1655556, // 218 ui_option_02
		1660665, // 219 ui_option_03
		1666069, // 220 ui_option_04
		1671531, // 221 ui_option_popup_green
		1683262, // 222 ui_shop_border
		1687110, // 223 ui_shop_coin01
		1697615, // 224 ui_shop_coin02
		1709257, // 225 ui_shop_coin03
		1723204, // 226 ui_shop_coin04
		1741133, // 227 ui_shop_coin05
		1760449, // 228 ui_shop_coin06
		1775962, // 229 log_changelog
		1776921, // 230 sfx_bet1
		1785418, // 231 sfx_bet2
		1792770, // 232 sfx_bet3
		1800461, // 233 sfx_blink
		1811317, // 234 sfx_btn_down
		1815367, // 235 sfx_btn_up
		1819653, // 236 sfx_button
		1824002, // 237 sfx_buytheme
		1846799, // 238 sfx_changecoin
		1859905, // 239 sfx_closemenu
		1867031, // 240 sfx_coincounter
		1870859, // 241 sfx_menuclose
		1879999, // 242 sfx_menuopen
		1889331, // 243 sfx_moneyback
		1908759, // 244 sfx_music
		3655446, // 245 sfx_pulllever
		3664977, // 246 sfx_select_light
		3670627, // 247 sfx_slotspin
		3682162, // 248 sfx_slotstop
		3688057, // 249 sfx_switch_off
		3693778, // 250 sfx_switch_on
		3699566, // 251 sfx_timemoney
		3710353, // 252 sfx_win
		3714744, // 253 sfx_win_1
		3723854, // 254 sfx_win_2
	};
	
	/**
	 * SIZES[id] is the length of resource id in the same unit as OFFSETS. The data occupies
	 * positions from OFFSETS[id] up to, but not including, OFFSETS[id] + SIZES[id]. The two arrays
	 * must stay parallel. Changing one length without moving every later offset by the same amount
	 * would make neighbouring ranges overlap or leave a gap between them.
	 */
	public static final int[] SIZES = {
		7334, // 0 beta
		121242, // 1 bg_home
		780, // 2 game_counter_0
		568, // 3 game_counter_1
		688, // 4 game_counter_2
		691, // 5 game_counter_3
		684, // 6 game_counter_4
		672, // 7 game_counter_5
		727, // 8 game_counter_6
		699, // 9 game_counter_7
		788, // 10 game_counter_8
		740, // 11 game_counter_9
		798, // 12 game_counter_x
		2594, // 13 game_lever_axe
		2663, // 14 game_lever_barre
		809, // 15 game_lever_insert
		3405, // 16 game_lever_rond
		80230, // 17 theme_00_bg
		61701, // 18 theme_00_thumb
		7288, // 19 theme_00_buttons_00_off
		5764, // 20 theme_00_buttons_00_on
		5770, // 21 theme_00_buttons_01_off
		4701, // 22 theme_00_buttons_01_on
		5529, // 23 theme_00_buttons_02_off
		4568, // 24 theme_00_buttons_02_on
		5642, // 25 theme_00_buttons_03_off
		4751, // 26 theme_00_buttons_03_on
		6533, // 27 theme_00_buttons_04_off
		5049, // 28 theme_00_buttons_04_on
		1261, // 29 theme_00_lines_1
		1454, // 30 theme_00_lines_2
		1444, // 31 theme_00_lines_3
		1531, // 32 theme_00_lines_4
		1459, // 33 theme_00_lines_5
		17615, // 34 theme_00_menu_bar
		465, // 35 theme_00_menu_buttondown
		423, // 36 theme_00_menu_buttonup
		6728, // 37 theme_00_symbol_00
		5745, // 38 theme_00_symbol_01
		2638, // 39 theme_00_symbol_02
		5689, // 40 theme_00_symbol_03
		8607, // 41 theme_00_symbol_04
		5858, // 42 theme_00_symbol_05
		3220, // 43 theme_00_symbol_06
		5159, // 44 theme_00_symbol_07
		5650, // 45 theme_00_symbol_08
		7278, // 46 theme_00_symbol_09
		4440, // 47 theme_00_symbol_10
		4848, // 48 theme_00_symbol_11
		6432, // 49 theme_00_symbol_12
		1683, // 50 theme_00_table_01
		1537, // 51 theme_00_table_02
		2058, // 52 theme_00_table_03
		2988, // 53 theme_00_table_04
		2251, // 54 theme_00_table_05
		1266, // 55 theme_00_table_06
		2335, // 56 theme_00_table_07
		1958, // 57 theme_00_table_08
		2606, // 58 theme_00_table_09
		1927, // 59 theme_00_table_10
		1973, // 60 theme_00_table_11
		1096, // 61 theme_00_table_12
		1984, // 62 theme_00_table_13
		2072, // 63 theme_00_table_14
		1929, // 64 theme_00_table_15
		158533, // 65 theme_01_bg
		64647, // 66 theme_01_thumb
		1384, // 67 theme_01_lines_1
		1542, // 68 theme_01_lines_2
		1516, // 69 theme_01_lines_3
		1489, // 70 theme_01_lines_4
		1488, // 71 theme_01_lines_5
		16873, // 72 theme_01_menu_bar
		2756, // 73 theme_01_menu_buttondown
		2853, // 74 theme_01_menu_buttonup
		7199, // 75 theme_01_symbol_01
		6188, // 76 theme_01_symbol_02
		7921, // 77 theme_01_symbol_03
		6480, // 78 theme_01_symbol_04
		8303, // 79 theme_01_symbol_05
		5461, // 80 theme_01_symbol_06
		6219, // 81 theme_01_symbol_07
		7901, // 82 theme_01_symbol_08
		4245, // 83 theme_01_symbol_09
		6894, // 84 theme_01_symbol_10
		8135, // 85 theme_01_symbol_11
		7673, // 86 theme_01_symbol_12
		2091, // 87 theme_01_table_01
		2107, // 88 theme_01_table_02
		2730, // 89 theme_01_table_03
		2300, // 90 theme_01_table_04
		2196, // 91 theme_01_table_05
		1671, // 92 theme_01_table_06
		2544, // 93 theme_01_table_07
		2079, // 94 theme_01_table_08
		1827, // 95 theme_01_table_09
		2820, // 96 theme_01_table_10
		1221, // 97 theme_01_table_11
		1166, // 98 theme_01_table_12
		2090, // 99 theme_01_table_13
		2735, // 100 theme_01_table_14
		2125, // 101 theme_01_table_15
		99684, // 102 theme_02_bg
		39451, // 103 theme_02_thumb
		1380, // 104 theme_02_lines_1
		1499, // 105 theme_02_lines_2
		1483, // 106 theme_02_lines_3
		1457, // 107 theme_02_lines_4
		1502, // 108 theme_02_lines_5
		23886, // 109 theme_02_menu_bar
		3074, // 110 theme_02_menu_buttondown
		3209, // 111 theme_02_menu_buttonup
		9647, // 112 theme_02_symbol_01
		5906, // 113 theme_02_symbol_02
		8879, // 114 theme_02_symbol_03
		6620, // 115 theme_02_symbol_04
		7338, // 116 theme_02_symbol_05
		6449, // 117 theme_02_symbol_06
		5647, // 118 theme_02_symbol_07
		7942, // 119 theme_02_symbol_08
		5020, // 120 theme_02_symbol_09
		7472, // 121 theme_02_symbol_10
		5246, // 122 theme_02_symbol_11
		8759, // 123 theme_02_symbol_12
		2307, // 124 theme_02_table_01
		2138, // 125 theme_02_table_02
		2641, // 126 theme_02_table_03
		2247, // 127 theme_02_table_04
		2150, // 128 theme_02_table_05
		1966, // 129 theme_02_table_06
		2187, // 130 theme_02_table_07
		2166, // 131 theme_02_table_08
		2015, // 132 theme_02_table_09
		2760, // 133 theme_02_table_10
		2202, // 134 theme_02_table_11
		1235, // 135 theme_02_table_12
		2112, // 136 theme_02_table_13
		2051, // 137 theme_02_table_14
		2437, // 138 theme_02_table_15
		70781, // 139 theme_03_bg
		49116, // 140 theme_03_thumb
		1555, // 141 theme_03_lines_1
		1721, // 142 theme_03_lines_2
		1733, // 143 theme_03_lines_3
		1747, // 144 theme_03_lines_4
		1744, // 145 theme_03_lines_5
		25736, // 146 theme_03_menu_bar
		3319, // 147 theme_03_menu_buttondown
		3316, // 148 theme_03_menu_buttonup
		5861, // 149 theme_03_symbol_01
		5753, // 150 theme_03_symbol_02
		3532, // 151 theme_03_symbol_03
		8458, // 152 theme_03_symbol_04
		6346, // 153 theme_03_symbol_05
		3592, // 154 theme_03_symbol_06
		6966, // 155 theme_03_symbol_07
		3866, // 156 theme_03_symbol_08
		6118, // 157 theme_03_symbol_09
		6600, // 158 theme_03_symbol_10
		5326, // 159 theme_03_symbol_11
		4899, // 160 theme_03_symbol_12
		1631, // 161 theme_03_table_01
		1749, // 162 theme_03_table_02
		1876, // 163 theme_03_table_03
		2854, // 164 theme_03_table_04
		2272, // 165 theme_03_table_05
		1226, // 166 theme_03_table_06
		2303, // 167 theme_03_table_07
		1667, // 168 theme_03_table_08
		2126, // 169 theme_03_table_09
		2836, // 170 theme_03_table_10
		1485, // 171 theme_03_table_11
		1294, // 172 theme_03_table_12
		2003, // 173 theme_03_table_13
		2304, // 174 theme_03_table_14
		2020, // 175 theme_03_table_15
		3350, // 176 ui_arrowl_off
		3468, // 177 ui_arrowl_on
		3488, // 178 ui_arrowr_off
		3494, // 179 ui_arrowr_on
		14182, // 180 ui_banner
		5067, // 181 ui_button
		14847, // 182 ui_change
		3052, // 183 ui_coin
		3392, // 184 ui_infobanner
		32381, // 185 ui_jackpot
		16123, // 186 ui_jackpot2
		3217, // 187 ui_lever
		3935, // 188 ui_lock
		59985, // 189 ui_logo
		11409, // 190 ui_popup_blue
		11731, // 191 ui_popup_green
		10898, // 192 ui_popup_red
		3296, // 193 ui_select
		2213, // 194 ui_slidebar
		1874, // 195 ui_slider
		5442, // 196 ui_switch_off
		5458, // 197 ui_switch_on
		13142, // 198 ui_table
		609, // 199 ui_menu_arrowl
		763, // 200 ui_menu_arrowlon
		612, // 201 ui_menu_arrowr
		842, // 202 ui_menu_configoff
		2104, // 203 ui_menu_configon
		534, // 204 ui_menu_infooff
		1368, // 205 ui_menu_infoon
		1095, // 206 ui_menu_shopoff
		2105, // 207 ui_menu_shopon
		1156, // 208 ui_menu_soundoffoff
		2369, // 209 ui_menu_soundoffon
		850, // 210 ui_menu_soundonoff
		2053, // 211 ui_menu_soundonon
		669, // 212 ui_menu_tutooff
		1421, // 213 ui_menu_tutoon
		781, // 214 ui_menu_winoff
		1780, // 215 ui_menu_winon
		3601, // 216 ui_option_00
		5088, // 217 ui_option_01
		5109, // 218 ui_option_02
		5404, // 219 ui_option_03
		5462, // 220 ui_option_04
		11731, // 221 ui_option_popup_green
		3848, // 222 ui_shop_border
		10505, // 223 ui_shop_coin01
		11642, // 224 ui_shop_coin02
		13947, // 225 ui_shop_coin03
		17929, // 226 ui_shop_coin04
		19316, // 227 ui_shop_coin05
		15513, // 228 ui_shop_coin06
		959, // 229 log_changelog
		8497, // 230 sfx_bet1
		7352, // 231 sfx_bet2
		7691, // 232 sfx_bet3
		10856, // 233 sfx_blink
		4050, // 234 sfx_btn_down
		4286, // 235 sfx_btn_up
		4349, // 236 sfx_button
		22797, // 237 sfx_buytheme
		13106, // 238 sfx_changecoin
		7126, // 239 sfx_closemenu
		3828, // 240 sfx_coincounter
		9140, // 241 sfx_menuclose
		9332, // 242 sfx_menuopen
		19428, // 243 sfx_moneyback
		1746687, // 244 sfx_music
		9531, // 245 sfx_pulllever
		5650, // 246 sfx_select_light
		11535, // 247 sfx_slotspin
		5895, // 248 sfx_slotstop
		5721, // 249 sfx_switch_off
		5788, // 250 sfx_switch_on
		10787, // 251 sfx_timemoney
		4391, // 252 sfx_win
		9110, // 253 sfx_win_1
		14396, // 254 sfx_win_2
	};
	
}
