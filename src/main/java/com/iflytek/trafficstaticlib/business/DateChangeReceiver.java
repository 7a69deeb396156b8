/*
 * Reacts to the system's date-change and time-set broadcasts by comparing today's date string from
 * DateUtil with the value saved under SETTING_LAST_MONTH. When the two differ, it saves the new
 * date. It then passes the previous date to the listener's onDateChanged, but only while a mobile
 * data connection is up.
 */
package com.iflytek.trafficstaticlib.business;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import unnamed.DateUtil;
import unnamed.NetworkUtil;
import unnamed.SettingStoreHolder;
import unnamed.TrafficLog;
import unnamed.TrafficStatistics;

/**
 * 广播接收者。日期变更及时间设定的监听
 * 
 */
public class DateChangeReceiver extends BroadcastReceiver {
	private TrafficStatistics listener;
	private static final String TAG = DateChangeReceiver.class
			.getSimpleName();
	public DateChangeReceiver(TrafficStatistics l) {
		listener = l;
	}
	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent == null)
			return;
		String action = intent.getAction();
		if(TextUtils.isEmpty(action))return;
		TrafficLog.logDebug(TAG, "action:" +action);
		if(action.equals(Intent.ACTION_DATE_CHANGED) ||  //天发生变化
				action.equals(Intent.ACTION_TIME_CHANGED)){  //时间设定
			String currentDate = DateUtil.getTodayDate();
			TrafficLog.logInfo(TAG, "currentDate: " +currentDate);
			// With nothing saved, the default of a single space is compared, so the first
			// broadcast normally counts as a change.
			String lastDate = SettingStoreHolder.getInstance(context).getSetting("SETTING_LAST_MONTH", " ");
			TrafficLog.logInfo(TAG, "lastDate: " +lastDate);
			if(!currentDate.equals(lastDate)){ //如果时间发现变更
				TrafficLog.logInfo(TAG, "天变更");
				// The date is saved before the network check, so a change seen without mobile data
				// is recorded but never reported later.
				SettingStoreHolder.getInstance(context).setSetting("SETTING_LAST_MONTH", currentDate);
				//如果此时SIM卡处于【可以联网】状态
				if (NetworkUtil.isMobileConnected(context)) {
					listener.onDateChanged(lastDate);
				}
			}
		}
	}
}
