package com.github.dewinjm.monthyearpicker;

/**
 * Stand-in for the month and year picker library, which no registry serves: the listener that
 * MonthYearPickerDialogFragment calls with the chosen year and zero-based month.
 */
public final class MonthYearPickerDialog {
    public interface OnDateSetListener {
        void onDateSet(int year, int month);
    }
}
