/*
 * Supplies wheel contents as raw values: hours 0–23, minutes 0–59 and weekday labels.
 * getDisplayValue turns them into padded display strings. getToady returns the current value in
 * the raw form, so findIndextByValue can find it in the raw arrays but not in the display ones.
 */
package com.bradelin.edu.utils;

import java.util.Calendar;

/**
 * 时间滚轮数据:小时、分钟、星期
 */
public class DatePickerHelper {

    public enum Type {
        HOUR, MINUTE, WEEK
    }

    /** 下标 0 为周日 */
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    public Integer[] genHour() {
        return range(24);
    }

    public Integer[] genMinut() {
        return range(60);
    }

    public String[] getWeek() {
        // Returns a copy, so callers cannot change the shared labels.
        return WEEK.clone();
    }

    /** 当前的小时/分钟/星期,与滚轮数据同格式 */
    public String getToady(Type type) {
        Calendar c = Calendar.getInstance();
        switch (type) {
            case HOUR:
                return String.valueOf(c.get(Calendar.HOUR_OF_DAY));
            case MINUTE:
                return String.valueOf(c.get(Calendar.MINUTE));
            default:
                // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes
                // WEEK.
                return WEEK[c.get(Calendar.DAY_OF_WEEK) - 1];
        }
    }

    public int findIndextByValue(String value, Object[] values) {
        for (int i = 0; i < values.length; i++) {
            if (String.valueOf(values[i]).equals(value)) return i;
        }
        // When nothing matches, the result is also 0, the same as a match at the first entry.
        return 0;
    }

    /** 两位补零并加上单位 */
    public String[] getDisplayValue(Integer[] values, String unit) {
        String[] display = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            // For example, 7 with unit "h" gives "07h", and 12 gives "12h".
            display[i] = (values[i] < 10 ? "0" : "") + values[i] + unit;
        }
        return display;
    }

    private Integer[] range(int n) {
        Integer[] arr = new Integer[n];
        for (int i = 0; i < n; i++) arr[i] = i;
        return arr;
    }
}
