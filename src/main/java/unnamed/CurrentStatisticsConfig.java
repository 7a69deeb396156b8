/*
 * Process-wide mutable settings kept in statics; a change is seen at once by every later reader.
 */
package unnamed;

public final class CurrentStatisticsConfig {

	public static String resultBroadcastAction = "CONFIG_STATISTICS_RESULT_BROADCAST_ACTION";

	public static int defaultLimit = 10;

	/**
	 * 是否使用外部存储
	 */
	public static boolean useExternalStorage = false;

}
