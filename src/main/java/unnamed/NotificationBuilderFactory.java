/*
 * Picks DefaultNotificationBuilder from API 14 onward and this plain builder below it.
 */
package unnamed;

import android.os.Build;

public class NotificationBuilderFactory {
	public static NotificationBuilder create() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
			return new DefaultNotificationBuilder();
		else
			return new NotificationBuilder();
	}
}
