/*
 * Nothing changes after construction: the three values are set once and only read through the
 * getters. toString lists all three, for example StatisticsConfig{defaultLimit=10,
 * resultBroadcastAction=null, useExternalStorage=false}.
 */
package unnamed;

/**
 * One configuration of the traffic counter, handed to TrafficStatsService.updateConfig: the period
 * in minutes, the result broadcast action (null keeps the default) and whether to use external
 * storage. updateConfig copies it into CurrentStatisticsConfig's statics.
 */
public class StatisticsConfig {
    /**
     * Kept as given; zero and negative values are not rejected here.
     */
    private int defaultLimit;
    /**
     * Null is allowed and kept as is.
     */
    private String resultBroadcastAction;
    private boolean useExternalStorage;

    public StatisticsConfig(int defaultLimit, String resultBroadcastAction, boolean useExternalStorage) {
        this.defaultLimit = defaultLimit;
        this.resultBroadcastAction = resultBroadcastAction;
        this.useExternalStorage = useExternalStorage;
    }

    public int getDefaultLimit() {
        return defaultLimit;
    }

    public String getResultBroadcastAction() {
        return resultBroadcastAction;
    }

    public boolean getUseExternalStorage() {
        return useExternalStorage;
    }

    @Override
    public String toString() {
        return "StatisticsConfig{defaultLimit=" + defaultLimit + ", resultBroadcastAction=" + resultBroadcastAction
                + ", useExternalStorage=" + useExternalStorage + '}';
    }
}
