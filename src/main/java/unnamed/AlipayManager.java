/*
 * Starts an Alipay payment on a background thread and reports the outcome on the handler's thread.
 * payByAlipay stores the caller's context in a shared field, hands the order string to
 * PayTask.payV2 on a new thread, and posts the result map back as message 1. On success, the
 * handler extracts both trade numbers, opens a confirmation web page and logs whether the native
 * app or the web flow was used; other known codes show a toast. Because context is one field on a
 * singleton, a second call before the first result arrives replaces the context used by both.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.iflytek.business.set.CommonWebViewActivity;
import com.iflytek.flow.common.uba.DKeyValue;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付宝支付
 */
public class AlipayManager {

	/**
	 * The holder class defers building the single instance until getInstance is first called, and
	 * JVM class initialization makes that creation happen exactly once.
	 */
	static class SingletonHolder {
		private static final AlipayManager INSTANCE = new AlipayManager();
	}

	public static AlipayManager getInstance() {
		return SingletonHolder.INSTANCE;
	}

	private String logTag = "AlipayManager";
	
	/**
	 * Each payByAlipay call sets this, and the pay thread, the handler and hasAlipayInstalled read
	 * it later; it must be an Activity because PayTask is built from a cast of it.
	 */
	private Context context;
	
	/**
	 * 启动支付宝支付
	 */
	public void payByAlipay(final Context context, final String name, final String fee, final String orderInfo) {
		 this.context = context;
		 LogUtil.logInfo("orderIndo", orderInfo);
		 // payV2 returns its result map directly, so the call is made on a new thread and the map
		 // is passed back through the handler; name and fee are not used here.
		 Runnable payRunnable = new Runnable() {

			 @Override
			 public void run() {
				 // 构造支付对象
				 PayTask alipay = new PayTask((Activity)AlipayManager.this.context);
				 // 调用支付接口，获取支付结果
				 Map<String, String> result = alipay.payV2(orderInfo,true);

				 // what = 1 is the only message code the handler acts on.
				 Message msg = new Message();
				 msg.what = 1;
				 msg.obj = result;
				 handler.sendMessage(msg);
			 }
		 };
		 Thread payThread = new Thread(payRunnable);
		 payThread.start();
	}
	
	/**
	 * Created during field initialization with the no-argument Handler constructor, so it binds to
	 * the looper of the thread that first builds the singleton, and handleMessage runs there.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
        @SuppressWarnings("unchecked")
		public void handleMessage(Message msg) {
            switch (msg.what) {
            case 1: {

					LogUtil.logDebug(logTag,"本地支付结束");
					PayResult payResult = new PayResult((Map<String, String>) msg.obj);
					String result = payResult.getResult();
					LogUtil.logDebug(logTag,result);
					String resultStatus = payResult.getResultStatus();
					// 判断resultStatus 为9000则代表支付成功
					switch (Integer.parseInt(resultStatus)) {
					case 9000:
						try {
							// The result is JSON whose alipay_trade_app_pay_response member is
							// itself a JSON string, so it is parsed twice; optString gives an
							// empty string for a missing key.
							JSONObject resultObj = new JSONObject(result);
							String infoStr = resultObj.optString("alipay_trade_app_pay_response");
							JSONObject infoobj = new JSONObject(infoStr);
							LogUtil.logDebug(logTag,infoStr);
							String tradeNo = infoobj.optString("out_trade_no");
							String tradeID = infoobj.optString("trade_no");
							LogUtil.logDebug(logTag,tradeNo + "==" + tradeID );
							// Both numbers must be non-empty; they are appended to paydoneUrl as
							// query parameters, e.g. out_trade_no=A1&trade_no=B2, and that page is
							// opened in CommonWebViewActivity.
							if (!TextUtils.isEmpty(tradeNo) && !TextUtils.isEmpty(tradeID)) {
								String wapUrl = AppUrls.paydoneUrl + "out_trade_no=" + tradeNo + "&trade_no=" + tradeID;
								Intent intent = new Intent(context, CommonWebViewActivity.class);
								intent.putExtra("wapUrl", wapUrl);
								context.startActivity(intent);
							}
						} catch (JSONException e) {
							LogUtil.logError("Alipay",e.toString());
						}

						// This runs even when JSON parsing failed, because the catch only logs;
						// the event records native or web payment according to whether the app is
						// installed.
						if (hasAlipayInstalled()){
							UBAAdapter.logWithDefault(context,"FT16002","d_paytype",DKeyValue.KEY_16002_D_PAYTYPE.alipay_native.toString());
						}else{
							UBAAdapter.logWithDefault(context,"FT16002","d_paytype",DKeyValue.KEY_16002_D_PAYTYPE.alipay_web.toString());
						}
						break;
					case 4000:
						// 判断resultStatus 为非"9000"则代表可能支付失败
						ToastUtil.show(context,"订单支付失败");
						break;
					case 6004:
						// 支付结果未知(有可能已经支付成功),请查询商户订单列表中订单的支付状态
						ToastUtil.show(context,"正在处理中,请稍后查询支付结果");
						break;
					case 6002:
						//网络连接出错
						ToastUtil.show(context,"网络连接出错");
						break;
					case 5000:
						//重复请求
						ToastUtil.show(context,"请勿重复请求");
						break;
					case 8000:
						ToastUtil.show(context, "正在处理中,请稍后查询支付结果");
						break;
					default:
						break;
					}
            }
            
            default:
                break;
            }
        }
    };


	/**
	 * 判断是否安装支付宝
	 * @return true 代表已安装  false 代表未安装
	 */
	private boolean hasAlipayInstalled() {
		// Scans every installed package for one exact package name and stops at the first match;
		// flag 0 requests no extra package detail.
		boolean hasInstalled = false;
		PackageManager packageManager = context.getPackageManager();
		// 获取所有已安装程序的包信息
		List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
		for ( int i = 0; i < pinfo.size(); i++ ){
			PackageInfo pak = pinfo.get(i);
			if ( pak.packageName.equals("com.eg.android.AlipayGphone")){
				hasInstalled = true;
				break;
			}
		}
		return hasInstalled;
	}
}
