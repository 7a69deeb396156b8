/*
 * Requests a list of notices from a prediction service as a JSON body and parses the JSON reply
 * into CTRNoticeData. shouldRequestNotice gates requests by a stored last-request time and a
 * stored interval. sendRequest then checks app info and network, builds the URL, picks the
 * encoding flags, key and sign, and assembles base and param nodes before handing off to
 * BaseReqManager. Today's traffic figure from FlowStatisticHandler travels in the param node.
 * parseResult turns the reply text into the data object with its code, trace id, frequency and
 * notice items.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.iflytek.flow.biz.ctr.CTRNoticeData;
import com.iflytek.flow.biz.notice.entity.CTRNotice;
import com.iflytek.flow.core.data.FlowSaleExtDataManager;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

import static unnamed.LogUtil.logDebug;
import static unnamed.LogUtil.logErrorWithThrowable;
import static unnamed.LogUtil.logInfo;

public class CtrNoticeManager extends BaseReqManager {

    /**
     * Appended to the CTR service base URL, followed by the app tag and a t timestamp.
     */
    private String ctrPath = "/ctrpredict?a=";

    private static String logTag = "CTRNoticeManager";


    public boolean shouldRequestNotice(Context ctx){
        long preDateHour = SpCacheManager.getInstance(ctx).getLong("com.iflytek.flowSale.LAST_CTR_NOTICE_HOUR",0);
        //首次安装，默认就是一天
        long interval = SpCacheManager.getInstance(ctx).getLong("com.iflytek.flowSale.CTR_NOTICE_FREQUENCY", 86400000L);

        boolean shouldRequestNotice = false;
        long now = System.currentTimeMillis();

        // The comparison is strict, so with a one-day interval a check exactly 86,400,000 ms after
        // the last request is still skipped; the absolute value also lets a clock moved backwards
        // trigger a request.
        if (interval != -1 && (Math.abs(now-preDateHour) > interval )) {
            shouldRequestNotice = true;
            logInfo(logTag,"获取消息间隔 > interval");
        }else {
            logInfo(logTag,"获取消息间隔 < interval ----->不请求");
        }
        return shouldRequestNotice;
    }


    @Override
    public void sendRequest(Context context, RequestData request) {

        // App info is needed first because its tag goes into the URL.
        if (!AppInfoData.getInstance().isValid()){
            logInfo(logTag,"没有appid等信息,无法发起ctr请求");
            return;
        }
        if(!NetworkUtils.isNetworkConnected(context)){
            logInfo(logTag,"无网络连接,不发起ctr请求");
            return;
        }

        if (request == null) {
            logInfo(logTag,"请求数据为空,不发起ctr请求");
            return;
        }

        String tStamp = TimeUtil.currentTimestampCompact();
        StringBuilder urlTmp = new StringBuilder(ServiceUrls.getCtrUrl());
        urlTmp.append(ctrPath).append(
                AppInfoData.getInstance().getAppTag()).append("&t=").append(tStamp);

        String ctrUrl = urlTmp.toString();

        // Mode 4 sends the body as plain JSON; every other mode turns on encoding, encryption and
        // compression together.
        if (RequestMode.getMode() == 4){
            request.setEncode(false);
            request.setEncrypt(false);
            request.setCompress(false);
        }else {
            request.setEncode(true);
            request.setEncrypt(true);
            request.setCompress(true);
        }

        request.setUrl(ctrUrl);

        // Both values come from the same timestamp as the URL's t parameter; an empty key aborts
        // before anything is sent, while an empty sign is not checked.
        String key = makeKey(tStamp);
        String sign = makeSign(tStamp);

        if (TextUtils.isEmpty(key)){
            logInfo(logTag,"秘钥为空。无法发起请求");
            return;
        }

        request.setKey(key);

        // Today's date is formatted as year-month-day with zero-padded month and day before the
        // traffic lookup.
        float dailyFlow = FlowStatisticHandler.getInstance(context).getDailyFlow(TimeUtil.formatToday(
                "%d-%02d-%02d"));
        // A random UUID without dashes is 32 hex characters, so the trace id sent is always its
        // first 16.
        String traceId = UUID.randomUUID().toString();
        traceId = traceId.replace("-","");
        if (!TextUtils.isEmpty(traceId) && traceId.length() > 16){
            traceId = traceId.substring(0,16);
        }
        JSONObject base = RequestNodeHelper.buildBaseNode(context, "",
                FlowSaleExtDataManager.getInstance(context).getUid(),
                sign, "", traceId);

        // The daily traffic float is sent in its string form, for example 12.5.
        JSONObject param = RequestNodeHelper.buildParamNode(String.valueOf(dailyFlow),FlowSaleExtDataManager.getInstance(context).getCaller());

        if (base == null || param == null) {
            logInfo(logTag,"base,param节点为空");
            return;
        }


        JSONObject jsonPackage = new JSONObject();
        try {
            jsonPackage.putOpt("base", base);
            jsonPackage.putOpt("param", param);
            // Setting the data and calling super happen inside the try, so a JSON or encoding
            // failure only logs and nothing is sent.
            request.setData(jsonPackage.toString().getBytes(charset));
            logInfo(logTag,"发起消息的请求包:" + jsonPackage.toString());
            super.sendRequest(context, request);
        } catch (Exception e) {
            logErrorWithThrowable(logTag,"package json request exception",e);
        }

    }

    @Override
    protected RequestError parseResult(String result) {
        CTRNoticeData ctrNoticeData = null;

        // An empty or null reply yields null; any other reply yields a data object, even when its
        // JSON fails to parse, in which case its fields stay unset.
        if (TextUtils.isEmpty(result)){
            return  ctrNoticeData;
        }


        logDebug(logTag, result);

        ctrNoticeData = new CTRNoticeData();

        try{
            JSONObject jObj = new JSONObject(result);

            String retCode = jObj.optString("retcode");

            String retDesc = jObj.optString("desc");

            ctrNoticeData.setErrorCode(retCode);
            ctrNoticeData.setDesc(retDesc);


            // Without a biz object only the code and description are filled in.
            JSONObject bizObj = jObj.optJSONObject("biz");
            if (bizObj != null){
                String traceId = bizObj.optString("traceid");
                // The frequency is read from the "frequent" key and kept as a string.
                String frequence = bizObj.optString("frequent");
                ctrNoticeData.setTraceid(traceId);
                ctrNoticeData.setFrequence(frequence);

                JSONArray detail = bizObj.optJSONArray("detail");
                if (detail != null){
                    List<CTRNotice> ctrNoticeList = new ArrayList<>();
                    for (int i = 0; i < detail.length();i++) {
                        // getJSONObject throws when an element is not an object; the catch below
                        // then drops the whole list, because setCTRNoticeList runs only after the
                        // loop.
                        JSONObject item = detail.getJSONObject(i);
                        if (item != null){
                            CTRNotice noticeItem = new CTRNotice();

                            String title = item.optString("title");
                            String showid = item.optString("showid");
                            String content = item.optString("content");
                            String iconUrl = item.optString("iconurl");
                            String action = item.optString("action");
                            String extra = item.optString("extras");

                            noticeItem.setTitle(title);
                            noticeItem.setContent(content);
                            noticeItem.setShowId(showid);
                            noticeItem.setIconurl(iconUrl);
                            noticeItem.setAction(action);
                            noticeItem.setExtra(extra);
                            ctrNoticeList.add(noticeItem);
                        }
                    }
                    ctrNoticeData.setCTRNoticeList(ctrNoticeList);
                }
            }

        }catch (Exception e){
            logErrorWithThrowable(logTag,"",e);
        }

        return ctrNoticeData;
    }
}
