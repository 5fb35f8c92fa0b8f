package com.tsongkha.spinnerdatepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import java.util.Calendar;

/**
 * Stand-in for the spinner date picker library's dialog, which no registry serves: a spinner
 * DatePicker limited to the earliest and latest dates, whose OK button calls onDateSet.
 */
public class DatePickerDialog extends AlertDialog {

    public interface OnDateSetListener {
        void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth);
    }

    private final DatePicker picker;

    public DatePickerDialog(Context context, final OnDateSetListener listener, Calendar date, Calendar earliest,
            Calendar latest, boolean showTitle, boolean showDaySpinner) {
        super(context);
        picker = new DatePicker(context);
        picker.setMinDate(earliest.getTimeInMillis());
        picker.setMaxDate(latest.getTimeInMillis());
        picker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        View day = picker.findViewById(Resources.getSystem().getIdentifier("day", "id", "android"));
        if (day != null && !showDaySpinner) {
            day.setVisibility(View.GONE);
        }
        if (showTitle) {
            setTitle("Select date");
        }
        setView(picker);
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (OnClickListener) null);
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), (dialog, which) -> {
            picker.clearFocus();
            listener.onDateSet(picker, picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
        });
    }
}
