/*
 * Tracks which network type is active from connectivity broadcasts and acts only on transitions.
 * Two flags remember the last state seen, so repeated broadcasts for the same Wi-Fi or mobile
 * connection are ignored. Switching to Wi-Fi calls the static TrafficStatistics.cancelPending.
 * Switching to mobile data calls triggerStatistics on the listener given to the constructor.
 */
package com.iflytek.trafficstaticlib.business;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import unnamed.NetworkUtil;
import unnamed.TrafficLog;
import unnamed.TrafficStatistics;

/**
 * 广播接收者。接收系统与网络连接状态相关的广播。
 * 
 */
public class NetworkChangeReceiver extends BroadcastReceiver {
	/**
	 * Both flags start false, so the first Wi-Fi or mobile broadcast after construction is always
	 * treated as a transition.
	 */
	private boolean wifiConnected = false;
	private boolean mobileConnected = false;
	private TrafficStatistics listener;

	public NetworkChangeReceiver(TrafficStatistics l) {
		listener = l;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if(intent == null || intent.getAction()  == null) return;
		String action = intent.getAction();
		if(ConnectivityManager.CONNECTIVITY_ACTION.equals(action)){ //网络连接状态变更
			TrafficLog.logDebug("NetworkChangeReceiver", "网络发生切换");
			// Losing all connectivity clears both flags, so reconnecting to the same network type
			// is handled as new.
			if(!NetworkUtil.isNetworkConnected(context)){  //无网络状态
				TrafficLog.logInfo("NetworkChangeReceiver", "无网");
				wifiConnected = false;
				mobileConnected = false;
			}else if(NetworkUtil.isWifiConnected(context)){ //如果wifi网络可以连接
				TrafficLog.logDebug("NetworkChangeReceiver", "WifiNetworkConnected");
				if(!wifiConnected){
					TrafficLog.logInfo("NetworkChangeReceiver", "连上wifi");
					wifiConnected = true;
					mobileConnected = false;
					
					//连上wifi时，立刻停止与之相关的任务
					TrafficStatistics.cancelPending();
				}
			}else if(NetworkUtil.isMobileConnected(context)){ // 如果不是wifi，则判断是否是数据网络可以使用
				TrafficLog.logDebug("NetworkChangeReceiver", "MobileNetworkConnected");
				if(!mobileConnected){
					TrafficLog.logInfo("NetworkChangeReceiver", "连上数据网络");
					wifiConnected = false;
					mobileConnected = true;
					listener.triggerStatistics();
				}
			}
		}
	}
}
