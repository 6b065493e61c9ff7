/*
 * Setters only record values. Each show builds a new system DatePickerDialog seeded from selected
 * (today unless set) and applies a bound only after its setter ran. It passes a pick on only to a
 * year-month-day listener.
 */
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;

import java.util.Calendar;

/**
 * Stand-in for the pickers library's DatePicker: a year/month/day dialog built on
 * android.app.DatePickerDialog. The pick listener gets the year, month (1-12) and day as decimal
 * strings without zero padding, e.g. "2024", "3", "5".
 */
public class DatePicker {

    /** Marker type that setOnDatePickListener takes. */
    public interface OnDatePickListener {
    }

    public interface OnYearMonthDayPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month, String day);
    }

    private final Activity activity;
    private final Calendar start = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();
    private final Calendar selected = Calendar.getInstance();
    private boolean hasStart;
    private boolean hasEnd;
    private OnDatePickListener pickListener;
    private DialogInterface.OnDismissListener dismissListener;

    public DatePicker(Activity activity) {
        this.activity = activity;
    }

    /** Month is 1-12. */
    public void setRangeStart(int year, int month, int day) {
        start.set(year, month - 1, day, 0, 0, 0);
        hasStart = true;
    }

    /** Month is 1-12. */
    public void setRangeEnd(int year, int month, int day) {
        end.set(year, month - 1, day, 23, 59, 59);
        hasEnd = true;
    }

    /** Month is 1-12. */
    public void setSelectedItem(int year, int month, int day) {
        selected.set(year, month - 1, day);
    }

    public void setOnDatePickListener(OnDatePickListener listener) {
        pickListener = listener;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dismissListener = listener;
    }

    public void show() {
        DatePickerDialog dialog = new DatePickerDialog(activity, (view, year, month, day) -> {
            if (pickListener instanceof OnYearMonthDayPickListener) {
                ((OnYearMonthDayPickListener) pickListener).onDatePicked(
                        String.valueOf(year), String.valueOf(month + 1), String.valueOf(day));
            }
        }, selected.get(Calendar.YEAR), selected.get(Calendar.MONTH), selected.get(Calendar.DAY_OF_MONTH));
        if (hasStart) {
            dialog.getDatePicker().setMinDate(start.getTimeInMillis());
        }
        if (hasEnd) {
            dialog.getDatePicker().setMaxDate(end.getTimeInMillis());
        }
        dialog.setOnDismissListener(dismissListener);
        dialog.show();
    }
}
