/*
 * Handles a reminder notification through broadcasts sent back to this class. scheduleNotif sets
 * an alarm that delivers a "Notif" URI. onReceive then posts a notification showing the player's
 * coins and chips plus the largest away-time gain. Tapping it sends "Start", which dismisses it,
 * logs the event and opens the game. Deleting it sends "Cancel", which dismisses it and logs.
 * Posting and dismissing share one notification id, so each new notification replaces the last.
 */
package com.jalreto.game.Slots;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.RemoteViews;

import com.jalreto.game.Slots.managers.GameManager;
import com.jalreto.game.Slots.managers.PrefManager;
import com.jalreto.game.Slots.managers.TimeManager;
import com.jalreto.game.engine.Game;

import java.util.Calendar;

public class AlarmReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (null != intent) {
			Uri data = intent.getData();
			if (null != data) {
				String uri = data.toString();
				if ("Notif".equals(uri)) {
					// The away-time gain is indexed by the active theme, so the displayed total
					// depends on which theme is selected.
					int maxAwayGain = TimeManager.MAX_COIN_OUTGAME[PrefManager.themesActifs];
					int scoreDispo = maxAwayGain + (PrefManager.totalCoins + PrefManager.totalChips);
					// The marked placeholder in the localized text is replaced by the total,
					// formatted for the locale.
					String text = Game.getResString(R.string.notif_text).replace("\u00a41\u00a4", GameManager.getNumberLocale(scoreDispo));
					Notification nf = new Notification(R.drawable.icon, Game.getResString(R.string.notif_title), System.currentTimeMillis());
					RemoteViews r = new RemoteViews(context.getPackageName(), R.layout.notification);
					r.setTextViewText(R.id.text, text);
					nf.contentView = r;
					// Both actions are broadcasts back to this receiver, which routes them by
					// their data string.
					nf.contentIntent = getBroadcastIntent(context, "Start");
					nf.deleteIntent = getBroadcastIntent(context, "Cancel");
					notify(context, nf);
					Common.analytics("notif/append");
				} else if ("Cancel".equals(uri)) {
					dismiss(context);
					Common.analytics("notif/cancel");
				} else if ("Delete".equals(uri)) {
					dismiss(context);
					Common.analytics("notif/delete");
				} else if ("Start".equals(uri)) {
					dismiss(context);
		            Common.analytics("notif/startgame");
		            startGame(context);
				}
    		}
		}
	}
	
	private static final void startGame(Context context) {
        Intent i = new Intent(context, ActivityGame.class);
        // NEW_TASK is needed because a receiver's context has no activity task to start into.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);		
	}
	
	private static final void notify(Context context, Notification nf) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (null != nm){
        	// The fixed id matches dismiss, so cancel removes exactly this notification.
        	nm.notify(12345, nf);
        }
	}
	
	private static final void dismiss(Context context) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (null != nm){
        	nm.cancel(12345);
        }
	}
	
	/**
	 * Request code and flags are the same for "Start" and "Cancel". The intents differ only by
	 * their data URI, and that is enough for them to be separate PendingIntents.
	 */
	private PendingIntent getBroadcastIntent(Context context, String s) {
        Intent i = new Intent(context, this.getClass());
        i.setData(Uri.parse(s));
        return (PendingIntent.getBroadcast(context, 0, i, 0));
    }
	
	public final static void scheduleNotif() {
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(System.currentTimeMillis());
		// The alarm is set OUTGAME_TOTAL_TIME seconds from now in wall-clock time, and RTC_WAKEUP
		// wakes the device for it.
		cal.add(Calendar.SECOND, TimeManager.OUTGAME_TOTAL_TIME);
		Context context = Game.getContext();
        Intent i = new Intent(context, AlarmReceiver.class);
        i.setData(Uri.parse("Notif"));
        // Every call builds an equal intent, so FLAG_UPDATE_CURRENT reuses one PendingIntent, and
        // AlarmManager.set then replaces any alarm still pending instead of adding one.
        PendingIntent pi = PendingIntent.getBroadcast(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        am.set(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), pi);
	}

}
