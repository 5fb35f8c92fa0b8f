package unnamed;

import android.content.Context;

import com.tsongkha.spinnerdatepicker.DatePickerDialog;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Stand-in for the spinner date picker library's dialog builder, which no registry serves:
 * a(context), a(listener), b(show title), a(show day spinner), a(y, m, d) the default date,
 * c(y, m, d) the latest date, b(y, m, d) the earliest date, a() builds the dialog.
 */
public final class uf {
    private Context context;
    private DatePickerDialog.OnDateSetListener listener;
    private boolean showTitle = true;
    private boolean showDaySpinner = true;
    private Calendar date = Calendar.getInstance();
    private Calendar earliest = new GregorianCalendar(1900, 0, 1);
    private Calendar latest = new GregorianCalendar(2100, 0, 1);

    public uf a(Context context) {
        this.context = context;
        return this;
    }

    public uf a(DatePickerDialog.OnDateSetListener listener) {
        this.listener = listener;
        return this;
    }

    public uf b(boolean showTitle) {
        this.showTitle = showTitle;
        return this;
    }

    public uf a(boolean showDaySpinner) {
        this.showDaySpinner = showDaySpinner;
        return this;
    }

    public uf a(int year, int monthOfYear, int dayOfMonth) {
        date = new GregorianCalendar(year, monthOfYear, dayOfMonth);
        return this;
    }

    public uf c(int year, int monthOfYear, int dayOfMonth) {
        latest = new GregorianCalendar(year, monthOfYear, dayOfMonth, 23, 59, 59);
        return this;
    }

    public uf b(int year, int monthOfYear, int dayOfMonth) {
        earliest = new GregorianCalendar(year, monthOfYear, dayOfMonth);
        return this;
    }

    public DatePickerDialog a() {
        return new DatePickerDialog(context, listener, date, earliest, latest, showTitle, showDaySpinner);
    }
}
