/*
 * Describes a request built through Builder. url is required, and the method defaults to GET,
 * switching to POST or HTTP_POST only when a non-null body is given. The headers map and body
 * array are kept as the references passed to the builder, without copying.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

public class Request {
    private final String url;
    private final String method;
    private final Map<String, String> headers;
    private final byte[] body;
    private final Object tag;//标记任务

    private Request(Builder builder) {
        this.url = builder.url;
        this.method = builder.method;
        this.headers = builder.headers;
        this.body = builder.body;
        this.tag = builder.tag;
    }

    public String url() {
        return url;
    }


    public String method() {
        return method;
    }

    public Map<String, String> headers() {
        return headers;
    }

    public byte[] body() {
        return body;
    }

    public static class Builder {
        private String url;
        /**
         * Stays GET unless post or httpPost receives a body.
         */
        private String method = "GET";//默认GET请求
        private Map<String, String> headers;
        private byte[] body;
        private Object tag;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        private Builder setMethodBody(String metod, byte[] body) {
            // A null body leaves both method and body unchanged, so post(null) still builds a GET.
            // A zero-length array is accepted and does switch the method.
            if (!TextUtils.isEmpty(metod) && body != null && body.length >= 0) {
                this.method = metod;
                this.body = body;
            }
            return this;
        }

        public Builder post(byte[] body) {
            return setMethodBody("POST", body);
        }

        public Builder httpPost(byte[] body) {
            return setMethodBody("HTTP_POST", body);
        }

        public Builder tag(Object tag) {
            this.tag = tag;
            return this;
        }

        public Builder headers(Map<String, String> headers) {
            this.headers = headers;
            return this;
        }

        public Request build() {
            // Only url is checked; headers and body may remain null.
            if (url == null) throw new IllegalStateException("url == null");
            return new Request(this);
        }

    }

}
