/*
 * Date and time helpers on Calendar and SimpleDateFormat: today's weekday or that of a date
 * string, today as text, a time-of-day window test, and conversion between epoch seconds and text.
 */
package com.bravitix.gl.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the punch rounds use them: weekdays numbered 1 (Monday) to 7 (Sunday), times as HHmm
 * numbers such as 830 for 08:30.
 */
public class DateUtil {
    private static final String SHORT_PATTERN = "yyyy-MM-dd";

    public static int getWeek() {
        return weekOf(Calendar.getInstance());
    }

    /**
     * Weekday of a yyyy-MM-dd date; today's weekday when the text is not such a date.
     */
    public static int getWeek(String date) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat(SHORT_PATTERN, Locale.CHINA).parse(date));
        } catch (ParseException e) {
            return getWeek();
        }
        return weekOf(calendar);
    }

    private static int weekOf(Calendar calendar) {
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        // Calendar numbers Sunday 1 to Saturday 7; this shifts Monday (2) to 1 and Saturday (7) to
        // 6, and maps Sunday to 7.
        return day == Calendar.SUNDAY ? 7 : day - 1;
    }

    public static String getStringDateShort() {
        return new SimpleDateFormat(SHORT_PATTERN, Locale.CHINA).format(new Date());
    }

    /**
     * Whether the current time of day lies within [start, end], both HHmm numbers.
     */
    public static boolean isDuring(long start, long end) {
        Calendar now = Calendar.getInstance();
        // The time of day as one number: 14:05 gives 1405; both bounds are inclusive, and a start
        // greater than end matches no time.
        long current = now.get(Calendar.HOUR_OF_DAY) * 100 + now.get(Calendar.MINUTE);
        return current >= start && current <= end;
    }

    public static String secondToDate(long second, String pattern) {
        // Seconds are scaled to milliseconds; the pattern follows SimpleDateFormat and is rendered
        // in the device's default time zone.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(second * 1000));
    }

    public static long getSecondTimestamp() {
        return System.currentTimeMillis() / 1000;
    }
}
