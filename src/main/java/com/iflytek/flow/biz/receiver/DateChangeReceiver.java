/*
 * Detects a change of calendar day on date or time broadcasts. It compares today's formatted date
 * with the one stored under SETTING_LAST_MONTH. The constructor seeds that value, so a broadcast
 * on the same day as registration does nothing. On a change it stores the new date, marks today in
 * the month's Wi-Fi bitmask if Wi-Fi is connected, and clears UBAAdapter data.
 */
package com.iflytek.flow.biz.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.iflytek.flow.core.data.FlowSaleExtDataManager;

import unnamed.LogUtil;
import unnamed.NetworkUtils;
import unnamed.SpCacheManager;
import unnamed.TimeUtil;
import unnamed.UBAAdapter;

public class DateChangeReceiver extends BroadcastReceiver {

	public DateChangeReceiver(Context c) {
		String month = TimeUtil.formatToday("%d-%02d-%02d");
		SpCacheManager.getInstance(c).putString("SETTING_LAST_MONTH", month);
	}

	@Override
	public void onReceive(Context context, Intent intent) {

		if (null != intent) {

			LogUtil.logDebug("DateChangeReceiver", "action" + intent.getAction());

			String action = intent.getAction();

			// A time change that keeps the same day passes this filter, but the date comparison
			// below then skips all work.
			if (!TextUtils.isEmpty(action)
					&& (action.equals(Intent.ACTION_DATE_CHANGED) || action
							.equals(Intent.ACTION_TIME_CHANGED))) {

				String currentDate = TimeUtil.formatToday("%d-%02d-%02d");
				LogUtil.logInfo("DateChangeReceiver", "currentDate: "
						+ currentDate);

				// The default " " never equals a formatted date, so a missing stored value counts
				// as a change.
				String lastDate = SpCacheManager.getInstance(context)
						.getString("SETTING_LAST_MONTH", " ");
				LogUtil.logInfo("DateChangeReceiver", "lastDate: " + lastDate);

				if (!currentDate.equals(lastDate)) {

					LogUtil.logInfo("DateChangeReceiver", "月变更");

					// The new date is stored before the other work, so a repeat broadcast on the
					// same day is a no-op.
					SpCacheManager.getInstance(context).putString(
							"SETTING_LAST_MONTH", currentDate);

					if (NetworkUtils.isWifiConnected(context)) {
						FlowSaleExtDataManager.getInstance(context)
								.updateWifiState();
					}

					UBAAdapter.clear(context);
				}

			}
		}

	}
}
