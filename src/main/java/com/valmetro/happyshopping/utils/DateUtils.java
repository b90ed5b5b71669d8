/*
 * Formats milliseconds either as a date string or as an hours:minutes:seconds countdown.
 */
package com.valmetro.happyshopping.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化工具类
 */
public class DateUtils {

    /**
     * 按pattern格式化毫秒时间
     */
    public static String formatTime(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * 倒计时剩余毫秒格式化为 HH:mm:ss
     */
    public static String FormatMiss(long millis) {
        long seconds = millis / 1000;
        // Example: 3725000 ms is 3725 s, shown as "01:02:05"; hours are not capped at 24.
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }
}
