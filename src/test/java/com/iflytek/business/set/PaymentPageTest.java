/*
 * Robolectric tests for the web page Activity that the notice intent opens. Each test resets app
 * state, sets the host up as a phone, and opens the page with an intent carrying wapUrl. It then
 * drives the page through the WebViewClient callbacks or the JavaScript object registered as
 * mJsObj. Payment tests run against StandInServer and poll the main looper for a toast, a page
 * load or a dialog, because results arrive asynchronously. The last test checks that the debug
 * settings screen starts the same page for a typed URL.
 */
package com.iflytek.business.set;

import com.iflytek.flow.FreshInstall;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;

import com.iflytek.flownotification.R;

import java.lang.reflect.Field;
import java.time.Duration;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import stubs.Host;
import stubs.StandInServer;
import unnamed.AppUrls;
import unnamed.DownloadDialog;

/** The payment web page, opened by the intent the SDK sends and driven through the page's bridge. */
@RunWith(RobolectricTestRunner.class)
public class PaymentPageTest {

    /**
     * The URL every test opens; several tests compare the last loaded URL with it.
     */
    private static final String OFFER = "http://pages.example/offer?bt=notice";

    private Application app;
    private ActivityController<CommonWebViewActivity> page;
    private WebView webView;

    @After
    public void settle() throws Exception {
        FreshInstall.settle();
    }

    @Before
    public void phone() throws Exception {
        FreshInstall.reset();
        app = RuntimeEnvironment.getApplication();
        new Host(app).phone(true);
        ShadowSystemClock.advanceBy(Duration.ofMinutes(10));   // a phone has been up a while
    }

    private CommonWebViewActivity open(Intent intent) {
        page = Robolectric.buildActivity(CommonWebViewActivity.class, intent).setup();
        // The WebView has no id of its own; it is the first child of the webview_ll container.
        webView = (WebView) ((ViewGroup) page.get().findViewById(R.id.webview_ll)).getChildAt(0);
        return page.get();
    }

    private CommonWebViewActivity open(String url) {
        // Uses the action and wapUrl extra that IntentConstants describes, with alert_enable set
        // to false.
        return open(new Intent("com.iflytek.ctrnotice.open").putExtra("wapUrl", url).putExtra("alert_enable", false));
    }

    private JavaScriptObject bridge() {
        return (JavaScriptObject) shadowOf(webView).getJavascriptInterface("mJsObj");
    }

    /**
     * Polls every 50 ms for up to 20 s, running queued main-looper tasks each time. Returns the
     * latest toast text, or null if no toast appeared.
     */
    private static String awaitToast() throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20000; ShadowToast.getLatestToast() == null
                && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void opensWapUrlFromIntent() {
        open(OFFER);
        assertEquals(OFFER, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void loadErrorShowsNoNetworkAndRefreshReloads() {
        CommonWebViewActivity activity = open(OFFER);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // Calls the client directly in the order a real failed load takes: page started, error,
        // page finished.
        client.onPageStarted(webView, OFFER, null);
        client.onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_NAME_NOT_RESOLVED", OFFER);
        client.onPageFinished(webView, OFFER);
        View refresh = activity.findViewById(R.id.try_to_refresh_btn);
        assertTrue(refresh.isShown());
        assertEquals(View.GONE, activity.findViewById(R.id.webview_ll).getVisibility());

        // Set before the click, so the reload that refresh starts runs the success callbacks.
        shadowOf(webView).performSuccessfulPageLoadClientCallbacks();   // the reload succeeds
        refresh.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(OFFER, shadowOf(webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.webview_ll).getVisibility());
        assertTrue(!refresh.isShown());

        // after another failed load, the user goes back to a page that loads
        client.onPageStarted(webView, OFFER, null);
        client.onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_NAME_NOT_RESOLVED", OFFER);
        client.onPageFinished(webView, OFFER);
        // A load of another URL that finishes with no error callback clears the earlier failure.
        client.onPageStarted(webView, AppUrls.paydoneUrl, null);
        client.onPageFinished(webView, AppUrls.paydoneUrl);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.webview_ll).getVisibility());
        assertTrue(!refresh.isShown());
    }

    @Test
    public void alipayEndsUnpaid() throws Exception {
        open(OFFER);
        bridge().startAlipay("100M", "10.00", "app_id=1&biz_content={}&sign_type=RSA2&sign=x");
        // The unpaid toast arrives asynchronously, so the test waits for it instead of checking at
        // once.
        assertEquals("订单支付失败", awaitToast());
    }

    @Test
    public void wxpayWithoutWechat() throws Exception {
        open(OFFER);
        // With no WeChat app installed, the page shows a toast instead of starting payment.
        bridge().startWxpay("order-1", "prepay-1", "1500000000", "paysign", "nonce");
        assertEquals("您未安装微信，请安装后再试", awaitToast());
    }

    @Test
    public void openWxWithoutWechat() throws Exception {
        // Makes starting an intent that no activity resolves fail, so openWx takes its
        // not-installed path.
        shadowOf(app).checkActivities(true);   // as on a phone: no WeChat activity to start
        open(OFFER);
        bridge().openWx();
        assertTrue(awaitToast().contains("没有安装微信"));
    }

    @Test
    public void closeWebViewFinishes() {
        CommonWebViewActivity activity = open(OFFER);
        bridge().closeWebView();
        assertTrue(activity.isFinishing());
        // closeWebView also sends the user home: the next started intent has CATEGORY_HOME.
        assertTrue(shadowOf(activity).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    /** WeChat Pay for order-1 (WeChat is not installed), then the user comes back to the page. */
    private void payOrderAndReturn(String status) throws Exception {
        StandInServer.get().reset();
        // StandInServer is cleared and given one order, order-1, whose status the caller chooses.
        StandInServer.get().addOrder(new JSONObject().put("out_trade_no", "order-1").put("tradename", "100M")
                .put("pay", 10).put("status", status).put("caller", "13800000000").put("orderpaytype", "3"));
        open(OFFER);
        bridge().startWxpay("order-1", "prepay-1", "1500000000", "paysign", "nonce");
        // Pause then resume stands for the user coming back to the page, and the waiting below
        // expects the page to react to it.
        page.pause().resume();
        // Waits up to 20 s until the page loads another URL or shows a dialog, whichever comes
        // first.
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end
                && OFFER.equals(shadowOf(webView).getLastLoadedUrl()) && ShadowDialog.getLatestDialog() == null; ) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void paidOrderLoadsPaydonePage() throws Exception {
        payOrderAndReturn("3");
        // Status "3" loads paydoneUrl with "out_trade_no=order-1" appended directly, with no
        // separator added.
        assertEquals(AppUrls.paydoneUrl + "out_trade_no=order-1", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void unpaidOrderShowsRetryDialog() throws Exception {
        payOrderAndReturn("1");
        // Status "1" keeps the page on OFFER and shows a DownloadDialog instead.
        assertTrue(ShadowDialog.getLatestDialog() instanceof DownloadDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void debugScreenOpensTypedUrlInWebView() throws Exception {
        ActivityController<FlowNotiSetActivity> debug = Robolectric.buildActivity(FlowNotiSetActivity.class);
        // testEnabled is private, so it is set by reflection before setup creates the screen's
        // views.
        Field testEnabled = FlowNotiSetActivity.class.getDeclaredField("testEnabled");
        testEnabled.setAccessible(true);
        testEnabled.set(debug.get(), true);   // a test build (MaxCallTimes != 3) shows the URL field
        FlowNotiSetActivity screen = debug.setup().get();
        ((EditText) screen.findViewById(R.id.url_text)).setText(OFFER);
        screen.findViewById(R.id.click_jump).performClick();

        // Opens the exact intent the debug screen started, so this checks that intent's action and
        // extras.
        open(shadowOf(app).getNextStartedActivity());
        assertEquals(OFFER, shadowOf(webView).getLastLoadedUrl());
    }
}
