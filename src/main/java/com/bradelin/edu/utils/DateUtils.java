/*
 * Turns Unix timestamps in seconds into text: a formatted date, a span until a moment, or a
 * Chinese relative label such as "2分钟前" for time since a moment. The methods are static and keep
 * no state; getDateToString parses a string and hands it to stampToDate. The two span methods
 * split the value into months, days, hours and minutes and show the largest unit that fits.
 */
package com.bradelin.edu.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {



    /**
     * Multiplies seconds by 1000 because Date takes milliseconds; formatting uses the default time
     * zone and locale.
     */
    public static String stampToDate(long l, String simpleDateFormat){
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat(simpleDateFormat);
        Date date = new Date(l*1000);
        return simpleDateFormat1.format(date);
    }
    public static String getDateToString(String platform_create_time, String simpleDateFormat) {
        // An empty pattern falls back to the full date-time pattern, while a null pattern throws
        // here; a non-numeric timestamp throws NumberFormatException on the next line.
        simpleDateFormat = simpleDateFormat.equals("") ? "yyyy-MM-dd HH:mm:ss" : simpleDateFormat;
        return stampToDate(new Long(platform_create_time), simpleDateFormat);
    }


    /**
     * Takes a count of seconds despite the parameter name. Integer division runs before the float
     * cast, so every unit is floored and Math.ceil changes nothing. For example, 90000 s gives
     * 1500 minutes, 25 hours, 1 day and 0 months, so the hour branch with 24 or more yields "1天后".
     */
    public static String getDownDate(String days) {//获取到秒
        StringBuffer buffer = new StringBuffer();
        long l01 = Long.parseLong(String.valueOf(days));
        long l2 = (l01 / 60);
        long l1 = (long) (Math.ceil(l2 / 1.0F));
        long l_1 = (long) (Math.ceil(l2 / 60 / 1.0F));//小时
        long l_2 = (long) (Math.ceil(l01 / 24 / 60 / 60 / 1.0F));//天
        long l_3 = (long) (Math.ceil(l01 / 30 / 24 / 60 / 60 / 1.0F));//月
        long l_4 = (long) (Math.ceil(l01 / 12 / 30 / 24 / 60 / 60 / 1.0F));//年

        // Months show only from two upward; exactly one month reaches the day branch and shows as
        // 1个月.
        if ((l_3 - 1) > 0) {
            //大于一个月
            buffer.append(l_3 + "个月");
        } else {
            //小于一个月
            if ((l_2 - 1) > 0) {
                //大于一天
                if (l_2 >= 30) {
                    buffer.append("1个月");
                } else {
                    buffer.append(l_2 + "天");
                }
            } else {
                if ((l_1 - 1) > 0) {
                    //大于一个小时
                    if (l_1 >= 24) {
                        buffer.append("1天");
                    } else {
                        buffer.append(l_1 + "个小时");
                    }
                } else {
                    //小于一个小时
                    if (l1 == 60) {
                        buffer.append("1个小时");
                    } else {
                        buffer.append(l1 + "分钟");
                    }
                }
            }
        }
        // Past twelve months no suffix is added.
        if (l_3 <= 12) buffer.append("后");
        return buffer.toString();
    }

    public static String getStandardDate(String timeStr) {

        StringBuffer sb = new StringBuffer();

        long t = Long.parseLong(String.valueOf(timeStr));
        // Elapsed milliseconds since the moment; a future moment makes every unit zero or
        // negative, so the result is 刚刚.
        long time = System.currentTimeMillis() - (t * 1000);
        long g = (long) (Math.ceil(time / 1000));
        long l1 = time / 60;
        // Here the float division comes last, so minutes, hours, days and months round up. With 90
        // s elapsed, g is 90, l2 is ceil(1.5)=2, l3 and l4 are 1 and l5 is 0, so the chain ends at
        // "2分钟" and the suffix step adds "前".
        long l2 = (long) (Math.ceil(l1 / 1000.f));
        long l3 = (long) (Math.ceil(l1 / 60 / 1000.f));
        long l4 = (long) (Math.ceil(time / 24 / 60 / 60 / 1000.f));
        long l5 = (long) (Math.ceil(time / 30 / 24 / 60 / 60 / 1000.f));
        long l6 = (long) (Math.ceil(time / 12 / 30 / 24 / 60 / 60 / 1000.f));

        // Calendar fields use the default time zone and serve only the absolute date shown once
        // twelve or more months have passed; month, hour and minute are not zero-padded.
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(t * 1000);
        long year = c.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based
        long month = c.get(Calendar.MONTH) + 1;
        long day = c.get(Calendar.DAY_OF_MONTH);
        long H = c.get(Calendar.HOUR_OF_DAY);
        long m = c.get(Calendar.MINUTE);

        if ((l5 - 1) > 0) {
            //大于一个月
            if (l5 >= 12) {
                //大于一年
                sb.append(year + "." + month + "." + day + " " + H + ":" + m);
            } else {
                //小于一年
                sb.append(l5 + "个月");
            }
        } else {
            //小于一个月
            if ((l4 - 1) > 0) {
                //大于一天
                if (l4 >= 30) {
                    sb.append("1个月");
                } else {
                    sb.append(l4 + "天");
                }
            } else {
                if ((l3 - 1) > 0) {
                    //大于一个小时
                    if (l3 >= 24) {
                        sb.append("1天");
                    } else {
                        sb.append(l3 + "个小时");
                    }
                } else {
                    //小于一个小时
                    if ((l2 - 1) > 0) {
                        if (l2 == 60) {
                            sb.append("1个小时");
                        } else {
                            sb.append(l2 + "分钟");
                        }
                    } else {
                        // Reached only with at most 60 seconds elapsed, so exactly 60 reads as one
                        // minute.
                        if ((g - 1) > 0) {
                            if (g == 60) {
                                sb.append("1分钟");
                            } else {
                                sb.append(g + "秒");
                            }
                        } else {
                            sb.append("刚刚");
                        }
                    }
                }
            }
        }
        if (l5 <= 12 && !sb.toString().equals("刚刚")) sb.append("前");
        return sb.toString();
    }
}
