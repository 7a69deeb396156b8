/*
 * Stores the operation log as one string in SpCacheManager with entries separated by "###", and
 * keeps an upload hour and an upload count under separate keys. Readers split the string into a
 * fixed-size list. getLogs returns a slice of that list, and removeLogs drops the leading entries
 * and rewrites the rest joined with trailing separators. appendLog concatenates the caller's text
 * as given, so entries only split apart if the text carries the "###" delimiter.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;

/**
 * 日志数据管理类
 *
 */
class OpLogDataManager {

    private static final String LOG_TAG = "OpLogDataManager";

    /**
     * 读取日志
     *
     * @return 日志列表
     */
    private static List<String> readLogs(Context context) {
        List<String> logs = null;
        if (context != null) {
            String allLogs = SpCacheManager.getInstance(context).getString("com.iflytek.flowSale.ALL_LOGS", "");
            if (!TextUtils.isEmpty(allLogs)) {
                // Arrays.asList returns a fixed-size list, so a caller can read it or take a
                // subList, but adding or removing elements throws UnsupportedOperationException.
                // split drops trailing empty strings, so "a###b###" gives [a, b] with no empty
                // last entry.
                logs = Arrays.asList(allLogs.split("###"));
            }
        }
        return logs;
    }

    /**
     * Returns null when nothing is stored or when endIndex is less than startIndex. endIndex is
     * exclusive and clamped to the size, and a negative start becomes 0, so with 5 logs
     * getLogs(ctx, -2, 9) returns all 5. A startIndex past the size makes subList throw.
     */
    static List<String> getLogs(Context context, final int startIndex, int endIndex) {
        List<String> logs = readLogs(context);
        if (logs != null) {
            if (endIndex < startIndex) {
                LogUtil.logInfo(LOG_TAG, "开始位置不能大于结束位置");
            } else {
                endIndex = endIndex > logs.size() ? logs.size() : endIndex;
                int start = startIndex < 0 ? 0 : startIndex;
                return logs.subList(start, endIndex);
            }
        }
        return null;
    }

    /**
     * 获取日志数量
     *
     * @param context 上下文
     * @return 日志数量
     */
    static int getLogCount(Context context) {
        List<String> logs = readLogs(context);
        return logs != null ? logs.size() : 0;
    }

    /**
     * 获取上次上传的时间
     *
     * @param context 上下文
     * @return 上次上传时间
     */
    static long getUploadLogHour(Context context) {
        // Defaults to 0 when nothing is stored yet.
        return SpCacheManager.getInstance(context).getLong("com.iflytek.flowSale.UPLOAD_LOG_HOUR", 0L);
    }

    /**
     * 更新上次上传时间
     *
     * @param context 上下文
     */
    static void setUploadLogHour(Context context, long uploadLogHour) {
        SpCacheManager.getInstance(context).putLong("com.iflytek.flowSale.UPLOAD_LOG_HOUR", uploadLogHour);
    }

    /**
     * 获取上传次数
     *
     * @param context 上下文
     * @return 上传次数
     */
    static int getUploadCount(Context context) {
        return SpCacheManager.getInstance(context).getInt("com.iflytek.flowSale.LOG_UPLOAD_COUNT", 0);
    }

    /**
     * 重置上传次数
     *
     * @param context 上下文
     */
    static void resetUploadCount(Context context) {
        SpCacheManager.getInstance(context).putInt("com.iflytek.flowSale.LOG_UPLOAD_COUNT", 0);
    }

    /**
     * 记录上传次数
     *
     * @param context     上下文
     * @param uploadCount 上传次数
     */
    static void setUploadCount(Context context, int uploadCount) {
        SpCacheManager.getInstance(context).putInt("com.iflytek.flowSale.LOG_UPLOAD_COUNT", uploadCount);
    }

    /**
     * 追加日志
     *
     * @param log 追加的日志
     */
    static void appendLog(Context context, String log) {
        // Null or empty text is only logged and is never stored.
        if (TextUtils.isEmpty(log)) {
            LogUtil.logInfo(LOG_TAG, "添加的日志为空!");
            return;
        }
        String allLogs = SpCacheManager.getInstance(context).getString("com.iflytek.flowSale.ALL_LOGS", "");
        // No separator is added here: appending "x###" to "a###" stores "a###x###".
        allLogs = allLogs + log;
        SpCacheManager.getInstance(context).putString("com.iflytek.flowSale.ALL_LOGS", allLogs);
    }

    /**
     * 删除日志头部的若干条
     *
     * @param uploadCount 要删除的日志条目数
     */
    static void removeLogs(Context context, int uploadCount) {
        List<String> logs = readLogs(context);
        // Removing exactly logs.size() entries is allowed and stores an empty string. A smaller
        // count keeps the tail in order, so removing 2 from [a, b, c] stores "c###".
        if (logs == null || uploadCount < 0 || uploadCount > logs.size()) {
            LogUtil.logError(LOG_TAG, "ERROR:删除日志的条数不能小于0或者大于日志表大小.");
            return;
        }
        logs = logs.subList(uploadCount, logs.size());
        SpCacheManager.getInstance(context).putString("com.iflytek.flowSale.ALL_LOGS", joinLogs(logs));
    }

    private static String joinLogs(List<String> logs) {
        if (logs == null || logs.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String log : logs) {
            // Every entry, the last included, is followed by the separator, so a later append
            // starts after a delimiter.
            sb.append(log).append("###");
        }
        LogUtil.logInfo(LOG_TAG, "本次上传后剩余日志:" + sb.toString());
        return sb.toString();
    }

}
