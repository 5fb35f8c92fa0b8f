/*
 * Drives a three-tab dealer screen that shows the dealer's sales list, the dealer's sub-dealer
 * list or a form for adding a sub-dealer, all through the same recycler view and progress bar.
 * Both list loaders empty the shared productData list, send a token and dealer code from the
 * session through ApiClient.request, and refill the list in the callback before notifying the
 * adapter. The form path checks its inputs, disables its button and posts a new sub-dealer.
 * onCreate must bind the adapter to productData before any loader runs, because loaders only
 * notify the adapter and never replace the list.
 */
package `in`.synevan.dealerconnect

import android.content.Context
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import `in`.synevan.dealerconnect.utils.Constant
import com.github.dewinjm.monthyearpicker.MonthYearPickerDialog
import com.github.dewinjm.monthyearpicker.MonthYearPickerDialogFragment
import org.json.JSONObject
import unnamed.ApiClient
import unnamed.SalesListAdapter
import unnamed.SessionManager
import unnamed.ToastHelper
import java.util.Calendar

/**
 * Tab, button and date-picker wiring happen only when the network is available at creation;
 * otherwise the screen only shows an error toast.
 */
class DealerZoneActivity : AppCompatActivity() {

    /**
     * Owned by this activity and handed by reference to SalesListAdapter in onCreate, so loaders
     * change its contents in place instead of assigning a new list. Each entry is a map with the
     * keys left_top, left_bottom, right_top and right_bottom, filled the same way by both loaders
     * so rows have one shape on either tab.
     */
    private var productData: MutableList<Map<String, Any?>> = mutableListOf()
    /**
     * Asks the input method manager to hide the soft keyboard attached to this view's window, with
     * no extra flags.
     */
    private fun View.hideKeyboard() {
        val imm =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(windowToken, 0)
    }

    /* Module of Showing Sales List */
    private fun loadDealerSalesInformation(
        flag: String = "0",
        month: Int = 2,
        year: Int = 1,
        offSetValue: Int = 0
    ) {
        // Clearing and notifying before the request starts empties the visible list at once, so
        // rows from the other tab or an earlier month never show while the new data loads.
        productData.clear()
        val recyclerView = findViewById<RecyclerView>(R.id.dealerSalesRecycleView)
        recyclerView.adapter?.notifyDataSetChanged()
        val accessToken = SessionManager.SessionReader(applicationContext).getToken()

        val dealer_code = SessionManager.SessionReader(applicationContext).getDealerCode()

        val progressBar = findViewById<ProgressBar>(R.id.progress_bar_app_dz)
        // The progress bar is shown here and hidden in onSuccess, or in onFailure when failed is
        // true.
        SessionManager.setProgressVisibility(progressBar, this, true)

        // custom_date carries flag: the tab load sends the defaults "0", 2 and 1, while the date
        // picker sends "1" with the chosen month and year. offset_value is always 0 from the
        // callers in this class.
        ApiClient.request(
            this,
            Constant.APICallingPath.subdealersales.path,
            mapOf(
                "token" to accessToken,
                "dealer_code" to dealer_code,
                "offset_value" to offSetValue,
                "sale_month" to month,
                "sale_year" to year,
                "custom_date" to flag
            ),
            object : ApiClient.ApiCallback {
                override fun onSuccess(result: Constant.APIJsonResultData) {

                    SessionManager.setProgressVisibility(progressBar, this@DealerZoneActivity, false)

                    // A count equal to the integer 0 shows only an info toast and leaves the list
                    // empty from the earlier clear.
                    if (result.data!!.get("sales_count") == 0) {
                        val t = ToastHelper.info(
                            this@DealerZoneActivity,
                            getString(R.string.warning_sale_data_not_found),
                            Toast.LENGTH_LONG, true
                        )
                        t.show()
                    } else {
                        // The count from the response drives the loop, and each index i reads
                        // element i of sales_list.
                        val totalRecords = result.data!!.get("sales_count").toString().toInt()
                        for (it in 0 until totalRecords) {
                            val responseList =
                                result.data!!.getJSONArray("sales_list").get(it) as JSONObject
                            val item = HashMap<String, Any>()
                            item["left_top"] = responseList.get("battery_serial_no")
                            item["left_bottom"] = responseList.get("subdealer_mobile")
                            // Joins model and warranty, e.g. model "X1" and warranty "24" give "X1
                            // (24)".
                            item["right_top"] =
                                responseList.get("model_no").toString() + " (" + responseList.get("warranty_period") + ")"
                            // The sale date goes through SessionManager.formatDate before display;
                            // the result is turned into a String, so a null result shows as
                            // "null".
                            item["right_bottom"] =
                                SessionManager.formatDate(responseList.get("sale_date").toString()).toString()
                            productData.add(item)
                        }

                        val recyclerView = findViewById<RecyclerView>(R.id.dealerSalesRecycleView)
                        recyclerView.adapter?.notifyDataSetChanged()

                    }
                }

                // When failed is false, the progress bar is left as it is. The hide runs on the UI
                // thread because the callback may arrive on another thread.
                override fun onFailure(failed: Boolean) {
                    if (failed) {
                        this@DealerZoneActivity.runOnUiThread {
                            val progressBar =
                                findViewById<ProgressBar>(R.id.progress_bar_app_dz)
                            SessionManager.setProgressVisibility(progressBar, this@DealerZoneActivity, false)
                        }

                    }
                }
            })

    }

    /**
     * Sends the new sub-dealer's mobile and four-character pin with the session token and dealer
     * code; the click handler in onCreate has already checked both fields.
     */
    private fun addNewDealerInformation(
        userMobile: String,
        loginPin: String
    ) {
        val accessToken = SessionManager.SessionReader(applicationContext).getToken()
        val dealer_code = SessionManager.SessionReader(applicationContext).getDealerCode()

        val addBtn = findViewById<Button>(R.id.button_dz_add_dealer)
        // Disabled for the time the request is in flight so repeated taps cannot send the same
        // sub-dealer twice; it is enabled again on success or when onFailure gets true.
        addBtn.isEnabled = false

        val progressBar = findViewById<ProgressBar>(R.id.progress_bar_app_dz)
        SessionManager.setProgressVisibility(progressBar, this, true)

        ApiClient.request(
            this,
            Constant.APICallingPath.addnewsubdealer.path,
            mapOf(
                "token" to accessToken,
                "subdealer_mobile" to userMobile,
                "subdealer_pin" to loginPin,
                "dealer_code" to dealer_code
            ),
            object : ApiClient.ApiCallback {
                override fun onSuccess(result: Constant.APIJsonResultData) {

                    SessionManager.setProgressVisibility(progressBar, this@DealerZoneActivity, false)

                    // The values shown come from the response, not from the input fields, so the
                    // user sees what the server stored.
                    val mobileNo = result.data!!.get("subdealer_mobile").toString()
                    val pinNo = result.data!!.get("subdealer_pin").toString()

                    // Views are touched inside runOnUiThread because the callback may run off the
                    // main thread.
                    this@DealerZoneActivity.runOnUiThread {

                        val mobileTxt = findViewById<TextView>(R.id.text_dz_mobile_no)
                        // Shows the stored values, e.g. "Mobile: 9000000000" and "Pin: 1234",
                        // until setComponentsVisibility clears them on the next tab switch.
                        mobileTxt.text = "Mobile: $mobileNo"

                        val pinTxt = findViewById<TextView>(R.id.text_dz_login_pin)
                        pinTxt.text = "Pin: $pinNo"

                        var t = ToastHelper.success(
                            this@DealerZoneActivity,
                            "Congratulation New Dealer Information Added. Contact Factory to Active New Dealer Account.",
                            Toast.LENGTH_LONG,
                            true
                        )
                        t.show()

                        val input_dealer_mobile =
                            findViewById<EditText>(R.id.input_dz_dealer_mobile)
                        // Inputs are emptied only after success, so a failed request keeps what
                        // the user typed.
                        input_dealer_mobile.setText("")

                        val input_dealer_pin = findViewById<EditText>(R.id.input_dz_dealer_pin)
                        input_dealer_pin.setText("")

                        addBtn.isEnabled = true

                    }

                }

                // Unlike the list loaders, this hides the progress bar directly instead of through
                // SessionManager.setProgressVisibility.
                override fun onFailure(failed: Boolean) {
                    if (failed) {
                        addBtn.isEnabled = true
                        val progressBar = findViewById<ProgressBar>(R.id.progress_bar_app_dz)
                        progressBar.visibility = View.GONE
                    }
                }
            })
    }

    /**
     * Shows or hides every view of the add-dealer form with one View visibility constant,
     * View.VISIBLE or View.GONE from the callers here.
     */
    private fun setComponentsVisibility(flag: Int) {
        findViewById<TextView>(R.id.textView35).setVisibility(flag)
        findViewById<EditText>(R.id.input_dz_dealer_mobile).setVisibility(flag)
        findViewById<TextView>(R.id.textView37).setVisibility(flag)
        findViewById<EditText>(R.id.input_dz_dealer_pin).setVisibility(flag)
        findViewById<Button>(R.id.button_dz_add_dealer).setVisibility(flag)
        findViewById<TextView>(R.id.text_dz_mobile_no).setVisibility(flag)
        findViewById<TextView>(R.id.text_dz_login_pin).setVisibility(flag)
        // The two result texts are cleared on every call, so a sub-dealer's mobile and pin from an
        // earlier add do not stay on screen after leaving and reopening the form tab.
        findViewById<TextView>(R.id.text_dz_mobile_no).text = ""
        findViewById<TextView>(R.id.text_dz_login_pin).text = ""
    }

    /**
     * Loads the sub-dealer list for the second tab into the same productData and recycler view
     * that the sales tab uses.
     */
    private fun loadDealerInformation() {
        productData.clear()
        val recyclerView = findViewById<RecyclerView>(R.id.dealerSalesRecycleView)
        recyclerView.adapter?.notifyDataSetChanged()
        val accessToken = SessionManager.SessionReader(applicationContext).getToken()

        val dealer_code = SessionManager.SessionReader(applicationContext).getDealerCode()

        val progressBar = findViewById<ProgressBar>(R.id.progress_bar_app_dz)
        SessionManager.setProgressVisibility(progressBar, this, true)

        ApiClient.request(
            this,
            Constant.APICallingPath.subdealerlist.path,
            mapOf(
                "token" to accessToken,
                "dealer_code" to dealer_code
            ),
            object : ApiClient.ApiCallback {
                override fun onSuccess(result: Constant.APIJsonResultData) {

                    SessionManager.setProgressVisibility(progressBar, this@DealerZoneActivity, false)

                    // Any count other than the integer 0 is read as a record count; a zero count
                    // leaves the cleared list empty with no toast, unlike the sales loader.
                    if (result.data!!.get("dealer_count") != 0) {
                        val totalRecords = result.data!!.get("dealer_count").toString().toInt()
                        for (it in 0 until totalRecords) {
                            val responseList =
                                result.data!!.getJSONArray("dealer_list").get(it) as JSONObject
                            val item = HashMap<String, Any>()
                            item["left_top"] = responseList.get("subdealer_mobile")
                            item["left_bottom"] = responseList.get("subdealer_pin")
                            // Only the string "0" maps to Pending; every other status value shows
                            // as Active.
                            item["right_top"] =
                                if (responseList.get("subdealer_status") == "0") "Pending" else "Active"
                            // The creation date is formatted the same way as sale dates in the
                            // sales list.
                            item["right_bottom"] =
                                SessionManager.formatDate(responseList.get("created_at").toString()).toString()
                            productData.add(item)
                        }

                        val recyclerView = findViewById<RecyclerView>(R.id.dealerSalesRecycleView)
                        recyclerView.adapter?.notifyDataSetChanged()

                    }
                }

                // Same failure handling as the sales loader: the progress bar is hidden only when
                // failed is true.
                override fun onFailure(failed: Boolean) {
                    if (failed) {
                        this@DealerZoneActivity.runOnUiThread {
                            val progressBar =
                                findViewById<ProgressBar>(R.id.progress_bar_app_dz)
                            SessionManager.setProgressVisibility(progressBar, this@DealerZoneActivity, false)
                        }

                    }
                }
            })
    }

    /**
     * Both start at placeholder values and are overwritten with the current year and zero-based
     * month when the picker is created in onCreate.
     */
    var yearSelected = 1
    var monthSelected = 2

    /**
     * Built once in onCreate, so the picker's first selection is the month and year at the time
     * the activity was created.
     */
    private fun createMonthYearPickerDialog(): MonthYearPickerDialogFragment {
        val currentDate = Calendar.getInstance()
        yearSelected = currentDate.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, e.g. March is 2, and this value seeds the picker as is.
        monthSelected = currentDate.get(Calendar.MONTH)
        return MonthYearPickerDialogFragment.getInstance(
            monthSelected, yearSelected,
            getString(R.string.title_picker_dialog)
        )
    }

    /**
     * Sets up the shared list view, the date picker, the tab switching and the add-dealer form,
     * then loads the sales list for the first tab.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dealer_zone)

        val recyclerView = findViewById<RecyclerView>(R.id.dealerSalesRecycleView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.itemAnimator = DefaultItemAnimator()
        // Must come before any loader runs, since loaders only call notifyDataSetChanged on
        // whatever adapter is set.
        recyclerView.adapter = SalesListAdapter(this, productData)

        // The same fragment instance is shown on every tap of the date button.
        val monthYearPickerDialogFragment = createMonthYearPickerDialog()
        findViewById<ImageButton>(R.id.button_date_dz)
            .setOnClickListener {
                monthYearPickerDialogFragment.show(supportFragmentManager, null)
            }

        // The picker's month is zero-based like the Calendar month that seeded it, so month + 1
        // sends, e.g., a picked index of 2 as 3 with custom_date "1".
        monthYearPickerDialogFragment.setOnDateSetListener(object : MonthYearPickerDialog.OnDateSetListener {
            override fun onDateSet(year: Int, month: Int) {
                if (SessionManager.isNetworkAvailable(this@DealerZoneActivity)) {
                    loadDealerSalesInformation("1", month + 1, year)
                } else {
                    val t = ToastHelper.error(
                        this@DealerZoneActivity,
                        getString(R.string.error_no_internet_connection),
                        Toast.LENGTH_LONG,
                        true
                    )
                    t.show()
                }
            }

        })

        // Only this network check guards the tab listener, form button and back button; if it
        // fails at creation, none of them get listeners.
        if (SessionManager.isNetworkAvailable(this)) {

            // The first tab is shown by default, so its data is loaded and the form is hidden
            // without waiting for a tab event.
            loadDealerSalesInformation()
            setComponentsVisibility(View.GONE)
            findViewById<RecyclerView>(R.id.dealerSalesRecycleView).visibility = View.VISIBLE
            val tabLayout = findViewById<TabLayout>(R.id.dz_tabLayout)

            // Only onTabSelected acts; selecting the tab that is already active does nothing, so
            // it does not reload.
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    when (tab.position) {
                        // Sales tab: list and date button visible, form hidden, sales reloaded
                        // with the default arguments rather than the last picked month.
                        0 -> {
                            findViewById<RecyclerView>(R.id.dealerSalesRecycleView).visibility =
                                View.VISIBLE
                            findViewById<ImageButton>(R.id.button_date_dz).visibility =
                                View.VISIBLE
                            setComponentsVisibility(View.GONE)
                            loadDealerSalesInformation()
                        }
                        // Sub-dealer tab: list visible, date button hidden since this request
                        // takes no date.
                        1 -> {
                            findViewById<RecyclerView>(R.id.dealerSalesRecycleView).visibility =
                                View.VISIBLE
                            findViewById<ImageButton>(R.id.button_date_dz).visibility =
                                View.GONE
                            setComponentsVisibility(View.GONE)
                            loadDealerInformation()
                        }
                        // Form tab: list and date button hidden, form shown; productData is not
                        // cleared here, but the list is hidden.
                        2 -> {
                            findViewById<RecyclerView>(R.id.dealerSalesRecycleView).visibility =
                                View.GONE
                            findViewById<ImageButton>(R.id.button_date_dz).visibility =
                                View.GONE
                            setComponentsVisibility(View.VISIBLE)
                        }
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {}

                override fun onTabReselected(tab: TabLayout.Tab) {}
            })

            findViewById<Button>(R.id.button_dz_add_dealer).setOnClickListener {
                // Hides the keyboard from whichever view has focus before checks run, so toasts
                // and hints are not covered.
                this.currentFocus?.let { view ->
                    view.hideKeyboard()
                }

                // Checks run in order: blank mobile, then blank pin, then pin length; only the
                // first failing one shows its toast and hint.
                if (findViewById<EditText>(R.id.input_dz_dealer_mobile).text.isBlank()) {
                    var t2 = ToastHelper.error(
                        this,
                        "Enter New Dealer Mobile Number",
                        Toast.LENGTH_LONG,
                        true
                    )
                    t2.show()
                    findViewById<EditText>(R.id.input_dz_dealer_mobile).hint =
                        "Enter Mobile No Here"
                } else if (findViewById<EditText>(R.id.input_dz_dealer_pin).text.isBlank()) {
                    var t2 = ToastHelper.error(
                        this,
                        "Enter New Dealer 4 digits Login Pin",
                        Toast.LENGTH_LONG,
                        true
                    )
                    t2.show()
                    findViewById<EditText>(R.id.input_dz_dealer_pin).hint =
                        "Enter Pin No Here"
                } else {
                    // Both values are trimmed before use, so " 1234 " is sent as "1234".
                    val mobileNumber =
                        findViewById<EditText>(R.id.input_dz_dealer_mobile).text.toString().trim()
                    val loginPin =
                        findViewById<EditText>(R.id.input_dz_dealer_pin).text.toString().trim()
                    // Only the length is checked here; e.g. "123" after trimming gives 3 and shows
                    // the error toast.
                    if (loginPin.length != 4) {
                        var t = ToastHelper.error(
                            this,
                            "Login Pin length must be 4 digits only.",
                            Toast.LENGTH_LONG,
                            true
                        )
                        t.show()
                        findViewById<EditText>(R.id.input_dz_dealer_pin).hint =
                            "Enter Pin No Here"
                    } else {
                        // Network is checked again at submit time, since it may have dropped after
                        // the activity was created.
                        if (SessionManager.isNetworkAvailable(this)) {
                            addNewDealerInformation(mobileNumber, loginPin)
                        } else {
                            val t = ToastHelper.error(
                                this,
                                getString(R.string.error_no_internet_connection),
                                Toast.LENGTH_LONG,
                                true
                            )
                            t.show()
                        }
                    }
                }
            }

            // Wired only when the network was available at creation, like the other listeners in
            // this branch.
            findViewById<ImageButton>(R.id.button_date_dz_back).setOnClickListener {
                onBackPressed()
            }

        } else {
            val t = ToastHelper.error(
                this,
                getString(R.string.error_no_internet_connection),
                Toast.LENGTH_LONG,
                true
            )
            t.show()
        }
    }

    /**
     * Empties the shared list on every resume, including the first one right after onCreate; a
     * request started in onCreate refills it when its callback runs.
     */
    override fun onResume() {
        super.onResume()
        productData.clear()
    }
}
