/*
 * Utility helpers for tracing and for reading fields from "key=value" request and response
 * strings. generateTraceId builds a random 16-character lowercase hex id. getCmd and getRetCode
 * each pull the value that follows the first "c=" in the string they are given.
 */
package com.iflytek.blc.util;

import java.text.SimpleDateFormat;
import java.util.UUID;

public class BlcUtil {

    public static final SimpleDateFormat STAND_TIME = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");

    /**
     * 随机生成16位的traceId
     */
    public static String generateTraceId() {
        // The two 64-bit halves of a random UUID are XORed into one long, which is then printed as
        // hex.
        UUID uuid = UUID.randomUUID();
        long msb = uuid.getMostSignificantBits();
        long lsb = uuid.getLeastSignificantBits();
        String result = Long.toHexString(msb ^ lsb);
        // Long.toHexString drops leading zeros, so the result is left-padded to 16 digits. For
        // example, 0xabc becomes "0000000000000abc"; a negative value already has 16 digits.
        while(result.length() != 16) {
            result = "0" + result;
        }
        return result;
    }

    /**
     * 从请求参数中获取请求命令c
     */
    public static String getCmd(String params){
        int before = params.indexOf("c=");
        String cmd = null;
        if (before != -1) {
            // Takes exactly the four characters after the first "c=", so at least four must follow
            // it. For example, "a=1&c=1001&x" gives "1001"; if "c=" is absent, the result is null.
            cmd = params.substring(before + 2, before + 6);
        }
        return cmd;
    }

    /**
     * 从请求返回值中获取响应码
     */
    public static String getRetCode(String resultMessage){
        String retCode = null;
        if(resultMessage != null){
            int index = resultMessage.indexOf("c=");
            if(index != -1){
                // The value runs up to the next ';' or to the end of the string. For example,
                // "c=000000;d=x" gives "000000" and "c=12" gives "12"; null input or no "c=" gives
                // null.
                int endIndex = resultMessage.indexOf(";",index);
                if (endIndex == -1) {
                    endIndex = resultMessage.length();
                }
                retCode = resultMessage.substring(index + 2, endIndex );
            }
        }
        return retCode;
    }
}
