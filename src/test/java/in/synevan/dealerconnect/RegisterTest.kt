/*
 * Checks the registration screen for both kinds of account. Missing fields and a bad code are
 * refused with both buttons left enabled. A right mobile and code must store the dealer code, type
 * and mobile in SessionReader before LoginActivity starts. For the dealer case, the distributor
 * first adds the sub-dealer through call(), so that dealer's four-digit pin serves as the
 * registration code.
 */
package `in`.synevan.dealerconnect

import android.widget.Button
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.SessionManager.SessionReader

@RunWith(RobolectricTestRunner::class)
class RegisterTest : AppTest() {

    @Test
    fun distributorRegistersThenMovesToLogin() {
        val activity = launch<RegisterActivity>()
        // Fields are checked mobile first, then code, so each click reports the first one still
        // missing.
        activity.click(R.id.button_register_distributor)
        assertEquals(activity.getString(R.string.mobile_number_error_msg), ShadowToast.getTextOfLatestToast())
        activity.findViewById<EditText>(R.id.text_reg_mobile_input).setText("9876500001")
        activity.click(R.id.button_register_distributor)
        assertEquals(activity.getString(R.string.registration_code_error_msg), ShadowToast.getTextOfLatestToast())
        activity.findViewById<EditText>(R.id.text_reg_code_input).setText("BADCODE")
        activity.click(R.id.button_register_distributor)
        waitForToast("Mobile number or registration code is not valid")
        // Both register buttons must be enabled again after the refusal so that the user can
        // retry.
        assertTrue(activity.findViewById<Button>(R.id.button_register_distributor).isEnabled)
        assertTrue(activity.findViewById<Button>(R.id.button_register_dealer).isEnabled)
        // The right code is padded with spaces and is still expected to register.
        activity.findViewById<EditText>(R.id.text_reg_code_input).setText(" REG1001 ")
        activity.click(R.id.button_register_distributor)
        waitForToast(activity.getString(R.string.registration_success))
        val session = SessionReader(activity)
        assertEquals("DC1001", session.dealerCode)
        assertEquals("distributer", session.dealerType)
        assertEquals("9876500001", session.getMobileNumber())
        // LoginActivity starts some time after the success toast, so the test waits for a started
        // intent before taking it.
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun dealerAddedByTheDistributorRegisters() {
        val token = session()
        call("addnewsubdealer", "token" to token, "subdealer_mobile" to "9000000001", "subdealer_pin" to "4321", "dealer_code" to "DC1001")
        val activity = launch<RegisterActivity>()
        activity.findViewById<EditText>(R.id.text_reg_mobile_input).setText("9000000001")
        // The dealer registers with 4321, the pin the distributor gave, typed into the code field.
        activity.findViewById<EditText>(R.id.text_reg_code_input).setText("4321")
        activity.click(R.id.button_register_dealer)
        waitForToast(activity.getString(R.string.registration_success))
        assertEquals("9000000001", SessionReader(activity).getMobileNumber())
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
