package com.iflytek.flow;

import android.os.Environment;

import java.lang.reflect.Field;

/**
 * Each test starts as a fresh install: the SDK's singletons keep the first Context and state they get
 * for the life of the process, so they are dropped here, and the external-storage folder of
 * FlowSaleExtDataManager points at this test's storage.
 */
public final class FreshInstall {

    public static void reset() throws Exception {
        String[][] singletons = {{"unnamed.AppInfoData", "instance"}, {"unnamed.SpCacheManager", "instance"},
                {"com.iflytek.flow.core.data.FlowSaleExtDataManager", "mInstance"}, {"unnamed.NoticeDataManager", "instance"},
                {"unnamed.SDKAppConfig", "instance"}, {"unnamed.UploadLogController", "instance"},
                {"unnamed.FlowStatisticHandler", "instance"}, {"unnamed.SystemNotifier", "instance"}};
        for (String[] singleton : singletons) {
            set(Class.forName(singleton[0]), singleton[1], null);
        }
        set(Class.forName("com.iflytek.flow.core.data.FlowSaleExtDataManager"), "OBJECT_SAVE_PATH",
                Environment.getExternalStorageDirectory().getPath() + "/Android/data/com.iflytek.flowsale/files/");
    }

    private static void set(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
