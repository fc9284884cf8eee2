/*
 * Formats and compares times as text in "yyyy-MM-dd" or "yyyy-MM-dd HH:mm:ss" form, using the
 * default locale and time zone, and computes elapsed seconds. Every call builds a new
 * SimpleDateFormat, so no formatter is shared between threads.
 */
package cn.drarolix.util.sys;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具
 */
public class TimeUtil {

    /**
     * 毫秒时间 -> "yyyy-MM-dd"
     */
    public static String getDateString(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(millis));
    }

    /**
     * 当前时间 "yyyy-MM-dd HH:mm:ss"
     */
    public static String getNowDatetime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
    }

    /**
     * 今天是本月第几周（1-5/6）
     */
    public static int getWeekOfMonth() {
        return Calendar.getInstance().get(Calendar.WEEK_OF_MONTH);
    }

    /**
     * 观看时长（秒）
     */
    public static long watchTime(long startMillis, long endMillis) {
        // A start of 0 or less, or an end before the start, yields 0 instead of a negative
        // duration.
        if (startMillis <= 0 || endMillis < startMillis) {
            return 0;
        }
        // Integer division drops partial seconds: 2999 ms gives 2.
        return (endMillis - startMillis) / 1000;
    }

    /**
     * 比较两个 "yyyy-MM-dd HH:mm:ss"（或 "yyyy-MM-dd"）时间：前者早返回 -1，相同 0，晚 1
     */
    public static int compareDate(String date1, String date2) {
        Date d1 = parse(date1);
        Date d2 = parse(date2);
        // If either string fails to parse, the two count as equal, so a caller cannot tell a
        // failure from a tie.
        if (d1 == null || d2 == null) {
            return 0;
        }
        // Long.compare gives -1, 0 or 1, matching the documented contract.
        return Long.compare(d1.getTime(), d2.getTime());
    }

    private static Date parse(String date) {
        if (date == null) {
            return null;
        }
        // The trimmed length picks the pattern. A 10-character value uses the date-only form, and
        // anything longer is parsed as date plus time.
        String pattern = date.trim().length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd";
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date.trim());
        } catch (ParseException e) {
            return null;
        }
    }
}
