/*
 * Bridge that a WebView's JavaScript calls through its @JavascriptInterface methods to start
 * Alipay or WeChat payments, open the WeChat app, report a finished page, or leave the web view.
 * Both payment methods first store a PayParams on the hosting CommonWebViewActivity and then pass
 * the call to PaymentManager. For that reason the context given to the constructor must be that
 * activity. The optional ResultCallback only receives page-finish URLs.
 */
package com.iflytek.business.set;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import unnamed.LogUtil;
import unnamed.PayParams;
import unnamed.PaymentManager;
import unnamed.ResultCallback;

public class JavaScriptObject {
	private String TAG = "JavaScriptObject";

	/**
	 * Used as a plain Context and also cast to CommonWebViewActivity, so the payment and close
	 * calls need that activity here.
	 */
	Context mContxt;

	/**
	 * Null when the one-argument constructor is used; onPageFinish then only logs.
	 */
	private ResultCallback mListener;

	public JavaScriptObject(Context context){
		mContxt = context;
    }

	public JavaScriptObject(Context context,ResultCallback listener){
		mContxt = context;
		mListener = listener;
    }

	/**
	 * Starts a local Alipay payment for the given order.
	 * @param orderInfo order information passed to the payment
	 */
	@JavascriptInterface
	public void startAlipay(String name,String fee, String orderInfo){
		LogUtil.logInfo(TAG, "\u652f\u4ed8\u8d70\u672c\u5730");

		// Only orderInfo and pay type 1 are kept on the order; name and fee go straight to
		// payByAlipay.
		PayParams order = new PayParams();
		order.setOrderInfo(orderInfo);
		order.setPayType(1);

		((CommonWebViewActivity)mContxt).setOrder(order);
		// setOrder runs first, so the activity already holds this order when payByAlipay is
		// invoked.
		PaymentManager.getInstance().payByAlipay(mContxt, name, fee, orderInfo);
	}

	@JavascriptInterface
	public void startWxpay(String orderId, String prapayId, String timestamp, String paysign, String noncestr){
		LogUtil.logDebug(TAG, "\u8c03\u7528wx\u672c\u5730\u652f\u4ed8");
		// All signing fields are stored with pay type 3; orderId is stored on the order but not
		// passed to payByWechat.
		PayParams order = new PayParams();
		order.setOrderId(orderId);
		order.setPrepayId(prapayId);
		order.setTimestamp(timestamp);
		order.setPaysign(paysign);
		order.setNoncestr(noncestr);
		order.setPayType(3);

		((CommonWebViewActivity)mContxt).setOrder(order);
		PaymentManager.getInstance().payByWechat(mContxt, false,prapayId, timestamp, paysign, noncestr);
	}
	@JavascriptInterface
	public void goRechargeRecord(){
	}

	@JavascriptInterface
	public void goFAQ(){
	}

	@JavascriptInterface
	public void openWx(){
		try {
			Intent intent = new Intent(Intent.ACTION_MAIN);
			// Targets WeChat's launcher by explicit component; FLAG_ACTIVITY_NEW_TASK lets the
			// start work from whatever context was given.
			ComponentName cmp = new ComponentName("com.tencent.mm","com.tencent.mm.ui.LauncherUI");
			intent.addCategory(Intent.CATEGORY_LAUNCHER);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setComponent(cmp);
			mContxt.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			// Reached when that component is not installed, so the user gets a long toast instead
			// of a crash.
			Toast.makeText(mContxt, "\u68c0\u67e5\u5230\u60a8\u624b\u673a\u6ca1\u6709\u5b89\u88c5\u5fae\u4fe1\uff0c\u8bf7\u5b89\u88c5\u540e\u4f7f\u7528\u8be5\u529f\u80fd", Toast.LENGTH_LONG).show();
		}
	}

	@JavascriptInterface
	public void onPageFinish(String url) {
		LogUtil.logInfo(TAG, "\u6536\u5230onPageFinish");
		if(mListener != null){
			mListener.onResult(url);
		}
	}

	@JavascriptInterface
	public void closeWebView(){
		try {
			LogUtil.logDebug(TAG, "\u5173\u95edwebview");
			Intent intent = new Intent(Intent.ACTION_MAIN);
			// NEW_TASK with CLEAR_TASK starts the home screen in a fresh task before the hosting
			// activity is finished; any exception, including a failed cast, is only logged.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			intent.addCategory(Intent.CATEGORY_HOME);
			mContxt.startActivity(intent);
			((CommonWebViewActivity)mContxt).finish();
		} catch (Exception e) {
			LogUtil.logDebug(TAG, e.toString());
		}
	}
}
