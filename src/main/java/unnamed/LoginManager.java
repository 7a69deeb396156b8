/*
 * Anonymous login sent as protobuf. shouldLogin decides by time, login records the time and sends
 * an AnonLoginRequest through RequestManager.sendRequest, parseResult decodes the bytes, and
 * onResult reports to the request's listener. The listener gets onResult only for retCode "000000"
 * and onError for every other result.
 */
package unnamed;

import android.content.Context;

import com.google.protobuf.InvalidProtocolBufferException;
import com.iflytek.flow.biz.proto.AnonLoginParamProtos;
import com.iflytek.flow.biz.proto.CommonProtos;
import com.iflytek.flow.core.data.FlowSaleExtDataManager;

import static unnamed.LogUtil.logErrorWithThrowable;
import static unnamed.LogUtil.logInfo;

/**
 * 匿名登录：成功时保存服务端下发的uid
 */
public class LoginManager extends RequestManager {

    /**
     * 距上次登录满1小时才登录
     */
    public boolean shouldLogin(Context ctx) {
        long preLogin = SpCacheManager.getInstance(ctx).getLong("com.iflytek.flowSale.LAST_LOGIN_HOUR", 0);
        // One hour is 3 600 000 ms. Because of Math.abs, a clock set back past the stored time
        // also allows a login.
        return Math.abs(System.currentTimeMillis() - preLogin) >= 60 * 60 * 1000;
    }

    public void login(Context context, RequestData request) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            logInfo("LoginManager", "无网络连接,不发起登录请求");
            return;
        }
        if (request == null) {
            logInfo("LoginManager", "请求数据为空,不发起登录请求");
            return;
        }
        // The time is stored before the request is built or sent, so a failed or abandoned attempt
        // still waits a full hour before the next one.
        SpCacheManager.getInstance(context).putLong("com.iflytek.flowSale.LAST_LOGIN_HOUR", System.currentTimeMillis());
        String date = TimeUtil.currentTimestampCompact();
        request.setUrl(ServiceUrls.getOsspUrl() + "?c=1001&v=3.1&t=" + date);
        // The same compact timestamp is both the t parameter and the key.
        request.setKey(date);

        CommonProtos.CommonRequest commonRequest = RequestNodeHelper.buildCommonRequest(context, null);
        // A null common request ends login without logging, and the time already stored blocks a
        // retry for an hour.
        if (commonRequest == null) {
            return;
        }
        request.setData(AnonLoginParamProtos.AnonLoginRequest.newBuilder().setBase(commonRequest).build().toByteArray());
        super.sendRequest(context, request);
    }

    @Override
    protected Object parseResult(byte[] buffer) {
        try {
            return AnonLoginParamProtos.AnonLoginResponse.parseFrom(buffer);
        } catch (InvalidProtocolBufferException e) {
            logErrorWithThrowable("LoginManager", "登录返回包解析失败~", e);
            return null;
        }
    }

    @Override
    protected void onResult(Context context, RequestData request, Object result) {
        AnonLoginParamProtos.AnonLoginResponse response = (AnonLoginParamProtos.AnonLoginResponse) result;
        // A null response keeps these defaults, so the listener gets onError("100", "").
        String retCode = "100";
        String retDesc = "";
        if (response != null) {
            retCode = response.getBase().getRetCode();
            retDesc = response.getBase().getDesc();
            // Any other code, even from a well-formed reply, goes to onError with the server's own
            // code and description.
            if ("000000".equals(retCode)) {
                logInfo("LoginManager", "登录成功,uid = " + response.getUserInfo().getUid());
                FlowSaleExtDataManager.getInstance(context).saveUid(response.getUserInfo().getUid());
                if (request.getListener() != null) {
                    request.getListener().onResult(retCode, retDesc, null);
                }
                return;
            }
        }
        if (request.getListener() != null) {
            request.getListener().onError(retCode, retDesc);
        }
    }
}
