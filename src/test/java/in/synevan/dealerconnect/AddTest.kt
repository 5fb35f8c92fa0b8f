/*
 * Drives AddActivity against the StubBackend: pick a sale date, press add and confirm the dialog,
 * then check both the screen and the backend's sales list. The tests cover a distributor typing a
 * serial, a dealer arriving with a scanned serial, the picker's fourteen-day window, and a serial
 * already recorded as sold. Answers arrive from another thread, so steps after a request wait
 * through waitFor or waitForToast, while picker clicks settle with idle.
 */
package `in`.synevan.dealerconnect

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.tsongkha.spinnerdatepicker.DatePicker
import com.tsongkha.spinnerdatepicker.DatePickerDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class AddTest : AppTest() {

    /**
     * Uses the same dd-MM-yyyy form as the screen's date label and the confirm dialog.
     */
    private val today = SimpleDateFormat("dd-MM-yyyy").format(Date())

    /** Picks today in the sale date picker, adds, and confirms the looked-up battery. */
    private fun pickDateAndSave(activity: AddActivity, backOutFirst: Boolean = false) {
        activity.click(R.id.button_add_select_date)
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // Pressing the positive button without moving the picker keeps its preset date, which the
        // next check expects to be today.
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(today, activity.findViewById<TextView>(R.id.text_add_sale_date).text.toString())
        activity.click(R.id.button_add_adding)
        // Backing out of the confirm dialog must re-enable the add button, so that a second press
        // can open the dialog again.
        if (backOutFirst) {
            confirmDialog().onBackPressed()
            idle()
            assertTrue(activity.findViewById<Button>(R.id.button_add_adding).isEnabled)
            activity.click(R.id.button_add_adding)
        }
        val confirm = confirmDialog()
        assertEquals(today, confirm.findViewById<TextView>(R.id.dialog_add_sale).text.toString())
        confirm.findViewById<Button>(R.id.dialog_add_button_confirm).performClick()
        waitForToast(activity.getString(R.string.message_added_battery))
        assertFalse(activity.findViewById<Button>(R.id.button_add_adding).isEnabled)
    }

    private fun confirmDialog(): Dialog {
        var confirm: Dialog? = null
        // Waits for a showing dialog that holds dialog_add_no, which tells the confirm dialog
        // apart from the date picker.
        waitFor { confirm = ShadowDialog.getLatestDialog().takeIf { it.isShowing && it.findViewById<TextView>(R.id.dialog_add_no) != null }; confirm != null }
        return confirm!!
    }

    @Test
    fun distributorAddsASale() {
        val token = session()
        val activity = launch<AddActivity>()
        // The order of checks matters: an empty field gives the serial-number toast first, and
        // once a serial is typed, the missing date gives its own toast.
        activity.click(R.id.button_add_adding)
        assertEquals(activity.getString(R.string.serial_no_message), ShadowToast.getTextOfLatestToast())
        // Lower-case input padded with spaces comes back as "SV35A0001", so the serial is trimmed
        // and capitalised.
        activity.findViewById<EditText>(R.id.input_add_serial_no).setText(" sv35a0001 ")
        activity.click(R.id.button_add_adding)
        assertEquals("Select Battery Sale Date", ShadowToast.getTextOfLatestToast())
        pickDateAndSave(activity, backOutFirst = true)
        assertEquals("Serial No: SV35A0001", activity.findViewById<TextView>(R.id.text_add_title_serial).text)
        assertEquals("Sale Date: $today", activity.findViewById<TextView>(R.id.text_add_title_sale).text)
        // The backend's count shows that exactly one sale was recorded despite the backed-out
        // first confirm.
        assertEquals(1, call("subdealersales", "token" to token, "dealer_code" to "DC1001")["sales_count"])
    }

    @Test
    fun dealerAddsAScannedSale() {
        val token = session(dealer = true)
        val activity = launch<AddActivity>(Intent().putExtra("batterySerialNo", "SV65B0001"))
        assertFalse(activity.findViewById<EditText>(R.id.input_add_serial_no).isFocusable)
        pickDateAndSave(activity)
        val sale = call("subdealersales", "token" to token, "dealer_code" to "DC1001")["sales_list"] as List<*>
        // The sale is recorded under the dealer mobile that session(dealer = true) stored.
        assertEquals("9000000001", (sale[0] as Map<*, *>)["subdealer_mobile"])
    }

    @Test
    fun saleDateStaysWithinTheLastFourteenDays() {
        session()
        val activity = launch<AddActivity>()
        val format = SimpleDateFormat("dd-MM-yyyy")
        // Each pair is the days moved from today and the expected label day: 30 days back is
        // clamped to 14 back, and 5 ahead is clamped to today.
        for ((days, expected) in listOf(-30 to -14, 5 to 0)) {
            activity.click(R.id.button_add_select_date)
            val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
            val chosen = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, days) }
            find(dialog.window!!.decorView, DatePicker::class.java)!!
                .updateDate(chosen.get(Calendar.YEAR), chosen.get(Calendar.MONTH), chosen.get(Calendar.DAY_OF_MONTH))
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            idle()
            val shown = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, expected) }
            assertEquals(format.format(shown.time), activity.findViewById<TextView>(R.id.text_add_sale_date).text.toString())
        }
    }

    /**
     * Searches a view tree depth first, the view itself included, and returns the first view of
     * the type, or null if there is none.
     */
    private fun <T> find(view: View, type: Class<T>): T? = if (type.isInstance(view)) type.cast(view)
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it), type) } }

    @Test
    fun soldBatteryIsRefusedAndTheButtonComesBack() {
        // Records the serial as sold through the backend before the screen opens, so that the add
        // is refused.
        call("addbatteryinfo", "token" to session(), "battery_serial_no" to "SV35A0002", "dealer_code" to "DC1001", "sale_date" to today)
        val activity = launch<AddActivity>(Intent().putExtra("batterySerialNo", "SV35A0002"))
        activity.click(R.id.button_add_select_date)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        activity.click(R.id.button_add_adding)
        waitForToast("Battery already sold")
        // The button comes back only after the refusal arrives, which is why this step waits
        // instead of calling idle.
        waitFor { activity.findViewById<Button>(R.id.button_add_adding).isEnabled }
    }
}
