/*
 * Takes a serial number from the text field and checks that it is not blank and that a network is
 * up. It then asks the backend's batteryinfo path about it and writes six labelled fields from the
 * answer's data object. When the screen is started with a serial extra, it fills the field and
 * searches at once, so a scan lands on the result. A refused request only hides the progress bar
 * and leaves the earlier labels in place.
 */
package `in`.synevan.dealerconnect

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import `in`.synevan.dealerconnect.utils.Constant
import unnamed.ApiClient
import unnamed.SessionManager
import unnamed.SessionManager.SessionReader
import unnamed.ToastHelper

/**
 * Looks a battery up by serial number, typed or handed in as the "batterySerialNo" extra by a
 * scan, and shows its model, sale status and warranty.
 */
class SearchActivity : AppCompatActivity() {

    private fun searchBattery(batterySerialNo: String) {
        val progressBar = findViewById<ProgressBar>(R.id.progress_bar_app_search)
        SessionManager.setProgressVisibility(progressBar, this, true)
        // The serial is trimmed and uppercased, so " sv35a0001 " is sent as "SV35A0001".
        ApiClient.request(this, Constant.APICallingPath.batteryinfo.path, mapOf(
            "token" to SessionReader(applicationContext).getToken(),
            "battery_serial_no" to batterySerialNo.trim().uppercase(),
            "dealer_code" to SessionReader(applicationContext).getDealerCode()), object : ApiClient.ApiCallback {
            override fun onSuccess(result: Constant.APIJsonResultData) {
                SessionManager.setProgressVisibility(progressBar, this@SearchActivity, false)
                val data = result.data!!
                // Each label is a fixed prefix plus the raw value; for example, warranty_period 24
                // shows "Warranty Period: 24 Months".
                findViewById<TextView>(R.id.text_search_title_serial).text = "Serial No: " + data["battery_serial_no"]
                findViewById<TextView>(R.id.text_search_title_model).text = "Model: " + data["battery_info"]
                findViewById<TextView>(R.id.text_search_title_status).text = "Status: " + data["sale_status"]
                findViewById<TextView>(R.id.text_search_title_warranty).text = "Warranty Period: " + data["warranty_period"] + " Months"
                findViewById<TextView>(R.id.text_search_title_start).text = "Warranty Start: " + data["warranty_start_date"]
                findViewById<TextView>(R.id.text_search_title_end).text = "Warranty End: " + data["warranty_end_date"]
            }

            override fun onFailure(failed: Boolean) {
                SessionManager.setProgressVisibility(progressBar, this@SearchActivity, false)
            }
        })
    }

    private fun search() {
        val serialNo = findViewById<EditText>(R.id.input_search_serial_no).text.toString()
        // isBlank also rejects input made only of spaces, which would be empty after the trim in
        // searchBattery.
        if (serialNo.isBlank()) {
            ToastHelper.error(this, getString(R.string.serial_no_message), Toast.LENGTH_LONG, true).show()
        } else if (SessionManager.isNetworkAvailable(this)) {
            searchBattery(serialNo)
        } else {
            ToastHelper.error(this, getString(R.string.internet_unavailable), Toast.LENGTH_LONG, true).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
        // The filter is set up before the extra is copied in below, so a scanned serial also
        // passes through the capitals-only filter.
        SessionManager.setupEditText(findViewById(R.id.input_search_serial_no))
        findViewById<ImageButton>(R.id.button_search_back).setOnClickListener { onBackPressed() }
        findViewById<Button>(R.id.button_search_find).setOnClickListener { search() }
        // A scan hands its serial in here. The search then runs as if the find button had been
        // pressed, including the blank and network checks.
        val batterySerialNo = intent.getStringExtra("batterySerialNo")
        if (batterySerialNo != null) {
            findViewById<EditText>(R.id.input_search_serial_no).setText(batterySerialNo)
            search()
        }
    }
}
