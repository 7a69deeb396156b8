/*
 * Process-wide holder for the NotificationManager, created lazily with double-checked locking. The
 * manager comes from the Context passed on the first getInstance call, and later Contexts are
 * ignored.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

public class SystemNotifier {

	private static SystemNotifier instance = null;

	private NotificationManager manager = null;

	private SystemNotifier(Context context) {
		manager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	public static SystemNotifier getInstance(Context context) {
		if (instance == null) {
			synchronized (SystemNotifier.class) {
				if (instance == null) {
					instance = new SystemNotifier(context);
				}
			}
		}
		return instance;
	}

	public void notify(int id, Notification notification) {
		manager.notify(id, notification);
	}

	public void cancel(int id) {
		manager.cancel(id);
	}
}
