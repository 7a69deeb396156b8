/*
 * Holds one usage amount that TrafficFileStore adds up and stores per key.
 */
package unnamed;

/**
 * 记录一条流量使用数据
 */
public final class TrafficRecord
{
	private long value;

	/**
	 * 构造器
	 * @param value 使用量
	 */
	public TrafficRecord(long value)
	{
		this.value = value;
	}

	/**
	 * 获得使用流量数
	 * @return 使用的流量数
	 */
	public long getValue()
	{
		return this.value;
	}
}
