/*
 * Process-wide singleton holding device and app identity for request URLs. The constructor fixes
 * the app id, OS id, app code, SDK version and language, and reads build fields and screen size
 * once. IMSI, device id, MAC address and Android id are read on first get and cached, with ""
 * returned when reading throws. getApnType is not cached and checks the network on every call.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;

import com.iflytek.blc.system.ApnAccessorType;
import com.iflytek.blc.system.ApnManager;
import com.iflytek.blc.system.ConnectionManager;
import com.iflytek.blc.system.SimInfoManager;

import java.lang.reflect.Field;

public class SDKAppConfig {
    private String appId = ""; // 内部使用Id
    private String imsi = ""; // 手机卡号
    private String deviceId = "";// 手机设备Id
    private String cachedMacAddress = ""; // 手机Mac
    private String osName = ""; // 客户端操作系統
    private String osId = ""; // 手机操作系统ID
    private String deviceInfo = ""; // 手机平台信息
    private String sdkVersion = ""; // sdk版本号
    private Context context;
    private String sessionId = "";
    private String deviceToken = "";
    private String macAddress = "";
    private String language = ""; // 语言
    private String appKey = ""; // App KEy
    private String extraInfo = "";
    private String androidId = "";
    private String screenSize = ""; // 手机屏幕大小
    private String packageName = ""; // 包名称
    /**
     * Build.TAGS read by reflection, also used as the fifth field of deviceInfo.
     */
    private String buildTag;

    private String appCode = "";

    private SimInfoManager simInfoManager;

    /**
     * Created by the first getInstance call; the Context given then is kept for the life of the
     * process.
     */
    private static SDKAppConfig instance;

    private SDKAppConfig(Context context) {
        this.context = context;
        this.appId = "100OpenSDK";
        this.osId = "Android";
        this.simInfoManager = new SimInfoManager(context);
        this.osName = "";
        this.appCode = "01001211";

        // 初始化部分值
        String hardware = "";
        // Build.HARDWARE exists from API 8, so older devices get an empty last field in
        // deviceInfo.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
            hardware = Build.HARDWARE;
        }

        buildTag = readBuildProp("TAGS");

        // 手机平台信息,由|分隔：手机品牌 | 手机型号 | 设备product | Android版本号 | buildTag | 硬件版本
        deviceInfo = readBuildProp("MANUFACTURER") + "|" + readBuildProp("MODEL") + "|"
                + readBuildProp("PRODUCT") + "|" + "ANDROID" + Build.VERSION.RELEASE + "|"
                + buildTag + "|" + hardware;

        StringBuilder version = new StringBuilder();
        try {

            version.append("2.1.2062");
            this.sdkVersion = version.toString();
        } catch (Exception e) {
            sdkVersion = "1.1.1XXX";
        }

        this.language = "zh";

        screenSize = readScreenSize(context);
        packageName = this.context.getPackageName();

    }

    /**
     * Later calls ignore their context and return the instance built from the first one.
     */
    public static SDKAppConfig getInstance(Context context) {
        if (instance == null) {
            synchronized (SDKAppConfig.class) {
                if (instance == null) {
                    instance = new SDKAppConfig(context);
                }
            }
        }
        return instance;
    }

    /**
     * Reads a public static Build field by name; a missing field or a null value gives "". The
     * Build instance has no effect on a static field.
     */
    private String readBuildProp(String fieldName) {
        try {
            Field field = Build.class.getField(fieldName);
            Build build = new Build();
            if (field != null)
                return field.get(build).toString();
        } catch (Exception e) {
        }
        return "";
    }

    public String getAppCode() {
        return appCode;
    }

    public String getImsi() {
        // The IMSI is cached only after a non-empty read, so a null or empty value makes the next
        // call try again; an exception returns "" and caches nothing.
        if (imsi == null || imsi.length() <= 0) {
            try {
                imsi = simInfoManager.getIMSINumber();
            } catch (Exception e) {
                LogUtil.logErrorWithThrowable("SDKAppConfig", "", e);
                return "";
            }
        }
        return imsi;
    }

    public String getDeviceId() {
        if (TextUtils.isEmpty(deviceId)) {
            try {
                deviceId = simInfoManager.getDeviceId();
            } catch (Exception e) {
                LogUtil.logErrorWithThrowable("SDKAppConfig", "", e);
                return "";
            }
        }
        return deviceId;
    }

    /**
     * Keeps only a non-empty MAC address, so failed reads are retried on later calls.
     */
    public String getCachedMacAddress() {
        if (TextUtils.isEmpty(cachedMacAddress)) {
            String macAddr = getMacAddress();
            if (macAddr != null && macAddr.length() > 0) {
                cachedMacAddress = macAddr;
            }
        }
        return cachedMacAddress;
    }

    public String getOsId() {
        return osId;
    }

    public String getDeviceInfo() {
        return deviceInfo;
    }

    public String getMacAddress() {
        // Reads the MAC address from the current Wi-Fi connection info; it stays empty when there
        // is no connection info.
        if (macAddress == null || macAddress.length() <= 0) {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            if (wifiInfo != null) {
                macAddress = wifiInfo.getMacAddress();
            }
        }

        return macAddress;
    }

    private String readScreenSize(Context context) {
        Point point = new Point(0, 0);

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();

        if (display != null) {
            display.getSize(point);
        }

        // Gives a string such as "1080*1920", or "0*0" when there is no default display.
        return point.x + "*" + point.y;
    }

    /**
     * Network type 1 counts as Wi-Fi; otherwise ApnManager decides. The result is null if either
     * lookup throws.
     */
    public ApnAccessorType getApnType() {
        ApnAccessorType preType = null;

        try {
            ConnectionManager connectionManager = new ConnectionManager(context);
            // 1 表示 WIFI 网络
            if (connectionManager.getCurrentNetworkType() == 1) {
                preType = ApnAccessorType.WIFI;
            } else {
                ApnManager apnManager = new ApnManager(context, this.simInfoManager);
                preType = apnManager.getAPNType();
            }
        } catch (Exception e) {
            LogUtil.logErrorWithThrowable("AppCofig", "", e);
        }
        return preType;
    }

    public String getAppId() {
        return appId;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public String getAndroidId() {

        if (TextUtils.isEmpty(androidId)) {
            try {
                // Any failure leaves androidId empty, so the next call tries again.
                androidId = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            } catch (Exception e) {

            }
        }
        return androidId;

    }

    public String getAppKey() {
        return appKey;
    }

    public String getLanguage() {
        return language;
    }

    public String getScreenSize() {
        return screenSize;
    }

    /**
     * 设置AppKey
     */
    public void setAppKey(String appKey) {
        // appKey is empty until set here.
        this.appKey = appKey;
    }

}
