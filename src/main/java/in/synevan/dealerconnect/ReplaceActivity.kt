/*
 * Records a battery replacement: the user types the old and new serial numbers, the server returns
 * a preview, and a confirmed preview is sent back to store the replacement. Control runs from the
 * add button's click handler set up in onCreate, to showReplacementBatteryInformation, to the
 * preview dialog built by replaceAlertInfo, and from that dialog's confirm button to
 * addReplacementBatteryInformation. The preview request must succeed before the add request can be
 * made. The steps share the add button's enabled flag, which blocks repeat submits, and the
 * progress bar, which is shown while a request is in flight.
 */
package `in`.synevan.dealerconnect

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import `in`.synevan.dealerconnect.utils.Constant
import unnamed.ApiClient
import unnamed.SessionManager
import unnamed.ToastHelper

class ReplaceActivity : AppCompatActivity() {

    /**
     * Builds the preview dialog from the preview response. show() is called first and
     * setContentView after it, so the custom layout replaces the builder's default content, and
     * the dialog's findViewById calls can then find the layout's views. Each json!! throws if the
     * response carries no json object.
     */
    private fun replaceAlertInfo(context: Context, resultInfo: Constant.APIJsonResultData): Dialog {
        val mDialog = android.app.AlertDialog.Builder(context)
                .show()

        mDialog.window?.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.checkinfo_dialog_bg))
        mDialog.setContentView(R.layout.layout_replace_info)
        // Cancelling by back press or outside touch re-enables the add button. dismiss() does not
        // fire this listener, so the cancel button has to re-enable the button itself.
        mDialog.setOnCancelListener { findViewById<Button>(R.id.button_add_replacement).isEnabled = true }
        //info header
        mDialog.findViewById<TextView>(R.id.dialog_replace_old_no).text = resultInfo.json!!.get("battery_serial_no_old").toString()
        mDialog.findViewById<TextView>(R.id.dialog_replace_new_no).text = resultInfo.json!!.get("battery_serial_no_new").toString()
        //info
        mDialog.findViewById<TextView>(R.id.dialog_replace_info).text = resultInfo.json!!.get("battery_info").toString()
        mDialog.findViewById<TextView>(R.id.dialog_replace_wdate).text = resultInfo.json!!.get("warranty_end_date").toString()
        mDialog.findViewById<TextView>(R.id.dialog_replace_wmonth).text = resultInfo.json!!.get("warranty_period").toString()
        mDialog.findViewById<TextView>(R.id.dialog_replace_dealer).text = resultInfo.json!!.get("dealer_code").toString()
        mDialog.findViewById<Button>(R.id.dialog_replace_button_cancel).setOnClickListener {
            val btnAddreplace = findViewById<Button>(R.id.button_add_replacement)
            btnAddreplace.isEnabled = true
            mDialog.dismiss()
        }
        // Confirm dismisses the dialog without re-enabling the add button, so it stays disabled
        // through the add request. The serial numbers sent on are the ones the server echoed, not
        // the text still in the fields.
        mDialog.findViewById<Button>(R.id.dialog_replace_button_confirm).setOnClickListener {
            mDialog.dismiss()
            addReplacementBatteryInformation(resultInfo.json!!.get("battery_serial_no_old").toString(),resultInfo.json!!.get("battery_serial_no_new").toString())
        }

        return mDialog
    }

    // Hides the soft keyboard
    private fun hideKeyboard(view: View) {
        // Flag 0 hides the keyboard unconditionally, whichever way it was opened.
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }


    //SHOWREPLACEMENT API
    private fun showReplacementBatteryInformation(oldNo:String, newNo:String) {
        // Each call reads the token and dealer code from the session again rather than caching
        // them. Both requests in this class send the same four parameters and differ only in the
        // endpoint path.
        val token = SessionManager.SessionReader(applicationContext).token
        val delCode = SessionManager.SessionReader(applicationContext).dealerCode
        val progress = findViewById<ProgressBar>(R.id.progress_bar_app_replace)
        SessionManager.setProgressVisibility(progress, this, true)

        ApiClient.request(this, Constant.APICallingPath.showreplacementbatteryinfo.path, mapOf(
                Pair("token", token),
                Pair("battery_serial_no_old", oldNo),
                Pair("battery_serial_no_new", newNo),
                Pair("dealer_code", delCode)), object : ApiClient.ApiCallback {
            // The dialog is built inside runOnUiThread, so it is created on the main thread
            // whichever thread delivers this callback.
            override fun onSuccess(result: Constant.APIJsonResultData) {
                val progress = findViewById<ProgressBar>(R.id.progress_bar_app_replace)
                SessionManager.setProgressVisibility(progress, this@ReplaceActivity, false)

                runOnUiThread {
                    replaceAlertInfo(this@ReplaceActivity, result)
                }
            }

            // Only a true failed flag resets the button and the progress bar. When it is false,
            // neither is changed here, so the button stays disabled and the spinner stays visible.
            override fun onFailure(failed: Boolean) {
                if (failed) {
                    val btnAddreplace = findViewById<Button>(R.id.button_add_replacement)
                    btnAddreplace.isEnabled = true
                    val progress = findViewById<ProgressBar>(R.id.progress_bar_app_replace)
                    progress.visibility = View.GONE
                }
            }
        })
    }

    //ADDREPLACEMENT API
    private fun addReplacementBatteryInformation(oldNo:String, newNo:String) {
        // Stores the replacement the user confirmed in the dialog. On success it fills the summary
        // views on the screen rather than opening another dialog.
        val token = SessionManager.SessionReader(applicationContext).token
        val delCode = SessionManager.SessionReader(applicationContext).dealerCode
        val progress = findViewById<ProgressBar>(R.id.progress_bar_app_replace)
        SessionManager.setProgressVisibility(progress, this, true)

        ApiClient.request(this, Constant.APICallingPath.addreplacementinfo.path, mapOf(
                Pair("token", token),
                Pair("battery_serial_no_old", oldNo),
                Pair("battery_serial_no_new", newNo),
                Pair("dealer_code", delCode)), object : ApiClient.ApiCallback {
            // All six values are read before the UI update so that the runOnUiThread block only
            // captures plain strings. For example, a warranty_period of 24 is shown as "Warranty
            // Period: 24 Months *".
            override fun onSuccess(result: Constant.APIJsonResultData) {
                val o_serialno = result.json!!.get("battery_serial_no_old").toString()
                val n_serialno = result.json!!.get("battery_serial_no_new").toString()
                val batteryInfo = result.json!!.get("battery_info").toString()

                val warrantyMonth = result.json!!.get("warranty_period").toString()
                val warrantyFrom = result.json!!.get("warranty_start_date").toString()
                val warrantyTo = result.json!!.get("warranty_end_date").toString()

                val progress = findViewById<ProgressBar>(R.id.progress_bar_app_replace)
                SessionManager.setProgressVisibility(progress, this@ReplaceActivity, false)

                runOnUiThread {
                    val btnAddreplace = findViewById<Button>(R.id.button_add_replacement)
                    // Nothing in this class enables the add button again after a successful add,
                    // so this screen records one replacement.
                    btnAddreplace.isEnabled = false
                    findViewById<TextView>(R.id.replacement_old_no).text = "Old Serial No: ".plus(o_serialno)
                    findViewById<TextView>(R.id.replacement_new_no).text = "New Serial No: ".plus(n_serialno)
                    findViewById<TextView>(R.id.replacement_battery_info).text = "Model: ".plus(batteryInfo)
                    findViewById<TextView>(R.id.replacement_start).text = "Warranty Start: ".plus(warrantyFrom)
                    findViewById<TextView>(R.id.replacement_end).text = "Warranty End: ".plus(warrantyTo)
                    findViewById<TextView>(R.id.replacement_months).text = "Warranty Period: ".plus(warrantyMonth).plus(" Months *")
                    ToastHelper.success(this@ReplaceActivity,getString(R.string.T_NEWBT), Toast.LENGTH_LONG, true).show()

                }
            }

            // This is the same reset as the preview failure. When failed is false, the button and
            // the progress bar are left as they are.
            override fun onFailure(failed: Boolean) {
                if (failed) {
                    val btnAddreplace = findViewById<Button>(R.id.button_add_replacement)
                    btnAddreplace.isEnabled = true
                    val progress = findViewById<ProgressBar>(R.id.progress_bar_app_replace)
                    progress.visibility = View.GONE
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_replace)
        val txtOldEdit = findViewById<EditText>(R.id.replace_old_battery_no)
        SessionManager.setupEditText(txtOldEdit)
        val txtNewEdit = findViewById<EditText>(R.id.replace_new_battery_no)
        SessionManager.setupEditText(txtNewEdit)

        findViewById<ImageButton>(R.id.button_replace_back).setOnClickListener {
            onBackPressed()
        }

        // Old-number validation runs before new-number validation, so at most one error toast and
        // one hint change happen per click. isBlank also rejects input that is only whitespace.
        findViewById<Button>(R.id.button_add_replacement).setOnClickListener {
            var currentFocus = this.getCurrentFocus()
            if (currentFocus != null) {
                hideKeyboard(currentFocus)
            }
            val oldText = this@ReplaceActivity.findViewById<EditText>(R.id.replace_old_battery_no).getText()
            if (oldText.isBlank()) {
                ToastHelper.error(this@ReplaceActivity,getString(R.string.T_EBOLD), Toast.LENGTH_LONG, true).show()
                // The hint only shows while the field is empty. For whitespace-only input, the
                // toast is the only visible error.
                this@ReplaceActivity.findViewById<EditText>(R.id.replace_old_battery_no).setHint(getString(R.string.T_EHOLD))
                return@setOnClickListener
            }
            val repText = this@ReplaceActivity.findViewById<EditText>(R.id.replace_new_battery_no).getText()
            if (repText.isBlank()) {
                ToastHelper.error(this@ReplaceActivity,getString(R.string.T_EBNEW), Toast.LENGTH_LONG, true).show()
                this@ReplaceActivity.findViewById<EditText>(R.id.replace_new_battery_no).setHint(getString(R.string.T_EHNEW))
                return@setOnClickListener
            }

            // With no network, no request is made and no progress bar is shown.
            if (SessionManager.isNetworkAvailable(this@ReplaceActivity)) {
                val batteryNo = this@ReplaceActivity.findViewById<EditText>(R.id.replace_old_battery_no).getText().toString()
                // Both numbers are trimmed and uppercased before sending. For example, " ab12 "
                // becomes "AB12", so case and padding typed by the user do not reach the server.
                val old_battery_no: String = batteryNo.trim().toUpperCase()
                val repBatteryNo = this@ReplaceActivity.findViewById<EditText>(R.id.replace_new_battery_no).getText().toString()
                val new_battery_no: String = repBatteryNo.trim().toUpperCase()

                // The button stays disabled while the preview request and its dialog are open. It
                // is enabled again when the dialog is cancelled or the request fails. After a
                // successful add it stays disabled.
                findViewById<Button>(R.id.button_add_replacement).isEnabled = false
                showReplacementBatteryInformation(old_battery_no,new_battery_no)
            }
            else {
                // The button is kept enabled so the user can retry once the network is back.
                findViewById<Button>(R.id.button_add_replacement).isEnabled = true
                ToastHelper.error(this@ReplaceActivity,getString(R.string.T_ERRNET), Toast.LENGTH_LONG, true).show()
            }
        }
    }
}
