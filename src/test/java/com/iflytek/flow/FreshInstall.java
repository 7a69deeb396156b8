/*
 * Drops the SDK's singletons by reflection and later waits for its background work to end, so that
 * each Robolectric test starts clean. reset is called first in a @Before: it nulls each listed
 * static field and points OBJECT_SAVE_PATH at the running test's storage. settle is called last in
 * an @After and works in rounds. Each round stops the two controllers, quits the named
 * HandlerThreads and checks the HTTP dispatcher's running calls, and rounds repeat until one finds
 * nothing.
 */
package com.iflytek.flow;

import android.os.Environment;
import android.os.HandlerThread;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import unnamed.HttpExecutor;

/**
 * Each test starts as a fresh install. The SDK's singletons keep the first Context and state they get
 * for the life of the process, so they are dropped before each test, and the external-storage folder
 * of FlowSaleExtDataManager points at this test's storage. Each test ends by letting the SDK's work
 * end: a log or traffic thread still handling a message, or an HTTP reply still in flight, would
 * otherwise make the singletons again on the ended test's Context after the next test dropped them.
 */
public final class FreshInstall {
    /**
     * Threads are matched by name alone; only HandlerThreads with one of these names are quit and
     * waited for.
     */
    private static final List<String> SDK_THREADS = Arrays.asList("FLOWSALE_LOG_THREAD", "IflytekTrafficStatisticsHandlerThread");

    public static void reset() throws Exception {
        String[][] singletons = {{"unnamed.AppInfoData", "instance"}, {"unnamed.SpCacheManager", "instance"},
                {"com.iflytek.flow.core.data.FlowSaleExtDataManager", "mInstance"}, {"unnamed.NoticeDataManager", "instance"},
                {"unnamed.SDKAppConfig", "instance"}, {"unnamed.UploadLogController", "instance"},
                {"unnamed.FlowStatisticHandler", "instance"}, {"unnamed.SystemNotifier", "instance"}};
        for (String[] singleton : singletons) {
            // The first null is the receiver, which is ignored for a static field; the second is
            // the new value, so the field holds no instance afterwards.
            field(singleton[0], singleton[1]).set(null, null);
        }
        field("com.iflytek.flow.core.data.FlowSaleExtDataManager", "OBJECT_SAVE_PATH")
                .set(null, Environment.getExternalStorageDirectory().getPath() + "/Android/data/com.iflytek.flowsale/files/");
    }

    /**
     * Ends a test: stops the log and traffic threads and waits until they have ended and no HTTP call
     * is running, again while a reply's callback started more of that work.
     */
    public static void settle() throws Exception {
        Object client = field("unnamed.HttpExecutor", "httpClient").get(HttpExecutor.getInstance());
        Object dispatcher = field("unnamed.HttpClient", "dispatcher").get(client);
        // Twenty seconds from now. Past that, the loop throws AssertionError, so a stuck thread
        // fails the test instead of hanging it.
        long deadline = System.currentTimeMillis() + 20000;
        boolean busy = true;
        while (busy) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("the SDK's threads or HTTP calls did not end");
            }
            // Both stops run in every round because an HTTP callback finishing in an earlier round
            // may have made these singletons again.
            stop("unnamed.UploadLogController", "instance", "release");
            stop("unnamed.FlowStatisticHandler", "instance", "stopStatistics");
            busy = false;
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                if (thread instanceof HandlerThread && SDK_THREADS.contains(thread.getName())) {
                    ((HandlerThread) thread).quit();
                    // Waits at most one second per thread, and the round still counts as busy. For
                    // example, round one quits the log thread; round two finds no thread and no
                    // calls, so the loop ends.
                    thread.join(1000);
                    busy = true;
                }
            }
            synchronized (dispatcher) {
                busy |= !((Collection<?>) field("unnamed.CallDispatcher", "runningAsyncCalls").get(dispatcher)).isEmpty();
            }
            if (busy) {
                Thread.sleep(10);
            }
        }
    }

    private static void stop(String type, String name, String stopMethod) throws Exception {
        Object instance = field(type, name).get(null);
        if (instance != null) {
            // getDeclaredMethod and getDeclaredField look only at the named or runtime class, not
            // its superclasses; setAccessible opens private members.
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
