/*
 * Sends one upload request for a batch of comma-joined log records and reports the result to the
 * request's listener. sendRequest wraps the records in a JSON object with an oplog array, packs
 * that as a JSON MIME part inside a common protobuf request, and hands the bytes to the
 * RequestManager base class. The parseResult and onResult overrides decode the UplogResponse and
 * map its return code to onResult or onError. On success the current time is stored as the last
 * upload time, which drives UploadLogController's hourly check.
 */
package unnamed;

import android.content.Context;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;
import com.iflytek.flow.biz.proto.CommonProtos;
import com.iflytek.flow.biz.proto.UpLogParamProtos;

import java.io.UnsupportedEncodingException;
import java.util.Date;

public class UploadOpLogManager extends RequestManager {

    @Override
    protected void onResult(Context context, RequestData requestData, Object obj) {
        handleResponse(context, requestData, (UpLogParamProtos.UplogResponse) obj);
    }

    @Override
    protected Object parseResult(byte[] data) {
        return parseResponse(data);
    }

    @Override
    public void sendRequest(final Context context, RequestData requestData) {
        LogUtil.logInfo("UploadOpLogManager", "上传日志 startRequest");
        // These early returns do not call the listener, so the caller's uploading flag is only
        // cleared by its own timeout.
        if (null == requestData || requestData.getExtra() == null) {
            LogUtil.logInfo("UploadOpLogManager", "请求数据为空,不发起日志上传");
            return;
        }
        if (!NetworkUtils.isNetworkConnected(context)) {
            LogUtil.logInfo("UploadOpLogManager", "无网络连接,不发起日志上传");
            return;
        }
        String logText = (String) requestData.getExtra();
        // Records r1 and r2 become {"oplog":[r1,r2]}.
        logText = "{\"oplog\":[" + logText + "]}";
        // 要上传的日志
        LogUtil.logInfo("UploadOpLogManager", "本次要上传的log:" + logText);
        // 临时用到的时间戳
        String time = TimeUtil.currentTimestampCompact();
        // The compact timestamp is both a query parameter and the request key.
        String url = ServiceUrls.getLogUrl()+ "?c=1002&v=3.1&t=" + time;
        requestData.setUrl(url);
        // 用时间戳作为请求标记
        requestData.setKey(time);
        ByteString body = null;
        try {
            // Encodes with the inherited charset; if that fails, the request is dropped without a
            // listener call.
            body = ByteString.copyFrom(logText, charset);
        } catch (UnsupportedEncodingException e) {
            LogUtil.logInfo("UploadOpLogManager", "String->ByteString 转换格式时出错," + e);
        }
        if (null == body){
            return;
        }
        CommonProtos.MimePart.MimePartBuilder builder = CommonProtos.MimePart.newBuilder();
        // The content length is the encoded byte count, not the character count.
        builder.setContentType("application/json").setContentLength(String.valueOf(body.size()))
                .setData(body);
        CommonProtos.MimePart part;
        try {
            part = builder.build();
        } catch (UninitializedMessageException e) {
            LogUtil.logErrorWithThrowable("UploadOpLogManager", "", e);
            return;
        }
        // A null common request drops the upload without calling the listener.
        CommonProtos.CommonRequest commonRequest = RequestNodeHelper.buildCommonRequest(context, part);
        if (commonRequest != null) {
            UpLogParamProtos.UplogRequest.Builder uplogRequest = UpLogParamProtos.UplogRequest.newBuilder();
            uplogRequest.setBase(commonRequest);
            // The request is built twice, once for the payload bytes and once for the log line of
            // its UTF-8 text.
            requestData.setData(uplogRequest.build().toByteArray());
            LogUtil.logInfo("UploadOpLogManager", uplogRequest.build().toByteString().toStringUtf8());
            super.sendRequest(context, requestData);
        }
    }
    protected UpLogParamProtos.UplogResponse parseResponse(byte[] data) {
        UpLogParamProtos.UplogResponse response = null;
        // Empty or unparsable bytes give null, which handleResponse reports as error code 100.
        if (null != data && data.length > 0) {
            try {
                response = UpLogParamProtos.UplogResponse.parseFrom(data);
            } catch (InvalidProtocolBufferException e) {
                LogUtil.logErrorWithThrowable("UploadOpLogManager", "上传日志 invalid protocol buffer", e);
            }
        }
        return response;
    }

    protected void handleResponse(final Context context, final RequestData requestData, UpLogParamProtos.UplogResponse response) {
        String retcode = "100";
        String desc = "";
        // A missing response or missing base is reported as code 100 with an empty description.
        if (null == response || null == response.getBase()) {
            if (requestData.getListener() != null) {
                requestData.getListener().onError(retcode, desc);
            }
        } else {
            retcode = response.getBase().getRetCode();
            desc = response.getBase().getDesc();
            LogUtil.logInfo("UploadOpLogManager", "返回码:" + retcode);
            //如果成功处理成功
            if ("000000".equals(retcode)) {
                LogUtil.logInfo("UploadOpLogManager", "上传日志成功~");
                if (requestData.getListener() != null) {
                    // The listener is called before the upload time is stored.
                    requestData.getListener().onResult("000000", desc, null);
                }
                // 保存本次上传日志时间
                LogUtil.logInfo("UploadOpLogManager", "保存本次上传日志时间 ," + new Date(System.currentTimeMillis()));
                // The time is stored only on success, so a failure does not delay the next attempt
                // by an hour.
                OpLogDataManager.setUploadLogHour(context, System.currentTimeMillis());
                return;
            }
            if (requestData.getListener() != null) {
                requestData.getListener().onError(retcode, desc);
            }
        }
    }

}
