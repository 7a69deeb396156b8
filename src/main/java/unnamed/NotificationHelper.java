/*
 * Static helpers that post or cancel a notification by id through SystemNotifier's shared
 * instance.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;

public class NotificationHelper {

	public static void notify(Context pContext, int id, Notification item) {
		SystemNotifier controller = SystemNotifier.getInstance(pContext);
		controller.notify(id, item);
	}

	public static void cancel(Context pContext, int id) {
		SystemNotifier controller = SystemNotifier.getInstance(pContext);
		controller.cancel(id);
	}

}
