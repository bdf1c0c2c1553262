/*
 * Shows one image from the app's assets on a black background, scaled to fit, and fades it in from
 * transparent over fadeMs. A timer posted from onCreate then starts next and finishes this
 * activity. Because that timer starts at creation, showMs counts from the moment the splash
 * appears and includes the fade. Subclasses supply all four settings through the constructor.
 */
package com.jalreto.game.engine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

/**
 * Shows an image of the assets, fading in for fadeMs, for showMs in all, then starts next and
 * finishes.
 */
public abstract class SplashActivity extends Activity {
	private final Class<? extends Activity> next;
	private final String image;
	private final int fadeMs;
	private final int showMs;

	protected SplashActivity(Class<? extends Activity> next, String image, int fadeMs, int showMs) {
		this.next = next;
		this.image = image;
		this.fadeMs = fadeMs;
		this.showMs = showMs;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(Game.getParameters().APP_ORIENTATION);
		ImageView view = new ImageView(this);
		view.setBackgroundColor(Color.BLACK);
		view.setScaleType(ImageView.ScaleType.FIT_CENTER);
		try {
			// If the asset is missing or unreadable, the error is only logged: the splash stays
			// black and still moves on after showMs.
			view.setImageBitmap(BitmapFactory.decodeStream(getAssets().open(image)));
		} catch (Exception e) {
			e.printStackTrace();
		}
		AlphaAnimation fade = new AlphaAnimation(0.f, 1.f);
		fade.setDuration(fadeMs);
		view.startAnimation(fade);
		setContentView(view);
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				// Skipped once the activity is finishing, so a back press during the splash does
				// not launch next.
				if (!isFinishing()) {
					startActivity(new Intent(SplashActivity.this, next));
					finish();
				}
			}
		}, showMs);
	}
}
