/*
 * Checks the PIN screen for a registered distributor, a registered dealer and a device with no
 * session. It covers the forgotten-pin hint, a blank pin, a wrong pin and which home activity a
 * right pin starts. A right pin must finish the login screen; for the distributor it must also
 * leave a non-blank token in SessionReader.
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
class LoginTest : AppTest() {

    private fun logIn(activity: LoginActivity, pin: String) {
        activity.findViewById<EditText>(R.id.input_login_pin).setText(pin)
        activity.click(R.id.button_login)
    }

    @Test
    fun distributorLogsInWithTheRightPin() {
        session()
        val activity = launch<LoginActivity>()
        assertEquals("DC1001", activity.findViewById<android.widget.TextView>(R.id.text_title_dealercode).text)
        activity.click(R.id.text_title_forget)
        assertEquals(activity.getString(R.string.login_forget_pin_hint), ShadowToast.getTextOfLatestToast())
        // A lone space counts as no pin.
        logIn(activity, " ")
        assertEquals(activity.getString(R.string.login_null_pin_hint), ShadowToast.getTextOfLatestToast())
        logIn(activity, "1111")
        // The wrong-pin toast arrives later, so it is awaited rather than read at once; the login
        // button must be enabled again afterwards.
        waitForToast("Wrong PIN")
        assertTrue(activity.findViewById<Button>(R.id.button_login).isEnabled)
        logIn(activity, "1234")
        waitFor { activity.isFinishing }
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(SessionReader(activity).getToken().isNotBlank())
    }

    @Test
    fun dealerLogsInToDealerHome() {
        session(dealer = true)
        val activity = launch<LoginActivity>()
        logIn(activity, "4321")
        waitFor { activity.isFinishing }
        assertEquals(DealerHomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun unregisteredDeviceIsAskedToRegister() {
        // Without session() first, the same pin is expected to bring the prompt to register rather
        // than a login.
        val activity = launch<LoginActivity>()
        logIn(activity, "1234")
        assertEquals(activity.getString(R.string.setting_null_msg_hint), ShadowToast.getTextOfLatestToast())
    }
}
