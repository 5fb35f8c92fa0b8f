/*
 * Covers the remaining screens: products, reward points, search, history, the info screens, the
 * capture screen and the network error. sell() records a sale dated today through call(), so each
 * screen reads data made in the same test. texts() collects the TextViews of a list row so that a
 * row can be compared as a whole.
 */
package `in`.synevan.dealerconnect

import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class ScreensTest : AppTest() {

    /**
     * sell() and the history check share this date, so both format the same day even across
     * midnight.
     */
    private val today = Date()

    /**
     * path defaults to addbatteryinfo; the history test passes subdealer_add with the dealer's
     * token.
     */
    private fun sell(token: String, serialNo: String, path: String = "addbatteryinfo") =
        call(path, "token" to token, "battery_serial_no" to serialNo, "dealer_code" to "DC1001",
            "sale_date" to SimpleDateFormat("dd-MM-yyyy").format(today))

    /**
     * Only rows currently laid out are children, so row must be below childCount. Texts come in
     * depth-first order.
     */
    private fun RecyclerView.texts(row: Int) = (getChildAt(row) as android.view.ViewGroup).let { group ->
        val texts = mutableListOf<String>()
        fun collect(view: View) {
            if (view is TextView) texts.add(view.text.toString())
            else if (view is android.view.ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it)) }
        }
        collect(group)
        texts
    }

    @Test
    fun productsListsEveryModel() {
        session()
        val screen = Robolectric.buildActivity(ProductsActivity::class.java).setup()
        val list = screen.get().findViewById<RecyclerView>(R.id.productsRecycleView)
        waitFor { list.childCount == 3 }
        // Cycling the activity through stop and restart must still leave exactly three items and
        // three rows.
        screen.pause().stop().restart().start().resume()
        waitFor { list.adapter!!.itemCount == 3 && list.childCount == 3 }
        // The first row's texts in view order: model, voltage and capacity, warranty, and reward
        // points as base plus extra.
        assertEquals(listOf("SV-35L", "12 V, 35 Ah", "Warranty: 24 Months", "Reward Points: 10 + 2 extra"), list.texts(0))
    }

    @Test
    fun rewardPointsCountTheSales() {
        sell(session(), "SV65B0001")
        val activity = launch<RewardActivity>()
        // The balance is awaited because it arrives later. With the one sale this month, the
        // current-month points equal the balance, and none are redeemed.
        waitFor { activity.findViewById<TextView>(R.id.reward_point_balance).text == "25" }
        assertEquals("25", activity.findViewById<TextView>(R.id.reward_point_current).text)
        assertEquals("0", activity.findViewById<TextView>(R.id.reward_point_redeemed).text)
    }

    @Test
    fun rewardAsksToLogInFirst() {
        // Without session() the screen asks to log in first.
        val activity = launch<RewardActivity>()
        assertEquals(activity.getString(R.string.message_login_first), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun searchShowsTheScannedBattery() {
        sell(session(), "SV15C0001")
        // The serial arrives in lower case through the batterySerialNo extra, the same extra the
        // home screen uses after a scan.
        val activity = launch<SearchActivity>(Intent().putExtra("batterySerialNo", "sv15c0001"))
        waitFor { activity.findViewById<TextView>(R.id.text_search_title_status).text == "Status: Sold" }
        assertEquals("Model: SV-150T", activity.findViewById<TextView>(R.id.text_search_title_model).text)
        activity.findViewById<TextView>(R.id.input_search_serial_no).text = ""
        activity.click(R.id.button_search_find)
        assertEquals(activity.getString(R.string.serial_no_message), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun historyListsOnlyThisDealersSales() {
        val distributor = session()
        sell(distributor, "SV35A0001")
        // With the dealer's session opened last, the history is expected to list only SV35A0002,
        // the dealer's sale with its mobile, and not the distributor's SV35A0001.
        sell(session(dealer = true), "SV35A0002", "subdealer_add")
        val list = launch<HistoryActivity>().findViewById<RecyclerView>(R.id.salesRecycleView)
        waitFor { list.childCount == 1 }
        assertEquals(listOf("SV35A0002", "9000000001", "SV-35L (24)", SimpleDateFormat("dd MMM yyyy").format(today)), list.texts(0))
    }

    @Test
    fun infoScreensShowTheirText() {
        val tips = launch<BatteryTipsActivity>(Intent().putExtra("tips", "safety"))
        assertEquals(tips.getString(R.string.tips_safety), tips.findViewById<TextView>(R.id.text_about_info).text.toString())
        val about = launch<AboutActivity>()
        assertEquals(about.getString(R.string.about_text), about.findViewById<TextView>(R.id.text_about_info).text.toString())
    }

    @Test
    fun captureScreenOpensAndGoesBack() {
        session()
        val home = launch<HomeActivity>()
        home.click(R.id.button_scan)
        // The capture intent that home started for a result is launched directly, because
        // Robolectric does not start it on its own.
        val activity = launch<QrCodeCaptureActivity>(shadowOf(home).nextStartedActivityForResult.intent)
        assertTrue(activity.findViewById<View>(R.id.zxing_barcode_scanner).isShown)
        activity.click(R.id.button_qr_back)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun unreachableBackendShowsTheNetworkError() {
        session()
        // With the backend stopped, the products request must fail, show the network error and
        // hide the progress bar.
        backend.stop()
        val activity = launch<ProductsActivity>()
        waitForToast(activity.getString(R.string.network_error))
        assertEquals(View.GONE, activity.findViewById<ProgressBar>(R.id.progress_bar_app_products).visibility)
    }
}
