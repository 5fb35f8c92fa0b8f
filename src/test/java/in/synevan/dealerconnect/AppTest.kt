/*
 * Base for Robolectric tests. Each test gets its own StubBackend, helpers that pump the main
 * looper until backend answers arrive, direct backend calls for setup and checks, and a session
 * stored the way the app stores it. Subclasses start screens with launch and press views with
 * click.
 */
package `in`.synevan.dealerconnect

import android.app.Activity
import android.os.Looper
import android.view.View
import backend.StubBackend
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.SessionManager.SessionReader
import java.nio.file.Path

/** Runs each test against a fresh stub backend on the port that R.string.api_base_url names. */
abstract class AppTest {
    lateinit var backend: StubBackend

    @Before
    fun startBackend() {
        // A backend is started before each test and stopped after it, so no records carry over
        // between tests.
        backend = StubBackend(Path.of("stubs/backend/batteries.csv")).start(8089)
    }

    @After
    fun stopBackend() = backend.stop()

    /** Lets the main looper run until the condition holds, as answers arrive from other threads. */
    fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (true) {
            // Each round advances the main looper by 100 ms so posted callbacks and toasts run. It
            // then checks the condition and fails after about ten seconds.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            if (condition()) return
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun waitForToast(text: String) = waitFor { ShadowToast.getTextOfLatestToast()?.toString() == text }

    fun call(path: String, vararg params: Pair<String, String>) = backend.answer(path, mapOf(*params))

    /** Registers and logs in a distributor (or a dealer it adds) through the backend, and stores the session as the app does. */
    fun session(dealer: Boolean = false): String {
        call("register", "dealer_mobile_no" to "9876500001", "dealer_registration_code" to "REG1001")
        var token = call("login", "dealer_mobile_no" to "9876500001", "password" to "1234")["token"].toString()
        val reader = SessionReader(org.robolectric.RuntimeEnvironment.getApplication())
        reader.dealerCode = "DC1001"
        reader.dealerName = "Sharma Batteries"
        reader.dealerType = "distributer"
        reader.dealerMobile = "9876500001"
        // The distributor's token adds the dealer, who then registers and logs in. The dealer's
        // token, type and mobile replace the distributor's, while the dealer code stays.
        if (dealer) {
            call("addnewsubdealer", "token" to token, "subdealer_mobile" to "9000000001", "subdealer_pin" to "4321", "dealer_code" to "DC1001")
            call("subdealer_register", "subdealer_mobile" to "9000000001", "subdealer_pin" to "4321")
            token = call("subdealer_login", "subdealer_mobile" to "9000000001", "subdealer_pin" to "4321")["token"].toString()
            reader.dealerType = "dealer"
            reader.dealerMobile = "9000000001"
        }
        // The token is stored last, so isLoggedIn holds only once the rest of the session is in
        // place.
        reader.token = token
        return token
    }

    /**
     * setup runs create, start and resume, so the activity's onCreate work, such as a first
     * request, has begun by return.
     */
    inline fun <reified T : Activity> launch(intent: android.content.Intent? = null): T =
        Robolectric.buildActivity(T::class.java, intent).setup().get()

    fun Activity.click(id: Int) = findViewById<View>(id).performClick()
}
