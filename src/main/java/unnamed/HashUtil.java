/*
 * Each digest byte is masked to 0..255 and printed as two hex digits, so a successful result is 32
 * characters long. Any exception, a null text included, is logged and returns "".
 */
package unnamed;

import java.security.MessageDigest;

/**
 * 签名用的摘要：字符串UTF-8字节的MD5，32位小写十六进制
 */
public class HashUtil {

    public static String hash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("utf-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            LogUtil.logErrorWithThrowable("HashUtil", "hash error", e);
            return "";
        }
    }
}
