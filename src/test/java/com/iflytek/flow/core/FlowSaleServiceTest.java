package com.iflytek.flow.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.iflytek.flow.FreshInstall;
import com.iflytek.flow.biz.ctr.CTRNoticeData;
import com.iflytek.flow.biz.flowwindow.view.FlowDialogWindowActivity;
import com.iflytek.flow.biz.flowwindow.view.FlowWindowView;
import com.iflytek.flow.biz.localflow.LocalNoticeData;
import com.iflytek.flow.biz.notice.entity.CTRNotice;
import com.iflytek.flow.biz.receiver.DateChangeReceiver;
import com.iflytek.flow.biz.receiver.LocalFlowReceiver;
import com.iflytek.flow.core.data.FlowSaleExtDataManager;

import java.util.Calendar;
import java.util.Collections;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import stubs.Host;
import stubs.StandInServer;
import unnamed.AppInfoData;
import unnamed.IntentConstants;
import unnamed.NoticeDataManager;
import unnamed.NoticeDispatcher;
import unnamed.SpCacheManager;
import unnamed.TimeSetter;
import unnamed.TimeUtil;
import unnamed.UploadLogController;

/** The service as a host app runs it: started through FlowSaleEntry, on a phone, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class FlowSaleServiceTest {
    private Application app;
    private Host host;
    private StandInServer server;

    @Before
    public void phone() throws Exception {
        // Must run before anything touches the SDK, or singletons left by the previous test would
        // keep that test's Context.
        FreshInstall.reset();
        app = RuntimeEnvironment.getApplication();
        host = new Host(app).phone(true);
        server = StandInServer.get();
        // Clears whatever the previous test recorded or configured on the shared server before it
        // is primed again.
        server.reset();
        // Only key-1 is accepted, so unknownApiKeyStartsNothing uses key-2 to get a refusal.
        server.acceptApiKey("key-1", "app-1", "k3y5ecret", "tag-1", true);
        server.setCaller("13800000000");
        server.setConfigValue("012001:1");
        server.addNotice(new JSONObject().put("title", "Offer").put("showid", "1").put("content", "1G for 10")
                .put("action", "http://flow.example/offer?bt=9").put("extras", "[]"));
    }

    /** Stops the SDK as a host app does, then lets its work end before the next test. */
    @After
    public void stop() throws Exception {
        // The order matters: stop first, then deliver the broadcasts and service work the stop
        // queued, then settle, so nothing is left to run on this test's Context.
        FlowSaleEntry.stop(app);
        host.deliver();
        FreshInstall.settle();
    }

    private boolean requested(String part) {
        // Substring match over every URL the server has seen since its last reset.
        return server.requestUrls().stream().anyMatch(url -> url.contains(part));
    }

    private Notification notification() {
        // Returns null until something is posted under id 10011, which the tests take as the sign
        // that a notice was shown.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(10011);
    }

    /** Starts the service as a host app does and waits for the chain to reach the notices. */
    private void startChain() throws Exception {
        FlowSaleEntry.start(app, "key-1");
        // runUntil returns false on timeout, so the assertion fails if no notification appears
        // within 20 seconds.
        assertTrue(host.runUntil(() -> notification() != null, 20000));
    }

    /**
     * Builds a one-notice payload. The tests pass show id 1, 2 or 3 and expect, respectively, a
     * notification, a floating overlay or a dialog activity.
     */
    private CTRNoticeData ctr(String showId, String extras) {
        CTRNotice notice = new CTRNotice();
        notice.setTitle("Offer");
        notice.setContent("1G for 10");
        notice.setShowId(showId);
        notice.setAction("http://flow.example/offer?bt=9");
        notice.setExtra(extras);
        CTRNoticeData data = new CTRNoticeData();
        data.setCTRNoticeList(Collections.singletonList(notice));
        return data;
    }

    @Test
    public void chainFromStartToShownNotice() throws Exception {
        startChain();
        assertTrue(AppInfoData.getInstance().isValid());
        FlowSaleExtDataManager data = FlowSaleExtDataManager.getInstance(app);
        assertTrue(data.getUid().startsWith("u"));
        assertEquals("13800000000", data.getCaller());
        assertTrue(SpCacheManager.getInstance(app).getBoolean("com.iflytek.flowSale.BLC_FLAG", false));
        // no "frequent" in the reply: the one-day default, in ms
        assertEquals(86400000L, SpCacheManager.getInstance(app).getLong("com.iflytek.flowSale.CTR_NOTICE_FREQUENCY", 0));
        assertEquals("Offer", notification().extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void wifiPhoneStopsAfterLoginUntilMobileDataReturns() throws Exception {
        host.phone(false);
        FlowSaleEntry.start(app, "key-1");
        // A non-empty uid shows that login finished even without mobile data.
        assertTrue(host.runUntil(() -> !FlowSaleExtDataManager.getInstance(app).getUid().isEmpty(), 20000));
        // Runs the host for another half second with a condition that never holds, giving any
        // further request time to go out; the result is ignored.
        host.runUntil(() -> false, 500);
        assertFalse(requested("getcaller"));
        assertEquals(null, notification());

        host.phone(true);
        // The connectivity change, now with mobile data back, is what resumes the chain at
        // getcaller.
        app.sendBroadcast(new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
        assertTrue(host.runUntil(() -> requested("getcaller"), 10000));
    }

    @Test
    public void unknownApiKeyStartsNothing() throws Exception {
        FlowSaleEntry.start(app, "key-2");
        assertTrue(host.runUntil(() -> requested("getappinfo"), 10000));
        host.runUntil(() -> false, 500);
        assertFalse(AppInfoData.getInstance().isValid());
        // Only the getappinfo call went out, so a refused key stops the chain before any later
        // request.
        assertEquals(1, server.requestUrls().size());
    }

    @Test
    public void noticesWithTheSameFieldsMatchWhereBothLackOne() {
        CTRNotice notice = ctr("1", "[]").getCTRNoticeList().get(0);
        // Two notices built alike match; changing only the show id makes them differ.
        assertTrue(notice.sameAs(ctr("1", "[]").getCTRNoticeList().get(0)));
        assertFalse(notice.sameAs(ctr("2", "[]").getCTRNoticeList().get(0)));
    }

    @Test
    public void notificationClickOpensWapPage() throws Exception {
        assertTrue(new NoticeDispatcher(app).dispatchCtr(ctr("1", "[]")));
        assertTrue(host.runUntil(() -> notification() != null, 5000));
        // Fires the notification's click; deliver then runs what the click queued, so the started
        // activity can be read.
        notification().contentIntent.send();
        host.deliver();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(IntentConstants.WAP_ACTION, opened.getAction());
        // The notice's own action URL is kept, and the app key is appended as a further query
        // parameter.
        assertTrue(opened.getStringExtra("wapUrl").startsWith("http://flow.example/offer?bt=9&appkey="));
    }

    @Test
    public void dialogNoticeOpensActivityWhoseButtonsWork() throws Exception {
        String buttons = "[{\"id\":1001,\"action\":2,\"url\":\"http://flow.example/cheap\",\"text\":\"Later\"},"
                + "{\"id\":1002,\"action\":1,\"url\":\"http://flow.example/buy?aid=a\",\"text\":\"Buy\"}]";
        // The dialog activity is started during dispatchCtr itself, so it can be read right away
        // without running the looper.
        assertTrue(new NoticeDispatcher(app).dispatchCtr(ctr("3", buttons)));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(FlowDialogWindowActivity.class.getName(), intent.getComponent().getClassName());

        // setup creates, starts and resumes the activity, so its views exist before they are
        // looked up.
        ActivityController<FlowDialogWindowActivity> dialog = Robolectric.buildActivity(FlowDialogWindowActivity.class, intent).setup();
        View window = dialog.get().findViewById(android.R.id.content);
        assertEquals("1G for 10", ((TextView) window.findViewWithTag("flow_window_content")).getText().toString());
        // The right button maps to the second button entry here, and its URL is opened exactly as
        // given, with nothing appended.
        window.findViewWithTag("flow_window_right_button").performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals("http://flow.example/buy?aid=a", opened.getStringExtra("wapUrl"));
        assertTrue(dialog.get().isFinishing());

        // Rebuilt from the same intent because the previous instance is finishing, so each button
        // is tried on a fresh activity.
        dialog = Robolectric.buildActivity(FlowDialogWindowActivity.class, intent).setup();
        dialog.get().findViewById(android.R.id.content).findViewWithTag("flow_window_feedback").performClick();
        assertTrue(shadowOf(app).getNextStartedActivity().getStringExtra("wapUrl").contains("feedback.html?aid="));
        assertTrue(dialog.get().isFinishing());

        dialog = Robolectric.buildActivity(FlowDialogWindowActivity.class, intent).setup();
        dialog.get().findViewById(android.R.id.content).findViewWithTag("flow_window_closed").performClick();
        assertTrue(dialog.get().isFinishing());
    }

    @Test
    public void floatNoticeShowsOverlayWhoseButtonsWorkAsTheDialogs() throws Exception {
        // These three values are what the overlay appends to the button URL, as checked below.
        AppInfoData.getInstance().setAppKey("k3y");
        AppInfoData.getInstance().setAppId("app-1");
        AppInfoData.getInstance().setAppTag("tag-1");
        String buttons = "[{\"id\":1001,\"action\":2,\"url\":\"http://flow.example/weekend?bt=8\",\"text\":\"Buy\"}]";
        assertTrue(new NoticeDispatcher(app).dispatchCtr(ctr("2", buttons)));
        WindowManager wm = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        // The overlay is added straight to the window manager rather than started as an activity,
        // so it is read from the shadow's view list.
        View overlay = ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews().get(0);
        assertTrue(overlay instanceof FlowWindowView);
        assertEquals("Offer", ((TextView) overlay.findViewWithTag("flow_window_title")).getText().toString());

        overlay.findViewWithTag("flow_window_left_button").performClick();
        assertEquals("http://flow.example/weekend?bt=8&appkey=k3y&aid=app-1&a=tag-1",
                shadowOf(app).getNextStartedActivity().getStringExtra("wapUrl"));
        assertTrue(((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews().isEmpty());
        // Log writes are queued on the log thread, so its looper is run before the stored logs are
        // read.
        shadowOf(UploadLogController.getInstance(app).getLogThread().getLooper()).idle();
        String logs = SpCacheManager.getInstance(app).getString("com.iflytek.flowSale.ALL_LOGS", "");
        assertTrue(logs, logs.contains("\"d_display\":\"float_window\""));
        // The d_biztype value of 8 matches bt=8 in the clicked URL.
        assertTrue(logs, logs.contains("\"d_click\":\"float_left\"") && logs.contains("\"d_biztype\":\"8\""));
    }

    @Test
    public void localNoticeShownOnLocalFlowNoti() throws Exception {
        LocalNoticeData local = new LocalNoticeData();
        local.setNoticeList(ctr("1", "[]").getCTRNoticeList());
        NoticeDataManager.getInstance(app).setLocalNoticeData(local);
        // The intent action tells the service to show local notices; the notice list must already
        // be stored in NoticeDataManager.
        app.startService(new Intent(app, FlowSaleService.class).setAction("LOCAL_FLOW_NOTI"));
        assertTrue(host.runUntil(() -> notification() != null, 5000));
    }

    @Test
    public void eachAlarmDoesItsStep() throws Exception {
        startChain();
        long now = System.currentTimeMillis();
        SpCacheManager prefs = SpCacheManager.getInstance(app);
        // Zeroing the last-run time makes the step due. Resetting and re-priming the server clears
        // its request log, so requested sees only this alarm's call.
        prefs.putLong("com.iflytek.flowSale.LAST_BLC_CONFIG_HOUR", 0);
        server.reset();
        server.acceptApiKey("key-1", "app-1", "k3y5ecret", "tag-1", true);
        assertTrue(host.fireAlarm(3));
        assertTrue(host.runUntil(() -> requested("c=1016"), 5000));
        prefs.putLong("com.iflytek.flowSale.LAST_CTR_NOTICE_HOUR", 0);
        assertTrue(host.fireAlarm(13));
        assertTrue(host.runUntil(() -> requested("ctrpredict"), 5000));
        FlowSaleExtDataManager.getInstance(app).clearCallerTimeNotice();
        prefs.putLong("com.iflytek.flowSale.LAST_LOCAL_NOTICE_REQ", 0);
        // 18 is armed only while no caller is known; its alarm intent is delivered as the alarm would
        app.startService(new Intent(app, FlowSaleService.class).setAction("com.iflytek.flow.core.constant.action.timeover")
                .putExtra("taskid", 18));
        assertTrue(host.runUntil(() -> requested("bulletin.example"), 5000));
        // a failed request re-arms 18 as a result does
        assertTrue(host.runUntil(() -> host.alarmTime(18) != -1, 5000));
        // Cancelled so that the next check sees only an arming caused by the failing request.
        TimeSetter.cancelAlarm(app, 18);
        server.setFailing("http://bulletin.example", true);
        prefs.putLong("com.iflytek.flowSale.LAST_LOCAL_NOTICE_REQ", 0);
        app.startService(new Intent(app, FlowSaleService.class).setAction("com.iflytek.flow.core.constant.action.timeover")
                .putExtra("taskid", 18));
        assertTrue(host.runUntil(() -> host.alarmTime(18) != -1, 5000));
        assertTrue(host.fireAlarm(14));
        // Task 14 must be re-armed more than 11 hours on, that is, later than now + 39,600,000 ms.
        assertTrue(host.runUntil(() -> armedAfter(14, now + 11 * 3600 * 1000L), 5000));
        assertTrue(host.fireAlarm(10));
        // Task 10 must be re-armed more than 23 hours on, that is, later than now + 82,800,000 ms.
        assertTrue(host.runUntil(() -> armedAfter(10, now + 23 * 3600 * 1000L), 5000));
    }

    private boolean armedAfter(int taskId, long time) {
        // An unarmed task reports -1, which never passes this check.
        return host.alarmTime(taskId) > time;
    }

    @Test
    public void stopReleasesReceiversAndAlarms() throws Exception {
        startChain();
        assertTrue(FlowSaleEntry.stop(app));
        host.deliver();
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            assertFalse(wrapper.broadcastReceiver instanceof DateChangeReceiver);
            assertFalse(wrapper.broadcastReceiver instanceof LocalFlowReceiver);
            // Also catches the service's connectivity receiver when it is a nested or anonymous
            // class, since such a class name starts with FlowSaleService's own name.
            assertFalse(wrapper.intentFilter.hasAction(android.net.ConnectivityManager.CONNECTIVITY_ACTION)
                    && wrapper.broadcastReceiver.getClass().getName().startsWith(FlowSaleService.class.getName()));
        }
        for (int task : new int[]{3, 10, 13, 14, 18}) {
            assertEquals(-1, host.alarmTime(task));
        }
    }

    @Test
    public void dateChangeOnWifiNotesTheDay() throws Exception {
        host.phone(false);
        DateChangeReceiver receiver = new DateChangeReceiver(app);
        // Storing yesterday's date makes the receiver see a new day.
        SpCacheManager.getInstance(app).putString("SETTING_LAST_MONTH", TimeUtil.formatYesterday("%d-%02d-%02d"));
        receiver.onReceive(app, new Intent(Intent.ACTION_DATE_CHANGED));
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        // The month's wifi states form a bit mask with bit day-1 for each day; on the 5th, for
        // example, the bit is 1 << 4, value 16.
        assertTrue((FlowSaleExtDataManager.getInstance(app).getWifiStates(TimeUtil.formatToday("%d-%02d")) & 1 << (today - 1)) != 0);
    }
}
