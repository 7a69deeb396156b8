/*
 * Queries the flow sale service for orders and parses the reply into OrderQueryResult. sendRequest
 * needs a request with a listener and an OrderQueryParam extra holding a nonzero type and a
 * non-empty value. It builds a URL ending in a compact timestamp and a JSON body with the type,
 * the value, a derived signature and a flag asking for orders in every state. It then passes the
 * request to the base class unencrypted, uncompressed and unencoded. parseResult reads the return
 * code, the description and each entry of the biz array, reformatting amounts to two decimals.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.iflytek.blc.util.Logger;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 订单状态查询请求
 */
public class OrderStatusManager extends BaseReqManager {

    //订单状态查询路径
    private String queryPath = "/queryorder?a=1006&v=1.0&t=";

    @Override
    public void sendRequest(Context context, RequestData requestData) {
        if (requestData != null && requestData.getListener() != null) {
            OrderQueryParam param = (OrderQueryParam) requestData.getExtra();
            if (param != null && param.getType() != 0
                    && !TextUtils.isEmpty(param.getValue())) {
                LogUtil.logInfo("OrderStatusRequestManager", "doRequest");
                String timestamp = TimeUtil.currentTimestampCompact();
                String url = AppUrls.getFlowSaleUrl() + queryPath + timestamp;
                requestData.setUrl(url);
                try {
                    // When getMaxCallTimes returns 4, the URL becomes the base plus ?c=4004&t= and
                    // the same timestamp; setUrl is called again below so that this replacement
                    // takes effect.
                    if (MaxCallTimes.getMaxCallTimes() == 4) {
                        url = AppUrls.getFlowSaleUrl() + "?c=4004&t=" + timestamp;
                    }

                    requestData.setEncrypt(false);
                    requestData.setCompress(false);
                    requestData.setEncode(false);
                    requestData.setUrl(url);
                    // int plus String concatenates, so type 1 and value V give hash("1" +
                    // hash(V)).
                    String sign = HashUtil.hash(param.getType() + HashUtil.hash(param.getValue()));
                    JSONObject dataObj = new JSONObject();
                    dataObj.put("type", param.getType());
                    dataObj.putOpt("value", param.getValue());
                    dataObj.putOpt("sign", sign);
                    dataObj.putOpt("allstates",true);//查询全部状态的订单
                    requestData.setData(dataObj.toString().getBytes(charset));
                    super.sendRequest(context, requestData);
                } catch (Exception e) {
                    LogUtil.logError("OrderStatusRequestManager", e.toString());
                }
            } else {
                LogUtil.logInfo("OrderStatusRequestManager", "请求参数错误");
            }
        } else {
            LogUtil.logInfo("OrderStatusRequestManager", "RequestData为空 或者 监听者为空,发起请求失败");
        }
    }


    @Override
    protected RequestError parseResult(String content) {
        OrderQueryResult result = null;
        // Empty content yields null, and so does content that is not JSON, because the parse fails
        // before the result object is created.
        if (TextUtils.isEmpty(content)) {
            result = null;
        } else {

            Logger.i("OrderStatusRequestManager","得到的返回包:"+content);
            try {
                JSONObject object = new JSONObject(content);
                String retCode = object.optString("retcode");
                String desc = object.optString("desc");
                result = new OrderQueryResult();
                result.setErrorCode(retCode);
                result.setDesc(desc);
                // getJSONArray throws when biz is missing or is not an array; the outer catch then
                // returns the result with its code and description but without further orders.
                JSONArray jsonArray = object.getJSONArray("biz");
                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject orderObj = jsonArray.getJSONObject(i);
                        if (orderObj != null) {
                            OrderData orderData = new OrderData();
                            orderData.setTradeName(orderObj.optString("tradename"));
                            orderData.setPayTime(orderObj.optString("chargetime"));
                            orderData.setPayMoney(orderObj.optString("pay"));
                            orderData.setStatus(orderObj.optString("status"));
                            orderData.setUserName(orderObj.optString("caller"));
                            orderData.setPayWay(orderObj.optString("orderpaytype"));
                            LogUtil.logInfo("OrderStatusRequestManager",orderData.toString());
                            String payMoney = orderData.getPayMoney();
                            // A non-numeric amount keeps its original text; a numeric one such as
                            // 12.5 becomes 12.50, and Locale.CHINA makes the decimal mark a dot.
                            try {
                                double pay = Double.parseDouble(payMoney);
                                payMoney = String.format(Locale.CHINA, "%.2f", pay);
                                orderData.setPayMoney(payMoney);
                            } catch (Exception e) {
                                LogUtil.logError("OrderStatusRequestManager",e.toString());
                            }
                            result.getOrders().add(orderData);
                        }
                    }
                }
            } catch (Exception e) {
                LogUtil.logError("OrderStatusRequestManager",e.toString());
            }
        }
        return result;
    }

}
