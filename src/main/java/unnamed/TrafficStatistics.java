/*
 * Drives mobile data counting. startStatistics records the context, starts a dedicated looper
 * thread with its StatisticsHandler, and registers network and date receivers once. It then takes
 * a counter baseline and posts an immediate cycle. The handler reads and updates this object's
 * baseline, first-run flag and file store, and reschedules itself through the static helpers.
 * Queries read per-day totals from the file store, and release unregisters the receivers and quits
 * the thread.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.TrafficStats;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.Message;

import com.iflytek.trafficstaticlib.business.DateChangeReceiver;
import com.iflytek.trafficstaticlib.business.NetworkChangeReceiver;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * Statistics business manager.
 *
 */
public class TrafficStatistics {

    //上次流量统计消息到来前的流量 基准
    TrafficRecord lastTraffic;
    //第一次启动
    boolean firstRun = true;
    //流量控制相关的上下文
    Context context;
    TrafficFileStore trafficStore = new TrafficFileStore();
    /**
     * Static and shared by every instance. It is null until startStatistics runs, so
     * cancelPending, scheduleStatistics and the other handler calls need that call first.
     */
    static StatisticsHandler handler;
    private HandlerThread handlerThread;
    private NetworkChangeReceiver networkReceiver;
    private DateChangeReceiver dateReceiver;

    public static void cancelPending() {
        handler.removeMessages(StatisticsHandler.MSG_HANDLE_STATISTICS);
    }


    static void scheduleStatistics(String dateStr, boolean bDelayed) {
        Message message = handler.obtainMessage(StatisticsHandler.MSG_HANDLE_STATISTICS);
        Bundle bundle = new Bundle();
        bundle.putString("yearMonthDay", dateStr);
        message.setData(bundle);

        if (bDelayed) {
            // defaultLimit is in minutes: a value of 5 gives a delay of 300,000 ms.
            handler.sendMessageDelayed(message, CurrentStatisticsConfig.defaultLimit * 60000L);
        } else {
            handler.sendMessage(message);
        }
    }

    /**
     * 获取当前网络流量
     */
    static TrafficRecord getCurrentTraffic() {
        // TrafficStats returns -1 (UNSUPPORTED) when a counter is unavailable, and a sum is built
        // only when both counters are supported. Example: 3,145,728 bytes received and 1,048,576
        // sent give 4,194,304 bytes, logged as 4.0MB.
        long recv = TrafficStats.getMobileRxBytes();
        long send = TrafficStats.getMobileTxBytes();
        TrafficLog.logDebug("staticBusinessHelper", recv + "-" + send + "-" + ((recv + send) / 1024.0 / 1024.0) + "MB");

        if (-1 != recv && -1 != send) {
            return new TrafficRecord(recv + send);
        }

        return null;
    }

    /**
     * 启动流量统计
     *
     * @param cxt
     */
    public final void startStatistics(Context cxt) {
        context = cxt;
        TrafficFileStore.init(context);

        // A repeated start quits the previous thread, which discards its queued messages, before a
        // fresh thread and a new handler take over.
        if (handlerThread != null) {
            handlerThread.quit();
            handlerThread = null;
        }

        handlerThread = new HandlerThread("IflytekTrafficStatisticsHandlerThread");
        handlerThread.start();
        handler = new StatisticsHandler(this, handlerThread.getLooper());

        // The null check keeps repeated starts from registering a second receiver.
        if (null == networkReceiver) {
            TrafficLog.logInfo("StatisticsBusinessManager", "注册网络变化的广播");
            networkReceiver = new NetworkChangeReceiver(this);
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            filter.addAction("kill");
            context.registerReceiver(networkReceiver, filter);
        }

        // 注册日期变化的广播
        if (null == dateReceiver) {
            TrafficLog.logInfo("StatisticsBusinessManager", "注册日期变化的广播");
            dateReceiver = new DateChangeReceiver(this);
            IntentFilter dateFilter = new IntentFilter();
            dateFilter.addAction(Intent.ACTION_DATE_CHANGED);
            dateFilter.addAction(Intent.ACTION_TIME_CHANGED);
            context.registerReceiver(dateReceiver, dateFilter);
        }

        TrafficLog.logDebug("StatisticsBusinessManager", "startStatic");
        // This baseline is replaced again by the handler's first-run cycle.
        lastTraffic = getCurrentTraffic();
        // Posted without delay, so the first cycle runs as soon as the new thread's looper picks
        // it up.
        scheduleStatistics(DateUtil.getTodayDate(), false);
    }

    /**
     * 日期变化响应方法
     *
     * @param yearMonthDay 日期
     */
    public final void onDateChanged(String yearMonthDay) {
        TrafficLog.logDebug("StatisticsBusinessManager", "处理日期变化数据统计");
        // Dropping the pending cycle first lets the given date's cycle run at once, and the
        // increment is booked to that date.
        handler.removeMessages(StatisticsHandler.MSG_HANDLE_STATISTICS);
        scheduleStatistics(yearMonthDay, false);
    }

    /**
     * 查询某一天使用的流量
     *
     * @param time : yyyy-MM-dd
     */
    public final long queryTrafficForDate(String time) throws ParseException {
        SimpleDateFormat dateFormat = new SimpleDateFormat(DateUtil.DATE_FORMAT);
        // Strict parsing rejects out-of-range fields, such as month 13, with a ParseException
        // instead of rolling them over.
        dateFormat.setLenient(false);
        //1、如果time的格式不规范 在这一步就会抛错
        dateFormat.parse(time);

        //2、可以直接获取到time日期的流量结果
        TrafficRecord trafficRecord = trafficStore.getData(time);
        // A day with no stored record reads as 0.
        return trafficRecord == null ? 0 : trafficRecord.getValue();
    }

    public final void triggerStatistics() {

        // Forces an immediate cycle for today in place of any cycle that is waiting.
        handler.removeMessages(StatisticsHandler.MSG_HANDLE_STATISTICS);
        scheduleStatistics(DateUtil.getTodayDate(), false);
    }

    /**
     * 注销注册的广播接收器
     */
    public final void release() {
        TrafficLog.logDebug("StatisticsBusinessManager", "release");

        try {
            if (null != dateReceiver) {
                context.unregisterReceiver(dateReceiver);
            }

            if (null != networkReceiver) {
                context.unregisterReceiver(networkReceiver);
            }
        } catch (IllegalArgumentException e) {
            final String message = e.getMessage();
            // Only the not-registered case is expected and gets a quiet log; any other
            // IllegalArgumentException is logged as an error. Both are swallowed, and a throw from
            // the first unregister skips the second.
            if (message.contains("Receiver not registered")) {
                TrafficLog.logDebug("StatisticsBusinessManager", "Ignore this exception");
            } else {
                TrafficLog.logError("StatisticsBusinessManager", "release", e);
            }
        }
        // Counting stops with its thread; the next startStatistics registers the receivers again.
        dateReceiver = null;
        networkReceiver = null;
        // Quitting the looper discards any queued cycle.
        if (handlerThread != null) {
            handlerThread.quit();
            handlerThread = null;
        }
    }
}
