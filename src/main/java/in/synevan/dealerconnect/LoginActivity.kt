/*
 * Shows a PIN form for a user whose mobile number, dealer code and dealer type are already in the
 * session, and sends a login request picked by that type. onCreate fills the dealer-code title and
 * wires the forgot-PIN and login buttons. The login tap checks the PIN and stored number, checks
 * the network, disables the button and calls one of two request methods. Each request method shows
 * the progress bar and posts the number, PIN and device IMEI to its own API path. On success it
 * saves the returned token and opens a home screen; on a failure flag it re-enables the button.
 */
package `in`.synevan.dealerconnect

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
import unnamed.ActivityIntents
import unnamed.ApiClient
import unnamed.ApiClient.ApiCallback
import unnamed.AppResources
import unnamed.SessionManager
import unnamed.SessionManager.SessionReader
import unnamed.ToastHelper

class LoginActivity : AppCompatActivity() {

    /**
     * Uses the window token of the focused view to close the soft keyboard; flag 0 adds no hide
     * conditions.
     */
    private fun hideKeyboard(v: View) {
        val imm =
            v.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(v.windowToken, 0)
    }

    /**
     * Set from the session on each login tap and read by both request methods, which is why it is
     * a field rather than a local.
     */
    var mobileNumber: String? = null

    /**
     * Login for the distributor account type: posts under the dealer_mobile_no and password keys
     * to the login path and opens HomeActivity on success.
     */
    private fun requestDCDLogin(loginPin: String) {
        SessionManager.setProgressVisibility(findViewById(AppResources.Id.progress_bar_app_login), this, true)
        val data =
            hashMapOf("dealer_mobile_no" to mobileNumber, "password" to loginPin, "device_imei" to SessionManager.getDeviceImei(
                this@LoginActivity
            ))
        ApiClient.request(this@LoginActivity, Constant.APICallingPath.login.path, data, object :
            ApiCallback {
            override fun onSuccess(result: Constant.APIJsonResultData) {
                // The "token" field of the response JSON is saved as a string so later screens can
                // send it with their API calls.
                SessionReader(applicationContext).setToken(result.getJson()!!.get("token").toString())
                SessionManager.setProgressVisibility(
                    findViewById(AppResources.Id.progress_bar_app_login),
                    this@LoginActivity,
                    false
                )
                startActivity(
                    ActivityIntents.createIntent(
                        this@LoginActivity,
                        HomeActivity::class.java
                    )
                )
                // Finishing drops the login screen from the back stack, so back from the home
                // screen does not return to the PIN form.
                finish()
            }

            // Only a true flag restores the UI, and runOnUiThread makes the view changes run on
            // the main thread whichever thread delivers the callback.
            override fun onFailure(failed: Boolean) {
                if (failed) {
                    runOnUiThread {
                        findViewById<Button>(AppResources.Id.button_login).isEnabled = true
                        findViewById<ProgressBar>(AppResources.Id.progress_bar_app_login).visibility =
                            View.GONE
                    }
                }
            }
        })
    }

    /**
     * Login for the dealer account type: same flow as requestDCDLogin, but with the
     * subdealer_mobile and subdealer_pin keys, the subdealer_login path and DealerHomeActivity as
     * the next screen.
     */
    private fun requestDCLogin(loginPin: String) {
        SessionManager.setProgressVisibility(findViewById(AppResources.Id.progress_bar_app_login), this, true)
        val data = hashMapOf("subdealer_mobile" to mobileNumber, "subdealer_pin" to loginPin, "device_imei" to SessionManager.getDeviceImei(
            this@LoginActivity
        ))
        ApiClient.request(this@LoginActivity, Constant.APICallingPath.subdealer_login.path, data, object :
            ApiCallback {
            override fun onSuccess(result: Constant.APIJsonResultData) {
                SessionReader(applicationContext).setToken(result.getJson()!!.get("token").toString())
                SessionManager.setProgressVisibility(
                    findViewById(AppResources.Id.progress_bar_app_login),
                    this@LoginActivity,
                    false
                )
                startActivity(
                    ActivityIntents.createIntent(
                        this@LoginActivity,
                        DealerHomeActivity::class.java
                    )
                )
                finish()
            }

            override fun onFailure(failed: Boolean) {
                if (failed) {
                    runOnUiThread {
                        findViewById<Button>(AppResources.Id.button_login).isEnabled = true
                        findViewById<ProgressBar>(AppResources.Id.progress_bar_app_login).visibility =
                            View.GONE
                    }
                }
            }
        })
    }


    /**
     * Only shows the forgot-PIN hint as a long info toast; no request is sent.
     */
    private fun forgetPinMessage() {
        ToastHelper.info(
            this@LoginActivity,
            getString(AppResources.String.login_forget_pin_hint),
            Toast.LENGTH_LONG,
            true
        ).show()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(AppResources.Layout.activity_login)

        // A null or blank dealer code hides the title; any other value is shown as the title text.
        val dcode = SessionReader(this).getDealerCode()
        if (dcode != null) {
            if (dcode.isBlank()) {
                findViewById<TextView>(AppResources.Id.text_title_dealercode).visibility = View.GONE
            } else {
                findViewById<TextView>(AppResources.Id.text_title_dealercode).text =
                    SessionReader(this).getDealerCode().toString()
            }
        } else {
            findViewById<TextView>(AppResources.Id.text_title_dealercode).visibility = View.GONE
        }

        findViewById<TextView>(AppResources.Id.text_title_forget).setOnClickListener {
            forgetPinMessage()
        }

        findViewById<Button>(AppResources.Id.button_login).setOnClickListener {

            currentFocus?.let { view ->
                hideKeyboard(view)
            }

            // Read again on each tap, so a number saved in the session after onCreate is still
            // used.
            mobileNumber = SessionReader(applicationContext).getMobileNumber().toString()

            // Checks run in order: blank PIN, then missing number, then network. Each early return
            // comes before the button is disabled, and a PIN of only spaces counts as blank.
            if (findViewById<EditText>(AppResources.Id.input_login_pin).text.isBlank()) {
                ToastHelper.error(
                    this@LoginActivity,
                    getString(AppResources.String.login_null_pin_hint),
                    Toast.LENGTH_LONG, true
                ).show()
                // The empty field's hint is swapped for a prompt to enter the PIN.
                findViewById<EditText>(AppResources.Id.input_login_pin).hint =
                    getString(AppResources.String.login_enterpin_hint)
                return@setOnClickListener
            }

            if (mobileNumber == null || mobileNumber!!.isBlank()) {
                ToastHelper.error(
                    this@LoginActivity,
                    getString(AppResources.String.setting_null_msg_hint),
                    Toast.LENGTH_LONG, true
                ).show()
                return@setOnClickListener
            }

            if (SessionManager.isNetworkAvailable(this@LoginActivity)) {
                // Surrounding whitespace is trimmed before sending; for example " 1234 " is sent
                // as "1234".
                val loginPinN = findViewById<EditText>(AppResources.Id.input_login_pin).text.trim().toString()
                // Disabled to block repeat taps while a request is in flight. onFailure, or an
                // unknown dealer type, re-enables it.
                findViewById<Button>(AppResources.Id.button_login).isEnabled = false
                // The stored type is compared with the two enum type strings; any other value,
                // null included, falls into the error branch.
                if (SessionReader(applicationContext).getDealerType() == Constant.DealerType.distributer.type) {
                    requestDCDLogin(loginPinN)
                } else if (SessionReader(applicationContext).getDealerType() == Constant.DealerType.dealer.type) {
                    requestDCLogin(loginPinN)
                } else {
                    ToastHelper.error(
                        this@LoginActivity,
                        "Dealer / Distributor Account Type Not Found. Contact Factory Support Team.",
                        Toast.LENGTH_LONG, true
                    ).show()
                    findViewById<Button>(AppResources.Id.button_login).isEnabled = true
                    return@setOnClickListener
                }
            } else {
                // Offline: a toast is shown and no request is made.
                findViewById<Button>(AppResources.Id.button_login).isEnabled = true
                ToastHelper.error(
                    this@LoginActivity,
                    getString(AppResources.String.network_error),
                    Toast.LENGTH_LONG, true
                ).show()
            }
        }
    }
}
