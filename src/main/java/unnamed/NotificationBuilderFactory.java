package unnamed;

import android.os.Build;

public class NotificationBuilderFactory {
	public static NotificationBuilder create() {
		if (Build.VERSION.SDK_INT >= 14)
			return new DefaultNotificationBuilder();
		else
			return new NotificationBuilder();
	}
}
