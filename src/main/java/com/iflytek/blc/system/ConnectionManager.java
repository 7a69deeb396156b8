/*
 * Asks ConnectivityManager again on every call and caches nothing, so each result shows the
 * network state at that moment.
 */
package com.iflytek.blc.system;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 当前网络类型：1 wifi，2 数据网络，3 无网络
 */
public class ConnectionManager {
    private Context context;

    public ConnectionManager(Context context) {
        this.context = context;
    }

    public int getCurrentNetworkType() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A network that exists but is still connecting also gives 3. Any connected type other
        // than wifi, not only mobile, gives 2.
        if (info == null || !info.isConnected()) {
            return 3;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
    }
}
