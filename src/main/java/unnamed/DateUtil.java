/*
 * Formats today's date as year-month-day, and cuts a date string of that shape down to its
 * year-month prefix.
 */
package unnamed;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class DateUtil {
    public static String DATE_FORMAT = "yyyy-MM-dd";
    public static String MONTH_FORMAT = "yyyy-MM";

    /**
     * A new formatter is built on each call, so callers share no SimpleDateFormat instance; the
     * result uses the device's default time zone.
     */
    public static String getTodayDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(System.currentTimeMillis());

        return sdf.format(date);
    }

    //获取yyyy-MM
    public static String getYearMonth(String yearMonthDay) {
        String [] yearMonth;

        if (!TextUtils.isEmpty(yearMonthDay)) {
            yearMonth = yearMonthDay.split("-");

            // Only exactly three dash-separated parts count: 'a-b-c' gives 'a-b', while 'a-b' or
            // 'a-b-c-d' falls through to the empty string.
            if (3 == yearMonth.length) {
                return yearMonth[0] + "-" + yearMonth[1];
            }
        }

        return "";
    }

}
