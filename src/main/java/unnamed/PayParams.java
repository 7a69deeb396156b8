/*
 * Holds the values a payment needs from the server: the order id, the prepay id, timestamp, sign
 * and nonce that WechatPay.pay takes, an order string of the kind AlipayManager passes to payV2,
 * and an int payment type.
 */
package unnamed;

public class PayParams {

    private String orderId;
    private String prepayId;
    private String timestamp;
    private String paysign;
    private String noncestr;
    private String orderInfo;
    /**
     * A plain int; no named values for the payment type are defined in this class.
     */
    private int payType;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public void setPrepayId(String prapayId) {
        this.prepayId = prapayId;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getPaysign() {
        return paysign;
    }

    public void setPaysign(String paysign) {
        this.paysign = paysign;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    /**
     * orderInfo has a setter but no getter, so it cannot be read back through this class.
     */
    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }


}
