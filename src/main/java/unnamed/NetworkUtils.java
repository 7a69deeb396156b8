/*
 * Answers three connectivity questions from the system ConnectivityManager: whether the active
 * network is connected, and whether the Wi-Fi or the mobile network is in the CONNECTED state.
 * Each method returns false, rather than throwing, when the context, manager or network info is
 * missing, and logs a missing context or info. The methods are independent and share no state
 * apart from the log tag.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;

/**
 * ConnectivityManager提供了如下可获取的网络状态
 * #TYPE_MOBILE:3G网络
 * #TYPE_WIFI:wifi网络
 * #TYPE_MOBILE_MMS:MMS网络，多媒体信息服务
 * #TYPE_MOBILE_SUPL:secure user plane location
 * #TYPE_MOBILE_DUN:拨号上网或专线网络
 * #TYPE_MOBILE_HIPRI:移动gprs网络
 * #TYPE_WIMAX:一种无线城域网技术
 * #TYPE_BLUETOOTH:蓝牙
 * #TYPE_DUMMY:虚拟网络接口
 * #TYPE_ETHERNET:以太网，有线宽带连接方式
 * #TYPE_MOBILE_FOTA:固件无线升级服务
 */
public class NetworkUtils {
    private static final String TAG = NetworkUtils.class.getSimpleName();

    public static boolean isNetworkConnected(Context pContext) {
        boolean result;

        result = false;
        if (null == pContext) {
            LogUtil.logInfo(TAG, "null == pContext");

            return result;
        }

        // Only this method wraps its lookups in a catch-all, so any exception here is logged and
        // becomes false; the other two methods let such exceptions reach the caller.
        try {
            ConnectivityManager cm;
            NetworkInfo info;

            cm = (ConnectivityManager) pContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (null != cm) {
                info = cm.getActiveNetworkInfo();
                // An active network that exists but is not yet connected counts as not connected.
                if ((null != info) && info.isConnected()) {
                    result = true;
                }
            }
        }
        catch (Exception e) {
            LogUtil.logErrorWithThrowable(TAG, "", e);
        }

        return result;
    }

    // WIFI 连接状态
    public static boolean isWifiConnected(Context pContext) {
        boolean result = false;

        if (null == pContext) {
            LogUtil.logInfo(TAG, "null == pContext");

            return false;
        }

        ConnectivityManager cm;
        NetworkInfo info;
        State mWifi;

        cm = (ConnectivityManager) pContext.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (null == cm) {
            return false;
        }

        // Looking up a network by type can return null, and that case is reported as not
        // connected.
        info = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        if (null == info) {
            LogUtil.logInfo(TAG, "null == mobileNetworkInfo");

            return false;
        }

        mWifi = info.getState();

        // Only CONNECTED counts; CONNECTING, SUSPENDED and every other state give false.
        if (mWifi == State.CONNECTED) {
            result = true;
        }

        return result;
    }

    // 移动数据链接
    public static boolean isMobileConnected(Context pContext) {
        boolean result = false;

        if (null == pContext) {
            LogUtil.logInfo(TAG, "null == pContext");

            return false;
        }

        ConnectivityManager cm;
        NetworkInfo info;
        State mMobile;

        cm = (ConnectivityManager) pContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (null == cm) {
            return false;
        }

        // Same checks as isWifiConnected, applied to the mobile network type.
        info = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        if (null == info) {
            LogUtil.logInfo(TAG, "null == mobileNetworkInfo");

            return false;
        }

        mMobile = info.getState();

        if (mMobile == State.CONNECTED) {
            result = true;
        }

        return result;
    }
}
