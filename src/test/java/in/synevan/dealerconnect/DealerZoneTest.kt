/*
 * Drives the dealer-zone screen for a distributor through its three tabs. A sale dated today and a
 * sub-dealer are first created by direct call() requests with the token from session(). The test
 * then checks the sales list, its month and year filter, the sub-dealer tab and the add-dealer
 * form. The rows() and filter() helpers read and drive the screen's views, and each check waits
 * with waitFor or waitForToast for the screen to settle.
 */
package `in`.synevan.dealerconnect

import android.app.AlertDialog
import android.support.design.widget.TabLayout
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class DealerZoneTest : AppTest() {

    /**
     * Joins the serial and model text of each row with one space. It reads only the rows currently
     * attached as children of the RecyclerView, and gives an empty list when none are shown.
     */
    private fun DealerZoneActivity.rows(): List<String> {
        val list = findViewById<RecyclerView>(R.id.dealerSalesRecycleView)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.list_item_battery_serial).text.toString() +
            " " + list.getChildAt(it).findViewById<TextView>(R.id.list_item_battery_model).text }
    }

    /** Picks the month and year in the filter dialog, yearsBack years before this one. */
    private fun DealerZoneActivity.filter(yearsBack: Int) {
        click(R.id.button_date_dz)
        idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val pickers = mutableListOf<NumberPicker>()
        // Walks the dialog's view tree depth first, so pickers holds the NumberPickers in layout
        // order and pickers[1] is the second one found.
        fun collect(view: android.view.View) {
            if (view is NumberPicker) pickers.add(view) else if (view is ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it)) }
        }
        collect(dialog.window!!.decorView)
        pickers[1].value = pickers[1].value - yearsBack
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
    }

    @Test
    fun distributorSeesSalesAndDealersAndAddsADealer() {
        val token = session()
        call("addbatteryinfo", "token" to token, "battery_serial_no" to "SV65B0001", "dealer_code" to "DC1001",
            "sale_date" to SimpleDateFormat("dd-MM-yyyy").format(Date()))
        call("addnewsubdealer", "token" to token, "subdealer_mobile" to "9000000001", "subdealer_pin" to "4321", "dealer_code" to "DC1001")
        val activity = launch<DealerZoneActivity>()
        waitFor { activity.rows() == listOf("SV65B0001 SV-65R (36)") }
        // The only sale is dated today, so a year back is expected to warn that no sale data was
        // found and empty the list; filter(0) then brings the row back.
        activity.filter(1)
        waitForToast(activity.getString(R.string.warning_sale_data_not_found))
        waitFor { activity.rows().isEmpty() }
        activity.filter(0)
        waitFor { activity.rows() == listOf("SV65B0001 SV-65R (36)") }

        val tabs = activity.findViewById<TabLayout>(R.id.dz_tabLayout)
        tabs.getTabAt(1)!!.select()
        waitFor { activity.rows() == listOf("9000000001 Pending") }

        tabs.getTabAt(2)!!.select()
        activity.findViewById<EditText>(R.id.input_dz_dealer_mobile).setText("9000000002")
        activity.findViewById<EditText>(R.id.input_dz_dealer_pin).setText("123")
        activity.click(R.id.button_dz_add_dealer)
        // Three digits are refused by the screen's own message; the retry pads four digits with
        // spaces, and the shown pin is expected without them.
        waitForToast("Login Pin length must be 4 digits only.")
        activity.findViewById<EditText>(R.id.input_dz_dealer_pin).setText(" 2468 ")
        activity.click(R.id.button_dz_add_dealer)
        waitFor { activity.findViewById<TextView>(R.id.text_dz_login_pin).text == "Pin: 2468" }
        // Two sub-dealers: 9000000001, added by call() before launch, and 9000000002, added
        // through the form.
        assertEquals(2, call("subdealerlist", "token" to token, "dealer_code" to "DC1001")["dealer_count"])
    }
}
