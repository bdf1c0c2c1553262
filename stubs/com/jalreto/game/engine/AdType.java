// Stand-in for the advertising layer, an outside service that can't be had here. The format only
// decides the size of the plain box that AdLayoutAdsKit shows instead of an ad.
package com.jalreto.game.engine;

/**
 * Ad formats: BANNER 320x50 dp, SMARTBANNER the screen's width by 50 dp (90 dp on big tablets),
 * SQUARE 300x250 dp.
 */
public enum AdType {
	BANNER, SMARTBANNER, SQUARE
}
