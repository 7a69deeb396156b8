/*
 * Wraps a traffic statistics service in a process-wide singleton and manages an alarm next to it.
 * startStatistics pushes a config and reschedules the alarm, getDailyFlow queries one day's
 * traffic, and stopStatistics releases the service and cancels the alarm. The first Context passed
 * to getInstance is kept for every later call.
 */
package unnamed;

import android.content.Context;

import static unnamed.LogUtil.logError;
import static unnamed.LogUtil.logInfo;

/**
 * 本地流量统计的简单包装
 */

public class FlowStatisticHandler {
    private static String logTag = "FlowStatisticHandler";

    private Context context;


    private static volatile FlowStatisticHandler instance;

    private TrafficStatsService statsSdk;

    /**
     * Double-checked locking on the volatile field builds one instance; later Context arguments
     * are ignored.
     */
    public static FlowStatisticHandler getInstance(Context ctx) {
        if (null == instance) {
            synchronized (FlowStatisticHandler.class) {
                if (null == instance) {
                    instance = new FlowStatisticHandler(ctx);
                }
            }
        }
        return instance;
    }

    private FlowStatisticHandler(Context ctx) {
        context = ctx;
        if(statsSdk!=null){
            statsSdk.release();
            statsSdk = null;
        }
        statsSdk = new TrafficStatsManager(context);
    }
    //启动本地流量统计
    public void startStatistics() {
        logInfo(logTag, "本地流量统计开始~");
        StatisticsConfig config = new StatisticsConfig
                (10, null, false);
        try {
            statsSdk.updateConfig(config);
        } catch (Exception e) {
            logError(logTag, "流量统计sdk:" + e);
        }

        // The same value 10 goes to cancel and schedule, so a repeated start clears the earlier
        // alarm before setting a new one.
        TimeSetter.cancelAlarm(context, 10);
        TimeSetter.scheduleOneShotAlarm(context, 10,
                TimeUtil.randomTimeMillis(-1, -1, -1));
    }

    //获取每日流量值
    public float getDailyFlow(String date) {
        logInfo(logTag, "获取流量日期:" + date);
        float flow = 0F;
        try {
            // The queried value is divided by 1024 twice, so 2,097,152 becomes 2.0; any failure
            // leaves the result at 0.
            flow = (float) statsSdk.queryTraffic(date) / 1024 / 1024;
        } catch (Exception e) {
            logError(logTag, "流量统计sdk:" + e);
        }
        return flow;
    }

    //停止本地流量统计
    public void stopStatistics() {
        logInfo(logTag, "本地流量统计结束~");
        if (null != statsSdk) {
            statsSdk.release();
        }
        TimeSetter.cancelAlarm(context, 10);
    }
}
