package unnamed;

import android.content.Context;
import android.widget.Toast;

/** Short names for ToastHelper: c makes a success toast, d an error toast. */
public final class ui {
    public static Toast c(Context context, CharSequence text, int duration, boolean withIcon) {
        return ToastHelper.success(context, text, duration, withIcon);
    }

    public static Toast d(Context context, CharSequence text, int duration, boolean withIcon) {
        return ToastHelper.error(context, text, duration, withIcon);
    }
}
