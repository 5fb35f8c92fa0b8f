/*
 * Registers this device under one of two account types by sending a mobile number and code to the
 * server, then saves the returned profile in the session and opens the login screen. Two buttons
 * run the same checks. A blank mobile number or code shows an error toast and a hint. With no
 * network, an error toast is shown. Otherwise both buttons are disabled and the request is sent.
 * On success, the session fields are written and LoginActivity starts after a delay. On a finished
 * failure, both buttons are enabled again and the progress bar is hidden.
 */
package `in`.synevan.dealerconnect

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import `in`.synevan.dealerconnect.utils.Constant
import java.util.Timer
import java.util.TimerTask
import unnamed.ApiClient
import unnamed.SessionManager
import unnamed.ToastHelper

class RegisterActivity : AppCompatActivity() {

    /**
     * Both device values are read once, when the activity object is constructed before onCreate,
     * and every registration request from this instance sends them.
     */
    val deviceUUID: String = SessionManager.getDeviceUUID()
    val deviceModel: String = SessionManager.deviceModel

    private fun hideKeyboard(view: View) {
        // The focused view's window token tells the input manager which window's keyboard to
        // close; flag 0 asks for no special hide behaviour.
        val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    // Opens the login screen after a 4 second delay.
    private fun callLoginActivity() {
        // Passing true makes the timer thread a daemon, so it does not keep the process alive. The
        // task cancels the timer after its single run, which ends the thread.
        val timerSplash = Timer("schedule", true)
        timerSplash.schedule(object : TimerTask() {
            override fun run() {
                // Runs on the timer's background thread. Finishing this activity means that
                // pressing back from the login screen does not come back here.
                this@RegisterActivity.startActivity(Intent(applicationContext, LoginActivity::class.java))
                this@RegisterActivity.finish()
                timerSplash.cancel()
            }
        }, 4000)
    }

    private fun registerNewDealer(mobile: String, code: String) {
        // The success path leaves the progress bar shown until the activity finishes. Only a
        // finished failure hides it.
        SessionManager.setProgressVisibility(findViewById(R.id.progress_bar_app_reg), this, true)
        // The IMEI is read at call time, while the UUID and model come from the fields. These keys
        // differ from the subdealer_ keys used by registerNewDistributor.
        val request = mapOf("dealer_mobile_no" to mobile,
                "dealer_registration_code" to code,
                "device_imei" to SessionManager.getDeviceImei(this),
                "device_uuid" to deviceUUID,
                "device_model" to deviceModel)
        val apiCallback = object : ApiClient.ApiCallback {
            override fun onSuccess(result: Constant.APIJsonResultData) {
                findViewById<Button>(R.id.button_register_dealer).isEnabled = false
                SessionManager.setProgressVisibility(findViewById(R.id.progress_bar_app_reg), this@RegisterActivity, true)

                // Each assignment builds a new SessionReader on applicationContext. The !! on
                // result.json throws NullPointerException if the response has no json. Each value
                // is stored as the toString of its response entry.
                SessionManager.SessionReader(applicationContext).dealerCode = result.json!!.get("dealer_code").toString()
                // The account type comes from this code path, not from the response. The dealer
                // flow always stores distributer.
                SessionManager.SessionReader(applicationContext).dealerType = Constant.DealerType.distributer.type
                SessionManager.SessionReader(applicationContext).dealerName = result.json!!.get("dealer_name").toString()
                SessionManager.SessionReader(applicationContext).dealerMobile = result.json!!.get("dealer_mobile_no").toString()
                // Only text equal to "true", ignoring case, becomes true. Any other text, such as
                // "1" or "yes", is stored as false.
                SessionManager.SessionReader(applicationContext).registrationStatus = result.json!!.get("registration_status").toString().toBoolean()

                ToastHelper.success(this@RegisterActivity, getString(R.string.registration_success), Toast.LENGTH_LONG, true).show()
                // The success toast shows right away, and the login screen opens after the timer
                // delay.
                callLoginActivity()
            }

            // Acts only when finished is true, which re-enables both buttons and hides the progress
            // bar.
            override fun onFailure(finished: Boolean) {
                if (finished) {
                    findViewById<Button>(R.id.button_register_distributor).isEnabled = true
                    findViewById<Button>(R.id.button_register_dealer).isEnabled = true
                    findViewById<ProgressBar>(R.id.progress_bar_app_reg).visibility = View.GONE
                }
            }
        }
        // The path constant picks the dealer registration endpoint, and the outcome comes back
        // through apiCallback.
        ApiClient.request(this, Constant.APICallingPath.register.path, request, apiCallback)
    }

    /**
     * Follows the same flow as registerNewDealer, but sends subdealer_mobile and subdealer_pin to
     * the subdealer_register path.
     */
    private fun registerNewDistributor(mobile: String, code: String) {
        SessionManager.setProgressVisibility(findViewById(R.id.progress_bar_app_reg), this, true)
        val request = mapOf("subdealer_mobile" to mobile,
                "subdealer_pin" to code,
                "device_imei" to SessionManager.getDeviceImei(this),
                "device_uuid" to deviceUUID,
                "device_model" to deviceModel)
        val apiCallback = object : ApiClient.ApiCallback {
            override fun onSuccess(result: Constant.APIJsonResultData) {
                findViewById<Button>(R.id.button_register_dealer).isEnabled = false
                SessionManager.setProgressVisibility(findViewById(R.id.progress_bar_app_reg), this@RegisterActivity, true)

                SessionManager.SessionReader(applicationContext).dealerCode = result.json!!.get("dealer_code").toString()
                // This path always stores the dealer type, whatever the response contains.
                SessionManager.SessionReader(applicationContext).dealerType = Constant.DealerType.dealer.type
                SessionManager.SessionReader(applicationContext).dealerName = result.json!!.get("subdealer_mobile").toString()
                SessionManager.SessionReader(applicationContext).dealerMobile = result.json!!.get("subdealer_mobile").toString()
                SessionManager.SessionReader(applicationContext).registrationStatus = result.json!!.get("registration_status").toString().toBoolean()

                ToastHelper.success(this@RegisterActivity, getString(R.string.registration_success), Toast.LENGTH_LONG, true).show()
                callLoginActivity()
            }

            // When finished is false, both buttons stay disabled and the progress bar stays
            // visible.
            override fun onFailure(finished: Boolean) {
                if (finished) {
                    findViewById<Button>(R.id.button_register_dealer).isEnabled = true
                    findViewById<Button>(R.id.button_register_distributor).isEnabled = true
                    findViewById<ProgressBar>(R.id.progress_bar_app_reg).visibility = View.GONE
                }
            }
        }
        ApiClient.request(this, Constant.APICallingPath.subdealer_register.path, request, apiCallback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_register)

        // Tapping the enquiry title only shows an info toast; it starts no request.
        findViewById<TextView>(R.id.text_title_dealer_enquiry).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                ToastHelper.info(this@RegisterActivity, getString(R.string.default_dealer_id_title), Toast.LENGTH_LONG, true).show()
            }
        })

        // Despite its id, button_register_distributor runs the dealer flow through
        // registerNewDealer.
        findViewById<Button>(R.id.button_register_distributor).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                currentFocus?.let { hideKeyboard(it) }

                // isBlank treats input that is only whitespace as empty. For example, "  " fails
                // here, while " 98 " passes and is trimmed to "98" below.
                if (findViewById<EditText>(R.id.text_reg_mobile_input).text.isBlank()) {
                    ToastHelper.error(this@RegisterActivity, getString(R.string.mobile_number_error_msg), Toast.LENGTH_LONG, true).show()
                    // The new hint is visible only while the field holds no text.
                    findViewById<EditText>(R.id.text_reg_mobile_input).hint = getString(R.string.mobile_number_validation)
                    return
                }

                // The code field is checked only after the mobile number passes, so each tap shows
                // at most one error toast.
                if (findViewById<EditText>(R.id.text_reg_code_input).text.isBlank()) {
                    ToastHelper.error(this@RegisterActivity, getString(R.string.registration_code_error_msg), Toast.LENGTH_LONG, true).show()
                    findViewById<EditText>(R.id.text_reg_code_input).hint = getString(R.string.registration_code_validation)
                    return
                }

                // Nothing is disabled and no request is sent until the network check passes.
                if (SessionManager.isNetworkAvailable(this@RegisterActivity)) {
                    val mobile = findViewById<EditText>(R.id.text_reg_mobile_input).text.trim().toString()
                    val code = findViewById<EditText>(R.id.text_reg_code_input).text.trim().toString()
                    // Disabling both buttons stops a second request while one is pending. The
                    // callback's finished failure branch enables them again.
                    findViewById<Button>(R.id.button_register_distributor).isEnabled = false
                    findViewById<Button>(R.id.button_register_dealer).isEnabled = false

                    registerNewDealer(mobile, code)
                } else {
                    // When offline, both buttons stay usable so the user can retry after
                    // reconnecting.
                    findViewById<Button>(R.id.button_register_distributor).isEnabled = true
                    findViewById<Button>(R.id.button_register_dealer).isEnabled = true
                    ToastHelper.error(this@RegisterActivity, getString(R.string.alert_app_no_internet_msg), Toast.LENGTH_LONG, true).show()
                }
            }
        })

        // This handler mirrors the one above, but button_register_dealer runs the distributor flow
        // through registerNewDistributor.
        findViewById<Button>(R.id.button_register_dealer).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                currentFocus?.let { hideKeyboard(it) }

                if (findViewById<EditText>(R.id.text_reg_mobile_input).text.isBlank()) {
                    ToastHelper.error(this@RegisterActivity, getString(R.string.mobile_number_error_msg), Toast.LENGTH_LONG, true).show()
                    findViewById<EditText>(R.id.text_reg_mobile_input).hint = getString(R.string.mobile_number_validation)
                    return
                }

                if (findViewById<EditText>(R.id.text_reg_code_input).text.isBlank()) {
                    ToastHelper.error(this@RegisterActivity, getString(R.string.registration_code_error_msg), Toast.LENGTH_LONG, true).show()
                    findViewById<EditText>(R.id.text_reg_code_input).hint = getString(R.string.registration_code_validation)
                    return
                }

                // When the network is available, both inputs are trimmed and both buttons are
                // disabled before the request, just as in the other handler.
                if (SessionManager.isNetworkAvailable(this@RegisterActivity)) {
                    val mobile = findViewById<EditText>(R.id.text_reg_mobile_input).text.trim().toString()
                    val code = findViewById<EditText>(R.id.text_reg_code_input).text.trim().toString()
                    findViewById<Button>(R.id.button_register_dealer).isEnabled = false
                    findViewById<Button>(R.id.button_register_distributor).isEnabled = false

                    registerNewDistributor(mobile, code)
                } else {
                    findViewById<Button>(R.id.button_register_dealer).isEnabled = true
                    findViewById<Button>(R.id.button_register_distributor).isEnabled = true
                    ToastHelper.error(this@RegisterActivity, getString(R.string.alert_app_no_internet_msg), Toast.LENGTH_LONG, true).show()
                }
            }
        })
    }
}
