/*
 * Classifies only the active network. Anything that is not a mobile network, wifi included, gives
 * UNKNOWN, so WIFI is never returned here. A mobile network whose extra info names a wap access
 * point gives WAP, and any other mobile network gives NET.
 */
package com.iflytek.blc.system;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 数据网络的接入点类型，取自当前网络的接入点名称（如cmwap、cmnet、3gnet）；无网络时为UNKNOWN
 */
public class ApnManager {
    private Context context;

    public ApnManager(Context context, SimInfoManager simInfoManager) {
        this.context = context;
    }

    public ApnAccessorType getAPNType() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is treated the same as having no active network.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return ApnAccessorType.UNKNOWN;
        }
        String apn = info.getExtraInfo();
        // The match ignores case and can be anywhere in the name, so "CMWAP" gives WAP; a null
        // name or "cmnet" gives NET.
        if (apn != null && apn.toLowerCase().contains("wap")) {
            return ApnAccessorType.WAP;
        }
        return ApnAccessorType.NET;
    }
}
