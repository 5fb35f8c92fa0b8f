/*
 * Checks the replacement screen. Empty old or new serials are refused at once, and a valid pair
 * opens a preview dialog. Cancelling the preview or backing out of it must leave the battery
 * unreplaced and the button enabled. Confirming replaces the sold battery. call() queries show
 * that the new battery stays unsold until the confirm, and that the old one then reads as
 * replaced.
 */
package `in`.synevan.dealerconnect

import android.app.Dialog
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class ReplaceTest : AppTest() {

    private fun ReplaceActivity.replace(old: String, new: String) {
        findViewById<EditText>(R.id.replace_old_battery_no).setText(old)
        findViewById<EditText>(R.id.replace_new_battery_no).setText(new)
        click(R.id.button_add_replacement)
    }

    /**
     * Waits for a showing dialog that holds the replacement preview layout, so that no other
     * dialog is taken for it; the waitFor lambda stores the match in dialog.
     */
    private fun preview(): Dialog {
        var dialog: Dialog? = null
        waitFor { dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<TextView>(R.id.dialog_replace_new_no) != null }; dialog != null }
        return dialog!!
    }

    @Test
    fun soldBatteryIsReplacedAfterThePreview() {
        val token = session()
        call("addbatteryinfo", "token" to token, "battery_serial_no" to "SV35A0001", "dealer_code" to "DC1001",
            "sale_date" to SimpleDateFormat("dd-MM-yyyy").format(Date()))
        val activity = launch<ReplaceActivity>()
        activity.replace(" ", "")
        assertEquals(activity.getString(R.string.T_EBOLD), ShadowToast.getTextOfLatestToast())
        activity.replace("sv35a0001", " ")
        assertEquals(activity.getString(R.string.T_EBNEW), ShadowToast.getTextOfLatestToast())
        activity.replace("sv35a0001", "sv35a0002")
        preview().findViewById<Button>(R.id.dialog_replace_button_cancel).performClick()
        assertTrue(activity.findViewById<Button>(R.id.button_add_replacement).isEnabled)
        // Cancelling must not record a sale for the new battery.
        assertEquals("Not sold", call("batteryinfo", "token" to token, "battery_serial_no" to "SV35A0002")["sale_status"])
        activity.click(R.id.button_add_replacement)
        // idle() runs before the check so that the work following the back press can re-enable the
        // button.
        preview().onBackPressed()
        idle()
        assertTrue(activity.findViewById<Button>(R.id.button_add_replacement).isEnabled)
        activity.click(R.id.button_add_replacement)
        val dialog = preview()
        // The old serial was typed in lower case and is expected in upper case here.
        assertEquals("SV35A0001", dialog.findViewById<TextView>(R.id.dialog_replace_old_no).text)
        dialog.findViewById<Button>(R.id.dialog_replace_button_confirm).performClick()
        waitForToast(activity.getString(R.string.T_NEWBT))
        assertEquals("New Serial No: SV35A0002", activity.findViewById<TextView>(R.id.replacement_new_no).text)
        // After a confirmed replacement the button stays disabled.
        assertFalse(activity.findViewById<Button>(R.id.button_add_replacement).isEnabled)
        assertEquals("Replaced by SV35A0002", call("batteryinfo", "token" to token, "battery_serial_no" to "SV35A0001")["sale_status"])
    }

    @Test
    fun refusedPreviewGivesTheButtonBack() {
        session()
        val activity = launch<ReplaceActivity>()
        // No sale exists for the old battery, so the preview is refused and the button must become
        // enabled again.
        activity.replace("SV35A0001", "SV35A0002")
        waitForToast("Old battery has no sale to replace")
        waitFor { activity.findViewById<Button>(R.id.button_add_replacement).isEnabled }
    }
}
