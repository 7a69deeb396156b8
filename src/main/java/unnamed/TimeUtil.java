/*
 * Helpers for dates and times. They format the current time in fixed patterns, and build today's
 * or yesterday's date from a caller-supplied format string. They also parse a date string to epoch
 * milliseconds and pick a time of day today with optionally random fields. All of them work in the
 * device's default time zone, and formatters are created per call.
 */
package unnamed;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    /**
     * 获取当前时间戳，格式为yyyyMMddHHmmss
     */
    public static String currentTimestampCompact() {
        long time = System.currentTimeMillis();
        // Locale.CHINA fixes the digit style. The pattern yields a 14-digit string: year, month,
        // day, hour, minute and second run together.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
        Date date = new Date(time);
        return simpleDateFormat.format(date);
    }

    public static String currentDateTime() {
        long time = System.currentTimeMillis();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        Date date = new Date(time);
        return simpleDateFormat.format(date);
    }

    /**
     * 返回格式化的今天日期
     *
     * @param format: 格式化字符串
     */
    public static String formatToday(String format) {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);

        // The format receives the year, the 1-based month and the day as three ints in that order,
        // so it must consume ints; for example '%d-%02d-%02d' gives yyyy-MM-dd. Calendar months
        // start at 0, hence the +1 above.
        String date = String.format(Locale.CHINA, format, year, month, day);

        return date;
    }

    /**
     * 把日期字符串按指定格式转换为毫秒数，转换失败时返回0
     *
     * @param time   日期字符串
     * @param format 时间格式
     */
    public static long parseTimeToMillis(String time, String format) {
        if (!TextUtils.isEmpty(time)) {
            LogUtil.logInfo("TimeUtil", ("time" + time));
            // The pattern uses the default locale and stays lenient, so out-of-range fields roll
            // over; for instance, a month of 13 becomes January of the next year.
            SimpleDateFormat dateFormat = new SimpleDateFormat(format);
            try {
                Date date = dateFormat.parse(time);
                LogUtil.logInfo("TimeUtil", ("转换结果：" + date.getTime()));
                return date.getTime();
            } catch (ParseException e) {
                LogUtil.logErrorWithThrowable("TimeUtil", "", e);
            }
        }
        return 0;
    }

    /**
     * 返回格式化的昨天日期
     *
     * @param format: 格式化字符串
     */
    public static String formatYesterday(String format) {
        Calendar c = Calendar.getInstance();
        // Steps back a fixed 86,400,000 ms rather than one calendar day, so across a
        // daylight-saving change the result can differ from the previous calendar date.
        c.setTimeInMillis((System.currentTimeMillis() - 24 * 3600 * 1000L));

        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);

        String date = String.format(Locale.CHINA, format, year, month, day);
        return date;
    }

    /**
     * 返回格式化的昨天日期
     *
     * @param format: 格式化字符串
     */
    public static String formatYesterdayAlt(String format) {
        Calendar c = Calendar.getInstance();
        // Computes exactly what formatYesterday computes.
        c.setTimeInMillis((System.currentTimeMillis() - 24 * 3600 * 1000L));

        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);

        String date = String.format(Locale.CHINA, format, year, month, day);
        return date;
    }

    /**
     * 返回今天指定时刻的毫秒数，参数为-1时取随机值
     */
    public static long randomTimeMillis(int hour, int min, int sec) {
        Calendar calendar = Calendar.getInstance();

        // Math.random() is in [0,1), so the random hour is 0 to 23, and the random minutes and
        // seconds are 0 to 59.
        if (hour == -1)
            hour = (int) (Math.random() * 24);

        if (min == -1)
            min = (int) (Math.random() * 60);

        if (sec == -1)
            sec = (int) (Math.random() * 60);

        // Values other than -1 are not range-checked, and the lenient Calendar rolls them over, so
        // hour 25 means 1 a.m. tomorrow. The milliseconds keep their current value.
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, min);
        calendar.set(Calendar.SECOND, sec);


        LogUtil.logDebug("TimeUtil", "getTimeMills: " + calendar.getTime());

        return calendar.getTimeInMillis();
    }
}
