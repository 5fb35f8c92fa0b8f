/*
 * Fetches the battery model list with the saved session token and shows it in a RecyclerView. When
 * the network is up, onCreate starts the request and then attaches an adapter built over
 * productData. The request callback appends to that same list and then notifies the adapter, so
 * rows appear only after the notify. onResume clears the list and, if it had rows, refreshes the
 * view and loads it again.
 */
package `in`.synevan.dealerconnect

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.ImageButton
import android.widget.Toast
import `in`.synevan.dealerconnect.utils.Constant
import org.json.JSONObject
import unnamed.ApiClient
import unnamed.ApiClient.ApiCallback
import unnamed.AppResources
import unnamed.ProductsAdapter
import unnamed.SessionManager
import unnamed.SessionManager.SessionReader
import unnamed.ToastHelper

class ProductsActivity : AppCompatActivity() {

    /**
     * Shared by the request callback, which appends, onResume, which clears, and the adapter built
     * in onCreate.
     */
    private val productData: MutableList<Map<String, Any?>> = mutableListOf()

    /**
     * Shows the progress bar and posts the session token to the batterymodels path; the response
     * fills productData.
     */
    private fun loadProductData() {
        val token = SessionReader(applicationContext).getToken()

        SessionManager.setProgressVisibility(
            findViewById(AppResources.Id.progress_bar_app_products),
            this@ProductsActivity,
            true
        )

        val data = mapOf("token" to token)

        ApiClient.request(
            this@ProductsActivity,
            Constant.APICallingPath.batterymodels.path,
            data,
            object : ApiCallback {
                override fun onSuccess(result: Constant.APIJsonResultData) {
                    SessionManager.setProgressVisibility(
                        findViewById(AppResources.Id.progress_bar_app_products),
                        this@ProductsActivity,
                        false
                    )
                    // Reads product_count entries from product_list by index; for a count of 3 it
                    // reads indices 0, 1 and 2. A count larger than the array makes JSONArray.get
                    // throw.
                    if (result.getJson()!!.get("product_count") != 0) {
                        for (i in 0 until Integer.parseInt(
                            result.getJson()!!.get("product_count").toString()
                        )) {
                            val epData = result.getJson()!!.getJSONArray("product_list").get(i) as JSONObject
                            val newData = HashMap<String, Any?>()
                            // Model and voltage are kept as raw JSON values while the rest become
                            // strings; voltage and ampere go under the batter_voltage and
                            // batter_ampere keys.
                            newData["model_no"] = epData.get("model_no")
                            newData["batter_voltage"] = epData.get("voltage")
                            newData["batter_ampere"] = epData.get("ampere").toString()
                            newData["warranty_period"] = epData.get("warranty_period").toString()
                            newData["reward_points"] = epData.get("reward_points").toString()
                            newData["reward_points_extra"] =
                                epData.get("reward_points_extra").toString()
                            // Rows are only appended here; rows from an earlier load are removed
                            // only by the clear in onResume.
                            productData.add(newData)
                        }
                        // The safe call skips the notify when no adapter is attached to the
                        // RecyclerView.
                        findViewById<RecyclerView>(AppResources.Id.productsRecycleView).adapter?.notifyDataSetChanged()
                    }
                }

                // A failure only hides the progress bar; the list keeps whatever it held.
                override fun onFailure(failed: Boolean) {
                    if (failed) {
                        runOnUiThread {
                            SessionManager.setProgressVisibility(
                                findViewById(AppResources.Id.progress_bar_app_products),
                                this@ProductsActivity,
                                false
                            )
                        }
                    }
                }
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(AppResources.Layout.activity_products)

        findViewById<ImageButton>(AppResources.Id.back_button_products).setOnClickListener {
            onBackPressed()
        }

        if (SessionManager.isNetworkAvailable(this@ProductsActivity)) {

            // The request starts before the adapter is attached, so the callback's notify reaches
            // the adapter set just below it.
            loadProductData()

            findViewById<RecyclerView>(AppResources.Id.productsRecycleView).layoutManager =
                LinearLayoutManager(this)
            findViewById<RecyclerView>(AppResources.Id.productsRecycleView).itemAnimator =
                DefaultItemAnimator()
            findViewById<RecyclerView>(AppResources.Id.productsRecycleView).adapter =
                ProductsAdapter(
                    this@ProductsActivity,
                    productData
                )

        } else {
            // Offline: no adapter is attached and nothing is loaded.
            ToastHelper.error(
                this@ProductsActivity,
                getString(AppResources.String.network_error),
                Toast.LENGTH_LONG, true
            ).show()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one right after onCreate, whose own load is
        // still pending. A list that was already loaded is reloaded.
        val loaded = productData.isNotEmpty()
        productData.clear()
        if (loaded) {
            // The notify empties the visible list before reloading. For example, resuming with 5
            // rows shows 0 until the new response appends rows again.
            findViewById<RecyclerView>(AppResources.Id.productsRecycleView).adapter?.notifyDataSetChanged()
            loadProductData()
        }
    }
}
