/*
 * Activity that shows a web page in a WebView: it loads the "wapUrl" intent extra on creation and
 * again on every new intent. Page start and finish events switch between a loading dialog, the
 * page itself and an inflated no-network view. Back presses step through the WebView history
 * before leaving to the home screen. Page scripts reach a JavaScriptObject bridge registered as
 * "mJsObj", and its callback into onResult marks that the page reported back. When an order has
 * been stored through setOrder, each onResume queries its status. A finished order loads the
 * pay-done page; any other outcome opens a dialog that either retries payment through the bridge
 * or reloads the last page and drops the order.
 */
package com.iflytek.business.set;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.iflytek.flownotification.R;

import java.util.List;

import unnamed.AppUrls;
import unnamed.DialogFactory;
import unnamed.DownloadDialog;
import unnamed.OrderData;
import unnamed.OrderQueryParam;
import unnamed.OrderQueryResult;
import unnamed.OrderStatusManager;
import unnamed.PayParams;
import unnamed.RequestData;
import unnamed.RequestError;
import unnamed.RequestListener;
import unnamed.ResultCallback;
import unnamed.UBAAdapter;
import unnamed.LogUtil;

public class CommonWebViewActivity extends Activity implements View.OnClickListener, ResultCallback {

    /**
     * Shown in onPageStarted, and dismissed in onPageFinished, on back while loading, and in
     * onDestroy.
     */
    private Dialog loadingDialog;
    private LinearLayout webViewContainer;
    private ViewStub noNetworkViewStub;
    /** 是否使用alert**/
    private boolean alertEnable = false;
    /**
     * Set by onNewIntent and cleared by the next onPageFinished, which wipes history so that back
     * does not return to pages from before the new intent.
     */
    public boolean newIntentPending = false;
    /**
     * Created on the main thread in onCreate. Order-query callbacks post their WebView and dialog
     * work through it. onDestroy removes pending posts and sets it to null.
     */
    private Handler handler;
    //前端页面执行成功回调返回信息标记
    private boolean pageFinishFeedBack = false;
    /**
     * Set only through setOrder with a non-null value. It is cleared after the pay-done page is
     * loaded and when the exit dialog is cancelled, which stops later onResume queries.
     */
    private PayParams order;
    private WebView webView;
    /**
     * The URL of the last finished page; the exit dialog's cancel paths reload it.
     */
    private String currentUrl;
    private DownloadDialog exitDialog;
    private JavaScriptObject jsObject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_webview);
        handler = new Handler();
        LogUtil.logInfo("CommonWebViewActivity", "onCreate:" + this);
        if (null != getIntent()) {
            // Must be read before initWebView, because it decides which context the WebView is
            // built on.
            alertEnable = getIntent().getBooleanExtra("alert_enable", false);
        }
        initWebView();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        LogUtil.logInfo("CommonWebViewActivity", "onNewIntent");
        super.onNewIntent(intent);
        // The flag is raised before loading, so the onPageFinished of this load is the one that
        // clears history.
        newIntentPending = true;
        loadUrlFromIntent(intent);
    }

    private void initWebView() {
        // 创建加载框
        loadingDialog = DialogFactory.createLoadingDialog(this);
        // Back pressed while the loading dialog is up goes through the same handling as the
        // activity's back key. Returning false still lets the dialog process the key itself.
        loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    LogUtil.logInfo("CommonWebViewActivity", "loading监听返回键");
                    handleBackPress();
                    loadingDialog.dismiss();
                }
                return false;
            }
        });
        webViewContainer = (LinearLayout) findViewById(R.id.webview_ll);
        // Only the alert path builds the WebView on the Activity context. Otherwise the
        // application context is used and no chrome client is set.
        if (alertEnable) {
            LogUtil.logError("CommonWebViewActivity", "使用Activity的上下文构建webView");
            webView = new WebView(this);
            // 添加该行，提供alert事件的响应
            webView.setWebChromeClient(new WebChromeClient());
        }else{
            webView = new WebView(getApplicationContext());
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.MATCH_PARENT
        );
        webViewContainer.addView(webView, params);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        // 添加javaScript支持
        webView.getSettings().setJavaScriptEnabled(true);
        jsObject = new JavaScriptObject(this, this);
        // Page scripts reach the bridge under the name "mJsObj". The bridge also receives this
        // activity as its ResultCallback.
        webView.addJavascriptInterface(jsObject, "mJsObj");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.logInfo("CommonWebViewActivity", "oberrideurl = " + url);
                boolean handled = false;
                // Links with any scheme other than http or https, such as tel:, are handed to the
                // system through ACTION_VIEW. A missing handler is silently ignored. Returning
                // true stops the WebView from trying to load such links itself.
                if (!url.startsWith("http:") && !url.startsWith("https:")) {
                    // 其他scheme则使用intent处理
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                    }
                    handled = true;
                }
                return handled;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogUtil.logInfo("CommonWebViewActivity", "finishurl = " + url);
                LogUtil.logDebug("CommonWebViewActivity", "保存finishUrl: " + url);
                currentUrl = url;
                // Clearing history here, after the new page has finished, leaves it as the only
                // entry, so canGoBack is false on it.
                if (newIntentPending) {
                    webView.clearHistory();
                    newIntentPending = false;
                }
                // The pay-waiting page is likewise left without history, so back from it goes to
                // the home screen instead of to earlier pages.
                if (url.startsWith(AppUrls.payWaitingUrl)) {
                    webView.clearHistory();
                }
                // 隐藏加载框
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                LogUtil.logInfo("onPageFinished", "" + pageLoadSuccess);
                // onPageStarted resets pageLoadSuccess to true, and onReceivedError sets it to
                // false during the load. By now it therefore tells which of the two views to
                // reveal.
                if (pageLoadSuccess) {
                    setViewVisibility(webViewContainer, View.VISIBLE);
                    setViewVisibility(noNetworkViewStub, View.GONE);
                } else {
                    setViewVisibility(webViewContainer, View.GONE);
                    setViewVisibility(noNetworkViewStub, View.VISIBLE);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                LogUtil.logInfo("CommonWebViewActivity", "starturl = " + url);
                pageLoadSuccess = true;
                hideView(noNetworkViewStub);
                // Both views stay hidden during loading, so only the loading dialog is visible
                // until onPageFinished.
                hideView(webViewContainer);

                // The dialog is not shown once the activity is finishing.
                if (loadingDialog != null && CommonWebViewActivity.this != null && !CommonWebViewActivity.this.isFinishing()) {
                    loadingDialog.show();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description,
                    String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                pageLoadSuccess = false;
                // The no-network layout is inflated at most once, on the first error. Its refresh
                // button reloads the WebView's current URL and assumes success until another error
                // arrives.
                if (null == noNetworkViewStub) {
                    noNetworkViewStub = (ViewStub) findViewById(R.id.no_network_viewstub);
                    noNetworkViewStub.inflate();
                    findViewById(R.id.try_to_refresh_btn).setOnClickListener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    LogUtil.logInfo("CommonWebViewActivity", webView.getUrl());
                                    pageLoadSuccess = true;
                                    webView.loadUrl(webView.getUrl());
                                }
                            });
                }
            }
        });

        // Returning false passes every key on, so the back key reaches onKeyDown.
        webView.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                return false;
            }
        });
        // The first page loads only after the clients, the bridge and the views are all in place.
        loadUrlFromIntent(getIntent());
    }
    /**
     * Starts true, so a page with no error shows normally.
     */
    private boolean pageLoadSuccess = true;

    /**
     * 从url获取bt参数，记录返回上一页时的来源
     */
    private String getBtFromUrl(String url) {
        String ret = "";
        if (TextUtils.isEmpty(url))
            return ret;
        else {
            Uri mUri = Uri.parse(url);
            if(mUri != null){
                ret = mUri.getQueryParameter("bt");
            }
            LogUtil.logInfo("CommonWebViewActivity", "从链接中获取的bt = " + ret);
            return ret;
        }
    }

    /**
     * 加载解析intent中的url，加载
     *
     * @param intent
     */
    private void loadUrlFromIntent(Intent intent) {
        // A null intent or an empty "wapUrl" leaves the current page untouched.
        if (null == intent) {
            return;
        }
        final String url = intent.getStringExtra("wapUrl");
        if(TextUtils.isEmpty(url)){
            return;
        } else {
            LogUtil.logDebug("CommonWebViewActivity","url：" + url);
            webView.loadUrl(url);
        }
    }

    /**
     * 响应返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LogUtil.logInfo("CommonWebViewActivity", "onKeyDown");
        LogUtil.logInfo("CommonWebViewActivity", "keyCode:" + keyCode);
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key is always consumed here; other keys return false without calling super.
            return handleBackPress();
        }
        return false;
    }

    /**
     * 处理返回键的点击事件
     */
    private boolean handleBackPress() {
        LogUtil.logInfo("CommonWebViewActivity", "onBackClick");
        LogUtil.logInfo("CommonWebViewActivity", "isPageFinishFeedBack:" + pageFinishFeedBack);
        // The FT14005 event, with d_from set to the page's bt value, is logged only if the page
        // has not called onResult, a URL is loaded, and the no-network view is not showing.
        // Logging also needs a non-empty bt.
        if (!pageFinishFeedBack && !TextUtils.isEmpty(webView.getUrl()) && (null == noNetworkViewStub || noNetworkViewStub.getVisibility() == View.GONE)) {
            String copywriter = getBtFromUrl(webView.getUrl());
            if(!TextUtils.isEmpty(copywriter)){
                UBAAdapter.logWithDefault(CommonWebViewActivity.this, "FT14005", "d_from", copywriter);
            }
        }
        // Steps back in WebView history when possible. Otherwise it opens the home screen in a
        // new, cleared task and finishes this activity. Both paths return true.
        if (webView.canGoBack()) {
            // 如果有上一个页面，则退回上一个页面
            LogUtil.logInfo("CommonWebViewActivity", "web view go back");
            webView.goBack();
            return true;
        } else {
            // 跳转到主界面
            LogUtil.logDebug("CommonWebViewActivity", "当前页面销毁");
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);

            finish(); // 销毁当前页面
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        // These three views navigate like the back key, but without the FT14005 logging.
        switch (v.getId()) {
            case R.id.return_layout:
            case R.id.return_btn:
            case R.id.title_tv:
                if(webView.canGoBack()){
                    webView.goBack();
                }else{

                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    // 在新任务中打开主界面并清空原任务栈
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addCategory(Intent.CATEGORY_HOME);
                    startActivity(intent);
                    finish();
                }
                break;
            default:
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(webViewContainer != null){
            // The WebView is detached from its container before destroy, and then dropped so it is
            // not reused.
            webViewContainer.removeView(webView);
        }
        if (webView != null) {
            webView.removeAllViews();
            webView.clearCache(true);
            webView.clearHistory();
            webView.destroy();
            webView = null;
        }
        webViewContainer = null;
        // 隐藏加载框
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        if (exitDialog != null) {
            exitDialog.dismiss();
            exitDialog = null;
        }
        if (handler != null) {
            // Clears posted runnables, so order-query results that arrive before destruction do
            // not run them afterwards.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    private void setViewVisibility(View view, int vis) {
        if (view != null) {
            view.setVisibility(vis);
        }
    }

    private void hideView(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResult(String result) {
        LogUtil.logInfo("CommonWebViewActivity", "前端页面回调onPageFinish:" + result);
        // Setting this flag turns off the FT14005 logging in handleBackPress for the rest of this
        // activity's life.
        pageFinishFeedBack = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The order status is rechecked every time the activity returns to the foreground.
        queryOrderStatus();
    }

    private void queryOrderStatus(){
        // Only pay type 3 orders with a non-empty id are queried; they are looked up as query type
        // 3 with the order id as value.
        if (order != null && order.getPayType() == 3 && !TextUtils.isEmpty(order.getOrderId())) {
            LogUtil.logDebug("CommonWebViewActivity", "order不为空，进行状态查询");
            OrderStatusManager orderStatusRequestManager = new OrderStatusManager();
            RequestData requestData = new RequestData();
            OrderQueryParam orderRequestParam = new OrderQueryParam();
            orderRequestParam.setType(3);
            orderRequestParam.setValue(order.getOrderId());
            requestData.setExtra(orderRequestParam);
            requestData.setListener(new RequestListener() {

                @Override
                public void onError(String errorCode, String desc) {

                }

                @Override
                public void onResult(String code, String desc, RequestError data) {

                    // Only code "000000" with data is treated as a result, and that data is cast
                    // to OrderQueryResult. Only the first order in the list is checked.
                    if("000000".equals(code) && null != data){
                        LogUtil.logDebug("CommonWebViewActivity", code);
                        OrderQueryResult result = (OrderQueryResult)data;
                        List<OrderData> list = result.getOrders();
                        LogUtil.logDebug("CommonWebViewActivity", String.valueOf(list));
                        if(null != list && !list.isEmpty()){
                            OrderData orderData = list.get(0);
                            LogUtil.logDebug("CommonWebViewActivity", orderData.toString());
                            // A status of 3 or more counts as done. For example, "3" loads the
                            // pay-done URL with "out_trade_no=" and the id appended, then clears
                            // order; "2" falls through to the exit dialog.
                            if (orderData != null && Integer.parseInt(orderData.getStatus()) >= 3) {
                                handler.post(new Runnable() {

                                    @Override
                                    public void run() {
                                        webView.loadUrl(AppUrls.paydoneUrl + "out_trade_no=" + order.getOrderId());
                                        order = null;
                                    }
                                });
                                return;
                            }
                        }
                    }
                    // Any other code, an empty list or a lower status opens the exit dialog.
                    // onError does nothing, so a failed request shows no dialog.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            showExitDialog();
                        }
                    });
                }
            });
            orderStatusRequestManager.sendRequest(this, requestData);
        } else {
            LogUtil.logDebug("CommonWebViewActivity","order信息不足，不查询");
        }
    }
    public void setOrder(PayParams o) {
        // A null argument is ignored and keeps the previously stored order.
        if (o != null) {
            this.order = o;
        }
    }
    private void showExitDialog() {
        // A new dialog is built only when none is showing, so repeated resumes do not stack
        // dialogs.
        if (exitDialog == null || !exitDialog.isShowing()) {
            LogUtil.logDebug("CommonWebViewActivity","链接" + webView.getOriginalUrl());
            // Pages whose original URL contains "tel-fastrecharge" get the "退出" label; all others
            // get "取消".
            if (webView.getOriginalUrl().contains("tel-fastrecharge")) {
                LogUtil.logDebug("CommonWebViewActivity","链接类型话费");
                exitDialog = new DownloadDialog(this, "退出", null);

            } else {
                exitDialog = new DownloadDialog(this, "取消", null);
            }
            exitDialog.setCanceledOnTouchOutside(false);
            exitDialog.show();
            exitDialog.setCancelable(true);
            exitDialog.setCanceledOnTouchOutside(false);
            exitDialog.setClickListener(new DownloadDialog.OnDialogClickListener() {

                @Override
                public void onConfirm() {
                    // Confirm keeps order, so the next onResume queries again after startWxpay is
                    // called with the stored order fields.
                    exitDialog.dismiss();
                    if(jsObject != null && order != null)
                        jsObject.startWxpay(order.getOrderId(), order.getPrepayId(), order.getTimestamp(), order.getPaysign(), order.getNoncestr());
                }

                @Override
                public void onCancel() {
                    // Cancel reloads the last finished page and drops order, which stops further
                    // status queries.
                    exitDialog.dismiss();
                    webView.loadUrl(currentUrl);
                    order = null;
                }

            });
            exitDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                @Override
                public void onCancel(DialogInterface dialog) {
                    // Dismissing with back does the same as the cancel button.
                    exitDialog.dismiss();
                    webView.loadUrl(currentUrl);
                    order = null;
                }
            });
        }
    }
}
