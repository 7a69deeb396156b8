/*
 * Drives each request manager the way the SDK's service calls it: one RequestData holding an extra
 * and a listener, answered by the StandInServer. Each test checks both the answer code and what
 * the manager leaves in shared state, such as SpCacheManager and FlowSaleExtDataManager. Before
 * each test, phone() resets the install, puts the Robolectric host on mobile data, clears the
 * server and registers one app both on the server and in the AppInfoData singleton, so signed
 * requests match what the server accepts. Answer turns the listener callbacks into a latch the
 * test blocks on. The last tests call the codecs, request equality and the key and sign helpers
 * directly.
 */
package unnamed;

import com.iflytek.flow.FreshInstall;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.iflytek.flow.biz.ctr.CTRNoticeData;
import com.iflytek.flow.biz.localflow.LocalNoticeData;
import com.iflytek.flow.core.data.FlowSaleExtDataManager;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.Host;
import stubs.StandInServer;

/** Each request job, through its manager as the service calls it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class RequestLayerTest {

    private Application app;
    private StandInServer server;

    /** Records the one answer a request gets. */
    static class Answer implements RequestListener {
        /**
         * Counts down once on either callback, so await() returns after the first answer; code and
         * result keep whatever that callback stored.
         */
        final CountDownLatch done = new CountDownLatch(1);
        String code;
        RequestError result;

        @Override
        public void onError(String code, String desc) {
            // Only the code is kept here, so after an error the result stays null.
            this.code = code;
            done.countDown();
        }

        @Override
        public void onResult(String code, String desc, RequestError result) {
            this.code = code;
            this.result = result;
            done.countDown();
        }

        /**
         * The extra is whatever the manager under test reads, such as an api key, a log batch, an
         * OrderQueryParam or null, and this Answer is its listener.
         */
        RequestData request(Object extra) {
            RequestData data = new RequestData();
            data.setExtra(extra);
            data.setListener(this);
            return data;
        }

        /**
         * Returns this so a test can chain await().code or await().result; after 10 seconds with
         * no callback the test fails with "no answer".
         */
        Answer await() throws InterruptedException {
            assertTrue("no answer", done.await(10, TimeUnit.SECONDS));
            return this;
        }
    }

    @After
    public void settle() throws Exception {
        // Runs after every test, passed or failed, pairing with the FreshInstall.reset() in
        // phone().
        FreshInstall.settle();
    }

    @Before
    public void phone() throws Exception {
        FreshInstall.reset();
        app = RuntimeEnvironment.getApplication();
        // Mobile data matters to the caller test: the server refuses a number when the request's
        // apn is wifi.
        new Host(app).phone(true);
        server = StandInServer.get();
        server.reset();
        // The same four values go to the server and to AppInfoData, so the appid, appkey and
        // apptag the managers send match what the server looks up; a mismatch gets an error code
        // or, for notices, HTTP 500.
        server.acceptApiKey("key-1", "app-1", "k3y5ecret", "tag-1", true);
        AppInfoData.getInstance().setApiKey("key-1");
        AppInfoData.getInstance().setAppId("app-1");
        AppInfoData.getInstance().setAppKey("k3y5ecret");
        AppInfoData.getInstance().setAppTag("tag-1");
    }

    @Test
    public void appInfoForKnownAndUnknownKey() throws Exception {
        // The stored hour is set to 0 before each of the two requests, so each one starts from the
        // same value whatever the one before wrote.
        SpCacheManager.getInstance(app).putLong("com.iflytek.flowSale.LAST_APPINFO_CONFIG_HOUR", 0);
        Answer known = new Answer();
        new AppInfoManager().sendRequest(app, known.request("key-1"));
        AppInfoResult info = (AppInfoResult) known.await().result;
        // "000000" is the server's retcode when the api key is accepted and the sign equals
        // md5(md5(apikey) + timestamp).
        assertEquals("000000", known.code);
        assertEquals("app-1", info.getAppId());
        assertEquals("k3y5ecret", info.getAppKey());
        assertEquals("tag-1", info.getAppTag());
        assertTrue(info.isEnabled());

        SpCacheManager.getInstance(app).putLong("com.iflytek.flowSale.LAST_APPINFO_CONFIG_HOUR", 0);
        Answer unknown = new Answer();
        new AppInfoManager().sendRequest(app, unknown.request("key-2"));
        // An api key the server was never told to accept gets retcode "100001", which reaches the
        // listener as the code.
        assertEquals("100001", unknown.await().code);
    }

    @Test
    public void loginStoresUid() throws Exception {
        Answer answer = new Answer();
        new LoginManager().login(app, answer.request(null));
        assertEquals("000000", answer.await().code);
        // The server's uid is "u" plus the first 15 hex characters of an MD5 over appid, appkey,
        // IMEI and Android id, so only the prefix is fixed.
        assertTrue(FlowSaleExtDataManager.getInstance(app).getUid().startsWith("u"));
    }

    @Test
    public void callerFetchedOnMobileData() throws Exception {
        server.setCaller("13800000000");
        Answer answer = new Answer();
        new AutoCallerManager().sendRequest(app, answer.request(null));
        assertEquals("13800000000", ((TelephonyPhoneInfo) answer.await().result).getCaller());
        // The first recorded URL is the caller request; its apn is expected to be "net" because
        // the host is on mobile data.
        assertTrue(server.requestUrls().get(0).contains("&apn=net&"));
    }

    @Test
    public void configSetsBlcFlag() throws Exception {
        server.setConfigValue("012002:2;012001:1");
        Answer answer = new Answer();
        new BlcConfigManager().sendRequest(app, answer.request(null));
        assertEquals("000000", answer.await().code);
        // The flag is expected to be set from the config entry the server returns for this app.
        assertTrue(SpCacheManager.getInstance(app).getBoolean("com.iflytek.flowSale.BLC_FLAG", false));
    }

    @Test
    public void ctrNoticesParsed() throws Exception {
        // extras is JSON text, not an array; the server passes each detail object through
        // unchanged.
        server.addNotice(new JSONObject().put("title", "Offer").put("showid", "3").put("content", "1G for 10")
                .put("action", "http://flow.example/offer").put("extras", "[]"));
        // Seconds as a string, expected back unchanged from getFrequence().
        server.setNoticeFrequent("3600");
        Answer answer = new Answer();
        new CtrNoticeManager().sendRequest(app, answer.request(null));
        CTRNoticeData notices = (CTRNoticeData) answer.await().result;
        assertEquals("000000", answer.code);
        assertEquals("3600", notices.getFrequence());
        assertEquals("Offer", notices.getCTRNoticeList().get(0).getTitle());
        assertEquals("3", notices.getCTRNoticeList().get(0).getShowId());
    }

    @Test
    public void localNoticeConfigParsed() throws Exception {
        // The numbers come back as floats, and the exact comparisons with a delta of 0 hold
        // because all of them are below 2^24; 7200000, for example, is exactly representable.
        server.setLocalNotice(new JSONObject().put("useddaystd", 50).put("usedhourstd", 10).put("notiinterval", 3600000)
                .put("frequence", 7200000).put("detail", new JSONArray().put(new JSONObject().put("title", "Low on data").put("showid", "1"))));
        Answer answer = new Answer();
        new LocalNoticeManager().requestLocalNotice(app, answer.request(null));
        LocalNoticeData data = (LocalNoticeData) answer.await().result;
        assertEquals(50f, data.getUsedDayStd(), 0f);
        assertEquals(10f, data.getUsedHourStd(), 0f);
        assertEquals(7200000f, data.getFrequence(), 0f);
        assertEquals("Low on data", data.getNoticeList().get(0).getTitle());
    }

    @Test
    public void logBatchUploaded() throws Exception {
        Answer answer = new Answer();
        // The extra is a comma-joined list of log objects without brackets; the expected batch
        // shows the manager wrapping it as {"oplog":[...]}.
        new UploadOpLogManager().sendRequest(app, answer.request("{\"opcode\":\"FT11001\"},{\"opcode\":\"FT15001\"}"));
        assertEquals("000000", answer.await().code);
        assertEquals("{\"oplog\":[{\"opcode\":\"FT11001\"},{\"opcode\":\"FT15001\"}]}", server.logBatches().get(0));
    }

    @Test
    public void orderStatusRead() throws Exception {
        // pay is the integer 10, and the order is expected to report it with two decimals,
        // "10.00".
        server.addOrder(new JSONObject().put("out_trade_no", "T1").put("tradename", "1G").put("pay", 10).put("status", "3"));
        // The server checks sign = md5(type + md5(value)) and serves the order whose out_trade_no
        // equals the value "T1".
        OrderQueryParam param = new OrderQueryParam();
        param.setType(3);
        param.setValue("T1");
        Answer answer = new Answer();
        new OrderStatusManager().sendRequest(app, answer.request(param));
        OrderData order = ((OrderQueryResult) answer.await().result).getOrders().get(0);
        assertEquals("3", order.getStatus());
        assertEquals("10.00", order.getPayMoney());
    }

    @Test
    public void jsonBodyRoundTripsThroughDesGzipBase64() throws Exception {
        CtrNoticeManager manager = new CtrNoticeManager();
        RequestData data = new RequestData();
        // The key is built as makeKey builds it for a real request; the round trip holds only if
        // decodeResponse undoes exactly what encodeRequest applied with the same key.
        data.setKey(manager.makeKey("20261216123456"));
        data.setData("{\"a\":1}".getBytes("utf-8"));
        byte[] sent = manager.encodeRequest(data);
        assertEquals("{\"a\":1}", new String(manager.decodeResponse(data, sent), "utf-8"));
    }

    @Test
    public void protobufBodyRoundTripsThroughGzipXor() {
        BlcConfigManager manager = new BlcConfigManager();
        RequestData data = new RequestData();
        // Here the raw timestamp is the key; the server XORs with that timestamp followed by the
        // body length, so the length is part of the mask.
        data.setKey("20261216123456");
        data.setData(new byte[]{1, 2, 3, 4, 5});
        byte[] sent = manager.encodeRequest(data);
        assertEquals("[1, 2, 3, 4, 5]", java.util.Arrays.toString(manager.decodeResponse(data, sent)));

        // 100000 zero bytes make a body far longer than the key, and the full length must survive
        // the gzip round trip.
        data.setData(new byte[100000]);
        assertEquals(100000, manager.decodeResponse(data, manager.encodeRequest(data)).length);
    }

    @Test
    public void requestsWithSameUrlAndBodyBytesAreEqualWithEqualHashes() {
        HttpRequest one = new HttpRequest("http://flow.example/a");
        HttpRequest two = new HttpRequest("http://flow.example/a");
        one.setBody(new byte[]{1, 2});
        two.setBody(new byte[]{1, 2});
        // The requests differ only in their id param, yet they are expected to be equal with equal
        // hashes, so params take no part in equality; URL and body bytes do.
        one.addParam("id", "1");
        two.addParam("id", "2");
        assertTrue(one.equals(two));
        assertEquals(one.hashCode(), two.hashCode());
    }

    @Test
    public void baseNodeCarriesTheWifiMac() throws Exception {
        String mac = ((android.net.wifi.WifiManager) app.getSystemService(android.content.Context.WIFI_SERVICE))
                .getConnectionInfo().getMacAddress();
        // Checking first that the MAC is not empty keeps the equality below from passing on two
        // empty values.
        assertTrue(mac.length() > 0);
        // Only the "mac" field of the base node is checked; the empty strings and "t1" are the
        // other arguments.
        assertEquals(mac, RequestNodeHelper.buildBaseNode(app, "", "", "", "", "t1").getString("mac"));
    }

    @Test
    public void keyAndSignFromAppInfoAndTimestamp() {
        CtrNoticeManager manager = new CtrNoticeManager();
        // The key is the app key's first four characters followed by the timestamp's last four,
        // "3456", matching the DES key the server derives for notice requests.
        assertEquals("k3y53456", manager.makeKey("20261216123456"));
        // The sign nests hashes: hash(appId + hash(appKey) + timestamp).
        assertEquals(HashUtil.hash("app-1" + HashUtil.hash("k3y5ecret") + "20261216123456"), manager.makeSign("20261216123456"));
        // The digest of "abc" pins HashUtil.hash to lowercase-hex MD5, the same md5 the server
        // uses to check signs.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", HashUtil.hash("abc"));
    }
}
