/*
 * Turns a title, message, icons and two intents into a platform Notification through
 * Notification.Builder. build forwards to buildNotification with no custom views.
 * buildNotification sets the basic fields and wraps the click and delete intents as service
 * PendingIntents keyed by the given request codes. It then produces the Notification with the API
 * that suits the running SDK level and sets its contentIntent a second time.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.widget.RemoteViews;

public class DefaultNotificationBuilder extends NotificationBuilder {
	public DefaultNotificationBuilder() {
	}

	@Override
	public Notification build(Context context, Bitmap icon, int smallIcon,
			Intent clickIntent, Intent deleteIntent, String contentTitle,
			String contentMsg, boolean isActive, int requestCode,
			int requestDeleteCode) {
		// Because null is passed for the RemoteViews, the result always uses the standard title
		// and text layout and never gets the raised priority.
		return buildNotification(context, icon, smallIcon, clickIntent,
				deleteIntent, contentTitle, contentMsg, null, isActive,
				requestCode, requestDeleteCode);
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	private Notification buildNotification(Context context, Bitmap icon,
			int smallIcon, Intent clickIntent, Intent deleteIntent,
			String contentTitle, String contentMsg, RemoteViews remoteViews,
			boolean isActive, int requestCode, int requestDeleteCode) {
		Notification.Builder nb = new Notification.Builder(
				context.getApplicationContext());
		nb.setSmallIcon(smallIcon);
		// The notification time is fixed at zero rather than at the moment of posting.
		nb.setWhen(0L);
		nb.setContentText(contentMsg);
		nb.setContentTitle(contentTitle);

		if (icon != null) {
			nb.setLargeIcon(icon);
		}

		if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.JELLY_BEAN) {
			if (remoteViews != null) {
				nb.setPriority(Notification.PRIORITY_MAX);
			}
		}

		// Active notices stay ongoing and cannot be swiped away; other notices show the title as
		// ticker text and disappear when tapped.
		if (isActive) {
			nb.setOngoing(true);
		} else {
			nb.setOngoing(false);
			nb.setTicker(contentTitle);
			nb.setAutoCancel(true);
		}

		// A blank Intent is used when no click target is given, so a content PendingIntent is
		// always attached.
		if (clickIntent == null) {
			clickIntent = new Intent();
		}
		// getService makes a tap start a service rather than an activity. FLAG_UPDATE_CURRENT
		// makes a later notification with the same requestCode refresh the extras of the existing
		// PendingIntent instead of keeping the old ones.
		PendingIntent pendingClickIntent = PendingIntent.getService(
				context.getApplicationContext(), requestCode, clickIntent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		nb.setContentIntent(pendingClickIntent);

		if (deleteIntent != null) {
			PendingIntent pendingDeleteIntent = PendingIntent.getService(
					context.getApplicationContext(), requestDeleteCode,
					deleteIntent, PendingIntent.FLAG_UPDATE_CURRENT);
			nb.setDeleteIntent(pendingDeleteIntent);
		}

		// build() exists from JELLY_BEAN (API 16); older levels fall back to getNotification().
		Notification nt = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN ? nb.build() : nb
				.getNotification();

		if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.JELLY_BEAN) {
			if (remoteViews != null) {
				nt.contentView = remoteViews;
				nt.contentIntent = pendingClickIntent;
			} else {
				nt.contentIntent = pendingClickIntent;
			}
		} else {
			if (remoteViews != null) {
				nt.contentView = remoteViews;
			}
			nt.contentIntent = pendingClickIntent;
		}
		return nt;
	}
}
