/*
 * Static helpers that the game calls for dialogs, sharing and analytics. showAbout and
 * showAsk4Rate build AlertDialogs from inflated layouts and fill their text from string resources
 * and GamePak. The rating dialog can switch off later prompts through PrefManager and reports each
 * answer through analytics, which wraps GoogleAnalytics tracking and App.trace logging.
 */
package com.jalreto.game.Slots;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jalreto.game.Slots.managers.PrefManager;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GamePak;
import com.jalreto.game.engine.thirdparty.GoogleAnalytics;

public class Common {
	
	public static void showAbout(Context context) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		LayoutInflater li = LayoutInflater.from(context);
		View v = li.inflate(R.layout.about, null);
		WebView web = (WebView)v.findViewById(R.id.webAbout);
		String html = context.getString(R.string.about);
		// The about HTML has two placeholders: ¤1¤ becomes the app version name and ¤2¤ becomes
		// GamePak text 229, with newlines turned into <br/> so its line breaks show in HTML.
		html = html.replace("¤1¤", Game.getAppVersionName());
		html = html.replace("¤2¤", GamePak.getText(229).replace("\n", "<br/>"));
		// With a null base URL and about:blank as the history URL, the page is rendered only from
		// the string itself.
		web.loadDataWithBaseURL(null, html, "text/html", "utf-8", "about:blank");
		builder.setView(v);
		builder.setCancelable(true);
		builder.setTitle(String.format(context.getString(R.string.res_about), context.getString(R.string.app_name)));
		// The close listener is empty because AlertDialog dismisses itself when a builder button
		// is clicked.
		builder.setPositiveButton(context.getString(R.string.res_close), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {}
		});
		builder.show();
	}

	/**
	 * Returns the package manager's versionName, or an empty string when the lookup throws
	 * NameNotFoundException.
	 */
	public static String getAppVersion(Context ctx) {
		String version = "";
		try {
			PackageManager pm = ctx.getPackageManager();
			String packageName = ctx.getPackageName();
			PackageInfo pi = pm.getPackageInfo(packageName, 0);
			version = pi.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return version;
	}	
	
	public static void share() {
		String title = String.format(Game.getResString(R.string.res_share_title), Game.getResString(R.string.app_name));
		// The formatted title is passed twice, followed by the GOO_GL_LINK from the app
		// parameters.
		Game.share(Game.getResString(R.string.res_share_txt), title, title, Game.getParameters().GOO_GL_LINK);
	}

	/**
	 * Any tracking exception is printed and swallowed, so a button handler that calls this never
	 * fails because of analytics; when tracking throws, the trace line is skipped.
	 */
	public static void analytics(String path) {
		try {
			GoogleAnalytics.trackAndDispatch(path);
			App.trace("ANALYTICS: " + path);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}	
	
	public static void showAsk4Rate(final Context context) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		LayoutInflater li = LayoutInflater.from(context);
		View v = li.inflate(R.layout.ask4rate, null);
		final Button btnYes = (Button) v.findViewById(R.id.btnAskYes);
		final Button btnNo = (Button) v.findViewById(R.id.btnAskNo);
		TextView txtAskRating = (TextView) v.findViewById(R.id.txtAskRating);
		txtAskRating.setText(String.format(Game.getResString(R.string.ask4rate_text),Game.getResString(R.string.app_name)));
		final CheckBox check = (CheckBox) v.findViewById(R.id.chkNeverAskAgain);
		check.setChecked(false);
		
		builder.setView(v);
		builder.setIcon(R.drawable.icon32);
		builder.setCancelable(true);
		builder.setTitle(context.getString(R.string.res_about));
		
		// The dialog is created and shown before the listeners are attached so they can capture it
		// and call dismiss, since the layout's own buttons do not close it.
		final AlertDialog dialog = builder.create();
		dialog.show();
		
		btnYes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				Game.getMarket().showCurrentGame();
				// Answering yes opens the store page and turns off later prompts whether or not
				// the checkbox is ticked.
				PrefManager.disableAsk4Rate();
				Common.analytics("ask4Rate/yes");
			}
		});
		btnNo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				if(check.isChecked()) {
					PrefManager.disableAsk4Rate();
				}
				// The flag is read after the optional disable call, so the logged path reflects
				// any change that call made.
				if(PrefManager.noAsk4Rate) {
					Common.analytics("ask4Rate/Later/NeverAgain");
				} else {
					Common.analytics("ask4Rate/Later");
				}
			}
		});
	}
}
