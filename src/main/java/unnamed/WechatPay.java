/*
 * Sends a WeChat payment request through the open SDK. The constructor creates the API object,
 * using an input method context when ContextUtil returns one, and registers the app id. pay checks
 * that all four server values are non-empty and that WeChat is installed. It then sends a PayReq
 * built from those values plus a fixed partner id and package value.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WechatPay {
    private final static String TAG = WechatPay.class.getSimpleName();
    // APP_ID 替换为你的应用从官方网站申请到的合法appId
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Bound to whichever context the constructor picked, while the context field keeps the
     * caller's own context for toasts.
     */
    private final IWXAPI api;
    private Context context;

    public WechatPay(Context context) {
        Context c = ContextUtil.getInputMethodContext(context);
        if (c != null) {
            LogUtil.logDebug(TAG,"使用输入法上下文");
            api = WXAPIFactory.createWXAPI(c, APP_ID, true);
        } else {
            api = WXAPIFactory.createWXAPI(context, APP_ID, true);
        }
        // 将该app注册到微信
        api.registerApp(APP_ID);
        this.context=context;
    }

    public void pay(String prapayId, String timestamp, String sign, String nonceStr) {
        if(TextUtils.isEmpty(prapayId) || TextUtils.isEmpty(timestamp)
                || TextUtils.isEmpty(sign)  || TextUtils.isEmpty(nonceStr)){
            LogUtil.logDebug(TAG,"存在请求参数为空，请校验");
            return;
        }
        LogUtil.logDebug(TAG,prapayId+"  "+timestamp+"  "+sign+" "+nonceStr);
        // When WeChat is missing, no request is sent and the user only sees a toast.
        if(api.isWXAppInstalled()) {
            PayReq req = buildPayReq(prapayId,timestamp,sign,nonceStr);
            api.sendReq(req);
        } else {
            ToastUtil.show(context,"您未安装微信，请安装后再试");
        }
    }

    private PayReq buildPayReq(String prapayId, String timestamp, String sign, String nonceStr){
        PayReq req = new PayReq();
        req.appId = APP_ID;
        req.partnerId = "YOUR_WECHAT_PARTNER_ID";
        req.prepayId = prapayId;
        // The package value is fixed here, not taken from the server values passed in.
        req.packageValue = "Sign=WXPay";
        req.nonceStr = nonceStr;
        req.timeStamp = timestamp;
        req.sign = sign;
        return req;
    }

}
