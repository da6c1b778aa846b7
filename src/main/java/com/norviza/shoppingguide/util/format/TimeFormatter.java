/*
 * Formats epoch milliseconds as year-month-day hour:minute in the default time zone, creating a
 * new SimpleDateFormat on every call.
 */
package com.norviza.shoppingguide.util.format;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 浏览时间格式化
 */
public class TimeFormatter {

    public static String format(long timeMillis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(timeMillis));
    }
}
