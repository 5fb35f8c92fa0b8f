/*
 * Requests this dealer's sales once, when the screen is created, and lists them through
 * SalesListAdapter. The adapter is built over salesData, the same list that the success callback
 * later appends to, so rows appear only after notifyDataSetChanged. Each sale becomes a map of the
 * four corner keys that the adapter reads. On failure the callback only hides the progress bar,
 * because ApiClient has already shown the error toast.
 */
package `in`.synevan.dealerconnect

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.Toast
import `in`.synevan.dealerconnect.utils.Constant
import org.json.JSONObject
import unnamed.ApiClient
import unnamed.SalesListAdapter
import unnamed.SessionManager
import unnamed.SessionManager.SessionReader
import unnamed.ToastHelper

/** The sales recorded for this dealer, from the backend's sales list, in the dealer zone's rows. */
class HistoryActivity : AppCompatActivity() {

    /**
     * Shared by reference with the adapter, so it must be changed in place; if it were replaced,
     * the adapter would keep showing the old list.
     */
    private val salesData: MutableList<Map<String, Any?>> = mutableListOf()

    private fun loadSales() {
        val progressBar = findViewById<ProgressBar>(R.id.progress_bar_app_history)
        SessionManager.setProgressVisibility(progressBar, this, true)
        // The request always asks for offset 0 with custom_date "0". Nothing clears salesData
        // first, so a second call would append its rows after the first call's rows.
        ApiClient.request(this, Constant.APICallingPath.subdealersales.path, mapOf(
            "token" to SessionReader(applicationContext).getToken(),
            "dealer_code" to SessionReader(applicationContext).getDealerCode(),
            "offset_value" to 0,
            "custom_date" to "0"), object : ApiClient.ApiCallback {
            override fun onSuccess(result: Constant.APIJsonResultData) {
                SessionManager.setProgressVisibility(progressBar, this@HistoryActivity, false)
                val sales = result.data!!.getJSONArray("sales_list")
                // An empty list only shows an info toast. The loop below then adds nothing, and
                // the list stays empty.
                if (sales.length() == 0) {
                    ToastHelper.info(this@HistoryActivity, getString(R.string.warning_sale_data_not_found), Toast.LENGTH_LONG, true).show()
                }
                for (i in 0 until sales.length()) {
                    val sale = sales.get(i) as JSONObject
                    // right_top joins model and warranty: model "M1" with warranty 24 gives "M1
                    // (24)". The sale date goes through formatDate.
                    salesData.add(mapOf(
                        "left_top" to sale.get("battery_serial_no"),
                        "left_bottom" to sale.get("subdealer_mobile"),
                        "right_top" to sale.get("model_no").toString() + " (" + sale.get("warranty_period") + ")",
                        "right_bottom" to SessionManager.formatDate(sale.get("sale_date").toString())))
                }
                findViewById<RecyclerView>(R.id.salesRecycleView).adapter?.notifyDataSetChanged()
            }

            override fun onFailure(failed: Boolean) {
                SessionManager.setProgressVisibility(progressBar, this@HistoryActivity, false)
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_history)
        findViewById<ImageButton>(R.id.back_button_history).setOnClickListener { onBackPressed() }
        val recyclerView = findViewById<RecyclerView>(R.id.salesRecycleView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = SalesListAdapter(this, salesData)
        loadSales()
    }
}
