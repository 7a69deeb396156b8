/*
 * Debug screen for opening any URL in the web-view screen. When testEnabled is true, a panel with
 * a URL field and a button is shown. The button sends a "com.iflytek.ctrnotice.open" intent
 * carrying the text as "wapUrl", with alert_enable set to false. When testEnabled is false, the
 * panel is hidden and nothing on it is wired up.
 */
package com.iflytek.business.set;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.iflytek.flownotification.R;

import java.util.List;

import unnamed.MaxCallTimes;
import unnamed.OrderQueryParam;
import unnamed.RequestData;
import unnamed.RequestError;
import unnamed.RequestListener;
import unnamed.LogUtil;

/**
 * 调测界面
 */
public class FlowNotiSetActivity extends Activity {

    /** 日志标签 */
    private static final String TAG = FlowNotiSetActivity.class
            .getSimpleName();

    private Button jumpButton;
    private EditText urlEditText;
    
    /**
     * Computed once, when the activity is constructed, from MaxCallTimes.getMaxCallTimes(); any
     * value other than 3 enables the panel.
     */
    private final boolean testEnabled = MaxCallTimes.getMaxCallTimes() != 3;

    /**
     * 初始化
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initTestViews();
        initData();
    }

    private void initTestViews() {
    	if (testEnabled) {
    		// Views are looked up only inside this branch, so urlEditText and jumpButton stay null
    		// when the panel is off.
    		findViewById(R.id.test_click_linear).setVisibility(View.VISIBLE);
    		urlEditText = (EditText) this.findViewById(R.id.url_text);
    		jumpButton = (Button) this.findViewById(R.id.click_jump);
    		jumpButton.setOnClickListener(new View.OnClickListener() {

    			@Override
    			public void onClick(View v) {

    				// 点击之后跳转
    				openUrl(urlEditText.getText().toString());
    			}
    		});
    	}else{
    	    findViewById(R.id.test_click_linear).setVisibility(View.GONE);
    	}
    }

    private void initData() {
    }

    private void openUrl(final String url) {

        if (TextUtils.isEmpty(url)) {
            LogUtil.logInfo(TAG, "url为空");
        }else{
            // CLEAR_TOP together with SINGLE_TOP lets an existing receiving activity at the top
            // get onNewIntent instead of a new instance. NEW_TASK is required because the start
            // goes through the application context.
            Intent intent = new Intent("com.iflytek.ctrnotice.open");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("wapUrl", url);
            intent.putExtra("alert_enable", false);
            // The intent is started only if some activity resolves it; otherwise only a log line
            // is written.
            List<ResolveInfo> resInfoIntent = getPackageManager()
                    .queryIntentActivities(intent,PackageManager.MATCH_DEFAULT_ONLY);
            if (resInfoIntent != null && !resInfoIntent.isEmpty()) {
                LogUtil.logInfo(TAG,
                        resInfoIntent.get(0).toString());

                getApplicationContext().startActivity(intent);
            } else {
                LogUtil.logInfo(TAG, "没有activity可以打开链接,选择浏览器打开");
            }
        }
    }

    /**
     * 页面的销毁处理函数
     */
    @Override
    protected void onDestroy() {

        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Builds an order query of type 3 for a fixed order value, with a listener that ignores
        // both errors and results.
        RequestData requestData = new RequestData();
        OrderQueryParam orderRequestParam = new OrderQueryParam();
        orderRequestParam.setType(3);
        orderRequestParam.setValue("10032017091916043257100000000001");
        requestData.setExtra(orderRequestParam);
        requestData.setListener(new RequestListener() {

            @Override
            public void onError(String errorCode, String desc) {

            }

            @Override
            public void onResult(String code, String desc, RequestError data) {

            }
        });
    }
}
