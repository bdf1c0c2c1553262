/*
 * Shows a splash image, then starts ActivityGame.
 */
package com.jalreto.game.Slots;

import com.jalreto.game.engine.SplashActivity;

public final class ActivityMain extends SplashActivity {
	public ActivityMain() {
		super(ActivityGame.class, "magmamobilegames.png", 400, 2000);
	}
}
