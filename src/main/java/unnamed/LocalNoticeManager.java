/*
 * shouldRequestLocalNotice decides by elapsed time. requestLocalNotice builds a signed JSON body
 * with base and param nodes and passes it to BaseReqManager.sendRequest. parseResult first lets
 * CtrNoticeManager parse the reply, then reads the biz thresholds from the same text.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.iflytek.blc.util.BlcUtil;
import com.iflytek.flow.biz.ctr.CTRNoticeData;
import com.iflytek.flow.biz.localflow.LocalNoticeData;
import com.iflytek.flow.biz.notice.entity.CTRNotice;
import com.iflytek.flow.core.data.FlowSaleExtDataManager;

import java.util.ArrayList;

import org.json.JSONObject;

import static unnamed.LogUtil.logErrorWithThrowable;
import static unnamed.LogUtil.logInfo;

/**
 * 本地提醒配置：提醒消息，以及流量阈值（MB）、提醒间隔与请求频率（ms）。请求与返回的格式同CTR消息
 */
public class LocalNoticeManager extends BaseReqManager {

    private static String logTag = "LocalNoticeManager";

    public boolean shouldRequestLocalNotice(Context ctx) {
        long preReq = SpCacheManager.getInstance(ctx).getLong("com.iflytek.flowSale.LAST_LOCAL_NOTICE_REQ", 0);
        // Math.abs also counts a stored time in the future, for example after the clock is set
        // back. With nothing stored, the default 0 makes the gap the whole current epoch time, so
        // the check passes.
        return Math.abs(System.currentTimeMillis() - preReq) >= NoticeDataManager.getInstance(ctx).getFrequence();
    }

    public void requestLocalNotice(Context context, RequestData request) {
        if (!AppInfoData.getInstance().isValid() || !NetworkUtils.isNetworkConnected(context) || request == null) {
            logInfo(logTag, "没有appid等信息、无网络或请求数据为空,不发起本地提醒配置请求");
            return;
        }
        String tStamp = TimeUtil.currentTimestampCompact();
        request.setUrl(ServiceUrls.getNoticeUrl() + "?a=" + AppInfoData.getInstance().getAppTag() + "&t=" + tStamp);
        // Outside mode 4 the body is encoded, encrypted and compressed; in mode 4 all three are
        // off.
        boolean coded = RequestMode.getMode() != 4;
        request.setEncode(coded);
        request.setEncrypt(coded);
        request.setCompress(coded);
        // The key comes from the same timestamp as the t parameter. An empty key stops the request
        // before anything is sent.
        String key = makeKey(tStamp);
        if (TextUtils.isEmpty(key)) {
            logInfo(logTag, "秘钥为空。无法发起请求");
            return;
        }
        request.setKey(key);

        FlowSaleExtDataManager extData = FlowSaleExtDataManager.getInstance(context);
        // Today's traffic, looked up by the date in year-month-day form with the month and day
        // padded to two digits.
        float dailyFlow = FlowStatisticHandler.getInstance(context).getDailyFlow(TimeUtil.formatToday("%d-%02d-%02d"));
        JSONObject base = RequestNodeHelper.buildBaseNode(context, "", extData.getUid(), makeSign(tStamp), "",
                BlcUtil.generateTraceId());
        JSONObject param = RequestNodeHelper.buildParamNode(String.valueOf(dailyFlow), extData.getCaller());
        // A null base node ends the request without logging anything.
        if (base == null) {
            return;
        }
        try {
            JSONObject jsonPackage = new JSONObject();
            jsonPackage.putOpt("base", base);
            jsonPackage.putOpt("param", param);
            request.setData(jsonPackage.toString().getBytes(charset));
            super.sendRequest(context, request);
        } catch (Exception e) {
            logErrorWithThrowable(logTag, "package json request exception", e);
        }
    }

    /**
     * 消息列表按CTR消息解析；biz中另有useddaystd、usedhourstd（MB）、notiinterval、frequence（ms）
     */
    @Override
    protected RequestError parseResult(String result) {
        CTRNoticeData ctrData = (CTRNoticeData) new CtrNoticeManager().parseResult(result);
        // If CtrNoticeManager cannot parse the reply, this returns null and builds no
        // LocalNoticeData.
        if (ctrData == null) {
            return null;
        }
        LocalNoticeData data = new LocalNoticeData();
        data.setErrorCode(ctrData.getErrorCode());
        data.setDesc(ctrData.getDesc());
        // A missing notice list becomes an empty list, so the result's list is never null.
        data.setNoticeList(ctrData.getCTRNoticeList() != null ? ctrData.getCTRNoticeList() : new ArrayList<CTRNotice>());
        try {
            JSONObject biz = new JSONObject(result).optJSONObject("biz");
            // Without biz, no threshold is set. With biz, each missing key reads as 0. A result
            // that is not valid JSON is only logged, and the data filled so far is still returned.
            if (biz != null) {
                data.setUsedDayStd((float) biz.optDouble("useddaystd", 0));
                data.setUsedHourStd((float) biz.optDouble("usedhourstd", 0));
                data.setNotiInterval((float) biz.optDouble("notiinterval", 0));
                data.setFrequence((float) biz.optDouble("frequence", 0));
            }
        } catch (Exception e) {
            logErrorWithThrowable(logTag, "", e);
        }
        return data;
    }
}
