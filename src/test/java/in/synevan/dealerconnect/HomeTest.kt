/*
 * Checks the distributor's home screen under Robolectric after session(). It covers the greeting
 * toast and dealer code, the drawer with each navigation item's target activity, and the history
 * and add buttons. The scan buttons must go through QrCodeCaptureActivity for a result and then
 * open their screen with the scanned serial. Started intents are taken from the shadow activity
 * one at a time, so each assertion uses up the intent that the step just before it started.
 */
package `in`.synevan.dealerconnect

import android.app.Activity
import android.content.Intent
import android.support.design.widget.NavigationView
import android.support.v4.view.GravityCompat
import android.support.v4.widget.DrawerLayout
import android.widget.TextView
import com.google.zxing.client.android.Intents
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HomeTest : AppTest() {

    /**
     * Each call removes the next started intent from the shadow's queue, so calls must follow the
     * clicks one for one.
     */
    private fun Activity.nextStarted() = shadowOf(this).nextStartedActivity

    @Test
    fun homeGreetsAndOpensEveryScreen() {
        session()
        val activity = launch<HomeActivity>()
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(", Sharma Batteries"))
        assertEquals("DC1001", activity.findViewById<TextView>(R.id.text_title_home_dealer).text)
        val drawer = activity.findViewById<DrawerLayout>(R.id.drawer_layout)
        activity.click(R.id.button_menu_home)
        // Nothing draws under Robolectric, so the drawer's slide is stepped by hand.
        waitFor { drawer.computeScroll(); drawer.isDrawerOpen(GravityCompat.START) }
        val nav = activity.findViewById<NavigationView>(R.id.nav_view)
        assertEquals("Sharma Batteries", nav.getHeaderView(0).findViewById<TextView>(R.id.nav_head_dealer_name).text)
        val screens = mapOf(R.id.nav_products to ProductsActivity::class.java, R.id.nav_reward_point to RewardActivity::class.java,
            R.id.nav_replacement to ReplaceActivity::class.java, R.id.nav_dealer_zone to DealerZoneActivity::class.java,
            R.id.nav_faqs to FAQActivity::class.java, R.id.nav_about to AboutActivity::class.java,
            R.id.nav_contact to ContactActivity::class.java, R.id.nav_safety_tips to BatteryTipsActivity::class.java)
        // Each intent is taken right after its selection, so the map's iteration order does not
        // affect which class is checked against which item.
        for ((item, screen) in screens) {
            activity.onNavigationItemSelected(nav.menu.findItem(item))
            assertEquals(screen.name, activity.nextStarted().component!!.className)
        }
        // The testing-tips item is checked by its tips extra rather than by the activity class.
        activity.onNavigationItemSelected(nav.menu.findItem(R.id.nav_testing_tips))
        assertEquals("testing", activity.nextStarted().getStringExtra("tips"))
        // After the items are chosen, the drawer is expected to close; computeScroll again steps
        // its slide by hand.
        waitFor { drawer.computeScroll(); !drawer.isDrawerOpen(GravityCompat.START) }
        activity.click(R.id.button_history)
        assertEquals(HistoryActivity::class.java.name, activity.nextStarted().component!!.className)
        activity.click(R.id.button_serial_no)
        assertEquals(AddActivity::class.java.name, activity.nextStarted().component!!.className)
    }

    @Test
    fun scansOpenTheCaptureScreenAndHandOnTheSerial() {
        session()
        val activity = launch<HomeActivity>()
        for ((button, screen) in listOf(R.id.button_scan to SearchActivity::class.java, R.id.button_qr_code to AddActivity::class.java)) {
            activity.click(button)
            // Each scan button starts the capture screen for a result. A RESULT_OK carrying the
            // serial in zxing's Intents.Scan.RESULT extra must then start the matching screen with
            // that serial as batterySerialNo.
            val scan = shadowOf(activity).nextStartedActivityForResult
            assertEquals(QrCodeCaptureActivity::class.java.name, scan.intent.component!!.className)
            shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra(Intents.Scan.RESULT, "SV35A0001"))
            val next = activity.nextStarted()
            assertEquals(screen.name, next.component!!.className)
            assertEquals("SV35A0001", next.getStringExtra("batterySerialNo"))
        }
        // A cancelled scan with no data intent must show the no-scan-result toast.
        activity.click(R.id.button_scan)
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        assertEquals(activity.getString(R.string.message_no_scan_result), ShadowToast.getTextOfLatestToast())
    }
}
