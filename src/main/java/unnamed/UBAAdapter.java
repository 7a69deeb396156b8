/*
 * Static entry point for event-tracking logs. Each logging method builds or completes a parameter
 * map, prints it to the log, and queues it on the UploadLogController obtained for the context.
 * upload and clear pass straight through to that controller's release and clearStoredLogs.
 */
package unnamed;

import android.content.Context;

import java.util.Iterator;
import java.util.Map;

/**
 * 日志上传适配类
 */
public class UBAAdapter {

    /**
     * 记录UBA日志
     */
    public static void logWithDefault(Context context, String method, String key, String value) {
        // key and value are passed to RequestNodeHelper as given, whereas logKey passes null for
        // both.
        Map<String, String> params = RequestNodeHelper.buildLogParams(context, method, key, value);
        printParams(params);
        UploadLogController.getInstance(context).enqueueLogs(params);
    }

    /**
     * 补充起止时间后记录日志
     */
    public static void logParams(Context context, Map<String, String> params) {
        // The caller's map is changed in place. stm and etm each take the current time at this
        // call, overwriting any values already there, and a null map is ignored without logging.
        if (params != null) {
            params.put("stm", TimeUtil.currentDateTime());
            params.put("etm", TimeUtil.currentDateTime());
            printParams(params);
            UploadLogController.getInstance(context).enqueueLogs(params);
        }
    }

    public static void logKey(Context context, String method) {
        Map<String, String> params = RequestNodeHelper.buildLogParams(context, method, null, null);
        printParams(params);
        UploadLogController.getInstance(context).enqueueLogs(params);
    }

    public static void upload(Context context) {
        UploadLogController.getInstance(context).release();
    }

    public static void clear(Context context) {
        UploadLogController.getInstance(context).clearStoredLogs(context);
    }

    /**
     * 日志控制台打印
     */
    private static void printParams(Map<String, String> params) {
        // A null or empty map prints nothing.
        if (params != null && !params.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            sb.append("埋点码  :  ").append(params.get("opcode"));
            sb.append("\n");
            // opcode is printed first and stm and etm last, so the loop skips those keys. The
            // remaining keys follow the map's own iteration order.
            Iterator<String> iterator = params.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                if (key.equals("stm") || key.equals("etm") || key.equals("opcode")) {
                    continue;
                }
                String value = params.get(key);
                sb.append(key).append("  :  ").append(value).append("\n");
            }
            sb.append("stm").append("  :  ").append(params.get("stm"));
            sb.append("\n");
            sb.append("etm").append("  :  ").append(params.get("etm"));
            LogUtil.logInfo(UBAAdapter.class.getSimpleName(), sb.toString());
        }
    }
}
