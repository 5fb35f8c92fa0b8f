/*
 * Groups stateless helpers for network checks, device identity, greetings, date formatting and
 * input filters with SessionReader. SessionReader stores the login session in one private
 * SharedPreferences file. Each SessionReader property reads or writes its key on every access, so
 * separate instances see the same values. The get functions turn a missing value into an empty
 * string for callers that build requests.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.provider.Settings
import android.text.InputFilter
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.UUID

/**
 * Session, device and screen helpers shared by every screen.
 */
object SessionManager {

    /** Shows or hides a screen's progress bar. */
    fun setProgressVisibility(progressBar: ProgressBar?, context: Context, show: Boolean) {
        progressBar?.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Returns false when there is no active network or when it is still connecting.
        return manager.activeNetworkInfo?.isConnected == true
    }

    /** The device's Android id, which stands for the IMEI that apps may no longer read. */
    fun getDeviceImei(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    /**
     * Gives a new random value on each call.
     */
    fun getDeviceUUID(): String = UUID.randomUUID().toString()

    val deviceModel: String
        get() = Build.MANUFACTURER + " " + Build.MODEL

    /**
     * The user counts as logged in only when a token is stored and is not blank.
     */
    fun isLoggedIn(context: Context): Boolean = !SessionReader(context).token.isNullOrBlank()

    fun getGreeting(): String {
        // The hour is local and runs 0 to 23: 0–11 is morning, 12–16 afternoon and 17 onwards
        // evening, so 16:59 gives "Good Afternoon".
        val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        return when {
            hour < 12 -> "Good Morning"
            hour < 17 -> "Good Afternoon"
            else -> "Good Evening"
        }
    }

    /** Turns the backend's dd-MM-yyyy date into the lists' form, e.g. "05 Mar 2026"; other text is kept. */
    fun formatDate(date: String): String {
        val api = SimpleDateFormat("dd-MM-yyyy", Locale.US)
        // Strict parsing rejects a 31st of February instead of rolling it into March, so such text
        // is returned unchanged.
        api.isLenient = false
        return try {
            SimpleDateFormat("dd MMM yyyy", Locale.US).format(api.parse(date)!!)
        } catch (e: ParseException) {
            date
        }
    }

    /** Serial-number fields take capitals only. */
    fun setupEditText(editText: EditText) {
        // Replaces any filters already on the field, such as a maximum length.
        editText.filters = arrayOf<InputFilter>(InputFilter.AllCaps())
    }

    /** The stored session, kept in SharedPreferences, read and written as properties or getters; a getter gives "" for what is not stored. */
    class SessionReader(context: Context) {
        private val preferences = context.getSharedPreferences("dealerconnect_session", Context.MODE_PRIVATE)

        private fun read(key: String): String? = preferences.getString(key, null)

        private fun write(key: String, value: String?) {
            // apply writes to disk in the background, but reads see the new value at once.
            preferences.edit().putString(key, value).apply()
        }

        var token: String?
            @JvmName("token") get() = read("token")
            @JvmName("token") set(value) = write("token", value)

        var dealerCode: String?
            @JvmName("dealerCode") get() = read("dealer_code")
            @JvmName("dealerCode") set(value) = write("dealer_code", value)

        var dealerType: String?
            @JvmName("dealerType") get() = read("dealer_type")
            @JvmName("dealerType") set(value) = write("dealer_type", value)

        var dealerName: String?
            @JvmName("dealerName") get() = read("dealer_name")
            @JvmName("dealerName") set(value) = write("dealer_name", value)

        var dealerMobile: String?
            @JvmName("dealerMobile") get() = read("dealer_mobile")
            @JvmName("dealerMobile") set(value) = write("dealer_mobile", value)

        /**
         * A missing value reads as false.
         */
        var registrationStatus: Boolean
            get() = preferences.getBoolean("registration_status", false)
            set(value) {
                preferences.edit().putBoolean("registration_status", value).apply()
            }

        /**
         * Never returns null: a missing token becomes "", which is what requests then send.
         */
        fun getToken(): String = token ?: ""

        fun setToken(value: String?) {
            token = value
        }

        fun getDealerCode(): String = dealerCode ?: ""

        fun getDealerType(): String = dealerType ?: ""

        fun getDealerName(): String = dealerName ?: ""

        fun getMobileNumber(): String = dealerMobile ?: ""
    }
}
