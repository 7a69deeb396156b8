/*
 * Keeps a rolling one-hour total of mobile data from periodic statistics broadcasts and tracks the
 * day's highest hourly total. When limits are crossed, it asks FlowSaleService to show a local
 * usage notice. Each broadcast adds a record to recentFlowList, removeExpiredFlow drops records
 * outside the last hour, and sumFlow totals the rest. The day peak lives in static fields shared
 * by all instances and is persisted per date through FlowSaleExtDataManager. Notice gating reads
 * NoticeDataManager configuration and SpCacheManager timestamps.
 */
package com.iflytek.flow.biz.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.iflytek.flow.biz.localflow.LocalNoticeData;
import com.iflytek.flow.core.FlowSaleService;
import com.iflytek.flow.core.data.FlowSaleExtDataManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import unnamed.FlowRecord;
import unnamed.FlowStatisticHandler;
import unnamed.LogUtil;
import unnamed.NoticeDataManager;
import unnamed.SpCacheManager;
import unnamed.TimeUtil;

public class LocalFlowReceiver extends BroadcastReceiver {

    private String tag = LocalFlowReceiver.class.getSimpleName();

    /**
     * Per instance, so a newly created receiver starts with an empty window while the static peak
     * carries over.
     */
    private List<FlowRecord> recentFlowList = new ArrayList<FlowRecord>();
    /**
     * Highest one-hour sum seen today in MB; reset to 0 when currentDay rolls over.
     */
    private static float peakHourFlow = 0;

    private static String currentDay;
    private FlowSaleExtDataManager dataManager;


    public LocalFlowReceiver(Context c){
        LogUtil.logDebug(tag, "init");
        dataManager = FlowSaleExtDataManager.getInstance(c);
        // Every construction overwrites the shared static day, even if other instances exist.
        currentDay = TimeUtil.formatToday("%d-%02d-%02d");
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        if (null != intent) {

            LogUtil.logDebug(tag, "action" + intent.getAction());


            String action = intent.getAction();

            if(!TextUtils.isEmpty(action) && "CONFIG_STATISTICS_RESULT_BROADCAST_ACTION".equals(action)){
                LogUtil.logDebug(tag,"最近10分钟消耗"+intent.getLongExtra("totalMobile", 0)/1024F/1024F);
                // totalMobile is in bytes and is converted to MB, e.g. 5,242,880 becomes 5.0. A
                // missing extra still adds a 0 record.
                FlowRecord localFlowData = new FlowRecord(System.currentTimeMillis(), intent.getLongExtra("totalMobile", 0)/1024F/1024F);
               if(recentFlowList != null) {
                    // Only the peak is reset on a new day; recentFlowList is kept, so shortly
                    // after midnight the hourly sum can include the previous day's records.
                    if (!TextUtils.isEmpty(currentDay) && !currentDay.equals(TimeUtil.formatToday("%d-%02d-%02d"))) {
                        currentDay = TimeUtil.formatToday("%d-%02d-%02d");
                        peakHourFlow = 0;
                    }

                    recentFlowList.add(localFlowData);
                    // Pruning runs after the add, so the new record is always counted unless its
                    // timestamp falls outside the window.
                    recentFlowList = removeExpiredFlow(recentFlowList);
                    float tempTotalData = sumFlow(recentFlowList);

                    LogUtil.logDebug(tag, "历史消耗总和最大值"+peakHourFlow);
                    LogUtil.logDebug(tag, "最近1小时消耗总和" + tempTotalData);
                    // Example: stored peak 3.0, window sum 4.5 becomes the new peak, while 2.0
                    // leaves it unchanged.
                    if (tempTotalData > peakHourFlow){
                        peakHourFlow = tempTotalData;
                        LogUtil.logDebug(tag, "更新消耗总和最大值为" + peakHourFlow);
                        // The value is written only if it beats the stored value for today, so a
                        // fresh process whose peak starts at 0 never lowers a saved value.
                        if(peakHourFlow > dataManager.getHourLocalFlow(TimeUtil.formatToday("%d-%02d-%02d"))){
                            dataManager.saveHourLocalFlow(TimeUtil.formatToday("%d-%02d-%02d"), peakHourFlow);
                        }
                    }

                    LocalNoticeData localNoticeData = NoticeDataManager
                            .getInstance(context).getLocalNoticeData();

                    // 有本地展示配置时
                    if (null != localNoticeData) {

                        // A stored caller number suppresses the local notice entirely.
                        if (!TextUtils.isEmpty(FlowSaleExtDataManager.getInstance(context).getCaller())) {
                            LogUtil.logDebug(tag, "有手机号，不进行本地展示："
                                    + FlowSaleExtDataManager.getInstance(context).getCaller());
                        } else if (Math.abs(System.currentTimeMillis()
                                - SpCacheManager.getInstance(context).getLong(
                                "com.iflytek.flowSale.LAST_CTR_NOTICE_SHOW", 0)) >= 12 * 60 * 60 * 1000
                                && !(Math.abs(System.currentTimeMillis()
                                - SpCacheManager.getInstance(context).getLong(
                                "com.iflytek.flowSale.LAST_LOCAL_FLOW_NOTI_SHOW", 0)) < NoticeDataManager
                                .getInstance(context).getNotiInterval())) {

                            float localFlowNotiHourValue = localNoticeData.getUsedHourStd();
                            float localFlowNotiDayValue = localNoticeData.getUsedDayStd();
                            float localFlowNotiInterval = localNoticeData.getNotiInterval();


                            // Any non-positive threshold in the configuration disables the notice.
                            if(localFlowNotiHourValue <= 0 || localFlowNotiDayValue <= 0 || localFlowNotiInterval <= 0){
                                LogUtil.logDebug(tag, "本地没有展示配置，不进行本地展示");
                            } else {
                                LogUtil.logDebug(tag, localFlowNotiHourValue + "-"
                                        + localFlowNotiDayValue + "-"
                                        + localFlowNotiInterval);

                                LogUtil.logDebug(tag, "当天消耗量：" + FlowStatisticHandler.getInstance(context).getDailyFlow(TimeUtil.formatToday("%d-%02d-%02d")));
                                // Either limit is enough: the rolling hour sum above the hour
                                // standard, or today's total above the day standard.
                                if (tempTotalData > localFlowNotiHourValue
                                        || FlowStatisticHandler.getInstance(context)
                                        .getDailyFlow(TimeUtil.formatToday("%d-%02d-%02d")) > localFlowNotiDayValue){
                                    LogUtil.logDebug(tag, "满足展示标准，进行展示");

                                    Intent localFlowNotiIntent = new Intent(context,
                                            FlowSaleService.class);
                                    localFlowNotiIntent.setAction("LOCAL_FLOW_NOTI");
                                    // Display is delegated to the service; this receiver never
                                    // writes the show timestamps it checks.
                                    context.startService(localFlowNotiIntent);
                                }
                            }
                        } else {
                            LogUtil.logDebug(tag, "展示频率之内只展示一次");
                        }

                    }

                }
            }


        }

    }

    /**
     * Removes in place through the iterator and returns the same list instance.
     */
    private List<FlowRecord> removeExpiredFlow(List<FlowRecord> localFlowDataList) {
        Iterator<FlowRecord> iter = localFlowDataList.iterator();
        while (iter.hasNext()) {
            FlowRecord localFlowData = iter.next();
            LogUtil.logDebug(tag, new SimpleDateFormat("yyyyMMdd-HH:mm", Locale.CHINA).format(localFlowData.getTime()) +
                    "--" + localFlowData.getFlow());
            // Keeps records aged 0 to 3,600,000 ms inclusive. Records with a future time (after a
            // clock change) are also dropped.
            if (!(System.currentTimeMillis() - localFlowData.getTime() <= 1000 * 60 * 60
                    && System.currentTimeMillis() - localFlowData.getTime() >= 0)) {
                LogUtil.logDebug(tag, "去掉" + new SimpleDateFormat("yyyyMMdd-HH:mm", Locale.CHINA).format(localFlowData.getTime()));
                iter.remove();
            }
        }
        return localFlowDataList;
    }

    /**
     * Null entries are skipped and a null list yields 0.
     */
    private float sumFlow(List<FlowRecord> localFlowData) {
        float totalData = 0;
        if(localFlowData == null){
            totalData = 0;
        } else {
            for(int i = 0; i < localFlowData.size(); i++){
                if(localFlowData.get(i) != null){
                    totalData += localFlowData.get(i).getFlow();
                }
            }
        }

        return totalData;
    }
}
