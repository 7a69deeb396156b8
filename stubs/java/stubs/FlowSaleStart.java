/*
 * Starts the SDK in a Robolectric host with a fixed phone and server setup, then polls the main
 * looper until a notice shows or, five seconds in, app info is still not valid. It then prints the
 * requests, ids, flag and notice it found. A notice is looked for as notification 10011, then as a
 * started activity carrying a FlowWindowConfig extra, then as a FlowWindowView overlay.
 */
package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.iflytek.flow.biz.flowwindow.data.FlowWindowConfig;
import com.iflytek.flow.biz.flowwindow.view.FlowWindowView;
import com.iflytek.flow.core.FlowSaleEntry;
import com.iflytek.flow.core.data.FlowSaleExtDataManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import unnamed.AppInfoData;
import unnamed.NoticeDataManager;
import unnamed.SpCacheManager;

/**
 * STAND-IN for a host app, run in the Robolectric host: the README's start command.
 *
 *     mvn -q test -Dtest=FlowSaleStart -Dapikey=demo-key [-Dshowid=1|2|3]
 *
 * The host's part only: a phone on mobile data with its storage mounted, held in portrait; the stand-in
 * server accepting the api key "demo-key" for a demo app, with a caller number, the BLC config on and one
 * offer shown as a notification (showid 1), an overlay (2) or a dialog (3). Then
 * FlowSaleEntry.start(app, apikey) with the key given on the command line, and a report of what the
 * service did. Another or an empty key shows that nothing starts.
 */
@RunWith(RobolectricTestRunner.class)
public class FlowSaleStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Host host = new Host(app).phone(true);
        StandInServer server = StandInServer.get();
        server.acceptApiKey("demo-key", "demo-app", "d3m0appkey", "demo", true);
        server.setCaller("13800138000");
        server.setConfigValue("012001:1");
        server.addNotice(new JSONObject().put("title", "1 GB for 10 yuan").put("content", "Data pack offer for this month")
                .put("showid", System.getProperty("showid", "1")).put("action", "http://flow.example/flowsale/offer?bt=1")
                .put("extras", "[{\"id\":1002,\"action\":1,\"url\":\"http://flow.example/flowsale/offer?bt=1\",\"text\":\"Buy\"}]"));

        String apiKey = System.getProperty("apikey", "");
        System.out.println("FlowSaleEntry.start(app, \"" + apiKey + "\")");
        FlowSaleEntry.start(app, apiKey);
        long started = System.currentTimeMillis();
        host.runUntil(() -> shown(app) != null
                || (!AppInfoData.getInstance().isValid() && System.currentTimeMillis() - started > 5000), 30000);

        FlowSaleExtDataManager data = FlowSaleExtDataManager.getInstance(app);
        SpCacheManager prefs = SpCacheManager.getInstance(app);
        System.out.println("requests:    " + server.requestUrls());
        System.out.println("app info:    " + (AppInfoData.getInstance().isValid() ? AppInfoData.getInstance() : "none, the service did not start its chain"));
        System.out.println("uid:         " + data.getUid());
        System.out.println("caller:      " + data.getCaller());
        System.out.println("BLC flag:    " + prefs.getBoolean("com.iflytek.flowSale.BLC_FLAG", false));
        System.out.println("notices:     fetched " + (prefs.getLong("com.iflytek.flowSale.LAST_CTR_NOTICE_HOUR", 0) > 0 ? "yes" : "no")
                + ", still stored " + NoticeDataManager.getInstance(app).getCtrNoticeList().size());
        String shown = shown(app);
        System.out.println("notice shown: " + (shown == null ? "none" : shown));
    }

    /** The notice on screen: the notification, the dialog activity or the overlay window; null if none. */
    private static String shown(Application app) {
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(10011);
        if (notification != null) {
            return "notification \"" + notification.extras.getString(Notification.EXTRA_TITLE) + "\"";
        }
        Intent activity = shadowOf(app).peekNextStartedActivity();
        if (activity != null && activity.hasExtra("FLOW_WINDOW_CONFIG_VALUE")) {
            return "dialog activity " + activity.getComponent().getShortClassName() + " \""
                    + ((FlowWindowConfig) activity.getSerializableExtra("FLOW_WINDOW_CONFIG_VALUE")).getTitle() + "\"";
        }
        WindowManager wm = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews()) {
            if (view instanceof FlowWindowView) {
                return "overlay window \"" + ((TextView) view.findViewWithTag("flow_window_title")).getText() + "\"";
            }
        }
        return null;
    }
}
