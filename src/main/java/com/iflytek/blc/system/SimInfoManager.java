/*
 * Looks up TelephonyManager once, in the constructor, and passes both calls straight to it, so
 * their results, null included, come unchanged from the platform.
 */
package com.iflytek.blc.system;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * SIM卡与设备信息，取自TelephonyManager
 */
public class SimInfoManager {
    private TelephonyManager telephonyManager;

    public SimInfoManager(Context context) {
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public String getIMSINumber() {
        return telephonyManager.getSubscriberId();
    }

    public String getDeviceId() {
        return telephonyManager.getDeviceId();
    }
}
