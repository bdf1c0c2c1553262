package com.jalreto.game.engine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.jalreto.game.engine.menus.MenuEx;
import com.jalreto.game.engine.menus.MenuItemEx;

/**
 * The activity that runs the game: it sizes the buffer, has the application build the game, then
 * runs the frame loop on the main thread, about 25 frames a second or 60 at GameRate.faster. Each
 * frame hands on the touches and the back key, runs the current stage's onAction then its onRender
 * into the buffer, and shows the buffer scaled to the screen.
 */
public class GameActivity extends Activity {
	private final Handler handler = new Handler();
	private GameView view;
	private boolean running;
	private boolean backPressed;
	private boolean returned;

	private final Runnable frame = new Runnable() {
		@Override
		public void run() {
			if (!running)
				return;
			handler.postDelayed(this, Game.getRate() == GameRate.faster ? 16 : 40);
			if (Game.getContext() == GameActivity.this)
				onFrame();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(Game.getParameters().APP_ORIENTATION);
		Game.attach(this);
		view = new GameView(this);
		FrameLayout root = new FrameLayout(this);
		root.addView(view);
		setContentView(root);
		((GameApplication) getApplication()).onEngineInitialize();
		StageManager.start();
		running = true;
		handler.post(frame);
	}

	private void onFrame() {
		GameStage stage = StageManager.getCurrentStage();
		if (stage == null)
			return;
		if (returned) {
			returned = false;
			stage.onEnter();
		}
		TouchScreen.latch();
		if (backPressed) {
			backPressed = false;
			stage.onBackButton();
		}
		stage.onAction();
		stage = StageManager.getCurrentStage();
		if (stage != null)
			stage.onRender();
		view.invalidate();
	}

	@Override
	protected void onDestroy() {
		running = false;
		handler.removeCallbacks(frame);
		Game.detach(this);
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		backPressed = true;
	}

	/**
	 * Back from an activity started for a result: the current stage is entered again.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		returned = true;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return onCreateOptionsMenu(new MenuEx(menu));
	}

	public boolean onCreateOptionsMenu(MenuEx menu) {
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return onOptionsItemSelected(new MenuItemEx(item));
	}

	public boolean onOptionsItemSelected(MenuItemEx item) {
		return false;
	}

	/**
	 * Shows the buffer stretched over the view and turns touches into buffer pixels.
	 */
	private static final class GameView extends View {
		private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
		private final Rect dst = new Rect();

		GameView(Context context) {
			super(context);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			dst.set(0, 0, getWidth(), getHeight());
			canvas.drawBitmap(Game.mBuffer, null, dst, paint);
		}

		@Override
		public boolean onTouchEvent(MotionEvent e) {
			int action = e.getActionMasked();
			int x = (int) (e.getX() * Game.mBufferWidth / getWidth());
			int y = (int) (e.getY() * Game.mBufferHeight / getHeight());
			if (action == MotionEvent.ACTION_DOWN)
				TouchScreen.queue(TouchScreen.DOWN, x, y);
			else if (action == MotionEvent.ACTION_MOVE)
				TouchScreen.queue(TouchScreen.MOVE, x, y);
			else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
				TouchScreen.queue(TouchScreen.UP, x, y);
			return true;
		}
	}
}
