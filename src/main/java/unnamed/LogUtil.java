/*
 * One static flag gates every log call. It is set from RequestMode when the class loads, and
 * setEnabled can change it later. When logging is on, the tag gets the FlowSale prefix, and the
 * message gets a suffix with the thread id, the thread name and the process id.
 */
package unnamed;

import android.util.Log;

public class LogUtil {
    private static String tagPrefix = "FlowSale";

    /**
     * Computed only once, when LogUtil is first used; a later mode change does not affect it, only
     * setEnabled does. Modes 3 and 5 turn logging off.
     */
    private static boolean enabled = (RequestMode.getMode() != 3
            && RequestMode.getMode() != 5);

    private static boolean debugFlag = false;

    public static void init() {
    }

    public static void logDebug(String tag, String msg) {
        if (enabled) {
            long tId = Thread.currentThread().getId();
            String tName = Thread.currentThread().getName();
            int pid = android.os.Process.myPid();
            // For example, logDebug("Login", "ok") on thread 1 named "main" in process 1234 logs
            // tag FlowSaleLogin with "ok -------->|||tid=1|||tName=main|||pid=1234".
            StringBuilder s = new StringBuilder(msg);
            s.append(" -------->");
            s.append("|||tid=")
                    .append(tId)
                    .append("|||tName=")
                    .append(tName)
                    .append("|||pid=")
                    .append(pid);
            Log.d(tagPrefix + tag, s.toString());
        }
    }

    /**
     * Same message format as logDebug, at info level.
     */
    public static void logInfo(String tag, String msg) {
        if (enabled) {
            long tId = Thread.currentThread().getId();
            String tName = Thread.currentThread().getName();
            int pid = android.os.Process.myPid();
            StringBuilder s = new StringBuilder(msg);
            s.append(" -------->");
            s.append("|||tid=")
                    .append(tId)
                    .append("|||tName=")
                    .append(tName)
                    .append("|||pid=")
                    .append(pid);
            Log.i(tagPrefix + tag, s.toString());
        }
    }

    public static void logVerbose(String tag, String msg) {
    }

    public static void logErrorWithThrowable(String tag, String msg, Throwable tr) {
        if (enabled) {
            long tId = Thread.currentThread().getId();
            String tName = Thread.currentThread().getName();
            int pid = android.os.Process.myPid();
            StringBuilder s = new StringBuilder(msg);
            s.append(" -------->");
            s.append("|||tid=")
                    .append(tId)
                    .append("|||tName=")
                    .append(tName)
                    .append("|||pid=")
                    .append(pid);
            // Same format as logError, and the throwable's stack trace is passed to Log.e too.
            Log.e(tagPrefix + tag, s.toString(), tr);
        }
    }

    /**
     * Error level with no throwable.
     */
    public static void logError(String tag, String msg) {
        if (enabled) {
            long tId = Thread.currentThread().getId();
            String tName = Thread.currentThread().getName();
            int pid = android.os.Process.myPid();
            StringBuilder s = new StringBuilder(msg);
            s.append(" -------->");
            s.append("|||tid=")
                    .append(tId)
                    .append("|||tName=")
                    .append(tName)
                    .append("|||pid=")
                    .append(pid);
            Log.e(tagPrefix + tag, s.toString());
        }
    }

    /**
     * Replaces the value set when the class loaded, for every later call.
     */
    public static void setEnabled(boolean flag) {
        enabled = flag;
    }
}
