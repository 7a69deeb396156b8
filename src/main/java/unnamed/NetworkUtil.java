/*
 * Answers connectivity questions through the platform ConnectivityManager: whether the active
 * network is connected, and whether the mobile or the Wi-Fi network is in the CONNECTED state.
 * Each method looks up the service from the given context on every call and keeps no state. A null
 * context, a missing service or missing network info each yield false. The mobile check is what
 * StatisticsHandler uses to decide whether a counting cycle runs.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {

    private static String TAG = NetworkUtil.class.getSimpleName();

    /**
     * 网络是否可用
     *
     * @param pContext 上下文
     * @return true 可用     false 不可用
     */
    public static boolean isNetworkConnected(Context pContext) {
        // A null context is logged and treated as offline instead of throwing.
        if (null == pContext) {
            TrafficLog.logInfo(TAG, "null == pContext");
            return false;
        }
        // Any exception from the service lookup or the query is logged and turned into false, so
        // callers never see a failure from this method.
        try {
            final ConnectivityManager lConnectivityManager = (ConnectivityManager) pContext
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (null == lConnectivityManager) {
                return false;
            }
            final NetworkInfo lNetworkInfo = lConnectivityManager
                    .getActiveNetworkInfo();
            // An active network that exists but is not connected, such as one still connecting,
            // counts as unavailable.
            if (null != lNetworkInfo && lNetworkInfo.isConnected()) {
                return true;
            }
        } catch (Exception e) {
            TrafficLog.logError(TAG, "", e);
        }
        return false;
    }

    /**
     * 判断移动数据网络是否打开
     * ConnectivityManager.TYPE_MOBILE
     *
     * @param context 上下文
     * @return true：打开 false：关闭
     */
    public static boolean isMobileConnected(Context context) {
        boolean result = false;
        if (null == context) {
            TrafficLog.logInfo(TAG, "null == pContext");
        } else {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (null != manager) {
                // Asks for the mobile network by type rather than for the active network, so the
                // answer reflects the mobile network's own state whichever network is the default.
                NetworkInfo mobileNetworkInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                if (null == mobileNetworkInfo) {
                    TrafficLog.logInfo(TAG, "null == mobileNetworkInfo");
                } else {
                    // Only State.CONNECTED gives true; CONNECTING, SUSPENDED and the other states
                    // give false. Unlike isNetworkConnected, nothing here is wrapped in try/catch.
                    result = (mobileNetworkInfo.getState() == NetworkInfo.State.CONNECTED) ? true : false;
                    TrafficLog.logInfo(TAG, "mobile connected = " + result);
                }
            }
        }
        return result;
    }

    /**
     * 判断无线网络是否打开
     * ConnectivityManager.TYPE_WIFI
     *
     * @param context 上下文
     * @return true：打开 false：关闭
     */
    public static boolean isWifiConnected(Context context) {
        boolean result = false;
        if (null == context) {
            TrafficLog.logInfo(TAG, "null == pContext");
        } else {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (null != manager) {
                // This is the same per-type check as the mobile method, applied to the Wi-Fi
                // network.
                NetworkInfo wifiNetworkInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                if (null == wifiNetworkInfo) {
                    TrafficLog.logInfo(TAG, "null == mobileNetworkInfo");
                } else {
                    result = (wifiNetworkInfo.getState() == NetworkInfo.State.CONNECTED) ? true : false;
                    TrafficLog.logInfo(TAG, "wifi connected = " + result);
                }
            }
        }
        return result;
    }
}
