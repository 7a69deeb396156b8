package unnamed;

import com.iflytek.flow.FreshInstall;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.iflytek.flow.biz.receiver.DateChangeReceiver;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.Host;
import stubs.StandInServer;

/** The operation log as the SDK writes it: through UBAAdapter, stored, then uploaded in a batch. */
@RunWith(RobolectricTestRunner.class)
public class OperationLogTest {

    private Application app;
    private StandInServer server;

    @After
    public void settle() throws Exception {
        FreshInstall.settle();
    }

    @Before
    public void phone() throws Exception {
        // The reset comes before any SpCacheManager use, so the store and counters below belong to
        // this test's app.
        FreshInstall.reset();
        app = RuntimeEnvironment.getApplication();
        new Host(app).phone(true);
        server = StandInServer.get();
        server.reset();
        // Nothing stored, nothing uploaded today, the last upload long ago.
        SpCacheManager.getInstance(app).putString("com.iflytek.flowSale.ALL_LOGS", "");
        SpCacheManager.getInstance(app).putInt("com.iflytek.flowSale.LOG_UPLOAD_COUNT", 0);
        SpCacheManager.getInstance(app).putLong("com.iflytek.flowSale.UPLOAD_LOG_HOUR", 0);
    }

    /**
     * Writes five entries through all three UBAAdapter entry points. The title holds a quote and a
     * backslash, so the upload's JSON escaping is checked.
     */
    private void logFive() {
        UBAAdapter.logKey(app, "FT11001");
        UBAAdapter.logWithDefault(app, "FT13001", "d_result", "ok");
        Map<String, String> params = new HashMap<String, String>();
        params.put("opcode", "FT14004");
        params.put("d_title", "1\" GB \\ day");
        UBAAdapter.logParams(app, params);
        UBAAdapter.logKey(app, "FT15001");
        UBAAdapter.logKey(app, "FT16001");
    }

    /** Waits until the upload has its answer: the answer removes the pending 10-second timeout. */
    private void awaitUploadAnswer() throws InterruptedException {
        Looper looper = UploadLogController.getInstance(app).getLogThread().getLooper();
        // idle runs every task already due, which sends the upload; the 10-second timeout stays
        // scheduled until the answer arrives.
        shadowOf(looper).idle();
        long deadline = System.currentTimeMillis() + 10000;
        // Duration.ZERO means nothing is scheduled on the looper. The wait gives up after ten
        // seconds, and the assertion below then fails.
        while (!Duration.ZERO.equals(shadowOf(looper).getNextScheduledTaskTime()) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        assertEquals("no answer to the upload", Duration.ZERO, shadowOf(looper).getNextScheduledTaskTime());
    }

    @Test
    public void logsStoredThenUploadedInABatch() throws Exception {
        logFive();
        awaitUploadAnswer();

        assertEquals(1, server.logBatches().size());
        String batch = server.logBatches().get(0);
        for (String opcode : new String[]{"FT11001", "FT13001", "FT14004", "FT15001", "FT16001"}) {
            assertTrue(batch, batch.contains("\"opcode\":\"" + opcode + "\""));
        }
        assertTrue(batch, batch.startsWith("{\"oplog\":[{") && batch.contains("\"d_result\":\"ok\""));
        // Only the FT14004 entry has a d_title, so joining every entry's title must give back
        // exactly the original string.
        org.json.JSONArray oplog = new org.json.JSONObject(batch).getJSONArray("oplog");
        String titles = "";
        for (int i = 0; i < oplog.length(); i++) {
            titles += oplog.getJSONObject(i).optString("d_title");
        }
        assertEquals("1\" GB \\ day", titles);
        // A successful upload empties the store and adds the five entries to the day's count.
        assertEquals(0, OpLogDataManager.getLogCount(app));
        assertEquals(5, OpLogDataManager.getUploadCount(app));

        // The service's date receiver resets the day's count when the date changes.
        app.registerReceiver(new DateChangeReceiver(app), new IntentFilter(Intent.ACTION_DATE_CHANGED));
        SpCacheManager.getInstance(app).putString("SETTING_LAST_MONTH", TimeUtil.formatYesterday("%d-%02d-%02d"));
        app.sendBroadcast(new Intent(Intent.ACTION_DATE_CHANGED));
        // The broadcast reaches the receiver only when the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, OpLogDataManager.getUploadCount(app));
    }

    @Test
    public void failedUploadKeepsTheEntries() throws Exception {
        server.setFailing("http://stats.example/", true);
        logFive();
        awaitUploadAnswer();

        // The upload was still attempted, with c=1002 and v=3.1 in its URL.
        assertTrue(server.requestUrls().toString().contains("http://stats.example/do?c=1002&v=3.1&t="));
        assertTrue(server.logBatches().isEmpty());
        // A failed upload leaves all five entries stored and counts none of them as uploaded.
        assertEquals(5, OpLogDataManager.getLogCount(app));
        assertEquals(0, OpLogDataManager.getUploadCount(app));
    }
}
