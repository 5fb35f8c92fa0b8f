/*
 * Builds toasts whose view is a plain TextView in place of the system layout: white text on the
 * kind's colour, padded, and optionally led by the kind's icon. The four public functions differ
 * only in the colour and icon they pass to make. Each returns the toast without showing it, so
 * callers call show().
 */
package unnamed

import android.content.Context
import android.support.v4.content.ContextCompat
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast
import `in`.synevan.dealerconnect.R

/**
 * Toasts on a coloured background per kind (info, success, error, plain), with the kind's icon
 * before the text when withIcon is set.
 */
object ToastHelper {

    private fun make(context: Context, text: CharSequence, duration: Int, withIcon: Boolean, colour: Int, icon: Int): Toast {
        // makeText supplies the toast and its duration; its default view is replaced below.
        val toast = Toast.makeText(context, text, duration)
        val view = TextView(context)
        view.text = text
        view.setTextColor(0xFFFFFFFF.toInt())
        view.setBackgroundColor(ContextCompat.getColor(context, colour))
        // Padding and the icon gap are raw pixels, not dp, so they look smaller on dense screens.
        view.setPadding(32, 24, 32, 24)
        view.gravity = Gravity.CENTER_VERTICAL
        if (withIcon) {
            view.compoundDrawablePadding = 16
            view.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, icon), null, null, null)
        }
        toast.view = view
        return toast
    }

    @JvmStatic
    fun info(context: Context, text: CharSequence, duration: Int, withIcon: Boolean): Toast =
        make(context, text, duration, withIcon, R.color.toast_info, R.drawable.ic_toast_info)

    @JvmStatic
    fun success(context: Context, text: CharSequence, duration: Int, withIcon: Boolean): Toast =
        make(context, text, duration, withIcon, R.color.toast_success, R.drawable.ic_toast_success)

    @JvmStatic
    fun error(context: Context, text: CharSequence, duration: Int, withIcon: Boolean): Toast =
        make(context, text, duration, withIcon, R.color.toast_error, R.drawable.ic_toast_error)

    /**
     * JvmOverloads adds a three-argument form for Java callers, with withIcon set to false.
     */
    @JvmStatic
    @JvmOverloads
    fun makeText(context: Context, text: CharSequence, duration: Int, withIcon: Boolean = false): Toast =
        make(context, text, duration, withIcon, R.color.toast_normal, R.drawable.ic_toast_normal)
}
