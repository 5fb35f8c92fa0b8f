/*
 * Picks one of four tip strings from the "tips" extra and shows it in the shared info layout, with
 * a back button that acts as the system back key.
 */
package `in`.synevan.dealerconnect

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.widget.ImageButton
import android.widget.TextView

/** Shows the tips of the topic in the "tips" extra: charging, maintenance, safety or testing. */
class BatteryTipsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_info)
        // Matching is exact, so a missing extra, "Safety" with a capital or any other value falls
        // to the charging tips.
        val tips = when (intent.getStringExtra("tips")) {
            "maintenance" -> R.string.tips_maintenance
            "safety" -> R.string.tips_safety
            "testing" -> R.string.tips_testing
            else -> R.string.tips_charging
        }
        findViewById<TextView>(R.id.text_about_info).setText(tips)
        findViewById<ImageButton>(R.id.button_back_about).setOnClickListener { onBackPressed() }
    }
}
