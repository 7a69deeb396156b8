/*
 * Builds request URLs carrying a timestamp and a unique key, and appends or reads query
 * parameters.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.iflytek.blc.system.ApnAccessorType;

import java.util.UUID;

public class UrlUtils {
    public static String buildRequestUrl(Context mContext, int accessType, String timestamp, ApnAccessorType apnType) {
        String uuid = UUID.randomUUID().toString();
        LogUtil.logInfo("UrlUtils", "uuid: " + uuid);

        // A random UUID has 32 hex digits once its four dashes are removed, and substring(8) keeps
        // the last 24. The app code is then prefixed, and the whole key is lowercased.
        uuid = uuid.replace("-", "").substring(8);
        uuid = SDKAppConfig.getInstance(mContext).getAppCode() + uuid;

        return ServiceUrls.getCallerUrl() + "?t=" + timestamp + "&unikey=" + uuid.toLowerCase();
    }

    /**
     * 向URL的后面添加参数，并返回添加后的URL字符串
     *
     * @param subString: 参数字符串（如：k=v&k1=v1）
     * @param url:       要添加参数的URL
     */
    public static String appendParam(String subString, String url) {
        String result = "";
        if (TextUtils.isEmpty(url)) {
            return result;
        }

        StringBuilder sb = new StringBuilder(url);

        // Example: 'a?x=1' with 'k=v' gives 'a?x=1&k=v', and 'a' gives 'a?k=v'. The parameter
        // string is appended without encoding.
        if (url.contains("?")) {
            sb.append("&");
        } else {
            sb.append("?");
        }
        sb.append(subString);

        result = sb.toString();
        return result;
    }

    /**
     * 根据key获取url中的参数，key或url为空时返回""
     * @param key: 参数字段
     * @param url: 要查询的url
     */
    public static String getQueryParam(String key, String url) {
        String result = "";
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(url)) {
            return result;
        }

        Uri uri = Uri.parse(url);
        if (uri != null) {
            // A parameter absent from the URL yields null here, not the empty string.
            result = uri.getQueryParameter(key);
        }

        return result;
    }
}
