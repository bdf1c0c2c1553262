// Stand-in for the before-exit list of the cross-promotion service, an outside service that can't
// be had here (the list comes from a server). Instead it shows a plain screen saying so; back
// closes it.
package com.jalreto.mmusia.activities;

/**
 * Other games screen, opened from the quit menu.
 */
public class MMUSIABeforeExitActivity extends MMUSIAMoreGamesActivity {

	@Override
	protected String describe() {
		return "Other games before exit\n\nStand-in for the list of other games shown before leaving, which is not available here.\n\nPress back to return.";
	}
}
