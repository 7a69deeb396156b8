/*
 * getResponse opens a new connection on every call and always disconnects it in finally, even when
 * an exception is thrown. The steps follow the order the connection needs: timeouts, method and
 * headers come before any body is written, and the body is written before the status and response
 * bytes are read.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * The HTTP transport of a RealCall: sends one Request over HttpURLConnection and returns the status
 * code and all body bytes. "HTTP_POST" (Request.Builder.httpPost) is sent as a POST. An I/O failure,
 * or an error status, is thrown to the caller.
 */
class Engine {

    /**
     * Connect and read each give up after 15 000 ms. The read limit applies to each read, so one
     * whole call can take longer than 15 s.
     */
    private static final int TIMEOUT = 15 * 1000;

    Response getResponse(Request request) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url()).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            // Any method other than exactly "GET", null included, is sent as POST.
            boolean post = !"GET".equals(request.method());
            connection.setRequestMethod(post ? "POST" : "GET");
            if (request.headers() != null) {
                for (Map.Entry<String, String> header : request.headers().entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            // A GET never writes a body. A POST with a null body is sent without one.
            if (post && request.body() != null) {
                connection.setDoOutput(true);
                OutputStream out = connection.getOutputStream();
                out.write(request.body());
                out.close();
            }
            Response response = new Response();
            response.setCode(connection.getResponseCode());
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream content = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Reads in 4096-byte chunks until end of stream, so the whole body is held in memory.
            for (int n; (n = in.read(buffer)) != -1; ) {
                content.write(buffer, 0, n);
            }
            in.close();
            response.setContent(content.toByteArray());
            return response;
        } finally {
            connection.disconnect();
        }
    }
}
