// Stand-in for the advertising layer, an outside service that can't be had here. The provider is
// accepted and not used: no ad network is contacted.
package com.jalreto.game.engine;

/**
 * Ad networks.
 */
public enum AdProvider {
	ADMOBMEDIATION
}
