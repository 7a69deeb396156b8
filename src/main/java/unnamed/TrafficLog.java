/*
 * Wraps android.util.Log, prefixing every tag. Each wrapper does nothing while debugEnabled is
 * false, and the int-returning ones then return -1.
 */
package unnamed;

import android.util.Log;

public final class TrafficLog {
    private static boolean debugEnabled = false;
    private static String TAG_PREFIX = "TrafficStatic";

    public static int logInfo(String logTag, String msg) {
        return debugEnabled ? Log.i(TAG_PREFIX + logTag, msg) : -1;
    }

    public static void logError(String logTag, String msg, Exception e) {
        if (debugEnabled) {
            // Errors are written at debug level with the message and the exception text, followed
            // by a printed stack trace.
            Log.d(TAG_PREFIX + logTag, msg + "--" + e.getMessage() + e.toString());
            e.printStackTrace();
        }
    }

    // 日志始终关闭，参数不起作用
    public static void setDebug(boolean enabled) {
        debugEnabled = false;
    }

    public static int logDebug(String logTag, String msg) {
        return debugEnabled ? Log.d(TAG_PREFIX + logTag, msg) : -1;
    }
}
