// Stand-in for the more-games list of the cross-promotion service, an outside service that can't
// be had here (the list comes from a server). Instead it shows a plain screen saying so; back
// closes it.
package com.jalreto.mmusia.activities;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * More games screen.
 */
public class MMUSIAMoreGamesActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setBackgroundColor(Color.BLACK);
		text.setTextColor(Color.WHITE);
		text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		text.setGravity(Gravity.CENTER);
		int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
		text.setPadding(pad, pad, pad, pad);
		text.setText(describe());
		setContentView(text);
	}

	protected String describe() {
		return "More games\n\nStand-in for the more-games list, which is not available here.\n\nPress back to return.";
	}
}
