package com.github.dewinjm.monthyearpicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.DateFormatSymbols;

/**
 * Stand-in for the month and year picker library's dialog fragment, which no registry serves:
 * a month picker and a year picker whose OK button calls onDateSet(year, zero-based month).
 */
public class MonthYearPickerDialogFragment extends DialogFragment {
    private MonthYearPickerDialog.OnDateSetListener listener;

    public static MonthYearPickerDialogFragment getInstance(int month, int year, String title) {
        MonthYearPickerDialogFragment fragment = new MonthYearPickerDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("month", month);
        arguments.putInt("year", year);
        arguments.putString("title", title);
        fragment.setArguments(arguments);
        return fragment;
    }

    public void setOnDateSetListener(MonthYearPickerDialog.OnDateSetListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        final NumberPicker month = new NumberPicker(getActivity());
        month.setMinValue(0);
        month.setMaxValue(11);
        month.setDisplayedValues(new DateFormatSymbols().getShortMonths());
        month.setValue(arguments.getInt("month"));
        final NumberPicker year = new NumberPicker(getActivity());
        year.setMinValue(arguments.getInt("year") - 10);
        year.setMaxValue(arguments.getInt("year"));
        year.setValue(arguments.getInt("year"));
        LinearLayout pickers = new LinearLayout(getActivity());
        pickers.addView(month);
        pickers.addView(year);
        return new AlertDialog.Builder(getActivity())
                .setTitle(arguments.getString("title"))
                .setView(pickers)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (listener != null) {
                        listener.onDateSet(year.getValue(), month.getValue());
                    }
                })
                .create();
    }
}
