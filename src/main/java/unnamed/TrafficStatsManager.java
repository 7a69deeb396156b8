/*
 * Public entry point for traffic statistics. It validates day queries before passing them to its
 * TrafficStatistics. It applies configuration to the shared static settings and starts counting,
 * and it forwards release.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.text.SimpleDateFormat;

/**
 * Manager to provide access to flow statistic.
 */
public class TrafficStatsManager implements TrafficStatsService {
    private TrafficStatistics smartStatistics;
    private Context context;


    public TrafficStatsManager(Context context) {
        smartStatistics = new TrafficStatistics();
        this.context = context;
    }


    @Override
    public long queryTraffic(String dateStr) {

        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(DateUtil.DATE_FORMAT);
            dateFormat.setLenient(false);
            //如果dateStr的格式不规范 在这一步就会抛错
            dateFormat.parse(dateStr);

            // Any failure, including a malformed date, comes back as 0, the same value as a day
            // with no traffic.
            return smartStatistics.queryTrafficForDate(dateStr);
        } catch (Exception e) {
            TrafficLog.logDebug("TrafficStaticManager", e.toString());
        }
        return 0;
    }

    @Override
    public void release() {
        smartStatistics.release();
    }


    /**
     * 更新配置
     * 包含内容
     * 1.关闭日志
     * 2.更新统计周期（分钟）
     * 3.设置广播名称
     * 4.记录设置日期并启动统计
     */
    @Override
    public void updateConfig(StatisticsConfig config) {
        TrafficLog.setDebug(false);
        TrafficLog.logDebug("ConfigUtil", String.valueOf(config));
        if (config != null) {
            // Limits of zero or below and empty action names keep the previous values. The storage
            // flag is overwritten whenever a config is given. A null config changes nothing but
            // still starts counting.
            if (config.getDefaultLimit() > 0) {
                CurrentStatisticsConfig.defaultLimit = config.getDefaultLimit();
            }

            if (!TextUtils.isEmpty(config.getResultBroadcastAction())) {
                CurrentStatisticsConfig.resultBroadcastAction = config.getResultBroadcastAction();
            }

            CurrentStatisticsConfig.useExternalStorage = config.getUseExternalStorage();
        }

        // 保存当前流量设置日期
        SettingStoreHolder.getInstance(context).setSetting("SETTING_LAST_MONTH", DateUtil.getTodayDate());
        // Each call restarts the counting thread and resets the baseline through startStatistics.
        smartStatistics.startStatistics(context);

    }
}
