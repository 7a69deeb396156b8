/*
 * Runs one counting cycle per message on the statistics thread. A cycle reads the device's mobile
 * byte counters and subtracts the previous reading. It adds the increment to the day and month
 * totals in the file store, broadcasts the increment, and posts the next cycle after the
 * configured delay. It reads and writes fields of the owning TrafficStatistics directly, so the
 * baseline, the first-run flag and the schedule all live there.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

final class StatisticsHandler extends Handler {

    final static int MSG_HANDLE_STATISTICS = 1;
    private TrafficStatistics statistics;

    public StatisticsHandler(TrafficStatistics statistics, Looper looper) {
        super(looper);
        this.statistics = statistics;
    }

    @Override
    public final void handleMessage(Message msg) {
        String yearMonthDay;
        boolean bSuccess = false;

        switch (msg.what) {
            case MSG_HANDLE_STATISTICS: {
                TrafficLog.logDebug("StatisticsBusinessManager", "mHandler handleMessage msg=MSG_HANDLE_STATISTICS ");
                if (null == msg.getData()) {
                    break;
                }

                yearMonthDay = msg.getData().getString("yearMonthDay");
                if (TextUtils.isEmpty(yearMonthDay)) {
                    break;
                }

                //不是移动网络直接跳出，结束此次处理
                if (!NetworkUtil.isMobileConnected(statistics.context)) {
                    // Breaking here also skips the rescheduling at the bottom, so this handler
                    // posts no further cycle until a new message arrives.
                    break;
                }

                TrafficLog.logDebug("StatisticsBusinessManager", "处理数据统计");

                //app刚刚启动，请求当前的流量
                if (statistics.firstRun) {
                    // On the first cycle the baseline is reset to the current counters, so that
                    // cycle's increment is zero or close to it.
                    if (NetworkUtil.isMobileConnected(statistics.context)) {
                        statistics.lastTraffic = statistics.getCurrentTraffic();
                        statistics.firstRun = false;
                    }
                }

                TrafficRecord currTraffic = statistics.getCurrentTraffic();

                TrafficRecord delta;
                // A null reading (counters unsupported) or a negative one on either side yields no
                // increment. Example: a baseline of 1,000,000 bytes and a current reading of
                // 1,250,000 give 250,000. If the counters fall below the baseline, the negative
                // result is dropped and the baseline is kept.
                if (null != currTraffic && null != statistics.lastTraffic && !(currTraffic.getValue() < 0)
                        && !(statistics.lastTraffic.getValue() < 0)) {
                    // 增量
                    long value = currTraffic.getValue() - statistics.lastTraffic.getValue();
                    if ((delta = new TrafficRecord(value)).getValue() < 0L) {
                        delta = null;
                    }
                } else {
                    delta = null;
                }

                if (null != delta && !(delta.getValue() < 0)) {
                    TrafficLog.logDebug("StatisticsBusinessManager", "增量" + delta.getValue() + "B");

                    //1、先更新实际日期的数据信息
                    bSuccess = statistics.trafficStore.putData(yearMonthDay, delta);
                    TrafficLog.logDebug("StatisticsBusinessManager", "更新某一天结果" + bSuccess);

                    //2、更新某一个日期的数据必须要先更新当天的数据，如果失败不再更新月为单位的数据
                    yearMonthDay = DateUtil.getYearMonth(yearMonthDay);
                    TrafficLog.logDebug("StatisticsBusinessManager", msg.getData().getString("yearMonthDay") + "  " + yearMonthDay);

                    if (!TextUtils.isEmpty(yearMonthDay)) {
                        if (bSuccess && null != delta && statistics.trafficStore.putData(yearMonthDay, delta)) {
                            bSuccess = true;
                        } else {
                            bSuccess = false;
                        }
                    }
                }

                TrafficLog.logDebug("StatisticsBusinessManager", "更新数据结果：" + bSuccess);

                // 更新数据成功，通知完成，并更新上次流量信息
                if (bSuccess) {
                    // The baseline advances only after both saves succeed, so the bytes of a
                    // failed save are carried into the next cycle's increment.
                    statistics.lastTraffic = currTraffic;
                    TrafficLog.logDebug("StatisticsBusinessManager", "发送广播" + CurrentStatisticsConfig.resultBroadcastAction);
                    Intent intent = new Intent();
                    intent.setAction(CurrentStatisticsConfig.resultBroadcastAction);
                    // The extra holds this cycle's increment in bytes, not a running total.
                    intent.putExtra("totalMobile", delta.getValue());
                    statistics.context.sendBroadcast(intent);
                }

                // 重新添加定时器
                statistics.handler.removeMessages(StatisticsHandler.MSG_HANDLE_STATISTICS);
                bSuccess = true;
                statistics.scheduleStatistics(DateUtil.getTodayDate(), bSuccess);
                break;
            }
        }
    }
}
