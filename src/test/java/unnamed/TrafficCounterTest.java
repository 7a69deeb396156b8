/*
 * Checks FlowStatisticHandler as the service runs it: on mobile data with storage mounted, it
 * reads the mobile byte totals from ShadowTrafficStats on TrafficStatistics.handler's looper and
 * books their growth to the day in megabytes. Setup starts it at 40 MB received and 2 MB sent and
 * idles once for the baseline, so each test only moves the totals and advances that looper. The
 * tests cover counting across a stop and restart, the date-change broadcast booking growth to the
 * stored last day, and the result broadcast LocalFlowReceiver turns into a local flow notice.
 */
package unnamed;

import com.iflytek.flow.FreshInstall;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;

import com.iflytek.flow.biz.localflow.LocalNoticeData;
import com.iflytek.flow.biz.receiver.LocalFlowReceiver;
import com.iflytek.flow.core.data.FlowSaleExtDataManager;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowTrafficStats;

/** The mobile-traffic counter as the service starts it: FlowStatisticHandler.startStatistics. */
@RunWith(RobolectricTestRunner.class)
public class TrafficCounterTest {

    /**
     * Daily flow reads back in megabytes, so a growth of 3 * MB bytes shows as 3f.
     */
    private static final int MB = 1024 * 1024;

    private Application app;
    private FlowStatisticHandler counter;
    private final String today = DateUtil.getTodayDate();

    @Before
    public void startOnMobileData() throws Exception {
        FreshInstall.reset();
        app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobile = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED);
        // Both the active network and the TYPE_MOBILE entry are set, whichever of the two the
        // counter queries.
        shadowOf(cm).setActiveNetworkInfo(mobile);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Baseline totals; received bytes later rising from 40 to 43 MB count as 3 MB.
        ShadowTrafficStats.setMobileRxBytes(40 * MB);
        ShadowTrafficStats.setMobileTxBytes(2 * MB);
        counter = FlowStatisticHandler.getInstance(app);
        counter.startStatistics();
        idleCounter(); // the first pass takes the baseline
    }

    @After
    public void stop() throws Exception {
        counter.stopStatistics();
        FreshInstall.settle();
    }

    private void idleCounter() {
        // Only the counter's looper is idled here; tests that send broadcasts idle the main looper
        // as well.
        shadowOf(TrafficStatistics.handler.getLooper()).idle();
    }

    /** The next pass of the counter, one period (10 minutes) on. */
    private void nextPeriod() {
        // idleFor moves that looper's clock forward by the 10 minutes, running the delayed next
        // pass.
        shadowOf(TrafficStatistics.handler.getLooper()).idleFor(Duration.ofMinutes(10));
    }

    @Test
    public void trafficCountedForTheDayAndReadBack() {
        // Compared as a difference, since stored traffic for today may already be present before
        // the test.
        float before = counter.getDailyFlow(today);
        ShadowTrafficStats.setMobileRxBytes(43 * MB);
        nextPeriod();
        // 43 MB minus the 40 MB baseline gives 3.
        assertEquals(before + 3f, counter.getDailyFlow(today), 0.001f);

        // stopped and started again, the same counter goes on counting
        counter.stopStatistics();
        counter.startStatistics();
        // The first pass after the restart is idled before the totals move again; the expected 5
        // is the 3 already booked plus the 2 MB from 43 to 45.
        idleCounter();
        ShadowTrafficStats.setMobileRxBytes(45 * MB);
        nextPeriod();
        assertEquals(before + 5f, counter.getDailyFlow(today), 0.001f);
    }

    @Test
    public void dateChangeBooksTheRestToTheDayBefore() {
        String yesterday = TimeUtil.formatYesterday("%d-%02d-%02d");
        float yesterdayBefore = counter.getDailyFlow(yesterday);
        float todayBefore = counter.getDailyFlow(today);
        // The counter last saw yesterday; the date has changed since.
        SettingStoreHolder.getInstance(app).setSetting("SETTING_LAST_MONTH", yesterday);
        // Sent bytes go from 2 to 4 MB; those 2 MB are expected on yesterday and nothing new on
        // today.
        ShadowTrafficStats.setMobileTxBytes(4 * MB);
        app.sendBroadcast(new Intent(Intent.ACTION_DATE_CHANGED));
        // The broadcast is delivered on the main looper; the counter pass it starts runs when the
        // counter's looper is idled next.
        shadowOf(Looper.getMainLooper()).idle();
        idleCounter();
        assertEquals(yesterdayBefore + 2f, counter.getDailyFlow(yesterday), 0.001f);
        assertEquals(todayBefore, counter.getDailyFlow(today), 0.001f);
    }

    @Test
    public void resultBroadcastReachesLocalFlowReceiver() {
        // Registered as FlowSaleService registers it; a local notice config, no caller, no notice shown yet.
        app.registerReceiver(new LocalFlowReceiver(app), new IntentFilter("CONFIG_STATISTICS_RESULT_BROADCAST_ACTION"));
        LocalNoticeData config = new LocalNoticeData();
        // The 3 MB moved this period is above the hourly threshold of 2, while the daily threshold
        // of 500 stays far off.
        config.setUsedHourStd(2);
        config.setUsedDayStd(500);
        config.setNotiInterval(3600000);
        NoticeDataManager.getInstance(app).setLocalNoticeData(config);
        // An empty caller and zeroed last-show times leave nothing stored that marks a recent
        // notice.
        FlowSaleExtDataManager.getInstance(app).saveCaller("");
        SpCacheManager.getInstance(app).putLong("com.iflytek.flowSale.LAST_CTR_NOTICE_SHOW", 0);
        SpCacheManager.getInstance(app).putLong("com.iflytek.flowSale.LAST_LOCAL_FLOW_NOTI_SHOW", 0);

        ShadowTrafficStats.setMobileRxBytes(43 * MB);
        nextPeriod();
        shadowOf(Looper.getMainLooper()).idle();

        // The receiver's side: the hour's local flow stored as 3 MB, and a service started with
        // action LOCAL_FLOW_NOTI.
        assertEquals(3f, FlowSaleExtDataManager.getInstance(app).getHourLocalFlow(today), 0.001f);
        assertEquals("LOCAL_FLOW_NOTI", shadowOf(app).getNextStartedService().getAction());
    }
}
