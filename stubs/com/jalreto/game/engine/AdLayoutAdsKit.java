// Stand-in for the advertising layer, an outside service that can't be had here (no ad network,
// no account, no ad unit). Instead of an ad it shows a plain grey-blue box with the word "Ad", of
// the ad's size and at the ad's place, over the activity, and hides it when the game asks.
package com.jalreto.game.engine;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * An ad box laid over the activity's content. With no margins set it sits centred at the bottom of
 * the screen; with margins it sits at that offset from the top left corner.
 */
public class AdLayoutAdsKit extends AdLayout {
	private static final int BOX_COLOR = 0xFF3C5A78;

	private final int _width, _height;
	private int _marginLeft, _marginTop;
	private boolean _placed;
	private Activity _activity;
	private TextView _view;

	/**
	 * @param type     Format, which gives the size
	 * @param provider Ad network (unused: nothing is contacted)
	 * @param adUnitId Ad unit (unused: nothing is contacted)
	 */
	public AdLayoutAdsKit(AdType type, AdProvider provider, String adUnitId) {
		switch (type) {
		case SMARTBANNER:
			_width = Game.getDisplayWidth();
			_height = (int) Game.dpi(Game.isBigTablet() ? 90 : 50);
			break;
		case SQUARE:
			_width = (int) Game.dpi(300);
			_height = (int) Game.dpi(250);
			break;
		default:
			_width = (int) Game.dpi(320);
			_height = (int) Game.dpi(50);
			break;
		}
	}

	/**
	 * Returns this layout, which carries the size.
	 */
	public AdLayout getAdLayout() {
		return this;
	}

	/**
	 * Distance from the left of the screen, in screen pixels.
	 */
	public void setMarginLeft(int px) {
		_marginLeft = px;
		_placed = true;
	}

	/**
	 * Distance from the top of the screen, in screen pixels.
	 */
	public void setMarginTop(int px) {
		_marginTop = px;
		_placed = true;
	}

	@Override
	public int getTheoricalDpiWidth() {
		return _width;
	}

	@Override
	public int getTheoricalDpiHeight() {
		return _height;
	}

	@Override
	public void show(Activity a) {
		if (a == null)
			return;
		// The box belongs to one activity; a new activity, or one whose content was replaced, gets
		// a new box.
		if (_view == null || a != _activity || _view.getParent() == null) {
			removeView();
			_activity = a;
			_view = createView(a);
			ViewGroup content = (ViewGroup) a.findViewById(android.R.id.content);
			content.addView(_view, createParams());
		}
		_view.setVisibility(View.VISIBLE);
		_view.bringToFront();
	}

	@Override
	public void hide() {
		if (_view != null)
			_view.setVisibility(View.GONE);
	}

	private TextView createView(Activity a) {
		TextView view = new TextView(a);
		view.setBackgroundColor(BOX_COLOR);
		view.setTextColor(Color.WHITE);
		view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
		view.setGravity(Gravity.CENTER);
		view.setText("Ad");
		return view;
	}

	private FrameLayout.LayoutParams createParams() {
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(_width, _height);
		if (_placed) {
			params.gravity = Gravity.TOP | Gravity.LEFT;
			params.leftMargin = _marginLeft;
			params.topMargin = _marginTop;
		} else {
			params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		}
		return params;
	}

	private void removeView() {
		if (_view != null && _view.getParent() instanceof ViewGroup)
			((ViewGroup) _view.getParent()).removeView(_view);
		_view = null;
		_activity = null;
	}
}
