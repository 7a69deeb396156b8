/*
 * Fetches app configuration from the flow sale service at most once an hour. sendRequest records
 * the attempt time first. It then checks the network, the request data and the API key carried in
 * the extra field. Next it builds an authentication body signed with a nested hash and passes it
 * to the base class to send. parseResult turns the response JSON into an AppInfoResult, or returns
 * null when the body is empty or not JSON.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;

import org.json.JSONObject;

public class AppInfoManager extends BaseReqManager {

	private String appInfoPath = "/getappinfo";
	
	@Override
	public void sendRequest(Context context, RequestData data){

		if(!isTimeToRequest(context)){
			LogUtil.logDebug("AppInfoManager","请求时间未到，频率1小时");
			return;
		}
		// The time is saved before the network and input checks, so an attempt that returns early
		// still starts a new one-hour wait.
		SpCacheManager.getInstance(context).putLong("com.iflytek.flowSale.LAST_APPINFO_CONFIG_HOUR",System.currentTimeMillis());
		
		if (!NetworkUtils.isNetworkConnected(context)) {
			LogUtil.logInfo("AppInfoManager", "无网络连接,无法进行产品信息获取");
			return;
		}
		
		if(data == null){
			LogUtil.logInfo("AppInfoManager","请求数据为空,无法进行产品信息获取");
			return;
		}

		String apiKey = (String)data.getExtra();
		if(TextUtils.isEmpty(apiKey)){
			LogUtil.logInfo("AppInfoManager","外部传入的apikey为空,无法进行产品信息获取");
			return;
		}

		String timestamp = TimeUtil.currentTimestampCompact();
        
        String url = ServiceUrls.getFlowSaleUrl() + appInfoPath;
        
        if (MaxCallTimes.getMaxCallTimes() == 4) {
        	
        }
        
        data.setUrl(url);

		data.setEncrypt(false);
        data.setCompress(false);
        data.setEncode(false);

		// The signature is the hash of the key's hash followed by the timestamp, e.g. key K at
		// time T gives hash(hash(K) + T), so it changes with every call.
		String sign = HashUtil.hash(HashUtil.hash(apiKey)+timestamp);

        JSONObject dataObj = RequestNodeHelper.buildAuthNode(apiKey, timestamp,sign);
        if (dataObj != null) {
        	try {
				data.setData(dataObj.toString().getBytes(charset));
				LogUtil.logInfo("AppInfoManager","发起app信息的请求:"+dataObj.toString());
				super.sendRequest(context, data);
			} catch (Exception e) {
				LogUtil.logErrorWithThrowable("AppInfoManager", "appinfo请求时异常", e);
			}
        }
	}
	
	@Override
	protected RequestError parseResult(String content) {
		// Stays null for empty or non-JSON content; keys missing from valid JSON become empty
		// strings or false.
		AppInfoResult result = null;
		
		if (!TextUtils.isEmpty(content)) {
			try {
				JSONObject object = new JSONObject(content);
				result = new AppInfoResult();
				result.setErrorCode(object.optString("retcode"));
				result.setDesc(object.optString("desc"));
				result.setAppId(object.optString("appid"));
				result.setAppKey(object.optString("appkey"));
				result.setAppTag(object.optString("apptag"));
				result.setEnabled(object.optBoolean("enable"));

			} catch (Exception e) {
				LogUtil.logErrorWithThrowable("AppInfoManager", "", e);
			}
		} else {
			LogUtil.logInfo("AppInfoManager","信息获取接口返回为空");
		}
		return result;
	}

	private boolean isTimeToRequest(Context context){
		long lastTime = SpCacheManager.getInstance(context).getLong("com.iflytek.flowSale.LAST_APPINFO_CONFIG_HOUR",0L);
		// The wait must be strictly more than one hour; with nothing stored, the default of 0 lets
		// the first call proceed.
		if(System.currentTimeMillis() - lastTime > DateUtils.HOUR_IN_MILLIS){
			return true;
		}
		return false;
	}
}
