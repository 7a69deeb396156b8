/*
 * Shows the flow sales dialog as an activity of its own and turns its taps into page launches and
 * analytics events. onCreate reads the FlowWindowConfig and icon from the intent, builds a
 * FlowWindowView with this activity as its listener, and logs an FT14003 display event. The view
 * calls back onClose, onFeedback or onResult. Each callback logs an FT14004 click through the
 * static helpers and then finishes the activity. The helpers take the context and config as
 * arguments, so they hold no state from any instance.
 */
package com.iflytek.flow.biz.flowwindow.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.iflytek.flow.BuildConfig;
import com.iflytek.flow.biz.flowwindow.data.FlowWindowConfig;
import com.iflytek.flow.biz.flowwindow.data.FlowWindowControlData;
import com.iflytek.flow.common.uba.DKeyValue;
import com.iflytek.flow.core.data.FlowSaleExtDataManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppInfoData;
import unnamed.BrowserIntentBuilder;
import unnamed.FlowWindowListener;
import unnamed.IntentConstants;
import unnamed.LogUtil;
import unnamed.NetworkUtils;
import unnamed.SDKAppConfig;
import unnamed.ServiceUrls;
import unnamed.UBAAdapter;
import unnamed.UrlUtils;

public class FlowDialogWindowActivity extends Activity implements FlowWindowListener {
	private static final String logTag = FlowDialogWindowActivity.class.getSimpleName();
	private Context appContext;
	private FlowWindowView windowView;
	private FlowWindowConfig windowConfig;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		LogUtil.logInfo(logTag, "onCreate");
		super.onCreate(savedInstanceState);
		// The application context is passed to the view and the helpers, so they do not keep this
		// activity.
		appContext = this.getApplicationContext();
		// The order matters here: the config must be read before setupView builds the view from it
		// and before reportDisplay reads its notiFrom.
		readIntentExtras();
		setupView();
		reportDisplay(appContext, windowConfig, DKeyValue.KEY_14003_D_DISPLAY.dlg);
	}

	@Override
	protected void onStop() {
		super.onStop();
		LogUtil.logInfo(logTag, "直销弹窗Activity onStop");
	}

	@Override
	protected void onDestroy() {
		LogUtil.logInfo(logTag, "直销弹窗Activity onDestroy");
		super.onDestroy();
	}

	@Override
	public void onClose() {
		reportClick(appContext, windowConfig, DKeyValue.KEY_14004_D_CLICK.dlg_close);
		// The activity finishes only when the view was attached by setupView.
		finishIfAttached();
	}

	/** Logs a click on the window (FT14004); the overlay window logs its clicks here too. */
	public static void reportClick(Context appContext, FlowWindowConfig windowConfig, DKeyValue.KEY_14004_D_CLICK click) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("opcode", "FT14004");
		params.put("d_click", click.toString());
		// getNotiFrom is read here without a check, so windowConfig must be non-null.
		params.put("d_reason", windowConfig.getNotiFrom());
		UBAAdapter.logParams(appContext, params);
	}

	@Override
	public void onFeedback() {
		openFeedback(appContext, windowConfig, DKeyValue.KEY_14004_D_CLICK.dlg_question);
		finishIfAttached();
	}

	/** Opens the feedback page with the app's parameters and logs the click; the overlay window calls it too. */
	public static void openFeedback(Context appContext, FlowWindowConfig windowConfig, DKeyValue.KEY_14004_D_CLICK click) {
		// The query parameters are added only when an SDKAppConfig exists; otherwise the bare
		// feedback URL is opened.
		StringBuilder url = new StringBuilder(ServiceUrls.getFeedbackUrl());
		SDKAppConfig config = SDKAppConfig.getInstance(appContext);
		if (config != null) {
			try {
				// The parameters start with '?', so the base URL must carry no query of its own.
				// Only the device info is URL-encoded, and the other values are inserted as they
				// are, e.g. aid=A and uid=U give base?aid=A&uid=U&version=...
				url.append("?aid=").append(config.getAppId())
						.append("&uid=").append(FlowSaleExtDataManager.getInstance(appContext).getUid())
						.append("&version=").append(BuildConfig.VERSION_NAME)
						.append("&ua=").append(URLEncoder.encode(config.getDeviceInfo(), "UTF-8"))
						.append("&from=").append(windowConfig.getNotiFrom())
						.append("&appid=").append(AppInfoData.getInstance().getAppId());
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		// The click is logged before the launch, so it is recorded even if opening the page
		// throws.
		reportClick(appContext, windowConfig, click);
		String feedbackUrl = url.toString();
		LogUtil.logInfo(logTag, "意见反馈的链接:" + feedbackUrl);
		openWapUrl(appContext, feedbackUrl);
	}

	@Override
	public void onResult(int action, String url, boolean isLeftBtn) {
		// The left flag picks dlg_left or dlg_right as the logged click value.
		handleResult(appContext, windowConfig, action, url,
				isLeftBtn ? DKeyValue.KEY_14004_D_CLICK.dlg_left : DKeyValue.KEY_14004_D_CLICK.dlg_right);
		finishIfAttached();
	}

	/** Opens a button's link as its action says and logs the click; the overlay window calls it too. */
	public static void handleResult(Context appContext, FlowWindowConfig windowConfig, int action, String url,
			DKeyValue.KEY_14004_D_CLICK click) {
		// The launch runs before logging, so a launch that throws leaves no click event.
		handleAction(appContext, action, url);
		Map<String, String> param = new HashMap<String, String>();
		if(!TextUtils.isEmpty(url)) {
			// d_biztype holds the url's bt query value and is left out when there is no url.
			param.put("d_biztype", UrlUtils.getQueryParam("bt", url));
		}
		param.put("opcode", "FT14004");
		param.put("d_reason", windowConfig.getNotiFrom());
		param.put("d_click", click.toString());
		UBAAdapter.logParams(appContext, param);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed and ignored, so the dialog closes only through its close, feedback or
		// button actions.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}else{
			return super.onKeyDown(keyCode, event);
		}
	}

	private static void handleAction(Context appContext, int action, String url){
        // Actions 1 and 2 take the same path. Any other action opens nothing, but handleResult
        // still logs the click.
        if (2 == action) {
            // append the app parameters when the url does not carry them yet
            if (!TextUtils.isEmpty(url) && Uri.parse(url).getQueryParameter("aid") == null) {
                // If aid is absent, this builds appkey=K&aid=I&a=T from AppInfoData and
                // UrlUtils.appendParam adds it to the url. An empty url skips this step and is
                // opened as it is.
                StringBuilder paramsSB = new StringBuilder();
                paramsSB.append("appkey").append("=").append(AppInfoData.getInstance().getAppKey())
                        .append("&").append("aid").append("=").append(AppInfoData.getInstance().getAppId())
                        .append("&").append("a").append("=").append(AppInfoData.getInstance().getAppTag());
                url = UrlUtils.appendParam(paramsSB.toString(), url);
            }
            openWapUrl(appContext, url);
            LogUtil.logInfo(logTag, "跳转链接: " + url);
        } else if(1 == action){
            // The same check as above: an aid already in the url means the parameters are present,
            // so it is left untouched.
            if (!TextUtils.isEmpty(url) && Uri.parse(url).getQueryParameter("aid") == null) {
                LogUtil.logInfo(logTag, "需要拼接aid等");
                StringBuilder paramsSB = new StringBuilder();
                paramsSB.append("appkey").append("=").append(AppInfoData.getInstance().getAppKey())
                        .append("&").append("aid").append("=").append(AppInfoData.getInstance().getAppId())
                        .append("&").append("a").append("=").append(AppInfoData.getInstance().getAppTag());
                url = UrlUtils.appendParam(paramsSB.toString(), url);
            }
            openWapUrl(appContext, url);
            LogUtil.logInfo(logTag, "跳转链接: " + url);
        }
	}

    public static void openWapUrl(Context ctx, String wapUrl) {
        // An in-app handler for WAP_ACTION is preferred, and it gets the title and URL as extras.
        Intent intent = new Intent(IntentConstants.WAP_ACTION);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("title", "流量充值");
        intent.putExtra("wapUrl", wapUrl);
        List<ResolveInfo> result = ctx.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        // With no matching activity, the intent is replaced by a browser intent for the same URL,
        // so the title extra is dropped.
        if (result == null || result.isEmpty()) {
            LogUtil.logInfo(logTag, "没有activity可以打开链接,选择浏览器打开");
            intent = BrowserIntentBuilder.buildBrowserIntent(ctx, wapUrl);
        }else{
			LogUtil.logInfo(logTag, result.get(0).toString());
		}
        // The start goes through the application context, which is why FLAG_ACTIVITY_NEW_TASK is
        // set on the WAP intent.
        ctx.getApplicationContext().startActivity(intent);
    }

	private void finishIfAttached(){
		// getParent() is non-null once setContentView has attached the view; without a view the
		// activity stays open.
		if(windowView!=null&& windowView.getParent()!=null)
		{
			finish();
		}
	}
	private void readIntentExtras(){
		Intent intent = this.getIntent();
		if(intent!=null){
			// The config is used right away by setIcon, so it must be in the intent. The icon may
			// be missing, and the view then uses its bundled image.
			windowConfig = (FlowWindowConfig)intent.getSerializableExtra("FLOW_WINDOW_CONFIG_VALUE");
			windowConfig.setIcon((Bitmap)intent.getParcelableExtra("FLOW_BITMAP"));
		}
	}
	private void setupView() {
		// The view is built only once and is reused if setupView runs again.
		if(windowView == null) {
			windowView = new FlowWindowView(appContext,this,windowConfig);
		}

		this.setContentView(windowView);
		// Layout params exist only after setContentView has attached the view, so this step must
		// follow it.
		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams)windowView.getLayoutParams();
		WindowManager wm = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
		int width = wm.getDefaultDisplay().getWidth();
		// The width is 97% of the screen, e.g. 1080 px gives 1047 px. The height fills the parent,
		// and the content sits at the bottom center.
		lp.width = (int) (width * 0.97);
		lp.height = FrameLayout.LayoutParams.MATCH_PARENT;
		lp.gravity = Gravity.CENTER;
		windowView.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL);
		windowView.setLayoutParams(lp);
	}

	/** Logs the window's display (FT14003); the overlay window reports its display here too. */
	public static void reportDisplay(Context appContext, FlowWindowConfig windowConfig, DKeyValue.KEY_14003_D_DISPLAY display){
		Map<String, String> param = new HashMap<String, String>();
		param.put("opcode", "FT14003");
		param.put("d_display", display.toString());
		// d_biztype joins each button's bt value with '/', e.g. bt=a and bt=b give a/b; entries
		// without a url or a bt value are skipped.
		if(windowConfig !=null && windowConfig.getList() !=null){
			StringBuilder type = new StringBuilder();
			for (FlowWindowControlData data : windowConfig.getList()){
				if (data != null && !TextUtils.isEmpty(data.getUrl())){
					String bt = UrlUtils.getQueryParam("bt", data.getUrl());
					if(!TextUtils.isEmpty(bt)) {
						type.append(bt);
						type.append("/");
					}
				}
			}
			if(type.length()!=0) {
				// Removes the trailing '/' left by the loop; an empty result stays empty.
				type.delete(type.length() - 1, type.length());
			}
			param.put("d_biztype", type.toString());
		}
        // d_reason is added only when notiFrom is non-empty.
        if (!TextUtils.isEmpty(windowConfig.getNotiFrom())) {
            param.put("d_reason", windowConfig.getNotiFrom());
        }
		// Mobile is checked first, so the event says mobile when both networks report connected;
		// with neither, d_net is left out.
		if (NetworkUtils.isMobileConnected(appContext)) {
			param.put("d_net", DKeyValue.KEY_14003_D_NET.mobile.toString());
		}else if(NetworkUtils.isWifiConnected(appContext)){
			param.put("d_net", DKeyValue.KEY_14003_D_NET.wifi.toString());
		}
		UBAAdapter.logParams(appContext, param);
    }
	

}
