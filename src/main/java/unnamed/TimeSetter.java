/*
 * Schedules and cancels one-shot wall-clock alarms that start FlowSaleService with a timeout
 * action and the request code as the taskid extra. Scheduling and cancelling both rebuild the same
 * PendingIntent from the request code, which lets cancelAlarm match an alarm set earlier. Each
 * request code therefore has at most one pending alarm.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.iflytek.flow.core.FlowSaleService;

public class TimeSetter {
	/**
	 * 设置一次性闹钟
	 * @param context
	 * @param time 闹钟时间点
	 * @param requestCode 标签Type
	 */
	public static void scheduleOneShotAlarm(Context context, int requestCode, long time) {
		LogUtil.logInfo("TimeSetter", "设置一次性闹钟, task=" + taskName(requestCode));
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		// From KitKat on, set may be batched or deferred, so setExact is used to fire at the given
		// time. RTC alarms do not wake a sleeping device.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			alarmManager.setExact(AlarmManager.RTC, time, buildPendingIntent(context, requestCode));
		} else {
			alarmManager.set(AlarmManager.RTC, time, buildPendingIntent(context, requestCode));
		}
	}

	private static PendingIntent buildPendingIntent(Context context, int requestCode) {
		Intent intent = new Intent(context, FlowSaleService.class);
		intent.setAction("com.iflytek.flow.core.constant.action.timeover");
		intent.putExtra("taskid", requestCode);
		// FLAG_UPDATE_CURRENT reuses a matching PendingIntent and replaces its extras, so
		// scheduling the same code again replaces the earlier alarm.
		return PendingIntent.getService(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
	}

	/**
	 * 取消闹钟
	 * @param context
	 * @param requestCode 标签Type
	 */
	public static void cancelAlarm(Context context, int requestCode) {
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		if (alarmManager != null) {
			try {
				alarmManager.cancel(buildPendingIntent(context, requestCode));
			} catch (Exception e) {
				LogUtil.logErrorWithThrowable("TimeSetter", "", e);
			}
		}
	}

	// 任务类型
	private static String taskName(int type) {
		String name;
		switch (type) {
			case 3:
				name = "配置信息";
				break;
			case 14:
				name = "日活";
				break;
			case 13:
				name = "CTR消息请求";
				break;
			case 10:
				name = "流量统计上传";
				break;
			case 18:
				name = "请求本地提醒配置";
				break;
			// Any code not listed gets a generic label; the name is used only in the log line.
			default:
				name = "位置任务";
				break;
		}
		return name;
	}
}
