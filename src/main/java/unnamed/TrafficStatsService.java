package unnamed;

/**
 * Per-day mobile traffic queries, configuration and shutdown.
 */
public interface TrafficStatsService {
    /**
     * 查询某一天使用的流量
     * @param dateStr : yyyy-MM-dd
     */
    long queryTraffic(String dateStr);



    /**
     * 更新配置
     * @param config
     */
    void updateConfig(StatisticsConfig config);

    /**
     * 释放服务
     */
    void release();
}
