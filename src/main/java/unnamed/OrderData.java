/*
 * Holds one order row from the order status reply, all as strings; OrderStatusManager fills every
 * field and rewrites the pay amount to two decimals when it parses as a number.
 */
package unnamed;

public class OrderData {

	private String mTradeName;
	private String mUserName;
	private String mPayMoney;
	private String mPayWay;
	private String mStatus;
	private String mPayTime;
	
	/**
	 * Only the pay amount and status have getters; the other fields can be seen only through
	 * toString, which the parser logs.
	 */
	public String getPayMoney() {
		return mPayMoney;
	}
	public String getStatus() {
		return mStatus;
	}

	public void setTradeName(String tradeName) {
		this.mTradeName = tradeName;
	}
	public void setUserName(String userName) {
		this.mUserName = userName;
	}
	public void setPayMoney(String payMoney) {
		this.mPayMoney = payMoney;
	}
	public void setPayWay(String payWay) {
		this.mPayWay = payWay;
	}
	public void setStatus(String status) {
		this.mStatus = status;
	}
	public void setPayTime(String payTime) {
		this.mPayTime = payTime;
	}
	@Override
	public String toString() {
		return "OrderData{" +
				"mTradeName='" + mTradeName + '\'' +
				", mUserName='" + mUserName + '\'' +
				", mPayMoney='" + mPayMoney + '\'' +
				", mPayWay='" + mPayWay + '\'' +
				", mStatus='" + mStatus + '\'' +
				", mPayTime='" + mPayTime + '\'' +
				'}';
	}
}
