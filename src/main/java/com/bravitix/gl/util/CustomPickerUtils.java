/*
 * Creates date pickers from one shared instance; each call builds a new picker centred on the
 * current date.
 */
package com.bravitix.gl.util;

import android.app.Activity;

import java.util.Calendar;

import cn.addapp.pickers.picker.DatePicker;

/**
 * Builds the app's date pickers.
 */
public final class CustomPickerUtils {
    private static final CustomPickerUtils INSTANCE = new CustomPickerUtils();

    private CustomPickerUtils() {
    }

    public static CustomPickerUtils getInstance() {
        return INSTANCE;
    }

    /**
     * A year/month/day picker opened on today, offering dates from {@code yearSpan} years before
     * to {@code yearSpan} years after today.
     */
    public DatePicker getDatePicker(Activity activity, int yearSpan) {
        Calendar today = Calendar.getInstance();
        int year = today.get(Calendar.YEAR);
        // Calendar months count from 0 and the picker's from 1, so January becomes 1.
        int month = today.get(Calendar.MONTH) + 1;
        int day = today.get(Calendar.DAY_OF_MONTH);
        DatePicker picker = new DatePicker(activity);
        // Both ends keep today's month and day: with yearSpan 2 the range runs from that day two
        // years back to the same day two years ahead.
        picker.setRangeStart(year - yearSpan, month, day);
        picker.setRangeEnd(year + yearSpan, month, day);
        picker.setSelectedItem(year, month, day);
        return picker;
    }
}
