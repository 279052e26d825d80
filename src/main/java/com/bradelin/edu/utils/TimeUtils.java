/*
 * Formats Unix timestamps given in seconds as text in several date patterns, using the default
 * locale and time zone. Every stampTo* wrapper goes through stampTo, which parses the text, scales
 * it to milliseconds and hands it to format.
 */
package com.bradelin.edu.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间戳(秒)格式化
 */
public class TimeUtils {

    public static String getNowTime() {
        return format(new Date(), "yyyy-MM-dd HH:mm:ss");
    }

    public static String stampToDate(String stamp) {
        return stampTo(stamp, "yyyy-MM-dd");
    }

    public static String stampToDateTime(String stamp) {
        return stampTo(stamp, "yyyy-MM-dd HH:mm:ss");
    }

    public static String stampToDateTime2(String stamp) {
        return stampTo(stamp, "yyyy-MM-dd HH:mm");
    }

    public static String stampToDateTime3(String stamp) {
        return stampTo(stamp, "yyyy/MM/dd HH:mm:ss");
    }

    /** 毫秒转 分:秒 */
    public static String getTimeMS(String millis) {
        // The input is in milliseconds: "125000" gives 125 s, shown as "02:05". Minutes are not
        // capped at 59, so 3 700 000 ms gives "61:40".
        long s = Long.parseLong(millis.trim()) / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d", s / 60, s % 60);
    }

    private static String stampTo(String stamp, String pattern) {
        try {
            // Seconds times 1000 gives the millisecond value that Date expects: "1600000000"
            // becomes 1600000000000. Unparsable or null input returns an empty string instead of
            // throwing.
            return format(new Date(Long.parseLong(stamp.trim()) * 1000), pattern);
        } catch (NumberFormatException | NullPointerException e) {
            return "";
        }
    }

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
