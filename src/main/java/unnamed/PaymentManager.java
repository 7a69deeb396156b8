/*
 * Single entry point for starting a payment: the Alipay call delegates to AlipayManager and logs a
 * usage event, while the WeChat call builds a new WechatPay each time and sends it the prepay
 * data.
 */
package unnamed;

import android.content.Context;

public class PaymentManager {

    static class SingletonHolder {
        private static final PaymentManager INSTANCE = new PaymentManager();
    }

    public static PaymentManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 启动支付宝支付
     */
    public void payByAlipay(Context context, String name, String fee, String orderInfo) {
        AlipayManager.getInstance().payByAlipay(context,name,fee,orderInfo);
        // The event is logged right after the pay thread is started, before any payment result
        // exists.
        UBAAdapter.logKey(context, "FT16001");
    }

    /**
     * 启动微信支付
     * @param isWechatSupport 当前未使用
     */
    public void payByWechat(Context context, boolean isWechatSupport, String prepayId, String timestamp,
                            String paySign, String nonceStr){
            new WechatPay(context).pay(prepayId,timestamp,paySign,nonceStr);
    }

}
