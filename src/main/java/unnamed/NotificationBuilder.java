/*
 * Builds a plain Notification whose tap and dismiss actions start services through
 * PendingIntent.getService. NotificationBuilderFactory returns this class only below API 14, and
 * build passes no custom view to buildNotification.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

public class NotificationBuilder {
	public NotificationBuilder() {
		super();
	}

	public Notification build(Context context, Bitmap largeIcon, int smallIcon, Intent contentIntent,
			Intent deleteIntent, String contentTitle, String contentText, boolean isActive,
			int requestCode, int requestDeleteCode) {
		return buildNotification(context, largeIcon, smallIcon, contentIntent, deleteIntent,
				contentTitle, contentText, null, isActive, requestCode, requestDeleteCode);
	}

	private Notification buildNotification(Context context, Bitmap largeIcon, int smallIcon,
			Intent contentIntent, Intent deleteIntent, String contentTitle, String contentText,
			RemoteViews contentView, boolean isActive, int requestCode, int requestDeleteCode) {
		Intent intent = contentIntent;
		// A null content intent becomes an empty Intent, so a PendingIntent can still be created.
		if (intent == null)
			intent = new Intent();

		Notification notification = new Notification(smallIcon, contentText, 0);
		notification.tickerText = contentTitle;
		notification.icon = smallIcon;
		if (largeIcon != null) {
			notification.largeIcon = largeIcon;
		}
		// Because of FLAG_UPDATE_CURRENT, an existing pending intent with the same requestCode
		// takes this intent's extras. Separate requestCode and requestDeleteCode values keep the
		// tap and dismiss actions apart.
		PendingIntent pendingIntent = PendingIntent.getService(context.getApplicationContext(),
				requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		notification.contentIntent = pendingIntent;
		if (contentView != null) {
			notification.contentView = contentView;
		}
		if (deleteIntent != null) {
			PendingIntent deletePendingIntent = PendingIntent.getService(
					context.getApplicationContext(), requestDeleteCode, deleteIntent,
					PendingIntent.FLAG_UPDATE_CURRENT);
			notification.deleteIntent = deletePendingIntent;
		}
		// An active notification is ongoing and cannot be swiped away; otherwise it is removed
		// when tapped.
		if (isActive)
			notification.flags |= Notification.FLAG_ONGOING_EVENT;
		else
			notification.flags |= Notification.FLAG_AUTO_CANCEL;
		return notification;
	}
}
