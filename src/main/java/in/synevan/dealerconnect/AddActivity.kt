/*
 * Registers a battery sale: the user enters a serial number and picks a sale date, the add button
 * looks the battery up on the server, a dialog shows the details for confirmation, and confirming
 * posts the sale and fills the screen with the returned warranty details. Control runs from the
 * add button click to checkBatteryInfo, then buildAddInfoDialog, then saveBatteryInformation.
 * saleDate is the shared state: onDateSet writes it, and the click check, the dialog and the save
 * request read it. The dealer type chooses the lookup and save endpoints. The add button is
 * disabled for the whole round trip and re-enabled only on cancel, on failure or when offline.
 */
package `in`.synevan.dealerconnect

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity
import android.text.SpannableStringBuilder
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import com.tsongkha.spinnerdatepicker.DatePicker
import com.tsongkha.spinnerdatepicker.DatePickerDialog
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder

import `in`.synevan.dealerconnect.utils.Constant

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import unnamed.ApiClient
import unnamed.SessionManager
import unnamed.SessionManager.SessionReader
import unnamed.ToastHelper

/**
 * Implements OnDateSetListener so the spinner picker opened by showDatePicker reports its choice
 * through onDateSet.
 */
class AddActivity : AppCompatActivity(), DatePickerDialog.OnDateSetListener {

    /**
     * Stays empty until a date is picked, then holds dd-MM-yyyy text; the add button refuses to
     * proceed while it is empty.
     */
    var saleDate = ""

    /**
     * The dialog is already showing when this returns. Every data!! read throws if the response
     * has no data map, and a missing key shows as the text "null".
     */
    private fun buildAddInfoDialog(context: Context, resultInfo: Constant.APIJsonResultData): Dialog {

        // show() runs inside the builder chain, so the background and the custom layout below are
        // applied to a dialog that is already on screen.
        val dialog: AlertDialog = AlertDialog.Builder(context).show()

        val window = dialog.window

        if (window != null) {
            window.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.drawable_dialog_background))
        }

        dialog.setContentView(R.layout.dialog_add_info)
        // Covers the back key and outside taps, which bypass the cancel button's own listener.
        dialog.setOnCancelListener { findViewById<Button>(R.id.button_add_adding).isEnabled = true }

        val batteryNoText = dialog.findViewById<TextView>(R.id.dialog_add_no)
        batteryNoText.text = resultInfo.data!!["battery_serial_no"].toString()

        val batteryModelNoText = dialog.findViewById<TextView>(R.id.dialog_add_model)
        batteryModelNoText.text = resultInfo.data!!["battery_info"].toString()

        val batteryWarrantyText = dialog.findViewById<TextView>(R.id.dialog_add_warranty)
        // A value of 12 is displayed as "12 Months".
        val warrantyPeriod = resultInfo.data!!["warranty_period"].toString() + " Months"
        batteryWarrantyText.text = warrantyPeriod

        val batterySaleDate = dialog.findViewById<TextView>(R.id.dialog_add_sale)
        // The sale date is the locally picked value, not one returned by the server.
        batterySaleDate.text = saleDate

        val batteryDealerCode = dialog.findViewById<TextView>(R.id.dialog_add_dealer_code)
        batteryDealerCode.text = resultInfo.data!!["dealer_code"].toString()

        val addCancelButton = dialog.findViewById<Button>(R.id.dialog_add_button_cancel)
        // Cancelling, by this button or the back key, re-enables the add button, which was disabled
        // before the lookup began.
        addCancelButton.setOnClickListener {
            val addingButton = findViewById<Button>(R.id.button_add_adding)
            addingButton.isEnabled = true
            dialog.dismiss()
        }

        val addConfirmButton = dialog.findViewById<Button>(R.id.dialog_add_button_confirm)
        addConfirmButton.setOnClickListener {
            // The add button stays disabled here; only the save callbacks decide its next state.
            dialog.dismiss()
            // The serial sent to the save call is the server's echoed value, not the raw input box
            // text.
            saveBatteryInformation(resultInfo.data!!["battery_serial_no"].toString())
        }

        return dialog
    }

    private fun hideKeyboard(view: View) {
        val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The 0 flags value hides the keyboard with no extra conditions.
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Looks up the serial on the server and, on success, opens the confirmation dialog; it expects
     * the caller to have disabled the add button already.
     */
    private fun checkBatteryInfo(batterySerialNo: String){
        val token = SessionReader(applicationContext).getToken()
        val dealerCode = SessionReader(applicationContext).getDealerCode()

        SessionManager.setProgressVisibility(findViewById(R.id.progress_bar_app_add), this, true)

        var apiPath: String = Constant.APICallingPath.showaddbatteryinfo.path

        // Dealers use the subdealer lookup endpoint; every other type uses the plain lookup path.
        if (SessionReader(applicationContext).getDealerType() == Constant.DealerType.dealer.type) {
            apiPath = Constant.APICallingPath.subdealer_show.path
        }

        ApiClient.request(this, apiPath, mapOf("token" to token, "battery_serial_no" to batterySerialNo, "dealer_code" to dealerCode), object: ApiClient.ApiCallback {
            override fun onSuccess(result: Constant.APIJsonResultData) {
                SessionManager.setProgressVisibility(findViewById(R.id.progress_bar_app_add), this@AddActivity, false)
                runOnUiThread {
                        buildAddInfoDialog(this@AddActivity, result)
                    }
            }
            // Only a true failed flag restores the button and hides the progress bar; with false
            // both stay as they are.
            override fun onFailure(failed: Boolean) {
                if (failed){
                    val addingButton = findViewById<Button>(R.id.button_add_adding)
                    addingButton.isEnabled = true
                    val progressBar = findViewById<ProgressBar>(R.id.progress_bar_app_add)
                    progressBar.visibility = View.GONE
                }
            }
        })
    }

    /**
     * Posts the confirmed sale with the current saleDate; dealers use the subdealer endpoint and
     * also send the session's mobile number as subdealer_mobile.
     */
    private fun saveBatteryInformation(batterySerialNo: String){
        val token = SessionReader(applicationContext).getToken()
        val dealerCode = SessionReader(applicationContext).getDealerCode()
        val subDealerMobile = SessionReader(applicationContext).getMobileNumber()

        var apiPath: String = Constant.APICallingPath.addbatteryinfo.path
        var apiValues: List<Pair<String, String>> = listOf("token" to token, "battery_serial_no" to batterySerialNo, "dealer_code" to dealerCode, "sale_date" to saleDate)

        if (SessionReader(applicationContext).getDealerType() == Constant.DealerType.dealer.type) {
            apiPath = Constant.APICallingPath.subdealer_add.path
            apiValues = listOf("token" to token, "battery_serial_no" to batterySerialNo, "dealer_code" to dealerCode, "subdealer_mobile" to subDealerMobile, "sale_date" to saleDate)
        }

        SessionManager.setProgressVisibility(findViewById(R.id.progress_bar_app_add), this, true)

        // Keys are unique in both lists, so toMap keeps every pair.
        ApiClient.request(this, apiPath, apiValues.toMap(), object: ApiClient.ApiCallback {
            override fun onSuccess(result: Constant.APIJsonResultData) {
                // All fields are read before switching threads, so a missing data map throws here,
                // before any view changes.
                val resultBatterySerialNo = result.data!!["battery_serial_no"].toString()
                val resultBatteryInfo = result.data!!["battery_info"].toString()
                val resultDealerCode = result.data!!["dealer_code"].toString()
                val resultSaleDate = result.data!!["sale_date"].toString()
                val resultWarrantyPeriod = result.data!!["warranty_period"].toString()
                val resultWarrantyStartDate = result.data!!["warranty_start_date"].toString()
                val resultWarrantyEndDate = result.data!!["warranty_end_date"].toString()
                SessionManager.setProgressVisibility(findViewById(R.id.progress_bar_app_add), this@AddActivity, false)
                runOnUiThread {
                    val addingButton = findViewById<Button>(R.id.button_add_adding)
                    // After a successful save the button remains disabled, and nothing on this
                    // path re-enables it.
                    addingButton.isEnabled = false

                    val batteryNo = findViewById<TextView>(R.id.text_add_title_serial)
                    ("Serial No: " + resultBatterySerialNo).also { batteryNo.text = it }

                    val batteryInfo = findViewById<TextView>(R.id.text_add_title_info)
                    ("Model: " + resultBatteryInfo).also { batteryInfo.text = it }

                    val batteryDealerCode = findViewById<TextView>(R.id.text_add_title_dealer)
                    ("Dealer Code: " + resultDealerCode).also { batteryDealerCode.text = it }

                    val batterySale = findViewById<TextView>(R.id.text_add_title_sale)
                    ("Sale Date: " + resultSaleDate).also { batterySale.text = it }

                    val batteryWarranty = findViewById<TextView>(R.id.text_add_title_warranty)
                    // "6" becomes "Warranty Period: 6 Months".
                    val warrantyPeriod = "Warranty Period: " + resultWarrantyPeriod + " Months"
                    batteryWarranty.text = warrantyPeriod

                    val batteryWStart = findViewById<TextView>(R.id.text_add_title_start)
                    ("Warranty Start: " + resultWarrantyStartDate).also { batteryWStart.text = it }

                    val batteryWEnd = findViewById<TextView>(R.id.text_add_title_end)
                    ("Warranty End: " + resultWarrantyEndDate).also { batteryWEnd.text = it }

                    ToastHelper.success(this@AddActivity, getString(R.string.message_added_battery), Toast.LENGTH_LONG, true).show()
                }
            }

            // Unlike the lookup's failure handler, this one restores the views inside
            // runOnUiThread.
            override fun onFailure(failed: Boolean) {
                if (failed) {
                    runOnUiThread {
                        val addingButton = findViewById<Button>(R.id.button_add_adding)
                        addingButton.isEnabled = true
                        val progressBar = findViewById<ProgressBar>(R.id.progress_bar_app_add)
                        progressBar.visibility = View.GONE
                    }
                }
            }
        })
    }

    /**
     * Limits the choice to the last fourteen days through today and starts on today; months come
     * from Calendar zero-based, the same convention onDateSet receives.
     */
    private fun showDatePicker() {
        val nowMinus14Days = Calendar.getInstance()
        // Subtracting days lets Calendar roll back across month and year boundaries, so the lower
        // bound is always fourteen days back.
        nowMinus14Days.add(Calendar.DAY_OF_MONTH, -14)
        val calendar = Calendar.getInstance()
        calendar.time = Date()

        SpinnerDatePickerDialogBuilder().context(this)
            .callback(this)
            .showTitle(true)
            .showDaySpinner(true)
            .defaultDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
            .maxDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
            .minDate(nowMinus14Days.get(Calendar.YEAR), nowMinus14Days.get(Calendar.MONTH), nowMinus14Days.get(Calendar.DAY_OF_MONTH))
            .build()
            .show()
    }

    override fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // Month is zero-based, hence +1; day 5 and monthOfYear 2 give "5-3-" plus the year, with
        // no zero padding yet.
        val selectedDate = dayOfMonth.toString() + "-" + (monthOfYear + 1) + "-" + year
        val formatterAPI = SimpleDateFormat("dd-MM-yyyy") // API date format
        try {
            // Parsing and formatting with dd-MM-yyyy pads the fields, turning "5-3-" plus the year
            // into "05-03-" plus the year, the format the API expects.
            saleDate = formatterAPI.format(formatterAPI.parse(selectedDate)).toString()
        } catch (e: ParseException) {
           // On a parse error saleDate keeps its previous value, which the label below then shows
           // again.
           e.printStackTrace()
        }
        val dateText = findViewById<TextView>(R.id.text_add_sale_date)
        // The add button's date check reads this label as well as saleDate.
        dateText.text = saleDate
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_battery_add)

        // A serial passed by the caller prefills the input; a null or blank extra leaves the box
        // as the layout defines it.
        val batterySerialNo = intent.getStringExtra("batterySerialNo")
        if (batterySerialNo != null && !batterySerialNo.isBlank()){
            val inputBox = findViewById<EditText>(R.id.input_add_serial_no)
            inputBox.text = SpannableStringBuilder(batterySerialNo)
        }

        val serialNoBox = findViewById<EditText>(R.id.input_add_serial_no)

        SessionManager.setupEditText(serialNoBox)

        val backButton = findViewById<ImageButton>(R.id.button_add_back)
        backButton.setOnClickListener {
            onBackPressed()
        }

        val addButton = findViewById<Button>(R.id.button_add_adding)
        addButton.setOnClickListener {
            // currentFocus may be null when no view holds focus, so the keyboard is hidden only
            // when one does.
            if (currentFocus != null) {
                hideKeyboard(currentFocus!!)
            }
            val inputBox = findViewById<EditText>(R.id.input_add_serial_no).text
            // A blank serial shows an error and resets the hint, and no request is sent.
            if (inputBox.isBlank()) {
                ToastHelper.error(this, getString(R.string.serial_no_message), Toast.LENGTH_LONG, true).show()
                val inputBoxReturn = findViewById<EditText>(R.id.input_add_serial_no)
                inputBoxReturn.hint = getString(R.string.serial_no_hint)
            } else if ((saleDate.isEmpty()) or (findViewById<TextView>(R.id.text_add_sale_date).text == "00-00-0000")) {
                ToastHelper.error(this, "Select Battery Sale Date", Toast.LENGTH_LONG, true).show()
            } else {
                val isNetworkConnected = SessionManager.isNetworkAvailable(this)
                if (isNetworkConnected) {
                    val batterySerialNoText = findViewById<EditText>(R.id.input_add_serial_no).text.toString()
                    // Surrounding spaces are removed and letters uppercased with the default
                    // locale, so " ab12 " is sent as "AB12".
                    val formattedSerialNo: String = batterySerialNoText.trim().toUpperCase()
                    val addingButtonLock = findViewById<Button>(R.id.button_add_adding)
                    // Disabling before the request prevents a second lookup while the first is
                    // pending; cancel and failure paths re-enable it.
                    addingButtonLock.isEnabled = false
                    checkBatteryInfo(formattedSerialNo)
                } else {
                    val addingButtonLock = findViewById<Button>(R.id.button_add_adding)
                    // Offline, the button stays usable so the user can retry once connected.
                    addingButtonLock.isEnabled = true
                    ToastHelper.error(this, getString(R.string.internet_unavailable), Toast.LENGTH_LONG, true).show()
                }
            }
        }

        val datePickButton = findViewById<ImageButton>(R.id.button_add_select_date)
        datePickButton.setOnClickListener {
            showDatePicker()
        }

        if (SessionReader(applicationContext).getDealerType() == Constant.DealerType.dealer.type) {
            // For dealers the serial box cannot take focus, so the serial comes from the prefilled
            // intent extra.
            findViewById<EditText>(R.id.input_add_serial_no).isFocusable = false
        }
    }
}
