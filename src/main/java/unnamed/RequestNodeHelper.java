/*
 * Static builders for request pieces: a JSON base node of app and device identifiers, small JSON
 * auth and parameter nodes, a string map for log requests, and a protobuf CommonRequest and config
 * Param. Device values come from SDKAppConfig, the app key and id from AppInfoData, and uid and
 * caller from FlowSaleExtDataManager. No builder keeps state. Missing inputs usually make
 * buildBaseNode and buildCommonRequest return null and make the other builders leave fields out.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.google.protobuf.UninitializedMessageException;
import com.iflytek.blc.system.ApnAccessorType;
import com.iflytek.flow.biz.proto.CommonProtos;
import com.iflytek.flow.biz.proto.GetConfigParamProtos;
import com.iflytek.flow.core.data.FlowSaleExtDataManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RequestNodeHelper {

    /** 构建Json请求中的基本数据节点 */
    public static JSONObject buildBaseNode(Context context, String userid,
            String uid, String sign, String outuid, String traceId) {
        JSONObject baseNode = null;
        // A null context or missing app config yields null instead of a partial node, so callers
        // must check the result.
        if (context == null) {
            return baseNode;
        }
        SDKAppConfig appConfig = SDKAppConfig.getInstance(context
                .getApplicationContext());
        if (appConfig != null) {
            try {
                // Any exception while filling in values discards the half-built object and returns
                // null.
                baseNode = new JSONObject();
                baseNode.put("appid", AppInfoData.getInstance().getAppId());
                baseNode.put("appkey", AppInfoData.getInstance().getAppKey());
                baseNode.put("sign", sign);
                // The version field is a fixed literal, not read from SDKAppConfig as
                // buildCommonRequest does.
                baseNode.put("version", "2.1.2062");
                baseNode.put("uid", uid);
                baseNode.put("outuid", outuid);
                baseNode.put("osid", appConfig.getOsId());
                baseNode.put("userid", userid);
                baseNode.put("pkgname", context.getPackageName());
                // A null APN type is sent as an empty string, so the apn key is always present.
                if (appConfig.getApnType() != null) {
                    baseNode.putOpt("apn", appConfig.getApnType().toString());
                } else {
                    baseNode.putOpt("apn", "");
                }
                baseNode.put("imei", appConfig.getDeviceId());
                baseNode.put("imsi", appConfig.getImsi());
                baseNode.put("androidid", appConfig.getAndroidId());
                baseNode.put("mac", appConfig.getCachedMacAddress());
                baseNode.put("lan", appConfig.getLanguage());
                baseNode.put("ua", appConfig.getDeviceInfo());
                baseNode.put("resolution", appConfig.getScreenSize());
                baseNode.put("traceid", traceId);

            } catch (Exception e) {
                baseNode = null;
                LogUtil.logErrorWithThrowable("ReqBaseNodeHelper", "json error", e);
            }
        } else {
            LogUtil.logInfo("ReqBaseNodeHelper", "appconfig,无法获取基本参数");
        }
        return baseNode;
    }

    /**
     * 构建鉴权Json节点
     */
    public static JSONObject buildAuthNode(String sKey, String sTimeStamp, String ssign) {
        JSONObject authJson = new JSONObject();
        try {
            // putOpt skips null values, so absent arguments leave their keys out instead of
            // writing JSON null; the returned node itself is never null.
            authJson.putOpt("apikey", sKey);
            authJson.putOpt("sign", ssign);
            authJson.putOpt("timestamp", sTimeStamp);
        } catch (Exception ex) {
            LogUtil.logErrorWithThrowable("ReqBaseNodeHelper", "", ex);
        }
        return authJson;
    }

    /**
     * 构建请求参数Json节点
     */
    public static JSONObject buildParamNode(String flowUsedSpeed, String flowCaller) {
        final String flow_speed = "flow_used_speed";
        final String caller = "caller";

        JSONObject paramJson = new JSONObject();
        try {
            // Same null-skipping rule as buildAuthNode, so passing two nulls returns an empty
            // object.
            paramJson.putOpt(flow_speed, flowUsedSpeed);
            paramJson.putOpt(caller, flowCaller);
        } catch (Exception ex) {
            LogUtil.logErrorWithThrowable("ReqBaseNodeHelper", "package json param node exception", ex);
        }
        return paramJson;
    }

    /**
     * 构建日志请求参数
     */
    public static Map<String, String> buildLogParams(Context context, String opcode,
            String pDkey, String pDkeyValue) {
        SDKAppConfig appConfig = SDKAppConfig.getInstance(context);
        Map<String, String> paramLog = new HashMap<String, String>();
        paramLog.put("opcode", opcode);
        // The extra pair is added only when both its name and its value are non-empty.
        if (!TextUtils.isEmpty(pDkey) && !TextUtils.isEmpty(pDkeyValue)) {
            paramLog.put(pDkey, pDkeyValue);
        }
        if (appConfig != null) {
            paramLog.put("d_appkey", appConfig.getAppKey());
        }
        // Start and end times come from two separate clock reads, so they can differ if the clock
        // ticks between them.
        paramLog.put("stm", TimeUtil.currentDateTime());
        paramLog.put("etm", TimeUtil.currentDateTime());
        return paramLog;
    }

    /**
     * 构建PB基本数据对象
     */
    public static CommonProtos.CommonRequest buildCommonRequest(Context context,
            CommonProtos.MimePart mimePart) {

        SDKAppConfig appConfig = SDKAppConfig.getInstance(context);
        CommonProtos.CommonRequest.CommonRequestBuilder baseBuilder = CommonProtos.CommonRequest.newBuilder();

        String appKey = AppInfoData.getInstance().getAppKey();
        // Each field is set only when its source is non-empty, or non-null for the APN and mime
        // part, so missing values leave the protobuf field unset rather than empty.
        if (!TextUtils.isEmpty(appKey)) {
            baseBuilder.setAppKey(AppInfoData.getInstance().getAppKey());
        }
        String pkgName = context.getPackageName();
        if (!TextUtils.isEmpty(pkgName)) {
            baseBuilder.setPkgName(context.getPackageName());
        }

        String uid = FlowSaleExtDataManager.getInstance(context).getUid();
        if (!TextUtils.isEmpty(uid)) {
            baseBuilder.setUid(FlowSaleExtDataManager.getInstance(context).getUid());
        }

        String caller = FlowSaleExtDataManager.getInstance(context).getCaller();
        if (!TextUtils.isEmpty(caller)) {
            baseBuilder.setCaller(FlowSaleExtDataManager.getInstance(context).getCaller());
        }

        String aid = appConfig.getAppId();
        if (!TextUtils.isEmpty(aid)) {
            baseBuilder.setAppId(appConfig.getAppId());
        }

        String imsi = appConfig.getImsi();
        if (!TextUtils.isEmpty(imsi)) {
            baseBuilder.setImsi(appConfig.getImsi());
        }
        String imei = appConfig.getDeviceId();
        if (!TextUtils.isEmpty(imei)) {
            baseBuilder.setImei(appConfig.getDeviceId());
        }

        String mac = appConfig.getCachedMacAddress();
        if (!TextUtils.isEmpty(mac)) {
            baseBuilder.setMac(appConfig.getCachedMacAddress());
        }

        String androidId = appConfig.getAndroidId();
        if (!TextUtils.isEmpty(androidId)) {
            baseBuilder.setAndroidId(appConfig.getAndroidId());
        }

        // The cpu field is filled from getExtraInfo.
        String cpu = appConfig.getExtraInfo();
        if (!TextUtils.isEmpty(cpu)) {
            baseBuilder.setCpu(appConfig.getExtraInfo());
        }

        String osid = appConfig.getOsId();
        if (!TextUtils.isEmpty(osid)) {
            baseBuilder.setOsid(appConfig.getOsId());
        }

        String ua = appConfig.getDeviceInfo();
        if (!TextUtils.isEmpty(ua)) {
            baseBuilder.setUa(appConfig.getDeviceInfo());
        }

        ApnAccessorType apn = appConfig.getApnType();
        if (apn != null) {
            baseBuilder.setAp(appConfig.getApnType().toString());
        }

        String version = appConfig.getSdkVersion();
        if (!TextUtils.isEmpty(version)) {
            baseBuilder.setVersion(appConfig.getSdkVersion());
        }

        // A null mimePart adds no entry, leaving the mimes list empty.
        if (mimePart != null) {
            baseBuilder.addMimes(mimePart);
        }

        CommonProtos.CommonRequest baseRequest = null;
        try {
            // build throws UninitializedMessageException when a required field is unset; that case
            // is logged and null is returned.
            baseRequest = baseBuilder.build();
        } catch (UninitializedMessageException e) {
            LogUtil.logErrorWithThrowable("ReqBaseNodeHelper", "获取pb基础节点", e);
        }
        return baseRequest;
    }

    /**
     * 构建PB中的Params参数
     */
    public static GetConfigParamProtos.Param buildConfigParam(String type, String childType) {
        // Unlike buildCommonRequest, this checks nothing, sets both fields exactly as given and
        // lets any exception from build reach the caller.
        GetConfigParamProtos.Param.ParamBuilder paramBuilder = GetConfigParamProtos.Param.newBuilder();
        paramBuilder.setType(type);
        paramBuilder.setChildType(childType);
        return paramBuilder.build();
    }
}
