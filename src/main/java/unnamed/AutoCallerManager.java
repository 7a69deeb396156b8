/*
 * Fetches the device's phone number with a plain GET request over mobile data, limited by counters
 * kept in FlowSaleExtDataManager. A caller checks shouldCall first. sendRequest then raises the
 * daily counter, builds the URL and the timestamp key, and hands off to sendPlain in the base
 * class. That callback passes the JSON reply to parseResult, and the resulting TelephonyPhoneInfo
 * goes to the listener.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.iflytek.flow.core.data.FlowSaleExtDataManager;

import org.json.JSONObject;

public class AutoCallerManager extends BaseReqManager {

    /**
     * 距上次取号满1小时且当天取号次数少于3次时才取号，否则不取号
     */
    public boolean shouldCall(Context context) {

        // Time of the last fetch in epoch milliseconds, read from "callhour"; this class only
        // reads that value and never writes it.
        long lastCallTimes = FlowSaleExtDataManager.getInstance(context).getHourOrTimes("callhour");

        // A gap of 86,400,000 ms or more, in either direction, resets "calltimes" to 0. A device
        // that reached 3 fetches may then fetch again once a day has passed.
        if (Math.abs(System.currentTimeMillis() - lastCallTimes) >= 24 * 3600 * 1000L) {
            // 超过1天，次数清0
            FlowSaleExtDataManager.getInstance(context).saveHourOrTimes("calltimes", 0L);
        }
        long callTimes = FlowSaleExtDataManager.getInstance(context).getHourOrTimes("calltimes");
        LogUtil.logInfo("AutoCallerManager", "已经取号次数 :" + callTimes);
        // Both limits must hold. For example, 2 fetches with the last one 90 minutes ago returns
        // true, while 3 fetches, or a last fetch 59 minutes ago, returns false.
        if (callTimes < 3L && System.currentTimeMillis() - lastCallTimes >= 60 * 60 * 1000) {
            LogUtil.logInfo("AutoCallerManager",
                    "取号次数小于3并且距离上次取号时间大于1h --->取号");
            return true;
        } else {
            LogUtil.logInfo("AutoCallerManager",
                    "取号次数大于等于3或者距离上次取号时间小于1小时 --->不取号");
            return false;
        }
    }

    @Override
    public void sendRequest(Context context, RequestData rd) {

        // Only a mobile data connection is accepted; on Wi-Fi or with no network the method
        // returns without calling the listener.
        if (!NetworkUtil.isMobileConnected(context)) {
            LogUtil.logInfo("AutoCallerManager", "当前不是数据网络,无法发起取号。");
            return;
        }

        if (rd == null) {
            LogUtil.logInfo("AutoCallerManager", "请求数据为空,无法发起取号");
            return;
        }
        // The counter is raised before the key check below, so a request dropped for an empty key
        // still counts toward the daily limit.
        LogUtil.logInfo("AutoCallerManager", "发起取号,今天已经取号次数+1");
        long callTimes = FlowSaleExtDataManager.getInstance(context).getHourOrTimes("calltimes");
        FlowSaleExtDataManager.getInstance(context).saveHourOrTimes("calltimes", callTimes + 1);
        // 请求URL
        String timeStamp = TimeUtil.currentTimestampCompact();
        // Request code 1022 and the compact timestamp form the base URL. The same timestamp seeds
        // the key below, so both must come from this one call.
        String url = UrlUtils.buildRequestUrl(context, 1022, timeStamp, SDKAppConfig.getInstance(context)
                .getApnType());

        if (RequestMode.getMode() == 4) {
            // 模式4无需额外处理
        }
        // With all three flags off, decodeResponse in the base class passes the reply bytes
        // through unchanged.
        rd.setEncrypt(false);
        rd.setEncode(false);
        rd.setCompress(false);

        String key = makeKey(timeStamp);
        if (TextUtils.isEmpty(key)) {
            LogUtil.logInfo("AutoCallerManager", "秘钥为空,无法发起请求");
            return;
        }
        rd.setKey(key);

        SDKAppConfig config = SDKAppConfig.getInstance(context.getApplicationContext());
        // getImsi and getDeviceId return "" when reading fails, so the imsi and imei parameters
        // can be blank.
        url += "&" + "appid" + "=" + AppInfoData.getInstance().getAppId() + "&" + "apn" + "="
                + config.getApnType().toString() + "&" + "imei" + "=" + config.getDeviceId() + "&" + "imsi"
                + "=" + config.getImsi() + "&" + "osid" + "=" + config.getOsId();
        LogUtil.logInfo("AutoCallerManager", "取号请求url:" + url);
        rd.setUrl(url);
        // 发起请求
        super.sendPlain(context, rd);
    }

    @Override
    protected RequestError parseResult(String result) {
        // Null is returned for an empty body and for JSON that fails to parse, because the object
        // is created only after parsing succeeds; the base callback reports null as error "101".
        TelephonyPhoneInfo telephonyPhoneInfo = null;
        if (TextUtils.isEmpty(result)) {
            LogUtil.logInfo("AutoCallerManager", "取号返回结果为空");
            return telephonyPhoneInfo;
        }

        LogUtil.logDebug("AutoCallerManager", "请求结果：" + result);
        try {
            JSONObject jsonObj = new JSONObject(result);
            String errorCode = jsonObj.optString("code");
            String desc = jsonObj.optString("desc");
            // When "result" is absent the object carries only code and desc. optString gives ""
            // and optInt gives 0 for missing fields.
            JSONObject resObj = jsonObj.optJSONObject("result");
            telephonyPhoneInfo = new TelephonyPhoneInfo();
            telephonyPhoneInfo.setErrorCode(errorCode);
            telephonyPhoneInfo.setDesc(desc);
            if (resObj != null) {
                // 解析json
                String caller = resObj.optString("phone");
                int credibility = resObj.optInt("credibility");
                telephonyPhoneInfo.setCaller(caller);
                telephonyPhoneInfo.setCredibility(credibility);
            }

        } catch (Exception e) {
            LogUtil.logErrorWithThrowable("AutoCallerManager", "", e);
        }
        return telephonyPhoneInfo;
    }

    @Override
    protected String makeKey(String timeStamp) {
        int timeStampLength = timeStamp.length();
        // A fixed prefix followed by the last three characters of the timestamp; a timestamp
        // ending in "417" gives the prefix plus "417". A timestamp shorter than three characters
        // throws StringIndexOutOfBoundsException.
        return "<KEY>" + timeStamp.substring(timeStampLength - 3);
    }

}
