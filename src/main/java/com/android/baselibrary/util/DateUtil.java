/*
 * Formats millisecond timestamps with a new SimpleDateFormat per call, in the CHINA locale and the
 * default time zone; getTimestampString fixes a year-month-day pattern.
 */
package com.android.baselibrary.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    /**
     * 毫秒时间戳的日期
     */
    public static String getTimestampString(long time) {
        return getDateFromTimeLine(time, "yyyy-MM-dd");
    }

    public static String getDateFromTimeLine(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }
}
