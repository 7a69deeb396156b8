/*
 * Fetches a remote configuration as a protobuf request at most once per 24 hours and stores one
 * boolean switch from it in shared preferences. A caller checks shouldRequestConfig, then
 * sendRequest builds the GetConfigRequest body and URL and hands them to RequestManager. The
 * response bytes come back through parseResult, and onResult passes the parsed object to
 * handleConfigResponse. The last-fetch timestamp and the stored flag live in SpCacheManager, so
 * any other reader of those keys sees them. Each response ends in a listener callback and a usage
 * event that records success with configs, success without configs, or failure.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.google.protobuf.InvalidProtocolBufferException;
import com.iflytek.flow.biz.proto.CommonProtos;
import com.iflytek.flow.biz.proto.GetConfigParamProtos;
import com.iflytek.flow.common.uba.DKeyValue;

import static unnamed.LogUtil.logErrorWithThrowable;
import static unnamed.LogUtil.logInfo;
import static unnamed.LogUtil.logVerbose;

public class BlcConfigManager extends RequestManager {
    @Override
    protected void onResult(Context context, RequestData request, Object response) {
        // The cast expects the object produced by parseResult, which is null when parsing failed;
        // handleConfigResponse treats null as a failure.
        handleConfigResponse(context,request, (GetConfigParamProtos.GetConfigResponse) response);
    }

    @Override
    protected Object parseResult(byte[] result) {
        // Returns null rather than throwing when the bytes are not a valid GetConfigResponse.
        return parseConfigResponse(result);
    }

    public boolean shouldRequestConfig(Context ctx){
        // A missing timestamp defaults to 0, so the first call on a fresh install always asks for
        // config.
        long preDateHour = SpCacheManager.getInstance(ctx).getLong("com.iflytek.flowSale.LAST_BLC_CONFIG_HOUR",0);
        boolean shouldRequestConfig = false;

        long tmp = System.currentTimeMillis();

        // 24*60*60*1000 is 86,400,000 ms and fits in an int. The absolute value means a clock set
        // back by a day or more also triggers a fetch, not only elapsed time.
        if (Math.abs(tmp-preDateHour) >= 24*60*60*1000) {
            shouldRequestConfig = true;
            logInfo("BlcConfigManagerNew","距离上次获取配置大于24小时----->获取配置");
        }else {
            logInfo("BlcConfigManagerNew","距离上次获取配置小于24小时----->不获取配置");
        }

        return shouldRequestConfig;
    }

    @Override
    public void sendRequest(Context context, RequestData request) {
        logInfo("BlcConfigManagerNew","配置信息 startRequest");
        if (!NetworkUtils.isNetworkConnected(context)) {
            logInfo("BlcConfigManagerNew","无网络连接,不发起配置请求");
            return;
        }
        if (request == null) {
            logInfo("BlcConfigManagerNew","请求数据为空,不发起配置请求");
            return;
        }
        // The same compact timestamp goes into the URL's t parameter and becomes the request key,
        // so both match for one request.
        String date = TimeUtil.currentTimestampCompact();
        String url = ServiceUrls.getOsspUrl() + "?c=1016&v=3.1&t=" + date;
        request.setUrl(url);
        request.setKey(date);

        CommonProtos.CommonRequest commonRequest = RequestNodeHelper.buildCommonRequest(context, null);

        GetConfigParamProtos.Param configParamProto = RequestNodeHelper.buildConfigParam("0","");

        // If either node cannot be built the method returns without calling the base class, so no
        // request is sent and no listener is notified.
        if (commonRequest == null || configParamProto == null) {
            return;
        }

        GetConfigParamProtos.GetConfigRequest.GetConfigRequestBuilder getConfigRequestProto = GetConfigParamProtos.GetConfigRequest
                .newBuilder();
        getConfigRequestProto.setBase(commonRequest);
        getConfigRequestProto.setParam(configParamProto);

        // The body is the serialized GetConfigRequest; the log line below builds the message a
        // second time only to print it.
        request.setData(getConfigRequestProto.build().toByteArray());


        logInfo("BlcConfigManagerNew","配置信息请求包:"
                + getConfigRequestProto.build().toByteString().toStringUtf8());

        super.sendRequest(context, request);
    }

    protected GetConfigParamProtos.GetConfigResponse parseConfigResponse(byte[] buffer) {

        GetConfigParamProtos.GetConfigResponse response = null;

        try {
            response = GetConfigParamProtos.GetConfigResponse.parseFrom(buffer);

        } catch (InvalidProtocolBufferException e) {
            logErrorWithThrowable("BlcConfigManagerNew","配置信息返回包解析失败~", e);
        }

        return response;
    }

    protected void handleConfigResponse(Context ctx,RequestData request,GetConfigParamProtos.GetConfigResponse response) {
        logInfo("BlcConfigManagerNew","保存本次获取配置信息时间");
        // The timestamp is saved before the response is checked, so a null, failed or empty
        // response still blocks another fetch for 24 hours.
        SpCacheManager.getInstance(ctx).putLong("com.iflytek.flowSale.LAST_BLC_CONFIG_HOUR", System.currentTimeMillis());
        // "100" is the code reported to onError when the response is null or has no base;
        // otherwise the server's code and description replace these defaults.
        String retCode = "100";
        String retDesc = "";
        if (response != null && null != response.getBase()) {

            logInfo("BlcConfigManagerNew","配置数量:" + response.getConfigCount());

            logVerbose("BlcConfigManagerNew","Config Count:" + response.getConfigCount());

            retCode = response.getBase().getRetCode();
            retDesc = response.getBase().getDesc();

            // Only this exact retCode takes the success path; any other code falls through to
            // onError with the server's values.
            if ("000000".equals(retCode)) {

                logInfo("BlcConfigManagerNew","配置信息请求成功");

                for (int i = 0; i < response.getConfigCount(); i++) {
                    GetConfigParamProtos.Config config = response.getConfig(i);
                    if (config == null) {
                        continue;
                    }

                    String value = config.getValue();

                    // Every config entry is applied in order, so when several carry the flag key
                    // the last one wins.
                    applyBlcFlags(ctx, value);
                }

                // The usage event records yes when at least one config came back and no when the
                // list was empty, though the listener gets onResult in both cases.
                if (response.getConfigCount() > 0) {
                    UBAAdapter.logWithDefault(ctx,"FT13001","d_result",
                            DKeyValue.KEY_13001_D_RESULT.yes.toString());
                }else {
                    UBAAdapter.logWithDefault(ctx,"FT13001","d_result",
                            DKeyValue.KEY_13001_D_RESULT.no.toString());
                }

                if (request.getListener() != null) {
                    request.getListener().onResult(
                            retCode,
                            retDesc,
                            null);
                }

                // Returning here keeps the failure callback and fail event below from also firing.
                return;

            }
        }

        if (request.getListener() != null) {
            request.getListener().onError(retCode, retDesc);
        }
        UBAAdapter.logWithDefault(ctx,"FT13001","d_result",
                DKeyValue.KEY_13001_D_RESULT.fail.toString());
    }

    /**
     * 解析配置信息
     * @param ctx
     * @param value  012001:1;012002:2
     */
    private void applyBlcFlags(Context ctx, String value) {
        if (TextUtils.isEmpty(value)) {
            return;
        }

        // For "012001:1;012002:2" this gives two groups; the first splits into ["012001","1"] and
        // stores true, the second has another key and is ignored.
        String[] configGroup = value.split(";");
        for (String config : configGroup) {
            if (TextUtils.isEmpty(config)) {
                continue;
            }
            String[] pair = config.split(":");
            // Entries without exactly one colon, such as "012001" or "012001:1:2", are skipped.
            if (pair.length != 2) {
                continue;
            }

            if ("012001".equals(pair[0])) {
                logInfo("BlcConfigManagerNew","Blc Flag: " + pair[1]);
                // Any value other than FLAG_ON, including "0" or an unexpected string, stores
                // false.
                boolean flag = BlcFlagValues.FLAG_ON.equals(pair[1]);
                SpCacheManager.getInstance(ctx).putBoolean("com.iflytek.flowSale.BLC_FLAG", flag);
                logVerbose("BlcConfigManagerNew","Flag:" + flag);
            }
        }

    }
}
