/*
 * Answers the SDK's HTTP requests from one loopback HttpServer that the JVM's http proxy
 * properties point at, recording each URL and every uploaded log part. handle() picks the reply by
 * path or query: plain JSON for app info, caller and orders; Base64, gzip and DES for the notice
 * endpoints; gzip with a partial XOR for protobuf commands; otherwise a generated PNG or an HTML
 * echo. Any exception, including a URL prefix set by setFailing, becomes HTTP 500. Requests run on
 * daemon pool threads, so configuration and the handlers lock the instance.
 */
package stubs;

import com.iflytek.flow.biz.proto.AnonLoginParamProtos;
import com.iflytek.flow.biz.proto.CommonProtos;
import com.iflytek.flow.biz.proto.GetConfigParamProtos;
import com.iflytek.flow.biz.proto.UpLogParamProtos;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * STAND-IN for the flow-sale servers (app info, anonymous login, caller number, config, CTR notices,
 * local notice config, operation-log upload, order status, notice icons), which can't be had here.
 * One HTTP server on this machine. It sets the JVM's http.proxyHost/http.proxyPort to itself, so every
 * http://*.example URL of the SDK reaches it unchanged. Each answer is computed from the request (its
 * api key, sign, keys and body, decoded as the SDK encodes them) and from what a run configures: the api
 * key it accepts, the caller number, the config value, the notices and orders it serves.
 */
public final class StandInServer {

    private static StandInServer instance;

    private final HttpServer server;
    private final Map<String, String[]> apps = new HashMap<String, String[]>(); // apiKey -> appId, appKey, appTag, enable
    private final List<String> failing = new ArrayList<String>();
    private final List<String> urls = Collections.synchronizedList(new ArrayList<String>());
    private final List<String> logs = Collections.synchronizedList(new ArrayList<String>());
    private final List<JSONObject> notices = new ArrayList<JSONObject>();
    private final List<JSONObject> orders = new ArrayList<JSONObject>();
    private String caller;
    private String configValue;
    private String noticeFrequent;
    private JSONObject localNotice;

    public static synchronized StandInServer get() throws IOException {
        if (instance == null) {
            instance = new StandInServer();
        }
        return instance;
    }

    private StandInServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "stand-in-server");
            thread.setDaemon(true);
            return thread;
        }));
        server.createContext("/", this::handle);
        server.start();
        System.setProperty("http.proxyHost", server.getAddress().getHostString());
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    public synchronized void reset() {
        apps.clear();
        failing.clear();
        urls.clear();
        logs.clear();
        notices.clear();
        orders.clear();
        caller = null;
        configValue = null;
        noticeFrequent = null;
        localNotice = null;
    }

    public synchronized void acceptApiKey(String apiKey, String appId, String appKey, String appTag, boolean enabled) {
        apps.put(apiKey, new String[]{appId, appKey, appTag, String.valueOf(enabled)});
    }

    public synchronized void setCaller(String phone) {
        caller = phone;
    }

    /** The value of the config entry the config request gets, e.g. "012001:1". */
    public synchronized void setConfigValue(String value) {
        configValue = value;
    }

    /** One "detail" item of the CTR reply. */
    public synchronized void addNotice(JSONObject detail) {
        notices.add(detail);
    }

    /** The CTR reply's "frequent" in seconds; unset, the reply has none. */
    public synchronized void setNoticeFrequent(String seconds) {
        noticeFrequent = seconds;
    }

    /** The "biz" of the local notice config reply. */
    public synchronized void setLocalNotice(JSONObject biz) {
        localNotice = biz;
    }

    /** One "biz" entry of the order reply; served for the order whose id is its "out_trade_no", or for any order without one. */
    public synchronized void addOrder(JSONObject order) {
        orders.add(order);
    }

    /** Answers HTTP 500 to the URLs that start with the prefix. */
    public synchronized void setFailing(String urlPrefix, boolean fail) {
        failing.remove(urlPrefix);
        if (fail) {
            failing.add(urlPrefix);
        }
    }

    public List<String> logBatches() {
        return new ArrayList<String>(logs);
    }

    public List<String> requestUrls() {
        return new ArrayList<String>(urls);
    }

    private void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String url = uri.getScheme() == null ? "http://" + exchange.getRequestHeaders().getFirst("Host") + uri : uri.toString();
        urls.add(url);
        byte[] body = readAll(exchange.getRequestBody());
        byte[] reply;
        String type = "application/json";
        try {
            synchronized (this) {
                for (String prefix : failing) {
                    if (url.startsWith(prefix)) {
                        throw new IllegalStateException("failing " + prefix);
                    }
                }
            }
            Map<String, String> query = query(uri.getRawQuery());
            String target = url.split("\\?")[0];
            if (target.endsWith("/getappinfo")) {
                reply = appInfo(new JSONObject(utf8(body))).toString().getBytes(StandardCharsets.UTF_8);
            } else if (target.endsWith("/getcaller")) {
                reply = caller(query).toString().getBytes(StandardCharsets.UTF_8);
            } else if (target.endsWith("/queryorder")) {
                reply = orders(new JSONObject(utf8(body))).toString().getBytes(StandardCharsets.UTF_8);
            } else if (target.endsWith("/ctrpredict") || target.startsWith("http://bulletin.example/")) {
                reply = notices(target.endsWith("/ctrpredict"), query, body);
            } else if (query.containsKey("c") && "POST".equals(exchange.getRequestMethod())) {
                reply = protobuf(query, body);
                type = "application/pb";
            } else if (target.endsWith(".png")) {
                reply = icon();
                type = "image/png";
            } else {
                reply = ("<html><body>" + url + "</body></html>").getBytes(StandardCharsets.UTF_8);
                type = "text/html";
            }
        } catch (Exception e) {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, reply.length);
        OutputStream out = exchange.getResponseBody();
        out.write(reply);
        out.close();
    }

    /** apikey must be accepted and sign = md5(md5(apikey) + timestamp). */
    private synchronized JSONObject appInfo(JSONObject request) throws Exception {
        String apiKey = request.optString("apikey");
        String[] app = apps.get(apiKey);
        if (app == null || !md5(md5(apiKey) + request.optString("timestamp")).equals(request.optString("sign"))) {
            return new JSONObject().put("retcode", "100001").put("desc", "unknown apikey or bad sign");
        }
        return new JSONObject().put("retcode", "000000").put("desc", "ok").put("appid", app[0]).put("appkey", app[1])
                .put("apptag", app[2]).put("enable", Boolean.parseBoolean(app[3]));
    }

    /** A number only for a known app on a mobile access point. */
    private synchronized JSONObject caller(Map<String, String> query) throws Exception {
        if (caller == null || findApp(query.get("appid"), 0) == null || "wifi".equals(query.get("apn"))) {
            return new JSONObject().put("code", "200001").put("desc", "no number");
        }
        return new JSONObject().put("code", "000000").put("desc", "ok")
                .put("result", new JSONObject().put("phone", caller).put("credibility", 90));
    }

    /** type and value of the order, sign = md5(type + md5(value)). */
    private synchronized JSONObject orders(JSONObject request) throws Exception {
        String value = request.optString("value");
        if (!md5(request.optInt("type") + md5(value)).equals(request.optString("sign"))) {
            return new JSONObject().put("retcode", "100002").put("desc", "bad sign").put("biz", new JSONArray());
        }
        JSONArray biz = new JSONArray();
        for (JSONObject order : orders) {
            if (!order.has("out_trade_no") || value.equals(order.optString("out_trade_no"))) {
                biz.put(order);
            }
        }
        return new JSONObject().put("retcode", "000000").put("desc", "ok").put("biz", biz);
    }

    /**
     * CTR notices and the local notice config: the body is Base64(gzip(DES(json))) with the key
     * appKey[0..4) + t[-4..], the app found by the "a" (apptag) parameter; the reply is encoded alike.
     */
    private byte[] notices(boolean ctr, Map<String, String> query, byte[] body) throws Exception {
        String[] app;
        JSONObject biz;
        synchronized (this) {
            app = findApp(query.get("a"), 2);
            biz = ctr ? new JSONObject().put("detail", new JSONArray(notices)) : localNotice != null ? new JSONObject(localNotice.toString()) : new JSONObject();
            if (ctr && noticeFrequent != null) {
                biz.put("frequent", noticeFrequent);
            }
        }
        String t = query.get("t");
        byte[] key = (app[1].substring(0, 4) + t.substring(t.length() - 4)).getBytes(StandardCharsets.UTF_8);
        JSONObject request = new JSONObject(utf8(des(Cipher.DECRYPT_MODE, gunzip(Base64.getMimeDecoder().decode(body)), key)));
        JSONObject base = request.getJSONObject("base");
        if (!app[0].equals(base.optString("appid")) || !app[1].equals(base.optString("appkey"))) {
            throw new IllegalArgumentException("wrong app");
        }
        biz.put("traceid", base.optString("traceid"));
        JSONObject reply = new JSONObject().put("retcode", "000000").put("desc", "ok").put("biz", biz);
        return Base64.getEncoder().encode(gzip(des(Cipher.ENCRYPT_MODE, reply.toString().getBytes(StandardCharsets.UTF_8), key)));
    }

    /**
     * Login (c=1001), config (c=1016) and log upload (c=1002): the body is XOR(gzip(message)) with the
     * key t + body length over its first bytes; the reply is gzip(message) XOR t + reply length.
     */
    private byte[] protobuf(Map<String, String> query, byte[] body) throws Exception {
        String t = query.get("t");
        byte[] message = gunzip(xor(body, (t + body.length).getBytes(StandardCharsets.UTF_8)));
        CommonProtos.CommonResponse ok = CommonProtos.CommonResponse.newBuilder().setRetCode("000000").setDesc("ok").build();
        byte[] reply;
        String c = query.get("c");
        if ("1001".equals(c)) {
            CommonProtos.CommonRequest base = AnonLoginParamProtos.AnonLoginRequest.parseFrom(message).getBase();
            String uid = "u" + md5(base.getAppId() + base.getAppKey() + base.getImei() + base.getAndroidId()).substring(0, 15);
            reply = AnonLoginParamProtos.AnonLoginResponse.newBuilder().setBase(ok)
                    .setUserInfo(AnonLoginParamProtos.UserInfo.newBuilder().setUid(uid).build()).build().toByteArray();
        } else if ("1016".equals(c)) {
            GetConfigParamProtos.GetConfigRequest request = GetConfigParamProtos.GetConfigRequest.parseFrom(message);
            GetConfigParamProtos.GetConfigResponse.GetConfigResponseBuilder response = GetConfigParamProtos.GetConfigResponse.newBuilder().setBase(ok);
            synchronized (this) {
                if (configValue != null && findApp(request.getBase().getAppKey(), 1) != null) {
                    response.addConfig(GetConfigParamProtos.Config.newBuilder().setType(request.getParam().getType())
                            .setValue(configValue).build());
                }
            }
            reply = response.build().toByteArray();
        } else if ("1002".equals(c)) {
            CommonProtos.CommonRequest base = UpLogParamProtos.UplogRequest.parseFrom(message).getBase();
            for (CommonProtos.MimePart part : base.getMimesList()) {
                logs.add(part.getData().toStringUtf8());
            }
            reply = UpLogParamProtos.UplogResponse.newBuilder().setBase(ok).build().toByteArray();
        } else {
            throw new IllegalArgumentException("unknown command " + c);
        }
        byte[] packed = gzip(reply);
        return xor(packed, (t + packed.length).getBytes(StandardCharsets.UTF_8));
    }

    private String[] findApp(String value, int field) {
        for (String[] app : apps.values()) {
            if (app[field].equals(value)) {
                return app;
            }
        }
        return null;
    }

    private static byte[] icon() throws IOException {
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 48; x++) {
            for (int y = 0; y < 48; y++) {
                image.setRGB(x, y, 0x2E7D32);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> result = new HashMap<String, String>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    result.put(pair.substring(0, eq), java.net.URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return result;
    }

    private static byte[] xor(byte[] data, byte[] key) {
        byte[] result = data.clone();
        for (int i = 0; i < key.length && i < result.length; i++) {
            result[i] ^= key[i];
        }
        return result;
    }

    private static byte[] des(int mode, byte[] data, byte[] key) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key, "DES"));
        return cipher.doFinal(data);
    }

    private static byte[] gzip(byte[] data) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        GZIPOutputStream gz = new GZIPOutputStream(out);
        gz.write(data);
        gz.close();
        return out.toByteArray();
    }

    private static byte[] gunzip(byte[] data) throws IOException {
        return readAll(new GZIPInputStream(new ByteArrayInputStream(data)));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static String utf8(byte[] data) {
        return new String(data, StandardCharsets.UTF_8);
    }

    private static String md5(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}
