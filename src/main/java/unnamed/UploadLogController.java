/*
 * Collects analytics records as JSON text, stores them through OpLogDataManager and uploads them
 * in batches, all on one background HandlerThread. enqueueLogs posts each record as message 1. The
 * handler stores the record and, if the network is up and no upload is running, picks a batch size
 * and sends the joined records through UploadOpLogManager. The listener posts message 2 on
 * success, which deletes the batch and adds it to the daily count, or message 3 on failure.
 * Message 4, sent ten seconds later, clears the uploading flag if neither arrives.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

/**
 * 上传日志Controller
 */
public class UploadLogController {

    private static final String TAG = "UploadLogController";
    /**
     * HandlerThread线程
     */
    private HandlerThread logThread;


    /**
     * 用于操作日志的Handler
     */
    private static LogHandler handler;
    /**
     * 本类的实例
     */
    private static UploadLogController instance;
    /**
     * 上下文
     */
    private Context context;
    /**
     * Prevents overlapping uploads. It is set before a request is sent and cleared only by
     * messages 2, 3 or 4 on the log thread.
     */
    private boolean uploading = false;

    /**
     * JSON键值对格式
     */
    private final String pairFormat = "%s:%s";

    /**
     * The first caller's context is kept for the life of the instance; context arguments passed to
     * later calls are ignored.
     */
    public static UploadLogController getInstance(Context context) {
        if (null == instance) {
            synchronized (UploadLogController.class) {
                if (null == instance) {
                    instance = new UploadLogController(context);
                }
            }
        }
        return instance;
    }

    private UploadLogController(Context context) {
        this.context = context;
        logThread = new HandlerThread("FLOWSALE_LOG_THREAD");
        logThread.start();
        // The handler is static and is also used by the upload listener. Because it runs on a
        // single looper, every message is handled one at a time on the log thread.
        handler = new LogHandler(logThread.getLooper());
    }

    public HandlerThread getLogThread() {
        // Starts a fresh thread when the field is null, for example after release.
        if (logThread == null) {
            logThread = new HandlerThread("FLOWSALE_LOG_THREAD");
            logThread.start();
        }
        return logThread;
    }

    void enqueueLogs(Map<String, String> infoMap) {
        // Nothing is queued for a null or empty map.
        if (null == infoMap || infoMap.isEmpty()) {
            LogUtil.logInfo(TAG, "上下文或者埋点信息为空,不存储");
            return;
        }
        StringBuilder jsonStringBuilder;
        jsonStringBuilder = new StringBuilder("{");
        for (Map.Entry<String, String> infoEntry : infoMap.entrySet()) {
            // Entries with an empty key or value are skipped, and JSONObject.quote escapes and
            // quotes both parts. For example, a=1 and b= produce {"a":"1"}###.
            if (infoEntry != null && !TextUtils.isEmpty(infoEntry.getKey())
                    && !TextUtils.isEmpty(infoEntry.getValue())) {
                jsonStringBuilder.append(String.format(Locale.CHINA, pairFormat, JSONObject.quote(infoEntry.getKey()),
                        JSONObject.quote(infoEntry.getValue()))).append(",");
            }
        }
        // Drops the comma that follows the last appended pair.
        jsonStringBuilder.deleteCharAt(jsonStringBuilder.length() - 1);
        jsonStringBuilder.append("}").append("###");
        String myLog = jsonStringBuilder.toString();
        if (!TextUtils.isEmpty(myLog)) {
            LogUtil.logInfo(TAG, "本条log:" + myLog);
            // Message 1 hands the record to the log thread, where handleLog stores it.
            Message message = handler.obtainMessage(1);
            message.obj = myLog;
            // 发送消息
            message.sendToTarget();
        }
    }

    private int getUploadCount() {
        LogUtil.logInfo(TAG, "检查是否需要上传日志~");
        // 本地保存的上次成功上传的时间
        long lastHour = OpLogDataManager.getUploadLogHour(context);
        // 距离上次上传的时间间隔
        long newTime = Math.abs(System.currentTimeMillis() - lastHour);
        // A batch is only considered when at least an hour has passed since the last successful
        // upload time; Math.abs also treats a stored time in the future as a gap.
        if (newTime >= 3600000L) {
            LogUtil.logInfo(TAG, "距离上次上传日志大于1小时");
            // 超过24小时
            if (newTime >= 60 * 60 * 1000 * 24) {
                // 重置上传条数
                OpLogDataManager.setUploadCount(context, 0);
            }
            // 上传日志条数
            int count = OpLogDataManager.getUploadCount(context);
            // 存储的日志条数
            int total = OpLogDataManager.getLogCount(context);
            // 本次请求最大
            int maxUpLoad = 100 - count;
            LogUtil.logInfo(TAG, "一天最多可上传:" + 100 + ",目前已经上传:" + count + ",Sp中的日志数量:" + total);
            // The batch is the smallest of the stored count, the remaining daily quota of 100, and
            // 15. For example, 40 stored with 92 already uploaded gives min(40, 8, 15) = 8. A used
            // quota of 100 or more gives zero or less.
            return minOfThree(total, maxUpLoad, 15);
        } else {
            LogUtil.logInfo(TAG, "距离上次上传日志小于1小时");
        }
        // -1 means too soon; handleLog treats any result below 5 as no upload.
        return -1;
    }

    /**
     * 获取最小值
     *
     * @param a 数字a
     * @param b 数字b
     * @param c 数字c
     */
    private int minOfThree(int a, int b, int c) {
        int temp;
        if (a < b) {
            temp = a;
        } else {
            temp = b;
        }
        if (temp > c) {
            temp = c;
        }
        return temp;
    }

    /**
     * Runs on the log thread for message 1. Each record is stored before any upload check, so it
     * is kept even when no upload follows.
     */
    private synchronized void handleLog(String log) {
        // a released controller has no context or handler left
        if (TextUtils.isEmpty(log) || context == null) {
            return;
        }
        // 保存至sp
        OpLogDataManager.appendLog(context, log);
        if (!NetworkUtils.isNetworkConnected(context)) {
            LogUtil.logInfo(TAG, "无网,不检查日志是否需要上传");
            return;
        }
        if (uploading) {
            LogUtil.logInfo(TAG, "有日志正在上传,不检查日志是否需要上传");
            return;
        }
        final int count = getUploadCount();
        // Batches below 5 stay in storage for a later call. The skip is only logged for a positive
        // count, so the too-soon result of -1 returns silently.
        if (count < 5) {
            if (count > 0) {
                LogUtil.logInfo(TAG, "日志未达最小上传数量,不上传,最小条数=5");
            }
            return;
        }

        LogUtil.logInfo(TAG, "本次上传的日志数量:" + count);
        // Reads the first count records from index 0; message 2 later removes the same number of
        // records.
        final List<String> list = OpLogDataManager.getLogs(context, 0, count);
        if (list == null || list.isEmpty()) {
            LogUtil.logError(TAG, "ERROR:待上传的日志列表为空。");
            return;
        }
        UploadOpLogManager manager = new UploadOpLogManager();
        RequestData requestData = new RequestData();
        // Records are joined with commas, and UploadOpLogManager wraps them in a JSON array.
        String tempLog = joinLogs(list);
        requestData.setExtra(tempLog);
        // 设置监听
        requestData.setListener(new RequestListener() {
            @Override
            public void onResult(String resultCode, String errorDesc, RequestError error) {
                // Only the success code posts message 2; any other result reaches onError and
                // message 3.
                if ("000000".equals(resultCode)) {
                    LogUtil.logInfo(TAG, "日志上传成功");
                    // 清理本地log,保存上传log条数
                    if (handler != null) {
                        Message message = handler.obtainMessage(2);
                        // 本次上传的条数
                        message.arg1 = count;
                        message.sendToTarget();
                    }
                }
            }

            @Override
            public void onError(String resultCode, String errorDesc) {
                LogUtil.logInfo(TAG, "日志上传失败");
                // 其他状态码处理方式
                if (handler != null) {
                    handler.sendEmptyMessage(3);
                }
            }
        });
        // The flag is set before sending, so a record handled meanwhile does not start a second
        // upload.
        uploading = true;
        manager.sendRequest(context, requestData);
        // 如果10秒没有收到响应，清除上传标志
        handler.sendEmptyMessageDelayed(4, 10 * 1000);
    }

    /**
     * Returns an empty string for a null or empty list.
     */
    private String joinLogs(List<String> list) {
        String tempLog = "";
        if (list != null && !list.isEmpty()) {
            // 将list拼成text
            StringBuilder stringBuilder = new StringBuilder(list.get(0));
            for (int i = 1; i < list.size(); i++) {
                stringBuilder.append(",").append(list.get(i));
            }
            tempLog = stringBuilder.toString();
        }
        return tempLog;
    }

    /**
     * Only resets the stored upload count through OpLogDataManager, using the context passed in
     * rather than the held one.
     */
    void clearStoredLogs(Context context) {
        OpLogDataManager.resetUploadCount(context);
    }


    /**
     * Removes pending messages, stops the thread, and clears the context and the singleton so that
     * the next getInstance builds a new controller. handleLog returns early if it runs after the
     * context has been cleared.
     */
    synchronized void release() {
        if (null != handler) {
            // 移除回调
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (null != logThread) {
            logThread.quit();
            logThread = null;
        }
        context = null;
        instance = null;
    }

    class LogHandler extends Handler {
        LogHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 存储日志
                case 1:
                    // 处理日志
                    String log = "";
                    if (null != msg.obj) {
                        log = (String) msg.obj;
                        handleLog(log);
                    }
                    break;
                // 上传成功
                case 2:
                    // Removes the first length stored records, adds length to the day's upload
                    // count, and cancels the pending timeout message.
                    uploading = false;
                    int length = msg.arg1;
                    if (length > 0) {
                        LogUtil.logInfo(TAG, "本次要删除的日志条数:" + length);
                        OpLogDataManager.removeLogs(context, length);
                        int count = OpLogDataManager.getUploadCount(context);
                        OpLogDataManager.setUploadCount(context, count + length);
                    }
                    removeMessages(4);
                    break;
                // 上传失败
                case 3:
                    uploading = false;
                    removeMessages(4);
                    break;
                // 上传超时
                case 4:
                    // This only clears the flag; if a success arrives later, message 2 still
                    // removes the uploaded records.
                    LogUtil.logInfo(TAG, "上传日志请求超时");
                    // 清除日志上传标志位
                    uploading = false;
                    // 移除消息
                    removeMessages(4);
                    break;
                default:
                    break;
            }
        }
    }
}
