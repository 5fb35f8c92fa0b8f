package com.tsongkha.spinnerdatepicker;

import android.content.Context;
import android.view.ContextThemeWrapper;

/**
 * Stand-in for the spinner date picker library, which no registry serves: Android's own
 * DatePicker, shown as spinners under a Holo theme.
 */
public class DatePicker extends android.widget.DatePicker {
    public DatePicker(Context context) {
        super(new ContextThemeWrapper(context, android.R.style.Theme_Holo_Light_Dialog), null);
    }
}
