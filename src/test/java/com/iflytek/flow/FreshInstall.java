package com.iflytek.flow;

import android.os.Environment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Each test starts as a fresh install. The SDK's singletons keep the first Context and state they get
 * for the life of the process, and its log and traffic threads keep writing to that Context's
 * preferences; so the previous test's threads are stopped, the singletons dropped, and the
 * external-storage folder of FlowSaleExtDataManager points at this test's storage.
 */
public final class FreshInstall {

    public static void reset() throws Exception {
        stop("unnamed.UploadLogController", "instance", "release");
        stop("unnamed.FlowStatisticHandler", "instance", "stopStatistics");
        String[][] singletons = {{"unnamed.AppInfoData", "instance"}, {"unnamed.SpCacheManager", "instance"},
                {"com.iflytek.flow.core.data.FlowSaleExtDataManager", "mInstance"}, {"unnamed.NoticeDataManager", "instance"},
                {"unnamed.SDKAppConfig", "instance"}, {"unnamed.UploadLogController", "instance"},
                {"unnamed.FlowStatisticHandler", "instance"}, {"unnamed.SystemNotifier", "instance"}};
        for (String[] singleton : singletons) {
            field(singleton[0], singleton[1]).set(null, null);
        }
        field("com.iflytek.flow.core.data.FlowSaleExtDataManager", "OBJECT_SAVE_PATH")
                .set(null, Environment.getExternalStorageDirectory().getPath() + "/Android/data/com.iflytek.flowsale/files/");
    }

    private static void stop(String type, String name, String stopMethod) throws Exception {
        Object instance = field(type, name).get(null);
        if (instance != null) {
            Method stop = instance.getClass().getDeclaredMethod(stopMethod);
            stop.setAccessible(true);
            stop.invoke(instance);
        }
    }

    private static Field field(String type, String name) throws Exception {
        Field field = Class.forName(type).getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
